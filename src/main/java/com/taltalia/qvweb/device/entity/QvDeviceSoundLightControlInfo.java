package com.taltalia.qvweb.device.entity;

import java.util.List;

/**
 * Sound-and-light alarm settings of a device (getSoundLightConfig / setSoundLightConfig), one
 * entry per channel.
 */
public class QvDeviceSoundLightControlInfo {
    public List<Channel> channelList;

    public static class Channel {
        public String id;
        public SoundAndLightOneKeyCtrl soundAndLightOneKeyCtrl;
    }

    /** The one-key sound-and-light control; ctrlPreview 1: it can be worked from the app. */
    public static class SoundAndLightOneKeyCtrl {
        public int ctrlPreview;
    }
}
