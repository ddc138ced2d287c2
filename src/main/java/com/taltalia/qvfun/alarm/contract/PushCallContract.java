/*
 * Declares the three MVP roles of the alarm push-call screen: the View renders talk, tracking,
 * accept/refuse and preview state, the Presenter takes user actions and incoming alarm messages,
 * and the Model drives playback, talk-back and listening on a PlayerItem's player core.
 */
package com.taltalia.qvfun.alarm.contract;

import com.qing.mvpart.mvp.IModel;
import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.core.QvPlayerCore;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.PlayerItem;
import com.taltalia.eye.push.entity.AlarmMessageInfo;
import com.taltalia.publico.common.SimpleLoadListener;

public interface PushCallContract {

    interface View extends IView {
        void showDeviceName();

        void showTalking(boolean play);

        void showTalkState();

        void showTracking(boolean track);

        void showAccept();

        void showRefuse();

        void showPreviewInfo(int playState);

        void showAuthCodeForceModifyDialog(Device device);

        void showDeviceReceived();

    }

    interface Presenter extends IPresenter {
        void setDevice(PlayerItem playerItem);

        void trackSwitch();

        void talkDataSend(boolean isKeyDown);

        void previewAllSwitch(boolean isOpen);

        void accept();

        void refuse();

        void stop();

        void setTelephoneStatus(boolean isRunning);

        void receiveMessage(AlarmMessageInfo msgInfo, boolean hasTelPhoneCall);

        boolean getTalkSendState();

        void initPushData(boolean isOn);
    }

    interface Model extends IModel {
        void release(PlayerItem playerItem);

        /**
         * Wires the item's player core to the four listeners, so playback status, device info
         * changes, port resets and connection-type changes reach the caller; the other Model
         * methods act on that same core.
         */
        void setDevice(PlayerItem playerItem, QvPlayerCore.PlayStatusListener listener, QvPlayerCore.DeviceInfoChangeListener deviceInfoChangeListener, QvPlayerCore.DevicePortResetListener devicePortResetListener, QvPlayerCore.DeviceConnectTypeListener deviceConnectTypeListener);

        void setDeviceCallback(PlayerItem playerItem, QvPlayerCore.DeviceCallBackImp imp);

        /**
         * Reports the outcome of starting playback as an int code rather than through a callback.
         */
        int play(PlayerItem playerItem);

        void stop(PlayerItem playerItem);

        int getPlayerStatus(PlayerItem playerItem);

        /**
         * Starts sending talk data and reports through loadListener; pair with talkStop to end the
         * send.
         */
        void talkStart(PlayerItem playerItem, SimpleLoadListener loadListener);

        void talkStop(PlayerItem playerItem);

        void voiceSwitch(PlayerItem playerItem, boolean isOpen);

        void saveAcceptInfo(AlarmMessageInfo msgInfo);
    }
}
