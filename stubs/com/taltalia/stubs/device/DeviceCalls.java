/*
 * Part of the device stand-in (DeviceStandIn): the JSON methods that need more than the generic
 * store (per-type alarm settings, voice files and their sessions, creating and deleting unlock
 * QR codes, face pictures, temporary passwords and smart switches) and the file routes:
 *   POST /tdkfile/upload/audio    multipart "session" + the voice file; reply {"error": 0}; the
 *                                 file is also one of each channel's alarm voice files
 *   POST /tdkfile/upload/facepic  multipart "json" (a set.facepic.create body) + the picture;
 *                                 reply {"body": {"error": 0, "content": {"picid": ...}}}
 *   GET  /tdkfile/audio/<session>/<fileid>, /tdkfile/file/<picid>   the stored bytes
 */
package com.taltalia.stubs.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class DeviceCalls {
    /** The device keeps at most this many voice files; set.audio.session then hands out "-1". */
    private static final int MAX_VOICE_FILES = 10;

    private final DeviceStandIn device;
    private final Set<String> sessions = new HashSet<>();
    /** Upload sessions not used yet, with the file id each one reserves. */
    private final Map<String, Integer> pendingUploads = new HashMap<>();
    private String audioSession;
    private int nextId = 100;

    private DeviceCalls(DeviceStandIn device) {
        this.device = device;
    }

    static void install(DeviceStandIn device) {
        DeviceCalls calls = new DeviceCalls(device);
        // detection alarms: one settings object per alarmType
        device.method("get.alarm.detailInfo", c -> {
            JsonElement stored = calls.stored("alarm.detailInfo").get(c.get("alarmType").getAsString());
            if (stored == null) {
                throw new DeviceStandIn.DeviceError(DeviceStandIn.ERROR_UNSUPPORTED);
            }
            return stored.deepCopy();
        });
        device.method("set.alarm.detailInfo", c -> {
            JsonObject byType = calls.stored("alarm.detailInfo");
            String type = c.get("alarmType").getAsString();
            byType.add(type, DeviceStandIn.merge(byType.get(type), c));
            return null;
        });
        device.method("set.voice.message", calls::setVoiceMessage);
        device.method("set.voice.message.clear", c -> {
            for (JsonElement file : c.getAsJsonArray("filelist")) {
                String id = file.getAsJsonObject().get("fileid").getAsString();
                calls.removeWhere(calls.stored("voice.message").getAsJsonArray("filelist"), "fileid", id);
                device.files.remove("audio/" + id);
            }
            return null;
        });
        device.method("set.voice.message.name", c -> {
            for (JsonElement file : c.getAsJsonArray("filelist")) {
                JsonObject renamed = file.getAsJsonObject();
                calls.find(calls.stored("voice.message").getAsJsonArray("filelist"), "fileid", renamed.get("fileid").getAsString())
                        .add("name", renamed.get("name"));
            }
            return null;
        });
        device.method("get.audio.session", c -> {
            JsonObject session = new JsonObject();
            session.addProperty("session", calls.audioSession != null ? calls.audioSession : calls.newSession());
            return session;
        });
        device.method("set.audio.session", calls::setAudioSession);
        // unlock QR codes
        device.method("set.qrcode.info", c -> {
            JsonObject qrcodes = calls.stored("qrcode.info");
            String code = "QR" + calls.nextId++;
            JsonObject entry = c.deepCopy();
            entry.addProperty("qrcodeinfo", code);
            entry.add("channels", new JsonArray());
            qrcodes.getAsJsonArray("qrcodes").add(entry);
            JsonObject reply = new JsonObject();
            reply.addProperty("newqrcode", code);
            reply.add("url", qrcodes.get("url"));
            return reply;
        });
        device.method("delete.qrcode.info", c -> {
            for (JsonElement name : c.getAsJsonArray("name")) {
                calls.removeWhere(calls.stored("qrcode.info").getAsJsonArray("qrcodes"), "name", name.getAsString());
            }
            return null;
        });
        device.method("set.qrcode.name", c -> {
            calls.find(calls.stored("qrcode.info").getAsJsonArray("qrcodes"), "name", DeviceStandIn.string(c, "name"))
                    .add("name", c.get("newname"));
            return null;
        });
        // face pictures (created by the upload route)
        device.method("set.facepic.info", c -> {
            DeviceStandIn.merge(calls.find(calls.stored("facepic.info").getAsJsonArray("facepics"), "picid", DeviceStandIn.string(c, "picid")), c);
            return null;
        });
        device.method("get.facepic.delete", c -> {
            for (JsonElement picid : c.getAsJsonArray("picids")) {
                String id = picid.getAsJsonObject().get("picid").getAsString();
                calls.removeWhere(calls.stored("facepic.info").getAsJsonArray("facepics"), "picid", id);
                device.files.remove("file/" + id);
            }
            return null;
        });
        // temporary passwords
        device.method("set.temp.pwd", c -> {
            String id = String.valueOf(calls.nextId++);
            JsonObject entry = c.deepCopy();
            entry.addProperty("pwdid", id);
            entry.add("channels", new JsonArray());
            calls.stored("temp.pwd").getAsJsonArray("pwds").add(entry);
            JsonObject reply = new JsonObject();
            reply.addProperty("pwdid", id);
            return reply;
        });
        device.method("delete.temp.pwd", c -> {
            for (JsonElement pwd : c.getAsJsonArray("pwds")) {
                calls.removeWhere(calls.stored("temp.pwd").getAsJsonArray("pwds"), "pwdid", pwd.getAsJsonObject().get("pwdid").getAsString());
            }
            return null;
        });
        device.method("delete.smartswitch", c -> {
            for (JsonElement room : calls.stored("smartswitch.info").getAsJsonArray("room")) {
                calls.removeWhere(room.getAsJsonObject().getAsJsonArray("switchs"), "number", c.get("number").getAsString());
            }
            return null;
        });
        // the zone's triggered alarm stops; the device keeps nothing about it
        device.method("close.zone.alarm.triggered", c -> null);

        device.route("/tdkfile/upload/audio", calls::uploadAudio);
        device.route("/tdkfile/upload/facepic", calls::uploadFace);
        device.routePrefix("/tdkfile/", calls::download);
    }

    private JsonElement setVoiceMessage(JsonObject c) {
        JsonObject voice = stored("voice.message");
        if (c.has("mode")) {
            voice.add("mode", c.get("mode"));
        }
        if (c.has("voice")) {
            voice.add("currenrVoiceFileid", c.getAsJsonObject("voice").get("fileid"));
        }
        return null;
    }

    /** A new upload session; it reserves the next file id unless the device is full ("-1"). */
    private JsonElement setAudioSession(JsonObject c) {
        String session = newSession();
        String fileid = "-1";
        if (stored("voice.message").getAsJsonArray("filelist").size() < MAX_VOICE_FILES) {
            pendingUploads.put(session, nextId);
            fileid = String.valueOf(nextId++);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("session", session);
        reply.addProperty("fileid", fileid);
        return reply;
    }

    private String newSession() {
        audioSession = "s" + nextId++;
        sessions.add(audioSession);
        return audioSession;
    }

    private void uploadAudio(HttpExchange exchange) throws IOException {
        String session = null;
        Multipart.Part file = null;
        for (Multipart.Part part : Multipart.parse(exchange)) {
            if ("session".equals(part.name)) {
                session = part.text();
            } else if (part.fileName != null) {
                file = part;
            }
        }
        Integer fileid = session == null ? null : pendingUploads.remove(session);
        JsonObject reply = new JsonObject();
        if (fileid == null || file == null) {
            reply.addProperty("error", DeviceStandIn.ERROR_BAD_REQUEST);
        } else {
            device.files.put("audio/" + fileid, file.data);
            JsonObject entry = new JsonObject();
            entry.addProperty("fileid", fileid);
            entry.addProperty("name", file.fileName);
            stored("voice.message").getAsJsonArray("filelist").add(entry);
            for (Map.Entry<String, JsonElement> channel : stored("alarm.voice").entrySet()) {
                JsonObject voices = channel.getValue().getAsJsonObject();
                JsonObject sound = new JsonObject();
                sound.addProperty("name", file.fileName);
                sound.addProperty("size", file.data.length);
                voices.getAsJsonArray("fileList").add(sound);
                voices.addProperty("freespace", voices.get("freespace").getAsLong() - file.data.length);
            }
            reply.addProperty("error", 0);
        }
        DeviceStandIn.sendJson(exchange, reply);
    }

    private void uploadFace(HttpExchange exchange) throws IOException {
        JsonObject content = null;
        Multipart.Part file = null;
        for (Multipart.Part part : Multipart.parse(exchange)) {
            if ("json".equals(part.name)) {
                content = JsonParser.parseString(part.text()).getAsJsonObject().getAsJsonObject("content");
            } else if (part.fileName != null) {
                file = part;
            }
        }
        JsonObject body = new JsonObject();
        if (content == null || file == null) {
            body.addProperty("error", DeviceStandIn.ERROR_BAD_REQUEST);
        } else {
            String picid = "face" + nextId++;
            device.files.put("file/" + picid, file.data);
            JsonObject entry = content.deepCopy();
            entry.addProperty("picid", picid);
            entry.add("channels", new JsonArray());
            stored("facepic.info").getAsJsonArray("facepics").add(entry);
            body.addProperty("error", 0);
            JsonObject reply = new JsonObject();
            reply.addProperty("picid", picid);
            body.add("content", reply);
        }
        JsonObject reply = new JsonObject();
        reply.add("body", body);
        DeviceStandIn.sendJson(exchange, reply);
    }

    /** /tdkfile/audio/<session>/<fileid> (a session the device handed out) and /tdkfile/file/<name>. */
    private void download(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/tdkfile/".length()).split("/");
        byte[] data = null;
        if (path.length == 3 && path[0].equals("audio") && sessions.contains(path[1])) {
            data = device.files.get("audio/" + path[2]);
        } else if (path.length == 2 && path[0].equals("file")) {
            data = device.files.get("file/" + path[1]);
        }
        if (data == null) {
            DeviceStandIn.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            DeviceStandIn.send(exchange, 200, "application/octet-stream", data);
        }
    }

    private JsonObject stored(String key) {
        return device.config.getAsJsonObject(key);
    }

    /** The object of the array whose field has this value (compared as text). */
    private JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new DeviceStandIn.DeviceError(DeviceStandIn.ERROR_BAD_REQUEST);
    }

    private void removeWhere(JsonArray array, String field, String value) {
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            JsonElement v = it.next().getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                it.remove();
            }
        }
    }
}
