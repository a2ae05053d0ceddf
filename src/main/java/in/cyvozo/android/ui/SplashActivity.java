/*
 * Runs at app start: once the presenter's build-version check lets it proceed, it reads the launch
 * intent and sends the user to the matching screen. A view-intent URL is split into path segments
 * by DeepLinkUtilKt, and push-notification extras are gathered into the same kind of segment list.
 * router then chooses among the accounts tab, an order lookup, a food-order payment, a retrieve
 * link, or matching the segments against the movie catalogue. Matched segments become ids in a
 * MultipleFilter for LaunchActivity, MovieInfoActivity or SeatLayoutActivity; unmatched ones are
 * retried as a movie URL and then as a session id. Missing data or network failures fall back to
 * the default launch tab, and the url, dataPaths and blockCode fields written during routing are
 * read again by onOrderCreated.
 */
package in.cyvozo.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.j.af;

import in.cyvozo.android.Constants;
import in.cyvozo.android.Injection;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.R;
import in.cyvozo.android.SplashActivityContract;
import in.cyvozo.android.data.JtCitiesDataSource;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.model.City;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieApi;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.SessionApi;
import in.cyvozo.android.model.Sessions;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.Time;
import in.cyvozo.android.mvp_payment_activity.PaymentOrderContract;
import in.cyvozo.android.mvp_payment_activity.PaymentOrderPresenter;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.seats.SeatLayoutActivity;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.DeepLinkUtilKt;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.ArrayList;

import retrofit2.Response;

public class SplashActivity extends AppCompatActivity implements SplashActivityContract.View, PaymentOrderContract.CreateOrderView {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Assigned in onCreate through setPresenter, before checkBuildVersion is called on it.
     */
    private SplashActivityContract.Presenter mPresenter;
    /**
     * Set only on the deep-link branch of proceedToActivity. The push-notification branch builds
     * its own local list, so this field stays null there. onOrderCreated reads this field, not the
     * local list.
     */
    private ArrayList<String> dataPaths = null;
    /**
     * Full data string of the view intent. Kept because the food-page branch of router parses the
     * block code from the whole URL instead of from the segments.
     */
    private String url = null;
    private PaymentOrderPresenter paymentOrderPresenter;
    /**
     * Order code taken from the segments or the URL. It must be set before willGetOrder or
     * willGetFoodOrder runs, and onOrderCreated reuses it when it opens the next screen.
     */
    private String blockCode;

    private Handler splashHandler;
    /**
     * Opens the default tab. The pause, stop and destroy callbacks remove it from splashHandler,
     * so it cannot fire once the activity is leaving the screen.
     */
    private Runnable splashHandlerCallback = () -> launchDefaultActivity(null, "launch_default");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records an app-open event before any routing, so the event is sent whether or not the
        // version check lets the user continue.
        AnalyticsManager.Companion.getInstace(this).sendEvent("App Open", "Opened", "Splasj Screen");

        // Chat SDK configuration: camera capture is turned off and gallery picking is allowed. It
        // has to be fully built before init is called below.
        FreshchatConfig fc = new FreshchatConfig(getString(R.string.freshchat_app_id), getString(R.string.freshchat_app_key));
        fc.setCameraCaptureEnabled(false);
        fc.setGallerySelectionEnabled(true);
        // The image loader is set on the SDK class before the instance is initialised.
        Freshchat.setImageLoader(af.aw(this));

        Freshchat.getInstance(getApplicationContext()).init(fc);
        // The presenter must exist before checkBuildVersion is called a few lines below.
        setPresenter(new SplashPresenter(this));
        // Android requires window features to be requested before setContentView, so this has to
        // come first. Together with the fullscreen flag it hides the title and status bars.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Created before routing starts because willGetOrder calls it, and this activity receives
        // both order callbacks.
        paymentOrderPresenter = new PaymentOrderPresenter(this, this, null);
        // The handler is bound to the main thread's looper, because onCreate runs on the UI
        // thread.
        splashHandler = new Handler();

        // Routing starts only when the callback reports true. showUpdateDialog also calls
        // proceedToActivity itself, once the update prompt has been skipped or answered.
        mPresenter.checkBuildVersion(shouldProceed -> {
            if (shouldProceed) {
                proceedToActivity(getIntent());
            }
        });
    }

    /**
     * multipleFilter may be null when there is nothing to preselect. launchTabName picks the tab
     * LaunchActivity opens. finish() takes the splash screen off the back stack, so Back does not
     * return to it.
     */
    private void launchDefaultActivity(MultipleFilter multipleFilter, String launchTabName) {
        startActivity(LaunchActivity.startActivityIntent(
                this,
                multipleFilter,
                launchTabName,
                false)
        );
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (splashHandler != null) {
            splashHandler.removeCallbacks(splashHandlerCallback);
        }
    }

    /**
     * Closes the activity explicitly after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (splashHandler != null) {
            splashHandler.removeCallbacks(splashHandlerCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (splashHandler != null) {
            splashHandler.removeCallbacks(splashHandlerCallback);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        // Runs the same version check and routing that onCreate does, for when the activity is
        // brought back with another intent.
        mPresenter.checkBuildVersion(shouldProceed -> {
            if (shouldProceed) {
                proceedToActivity(getIntent());
            }
        });

        super.onNewIntent(intent);
    }

    /**
     * Handles three cases in order. A VIEW action with a data URL is treated as a deep link.
     * Otherwise, extras carrying a "type" string are treated as a push notification. Anything else
     * opens the default tab. For example, a URL from which separateIdFromUri returns an empty list
     * goes straight to the default tab.
     */
    private void proceedToActivity(Intent intent) {
        // check if it is a linked by deep linking from ticketing
        Bundle intentBundle = getIntent().getExtras();
        String action = intent.getAction();
        url = intent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && url != null) {
            dataPaths = DeepLinkUtilKt.separateIdFromUri(url);
            if (!dataPaths.isEmpty()) {
                // Attaches the incoming link to crash reports, so a crash later in routing can be
                // traced back to the link that caused it.
                Crashlytics.setString("deep_link", url);
                // get remaining paths and call api to find the url that match
                router(dataPaths);
            } else {
                launchDefaultActivity(null, "launch_default");
            }
        } else if (intentBundle != null && intentBundle.getString("type") != null) {
            // Marks the session as coming from a push notification before findFromIntents routes
            // it, so later analytics events carry that origin.
            AnalyticsManager.Companion.getInstace(this).setType(AnalyticsManager.Type.PUSH_NOTIFICATION);
            findFromIntents(intent);
        } else {
            launchDefaultActivity(null, "launch_default");
        }
    }

    /**
     * The checks run in a fixed order. A segment "account" anywhere wins over "orders", and
     * "orders" wins over food-order detection. For orders, the code is expected at index 1:
     * segments ["orders", "AB12"] set blockCode to "AB12"; "orders" alone opens the default tab.
     */
    private void router(ArrayList<String> dataPaths) {
        if (dataPaths.contains("account")) {
            launchDefaultActivity(null, "launch_accounts");
        } else if (dataPaths.contains("orders")) {
            if (dataPaths.size() < 2) {
                launchDefaultActivity(null, "launch_default");
                return;
            }
            blockCode = dataPaths.get(1);
            willGetOrder();
        } else if (DeepLinkUtilKt.isFoodOrder(dataPaths)) {
            // A food link that comes from the food page carries its block code inside the full
            // URL, so it is parsed from url and goes through the order lookup. Any other food link
            // opens payment directly with segment 1, or the default tab when it has no segment 1.
            if (DeepLinkUtilKt.isFromFoodPage(dataPaths)) {
                blockCode = DeepLinkUtilKt.getBlockCode(url);
                willGetOrder();
            } else if (dataPaths.size() < 2) {
                launchDefaultActivity(null, "launch_default");
            } else {
                blockCode = dataPaths.get(1);
                willGetFoodOrder();
            }
        } else {
            // Only the first segment starting with "retrieve" is used. For example,
            // "retrieve?code=AB12&user=u1" splits on "=" into ["retrieve?code", "AB12&user", "u1"],
            // giving booking code "AB12" and mobile/email "u1"; without a user the mobile/email is
            // left empty.
            for (String path : dataPaths) {
                if (path.startsWith("retrieve")) {
                    Intent in = new Intent(this, LaunchActivity.class);
                    if (path.contains("=")) {
                        String[] keyValues = path.split("=");
                        String bookingCode = keyValues[1];
                        bookingCode = bookingCode.replace("&" + "user", "");
                        String mobileEmail = keyValues.length > 2 ? keyValues[2] : null;
                        in.putExtra("booking_code", bookingCode);
                        in.putExtra("mobile_email", mobileEmail);
                    }
                    in.putExtra("launch_tab", "launch_accounts");
                    in.putExtra("unpaid", true);
                    // Opens the accounts tab flagged as unpaid, then returns without calling
                    // finish(), so the catalogue matching below is skipped.
                    startActivity(in);
                    return;
                }
            }

            // Catalogue matching runs only when a current city is found. Both the city-selection
            // case and the not-found case fall back to the default tab.
            Injection.provideCitiesRepository(this).getCities(new JtCitiesDataSource.LoadCityCallBack() {
                @Override
                public void openCitySelectionScreen(ArrayList<City> cityArrayList) {
                    launchDefaultActivity(null, "launch_default");
                }

                @Override
                public void onCityFound(City cities) {
                    findUrls(dataPaths);
                }

                @Override
                public void cityNotFound() {
                    launchDefaultActivity(null, "launch_default");
                }
            });
        }
    }

    private void willGetFoodOrder() {
        // Opens payment directly for blockCode with both boolean flags true, without fetching the
        // order first.
        PaymentActivity.Companion.startActivityForPayment(this, blockCode, true, true);
    }

    /**
     * Matches each segment against the catalogue of movies, dates, offers, theatres and times.
     * Each segment may be either a URL or an id, and it is converted to an id. notFound is a copy,
     * so matched segments can be removed without changing the caller's list.
     */
    final void findUrls(final ArrayList<String> dataPaths) {
        // paths not matched yet
        final ArrayList<String> notFound = new ArrayList<>(dataPaths);
        Injection.provideMoviesRepository(SplashActivity.this).fetchMoviesDataPax(new JtMovieDataSource.FetchMoviesDataPax() {
            @Override
            public void onFetchedSuccess(MovieApi movieApi) {
                // collect the urls and corresponding ids of every entry
                ArrayList<String> movieUrls = new ArrayList<>();
                ArrayList<String> movieIds = new ArrayList<>();

                for (Movie movie : movieApi.getMovieArrayList()) {
                    movieUrls.add(movie.getUrl());
                    movieIds.add(movie.getId());
                }

                ArrayList<String> dateUrl = new ArrayList<>();
                ArrayList<String> dateId = new ArrayList<>();

                for (FilterDate filterDate : movieApi.getFilterDateArrayList()) {
                    dateUrl.add(filterDate.getUrl());
                    dateId.add(filterDate.getId());
                }

                ArrayList<String> offerUrl = new ArrayList<>();
                ArrayList<String> offerId = new ArrayList<>();
                ArrayList<String> offerName = new ArrayList<>();
                for (Offer offer : movieApi.getOfferArrayList()) {
                    offerUrl.add(offer.getUrl());
                    offerId.add(offer.getId());
                    offerName.add(offer.getName());
                }

                ArrayList<String> theatreUrl = new ArrayList<>();
                ArrayList<String> theatreId = new ArrayList<>();
                for (Theatre theatre : movieApi.getTheatreArrayList()) {
                    theatreUrl.add(theatre.getUrl());
                    theatreId.add(theatre.getObjectID());

                }

                ArrayList<String> timeUrl = new ArrayList<>();
                ArrayList<String> timeId = new ArrayList<>();
                for (Time time : movieApi.getTimeArrayList()) {
                    timeUrl.add(time.getUrl());
                    timeId.add(time.getId());
                }

                //initializing selected ids
                ArrayList<String> selectedDateId = new ArrayList<>();
                ArrayList<String> selectedOfferId = new ArrayList<>();
                ArrayList<String> selectedTheatreId = new ArrayList<>();
                ArrayList<String> selectedTime = new ArrayList<>();

                String selectedMovieId = "";

                // Each segment is tested against movie, then date, offer, theatre and time, and it
                // is used by the first kind it matches. Only one movie is kept, and a later match
                // overwrites an earlier one; the other kinds accumulate. For example, if
                // "some-movie" equals movieUrls[2], selectedMovieId becomes movieIds[2], while a
                // segment already equal to an id is used unchanged.
                for (String dp : dataPaths) {
                    if (movieUrls.contains(dp) || movieIds.contains(dp)) {
                        if (movieUrls.indexOf(dp) != -1) {
                            selectedMovieId = movieIds.get(movieUrls.indexOf(dp));
                        } else {
                            selectedMovieId = dp;
                        }
                        notFound.remove(dp);
                    } else {
                        if (dateUrl.contains(dp) || dateId.contains(dp)) {

                            if (dateUrl.indexOf(dp) != -1) {
                                selectedDateId.add(dateId.get(dateUrl.indexOf(dp)));
                            } else {
                                selectedDateId.add(dp);
                            }

                            notFound.remove(dp);
                        } else {
                            if (offerUrl.contains(dp) || offerId.contains(dp)) {
                                if (offerUrl.indexOf(dp) != -1) {
                                    selectedOfferId.add(offerId.get(offerUrl.indexOf(dp)));
                                    // Besides adding the offer to the filter, the offer id and its
                                    // name are stored on the OfferUtil singleton for other screens
                                    // to read.
                                    OfferUtil.getInstance().setSelectedOfferId(offerId.get(offerUrl.indexOf(dp)));
                                    OfferUtil.getInstance().setHomeOfferSelectedName(offerName.get(offerUrl.indexOf(dp)));
                                } else if (offerId.contains(dp)) {
                                    selectedOfferId.add(dp);
                                    OfferUtil.getInstance().setSelectedOfferId(dp);
                                    OfferUtil.getInstance().setHomeOfferSelectedName(offerName.get(offerId.indexOf(dp)));
                                }
                                notFound.remove(dp);
                            } else {
                                if (theatreUrl.contains(dp) || theatreId.contains(dp)) {
                                    if (theatreUrl.indexOf(dp) != -1) {
                                        selectedTheatreId.add(theatreId.get(theatreUrl.indexOf(dp)));
                                    } else {
                                        selectedTheatreId.add(dp);
                                    }
                                    notFound.remove(dp);
                                } else {
                                    // Segments that match no kind fall through every branch and
                                    // stay in notFound.
                                    if (timeUrl.contains(dp) || timeId.contains(dp)) {

                                        if (timeUrl.indexOf(dp) != -1) {
                                            selectedTime.add(timeId.get(timeUrl.indexOf(dp)));
                                        } else {
                                            selectedTime.add(dp);
                                        }

                                        notFound.remove(dp);

                                    }
                                }
                            }
                        }
                    }
                }

                final ArrayList<String> finalDateId = selectedDateId;
                // If segments are left over and no movie matched, the first leftover is tried as a
                // movie URL. If a movie did match, the first leftover is tried as a session id.
                // With nothing left over, the user goes straight to redirect.
                if (!notFound.isEmpty() && TextUtils.isEmpty(selectedMovieId)) {
                    findUrlMovieBuff(notFound, finalDateId, selectedOfferId, selectedTheatreId, selectedTime);
                } else {
                    final String finalMovieId = selectedMovieId;
                    final ArrayList<String> finalTheatreId = selectedTheatreId;
                    final ArrayList<String> finalOfferId = selectedOfferId;

                    if (!notFound.isEmpty()) {
                        findSession(notFound, new JtMovieDataSource.LoadSessionCallBack() {
                            @Override
                            public void onSessionFound(SessionApi session) {
                            }

                            @Override
                            public void onSessionNotFound() {
                                redirect(finalMovieId, finalDateId, finalOfferId, finalTheatreId, selectedTime);
                            }

                            @Override
                            public void onNetworkNotAvailable() {
                                redirect(finalMovieId, finalDateId, finalOfferId, finalTheatreId, selectedTime);
                            }
                        });
                    } else {
                        redirect(finalMovieId, finalDateId, finalOfferId, finalTheatreId, selectedTime);
                    }
                }
            }

            @Override
            public void onNetworkNotAvailable() {
                launchDefaultActivity(null, "launch_default");
            }

            @Override
            public void onDataPaxNotAvailable() {
                launchDefaultActivity(null, "launch_default");
            }
        });
    }

    /**
     * Looks up only notFound.get(0). The caller calls this only when notFound is not empty, so
     * get(0) cannot fail here. The date, offer, theatre and time selections pass through unchanged
     * to redirect.
     */
    private void findUrlMovieBuff(ArrayList<String> notFound, ArrayList<String> selectedDateId, ArrayList<String> selectedOfferId, ArrayList<String> selectedTheatreId, ArrayList<String> selectedTime) {
        // call for the movie url here
        Injection.provideMoviesRepository(this).findPrimaryUrl(notFound.get(0), new JtMovieDataSource.LoadMovieUrlCallBack() {

            @Override
            public void onFoundMovie(Movie movie) {
                // remove the movie url from the notFound
                notFound.remove(notFound.get(0));
                // call for the movie is coming soon or in the theatre now using movie url
                Injection.provideMoviesRepository(SplashActivity.this).getMovie(movie.getUrl(), new JtMovieDataSource.LoadMovieCallback() {
                    @Override
                    public void onMovieLoaded(Movie movie) {
                        // With no segments left, the user goes straight to the movie page.
                        // Otherwise the next segment is tried as a session id first.
                        if (notFound.isEmpty()) {
                            redirect(movie.getUrl(), selectedDateId, selectedOfferId, selectedTheatreId, selectedTime);
                        } else {
                            findSession(notFound, new JtMovieDataSource.LoadSessionCallBack() {
                                @Override
                                public void onSessionFound(SessionApi session) {
                                }

                                @Override
                                public void onSessionNotFound() {
                                    redirect(movie.getUrl(), selectedDateId, selectedOfferId, selectedTheatreId, selectedTime);
                                }

                                @Override
                                public void onNetworkNotAvailable() {
                                    redirect(movie.getUrl(), selectedDateId, selectedOfferId, selectedTheatreId, selectedTime);
                                }
                            });
                        }
                    }

                    @Override
                    public void onMovieNotFound() {
                        // A movie that has a primary URL but does not load through getMovie opens
                        // assisted booking, marked as coming soon.
                        findInAB(movie.getId(), movie.getNames());
                    }
                });
            }

            @Override
            public void movieNotFound() {
                // notFound is left unchanged here, so the same segment that failed as a movie URL
                // is the one findSession then tries as a session id. redirect gets an empty movie
                // URL, which leads to the default tab.
                if (notFound.isEmpty()) {
                    redirect("", selectedDateId, selectedOfferId, selectedTheatreId, selectedTime);
                } else {
                    findSession(notFound, new JtMovieDataSource.LoadSessionCallBack() {
                        @Override
                        public void onSessionFound(SessionApi session) {
                        }

                        @Override
                        public void onSessionNotFound() {
                            redirect("", selectedDateId, selectedOfferId, selectedTheatreId, selectedTime);
                        }

                        @Override
                        public void onNetworkNotAvailable() {
                            redirect("", selectedDateId, selectedOfferId, selectedTheatreId, selectedTime);
                        }
                    });
                }
            }
        });
    }

    /**
     * Stores the current Constants.cityID in the "AssistedBookingMovieInfo" preferences before
     * opening assisted booking, where it can be read back.
     */
    private void findInAB(String id, String movieName) {
        Intent in = new Intent(SplashActivity.this, AssistedBookingActivity.class);
        SharedPrefUtil.getInstance(this, "AssistedBookingMovieInfo").putString("cityID", Constants.cityID);
        in.putExtra("movie_id", id);
        in.putExtra("isComingSoon", true);
        in.putExtra("movieName", movieName);
        startActivity(in);
        finish();
    }

    /**
     * Looks up only notFound.get(0) as a session id. With an empty list it does nothing and calls
     * no callback at all, so the caller's flow simply stops.
     */
    private void findSession(ArrayList<String> notFound, final JtMovieDataSource.LoadSessionCallBack loadSessionCallBack) {
        if (!notFound.isEmpty()) {
            Injection.provideMoviesRepository(SplashActivity.this).getSession(notFound.get(0), new JtMovieDataSource.LoadSessionCallBack() {
                @Override
                public void onSessionFound(SessionApi session) {
                    // fetching filter from searched session
                    MultipleFilter multipleFilter = new MultipleFilter(SplashActivity.this);
                    Sessions sessions = session.getSessions();
                    CustomEvent customEvent = new CustomEvent("Session Selected").putCustomAttribute("id", sessions.getId())
                            .putCustomAttribute("movieID", sessions.getMovieID())
                            .putCustomAttribute("theatreID", sessions.getTheatreID())
                            .putCustomAttribute("theatreName", sessions.getScreen().getTheatre().getName())
                            .putCustomAttribute("availability", sessions.getAvailability());
                    Answers.getInstance().logCustom(customEvent);

                    multipleFilter.addFilter("movie", sessions.getMovieID());
                    multipleFilter.addFilter("date", sessions.getDateID());
                    multipleFilter.addFilter("screen", sessions.getScreen().getScheduleID());
                    multipleFilter.addFilter("theatre", sessions.getTheatreID());
                    multipleFilter.addFilter("showtime", sessions.getShowTimeID());
                    multipleFilter.addFilter("time", sessions.getTimeId());
                    // The seat layout starts and this activity finishes before the caller's
                    // onSessionFound runs. Whatever that callback does happens after this
                    // navigation.
                    startActivity(SeatLayoutActivity.startActivityIntent(SplashActivity.this, multipleFilter, sessions.getId()));
                    finish();

                    loadSessionCallBack.onSessionFound(session);
                }

                @Override
                public void onSessionNotFound() {
                    loadSessionCallBack.onSessionNotFound();
                }

                @Override
                public void onNetworkNotAvailable() {
                    loadSessionCallBack.onNetworkNotAvailable();
                }
            });
        }
    }

    /**
     * Only non-empty lists are added, so a kind with no match puts no limit on the next screen.
     * The movie key is added only after the movie loads. An empty movieUrl, or a movie that cannot
     * be found, sends the partial filter to the default tab instead.
     */
    private void redirect(String movieUrl, ArrayList<String> selectedDateId, ArrayList<String> selectedOfferId, ArrayList<String> selectedTheatreId, ArrayList<String> selectedTime) {
        final MultipleFilter currentFilter = new MultipleFilter(SplashActivity.this);
        if (!selectedTheatreId.isEmpty()) {
            currentFilter.addFilter("theatre", selectedTheatreId);
        }
        if (!selectedDateId.isEmpty()) {
            currentFilter.addFilter("date", selectedDateId);
        }
        if (!selectedTime.isEmpty()) {
            currentFilter.addFilter("time", selectedTime);
        }

        if (!selectedOfferId.isEmpty()) {
            currentFilter.addFilter("offer", selectedOfferId);
        }

        if (!TextUtils.isEmpty(movieUrl)) {

            Injection.provideMoviesRepository(this).getMovie(movieUrl, new JtMovieDataSource.LoadMovieCallback() {
                @Override
                public void onMovieLoaded(Movie movie) {
                    AnalyticsManager.Companion.getInstace(SplashActivity.this).sendEvent("movie", "selected", movie.getUrl());

                    CustomEvent customEvent = new CustomEvent("Movie Selected").putCustomAttribute("url", movie.getUrl());
                    Answers.getInstance().logCustom(customEvent);

                    // Stores the movie's name, URL and id in static fields on Constants, where
                    // other code can read them.
                    Constants.movieName = movie.getNames();
                    Constants.movieUrl = movie.getUrl();
                    Constants.movieID = movie.getId();

                    currentFilter.addFilter("movie", movie.getId());
                    startActivity(MovieInfoActivity.startActivityIntent(
                            SplashActivity.this,
                            currentFilter,
                            movie.getId(),
                            false)
                    );
                    finish();
                }

                @Override
                public void onMovieNotFound() {
                    launchDefaultActivity(currentFilter, "launch_default");
                }
            });
        } else {
            launchDefaultActivity(currentFilter, "launch_default");
        }
    }

    /**
     * Builds a segment list from the notification extras in a fixed order: cityUrl, movieId,
     * theatreId, dateId, timeId, offerId, type, movieName, movieUrl. router then treats it like a
     * deep link, so values such as type or movieName are also checked against keywords like
     * "account" and "orders".
     */
    private void findFromIntents(Intent intent) {

        ArrayList<String> dataPaths = new ArrayList<>();
        if (intent.hasExtra("cityUrl")) {
            dataPaths.add(intent.getStringExtra("cityUrl"));
        }
        String movieID = "";
        if (intent.hasExtra("movieId")) {
            dataPaths.add(intent.getStringExtra("movieId"));
            movieID = intent.getStringExtra("movieId");

        }
        if (intent.hasExtra("theatreId")) {
            dataPaths.add(intent.getStringExtra("theatreId"));
        }
        if (intent.hasExtra("dateId")) {
            dataPaths.add(intent.getStringExtra("dateId"));
        }
        if (intent.hasExtra("timeId")) {
            dataPaths.add(intent.getStringExtra("timeId"));
        }
        if (intent.hasExtra("offerId")) {
            dataPaths.add(intent.getStringExtra("offerId"));
        }
        if (intent.hasExtra("type")) {
            dataPaths.add(intent.getStringExtra("type"));
        }
        if (intent.hasExtra("movieName")) {
            dataPaths.add(intent.getStringExtra("movieName"));
        }
        if (intent.hasExtra("movieUrl")) {
            dataPaths.add(intent.getStringExtra("movieUrl"));
        }

        String movieName = "";
        if (intent.hasExtra("movieName")) {
            movieName = intent.getStringExtra("movieName");
        }
        String type = "";
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        // For "prebook", the data is refreshed and fetched before assisted booking opens. movieID
        // and movieName stay "" when their extras are missing.
        if (type.equals("prebook")) {
            Injection.provideMoviesRepository(this).refreshDataPax();
            // Copied into final locals so the anonymous callback below can capture them.
            final String abMovieId = movieID;
            final String abMovieName = movieName;
            Injection.provideMoviesRepository(SplashActivity.this).fetchMoviesDataPax(new JtMovieDataSource.FetchMoviesDataPax() {
                @Override
                public void onFetchedSuccess(MovieApi movieApi) {

                    Intent in = new Intent(SplashActivity.this, AssistedBookingActivity.class);
                    in.putExtra("movie_id", abMovieId);
                    in.putExtra("movieName", abMovieName);
                    in.putExtra("isComingSoon", true);
                    SharedPrefUtil.getInstance(SplashActivity.this, "AssistedBookingMovieInfo").putString("cityID", Constants.cityID);
                    startActivity(in);
                    finish();
                }

                @Override
                public void onNetworkNotAvailable() {
                    launchDefaultActivity(null, "launch_default");
                }

                @Override
                public void onDataPaxNotAvailable() {
                    launchDefaultActivity(null, "launch_default");
                }
            });
        } else {
            router(dataPaths);
        }
    }


    /**
     * Results come back through onOrderCreated or onOrderCreationFailed. blockCode must already be
     * set.
     */
    public void willGetOrder() {
        paymentOrderPresenter.getOrder(this, blockCode);
    }

    @Override
    public void onOrderCreated(Order order) {
        // Reads the dataPaths field, which holds the deep-link segments. Both the food check and
        // the food-page check depend on it.
        boolean isFoodOrder = DeepLinkUtilKt.isFoodOrder(dataPaths);

        // Only a confirmed order that is not a food order goes to the confirmation screen.
        // Anything else goes to payment, where the get-food option is shown unless the link came
        // from the food page.
        if (order.isConfirmed() && !isFoodOrder) {
            startActivity(ConfirmationActivity.Companion.startActivityIntent(this, blockCode));
        } else {
            boolean shouldShowGetFood = !DeepLinkUtilKt.isFromFoodPage(dataPaths);
            PaymentActivity.Companion.startActivityForPayment(this, blockCode, shouldShowGetFood, true);
        }
        finish();
    }

    @Override
    public void onOrderCreationFailed(Response<Order> response) {
        launchDefaultActivity(null, "launch_default");
    }

    public void setPresenter(SplashActivityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Lets the presenter check that the view is still in use before it calls back into it.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Blocking update prompt. The dialog cannot be cancelled, the negative button has empty text
     * and no listener, and nothing here continues the routing. The only way forward is the store
     * button, and Back closes the activity.
     */
    @Override
    public void showForceUpdateDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.jt_normal_dialog, null);

        JTCustomMediumTextView dialogTitle_TV = dialogLayout.findViewById(R.id.dialog_title);
        JTCustomTextView dialogDescOne_TV = dialogLayout.findViewById(R.id.dialog_desc);

        JTDialogConfigTwo config = new JTDialogConfigTwo(
                null,
                getString(R.string.splash_update_title),
                getString(R.string.splash_update_desc),
                "",
                getString(R.string.splash_update_button_text),
                "",
                JTDialogConfigTwo.DialogType.NORMAL,
                false);

        dialogTitle_TV.setText(config.title);
        dialogDescOne_TV.setText(config.descOne);

        Button positiveButton = dialogLayout.findViewById(R.id.dialog_positive_button);
        Button negativeButton = dialogLayout.findViewById(R.id.dialog_negtaive_button);

        positiveButton.setText(config.positiveButtonText);
        negativeButton.setText(config.negativeButtonText);

        // Tries the Play Store app first. If no activity handles market: links, it falls back to
        // the store web page.
        positiveButton.setOnClickListener(view -> {
            // open the Play Store app, falling back to the Play Store web page
            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogLayout)
                .setCancelable(false)
                .create();
        dialog.setCancelable(false);
        dialog.show();

        // Set after show(). Back finishes the activity, and returning true consumes every key, so
        // no key can dismiss the dialog.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
            return true;
        });
    }

    /**
     * Optional update prompt, shown at most once a day. The last answer time is kept under
     * "update_time", and the default of 0 means the first run always shows the dialog.
     */
    @Override
    public void showUpdateDialog() {

        // read update time
        long updateTime = SharedPrefUtil.getInstance(this, "Cyvozo").getLong("update_time", 0L);
        // check if last update is 1 days(days * hours * mins * min)
        if (System.currentTimeMillis() - updateTime <= 1 * 24 * 60 * 60 * 1000) {
            proceedToActivity(getIntent());
        } else {

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.jt_normal_dialog, null);

            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogLayout)
                    .setCancelable(false)
                    .create();
            // Overrides the builder's false. Back can now cancel the dialog, and cancelling fires
            // the dismiss listener below.
            dialog.setCancelable(true);
            dialog.show();

            JTCustomMediumTextView dialogTitle_TV = dialogLayout.findViewById(R.id.dialog_title);
            JTCustomTextView dialogDescOne_TV = dialogLayout.findViewById(R.id.dialog_desc);

            JTDialogConfigTwo config = new JTDialogConfigTwo(
                    null,
                    getString(R.string.splash_update_title_new),
                    getString(R.string.splash_update_desc_new),
                    "",
                    getString(R.string.splash_update_button_text),
                    getString(R.string.no_thanks),
                    JTDialogConfigTwo.DialogType.NORMAL,
                    false);

            dialogTitle_TV.setText(config.title);
            dialogDescOne_TV.setText(config.descOne);

            Button positiveButton = dialogLayout.findViewById(R.id.dialog_positive_button);
            Button negativeButton = dialogLayout.findViewById(R.id.dialog_negtaive_button);

            positiveButton.setText(config.positiveButtonText);
            negativeButton.setText(config.negativeButtonText);

            positiveButton.setOnClickListener(view -> {
                // Saving the time here holds back the prompt for the next day, even if the user
                // returns from the store without updating.
                SharedPrefUtil.getInstance(this, "Cyvozo").putLong("update_time", System.currentTimeMillis());
                // open the Play Store app, falling back to the Play Store web page
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            });


            // Saves the time and routes immediately, without dismissing the dialog itself.
            negativeButton.setOnClickListener(view -> {

                SharedPrefUtil.getInstance(this, "Cyvozo").putLong("update_time", System.currentTimeMillis());


                proceedToActivity(getIntent());
            });

            // Any dismissal, including Back, also saves the time and routes the user on from the
            // current intent.
            dialog.setOnDismissListener(dialog1 -> {
                SharedPrefUtil.getInstance(this, "Cyvozo").putLong("update_time", System.currentTimeMillis());

                proceedToActivity(getIntent());

            });


        }

    }
}
