/*
 * Unchecked, Crashlytics-reported error for a missing time, with a null message and a protected
 * constructor.
 */
package in.cyvozo.android.util.Exception;

public class TimeNotFoundException extends JTException {
    protected TimeNotFoundException() {
        super(null);
    }
}
