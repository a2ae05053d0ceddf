package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The number of the user's open assisted orders paid with the pay-later provider.
 */
public class SimplAOData {

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
