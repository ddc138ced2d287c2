package com.taltalia.core.export.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the door-phone playback module offers: its playback screen.
 */
public interface PlaybackService extends IProvider {
    void startPlaybackActivity(Context context, Intent intent);
}
