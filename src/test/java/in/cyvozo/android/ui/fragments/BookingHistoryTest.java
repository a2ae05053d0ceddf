package in.cyvozo.android.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import in.cyvozo.android.R;
import in.cyvozo.android.offline.OrderRepository;
import in.cyvozo.android.ui.LaunchActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Retrofit;

/** The signed-in user's bookings on the profile's order-history page, and again from the offline copy. */
@RunWith(RobolectricTestRunner.class)
public class BookingHistoryTest {

    private static String firstBookingCode(RecyclerView rows) {
        return ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.booking_Id_text)).getText().toString();
    }

    @Test
    public void showsTheBookingsAndTheCachedOnesWhenTheServerIsOut() throws Exception {
        ActivityController<LaunchActivity> launch = ProfileTab.open(new Bundle());
        ProfileTab.signIn(launch);
        ViewPager pages = launch.get().findViewById(R.id.profile_view_pager);
        ProfileTab.until(() -> pages.getAdapter().getCount() == 5);
        pages.setCurrentItem(3);
        BookingOrderFragment history = (BookingOrderFragment) pages.getAdapter().instantiateItem(pages, 3);
        RecyclerView rows = history.getView().findViewById(R.id.booking_order_rv);
        ProfileTab.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        assertEquals("Booking code: CVZ4K2Q9", firstBookingCode(rows));

        Field field = OrderRepository.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit online = (Retrofit) field.get(OrderRepository.INSTANCE);
        field.set(OrderRepository.INSTANCE, online.newBuilder().baseUrl("http://127.0.0.1:9/").build());
        try {
            RecyclerView.Adapter<?> shown = rows.getAdapter();
            history.onRefreshCalled();
            ProfileTab.until(() -> rows.getAdapter() != shown && rows.getChildCount() > 0);
            assertEquals("Booking code: CVZ4K2Q9", firstBookingCode(rows));
        } finally {
            field.set(OrderRepository.INSTANCE, online);
        }
    }
}
