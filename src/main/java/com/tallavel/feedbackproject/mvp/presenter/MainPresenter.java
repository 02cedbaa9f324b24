/*
 * Drives the feedback screen. initData picks each of ten images and colours, using the value set
 * in FeedbackCommon or a bundled resource when that value is 0, and passes them all to the view in
 * one setData call. onClick routes taps by view id to submitting, QQ, e-mail or closing the
 * screen. On submit the presenter passes itself to the model as the callback, so addData and error
 * forward the outcome to the view.
 */
package com.tallavel.feedbackproject.mvp.presenter;

import android.view.View;

import com.tallavel.feedbackproject.R;
import com.tallavel.feedbackproject.app.FeedbackCommon;
import com.tallavel.feedbackproject.base.BaseBriadgeData;
import com.tallavel.feedbackproject.base.BaseModel;
import com.tallavel.feedbackproject.base.BaseMvpPresenter;
import com.tallavel.feedbackproject.mvp.model.MainModelIml;
import com.tallavel.feedbackproject.mvp.view.MainView;
import com.tallavel.feedbackproject.utils.JumpUtils;
import com.tallavel.feedbackproject.utils.TimeUtils;

public class MainPresenter extends BaseMvpPresenter<MainView> implements BaseBriadgeData.mainData {
    private JumpUtils jumpUtils;

    private Integer backPic = 0;
    private Integer backGroundPic = 0;


    private int qqPic = 0;
    private int emailPic = 0;
    private int submitColor = 0;
    private int submitTextColor = 0;
    private int titleColor = 0;
    private int remindTextColor = 0;
    private int qqemailTextColor = 0;
    private int contactUsTextColor;

    /**
     * Created together with the presenter; its constructor reads KeyInformationData from the
     * FeedbackCommon instance.
     */
    private BaseModel.MainModel mainModel = new MainModelIml();

    public void initData() {
        // 0 means not configured: if getBackPic() returns 0, R.drawable.fanhui is used, and any
        // other id is used as given. Every block below follows the same rule.
        if (FeedbackCommon.getBackPic() == 0) {
            backPic = R.drawable.fanhui;
        } else {
            backPic = FeedbackCommon.getBackPic();
        }

        if (FeedbackCommon.getBackGroundPic() == 0) {
            backGroundPic = R.drawable.beijing;
        } else {
            backGroundPic = FeedbackCommon.getBackGroundPic();
        }

        if (FeedbackCommon.getQqPic() == 0) {
            qqPic = R.drawable.qq;
        } else {
            qqPic = FeedbackCommon.getQqPic();
        }

        if (FeedbackCommon.getEmailPic() == 0) {
            emailPic = R.drawable.youxiang;
        } else {
            emailPic = FeedbackCommon.getEmailPic();
        }

        if (FeedbackCommon.getSubmitColor() == 0) {
            submitColor = R.color.submit;
        } else {
            submitColor = FeedbackCommon.getSubmitColor();
        }

        if (FeedbackCommon.getSubmitTextColor() == 0) {
            submitTextColor = R.color.white;
        } else {
            submitTextColor = FeedbackCommon.getSubmitTextColor();
        }

        if (FeedbackCommon.getTitleColor() == 0) {
            titleColor = R.color.black;
        } else {
            titleColor = FeedbackCommon.getTitleColor();
        }

        if (FeedbackCommon.getRemindTextColor() == 0) {
            remindTextColor = R.color.black_text;
        } else {
            remindTextColor = FeedbackCommon.getRemindTextColor();
        }

        if (FeedbackCommon.getQqemailTextColor() == 0) {
            qqemailTextColor = R.color.button_content;
        } else {
            qqemailTextColor = FeedbackCommon.getQqemailTextColor();
        }

        if (FeedbackCommon.getContactUsTextColor() == 0) {
            contactUsTextColor = R.color.answer_text;
        } else {
            contactUsTextColor = FeedbackCommon.getContactUsTextColor();
        }
        // The arguments are positional, and their order differs from the field order: titleColor
        // and remindTextColor come before submitTextColor.
        getView().setData(backPic, backGroundPic, qqPic, emailPic, submitColor, titleColor, remindTextColor, submitTextColor, qqemailTextColor, contactUsTextColor);

    }

    public void onClick(View v, String feedback, String phone) {
        // Taps that TimeUtils reports as a fast double click are dropped before any branch runs.
        if (TimeUtils.isFastDoubleClick()) {
            return;
        }
        // Created once, with the context of the first tapped view, and reused after that.
        if (jumpUtils == null) {
            jumpUtils = new JumpUtils(v.getContext());
        }
        if (v.getId() == R.id.sumbit_bt) {
            // Only an empty string is rejected, so whitespace-only text is still submitted;
            // feedback must not be null.
            if (feedback.isEmpty()) {
                getView().feedBackFail(v.getContext().getString(R.string.content_not_null));
            } else {
                // The dialog is shown before submitting; when offline the model calls error
                // synchronously, so feedBackFail follows at once.
                getView().showDislog();
                mainModel.feedBack(feedback, phone, this);
            }
        } else if (v.getId() == R.id.qq_ll) {
            jumpUtils.jumpQQ();
        } else if (v.getId() == R.id.send_email) {
            jumpUtils.jumpEmail();
        } else if (v.getId() == R.id.back_iv) {
            getView().finishAcrivity();
        }
    }


    @Override
    public void addData(String s) {
        // The model's result string is ignored; every successful save is reported the same way.
        getView().feedbackSuccess();
    }

    @Override
    public void error(String error) {
        getView().feedBackFail(error);
    }
}
