/*
 * Collects the lines in one vertical layout that the base window uses as content on its first
 * show, so later lines join the same layout.
 */
package com.taltalia.eye.publico.dialog.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltalia.eye.publico.dialog.BaseBottomPopupWindow;

/**
 * A bottom window of text lines, one for each PopItemAction added, in order.
 */
public class BottomItemPopupWindow extends BaseBottomPopupWindow {
    private final LinearLayout lines;

    public BottomItemPopupWindow(Context context) {
        super(context);
        lines = new LinearLayout(context);
        lines.setOrientation(LinearLayout.VERTICAL);
    }

    public BottomItemPopupWindow addItemAction(PopItemAction item) {
        TextView line = new TextView(getContext());
        // 14 dp in pixels, truncated to int; at density 3 that is 42 px on every side.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        line.setPadding(pad, pad, pad, pad);
        // Text wins over textId. The Runnable constructor leaves text null, so its string resource
        // is used.
        if (item.text != null) {
            line.setText(item.text);
        } else {
            line.setText(item.textId);
        }
        // Title lines are not clickable. Cancel lines close the window with a null action. Normal
        // lines close it first and then run their action.
        if (item.style != PopItemAction.PopItemStyle.Title) {
            line.setOnClickListener(v -> {
                dismiss();
                if (item.action != null) {
                    item.action.run();
                }
            });
        }
        lines.addView(line);
        return this;
    }

    @Override
    public View onCreateContentView() {
        return lines;
    }
}
