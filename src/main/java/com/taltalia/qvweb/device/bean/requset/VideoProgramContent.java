package com.taltalia.qvweb.device.bean.requset;

/**
 * Recording schedule of an IoT device (setVideoProgramIot).
 */
public class VideoProgramContent {
}
