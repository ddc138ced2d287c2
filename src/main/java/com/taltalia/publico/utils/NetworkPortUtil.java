package com.taltalia.publico.utils;

import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.entity.QvDevice;

import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The local ports through which the P2P client reaches each device (one for the stream, one for
 * the device's HTTP API), and the addresses that device domain names resolve to. A port that is
 * not known yet reads as null; the P2P client hands ports out, and they are dropped when a device
 * goes offline or the network changes.
 */
public class NetworkPortUtil {
    /** Port type the P2P client reports when it hands out the same port again. */
    private static final int PORT_TYPE_UNCHANGED = 1;
    /** A port lookup that gave up without a port: the caller may try again. */
    private static final int PORT_NOT_READY = -1;
    private static final Pattern IPV4 = Pattern.compile("^(\\d{1,3})(\\.\\d{1,3}){3}$");

    private static final Map<String, Integer> streamPorts = new ConcurrentHashMap<>();
    private static final Map<String, Integer> cgiPorts = new ConcurrentHashMap<>();
    private static final Map<String, String> parsedIps = new ConcurrentHashMap<>();

    /**
     * Outcome of a port lookup that gave no port: whether to try again, and the code to report.
     */
    public static class PortInfo {
        private final boolean canRetry;
        private final int code;

        PortInfo(boolean canRetry, int code) {
            this.canRetry = canRetry;
            this.code = code;
        }

        public boolean isCanRetry() {
            return canRetry;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 0 (no tunnel yet) and -1 (no port within the wait) may be tried again and stand for -10007
     * (device not reachable); any other value is the P2P client's error code.
     */
    public static PortInfo parseGetPortRet(int ret) {
        if (ret == 0 || ret == PORT_NOT_READY) {
            return new PortInfo(true, -10007);
        }
        return new PortInfo(false, ret);
    }

    /**
     * The stream port of the device; null while none is known. A device that is not P2P online
     * gets none.
     */
    public static Integer getDevicePort(String uid, boolean p2pOnline) {
        return p2pOnline ? streamPorts.get(uid) : null;
    }

    public static Integer getDevCgiPort(String uid, boolean p2pOnline) {
        return p2pOnline ? cgiPorts.get(uid) : null;
    }

    /**
     * Forgets both ports of the device.
     */
    public static void resetPort(String uid) {
        streamPorts.remove(uid);
        cgiPorts.remove(uid);
    }

    /**
     * The P2P client (re)connected the device: its ports are forgotten unless the client kept
     * them (portType 1). True when a port was forgotten.
     */
    public static boolean resetPort(String uid, int portType) {
        if (portType == PORT_TYPE_UNCHANGED) {
            return false;
        }
        boolean hadStream = streamPorts.remove(uid) != null;
        boolean hadCgi = cgiPorts.remove(uid) != null;
        return hadStream || hadCgi;
    }

    public static void deletePort(String uid) {
        streamPorts.remove(uid);
    }

    public static void deleteCgiPort(String uid) {
        cgiPorts.remove(uid);
    }

    public static void deleteAllPort() {
        streamPorts.clear();
        cgiPorts.clear();
    }

    /**
     * Forgets the ports and the resolved addresses (the network changed).
     */
    public static void clearAllPort() {
        deleteAllPort();
        parsedIps.clear();
    }

    /**
     * The address a device's IP or domain name stands for: an IPv4 address as it is, a domain
     * name resolved (a fresh lookup when forceQuery, else the last one when useCache). Null when
     * it cannot be resolved.
     */
    public static String queryDomainParsedIp(String domain, boolean forceQuery, boolean useCache) {
        if (domain == null || domain.isEmpty()) {
            return null;
        }
        if (IPV4.matcher(domain).matches()) {
            return domain;
        }
        String cached = parsedIps.get(domain);
        if (cached != null && useCache && !forceQuery) {
            return cached;
        }
        try {
            String ip = InetAddress.getByName(domain).getHostAddress();
            parsedIps.put(domain, ip);
            return ip;
        } catch (Exception e) {
            LogUtil.e("resolve " + domain + " failed: " + e.getMessage());
            return useCache ? cached : null;
        }
    }

    /**
     * Resolves the domain on an io thread; with updateDevices the IP-added devices at that domain
     * take the address.
     */
    public static void asyncQueryDomainParsedIp(String domain, boolean forceQuery, boolean useCache, boolean updateDevices) {
        Observable.fromCallable(() -> {
            String ip = queryDomainParsedIp(domain, forceQuery, useCache);
            if (ip != null && updateDevices) {
                for (QvDevice device : QvVariates.getIpAddDeviceList()) {
                    if (domain.equals(device.getIp())) {
                        device.setParsedIp(ip);
                    }
                }
            }
            return ip == null ? "" : ip;
        }).subscribeOn(Schedulers.io()).subscribe(ip -> {
        }, LogUtil::printStackTrace);
    }
}
