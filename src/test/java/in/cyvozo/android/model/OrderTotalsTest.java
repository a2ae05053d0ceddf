/*
 * Checks the amount the payment page charges for an order with a 320.0 bill and one food bill FB1
 * of 15000 paise. While the booking is unconfirmed, the food is added to the ticket: 320 + 150 =
 * 470. Once it is confirmed, FB1 counts as a separate food order charged alone at 150. With no
 * food id, a confirmed order charges 320. Plain JUnit is used here, without Robolectric.
 */
package in.cyvozo.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;

/** What the payment page charges: the ticket with its attached food, or only a food order made after the booking. */
public class OrderTotalsTest {
    private static final Gson GSON = new Gson();
    /**
     * A pending food bill of type Separate with one item.
     */
    private static final FbBill FOOD = GSON.fromJson(
            "{\"fbid\":\"FB1\",\"status\":\"PENDING\",\"type\":\"Separate\",\"bill\":[{\"id\":\"F1\",\"name\":\"Popcorn\",\"totalAmountInPaise\":15000}]}", FbBill.class);

    private static OrderData order(boolean confirmed) {
        // The flag is written into the JSON as true or false.
        OrderBills bills = GSON.fromJson("{\"confirmed\":" + confirmed + ",\"bill\":{\"total\":320.0}}", OrderBills.class);
        return new OrderData(bills, Arrays.asList(FOOD), null);
    }

    @Test
    public void foodOrderedWithTheBookingIsAddedToTheTicket() {
        // 0.001 is the allowed difference for the double comparison.
        assertEquals(470.0, OrderBillsKt.totalDouble(order(false), "FB1"), 0.001);
        assertFalse(order(false).isFnBOrder("FB1"));
    }

    @Test
    public void foodOrderedAfterTheBookingIsChargedAlone() {
        assertEquals(150.0, OrderBillsKt.totalDouble(order(true), "FB1"), 0.001);
        assertTrue(order(true).isFnBOrder("FB1"));
        assertTrue(OrderBillsKt.isSeparateFnBOrder(order(true), "FB1"));
    }

    @Test
    public void aConfirmedBookingWithoutFoodChoiceCountsOnlyConfirmedFood() {
        assertEquals(320.0, OrderBillsKt.totalDouble(order(true), null), 0.001);
    }
}
