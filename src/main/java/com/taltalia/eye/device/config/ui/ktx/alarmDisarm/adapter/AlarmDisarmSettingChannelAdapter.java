/*
 * Binds SubChannel rows whose tap flips the item's isOpenStatus in place and repaints that row's
 * checkbox directly, without notifying the adapter. The listener receives no arguments, so a
 * caller that needs the new selection reads it back from the items.
 */
package com.taltalia.eye.device.config.ui.ktx.alarmDisarm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltalia.eye.device.config.R;
import com.taltalia.eye.publico.entity.subDevices.SubChannel;

/**
 * The channels to arm and disarm with: a tap checks or unchecks a channel, then tells the listener.
 */
public class AlarmDisarmSettingChannelAdapter extends BaseQuickAdapter<SubChannel, BaseViewHolder> {
    public interface OnTimeClickListener {
        void onClick();
    }

    /**
     * Null means taps still toggle items but no one is told.
     */
    private OnTimeClickListener clickListener;

    public AlarmDisarmSettingChannelAdapter() {
        super(R.layout.dc_item_channel_check);
    }

    public void setClickListener(OnTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, SubChannel item) {
        holder.setText(R.id.tv_item_device, item.getBean().getName());
        ImageView check = holder.getView(R.id.iv_check);
        check.setImageResource(item.isOpenStatus ? R.drawable.btn_checkbox_pre : R.drawable.btn_checkbox_n);
        // The listener is replaced on every bind, so a recycled view always toggles the item it
        // currently shows, and check comes from the same bind.
        holder.itemView.setOnClickListener(v -> {
            // The item itself is changed, so the new state survives rebinds and is what callers
            // find in the data list.
            item.isOpenStatus = !item.isOpenStatus;
            check.setImageResource(item.isOpenStatus ? R.drawable.btn_checkbox_pre : R.drawable.btn_checkbox_n);
            if (clickListener != null) {
                clickListener.onClick();
            }
        });
    }
}
