/*
 * Describes one seat layout, a named grid whose rows are lists of string cells read from JSON.
 * numberOfSeatsAvailable and displayName carry no key annotation, so Gson matches them by field
 * name, and both also have setters.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Layout {

    @SerializedName("table")
    List<List<String>> table;

    @SerializedName("name")
    String name;

    public int getNumberOfSeatsAvailable() {
        return numberOfSeatsAvailable;
    }

    public void setNumberOfSeatsAvailable(int numberOfSeatsAvailable) {
        this.numberOfSeatsAvailable = numberOfSeatsAvailable;
    }

    int numberOfSeatsAvailable;

    public String getName() {
        return name;
    }

    public List<List<String>> getTable() {
        return table;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    String displayName;
}
