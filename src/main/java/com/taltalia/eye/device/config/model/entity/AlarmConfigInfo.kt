/*
 * Alarm configuration helpers that find a day entry by its week value and format a seconds
 * interval as display text.
 */
package com.taltalia.eye.device.config.model.entity

import android.content.Context
import com.taltalia.core.R

/**
 * Returns the first day whose week matches, or null when the list is null or has no match.
 */
fun AlarmConfigInfo.getDay(week: Int): AlarmConfigInfo.Day? {
    val dayList: List<AlarmConfigInfo.Day>? = this.dayList
    if (dayList != null) {
        for (day: AlarmConfigInfo.Day in dayList){
            if (day.week == week) {
                return day
            }
        }
    }
    return null
}

fun getIntervalInfo(intervalSecond: Int, mContext: Context): String {
    // For example, 150 gives 2, the minute label, then 30s, separated by spaces, while 120 gives 2
    // and the label with no space.
    return if (intervalSecond < 60) {
        "${intervalSecond}s"
    } else if (intervalSecond % 60 == 0) {
        "${intervalSecond/60}${mContext.getString(R.string.key_alarm_sms_reminder_interval_min)}"
    } else {
        "${intervalSecond/60} ${mContext.getString(R.string.key_alarm_sms_reminder_interval_min)} ${intervalSecond % 60}s"
    }
}
