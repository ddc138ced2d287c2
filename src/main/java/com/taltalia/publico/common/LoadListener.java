package com.taltalia.publico.common;

import com.taltalia.publico.entity.QvResult;

/**
 * Callback of an SDK call that yields a value: the result carries the code (0 = success) and the
 * value.
 */
public interface LoadListener<T> {
    void onResult(QvResult<T> result);
}
