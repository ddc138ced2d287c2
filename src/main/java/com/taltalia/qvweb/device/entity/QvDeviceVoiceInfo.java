/*
 * Holds the device's voice files by id and name, the id of the current one, and the play mode.
 */
package com.taltalia.qvweb.device.entity;

import java.util.List;

/**
 * Voice files of a device, the one playing, and the play mode (0 auto, 1 manual).
 */
public class QvDeviceVoiceInfo {
    /**
     * Meant to be the id of an entry in fileList, but nothing checks that such a file exists.
     */
    private int currentFileId;
    private int mode;
    /**
     * Null until setFileList is called; unlike most lists in these entities, it is not created
     * empty.
     */
    private List<File> fileList;

    public void setCurrentFileId(int currentFileId) {
        this.currentFileId = currentFileId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<File> getFileList() {
        return fileList;
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    public static class File {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
