/*
 * Holds a bill that Gson parses from JSON: a numeric total and its list of breakup entries, both
 * read-only.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Bill {

    @SerializedName("total")
    double total;

    @SerializedName("breakups")
    ArrayList<Breakup> breakups;

    public double getTotal() {
        return total;
    }

    public ArrayList<Breakup> getBreakups() {
        return breakups;
    }

}
