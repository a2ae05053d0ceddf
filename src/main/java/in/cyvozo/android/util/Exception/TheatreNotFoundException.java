/*
 * Unchecked, Crashlytics-reported error for a missing theatre, with a null message and a protected
 * constructor.
 */
package in.cyvozo.android.util.Exception;

public class TheatreNotFoundException extends JTException {
    protected TheatreNotFoundException() {
        super(null);
    }
}
