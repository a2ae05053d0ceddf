/*
 * Builds filter option lists for payment methods and movie languages on top of a
 * JtMovieDataSource, and keeps two deprecated direct Realm lookups. Each fetch method asks an
 * asynchronous source for offers or movies and collects the distinct values as BaseFilterModel
 * entries. It then adds any values selected in the matching ParentFilter instance that the loaded
 * data lacks, sorts by label and passes the list to the caller's callback. The Realm opened in the
 * constructor is used only by the two lookups; everything else goes through the data source given
 * to getInstance.
 */
package in.cyvozo.android.data;

import android.content.Context;

import in.cyvozo.android.jtutils.OffersUtil;
import in.cyvozo.android.model.BaseFilterModel;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.ParentFilter;
import in.cyvozo.android.util.Exception.MovieNotFoundException;
import in.cyvozo.android.util.Exception.OfferNotFoundException;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GetData {
    /**
     * Obtained with Realm.getDefaultInstance on the thread that constructs this object; Realm
     * instances are confined to the thread that opened them, so the lookups belong on that thread.
     */
    private Realm realm;
    private JtMovieDataSource jtMovieDataSource;
    private static GetData getData;

    private GetData(JtMovieDataSource jtMovieDataSource) {
        this.jtMovieDataSource = jtMovieDataSource;
        realm = Realm.getDefaultInstance();
    }

    /**
     * Every call constructs a new GetData, obtaining a default Realm again, and overwrites the
     * static field; an earlier instance is never returned.
     */
    public static GetData getInstance(JtMovieDataSource jtMovieDataSource) {
        getData = new GetData(jtMovieDataSource);
        return getData;
    }

    /**
     * Passes url unchanged as the movie id argument of the data source's getMovie; the result
     * arrives only through loadMovieCallback.
     */
    public void getMovieFromId(String url, JtMovieDataSource.LoadMovieCallback loadMovieCallback) {
        jtMovieDataSource.getMovie(url, loadMovieCallback);
    }

    /**
     * Matches the Movie field named url exactly; when several rows match the first result is
     * returned, and zero matches throw MovieNotFoundException carrying the url.
     */
    @Deprecated
    public Movie findInMoviesUsingUrl(String url) throws MovieNotFoundException {
        RealmResults<Movie> result = realm.where(Movie.class)
                .equalTo("url", url)
                .findAll();
        if (result.size() > 0)
            return result.first();
        throw new MovieNotFoundException(url);
    }

    /**
     * Same pattern as findInMoviesUsingUrl, keyed on the Offer id field; no match throws
     * OfferNotFoundException with the requested id.
     */
    @Deprecated
    public Offer getOfferFromId(String offerId) throws OfferNotFoundException {
        RealmResults<Offer> result = realm.where(Offer.class)
                .equalTo("id", offerId)
                .findAll();
        if (result.size() > 0)
            return result.first();
        else
            throw new OfferNotFoundException(offerId);
    }

    /**
     * Coming-soon movies from the data source feed fetchABLanguages.
     */
    public void getABMovieList(JtMovieDataSource.LoadMoviesCallback loadMoviesCallback) {
        jtMovieDataSource.getComingSoonMovies(loadMoviesCallback);
    }

    /**
     * Delivers one BaseFilterModel per distinct payment type found among the offers MultipleFilter
     * accepts, plus the payment-mode filters already selected, sorted by label.
     */
    public void fetchOfferPayments(Context context, JtMovieDataSource.LoadOfferPaymentsCallback loadOfferPaymentsCallback) {
        new MultipleFilter(context).getValidOffers(new JtMovieDataSource.LoadOffersCallback() {
            @Override
            public void onOffersLoaded(ArrayList<Offer> offers) {
                ArrayList<BaseFilterModel> payments = new ArrayList<>();
                for (Offer offer : offers) {
                    for (String offerType : offer.getPaymentMethods()) {
                        // Raw payment method strings are normalised through OffersUtil before
                        // de-duplication, so two methods that map to the same type yield one
                        // entry; for example, methods p1 and p2 both mapped to X give a single X.
                        offerType = OffersUtil.getOfferType(offerType);
                        boolean alreadyContains = false;
                        for (BaseFilterModel baseFilterModel : payments)
                            if (baseFilterModel.getId().equals(offerType))
                                alreadyContains = true;
                        if (!alreadyContains) {
                            payments.add(new BaseFilterModel(offerType, offerType, false));
                        }
                    }
                }
                // Selected filters missing from the current offers are added back so that each
                // selected option still appears in the list; with offers giving A and B and a
                // selection of C, the list becomes A, B, C.
                ArrayList<String> selectedFilters = ParentFilter.getPaymentModeInstance().getSelectedFilters();
                for (String filter : selectedFilters) {
                    boolean alreadyContains = false;
                    for (BaseFilterModel baseFilterModel : payments)
                        if (baseFilterModel.getId().equals(filter))
                            alreadyContains = true;
                    if (!alreadyContains)
                        payments.add(new BaseFilterModel(filter, filter, false));
                }
                // String.compareTo orders by UTF-16 code units, so the sort is case-sensitive and
                // uppercase labels come before lowercase ones; for example, Z sorts before a.
                Collections.sort(payments, new Comparator<BaseFilterModel>() {
                    @Override
                    public int compare(BaseFilterModel o1, BaseFilterModel o2) {
                        return o1.getLabel().compareTo(o2.getLabel());
                    }
                });
                loadOfferPaymentsCallback.onPaymentLoaded(payments);
            }

            // Having no offers is treated as an empty list, so the callback still fires, carrying
            // only the selected payment-mode filters.
            @Override
            public void onOffersNotAvailable() {
                onOffersLoaded(new ArrayList<Offer>());
            }
        });
    }

    /**
     * Same de-duplicate, merge and sort steps as fetchOfferPayments, but over coming-soon movie
     * languages and the ParentFilter AB language selection.
     */
    public void fetchABLanguages(JtMovieDataSource.LoadLanguageCallback loadLanguageCallback) {
        getABMovieList(new JtMovieDataSource.LoadMoviesCallback() {
            @Override
            public void onMoviesLoaded(ArrayList<Movie> movies) {
                ArrayList<BaseFilterModel> languages = new ArrayList<>();
                for (Movie movie : movies) {
                    boolean alreadyContains = false;
                    // Languages are compared by exact string equality, so values that differ only
                    // in case become separate entries.
                    for (BaseFilterModel baseFilterModel : languages)
                        if (baseFilterModel.getId().equals(movie.getLanguage()))
                            alreadyContains = true;
                    if (!alreadyContains) {
                        languages.add(new BaseFilterModel(movie.getLanguage(), movie.getLanguage(), false));
                    }
                }
                ArrayList<String> selectedFilters = ParentFilter.getABLanguageInstance().getSelectedFilters();
                for (String filter : selectedFilters) {
                    boolean alreadyContains = false;
                    for (BaseFilterModel baseFilterModel : languages)
                        if (baseFilterModel.getId().equals(filter))
                            alreadyContains = true;
                    if (!alreadyContains)
                        languages.add(new BaseFilterModel(filter, filter, false));
                }
                Collections.sort(languages, new Comparator<BaseFilterModel>() {
                    @Override
                    public int compare(BaseFilterModel o1, BaseFilterModel o2) {
                        return o1.getLabel().compareTo(o2.getLabel());
                    }
                });
                loadLanguageCallback.onLanguageLoaded(languages);
            }

            @Override
            public void onMoviesNotAvailable() {

            }
        });
    }

    /**
     * Like fetchABLanguages, but the movies come from multipleFilter.getValidMovies and the merged
     * selection from ParentFilter.getLanguageInstance.
     */
    public void fetchLanguages(MultipleFilter multipleFilter, JtMovieDataSource.LoadLanguageCallback loadLanguageCallback) {
        multipleFilter.getValidMovies(new JtMovieDataSource.LoadMoviesCallback() {
            @Override
            public void onMoviesLoaded(ArrayList<Movie> movies) {
                ArrayList<BaseFilterModel> languages = new ArrayList<>();
                for (Movie movie : movies) {
                    boolean alreadyContains = false;
                    for (BaseFilterModel baseFilterModel : languages)
                        if (baseFilterModel.getId().equals(movie.getLanguage())) alreadyContains = true;
                    if (!alreadyContains) {
                        languages.add(new BaseFilterModel(movie.getLanguage(), movie.getLanguage(), false));
                    }
                }
                ArrayList<String> selectedFilters = ParentFilter.getLanguageInstance().getSelectedFilters();
                for (String filter : selectedFilters) {
                    boolean alreadyContains = false;
                    for (BaseFilterModel baseFilterModel : languages)
                        if (baseFilterModel.getId().equals(filter)) alreadyContains = true;
                    if (!alreadyContains) languages.add(new BaseFilterModel(filter, filter, false));
                }
                Collections.sort(languages, new Comparator<BaseFilterModel>() {
                    @Override
                    public int compare(BaseFilterModel o1, BaseFilterModel o2) {
                        return o1.getLabel().compareTo(o2.getLabel());
                    }
                });
                loadLanguageCallback.onLanguageLoaded(languages);
            }

            @Override
            public void onMoviesNotAvailable() {
                // An empty movie list is substituted, so the callback receives just the selected
                // languages, sorted; with none selected it receives an empty list.
                onMoviesLoaded(new ArrayList<Movie>());
            }
        });
    }
}
