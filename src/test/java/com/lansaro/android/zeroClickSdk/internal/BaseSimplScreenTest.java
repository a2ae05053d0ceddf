/*
 * Robolectric tests for the SDK activity that hosts a web page. Started with a user and a
 * redirection URL, it places SimplZeroClickWebViewFragment in its container and loads that URL.
 * Without those extras it finishes during create.
 */
package com.lansaro.android.zeroClickSdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lansaro.android.zeroClickSdk.R;
import com.lansaro.android.zeroClickSdk.SimplUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK screen that hosts the pay-later site's pages, and its close-on-failure fallback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseSimplScreenTest {

    @Test
    public void showsTheRedirectionPageInItsWebView() {
        // Both extras are needed: the user and the URL the fragment's web view loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseSimplScreen.class)
                .putExtra("user", new SimplUser("user@example.in", "9876543210"))
                .putExtra("redirection_url", "https://bills.example/clear");
        BaseSimplScreen screen = Robolectric.buildActivity(BaseSimplScreen.class, intent).setup().get();

        // The fragment is found by its TAG, and its id shows it sits in the screen's fragment
        // container.
        SimplZeroClickWebViewFragment fragment = (SimplZeroClickWebViewFragment)
                screen.getSupportFragmentManager().findFragmentByTag(SimplZeroClickWebViewFragment.TAG);
        assertEquals(R.id.__simpl_fragment_container, fragment.getId());
        // The fragment's view is the WebView itself, and Robolectric records the last URL loaded
        // into it.
        assertEquals("https://bills.example/clear", shadowOf((WebView) fragment.getView()).getLastLoadedUrl());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void closesItselfWhenItCannotBeSetUp() {
        Intent withoutExtras = new Intent(RuntimeEnvironment.getApplication(), BaseSimplScreen.class);
        // Only create runs, so the screen is already finishing during onCreate when the extras are
        // missing.
        BaseSimplScreen screen = Robolectric.buildActivity(BaseSimplScreen.class, withoutExtras).create().get();
        assertTrue(screen.isFinishing());
    }
}
