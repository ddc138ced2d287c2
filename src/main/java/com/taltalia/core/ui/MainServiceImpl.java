package com.taltalia.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.taltalia.core.export.service.MainService;
import com.taltalia.eye.device.manage.entity.card.ChannelCard;
import com.taltalia.qvplayer.publico.entity.QvSearchMedia;

import java.util.List;

/**
 * The main screen's service: toggles the drawer of the main screen that is showing, and opens an
 * alarm push on the main screen. The live-preview and playback pages are not part of this program,
 * so it cannot switch to them.
 */
@Route(path = "/main/service")
public class MainServiceImpl implements MainService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void toggleDrawer() {
        MainActivity activity = MainActivity.current.get();
        if (activity != null) {
            activity.toggleDrawer();
        }
    }

    @Override
    public void handlePush(Activity activity, Intent intent) {
        Intent main = new Intent(activity, MainActivity.class);
        main.putExtras(intent);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(main);
    }

    @Override
    public boolean switchPreviewFragment(List<ChannelCard> channelCards) {
        return false;
    }

    @Override
    public boolean switchPlaybackFragment(List<ChannelCard> channelCards, QvSearchMedia media, String time) {
        return false;
    }
}
