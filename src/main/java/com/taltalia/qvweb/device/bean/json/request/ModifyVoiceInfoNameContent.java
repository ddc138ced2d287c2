/*
 * Renames several voice files in one call: each FilelistBean pairs a fileid with its new name,
 * giving {"filelist": [{"fileid": 3, "name": "door"}]}.
 */
package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * Content of set.voice.message.name: new names of voice files.
 */
public class ModifyVoiceInfoNameContent {
    private List<FilelistBean> filelist;

    public void setFilelist(List<FilelistBean> filelist) {
        this.filelist = filelist;
    }

    public static class FilelistBean {
        private int fileid;
        private String name;

        public FilelistBean(int fileid, String name) {
            this.fileid = fileid;
            this.name = name;
        }
    }
}
