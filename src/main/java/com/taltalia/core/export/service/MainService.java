package com.taltalia.core.export.service;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.taltalia.eye.device.manage.entity.card.ChannelCard;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;

import java.util.List;

/**
 * What the main screen offers the other modules: its drawer, the alarm pushes it opens, and its
 * live-preview and playback pages, opened on the given channels (false when it could not switch).
 */
public interface MainService extends IProvider {
    void toggleDrawer();

    void handlePush(Activity activity, Intent intent);

    boolean switchPreviewFragment(List<ChannelCard> channelCards);

    /** Plays the channels back from time ("yyyy-MM-dd HH:mm:ss"), or the recording media when given. */
    boolean switchPlaybackFragment(List<ChannelCard> channelCards, QvSearchMedia media, String time);
}
