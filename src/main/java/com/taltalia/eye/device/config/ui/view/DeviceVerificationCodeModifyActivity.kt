/*
 * Lets the user enter the current verification code and the new one twice, checks the input, and
 * passes it to DeviceVerificationCodeModifyViewModel. The screen closes when the view model
 * reports success.
 */
package com.taltalia.eye.device.config.ui.view

import android.os.Bundle
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceVerificationCodeModifyBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Modify the device's password (its verification code): the current one, the new one twice.
 * Closes once the device took the new one.
 */
class DeviceVerificationCodeModifyActivity : BaseDeviceVMActivity<DcActivityDeviceVerificationCodeModifyBinding>() {
    private val viewModel: DeviceVerificationCodeModifyViewModel by viewModel()

    override fun getViewBinding() = DcActivityDeviceVerificationCodeModifyBinding.inflate(layoutInflater)

    override fun getBaseViewModel(): BaseDeviceViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_modify_verification_code))
        binding.btOk.setOnClickListener {
            val old = binding.etOld.text.toString()
            val new = binding.etNew.text.toString()
            // The checks run in order. An empty current or new code stops first. Then the new code
            // must equal the confirmation, so an empty confirmation with a filled new code shows
            // the mismatch message. Only input that passes both checks reaches the device.
            when {
                old.isEmpty() || new.isEmpty() -> showMessage(R.string.general_input_empty)
                new != binding.etConfirm.text.toString() -> showMessage(R.string.key_verification_code_not_same)
                else -> viewModel.modify(old, new)
            }
        }
    }

    /**
     * There is nothing to load; the screen starts with empty fields.
     */
    override fun initData() {
    }

    override fun startObserve(): KtxBaseViewModel = viewModel.apply {
        // Any value posted to modified closes the screen. The base class runs startObserve before
        // initView, so the observer is in place before the button can be tapped.
        modified.observe(this@DeviceVerificationCodeModifyActivity) { finish() }
    }
}
