package com.taltalia.publico.common;

/**
 * Progress of a long device job (formatting, firmware upgrade).
 */
public interface QvProgressCallBack {
    void onSuccess();

    void onProgress(int progress);

    void onFail(int code);
}
