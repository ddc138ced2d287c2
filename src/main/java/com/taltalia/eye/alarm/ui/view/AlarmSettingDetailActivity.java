/*
 * Shows and sets one channel's alarm push switch directly through QvOpenSDK, with no presenter
 * logic. initView reads the ChannelCard and closes the screen when there is none. processLogic
 * asks the cloud for that channel's switch and ticks the checkbox to match. A tap sends the
 * checkbox's new state and sets the checkbox back if the cloud refuses.
 */
package com.taltalia.eye.alarm.ui.view;

import android.os.Bundle;

import com.qing.mvpart.mvp.IPresenter;
import com.taltalia.eye.alarm.R;
import com.taltalia.eye.alarm.databinding.AlarmActivityAlarmSettingDetailBinding;
import com.taltalia.eye.device.manage.entity.card.ChannelCard;
import com.taltalia.eye.publico.base.SimpleIPresenter;
import com.taltalia.eye.publico.base.TitlebarBaseActivity;
import com.taltalia.eye.sdk.qv.util.QvSdkErrorUtil;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.qvweb.Alarm.bean.request.AlarmQueryDeviceContent;
import com.taltalia.qvweb.device.entity.QvAlarmQueryDeviceConfig;

import java.util.Collections;

/**
 * The alarm push switch of one channel (extra "channel_card"), as the cloud keeps it: shown, and
 * stored when the user turns it.
 */
public class AlarmSettingDetailActivity extends TitlebarBaseActivity<AlarmActivityAlarmSettingDetailBinding, IPresenter> {
    /**
     * Set in initView; content reads it, so it must be non-null before either SDK call is built.
     */
    private ChannelCard card;

    @Override
    protected AlarmActivityAlarmSettingDetailBinding getViewBinding() {
        return AlarmActivityAlarmSettingDetailBinding.inflate(getInflater());
    }

    @Override
    public IPresenter createPresenter() {
        return SimpleIPresenter.INSTANCE;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitlebar(getString(R.string.alarm_settings));
        card = getIntent().getParcelableExtra("channel_card");
        if (card == null) {
            finish();
            return;
        }
        binding.tvChannelName.setText(card.getName());
    }

    /**
     * Describes just this channel: the card's uid with no device-wide value, and one channel entry
     * whose ifpush is null for a query, or 1 or 0 for a change.
     */
    private AlarmQueryDeviceContent content(Integer ifpush) {
        return new AlarmQueryDeviceContent(Collections.singletonList(new AlarmQueryDeviceContent.Device(card.getUid(), null,
                Collections.singletonList(new AlarmQueryDeviceContent.Channel(card.getChannelNo(), ifpush)))));
    }

    @Override
    public void processLogic() {
        // Guards the case where initView found no card and finished the screen.
        if (card == null) {
            return;
        }
        QvOpenSDK.getInstance().queryAlarmDeviceOpenStatus(content(null), result -> {
            if (!result.retSuccess() || result.getResult() == null) {
                showMessage(QvSdkErrorUtil.getSdkResult(result.getCode()));
                return;
            }
            for (QvAlarmQueryDeviceConfig.Device device : result.getResult().getDeviceList()) {
                // Each channel returned sets the checkbox in turn, so when there are several, the
                // last one decides.
                for (QvAlarmQueryDeviceConfig.Channel channel : device.getChannel()) {
                    binding.cbAlarmSwitch.setChecked(channel.getIfpush() == 1);
                }
            }
        });
    }

    @Override
    public void setListener() {
        binding.cbAlarmSwitch.setOnClickListener(v -> {
            // A CheckBox toggles before its click listener runs, so isChecked is already the state
            // the user asked for.
            boolean on = binding.cbAlarmSwitch.isChecked();
            QvOpenSDK.getInstance().settingAlarmDeviceOpenStatus(content(on ? 1 : 0), result -> {
                if (!result.retSuccess()) {
                    binding.cbAlarmSwitch.setChecked(!on);
                    showMessage(QvSdkErrorUtil.getSdkResult(result.getCode()));
                }
            });
        });
    }
}
