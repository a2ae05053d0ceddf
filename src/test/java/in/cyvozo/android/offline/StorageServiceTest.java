/*
 * Tests the offline store used for bookings. Each test starts from an empty store by running the
 * logout clear, so data from one test cannot reach the next. The first test parses a canned
 * history response with the offline Gson, stores each order, and reads the list back, checking
 * nested ticket, greeting and food fields and that the returned objects are detached. The second
 * stores one order, one transaction and two cards, then clears bookings, then the statement, then
 * everything. After each clear it checks that only the targeted kind is gone, and that logout also
 * blanks the access token.
 */
package in.cyvozo.android.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import in.cyvozo.android.Constants;
import in.cyvozo.android.model.AccountTransaction;
import in.cyvozo.android.model.Card;
import in.cyvozo.android.model.GreetingsData;
import in.cyvozo.android.model.OrderHistory;

import io.realm.RealmList;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The offline copy of a user's bookings, written and read through StorageService as OrderRepository
 * does (OrderRepository itself waits on the app's Dagger wiring).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StorageServiceTest {

    /**
     * Two orders: o1 holds a ticket with bill, seats, user, movie and session, and o2 holds a
     * greeting plus a food order with its own bill. o1 comes first, and the read-back assertions
     * expect that same order.
     */
    private static final String HISTORY = "{\"current\":\"2024-05\",\"orders\":["
            + "{\"id\":\"o1\",\"ticket\":{\"id\":\"t1\",\"active\":true,\"code\":\"AB12\","
            + "\"bill\":{\"total\":45000},\"seats\":[[\"A1\",\"A2\"]],"
            + "\"user\":{\"user_id\":\"u1\",\"mobile\":\"9800000001\"},"
            + "\"movie\":{\"id\":\"m1\",\"name\":\"Sholay\"},\"session\":{\"id\":\"s1\",\"time\":\"18:30\"}}},"
            + "{\"id\":\"o2\",\"greeting\":[{\"id\":\"g1\",\"confirmed\":true,\"code\":\"GR7\","
            + "\"user\":{\"user_id\":\"u1\",\"mobile\":\"9800000001\"},"
            + "\"template\":{\"name\":\"Birthday\",\"message\":{\"to\":\"Asha\",\"from\":\"Ravi\",\"message\":\"Enjoy\"}}}],"
            + "\"fb_orders\":[{\"id\":\"f1\",\"confirmed\":true,\"bill\":{\"total\":20000}}]}]}";

    @Before
    public void emptyStore() {
        // Running the full logout clear, rather than a narrower one, empties bookings,
        // transactions and cards alike before every test.
        StorageService.INSTANCE.clearAllOnLogout();
    }

    /** The Gson that CyvozoNetModule.provideGsonForOffline builds for the order history calls. */
    private static Gson offlineGson() {
        // The anonymous TypeToken subclass captures the generic type RealmList<RealmString>, so
        // the converter is registered for that exact parameterised type. A raw RealmList key would
        // not match the generic fields.
        return new GsonBuilder().registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
        }.getType(), new RealmStringRealmListConverter()).create();
    }

    @Test
    public void bookingsSavedFromTheHistoryResponseAreReadBackWhenOffline() {
        OrderHistoryNew.OrderHistoryResponse response =
                offlineGson().fromJson(HISTORY, OrderHistoryNew.OrderHistoryResponse.class);
        // Orders are written one at a time through putDataIntoDB, not through putListIntoDB.
        for (OrderHistory order : response.getMOrderHistories()) {
            StorageService.INSTANCE.putDataIntoDB(order);
        }

        List<OrderHistory> cached = StorageService.INSTANCE.getBookingHistoryFromDB();

        // The read-back order matches insertion order, o1 then o2; the indexes 0 and 1 below
        // depend on it.
        assertEquals(2, cached.size());
        OrderHistory ticketOrder = cached.get(0);
        assertEquals("o1", ticketOrder.getId());
        assertEquals("AB12", ticketOrder.getTickets().getCode());
        assertEquals(45000, ticketOrder.getTickets().getBill().getTotal(), 0);
        assertEquals("Sholay", ticketOrder.getTickets().getMovie().getNames());
        assertEquals("9800000001", ticketOrder.getTickets().getUser().getMobile());
        assertEquals("18:30", ticketOrder.getTickets().getSession().getTime());
        // The seat rows are no Realm type, so only what the repository serialised of them is kept.
        assertNull(ticketOrder.getTickets().getSeats());

        OrderHistory greetingOrder = cached.get(1);
        GreetingsData greeting = greetingOrder.getGreetings().get(0);
        assertEquals("GR7", greeting.getCode());
        assertEquals("Asha", greeting.getTemplate().getTemplateMessageData().getTo());
        assertEquals(20000, greetingOrder.getFoods().get(0).getBill().getTotal(), 0);

        // The list read back is detached: changing it changes nothing stored.
        ticketOrder.getTickets().setSerializedMovie("changed");
        // A fresh read still has no serialised movie, so the setter above changed only the
        // detached copy.
        assertNull(StorageService.INSTANCE.getBookingHistoryFromDB().get(0).getTickets().getSerializedMovie());
    }

    @Test
    public void clearingBookingsOrTheStatementKeepsTheRestAndLogoutClearsEverythingAndTheToken() {
        Gson gson = new Gson();
        // Minimal objects, one order, one transaction and two cards, so the counts after each
        // clear show exactly which kind was removed.
        StorageService.INSTANCE.putDataIntoDB(gson.fromJson("{\"id\":\"o1\"}", OrderHistory.class));
        StorageService.INSTANCE.putDataIntoDB(gson.fromJson("{\"code\":\"TX1\",\"debit\":100}", AccountTransaction.class));
        StorageService.INSTANCE.putListIntoDB(Arrays.asList(
                gson.fromJson("{\"card_token\":\"c1\"}", Card.class), gson.fromJson("{\"card_token\":\"c2\"}", Card.class)));
        // A non-empty token is set so the final assertion can show that logout blanked it.
        Constants.accessToken = "token";

        // Clearing bookings must leave the transaction and both cards. Clearing the statement then
        // must leave the cards, so each clear removes only its own kind.
        StorageService.INSTANCE.clearOnlyBookings();
        assertTrue(StorageService.INSTANCE.getBookingHistoryFromDB().isEmpty());
        assertEquals(1, StorageService.INSTANCE.getAccountTrasactionFromDB().size());
        assertEquals(2, StorageService.INSTANCE.getSavedCardsFromDB().size());
        StorageService.INSTANCE.clearOnlyAccountStatement();
        assertTrue(StorageService.INSTANCE.getAccountTrasactionFromDB().isEmpty());
        assertEquals(2, StorageService.INSTANCE.getSavedCardsFromDB().size());

        StorageService.INSTANCE.clearAllOnLogout();
        assertTrue(StorageService.INSTANCE.getSavedCardsFromDB().isEmpty());
        assertEquals("", Constants.accessToken);
    }
}
