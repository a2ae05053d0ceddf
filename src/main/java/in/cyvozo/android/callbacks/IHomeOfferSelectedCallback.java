/*
 * Callback pairing onUpdateTab, which receives a tab string, with a no-argument removeOffer.
 */
package in.cyvozo.android.callbacks;

public interface IHomeOfferSelectedCallback {

    void onUpdateTab(String tab);

    void removeOffer();
}
