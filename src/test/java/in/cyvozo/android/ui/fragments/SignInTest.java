package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 15: sign in on the profile tab (code for tokens, refresh, user info), then sign out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signsInWithTheReturnedCodeAndSignsOut() throws Exception {
        ActivityController<LaunchActivity> launch = ProfileTab.open(new Bundle());
        LaunchActivity activity = launch.get();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.profile_view_pager)).getAdapter().getCount());

        ProfileTab.signIn(launch);
        // the profile's pages came; they refresh the token, then ask for the user with it
        ProfileTab.until(() -> ((ViewPager) activity.findViewById(R.id.profile_view_pager)).getAdapter().getCount() == 5);
        assertEquals("U1001", LoginHelper.getUser(activity).getUserId());
        assertEquals("Priya", SharedPrefUtil.getInstance(activity, "Cyvozo").getString("Name", null));
        assertTrue(SharedPrefUtil.getInstance(activity, "Cyvozo").getString("refresh", null).length() > 0);

        shadowOf(activity).clickMenuItem(R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        ProfileTab.until(() -> ((ViewPager) activity.findViewById(R.id.profile_view_pager)).getAdapter().getCount() == 1);
        assertFalse(LoginHelper.isLoggedIn(activity));
        assertNull(Constants.accessToken);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://localhost:8090/moviepass/logout?redirect_url=app://home", browser.getDataString());
    }
}
