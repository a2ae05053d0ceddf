package in.cyvozo.android.ui.seats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.data.JtMovieRepository;
import in.cyvozo.android.data.Repositories;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.BlockSeatsApi;
import in.cyvozo.android.model.Layout;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.SessionApi;
import in.cyvozo.android.model.SessionAvailabilityApi;
import in.cyvozo.android.payment.Booking;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.ui.Await;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The seat layout of a session: seats chosen are blocked and the block goes on to the order; the selection rules. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w600dp-h1600dp")
public class SeatLayoutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String session;
    private SeatLayoutActivity activity;
    private RecyclerView seats;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void chennai() throws Exception {
        // Runs before each test, so every test starts with Chennai chosen and its movies loaded;
        // sessions() asks for movie info in "chennai" too.
        Repositories.forget();
        Repositories.chooseCity(app, "chennai");
        Repositories.loadMovies(app);
    }

    private void open(String movieUrl, int nthSession) throws Exception {
        open(sessions(movieUrl).get(nthSession));
        // The grid must be visible and non-empty, with no pending adapter updates and no pending
        // layout. Only then does seatViews read the final child views and their click listeners
        // rather than a half-bound grid.
        Await.until(() -> seats.getVisibility() == View.VISIBLE && seats.getChildCount() > 0 && !seats.hasPendingAdapterUpdates() && !seats.isLayoutRequested());
    }

    /** The movie's upcoming sessions in the chosen city, soonest first. */
    private List<String> sessions(String movieUrl) throws Exception {
        // The callback fills the reference, and null means no answer yet, which the Await below
        // polls for. The not-found and no-network callbacks leave it null.
        AtomicReference<List<String>> ids = new AtomicReference<>();
        Injection.provideMoviesRepository(app).getMovieInfo("chennai", movieUrl, new JtMovieDataSource.MovieDetailsCallback() {
            @Override
            public void onMovieDetailsFetchSuccess(in.cyvozo.android.model.MovieScheduleApi schedule) {
                List<String> list = new ArrayList<>();
                schedule.getSessionsArrayList().forEach(s -> list.add(s.getId()));
                ids.set(list);
            }

            @Override
            public void onMovieDetailsNotFound() {
            }

            @Override
            public void onNetworkNotAvailable() {
            }
        });
        Await.until(() -> ids.get() != null);
        return ids.get();
    }

    /** Starts the seat layout of the session, as the show times screen does. */
    private void open(String sessionId) throws Exception {
        session = sessionId;
        // A plain started activity serves as the context the intent is built from, in place of the
        // show times screen.
        android.app.Activity starter = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Intent intent = SeatLayoutActivity.startActivityIntent(starter, new MultipleFilter(app), session);
        activity = Robolectric.buildActivity(SeatLayoutActivity.class, intent).setup().get();
        // The assignment inside the condition stores the grid in the seats field as soon as
        // findViewById returns it.
        Await.until(() -> (seats = activity.findViewById(R.id.seats_recycler_view)) != null);
    }

    /**
     * Keeps the bound children whose holder's view type is 402 and whose click-listener presence
     * matches the flag: true gives seats that can be chosen, false the rest. Only children
     * currently laid out are seen, not every row of the grid.
     */
    private List<View> seatViews(boolean selectable) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < seats.getChildCount(); i++) {
            View child = seats.getChildAt(i);
            if (seats.getChildViewHolder(child).getItemViewType() == 402 && child.hasOnClickListeners() == selectable) {
                views.add(child);
            }
        }
        return views;
    }

    private SessionAvailabilityApi availability() throws Exception {
        AtomicReference<SessionAvailabilityApi> answer = new AtomicReference<>();
        // Asks the repository afresh for the current session's availability, so the result
        // reflects blocks made since the screen opened; it relies on session having been set by
        // open.
        Injection.provideMoviesRepository(app).getSessionAvailability(session, new JtMovieDataSource.LoadSessionAvailabilityCallBack() {
            @Override
            public void onSessionAvailabilityFound(SessionAvailabilityApi api) {
                answer.set(api);
            }

            @Override
            public void onSessionAvailabilityNotFound() {
            }
        });
        return Repositories.await(answer);
    }

    @Test
    public void chosenSeatsAreBlockedAndTheBlockCodeGoesToTheOrder() throws Exception {
        open("the-long-monsoon", 1);
        View confirm = activity.findViewById(R.id.confirm_button);
        List<String> chosen = new ArrayList<>();
        // subList(0, 2) takes the first two selectable seats in child order and throws if fewer
        // than two are laid out. Waiting for the confirm button after each click lets that
        // selection register before the next one.
        for (View seat : seatViews(true).subList(0, 2)) {
            chosen.add(((TextView) seat.findViewById(R.id.seatText)).getText().toString());
            seat.performClick();
            Await.until(confirm::isEnabled);
        }
        // Both chosen seat labels must now be among the server's blocks, so choosing a seat blocks
        // it there.
        assertTrue(availability().getBlocks().containsAll(chosen));

        confirm.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());
        assertFalse(order.getStringExtra("blockCode").isEmpty());
    }

    @Test
    public void seatsTakenElsewhereCannotBeChosenAndNoMoreThanTheSessionsMaximum() throws Exception {
        open("the-long-monsoon", 2);
        // Uses session 2, not the first test's session 1. takenBefore counts the seats that
        // already have no click listener.
        int takenBefore = seatViews(false).size();
        ArrayList<String> free = new ArrayList<>();
        for (View seat : seatViews(true).subList(0, 3)) {
            free.add(((TextView) seat.findViewById(R.id.seatText)).getText().toString());
        }
        // Blocks three free seats directly through the repository, outside the screen, before the
        // screen is reopened.
        BlockSeats elsewhere = new BlockSeats();
        elsewhere.setSeatIds(free);
        AtomicReference<BlockSeatsApi> blocked = new AtomicReference<>();
        Injection.provideMoviesRepository(app).blockSeats(session, elsewhere, null, new JtMovieDataSource.LoadSeatsBlockCallBack() {
            @Override
            public void onBlockCallFinished(BlockSeatsApi api) {
                blocked.set(api);
            }

            @Override
            public void onBlockCallFailed() {
            }
        });
        Repositories.await(blocked);
        // Finishing and reopening builds a new grid from fresh availability. The three seats
        // blocked elsewhere must now be among those without a click listener.
        activity.finish();
        open("the-long-monsoon", 2);
        assertEquals(takenBefore + 3, seatViews(false).size());
        int blocksBefore = availability().getBlocks().size();

        List<View> selectable = seatViews(true);
        // Eleven clicks, one more than the limit: the eleventh brings the toast and makes no
        // block, so the blocks grow by exactly ten. subList throws if fewer than eleven selectable
        // seats are laid out.
        for (View seat : selectable.subList(0, 11)) {
            seat.performClick();
            Await.until(() -> activity.findViewById(R.id.confirm_button).isEnabled());
        }
        assertEquals("Max 10 seats", ShadowToast.getTextOfLatestToast());
        assertEquals(blocksBefore + 10, availability().getBlocks().size());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w600dp-h360dp")
    public void theNextAvailabilityCheckScrollsTheGridToTheBestSeat() throws Exception {
        // The short screen height set on this test keeps the grid from showing every row at once,
        // so a scroll can be seen.
        open("the-long-monsoon", 0);
        AtomicReference<SessionApi> shown = new AtomicReference<>();
        Injection.provideMoviesRepository(app).getSession(session, new JtMovieDataSource.LoadSessionCallBack() {
            @Override
            public void onSessionFound(SessionApi api) {
                shown.set(api);
            }

            @Override
            public void onSessionNotFound() {
            }

            @Override
            public void onNetworkNotAvailable() {
            }
        });
        List<String> free = availability().getAvailables();
        List<Layout> classes = Repositories.await(shown).getLayouts();
        AtomicReference<String> best = new AtomicReference<>();
        // Worked example with three classes: class index 0 adds 1.0 and index 2 adds nothing, so a
        // score-4 seat in the first class rates 5.0. Strict > keeps the first seat reached when
        // two tie, and null cells rate -1, which never beats the starting -1.
        double top = -1; // seat score + 0.5 for each class below its own, among seats with both neighbours free
        for (int k = 0; k < classes.size(); k++) {
            for (List<String> row : classes.get(k).getTable()) {
                // j starts at 1 and stops one short of the row's end, so seats at either end of a
                // row are never picked; both neighbours must exist and be free.
                for (int j = 1; j + 1 < row.size(); j++) {
                    double score = row.get(j) == null ? -1 : shown.get().getSeats().get(row.get(j)).getScore() + 0.5 * (classes.size() - 1 - k);
                    if (free.contains(row.get(j - 1)) && free.contains(row.get(j + 1)) && score > top) {
                        top = score;
                        best.set(row.get(j));
                    }
                }
            }
        }
        // A first visible position past 0 means the grid has scrolled. The best seat must then be
        // a selectable view whose bottom lies inside the grid's height.
        Await.until(() -> ((GridLayoutManager) seats.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        assertTrue(seatViews(true).stream().anyMatch(v -> v.getBottom() <= seats.getHeight()
                && ((TextView) v.findViewById(R.id.seatText)).getText().toString().equals(best.get())));
    }

    @Test
    public void aFullyBookedSessionShowsEverySeatTaken() throws Exception {
        // another user holds every seat of Night Shift's last session, ten seats a block
        List<String> nightShift = sessions("night-shift");
        // The last entry of the movie's session list.
        session = nightShift.get(nightShift.size() - 1);
        List<String> blocks = new ArrayList<>();
        try {
            List<String> free = availability().getAvailables();
            for (int i = 0; i < free.size(); i += 10) {
                // Builds a JSON array of at most ten seat ids. With 23 free seats the loop posts
                // seats 0-9, 10-19 and 20-22, the last cut short by Math.min. Each response's
                // blockCode is kept for the finally block.
                String held = "[\"" + String.join("\",\"", free.subList(i, Math.min(i + 10, free.size()))) + "\"]";
                blocks.add(Booking.call("POST", "availability?session_id=" + session, "{\"seatIds\":" + held + "}").get("blockCode").getAsString());
            }
            // Precondition for the rest: the server reports no free seat before the screen opens.
            assertTrue(availability().getAvailables().isEmpty());
            AtomicInteger asked = new AtomicInteger();
            // The proxy goes in before open, so it counts every availability request the screen
            // makes.
            countAvailabilityRequests(asked);
            open(session);
            // The wait also ends once more than 20 requests are counted, so a screen that keeps
            // asking fails on the assertion below instead of waiting on a grid that never shows.
            Await.until(() -> seats.getVisibility() == View.VISIBLE && seats.getChildCount() > 0 || asked.get() > 20);
            assertTrue("availability asked " + asked.get() + " times", asked.get() <= 3);
            Await.until(() -> !seats.hasPendingAdapterUpdates() && !seats.isLayoutRequested());
            // No seat view has a click listener, yet seat views are shown, so all of them appear
            // taken.
            assertTrue(seatViews(true).isEmpty());
            assertFalse(seatViews(false).isEmpty());
        } finally {
            // In finally, so each block code is posted back with an empty seat list even when an
            // assertion above fails.
            for (String code : blocks) {
                Booking.call("POST", "availability?session_id=" + session, "{\"blockCode\":\"" + code + "\",\"seatIds\":[]}");
            }
        }
    }

    /** Counts the app's requests for the session's availability, which still go to the server. */
    private void countAvailabilityRequests(AtomicInteger asked) throws Exception {
        JtMovieRepository repository = Injection.provideMoviesRepository(app);
        // Reads the private field by its name; if the field is renamed in JtMovieRepository,
        // getDeclaredField throws NoSuchFieldException.
        Field remote = JtMovieRepository.class.getDeclaredField("mJtRemoteDataSource");
        remote.setAccessible(true);
        JtMovieDataSource server = (JtMovieDataSource) remote.get(repository);
        // The proxy implements only JtMovieDataSource, counts getSessionAvailability calls and
        // forwards every call to the original source.
        remote.set(repository, Proxy.newProxyInstance(JtMovieDataSource.class.getClassLoader(), new Class<?>[] {JtMovieDataSource.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getSessionAvailability")) {
                        asked.incrementAndGet();
                    }
                    try {
                        return method.invoke(server, args);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflective wrapper so callers get the source's own
                        // exception, as they would without the proxy.
                        throw e.getCause();
                    }
                }));
    }
}
