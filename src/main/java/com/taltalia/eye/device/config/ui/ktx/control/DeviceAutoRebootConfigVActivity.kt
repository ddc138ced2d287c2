/*
 * Lets the user view and change a device's automatic reboot schedule, which is a day choice and an
 * hour slot, each picked from a bottom popup list. When the network is connected, initData builds
 * both option lists and asks the view model for the current config. The observed live data
 * converts the server day and hour into display strings, stores them in robotDay and robotHour,
 * and redraws the two option rows. Picking an item closes its popup and sends the new value,
 * together with the other current value, to the view model. The screen changes only when the
 * config live data fires again.
 */
package com.taltalia.eye.device.config.ui.ktx.control

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.ActivityDeviceAutoRebootConfigVBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.dialog.BaseBottomPopupWindow
import com.taltalia.eye.publico.util.ConversionDataUtil
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvlib.util.ScreenUtil
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceAutoRebootConfigVActivity : BaseDeviceVMActivity<ActivityDeviceAutoRebootConfigVBinding>() {

    private val viewModel: DeviceControlVViewModel by viewModel()

    /**
     * These display strings hold the current config and stay empty until the first config arrives.
     * refreshUi shows them, and each popup uses them to mark its selected row and to fill the
     * unchanged half of a save request.
     */
    var robotDay: String = ""
    var robotHour: String = ""

    /**
     * Both option lists are filled in initRebootDayData, and the adapters read them each time a
     * popup opens.
     */
    var dayList: MutableList<String> = mutableListOf()
    var hourList: MutableList<String> = mutableListOf()

    private var robotDayWindow: BaseBottomPopupWindow? = null
    private var robotHourWindow: BaseBottomPopupWindow? = null

    /**
     * Each adapter is created on the first popup and then reused. Every new popup view reapplies
     * the selection, the data and the click listener.
     */
    var dayListAdapter: DeviceAutoRebootDayListAdapter? = null
    var hourListAdapter: DeviceAutoRebootHourListAdapter? = null

    override fun getViewBinding(): ActivityDeviceAutoRebootConfigVBinding = ActivityDeviceAutoRebootConfigVBinding.inflate(layoutInflater)

    override fun getBaseViewModel(): BaseDeviceViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.K8913_AutoRebootOption))
        // The offline overlay swallows all touches so the screen below can't be used
        (getBinding() as ActivityDeviceAutoRebootConfigVBinding).clNetworkUnavailable.clNetworkUnavailable.setOnTouchListener { _, _ -> true }

        val binding =  getBinding()
        setClickEvent(binding.ovAutoRebootOption, binding.ovRobotTime) { view ->
            when (view) {
                binding.ovAutoRebootOption -> {
                    showRobotDayDialog()
                }
                binding.ovRobotTime -> {
                    showRobotHourDialog()
                }
            }
        }
    }

    override fun initData() {
        // When offline, the lists are not built and no config is requested. The touch-swallowing
        // overlay covers the screen instead.
        if (!QvNetUtil.isNetworkConnected(mContext)) {
            showMessage(R.string.key_network_unavailable)
            (getBinding() as ActivityDeviceAutoRebootConfigVBinding).clNetworkUnavailable.root.visibility = View.VISIBLE
        } else {
            initRebootDayData()
            // Draws the empty placeholder values before the config request returns.
            refreshUi()
            viewModel.getAutoRebootConfig()
        }
    }

    /**
     * The hour row is hidden when the day equals the localized Never label, so no hour is offered
     * for that choice. The test compares displayed strings, not server values.
     */
    fun refreshUi() {
        (getBinding() as ActivityDeviceAutoRebootConfigVBinding).ovAutoRebootOption.setNameEnd(robotDay)
        (getBinding() as ActivityDeviceAutoRebootConfigVBinding).ovRobotTime.visibility = if (robotDay == (getString(R.string.K8915_Never))) View.GONE else View.VISIBLE
        (getBinding() as ActivityDeviceAutoRebootConfigVBinding).ovRobotTime.setNameEnd(robotHour)
    }

    override fun startObserve(): KtxBaseViewModel = viewModel.apply {
        // Each config update replaces both display strings and redraws, including the update that
        // follows a save.
        setAutoRebootContentLiveData.observe(this@DeviceAutoRebootConfigVActivity) { content ->
            robotDay = ConversionDataUtil.serverDayDataToLocal(this@DeviceAutoRebootConfigVActivity, content.rebootday.toString())
            robotHour = ConversionDataUtil.serverHourDataToLocal(content.reboothour)
            refreshUi()
        }

        finishActivityLiveData.observe(this@DeviceAutoRebootConfigVActivity) {
            finish()
        }
    }

    private fun initRebootDayData() {
        // The day adapter marks a row by comparing its text with robotDay, so these labels must
        // match what serverDayDataToLocal returns.
        dayList.add(getString(R.string.K8915_Never))
        dayList.add(getString(R.string.K8917_Everyday))
        dayList.add(getString(R.string.sun))
        dayList.add(getString(R.string.mon))
        dayList.add(getString(R.string.tue))
        dayList.add(getString(R.string.wed))
        dayList.add(getString(R.string.thu))
        dayList.add(getString(R.string.fri))
        dayList.add(getString(R.string.sat))

        for (i in 0..23) {
            var m = i + 1
            // Each slot runs from i:00 to (i+1):59, with 24 wrapped to 0, so i = 23 gives
            // 23:00-00:59.
            m = if (m == 24) 0 else m
            hourList.add("${String.format("%02d", i)}:${String.format("%02d", 0)}-${String.format("%02d", m)}:${String.format("%02d", 59)}")
        }

        // These arrays are property initializers, so they already exist here even though they are
        // declared at the bottom of the class.
        displayedMinuteValues[0] = String.format("%02d", 0)
        for (i in 0..23) {
            displayedHourValues[i] = String.format("%02d", i)
        }
    }

    internal fun showRobotDayDialog() {
        // A new popup is built on each open, so its content reflects the current robotDay.
        robotDayWindow = object : BaseBottomPopupWindow(mContext) {
            override fun onCreateContentView(): View? {
                return createRobotDayWindow()
            }
        }
        robotDayWindow?.height = ScreenUtil.getScreenHeight(this) / 2
        robotDayWindow?.show()
    }

    internal fun showRobotHourDialog() {
        robotHourWindow = object : BaseBottomPopupWindow(mContext) {
            override fun onCreateContentView(): View? {
                return createRobotHourWindow()
            }
        }
        robotHourWindow?.height = ScreenUtil.getScreenHeight(this) / 2
        robotHourWindow?.show()
    }

    private fun createRobotDayWindow(): View {
        val contentView = layoutInflater.inflate(R.layout.dc_device_popwindow_reboot, null)
        val dataListView = contentView.findViewById<RecyclerView>(R.id.lv_data)
        dataListView.layoutManager = LinearLayoutManager(this)
        if (dayListAdapter == null)
            dayListAdapter = DeviceAutoRebootDayListAdapter()

        dayListAdapter?.setSelectDay(robotDay)
        dayListAdapter?.setNewData(dayList)

        dayListAdapter?.clickListener = object : DeviceAutoRebootDayListAdapter.OnTimeClickListener {
            override fun onClick(item: String) {
                // The popup is closed before the network check, so it goes away even when the save
                // is refused offline.
                robotDayWindow.let {
                    robotDayWindow?.dismiss()
                }
                if (!QvNetUtil.isNetworkConnected(mContext)) {
                    showMessage(R.string.key_network_unavailable)
                    return
                }
                // Sends the picked day with the unchanged hour. robotDay itself is updated only
                // when the config live data reports back.
                viewModel.setAutoRebootConfig(item, robotHour)
            }
        }
        dataListView.adapter = dayListAdapter
        return contentView
    }

    private fun createRobotHourWindow(): View {
        val contentView = layoutInflater.inflate(R.layout.dc_device_popwindow_reboot, null)
        val dataListView = contentView.findViewById<RecyclerView>(R.id.lv_data)
        dataListView.layoutManager = LinearLayoutManager(this)
        if (hourListAdapter == null)
            hourListAdapter = DeviceAutoRebootHourListAdapter()

        hourListAdapter?.setSelectHour(robotHour)
        hourListAdapter?.setNewData(hourList)

        hourListAdapter?.clickListener = object : DeviceAutoRebootHourListAdapter.OnTimeClickListener {
            override fun onClick(item: String) {
                robotHourWindow.let {
                    robotHourWindow?.dismiss()
                }
                if (!QvNetUtil.isNetworkConnected(mContext)) {
                    showMessage(R.string.key_network_unavailable)
                    return
                }
                // Keeps the current day and sends the picked hour slot.
                viewModel.setAutoRebootConfig(robotDay, item)
            }
        }
        dataListView.adapter = hourListAdapter
        return contentView
    }

    /**
     * These hold two-digit labels: one for minute 00, and 24 for hours 00 to 23. Both are filled
     * in initRebootDayData.
     */
    val displayedMinuteValues: Array<String?> = arrayOfNulls(1)
    val displayedHourValues: Array<String?> = arrayOfNulls(24)
}
