/*
 * Contract for a factory that produces presenters bound to view type V, one per createPresenter
 * call.
 */
package com.tallavel.feedbackproject.factory;

import com.tallavel.feedbackproject.base.BaseMvpPresenter;
import com.tallavel.feedbackproject.base.BaseMvpView;

public interface PresenterMvpFactory<V extends BaseMvpView,P extends BaseMvpPresenter<V>> {
    P createPresenter();
}
