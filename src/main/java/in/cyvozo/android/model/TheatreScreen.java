package in.cyvozo.android.model;

import java.util.ArrayList;

/**
 * A theatre together with those of its screens that pass the current filter.
 */
public class TheatreScreen {
    private Theatre theatre;
    private ArrayList<Screen> screens;

    public void setTheatre(Theatre theatre) {
        this.theatre = theatre;
    }

    public void setScreens(ArrayList<Screen> screens) {
        this.screens = screens;
    }
}
