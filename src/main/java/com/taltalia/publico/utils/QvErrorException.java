package com.taltalia.publico.utils;

/**
 * An SDK error code travelling as an RxJava error. The message is the code in decimal, so that
 * code reading {@code Integer.parseInt(throwable.getMessage())} gets it back as well as
 * {@link #getCode()}.
 */
public class QvErrorException extends RuntimeException {
    private final int code;

    public QvErrorException(int code) {
        super(String.valueOf(code));
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
