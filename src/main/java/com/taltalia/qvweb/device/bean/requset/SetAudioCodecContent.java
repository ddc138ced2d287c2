package com.taltalia.qvweb.device.bean.requset;

import java.io.Serializable;

/**
 * The audio settings of one channel as the audio screens edit them: for the codec, input and each
 * volume its value, with the choices (supported, comma-separated) or range ("min:max") the device
 * allows; encode.currvalue is the codec in use.
 */
public class SetAudioCodecContent implements Serializable {
    public Channel channel;

    public SetAudioCodecContent(Channel channel) {
        this.channel = channel;
    }

    public static class Channel implements Serializable {
        public String id;
        public Audioformat audioformat = new Audioformat();
    }

    public static class Audioformat implements Serializable {
        public Encode encode = new Encode();
        public Input input = new Input();
        public Volume volume;
        public Newoutvolume newoutvolume;
        public AlarmAudioVolume alarmaudiovolume;
        public String noisereduce;
    }

    public static class Encode implements Serializable {
        public String currvalue;
        public String value;
        public String supported;
    }

    public static class Input implements Serializable {
        public String value;
        public String supported;
    }

    /** The microphone volume. */
    public static class Volume implements Serializable {
        public String value;
        public String range;
    }

    /** The speaker volume. */
    public static class Newoutvolume implements Serializable {
        public String value;
        public String range;
    }

    public static class AlarmAudioVolume implements Serializable {
        public String value;
        public String range;
    }
}
