/*
 * Lists filter choices of one kind (movie, offer, theatre, date or time), chosen by the type
 * string; it lets the user toggle them and narrows the list by a search query. The constructor
 * keeps two copies of the items: originalItems stays fixed, while filteredItems is what the
 * RecyclerView shows and what filter replaces. Binding casts each item by type and marks it
 * selected when its id is in the matching selection list of the shared MultipleFilter. Each wired
 * click calls addFilter on that object, then hands it to OnItemClickListener. Theatre and time
 * rows also show a sub-filter panel, filled through callbacks, only while selected.
 */
package in.cyvozo.android.adapters;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.Time;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public class FiltersRecyclerAdapter  extends RecyclerView.Adapter<FiltersRecyclerAdapter.ViewHolder> {

    /**
     * Raw lists hold whichever model class the type names; onBindViewHolder and the predicates
     * cast their elements, so a type that does not match the items fails with ClassCastException.
     */
    private ArrayList filteredItems;
    private ArrayList originalItems;
    OnItemClickListener onItemClickListener;
    private String type;
    Activity activity;
    /**
     * Shared selection state: clicks change it through addFilter, and updateColor reads its
     * per-type selected lists on every bind.
     */
    MultipleFilter currentFilter;

    public FiltersRecyclerAdapter(Activity activity, ArrayList<?> items, MultipleFilter currentFilter, String filterType, OnItemClickListener onItemClickListener) {
        // Both lists are fresh ArrayList copies of items, so later changes to the caller's list do
        // not reach the adapter.
        this.filteredItems = new ArrayList(items);
        this.originalItems = new ArrayList(items);
        this.type = filterType;
        this.onItemClickListener = onItemClickListener;
        this.activity = activity;
        this.currentFilter = currentFilter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_filters, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The type string picks the cast applied to the item and the selection list compared in
        // updateColor. It is also the key passed to addFilter and onItemClick.
        switch (type) {
            case "movie":
                Movie movie = (Movie)filteredItems.get(holder.getAdapterPosition());
                if (movie.isValid()) {
                    String displayText = movie.getNames();
                    // The smaller text span starts one past the name's length to skip the joining
                    // space: a 4-character name plus " English" gives a span over characters 5 to
                    // 12.
                    int languageStart = displayText.length();

                    displayText += (" " + movie.getLanguage());
                    SpannableString spannableString = new SpannableString(displayText);

                    int languageEnd = spannableString.length();

                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.75f);
                    spannableString.setSpan(relativeSizeSpan, languageStart + 1, languageEnd, 0);

                    holder.filterText.setText(spannableString);

                    updateColor(holder.filterImage, holder.filterText, movie.getId(), currentFilter.getMovieInstance().getSelectedFilters());

                    // The lambda captures this row's movie id; the listener then receives the same
                    // MultipleFilter instance after addFilter has changed it.
                    holder.mView.setOnClickListener(v -> {
                        currentFilter.addFilter(type, movie.getId());
                        onItemClickListener.onItemClick(type, currentFilter);
                    });
                } else {
                    // Invalid movies get a blank, unselected, unclickable row, which clears
                    // whatever a recycled holder showed before.
                    holder.filterText.setText("");
                    holder.filterImage.setVisibility(View.INVISIBLE);
                    holder.filterText.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey));
                    holder.mView.setOnClickListener(null);
                }

                break;
            case "offer":

                Offer offer = (Offer)filteredItems.get(holder.getAdapterPosition());
                if (offer != null) {
                    String displayValue = offer.getName();
                    holder.filterText.setText(displayValue);
                    updateColor(holder.filterImage, holder.filterText, offer.getId(), currentFilter.getOfferInstance().getSelectedFilters());
                    holder.mView.setOnClickListener(v -> {
                        currentFilter.addFilter(type, offer.getId());
                        onItemClickListener.onItemClick(type, currentFilter);
                    });
                }

                break;


            case "theatre":
                Theatre theatre = (Theatre)filteredItems.get(holder.getAdapterPosition());
                if (theatre.isValid()) {
                    String displayText = theatre.getName();
                    // areaStart moves past the joining space only when an area is appended; with
                    // no area it equals areaEnd and the span covers nothing. Example: name "Grand"
                    // and area "North" give "Grand North", with the span over 6 to 11.
                    int areaStart = displayText.length();

                    if (theatre.getArea() != null) {
                        displayText += (" " + theatre.getArea());
                        areaStart++;
                    }

                    SpannableString spannableString = new SpannableString(displayText);

                    int areaEnd = spannableString.length();

                    RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.75f);
                    spannableString.setSpan(relativeSizeSpan, areaStart, areaEnd, 0);

                    holder.filterText.setText(spannableString);

                    // Theatres are keyed by getObjectID, not getId, both here and in the click
                    // handler.
                    boolean isSelected = updateColor(holder.filterImage, holder.filterText, theatre.getObjectID(), currentFilter.getTheatreInstance().getSelectedFilters());

                    addScreens(theatre, holder);
                    // The sub-filter panel and the activated state follow selection, so the
                    // screens panel shows only under a selected theatre.
                    holder.subFilter.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    holder.itemView.setActivated(isSelected);
                    // itemView is the same view as mView, because the holder stores the view it
                    // passed to super.
                    holder.itemView.setOnClickListener(v -> {
                        currentFilter.addFilter(type, theatre.getObjectID());
                        onItemClickListener.onItemClick(type, currentFilter);
                    });
                }

                break;

            case "date":

                FilterDate date = (FilterDate)filteredItems.get(holder.getAdapterPosition());
                if (date.isValid()) {
                    // DateFilterPredicate rebuilds this same weekday, day and month text, so a
                    // search matches what the row displays.
                    String displayText = date.getWeekday() + ", " + date.getDay() + " " + date.getShortMonth();
                    holder.filterText.setText(displayText);
                    updateColor(holder.filterImage, holder.filterText, date.getId(), currentFilter.getDateInstance().getSelectedFilters());
                    holder.mView.setOnClickListener(v -> {
                        currentFilter.addFilter(type, date.getId());
                        onItemClickListener.onItemClick(type, currentFilter);
                    });
                }

                break;

            case "time":

                Time time = (Time)filteredItems.get(holder.getAdapterPosition());
                if (time.isValid()) {
                    String displayText = time.getLabel();
                    holder.filterText.setText(displayText);

                    boolean isSelected = updateColor(holder.filterImage, holder.filterText, time.getId(), currentFilter.getTimeInstance().getSelectedFilters());

                    // Like addScreens, this asks currentFilter for valid show times even for an
                    // unselected row; the panel is then hidden on the next line.
                    addShowTimes(time, holder);
                    holder.subFilter.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    holder.itemView.setActivated(isSelected);
                    holder.itemView.setOnClickListener(v -> {
                        currentFilter.addFilter(type, time.getId());
                        onItemClickListener.onItemClick(type, currentFilter);
                    });
                }

                break;
        }
    }

    private void addShowTimes(Time time, ViewHolder holder) {
        // Applies the selection colouring again before asking currentFilter for valid show times;
        // the callback is given this adapter and this holder.
        updateColor(holder.filterImage, holder.filterText, time.getId(), currentFilter.getTimeInstance().getSelectedFilters());

        currentFilter.getValidShowTimes(new ShowTimeSubFiltersCallback(this, holder));
    }

    private void addScreens(Theatre theatre, ViewHolder holder) {
        // Same sequence as addShowTimes, but it compares against the theatre selection list and
        // calls getValidScreens.
        updateColor(holder.filterImage, holder.filterText, theatre.getObjectID(), currentFilter.getTheatreInstance().getSelectedFilters());

        currentFilter.getValidScreens(new ScreenSubFiltersCallback(this, holder));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView filterText;
        final ImageView filterImage;
        final LinearLayout subFilter;
        final View mView;

        public ViewHolder(View v) {
            super(v);

            filterText = v.findViewById(R.id.filter_text);
            filterImage = v.findViewById(R.id.filter_selected_image);
            subFilter = v.findViewById(R.id.sub_filter_layout);

            this.mView = v;
        }
    }

    /**
     * Returns whether filterValue appears in currentValues (an equals-based, case-sensitive check)
     * and styles the row to match. Selected rows get a visible check image and the configured
     * primary colour; others get an invisible image and dark grey. INVISIBLE keeps the image's
     * space in the layout, unlike GONE.
     */
    final boolean updateColor(ImageView filterImage, TextView textView, String filterValue, ArrayList<String> currentValues) {
        boolean isSelected = currentValues.contains(filterValue);
        if (isSelected) {
            filterImage.setVisibility(View.VISIBLE);
            textView.setTextColor(Constants.config.getColors().getPrimaryColor());
            return true;
        } else {
            filterImage.setVisibility(View.INVISIBLE);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey));
        }

        return false;
    }

    public void filter(String query) {
        String charText = query;

        // An empty or null query restores every original item, refilling filteredItems in place
        // rather than replacing it.
        if (TextUtils.isEmpty(charText)) {
            filteredItems.clear();
            for (Object item: originalItems) {
                filteredItems.add(item);
            }
        } else {
            filteredItems.clear();

            switch (type) {
                case "movie":
                    // Kotlin's filterTo adds each item the predicate accepts to the new list and
                    // returns that list, which then replaces filteredItems. The clear above acted
                    // on the old list.
                    filteredItems = CollectionsKt.filterTo(
                            originalItems,
                            new ArrayList(),
                            new FiltersRecyclerAdapter.MovieFilterPredicate(charText)
                        );
                    break;

                case "theatre":
                    filteredItems = CollectionsKt.filterTo(
                            originalItems,
                            new ArrayList(),
                            new FiltersRecyclerAdapter.TheatreFilterPredicate(charText)
                    );
                    break;

                case "offer":
                    filteredItems = CollectionsKt.filterTo(
                            originalItems,
                            new ArrayList(),
                            new FiltersRecyclerAdapter.OfferFilterPredicate(charText)
                    );
                    break;

                case "date":
                    filteredItems = CollectionsKt.filterTo(
                            originalItems,
                            new ArrayList(),
                            new FiltersRecyclerAdapter.DateFilterPredicate(charText)
                    );
                    break;

                case "time":
                    filteredItems = CollectionsKt.filterTo(
                            originalItems,
                            new ArrayList(),
                            new FiltersRecyclerAdapter.TimeFilterPredicate(charText)
                    );
                    break;
            }

            // The listener hears a count only when the query matched nothing, so it is never
            // called with a positive count.
            if (filteredItems.size() < 1) {
                onItemClickListener.numberItemsFound(filteredItems.size());
            }
        }

        // Runs after both branches so the RecyclerView redraws from the current filteredItems.
        notifyDataSetChanged();
    }

    /**
     * onItemClick fires after a row's value has been passed to addFilter; numberItemsFound reports
     * an empty search result.
     */
    public interface OnItemClickListener {
        void onItemClick(String type, MultipleFilter multipleFilter);

        void numberItemsFound(int count);
    }

    /**
     * Each predicate implements Kotlin's raw Function1 so filterTo can call it. The Object
     * overload casts the item and returns the typed overload's result as a boxed Boolean.
     */
    private static class MovieFilterPredicate implements Function1 {

        final String filter;


        public MovieFilterPredicate(String filter) {
            super();
            this.filter = filter;
        }

        @Override
        public Object invoke(Object item) {
            return invoke((Movie)item);
        }

        public boolean invoke(Movie movie) {
            // Case-insensitive substring match; a movie with an empty or null name always passes,
            // so it survives any query.
            if (TextUtils.isEmpty(movie.getNames()) || movie.getNames().toLowerCase().contains(filter.toLowerCase())) {
                return true;
            }

            return false;
        }
    }

    private static class TheatreFilterPredicate implements Function1 {

        final String filter;

        public TheatreFilterPredicate(String filter) {
            super();
            this.filter = filter;
        }

        @Override
        public Object invoke(Object item) {
            return invoke((Theatre)item);
        }

        public boolean invoke(Theatre theatre) {
            // Matches only the theatre name, not the area shown beside it; an empty name always
            // passes.
            if (TextUtils.isEmpty(theatre.getName()) || theatre.getName().toLowerCase().contains(filter.toLowerCase()))
                return true;

            return false;
        }
    }

    private static class OfferFilterPredicate implements Function1 {

        final String filter;

        public OfferFilterPredicate(String filter) {
            super();
            this.filter = filter;
        }

        @Override
        public Object invoke(Object item) {
            return invoke((Offer) item);
        }

        public boolean invoke(Offer offer) {
            // An offer with an empty name always matches; otherwise its name must contain the
            // query, ignoring case.
            if (TextUtils.isEmpty(offer.getName()) || offer.getName().toLowerCase().contains(filter.toLowerCase()))
                return true;

            return false;
        }
    }

    private static class DateFilterPredicate implements Function1 {

        final String filter;

        public DateFilterPredicate(String filter) {
            super();
            this.filter = filter;
        }

        @Override
        public Object invoke(Object item) {
            return invoke((FilterDate)item);
        }

        public boolean invoke(FilterDate filterDate) {
            // Only an empty weekday short-circuits to true; otherwise the query must occur,
            // ignoring case, in the displayed "weekday, day month" text.
            if (TextUtils.isEmpty(filterDate.getWeekday()) || (( filterDate.getWeekday() + ", " + filterDate.getDay() + " " + filterDate.getShortMonth()).toLowerCase().contains(filter.toLowerCase())))
                return true;
            return false;
        }
    }

    private static class TimeFilterPredicate implements Function1 {

        final String filter;

        public TimeFilterPredicate(String filter) {
            super();
            this.filter = filter;
        }

        @Override
        public Object invoke(Object item) {
            return invoke((Time)item);
        }

        public boolean invoke(Time filterTime) {
            // Time rows match on their label, ignoring case, and a row with an empty label is
            // always kept.
            if (TextUtils.isEmpty(filterTime.getLabel()) || (filterTime.getLabel().toLowerCase().contains(filter.toLowerCase())))
                return true;
            return false;
        }
    }
}
