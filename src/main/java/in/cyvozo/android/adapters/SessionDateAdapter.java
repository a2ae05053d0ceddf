/*
 * Shows a strip of FilterDate cells with short month, day and weekday, and marks the selected date
 * with an accent-tinted indicator. The selection lives in each FilterDate's own flag. A tap only
 * reports its adapter position, so the listener must update the flags and notify the adapter for
 * the marker to move.
 */
package in.cyvozo.android.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.model.FilterDate;

import java.util.ArrayList;

public class SessionDateAdapter extends RecyclerView.Adapter<SessionDateAdapter.SessionRVHolder> {

    private ArrayList<FilterDate> filterDates;
    private OnSessionDateClickListener onSessionDateClickListener;

    public SessionDateAdapter(ArrayList<FilterDate> filterDates, OnSessionDateClickListener onSessionDateClickListener) {
        this.filterDates = filterDates;
        this.onSessionDateClickListener = onSessionDateClickListener;
    }

    @Override
    public SessionRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_date_vertical_layout,
                parent, false);
        return new SessionRVHolder(v);
    }

    @Override
    public void onBindViewHolder(SessionRVHolder holder, int position) {
        // The position is taken from the holder rather than from the position argument.
        FilterDate date = filterDates.get(holder.getAdapterPosition());
        holder.dateTextView.setText(date.getShortMonth() + " " + date.getDay());
        holder.dayTextView.setText(date.getShortWeekDay());
        if (date.isSelected()) {
            holder.selectedDateView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the indicator's space, so selected and unselected cells stay the
            // same size.
            holder.selectedDateView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return filterDates != null ? filterDates.size() : 0;
    }

    class SessionRVHolder extends RecyclerView.ViewHolder {
        private final TextView dateTextView;
        private final TextView dayTextView;
        private final ImageView selectedDateView;

        SessionRVHolder(View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.date);
            dayTextView = itemView.findViewById(R.id.day);
            selectedDateView = itemView.findViewById(R.id.selected_date_view);
            // The tint is parsed from the configured string, and Color.parseColor throws
            // IllegalArgumentException if that string is not a color.
            selectedDateView.setColorFilter(Color.parseColor(Constants.config.getAccentColour()));
            itemView.setOnClickListener(v -> {
                if (onSessionDateClickListener != null) {
                    // The position is read when the tap happens and passed as is, so it can be
                    // RecyclerView.NO_POSITION (-1) while the list is changing.
                    onSessionDateClickListener.onDateClicked(getAdapterPosition());
                }
            });
        }
    }

    public interface OnSessionDateClickListener {
        void onDateClicked(int position);
    }

}
