/*
 * Converts reboot schedule values between the localized labels shown in the UI and the tokens sent
 * to and received from the server. Day values go through string resources in both directions, and
 * any value that matches no known case passes through unchanged. Hour values go between a single
 * start-hour integer and an "HH:mm-HH:mm" range string.
 */
package com.taltalia.eye.publico.util

import android.content.Context
import com.taltalia.core.R

object ConversionDataUtil {
    /**
     * Compares the label against each localized resource string in turn, and the first match gives
     * its lowercase server token.
     */
    fun localDayDataToServer(context: Context, rebootDay: String): String {

        // A label matching no resource, such as one that is already a server token, is returned as
        // is.
        var serverDay =
            if (rebootDay == context.getString(R.string.K8915_Never))
                "never"
            else if (rebootDay == context.getString(R.string.K8917_Everyday))
                "everyday"
            else if (rebootDay == context.getString(R.string.sun))
                "sunday"
            else if (rebootDay == context.getString(R.string.mon))
                "monday"
            else if (rebootDay == context.getString(R.string.tue))
                "tuesday"
            else if (rebootDay == context.getString(R.string.wed))
                "wednesday"
            else if (rebootDay == context.getString(R.string.thu))
                "thursday"
            else if (rebootDay == context.getString(R.string.fri))
                "friday"
            else if (rebootDay == context.getString(R.string.sat))
                "saturday"
            else
                rebootDay

        return serverDay
    }

    // Takes the start hour out of a "HH:mm-HH:mm" range
    fun localHourDataToServer(rebootDay: String): Int {
        // Example: "09:00-09:59" splits on "-" to "09:00" and then on ":" to "09", giving 9; a
        // part that is not numeric makes toInt throw NumberFormatException.
        val tmp = rebootDay.split("-")[0]
        return tmp.split(":")[0].toInt()
    }

    fun serverDayDataToLocal(context: Context, rebootDay: String): String {
        // Reverse of localDayDataToServer; unknown tokens come back unchanged, so the two
        // round-trip for every listed day.
        return when (rebootDay) {
            "sunday" -> context.getString(R.string.sun)
            "monday" -> context.getString(R.string.mon)
            "tuesday" -> context.getString(R.string.tue)
            "wednesday" -> context.getString(R.string.wed)
            "thursday" -> context.getString(R.string.thu)
            "friday" -> context.getString(R.string.fri)
            "saturday" -> context.getString(R.string.sat)
            "everyday" -> context.getString(R.string.K8917_Everyday)
            "never" -> context.getString(R.string.K8915_Never)
            else -> rebootDay
        }
    }

    /**
     * Builds the range string from a start hour with minutes fixed at 00 and 59; for example, 23
     * gives "23:00-00:59".
     */
    fun serverHourDataToLocal(index: Int): String {
        var startHour = index
        var endHour = startHour + 1

        // Wraps the end hour past midnight so that the end hour never reads 24.
        if (endHour == 24) {
            endHour = 0
        }

        val startTime = String.format("%02d", startHour) + ":" + String.format("%02d", 0) +
                "-" + String.format("%02d", endHour) + ":" + String.format("%02d", 59)
        return startTime
    }

}
