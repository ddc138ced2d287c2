/*
 * Shows one switch row per alarm action and converts the incoming mask into switch states and back
 * again. Each row is paired with its bit. The row is hidden when the device lacks that bit, and
 * its switch starts from the same bit of the mask. On OK the bits of the switches that are on are
 * added together.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmDisarm

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceAlarmDisarmActionBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel

/**
 * What a disarmed alarm still does: the bits of "handlermask" (1 buzzer, 2 push message,
 * 4 recording) among those of "supportmask" the device has; OK returns "handlermask".
 */
class DeviceAlarmDisarmActionVActivity : BaseDeviceVMActivity<DcActivityDeviceAlarmDisarmActionBinding>() {
    private val viewModel = BaseDeviceViewModel()

    override fun getViewBinding() = DcActivityDeviceAlarmDisarmActionBinding.inflate(layoutInflater)

    override fun getBaseViewModel() = viewModel

    override fun startObserve(): KtxBaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_alarm_disarm_action))
        val mask = intent.getIntExtra("handlermask", 0)
        val support = intent.getIntExtra("supportmask", 0)
        // The bits are distinct powers of two, so their sum equals a bitwise OR: buzzer and
        // recording on gives 1 + 4 = 5.
        val rows = binding.run { listOf(ovBuzzer to 1, ovPush to 2, ovRecord to 4) }
        rows.forEach { (row, bit) ->
            row.visibility = if (support and bit != 0) View.VISIBLE else View.GONE
            // The infix and binds tighter than !=, here and on the visibility line, so this tests
            // (mask and bit) != 0; with mask 3 the buzzer and push switches start on.
            row.setSwitchStatus(mask and bit != 0)
            row.setOnClickListener { row.setSwitchStatus(!row.getSwitchStatus()) }
        }
        binding.btOk.setOnClickListener {
            // Hidden rows still count: their switch was seeded from the mask and cannot be tapped,
            // so a set bit the device lacks stays in the result.
            val chosen = rows.filter { (row, _) -> row.getSwitchStatus() }.sumOf { it.second }
            setResult(RESULT_OK, Intent().putExtra("handlermask", chosen))
            finish()
        }
    }

    override fun initData() {
    }
}
