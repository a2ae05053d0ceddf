package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Sign in on the profile tab through the sign-in page (code for tokens, user info), then sign out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signsInThroughTheSignInPageAndSignsOut() throws Exception {
        ActivityController<LaunchActivity> launch = ProfileTab.open(new Bundle());
        LaunchActivity activity = launch.get();
        ViewPager pages = activity.findViewById(R.id.profile_view_pager);
        // Signed out, the adapter offers only the first page.
        assertEquals(1, pages.getAdapter().getCount());

        ProfileTab.signIn(launch);
        // the profile's pages came; the first shows the user the user-info service names
        ProfileTab.until(() -> pages.getAdapter().getCount() == 5);
        View profile = ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView();
        // The fields fill in after the user-info reply, so the wait on a non-empty name keeps the
        // assertions below from reading empty views.
        ProfileTab.until(() -> ((TextView) profile.findViewById(R.id.user_name)).getText().length() > 0);
        assertEquals("Priya Raman", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());
        assertEquals("priya.raman@mail.example", ((TextView) profile.findViewById(R.id.user_email)).getText().toString());
        assertEquals("9876543210", ((TextView) profile.findViewById(R.id.user_mobile)).getText().toString());

        // clickMenuItem calls the activity's options-menu handler with that id, as a toolbar tap
        // would.
        shadowOf(activity).clickMenuItem(R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        // Back to one page means the signed-in pages were removed.
        ProfileTab.until(() -> pages.getAdapter().getCount() == 1);
        assertFalse(LoginHelper.isLoggedIn(activity));
        assertNull(Constants.accessToken);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://localhost:8090/moviepass/logout?redirect_url=app://home", browser.getDataString());
    }
}
