/*
 * Lists the seat class choices, each of which returns from toString the same text as its constant
 * name.
 */
package in.cyvozo.android.ui;

public enum SeatClass {

    ANY_CLASS("ANY_CLASS"),
    BEST_CLASS("BEST_CLASS"),
    MIDRANGE("MIDRANGE"),
    CHEAPEST("CHEAPEST");

    private final String text;

    private SeatClass(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

}
