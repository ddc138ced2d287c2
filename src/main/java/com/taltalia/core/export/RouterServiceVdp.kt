package com.taltalia.core.export

import com.alibaba.android.arouter.launcher.ARouter
import com.taltalia.core.export.service.AlarmService
import com.taltalia.core.export.service.DeviceSettingService
import com.taltalia.core.export.service.PlaybackService

/**
 * Reaches the door-phone modules' services through ARouter; a module that is not in the app gives
 * none.
 */
object RouterServiceVdp {
    fun mAlarm(): AlarmService? = ARouter.getInstance().navigation(AlarmService::class.java)

    fun mDeviceSetting(callback: RouterService.ServiceCallback<DeviceSettingService>) {
        ARouter.getInstance().navigation(DeviceSettingService::class.java)?.let { callback.onService(it) }
    }

    fun mPlayback(callback: RouterService.ServiceCallback<PlaybackService>) {
        ARouter.getInstance().navigation(PlaybackService::class.java)?.let { callback.onService(it) }
    }
}
