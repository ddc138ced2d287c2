package com.taltalia.eye.publico.util

import com.taltalia.qvlib.util.QvTimeUtils
import java.util.Date

/**
 * Dates as the app shows them. The Persian calendar is an option of the app that this program does
 * not offer, so dates are shown in the app's own format.
 */
object PersianCalendarUtil {
    /** The date in the app's date format (yyyy-MM-dd HH:mm:ss). */
    fun toMatchDateStr(date: Date): String = QvTimeUtils.date2String(date)

    /** A date already written ("yyyy-MM-dd") is shown as it is. */
    fun toMatchDateStr(date: String): CharSequence = date
}
