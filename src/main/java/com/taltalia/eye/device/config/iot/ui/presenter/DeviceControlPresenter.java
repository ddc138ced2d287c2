/*
 * Keeps the control panel in step with the device. queryCurrentState reads the full state into
 * info, shows the switches, then fetches the HDR state and the memory card in two further calls.
 * queryDeviceInfo reads the function list and shows or hides each row. Each command sends a new
 * value, and only when the device answers with code zero is that value written into info or hdr
 * and shown. A failed command therefore leaves both the held state and the view unchanged. Every
 * command except hdrSwitch and reboot returns early until info has been loaded.
 */
package com.taltalia.eye.device.config.iot.ui.presenter;

import com.qing.mvpart.mvp.BasePresenter;
import com.taltalia.common.base.App;
import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.device.config.iot.ui.contract.DeviceControlContract;
import com.taltalia.eye.device.config.iot.ui.model.DeviceControlModel;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.publico.common.SimpleLoadListener;
import com.taltalia.qvweb.device.bean.respond.DeviceAllInfoResp;
import com.taltalia.qvweb.device.entity.QvDeviceStorageInfo;

import java.util.Arrays;
import java.util.List;

/**
 * The control panel: reads the device's state (a device that cannot be reached hides the panel),
 * which rows it has, and turns a switch or the infrared mode to a new value, shown once the
 * device took it.
 */
public class DeviceControlPresenter extends BasePresenter<DeviceControlModel, DeviceControlContract.View>
        implements DeviceControlContract.Presenter {
    /** The functions in the order of showOrHideView's types. */
    private static final List<String> FUNCTIONS = Arrays.asList(DeviceAllInfoResp.FUNCTION_VIDEO,
            DeviceAllInfoResp.FUNCTION_FLIP, DeviceAllInfoResp.FUNCTION_LED, DeviceAllInfoResp.FUNCTION_SDCARD,
            DeviceAllInfoResp.FUNCTION_REBOOT, DeviceAllInfoResp.FUNCTION_INFRARED, DeviceAllInfoResp.FUNCTION_SMART_SWITCH,
            DeviceAllInfoResp.FUNCTION_VOLUME, DeviceAllInfoResp.FUNCTION_SUMMER_TIME, DeviceAllInfoResp.FUNCTION_HDR);

    /**
     * The last state read from the device, updated in place by each successful command; null until
     * queryCurrentState succeeds.
     */
    private DeviceAllInfoResp info;
    /**
     * HDR comes from a separate query, so its state is kept apart from info; it stays false until
     * that query succeeds.
     */
    private boolean hdr;

    public DeviceControlPresenter(DeviceControlModel model, DeviceControlContract.View view) {
        super(model, view);
    }

    private String uid() {
        return getV().getDeviceUid();
    }

    /** Runs done after a command the device took, else shows its error. */
    private SimpleLoadListener ifDone(Runnable done) {
        // Callbacks arriving after the view detached are dropped; any code but 0 is shown as the
        // SDK's error text.
        return code -> {
            if (!isViewAttached()) {
                return;
            }
            if (code == 0) {
                done.run();
            } else {
                getV().showMessage(QvSdkErrorUtil.getSdkResult(code));
            }
        };
    }

    @Override
    public void queryCurrentState() {
        getM().getDeviceAllInfo(uid(), result -> {
            if (!isViewAttached()) {
                return;
            }
            if (!result.retSuccess()) {
                // A failed read hides the panel and then shows the error text.
                getV().hideView();
                getV().showMessage(QvSdkErrorUtil.getSdkResult(result.getCode()));
                return;
            }
            info = result.getResult();
            getV().showView();
            // At this point hdr still holds its previous value, false on the first load. The HDR
            // query below corrects it only if it succeeds.
            showStates();
            getM().getHdrConfig(uid(), hdrResult -> {
                if (isViewAttached() && hdrResult.retSuccess()) {
                    // Only state 1 counts as on; any other value shows the switch off.
                    hdr = hdrResult.getResult().state == 1;
                    getV().showHdrSwitch(hdr);
                }
            });
            queryStorage();
        });
    }

    private void showStates() {
        getV().showVideoSwitch(info.video == 1);
        getV().showVideoFlipSwitch(info.flip == 1);
        getV().showLedSwitch(info.led == 1);
        getV().showHdrSwitch(hdr);
        getV().showInfraredLight(info.infrared, info.infraredEditable == 1);
    }

    private void queryStorage() {
        getM().getStorageInfo(uid(), result -> {
            // A failed storage query is ignored, leaving the card row as it was.
            if (!isViewAttached() || !result.retSuccess()) {
                return;
            }
            QvDeviceStorageInfo storage = result.getResult();
            switch (storage.status) {
                case QvDeviceStorageInfo.STATUS_NORMAL:
                    // Free and total space are narrowed to int for the formatted text.
                    getV().showSdCardStatus(true, false, App.getContext().getString(R.string.key_sd_card_normal,
                            (int) storage.free, (int) storage.total));
                    break;
                case QvDeviceStorageInfo.STATUS_ERROR:
                    getV().showSdCardStatus(true, true, App.getContext().getString(R.string.key_sd_card_error));
                    break;
                // Any status other than normal or error shows the no-card text and makes the row
                // unclickable.
                default:
                    getV().showSdCardStatus(false, false, App.getContext().getString(R.string.key_sd_card_none));
                    break;
            }
        });
    }

    @Override
    public void queryDeviceInfo() {
        getM().getDeviceAllInfo(uid(), result -> {
            if (!isViewAttached() || !result.retSuccess()) {
                return;
            }
            List<String> functions = result.getResult().functions;
            // type is the index into FUNCTIONS, so for example type 3 checks FUNCTION_SDCARD; a
            // null function list hides every row.
            for (int type = 0; type < FUNCTIONS.size(); type++) {
                getV().showOrHideView(type, functions != null && functions.contains(FUNCTIONS.get(type)));
            }
        });
    }

    @Override
    public void showAllInfo() {
        // Does nothing before the first successful queryCurrentState.
        if (info != null) {
            showStates();
            queryStorage();
        }
    }

    @Override
    public void videoSwitch() {
        if (info == null) {
            return;
        }
        // Any value other than 1 counts as off, so 0 or 2 both toggle to 1, and 1 toggles to 0.
        int video = info.video == 1 ? 0 : 1;
        getM().setVideoSwitch(uid(), video == 1, ifDone(() -> {
            info.video = video;
            getV().showVideoSwitch(video == 1);
        }));
    }

    @Override
    public void videoFlipSwitch() {
        if (info == null) {
            return;
        }
        int flip = info.flip == 1 ? 0 : 1;
        getM().setVideoFlip(uid(), flip == 1, ifDone(() -> {
            info.flip = flip;
            getV().showVideoFlipSwitch(flip == 1);
        }));
    }

    @Override
    public void ledSwitch() {
        if (info == null) {
            return;
        }
        int led = info.led == 1 ? 0 : 1;
        getM().setLed(uid(), led == 1, ifDone(() -> {
            info.led = led;
            getV().showLedSwitch(led == 1);
        }));
    }

    @Override
    public void hdrSwitch() {
        boolean open = !hdr;
        // Unlike the other toggles, this needs no loaded info, since hdr always has a value.
        getM().setHdr(uid(), open, ifDone(() -> {
            hdr = open;
            getV().showHdrSwitch(open);
        }));
    }

    @Override
    public void setInfraredLightMode(int mode) {
        if (info == null) {
            return;
        }
        getM().setInfraredLight(uid(), mode, ifDone(() -> {
            info.infrared = mode;
            // Editability is kept from the last state read; only the mode changes.
            getV().showInfraredLight(mode, info.infraredEditable == 1);
        }));
    }

    @Override
    public void reboot() {
        getM().reboot(uid(), ifDone(() -> getV().showRebootSuccess()));
    }
}
