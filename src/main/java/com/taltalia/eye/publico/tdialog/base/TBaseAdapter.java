/*
 * Each row is inflated from the one layout, is filled by the subclass's onBind, and gets a click
 * listener on its root view. The list dialog calls setTDialog when it builds its view, so the
 * dialog passed to a click handler is null until then. The listener is read when a row is tapped,
 * so one set after binding still takes effect.
 */
package com.taltalia.eye.publico.tdialog.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.publico.tdialog.TDialog;

import java.util.List;

/**
 * The list of a list dialog: one row of layoutRes per item, filled by onBind; a tap on a row tells
 * the listener the item and the dialog it is in.
 */
public abstract class TBaseAdapter<T> extends RecyclerView.Adapter<BindViewHolder> {
    public interface OnAdapterItemClickListener<T> {
        void onItemClick(BindViewHolder holder, int position, T t, TDialog tDialog);
    }

    private final int layoutRes;
    /**
     * The caller's list itself, not a copy; item count and binding read it directly, so the
     * adapter must be notified after the list changes.
     */
    private final List<T> items;
    private OnAdapterItemClickListener<T> listener;
    private TDialog dialog;

    public TBaseAdapter(int layoutRes, List<T> items) {
        this.layoutRes = layoutRes;
        this.items = items;
    }

    protected abstract void onBind(BindViewHolder holder, int position, T t);

    public void setOnAdapterItemClickListener(OnAdapterItemClickListener<T> listener) {
        this.listener = listener;
    }

    public void setTDialog(TDialog dialog) {
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the row keeps the layout params of its layout file
        // while RecyclerView adds it to the list itself.
        return new BindViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindViewHolder holder, int position) {
        T item = items.get(position);
        onBind(holder, position, item);
        // The item is the one captured at bind time, but the position is read at tap time; after
        // the list changes they may not match, and the position can be RecyclerView.NO_POSITION
        // (-1).
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder, holder.getAdapterPosition(), item, dialog);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
