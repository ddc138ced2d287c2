package com.taltalia.qvweb.userauth.bean.json.response;

/**
 * The share applications waiting for the account's answer.
 */
public class GetShareApplyDeviceListResp {
    public static class Content {
        /** One application: who asks for which of the account's devices, and for how long (days). */
        public static class DataBean {
            private String id;
            private String uid;
            private String devName;
            private String fromUser;
            private int validTime;
        }
    }
}
