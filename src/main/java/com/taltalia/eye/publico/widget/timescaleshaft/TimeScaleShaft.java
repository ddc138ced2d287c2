package com.taltalia.eye.publico.widget.timescaleshaft;

import java.util.Calendar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The playback time bar (scalePanel in playback_bottom_horizontal_view).
 */
public class TimeScaleShaft extends View {

    public TimeScaleShaft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The day the time bar shows. */
    public static Calendar mCalendar = Calendar.getInstance();
}
