/*
 * Fetches a remote shield flag and uses it to block touches on views. setRequest remembers the
 * preference key, calls the endpoint asynchronously through Retrofit, and stores the returned
 * shield string under that key, or "false" on failure. setShield installs a touch listener that
 * reads the stored value on every touch, so a response that arrives later still takes effect.
 */
package com.tallavel.feedbackproject.utils;

import android.view.MotionEvent;
import android.view.View;

import com.tallavel.feedbackproject.app.ApiService;
import com.tallavel.feedbackproject.bean.ShieldBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SheildMannager {

    /**
     * Only one key is kept: each setRequest call replaces it, and every listener from setShield
     * reads whichever key was set last.
     */
    private static String parms_key;

    /**
     * @param parms 网络请求返回的结果要保存的key
     * @param base_url baseurl格式如:http://www.host.example/a/
     * @param request_url 要请求的接口既后面的文件名结构
     */
    public static void setRequest(final String parms, String base_url, String request_url){

        parms_key=parms;
        // The scalars converter is registered first, so plain-string return types use it and
        // ShieldBean falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiService apiService = retrofit.create(ApiService.class);
        Call<ShieldBean> shieldBeanCall = apiService.IsShield(request_url);
        shieldBeanCall.enqueue(new Callback<ShieldBean>() {
            @Override
            public void onResponse(Call<ShieldBean> call, Response<ShieldBean> response) {
                if(response!=null){
                    ShieldBean shieldBean=response.body();
                    // A null body or a null shield leaves any previously stored value unchanged;
                    // Retrofit gives a null body for non-2xx responses.
                    if(shieldBean!=null){
                        if(shieldBean.getShield()!=null){
                            SharedPreferencesUtil.setParam(parms,shieldBean.getShield());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShieldBean> call, Throwable t) {
                // On a failure, "false" is stored, which turns the shield off.
                SharedPreferencesUtil.setParam(parms,"false");
                if(t!=null){
                    LogUtils.e("error-->",t.toString());
                }
            }
        });
    }

    public static void setShield(View view){
        if(view!=null){
            LogUtils.e("error-->", (String) SharedPreferencesUtil.getParam(parms_key,"false"));
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // Returning true consumes the touch, so the view's own handling never runs;
                    // any value other than "true" lets the touch through.
                    return SharedPreferencesUtil.getParam(parms_key,"false").equals("true");
                }
            });
        }
    }
}
