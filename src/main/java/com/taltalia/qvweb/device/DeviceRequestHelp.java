package com.taltalia.qvweb.device;

import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvweb.device.bean.json.request.QvBaseJsonRequest;

import java.util.Collections;

/**
 * Builds the system ability probes of the device's HTTP API. Each names the CGI type the request
 * is made in (QvDevice.getCgiType()); a device that does not speak that type answers with
 * QvDeviceCgiCtrlCore's "protocol not supported" code.
 */
public class DeviceRequestHelp {

    public static QvBaseJsonRequest getSystemAbilityInfo(QvDevice device) {
        return DeviceJsonRequestHelp.initRequest(device, "get.system.ability",
                Collections.singletonMap("cgitype", device.getCgiType()));
    }

    public static QvBaseJsonRequest getSystemAudioAbility(QvDevice device) {
        return DeviceJsonRequestHelp.initRequest(device, "get.system.audio.ability",
                Collections.singletonMap("cgitype", device.getCgiType()));
    }
}
