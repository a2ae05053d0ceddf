/*
 * The fragment sets up two lists, a horizontal strip of dates and a vertical list of session
 * cards, and leaves all data loading to the presenter, which it starts on every resume. The
 * presenter drives the view back through setUpDateView, showCards, the loader methods and the
 * navigation calls. Picking a date goes to presenter.dateChanged, and picking a session opens
 * SeatLayoutActivity. setPresenter must run before onResume, because the presenter is used there
 * without a null check.
 */
package in.cyvozo.android.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.SessionCardAdapter;
import in.cyvozo.android.adapters.SessionDateAdapter;
import in.cyvozo.android.model.DateScreenSession;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.ui.FabFragment;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.ui.MovieInfoActivity;
import in.cyvozo.android.ui.seats.SeatLayoutActivity;

import java.util.ArrayList;

/**
 * The show times of a movie (the view of ShowsPresenter): its dates, and per theatre screen the
 * sessions of the chosen date; a session leads to its seat layout.
 */
public class ShowsFragment extends FabFragment implements ShowsContract.View {

    private ShowsContract.Presenter presenter;
    private RecyclerView datesView, cardsView;
    private View progress;
    private FrameLayout fabLayout;

    public void setPresenter(ShowsContract.Presenter presenter) {
        this.presenter = presenter;
        // The same presenter also backs the floating action button handled by FabFragment.
        setFabPresenter(presenter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shows, container, false);
        datesView = view.findViewById(R.id.shows_date_rv);
        datesView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        cardsView = view.findViewById(R.id.shows_cards_rv);
        cardsView.setLayoutManager(new LinearLayoutManager(getContext()));
        progress = view.findViewById(R.id.progress);
        fabLayout = view.findViewById(R.id.frameLayout);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the presenter restarts each time the fragment comes back
        // into view.
        presenter.start();
    }

    @Override
    public void showLoader() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void takeToHome() {
        startActivity(LaunchActivity.startActivityIntent(getActivity(), null, "launch_default", true));
    }

    @Override
    public void invalidFilterType() {
        Toast.makeText(getContext(), CyvozoApplication.languageString.getLangString("NO_FILTER_RESULTS"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUpDateView(ArrayList<FilterDate> mFilterDateList) {
        // A new adapter replaces the old dates on each call, and a date tap goes straight to
        // presenter.dateChanged.
        datesView.setAdapter(new SessionDateAdapter(mFilterDateList, presenter::dateChanged));
    }

    @Override
    public void showCards(ArrayList<DateScreenSession> cards) {
        // The current filter is read when a session is tapped, not when the cards are shown, so a
        // later filter change still reaches the seat layout.
        cardsView.setAdapter(new SessionCardAdapter(cards, getContext(), sessionId ->
                startActivity(SeatLayoutActivity.startActivityIntent(getActivity(), presenter.getCurrentFilter(), sessionId))));
    }

    @Override
    public void takeToMovie(Movie movie, MultipleFilter filter) {
        // The filter comes from the presenter as an argument, not from getCurrentFilter.
        startActivity(MovieInfoActivity.startActivityIntent(getActivity(), filter, movie.getId(), false));
    }

    @Override
    public void addFab() {
        // This uses fabLayout from onCreateView, so it is only valid once the view exists.
        addFabLayout(presenter.getCurrentFilter(), fabLayout, false, false);
    }

    @Override
    public void toast(int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isActive() {
        // This is true only while the fragment is attached to its activity.
        return isAdded();
    }
}
