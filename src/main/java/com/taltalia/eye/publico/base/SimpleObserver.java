/*
 * Subclasses supply only onNext. Subscription and completion are ignored, and a failure ends the
 * stream with just a LogUtil stack trace.
 */
package com.taltalia.eye.publico.base;

import com.taltalia.qvlib.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that only needs onNext; errors are logged.
 */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.printStackTrace(e);
    }

    @Override
    public void onComplete() {
    }
}
