/*
 * Single-method callback delivering an int position through onUpdateSelection.
 */
package in.cyvozo.android.callbacks;

public interface IRechargeOfferCallback {
    void onUpdateSelection(int position);
}
