/*
 * Places assisted bookings through the app's real screens. It launches via StartApp, signs in and
 * opens "Paper Boats" from the prebook tab. A theatre is chosen in ChooseTheatreActivityNew and
 * the order is paid from the wallet through pay(). A second order for "The Last Ferry", with no
 * theatre and the seats field cleared, must then appear first in the profile's history, where it
 * is cancelled. The other test, with preferences cleared, checks the class confirmation dialog and
 * that placing the order starts sign-in. StandIn starts once per class, and each test sets up the
 * Firebase and Picasso providers and the city first.
 */
package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.ABWalletManagerActivity;
import in.cyvozo.android.ui.AssistedBookingActivity;
import in.cyvozo.android.ui.ChooseTheatreActivityNew;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.ui.SignedIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandIn;

/** An assisted booking of a coming movie: placed from its form and paid from the wallet, listed in the history, and cancelled there. */
@RunWith(RobolectricTestRunner.class)
public class AssistedBookingFragmentTest {
    /**
     * The Robolectric application, used for preferences, sign-in and intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void providers() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "in.cyvozo.android.com.squareup.picasso");
        // Stores the city id CHN under the "AssistedBookingMovieInfo" preferences before any
        // screen opens.
        SharedPrefUtil.getInstance(app, "AssistedBookingMovieInfo").putString("cityID", "CHN");
    }

    @Test
    public void anOrderPaidFromTheWalletIsPlacedListedAndCancelled() throws Exception {
        // StartApp launches the app and returns the activity started after it, the launch screen.
        LaunchActivity launch = (LaunchActivity) StartApp.next(StartApp.launch());
        SignedIn.signIn(app);
        // The home list showing "Night Shift" marks that the signed-in start has loaded.
        SignedIn.until(() -> StartApp.textOf(launch).contains("Night Shift"));
        launch.findViewById(R.id.prebook_tab).performClick();
        SignedIn.until(() -> StartApp.textOf(launch).contains("Paper Boats"));
        ActivityController<AssistedBookingActivity> form = form(launch, "Paper Boats");
        AssistedBookingActivity activity = form.get();

        // Any theatre -> the theatre chooser -> one theatre -> Done: the form names it
        TextView theatres = activity.findViewById(R.id.choose_theatres);
        assertEquals("Any theatre", theatres.getText().toString());
        theatres.performClick();
        // The chooser's intent is kept so its result can be delivered back with receiveResult.
        Intent choose = shadowOf(activity).getNextStartedActivity();
        ChooseTheatreActivityNew chooser = (ChooseTheatreActivityNew) StartApp.start(choose);
        RecyclerView rows = chooser.findViewById(R.id.theatre_rv);
        SignedIn.until(() -> rows.getChildCount() > 0);
        String theatre = ((TextView) rows.getChildAt(0).findViewById(R.id.theatre_names)).getText().toString();
        rows.getChildAt(0).performClick();
        // The Done menu item sets the chooser's result with the chosen theatre.
        shadowOf(chooser).clickMenuItem(R.id.menu_done_button);
        // Feeds the chooser's result back into the form, which then names the theatre.
        shadowOf(activity).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(theatre, theatres.getText().toString());

        // the placed order's button leaves the form, its data cleared; a next movie's form, no theatre chosen and the
        // seats field cleared, orders any theatre and the default 2 seats
        pay(form);
        // Once placed, the form finishes and its pending parameters are emptied.
        assertTrue(activity.isFinishing());
        assertTrue(AssistedBookingKotlinData.Companion.getInstance().getParamToSubmit().isEmpty());
        ActivityController<AssistedBookingActivity> next = form(launch, "The Last Ferry");
        ((TextView) next.get().findViewById(R.id.number_of_seats)).setText("");
        pay(next);

        // the profile tab's assisted orders list it, open, and cancel it
        launch.findViewById(R.id.profile_tab).performClick();
        SignedIn.until(() -> launch.findViewById(R.id.profile_view_pager) != null);
        ViewPager pages = launch.findViewById(R.id.profile_view_pager);
        SignedIn.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 5);
        // Page index 2 of the profile pager is the assisted order history.
        pages.setCurrentItem(2);
        Fragment history = (Fragment) pages.getAdapter().instantiateItem(pages, 2);
        RecyclerView orders = history.requireView().findViewById(R.id.booking_order_rv);
        // Waits for both items in the adapter and bound child views, since the first row is read
        // at once.
        SignedIn.until(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0 && orders.getChildCount() > 0);
        TextView status = orders.getChildAt(0).findViewById(R.id.textview_status_ab);
        assertEquals("Open", status.getText().toString());
        assertEquals("The Last Ferry", ((TextView) orders.getChildAt(0).findViewById(R.id.ab_movie_title)).getText().toString());
        assertEquals("Any theatre", ((TextView) orders.getChildAt(0).findViewById(R.id.textview_theatre_ab)).getText().toString());
        assertEquals("2", ((TextView) orders.getChildAt(0).findViewById(R.id.seats_count)).getText().toString());

        // The cancel dialogs live on the history fragment's parent manager.
        FragmentManager dialogs = history.getParentFragmentManager();
        orders.getChildAt(0).findViewById(R.id.cancel_ab_order).performClick();
        SignedIn.until(() -> dialog(dialogs) != null);
        DialogFragment confirm = dialog(dialogs);
        confirm.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        // Waits for a dialog other than the confirmation. That new dialog is the result of the
        // cancel request.
        SignedIn.until(() -> dialog(dialogs) != null && dialog(dialogs) != confirm);
        assertEquals("Cancellation requested", ((TextView) dialog(dialogs).getDialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void theBestClassIsAskedForFirstAndSignedOutTheButtonSignsIn() throws Exception {
        // Clearing the "Cyvozo" preferences leaves no signed-in user for this test.
        SharedPrefUtil.getInstance(app, "Cyvozo").clear();
        AssistedBookingActivity activity = open();
        RecyclerView classes = activity.findViewById(R.id.class_rv);
        AssistedBookingFragment form = (AssistedBookingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Two class rows are expected before any tap.
        SignedIn.until(() -> classes.getChildCount() == 2);

        // Tapping the first class asks for confirmation. The negative button leaves
        // selectedPosition at 1, and the positive button moves it to 0.
        classes.getChildAt(0).performClick();
        SignedIn.until(() -> dialog(form) != null);
        dialog(form).getDialog().findViewById(R.id.dialog_negtaive_button).performClick();
        assertEquals(1, form.selectedPosition);
        // Waits for the first dialog to go, so the next tap's dialog is a new one.
        SignedIn.until(() -> dialog(form) == null);
        classes.getChildAt(0).performClick();
        SignedIn.until(() -> dialog(form) != null && dialog(form).getDialog() != null);
        dialog(form).getDialog().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(0, form.selectedPosition);

        activity.findViewById(R.id.place_order).performClick();
        assertEquals("app://assisted", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("redirect_uri"));
    }

    /** The coming movie's form, opened from its poster in the shown list. */
    private static ActivityController<AssistedBookingActivity> form(LaunchActivity launch, String movie) throws Exception {
        RecyclerView coming = launch.findViewById(R.id.recycler_grid_view_book);
        // Clicks the poster of every visible row whose title matches.
        for (int i = 0; i < coming.getChildCount(); i++) {
            if (((TextView) coming.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(movie)) {
                coming.getChildAt(i).findViewById(R.id.movie_image).performClick();
            }
        }
        // The intent the launch screen started is used to build the form.
        ActivityController<AssistedBookingActivity> form = Robolectric.buildActivity(AssistedBookingActivity.class,
                StartApp.nextIntent(launch)).setup();
        // A non-empty label marks that the form's data has loaded.
        SignedIn.until(() -> form.get().findViewById(R.id.label) != null
                && ((TextView) form.get().findViewById(R.id.label)).getText().length() > 0);
        return form;
    }

    /**
     * Choose payment mode -> the wallet's Pay -> Confirm places the pre-order -> "Order placed"'s button; the form
     * is stopped under the wallet and shown again when it closes, as on a device.
     */
    private static void pay(ActivityController<AssistedBookingActivity> form) throws Exception {
        // Placing the order starts ABWalletManagerActivity, the payment modes screen.
        form.get().findViewById(R.id.place_order).performClick();
        ABWalletManagerActivity modes = (ABWalletManagerActivity) StartApp.next(form.get());
        // The form is stopped while the wallet covers it, as on a device.
        form.pause().stop();
        SignedIn.until(() -> modes.findViewById(R.id.wallet_payment_pay) != null);
        modes.findViewById(R.id.wallet_payment_pay).performClick();
        SignedIn.until(() -> dialog(modes) != null);
        DialogFragment pay = dialog(modes);
        pay.requireDialog().findViewById(R.id.dialog_positive_button).performClick();
        // Waits for a new dialog with a window that is not the pay confirmation. That dialog says
        // "Order placed".
        SignedIn.until(() -> dialog(modes) != null && dialog(modes) != pay && dialog(modes).getDialog() != null);
        assertEquals("Order placed", ((TextView) dialog(modes).getDialog().findViewById(R.id.dialog_title)).getText().toString());
        dialog(modes).getDialog().findViewById(R.id.dialog_positive_button).performClick();
        // The form comes back through restart and resume when the wallet closes.
        form.restart().resume();
    }

    private AssistedBookingActivity open() throws InterruptedException {
        // Opens the form directly with movie id M5 as a coming movie named "Paper Boats", without
        // going through the launch screen.
        Intent intent = new Intent(app, AssistedBookingActivity.class).putExtra("movie_id", "M5")
                .putExtra("isComingSoon", true).putExtra("movieName", "Paper Boats");
        AssistedBookingActivity activity = Robolectric.buildActivity(AssistedBookingActivity.class, intent).setup().get();
        // The place-order button appearing marks that the form's fragment is in place.
        SignedIn.until(() -> activity.findViewById(R.id.place_order) != null);
        return activity;
    }

    private static DialogFragment dialog(Fragment host) {
        // A fragment's dialogs are looked up in its child manager under the tag "dialog". When
        // there is none, the result is null.
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag("dialog");
    }

    private static DialogFragment dialog(AppCompatActivity host) {
        // An activity's dialogs are looked up in its support fragment manager.
        return dialog(host.getSupportFragmentManager());
    }

    private static DialogFragment dialog(FragmentManager manager) {
        return (DialogFragment) manager.findFragmentByTag("dialog");
    }
}
