package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Content of delete.temp.pwd: the ids of the passwords to delete.
 */
public class DeleteDeviceTempPwdUnlockContentReq {
    private List<Pwd> pwds;

    public DeleteDeviceTempPwdUnlockContentReq(List<Pwd> pwds) {
        this.pwds = pwds;
    }

    public static class Pwd {
        private String pwdid;

        public Pwd(String pwdid) {
            this.pwdid = pwdid;
        }
    }
}
