package com.taltalia.qvweb.userauth.bean.response;

/**
 * The visitor account the cloud created: its generated account name.
 */
public class ApplyVisitorAccountResp {
    private String account;

    public String getAccount() {
        return account;
    }
}
