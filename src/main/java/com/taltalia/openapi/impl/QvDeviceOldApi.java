package com.taltalia.openapi.impl;

/**
 * The device API for devices that did not answer the CGI ability probe and were switched to the
 * old API (QvDevice.isUseOldApi): the same calls, reached with the transparent ability data the
 * device reported instead.
 */
public class QvDeviceOldApi extends QvDeviceApi {

    private QvDeviceOldApi() {
    }

    private static class SingletonHolder {
        private static final QvDeviceOldApi instance = new QvDeviceOldApi();
    }

    public static QvDeviceOldApi getInstance() {
        return SingletonHolder.instance;
    }
}
