package com.taltalia.eye.play.publico.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The playback bar's rewind and forward speed buttons (playback_bottom_horizontal_view).
 */
public class BadgeImageView extends ImageView {

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
