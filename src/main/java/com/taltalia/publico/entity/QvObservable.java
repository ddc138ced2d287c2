package com.taltalia.publico.entity;

import io.reactivex.disposables.Disposable;

/**
 * Handle of a running SDK job that the caller may stop. Stopping sets the flag that every step of
 * the job checks, runs the stop listener and disposes the current subscription.
 */
public class QvObservable {
    public interface StopListener {
        void onStop();
    }

    private volatile boolean stop;
    private StopListener stopListener;
    private Disposable disposable;

    public boolean isStop() {
        return stop;
    }

    public void stop() {
        stop = true;
        if (stopListener != null) {
            stopListener.onStop();
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setStopListener(StopListener stopListener) {
        this.stopListener = stopListener;
    }

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }
}
