package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * A face picture that unlocks doors; also the reply content of a face upload (its picid).
 */
public class Facepic {
    private String picid;
    private String name;
    private String starttime;
    private String endtime;
    private List<Channel> channels;

    public String getPicid() {
        return picid;
    }

    public String getName() {
        return name;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
