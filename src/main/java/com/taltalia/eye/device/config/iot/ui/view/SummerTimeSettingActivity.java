/*
 * Binds the daylight saving screen to SummerTimeSettingPresenter, which owns the settings record.
 * processLogic starts the read. showView and hideView swap the settings block and the
 * network-unavailable block, whose retry button reads again. The switch and the two time rows edit
 * the presenter's record in place, and nothing reaches the device until save is pressed. Both
 * pickers are built once in initView and report back with selectType, so a tapped row must set
 * selectType before its picker is shown.
 */
package com.taltalia.eye.device.config.iot.ui.view;

import android.os.Bundle;
import android.view.View;

import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.device.config.iot.databinding.DciActivitySummerTimeSettingBinding;
import com.taltalia.eye.device.config.iot.ui.contract.SummerTimeSettingContract;
import com.taltalia.eye.device.config.iot.ui.model.SummerTimeSettingModel;
import com.taltalia.eye.device.config.iot.ui.presenter.SummerTimeSettingPresenter;
import com.taltalia.eye.device.config.util.QvDeviceSummerTimeUtil;
import com.taltalia.eye.device.manage.common.BaseDeviceActivity;
import com.taltalia.eye.publico.widget.pickerview.common.CalendarMode;
import com.taltalia.eye.publico.widget.pickerview.helper.PickerViewHelper;
import com.taltalia.eye.publico.widget.pickerview.view.CustomTimePickerView;
import com.taltalia.eye.publico.widget.pickerview.view.WeekTimePickerView;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSummerTime;

/**
 * The device's daylight saving time (IoT): its switch and period, saved to the device.
 */
public class SummerTimeSettingActivity extends BaseDeviceActivity<DciActivitySummerTimeSettingBinding, SummerTimeSettingContract.Presenter>
        implements SummerTimeSettingContract.View {
    /**
     * The end of the period being edited; the picker callbacks read it when a choice is confirmed,
     * not when the picker was built.
     */
    private int selectType = SummerTimeSettingPresenter.TYPE_START;
    private CustomTimePickerView datePicker;
    private WeekTimePickerView weekPicker;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitlebar(getString(R.string.key_summer_time_setting));
        // Calendar picker, used for periods given by date.
        datePicker = PickerViewHelper.createTimePick(mContext, PickerViewHelper.TYPE_DATE_TIME, CalendarMode.GREGORIAN,
                (date, v) -> getP().setDstTimeByDateType(selectType, date));
        // Week picker, used for periods given by month, week and weekday.
        weekPicker = PickerViewHelper.createWeekTimePicker(mContext,
                (weekTime, v) -> getP().setDstTimeByWeekType(mContext, selectType, weekTime));
    }

    @Override
    public void setListener() {
        binding.ovDstSwitch.setOnClickListener(v -> {
            // This is null until the first read succeeds, so taps before then do nothing.
            QvDeviceGeneralSettingInfo info = getP().getDeviceGeneralInfoState();
            if (info != null) {
                // Flips the flag on the presenter's record and redraws; only save sends the
                // change.
                info.getDst().setEnabled(!info.getDst().isEnabled());
                showDaylightTimeSetting(info);
            }
        });
        binding.ovDstStartTime.setOnClickListener(v -> selectTime(SummerTimeSettingPresenter.TYPE_START));
        binding.ovDstEndTime.setOnClickListener(v -> selectTime(SummerTimeSettingPresenter.TYPE_END));
        binding.btSave.setOnClickListener(v -> getP().saveDeviceGeneralSettingInfo());
        binding.clNetworkUnavailable.btRetry1.setOnClickListener(v -> getP().queryDeviceTimeConfigInfo());
    }

    private void selectTime(int type) {
        QvDeviceGeneralSettingInfo info = getP().getDeviceGeneralInfoState();
        if (info != null) {
            // Set before the dialog opens so the chosen time goes to the right end.
            selectType = type;
            showSelectDstTimeDialog(info.getDst());
        }
    }

    @Override
    public void processLogic() {
        getP().queryDeviceTimeConfigInfo();
    }

    @Override
    public void showView() {
        binding.llSetting.setVisibility(View.VISIBLE);
        binding.clNetworkUnavailable.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void hideView() {
        binding.llSetting.setVisibility(View.GONE);
        binding.clNetworkUnavailable.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showDaylightTimeSetting(QvDeviceGeneralSettingInfo summerTimeInfo) {
        QvDeviceSummerTime dst = summerTimeInfo.getDst();
        binding.ovDstSwitch.setSwitchStatus(dst.isEnabled());
        // The start and end rows are hidden while daylight saving is off, though their values stay
        // in the record.
        int visibility = dst.isEnabled() ? View.VISIBLE : View.GONE;
        binding.ovDstStartTime.setVisibility(visibility);
        binding.ovDstEndTime.setVisibility(visibility);
        // isTypeByDate picks the text form, a calendar date or a week rule; the week formatter
        // also takes the context.
        binding.ovDstStartTime.setNameEnd(dst.isTypeByDate() ? QvDeviceSummerTimeUtil.getStartTimeStrByDateFormat(dst)
                : QvDeviceSummerTimeUtil.getStartTimeStrByWeekFormat(mContext, dst));
        binding.ovDstEndTime.setNameEnd(dst.isTypeByDate() ? QvDeviceSummerTimeUtil.getEndTimeStrByDateFormat(dst)
                : QvDeviceSummerTimeUtil.getEndTimeStrByWeekFormat(mContext, dst));
    }

    @Override
    public void showSelectDstTimeDialog(QvDeviceSummerTime summerTime) {
        boolean start = selectType == SummerTimeSettingPresenter.TYPE_START;
        // The period's kind picks the picker, so a date-based period is never edited with the week
        // picker. The picker opens at the stored value of the end being edited.
        if (summerTime.isTypeByDate()) {
            datePicker.setDate(start ? QvDeviceSummerTimeUtil.getStartCalendarWhenDateType(summerTime)
                    : QvDeviceSummerTimeUtil.getEndCalendarWhenDateType(summerTime));
            datePicker.show();
        } else {
            weekPicker.setWeekTime(start ? QvDeviceSummerTimeUtil.getStartWeekTimeWhenWeekType(mContext, summerTime)
                    : QvDeviceSummerTimeUtil.getEndWeekTimeWhenWeekType(mContext, summerTime));
            weekPicker.show();
        }
    }

    @Override
    public SummerTimeSettingContract.Presenter createPresenter() {
        return new SummerTimeSettingPresenter(new SummerTimeSettingModel(), this);
    }

    @Override
    protected DciActivitySummerTimeSettingBinding getViewBinding() {
        return DciActivitySummerTimeSettingBinding.inflate(getInflater());
    }
}
