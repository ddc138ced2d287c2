/*
 * Carries an alarm push's three integers (event, cloud type, call state) between Android
 * components as a Parcelable. writeToParcel writes the three values in order, and CREATOR rebuilds
 * an instance through the Parcel constructor.
 */
package com.taltalia.eye.push.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An alarm push as the app receives it: the event, the device's cloud type and the call state.
 */
public class AlarmMessageInfo implements Parcelable {
    private int alarmEvent;
    private int cloudType;
    private int state;

    public AlarmMessageInfo(int alarmEvent, int cloudType, int state) {
        this.alarmEvent = alarmEvent;
        this.cloudType = cloudType;
        this.state = state;
    }

    /**
     * Reads the ints in exactly the order writeToParcel writes them; reordering either side swaps
     * the fields on the receiving end.
     */
    protected AlarmMessageInfo(Parcel in) {
        alarmEvent = in.readInt();
        cloudType = in.readInt();
        state = in.readInt();
    }

    public int getAlarmEvent() {
        return alarmEvent;
    }

    public int getCloudType() {
        return cloudType;
    }

    public int getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(alarmEvent);
        dest.writeInt(cloudType);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel unmarshal single instances and arrays; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<AlarmMessageInfo> CREATOR = new Creator<AlarmMessageInfo>() {
        @Override
        public AlarmMessageInfo createFromParcel(Parcel in) {
            return new AlarmMessageInfo(in);
        }

        @Override
        public AlarmMessageInfo[] newArray(int size) {
            return new AlarmMessageInfo[size];
        }
    };
}
