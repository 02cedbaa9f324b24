/*
 * Implements the update library's HttpManager GET with one shared OkHttp client. The request runs
 * on OkHttp's threads, and post hands the outcome to a main-thread Handler so that callbacks can
 * touch views. Only a 2xx status reaches onResponse. Any other status, or a network failure,
 * reaches onError with a text description.
 */
package com.tallavel.feedbackproject.http;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 更新检查的网络请求（用 OkHttp），结果回到主线程
 */
public class OkGoUpdateHttpUtil implements HttpManager {
    /**
     * The client is static, so every instance shares one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(String url, final Callback callBack) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callBack, null, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so the error text can include it; for
                // example, a 404 with body "x" gives "404 x".
                String body = response.body().string();
                post(callBack, response.isSuccessful() ? body : null, response.code() + " " + body);
            }
        });
    }

    /**
     * A null result is what selects onError. string() never returns null, so a 2xx response always
     * goes to onResponse, even when its body is empty.
     */
    private void post(final Callback callBack, final String result, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callBack.onResponse(result);
                } else {
                    callBack.onError(error);
                }
            }
        });
    }
}
