/*
 * Drives the live-preview grid. All per-window state lives in maps keyed by a global window
 * position: the channel map, the player-core map, player items, smart-light maps, record types and
 * thumbnail timers. Every operation that moves, swaps or removes a window must update these maps
 * together. Windows are filled by startPlay or preparePcList, which create cores and pass each one
 * to setPlayParams; setPlayParams configures the core, registers device callbacks, attaches a GL
 * surface and then calls play. Play-state callbacks flow through dealPlayStateChange, which
 * refreshes window icons, frame rate and smart-light state, while deleteWindow, stopAll and
 * windowNumChangeSwitch tear playback down. The secondary menu type is a static field, so its
 * value is shared by every instance of this presenter.
 */
package com.taltalia.eye.play.ui.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.taltalia.core.QvPlayerCore;
import com.taltalia.eye.device.add.entity.DeviceQrCodeV2;
import com.taltalia.eye.device.manage.entity.card.ChannelCard;
import com.taltalia.eye.play.R;
import com.taltalia.eye.play.entity.ChannelRecordInfo;
import com.taltalia.eye.play.entity.PlayStateResponse;
import com.taltalia.eye.play.entity.PreviewMenuEnable;
import com.taltalia.eye.play.helper.PlayWindowHelper;
import com.taltalia.eye.play.publico.widget.playwindow.PagedDragDropGrid;
import com.taltalia.eye.play.publico.widget.playwindow.PlayCellLayout;
import com.taltalia.eye.play.thread.RemovePlayerCoreRunnable;
import com.taltalia.eye.play.ui.contract.PreviewContractQv;
import com.taltalia.eye.publico.base.CustomObserver;
import com.taltalia.eye.publico.base.SimpleObserver;
import com.taltalia.eye.publico.common.AppConfig;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.common.Constants;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Channel;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.PTZPresetBean;
import com.taltalia.eye.publico.entity.PlayerItem;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;
import com.taltalia.eye.publico.entity.subDevices.SubDevice;
import com.taltalia.eye.publico.enumerate.ChoiceMode;
import com.taltalia.eye.publico.enumerate.PlayViewMode;
import com.taltalia.eye.publico.event.MessageDeviceChangeEvent;
import com.taltalia.eye.publico.helper.DeviceHelper;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.task.ThreadPool;
import com.taltalia.eye.publico.util.ConvertUtils;
import com.taltalia.eye.publico.util.ScreenUtils;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.publico.util.ToastUtils;
import com.taltalia.eye.publico.util.Utils;
import com.taltalia.eye.sdk.core.helper.SdkDeviceCoreHelper;
import com.taltalia.eye.sdk.qv.api.QvPlayerCoreApi;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.common.LoadListener;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvChannelAbility;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.publico.entity.QvDeviceRecordInfo;
import com.taltalia.publico.entity.QvObservable;
import com.taltalia.publico.entity.QvResult;
import com.taltalia.qvlib.util.LogUtil;
import com.taltalia.qvlib.util.QvGsonUtil;
import com.taltalia.qvlib.util.QvPermissionUtils;
import com.taltalia.qvnet.device.entity.QvAlarmOut;
import com.taltalia.qvplayer.jni.QvJniFunc;
import com.taltalia.qvplayer.publico.data.QvPlayParams;
import com.taltalia.qvplayer.view.MyGLSurfaceView;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;
import com.taltalia.qvweb.publico.utils.RxJavaUtils;
import com.taltalia.shadow.QvMqttDeviceShadowMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class PreviewPresenterQv extends PlayWindowBasePresenterQv<PreviewContractQv.Model, PreviewContractQv.View> implements PreviewContractQv.Presenter {
    /**
     * Static, so the open secondary menu survives a new presenter instance. This class writes 0
     * (no menu, via restoreWindowNumSwitchMenu), 1 (stream menu) and 3 (smart-light menu); 4 is
     * read by alarmVoiceLightSwitch and 2 by clickPlayWindow, where it stops the menu from being
     * re-shown.
     */
    private static int mSecondMenuType;
    /**
     * Set by setPlayParams when it had to create a new GL surface for the window, so the core is
     * then rebound to that surface even if it already had one.
     */
    private boolean createPlayView;
    /**
     * Handle of the 30-second timeout started in alarmOutputSwitch; the alarm-output callback
     * stops it so the timeout toast does not fire after a result has arrived.
     */
    private QvObservable qvObservable;
    /**
     * Pending delayed-snapshot tasks keyed by global window position; deleteWindow cancels the
     * task for its position and swapWindow swaps entries so a task follows its window.
     */
    private LinkedHashMap<Integer, TimerTask> snapThumbnailTaskList = new LinkedHashMap<>();//延迟截图任务列表
    /**
     * Set inside stopAll when at least one core was still recording, then read and cleared in its
     * onComplete so the end-of-record message is shown once for the whole batch.
     */
    private boolean hasRecord = false;
    /**
     * Playback-mode toggle of the selected core; it is mirrored into the player's playback-mode
     * map under the key "cid,channelNo" so each channel keeps its own setting.
     */
    private boolean realTimeStatus = false;
    /**
     * When true, setPlayParams and startPlay choose sub stream 2 even when only one window is
     * shown.
     */
    public boolean clickManyWindow = false;
    /**
     * Three support flags returned by the last smart-light mode query for the selected window; all
     * false is treated as no smart-light support.
     */
    private boolean[] supportArr = new boolean[3];

    /**
     * Set by the alarm-output timeout so that a result arriving later is dropped once; the
     * callback clears it again when it consumes it.
     */
    private boolean jumpAlarmOutConfig = false;
    private boolean isSetFish = false;
    /**
     * Last fisheye mode string accepted by queryDeviceFisheyeStateIpAdd, a comma-separated list
     * with one digit per channel.
     */
    String mode = "";
    /**
     * Last fisheye_chn_state value handled by updateDeviceInfo(String). Starting at -1 lets the
     * first shadow result through; an identical later value returns early. The field is shared by
     * every device this presenter queries.
     */
    private int laseFishState = -1;

    public PreviewPresenterQv(PreviewContractQv.Model mModel, PreviewContractQv.View mView) {
        super(mModel, mView);
    }

    /**
     * Gate for preset and playback-mode actions: it passes only a non-null core whose player state
     * is 4, and logs otherwise.
     */
    private boolean checkDevicePreview(QvPlayerCore pc) {
        boolean playing = pc != null && pc.getPlayerState() == 4;
        if (!playing) {
            LogUtil.e("checkDevicePreview fail!");
        }
        return playing;
    }

    /**
     * Reports true when the item, its device or its core is missing, logging the failure.
     */
    private boolean checkItemFail(PlayerItem item) {
        boolean fail = item == null || item.getDevice() == null || item.getPlayerCore() == null;
        if (fail) {
            LogUtil.i("checkItemFail");
        }
        return fail;
    }

    /**
     * Restores the playback-mode toggle for the selected core. The first visit to a channel stores
     * false under "cid,channelNo" (for example "abc,2") so that later toggles find an entry. A
     * missing or non-playing core resets the toggle to false, and the view is updated in both
     * cases.
     */
    private void checkPlaybackMode(QvPlayerCore currentPc) {
        if (currentPc != null && currentPcIsPlaying()) {
            String item = currentPc.getCid() + "," + currentPc.getChannelNo();
            Boolean temp;
            if (!getVideoPlayer().getPlayBackModeMap().containsKey(item)) {
                getVideoPlayer().getPlayBackModeMap().put(item, false);
                temp = false;
            } else {
                temp = getVideoPlayer().getPlayBackModeMap().get(item);
            }
            realTimeStatus = temp;
        } else {
            realTimeStatus = false;
        }
        getV().switchPlaybackMode(realTimeStatus);
    }

    /**
     * Stops the cores on the page the user slid away from. When the core map holds more than 64
     * entries it returns without stopping anything.
     */
    private void clearMore(int nowWindowNum, int nowPage, int lastSlidePage) {
        if (getVideoPlayer().getQvPcMap().size() > 64) {
            return;
        }

        // One past the last global position on the current page; with 4 windows and page 1 this is
        // 8.
        int currIndex = (getPlayWindow().getCurrentPage() + 1) * nowWindowNum; //列表中向后最远元素

        // Keys are copied into an array first, so stopping cores does not change the collection
        // that is being walked.
        Integer[] keys = new Integer[getVideoPlayer().getQvPcMap().keySet().size()];
        getVideoPlayer().getQvPcMap().keySet().toArray(keys);
        for (int i = 0; i < keys.length; i++) {
            int key = keys[i];

            // Sliding forward stops keys in [lastSlidePage*n, currentPage*n); for example, n=4,
            // last page 1 and current page 2 stop positions 4..7. Sliding back stops keys from the
            // end of the current page up to the end of the last page: current page 0 and last page
            // 1 also stop positions 4..7.
            if (getPlayWindow().getCurrentPage() > lastSlidePage) {
                if (key < getPlayWindow().getCurrentPage() * nowWindowNum && key >= nowWindowNum * lastSlidePage) {
                    stopPlayerCore(getVideoPlayer().getQvPcMap().get(key), false);
                }
            } else {
                if (key >= currIndex && key < (lastSlidePage + 1) * nowWindowNum) {
                    stopPlayerCore(getVideoPlayer().getQvPcMap().get(key), false);
                    LogUtil.i("clear playerCore at =" + key);
                }
            }
        }
    }

    /**
     * Gives every unnamed alarm output a localized label plus its 1-based index, so the third
     * unnamed entry ends with 3. The list is changed in place and returned; with a null context
     * the names stay as they are.
     */
    private List<QvAlarmOut> correctAlarmOutList(Context mContext, @NonNull List<QvAlarmOut> alarmOutList) {
        if (mContext != null) {
            for (int i = 0; i < alarmOutList.size(); i++) {
                QvAlarmOut alarmOut = alarmOutList.get(i);
                if (alarmOut != null && TextUtils.isEmpty(alarmOut.getName())) {
                    alarmOut.setName(mContext.getString(R.string.alarm_output) + (i + 1));
                }
            }
        }
        return alarmOutList;
    }

    /**
     * Re-applies the device-side record icon for a window. The stored record type is shown only
     * while the core is playing and the window still has a channel; otherwise, and when no type is
     * stored (-1), the icon is cleared with -1.
     */
    private void correctDevRecordStatus(int pos) {
        int recordType = getVideoPlayer().getChannelRecordType(pos);
        if (recordType != -1) {
            if (QvPlayerCoreApi.isPlaying(getVideoPlayer().getQvPc(pos)) && getVideoPlayer().getChannel(pos) != null) {
                if (isViewAttached()) {
                    getPlayWindow().updateDevRecordIcon(getContext(), pos, recordType);
                }
            } else {
                if (isViewAttached()) {
                    getPlayWindow().updateDevRecordIcon(getContext(), pos, -1);
                }
            }
        } else {
            if (isViewAttached()) {
                getPlayWindow().updateDevRecordIcon(getContext(), pos, -1);
            }
        }
    }

    /**
     * Keeps talk open on the selected window only. For every other playing core that is talking,
     * it first stops sending talk data and then breaks the talk connection.
     */
    private void correctTalkPlay(int currentPosition) {
        for (int key : getVideoPlayer().getQvPcMap().keySet()) {
            QvPlayerCore qvPlayerCore = getVideoPlayer().getQvPcMap().get(key);
            if (!QvPlayerCoreApi.isPlaying(qvPlayerCore)) {
                continue;
            }
            if (key != currentPosition && qvPlayerCore.isTalking()) {
                qvPlayerCore.stopSendTalkData(false);
                qvPlayerCore.breakTalkConnection();
            }
        }

    }

    private void correctWindowMenuState(PlayStateResponse playState) {
        int pos = playState.getGlobalPos();
        QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(pos);
        SubChannel channel = getVideoPlayer().getChannelMap().get(pos);
        if (getPlayWindow().getWindowNum() == 1 && QvPlayerCoreApi.isPlaying(pc) && channel != null && channel.getCctvType() != 3) {
            isViewAttached();
        } else {
            isViewAttached();
        }
    }

    /**
     * A channel with cctv type 3 is treated as a zero channel; many menu actions check this to
     * refuse the feature.
     */
    private boolean currentIsZeroChannel() {
        int currentPosition = getPlayWindow().getCurrentPosition();
        SubChannel channel = getVideoPlayer().getChannelMap().get(currentPosition);
        return channel != null && channel.getCctvType() == 3;
    }

    /**
     * Switches to play mode 1, which switchPlayMode records as the PTZ-attached mode.
     */
    private void dealOpenPtzMode() {
        switchPlayMode(1);
        //Pad端适配
        if (AppConfig.IS_MOVE_PTZ_BTN_TO_BOTTOM) {
            // In single-window mode it only records 1 as the window count to return to; in
            // multi-window mode it first collapses the grid to one window and then shows the PTZ
            // switch view.
            if (getPlayWindow().getWindowNum() == 1) {//当前窗口数为1时，重置lastWindownum
                getPlayWindow().setLastWindowNum(1);
            } else {
                if (isViewAttached()) {
                    getV().changeWindowNum(1);
                }
                getV().showPtzModeSwitchView(true);
            }
        }
    }

    /**
     * Chooses how to open talk for the selected channel. IPC and IoT devices return early with
     * encrypted talk type 1. Multi-channel devices with channel-talk ability either query the
     * channel type or go straight to the type picker. All other devices enable Bluetooth and open
     * encrypted talk.
     */
    private void dealTalkStrategy() {
        final SubChannel channel = getVideoPlayer().getChannel(getPlayWindow().getCurrentPosition());
        if (channel == null) {
            return;
        }
        final Device dstDev = DeviceManager.getDevice(channel.getCid());
        if (dstDev == null) {
            return;
        }

        if (dstDev.isIpcDevice() || dstDev.isIotDevice()) {
            openTalk(true, 1);
            return;
        }

        if ((dstDev.isIpcDevice() && dstDev.isHsCloudDevice())
                || (!dstDev.isSingleChannelDevice() && dstDev.getDeviceAbility().isSupportChannelTalk())) {
            String deviceType = dstDev.getDeviceType();
            // Only devices that are not category 11 and whose type does not contain "NVR" ask the
            // device for the channel type; the others go straight to the talk-type picker.
            if (dstDev.getDeviceCategory() != 11 && !deviceType.contains("NVR")) {
                if (isViewAttached()) {
                    getV().showLoading();
                }
                getM().queryChannelType(getCurrentPc(), channel, dstDev)
                        .subscribe(new SimpleObserver<Integer>() {
                            @Override
                            public void onError(Throwable e) {
                                if (isViewAttached()) {
                                    getV().hideLoading();
                                }
                                LogUtil.e("queryChannelType", e.toString());
                            }

                            @Override
                            public void onNext(Integer channelType) {
                                if (isViewAttached()) {
                                    getV().hideLoading();
                                }
                                // Channel type 2 lets the user choose the talk type, type 1 opens
                                // plain talk type 1 with Bluetooth enabled, and any other value
                                // shows the query-failure tip.
                                if (channelType == 2) {
                                    if (isViewAttached()) {
                                        getV().showTalkDevTypeSelectPopView();
                                    }
                                } else if (channelType == 1) {
                                    QvOpenSDK.getInstance().setBluetoothEnable(mContext.getClass().getSimpleName(), true);
                                    openTalk(1);
                                } else if (isViewAttached()) {
                                    getV().showMessage(R.string.preview_query_channel_type_fail_tip);
                                }
                            }
                        });
            } else {
                if (isViewAttached()) {
                    getV().showTalkDevTypeSelectPopView();
                }
            }
        } else {
            QvOpenSDK.getInstance().setBluetoothEnable(mContext.getClass().getSimpleName(), true);
            openTalk(true, 1);
        }
    }

    /**
     * Called on each playing-state callback and runs two independent countdowns. Each is
     * decremented only while positive, so a snapshot fires exactly once, when its count reaches
     * zero. For example, thumbnailCount 3 snaps on the third call and then stays at 0. The first
     * count snaps through the core under the helper's thumbnail name; the second asks the model to
     * snap. The player item for the position must exist.
     */
    private void dealThumbnailCountDown(int pos) {
        PlayerItem playerItem = getVideoPlayer().getPlayerItem(pos);
        int thumbnailCnt = playerItem.thumbnailCount;
        if (thumbnailCnt > 0) {
            thumbnailCnt--;
            playerItem.thumbnailCount = thumbnailCnt;

            if (thumbnailCnt == 0) {
                LogUtil.i("Item: " + playerItem.getTag());
                QvPlayerCore playerCore = getVideoPlayer().getQvPc(pos);
                if (playerCore != null) {
                    playerCore.snapThumbnail(DeviceHelper.getInstance().getSnapThumbnailName(playerCore.getCid(), playerCore.getChannelNo()));
                }
            }
        }


        int thumbnailCnt2 = playerItem.getThumbnailCountDown();
        if (thumbnailCnt2 > 0) {
            thumbnailCnt2--;
            playerItem.setThumbnailCountDown(thumbnailCnt2);

            if (playerItem.getThumbnailCountDown() == 0) {
                getM().snapThumbnail(getVideoPlayer().getChannel(pos), getVideoPlayer().getQvPc(pos));
            }
        }
    }

    /**
     * Prunes a device's channel list down to channels whose number matches the id of some
     * sub-channel. For example, channels 1-4 with sub-channels 1 and 3 leave channels 1 and 3. The
     * match is by channel number, and removal uses the list's contains and equals. On API levels
     * below 24 the removeIf branch is skipped and the list stays unchanged.
     */
    private void deleteDeviceChannel(Device dev) {
        List<Channel> mTotalChannelList = dev.getChannelList();
        List<SubChannel> mSubChannelList = dev.getSubChannelList();
        // 当前设备新的通道列表
        List<Channel> newChannelList = new ArrayList<>();

        for (Channel channel : mTotalChannelList) {
            for (SubChannel subDevice : mSubChannelList) {
                if (channel.getChannelNo() == subDevice.getId()) {
                    newChannelList.add(channel);
                    break;
                }
            }
        }
        // removeIf needs API 24, so older devices keep the full channel list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTotalChannelList.removeIf((Channel s) -> !newChannelList.contains(s));
        }
    }

    private void getChannelState(Device device) {
        // Devices whose cid starts with "um" are skipped and keep their current fisheye flags.
        if (!device.getCid().startsWith("um")) {
            QvOpenSDK.getInstance().getDeviceStatusByShadow(device.getCid(), result -> {
                if (result.getResult() != null) {
                    if (result.getResult() != null && result.getResult().getFisheye_chn_state() != null) {
                        // The channel-state integer is formatted as a 6-digit binary string and
                        // combined with the default pattern. The character at index i then sets
                        // the fisheye flag of channel number i+1: '0' disables it and any other
                        // digit enables it.
                        String str = ConvertUtils.int2Binary(result.getResult().getFisheye_chn_state(), 6);
                        String modeStr = ConvertUtils.compare2Binary(str, ConvertUtils.default2Binary(6));
                        device.setFisheyeDeviceModel(modeStr);
                        for (int i = 0; i < modeStr.length(); i++) {
                            String a = String.valueOf(modeStr.charAt(i));
                            List<Channel> channelList = device.getChannelList();
                            List<SubChannel> subChannelList = device.getSubChannelList();
                            // parseInt sits inside try, so a character that is not a digit is
                            // logged, and only that index is skipped.
                            try {
                                for (Channel channel : channelList) {
                                    if (channel.getChannelNo() == i + 1) {
                                        if (Integer.parseInt(a) == 0) {
                                            channel.isFishEyeEnable = false;
                                        } else {
                                            channel.isFishEyeEnable = true;
                                        }
                                    }
                                }
                                for (SubChannel subDevice : subChannelList) {
                                    if (subDevice.getId() == i + 1) {
                                        if (Integer.parseInt(a) == 0) {
                                            subDevice.isFishEyeEnable = false;
                                        } else {
                                            subDevice.isFishEyeEnable = true;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * For an IP-added device with no stored id, this asks the device's network cloud info, which
     * is a space-separated string. The first token is stored as the device's id in the local
     * table. A result starting with "um" marks the device as not fisheye. Otherwise the QR payload
     * is fetched and its model prefix sets the category: "UVR" gives 5, "NVR" gives 11, and
     * anything else gives 6. The fisheye query runs once the info call returns code 0, so the
     * category may be set after it.
     */
    private void getDeviceNetWorkCloud(Device device) {
        QvDeviceSDK.getInstance().getDeviceNetWorkCloud(device.getCid(), result -> {
            if (result.getCode() == 0) {
                String[] info = result.getResult().split(" ");
                QvDevice qv = QvVariates.getDirectDevice(device.getCid());
                if (qv != null) {
                    QvDeviceBean_Table.updateIpAddId(qv, info[0]);
                }
                if (result.getResult().startsWith("um")) {
                    device.setNotFisheyeDevice(true);
                } else {
                    QvDeviceSDK.getInstance().getDeviceNetWorkCloudQrcode(device.getCid(), result1 -> {
                        DeviceQrCodeV2 qrCode = QvGsonUtil.getInstance().fromJson(result1.getResult(), DeviceQrCodeV2.class);
                        if (qrCode != null) {
                            if (qrCode.getM().startsWith("UVR")) {
                                device.setDeviceCategory(5);
                            } else if (qrCode.getM().startsWith("NVR")) {
                                device.setDeviceCategory(11);
                            } else {
                                device.setDeviceCategory(6);
                            }
                        }
                    });
                }
                queryDeviceFisheyeStateIpAdd(device.getCid());
            }
        });
    }

    /**
     * Applies a new fisheye mode string such as "1,0,1": channels 1 and 3 become fisheye-enabled
     * and channel 2 is disabled. Every open window is then torn down, and the grid is refilled
     * from position 0 with only the enabled sub-channels, adding an empty core where a position
     * has none. Finally the device list is reloaded and the shadow change listener is replaced
     * with one that does nothing. isSetFish is set even when the device is not found.
     */
    private void newFishState(String uid, String fisheyeMode) {
        Device device = DeviceManager.getDevice(uid);
        if (device != null) {
            device.setFisheyeDeviceModel(fisheyeMode);
            List<String> states = new ArrayList<>(Arrays.asList(fisheyeMode.split(",")));
            List<SubChannel> subChannelList = device.getSubChannelList();
            List<Channel> channelList = device.getChannelList();
            for (int i = 0; i < states.size(); i++) {
                for (Channel channel : channelList) {
                    if (channel.getChannelNo() == i + 1) {
                        if (Integer.parseInt(states.get(i)) == 0) {
                            channel.isFishEyeEnable = false;
                        } else {
                            channel.isFishEyeEnable = true;
                        }
                    }
                }
                for (SubChannel subDevice : subChannelList) {
                    if (subDevice.getId() == i + 1) {
                        if (Integer.parseInt(states.get(i)) == 0) {
                            subDevice.isFishEyeEnable = false;
                        } else {
                            subDevice.isFishEyeEnable = true;
                        }
                    }
                }
            }
            // The filter to enabled sub-channels needs API 24; on older versions every sub-channel
            // is placed back in the grid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                subChannelList = subChannelList.stream().filter(subDevice -> subDevice.isFishEyeEnable)
                        .collect(Collectors.toList());
            }
            // 清空当前窗口，按开启鱼眼的通道重新排列
            Iterator<Map.Entry<Integer, SubChannel>> iterator = getVideoPlayer().getChannelMap().entrySet().iterator();
            // deleteWindow already removes the key from the channel map. That map is a
            // ConcurrentHashMap here, and its weakly consistent iterator tolerates the removal, so
            // iterator.remove on the same key does no harm.
            while (iterator.hasNext()) {
                deleteWindow(iterator.next().getKey());
                iterator.remove();
            }
            for (int i = 0; i < subChannelList.size(); i++) {
                getVideoPlayer().getChannelMap().put(i, subChannelList.get(i));
                if (getVideoPlayer().getQvPc(i) == null) {
                    getVideoPlayer().getQvPcMap().put(i, new QvPlayerCore());
                }
            }
            getV().refreshPreview();
        }
        isSetFish = true;
        SdkDeviceCoreHelper.getInstance()
                .queryDeviceList(false, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<AppComResult<List<Device>>>(this) {
                    @Override
                    public void onCustomNext(@NonNull AppComResult<List<Device>> result) {
                        super.onCustomNext(result);
                    }
                });
        QvOpenSDK.getInstance().setOnDeviceStatusChangeByShadow(new QvOpenSDK.OnDeviceStatusChangeByShadowListener() {
            @Override
            public void onChange(QvMqttDeviceShadowMessage message) {
            }

            @Override
            public void onSubscribe(List<QvMqttDeviceShadowMessage> list) {
            }
        });
    }

    /**
     * Starts preview on a window's core and keeps the screen on. If the window is the selected
     * one, the bottom-menu enable state is refreshed first. A null core, or one already in state
     * 4, is left alone. A core that is not idle is stopped before restarting; it is then marked as
     * waiting, and its window is drawn in state 2 before startPreviewPlay.
     */
    private void play(int pos, QvPlayerCore pc) {
        if (!isViewAttached()) {
            return;
        }
        getV().getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (pos == getPlayWindow().getCurrentPosition()) {
            getV().showBottomMenuEnableState(getBottomMenuEnableState());
        }
        if (pc != null && pc.getPlayerState() != 4) {
            if (!QvPlayerCoreApi.isIdle(pc)) {
                stopPlayerCore(pc);
            }
            LogUtil.d("exec start preview play");
            pc.setWaitToPlay(true);
            updatePlayWindowByState(pos, 2);
            pc.startPreviewPlay();
            pc.setIsCleanLastView(false);
        }
    }

    /**
     * Opens the smart-light menu for a window after checking support. QV-cloud devices, and
     * IP-added devices whose table flag is "true", first read the image-setting ability. Only a
     * value of "1" leads on to the mode query; any other result marks the channel unsupported. All
     * other devices query the mode directly. Messages and the menu appear only if the queried
     * window is still selected when the result arrives.
     */
    private void querySmartLight(QvPlayerCore pc, final SubChannel channel, final int globalPos) {
        Device device = DeviceManager.getDevice(channel.getCid());
        if ((device != null && device.isQvCloudDevice())
                || (device != null && device.isIpAdd() && QvDeviceBean_Table.getUid(device.getCid()).equals("true"))) {
            getV().showLoading();
            getM().getIsSupportSmartLight(channel, result -> {
                getV().hideLoading();
                if (result.retSuccess()) {
                    // Every level of the nested response must be present; a missing level is
                    // treated like no support.
                    if (result.getResult() != null && result.getResult().getBody() != null
                            && result.getResult().getBody().getContent() != null
                            && result.getResult().getBody().getContent().getChannel() != null
                            && result.getResult().getBody().getContent().getChannel().getImageSetting() != null
                            && result.getResult().getBody().getContent().getChannel().getImageSetting().getAbility() != null
                            && result.getResult().getBody().getContent().getChannel().getImageSetting().getAbility().getSmartlight() != null) {
                        // The ability arrives as a string and is parsed, so a non-numeric value
                        // throws here.
                        if (Integer.parseInt(result.getResult().getBody().getContent().getChannel().getImageSetting().getAbility().getSmartlight()) == 1) {
                            getM().querySmartLightMode(pc, channel.getId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CustomObserver<Pair<Integer, boolean[]>>(this) {
                                        @Override
                                        public void onCustomError(Throwable e) {
                                            super.onCustomError(e);
                                        }

                                        @Override
                                        public void onCustomNext(Pair<Integer, boolean[]> mode) {
                                            super.onCustomNext(mode);
                                            int smartLightMode = mode.first;
                                            // Negative mode codes are errors: -10 marks the
                                            // channel unsupported, -2 reports a timeout, and any
                                            // other negative value reports a generic query
                                            // failure.
                                            if (smartLightMode < 0) {
                                                int msgRid;
                                                switch (smartLightMode) {
                                                    case -10: {
                                                        msgRid = R.string.preview_no_support_smart_light;
                                                        channel.getChanAbility().setSmartLight(0);
                                                    }
                                                    break;

                                                    case -2:
                                                        msgRid = R.string.general_query_timeout;
                                                        break;

                                                    default:
                                                        msgRid = R.string.general_query_fail;
                                                }
                                                if (getPlayWindow().getCurrentPosition() == globalPos) {
                                                    if (isViewAttached()) {
                                                        getV().showMessage(msgRid);
                                                    }
                                                }
                                            } else {
                                                // The three flags list the modes the light supports;
                                                // if none is set the channel is marked unsupported,
                                                // and the menu is not opened.
                                                if (!mode.second[0] && !mode.second[1] && !mode.second[2]) {
                                                    channel.getChanAbility().setSmartLight(0);
                                                    if (getPlayWindow().getCurrentPosition() == globalPos) {
                                                        if (isViewAttached()) {
                                                            getV().showMessage(R.string.preview_no_support_smart_light);
                                                        }
                                                    }
                                                    return;
                                                }

                                                // The current mode is cached per position so that
                                                // correctSubMenuState can restore the switch view
                                                // without asking again.
                                                getVideoPlayer().getSmartList().put(globalPos, mode.first);
                                                channel.getChanAbility().setSmartLight(1);
                                                if (getPlayWindow().getCurrentPosition() == globalPos) {
                                                    if (isViewAttached()) {
                                                        supportArr = mode.second;
                                                        getV().showSmartLightSwitchView(mode.first, mode.second);
                                                        // Menu type 3 is the smart-light menu;
                                                        // smartLightMenuSwitch and correctSubMenuState close
                                                        // it again.
                                                        mSecondMenuType = 3;
                                                        getV().showSecondMenuView(mSecondMenuType, ScreenUtils.isPortrait(getContext()));
                                                    }
                                                }
                                            }
                                        }
                                    });
                        } else {
                            getV().showMessage(R.string.preview_no_support_smart_light);
                            channel.getChanAbility().setSmartLight(0);
                        }
                    } else {
                        getV().showMessage(R.string.preview_no_support_smart_light);
                        channel.getChanAbility().setSmartLight(0);
                    }
                } else {
                    getV().showMessage(R.string.preview_no_support_smart_light);
                    channel.getChanAbility().setSmartLight(0);
                }
            });
        } else {

            // Same result handling as the cloud path above, without the ability pre-check.
            getM().querySmartLightMode(pc, channel.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<Pair<Integer, boolean[]>>(this) {
                        @Override
                        public void onCustomError(Throwable e) {
                            super.onCustomError(e);
                        }

                        @Override
                        public void onCustomNext(Pair<Integer, boolean[]> mode) {
                            super.onCustomNext(mode);
                            int smartLightMode = mode.first;
                            if (smartLightMode < 0) {
                                int msgRid;
                                switch (smartLightMode) {
                                    case -10: {
                                        msgRid = R.string.preview_no_support_smart_light;
                                        channel.getChanAbility().setSmartLight(0);
                                    }
                                    break;

                                    case -2:
                                        msgRid = R.string.general_query_timeout;
                                        break;

                                    default:
                                        msgRid = R.string.general_query_fail;
                                }
                                if (getPlayWindow().getCurrentPosition() == globalPos) {
                                    if (isViewAttached()) {
                                        getV().showMessage(msgRid);
                                    }
                                }
                            } else {

                                if (!mode.second[0] && !mode.second[1] && !mode.second[2]) {
                                    channel.getChanAbility().setSmartLight(0);
                                    if (getPlayWindow().getCurrentPosition() == globalPos) {
                                        if (isViewAttached()) {
                                            getV().showMessage(R.string.preview_no_support_smart_light);
                                        }
                                    }
                                    return;
                                }

                                getVideoPlayer().getSmartList().put(globalPos, mode.first);
                                channel.getChanAbility().setSmartLight(1);
                                if (getPlayWindow().getCurrentPosition() == globalPos) {
                                    if (isViewAttached()) {
                                        supportArr = mode.second;
                                        getV().showSmartLightSwitchView(mode.first, mode.second);
                                        mSecondMenuType = 3;
                                        getV().showSecondMenuView(mSecondMenuType, ScreenUtils.isPortrait(getContext()));
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Runs once after the selected window reaches state 4. A missing channel, a core that is not
     * playing, or a channel without smart-light ability clears the switch view; otherwise the mode
     * is queried again quietly.
     */
    private void smartLightPositionChange() {
        SubChannel channel = getVideoPlayer().getChannelMap().get(getPlayWindow().getCurrentPosition());
        if (channel == null || !currentPcIsPlaying() || !channel.getChanAbility().isSupportSmartLight()) {
            if (isViewAttached()) {
                getV().showSmartLightSwitchView(0);
            }
            return;
        }

        correctSmartLightBackground();
    }

    /**
     * Swaps the snapshot timers of two positions. A position without a timer hands a null value to
     * the other, so both keys end up in the map.
     */
    private void swapTimeList(int dragPos, int targetPos) {
        TimerTask dragTask = snapThumbnailTaskList.get(dragPos);
        TimerTask targetTask = snapThumbnailTaskList.get(targetPos);
        snapThumbnailTaskList.put(dragPos, targetTask);
        snapThumbnailTaskList.put(targetPos, dragTask);
    }

    @Override
    public void addPreset(final QvPlayerCore pc, PTZPresetBean preset) {
        if (pc == null) {
            return;
        }
        getV().showLoading();
        getM().addPreset(pc, preset, resultCode -> {
            if (!isViewAttached()) {
                return;
            }
            if (resultCode == 0) {
                getV().hideLoading();
                getV().showMessage(R.string.operation_success);
            } else if (resultCode == -1) {
                getM().getPresetList(pc, result -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getV().hideLoading();
                    if (!result.retSuccess()) {
                        getV().showResult(result.getCode());
                        return;
                    }
                    if (result.getResult().size() >= 32) {
                        getV().showMessage(R.string.key_preset_count_max_hint);
                    } else {
                        getV().showResult(-1);
                    }
                });
            } else {
                getV().hideLoading();
                getV().showResult(resultCode);
            }
        });
    }

    /**
     * Only acts while the selected core is playing. Devices without alarm-out ability are refused,
     * except HS-cloud devices, which still query. A 30 s timeout races the query: if it fires
     * first it sets jumpAlarmOutConfig, and the late result is then ignored once.
     */
    @Override
    public void alarmOutputSwitch() {

        if (currentPcIsPlaying()) {

            int pos = getPlayWindow().getCurrentPosition();
            SubDevice channel = getVideoPlayer().getChannel(pos);
            if (channel == null) {
                return;
            }
            Device device = DeviceManager.getDevice(channel.getCid());
            if (device == null) {
                return;
            }
            if (!device.getDeviceAbility().isSupportAlarmOut() && !device.isHsCloudDevice()) {
                getV().showMessage(R.string.preview_no_support_alarm_output);
                return;
            }
            getV().showLoading();
            getM().getAlarmOutConfig(channel.getCid(), channel.getId(), result -> {
                if (!isViewAttached() || jumpAlarmOutConfig) {
                    jumpAlarmOutConfig = false;
                    return;
                }

                qvObservable.stop();
                getV().hideLoading();

                // Only code 0 with a non-empty list opens the dialog. On failure, HS-cloud devices
                // are told the feature is unsupported, while others are told the query failed.
                if (result.getCode() == 0 && result.getResult().size() > 0) {
                    if (result.getResult() != null && result.getResult().size() > 0) {
                        List<QvAlarmOut> alarmOutList = correctAlarmOutList(getContext(), result.getResult());
                        getV().showAlarmOutConfigDialog(alarmOutList);
                    } else {
                        getV().showMessage(R.string.preview_no_support_alarm_output);
                    }
                } else {
                    if (device.isHsCloudDevice()) {
                        getV().showMessage(R.string.preview_no_support_alarm_output);
                    } else {
                        getV().showMessage(R.string.general_query_fail);
                    }
                }
            });
            qvObservable = RxJavaUtils.WaitEx2(30000, () -> {
                getV().hideLoading();
                ToastUtils.showS(getString(R.string.general_query_timeout));
                jumpAlarmOutConfig = true;
            });
        }
    }

    @Override
    public void alarmVoiceLightSwitch() {
        // Pressing the button while menu type 4 is open closes it; otherwise the alarm voice/light
        // view opens.
        if (mSecondMenuType == 4) {
            restoreWindowNumSwitchMenu();
        } else {
            getV().showalarmVoiceLightSwitchView();
        }
    }

    /**
     * Clears the all-stop flag and every channel's stop flag, then starts each idle core on the
     * current page that has a channel. With 4 windows on page 1, positions 4-7 are considered.
     */
    @Override
    public void allPlaySwitch() {
        getPlayWindow().setAllStop(false);

        if (getVideoPlayer().getQvPcMap() == null) {
            return;
        }
        for (int key : getVideoPlayer().getChannelMap().keySet()) {
            SubChannel item = getVideoPlayer().getChannelMap().get(key);
            if (item != null) {
                item.setStop(false);
            }
        }

        int pageSize = getPlayWindow().getWindowNum();
        int currIndex = (getPlayWindow().getCurrentPage() + 1) * pageSize;       //最后一个窗口加1
        int currIndex_low = getPlayWindow().getCurrentPage() * pageSize;        //第一个在覆盖范围内的窗口

        setCurrentPc(getVideoPlayer().getQvPcMap().get(getPlayWindow().getCurrentPosition()));
        for (int key : getVideoPlayer().getQvPcMap().keySet()) {
            if (key >= currIndex || key < currIndex_low) {
                continue;
            }

            QvPlayerCore qvPlayerCore = getVideoPlayer().getQvPcMap().get(key);
            if (qvPlayerCore == null || QvPlayerCoreApi.isPlaying(qvPlayerCore)) {
                continue;
            }

            SubChannel channel = getVideoPlayer().getChannelMap().get(key);
            if (channel != null) {
                // Both branches start playback in the same way; a core that already has a cid also
                // has its window's audio turned off.
                if (!TextUtils.isEmpty(qvPlayerCore.getCid())) {

                    setPlayParams(key, qvPlayerCore, channel, false);
                    getVideoPlayer().getPlayerItem(key).setNeedAudio(false);
                } else {
                    setPlayParams(key, qvPlayerCore, channel, false);
                }
            }
        }
    }

    /**
     * The second argument is passed on as stopAll's isStop, so false marks every channel as
     * stopped.
     */
    @Override
    public void allStopSwitch(boolean canReplay, boolean jumpPlayback) {
        getPlayWindow().setAllStop(true);
        stopAll(canReplay, jumpPlayback);
    }

    /**
     * Listening cannot be toggled while talk is open on the selected core, and zero channels are
     * refused.
     */
    @Override
    public void audioSwitch() {
        if (isViewAttached() && currentPcIsPlaying()) {
            if (currentIsZeroChannel()) {
                getV().showNoSupportZeroChannelView();
            } else {
                if (getCurrentPc().isTalking()) {
                    getV().showMessage(R.string.preview_audio_stop);
                } else {
                    super.audioSwitch();
                }
            }
        }
    }

    /**
     * Walks positions 0 to size-1 of the core map, so only that range is reset to the add-button
     * state.
     */
    @Override
    public void clearAllView() {
        for (int i = 0; i < getVideoPlayer().getQvPcMap().size(); i++) {
            getV().showPlayWindowAddBtnView(i, true);
            getV().showPlayWindowProgressBarView(i, false);
            getV().showPlayWindowRefreshBtnView(i, false);
        }
    }

    /**
     * Handles a tap on a window. It always updates the selected index, the current core and its
     * playback-mode toggle. Record, audio, talk and menu states are refreshed only when the
     * selection actually changed. Finally it flags a smart-light re-check for the next time the
     * window is playing and re-lays out the secondary menu.
     */
    @Override
    public void clickPlayWindow(int nowPage, int windowIndex, int pos) {
        LogUtil.d("clickPlayWindow position = " + pos);
        if (!isViewAttached()) {
            return;
        }

        getPlayWindow().setCurrentIndex(windowIndex);
        QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(pos);
        setCurrentPc(pc);
        checkPlaybackMode(pc);
        if (pc == null) {
            getV().showFrameRateView(0);  //不能去掉，一旦去掉显示前一个窗口的帧率
            getV().showFishEyeEnable(false);
            getV().showLightAndVoice(false);
        } else {
            getV().getBottomMenu().cId = pc.getCid();
        }

        PagedDragDropGrid dragDropGrid = getPlayWindow().getPagedDragDropGrid();
        // The drag-to-delete popup is allowed only for a window whose core has a cid and is not
        // stopped.
        if ((pc == null || currentPcIsStop()) || TextUtils.isEmpty(pc.getCid())) {
            if (dragDropGrid != null) {
                dragDropGrid.setIsPopDeleteView(false);
            }
        } else {
            if (dragDropGrid != null) {
                dragDropGrid.setIsPopDeleteView(true);
            }
        }

        if (getPlayWindow().isChangeSelectWindow(nowPage, windowIndex, pos)) {
            getV().changeSelectedWindowBg(pos);
            getPlayWindow().setLastItemPosition(nowPage, windowIndex, pos);
            correctSubMenuState(true);

            SubChannel channel = getVideoPlayer().getChannelMap().get(pos);
            // A stopped channel shows all toggles off, even if its core still reports listening or
            // talking.
            if (pc != null && channel != null && !channel.isStop()) {
                getV().showRecordSwitchView(pos, pc.isRecording());
                getV().showAudioSwitchView(pc.isListening());
                getV().showTalkSwitchView(pc.isTalking());
            } else {
                getV().showRecordSwitchView(pos, false);
                getV().showAudioSwitchView(false);
                getV().showTalkSwitchView(false);
            }
            getV().showBottomMenuEnableState(getBottomMenuEnableState());

            if (AppConfig.IS_SUPPORT_PREVIEW_DEV_LIST) {
                getV().changeTopDevBgColor(channel);
            }
        }

        getVideoPlayer().setNeedCheckSmartLight(true);

        if (pc != null) {
            getV().enableFluentView(!pc.isAvi());
        }

        // Unless menu type 2 is open, landscape keeps the current secondary menu and portrait
        // closes it.
        if (mSecondMenuType != 2) {
            if (ScreenUtils.isLandscape(getContext())) {
                getV().showSecondMenuView(mSecondMenuType, ScreenUtils.isPortrait(getContext()));
            } else {
                getV().showSecondMenuView(0, ScreenUtils.isPortrait(getContext()));
            }
        }
    }

    @Override
    public void collectSwitch() {
        if (isViewAttached()) {
            getV().jumpToSelectFavoriteChannelView();
        }
    }

    /**
     * Adds the fisheye and light/voice entries to the base bottom-menu refresh. Both are hidden
     * when there is no core, or when it is neither playing nor paused. While playing, IP-added
     * devices whose table flag is "false" never show fisheye. The light/voice entry is hidden only
     * when the red-blue light, siren and fill light states all equal 3. The sub-channel at the
     * position must exist in this branch.
     */
    @Override
    protected void correctBottomMenuStatus(int pos) {
        super.correctBottomMenuStatus(pos);

        QvPlayerCore pc = getCurrentPc();
        if (pc == null) {
            if (isViewAttached()) {
                getV().showLightAndVoice(false);
                getV().showFishEyeEnable(false);
            }
        } else if (!currentPcIsPlaying() && !currentPcIsPause()) {
            if (isViewAttached()) {
                getV().showTalkSwitchView(false);
                getV().showLightAndVoice(false);
                getV().showFishEyeEnable(false);
            }
        } else {
            SubChannel subDevice = getVideoPlayer().getChannel(pos);
            Device device2 = DeviceManager.getDevice(subDevice.getCid());
            if (device2 != null) {
                if (device2.isIpAdd() && QvDeviceBean_Table.getUid(device2.getCid()).equals("false")) {
                    getV().showFishEyeEnable(false);
                } else {
                    getV().showFishEyeEnable(device2.isFishDevice());
                }
            }
            if (subDevice.getRedAndBuleLightState() == 3 && subDevice.getSirenState() == 3 && subDevice.getFillLightMode() == 3) {
                getV().showLightAndVoice(false);
            } else {
                getV().showLightAndVoice(true);
                // Keys 2, 3 and 4 are the red-blue light, siren and fill light, the same keys that
                // onGetLightAlarmState sends.
                HashMap<Integer, Integer> integerIntegerHashMap = new HashMap<>();
                integerIntegerHashMap.put(2, subDevice.getRedAndBuleLightState());
                integerIntegerHashMap.put(3, subDevice.getSirenState());
                integerIntegerHashMap.put(4, subDevice.getFillLightMode());
                getV().setRedBlueLightStatus(integerIntegerHashMap);
            }

            getV().showStreamSwitchView(pc.getStream());

            if (!pc.isTalking()) {
                if (isViewAttached()) {
                    getV().showTalkSwitchView(false);

                }
            } else {
                if (isViewAttached()) {
                    getV().showTalkSwitchView(true);
                }
            }

        }
    }

    /**
     * Quietly refreshes the smart-light switch for the selected window, using the same support
     * checks as querySmartLight. It never opens the menu. If the device reports -10 while the
     * smart-light menu is open, it shows a message and closes the menu through
     * smartLightMenuSwitch. Other negative codes change nothing.
     */
    @Override
    public void correctSmartLightBackground() {
        int globalPos = getPlayWindow().getCurrentPosition();
        QvPlayerCore pc = getCurrentPc();
        SubChannel channel = getVideoPlayer().getChannelMap().get(globalPos);

        if (channel == null) {
            return;
        }
        Device device = DeviceManager.getDevice(channel.getCid());
        if ((device != null && device.isQvCloudDevice())
                || (device != null && device.isIpAdd() && QvDeviceBean_Table.getUid(device.getCid()).equals("true"))) {
            getM().getIsSupportSmartLight(channel, result -> {
                if (result.retSuccess()) {
                    if (result.getResult() != null && result.getResult().getBody() != null
                            && result.getResult().getBody().getContent() != null
                            && result.getResult().getBody().getContent().getChannel() != null
                            && result.getResult().getBody().getContent().getChannel().getImageSetting() != null
                            && result.getResult().getBody().getContent().getChannel().getImageSetting().getAbility() != null
                            && result.getResult().getBody().getContent().getChannel().getImageSetting().getAbility().getSmartlight() != null) {
                        if (Integer.parseInt(result.getResult().getBody().getContent().getChannel().getImageSetting().getAbility().getSmartlight()) == 1) {
                            getM().querySmartLightMode(pc, channel.getId())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CustomObserver<Pair<Integer, boolean[]>>(this, false) {
                                        @Override
                                        public void onCustomError(Throwable e) {
                                            super.onCustomError(e);
                                        }

                                        @Override
                                        public void onCustomNext(Pair<Integer, boolean[]> mode) {
                                            super.onCustomNext(mode);
                                            int smartLightMode = mode.first;
                                            if (smartLightMode < 0) {
                                                // Only -10 changes state; timeouts and other
                                                // negative codes are ignored, so a transient error
                                                // does not disable the feature.
                                                if (smartLightMode == -10) {
                                                    channel.getChanAbility().setSmartLight(0);
                                                    if (getPlayWindow().getCurrentPosition() == globalPos) {
                                                        if (isViewAttached() && getSecondMenuType() == 3) {

                                                            getV().showMessage(R.string.preview_no_support_smart_light);
                                                            smartLightMenuSwitch();
                                                        }
                                                    }
                                                }
                                            } else {
                                                getVideoPlayer().getSmartList().put(globalPos, mode.first);
                                                channel.getChanAbility().setSmartLight(1);
                                                if (getPlayWindow().getCurrentPosition() == globalPos) {
                                                    if (isViewAttached()) {
                                                        supportArr = mode.second;
                                                        getV().showSmartLightSwitchView(mode.first, mode.second);
                                                    }
                                                }
                                            }
                                        }
                                    });
                        } else {
                            getV().showMessage(R.string.preview_no_support_smart_light);
                            channel.getChanAbility().setSmartLight(0);
                        }
                    }
                } else {
                    getV().showMessage(R.string.preview_no_support_smart_light);
                    channel.getChanAbility().setSmartLight(0);
                }
            });
        } else {
            getM().querySmartLightMode(pc, channel.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<Pair<Integer, boolean[]>>(this, false) {
                        @Override
                        public void onCustomError(Throwable e) {
                            super.onCustomError(e);
                        }

                        @Override
                        public void onCustomNext(Pair<Integer, boolean[]> mode) {
                            super.onCustomNext(mode);
                            int smartLightMode = mode.first;
                            if (smartLightMode < 0) {
                                if (smartLightMode == -10) {
                                    channel.getChanAbility().setSmartLight(0);
                                    if (getPlayWindow().getCurrentPosition() == globalPos) {
                                        if (isViewAttached() && getSecondMenuType() == 3) {

                                            getV().showMessage(R.string.preview_no_support_smart_light);
                                            smartLightMenuSwitch();
                                        }
                                    }
                                }
                            } else {
                                getVideoPlayer().getSmartList().put(globalPos, mode.first);
                                channel.getChanAbility().setSmartLight(1);
                                if (getPlayWindow().getCurrentPosition() == globalPos) {
                                    if (isViewAttached()) {
                                        supportArr = mode.second;
                                        getV().showSmartLightSwitchView(mode.first, mode.second);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Brings the stream and smart-light controls in line with the selected window. A channel with
     * smart-light ability 0 clears the switch and closes an open smart-light menu. Otherwise the
     * cached mode, default 0, is shown. With no channel or core, the stream view falls back to the
     * channel's stream or 2, and every submenu is closed.
     */
    @Override
    public void correctSubMenuState(boolean showMsg) {
        if (!isViewAttached()) {
            return;
        }
        int pos = getPlayWindow().getCurrentPosition();
        SubChannel channel = getVideoPlayer().getChannelMap().get(pos);
        QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(pos);
        if (channel != null && pc != null) {
            getV().showStreamSwitchView(channel.getPreviewStream());
            //update smart light background from smart pc list
            if (channel.getChanAbility().getSmartLight() == 0) {
                getV().showSmartLightSwitchView(0);
                if (getSecondMenuType() == 3) {
                    if (showMsg) {
                        getV().showMessage(R.string.preview_no_support_smart_light);
                    }
                    smartLightMenuSwitch();
                }
            } else {
                getV().showSmartLightSwitchView(getVideoPlayer().getSmartList().get(pos, 0));
            }

            // While the stream or smart-light menu is open, it closes for zero channels and for
            // player states 5, 2 and 19.
            if (getSecondMenuType() == 1 || getSecondMenuType() == 3) {
                int playState = pc.getPlayerState();
                if (channel.isZeroChannel()
                        || playState == 5
                        || playState == 2
                        || playState == 19) {
                    restoreWindowNumSwitchMenu();
                }
                if (showMsg) {
                    if (channel.isZeroChannel() && !currentPcIsStop()) {
                        getV().showMessage(R.string.device_zero_channel_not_support);
                    }
                }

            }

        } else {
            getV().showStreamSwitchView(channel != null ? channel.getPreviewStream() : 2);
            getV().showSmartLightSwitchView(0);
            getV().showPtzOpenView(false);
            getV().showMicTalkView(false);
            restoreWindowNumSwitchMenu();
        }
    }

    /**
     * Toggles between tile and equal-proportion views and pushes the matching value to every core:
     * 1 for equal proportion and 0 for tile. Any other view mode leaves the stored mode unchanged,
     * and 0 is still applied.
     */
    @Override
    public void corridorModeSwitch() {
        PlayViewMode playViewMode;
        int corridorMode = 0;
        switch (getPlayWindow().getPlayViewMode()) {
            case TILE_MODE: {
                playViewMode = PlayViewMode.EQUAL_PROPORTION_MODE;
                getPlayWindow().setPlayViewMode(playViewMode);
                corridorMode = 1;
                if (isViewAttached()) {
                    getV().showCorridorModeSwitchView(true);
                }
                break;
            }
            case EQUAL_PROPORTION_MODE: {
                playViewMode = PlayViewMode.TILE_MODE;
                getPlayWindow().setPlayViewMode(playViewMode);
                if (isViewAttached()) {
                    getV().showCorridorModeSwitchView(false);
                }
            }
        }

        //批量设置
        getM().updatePlayViewMode(getVideoPlayer().getQvPcMap(), corridorMode);

    }

    @Override
    public void dealConnectingState(int pos) {
        if (isViewAttached()) {
            getV().showPlayWindowAddBtnView(pos, false);
            getV().showPlayWindowProgressBarView(pos, true);
            getV().showPlayWindowRefreshBtnView(pos, false);
        }

    }

    /**
     * Counts failures per position and restarts only when the count read is 0 or 5. For example,
     * the first failure restarts and stores 1, failures read as 1-4 only count, the sixth failure
     * restarts again, and later ones only count. A missing or stopped channel returns before the
     * count changes.
     */
    @Override
    protected void dealPlayFailState(int pos, boolean needReConnect) {
        super.dealPlayFailState(pos, needReConnect);

        if (needReConnect) {
            if (isSetFish) {
                isSetFish = false;
            }
            int reconnectNums = getVideoPlayer().getReconnectList().get(pos, 0);
            QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(pos);
            SubChannel channel = getVideoPlayer().getChannelMap().get(pos);
            if (channel == null || channel.isStop()) {
                return;
            }
            if (pc != null && (reconnectNums == 0 || reconnectNums == 5)) {
                stopPlayerCore(pc, true);
                setPlayParams(pos, pc, channel, true);
            }
            getVideoPlayer().getReconnectList().put(pos, reconnectNums + 1);      //记录重连次数
        }
    }

    /**
     * Talk is corrected before the base class handles the state. While preparePcList is rebuilding
     * cores, window updates are skipped.
     */
    @Override
    protected void dealPlayStateChange(PlayStateResponse playState) {
        int currentPosition = getPlayWindow().getCurrentPosition();
        correctTalkPlay(currentPosition);
        super.dealPlayStateChange(playState);
        if (getPlayWindow().isChangeWindow()) {
            return;
        }

        updatePlayWindowByState(playState.getGlobalPos(), playState.getPlayState());
        correctDevRecordStatus(playState.getGlobalPos());
        correctWindowMenuState(playState);

        // The frame rate is shown only for the selected window and only while state watching is
        // active; states 0 and 5 show 0.
        if (!mWatchPlayStateDisposable.isDisposed() && getPlayWindow().getCurrentPosition() == playState.getGlobalPos()) {
            if (playState.getPlayState() != 0 && playState.getPlayState() != 5) {
                getV().showFrameRateView(playState.getFrameBitRate());
            } else {
                if (isViewAttached()) {
                    getV().showFrameRateView(0);
                }
            }
        }

        // needCheckSmartLight is set by clickPlayWindow and swapWindow, so the smart-light
        // re-query runs once per selection change, when the selected window reaches state 4.
        if (playState.getPlayState() == 4 && playState.getGlobalPos() == currentPosition) {
            if (getVideoPlayer().isNeedCheckSmartLight()) {
                smartLightPositionChange();
                getVideoPlayer().setNeedCheckSmartLight(false);
            }
        }

        // The global cancel flag stops all windows once and is then cleared. The continue flags
        // restart all windows when state 5 arrives while everything is stopped.
        if (Constants.isClickedCancel) {
            if (!getPlayWindow().isAllStop()) {
                allStopSwitch(true, false);
            }
            Constants.isClickedCancel = false;
        }
        if (Constants.isClickedContinue && Constants.isClickedContinueInPreview && getPlayWindow().isAllStop()) {
            if (playState.getPlayState() == 5) {
                allPlaySwitch();
                Constants.isClickedContinueInPreview = false;
            }
        }

    }

    @Override
    protected void dealPlayingState(final int pos) {
        super.dealPlayingState(pos);

        //延迟截图倒计时
        dealThumbnailCountDown(pos);
    }

    @Override
    public void deletePreset(final QvPlayerCore pc, List<PTZPresetBean> list) {
        if (pc == null) {
            return;
        }
        getV().showPTZControlLoading(true);
        getM().deletePreset(pc, list, resultCode -> {
            if (!isViewAttached()) {
                return;
            }
            getV().showPTZControlLoading(false);
            if (resultCode != 0) {
                getV().showResult(resultCode);
            } else {
                getV().showPresetDelete(pc, list);
            }
        });
    }

    /**
     * Tears down one window. The order matters: recording is stopped through recordSwitch before
     * the core stops, so the record file is closed. The core itself stays in the core map, and
     * only the channel, item, playback-mode, calendar, smart-light and record-type entries are
     * removed. The keep-screen-on flag is cleared only when the core map is empty.
     */
    @Override
    public void deleteWindow(int pos) {

        TimerTask timerTask = snapThumbnailTaskList.get(pos);  //停止延迟截图
        if (timerTask != null) {
            timerTask.cancel();
        }

        QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(pos);
        if (pc == null) {
            return;
        }

        if (pc.isRecording()) {
            recordSwitch("");
        }
        stopPlayerCore(pc, true);
        dealStopState(pos);
        getVideoPlayer().getChannelMap().remove(pos);
        getVideoPlayer().removePlayerItem(pos);
        // The playback-mode and calendar maps are keyed by "cid,channelNo", so the key is built
        // from the core before those entries are removed.
        String item = pc.getCid() + "," + pc.getChannelNo();
        if (getVideoPlayer().getPlayBackModeMap().containsKey(item)) {
            getVideoPlayer().getPlayBackModeMap().remove(item);
            getV().switchPlaybackMode(false);
        }

        if (getVideoPlayer().getPlayerCoreAllTimeCalendarMap().containsKey(item)) {
            getVideoPlayer().getPlayerCoreAllTimeCalendarMap().remove(item);
        }

        if (AppConfig.IS_SUPPORT_PREVIEW_DEV_LIST && isViewAttached()) {
            getV().showSelectedDeviceBgView(-1);
        }

        getVideoPlayer().getSmartList().delete(pos);
        getVideoPlayer().getSmartLightAbility().delete(pos);
        if (isViewAttached()) {
            getV().showSmartLightSwitchView(0);
        }

        getVideoPlayer().removeChannelRecordType(pos);
        if (isViewAttached()) {
            getV().showFrameRateView(0);
            restoreWindowNumSwitchMenu();
            getV().showBottomMenuEnableState(getBottomMenuEnableState());
        }

        if (getVideoPlayer().getQvPcMap().size() == 0) {
            getV().getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void faceMenuSwitch() {
        // Face features are offered only while playing, never on zero channels, and only when the
        // device reports face-compare ability.
        if (currentPcIsPlaying()) {
            if (currentIsZeroChannel() && isViewAttached()) {
                getV().showNoSupportZeroChannelView();
                return;
            }

            int pos = getPlayWindow().getCurrentPosition();
            SubChannel channel = getVideoPlayer().getChannelMap().get(pos);
            if (channel == null) {
                return;
            }
            Device dev = DeviceManager.getDevice(channel.getCid());
            if (dev == null) {
                return;
            }

            if (dev.getDeviceAbility().isSupportFaceCompare()) {
                getV().showFaceMenuPopView();
            } else {
                getV().showMessage(R.string.face_no_support_face_func);
            }
        }
    }

    /**
     * Builds the bottom-menu enable flags for the selected window; with no channel or device, the
     * defaults are returned.
     */
    @Override
    public PreviewMenuEnable getBottomMenuEnableState() {
        PreviewMenuEnable enable = new PreviewMenuEnable(true, true, false
                , false, true);

        int pos = getPlayWindow().getCurrentPosition();
        SubChannel channel = getVideoPlayer().getChannel(pos);
        if (channel == null) {
            return enable;
        }
        Device device = DeviceManager.getDevice(channel.getCid());
        if (device == null) {
            return enable;
        }

        // A single-channel device enables the mic only with intercom ability; multi-channel
        // devices always enable it.
        if (device.getChannelList().size() == 1) {
            if (device.getDeviceAbility().isSupportDeviceIntercom()) {
                enable.setMicEnable(true);
            } else {
                enable.setMicEnable(false);
            }
        } else {
            enable.setMicEnable(true);
        }

        // An empty powers string grants PTZ and playback. Otherwise it is a comma list in which
        // "2" enables PTZ and "3" enables playback, so "1,3" turns on playback only, and the list
        // is also copied into the device's permission info.
        String powers = channel.getPowers();
        if (powers.equals("")) {
            enable.setPtzEnable(true);
            enable.setPlayBackEnable(true);
        } else {
            device.getDevicePermissionInfo().setData(channel.getPowers());

            String[] p = channel.getPowers().split(",");
            for (String s : p) {
                if (s.equals("2")) {
                    enable.setPtzEnable(true);
                }
                if (s.equals("3")) {
                    enable.setPlayBackEnable(true);
                }
            }
        }

        // IP-added devices, or devices with the ability flag, get smart light, while IoT devices
        // never do.
        boolean smartLightEnable = (device.isIpAdd() || device.getDeviceAbility().isSupportSmartLight()) ? true : false;
        if (device.isIotDevice()) {
            smartLightEnable = false;
        }
        boolean alarmOutEnable = device.getDeviceAbility().isSupportAlarmOut();

        enable.setSmartLightEnable(smartLightEnable);
        enable.setAlarmOutEnable(alarmOutEnable);

        return enable;
    }

    @Override
    public void getPresetList(final QvPlayerCore pc) {
        if (pc == null) {
            return;
        }
        getV().showPTZControlLoading(true);
        getM().getPresetList(pc, result -> {
            if (!isViewAttached()) {
                return;
            }
            getV().showPTZControlLoading(false);
            if (result.getCode() == 0) {
                getV().showPresetList(pc, result.getResult());
            } else {
                getV().showResult(result.getCode());
            }
        });
    }

    @Override
    public File getPresetPhoto(final QvPlayerCore pc) {
        // Reads the photo stored under the preset id "temp".
        return getM().getPresetPhoto(pc, "temp");
    }

    @Override
    public int getSecondMenuType() {
        return mSecondMenuType;
    }

    /**
     * Returns the live map, so callers share the timers that deleteWindow and swapWindow change.
     */
    public LinkedHashMap<Integer, TimerTask> getSnapThumbnailTaskList() {
        return snapThumbnailTaskList;
    }

    public boolean[] getSupportArr() {
        return supportArr;
    }

    /**
     * After playback completes, time is synced if the channel's device asks for it; a missing
     * channel or device is only logged.
     */
    @Override
    protected void onPlayComplete(int pos) {
        super.onPlayComplete(pos);

        SubDevice device1 = getVideoPlayer().getChannelMap().get(pos);
        if (device1 == null || device1.getDevice() == null) {
            LogUtil.e("device info error");
        } else {
            if (device1.getDevice().isNeedTimeSync()) {
                DeviceHelper.getInstance().timeSync(device1.getDevice());
            }
        }
    }

    /**
     * Recomputes page, index and adapter size when the window count changes; a negative itemSize
     * means "compute it here". The three cases are collapsing to one window, changing between
     * multi-window counts, and expanding from one window. refreshPagedGridView runs whatever the
     * count.
     */
    @Override
    public void onWindowNumChange(int lastWindowNum, int nowWindowNum, final int position, boolean forceChange, boolean needRefreshPagedGrid, int itemSize) {

        if (forceChange || lastWindowNum != nowWindowNum) {

            getPlayWindow().getLastStateDesList().clear();

            //处理从多窗口变为单窗口
            if (nowWindowNum == 1) {

                int maxChanId = 0;
                for (int id : getVideoPlayer().getChannelMap().keySet()) {
                    if (id > maxChanId) {
                        maxChanId = id;
                    }
                }
                // Channel count is taken as the highest occupied key plus one, so gaps still
                // count; keys 0 and 9 give 10.
                int channelSize = ++maxChanId;

                if (lastWindowNum != nowWindowNum) {
                    if (lastWindowNum == 0) {
                        // A previous count of 0 is treated as 4 windows.
                        lastWindowNum = 4;
                    }
                    getPlayWindow().setLastGlobalPos(position); //设置单窗口模式后，记录当前选中的窗口
                    int currIndex = (getPlayWindow().getCurrentPage() + 1) * lastWindowNum;
                    if (itemSize < 0) {
                        // Rounds the channel count up to whole pages of the old size unless the
                        // current page reaches further. For example, channelSize 10, old count 4
                        // and page 0: currIndex is 4, and 10 > 4 gives 3 pages, so itemSize is 12.
                        itemSize = channelSize > currIndex ? (channelSize % lastWindowNum == 0 ? channelSize / lastWindowNum : (channelSize / lastWindowNum) + 1) * lastWindowNum : currIndex;
                    }
                    getPlayWindow().setCurrentIndex(0);
                } else {
                    getPlayWindow().setLastGlobalPos(position); //设置单窗口模式后，记录当前选中的窗口
                    if (itemSize < 0) {
                        itemSize = channelSize;
                    }
                }
                // With one window per page, the page number is the global position itself.
                getPlayWindow().setCurrentPage(position);
                // The single-window adapter is capped at 64 items.
                itemSize = itemSize > 64 ? 64 : itemSize;

                if (isViewAttached()) {
                    getV().showPagedGridCurrentPage(getPlayWindow().getCurrentPage());
                    getV().changeSelectedWindowBg(position);
                }
                getPlayWindow().setLastItemPosition(getPlayWindow().getCurrentPage(), getPlayWindow().getCurrentIndex(), position);
            }

            // index2 holds the page and page holds the index within it. A position beyond the last
            // channel's page is clamped to that channel's page and slot. For example, count 4,
            // position 13 and highest key 5 give page 3 and index 1, clamped to page 1 and index
            // 1.
            if (lastWindowNum != 1 && nowWindowNum != 1) { //处理非只单窗口和多窗口 的逻辑

                int maxChanId2 = 0;
                for (int id : getVideoPlayer().getChannelMap().keySet()) {
                    if (id > maxChanId2) {
                        maxChanId2 = id;
                    }
                }

                int index2 = position / nowWindowNum;
                int page = position % nowWindowNum;
                if (position > maxChanId2) {
                    int maxChanId2_index = maxChanId2 / nowWindowNum;
                    if (index2 > maxChanId2_index) {
                        page = maxChanId2 % nowWindowNum;
                        index2 = maxChanId2_index;
                    }
                }

                getPlayWindow().setCurrentIndex(page);
                getPlayWindow().setCurrentPage(index2);

                if (isViewAttached()) {
                    getV().showPagedGridCurrentPage(getPlayWindow().getCurrentPage());
                    getV().changeSelectedWindowBg(position);
                }
                getPlayWindow().setLastItemPosition(getPlayWindow().getCurrentPage(), getPlayWindow().getCurrentIndex(), getPlayWindow().getCurrentPosition());
            }

            if (lastWindowNum == 1 && nowWindowNum != 1) { //处理从单窗口变多窗口的逻辑

                getPlayWindow().setCurrentIndex(position % nowWindowNum);
                getPlayWindow().setCurrentPage(position / nowWindowNum);

                if (isViewAttached()) {
                    getV().showPagedGridCurrentPage(getPlayWindow().getCurrentPage());
                    getV().changeSelectedWindowBg(position);
                }

                getPlayWindow().setLastItemPosition(getPlayWindow().getCurrentPage(), getPlayWindow().getCurrentIndex(), position);
                getPlayWindow().setLastGlobalPos(-1);

                // Here itemSize becomes a page count. For example, position 5, count 4 and highest
                // key 9: page 1 and index 1; currIndex is 1*(1+1)=2 and channelSize is 10, giving
                // ceil(10/4)=3 pages.
                int currIndex = lastWindowNum * (getPlayWindow().getCurrentPage() + 1);
                int maxChanId3 = 0;
                for (int id : getVideoPlayer().getChannelMap().keySet()) {
                    if (id > maxChanId3) {
                        maxChanId3 = id;
                    }
                }
                maxChanId3 = position > maxChanId3 ? position : maxChanId3;
                int channelSize = ++maxChanId3;

                if (itemSize < 0) {
                    itemSize = channelSize > currIndex ? channelSize : currIndex;
                }
                itemSize = itemSize % nowWindowNum != 0 ? (itemSize / nowWindowNum) + 1 : itemSize / nowWindowNum;
            }

            LogUtil.i("onWindowNumChanged mCurrentPos=" + getPlayWindow().getCurrentIndex() + ";currentPage=" + getPlayWindow().getCurrentPage() + "position=" + getPlayWindow().getCurrentPosition());

            if (isViewAttached()) {
                getV().updatePlayAdapterParam(needRefreshPagedGrid, itemSize);
            }

        }
        if (isViewAttached()) {
            getV().refreshPagedGridView(getPlayWindow().getPlayMode(), position);
        }
    }

    @Override
    public void openTalk(int talkType) {
        openTalk(false, talkType);
    }

    /**
     * Refreshes online status for every known device on an I/O thread; completion is only logged.
     */
    @Override
    public void preConnect() {
        LogUtil.i("preConnect start");

        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            List<Device> devList = DeviceManager.getDeviceList();
            DeviceHelper.getInstance().getDeviceListOnlineStatus(devList);
            e.onNext(0);
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {

                    @Override
                    public void onNext(Integer value) {
                        LogUtil.i("preConnect complete");
                    }
                });
    }

    /**
     * Ensures every visible position that needs a core has one before playback starts. The
     * change-window flag makes dealPlayStateChange skip window updates until it is reset at the
     * end.
     */
    @Override
    public void preparePcList(int nowWindowNum) {
        if (!isViewAttached()) {
            return;
        }

        getPlayWindow().setChangeWindow(true);

        int channelSize = getVideoPlayer().getChannelMap().size();
        int pcSize = getVideoPlayer().getQvPcMap().size();
        int windows = (getPlayWindow().getCurrentPage() + 1) * nowWindowNum;
        LogUtil.i("channelSize = " + channelSize + "，pcSize = " + pcSize + ",windows=" + windows);
        if (getDevChoiceMode() == ChoiceMode.SINGLE) {

            int globalPos = 0;
            // In single choice mode only the target position gets a core: the remembered position
            // in one-window mode, otherwise the selected window.
            if (nowWindowNum == 1) {
                globalPos = getPlayWindow().getLastGlobalPos();
            } else {
                globalPos = getPlayWindow().getCurrentPosition();
            }

            if (getVideoPlayer().getChannelMap().get(globalPos) != null) {
                if (getVideoPlayer().getQvPcMap().get(globalPos) == null) {
                    getVideoPlayer().getQvPcMap().put(globalPos, new QvPlayerCore(""));
                }
            }
        } else {

            Integer[] keys = new Integer[getVideoPlayer().getQvPcMap().keySet().size()];
            getVideoPlayer().getQvPcMap().keySet().toArray(keys);
            Arrays.sort(keys);
            // Walks positions 0 up to the end of the current page. For example, 4 windows on page
            // 1 covers 0-7. A core is created where the core map has the key with a null value, or
            // where a channel exists but no core does.
            for (int windowPosition = 0; windowPosition < windows; windowPosition++) {
                int key = Utils.isContains(keys, windowPosition) ? windowPosition : -1;

                LogUtil.i("key =" + key + ";index=" + windowPosition);


                if (key >= 0) { //播放器模型存在
                    if (getVideoPlayer().getQvPcMap().get(windowPosition) == null) {
                        getVideoPlayer().getQvPcMap().put(windowPosition, new QvPlayerCore());
                    }
                } else if (getVideoPlayer().getChannelMap().get(windowPosition) != null) { //通道模型存在
                    if (getVideoPlayer().getQvPcMap().get(windowPosition) == null) {
                        getVideoPlayer().getQvPcMap().put(windowPosition, new QvPlayerCore());
                    }
                    LogUtil.i("playcore add position=" + windowPosition);
                }
            }
            //清理多余的
            clearMore(nowWindowNum, getPlayWindow().getCurrentPage(), getPlayWindow().getLastSlidePage());
        }

        LogUtil.i("playcore.size=" + getVideoPlayer().getQvPcMap().size());

        getPlayWindow().setChangeWindow(false);

    }

    /**
     * PTZ mode is left before jumping. Coming back from playback marks the channel stopped and
     * returns. Otherwise it jumps to playback unless the window is a zero channel.
     */
    @Override
    public void previewJumpPlaybackSwitch() {
        SubChannel channel = getVideoPlayer().getChannel(getPlayWindow().getCurrentPosition());

        if (getPlayWindow().isPtzMode()) {
            ptzModeSwitch();
        }

        if (AppVariate.isPlaybackJumpPreview) {
            AppVariate.isPlaybackJumpPreview = false;
            if (channel != null) {
                channel.setStop(true);
            }

            getV().showJumpPlayback(channel, false);

        } else {
            if (channel != null) {
                if (currentIsZeroChannel() && isViewAttached()) {
                    getV().showNoSupportZeroChannelView();
                    return;
                }
                AppVariate.isPreviewJumpPlayback = true;

                getV().showJumpPlayback(channel, true);
            }
        }
    }

    @Override
    public void previewJumpPlaybackSwitchChannel() {
        SubChannel channel = getVideoPlayer().getChannel(getPlayWindow().getCurrentPosition());
        if (channel != null) {
            Device device = DeviceManager.getDevice(channel.getCid());
            // Shared channels without playback permission are refused before any mode changes.
            if (device != null && !channel.getSubDevicePermissionInfo().allowPlayback() && isViewAttached()) {
                getV().showMessage(R.string.sdk_err_share_no_permission);
                return;
            }
        }

        if (getPlayWindow().isPtzMode()) {
            ptzModeSwitch();
        }
        if (channel != null) {
            if (currentIsZeroChannel() && isViewAttached()) {
                getV().showNoSupportZeroChannelView();
                return;
            }
            AppVariate.isPreviewJumpPlayback = true;
            AppVariate.isPlaybackJumpPreview = false;
            getV().showJumpPlayback(channel, true);
        }
    }

    @Override
    public void ptzControl(QvPlayerCore pc, int command) {
        getM().ptzControl(pc, command);
    }

    /**
     * Entering PTZ requires a playing, non-zero channel; IoT channels also need PTZ ability.
     * Leaving restores play mode 0 for a playing single window and mode 2 otherwise. With the pad
     * layout, the previous window count is then restored.
     */
    @Override
    public void ptzModeSwitch() {
        if (!getPlayWindow().isPtzMode()) {
            boolean currentIsZeroChannel = currentIsZeroChannel();
            if (getCurrentPc() != null && !currentPcIsStop() && currentIsZeroChannel
                    && isViewAttached()) {
                getV().showNoSupportZeroChannelView();
                return;
            }
            if (currentPcIsPlaying()) {
                int pos = getPlayWindow().getCurrentPosition();
                SubChannel channel = getVideoPlayer().getChannel(pos);
                if (channel == null) {
                    return;
                }
                Device deviceInfo = DeviceManager.getDevice(channel.getCid());
                if (deviceInfo == null) {
                    return;
                }
                if (channel.isIotDevice() && !deviceInfo.getDeviceAbility().isSupportPtz()) {
                    getV().showMessage(R.string.key_unsupport_ptz);
                    return;
                }

                QvPlayerCore pc = getCurrentPc();

                // The PTZ protocol depends on the core's cloud type: type 1 uses 1 for IoT and 2
                // for other channels, and any other type uses 3.
                int cloudType = pc.getCloudType();
                pc.setPtzProtocol(
                        cloudType == 1 ?
                                (channel.isIotDevice() ? 1 : 2)
                                : 3
                );

                if (cloudType == 1) {
                    dealOpenPtzMode();
                } else {
                    if (isViewAttached()) {
                        getV().showLoading();
                    }
                    // Non-type-1 cores open the device first; PTZ mode is entered once the open
                    // call returns, whatever the result code.
                    pc.deviceOpen(getSimpleLoadListener(new SimpleLoadListener() {
                        @Override
                        public void onResult(int resultCode) {
                            dealOpenPtzMode();
                        }
                    }));
                }
            }
        } else {
            if (getPlayWindow().getWindowNum() == 1 && currentPcIsPlaying()) {
                switchPlayMode(0, getPlayWindow().getCurrentPosition());
            } else {
                switchPlayMode(2);
            }

            //Pad端适配
            if (AppConfig.IS_MOVE_PTZ_BTN_TO_BOTTOM) {
                if (getPlayWindow().getLastWindowNum() != 1 && isViewAttached()) {
                    getV().changeWindowNum(getPlayWindow().getLastWindowNum());
                }
            }

        }
    }

    @Override
    public void queryDeviceFisheyeState(String uid) {
        getV().showLoading();
        getM().queryDeviceFisheyeState(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<DeviceFishEyeSettingResp.Body.Content.Channel>(this, false) {
                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        if (isViewAttached()) {
                            getV().hideLoading();
                        }
                    }

                    @Override
                    public void onCustomNext(DeviceFishEyeSettingResp.Body.Content.Channel channel) {
                        super.onCustomNext(channel);
                        if (isViewAttached()) {
                            getV().hideLoading();
                            getV().showFishEyeView(channel);
                        }
                    }
                });
    }

    /**
     * Applies the fisheye mode read from an IP-added device only when it differs from the stored
     * model string. The mode is a comma list with one digit per channel: index i sets channel i+1,
     * and 0 disables it. The preview is refreshed once per digit, and a parse error skips only
     * that digit.
     */
    @Override
    public void queryDeviceFisheyeStateIpAdd(String uid) {
        final Device device = DeviceManager.getDevice(uid);
        getM().queryDeviceFisheyeStateNew(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<DeviceFishEyeSettingResp.Body.Content.Channel>(this, false) {
                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        if (isViewAttached()) {
                            getV().hideLoading();
                        }
                    }

                    @Override
                    public void onCustomNext(DeviceFishEyeSettingResp.Body.Content.Channel channel) {
                        super.onCustomNext(channel);
                        if (isViewAttached()) {
                            if (device == null) {
                                return;
                            }
                            if (!device.getFisheyeDeviceModel().equals(channel.fishEye.fisheyeMode.value)) {
                                device.setFisheyeDeviceModel(channel.fishEye.fisheyeMode.value);
                                mode = channel.fishEye.fisheyeMode.value;
                                String[] a = mode.split(",");
                                for (int i = 0; i < a.length; i++) {
                                    List<Channel> channelList = device.getChannelList();
                                    List<SubChannel> subChannelList = device.getSubChannelList();
                                    try {
                                        for (Channel channel1 : channelList) {
                                            if (channel1.getChannelNo() == i + 1) {
                                                if (Integer.parseInt(a[i]) == 0) {
                                                    channel1.isFishEyeEnable = false;
                                                } else {
                                                    channel1.isFishEyeEnable = true;
                                                }
                                            }
                                        }
                                        for (SubChannel subDevice : subChannelList) {
                                            if (subDevice.getId() == i + 1) {
                                                if (Integer.parseInt(a[i]) == 0) {
                                                    subDevice.isFishEyeEnable = false;
                                                } else {
                                                    subDevice.isFishEyeEnable = true;
                                                }
                                            }
                                        }
                                        getV().refreshPreview();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void queryDeviceList() {
        // The loading indicator appears only when no devices are cached yet.
        if (DeviceManager.getDeviceList().size() == 0) {
            getV().showTopDeviceListLoading();
        }

        getM().queryDeviceList().subscribe(new CustomObserver<AppComResult<List<Device>>>(this, false) {
            @Override
            public void onCustomError(Throwable e) {
                super.onCustomError(e);
                if (!isViewAttached()) {
                    return;
                }
                getV().showGetTopDeviceListFailed();
            }

            @Override
            public void onCustomNext(AppComResult<List<Device>> result) {
                super.onCustomNext(result);
                if (!isViewAttached()) {
                    return;
                }

                if (result.getRespData() != null) {
                    // Each device is enriched by its kind. IP-added devices get their id or
                    // category resolved, fisheye devices get channel states from the shadow, and
                    // shared devices have their channel list pruned. The list is shown straight
                    // away, while the asynchronous lookups finish later.
                    for (Device device : result.getRespData()) {
                        if (device.isIpAdd()) {
                            if (TextUtils.isEmpty(QvDeviceBean_Table.getIpAddUid(device.getCid()))) {
                                getDeviceNetWorkCloud(device);
                            } else {
                                // A stored id starting with "um" marks the device as not fisheye;
                                // otherwise the QR model prefix sets the category in the same way
                                // as getDeviceNetWorkCloud.
                                if (QvDeviceBean_Table.getIpAddUid(device.getCid()).startsWith("um")) {
                                    device.setNotFisheyeDevice(true);
                                } else {
                                    QvDeviceSDK.getInstance().getDeviceNetWorkCloudQrcode(device.getCid(), result1 -> {
                                        DeviceQrCodeV2 qrCode = QvGsonUtil.getInstance().fromJson(result1.getResult(), DeviceQrCodeV2.class);
                                        if (qrCode != null) {
                                            if (qrCode.getM().startsWith("UVR")) {
                                                device.setDeviceCategory(5);
                                            } else if (qrCode.getM().startsWith("NVR")) {
                                                device.setDeviceCategory(11);
                                            } else {
                                                device.setDeviceCategory(6);
                                            }
                                        }
                                    });
                                }
                            }

                        } else if (device.isFishDevice()) {
                            getChannelState(device);
                        } else if (device.isShareDevice()) {
                            deleteDeviceChannel(device);
                        }
                    }
                }
                getV().showGetTopDeviceListSucceed(result.getRespData());

            }
        });
    }

    /**
     * Reloads the device list and applies the same per-device enrichment as queryDeviceList. It
     * then offers the first pending shared device whose share status is 0; only one dialog is
     * shown per refresh.
     */
    @Override
    public void refreshDevListAndCheckNewShare() {
        if (!isViewAttached()) {
            return;
        }
        getV().showLoading();
        SdkDeviceCoreHelper.getInstance()
                .queryDeviceList(false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<AppComResult<List<Device>>>(this) {
                    @Override
                    public void onCustomNext(AppComResult<List<Device>> result) {
                        super.onCustomNext(result);
                        if (!isViewAttached()) {
                            return;
                        }
                        getV().hideLoading();

                        if (result.getRespData() != null) {
                            for (Device device : result.getRespData()) {
                                if (device.isIpAdd()) {
                                    if (TextUtils.isEmpty(QvDeviceBean_Table.getIpAddUid(device.getCid()))) {
                                        getDeviceNetWorkCloud(device);
                                    } else {
                                        if (QvDeviceBean_Table.getIpAddUid(device.getCid()).startsWith("um")) {
                                            device.setNotFisheyeDevice(true);
                                        } else {
                                            QvDeviceSDK.getInstance().getDeviceNetWorkCloudQrcode(device.getCid(), result1 -> {
                                                DeviceQrCodeV2 qrCode = QvGsonUtil.getInstance().fromJson(result1.getResult(), DeviceQrCodeV2.class);
                                                if (qrCode != null) {
                                                    if (qrCode.getM().startsWith("UVR")) {
                                                        device.setDeviceCategory(5);
                                                    } else if (qrCode.getM().startsWith("NVR")) {
                                                        device.setDeviceCategory(11);
                                                    } else {
                                                        device.setDeviceCategory(6);
                                                    }
                                                }
                                            });
                                        }
                                    }

                                } else if (device.isFishDevice()) {
                                    getChannelState(device);
                                } else if (device.isShareDevice()) {
                                    deleteDeviceChannel(device);
                                }
                            }
                        }
                        if (DeviceManager.getWaitAcceptShareDevList().size() <= 0) {
                            return;
                        }
                        for (Device device : DeviceManager.getWaitAcceptShareDevList()) {
                            if (device.getShareStatus() == 0) {
                                getV().showWaitAcceptShareDialog(getContext(), device);
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * For the selected core's device, IP-added fisheye devices read the mode from the device,
     * while other fisheye devices read it from the shadow.
     */
    public void refreshDevice() {
        if (getCurrentPc() != null) {
            final Device device = DeviceManager.getDevice(getCurrentPc().getCid());
            if (device != null) {
                if (device.isIpAdd() && device.isFishDevice()) {
                    queryDeviceFisheyeStateIpAdd(device.getCid());
                } else if (device.isFishDevice()) {
                    updateDeviceInfo(getCurrentPc().getCid());
                }
            }
        }
    }

    @Override
    public void refreshPlay(int globalPos) {
        LogUtil.d("refreshPlay globalPos=" + globalPos);
        SubChannel channel = getVideoPlayer().getChannelMap().get(globalPos);
        QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(globalPos);

        if (channel == null || channel.isStop() || pc == null) {
            return;
        }

        stopPlayerCore(pc, true);
        setPlayParams(globalPos, pc, channel, true);
    }

    /**
     * Rebuilds the grid from the saved preview state. With VDP support, any saved maps are erased
     * and nothing is restored.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void restoreLastPreviewStateMessage() {
        LogUtil.i("restoreLastPreviewStateMessage");

        if (SpUtil.getInstance().isSupportVdp()) {
            if (SpUtil.getInstance().getPreviewChannelMap() != null) {
                SpUtil.getInstance().setPreviewChannelMap(null);
                SpUtil.getInstance().setNeedAudioMap(null);
            }
            return;
        }

        HashMap<Integer, ChannelCard> cardMap = SpUtil.getInstance().getPreviewChannelMap();
        if (cardMap != null) {

            ConcurrentHashMap<Integer, SubChannel> channelMap = new ConcurrentHashMap<>();
            // Cards whose channel no longer exists are dropped, and the channel map is replaced
            // only if at least one channel survives.
            for (int key : cardMap.keySet()) {
                ChannelCard card = cardMap.get(key);
                if (card == null) {
                    continue;
                }
                SubChannel channel = DeviceManager.getSubChannel(card.getCid(), card.getChannelNo());
                if (channel != null) {
                    channel.setPreviewStream(card.getPreviewStream());
                    channelMap.put(key, channel);
                }
            }
            if (channelMap.size() > 0) {
                getVideoPlayer().setChannelMap(channelMap);
            }
        }

        HashMap<Integer, Boolean> needAudioMap = SpUtil.getInstance().getNeedAudioMap();
        if (needAudioMap != null) {
            getVideoPlayer().initPlayerItemMap(needAudioMap);    //恢复上次需要声音的窗口
        }

        // Window count and selection are restored last, after the channel and audio maps are in
        // place.
        getPlayWindow().setAllStop(SpUtil.getInstance().getIsStopAll());
        getPlayWindow().setWindowNum(SpUtil.getInstance().getCurrentWindowNum(), getPlayWindow().getCurrentPosition(), false, false, -1);

    }

    @Override
    public void restoreWindowNumSwitchMenu() {
        if (mSecondMenuType != 0) {  //置为无菜单模式
            mSecondMenuType = 0;
            getV().showSecondMenuView(mSecondMenuType, ScreenUtils.isPortrait(getContext()));
        }
    }

    /**
     * Saves the grid only when the startup mode string holds "&" and its first field is 0. The
     * channel map is stored as cards together with the audio map. A single-window layout is saved
     * as 4 windows.
     */
    @Override
    public void saveCurrPreviewStateMessage() {
        String startupMode = SpUtil.getInstance().getStartUpMode();
        if (startupMode != null && startupMode.contains("&")) {
            int isQuickPreview = Integer.parseInt(startupMode.split("&")[0]);
            if (isQuickPreview == 0) {
                DeviceManager.getInstance().getLastCardMap().clear();
                DeviceManager.getInstance().getLastConvertNeedAudioMap().clear();

                DeviceManager.getInstance().getChannelMap().putAll(getVideoPlayer().getChannelMap());
                ConcurrentHashMap<Integer, SubChannel> channelMap = getVideoPlayer().getChannelMap();

                HashMap<Integer, ChannelCard> cardMap = new HashMap<>();
                for (int key : channelMap.keySet()) {
                    cardMap.put(key, new ChannelCard(channelMap.get(key)));
                }

                DeviceManager.getInstance().getLastCardMap().putAll(cardMap);

                SpUtil.getInstance().setPreviewChannelMap(cardMap);                    //保存当前通道信息
                SpUtil.getInstance().setNeedAudioMap(getVideoPlayer().convertNeedAudioMap());   //保存需要声音的窗口映射表
                SpUtil.getInstance().setCurrentWindowNum((getPlayWindow().getWindowNum() == 1) ? 4 : getPlayWindow().getWindowNum());
                SpUtil.getInstance().setIsStopAll(getPlayWindow().isAllStop());
            }
        }
    }

    /**
     * Writes the chosen alarm-output settings for the selected window's channel and reports
     * success or failure as a message.
     */
    @Override
    public void setAlarmOutConfig(QvAlarmOut alarmOut) {
        int pos = getPlayWindow().getCurrentPosition();
        SubDevice channel = getVideoPlayer().getChannel(pos);
        if (channel == null) {
            return;
        }
        getV().showLoading();
        getM().setAlarmOutConfig(channel.getCid(), channel.getId(), alarmOut,
                resultCode -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getV().hideLoading();
                    if (resultCode == 0) {
                        getV().showMessage(R.string.general_modify_success);
                    } else {
                        getV().showMessage(R.string.alarm_output_setting_fail);
                    }
                });
    }

    /**
     * Talk and recording are stopped first, because newFishState tears down and rebuilds every
     * window. When the call returns, newFishState runs with the requested mode, whatever the
     * result code.
     */
    @Override
    public void setDeviceFisheyeState(String uid, int channelNo, String language, String mode) {
        if ((getCurrentPc() != null && getCurrentPc().isTalking())) {
            talkSwitch();
        }

        if ((getCurrentPc() != null && getCurrentPc().isRecording())) {
            stopAllRecord();
        }

        getV().showLoading();
        getM().setDeviceFisheyeState(uid, channelNo, language, mode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Integer>(this, false) {
                    @Override
                    public void onCustomError(Throwable e) {
                        getV().hideLoading();
                        getV().showMessage(R.string.alarm_output_setting_fail);
                    }

                    @Override
                    public void onCustomNext(Integer resultCode) {
                        getV().hideLoading();
                        getV().showResult(resultCode);
                        newFishState(uid, mode);
                    }
                });
    }

    @Override
    public void setDeviceShareStatus(String cid, boolean shareOn) {
        getV().showLoading();
        getM().setDeviceShareStatus(cid, shareOn, resultCode -> {
            if (!isViewAttached()) {
                return;
            }
            getV().hideLoading();

            // After a successful share change, the device list is reloaded, which also offers any
            // pending share.
            if (resultCode == 0) {
                refreshDevListAndCheckNewShare();
            } else {
                String message = QvSdkErrorUtil.getSdkResult(resultCode);
                getV().showMessage(message);
            }
        });
    }

    /**
     * Configures a core for a window and starts it. The core is stopped if its connection
     * parameters no longer match the channel. The stream is chosen, device callbacks are
     * registered, and a GL surface is found or created and bound. play is then called. If the
     * window cell is missing, it returns before play.
     */
    @Override
    public void setPlayParams(final int pos, final QvPlayerCore pc, final SubChannel channel, boolean needReconnect) {
        if (channel == null || pc == null) {
            return;
        }

        if (!channel.isEqualConnParams(pc)) {
            stopPlayerCore(pc, true);
        }

        LogUtil.i("setPlayParams uId = " + channel.getCid() + ", channelNo = " + channel.getId() + ", stream = " + channel.getPreviewStream());
        QvJniFunc.openHwdecode(SpUtil.getInstance().isOpenHardDecoding());

        QvOpenSDK.getInstance().setBluetoothEnable(mContext.getClass().getSimpleName(), true);

        // Multi-window layouts, or clickManyWindow, demote main stream 1 to 2 while keeping other
        // streams. A single window always uses stream 1.
        if (clickManyWindow || getPlayWindow().getWindowNum() != 1) {
            if (channel.getPreviewStream() == 1) {
                channel.setPreviewStream(2);
                getV().showStreamSwitchView(channel.getPreviewStream());
                QvOpenSDK.getInstance().updatePlayCore(pc, channel.getCid(), channel.getId(), 2);
            } else {
                getV().showStreamSwitchView(channel.getPreviewStream());
                QvOpenSDK.getInstance().updatePlayCore(pc, channel.getCid(), channel.getId(), channel.getPreviewStream());
            }
        } else {
            channel.setPreviewStream(1);
            getV().showStreamSwitchView(channel.getPreviewStream());
            QvOpenSDK.getInstance().updatePlayCore(pc, channel.getCid(), channel.getId(), channel.getPreviewStream());
        }

        // Talk is pre-connected only for IoT channels that are not in local mode and whose device
        // has a single channel.
        pc.setPreConnectTalkConnect(channel.isIotDevice() && !channel.isLocalMode() && !channel.getDevice().isHaveMultiChannel());
        pc.setIsWatchPlayState(false);

        if (!pc.isRecording() && getV() != null) {
            getV().showPlayWindowRecordIconView(pos, false);
        }

        if (getM() != null) {
            getM().setDeviceCallback(pc, new QvPlayerCore.DeviceCallBackImp() {
                @Override
                public void onDeviceAviChange(boolean isAvi) {
                    getV().setRealtimeOrFluentStatus(!isAvi);
                }

                @Override
                public void onDeviceHangUp(int errCode) {
                    if (!isViewAttached()) {
                        return;
                    }
                    dealDeviceHangUp(pc, errCode);
                }

                @Override
                public void onDeviceSynchronizationTime(int type) {
                    if (type == 1) {
                        Device device = DeviceManager.getDevice(pc.getCid());
                        DeviceHelper.getInstance().timeSync(device, resultCode -> {

                                }
                        );
                    }
                }

                @Override
                public void onGetChannelAbility(QvChannelAbility channelAbility) {
                    String ability = channelAbility.getStringData();
                    // The ability is replaced only when it is empty or has changed, so repeated
                    // signalling does not rewrite the channel.
                    if (TextUtils.isEmpty(channel.getAbility()) || !channel.getAbility().equals(ability)) { //空为第一次设置 不等空为每收到信令时设置
                        LogUtil.i("update channel ability: " + channel.getName() + " : " + ability);
                        channel.setAbility(ability);
                        channel.setChannelAbility(channelAbility);
                    }
                }

                @Override
                public void onGetDevicePtzEnableState(int channelNo, List<Integer> ptzEnable) {
                    // PTZ enable states are keyed "cid:channelNo", which differs from the comma
                    // key used for playback modes.
                    String key = pc.getCid() + ":" + channelNo;
                    DeviceManager.getInstance().getDeviceEnablePtzStateMap().put(key, ptzEnable);
                }

                @Override
                public void onGetLightAlarmState(int channelNo, int lightType, int alarmType, int state) {
                    // State 3 is ignored. For the other states, the reported light's new state is
                    // sent together with the channel's two stored states, so the view always gets
                    // all three keys (2, 3 and 4).
                    if (state != 3) {
                        HashMap<Integer, Integer> integerIntegerHashMap = new HashMap<>();
                        if (lightType == 2) {
                            integerIntegerHashMap.put(lightType, state);
                            integerIntegerHashMap.put(3, channel.getSirenState());
                            integerIntegerHashMap.put(4, channel.getFillLightMode());
                            channel.setRedAndBuleLightState(state);
                        } else if (lightType == 3) {
                            integerIntegerHashMap.put(lightType, state);
                            integerIntegerHashMap.put(2, channel.getRedAndBuleLightState());
                            integerIntegerHashMap.put(4, channel.getFillLightMode());
                            channel.setSirenState(state);
                        } else if (lightType == 4) {
                            integerIntegerHashMap.put(lightType, state);
                            integerIntegerHashMap.put(2, channel.getRedAndBuleLightState());
                            integerIntegerHashMap.put(3, channel.getSirenState());
                            channel.setFillLightMode(state);
                        }
                        getV().setRedBlueLightStatus(integerIntegerHashMap);
                    }
                    super.onGetLightAlarmState(channelNo, lightType, alarmType, state);
                }

                @Override
                public void onGetRecordInfo(@NonNull QvDeviceRecordInfo recordInfo) {
                    if (AppConfig.IS_SUPPORT_DEVRECORD_STATE && isViewAttached()) {
                        ChannelRecordInfo chanRecordInfo = new ChannelRecordInfo(recordInfo);
                        updateDevRecordState(chanRecordInfo);
                    }
                }
            });
        }

        if (isViewAttached()) {
            getPlayWindow().setPagedDragDropGrid(getV().getPagedGrid());
        }
        MyGLSurfaceView playView = PlayWindowHelper.getSvPlayView(pos, getPlayWindow());
        // Only on API 28 with 16 windows: reaching position 48 removes surfaces 0-47, and position
        // 0 with 32 or more cores removes surfaces from the core count down to 17.
        if (16 == getPlayWindow().getWindowNum()) {
            if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                if (pos == 48) {
                    for (int i = 0; i < 48; i++) {
                        PlayWindowHelper.removeSvPlayView1(i, getPlayWindow());
                    }
                } else if (pos == 0 && getVideoPlayer().getQvPcMap().size() >= 32) {
                    int su = getVideoPlayer().getQvPcMap().size();
                    for (int i = su; i > 16; i--) {
                        PlayWindowHelper.removeSvPlayView1(i, getPlayWindow());
                    }
                }
            }
        }

        if (playView == null) {
            createPlayView = true;
            playView = new MyGLSurfaceView(getV().getActivity());
            playView.setOnSurfaceTouchEvent(new MyGLSurfaceView.OnSurfaceTouchEvent() {
                @Override
                public void onDoubleTap() {
                    // A double tap leaves the zoom mode and returns to the previous window count.
                    switchPlayMode(2);
                    if (isViewAttached()) {
                        if (getPlayWindow().getLastWindowNum() != getPlayWindow().getWindowNum()) {
                            getPlayWindow().getPagedDragDropGrid().setChildDoubleTap(true);
                        }
                        getV().backToLastWindowNum();
                    }

                }

                @Override
                public void onDown() {
                }
            });

            PlayCellLayout playCell = PlayWindowHelper.getPlayCell(pos, getPlayWindow());
            if (playCell == null) {
                LogUtil.e("PlayCellLayout 预览播放窗口初始化异常 pos = " + pos);
                return;
            }
            playCell.addSurfaceView(playView);
        } else {
            createPlayView = false;
        }

        // The core is rebound when it has no view or when the surface was just created.
        if (pc.getPlayView() == null || createPlayView) {
            pc.setPlayView(playView, QvPlayParams.PLAYTYPEOFCOMMON);
        }
        if (!needReconnect) {
            getVideoPlayer().getPlayerItem(pos).setNeedAudio(false);
        }
        // Zero channels are set back to stream 1 after the core has already been updated with the
        // chosen stream.
        if (channel.isZeroChannel()) {
            channel.setPreviewStream(1);
        }

        play(pos, pc);
    }

    @Override
    public void setPreset(QvPlayerCore pc, PTZPresetBean preset) {
        if (!checkDevicePreview(pc)) {
            return;
        }
        getV().showPTZControlLoading(true);
        getM().setPreset(pc, preset, resultCode -> {
            if (!isViewAttached()) {
                return;
            }
            getV().showPTZControlLoading(false);
            if (resultCode != 0) {
                getV().showResult(resultCode);
            }
        });
    }

    @Override
    public void setSecondMenuType(int type) {
        mSecondMenuType = type;
    }

    public void setSnapThumbnailTaskList(LinkedHashMap<Integer, TimerTask> snapThumbnailTaskList) {
        this.snapThumbnailTaskList = snapThumbnailTaskList;
    }

    @Override
    public void setTelephoneStatus(boolean isOnCalling) {
        super.setTelephoneStatus(isOnCalling);

        if (telephoneStatus && getCurrentPc() != null && getCurrentPc().isTalking()) {
            talkSwitch();
        }
    }

    /**
     * Closes every window showing the cancelled device; deleteWindow removes keys from the channel
     * map while its key set is being walked.
     */
    @Override
    public void shareCancel(String cid) {
        for (int key : getVideoPlayer().getChannelMap().keySet()) {
            SubChannel itemInfo = getVideoPlayer().getChannelMap().get(key);
            if (itemInfo == null || !itemInfo.getCid().equals(cid)) {
                continue;
            }
            deleteWindow(key);
        }
    }

    /**
     * Toggles the smart-light menu. IP-added devices always query support. Other devices are
     * refused when their ability is 0, and HS-cloud devices with more than one channel are refused
     * too.
     */
    @Override
    public void smartLightMenuSwitch() {
        if (mSecondMenuType == 3) {
            restoreWindowNumSwitchMenu();
        } else {
            if (currentPcIsPlaying()) {
                if (currentIsZeroChannel() && isViewAttached()) {
                    getV().showNoSupportZeroChannelView();
                    return;
                }

                int globalPos = getPlayWindow().getCurrentPosition();
                QvPlayerCore pc = getCurrentPc();
                final SubChannel channel = getVideoPlayer().getChannelMap().get(globalPos);
                if (channel == null) {
                    return;
                }
                Device device = DeviceManager.getDevice(channel.getCid());
                if (device == null) {
                    return;
                }
                int state = channel.getChanAbility().getSmartLight();

                if (device.isIpAdd()) {
                    querySmartLight(pc, channel, globalPos);
                } else {
                    if (state == 0 || (device.isHsCloudDevice() && device.getChannelNum() > 1)) {
                        getV().showMessage(R.string.preview_no_support_smart_light);
                    } else {
                        // State -1 means the ability has not been resolved yet; it is taken from
                        // the device ability, so 0 stops here and 1 goes on to query.
                        if (state == -1) { //第一次，未查询到状态
                            boolean isSmartLight = device.getDeviceAbility().isSupportSmartLight();
                            state = isSmartLight ? 1 : 0;
                            channel.getChanAbility().setSmartLight(state);
                            if (state == 0) {
                                getV().showMessage(R.string.preview_no_support_smart_light);
                                return;
                            }
                        }
                        querySmartLight(pc, channel, globalPos);
                    }
                }
            }
        }
    }

    /**
     * Sets the smart-light mode of the selected window; if it is not playing, it falls back to the
     * menu toggle. Result 0 caches the mode per position. Error codes map as in querySmartLight,
     * and -10 also marks the channel unsupported.
     */
    @Override
    public void smartLightSwitch(final int mode) {
        if (currentPcIsPlaying()) {
            if (isViewAttached()) {
                getV().showLoading();
            }
            final int globalPos = getPlayWindow().getCurrentPosition();
            final SubChannel channel = getVideoPlayer().getChannelMap().get(globalPos);
            if (channel == null) {
                return;
            }
            QvPlayerCore pc = getCurrentPc();
            getM().modifySmartLightMode(pc, channel.getId(), mode).subscribe(new SimpleObserver<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    if (isViewAttached()) {
                        getV().hideLoading();
                    }
                    if (integer == 0) {
                        getVideoPlayer().getSmartList().put(globalPos, mode);
                        if (isViewAttached()) {
                            getV().showSmartLightSwitchView(mode);
                        }
                    } else {
                        int msgRid;
                        switch (integer) {
                            case -10: {
                                msgRid = R.string.preview_no_support_smart_light;
                                channel.getChanAbility().setSmartLight(0);

                            }
                            break;

                            case -2:
                                msgRid = R.string.general_query_timeout;
                                break;

                            default:
                                msgRid = R.string.general_query_fail;
                        }
                        if (isViewAttached()) {
                            getV().showMessage(msgRid);
                        }
                    }
                }
            });
        } else {
            smartLightMenuSwitch();
        }
    }

    /**
     * Starts playback for the chosen windows and always ends in multiple choice mode.
     */
    @Override
    public void startPlay() {
        LogUtil.i("startPlay mChoiceMode=" + getDevChoiceMode());
        if (!isViewAttached()) {
            return;
        }
        int globalPos = getPlayWindow().getCurrentPosition();
        // Single choice mode plays just the selected window; a missing or stopped channel switches
        // to multiple mode instead.
        if (getDevChoiceMode() == ChoiceMode.SINGLE) {

            SubChannel channel = getVideoPlayer().getChannelMap().get(globalPos);
            if (channel == null || channel.isStop()) {
                setDevChoiceMode(ChoiceMode.MULTIPLE);
                return;
            }
            QvPlayerCore pc = getVideoPlayer().getQvPc(globalPos);
            if (pc == null) {
                // A new core gets the device's user name and password; sub-shared devices use the
                // sub-device password instead.
                pc = new QvPlayerCore("");
                pc.setUserName(channel.getDevice().getDevUserName());
                pc.setPassword(channel.getDevice().getDevPassword());
                Device device = DeviceManager.getDeviceMap().get(channel.getCid());
                if (device != null) {
                    pc.setIpAdd(device.isIpAdd());
                    pc.setIpAddVsuDevice(device.isIpAdd()&&channel.getDevice().isVsuDevice());
                    if (device.isSubShareDevice()) {
                        pc.setPassword(channel.getSubDevicePassword());
                    }
                }
                getVideoPlayer().getQvPcMap().put(globalPos, pc);
            }

            setCurrentPc(getVideoPlayer().getQvPcMap().get(globalPos));
            // A core already playing with matching parameters is not restarted directly. The
            // stream is set (2 with clickManyWindow, otherwise 1) and the delayed reconnect thread
            // is started.
            if (QvPlayerCoreApi.isPlaying(pc) && channel.isEqualConnParams(pc)) {
                LogUtil.i("pc is playing,pos = " + globalPos + " ,do nothing");
                if (clickManyWindow) {
                    channel.setPreviewStream(2);
                    getV().showStreamSwitchView(channel.getPreviewStream());
                    startReConnectThread(globalPos, pc, channel);
                } else {
                    channel.setPreviewStream(1);
                    getV().showStreamSwitchView(channel.getPreviewStream());
                    startReConnectThread(globalPos, pc, channel);
                }
            } else {
                if (getPlayWindow().getWindowNum() == 1) {
                    channel.setPreviewStream(1);
                } else {
                    channel.setPreviewStream(2);
                }
                getV().showStreamSwitchView(channel.getPreviewStream());

                setPlayParams(globalPos, pc, channel, false);
            }
        } else {
            int pageSize = getPlayWindow().getWindowNum();       //每页窗口数
            int currentPage = getPlayWindow().getCurrentPage();     //当前页
            // Only keys in [page*count, (page+1)*count) are started, so 4 windows on page 2 covers
            // 8-11.
            int currIndex = (currentPage + 1) * pageSize;       //最后一个窗口加1
            int currIndex_low = currentPage * pageSize;        //第一个在覆盖范围内的窗口

            setCurrentPc(getVideoPlayer().getQvPcMap().get(globalPos));
            for (int key : getVideoPlayer().getQvPcMap().keySet()) {
                SubChannel channel = getVideoPlayer().getChannelMap().get(key);
                QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(key);
                if (pc == null || key >= currIndex || key < currIndex_low) {
                    continue;
                }

                if (channel != null) {
                    Device device = DeviceManager.getDeviceMap().get(channel.getCid());
                    pc.setUserName(channel.getDevice().getDevUserName());
                    pc.setPassword(channel.getDevice().getDevPassword());
                    if (device != null) {
                        pc.setIpAdd(device.isIpAdd());
                        pc.setIpAddVsuDevice(device.isIpAdd()&&channel.getDevice().isVsuDevice());
                        if (device.isSubShareDevice()) {
                            pc.setPassword(channel.getSubDevicePassword());
                        }
                    }
                }
                // A stopped channel or a core with a cid takes the restart path; a fresh core
                // without a cid goes straight to setPlayParams.
                if ((channel != null && channel.isStop()) || !TextUtils.isEmpty(pc.getCid())) {

                    // In multi-window mode this uses stream 2 and the delayed reconnect. A single
                    // window uses stream 1 and only pushes the new stream to the core.
                    if ((QvPlayerCoreApi.isPlaying(pc) && channel != null && channel.isEqualConnParams(pc)) || isChangeScreen) {
                        LogUtil.i("pc is playing,pos = " + key + " ,do nothing");
                        if (clickManyWindow || getPlayWindow().getWindowNum() != 1) {
                            if (channel != null) {
                                channel.setPreviewStream(2);
                                getV().showStreamSwitchView(channel.getPreviewStream());
                            }
                            startReConnectThread(key, pc, channel);
                            continue;
                        }
                        {
                            if (channel != null) {
                                channel.setPreviewStream(1);
                                getV().showStreamSwitchView(channel.getPreviewStream());
                                QvOpenSDK.getInstance().updatePlayCore(pc, channel.getCid(), channel.getId(), channel.getPreviewStream());
                            }
                            continue;
                        }
                    }
                    // Stopped channels have their core stopped; cores with a cid reconnect after
                    // the delay.
                    if (channel != null && channel.isStop()) {

                        stopPlayerCore(pc, true);
                    } else if (!TextUtils.isEmpty(pc.getCid())) {

                        startReConnectThread(key, pc, channel);
                    }
                } else {
                    if (channel != null) {
                        channel.setPreviewStream(clickManyWindow || getPlayWindow().getWindowNum() != 1 ? 2 : 1);
                        getV().showStreamSwitchView(channel.getPreviewStream());
                    }
                    setPlayParams(key, pc, channel, false);
                }
            }

            isChangeScreen = false;
        }

        setDevChoiceMode(ChoiceMode.MULTIPLE);
    }

    /**
     * Schedules a replay that happens only if the user stays on the same page. A null channel just
     * stops the core.
     */
    @Override
    public void startReConnectThread(final int pos, final QvPlayerCore pc, final SubChannel channel) {


        if (channel == null) {
            stopPlayerCore(pc, true);
        } else {
            if (!isViewAttached()) {
                return;
            }
            if (pc == null) {
                return;
            }

            pc.setWaitToPlay(true);

            updatePlayWindowByState(pos, 2);

            RemovePlayerCoreRunnable r = new RemovePlayerCoreRunnable(getPlayWindow().getCurrentPage(), getPlayWindow().getWindowNum()) {

                @Override
                public void run() {
                    int sleepTime = 0;
                    int MaxSleepTime = 500;
                    // Polls every 50 ms for up to 500 ms. If the page or window count changes in
                    // that time, the wait flag is cleared when the window is no longer visible,
                    // and the run ends.
                    while (true) {
                        if (sleepTime < MaxSleepTime) {
                            if (pageNo == getPlayWindow().getCurrentPage()
                                    && windowNum == getPlayWindow().getWindowNum()) {

                                SystemClock.sleep(50);
                                sleepTime += 50;
                                continue;

                            }
                            if (!PlayWindowHelper.isVisibleWindow(getPlayWindow(), pos)) {
                                pc.setWaitToPlay(false);
                            }
                            return;
                        } else {
                            break;
                        }
                    }
                    //只有不切换页号才执行
                    if (pageNo == getPlayWindow().getCurrentPage()
                            && windowNum == getPlayWindow().getWindowNum()) {

                        mHandler.post(() -> setPlayParams(pos, getVideoPlayer().getQvPc(pos), channel, true));
                    }
                }
            };
            ThreadPool.getInstance().getPreviewExecutor().execute(r);
        }
    }

    /**
     * Stops every window that has a core. When isStop is false, each channel is also marked
     * stopped. Both the creation and the subscription run on the main thread. Cores still
     * recording are stopped with a message, and their keys are emitted so their record icons are
     * cleared.
     */
    @Override
    public void stopAll(final boolean canReplay, final boolean isStop) {

        if (getVideoPlayer().getQvPcMap() == null) {
            return;
        }

        QvOpenSDK.getInstance().setBluetoothEnable(mContext.getClass().getSimpleName(), false);

        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            for (Map.Entry<Integer, SubChannel> item : getVideoPlayer().getChannelMap().entrySet()) {
                int key = item.getKey();
                SubChannel channel1 = getVideoPlayer().getChannel(key);
                if (!isStop && channel1 != null) {
                    channel1.setStop(true);
                }
                QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(key);
                if (pc == null) { //多窗口，部分分屏未分配pc现象
                    continue;
                }
                if (pc.isRecording()) {
                    hasRecord = true;
                    // stopRecordVideo result -1000 maps to invalid recording, 0 to normal end, and
                    // any other value to an operation failure with the code appended.
                    int ret = pc.stopRecordVideo(30);
                    String result = "";
                    switch (ret) {
                        case -1000:
                            result = getString(com.taltalia.core.R.string.play_record_fail_valid);
                            break;
                        case 0:
                            result = getString(com.taltalia.core.R.string.end_record);
                            break;
                        default:
                            result = getString(com.taltalia.core.R.string.operation_fail) + " (" + ret + ")";
                    }
                    getV().showMessage(result);
                    emitter.onNext(key);
                }

                stopPlayerCore(pc, true);
            }

            getVideoPlayer().clearChannelRecordType();
            emitter.onComplete();

        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getPlayWindow().clearAllLayout();
                        // Without canReplay the channel map is cleared too, so nothing can be
                        // restarted afterwards.
                        if (!canReplay) {
                            getVideoPlayer().getChannelMap().clear();
                        }

                        if (!isViewAttached()) {
                            return;
                        }
                        getV().showAllStopSwitchView(isStop);

                        if (hasRecord) {
                            getV().showMessage(R.string.end_record);
                            hasRecord = false;
                        }
                    }

                    @Override
                    public void onNext(Integer globalPos) {
                        if (isViewAttached()) {
                            getV().showPlayWindowRecordIconView(globalPos, false);
                        }
                    }
                });
    }

    /**
     * Toggles the stream menu (type 1). It is refused for zero channels and for cores that cannot
     * switch streams, and it leaves PTZ mode before opening.
     */
    @Override
    public void streamMenuSwitch() {
        if (mSecondMenuType == 1) {
            restoreWindowNumSwitchMenu();
        } else {
            boolean currentIsZeroChannel = currentIsZeroChannel();
            if (getCurrentPc() != null && !currentPcIsStop() && currentIsZeroChannel
                    && isViewAttached()) {
                getV().showNoSupportZeroChannelView();
                return;
            }
            if (currentIsZeroChannel) { //零通道不显示切换码流菜单
                return;
            }

            if (!QvPlayerCoreApi.isEnableStreamSwitch(getCurrentPc())) {
                return;
            }
            if (getPlayWindow().isPtzMode()) {
                getPlayWindow().setPlayMode(0);
                getPlayWindow().setLastWindowNum(1);
                getV().showPtzModeSwitchView(false);
            }
            mSecondMenuType = 1;
            if (isViewAttached()) {
                getV().showSecondMenuView(mSecondMenuType, ScreenUtils.isPortrait(getContext()));
            }
        }
    }

    /**
     * Switches the selected window's stream. The ability table is indexed by stream-1, so
     * switching from 2 to 1 checks index 0. Recording is stopped first. The new stream is stored
     * before the call and rolled back if the result is not 0.
     */
    @Override
    public void streamSwitch(final int nowStream) {

        int globalPos = getPlayWindow().getCurrentPosition();
        final SubChannel channel = getVideoPlayer().getChannelMap().get(globalPos);
        final QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(globalPos);

        if (channel == null || pc == null) {
            return;
        }
        final int lastStream = channel.getPreviewStream();
        if (lastStream != nowStream) {
            QvChannelAbility ability = channel.getChannelAbility();
            if (ability != null && !ability.getSupportStatus(nowStream - 1)) {
                // Stream 3 has its own unsupported message.
                int msg = nowStream == 3 ? R.string.notSupportStream : R.string.sdk_err_no_support_stream;
                getV().showStreamSwitchView(lastStream);
                getV().showMessage(msg);
                return;
            }

            if (isViewAttached()) {
                getV().showLoading();
            }
            //切换码流前先停止录像
            if (pc.isRecording()) {
                recordSwitch("");
            }
            channel.setPreviewStream(nowStream);

            getM().modifyStream(pc, nowStream).subscribe(new SimpleObserver<Integer>() {
                @Override
                public void onNext(Integer resultCode) {
                    if (isViewAttached()) {
                        getV().hideLoading();
                    }
                    if (resultCode == 0) {
                        channel.setPreviewStream(nowStream);
                        if (isViewAttached()) {
                            getV().showStreamSwitchView(nowStream);
                        }
                    } else {
                        channel.setPreviewStream(lastStream);
                        if (isViewAttached()) {
                            getV().showMessage(R.string.sdk_err_default_fail);
                            getV().showStreamSwitchView(lastStream);
                        }
                    }
                }
            });

        }
    }

    /**
     * Swaps everything keyed by global position, so a window's state follows the drag. Smart-light
     * entries that are missing are written as 0, so both keys exist afterwards. The selection
     * moves to the target, and a smart-light re-check is flagged.
     */
    @Override
    public void swapWindow(int dragPos, int targetPos) {
        LogUtil.i("dragPos=" + dragPos + ",targetPos = " + targetPos);

        int index1 = getPlayWindow().getIndex(targetPos);
        getPlayWindow().setCurrentIndex(index1);
        getPlayWindow().setLastItemPosition(getPlayWindow().getCurrentPage(), index1, targetPos);

        getVideoPlayer().swapChannel(dragPos, targetPos);
        getVideoPlayer().swapQvPlayer(dragPos, targetPos);
        getVideoPlayer().swapPlayerItem(dragPos, targetPos);
        //交换智能灯的映射表
        int smartLightAbility1 = getVideoPlayer().getSmartLightAbility().get(dragPos, 0);
        int smartLightAbility2 = getVideoPlayer().getSmartLightAbility().get(targetPos, 0);
        getVideoPlayer().getSmartLightAbility().put(dragPos, smartLightAbility2);
        getVideoPlayer().getSmartLightAbility().put(targetPos, smartLightAbility1);
        int smartLight1 = getVideoPlayer().getSmartList().get(dragPos, 0);
        int smartLight2 = getVideoPlayer().getSmartList().get(targetPos, 0);
        getVideoPlayer().getSmartList().put(dragPos, smartLight2);
        getVideoPlayer().getSmartList().put(targetPos, smartLight1);
        //交换播放窗口
        getPlayWindow().swapLayout(dragPos, targetPos);
        swapTimeList(dragPos, targetPos);

        //交换背景显示状态
        int bgStatus1 = getPlayWindow().getWindowBgState(dragPos);
        int bgStatus2 = getPlayWindow().getWindowBgState(targetPos);
        getPlayWindow().putWindowBgState(dragPos, bgStatus2);
        getPlayWindow().putWindowBgState(targetPos, bgStatus1);

        getVideoPlayer().swapChannelRecordType(dragPos, targetPos);
        getVideoPlayer().setNeedCheckSmartLight(true);
    }

    /**
     * Returns false without changes when the mode is unchanged, except that mode 0 with a
     * different zoom position still applies. The PTZ view is attached only for mode 1.
     */
    @Override
    public boolean switchPlayMode(int targetMode, int targetPos) {
        int lastPlayMode = getPlayWindow().getPlayMode();
        if (lastPlayMode == targetMode && (targetMode != 0
                || targetPos == getPlayWindow().getZoomPosition())) {
            return false;
        }

        getPlayWindow().setPlayMode(targetMode);
        getPlayWindow().setZoomPosition(targetPos);
        getPlayWindow().setAttachPtzView(targetMode == 1);

        if (isViewAttached()) {
            // Leaving mode 1 in a multi-window layout tells the view that the previous mode was 2.
            if (lastPlayMode == 1 && getPlayWindow().getWindowNum() != 1) {
                getV().showPlayModeSwitchView(2, targetMode);
                getPlayWindow().setPlayMode(1);
            } else {
                getV().showPlayModeSwitchView(lastPlayMode, targetMode);
            }
        }

        return true;//模式改变
    }

    /**
     * Toggles the playback mode of a core in state 4 and stores it under "cid,channelNo"; true
     * sets preview strategy 5 and false sets 0.
     */
    @Override
    public void switchPlaybackMode(final QvPlayerCore pc) {
        if (!checkDevicePreview(pc)) {
            return;
        }
        realTimeStatus = !realTimeStatus;
        String item = pc.getCid() + "," + pc.getChannelNo();
        getVideoPlayer().getPlayBackModeMap().put(item, realTimeStatus);
        getV().switchPlaybackMode(realTimeStatus);
        if (realTimeStatus) {
            getM().setPreviewStrategy(getCurrentPc(), 5);
        } else {
            getM().setPreviewStrategy(getCurrentPc(), 0);
        }
    }

    /**
     * Starting talk requires a playing non-zero channel, no active phone call and the record-audio
     * permission. Stopping closes talk and turns Bluetooth off.
     */
    @Override
    public void talkSwitch() {
        if (currentPcIsPlaying()) {
            if (!getCurrentPc().isTalking()) {
                if (currentIsZeroChannel() && isViewAttached()) {
                    getV().showNoSupportZeroChannelView();
                    return;
                }
                if (telephoneStatus) {    //对讲之前来电，禁止对讲
                    LogUtil.i("手机正在通话中，不能打开对讲");
                    if (isViewAttached()) {
                        getV().showMessage(R.string.key_is_phone_calling);
                    }
                    return;
                }

                QvPermissionUtils.recordAudio(getV().getActivity(), () -> {
                    dealTalkStrategy();
                });
            } else {
                getM().closeTalkSwitch(getCurrentPc());
                QvOpenSDK.getInstance().setBluetoothEnable(mContext.getClass().getSimpleName(), false);
                if (isViewAttached()) {
                    getV().showTalkSwitchView(false);
                }
            }
        }
    }

    /**
     * Maps the device's camera handle to a window position and stores the record type, or -1 when
     * recording has stopped. The icon is drawn only while that window is in state 4; otherwise the
     * stored type waits for correctDevRecordStatus.
     */
    @Override
    public void updateDevRecordState(@NonNull final ChannelRecordInfo recordInfo) {
        if (getVideoPlayer().getQvPcMap().size() <= 0) {
            return;
        }

        int pos = getVideoPlayer().getPcPosByPCamera(recordInfo.getpCamera());
        if (pos < 0) {
            return;
        }

        int recordType = recordInfo.getRecordType();
        boolean recording = recordInfo.getRecordState() != 0;
        int type = recording ? recordType : -1;
        getVideoPlayer().setChannelRecordType(pos, type);

        if (recording) {
            QvPlayerCore playerCore = getVideoPlayer().getQvPc(pos);
            if (playerCore != null && playerCore.getPlayerState() == 4) {

                if (isViewAttached()) {
                    getPlayWindow().updateDevRecordIcon(getContext(), pos, type);
                }
            }
        } else {
            if (isViewAttached()) {
                getPlayWindow().updateDevRecordIcon(getContext(), pos, type);
            }
        }
    }

    /**
     * Reads fisheye channel states from the shadow for a non-"um" device. The binary string is as
     * wide as the channel count, and digit i sets channel i+1. Repeated state values and unchanged
     * model strings return early.
     */
    public void updateDeviceInfo(final String uid) {

        final Device mDevice = DeviceManager.getDevice(uid);

        if (mDevice == null) {
            return;
        }
        if (uid.startsWith("um")) {
            return;
        }
        {

            QvOpenSDK.getInstance().getDeviceStatusByShadow(uid, new LoadListener<QvMqttDeviceShadowMessage>() {
                @Override
                public void onResult(QvResult<QvMqttDeviceShadowMessage> result) {
                    if (result.getResult() != null) {
                        if (result.getResult() != null && result.getResult().getFisheye_chn_state() != null) {
                            if (laseFishState == result.getResult().getFisheye_chn_state()) {
                                return;
                            }
                            laseFishState = result.getResult().getFisheye_chn_state();
                            String str = ConvertUtils.int2Binary(result.getResult().getFisheye_chn_state(), mDevice.getChannelNum());
                            String modeStr = ConvertUtils.compare2Binary(str, ConvertUtils.default2Binary(mDevice.getChannelNum()));
                            if (mDevice.getFisheyeDeviceModel().equals(modeStr)) {
                                return;
                            }
                            mDevice.setFisheyeDeviceModel(modeStr);
                            for (int i = 0; i < modeStr.length(); i++) {
                                String a = String.valueOf(modeStr.charAt(i));
                                List<Channel> channelList = mDevice.getChannelList();
                                List<SubChannel> subChannelList = mDevice.getSubChannelList();
                                try {
                                    for (Channel channel : channelList) {
                                        if (channel.getChannelNo() == i + 1) {
                                            if (Integer.parseInt(a) == 0) {
                                                channel.isFishEyeEnable = false;
                                            } else {
                                                channel.isFishEyeEnable = true;
                                            }
                                        }
                                    }
                                    for (SubChannel subDevice : subChannelList) {
                                        if (subDevice.getId() == i + 1) {
                                            if (Integer.parseInt(a) == 0) {
                                                subDevice.isFishEyeEnable = false;
                                            } else {
                                                subDevice.isFishEyeEnable = true;
                                            }
                                        }
                                    }
                                    getV().refreshPreview();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The view is notified only when a photo exists for the preset's id.
     */
    @Override
    public void updatePresetThumbnail(final QvPlayerCore pc, PTZPresetBean preset) {
        if (!checkDevicePreview(pc)) {
            return;
        }
        if (getM().getPresetPhoto(pc, preset.getPresetId()) != null) {
            getV().showPresetDataChange();
        }
    }

    /**
     * Changes the window count. While a child's long click is active, only the menu is refreshed.
     * From a multi-window layout, every non-idle core except the selected one is stopped, with any
     * recording ended, before the change runs 300 ms later. From a single window, digital zoom
     * mode is left when going to more than one window.
     */
    @Override
    public void windowNumChangeSwitch(int matrixCount) {
        if (getPlayWindow().getPagedDragDropGrid().isChildOnLongClicked()) { //childView的onLongClick已触发，针对pagedgid的该事件不触发
            getV().refreshMenuWindowNum(getPlayWindow().getWindowNum());
            return;
        }

        int globalPos = getPlayWindow().getCurrentPosition();
        if (getPlayWindow().getWindowNum() > 1) {
            for (int key : getVideoPlayer().getQvPcMap().keySet()) {
                QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(key);
                if (pc == null || QvPlayerCoreApi.isIdle(pc) || key == globalPos) { //当前窗口不停止
                    continue;
                }

                if (pc.isRecording()) {
                    int ret = pc.stopRecordVideo(30);
                    String result = "";
                    switch (ret) {
                        case -1000:
                            result = getString(com.taltalia.core.R.string.play_record_fail_valid);
                            break;
                        case 0:
                            result = getString(com.taltalia.core.R.string.end_record);
                            break;
                        default:
                            result = getString(com.taltalia.core.R.string.operation_fail) + " (" + ret + ")";
                    }

                    getV().showMessage(result);
                    if (isViewAttached()) {
                        getV().showPlayWindowRecordIconView(key, false);
                    }
                }
                stopPlayerCore(pc);
            }

            mHandler.postDelayed(() -> getPlayWindow().setWindowNum(matrixCount, globalPos, false, true, -1), 300);
        } else {
            if (getPlayWindow().isDigitalZoomMode() && matrixCount != 1) {
                if (isViewAttached()) {
                    switchPlayMode(2);
                }
            }
            getPlayWindow().setWindowNum(matrixCount, globalPos, false, true, -1);
        }
    }

    /**
     * Opens talk on the selected core. Without encryption, listening is stopped first; a
     * successful open (0) starts listening again. -27 reports busy, -125 reports a protocol limit,
     * and other codes report a connection failure.
     */
    @Override
    public void openTalk(boolean isEncryption, int talkType) {

        if (!isViewAttached()) {
            return;
        }
        getV().showLoading();
        QvPlayerCore pc = getCurrentPc();
        if (!isEncryption && pc.isListening()) {
            pc.stopListen();
            getV().showAudioSwitchView(false);
        }
        getM().openTalkSwitch(pc, talkType, isEncryption, resultCode -> {
            if (!isViewAttached()) {
                return;
            }
            getV().hideLoading();
            switch (resultCode) {
                case 0:
                    pc.startListen();
                    getV().showTalkSwitchView(true);
                    break;
                case -27:
                    getV().showMessage(R.string.preview_talk_busy);
                    break;
                case -125:
                    getV().showMessage(R.string.digital_channel_protocol_support_talk);
                    break;
                default:
                    getV().showMessage(R.string.preview_talk_connect_fail_tip);
            }
        });
    }

    /**
     * After a device is added or updated, each of its windows picks up the new sub-channel and
     * replays. Windows whose channel no longer exists are closed. HS-cloud devices are skipped.
     */
    @Override
    public void updateDeviceInfo(MessageDeviceChangeEvent event) {
        // 当前设备因为添加或者更新，刷新通道列表
        Device device = DeviceManager.getDevice(event.getUid());
        if (device == null) {
            return;
        }
        if (device.isHsCloudDevice()) {
            return;
        }

        for (int key : getVideoPlayer().getChannelMap().keySet()) {
            SubChannel channel = getVideoPlayer().getChannelMap().get(key);
            if (channel == null || !channel.getCid().equals(device.getCid())) {
                continue;
            }

            SubChannel newChannel = DeviceManager.getSubChannel(event.getUid(), channel.getId());
            if (newChannel == null) {
                deleteWindow(key);
            } else {
                getVideoPlayer().getChannelMap().put(key, newChannel);
                // 替换newChannel后重进预览，进入setPlayParams

                QvPlayerCore pc = getVideoPlayer().getQvPc(key);
                if (pc == null) {
                    continue;
                }
                //重新预览
                stopPlayerCore(pc, true);
                setPlayParams(key, pc, newChannel, true);
            }
        }
    }
}
