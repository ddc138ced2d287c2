package com.taltalia.common.base

import android.view.View
import android.widget.Checkable
import com.taltalia.common.R

/**
 * Whether a click on the view counts: the first click does, and then one more than [interval] ms
 * after the last click that counted (checkable views always). The time of the last counted click is
 * kept in the view's tag common_record_time.
 */
fun passClickFilter(view: View, interval: Long): Boolean {
    val last = view.getTag(R.id.common_record_time) as? Long ?: 0L
    val now = System.currentTimeMillis()
    if (now - last > interval || view is Checkable) {
        view.setTag(R.id.common_record_time, now)
        return true
    }
    logD("click filter, time: $interval, current: $now, last: $last, value: ${now - last}")
    return false
}

/** Runs [block] on the view's clicks, ignoring those within [interval] ms of the last one run. */
fun <T : View> T.singleClick(interval: Long, block: (T) -> Unit) {
    setOnClickListener {
        if (passClickFilter(this, interval)) {
            block(this)
        }
    }
}
