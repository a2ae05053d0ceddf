/*
 * Declares both sides of the seat selection screen. The presenter receives seat taps, refreshes,
 * aborts, login results and dialog acknowledgements. The view draws the layout, updates single
 * seats, shows progress and booking dialogs, and redirects to sign-in or confirmation.
 */
package in.cyvozo.android.ui.seats;

import android.text.format.Time;

import in.cyvozo.android.BasePresenter;
import in.cyvozo.android.model.Layout;
import in.cyvozo.android.model.Seat;
import in.cyvozo.android.model.User;

import java.util.ArrayList;
import java.util.Map;

public interface SeatFragmentContract {

    interface Presenter extends BasePresenter {

        /**
         * Gets the seat, its index and whether it is now selected, plus the hasWCPC flag.
         */
        void addOrRemoveToSelectedSeat(Seat seat, int position, boolean isSelected, boolean hasWCPC);

        void refresh();

        void abort();

        void userLoggedIn(User userDetails);

        void stopAvailabilityCheck();

        void blockSeatDialogAcknoledged();

        
    }

    interface View {

        void updateSeatLabel(String label, int position, boolean has3D);

        /**
         * Time is android.text.format.Time; the flags say which parts are filled, whether it is
         * today and whether refresh is enabled.
         */
        void updateTime(boolean movieFilled, boolean timeFilled, Time time, boolean isToday, boolean isRefreshEnabled);

        void updateSingleSeat(int index, Seat seat);

        /**
         * Takes everything needed to draw in one call: layout rows, seats keyed by string, view
         * types, row count and a mirror flag.
         */
        void drawSeatLayout(ArrayList<Layout> layout, Map<String,Seat> seatMap, ArrayList<SeatViewType> seatViewTypes, int mRowsNo, boolean mirror);

        void updateSeats();

        void redirectToConfirmationPage(String bookingId, String pin);

        void takeToSignIn();

        void getAccessToken();

        void refreshToken();

        void hideSeatLayout();

        void showSeatLayout();

        void bookingsNotOpen();

        void showActivityProgress();

        void hideActivityProgress();

        void seatBlockFailed();

        void close();

        void timeOut();

        void bookingClosed();

        void singleClassOnly();
        void showMovieRatedA(boolean has);

        void showChildrenTicket(boolean has);

        void showSensDialog();

        void showProgress();

        void showAdvanceToken(boolean has, int requiredToken);

        void show3DText(boolean is3D);

        void showFreeSeating(boolean is);

        void showSeatExplanation(boolean is);

        void scrollToBestSeats(int position);

        void showDNDDialog();

        void showCancelled();

        void showDNDSENSDialog();

        void maxSeatExceeded(int seatLimit);

        boolean isActive();
    }
}
