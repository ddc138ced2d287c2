package com.taltalia.qvlib.util;

/**
 * Drops repeated taps: a tap within 500 ms of the last one (of the same view, when given its id)
 * is filtered out.
 */
public class ClickFilter {
    private static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId;

    /** True when this tap comes too soon after the last one. */
    public static synchronized boolean filter() {
        long now = System.currentTimeMillis();
        boolean tooSoon = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        lastViewId = 0;
        return tooSoon;
    }

    /** True when this tap of the view comes too soon after the last tap of the same view. */
    public static synchronized boolean filter(int viewId) {
        long now = System.currentTimeMillis();
        boolean tooSoon = viewId == lastViewId && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        lastViewId = viewId;
        return tooSoon;
    }
}
