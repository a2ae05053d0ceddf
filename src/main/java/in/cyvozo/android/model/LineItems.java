/*
 * Maps one priced line item from JSON, and code and priceType are read in but have no getter here.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

public class LineItems {

    @SerializedName("name")
    String name;

    @SerializedName("code")
    String code;

    @SerializedName("price")
    float price;

    @SerializedName("priceType")
    String priceType;

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }
}
