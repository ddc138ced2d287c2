/*
 * Builds two single-choice lists, one for devices and one for event types, each headed by an "all"
 * row, and ticks the rows that match the filter passed in. On OK, that same filter object is
 * reset, refilled from the ticked rows and returned. In each list, row 0 means all and row i+1
 * stands for entry i of devices or EVENTS.
 */
package com.taltalia.eye.alarm.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qing.mvpart.mvp.IPresenter;
import com.taltalia.common.entity.AlarmMsgFilter;
import com.taltalia.eye.alarm.R;
import com.taltalia.eye.alarm.databinding.AlarmActivitySelectAlarmMsgFilterBinding;
import com.taltalia.eye.publico.base.SimpleIPresenter;
import com.taltalia.eye.publico.base.TitlebarBaseActivity;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.helper.AlarmHelper;
import com.taltalia.eye.publico.manager.DeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Narrows the alarm list: the user picks one device (or all) and one event type (or all); OK
 * returns the filter (extra "alarmMsgFilter") with RESULT_OK. The filter it was given (same extra)
 * is shown picked.
 */
public class SelectAlarmMsgFilterActivity extends TitlebarBaseActivity<AlarmActivitySelectAlarmMsgFilterBinding, IPresenter> {
    /**
     * Order fixes the event rows: row 2, for example, is EVENTS[1], EVENT_VIDEO_LOSS.
     */
    private static final int[] EVENTS = {AlarmHelper.EVENT_MOTION, AlarmHelper.EVENT_VIDEO_LOSS, AlarmHelper.EVENT_ALARM_IN,
            AlarmHelper.EVENT_PROBE, AlarmHelper.EVENT_HUMAN, AlarmHelper.EVENT_CALL};
    /**
     * Alarm-capable devices, in the same order as the device rows after the first.
     */
    private final List<Device> devices = new ArrayList<>();
    private AlarmMsgFilter filter;

    @Override
    protected AlarmActivitySelectAlarmMsgFilterBinding getViewBinding() {
        return AlarmActivitySelectAlarmMsgFilterBinding.inflate(getInflater());
    }

    @Override
    public IPresenter createPresenter() {
        return SimpleIPresenter.INSTANCE;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitlebar(getString(R.string.alarm_filter_title));
        Serializable given = getIntent().getSerializableExtra("alarmMsgFilter");
        // A missing extra, or one of another type, starts from a fresh filter.
        filter = given instanceof AlarmMsgFilter ? (AlarmMsgFilter) given : new AlarmMsgFilter();
        devices.addAll(DeviceManager.getSupportAlarmDeviceList(true));

        List<String> deviceNames = new ArrayList<>();
        deviceNames.add(getString(R.string.alarm_filter_all_devices));
        int devicePicked = 0;
        for (int i = 0; i < devices.size(); i++) {
            deviceNames.add(devices.get(i).getDeviceName());
            // Only a filter naming exactly one device picks a device row; none or several leave
            // "all" picked.
            if (filter.getQvDevIdList().size() == 1 && filter.getQvDevIdList().get(0).equals(devices.get(i).getCid())) {
                devicePicked = i + 1;
            }
        }
        List<String> eventNames = new ArrayList<>();
        eventNames.add(getString(R.string.alarm_filter_all_events));
        int eventPicked = 0;
        for (int i = 0; i < EVENTS.length; i++) {
            eventNames.add(AlarmHelper.getInstance().getAlarmEventName(this, EVENTS[i]));
            // An event value not in EVENTS leaves row 0 picked.
            if (filter.getEvent() == EVENTS[i]) {
                eventPicked = i + 1;
            }
        }
        setChoices(binding.lvDevice, deviceNames, devicePicked);
        setChoices(binding.lvEvent, eventNames, eventPicked);
    }

    private void setChoices(ListView list, List<String> names, int picked) {
        // Choice mode is set first, since ListView ignores setItemChecked while its choice mode is
        // none.
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        list.setItemChecked(picked, true);
    }

    @Override
    public void setListener() {
        binding.btOk.setOnClickListener(v -> {
            // With no row checked, getCheckedItemPosition gives -1, which the tests below treat
            // like row 0.
            int device = binding.lvDevice.getCheckedItemPosition();
            int event = binding.lvEvent.getCheckedItemPosition();
            filter.reset();
            // Choosing all devices stores the list from getQvP2pDeviceUidList, not the
            // alarm-capable devices shown in the rows.
            filter.setQvDevIdList(device > 0 ? Collections.singletonList(devices.get(device - 1).getCid())
                    : DeviceManager.getQvP2pDeviceUidList());
            // 0 stores all events, which the model turns into no type list.
            filter.setEvent(event > 0 ? EVENTS[event - 1] : 0);
            Intent result = new Intent();
            result.putExtra("alarmMsgFilter", (android.os.Parcelable) filter);
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
