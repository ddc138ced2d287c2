package com.taltalia.eye.publico.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewbinding.ViewBinding;

import com.qing.mvpart.mvp.IPresenter;
import com.taltalia.core.R;

/**
 * A fragment with the app's title bar (the included publico_titlebar): its name, a left button
 * (the main screen's fragments open the drawer with it) and an optional right button.
 */
public abstract class TitlebarBaseFragment<VB extends ViewBinding, P extends IPresenter> extends BaseFragment<VB, P> {

    public void setTitlebar(String title, @DrawableRes int leftIcon, View.OnClickListener leftListener) {
        View titlebar = rootView.findViewById(R.id.publico_titlebar);
        if (titlebar == null) {
            return;
        }
        ((TextView) titlebar.findViewById(R.id.title_tv_title)).setText(title);
        ImageView left = titlebar.findViewById(R.id.title_iv_back);
        left.setImageResource(leftIcon);
        left.setOnClickListener(leftListener);
    }

    public void setTitlebarRightBtn(@DrawableRes int icon, View.OnClickListener listener) {
        View titlebar = rootView.findViewById(R.id.publico_titlebar);
        if (titlebar == null) {
            return;
        }
        ImageView right = titlebar.findViewById(R.id.title_iv_right);
        right.setImageResource(icon);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }
}
