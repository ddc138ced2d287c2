package com.taltalia.qvweb.device.bean.json.respond;

import java.util.List;

/**
 * Reply content of get.voice.message: the voice files, the one playing and the play mode ("auto"
 * or "manul"). Ids may come as numbers or as text.
 */
public class GetVoiceInfoContent {
    private Object currenrVoiceFileid;
    private String mode;
    private List<FilelistBean> filelist;

    public Object getCurrenrVoiceFileid() {
        return currenrVoiceFileid;
    }

    public String getMode() {
        return mode;
    }

    public List<FilelistBean> getFilelist() {
        return filelist;
    }

    public static class FilelistBean {
        private Object fileid;
        private String name;

        public Object getFileid() {
            return fileid;
        }

        public String getName() {
            return name;
        }
    }
}
