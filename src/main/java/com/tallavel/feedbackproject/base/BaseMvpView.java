/*
 * Empty marker type that bounds the view parameter of presenters, factories and proxies.
 */
package com.tallavel.feedbackproject.base;

public interface BaseMvpView {

}
