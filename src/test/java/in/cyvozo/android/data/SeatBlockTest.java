/*
 * Blocks two free seats of a Chennai session and checks both the block's answer and the session's
 * seats afterwards. firstSession takes the first session id from a movie's schedule. availability
 * reads that session's seats, blockSeats holds the first two free ones, and availability is read
 * again. Every helper waits on the main looper through Repositories.await. The failure callbacks
 * record nothing, so a failed call shows as a "no answer" assertion.
 */
package in.cyvozo.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import in.cyvozo.android.Injection;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.BlockSeatsApi;
import in.cyvozo.android.model.MovieScheduleApi;
import in.cyvozo.android.model.SessionAvailabilityApi;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** Choosing seats: a session's free seats, and a block that holds the chosen ones, from the purchase host. */
@RunWith(RobolectricTestRunner.class)
public class SeatBlockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in setup after forget, so each test gets an instance bound to its own application.
     */
    private JtMovieRepository repository;

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void freshRepositories() throws Exception {
        Repositories.forget();
        // The city is saved before the repository is made.
        Repositories.chooseCity(app, "chennai");
        repository = Injection.provideMoviesRepository(app);
    }

    @Test
    public void blockedSeatsAreHeldForTheBlockAndNoLongerFree() throws Exception {
        String session = firstSession("the-long-monsoon");
        ArrayList<String> free = availability(session).getAvailables();
        // Copies the sub-list view, so the chosen seats stay fixed. The session needs at least two
        // free seats, or subList throws.
        ArrayList<String> chosen = new ArrayList<>(free.subList(0, 2));

        BlockSeats seats = new BlockSeats();
        seats.setSeatIds(chosen);
        AtomicReference<BlockSeatsApi> answer = new AtomicReference<>();
        repository.blockSeats(session, seats, null, new JtMovieDataSource.LoadSeatsBlockCallBack() {
            @Override
            public void onBlockCallFailed() {
            }

            @Override
            public void onBlockCallFinished(BlockSeatsApi blockSeatsApi) {
                answer.set(blockSeatsApi);
            }
        });
        BlockSeatsApi block = Repositories.await(answer);
        // The block must report status AVAILABLE, a non-empty code, exactly the chosen seats in
        // order, and time left above zero.
        assertEquals("AVAILABLE", block.getBlockStatus());
        assertFalse(block.getBlockCode().isEmpty());
        assertEquals(chosen, block.getSeatIds());
        assertTrue(block.getRemainingTime() > 0);

        // A fresh read after the block: both chosen seats must have moved from the free list into
        // the blocks list.
        SessionAvailabilityApi after = availability(session);
        assertFalse(after.getAvailables().contains(chosen.get(0)));
        assertFalse(after.getAvailables().contains(chosen.get(1)));
        assertTrue(after.getBlocks().containsAll(chosen));
    }

    private String firstSession(String movieUrl) throws Exception {
        AtomicReference<MovieScheduleApi> answer = new AtomicReference<>();
        repository.getMovieInfo("chennai", movieUrl, new JtMovieDataSource.MovieDetailsCallback() {
            @Override
            public void onMovieDetailsFetchSuccess(MovieScheduleApi movieScheduleApi) {
                answer.set(movieScheduleApi);
            }

            @Override
            public void onMovieDetailsNotFound() {
            }

            @Override
            public void onNetworkNotAvailable() {
            }
        });
        // get(0) throws if the movie has no sessions in Chennai.
        return Repositories.await(answer).getSessionsArrayList().get(0).getId();
    }

    private SessionAvailabilityApi availability(String session) throws Exception {
        AtomicReference<SessionAvailabilityApi> answer = new AtomicReference<>();
        repository.getSessionAvailability(session, new JtMovieDataSource.LoadSessionAvailabilityCallBack() {
            @Override
            public void onSessionAvailabilityFound(SessionAvailabilityApi sessionAvailabilityApi) {
                answer.set(sessionAvailabilityApi);
            }

            @Override
            public void onSessionAvailabilityNotFound() {
            }
        });
        return Repositories.await(answer);
    }
}
