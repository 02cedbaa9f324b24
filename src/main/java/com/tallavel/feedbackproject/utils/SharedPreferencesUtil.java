/*
 * Stores every value as a string in the private preferences file feedback_data, reached through
 * FeedbackCommon's instance. setParam writes String.valueOf(value) with apply, which returns
 * before the disk write finishes. getParam always returns a String, so true comes back as "true"
 * and callers must parse it.
 */
package com.tallavel.feedbackproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallavel.feedbackproject.app.FeedbackCommon;

public class SharedPreferencesUtil {
    private static final String FILE_NAME = "feedback_data";

    private static SharedPreferences getSharedPreferences() {
        return FeedbackCommon.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        getSharedPreferences().edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object getParam(String key, Object defaultValue) {
        // A null default becomes the string "null" rather than null.
        return getSharedPreferences().getString(key, String.valueOf(defaultValue));
    }
}
