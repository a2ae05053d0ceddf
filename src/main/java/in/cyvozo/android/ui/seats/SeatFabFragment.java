/*
 * Hosts the floating filter button on the seat screen and turns presenter decisions into screen
 * changes. onActivityCreated builds a SeatFabPresenter from a saved or fresh MultipleFilter, then
 * start() calls back through isActive and addFab to draw the button into the inflated frame.
 * Filter edits that keep the user here reach the host through FabInterface. Other changes open the
 * launch, movie-selection or movie-info screens. The current filter survives recreation under the
 * "filters" key.
 */
package in.cyvozo.android.ui.seats;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.Injection;
import in.cyvozo.android.R;
import in.cyvozo.android.jtutils.JtUtils;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.ui.FabFragment;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.ui.MovieInfoActivity;
import in.cyvozo.android.ui.SelectMovieActivity;
import in.cyvozo.android.util.IntentBundleUtils;

import java.util.ArrayList;

public class SeatFabFragment extends FabFragment implements SeatFabContract.View{


    SeatFabContract.Presenter presenter;
    FabInterface fabInterface;

    private FrameLayout fabFrameLayout;



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,

                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.unit_fab,
                container, false);


        // addFab needs this frame; onCreateView runs before onActivityCreated, so it exists by the
        // time presenter.start() draws into it.
        fabFrameLayout= (FrameLayout) root.findViewById(R.id.fabFrameLayout);

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is stored when the presenter holds no filter.
        if (presenter.getCurrentFilter() != null)
            outState.putBundle("filters", IntentBundleUtils.filterToBundle(presenter.getCurrentFilter()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A presenter already set through setPresenter is kept; otherwise one is built here, from
        // the restored filter when there is saved state.
        if (presenter == null) {
            MultipleFilter filters = new MultipleFilter(getActivity());
            if (savedInstanceState != null) {
                Bundle intentBundle = savedInstanceState.getBundle("filters");
                filters = IntentBundleUtils.getArgumentsToFilters(getActivity(),intentBundle);
            }
            setPresenter(new SeatFabPresenter(Injection.provideMoviesRepository(getActivity()), this, filters));
        }
        presenter.start();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void addFab() {
        addFabLayout(presenter.getCurrentFilter(),fabFrameLayout,false,true);
    }


    @Override
    public void takeToHome() {
        MultipleFilter filter = new MultipleFilter(getActivity(),presenter.getCurrentFilter());
        // An empty filter has nothing to carry over, so the assisted-booking flag is cleared and
        // the launch screen opens; otherwise movie selection opens with the copy under request
        // code 103.
        if (filter.isFilterEmpty()) {
            AssistedBookingKotlinData.Companion.getInstance().setFromMultipleFilter(false);
            startActivity(LaunchActivity.startActivityIntent(getActivity(),null, "launch_default",true));

        }
        else {
            startActivityForResult(SelectMovieActivity.startActivityIntent(getActivity(),filter), 103);
        }
    }

    @Override
    public void takeToMovieScreen(String type, ArrayList<String> list) {
        MultipleFilter filter = new MultipleFilter(getActivity(),presenter.getCurrentFilter());

        // The new list replaces any earlier values of the same type.
        if (!TextUtils.isEmpty(type)) {
            filter.removeFilter(type);
            filter.addFilter(type,list);
        }

        // Replacing the theatre drops the screen and replacing the time drops the showtime, so
        // movie info opens with neither set.
        if (type.equals("theatre"))
            filter.removeFilter("screen");
        else if (type.equals("time"))
            filter.removeFilter("showtime");

        // Opens movie info for the first selected movie with the adjusted filter, under request
        // code 102.
        startActivityForResult(MovieInfoActivity.startActivityIntent(getActivity(),filter,filter.getMovieInstance().getSelectedFilters().get(0),true), 102);

    }




    @Override
    public void newFilterCombination(MultipleFilter filterCombination) {
        fabInterface.onFabUpdated(filterCombination);
    }






    /**
     * The same presenter goes to the FabFragment base, so its FAB callbacks and this view share
     * one presenter.
     */
    public void setPresenter(SeatFabContract.Presenter presenter) {
        this.presenter = JtUtils.checkNotNull(presenter);
        setFabPresenter(presenter);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // fabInterface is assigned only when the host context implements FabInterface.
        if (context instanceof FabInterface) {
            try {
                fabInterface = (FabInterface) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString() + " must implement CastCrewFetched");
            }
        }
    }

    interface FabInterface {
        void onFabUpdated(MultipleFilter filter);
    }



}
