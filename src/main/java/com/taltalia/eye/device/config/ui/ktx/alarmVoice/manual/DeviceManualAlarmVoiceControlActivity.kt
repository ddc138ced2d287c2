/*
 * Lists the alarm sounds stored on one device channel and lets the user select, delete, play or
 * record them. initData pushes the channel into the shared view model and asks it for the list.
 * The alarmVoiceInfo observer stores the device limits and builds or refreshes the adapter.
 * Adapter callbacks send control requests or play, stop and download requests back through the
 * view model. The record button depends on the flag that initView reads from the intent, so it
 * only appears when initView has run before initData.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmVoice.manual

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcDeviceActivityManualAlarmConfigVBinding
import com.taltalia.eye.device.config.ui.ktx.alarmVoice.DeviceAlarmVoiceControlViewModel
import com.taltalia.eye.device.config.ui.ktx.alarmVoice.detail.DeviceSoundMessageConfigActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.publico.manager.DeviceManager
import com.taltalia.eye.publico.util.ToastUtils
import com.taltalia.eye.publico.widget.dialog.MyDialog2
import com.taltalia.qvlib.util.QvNetUtil
import com.taltalia.qvlib.util.QvPermissionUtils
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo

import java.io.File

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceManualAlarmVoiceControlActivity :
    BaseDeviceVMActivity<DcDeviceActivityManualAlarmConfigVBinding>() {
    /**
     * Free space reported by the device; recording is refused when its Int value is 160000 or
     * less, and the value is passed on to the recorder as its capacity.
     */
    private var freespace: Long = 0
    private val viewModel: DeviceAlarmVoiceControlViewModel by viewModel()
    private var uId: String? = null
    private var channelNo = 0
    /**
     * True when the device reports filenum >= filemax, for example 5 of 5; only the record button
     * checks it.
     */
    private var fileCountFull = false
    /**
     * Name length limit from namemax, passed to the recorder as maxNameSize.
     */
    private var maxSize = 0
    private var fileList: List<QvDeviceAlarmVoiceInfo.File>? = null
    private var alarmVoiceAdapter: DeviceManualAlarmVoiceAdapter? = null
    private var isAlarmVoiceInfo = false// 跳过一次已有的告警音信息回调
    private var isSupportManualAlarmAudioUpload = 0
    /**
     * Last state from playState; it stays -1 until the first one arrives, and checkFile treats 2
     * as playing.
     */
    private var currentState = -1
    /**
     * Name of the sound the adapter should show as playing; it is set from alarmlink, playItem and
     * checkFile.
     */
    private var currentPlay = ""

    override fun getBaseViewModel() = viewModel

    override fun initData() {
        uId = intent.getStringExtra("intent_device_uid").toString()
        // The channel defaults to 1 when the extra is absent.
        channelNo = intent.getIntExtra("DevChNo", 1)
        viewModel.apply {
            // The channel goes into the view model before init so that init can use it.
            channelNo1.value = channelNo
            init()
        }
        lifecycle.addObserver(viewModel)

        // When offline, a failed load is reported and neither the record button nor the list query
        // is set up.
        if (!QvNetUtil.isNetworkConnected(mContext)) {
            viewModel.setLoadRet(false)
            return
        }

        // 设备是否支持手动告警音上传
        if (isSupportManualAlarmAudioUpload == 1)
            // The record button checks, in order: network, audio permission, the file count,
            // Android O or later, and free space; only then does it open the recorder with request
            // code 0.
            setRightBtn(R.drawable.selector_add_dev) {
                if (!QvNetUtil.isNetworkConnected(mContext)) {
                    showMessage(R.string.key_network_unavailable)
                    return@setRightBtn
                }
                QvPermissionUtils.recordAudio(mContext) {
                    if (fileCountFull) {
                        ToastUtils.showL(getString(R.string.key_record_sound_file_max_count))
                        return@recordAudio
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        ToastUtils.showL(getString(R.string.key_record_not_support))
                        return@recordAudio
                    }
                    if (freespace.toInt() <= 160000) {
                        ToastUtils.showL(getString(R.string.key_record_message_file_no_space))
                        return@recordAudio
                    }
                    val intent =
                        Intent(mContext, DeviceSoundMessageConfigActivity::class.java).apply {
                            putExtra("intent_device_uid", uId)
                            putExtra("alarm_sound_max_capacity", freespace)
                            putExtra("DevChNo", channelNo)
                            putExtra("maxNameSize", maxSize)
                        }
                    startActivityForResult(intent, 0)
                }
            }

        // A value already held by the view model is cleared and the flag is set, so the observer
        // ignores one emission before the fresh query result.
        if (viewModel.alarmVoiceInfo.value != null) {
            viewModel.alarmVoiceInfo.value = null
            isAlarmVoiceInfo = true
        }
        viewModel.queryAlarmVoiceList(channelNo)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.K8898_AlarmAudio))
        // 设备是否支持手动告警音上传
        isSupportManualAlarmAudioUpload = intent.getIntExtra("manual_alarm_audio_upload", 0)
    }

    override fun getViewBinding() = DcDeviceActivityManualAlarmConfigVBinding.inflate(layoutInflater)

    override fun startObserve() = viewModel.apply {
        alarmVoiceInfo.observe(this@DeviceManualAlarmVoiceControlActivity) {
            // This consumes the one skip set up in initData.
            if (isAlarmVoiceInfo) {
                isAlarmVoiceInfo = false
                return@observe
            }
            freespace = it.freespace
            fileCountFull = it.filenum >= it.filemax
            maxSize = it.namemax
            val fileList = it.fileList
            // A null list still updates the limits, but it keeps the previous list, adapter and
            // playing name.
            if (fileList != null) {
                this@DeviceManualAlarmVoiceControlActivity.fileList = fileList
                this@DeviceManualAlarmVoiceControlActivity.currentPlay = it.alarmlink
                initAdapter(fileList)
            }
        }
        notifySelectItem.observe(this@DeviceManualAlarmVoiceControlActivity) { fileName ->
            fileList?.forEach {
                // Only entries whose name equals fileName become selected; if nothing matches,
                // every entry is unselected.
                it.select = it.name == fileName
            }
            alarmVoiceAdapter?.setData(fileList)
        }
        playItem.observe(this@DeviceManualAlarmVoiceControlActivity) {
            currentPlay = it
        }
        playState.observe(this@DeviceManualAlarmVoiceControlActivity) {
            showStatus(it)
        }
        finishActivityState.observe(this@DeviceManualAlarmVoiceControlActivity) {
            finish()
        }
    }

    private fun initAdapter(fileList: List<QvDeviceAlarmVoiceInfo.File>?) {
        // The adapter and layout manager are created only once, with the device looked up by uId;
        // later results only replace its data.
        if (alarmVoiceAdapter == null) {
            val device = DeviceManager.getDevice(uId)
            // An item click stops playback and, if online, sends control 7 with the name. A delete
            // sends control 3 after confirmation, and a play toggle goes to checkFile.
            alarmVoiceAdapter = DeviceManualAlarmVoiceAdapter(device, fileList,
                onItemClick = {
                    stopAlarmVoice()
                    if (!QvNetUtil.isNetworkConnected(mContext)) {
                        showMessage(R.string.key_network_unavailable)
                        return@DeviceManualAlarmVoiceAdapter
                    }
                    saveAlarmVoice(7, it)
                },
                onDeleteData = { item, _ ->
                    MyDialog2(mContext).apply {
                        setMessage(getString(R.string.key_record_delete_alarm_sound))
                        setPositiveClickListener(R.string.ok) {
                            saveAlarmVoice(3, item)
                            dismiss()
                        }
                        setNegativeClickListener(R.string.key_cancel) { dismiss() }
                        show()
                    }
                },
                onPlayState = { item, isPlay ->
                    checkFile(item, isPlay)
                }
            )
            binding.rvList.layoutManager = LinearLayoutManager(mContext)
            binding.rvList.adapter = alarmVoiceAdapter
        } else if (alarmVoiceAdapter != null) {
            alarmVoiceAdapter!!.setData(fileList)
        }
    }


    private fun saveAlarmVoice(ctrl: Int, name: String?) {
        // The request carries the channel as id; this class uses control 7 for select, 3 for
        // delete and 1 for download.
        val voiceInfo = QvAlarmVoiceInfo().apply {
            id = channelNo
            this.ctrl = ctrl
            this.name = name
        }
        viewModel.setAlarmVoiceList(voiceInfo)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showStatus(state: Int) {
        // The state is kept so that checkFile can decide between play and stop.
        currentState = state
        alarmVoiceAdapter?.setPlayStateUi(currentPlay, fileList, state)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any successful result reloads the list.
        if (RESULT_OK == resultCode) {
            if (!QvNetUtil.isNetworkConnected(mContext)) {
                viewModel.setLoadRet(false)
                return
            }
            viewModel.queryAlarmVoiceList(channelNo)
        }
    }

    private fun checkFile(fileName: String, isPlay: Boolean?) {
        // The cache path joins uId and fileName with no separator, for example uid A1 and s.wav
        // give mPath/A1s.wav.
        val file = File(viewModel.mPath + "/" + uId + fileName)
        if (file.exists()) {
            currentPlay = fileName
            // State 2 stops the sound; any other state, including the initial -1, plays the cached
            // file.
            when (currentState) {
                2 -> stopAlarmVoice()

                else -> {
                    playAlarmVoice(file)
                }
            }
        } else {
            if (!QvNetUtil.isNetworkConnected(mContext)) {
                showMessage(R.string.key_network_unavailable)
                return
            }
            // With no cached copy, the file is requested from the device, and readOnly carries
            // isPlay.
            downLoadAlarmVoice(fileName, isPlay)
        }
    }

    private fun downLoadAlarmVoice(fileName: String, isPlay: Boolean?) {
        val voiceInfo = QvAlarmVoiceInfo().apply {
            id = channelNo
            ctrl = 1
            this.name = fileName
            this.readOnly = isPlay
        }
        viewModel.getAlarmVoiceFile(voiceInfo)
    }

    private fun playAlarmVoice(file: File?) {
        viewModel.playAlarmVoice(file)
    }

    private fun stopAlarmVoice() {
        viewModel.stopAlarmVoice()
    }

    /**
     * Playback stops whenever the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        stopAlarmVoice()
    }
}
