/*
 * Builds presenters by reflection. createFactory reads the @CreatePresenter annotation on a view
 * class and keeps the presenter class it names. createPresenter then creates a new instance
 * through that class's no-argument constructor on each call. Callers must handle a null factory
 * when the annotation is absent.
 */
package com.tallavel.feedbackproject.factory;

import com.tallavel.feedbackproject.base.BaseMvpPresenter;
import com.tallavel.feedbackproject.base.BaseMvpView;

public class PresenterMvpFactoryIml<V extends BaseMvpView, P extends BaseMvpPresenter<V>> implements PresenterMvpFactory<V, P> {



    private final Class<P> mPresenterClass;

    private PresenterMvpFactoryIml(Class<P> mPresenterClass) {
        this.mPresenterClass = mPresenterClass;
    }

    public static <V extends BaseMvpView, P extends BaseMvpPresenter<V>> PresenterMvpFactoryIml<V, P> createFactory(
            Class<?> viewClass) {
        CreatePresenter annotation = viewClass.getAnnotation(CreatePresenter.class);
        Class<P> pClass = null;
        if (annotation != null) {
            pClass = (Class<P>) annotation.value();
        }
        // Because @CreatePresenter is @Inherited, a subclass of an annotated view class also gets
        // a factory; with no annotation the result is null rather than an exception.
        return pClass == null ? null : new PresenterMvpFactoryIml<>(pClass);
    }


    @Override
    public P createPresenter() {
        try {
            // The presenter class needs an accessible no-argument constructor; any reflective
            // failure is rethrown as a RuntimeException with a fixed message.
            return mPresenterClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Presenter创建失败!，检查是否声明了@CreatePresenter(xx.class)注解");
        }
    }
}
