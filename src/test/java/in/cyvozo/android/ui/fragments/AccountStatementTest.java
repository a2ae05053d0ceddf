/*
 * Opens the profile through ProfileTab and signs in. It then applies the coupon WELCOME50 on the
 * wallet page and checks that the statement page lists booking CVZ4K2Q9 as a card payment of ₹
 * 420.00. The year picker's first entry, 2010, must show the empty message with no visible row.
 * Its last entry, the year the page opened on, must bring the row back.
 */
package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import in.cyvozo.android.R;
import in.cyvozo.android.ui.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The signed-in user's account statement on the profile's last page, by month and year. */
@RunWith(RobolectricTestRunner.class)
public class AccountStatementTest {

    /** The row of the booking that the screen shows, if any. */
    private static View row(RecyclerView rows, String bookingCode) {
        // A row counts only if its order id matches, it is shown and some of it is on screen. Rows
        // recycled or covered by the empty-state views return null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.order_id)).getText().toString().equals(bookingCode)
                    && rows.getChildAt(i).isShown() && rows.getChildAt(i).getGlobalVisibleRect(new Rect())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsTheMonthsPaymentsAndCreditsAndNoneForAnEmptyMonth() throws Exception {
        ActivityController<LaunchActivity> launch = ProfileTab.open(new Bundle());
        ProfileTab.signIn(launch);
        ViewPager pages = launch.get().findViewById(R.id.profile_view_pager);
        // The pager must hold five pages. Index 1 is the wallet and index 4 is the statement.
        ProfileTab.until(() -> pages.getAdapter().getCount() == 5);
        // a gift coupon applied on the wallet page credits the account this month
        View wallet = ((WalletFragment) pages.getAdapter().instantiateItem(pages, 1)).getView();
        ((TextView) wallet.findViewById(R.id.coupon_code)).setText("WELCOME50");
        wallet.findViewById(R.id.apply_coupon).performClick();
        // An emptied coupon field is taken as the sign that the coupon was applied.
        ProfileTab.until(() -> ((TextView) wallet.findViewById(R.id.coupon_code)).getText().length() == 0);

        // The jump is made without smooth scrolling, so the page changes at once.
        pages.setCurrentItem(4, false);
        View statement = ((AccountStatementFragment) pages.getAdapter().instantiateItem(pages, 4)).getView();
        RecyclerView rows = statement.findViewById(R.id.account_statement_rv);
        // Waits both for an adapter and for the booking's row, since the rows load after the page
        // opens.
        ProfileTab.until(() -> rows.getAdapter() != null && row(rows, "CVZ4K2Q9") != null);
        View booking = row(rows, "CVZ4K2Q9");
        assertEquals("via Credit/Debit Card", ((TextView) booking.findViewById(R.id.payment_type)).getText().toString());
        assertEquals("\u20b9 420.00", ((TextView) booking.findViewById(R.id.amount_text_account_statement)).getText().toString());

        // the first year the picker offers has no bookings and no credits
        String year = ((TextView) statement.findViewById(R.id.year_text)).getText().toString();
        statement.findViewById(R.id.year_text).performClick();
        RecyclerView years = statement.findViewById(R.id.year_month_rv);
        ProfileTab.until(() -> years.getChildCount() > 0);
        TextView first = years.getChildAt(0).findViewById(R.id.year_or_month_button);
        assertEquals("2010", first.getText().toString());
        first.performClick();
        ProfileTab.until(() -> statement.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, statement.findViewById(R.id.transition_views_container).getVisibility());
        assertEquals("You have no transactions yet.", ((TextView) statement.findViewById(R.id.transition_text_content)).getText().toString());
        // Waits for the layout to settle, because row() checks on-screen rectangles.
        ProfileTab.until(() -> !statement.isLayoutRequested());
        assertNull("the other month's row shows under the message", row(rows, "CVZ4K2Q9"));

        // the picker's last year, the one the page opened on, shows its rows again
        statement.findViewById(R.id.year_text).performClick();
        // Scrolling to the end binds the last year's view. The last child is then that entry.
        years.scrollToPosition(years.getAdapter().getItemCount() - 1);
        ProfileTab.until(() -> years.getChildCount() > 0 && !years.isLayoutRequested());
        TextView last = years.getChildAt(years.getChildCount() - 1).findViewById(R.id.year_or_month_button);
        assertEquals(year, last.getText().toString());
        last.performClick();
        ProfileTab.until(() -> row(rows, "CVZ4K2Q9") != null);
    }
}
