/*
 * Built through setters: one SubDevListBean per sub-device, all sent in one list with a single
 * call.
 */
package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Content of set.subdevice.name: new names of sub-devices, by code.
 */
public class SetSubDeviceContent {
    private List<SubDevListBean> subDevList;

    public void setSubDevList(List<SubDevListBean> subDevList) {
        this.subDevList = subDevList;
    }

    public static class SubDevListBean {
        /**
         * The code picks the sub-device and name is the name it gets.
         */
        private String code;
        private String name;

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
