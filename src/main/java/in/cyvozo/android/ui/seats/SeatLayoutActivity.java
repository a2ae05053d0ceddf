/*
 * Shows the seat map for one show session, chosen by the session id in the launching intent, and
 * hosts the seat layout, header and filter fragments around a confirm button. onCreate reads the
 * filters from the intent, hides the header and the confirm button, and asks the repository for
 * the session. When the session arrives, the filter is rebuilt from it, the seat layout fragment
 * and its presenter are added, and the filter fragment follows. The header presenter is created in
 * onCreate and is shared by the session callback and the seat and timer callbacks, which set the
 * header text and the confirm button's state. A filter change looks up the movie and then its
 * schedule, and launches a new instance of this activity for the matching session.
 */
package in.cyvozo.android.ui.seats;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;

import in.cyvozo.android.Constants;
import in.cyvozo.android.Injection;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.data.FindValidTags;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.MovieScheduleApi;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.SessionApi;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.network.LoginManager;
import in.cyvozo.android.offline.OfflineUtil;
import in.cyvozo.android.ui.BaseActivity;
import in.cyvozo.android.ui.MovieInfoActivity;
import in.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo;
import in.cyvozo.android.ui.viewmodel.FnBViewModel;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.Connectivity;
import in.cyvozo.android.util.Exception.SessionNotFoundException;
import in.cyvozo.android.util.IntentBundleUtils;
import in.cyvozo.android.util.LogUtils;

public class SeatLayoutActivity extends BaseActivity implements SeatFabFragment.FabInterface,
        SeatLayoutFragment.OnSeatLayoutFragmentInteractionListener {
    static final String TAG = "SeatLayoutActivity";
    private static final String SCREEN_LABEL = TAG;
    View progressLayout;
    String sessionId;
    SeatLayoutHeaderPresenter seatLayoutHeaderPresenter;
    View header;
    String experienceLabel;
    CardView confirmButton;
    TextView confirmTextView;
    /**
     * Rebuilt from the loaded session and handed to the filter fragment's presenter, so that
     * fragment starts from the session's values rather than the intent's.
     */
    MultipleFilter currentFilter;
    /**
     * Keeps the intent's filters unchanged. It is parsed separately from currentFilter, so
     * clearing currentFilter later does not touch it. Up navigation uses it.
     */
    private MultipleFilter oldFilter;
    private SeatLayoutPresenter seatLayoutPresenter;
    private JtMovieDataSource jtMovieDataSource;
    FnBViewModel fnBViewModel;

    /**
     * Puts the selected values of the seven filter groups under fixed keys, plus the session id.
     * onCreate reads them back through IntentBundleUtils and "session_id", and getSession reads
     * "offer" again. findSessions uses this to open the next session.
     */
    public static Intent startActivityIntent(Activity context, MultipleFilter filter, String sessionId) {
        Intent intent = new Intent(context, SeatLayoutActivity.class);
        intent.putExtra("offer", filter.getOfferInstance().getSelectedFilters());
        intent.putExtra("theatre", filter.getTheatreInstance().getSelectedFilters());
        intent.putExtra("screen", filter.getScreenInstance().getSelectedFilters());
        intent.putExtra("date", filter.getDateInstance().getSelectedFilters());
        intent.putExtra("time", filter.getTimeInstance().getSelectedFilters());
        intent.putExtra("showtime", filter.getShowTimeInstance().getSelectedFilters());
        intent.putExtra("movie", filter.getMovieInstance().getSelectedFilters());
        intent.putExtra("session_id", sessionId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_layout);
        ((TextView) findViewById(R.id.screen_this_way_label)).setText(CyvozoApplication.languageString.getLangString("SCREEN_LABEL"));
        progressLayout = findViewById(R.id.progress);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.config.getPrimaryColour()));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(CyvozoApplication.languageString.getLangString("APPS_SEAT_LAYOUT_PAGE_TITLE"));
        }
        currentFilter = IntentBundleUtils.getIntentToFilters(this, getIntent());
        // A second parse gives a separate object, so oldFilter is not changed when currentFilter
        // is cleared and refilled.
        oldFilter = IntentBundleUtils.getIntentToFilters(this, getIntent());
        confirmButton = findViewById(R.id.confirm_button);
        confirmTextView = findViewById(R.id.confirm_text);
        header = findViewById(R.id.seat_layout_header);
        // The header and the confirm button stay hidden, and the progress view stays visible,
        // until a session with at least one layout arrives.
        header.setVisibility(View.GONE);
        // seatLayoutPresenter is null until addSeatLayout runs, so a tap before the session loads
        // does nothing.
        confirmButton.setOnClickListener(v -> {
            if (seatLayoutPresenter != null) {
                seatLayoutPresenter.proceedToPayment(LoginHelper.isLoggedIn(this));
            }
        });
        sessionId = getIntent().getStringExtra("session_id");
        // Scoped to this activity. It receives the session id only when the session allows food
        // and beverage booking.
        fnBViewModel = ViewModelProviders.of(this).get(FnBViewModel.class);
        progressLayout.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
        jtMovieDataSource = Injection.provideMoviesRepository(this);
        getSession();

        // Avoids committing a fragment transaction on an activity that is already finishing.
        if (!isFinishing()) {
            addHeaderFragment();
        }
        if (LoginHelper.isLoggedIn(this)) {
            // Fetches and saves an access token for a user who is already logged in.
            LoginManager.Companion.getAccessTokenAndSave(this);
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry data are handled. takeToSignIn opens a URI through ACTION_VIEW,
        // and an intent coming back with data makes the presenter fetch an access token.
        if (intent.getDataString() != null) {
            AndroidUtils.handleOnNewIntent(intent);
            seatLayoutPresenter.getAccessToken();
        }
    }

    @Override
    public Intent getParentActivityIntent() {
        // Goes up to the movie screen with the original filters and the first selected movie id.
        // After a session loads, that id is the session's movie id.
        return MovieInfoActivity.startActivityIntent(this, oldFilter, (String) currentFilter.getMovieInstance().getSelectedFilters().get(0), false);
    }

    /**
     * Loads the session for sessionId. The callbacks rebuild currentFilter, attach the seat
     * layout, or offer a retry when there is no network.
     */
    void getSession() {
        jtMovieDataSource.getSession(sessionId, new JtMovieDataSource.LoadSessionCallBack() {
            @Override
            public void onNetworkNotAvailable() {
                // The retry action runs the fetch again and restores the content views.
                noNetwork(findViewById(R.id.seatLayoutFragment), () -> {
                    getSession();
                    hideLoader();
                });
            }

            @Override
            public void onSessionFound(SessionApi sessionApi) {
                // If any link in this getter chain is null, the NullPointerException is caught.
                // Food and beverage setup is then skipped, but the rest of the session handling
                // still runs.
                try {
                    if (sessionApi.getSessions().getFoodBeverage().isCan_book_fb()) {
                        fnBViewModel.setSessionId(sessionId);
                    }
                } catch (NullPointerException ne) {
                    ne.printStackTrace();
                }
                // The session supplies time, showtime, date, screen, theatre and movie. Only the
                // offer is carried over from the launching intent.
                currentFilter.clearFilters();
                if (getIntent().hasExtra("offer")) {
                    ArrayList<String> offerSelectedFilters = getIntent().getStringArrayListExtra("offer");
                    currentFilter.addFilter("offer", offerSelectedFilters);
                }
                currentFilter.addFilter("time", sessionApi.getSessions().getTimeId());
                currentFilter.addFilter("showtime", sessionApi.getSessions().getShowTimeID());
                currentFilter.addFilter("date", sessionApi.getSessions().getDateID());
                currentFilter.addFilter("screen", sessionApi.getSessions().getScreen().getScheduleID());
                currentFilter.addFilter("theatre", sessionApi.getSessions().getTheatreID());
                currentFilter.addFilter("movie", sessionApi.getSessions().getMovieID());
                // Joins the experience names with a comma. For example, ["IMAX", "3D"] gives
                // "IMAX", then "IMAX, 3D". If the list is null or empty, experienceLabel keeps its
                // earlier value.
                String experiences = "";
                if (sessionApi.getSessions().getExperiences() != null && !sessionApi.getSessions().getExperiences().isEmpty()) {
                    for (String experience : sessionApi.getSessions().getExperiences()) {
                        if (TextUtils.isEmpty(experiences)) {
                            experiences = experience;
                        } else {
                            experiences += ", ".concat(experience);
                        }
                    }
                    experienceLabel = experiences;
                }
                if (!isFinishing()) {
                    // A session with no seat layouts shows a dialog instead. Both of its buttons
                    // finish the activity.
                    if (!sessionApi.getLayouts().isEmpty()) {
                        addSeatLayout(sessionApi);
                        // Seeds the header with the page title as the seat text and a subtotal of
                        // 0, or with the advance-token label.
                        onSeatSelectedOrRemoved(CyvozoApplication.languageString.getLangString("APPS_SEAT_LAYOUT_PAGE_TITLE"), 0, sessionApi.getSessions().isHas_advance_token());
                        progressLayout.setVisibility(View.GONE);
                        confirmButton.setVisibility(View.VISIBLE);
                        // Time updates will reset the text once the data has been received from the server.
                        confirmTextView.setText(CyvozoApplication.languageString.getLangString("GENERAL_LOADING_INDICATOR"));
                        // Stays disabled until onTimeUpdate decides whether booking can proceed.
                        confirmButton(false);
                        header.setVisibility(View.VISIBLE);
                        seatLayoutHeaderPresenter.experience(experienceLabel);
                    } else {
                        JTCommonDialogFragmentTwo jtCommonDialogFragment = JTCommonDialogFragmentTwo.newInstance("SORRY!", CyvozoApplication.languageString.getLangString("GENERAL_MISC_ERROR_POPUP_TITLE"), "", CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON"), "", JTDialogConfigTwo.DialogType.NORMAL, false, new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
                            @Override
                            public void onNegativeButtonClicked() {
                                finish();
                            }

                            @Override
                            public void onPositiveButtonClicked() {
                                finish();
                            }
                        });
                        if (!isFinishing()) {
                            jtCommonDialogFragment.show(getSupportFragmentManager(), "dialog");
                        }
                    }
                }
            }

            @Override
            public void onSessionNotFound() {
                // Only hides the progress view. The confirm button stays hidden and no seat layout
                // is added.
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The presenter gets the session, the user, the repository and the fragment as its view, and
     * the fragment gets the presenter and the session id. If the commit throws
     * IllegalStateException, a toast is shown and the filter fragment is not added.
     */
    void addSeatLayout(SessionApi sessionApi) {
        SeatLayoutFragment fragment = new SeatLayoutFragment();
        seatLayoutPresenter = new SeatLayoutPresenter(sessionId, sessionApi, LoginHelper.getUser(this), Injection.provideMoviesRepository(this), fragment);
        fragment.setPresenter(seatLayoutPresenter);
        Bundle bundle = new Bundle();
        bundle.putString("session_id", sessionId);
        fragment.setArguments(bundle);
        // A connection that Connectivity does not report as fast counts as slow, and the presenter
        // is told so.
        final boolean isSlowNetwork = !Connectivity.isConnectedFast(this);
        seatLayoutPresenter.networkSpeed(isSlowNetwork);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.seatLayoutFragment, fragment);
        try {
            transaction.commit();
        } catch (IllegalStateException ex) {
            AndroidUtils.createToast(this, CyvozoApplication.languageString.getLangString("GENERAL_MISC_ERROR_POPUP_TITLE"));
            return;
        }
        addFabFragment();
    }

    private void addFabFragment() {
        SeatFabFragment fabFragment = new SeatFabFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The filter presenter receives currentFilter itself, as rebuilt from the session.
        fabFragment.setPresenter(new SeatFabPresenter(Injection.provideMoviesRepository(this), fabFragment, currentFilter));
        transaction.replace(R.id.fabFrameLayout, fabFragment);
        transaction.commit();
    }

    private void addHeaderFragment() {
        SeatLayoutHeaderFragment headerFragment = new SeatLayoutHeaderFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The presenter is assigned at once, before the fragment attaches, so the session callback
        // and the seat callbacks can call it as soon as they run.
        seatLayoutHeaderPresenter = new SeatLayoutHeaderPresenter(headerFragment);
        headerFragment.setPresenter(seatLayoutHeaderPresenter);
        transaction.replace(R.id.seat_layout_header, headerFragment);
        transaction.commit();
    }

    @Override
    public void onSeatSelectedOrRemoved(String seatRows, int subTotal, boolean hasAdvanceToken) {
        seatLayoutHeaderPresenter.seatsChanged(seatRows);
        if (hasAdvanceToken)
            seatLayoutHeaderPresenter.priceChanged(CyvozoApplication.languageString.getLangString("ADVANCE_TOKEN_LABEL"));
        else
            seatLayoutHeaderPresenter.priceChanged(getString(R.string.rupee_sybmol) + " " + subTotal);
    }

    @Override
    public void onTimeUpdate(boolean loginEnabled, boolean recommendLogin, Time time, boolean canProceed, boolean proceedToPaymentEnabled) {
        if (seatLayoutPresenter != null) {
            if (proceedToPaymentEnabled) {
                confirmTextView.setText(CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_WAIT"));
                confirmButton(false);
            } else {
                if (loginEnabled) {
                    if (LoginHelper.isLoggedIn(this)) {
                        if (canProceed) {
                            if (!recommendLogin) {
                                setTime(time);
                                confirmButton(true);
                            } else {
                                confirmTextView.setText(CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_BOOK"));
                                confirmButton(true);
                            }
                        } else {
                            confirmTextView.setText(CyvozoApplication.languageString.getLangString("APPS_SEAT_LAYOUT_PAGE_TITLE"));
                            confirmButton(false);
                        }
                    } else {
                        confirmTextView.setText(CyvozoApplication.languageString.getLangString("SEAT_LAYOUT_LOGIN_PROMPT"));
                        confirmButton(true);
                    }
                } else {
                    if (canProceed) {
                        if (!recommendLogin) {
                            setTime(time);
                            confirmButton(true);
                        } else {
                            confirmTextView.setText(CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_BOOK"));
                            confirmButton(true);
                        }
                    } else {
                        confirmTextView.setText(CyvozoApplication.languageString.getLangString("APPS_SEAT_LAYOUT_PAGE_TITLE"));
                        confirmButton(false);
                    }
                }
            }
        }
    }

    /**
     * Pads the minute and second to two digits, so minute 5 and second 7 give "05" and "07". These
     * replace the "minutes" and "seconds" placeholders in the confirm message. The hour is not
     * used.
     */
    private void setTime(Time time) {
        ArrayMap<String, String> timeReplacements = new ArrayMap<>();
        String minutes = String.valueOf(time.minute);
        String seconds = String.valueOf(time.second);
        if (seconds.length() < 2) {
            seconds = "0" + seconds;
        }
        if (minutes.length() < 2) {
            minutes = "0" + minutes;
        }
        timeReplacements.put("minutes", minutes);
        timeReplacements.put("seconds", seconds);
        confirmTextView.setText(CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_CONFIRM_TIME", timeReplacements));
    }

    /**
     * Sets the enabled state and the matching card colour together, so the colour always shows
     * whether the button can be tapped.
     */
    void confirmButton(boolean isEnabled) {
        confirmButton.setEnabled(isEnabled);
        if (isEnabled) {
            confirmButton.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gm_custom));
        } else
            confirmButton.setCardBackgroundColor(ContextCompat.getColor(this, R.color.disable));
    }

    @Override
    public void onTimeUp() {
        confirmTextView.setText(CyvozoApplication.languageString.getLangString("SEAT_LAYOUT_TIME_EXCEEDED_POPUP_TITLE"));
        confirmButton(false);
    }

    @Override
    public void takeToSignIn() {
        // Opens the redirect URI that OfflineUtil builds for "se". The app comes back through
        // onNewIntent when the returning intent carries data.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String redirectUrl = OfflineUtil.Companion.getRedirectURI("se", this);
        intent.setData(Uri.parse(redirectUrl));
        startActivity(intent);
    }

    @Override
    public void showLoader() {
        findViewById(R.id.seatLayoutFragment).setVisibility(View.GONE);
        findViewById(R.id.screen_this_way_cv).setVisibility(View.GONE);
        findViewById(R.id.fabFrameLayout).setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        confirmButton(true);
        confirmTextView.setText(CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_BLOCK_CONFIRM"));
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        findViewById(R.id.seatLayoutFragment).setVisibility(View.VISIBLE);
        findViewById(R.id.screen_this_way_cv).setVisibility(View.VISIBLE);
        findViewById(R.id.fabFrameLayout).setVisibility(View.VISIBLE);
        header.setVisibility(View.VISIBLE);
        confirmButton(true);
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void takeToSessionsPage() {
        if (seatLayoutPresenter != null) {
            seatLayoutPresenter.stop();
        }
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
            } else {
                NavUtils.navigateUpTo(this, upIntent);
            }
        }
    }

    @Override
    public void onFabUpdated(MultipleFilter newFilter) {
        if (newFilter.getMovieInstance().getSelectedFilters().size() > 0) {
            jtMovieDataSource.getMovie((String) newFilter.getMovieInstance().getSelectedFilters().get(0), new JtMovieDataSource.LoadMovieCallback() {
                @Override
                public void onMovieLoaded(Movie movie) {
                    findSessions(movie.getUrl(), newFilter);
                }

                @Override
                public void onMovieNotFound() {
                }
            });
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                if (seatLayoutPresenter != null) {
                    seatLayoutPresenter.stop();
                }
                Intent upIntent = NavUtils.getParentActivityIntent(this);
                if (upIntent != null) {
                    if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                        TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
                    } else {

                        NavUtils.navigateUpTo(this, upIntent);
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the current presenter, then loads the movie's schedule for the current city. If a
     * session matches the filter, a new SeatLayoutActivity is started for it with request code
     * 102. If none matches, the error is logged with the filter, a toast is shown and the user
     * goes back up.
     */
    void findSessions(final String requestMovieUrl, MultipleFilter filter) {
        if (seatLayoutPresenter != null) {
            seatLayoutPresenter.stop();
        }
        jtMovieDataSource.getMovieInfo(CityUtils.getCurrentCity(this).getCityUrl(), requestMovieUrl, new JtMovieDataSource.MovieDetailsCallback() {
            @Override
            public void onMovieDetailsFetchSuccess(MovieScheduleApi movieScheduleApi) {
                FindValidTags findValidTags = new FindValidTags();
                String sessionId = findValidTags.findSession(filter, movieScheduleApi.getSessionsArrayList());
                if (!TextUtils.isEmpty(sessionId)) {
                    startActivityForResult(startActivityIntent(SeatLayoutActivity.this, filter, sessionId), 102);
                } else {
                    LogUtils.LOGE(TAG, "Session not found");
                    try {
                        throw new SessionNotFoundException(filter);
                    } catch (SessionNotFoundException e) {
                        e.printStackTrace();
                    }
                    AndroidUtils.createToast(SeatLayoutActivity.this, CyvozoApplication.languageString.getLangString("GENERAL_MISC_ERROR_POPUP_TITLE"));
                    takeToSessionsPage();
                }
            }

            @Override
            public void onMovieDetailsNotFound() {

            }

            @Override
            public void onNetworkNotAvailable() {
                // The retry action repeats the schedule lookup with the same URL and filter, and
                // restores the content views.
                noNetwork(findViewById(R.id.seatLayoutFragment), () -> {
                    findSessions(requestMovieUrl, filter);
                    hideLoader();
                });
            }
        });

    }
}
