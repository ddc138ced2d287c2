/*
 * Makes the check-line input hide what is typed, both for text and, when setOnlyNum(true) is used,
 * for digits.
 */
package com.taltalia.eye.publico.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A password field (hidden characters) with the check line of MyCheckEditView.
 */
public class MyPasswordEditView extends MyCheckEditView {

    public MyPasswordEditView(Context context) {
        this(context, null);
    }

    public MyPasswordEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getTextInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    /**
     * Turning numbers off returns to getTextInputType rather than a plain text type, so the
     * characters stay hidden either way.
     */
    @Override
    public void setOnlyNum(boolean onlyNum) {
        etInput.setInputType(onlyNum
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : getTextInputType());
    }
}
