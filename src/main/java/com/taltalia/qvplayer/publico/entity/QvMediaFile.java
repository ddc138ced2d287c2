package com.taltalia.qvplayer.publico.entity;

/**
 * A record file found on a device: its name and the kind of recording.
 */
public class QvMediaFile {
    private int recordType;
    private String fileName;

    public int getRecordType() {
        return recordType;
    }

    public String getFileName() {
        return fileName;
    }
}
