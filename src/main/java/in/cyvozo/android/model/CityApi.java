/*
 * Groups a list of CityState entries with a list of Offer entries, set and read through accessors.
 * It is not a Realm object, and each list stays null until its setter is called.
 */
package in.cyvozo.android.model;

import java.util.ArrayList;

public class CityApi {
    private ArrayList<CityState> cityStateArrayList;
    private ArrayList<Offer> rechargeOfferArrayList;

    public CityApi() {
    }

    public ArrayList<CityState> getCityStateArrayList() {
        return cityStateArrayList;
    }

    public void setCityStateArrayList(ArrayList<CityState> cityStateArrayList) {
        this.cityStateArrayList = cityStateArrayList;
    }

    public ArrayList<Offer> getRechargeOfferArrayList() {
        return rechargeOfferArrayList;
    }

    public void setRechargeOfferArrayList(ArrayList<Offer> rechargeOfferArrayList) {
        this.rechargeOfferArrayList = rechargeOfferArrayList;
    }
}
