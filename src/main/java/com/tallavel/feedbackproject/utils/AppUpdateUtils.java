/*
 * Checks for a newer app build through the update_app library. initAppUpdate stores an update URL
 * and a channel name in static fields. update does nothing until both are non-empty; after that it
 * fetches the URL through OkGoUpdateHttpUtil. parseJson reads the object under the channel name
 * and marks an update only when its new_version is numerically greater than the installed version
 * name. hasNewApp shows the library's update dialog.
 */
package com.tallavel.feedbackproject.utils;

import android.app.Activity;
import android.content.Context;

import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.tallavel.feedbackproject.http.OkGoUpdateHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateUtils {
    private static final String TAG = AppUpdateUtils.class.getName();

    /**
     * Empty by default, so update does nothing until initAppUpdate is called with two non-empty
     * values.
     */
    private static String mUpdateUrl = "";
    private static String chanel = "";


    /**
     * The values last for the whole process and are shared by all callers; a null argument makes
     * update throw on isEmpty.
     */
    public static void initAppUpdate(String url,String chanel_name) {
        mUpdateUrl=url;
        chanel=chanel_name;
    }

    /**
     * mContext must be an Activity because it is cast for setActivity. parseJson also keeps it to
     * read the installed version name.
     */
    public static void update(final Context mContext) {
        if (!mUpdateUrl.isEmpty() && !chanel.isEmpty()) {


            new UpdateAppManager
                    .Builder()
                    //必须设置，当前Activity
                    .setActivity((Activity) mContext)
                    //必须设置，实现httpManager接口的对象
                    .setHttpManager(new OkGoUpdateHttpUtil())
                    //必须设置，更新地址
                    .setUpdateUrl(mUpdateUrl)
                    //以下设置，都是可选
                    //是否忽略版本
                    .showIgnoreVersion()
                    //点击升级后对话框显示下载进度
                    .hideDialogOnDownloading(false)
                    //为按钮，进度条设置颜色。
                    .setThemeColor(0xffffac5d)
                    .build()
                    //检测是否有新版本
                    .checkNewApp(new UpdateCallback() {

                        /**
                         * 解析json,自定义协议
                         *
                         * @param json 服务器返回的json
                         * @return UpdateAppBean
                         */
                        @Override
                        protected UpdateAppBean parseJson(String json) {
                            UpdateAppBean updateAppBean = new UpdateAppBean();
                            JSONObject jsonObject_all= null;
                            try {
                                jsonObject_all = new JSONObject(json);
                                // getJSONObject throws when the channel key is missing, which
                                // lands in the catch below.
                                JSONObject jsonObject=jsonObject_all.getJSONObject(chanel);
                                // Example: new_version "3.2" against installed "3.1.9" returns 1,
                                // so the server's update field is used; an equal or older version
                                // forces "No".
                                if(compareVersion(jsonObject.optString("new_version"),com.vector.update_app.utils.AppUpdateUtils.getVersionName(mContext))>0){
                                    updateAppBean.setUpdate(jsonObject.optString("update"));
                                }else{
                                    updateAppBean.setUpdate("No");
                                }
                                // These fields are filled even when no update is flagged;
                                // optBoolean gives false when "constraint" is absent.
                                updateAppBean
                                        //（必须）新版本号，
                                        .setNewVersion(jsonObject.optString("new_version"))
                                        //（必须）下载地址
                                        .setApkFileUrl(jsonObject.optString("apk_file_url"))
                                        //（必须）更新日志
                                        .setUpdateLog(jsonObject.optString("update_log"))
                                        //大小，不设置不显示大小，可以不设置
                                        .setTargetSize(jsonObject.optString("target_size"))
                                        //是否强制更新，可以不设置
                                        .setConstraint(jsonObject.optBoolean("constraint"));
                            } catch (JSONException e) {
                                // On malformed JSON or a missing channel, the bean is returned
                                // with only the fields set before the failure.
                                e.printStackTrace();
                            }
                            return updateAppBean;
                        }

                        /**
                         * 有新版本
                         *
                         * @param updateApp        更新实体类
                         * @param updateAppManager app更新管理器
                         */
                        @Override
                        protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                            updateAppManager.showDialogFragment();
                        }

                        /**
                         * 网络请求之前
                         */
                        @Override
                        public void onBefore() {
                            LogUtils.e(TAG, "请求之前");
                        }

                        /**
                         * 网路请求之后
                         */
                        @Override
                        public void onAfter() {
                            LogUtils.e(TAG, "请求完成");
                        }

                        /**
                         * 没有新版本
                         */
                        @Override
                        public void noNewApp() {
                            LogUtils.e(TAG, "没有新版本");
                        }
                    });
        }
    }

    /** 按“.”分段逐段比较版本号（1.10 比 1.9 新，1.0.1 比 1.0 新） */
    private static int compareVersion(String v1, String v2) {
        // Missing trailing segments count as 0, so "1.2" equals "1.2.0"; "3.2" against "3.1.9"
        // stops at 2 > 1 and returns 1.
        String[] a = v1.split("\\."), b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Each segment must parse with Integer.parseInt; letters, empty segments or values
            // beyond the int range throw NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }
}
