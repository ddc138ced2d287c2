/*
 * Binds each Channel to a row labelled with its name and number. Clicking the row opens
 * DeviceManualAlarmVoiceControlActivity, passing the channel's id, its number and its two
 * alarm-voice flags as intent extras.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmVoice.nvr

import android.content.Intent
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalia.eye.device.config.R
import com.taltalia.eye.device.config.ui.ktx.alarmVoice.manual.DeviceManualAlarmVoiceControlActivity
import com.taltalia.eye.publico.entity.Channel

class NvrManualAlarmSelectChannelAdapter:
    BaseQuickAdapter<Channel, BaseViewHolder>(R.layout.dc_item_nvr_select_channel_new) {

    override fun convert(
        baseViewHolder: BaseViewHolder,
        channel: Channel
    ) {
        // A channel named Front with number 3 shows as Front:3.
        baseViewHolder.setText(R.id.tv_item_device, channel.chanName + ":" + channel.channelNo)
        baseViewHolder.getView<LinearLayout>(R.id.ll_main).setOnClickListener {
            val intent = Intent(it.context, DeviceManualAlarmVoiceControlActivity::class.java)
            // The channel's cid is the value that goes under the device uid key.
            intent.putExtra("intent_device_uid", channel.cid)
            intent.putExtra("DevChNo", channel.channelNo)
            intent.putExtra(
                "manual_alarm_audio_support",
                channel.isSupportAlarmVoice
            )
            intent.putExtra(
                "manual_alarm_audio_upload",
                channel.isUploadSiren
            )
            // The activity is started from the clicked view's context, so the adapter keeps no
            // activity reference of its own.
            it.context.startActivity(intent)
        }
    }
}
