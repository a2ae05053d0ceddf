package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status of a wallet recharge payment (SUCCESS, FAILED, or still in progress).
 */
public class WalletPaymentStatus {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
