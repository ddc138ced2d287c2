/*
 * Edits a device's alarm disarm settings held in one SetAlarmDisarmRequest and sends them back
 * through the view model. initData fetches the settings when the network is up. startObserve
 * receives them, replaces request, and fills either the older row-based layout or, when version is
 * 1, the newer layout with a one-key switch and a mode row. Rows, the time picker, the mode popup
 * and four child activities then change fields of request, and child results arrive in
 * onActivityResult keyed by request code. The save button sends whatever request holds at that
 * moment, with channel forced to 1 for IPC devices.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmDisarm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceAlarmSettingDisarmingBinding
import com.taltalia.eye.device.config.databinding.PopupSelectDisarmingTypeViewBinding
import com.taltalia.eye.device.config.ui.ktx.alarmDisarm.adapter.AlarmDisarmChannelStateAdapter
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.common.AppConfig
import com.taltalia.eye.publico.dialog.BaseBottomPopupWindow
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.eye.publico.util.PersianCalendarUtil
import com.taltalia.eye.publico.widget.dialog.MyDialog2
import com.taltalia.eye.publico.widget.pickerview.common.CalendarMode
import com.taltalia.eye.publico.widget.pickerview.helper.PickerViewHelper
import com.taltalia.eye.publico.widget.pickerview.view.CustomTimePickerView
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvlib.util.QvTimeUtils
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@SuppressLint("CheckResult")
class DeviceAlarmDisarmingSettingActivity : BaseDeviceVMActivity<DcActivityDeviceAlarmSettingDisarmingBinding>() {

    /**
     * Supplies alarmDisarmRequest, which startObserve watches, and takes the request on save.
     */
    private val viewModel: DeviceAlarmDisarmVViewModel by viewModel()
    /**
     * Rebuilt on each showPopWindow call; the popup's click handlers read it only at click time to
     * dismiss it.
     */
    private lateinit var modePopWindow: BaseBottomPopupWindow
    private lateinit var mCalendar: Calendar
    private lateinit var mTimePicker: CustomTimePickerView
    private var linearManager: LinearLayoutManager? = null

    lateinit var uId: String
    /**
     * Shared working copy: replaced wholesale by each loaded value and by the mode screen's
     * result, edited in place by the rest of the screen, and sent as is on save.
     */
    var request = SetAlarmDisarmRequest()
    /**
     * A Period whose start and end both equal this string is treated as unset and replaced in
     * startObserve with now and now plus eight hours.
     */
    var defaultTime = "2000-01-01 00:00:00"
    /**
     * defaultStartTime and defaultEndTime bound the range the time picker offers.
     */
    var defaultStartTime = "2000-01-01 00:00:00"
    var defaultEndTime = "2037-12-31 23:59:59"

    /**
     * Whether the sub-channel list under the device name is expanded; it starts collapsed.
     */
    var isopen: Boolean = false

    private var alarmDisarmChannelStateAdapter: AlarmDisarmChannelStateAdapter?=null

    var device: Device? = null
    /**
     * The request codes let onActivityResult tell which child screen returned: linkage action,
     * schedule, camera channel or disarm mode.
     */
    val REQUEST_DISARM_ACTION = 100
    val REQUEST_DISARM_SCHEDULE = 101
    val REQUEST_DISARM_CHANNEL = 102
    val REQUEST_DISARM_MODEL = 103


    /**
     * Builds the old layout's mode popup. It highlights the option whose label matches the mode
     * row's current text and sets request.mode to match, so just opening the popup can overwrite
     * mode; for example, a row showing the once label gives mode 1. Text matching none of the
     * three labels leaves mode alone and highlights nothing.
     */
    private fun createModeView(): View {
        val popupBinding = PopupSelectDisarmingTypeViewBinding.inflate(layoutInflater)
        val mode = binding.ovSettingDisarmMode.getNameEnd()
        if (mode == getString(R.string.key_ov_alarm_disarm_mode_off)) {
            popupBinding.selectModeOff.setTextColor(resources.getColor(R.color.colorPrimary))
            popupBinding.selectModeOff.setBackgroundResource(R.drawable.corner_line_gray_d1)
            request.mode = 0

        } else if (mode == getString(R.string.key_ov_alarm_disarm_mode_once)) {
            popupBinding.selectModeOnce.setTextColor(resources.getColor(R.color.colorPrimary))
            popupBinding.selectModeOnce.setBackgroundResource(R.drawable.corner_line_gray_d1)
            request.mode = 1

        } else if (mode == getString(R.string.key_ov_alarm_disarm_mode_schedule)) {
            popupBinding.selectModeSchedule.setTextColor(resources.getColor(R.color.colorPrimary))
            popupBinding.selectModeSchedule.setBackgroundResource(R.drawable.corner_line_gray_d1)
            request.mode = 2

        }
        // Each option updates the rows first, then sets the mode, then closes the popup.
        popupBinding.selectModeOff.setOnClickListener {
            showModeOff()
            request.mode = 0
            modePopWindow.dismiss()
        }
        popupBinding.selectModeOnce.setOnClickListener {
            showModeOnce()
            request.mode = 1
            modePopWindow.dismiss()
        }
        popupBinding.selectModeSchedule.setOnClickListener {
            showModeSchedule()
            request.mode = 2
            modePopWindow.dismiss()
        }
        popupBinding.menuClose.setOnClickListener {
            modePopWindow.dismiss()
        }
        return popupBinding.root
    }


    override fun getBaseViewModel(): BaseDeviceViewModel {
        return viewModel
    }

    /**
     * getStringExtra yields null when the extra is absent, and toString turns that into the text
     * "null", so this early return fires only for an empty string extra.
     */
    override fun initData() {
        uId = intent.getStringExtra("intent_device_uid").toString()
        if (TextUtils.isEmpty(uId)) {
            return
        }
        // Offline, no fetch is started; the load is reported as failed through setLoadRet(false)
        // instead.
        if (!QvNetUtil.isNetworkConnected(mContext)) {
            showMessage(R.string.key_network_unavailable)
            viewModel.setLoadRet(false)
            setRightBackBtn()
            return
        } else {
            viewModel.getDeviceAlarmDisarmInfo()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        uId = intent.getStringExtra("intent_device_uid").toString()
        device = DeviceManager.getDevice(uId)
        setTitlebar(getString(R.string.key_ov_alarm_disarm))
        mCalendar = Calendar.getInstance()
        setRightSave()
        // 初始化缺省的时间
        val offTime = Calendar.getInstance()
        //往前推3天
        offTime[Calendar.DAY_OF_MONTH] = offTime[Calendar.DAY_OF_MONTH] - 3
        // Both bounds start at the same instant, three days back; a lenient Calendar turns day 2
        // minus 3 into the previous month's second-to-last day. Until startObserve reads a Period,
        // a begin pick must be earlier than that instant and an end pick later.
        mBeginTime = offTime.time
        val nowTime = offTime.time
        mEndTime = nowTime
        initTimePicker()
        // timeType is lateinit, so it must be set before any picker callback reaches
        // correctStartAndEndTime; NONE makes such a pick change nothing.
        timeType = TimeType.NONE

        linearManager = LinearLayoutManager(this)
        linearManager!!.orientation = LinearLayoutManager.VERTICAL
        binding.rvList.layoutManager = linearManager
        if (alarmDisarmChannelStateAdapter == null) {
            alarmDisarmChannelStateAdapter = AlarmDisarmChannelStateAdapter()
        }
        binding.rvList.adapter = alarmDisarmChannelStateAdapter

        binding.tvDeviceName.text = device?.getDeviceName()
        alarmDisarmChannelStateAdapter?.setNewData(device?.getSubChannelList())

        // IPC devices get no expand arrow, so their channel list cannot be opened.
        if (device?.isIpcDevice() == true){
            binding.ivRightArrow.visibility = View.GONE
        }

        setClickEvent(
            binding.ovSettingStartTime,
            binding.ovSettingEndTime,
            binding.ovSettingDisarmMode,
            binding.ovSettingDisarmSettingTime,
            binding.ovSettingLinkageAction,
            binding.ovSettingWithCamera,
            binding.ovSettingDisarmModeNew,
            binding.ovOneKeySet,
            binding.ivRightArrow
        ) {
            when (it) {
                // Each time row records which bound is being edited before opening the shared
                // picker at that bound's current value.
                binding.ovSettingStartTime -> {
                    timeType = TimeType.BEGIN
                    showSelectTimeDialog(mBeginTime)
                }
                binding.ovSettingEndTime -> {
                    timeType = TimeType.END
                    showSelectTimeDialog(mEndTime)
                }
                binding.ovSettingDisarmMode -> {
                    showPopWindow()
                }
                binding.ovSettingDisarmSettingTime -> {
                    // Each child screen opens only when online; the matching request field travels
                    // as an extra and comes back through onActivityResult.
                    if (!QvNetUtil.isNetworkConnected(mContext)) {
                        showMessage(R.string.key_network_unavailable)
                        return@setClickEvent
                    }
                    val intent = Intent()
                    intent.setClass(this@DeviceAlarmDisarmingSettingActivity, DeviceAlarmDisarmPlanVActivity::class.java)
                    intent.putExtra("intent_device_uid", uId)
                    intent.putExtra("schedule", request.Schedule)
                    startActivityForResult(intent, REQUEST_DISARM_SCHEDULE)
                }
                binding.ovSettingLinkageAction -> {
                    if (!QvNetUtil.isNetworkConnected(mContext)) {
                        showMessage(R.string.key_network_unavailable)
                        return@setClickEvent
                    }
                    val linkageTime = Intent()
                    linkageTime.setClass(this@DeviceAlarmDisarmingSettingActivity, DeviceAlarmDisarmActionVActivity::class.java)
                    linkageTime.putExtra("intent_device_uid", uId)
                    // Both masks are forced non-null here and sent as plain ints.
                    linkageTime.putExtra("handlermask", request.handlermask!!.toInt())
                    linkageTime.putExtra("supportmask", request.handlersupport!!.toInt())
                    startActivityForResult(linkageTime, REQUEST_DISARM_ACTION)
                }
                binding.ovSettingWithCamera -> {
                    if (!QvNetUtil.isNetworkConnected(mContext)) {
                        showMessage(R.string.key_network_unavailable)
                        return@setClickEvent
                    }
                    val withCam = Intent()
                    withCam.setClass(this@DeviceAlarmDisarmingSettingActivity, DeviceAlarmDisarmConfigCameraVActivity::class.java)
                    withCam.putExtra("intent_device_uid", uId)
                    // channel is sent as text only when set; otherwise the child screen gets no
                    // channel extra.
                    if (request.channel != null) {
                        withCam.putExtra("channel", request.channel.toString())
                    }
                    startActivityForResult(withCam, REQUEST_DISARM_CHANNEL)
                }
                binding.ovSettingDisarmModeNew -> {
                    if (!QvNetUtil.isNetworkConnected(mContext)) {
                        showMessage(R.string.key_network_unavailable)
                        return@setClickEvent
                    }
                    val disArmMode =Intent(this@DeviceAlarmDisarmingSettingActivity,DeviceAlarmDisarmingModeSettingActivity::class.java)
                    disArmMode.putExtra("intent_device_uid", uId)
                    // The mode screen gets the whole request plus currentMode and returns a full
                    // replacement request.
                    disArmMode.putExtra("AlarmDisarmRequest", request)
                    disArmMode.putExtra("currentMode", currentMode)
                    startActivityForResult(disArmMode, REQUEST_DISARM_MODEL)
                }
                binding.ovOneKeySet -> {
                        // The handler flips the switch itself and reads back the new state to pick
                        // the mode. On shows the tip dialog and gives mode 3; off gives mode 0.
                        binding.ovOneKeySet.setSwitchStatus(!binding.ovOneKeySet.getSwitchStatus())
                       var status = binding.ovOneKeySet.getSwitchStatus()
                        if (status) {
                            showModeTip()
                            request.mode = 3
                            showModeDisArming()
                        } else {
                            request.mode = 0
                            showModeArming()
                        }
                }
                binding.ivRightArrow -> {
                    // Toggles the channel list and its divider together and swaps the arrow icon
                    // to match.
                    isopen=!isopen
                    binding.rvList.visibility=if (isopen) View.VISIBLE else View.GONE
                    binding.viewLine.visibility=if (isopen) View.VISIBLE else View.GONE
                    binding.ivRightArrow.setImageResource(if (isopen) R.drawable.icon_arrowlistdown else  R.drawable.icon_arrowlistright)
                }
            }
        }
    }


    /**
     * Says which bound the shared time picker is editing.
     */
    enum class TimeType {
        BEGIN,END,NONE
    }
    lateinit var timeType:TimeType
    /**
     * 时间控件 开始时间
     */
    lateinit var mBeginTime: Date

    /**
     * 时间控件 结束时间
     */
    lateinit var mEndTime: Date

    /**
     * A new popup is built on each call, so its content reflects the mode row's text at that
     * moment.
     */
    fun showPopWindow() {
        modePopWindow = object :  BaseBottomPopupWindow(mContext) {
            override fun onCreateContentView(): View {
                return createModeView()
            }
        }
        modePopWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        modePopWindow.show()
    }


    /**
     * 初始化时间选择器
     */
    private fun initTimePicker() {
        // The picker's range runs from defaultStartTime to defaultEndTime, in the Persian or
        // Gregorian calendar per AppConfig; null picks are ignored.
        val selectedDate = GregorianCalendar()
        selectedDate.timeInMillis = QvTimeUtils.string2Milliseconds(defaultStartTime)
        val endDate = GregorianCalendar()
        endDate.timeInMillis = QvTimeUtils.string2Milliseconds(defaultEndTime)
        mTimePicker = PickerViewHelper.createTimePick(
            mContext, if (AppConfig.IS_USE_PERSIAN_CALENDAR) CalendarMode.PERSIAN else CalendarMode.GREGORIAN, selectedDate, endDate, binding.llRoot
        ) { date, _ ->
            if (date != null) {
                correctStartAndEndTime(date)
            }
        }
    }

    /**
     * Sets the new layout's one-key switch without touching request.mode.
     */
    private fun switchOneClickDisarmState( isOpen: Boolean) {
        binding.ovOneKeySet.setSwitchStatus(isOpen)

    }

    /**
     * 修正开始和结束时间
     */
    fun correctStartAndEndTime(date: Date) {
        // Keeps begin strictly before end. A begin pick equal to or after mEndTime, for example
        // 10:00 against an end of 10:00, only shows the tip. A valid pick updates the bound,
        // request.Period and the row. With timeType NONE, only mCalendar changes.
        mCalendar.time = date
        if (timeType==TimeType.BEGIN) {
            if (date.time>=mEndTime.time) {
                mCalendar.time = date
                showMessage(R.string.alarm_disarm_action_time_tip)
            }else{
                mBeginTime = date
                showStartTimeView(date)
            }
        } else if (timeType==TimeType.END){
            if (date.time<=mBeginTime.time) {
                mCalendar.time = date
                showMessage(R.string.alarm_disarm_action_time_tip)
            }else{
                mEndTime = date
                showEndTimeView(date)
            }
        }
    }


    /**
     * Mode as loaded from the device. Only startObserve sets it, and it is passed to the mode
     * screen alongside request.
     */
    var currentMode: Int = -1

    /**
     * Runs after the mode screen returns a new request; values outside 0 to 3 leave the row and
     * the switch unchanged.
     */
    private fun refreshUI() {
        // Unlike startObserve, only the new layout's mode row is filled here.
        when (request.mode) {
            0 -> {
                showModeArming()
                switchOneClickDisarmState( false)
            }
            1 -> {
                showModeCustomDisarmingOnce()
                switchOneClickDisarmState( false)
            }
            2 -> {
                showModeCustomDisarmingSchedule()
                switchOneClickDisarmState( false)
            }

            3 -> {
                showModeDisArming()
                switchOneClickDisarmState( true)
            }
        }
    }

    /**
     * 显示撤防模式提示
     */
    fun showModeTip() {
        // IPC devices get their own wording in the tip; confirm just closes it.
        MyDialog2(mContext).apply {
            if(device?.isIpcDevice()==true){
                setMessage(R.string.key_alarm_disarm_mode_disarming_ipc_tip)
            }else{
                setMessage(R.string.key_alarm_disarm_mode_disarming_tip)
            }

            setPositiveClickListener(R.string.general_confirm) { dismiss() }
            show()
        }
    }

    /**
     * 显示开始时间控件
     *
     * @param date 时间
     */
    private fun showStartTimeView(date: Date) {
        // If Period is null, the request keeps no time and only the row shows it.
        request.Period?.s = PersianCalendarUtil.toMatchDateStr(date)
        binding.ovSettingStartTime
            .setNameEnd(PersianCalendarUtil.toMatchDateStr(date))
    }

    /**
     * 显示结束时间控件
     *
     * @param date 时间
     */
    private fun showEndTimeView(date: Date) {
        request.Period?.e = PersianCalendarUtil.toMatchDateStr(date)
        binding.ovSettingEndTime
            .setNameEnd(PersianCalendarUtil.toMatchDateStr(date))
    }
    fun showSelectTimeDialog(date: Date) {
        // The picker opens at the bound being edited.
        mTimePicker.setDate(  QvTimeUtils.getCalendarByDate(date))
        mTimePicker.show()
    }


    /**
     * 一键撤防模式
     */
    fun showModeDisArming() {
        binding.ovSettingDisarmModeNew.setNameEnd(getString(R.string.key_alarm_disarm_mode_disarming))
    }

    /**
     * 自定义撤防单次
     */
    private fun showModeCustomDisarmingOnce() {
        binding.ovSettingDisarmModeNew.setNameEnd(getString(R.string.key_ov_alarm_disarm_mode_once))
    }

    /**
     * 自定义撤防班次
     */
    private fun showModeCustomDisarmingSchedule() {
        binding.ovSettingDisarmModeNew.setNameEnd(getString(R.string.key_ov_alarm_disarm_mode_schedule))
    }

    /**
     * 布防模式
     */
    fun showModeArming() {
        binding.ovSettingDisarmModeNew.setNameEnd(getString(R.string.key_alarm_disarm_mode_arming))
    }

    /**
     * 撤防模式
     */
    private fun showModeDisarm() {
        binding.ovSettingDisarmModeNew.setNameEnd(getString(R.string.key_alarm_disarm_mode_disarming))
    }

    /**
     * 关闭模式
     */
    private fun showModeOff() {
        // Off hides every old-layout detail row.
        binding.ovSettingDisarmMode
            .setNameEnd(getString(R.string.key_ov_alarm_disarm_mode_off))
        binding.ovSettingEndTime.visibility = View.GONE
        binding.ovSettingStartTime.visibility = View.GONE
        binding.ovSettingLinkageAction.visibility = View.GONE
        binding.ovSettingWithCamera.visibility = View.GONE
        binding.ovSettingDisarmSettingTime.visibility = View.GONE
    }

    /**
     * 单次模式
     */
    private fun showModeOnce() {
        binding.ovSettingDisarmMode
            .setNameEnd(getString(R.string.key_ov_alarm_disarm_mode_once))
        // Once shows the time range and linkage rows, hides the schedule row, and hides the camera
        // row for IPC devices.
        binding.ovSettingEndTime.visibility = View.VISIBLE
        binding.ovSettingStartTime.visibility = View.VISIBLE
        binding.ovSettingLinkageAction.visibility = View.VISIBLE
        binding.ovSettingWithCamera.visibility = if (DeviceManager.getDevice(uId).isIpcDevice()) View.GONE else View.VISIBLE
        binding.ovSettingDisarmSettingTime.visibility = View.GONE
    }

    /**
     * 班次模式
     */
    private fun showModeSchedule() {
        binding.ovSettingDisarmMode
            .setNameEnd(getString(R.string.key_ov_alarm_disarm_mode_schedule))
        // Schedule hides the time range and shows the schedule and linkage rows, again hiding the
        // camera row for IPC devices.
        binding.ovSettingEndTime.visibility = View.GONE
        binding.ovSettingStartTime.visibility = View.GONE
        binding.ovSettingLinkageAction.visibility = View.VISIBLE
        binding.ovSettingWithCamera.visibility = if (DeviceManager.getDevice(uId).isIpcDevice()) View.GONE else View.VISIBLE
        binding.ovSettingDisarmSettingTime.visibility = View.VISIBLE
    }

    /**
     * Registers the save handler; startObserve calls this again on each load.
     */
    private fun setRightSave() {
        setRightBtn(R.drawable.selector_devadd_save) {
            if (!QvNetUtil.isNetworkConnected(mContext)) {
                showMessage(R.string.key_network_unavailable)
                return@setRightBtn
            }
            // IPC devices always save channel 1; other devices send whatever channel holds,
            // including null.
            request.channel = if (DeviceManager.getDevice(uId).isIpcDevice()) 1 else request.channel
            viewModel.setDeviceAlarmDisarmInfo(request)
        }
    }

    /**
     * version 1 selects the new layout and hides every old row. Otherwise only the old mode row is
     * shown here, and the old detail rows keep the visibility the mode handlers gave them.
     */
    private fun showNewUI(isNew: Boolean) {
        if (isNew) {
            binding.ovOneKeySet.visibility = View.VISIBLE
            binding.ovSettingDisarmModeNew.visibility = View.VISIBLE
            binding.cvDeviceState.visibility = View.VISIBLE

            binding.ovSettingDisarmMode.visibility = View.GONE
            binding.ovSettingDisarmSettingTime.visibility = View.GONE
            binding.ovSettingStartTime.visibility = View.GONE
            binding.ovSettingEndTime.visibility = View.GONE
            binding.ovSettingLinkageAction.visibility = View.GONE
            binding.ovSettingWithCamera.visibility = View.GONE
        } else {
            binding.ovSettingDisarmMode.visibility = View.VISIBLE
            binding.ovOneKeySet.visibility = View.GONE
            binding.ovSettingDisarmModeNew.visibility = View.GONE
            binding.cvDeviceState.visibility = View.GONE
        }
    }

    override fun startObserve(): KtxBaseViewModel {
        // A null value ends the screen.
        viewModel.alarmDisarmRequest.observe(this) {
            if (it == null) {
                finish()
                return@observe
            }
            setRightSave()
            request = it
            currentMode = it.mode
            // Mode values: 0 off, 1 once, 2 schedule, 3 one-key disarm. Any other value changes no
            // rows and leaves the switch as it is. Both layouts' mode rows are filled.
            when (it.mode) {
                0 -> {
                    showModeOff()
                    showModeArming()
                    switchOneClickDisarmState( false)
                }
                1 -> {
                    showModeOnce()
                    showModeCustomDisarmingOnce()
                    switchOneClickDisarmState( false)
                }
                2 -> {
                    showModeSchedule()
                    showModeCustomDisarmingSchedule()
                    switchOneClickDisarmState( false)
                }
                // Mode 3 fills only the new layout's mode row; the old mode row keeps its previous
                // text.
                3 -> {
                    showModeDisarm()
                    switchOneClickDisarmState( true)
                }
            }

            // Runs after the mode handlers, so in the new layout it hides whatever detail rows
            // they made visible.
            showNewUI(it.version == 1)

            // request is the same object as it here, so the defaults below are written into the
            // loaded value. Without a Period, the bounds keep the values set in initView.
            it.Period?.let { time ->
                if (TextUtils.equals(defaultTime, time.s) && TextUtils.equals(defaultTime, time.e)) {
                    val cur = QvTimeUtils.getCurTimeMills()
                    // 28800000 ms is eight hours, so an unset period becomes now through eight
                    // hours from now.
                    val time2 = cur +  28800000
                    request.Period?.s = QvTimeUtils.date2String(QvTimeUtils.milliseconds2Date(cur))
                    request.Period?.e = QvTimeUtils.date2String(QvTimeUtils.milliseconds2Date(time2))
                }

                binding.ovSettingEndTime.setNameEnd(request.Period?.e)
                binding.ovSettingStartTime.setNameEnd(request.Period?.s)

                // The bounds are parsed from the shown strings, so later picks are checked against
                // the loaded period.
                mBeginTime = QvTimeUtils.string2Date(request.Period?.s)
                mEndTime = QvTimeUtils.string2Date(request.Period?.e)
            }
        }
        return viewModel
    }

    override  fun getViewBinding(): DcActivityDeviceAlarmSettingDisarmingBinding {
        return DcActivityDeviceAlarmSettingDisarmingBinding.inflate(layoutInflater)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than OK leave request untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_DISARM_ACTION -> {
                    // A missing mask extra gives 0.
                    val mask = data!!.getIntExtra("handlermask", 0)
                    request.handlermask = mask
                }

                REQUEST_DISARM_SCHEDULE -> {
                    request.Schedule = data?.getSerializableExtra("schedule") as SetAlarmDisarmRequest.ScheduleBean
                }
                REQUEST_DISARM_MODEL -> {
                    // The whole request is replaced, so edits made here before opening the mode
                    // screen survive only if the mode screen carried them back.
                    request = data?.getSerializableExtra( "AlarmDisarmRequest") as SetAlarmDisarmRequest
                    refreshUI()
                }
                REQUEST_DISARM_CHANNEL -> {
                    // channel comes back as text, the same form in which it was sent.
                    request.channel = data?.getStringExtra("channel") as String
                }
            }
        }
    }
}
