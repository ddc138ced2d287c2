package com.taltalia.publico.entity;

/**
 * Outcome of an SDK call: a code (0 = success, else an error code) and, on success, a value.
 */
public class QvResult<T> {
    private int code;
    private T result;

    public QvResult(int code) {
        this.code = code;
    }

    public QvResult(T result) {
        this.result = result;
    }

    public QvResult(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean retSuccess() {
        return code == 0;
    }
}
