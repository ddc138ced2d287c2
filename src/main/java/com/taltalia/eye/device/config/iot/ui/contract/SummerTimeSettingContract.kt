/*
 * Defines the view, presenter and model roles for a screen that edits a device's daylight saving
 * time settings. The presenter fetches a QvDeviceGeneralSettingInfo through the model by device
 * UUID and hands it to the view. It writes the edited settings back through the model's save
 * method.
 */
package com.taltalia.eye.device.config.iot.ui.contract

import android.content.Context

import com.taltalia.eye.device.manage.common.IDeviceModel
import com.taltalia.eye.device.manage.common.IDevicePresenter
import com.taltalia.eye.device.manage.common.IDeviceView
import com.taltalia.eye.publico.widget.pickerview.bean.WeekTimeBean
import com.taltalia.publico.common.LoadListener
import com.taltalia.publico.common.SimpleLoadListener
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo
import com.taltalia.qvweb.device.entity.QvDeviceSummerTime

import java.util.Date

interface SummerTimeSettingContract {

    interface View : IDeviceView {
        fun showView()

        fun hideView()

        fun showDaylightTimeSetting(summerTimeInfo: QvDeviceGeneralSettingInfo)

        fun showSelectDstTimeDialog(summerTime: QvDeviceSummerTime)
    }

    interface Presenter : IDevicePresenter {
        fun saveDeviceGeneralSettingInfo()

        fun queryDeviceTimeConfigInfo()

        /**
         * The return type is nullable, so callers must handle the case where no settings object is
         * available.
         */
        fun getDeviceGeneralInfoState(): QvDeviceGeneralSettingInfo?

        fun setDstTimeByDateType(type: Int, date: Date)

        fun setDstTimeByWeekType(context: Context, type: Int, weekTime: WeekTimeBean)
    }

    interface Model : IDeviceModel {
        /**
         * The settings come back through the listener callback, not as a return value.
         */
        fun getDeviceGeneralSettingInfo(
            deviceUUID: String,
            listener: LoadListener<QvDeviceGeneralSettingInfo>
        )

        /**
         * The save reports its outcome only through the listener, which carries no settings
         * object.
         */
        fun saveDeviceGeneralSettingInfo(
            deviceUUID: String,
            generalSettingInfo: QvDeviceGeneralSettingInfo,
            listener: SimpleLoadListener
        )
    }
}
