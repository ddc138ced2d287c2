package com.taltalia.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltalia.eye.publico.helper.UserHelper;
import com.taltalia.eye.sdk.SdkManager;
import com.taltalia.openapi.QvOpenSDK;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Logs an account in through the app's own login (UserHelper, which also loads its device list),
 * once the app has started its SDK; and waits for the app's asynchronous work while the main
 * looper runs.
 */
public final class AppLogin {
    private AppLogin() {
    }

    /** Runs the main looper until done says true, at most 15 s. */
    public static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting: " + what, done.getAsBoolean());
    }

    public static void login(String email, String password) {
        await("the SDK start", () -> SdkManager.getInstance().isInitState());
        AtomicInteger code = new AtomicInteger(Integer.MIN_VALUE);
        UserHelper.getInstance().userLogin(email, password, false, QvOpenSDK.LOGIN_TYPE_QV, code::set);
        await("the login", () -> code.get() != Integer.MIN_VALUE);
        assertEquals(0, code.get());
    }
}
