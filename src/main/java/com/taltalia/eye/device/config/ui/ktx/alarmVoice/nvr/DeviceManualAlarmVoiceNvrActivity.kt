/*
 * Shows which channels of an NVR device support a manually triggered alarm voice. initView reads
 * the device uid, looks up the device and sets up the channel list, while initData checks the
 * network, clears cached LiveData values and asks the view model for the sound-and-light control
 * state. The control-state observer keeps the channels flagged for preview and starts one
 * concurrent support query per channel. Each answer arrives separately through
 * deviceIsSupportAlarmVoiceInfo and is merged into resultChannel, which feeds the adapter.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmVoice.nvr

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceNvrAlarmAudioControlVBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.entity.Channel
import com.taltalia.eye.publico.entity.Device
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.Comparator

class DeviceManualAlarmVoiceNvrActivity:BaseDeviceVMActivity<DcActivityDeviceNvrAlarmAudioControlVBinding>() {

    private val viewModel by viewModel<DeviceManualAlarmVoiceNvrViewModel>()
    private var selectChannelAdapter: NvrManualAlarmSelectChannelAdapter?=null
    private var linearManager : LinearLayoutManager?=null
    private val resultChannel = mutableListOf<Channel>()
    private var device : Device?=null
    private var uId: String?=null
    /**
     * When set, the matching observer ignores its next delivery once, so a stale or cleared value
     * does not rebuild the list.
     */
    private var isReturnControl:Boolean=false
    private var isReturnSupport:Boolean=false

    val myData = ArrayList<Channel>()

    override fun getViewBinding(): DcActivityDeviceNvrAlarmAudioControlVBinding
         = DcActivityDeviceNvrAlarmAudioControlVBinding.inflate(layoutInflater)

    override fun getBaseViewModel(): BaseDeviceViewModel {
        return viewModel
    }

    override fun initData() {
        // When offline, the load is marked as failed and no query is started.
        if(!QvNetUtil.isNetworkConnected(mContext)){
            viewModel.setLoadRet(false)
            return
        }
        // A non-null value is a result kept from an earlier query; it is reset to null and the
        // flag is set so its delivery is skipped.
        if(viewModel.soundLightControlState.value!=null){
            viewModel.soundLightControlState.value=null
            isReturnControl=true
        }
        if(viewModel.deviceIsSupportAlarmVoiceInfo.value!=null){
            viewModel.deviceIsSupportAlarmVoiceInfo.value=null
            isReturnSupport=true
        }
        viewModel.showQuerySoundLightResult()

    }

    override fun initView(bundle: Bundle?) {
        setTitlebar(getString(R.string.K8898_AlarmAudio))
        uId=intent.getStringExtra("intent_device_uid").toString()
        device=DeviceManager.getDevice(uId)
        setRightBackBtn()
        linearManager = LinearLayoutManager(this)
        linearManager?.orientation = LinearLayoutManager.VERTICAL
        binding.deviceElvChannelList.layoutManager = linearManager
        // The adapter is created only when absent, so a repeated initView reuses the same
        // instance.
        if (selectChannelAdapter == null) {
            selectChannelAdapter = NvrManualAlarmSelectChannelAdapter()
        }
        binding.deviceElvChannelList.adapter = selectChannelAdapter
        binding.clNoData.root.visibility = View.GONE
    }

    override fun startObserve(): KtxBaseViewModel = viewModel.apply {
        soundLightControlState.observe(this@DeviceManualAlarmVoiceNvrActivity) {
            if (isReturnControl) {
                isReturnControl = false
                return@observe
            }
            // Both a null and an empty channel list show the same no-data tip.
            if (it.channelList==null||it.channelList?.isEmpty()!!) {
                binding.clNoData.tvTip.setText(R.string.key_ov_channel_no_device)
                binding.clNoData.root.visibility = View.VISIBLE
                return@observe
            }
            // Both lists are cleared so a new control state replaces earlier rows instead of
            // adding to them.
            myData.clear()
            resultChannel.clear()
            if (device!=null) {
                for (index in it.channelList!!.indices) {
                    // Only channels whose soundAndLightOneKeyCtrl.ctrlPreview equals 1 are kept;
                    // ids 1, 2 and 3 with values 1, 0 and 1 give channels 1 and 3.
                    if (it.channelList!![index].soundAndLightOneKeyCtrl != null &&
                        it.channelList!![index].soundAndLightOneKeyCtrl?.ctrlPreview == 1
                    ) {
                        val channel = Channel()
                        channel.channelNo =  it.channelList!![index].id.toInt()
                         channel.chanName =  device?.deviceName
                         channel.cid = device?.cid
                        myData.add(channel)
                    }
                }
                if (myData.isEmpty()) {
                    binding.clNoData.tvTip.setText(R.string.key_ov_channel_no_device)
                    binding.clNoData.root.visibility = View.VISIBLE
                    return@observe
                }
                // queryChannelIsSupport suspends, so it needs a coroutine; lifecycleScope ties it
                // to this activity.
                lifecycleScope.launch {
                    queryChannelIsSupport(myData)
                }
            }
        }
        deviceIsSupportAlarmVoiceInfo.observe(this@DeviceManualAlarmVoiceNvrActivity) {
            if (isReturnSupport) {
                isReturnSupport = false
                return@observe
            }
            // Each support answer becomes one row, with the cid taken from the uid extra rather
            // than the device.
            val channel=Channel()
            channel.cid=uId
            channel.channelNo=it.channelNo
            channel.chanName=device?.deviceName
            channel.isUploadSiren = it.uploadsiren
            channel.isSupportAlarmVoice = it.sirenlist
            resultChannel.add(channel)
            // Answers come back in any order, so the list is re-sorted after every add; answers
            // for 3 then 1 are shown as 1, 3.
            resultChannel.sortWith(Comparator.comparing(Channel::getChannelNo))
            selectChannelAdapter?.setNewData(resultChannel)

        }
        finishActivityState.observe(this@DeviceManualAlarmVoiceNvrActivity) {
            finish()
        }
    }

    /**
     * Starts every query before awaiting any, so they run concurrently, then waits for all;
     * results reach the screen only through the LiveData observer.
     */
    suspend fun queryChannelIsSupport(
        channels: ArrayList<Channel>
    ) {
        val asyncList = ArrayList<Deferred<Unit>>()
        for (index in channels.indices) {
            val deferred = viewModel.viewModelScope.async {
                viewModel.showQueryIsSupportAlarmVoiceResult(
                    channels[index].channelNo
                )
            }
            asyncList.add(deferred)
        }
        for (deferred in asyncList) {
            deferred.await()
        }
    }
}
