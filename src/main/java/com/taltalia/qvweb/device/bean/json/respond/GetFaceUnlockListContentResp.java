/*
 * Wraps the face picture list, read through its getter; Facepic is resolved from this same
 * package.
 */
package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * Reply content of get.facepic.info.
 */
public class GetFaceUnlockListContentResp {
    private List<Facepic> facepics;

    public List<Facepic> getFacepics() {
        return facepics;
    }
}
