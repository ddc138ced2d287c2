/*
 * Holds the general settings record read by queryDeviceTimeConfigInfo and lets the screen edit its
 * daylight saving time in place. The activity flips the enabled flag on the object returned by
 * getDeviceGeneralInfoState. The two setDst methods write a picked start or end time into that
 * same object and redisplay it. Nothing reaches the device until saveDeviceGeneralSettingInfo
 * sends the whole record. The setDst methods dereference info, so they must run only after a
 * successful read.
 */
package com.taltalia.eye.device.config.iot.ui.presenter;

import android.content.Context;

import com.qing.mvpart.mvp.BasePresenter;
import com.taltalia.common.base.App;
import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.device.config.iot.ui.contract.SummerTimeSettingContract;
import com.taltalia.eye.device.config.iot.ui.model.SummerTimeSettingModel;
import com.taltalia.eye.publico.widget.pickerview.bean.WeekTimeBean;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSummerTime;

import java.util.Calendar;
import java.util.Date;

/**
 * The device's daylight saving time: read (a device that cannot be reached hides the setting),
 * changed here (TYPE_START / TYPE_END bound), and saved to the device.
 */
public class SummerTimeSettingPresenter extends BasePresenter<SummerTimeSettingModel, SummerTimeSettingContract.View>
        implements SummerTimeSettingContract.Presenter {
    /**
     * These select which end of the period a picker result is written to; any type other than
     * TYPE_START is treated as the end.
     */
    public static final int TYPE_START = 0;
    public static final int TYPE_END = 1;

    /**
     * Null until a read succeeds with a daylight saving block; edits change this same object,
     * which is also what the screen reads back.
     */
    private QvDeviceGeneralSettingInfo info;

    public SummerTimeSettingPresenter(SummerTimeSettingModel model, SummerTimeSettingContract.View view) {
        super(model, view);
    }

    @Override
    public void queryDeviceTimeConfigInfo() {
        getM().getDeviceGeneralSettingInfo(getV().getDeviceUid(), result -> {
            if (!isViewAttached()) {
                return;
            }
            // A record without a daylight saving block is handled like a failed read, so code
            // below can rely on getDst() being present.
            if (result.retSuccess() && result.getResult().getDst() != null) {
                info = result.getResult();
                getV().showView();
                getV().showDaylightTimeSetting(info);
            } else {
                getV().hideView();
                getV().showMessage(QvSdkErrorUtil.getSdkResult(result.getCode()));
            }
        });
    }

    @Override
    public QvDeviceGeneralSettingInfo getDeviceGeneralInfoState() {
        return info;
    }

    @Override
    public void saveDeviceGeneralSettingInfo() {
        if (info == null) {
            return;
        }
        getM().saveDeviceGeneralSettingInfo(getV().getDeviceUid(), info, code -> {
            if (isViewAttached()) {
                // A failed save leaves the local edits in place, so saving again resends them.
                getV().showMessage(code == 0 ? App.getContext().getString(R.string.key_config_success)
                        : QvSdkErrorUtil.getSdkResult(code));
            }
        });
    }

    @Override
    public void setDstTimeByDateType(int type, Date date) {
        QvDeviceSummerTime dst = info.getDst();
        // The date is split into fields in the default time zone of Calendar.getInstance().
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        if (type == TYPE_START) {
            dst.setStartYear(c.get(Calendar.YEAR));
            // Calendar months are zero-based, so March comes back as 2 and is stored as 3.
            dst.setStartMonth(c.get(Calendar.MONTH) + 1);
            dst.setStartDay(c.get(Calendar.DAY_OF_MONTH));
            // HOUR_OF_DAY runs from 0 to 23, so 2:30 pm is stored as hour 14, minute 30.
            dst.setStartHour(c.get(Calendar.HOUR_OF_DAY));
            dst.setStartMinute(c.get(Calendar.MINUTE));
        } else {
            dst.setEndYear(c.get(Calendar.YEAR));
            dst.setEndMonth(c.get(Calendar.MONTH) + 1);
            dst.setEndDay(c.get(Calendar.DAY_OF_MONTH));
            dst.setEndHour(c.get(Calendar.HOUR_OF_DAY));
            dst.setEndMinute(c.get(Calendar.MINUTE));
        }
        getV().showDaylightTimeSetting(info);
    }

    @Override
    public void setDstTimeByWeekType(Context context, int type, WeekTimeBean weekTime) {
        QvDeviceSummerTime dst = info.getDst();
        if (type == TYPE_START) {
            // The week form sets month, week, weekday, hour and minute and leaves the year and day
            // untouched; the date form likewise leaves week and weekday as they were.
            dst.setStartMonth(weekTime.month);
            dst.setStartWeek(weekTime.week);
            dst.setStartWeekDay(weekTime.weekDay);
            dst.setStartHour(weekTime.hour);
            dst.setStartMinute(weekTime.minute);
        } else {
            dst.setEndMonth(weekTime.month);
            dst.setEndWeek(weekTime.week);
            dst.setEndWeekDay(weekTime.weekDay);
            dst.setEndHour(weekTime.hour);
            dst.setEndMinute(weekTime.minute);
        }
        getV().showDaylightTimeSetting(info);
    }
}
