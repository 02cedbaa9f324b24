/*
 * 替身（stand-in）：update_app 库的网络接口：一次 GET，结果交给回调。
 */
package com.vector.update_app;

public interface HttpManager {
    void asyncGet(String url, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
