/*
 * Edits the start and end strings of a request's Period with a date-time picker and returns the
 * edited request. Both time rows share one picker. editStart records which row opened it, so pick
 * knows which end to check against and which to overwrite. showPeriod redraws both rows once at
 * setup and after each accepted pick. OK returns the request as it stands, with no further checks.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmDisarm

import android.content.Intent
import android.os.Bundle
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.databinding.DcActivityDeviceAlarmDisarmTimeBinding
import com.taltalia.eye.device.ktx.base.BaseDeviceVMActivity
import com.taltalia.eye.device.ktx.base.BaseDeviceViewModel
import com.taltalia.eye.publico.widget.pickerview.common.CalendarMode
import com.taltalia.eye.publico.widget.pickerview.helper.PickerViewHelper
import com.taltalia.qvlib.util.QvTimeUtils
import com.taltalia.qvmvvm.core.base.KtxBaseViewModel
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest
import java.util.Date

/**
 * The period of a one-time disarming: start and end of the request given as "time"; OK returns
 * the request with them as "time" (a start not before the end is refused).
 */
class DeviceAlarmDisarmTimeActivity : BaseDeviceVMActivity<DcActivityDeviceAlarmDisarmTimeBinding>() {
    private val viewModel = BaseDeviceViewModel()
    private lateinit var request: SetAlarmDisarmRequest
    /**
     * Set each time a time row is tapped; true means the next pick replaces Period.s, false means
     * Period.e.
     */
    private var editStart = true

    override fun getViewBinding() = DcActivityDeviceAlarmDisarmTimeBinding.inflate(layoutInflater)

    override fun getBaseViewModel() = viewModel

    override fun startObserve(): KtxBaseViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.key_alarm_disarm_time))
        // The caller must pass a SetAlarmDisarmRequest as "time"; this plain cast throws if the
        // extra is missing or of another type.
        request = intent.getSerializableExtra("time") as SetAlarmDisarmRequest
        val picker = PickerViewHelper.createTimePick(mContext, PickerViewHelper.TYPE_DATE_TIME, CalendarMode.GREGORIAN) { date, _ ->
            pick(date)
        }
        setClickEvent(binding.ovStartTime, binding.ovEndTime, binding.btOk) {
            when (it) {
                binding.btOk -> {
                    setResult(RESULT_OK, Intent().putExtra("time", request))
                    finish()
                }
                else -> {
                    editStart = it == binding.ovStartTime
                    val time = if (editStart) request.Period.s else request.Period.e
                    // When the stored string does not parse, setDate is skipped and the shared
                    // picker opens at whatever date it last held.
                    QvTimeUtils.string2Date(time)?.let { date -> picker.setDate(QvTimeUtils.getCalendarByDate(date)) }
                    picker.show()
                }
            }
        }
        showPeriod()
    }

    private fun pick(date: Date) {
        // The opposite end in milliseconds; the order check below applies only when it parsed to a
        // non-negative value, otherwise any pick is accepted.
        val other = QvTimeUtils.string2Milliseconds(if (editStart) request.Period.e else request.Period.s)
        // Equal times are refused on both sides: with the end at 10:00, a start of 10:00 or later
        // is rejected, and with the start at 10:00, an end of 10:00 or earlier is rejected.
        if (other >= 0 && (if (editStart) date.time >= other else date.time <= other)) {
            showMessage(R.string.alarm_disarm_action_time_tip)
            return
        }
        // Only an accepted pick is stored, formatted by date2String, so after a refusal the row
        // keeps its old text.
        if (editStart) request.Period.s = QvTimeUtils.date2String(date) else request.Period.e = QvTimeUtils.date2String(date)
        showPeriod()
    }

    private fun showPeriod() {
        binding.ovStartTime.setNameEnd(request.Period.s)
        binding.ovEndTime.setNameEnd(request.Period.e)
    }

    override fun initData() {
    }
}
