package in.cyvozo.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.provider.FirebaseInitProvider;

import in.cyvozo.android.model.FbBill;
import in.cyvozo.android.model.OrderBillsKt;
import in.cyvozo.android.model.User;
import in.cyvozo.android.ui.viewmodel.OrderViewModel;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Food ordered after a paid booking is a separate order, paid on its own; the stand-in never takes the payment. */
@RunWith(RobolectricTestRunner.class)
public class FoodAfterBookingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Test
    public void aFoodOnlyOrderIsPaidFromTheWalletAndStaysUnpaid() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.cyvozo.android.firebaseinitprovider");
        String blockCode = Booking.call("GET", "orders/retrieve?booking_code=CVZ4K2Q9&contact=9876543210", null)
                .get("blockCode").getAsString();
        OrderViewModel model = new OrderViewModel();
        model.setBlockCode(blockCode);
        Booking.await("the paid order", () -> model.getOrderData().getValue() != null && model.getOrderData().getValue().getOrderBills() != null);

        model.addFood("F1");
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> model.orderFoodItems(done)));
        Booking.await("the food order", () -> OrderBillsKt.isSeparateFnBOrder(model.getOrderData().getValue(), model.getFbId()));

        User user = new User();
        user.setUserId("U1001");
        user.setName("Priya");
        user.setEmail("priya.raman@mail.example");
        user.setMobile("9876543210");
        AtomicReference<FbBill> paid = new AtomicReference<>();
        model.payFbSeparateOrder("WL", model.getFbId(), user, new OrderViewModel.FbSeparateOrderListener() {
            @Override
            public void orderSuccessful(FbBill fbBill) {
                paid.set(fbBill);
            }

            @Override
            public void orderFailed() {
            }
        });
        Booking.await("the wallet's answer", () -> paid.get() != null);
        assertEquals(model.getFbId(), paid.get().getFbid());
        assertEquals("PENDING", paid.get().getStatus());
    }
}
