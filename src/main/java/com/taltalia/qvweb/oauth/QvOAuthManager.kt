package com.taltalia.qvweb.oauth

import com.taltalia.oauth2.base.QvBaseOAuth2Manager
import com.taltalia.oauth2.common.response.QvCommonOpenApiSimpleResp
import com.taltalia.openapi.QvUserHelper
import com.taltalia.openapi.impl.QvUserAuthApi
import com.taltalia.publico.common.LoadListener
import com.taltalia.publico.entity.QvResult
import io.reactivex.Observable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The access token of the account's third-party services (OAuth 2), and the handlers that end an
 * open-API request suspended in a coroutine with its result.
 */
class QvOAuthManager private constructor() {
    /** The token and the id of the account it was made for. */
    @Volatile
    private var token: Pair<String, String?>? = null

    /** Starts without a token: one is asked for when a service first needs it. */
    fun init() {
        token = null
    }

    /**
     * The token kept for the logged-in account, or a new one of it (kept from then on): a token of
     * another account (logged in before) is not used.
     */
    val accessToken: Observable<String>
        get() {
            val account = QvUserHelper.getInstance().user?.id
            val kept = token
            return if (kept != null && kept.second == account) Observable.just(kept.first)
            else QvUserAuthApi.getInstance().accessToken.doOnNext { token = Pair(it, account) }
        }

    /**
     * Resumes the request with the reply (whose code the request reads), or with the SDK code of a
     * request that failed.
     */
    @Suppress("UNCHECKED_CAST")
    fun <K> sendRequestResultHandler(continuation: Continuation<QvResult<K>>): LoadListener<QvCommonOpenApiSimpleResp> =
        LoadListener { result -> continuation.resume(result as QvResult<K>) }

    /** Resumes the request with its SDK code: the reply's code, or the code of the failure. */
    fun sendSimpleResultHandler(continuation: Continuation<Int>, manager: QvBaseOAuth2Manager): LoadListener<QvCommonOpenApiSimpleResp> =
        LoadListener { result ->
            continuation.resume(if (result.retSuccess()) manager.getCode(result.result.code) else manager.getCode(result.code))
        }

    companion object {
        private val instance = QvOAuthManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
