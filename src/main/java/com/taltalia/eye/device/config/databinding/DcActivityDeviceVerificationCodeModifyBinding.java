/*
 * Binds the dc_activity_device_verification_code_modify layout, a LinearLayout root with three
 * EditTexts and a Button, to typed final fields. inflate builds the view tree and passes its root
 * to bind, which checks et_old, et_new, et_confirm and bt_ok in that order and stops at the first
 * one absent. The binding holds references only; it reads no text and sets no listeners.
 */
package com.taltalia.eye.device.config.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltalia.eye.device.config.R;

/**
 * View binding for dc_activity_device_verification_code_modify.
 */
public final class DcActivityDeviceVerificationCodeModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOld;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final Button btOk;

  private DcActivityDeviceVerificationCodeModifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etOld, @NonNull EditText etNew, @NonNull EditText etConfirm, @NonNull Button btOk) {
    this.rootView = rootView;
    this.etOld = etOld;
    this.etNew = etNew;
    this.etConfirm = etConfirm;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcActivityDeviceVerificationCodeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcActivityDeviceVerificationCodeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dc_activity_device_verification_code_modify, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the view is added here rather than
      // by the inflater, because an inflater asked to attach returns the parent, and bind must
      // receive the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcActivityDeviceVerificationCodeModifyBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id left at that view's ID.
    missingId: {
      id = R.id.et_old;
      EditText etOld = ViewBindings.findChildViewById(rootView, id);
      if (etOld == null) {
        break missingId;
      }

      id = R.id.et_new;
      EditText etNew = ViewBindings.findChildViewById(rootView, id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.et_confirm;
      EditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // All four lookups must succeed to get here, so every field of the returned binding is
      // non-null; the cast requires the layout root to be a LinearLayout.
      return new DcActivityDeviceVerificationCodeModifyBinding((LinearLayout) rootView, etOld, etNew, etConfirm, btOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
