/*
 * Creates and empties folders given by path.
 */
package com.taltalia.qvlib.util;

import java.io.File;

/**
 * Folder helpers.
 */
public class QvFileUtils {

    public static boolean mkdir(String path) {
        File dir = new File(path);
        // True when the folder already exists or was just created, missing parents included.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes everything inside the folder, keeping the folder itself. */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A subfolder is emptied first because File.delete fails on a folder that is not
                // empty.
                delAllFile(file.getPath());
            }
            file.delete();
        }
    }
}
