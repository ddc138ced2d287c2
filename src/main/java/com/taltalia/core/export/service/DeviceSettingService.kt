package com.taltalia.core.export.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * What the device-setting module offers: its unlock and cover picture screens.
 */
interface DeviceSettingService : IProvider {
    fun startDeviceUnlockActivity(activity: Activity, setIntent: (Intent) -> Unit)

    /** Its screen to choose the device's cover picture (the intent carries the device's uid). */
    fun startSelectThumb(context: Context, intent: Intent)
}
