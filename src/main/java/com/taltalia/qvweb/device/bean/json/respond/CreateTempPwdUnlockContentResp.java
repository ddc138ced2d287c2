package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply content of set.temp.pwd: the new password's id.
 */
public class CreateTempPwdUnlockContentResp {
    private String pwdid;

    public String getPwdid() {
        return pwdid;
    }
}
