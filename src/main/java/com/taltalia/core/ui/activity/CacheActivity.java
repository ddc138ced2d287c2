/*
 * Forwards the data of a tapped push notification to the main service, asking first for the app
 * password when protection is on. onCreate checks two stored flags twice: once to pick the theme
 * and once to choose between the password dialog and forwarding at once. Forwarding copies the
 * push extras into a bundle and then finishes the activity.
 */
package com.taltalia.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltalia.core.R;
import com.taltalia.core.export.RouterService;
import com.taltalia.core.export.service.MainService;
import com.taltalia.eye.publico.util.SpUtil;
import com.taltalia.eye.publico.util.ToastUtils;
import com.taltalia.eye.publico.widget.dialog.MyDialog2;

public class CacheActivity extends AppCompatActivity {
    private MyDialog2 dialogPwd;

    /**
     * Packs the launching intent's push extras into a bundle under "push_bundle" and hands it to
     * MainService; finish() runs as soon as RouterService.Main returns.
     */
    private void handlePush() {
        RouterService.Main((MainService mainService) -> {
            Intent intent1 = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("push_channel_id", getIntent().getStringExtra("push_channel_id"));
            bundle.putString("push_c_id", getIntent().getStringExtra("push_c_id"));
            bundle.putString("push_alarm_time", getIntent().getStringExtra("push_alarm_time"));
            // A missing channel number becomes 1.
            bundle.putInt("push_channel_no", getIntent().getIntExtra("push_channel_no", 1));
            intent1.putExtra("push_bundle", bundle);
            mainService.handlePush(this, intent1);
        });
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // app密码功能
        if (SpUtil.getInstance().getPasswordProtect() && SpUtil.getInstance().getAppSkill()) {
            // The theme is set before super.onCreate so the window uses it; without protection the
            // activity stays translucent.
            setTheme(R.style.AppTheme_Launcher);
        } else {
            setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        }
        super.onCreate(savedInstanceState);

        if (SpUtil.getInstance().getPasswordProtect() && SpUtil.getInstance().getAppSkill()) {
            showPwdProtectDialog();
        } else {
            handlePush();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the destroyed activity's window.
        if (dialogPwd != null && dialogPwd.isShowing()) dialogPwd.dismiss();
    }

    public void showPwdProtectDialog() {
        // Any dialog already showing is closed before the field is replaced, so only one is open.
        if (dialogPwd != null && dialogPwd.isShowing()) {
            dialogPwd.dismiss();
        }
        dialogPwd = new MyDialog2(this);
        dialogPwd.setMessage(R.string.enter_pass);
        dialogPwd.setEditHintText(R.string.pwd_register);
        dialogPwd.setEtInputMaxBytes(6);
        dialogPwd.setEtInputFilterRegex("[<>]");
        dialogPwd.setEditPwd(true);
        // Back or an outside touch cannot close it; only the two buttons can.
        dialogPwd.setCancelable(false);
        dialogPwd.setPositiveClickListener(R.string.general_confirm, () -> {
            String pwdInput = dialogPwd.getEditText().trim();
            // Trimmed input must equal the stored password; on a mismatch a toast shows and the
            // dialog stays open for another try.
            if (!SpUtil.getInstance().getPasswordProtectNumber().equals(pwdInput)) {
                ToastUtils.showL(R.string.PASS_ERROR);
                return;
            }
            handlePush();
            dialogPwd.dismiss();
        });
        dialogPwd.setNegativeClickListener(R.string.cancel, () -> {
            dialogPwd.dismiss();
            // Cancel sets the app-skill flag to true and finishes without forwarding the push.
            SpUtil.getInstance().setAppSkill(true);
            this.finish();
        });

        dialogPwd.show();
    }
}
