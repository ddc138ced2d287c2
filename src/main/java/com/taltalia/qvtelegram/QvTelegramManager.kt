/*
 * Wraps the Telegram-linked open API in suspend functions that each build one RxJava chain and
 * suspend until it finishes. The chain zips the service URL for key 8 with an access token, then
 * reuses or rebuilds a Retrofit client cached in the shared apiMap under that key. It then runs
 * the caller's request, passes it through resultMapper, retries once when checkRequestFail(8)
 * allows, and hands the outcome to a QvOAuthManager handler that resumes the coroutine. Query
 * calls go through sendRequest and return a QvResult with data, while update and bind calls go
 * through sendSimpleRequest and return an Int code.
 */
package com.taltalia.qvtelegram

import com.taltalia.oauth2.base.QvBaseOAuth2Manager
import com.taltalia.oauth2.common.response.QvCommonOpenApiResp
import com.taltalia.oauth2.common.response.QvCommonOpenApiSimpleResp
import com.taltalia.openapi.QvOpenComHelper
import com.taltalia.publico.entity.QvResult
import com.taltalia.publico.utils.LogUtil
import com.taltalia.qvtelegram.entity.reponse.QvTelegramDeviceInfoResp
import com.taltalia.qvtelegram.entity.reponse.QvTelegramNewDeviceInfoResp
import com.taltalia.qvtelegram.entity.reponse.QvTelegramServiceInfoResp
import com.taltalia.qvtelegram.entity.reponse.QvTelegramUserBindInfoResp
import com.taltalia.qvtelegram.entity.request.QvBindAccountInfoReq
import com.taltalia.qvtelegram.entity.request.QvUpdateDeviceAlarmTypeReq
import com.taltalia.qvtelegram.openapi.QvTelegramApi
import com.taltalia.qvweb.oauth.QvOAuthManager
import com.taltalia.qvweb.publico.utils.OkHttpUtil
import com.taltalia.qvweb.publico.utils.RetrofitUtil
import com.taltalia.qvweb.userauth.QvLocationManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.suspendCoroutine

/**
 * Being an object, its apiMap cache and the token set on OkHttpUtil are shared by every caller, so
 * concurrent calls work against the same client entry.
 */
object QvTelegramManager : QvBaseOAuth2Manager() {
    // Service type 8 is the key of the Telegram API in the api map
    private suspend fun <T, K : QvCommonOpenApiResp<T>, U> sendRequest(
        block: (QvTelegramApi) -> ObservableSource<K>,
        block1: (T) -> QvResult<U>,
    ): QvResult<U> {
        // The coroutine resumes only when the result handler built from c is invoked; the network
        // work runs on an IO thread and the handler runs on the main thread.
        val result: QvResult<K> = suspendCoroutine { c ->
            Observable.zip(
                QvLocationManager.getInstance().getCurrentService(8),
                QvOAuthManager.getInstance().accessToken,
                BiFunction<String, String, QvTelegramApi> { url, token ->
                    val pair: Pair<String, Any>? =
                        apiMap[8] as Pair<String, Any>?
                    if (pair != null) {
                        // The client is rebuilt only when the current service URL differs from the
                        // cached one, so repeated calls to the same URL reuse one Retrofit
                        // instance.
                        if (url != pair.first) {
                            apiMap[8] = Pair(
                                url, RetrofitUtil.getTokenRetrofit(url).create(QvTelegramApi::class.java)
                            )
                        }
                    } else
                        apiMap[8] = Pair(
                            url,
                            RetrofitUtil.getTokenRetrofit(url).create(QvTelegramApi::class.java)
                        )
                    // The token is pushed into OkHttpUtil on every call before the request is
                    // sent, so a token refreshed between calls is picked up.
                    OkHttpUtil.setToken(token)
                    // The entry for key 8 has just been written or checked above, so it is present
                    // when this cast runs.
                    return@BiFunction (apiMap[8] as Pair<String, Any>?)?.second as QvTelegramApi
                }
            )
                .flatMap { block(it) }
                .flatMap(resultMapper)
                .retry(1, checkRequestFail(8))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QvOpenComHelper.dealWithResult(QvOAuthManager.getInstance().sendRequestResultHandler(c)))
        }
        // There are three outcomes: a transport failure maps result.code through getCode, a server
        // code other than 0 maps result.result.code, and code 0 with data goes to block1.
        return if (result.retSuccess()) {
            // Code 0 with null data yields -1. For example, a reply of code 0 and data null
            // returns QvResult(-1) rather than a success.
            if (result.result.code == 0) {
                val d = result.result.data
                return if (d != null) {
                    // This return leaves the whole function, so a successful reply never reaches
                    // the getCode line below.
                    try {
                        block1(d)
                    } catch (e: Exception) {
                        // Any exception thrown by block1 while converting the data is logged and
                        // reported as -1.
                        LogUtil.i(" data resolve fail")
                        LogUtil.printStackTrace(e)
                        QvResult(-1)
                    }
                } else QvResult(-1)
            }
            QvResult(getCode(result.result.code))
        } else {
            QvResult(getCode(result.code))
        }
    }

    /**
     * This uses the same client setup and chain as sendRequest, but the simple handler produces
     * only an Int status and no data is unpacked.
     */
    private suspend fun sendSimpleRequest(block: (QvTelegramApi) -> ObservableSource<QvCommonOpenApiSimpleResp>): Int {
        return suspendCoroutine {
            Observable.zip(
                QvLocationManager.getInstance().getCurrentService(8),
                QvOAuthManager.getInstance().accessToken,
                BiFunction<String, String, QvTelegramApi> { url, token ->
                    val pair: Pair<String, Any>? =
                        apiMap[8] as Pair<String, Any>?
                    if (pair != null) {
                        if (url != pair.first)
                            apiMap[8] = Pair(
                                url,
                                RetrofitUtil.getTokenRetrofit(url).create(QvTelegramApi::class.java)
                            )
                    } else
                        apiMap[8] = Pair(
                            url,
                            RetrofitUtil.getTokenRetrofit(url).create(QvTelegramApi::class.java)
                        )
                    OkHttpUtil.setToken(token)
                    return@BiFunction (apiMap[8] as Pair<String, Any>?)?.second as QvTelegramApi
                }
            )
                .flatMap { block(it) }
                .flatMap(resultMapper)
                .retry(1, checkRequestFail(8))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QvOpenComHelper.dealWithResult(QvOAuthManager.getInstance().sendSimpleResultHandler(it, this)))
        }
    }

    /**
     * Binding sends the request object as given, and a null info is passed through to the API
     * unchanged.
     */
    suspend fun bindAccountConfig(info: QvBindAccountInfoReq?) = sendSimpleRequest {
        it.bindAccountConfig(info)
    }

    /**
     * The query calls pass { QvResult(it) } as block1, so the response data is returned unchanged
     * inside a QvResult.
     */
    suspend fun queryDeviceAlarmTypeConfig(chatId: String?, deviceId: String?, channelNo: Int?) =
        sendRequest({ it.queryDeviceAlarmTypeConfig(chatId, deviceId, channelNo) }, { QvResult(it) })

    suspend fun queryDeviceChannelConfig(chatId: String?, deviceId: String?) =
        sendRequest({ it.queryDeviceChannelConfig(chatId, deviceId) }, { QvResult(it) })

    suspend fun queryDeviceConfig(chatId: String?) =
        sendRequest({ it.queryDeviceConfig(chatId) }, { QvResult(it) })

    suspend fun queryServiceInfo(appId: String?) =
        sendRequest({ it.queryServiceInfo(appId) }, { QvResult(it) })

    suspend fun queryUserBindInfo() =
        sendRequest({ it.queryUserBindInfo() }, { QvResult(it) })

    suspend fun unBindAccountConfig(info: QvBindAccountInfoReq?) = sendSimpleRequest {
        it.unBindAccountConfig(info)
    }

    suspend fun updateDeviceAlarmTypeConfig(info: QvUpdateDeviceAlarmTypeReq?) = sendSimpleRequest {
        it.updateDeviceAlarmTypeConfig(info)
    }

    suspend fun updateDeviceChannelConfig(info: QvUpdateDeviceAlarmTypeReq?) = sendSimpleRequest {
        it.updateDeviceChannelConfig(info)
    }

    suspend fun updateDeviceConfig(info: QvUpdateDeviceAlarmTypeReq?) = sendSimpleRequest {
        it.updateDeviceConfig(info)
    }

    /**
     * These list overloads reach API methods of the same name, and the parameter type decides
     * which overload applies.
     */
    suspend fun updateDeviceChannelConfig(info: List<QvUpdateDeviceAlarmTypeReq>?) = sendSimpleRequest {
        it.updateDeviceChannelConfig(info)
    }

    suspend fun updateDeviceConfig(info: List<QvUpdateDeviceAlarmTypeReq>?) = sendSimpleRequest {
        it.updateDeviceConfig(info)
    }
}
