/*
 * Shows the volume levels loaded by DeviceVolumeViewModel on two sliders and sends a new level
 * only when the user lets go. The observer sets each slider's range and level from volumeInfo.
 * onRelease wraps a setter into a listener that ignores drag and touch-start events.
 */
package com.taltalia.eye.device.config.iot.ui.view

import android.os.Bundle
import android.widget.SeekBar
import com.taltalia.eye.device.config.iot.R
import com.taltalia.eye.device.config.iot.databinding.DciActivityDeviceVolumeSettingBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The device's talk and prompt volumes, each on a slider; a slider let go sets its volume.
 */
class DeviceVolumSettingActivity : BaseDeviceVMActivity<DciActivityDeviceVolumeSettingBinding>() {
    private val viewModel: DeviceVolumeViewModel by viewModel()

    override fun getViewBinding() = DciActivityDeviceVolumeSettingBinding.inflate(layoutInflater)

    override fun getBaseViewModel(): BaseDeviceViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_volume_setting))
        // true marks the talk channel and false the prompt channel in setVolume.
        binding.seekTalk.setOnSeekBarChangeListener(onRelease { viewModel.setVolume(true, it) })
        binding.seekPrompt.setOnSeekBarChangeListener(onRelease { viewModel.setVolume(false, it) })
    }

    private fun onRelease(set: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        // Only the release reports, so a drag sends one request. Progress set by the observer
        // sends none, because onProgressChanged does nothing.
        override fun onStopTrackingTouch(seekBar: SeekBar) = set(seekBar.progress)
    }

    override fun initData() {
        viewModel.queryVolume()
    }

    override fun startObserve(): KtxBaseViewModel = viewModel.apply {
        volumeInfo.observe(this@DeviceVolumSettingActivity) {
            // max is set before progress because SeekBar clamps progress to max. With an old max
            // of 100 and a device max of 200, a level of 150 set first would stick at 100.
            binding.seekTalk.max = it.talk.max
            binding.seekTalk.progress = it.talk.level
            binding.seekPrompt.max = it.prompt.max
            binding.seekPrompt.progress = it.prompt.level
        }
    }
}
