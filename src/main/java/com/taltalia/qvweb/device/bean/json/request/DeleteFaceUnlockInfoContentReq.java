package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Content of the face delete call: the ids of the face pictures to delete.
 */
public class DeleteFaceUnlockInfoContentReq {
    private List<Picids> picids;

    public void setPicids(List<Picids> picids) {
        this.picids = picids;
    }

    public static class Picids {
        private String picid;

        public void setPicid(String picid) {
            this.picid = picid;
        }
    }
}
