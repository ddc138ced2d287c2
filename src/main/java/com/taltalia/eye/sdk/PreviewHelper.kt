package com.taltalia.eye.sdk

import android.content.Context
import android.content.Intent

/**
 * Builds the intent of the live-preview screen for a device. The preview screens are not part of
 * this program, so there is no intent and callers take their own path.
 */
object PreviewHelper {
    fun getPreviewClassIntent(cloudType: Int, context: Context): Intent? = null

    /**
     * Opens the preview of the device and channel the intent names (intent_device_uid,
     * intent_device_channel_num); with no preview screen in this program nothing opens.
     */
    fun startPreviewClass(intent: Intent, context: Context) {
        getPreviewClassIntent(0, context)?.let { context.startActivity(it.putExtras(intent)) }
    }
}
