package com.taltalia.publico.common;

/**
 * Callback of an SDK call that yields only a code (0 = success).
 */
public interface SimpleLoadListener {
    void onResult(int code);
}
