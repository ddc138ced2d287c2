/*
 * Lets the user view and change a device's time zone, clock time and daylight-saving (DST) rules
 * through DeviceTimeConfigVViewModel. initView builds the time-zone picker, the DST mode popup and
 * the click handlers; initData then, only when a network is present, asks the view model for the
 * settings and builds the date and week pickers. Observed LiveData drive the screen: general-info
 * updates redraw the DST section, time-info updates redraw the zone and clock rows, and a finished
 * save closes the activity. Pickers and popups only hand choices to the view model, and the
 * isSelectStartTime flag tells the shared pickers whether they edit the DST start or end.
 */
package com.taltalia.eye.device.config.ui.ktx.time

import android.os.Bundle
import androidx.core.view.isVisible
import com.bigkoo.pickerview.view.OptionsPickerView
import com.taltalia.common.base.App
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DeviceActivityTimeConfigVBinding
import com.taltalia.eye.device.config.util.QvDeviceSummerTimeUtil
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.common.AppConfig
import com.taltalia.eye.publico.dialog.item.BottomItemPopupWindow
import com.taltalia.eye.publico.dialog.item.PopItemAction
import com.taltalia.eye.publico.util.ToastUtils
import com.taltalia.eye.publico.widget.pickerview.bean.TimeZoneBean
import com.taltalia.eye.publico.widget.pickerview.common.CalendarMode
import com.taltalia.eye.publico.widget.pickerview.data.CustomPickerViewData
import com.taltalia.eye.publico.widget.pickerview.helper.PickerViewHelper
import com.taltalia.eye.publico.widget.pickerview.view.CustomTimePickerView
import com.taltalia.eye.publico.widget.pickerview.view.WeekTimePickerView
import com.taltalia.eye.sdk.qv.util.QvDateTimeUtil
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvlib.util.QvTimeUtils
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo
import com.taltalia.qvweb.device.entity.QvDeviceSummerTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat

class DeviceTimeConfigVActivity : BaseDeviceVMActivity<DeviceActivityTimeConfigVBinding>(), DeviceTimeConfigVContract.View {

    private lateinit var pvDateTime: CustomTimePickerView
    private lateinit var pvTimeZone: OptionsPickerView<TimeZoneBean>

    private lateinit var pvWeekTime: WeekTimePickerView
    /**
     * Becomes true after the first time-info update, which stores the baseline zone and device
     * time; later updates convert that baseline into the newly chosen zone instead of replacing
     * it.
     */
    private var firstRequestTimeZone: Boolean = false
    private var defaultTimeZone: String = ""
    /**
     * Device time from the first response without seconds; it is never overwritten, so every zone
     * change converts from the same starting value.
     */
    private var defaultDeviceTime: String = ""

    /**
     * Parses the "year-month-day hour:minute" strings that compareDate builds from DST fields,
     * using the default locale and zone; unpadded values such as month 3 still parse because
     * numeric fields accept fewer digits.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val weekFormat = SimpleDateFormat("MM-dd HH:mm")

    private lateinit var pwDstType: BottomItemPopupWindow

    private val viewModel: DeviceTimeConfigVViewModel by viewModel()

    /**
     * Read by both picker callbacks, compareDate and showSelectDstTimeDialog; true means the DST
     * start is being edited, false the end.
     */
    private var isSelectStartTime = false

    override fun getViewBinding() = DeviceActivityTimeConfigVBinding.inflate(layoutInflater)

    override fun getBaseViewModel(): BaseDeviceViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_device_time_config))
        initTimeZonePicker()
        initSelectDstTypePopupWindow()
        initListener()
    }

    override fun startObserve(): KtxBaseViewModel {
        viewModel.deviceGeneralInfoState.observe(this) {
            showDaylightTimeSetting(it, false)
        }
        viewModel.deviceGeneralInfoStateByClick.observe(this) {
            showDaylightTimeSetting(it, true)
        }
        viewModel.deviceTimeInfoState.observe(this) {
            showDeviceTimeConfigView(it)
        }
        viewModel.deviceDeviceTimeClickState.observe(this) {
            binding.ovDeviceTime.setSubName(it)
        }
        viewModel.modifyDeviceTimeConfig.observe(this) {
            finish()
        }
        return viewModel
    }

    override fun initData() {
        // Offline, the overlay is shown and both the query and initTimePicker are skipped, so
        // pvDateTime and pvWeekTime stay uninitialised behind the overlay.
        if (!QvNetUtil.isNetworkConnected(mContext)) {
            binding.clNetworkUnavailable.root.isVisible = true
            showMessage(R.string.key_network_unavailable)
            return
        }
        viewModel.queryDeviceTimeConfigInfo()
        initTimePicker()
    }

    private fun initListener() {
        // Returning true consumes every touch on the overlay, keeping the rows beneath it from
        // receiving taps.
        binding.clNetworkUnavailable.clNetworkUnavailable.setOnTouchListener { _, _ -> true }
        setClickEvent(
            binding.ovTimeZone,
            binding.ovDeviceTime,
            binding.ovDstSwitch,
            binding.ovDstSwitch,
            binding.ovDstMode,
            binding.ovDstStartTime,
            binding.ovDstEndTime,
            binding.btSave
        ) {
            when (it) {
                binding.ovTimeZone -> {
                    // Each branch sets the shared flag itemDeviceTimeStatus, which is true only
                    // when the device-time row was the last one tapped.
                    itemDeviceTimeStatus = false
                    viewModel.deviceGeneralInfo?.let { deviceGeneralInfo ->
                        showSelectTimeZoneDialog(deviceGeneralInfo.timeZone)
                    }
                }
                binding.ovDeviceTime -> {
                    itemDeviceTimeStatus = true
                    binding.ovDeviceTime.subName?.let { subName ->
                        val date = QvDeviceSummerTimeUtil.getcalendarWhenDateType(subName)
                        pvDateTime.setDate(date)
                        pvDateTime.show()
                    }
                }
                binding.ovDstSwitch -> {
                    itemDeviceTimeStatus = false
                    viewModel.switchDstEnable()
                }
                binding.ovDstMode -> {
                    itemDeviceTimeStatus = false
                    pwDstType.show()
                }
                binding.ovDstStartTime -> {
                    itemDeviceTimeStatus = false
                    isSelectStartTime = true
                    viewModel.deviceGeneralInfo?.dst?.let { qvDeviceSummerTime ->
                        showSelectDstTimeDialog(qvDeviceSummerTime)
                    }
                }
                binding.ovDstEndTime -> {
                    itemDeviceTimeStatus = false
                    isSelectStartTime = false
                    viewModel.deviceGeneralInfo?.dst?.let { qvDeviceSummerTime ->
                        showSelectDstTimeDialog(qvDeviceSummerTime)
                    }
                }
                binding.btSave -> {
                    if (!QvNetUtil.isNetworkConnected(mContext)) {
                        showMessage(R.string.key_network_unavailable)
                        return@setClickEvent
                    }
                    // With no DST data the checks are skipped and the save goes ahead; date rules
                    // go through compareDate, week rules through the view model's compareWeek,
                    // where false means an invalid range.
                    viewModel.deviceGeneralInfoState.value?.dst?.let { qvDeviceSummerTime ->
                        if ("date" == qvDeviceSummerTime.type) {
                            // 按日期
                            if (compareDate()) {
                                return@setClickEvent
                            }
                        } else {
                            // 按星期
                            if (!viewModel.compareWeek(qvDeviceSummerTime)) {
                                ToastUtils.showS(R.string.key_alarm_end_time_less_start_time)
                                return@setClickEvent
                            }

                        }
                    }
                    // The device time is sent as the row's displayed text; the view model then
                    // emits modifyDeviceTimeConfig, whose observer calls finish.
                    viewModel.modifyDeviceTimeConfig(binding.ovDeviceTime.subName)
                }
            }
        }
    }

    /**
     * Returns true, after showing a message, when the DST range is invalid. isSelectStartTime only
     * picks the message: start mode rejects start >= end, end mode rejects end <= start, so in
     * both modes a start and end of year 2030, month 3, day 5, 2:00 are equal and rejected. With
     * no DST data it returns false.
     */
    private fun compareDate(): Boolean {
        viewModel.deviceGeneralInfo?.dst?.let {
            val startTime = "${it.startYear}-${it.startMonth}-${it.startDay} ${it.startHour}:${it.startMinute}"
            val endTime = "${it.endYear}-${it.endMonth}-${it.endDay} ${it.endHour}:${it.endMinute}"
            val startTimeStamp = QvTimeUtils.string2Milliseconds(startTime, dateFormat)
            val endTimeStamp = QvTimeUtils.string2Milliseconds(endTime, dateFormat)
            if (isSelectStartTime) {
                if (startTimeStamp >= endTimeStamp) {
                    showMessage(getString(R.string.key_alarm_start_time_more_end_time))
                    return true
                }
            } else {
                if (endTimeStamp <= startTimeStamp) {
                    showMessage(getString(R.string.key_alarm_end_time_less_start_time))
                    return true
                }
            }
        }
        return false
    }

    /**
     * The mode label follows isTypeByDate while the time texts follow type == "date"; the detail
     * block is hidden whenever DST is disabled.
     */
    override fun showDaylightTimeSetting(info: QvDeviceGeneralSettingInfo?, byClick: Boolean) {
        info?.let { deviceGeneralInfo ->
            deviceGeneralInfo.dst?.let { dst ->
                binding.ovDstSwitch.setSwitchStatus(dst.isEnabled)
                binding.llDstSetting.isVisible = dst.isEnabled

                binding.ovDstMode.setSubName(if (dst.isTypeByDate) R.string.key_device_dst_mode_by_date else R.string.key_device_dst_mode_by_week)

                val startTime: String
                val endTime: String
                if ("date" == dst.type) {
                    // 按日期格式
                    isSelectStartTime = true
                    startTime = QvDeviceSummerTimeUtil.getStartTimeStrByDateFormat(dst)
                    endTime = QvDeviceSummerTimeUtil.getEndTimeStrByDateFormat(dst)
                } else {
                    // 按星期格式
                    isSelectStartTime = false
                    startTime = QvDeviceSummerTimeUtil.getStartTimeStrByWeekFormat(mContext, dst)
                    endTime = QvDeviceSummerTimeUtil.getEndTimeStrByWeekFormat(mContext, dst)
                }
                binding.ovDstStartTime.setSubName(startTime)
                binding.ovDstEndTime.setSubName(endTime)
            }
        }
    }

    override fun showDeviceTimeConfigView(info: QvDeviceGeneralSettingInfo?) {
        info?.let {
            // The zone row shows the display name of the picker item matching the device's zone
            // string.
            val name = CustomPickerViewData.getTimeZoneItem(mContext, it.timeZone).name
            binding.ovTimeZone.setSubName(name)

            // Only the first update sets defaultTimeZone to the zone text after its first three
            // characters.
            if (!firstRequestTimeZone) {
                it.timeZone?.apply {
                    defaultTimeZone = substring(3, length)
                }

                firstRequestTimeZone = true
                it.dateTime?.apply {
                    // lastIndexOf runs on the original string, not the replaced one. That is still
                    // valid because replacing "t" with a space keeps the length. The text is cut
                    // just before the last ":" (dropping the seconds), and a value with no ":"
                    // makes lastIndexOf return -1, which throws.
                    defaultDeviceTime =  replace("t", " ").substring(0, lastIndexOf(":"))
                }
                binding.ovDeviceTime.setSubName(defaultDeviceTime)
            } else {
                // Later updates convert the stored baseline from defaultTimeZone into the new
                // zone, using the same three-character cut; a null zone passes null to the
                // conversion.
                binding.ovDeviceTime.setSubName(QvDateTimeUtil.convertTimeZone(defaultDeviceTime, defaultTimeZone, it.timeZone?.substring(3)))
            }
        }
    }

    /**
     * Presets the matching picker with the rule's current start or end, chosen by
     * isSelectStartTime, before showing it.
     */
    override fun showSelectDstTimeDialog(dst: QvDeviceSummerTime) {
        if ("date" == dst.type) {
            // 按日期
            val date = if (isSelectStartTime) QvDeviceSummerTimeUtil.getStartCalendarWhenDateType(dst)
                else QvDeviceSummerTimeUtil.getEndCalendarWhenDateType(dst)
            pvDateTime.setDate(date)
            pvDateTime.show()
        } else {
            // 按星期
            val weekTime = if (isSelectStartTime) QvDeviceSummerTimeUtil.getStartWeekTimeWhenWeekType(App.context, dst)
                else QvDeviceSummerTimeUtil.getEndWeekTimeWhenWeekType(App.context, dst)
            pvWeekTime.setWeekTime(weekTime)
            pvWeekTime.show()
        }
    }

    override fun showSelectTimeZoneDialog(timeZone: String?) {
        // The picker's first column is preselected at the id of the item matching the current
        // zone.
        pvTimeZone.setSelectOptions(CustomPickerViewData.getTimeZoneItem(mContext, timeZone).id)
        pvTimeZone.show()
    }

    private fun initSelectDstTypePopupWindow() {
        // Title, the two mode choices, which pass "date" or "week" to the view model, and a cancel
        // item.
        pwDstType = BottomItemPopupWindow(mContext)
            .addItemAction(PopItemAction(getString(R.string.key_device_select_mode), PopItemAction.PopItemStyle.Title))
            .addItemAction(PopItemAction(R.string.key_device_dst_mode_by_date, { viewModel.switchDstType("date") }))
            .addItemAction(PopItemAction(R.string.key_device_dst_mode_by_week, { viewModel.switchDstType("week") }))
            .addItemAction(PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel))
    }

    private fun initTimePicker() {
        // The picker's calendar follows the app-wide Persian setting.
        val mode = if (AppConfig.IS_USE_PERSIAN_CALENDAR) CalendarMode.PERSIAN else CalendarMode.GREGORIAN
        // Every confirmed date goes to setDstTimeByDateType with the current start/end flag.
        pvDateTime = PickerViewHelper.createTimePick(mContext, 1, mode) { date, v ->
            viewModel.setDstTimeByDateType(isSelectStartTime, date)
        }
        // Each confirmed week time goes to setDstTimeByWeekType with the same flag.
        pvWeekTime = PickerViewHelper.createWeekTimePicker(mContext) { weekTimeBean, v ->
            viewModel.setDstTimeByWeekType(mContext, isSelectStartTime, weekTimeBean)
        }
    }

    private fun initTimeZonePicker() {
        // Only the first column's index is passed on; the other two columns are ignored.
        pvTimeZone = PickerViewHelper.createTimeZonePicker(mContext) { options1, option2, option3, v ->
            viewModel.setTimeZone(mContext, options1)
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and outlives the activity.
         */
        var itemDeviceTimeStatus: Boolean = false
    }
}
