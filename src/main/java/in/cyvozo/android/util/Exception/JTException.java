/*
 * Base unchecked exception that prefixes every message with "JTException " and reports itself to
 * Crashlytics as soon as it is constructed, even if it is never thrown.
 */
package in.cyvozo.android.util.Exception;

import com.crashlytics.android.Crashlytics;

public abstract class JTException extends RuntimeException
{
    JTException(String message) {
        super("JTException " + message);
        Crashlytics.logException(this);
        Crashlytics.log(message);
    }
}
