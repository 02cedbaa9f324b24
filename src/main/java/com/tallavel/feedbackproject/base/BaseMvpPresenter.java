/*
 * Holds the view between onAttachMvpView and onDetachMvpView. getView returns null before attach
 * and after detach.
 */
package com.tallavel.feedbackproject.base;

public class BaseMvpPresenter<V extends BaseMvpView> {
    private V mView;

    public void onAttachMvpView(V view) {
        mView = view;
    }

    public void onDetachMvpView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
