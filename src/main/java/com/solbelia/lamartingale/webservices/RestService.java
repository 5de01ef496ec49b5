/*
 * Builds Retrofit services on top of a newly made OkHttp client and wraps strings as JSON request
 * bodies. Each createRetrofitService call creates a new client, interceptor and Retrofit instance,
 * so callers that reuse a service should keep the returned object rather than build it again.
 */
package com.solbelia.lamartingale.webservices;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solbelia.lamartingale.AppController;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RestService {

    public static <T> T createRetrofitService(final Class<T> cls,
                                              final String baseUrl) {
        Gson gson = new GsonBuilder().create();

        // Connect, write and read timeouts are five minutes each. The pool keeps zero idle
        // connections, so a connection is not held for reuse once it goes idle. CustomInterceptor
        // receives the application instance and the device's language code, for example "fr".
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectionPool(new ConnectionPool(0, 300000L, TimeUnit.SECONDS))
                .addInterceptor(new CustomInterceptor(AppController.getInstance(), Locale.getDefault().getLanguage(), "")).build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client).baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(cls);
    }

    public static RequestBody requestBodyJsonObject(String data) {
        // Sends the string unchanged as UTF-8 JSON; the content is not checked to be valid JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
    }

    private static OkHttpClient getRequestHeader() {
        return new OkHttpClient.Builder().readTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(6, TimeUnit.MINUTES).build();
    }
}
