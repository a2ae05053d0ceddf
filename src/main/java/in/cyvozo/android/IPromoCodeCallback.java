/*
 * Declares one callback that receives a code string together with an error string.
 */
package in.cyvozo.android;

public interface IPromoCodeCallback {

  void handlePromoCodeField(String code, String error);

}
