package in.cyvozo.android.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;
import in.cyvozo.android.ui.Await;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.ui.NBPaymentManagerActivity;
import in.cyvozo.android.ui.NBRedirectPaymentActivity;
import in.cyvozo.android.ui.SdkPaymentPathsTest;
import in.cyvozo.android.ui.fragments.FnBFragment;
import in.cyvozo.android.ui.fragments.InternetBankingFragment;
import in.cyvozo.android.ui.fragments.ProfileTab;
import in.cyvozo.android.ui.payment.PaymentFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Food after a booking: the signed-in user's paid booking, on a show still ahead at any hour, offers
 * "Add food" on its order-history row; the food is a separate order with its own bill, paid on its own (here
 * by net banking, whose gateway, a stand-in, takes no money: the food bill stays unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class FoodAfterBookingTest {

    @Test
    public void addFoodFromTheBookingsRowMakesASeparateFoodBillPaidByNetBankingThatStaysUnpaid() throws Exception {
        // the app from its icon to the home screen, then Profile, signed in on the sign-in page
        ActivityController<LaunchActivity> home = Robolectric.buildActivity(LaunchActivity.class,
                StartApp.nextIntent(StartApp.launch())).setup();
        home.get().findViewById(R.id.profile_tab).performClick();
        ProfileTab.until(() -> home.get().findViewById(R.id.profile_login) != null);
        ProfileTab.signIn(home);

        // Profile -> Bookings (tapped again should the profile's pages be set up anew meanwhile, as the sign-in's end does):
        // the paid booking's row offers food
        RecyclerView[] bookings = new RecyclerView[1];
        Await.until(() -> {
            ViewPager pages = home.get().findViewById(R.id.profile_view_pager);
            TabLayout tabs = home.get().findViewById(R.id.profile_tabs);
            if (pages.getCurrentItem() != 3) {
                if (pages.getAdapter() != null && pages.getAdapter().getCount() == 5 && tabs.getTabCount() == 5) {
                    tabs.getTabAt(3).view.performClick();
                }
                return false;
            }
            View page = ((Fragment) pages.getAdapter().instantiateItem(pages, 3)).getView();
            return page != null && (bookings[0] = page.findViewById(R.id.booking_order_rv)) != null;
        });
        View row = Booking.row(bookings[0], r -> textIn(r, "Booking code: CVZ4K2Q9"));
        TextView addFood = row.findViewById(R.id.addFoodTextView);
        assertEquals("the booking's show is over: " + StartApp.textOf(home.get()), View.VISIBLE, addFood.getVisibility());
        assertEquals("Add food", addFood.getText().toString());
        addFood.performClick();

        // the food menu of the booking's show: two items chosen
        PaymentActivity payment = (PaymentActivity) StartApp.start(next(home.get(), PaymentActivity.class));
        Booking.await("the food menu", () -> payment.getSupportFragmentManager().findFragmentById(R.id.payment_activity_container) instanceof FnBFragment
                && ((RecyclerView) payment.findViewById(R.id.fnb_menu)).getChildCount() > 0);
        assertEquals("Add food", payment.getSupportActionBar().getTitle().toString());
        RecyclerView menu = payment.findViewById(R.id.fnb_menu);
        add(menu, 0, "Salted popcorn");
        add(menu, 2, "Cola");
        payment.findViewById(R.id.fnb_proceed).performClick();

        // the payment page of the food's own bill: no tickets on it
        Booking.await("the separate food bill", () -> payment.getSupportFragmentManager().findFragmentById(R.id.payment_activity_container) instanceof PaymentFragment
                && payment.getBundle().containsKey("billTotal") && payment.findViewById(R.id.ticketFragment).getVisibility() == View.GONE);

        // net banking, tapped in the payment modes: the form, its amount the two items', sent; the payment goes to the
        // bank's page, the stand-in's gateway
        Booking.tap(payment.findViewById(R.id.recylerViewPaymentOptions), R.id.textViewPaymentOption, "Net Banking", R.id.expandPaymentOptionView);
        shadowOf(Looper.getMainLooper()).idle();
        View form = payment.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InternetBankingFragment)
                .findFirst().get().requireView();
        ((TextView) form.findViewById(R.id.name)).setText("Priya Raman");
        ((TextView) form.findViewById(R.id.email)).setText("priya.raman@mail.example");
        ((TextView) form.findViewById(R.id.mobile_number)).setText("9876543210");
        ((Spinner) form.findViewById(R.id.banks)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Make payment  \u20B9240.00", ((TextView) form.findViewById(R.id.btn_submit)).getText().toString());
        form.findViewById(R.id.btn_submit).performClick();
        Activity paying = StartApp.start(next(payment, NBPaymentManagerActivity.class));
        Intent bank = next(paying, NBRedirectPaymentActivity.class);
        // the bank's page, the stand-in's gateway, takes no money: back from it, the food order's status is Payment failed
        SdkPaymentPathsTest.failsUnpaid(SdkPaymentPathsTest.shown(Robolectric.buildActivity(NBRedirectPaymentActivity.class, bank)),
                bank.getStringExtra("RedirectURL"));

        // the stand-in's record of the booking's latest food order: a bill of its own, of the two items, not paid
        JsonArray bills;
        try (InputStream in = new URL(Booking.MANAGER + "fb/order?blockCode=" + payment.getIntent().getStringExtra("blockCode")).openStream()) {
            bills = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        }
        JsonObject bill = bills.get(bills.size() - 1).getAsJsonObject();
        assertEquals("Separate", bill.get("type").getAsString());
        assertEquals("Salted popcorn", bill.getAsJsonArray("bill").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Cola", bill.getAsJsonArray("bill").get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(24000, bill.get("total").getAsInt());
        assertEquals("PENDING", bill.get("status").getAsString());
    }

    /** Scrolls the food menu to an item, checks its name and adds one. */
    private static void add(RecyclerView menu, int position, String name) throws InterruptedException {
        menu.scrollToPosition(position);
        View[] item = new View[1];
        Booking.await(name + " on the menu", () -> (item[0] = row(menu, name)) != null);
        item[0].findViewById(R.id.fnb_food_add).performClick();
        Booking.await(name + " added", () -> "1".contentEquals(((TextView) row(menu, name).findViewById(R.id.fnb_food_qty)).getText()));
    }

    /** The shown row of a list that shows the given text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textIn(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean textIn(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (textIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The intent of the next activity of the given class the activity starts (waiting for it). */
    private static Intent next(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        Booking.await(type.getSimpleName(), () -> {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                started[0] = intent;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
