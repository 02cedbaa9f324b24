/*
 * Runtime-retained, inherited annotation that names the presenter class for a view type;
 * PresenterMvpFactoryIml.createFactory reads it reflectively.
 */
package com.tallavel.feedbackproject.factory;

import com.tallavel.feedbackproject.base.BaseMvpPresenter;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    Class<? extends BaseMvpPresenter> value();
}
