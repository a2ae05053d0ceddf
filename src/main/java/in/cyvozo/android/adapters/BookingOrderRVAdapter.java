/*
 * Shows a user's order history as a list with two row layouts. A plain booking gets an expandable
 * details card, and an order that has both a ticket and cheers gets a tabbed pager backed by its
 * own CheersAdapter. getItemViewType picks the layout, onCreateViewHolder inflates it, and
 * onBindViewHolder sends the holder to the matching setup method. Two pieces of adapter state last
 * across rebinds: mExpandedPosition marks the single expanded booking card, and mViewPageStates
 * keeps each cheers row's pager page, saved in onViewRecycled and restored on bind. The notify
 * button reports order ids through OrderHistoryListener, and the add-food and refund-status links
 * start activities directly.
 */
package in.cyvozo.android.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

import in.cyvozo.android.DateUtilsKt;
import in.cyvozo.android.ImageViewUtilKt;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.JTOrderHistory;
import in.cyvozo.android.model.OrderBillsKt;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.ui.ConfirmationActivity;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class BookingOrderRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by reference rather than copied, so changes the caller makes to it show
     * only after a notify call.
     */
    private ArrayList<JTOrderHistory> jtOrderHistoryList;
    private Context context;
    private OrderHistoryListener orderHistoryListener;
    /**
     * Adapter position of the one expanded booking card; -1 means no card is expanded.
     */
    private int mExpandedPosition = -1;
    /**
     * Maps an adapter position to the pager page that was showing when that cheers row was last
     * recycled.
     */
    public HashMap<Integer, Integer> mViewPageStates = new HashMap<>();

    public BookingOrderRVAdapter(Context context, ArrayList<JTOrderHistory> jtOrderHistories, OrderHistoryListener activtyListener) {
        this.jtOrderHistoryList = jtOrderHistories;
        this.context = context;
        this.orderHistoryListener = activtyListener;
    }

    // 2: order with both ticket and cheers, 0: plain booking
    @Override
    public int getItemViewType(int position) {
        return jtOrderHistoryList.get(position).isHasBothTicketAndCheers() ? 2 : 0;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Stays null for any other view type, but getItemViewType only ever returns 0 or 2.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View view_movie = LayoutInflater.from(parent.getContext()).inflate(R.layout.booking_item_layout, parent, false);
                viewHolder = new BookingOrderRVHolder(view_movie);
                break;

            case 2:
                View view_cheers = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_with_chrrs, parent, false);
                viewHolder = new CheersHolder(view_cheers);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case 0:
                BookingOrderRVHolder bookingOrderRVHolder = (BookingOrderRVHolder) holder;
                setupBookingOrderBindView(bookingOrderRVHolder, position);
                break;

            case 2:
                CheersHolder cheersHolder = (CheersHolder) holder;
                setupCheersBindView(cheersHolder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list view instead of a NullPointerException.
        return jtOrderHistoryList != null ? jtOrderHistoryList.size() : 0;
    }

    private void setupCheersBindView(CheersHolder holder, int position) {
        // A new pager adapter is built on every bind, so the holder keeps no page of its own, and
        // the page is restored from mViewPageStates below.
        CheersAdapter adaptr = new CheersAdapter(jtOrderHistoryList.get(position), context);
        holder.viewPager.setAdapter(adaptr);
        holder.tabLayout.setupWithViewPager(holder.viewPager);
        holder.tabLayout.setBackgroundColor(Color.parseColor("#212121"));
        holder.tabLayout.setTabTextColors(Color.WHITE, ContextCompat.getColor(context, R.color.scarlet));
        // Restores the page only for positions saved in onViewRecycled; a row bound for the first
        // time gets no setCurrentItem call.
        if (mViewPageStates.containsKey(position)) {
            holder.viewPager.setCurrentItem(mViewPageStates.get(position));
        }
    }

    private void setupBookingOrderBindView(BookingOrderRVHolder bookingOrderRVHolder, int position) {
        JTOrderHistory orderHistory = jtOrderHistoryList.get(position);
        String blurUrl = "https:" + orderHistory.getMovieUrl() + "?w=150&blur=90";
        String orignalURL = "https:" + orderHistory.getMovieUrl() + "?w=50";
        ImageViewUtilKt.renderImage(bookingOrderRVHolder.blurView, blurUrl);
        ImageViewUtilKt.renderImage(bookingOrderRVHolder.poster, orignalURL);
        // Holders are recycled, so every branch here and below must set visibility explicitly, or
        // a reused card could keep a button from an earlier order. INVISIBLE rather than GONE
        // keeps the button's space in the layout once the session has passed.
        if (!DateUtilsKt.isPassed(orderHistory.getOrderSession())) {
            bookingOrderRVHolder.notifyButton.setText(CyvozoApplication.languageString.getLangString("SEND_NOTIFICATION_BUTTON"));
            bookingOrderRVHolder.notifyButton.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.notifyButton.setOnClickListener(v -> orderHistoryListener.notify(orderHistory.getId()));
        } else {
            bookingOrderRVHolder.notifyButton.setVisibility(View.INVISIBLE);
        }
        // Adding food is offered only while canBookFB allows it for the session; the tap opens
        // PaymentActivity for this order id.
        if (!DateUtilsKt.canBookFB(orderHistory.getOrderSession())) {
            bookingOrderRVHolder.addFoodTextView.setVisibility(View.GONE);
        } else {
            bookingOrderRVHolder.addFoodTextView.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.addFoodTextView.setOnClickListener(v1 -> context.startActivity(PaymentActivity.Companion.startActivityIntent(context, orderHistory.getId())));
        }
        // Icons are set again on every bind, even though they never depend on the order.
        bookingOrderRVHolder.time.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock_dark, 0, 0, 0);
        bookingOrderRVHolder.theatreInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_icon_filled, 0, 0, 0);
        bookingOrderRVHolder.cityInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin_location, 0, 0, 0);
        bookingOrderRVHolder.date.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_calendar, 0, 0, 0);
        bookingOrderRVHolder.seatsConfirmed.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sofa, 0, 0, 0);
        bookingOrderRVHolder.foodTexView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.food, 0, 0, 0);
        bookingOrderRVHolder.experience.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_scan_1, 0, 0, 0);
        bookingOrderRVHolder.offerInfo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_offer, 0, 0, 0);
        bookingOrderRVHolder.amount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_payment, 0, 0, 0);
        bookingOrderRVHolder.cheersMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_label, 0, 0, 0);
        bookingOrderRVHolder.phone.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone, 0, 0, 0);
        bookingOrderRVHolder.email.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail, 0, 0, 0);
        bookingOrderRVHolder.time.setText(orderHistory.getTime());
        // Only visibility depends on the offer text; the text itself is set on the next lines
        // either way.
        if (TextUtils.isEmpty(orderHistory.getOfferInfoText())) {
            bookingOrderRVHolder.offerInfo.setVisibility(View.GONE);
        } else {
            bookingOrderRVHolder.offerInfo.setVisibility(View.VISIBLE);
        }

        bookingOrderRVHolder.offerInfo.setText(orderHistory.getOfferInfoText());
        bookingOrderRVHolder.movieInfo.setText(orderHistory.getMovieName());
        bookingOrderRVHolder.theatreInfo.setText(orderHistory.getTheatreText());
        bookingOrderRVHolder.phone.setText(orderHistory.getUser().getNumber());
        bookingOrderRVHolder.amount.setText(orderHistory.getAmountText());
        bookingOrderRVHolder.bookingId.setText(orderHistory.getBookingIdText());
        bookingOrderRVHolder.cityInfo.setText(orderHistory.getCityText());
        int seats = orderHistory.getNumberOfSeats();
        // Free seating shows the class and a count instead of seat numbers. For example, class
        // "Gold" with 2 seats gives "Gold - 2 Seats ", and 1 (or 0) seats gives "Gold - 1 Seat  "
        // with two trailing spaces.
        if (orderHistory.isFreeSeating()) {
            String seatString;
            if (seats > 1) {
                seatString = seats + " Seats ";
            } else {
                seatString = seats + " Seat  ";
            }
            bookingOrderRVHolder.seatsConfirmed.setText(String.format("%s - %s",
                    orderHistory.getClassName(),
                    seatString));
        }else{
            bookingOrderRVHolder.seatsConfirmed.setText(orderHistory.getSeatString());
        }

        bookingOrderRVHolder.subFilter.setVisibility(View.GONE);
        bookingOrderRVHolder.experience.setText(orderHistory.getExperienceText());
        bookingOrderRVHolder.date.setText(orderHistory.getDate());
        bookingOrderRVHolder.email.setText(orderHistory.getUser().getEmail());
        bookingOrderRVHolder.numberOfSeats.setText(String.valueOf(orderHistory.getNumberOfSeats()));
        bookingOrderRVHolder.langauageInfo.setText(orderHistory.getLanguageText());
        // A card is expanded only when its current adapter position equals mExpandedPosition, so
        // at most one card shows its details at a time.
        final boolean isExpanded = bookingOrderRVHolder.getAdapterPosition() == mExpandedPosition;
        bookingOrderRVHolder.subFilter.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        // The expand icon switches between less and more and turns a full 360 degrees on every
        // bind, so it ends at the same angle it started.
        if (bookingOrderRVHolder.subFilter.getVisibility() == View.VISIBLE) {
            bookingOrderRVHolder.expandView.setImageResource(R.drawable.less_but);
            bookingOrderRVHolder.expandView.animate().rotationBy(360);
        } else {
            bookingOrderRVHolder.expandView.animate().rotationBy(360);
            bookingOrderRVHolder.expandView.setImageResource(R.drawable.more_but);
        }
        // An order with a greetings template is shown as a greeting, not a ticket. The seat fields
        // and poster are hidden, the template name replaces the movie title, the mobile number
        // replaces the phone number, and the message reads "To:Message".
        if (orderHistory.getGreetingsData() != null && orderHistory.getGreetingsData().getTemplate() != null) {
            bookingOrderRVHolder.seatsConfirmed.setVisibility(View.GONE);
            bookingOrderRVHolder.experience.setVisibility(View.GONE);
            bookingOrderRVHolder.numberOfSeats.setVisibility(View.GONE);
            bookingOrderRVHolder.movieInfo.setText(orderHistory.getGreetingsData().getTemplate().getName());
            bookingOrderRVHolder.seats.setVisibility(View.GONE);
            bookingOrderRVHolder.phone.setText(orderHistory.getUser().getMobile());
            bookingOrderRVHolder.seatCountContainer.setVisibility(View.GONE);
            bookingOrderRVHolder.poster.setVisibility(View.GONE);
            bookingOrderRVHolder.amount.setText(orderHistory.getGreetingsAmountText());
            // Reads getTemplateMessageData() without a null check; only the greetings data and
            // template are checked above.
            bookingOrderRVHolder.cheersMessage.setText(String.format("%s:%s", orderHistory.getGreetingsData().getTemplate().getTemplateMessageData().getTo(), orderHistory.getGreetingsData().getTemplate().getTemplateMessageData().getMessage()));
            bookingOrderRVHolder.cheersMovieText.setText(orderHistory.getMovieName());
            bookingOrderRVHolder.cheersMovieText.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.cheersMessage.setVisibility(View.VISIBLE);

        } else {
            // Restores every view the greetings branch hides, so a recycled greeting card shows
            // correctly for a ticket order.
            bookingOrderRVHolder.seatsConfirmed.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.experience.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.numberOfSeats.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.seats.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.seatCountContainer.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.poster.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.cheersMovieText.setVisibility(View.GONE);
            bookingOrderRVHolder.cheersMessage.setVisibility(View.GONE);
        }


        // The food line appears only when the order has confirmed food items, labelled by
        // OrderBillsKt.foodLabel.
        if (!orderHistory.getFoodOrder().getConfirmedOrders().isEmpty()) {
            bookingOrderRVHolder.foodTexView.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.foodTexView.setText(OrderBillsKt.foodLabel(orderHistory.getFoodOrder().getConfirmedOrders()));
        } else {
            bookingOrderRVHolder.foodTexView.setVisibility(View.GONE);
        }

        // Captures the expanded state at bind time. A tap on an expanded card clears
        // mExpandedPosition, and a tap on any other card makes it the only expanded one.
        // notifyDataSetChanged rebinds every row so the card that was open before collapses.
        final boolean CanExpand = isExpanded;
        bookingOrderRVHolder.expandLayout.setOnClickListener(v -> {
            mExpandedPosition = CanExpand ? -1 : bookingOrderRVHolder.getAdapterPosition();
            BookingOrderRVAdapter.this.notifyDataSetChanged();
        });
        // Label is plural only for more than one seat, so 0 and 1 both read "Seat".
        if (orderHistory.getNumberOfSeats() > 1) {
            bookingOrderRVHolder.seats.setText("Seats");
        } else {
            bookingOrderRVHolder.seats.setText("Seat");
        }
        // Cancelled orders show the cancelled text and image and a refund-status link that opens
        // ConfirmationActivity for this order id.
        if (orderHistory.isCancelled()) {
            bookingOrderRVHolder.cancelled.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.cancelledIV.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.checkRefundStatus.setVisibility(View.VISIBLE);
            bookingOrderRVHolder.checkRefundStatus.setOnClickListener(v -> context.startActivity(ConfirmationActivity.Companion.startActivityIntent(context, orderHistory.getId())));
        } else {
            bookingOrderRVHolder.cancelled.setVisibility(View.GONE);
            bookingOrderRVHolder.cancelledIV.setVisibility(View.GONE);
            bookingOrderRVHolder.checkRefundStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Saves the page a cheers row is showing, keyed by its adapter position, so
        // setupCheersBindView can restore it when that position is bound again.
        if (holder instanceof CheersHolder) {
            CheersHolder orderCheersHolder = (CheersHolder) holder;
            mViewPageStates.put(holder.getAdapterPosition(), orderCheersHolder.viewPager.getCurrentItem());
            super.onViewRecycled(holder);
        }
    }


    /**
     * Implemented by the host screen; notify receives the order id when the notify button is
     * tapped.
     */
    public interface OrderHistoryListener {
        void notify(String salesOrderID);
    }

    /**
     * Caches every view of a booking card so binding needs no lookups. The notify icon, add-food
     * icon and localized add-food label never change per order, so the constructor sets them once.
     */
    public class BookingOrderRVHolder extends RecyclerView.ViewHolder {
        private final TextView time;
        private final TextView addFoodTextView;
        private JTCustomTextView movieInfo;
        private final TextView seatsConfirmed;
        private final TextView amount;
        private final TextView theatreInfo;
        private final TextView notifyButton;
        private final TextView cityInfo;
        private final TextView date;
        private final TextView bookingId;
        private final TextView langauageInfo;
        private final TextView email;
        private final TextView experience;
        private final TextView foodTexView;
        private final TextView phone;
        private final TextView offerInfo;
        private ImageView blurView;
        private ImageView poster;
        private RelativeLayout expandLayout;
        private LinearLayout subFilter;
        private ImageView expandView;
        private final TextView numberOfSeats;
        private final TextView seats;
        private final TextView cheersMessage;
        private final TextView cheersMovieText;
        private FrameLayout seatCountContainer;
        private final TextView checkRefundStatus;
        private final TextView cancelled;
        private ImageView cancelledIV;


        BookingOrderRVHolder(View view) {
            super(view);
            time = view.findViewById(R.id.show_time);
            addFoodTextView = view.findViewById(R.id.addFoodTextView);
            movieInfo = view.findViewById(R.id.movie_name);
            seatsConfirmed = view.findViewById(R.id.seats_confirmed);
            amount = view.findViewById(R.id.amount_value_text_view);
            theatreInfo = view.findViewById(R.id.theatre_names);
            notifyButton = view.findViewById(R.id.notifyTextView);
            notifyButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notify, 0, 0, 0);
            addFoodTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.food, 0, 0, 0);
            addFoodTextView.setText(CyvozoApplication.languageString.getLangString("ADD_FOOD_BUTTON"));
            cityInfo = view.findViewById(R.id.city_info_text);
            date = view.findViewById(R.id.date_info_confirmed);
            bookingId = view.findViewById(R.id.booking_Id_text);
            langauageInfo = view.findViewById(R.id.language_names);
            email = view.findViewById(R.id.email_info);
            experience = view.findViewById(R.id.experience_info_text);

            foodTexView = view.findViewById(R.id.fandb);
            phone = view.findViewById(R.id.phone);
            offerInfo = view.findViewById(R.id.offer_text);
            blurView = view.findViewById(R.id.blur_view);
            poster = view.findViewById(R.id.poster_view);
            expandLayout = view.findViewById(R.id.expand_layout);
            subFilter = view.findViewById(R.id.sub_filter);
            expandView = view.findViewById(R.id.expand_view);
            numberOfSeats = view.findViewById(R.id.num_seats_confirmed);
            seats =  view.findViewById(R.id.seats);
            cheersMessage =  view.findViewById(R.id.cheers_message);
            cheersMovieText = view.findViewById(R.id.cheers_movie_text);
            seatCountContainer =  view.findViewById(R.id.seat_count_container);
            checkRefundStatus = view.findViewById(R.id.check_refund_status);
            cancelled = view.findViewById(R.id.cancelled_booking);
            cancelledIV = view.findViewById(R.id.cancelled_image_view);
        }
    }

    /**
     * Holds the pager and its tab strip for an order with both ticket and cheers;
     * setupCheersBindView links the two on each bind.
     */
    private class CheersHolder extends RecyclerView.ViewHolder {
        private ViewPager viewPager;
        private TabLayout tabLayout;


        CheersHolder(View view) {
            super(view);
            viewPager = view.findViewById(R.id.viepager);
            tabLayout = view.findViewById(R.id.tabLayout);

        }


    }
}
