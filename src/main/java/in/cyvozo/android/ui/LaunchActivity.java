/*
 * Runs the app's main screen: a bottom navigation bar that swaps four tab fragments into one
 * container, plus a transition panel shown when no city is known. onCreate binds views, reads
 * filters from the launching intent and applies deep-link and launch-tab extras. It then either
 * finds a city through LocationApi or checks the stored one; on success setViewsForRender installs
 * the tab listener and calls render to title the tabs and load the selected one. Fragments change
 * the shared currentFilter through the callback methods, and the bookings presenter receives it
 * when the bookings tab opens. Tab selections made before the listener exists only mark the item,
 * and render later opens whichever tab is marked.
 */
package in.cyvozo.android.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.Constants;
import in.cyvozo.android.Injection;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.callbacks.IHomeOfferSelectedCallback;
import in.cyvozo.android.home.BookingsOpenPresenter;
import in.cyvozo.android.jtutils.CityUtils;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.mvp_location.LocationActivity;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.network.LocationApi;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.fragments.AccountStatementFragment;
import in.cyvozo.android.ui.fragments.AssistedOrderHistoryFragment;
import in.cyvozo.android.ui.fragments.BookingOrderFragment;
import in.cyvozo.android.ui.fragments.HomeOfferFragment;
import in.cyvozo.android.ui.fragments.YourProfileFragment;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.IntentBundleUtils;
import in.cyvozo.android.util.NotificationHelper;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Acts as the callback target for the offer, bookings, account statement, assisted order and
 * booking order fragments; each callback either changes currentFilter or switches the selected
 * tab.
 */
@SuppressWarnings("ALL")
public class LaunchActivity extends BaseActivity
    implements IHomeOfferSelectedCallback,
        BookingsOpenFragment.IBookingOpenInterface,
        AccountStatementFragment.AccountStatementCallback,
        AssistedOrderHistoryFragment.BookingAssistantCallback,
        BookingOrderFragment.BookingOrderCallback {

  /**
   * Rebuilt every time the profile tab opens, with userProfileBundle as its arguments.
   */
  private YourProfileFragment newProfileFragment;
  ConstraintLayout transitionViewsContainer;
  /**
   * Created lazily once and then reused, so the bookings fragment and its presenter survive tab
   * switches.
   */
  private BookingsOpenFragment bookingsOpenFragment;
  private FrameLayout fragmentContainer;
  BottomNavigationView bottomBar;
  private ImageView transitionImage;
  private Button transitionButton;
  private JTCustomSFTextView transitionTextView;
  /**
   * May be null; filled from the launch intent in onCreate, restored from saved state, and
   * extended by the filter callbacks.
   */
  private MultipleFilter currentFilter;
  /**
   * Time of the previous back press, used for the two-second double-press exit; starts at 0, so
   * the first press always shows the toast.
   */
  private long currentTime;
  private Toolbar toolbar;
  /**
   * Collects profile extras across openings; nothing here clears it, so a key such as "order"
   * stays set for later profile openings.
   */
  private Bundle userProfileBundle;
  /**
   * Read only when the bookings fragment is first created, so a later change has no effect on a
   * fragment that already exists.
   */
  private boolean shouldOpenFab;
  /**
   * Empty until the first render; onResume treats the empty value as "not rendered yet".
   */
  private String currentLanguage = "";
  /**
   * Assigned only by setUpBookingFragment.
   */
  BookingsOpenPresenter bookingsOpenPresenter;

  @Override
  protected void onResume() {
    super.onResume();
    // Re-renders only when a city is chosen, a render has already run, and the user's language
    // name differs from the one recorded then, for example after the language is changed in
    // another screen.
    if (CityUtils.isCitySelected(this)) {
      if (!currentLanguage.isEmpty()) {
        if (!currentLanguage.equals(
            CyvozoApplication.languageString.getUserLanguage().getName())) {
          render();
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_launch);
    fragmentContainer = findViewById(R.id.fragment_container);
    transitionImage = findViewById(R.id.transition_image);
    transitionViewsContainer = findViewById(R.id.transition_views_container);
    transitionButton = findViewById(R.id.transition_button);
    transitionTextView = findViewById(R.id.transition_text_content);
    transitionButton.setTypeface(
        UIUtils.returnCustomTypeFace(LaunchActivity.this, "fonts/sf.ttf"));
    toolbar = findViewById(R.id.actionBar);
    toolbar.setLogo(R.drawable.ic_toolbar_logo);
    // Rebuilds the filter from the extras written by startActivityIntent.
    currentFilter = IntentBundleUtils.getIntentToFilters(this, getIntent());
    setupActionBar();
    userProfileBundle = new Bundle();
    bottomBar = findViewById(R.id.bottomBar);
    bottomBar.setBackgroundColor(Constants.config.getColors().getPrimaryColor());
    // bottomBar is bound just above because checkDeepLink may select a tab; the selection is read
    // later by render.
    checkDeepLink(getIntent());
    setUpViews();
    // A first subscription attempt; the location success callback retries once a city has been
    // stored.
    enablePushNotifications();



    // Whenever any fragment resumes, the bar is slid back to its resting position, undoing a hide
    // left over from scrolling; false limits this to fragments of this manager, not nested
    // children.
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
        bottomBar.clearAnimation();
        bottomBar.animate().translationY(0f);
      }
    }, false);
  }

  private void enablePushNotifications() {
    SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(this, "Cyvozo");
    // The flag defaults to true and is cleared only after the city topic subscription reports
    // success, so later launches skip both subscriptions; on failure it stays true and the call is
    // retried.
    boolean enablePushNotification = sharedPrefUtil.getBoolean("enablePushNotification",
            true);
    if (enablePushNotification) {
      AndroidUtils.subscribeToGlobalTopic();
      boolean result = AndroidUtils.subscribeToCityTopic(this);
      if (result)
        SharedPrefUtil.getInstance(this, "Cyvozo").putBoolean("enablePushNotification", false);
    }
  }

  private void render() {
    // Recorded first so onResume compares later language changes against this render.
    currentLanguage =
        CyvozoApplication.languageString.getUserLanguage().getName();
    bottomBar
        .getMenu()
        .findItem(R.id.booking_open_tab)
        .setTitle(
            CyvozoApplication.languageString.getLangString(
                "HOME_PAGE_BOOKINGS_TAB"));
    bottomBar
        .getMenu()
        .findItem(R.id.prebook_tab)
        .setTitle(
            CyvozoApplication.languageString.getLangString("HOME_PAGE_ASSISTED_TAB"));
    bottomBar
        .getMenu()
        .findItem(R.id.offer_tab)
        .setTitle(
            CyvozoApplication.languageString.getLangString("HOME_PAGE_OFFERS_TAB"));
    bottomBar
        .getMenu()
        .findItem(R.id.profile_tab)
        .setTitle(
            CyvozoApplication.languageString.getLangString(
                "APPS_PROFILE_PAGE_TITLE"));
    // After retitling, the fragment for the selected tab is reloaded so its content also uses the
    // current language.
    int selectedItemId = bottomBar.getSelectedItemId();
    if (selectedItemId == R.id.booking_open_tab) {
      setUpBookingFragment();
    } else if (selectedItemId == R.id.prebook_tab) {
      startFragment(ComingSoonFragment.newInstance());
      setupToolbar(
          CyvozoApplication.languageString.getLangString("HOME_PAGE_ASSISTED_TAB"));
    } else if (selectedItemId == R.id.offer_tab) {
      // Opens the offer in launch mode only while the intent still carries "launch_offer", which
      // checkDeepLink deliberately leaves in place.
      startFragment(HomeOfferFragment.newInstance("launch_offer".equals(getIntent().getStringExtra("launch_tab")), getIntent().getStringExtra("offer")));
      setupToolbar(
          CyvozoApplication.languageString.getLangString("HOME_PAGE_OFFERS_TAB"));
    } else if (selectedItemId == R.id.profile_tab) {
      // A fresh fragment each time, so it always receives the current bundle contents.
      newProfileFragment = YourProfileFragment.newInstance();
      // the tab chosen before the listener was set: the link's booking code, contact and flags
      if (getIntent().getExtras() != null) userProfileBundle.putAll(getIntent().getExtras());
      newProfileFragment.setArguments(userProfileBundle);
      startFragment(newProfileFragment);
      setupToolbar(
          CyvozoApplication.languageString.getLangString("APPS_PROFILE_PAGE_TITLE"));
    } else {
      // Reached when no known tab is selected: only the title and bar are updated and no fragment
      // is loaded.
      setupToolbar(
          CyvozoApplication.languageString.getLangString("HOME_PAGE_BOOKINGS_TAB"));
      showBottomBar(true);
    }
  }

  private void setUpViews() {
    // Without a stored city, LocationApi tries to find and store one; the listener then chooses
    // between maintenance, normal and no-location views.
    if (!CityUtils.isCitySelected(this)) {
      LocationApi locationApi = new LocationApi();
      locationApi.findCityAndSet(
          this,
          new LocationApi.LocationListener() {
            @Override
            public void maintenanceMode() {
              // In maintenance mode no fragment is ever loaded and the tab bar stays hidden.
              transitionViewsContainer.setVisibility(View.GONE);
              bottomBar.setVisibility(View.GONE);
              findViewById(R.id.maintenance_views_container).setVisibility(View.VISIBLE);
            }

            @Override
            public void success() {
              setViewsForRender();
              // Retried here because the city topic can only be subscribed once a city exists.
              enablePushNotifications();
            }

            @Override
            public void error() {
              setupNoLocationViews();
            }
          });
    } else {
      LocationApi locationApi = new LocationApi();
      // With a city already stored, the check is delegated to a listener that holds this activity.
      locationApi.checkCity(this, new CityCheckListener(this));
    }
  }

  final void setViewsForRender() {
    // The bar is made visible and the listener installed before render, so the fragment render
    // loads and any later selection both go through the same tab logic.
    transitionViewsContainer.setVisibility(View.GONE);
    bottomBar.setVisibility(View.VISIBLE);
    setupBottomBar(getIntent());
    enableFeatures();
    render();
  }

  private void enableFeatures() {
    // Notification channels exist from API 26 and dynamic shortcuts from API 25, matching the
    // annotation on createShortcut.
    if (Build.VERSION.SDK_INT >= 26) NotificationHelper.createNotificationChannels(this);

    if (Build.VERSION.SDK_INT >= 25) {
      createShortcut();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The new intent is not stored with setIntent, so getIntent elsewhere still returns the one
    // that first started the activity.
    checkDeepLink(intent);
  }

  private void checkDeepLink(Intent intent) {

    AndroidUtils.handleOnNewIntent(intent);

    // Only intents carrying a data URI consume the one-shot LoginInitUtil flags; each flag is
    // reset as it is used so it fires once.
    if (intent.getDataString() != null) {
      if (LoginInitUtil.getInstance().isShouldOpenComingSoon()) {
        LoginInitUtil.getInstance().setShouldOpenComingSoon(false);
        if(bottomBar != null){bottomBar.setSelectedItemId(R.id.prebook_tab);}
      } else if (LoginInitUtil.getInstance().isShouldOpenProfile()) {
        LoginInitUtil.getInstance().setShouldOpenProfile(false);
        // The added extra is later read by setupBottomBar to show the profile tab and broadcast a
        // recharge completion.
        intent.putExtra("redirectToWallet", true);
      }
    }

    // Maps shortcut and launch values to tabs; each extra is removed after use except
    // "launch_offer", which the offer tab code reads again to open the passed offer.
    if (intent.hasExtra("launch_tab")) {
      String launchTabString = intent.getStringExtra("launch_tab");
      switch (launchTabString) {
        case "launch_book_now":
          bottomBar.setSelectedItemId(R.id.booking_open_tab);
          intent.removeExtra("launch_tab");
          break;
        case "launch_prebook":
          bottomBar.setSelectedItemId(R.id.prebook_tab);
          intent.removeExtra("launch_tab");
          break;
        case "launch_offer":
          bottomBar.setSelectedItemId(R.id.offer_tab);
          break;
        case "launch_accounts":
          bottomBar.setSelectedItemId(R.id.profile_tab);
          intent.removeExtra("launch_tab");
          break;
      }
    }
    // startActivityIntent always writes "offer", so intents built there always reach this line and
    // set the FAB flag.
    if (intent.hasExtra("offer")) {
      shouldOpenFab = intent.getBooleanExtra("should_show_fab", false);
    }
  }

  private void setupNoLocationViews() {
    transitionViewsContainer.setVisibility(View.VISIBLE);
    transitionImage.setImageDrawable(
        AppCompatResources.getDrawable(this, R.drawable.img_no_location));
    transitionTextView.setText(
        CyvozoApplication.languageString.getLangString("NO_LOCATION"));
    transitionButton.setVisibility(View.VISIBLE);
    transitionButton.setText(
        CyvozoApplication.languageString.getLangString("SEARCH_CITY_PLACEHOLDER"));
    bottomBar.setVisibility(View.GONE);
    final LaunchActivity activity = this;
    // Request code 111 is handled in onActivityResult by running setUpViews again with whatever
    // city was picked.
    transitionButton.setOnClickListener(
        view -> activity.startActivityForResult(new Intent(activity,
                LocationActivity.class),
            111));
  }

  private void startFragment(Fragment fragment) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.fragment_container, fragment);
    // Allowing state loss lets tabs switch from activity results or late location callbacks after
    // state is saved without throwing; such a transaction can be lost if the activity is later
    // restored.
    fragmentTransaction.commitAllowingStateLoss();
  }

  private void setupBottomBar(final Intent intent) {
    // Skipped while finishing, since asynchronous location callbacks can arrive after the activity
    // is closing.
    if (!isFinishing()) {
      fragmentContainer.setVisibility(View.VISIBLE);

      // On return from a wallet recharge or an order, shows the profile title and broadcasts a
      // local action: recharge completed when redirectToWallet is true, otherwise order completed,
      // including when redirectToWallet is false.
      if (intent.hasExtra("redirectToWallet") || intent.hasExtra("shouldOpenOrder")) {
        toolbar.setTitle(
            CyvozoApplication.languageString.getLangString(
                "APPS_PROFILE_PAGE_TITLE"));
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleAppearance);
        toolbar.setLogo(null);

        if (intent.hasExtra("redirectToWallet")
            && intent.getBooleanExtra("redirectToWallet", false)) {
          LocalBroadcastManager.getInstance(this)
              .sendBroadcast(new Intent("android.cyvozo.recharge.completed.ACTION"));
        } else {
          LocalBroadcastManager.getInstance(this)
              .sendBroadcast(new Intent("android.cyvozo.orderCompleted.ACTION"));
        }
        // The listener is not installed yet at this point, so this only marks the tab; render then
        // opens the profile from the selected id.
        bottomBar.setSelectedItemId(R.id.profile_tab);
      }

      final LaunchActivity activity = this;
        // Returning true on every branch keeps the tapped item shown as selected.
        bottomBar.setOnNavigationItemSelectedListener(
            item -> {
              int itemId = item.getItemId();
              if (itemId == R.id.booking_open_tab) {
                  activity.setUpBookingFragment();
              } else if (itemId == R.id.prebook_tab) {
                activity.startFragment(ComingSoonFragment.newInstance());
                activity.setupToolbar(
                            CyvozoApplication.languageString.getLangString("HOME_PAGE_ASSISTED_TAB"));
              } else if (itemId == R.id.offer_tab) {
                // Launch mode with the intent's offer applies only when the activity intent still
                // has launch_tab equal to "launch_offer"; every other case opens offers with an
                // empty offer string.
                if (getIntent().hasExtra("launch_tab")) {
                  if (getIntent().getStringExtra("launch_tab").equals("launch_offer")) {
                    startFragment(
                        HomeOfferFragment.newInstance(true,
                            getIntent().getStringExtra("offer")));
                  } else {
                    startFragment(HomeOfferFragment.newInstance(false, ""));
                  }
                } else {
                  startFragment(HomeOfferFragment.newInstance(false, ""));
                }
                setupToolbar(
                        CyvozoApplication.languageString.getLangString("HOME_PAGE_OFFERS_TAB"));
              } else if (itemId == R.id.profile_tab) {
                // Copies only the extras that are present, so earlier values already in the bundle
                // are kept when an extra is absent.
                if (intent.hasExtra("booking_code")) {
                  userProfileBundle.putString("booking_code", intent.getStringExtra("booking_code"));
                }

                if (intent.hasExtra("mobile_email")) {
                  userProfileBundle.putString("mobile_email", intent.getStringExtra("mobile_email"));
                }

                if (intent.hasExtra("unpaid")) {
                  userProfileBundle.putBoolean("unpaid", intent.getBooleanExtra("unpaid", false));
                }

                if (intent.hasExtra("shouldOpenOrder")) {
                  userProfileBundle.putBoolean("shouldOpenOrder", intent.getBooleanExtra("shouldOpenOrder", false));
                }

                if (intent.hasExtra("redirectToWallet")) {
                  userProfileBundle.putBoolean("redirectToWallet", intent.getBooleanExtra("redirectToWallet", false));
                }

                // In both callers the captured intent is getIntent(), so removing these stops a
                // later profile selection from copying them again, while values already copied
                // remain in userProfileBundle.
                getIntent().removeExtra("redirectToWallet");
                getIntent().removeExtra("shouldOpenOrder");

                newProfileFragment = YourProfileFragment.newInstance();
                newProfileFragment.setArguments(userProfileBundle);
                activity.startFragment(newProfileFragment);
                  activity.setupToolbar(
                          CyvozoApplication.languageString.getLangString("APPS_PROFILE_PAGE_TITLE"));
              } else {
                  // Any other item id falls here and opens bookings, creating the fragment and a
                  // presenter only on first use; the presenter gets the two repositories, the
                  // current filter, this activity and the fragment.
                  if (bookingsOpenFragment == null) {
                    bookingsOpenFragment = BookingsOpenFragment.newInstance(true, shouldOpenFab);
                    BookingsOpenPresenter presenter = new BookingsOpenPresenter(Injection.provideMoviesRepository(activity.getApplicationContext()),
                            Injection.provideCitiesRepository((activity.getApplicationContext())),
                            currentFilter,
                            activity,
                            bookingsOpenFragment);
                    bookingsOpenFragment.setPresenter(presenter);
                  }
                  startFragment(bookingsOpenFragment);
                  activity.setupToolbar(
                          CyvozoApplication.languageString.getLangString("HOME_PAGE_BOOKINGS_TAB"));
                  showBottomBar(true);
              }
              return true;
            });
    }
  }

  private void setUpBookingFragment() {
    // While the shared fromMultipleFilter flag is set, the current fragment is left in place and
    // the flag is reset so the next call loads bookings normally; the title and bar are updated
    // either way.
    if (!AssistedBookingKotlinData.Companion.getInstance().getFromMultipleFilter()) {
      if (bookingsOpenFragment == null) {
        bookingsOpenFragment = BookingsOpenFragment.newInstance(true, shouldOpenFab);

        bookingsOpenPresenter = new BookingsOpenPresenter(Injection.provideMoviesRepository(getApplicationContext()),
                Injection.provideCitiesRepository(getApplicationContext()),
                currentFilter,
                this,
                bookingsOpenFragment);

        bookingsOpenFragment.setPresenter(bookingsOpenPresenter);
      }
      else bookingsOpenPresenter.setCurrentFilter(currentFilter);
      startFragment(bookingsOpenFragment);
    } else {
      AssistedBookingKotlinData.Companion.getInstance().setFromMultipleFilter(false);
    }
    setupToolbar(CyvozoApplication.languageString.getLangString("HOME_PAGE_BOOKINGS_TAB"));
    showBottomBar(true);
  }

  private void setupToolbar(String title) {
    toolbar.setTitle(title);
    // Rebuilds the options menu for the new tab, and removes the logo set in onCreate once a tab
    // title is shown.
    invalidateOptionsMenu();
    toolbar.setLogo(null);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any returning result hides the transition panel before the request is handled.
    if (transitionViewsContainer != null) transitionViewsContainer.setVisibility(View.GONE);
    switch (requestCode) {
      case 111:
        setUpViews();
        break;
      case 103:
        // Request 103 returning RESULT_CANCELED (0) sets the FAB flag, reinstalls the listener
        // with the activity intent and selects profile, which the listener then loads.
        if (resultCode
            == 0) {
          shouldOpenFab = true;
          setupBottomBar(getIntent());
          bottomBar.setSelectedItemId(R.id.profile_tab);
        }
      default:
        break;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The filter is kept across recreation as a bundle under "filters", which
    // onRestoreInstanceState converts back.
    if (currentFilter != null) outState.putBundle("filters", IntentBundleUtils.filterToBundle(currentFilter));
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    currentFilter =
        IntentBundleUtils.getArgumentsToFilters(this, savedInstanceState.getBundle("filters"));
  }

  @Override
  public void updateFilters(String type, ArrayList<String> data) {
    // Creates the filter on first use, then adds the values for the given type.
    if (currentFilter != null) {
      currentFilter.addFilter(type, data);
    } else {
      currentFilter = new MultipleFilter(this);
      currentFilter.addFilter(type, data);
    }
  }

  @Override
  public void updateFilters(MultipleFilter filters) {
    // Replaces the whole filter rather than merging; the bookings presenter only sees it on the
    // next setUpBookingFragment.
    this.currentFilter = filters;
  }

  @Override
  public void updateTab(int tabId) {
    if (tabId == R.id.profile_tab) {
      // A profile request marks "order" in the bundle before selecting the tab, so the listener
      // passes it to the new profile fragment.
      userProfileBundle.putBoolean("order", true);
    }
    bottomBar.setSelectedItemId(tabId);
  }

  @Override
  public void removeOffer() {
    // TODO OFFER REMOVED
  }

  @Override
  public void onBackPressed() {
    // For example, a first press at 10,000 ms shows the toast and stores 10,000; a press at 11,500
    // ms exits because 12,000 > 11,500, while one at 12,500 ms shows the toast again and restarts
    // the window.
    if (currentTime + 2000 > System.currentTimeMillis()) {
      super.onBackPressed();
      // Closes every activity of this task below this one as well, not just this screen.
      finishAffinity();
    } else {
      Toast.makeText(
              this,
              CyvozoApplication.languageString.getLangString("PRESS_BACK_TO_EXIT"),
              Toast.LENGTH_SHORT)
          .show();
    }
    currentTime = System.currentTimeMillis();
  }

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    ActionBar actionBar = getSupportActionBar();
    // This is a top-level screen, so no up arrow is shown and the bar has no shadow.
    actionBar.setDisplayHomeAsUpEnabled(false);
    actionBar.setDisplayShowHomeEnabled(true);
    actionBar.setElevation(0);
    actionBar.setDisplayShowTitleEnabled(false);
  }

  @Override
  public void onUpdateTab(String offer) {
    // A chosen offer becomes a one-item "offer" filter on the current filter, built from the
    // launch intent if none exists, before bookings opens.
    final ArrayList<String> data = new ArrayList<>();
    data.add(offer);
    if (currentFilter == null)
      currentFilter = IntentBundleUtils.getIntentToFilters(this, getIntent());
    currentFilter.addFilter("offer", data);
    setUpBookingFragment();
    // With the listener installed, selecting this item also runs the bookings branch of the tab
    // listener.
    bottomBar.setSelectedItemId(R.id.booking_open_tab);
  }

  public static Intent startActivityIntent(
      Context context, MultipleFilter filters, String openTab, boolean shouldShowFab) {
    Intent intent = new Intent(context, LaunchActivity.class);
    // A null filter becomes an empty one so every filter extra is always written.
    if (filters == null) filters = new MultipleFilter(context);
    intent.putExtra("launch_tab", openTab);
    intent.putExtra("movie", filters.getMovieInstance().getSelectedFilters());
    intent.putExtra("offer", filters.getOfferInstance().getSelectedFilters());
    intent.putExtra("theatre", filters.getTheatreInstance().getSelectedFilters());
    intent.putExtra("screen", filters.getScreenInstance().getSelectedFilters());
    intent.putExtra("date", filters.getDateInstance().getSelectedFilters());
    intent.putExtra("time", filters.getTimeInstance().getSelectedFilters());
    intent.putExtra("should_show_fab", (shouldShowFab));
    intent.putExtra("showtime", filters.getShowTimeInstance().getSelectedFilters());
    // NEW_TASK allows starting from a non-activity context; CLEAR_TOP finishes any activities
    // above an existing instance of this screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public void showBottomBar(boolean shouldShow) {
    CoordinatorLayout.Behavior behavior =
        ((CoordinatorLayout.LayoutParams) bottomBar.getLayoutParams()).getBehavior();
    CoordinatorLayout coordinatorLayout = findViewById(R.id.roott);
    if (behavior != null) {
      // Sends a synthetic vertical fling to the bar's coordinator behavior, -10,000 when showing
      // and 10,000 when hiding, marked as consumed; nothing happens when no behavior is attached.
      behavior.onNestedFling(coordinatorLayout, bottomBar, null, 0, shouldShow ? -10_000 : 10_000, true);
    }
  }

  @Override
  public void onNoPrebookOrdersUpdateTab() {
    // Called when a fragment finds nothing to show, moving the user to another tab.
    bottomBar.setSelectedItemId(R.id.prebook_tab);
  }

  @Override
  public void onNoTransactionFound() {
    bottomBar.setSelectedItemId(R.id.booking_open_tab);
  }

  @Override
  public void onNoBookingHistoryFound() {
    bottomBar.setSelectedItemId(R.id.booking_open_tab);
  }

  @RequiresApi(api = Build.VERSION_CODES.N_MR1)
  private void createShortcut() {
    // Builds four dynamic shortcuts: three reopen this activity with launch_tab values that
    // checkDeepLink maps to tabs, and one opens MovieSearchActivity.
    ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

    Intent bookNowIntent = new Intent(getApplicationContext(), LaunchActivity.class);
    bookNowIntent.setAction(Intent.ACTION_VIEW);
    bookNowIntent.putExtra("launch_tab", "launch_book_now");
    ShortcutInfo shortcut1 =
        new ShortcutInfo.Builder(this, "book_now")
            .setIntent(bookNowIntent)
            .setShortLabel(getString(R.string.shortcut_book_now))
            .setLongLabel(getString(R.string.shortcut_book_now))
            .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_book_now))
            .build();

    Intent orderNowIntent = new Intent(getApplicationContext(), LaunchActivity.class);
    orderNowIntent.setAction(Intent.ACTION_VIEW);
    orderNowIntent.putExtra("launch_tab", "launch_prebook");
    ShortcutInfo shortcut2 =
        new ShortcutInfo.Builder(this, "order_now")
            .setIntent(orderNowIntent)
            .setShortLabel(getString(R.string.shortcut_prebook))
            .setLongLabel(getString(R.string.shortcut_prebook))
            .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_prebook))
            .build();

    Intent searchIntent = new Intent(getApplicationContext(), MovieSearchActivity.class);
    searchIntent.setAction(Intent.ACTION_VIEW);
    ShortcutInfo shortcut3 =
        new ShortcutInfo.Builder(this, "search")
            .setIntent(searchIntent)
            .setShortLabel(getString(R.string.shortcut_search))
            .setLongLabel(getString(R.string.shortcut_search))
            .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_search))
            .build();

    Intent profileIntent = new Intent(getApplicationContext(), LaunchActivity.class);
    profileIntent.setAction(Intent.ACTION_VIEW);
    profileIntent.putExtra("launch_tab", "launch_accounts");
    ShortcutInfo shortcut4 =
        new ShortcutInfo.Builder(this, "view_profile")
            .setIntent(profileIntent)
            .setShortLabel(getString(R.string.shortcut_profile))
            .setLongLabel(getString(R.string.shortcut_profile))
            .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_profile))
            .build();

    if (shortcutManager != null) {
      // setDynamicShortcuts replaces the whole set, so running this on every render leaves exactly
      // these four.
      shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut1, shortcut2, shortcut3, shortcut4));
    }
  }
}
