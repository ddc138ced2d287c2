/*
 * Drives one MediaRecorder through a single two-state button. A tap with no recorder starts
 * recording into a fixed cache file. The next tap stops and releases the recorder, then uploads
 * that file through QvDeviceSDK.addVoiceFile. A null recorder is the state flag, so every path
 * that ends a recording must also set it to null. onDestroy releases a recorder that is still
 * open.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmVoice.detail

import android.media.MediaRecorder
import android.os.Bundle
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceSoundMessageConfigBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil
import com.taltalia.openapi.QvDeviceSDK
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import java.io.File

/**
 * Records a new alarm sound with the phone's microphone and gives it to the device under the name
 * typed (at most "maxNameSize" characters); RESULT_OK once the device has it.
 */
class DeviceSoundMessageConfigActivity : BaseDeviceVMActivity<DcActivityDeviceSoundMessageConfigBinding>() {
    private val viewModel = BaseDeviceViewModel()
    private var recorder: MediaRecorder? = null
    private lateinit var file: File

    override fun getViewBinding() = DcActivityDeviceSoundMessageConfigBinding.inflate(layoutInflater)

    override fun getBaseViewModel() = viewModel

    override fun startObserve(): KtxBaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.K8898_AlarmAudio))
        // The same path every time, so each recording overwrites the last; it is set here, before
        // any tap can use it.
        file = File(cacheDir, "alarm_sound.aac")
        binding.btRecord.setOnClickListener { if (recorder == null) startRecord() else stopAndSave() }
    }

    private fun startRecord() {
        val name = binding.etName.text.toString()
        // Without the extra there is no length limit; with maxNameSize 8, a 10-character name is
        // refused and no recording starts.
        if (name.isEmpty() || name.length > intent.getIntExtra("maxNameSize", Int.MAX_VALUE)) {
            showMessage(R.string.general_input_empty)
            return
        }
        // MediaRecorder needs this order: source, then output format, then encoder, then output
        // file, then prepare and start.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.path)
            prepare()
            start()
        }
        binding.btRecord.setText(R.string.key_record_stop)
    }

    private fun stopAndSave() {
        // stop() throws a RuntimeException when no valid audio was captured, for example when
        // tapped right after starting; that case is caught and nothing is uploaded.
        val stopped = try {
            recorder?.stop()
            true
        } catch (e: RuntimeException) {
            false
        } finally {
            // The recorder is released whether stop succeeded or not.
            recorder?.release()
        }
        recorder = null
        binding.btRecord.setText(R.string.key_record_start)
        if (!stopped) return
        // The name is read again here, so text changed during recording is what the device
        // receives.
        QvDeviceSDK.getInstance().addVoiceFile(viewModel.uid, binding.etName.text.toString(), file) { code ->
            if (code == 0) {
                setResult(RESULT_OK)
                finish()
            } else {
                showMessage(QvSdkErrorUtil.getSdkResult(code))
            }
        }
    }

    override fun initData() {
    }

    /**
     * Releases a recorder still open when the screen closes mid-recording, before the base class
     * tears down.
     */
    override fun onDestroy() {
        recorder?.release()
        super.onDestroy()
    }
}
