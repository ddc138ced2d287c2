package com.taltalia.eye.publico.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A window that rises from the bottom of the screen, full width, with the content view the
 * subclass builds (on the first show) and the height set (wrap content until set).
 */
public abstract class BaseBottomPopupWindow extends Dialog {
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean created;

    public BaseBottomPopupWindow(Context context) {
        super(context);
    }

    public abstract View onCreateContentView();

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void show() {
        if (!created) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(onCreateContentView());
            created = true;
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        super.show();
    }
}
