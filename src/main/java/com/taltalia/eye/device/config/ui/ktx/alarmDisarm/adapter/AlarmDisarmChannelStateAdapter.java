/*
 * Binds each SubChannel to a row showing its bean's name and a checkbox image chosen from
 * isOpenStatus. convert sets no click handler, so the rows only mirror the items. To change what
 * they show, change the items and notify the adapter.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmDisarm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltalia.eye.device.config.R;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;

/**
 * The device's channels with their alarm switch (checked: on), to look at.
 */
public class AlarmDisarmChannelStateAdapter extends BaseQuickAdapter<SubChannel, BaseViewHolder> {
    public AlarmDisarmChannelStateAdapter() {
        super(R.layout.dc_item_channel_check);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubChannel item) {
        holder.setText(R.id.tv_item_device, item.getBean().getName());
        holder.<android.widget.ImageView>getView(R.id.iv_check)
                .setImageResource(item.isOpenStatus ? R.drawable.btn_checkbox_pre : R.drawable.btn_checkbox_n);
    }
}
