/*
 * Carries a payment response read by Gson from JSON whose keys mix lower-case and capitalised
 * names such as "ID" and "PostURL". The fields are package-private and exposed only through
 * getters, with no setters. finalized and successful stay false when their keys are missing.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

public class Payment {

    @SerializedName("checksum")
    String checksum;
    @SerializedName("base64Body")
    String base64Body;
    @SerializedName("ID")
    String id;
    @SerializedName("Finalized")
    boolean finalized;
    @SerializedName("Successful")
    boolean successful;
    @SerializedName("RedirectURL")
    String redirectUrl;
    @SerializedName("PostURL")
    String postUrl;

    public String getChecksum() {
        return checksum;
    }

    public String getBase64Body() {
        return base64Body;
    }

    public String getId() {
        return id;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public boolean isFinalized() {
        return finalized;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
