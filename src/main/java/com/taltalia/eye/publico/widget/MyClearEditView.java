package com.taltalia.eye.publico.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A plain text input (an account, an e-mail) with the check line of MyCheckEditView.
 */
public class MyClearEditView extends MyCheckEditView {

    public MyClearEditView(Context context) {
        this(context, null);
    }

    public MyClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
