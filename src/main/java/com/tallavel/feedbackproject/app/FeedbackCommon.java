/*
 * Application subclass that stores itself in a static field and holds static resource ids for the
 * feedback screen's images and colours. getInstance returns null until onCreate has run, and
 * SharedPreferencesUtil reaches its preferences through that instance. The ten id fields are plain
 * statics with matching setters and getters. Each stays 0 until its setter is called, and a value
 * set once holds for the whole process without any instance being needed.
 */
package com.tallavel.feedbackproject.app;

import android.app.Application;

/**
 * 反馈库的 Application；宿主可用 setXxx 换掉反馈页的图片和颜色（资源 id，0 为默认）
 */
public class FeedbackCommon extends Application {
    private static FeedbackCommon instance;

    /**
     * The four fields from here down are drawable resource ids for the back, background, QQ and
     * email images.
     */
    private static int backPic;
    private static int backGroundPic;
    private static int qqPic;
    private static int emailPic;
    /**
     * The six fields from here down are colour resource ids for the submit button, title and text
     * labels.
     */
    private static int submitColor;
    private static int submitTextColor;
    private static int titleColor;
    private static int remindTextColor;
    private static int qqemailTextColor;
    private static int contactUsTextColor;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set only here. If the process created a different Application class,
        // getInstance keeps returning null.
        instance = this;
    }

    public static FeedbackCommon getInstance() {
        return instance;
    }

    public static int getBackPic() {
        return backPic;
    }

    public static void setBackPic(int backPic) {
        FeedbackCommon.backPic = backPic;
    }

    public static int getBackGroundPic() {
        return backGroundPic;
    }

    public static void setBackGroundPic(int backGroundPic) {
        FeedbackCommon.backGroundPic = backGroundPic;
    }

    public static int getQqPic() {
        return qqPic;
    }

    public static void setQqPic(int qqPic) {
        FeedbackCommon.qqPic = qqPic;
    }

    public static int getEmailPic() {
        return emailPic;
    }

    public static void setEmailPic(int emailPic) {
        FeedbackCommon.emailPic = emailPic;
    }

    public static int getSubmitColor() {
        return submitColor;
    }

    public static void setSubmitColor(int submitColor) {
        FeedbackCommon.submitColor = submitColor;
    }

    public static int getSubmitTextColor() {
        return submitTextColor;
    }

    public static void setSubmitTextColor(int submitTextColor) {
        FeedbackCommon.submitTextColor = submitTextColor;
    }

    public static int getTitleColor() {
        return titleColor;
    }

    public static void setTitleColor(int titleColor) {
        FeedbackCommon.titleColor = titleColor;
    }

    public static int getRemindTextColor() {
        return remindTextColor;
    }

    public static void setRemindTextColor(int remindTextColor) {
        FeedbackCommon.remindTextColor = remindTextColor;
    }

    public static int getQqemailTextColor() {
        return qqemailTextColor;
    }

    public static void setQqemailTextColor(int qqemailTextColor) {
        FeedbackCommon.qqemailTextColor = qqemailTextColor;
    }

    public static int getContactUsTextColor() {
        return contactUsTextColor;
    }

    public static void setContactUsTextColor(int contactUsTextColor) {
        FeedbackCommon.contactUsTextColor = contactUsTextColor;
    }
}
