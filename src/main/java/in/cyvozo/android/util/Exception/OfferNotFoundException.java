/*
 * Unchecked, Crashlytics-reported error whose message carries the offer ID it was given.
 */
package in.cyvozo.android.util.Exception;

public class OfferNotFoundException extends JTException {
    public OfferNotFoundException(String id) {
        super("Offer not found for ID : " + id);
    }
}
