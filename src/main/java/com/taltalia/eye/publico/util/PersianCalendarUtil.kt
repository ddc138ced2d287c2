package com.taltalia.eye.publico.util

import com.taltalia.qvlib.util.QvTimeUtils
import java.util.Date

/**
 * Dates as the app shows them.
 */
object PersianCalendarUtil {
    /** The date in the app's date format (yyyy-MM-dd HH:mm:ss). */
    fun toMatchDateStr(date: Date): String = QvTimeUtils.date2String(date)
}
