/*
 * Shows the logged-in user's assisted orders as a paged, pull-to-refresh list and lets the user
 * ask to cancel one. On view creation, setupViews picks one of several paths. A logged-out user
 * gets the logged-out views. An online user goes through the chain willRefreshToken, then
 * onRefreshTokenSuccess, then willFetchUserInfo, then onUserInfoSuccesss, and finally loadData. An
 * offline user goes straight to loadData. loadData asks OrderRepository for one page per user id.
 * Results come back as AssistedOrdersEvent on RXBus, and the subscription made in onStart sends
 * them to updateUI. updateUI waits until every request has answered, then sorts the list in Async
 * and hands it to the adapter. Scrolling to the end loads the next page, and swipe refresh starts
 * again at page 1.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.cyvozo.android.BroadcastUtil;
import in.cyvozo.android.Constants;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.AssistedOrderHistoryAdapter;
import in.cyvozo.android.callbacks.ILoginBroadcastCallback;
import in.cyvozo.android.callbacks.ILogoutBroadcastCallback;
import in.cyvozo.android.model.AssistedOrder;
import in.cyvozo.android.model.User;
import in.cyvozo.android.mvp_profile.CancelBAOrderPresenter;
import in.cyvozo.android.mvp_profile.bointerfaces.ICancelBAItemClickedCallback;
import in.cyvozo.android.mvp_profile.bointerfaces.ICancelBAView;
import in.cyvozo.android.mvp_profile.login.AccessTokenPresenter;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.mvp_profile.login.RefreshTokenPresenter;
import in.cyvozo.android.mvp_profile.login.UserInfoPresenter;
import in.cyvozo.android.mvp_profile.login.accesstokeninterfaces.IRequestTokenView;
import in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces.IRefreshTokenView;
import in.cyvozo.android.mvp_profile.login.userinfointerfaces.IUserInfoView;
import in.cyvozo.android.network.AccessToken;
import in.cyvozo.android.network.ISwipeRefreshLayoutCallback;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.offline.BaseFragment;
import in.cyvozo.android.offline.Events;
import in.cyvozo.android.offline.OrderRepository;
import in.cyvozo.android.offline.RXBus;
import in.cyvozo.android.offline.StorageService;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.util.KotlinListUtil;
import in.cyvozo.android.util.SwipeRefreshLayoutUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;
import in.cyvozo.android.view.JTCustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the view for the token, user-info and cancel presenters. It also receives the login and
 * logout local broadcasts, the adapter's cancel clicks and the swipe-refresh callback.
 */
public class AssistedOrderHistoryFragment extends BaseFragment implements ILoginBroadcastCallback, ILogoutBroadcastCallback,
        ICancelBAItemClickedCallback, ICancelBAView, IRequestTokenView, IRefreshTokenView, IUserInfoView, ISwipeRefreshLayoutCallback {
    /**
     * Backing list given to the adapter. onPostExecute clears and refills it with each result, so
     * a new page replaces the shown rows instead of being appended.
     */
    private final ArrayList<AssistedOrder> mAssistedOrdersArrayList = new ArrayList<>();
    private RecyclerView baRecyclerView;
    private ProgressBar progressBar;
    /**
     * isLoading is true while a scroll-triggered page request is outstanding. It blocks further
     * scroll loads and makes loadData show the small progressBar. updateUI sets it back to false
     * on every response.
     */
    private boolean isLoggedIn, isLoading;
    private BroadcastUtil.LogoutBroadcast logoutReceiver;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayoutUtil swipeRefreshLayoutUtil;
    private BookingAssistantCallback bookingAssistantCallback;
    /**
     * Page number sent to the repository. It starts at 1, the scroll listener adds 1, and
     * onRefreshCalled sets it back to 1.
     */
    private int offsetValue = 1;
    private ImageView transitionImage;
    private Button transitionButton;
    private JTCustomSFTextView transitionTextView;
    private BroadcastUtil.LoginBroadcast loginBroadcast;
    private Context mContext;
    private LinearLayout loggedOutContainer, progressLayout;
    private ConstraintLayout transitionViewsContainer;
    private AccessTokenPresenter accessTokenPresenter;
    private RefreshTokenPresenter refreshTokenPresenter;
    private AssistedOrderHistoryAdapter bookingOrderRVAdapter;
    private RelativeLayout viewOnJTContainer;
    private UserInfoPresenter userInfoPresenter;
    private CancelBAOrderPresenter cancelBAOrderPresenter;
    private JTCustomTextView viewOnJT;
    /**
     * count is the number of repository requests sent since the last reset, and responseCount is
     * the number of events received. updateUI compares the two when multipleCall is set.
     */
    private int responseCount, count;
    private boolean multipleCall;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement BookingAssistantCallback, the field stays null; the
            // empty-state button checks for this before calling it.
            bookingAssistantCallback = (BookingAssistantCallback) context;
        } catch (ClassCastException ignored) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context, not the attaching one, is used for presenters, login checks and
        // broadcast registration.
        mContext = CyvozoApplication.context;
        isLoggedIn = LoginHelper.isLoggedIn(mContext);
    }

    public AssistedOrderHistoryFragment() {
        // Required empty public constructor
    }

    public interface BookingAssistantCallback{
        void onNoPrebookOrdersUpdateTab();
    }

    /**
     * Passes an empty argument bundle; the fragment reads no arguments.
     */
    public static AssistedOrderHistoryFragment newInstance() {
        final Bundle bundle = new Bundle();
        final AssistedOrderHistoryFragment fragment = new AssistedOrderHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booking_order, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.accessTokenPresenter = new AccessTokenPresenter(mContext, this);
        this.refreshTokenPresenter = new RefreshTokenPresenter(this, mContext);
        this.userInfoPresenter = new UserInfoPresenter(mContext, this);
        this.cancelBAOrderPresenter = new CancelBAOrderPresenter(this, mContext);
        isLoggedIn = LoginHelper.isLoggedIn(mContext);
        logoutReceiver = new BroadcastUtil.LogoutBroadcast(this);
        loginBroadcast = new BroadcastUtil.LoginBroadcast(this);

        // Both receivers are registered on each view creation and unregistered in onDestroyView
        // and again in onDestroy.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(loginBroadcast,
                new IntentFilter("android.cyvozo.profile.loginComplete.ACTION"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(logoutReceiver,
                new IntentFilter("android.cyvozo.profile.loggedout.ACTION"));

        // View references must be bound before setupViews, because setupViews and the presenter
        // callbacks it starts touch progressLayout, viewOnJTContainer and the list.
        initViewReferences(view);
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is added on every start and cleared in onStop, so events are handled
        // only while the fragment is started. Delivery on the main thread is needed because
        // updateUI changes views.
        compositeDisposable.add(RXBus.INSTANCE.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dummyClass -> {
                    if (dummyClass instanceof Events.AssistedOrdersEvent) {
                        updateUI(((Events.AssistedOrdersEvent) dummyClass).getAssistedOrders());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginBroadcast);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(logoutReceiver);
        StorageService.INSTANCE.closeRealm();
    }

    @Override
    public void onStop() {
        super.onStop();
        if(compositeDisposable != null)
            compositeDisposable.clear();
    }

    /**
     * There are four outcomes: logged out shows the logged-out container; online with bookings
     * enabled starts the token refresh chain; online with bookings disabled shows the view-on
     * container; offline requests data anyway and shows a network error toast.
     */
    private void setupViews() {
        if (!isLoggedIn) {
            setupLoggedOutViews();
        } else if (AndroidUtils.isNetworkConnected(mContext)) {
            if (UIUtils.shouldShowBookingsAndTransactions()) {
                willRefreshToken();
            } else {
                viewOnJTContainer.setVisibility(View.VISIBLE);
            }
        } else {
            AssistedOrderHistoryFragment.this.loadData();
            JtUtilKt.genericNetworkErrorToast(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginBroadcast);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(logoutReceiver);
    }


    private void initViewReferences(View v) {
        final TextView monthText = v.findViewById(R.id.month_text);
        final TextView yearText = v.findViewById(R.id.year_text);
        monthText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_month_year, 0, 0, 0);
        yearText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_month_year, 0, 0, 0);
        transitionImage = v.findViewById(R.id.transition_image);
        transitionViewsContainer = v.findViewById(R.id.transition_views_container);
        transitionButton = v.findViewById(R.id.transition_button);
        transitionTextView = v.findViewById(R.id.transition_text_content);
        progressLayout = v.findViewById(R.id.progress);
        baRecyclerView = v.findViewById(R.id.booking_order_rv);
        // The scroll listener casts the layout manager to LinearLayoutManager, so it must stay a
        // LinearLayoutManager.
        baRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loggedOutContainer = v.findViewById(R.id.logged_out_container);
        swipeRefreshLayout = v.findViewById(R.id.booking_history_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh, R.color.swipe_refresh, R.color.swipe_refresh);
        swipeRefreshLayoutUtil = new SwipeRefreshLayoutUtil(swipeRefreshLayout, this);
        viewOnJT = v.findViewById(R.id.view_on_cyvozo_text);
        viewOnJTContainer = v.findViewById(R.id.view_on_cyvozo_container);
        progressBar = v.findViewById(R.id.progressBar);
        bookingOrderRVAdapter = new AssistedOrderHistoryAdapter(new ArrayList<>(), this);
        baRecyclerView.setAdapter(bookingOrderRVAdapter);
        baRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger a next-page load.
                if (dy > 0) {
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    final int totalItemCount = layoutManager.getItemCount();
                    final int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();

                    if (!isLoading) {
                        // For example, with 10 items and position 9 fully visible, 10 - 1 == 9, so
                        // page offsetValue + 1 is requested. isLoading is set first so that
                        // loadData shows the bottom spinner and further scroll events do nothing
                        // until a response arrives.
                        if (totalItemCount - 1 == lastVisibleItem) {
                            isLoading = true;
                            offsetValue += 1;
                            loadData();
                        }
                    }
                }
            }
        });


        viewOnJT.setOnClickListener(v1 -> UIUtils.redirectToWallet(getActivity()));
        transitionButton.setTypeface(UIUtils.returnCustomTypeFace(getActivity(), "fonts/sf.ttf"));
    }

    /**
     * A first load or refresh hides the list behind the full progress layout, while a paging load
     * only shows progressBar. Each request adds 1 to count; for example, a user with two alternate
     * ids gives count 3 and multipleCall true.
     */
    private void loadData() {
        if (!isLoading) {
            progressLayout.setVisibility(View.VISIBLE);
            baRecyclerView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        count++;
        // This reads the stored user from LoginHelper, so it runs only on paths where the user was
        // found logged in.
        OrderRepository.getInstance().getAssistedBookings(LoginHelper.getUser(getActivity()).getUserId(), offsetValue);
        if (LoginHelper.getUser(getActivity()).getAlternateIdsSet() != null) {
            for (String alternateId : LoginHelper.getUser(getActivity()).getAlternateIdsSet()) {
                multipleCall = true;
                count++;
                OrderRepository.getInstance().getAssistedBookings(alternateId, offsetValue);
            }
        }
    }


    /**
     * Clears the request and response counters so the next batch of loadData calls is counted from
     * zero.
     */
    private void reset() {
        count = 0;
        responseCount = 0;
        multipleCall = false;
    }

    /**
     * Every event adds 1 to responseCount. For example, with count 3, the first two events return
     * early, and the third clears the spinners, resets the counters and goes on using that third
     * event's list.
     */
    private void updateUI(final List<AssistedOrder> list) {
        isLoading = false;
        responseCount = responseCount + 1;

        // Both branches make the same view changes; they differ only in the early return while
        // responses are still outstanding.
        if (multipleCall) {
            if (count != responseCount) {
                return;
            }

            progressLayout.setVisibility(View.GONE);
            baRecyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressLayout.setVisibility(View.GONE);
            baRecyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
        reset();

        // Stops here when the fragment is no longer attached, after the spinners are already
        // cleared and the counters reset.
        if (!isAdded()) {
            return;
        }
        if (UIUtils.shouldShowBookingsAndTransactions()) {
            // A non-null empty list shows the empty state, while a null list falls through to the
            // sort path.
            if (list != null && list.isEmpty()) {
                transitionViewsContainer.setVisibility(View.VISIBLE);
                transitionTextView.setText(CyvozoApplication.languageString.getLangString("NO_ASSISTED_ORDERS"));
                transitionButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_HOME_BUTTON"));
                transitionImage.setBackgroundResource(R.drawable.img_no_assisted_orders);
                transitionButton.setVisibility(View.VISIBLE);
                // The empty-state button asks the host to switch tabs, if the host implements the
                // callback.
                transitionButton.setOnClickListener(v -> {
                    if (bookingAssistantCallback != null) {
                        bookingAssistantCallback.onNoPrebookOrdersUpdateTab();
                    }
                });
                return;
            }

            setupLoggedInViews();
            // Sorting runs on a background thread; the adapter is updated in onPostExecute on the
            // main thread.
            new Async(list).execute();
        } else {
            viewOnJTContainer.setVisibility(View.VISIBLE);
        }
        // When offline, both the progress layout and the list are left visible after an update.
        if (!AndroidUtils.isNetworkConnected(getActivity())) {
            progressLayout.setVisibility(View.VISIBLE);
            baRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setupLoggedInViews() {
        transitionViewsContainer.setVisibility(View.GONE);
        baRecyclerView.setVisibility(View.VISIBLE);
        loggedOutContainer.setVisibility(View.GONE);
        viewOnJTContainer.setVisibility(View.GONE);
    }

    private void setupLoggedOutViews() {
        baRecyclerView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.GONE);
        loggedOutContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Step of the login chain: after the token is stored, user info is fetched, and its success
     * triggers loadData.
     */
    @Override
    public void onTokenSuccess(AccessToken token) {
        LoginInitUtil.getInstance().afterTokenSuccessOperation(token);
        willFetchUserInfo();
    }

    /**
     * A failed token fetch hides the progress layout and falls back to the logged-out views.
     */
    @Override
    public void onTokenFailure(Response<AccessToken> response) {
        progressLayout.setVisibility(View.GONE);
        setupLoggedOutViews();
        LoginInitUtil.getInstance().afterTokenFailureOperation(response, "AssistedOrderHistoryFragment");
    }

    public void willFetchUserInfo() {
        progressLayout.setVisibility(View.VISIBLE);
        userInfoPresenter.attemptFetchUserInfo();
    }

    @Override
    public void onUserInfoSuccesss(User user) {
        LoginInitUtil.getInstance().afterUserInfoSuccessOperation(user);
        loadData();
    }

    @Override
    public void onUserInfoFailure(Response<User> response) {
        setupLoggedOutViews();
        LoginInitUtil.getInstance().afterUserInfoFailureOperation(response, "AssistedOrderHistoryFragment");
    }

    /**
     * Reads the refresh token stored under key "refresh" in the "Cyvozo" preferences, passing null
     * if none is stored. The progress layout stays visible until a later step hides it.
     */
    public void willRefreshToken() {
        progressLayout.setVisibility(View.VISIBLE);
        baRecyclerView.setVisibility(View.GONE);

        final SharedPrefUtil sharedPrefUtil = SharedPrefUtil.getInstance(getActivity(), "Cyvozo");
        final String refreshToken = sharedPrefUtil.getString("refresh", null);
        refreshTokenPresenter.attemptRefreshTokenFetch("refresh_token", refreshToken,
                "offline_access", Constants.config.getMoviepassClientId(),
                "https://localhost:3000");
    }

    @Override
    public void onRefreshTokenSuccess(AccessToken token) {
        LoginInitUtil.getInstance().afterRefreshTokenSuccessOperation(token);
        willFetchUserInfo();
    }

    /**
     * This method changes no views itself; anything further is left to LoginInitUtil.
     */
    @Override
    public void onRefreshTokenFailure(Response<AccessToken> response) {
        LoginInitUtil.getInstance().afterRefreshTokenFailureOperation(response, "AssistedOrderHistoryFragment");
    }

    /**
     * Opens a confirmation dialog for the clicked order; only its positive button starts the
     * cancel request.
     */
    @Override
    public void onOrderClicked(String orderId) {
        getActivity().getResources();
        JTCommonDialogFragmentTwo newFragment = JTCommonDialogFragmentTwo.newInstance(
                CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_TITLE"),
                CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_MESSAGE"), "",
                CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CONFIRM_BUTTON"),
                CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_CANCEL_CONFIRMATION_POPUP_CANCEL_BUTTON")
                , JTDialogConfigTwo.DialogType.NORMAL, false, new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
            @Override
            public void onPositiveButtonClicked() {
                willCancelBAOrder(orderId);
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
        newFragment.show(getFragmentManager(), "dialog");
    }

    /**
     * Each cancel request creates a fresh presenter, replacing the one built in onViewCreated.
     */
    public void willCancelBAOrder(String orderId) {
        cancelBAOrderPresenter = new CancelBAOrderPresenter(this, CyvozoApplication.context);
        cancelBAOrderPresenter.fetchAttemptCancelBAOrder(orderId);
    }

    /**
     * If showing the confirmation dialog throws, the same message is shown as a toast instead.
     */
    @Override
    public void onSuccess(final Object object) {
        try {
            this.showDialog(CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_TITLE"),
                    CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_MESSAGE"),
                    CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON"));
        } catch (Exception e) {
            AndroidUtils.createToast(getContext(), CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_CANCELLATION_REQUESTED_POPUP_MESSAGE"));
        }
    }

    /**
     * A non-null error response is first passed to ErrorUtils for handling, and a try-again toast
     * is shown in both cases.
     */
    @Override
    public void onFailure(final Response<Object> response) {
        if(response != null) {
            ErrorUtils.handleRetrofitError(response, "AssistedOrderHistoryFragment", "cancelAssistedOrder");
            JtUtilKt.genericTryAgainToast(this);
        }
        else
            JtUtilKt.genericTryAgainToast(this);
    }

    /**
     * Logout broadcast: switches to the logged-out views only while the fragment is attached.
     */
    @Override
    public void onBroadcasted() {
        if (isAdded()) {
            setupLoggedOutViews();
        }
    }

    /**
     * Single-button information dialog whose button callbacks do nothing. It is skipped when the
     * fragment has no activity.
     */
    private void showDialog(final String title, final String message, final String positiveText) {
        if (null != getActivity()) {
            JTCommonDialogFragmentTwo newFragment = JTCommonDialogFragmentTwo.newInstance(
                    title,
                    message,
                    "", positiveText, "", JTDialogConfigTwo.DialogType.SIMPL, false, new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
                        @Override
                        public void onNegativeButtonClicked() {

                        }

                        @Override
                        public void onPositiveButtonClicked() {

                        }
                    }
            );
            newFragment.show(getFragmentManager(), "dialog");
        }
    }

    /**
     * Login broadcast: reruns the same refresh-token chain that setupViews uses for online users.
     */
    @Override
    public void onLoginBroadcasted() {
        if (isAdded() && UIUtils.shouldShowBookingsAndTransactions()) {
            willRefreshToken();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        swipeRefreshLayoutUtil.clearSwipeRefreshLayoutResources();
    }

    /**
     * Re-reads the login state on each pull. A valid refresh starts again from page 1 with cleared
     * counters. Otherwise the spinner is stopped, and the login prompt toast appears only when
     * bookings are enabled.
     */
    @Override
    public void onRefreshCalled() {
        isLoggedIn = LoginHelper.isLoggedIn(mContext);
        if (isLoggedIn && UIUtils.shouldShowBookingsAndTransactions()) {
            offsetValue = 1;
            reset();
            this.loadData();
        } else {
            swipeRefreshLayout.setRefreshing(false);
            if (UIUtils.shouldShowBookingsAndTransactions()) {
                AndroidUtils.createToast(getContext(), CyvozoApplication.languageString.getLangString("MOVIEPASS_LOGIN_PROMPT"));
            }
        }
    }

    /**
     * sortedList is written in doInBackground and read in onPostExecute, which AsyncTask runs
     * afterwards on the main thread. Each instance must be executed only once.
     */
    private class Async extends AsyncTask<Void, Void, Void> {
        List<AssistedOrder> list;
        List<AssistedOrder> sortedList;

        public Async(List<AssistedOrder> list) {
            this.list = list;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressLayout.setVisibility(View.GONE);
            // the adapter shows this list, so it changes here on the main thread, right before the notify
            mAssistedOrdersArrayList.clear();
            mAssistedOrdersArrayList.addAll(sortedList);
            bookingOrderRVAdapter.setData(mAssistedOrdersArrayList);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The list returned by sortListByOpenStatus is what the adapter ends up showing.
            sortedList = KotlinListUtil.Companion.sortListByOpenStatus(list);
            return null;
        }
    }
}
