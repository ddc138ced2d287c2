package com.taltalia.eye.publico.entity;

/**
 * The logged-in account (empty in no-login mode).
 */
public class User {
    private String id;
    private String account;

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
