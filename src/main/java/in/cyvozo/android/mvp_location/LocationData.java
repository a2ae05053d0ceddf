/*
 * One row of the city list. The type says whether the row is a section title or a city, and only
 * city rows set cityState; title rows leave it null, and a new row's type is zero, which matches
 * no constant.
 */
package in.cyvozo.android.mvp_location;

import in.cyvozo.android.model.CityState;

public class LocationData {

    private CityState cityState;
    private int type;

    public static final int POPULAR_CITY_TITLE = 100;
    public static final int OTHER_CITY_TITLE = 101;
    public static final int POPULAR_CITY_DATA = 102;
    public static final int OTHER_CITY_DATA = 103;

    public CityState getCityState() {
        return cityState;
    }

    public void setCityState(CityState cityState) {
        this.cityState = cityState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
