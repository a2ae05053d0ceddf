package in.cyvozo.android.util.Exception;

public class FilterTypeNotFoundException extends JTException {
    public FilterTypeNotFoundException(int typeId) {
        super("FilterType not found for type id : " + typeId);
    }
}
