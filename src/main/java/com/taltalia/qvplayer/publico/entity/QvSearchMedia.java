package com.taltalia.qvplayer.publico.entity;

import java.io.Serializable;

/**
 * Result of a record search: how many recordings were found on the main and the sub stream.
 */
public class QvSearchMedia implements Serializable {
    private int mainStreamCount;
    private int subStreamCount;

    public int getMainStreamCount() {
        return mainStreamCount;
    }

    public int getSubStreamCount() {
        return subStreamCount;
    }
}
