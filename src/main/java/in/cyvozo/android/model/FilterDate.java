/*
 * A Realm object for one selectable date whose calendar parts (day, month, weekday, year, their
 * short forms) and url come from JSON. The selected and isFuture flags have no SerializedName key
 * and are set by callers; isFuture has no getter. The display label is built on each call from the
 * parsed parts rather than taken from the label field.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class FilterDate extends RealmObject {

    @SerializedName("id")
    private String id;

    /**
     * Selection state, changed through setSelected and read through isSelected.
     */
    private boolean selected;

    private boolean isFuture;

    private String label;

    @SerializedName("date")
    private String date;

    @SerializedName("month")
    private String month;

    @SerializedName("shortMonth")
    private String shortMonth;

    @SerializedName("weekday")
    private String weekday;

    @SerializedName("shortWeekday")
    private String shortWeekDay;

    @SerializedName("day")
    private String day;

    @SerializedName("shortYear")
    private String shortYear;

    @SerializedName("year")
    private String year;

    @SerializedName("url")
    private String url;

    public FilterDate() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIsFuture(boolean isFuture) {
        this.isFuture = isFuture;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getShortWeekDay() {
        return shortWeekDay;
    }

    public String getMonth() {
        return month;
    }

    public String getShortMonth() {
        return shortMonth;
    }

    public String getDay() {
        return day;
    }

    public String getYear() {
        return year;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Joins weekday, day and short month into one string. For example, weekday "Friday", day "12"
     * and shortMonth "Jan" give "Friday, 12 Jan". A null part appears as the text "null", because
     * string concatenation converts null that way.
     */
    public String getLabel() {
        String label = getWeekday() + ", " + getDay() + " " + getShortMonth();
        return label;
    }
}
