/*
 * Forwards price, seat and experience text to the header view, dropping each update while the view
 * reports it is not active; start does nothing.
 */
package in.cyvozo.android.ui.seats;

public class SeatLayoutHeaderPresenter implements SeatLayoutHeaderContract.Presenter {

    private SeatLayoutHeaderContract.View mView;

    public SeatLayoutHeaderPresenter(SeatLayoutHeaderContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    public void priceChanged(String price) {
        if(mView.isActive()){
            mView.updatePrice(price);
        }
    }

    public void seatsChanged(String seats) {
        if(mView.isActive()){
            mView.updateSeat(seats);
        }
    }

    public void experience(String experience) {
        if(mView.isActive()){
            mView.setExperience(experience);
        }
    }
}
