package com.taltalia.qvweb.device.bean.respond;

import java.util.List;

/**
 * Reply to the audio settings query of a channel (getAudioCodecInfo). The audio format holds one
 * entry per codec (encode[i].value), and the input, volumes and noise reduction at the same index
 * are that codec's; encode[i].currvalue is the codec in use.
 */
public class DeviceAudioCodecInfoResp {
    public Body body;

    public static class Body {
        public int error;
        public Content content;
    }

    public static class Content {
        public Channel channel;
    }

    public static class Channel {
        public String id;
        public Audioformat audioformat;
    }

    public static class Audioformat {
        public List<Encode> encode;
        public List<Input> input;
        public List<Range> newoutvolume;
        public List<Range> volume;
        public List<Range> alarmaudiovolume;
        public List<String> noisereduce;
    }

    public static class Encode {
        public String currvalue;
        public String supported;
        public String value;
    }

    public static class Input {
        public String value;
        public String supported;
    }

    public static class Range {
        public String value;
        public String range;
    }
}
