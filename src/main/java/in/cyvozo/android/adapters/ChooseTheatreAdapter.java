/*
 * Lists theatres as MetaData items with a title search and tap-to-select highlighting. The
 * constructor keeps an unchanging originalItems copy and a filteredItems copy that the list
 * actually shows. filter rebuilds filteredItems and reports the match count to the listener.
 * Selection is stored on each MetaData object, so it survives filtering, and theatre ids passed in
 * mark items as selected when they are bound.
 */
package in.cyvozo.android.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.callbacks.OnItemCityClickListener;
import in.cyvozo.android.model.MetaData;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.ArrayList;
import java.util.Iterator;

public class ChooseTheatreAdapter extends RecyclerView.Adapter<ChooseTheatreAdapter.ChooseTheatreViewHolder> {
    /**
     * Raw lists that hold MetaData; the casts in filter and onBindViewHolder depend on that.
     */
    private ArrayList filteredItems = new ArrayList();
    private ArrayList originalItems = new ArrayList();
    private OnItemCityClickListener onItemClickListener;
    private ArrayList<String> selectedTheatreIds = new ArrayList<>();

    /**
     * Copies the caller's lists so filtering never changes them; a null id list leaves the empty
     * default in place.
     */
    public ChooseTheatreAdapter(ArrayList<MetaData> theatreNames, ArrayList<String> selectedTheatreIds, OnItemCityClickListener listener) {
        this.filteredItems = new ArrayList(theatreNames);
        this.originalItems = new ArrayList(theatreNames);
        this.onItemClickListener = listener;
        if (selectedTheatreIds != null) {
            this.selectedTheatreIds = new ArrayList<>(selectedTheatreIds);
        }
    }

    public ChooseTheatreAdapter.ChooseTheatreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theatre, parent, false);
        return new ChooseTheatreAdapter.ChooseTheatreViewHolder(view);
    }

    public void filter(String text) {
        // An empty or null query restores every original item.
        if (TextUtils.isEmpty(text)) {
            this.filteredItems.clear();
            Iterator it = this.originalItems.iterator();

            while(it.hasNext()) {
                Object o = it.next();
                this.filteredItems.add(o);
            }
        } else {
            this.filteredItems.clear();
            ArrayList clone = this.originalItems;
            ArrayList filtered = new ArrayList();
            Iterator it = clone.iterator();

            while(it.hasNext()) {
                MetaData item = (MetaData)it.next();
                // Case-insensitive substring match on the title. For example, "cen" matches "City
                // Centre", and an item with an empty title matches every query.
                if (TextUtils.isEmpty(item.getTitle()) || item.getTitle().toLowerCase().contains(text.toLowerCase())) {
                    filtered.add(item);
                }
            }

            this.filteredItems = filtered;
        }

        // Refreshes the list first and then reports how many items are now shown, which is 0 when
        // nothing matches.
        this.notifyDataSetChanged();
        this.onItemClickListener.itemsFound(this.filteredItems.size());
    }

    public void onBindViewHolder(ChooseTheatreAdapter.ChooseTheatreViewHolder holder, final int position) {
        // Reads by the holder's current adapter position instead of the position parameter.
        final MetaData metaData = (MetaData)this.filteredItems.get(holder.getAdapterPosition());

        // Marks an item selected when its id is in the preselected list; the flag lives on the
        // shared MetaData, so it remains after filtering.
        for (String theatreId : this.selectedTheatreIds) {
            if (metaData.getObjectId().equals(theatreId)) {
                metaData.setSelected(true);
            }
        }

        holder.theatreName.setText(metaData.getTitle());
        this.updateViews(metaData.getSelected(), holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Toggles selection on tap. Deselecting also removes the id from
                // selectedTheatreIds, or the next bind would mark the item selected again.
                // Selecting only sets the flag.
                metaData.setSelected(!metaData.getSelected());
                if (!metaData.getSelected()) {
                    ChooseTheatreAdapter.this.selectedTheatreIds.remove(metaData.getObjectId());
                }
                ChooseTheatreAdapter.this.updateViews(metaData.getSelected(), holder.itemView);
            }
        });
    }

    private void updateViews(boolean isSelected, View itemView) {
        if (isSelected) {
            itemView.setBackgroundColor(Constants.config.getColors().getAccentColor());
        } else {
            // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
            itemView.setBackgroundColor(-1);
        }

    }

    public int getItemCount() {
        return this.filteredItems.size();
    }

    public class ChooseTheatreViewHolder extends RecyclerView.ViewHolder {
        private final JTCustomTextView theatreName;

        public ChooseTheatreViewHolder(View view) {
            super(view);
            this.theatreName = view.findViewById(R.id.theatre_names);
        }
    }
}
