/*
 * Holds one order as Gson reads it from JSON, with each field bound to the key in its
 * @SerializedName. Apart from setBlock_code, the class offers only read access; the fields are
 * package-private, so other classes in this package can still assign them directly. A field whose
 * key is absent keeps its Java default: false for booleans, null for strings and objects, and an
 * empty list for seats.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Order{

    @SerializedName("confirmed")
    boolean confirmed;
    @SerializedName("unpaidBooking")
    boolean unPaidBooking;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("refunded")
    boolean refunded;
    /**
     * Starts as an empty list, so an order whose JSON has no seats key still has a non-null list.
     */
    @SerializedName("seats")
    ArrayList<String> seats = new ArrayList<>();
    @SerializedName("bookingCode")
    String bookingCode;
    /**
     * Reads unPaidBooking, which is filled from the key unpaidBooking.
     */
    public boolean isUnPaidBooking() {
        return unPaidBooking;
    }

    @SerializedName("paid")
    boolean paid;

    /**
     * block_code and blockCode are separate fields fed by two different JSON keys, and each getter
     * returns only its own field, so a caller that accepts either key has to check both.
     */
    @SerializedName("block_code")
    String block_code;

    @SerializedName("cancelled")
    boolean cancelled;

    @SerializedName("blockCode")
    String blockCode;
    @SerializedName("bill")
    Bill bill;
    @SerializedName("payments")
    List<Payment> payments;

    @SerializedName("sessionId")
    String sessionId;

    @SerializedName("email")
    String email;


    public boolean isCancelled() {
        return cancelled;
    }


    public String getSessionId() {
        return sessionId;
    }

    public String getBlock_code() {
        return block_code;
    }

    public void setBlock_code(String block_code) {
        this.block_code = block_code;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public Bill getBill() {
        return bill;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public String getBookingCode() {
        return bookingCode;
    }

}
