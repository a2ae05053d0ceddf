/*
 * Holds one seat from a seat layout. status, id, label, price, class, orientation and group come
 * from JSON keys. freeSeatingId, isBlocking, superSeatScore, isBestSeat, score and displayLabel
 * have no SerializedName, so Gson matches them only by their own field names, and client code can
 * set them through the setters. id, orientation and group have getters but no setters.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Model class to store seat information
 */
public class Seat {

    public boolean isBlocking() {
        return isBlocking;
    }

    public void setBlocking(boolean blocking) {
        isBlocking = blocking;
    }

    @SerializedName("status")
    String status;

    @SerializedName("id")
    String id;

    @SerializedName("label")
    String label;

    /**
     * A primitive float, so a missing price reads as 0.
     */
    @SerializedName("price")
    float price;

    /**
     * Bound to the JSON key "class", which is a reserved word in Java and cannot be a field name.
     */
    @SerializedName("class")
    String className;

    @SerializedName("orientation")
    String orientation;

    @SerializedName("group")
    ArrayList<String> group;

    /**
     * Stays 0 until setFreeSeatingId is called.
     */
    int freeSeatingId;

    boolean isBlocking;

    public int getFreeSeatingId() {
        return freeSeatingId;
    }

    public void setFreeSeatingId(int freeSeatingId) {
        this.freeSeatingId = freeSeatingId;
    }

    /**
     * Can return null, because superSeatScore has no initial value, unlike score.
     */
    public Double getSuperSeatScore() {
        return superSeatScore;
    }

    public void setSuperSeatScore(Double superSeatScore) {
        this.superSeatScore = superSeatScore;
    }

    Double superSeatScore;

    public String getOrientation() {
        return orientation;
    }

    public ArrayList<String> getGroup() {
        return group;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public boolean isBestSeat() {
        return isBestSeat;
    }

    public void setBestSeat(boolean bestSeat) {
        isBestSeat = bestSeat;
    }

    boolean isBestSeat;

    /**
     * Starts at 0.0, so getScore does not return null unless setScore(null) is called.
     */
    private Double score = 0.0;

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    String displayLabel;

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }
}
