package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the wallet balance call (GET wallet/balance/{access_token}): the balance the wallet
 * screen shows.
 */
public class Wallet {

    @SerializedName("balance")
    private double balance;

    public double getBalance() {
        return balance;
    }
}
