package com.taltalia.qvlib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down on the main thread, one tick a second: after start() the listener hears
 * timeOut - 1, ..., 1 and then onComplete.
 */
public class QvCountDownUtil {
    public interface Listener {
        void onCount(int count);

        void onComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int timeOut;
    private int count;
    private Listener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count > 0) {
                if (listener != null) {
                    listener.onCount(count);
                }
                handler.postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onComplete();
            }
        }
    };

    /** The count, in seconds. */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Starts again from the top, replacing a count under way. */
    public void start() {
        handler.removeCallbacks(tick);
        count = timeOut;
        tick.run();
    }

    public void release() {
        handler.removeCallbacks(tick);
        listener = null;
    }
}
