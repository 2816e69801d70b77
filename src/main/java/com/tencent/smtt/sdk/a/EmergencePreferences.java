package com.tencent.smtt.sdk.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helper.CommonUtil;

public class g_2 {
    private static g_2 a;
    private static f_2 b;

    /**
     * Lazy singleton; synchronized so two threads cannot create two instances.
     */
    public static synchronized g_2 a() {
        if (a == null) {
            a = new g_2();
        }
        return a;
    }

    public void c() {
        if (b != null) {
            b.b();
            b = null;
        }
    }

    public long b(Context context, String str) {
        // -1 marks a missing key.
        return b(context).getLong(str, -1);
    }

    public static String a(String[] strArr) {
        StringBuilder builder = new StringBuilder();
        // Joins with commas and no trailing one, e.g. {"a","b"} gives "a,b"; null or empty gives
        // "".
        if (strArr != null && strArr.length > 0) {
            if (strArr.length > 1) {
                for (int i = 0; i < strArr.length - 1; i++) {
                    builder.append(strArr[i]).append(",");
                }
            }
            builder.append(strArr[strArr.length - 1]);
        }
        return builder.toString();
    }

    private synchronized SharedPreferences b(Context context) {
        // Mode 4 is the platform's multi-process flag, so other processes see writes.
        return context.getSharedPreferences("tbs_emergence", 4);
    }

    public List<String> a(Context context, String str) {
        String string = b(context).getString(str, "");
        ArrayList arrayList = new ArrayList();
        // An unset key yields [""], one empty entry, not an empty list.
        String[] split = string.split(";");
        if (split.length > 0) {
            arrayList.addAll(Arrays.asList(split));
        }
        return arrayList;
    }

    public boolean b() {
        return b != null;
    }

    public void a(Context context) {
        // Replaces b without calling b() on an earlier value.
        b = f_2.a(new File(context.getFilesDir(), "prefs.lock"));
    }

    public void a(Context context, String str, long j) {
        SharedPreferences.Editor edit = b(context).edit();
        edit.putLong(str, j);
        edit.apply();
    }

    /**
     * Appends by rereading the whole list and rewriting it as one string.
     */
    public void a(Context context, String str, String str2) {
        List<String> list = a(context, str);
        list.add(str2);
        a(context, str, list);
    }

    /**
     * Joins with ";" as the inverse of the reader; null or empty stores "".
     */
    public void a(Context context, String str, List<String> list) {
        SharedPreferences.Editor edit = b(context).edit();
        StringBuilder builder = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                for (int i = 0; i < list.size() - 1; i++) {
                    builder.append((String) list.get(i)).append(";");
                }
            }
            builder.append((String) CommonUtil.getFromEnd(1, list));
        }
        edit.putString(str, builder.toString());
        edit.apply();
    }

    public static String[] a(String str) {
        // Null for null or empty input, not an empty array.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str.split(",");
    }

    private g_2() {
    }
}
