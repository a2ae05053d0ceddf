/*
 * Pairs the seat screen's floating filter view with its presenter; the presenter adds nothing
 * beyond the shared FAB presenter callbacks.
 */
package in.cyvozo.android.ui.seats;

import in.cyvozo.android.FabContract;
import in.cyvozo.android.model.MultipleFilter;

import java.util.ArrayList;

public interface SeatFabContract {

    interface View {

        void newFilterCombination(MultipleFilter filter);

        void takeToHome();

        void takeToMovieScreen(String type, ArrayList<String> list);

        void addFab();

        boolean isActive();
    }

    interface Presenter extends FabContract.FabPresenter {

    }
}
