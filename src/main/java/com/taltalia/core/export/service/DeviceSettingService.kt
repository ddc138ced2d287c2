package com.taltalia.core.export.service

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * What the device-setting module offers: its unlock screen.
 */
interface DeviceSettingService : IProvider {
    fun startDeviceUnlockActivity(activity: Activity, setIntent: (Intent) -> Unit)
}
