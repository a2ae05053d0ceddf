/*
 * Builds and drives a floating filter menu that subclasses place in a FrameLayout, with one button
 * per filter dimension plus a clear button. addFabLayout inflates the menu, wires each button to
 * open a filter screen for result, and asks the repository whether offers exist so the offers
 * button can be hidden. onActivityResult reads the chosen keys back from the result Intent and
 * hands them to the presenter. updateFabLabel then restyles the menu and rewrites each button
 * label from the presenter's current filter, loading names through callbacks. The presenter must
 * be set before the layout is added, because label refreshes read it.
 */
package in.cyvozo.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import in.cyvozo.android.Constants;
import in.cyvozo.android.FabContract;
import in.cyvozo.android.Injection;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Screen;
import in.cyvozo.android.model.ShowTime;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.Time;
import in.cyvozo.android.util.Exception.FilterTypeNotFoundException;

import java.util.ArrayList;

/**
 * Abstract base for fragments that show the filter menu; it keeps the views and a flag, while the
 * filter state itself is held by the presenter.
 */
public abstract class FabFragment extends Fragment {

    /**
     * Buttons are looked up in addFabLayout and stay null until then, so updateFabLabel must not
     * run before that method.
     */
    private FloatingActionButton fabOffers;
    private FloatingActionButton fabDate;
    private FloatingActionButton fabTime;
    private FloatingActionButton fabMovie;
    private FloatingActionButton fabTheatre;
    private FloatingActionButton fabClearFilters;
    /**
     * Null until addFabLayout runs; closeFab and openFab check this so they do nothing before the
     * layout exists.
     */
    private FloatingActionMenu fab;


    /**
     * Source of the current filter and receiver of every filter change; it is read without a null
     * check in updateFabLabel and onActivityResult.
     */
    private FabContract.FabPresenter mFabPresenter;

    /**
     * Starts true so the offers button shows until the offers lookup reports none; updateFabLabel
     * reads it on every refresh.
     */
    private boolean shouldShowOffers=true;


    /**
     * Closes without animation.
     */
    public void closeFab()
    {
        if(fab!=null)
            fab.close(false);
    }

    /**
     * Opens without animation.
     */
    public void openFab()
    {
        if(fab!=null)
            fab.open(false);
    }


    /**
     * Replaces the contents of flFab with a new menu for the given filters, wires the buttons,
     * refreshes labels and optionally opens the menu when filters are active.
     */
    public void addFabLayout(MultipleFilter movieNFilters,FrameLayout flFab,boolean openFabIfFilters,boolean omitSecondFilter) {
        // A fragment with no activity has no inflater or context, so the whole setup is skipped.
        if(getActivity()!=null) {


            // Inflated without attaching, because the view is added by hand after flFab is
            // emptied.
            View layoutView = getActivity().getLayoutInflater()
                    .inflate(R.layout.fab_filter_menu, flFab, false);



            // The lookup only sets the flag; if its callback fires after the label refresh below,
            // the new visibility shows on the next refresh, such as the next toggle.
            Injection.provideMoviesRepository(getActivity().getApplicationContext()).getOffers(movieNFilters, new JtMovieDataSource.LoadOffersCallback() {
                @Override
                public void onOffersLoaded(ArrayList<Offer> offers) {
                    // A null list and an empty list both hide the offers button.
                    shouldShowOffers =(offers!=null && !offers.isEmpty());
                }

                @Override
                public void onOffersNotAvailable() {
                    shouldShowOffers =false;
                }
            });


            // Emptying the container first means calling this method again swaps the menu instead
            // of stacking a second one.
            flFab.removeAllViews();
            flFab.addView(layoutView);

            fab = (FloatingActionMenu) layoutView.findViewById(R.id.fab_menu);

            // Normal, pressed and ripple colours all use the same resource, so the button looks
            // the same in every touch state.
            if(getActivity()!=null){
                fab.setMenuButtonColorNormal(ContextCompat.getColor(getActivity(), R.color.fab_menu_button));
                fab.setMenuButtonColorPressed(ContextCompat.getColor(getActivity(), R.color.fab_menu_button));
                fab.setMenuButtonColorRipple(ContextCompat.getColor(getActivity(), R.color.fab_menu_button));
                fab.getMenuIconView().setImageResource(R.drawable.ic_filter);
            }


            // A tap outside the open menu closes it.
            fab.setClosedOnTouchOutside(true);

            // Both opening and closing refresh the labels, so they follow filter changes made
            // since the last refresh.
            fab.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
                @Override
                public void onMenuToggle(boolean opened) {
                    if (opened) {
                        updateFabLabel();
                    } else {
                        updateFabLabel();
                    }
                }
            });

            fabOffers= (FloatingActionButton) layoutView.findViewById(R.id.fabOffers);
            fabDate = (FloatingActionButton) layoutView.findViewById(R.id.fabDate);
            fabTime = (FloatingActionButton) layoutView.findViewById(R.id.fabTime);
            fabMovie = (FloatingActionButton) layoutView.findViewById(R.id.fabMovie);
            fabTheatre = (FloatingActionButton) layoutView.findViewById(R.id.fabTheatre);
            fabClearFilters = (FloatingActionButton) layoutView.findViewById(R.id.fabClearFilters);

            fabOffers.setImageResource(R.drawable.ic_fab_offers);
            fabTime.setImageResource(R.drawable.ic_fab_time);
            fabDate.setImageResource(R.drawable.ic_fab_date);
            fabMovie.setImageResource(R.drawable.ic_fab_movie);
            fabTheatre.setImageResource(R.drawable.ic_fab_theatre);
            fabClearFilters.setImageResource(R.drawable.ic_fab_clear_filters);

            // The clear label is localised through the language string table by key.
            fabClearFilters.setLabelText(CyvozoApplication.languageString.getLangString("CLEAR_ALL_FILTERS_BUTTON"));


            // Each button opens the filter screen with its own type code and passes
            // omitSecondFilter through unchanged.
            fabOffers.setOnClickListener(view -> {
                startFilterActivity(1095,omitSecondFilter);
            });

            fabDate.setOnClickListener(view -> {
                startFilterActivity(1091,omitSecondFilter);
            });

            fabTime.setOnClickListener(view -> {
                startFilterActivity(1090,omitSecondFilter);
            });

            fabMovie.setOnClickListener(view -> {
                startFilterActivity(1094,omitSecondFilter);
                // Only the movie button closes the menu on tap; the others leave it open until
                // onActivityResult closes it.
                fab.close(false);
            });

            fabTheatre.setOnClickListener(view -> {
                startFilterActivity(1093,omitSecondFilter);
            });

            // The menu is closed before the presenter is told to clear; the labels are not
            // refreshed here.
            fabClearFilters.setOnClickListener(view -> {
                closeFab();
                mFabPresenter.fabCleared();
            });

            // Sets the first visibility, colours and labels from the presenter's filter.
            updateFabLabel();

            openFabIfFilters(openFabIfFilters);
        }
    }

    /**
     * Opens only when asked, when a presenter is set and when its filter has a selection; for
     * example, a true flag with an empty filter leaves the menu closed.
     */
    public void openFabIfFilters(boolean openFabIfFilters){
        if(openFabIfFilters){
            if(mFabPresenter!=null)
                if(!mFabPresenter.getCurrentFilter().isFilterEmpty()){
                    openFab();
                }
        }
    }


    /**
     * Only results for request code 1099, the code startFilterActivity uses, are handled here;
     * every result is still passed to the superclass afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1099 ) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned filter_type decides which extras are read and which presenter
                // method gets them.
                String filterType = data.getStringExtra("filter_type");
                ArrayList<String> selectedKeys,selectedTimes;
                switch (filterType){
                    case "date":
                        selectedKeys = data.getStringArrayListExtra("date");
                        mFabPresenter.fabDateChanged(selectedKeys);
                        break;
                    case "movie":
                        selectedKeys = data.getStringArrayListExtra("movie");
                        mFabPresenter.fabMovieChanged(selectedKeys);
                        break;
                    // "time" and "showtime" are handled the same way: both lists are read, so
                    // either screen returns the full time selection.
                    case "time":
                        selectedTimes = data.getStringArrayListExtra("time");
                        selectedKeys = data.getStringArrayListExtra("showtime");
                        mFabPresenter.fabTimeChanged(selectedTimes,selectedKeys);
                        break;
                    case "showtime":
                        selectedTimes = data.getStringArrayListExtra("time");
                        selectedKeys = data.getStringArrayListExtra("showtime");
                        mFabPresenter.fabTimeChanged(selectedTimes,selectedKeys);
                        break;
                    // For "theatre" and "screen", selectedTimes is reused to hold the theatre keys
                    // and selectedKeys the screen keys.
                    case "theatre":
                        selectedTimes = data.getStringArrayListExtra("theatre");
                        selectedKeys = data.getStringArrayListExtra("screen");
                        mFabPresenter.fabTheatreChanged(selectedTimes,selectedKeys);
                        break;
                    case "screen":
                        selectedTimes = data.getStringArrayListExtra("theatre");
                        selectedKeys = data.getStringArrayListExtra("screen");
                        mFabPresenter.fabTheatreChanged(selectedTimes,selectedKeys);
                        break;
                    case "offer":
                        selectedKeys = data.getStringArrayListExtra("offer");
                        mFabPresenter.fabOfferChanged(selectedKeys);
                        break;
                    // An unknown type builds an exception that is caught at once and printed, so
                    // no presenter method runs, but the menu still closes below.
                    default:
                        try {
                            throw new FilterTypeNotFoundException(filterType);
                        } catch (FilterTypeNotFoundException e) {
                            e.printStackTrace();
                        }

                }

                // Any OK result closes the menu after the presenter has been updated.
                closeFab();
            }
            // A cancelled filter screen also closes the menu; any other result code leaves it as
            // it is.
            if(resultCode == Activity.RESULT_CANCELED){
                closeFab();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the filter screen Intent from the presenter's current filter and starts it under
     * request code 1099, which onActivityResult matches.
     */
    private void startFilterActivity(int filterType,boolean omitSecondFilter){
        Intent intent = BaseFilterActivity.startActivityIntent(getActivity(), filterType,omitSecondFilter, mFabPresenter.getCurrentFilter());
        startActivityForResult(intent, 1099);
    }

    /**
     * Restyles the menu and rewrites every label from the presenter's current filter; the label
     * lookups report back through callbacks, so text may change after this returns.
     */
    protected void updateFabLabel() {

        // Offers visibility is recomputed on each refresh from the flag set by the offers lookup.
        if (shouldShowOffers) {
            fabOffers.setVisibility(View.VISIBLE);
        } else {
            fabOffers.setVisibility(View.GONE);
        }


        // With no filters, the clear button is hidden and each dimension shows its localised "any"
        // label.
        if (mFabPresenter.getCurrentFilter().isFilterEmpty()) {

            fabClearFilters.setVisibility(View.GONE);

            // Without an activity, only the two visibility changes above are applied.
            if(getActivity()!=null){
                fab.setMenuButtonColorNormal(ContextCompat.getColor(getActivity(), R.color.fab_menu_button));
                fab.getMenuIconView().setImageResource(R.drawable.ic_filter);

                // The plain icon is tinted with the configured primary colour, given as a string;
                // Color.parseColor throws IllegalArgumentException if it cannot parse it.
                fab.getMenuIconView().setColorFilter(Color.parseColor(Constants.config.getPrimaryColour()));
                fab.setMenuButtonColorNormal(ContextCompat.getColor(getActivity(), R.color.fab_menu_button));
                fab.setMenuButtonColorPressed(ContextCompat.getColor(getActivity(), R.color.fab_menu_button));
                fab.setMenuButtonColorRipple(ContextCompat.getColor(getActivity(), R.color.fab_menu_button));

                fabMovie.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_MOVIE"));

                fabTime.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_TIME"));

                fabDate.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_DATE"));

                fabOffers.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_OFFER"));

                fabTheatre.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_THEATRE"));
            }




        } else {
            // With any filter, the clear button shows, the menu button takes the configured
            // primary colour and the applied icon is tinted white.
            fabClearFilters.setVisibility(View.VISIBLE);

            fab.setMenuButtonColorNormal(Constants.config.getColors().getPrimaryColor());
            fab.setMenuButtonColorPressed(Constants.config.getColors().getPrimaryColor());
            fab.setMenuButtonColorRipple(Constants.config.getColors().getPrimaryColor());

            fab.getMenuIconView().setImageResource(R.drawable.ic_filter_applied);
            fab.getMenuIconView().setColorFilter(Color.WHITE);

            // Each dimension uses its "any" label when nothing is selected and otherwise loads the
            // selected items to build the text.
            if (mFabPresenter.getCurrentFilter().getMovieInstance().getSelectedFilters().isEmpty()) {
                fabMovie.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_MOVIE"));
            } else {
                mFabPresenter.getCurrentFilter().getSelectedMovies(new JtMovieDataSource.LoadMoviesCallback() {
                    @Override
                    public void onMoviesLoaded(ArrayList<Movie> movies) {
                        // One movie shows its names text; otherwise the count is shown, so three
                        // movies read "3 Movies".
                        if (movies.size() == 1)
                            fabMovie.setLabelText(movies.get(0).getNames());
                        else
                            fabMovie.setLabelText(movies.size() + " Movies");
                    }

                    @Override
                    public void onMoviesNotAvailable() {
                        fabMovie.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_MOVIE"));
                    }
                });
            }

            if (mFabPresenter.getCurrentFilter().getDateInstance().getSelectedFilters().isEmpty()) {
                fabDate.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_DATE"));
            } else {
                mFabPresenter.getCurrentFilter().getSelectedDates(new JtMovieDataSource.LoadDatesCallback() {
                    @Override
                    public void onDatesLoaded(ArrayList<FilterDate> filterDates) {
                        // One date shows its label; otherwise the count, so two dates read "2
                        // Dates".
                        if (filterDates.size() == 1)
                            fabDate.setLabelText(filterDates.get(0).getLabel());
                        else
                            fabDate.setLabelText(filterDates.size() + " Dates");
                    }

                    @Override
                    public void onDatesNotAvailable() {
                        fabDate.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_DATE"));
                    }
                });

            }

            if (mFabPresenter.getCurrentFilter().getTimeInstance().getSelectedFilters().isEmpty()) {
                fabTime.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_TIME"));
            } else {
                // Times and showtimes share one label, so the showtime lookup runs inside the
                // times callback and can use the times list.
                mFabPresenter.getCurrentFilter().getSelectedTimes(new JtMovieDataSource.LoadTimesCallback() {
                    @Override
                    public void onTimesLoaded(ArrayList<Time> times) {
                        mFabPresenter.getCurrentFilter().getSelectedShowTimes(new JtMovieDataSource.LoadShowTimesCallback() {
                            @Override
                            public void onShowTimesLoaded(ArrayList<ShowTime> showTimes) {
                                // Combines both counts: one time with three showtimes gives "<time
                                // label>, 3 Showtimes", and two times with one showtime gives "2
                                // Times, <showtime display>".
                                if (times.size() == 1) {
                                    if (showTimes.size() == 1)
                                        fabTime.setLabelText(times.get(0).getLabel() + ", " + showTimes.get(0).getDisplay());
                                    else if (showTimes.size() == 0)
                                        fabTime.setLabelText(times.get(0).getLabel());
                                    else
                                        fabTime.setLabelText(times.get(0).getLabel() + ", " + showTimes.size() + " Showtimes");

                                } else {
                                    if (showTimes.size() == 1)
                                        fabTime.setLabelText(times.size() + " Times, " + showTimes.get(0).getDisplay());
                                    else if (showTimes.size() == 0)
                                        fabTime.setLabelText(times.size() + " Times");
                                    else
                                        fabTime.setLabelText(times.size() + " Times, " + showTimes.size() + " Showtimes");
                                }
                            }

                            @Override
                            public void onShowTimesNotAvailable() {
                                // If showtimes cannot be loaded, the label uses the times alone,
                                // so three times read "3 Times".
                                if (times.size() == 1)
                                    fabTime.setLabelText(times.get(0).getLabel());
                                else
                                    fabTime.setLabelText(times.size() + " Times");
                            }
                        });
                    }

                    @Override
                    public void onTimesNotAvailable() {
                        // If times cannot be loaded, the label goes back to the "any" text even
                        // though a selection exists.
                        fabTime.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_TIME"));
                    }
                });
            }

            if (mFabPresenter.getCurrentFilter().getOfferInstance().getSelectedFilters().isEmpty()) {
                fabOffers.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_OFFER"));
            } else {
                mFabPresenter.getCurrentFilter().getSelectedOffers(new JtMovieDataSource.LoadOffersCallback() {
                    @Override
                    public void onOffersLoaded(ArrayList<Offer> offers) {
                        // One offer shows its name; otherwise the count, so four offers read "4
                        // Offers".
                        if (offers.size() == 1)
                            fabOffers.setLabelText(offers.get(0).getName());
                        else
                            fabOffers.setLabelText(offers.size() + " Offers");
                    }

                    @Override
                    public void onOffersNotAvailable() {
                        fabOffers.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_OFFER"));
                    }
                });
            }

            if (mFabPresenter.getCurrentFilter().getTheatreInstance().getSelectedFilters().isEmpty()) {
                fabTheatre.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_THEATRE"));
            } else {
                mFabPresenter.getCurrentFilter().getSelectedTheatres(new JtMovieDataSource.LoadTheatresCallback() {
                    @Override
                    public void onTheatresLoaded(ArrayList<Theatre> theatres) {
                        // As with times, the screen lookup runs inside the theatre callback so
                        // both lists are at hand for one label.
                        mFabPresenter.getCurrentFilter().getSelectedScreens(new JtMovieDataSource.LoadScreensCallback() {
                            @Override
                            public void onScreensLoaded(ArrayList<Screen> screens) {
                                // One theatre with two screens gives "<theatre name>, 2 Screens";
                                // three theatres with no screens give "3 Theatres".
                                if (theatres.size() == 1) {
                                    if (screens.size() == 1)
                                        fabTheatre.setLabelText(theatres.get(0).getName() + ", " + screens.get(0).getName());
                                    else if (screens.size() == 0)
                                        fabTheatre.setLabelText(theatres.get(0).getName());
                                    else
                                        fabTheatre.setLabelText(theatres.get(0).getName() + ", " + screens.size() + " Screens");
                                } else {
                                    if (screens.size() == 1)
                                        fabTheatre.setLabelText(theatres.size() + " Theatres, " + screens.get(0).getName());
                                    else if (screens.size() == 0)
                                        fabTheatre.setLabelText(theatres.size() + " Theatres");
                                    else
                                        fabTheatre.setLabelText(theatres.size() + " Theatres, " + screens.size() + " Screens");
                                }
                            }

                            @Override
                            public void onScreensNotAvailable() {
                                // If screens cannot be loaded, only the theatre name or the
                                // theatre count is shown.
                                if (theatres.size() == 1)
                                    fabTheatre.setLabelText(theatres.get(0).getName());
                                else
                                    fabTheatre.setLabelText(theatres.size() + " Theatres");
                            }
                        });
                    }

                    @Override
                    public void onTheatreNotAvailable() {
                        // If theatres cannot be loaded, the "any" text is shown.
                        fabTheatre.setLabelText(CyvozoApplication.languageString.getLangString("FILTER_ANY_THEATRE"));
                    }
                });
            }
        }

    }

    /**
     * Must be called before addFabLayout or any filter result arrives, since both use the
     * presenter without a null check.
     */
    public void setFabPresenter(FabContract.FabPresenter fabPresenter){
        mFabPresenter=fabPresenter;
    }


}
