/*
 * Lets the user set one of three volume values of a device audio channel with a seek bar and sends
 * the change to the device. initData reads the channel, the setting kind and the device uid from
 * the intent, then calls updateUi. updateUi fills in the title, the slider maximum and the current
 * value for that kind. Releasing the slider writes the value into the shared channel and calls
 * setAudioCodecInfo. Each audioformat emission from the view model replaces the channel's format
 * and redraws the UI.
 */
package com.taltalia.eye.device.config.ui.ktx.audioCodeConfiguration

import android.os.Bundle
import android.widget.SeekBar
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceAudioVolumeBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecContent
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceAudioVolumeActivity : BaseDeviceVMActivity<DcActivityDeviceAudioVolumeBinding>() {
    private val viewModel: DeviceAudioViewModel by viewModel()
    /**
     * Last released slider progress. It stays -1 until the first release.
     */
    private var mSensitivity: Int = -1
    /**
     * Expected values are "Volume_Mic", "Volume_Speaker" and "Volume_Alarm_Audio". Any other value
     * leaves the UI unfilled and changes no field, yet a request is still sent on release.
     */
    private var updateType: String = ""
    private var uId: String? = null
    var channel: SetAudioCodecContent.Channel = SetAudioCodecContent.Channel()

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun getBaseViewModel(): BaseDeviceViewModel = viewModel

    override fun initData() {
        // If this extra is missing, the cast to a non-null type throws. It must run before
        // updateUi, which reads channel and updateType.
        channel = intent.getSerializableExtra("UserCard") as SetAudioCodecContent.Channel
        // A missing extra becomes the string "null", which matches no branch.
        updateType = intent.getStringExtra("type").toString()
        uId = intent.getStringExtra("intent_device_uid")
        updateUi()
        binding.seekSensitivity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // This also fires for the progress that updateUi sets, so the label always matches
                // the slider.
                binding.tvCurrentValue.text = "$i"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The value is stored and sent only when the drag ends, not on every intermediate
            // step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mSensitivity = seekBar.progress
                when (updateType) {
                    "Volume_Speaker" -> {
                        channel.audioformat.newoutvolume.value = mSensitivity.toString()
                    }

                    "Volume_Mic" -> {
                        channel.audioformat.volume.value = mSensitivity.toString()
                    }

                    "Volume_Alarm_Audio" -> {
                        channel.audioformat.alarmaudiovolume.value = mSensitivity.toString()
                    }
                }
                val setAudioCode = SetAudioCodecContent(channel)
                // Without a device uid, nothing is sent.
                uId?.let { viewModel.setAudioCodecInfo(it, setAudioCode) }
            }
        })
    }

    private fun updateUi() {
        when (updateType) {
            "Volume_Mic" -> {
                setTitlebar(getString(R.string.K8770_VolumeMic))
                binding.tvSensitivity.text = getString(R.string.K8770_VolumeMic)
                // The range is split as "min:max", and only the part after the colon is used. For
                // example, "0:100" gives a maximum of 100. A range without a colon throws
                // IndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
                val split = channel.audioformat.volume.range.split(":")
                binding.seekSensitivity.max = split[1].toInt()
                val volValue: Int = channel.audioformat.volume.value.toInt()
                binding.seekSensitivity.progress = volValue
                binding.tvCurrentValue.text = channel.audioformat.volume.value
                binding.tvMax.text = channel.audioformat.volume.range.split(":")[1]
            }

            "Volume_Speaker" -> {
                setTitlebar(getString(R.string.K8771_VolumeSpeaker))
                binding.tvSensitivity.text = getString(R.string.K8771_VolumeSpeaker)
                // Same parsing as the mic branch, applied to the speaker output volume.
                val split = channel.audioformat.newoutvolume.range.split(":")
                binding.seekSensitivity.max = split[1].toInt()
                val volValue: Int = channel.audioformat.newoutvolume.value.toInt()
                binding.seekSensitivity.progress = volValue
                binding.tvCurrentValue.text = channel.audioformat.newoutvolume.value
                binding.tvMax.text = channel.audioformat.newoutvolume.range.split(":")[1]
            }
            "Volume_Alarm_Audio" -> {
                setTitlebar(getString(R.string.K8912_VolumeAlarmAudio))
                binding.tvSensitivity.text = getString(R.string.K8912_VolumeAlarmAudio)
                // Same parsing as the mic branch, applied to the alarm audio volume.
                val split = channel.audioformat.alarmaudiovolume.range.split(":")
                binding.seekSensitivity.max = split[1].toInt()
                val volValue: Int = channel.audioformat.alarmaudiovolume.value.toInt()
                binding.seekSensitivity.progress = volValue
                binding.tvCurrentValue.text = channel.audioformat.alarmaudiovolume.value
                binding.tvMax.text = channel.audioformat.alarmaudiovolume.range.split(":")[1]
            }
        }
    }

    override fun startObserve(): KtxBaseViewModel = viewModel.apply {
        // Each emission replaces the whole audioformat, so the next slider release builds its
        // request on the newest values.
        audioformat.observe(this@DeviceAudioVolumeActivity) {
            channel.audioformat = it
            updateUi()
        }
    }

    override fun getViewBinding() =
        DcActivityDeviceAudioVolumeBinding.inflate(layoutInflater)
}
