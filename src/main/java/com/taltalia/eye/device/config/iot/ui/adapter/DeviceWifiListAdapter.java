/*
 * Shows one row per Wi-Fi entry in the list it was given. Each row shows the network name, a
 * signal image chosen by DeviceHelper from the quality value, and a lock image when the entry is
 * encrypted. The holder finds the three views once per row, and binding then only sets values and
 * a click handler. Tapping a row passes that entry to the listener if one is set.
 */
package com.taltalia.eye.device.config.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.device.config.iot.R;
import com.taltalia.eye.publico.helper.DeviceHelper;
import com.taltalia.qvweb.device.entity.QvDeviceWifiInfo;

import java.util.List;

/**
 * The Wi-Fi networks the device sees (the list given, shown as it is changed): name, signal and a
 * lock for the ones with a password; a tap reports the network.
 */
public class DeviceWifiListAdapter extends RecyclerView.Adapter<DeviceWifiListAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(QvDeviceWifiInfo info);
    }

    private final Context context;
    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read this same list, so the
     * owner changes it and then notifies the adapter.
     */
    private final List<QvDeviceWifiInfo> list;
    private OnItemClickListener onItemClickListener;

    public DeviceWifiListAdapter(Context context, List<QvDeviceWifiInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself. The parent only
        // supplies layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.dci_item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QvDeviceWifiInfo info = list.get(position);
        holder.tvSsid.setText(info.getSsid());
        DeviceHelper.getInstance().showDeviceSign(info.getQuality(), holder.ivSign);
        // INVISIBLE rather than GONE, so the lock's space is kept on rows without a password.
        holder.ivLock.setVisibility(info.isEncrypt() ? View.VISIBLE : View.INVISIBLE);
        // A new handler is set on each bind and captures that position's entry. The null check
        // means a tap before setOnItemClickListener does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's three views at creation, so rebinding a recycled row needs no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvSsid;
        final ImageView ivSign;
        final ImageView ivLock;

        Holder(View view) {
            super(view);
            tvSsid = view.findViewById(R.id.tv_ssid);
            ivSign = view.findViewById(R.id.iv_sign);
            ivLock = view.findViewById(R.id.iv_lock);
        }
    }
}
