package com.taltalia.eye.publico.entity;

import com.taltalia.qvweb.publico.entity.QvUser;

/**
 * The logged-in account (empty in no-login mode).
 */
public class User {
    private String id;
    private String account;

    public User() {
    }

    /** An account the cloud found: its id and its login name. */
    public User(QvUser qvUser) {
        this.id = qvUser.getId();
        this.account = qvUser.getUsername();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
