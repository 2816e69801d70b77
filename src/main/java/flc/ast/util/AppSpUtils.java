/*
 * Holds the appFileSp preferences store and reads the saved identification records back from it.
 */
package flc.ast.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.IdentificationBean;

import java.util.List;

public abstract class AppSpUtils {

    public static final SPUtils sp = SPUtils.getInstance("appFileSp");

    /**
     * Parses the JSON stored under key_identification_list into IdentificationBean items through a
     * Gson TypeToken. Because the List is raw, callers must cast the elements.
     */
    public static List getIdentificationList() {
        String json = sp.getString("key_identification_list");
        return GsonUtils.fromJson(json, new TypeToken<List<IdentificationBean>>() {
        }.getType());
    }
}
