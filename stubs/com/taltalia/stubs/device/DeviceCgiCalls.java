/*
 * Part of the device stand-in (DeviceStandIn): the calls of the device's HTTP API that
 * QvDeviceApi and QvDeviceSDK send besides HttpDeviceJsonManager's, where the generic store is
 * not enough:
 *   get.system.ability / get.system.audio.ability  the CGI ability probe; a request in a CGI type
 *       ("cgitype") the device does not speak gets ERROR_CGI_TYPE, else {"system": {"ability"}}
 *   set.alarm.input / set.alarm.out   one entry of a list kept by its "channel"
 *   set.storage.format, get.storage.format.progress   a format that advances with each query
 *   set.upgrade.start, get.upgrade.progress           an upgrade likewise, -2 once it is done
 *   set.ptz.preset.add / set.ptz.preset.delete        presets with the ids the device hands out
 *   get.unlock.password.check, set.unlock.password    the unlock password (kept encoded);
 *       a wrong one gives ERROR_UNLOCK_PASSWORD
 *   set.time.zone, set.summer.time    the time sync: they change the general settings' time zone,
 *       time ("<DateTime>...</DateTime>") and daylight saving switch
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
            return new JsonPrimitive(progress);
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

    private JsonObject stored(String key) {
        return device.config.getAsJsonObject(key);
    }
}
