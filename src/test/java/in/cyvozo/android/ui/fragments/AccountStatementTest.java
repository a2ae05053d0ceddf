package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;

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

/** Job 19: the signed-in user's account statement on the profile's last page. */
@RunWith(RobolectricTestRunner.class)
public class AccountStatementTest {

    @Test
    public void listsTheMonthsPaymentsWithTheirModeAndBookingCode() throws Exception {
        ActivityController<LaunchActivity> launch = ProfileTab.open(new Bundle());
        ProfileTab.signIn(launch);
        ViewPager pages = launch.get().findViewById(R.id.profile_view_pager);
        ProfileTab.until(() -> pages.getAdapter().getCount() == 5);
        pages.setCurrentItem(4);
        AccountStatementFragment statement = (AccountStatementFragment) pages.getAdapter().instantiateItem(pages, 4);
        RecyclerView rows = statement.getView().findViewById(R.id.account_statement_rv);
        ProfileTab.until(() -> rows.getAdapter() != null && rows.getChildCount() > 0);

        View row = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("CVZ4K2Q9", ((TextView) row.findViewById(R.id.order_id)).getText().toString());
        assertEquals("via Credit/Debit Card", ((TextView) row.findViewById(R.id.payment_type)).getText().toString());
    }
}
