/*
 * Opens a QQ chat with the number from R.string.qq_number, or an email draft to
 * R.string.email_address, through the stored Context. If no app can handle the intent, the
 * ActivityNotFoundException is only logged and nothing is shown to the user.
 */
package com.tallavel.feedbackproject.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tallavel.feedbackproject.R;

/**
 * 联系我们：打开 QQ 会话或写邮件
 */
public class JumpUtils {
    private Context context;

    public JumpUtils(Context context) {
        this.context = context;
    }

    public void jumpQQ() {
        jump(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + context.getString(R.string.qq_number))));
    }

    public void jumpEmail() {
        jump(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.email_address))));
    }

    private void jump(Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("JumpUtils", e.toString());
        }
    }
}
