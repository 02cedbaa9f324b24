/*
 * Sends user feedback as a cloud record. feedBack first checks connectivity, then stamps the
 * feedBack AVObject with app and device details from KeyInformationData, adds the content and
 * contact fields, and saves it in the background. The outcome reaches the caller through the
 * BaseBriadgeData.mainData callback, either as addData("success") or as error with a message.
 */
package com.tallavel.feedbackproject.mvp.model;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.tallavel.feedbackproject.app.FeedbackCommon;
import com.tallavel.feedbackproject.base.BaseBriadgeData;
import com.tallavel.feedbackproject.base.BaseModel;
import com.tallavel.feedbackproject.bean.KeyInformationData;
import com.tallavel.feedbackproject.utils.StateUtils;

public class MainModelIml implements BaseModel.MainModel {

    private AVObject appObject = new AVObject("appInFormation");
    private AVObject deviceObject = new AVObject("deviceInformation");

    /**
     * One record object per model instance; each submission writes the same fields on it before
     * saving.
     */
    private AVObject feedBackObject = new AVObject("feedBack");

    private KeyInformationData keyInformationData;


    public MainModelIml() {
        keyInformationData = KeyInformationData.getInstance(FeedbackCommon.getInstance());
    }

    /**
     * 反馈
     */

    @Override
    public void feedBack(String feedBackContent, String contactInformation, final BaseBriadgeData.mainData mainData) {
        // When offline, nothing is written and error runs synchronously on the caller's thread,
        // before this method returns.
        if (StateUtils.isNetworkAvailable(FeedbackCommon.getInstance())) {
            setData();
            feedBackObject.put("feedBackContent", feedBackContent);
            feedBackObject.put("contactInformation", contactInformation);
            // The result arrives later in done; a null exception means the save succeeded.
            feedBackObject.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        mainData.addData("success");
                    } else {
                        mainData.error(e.toString());
                    }
                }
            });
        } else {
            mainData.error("无网络");
        }
    }

    /**
     * Copies version, package and device details from keyInformationData into the record before
     * each save.
     */
    private void setData() {
        //一些程序信息
        feedBackObject.put("appName", keyInformationData.getAppName());
        feedBackObject.put("versionCode", keyInformationData.getAppVersionCode());
        feedBackObject.put("versionName", keyInformationData.getAppVersionName());
        feedBackObject.put("packageName", keyInformationData.getAppPackgeName());

        //一些设备信息
        feedBackObject.put("brand", keyInformationData.getPhoneBrand());
        feedBackObject.put("model", keyInformationData.getPhoneModel());
        feedBackObject.put("manufacturer", keyInformationData.getPhoneManufacturer());
        feedBackObject.put("buildLevel", keyInformationData.getBuildLevel() );
        feedBackObject.put("buildVersion", keyInformationData.getBuildVersion());
    }
}
