package com.taltalia.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Which alarm messages the alarm list asks for: those of the given devices (all of the account's
 * when none), of one event type when set (0 for every type).
 */
public class AlarmMsgFilter implements Parcelable, Serializable {
    private ArrayList<String> qvDevIdList = new ArrayList<>();
    private int event;

    public AlarmMsgFilter() {
    }

    /** Back to every device and every event type. */
    public void reset() {
        qvDevIdList.clear();
        event = 0;
    }

    public List<String> getQvDevIdList() {
        return qvDevIdList;
    }

    public void setQvDevIdList(List<String> devIdList) {
        qvDevIdList = new ArrayList<>(devIdList);
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    protected AlarmMsgFilter(Parcel in) {
        qvDevIdList = in.createStringArrayList();
        event = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(qvDevIdList);
        dest.writeInt(event);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlarmMsgFilter> CREATOR = new Creator<AlarmMsgFilter>() {
        @Override
        public AlarmMsgFilter createFromParcel(Parcel in) {
            return new AlarmMsgFilter(in);
        }

        @Override
        public AlarmMsgFilter[] newArray(int size) {
            return new AlarmMsgFilter[size];
        }
    };
}
