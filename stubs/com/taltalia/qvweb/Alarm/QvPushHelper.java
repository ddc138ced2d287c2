package com.taltalia.qvweb.Alarm;

import com.taltalia.publico.common.SDKVariates;
import com.taltalia.publico.utils.LogUtil;

/**
 * Stand-in for the push-service switch (GeTui/FCM cannot be reached here): switching keeps the new
 * mode as the SDK's push token type.
 */
public class QvPushHelper {
    public static void PushModeSwitch(int pushMode) {
        SDKVariates.PUSH_TOKEN_TYPE = pushMode;
        LogUtil.i("push mode: " + pushMode);
    }
}
