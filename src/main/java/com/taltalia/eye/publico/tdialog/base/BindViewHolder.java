/*
 * Wraps a row's view so that an adapter's onBind can fill the row's texts by view id, without
 * keeping its own references to those views.
 */
package com.taltalia.eye.publico.tdialog.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row of a TBaseAdapter: its views by id.
 */
public class BindViewHolder extends RecyclerView.ViewHolder {

    public BindViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Looks the TextView up by id on each call and returns this holder, so calls chain, as in
     * holder.setText(a, x).setText(b, y).
     */
    public BindViewHolder setText(int viewId, CharSequence text) {
        TextView view = itemView.findViewById(viewId);
        view.setText(text);
        return this;
    }
}
