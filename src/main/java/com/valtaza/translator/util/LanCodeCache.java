/*
 * Keeps the user's language code list, loaded once as JSON from the "LanCode" preferences and then
 * served from a static cache. loadLanCodes fills the cache and adds EN, ZH and CHT when nothing
 * usable is stored. getTopLanCodes takes up to the first three entries. autoLanCodes holds only
 * AUTO, kept apart from the cached list.
 */
package com.valtaza.translator.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import stark.common.other.LanCode;

public abstract class LanCodeCache {
    /**
     * Null until the first loadLanCodes call; after that every call returns this same list object,
     * so any change a caller makes to it is what later calls see.
     */
    public static LinkedList cachedLanCodes;
    public static final ArrayList autoLanCodes = new ArrayList();

    static {
        autoLanCodes.add(LanCode.AUTO);
    }

    /**
     * 通过缓存获取前三的语言 Code 种类，不包括自动匹配类别
     *
     * @return 语言 Code 类别，不包括自动匹配类别
     */
    public static ArrayList getTopLanCodes() {
        List langCodes = loadLanCodes();
        if (null == langCodes || langCodes.size() == 0) {
            return null;
        }
        ArrayList<LanCode> results = new ArrayList<>();
        // Copies at most three entries, so a two-entry list yields both of them.
        for (int i = 0; i < 3; i++) {
            if (i < langCodes.size()) {
                LanCode langCode = (LanCode) langCodes.get(i);
                results.add(langCode);
            }
        }
        return results;
    }

    /**
     * 加载所有语言 Code 种类，不包括自动匹配类别
     *
     * @return 语言 Code 类别，不包括自动匹配类别
     */
    public static LinkedList loadLanCodes() {
        if (cachedLanCodes != null) {
            return cachedLanCodes;
        } else {
            String lanCodeListKey = "lanCodeList";
            Type type = new TypeToken<LinkedList<LanCode>>() {
            }.getType();
            cachedLanCodes = (LinkedList) GsonUtils.fromJson(SPUtils.getInstance("LanCode").getString(lanCodeListKey), type);
            // A stored but empty list falls through and gets the same three defaults as a missing
            // one.
            if (cachedLanCodes != null) {
                if (cachedLanCodes.size() > 0) {
                    return cachedLanCodes;
                }
            } else {
                cachedLanCodes = new LinkedList<>();
            }
            cachedLanCodes.addLast(LanCode.EN);
            cachedLanCodes.addLast(LanCode.ZH);
            cachedLanCodes.addLast(LanCode.CHT);
            return cachedLanCodes;
        }
    }

}
