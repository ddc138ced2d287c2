/*
 * Maps each SDK device call onto a request to a device's JSON HTTP API and hands the outcome to a
 * listener. Each public method builds an RxJava Observable and passes it to one of the two deliver
 * overloads. The Observable comes either from query, queryList or command, which all go through
 * send, or from a ready HttpDeviceJsonManager call. send fetches the device's Retrofit API, posts
 * the envelope and turns a missing body or a nonzero body error into a QvErrorException, so a
 * failed call built here reaches deliver as an error signal and is reduced to an int code there.
 * Nothing is stored between calls: one shared instance, a static Gson and the manager singleton
 * serve them all.
 */
package com.taltalia.openapi.impl;

import com.taltalia.qvweb.device.entity.QvDeviceAutoRebootInfo;
import com.taltalia.qvweb.device.bean.respond.DeviceAudioCodecInfoResp;
import com.taltalia.qvweb.device.bean.requset.SetAudioCodecInfoContent;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.taltalia.core.QvDeviceCgiCtrlCore;
import com.taltalia.openapi.QvOpenComHelper;
import com.taltalia.openapi.api.QvDeviceInterface;
import com.taltalia.publico.QvResetInfo;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.entity.QvAlarmConfig;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceOnlineStatus;
import com.taltalia.publico.entity.QvNetworkConfigInfo;
import com.taltalia.publico.entity.QvPTZPresetInfo;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.publico.entity.QvSetWifiRetInfo;
import com.taltalia.publico.utils.QvEncrypt;
import com.taltalia.publico.utils.QvErrorException;
import com.taltalia.qvnet.device.QvOnlineDeviceHelper;
import com.taltalia.qvnet.device.entity.QvAlarmEvent;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvnet.device.entity.QvSystemInfo;
import com.taltalia.qvplayer.publico.entity.QvMediaFile;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;
import com.taltalia.qvplayer.publico.entity.QvSearchParam;
import com.taltalia.qvweb.device.DeviceJsonRequestHelp;
import com.taltalia.qvweb.device.HttpDeviceJsonManager;
import com.taltalia.qvweb.device.bean.json.request.SetAlarmDisarmRequest;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmChannelContent;
import com.taltalia.qvweb.device.bean.json.respond.GetAlarmDisarmContent;
import com.taltalia.qvweb.device.bean.json.respond.HdrConfig;
import com.taltalia.qvweb.device.bean.json.respond.QvBaseJsonRespond;
import com.taltalia.qvweb.device.bean.requset.DeviceFillLightModeRequest;
import com.taltalia.qvweb.device.bean.requset.DeviceUnBindRequest;
import com.taltalia.qvweb.device.bean.requset.VideoProgramContent;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportAlarmVoiceResp;
import com.taltalia.qvweb.device.bean.respond.DeviceIsSupportFillLightModeResp;
import com.taltalia.qvweb.device.bean.respond.DeviceSystemAudioResp;
import com.taltalia.qvweb.device.bean.respond.GetIsSupportSmartLightResp;
import com.taltalia.qvweb.device.entity.FpsRangeInfo;
import com.taltalia.qvweb.device.entity.QvAlarmChannelInfo;
import com.taltalia.qvweb.device.entity.QvAlarmInputInfo;
import com.taltalia.qvweb.device.entity.QvAlarmMotionDetectionVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmQueryThirdPushInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVideoLostVInfo;
import com.taltalia.qvweb.device.entity.QvAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvBabysitterState;
import com.taltalia.qvweb.device.entity.QvChannelFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAbilityInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAlarmVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAllInfo;
import com.taltalia.qvweb.device.entity.QvDeviceAttachmentInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockFaceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceCreateUnlockQrCodeInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceFaceUnlockListInfo;
import com.taltalia.qvweb.device.entity.QvDeviceFpsInfo;
import com.taltalia.qvweb.device.entity.QvDeviceGeneralSettingInfo;
import com.taltalia.qvweb.device.entity.QvDeviceHardwareInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLatestVersionInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceLockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomLightName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyRoomName;
import com.taltalia.qvweb.device.entity.QvDeviceModifySmartSwitchName;
import com.taltalia.qvweb.device.entity.QvDeviceModifyUnlockQrCodeName;
import com.taltalia.qvweb.device.entity.QvDevicePIRConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceRecordConfigInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchControl;
import com.taltalia.qvweb.device.entity.QvDeviceSmartSwitchInfo;
import com.taltalia.qvweb.device.entity.QvDeviceSoundLightControlInfo;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTempPwdUnlockInfo;
import com.taltalia.qvweb.device.entity.QvDeviceTimeTitleInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUnlockQrCodeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceUpgradeStatusInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVSUAlarmProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVideoProgramInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVoiceInfo;
import com.taltalia.qvweb.device.entity.QvDeviceVolumeInfo;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;
import com.taltalia.qvweb.device.entity.QvEnhancePtzRangeState;
import com.taltalia.qvweb.device.entity.QvPrivatePasswordInfo;
import com.taltalia.qvweb.device.entity.QvSmartLightInfo;
import com.taltalia.qvweb.device.entity.QvVideoConfigInfo;
import com.taltalia.qvweb.publico.utils.RetrofitUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The device's HTTP API: the calls HttpDeviceJsonManager offers go through it, every other call
 * is a call of the same JSON API (request envelope with the device's credentials, reply envelope
 * body.error / body.content) under the method name given here. Queries name "get.*", settings
 * "set.*"; a call for one channel carries it as "channel" in its content. Results reach the
 * listener on the main thread: the value on success, else the device's error code (a wrong
 * password as the SDK's -10010, see QvDeviceCgiCtrlCore.convertCgiError) or the code
 * QvOpenComHelper.getQvErrorCode gives a failed transport.
 */
public class QvDeviceApi implements QvDeviceInterface {
    /** Port of the HTTP API of a device in AP mode, reached at the phone's Wi-Fi gateway. */
    private static final int AP_DEVICE_HTTP_PORT = 80;
    /**
     * Upper bound in milliseconds on opening the socket in checkDeviceConnectable; a host that
     * neither accepts nor refuses within 3000 ms is reported with -10007, like a refused one.
     */
    private static final int CONNECT_TIMEOUT_MS = 3000;
    /**
     * One Gson serves all calls, both to read reply content into the requested types and to turn
     * settings into JSON trees for withChannel and the other calls that add fields; Gson instances
     * are thread-safe, so the io threads can share it.
     */
    private static final Gson GSON = new Gson();

    /**
     * The manager singleton, taken once when this instance is built; the methods whose requests it
     * already knows delegate to it instead of naming a method string here.
     */
    protected final HttpDeviceJsonManager json = HttpDeviceJsonManager.getInstance();

    /**
     * Protected, not private, so the class can be extended; outside code otherwise gets the shared
     * instance from getInstance, and a subclass instance is separate from that shared one.
     */
    protected QvDeviceApi() {
    }

    /**
     * Holder idiom: the JVM loads this nested class, and so creates the instance, on the first
     * getInstance call, and class initialisation makes that creation happen once even when threads
     * race.
     */
    private static class SingletonHolder {
        private static final QvDeviceApi instance = new QvDeviceApi();
    }

    public static QvDeviceApi getInstance() {
        return SingletonHolder.instance;
    }

    // ---- delivery and the generic calls ----

    protected <T> void deliver(Observable<T> observable, LoadListener<T> listener) {
        // Subscribing on the io scheduler moves the network call off the caller's thread, and
        // observeOn puts both callbacks on the main thread. The value goes into a QvResult as it
        // is, with no code conversion, while an error signal becomes the code errorCode derives.
        // The Disposable that subscribe returns is dropped, so a started call runs to its end and
        // the listener stays referenced until then.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> listener.onResult(new QvResult<>(value)),
                        e -> listener.onResult(new QvResult<>(errorCode(e))));
    }

    /**
     * For commands: the emitted value is the device's code (0 on success).
     */
    protected void deliver(Observable<Integer> observable, SimpleLoadListener listener) {
        // Unlike the generic overload, a successful emission also passes through convertCgiError,
        // so the device's code and failure codes reach the listener in one scheme; command emits
        // 0, and checkDeviceConnectable emits 0 or -10007, both converted the same way.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> listener.onResult(QvDeviceCgiCtrlCore.convertCgiError(code)),
                        e -> listener.onResult(errorCode(e)));
    }

    /** A failure's SDK code: a device's own error is converted as the SDK's probe converts it. */
    private static int errorCode(Throwable e) {
        // Two steps in this order: getQvErrorCode turns the Throwable into an int code, then
        // convertCgiError maps a device code such as a wrong password onto the SDK's own value.
        return QvDeviceCgiCtrlCore.convertCgiError(QvOpenComHelper.getQvErrorCode(e));
    }

    /** A reply that carries its own error field: a nonzero error fails the call with that code. */
    private static <T> T checked(int error, T content) {
        // Zero is the device's success value; any other value, negative or positive, is thrown, so
        // the reply never reaches the listener as a result and deliver reports the code instead.
        if (error != 0) {
            throw new QvErrorException(error);
        }
        // The same object is returned unchanged, so the caller's map keeps the reply's own type,
        // for example GetAlarmDisarmContent in getAlarmDisarm.
        return content;
    }

    /**
     * Sends method with content and reads the reply's content as type. A missing body or content
     * is -1, a device error its code.
     */
    protected <T> Observable<T> query(QvDevice device, String method, Object content, Type type) {
        // send has already rejected a missing body and a nonzero error, so only the content
        // remains to check here.
        return send(device, method, content).map(reply -> {
            JsonElement value = reply.getBody().getContent();
            // Both a missing content key (Java null) and an explicit JSON null count as no answer;
            // without this check Gson would yield null, and RxJava 2 would fail the stream with a
            // NullPointerException instead of the -1 code.
            if (value == null || value.isJsonNull()) {
                throw new QvErrorException(-1);
            }
            // Gson reads the tree into the requested type; a tree that does not fit, such as an
            // object where Integer is asked, throws JsonSyntaxException inside map and so becomes
            // an error code through deliver.
            return GSON.<T>fromJson(value, type);
        });
    }

    /**
     * For lists: the device keeps a list as a field of an object (a setting's content is an
     * object), so a query reads that field of the reply's content.
     */
    protected <T> Observable<List<T>> queryList(QvDevice device, String method, Object content, String field, Class<T> type) {
        // The content is first read as a raw JsonElement so the list field can be picked out
        // before any typed parsing.
        return this.<JsonElement>query(device, method, content, JsonElement.class).map(value -> {
            // Example: for get.wifi.list with field "wifi", a content {"wifi":[{...},{...}]}
            // yields a two-element list; content that is itself an array or a number fails with
            // -1, because only a field of an object is read.
            JsonElement list = value.isJsonObject() ? value.getAsJsonObject().get(field) : null;
            // An empty array passes and gives an empty list; a field that is absent, JSON null or
            // an object fails the call with -1.
            if (list == null || !list.isJsonArray()) {
                throw new QvErrorException(-1);
            }
            // listOf supplies the generic List<T> type, since with the erased List class alone
            // Gson would fill the list with maps instead of T.
            return GSON.<List<T>>fromJson(list, listOf(type));
        });
    }

    /**
     * A command has no result beyond success: send has already thrown on any nonzero error, so a
     * reply that gets here maps to 0 and its content, if any, is ignored.
     */
    protected Observable<Integer> command(QvDevice device, String method, Object content) {
        return send(device, method, content).map(reply -> 0);
    }

    /**
     * Every call built in this class takes this single path, so the envelope and error rules hold
     * alike for queries and commands.
     */
    private Observable<QvBaseJsonRespond<JsonElement>> send(QvDevice device, String method, Object content) {
        // RetrofitUtil.getDeviceApi supplies the device's HTTP client as an Observable; flatMap
        // then sends one request built by DeviceJsonRequestHelp.initRequest from the device, the
        // method name and the content, which may be null, a Map from content, a JsonElement or a
        // bean.
        return RetrofitUtil.getDeviceApi(device)
                .flatMap(api -> api.request(DeviceJsonRequestHelp.initRequest(device, method, content)))
                .map(reply -> {
                    // A reply without a body cannot show success, so it fails with -1, the same
                    // code query uses for missing content.
                    if (reply.getBody() == null) {
                        throw new QvErrorException(-1);
                    }
                    // The device's error field becomes the failure code unchanged; the conversion
                    // of a wrong-password code happens later, in errorCode or in the command
                    // overload of deliver.
                    if (reply.getBody().getError() != 0) {
                        throw new QvErrorException(reply.getBody().getError());
                    }
                    return reply;
                });
    }

    /**
     * Blocking form of query for the polled progress values: the value, or the error code.
     */
    protected int queryCode(QvDevice device, String method, Object content) {
        // No scheduler is added here, so blockingFirst holds the calling thread until the first
        // value or the failure arrives.
        try {
            return this.<Integer>query(device, method, content, Integer.class).blockingFirst();
        } catch (Exception e) {
            // A failure returns the code from getQvErrorCode without the convertCgiError step the
            // deliver paths apply, and progress values and error codes share this one int.
            return QvOpenComHelper.getQvErrorCode(e);
        }
    }

    /** Content of a call: key/value pairs in order. */
    protected static Map<String, Object> content(Object... keyValues) {
        // A LinkedHashMap keeps insertion order, so Gson writes the keys in the order the call
        // lists them: content("channel", 2, "type", "main") serialises as
        // {"channel":2,"type":"main"}.
        Map<String, Object> map = new LinkedHashMap<>();
        // Pairs are read while both members exist: with five arguments the loop takes indices 0/1
        // and 2/3 and drops the unpaired fifth; no arguments give an empty map, which serialises
        // as {}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Each key must be a String, or the cast throws ClassCastException on the caller's
            // thread before any request is built; a repeated key keeps its first position but
            // takes the later value.
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Type listOf(Class<?> type) {
        // Builds the runtime type List<type>, for example List<QvAlarmEvent> for the alarm event
        // queries, which Gson needs in order to create elements of that class.
        return TypeToken.getParameterized(List.class, type).getType();
    }

    // ---- connection and discovery ----

    /**
     * 0 when a TCP connection to ip:port opens, else -10007.
     */
    @Override
    public void checkDeviceConnectable(String ip, int port, String authCode, SimpleLoadListener listener) {
        // fromCallable defers the connect attempt until deliver subscribes, so it runs on an io
        // thread rather than the caller's.
        deliver(Observable.fromCallable(() -> {
            // try-with-resources closes the socket whether or not the connect succeeds; the check
            // only opens a connection and sends nothing.
            try (Socket socket = new Socket()) {
                // An unresolved host, a refusal and the timeout all throw, and each becomes -10007
                // in the catch.
                socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
                return 0;
            } catch (Exception e) {
                // Any exception, including the IllegalArgumentException for a port outside
                // 0..65535, gives this one code, which then goes through convertCgiError in
                // deliver like a device code.
                return -10007;
            }
        }), listener);
    }

    /**
     * The devices the LAN search currently sees on the LAN.
     */
    @Override
    public void scanDevices(LoadListener<List<QvDevice>> listener) {
        // The list is built on an io thread when deliver subscribes, from whatever the helper
        // returns at that moment.
        deliver(Observable.fromCallable(() -> {
            List<QvDevice> devices = new ArrayList<>();
            // An empty status list yields an empty device list, delivered as a result rather than
            // an error.
            for (QvDeviceOnlineStatus status : QvOnlineDeviceHelper.getInstance().getLanOnlineStatusList()) {
                // Only the id, LAN address and port are copied; every other field of each returned
                // QvDevice, credentials among them, keeps the default of a new instance.
                QvDevice device = new QvDevice();
                device.setUmid(status.getUid());
                device.setIp(status.getLocalIp());
                // The status's local port becomes the cgi port, the same field configWifiByAp
                // fills with the HTTP port.
                device.setCgiPort(status.getLocalPort());
                devices.add(device);
            }
            return devices;
        }), listener);
    }

    /**
     * A phone on the Wi-Fi of a device in AP mode has the device as its gateway; the Wi-Fi to join
     * is sent to the device's HTTP API there.
     */
    @Override
    public void configWifiByAp(String ssid, String pwd, String workMode, String dns, LoadListener<QvSetWifiRetInfo> listener) {
        // A bare QvDevice with only an address and a port stands for the device in AP mode; it
        // gets no id and no credentials here.
        QvDevice apDevice = new QvDevice();
        // The address is read when the call is made, so the phone must already be joined to the
        // device's access point, or the gateway of another network is used.
        apDevice.setIp(gatewayAddress());
        apDevice.setCgiPort(AP_DEVICE_HTTP_PORT);
        // Sent with query, not command, so the device must return content describing the result; a
        // reply with empty content is reported as -1 even when its error field is 0.
        deliver(query(apDevice, "set.wifi.ap", content("ssid", ssid, "password", pwd, "workmode", workMode, "dns", dns),
                QvSetWifiRetInfo.class), listener);
    }

    private static String gatewayAddress() {
        // The application context is used so no Activity is held; getSystemService may still
        // return null, hence the null checks.
        WifiManager wifiManager = (WifiManager) SDKVariates.applicationContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        int gateway = dhcpInfo == null ? 0 : dhcpInfo.gateway;
        // DhcpInfo holds the IPv4 address with the first octet in the lowest byte, so the bytes
        // are read from the low end: 0x0101A8C0 gives 192.168.1.1. The mask after each arithmetic
        // shift drops sign-extended bits when the last octet is 128 or more.
        return (gateway & 0xff) + "." + ((gateway >> 8) & 0xff) + "." + ((gateway >> 16) & 0xff) + "." + ((gateway >> 24) & 0xff);
    }

    @Override
    public void setDeviceUnBindState(QvDevice device, DeviceUnBindRequest request, SimpleLoadListener listener) {
        // The unbind request bean is sent as the content as it is; success reaches the listener as
        // 0 after conversion.
        deliver(command(device, "set.device.unbind", request), listener);
    }

    // ---- device information and abilities ----

    @Override
    public void getDeviceAllInfo(QvDevice device, LoadListener<QvDeviceAllInfo> listener) {
        // Null content lets initRequest build the envelope without call parameters; the whole info
        // object comes back as the reply's content.
        deliver(query(device, "get.device.allinfo", null, QvDeviceAllInfo.class), listener);
    }

    @Override
    public void getDeviceAllInfoIot(QvDevice device, LoadListener<DeviceAllInfoResp> listener) {
        deliver(query(device, "get.device.allinfo.iot", null, DeviceAllInfoResp.class), listener);
    }

    @Override
    public void getDeviceAbility(QvDevice device, LoadListener<DeviceSystemAudioResp> listener) {
        // Despite its name this asks get.system.audio.ability and reads DeviceSystemAudioResp;
        // getDeviceAbilityInfo below is the call that sends get.device.ability.
        deliver(query(device, "get.system.audio.ability", null, DeviceSystemAudioResp.class), listener);
    }

    @Override
    public void getDeviceAbilityInfo(QvDevice device, LoadListener<QvDeviceAbilityInfo> listener) {
        deliver(query(device, "get.device.ability", null, QvDeviceAbilityInfo.class), listener);
    }

    @Override
    public void getSystemInfo(QvDevice device, LoadListener<QvSystemInfo> listener) {
        deliver(query(device, "get.system.info", null, QvSystemInfo.class), listener);
    }

    @Override
    public void getSystemInfo(QvDevice device, int channel, LoadListener<QvSystemInfo> listener) {
        // Same method as the overload above; the channel goes into the content, so channel 3 sends
        // {"channel":3}.
        deliver(query(device, "get.system.info", content("channel", channel), QvSystemInfo.class), listener);
    }

    @Override
    public void getSystemAudioAbility(QvDevice device, LoadListener<Integer> listener) {
        // The support flag is the reply's content read as an Integer; non-numeric content fails
        // the call through Gson.
        deliver(query(device, "get.system.audio.support", null, Integer.class), listener);
    }

    @Override
    public void getSystemAudioAbility(QvDevice device, int channel, LoadListener<Integer> listener) {
        deliver(query(device, "get.system.audio.support", content("channel", channel), Integer.class), listener);
    }

    @Override
    public void getHardwareInfo(QvDevice device, LoadListener<QvDeviceHardwareInfo> listener) {
        // Hardware info, the reset code and the other json.* calls use the manager's own requests
        // and reply types; only the outcome is routed through deliver here.
        deliver(json.getHardwareInfo(device), listener);
    }

    @Override
    public void getAttachmentInfo(QvDevice device, LoadListener<QvDeviceAttachmentInfo> listener) {
        deliver(query(device, "get.attachment.info", null, QvDeviceAttachmentInfo.class), listener);
    }

    @Override
    public void getChannelNum(QvDevice device, LoadListener<Integer> listener) {
        deliver(query(device, "get.channel.num", null, Integer.class), listener);
    }

    @Override
    public void getChannelNumNew(QvDevice device, LoadListener<Integer> listener) {
        // Sends the same get.channel.num request as getChannelNum, so both give the same result.
        getChannelNum(device, listener);
    }

    @Override
    public void getChannelType(QvDevice device, int channel, LoadListener<Integer> listener) {
        deliver(query(device, "get.channel.type", content("channel", channel), Integer.class), listener);
    }

    @Override
    public void getAllChannelType(QvDevice device, LoadListener<List<QvDevice.Channel>> listener) {
        // The channels come from the "channel" array inside the content object, each element read
        // as a QvDevice.Channel.
        deliver(queryList(device, "get.channel.list", null, "channel", QvDevice.Channel.class), listener);
    }

    @Override
    public void getStorageInfo(QvDevice device, LoadListener<QvDeviceStorageInfo> listener) {
        deliver(query(device, "get.storage.info", null, QvDeviceStorageInfo.class), listener);
    }

    @Override
    public void getResetInfo(QvDevice device, LoadListener<QvResetInfo> listener) {
        // The reset information comes from the manager's getResetCode request.
        deliver(json.getResetCode(device), listener);
    }

    @Override
    public void getDeviceNetWorkCloud(QvDevice device, LoadListener<String> listener) {
        deliver(query(device, "get.network.cloud", null, String.class), listener);
    }

    @Override
    public void getDeviceNetWorkCloudQrcode(QvDevice device, LoadListener<String> listener) {
        deliver(query(device, "get.network.cloud.qrcode", null, String.class), listener);
    }

    @Override
    public void getDeviceTimeTitle(QvDevice device, LoadListener<List<QvDeviceTimeTitleInfo>> listener) {
        // Time titles are the "title" array of the content; the fisheye OSD query below reads the
        // same field under another method name.
        deliver(queryList(device, "get.time.title", null, "title", QvDeviceTimeTitleInfo.class), listener);
    }

    @Override
    public void getFishEyeDeviceOsdInfo(QvDevice device, LoadListener<List<QvDeviceTimeTitleInfo>> listener) {
        deliver(queryList(device, "get.fisheye.osd", null, "title", QvDeviceTimeTitleInfo.class), listener);
    }

    @Override
    public void getFpsRangeInfo(QvDevice device, String channel, String type, LoadListener<FpsRangeInfo> listener) {
        // Channel and type arrive as strings and Gson writes them as JSON strings, not numbers.
        deliver(query(device, "get.fps.range", content("channel", channel, "type", type), FpsRangeInfo.class), listener);
    }

    // ---- maintenance ----

    @Override
    public void deviceReboot(QvDevice device, SimpleLoadListener listener) {
        // No content: the reboot command carries only its method name, and 0 means the device
        // answered with error 0.
        deliver(command(device, "set.device.reboot", null), listener);
    }

    @Override
    public void formatDeviceStorage(QvDevice device, int sessionId, SimpleLoadListener listener) {
        // The session id goes in as "session", the same key getStorageFormatProcess sends when it
        // polls the progress.
        deliver(command(device, "set.storage.format", content("session", sessionId)), listener);
    }

    @Override
    public int getStorageFormatProcess(QvDevice device, int sessionId) {
        // Returns on the calling thread with the progress or a failure code; see queryCode for how
        // the two share one int.
        return queryCode(device, "get.storage.format.progress", content("session", sessionId));
    }

    @Override
    public void setCardFormat(QvDevice device, String value, SimpleLoadListener listener) {
        // The value string goes into the content unchanged.
        deliver(command(device, "set.card.format", content("value", value)), listener);
    }

    @Override
    public void startUpgrade(QvDevice device, SimpleLoadListener listener) {
        // Starts the upgrade only; progress is read with getUpgradeProcess, in the blocking int
        // form or through a listener.
        deliver(command(device, "set.upgrade.start", null), listener);
    }

    @Override
    public int getUpgradeProcess(QvDevice device) {
        // Blocking form; the listener overloads below send the same get.upgrade.progress query
        // asynchronously.
        return queryCode(device, "get.upgrade.progress", null);
    }

    @Override
    public void getUpgradeProcess(QvDevice device, LoadListener<Integer> listener) {
        deliver(query(device, "get.upgrade.progress", null, Integer.class), listener);
    }

    @Override
    public void getUpgradeProcess(QvDevice device, int channel, LoadListener<Integer> listener) {
        deliver(query(device, "get.upgrade.progress", content("channel", channel), Integer.class), listener);
    }

    @Override
    public void getUpgradeStatus(QvDevice device, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        deliver(query(device, "get.upgrade.status", null, QvDeviceUpgradeStatusInfo.class), listener);
    }

    @Override
    public void getUpgradeStatus(QvDevice device, int channel, LoadListener<QvDeviceUpgradeStatusInfo> listener) {
        deliver(query(device, "get.upgrade.status", content("channel", channel), QvDeviceUpgradeStatusInfo.class), listener);
    }

    @Override
    public void getUpgradeVersion(QvDevice device, LoadListener<QvDeviceLatestVersionInfo> listener) {
        deliver(query(device, "get.upgrade.version", null, QvDeviceLatestVersionInfo.class), listener);
    }

    @Override
    public void getUpgradeVersion(QvDevice device, int channel, LoadListener<QvDeviceLatestVersionInfo> listener) {
        deliver(query(device, "get.upgrade.version", content("channel", channel), QvDeviceLatestVersionInfo.class), listener);
    }

    @Override
    public void deviceSetLedState(QvDevice device, boolean open, SimpleLoadListener listener) {
        // The boolean becomes 1 or 0, the form this class uses for on and off in every content it
        // builds.
        deliver(command(device, "set.led.state", content("open", open ? 1 : 0)), listener);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String authCode, String newAuthCode, SimpleLoadListener listener) {
        // The account, the current code and the new one travel in the content as given; nothing is
        // encoded here, unlike modifyUnlockPassword.
        deliver(command(device, "set.auth.code", content("account", accountId, "old", authCode, "new", newAuthCode)), listener);
    }

    @Override
    public void modifyAuthCode(QvDevice device, String accountId, String authCode, String newAuthCode, int channel, SimpleLoadListener listener) {
        // Same request as above with "channel" appended last.
        deliver(command(device, "set.auth.code", content("account", accountId, "old", authCode, "new", newAuthCode,
                "channel", channel)), listener);
    }

    // ---- time ----

    @Override
    public void setTimeZone(QvDevice device, String timeZone, SimpleLoadListener listener) {
        deliver(command(device, "set.time.zone", content("timezone", timeZone)), listener);
    }

    @Override
    public void setTimeZone(QvDevice device, String timeZone, String dateTimeXml, SimpleLoadListener listener) {
        // The date and time string is sent as "datetime" beside the zone.
        deliver(command(device, "set.time.zone", content("timezone", timeZone, "datetime", dateTimeXml)), listener);
    }

    @Override
    public void setSummerTime(QvDevice device, boolean enable, SimpleLoadListener listener) {
        deliver(command(device, "set.summer.time", content("enable", enable ? 1 : 0)), listener);
    }

    @Override
    public void getDeviceGeneralSettingInfo(QvDevice device, LoadListener<QvDeviceGeneralSettingInfo> listener) {
        deliver(query(device, "get.general.setting", null, QvDeviceGeneralSettingInfo.class), listener);
    }

    @Override
    public void getDeviceGeneralSettingInfo(QvDevice device, int channel, LoadListener<QvDeviceGeneralSettingInfo> listener) {
        deliver(query(device, "get.general.setting", content("channel", channel), QvDeviceGeneralSettingInfo.class), listener);
    }

    @Override
    public void setDeviceGeneralSettingInfo(QvDevice device, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener) {
        // The settings object is sent whole as the content; the channel overload instead adds a
        // channel field to its JSON.
        deliver(command(device, "set.general.setting", info), listener);
    }

    @Override
    public void setDeviceGeneralSettingInfo(QvDevice device, int channel, QvDeviceGeneralSettingInfo info, SimpleLoadListener listener) {
        // withChannel turns the info into a JSON object and adds "channel", so one request carries
        // both the setting and its target.
        deliver(command(device, "set.general.setting", withChannel(channel, info)), listener);
    }

    /**
     * The content of a setting for one channel: the setting's fields plus "channel".
     */
    protected static JsonElement withChannel(int channel, Object setting) {
        // Gson maps a null setting to JsonNull and a collection to an array; neither is an object,
        // so those go out without a channel.
        JsonElement element = GSON.toJsonTree(setting);
        if (element.isJsonObject()) {
            // addProperty replaces a "channel" the setting already has, so the argument wins: a
            // setting holding channel 1 passed with 4 is sent as channel 4.
            element.getAsJsonObject().addProperty("channel", channel);
        }
        return element;
    }

    // ---- network and Wi-Fi ----

    @Override
    public void getWifiList(QvDevice device, LoadListener<List<QvDeviceWifiInfo>> listener) {
        // The networks are the "wifi" array of the reply content.
        deliver(queryList(device, "get.wifi.list", null, "wifi", QvDeviceWifiInfo.class), listener);
    }

    @Override
    public void setWifiInfo(QvDevice device, String ssid, String password, SimpleLoadListener listener) {
        // The SSID and password are placed in the content as given.
        deliver(command(device, "set.wifi.info", content("ssid", ssid, "password", password)), listener);
    }

    @Override
    public void getNetworkConfig(QvDevice device, LoadListener<QvNetworkConfigInfo> listener) {
        deliver(query(device, "get.network.config", null, QvNetworkConfigInfo.class), listener);
    }

    @Override
    public void getVsuNetworkConfig(QvDevice device, String type, LoadListener<List<QvNetworkConfigInfo>> listener) {
        // type goes in as "type", and the configs are read from the "network" array.
        deliver(queryList(device, "get.network.config.list", content("type", type), "network", QvNetworkConfigInfo.class), listener);
    }

    @Override
    public void getVsuNetworkConfig(QvDevice device, String type, int channel, LoadListener<List<QvNetworkConfigInfo>> listener) {
        deliver(queryList(device, "get.network.config.list", content("type", type, "channel", channel),
                "network", QvNetworkConfigInfo.class), listener);
    }

    @Override
    public void setNetworkConfig(QvDevice device, QvNetworkConfigInfo info, SimpleLoadListener listener) {
        deliver(command(device, "set.network.config", info), listener);
    }

    @Override
    public void setNetworkConfigEx(QvDevice device, QvNetworkConfigInfo info, SimpleLoadListener listener) {
        // Sends the same set.network.config request as setNetworkConfig.
        setNetworkConfig(device, info, listener);
    }

    @Override
    public void setNetworkConfiguration(QvDevice device, int channel, QvNetworkConfigInfo info, SimpleLoadListener listener) {
        deliver(command(device, "set.network.config", withChannel(channel, info)), listener);
    }

    @Override
    public void setNetworkConfiguration(QvDevice device, int channel, int dhcp, QvNetworkConfigInfo info, SimpleLoadListener listener) {
        // The channel is added first, then dhcp in the same object; a dhcp field the info already
        // carries is replaced by the argument.
        JsonElement setting = withChannel(channel, info);
        // If the info does not serialise to an object, neither field is added and it goes out as
        // it is.
        if (setting.isJsonObject()) {
            setting.getAsJsonObject().addProperty("dhcp", dhcp);
        }
        deliver(command(device, "set.network.config", setting), listener);
    }

    @Override
    public void getPushMessageInfo(QvDevice device, LoadListener<QvAlarmQueryThirdPushInfo> listener) {
        // Third-party push settings come from the manager's request and reply type, in both
        // directions.
        deliver(json.getThirdPushConfigInfo(device), listener);
    }

    @Override
    public void setPushMessageInfo(QvDevice device, QvAlarmQueryThirdPushInfo info, SimpleLoadListener listener) {
        deliver(json.setThirdPushConfigInfo(device, info), listener);
    }

    // ---- alarm detection ----

    @Override
    public void getAlarmConfig(QvDevice device, int alarmType, LoadListener<QvAlarmConfig> listener) {
        // alarmType is handed to the manager unchanged.
        deliver(json.getAlarmConfig(device, alarmType), listener);
    }

    @Override
    public void setAlarmConfig(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener) {
        deliver(json.setAlarmConfig(device, config), listener);
    }

    @Override
    public void getAlarmChannel(QvDevice device, LoadListener<QvAlarmChannelInfo> listener) {
        // The overload below sends the same query with "type" added.
        deliver(query(device, "get.alarm.channel", null, QvAlarmChannelInfo.class), listener);
    }

    @Override
    public void getAlarmChannel(QvDevice device, int alarmType, LoadListener<QvAlarmChannelInfo> listener) {
        deliver(query(device, "get.alarm.channel", content("type", alarmType), QvAlarmChannelInfo.class), listener);
    }

    @Override
    public void setAlarmChannel(QvDevice device, String alarmChannel, String alarmRecord, SimpleLoadListener listener) {
        // Both the channel and the record value are strings here, unlike the int channel of most
        // calls.
        deliver(command(device, "set.alarm.channel", content("channel", alarmChannel, "record", alarmRecord)), listener);
    }

    @Override
    public void getAlarmEventList(QvDevice device, int channel, boolean isDetail, LoadListener<List<QvAlarmEvent>> listener) {
        // isDetail becomes "detail" 1 or 0, and the events are read from the "event" array.
        deliver(queryList(device, "get.alarm.event", content("channel", channel, "detail", isDetail ? 1 : 0),
                "event", QvAlarmEvent.class), listener);
    }

    @Override
    public void getDeviceAlarmEventList(QvDevice device, LoadListener<List<QvAlarmEvent>> listener) {
        deliver(queryList(device, "get.alarm.event", null, "event", QvAlarmEvent.class), listener);
    }

    @Override
    public void getDeviceAlarmEventList(QvDevice device, int alarmType, LoadListener<List<QvAlarmEvent>> listener) {
        deliver(queryList(device, "get.alarm.event", content("type", alarmType), "event", QvAlarmEvent.class), listener);
    }

    @Override
    public void setAlarmEventList(QvDevice device, int actionType, List<QvAlarmEvent> list, SimpleLoadListener listener) {
        // The action code and the full event list go out together, the list serialised as a JSON
        // array under "event".
        deliver(command(device, "set.alarm.event", content("action", actionType, "event", list)), listener);
    }

    @Override
    public void getAlarmMotionDetectionV(QvDevice device, int channel, LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        deliver(query(device, "get.motion.detection", content("channel", channel), QvAlarmMotionDetectionVInfo.class), listener);
    }

    @Override
    public void getfishEyeAlarmMotionDetectionV(QvDevice device, int channel, LoadListener<QvAlarmMotionDetectionVInfo> listener) {
        deliver(query(device, "get.fisheye.motion.detection", content("channel", channel), QvAlarmMotionDetectionVInfo.class), listener);
    }

    @Override
    public void setAlarmMotionDetectionV(QvDevice device, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener) {
        deliver(command(device, "set.motion.detection", info), listener);
    }

    @Override
    public void setAlarmMotionDetectionV(QvDevice device, int channel, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener) {
        // The channel is merged into the detection settings rather than sent beside them.
        deliver(command(device, "set.motion.detection", withChannel(channel, info)), listener);
    }

    @Override
    public void setAlarmMotionDetectionContentSupportMutex(QvDevice device, QvAlarmMotionDetectionVInfo info, SimpleLoadListener listener) {
        // A separate method name, set.motion.detection.mutex, carries the same info type.
        deliver(command(device, "set.motion.detection.mutex", info), listener);
    }

    @Override
    public void getAlarmVideoLostV(QvDevice device, int channel, LoadListener<QvAlarmVideoLostVInfo> listener) {
        deliver(query(device, "get.video.lost", content("channel", channel), QvAlarmVideoLostVInfo.class), listener);
    }

    @Override
    public void setAlarmVideoLostV(QvDevice device, QvAlarmVideoLostVInfo info, SimpleLoadListener listener) {
        deliver(command(device, "set.video.lost", info), listener);
    }

    @Override
    public void getVideoLostOrVideoShelterInfo(QvDevice device, int type, int channel, LoadListener<QvAlarmVideoLostInfo> listener) {
        deliver(query(device, "get.video.shelter", content("type", type, "channel", channel), QvAlarmVideoLostInfo.class), listener);
    }

    @Override
    public void getFishEyeVideoLostOrVideoShelterInfo(QvDevice device, int channel, int type, LoadListener<QvAlarmVideoLostInfo> listener) {
        // The parameters arrive as channel then type, but the content lists type first, as the
        // other shelter query does.
        deliver(query(device, "get.fisheye.video.shelter", content("type", type, "channel", channel), QvAlarmVideoLostInfo.class), listener);
    }

    @Override
    public void setVideoLostOrVideoShelterInfo(QvDevice device, int channel, QvAlarmVideoLostInfo info, SimpleLoadListener listener) {
        deliver(command(device, "set.video.shelter", withChannel(channel, info)), listener);
    }

    @Override
    public void setVideoLostOrVideoShelterInfo(QvDevice device, int type, int sensitivity, QvAlarmVideoLostInfo info, SimpleLoadListener listener) {
        // This overload adds type and sensitivity to the info's JSON, and no channel.
        JsonElement setting = GSON.toJsonTree(info);
        if (setting.isJsonObject()) {
            setting.getAsJsonObject().addProperty("type", type);
            // Both properties replace fields of the same name that the info may already carry.
            setting.getAsJsonObject().addProperty("sensitivity", sensitivity);
        }
        deliver(command(device, "set.video.shelter", setting), listener);
    }

    @Override
    public void getAlarmInputInfo(QvDevice device, int channel, LoadListener<List<QvAlarmInputInfo>> listener) {
        // The inputs are read from the "input" array.
        deliver(queryList(device, "get.alarm.input", content("channel", channel), "input", QvAlarmInputInfo.class), listener);
    }

    @Override
    public void getShareNvrAlarmInputInfo(QvDevice device, int type, int nvrId, boolean isGetBase, LoadListener<List<QvAlarmInputInfo>> listener) {
        // isGetBase becomes 1 or 0 under "base", and nvrId is sent as "nvr".
        deliver(queryList(device, "get.alarm.input", content("type", type, "nvr", nvrId, "base", isGetBase ? 1 : 0),
                "input", QvAlarmInputInfo.class), listener);
    }

    @Override
    public void setAlarmInputInfo(QvDevice device, QvAlarmInputInfo info, SimpleLoadListener listener) {
        deliver(command(device, "set.alarm.input", info), listener);
    }

    @Override
    public void setAlarmInputInfo(QvDevice device, int index, QvAlarmInputInfo info, SimpleLoadListener listener) {
        // The index argument is sent under "channel", the only key withChannel writes.
        deliver(command(device, "set.alarm.input", withChannel(index, info)), listener);
    }

    @Override
    public void getAlarmOutConfig(QvDevice device, int alarmOutPort, LoadListener<List<QvAlarmOut>> listener) {
        // The outputs for the given port are read from the "out" array.
        deliver(queryList(device, "get.alarm.out", content("port", alarmOutPort), "out", QvAlarmOut.class), listener);
    }

    @Override
    public void setAlarmOutConfig(QvDevice device, int channel, QvAlarmOut alarmOut, SimpleLoadListener listener) {
        deliver(command(device, "set.alarm.out", withChannel(channel, alarmOut)), listener);
    }

    @Override
    public void getAlarmProgram(QvDevice device, LoadListener<List<QvDeviceAlarmProgramInfo>> listener) {
        deliver(queryList(device, "get.alarm.program", null, "program", QvDeviceAlarmProgramInfo.class), listener);
    }

    @Override
    public void setAlarmProgram(QvDevice device, List<QvDeviceAlarmProgramInfo> list, SimpleLoadListener listener) {
        // The whole program list is wrapped in an object under "program", the same field
        // getAlarmProgram reads back.
        deliver(command(device, "set.alarm.program", content("program", list)), listener);
    }

    @Override
    public void getAlarmProgramEx(QvDevice device, LoadListener<QvAlarmConfig> listener) {
        deliver(query(device, "get.alarm.program.ex", null, QvAlarmConfig.class), listener);
    }

    @Override
    public void setAlarmProgramEx(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener) {
        deliver(command(device, "set.alarm.program.ex", config), listener);
    }

    @Override
    public void getVSUAlarmProgram(QvDevice device, int channel, int alarmType, LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        // The VSU program list is read from the "program" array, as in getAlarmProgram.
        deliver(queryList(device, "get.alarm.program.vsu", content("channel", channel, "type", alarmType),
                "program", QvDeviceVSUAlarmProgramInfo.class), listener);
    }

    @Override
    public void getFishEyeVSUAlarmProgram(QvDevice device, int channel, int alarmType, LoadListener<List<QvDeviceVSUAlarmProgramInfo>> listener) {
        deliver(queryList(device, "get.fisheye.alarm.program.vsu", content("channel", channel, "type", alarmType),
                "program", QvDeviceVSUAlarmProgramInfo.class), listener);
    }

    @Override
    public void setVSUAlarmProgram(QvDevice device, List<QvDeviceVSUAlarmProgramInfo> list, int alarmChannel, SimpleLoadListener listener) {
        // The channel here is the alarm channel argument; the other overload adds a type as well.
        deliver(command(device, "set.alarm.program.vsu", content("channel", alarmChannel, "program", list)), listener);
    }

    @Override
    public void setVSUAlarmProgram(QvDevice device, int channel, List<QvDeviceVSUAlarmProgramInfo> list, int type, SimpleLoadListener listener) {
        // Keys go out in the order channel, type, program.
        deliver(command(device, "set.alarm.program.vsu", content("channel", channel, "type", type, "program", list)), listener);
    }

    @Override
    public void setMotionDetection(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener) {
        deliver(command(device, "set.alarm.motion", config), listener);
    }

    @Override
    public void setHumanDetection(QvDevice device, QvAlarmConfig config, SimpleLoadListener listener) {
        deliver(command(device, "set.alarm.human", config), listener);
    }

    @Override
    public void setHumanTrace(QvDevice device, boolean enable, SimpleLoadListener listener) {
        // enable becomes 1 or 0 under "enable".
        deliver(command(device, "set.human.trace", content("enable", enable ? 1 : 0)), listener);
    }

    @Override
    public void setMoveDetectionInfo(QvDevice device, boolean enable, SimpleLoadListener listener) {
        deliver(command(device, "set.move.detection", content("enable", enable ? 1 : 0)), listener);
    }

    @Override
    public void setCryDetection(QvDevice device, boolean enable, int channel, SimpleLoadListener listener) {
        deliver(command(device, "set.cry.detection", content("enable", enable ? 1 : 0, "channel", channel)), listener);
    }

    @Override
    public void setCryingDetection(QvDevice device, boolean enable, int channel, SimpleLoadListener listener) {
        // Sends the same set.cry.detection request as setCryDetection.
        setCryDetection(device, enable, channel, listener);
    }

    @Override
    public void getPIRConfig(QvDevice device, LoadListener<QvDevicePIRConfigInfo> listener) {
        // PIR settings use the manager's request and reply types for both directions.
        deliver(json.getPIRConfig(device), listener);
    }

    @Override
    public void setPIRConfig(QvDevice device, QvDevicePIRConfigInfo info, SimpleLoadListener listener) {
        deliver(json.setPIRConfig(device, info), listener);
    }

    @Override
    public void getAlarmRecord(QvDevice device, QvSearchParam param, LoadListener<QvSearchMedia> listener) {
        // The search parameters are serialised as the content, and the matching media come back as
        // the reply's content.
        deliver(query(device, "get.record.alarm", param, QvSearchMedia.class), listener);
    }

    // ---- arming, alarm status ----

    @Override
    public void getAlarmDisarm(QvDevice device, LoadListener<GetAlarmDisarmContent> listener) {
        // The disarm reply carries its own error field; checked fails the call with that code when
        // it is nonzero, so a reply whose envelope succeeded can still end with an error code.
        deliver(json.getAlarmDisarmInfo(device).map(content -> checked(content.error, content)), listener);
    }

    @Override
    public void getAlarmDisarmNumber(QvDevice device, LoadListener<GetAlarmDisarmChannelContent> listener) {
        // The same check applies to the per-channel disarm numbers.
        deliver(json.getAlarmDisarmChannel(device).map(content -> checked(content.error, content)), listener);
    }

    @Override
    public void setAlarmDisarm(QvDevice device, SetAlarmDisarmRequest request, SimpleLoadListener listener) {
        // A setting sent through the manager reaches the listener as a converted code, like the
        // commands built here.
        deliver(json.setAlarmDisarmInfo(device, request), listener);
    }

    @Override
    public void setAlarmStatus(QvDevice device, int status, String timeout, SimpleLoadListener listener) {
        // status and timeout are passed to the manager as given.
        deliver(json.setAlarmStatus(device, status, timeout), listener);
    }

    @Override
    public void setLightStatus(QvDevice device, int status, SimpleLoadListener listener) {
        deliver(json.setLightStatus(device, status), listener);
    }

    @Override
    public void closeDefenseZoneAlarmTriggered(QvDevice device, String zoneId, SimpleLoadListener listener) {
        deliver(json.closeDefenseZoneAlarmTriggered(device, zoneId), listener);
    }

    // ---- sound, light, voice ----

    @Override
    public void getSoundLightConfig(QvDevice device, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        // This overload sends only the channel; the one below adds type ahead of it.
        deliver(query(device, "get.soundlight.config", content("channel", channel), QvDeviceSoundLightControlInfo.class), listener);
    }

    @Override
    public void getSoundLightConfig(QvDevice device, int type, int channel, LoadListener<QvDeviceSoundLightControlInfo> listener) {
        deliver(query(device, "get.soundlight.config", content("type", type, "channel", channel),
                QvDeviceSoundLightControlInfo.class), listener);
    }

    @Override
    public void setSoundLightConfig(QvDevice device, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener) {
        // Sent without a channel; the overload below merges one into the info.
        deliver(command(device, "set.soundlight.config", info), listener);
    }

    @Override
    public void setSoundLightConfig(QvDevice device, int channel, QvDeviceSoundLightControlInfo info, SimpleLoadListener listener) {
        deliver(command(device, "set.soundlight.config", withChannel(channel, info)), listener);
    }

    @Override
    public void getAlarmVoiceConfig(QvDevice device, int channel, LoadListener<QvDeviceAlarmVoiceInfo> listener) {
        deliver(query(device, "get.alarm.voice", content("channel", channel), QvDeviceAlarmVoiceInfo.class), listener);
    }

    @Override
    public void setAlarmVoiceConfig(QvDevice device, QvAlarmVoiceInfo info, SimpleLoadListener listener) {
        // The setter takes a QvAlarmVoiceInfo, a different type from the one getAlarmVoiceConfig
        // returns, and sends it whole.
        deliver(command(device, "set.alarm.voice", info), listener);
    }

    @Override
    public void getIsSupportAlarmVoiceInfo(QvDevice device, int channel, LoadListener<DeviceIsSupportAlarmVoiceResp.Ability> listener) {
        // The nested Ability type is read straight from the content, not the full response class.
        deliver(query(device, "get.alarm.voice.ability", content("channel", channel), DeviceIsSupportAlarmVoiceResp.Ability.class), listener);
    }

    @Override
    public void getVolumeInfo(QvDevice device, LoadListener<QvDeviceVolumeInfo> listener) {
        // Volume, voice and voice file calls all go through the manager.
        deliver(json.getVolumeInfo(device), listener);
    }

    @Override
    public void setVolumeInfo(QvDevice device, QvDeviceVolumeInfo info, SimpleLoadListener listener) {
        deliver(json.setVolumeInfo(device, info), listener);
    }

    @Override
    public void getVoiceInfo(QvDevice device, LoadListener<QvDeviceVoiceInfo> listener) {
        deliver(json.getVoiceInfo(device), listener);
    }

    @Override
    public void setVoiceInfo(QvDevice device, int playMode, int currentFileId, SimpleLoadListener listener) {
        deliver(json.setVoiceInfo(device, playMode, currentFileId), listener);
    }

    @Override
    public void addVoiceFile(QvDevice device, String name, File file, SimpleLoadListener listener) {
        // The local file and its display name are passed to the manager as they are.
        deliver(json.addVoiceFile(device, name, file), listener);
    }

    @Override
    public void deleteVoiceInfo(QvDevice device, List<QvDeviceVoiceInfo.File> list, SimpleLoadListener listener) {
        deliver(json.deleteVoiceInfo(device, list), listener);
    }

    @Override
    public void modifyVoiceInfoName(QvDevice device, List<QvDeviceVoiceInfo.File> list, SimpleLoadListener listener) {
        deliver(json.modifyVoiceInfoName(device, list), listener);
    }

    @Override
    public void getVoiceFileUrl(QvDevice device, QvDeviceVoiceInfo.File file, LoadListener<String> listener) {
        // The file's URL comes from the manager's getAudioFileUrl request.
        deliver(json.getAudioFileUrl(device, file), listener);
    }

    // ---- video and image ----

    @Override
    public void getVideoConfigurationInfo(QvDevice device, Boolean isMainStream, String channel, LoadListener<QvVideoConfigInfo> listener) {
        // Boolean.TRUE.equals treats a null isMainStream as false, so null sends "main" 0 rather
        // than throwing on unboxing.
        deliver(query(device, "get.video.config", content("main", Boolean.TRUE.equals(isMainStream) ? 1 : 0, "channel", channel),
                QvVideoConfigInfo.class), listener);
    }

    @Override
    public void setVideoConfigurationInfo(QvDevice device, QvVideoConfigInfo.Channel channel, SimpleLoadListener listener) {
        // The channel's video config is sent whole; the overload below merges a channel number
        // into it.
        deliver(command(device, "set.video.config", channel), listener);
    }

    @Override
    public void setVideoConfigurationInfo(QvDevice device, int channelNo, QvVideoConfigInfo.Channel channel, SimpleLoadListener listener) {
        deliver(command(device, "set.video.config", withChannel(channelNo, channel)), listener);
    }

    @Override
    public void getVideoConfigurationFPSInfo(QvDevice device, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        deliver(query(device, "get.video.fps", content, QvChannelFpsInfo.class), listener);
    }

    @Override
    public void getVideoConfigurationFPSInfo(QvDevice device, int streamIndex, QvChannelFpsInfo.Content content, LoadListener<QvChannelFpsInfo> listener) {
        // The request bean becomes a JSON tree so "stream" can be added next to its fields; with a
        // stream index of 1 the content is the bean's fields plus "stream":1.
        JsonElement request = GSON.toJsonTree(content);
        if (request.isJsonObject()) {
            request.getAsJsonObject().addProperty("stream", streamIndex);
        }
        deliver(query(device, "get.video.fps", request, QvChannelFpsInfo.class), listener);
    }

    @Override
    public void setFps(QvDevice device, QvDeviceFpsInfo fpsInfo, int value, SimpleLoadListener listener) {
        // The whole fps info object is nested under "fps" beside the new value.
        deliver(command(device, "set.video.fps", content("fps", fpsInfo, "value", value)), listener);
    }

    @Override
    public void setFpsEx(QvDevice device, int mode, SimpleLoadListener listener) {
        deliver(json.setFpsEx(device, mode), listener);
    }

    @Override
    public void getFpsEx(QvDevice device, LoadListener<Integer> listener) {
        deliver(json.getFpsEx(device), listener);
    }

    @Override
    public void setVideoSwitchState(QvDevice device, int state, SimpleLoadListener listener) {
        // state goes in unchanged as an int.
        deliver(command(device, "set.video.switch", content("state", state)), listener);
    }

    @Override
    public void setScreenFlipState(QvDevice device, int state, SimpleLoadListener listener) {
        deliver(command(device, "set.screen.flip", content("state", state)), listener);
    }

    /** QvDeviceSDK hands over the state first, then the channel. */
    @Override
    public void setScreenFlipState(QvDevice device, int state, int channel, SimpleLoadListener listener) {
        deliver(command(device, "set.screen.flip", content("channel", channel, "state", state)), listener);
    }

    @Override
    public void getHdrConfig(QvDevice device, LoadListener<HdrConfig> listener) {
        deliver(json.getHdrConfig(device), listener);
    }

    @Override
    public void setHdrConfig(QvDevice device, int state, SimpleLoadListener listener) {
        deliver(json.setHdrConfig(device, state), listener);
    }

    @Override
    public void getDeviceFisheyeState(QvDevice device, LoadListener<DeviceFishEyeSettingResp.Body.Content.Channel> listener) {
        // The content object is read whole and only its channel member is delivered; if that
        // member is null, map returns null, which RxJava 2 turns into a NullPointerException and
        // so into an error code.
        deliver(this.<DeviceFishEyeSettingResp.Body.Content>query(device, "get.fisheye.setting", null,
                DeviceFishEyeSettingResp.Body.Content.class).map(content -> content.channel), listener);
    }

    @Override
    public void setDeviceFisheyeState(QvDevice device, int state, String installMethod, String windowPattern, SimpleLoadListener listener) {
        // Install method and window pattern are sent as strings under "install" and "window".
        deliver(command(device, "set.fisheye.setting", content("state", state, "install", installMethod,
                "window", windowPattern)), listener);
    }

    @Override
    public void getDeviceFillLightModeState(QvDevice device, int channel, LoadListener<DeviceFillLightModeResp.Body.Content.Channel> listener) {
        // Same shape as the fisheye query: read the content, deliver its channel member.
        deliver(this.<DeviceFillLightModeResp.Body.Content>query(device, "get.filllight.mode", content("channel", channel),
                DeviceFillLightModeResp.Body.Content.class).map(content -> content.channel), listener);
    }

    @Override
    public void setDeviceFillLightModeState(QvDevice device, DeviceFillLightModeRequest request, SimpleLoadListener listener) {
        deliver(command(device, "set.filllight.mode", request), listener);
    }

    @Override
    public void getIsSupportFillLightModeInfo(QvDevice device, int channel, LoadListener<DeviceIsSupportFillLightModeResp.Body.Content.Channel> listener) {
        // The ability reply is handled like the fill light mode: only the content's channel member
        // is delivered.
        deliver(this.<DeviceIsSupportFillLightModeResp.Body.Content>query(device, "get.filllight.ability", content("channel", channel),
                DeviceIsSupportFillLightModeResp.Body.Content.class).map(content -> content.channel), listener);
    }

    @Override
    public void setF1State(QvDevice device, String value, SimpleLoadListener listener) {
        // The value string is sent unchanged.
        deliver(command(device, "set.f1.state", content("value", value)), listener);
    }

    @Override
    public void setInfraredLight(QvDevice device, int mode, SimpleLoadListener listener) {
        // The infrared light mode goes through the manager.
        deliver(json.setInfraredLight(device, mode), listener);
    }

    // ---- recording and playback ----

    @Override
    public void getRecord(QvDevice device, boolean isCgiMode, QvSearchParam param, LoadListener<QvSearchMedia> listener) {
        // The search parameters are serialised as the content, and the result is read as
        // QvSearchMedia.
        deliver(query(device, "get.record.search", param, QvSearchMedia.class), listener);
    }

    @Override
    public void getRecordSearch(QvDevice device, String username, int retryCount, String streams, String timeFormat, LoadListener<String> listener) {
        // The result is the content read as one string; the keys sent are user, retry, streams and
        // timeformat.
        deliver(query(device, "get.record.search.list", content("user", username, "retry", retryCount, "streams", streams,
                "timeformat", timeFormat), String.class), listener);
    }

    @Override
    public void getRecordSearch(QvDevice device, long startTime, int channel, int startIndex, int endIndex, LoadListener<String> listener) {
        // This overload shares the method name but sends a start time and an index range;
        // startTime is a long, so Gson writes it as a JSON number without loss.
        deliver(query(device, "get.record.search.list", content("start", startTime, "channel", channel, "from", startIndex,
                "to", endIndex), String.class), listener);
    }

    @Override
    public void getRecordFileUrl(QvDevice device, QvMediaFile file, LoadListener<String> listener) {
        // The playback URL of a file comes from the manager.
        deliver(json.getRecordFileUrl(device, file), listener);
    }

    @Override
    public void getDeviceRecordConfigInfo(QvDevice device, int channel, LoadListener<QvDeviceRecordConfigInfo> listener) {
        deliver(query(device, "get.record.config", content("channel", channel), QvDeviceRecordConfigInfo.class), listener);
    }

    @Override
    public void getDeviceRecordConfigInfoEx(QvDevice device, int channel, LoadListener<QvDeviceRecordConfigInfo> listener) {
        // Sends the same get.record.config request as getDeviceRecordConfigInfo.
        getDeviceRecordConfigInfo(device, channel, listener);
    }

    @Override
    public void setDeviceRecordConfigInfo(QvDevice device, QvDeviceRecordConfigInfo info, SimpleLoadListener listener) {
        deliver(command(device, "set.record.config", info), listener);
    }

    @Override
    public void setDeviceVsuRecordConfigInfo(QvDevice device, List<QvDeviceRecordConfigInfo> list, SimpleLoadListener listener) {
        // The configs travel as a JSON array under "config"; the channel overload puts "channel"
        // before it.
        deliver(command(device, "set.record.config.list", content("config", list)), listener);
    }

    @Override
    public void setDeviceVsuRecordConfigInfo(QvDevice device, int channel, List<QvDeviceRecordConfigInfo> list, SimpleLoadListener listener) {
        deliver(command(device, "set.record.config.list", content("channel", channel, "config", list)), listener);
    }

    @Override
    public void setVideoProgram(QvDevice device, int channel, List<QvDeviceVideoProgramInfo> list, SimpleLoadListener listener) {
        // The schedule list goes under "program", with the channel first.
        deliver(command(device, "set.video.program", content("channel", channel, "program", list)), listener);
    }

    @Override
    public void setVideoProgramIot(QvDevice device, VideoProgramContent content, SimpleLoadListener listener) {
        // The IoT form sends its content bean as it is, with no channel added.
        deliver(command(device, "set.video.program", content), listener);
    }

    // ---- lights, rooms, smart switches ----

    @Override
    public void getDeviceLightInfo(QvDevice device, LoadListener<QvDeviceLightInfo> listener) {
        // The light, room and smart switch calls below go through the manager.
        deliver(json.getDeviceLightInfo(device), listener);
    }

    @Override
    public void modifyDeviceRoomLightName(QvDevice device, List<QvDeviceModifyRoomLightName> list, SimpleLoadListener listener) {
        deliver(json.modifyDeviceRoomLightName(device, list), listener);
    }

    @Override
    public void addOrDeleteRoom(QvDevice device, boolean isAdd, String name, int number, SimpleLoadListener listener) {
        deliver(json.addOrDeleteRoom(device, isAdd, name, number), listener);
    }

    @Override
    public void modifyDeviceRoomName(QvDevice device, List<QvDeviceModifyRoomName> list, SimpleLoadListener listener) {
        deliver(json.modifyDeviceRoomName(device, list), listener);
    }

    @Override
    public void getDeviceSmartSwitchInfo(QvDevice device, LoadListener<QvDeviceSmartSwitchInfo> listener) {
        deliver(json.getDeviceSmartSwitchInfo(device), listener);
    }

    @Override
    public void smartSwitchControl(QvDevice device, QvDeviceSmartSwitchControl control, SimpleLoadListener listener) {
        deliver(json.smartSwitchControl(device, control), listener);
    }

    @Override
    public void addSmartSwitch(QvDevice device, int number, SimpleLoadListener listener) {
        deliver(json.addSmartSwitch(device, number), listener);
    }

    @Override
    public void deleteSmartSwitch(QvDevice device, int number, int channel, SimpleLoadListener listener) {
        deliver(json.deleteSmartSwitch(device, number, channel), listener);
    }

    @Override
    public void modifySmartSwitchName(QvDevice device, QvDeviceModifySmartSwitchName name, SimpleLoadListener listener) {
        deliver(json.modifySmartSwitchName(device, name), listener);
    }

    @Override
    public void getSmartLightInfo(QvDevice device, LoadListener<List<QvSmartLightInfo>> listener) {
        deliver(json.getSmartLightInfo(device), listener);
    }

    @Override
    public void getSmartLightInfo(QvDevice device, int channel, LoadListener<QvDeviceSmartLightInfo> listener) {
        // This per-channel overload reads one QvDeviceSmartLightInfo, while the overload without a
        // channel returns a list of QvSmartLightInfo from the manager.
        deliver(query(device, "get.smartlight.config", content("channel", channel), QvDeviceSmartLightInfo.class), listener);
    }

    @Override
    public void setSmartLightInfo(QvDevice device, List<QvSmartLightInfo> list, SimpleLoadListener listener) {
        deliver(json.setSmartLightInfo(device, list), listener);
    }

    @Override
    public void setSmartLightInfo(QvDevice device, String always, int enable, int intensity, long time, SimpleLoadListener listener) {
        // always is a string and time a long; the four values go out in the order always, enable,
        // intensity, time.
        deliver(command(device, "set.smartlight.config", content("always", always, "enable", enable, "intensity", intensity,
                "time", time)), listener);
    }

    @Override
    public void setSmartLightMode(QvDevice device, int mode, int time, int brightness, SimpleLoadListener listener) {
        // Mode, time and brightness are sent as ints.
        deliver(command(device, "set.smartlight.mode", content("mode", mode, "time", time, "brightness", brightness)), listener);
    }

    @Override
    public void getIsSupportSmartLight(QvDevice device, int channel, LoadListener<GetIsSupportSmartLightResp> listener) {
        deliver(query(device, "get.smartlight.ability", content("channel", channel), GetIsSupportSmartLightResp.class), listener);
    }

    @Override
    public void setSubDeviceName(QvDevice device, String code, String name, SimpleLoadListener listener) {
        deliver(json.setSubDeviceName(device, code, name), listener);
    }

    // ---- PTZ ----

    @Override
    public void addPTZPreset(QvDevice device, String name, LoadListener<String> listener) {
        // A set call made with query: the reply's content is read as a string and delivered, so a
        // reply without content fails with -1.
        deliver(query(device, "set.ptz.preset.add", content("name", name), String.class), listener);
    }

    @Override
    public void getPTZPreset(QvDevice device, LoadListener<List<QvPTZPresetInfo>> listener) {
        // Presets are the "preset" array of the content.
        deliver(queryList(device, "get.ptz.preset", null, "preset", QvPTZPresetInfo.class), listener);
    }

    @Override
    public void setPTZPreset(QvDevice device, String presetId, SimpleLoadListener listener) {
        // The preset id goes out under "id"; the delete call below sends a list under the same
        // key.
        deliver(command(device, "set.ptz.preset.goto", content("id", presetId)), listener);
    }

    @Override
    public void deletePTZPreset(QvDevice device, List<String> presetList, SimpleLoadListener listener) {
        // Gson writes the id list as a JSON array, an empty list as [].
        deliver(command(device, "set.ptz.preset.delete", content("id", presetList)), listener);
    }

    @Override
    public void addPreset(QvDevice device, int channel, int presetIndex, SimpleLoadListener listener) {
        // Index-based presets use their own method names and send the channel with them.
        deliver(command(device, "set.preset.add", content("channel", channel, "index", presetIndex)), listener);
    }

    @Override
    public void deletePreset(QvDevice device, int channel, int presetIndex, SimpleLoadListener listener) {
        deliver(command(device, "set.preset.delete", content("channel", channel, "index", presetIndex)), listener);
    }

    @Override
    public void setPtzTourStart(QvDevice device, int channel, int tour, SimpleLoadListener listener) {
        // Start and stop share set.ptz.tour and differ only in "run": 1 starts, 0 stops.
        deliver(command(device, "set.ptz.tour", content("channel", channel, "tour", tour, "run", 1)), listener);
    }

    @Override
    public void setPtzTourStop(QvDevice device, int channel, int tour, SimpleLoadListener listener) {
        deliver(command(device, "set.ptz.tour", content("channel", channel, "tour", tour, "run", 0)), listener);
    }

    @Override
    public void getEnhancePtzRangeState(QvDevice device, LoadListener<QvEnhancePtzRangeState> listener) {
        // The enhanced PTZ range and babysitter state use the manager's requests.
        deliver(json.getEnhancePtzRangeState(device), listener);
    }

    @Override
    public void setEnhancePtzRangeState(QvDevice device, QvEnhancePtzRangeState state, SimpleLoadListener listener) {
        deliver(json.setEnhancePtzRangeState(device, state), listener);
    }

    @Override
    public void getBabysitterState(QvDevice device, LoadListener<QvBabysitterState> listener) {
        deliver(json.getBabysitterState(device), listener);
    }

    @Override
    public void setBabysitterState(QvDevice device, QvBabysitterState state, SimpleLoadListener listener) {
        deliver(json.setBabysitterState(device, state), listener);
    }

    // ---- door station and access control ----

    @Override
    public void deviceUnlock(QvDevice device, int index, int delay, String channelId, SimpleLoadListener listener) {
        // The lock index goes under "lock", and channelId, a string, under "channel".
        deliver(command(device, "set.lock.unlock", content("lock", index, "delay", delay, "channel", channelId)), listener);
    }

    @Override
    public void checkUnlockPassword(QvDevice device, String encodedPassword, SimpleLoadListener listener) {
        // The password is sent as given, so the caller passes it already encoded; this get.* name
        // goes through command, so only success or the device's code is reported.
        deliver(command(device, "get.unlock.password.check", content("password", encodedPassword)), listener);
    }

    @Override
    public void modifyUnlockPassword(QvDevice device, String oldPassword, String newPassword, SimpleLoadListener listener) {
        // the device keeps the password encoded, as checkUnlockPassword sends it
        deliver(command(device, "set.unlock.password", content("old", QvEncrypt.EncodeDevicePassword(oldPassword),
                "new", QvEncrypt.EncodeDevicePassword(newPassword))), listener);
    }

    @Override
    public void getLockConfigInfo(QvDevice device, LoadListener<List<QvDeviceLockInfo>> listener) {
        // The lock, QR code, face and temporary password calls all go through the manager and
        // return its types.
        deliver(json.getLockInfo(device), listener);
    }

    @Override
    public void setLockConfigInfo(QvDevice device, List<QvDeviceLockInfo> list, SimpleLoadListener listener) {
        deliver(json.setLockInfo(device, list), listener);
    }

    @Override
    public void getUnlockQrCodeInfo(QvDevice device, String building, String apartment, LoadListener<QvDeviceUnlockQrCodeInfo> listener) {
        deliver(json.getUnlockQrCodeInfo(device, building, apartment), listener);
    }

    @Override
    public void createUnlockQrCodeInfo(QvDevice device, String building, String apartment, QvDeviceCreateUnlockQrCodeInfo info,
                                       LoadListener<QvDeviceCreateUnlockQrCodeInfoResp> listener) {
        // building and apartment are passed together with the info to the manager's create
        // request.
        deliver(json.createUnlockQrCodeInfo(device, building, apartment, info), listener);
    }

    @Override
    public void deleteUnlockQrCodes(QvDevice device, List<String> names, SimpleLoadListener listener) {
        deliver(json.deleteUnlockQrCodes(device, names), listener);
    }

    @Override
    public void modifyUnlockQrCodeName(QvDevice device, QvDeviceModifyUnlockQrCodeName name, SimpleLoadListener listener) {
        deliver(json.modifyUnlockQrCodeName(device, name), listener);
    }

    @Override
    public void getFaceUnlockInfo(QvDevice device, String building, String apartment, LoadListener<QvDeviceFaceUnlockListInfo> listener) {
        deliver(json.getFaceUnlockInfo(device, building, apartment), listener);
    }

    @Override
    public void uploadFaceUnlockFile(QvDevice device, String building, String apartment, QvDeviceCreateUnlockFaceInfo info,
                                     String fileName, File file, LoadListener<String> listener) {
        // The picture file, its name and the describing info are passed to the manager's upload
        // together.
        deliver(json.uploadFaceUnlockFile(device, building, apartment, info, fileName, file), listener);
    }

    @Override
    public void modifyFaceUnlockInfo(QvDevice device, QvDeviceFaceUnlockListInfo.Facepics facepic, SimpleLoadListener listener) {
        deliver(json.modifyFaceUnlockInfo(device, facepic), listener);
    }

    @Override
    public void deleteFaceUnlockInfo(QvDevice device, List<String> picIds, SimpleLoadListener listener) {
        deliver(json.deleteFaceUnlockInfo(device, picIds), listener);
    }

    @Override
    public void getFaceFileUrl(QvDevice device, String fileName, LoadListener<String> listener) {
        deliver(json.getFaceFileUrl(device, fileName), listener);
    }

    @Override
    public void getTempPwdUnlockInfo(QvDevice device, LoadListener<QvDeviceTempPwdUnlockInfo> listener) {
        deliver(json.getTempPwdUnlockInfo(device), listener);
    }

    @Override
    public void createTempPwdUnlockInfo(QvDevice device, QvDeviceCreateTempPwdUnlockInfo info, LoadListener<String> listener) {
        deliver(json.createTempPwdUnlockInfo(device, info), listener);
    }

    @Override
    public void deleteTempPwdUnlockInfo(QvDevice device, List<String> pwdIds, SimpleLoadListener listener) {
        // Maps to the manager's deleteDeviceTempPwdUnlockInfo.
        deliver(json.deleteDeviceTempPwdUnlockInfo(device, pwdIds), listener);
    }

    @Override
    public void getPrivatePassword(QvDevice device, String mobile, String mail, LoadListener<QvPrivatePasswordInfo> listener) {
        // mobile and mail are passed unchanged.
        deliver(json.getPrivatePassword(device, mobile, mail), listener);
    }

    @Override
    public void setPrivatePassword(QvDevice device, String oldPassword, String newPassword, String confirmPassword, SimpleLoadListener listener) {
        // The old, new and confirmation passwords go to the manager as given.
        deliver(json.setPrivatePassword(device, oldPassword, newPassword, confirmPassword), listener);
    }

    @Override
    public void callElevator(QvDevice device, int floor, SimpleLoadListener listener) {
        // The floor number goes to the manager as an int.
        deliver(json.callElevator(device, floor), listener);
    }

    @Override
    public void bindChannelDevice(QvDevice device, String channelUmid, String channelDeviceId, SimpleLoadListener listener) {
        // Both channel identifiers are strings, passed unchanged.
        deliver(json.bindChannelDevice(device, channelUmid, channelDeviceId), listener);
    }

    // ---- reboot schedule, audio settings ----

    @Override
    public void getAutoRebootConfig(QvDevice device, LoadListener<QvDeviceAutoRebootInfo> listener) {
        // The reboot schedule is read whole from the content, and the setter below writes it back
        // whole.
        deliver(query(device, "get.auto.reboot", null, QvDeviceAutoRebootInfo.class), listener);
    }

    @Override
    public void setAutoRebootConfig(QvDevice device, QvDeviceAutoRebootInfo info, SimpleLoadListener listener) {
        deliver(command(device, "set.auto.reboot", info), listener);
    }

    /** The reply's content in the reply form the audio screens read (body.error is 0 here). */
    @Override
    public void getAudioCodecInfo(QvDevice device, int channel, LoadListener<DeviceAudioCodecInfoResp> listener) {
        deliver(this.<DeviceAudioCodecInfoResp.Content>query(device, "get.audio.codec", content("channel", channel),
                DeviceAudioCodecInfoResp.Content.class).map(content -> {
            // A new response object is built so callers keep the type they read; its body holds
            // the content and nothing else.
            DeviceAudioCodecInfoResp resp = new DeviceAudioCodecInfoResp();
            resp.body = new DeviceAudioCodecInfoResp.Body();
            resp.body.content = content;
            return resp;
        }), listener);
    }

    @Override
    public void setAudioCodecInfo(QvDevice device, SetAudioCodecInfoContent content, SimpleLoadListener listener) {
        // The content bean is sent whole as the request content.
        deliver(command(device, "set.audio.codec", content), listener);
    }
}
