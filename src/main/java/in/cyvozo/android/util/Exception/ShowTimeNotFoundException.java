/*
 * Unchecked, Crashlytics-reported error for a missing show time, with a null message and a
 * protected constructor.
 */
package in.cyvozo.android.util.Exception;

public class ShowTimeNotFoundException extends JTException {
    protected ShowTimeNotFoundException() {
        super(null);
    }
}
