package com.taltalia.qvweb.device.bean.json.request;

import java.util.List;

/**
 * The locks of a door station: content of get.lock.status replies and of set.lock.status.
 */
public class GetLockInfoContent {
    private List<LockBean> lock;

    public List<LockBean> getLock() {
        return lock;
    }

    public void setLock(List<LockBean> lock) {
        this.lock = lock;
    }

    /**
     * A lock; the device may send its id as a number or as text.
     */
    public static class LockBean {
        private String name;
        private Object id;
        private TimeBean time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public TimeBean getTime() {
            return time;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }

        /**
         * Unlock time; the device may send numbers or numeric text.
         */
        public static class TimeBean {
            private Object value;
            private Object min;
            private Object max;

            public Object getValue() {
                return value;
            }

            public void setValue(Object value) {
                this.value = value;
            }

            public Object getMin() {
                return min;
            }

            public Object getMax() {
                return max;
            }
        }
    }
}
