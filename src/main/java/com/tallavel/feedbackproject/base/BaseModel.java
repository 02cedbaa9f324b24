/*
 * Contract for models that do network work and report their outcome through a
 * BaseBriadgeData.mainData callback.
 */
package com.tallavel.feedbackproject.base;

public interface BaseModel<T> {
    void netWork(T t);

    interface MainModel {
        void feedBack(String feedBackContent, String contactInformation, BaseBriadgeData.mainData mainData);
    }

}
