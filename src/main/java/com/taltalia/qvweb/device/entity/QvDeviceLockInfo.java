/*
 * Describes one lock by id and name, with its unlock time held in Time as a min-max range and a
 * current value.
 */
package com.taltalia.qvweb.device.entity;

/**
 * A lock of a door station.
 */
public class QvDeviceLockInfo {
    private int id;
    private String name;
    /**
     * Null until setTime is called, so getTime can return null.
     */
    private Time time;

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

    public Time getTime() {
        return time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    /**
     * Unlock time: its range and current value.
     */
    public static class Time {
        /**
         * min and max can only be set; current is the one value of the range that can be read
         * back.
         */
        private double min;
        private double max;
        private double current;

        public void setMin(double min) {
            this.min = min;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public double getCurrent() {
            return current;
        }

        public void setCurrent(double current) {
            this.current = current;
        }
    }
}
