/*
 * Unchecked, Crashlytics-reported error whose message includes the filter type id it was given.
 */
package in.cyvozo.android.util.Exception;

public class FilterTypeNotFoundException extends JTException {
    public FilterTypeNotFoundException(String typeId) {
        super("FilterType not found for type id : " + typeId);
    }
}
