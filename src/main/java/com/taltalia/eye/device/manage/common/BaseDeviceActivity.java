package com.taltalia.eye.device.manage.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.taltalia.eye.publico.base.TitlebarBaseActivity;

/**
 * The base of the device screens in the MVP form: the screen of the device named by the intent's
 * "intent_device_uid" (uid), with the title bar; setListener and processLogic are there for the
 * screen to add to.
 */
public abstract class BaseDeviceActivity<VB extends ViewBinding, P extends IDevicePresenter>
        extends TitlebarBaseActivity<VB, P> implements IDeviceView {
    public static final String EXTRA_UID = "intent_device_uid";

    protected String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra(EXTRA_UID);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getDeviceUid() {
        return uid;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void processLogic() {
    }

    /** Opens a screen of the same device. */
    public void startActivityOnBind(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(EXTRA_UID, uid);
        startActivity(intent);
    }
}
