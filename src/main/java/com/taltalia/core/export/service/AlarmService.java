package com.taltalia.core.export.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the alarm module offers: the call screen of a doorbell or intercom push.
 */
public interface AlarmService extends IProvider {
    Intent getPushCallActivityIntent(Context context);
}
