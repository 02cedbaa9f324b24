/*
 * Launches X5WebViewActivity from the given context, passing the page address in the intent extra
 * named "url".
 */
package com.tallavel.feedbackproject.utils;

import android.content.Context;
import android.content.Intent;

import com.tallavel.feedbackproject.webview.X5WebViewActivity;

public class QuestionnaireUtils {

    public static void Questionnaire(Context mContext, String url) {
        Intent intent = new Intent(mContext, X5WebViewActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }


}
