/*
 * Presenter base for a grid of video windows, shared by a preview presenter and a playback
 * presenter. onStart builds a PlayWindow from the view's paged grid and an empty VideoPlayer, and
 * both are recreated lazily if still null. A 500 ms poll, started by
 * startWatchPcPlayStateBackTask, reads each player's state on the main thread. Each reading
 * becomes a PlayStateResponse: code 0 goes through zoom-mode, audio and bottom-menu correction,
 * and code 1 drives the all-stop icon. updatePlayWindowByState turns a state or error code into a
 * tip string and a set of per-window widgets (add, progress, refresh, background logo). The audio
 * and recording switches act on the current window's QvPlayerCore.
 */
package com.taltalia.eye.play.ui.presenter;

import android.os.Handler;

import com.taltalia.core.QvBasePlayCore;
import com.taltalia.core.QvPlayerCore;
import com.taltalia.eye.play.R;
import com.taltalia.eye.play.entity.PlayStateResponse;
import com.taltalia.eye.play.entity.PlayWindow;
import com.taltalia.eye.play.entity.VideoPlayer;
import com.taltalia.eye.play.helper.PlayWindowHelper;
import com.taltalia.eye.play.ui.contract.PlayWindowBaseContractQv;
import com.taltalia.eye.play.ui.view.fragment.PlaybackFragmentQv;
import com.taltalia.eye.publico.base.CustomObserver;
import com.taltalia.eye.publico.base.SimpleObserver;
import com.taltalia.eye.publico.common.AppConfig;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;
import com.taltalia.eye.publico.entity.subDevices.SubDevice;
import com.taltalia.eye.publico.enumerate.ChoiceMode;
import com.taltalia.eye.publico.util.NetworkUtils;
import com.taltalia.eye.sdk.qv.api.QvPlayerCoreApi;
import com.taltalia.eye.sdk.qv.presenter.QvPlayerCoreBasePresenter;
import com.taltalia.publico.entity.QvChannelAbility;
import com.taltalia.qvlib.base.QvBaseApp;
import com.taltalia.qvlib.util.LogUtil;
import com.taltalia.qvlib.util.QvPermissionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses are told apart by instanceof checks on PreviewPresenterQv and PlaybackPresenterQv, so
 * preview-only and playback-only branches live here rather than in overrides.
 */
public abstract class PlayWindowBasePresenterQv<M extends PlayWindowBaseContractQv.Model, V extends PlayWindowBaseContractQv.View>
        extends QvPlayerCoreBasePresenter<M, V> implements PlayWindowBaseContractQv.Presenter, PlayWindow.OnWindowNumChangeListener {

    /**
     * Stays null if onStart runs while no view is attached; getPlayWindow then retries creation on
     * each call.
     */
    private PlayWindow mPlayWindow;
    private VideoPlayer mVideoPlayer;
    /**
     * Last player state recorded per global window position, so showPlayStatus logs and reacts
     * only when a window's state changes.
     */
    private Map<Integer, Integer> playStatusMap = new HashMap<>();
    /**
     * Set by setTelephoneStatus; while true, audioSwitch refuses to turn audio on and
     * correctAudioPlay never starts listening.
     */
    protected boolean telephoneStatus;
    protected boolean isPlayStateTaskRun = false;
    /**
     * Defaults to MULTIPLE; only stored and returned here.
     */
    private ChoiceMode mDevChoiceMode = ChoiceMode.MULTIPLE;
    /** 是否切换了屏幕方向，默认为未切换([false], 没有切换屏幕方向) */
    protected boolean isChangeScreen = false;
    /**
     * Full path (video directory plus file name) of the most recently started recording, set just
     * before startRecordVideo is called.
     */
    String file;
    protected Handler mHandler = new Handler();
    /**
     * Holds every subscription made by startWatchPcPlayStateBackTask; clearing it in
     * stopWatchPcPlayStateBackTask stops all of them at once.
     */
    protected CompositeDisposable mWatchPlayStateDisposable = new CompositeDisposable();
    /**
     * Last sampled stream bit rate, divided by 1000. It persists between poll ticks, so responses
     * in between reuse the previous sample, and in multi-window mode every window's response
     * carries it.
     */
    int streamBitRate = 0;

    public PlayWindowBasePresenterQv(M mModel, V mView) {
        super(mModel, mView);
    }

    /**
     * The super call runs first, then the window and player are built; getPlayWindow and
     * getVideoPlayer depend on these but fall back to lazy creation.
     */
    @Override
    public void onStart() {
        super.onStart();
        initPlayWindow();
        initVideoPlayer();
    }

    /**
     * Needs an attached view, because the grid comes from the view. Without one it only logs, and
     * mPlayWindow stays null.
     */
    private void initPlayWindow() {
        if (isViewAttached()) {
            mPlayWindow = new PlayWindow(((PlayWindowBaseContractQv.View) getV()).getPagedGrid());
            // A preview presenter handles window-count changes itself; any other subclass hands
            // them to its view.
            if (this instanceof PreviewPresenterQv) {
                mPlayWindow.setOnWindowNumChangeListener(this);
            } else {
                // The view is cast to PlaybackFragmentQv here, so a non-preview subclass needs a
                // view of that type or this throws ClassCastException.
                mPlayWindow.setOnWindowNumChangeListener((PlaybackFragmentQv) getV());
            }
        } else {
            LogUtil.e("not attach");
        }
    }

    private void initVideoPlayer() { mVideoPlayer = new VideoPlayer(); }

    /**
     * Lazily rebuilt, so callers get null only when the view is still detached.
     */
    @Override
    public PlayWindow getPlayWindow() {
        if (mPlayWindow == null) {
            initPlayWindow();
        }
        return mPlayWindow;
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        if (mVideoPlayer == null) {
            initVideoPlayer();
        }
        return mVideoPlayer;
    }

    /**
     * Toggles listening on the current window. It does nothing unless that player is playing or
     * paused, and the new state is the opposite of isListening.
     */
    @Override
    public void audioSwitch() {
        if (!currentPcIsPlaying() && !currentPcIsPause()) {
            return;
        }
        // The position is captured before the asynchronous call, so the result is written to the
        // window that was current when the switch was pressed, even if focus moves meanwhile.
        int currentPosition = getPlayWindow().getCurrentPosition();
        boolean isNeedOpen = !getCurrentPc().isListening();
        // Only opening is blocked during a call; closing audio is still allowed.
        if (isNeedOpen && telephoneStatus) {
            ((PlayWindowBaseContractQv.View) getV()).showMessage(R.string.key_is_phone_calling);
            return;
        }
        ((PlayWindowBaseContractQv.Model) getM()).switchAudio(getCurrentPc(), isNeedOpen)
                .subscribe(new CustomObserver<Integer>(this) {
                    @Override
                    public void onCustomNext(Integer state) {
                        super.onCustomNext(state);
                        // The wanted-audio flag is stored on the player item only after the model
                        // reports success; correctAudioPlay later reads this flag to decide
                        // whether to keep or stop listening.
                        PlayWindowBasePresenterQv.this.getVideoPlayer().getPlayerItem(currentPosition).setNeedAudio(isNeedOpen);
                        if (PlayWindowBasePresenterQv.this.isViewAttached()) {
                            ((PlayWindowBaseContractQv.View) PlayWindowBasePresenterQv.this.getV()).showAudioSwitchView(isNeedOpen);
                        }
                    }
                });
    }

    /**
     * 录像操作，没有区分当前屏幕是开启了录像还是关闭了录像，请使用的时候注意区分
     */
    @Override
    public void recordSwitch(String key_channel) {
        // The position is read before the null check; it is used both by the start branch's
        // callback and by stopRecord in the stop branch.
        QvPlayerCore pc = getCurrentPc();
        int currentPosition = getPlayWindow().getCurrentPosition();
        if (pc == null) {
            return;
        }
        if (!pc.isRecording()) {
            if (!currentPcIsPlaying()) {
                return;
            }
            // Recording writes to external storage, so starting only proceeds inside the
            // permission callback. Every check after this point runs when permission is granted,
            // not when the switch is pressed.
            QvPermissionUtils.externalStorage(((PlayWindowBaseContractQv.View) getV()).getActivity(), () -> {
                // In playback, recording is allowed only when the window is in normal playback;
                // otherwise a message is shown and nothing is recorded.
                if (this instanceof PlaybackPresenterQv && !getVideoPlayer().isNormalPlayback(currentPosition)) {
                    ((PlayWindowBaseContractQv.View) getV()).showMessage(R.string.key_not_support_playback_record);
                    return;
                }
                String videoPath = AppVariate.getVideoPath();

                boolean isAvi = pc.isAvi();
                String videoName = QvPlayerCoreApi.getVideoFileName(key_channel, isAvi);
                // For AVI output a thumbnail is taken first. It is named after the part of the
                // file name before the first dot, so "x.avi" gives "x".
                if(isAvi) {
                    thumbnailShot(videoName.split("\\.")[0]);
                }
                // The path is stored before recording starts and is not cleared when the start
                // fails.
                file = videoPath + videoName;

                // Start recording
                int code = pc.startRecordVideo(videoPath, videoName);
                // Any non-zero start code is treated as failure: recording is stopped again and
                // the code is appended to the generic failure text, for example "(-3)".
                if (code != 0) {
                    // Stop recording
                    pc.stopRecordVideo(30);
                    if (isViewAttached()) {
                        String message = getString(R.string.sdk_err_default_fail) + " (" + code + ")";
                        ((PlayWindowBaseContractQv.View) getV()).showMessage(message);
                    }
                } else if (isViewAttached()) {
                    ((PlayWindowBaseContractQv.View) getV()).showRecordSwitchView(currentPosition, true);
                }
            });
        } else {
            stopRecord(currentPosition, pc);
        }
    }

    /**
     * Stops recording on every player, not only the current one. The work runs on an IO thread
     * because stopRecordVideo is called once per recording player.
     */
    @Override
    public void stopAllRecord() {
        if (getVideoPlayer().getQvPcMap().size() > 0) {
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                for (Map.Entry<Integer, QvPlayerCore> entry : getVideoPlayer().getQvPcMap().entrySet()) {
                    // Players that are not recording are skipped and emit nothing, so only windows
                    // that actually stopped get their record switch reset.
                    if (QvPlayerCoreApi.isRecording(entry.getValue())) {
                        int code = entry.getValue().stopRecordVideo(30);
                        String message;
                        if(code == -1000){
                            message = getString(com.taltalia.core.R.string.play_record_fail_valid);
                        }else if(code == 0){
                            message = getString(com.taltalia.core.R.string.end_record);
                        }else{
                            message = getString(com.taltalia.core.R.string.operation_fail) + " (" + code + ")";
                        }
                        // The toast is posted straight to the main thread, separately from the
                        // emitted position, because this lambda runs on the IO scheduler.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> {
                            if (isViewAttached()) {
                                ((PlayWindowBaseContractQv.View) getV()).showMessage(message);
                            }
                        });
                        // The window position is emitted so the main-thread observer below can
                        // turn that window's record switch off.
                        emitter.onNext(entry.getKey());
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<Integer>() {
                        @Override
                        public void onNext(Integer position) {
                            if (PlayWindowBasePresenterQv.this.isViewAttached()) {
                                ((PlayWindowBaseContractQv.View) PlayWindowBasePresenterQv.this.getV()).showRecordSwitchView(position, false);
                            }
                        }
                    });
        }
    }

    /**
     * Stops one player's recording and reports the result. Nothing happens for a null player or
     * one that is not recording.
     */
    @Override
    public void stopRecord(int currentPosition, QvPlayerCore pc) {
        if (pc != null) {
            if (pc.isRecording()) {
                // Stop recording
                int code = pc.stopRecordVideo(30);

                // Recording has already stopped at this point; only the user feedback is skipped
                // when the view is gone.
                if (!isViewAttached()) {
                    return;
                }
                String message;

                // The same mapping as stopAllRecord: -1000 gets its own message, 0 means a normal
                // end, and any other code is shown after the generic failure text, for example
                // "(-7)".
                if(code == -1000){
                    message = getString(com.taltalia.core.R.string.play_record_fail_valid);
                }else if(code == 0){
                    message = getString(com.taltalia.core.R.string.end_record);
                }else{
                    message = getString(com.taltalia.core.R.string.operation_fail) + " (" + code + ")";
                }
                ((PlayWindowBaseContractQv.View) getV()).showMessage(message);

                // If the window is still the current one, the bottom-menu record switch is
                // updated. Otherwise only that window's own record icon is turned off.
                if (currentPosition == getPlayWindow().getCurrentPosition()) {
                    ((PlayWindowBaseContractQv.View) getV()).showRecordSwitchView(currentPosition, false);
                } else {
                    ((PlayWindowBaseContractQv.View) getV()).showPlayWindowRecordIconView(currentPosition, false);
                }
            }
        }
    }

    /**
     * Besides storing the flag, a call starting stops listening on the current player at once.
     * Ending a call does not restart audio here; correctAudioPlay does that on a later state
     * change.
     */
    @Override
    public void setTelephoneStatus(boolean isRunning) {
        telephoneStatus = isRunning;
        if (isRunning && getCurrentPc() != null && getCurrentPc().isListening()) {
            getCurrentPc().stopListen();
        }
    }

    /**
     * Shows the stopped state for a window: record icon hidden, progress and refresh hidden, and
     * the add button chosen by showAddIcon.
     */
    public void dealStopState(int globalPos) {
        dealHideRecordIcon(globalPos);
        QvPlayerCore pc = getVideoPlayer().getQvPc(globalPos);
        SubChannel channel = getVideoPlayer().getChannel(globalPos);
        // A playback window that is still searching, or that is bound to another channel, keeps
        // its current widgets rather than being shown as stopped.
        if (isWaitToPlay(globalPos)) {
            return;
        }
        if (isViewAttached()) {
            if (pc != null) {
                getPlayWindow().isAllStop();
            }
            // The add button shows when every window is stopped, when the window has no player or
            // channel, when its last view was cleaned after a failure, or when its channel is
            // stopped. In playback it also shows when the window has no record data, meaning
            // getQvData is null or its count is zero or less.
            boolean showAddIcon = getPlayWindow().isAllStop() || pc == null || pc.isCleanLastView() || channel == null
                    || channel.isStop() || (this instanceof PlaybackPresenterQv && (getVideoPlayer().getVideo(globalPos).getQvData() == null
                    || getVideoPlayer().getVideo(globalPos).getQvData().getCount() <= 0));
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowAddBtnView(globalPos, showAddIcon);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowProgressBarView(globalPos, false);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowRefreshBtnView(globalPos, false);
            // Background logos are skipped in playback picture mode. Here state 5 maps to logo 1,
            // or to logo 2 when the idle logo is enabled and the window has no player or a cleaned
            // view.
            if (!isPlaybackPictureMode()) {
                dealWindowBgLogoState(globalPos, 5);
            }
        }
    }

    /**
     * Connecting: only the progress bar is shown. The state 2 passed on falls into the default
     * case of dealWindowBgLogoState, which gives logo 1.
     */
    public void dealConnectingState(int globalPos) {
        if (isViewAttached()) {
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowAddBtnView(globalPos, false);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowProgressBarView(globalPos, true);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowRefreshBtnView(globalPos, false);
            if (!isPlaybackPictureMode()) {
                dealWindowBgLogoState(globalPos, 2);
            }
        }
    }

    /**
     * Buffering shows the same widgets as connecting; state 19 also falls into the default logo
     * case, which gives logo 1.
     */
    public void dealBufferState(int globalPos) {
        if (isViewAttached()) {
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowAddBtnView(globalPos, false);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowProgressBarView(globalPos, true);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowRefreshBtnView(globalPos, false);
            if (!isPlaybackPictureMode()) {
                dealWindowBgLogoState(globalPos, 19);
            }
        }
    }

    /**
     * Ready: the last picture is cleared and the add button is offered. Record icon hiding runs
     * outside the attachment check because it checks attachment itself.
     */
    protected void dealReadyState(int globalPos) {
        dealHideRecordIcon(globalPos);
        if (isViewAttached()) {
            ((PlayWindowBaseContractQv.View) getV()).clearPlayView(globalPos);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowAddBtnView(globalPos, true);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowProgressBarView(globalPos, false);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowRefreshBtnView(globalPos, false);
            if (!isPlaybackPictureMode()) {
                dealWindowBgLogoState(globalPos, 0);
            }
        }
    }

    /**
     * Playing: all overlay widgets are hidden and logo 0 is set through state 4.
     */
    protected void dealPlayingState(int globalPos) {
        // A window that reaches playing is removed from the reconnect list, so it is no longer
        // treated as needing a reconnect.
        getVideoPlayer().getReconnectList().delete(globalPos);
        if (isViewAttached()) {
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowAddBtnView(globalPos, false);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowProgressBarView(globalPos, false);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowRefreshBtnView(globalPos, false);
            if (!isPlaybackPictureMode()) {
                dealWindowBgLogoState(globalPos, 4);
            }
        }
    }

    /**
     * Each call subscribes another 500 ms interval, so calling it twice without a stop in between
     * polls twice as often. stopWatchPcPlayStateBackTask clears all of them.
     */
    @Override
    public void startWatchPcPlayStateBackTask() {

        // The timer runs on an IO scheduler but observeOn moves each tick to the main thread, so
        // dealWatchPlayState touches views and players only from the main thread.
        Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable here, rather than keeping the returned one,
                        // is what lets stopWatchPcPlayStateBackTask cancel the interval.
                        mWatchPlayStateDisposable.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        dealWatchPlayState(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Runs once per tick. The tick number l drives bit-rate sampling, and the method turns player
     * states into code 0 (per-window state) and code 1 (all-stop) responses.
     */
    private void dealWatchPlayState(Long l) {
        QvPlayerCore pc;
        boolean isAllPaused;
        // Polling is skipped while the window layout is changing or when no players exist, so the
        // UI is not corrected against a layout that is still moving.
        if (getPlayWindow().isChangeWindow() || getVideoPlayer().getQvPcMap().size() <= 0) {
            return;
        }
        int currentPos = getPlayWindow().getCurrentPosition();
        int globalPos;
        PlayStateResponse playStateResponse;
        int windowNum = getPlayWindow().getWindowNum();
        int page = getPlayWindow().getCurrentPage();
        QvPlayerCore currentPc = getCurrentPc();
        // PTZ, digital zoom and single-window layouts are all handled through the current window
        // only.
        if(getPlayWindow().isPtzMode() || getPlayWindow().isDigitalZoomMode() || windowNum == 1) {
            // When the current player is neither playing nor paused, PTZ mode first sends a code 3
            // response. A null player ends the tick; an existing player still reports its real
            // state below.
            if(currentPc == null || (!QvPlayerCoreApi.isPlaying(currentPc) && !QvPlayerCoreApi.isPause(currentPc))){
                if(getPlayWindow().isPtzMode()){
                    playStateResponse = new PlayStateResponse(3);
                    dealPlayStateResponse(playStateResponse);
                }
                if(currentPc == null){
                    return;
                }
            }

            int playState = currentPc.getPlayerState();

            // The bit rate is sampled only while playing and only on every fifth tick. With 500 ms
            // ticks that is every 2.5 s (ticks 0, 5, 10 and so on). The int cast happens before
            // the division, so 2,500,000 becomes 2500.
            if (playState == 4 && l % 5 == 0) {
                streamBitRate = (int) currentPc.getPlayerStreamBitRate() / 1000;
            }

            showPlayStatus(currentPos, playState);

            playStateResponse = new PlayStateResponse(0, playState, getPlayWindow().getCurrentPosition(), streamBitRate);
            dealPlayStateResponse(playStateResponse);

            // The all-stop icon is on only when the current player is in state 5 and at least one
            // channel is assigned.
            if(playState == 5 && !getVideoPlayer().getChannelMap().isEmpty()){
                dealPlayStateResponse(new PlayStateResponse(1, true));
            }else{
                dealPlayStateResponse(new PlayStateResponse(1, false));
            }
        } else if(getPlayWindow().isNormalMode()) {
            // The all-stop flag starts true and is cleared by any on-page player that is not idle,
            // or whenever no channels are assigned.
            isAllPaused = true;

            for (Map.Entry<Integer, QvPlayerCore> entry : getVideoPlayer().getQvPcMap().entrySet()) {
                globalPos = entry.getKey();
                pc = entry.getValue();

                // Only windows on the current page are handled
                if (pc == null || globalPos < (windowNum * page) || globalPos >= (windowNum * (page + 1))) {
                    // Only positions from windowNum*page up to, but not including,
                    // windowNum*(page+1) are polled. With 4 windows on page 2 that is positions 8
                    // to 11.
                    continue;
                }

                int playState = pc.getPlayerState();

                // When the network is unavailable, every on-page window is reported as state 3,
                // whatever its player says.
                if (!NetworkUtils.isNetworkAvailable(QvBaseApp.getInstance())) {
                    playState = 3;
                }

                showPlayStatus(globalPos, playState);

                // Bit rate is sampled only for the current window, and only when its state is 4 on
                // a fifth tick; it is read from the current player.
                if (globalPos == currentPos) {
                    if (playState == 4 && l % 5 == 0) {
                        streamBitRate = (int) currentPc.getPlayerStreamBitRate() / 1000;
                    }
                }

                playStateResponse = new PlayStateResponse(0, playState, globalPos, streamBitRate);
                dealPlayStateResponse(playStateResponse);

                // An off-page player never reaches this check, so only on-page windows decide the
                // all-stop icon.
                if (!QvPlayerCoreApi.isIdle(pc) || getVideoPlayer().getChannelMap().isEmpty()) {
                    isAllPaused = false;
                }
            }

            // One all-stop response is sent per tick, after every on-page window has produced its
            // own state response.
            dealPlayStateResponse(new PlayStateResponse(1, isAllPaused));
        }
    }

    /**
     * Disposes every polling subscription added so far; polling can be started again later with a
     * new subscription.
     */
    @Override
    public void stopWatchPcPlayStateBackTask() {
        mWatchPlayStateDisposable.clear();
    }

    /**
     * Uses -1 as the window position for the two-argument overload.
     */
    @Override
    public boolean switchPlayMode(int mode) {
        return switchPlayMode(mode, -1);
    }

    public ChoiceMode getDevChoiceMode() {
        return mDevChoiceMode;
    }

    @Override
    public void setDevChoiceMode(ChoiceMode choiceMode) {
        mDevChoiceMode = choiceMode;
    }

    @Override
    public boolean isDigitalZoomMode() {
        return PlayWindowHelper.isDigitalZoomMode(getPlayWindow());
    }

    @Override
    public boolean isPtzMode() {
        return PlayWindowHelper.isPtzMode(getPlayWindow());
    }

    @Override
    public void setIsChangeScreen(boolean isChangeScreen) {
        this.isChangeScreen = isChangeScreen;
    }

    @Override
    public boolean getIsChangeScreen() {
        return isChangeScreen;
    }

    /**
     * Turns a player state or error code into a tip string and a widget layout for one window.
     * Fail codes call dealPlayFailState, where the boolean decides whether a refresh button is
     * offered.
     */
    @Override
    public void updatePlayWindowByState(int globalPosition, int error) {
        // Stays -1 when no tip applies, for example state 0 outside preview, or state 5 in
        // playback for a window that is not waiting; -1 is passed to the view as is.
        int tipRes = -1;
        boolean showRefreshBtn = false;
        // In these cases, 0, 5, 4, 2 and 19 are the ready, stop, playing, connecting and buffering
        // states. Negative values and 401 are failures.
        switch (error) {
            case 0:
                if (this instanceof PreviewPresenterQv) {
                    tipRes = R.string.ready;
                }
                dealReadyState(globalPosition);
                break;
            // In playback, a stopped window that is still waiting to play is labelled connecting,
            // and dealStopState leaves its widgets unchanged.
            case 5:
                if (this instanceof PreviewPresenterQv) {
                    tipRes = R.string.stop;
                } else if (isWaitToPlay(globalPosition)) {
                    tipRes = R.string.connecting;
                }
                dealStopState(globalPosition);
                break;
            case 4:
                tipRes = R.string.playing;
                dealPlayingState(globalPosition);
                break;
            // Pause only changes the tip text; the window's widgets stay as they were.
            case 6:
                tipRes = R.string.pause;
                break;
            case 2:
                tipRes = R.string.connecting;
                dealConnectingState(globalPosition);
                break;
            case 19:
                tipRes = R.string.buffering;
                dealBufferState(globalPosition);
                break;
            case 401:
                tipRes = R.string.sdk_device_code_error;
                dealPlayFailState(globalPosition, false);
                break;
            case -27: // max device link number
                tipRes = R.string.Device_connect_limit;
                dealPlayFailState(globalPosition, true);
                break;
            case -2:
                tipRes = R.string.sdk_err_tiemout;
                dealPlayFailState(globalPosition, true);
                break;
            case -28:// network fail
                tipRes = R.string.networkerro;
                dealPlayFailState(globalPosition, true);
                break;
            case -40:
                tipRes = R.string.sdk_err_no_support_stream;
                dealPlayFailState(globalPosition, true);
                break;
            case -36:
            case -16:
                tipRes = R.string.NPC_D_MPI_MON_ERROR_REJECT_ACCESS;
                dealPlayFailState(globalPosition, false);
                break;
            case -37:
                tipRes = R.string.key_preview_status_camera_close;
                dealPlayFailState(globalPosition, false);
                break;
            case -43:
                tipRes = R.string.sdk_err_video_encode;
                dealPlayFailState(globalPosition, true);
                break;
            case -41:
                tipRes = R.string.sdk_err_channel;
                dealPlayFailState(globalPosition, false);
                break;
            case -42:
                tipRes = R.string.notSupportStream;
                dealPlayFailState(globalPosition, true);
                break;
            case -45:
                tipRes = R.string.sdk_err_share_no_permission;
                dealPlayFailState(globalPosition, true);
                break;
            case -44:
                tipRes = R.string.sdk_err_zero_chn_no_config;
                dealPlayFailState(globalPosition, true);
                break;
            case -46:
                tipRes = R.string.sdk_err_share_no_period;
                dealPlayFailState(globalPosition, true);
                break;
            case -120: // authentication center error
                tipRes = R.string.sdk_err_digital_channel_authen;
                dealPlayFailState(globalPosition, true);
                break;
            case -121: // authentication center connecting
                tipRes = R.string.sdk_err_digital_channel_connecting;
                dealPlayFailState(globalPosition, true);
                break;
            case -122: // no connecting to address
                tipRes = R.string.sdk_err_digital_channel_no_connect;
                dealPlayFailState(globalPosition, true);
                break;
            case -123: // device upgrading
                tipRes = R.string.sdk_err_digital_channel_upgrading;
                dealPlayFailState(globalPosition, true);
                break;
            case -124: // upper device limit
                tipRes = R.string.sdk_err_digital_channel_resource_lack;
                dealPlayFailState(globalPosition, true);
                break;
            case -47:
                tipRes = R.string.connect_fail;
                dealPlayFailState(globalPosition, false);
                break;
            // For -29 the tip depends on the channel. An HsCloud device gets the password tip, a
            // channel without ability data gets a plain connect failure, and otherwise the chosen
            // preview stream is checked against the ability.
            case -29: {
                SubChannel channel = getVideoPlayer().getChannel(globalPosition);
                if (channel != null) {
                    if (channel.isHsCloudDevice()){
                        tipRes = R.string.PASS_ERROR;
                    } else {
                        QvChannelAbility qvCA = channel.getChannelAbility();
                        if (qvCA == null) {
                            tipRes = R.string.connect_fail;
                        } else {
                            int selectStream = channel.getPreviewStream();
                            // The ability is indexed by previewStream minus one, so stream 1
                            // checks index 0. A supported stream still failing gives connect_fail;
                            // an unsupported stream 3 gives notSupportStream; any other
                            // unsupported stream gives the generic stream message.
                            if (qvCA.getSupportStatus(selectStream - 1)) {
                                tipRes = R.string.connect_fail;
                            } else if (selectStream == 3) {
                                tipRes = R.string.notSupportStream;
                            } else {
                                tipRes = R.string.sdk_err_no_support_stream;
                            }
                            showRefreshBtn = true;
                        }
                    }
                } else {
                    tipRes = R.string.connect_fail;
                }
                dealPlayFailState(globalPosition, showRefreshBtn);
                break;
            }
            // Any other code becomes a failure. A device that is not IP or bound to a server gets
            // the password tip without a refresh button; anything else gets connect_fail with
            // refresh.
            default: {
                // getChannel returns a SubChannel, assigned here as its SubDevice supertype.
                SubDevice subDevice = getVideoPlayer().getChannel(globalPosition);
                if (subDevice != null && subDevice.getDevice() != null && !subDevice.getDevice().isIpOrBindToServer()){
                    tipRes = R.string.PASS_ERROR;
                    dealPlayFailState(globalPosition, false);
                } else {
                    tipRes = R.string.connect_fail;
                    dealPlayFailState(globalPosition, true);
                }
                break;
            }
        }
        // The state bar is updated last, after the window widgets, and receives the raw code
        // together with the tip.
        if (isViewAttached()) {
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowStateBar(globalPosition, tipRes, error);
        }
    }

    /**
     * 需要显示刷新按钮，不显示进度条
     */
    protected void showIpcOrIotState(int globalPos) {
        ((PlayWindowBaseContractQv.View) getV()).showPlayWindowAddBtnView(globalPos, false);
        ((PlayWindowBaseContractQv.View) getV()).showPlayWindowProgressBarView(globalPos, false);
        ((PlayWindowBaseContractQv.View) getV()).showPlayWindowRefreshBtnView(globalPos, true);
    }

    /**
     * 矫正bottom menu的状态
     */
    protected void correctBottomMenuStatus(int currentPosition) {
        // Syncs the bottom-menu audio and record switches with the current player; both show off
        // when it is neither playing nor paused.
        if (!isViewAttached()) {
            return;
        }
        // Audio shows as on only while listening and not talking, so an intercom session displays
        // audio as off.
        if (currentPcIsPlaying() || currentPcIsPause()) {
            ((PlayWindowBaseContractQv.View) getV()).showAudioSwitchView(getCurrentPc().isListening() && !getCurrentPc().isTalking());
            ((PlayWindowBaseContractQv.View) getV()).showRecordSwitchView(currentPosition, getCurrentPc().isRecording());
        } else {
            ((PlayWindowBaseContractQv.View) getV()).showAudioSwitchView(false);
            ((PlayWindowBaseContractQv.View) getV()).showRecordSwitchView(currentPosition, false);
        }
    }

    /**
     * True only for a playback presenter in picture mode; in that mode all background logo updates
     * are skipped.
     */
    private boolean isPlaybackPictureMode() {
        return this instanceof PlaybackPresenterQv && ((PlaybackPresenterQv) this).isPictureMode();
    }

    /**
     * Playback only. A window is waiting while its record search runs, or when the search
     * succeeded but its player is still on another channel (cid or channel number differs).
     * Preview never waits.
     */
    private boolean isWaitToPlay(int globalPos) {
        QvPlayerCore pc = getVideoPlayer().getQvPc(globalPos);
        SubDevice channel = getVideoPlayer().getChannel(globalPos);
        if (this instanceof PlaybackPresenterQv) {
            // Both flag arrays are indexed by global window position.
            boolean isSearching = getVideoPlayer().getIsSearchingArray().get(globalPos);
            boolean isSearchSuccess = getVideoPlayer().getSearchResultFlagArray().get(globalPos);
            if (isSearching ||
                    (isSearchSuccess && pc != null && channel != null
                            && (!channel.getCid().equals(pc.getCid()) || channel.getId() != pc.getChannelNo()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs for each code 0 response from the poll. It fixes the zoom mode first, then reads the
     * current position for audio and menu correction, and is skipped while the layout changes.
     */
    protected void dealPlayStateChange(PlayStateResponse stateResponse) {
        if (getPlayWindow().isChangeWindow()) {
            return;
        }
        // A single window can move into zoom mode 0 here, which ties zoom to the window that is
        // playing or paused.
        correctSingleWindowDigitalZoom(stateResponse);
        int currentPosition = getPlayWindow().getCurrentPosition();
        correctAudioPlay(currentPosition);
        correctBottomMenuStatus(currentPosition);
    }

    /**
     * 需要同步矫正的操作，如下：
     * 一、云台模式下，不做任何处理
     * 二、单画面时，判断对应的视频状态：
     * 2.1 播放、暂停状态，切换到模式0(对应当前窗口)；
     * 2.2 其它状态，切换到模式2
     * 三、多画面时，切换到模式2
     */
    @Override
    public void correctSingleWindowDigitalZoom(PlayStateResponse response) {
        if (getPlayWindow().isPtzMode()) {
            return;
        }
        // Example: one window, state 4, digital zoom active on position 2 while the response is
        // for position 3. This calls switchPlayMode(0, 3).
        if (getPlayWindow().getWindowNum() == 1) {
            if (response.getPlayState() == 4 || response.getPlayState() == 6) {
                if (getPlayWindow().isNormalMode() || (getPlayWindow().isDigitalZoomMode()
                        && response.getGlobalPos() != getPlayWindow().getZoomPosition())) {
                    // Normal mode, or zoom on a different window, switches to mode 0 for this
                    // window; zoom already on this window is left alone, so each poll does not
                    // switch again.
                    switchPlayMode(0, response.getGlobalPos());
                }
            } else {
                switchPlayMode(2);
            }
        } else {
            switchPlayMode(2);
        }
    }

    /**
     * Shared by every failure code. It clears the picture, hides the add button and progress bar,
     * and offers the refresh button, which stays visible whatever value is passed in.
     */
    protected void dealPlayFailState(int globalPos, boolean showRefreshBtn) {
        dealHideRecordIcon(globalPos);
        if (isViewAttached()) {
            ((PlayWindowBaseContractQv.View) getV()).clearPlayView(globalPos);
            // Marking the core as cleaned makes a later stop state show the add button and, with
            // idle logos on, logo 2.
            QvBasePlayCore core = getVideoPlayer().getQvPcMap().get(globalPos);
            if (core != null) {
                core.setIsCleanLastView(true);
            }
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowAddBtnView(globalPos, false);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowProgressBarView(globalPos, false);
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowRefreshBtnView(globalPos, true);
            if (!isPlaybackPictureMode()) {
                dealWindowBgLogoState(globalPos, 3);
            }
        }
    }

    /**
     * Only hides the window's record icon when its player is recording; the recording itself keeps
     * running.
     */
    private void dealHideRecordIcon(int globalPos) {
        if (QvPlayerCoreApi.isRecording(getVideoPlayer().getQvPcMap().get(globalPos))) {
            if (isViewAttached()) {
                ((PlayWindowBaseContractQv.View) getV()).showPlayWindowRecordIconView(globalPos, false);
            }
        }
    }

    /**
     * Enforces audio on at most the current window: every other playing or paused window stops
     * listening, and the current one follows its wanted-audio flag.
     */
    private void correctAudioPlay(int currentPosition) {
        QvPlayerCore needPc = null;
        for (Integer globalPos : getVideoPlayer().getQvPcMap().keySet()) {
            QvPlayerCore pc = getVideoPlayer().getQvPcMap().get(globalPos);
            if (!QvPlayerCoreApi.isPlaying(pc) && !QvPlayerCoreApi.isPause(pc)) {
                continue;
            }
            boolean needAudio = getVideoPlayer().getPlayerItem(globalPos).isNeedAudio();
            // For the current window, audio is started only if wanted, not already listening or
            // talking, and no call is active; if it is not wanted, listening is stopped unless
            // talking.
            if (currentPosition == globalPos) {
                if (needAudio) {
                    if (!pc.isListening() && !pc.isTalking() && !telephoneStatus) {
                        needPc = pc;
                    }
                } else {
                    if (pc.isListening() && !pc.isTalking()) {
                        pc.stopListen();
                    }
                }
            } else {
                // Windows that are not current always stop listening, whatever their wanted-audio
                // flag says.
                if (pc.isListening()) {
                    pc.stopListen();
                }
            }
        }
        // Listening starts only after the loop, so every other window has already stopped
        // listening. The conditions are checked again right before starting.
        if (needPc != null && !needPc.isListening() && !needPc.isTalking() && !telephoneStatus) {
            needPc.startListen();
        }
    }

    /**
     * Does nothing unless custom window backgrounds are enabled.
     */
    @Override
    public void dealWindowBgLogoState(int globalPos, int errorState) {
        if (!AppConfig.IS_CUSTOM_PLAY_WINDOW_BG) {
            return;
        }
        int oldPlayIcon = getPlayWindow().getWindowBgState(globalPos);
        int newPlayIcon = 1;
        // State 4 gives logo 0, and states 5 and 0 give logo 2 or 1 as described below. Every
        // other state gives logo 1; for example, failure state 3 gives 1.
        switch (errorState) {
            case 4:
                newPlayIcon = 0;
                dealWindowBgUpdate(globalPos, oldPlayIcon, newPlayIcon);
                break;
            case 5:
            case 0:
                QvBasePlayCore pc = getVideoPlayer().getQvPc(globalPos);
                // Logo 2 needs idle logos to be enabled and the window to have no player or a
                // cleaned last view; otherwise the stopped or ready window gets logo 1.
                if (AppConfig.IS_CUSTOM_PLAY_WINDOW_BG_IDLE && (pc == null || pc.isCleanLastView())) {
                    newPlayIcon = 2;
                }
                dealWindowBgUpdate(globalPos, oldPlayIcon, newPlayIcon);
                break;
            default:
                dealWindowBgUpdate(globalPos, oldPlayIcon, newPlayIcon);
                break;
        }
    }

    /**
     * The new logo is always saved on the PlayWindow, even when the view is detached, so the
     * stored state stays current.
     */
    private void dealWindowBgUpdate(int globalPos, int oldIcon, int newIcon) {
        getPlayWindow().putWindowBgState(globalPos, newIcon);
        if (isViewAttached()) {
            ((PlayWindowBaseContractQv.View) getV()).showPlayWindowBgLogoView(globalPos, newIcon);
        }
    }

    /**
     * Only codes 1 (all-stop icon) and 0 (state change) have handling here.
     */
    private void dealPlayStateResponse(PlayStateResponse response) {
            if (response == null) {
                return;
            }
            switch (response.getCode()) {
                case 1: {
                    if (isViewAttached()) {
                        ((PlayWindowBaseContractQv.View) getV()).showAllStopIconView(response.isAllStop());
                    }
                }
                break;
                case 0:
                    dealPlayStateChange(response);
                    break;
            }
    }

    /**
     * Example: a window at position 2 going 2, 2, 4 is logged twice (2, then 4), and
     * onPlayComplete runs once, when 4 arrives.
     */
    private void showPlayStatus(int globalPos, int playerState) {
        Integer preState = playStatusMap.get(globalPos);
        // Unboxed comparison, so a repeated state returns before being logged or stored.
        if (preState != null && preState == playerState) {
            return;
        }

        playStatusMap.put(globalPos, playerState);
        LogUtil.i("play status===>" + " pos: " + globalPos + " , status: " + playerState);

        // The hook runs on each change into state 4, which updatePlayWindowByState labels as
        // playing; it does not run on every tick.
        if (playerState == 4) {
            onPlayComplete(globalPos);
        }
    }

    /**
     * Empty by default; subclasses override it to act when a window starts playing.
     */
    protected void onPlayComplete(int globalPos) {}
}
