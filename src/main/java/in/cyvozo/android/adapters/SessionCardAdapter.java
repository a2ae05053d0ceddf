/*
 * Renders a flat list of DateScreenSession entries as a mix of date headers and per-screen cards.
 * getItemViewType picks the layout from whether an entry has a date. onBindViewHolder then either
 * writes the date label or fills a card from the entry's sessions: theatre and screen names from
 * the first session, one chip per experience, and a nested grid of session times. The grid's
 * layout manager and spacing are set once per holder, but its adapter is rebuilt on each bind and
 * reports a tapped session id to OnSessionItemClickListener.
 */
package in.cyvozo.android.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Constants;
import in.cyvozo.android.R;
import in.cyvozo.android.jtutils.SessionUtilsKt;
import in.cyvozo.android.model.DateScreenSession;
import in.cyvozo.android.model.Sessions;
import in.cyvozo.android.util.Exception.JTNullPointerException;
import in.cyvozo.android.util.RVItemDecoration;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.ArrayList;
import java.util.List;

public class SessionCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are read by position, so the caller decides where headers fall relative to cards.
     */
    private ArrayList<DateScreenSession> dateScreenSessions;
    private final Context mContext;
    private final OnSessionItemClickListener onSessionItemClickListener;

    public SessionCardAdapter(ArrayList<DateScreenSession> dateScreenSessions, Context context,
                              OnSessionItemClickListener onSessionItemClickListener) {
        this.dateScreenSessions = dateScreenSessions;
        this.mContext = context;
        this.onSessionItemClickListener = onSessionItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            // 201 is the screen card and 202 the date header; these values must match
            // getItemViewType.
            case 201:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_card_layout, parent, false);
                return new SessionCardViewHolder(v);
            case 202:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_date_card_layout, parent, false);
                return new SessionDateCardViewHolder(v);
            default:
                // Any other view type throws, though getItemViewType only ever returns 201 or 202.
                throw new JTNullPointerException("SessionCardAdapter");
        }
    }

    @Override
    public int getItemViewType(int position) {
        String date = dateScreenSessions.get(position).getDate();
        // TextUtils.isEmpty treats null and "" alike, so an entry with either becomes a card
        // (201), and any non-empty date becomes a header (202).
        if (TextUtils.isEmpty(date))
            return 201;
        else
            return 202;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 201) {
            SessionCardViewHolder sessionCardViewHolder = (SessionCardViewHolder) holder;
            ArrayList<Sessions> sessions = dateScreenSessions.get(position).getSessions();

            // A card with no sessions is emptied, chips and grid adapter included, so that no
            // content from a recycled holder remains.
            if (sessions == null || sessions.size() <= 0) {
                sessionCardViewHolder.theatre.setText("");
                sessionCardViewHolder.screen.setText("");
                sessionCardViewHolder.expLayout.removeAllViews();
                sessionCardViewHolder.sessionTimeRV.setAdapter(null);
                return;
            }

            // Every session in the entry appears in the time grid, but only the first supplies the
            // theatre and screen names. Its screen and theatre must be non-null.
            Sessions session = sessions.get(0);

            //Setting values
            StringBuilder theatreArea = new StringBuilder();
            // The area follows the name after a comma: a name of "Plaza" with area "Central" shows
            // "Plaza, Central". With a null area only the name is shown.
            if (session.getScreen().getTheatre().getArea() != null) {
                theatreArea.append(session.getScreen().getTheatre().getName());
                theatreArea.append(", ");
                theatreArea.append(session.getScreen().getTheatre().getArea());
            } else {
                theatreArea.append(session.getScreen().getTheatre().getName());
            }
            sessionCardViewHolder.theatre.setText(theatreArea);
            sessionCardViewHolder.screen.setText(session.getScreen().getName());

            // Existing chips are removed first; otherwise re-binding a recycled card would append
            // a second set.
            sessionCardViewHolder.expLayout.removeAllViews();

            List<String> experiences = SessionUtilsKt.getExperiences(sessions);

            // 4dp is converted to pixels once and used both as the chip's side padding and as the
            // gap to the next chip.
            final int padding = UIUtils.convertDpToPixel(4, mContext);

            for (String experience : experiences) {
                TextView chipTextView = new TextView(this.mContext);
                chipTextView.setTextSize(12);
                chipTextView.setGravity(Gravity.CENTER);

                chipTextView.setText(experience);

                // The drawable's current state is cast to GradientDrawable, so the resource must
                // resolve to one or the cast throws.
                GradientDrawable background = (GradientDrawable) AppCompatResources
                        .getDrawable(this.mContext, R.drawable.bg_layer_round_corner).getCurrent();
                // The stroke is 1 pixel wide, and stroke and fill use the same configured color.
                background.setStroke(1, Constants.config.getColors().getPrimaryAlphaColor());
                background.setColor(Constants.config.getColors().getPrimaryAlphaColor());

                chipTextView.setBackground(background);
                chipTextView.setTextColor(ContextCompat.getColor(this.mContext, R.color.colorWhite));
                chipTextView.setPadding(padding, 0, padding, 0);

                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = padding;
                sessionCardViewHolder.expLayout.addView(chipTextView, layoutParams);
            }

            // A fresh child adapter is built on each bind, and the outer listener is null-checked
            // when a time is tapped rather than when the card is bound.
            SessionChildTimeAdapter childTimeAdapter = new SessionChildTimeAdapter(sessions, this.mContext,
                    sessionId -> {
                        if (onSessionItemClickListener != null)
                            onSessionItemClickListener.onSessionClicked(sessionId);
                    });
            sessionCardViewHolder.sessionTimeRV.setAdapter(childTimeAdapter);
        } else if (holder.getItemViewType() == 202) {
            SessionDateCardViewHolder dateViewHolder = (SessionDateCardViewHolder) holder;
            dateViewHolder.sessionDateLabel.setText(dateScreenSessions.get(position).getDate());
        }
    }

    @Override
    public int getItemCount() {
        return dateScreenSessions.size();
    }

    private class SessionCardViewHolder extends RecyclerView.ViewHolder {
        private final JTCustomTextView theatre;
        private final JTCustomTextView screen;
        private final LinearLayout expLayout;
        private final RecyclerView sessionTimeRV;

        SessionCardViewHolder(View itemView) {
            super(itemView);
            theatre = itemView.findViewById(R.id.shows_theatre_text);
            screen = itemView.findViewById(R.id.shows_screen_text);
            expLayout = itemView.findViewById(R.id.shows_experience_layout);
            sessionTimeRV = itemView.findViewById(R.id.shows_dates_rv);
            // The column count comes from resources. Layout manager and decoration are set in the
            // constructor because addItemDecoration stacks on every call.
            sessionTimeRV.setLayoutManager(new GridLayoutManager(mContext,
                    mContext.getResources().getInteger(R.integer.sessions_grid_view_column_count)));

            sessionTimeRV.addItemDecoration(new RVItemDecoration(4,
                    mContext.getResources().getDimensionPixelSize(R.dimen.session_grid_spacing)));
        }
    }

    private class SessionDateCardViewHolder extends RecyclerView.ViewHolder {
        private final JTCustomMediumTextView sessionDateLabel;

        SessionDateCardViewHolder(View itemView) {
            super(itemView);
            sessionDateLabel = itemView.findViewById(R.id.session_date_label);
        }
    }

    public interface OnSessionItemClickListener {
        void onSessionClicked(String sessionId);
    }
}
