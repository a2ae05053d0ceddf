/*
 * Renders a seat map in a RecyclerView from a list of typed items: header rows, empty gaps, single
 * seats and grouped seat layouts, chosen by each item's type code. Binding paints each seat from
 * its status and blocking flag. Seats whose status is A or S get a click handler that repaints
 * them and reports the seat and its position to the SeatSelect callback. In slow mode a click does
 * not mark the seat as blocking, so it is repainted without the blinking animation.
 */
package in.cyvozo.android.ui.seats;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.model.Seat;

import java.util.ArrayList;

class SeatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list reference given to the constructor is kept as is, and its order sets the adapter
     * positions passed to SeatSelect.
     */
    private ArrayList<SeatViewType> items;
    private Context context;
    private SeatLayoutFragment.SeatSelect seatSelect;
    /**
     * When false, a click marks the seat as blocking so it starts to blink; when true, only the
     * colours change.
     */
    private boolean slowMode;

    SeatsAdapter(Context context, SeatLayoutFragment.SeatSelect seatSelect, ArrayList<SeatViewType> items, boolean slowMode) {
        this.items = items;
        this.context = context;
        this.seatSelect = seatSelect;
        this.slowMode = slowMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Types 402 and 404 to 406 share SeatViewHolder, so each of their layouts must contain
        // seatText and seatCardView; any type not listed falls through to a header view.
        if (viewType == 402) {
            //inflate your layout and pass it to view holder
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat, parent, false);
            return new SeatViewHolder(v);
        } else if (viewType == 403) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat_empty, parent, false);
            return new SeatNullViewHolder(v);
        } else if (viewType == 401) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat_header, parent, false);
            return new SeatHeaderViewHolder(v);
        } else if (viewType == 404) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat_group_two, parent, false);
            return new SeatViewHolder(v);
        } else if (viewType == 405) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat_group_three, parent, false);
            return new SeatViewHolder(v);
        } else if (viewType == 406) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat_group_four, parent, false);
            return new SeatViewHolder(v);
        }

        //for default case
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seat_header, parent, false);
        return new SeatHeaderViewHolder(v);
    }


    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only the seat types and 401 are bound; an empty-gap item (403) or an unlisted type is
        // left without data.
        if (holder.getItemViewType() == 402 ||
                holder.getItemViewType() == 404 ||
                holder.getItemViewType() == 405 ||
                holder.getItemViewType() == 406) {
            final SeatViewHolder seatHolder = (SeatViewHolder) holder;
            final Seat seat = items.get(position).getSeat();
            seatHolder.seatText.setGravity(Gravity.CENTER);

            initializeSeat(seatHolder, seat);
            // Recycled holders keep their old listener, so seats that cannot be selected must have
            // it cleared explicitly.
            if (canSelectSeat(seat)) {
                holder.itemView.setOnClickListener((v) -> {
                    // For status A with slow mode off, the first call paints the S colours,
                    // blocking is then set, and the second call sees blocking and starts the blink
                    // instead. In slow mode both calls apply the same colours. The seat's own
                    // status is not changed here.
                    if (seat.getStatus().equalsIgnoreCase("A")) {
                        changeSeatColor(seatHolder, "S", seat);
                        if (!slowMode) {
                            seat.setBlocking(true);
                        }
                        changeSeatColor(seatHolder, "S", seat);
                    } else if (seat.getStatus().equalsIgnoreCase("S")) {
                        changeSeatColor(seatHolder, "A", seat);
                        if (!slowMode) {
                            seat.setBlocking(true);
                        }
                        changeSeatColor(seatHolder, "A", seat);
                    }
                    // getAdapterPosition is read at click time because the item's position may
                    // have shifted since binding.
                    seatSelect.onSeatSelected(seat, holder.getAdapterPosition());
                });
            } else {
                holder.itemView.setOnClickListener(null);
            }
        } else if (holder.getItemViewType() == 401) {
            SeatHeaderViewHolder headerViewHolder = (SeatHeaderViewHolder) holder;
            headerViewHolder.seatHeaderText.setText(items.get(position).getLayout().getDisplayName());
        }
    }

    private boolean canSelectSeat(Seat seat) {
        String status = seat.getStatus();
        return status.equalsIgnoreCase("A")
                || status.equalsIgnoreCase("S");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void changeSeatColor(SeatViewHolder holder, String statusCode, Seat seat) {
        // While blocking, the colours are left as they were and the card fades from fully opaque
        // to transparent in 300 ms, then back, reversing on each repeat; 100 repeats give 101
        // passes, about 30.3 seconds.
        if (seat.isBlocking()) {
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(300); //You can manage the blinking time with this parameter
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(100);
            anim.setRepeatMode(Animation.REVERSE);
            holder.seatCardView.startAnimation(anim);
        } else {
            // Any blink still running from an earlier bind of this recycled holder is stopped
            // before repainting.
            if (holder.seatCardView.getAnimation() != null) {
                holder.seatCardView.getAnimation().cancel();
                holder.seatCardView.setAnimation(null);
            }
            // A status code matching none of these cases leaves the previous colours in place,
            // which on a recycled holder belong to another seat.
            switch (statusCode) {
                case "A":
                    // Best seats differ only in background colour; the text colour is the same.
                    if (seat.isBestSeat()) {
                        holder.seatText.setTextColor(ContextCompat.getColor(context, R.color.seat_text_dark));
                        holder.seatCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.seat_best_available));
                    } else {
                        holder.seatText.setTextColor(ContextCompat.getColor(context, R.color.seat_text_dark));
                        holder.seatCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.seat_available));
                    }
                    break;
                case "S":
                    holder.seatCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.seat_selected));
                    holder.seatText.setTextColor(ContextCompat.getColor(context, R.color.seat_text_light));
                    break;
                case "B":
                    holder.seatText.setTextColor(ContextCompat.getColor(context, R.color.seat_text_dark));
                    holder.seatCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.seat_booked));
                    break;
                case "C":
                    holder.seatCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.seat_blocked));
                    holder.seatText.setTextColor(ContextCompat.getColor(context, R.color.seat_text_light));
                    break;
                case "U":
                    holder.seatCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.seat_unavailable));
                    holder.seatText.setTextColor(ContextCompat.getColor(context, R.color.seat_text_unavailable));
                    break;
            }
        }
    }

    private void initializeSeat(SeatViewHolder seatHolder, Seat seat) {
        seatHolder.seatText.setText(seat.getDisplayLabel());
        // setTextSize with a bare float is in scaled pixels, so labels follow the user's font
        // scale.
        seatHolder.seatText.setTextSize(10.0f);
        // Painting uses the seat's current status, so a seat that is already blocking starts
        // blinking as soon as it is bound.
        changeSeatColor(seatHolder, seat.getStatus(), seat);
    }

    private static class SeatHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView seatHeaderText;

        SeatHeaderViewHolder(View itemView) {
            super(itemView);
            seatHeaderText = (TextView) itemView.findViewById(R.id.seatHeaderText);
        }
    }

    private static class SeatViewHolder extends RecyclerView.ViewHolder {
        TextView seatText;
        CardView seatCardView;

        SeatViewHolder(View itemView) {
            super(itemView);
            seatText = (TextView) itemView.findViewById(R.id.seatText);
            seatCardView = (CardView) itemView.findViewById(R.id.seatCardView);
        }
    }

    /**
     * Holds the empty-gap layout for type 403 and binds nothing.
     */
    private static class SeatNullViewHolder extends RecyclerView.ViewHolder {

        SeatNullViewHolder(View itemView) {
            super(itemView);
        }
    }
}
