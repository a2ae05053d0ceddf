/*
 * Ties one seat grid to its presenter and host activity. The presenter arrives through
 * setPresenter and the host through onAttach. onResume starts the presenter and onPause stops its
 * availability check. drawSeatLayout builds the grid and its adapter. After that, the presenter's
 * callbacks refresh adapter cells, forward to the host listener, or show a short toast, and
 * several of them do nothing.
 */
package in.cyvozo.android.ui.seats;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.Layout;
import in.cyvozo.android.model.Seat;
import in.cyvozo.android.network.LoginManager;
import in.cyvozo.android.payment.PaymentActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * The seat grid of a session: draws the cells SeatLayoutPresenter computes with SeatsAdapter, hands
 * each tapped seat to the presenter and passes the labels, timer and loader on to the activity.
 */
public class SeatLayoutFragment extends Fragment implements SeatFragmentContract.View {

    /**
     * Supplied only through setPresenter and never null-checked: onResume calls start on it, so it
     * must be set before the fragment first resumes.
     */
    private SeatLayoutPresenter presenter;
    /**
     * The host context, cast in onAttach; a host that does not implement the interface fails there
     * with ClassCastException.
     */
    private OnSeatLayoutFragmentInteractionListener listener;
    /**
     * Exists only after onCreateView; hideSeatLayout, showSeatLayout and scrollToBestSeats use it
     * directly.
     */
    private RecyclerView seatsView;
    /**
     * Created in drawSeatLayout and replaced on each redraw; updateSingleSeat, updateSeats,
     * singleClassOnly and maxSeatExceeded throw NullPointerException if called before the first
     * drawSeatLayout.
     */
    private SeatsAdapter adapter;
    /**
     * Holds the mirror flag of the latest drawSeatLayout, which the new SeatsAdapter receives.
     */
    private boolean slowMode;

    public void setPresenter(SeatLayoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (OnSeatLayoutFragmentInteractionListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seat_layout, container, false);
        seatsView = view.findViewById(R.id.seats_recycler_view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume calls start again and each pause calls stopAvailabilityCheck, so the two
        // calls alternate over the fragment's life.
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopAvailabilityCheck();
    }

    @Override
    public void drawSeatLayout(ArrayList<Layout> layout, Map<String, Seat> seatMap, ArrayList<SeatViewType> seatViewTypes, int mRowsNo, boolean mirror) {
        slowMode = mirror;
        // mRowsNo is the span count: the number of span units one grid line holds.
        GridLayoutManager manager = new GridLayoutManager(getContext(), mRowsNo);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 401 takes the whole line, 404 to 406 take 2 to 4 spans, and any other type
                // takes one. With mRowsNo 10, a line fits one 401 cell, or a 406 cell beside six
                // one-span cells; a cell that does not fit wraps to the next line.
                switch (seatViewTypes.get(position).getType()) {
                    case 401: return mRowsNo;
                    case 404: return 2;
                    case 405: return 3;
                    case 406: return 4;
                    default: return 1;
                }
            }
        });
        seatsView.setLayoutManager(manager);
        // Each tap passes the seat and its adapter position to addOrRemoveToSelectedSeat, with
        // false and true as the last two arguments.
        adapter = new SeatsAdapter(getContext(), (seat, adapterPosition) ->
                presenter.addOrRemoveToSelectedSeat(seat, adapterPosition, false, true), seatViewTypes, slowMode);
        seatsView.setAdapter(adapter);
    }

    @Override
    public void updateSeatLabel(String label, int position, boolean has3D) {
        // Arguments go by position: position arrives as the listener's subTotal and has3D as
        // hasAdvanceToken.
        listener.onSeatSelectedOrRemoved(label, position, has3D);
    }

    @Override
    public void updateTime(boolean movieFilled, boolean timeFilled, Time time, boolean isToday, boolean isRefreshEnabled) {
        listener.onTimeUpdate(movieFilled, timeFilled, time, isToday, isRefreshEnabled);
    }

    @Override
    public void updateSingleSeat(int index, Seat seat) {
        // Rebinds only the cell at index, from the list the adapter already holds.
        adapter.notifyItemChanged(index);
    }

    @Override
    public void updateSeats() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void redirectToConfirmationPage(String bookingId, String pin) {
        // Opens PaymentActivity for the booking id; requireContext throws IllegalStateException
        // when the fragment is detached.
        startActivity(PaymentActivity.Companion.startActivityIntent(requireContext(), bookingId));
    }

    @Override
    public void takeToSignIn() {
        listener.takeToSignIn();
    }

    @Override
    public void getAccessToken() {
        // getAccessToken and refreshToken make the same LoginManager call.
        LoginManager.Companion.getAccessTokenAndSave(requireContext());
    }

    @Override
    public void refreshToken() {
        LoginManager.Companion.getAccessTokenAndSave(requireContext());
    }

    @Override
    public void hideSeatLayout() {
        // INVISIBLE keeps the grid's space in the layout, so hiding and showing do not shift the
        // views around it.
        seatsView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSeatLayout() {
        seatsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void bookingsNotOpen() {
        toast("GENERAL_MISC_ERROR_POPUP_TITLE");
    }

    @Override
    public void showActivityProgress() {
        listener.showLoader();
    }

    @Override
    public void hideActivityProgress() {
        listener.hideLoader();
    }

    @Override
    public void seatBlockFailed() {
        // Unlike the other error toasts, this one also hides the loader.
        listener.hideLoader();
        toast("GENERAL_MISC_ERROR_POPUP_TITLE");
    }

    @Override
    public void close() {
        listener.takeToSessionsPage();
    }

    @Override
    public void timeOut() {
        listener.onTimeUp();
    }

    @Override
    public void bookingClosed() {
        toast("GENERAL_MISC_ERROR_POPUP_TITLE");
    }

    @Override
    public void singleClassOnly() {
        adapter.notifyDataSetChanged();
    }

    /**
     * This and the other empty callbacks below leave the screen unchanged when the presenter calls
     * them.
     */
    @Override
    public void showMovieRatedA(boolean has) {
    }

    @Override
    public void showChildrenTicket(boolean has) {
    }

    @Override
    public void showSensDialog() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showAdvanceToken(boolean has, int requiredToken) {
    }

    @Override
    public void show3DText(boolean is3D) {
    }

    @Override
    public void showFreeSeating(boolean is) {
    }

    @Override
    public void showSeatExplanation(boolean is) {
    }

    @Override
    public void scrollToBestSeats(int position) {
        seatsView.scrollToPosition(position);
    }

    @Override
    public void showDNDDialog() {
    }

    @Override
    public void showCancelled() {
        toast("GENERAL_MISC_ERROR_POPUP_TITLE");
    }

    @Override
    public void showDNDSENSDialog() {
    }

    @Override
    public void maxSeatExceeded(int seatLimit) {
        // Every cell is redrawn first, then the limit is shown: seatLimit 6 gives "Max 6 seats".
        adapter.notifyDataSetChanged();
        Toast.makeText(getContext(), "Max " + seatLimit + " seats", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    private void toast(String key) {
        // The key is looked up in CyvozoApplication.languageString, and the returned text is shown
        // for the short duration.
        Toast.makeText(getContext(), CyvozoApplication.languageString.getLangString(key), Toast.LENGTH_SHORT).show();
    }

    public interface SeatSelect {
        void onSeatSelected(Seat seat, int adapterPosition);
    }

    public interface OnSeatLayoutFragmentInteractionListener {
        void onSeatSelectedOrRemoved(String seatRows, int subTotal, boolean hasAdvanceToken);

        void onTimeUpdate(boolean loginEnabled, boolean recommendLogin, Time time, boolean canProceed, boolean proceedToPaymentEnabled);

        void onTimeUp();

        void takeToSignIn();

        void showLoader();

        void hideLoader();

        void takeToSessionsPage();
    }
}
