package com.taltalia.eye.publico.util

/**
 * Dates as the app shows them. The Persian calendar is an option of the app that this program does
 * not offer, so a date ("yyyy-MM-dd") is shown as it is.
 */
object PersianCalendarUtil {
    fun toMatchDateStr(date: String): CharSequence = date
}
