/*
 * Drives StartActivity and CacheActivity under Robolectric and checks which screen starts next and
 * whether the current one finishes. READ_PHONE_STATE is granted before every test. Tests run in
 * name order, so a1FreshStartReachesTheMainScreen comes first. nextStarted polls the main looper
 * until a start is recorded. passwordDialog and MyDialogViews find the latest dialog and answer
 * the app-password prompt through its input and buttons. The password tests store the protect flag
 * and number in SpUtil before launching.
 */
package com.taltalia.core.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.taltalia.core.R;
import com.taltalia.core.ui.MainActivity;
import com.taltalia.core.ui.activity.CacheActivity;
import com.taltalia.eye.account.ui.view.LoginActivity;
import com.taltalia.eye.publico.util.SpUtil;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start as Android runs it (App, then the launcher's StartActivity) on a phone with no account:
 * the start screen waits for the SDK's login state and the app password, then opens the main screen.
 * The app starts its SDK once per process and tells the login state to the start screen that is up
 * then, so the fresh start runs first; later start screens in the process know the state already.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartActivityTest {
    /**
     * The Robolectric application. Its shadow records granted permissions and every activity
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void userAllowsThePermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private ActivityController<StartActivity> launch() {
        // The app's own launcher intent, so the activity gets the same action and category as a
        // tap on the launcher icon.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only builds the controller and runs no lifecycle step yet. This lets
        // aStartThatIsNotTheTaskRootFinishes change the shadow before create.
        return Robolectric.buildActivity(StartActivity.class, intent);
    }

    /** The next screen started within a few seconds, running the main looper meanwhile. */
    private Intent nextStarted() throws InterruptedException {
        // Gives up after 15000 ms. Each pass idles the main looper so posted work runs, checks for
        // a recorded start, then sleeps 10 ms.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        // null when nothing started in time. Callers assert non-null with a message.
        return null;
    }

    private static MyDialogViews passwordDialog() {
        // Idling first lets a dialog shown by posted work appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The most recently shown dialog, so the prompt must be the last dialog opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no password dialog", dialog);
        assertTrue(dialog.isShowing());
        return new MyDialogViews(dialog);
    }

    private static class MyDialogViews {
        final Dialog dialog;
        final EditText input;

        MyDialogViews(Dialog dialog) {
            this.dialog = dialog;
            // The prompt's text field. enter writes into it before clicking a button of the same
            // dialog.
            this.input = dialog.findViewById(R.id.dialog_et_input);
        }

        void enter(String text, int button) {
            input.setText(text);
            dialog.findViewById(button).performClick();
            // Idles so the click's posted effects, such as a toast or the dismissal, happen before
            // the caller checks them.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void a1FreshStartReachesTheMainScreen() throws Exception {
        Activity start = launch().setup().get();
        Intent next = nextStarted();
        assertNotNull("the main screen was not opened", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The start screen finishes itself once it has opened the main screen.
        assertTrue(start.isFinishing());

        // no account is logged in: the main screen asks the login screen for a result
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Starts made for a result are recorded apart from plain starts, so they are read through
        // this call.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the login screen was not opened", login);
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(MainActivity.REQUEST_LOGIN, login.requestCode);
    }

    @Test
    public void theAppPasswordIsAskedFirst() throws Exception {
        SpUtil.getInstance().setPasswordProtect(true);
        SpUtil.getInstance().setPasswordProtectNumber("123456");
        Activity start = launch().setup().get();
        MyDialogViews prompt = passwordDialog();

        // A wrong number shows the error toast and leaves the dialog up for another try.
        prompt.enter("654321", R.id.dialog_bt_positive);
        assertEquals(app.getString(R.string.PASS_ERROR), ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.dialog.isShowing());

        prompt.enter("123456", R.id.dialog_bt_positive);
        Intent next = nextStarted();
        assertNotNull("the main screen was not opened", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void cancellingThePasswordLeaves() {
        SpUtil.getInstance().setPasswordProtect(true);
        SpUtil.getInstance().setPasswordProtectNumber("123456");
        Activity start = launch().setup().get();
        // The negative button with empty input: the app-skill flag reads true and the start screen
        // finishes.
        passwordDialog().enter("", R.id.dialog_bt_negative);
        assertTrue(SpUtil.getInstance().getAppSkill());
        assertTrue(start.isFinishing());
    }

    @Test
    public void aStartThatIsNotTheTaskRootFinishes() {
        ActivityController<StartActivity> controller = launch();
        // Set before create, so onCreate already sees the activity as not the task root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        assertTrue(controller.create().get().isFinishing());
    }

    @Test
    public void aNotificationTapAsksForTheAppPasswordFirst() throws Exception {
        SpUtil.getInstance().setPasswordProtect(true);
        SpUtil.getInstance().setPasswordProtectNumber("123456");
        SpUtil.getInstance().setAppSkill(true);
        Intent tap = new Intent(app, CacheActivity.class).putExtra("push_c_id", "cam7").putExtra("push_channel_no", 2);
        Activity cache = Robolectric.buildActivity(CacheActivity.class, tap).setup().get();
        MyDialogViews prompt = passwordDialog();
        // Nothing starts while the prompt is showing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        prompt.enter("123456", R.id.dialog_bt_positive);
        Intent main = nextStarted();
        assertNotNull("the push was not handed to the main screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The tap's extras reach the main screen wrapped in a push_bundle Bundle, for example cam7
        // and channel 2.
        assertEquals("cam7", main.getBundleExtra("push_bundle").getString("push_c_id"));
        assertEquals(2, main.getBundleExtra("push_bundle").getInt("push_channel_no"));
        assertTrue(cache.isFinishing());
    }
}
