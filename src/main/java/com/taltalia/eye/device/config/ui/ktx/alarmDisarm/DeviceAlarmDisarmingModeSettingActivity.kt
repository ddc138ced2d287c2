/*
 * Edits an alarm disarm configuration that arrives as a SetAlarmDisarmRequest, and hands the
 * edited object back to the caller when OK is pressed. initData reads the device uid, the request
 * and a currentMode from the launching intent. changeDisarmMode then maps request.mode onto the
 * three option rows: 0 is arming, 3 is disarming, and 1 or 2 are the custom variants, once and
 * schedule. The time, linkage action and camera rows open child screens with
 * startActivityForResult, and onActivityResult writes each child's result back into request. A
 * bottom popup switches between the custom sub-modes, and a device-time observer fills the
 * request's period for the once mode.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmDisarm

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceAlarmSettingModelDisarmingBinding
import com.taltalia.eye.device.config.databinding.DcPopupSelectDisarmingTypeViewNewBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.dialog.BaseBottomPopupWindow
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.eye.publico.widget.dialog.MyDialog2
import com.taltalia.eye.publico.widget.item.MyOptionView
import com.taltalia.eye.publico.widget.timescaleshaft.TimeScaleShaft
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvlib.util.QvTimeUtils
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class DeviceAlarmDisarmingModeSettingActivity : BaseDeviceVMActivity<DcActivityDeviceAlarmSettingModelDisarmingBinding>() {
    /**
     * Mode passed in by the caller, or -1 if absent. Only searchDeviceTime reads it, and it skips
     * the time query when this is 1 and the device already has a time.
     */
    private var currentMode = 0
    /**
     * Assigned anew by each showPopWindow call. The popup's button listeners dismiss through it,
     * so it must be set before any of them can run.
     */
    private lateinit var modePopWindow: BaseBottomPopupWindow
    var device: Device? = null
    /**
     * Set in initData. The click handlers, showModeOnce and showModeSchedule read it, so none of
     * them may run before initData.
     */
    lateinit var uId: String
    private val viewModel: DeviceAlarmDisarmVViewModel by viewModel()
    /**
     * The configuration being edited. It is replaced as a whole by initData and by a time-screen
     * result, otherwise changed field by field, and returned under "AlarmDisarmRequest" on OK.
     */
    var request = SetAlarmDisarmRequest()
    /**
     * These request codes tie each child screen to its branch in onActivityResult.
     */
    private val REQUEST_DISARM_ACTION = 100
    private val REQUEST_DISARM_SCHEDULE = 101
    private val REQUEST_DISARM_TIME = 102
    private val REQUEST_DISARM_CHANNEL = 103

    override fun getBaseViewModel(): BaseDeviceViewModel = viewModel

    override fun getViewBinding(): DcActivityDeviceAlarmSettingModelDisarmingBinding {
        return DcActivityDeviceAlarmSettingModelDisarmingBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_ov_alarm_disarm))
        TimeScaleShaft.mCalendar = Calendar.getInstance()
        setRightImageButtonVisible(false)

        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] -= 3

        binding.apply {
            // One listener serves all eight views and dispatches by identity. The three mode rows
            // call changeDisarmMode with isClick true, so choosing disarm shows its tip dialog.
            setClickEvent(
                ovDisarmModeArming,
                ovDisarmModeDisarming,
                ovDisarmModeCustomDisarming,
                ovDisarmModeCustomDisarmingInfo,
                ovSettingDisarmSettingTime,
                ovSettingLinkageAction,
                ovSettingWithCamera,
                btOk
            ) { v: View ->
                if (v == ovDisarmModeArming) {             //布防
                    changeDisarmMode(0, true)
                } else if (v == ovDisarmModeDisarming) {          //撤防
                    changeDisarmMode(3, true)
                } else if (v == ovDisarmModeCustomDisarming) {    //自定义撤防
                    // Always switches to the once variant, whatever custom sub-mode was chosen
                    // before; only the popup selects schedule.
                    changeDisarmMode(1, true)
                } else if (v == ovDisarmModeCustomDisarmingInfo) {
                    showPopWindow()
                } else if (v == ovSettingDisarmSettingTime) {
                    // Each child-screen row checks connectivity first, and when offline it only
                    // shows a message and launches nothing.
                    if (!QvNetUtil.isNetworkConnected(mContext)) {
                        showMessage(R.string.key_network_unavailable)
                        return@setClickEvent
                    }
                    // Mode 1 hands the whole request to the time screen, whose result replaces
                    // request entirely. Any other mode sends only the Schedule part and gets only
                    // that part back.
                    if (request.mode == 1) {
                        val it2 = Intent(
                            this@DeviceAlarmDisarmingModeSettingActivity,
                            DeviceAlarmDisarmTimeActivity::class.java
                        )
                        it2.putExtra("intent_device_uid", uId)
                        it2.putExtra("time", request)
                        startActivityForResult(it2, REQUEST_DISARM_TIME)
                    } else {
                        val it2 = Intent(
                            this@DeviceAlarmDisarmingModeSettingActivity,
                            DeviceAlarmDisarmPlanVActivity::class.java
                        )
                        it2.putExtra("intent_device_uid", uId)
                        it2.putExtra("schedule", request.Schedule)
                        startActivityForResult(it2, REQUEST_DISARM_SCHEDULE)
                    }
                } else if (v == ovSettingLinkageAction) {
                    if (!QvNetUtil.isNetworkConnected(mContext)) {
                        showMessage(R.string.key_network_unavailable)
                        return@setClickEvent
                    }
                    val it3 = Intent(
                        this@DeviceAlarmDisarmingModeSettingActivity,
                        DeviceAlarmDisarmActionVActivity::class.java
                    )
                    it3.putExtra("intent_device_uid", uId)
                    // The current and supported handler masks are sent as Ints, but only
                    // handlermask comes back from the action screen.
                    it3.putExtra("handlermask", request.handlermask.toInt())
                    it3.putExtra("supportmask", request.handlersupport.toInt())
                    startActivityForResult(it3, REQUEST_DISARM_ACTION)
                } else if (v == ovSettingWithCamera) {
                    if (!QvNetUtil.isNetworkConnected(mContext)) {
                        showMessage(R.string.key_network_unavailable)
                        return@setClickEvent
                    }
                    val it4 = Intent(
                        this@DeviceAlarmDisarmingModeSettingActivity,
                        DeviceAlarmDisarmConfigCameraVActivity::class.java
                    )
                    it4.putExtra("intent_device_uid", uId)
                    // The channel extra is omitted when request.channel is null and is sent as
                    // text otherwise.
                    if (request.channel != null) it4.putExtra("channel", request.channel.toString())
                    startActivityForResult(it4, REQUEST_DISARM_CHANNEL)
                } else if (v == btOk) {
                    val it5 = Intent()
                    it5.putExtra("AlarmDisarmRequest", request)
                    setResult(RESULT_OK, it5)
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled child screens leave request untouched. The action branch needs non-null data,
        // and the other three branches cast to non-null types, so their data must carry the
        // expected extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_DISARM_ACTION) {
                request.handlermask = data!!.getIntExtra("handlermask", 0)
            } else if (requestCode == REQUEST_DISARM_SCHEDULE) {
                request.Schedule =
                    data?.getSerializableExtra("schedule") as SetAlarmDisarmRequest.ScheduleBean
            } else if (requestCode == REQUEST_DISARM_TIME) {
                // This replaces the object, so mode and every other field now come from the time
                // screen.
                request =
                    data?.getSerializableExtra("time") as SetAlarmDisarmRequest
            } else if (requestCode == REQUEST_DISARM_CHANNEL) {
                request.channel = data?.getStringExtra("channel") as String
            }
        }
    }

    override fun initData() {
        uId = intent.getStringExtra("intent_device_uid").toString()
        // The cast needs the caller to pass the request; without it, initialization stops here.
        request = intent.getSerializableExtra("AlarmDisarmRequest") as SetAlarmDisarmRequest
        currentMode = intent.getIntExtra("currentMode", -1)
        device = DeviceManager.getDevice(uId)
        // uId and request are read before these early returns. When offline, changeDisarmMode is
        // skipped and no option row gets marked.
        if (TextUtils.isEmpty(uId)) return
        if (!QvNetUtil.isNetworkConnected(mContext)) {
            showMessage(R.string.key_network_unavailable)
            return
        }
        changeDisarmMode(request.mode, false)
    }

    private fun searchDeviceTime() {
        if (!QvNetUtil.isNetworkConnected(mContext)) {
            return
        }
        // Queries only when the device is known and it either has no stored time yet or the
        // caller's mode was not 1. Example: with currentMode 1 and a stored time there is no
        // query. Because the startObserve observer stores the time, a later call with currentMode
        // 1 also skips the query.
        if (device != null && (TextUtils.isEmpty(device!!.deviceCurrentTime) || currentMode != 1)) {
            viewModel.queryDeviceState()
        }
    }

    /**
     * Stores the mode in request before any UI change, so a value outside 0 to 3 is still saved
     * but leaves the rows as they were. The chosen row is marked half and the others normal.
     */
    fun changeDisarmMode(mode: Int, isClick: Boolean) {
        request.mode = mode
        when (mode) {
            0 -> {
                binding.ovDisarmModeArming.setCheckStatus(MyOptionView.CheckState.half)
                binding.ovDisarmModeDisarming.setCheckStatus(MyOptionView.CheckState.normal)
                binding.ovDisarmModeCustomDisarming.setCheckStatus(MyOptionView.CheckState.normal)
                binding.llCustomLayout.visibility = View.GONE
            }

            // Modes 1 and 2 both mark the custom row and show its layout. They differ only in the
            // label and in whether a device time is looked up.
            1 -> {
                binding.ovDisarmModeArming.setCheckStatus(MyOptionView.CheckState.normal)
                binding.ovDisarmModeDisarming.setCheckStatus(MyOptionView.CheckState.normal)
                binding.ovDisarmModeCustomDisarming.setCheckStatus(MyOptionView.CheckState.half)
                binding.llCustomLayout.visibility = View.VISIBLE
                showModeOnce()
            }

            2 -> {
                binding.ovDisarmModeArming.setCheckStatus(MyOptionView.CheckState.normal)
                binding.ovDisarmModeDisarming.setCheckStatus(MyOptionView.CheckState.normal)
                binding.ovDisarmModeCustomDisarming.setCheckStatus(MyOptionView.CheckState.half)
                binding.llCustomLayout.visibility = View.VISIBLE
                showModeSchedule()
            }

            3 -> {
                binding.ovDisarmModeArming.setCheckStatus(MyOptionView.CheckState.normal)
                binding.ovDisarmModeDisarming.setCheckStatus(MyOptionView.CheckState.half)
                binding.ovDisarmModeCustomDisarming.setCheckStatus(MyOptionView.CheckState.normal)
                binding.llCustomLayout.visibility = View.GONE
                // The tip appears only on a user tap, not when initData restores mode 3.
                if (isClick) showModeTip()
            }
        }
    }

    /**
     * Used by the popup's off choice. It relabels the custom row and hides its three setting rows,
     * without changing any check state.
     */
    private fun showModeOn() {
        binding.ovDisarmModeCustomDisarmingInfo.setNameEnd(getString(R.string.key_alarm_disarm_mode_arming))
        binding.ovSettingLinkageAction.visibility = View.GONE
        binding.ovSettingWithCamera.visibility = View.GONE
        binding.ovSettingDisarmSettingTime.visibility = View.GONE
    }

    private fun showModeOnce() {
        binding.ovDisarmModeCustomDisarmingInfo.setNameEnd(getString(R.string.key_ov_alarm_disarm_mode_once))
        binding.ovSettingLinkageAction.visibility = View.VISIBLE
        // The camera row is hidden for IPC devices.
        binding.ovSettingWithCamera.visibility =
            (if (DeviceManager.getDevice(uId).isIpcDevice) View.GONE else View.VISIBLE)
        binding.ovSettingDisarmSettingTime.visibility = View.VISIBLE

        // Once mode needs a device time to fill its period, so it may start a query.
        searchDeviceTime()
    }

    private fun showModeSchedule() {
        binding.ovDisarmModeCustomDisarmingInfo.setNameEnd(getString(R.string.key_ov_alarm_disarm_mode_schedule))
        binding.ovSettingLinkageAction.visibility = View.VISIBLE
        binding.ovSettingWithCamera.visibility =
            (if (DeviceManager.getDevice(uId).isIpcDevice) View.GONE else View.VISIBLE)
        binding.ovSettingDisarmSettingTime.visibility = View.VISIBLE
    }

    private fun showModeTip() {
        val tipDialog = MyDialog2(mContext)
        // IPC devices get their own disarm warning text.
        if (device != null && device!!.isIpcDevice) {
            tipDialog.setMessage(R.string.key_alarm_disarm_mode_disarming_ipc_tip)
        } else {
            tipDialog.setMessage(R.string.key_alarm_disarm_mode_disarming_tip)
        }
        tipDialog.setPositiveClickListener(R.string.general_confirm) {
            tipDialog.dismiss()
        }
        tipDialog.show()
    }

    fun showPopWindow() {
        // A new window and content view are built on each call, so the popup's state is rebuilt
        // from the current label every time.
        modePopWindow = object : BaseBottomPopupWindow(mContext) {
            override fun onCreateContentView(): View {
                return createModeView()
            }
        }
        modePopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        modePopWindow.show()
    }

    private fun createModeView(): View {
        val sdCardPopupWindowBinding = DcPopupSelectDisarmingTypeViewNewBinding.inflate(
            layoutInflater
        )
        sdCardPopupWindowBinding.apply {
            // The custom row's label text is the only record of which sub-mode is shown. A
            // matching label preselects its icon and resets request.mode to 1 or 2, while any
            // other label leaves both icons and the mode as they were.
            if (binding.ovDisarmModeCustomDisarmingInfo.getNameEnd() == getString(R.string.key_ov_alarm_disarm_mode_once)) {
                ivOnceState.setImageResource(R.drawable.btn_singlebox_all)
                request.mode = 1
            } else if (binding.ovDisarmModeCustomDisarmingInfo.getNameEnd() == getString(R.string.key_ov_alarm_disarm_mode_schedule)) {
                ivScheduleState.setImageResource(R.drawable.btn_singlebox_all)
                request.mode = 2
            }

            // Off sets mode 0 and closes the popup at once, without needing OK.
            selectModeOff.setOnClickListener { v: View? ->
                showModeOn()
                request.mode = 0
                modePopWindow.dismiss()
            }
            // Tapping once or schedule writes request.mode immediately. OK only refreshes the
            // rows, and cancel closes without restoring the earlier mode.
            selectModeOnce.setOnClickListener { v: View? ->
                request.mode = 1
                ivOnceState.setImageResource(R.drawable.btn_singlebox_all)
                ivScheduleState.setImageResource(R.drawable.btn_checkbox_n)
            }
            selectModeSchedule.setOnClickListener { v: View? ->
                request.mode = 2
                ivOnceState.setImageResource(R.drawable.btn_checkbox_n)
                ivScheduleState.setImageResource(R.drawable.btn_singlebox_all)
            }

            cancelButton.setOnClickListener { v: View? -> modePopWindow.dismiss() }
            okButton.setOnClickListener { v: View? ->
                when (request.mode) {
                    // Mode 0 is already handled by the off row, so any other value changes nothing
                    // here.
                    1 -> showModeOnce()
                    2 -> showModeSchedule()
                    else -> {}
                }
                modePopWindow.dismiss()
            }
        }
        return sdCardPopupWindowBinding.root
    }

    override fun startObserve(): KtxBaseViewModel {
        viewModel.apply {
            // Stores the reported time on the device and uses it as the period start. The end is
            // the start plus 1000 * 3600 * 8 = 28,800,000 ms, which is eight hours later.
            configDeviceTime.observe(this@DeviceAlarmDisarmingModeSettingActivity) { time: String ->
                val longTime = QvTimeUtils.string2Milliseconds(time)
                device?.deviceCurrentTime = time
                request.Period.s = time
                request.Period.e = QvTimeUtils.milliseconds2String(longTime + 1000 * 3600 * 8)
            }
            return viewModel
        }
    }
}
