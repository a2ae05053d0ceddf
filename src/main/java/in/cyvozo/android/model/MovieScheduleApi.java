package in.cyvozo.android.model;

import java.util.ArrayList;

/**
 * A movie with its sessions in the current city, from the movie's schedule.
 */
public class MovieScheduleApi {
    private Movie movie;
    private ArrayList<Sessions> sessionsArrayList;

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    public ArrayList<Sessions> getSessionsArrayList() {
        return sessionsArrayList;
    }

    public void setSessionsArrayList(ArrayList<Sessions> sessionsArrayList) {
        this.sessionsArrayList = sessionsArrayList;
    }
}
