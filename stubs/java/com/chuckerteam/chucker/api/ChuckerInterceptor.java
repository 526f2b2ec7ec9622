/*
 * Stand-in for Chucker's ChuckerInterceptor (com.github.chuckerteam.chucker:library): the served library needs Room's
 * coroutine support and view binding, which no registry here serves, so it cannot run. This one does the
 * interceptor's work without the inspector screens: it records each call (method, URL, status, time) in the log.
 */
package com.chuckerteam.chucker.api;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ChuckerInterceptor implements Interceptor {

    /**
     * The context is ignored here, while the library's interceptor uses it to store calls and show
     * its notification.
     */
    public ChuckerInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            Log.d("Chucker", request.method() + " " + request.url() + " -> " + response.code() + " in "
                    + (System.nanoTime() - start) / 1000000 + " ms");
            return response;
        } catch (IOException e) {
            Log.d("Chucker", request.method() + " " + request.url() + " failed: " + e);
            throw e;
        }
    }
}
