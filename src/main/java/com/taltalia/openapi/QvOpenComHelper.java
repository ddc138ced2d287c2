package com.taltalia.openapi;

import android.text.TextUtils;

import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.utils.QvErrorException;

import java.net.ConnectException;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Helpers shared by the SDK facades for RxJava results: the SDK code a failure stands for, and
 * an Observer that hands the outcome of a request to a LoadListener.
 */
public class QvOpenComHelper {

    /**
     * The SDK code of a failed request: the code a QvErrorException carries, -10012 for a
     * timeout, -10007 when the connection is refused, -10011 when it timed out, a message that is
     * a number as that number, else -1.
     */
    public static int getQvErrorCode(Throwable t) {
        if (t instanceof QvErrorException) {
            return ((QvErrorException) t).getCode();
        }
        if (t instanceof TimeoutException) {
            return -10012;
        }
        if (t instanceof ConnectException) {
            return -10007;
        }
        String msg = t == null ? null : t.getMessage();
        if (!TextUtils.isEmpty(msg) && msg.contains("timed out")) {
            return -10011;
        }
        try {
            return Integer.parseInt(msg);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * An Observer that passes the first value to the listener as a success and a failure as its
     * SDK code.
     */
    public static <T> Observer<T> dealWithResult(LoadListener<T> listener) {
        return new Observer<T>() {
            private boolean done;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull T t) {
                if (!done) {
                    done = true;
                    listener.onResult(new QvResult<>(t));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (!done) {
                    done = true;
                    listener.onResult(new QvResult<>(getQvErrorCode(e)));
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
