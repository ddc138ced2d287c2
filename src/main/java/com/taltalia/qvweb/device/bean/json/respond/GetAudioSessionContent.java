package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply content of get/set.audio.session: the session of file transfers and, for set, the id the
 * next uploaded voice file gets ("-1" when there is no room).
 */
public class GetAudioSessionContent {
    private String session;
    private String fileid;

    public String getSession() {
        return session;
    }

    public String getFileid() {
        return fileid;
    }
}
