package com.taltalia.eye.publico.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.qing.mvpart.mvp.IPresenter;
import com.taltalia.core.R;
import com.taltalia.core.databinding.PublicoIncludeTitleBinding;

/**
 * A screen with the app's title bar (the included publico_titlebar): its back arrow closes the
 * screen and setTitlebar names it.
 */
public abstract class TitlebarBaseActivity<VB extends ViewBinding, P extends IPresenter> extends BaseActivity<VB, P> {
    private PublicoIncludeTitleBinding titleBinding;

    public interface IntentSetter {
        void set(Intent intent);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        View titlebar = view.findViewById(R.id.publico_titlebar);
        if (titlebar != null) {
            titleBinding = PublicoIncludeTitleBinding.bind(titlebar);
            titleBinding.titleIvBack.setOnClickListener(v -> finish());
        }
    }

    /** Nothing to do here; a screen with work of its own overrides it. */
    @Override
    public void setListener() {
    }

    /** Nothing to do here; a screen with work of its own overrides it. */
    @Override
    public void processLogic() {
    }

    public Context getContext() {
        return this;
    }

    public void setTitlebar(String title) {
        if (titleBinding != null) {
            titleBinding.titleTvTitle.setText(title);
        }
    }

    /** Lets the content run under a transparent status bar. */
    public void setTransparentTitleBar(boolean transparent) {
        if (transparent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /** Moves the view down by the status bar's height, for content under a transparent bar. */
    public void setTopMoveView(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, IntentSetter setter) {
        Intent intent = new Intent(this, cls);
        setter.set(intent);
        startActivityForResult(intent, requestCode);
    }
}
