/*
 * Single-method callback reporting an int count through itemsFound.
 */
package in.cyvozo.android.callbacks;

public interface OnItemCityClickListener {

    void itemsFound(int items);
}
