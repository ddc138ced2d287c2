/*
 * Maps seven switch rows to weekday indices 0 to 6 of a schedule bean and writes the chosen
 * indices back into the same bean. Each switch starts on when the bean's week list holds its
 * index. OK replaces only that list, keeping the bean's other fields, and returns the bean.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmDisarm

import android.content.Intent
import android.os.Bundle
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceAlarmDisarmPlanBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest

/**
 * The days a scheduled disarming repeats on, for the "schedule" given; OK returns it as
 * "schedule".
 */
class DeviceAlarmDisarmPlanVActivity : BaseDeviceVMActivity<DcActivityDeviceAlarmDisarmPlanBinding>() {
    private val viewModel = BaseDeviceViewModel()

    override fun getViewBinding() = DcActivityDeviceAlarmDisarmPlanBinding.inflate(layoutInflater)

    override fun getBaseViewModel() = viewModel

    override fun startObserve(): KtxBaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_alarm_disarm_time))
        // With as? and the elvis, a missing or wrongly typed extra gives a fresh ScheduleBean
        // instead of throwing.
        val schedule = intent.getSerializableExtra("schedule") as? SetAlarmDisarmRequest.ScheduleBean
            ?: SetAlarmDisarmRequest.ScheduleBean()
        // The position in this list is the day index, ovWeek0 being 0 and ovWeek6 being 6, so
        // reordering it changes which day each switch stands for.
        val days = binding.run { listOf(ovWeek0, ovWeek1, ovWeek2, ovWeek3, ovWeek4, ovWeek5, ovWeek6) }
        days.forEachIndexed { day, row ->
            row.setSwitchStatus(schedule.week.contains(day))
            row.setOnClickListener { row.setSwitchStatus(!row.getSwitchStatus()) }
        }
        binding.btOk.setOnClickListener {
            // Rebuilt in index order, so switches 1, 3 and 5 give [1, 3, 5] whatever order they
            // were tapped in; no switch on gives an empty list.
            schedule.week = days.indices.filter { days[it].getSwitchStatus() }
            setResult(RESULT_OK, Intent().putExtra("schedule", schedule))
            finish()
        }
    }

    override fun initData() {
    }
}
