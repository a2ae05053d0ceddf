/*
 * Reacts to the launch city check for LaunchActivity, reaching into its views and presenter.
 * Maintenance mode hides the content and bottom bar and shows the maintenance container. The other
 * outcomes render the normal views, and a changed city also offers a switch to the new city, once
 * per process.
 */
package in.cyvozo.android.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.network.LocationApi;

class CityCheckListener implements LocationApi.LocationCheckListener {

    final LaunchActivity activity;

    CityCheckListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void maintenanceMode() {
        activity.transitionViewsContainer.setVisibility(View.GONE);
        activity.bottomBar.setVisibility(View.GONE);
        activity.findViewById(R.id.maintenance_views_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void same() {
        activity.setViewsForRender();
    }

    @Override
    public void changed(final String city) {
        activity.setViewsForRender();
        // The static flag is set before the prompt shows, so later checks in the same process skip
        // it even if this one is dismissed.
        if (!CyvozoApplication.isCityCheckShown) {
            CyvozoApplication.isCityCheckShown = true;
            // The snackbar lasts 9000 ms. Its action switches the city and then restarts the
            // bookings presenter, whatever isChanged reports.
            Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.roott),
                    CyvozoApplication.languageString.getLangString("LOCATION_UPDATE_MESSAGE"),
                    9000)
                    .setActionTextColor(ContextCompat.getColor(activity, R.color.snackbar_action_text))
                    .setAction(
                            CyvozoApplication.languageString.getLangString("LOCATION_UPDATE_CONFIRM_BUTTON"),
                            view -> CityUtils.changeCity(activity, city, isChanged -> activity.bookingsOpenPresenter.start()));

            // Lift the snackbar above the bottom bar
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView()
                    .getLayoutParams();
            // The bottom bar's height is read while the snackbar is built, so the bar must already
            // be laid out; a height of 0 gives no lift.
            params.setMargins(0, 0, 0, activity.bottomBar.getHeight());
            snackbar.getView().setLayoutParams(params);
            snackbar.show();
        }
    }

    @Override
    public void error() {
        activity.setViewsForRender();
    }
}
