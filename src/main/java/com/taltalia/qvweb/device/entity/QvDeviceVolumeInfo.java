/*
 * Holds two volume settings, talk and prompt, each an Info whose max, min and level are fixed when
 * it is built.
 */
package com.taltalia.qvweb.device.entity;

/**
 * Talk and prompt volume of a device.
 */
public class QvDeviceVolumeInfo {
    /**
     * Both are null until their setters are called.
     */
    private Info talk;
    private Info prompt;

    public Info getTalk() {
        return talk;
    }

    public void setTalk(Info talk) {
        this.talk = talk;
    }

    public Info getPrompt() {
        return prompt;
    }

    public void setPrompt(Info prompt) {
        this.prompt = prompt;
    }

    /**
     * min has no getter, so readers see only the level and its top value. For example, Info(10, 0,
     * 5) reads back as level 5 of max 10.
     */
    public static class Info {
        private int max;
        private int min;
        private int level;

        public Info(int max, int min, int level) {
            this.max = max;
            this.min = min;
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public int getMax() {
            return max;
        }
    }
}
