package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body and answer of the seat block (POST availability) and of the block status (GET status):
 * the seats asked for or held, the block's code, its status (AVAILABLE, INVALID, EXPIRED) and the
 * seconds left before it expires.
 */
public class BlockSeats {

    @SerializedName("seatIds")
    private ArrayList<String> seatIds;

    @SerializedName("blockCode")
    private String blockCode;

    @SerializedName("blockStatus")
    private String blockStatus;

    @SerializedName("remainingTime")
    private float remainingTime;

    public ArrayList<String> getSeatIds() {
        return seatIds;
    }

    public void setSeatIds(ArrayList<String> seatIds) {
        this.seatIds = seatIds;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    public float getRemainingTime() {
        return remainingTime;
    }
}
