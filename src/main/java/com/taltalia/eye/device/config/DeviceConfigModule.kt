/*
 * Declares the Koin definitions for the device configuration view models. The two repositories are
 * single definitions, so one instance of each serves every request for it. Each viewModel
 * definition creates its view model through Android's ViewModel store, so it lives as long as the
 * screen that owns it. get() fills a constructor argument with whichever definition matches its
 * type.
 */
package com.taltalia.eye.device.config

import com.taltalia.eye.device.config.iot.ui.view.DeviceTfCardViewModel
import com.taltalia.eye.device.config.iot.ui.view.DeviceVolumeViewModel
import com.taltalia.eye.device.config.ui.ktx.alarmDisarm.DeviceAlarmDisarmVViewModel
import com.taltalia.eye.device.config.ui.ktx.alarmVoice.DeviceAlarmVoiceControlViewModel
import com.taltalia.eye.device.config.ui.ktx.alarmVoice.nvr.DeviceManualAlarmVoiceNvrViewModel
import com.taltalia.eye.device.config.ui.ktx.audioCodeConfiguration.DeviceAudioViewModel
import com.taltalia.eye.device.config.ui.ktx.control.DeviceControlVViewModel
import com.taltalia.eye.device.config.ui.ktx.device.model.DeviceConfigVRepository
import com.taltalia.eye.device.config.ui.ktx.lightSetting.DeviceLightSettingViewModel
import com.taltalia.eye.device.config.ui.ktx.time.DeviceTimeConfigVViewModel
import com.taltalia.eye.device.config.ui.ktx.videoConfiguration.model.DeviceAudioRepository
import com.taltalia.eye.device.config.ui.view.DeviceVerificationCodeModifyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The device configuration screens' view models and the repositories they are given.
 */
val deviceConfigModule = module {
    single { DeviceConfigVRepository() }
    single { DeviceAudioRepository() }
    viewModel { DeviceAudioViewModel(get()) }
    viewModel { DeviceManualAlarmVoiceNvrViewModel(get()) }
    viewModel { DeviceAlarmDisarmVViewModel() }
    viewModel { DeviceAlarmVoiceControlViewModel() }
    viewModel { DeviceControlVViewModel() }
    viewModel { DeviceLightSettingViewModel() }
    viewModel { DeviceTimeConfigVViewModel() }
    viewModel { DeviceTfCardViewModel() }
    viewModel { DeviceVolumeViewModel() }
    viewModel { DeviceVerificationCodeModifyViewModel() }
}
