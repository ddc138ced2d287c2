/*
 * Part of the device stand-in (DeviceStandIn): the calls of the device's HTTP API that
 * QvDeviceApi and QvDeviceSDK send besides HttpDeviceJsonManager's, where the generic store is
 * not enough:
 *   get.system.ability / get.system.audio.ability  the CGI ability probe; a request in a CGI type
 *       ("cgitype") the device does not speak gets ERROR_CGI_TYPE, else {"system": {"ability"}}
 *   set.alarm.input / set.alarm.out   one entry of a list kept by its "channel"
 *   set.storage.format, get.storage.format.progress   a format that advances with each query
 *       (answered 100 while it runs, 101 once done: the card is then empty)
 *   set.upgrade.start, get.upgrade.progress           an upgrade likewise, -2 once it is done
 *   set.ptz.preset.add / set.ptz.preset.delete        presets with the ids the device hands out
 *   get.unlock.password.check, set.unlock.password    the unlock password (kept encoded);
 *       a wrong one gives ERROR_UNLOCK_PASSWORD
 *   set.time.zone, set.summer.time    the time sync: they change the general settings' time zone,
 *       time ("<DateTime>...</DateTime>") and daylight saving switch
 *   get.filllight.ability, get.alarm.voice.ability   kept by channel number ("1": {...}); a
 *       channel without an entry gets ERROR_UNSUPPORTED
 *   get.alarm.voice, set.alarm.voice  each channel's voice files (from the "default" entry until
 *       changed); ctrl 7 selects the named file for the alarm, 3 deletes it, 1 plays it
 *       (readOnly false stops it)
 *   get.audio.codec, set.audio.codec  each channel's audio settings, one entry per codec; a set
 *       makes the sent codec the one in use and gives its entry the values sent
 *   get.device.allinfo.iot            the switches as the set.video.switch / screen.flip /
 *       led.state / infrared.light calls left them, with the functions the device has
 *   set.wifi.info                     the device joins the network (added when it is not listed)
 *   set.auth.code                     a new verification code; a wrong old one gives ERROR_AUTH
 * Every other get./set. call of QvDeviceApi is the generic store, from device-defaults.json.
 */
package com.taltalia.stubs.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class DeviceCgiCalls {
    /** The request is made in a CGI type the device does not speak. */
    static final int ERROR_CGI_TYPE = -13;
    /** A wrong unlock password. */
    static final int ERROR_UNLOCK_PASSWORD = -3;
    /** The format progress query's answers: still formatting, and done (the card is empty). */
    private static final int FORMAT_RUNNING = 100;
    private static final int FORMAT_DONE = 101;
    /** How far a format or an upgrade advances with each progress query. */
    private static final int PROGRESS_STEP = 50;

    private final DeviceStandIn device;
    /** Progress of each format session started. */
    private final Map<String, Integer> formats = new HashMap<>();
    /** Progress of the running upgrade; null when none runs. */
    private Integer upgrade;
    private int nextPresetId = 1;

    private DeviceCgiCalls(DeviceStandIn device) {
        this.device = device;
    }

    static void install(DeviceStandIn device) {
        DeviceCgiCalls calls = new DeviceCgiCalls(device);
        device.method("get.system.ability", calls::systemAbility);
        device.method("get.system.audio.ability", calls::systemAbility);
        device.method("set.alarm.input", c -> calls.setByChannel("alarm.input", "input", c));
        device.method("set.alarm.out", c -> calls.setByChannel("alarm.out", "out", c));
        device.method("set.storage.format", c -> {
            calls.formats.put(DeviceStandIn.string(c, "session"), 0);
            return null;
        });
        device.method("get.storage.format.progress", c -> {
            String session = DeviceStandIn.string(c, "session");
            Integer progress = calls.formats.get(session);
            if (progress == null) {
                throw new DeviceStandIn.DeviceError(DeviceStandIn.ERROR_UNSUPPORTED);
            }
            progress = Math.min(100, progress + PROGRESS_STEP);
            calls.formats.put(session, progress);
            if (progress < 100) {
                return new JsonPrimitive(FORMAT_RUNNING);
            }
            JsonObject storage = calls.stored("storage.info");
            storage.add("free", storage.get("total"));
            storage.addProperty("status", 1);
            return new JsonPrimitive(FORMAT_DONE);
        });
        device.method("set.upgrade.start", c -> {
            calls.upgrade = 0;
            return null;
        });
        device.method("get.upgrade.progress", c -> {
            if (calls.upgrade == null) {
                throw new DeviceStandIn.DeviceError(DeviceStandIn.ERROR_UNSUPPORTED);
            }
            if (calls.upgrade >= 100) {
                calls.upgrade = null;
                return new JsonPrimitive(-2);
            }
            calls.upgrade = Math.min(100, calls.upgrade + PROGRESS_STEP);
            return new JsonPrimitive(calls.upgrade);
        });
        device.method("set.ptz.preset.add", c -> {
            String id = String.valueOf(calls.nextPresetId++);
            JsonObject preset = new JsonObject();
            preset.addProperty("id", id);
            preset.add("name", c.get("name"));
            calls.stored("ptz.preset").getAsJsonArray("preset").add(preset);
            return new JsonPrimitive(id);
        });
        device.method("set.ptz.preset.delete", c -> {
            for (JsonElement id : c.getAsJsonArray("id")) {
                Iterator<JsonElement> it = calls.stored("ptz.preset").getAsJsonArray("preset").iterator();
                while (it.hasNext()) {
                    if (it.next().getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                        it.remove();
                    }
                }
            }
            return null;
        });
        device.method("get.filllight.ability", c -> calls.byChannel("filllight.ability", c));
        device.method("get.alarm.voice.ability", c -> calls.byChannel("alarm.voice.ability", c));
        device.method("get.alarm.voice", calls::alarmVoice);
        device.method("set.alarm.voice", calls::setAlarmVoice);
        device.method("get.audio.codec", c -> {
            JsonObject channel = new JsonObject();
            channel.addProperty("id", String.valueOf(c.get("channel").getAsInt()));
            channel.add("audioformat", calls.audioCodec(c.get("channel").getAsString()).deepCopy());
            JsonObject reply = new JsonObject();
            reply.add("channel", channel);
            return reply;
        });
        device.method("set.audio.codec", calls::setAudioCodec);
        device.method("get.device.allinfo.iot", c -> {
            JsonObject info = calls.stored("device.allinfo.iot").deepCopy();
            info.add("video", calls.stored("video.switch").get("state"));
            info.add("flip", calls.stored("screen.flip").get("state"));
            info.add("led", calls.stored("led.state").get("open"));
            info.add("infrared", calls.stored("infrared.light").get("mode"));
            return info;
        });
        device.method("set.wifi.info", calls::setWifi);
        device.method("set.auth.code", c -> {
            JsonObject code = calls.stored("auth.code");
            if (!code.get("code").getAsString().equals(DeviceStandIn.string(c, "old"))) {
                throw new DeviceStandIn.DeviceError(DeviceStandIn.ERROR_AUTH);
            }
            code.add("code", c.get("new"));
            return null;
        });
        device.method("set.time.zone", calls::setTimeZone);
        device.method("set.summer.time", calls::setSummerTime);
        device.method("get.unlock.password.check", c -> {
            calls.checkUnlockPassword(DeviceStandIn.string(c, "password"));
            return null;
        });
        device.method("set.unlock.password", c -> {
            calls.checkUnlockPassword(DeviceStandIn.string(c, "old"));
            calls.stored("unlock.password").add("password", c.get("new"));
            return null;
        });
    }

    private JsonElement setTimeZone(JsonObject content) {
        JsonObject general = stored("general.setting");
        general.add("timeZone", content.get("timezone"));
        String dateTime = DeviceStandIn.string(content, "datetime");
        if (dateTime != null) {
            general.addProperty("dateTime", dateTime.replaceAll("</?DateTime>", ""));
        }
        return null;
    }

    private JsonElement setSummerTime(JsonObject content) {
        JsonObject general = stored("general.setting");
        if (!general.has("dst")) {
            general.add("dst", new JsonObject());
        }
        general.getAsJsonObject("dst").addProperty("enabled", content.get("enable").getAsInt() == 1);
        return null;
    }

    private JsonElement systemAbility(JsonObject content) {
        JsonObject ability = stored("system.ability");
        JsonElement cgiType = content == null ? null : content.get("cgitype");
        if (cgiType != null && !ability.getAsJsonArray("cgitypes").contains(cgiType)) {
            throw new DeviceStandIn.DeviceError(ERROR_CGI_TYPE);
        }
        JsonObject system = new JsonObject();
        system.add("ability", ability.get("ability"));
        JsonObject reply = new JsonObject();
        reply.add("system", system);
        return reply;
    }

    /** Replaces (or adds) the entry of the list with the content's channel. */
    private JsonElement setByChannel(String key, String field, JsonObject content) {
        JsonArray list = stored(key).getAsJsonArray(field);
        JsonElement channel = content.get("channel");
        Iterator<JsonElement> it = list.iterator();
        while (it.hasNext()) {
            JsonElement entryChannel = it.next().getAsJsonObject().get("channel");
            if (channel == null ? entryChannel == null : channel.equals(entryChannel)) {
                it.remove();
            }
        }
        list.add(content.deepCopy());
        return null;
    }

    private void checkUnlockPassword(String password) {
        if (password == null || !password.equals(DeviceStandIn.string(stored("unlock.password"), "password"))) {
            throw new DeviceStandIn.DeviceError(ERROR_UNLOCK_PASSWORD);
        }
    }

    private JsonElement byChannel(String key, JsonObject content) {
        JsonElement entry = stored(key).get(content.get("channel").getAsString());
        if (entry == null) {
            throw new DeviceStandIn.DeviceError(DeviceStandIn.ERROR_UNSUPPORTED);
        }
        return entry.deepCopy();
    }

    /** The channel's voice files, made from the default entry the first time. */
    private JsonObject voices(String channel) {
        JsonObject all = stored("alarm.voice");
        if (!all.has(channel)) {
            all.add(channel, all.get("default").deepCopy());
        }
        return all.getAsJsonObject(channel);
    }

    private JsonElement alarmVoice(JsonObject content) {
        JsonObject voices = voices(content.get("channel").getAsString()).deepCopy();
        JsonArray files = voices.getAsJsonArray("fileList");
        voices.addProperty("filenum", files.size());
        for (JsonElement file : files) {
            file.getAsJsonObject().addProperty("select", file.getAsJsonObject().get("name").equals(voices.get("alarmlink")));
        }
        return voices;
    }

    private JsonElement setAlarmVoice(JsonObject content) {
        JsonObject voices = voices(content.get("id").getAsString());
        JsonElement name = content.get("name");
        JsonObject file = null;
        for (JsonElement each : voices.getAsJsonArray("fileList")) {
            if (each.getAsJsonObject().get("name").equals(name)) {
                file = each.getAsJsonObject();
            }
        }
        if (file == null) {
            throw new DeviceStandIn.DeviceError(DeviceStandIn.ERROR_BAD_REQUEST);
        }
        switch (content.get("ctrl").getAsInt()) {
            case 7:
                voices.add("alarmlink", name);
                break;
            case 3:
                voices.getAsJsonArray("fileList").remove(file);
                voices.addProperty("freespace", voices.get("freespace").getAsLong() + file.get("size").getAsLong());
                break;
            case 1:
                if (content.has("readOnly") && !content.get("readOnly").getAsBoolean()) {
                    voices.remove("playing");
                } else {
                    voices.add("playing", name);
                }
                break;
            default:
                throw new DeviceStandIn.DeviceError(DeviceStandIn.ERROR_BAD_REQUEST);
        }
        return null;
    }

    /** The channel's audio settings, made from the default entry the first time. */
    private JsonObject audioCodec(String channel) {
        JsonObject all = stored("audio.codec");
        if (!all.has(channel)) {
            all.add(channel, all.get("default").deepCopy());
        }
        return all.getAsJsonObject(channel);
    }

    private JsonElement setAudioCodec(JsonObject content) {
        JsonObject channel = content.getAsJsonObject("channel");
        JsonObject sent = channel.getAsJsonObject("audioformat");
        JsonObject format = audioCodec(channel.get("id").getAsString());
        JsonElement codec = sent.getAsJsonObject("encode").get("value");
        JsonArray encodes = format.getAsJsonArray("encode");
        int index = -1;
        for (int i = 0; i < encodes.size(); i++) {
            if (encodes.get(i).getAsJsonObject().get("value").equals(codec)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new DeviceStandIn.DeviceError(DeviceStandIn.ERROR_BAD_REQUEST);
        }
        for (JsonElement encode : encodes) {
            encode.getAsJsonObject().add("currvalue", codec);
        }
        for (String field : new String[]{"input", "volume", "newoutvolume", "alarmaudiovolume"}) {
            JsonElement value = sent.has(field) && sent.get(field).isJsonObject() ? sent.getAsJsonObject(field).get("value") : null;
            if (value != null && !value.isJsonNull()) {
                format.getAsJsonArray(field).get(index).getAsJsonObject().add("value", value);
            }
        }
        if (sent.has("noisereduce") && !sent.get("noisereduce").isJsonNull()) {
            format.getAsJsonArray("noisereduce").set(index, sent.get("noisereduce"));
        }
        return null;
    }

    private JsonElement setWifi(JsonObject content) {
        JsonArray networks = stored("wifi.list").getAsJsonArray("wifi");
        JsonElement ssid = content.get("ssid");
        JsonObject joined = null;
        for (JsonElement network : networks) {
            boolean match = network.getAsJsonObject().get("ssid").equals(ssid);
            network.getAsJsonObject().addProperty("current", match);
            if (match) {
                joined = network.getAsJsonObject();
            }
        }
        if (joined == null) {
            joined = new JsonObject();
            joined.add("ssid", ssid);
            joined.addProperty("quality", 0);
            joined.addProperty("encrypt", !DeviceStandIn.string(content, "password").isEmpty());
            joined.addProperty("current", true);
            networks.add(joined);
        }
        return null;
    }

    private JsonObject stored(String key) {
        return device.config.getAsJsonObject(key);
    }
}
