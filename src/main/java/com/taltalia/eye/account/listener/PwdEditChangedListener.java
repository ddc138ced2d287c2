package com.taltalia.eye.account.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.taltalia.eye.account.ui.presenter.LoginPresenter;

/**
 * Watches the login password field while it shows the mask of a remembered password: an edit of
 * the mask leaves only what was typed or set in its place (nothing after a deletion), so the user
 * enters a new password instead of editing dots.
 */
public class PwdEditChangedListener implements TextWatcher {
    private final EditText etPassword;
    private boolean maskShown;
    private String typed;

    public PwdEditChangedListener(EditText etPassword) {
        this.etPassword = etPassword;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        maskShown = LoginPresenter.PWD_MASK.contentEquals(s);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        typed = s.subSequence(start, start + count).toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (maskShown && !LoginPresenter.PWD_MASK.contentEquals(s)) {
            maskShown = false;
            etPassword.setText(typed);
            etPassword.setSelection(typed.length());
        }
    }
}
