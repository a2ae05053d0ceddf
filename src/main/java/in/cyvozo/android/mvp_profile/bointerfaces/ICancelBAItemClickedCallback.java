/*
 * Callback that receives the id of an order the user selected.
 */
package in.cyvozo.android.mvp_profile.bointerfaces;

public interface ICancelBAItemClickedCallback {
    void onOrderClicked(String orderID);
}
