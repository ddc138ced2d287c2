/*
 * Lets the user pick which camera channels are armed and returns the picked channel ids to the
 * calling screen as a comma-separated "channel" result extra. initData reads the device uid and
 * the already-armed channels from the intent, then asks the view model which channels support
 * arming. The observer in startObserve pairs each device channel with its sub-channel, ticks the
 * armed ones and shows the supported ones. A three-state select-all box (none, all, some) follows
 * the list through checkData, which also stores the state that the box's click handler reads next.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmDisarm

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcDeviceActivityAlarmDisarmConfigCameraVBinding
import com.taltalia.eye.device.config.ui.ktx.alarmDisarm.adapter.AlarmDisarmSettingChannelAdapter
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.entity.Channel
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.entity.subDevices.SubChannel
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceAlarmDisarmConfigCameraVActivity : BaseDeviceVMActivity<DcDeviceActivityAlarmDisarmConfigCameraVBinding>() {
    private val viewModel by viewModel<DeviceAlarmDisarmVViewModel>()
    private val STATE_NORMAL = 1
    private val STATE_ALL = 2
    private val STATE_CHECK = 3
    /**
     * Shared by the select-all click handler and checkData, so it must match the list's ticks
     * before the next click.
     */
    private var currentState = STATE_NORMAL
    private var isopen = true
    /**
     * When true, the observer ignores exactly one emission and then clears the flag.
     */
    private var isReturnControl = false
    private var device: Device? = null
    val channellist: MutableList<SubChannel> = mutableListOf()

    private var linearManager: LinearLayoutManager? = null
    private var alarmDisarmAChanneldapter: AlarmDisarmSettingChannelAdapter? = null
    private var uid:String?=null
    private var channel:String?=null
    private var handlermask= 0

    override fun initData() {
        // Without a network the list is hidden and no query is made, so the observer never fills
        // it.
        if (!QvNetUtil.isNetworkConnected(mContext)) {
            showMessage(R.string.key_network_unavailable)
            binding.rvList.visibility=View.GONE
        }else{
            uid=intent.getStringExtra("intent_device_uid")
            channel=intent.getStringExtra("channel")
            // Defaults to 1 when the caller passes no mask.
            handlermask=intent.getIntExtra("handlermask",1)

            device= DeviceManager.getDevice(uid)

            // A value already held by the view model is reset to null, and the flag makes the
            // observer skip that reset emission instead of finishing the screen on null.
            if (viewModel.supportChannel.value!=null){
                viewModel.supportChannel.value=null
                isReturnControl=true
            }
            viewModel.queryDeviceAlarmDisarmChannel()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_ov_alarm_disarm_channel))
        setRightImageButtonVisible(false)
        linearManager = LinearLayoutManager(this)
        linearManager?.orientation = LinearLayoutManager.VERTICAL
        binding.rvList.layoutManager = linearManager
        if (alarmDisarmAChanneldapter == null) alarmDisarmAChanneldapter = AlarmDisarmSettingChannelAdapter()
        binding.rvList.adapter = alarmDisarmAChanneldapter
        alarmDisarmAChanneldapter?.setClickListener(object : AlarmDisarmSettingChannelAdapter.OnTimeClickListener {
            // Any tick change in a row recomputes the select-all box from the adapter's current
            // data.
            override fun onClick() =
                refreshCheckBoxUi(alarmDisarmAChanneldapter!!.data)

        })
        binding.ivCheck.setOnClickListener {
            // Clicking from none goes to all, from all to none, and from some to all; every branch
            // rewrites every row's isOpenStatus.
            if (currentState == STATE_NORMAL) {
                binding.ivCheck.setImageResource(R.drawable.btn_checkbox_pre)
                currentState = STATE_ALL
                alarmDisarmAChanneldapter?.data?.forEach {
                    it.isOpenStatus = true
                }
            } else if (currentState == STATE_ALL) {
                binding.ivCheck.setImageResource(R.drawable.btn_checkbox_n)
                currentState = STATE_NORMAL
                alarmDisarmAChanneldapter?.data?.forEach {
                    it.isOpenStatus = false
                }
            } else if (currentState == STATE_CHECK) {
                binding.ivCheck.setImageResource(R.drawable.btn_checkbox_pre)
                currentState = STATE_ALL
                alarmDisarmAChanneldapter?.data?.forEach {
                    it.isOpenStatus = true
                }
            }
            // A full refresh is needed because every row may have changed.
            alarmDisarmAChanneldapter?.notifyDataSetChanged()
        }

        binding.ivRightArrow.setOnClickListener {
            isopen = !isopen
            binding.rvList.visibility = if (isopen) View.VISIBLE else View.GONE
            binding.viewLine.visibility = if (isopen) View.VISIBLE else View.GONE
            binding.ivRightArrow.setImageResource(if (isopen) R.drawable.icon_arrowlistdown else R.drawable.icon_arrowlistright)
        }
        binding.btOk.setOnClickListener {
            //将布防通道号返回设备设置界面
            var arrivalChannel=""
            channellist.forEach {
                if (it.isOpenStatus){
                    arrivalChannel+=it.bean.id.toString()+","
                }
            }
            val intent= Intent()
            // With nothing ticked, an empty string is returned rather than leaving the extra out.
            if (TextUtils.isEmpty(arrivalChannel)){
                intent.putExtra("channel","")
            }else{
                arrivalChannel=arrivalChannel.substring(0,arrivalChannel.length-1)
                intent.putExtra("channel",arrivalChannel)
            }
            setResult(RESULT_OK,intent)
            finish()
        }
    }

    override fun startObserve(): KtxBaseViewModel = viewModel.apply {
        viewModel.supportChannel.observe(this@DeviceAlarmDisarmConfigCameraVActivity) {
            if (isReturnControl) {
                isReturnControl=false
            } else {
                // A null result from the query closes the screen.
                if (it == null) {
                    finish()
                    return@observe
                }
                // channelSp lists the channels that support arming, and channelArray lists the
                // ones passed in as already armed.
                val channelSp= it.split(",")
                val channelArray=channel?.split(",")

                val device = DeviceManager.getDevice(uid)
                // The lists are paired by index, so subChannelList must be at least as long as
                // channelList and in the same order.
                for (i in device.channelList.indices) {
                    val channel: Channel = device.channelList[i] as Channel
                    val subChannel: SubChannel = device.subChannelList[i] as SubChannel
                    // A channel is ticked only if its number appears in the incoming list, for
                    // example "3" in "1,3".
                    subChannel.isOpenStatus= channelArray?.contains(channel.channelNo.toString()) ?: false
                    // A sub-channel is added once for each matching entry, so a supported list of
                    // "1,3" shows channels 1 and 3, and a repeated number adds the row twice.
                    channelSp.forEach { channelStr ->
                        if (channelStr.equals(channel.channelNo.toString()))
                            channellist.add(subChannel)
                    }
                }
                binding.tvDeviceName.text= device.deviceName
                alarmDisarmAChanneldapter?.setNewData(channellist)
                refreshCheckBoxUi(channellist)
                // When no supported channel matched, the empty hint replaces the list and the
                // confirm button is hidden.
                if (channellist.isEmpty()){
                    //无数据
                    binding.noData.tvTip.text=getString(R.string.key_ov_channel_no_device)
                    binding.noData.root.visibility = View.VISIBLE
                    binding.llData.visibility=View.GONE
                    binding.btOk.visibility=View.GONE
                }
            }
        }
    }

    /**
     * Maps the computed state to the matching checkbox image.
     */
    private fun refreshCheckBoxUi(list: List<SubChannel>) {
        val state = checkData(list)
        when (state) {
            STATE_NORMAL -> binding.ivCheck.setImageResource(R.drawable.btn_checkbox_n)
            STATE_ALL -> binding.ivCheck.setImageResource(R.drawable.btn_checkbox_pre)
            STATE_CHECK -> binding.ivCheck.setImageResource(R.drawable.btn_singlebox_all)
        }
    }

    /**
     * An empty list counts as none ticked (STATE_NORMAL). All ticked gives STATE_ALL, and any mix
     * gives STATE_CHECK. The result is also written to currentState.
     */
    fun checkData(data: List<SubChannel>): Int {
        currentState = when {
            data.none { it.isOpenStatus } -> STATE_NORMAL
            data.filter { it.isOpenStatus }.size == data.size -> STATE_ALL
            else -> STATE_CHECK
        }
        return currentState
    }

    override fun getViewBinding(): DcDeviceActivityAlarmDisarmConfigCameraVBinding = DcDeviceActivityAlarmDisarmConfigCameraVBinding.inflate(layoutInflater)

    override fun getBaseViewModel(): BaseDeviceViewModel = viewModel
}
