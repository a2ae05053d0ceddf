/*
 * Describes one assisted order as parsed by Gson and stored by Realm. It holds the advance flag,
 * order id, serial, cities and theatres, and lists of times, firsts, dates and days. It also holds
 * status text, experience lists, block code, seat class, count and maximum amount. Most public
 * getters read through realmGet$ accessors so that a Realm proxy can serve values from the store,
 * while getMovies reads its field directly. Only serializedMovieResponse has a public setter.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import in.cyvozo.android.offline.AssistedOrderCity;
import in.cyvozo.android.offline.AssistedOrderMovie;
import in.cyvozo.android.offline.AssistedOrderTheatre;
import in.cyvozo.android.offline.RealmString;

import io.realm.AssistedOrderRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class AssistedOrder extends RealmObject implements AssistedOrderRealmProxyInterface {

    /**
     * Plain boolean, so it is false when the JSON omits "advance", just as serial reads as 0.
     */
    @SerializedName("advance")
    private boolean advance;
    @SerializedName("id")
    private String orderId;
    @SerializedName("serial")
    private int serial;
    @SerializedName("cities")
    private RealmList<AssistedOrderCity> cities;
    @SerializedName("theatres")
    private RealmList<AssistedOrderTheatre> theatres;
    /**
     * The times, firsts, dates and days lists, like the three experience lists, all use
     * RealmString as their element type.
     */
    @SerializedName("times")
    private RealmList<RealmString> times;
    @SerializedName("firsts")
    private RealmList<RealmString> firsts;
    @SerializedName("dates")
    private RealmList<RealmString> dates;
    @SerializedName("days")
    private RealmList<RealmString> days;
    /**
     * The JSON key "statusDisplay" fills status, which getStatus returns unchanged.
     */
    @SerializedName("statusDisplay")
    private String status;
    /**
     * The three experience lists have no public getter; only realmGet$ and realmSet$ reach them.
     */
    @SerializedName("audioExperiences")
    private RealmList<RealmString> audioExperiences;
    @SerializedName("visualExperiences")
    private RealmList<RealmString> visualExperiences;
    @SerializedName("accessibilityExperiences")
    private RealmList<RealmString> accessibilityExperiences;
    @SerializedName("blockCode")
    private String blockCode;
    /**
     * "class" is a Java keyword, so the JSON key is mapped onto className.
     */
    @SerializedName("class")
    private String className;
    private String serializedMovieResponse;
    /**
     * A plain ArrayList rather than a RealmList, with no realmGet$ or realmSet$ pair.
     */
    @SerializedName("movies")
    private ArrayList<AssistedOrderMovie> movies;
    /**
     * count is an int and amount a float, so both read as 0 when their JSON keys are absent.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("amount")
    private float maxAmount;

    /**
     * Injects the Realm object context only for a proxy instance. A plain new instance keeps Java
     * defaults until Gson or the realmSet$ methods fill it.
     */
    public AssistedOrder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getSerializedMovieResponse() {
        return realmGet$serializedMovieResponse();
    }

    public void setSerializedMovieResponse(String serializedMovieResponse) {
        realmSet$serializedMovieResponse(serializedMovieResponse);
    }

    public String getBlockCode() {
        return realmGet$blockCode();
    }

    public RealmList<AssistedOrderCity> getCities() {
        return realmGet$cities();
    }

    public String getOrderId() {
        return realmGet$orderId();
    }

    public int getSerial() {
        return realmGet$serial();
    }

    /**
     * Unlike every other getter here, this reads the field straight away instead of going through
     * a realmGet$ accessor.
     */
    public ArrayList<AssistedOrderMovie> getMovies() {
        return movies;
    }

    public RealmList<AssistedOrderTheatre> getTheatres() {
        return realmGet$theatres();
    }

    public RealmList<RealmString> getDays() {
        return realmGet$days();
    }

    public RealmList<RealmString> getFirsts() {
        return realmGet$firsts();
    }

    public RealmList<RealmString> getDates() {
        return realmGet$dates();
    }

    public RealmList<RealmString> getTimes() {
        return realmGet$times();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getClassName() {
        return realmGet$className();
    }

    public boolean isAdvance() {
        return realmGet$advance();
    }

    public int getCount() {
        return realmGet$count();
    }

    public float getMaxAmount() {
        return realmGet$maxAmount();
    }

    /**
     * The realmGet$ list accessors return raw RealmList types, while the public getters restore
     * the element type, such as RealmList<RealmString>.
     */
    @Override
    public RealmList realmGet$accessibilityExperiences() {
        return accessibilityExperiences;
    }

    @Override
    public boolean realmGet$advance() {
        return advance;
    }

    @Override
    public RealmList realmGet$audioExperiences() {
        return audioExperiences;
    }

    @Override
    public String realmGet$blockCode() {
        return blockCode;
    }

    @Override
    public RealmList realmGet$cities() {
        return cities;
    }

    @Override
    public String realmGet$className() {
        return className;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public RealmList realmGet$dates() {
        return dates;
    }

    @Override
    public RealmList realmGet$days() {
        return days;
    }

    @Override
    public RealmList realmGet$firsts() {
        return firsts;
    }

    @Override
    public float realmGet$maxAmount() {
        return maxAmount;
    }

    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public int realmGet$serial() {
        return serial;
    }

    @Override
    public String realmGet$serializedMovieResponse() {
        return serializedMovieResponse;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public RealmList realmGet$theatres() {
        return theatres;
    }

    @Override
    public RealmList realmGet$times() {
        return times;
    }

    @Override
    public RealmList realmGet$visualExperiences() {
        return visualExperiences;
    }

    /**
     * The realmSet$ list methods assign the given list reference as is, without copying.
     */
    @Override
    public void realmSet$accessibilityExperiences(RealmList accessibilityExperiences) {
        this.accessibilityExperiences = accessibilityExperiences;
    }

    @Override
    public void realmSet$advance(boolean advance) {
        this.advance = advance;
    }

    @Override
    public void realmSet$audioExperiences(RealmList audioExperiences) {
        this.audioExperiences = audioExperiences;
    }

    @Override
    public void realmSet$blockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    @Override
    public void realmSet$cities(RealmList cities) {
        this.cities = cities;
    }

    @Override
    public void realmSet$className(String className) {
        this.className = className;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$dates(RealmList dates) {
        this.dates = dates;
    }

    @Override
    public void realmSet$days(RealmList days) {
        this.days = days;
    }

    @Override
    public void realmSet$firsts(RealmList firsts) {
        this.firsts = firsts;
    }

    @Override
    public void realmSet$maxAmount(float maxAmount) {
        this.maxAmount = maxAmount;
    }

    @Override
    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$serial(int serial) {
        this.serial = serial;
    }

    /**
     * The only realmSet$ method with a public wrapper, setSerializedMovieResponse.
     */
    @Override
    public void realmSet$serializedMovieResponse(String serializedMovieResponse) {
        this.serializedMovieResponse = serializedMovieResponse;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$theatres(RealmList theatres) {
        this.theatres = theatres;
    }

    @Override
    public void realmSet$times(RealmList times) {
        this.times = times;
    }

    @Override
    public void realmSet$visualExperiences(RealmList visualExperiences) {
        this.visualExperiences = visualExperiences;
    }
}
