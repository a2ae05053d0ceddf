/*
 * Keeps the city list and recharge offers in the default Realm and reads them back off the main
 * thread. saveCities first clears old data through deleteAllCities. It then writes the CityState
 * list and the offers in one transaction, setting the recharge flag on each offer. getCities and
 * getRechargeOffers later query by type and by that flag, and they hand detached copies to
 * callbacks on the main thread. Each Realm use opens and closes its own instance, and the
 * single-city, fetch and language calls throw here.
 */
package in.cyvozo.android.data.source.local;

import android.os.AsyncTask;

import in.cyvozo.android.data.JtCitiesDataSource;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.City;
import in.cyvozo.android.model.CityApi;
import in.cyvozo.android.model.CityState;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.util.Exception.JTNullPointerException;

import io.realm.Realm;

import java.util.ArrayList;

public class JtLocalCitiesDataSource implements JtCitiesDataSource {

    /**
     * Created on the first getInstance call; the class holds no other state, so every caller
     * shares this one object.
     */
    private static JtLocalCitiesDataSource INSTANCE;

    // Prevent direct instantiation.
    private JtLocalCitiesDataSource() {

    }

    public static JtLocalCitiesDataSource getInstance() {
        if (INSTANCE == null)
            INSTANCE = new JtLocalCitiesDataSource();
        return INSTANCE;

    }

    @Override
    public void getCities(final LoadCitiesCallback loadCitiesCallback) {
        // doInBackground reads on a worker thread and onPostExecute passes the result to the
        // callback on the main thread, so callbacks receive plain copies and never a live Realm
        // object.
        new AsyncTask<Void, Void, ArrayList<CityState>>() {
            @Override
            protected ArrayList<CityState> doInBackground(Void... voids) {
                // The Realm is opened per call and closed in finally, which is why copyFromRealm
                // detaches the results first: managed results cannot be used once the instance is
                // closed.
                Realm realm = Realm.getDefaultInstance();
                try {
                    // saveCities stores the cities as CityState objects.
                    return (ArrayList<CityState>) realm.copyFromRealm(realm.where(CityState.class).findAll());
                } finally {
                    realm.close();
                }
            }

            @Override
            protected void onPostExecute(ArrayList<CityState> cityStates) {
                super.onPostExecute(cityStates);
                // An empty table, for example before the first saveCities, reports not-available
                // instead of passing an empty list.
                if (cityStates.isEmpty())
                    loadCitiesCallback.onCitiesNotAvailable();
                else
                    loadCitiesCallback.onCitiesLoaded(cityStates);
            }
        }.execute();
    }

    @Override
    public void getCities(LoadCityCallBack loadCityCallBack) {
        throw new JTNullPointerException("Was not supposed to call this method getCities");
    }

    @Override
    public void fetchCities(FetchCities fetchCities) {
        throw new JTNullPointerException("Was not supposed to call this method fetchCities");
    }

    @Override
    public void getLanguages(LoadLanguagesCallback loadLanguagesCallback) {
        throw new JTNullPointerException("Was not supposed to call this method getLanguages");
    }

    @Override
    public void getRechargeOffers(final JtMovieDataSource.LoadOffersCallback loadOffersCallback) {
        new AsyncTask<Void, Void, ArrayList<Offer>>() {
            @Override
            protected ArrayList<Offer> doInBackground(Void... voids) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    // Only offers written by saveCities have isRechargeOffer set to true, so other
                    // stored Offer rows are left out.
                    ArrayList<Offer> offers = (ArrayList<Offer>) realm.copyFromRealm(realm.where(Offer.class).
                            equalTo("isRechargeOffer",true).findAll());
                    return offers;
                } finally {
                    realm.close();
                }
            }

            @Override
            protected void onPostExecute(ArrayList<Offer> offers) {
                super.onPostExecute(offers);
                if (offers.isEmpty())
                    loadOffersCallback.onOffersNotAvailable();
                else
                    loadOffersCallback.onOffersLoaded(offers);
            }
        }.execute();
    }

    /**
     * Removes the flagged recharge offers and every City and CityState in one transaction; Offer
     * rows without the flag stay. If anything throws before the commit, finally cancels the open
     * transaction so nothing is half-deleted, then closes the Realm. Runs on the calling thread.
     */
    public void deleteAllCities() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.where(Offer.class).equalTo("isRechargeOffer",true).findAll().deleteAllFromRealm();
            realm.delete(City.class);
            realm.delete(CityState.class);
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction())
                realm.cancelTransaction();
            realm.close();
        }
    }

    public void saveCities(final CityApi cityApi, final JtMovieDataSource.SaveCallBack loadCitiesCallback) {
        new AsyncTask<Void, Void, CityApi>() {
            @Override
            protected CityApi doInBackground(Void... voids) {
                // The clear commits in its own transaction before the write, so cities missing
                // from the new response do not survive the update.
                deleteAllCities();
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.beginTransaction();

                    realm.copyToRealmOrUpdate(cityApi.getCityStateArrayList());

                    for(Offer offer : cityApi.getRechargeOfferArrayList())
                    {
                        // Setting the flag before copying is what lets getRechargeOffers and
                        // deleteAllCities find these rows by isRechargeOffer.
                        offer.setRechargeOffer(true); //need it to fetch from db
                    }
                    realm.copyToRealmOrUpdate(cityApi.getRechargeOfferArrayList());

                    realm.commitTransaction();
                } finally {
                    // An open transaction remains here only when a copy failed; cancelling drops
                    // that partial write, though the earlier clear stays committed.
                    if (realm.isInTransaction())
                        realm.cancelTransaction();
                    realm.close();
                }
                return cityApi;
            }

            @Override
            protected void onPostExecute(CityApi citiesApi) {
                super.onPostExecute(citiesApi);
                // Reports success whenever doInBackground returned; the callback receives no data.
                loadCitiesCallback.onSaveSuccess();
            }
        }.execute();
    }
}
