/*
 * Holds what a session screen needs, filled field by field through setters: the layouts, the seats
 * keyed by string id, the offers, and the session with its movie. No code ties the fields to one
 * another, and each stays null until its setter runs.
 */
package in.cyvozo.android.model;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * A session with its seat layout, as the movie data source builds it from the layout response.
 */
public class SessionApi {
    private ArrayList<Layout> layouts;
    /**
     * An ArrayMap looks keys up by binary search over their hashes, trading some lookup speed for
     * less memory than a HashMap.
     */
    private ArrayMap<String, Seat> seats;
    private ArrayList<Offer> offers;
    private Sessions sessions;
    private Movie movie;

    public ArrayList<Layout> getLayouts() {
        return layouts;
    }

    public void setLayouts(ArrayList<Layout> layouts) {
        this.layouts = layouts;
    }

    public ArrayMap<String, Seat> getSeats() {
        return seats;
    }

    public void setSeats(ArrayMap<String, Seat> seats) {
        this.seats = seats;
    }

    public void setOffers(ArrayList<Offer> offers) {
        this.offers = offers;
    }

    public Sessions getSessions() {
        return sessions;
    }

    public void setSessions(Sessions sessions) {
        this.sessions = sessions;
    }

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }
}
