package com.taltalia.qvweb.publico.utils;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart pieces of file uploads, and the token the open-API requests carry.
 */
public class OkHttpUtil {
    private static volatile String token;

    /** The OAuth token the open-API requests carry from now on (Authorization: Bearer). */
    public static void setToken(String token) {
        OkHttpUtil.token = token;
    }

    /** Adds the token set last to each request. */
    static Interceptor tokenInterceptor() {
        return chain -> {
            String current = token;
            return chain.proceed(current == null ? chain.request()
                    : chain.request().newBuilder().header("Authorization", "Bearer " + current).build());
        };
    }

    public static MultipartBody.Part createFormData(String name, String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(name, fileName, body);
    }
}
