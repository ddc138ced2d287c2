package com.taltalia.common.base

import com.taltalia.qvlib.util.LogUtil

/** Logs an info line of the app. */
fun logI(msg: String) {
    LogUtil.i(msg)
}

/** A debug line in the app's log. */
fun logD(msg: String) {
    LogUtil.i(msg)
}
