package com.taltalia.publico.entity;

import java.util.List;

/**
 * One page of alarm messages; maxId is the id of the newest message the cloud holds.
 */
public class QvAlarmMsg {
    private List<QvAlarmMsgItem> list;
    private String maxId;

    public List<QvAlarmMsgItem> getList() {
        return list;
    }

    public void setList(List<QvAlarmMsgItem> list) {
        this.list = list;
    }

    public void setMaxId(String maxId) {
        this.maxId = maxId;
    }
}
