package in.cyvozo.android.model;

import java.util.ArrayList;

/**
 * A seat block as the movie data source hands it on: the answer of the block call with its
 * empty fields filled in.
 */
public class BlockSeatsApi {
    private String blockCode;
    private String blockStatus;
    private int remainingTime;
    private ArrayList<String> seatIds;

    public String getBlockCode() {
        return blockCode;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public ArrayList<String> getSeatIds() {
        return seatIds;
    }

    public void setSeatIds(ArrayList<String> seatIds) {
        this.seatIds = seatIds;
    }
}
