package com.taltalia.eye.publico.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup along the bottom of the screen, the width of the screen. Its content comes from
 * onCreateContentView the first time it shows; a tap outside closes it.
 */
public abstract class BaseBottomPopupWindow extends PopupWindow {
    private final Context context;

    public BaseBottomPopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    protected abstract View onCreateContentView();

    public void show() {
        if (getContentView() == null) {
            setContentView(onCreateContentView());
        }
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
