package in.cyvozo.android.data;

import in.cyvozo.android.data.source.local.JtLocalCitiesDataSource;
import in.cyvozo.android.jtutils.JtUtils;
import in.cyvozo.android.language.Lang;
import in.cyvozo.android.model.CityApi;
import in.cyvozo.android.model.CityState;
import in.cyvozo.android.model.Offer;

import java.util.ArrayList;

/**
 * Concrete implementation to load cities from the data sources into a cache.
 */
public class JtCitiesRepository implements JtCitiesDataSource {

    private static JtCitiesRepository INSTANCE = null;
    private final JtCitiesDataSource mJtRemoteDataSource;
    private final JtCitiesDataSource mJtLocalDataSource;

    /**
     * List is cached to keep the data object alive till the application is alive
     */
    private ArrayList<CityState> mCityStates;
    private ArrayList<Offer> mRechargeOffers;
    private ArrayList<Lang> mLanguages;


    /**
     * Marks the cache as invalid, to force an update the next time data is requested.
     */
    private boolean mCitiesCacheIsDirty = false;

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param jtRemoteDataSource the backend data source
     * @param tasksLocalDataSource  the device storage data source
     * @return the {@link JtCitiesRepository} instance
     */
    public static JtCitiesRepository getInstance(JtCitiesDataSource jtRemoteDataSource,
                                                 JtCitiesDataSource tasksLocalDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new JtCitiesRepository(jtRemoteDataSource, tasksLocalDataSource);
        }
        return INSTANCE;
    }

    // Prevent direct instantiation.
    private JtCitiesRepository(JtCitiesDataSource jtRemoteDataSource,
                               JtCitiesDataSource tasksLocalDataSource) {
        mJtRemoteDataSource = JtUtils.checkNotNull(jtRemoteDataSource);
        mJtLocalDataSource = JtUtils.checkNotNull(tasksLocalDataSource);
    }

    @Override
    public void getCities(final LoadCitiesCallback loadCitiesCallback) {
        JtUtils.checkNotNull(loadCitiesCallback);

        // Respond immediately with cache if available and not dirty
        if (mCityStates != null && !mCitiesCacheIsDirty) {
            loadCitiesCallback.onCitiesLoaded(new ArrayList<>(mCityStates));
            return;
        }

        if (mCitiesCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getCitiesFromRemoteDataSource(loadCitiesCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getCities(new LoadCitiesCallback() {
                @Override
                public void onCitiesLoaded(ArrayList<CityState> cityStates) {
                    loadCitiesCallback.onCitiesLoaded(cityStates);
                }

                @Override
                public void onCitiesNotAvailable() {
                    getCitiesFromRemoteDataSource(loadCitiesCallback);
                }
            });
        }
    }

    /**
     * Matches the chosen city against the cities the server lists now.
     */
    @Override
    public void getCities(LoadCityCallBack loadCityCallBack) {
        mJtRemoteDataSource.getCities(JtUtils.checkNotNull(loadCityCallBack));
    }

    @Override
    public void getLanguages(LoadLanguagesCallback loadLanguagesCallback) {
        JtUtils.checkNotNull(loadLanguagesCallback);

        // Respond immediately with cache if available and not dirty
        if (mLanguages != null && !mCitiesCacheIsDirty) {
            loadLanguagesCallback.onLanguagesLoaded(new ArrayList<>(mLanguages));
            return;
        }

        fetchLanguages(loadLanguagesCallback);
    }

    private void getCitiesFromRemoteDataSource(final LoadCitiesCallback callback) {
        mJtRemoteDataSource.fetchCities(new FetchCities() {
            @Override
            public void onCitiesLoaded(CityApi citiesApi) {
                refreshCitiesCache(citiesApi);
                refreshLocalCitiesDataSource(citiesApi, () -> callback.onCitiesLoaded(citiesApi.getCityStateArrayList()));
            }

            @Override
            public void onCitiesNotAvailable() {
                callback.onCitiesNotAvailable();
            }
        });
    }

    private void saveCities(CityApi citiesApi) {
        JtUtils.checkNotNull(citiesApi);
        mCityStates.addAll(citiesApi.getCityStateArrayList());
        mRechargeOffers.addAll(citiesApi.getRechargeOfferArrayList());
    }

    private void deleteAllCities() {
        if (mCityStates == null)
            mCityStates = new ArrayList<>();
        mCityStates.clear();
        if (mRechargeOffers == null)
            mRechargeOffers = new ArrayList<>();
        mRechargeOffers.clear();
    }

    private void deleteAllLanguages() {
        if (mLanguages == null)
            mLanguages = new ArrayList<>();
        mLanguages.clear();
    }

    private void saveLanguages(ArrayList<Lang> languages) {
        JtUtils.checkNotNull(languages);
        mLanguages.addAll(languages);
    }

    private void refreshCitiesCache(CityApi citiesApi) {
        deleteAllCities();
        saveCities(citiesApi);
        mCitiesCacheIsDirty = false;
    }

    private void refreshLocalCitiesDataSource(CityApi citiesApi, JtMovieDataSource.SaveCallBack callBack) {
        JtLocalCitiesDataSource mockDependency = (JtLocalCitiesDataSource) mJtLocalDataSource;
        mockDependency.saveCities(citiesApi, callBack);
    }

    @Override
    public void getRechargeOffers(JtMovieDataSource.LoadOffersCallback loadOffersCallback) {
        JtUtils.checkNotNull(loadOffersCallback);

        // Respond immediately with cache if available and not dirty
        if (mRechargeOffers != null && !mCitiesCacheIsDirty) {
            loadOffersCallback.onOffersLoaded(new ArrayList<>(mRechargeOffers));
            return;
        }

        if (mCitiesCacheIsDirty) {
            // If the cache is dirty we need to fetch new data from the network.
            getOffersFromRemoteDataSource(loadOffersCallback);
        } else {
            // Query the local storage if available. If not, query the network.
            mJtLocalDataSource.getRechargeOffers(new JtMovieDataSource.LoadOffersCallback() {
                @Override
                public void onOffersLoaded(ArrayList<Offer> offers) {
                    loadOffersCallback.onOffersLoaded(offers);
                }

                @Override
                public void onOffersNotAvailable() {
                    getOffersFromRemoteDataSource(loadOffersCallback);
                }
            });
        }
    }

    private void getOffersFromRemoteDataSource(JtMovieDataSource.LoadOffersCallback loadOffersCallback) {
        mJtRemoteDataSource.fetchCities(new FetchCities() {
            @Override
            public void onCitiesLoaded(CityApi citiesApi) {
                refreshCitiesCache(citiesApi);
                refreshLocalCitiesDataSource(citiesApi, () -> loadOffersCallback.onOffersLoaded(citiesApi.getRechargeOfferArrayList()));
            }

            @Override
            public void onCitiesNotAvailable() {
                loadOffersCallback.onOffersNotAvailable();
            }
        });
    }

    @Override
    public void fetchCities(FetchCities fetchCities) {
        mJtRemoteDataSource.fetchCities(new FetchCities() {
            @Override
            public void onCitiesLoaded(CityApi cityApiResponse) {
                refreshCitiesCache(cityApiResponse);
                refreshLocalCitiesDataSource(cityApiResponse, () -> fetchCities.onCitiesLoaded(cityApiResponse));

            }

            @Override
            public void onCitiesNotAvailable() {
                fetchCities.onCitiesNotAvailable();
            }
        });
    }

    private void fetchLanguages(LoadLanguagesCallback fetchLanguages) {
        mJtRemoteDataSource.getLanguages(new LoadLanguagesCallback() {
            @Override
            public void onLanguagesLoaded(ArrayList<Lang> languages) {
                deleteAllLanguages();
                saveLanguages(languages);

                fetchLanguages.onLanguagesLoaded(languages);
            }

            @Override
            public void onLanguagesNotAvailable() {
                fetchLanguages.onLanguagesNotAvailable();

            }
        });
    }
}
