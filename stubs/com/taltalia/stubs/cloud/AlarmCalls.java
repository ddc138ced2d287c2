package com.taltalia.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the cloud stand-in (see CloudStandIn): the alarm service. Each account has its own copy
 * of the alarm messages of the devices it sees. Alarm switches start with push (bits 18 and 19)
 * on; push switches start on; the push window starts as the whole day.
 */
final class AlarmCalls {
    private static final long PUSH_ON = (1L << 18) | (1L << 19);

    private AlarmCalls() {
    }

    private static Set<String> strings(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        Set<String> set = new HashSet<>();
        for (JsonElement item : e.getAsJsonArray()) {
            set.add(item.getAsString());
        }
        return set.isEmpty() ? null : set;
    }

    private static String statusKey(CloudStandIn.Call call) throws CloudError {
        return call.need("uid") + "/" + call.str("channel") + "/" + call.str("subUid");
    }

    /** The account's messages that match uid (all when empty) and the time range (open when empty). */
    private static List<CloudState.Alarm> matching(CloudState state, CloudState.Account account, String uid, String start, String end) {
        List<CloudState.Alarm> list = new ArrayList<>();
        for (CloudState.Alarm alarm : state.inboxes.getOrDefault(account.username, new ArrayList<>())) {
            if ((uid == null || uid.isEmpty() || uid.equals(alarm.devId))
                    && (start == null || start.isEmpty() || alarm.time.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || alarm.time.compareTo(end) <= 0)) {
                list.add(alarm);
            }
        }
        return list;
    }

    private static int removeIds(CloudState state, CloudState.Account account, Set<String> ids) throws CloudError {
        List<CloudState.Alarm> inbox = state.inboxes.getOrDefault(account.username, new ArrayList<>());
        int before = inbox.size();
        inbox.removeIf(alarm -> ids != null && ids.contains(alarm.id));
        if (inbox.size() == before) {
            throw new CloudError(CloudError.NO_DATA);
        }
        return before - inbox.size();
    }

    private static void setState(CloudState state, CloudState.Account account, Set<String> ids, int msgState) {
        for (CloudState.Alarm alarm : state.inboxes.getOrDefault(account.username, new ArrayList<>())) {
            if (ids != null && ids.contains(alarm.id)) {
                alarm.msgState = msgState;
            }
        }
    }

    static void register(CloudStandIn cloud, CloudState state) {
        // {uid, share, channel, subUid} -> {status, share, allChannel}; a channel without its own
        // switches has the device's
        cloud.register("alarm/status/get", call -> {
            state.visibleDevice(call.user(), call.need("uid"));
            Long status = state.alarmStatus.get(statusKey(call));
            if (status == null) {
                status = state.alarmStatus.getOrDefault(call.str("uid") + "/null/" + call.str("subUid"), PUSH_ON);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", status);
            data.put("share", call.flag("share"));
            data.put("allChannel", call.str("channel") == null);
            return data;
        });
        // {uid, share, channel, subUid, status, allChannel}: allChannel drops the channels' own switches
        cloud.register("alarm/status/set", call -> {
            state.visibleDevice(call.user(), call.need("uid"));
            long status = Long.parseLong(call.need("status"));
            if (call.flag("allChannel")) {
                String prefix = call.str("uid") + "/";
                state.alarmStatus.keySet().removeIf(key -> key.startsWith(prefix));
            }
            state.alarmStatus.put(statusKey(call), status);
            return null;
        });
        // {deviceList [{devid, channel [{channel}]}]} -> the same with each ifpush
        cloud.register("alarm/device-switch/get", call -> {
            CloudState.Account account = call.user();
            List<Object> devices = new ArrayList<>();
            JsonArray list = call.body.has("deviceList") ? call.body.getAsJsonArray("deviceList") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject asked = e.getAsJsonObject();
                String devid = asked.get("devid").getAsString();
                state.visibleDevice(account, devid);
                List<Object> channels = new ArrayList<>();
                if (asked.has("channel")) {
                    for (JsonElement c : asked.getAsJsonArray("channel")) {
                        int channel = c.getAsJsonObject().get("channel").getAsInt();
                        Map<String, Object> ch = new LinkedHashMap<>();
                        ch.put("channel", channel);
                        ch.put("ifpush", state.pushSwitches.getOrDefault(devid + "/" + channel, 1));
                        channels.add(ch);
                    }
                }
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("devid", devid);
                device.put("ifpush", state.pushSwitches.getOrDefault(devid, 1));
                device.put("channel", channels);
                devices.add(device);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("deviceList", devices);
            return data;
        });
        // {deviceList [{devid, ifpush, channel [{channel, ifpush}]}]} -> the number of devices set
        cloud.register("alarm/device-switch/set", call -> {
            CloudState.Account account = call.user();
            JsonArray list = call.body.has("deviceList") ? call.body.getAsJsonArray("deviceList") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject device = e.getAsJsonObject();
                String devid = device.get("devid").getAsString();
                state.visibleDevice(account, devid);
                if (device.has("ifpush")) {
                    state.pushSwitches.put(devid, device.get("ifpush").getAsInt());
                }
                if (device.has("channel")) {
                    for (JsonElement c : device.getAsJsonArray("channel")) {
                        JsonObject ch = c.getAsJsonObject();
                        if (ch.has("ifpush")) {
                            state.pushSwitches.put(devid + "/" + ch.get("channel").getAsInt(), ch.get("ifpush").getAsInt());
                        }
                    }
                }
            }
            return list.size();
        });
        // {uidGroup, uids, keywords, types, start, end, direction, page (from 1), rows} -> {list, maxId};
        // newest first unless direction is 1; -10014 when nothing matches
        cloud.register("alarm/list", call -> {
            CloudState.Account account = call.user();
            Set<String> uids = strings(call.body, "uids");
            if (uids != null && call.str("uidGroup") != null) {
                uids.add(call.str("uidGroup"));
            }
            Set<String> keywords = strings(call.body, "keywords");
            Set<String> types = strings(call.body, "types");
            List<CloudState.Alarm> all = matching(state, account, null, call.str("start"), call.str("end"));
            List<CloudState.Alarm> found = new ArrayList<>();
            String maxId = null;
            for (CloudState.Alarm alarm : all) {
                maxId = alarm.id;
                boolean keywordHit = keywords == null || keywords.stream().anyMatch(k ->
                        (alarm.alarmInfo != null && alarm.alarmInfo.contains(k)) || (alarm.chName != null && alarm.chName.contains(k)));
                if ((uids == null || uids.contains(alarm.devId)) && keywordHit
                        && (types == null || types.contains(String.valueOf(alarm.event)))) {
                    found.add(alarm);
                }
            }
            Comparator<CloudState.Alarm> byTime = Comparator.comparing(a -> a.time);
            found.sort(call.num("direction", 0) == 1 ? byTime : byTime.reversed());
            int rows = call.num("rows", 0);
            int from = rows > 0 ? (Math.max(call.num("page", 1), 1) - 1) * rows : 0;
            List<CloudState.Alarm> page = from < found.size()
                    ? found.subList(from, rows > 0 ? Math.min(from + rows, found.size()) : found.size()) : new ArrayList<>();
            if (page.isEmpty()) {
                throw new CloudError(CloudError.NO_DATA);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>(page));
            data.put("maxId", maxId);
            return data;
        });
        cloud.register("alarm/delete", call -> removeIds(state, call.user(), strings(call.body, "ids")));
        // {uid, start, end}: empty fields match everything
        cloud.register("alarm/delete-all", call -> {
            CloudState.Account account = call.user();
            Set<String> ids = new HashSet<>();
            for (CloudState.Alarm alarm : matching(state, account, call.str("uid"), call.str("start"), call.str("end"))) {
                ids.add(alarm.id);
            }
            return removeIds(state, account, ids);
        });
        cloud.register("alarm/read", call -> {
            setState(state, call.user(), strings(call.body, "ids"), 1);
            return null;
        });
        // {state, records [{id, cloudType}]}
        cloud.register("alarm/record-state", call -> {
            CloudState.Account account = call.user();
            Set<String> ids = new HashSet<>();
            JsonArray records = call.body.has("records") ? call.body.getAsJsonArray("records") : new JsonArray();
            for (JsonElement record : records) {
                ids.add(record.getAsJsonObject().get("id").getAsString());
            }
            setState(state, account, ids, call.num("state", 0));
            return null;
        });
        cloud.register("alarm/push-time/get", call ->
                state.pushTimes.getOrDefault(call.user().username, new String[]{"00:00", "23:59"}));
        cloud.register("alarm/push-time/set", call -> {
            CloudState.Account account = call.user();
            state.pushTimes.put(account.username, new String[]{call.need("begin"), call.need("end")});
            return null;
        });
        cloud.register("alarm/push-state/get", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("state", state.pushStates.getOrDefault(call.user().username, 1));
            return data;
        });
        cloud.register("alarm/push-state/set", call -> {
            CloudState.Account account = call.user();
            state.pushStates.put(account.username, call.num("state", 1));
            return null;
        });
    }
}
