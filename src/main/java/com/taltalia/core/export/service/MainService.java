package com.taltalia.core.export.service;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the main screen offers the other modules: its drawer and the alarm pushes it opens.
 */
public interface MainService extends IProvider {
    void toggleDrawer();

    void handlePush(Activity activity, Intent intent);
}
