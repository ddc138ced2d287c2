package com.taltalia.stubs.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the cloud stand-in (see CloudStandIn): the Telegram alarm-forwarding service of the open
 * API (service type 8, under telegram/), reached with an OAuth token of the account. It keeps the
 * Telegram chats bound to each account and, per chat, which of the account's own devices forward
 * their alarms to it (the device's switch) and which of their channels (each channel's switch).
 * A chat not bound to the account, or a device not the account's own, is refused (-10004, -10006).
 */
final class TelegramCalls {
    static final String PREFIX = "telegram/";

    static class Chat {
        long chatId;
        String firstName;
        String owner;
        final Map<String, DeviceConfig> devices = new LinkedHashMap<>();
    }

    static class DeviceConfig {
        int pushEnable;
        /** channel number -> its switch */
        final Map<Integer, Integer> channels = new TreeMap<>();
    }

    private final CloudState state;
    private final Map<Long, Chat> chats = new LinkedHashMap<>();

    private TelegramCalls(CloudState state) {
        this.state = state;
    }

    void bindChat(String account, long chatId, String firstName) {
        CloudState.Account owner = state.findAccount(account);
        if (owner == null) {
            throw new IllegalArgumentException("no account " + account);
        }
        Chat chat = new Chat();
        chat.chatId = chatId;
        chat.firstName = firstName;
        chat.owner = owner.username;
        chats.put(chatId, chat);
    }

    private Chat chat(CloudState.Account account, String chatId) throws CloudError {
        Chat chat;
        try {
            chat = chats.get(Long.parseLong(chatId));
        } catch (NumberFormatException e) {
            chat = null;
        }
        if (chat == null || !chat.owner.equals(account.username)) {
            throw new CloudError(CloudError.PARAM);
        }
        return chat;
    }

    private CloudState.Device ownDevice(CloudState.Account account, String uid) throws CloudError {
        CloudState.Device device = state.visibleDevice(account, uid);
        if (!account.username.equals(device.owner)) {
            throw new CloudError(CloudError.DEVICE_NOT_FOUND);
        }
        return device;
    }

    /** The requests of a change: the body itself, or each of its list. */
    private static List<JsonObject> requests(CloudStandIn.Call call) {
        List<JsonObject> list = new ArrayList<>();
        if (call.body.has("list")) {
            for (JsonElement e : call.body.getAsJsonArray("list")) {
                list.add(e.getAsJsonObject());
            }
        } else {
            list.add(call.body);
        }
        return list;
    }

    private static String str(JsonObject o, String name) throws CloudError {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            throw new CloudError(CloudError.PARAM);
        }
        return e.getAsString();
    }

    /** Sets the switches of the requests (each checked before any is set); withChannel: channels'. */
    private Object update(CloudStandIn.Call call, boolean withChannel) throws CloudError {
        CloudState.Account account = call.user();
        List<JsonObject> requests = requests(call);
        for (JsonObject r : requests) {
            chat(account, str(r, "chatId"));
            CloudState.Device device = ownDevice(account, str(r, "deviceId"));
            if (withChannel) {
                int channel = Integer.parseInt(str(r, "channelNo"));
                if (channel < 1 || channel > device.channelNum) {
                    throw new CloudError(CloudError.PARAM);
                }
            }
        }
        for (JsonObject r : requests) {
            DeviceConfig config = chat(account, str(r, "chatId")).devices
                    .computeIfAbsent(str(r, "deviceId"), k -> new DeviceConfig());
            int pushEnable = Integer.parseInt(str(r, "pushEnable")) == 1 ? 1 : 0;
            if (withChannel) {
                config.channels.put(Integer.parseInt(str(r, "channelNo")), pushEnable);
            } else {
                config.pushEnable = pushEnable;
            }
        }
        return null;
    }

    static TelegramCalls register(CloudStandIn cloud, CloudState state) {
        TelegramCalls telegram = new TelegramCalls(state);
        // -> [{chatId, firstName, deviceCount}]: the account's chats, with how many of its devices forward to each
        cloud.register(PREFIX + "account/list", call -> {
            CloudState.Account account = call.user();
            List<Object> list = new ArrayList<>();
            for (Chat chat : telegram.chats.values()) {
                if (chat.owner.equals(account.username)) {
                    int count = 0;
                    for (Map.Entry<String, DeviceConfig> e : chat.devices.entrySet()) {
                        CloudState.Device device = state.devices.get(e.getKey());
                        if (e.getValue().pushEnable == 1 && device != null && account.username.equals(device.owner)) {
                            count++;
                        }
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("chatId", chat.chatId);
                    item.put("firstName", chat.firstName);
                    item.put("deviceCount", count);
                    list.add(item);
                }
            }
            return list;
        });
        // {chatId}: the chat no longer gets the account's alarms
        cloud.register(PREFIX + "account/unbind", call -> {
            Chat chat = telegram.chat(call.user(), call.need("chatId"));
            telegram.chats.remove(chat.chatId);
            return null;
        });
        // {chatId} -> [{chatId, userId, deviceId, pushEnable, multiChannel, deviceChannelResponseList
        // [{chatId, userId, deviceId, channelNo, pushEnable}]}]: the switches of the account's devices
        cloud.register(PREFIX + "device/list", call -> {
            CloudState.Account account = call.user();
            Chat chat = telegram.chat(account, call.need("chatId"));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, DeviceConfig> e : chat.devices.entrySet()) {
                CloudState.Device device = state.devices.get(e.getKey());
                if (device == null || !account.username.equals(device.owner)) {
                    continue;
                }
                List<Object> channels = new ArrayList<>();
                for (Map.Entry<Integer, Integer> c : e.getValue().channels.entrySet()) {
                    Map<String, Object> channel = new LinkedHashMap<>();
                    channel.put("chatId", String.valueOf(chat.chatId));
                    channel.put("userId", account.id);
                    channel.put("deviceId", e.getKey());
                    channel.put("channelNo", c.getKey());
                    channel.put("pushEnable", c.getValue());
                    channels.add(channel);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("chatId", String.valueOf(chat.chatId));
                item.put("userId", account.id);
                item.put("deviceId", e.getKey());
                item.put("pushEnable", e.getValue().pushEnable);
                item.put("multiChannel", device.channelNum > 1 ? 1 : 0);
                item.put("deviceChannelResponseList", channels);
                list.add(item);
            }
            return list;
        });
        // {chatId, deviceId, pushEnable}, or a list of them: the devices' switches
        cloud.register(PREFIX + "device/update", call -> telegram.update(call, false));
        // {chatId, deviceId, channelNo, pushEnable}, or a list of them: the channels' switches
        cloud.register(PREFIX + "channel/update", call -> telegram.update(call, true));
        return telegram;
    }
}
