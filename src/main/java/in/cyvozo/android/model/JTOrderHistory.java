/*
 * Carries one order-history entry as mostly preformatted strings, plus a few linked objects, a
 * seat count and flags. It has no JSON or Realm annotations, so every value arrives through its
 * setters and stays null, false or zero until set. The setter for movieUrl is named
 * setMoviePosterUrl, but it fills the same field that getMovieUrl reads.
 */
package in.cyvozo.android.model;

public class JTOrderHistory {

    private String id;
    private String movieName;

    private String time;
    private String className;
    private String languageText;
    private String date;
    private String experienceText;
    private boolean freeSeating;
    private String theatreText;
    private String cityText;
    /**
     * Stored apart from seatString, and nothing here keeps the count and the seat text in step, so
     * callers must set both.
     */
    private int numberOfSeats;
    private String seatString;
    private String amountText;
    private String offerInfoText;
    private String bookingIdText;
    /**
     * Read through isCancelled and written through setCancelled, and defaults to false.
     */
    private boolean isCancelled;
    /**
     * Stays null unless setGreetingsData is called, so readers should check for null.
     */
    private GreetingsData greetingsData;
    /**
     * A plain string kept beside amountText, so any formatting of either amount is up to the
     * caller.
     */
    private String greetingsAmountText;
    private FoodOrder foodOrder;

    public String getGreetingsAmountText() {
        return greetingsAmountText;
    }

    public void setGreetingsAmountText(String greetingsAmountText) {
        this.greetingsAmountText = greetingsAmountText;
    }

    /**
     * Held as its own references, and this class does not tie orderSession to the session inside
     * greetingsData.
     */
    private User user;
    private OrderSession orderSession;
    /**
     * A plain flag set by callers, and this class does not derive it from greetingsData, foodOrder
     * or any other field.
     */
    private boolean hasBothTicketAndCheers;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * directly without the setter.
     */
    String movieUrl;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isHasBothTicketAndCheers() {
        return hasBothTicketAndCheers;
    }

    public void setHasBothTicketAndCheers(boolean hasBothTicketAndCheers) {
        this.hasBothTicketAndCheers = hasBothTicketAndCheers;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isFreeSeating() {
        return freeSeating;
    }

    public void setFreeSeating(boolean freeSeating) {
        this.freeSeating = freeSeating;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getExperienceText() {
        return experienceText;
    }

    public void setExperienceText(String experienceText) {
        this.experienceText = experienceText;
    }

    public int getNumberOfSeats() {
        return numberOfSeats;
    }

    public void setNumberOfSeats(int numberOfSeats) {
        this.numberOfSeats = numberOfSeats;
    }


    public String getMovieUrl() {
        return movieUrl;
    }

    /**
     * Writes movieUrl, the field that getMovieUrl returns, even though the setter has a different
     * name.
     */
    public void setMoviePosterUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSeatString() {
        return seatString;
    }

    public void setSeatString(String seatString) {
        this.seatString = seatString;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public String getTheatreText() {
        return theatreText;
    }

    public void setTheatreText(String theatreText) {
        this.theatreText = theatreText;
    }

    public String getCityText() {
        return cityText;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    public String getOfferInfoText() {
        return offerInfoText;
    }

    public void setOfferInfoText(String offerInfoText) {
        this.offerInfoText = offerInfoText;
    }

    public String getBookingIdText() {
        return bookingIdText;
    }

    public void setBookingIdText(String bookingIdText) {
        this.bookingIdText = bookingIdText;
    }

    public String getLanguageText() {
        return languageText;
    }

    public void setLanguageText(String languageText) {
        this.languageText = languageText;
    }

    public GreetingsData getGreetingsData() {
        return greetingsData;
    }

    public void setGreetingsData(GreetingsData greetingsData) {
        this.greetingsData = greetingsData;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    /**
     * The field keeps the is prefix but the parameter does not, so the assignment needs no this
     * qualifier.
     */
    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OrderSession getOrderSession() {
        return orderSession;
    }

    public void setOrderSession(OrderSession orderSession) {
        this.orderSession = orderSession;
    }

    public FoodOrder getFoodOrder() {
        return foodOrder;
    }

    public void setFoodOrder(FoodOrder foodOrder) {
        this.foodOrder = foodOrder;
    }
}
