package com.taltalia.qvnet.device;

import com.google.gson.JsonElement;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvweb.device.DeviceJsonRequestHelp;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import java.net.InetSocketAddress;
import java.net.Socket;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * What the SDK asks a device before it settles how to reach its HTTP API: whether the API answers
 * over HTTP or HTTPS, and, for devices that do not answer the CGI ability probe, the transparent
 * ability text.
 */
public class QvDeviceCtrlCoreHelper {
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private static final QvDeviceCtrlCoreHelper INSTANCE = new QvDeviceCtrlCoreHelper();

    public static QvDeviceCtrlCoreHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 0 when the device's HTTP port answers, 1 when only its HTTPS port does, 2 when neither is
     * known to answer. Runs on an io thread.
     */
    public Observable<Integer> queryHttpsEnable(QvDevice device) {
        return Observable.fromCallable(() -> {
            if (device.getHttpPort() > 0 && connects(device.getUseIp(), device.getHttpPort())) {
                return 0;
            }
            if (device.getHttpsPort() > 0 && connects(device.getUseIp(), device.getHttpsPort())) {
                return 1;
            }
            return 2;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The device's transparent ability text ("get.transparent.ability"), or the device's error
     * code. Runs on an io thread.
     */
    public Observable<QvResult<String>> queryTransparentAbility(QvDevice device) {
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> api.request(DeviceJsonRequestHelp.getCommonRequest(device, "get.transparent.ability")))
                .map(reply -> {
                    if (reply.getBody() == null) {
                        return new QvResult<String>(-1);
                    }
                    if (reply.getBody().getError() != 0) {
                        return new QvResult<String>(reply.getBody().getError());
                    }
                    JsonElement ability = reply.getBody().getContent();
                    return new QvResult<>(0, ability == null || ability.isJsonNull() ? "" : ability.getAsString());
                })
                .subscribeOn(Schedulers.io());
    }

    private static boolean connects(String ip, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
