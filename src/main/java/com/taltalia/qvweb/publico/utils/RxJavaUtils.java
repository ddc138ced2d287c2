package com.taltalia.qvweb.publico.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Deferred and main-thread runs of a task.
 */
public class RxJavaUtils {

    /**
     * Runs the task on an io thread after the given number of seconds.
     */
    public static void Wait(int delaySeconds, Runnable task) {
        Observable.timer(delaySeconds, TimeUnit.SECONDS, Schedulers.io()).subscribe(t -> task.run());
    }

    /**
     * Runs the task on an io thread after the given number of milliseconds.
     */
    public static void WaitEx2(long delayMillis, Runnable task) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS, Schedulers.io()).subscribe(t -> task.run());
    }

    public static void RunOnMainThread(Runnable task) {
        AndroidSchedulers.mainThread().scheduleDirect(task);
    }
}
