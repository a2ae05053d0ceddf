/*
 * Unchecked, Crashlytics-reported error whose message is the filter's toString; a null filter
 * raises a NullPointerException before this exception is built.
 */
package in.cyvozo.android.util.Exception;

import in.cyvozo.android.model.MultipleFilter;

public class SessionNotFoundException extends JTException {
    public SessionNotFoundException(MultipleFilter multipleFilter) {
        super("Session not found for filter : " + multipleFilter.toString());
    }
}
