package com.taltalia.eye.publico.widget.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.taltalia.core.R;

/**
 * One row of a settings list: its name (android:text), a value below it (setSubName) and, for a
 * row that is a switch (android:checkable="true"), the switch's state. A tap on the row is the
 * row's click; the switch shows what the screen sets.
 */
public class MyOptionView extends LinearLayout {
    private final TextView tvName;
    private final TextView tvSubName;
    private final Switch swStatus;

    public MyOptionView(Context context) {
        this(context, null);
    }

    public MyOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.checkable});
        CharSequence name = a.getText(0);
        boolean checkable = a.getBoolean(1, false);
        a.recycle();

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        tvName = new TextView(context);
        tvName.setText(name);
        tvName.setTextSize(16);
        texts.addView(tvName);
        tvSubName = new TextView(context);
        tvSubName.setVisibility(View.GONE);
        texts.addView(tvSubName);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        swStatus = new Switch(context);
        swStatus.setId(R.id.option_switch);
        swStatus.setClickable(false);
        swStatus.setFocusable(false);
        swStatus.setVisibility(checkable ? View.VISIBLE : View.GONE);
        addView(swStatus);
    }

    public void setSwitchStatus(boolean on) {
        swStatus.setChecked(on);
    }

    public void setSubName(int resId) {
        tvSubName.setText(resId);
        tvSubName.setVisibility(View.VISIBLE);
    }
}
