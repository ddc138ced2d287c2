/*
 * Retrofit declarations of the Telegram alarm-forwarding endpoints. Each call returns an RxJava
 * Observable, and nothing is sent until that Observable is subscribed. Paths resolve against the
 * base URL of whichever Retrofit instance creates this interface. Changes answer with a simple
 * outcome response, while queries wrap their data in QvCommonOpenApiResp.
 */
package com.taltalia.qvtelegram.openapi

import com.taltalia.oauth2.common.response.QvCommonOpenApiResp
import com.taltalia.oauth2.common.response.QvCommonOpenApiSimpleResp
import com.taltalia.qvtelegram.entity.reponse.QvTelegramDeviceInfoResp
import com.taltalia.qvtelegram.entity.reponse.QvTelegramNewDeviceInfoResp
import com.taltalia.qvtelegram.entity.reponse.QvTelegramServiceInfoResp
import com.taltalia.qvtelegram.entity.reponse.QvTelegramUserBindInfoResp
import com.taltalia.qvtelegram.entity.request.QvBindAccountInfoReq
import com.taltalia.qvtelegram.entity.request.QvUpdateDeviceAlarmTypeReq
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The Telegram alarm-forwarding service (service type 8) of the open API, under the address the
 * cloud gives for it, with the account's OAuth token: queries are GETs with their fields as query
 * parameters, changes POST a JSON body (one request, or a list of them).
 */
interface QvTelegramApi {
    /**
     * Bind and unbind post the same chat-id body; Retrofit rejects a null body argument when the
     * call is created.
     */
    @POST("account/bind")
    fun bindAccountConfig(@Body info: QvBindAccountInfoReq?): Observable<QvCommonOpenApiSimpleResp>

    @POST("account/unbind")
    fun unBindAccountConfig(@Body info: QvBindAccountInfoReq?): Observable<QvCommonOpenApiSimpleResp>

    @GET("account/list")
    fun queryUserBindInfo(): Observable<QvCommonOpenApiResp<List<QvTelegramUserBindInfoResp>>>

    @GET("service")
    fun queryServiceInfo(@Query("appId") appId: String?): Observable<QvCommonOpenApiResp<QvTelegramServiceInfoResp>>

    @GET("device/list")
    fun queryDeviceConfig(@Query("chatId") chatId: String?): Observable<QvCommonOpenApiResp<List<QvTelegramNewDeviceInfoResp>>>

    /**
     * Retrofit omits a query parameter whose argument is null, so a null chatId or deviceId sends
     * the request without that field.
     */
    @GET("device/channels")
    fun queryDeviceChannelConfig(
        @Query("chatId") chatId: String?,
        @Query("deviceId") deviceId: String?,
    ): Observable<QvCommonOpenApiResp<List<QvTelegramDeviceInfoResp>>>

    /**
     * channelNo is written as text, e.g. channelNo=2, and a null value leaves it out.
     */
    @GET("device/alarm-type")
    fun queryDeviceAlarmTypeConfig(
        @Query("chatId") chatId: String?,
        @Query("deviceId") deviceId: String?,
        @Query("channelNo") channelNo: Int?,
    ): Observable<QvCommonOpenApiResp<QvTelegramDeviceInfoResp>>

    @POST("device/alarm-type/update")
    fun updateDeviceAlarmTypeConfig(@Body info: QvUpdateDeviceAlarmTypeReq?): Observable<QvCommonOpenApiSimpleResp>

    /**
     * The single and list overloads share one path; the body is serialized as a JSON object or a
     * JSON array, depending on which overload is called.
     */
    @POST("device/update")
    fun updateDeviceConfig(@Body info: QvUpdateDeviceAlarmTypeReq?): Observable<QvCommonOpenApiSimpleResp>

    @POST("device/update")
    fun updateDeviceConfig(@Body info: List<QvUpdateDeviceAlarmTypeReq>?): Observable<QvCommonOpenApiSimpleResp>

    /**
     * Same overload pair as device/update, applied to per-channel switches; the list form sends
     * several channels in one request.
     */
    @POST("channel/update")
    fun updateDeviceChannelConfig(@Body info: QvUpdateDeviceAlarmTypeReq?): Observable<QvCommonOpenApiSimpleResp>

    @POST("channel/update")
    fun updateDeviceChannelConfig(@Body info: List<QvUpdateDeviceAlarmTypeReq>?): Observable<QvCommonOpenApiSimpleResp>
}
