/*
 * Lets the user pick an automatic reboot day and hour range for one device and passes each choice
 * to a presenter. initView reads the device uid and the current day and hour from intent extras;
 * setListener then builds the option lists and draws the two rows. Tapping a row opens a
 * half-screen bottom popup with a day list or an hour list. Picking an item, when the network is
 * up, sends the new value together with the other current one. The rows change only when the
 * presenter calls showRebootInfo.
 */
package com.taltalia.eye.device.config.iot.ui.view

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltalia.eye.device.config.iot.R
import com.taltalia.eye.device.config.iot.databinding.DciActivityDeviceAutoRebootConfigBinding
import com.taltalia.eye.device.config.iot.ui.adapter.DeviceAutoRebootDayListAdapter
import com.taltalia.eye.device.config.iot.ui.adapter.DeviceAutoRebootHourListAdapter
import com.taltalia.eye.device.config.iot.ui.contract.DeviceAutoRebootContract
import com.taltalia.eye.device.config.iot.ui.model.DeviceAutoRebootModel
import com.taltalia.eye.device.config.iot.ui.presenter.DeviceAutoRebootPresenter
import com.taltalia.eye.device.manage.common.BaseDeviceActivity
import com.taltalia.eye.publico.dialog.BaseBottomPopupWindow
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvlib.util.ScreenUtil

class DeviceAutoRebootConfigVActivity :
    BaseDeviceActivity<DciActivityDeviceAutoRebootConfigBinding, DeviceAutoRebootContract.Presenter>(),
    DeviceAutoRebootContract.View {

    /**
     * Each adapter is created the first time its popup opens, and the same instance is attached to
     * every newly inflated list after that.
     */
    var dayListAdapter: DeviceAutoRebootDayListAdapter? = null
    var hourListAdapter: DeviceAutoRebootHourListAdapter? = null

    private var robotDayWindow: BaseBottomPopupWindow? = null
    private var robotHourWindow: BaseBottomPopupWindow? = null

    /**
     * These hold the displayed text, not codes, so refreshUi can compare robotDay with the
     * localized Never string.
     */
    private var robotDay = ""
    private var robotHour = ""

    var dayList: MutableList<String> = mutableListOf()
    var hourList: MutableList<String> = mutableListOf()

    /**
     * initRebootDayData fills these with "00" for the minute and "00" to "23" for the hours.
     */
    val displayedMinuteValues = arrayOfNulls<String>(1)
    val displayedHourValues = arrayOfNulls<String>(24)

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.K8913_AutoRebootOption))
        // getStringExtra gives null for a missing extra, and toString turns that into the text
        // "null".
        uid = intent.getStringExtra("intent_device_uid").toString()
        robotDay = intent.getStringExtra("intent_device_robot_day").toString()
        robotHour = intent.getStringExtra("intent_device_robot_hour").toString()
    }

    override fun setListener() {
        // Returning true consumes every touch, so the no-network overlay stops taps from reaching
        // the rows beneath it.
        binding.clNetworkUnavailable.clNetworkUnavailable.setOnTouchListener { _: View, _: MotionEvent -> true }
        // ovAutoRebootOption opens the day list through showRobotHourDialog, and ovRobotTime opens
        // the hour list through showRobotDayDialog.
        binding.ovAutoRebootOption.setOnClickListener { showRobotHourDialog() }
        binding.ovRobotTime.setOnClickListener { showRobotDayDialog() }

        // The lists must be filled before a popup can show them, and refreshUi relies on the day
        // and hour that initView already set.
        initRebootDayData()
        refreshUi()
    }

    /**
     * 初始化APP内组装的重启日期数据
     */
    private fun initRebootDayData() {
        //day
        dayList.add(getString(R.string.K8915_Never))
        // The day list order is Never, Everyday, then Sunday through Saturday.
        dayList.add(getString(R.string.K8917_Everyday))
        dayList.add(getString(R.string.sun))
        dayList.add(getString(R.string.mon))
        dayList.add(getString(R.string.tue))
        dayList.add(getString(R.string.wed))
        dayList.add(getString(R.string.thu))
        dayList.add(getString(R.string.fri))
        dayList.add(getString(R.string.sat))
        val startMin = 0
        var endHour: Int
        // Each hour entry runs from the start hour at :00 to the next hour at :59. For example,
        // startHour 5 gives "05:00-06:59", and 23 wraps to "23:00-00:59".
        for (startHour in 0..<24) {
            endHour = startHour + 1
            if (endHour == 24) {
                endHour = 0
            }
            hourList.add(
                "${String.format("%02d", startHour)}:${
                    String.format(
                        "%02d",
                        startMin
                    )
                }-" + "${String.format("%02d", endHour)}:${
                    String.format(
                        "%02d",
                        59
                    )
                }"
            )
        }
        displayedMinuteValues[0] = String.format("%02d", 0)
        for (i in 0..<24) {
            displayedHourValues[i] = String.format("%02d", i)
        }
    }

    /**
     * The presenter calls this, and it is the only path that updates the stored day and hour after
     * a selection.
     */
    override fun showRebootInfo(hour: String, day: String) {
        robotDay = day
        robotHour = hour
        refreshUi()
    }

    override fun createPresenter(): DeviceAutoRebootContract.Presenter =
        DeviceAutoRebootPresenter(DeviceAutoRebootModel(), this)

    private fun refreshUi() {
        binding.ovAutoRebootOption.setNameEnd(robotDay)
        // The hour row is hidden only when the stored day text equals the Never string exactly.
        binding.ovRobotTime.visibility =
            if (robotDay == getString(R.string.K8915_Never)) View.GONE else View.VISIBLE
        binding.ovRobotTime.setNameEnd(robotHour)
    }

    private fun showRobotDayDialog() {
        // A new window and content view are built on every tap, and the field keeps only the
        // latest one so the click handler can dismiss it.
        robotHourWindow = object : BaseBottomPopupWindow(mContext) {
            override fun onCreateContentView() = createRobotHourWindow()
        }
        // The popup height is half the screen height, for example 1200 on a 2400-pixel screen.
        robotHourWindow!!.setHeight(ScreenUtil.getScreenHeight(this) / 2)
        robotHourWindow!!.show()
    }

    private fun showRobotHourDialog() {
        robotDayWindow = object : BaseBottomPopupWindow(mContext) {
            override fun onCreateContentView() = createRobotDayWindow()
        }
        robotDayWindow!!.setHeight(ScreenUtil.getScreenHeight(this) / 2)
        robotDayWindow!!.show()
    }

    private fun createRobotDayWindow(): View {
        val contentView =
            layoutInflater.inflate(R.layout.dci_device_popwindow_reboot, null)
        val rvData = contentView.findViewById<RecyclerView>(R.id.lv_data)
        rvData.layoutManager = LinearLayoutManager(this)
        if (dayListAdapter == null) dayListAdapter = DeviceAutoRebootDayListAdapter()
        // The adapter is given the current day before the data, so each opening marks the stored
        // value.
        dayListAdapter?.setSelectDay(robotDay)
        dayListAdapter?.setNewData(dayList)
        dayListAdapter?.setClickListener(object :
            DeviceAutoRebootDayListAdapter.OnTimeClickListener {
            override fun onClick(item: String) {
                // The popup closes before the network check, so it also closes when nothing is
                // sent.
                robotDayWindow?.dismiss()
                if (!QvNetUtil.isNetworkConnected(mContext)) {
                    showMessage(R.string.key_network_unavailable)
                    return
                }
                // The picked day goes out with the currently stored hour, and the row keeps its
                // old text until showRebootInfo arrives.
                p.setAutoRebootConfig(uid, robotHour, item)
            }
        })
        rvData.adapter = dayListAdapter
        return contentView
    }

    private fun createRobotHourWindow(): View {
        val contentView =
            layoutInflater.inflate(R.layout.dci_device_popwindow_reboot, null)
        val rvData = contentView.findViewById<RecyclerView>(R.id.lv_data)
        rvData.layoutManager = LinearLayoutManager(this)
        if (hourListAdapter == null) hourListAdapter = DeviceAutoRebootHourListAdapter()
        hourListAdapter?.setSelectHour(robotHour)
        hourListAdapter?.setNewData(hourList)
        hourListAdapter?.setClickListener(object :
            DeviceAutoRebootHourListAdapter.OnTimeClickListener {
            override fun onClick(item: String) {
                robotHourWindow?.dismiss()
                if (!QvNetUtil.isNetworkConnected(mContext)) {
                    showMessage(R.string.key_network_unavailable)
                    return
                }
                // The picked hour range goes out with the currently stored day, in the same
                // argument order as the day handler.
                p.setAutoRebootConfig(uid, item, robotDay)
            }
        })
        rvData.adapter = hourListAdapter
        return contentView
    }

    override fun getViewBinding(): DciActivityDeviceAutoRebootConfigBinding {
        return DciActivityDeviceAutoRebootConfigBinding.inflate(inflater)
    }
}
