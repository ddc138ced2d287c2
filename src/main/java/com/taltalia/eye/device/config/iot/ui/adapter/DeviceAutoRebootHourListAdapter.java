/*
 * Fills each reboot-hour row from a string. The row equal to the stored selection gets an end
 * icon, and tapping a row hands its string to the listener.
 */
package com.taltalia.eye.device.config.iot.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.publico.widget.item.MyOptionView;

/**
 * The reboot hours to pick from: the row equal to the selected one is marked, a tap reports the row.
 */
public class DeviceAutoRebootHourListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public interface OnTimeClickListener {
        void onClick(String item);
    }

    /**
     * Starts empty, so no row is marked until setSelectHour is called, unless a row's own text is
     * the empty string.
     */
    private String selectHour = "";
    private OnTimeClickListener clickListener;

    public DeviceAutoRebootHourListAdapter() {
        super(R.layout.item_auto_reboot);
    }

    /**
     * Only stores the value. Rows already on screen keep their old mark until they are bound
     * again.
     */
    public void setSelectHour(String hour) {
        this.selectHour = hour;
    }

    public void setClickListener(OnTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        MyOptionView option = holder.getView(R.id.ov_item);
        option.setName(item);
        // Exact string match. When the row is not selected, 0 is passed instead of the icon.
        option.setEndIcon(item.equals(selectHour) ? R.drawable.icon_alarm_voice_setting_select : 0);
        // clickListener is called without a null check, so it must be set before any row can be
        // tapped.
        option.setOnClickListener(v -> clickListener.onClick(item));
    }
}
