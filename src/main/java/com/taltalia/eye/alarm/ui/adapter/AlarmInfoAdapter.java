/*
 * Feeds a list of AlarmInfo to a list view with sticky day headers: rows with the same yyyyMMdd
 * section share a header ID, and the header text comes from the date part of the row's time.
 * getView fills each row from its AlarmInfo and looks up the device name by devId. It colors the
 * text by read state and forwards taps on the select icon to the registered listener. Selection is
 * tracked in two SparseArrays keyed by list position, which selectAll fills and empties. The data
 * list is kept by reference, so removals here change the caller's list too.
 */
package com.taltalia.eye.alarm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.taltalia.eye.alarm.R;
import com.taltalia.eye.alarm.entity.AlarmInfo;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.entity.Mode;
import com.taltalia.eye.publico.helper.AlarmHelper;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.util.PersianCalendarUtil;
import com.taltalia.eye.publico.widget.stickyListHeaders.StickyListHeadersAdapter;
import com.taltalia.qvlib.base.QvBaseApp;
import com.taltalia.qvlib.util.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知的适配器
 */
public class AlarmInfoAdapter extends BaseAdapter implements SectionIndexer,
        StickyListHeadersAdapter {

    /**
     * 监听回调通知
     */
    public interface OnItemSelectClickListener {
        /**
         * 回调选择
         *
         * @param alarmType 报警类型
         */
        void onItemSelected(int position, String alarmType, AlarmInfo alarmInfo);
    }

    public static enum Type {
        Checked, UnCheck;
    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        private TextView tvTime;     //通知时间
        private TextView tvDevName;  //设备名称
        private TextView tvChanelName;//通道号/alert按键
        private TextView tvType;      //来源云
        private TextView tvAlarmId;   //警报ID
        private TextView tvAlarmType; //警报类型
        private ImageView selectImg;  //选择的图标
    }

    static class HeaderViewHolder {
        TextView text;
    }

    private Context mContext;								//上下文
    /**
     * The constructor replaces this with the caller's list without copying it.
     */
    private List<AlarmInfo> mData = new ArrayList<AlarmInfo>(); //通知的数据列表
    private LayoutInflater mInflater;
    private OnItemSelectClickListener mItemSelectListener;
    /**
     * Both arrays are keyed by the row's position in mData at the time selectAll runs;
     * mSelectInfoArray maps that position to the AlarmInfo itself.
     */
    private SparseArray<Type> mTypeArray = new SparseArray<Type>();
    private SparseArray<AlarmInfo> mSelectInfoArray = new SparseArray<>();
    private Mode mMode;

    public AlarmInfoAdapter(Context context, List<AlarmInfo> datas, Mode mode) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = datas;
        mMode = mode;
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Clears only the check states; the selected items in mSelectInfoArray and the data stay,
        // and no redraw is requested.
        mTypeArray.clear();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public AlarmInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public long getHeaderId(int position) {
        // 按日期分组
        if (position < getCount()) {
            // Returns the same value as getSectionForPosition, so header ID and section index
            // agree; a position past the end yields 0.
            return getItem(position).getSection();
        }
        return 0;
    }

    @Override
    public View getHeaderView(final int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.alarm_item_alarm_header, parent, false);
            holder.text = convertView.findViewById(R.id.header);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // Takes the text before the first space of time, the date part, and passes it to
        // PersianCalendarUtil for display.
        String format = getItem(position).getTime().split(" ")[0];
        holder.text.setText(PersianCalendarUtil.INSTANCE.toMatchDateStr(format));
        return convertView;
    }

    @Override
    public int getPositionForSection(int section) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < getCount()) {
            return getItem(position).getSection();
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.alarm_item_alarmlist, parent, false);
            holder = new ViewHolder();
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvDevName = convertView.findViewById(R.id.tv_devname);
            holder.tvChanelName = convertView.findViewById(R.id.tv_channelname);
            holder.tvType = convertView.findViewById(R.id.tv_type);
            holder.tvAlarmType = convertView.findViewById(R.id.tv_alarmtype);
            holder.selectImg = convertView.findViewById(R.id.img_item_alarm_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AlarmInfo alarmInfo = getItem(position);
        // Shows the part after the first space, so a time without a space throws
        // ArrayIndexOutOfBoundsException here.
        holder.tvTime.setText(alarmInfo.getTime().split(" ")[1]);
        Device device = DeviceManager.getDevice(alarmInfo.getDevId());
        // A devId with no known device shows an empty name instead of failing.
        holder.tvDevName.setText(device == null ? "" : device.getDeviceName());
        holder.tvChanelName.setText(alarmInfo.getChName());
        // Kept final so the click listener below can pass the same text back.
        final String alarmTypeText = AlarmHelper.getInstance().getAlarmEventName(QvBaseApp.getInstance(), alarmInfo.getEvent());
        holder.tvAlarmType.setText(alarmTypeText);
        // 呼叫类事件显示来源名称
        if (alarmInfo.getEvent() == 63) {
            // Both branches set visibility because a recycled row keeps the visibility left by its
            // previous item.
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setText(alarmInfo.getSourceName());
        } else {
            holder.tvType.setVisibility(View.GONE);
        }

        boolean read = alarmInfo.getMsgState() == AlarmInfo.MSG_STATE_READ;
        // For the same reason, the colors and the icon are reset on every bind: one color for read
        // rows and another for all other rows.
        int textColor = Color.parseColor(read ? "#767575" : "#ee1d24");
        holder.tvTime.setTextColor(textColor);
        holder.tvDevName.setTextColor(textColor);
        holder.tvChanelName.setTextColor(textColor);
        holder.tvType.setTextColor(textColor);
        holder.tvAlarmType.setTextColor(textColor);
        holder.selectImg.setBackgroundResource(read ? R.drawable.ico_alarminfor_select : R.drawable.ico_alarminfor_select_pre);

        // A new listener is attached on each bind, so the captured position and alarmInfo belong
        // to the row now shown, not to the one the view last held.
        holder.selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickFilter.filter(view.getId())) return;
                // setOnItemSelectorListener must have been called before a tap, otherwise this
                // call throws NullPointerException.
                mItemSelectListener.onItemSelected(position, alarmTypeText, alarmInfo);
            }
        });
        return convertView;
    }

    /**
     * 移除通知的listView数据
     *
     * @param datas 需要删除的数据
     */
    public void removeAlarmInfo(List<AlarmInfo> datas) {
        // removeAll matches entries with equals, and since mData is the caller's list, the removal
        // shows there as well.
        mData.removeAll(datas);
        for (AlarmInfo info : datas) {
        }
        notifyDataSetChanged();
    }

    /**
     * 移除所有数据
     */
    public void removeAllInfo() {
        // Empties the shared list itself, not a copy.
        mData.clear();
        notifyDataSetChanged();
    }

    public void removeAlarmInfo(SparseArray<AlarmInfo> array) {
        array.size();
    }

    /**
     * 全选
     *
     * @param selectAll true为全选，否则全不选
     */
    public void selectAll(boolean selectAll) {
        // Example with three rows: selectAll(true) marks positions 0 to 2 Checked and maps each to
        // its AlarmInfo, keeping any existing mapping. selectAll(false) marks them UnCheck and
        // deletes their mappings. Keys at or beyond mData.size() are left untouched.
        for (int i = 0; i < mData.size(); i++) {
            AlarmInfo unCheckAlarmInfo = mSelectInfoArray.get(i, null);
            if (selectAll) {
                mTypeArray.put(i, Type.Checked);
                if (unCheckAlarmInfo == null) {
                    AlarmInfo item = mData.get(i);
                    mSelectInfoArray.put(i, item);
                }
            } else {
                mTypeArray.put(i, Type.UnCheck);
                if (unCheckAlarmInfo != null) {
                    mSelectInfoArray.delete(i);
                }
            }
        }

        // One redraw after the loop rather than one per row.
        notifyDataSetChanged();
    }

    /**
     * 设置数据通知的List
     *
     * @param datas List数据
     */
    public void setData(List<AlarmInfo> datas) {
        // Swaps in the caller's list by reference; the selection arrays are not cleared here.
        mData = datas;
        this.notifyDataSetChanged();
    }

    /**
     * 设置当前的页面模式，是否处于编辑模式
     *
     * @param mode ListView的模式
     */
    public void setMode(Mode mode) {
        this.mMode = mode;
        this.notifyDataSetChanged();
    }

    public void setOnItemSelectorListener(OnItemSelectClickListener listener) {
        mItemSelectListener = listener;
    }
}
