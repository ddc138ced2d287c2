package com.taltalia.eye.publico.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The band behind a screen's top (logo and title) that reaches under a transparent status bar.
 */
public class MyTitleBackground extends FrameLayout {

    public MyTitleBackground(Context context) {
        this(context, null);
    }

    public MyTitleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
