/*
 * Rebuilds each request through OkHttp's builder; header() replaces any existing value, so these
 * values win over headers the caller set.
 */
package com.solbelia.lamartingale.webservices;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the device language, and the token when one is given, to every request.
 */
public class CustomInterceptor implements Interceptor {

    private final String language;
    private final String token;

    public CustomInterceptor(Context context, String language, String token) {
        this.language = language;
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("Accept-Language", language);
        // The token is sent as is, with no scheme prefix added; null or empty sends no
        // Authorization header.
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", token);
        }
        return chain.proceed(builder.build());
    }
}
