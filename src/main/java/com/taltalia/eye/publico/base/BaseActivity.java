/*
 * Runs a fixed set-up in onCreate: onPreStart, binding, presenter, EventBus registration, then
 * initView, setListener, processLogic and the presenter's onStart. onDestroy undoes it: it clears
 * the attached flag, hides the loading dialog, unregisters from EventBus and destroys the
 * presenter. The toast and loading calls serve IView for the presenter.
 */
package com.taltalia.eye.publico.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.qing.mvpart.mvp.IPresenter;
import com.qing.mvpart.mvp.IView;
import com.taltalia.core.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of the app's screens: the view binding, the presenter, the EventBus registration and
 * the common view calls. A screen that returns false from onPreStart is not set up (it finished).
 */
public abstract class BaseActivity<VB extends ViewBinding, P extends IPresenter> extends AppCompatActivity implements IView {
    protected VB binding;
    protected Context mContext;
    protected P mPresenter;
    private Dialog loadingDialog;
    private boolean viewAttached;

    protected abstract VB getViewBinding();

    public abstract P createPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void processLogic();

    public abstract void setListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Returning false stops before the binding and presenter exist, so binding and mPresenter
        // stay null; onDestroy copes with both.
        if (!onPreStart()) {
            return;
        }
        binding = getViewBinding();
        setContentView(binding.getRoot());
        // A presenter that is already set is kept; createPresenter may return null, which the
        // later checks allow.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        // Set before initView, so presenter calls made during set-up see the view as attached;
        // onDestroy clears it first.
        viewAttached = true;
        // Only screens whose useEventBus returns true are registered.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
        // Listeners are set after initView has made the views, and processLogic runs after the
        // listeners and before the presenter starts.
        setListener();
        processLogic();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    /** Runs before the screen is set up; false ends the set-up. */
    protected boolean onPreStart() {
        return true;
    }

    @Override
    protected void onDestroy() {
        viewAttached = false;
        hideLoading();
        // Checks registration first, so screens that never registered, including ones stopped by
        // onPreStart, skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    protected LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    public P getP() {
        return mPresenter;
    }

    public Activity getActivity() {
        return this;
    }

    public boolean isViewAttached() {
        return viewAttached;
    }

    public boolean useEventBus() {
        return false;
    }

    /** Hides the system navigation bar, then runs after (if any) once the window has laid out. */
    public void hideNavigationBar(Runnable after) {
        View decorView = getWindow().getDecorView();
        // In sticky immersive mode the bar comes back on a swipe and hides again by itself.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        if (after != null) {
            decorView.post(after);
        }
    }

    /** Opens the main screen and closes this one. */
    public void backToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // The dialog is made once and reused. It is not cancelable, so only hideLoading closes it.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so a call with none, as onDestroy may make,
        // does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
