package com.taltalia.qvweb.device.api;

import com.google.gson.JsonElement;
import com.taltalia.qvweb.device.bean.json.request.QvBaseJsonRequest;
import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The device's HTTP API for the calls HttpDeviceJsonManager has no method for: the same "json"
 * path and request envelope (DeviceRequestHelp, DeviceJsonRequestHelp). The system ability probes
 * tell QvDeviceSDK which CGI type the device speaks; request carries any other call and leaves
 * the reply's content to the caller.
 */
public interface DeviceApi {

    @POST("json")
    Observable<SystemAbilityInfoResp> getSystemAbilityInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<SystemNewAbilityInfoResp> getNewSystemAbilityInfo(@Body QvBaseJsonRequest request);

    @POST("json")
    Observable<QvBaseJsonRespond<JsonElement>> request(@Body QvBaseJsonRequest request);
}
