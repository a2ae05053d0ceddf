/*
 * Shows the signed-in user's account statement for one chosen month and year, or an empty, offline
 * or logged-out state instead. On view creation it reads the login state, subscribes to RXBus for
 * AccountStatementEvent results and registers login/logout broadcast receivers. setupViews then
 * either shows logged-out views or runs refresh token, then user info, then setupLoggedInViews,
 * which fetches the current month. willFetchAccountStatment requests the user's id and each
 * alternate id and counts the requests, and updateUI draws only once the matching number of
 * responses has arrived. A single RecyclerView doubles as the month grid and the year grid,
 * switched by two flags.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.cyvozo.android.BroadcastUtil;
import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.AccountStatementAdapterNew;
import in.cyvozo.android.adapters.NewAccountStatmentAdapter;
import in.cyvozo.android.callbacks.ILoginBroadcastCallback;
import in.cyvozo.android.callbacks.ILogoutBroadcastCallback;
import in.cyvozo.android.callbacks.IYearMonthClickedCallback;
import in.cyvozo.android.model.AccountTransaction;
import in.cyvozo.android.model.JTAccountTransaction;
import in.cyvozo.android.model.User;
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
import in.cyvozo.android.offline.Events;
import in.cyvozo.android.offline.OrderRepository;
import in.cyvozo.android.offline.RXBus;
import in.cyvozo.android.offline.StorageService;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.DateParser;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.util.KotlinListUtil;
import in.cyvozo.android.util.SwipeRefreshLayoutUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;
import in.cyvozo.android.view.JTCustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class AccountStatementFragment extends Fragment implements View.OnClickListener, ILoginBroadcastCallback, ILogoutBroadcastCallback, IYearMonthClickedCallback, IRequestTokenView, IRefreshTokenView, IUserInfoView, ISwipeRefreshLayoutCallback {

    private RelativeLayout topContainer;
    private ImageView transitionImage;
    private Button transitionButton;
    private JTCustomSFTextView transitionTextView;
    private TextView login;
    private ConstraintLayout transitionViewsContainer;
    private View viewOne, viewTwo;
    private TextView yearTextView;
    private TextView monthTextView;
    private LinearLayout progressLayout;
    /**
     * Inverted flags: true means the next tap on that label will open its grid, false means the
     * grid is open and the next tap closes it; reset sets both back to true.
     */
    private boolean isMonthExpanded = true;
    private boolean isYearExpanded = true;
    private RecyclerView monthYearRV;
    private RecyclerView accountStatementRV;
    private LinearLayout loggedOutContainer;
    private LinearLayout loggedInContainer;
    /**
     * Display rows rebuilt on each successful update by noteTransactionDetails and handed to a new
     * AccountStatementAdapterNew.
     */
    private final List<JTAccountTransaction> mAccountStatementArrayList = new ArrayList<>();
    /**
     * Short month labels for the picker grid; index 0 to 11 matches Calendar.MONTH and the click
     * position passed to onMonthClicked.
     */
    private final static String[] MONTH_LIST = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"
    };
    /**
     * Full month names for the month label, indexed the same way as MONTH_LIST.
     */
    private final static String[] MONTH_LIST_FULL = new String[]{
            "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"
    };
    private final static Integer[] YEAR_LIST = KotlinListUtil.getYearsRange();
    private int currentYear;
    // Zero-based month index, as returned by Calendar.MONTH
    private int currentMonth;
    private BroadcastUtil.LogoutBroadcast logoutReceiver;
    private BroadcastUtil.LoginBroadcast loginBroadcast;
    private Context mContext;
    /**
     * Holds the RXBus subscription; cleared in onDestroyView so events stop reaching updateUI
     * after the views are gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set in setupLoggedInViews from the stored user, and reused by the picker callbacks and swipe
     * refresh.
     */
    private String mUserId;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayoutUtil swipeRefreshLayoutUtil;
    private JTCustomTextView viewOnJT;
    private RelativeLayout viewOnJTContainer;

    /**
     * Stays null when the host activity doesn't implement the interface, so every use checks for
     * null first.
     */
    private AccountStatementCallback accountStatementCallback;
    /**
     * Scratch value overwritten for each transaction in noteTransactionDetails; it is set to empty
     * before parsing, so a failed parse leaves an empty date rather than the previous row's.
     */
    private String date;
    private AccessTokenPresenter accessTokenPresenter;
    private RefreshTokenPresenter refreshTokenPresenter;
    private UserInfoPresenter userInfoPresenter;

    /**
     * Request bookkeeping shared by willFetchAccountStatment and updateUI: count is requests sent,
     * responseCount is events received, multipleCall is set once any alternate id is queried;
     * resetVars zeroes all three after a response is handled.
     */
    private boolean multipleCall;
    private int count;
    private int responseCount;
    /**
     * Cached login state, updated by the login and logout broadcasts; it gates setupViews and
     * swipe refresh.
     */
    private boolean isLoggedIn;

    /**
     * The bundle is empty and no arguments are read back, so every instance starts the same way.
     */
    public static AccountStatementFragment newInstance() {
        Bundle args = new Bundle();
        AccountStatementFragment fragment = new AccountStatementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for hosts that don't implement AccountStatementCallback; the exception is
        // swallowed and the field stays null.
        try {
            accountStatementCallback =  (AccountStatementCallback) context;
        } catch (ClassCastException e) {
            // the host does not have to implement the callback
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_account_statement, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext was already set in onCreate, which runs before this method, so these calls get
        // a non-null context.
        isLoggedIn = LoginHelper.isLoggedIn(mContext);
        logoutReceiver = new BroadcastUtil.LogoutBroadcast(this);
        loginBroadcast = new BroadcastUtil.LoginBroadcast(this);
        // Results from OrderRepository arrive as bus events rather than as return values;
        // observing on the main thread is needed because updateUI changes views directly.
        compositeDisposable.add(RXBus.INSTANCE.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    if (object instanceof Events.AccountStatementEvent) {
                        updateUI(((Events.AccountStatementEvent) object).getAccountStatementResponses());
                    }
                }));
        // Both receivers are registered on the local broadcast manager and unregistered in
        // onDestroyView, so they live exactly as long as the view.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(loginBroadcast, new IntentFilter("android.cyvozo.profile.loginComplete.ACTION"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(logoutReceiver, new IntentFilter("android.cyvozo.profile.loggedout.ACTION"));
        initViewReferences(view);
        // View references must be bound first, because setupViews and everything it triggers touch
        // those views.
        setupViews();
    }

    /**
     * Runs once per AccountStatementEvent; with alternate ids several events come for one fetch,
     * and only the last one draws.
     */
    private void updateUI(List<AccountTransaction> mAccountStatement) {
        if (isAdded()) {

            // Counted before the check so the event being handled is included. Example: the user
            // id plus two alternate ids gives count 3; events 1 and 2 return early and event 3
            // proceeds.
            responseCount += 1;
            if (multipleCall) {
                if (count == responseCount) {
                    progressLayout.setVisibility(View.GONE);
                    accountStatementRV.setVisibility(View.VISIBLE);
                   swipeRefreshLayout.setRefreshing(false);

                    if (mAccountStatement != null && !mAccountStatement.isEmpty()) {
                        // Sorts newest first, because the comparator compares the second item's
                        // time against the first. If either time fails to parse, the pair is
                        // treated as equal (0) and keeps its relative order.
                        Collections.sort(mAccountStatement, (mAccountStatement1, mAccountStatemen2) -> {
                            final DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                            int sign = 0;
                            try {
                                sign = df.parse(mAccountStatemen2.getTime()).compareTo(df.parse(mAccountStatement1.getTime()));
                            } catch (ParseException e){
                                e.printStackTrace();
                            }
                            return sign;
                        });
                    }
                } else {
                    return;
                }
            } else {
                progressLayout.setVisibility(View.GONE);
                accountStatementRV.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
            // Zeroes the counters so the next fetch starts counting from scratch; this runs for
            // single and multiple calls alike.
            resetVars();

            // A null list is treated as not signed in, which differs from an empty list.
            if(mAccountStatement == null) {
                setupLoggedOutViews();
                return;
            }

            // Empty while offline shows the no-network state; empty while online falls through to
            // the no-transactions state below.
            if(!UIUtils.isListNotEmpty(mAccountStatement) && !AndroidUtils.isNetworkConnected(getActivity())) {
                setupNoInternetViews();
                return;
            }

            if(!UIUtils.isListNotEmpty(mAccountStatement)) {
                accountStatementRV.setVisibility(View.GONE);
                transitionViewsContainer.setVisibility(View.VISIBLE);
                transitionButton.setVisibility(View.VISIBLE);
                transitionImage.setBackgroundResource(R.drawable.img_no_transactions);
                transitionTextView.setText(CyvozoApplication.languageString.getLangString("NO_TRANSACTIONS"));
                transitionButton.setText(CyvozoApplication.languageString.getLangString("FEATURED_CONTENT_BOOK_BUTTON"));
                // Replaces the listener that setupNoInternetViews may have set, so the button now
                // reports to the host instead of retrying.
                transitionButton.setOnClickListener(view -> {
                    if(accountStatementCallback != null) {
                        accountStatementCallback.onNoTransactionFound();
                    }
                });
                return;
            }
            // Cleared only after all empty and null cases have returned, so those states leave the
            // previous rows in the list.
            mAccountStatementArrayList.clear();

            for (AccountTransaction transaction : mAccountStatement) {
                noteTransactionDetails(transaction);
            }
            transitionViewsContainer.setVisibility(View.GONE);
            accountStatementRV.setVisibility(View.VISIBLE);
            AccountStatementAdapterNew mAccountStatementAdapter = new AccountStatementAdapterNew(mAccountStatementArrayList);
            accountStatementRV.setAdapter(mAccountStatementAdapter);
        }
    }

    /**
     * Chooses the first screen: logged out, the redirect container when bookings and transactions
     * are hidden, a token refresh when online, or a direct fetch when offline without the token
     * and user-info round trip.
     */
    private void setupViews() {
        if(!isLoggedIn) {
            setupLoggedOutViews();
        } else  {
            if(UIUtils.shouldShowBookingsAndTransactions()) {
                if(AndroidUtils.isNetworkConnected(getActivity())) {
                    willRefreshToken();
                }
                else {
                    fetchAccountStatementForDefaultMonthAndYear();
                }
            } else {
                viewOnJTContainer.setVisibility(View.VISIBLE);
                loggedInContainer.setVisibility(View.GONE);
            }
        }
        // Default action for the transition button; updateUI and setupNoInternetViews rebind it
        // for their own states.
        transitionButton.setOnClickListener(view -> {
            if(accountStatementCallback != null) {
                accountStatementCallback.onNoTransactionFound();
            }
        });
    }

    private void setupNoInternetViews() {
        transitionViewsContainer.setVisibility(View.VISIBLE);
        transitionButton.setVisibility(View.VISIBLE);
        transitionImage.setBackgroundResource(R.drawable.img_no_network);
        transitionTextView.setText(CyvozoApplication.languageString.getLangString("NO_NETWORK"));
        transitionButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_TRY_AGAIN_BUTTON"));

        // Retry only runs when a connection is present at tap time; otherwise the tap does nothing
        // and the no-network state stays.
        transitionButton.setOnClickListener(v -> {
            if(AndroidUtils.isNetworkConnected(getActivity())){
                willRefreshToken();
            }
        });
    }

    private void initViewReferences(View view) {
        TextView monthText = view.findViewById(R.id.month_text);
        TextView yearText = view.findViewById(R.id.year_text);

        // Puts the month/year icon on the left of both labels. reset and onClick later call the
        // same setter with only a right-hand arrow, which replaces all four drawables at once.
        monthText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_month_year, 0, 0, 0);
        yearText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_month_year, 0, 0, 0);

        topContainer = view.findViewById(R.id.top_container);
        transitionImage = view.findViewById(R.id.transition_image);
        transitionButton = view.findViewById(R.id.transition_button);
        transitionTextView = view.findViewById(R.id.transition_text_content);
        transitionViewsContainer = view.findViewById(R.id.transition_views_container);
        monthTextView = view.findViewById(R.id.month_text);
        yearTextView = view.findViewById(R.id.year_text);
        loggedInContainer = view.findViewById(R.id.logged_in_container);
        loggedOutContainer = view.findViewById(R.id.logged_out_container);

        accountStatementRV = view.findViewById(R.id.account_statement_rv);
        accountStatementRV.setLayoutManager(new LinearLayoutManager(getActivity()));

        monthYearRV = view.findViewById(R.id.year_month_rv);
        // Four columns, so the 12 month labels fill three rows.
        monthYearRV.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        progressLayout = view.findViewById(R.id.progress);

        swipeRefreshLayout = view.findViewById(R.id.account_statement_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh, R.color.swipe_refresh, R.color.swipe_refresh);
        // Wires the pull-to-refresh gesture back to this fragment's onRefreshCalled.
        swipeRefreshLayoutUtil = new SwipeRefreshLayoutUtil(swipeRefreshLayout, this);

        viewOne = view.findViewById(R.id.view);
        viewTwo = view.findViewById(R.id.view2);
        login = view.findViewById(R.id.profile_login);
        monthTextView.setOnClickListener(this);
        yearTextView.setOnClickListener(this);
        login.setOnClickListener(this);

        transitionButton.setTypeface(UIUtils.returnCustomTypeFace(getActivity(), "fonts/sf.ttf"));

        viewOnJT = view.findViewById(R.id.view_on_cyvozo_text);
        viewOnJTContainer = view.findViewById(R.id.view_on_cyvozo_container);
        viewOnJT.setOnClickListener(v -> {
            UIUtils.redirectToWallet(getActivity());
        });
    }

    /**
     * Hides the progress indicator as well, because this state can be reached while a token
     * refresh or fetch is showing it.
     */
    private void setupLoggedOutViews() {
        progressLayout.setVisibility(View.GONE);
        loggedOutContainer.setVisibility(View.VISIBLE);
        loggedInContainer.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.GONE);
    }

    /**
     * Reached after user info succeeds. The top bar with the pickers is shown only when online;
     * the picker is collapsed before the current month is fetched.
     */
    private void setupLoggedInViews() {
        transitionViewsContainer.setVisibility(View.GONE);
        loggedInContainer.setVisibility(View.VISIBLE);
        loggedOutContainer.setVisibility(View.GONE);
        if(AndroidUtils.isNetworkConnected(getActivity())){
            topContainer.setVisibility(View.VISIBLE);
        }
        User userData = LoginHelper.getUser(mContext);
        mUserId = userData.getUserId();
        // Collapses the picker and restores the down arrows before any fetch starts.
        reset();
        fetchAccountStatementForDefaultMonthAndYear();
    }

    /**
     * Always resets the selection to today's month and year, discarding any earlier pick.
     * Calendar.MONTH is zero-based, so for March currentMonth is 2, the label shows
     * MONTH_LIST_FULL[2] "March", and month 3 is requested.
     */
    private void fetchAccountStatementForDefaultMonthAndYear() {
        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        currentMonth = cal.get(Calendar.MONTH);

        yearTextView.setText(String.valueOf(currentYear));
        monthTextView.setText(String.valueOf(MONTH_LIST_FULL[currentMonth]));

        willFetchAccountStatment(mUserId, currentYear, currentMonth + 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the application-wide context rather than the activity, so the presenters, receivers
        // and LoginHelper calls don't depend on the host.
        mContext = CyvozoApplication.context;
        accessTokenPresenter = new AccessTokenPresenter(mContext, this);
        refreshTokenPresenter = new RefreshTokenPresenter(this, mContext);
        userInfoPresenter = new UserInfoPresenter(mContext, this);
    }

    @Override
    public void onClick(View v) {
        // Both labels share monthYearRV. Tapping one while the other's grid is open swaps the
        // adapter and flips the flags, so the grid stays open with the other list.
        switch (v.getId()) {
            case R.id.month_text:
                // Shows the grid when the flag says "closed", otherwise hides it; the visibility
                // just set decides which branch runs.
                monthYearRV.setVisibility(isMonthExpanded ? View.VISIBLE : View.GONE);
                if (monthYearRV.getVisibility() == View.VISIBLE) {
                    viewOne.setVisibility(View.GONE);
                    viewTwo.setVisibility(View.VISIBLE);
                    isMonthExpanded = false;
                    isYearExpanded = true;
                    monthTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    // Month mode: the month labels are passed and the year array is null; the
                    // final argument lets the adapter call back onMonthClicked with a position.
                    NewAccountStatmentAdapter adapter = new NewAccountStatmentAdapter(MONTH_LIST, null, true, this);
                    monthYearRV.setAdapter(adapter);
                } else {
                    reset();
                }
                break;
            case R.id.year_text:
                // Same toggle as the month case, with the divider views reversed and the year list
                // passed.
                monthYearRV.setVisibility(isYearExpanded ? View.VISIBLE : View.GONE);
                if (monthYearRV.getVisibility() == View.VISIBLE) {
                    viewTwo.setVisibility(View.GONE);
                    viewOne.setVisibility(View.VISIBLE);
                    isYearExpanded = false;
                    isMonthExpanded = true;
                    yearTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    NewAccountStatmentAdapter adapter = new NewAccountStatmentAdapter(null, YEAR_LIST, false, this);
                    monthYearRV.setAdapter(adapter);
                } else {
                    reset();
                }
            // The year case has no break and falls into default, which also only breaks.
            default:
                break;
        }
    }

    @Override
    public void onYearClicked(Integer year) {
        // Collapses the picker and keeps the current month, then drops the cached statement
        // through StorageService before the new request.
        reset();
        currentYear = year;
        yearTextView.setText(String.valueOf(currentYear));
        StorageService.INSTANCE.clearOnlyAccountStatement();
        // The month is sent 1-based, matching fetchAccountStatementForDefaultMonthAndYear.
        willFetchAccountStatment(mUserId, currentYear, currentMonth + 1);
    }

    @Override
    public void onMonthClicked(int position) {
        reset();
        currentMonth = position;
        monthTextView.setText(MONTH_LIST_FULL[position]);
        StorageService.INSTANCE.clearOnlyAccountStatement();
        willFetchAccountStatment(mUserId, currentYear, currentMonth + 1);
    }

    /**
     * Puts the picker back to its closed state: both dividers visible, grid hidden, both flags set
     * to "next tap opens", and down arrows on both labels.
     */
    private void reset() {
        viewOne.setVisibility(View.VISIBLE);
        viewTwo.setVisibility(View.VISIBLE);
        monthYearRV.setVisibility(View.GONE);
        isMonthExpanded = true;
        isYearExpanded = true;
        monthTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        yearTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
    }

    @Override
    public void onTokenSuccess(AccessToken response) {
        // After a token is saved through LoginInitUtil, user info is fetched; its success callback
        // decides which views appear.
        LoginInitUtil.getInstance().afterTokenSuccessOperation(response);
        willFetchUserInfo();
    }

    @Override
    public void onTokenFailure(Response<AccessToken> response) {
        progressLayout.setVisibility(View.GONE);
        setupLoggedOutViews();
        LoginInitUtil.getInstance().afterTokenFailureOperation(response, "AccountStatementFragment");
    }

    /**
     * Step one of the sign-in chain: refresh token, then user info, then setupLoggedInViews. The
     * spinner is shown and the logged-in content hidden until a later callback changes them.
     */
    public void willRefreshToken() {
        progressLayout.setVisibility(View.VISIBLE);
        loggedInContainer.setVisibility(View.GONE);
        // Reads the stored refresh token under the "refresh" key, with null when none is saved;
        // that value is passed on to the presenter unchanged.
        String refresh = SharedPrefUtil.getInstance(getActivity(), "Cyvozo").getString("refresh", null);
        refreshTokenPresenter.attemptRefreshTokenFetch(
                "refresh_token",
                refresh,
                "offline_access",
                Constants.config.getMoviepassClientId(),
                "https://localhost:3000"
        );
    }

    @Override
    public void onRefreshTokenSuccess(AccessToken response) {
        // Same follow-up as onTokenSuccess: store the new token, then load user info.
        LoginInitUtil.getInstance().afterRefreshTokenSuccessOperation(response);
        willFetchUserInfo();
    }

    @Override
    public void onRefreshTokenFailure(Response<AccessToken> response) {
        // Only delegates to LoginInitUtil; this fragment's views are left as they are.
        LoginInitUtil.getInstance().afterRefreshTokenFailureOperation(response, "AccountStatementFragment");
    }

    public void willFetchUserInfo() {
        userInfoPresenter.attemptFetchUserInfo();
    }

    @Override
    public void onUserInfoSuccesss(User response) {
        // The user is stored first, so setupLoggedInViews can read the user id through
        // LoginHelper.
        LoginInitUtil.getInstance().afterUserInfoSuccessOperation(response);
        if(UIUtils.shouldShowBookingsAndTransactions()) {
            setupLoggedInViews();
        } else {
            viewOnJTContainer.setVisibility(View.VISIBLE);
            loggedInContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserInfoFailure(Response<User> response) {
        // Any user-info failure falls back to the logged-out screen.
        LoginInitUtil.getInstance().afterUserInfoFailureOperation(response, "AccountStatementFragment");
        setupLoggedOutViews();
    }

    /**
     * Called from updateUI once a fetch's responses have been handled, so the next
     * willFetchAccountStatment counts from zero.
     */
    private void resetVars() {
        this.count=0;
        this.responseCount=0;
        this.multipleCall=false;
    }

    /**
     * month is 1-based here (1 to 12). Every request adds to count, and updateUI compares that
     * total against the events it receives.
     */
    public void willFetchAccountStatment(String mUserId, Integer year, Integer month) {
        accountStatementRV.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        OrderRepository.getInstance().fetchAccountStatement(mUserId, year, month);
        count += 1;
        // Each alternate id of the user is fetched as well; updateUI waits for all responses
        if (LoginHelper.getUser(getActivity()).getAlternateIdsSet() != null) {
            for (String  alternateId: LoginHelper.getUser(getActivity()).getAlternateIdsSet()) {
                multipleCall=true;
                count += 1;
                OrderRepository.getInstance().fetchAccountStatement(alternateId,year,month);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the bus subscription so late events can't call updateUI on views that have been
        // destroyed.
        compositeDisposable.clear();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginBroadcast);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(logoutReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the same receiver instances again; onDestroyView already did this when the
        // view existed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginBroadcast);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(logoutReceiver);
    }

    /**
     * Turns one raw AccountTransaction into a display row: a formatted date, a readable payment
     * method, remarks chosen by type, and the booking code. It appends the row to
     * mAccountStatementArrayList.
     */
    private void noteTransactionDetails(AccountTransaction transaction) {
        final double debit = transaction.getDebit();
        // Any positive credit counts as a credit, which for "payment" entries selects the refund
        // wording instead of the paid wording.
        final boolean isCredit = transaction.getCredit() > 0;
        String remarks = "";

        Date transactionDate = null;
        date = "";
        try {
            transactionDate = DateParser.parse(transaction.getTime());
            date = DateParser.getDateSeatLayout(transactionDate);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        // Codes not listed below keep the default "card". getMode() must be non-null, because a
        // switch on a null String throws NullPointerException.
        String paymentMode = "card";
        String paymentModeString = transaction.getMode();
        switch(paymentModeString){
            case "PP":
                paymentMode = "PhonePe / BHIM UPI";
                break;
            case "UP":
                paymentMode = "UPI";
                break;
            case "PU":
                paymentMode = "PayU Money";
                break;
            case "SZ":
                paymentMode = "Simpl";
                break;
            case "MK":
                paymentMode = "Mobikwik";
                break;
            case "NB":
                paymentMode= "net banking";
                break;
            case "PL":
                paymentMode= "PayPal";
                break;
            case "OM":
                paymentMode= "Ola Money";
                break;
            case "PT":
                paymentMode = "Paytm";
                break;
            case "CC":
                paymentMode= "Credit/Debit Card";
                break;
            case "AP":
                paymentMode= "Amazon Pay";
                break;
            case "GP":
                paymentMode= "Google Pay";
                break;
            case "WL":
                paymentMode= "Cyvozo Wallet";
                break;
        }

        // Empty when the transaction has no order. It is used in the fborder and greeting remarks
        // and stored on the row.
        String orderId="";
        if (transaction.getOrder() != null) {
            orderId = transaction.getOrder().getBookingCode();
        }
        // equals is called on the literal, so a null type is handled here. The else switch,
        // however, needs a non-null type.
        if ("payment".equals(transaction.getType())) {
            remarks = isCredit ? CyvozoApplication.languageString.getLangString("ACCOUNT_STATEMENT_REFUND") : CyvozoApplication.languageString.getLangString("ACCOUNT_STATEMENT_PAID");
        }
        else {
            String code = transaction.getCode();
            switch (transaction.getType()){
                case "award_purchase":{
                    // With a non-empty code the cashback text gets a space and the code appended;
                    // a null or empty code gives the plain text.
                    if (code!=null) {
                        if (!code.isEmpty()) {
                            remarks = CyvozoApplication.languageString.getLangString("JT_WALLET_RECEIVED_CASHBACK") + " " + code;
                        } else
                            remarks  =CyvozoApplication.languageString.getLangString("JT_WALLET_RECEIVED_CASHBACK");
                    }
                    else
                        remarks  =CyvozoApplication.languageString.getLangString("JT_WALLET_RECEIVED_CASHBACK");
                    break;
                }

                case "award": {
                    remarks  ="Cyvozo Loyalty Award";
                    break;
                }
                case "coupon": {
                    // The code is passed as a format argument, so it appears only if the localized
                    // template contains a placeholder.
                    remarks = String.format(CyvozoApplication.languageString.getLangString("JT_WALLET_APPLIED_GIFT_CARD") + " ",transaction.getCode());
                    break;
                }
                case "assistedorder": {
                    String orderNumber="";
                    // Example: serial 42 gives " order no. 42 /"; without a serial an empty string
                    // is substituted for orderNo.
                    if (transaction.getSerial() != null)
                        orderNumber = String.format(" order no. %s /", transaction.getSerial());
                    ArrayMap<String, String> params= new ArrayMap<>();
                    params.put("orderNo", orderNumber);
                    params.put("bookingCode", transaction.getCode() );
                    remarks = CyvozoApplication.languageString.getLangString("ASSITED_BOOKING_CHARGE", params);
                    break;
                }
                case "fborder":{
                    if (!TextUtils.isEmpty(orderId))
                        remarks = CyvozoApplication.languageString.getLangString("ACCOUNT_STATEMENT_PAID_FNB") + " " + orderId;
                    else
                        remarks = CyvozoApplication.languageString.getLangString("ACCOUNT_STATEMENT_PAID_FNB");
                    break;
                }
                case "award_recharge": {
                    // Unlike award_purchase, the code is passed as a named parameter into the
                    // localized template rather than appended.
                    if (code!=null) {
                        if (!code.isEmpty()) {
                            ArrayMap<String, String> params= new ArrayMap<>();
                            params.put("code", code );
                            remarks = CyvozoApplication.languageString.getLangString("JT_WALLET_RECEIVED_BONUS", params);
                        } else
                            remarks = CyvozoApplication.languageString.getLangString("JT_WALLET_RECEIVED_BONUS");
                    }
                    else
                        remarks = CyvozoApplication.languageString.getLangString("JT_WALLET_RECEIVED_BONUS");
                    break;
                }
                case "greeting": {
                    if (!TextUtils.isEmpty(orderId))
                        remarks = CyvozoApplication.languageString.getLangString("ACCOUNT_STATEMENT_PAID_GREETINGS") + " " + orderId;
                    else
                        remarks = CyvozoApplication.languageString.getLangString("ACCOUNT_STATEMENT_PAID_GREETINGS");
                    break;
                }
                case "recharge": {
                    remarks = CyvozoApplication.languageString.getLangString("JT_WALLET_RECHARGE_MODE");
                    break;
                }
            }
        }

        // The raw mode and type are kept next to the readable payment mode and remarks; unknown
        // types end up with empty remarks.
        JTAccountTransaction mTransaction = new JTAccountTransaction();
        mTransaction.setMode(transaction.getMode());
        mTransaction.setType(transaction.getType());
        mTransaction.setDateTime(date);
        mTransaction.setPaymentMode(paymentMode);
        mTransaction.setRemarks(remarks);
        mTransaction.setDebit(transaction.getDebit());
        mTransaction.setCredit(transaction.getCredit());
        mTransaction.setOrderId(orderId);

        mAccountStatementArrayList.add(mTransaction);
    }

    @Override
    public void onBroadcasted() {
        // The login state is updated even when the fragment isn't added, so a later setupViews or
        // swipe refresh sees it; views change only while added.
        isLoggedIn = false;
        if(isAdded()) {
            setupLoggedOutViews();
        }
    }

    @Override
    public void onLoginBroadcasted() {
        isLoggedIn = true;
        // Starts the token-refresh chain only while added and with bookings and transactions
        // enabled. The else branch runs both when the feature is off and when the fragment isn't
        // added.
        if(isAdded() && UIUtils.shouldShowBookingsAndTransactions()) {
            willRefreshToken();
        } else {
            viewOnJTContainer.setVisibility(View.VISIBLE);
            loggedInContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host to react when the user taps the transition button on the
     * empty-statement screen.
     */
    public interface AccountStatementCallback {
        void onNoTransactionFound();
    }

    @Override
    public void onRefreshCalled() {
        // Refetches the current selection only when logged in, the feature is enabled and a
        // connection exists. Otherwise the spinner is stopped, and the error toast shows only when
        // the feature is enabled.
        if(isLoggedIn && UIUtils.shouldShowBookingsAndTransactions() && AndroidUtils.isNetworkConnected(getActivity())) {
            willFetchAccountStatment(mUserId, currentYear, currentMonth + 1);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            if(UIUtils.shouldShowBookingsAndTransactions()) {
                JtUtilKt.genericNetworkErrorToast(this);
            }
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Hands cleanup to SwipeRefreshLayoutUtil, which was created in initViewReferences with
        // this fragment as its ISwipeRefreshLayoutCallback.
        swipeRefreshLayoutUtil.clearSwipeRefreshLayoutResources();
    }
}
