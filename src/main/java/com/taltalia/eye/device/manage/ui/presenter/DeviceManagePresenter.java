/*
 * Drives the device list screen: it loads devices through the model, shows them, then fills in
 * per-device details in the background. After the list is shown, each device is handled by its
 * kind. IP-added devices resolve a cloud id and QR code to pick a category. Fisheye devices read
 * per-channel fisheye flags from either the device shadow or the model's fisheye setting query.
 * Share devices have their channel list filtered. These later steps change the same Device objects
 * already handed to the view, and persist some of them. Menu actions from the view come back
 * through dealDeviceOperationLogic and deleteDevice.
 */
package com.taltalia.eye.device.manage.ui.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.taltalia.eye.device.add.entity.DeviceQrCodeV2;
import com.taltalia.eye.device.manage.R;
import com.taltalia.eye.device.manage.common.BaseDeviceListPresenter;
import com.taltalia.eye.device.manage.ui.contract.DeviceManageContract;
import com.taltalia.eye.publico.base.CustomObserver;
import com.taltalia.eye.publico.entity.AppComResult;
import com.taltalia.eye.publico.entity.Channel;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;
import com.taltalia.eye.publico.helper.DeviceHelper;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.util.ConvertUtils;
import com.taltalia.eye.publico.util.MapUtils;
import com.taltalia.eye.publico.util.SpDeviceUtil;
import com.taltalia.eye.sdk.PreviewHelper;
import com.taltalia.openapi.QvDeviceSDK;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.openapi.QvVariates;
import com.taltalia.publico.db.entity.QvDeviceBean;
import com.taltalia.publico.db.entity.QvDeviceBean_Table;
import com.taltalia.publico.entity.QvDevice;
import com.taltalia.qvlib.util.LogUtil;
import com.taltalia.qvlib.util.QvGsonUtil;
import com.taltalia.qvweb.device.bean.respond.DeviceFishEyeSettingResp;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceManagePresenter extends BaseDeviceListPresenter<DeviceManageContract.Model, DeviceManageContract.View> implements DeviceManageContract.Presenter {
    public DeviceManagePresenter(DeviceManageContract.Model model, DeviceManageContract.View view) {
        super(model, view);
    }

    /**
     * Maps a pop-up menu choice to a view action: 0 opens preview, 1 sharing, 2 configuration, 3
     * details and 4 the delete dialog; any other value does nothing. Choices 2 and 3 first run the
     * helper's bind-state check and act only in its callback. That callback re-checks that the
     * view is still attached, because it may run after the screen has closed.
     */
    @Override
    public void dealDeviceOperationLogic(Device device, int type) {
        String deviceId = device.getCid();
        switch (type) {
            case 0:
                // Devices whose model is 1 open preview through the shared preview helper, which
                // receives the id under the intent_device_uid extra; all others use the view's own
                // preview route.
                if (device.getDeviceModel() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_device_uid", device.getCid());
                    PreviewHelper.INSTANCE.startPreviewClass(intent, mContext);
                } else {
                    getV().jumpToPreview(deviceId);
                }
                break;
            case 1:
                getV().jumpToDeviceShareView(deviceId);
                break;
            case 3:
                DeviceHelper.getInstance().checkBindState(this, device, () -> {
                    LogUtil.i("checkBindState");
                    if (isViewAttached()) getV().jumpToDeviceDetailView(deviceId);
                });
                break;
            case 2:
                DeviceHelper.getInstance().checkBindState(this, device, () -> {
                    LogUtil.i("checkBindState");
                    if (!isViewAttached()) return;
                    // Configuration needs the device online; otherwise the user is told it is
                    // offline and the menu is closed. The second argument is true only for device
                    // model 3, and the channel count is taken from the current channel list.
                    if (device.getDevOnlineState() == Device.ONLINE) {
                        getV().jumpToDeviceConfigurationView(deviceId, device.getDeviceModel() == 3, device.getDeviceType(), device.getDeviceCategory(), device.getChannelList().size());
                    } else {
                        getV().showMessage(R.string.key_device_offline);
                        getV().hideDeviceOperationPopWindow();
                    }
                });
                break;
            case 4:
                getV().showDeleteDeviceDialog(deviceId);
                break;
        }

    }

    /**
     * Does nothing for a null device. The result message is always shown while the view is
     * attached. The list is redrawn from DeviceManager's device list only when the model reports
     * success.
     */
    @Override
    public void deleteDevice(Device device) {
        if (device == null) return;
        getM().deleteDevice(device)
                .subscribe(new CustomObserver<AppComResult>(this) {
                    @Override
                    public void onCustomNext(AppComResult result) {
                        if (isViewAttached()) {
                            getV().showMessage(result.getRetMsg());
                            if (result.bRetSuccess())
                                getV().showUpdateDeviceListView(DeviceManager.getDeviceList());
                        }
                    }
                });
    }

    /**
     * The operation items come from the model for this particular device, so the menu content can
     * differ per device.
     */
    @Override
    public void moreDeviceOperationSwitch(Device device) {
        getV().showDeviceOperationPopWindow(device, getM().getDeviceOperationItemList(device));
    }


    /**
     * Loads the list, shows it, then starts per-device follow-up lookups that change the shown
     * Device objects later. A RET_NOT_CHANGED local code ends handling before anything is shown,
     * including the network-error message.
     */
    @Override
    public void queryDeviceList(boolean clearFirst) {
        getM().queryDeviceList(clearFirst)
                .subscribe(new CustomObserver<AppComResult<List<Device>>>(this, false, true) {
                    @Override
                    public void onCustomNext(AppComResult<List<Device>> result) {
                        super.onCustomNext(result);

                        if (!isViewAttached()) return;
                        int retCode = result.getLocalRet();
                        if (retCode == AppComResult.RET_NOT_CHANGED) return;
                        if (result.getRespData() != null) {
                            for (Device device : result.getRespData()) {
                                // Every sub-channel of a device not reported as fisheye is marked
                                // fisheye-enabled before the list reaches the view.
                                if (!device.isFishDevice()) {
                                    List<SubChannel> subChannels = device.getSubChannelList();
                                    for (SubChannel subChannel : subChannels) {
                                        subChannel.isFishEyeEnable = true;
                                    }
                                }
                            }
                            getV().showQueryDeviceListSucceedView(result.getRespData());
                            for (Device device : result.getRespData()) {
                                // An IP-added device needs its stored id first. When none is
                                // stored, it is fetched from the cloud and getDeviceNetWorkCloud
                                // carries on the work, so the loop skips the rest for that device.
                                if (device.isIpAdd()) {
                                    if (TextUtils.isEmpty(QvDeviceBean_Table.getIpAddUid(device.getCid()))) {
                                        getDeviceNetWorkCloud(device);
                                        continue;
                                    } else {
                                        //以um开头的设备不是鱼眼设备
                                        if (QvDeviceBean_Table.getIpAddUid(device.getCid()).startsWith("um")) {
                                            device.setNotFisheyeDevice(true);
                                            continue;
                                        }
                                        // The QR code's model text sets the category: a UVR prefix
                                        // gives 5, NVR gives 11, anything else 6. The shadow is
                                        // queried only if the device then counts as fisheye, and
                                        // it uses the QR code's U value as the id rather than the
                                        // device cid.
                                        QvDeviceSDK.getInstance().getDeviceNetWorkCloudQrcode(device.getCid(), qrCodeResult -> {
                                            DeviceQrCodeV2 deviceQrCodeV2 = QvGsonUtil.getInstance().fromJson((String) qrCodeResult.getResult(), DeviceQrCodeV2.class);
                                            if (deviceQrCodeV2 != null) {
                                                if (deviceQrCodeV2.getM().startsWith("UVR"))
                                                    device.setDeviceCategory(5);
                                                else if (deviceQrCodeV2.getM().startsWith("NVR"))
                                                    device.setDeviceCategory(11);
                                                else {
                                                    device.setDeviceCategory(6);
                                                }
                                                if (device.isFishDevice()) {
                                                    getChannelState(device, deviceQrCodeV2.getU());
                                                }
                                            }
                                        });
                                    }
                                    // This check runs once the QR request has been issued and does
                                    // not wait for its callback, so it uses whatever category the
                                    // device has at that moment.
                                    if (device.isFishDevice()) {
                                        queryDeviceFisheyeState(device.getCid());
                                    }
                                } else if (device.isFishDevice()) {
                                    getChannelState(device);
                                }
                                else if(device.isShareDevice()){
                                    deleteDeviceChannel(device);
                                }
                            }
                        }
                        // A -100001 local code shows the network-error message after any list data
                        // has been handled.
                        if (retCode == -100001) {
                            getV().showMessage(R.string.net_error);
                        }
                    }
                });
    }

    /**
     * Keeps only channels whose number equals the id of some sub-channel, removing the rest from
     * the device's own list in place. Example: channels 1, 2, 3 with sub-channels 1 and 3 leave
     * channels 1 and 3. removeIf needs API 24, so on older platforms the list stays as it was.
     */
    private void deleteDeviceChannel(Device device){
        List<Channel> filterChannels = device.getChannelList();
        List<SubChannel> subChannels = device.getSubChannelList();
        List<Channel> needDeleteChannels = new ArrayList<>();
        for (Channel channel :filterChannels){
            for (SubChannel subChannel : subChannels){
                if(channel.getChannelNo() == subChannel.getId()){
                    needDeleteChannels.add(channel);
                    break;
                }
            }
        }
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            filterChannels.removeIf(channel -> !needDeleteChannels.contains(channel));
        }

    }

    /**
     * Ids starting with um are skipped. The Device and QvDevice are looked up before the request,
     * and the result is applied only while the view is attached and the device was found. On
     * success the category becomes 6 in the in-memory device, the QvDevice and the database row,
     * and the device is saved before channel flags are applied.
     */
    @Override
    public void queryDeviceFisheyeState(String deviceId) {
        Device device = DeviceManager.getDevice(deviceId);
        QvDevice mInfo = QvVariates.getDevice(deviceId);
        if (deviceId.startsWith("um")) {
            return;
        }
        getM().queryDeviceFisheyeState(deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<DeviceFishEyeSettingResp.Body.Content.Channel>(this, false) {
                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                    }

                    @Override
                    public void onCustomNext(DeviceFishEyeSettingResp.Body.Content.Channel result) {
                        super.onCustomNext(result);

                        if (!isViewAttached() || device == null) return;
                        device.setFisheyeDeviceModel(result.fishEye.fisheyeMode.value);
                        mInfo.setDeviceCategory(6);
                        device.setDeviceCategory(6);
                        QvDeviceBean query = QvDeviceBean_Table.query(mInfo);
                        query.setDeviceCategory(6);
                        query.update();
                        device.save();
                        String val = result.fishEye.fisheyeMode.value;
                        // The mode value is comma-separated, one entry per channel. Entry i sets
                        // channel and sub-channel i+1, with 0 meaning disabled and any other
                        // number enabled. Example: 1,0 enables channel 1 and disables channel 2.
                        String[]model = val.split(",");
                        for (int i = 0;i < model.length;i++){
                            List<Channel> filterChannels = device.getChannelList();
                            List<SubChannel> subChannels = device.getSubChannelList();
                            // A non-numeric entry throws inside this try, so only that index is
                            // skipped. If the throw happens in the channel loop, the sub-channel
                            // loop for that index is skipped too.
                            try {
                                for (Channel channel : filterChannels) {
                                    if (channel.getChannelNo() == i + 1) {
                                        if (Integer.parseInt(model[i]) == 0) {
                                            channel.isFishEyeEnable = false;
                                        } else {
                                            channel.isFishEyeEnable = true;
                                        }
                                    }
                                }
                                for (SubChannel subChannel : subChannels) {
                                    if (subChannel.getId() == i + 1) {
                                        if (Integer.parseInt(model[i]) == 0) {
                                            subChannel.isFishEyeEnable = false;
                                        } else {
                                            subChannel.isFishEyeEnable = true;
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * Uses the device's own cid as the shadow id.
     */
    private void getChannelState(Device device) {
        getChannelState(device,device.getCid());
    }

    /**
     * Reads the shadow's fisheye_chn_state for the given id. When it is present, the device is
     * recorded and per-channel flags are applied. Ids starting with um are skipped, and a missing
     * state changes nothing.
     */
    private void getChannelState(Device device, String deviceCid) {
        if (deviceCid.startsWith("um")) {
            return;
        }
        QvOpenSDK.getInstance().getDeviceStatusByShadow(deviceCid, result -> {
            if (result.getResult() != null && result.getResult() != null
                    && result.getResult().getFisheye_chn_state() != null) {
                Integer binStr = result.getResult().getFisheye_chn_state();
                // The stored fisheye device map is read, merged with this cid mapped to the device
                // name, and written back. Earlier entries are kept, and a repeated cid only
                // updates its name.
                String fishEyeDeviceList = SpDeviceUtil.getInstance().getFishEyeDeviceList();
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(fishEyeDeviceList)) {
                    map.putAll(MapUtils.getHashMapData(fishEyeDeviceList));
                }
                map.put(deviceCid, device.getDeviceName());
                SpDeviceUtil.getInstance().setFishEyeDeviceList(MapUtils.gutHashMapToString(map));
                // The state integer becomes a six-character binary string, combined with the
                // default six-bit pattern. The result is saved as the fisheye model, and category
                // 6 is set before flags are applied.
                String st1 = ConvertUtils.int2Binary(binStr, 6);
                st1 = ConvertUtils.compare2Binary(st1, ConvertUtils.default2Binary(6));
                device.setFisheyeDeviceModel(st1);
                device.setDeviceCategory(6);
                device.save();
                // Character i of the string sets channel and sub-channel number i+1: 0 disables
                // fisheye, any other digit enables it. Example: 101000 enables channels 1 and 3
                // and disables 2, 4, 5 and 6.
                for (int i = 0; i < st1.length(); i++) {
                    String s = String.valueOf(st1.charAt(i));
                    List<Channel> filterChannels = device.getChannelList();
                    List<SubChannel> subChannels = device.getSubChannelList();
                    try {
                        for (Channel channel : filterChannels) {
                            if (channel.getChannelNo() == i + 1) {
                                if (Integer.parseInt(s) == 0) {
                                    channel.isFishEyeEnable = false;
                                } else {
                                    channel.isFishEyeEnable = true;
                                }
                            }
                        }
                        for (SubChannel subChannel : subChannels) {
                            if (subChannel.getId() == i + 1) {
                                if (Integer.parseInt(s) == 0) {
                                    subChannel.isFishEyeEnable = false;
                                } else {
                                    subChannel.isFishEyeEnable = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Fetches the network-cloud text for a device that has no stored id; a non-zero result code
     * leaves the device unchanged.
     */
    private void getDeviceNetWorkCloud(Device device) {
        QvDeviceSDK.getInstance().getDeviceNetWorkCloud(device.getCid(), result -> {
            if (result.getCode() == 0) {
                // The first space-separated token is stored through the device table as the IP-add
                // id of the matching direct device, when one exists.
                String[] ip = ((String) result.getResult()).split(" ");
                QvDevice mDevice = QvVariates.getDirectDevice(device.getCid());
                if (mDevice != null) {
                    QvDeviceBean_Table.updateIpAddId(mDevice, ip[0]);
                }
                // Text starting with um sets category 2 and skips the QR lookup; otherwise the QR
                // code decides the category exactly as in queryDeviceList.
                if (((String) result.getResult()).startsWith("um")) {
                    device.setDeviceCategory(2);
                } else {
                    QvDeviceSDK.getInstance().getDeviceNetWorkCloudQrcode(device.getCid(), qrCodeResult -> {
                        DeviceQrCodeV2 deviceQrCodeV2 = QvGsonUtil.getInstance().fromJson((String) qrCodeResult.getResult(), DeviceQrCodeV2.class);
                        if (deviceQrCodeV2 != null) {
                            if (deviceQrCodeV2.getM().startsWith("UVR"))
                                device.setDeviceCategory(5);
                            else if (deviceQrCodeV2.getM().startsWith("NVR"))
                                device.setDeviceCategory(11);
                            else {
                                device.setDeviceCategory(6);
                            }
                            if (device.isFishDevice()) {
                                getChannelState(device, deviceQrCodeV2.getU());
                            }
                        }

                    });
                }
                // This runs right after the branch above, not inside the QR callback.
                if (device.isFishDevice()) {
                    queryDeviceFisheyeState(device.getCid());
                }
            }
        });
    }

}
