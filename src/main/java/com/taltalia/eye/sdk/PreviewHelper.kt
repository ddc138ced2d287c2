package com.taltalia.eye.sdk

import android.content.Context
import android.content.Intent

/**
 * Builds the intent of the live-preview screen for a device. The preview screens are not part of
 * this program, so there is no intent and callers take their own path.
 */
object PreviewHelper {
    fun getPreviewClassIntent(cloudType: Int, context: Context): Intent? = null
}
