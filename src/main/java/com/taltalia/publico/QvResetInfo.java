package com.taltalia.publico;

/**
 * The reset code a device reports (get.reset.code).
 */
public class QvResetInfo {
    private final String code;

    public QvResetInfo(String code) {
        this.code = code;
    }
}
