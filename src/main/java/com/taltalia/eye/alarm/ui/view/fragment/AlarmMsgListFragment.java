/*
 * Shows alarm messages in a pull-to-refresh list and passes user actions to AlarmMsgListPresenter,
 * which reports results back through the contract's View methods. A pull refresh, unhiding the
 * fragment or a filter returned from the filter screen each set up mMsgFilter and ask for a fresh
 * list, while pulling up asks for more with the same filter. showAlarmMsgListView gives the list
 * to the adapter, drops alarms from VDP devices when VDP support is off, and ends the refresh.
 * Tapping an item marks it read and opens a detail dialog, whose preview and playback buttons lead
 * either to VDP screens or, through MainService, to the main preview and playback fragments.
 * setListener relies on the views and the filter that initView creates.
 */
package com.taltalia.eye.alarm.ui.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.taltalia.common.entity.AlarmMsgFilter;
import com.taltalia.core.export.RouterServiceVdp;
import com.taltalia.core.export.service.MainService;
import com.taltalia.eye.alarm.R;
import com.taltalia.eye.alarm.databinding.AlarmFragmentAlarmMsgListBinding;
import com.taltalia.eye.alarm.entity.AlarmInfo;
import com.taltalia.eye.alarm.ui.adapter.AlarmInfoAdapter;
import com.taltalia.eye.alarm.ui.contract.AlarmMsgListContract;
import com.taltalia.eye.alarm.ui.model.AlarmMsgListModel;
import com.taltalia.eye.alarm.ui.presenter.AlarmMsgListPresenter;
import com.taltalia.eye.alarm.ui.view.SelectAlarmMsgFilterActivity;
import com.taltalia.eye.alarm.ui.view.SelectAlarmSettingChannelActivity;
import com.taltalia.eye.device.manage.entity.card.ChannelCard;
import com.taltalia.eye.publico.base.TitlebarBaseFragment;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.DeviceAbility;
import com.taltalia.eye.publico.entity.Mode;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;
import com.taltalia.eye.publico.enumerate.ChoiceMode;
import com.taltalia.eye.publico.event.AlarmPushEvent;
import com.taltalia.eye.publico.helper.AlarmHelper;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.util.NetworkUtils;
import com.taltalia.eye.publico.util.ScreenUtils;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.publico.widget.XRefreshView.XRefreshView;
import com.taltalia.eye.publico.widget.XRefreshView.listener.OnBottomLoadMoreTime;
import com.taltalia.eye.publico.widget.XRefreshView.listener.OnTopRefreshTime;
import com.taltalia.eye.publico.widget.dialog.MyDialog2;
import com.taltalia.eye.publico.widget.stickyListHeaders.StickyListHeadersListView;
import com.taltalia.eye.sdk.PreviewHelper;
import com.taltalia.qvlib.base.QvBaseApp;
import com.taltalia.qvlib.util.ClickFilter;
import com.taltalia.qvlib.util.LogUtil;
import com.taltalia.qvlib.util.QvPermissionUtils;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@Route(path = "/alarm/alarmList")
public class AlarmMsgListFragment extends TitlebarBaseFragment<AlarmFragmentAlarmMsgListBinding, AlarmMsgListPresenter> implements AlarmMsgListContract.View, View.OnClickListener {
    /**
     * Ties the filter screen's result back to onActivityResult, which ignores results carrying any
     * other request code.
     */
    private static final int REQUEST_CODE_MSG_FILTER = 202;
    private AlarmInfoAdapter mAdapter;
    private StickyListHeadersListView lvAlarmInfo;
    private XRefreshView outRefreshView;

    /**
     * Set by the generated ARouter injector, and each use below checks it for null first.
     */
    @Autowired
    MainService mainService;

    /**
     * Normal or edit mode: initView sets Normal, setMode changes it, and the adapter gets it both
     * when it is built and on each change.
     */
    public Mode mMode;
    private ImageView ivAlarmSetting;
    private ImageView ivSearch;

    private Date startTimeStr;
    private Date endTimeStr;

    /**
     * Query filter shared by refresh, load-more and the filter screen: refresh resets it to all QV
     * P2P devices, and a filter chosen in the filter screen replaces it.
     */
    private AlarmMsgFilter mMsgFilter;

    /**
     * Item count last reported by the list's scroll callback; isBottom compares against it.
     */
    private int mTotalItemCount;

    /**
     * Starts empty and is handed to the adapter in setListener; the delete-all handler checks it
     * for emptiness.
     */
    private List<AlarmInfo> mAlarmInfoList = new ArrayList<>();
    private Dialog alertDialog;
    private boolean noStop = false;
    private boolean isAllSelected = false;

    @Override
    protected AlarmFragmentAlarmMsgListBinding getViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return AlarmFragmentAlarmMsgListBinding.inflate(inflater, container, false);
    }

    @Override
    public AlarmMsgListPresenter createPresenter() {
        return new AlarmMsgListPresenter(new AlarmMsgListModel(), this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        outRefreshView = rootView.findViewById(R.id.out_refreshview);
        lvAlarmInfo = rootView.findViewById(R.id.lv_alarm);
        ivAlarmSetting = rootView.findViewById(R.id.iv_alarm_setting);
        ivSearch = rootView.findViewById(R.id.iv_search);
        setTitlebar(getString(R.string.alarmmanager_menu), R.drawable.selector_title_menu, v -> {
            if (mainService != null) mainService.toggleDrawer();
        });
        // The right title button asks for confirmation and then asks the presenter to delete every
        // message, skipping the call when mAlarmInfoList is empty.
        setTitlebarRightBtn(R.drawable.selector_delete_all, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyDialog2 myDialog2 = new MyDialog2(mContext);
                myDialog2.setMessage(R.string.resure_delete_all);
                myDialog2.setPositiveClickListener(R.string.ok, new MyDialog2.onPositiveClickListener() {
                    @Override
                    public void onClick() {
                        myDialog2.dismiss();
                        // 清空所有信息
                        if (!mAlarmInfoList.isEmpty()) {
                            getP().deleteAllAlarmMsg();
                        }
                    }
                });
                myDialog2.setNegativeClickListener(R.string.cancel, new MyDialog2.onNegativeClickListener() {
                    @Override
                    public void onClick() {
                        myDialog2.dismiss();
                    }
                });
                myDialog2.show();
            }
        });
        // The mode and the filter must be set here, because setListener and the refresh callbacks
        // use both.
        mMode = Mode.Normal;
        mMsgFilter = new AlarmMsgFilter();
    }

    @Override
    public void setAlarmMsgList(List<AlarmInfo> alarmInfoList) {
        // Only replaces the field that the delete-all check reads; the adapter is updated
        // separately through setData.
        mAlarmInfoList = alarmInfoList;
    }

    @Override
    public void setListViewLoadMoreEnable(boolean enable) {
        //能否加载更多
        outRefreshView.setPullLoadEnable(enable);
        // Turning load-more off means the last page has been reached, so the user is told there is
        // no more data.
        if (!enable) {
            showMessage(R.string.general_no_more_data);
        }
    }

    /**
     * 点击某一条消息后跳转到本地回放界面
     */
    @Override
    public void jumpToPlaybackView(AlarmInfo alarmInfo) {
        // A null alarm or a missing MainService ends the method without a message; the checks
        // after this show one.
        if (alarmInfo == null) {
            return;
        }
        if (mainService == null) {
            return;
        }
        List<ChannelCard> channelCardList;
        String devId = alarmInfo.getDevId();
        Device device = DeviceManager.getDevice(devId);
        if (device == null) {
            showMessage(R.string.sdk_device_no_exist);
            return;
        }
        // The channel must be known to DeviceManager. When it is absent, a shared device gets the
        // permission message and any other device gets the no-device message.
        SubChannel subChannel = DeviceManager.getSubChannel(devId, alarmInfo.getChNum());
        if (subChannel == null) {
            if (device.isSubShareDevice()) {
                showMessage(R.string.sdk_err_share_no_permission);
            } else {
                showMessage(R.string.sdk_device_no_exist);
            }
            return;
        }
        // The share's permission info must allow playback for this channel.
        if (!subChannel.getSubDevicePermissionInfo().allowPlayback()) {
            showMessage(R.string.sdk_err_share_no_permission);
            return;
        }
        // Builds exactly one card for the alarm's channel, and playback starts at the alarm's
        // time.
        channelCardList = new ArrayList<>(1);
        channelCardList.add(new ChannelCard(subChannel));
        mainService.switchPlaybackFragment(channelCardList, null, alarmInfo.getTime());
    }

    /**
     * 点击某个消息的预览按钮后跳转到预览界面
     */
    @Override
    public void jumpToPreviewView(AlarmInfo alarmInfo) {
        // Runs the same lookup chain as jumpToPlaybackView, but checks the preview right instead
        // of the playback right.
        if (alarmInfo == null) {
            return;
        }
        if (mainService == null) {
            return;
        }
        List<ChannelCard> channelCardList;
        String devId = alarmInfo.getDevId();
        Device device = DeviceManager.getDevice(devId);
        if (device == null) {
            showMessage(R.string.sdk_device_no_exist);
            return;
        }
        SubChannel subChannel = DeviceManager.getSubChannel(devId, alarmInfo.getChNum());
        if (subChannel == null) {
            if (device.isSubShareDevice()) {
                showMessage(R.string.sdk_err_share_no_permission);
            } else {
                showMessage(R.string.sdk_device_no_exist);
            }
            return;
        }
        if (!subChannel.getSubDevicePermissionInfo().allowPreview()) {
            showMessage(R.string.sdk_err_share_no_permission);
            return;
        }
        channelCardList = new ArrayList<>();

        // A fisheye device previews every sub-channel with fisheye enabled rather than only the
        // alarm's channel. The loop uses forEach, so it runs only on API 24 (N) and above.
        if (device.isFishDevice()) {
            List<SubChannel> channelList = device.getSubChannelList();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                channelList.forEach(channel -> {
                    if (channel.isFishEyeEnable)
                        channelCardList.add(new ChannelCard(channel));
                });
            }
        } else {
            channelCardList.add(new ChannelCard(subChannel));
        }
        // The flag is set only when MainService reports that it switched to the preview fragment.
        if (mainService.switchPreviewFragment(channelCardList)) {
            AppVariate.isFromAlarmOrDeviceFrg = true;
        }
    }

    @Override
    public void jumpToSelectAlarmMsgFilterView() {
        // Opens the filter screen in single-choice mode with the current filter. The chosen filter
        // comes back to onActivityResult under REQUEST_CODE_MSG_FILTER.
        Intent intent = new Intent(getActivity(), SelectAlarmMsgFilterActivity.class);
        intent.putExtra("choiceMode", ChoiceMode.SINGLE);
        intent.putExtra("isFromAlarm", true);
        intent.putExtra("alarmMsgFilter", (Serializable) mMsgFilter);
        startActivityForResult(intent, REQUEST_CODE_MSG_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only an OK result for the filter request that carries data. The refresh header
        // is shown, the returned filter replaces mMsgFilter, and a fresh list is queried with it.
        if (requestCode == REQUEST_CODE_MSG_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            noStop = true;

            outRefreshView.startRefresh(false);
            mMsgFilter = data.getParcelableExtra("alarmMsgFilter");
            getP().queryAlarmMsgList(true, mMsgFilter);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivAlarmSetting) {
            startActivity(new Intent(getActivity(), SelectAlarmSettingChannelActivity.class));
        } else if (v == ivSearch) {
            jumpToSelectAlarmMsgFilterView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding calls onPause and showing calls onResume. Showing also resets the filter to all
        // QV P2P devices and reloads the list, as a pull refresh does.
        if (hidden) {
            onPause();
        } else {
            mMsgFilter.reset();
            mMsgFilter.setQvDevIdList(DeviceManager.getQvP2pDeviceUidList());
            outRefreshView.startRefresh(false);
            getP().queryAlarmMsgList(true, mMsgFilter);
            onResume();
        }
    }

    @Override
    public void processLogic() {
    }

    @Override
    public void setListener() {
        // The adapter is built here from the current list and mode, so setMode and
        // showAlarmMsgListView need setListener to have run first.
        mAdapter = new AlarmInfoAdapter(getActivity(), mAlarmInfoList, mMode);
        mAdapter.setOnItemSelectorListener(new AlarmInfoAdapter.OnItemSelectClickListener() {

            @Override
            public void onItemSelected(int position, String other, AlarmInfo alarmInfo) {
                // The adapter's select callback marks the row read and also opens the detail
                // dialog, while a plain item click below only marks it read.
                getP().setReadMessage(position);
                showAlarmMsgDetailDialog(other, alarmInfo);
            }
        });
        lvAlarmInfo.setAdapter(mAdapter);
        // A long press asks for confirmation before deleting the message at that position.
        // Returning true consumes the press, so the item click listener does not also fire.
        lvAlarmInfo.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 长按删除
                MyDialog2 myDialog2 = new MyDialog2(mContext);
                myDialog2.setMessage(R.string.resure_delete);
                myDialog2.setPositiveClickListener(R.string.ok, new MyDialog2.onPositiveClickListener() {
                    @Override
                    public void onClick() {
                        myDialog2.dismiss();
                        getP().deleteAlarmMsg(position);
                    }
                });
                myDialog2.setNegativeClickListener(R.string.cancel, new MyDialog2.onNegativeClickListener() {
                    @Override
                    public void onClick() {
                        myDialog2.dismiss();
                    }
                });
                myDialog2.show();
                return true;
            }
        });
        lvAlarmInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getP().setReadMessage(position);
            }
        });

        lvAlarmInfo.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Stored for isBottom; the scroll state callback does nothing.
                mTotalItemCount = totalItemCount;
            }
        });
        // 顶部刷新
        outRefreshView.setPullLoadEnable(false);
        // Restores the refresh time that stopRefresh saves in AppVariate, so the header keeps
        // showing it after the fragment is recreated.
        outRefreshView.restoreLastRefreshTime(AppVariate.alarmInfoLastRefreshTime);//上次刷新时间
        outRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps the current filter and passes false, while each refresh path
                // passes true after setting up the filter.
                getP().queryAlarmMsgList(false, mMsgFilter);
            }

            @Override
            public void onRefresh() {
                mMsgFilter.reset();
                mMsgFilter.setQvDevIdList(DeviceManager.getQvP2pDeviceUidList());
                getP().queryAlarmMsgList(true, mMsgFilter);
            }
        });

        outRefreshView.setOnTopRefreshTime(new OnTopRefreshTime() {
            @Override
            public boolean isTop() {
                // Pull-to-refresh is allowed only when the first row is on screen.
                return lvAlarmInfo.getFirstVisiblePosition() == 0;
            }
        });
        outRefreshView.setOnBottomLoadMoreTime(new OnBottomLoadMoreTime() {
            @Override
            public boolean isBottom() {
                // Load-more triggers only when the last visible position is the final item. For
                // example, with 20 items, position 19 must be visible.
                return lvAlarmInfo.getLastVisiblePosition() == mTotalItemCount - 1;
            }
        });
        outRefreshView.setAutoRefresh(true);
        ivAlarmSetting.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
    }

    //弹出提示框初始化
    private void initDialogView(View view, String other, AlarmInfo alarmInfo) {
        TextView tvTitle = view.findViewById(R.id.tv_dialog_alarm_title);
        TextView tvAlarmInfo = view.findViewById(R.id.tv_dialog_alarmInfo);
        View tvPreviewFrg = view.findViewById(R.id.tv_dialog_alarm_previewFrg);
        View tvPlayBackFrg = view.findViewById(R.id.tv_dialog_alarm_playBackFrg);
        View tvCancel = view.findViewById(R.id.tv_dialog_alarm_cancel);
        TextView tvAlarmTime = view.findViewById(R.id.tv_dialog_alarmTime);
        ImageView ivPlaybackBottomView = view.findViewById(R.id.tv_dialog_playback_bottomview);

        tvAlarmTime.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.alarmmanager_menu));
        tvAlarmTime.setText(alarmInfo.getTime());
        // Alarm-in and probe events get neither preview nor playback buttons. The device checks
        // below can still change the playback button.
        boolean isAlarmInOrProbeEvent = AlarmHelper.getInstance().isAlarmInOrProbeEvent(alarmInfo.getEvent());

        // 事件通道号+[事件名称]
        tvAlarmInfo.setText(alarmInfo.getChName() + " [" + other + "]");
        //设置某些特定的消息是没有预览回放的
        tvPreviewFrg.setVisibility(isAlarmInOrProbeEvent ? View.GONE : View.VISIBLE);
        tvPlayBackFrg.setVisibility(isAlarmInOrProbeEvent ? View.GONE : View.VISIBLE);

        Device device = DeviceManager.getDevice(alarmInfo.getDevId());
        // Fisheye devices hide the playback button and the view below it.
        if (device != null && device.isFishDevice()) {
            tvPlayBackFrg.setVisibility(View.GONE);
            ivPlaybackBottomView.setVisibility(View.GONE);
        }

        // For VDP devices, the playback button depends only on the device's playback permission
        // and its playback ability, and this replaces the choice made above either way.
        if (device != null && device.isVdpDevice()) {
            DeviceAbility deviceAbility = device.getDeviceAbility();
            if (device.getDevicePermissionInfo().allowPlayback() && deviceAbility.isSupportPlayback()) {
                tvPlayBackFrg.setVisibility(View.VISIBLE);
                ivPlaybackBottomView.setVisibility(View.VISIBLE);
            } else {
                tvPlayBackFrg.setVisibility(View.GONE);
                ivPlaybackBottomView.setVisibility(View.GONE);
            }
        }

        //预览
        tvPreviewFrg.setOnClickListener(v -> {
            // ClickFilter drops repeated taps on the same view id, and each button closes the
            // dialog before it acts.
            if (ClickFilter.filter(v.getId())) return;
            alertDialog.dismiss();
            String archiveTime = alarmInfo.getDevId();
            // VDP devices open the VDP preview screen with the alarm's device ID and channel;
            // other devices go through jumpToPreviewView and its permission checks.
            if (device != null && device.isVdpDevice()) {
                Intent intent = new Intent();
                intent.putExtra("intent_device_uid", archiveTime);
                intent.putExtra("intent_device_channel_num", alarmInfo.getChNum());
                PreviewHelper.INSTANCE.startPreviewClass(intent, mContext);
            } else {
                jumpToPreviewView(alarmInfo);
            }
        });
        //回放
        tvPlayBackFrg.setOnClickListener(v -> {
            if (ClickFilter.filter(v.getId())) return;
            alertDialog.dismiss();
            // Playback starts inside the external-storage permission callback. VDP devices first
            // query the alarm's recording, and the result returns through showQueryRecordSuccess.
            QvPermissionUtils.externalStorage(getActivity(), () -> {
                if (device != null && device.isVdpDevice()) {
                    getP().queryAlarmRecord(alarmInfo);
                } else {
                    jumpToPlaybackView(alarmInfo);
                }
            });
        });
        //取消
        tvCancel.setOnClickListener(v -> {
            if (ClickFilter.filter(v.getId())) return;
            alertDialog.dismiss();
        });
    }

    @Override
    public void showAlarmMsgListView(int operation, List<AlarmInfo> alarmInfoList) {
        // The no-data message appears only while the network is up, so an empty list while offline
        // shows nothing.
        if (NetworkUtils.isNetworkAvailable(QvBaseApp.getInstance()) && alarmInfoList.size() < 1) {
            showMessage(R.string.nodataerro);
        }
        // On API 24 (N) and above, alarms from VDP devices are dropped unless VDP support is on.
        // Alarms whose device is unknown are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List list = alarmInfoList.stream().filter(info -> {
                Device device = DeviceManager.getDevice(info.getDevId());
                if (device == null) return true;
                if (device.isVdpDevice()) {
                    return SpUtil.getInstance().isSupportVdp();
                } else {
                    return true;
                }
            }).collect(Collectors.toList());
            alarmInfoList = list;
        }
        mAdapter.setData(alarmInfoList);
        // Operation 1 is a refresh and 2 is a load-more, and both end the refresh animation. Only
        // a refresh sets load-more by the size of the filtered list (15 items enables it, 14
        // disables it) and posts the event that clears the alarm dot.
        switch (operation) {
            case 1://刷新
                //通知布局
                stopRefresh();
                //能否加载更多,根据每一次获取的数量来判断能否上拉加载
                outRefreshView.setPullLoadEnable(alarmInfoList.size() >= 15);
                // 查询列表清除报警信息圆点
                org.greenrobot.eventbus.EventBus.getDefault().post(new AlarmPushEvent(false));
                break;
            case 2://加载更多
                //通知布局
                stopRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Normal mode calls the adapter's clear and shows the setting and search icons, and any other
     * mode hides them. The adapter receives the new mode last.
     */
    public void setMode(Mode mode) {
        mMode = mode;
        if (mMode == Mode.Normal) {
            mAdapter.clear();
            showNormalMode();
        } else {
            showEditMode();
        }
        mAdapter.setMode(mMode);
    }

    public void showNormalMode() {
        ivAlarmSetting.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
    }

    public void showEditMode() {
        ivAlarmSetting.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
    }

    /**
     * Resets the header offset and ends the refresh, then saves the refresh time for
     * restoreLastRefreshTime. Load-more is stopped only if it is running.
     */
    private void stopRefresh() {
        LogUtil.e("stopRefresh");
        outRefreshView.clearOffset();
        outRefreshView.stopRefresh();
        AppVariate.alarmInfoLastRefreshTime = outRefreshView.getLastRefreshTime();
        if (outRefreshView.mPullLoading) {
            outRefreshView.stopLoadMore();
        }
    }

    @Override
    public void showAlarmMsgDetailDialog(String other, AlarmInfo alarmInfo) {
        //先获取dialog布局，弹出dialog
        LinearLayout alarm_info_select_type_dialog = (LinearLayout) getInflater().inflate(R.layout.alarm_info_select_type_dialog, null);
        // The dialog view is filled in before alertDialog is created. Its click handlers read
        // alertDialog only when tapped, and by then it has been assigned.
        initDialogView(alarm_info_select_type_dialog, other, alarmInfo);
        //实例化dialog.设置样式
        alertDialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        alertDialog.setContentView(alarm_info_select_type_dialog);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Sets the dialog to three quarters of the screen width and a third of its height; for
        // example, a 1080×2340 screen gives 810×780.
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽高
        params.width = ScreenUtils.getScreenW(getActivity()) * 3 / 4;
        params.height = ScreenUtils.getScreenH(getActivity()) / 3;
        //设置弹窗
        window.setAttributes(params);
        alertDialog.show();
    }

    /**
     * Creates an empty filter on first use, so callers never receive null.
     */
    public AlarmMsgFilter getmMsgFilter() {
        if (mMsgFilter == null) {
            mMsgFilter = new AlarmMsgFilter();
        }
        return mMsgFilter;
    }

    public void setmMsgFilter(AlarmMsgFilter mMsgFilter) {
        this.mMsgFilter = mMsgFilter;
    }

    @Override
    public void showQueryRecordSuccess(String deviceUid, int channelNum, QvSearchMedia qvSearchMedia) {
        // Opens the VDP playback activity with the device, channel and recording that
        // queryAlarmRecord found.
        RouterServiceVdp.INSTANCE.mPlayback(service -> {
            Intent intent = new Intent();
            intent.putExtra("intent_device_uid", deviceUid);
            intent.putExtra("intent_device_channel_num", channelNum);
            intent.putExtra("intent_record_info", qvSearchMedia);
            service.startPlaybackActivity(mContext, intent);
        });
    }
}
