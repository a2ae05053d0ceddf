/*
 * Unchecked, Crashlytics-reported error for a missing screen, with a null message and a protected
 * constructor.
 */
package in.cyvozo.android.util.Exception;

public class ScreenNotFoundException extends JTException {
    protected ScreenNotFoundException() {
        super(null);
    }
}
