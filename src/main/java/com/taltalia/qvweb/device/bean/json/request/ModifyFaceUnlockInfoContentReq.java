/*
 * Built through setters, then sent as the content of the face modify call; it mirrors the Facepic
 * and Channel reply shape, so a listed face can be copied into it field by field. channels nests
 * each channel's number and name with the locks the face may open there.
 */
package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Content of set.facepic.info: a face picture's new name, validity and the locks it opens.
 */
public class ModifyFaceUnlockInfoContentReq {
    private String picid;
    private String name;
    private String starttime;
    private String endtime;
    /**
     * A String or list field that is never set stays null and is left out of the JSON.
     */
    private List<Channels> channels;

    public void setPicid(String picid) {
        this.picid = picid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setChannels(List<Channels> channels) {
        this.channels = channels;
    }

    public static class Channels {
        /**
         * Being an int, an unset number still goes out as 0, unlike the String fields.
         */
        private int number;
        private String name;
        private List<Locks> locks;

        public void setNumber(int number) {
            this.number = number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLocks(List<Locks> locks) {
            this.locks = locks;
        }

        /**
         * A lock named by its number within the enclosing channel, with its display name.
         */
        public static class Locks {
            private int number;
            private String name;

            public void setNumber(int number) {
                this.number = number;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
