/*
 * Drives a RecyclerView of filter options in which each BaseFilterModel picks one of three row
 * kinds: plain rows with a label and a selection icon, or parent and child rows with a checkbox.
 * Checking a parent (outside seat layout) inserts its children right after it, and unchecking
 * removes them again. getFilter narrows the rows by a case-insensitive label match. Every bind,
 * count and click reads mFilteredList, which the filter replaces. Clicks and search outcomes go
 * out through OnItemClickListener.
 */
package in.cyvozo.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.model.BaseFilterModel;
import in.cyvozo.android.util.Exception.JTNullPointerException;

import java.util.ArrayList;

public class BaseFilterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * These values are only compared against each other; onCreateViewHolder throws for any other
     * view type.
     */
    private static final int VIEW_TYPE_PARENT = 1001;
    private static final int VIEW_TYPE_CHILD = 1002;
    private static final int VIEW_TYPE_SINGLE_DIMENSIONAL = 1003;

    private final OnItemClickListener onItemClickListener;
    /**
     * Full source list that searches run against; mFilteredList starts as this same list instance,
     * so children inserted or removed before any search also change it.
     */
    private final ArrayList<BaseFilterModel> baseFilterModelFilters;
    private ArrayList<BaseFilterModel> mFilteredList;
    /**
     * When true, checking a row calls onSeatLayout instead of expanding the row's children.
     */
    private final boolean isFromSeatLayout;
    private Context context;

    public BaseFilterRecyclerAdapter(Context context, ArrayList<BaseFilterModel> baseFilterModels,
                                     OnItemClickListener onItemClickListener, boolean isFromSeatLayout) {
        this.baseFilterModelFilters = baseFilterModels;
        this.mFilteredList = baseFilterModels;
        this.isFromSeatLayout = isFromSeatLayout;
        this.onItemClickListener = onItemClickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PARENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_language, parent, false);
            return new LanguageViewHolder(view);
        } else if (viewType == VIEW_TYPE_CHILD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_language_child, parent, false);
            return new LanguageViewHolder(view);
        } else if (viewType == VIEW_TYPE_SINGLE_DIMENSIONAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_row_simple, parent, false);
            return new MovieViewHolder(view);
        } else {
            throw new JTNullPointerException("Not parent or Child");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Single-dimensional wins over parent, so a model that is both becomes a plain row; one
        // that is neither becomes a child row.
        return mFilteredList.get(position).isSingleDimensional() ? VIEW_TYPE_SINGLE_DIMENSIONAL : mFilteredList.get(position).isParent() ? VIEW_TYPE_PARENT : VIEW_TYPE_CHILD;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseFilterModel item = mFilteredList.get(position);
        if (holder.getItemViewType() == VIEW_TYPE_CHILD || holder.getItemViewType() == VIEW_TYPE_PARENT) {
            LanguageViewHolder holder1 = (LanguageViewHolder) holder;
            // Checkbox state and the click listener are reset on every bind because holders are
            // recycled; the listener captures this bind's item.
            holder1.languageCheckBox.setChecked(item.isUserSelected());
            holder1.languageLabel.setText(item.getLabel());
            holder1.itemView.setOnClickListener(view -> {
                // The checkbox mirrors item.isUserSelected from bind, so it decides which way this
                // tap toggles.
                if (holder1.languageCheckBox.isChecked()) {
                    holder1.languageCheckBox.setChecked(false);
                    item.setUserSelected(false);
                    if (item.isParent() && item.hasChildren()) {
                        // The position is read at click time rather than bind time, since earlier
                        // insertions or removals may have shifted this row.
                        childRemove(holder1.getAdapterPosition(), item);
                    }
                } else {
                    holder1.languageCheckBox.setChecked(true);
                    item.setUserSelected(true);
                    if (isFromSeatLayout) {
                        // In seat layout the listener gets this call before onItemChanged, and no
                        // children are inserted.
                        onItemClickListener.onSeatLayout(holder.getAdapterPosition(), item);
                    } else {
                        if (item.isParent() && item.hasChildren()) {
                            parentAdd(holder1.getAdapterPosition(), item);
                        }
                    }
                }
                // Fires after every toggle in either direction, after any expand or collapse has
                // already been applied.
                onItemClickListener.onItemChanged(holder1.getAdapterPosition(), item);
            });
        } else if (holder.getItemViewType() == VIEW_TYPE_SINGLE_DIMENSIONAL) {
            MovieViewHolder holder2 = (MovieViewHolder) holder;
            holder2.filterText.setText(item.getLabel());
            // Plain rows do not change their own selection; the listener must update the model and
            // the row, and the new color appears only on rebind.
            holder2.mView.setOnClickListener(view -> onItemClickListener.onItemSelected(holder.getAdapterPosition(), item));
            updateColor(holder2.filterImage, holder2.filterText, item.isUserSelected());
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both query and labels are lowercased, so "hin" matches a label "Hindi".
                String charString = constraint.toString().toLowerCase();
                ArrayList<BaseFilterModel> resultList;
                if (charString.isEmpty()) {
                    // An empty query restores the full list instance itself rather than a copy.
                    resultList = baseFilterModelFilters;
                } else {
                    ArrayList<BaseFilterModel> filteredList = new ArrayList<>();
                    for (BaseFilterModel model : baseFilterModelFilters) {
                        if (model.getLabel().toLowerCase().contains(charString)) {
                            filteredList.add(model);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always stores an ArrayList of models.
                mFilteredList = (ArrayList<BaseFilterModel>) filterResults.values;
                if (mFilteredList.isEmpty()) {
                    onItemClickListener.resultsChangedOnSearch(false);
                } else {
                    onItemClickListener.resultsChangedOnSearch(true);
                }
                // A full refresh is used because the new result set can differ from the old one at
                // any position.
                notifyDataSetChanged();
            }
        };
    }

    private void childRemove(int adapterPosition, BaseFilterModel model) {
        // removeAll drops every element equal to a child, while the notification assumes the
        // children sit directly after the parent: a parent at 2 with three children reports rows 3
        // to 5 removed.
        mFilteredList.removeAll(model.getBaseFilterModels());
        notifyItemRangeRemoved(adapterPosition + 1, model.getBaseFilterModels().size());
        notifyItemChanged(adapterPosition);
    }

    // Inserts the children right after the parent row.
    private void parentAdd(int adapterPosition, BaseFilterModel model) {
        // count is pre-incremented, so for a parent at 4 with two children they land at 5 and 6,
        // matching the range reported below.
        int count = adapterPosition;
        for (BaseFilterModel model1 : model.getBaseFilterModels()) {
            mFilteredList.add(++count, model1);
        }
        notifyItemRangeInserted(adapterPosition + 1, model.getBaseFilterModels().size());
        notifyItemChanged(adapterPosition);
    }

    /**
     * Selected rows show the icon and use the configured primary color; unselected rows hide the
     * icon with INVISIBLE, which keeps its space, and use the plain text color.
     */
    private boolean updateColor(ImageView filterImage, TextView filterText, boolean userSelected) {
        if (userSelected) {
            filterImage.setVisibility(View.VISIBLE);
            filterText.setTextColor(Constants.config.getColors().getPrimaryColor());
            return true;
        } else {
            filterImage.setVisibility(View.INVISIBLE);
            filterText.setTextColor(ContextCompat.getColor(context, R.color.plain_text_color));
            return false;
        }
    }

    /**
     * Callbacks into the host screen for row taps, checkbox toggles, search outcomes and
     * seat-layout selection.
     */
    public interface OnItemClickListener {
        void onItemSelected(int position, BaseFilterModel model);

        void onItemChanged(int position, BaseFilterModel model);

        void resultsChangedOnSearch(boolean hasResults);

        void onSeatLayout(int position, BaseFilterModel model);
    }

    private class LanguageViewHolder extends RecyclerView.ViewHolder {
        CheckBox languageCheckBox;
        TextView languageLabel;

        public LanguageViewHolder(View view) {
            super(view);
            languageCheckBox = view.findViewById(R.id.filter_language_selected_checkbox);
            // The checkbox ignores taps so that every tap reaches the row's click listener, which
            // owns the toggle.
            languageCheckBox.setClickable(false);
            languageLabel = view.findViewById(R.id.filter_language_text);
        }
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        final TextView filterText;
        final ImageView filterImage;
        final View mView;
        final LinearLayout subFilter;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            filterText = itemView.findViewById(R.id.filter_text);
            filterImage = itemView.findViewById(R.id.filter_selected_image);
            subFilter = itemView.findViewById(R.id.sub_filter_layout);
            // mView is the whole row, so the click listener set on it covers the full row area.
            mView = itemView;
        }
    }
}
