/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served to this
 * build): a dialog listing the options (their toString()); a tap on one selects it, reports its
 * index to the listener and closes. Only the members the app calls, and the constructor its
 * picker helper uses.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

public class OptionsPickerView<T> {
    /** The listener of a picked option: its index (the second and third are 0 with one column). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Dialog dialog;
    private final ListView listView;

    public OptionsPickerView(Context context, List<T> options, OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, options));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            listener.onOptionsSelect(position, 0, 0, view);
        });
        dialog.setContentView(listView);
    }

    public void setSelectOptions(int option1) {
        listView.setItemChecked(option1, true);
        listView.setSelection(option1);
    }

    public void show() {
        dialog.show();
    }
}
