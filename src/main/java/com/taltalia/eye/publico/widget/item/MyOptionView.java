/*
 * Builds a settings row in code: a horizontal layout, padded by 12 dp scaled to the screen's
 * density. In order it holds an icon; a vertical pair of name and sub-name that takes all the
 * spare width; then end text, end icon, switch, check mark and arrow. The XML attributes set the
 * name and whether the switch and the arrow start visible. The icon, sub-name, end icon and check
 * mark start hidden and appear when their setters run. The switch takes no clicks or focus, so a
 * tap goes to the row and to setClickListener's listener.
 */
package com.taltalia.eye.publico.widget.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltalia.core.R;

/**
 * A settings row: an optional icon, the name with an optional sub-name below it, an end text, an
 * end icon, a switch (shown once its state is set, or with ov_showSwitch), a check mark and an
 * arrow. The switch only shows the state: a tap on the row is the row's click.
 */
public class MyOptionView extends LinearLayout {
    public enum CheckState {normal, half}

    public interface OnClickListener {
        void onClick();
    }

    private final ImageView ivIcon;
    private final TextView tvName;
    private final TextView tvSubName;
    private final TextView tvNameEnd;
    private final ImageView ivEndIcon;
    private final Switch swState;
    private final ImageView ivCheck;
    private final ImageView ivArrow;

    public MyOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 12 dp are converted to pixels and truncated: density 2.0 gives 24 px on each side,
        // and density 1.5 gives 18.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        ivIcon = new ImageView(context);
        LinearLayout names = new LinearLayout(context);
        names.setOrientation(VERTICAL);
        tvName = new TextView(context);
        tvSubName = new TextView(context);
        names.addView(tvName);
        names.addView(tvSubName);
        tvNameEnd = new TextView(context);
        ivEndIcon = new ImageView(context);
        swState = new Switch(context);
        swState.setClickable(false);
        swState.setFocusable(false);
        ivCheck = new ImageView(context);
        ivArrow = new ImageView(context);
        ivArrow.setImageResource(R.drawable.icon_arrowlistright);
        addView(ivIcon);
        addView(names, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tvNameEnd);
        addView(ivEndIcon);
        addView(swState);
        addView(ivCheck);
        addView(ivArrow);
        ivIcon.setVisibility(GONE);
        tvSubName.setVisibility(GONE);
        ivEndIcon.setVisibility(GONE);
        ivCheck.setVisibility(GONE);
        // The styled attributes are read only after every child exists, and they are recycled
        // right away. A missing ov_name leaves the name empty, and both booleans default to false.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyOptionView);
        tvName.setText(a.getString(R.styleable.MyOptionView_ov_name));
        swState.setVisibility(a.getBoolean(R.styleable.MyOptionView_ov_showSwitch, false) ? VISIBLE : GONE);
        ivArrow.setVisibility(a.getBoolean(R.styleable.MyOptionView_ov_showArrow, false) ? VISIBLE : GONE);
        a.recycle();
    }

    public void setName(String name) {
        tvName.setText(name);
    }

    public String getName() {
        return tvName.getText().toString();
    }

    public void setNameColor(int colorRes) {
        tvName.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setNameEnd(String text) {
        tvNameEnd.setText(text);
    }

    public void setNameEnd(int resId) {
        tvNameEnd.setText(resId);
    }

    public String getNameEnd() {
        return tvNameEnd.getText().toString();
    }

    public void setSubName(String text) {
        tvSubName.setText(text);
        tvSubName.setVisibility(VISIBLE);
    }

    public void setSubName(int resId) {
        setSubName(getContext().getString(resId));
    }

    public String getSubName() {
        // Returns null instead of the text while the sub-name is hidden, so the result is null
        // until setSubName has run.
        return tvSubName.getVisibility() == VISIBLE ? tvSubName.getText().toString() : null;
    }

    /** 0 removes the icon. */
    public void setIcon(int resId) {
        ivIcon.setImageResource(resId);
        // GONE rather than INVISIBLE, so a removed icon leaves no gap at the start of the row.
        ivIcon.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    /** 0 removes the end icon. */
    public void setEndIcon(int resId) {
        ivEndIcon.setImageResource(resId);
        ivEndIcon.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void setSwitchStatus(Boolean on) {
        swState.setVisibility(VISIBLE);
        // A null Boolean counts as off; any call, even one with null, makes the switch visible.
        swState.setChecked(Boolean.TRUE.equals(on));
    }

    public Boolean getSwitchStatus() {
        // Reads the switch even while it is hidden, so the result is false before any state has
        // been set.
        return swState.isChecked();
    }

    public void setCheckStatus(CheckState state) {
        // half shows btn_singlebox_all, and every other value, null included, shows
        // btn_checkbox_n; the check mark becomes visible either way.
        ivCheck.setImageResource(state == CheckState.half ? R.drawable.btn_singlebox_all : R.drawable.btn_checkbox_n);
        ivCheck.setVisibility(VISIBLE);
    }

    public void setShowArrow(boolean show) {
        ivArrow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setClickListener(OnClickListener listener) {
        // Replaces any click listener set on the row before, and drops the View argument that
        // Android passes.
        setOnClickListener(v -> listener.onClick());
    }
}
