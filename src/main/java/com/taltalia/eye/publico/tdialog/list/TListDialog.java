/*
 * The Builder makes the dialog at once and writes its settings straight into that dialog's fields.
 * create sets the flag that TDialog.onCreate checks, so a dialog that Android recreates on its own
 * has no adapter or layout and closes. onCreateView lays out the list, hands the adapter this
 * dialog, and attaches it. show adds the dialog under the fragment manager given to the Builder.
 */
package com.taltalia.eye.publico.tdialog.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.core.R;
import com.taltalia.eye.publico.tdialog.TDialog;
import com.taltalia.eye.publico.tdialog.base.TBaseAdapter;

/**
 * A dialog that is a list: the list layout (its RecyclerView is tdialog_rv) laid out in the given
 * orientation, with the adapter's rows. Built with Builder.
 */
public class TListDialog extends TDialog {
    private FragmentManager fragmentManager;
    private int listLayoutRes;
    private int orientation;
    private TBaseAdapter<?> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(listLayoutRes, container, false);
        RecyclerView list = view.findViewById(R.id.tdialog_rv);
        list.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        // Hands this dialog to the adapter before it is attached, so that each row tap can pass it
        // on, for example to dismiss the dialog.
        adapter.setTDialog(this);
        list.setAdapter(adapter);
        return view;
    }

    public void show() {
        // Every list dialog uses the same fragment tag.
        show(fragmentManager, "TListDialog");
    }

    public static class Builder {
        /**
         * A new dialog for each Builder; create returns that same dialog, so each Builder should
         * build only one dialog.
         */
        private final TListDialog dialog = new TListDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        /** The dialog takes this share of the screen's width. */
        public Builder setScreenWidthAspect(Activity activity, float aspect) {
            // The share is of the width in pixels at the time this is called, e.g. 1080 × 0.8 =
            // 864; TDialog.onStart applies it when it is above 0.
            dialog.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * aspect);
            return this;
        }

        /** The list layout, and RecyclerView.VERTICAL (1) or HORIZONTAL (0). */
        public Builder setListLayoutRes(int layoutRes, int orientation) {
            dialog.listLayoutRes = layoutRes;
            dialog.orientation = orientation;
            return this;
        }

        public Builder setAdapter(TBaseAdapter<?> adapter) {
            dialog.adapter = adapter;
            return this;
        }

        /**
         * Sets the listener on the adapter already given, so setAdapter must come first; T must
         * match that adapter's item type.
         */
        public <T> Builder setOnAdapterItemClickListener(TBaseAdapter.OnAdapterItemClickListener<T> listener) {
            ((TBaseAdapter<T>) dialog.adapter).setOnAdapterItemClickListener(listener);
            return this;
        }

        public TListDialog create() {
            // Without this flag TDialog.onCreate dismisses the dialog, so a dialog that has not
            // gone through create never stays open.
            dialog.built = true;
            return dialog;
        }
    }
}
