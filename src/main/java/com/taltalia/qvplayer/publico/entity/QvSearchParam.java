package com.taltalia.qvplayer.publico.entity;

/**
 * What a record search asks for (getRecord / getAlarmRecord).
 */
public class QvSearchParam {
}
