package com.taltalia.qvlib.util;

/**
 * Where snapshots and recordings are published: the folder name under the shared media folders.
 */
public class QvMediaStoreUtil {
    private static String path;

    public static void setPath(String folderName) {
        path = folderName;
    }
}
