package com.taltalia.stubs.cloud;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the cloud stand-in (see CloudStandIn): device transfers between accounts. An account
 * offers some of its own devices to another account; the offer is listed on both sides (type 1 to
 * the sender, 2 to the receiver, by its index, PAGE a page) until the receiver accepts it (the
 * devices become the receiver's, without their shares) or rejects it, or the sender withdraws it.
 * A device can be in one pending transfer at a time.
 */
final class TransferCalls {
    static final int PAGE = 10;

    static class Transfer {
        int index;
        String code;
        String from;
        String to;
        final List<String> duids = new ArrayList<>();
    }

    private final CloudState state;
    private final List<Transfer> transfers = new ArrayList<>();
    private int nextIndex = 1;

    private TransferCalls(CloudState state) {
        this.state = state;
    }

    private boolean inTransfer(String duid) {
        for (Transfer t : transfers) {
            if (t.duids.contains(duid)) {
                return true;
            }
        }
        return false;
    }

    /** The pending transfer code between sender and receiver whose other side has id friendUuid. */
    private Transfer find(String code, String from, String to, int friendUuid, boolean friendIsSender) throws CloudError {
        for (Transfer t : transfers) {
            if (t.code.equals(code) && (from == null || t.from.equals(from)) && (to == null || t.to.equals(to))) {
                CloudState.Account friend = state.accounts.get(friendIsSender ? t.from : t.to);
                if (friend != null && friend.id.equals(String.valueOf(friendUuid))) {
                    return t;
                }
            }
        }
        throw new CloudError(CloudError.NO_DATA);
    }

    private Map<String, Object> view(Transfer t, int type) {
        CloudState.Account friend = state.accounts.get(type == 1 ? t.to : t.from);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("friendUuid", Integer.parseInt(friend.id));
        user.put("friendMemo", friend.email != null ? friend.email : friend.username);
        List<Object> devices = new ArrayList<>();
        for (String duid : t.duids) {
            CloudState.Device device = state.devices.get(duid);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("duid", duid);
            info.put("name", device == null ? duid : device.name);
            info.put("devType", device == null ? null : device.model);
            info.put("onlineStatus", device == null ? 0 : device.online);
            devices.add(info);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", type);
        item.put("index", t.index);
        item.put("code", t.code);
        item.put("userInfo", user);
        item.put("devInfoArray", devices);
        return item;
    }

    static void register(CloudStandIn cloud, CloudState state) {
        TransferCalls calls = new TransferCalls(state);
        // {targetUserId, targetAccount, duids}: offers the account's devices to the other account
        cloud.register("transfer/submit", call -> {
            CloudState.Account account = call.user();
            CloudState.Account target = state.findAccount(call.need("targetAccount"));
            if (target == null || !target.id.equals(call.str("targetUserId"))) {
                throw new CloudError(CloudError.USER_NOT_FOUND);
            }
            if (target == account || !call.body.has("duids") || call.body.getAsJsonArray("duids").size() == 0) {
                throw new CloudError(CloudError.PARAM);
            }
            Transfer transfer = new Transfer();
            for (JsonElement e : call.body.getAsJsonArray("duids")) {
                String duid = e.getAsString();
                CloudState.Device device = state.visibleDevice(account, duid);
                if (!account.username.equals(device.owner)) {
                    throw new CloudError(CloudError.DEVICE_NOT_FOUND);
                }
                if (calls.inTransfer(duid) || transfer.duids.contains(duid)) {
                    throw new CloudError(CloudError.PARAM);
                }
                transfer.duids.add(duid);
            }
            transfer.index = calls.nextIndex++;
            transfer.code = "TR" + transfer.index;
            transfer.from = account.username;
            transfer.to = target.username;
            calls.transfers.add(transfer);
            return null;
        });
        // {type 1 sent | 2 received, start, count} -> {content: {transferenceList}}: those after index start
        cloud.register("transfer/list", call -> {
            CloudState.Account account = call.user();
            int type = call.num("type", 0);
            if (type != 1 && type != 2) {
                throw new CloudError(CloudError.PARAM);
            }
            int start = call.num("start", 0);
            int count = call.num("count", 0) > 0 ? call.num("count", 0) : PAGE;
            List<Object> list = new ArrayList<>();
            for (Transfer t : calls.transfers) {
                String side = type == 1 ? t.from : t.to;
                if (side.equals(account.username) && t.index > start && list.size() < count) {
                    list.add(calls.view(t, type));
                }
            }
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("transferenceList", list);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", content);
            return data;
        });
        // {action accept | reject, code, friendUuid (the sender)}: the receiver's answer
        cloud.register("transfer/audit", call -> {
            CloudState.Account account = call.user();
            String action = call.need("action");
            if (!action.equals("accept") && !action.equals("reject")) {
                throw new CloudError(CloudError.PARAM);
            }
            Transfer t = calls.find(call.need("code"), null, account.username, call.num("friendUuid", -1), true);
            if (action.equals("accept")) {
                for (String duid : t.duids) {
                    CloudState.Device device = state.devices.get(duid);
                    if (device != null && t.from.equals(device.owner)) {
                        device.owner = account.username;
                        device.sharedWith.clear();
                    }
                }
            }
            calls.transfers.remove(t);
            return null;
        });
        // {friendUuid (the receiver), code}: the sender withdraws its offer
        cloud.register("transfer/cancel", call -> {
            CloudState.Account account = call.user();
            calls.transfers.remove(calls.find(call.need("code"), account.username, null, call.num("friendUuid", -1), false));
            return null;
        });
    }
}
