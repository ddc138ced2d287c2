package com.taltalia.common.base

import com.taltalia.qvlib.util.LogUtil

/** A debug line in the app's log. */
fun logD(msg: String) {
    LogUtil.i(msg)
}
