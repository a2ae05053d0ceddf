/*
 * Unchecked, Crashlytics-reported error whose message carries the movie ID or URL it was given.
 */
package in.cyvozo.android.util.Exception;

public class MovieNotFoundException extends JTException {
    public MovieNotFoundException(String id) {
        super("Movie not found for ID / Url : " + id);
    }
}
