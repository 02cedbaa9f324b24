package com.tallavel.feedbackproject.base;

public interface BaseModel<T> {
    void netWork(T t);

    interface MainModel {
        void feedBack(String feedBacCOontent, String contactInformation, BaseBriadgeData.mainData mainData);
    }

}
