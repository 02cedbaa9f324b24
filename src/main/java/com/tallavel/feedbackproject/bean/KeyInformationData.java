/*
 * Lazy singleton built on the first getInstance call. It reads the app label, package name and
 * version from PackageManager once and serves them from fields afterwards. The device getters read
 * android.os.Build on every call.
 */
package com.tallavel.feedbackproject.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 反馈时带上的程序信息和设备信息
 */
public class KeyInformationData {
    private static KeyInformationData instance;

    private String appName;
    private int appVersionCode;
    private String appVersionName;
    private String appPackgeName;

    /**
     * The package name and label are set before the try. If the package lookup fails, they are
     * still filled, but the version code stays 0 and the version name stays null.
     */
    private KeyInformationData(Context context) {
        PackageManager packageManager = context.getPackageManager();
        appPackgeName = context.getPackageName();
        appName = context.getApplicationInfo().loadLabel(packageManager).toString();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appPackgeName, 0);
            appVersionCode = packageInfo.versionCode;
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the Context from the first call is used, and it is not stored. The Context passed on
     * later calls is ignored.
     */
    public static KeyInformationData getInstance(Context context) {
        if (instance == null) {
            instance = new KeyInformationData(context);
        }
        return instance;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppPackgeName() {
        return appPackgeName;
    }

    /**
     * Build values are fixed for the device, so these getters return the same value on every call.
     */
    public String getPhoneBrand() {
        return Build.BRAND;
    }

    public String getPhoneModel() {
        return Build.MODEL;
    }

    public String getPhoneManufacturer() {
        return Build.MANUFACTURER;
    }

    public int getBuildLevel() {
        return Build.VERSION.SDK_INT;
    }

    public String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }
}
