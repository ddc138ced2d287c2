package com.taltalia.openapi.impl;

/**
 * The device API for IoT-controllable devices (QvDevice.isCanIotControl), tried before the port
 * check when no stream port is needed.
 */
public class QvDeviceIotControlApi extends QvDeviceApi {

    private QvDeviceIotControlApi() {
    }

    private static class SingletonHolder {
        private static final QvDeviceIotControlApi instance = new QvDeviceIotControlApi();
    }

    public static QvDeviceIotControlApi getInstance() {
        return SingletonHolder.instance;
    }
}
