/*
 * Builds its two children in code: the input field and, below it, a message line that stays hidden
 * while there is nothing to show. Subclasses choose the field's input type through
 * getTextInputType. showInfo fills in or hides the message, and setOnInputChangeListener passes
 * each change in the field's text to one listener.
 */
package com.taltalia.eye.publico.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input field with a line below it that shows what is wrong with the input.
 */
public class MyCheckEditView extends LinearLayout {
    protected final EditText etInput;
    private final TextView tvInfo;
    private TextWatcher watcher;

    public MyCheckEditView(Context context) {
        this(context, null);
    }

    public MyCheckEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etInput = new EditText(context);
        // getTextInputType is called from the constructor, so a subclass's override runs before
        // that subclass's own fields are set and must not rely on them.
        etInput.setInputType(getTextInputType());
        addView(etInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvInfo = new TextView(context);
        tvInfo.setTextColor(0xFFD32F2F);
        // Starts as GONE, so it takes no room until showInfo gives it a text.
        tvInfo.setVisibility(View.GONE);
        addView(tvInfo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected int getTextInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    public EditText getEtInput() {
        return etInput;
    }

    public String getInputText() {
        return etInput.getText().toString();
    }

    public void setEditText(String text) {
        etInput.setText(text);
    }

    /** Digits only (the keyboard and what the field takes). */
    public void setOnlyNum(boolean onlyNum) {
        // Turning it off goes back to getTextInputType, so a subclass's own type is restored
        // rather than plain text.
        etInput.setInputType(onlyNum ? InputType.TYPE_CLASS_NUMBER : getTextInputType());
    }

    public void showInfo(String info) {
        tvInfo.setText(info);
        // A null or empty text hides the line again, so showInfo("") clears the message.
        tvInfo.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
    }

    public void showInfo(int resId) {
        showInfo(getContext().getString(resId));
    }

    /** The listener hears the whole text after every change; a new listener replaces the last. */
    public void setOnInputChangeListener(OnInputChangeListener listener) {
        // Only the watcher added by this method is removed, so other watchers on etInput stay in
        // place.
        if (watcher != null) {
            etInput.removeTextChangedListener(watcher);
        }
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText fires text watchers, so setEditText also reaches this listener.
                listener.onChange(s.toString());
            }
        };
        etInput.addTextChangedListener(watcher);
    }

    public interface OnInputChangeListener {
        void onChange(String text);
    }
}
