package com.taltalia.eye.publico.entity;

/**
 * The result of an app-side query: its code (0 success, else an SDK error code) and its data.
 */
public class AppComResult<T> {
    private final int localRet;
    private final T data;

    public AppComResult(int localRet, T data) {
        this.localRet = localRet;
        this.data = data;
    }

    public int getLocalRet() {
        return localRet;
    }

    public T getData() {
        return data;
    }
}
