/*
 * Fills a filter row's sub-filter container with one entry per screen once JtMovieDataSource has
 * loaded the screens for FiltersRecyclerAdapter. Each entry is styled by the adapter's updateColor
 * against the screen filters already selected. Tapping an entry adds its schedule id to the
 * adapter's current filter and reports that filter through the adapter's item click listener.
 */
package in.cyvozo.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.cyvozo.android.R;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.Screen;

import java.util.ArrayList;

class ScreenSubFiltersCallback implements JtMovieDataSource.LoadScreensCallback {
    final FiltersRecyclerAdapter adapter;
    final FiltersRecyclerAdapter.ViewHolder holder;

    ScreenSubFiltersCallback(FiltersRecyclerAdapter adapter, FiltersRecyclerAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onScreensLoaded(ArrayList<Screen> screens) {
        // Old entries are removed first, so a reload replaces them rather than appending; an empty
        // list leaves the row empty.
        holder.subFilter.removeAllViews();
        if (screens.size() > 0) {
            for (Screen screen : screens) {
                View screenView = this.adapter.activity.getLayoutInflater().inflate(R.layout.item_multi_sub_filters, null);
                TextView screenText = (TextView) screenView.findViewById(R.id.filter_text);
                ImageView screenImage = (ImageView) screenView.findViewById(R.id.filter_selected_image);
                screenText.setText(screen.getName());
                this.adapter.updateColor(screenImage, screenText, screen.getScheduleID(), this.adapter.currentFilter.getScreenInstance().getSelectedFilters());
                screenView.setOnClickListener(v -> {
                    // The schedule id is what the entry is keyed by, here and in updateColor.
                    this.adapter.currentFilter.addFilter("screen", screen.getScheduleID());
                    this.adapter.onItemClickListener.onItemClick("screen", this.adapter.currentFilter);
                });
                holder.subFilter.addView(screenView);
            }
        }
    }

    /**
     * When no screens are available the row keeps whatever entries it already shows.
     */
    public void onScreensNotAvailable() {
    }
}
