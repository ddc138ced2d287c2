/*
 * Shows one RecyclerView row per transference entry, labels it with the entry's
 * userInfo.friendMemo, and passes the tapped entry to an optional OnClickListener. Every bind
 * reads the list given to the constructor, so the owner changes rows by changing that list and
 * notifying the adapter.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.setting.R;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp.ContentBean.TransferenceList;

import java.util.List;

public class DeviceTransferAdapter extends RecyclerView.Adapter<DeviceTransferAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, and read by getItemCount and onBindViewHolder, so it must not
     * be null.
     */
    private List<TransferenceList> list;

    public DeviceTransferAdapter(List<TransferenceList> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() { return list.size(); }

    public interface OnClickListener {
        void onItemClick(TransferenceList list);
    }

    private OnClickListener mClickListener;
    public void setOnClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click lambda captures this entry, so a tap reports the entry bound to the row.
        TransferenceList transferenceList = list.get(position);
        holder.tvDeviceName.setText(transferenceList.userInfo.friendMemo);

        holder.llRootLayout.setOnClickListener(v -> {
            // The listener is read at click time, so it can be set after rows are bound; while it
            // is null, taps do nothing.
            if (mClickListener != null) mClickListener.onItemClick(transferenceList);
        });
    }

    @NonNull
    @Override
    public DeviceTransferAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_item_all_device_transfer, parent, false);
        DeviceTransferAdapter.ViewHolder holder = new DeviceTransferAdapter.ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRootLayout;
        TextView tvDeviceName;

        ViewHolder(View view) {
            super(view);
            llRootLayout = view.findViewById(R.id.ll_main);
            tvDeviceName = view.findViewById(R.id.tv_item_device);
        }
    }
}
