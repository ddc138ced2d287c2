/*
 * Declares the calls a device time screen answers: showing the daylight saving and clock settings,
 * and opening the pickers for a daylight saving bound and for the time zone.
 */
package com.taltalia.eye.device.config.ui.ktx.time

import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo
import com.taltalia.qvweb.device.entity.QvDeviceSummerTime

/**
 * What the device time screen shows.
 */
interface DeviceTimeConfigVContract {
    interface View {
        fun showDaylightTimeSetting(info: QvDeviceGeneralSettingInfo?, byClick: Boolean)

        fun showDeviceTimeConfigView(info: QvDeviceGeneralSettingInfo?)

        fun showSelectDstTimeDialog(dst: QvDeviceSummerTime)

        fun showSelectTimeZoneDialog(timeZone: String?)
    }
}
