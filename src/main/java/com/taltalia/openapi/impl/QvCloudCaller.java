package com.taltalia.openapi.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.taltalia.core.QvCore;
import com.taltalia.core.QvUserAuthCore;
import com.taltalia.openapi.QvOpenComHelper;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.QvErrorException;
import com.taltalia.qvweb.publico.entity.QvCloudResp;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Sends the cloud calls of QvApi, QvApi2 and QvAlarmApi: each call is a POST of a JSON body to
 * https://address:port/&lt;call&gt; of the server the core was given (QvOpenSDK#setService), carrying the
 * session token of the auth version in use, and its reply is the {code, data} envelope. Replies and
 * errors reach the listener on the main thread; a failed request gets its SDK error code.
 */
final class QvCloudCaller {
    /** The account's session is gone (the account was deleted meanwhile). */
    static final int ERROR_USER_NOT_FOUND = -10009;

    interface CloudService {
        @POST("{call}")
        Observable<QvCloudResp> call(@Path(value = "call", encoded = true) String call, @Body Object body);
    }

    static final Gson GSON = new Gson();
    private static String baseUrl;
    private static CloudService service;

    private QvCloudCaller() {
    }

    private static synchronized CloudService service() {
        String url = "https://" + QvCore.getInstance().getServiceAddress() + ":" + QvCore.getInstance().getServicePort() + "/";
        if (!url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                String v2Token = QvAuthManager.getInstance().getToken();
                String v1Token = QvUserAuthCore.getInstance().getToken();
                if (v2Token != null) {
                    builder.header("Authorization", "Bearer " + v2Token);
                } else if (v1Token != null) {
                    builder.header("X-Token", v1Token);
                }
                return chain.proceed(builder.build());
            }).build();
            service = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(CloudService.class);
            baseUrl = url;
        }
        return service;
    }

    /** A JSON object body of the given name/value pairs. */
    static Map<String, Object> body(Object... nameValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            body.put((String) nameValues[i], nameValues[i + 1]);
        }
        return body;
    }

    interface OnReply {
        void onReply(int code, JsonElement data);
    }

    static Disposable post(String call, Object body, OnReply onReply) {
        return service().call(call, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onReply.onReply(resp.getCode(), resp.getData()),
                        t -> onReply.onReply(QvOpenComHelper.getQvErrorCode(t), null));
    }

    /** The call's data read as type; a reply without data gives a null result. */
    static <T> Disposable post(String call, Object body, Type type, LoadListener<T> listener) {
        return post(call, body, (code, data) -> {
            if (code != 0) {
                listener.onResult(new QvResult<>(code, null));
            } else {
                listener.onResult(new QvResult<>(0, data == null || data.isJsonNull() ? null : GSON.<T>fromJson(data, type)));
            }
        });
    }

    /**
     * The call's data read as type, sent when subscribed to and on that thread; a refused call
     * is a QvErrorException of its code.
     */
    static <T> Observable<T> observe(String call, Object body, Type type) {
        return service().call(call, body).map(resp -> {
            if (resp.getCode() != 0) {
                throw new QvErrorException(resp.getCode());
            }
            return GSON.<T>fromJson(resp.getData(), type);
        });
    }

    static Disposable post(String call, Object body, SimpleLoadListener listener) {
        return post(call, body, (code, data) -> listener.onResult(code));
    }
}
