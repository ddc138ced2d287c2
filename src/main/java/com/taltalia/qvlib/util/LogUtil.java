/*
 * Each log call goes to logcat under the tag qvlib and is also appended, with a timestamp and a
 * level letter, to the app log file that QvAppReportHelper names and later zips into a problem
 * report. Writes are synchronized on the class, so lines from different threads do not interleave
 * in the file.
 */
package com.taltalia.qvlib.util;

import android.util.Log;

import com.taltalia.qvlib.helper.QvAppReportHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * The app's log: logcat, and the log file of a problem report.
 */
public class LogUtil {
    private static final String TAG = "qvlib";
    private static final long MAX_LOG_BYTES = 1024 * 1024;

    public static void i(String msg) {
        Log.i(TAG, msg);
        write("I", msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
        write("E", msg);
    }

    public static void printStackTrace(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
        write("E", Log.getStackTraceString(throwable));
    }

    /** Appends the line to the app's log file (QvAppReportHelper), which starts over past 1 MB. */
    private static synchronized void write(String level, String msg) {
        File file = QvAppReportHelper.getInstance().getLogFile();
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        // Once the file holds at least 1 MB (1,048,576 bytes), it is opened without append, which
        // truncates it, so the log restarts with this line; a missing file has length 0 and is
        // appended to.
        boolean append = file.length() < MAX_LOG_BYTES;
        String time = QvTimeUtils.getSimpleDateFormat(QvTimeUtils.DEFAULT_PATTERN).format(new Date());
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            out.write(time + " " + level + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "log file: " + e);
        }
    }
}
