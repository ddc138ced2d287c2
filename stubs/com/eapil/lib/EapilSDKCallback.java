package com.eapil.lib;

import android.graphics.Bitmap;

/**
 * Stand-in for the callback interface of the Eapil fisheye render SDK (a vendor library with
 * native code, not available here).
 */
public interface EapilSDKCallback {
    void onRenderFirstFrameSuccess();

    void onAuthFailed();

    void onAuthSuccess();

    void onAppKeyExpired();

    void onAutoCalSuccess(String s);

    void onAutoCallFailed();

    void onMarkerPicCallback(Bitmap bitmap);

    void onLoadTemplateSuccess();

    void onLoadTemplateFailed();

    void onSaveFileSuccess();

    void onSaveFileSuccessWithBitmap(Bitmap bitmap);
}
