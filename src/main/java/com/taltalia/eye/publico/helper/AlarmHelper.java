package com.taltalia.eye.publico.helper;

import android.content.Context;

import com.taltalia.core.R;

import com.taltalia.eye.push.entity.AlarmMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the calls (doorbell and intercom pushes) that were accepted in this run.
 */
public class AlarmHelper {
    private static final AlarmHelper instance = new AlarmHelper();
    private final List<AlarmMessageInfo> acceptRecords = new ArrayList<>();

    public static AlarmHelper getInstance() {
        return instance;
    }

    public void addAcceptRecord(AlarmMessageInfo info) {
        acceptRecords.add(info);
    }

    /** Alarm events: 1 motion, 2 video loss, 3 alarm input, 4 probe (sensor), 5 human shape, 63 call. */
    public static final int EVENT_MOTION = 1;
    public static final int EVENT_VIDEO_LOSS = 2;
    public static final int EVENT_ALARM_IN = 3;
    public static final int EVENT_PROBE = 4;
    public static final int EVENT_HUMAN = 5;
    public static final int EVENT_CALL = 63;

    /** The name the app shows for an alarm event. */
    public String getAlarmEventName(Context context, int event) {
        switch (event) {
            case EVENT_MOTION:
                return context.getString(R.string.alarm_event_motion);
            case EVENT_VIDEO_LOSS:
                return context.getString(R.string.alarm_event_video_loss);
            case EVENT_ALARM_IN:
                return context.getString(R.string.alarm_event_alarm_in);
            case EVENT_PROBE:
                return context.getString(R.string.alarm_event_probe);
            case EVENT_HUMAN:
                return context.getString(R.string.alarm_event_human);
            case EVENT_CALL:
                return context.getString(R.string.alarm_event_call);
            default:
                return context.getString(R.string.alarm_event_other, event);
        }
    }

    /** An alarm of an input or a probe: it has no video to preview or play back. */
    public boolean isAlarmInOrProbeEvent(int event) {
        return event == EVENT_ALARM_IN || event == EVENT_PROBE;
    }
}
