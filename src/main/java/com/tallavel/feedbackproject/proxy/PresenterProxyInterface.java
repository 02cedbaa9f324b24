/*
 * Contract for objects that hold a replaceable presenter factory and hand out the presenter it
 * produces.
 */
package com.tallavel.feedbackproject.proxy;

import com.tallavel.feedbackproject.base.BaseMvpPresenter;
import com.tallavel.feedbackproject.base.BaseMvpView;
import com.tallavel.feedbackproject.factory.PresenterMvpFactory;

public interface PresenterProxyInterface<V extends BaseMvpView, P extends BaseMvpPresenter<V>> {
    void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory);
    PresenterMvpFactory<V, P> getPresenterFactory();
    P getPresenter();
}
