package com.taltalia.qvweb.publico.entity;

/**
 * The logged-in cloud account. pwd is the SHA-256 of the password, never the password itself.
 */
public class QvUser {
    private String id;
    private String username;
    private String nick;
    private String email;
    private String phone;
    private String pwd;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getEmail() {
        return email;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
