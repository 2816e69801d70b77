/*
 * Keeps one shared instance that reads and writes a "tbs_emergence" preferences file opened in
 * multi-process mode, storing longs and string lists, and holds a file lock in a static field.
 * Lists are stored as one string joined with ";" and rebuilt by splitting on ";", so addToList
 * reads, appends to and rewrites that whole string. The static join and split helpers use ","
 * instead and are not called by the list methods. lock, isLocked and releaseLock all work on the
 * same static lock field.
 */
package com.tencent.smtt.sdk.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmergencePreferences {
    private static EmergencePreferences instance;
    /**
     * Static, so the lock state is shared by every caller in the process; null means no lock is
     * held.
     */
    private static LockFile lock;

    public static synchronized EmergencePreferences getInstance() {
        if (instance == null) {
            instance = new EmergencePreferences();
        }
        return instance;
    }

    public void releaseLock() {
        if (lock != null) {
            lock.release();
            // Clearing the field makes isLocked report false and stops a second call from
            // releasing the same lock again.
            lock = null;
        }
    }

    public long getLong(Context context, String key) {
        // Returns -1 when the key is absent.
        return getPreferences(context).getLong(key, -1);
    }

    /**
     * For example {"a","b"} gives "a,b", and a null or empty array gives "".
     */
    public static String join(String[] strArr) {
        StringBuilder builder = new StringBuilder();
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

    private synchronized SharedPreferences getPreferences(Context context) {
        // Multi-process, so other processes see writes.
        return context.getSharedPreferences("tbs_emergence", Context.MODE_MULTI_PROCESS);
    }

    public List<String> getList(Context context, String key) {
        String string = getPreferences(context).getString(key, "");
        ArrayList arrayList = new ArrayList();
        // A missing key reads as "", and "".split(";") yields one empty element, so the list then
        // holds [""].
        String[] split = string.split(";");
        if (split.length > 0) {
            arrayList.addAll(Arrays.asList(split));
        }
        return arrayList;
    }

    public boolean isLocked() {
        return lock != null;
    }

    public void lock(Context context) {
        // Replaces lock without releasing an earlier one.
        lock = LockFile.tryLock(new File(context.getFilesDir(), "prefs.lock"));
    }

    public void putLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        edit.putLong(key, value);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        edit.apply();
    }

    public void addToList(Context context, String key, String value) {
        List<String> list = getList(context, key);
        list.add(value);
        // For example, a stored "a;b" plus "c" is rewritten as "a;b;c".
        putList(context, key, list);
    }

    public void putList(Context context, String key, List<String> list) {
        SharedPreferences.Editor edit = getPreferences(context).edit();
        StringBuilder builder = new StringBuilder();
        // A null or empty list is stored as "", which getList reads back as [""].
        if (list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                for (int i = 0; i < list.size() - 1; i++) {
                    builder.append(list.get(i)).append(";");
                }
            }
            builder.append(list.get(list.size() - 1));
        }
        edit.putString(key, builder.toString());
        edit.apply();
    }

    public static String[] split(String str) {
        // Null or "" gives null rather than an empty array, while "a,b" gives {"a","b"}.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str.split(",");
    }

    private EmergencePreferences() {
    }
}
