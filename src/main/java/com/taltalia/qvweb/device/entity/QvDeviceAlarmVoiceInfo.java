package com.taltalia.qvweb.device.entity;

import java.util.List;

/**
 * The alarm voice files and settings of a channel (getAlarmVoiceConfig): free space for new files
 * (bytes), the file count and its limit, the longest name, the file the alarm plays (alarmlink)
 * and the files.
 */
public class QvDeviceAlarmVoiceInfo {
    public long freespace;
    public int filenum;
    public int filemax;
    public int namemax;
    public String alarmlink;
    public List<File> fileList;

    public static class File {
        public String name;
        public boolean select;
    }
}
