package com.taltalia.eye.publico.entity;

/**
 * The result of an app-side call: a local result code (0 success, -200011 the data kept from the
 * last query, not asked again; else the SDK's error code) and the data.
 */
public class AppComResult<T> {
    public static final int RET_NOT_CHANGED = -200011;

    private final int localRet;
    private final T respData;

    public AppComResult(int localRet, T respData) {
        this.localRet = localRet;
        this.respData = respData;
    }

    public int getLocalRet() {
        return localRet;
    }

    public T getRespData() {
        return respData;
    }

    public boolean bRetSuccess() {
        return localRet == 0;
    }
}
