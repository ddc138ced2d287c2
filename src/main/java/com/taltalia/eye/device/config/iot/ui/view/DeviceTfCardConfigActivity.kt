/*
 * Shows the memory card's state and space from DeviceTfCardViewModel and offers formatting.
 * initData starts the storage read, and the observer sets the status text and decides whether the
 * format button is enabled. The button only opens a confirmation dialog, and format() runs from
 * its confirm callback. Progress updates then land in the progress text.
 */
package com.taltalia.eye.device.config.iot.ui.view

import android.os.Bundle
import com.taltalia.eye.device.config.iot.R
import com.taltalia.eye.device.config.iot.databinding.DciActivityDeviceTfCardConfigBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.widget.dialog.MyDialog2
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The device's memory card: its state and space, and formatting it (after a confirmation).
 */
class DeviceTfCardConfigActivity : BaseDeviceVMActivity<DciActivityDeviceTfCardConfigBinding>() {
    private val viewModel: DeviceTfCardViewModel by viewModel()

    override fun getViewBinding() = DciActivityDeviceTfCardConfigBinding.inflate(layoutInflater)

    override fun getBaseViewModel(): BaseDeviceViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_sd_card))
        binding.btFormat.setOnClickListener {
            // Formatting starts only when the dialog is confirmed; dismissing it sends nothing.
            MyDialog2.Builder.ShowCommonDialog(mContext, R.string.key_sd_card_format_tip) { viewModel.format() }
        }
    }

    override fun initData() {
        viewModel.queryStorage()
    }

    /**
     * apply returns the view model itself, which startObserve hands back once both observers are
     * registered.
     */
    override fun startObserve(): KtxBaseViewModel = viewModel.apply {
        storageInfo.observe(this@DeviceTfCardConfigActivity) {
            binding.ovStatus.setNameEnd(
                when (it.status) {
                    // Free and total space are narrowed to whole numbers for the text.
                    QvDeviceStorageInfo.STATUS_NORMAL -> getString(R.string.key_sd_card_normal, it.free.toInt(), it.total.toInt())
                    QvDeviceStorageInfo.STATUS_ERROR -> getString(R.string.key_sd_card_error)
                    else -> getString(R.string.key_sd_card_none)
                }
            )
            // The button is enabled for every status except STATUS_NONE.
            binding.btFormat.isEnabled = it.status != QvDeviceStorageInfo.STATUS_NONE
        }
        formatProgress.observe(this@DeviceTfCardConfigActivity) {
            // Each progress value is formatted into the text as it arrives, including the 0 set
            // when formatting starts.
            binding.tvProgress.text = getString(R.string.key_sd_card_format_progress, it)
        }
    }
}
