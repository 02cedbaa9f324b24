/*
 * Retrofit interface: IsShield sends a GET to the full url it is given and converts the body into
 * a ShieldBean.
 */
package com.tallavel.feedbackproject.app;

import com.tallavel.feedbackproject.bean.ShieldBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Call<ShieldBean> IsShield(@Url String url);
}
