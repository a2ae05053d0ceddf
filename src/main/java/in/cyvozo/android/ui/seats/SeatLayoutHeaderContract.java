/*
 * Pairs the seat-page header's presenter, which adds nothing to BasePresenter, with a view showing
 * seats, price and experience.
 */
package in.cyvozo.android.ui.seats;

import in.cyvozo.android.BasePresenter;

public interface SeatLayoutHeaderContract {
    interface Presenter extends BasePresenter {
    }

    interface View {
        void updateSeat(String seats);

        void updatePrice(String price);

        void setExperience(String experience);

        boolean isActive();
    }
}
