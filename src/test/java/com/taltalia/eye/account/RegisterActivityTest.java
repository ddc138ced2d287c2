/*
 * Walks a registration from the login screen through RegisterActivity and RegisterVerifyActivity
 * to the login that follows. The verification code is read from the cloud instead of from mail.
 * Each screen's result is passed back to the screen that started it through receiveResult, in the
 * order the framework would deliver it: verify to register, then register to login. A second test
 * checks that mismatched passwords are refused before anything reaches the cloud.
 */
package com.taltalia.eye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.taltalia.common.base.TestApp;
import com.taltalia.eye.account.databinding.AccountActivityLoginBinding;
import com.taltalia.eye.account.databinding.AccountActivityRegisterBinding;
import com.taltalia.eye.account.databinding.AccountActivityRegisterVerifyBinding;
import com.taltalia.eye.account.ui.view.LoginActivity;
import com.taltalia.eye.account.ui.view.RegisterActivity;
import com.taltalia.eye.account.ui.view.RegisterVerifyActivity;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.test.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering from the login screen against the cloud stand-in: the register form, the code the
 * cloud mailed entered on the verify screen, and the login with the new account that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CloudStandIn cloud = TestApp.cloud();

    /**
     * Fills email, password and confirmation, checks the agreement box and clicks register; it
     * returns the screen so the caller can check what the click led to.
     */
    private static RegisterActivity registerForm(Intent intent, String email, String pwd, String confirm) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        AccountActivityRegisterBinding b = (AccountActivityRegisterBinding) LoginActivityTest.bindingOf(register);
        b.etRegisterEmail.setText(email);
        b.etRegisterPwd.setText(pwd);
        b.etRegisterConfirmPwd.setText(confirm);
        b.cbUserAgreement.setChecked(true);
        b.btRegisterRegister.performClick();
        return register;
    }

    @Test
    public void theMailedCodeRegistersAndTheNewAccountLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((AccountActivityLoginBinding) LoginActivityTest.bindingOf(login)).btRegister.performClick();
        Intent registerIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), registerIntent.getComponent().getClassName());

        RegisterActivity register = registerForm(registerIntent, "newbie@example.com", "secret34", "secret34");
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivityForResult.
        Screens.await("the verify screen", () -> shadowOf(register).peekNextStartedActivityForResult() != null);
        Intent verifyIntent = shadowOf(register).getNextStartedActivityForResult().intent;
        assertEquals(RegisterVerifyActivity.class.getName(), verifyIntent.getComponent().getClassName());

        RegisterVerifyActivity verify = Robolectric.buildActivity(RegisterVerifyActivity.class, verifyIntent).setup().get();
        AccountActivityRegisterVerifyBinding vb = (AccountActivityRegisterVerifyBinding) LoginActivityTest.bindingOf(verify);
        assertTrue(vb.accountTvRegisterVerifyCodeHint.getText().toString().contains("newbie@example.com"));
        // The cloud keeps the code it would have mailed, indexed by email, and the verify screen
        // must accept that code.
        String code = cloud.getVerifyCode("newbie@example.com");
        assertNotNull(code);
        vb.accountEtVerifyCode.setText(code);
        vb.accountBtRegister.performClick();
        Screens.await("registered", verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        // The register screen finishes as soon as it receives the verify screen's OK result,
        // before any further looper work.
        shadowOf(register).receiveResult(verifyIntent, Activity.RESULT_OK, shadowOf(verify).getResultIntent());
        assertTrue(register.isFinishing());
        // Passing the register result on to the login screen makes it log in with the new account;
        // this happens asynchronously, so its finishing is polled.
        shadowOf(login).receiveResult(registerIntent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        Screens.await("logged in", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AppVariate.isLoginSuccess());
        assertEquals("newbie@example.com", AppVariate.getUser().getAccount());
    }

    @Test
    public void aFormWithDifferentPasswordsIsRefused() throws Exception {
        RegisterActivity register = registerForm(new Intent(app, RegisterActivity.class), "twice@example.com", "secret34", "secret43");
        assertEquals(app.getString(R.string.key_password_mismatch), ShadowToast.getTextOfLatestToast());
        // After 300 ms of idle time, no verify screen has been started and the cloud holds no code
        // for the email, so the mismatch is caught before any request is sent.
        Screens.idleFor(300);
        assertEquals(null, shadowOf(register).getNextStartedActivityForResult());
        assertEquals(null, cloud.getVerifyCode("twice@example.com"));
    }
}
