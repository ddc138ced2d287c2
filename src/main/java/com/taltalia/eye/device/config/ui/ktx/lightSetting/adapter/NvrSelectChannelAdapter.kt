package com.taltalia.eye.device.config.ui.ktx.lightSetting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltalia.eye.device.config.R
import com.taltalia.eye.publico.entity.Channel

/**
 * The NVR's channels that have a fill light, by name ("Device:3").
 */
class NvrSelectChannelAdapter : BaseQuickAdapter<Channel, BaseViewHolder>(R.layout.dc_item_nvr_select_channel_new) {
    override fun convert(holder: BaseViewHolder, item: Channel) {
        holder.setText(R.id.tv_item_device, item.chanName)
    }
}
