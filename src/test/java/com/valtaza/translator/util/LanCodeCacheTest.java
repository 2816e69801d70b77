/*
 * Checks three things about LanCodeCache. With nothing stored, it loads EN, ZH and CHT. A list
 * stored as JSON under "lanCodeList" in the "LanCode" preferences is returned as stored.
 * getTopLanCodes gives the first three entries of that list.
 */
package com.valtaza.translator.util;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stark.common.other.LanCode;

@RunWith(RobolectricTestRunner.class)
public class LanCodeCacheTest {

    @Test
    public void defaultsWhenNothingIsStoredElseTheStoredListWinsAndTopIsItsFirstThree() {
        LanCodeCache.cachedLanCodes = null;
        assertEquals(Arrays.asList(LanCode.EN, LanCode.ZH, LanCode.CHT), LanCodeCache.loadLanCodes());

        SPUtils.getInstance("LanCode").put("lanCodeList",
                GsonUtils.toJson(Arrays.asList(LanCode.CHT, LanCode.EN, LanCode.AUTO, LanCode.ZH)));
        // Resetting the static cache makes loadLanCodes read the preferences again instead of
        // returning the list loaded before.
        LanCodeCache.cachedLanCodes = null;
        assertEquals(Arrays.asList(LanCode.CHT, LanCode.EN, LanCode.AUTO, LanCode.ZH), LanCodeCache.loadLanCodes());
        assertEquals(Arrays.asList(LanCode.CHT, LanCode.EN, LanCode.AUTO), LanCodeCache.getTopLanCodes());
    }
}
