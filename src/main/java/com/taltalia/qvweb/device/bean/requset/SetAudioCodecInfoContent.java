/*
 * Builds the audio settings request as a tree of public fields that the caller fills directly: the
 * channel id and its format. Each part carries only the chosen value, unlike SetAudioCodecContent,
 * which also carries choices and ranges.
 */
package com.taltalia.qvweb.device.bean.requset;

/**
 * Content of the audio settings command (setAudioCodecInfo): the channel's chosen values.
 */
public class SetAudioCodecInfoContent {
    public Channel channel;

    public static class Channel {
        public String id;
        /**
         * Left null until the caller assigns it; unlike SetAudioCodecContent, no part of this tree
         * is created by default.
         */
        public Audioformat audioformat;
    }

    public static class Audioformat {
        public Encode encode;
        public Input input;
        public Volume volume;
        public Newoutvolume newoutvolume;
        public AlarmAudioVolume alarmaudiovolume;
        public String noisereduce;
    }

    public static class Encode {
        public String value;
    }

    public static class Input {
        public String value;
    }

    public static class Volume {
        public String value;
    }

    public static class Newoutvolume {
        public String value;
    }

    public static class AlarmAudioVolume {
        public String value;
    }
}
