package com.taltalia.qvweb.Alarm.bean.request;

/**
 * Request of the alarm record state call; a Record names one alarm message and the cloud it is
 * kept in (3 = an LT device's cloud).
 */
public class AlarmSetRecordStateReqContent {
    public static class Record {
        private String id;
        private int cloudType;

        public int getCloudType() {
            return cloudType;
        }
    }
}
