/*
 * Carries one channel between screens as a Parcelable: the parent device's uid, the channel number
 * and the channel name.
 */
package com.taltalia.eye.device.manage.entity.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltalia.eye.publico.entity.subDevices.SubChannel;

/**
 * One channel as a screen that plays or sets it up is handed it: its device's uid, its channel
 * number and its name.
 */
public class ChannelCard implements Parcelable {
    private final String uid;
    private final int channelNo;
    private final String name;

    public ChannelCard(SubChannel subChannel) {
        // The uid is the channel bean's parent code, and the number is the SubChannel's id.
        this.uid = subChannel.getBean().getParentCode();
        this.channelNo = subChannel.getId();
        this.name = subChannel.getBean().getName();
    }

    private ChannelCard(Parcel in) {
        // Reads the fields in the order writeToParcel writes them; adding a field means putting it
        // at the same place in both.
        uid = in.readString();
        channelNo = in.readInt();
        name = in.readString();
    }

    public String getUid() {
        return uid;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeInt(channelNo);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android rebuilds the card through this CREATOR when it comes back out of a Bundle or Intent.
     */
    public static final Creator<ChannelCard> CREATOR = new Creator<ChannelCard>() {
        @Override
        public ChannelCard createFromParcel(Parcel in) {
            return new ChannelCard(in);
        }

        @Override
        public ChannelCard[] newArray(int size) {
            return new ChannelCard[size];
        }
    };
}
