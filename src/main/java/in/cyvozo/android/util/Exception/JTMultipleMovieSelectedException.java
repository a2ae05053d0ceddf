/*
 * Unchecked, Crashlytics-reported error for several selected movies; the list constructor uses the
 * list's toString output as the message.
 */
package in.cyvozo.android.util.Exception;

import java.util.ArrayList;

public class JTMultipleMovieSelectedException extends JTException
{
    public JTMultipleMovieSelectedException() {
        super("Multiple movies are selected by user");
    }

    public JTMultipleMovieSelectedException(ArrayList<String> movieIds) {
        super(movieIds.toString());
    }
}
