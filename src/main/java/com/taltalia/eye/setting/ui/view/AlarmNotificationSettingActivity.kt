/*
 * Lets the user set alarm notification preferences. Three switches mirror the stored no-disturb,
 * vibration and sound flags, and each change is written straight back through SpUtil. A row opens
 * a bottom popup to pick which screen an alarm notification leads to. The choice is stored as
 * "Alarm", "Live" or "PlayBack" and shown as a label. The popup is built on first use and reused
 * afterwards.
 */
package com.taltalia.eye.setting.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.qing.mvpart.mvp.IPresenter
import com.taltalia.eye.publico.base.SimpleIPresenter
import com.taltalia.eye.publico.base.TitlebarBaseActivity
import com.taltalia.eye.publico.dialog.BaseBottomPopupWindow
import com.taltalia.eye.publico.util.SpUtil
import com.taltalia.eye.setting.R
import com.taltalia.eye.setting.databinding.PopSelectAlarmNotifyViewBinding
import com.taltalia.eye.setting.databinding.SettingActivityAlarmNotificationSettingBinding

class AlarmNotificationSettingActivity :
    TitlebarBaseActivity<SettingActivityAlarmNotificationSettingBinding, IPresenter>() {
    /**
     * Created by showSelectAlarmPopView on first use. The option handlers call dismiss on it, and
     * they can only run after it has been assigned and shown.
     */
    private lateinit var selectAlarmNotifyPop : BaseBottomPopupWindow

    override fun createPresenter(): IPresenter = SimpleIPresenter

    override fun initView(savedInstanceState: Bundle?) {
        setTitlebar(getString(R.string.config_alarm_notification))
        val isNoDisturb = SpUtil.getInstance().getNoDisturb()
        // If these run before setListener attaches the listeners, restoring the stored values
        // writes nothing back.
        binding.cbConfigAlarmNoDisturb.isChecked = isNoDisturb
        binding.cbConfigAlarmVibration.isChecked = SpUtil.getInstance().getVibration()
        binding.cbConfigAlarmSound.isChecked = SpUtil.getInstance().getNotificationSound()
        // Keys match those stored by createAlarmNotifyView. "Alarm", and any other or unset value,
        // shows the alarm manager label.
        when (SpUtil.getInstance().getAlarmNotificationType()){
            "Live" -> {
                binding.tvAlarmSetting.text = getString(R.string.real_preview_menu)
            }
            "PlayBack" -> {
                binding.tvAlarmSetting.text = getString(R.string.playback_menu)
            }
            else -> {
                binding.tvAlarmSetting.text = getString(R.string.alarmmanager_menu)
            }
        }
        // The type row is shown only when isSupportVdp returns false.
        if (!SpUtil.getInstance().isSupportVdp()){
            binding.alarmMessage.visibility = View.VISIBLE
        } else {
            binding.alarmMessage.visibility = View.GONE
        }
    }

    override fun processLogic() {}

    override fun setListener() {
        binding.cbConfigAlarmNoDisturb.setOnCheckedChangeListener { _, isChecked ->
            SpUtil.getInstance().setNoDisturb(isChecked)
        }
        binding.cbConfigAlarmVibration.setOnCheckedChangeListener { _, isChecked ->
            SpUtil.getInstance().setVibration(isChecked)
        }
        binding.cbConfigAlarmSound.setOnCheckedChangeListener { _, isChecked ->
            SpUtil.getInstance().setNotificationSound(isChecked)
        }
        binding.alarmMessage.setOnClickListener {
            showSelectAlarmPopView()
        }
    }

    override fun getViewBinding() = SettingActivityAlarmNotificationSettingBinding.inflate(layoutInflater)

    private fun showSelectAlarmPopView() {
        // The first call builds the popup with content from createAlarmNotifyView. Later calls
        // show the same instance, so the content view and its handlers are created once.
        if (::selectAlarmNotifyPop.isInitialized) {
            selectAlarmNotifyPop.show()
        } else {
            selectAlarmNotifyPop = object : BaseBottomPopupWindow(mContext) {
                override fun onCreateContentView(): View {
                    return createAlarmNotifyView()
                }
            }
            selectAlarmNotifyPop.show()
        }
    }

    private fun createAlarmNotifyView(): View {
        // The local binding shadows the Activity's, so the label is reached through
        // this@AlarmNotificationSettingActivity. Each option updates the label, stores the key
        // that initView reads back, and dismisses the popup. Cancel only dismisses.
        val binding = PopSelectAlarmNotifyViewBinding.inflate(LayoutInflater.from(context),null,false).apply {
            tvAlarm.setOnClickListener {
                this@AlarmNotificationSettingActivity.binding.tvAlarmSetting.text = getString(R.string.alarmmanager_menu)
                SpUtil.getInstance().setAlarmNotificationType("Alarm")
                selectAlarmNotifyPop.dismiss()
            }
            tvRealtimePreview.setOnClickListener {
                this@AlarmNotificationSettingActivity.binding.tvAlarmSetting.text = getString(R.string.real_preview_menu)
                SpUtil.getInstance().setAlarmNotificationType("Live")
                selectAlarmNotifyPop.dismiss()
            }
            tvRemotePlayback.setOnClickListener {
                this@AlarmNotificationSettingActivity.binding.tvAlarmSetting.text = getString(R.string.playback_menu)
                SpUtil.getInstance().setAlarmNotificationType("PlayBack")
                selectAlarmNotifyPop.dismiss()
            }
            tvCancel.setOnClickListener {
                selectAlarmNotifyPop.dismiss()
            }
        }
        return binding.root
    }
}
