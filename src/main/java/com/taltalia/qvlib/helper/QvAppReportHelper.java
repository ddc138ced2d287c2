package com.taltalia.qvlib.helper;

import com.taltalia.qvlib.base.QvBaseApp;
import com.taltalia.qvlib.util.QvTimeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's log for a problem report: LogUtil writes it to files/log/app.log, and
 * generateReportFile zips the log folder into the report folder (cache/report, getOutPath) and
 * gives the zip's name.
 */
public class QvAppReportHelper {
    private static final QvAppReportHelper instance = new QvAppReportHelper();

    public static QvAppReportHelper getInstance() {
        return instance;
    }

    /** The log file, or null before the app is up. */
    public File getLogFile() {
        QvBaseApp app = QvBaseApp.getInstance();
        return app == null ? null : new File(new File(app.getFilesDir(), "log"), "app.log");
    }

    public String getOutPath() {
        return new File(QvBaseApp.getInstance().getCacheDir(), "report").getAbsolutePath();
    }

    /** Zips the log folder on an io thread; fails with FileNotFoundException when there is no log. */
    public Observable<String> generateReportFile() {
        return Observable.fromCallable(this::zipLog).subscribeOn(Schedulers.io());
    }

    private String zipLog() throws Exception {
        File[] logs = getLogFile().getParentFile().listFiles();
        if (logs == null || logs.length == 0) {
            throw new FileNotFoundException("no log");
        }
        File outDir = new File(getOutPath());
        outDir.mkdirs();
        String name = "log_" + QvTimeUtils.getSimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".zip";
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(outDir, name)))) {
            byte[] buffer = new byte[8192];
            for (File log : logs) {
                zip.putNextEntry(new ZipEntry(log.getName()));
                try (InputStream in = new FileInputStream(log)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        zip.write(buffer, 0, n);
                    }
                }
                zip.closeEntry();
            }
        }
        return name;
    }
}
