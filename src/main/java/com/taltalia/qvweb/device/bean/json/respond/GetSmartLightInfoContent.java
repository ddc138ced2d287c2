/*
 * Holds the list of lights, read through getters; each light has a code, a status string, and an
 * optional brightness and duration.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * Reply content of get.floodlight.switch.
 */
public class GetSmartLightInfoContent {
    private List<LightBean> light;

    public List<LightBean> getLight() {
        return light;
    }

    /**
     * A light: status "on", "off" or "auto".
     */
    public static class LightBean {
        private String code;
        private String status;
        /**
         * Brightness and duration are boxed, so a reply that omits them leaves null, and callers
         * must check for null before unboxing.
         */
        private Integer brightness;
        private Long duration;

        public String getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }

        public Integer getBrightness() {
            return brightness;
        }

        public Long getDuration() {
            return duration;
        }
    }
}
