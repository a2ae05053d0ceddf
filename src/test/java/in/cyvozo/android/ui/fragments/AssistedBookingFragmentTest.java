package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.ABWalletManagerActivity;
import in.cyvozo.android.ui.AssistedBookingActivity;
import in.cyvozo.android.ui.AssistedBookingFormItem;
import in.cyvozo.android.ui.SignedIn;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** An assisted booking of a coming movie: placed from its form, listed in the history, and cancelled there. */
@RunWith(RobolectricTestRunner.class)
public class AssistedBookingFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void providers() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "in.cyvozo.android.com.squareup.picasso");
        SharedPrefUtil.getInstance(app, "AssistedBookingMovieInfo").putString("cityID", "CHN");
    }

    @Test
    public void anOrderIsPlacedListedAndCancelled() throws Exception {
        SignedIn.signIn(app);
        AssistedBookingActivity activity = open();
        SignedIn.until(() -> ((TextView) activity.findViewById(R.id.label)).getText().length() > 0);
        ((TextView) activity.findViewById(R.id.number_of_seats)).setText("3");
        activity.findViewById(R.id.place_order).performClick();

        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(ABWalletManagerActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("M5", payment.getStringExtra("movieId"));
        assertEquals(Arrays.asList("3"), AssistedBookingKotlinData.Companion.getInstance().getParamToSubmit()
                .get(AssistedBookingFormItem.NUMBER_OF_SEATS));

        // the chosen payment mode places the pre-order (as the wallet mode's fragment does)
        ABWalletManagerActivity modes = Robolectric.buildActivity(ABWalletManagerActivity.class, payment).setup().get();
        modes.doPreorder(Constants.config.getWalletPaymentCode(), null);
        SignedIn.until(() -> modes.getSupportFragmentManager().findFragmentByTag("dialog") != null);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AssistedOrderHistoryFragment.newInstance()).commitNow();
        RecyclerView orders = host.findViewById(R.id.booking_order_rv);
        SignedIn.until(() -> orders.getAdapter().getItemCount() > 0 && orders.getChildCount() > 0);
        TextView status = orders.getChildAt(0).findViewById(R.id.textview_status_ab);
        assertEquals("Open", status.getText().toString());

        orders.getChildAt(0).findViewById(R.id.cancel_ab_order).performClick();
        SignedIn.until(() -> dialog(host) != null);
        DialogFragment confirm = dialog(host);
        confirm.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        SignedIn.until(() -> dialog(host) != null && dialog(host) != confirm);
        assertEquals("Cancellation requested", ((TextView) dialog(host).getDialog().findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void theBestClassIsAskedForFirstAndSignedOutTheButtonSignsIn() throws Exception {
        SharedPrefUtil.getInstance(app, "Cyvozo").clear();
        AssistedBookingActivity activity = open();
        RecyclerView classes = activity.findViewById(R.id.class_rv);
        AssistedBookingFragment form = (AssistedBookingFragment) activity.getSupportFragmentManager().getFragments().get(0);
        SignedIn.until(() -> classes.getChildCount() == 2);

        classes.getChildAt(0).performClick();
        SignedIn.until(() -> dialog(form) != null);
        dialog(form).getDialog().findViewById(R.id.dialog_negtaive_button).performClick();
        assertEquals(1, form.selectedPosition);
        SignedIn.until(() -> dialog(form) == null);
        classes.getChildAt(0).performClick();
        SignedIn.until(() -> dialog(form) != null && dialog(form).getDialog() != null);
        dialog(form).getDialog().findViewById(R.id.dialog_positive_button).performClick();
        assertEquals(0, form.selectedPosition);

        activity.findViewById(R.id.place_order).performClick();
        assertEquals("app://assisted", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("redirect_uri"));
    }

    private AssistedBookingActivity open() throws InterruptedException {
        Intent intent = new Intent(app, AssistedBookingActivity.class).putExtra("movie_id", "M5")
                .putExtra("isComingSoon", true).putExtra("movieName", "Paper Boats");
        AssistedBookingActivity activity = Robolectric.buildActivity(AssistedBookingActivity.class, intent).setup().get();
        SignedIn.until(() -> activity.findViewById(R.id.place_order) != null);
        return activity;
    }

    private static DialogFragment dialog(Fragment host) {
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag("dialog");
    }

    private static DialogFragment dialog(AppCompatActivity host) {
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("dialog");
    }
}
