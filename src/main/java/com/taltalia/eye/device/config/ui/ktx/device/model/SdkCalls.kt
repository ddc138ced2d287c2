package com.taltalia.eye.device.config.ui.ktx.device.model

import com.taltalia.publico.common.LoadListener
import com.taltalia.publico.common.SimpleLoadListener
import com.taltalia.publico.entity.QvResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Waits for the one result of an SDK call that answers a LoadListener. */
suspend fun <T> sdkResult(call: (LoadListener<T>) -> Unit): QvResult<T> =
    suspendCancellableCoroutine { continuation ->
        call(LoadListener { result -> if (continuation.isActive) continuation.resume(result) })
    }

/** Waits for the code (0 = done) of an SDK call that answers a SimpleLoadListener. */
suspend fun sdkCode(call: (SimpleLoadListener) -> Unit): Int =
    suspendCancellableCoroutine { continuation ->
        call(SimpleLoadListener { code -> if (continuation.isActive) continuation.resume(code) })
    }
