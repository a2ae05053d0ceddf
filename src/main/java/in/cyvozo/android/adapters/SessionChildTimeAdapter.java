/*
 * Shows each session of one screen as a time chip colored by seat availability. Taps on an
 * available session pass its id to OnChildItemClickListener, and taps on a sold-out session show a
 * toast instead.
 */
package in.cyvozo.android.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.Sessions;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.DateParser;

import java.text.ParseException;
import java.util.ArrayList;

public class SessionChildTimeAdapter extends RecyclerView.Adapter<SessionChildTimeAdapter.SessionChildTimeViewHolder> {

    private final ArrayList<Sessions> sessionsArrayList;
    private final Context mContext;
    private final OnChildItemClickListener onChildItemClickListener;
    /**
     * Overwritten at the start of every bind and read only within that same bind.
     */
    private String timeString;

    public SessionChildTimeAdapter(ArrayList<Sessions> sessionsArrayList, Context context,
                                   OnChildItemClickListener onChildItemClickListener) {
        this.sessionsArrayList = sessionsArrayList;
        this.mContext = context;
        this.onChildItemClickListener = onChildItemClickListener;
    }

    @Override
    public SessionChildTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_child_layout, parent, false);
        return new SessionChildTimeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SessionChildTimeViewHolder holder, int position) {
        final Sessions sessions = sessionsArrayList.get(position);
        try {
            // If the time does not parse, the raw time string is shown instead of the formatted
            // time.
            timeString = DateParser.getTime(DateParser.parse(sessions.getTime()));
        } catch (ParseException e) {
            timeString = sessions.getTime();
            e.printStackTrace();
        }
        // The availability string must parse as an int, or NumberFormatException is thrown. Above
        // 6 is green, 1–6 is orange and 0 is grey; a negative value leaves the chip's color as it
        // was.
        int avail = Integer.parseInt(sessions.getAvailability());
        if (avail > 6) {
            ((GradientDrawable) holder.dateLabel.getBackground()).setColor(mContext.getResources().getColor(R.color.lightGreen));
        } else if (avail > 0) {
            ((GradientDrawable) holder.dateLabel.getBackground()).setColor(mContext.getResources().getColor(R.color.orange));
        } else if (avail == 0) {
            ((GradientDrawable) holder.dateLabel.getBackground()).setColor(mContext.getResources().getColor(R.color.colorGrey));
        }
        holder.dateLabel.setText(timeString);

        holder.itemView.setOnClickListener(v -> {
                    // avail is captured at bind time. Zero availability, or a null listener, shows
                    // the sold-out toast; any other value, negatives included, forwards the
                    // session id.
                    if (onChildItemClickListener != null && avail != 0) {
                        onChildItemClickListener.onChildClicked(sessions.getId());
                    }
                    else {
                        AndroidUtils.createToast(mContext, CyvozoApplication.languageString.getLangString("SESSION_SOLD_OUT_POPUP_MESSAGE"));
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return sessionsArrayList.size();
    }

    public class SessionChildTimeViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateLabel;

        public SessionChildTimeViewHolder(View itemView) {
            super(itemView);
            dateLabel = itemView.findViewById(R.id.label);
        }
    }

    public interface OnChildItemClickListener {
        void onChildClicked(String sessionId);
    }
}
