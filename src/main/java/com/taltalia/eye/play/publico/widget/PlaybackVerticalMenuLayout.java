/*
 * A horizontal playback menu bar: it wires the capture, record, pause, sound, stream,
 * window-count, channel, speed, search, all-close, preview and rotate buttons, plus a time scale
 * shaft, and forwards clicks to the attached fragment and its presenter. The order of setup
 * matters: onFinishInflate finds the child views and then registers listeners, and attachFragment
 * must run before any click, popup or device lookup, because these use the parent fragment. The
 * presenter pushes state back through the SimpleOperationListener from getOperationListener, and
 * that listener only swaps icons and enabled flags. The switchToVideoMode flag is shared by that
 * listener and by onClick. It selects enabled or disabled icons and decides whether the speed
 * buttons change playback speed or step between pictures.
 */
package com.taltalia.eye.play.publico.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltalia.eye.play.R;
import com.taltalia.eye.play.entity.SpeedCtrl;
import com.taltalia.eye.play.listener.impl.SimpleOperationListener;
import com.taltalia.eye.play.ui.presenter.PlaybackPresenterQv;
import com.taltalia.eye.play.ui.view.fragment.PlaybackFragmentQv;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.common.Constants;
import com.taltalia.eye.publico.entity.subDevices.SubDevice;
import com.taltalia.eye.publico.enumerate.ChoiceMode;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.util.ScreenUtils;
import com.taltalia.eye.publico.widget.timescaleshaft.TimeScaleShaft;
import com.taltalia.eye.publico.widget.timescaleshaft.TimeShaftRegionItem;

import java.util.Calendar;
import java.util.List;

public class PlaybackVerticalMenuLayout extends LinearLayout implements View.OnClickListener, TimeScaleShaft.OnValueChangeListener {
    private ImageView menuCapture, menuScreenRotate;
    private ImageView menuRecord;
    private ImageView menuAllClose;
    private ImageView menuSearchParam;
    private ImageView menuPause;
    private ImageView menuSound;
    private ImageView menuStream;
    private ImageView menuSwitchWindow;
    private ImageView menuSelectChannel;
    private BadgeImageView ivMenuRewindSpeed;
    private BadgeImageView ivMenuForwardSpeed;
    private TextView tvPreview;
    private TimeScaleShaft timeScaleShaft;
    private Button scaleAdjustBtn;
    private SpeedCtrl[] speedCtrlArr;
    private SpeedCtrl selectedCtrl;
    private LinearLayout mLlBottomLayout;

    private TextView selectNumberOne;
    private TextView selectNumberFour;
    private PopupWindow mPopWindow;
    /**
     * Tracks whether the window-count popup is meant to be open; onClick flips it, and
     * dimissPopView clears it only when a popup is actually showing.
     */
    private boolean isShowWindowView;
    private View popView;
    private PlaybackFragmentQv parent;
    /**
     * Last stream type drawn by operateStreamType, so that a repeated type skips the image reset;
     * -1 means nothing is cached.
     */
    private int currentShowStreamType = -1;
    /**
     * Only operateCloseOrPlay writes this; the all-close click reads it to choose between stopping
     * all windows and playing all windows.
     */
    private boolean isPlayModel = false;//全部播放/全部关闭模式: true，全部关闭；false, 全部播放模式
    private SimpleOperationListener operationListener;
    /**
     * True in video mode and false after switchToPictureMode; it picks between normal and disabled
     * icons and between speed control and picture stepping.
     */
    private boolean switchToVideoMode = true;

	public PlaybackVerticalMenuLayout(Context context) {
        super(context);
    }

    public PlaybackVerticalMenuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaybackVerticalMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resolves the channel at the play window's current position and returns its cid only when
     * DeviceManager knows a device with that cid; otherwise it returns null, and capturePic and
     * record then do nothing.
     */
    private String getDeviceCid() {
        SubDevice c = getParentP().getVideoPlayer().getChannel(getParentP().getPlayWindow().getCurrentPosition());
        if (null == c) {
            return null;
        }
        if (DeviceManager.getDevice(c.getCid()) != null) {
            return c.getCid();
        }
        return null;
    }

    private PlaybackPresenterQv getParentP() {
        return parent.getP();
    }

    /**
     * Inflates a fresh popup view with no parent on every call. For the switch-window layout, only
     * the one- and four-window options get click handlers; the nine and all options are hidden.
     * The option views are assigned before modifyTextColor, which needs them.
     */
    private void initPopupWindow(int layoutId) {
        popView = LayoutInflater.from(parent.getActivity()).inflate(layoutId, null);
        if (layoutId == R.layout.switch_window_horizonal_pop_view) {
            selectNumberOne = popView.findViewById(R.id.select_number_one);
            selectNumberFour = popView.findViewById(R.id.select_number_four);
            selectNumberOne.setOnClickListener(this);
            selectNumberFour.setOnClickListener(this);
            popView.findViewById(R.id.select_number_nine).setVisibility(View.GONE);
            popView.findViewById(R.id.select_number_all).setVisibility(View.GONE);

            modifyTextColor(getParentP().getPlayWindow().getWindowNum());
        }
        // Popup width is three eighths of the screen width, truncated to int; for example, 1920 *
        // 3 / 8.0 = 720.0 gives 720 pixels, with full height.
        final int width = (int) (AppVariate.getScreenWidth() * 3 / 8.0f);
        mPopWindow = new PopupWindow(popView, width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Resets the shared static SCALE_NUM to 1, which showTimeScaleInfo maps to the same 60-minute
     * label written here, so the label and the scale start in agreement.
     */
    private void initScalePanel() {
        Constants.SCALE_NUM = 1;
        scaleAdjustBtn.setText("60" + getResources().getString(R.string.minute));
    }

    /**
     * Looks up child views, so it only works after inflation; scaleAdjustBtn must be found before
     * initScalePanel sets its text.
     */
    private void initView() {
        menuCapture = findViewById(R.id.menu_capture);
        menuRecord = findViewById(R.id.menu_record);
        mLlBottomLayout = findViewById(R.id.ll_bottom_layout);
        menuPause = findViewById(R.id.menu_pause);
        menuSound = findViewById(R.id.menu_sound);
        menuStream = findViewById(R.id.menu_stream);
        menuSwitchWindow = findViewById(R.id.menu_switch_window);
        menuSelectChannel = findViewById(R.id.menu_select_channel);
        ivMenuRewindSpeed = findViewById(R.id.playback_iv_menu_rewind_speed);
        ivMenuForwardSpeed = findViewById(R.id.playback_iv_menu_forward_speed);
        menuSearchParam = findViewById(R.id.menu_search_param);
        menuAllClose = findViewById(R.id.menu_all_close);
        tvPreview = findViewById(R.id.tv_preview);

        timeScaleShaft = findViewById(R.id.scalePanel);
        // The small scale button gets its click handler here, and onClick forwards it to the
        // parent fragment's own scale button.
        scaleAdjustBtn = findViewById(R.id.bt_scaleAdjustBtn);
        ImageView scaleadd = findViewById(R.id.scalebtn);
        scaleadd.setOnClickListener(this);
        initScalePanel();
        menuScreenRotate = findViewById(R.id.menu_screen_rotate);
    }

    /**
     * Dereferences every view found by initView, so it must run after it; it also builds the
     * listener that the presenter uses to report state.
     */
    private void intEvent() {
        menuCapture.setOnClickListener(this);
        menuRecord.setOnClickListener(this);
        menuPause.setOnClickListener(this);
        menuSound.setOnClickListener(this);
        menuStream.setOnClickListener(this);
        menuSwitchWindow.setOnClickListener(this);
        menuSelectChannel.setOnClickListener(this);
        ivMenuRewindSpeed.setOnClickListener(this);
        ivMenuForwardSpeed.setOnClickListener(this);
        tvPreview.setOnClickListener(this);
        menuSearchParam.setOnClickListener(this);
        menuAllClose.setOnClickListener(this);
        scaleAdjustBtn.setOnClickListener(this);
        menuScreenRotate.setOnClickListener(this);

        timeScaleShaft.setValueChangeListener(this);
        operationListener = new SimpleOperationListener() {
            public void operateRecord(boolean record) {
                // While recording, the pressed icon always shows; when not recording, video mode
                // shows the normal record icon and picture mode the disabled one.
                if (record) {
                    menuRecord.setImageResource(R.drawable.live_btn_record_pre);
                } else {
                    if (switchToVideoMode) {
                        menuRecord.setImageResource(R.drawable.play_selector_playback_btn_record);
                    } else {
                        menuRecord.setImageResource(R.drawable.live_btn_record_disable);
                    }
                }
            }

            //暂停播放
            public void operatePauseOrResume(boolean pause) {
                // In picture mode this callback leaves the pause icon untouched; the Pic variant
                // below sets its icons whatever the mode.
                if (switchToVideoMode) {
                    if (pause) {
                        menuPause.setImageResource(R.drawable.play_playback_selector_btn_pause);
                    } else {
                        menuPause.setImageResource(R.drawable.play_playback_selector_btn_play);
                    }
                }
            }

            //暂停播放
            public void operatePauseOrResumePic(boolean pause) {
                if (pause) {
                    menuPause.setImageResource(R.drawable.playback_selector_btn_pause);
                } else {
                    menuPause.setImageResource(R.drawable.playback_selector_btn_play);
                }
            }

            public void operateSound(boolean sound) {
                if (sound) {
                    menuSound.setImageResource(R.drawable.playback_btn_sound_pre);
                } else {
                    if (switchToVideoMode) {
                        menuSound.setImageResource(R.drawable.playback_btn_sound_n);
                    } else {
                        menuSound.setImageResource(R.drawable.playback_btn_sound_disable);
                    }
                }
            }

            public void operateRewindSpeed(SpeedCtrl speedCtrl) {
                // The rewind badge shows the speed text only for control type -1 and is cleared to
                // an empty string otherwise.
                String speedText = (speedCtrl.getCtrlType() == -1) ? speedCtrl.getSpeedTimesDes() : "";
                ivMenuRewindSpeed.setBadgeTextValue(speedText);
            }

            public void operateForwardSpeed(SpeedCtrl speedCtrl) {
                // The forward badge appears only for control type 1 at a speed other than 1: type
                // 1 at speed 2 shows its text, while type 1 at speed 1 shows "".
                String speedText = (speedCtrl.getCtrlType() == 1 && speedCtrl.getSpeedTimes() != 1) ?
                        speedCtrl.getSpeedTimesDes() : "";
                ivMenuForwardSpeed.setBadgeTextValue(speedText);
            }

            @Override
            public void operateWhichCheck(int checkID) {
                // A check id of 1 makes the stream button clickable with its active icon; any
                // other id gives the disabled variant.
                updateStreamIcon(checkID == 1);
            }

            @Override
            public void operateCloseOrPlay(boolean closeOrPlay) {
                // Storing the mode decides what the next all-close click does.
                isPlayModel = closeOrPlay;
                if (closeOrPlay) {
                    menuAllClose.setImageResource(R.drawable.play_selector_bottom_window_all_close);
                } else {
                    menuAllClose.setImageResource(R.drawable.play_selector_bottom_window_all_play);
                }
            }

            @Override
            public void enableStream(boolean enable) {
                // Resets the cache to -1, so a following operateStreamType always sets the icon.
                currentShowStreamType = -1;
                menuStream.setClickable(enable);
                menuStream.setEnabled(enable);
            }

            @Override
            public void operateStreamType(int streamType) {
                if (currentShowStreamType == streamType) {
                    return;
                }
                // The cache is updated before the switch, so an unknown type is remembered even
                // though it leaves the icon unchanged.
                currentShowStreamType = streamType;

                // Types 1, 2 and 3 select the main, sub and third stream icons.
                switch (streamType) {
                    case 1:
                        menuStream.setImageResource(R.drawable.play_selector_playback_btn_stream);
                        break;
                    case 2:
                        menuStream.setImageResource(R.drawable.play_selector_playback_btn_sub_stream);
                        break;
                    case 3:
                        menuStream.setImageResource(R.drawable.play_selector_playback_btn_third_stream);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void enableMenuSelectChannel(boolean enable) {
                // The icon and the enabled state change together, so the button never looks
                // enabled while it is disabled, or the other way round.
                if (enable) {
                    menuSelectChannel.setImageResource(R.drawable.play_bt_add_channel_n);
                } else {
                    menuSelectChannel.setImageResource(R.drawable.play_bt_add_channel_disable);
                }
                menuSelectChannel.setEnabled(enable);

            }

            @Override
            public void onStreamTypeChangeAble(boolean enable) {
                // Unlike enableStream, this sets only the enabled flag: clickability and the
                // stream-type cache stay as they are.
                menuStream.setEnabled(enable);
            }

            @Override
            public void enableRewindSpeed(boolean enable) {
                ivMenuRewindSpeed.setEnabled(enable);
            }

            @Override
            public void enableForwardSpeed(boolean enable) {
                ivMenuForwardSpeed.setEnabled(enable);
            }
        };
    }

    /**
     * Highlights the chosen window count in the primary color, turns the other option black, and
     * matches the switch-window icon. Counts other than 1 and 4 change nothing. The popup option
     * views must already be inflated by initPopupWindow.
     */
    private void modifyTextColor(int windowNum) {
        switch (windowNum) {
            case 1:
                selectNumberOne.setTextColor(getResources().getColor(R.color.colorPrimary));
                selectNumberFour.setTextColor(Color.BLACK);
                menuSwitchWindow.setImageResource(R.drawable.play_selector_bottom_window_one);
                break;
            case 4:
                selectNumberOne.setTextColor(Color.BLACK);
                selectNumberFour.setTextColor(getResources().getColor(R.color.colorPrimary));
                menuSwitchWindow.setImageResource(R.drawable.play_selector_bottom_window_four);
                break;
        }
    }

    /**
     * Switches the sound, stream and record buttons together between normal icons with clicks
     * allowed and disabled icons with clicks ignored; their enabled flags are not touched.
     */
    private void refreshMenu(boolean enable) {
        if (enable) {
            menuSound.setImageResource(R.drawable.selector_playback_btn_sound);
            menuStream.setImageResource(R.drawable.play_selector_playback_btn_stream_second_menu);
            menuRecord.setImageResource(R.drawable.play_selector_playback_btn_record);
        } else {
            menuSound.setImageResource(R.drawable.playback_btn_sound_disable);
            menuStream.setImageResource(R.drawable.live_btn_main_stream_disable);
            menuRecord.setImageResource(R.drawable.live_btn_record_disable);
        }

        menuSound.setClickable(enable);
        menuStream.setClickable(enable);
        menuRecord.setClickable(enable);
    }


    private void setClickAble() {
        getDeviceCid();
    }

    /**
     * Maps SCALE_NUM to its label, which is 60 divided by the scale: 1 gives 60, 2 gives 30 and 12
     * gives 5 minutes. Any other value leaves the text as it was.
     */
    private void showTimeScaleInfo() {
        switch (Constants.SCALE_NUM) {
            case 1:
                scaleAdjustBtn.setText(60 + getResources().getString(R.string.minute));
                break;
            case 2:
                scaleAdjustBtn.setText(30 + getResources().getString(R.string.minute));
                break;
            case 12:
                scaleAdjustBtn.setText(5 + getResources().getString(R.string.minute));
                break;
        }
    }

    /**
     * Sets clickability and picks the icon from the presenter's current stream: 1 main, 2 sub, 3
     * third. An unknown stream, or no current item at all, falls back to the main-stream icons.
     */
    private void updateStreamIcon(boolean enable) {
        menuStream.setClickable(enable);
        if (getParentP().getCurrentPc() != null) {
            switch (getParentP().getCurrentPc().getStream()) {
                case 1:
                    menuStream.setImageResource(enable ? R.drawable.play_selector_playback_btn_stream_second_menu : R.drawable.live_btn_main_stream_disable);
                    break;
                case 2:
                    menuStream.setImageResource(enable ? R.drawable.play_selector_playback_btn_sub_stream_second_menu : R.drawable.live_btn_sub_stream_disable);
                    break;
                case 3:
                    menuStream.setImageResource(enable ? R.drawable.play_selector_playback_btn_third_stream_second_menu : R.drawable.play_selector_playback_btn_third_stream_unpress);
                    break;
                default:
                    menuStream.setImageResource(enable ? R.drawable.play_selector_playback_btn_stream_second_menu : R.drawable.live_btn_main_stream_disable);
                    break;
            }
        } else {
            menuStream.setImageResource(enable ? R.drawable.play_selector_playback_btn_stream_second_menu : R.drawable.live_btn_main_stream_disable);
        }
    }

    public void allClose() {
        getParentP().allStopSwitch(true, false);
    }

    /**
     * Stores the fragment that almost every other method dereferences; it must be set before user
     * interaction.
     */
    public void attachFragment(PlaybackFragmentQv fragment) {
        this.parent = fragment;
    }

    /**
     * Takes a snapshot only when the current window resolves to a known device; the result
     * callback does nothing.
     */
    public void capturePic() {
        String cid = getDeviceCid();
        if (cid != null) {
            getParentP().snapshotSwitch(cid, result -> {

            });
        }
    }

    public void dimissPopView() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            isShowWindowView = false;
            mPopWindow.dismiss();
        }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs of size 0, so the bottom layout reports its own
     * desired height even before any layout pass.
     */
    public int getBottomMeasuredHeight() {
        mLlBottomLayout.measure(0, 0);
        return mLlBottomLayout.getMeasuredHeight();
    }

    public SimpleOperationListener getOperationListener() {
        return operationListener;
    }

    public boolean isShowPopWindow() {
        return mPopWindow != null && mPopWindow.isShowing();
    }

    @Override
    public void onClick(View v) {
        // Every click first notifies the parent through refreshDelay, whatever button was pressed.
        parent.refreshDelay();
        if (v.getId() == R.id.scalebtn) {
            parent.scaleAdjustBtn.callOnClick();
        } else if (v.getId() == R.id.menu_capture) {
            capturePic();
        } else if (v.getId() == R.id.menu_record) {
            record();
        } else if (v.getId() == R.id.menu_pause) {
            getParentP().pauseOrResumePlay(parent.getPlayWindow().getCurrentPosition());
        } else if (v.getId() == R.id.menu_sound) {
            getParentP().audioSwitch();
        } else if (v.getId() == R.id.menu_stream) {
            getParentP().streamSwitch();
        } else if (v.getId() == R.id.menu_switch_window) {
            // The XOR assignment flips the flag and tests the new value: false becomes true and
            // shows the popup, true becomes false and dismisses it.
            if (isShowWindowView ^= true) {
                showPopupWindow(R.layout.switch_window_horizonal_pop_view);
                modifyTextColor(getParentP().getPlayWindow().getWindowNum());
            } else {
                dimissPopView();
            }
        } else if (v.getId() == R.id.menu_select_channel) {
            parent.jumpToSelectChannelView(ChoiceMode.SINGLE);
        } else if (v.getId() == R.id.playback_iv_menu_rewind_speed) {
            // Video mode opens the rewind speed control; picture mode steps to the previous
            // picture instead.
            if (switchToVideoMode) {
                getParentP().rewindSpeedMenuSwitch();
            } else {
                parent.playPrevPic();
            }
        } else if (v.getId() == R.id.playback_iv_menu_forward_speed) {
            // Video mode opens the forward speed control; picture mode steps to the next picture.
            if (switchToVideoMode) {
                getParentP().forwardSpeedMenuSwitch();
            } else {
                parent.playNextPic();
            }
        } else if (v.getId() == R.id.menu_search_param) {
            parent.jumpToSelectSearchParamView();
        } else if (v.getId() == R.id.menu_all_close) {
            // Only the icon changes here; isPlayModel stays as it is until the presenter calls
            // operateCloseOrPlay.
            if (isPlayModel) {
                allClose();
                menuAllClose.setImageResource(R.drawable.play_selector_bottom_window_all_play);
            } else {
                menuAllClose.setImageResource(R.drawable.play_selector_bottom_window_all_close);
                getParentP().allPlaySwitch();
            }
        } else if (v.getId() == R.id.tv_preview) {
            parent.playbackJumpPreviewSwitchChannel();
        } else if (v.getId() == R.id.menu_screen_rotate) {
            rotatePortrait(false);
        } else if (v.getId() == R.id.select_number_one) {
            parent.windowNumChangeSwitch(1);
            modifyTextColor(1);
            dimissPopView();
        } else if (v.getId() == R.id.select_number_four) {
            parent.windowNumChangeSwitch(4);
            modifyTextColor(4);
            dimissPopView();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        intEvent();
    }

    @Override
    public void onValueChange(float f) {

    }

    /**
     * Only the end of a drag on the time shaft is passed on, carrying the chosen time, to the
     * fragment.
     */
    @Override
    public void onValueChangeEnd(Calendar c) {
        parent.onValueChangeEnd(c);
    }

    /**
     * Uses the same icons as the listener's operatePauseOrResumePic and ignores the video or
     * picture mode.
     */
    public void operatePauseOrResume(boolean pause) {//暂停播放状态
        if (pause) {
            menuPause.setImageResource(R.drawable.playback_selector_btn_pause);
        } else {
            menuPause.setImageResource(R.drawable.playback_selector_btn_play);
        }
    }

    /**
     * Toggles recording only when the current window resolves to a known device.
     */
    public void record() {
        String cid = getDeviceCid();
        if (cid != null) {
            getParentP().recordSwitch(cid);
        }
    }

    /**
     * Call after SCALE_NUM changes: it refreshes the label, then resets the shaft offsets and
     * redraws it.
     */
    public void refreshScalePanel() {
        showTimeScaleInfo();
        timeScaleShaft.initOffset();
        timeScaleShaft.invalidate();
    }

    /**
     * Forces portrait orientation, asks the fragment to hide this horizontal view, and closes any
     * popup; the rotate button passes false.
     */
    public void rotatePortrait(Boolean hideNavigation) {
        ScreenUtils.setPortrait(parent.requireActivity());
        parent.hideHorizontalView(hideNavigation);
        dimissPopView();
    }

    public void setCalendar(Calendar c) {
        timeScaleShaft.setCalendar(c);
    }

    public void setTimeScaleShaftVisibility(int Visibility) {
        timeScaleShaft.setVisibility(Visibility);
    }

    public void setTimeShaftData(List<TimeShaftRegionItem> dataList) {
        timeScaleShaft.setTimeShaftData(dataList);
    }

    public void setTimeShaftDataAndCurrentTime(List<TimeShaftRegionItem> dataList, Calendar currentCalendar) {
        timeScaleShaft.setTimeShaftDataAndCurrentTime(dataList, currentCalendar);
    }

    /**
     * Keeps the speed list and the current selection, then closes any open popup.
     */
    public void showForwardSpeedSelectHPopView(SpeedCtrl[] speedCtrls, SpeedCtrl selectedCtrl) {
        this.speedCtrlArr = speedCtrls;
        this.selectedCtrl = selectedCtrl;
        dimissPopView();
    }

    /**
     * Rebuilds the popup on every call. Only the switch-window layout is shown, at the right edge
     * of the activity's decor view; other layout ids are built but not shown.
     */
    public void showPopupWindow(int layoutId) {
        initPopupWindow(layoutId);
        if (isShowPopWindow()) {
            mPopWindow.dismiss();
        }
        if (layoutId == R.layout.switch_window_horizonal_pop_view) {
            mPopWindow.showAtLocation(parent.getActivity().getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * Keeps the speed list and the current selection, then closes any open popup.
     */
    public void showRewindSpeedSelectHPopView(SpeedCtrl[] speedCtrls, SpeedCtrl selectedCtrl) {
        this.speedCtrlArr = speedCtrls;
        this.selectedCtrl = selectedCtrl;
        dimissPopView();
    }

    public void switchToPictureMode() {
        // The flag is set before refreshMenu, so later listener callbacks also pick the
        // picture-mode icons and actions.
        switchToVideoMode = false;
        refreshMenu(false);
        setClickAble();
    }

    public void switchToVideoMode() {
        // The flag is set before refreshMenu, so later listener callbacks pick the video-mode
        // icons and speed actions again.
        switchToVideoMode = true;
        refreshMenu(true);
        setClickAble();
    }

}
