/*
 * Holds two volume groups, talk and prompt, each with a current level and its bounds, read through
 * getters. TalkBean and PromptBean have the same fields but are separate classes.
 */
package com.taltalia.qvweb.device.bean.json.respond;

/**
 * Reply content of get.audio.outvolume: talk and prompt volume with their ranges.
 */
public class GetVolumeContent {
    private TalkBean talk;
    private PromptBean prompt;

    public TalkBean getTalk() {
        return talk;
    }

    public PromptBean getPrompt() {
        return prompt;
    }

    public static class TalkBean {
        /**
         * Boxed Integers, so a missing level or bound is null. For example, level 5 with min_level
         * 0 and max_level 10 lies inside the range, but nothing here enforces that.
         */
        private Integer level;
        private Integer max_level;
        private Integer min_level;

        public Integer getLevel() {
            return level;
        }

        public Integer getMax_level() {
            return max_level;
        }

        public Integer getMin_level() {
            return min_level;
        }
    }

    public static class PromptBean {
        private Integer level;
        private Integer max_level;
        private Integer min_level;

        public Integer getLevel() {
            return level;
        }

        public Integer getMax_level() {
            return max_level;
        }

        public Integer getMin_level() {
            return min_level;
        }
    }
}
