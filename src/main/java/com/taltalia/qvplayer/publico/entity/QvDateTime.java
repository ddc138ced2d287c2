package com.taltalia.qvplayer.publico.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time in the phone's time zone, written the way devices take a time to set.
 */
public class QvDateTime {
    private final long timeMillis;

    public QvDateTime(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * "<DateTime>yyyy-MM-ddTHH:mm:ss</DateTime>" in local time.
     */
    public String parseXml() {
        return "<DateTime>" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(timeMillis)) + "</DateTime>";
    }
}
