/*
 * Checks the About screen in two ways. First, the version line is the version text followed by the
 * build date, formatted from BuildConfig.BUILD_TIMESTAMP. Second, only one exact sequence of taps
 * on the logo, the version and then the app name starts the debug screen. After each sequence the
 * test reads the next started activity to see whether anything opened.
 */
package com.taltalia.eye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.taltalia.core.ui.activity.DebugActivity;
import com.taltalia.eye.BuildConfig;
import com.taltalia.eye.setting.ui.view.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The About page (/setting/ABOUT): the version with its build date, and the hidden way to the debug
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theVersionShowsWithItsBuildDate() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = about.findViewById(R.id.tv_config_app_version);
        // Formatted here as yyyy-MM-dd in the default locale so the expected text matches what the
        // screen builds from the same timestamp.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(BuildConfig.BUILD_TIMESTAMP));
        assertEquals("1.8.2.6.3 (" + date + ")", version.getText().toString());
    }

    /**
     * Clicks the logo and then the version the given number of times, and ends with one click on
     * the app name, which closes the sequence.
     */
    private static void tap(AboutActivity about, int logo, int version) {
        for (int i = 0; i < logo; i++) {
            about.findViewById(R.id.iv_config_logo).performClick();
        }
        for (int i = 0; i < version; i++) {
            about.findViewById(R.id.tv_config_app_version).performClick();
        }
        about.findViewById(R.id.account_tv_app_name).performClick();
    }

    @Test
    public void onlyTheHiddenTapSequenceOpensTheDebugPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Five logo taps and one version tap: one logo tap short, so nothing starts.
        tap(about, 5, 1);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Six logo taps and two version taps: one version tap too many, still nothing.
        tap(about, 6, 2);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Six logo taps then exactly one version tap opens the debug screen. The two failed
        // sequences before it do not carry over.
        tap(about, 6, 1);
        assertEquals(DebugActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
