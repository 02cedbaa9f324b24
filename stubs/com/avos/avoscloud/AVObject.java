/*
 * 替身（stand-in）：LeanCloud SDK 的对象。saveInBackground 把字段作为一行存进进程内的表 TABLES
 * （代替云端存储），打日志，回调 done(null)。
 */
package com.avos.avoscloud;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVObject {
    public static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();

    private final String className;
    private final Map<String, Object> fields = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    /**
     * Finishes and calls done(null) before returning, unlike LeanCloud, whose save runs in the
     * background.
     */
    public void saveInBackground(SaveCallback callback) {
        Map<String, Object> row = new HashMap<>(fields);
        synchronized (TABLES) {
            List<Map<String, Object>> rows = TABLES.get(className);
            if (rows == null) {
                rows = new ArrayList<>();
                TABLES.put(className, rows);
            }
            rows.add(row);
        }
        Log.i("AVObject", className + " saved: " + row);
        callback.done(null);
    }
}
