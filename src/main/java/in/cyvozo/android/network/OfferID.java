/*
 * Gson holder for a list of offer id strings stored under the key offerIDs.
 */
package in.cyvozo.android.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfferID {
  /**
   * Starts as an empty list, so the getter returns an empty list when the key is absent from the
   * JSON.
   */
  @SerializedName("offerIDs")
  @Expose
  private List<String> offerIDs = new ArrayList<>();

  /**
   *
   * @return
   * The offerIDs
   */
  public List<String> getOfferIDs() {
    return offerIDs;
  }

}
