/*
 * Holds the device's general settings read through QvDeviceSDK, lets the screen change the
 * daylight saving period, time zone and clock time inside that one object, and sends the object
 * back. Nothing can be changed until queryDeviceTimeConfigInfo has stored a result, since each
 * change goes through deviceGeneralInfo. Each change edits the object in place and posts it again
 * to a LiveData the screen watches.
 */
package com.taltalia.eye.device.config.ui.ktx.time

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkCode
import com.taltalia.eye.device.config.ui.ktx.device.model.sdkResult
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.widget.pickerview.bean.WeekTimeBean
import com.taltalia.eye.publico.widget.pickerview.data.CustomPickerViewData
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.qvlib.util.QvToastUtil
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo
import com.taltalia.qvweb.device.entity.QvDeviceSummerTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The device's time zone, clock and daylight saving time. The settings read from the device
 * (deviceGeneralInfo, the same object deviceGeneralInfoState holds) take the user's changes until
 * modifyDeviceTimeConfig sends them; deviceGeneralInfoStateByClick tells of a daylight saving
 * change, deviceTimeInfoState of a time zone, deviceDeviceTimeClickState of a clock time picked.
 */
class DeviceTimeConfigVViewModel : BaseDeviceViewModel() {
    var deviceGeneralInfo: QvDeviceGeneralSettingInfo? = null
    val deviceGeneralInfoState = MutableLiveData<QvDeviceGeneralSettingInfo?>()
    val deviceGeneralInfoStateByClick = MutableLiveData<QvDeviceGeneralSettingInfo?>()
    val deviceTimeInfoState = MutableLiveData<QvDeviceGeneralSettingInfo?>()
    val deviceDeviceTimeClickState = MutableLiveData<String>()
    val modifyDeviceTimeConfig = MutableLiveData<Boolean>()

    fun queryDeviceTimeConfigInfo() {
        launch {
            val result = sdkResult<QvDeviceGeneralSettingInfo> { QvDeviceSDK.getInstance().getDeviceGeneralSettingInfo(uid, it) }
            if (result.retSuccess()) {
                deviceGeneralInfo = result.result
                deviceGeneralInfoState.value = result.result
                deviceTimeInfoState.value = result.result
            } else {
                // On failure the error code becomes a toast, and setLoadRet(false) makes
                // BaseDeviceVMActivity open its retry dialog, whose retry button lands in retry
                // below and reads again.
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(result.code))
                setLoadRet(false)
            }
        }
    }

    override fun retry() {
        queryDeviceTimeConfigInfo()
    }

    /**
     * Does nothing while no settings are loaded or they carry no daylight saving part. Otherwise
     * it applies change to that part and posts the whole settings object, the same instance, so
     * the screen redraws from it.
     */
    private fun changeDst(change: (QvDeviceSummerTime) -> Unit) {
        deviceGeneralInfo?.dst?.let {
            change(it)
            deviceGeneralInfoStateByClick.value = deviceGeneralInfo
        }
    }

    /**
     * Flips the flag on each call, so two calls in a row leave it as it was.
     */
    fun switchDstEnable() = changeDst { it.isEnabled = !it.isEnabled }

    fun switchDstType(type: String) = changeDst { it.type = type }

    /** The week-type period starts before it ends (month, week, day, hour, minute in turn). */
    fun compareWeek(dst: QvDeviceSummerTime): Boolean {
        val start = listOf(dst.startMonth, dst.startWeek, dst.startWeekDay, dst.startHour, dst.startMinute)
        val end = listOf(dst.endMonth, dst.endWeek, dst.endWeekDay, dst.endHour, dst.endMinute)
        // Decides at the first field that differs, in dictionary order. For example, start (3, 2,
        // 0, 2, 0) against end (10, 1, 0, 3, 0) is decided by month, 3 < 10, so the result is true
        // even though the start week is later. An identical start and end gives false.
        for (i in start.indices) {
            if (start[i] != end[i]) return start[i] < end[i]
        }
        return false
    }

    /** A date picked: the device's clock when that row was tapped, else a daylight saving bound. */
    fun setDstTimeByDateType(isStart: Boolean, date: Date) {
        // While DeviceTimeConfigVActivity.itemDeviceTimeStatus is set, the date is only formatted
        // and posted for the clock row, and no daylight saving field changes.
        if (DeviceTimeConfigVActivity.itemDeviceTimeStatus) {
            deviceDeviceTimeClickState.value = SimpleDateFormat(TIME_PATTERN, Locale.US).format(date)
            return
        }
        val calendar = Calendar.getInstance().apply { time = date }
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so a date in March reads 2 and is stored as 3.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        // HOUR_OF_DAY runs from 0 to 23, so 2 PM is stored as 14.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        changeDst {
            if (isStart) {
                it.startYear = year; it.startMonth = month; it.startDay = day; it.startHour = hour; it.startMinute = minute
            } else {
                it.endYear = year; it.endMonth = month; it.endDay = day; it.endHour = hour; it.endMinute = minute
            }
        }
    }

    /**
     * Copies month, week, weekday, hour and minute from the picker into the start or end half; the
     * year and day fields keep their values.
     */
    fun setDstTimeByWeekType(context: Context, isStart: Boolean, weekTime: WeekTimeBean) = changeDst {
        if (isStart) {
            it.startMonth = weekTime.month; it.startWeek = weekTime.week; it.startWeekDay = weekTime.weekDay
            it.startHour = weekTime.hour; it.startMinute = weekTime.minute
        } else {
            it.endMonth = weekTime.month; it.endWeek = weekTime.week; it.endWeekDay = weekTime.weekDay
            it.endHour = weekTime.hour; it.endMinute = weekTime.minute
        }
    }

    /** index: the place in CustomPickerViewData's time zone list. */
    fun setTimeZone(context: Context, index: Int) {
        deviceGeneralInfo?.let {
            // index must lie within the list CustomPickerViewData returns for context, or the
            // lookup throws; the entry's name is what gets stored.
            it.timeZone = CustomPickerViewData.getTimeZoneList(context)[index].name
            deviceTimeInfoState.value = it
        }
    }

    /** Sends the settings with the device's clock at time ("yyyy-MM-dd HH:mm"). */
    fun modifyDeviceTimeConfig(time: String?) {
        // Returns without sending when no settings were loaded.
        val info = deviceGeneralInfo ?: return
        // A null time leaves dateTime as it was read from the device.
        if (time != null) {
            // Adds the seconds that the picker's pattern lacks: a text ending "02:05" is sent
            // ending "02:05:00", with the space between date and time replaced.
            info.dateTime = time.replace(' ', 't') + ":00"
        }
        launch {
            val code = sdkCode { QvDeviceSDK.getInstance().setDeviceGeneralSettingInfo(uid, info, it) }
            // sdkCode yields 0 when the device accepted the settings; only then is true posted for
            // the screen.
            if (code == 0) {
                modifyDeviceTimeConfig.value = true
            } else {
                // On failure the code becomes a toast, and modifyDeviceTimeConfig is not posted.
                QvToastUtil.showS(QvSdkErrorUtil.getSdkResult(code))
            }
        }
    }

    companion object {
        /**
         * Matches QvDeviceSummerTimeUtil's DATE_PATTERN, so the clock text is formatted the same
         * way that class formats and parses date-type bounds.
         */
        private const val TIME_PATTERN = "yyyy-MM-dd HH:mm"
    }
}
