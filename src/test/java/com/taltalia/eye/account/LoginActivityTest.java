/*
 * Drives LoginActivity against the cloud held by TestApp. Each test first registers an account of
 * its own through CloudAccounts, then fills the form through the screen's view binding, which is
 * read reflectively from BaseActivity. Logins complete asynchronously, so results are polled with
 * Screens.await until the screen finishes with RESULT_OK. Results are checked in AppVariate, in
 * QvOpenSDK and in toasts. Results that the framework would deliver between screens, as from the
 * reset password screen, are passed back by hand through receiveResult. The exit test briefly
 * installs a SecurityManager so that the process exit can be caught and its status recorded.
 */
package com.taltalia.eye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.taltalia.common.base.App;
import com.taltalia.common.base.TestApp;
import com.taltalia.core.ui.activity.WebCommonActivity;
import com.taltalia.eye.account.databinding.AccountActivityLoginBinding;
import com.taltalia.eye.account.ui.view.LoginActivity;
import com.taltalia.eye.account.databinding.AccountActivityResetPasswordBinding;
import com.taltalia.eye.account.ui.view.ResetPasswordActivity;
import com.taltalia.eye.publico.base.BaseActivity;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.helper.WebHelper;
import com.taltalia.openapi.QvOpenSDK;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.test.CloudAccounts;
import com.taltalia.test.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The login screen (/account/login) against the cloud stand-in: each test registers its own
 * account there and logs in through the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Screen intents and toasts are read from this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final CloudStandIn cloud = TestApp.cloud();

    /** A screen's view binding (BaseActivity.binding). */
    static Object bindingOf(Activity activity) throws Exception {
        // The field is looked up on BaseActivity itself, where it is declared, so this works for
        // any screen that extends it; it is package-private so RegisterActivityTest can reuse it.
        Field field = BaseActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return field.get(activity);
    }

    private static AccountActivityLoginBinding binding(Activity activity) throws Exception {
        return (AccountActivityLoginBinding) bindingOf(activity);
    }

    /** The login screen with the agreement accepted and the form filled in. */
    private LoginActivity loginWith(String account, String password) throws Exception {
        // The agreement box must be checked, because the login and visitor buttons stay disabled
        // until it is (see theLoginButtonWaitsForTheAgreement).
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs work posted during setup before the fields are set.
        Screens.idleFor(50);
        AccountActivityLoginBinding b = binding(login);
        b.cbUserAgreement.setChecked(true);
        b.etAccount.setEditText(account);
        b.etPassword.setEditText(password);
        return login;
    }

    private static void awaitResultOk(Activity activity) throws InterruptedException {
        // The login goes through the cloud off the main thread, so the screen's finishing is
        // polled rather than checked at once.
        Screens.await("the screen closes", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theRightPasswordLogsInAndReturnsOk() throws Exception {
        CloudAccounts.register(cloud, "right@example.com", "secret12");
        LoginActivity login = loginWith("right@example.com", "secret12");
        binding(login).btNext.performClick();
        awaitResultOk(login);
        assertTrue(AppVariate.isLoginSuccess());
        assertEquals("right@example.com", AppVariate.getUser().getAccount());
        assertEquals("right@example.com", QvOpenSDK.getInstance().getUserInfo().getUsername());
    }

    @Test
    public void aRememberedPasswordStandsBehindItsMask() throws Exception {
        CloudAccounts.register(cloud, "again@example.com", "secret56");
        LoginActivity first = loginWith("again@example.com", "secret56");
        binding(first).btNext.performClick();
        awaitResultOk(first);

        // A new screen after a successful login shows the remembered account, and the password
        // field holds a mask instead of the password itself; clicking login with that mask must
        // still succeed.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountActivityLoginBinding b = binding(again);
        assertEquals("again@example.com", b.etAccount.getInputText());
        assertFalse(b.etPassword.getInputText().contains("secret56"));
        b.cbUserAgreement.setChecked(true);
        b.btNext.performClick();
        awaitResultOk(again);

        LoginActivity retyped = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Typing into the masked field replaces the mask: the field then holds only "x", not the
        // mask with x appended.
        binding(retyped).etPassword.getEtInput().append("x");
        assertEquals("x", binding(retyped).etPassword.getInputText());
    }

    @Test
    public void aWrongPasswordShowsTheError() throws Exception {
        CloudAccounts.register(cloud, "wrong@example.com", "secret12");
        LoginActivity login = loginWith("wrong@example.com", "secret99");
        binding(login).btNext.performClick();
        // A wrong password is reported only as a toast; the screen stays open.
        Screens.await("the error", () -> app.getString(R.string.key_sdk_password_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anEmptyFieldIsAskedFor() throws Exception {
        // With the account empty, the account prompt is shown. With the account filled and the
        // password empty, the password prompt is shown. Neither case closes the screen.
        LoginActivity login = loginWith("", "secret12");
        binding(login).btNext.performClick();
        assertEquals(app.getString(R.string.input_email), ShadowToast.getTextOfLatestToast());
        binding(login).etAccount.setEditText("someone@example.com");
        binding(login).etPassword.setEditText("");
        // The main looper runs for 900 ms before the second click.
        Screens.idleFor(900);
        binding(login).btNext.performClick();
        assertEquals(app.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theLoginButtonWaitsForTheAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountActivityLoginBinding b = binding(login);
        assertFalse(b.btNext.isEnabled());
        assertFalse(b.btVisitor.isEnabled());
        b.cbUserAgreement.setChecked(true);
        assertTrue(b.btNext.isEnabled());
        assertTrue(b.btVisitor.isEnabled());
    }

    @Test
    public void aVisitorIsLoggedInWithAnAccountOfItsOwn() throws Exception {
        // The visitor button needs no account or password; the account it logs in with starts with
        // "visitor".
        LoginActivity login = loginWith("", "");
        binding(login).btVisitor.performClick();
        awaitResultOk(login);
        assertTrue(AppVariate.isLoginSuccess());
        assertTrue(AppVariate.getUser().getAccount().startsWith("visitor"));
    }

    @Test
    public void aResetPasswordLogsInWithTheNewOne() throws Exception {
        CloudAccounts.register(cloud, "reset@example.com", "oldpass1");
        LoginActivity login = loginWith("reset@example.com", "");
        binding(login).btLossPassword.performClick();
        // Forgot password starts ResetPasswordActivity for a result and passes the typed account
        // as the "email" extra.
        Intent resetIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ResetPasswordActivity.class.getName(), resetIntent.getComponent().getClassName());
        assertEquals("reset@example.com", resetIntent.getStringExtra("email"));

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, resetIntent).setup().get();
        AccountActivityResetPasswordBinding rb = (AccountActivityResetPasswordBinding) bindingOf(reset);
        rb.btResetSendCode.performClick();
        // The code is sent asynchronously, so the cloud is polled until it holds a code for the
        // account; that code is then typed in as a user would.
        Screens.await("the code is sent", () -> cloud.getVerifyCode("reset@example.com") != null);
        rb.etResetCode.setText(cloud.getVerifyCode("reset@example.com"));
        rb.etResetPwd.setText("newpass2");
        rb.btResetConfirm.performClick();
        awaitResultOk(reset);

        // Hands the reset screen's result back to the login screen, as the framework would; the
        // login screen then logs in by itself with the new password.
        shadowOf(login).receiveResult(resetIntent, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        awaitResultOk(login);
        assertEquals("reset@example.com", AppVariate.getUser().getAccount());
    }

    @Test
    public void aNewerVersionIsOfferedAndNoneIsNot() throws Exception {
        // No version has been published yet, so after 1500 ms of idle time for the version check,
        // no dialog may have appeared.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Screens.idleFor(1500);
        assertNull(ShadowDialog.getLatestDialog());

        // Publishes version 99 with a description for this app's id; the update dialog that the
        // next login screen shows must carry the description as its message.
        cloud.publishAppVersion(App.getInstances().getApplicationId(), 99, "2.0.0", "Faster live view", "market://details?id=eye", "");
        Robolectric.buildActivity(LoginActivity.class).setup();
        Screens.await("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Faster live view", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first back press only shows the press-again toast and leaves the screen open.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.key_Press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // checkPermission allows everything, so only checkExit intervenes: it records the status
        // and throws, which stops the exit and returns control to the test.
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the process was not ended");
        } catch (SecurityException expected) {
            // exitProcess(0)
        } finally {
            // Removing the manager in finally keeps it from outliving this test, whether or not
            // the exit happened.
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        // The second back press must finish the screen, start the home screen and exit the process
        // with status 0.
        assertTrue(login.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void theAgreementLinksOpenTheirPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView terms = binding(login).tvUserAgreement;
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] links = text.getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // getSpans does not promise any order, so sorting by start position makes links[0] the
        // first link in the text (the user agreement) and links[1] the second (the privacy
        // policy).
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));

        links[0].onClick(terms);
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebCommonActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(WebHelper.USER_AGREEMENT_URL, agreement.getStringExtra(WebCommonActivity.INTENT_TARGET_URL));

        links[1].onClick(terms);
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebHelper.PRIVACY_POLICY_URL, policy.getStringExtra(WebCommonActivity.INTENT_TARGET_URL));
    }
}
