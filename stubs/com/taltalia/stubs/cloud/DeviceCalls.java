package com.taltalia.stubs.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the cloud stand-in (see CloudStandIn): device binding, the device list and sharing. A
 * device has at most one owner; the first bind of an unknown uid registers the auth code it was
 * bound with, and a later bind must give the same code. A bound device is online, a
 * freed one offline.
 */
final class DeviceCalls {
    private DeviceCalls() {
    }

    /** The device as the account sees it in its list ({uid, name, ..., share, online}). */
    private static Map<String, Object> view(CloudState.Device device, CloudState.Account account) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("uid", device.uid);
        view.put("name", device.name);
        view.put("username", device.username);
        view.put("password", device.password);
        view.put("authCode", device.authCode);
        view.put("channelNum", device.channelNum);
        view.put("model", device.model);
        view.put("ability", device.ability);
        view.put("cloudType", device.cloudType);
        view.put("share", account.username.equals(device.owner) ? 0 : 1);
        view.put("online", device.online);
        return view;
    }

    private static CloudState.Device ownedDevice(CloudState state, CloudState.Account account, String uid) throws CloudError {
        CloudState.Device device = state.visibleDevice(account, uid);
        if (!account.username.equals(device.owner)) {
            throw new CloudError(CloudError.DEVICE_NOT_FOUND);
        }
        return device;
    }

    /** The device to bind to account: new, free, or already its own; -10018 when another owns it. */
    private static CloudState.Device bindable(CloudState state, CloudState.Account account, String uid) throws CloudError {
        CloudState.Device device = state.devices.get(uid);
        if (device == null) {
            device = new CloudState.Device();
            device.uid = uid;
            state.devices.put(uid, device);
        } else if (device.owner != null && !device.owner.equals(account.username)) {
            throw new CloudError(CloudError.DEVICE_BOUND);
        }
        return device;
    }

    private static void setHsFields(CloudState.Device device, CloudStandIn.Call call) throws CloudError {
        device.name = call.need("name");
        device.username = call.str("username");
        device.password = call.str("password");
        device.channelNum = Math.max(call.num("channelNum", 1), 1);
        device.model = call.str("model");
        device.ability = call.str("ability");
        device.cloudType = call.num("cloudType", 2);
    }

    static void register(CloudStandIn cloud, CloudState state) {
        // {uid, name, authCode, resetCode} -> the device
        cloud.register("device/bind", call -> {
            CloudState.Account account = call.user();
            String uid = call.need("uid");
            String name = call.need("name");
            String authCode = call.need("authCode");
            CloudState.Device device = state.devices.get(uid);
            if (device != null && device.authCode != null && !device.authCode.equals(authCode)) {
                throw new CloudError(CloudError.PASSWORD);
            }
            device = bindable(state, account, uid);
            device.authCode = authCode;
            device.resetCode = call.str("resetCode");
            device.name = name;
            device.owner = account.username;
            device.online = 1;
            return view(device, account);
        });
        // {uid, name, username, password, channelNum, model, ability, cloudType}
        cloud.register("device/bind-hs", call -> {
            CloudState.Account account = call.user();
            CloudState.Device device = bindable(state, account, call.need("uid"));
            setHsFields(device, call);
            device.owner = account.username;
            device.online = 1;
            return null;
        });
        cloud.register("device/update-hs", call -> {
            setHsFields(ownedDevice(state, call.user(), call.need("uid")), call);
            return null;
        });
        // {uid, share}: a shared device leaves the account's list, an owned one is freed
        cloud.register("device/unbind", call -> {
            CloudState.Account account = call.user();
            CloudState.Device device = state.visibleDevice(account, call.need("uid"));
            if (account.username.equals(device.owner)) {
                device.owner = null;
                device.online = 0;
                device.sharedWith.clear();
            } else {
                device.sharedWith.remove(account.username);
            }
            return null;
        });
        // {uid, type 1 status | 2 total} -> {upperLimit, bindCount, maxBindCount, bindBySelf}
        cloud.register("device/bind-status", call -> {
            CloudState.Account account = call.user();
            CloudState.Device device = state.devices.get(call.need("uid"));
            int owners = device != null && device.owner != null ? 1 : 0;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("upperLimit", owners == 1);
            data.put("bindCount", owners + (call.num("type", 1) == 2 && device != null ? device.sharedWith.size() : 0));
            data.put("maxBindCount", 1);
            data.put("bindBySelf", owners == 1 && account.username.equals(device.owner));
            return data;
        });
        cloud.register("device/modify-name", call -> {
            String name = call.need("name");
            state.visibleDevice(call.user(), call.need("uid")).name = name;
            return null;
        });
        // {uid} -> {password, dataEncodeKey, expiredTime}: a new password, valid for an hour
        cloud.register("device/dynamic-pwd", call -> {
            CloudState.Device device = state.visibleDevice(call.user(), call.need("uid"));
            device.password = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("password", device.password);
            data.put("dataEncodeKey", UUID.randomUUID().toString().replace("-", ""));
            data.put("expiredTime", System.currentTimeMillis() + 3_600_000L);
            return data;
        });
        // -> the devices the account owns, then those shared with it
        cloud.register("device/list", call -> {
            CloudState.Account account = call.user();
            List<Object> list = new ArrayList<>();
            for (CloudState.Device device : state.devices.values()) {
                if (account.username.equals(device.owner)) {
                    list.add(view(device, account));
                }
            }
            for (CloudState.Device device : state.devices.values()) {
                if (device.sharedWith.contains(account.username)) {
                    list.add(view(device, account));
                }
            }
            return list;
        });
        cloud.register("device/online", call -> state.visibleDevice(call.user(), call.need("uid")).online);
        // {uids, types} -> [{uid, subDevices}] with only the sub-devices of the given types
        cloud.register("device/sub-list", call -> {
            CloudState.Account account = call.user();
            JsonArray uids = call.body.has("uids") ? call.body.getAsJsonArray("uids") : new JsonArray();
            JsonArray types = call.body.has("types") ? call.body.getAsJsonArray("types") : null;
            List<Object> list = new ArrayList<>();
            for (JsonElement uid : uids) {
                CloudState.Device device = state.visibleDevice(account, uid.getAsString());
                List<Object> subDevices = new ArrayList<>();
                for (Object sub : device.subDevices) {
                    JsonObject subDevice = (JsonObject) sub;
                    if (types == null || types.contains(subDevice.get("subType"))) {
                        subDevices.add(subDevice);
                    }
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("uid", device.uid);
                info.put("subDevices", subDevices);
                list.add(info);
            }
            return list;
        });
        // {uid, subDevices}: the sub-devices shown from now on
        cloud.register("device/sub-visibility", call -> {
            CloudState.Device device = ownedDevice(state, call.user(), call.need("uid"));
            device.subDevices = new ArrayList<>();
            if (call.body.has("subDevices")) {
                for (JsonElement sub : call.body.getAsJsonArray("subDevices")) {
                    device.subDevices.add(sub.getAsJsonObject());
                }
            }
            return null;
        });
        // {uid, devName, validTime}: asks the owner to share the device
        cloud.register("share/apply", call -> {
            CloudState.Account account = call.user();
            CloudState.Device device = state.devices.get(call.need("uid"));
            if (device == null || device.owner == null) {
                throw new CloudError(CloudError.DEVICE_NOT_FOUND);
            }
            if (device.owner.equals(account.username)) {
                throw new CloudError(CloudError.PARAM);
            }
            CloudState.ShareApply apply = new CloudState.ShareApply();
            apply.id = state.newId();
            apply.uid = device.uid;
            apply.devName = call.str("devName");
            apply.fromUser = account.username;
            apply.validTime = call.num("validTime", 0);
            state.shareApplies.add(apply);
            return null;
        });
        // -> the applications for the account's devices
        cloud.register("share/apply-list", call -> {
            CloudState.Account account = call.user();
            List<Object> list = new ArrayList<>();
            for (CloudState.ShareApply apply : state.shareApplies) {
                CloudState.Device device = state.devices.get(apply.uid);
                if (device != null && account.username.equals(device.owner)) {
                    list.add(apply);
                }
            }
            return list;
        });
        // {accept 1|0, items [{id}]}: accepted applicants see the device as shared
        cloud.register("share/answer", call -> {
            CloudState.Account account = call.user();
            boolean accept = call.num("accept", 0) == 1;
            JsonArray items = call.body.has("items") ? call.body.getAsJsonArray("items") : new JsonArray();
            for (JsonElement item : items) {
                String id = item.getAsJsonObject().get("id").getAsString();
                CloudState.ShareApply apply = null;
                for (CloudState.ShareApply a : state.shareApplies) {
                    if (a.id.equals(id)) {
                        apply = a;
                    }
                }
                if (apply == null) {
                    throw new CloudError(CloudError.PARAM);
                }
                CloudState.Device device = ownedDevice(state, account, apply.uid);
                if (accept) {
                    device.sharedWith.add(apply.fromUser);
                }
                state.shareApplies.remove(apply);
            }
            return null;
        });
    }
}
