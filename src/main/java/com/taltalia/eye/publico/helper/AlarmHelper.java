package com.taltalia.eye.publico.helper;

import com.taltalia.eye.push.entity.AlarmMessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the calls (doorbell and intercom pushes) that were accepted in this run.
 */
public class AlarmHelper {
    private static final AlarmHelper instance = new AlarmHelper();
    private final List<AlarmMessageInfo> acceptRecords = new ArrayList<>();

    public static AlarmHelper getInstance() {
        return instance;
    }

    public void addAcceptRecord(AlarmMessageInfo info) {
        acceptRecords.add(info);
    }
}
