/*
 * Lists the channels of an NVR device that report fill-light support, so the user can pick one to
 * configure. On start, the device is looked up by the uid from the intent, and its channels are
 * queried one by one through the view model. Each success response adds a channel row to a sorted
 * list that feeds the adapter. An error ends the screen only if no channel has been added yet.
 * Without a network, a full-screen overlay blocks the page until its retry button restarts the
 * same lookup and query.
 */
package com.taltalia.eye.device.config.ui.ktx.lightSetting

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.ActivityDeviceNvrLightSettingControlBinding
import com.taltalia.eye.device.config.ui.ktx.lightSetting.adapter.NvrSelectChannelAdapter
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.entity.Channel
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceLightSettingControlNvrActivity : BaseDeviceVMActivity<ActivityDeviceNvrLightSettingControlBinding>() {
    /**
     * Channels that reported support, kept sorted by channel number and handed to the adapter
     * after each success.
     */
    private val channelList: ArrayList<Channel> = arrayListOf()
    private val checkChannelPermission: ArrayList<Channel> = arrayListOf()
    private val viewModel by viewModel<DeviceLightSettingViewModel>()
    private var linearManager: LinearLayoutManager? = null
    private var selectChannelAdapter: NvrSelectChannelAdapter? = null
    private var deviceName = ""
    /**
     * Set in initData; the observers and the retry click read it, so they depend on initData
     * having run first.
     */
    private lateinit var uId: String

    private var device: Device? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        uId = intent.getStringExtra("intent_device_uid").toString()
        if (TextUtils.isEmpty(uId)) return

        // Returning true consumes every touch, so views under the overlay get none while it is
        // shown.
        binding.clNetworkUnavailable.root.setOnTouchListener { _, _ -> //点击了无网页面
            true
        }

        if (!QvNetUtil.isNetworkConnected(mContext)) {
            showMessage(R.string.key_network_unavailable)
            //无网页面显示完全屏蔽
            binding.clNetworkUnavailable.root.visibility = View.VISIBLE
            return
        }

        device = DeviceManager.getDevice(uId)
        if (null != device) {
            // The channel count is pushed into the view model before any query is sent.
            viewModel.deviceFillLightChannel.value = device!!.channelNum
            deviceName = device!!.deviceName
        } else {
            return
        }

        showOrHideLoading(true)
        // The calling thread waits here until each channel's async block has returned.
        runBlocking {
            queryDeviceLightingSupport(device!!)
        }
    }

    override fun getBaseViewModel(): BaseDeviceViewModel  = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_device_light_setting))
        setRightBackBtn()

        linearManager = LinearLayoutManager(this)
        // The channel list scrolls vertically, one row per supported channel.
        linearManager!!.orientation = RecyclerView.VERTICAL
        binding.deviceElvChannelList.layoutManager = linearManager
        if (null == selectChannelAdapter) {
            selectChannelAdapter = NvrSelectChannelAdapter()
        }
        binding.deviceElvChannelList.adapter = selectChannelAdapter
        binding.clNetworkUnavailable.btRetry1.setOnClickListener {
            // The device is looked up here too, as a start without network did not look it up.
            (device ?: DeviceManager.getDevice(uId))?.let { device ->
                this@DeviceLightSettingControlNvrActivity.device = device
                viewModel.deviceFillLightChannel.value = device.channelNum
                deviceName = device.deviceName
                // 开启网络异常的重试
                showOrHideLoading(true)
                runBlocking {
                    queryDeviceLightingSupport(device)
                }
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.N)
    override fun startObserve(): KtxBaseViewModel = viewModel.apply {
        // Each success response adds one row. For example, an id of 3 on device Cam gives
        // channelNo 3 and the label Cam:3.
        deviceIsSupportFillLightModeResp.observe(this@DeviceLightSettingControlNvrActivity) { result ->
            showOrHideLoading(false)
            val channel = Channel().apply {
                cid = uId
                channelNo = result.id.toInt()
                chanName = "$deviceName:${result.id}"
            }
            channelList.add(channel)
            // Re-sorting after each add keeps the rows in channel-number order, whatever order the
            // responses arrive in.
            channelList.sortBy { it.channelNo }
            // A response proves the network is up, so the no-network overlay is hidden.
            binding.clNetworkUnavailable.root.visibility = View.GONE
            selectChannelAdapter?.setNewData(channelList)
        }
        deviceIsSupportFillLightModeRespError.observe(this@DeviceLightSettingControlNvrActivity) {
            // With no channel found yet, the screen has nothing to show and closes; once channels
            // exist, a later error only hides the loading view.
            if (channelList.isEmpty()) {
                showMessage(R.string.key_have_no_channel)
                finish()
            }
            showOrHideLoading(false)
        }
    }

    override fun getViewBinding(): ActivityDeviceNvrLightSettingControlBinding =
        ActivityDeviceNvrLightSettingControlBinding.inflate(layoutInflater)

    // Queries each channel in turn, waiting for one request before starting the next
    private suspend fun queryDeviceLightingSupport(device: Device) {
        // With an empty channel list no request is sent, so the loading view is hidden here.
        for (channel in device.channelList) {
            GlobalScope.async {
                // Each request passes the channel number along with the device's total channel
                // count.
                viewModel.queryDeviceLightingSupport(channel.channelNo, device.channelList.size)
            }.await()
        }
        if (device.channelList.isEmpty()) {
            showOrHideLoading(false)
        }
    }
}
