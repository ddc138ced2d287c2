package com.taltalia.publico.utils;

import io.reactivex.ObservableEmitter;

/**
 * Ends an Observable with an error. An error code travels as a {@link QvErrorException}; an
 * emitter that is already disposed drops the error instead of raising it globally.
 */
public class EmitterUtils {

    public static void onError(ObservableEmitter<?> emitter, int code) {
        emitter.tryOnError(new QvErrorException(code));
    }

    public static void onError(ObservableEmitter<?> emitter, Throwable throwable) {
        emitter.tryOnError(throwable);
    }
}
