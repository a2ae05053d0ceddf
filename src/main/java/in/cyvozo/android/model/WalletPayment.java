package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A wallet recharge payment the purchase host has created (named like Payment): its id, and the
 * page the payment continues on (PostURL for cards, RedirectURL for net banking, UPI, wallets).
 */
public class WalletPayment {

    @SerializedName("ID")
    private String id;

    @SerializedName("PostURL")
    private String postUrl;

    @SerializedName("RedirectURL")
    private String redirectUrl;

    public String getId() {
        return id;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
