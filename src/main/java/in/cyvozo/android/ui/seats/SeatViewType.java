package in.cyvozo.android.ui.seats;

import in.cyvozo.android.model.Layout;
import in.cyvozo.android.model.Seat;

/**
 * One cell of the seat grid: a class header (with its layout), a seat, or a gap, told apart by type.
 */
public class SeatViewType {
    private int type;
    private Seat seat;
    private Layout layout;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Seat getSeat() {
        return seat;
    }

    public void setSeat(Seat seat) {
        this.seat = seat;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }
}
