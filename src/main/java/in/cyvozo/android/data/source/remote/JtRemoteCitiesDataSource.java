/*
 * Loads the served cities, recharge offers and languages over Retrofit and reshapes the responses
 * for callers. fetchCities is the single network path for cities: it flattens each state's cities
 * into CityState rows and filters the offers by sales channel and platform. It then hands both
 * lists over as a CityApi, and getCities and getRechargeOffers adapt that result to their
 * callbacks. The LoadCityCallBack variant also compares the list with the city saved on the
 * device. Retrofit is injected into retrofitInstance just before each request, and results arrive
 * asynchronously through enqueue.
 */
package in.cyvozo.android.data.source.remote;

import android.content.Context;
import android.text.TextUtils;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.data.JtCitiesDataSource;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.jtutils.JtUtils;
import in.cyvozo.android.language.Lang;
import in.cyvozo.android.language.Language;
import in.cyvozo.android.language.LanguageApi;
import in.cyvozo.android.model.City;
import in.cyvozo.android.model.CityApi;
import in.cyvozo.android.model.CityState;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.State;
import in.cyvozo.android.network.CyvozoService;
import in.cyvozo.android.network.WhitelabelService;
import in.cyvozo.android.util.ErrorUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class JtRemoteCitiesDataSource implements JtCitiesDataSource {
    /**
     * Holds the application context rather than the one passed in, so the singleton does not keep
     * an Activity alive; getLanguages casts it to CyvozoApplication.
     */
    private Context context;

    /**
     * Overwritten by each inject call, and the two components used here may set different
     * instances, so it is read only right after an inject.
     */
    @Inject
    Retrofit retrofitInstance;

    /**
     * Url of the city chosen on the device, read at construction and refreshed at the start of
     * getCities(LoadCityCallBack); an empty value means no city has been chosen yet.
     */
    private String currentCity;

    private static JtRemoteCitiesDataSource INSTANCE;

    private JtRemoteCitiesDataSource(Context context) {

        JtUtils.checkNotNull(context);
        this.currentCity = CityUtils.getCurrentCity(context).getCityUrl();
        this.context = context.getApplicationContext();

    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static JtRemoteCitiesDataSource getInstance(Context context) {
        if (INSTANCE==null)
         INSTANCE =  new JtRemoteCitiesDataSource(context);
        return INSTANCE;
    }

    @Override
    public void getCities(final LoadCitiesCallback loadCitiesCallback) {
        fetchCities(new FetchCities() {
            @Override
            public void onCitiesLoaded(CityApi cityApi) {
                loadCitiesCallback.onCitiesLoaded(cityApi.getCityStateArrayList());
            }

            @Override
            public void onCitiesNotAvailable() {
                loadCitiesCallback.onCitiesNotAvailable();
            }
        });
    }

    /**
     * Finds the current city among the served ones: found, not served any more, or none chosen
     * yet (the list to choose from).
     */
    @Override
    public void getCities(final LoadCityCallBack loadCityCallBack) {
        // Re-read on every call so that a city chosen after construction is used.
        currentCity = CityUtils.getCurrentCity(context).getCityUrl();
        fetchCities(new FetchCities() {
            @Override
            public void onCitiesLoaded(CityApi cityApi) {
                // Only needed when no city matches, because a match returns at once. For served
                // urls a, b, c and current b, onCityFound gets b; for an empty current url, the
                // selection screen gets a, b, c.
                ArrayList<City> cities = new ArrayList<>();
                for (CityState cityState : cityApi.getCityStateArrayList()) {
                    if (cityState.getCityUrl().equals(currentCity)) {
                        loadCityCallBack.onCityFound(cityState.getCity());
                        return;
                    }
                    cities.add(cityState.getCity());
                }
                // With no match and no city chosen, the user picks from the full list; a saved url
                // that is absent from the response counts as a city no longer served.
                if (TextUtils.isEmpty(currentCity)) {
                    loadCityCallBack.openCitySelectionScreen(cities);
                } else {
                    loadCityCallBack.cityNotFound();
                }
            }

            @Override
            public void onCitiesNotAvailable() {
                // A failed request is reported the same way as a missing city.
                loadCityCallBack.cityNotFound();
            }
        });
    }

    @Override
    public void fetchCities(final FetchCities fetchCities) {
        CyvozoService service = getServiceImplementation(context);
        // The sales channel from the config is sent with the cities request.
        Call<CyvozoService.CitiesResponse> call = service.getCities(Constants.config.getSalesChannel());
        call.enqueue(new Callback<CyvozoService.CitiesResponse>() {
            @Override
            public void onResponse(Call<CyvozoService.CitiesResponse> call, Response<CyvozoService.CitiesResponse> response) {
                if (response.isSuccessful()) {
                    CyvozoService.CitiesResponse citiesResponse = response.body();
                    // A successful call with an empty body falls through to empty offers and empty
                    // states, so callers get onCitiesLoaded with two empty lists instead of
                    // not-available.
                    ArrayList<Offer> offers = citiesResponse != null ? citiesResponse.getOffers() : null;
                    if (offers == null) {
                        offers = new ArrayList<Offer>();
                    }
                    offers = filterOffersBySalesChannelAndSalesPlatform(offers);
                    ArrayList<CityState> cities = new ArrayList<>();
                    ArrayList<State> states = citiesResponse != null ? citiesResponse.states : new ArrayList<State>();
                    // Flattens states into one list in state order; each CityState copies the
                    // city's id, url, name and popular flag and carries its state's name. Two
                    // states with 3 and 2 cities give 5 rows.
                    for (State state : states) {
                        for (City city : state.getCities()) {
                            CityState cityState = new CityState();
                            cityState.setCity(city);
                            cityState.setName(city.getName());
                            cityState.setState(state.getName());
                            cityState.setCityId(city.getId());
                            cityState.setCityUrl(city.getUrl());
                            cityState.setPopular(city.isPopular());

                            cities.add(cityState);
                        }
                    }
                    CityApi cityApi = new CityApi();

                    cityApi.setCityStateArrayList(cities);
                    cityApi.setRechargeOfferArrayList(offers);
                    fetchCities.onCitiesLoaded(cityApi);
                } else {
                    // HTTP errors here and network failures below both map to not-available with
                    // no detail.
                    fetchCities.onCitiesNotAvailable();
                }
            }

            @Override
            public void onFailure(Call<CyvozoService.CitiesResponse> call, Throwable t) {
                fetchCities.onCitiesNotAvailable();
            }
        });
    }

    @Override
    public void getRechargeOffers(final JtMovieDataSource.LoadOffersCallback loadOffersCallback) {
        fetchCities(new JtCitiesDataSource.FetchCities() {
            @Override
            public void onCitiesLoaded(CityApi cityApi) {
                // Delivers the filtered list even when it is empty; only a failed request calls
                // onOffersNotAvailable.
                loadOffersCallback.onOffersLoaded(cityApi.getRechargeOfferArrayList());
            }

            @Override
            public void onCitiesNotAvailable() {
                loadOffersCallback.onOffersNotAvailable();
            }
        });
    }


    @Override
    public void getLanguages(final LoadLanguagesCallback loadLanguagesCallback) {
        ((CyvozoApplication) context).getConfigCyvozoNetComponent().inject(this);
        // Injected through the config component, not the one getServiceImplementation uses, so
        // this Retrofit can differ from the one used for cities.
        WhitelabelService service = retrofitInstance.create(WhitelabelService.class);
        Call<LanguageApi> call = service.getLanguage();
        call.enqueue(new Callback<LanguageApi>() {
            @Override
            public void onResponse(Call<LanguageApi> call, Response<LanguageApi> response) {
                if (response.isSuccessful()) {
                    LanguageApi languageApi = response.body();
                    loadLanguagesCallback.onLanguagesLoaded(getLanguages(languageApi));
                } else {
                    // Logs the failed response through ErrorUtils before reporting not-available;
                    // network failures below skip the logging.
                    ErrorUtils.handleRetrofitError(response, "JtRemoteCitiesDataSource", "getLanguage");
                    loadLanguagesCallback.onLanguagesNotAvailable();
                }
            }

            @Override
            public void onFailure(Call<LanguageApi> call, Throwable t) {
                loadLanguagesCallback.onLanguagesNotAvailable();
            }
        });

    }

    /**
     * Builds one Lang per entry of LANGUAGES, in the same order, taking its micro copies from
     * MICRO_COPIES keyed by the language name.
     */
    private ArrayList<Lang> getLanguages(LanguageApi languageApi) {
        JtUtils.checkNotNull(languageApi);
        ArrayList<Lang> languageArrayList = new ArrayList<>();
        for (int i = 0; i < languageApi.getLANGUAGES().size(); i++) {
            Language language = languageApi.getLANGUAGES().get(i);
            languageArrayList.add(new Lang(
                    language.getName(),
                    language.getIanaCode(),
                    language.getIsoCode(),
                    language.getFontUrl(),
                    language.getFontFamily(),
                    languageApi.getMICRO_COPIES().get(language.getName())
            ));
        }
        return languageArrayList;
    }

    /**
     * Injects through the main net component on every call, replacing whatever Retrofit
     * getLanguages last set.
     */
    private CyvozoService getServiceImplementation(Context context) {
        ((CyvozoApplication) context.getApplicationContext()).getCyvozoNetComponent().inject(this);

        return retrofitInstance.create(CyvozoService.class);
    }

    /**
     * Edits the list in place; after each removal i steps back, so the item that moved into slot i
     * is not skipped. In the first pass an offer is kept when it lists no channel, or when a
     * lowercased channel is a substring of "in.cyvozo.android": "android" or "cyvozo" keep it,
     * while "ios" drops it. Here a true remove means keep.
     */
    private ArrayList<Offer> filterOffersBySalesChannelAndSalesPlatform(ArrayList<Offer> offers) {
        boolean remove;
        for (int i = 0; i < offers.size(); i++) {
            remove = false;
            ArrayList<String> salesChannels = offers.get(i).getSalesChannels();
            if (salesChannels.size() == 0) {
                remove = true;
            }
            for (String salesChannel : salesChannels) {
                if ("in.cyvozo.android".contains(salesChannel.toLowerCase())) {
                    remove = true;
                }
            }
            if (!remove) {
                offers.remove(i);
                --i;
            } else {
                remove = false;
            }
            // The platform check applies to the item at i and is skipped when i is -1 or past the
            // end. It keeps an offer whose platform list is empty or has a value containing
            // "ANDROID", matched case-sensitively.
            if (i < offers.size() && i != -1) {
                ArrayList<String> salesPlatforms = offers.get(i).getSalesPlatforms();
                if (salesPlatforms.size() == 0) {
                    remove = true;
                }
                for (String salesPlatform : salesPlatforms) {
                    if (salesPlatform.contains("ANDROID")) {
                        remove = true;
                    }
                }
                if (!remove) {
                    offers.remove(i);
                    --i;
                } else {
                    remove = false;
                }
            }
        }
        return offers;
    }

}
