/*
 * Holds the two views of the user-setting layout, whose root is a LinearLayout: the account text
 * and the logout button. inflate builds the layout and bind looks up both by id, logout first,
 * throwing with the id's name when one is absent. Callers use the fields and getRoot after that.
 */
package com.taltalia.eye.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.account.R;

/**
 * View binding for account_activity_user_setting: the account and the logout button.
 */
public final class AccountActivityUserSettingBinding implements ViewBinding {
    /**
     * Cast from the root view in bind; a root of another type throws ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btLogout;

    @NonNull
    public final TextView tvUserAccount;

    /**
     * Only bind calls this, after both lookups succeed, so neither field is null.
     */
    private AccountActivityUserSettingBinding(@NonNull LinearLayout rootView,
            @NonNull Button btLogout, @NonNull TextView tvUserAccount) {
        this.rootView = rootView;
        this.btLogout = btLogout;
        this.tvUserAccount = tvUserAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds getRoot where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own view; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.account_activity_user_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityUserSettingBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here with id left on the missing view, the logout button being
        // tried before the account text.
        missingId: {
            id = R.id.bt_logout;
            Button btLogout = ViewBindings.findChildViewById(rootView, id);
            if (btLogout == null) {
                break missingId;
            }

            id = R.id.tv_user_account;
            TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAccount == null) {
                break missingId;
            }

            return new AccountActivityUserSettingBinding((LinearLayout) rootView, btLogout, tvUserAccount);
        }
        // The id's resource name makes the thrown message say which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
