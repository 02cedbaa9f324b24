/*
 * Callbacks the presenter uses to drive the feedback screen: theme resource ids, a progress
 * dialog, a failure message or a success, and closing the screen.
 */
package com.tallavel.feedbackproject.mvp.view;

import com.tallavel.feedbackproject.base.BaseMvpView;

public interface MainView extends BaseMvpView {
    void setData(int backPic, int backGroundPic, int qqPic, int emailPic, int submitColor, int titleColor,
                 int remindTextColor, int submitTextColor, int qqemailTextColor, int contactUsTextColor);

    void feedBackFail(String error);

    void showDislog();

    void feedbackSuccess();

    void finishAcrivity();
}
