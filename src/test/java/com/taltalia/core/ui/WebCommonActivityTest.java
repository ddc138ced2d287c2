package com.taltalia.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.taltalia.core.R;
import com.taltalia.core.ui.activity.AppReportActivity;
import com.taltalia.core.ui.activity.WebCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/**
 * The web page screen: it loads the address it is given, and the page's "js://webview" links ask
 * the app for its functions (sendLog: the feedback screen).
 */
@RunWith(RobolectricTestRunner.class)
public class WebCommonActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a request that reports itself as a main-frame GET with a user gesture, no redirect
     * and no headers, so the client's decision can only depend on the URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void thePageLoadsAndItsSendLogLinkOpensTheFeedback() {
        Intent intent = new Intent(app, WebCommonActivity.class)
                .putExtra(WebCommonActivity.INTENT_TARGET_URL, "https://help.example.com/faq.html")
                .putExtra(WebCommonActivity.INTENT_TITLE, R.string.key_feedback);
        WebCommonActivity screen = Robolectric.buildActivity(WebCommonActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.public_webview);
        assertEquals("https://help.example.com/faq.html", shadowOf(web).getLastLoadedUrl());

        // True means the client handled the link itself, and the WebView does not load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("js://webview?function=sendLog")));
        assertEquals(AppReportActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The host differs from webview, so the link is still consumed but no screen is started.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("js://other?function=sendLog")));
        // getNextStartedActivity removes each intent it returns, so null here means the link at
        // 170 started nothing beyond the feedback screen already taken at 169.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutAnAddressTheScreenCloses() {
        // No INTENT_TARGET_URL extra is given, so the screen finishes during setup.
        WebCommonActivity screen = Robolectric.buildActivity(WebCommonActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
