package com.taltalia.qvweb.publico.utils;

import com.taltalia.publico.common.SDKConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.device.api.DeviceApi;
import com.taltalia.qvweb.device.api.DeviceJsonApi;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of a device's HTTP API. The base URL is
 * {@code SDKConfig.CGI_PROTOCOL://<device address>:<CGI port>/}, where the address is
 * {@link QvDevice#getUseIp()} and the port {@link QvDevice#getCgiPort()}, the port the device's
 * HTTP API listens on (for a device reached over P2P, the local end of its tunnel).
 */
public class RetrofitUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The JSON API of the device. The client is built when the Observable is subscribed to, so it
     * takes the device's address and port of that moment.
     */
    public static Observable<DeviceJsonApi> getDeviceJsonApi(QvDevice device) {
        return Observable.fromCallable(() -> build(SDKConfig.CGI_PROTOCOL + "://" + device.getUseIp() + ":" + device.getCgiPort() + "/")
                .create(DeviceJsonApi.class));
    }

    /**
     * The device's HTTP API for the calls besides HttpDeviceJsonManager's (DeviceApi), at the
     * same address and port, over the scheme the SDK settled for the device (QvDevice.getCgiScheme:
     * 0 http, 1 https; SDKConfig.CGI_PROTOCOL while it is not known).
     */
    public static Observable<DeviceApi> getDeviceApi(QvDevice device) {
        return Observable.fromCallable(() -> {
            String scheme = device.getCgiScheme() == 0 ? "http" : device.getCgiScheme() == 1 ? "https" : SDKConfig.CGI_PROTOCOL;
            return build(scheme + "://" + device.getUseIp() + ":" + device.getCgiPort() + "/").create(DeviceApi.class);
        });
    }

    /**
     * A client for file uploads to the given base URL (which ends in "/").
     */
    public static Retrofit getFileTransRetrofit(String baseUrl) {
        return build(baseUrl);
    }

    /** A client of an open-API service at baseUrl (ending in "/"), carrying OkHttpUtil's token. */
    public static Retrofit getTokenRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT.newBuilder().addInterceptor(OkHttpUtil.tokenInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
