package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the VPA validation: its status (VALID for a usable VPA).
 */
public class UserVPAData {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
