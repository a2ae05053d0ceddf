/*
 * A Realm object that links a City and also holds its own copies of city data (url, id, name,
 * popular flag) plus a state value, all changed through setters. Setting city does not update
 * cityUrl, cityId, name or popular, so callers must fill each of them separately.
 */
package in.cyvozo.android.model;

import io.realm.RealmObject;

public class CityState extends RealmObject {

    private City city;
    private String cityUrl;
    private String cityId;
    private String state;
    private String name;
    private boolean popular;

    public CityState() {
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public String getCityUrl() {
        return cityUrl;
    }

    public void setCityUrl(String cityUrl) {
        this.cityUrl = cityUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }
}
