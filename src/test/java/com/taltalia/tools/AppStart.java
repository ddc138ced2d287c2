package com.taltalia.tools;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.taltalia.common.base.TestApp;
import com.taltalia.test.TestDevice;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on this machine with Robolectric as its host, as Android would: the Application,
 * then the launcher activity (or the screen named by start.target: an activity class or an ARouter
 * path, with the intent extras of start.extras). The cloud stand-in runs on this machine (TestApp).
 * Each screen the app starts is started in turn while the main looper runs for start.seconds; then
 * the screen on top is printed as its view tree with texts, and drawn to target/app-start.png where
 * the machine has Robolectric's native graphics (x86_64).
 *
 *   mvn -B -q test -Papp-start [-Dstart.target=/account/login] [-Dstart.extras="key=value;n:int=2"]
 *       [-Dstart.ipDevice=true]   (a device stand-in added as an IP device first, uid 127.0.0.1)
 *
 * Robolectric has no entry point outside a JUnit runner, so main() runs one JUnit request.
 */
public final class AppStart {

    public static void main(String[] args) {
        boolean nativeGraphics = System.getProperty("os.arch", "").matches("amd64|x86_64");
        Class<?> launch = nativeGraphics ? LaunchWithScreenshot.class : Launch.class;
        Result result = new JUnitCore().run(Request.method(launch, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class LaunchWithScreenshot extends Launch {
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        private final Application app = RuntimeEnvironment.getApplication();
        private Activity top;

        @Test
        public void launch() throws Exception {
            System.out.println("[app-start] application " + app.getClass().getName()
                    + ", cloud stand-in on 127.0.0.1:" + TestApp.cloud().getPort());
            // the user allows what the app asks for
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Boolean.getBoolean("start.ipDevice")) {
                // a camera on this machine, added as the app adds an IP device, for the device screens
                TestDevice device = TestDevice.create().start();
                System.out.println("[app-start] device stand-in on 127.0.0.1:" + device.standIn.getPort()
                        + ", added as the IP device with uid " + TestDevice.UID);
            }
            String target = System.getProperty("start.target", "");
            if (target.isEmpty()) {
                start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            } else if (target.startsWith("/")) {
                openRoute(target);
            } else {
                start(extras(new Intent(app, Class.forName(target))));
            }
            follow(Long.getLong("start.seconds", 8) * 1000);
            if (top == null) {
                System.out.println("[app-start] no screen is showing");
                return;
            }
            System.out.println("[app-start] on top: " + top.getClass().getName()
                    + (top.isFinishing() ? " (finishing)" : ""));
            View root = top.getWindow().getDecorView();
            dump(root, 1);
            screenshot(root);
        }

        private void openRoute(String path) throws Exception {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            Class<?> destination = postcard.getDestination();
            System.out.println("[app-start] route " + path + " -> " + destination.getName());
            if (Activity.class.isAssignableFrom(destination)) {
                start(extras(new Intent(app, destination)));
            } else {
                // a fragment route is shown in a plain host screen, as the main screen shows its fragments
                Fragment fragment = (Fragment) destination.getDeclaredConstructor().newInstance();
                fragment.setArguments(extras(new Intent()).getExtras());
                AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
                top = host;
            }
        }

        private void start(Intent intent) {
            System.out.println("[app-start] start " + intent);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) forName(intent.getComponent().getClassName());
            top = Robolectric.buildActivity(cls, intent).setup().get();
        }

        /** Starts each screen the app starts, while the main looper runs. */
        private void follow(long millis) throws InterruptedException {
            ShadowApplication shadowApp = shadowOf(app);
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowApp.getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    start(next);
                    continue;
                }
                Thread.sleep(20);
            }
        }

        private static Class<?> forName(String name) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(name, e);
            }
        }

        /** start.extras: "key=value;key:int=2;key:bool=true". */
        private static Intent extras(Intent intent) {
            for (String pair : System.getProperty("start.extras", "").split(";")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1).trim();
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else if (key.endsWith(":bool")) {
                    intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
            return intent;
        }

        private static void dump(View view, int depth) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("[app-start] " + "  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    dump(group.getChildAt(i), depth + 1);
                }
            }
        }

        private void screenshot(View root) throws Exception {
            if (!(this instanceof LaunchWithScreenshot) || root.getWidth() == 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/app-start.png").getAbsoluteFile();
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("[app-start] screen drawn to " + out);
        }
    }
}
