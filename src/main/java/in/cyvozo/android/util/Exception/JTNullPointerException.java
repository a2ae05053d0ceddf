/*
 * Unchecked, Crashlytics-reported error; the no-argument constructor uses the literal text "null"
 * as its message.
 */
package in.cyvozo.android.util.Exception;

public class JTNullPointerException extends JTException
{
    public JTNullPointerException() {
        super("null");
    }

    public JTNullPointerException(String message) {
        super(message);
    }
}
