/*
 * Callbacks that hand over offers with a selected position, and that request a login with
 * credentials.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.model.Offer;

import java.util.List;

public interface OfferLoginCallback {

  public void passOfferData(int position, List<Offer> allOffers);

  public void handleLogin(String username, String password);
}
