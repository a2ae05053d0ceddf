/*
 * Shows a mixed list of LocationData rows in a RecyclerView, where each row's type picks either a
 * section title or a city row. arrayList is the single backing list: the item count, view types
 * and city binding all read it, and setFilteredCities swaps in another list and redraws. City rows
 * mark the chosen city by comparing city URLs, and they report taps to the ICityListener as the
 * tapped city's URL.
 */
package in.cyvozo.android.mvp_location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final ICityListener iCityListener;
    /**
     * Only ever set, in bindCityDataWithUI, to the same list as arrayList; the click handler reads
     * the tapped row through it.
     */
    private ArrayList<LocationData> locationDataArrayList;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<LocationData> arrayList;

    LocationAdapter(ArrayList<LocationData> allItems, Context context, ICityListener cityListener) {
        this.arrayList = allItems;
        this.mContext = context;
        this.iCityListener = cityListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type outside the four constants leaves this null, so every row must carry one of them.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            // Both title types share one layout and both city types share another; the type only
            // changes the label text and the holder class.
            case LocationData.POPULAR_CITY_TITLE:
                View titleLayoutView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_title, parent, false);
                viewHolder = new LocationTitleViewHolder(titleLayoutView1);
                break;

            case LocationData.OTHER_CITY_TITLE:
                View titleLayoutView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_title, parent, false);
                viewHolder = new LocationTitleViewHolder(titleLayoutView2);
                break;

            case LocationData.POPULAR_CITY_DATA:
                View popularCityView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_city, parent, false);
                viewHolder = new LocationViewHolder(popularCityView);
                break;

            case LocationData.OTHER_CITY_DATA:
                View otherCityView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_city, parent, false);
                viewHolder = new LocationViewHolder(otherCityView);
                break;

            default:
                break;

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            // Title rows take no data from their LocationData; their text comes from language
            // strings.
            case LocationData.POPULAR_CITY_TITLE:
                LocationTitleViewHolder locationTitleViewHolder1 = (LocationTitleViewHolder) holder;
                locationTitleViewHolder1.jtCustomTextView.setText(CyvozoApplication.languageString.getLangString("POPULAR_CITY_LABEL"));
                break;

            case LocationData.OTHER_CITY_TITLE:
                LocationTitleViewHolder locationTitleViewHolder2 = (LocationTitleViewHolder) holder;
                locationTitleViewHolder2.jtCustomTextView.setText(CyvozoApplication.languageString.getLangString("ALL_CITIES_LABEL"));
                break;

            case LocationData.POPULAR_CITY_DATA: {
                bindCityDataWithUI(arrayList, (LocationViewHolder) holder);
            }
            break;
            case LocationData.OTHER_CITY_DATA: {
                bindCityDataWithUI(arrayList, (LocationViewHolder) holder);
            }
            break;
            default:
                break;
        }
    }

    private void bindCityDataWithUI(ArrayList<LocationData> locationDataArrayList, LocationViewHolder holder) {
        this.locationDataArrayList = locationDataArrayList;
        LocationData locationData = this.locationDataArrayList.get(holder.getAdapterPosition());
        // The current city from CityUtils is dereferenced directly, so binding a city row requires
        // a city to be stored already.
        updateColor(holder.citySelectionIndicator, holder.cityTextView, locationData.getCityState().getCityUrl(), CityUtils.getCurrentCity(mContext).getCityUrl());
        holder.cityTextView.setText(UIUtils.formatStrings(locationData.getCityState().getName(), locationData.getCityState().getState()));

        holder.itemView.setOnClickListener(view -> {
            // The position is read again at tap time so the report matches the holder's current
            // row. If the list has shrunk and the position no longer fits, the tap is dropped and
            // the whole list is redrawn.
            try {
                if (iCityListener != null) {
                    iCityListener.cityClicked(
                            this.locationDataArrayList.get(holder.getAdapterPosition()).getCityState().getCityUrl());
                }
            } catch (IndexOutOfBoundsException e) {
                notifyDataSetChanged();
            }
        });
    }

    public void setFilteredCities(ArrayList<LocationData> searchResults) {
        // The old list object is emptied before the field is re-pointed, so callers must pass a
        // different list from the one currently held; passing the same list would empty it and
        // show nothing.
        this.arrayList.clear();
        this.arrayList = searchResults;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's type picks its holder in onCreateViewHolder. For example, a row with type 100
        // becomes a title showing the popular-city label.
        return arrayList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return UIUtils.isListNotEmpty(arrayList) ? arrayList.size() : 0;
    }

    public interface ICityListener {
        void cityClicked(String cityName);
    }

    /**
     * When the row's URL equals the current city's URL, the indicator is shown and the text takes
     * the configured primary color. Otherwise the indicator becomes INVISIBLE, which keeps its
     * space in the row, and the text takes a fixed color resource. itemCityUrl must not be null,
     * because equals is called on it.
     */
    private boolean updateColor(ImageView citySelectionIndicator, JTCustomTextView cityListItem, String itemCityUrl,
                                             String cityUrl) {
        if (itemCityUrl.equals(cityUrl)) {
            citySelectionIndicator.setVisibility(View.VISIBLE);
            cityListItem.setTextColor(Constants.config.getColors().getPrimaryColor());
            return true;
        } else {
            citySelectionIndicator.setVisibility(View.INVISIBLE);
            cityListItem.setTextColor(ContextCompat.getColor(mContext, R.color.city_text));
        }
        return false;
    }

    public class LocationTitleViewHolder extends RecyclerView.ViewHolder {

        private final JTCustomMediumTextView jtCustomTextView;

        LocationTitleViewHolder(View titleView) {
            super(titleView);
            jtCustomTextView = titleView.findViewById(R.id.all_cities_label);
        }
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        private final JTCustomTextView cityTextView;
        private final ImageView citySelectionIndicator;

        LocationViewHolder(View itemView) {
            super(itemView);
            cityTextView = itemView.findViewById(R.id.city_text);
            citySelectionIndicator = itemView.findViewById(R.id.city_selected_image);
        }
    }

}
