/*
 * Adapts a PlayerItem to its QvPlayerCore for the push-call screen: setDevice creates or reuses
 * the core and attaches the view, fisheye settings and listeners, and the later methods start and
 * stop playback, talk-back and listening on it. setDevice must run before the rest, because each
 * method after it checks the item through checkItemFail and returns early, or returns an error
 * code, while the item lacks a device or core. The item's isQueryingStatus flag is set by play and
 * cleared by release.
 */
package com.taltalia.qvfun.alarm.model;

import com.qing.mvpart.mvp.BaseModel;
import com.taltalia.core.QvPlayerCore;
import com.taltalia.eye.publico.database.AppDatabase;
import com.taltalia.eye.publico.entity.DeviceAbility;
import com.taltalia.eye.publico.entity.PlayerItem;
import com.taltalia.eye.push.entity.AlarmMessageInfo;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvfun.alarm.contract.PushCallContract;
import com.taltalia.qvlib.util.LogUtil;

public class PushCallModel extends BaseModel implements PushCallContract.Model {

	@Override
	public void saveAcceptInfo(AlarmMessageInfo msgInfo) {
	}

    /**
     * Requires playerItem, its device and its device ability to be non-null, since this method
     * does not go through checkItemFail. A missing core is created for the device cid and stored
     * on the item so later calls reuse it.
     */
    @Override
    public void setDevice(PlayerItem playerItem, QvPlayerCore.PlayStatusListener listener, QvPlayerCore.DeviceInfoChangeListener deviceInfoChangeListener, QvPlayerCore.DevicePortResetListener devicePortResetListener, QvPlayerCore.DeviceConnectTypeListener deviceConnectTypeListener) {
        QvPlayerCore playerCore = playerItem.getPlayerCore();
        if (playerCore == null) {
            playerCore = QvOpenSDK.getInstance().createPlayCore(playerItem.getDevice().getCid());
            playerCore.setConnectInner(true);
            playerItem.setPlayerCore(playerCore);
        }
        DeviceAbility deviceAbility = playerItem.getDevice().getDeviceAbility();
        // View mode is 1 for fisheye-capable devices and 0 otherwise; a fisheye camera gets mode 1
        // here and then the fisheye settings below.
        playerCore.setPlayView(playerItem.getSurfaceView(), deviceAbility.isSupportFishEyes() ? 1 : 0);
        if (deviceAbility.isSupportFishEyes()) {
            //加载配置信息
            playerItem.setFishEyeConfigInfo(AppDatabase.getFishEyeConfigInfo(playerItem.getChannel()));
            playerCore.setFishEyesPlayerType(playerItem.getFishEyeConfigInfo().getPreviewEapilSingleFishPlayerType());
            playerCore.setFishEyesFixType(playerItem.getFishEyeConfigInfo().getPreviewFixType());
        }
        playerCore.setPlayStatusListener(listener, false);
        playerCore.setDeviceInfoChangeListener(deviceInfoChangeListener);
        playerCore.setDevicePortResetListener(devicePortResetListener);
        // Shown mode is 1 when the channel reports isRationSize, else 0.
        playerCore.setWindowShownMode(playerItem.getChannel().isRationSize() ? 1 : 0);
        playerCore.setDeviceConnectTypeListener(deviceConnectTypeListener);
    }

    @Override
    public void setDeviceCallback(PlayerItem playerItem, QvPlayerCore.DeviceCallBackImp imp) {
        if (checkItemFail(playerItem)) {
            return;
        }
        playerItem.getPlayerCore().setDeviceCallBack(imp);
    }

    @Override
    public int play(PlayerItem playerItem) {
        if (checkItemFail(playerItem)) {
            return -3;
        }
        QvPlayerCore playerCore = playerItem.getPlayerCore();
        playerCore.setChannelNo(playerItem.getChannel().getChannelNo());
        playerItem.isQueryingStatus = true;
        return playerCore.startPlay();
    }

    @Override
    public void release(PlayerItem playerItem) {
        if (checkItemFail(playerItem)) {
            return;
        }
        LogUtil.i("release: " + playerItem.getTag() + " " + playerItem.getDevice().getCid());
        playerItem.getPlayerCore().release();
        // Cleared after release, undoing the flag that play raised.
        playerItem.isQueryingStatus = false;
    }

    @Override
    public void stop(PlayerItem playerItem) {
        if (checkItemFail(playerItem)) {
            return;
        }
        playerItem.getPlayerCore().stop();
    }

    @Override
    public int getPlayerStatus(PlayerItem playerItem) {
        if (checkItemFail(playerItem)) {
            return -1;
        }
        return playerItem.getPlayerCore().getPlayerState();
    }

    @Override
    public void talkStart(PlayerItem playerItem, SimpleLoadListener loadListener) {
        if (checkItemFail(playerItem)) {
            return;
        }
        playerItem.getPlayerCore().startSendTalkData(loadListener);
    }

    @Override
    public void talkStop(PlayerItem playerItem) {
        if (checkItemFail(playerItem)) {
            return;
        }
        playerItem.getPlayerCore().stopSendTalkData();
    }

    @Override
    public void voiceSwitch(PlayerItem playerItem, boolean isOpen) {
        if (checkItemFail(playerItem)) {
            return;
        }
        if (isOpen) {
            playerItem.getPlayerCore().startListen();
        } else {
            playerItem.getPlayerCore().stopListen();
        }
    }

    /**
     * True when the item, its device or its core is null, which makes callers return early; it
     * only logs and never throws.
     */
    private boolean checkItemFail(PlayerItem playerItem) {
        boolean fail = playerItem == null || playerItem.getDevice() == null || playerItem.getPlayerCore() == null;
        if (fail) {
            LogUtil.i("checkItemFail");
        }
        return fail;
    }
}
