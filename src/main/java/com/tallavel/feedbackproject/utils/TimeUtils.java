/*
 * Debounces clicks with one static timestamp shared by every caller in the process.
 */
package com.tallavel.feedbackproject.utils;

import android.os.SystemClock;

public class TimeUtils {
    private static final long DOUBLE_CLICK_TIME = 500;
    private static long lastClickTime;

    /**
     * 距上次点击不到 DOUBLE_CLICK_TIME 毫秒算连点
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        // For example, calls at 1000 and 1300 ms make the second one fast and keep lastClickTime
        // at 1000, so a call at 1550 counts as a new click.
        if (0 < timeD && timeD < DOUBLE_CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
