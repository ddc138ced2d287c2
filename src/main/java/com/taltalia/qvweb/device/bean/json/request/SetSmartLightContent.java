/*
 * Lists the floodlights to switch in one call, each addressed by its code.
 */
package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Content of set.floodlight.switch.
 */
public class SetSmartLightContent {
    private List<LightBean> light;

    public void setLight(List<LightBean> light) {
        this.light = light;
    }

    /**
     * A light: status "on", "off" or "auto".
     */
    public static class LightBean {
        private String code;
        private String status;
        /**
         * brightness and duration are boxed, so null leaves them out of the JSON, where an int or
         * long would always send 0.
         */
        private Integer brightness;
        private Long duration;

        public LightBean(String code, String status, Integer brightness, Long duration) {
            this.code = code;
            this.status = status;
            this.brightness = brightness;
            this.duration = duration;
        }
    }
}
