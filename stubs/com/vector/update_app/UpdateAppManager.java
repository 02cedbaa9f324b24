/*
 * 替身（stand-in）：update_app 库的更新管理器。检查：GET 更新地址，解析，有新版本时弹出对话框；
 * 对话框的“升级”把 apk 地址交给系统。只影响真库外观的 Builder 选项只是收下。
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        builder.httpManager.asyncGet(builder.updateUrl, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                updateApp = callback.parseJson(result);
                if ("Yes".equals(updateApp.getUpdate())) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp();
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp();
            }
        });
    }

    /**
     * In this stub, the dialog is a plain AlertDialog whose button hands the apk URL to
     * ACTION_VIEW. The library instead shows its own dialog fragment and downloads the apk itself.
     */
    public void showDialogFragment() {
        final Activity activity = builder.activity;
        new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.getNewVersion() + "版本？")
                .setMessage("新版本大小：" + updateApp.getTargetSize() + "\n\n" + updateApp.getUpdateLog())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateApp.getApkFileUrl())));
                    }
                })
                .show();
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * This stub ignores this option and the two that follow, while the library stores them and
         * applies them to its update dialog.
         */
        public Builder showIgnoreVersion() {
            return this;
        }

        public Builder hideDialogOnDownloading(boolean hide) {
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
