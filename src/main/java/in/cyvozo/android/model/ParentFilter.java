/*
 * Keeps the selected filter names for one filter category, with three shared, lazily created
 * instances for language, AB language and payment mode. Each static getter creates its instance on
 * the first call and sets its type string on every call, so a setType on a shared instance lasts
 * only until the next getter call. Every add goes through addSelectedFilter, which keeps the
 * selection free of duplicates, and setSelectedFilters replaces the whole selection.
 */
package in.cyvozo.android.model;

import java.util.ArrayList;

public class ParentFilter{
    private static ParentFilter LANGUAGE_INSTANCE = null ;
    private static ParentFilter AB_LANGUAGE_INSTANCE = null ;
    private static ParentFilter PAYMENT_MODE_INSTANCE = null ;
    /**
     * Holds the selected names with no duplicates, in the order each name was first added.
     */
    private ArrayList<String> selectedFilterArrayList;
    private ArrayList<String> baseFilterArrayList;
    private String type;



    public ParentFilter(){
        selectedFilterArrayList = new ArrayList<String>();
        baseFilterArrayList = new ArrayList<String>();
    }

    public static ParentFilter getLanguageInstance(){
        if(LANGUAGE_INSTANCE == null){
            LANGUAGE_INSTANCE = new ParentFilter();
        }
        LANGUAGE_INSTANCE.type = "Language";
        return LANGUAGE_INSTANCE;
    }

    public static ParentFilter getABLanguageInstance(){
        if(AB_LANGUAGE_INSTANCE == null){
            AB_LANGUAGE_INSTANCE = new ParentFilter();
        }
        AB_LANGUAGE_INSTANCE.type="AB Language";
        return AB_LANGUAGE_INSTANCE;

    }
    public static ParentFilter getPaymentModeInstance(){
        if(PAYMENT_MODE_INSTANCE == null){
            PAYMENT_MODE_INSTANCE = new ParentFilter();
        }
        PAYMENT_MODE_INSTANCE.type = "Payment Mode";
        return PAYMENT_MODE_INSTANCE;
    }

    /**
     * Returns the live list itself, so anything the caller adds to it skips the duplicate check.
     */
    public ArrayList<String> getSelectedFilters(){
        return selectedFilterArrayList;
    }

    /**
     * Add a new filter.
     * @param filterName newly added filter.
     * @return returns true if the filter is not already selected(successful add),
     *          returns false if the filter is already selected.
     */
    public boolean addSelectedFilter(String filterName){
        // contains uses equals, so names that differ only in case count as different filters, and
        // a null name can be added once.
        if(!selectedFilterArrayList.contains(filterName)){
            selectedFilterArrayList.add(filterName);
            return true;
        }
        return false;
    }

    /**
     * Checks whether a filter is selected
     * @param filterName  filter to check
     * @return  true: filter is selected, false: filter is not selected
     */
    public boolean isFilterSelected(String filterName){
        return (selectedFilterArrayList.contains(filterName));
    }

    public void removeAllFilters(){
        selectedFilterArrayList.clear();
    }


    /**
     * Clears first, so the result is exactly the input with duplicates removed: [a, b, a] leaves
     * [a, b], and null leaves the selection empty.
     */
    public void setSelectedFilters(ArrayList<String> filters){
        removeAllFilters();
        addSelectedFilters(filters);
    }

    private void addSelectedFilters(ArrayList<String> filters){
        if(filters == null)
            return;
        for(String s : filters){
            addSelectedFilter(s);
        }
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
