/*
 * Groups the lists and pricing data of one movie listing in a plain holder with no JSON or Realm
 * annotations, so each field is null until its setter runs. Getters return the stored collection
 * itself, so any change made through a returned list is seen by every later reader. Setters
 * replace the reference outright and never merge it with an earlier value.
 */
package in.cyvozo.android.model;

import java.util.ArrayList;
import java.util.Map;

public class MovieApi {

    /**
     * Movie here is the Realm model class, but keeping it in this ArrayList does not persist it.
     */
    private ArrayList<Movie> movieArrayList;
    /**
     * Shares the FilterDate element type with futureDateArrayList, but the two are kept as
     * separate lists.
     */
    private ArrayList<FilterDate> filterDateArrayList;
    private ArrayList<Filter> filterArrayList;
    /**
     * Shares the Day element type with firstDayArrayList below, and each list is set on its own.
     */
    private ArrayList<Day> dayArrayList;
    private ArrayList<Time> timeArrayList;
    /**
     * The offer, show-time and all-time lists are unrelated references, and this class does not
     * cross-check them.
     */
    private ArrayList<Offer> offerArrayList;
    private ArrayList<ShowTime> showTimeArrayList;
    private ArrayList<AllTime> allTimeArrayList;
    private ArrayList<Experiences> experiencesArrayList;
    private ArrayList<Featured> featuredArrayList;
    /**
     * The theatre and screen lists are independent, so any matching of a screen to its theatre is
     * left to the code that reads them.
     */
    private ArrayList<Theatre> theatreArrayList;
    private ArrayList<Screen> screenArrayList;
    private ArrayList<FilterDate> futureDateArrayList;
    private ArrayList<Day> firstDayArrayList;
    /**
     * Plain string lists, and this holder puts no rule on their contents or order and keeps
     * duplicates as given.
     */
    private ArrayList<String> metroarea;
    private ArrayList<String> exclusions;
    private ArrayList<String> inclusions;
    /**
     * A single integer list, while theatrePricePatterns holds one such list for each string key.
     */
    private ArrayList<Integer> cityPricingPattern;
    /**
     * Keyed by string, so a key that is not in the map gives null from get, and the map itself is
     * null until setTheatrePricePatterns runs.
     */
    private Map<String,ArrayList<Integer>> theatrePricePatterns;

    public Map<String, ArrayList<Integer>> getTheatrePricePatterns() {
        return theatrePricePatterns;
    }

    /**
     * Replaces the whole map, so passing null clears it.
     */
    public void setTheatrePricePatterns(Map<String, ArrayList<Integer>> theatrePricePatterns) {
        this.theatrePricePatterns = theatrePricePatterns;
    }

    /**
     * Returns null if setMovieArrayList was never called, so callers should check before
     * iterating.
     */
    public ArrayList<Movie> getMovieArrayList() {
        return movieArrayList;
    }

    public void setMovieArrayList(ArrayList<Movie> movieArrayList) {
        this.movieArrayList = movieArrayList;
    }

    public ArrayList<FilterDate> getFilterDateArrayList() {
        return filterDateArrayList;
    }

    public void setFilterDateArrayList(ArrayList<FilterDate> filterDateArrayList) {
        this.filterDateArrayList = filterDateArrayList;
    }

    public ArrayList<Filter> getFilterArrayList() {
        return filterArrayList;
    }

    public void setFilterArrayList(ArrayList<Filter> filterArrayList) {
        this.filterArrayList = filterArrayList;
    }

    public ArrayList<Day> getDayArrayList() {
        return dayArrayList;
    }

    public void setDayArrayList(ArrayList<Day> dayArrayList) {
        this.dayArrayList = dayArrayList;
    }

    public ArrayList<Time> getTimeArrayList() {
        return timeArrayList;
    }

    public void setTimeArrayList(ArrayList<Time> timeArrayList) {
        this.timeArrayList = timeArrayList;
    }

    public ArrayList<Offer> getOfferArrayList() {
        return offerArrayList;
    }

    public void setOfferArrayList(ArrayList<Offer> offerArrayList) {
        this.offerArrayList = offerArrayList;
    }

    public ArrayList<ShowTime> getShowTimeArrayList() {
        return showTimeArrayList;
    }

    public void setShowTimeArrayList(ArrayList<ShowTime> showTimeArrayList) {
        this.showTimeArrayList = showTimeArrayList;
    }

    public ArrayList<AllTime> getAllTimeArrayList() {
        return allTimeArrayList;
    }

    public void setAllTimeArrayList(ArrayList<AllTime> allTimeArrayList) {
        this.allTimeArrayList = allTimeArrayList;
    }

    public ArrayList<Experiences> getExperiencesArrayList() {
        return experiencesArrayList;
    }

    public void setExperiencesArrayList(ArrayList<Experiences> experiencesArrayList) {
        this.experiencesArrayList = experiencesArrayList;
    }

    public ArrayList<Featured> getFeaturedArrayList() {
        return featuredArrayList;
    }

    public void setFeaturedArrayList(ArrayList<Featured> featuredArrayList) {
        this.featuredArrayList = featuredArrayList;
    }

    public ArrayList<Theatre> getTheatreArrayList() {
        return theatreArrayList;
    }

    public void setTheatreArrayList(ArrayList<Theatre> theatreArrayList) {
        this.theatreArrayList = theatreArrayList;
    }

    public ArrayList<Screen> getScreenArrayList() {
        return screenArrayList;
    }

    public void setScreenArrayList(ArrayList<Screen> screenArrayList) {
        this.screenArrayList = screenArrayList;
    }

    public ArrayList<FilterDate> getFutureDateArrayList() {
        return futureDateArrayList;
    }

    public void setFutureDateArrayList(ArrayList<FilterDate> futureDateArrayList) {
        this.futureDateArrayList = futureDateArrayList;
    }

    public ArrayList<Day> getFirstDayArrayList() {
        return firstDayArrayList;
    }

    public void setFirstDayArrayList(ArrayList<Day> firstDayArrayList) {
        this.firstDayArrayList = firstDayArrayList;
    }

    public ArrayList<String> getMetroarea() {
        return metroarea;
    }

    public void setMetroarea(ArrayList<String> metroarea) {
        this.metroarea = metroarea;
    }

    public ArrayList<String> getExclusions() {
        return exclusions;
    }

    public void setExclusions(ArrayList<String> exclusions) {
        this.exclusions = exclusions;
    }

    public ArrayList<String> getInclusions() {
        return inclusions;
    }

    public void setInclusions(ArrayList<String> inclusions) {
        this.inclusions = inclusions;
    }

    public ArrayList<Integer> getCityPricingPattern() {
        return cityPricingPattern;
    }

    public void setCityPricingPattern(ArrayList<Integer> cityPricingPattern) {
        this.cityPricingPattern = cityPricingPattern;
    }
}
