package com.taltalia.qvweb.publico.utils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart pieces of file uploads.
 */
public class OkHttpUtil {

    public static MultipartBody.Part createFormData(String name, String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(name, fileName, body);
    }
}
