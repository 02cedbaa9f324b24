/*
 * Callback contract for asynchronous work: a result arrives through addData, a failure as an error
 * message.
 */
package com.tallavel.feedbackproject.base;

public interface BaseBriadgeData<T> {
    void addData(T t);

    void error(String error);

    interface mainData extends BaseBriadgeData<String> {
    }

}
