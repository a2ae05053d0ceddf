/*
 * Unchecked, Crashlytics-reported error for a missing date; its protected constructor passes a
 * null message.
 */
package in.cyvozo.android.util.Exception;

public class DateNotFoundException extends JTException {
    protected DateNotFoundException() {
        super(null);
    }
}
