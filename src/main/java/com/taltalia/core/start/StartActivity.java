/*
 * Runs the launch screen: it either continues the normal startup or forwards an incoming alarm to
 * another screen. onPreStart marks the app as starting, applies TV mode, builds the presenter and
 * reads the alarm extra. For the event codes that vdpCall accepts, dealWithAlarm may post a jump
 * to a call or preview screen; otherwise the activity continues only as the task root. initView
 * then measures the screen and requests permissions, and the phone-state result starts the
 * presenter, which answers through showLoadingComplete or showPwdProtectDialog.
 */
package com.taltalia.core.start;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.taltalia.core.R;
import com.taltalia.core.databinding.MainActivityStartBinding;
import com.taltalia.core.export.RouterServiceVdp;
import com.taltalia.core.export.service.AlarmService;
import com.taltalia.eye.publico.base.BaseActivity;
import com.taltalia.eye.publico.common.AppConfig;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.common.Constants;
import com.taltalia.eye.publico.event.MessageLoginChangeEvent;
import com.taltalia.eye.publico.helper.AlarmHelper;
import com.taltalia.eye.publico.manager.AppStatusManager;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.publico.widget.dialog.MyDialog2;
import com.taltalia.eye.push.PushHelper;
import com.taltalia.eye.push.entity.AlarmMessageInfo;
import com.taltalia.eye.sdk.PreviewHelper;
import com.taltalia.eye.sdk.SdkManager;
import com.taltalia.eye.share.manager.DeviceShareManager;
import com.taltalia.qvlib.util.LogUtil;
import com.taltalia.qvlib.util.QvPermissionUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class StartActivity extends BaseActivity<MainActivityStartBinding, StartPresenter> implements StartContract.View {

    /**
     * Read from the launch intent in onPreStart; it stays null for an ordinary launch.
     */
    private AlarmMessageInfo alarmMessageInfo = null;
    private StartPresenter loadingPresenter = null;
    /**
     * Set from vdpCall; while true, login events and showLoadingComplete do nothing, so the alarm
     * path alone decides where the app goes next.
     */
    private boolean isVdpCall = false;
    /**
     * Set inside the jump posted by dealWithAlarm, so a later showLoadingComplete finishes this
     * screen instead of calling backToMain.
     */
    private boolean isStartActivity = false;

    @Override
    protected MainActivityStartBinding getViewBinding() {
        return MainActivityStartBinding.inflate(getInflater());
    }

    @Override
    protected void onDestroy() {
        this.hideNavigationBar(null);
        super.onDestroy();
        // Cleared after super.onDestroy, undoing the flag that onPreStart sets.
        AppVariate.isInStart = false;
    }

    @Override
    public StartPresenter createPresenter() {
        // Creates the presenter once; onPreStart and any later call get the same instance.
        if (loadingPresenter == null) {
            loadingPresenter = new StartPresenter(new StartModel(),this);
        }
        return loadingPresenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Startup does not begin here directly; the presenter is only started from the phone-state
        // permission callbacks reached through checkPermission.
        checkPermission();
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void setListener() {
        // Tapping the layout reruns the whole check, which retries both permission requests and
        // remeasures the screen.
        binding.mainLlLayout.setOnClickListener(view -> checkPermission());
    }

    @Override
    protected boolean onPreStart() {
        super.onPreStart();
        AppVariate.isInStart = true;
        // The TV result only ever turns flags on; on a non-TV device the stored pad mode and the
        // other flags are left as they were.
        boolean screenIsTv = checkScreenIsTv(mContext);
        if (screenIsTv) {
            AppVariate.isPadMode = screenIsTv;
            AppConfig.IS_SUPPORT_VIDEO_PLAYBACK_SWITCH = screenIsTv;
            SpUtil.getInstance().setPadMode(screenIsTv);
            Constants.isTvDevice = screenIsTv;
        }

        mPresenter = createPresenter();
        alarmMessageInfo = getIntent().getParcelableExtra("alarm_message_info");
        if (alarmMessageInfo != null) {
            // vdpCall runs only when the alarm extra is present; without it isVdpCall stays false.
            isVdpCall = vdpCall(alarmMessageInfo);
        }
        if (isVdpCall) {
            AppStatusManager.getInstance().setAppStatus(0);
            // Returns what dealWithAlarm returns: true when a jump was posted or startup may
            // continue, false after it has finished the activity.
            return dealWithAlarm(alarmMessageInfo);
        } else {
            // The normal path continues only when this activity is the task root and the intent
            // lacks FLAG_ACTIVITY_BROUGHT_TO_FRONT. Otherwise an existing task is already running,
            // so this screen closes itself and returns false.
            if (isTaskRoot() && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
                AppStatusManager.getInstance().setAppStatus(0);
                return true;
            } else {
                finish();
                return false;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.i("onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("onStop");
        // The field is nulled as well as dismissed because the failure callbacks only build a new
        // settings dialog while it is null.
        if (dialogPermission != null) {
            dialogPermission.dismiss();
            dialogPermission = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceive(MessageLoginChangeEvent event){
        // During an alarm call the presenter is not told about login changes.
        if(isVdpCall){
            return;
        }
        getP().onLoginStateChange(AppVariate.isLoginSuccess());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoadingComplete(boolean isFromVcc) {
        if (isVdpCall) {
            return ;
        }
        // Goes to the main screen only if nothing else is above this task and no alarm jump was
        // started; in every other case it just closes.
        if (isTaskRoot() && !isStartActivity) {
            backToMain();
        } else {
            finish();
        }
    }

    @Override
    public void showPwdProtectDialog() {
        // Posted to the layout so the dialog is built from the view's message queue on the main
        // thread.
        binding.mainLlLayout.post(() -> {
            // Dismisses any earlier password dialog so that two are never stacked.
            if (dialogPwd != null && dialogPwd.isShowing()) {
                dialogPwd.dismiss();
            }
            dialogPwd = new MyDialog2(mContext);
            dialogPwd.setMessage(R.string.enter_pass);
            dialogPwd.setEditHintText(R.string.pwd_register);
            // Input is capped at 6 bytes, and the pattern [<>] is handed to the input filter.
            dialogPwd.setEtInputMaxBytes(6);
            dialogPwd.setEtInputFilterRegex("[<>]");
            dialogPwd.setEditPwd(true);
            dialogPwd.setCancelable(false);
            // The dialog cannot be cancelled by touch, so it stays open until the presenter
            // accepts the trimmed text or the user presses cancel; a wrong entry shows an error
            // and keeps the dialog open.
            dialogPwd.setPositiveClickListener(R.string.general_confirm, () -> {
                String pwd = dialogPwd.getEditText().trim();
                if (!getP().checkPwd(pwd)) {
                    showMessage(R.string.PASS_ERROR);
                    return;
                }
                dialogPwd.dismiss();
            });
            dialogPwd.setNegativeClickListener(R.string.cancel, () -> {
                dialogPwd.dismiss();
                // Cancel stores the skill flag as true and closes the launch screen.
                SpUtil.getInstance().setAppSkill(true);
                finish();
            });
            dialogPwd.show();
        });
    }

    private MyDialog2 dialogPwd;

    private AlertDialog dialogPermission;

    private void checkPermission() {
        checkPhoneScreenSize();

        // The storage success callback is empty. A refusal shows the settings dialog at most once
        // while the field holds it, and its action reruns this check.
        QvPermissionUtils.externalStorage(this, new QvPermissionUtils.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                if (dialogPermission == null){
                    dialogPermission = QvPermissionUtils.showSettingDialog2(mContext, () -> checkPermission());
                }
            }

            @Override
            public void onRequestPermissionFailureWithNeverAskAgain(List<String> permissions) {
                if (dialogPermission == null){
                    dialogPermission = QvPermissionUtils.showSettingDialog2(mContext, () -> checkPermission());
                }
            }
        });

        // Called right after the storage request is issued, without waiting for its outcome.
        getReadPhonePermission();
    }

    private void checkPhoneScreenSize() {
        // The measurement runs in the callback given to hideNavigationBar, after a post to the
        // layout. Right and bottom of the visible frame serve as width and height; for example,
        // 1080 by 2340 stores 2340 as the long side and 1080 as the short side.
        binding.mainLlLayout.post(() -> {
            this.hideNavigationBar(() -> {
                int high;
                int width;
                int longLength;
                int shortLength;
                Rect rect = new Rect();
                binding.mainLlLayout.getWindowVisibleDisplayFrame(rect);
                high = rect.bottom;
                width = rect.right;
                LogUtil.i("high = " + high + " width = " + width);
                longLength = Math.max(high,width);
                shortLength = Math.min(high,width);
                // A side of zero or less is not stored, so an unmeasured layout keeps the earlier
                // saved values.
                if (longLength > 0) {
                    SpUtil.getInstance().setScreenLongSideLength(longLength);
                }
                if (shortLength > 0) {
                    SpUtil.getInstance().setScreenShortSideLength(shortLength);
                }
            });
        });
    }

    private boolean vdpCall(AlarmMessageInfo alarmMessageInfo) {
        int alarmEvent = alarmMessageInfo.getAlarmEvent();
        // Exactly these six event codes take the alarm path in onPreStart; every other code
        // follows the normal launch checks.
        return alarmEvent == 19 ||
                alarmEvent == 20 ||
                alarmEvent == 38 ||
                alarmEvent == 39 ||
                alarmEvent == 45 ||
                alarmEvent == 46;
    }

    private boolean dealWithAlarm(AlarmMessageInfo info) {
        if (info != null) {
            // The push service is stopped before any alarm is routed.
            PushHelper.stopPushService(this);
            int alarmEvent = info.getAlarmEvent();
            boolean needJump = false;
            Intent intent = null;
            // intent_in_lock defaults to true when absent. When locked, the intent comes from the
            // alarm service and stays null if that service is unavailable. When unlocked, the
            // acceptance is recorded first and a preview intent for the alarm's cloud type is
            // used.
            if (alarmEvent == 19 || alarmEvent == 45) {
                needJump = true;
                boolean isLock = getIntent().getBooleanExtra("intent_in_lock", true);
                if (!isLock) {
                    AlarmHelper.getInstance().addAcceptRecord(info);
                }
                AlarmService alarmService = RouterServiceVdp.INSTANCE.mAlarm();
                if(isLock){
                    if(alarmService != null){
                        intent = alarmService.getPushCallActivityIntent(this);
                    }
                } else{
                    intent = PreviewHelper.INSTANCE.getPreviewClassIntent(info.getCloudType(), this);
                }
            } else if (alarmEvent == 38) {
                // Event 38 is handled only when its state is not 1. It always aims at the push
                // call screen, and when unlocked it records acceptance and asks that screen to
                // accept automatically.
                if (info.getState() != 1) {
                    needJump = true;
                    boolean isLock = getIntent().getBooleanExtra("intent_in_lock", true);
                    AlarmService service = RouterServiceVdp.INSTANCE.mAlarm();
                    if (service != null) {
                        intent = service.getPushCallActivityIntent(this);
                    }
                    if(!isLock && intent != null){
                        AlarmHelper.getInstance().addAcceptRecord(info);
                        intent.putExtra("auto_accept_indoor_call", true);
                    }
                }
            }
            // Codes 20, 39 and 46 pass vdpCall but match no branch above, so they, and any branch
            // left with a null intent, fall through to the share and shortcut handling below.
            if (needJump && intent != null) {
                Intent finalIntent = intent;
                // Posted to the decor view. isStartActivity is set first, then the background flag
                // and the alarm info are copied onto the target before starting it and finishing
                // this screen.
                getWindow().getDecorView().post(() -> {
                    isStartActivity = true;
                    finalIntent.putExtra("intent_in_background", getIntent().getBooleanExtra("intent_in_background",false));
                    finalIntent.putExtra("alarm_message_info",info);
                    startActivity(finalIntent);
                    finish();
                });
                return true;
            }
        }
        DeviceShareManager.getInstance().checkShareInfo(getIntent().getDataString());
        String stringExtra = getIntent().getStringExtra("intent_unlock_shortcut_info");
        // When this is not the task root and the SDK is initialised, any unlock shortcut is
        // forwarded to the device unlock screen, and this activity finishes and reports false.
        if (!isTaskRoot() && SdkManager.getInstance().isInitState()) {
            if(stringExtra != null) {
                RouterServiceVdp.INSTANCE.mDeviceSetting(deviceSettingService -> deviceSettingService.startDeviceUnlockActivity(StartActivity.this, intent -> {
                    intent.putExtra("intent_unlock_shortcut_info", getIntent().getStringExtra("intent_unlock_shortcut_info"));
                    return null;
                }));
            }
            finish();
            return false;
        }
        return true;
    }

    private boolean checkScreenIsTv(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        int currentModeType = uiModeManager.getCurrentModeType();
        return currentModeType == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * All three outcomes set the storage flag and start the presenter, so startup proceeds even if
     * phone-state access is refused; getP is checked for null before each use.
     */
    private void getReadPhonePermission() {
        QvPermissionUtils.readPhoneState(getActivity(), new QvPermissionUtils.RequestPermission() {

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                if (getP() != null) {
                    getP().setGetStoragePermission(true);
                    getP().start();
                }
            }

            @Override
            public void onRequestPermissionFailureWithNeverAskAgain(List<String> permissions) {
                if (getP() != null) {
                    getP().setGetStoragePermission(true);
                    getP().start();
                }
            }

            @Override
            public void onRequestPermissionSuccess() {
                if (getP() != null) {
                    getP().setGetStoragePermission(true);
                    getP().start();
                }
            }

        });
    }
}
