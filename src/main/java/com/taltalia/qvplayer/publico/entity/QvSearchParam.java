package com.taltalia.qvplayer.publico.entity;

/**
 * What a record search asks for (getRecord / getAlarmRecord).
 */
public class QvSearchParam {
    private final int channel;
    private final String time;

    /** The recording of the channel around time ("yyyy-MM-dd HH:mm:ss"). */
    public QvSearchParam(int channel, String time) {
        this.channel = channel;
        this.time = time;
    }
}
