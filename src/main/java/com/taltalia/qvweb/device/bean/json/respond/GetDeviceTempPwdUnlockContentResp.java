/*
 * Models the password reply as a tree that callers read through getters. The reply holds the
 * length bounds and the passwords, each password lists the channels it opens, and each channel
 * lists its locks. No field is set here, so every value comes from whatever fills the object.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * Reply content of get.temp.pwd: the temporary unlock passwords and the allowed password length.
 */
public class GetDeviceTempPwdUnlockContentResp {
    /**
     * max and min bound the length of new passwords; nothing in this class checks pwd against
     * them.
     */
    private int max;
    private int min;
    private List<PwdsBean> pwds;

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public List<PwdsBean> getPwds() {
        return pwds;
    }

    /**
     * A temporary password; times is its validity in minutes from starttime, remainperiod the
     * minutes left when the device sends it.
     */
    public static class PwdsBean {
        private String pwdid;
        private String name;
        private String pwd;
        private String starttime;
        /**
         * For example, times 60 with a starttime of 10:00 means the password is valid until 11:00.
         */
        private int times;
        /**
         * Long rather than long, so a reply without this field leaves it null instead of 0, and
         * unboxing getRemainperiod without a null check would throw.
         */
        private Long remainperiod;
        private List<ChannelsBean> channels;

        public String getPwdid() {
            return pwdid;
        }

        public String getName() {
            return name;
        }

        public String getPwd() {
            return pwd;
        }

        public String getStarttime() {
            return starttime;
        }

        public int getTimes() {
            return times;
        }

        public Long getRemainperiod() {
            return remainperiod;
        }

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public static class ChannelsBean {
            private int number;
            private String name;
            private List<LocksBean> locks;

            public int getNumber() {
                return number;
            }

            public String getName() {
                return name;
            }

            public List<LocksBean> getLocks() {
                return locks;
            }

            public static class LocksBean {
                private int number;
                private String name;
                private int usenum;

                public int getNumber() {
                    return number;
                }

                public String getName() {
                    return name;
                }

                public int getUsenum() {
                    return usenum;
                }
            }
        }
    }
}
