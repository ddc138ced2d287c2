package com.taltalia.qvweb.userauth.bean.json.response;

import java.io.Serializable;
import java.util.List;

/**
 * A page of device transfers, as the account server lists them.
 */
public class TransferenceListBeanResp {
    public ContentBean content;

    public static class ContentBean {
        public List<TransferenceList> transferenceList;

        /**
         * One transfer: type 1 sent by the account, 2 sent to it; index its place in the list (the
         * next page starts after the largest index seen); code names it to the server; userInfo is
         * the other account; devInfoArray the devices it moves.
         */
        public static class TransferenceList implements Serializable {
            public int type;
            public int index;
            public String code;
            public UserInfo userInfo;
            public List<DevInfoArray> devInfoArray;

            /** The other account of a transfer: its id and its name. */
            public static class UserInfo implements Serializable {
                public int friendUuid;
                public String friendMemo;
            }

            /** A device of a transfer; onlineStatus 1 online, 0 offline, -1 not known. */
            public static class DevInfoArray implements Serializable {
                public String duid;
                public String name;
                public String devType;
                public int onlineStatus;
            }
        }
    }
}
