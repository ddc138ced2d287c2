/*
 * Advanced-settings screen for one device with two entries: one opens the verification-code modify
 * screen and the other hands off to a device-setting service to pick a thumbnail. The uid from the
 * launching intent is kept in uId and forwarded by the thumbnail click.
 */
package com.taltalia.eye.device.config.ui.ktx.advance

import android.content.Intent
import android.os.Bundle
import com.taltalia.core.export.RouterServiceVdp
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceAdvanceConfigBinding
import com.taltalia.eye.device.config.ui.view.DeviceVerificationCodeModifyActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.qvlib.util.LogUtil
import com.taltalia.qvlib.util.QvToastUtil
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel

class DeviceAdvanceConfigActivity : BaseDeviceVMActivity<DcActivityDeviceAdvanceConfigBinding>() {
    /**
     * This one instance is returned by both getBaseViewModel and startObserve.
     */
    private val viewModel = BaseDeviceViewModel()

    override fun getBaseViewModel() = viewModel

    var uId = ""
    override fun initData() {
        // If the extra is absent, toString on the null value gives the text "null" instead of
        // throwing.
        uId = intent.getStringExtra("intent_device_uid").toString()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_advanced_settings))
        getBinding().apply {
            ovModifyPassword.setClickListener {
                val intent = Intent(this@DeviceAdvanceConfigActivity,
                        DeviceVerificationCodeModifyActivity::class.java
                ).apply {
                    initIntent(this)
                    putExtra("intent_modify_type", 0)
                }
                // A failed launch is logged, and its message is shown as a short toast instead of
                // propagating.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    LogUtil.printStackTrace(e)
                    QvToastUtil.showS(e.toString())
                }
            }

            ovSelectThumb.setOnClickListener {
                RouterServiceVdp.mDeviceSetting { deviceSettingService ->
                    val extra = Intent().apply {
                        // uId is read at click time, so it carries whatever initData stored.
                        putExtra("intent_device_uid", this@DeviceAdvanceConfigActivity.uId)
                    }
                    deviceSettingService.startSelectThumb(mContext, extra)
                }
            }
        }
    }

    override fun startObserve(): KtxBaseViewModel {
        return viewModel
    }

    override fun getViewBinding(): DcActivityDeviceAdvanceConfigBinding {
        return DcActivityDeviceAdvanceConfigBinding.inflate(layoutInflater)
    }
}
