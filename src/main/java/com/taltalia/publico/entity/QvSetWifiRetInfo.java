package com.taltalia.publico.entity;

/**
 * What a device in AP mode answers to a Wi-Fi configuration (configWifiByAp).
 */
public class QvSetWifiRetInfo {
}
