/*
 * Models the QR code reply as a tree that callers read through getters: one picture address, the
 * codes, each code's channels, and each channel's locks. It repeats the password reply's
 * channel-and-lock shape, but with its own nested classes.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * Reply content of get.qrcode.info: the unlock QR codes and the address of their pictures.
 */
public class GetDeviceUnlockQrCodeInfoContent {
    /**
     * url is a single value for the whole reply, not one per code.
     */
    private String url;
    private List<QrcodesBean> qrcodes;

    public String getUrl() {
        return url;
    }

    public List<QrcodesBean> getQrcodes() {
        return qrcodes;
    }

    /**
     * An unlock QR code; times is its validity in minutes from starttime, remainperiod the minutes
     * left when the device sends it.
     */
    public static class QrcodesBean {
        private String name;
        private String qrcodeinfo;
        private String starttime;
        /**
         * For example, times 30 with a starttime of 08:00 means the code is valid until 08:30.
         */
        private int times;
        /**
         * Boxed so that an absent value stays null; unboxing it without a null check would throw.
         */
        private Long remainperiod;
        private List<ChannelsBean> channels;

        public String getName() {
            return name;
        }

        public String getQrcodeinfo() {
            return qrcodeinfo;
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

        /**
         * This is a separate class from the password reply's ChannelsBean, so the two cannot be
         * assigned to each other even though their fields match.
         */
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
