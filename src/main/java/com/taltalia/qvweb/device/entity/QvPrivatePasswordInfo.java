package com.taltalia.qvweb.device.entity;

/**
 * The password of an apartment and household and its allowed length.
 */
public class QvPrivatePasswordInfo {
    private String pwd;
    private int min;
    private int max;

    public QvPrivatePasswordInfo(String pwd, int min, int max) {
        this.pwd = pwd;
        this.min = min;
        this.max = max;
    }
}
