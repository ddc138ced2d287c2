/*
 * Typed view access for setting_activity_about: two logo images, the app name and version texts,
 * the list of About rows, and the policy and user-agreement texts. inflate builds the layout, and
 * bind resolves all seven required views below the LinearLayout root in a fixed order. A binding
 * is returned only when every view is found. Otherwise bind throws with the resource name of the
 * first missing view, so callers never get a partly filled binding.
 */
package com.taltalia.eye.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.setting.R;

/**
 * View binding for setting_activity_about: logos, app name, version, the About rows and the two links.
 */
public final class SettingActivityAboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountTvAppName;

    @NonNull
    public final ImageView configAboutIvBottomLogo;

    @NonNull
    public final TextView configTvPolicy;

    @NonNull
    public final TextView configUserAgreement;

    @NonNull
    public final ImageView ivConfigLogo;

    /**
     * A ListView, so its rows come from an adapter set on it rather than from child views in the
     * layout.
     */
    @NonNull
    public final ListView lvAboutFeature;

    @NonNull
    public final TextView tvConfigAppVersion;

    private SettingActivityAboutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accountTvAppName, @NonNull ImageView configAboutIvBottomLogo,
            @NonNull TextView configTvPolicy, @NonNull TextView configUserAgreement,
            @NonNull ImageView ivConfigLogo, @NonNull ListView lvAboutFeature,
            @NonNull TextView tvConfigAppVersion) {
        this.rootView = rootView;
        this.accountTvAppName = accountTvAppName;
        this.configAboutIvBottomLogo = configAboutIvBottomLogo;
        this.configTvPolicy = configTvPolicy;
        this.configUserAgreement = configUserAgreement;
        this.ivConfigLogo = ivConfigLogo;
        this.lvAboutFeature = lvAboutFeature;
        this.tvConfigAppVersion = tvConfigAppVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root, for
        // example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Uses parent only for layout parameters and adds the root by hand when attachToParent is
        // true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.setting_activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block ends in the constructor call; a break on any null lookup jumps past
        // it to the exception, with id still set to that view's id.
        missingId: {
            id = R.id.account_tv_app_name;
            TextView accountTvAppName = ViewBindings.findChildViewById(rootView, id);
            if (accountTvAppName == null) {
                break missingId;
            }

            id = R.id.config_about_iv_bottom_logo;
            ImageView configAboutIvBottomLogo = ViewBindings.findChildViewById(rootView, id);
            if (configAboutIvBottomLogo == null) {
                break missingId;
            }

            id = R.id.config_tv_policy;
            TextView configTvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (configTvPolicy == null) {
                break missingId;
            }

            id = R.id.config_user_agreement;
            TextView configUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (configUserAgreement == null) {
                break missingId;
            }

            id = R.id.iv_config_logo;
            ImageView ivConfigLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivConfigLogo == null) {
                break missingId;
            }

            // Looked up by its id below the root, like the other views, so the search does not
            // depend on how the layout nests it.
            id = R.id.lv_about_feature;
            ListView lvAboutFeature = ViewBindings.findChildViewById(rootView, id);
            if (lvAboutFeature == null) {
                break missingId;
            }

            id = R.id.tv_config_app_version;
            TextView tvConfigAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigAppVersion == null) {
                break missingId;
            }

            // All seven views are non-null here; the cast fails if the layout's root is not a
            // LinearLayout.
            return new SettingActivityAboutBinding((LinearLayout) rootView, accountTvAppName, configAboutIvBottomLogo, configTvPolicy, configUserAgreement, ivConfigLogo, lvAboutFeature, tvConfigAppVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
