package com.taltalia.oauth2.base

import com.taltalia.oauth2.common.response.QvCommonOpenApiSimpleResp
import com.taltalia.publico.utils.QvErrorException
import com.taltalia.qvweb.oauth.QvOAuthManager
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * The base of the open-API services reached with the account's OAuth token (the Telegram service
 * is one): their API proxies by service type, and what a reply that says the token is no longer
 * good leads to: an error that is retried once, with a new token.
 */
open class QvBaseOAuth2Manager {
    /** service type -> (service URL, the Retrofit proxy made for it) */
    val apiMap: MutableMap<Int, Any?> = HashMap()

    /** A reply whose code says the token is not (or no longer) good becomes that error. */
    val resultMapper = Function<QvCommonOpenApiSimpleResp, ObservableSource<QvCommonOpenApiSimpleResp>> { resp ->
        if (resp.code == TOKEN_INVALID) Observable.error(QvErrorException(resp.code)) else Observable.just(resp)
    }

    /**
     * Whether a failed request of the service (serviceType) is worth one more try: when the token
     * was not good, which is dropped so that the try asks for a new one.
     */
    fun checkRequestFail(serviceType: Int) = Predicate<Throwable> { error ->
        val invalid = error is QvErrorException && error.code == TOKEN_INVALID
        if (invalid) {
            QvOAuthManager.getInstance().init()
        }
        invalid
    }

    /** The SDK code of a service's code: the open API answers in the SDK's codes. */
    fun getCode(code: Int): Int = code

    companion object {
        /** The token is unknown or its session ended. */
        const val TOKEN_INVALID = -10002
    }
}
