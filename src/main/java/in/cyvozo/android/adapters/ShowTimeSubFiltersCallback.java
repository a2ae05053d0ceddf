/*
 * Fills a filter row's sub-filter container with one entry per show time once JtMovieDataSource
 * has loaded them for FiltersRecyclerAdapter. Each entry shows the show time's display text and is
 * styled by the adapter's updateColor against the show-time filters already selected. Tapping an
 * entry adds its id to the adapter's current filter and passes that filter to the adapter's item
 * click listener.
 */
package in.cyvozo.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import in.cyvozo.android.R;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.ShowTime;

import java.util.ArrayList;

class ShowTimeSubFiltersCallback implements JtMovieDataSource.LoadShowTimesCallback {
    final FiltersRecyclerAdapter adapter;
    final FiltersRecyclerAdapter.ViewHolder holder;

    ShowTimeSubFiltersCallback(FiltersRecyclerAdapter adapter, FiltersRecyclerAdapter.ViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onShowTimesLoaded(ArrayList<ShowTime> showTimes) {
        // Old entries are removed first, so a reload replaces them rather than appending; an empty
        // list leaves the row empty.
        holder.subFilter.removeAllViews();
        if (showTimes.size() > 0) {
            for (ShowTime showTime : showTimes) {
                View showTimeView = this.adapter.activity.getLayoutInflater().inflate(R.layout.item_multi_sub_filters, null);
                TextView showTimeText = (TextView) showTimeView.findViewById(R.id.filter_text);
                ImageView showTimeImage = (ImageView) showTimeView.findViewById(R.id.filter_selected_image);
                showTimeText.setText(showTime.getDisplay());
                this.adapter.updateColor(showTimeImage, showTimeText, showTime.getId(), this.adapter.currentFilter.getShowTimeInstance().getSelectedFilters());
                showTimeView.setOnClickListener(v -> {
                    // The show time's id, not its display text, is stored in the filter, matching
                    // the id used in updateColor.
                    this.adapter.currentFilter.addFilter("showtime", showTime.getId());
                    this.adapter.onItemClickListener.onItemClick("showtime", this.adapter.currentFilter);
                });
                holder.subFilter.addView(showTimeView);
            }
        }
    }

    /**
     * When no show times are available the row keeps whatever entries it already shows.
     */
    public void onShowTimesNotAvailable() {
    }
}
