/*
 * Stand-in for the native CGI control core's static helpers (part of the CGI/JNI core, which
 * cannot be had here): turning a device's CGI error into an SDK code, telling from a system
 * ability reply that the device does not speak the CGI type of the request, and turning the
 * reported abilities into the transparent ability text the SDK keeps on the device (the ability
 * ids, comma separated, that QvDeviceAbility reads).
 */
package com.taltalia.core;

import com.taltalia.qvweb.device.bean.respond.SystemAbilityInfoResp;
import com.taltalia.qvweb.device.bean.respond.SystemNewAbilityInfoResp;

import java.util.TreeSet;

public class QvDeviceCgiCtrlCore {
    /** The device's code for a wrong user name or password. */
    private static final int CGI_ERROR_AUTH = -24;
    /** The device's code for a request in a CGI type (encryption protocol) it does not speak. */
    private static final int CGI_ERROR_PROTOCOL = -13;
    /** The SDK's code for a wrong device password. */
    private static final int SDK_ERROR_PASSWORD = -10010;

    /**
     * 0 stays 0, a wrong password becomes -10010, any other device code is passed on.
     */
    public static int convertCgiError(int error) {
        return error == CGI_ERROR_AUTH ? SDK_ERROR_PASSWORD : error;
    }

    public static boolean isNoSupportEncryptProtocol(SystemAbilityInfoResp resp) {
        return resp != null && resp.getBody() != null && resp.getBody().getError() == CGI_ERROR_PROTOCOL;
    }

    public static boolean isNoSupportNewEncryptProtocol(SystemNewAbilityInfoResp resp) {
        return resp != null && resp.getBody() != null && resp.getBody().getError() == CGI_ERROR_PROTOCOL;
    }

    /**
     * The ability ids the device reported, sorted and without repeats. The CGI type and scheme
     * the device was reached with do not change its abilities.
     */
    public static String convertToTransparentAbility(String ability, int cgiType, int cgiScheme) {
        TreeSet<Integer> ids = new TreeSet<>();
        if (ability != null) {
            for (String id : ability.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        StringBuilder text = new StringBuilder();
        for (Integer id : ids) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(id);
        }
        return text.toString();
    }

    public static String convertToTransparentNewAbility(String ability, int cgiType, int cgiScheme) {
        return convertToTransparentAbility(ability, cgiType, cgiScheme);
    }
}
