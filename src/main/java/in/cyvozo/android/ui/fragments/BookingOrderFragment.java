/*
 * Shows the logged-in user's booking orders for one month and year, with a month/year picker,
 * pull-to-refresh and an empty state that offers to book. When online, setupViews refreshes the
 * stored token, fetches user info and then calls loadData; when offline it calls loadData
 * directly. loadData asks OrderRepository for bookings for the main user id and each alternate id.
 * Results arrive as BookingOrdersEvent on RXBus and reach updateUI, which waits for every request
 * before starting an Async task. That task turns each OrderHistory into a JTOrderHistory row
 * through noteOrderDetails and then hands the rows to BookingOrderRVAdapter.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.cyvozo.android.BroadcastUtil;
import in.cyvozo.android.Constants;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.BookingOrderRVAdapter;
import in.cyvozo.android.adapters.NewAccountStatmentAdapter;
import in.cyvozo.android.callbacks.ILoginBroadcastCallback;
import in.cyvozo.android.callbacks.ILogoutBroadcastCallback;
import in.cyvozo.android.callbacks.IYearMonthClickedCallback;
import in.cyvozo.android.model.GreetingsData;
import in.cyvozo.android.model.JTOrderHistory;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.OrderBill;
import in.cyvozo.android.model.OrderBillsKt;
import in.cyvozo.android.model.OrderHistory;
import in.cyvozo.android.model.OrderHistoryTicket;
import in.cyvozo.android.model.OrderSession;
import in.cyvozo.android.model.User;
import in.cyvozo.android.mvp_profile.login.AccessTokenPresenter;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.mvp_profile.login.RefreshTokenPresenter;
import in.cyvozo.android.mvp_profile.login.UserInfoPresenter;
import in.cyvozo.android.mvp_profile.login.accesstokeninterfaces.IRequestTokenView;
import in.cyvozo.android.mvp_profile.login.refreshtokeninterfaces.IRefreshTokenView;
import in.cyvozo.android.mvp_profile.login.userinfointerfaces.IUserInfoView;
import in.cyvozo.android.network.AccessToken;
import in.cyvozo.android.network.AdminApi;
import in.cyvozo.android.network.ISwipeRefreshLayoutCallback;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.offline.BaseFragment;
import in.cyvozo.android.offline.Events;
import in.cyvozo.android.offline.OrderRepository;
import in.cyvozo.android.offline.RXBus;
import in.cyvozo.android.offline.RealmString;
import in.cyvozo.android.offline.StorageService;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.DateParser;
import in.cyvozo.android.util.KotlinListUtil;
import in.cyvozo.android.util.SwipeRefreshLayoutUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomSFTextView;
import in.cyvozo.android.view.JTCustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as its own listener for clicks, login and logout broadcasts, month/year picks, swipe
 * refresh and the three login presenters, so those presenters and utilities call back straight
 * into the methods below.
 */
public class BookingOrderFragment extends BaseFragment implements View.OnClickListener, ILoginBroadcastCallback, ILogoutBroadcastCallback, IYearMonthClickedCallback, IRequestTokenView, IRefreshTokenView, IUserInfoView, ISwipeRefreshLayoutCallback {
    private Button transitionButton;
    private LinearLayout progressLayout;
    /**
     * Filled by noteOrderDetails on the Async background thread and cleared at the start of each
     * run; doInBackground copies it before onPostExecute reads the copy.
     */
    private ArrayList<JTOrderHistory> mOrderHistoryArrayList = new ArrayList<>();
    private BroadcastUtil.LogoutBroadcast logoutReceiver;
    private BroadcastUtil.LoginBroadcast loginBroadcast;
    private ImageView transitionImage;
    private JTCustomSFTextView transitionTextView;
    private RelativeLayout topContainer;
    /**
     * count is the number of booking requests sent by loadData and responseCount the number of
     * BookingOrdersEvent results seen by updateUI; multipleCall is set once an alternate id adds a
     * second request, so updateUI waits until both counts match.
     */
    private int count;
    private int responseCount;
    private boolean multipleCall;
    private ConstraintLayout transitionViewsContainer;
    private RecyclerView baRecyclerView;
    private LinearLayout loggedOutContainer;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayoutUtil swipeRefreshLayoutUtil;
    private JTCustomTextView viewOnCyvozo;
    private RelativeLayout viewOnJTContainer;

    /**
     * Stays null when the host activity does not implement BookingOrderCallback, because onAttach
     * swallows the failed cast.
     */
    private BookingOrderCallback bookingOrderCallback;

    private RecyclerView monthYearRV;
    private TextView monthTextView;
    private TextView yearTextView;
    private View viewOne;
    private View viewTwo;


    /**
     * Short month names feed the picker grid, and its clicked position is the zero-based index
     * into MONTH_LIST_FULL.
     */
    private static final String MONTH_LIST[] = {"Jan", "Feb", "Mar", "Apr",
            "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
    private static final String MONTH_LIST_FULL[] = {"January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Years shown in the picker grid when the year label is tapped.
     */
    private static final Integer[] YEAR_LIST = KotlinListUtil.getYearsRange();

    /**
     * currentMonth is one-based once set, since both initCurrentDate and onMonthClicked add one to
     * Calendar's zero-based month before it reaches willFetchBookings.
     */
    private int currentYear, currentMonth;
    /**
     * Written by noteOrderDetails for each order, so it only holds the date of the order handled
     * last.
     */
    private String date;
    /**
     * When true, the next tap on that label opens the picker grid; opening one picker sets the
     * other flag back to true so switching between month and year reopens the grid.
     */
    private boolean isMonthExpanded = true;
    private boolean isYearExpanded = true;

    private AccessTokenPresenter accessTokenPresenter;
    private RefreshTokenPresenter refreshTokenPresenter;
    private UserInfoPresenter userInfoPresenter;
    private boolean isLoggedIn;
    /**
     * Tracks whether an RXBus subscription is live, so onStart does not add a second one after
     * onViewCreated and does add one again after onStop cleared it.
     */
    private boolean isBookingsSubscribed;
    private Context mContext;


    public BookingOrderFragment() {
        //Mandatory Constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host activity receives onNoBookingHistoryFound when the user taps the book
            // button in the empty state.
            bookingOrderCallback = (BookingOrderCallback) context;
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters and the broadcast manager use the application context, so they do not
        // hold onto the activity.
        mContext = CyvozoApplication.context;
        accessTokenPresenter = new AccessTokenPresenter(mContext, this);
        refreshTokenPresenter = new RefreshTokenPresenter(this, mContext);
        userInfoPresenter = new UserInfoPresenter(mContext, this);
    }

    public static BookingOrderFragment newInstance() {
        Bundle args = new Bundle();
        BookingOrderFragment fragment = new BookingOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booking_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Login state is read once here; onRefreshCalled reads it again on each pull-to-refresh.
        isLoggedIn = LoginHelper.isLoggedIn(mContext);
        logoutReceiver = new BroadcastUtil.LogoutBroadcast(this);
        loginBroadcast = new BroadcastUtil.LoginBroadcast(this);
        // Both receivers are registered on the local broadcast manager, and this fragment is their
        // callback for login completion and logout.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(loginBroadcast, new IntentFilter("android.cyvozo.profile.loginComplete.ACTION"));
        LocalBroadcastManager.getInstance(mContext).registerReceiver(logoutReceiver, new IntentFilter("android.cyvozo.profile.loggedout.ACTION"));
        initViewReferences(view);
        // Views must be bound by initViewReferences before setupViews, because setupViews changes
        // their visibility.
        setupViews();

        // Subscribing here means results from requests started inside setupViews are caught even
        // before onStart runs.
        subscribeToBookings();
    }

    private void subscribeToBookings() {
        // Every RXBus event is delivered on the main thread, and only BookingOrdersEvent is
        // handled, so updateUI can touch views directly.
        compositeDisposable.add(RXBus.INSTANCE.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof Events.BookingOrdersEvent) {
                        updateUI(((Events.BookingOrdersEvent) o).getOrderHistoryTickets());
                    }
                }));
        isBookingsSubscribed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop clears the subscription, so returning to the screen subscribes again here.
        if (!isBookingsSubscribed) {
            subscribeToBookings();
        }
    }

    private void setupViews() {
        // Three cases: logged out shows the logged-out container; online first refreshes the
        // token, which then leads to user info and loadData; offline skips the token work and
        // loads bookings straight away.
        if (!isLoggedIn) {
            setupLoggedOutViews();
        } else {
            if (AndroidUtils.isNetworkConnected(mContext)) {
                // When bookings are turned off, only the view-on container is shown and no fetch
                // starts.
                if (UIUtils.shouldShowBookingsAndTransactions()) {
                    resetViews();
                    initCurrentDate();
                    willRefreshToken();
                } else {
                    viewOnJTContainer.setVisibility(View.VISIBLE);
                }
            } else {
                resetViews();
                initCurrentDate();
                loadData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The storage realm is closed with the view, which is the point where booking data stops
        // being shown.
        StorageService.INSTANCE.closeRealm();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginBroadcast);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(logoutReceiver);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(loginBroadcast);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(logoutReceiver);

    }

    private void initViewReferences(View view) {
        TextView monthText = view.findViewById(R.id.month_text);
        TextView yearText = view.findViewById(R.id.year_text);
        // The month and year labels get a left icon here; resetViews and onClick later change only
        // the right arrow drawable.
        monthText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_month_year, 0, 0, 0);
        yearText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_month_year, 0, 0, 0);
        transitionImage = view.findViewById(R.id.transition_image);
        topContainer = view.findViewById(R.id.top_container);
        transitionViewsContainer = view.findViewById(R.id.transition_views_container);
        transitionButton = view.findViewById(R.id.transition_button);
        transitionTextView = view.findViewById(R.id.transition_text_content);
        progressLayout = view.findViewById(R.id.progress);
        baRecyclerView = view.findViewById(R.id.booking_order_rv);
        // The list is vertical, while the picker grid further down uses four columns, so the
        // twelve months fill three rows.
        baRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loggedOutContainer = view.findViewById(R.id.logged_out_container);

       swipeRefreshLayout = view.findViewById(R.id.booking_history_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh, R.color.swipe_refresh, R.color.swipe_refresh);
        swipeRefreshLayoutUtil = new SwipeRefreshLayoutUtil(swipeRefreshLayout, this);
        viewOnCyvozo = view.findViewById(R.id.view_on_cyvozo_text);
        viewOnJTContainer = view.findViewById(R.id.view_on_cyvozo_container);
        transitionButton.setTypeface(UIUtils.returnCustomTypeFace(getActivity(), "fonts/sf.ttf"));
        monthYearRV = view.findViewById(R.id.year_month_rv);

        monthYearRV.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        monthTextView = view.findViewById(R.id.month_text);
        yearTextView = view.findViewById(R.id.year_text);
        viewOne = view.findViewById(R.id.view);
        viewTwo = view.findViewById(R.id.view2);

        monthTextView.setOnClickListener(this);
        yearTextView.setOnClickListener(this);

        // The top container is shown only when there is network at view creation; offline it keeps
        // its layout visibility.
        if (AndroidUtils.isNetworkConnected(getActivity())) {
            topContainer.setVisibility(View.VISIBLE);
        }

        // Tapping the view-on text hands off to UIUtils.redirectToWallet.
        viewOnCyvozo.setOnClickListener((View v) -> UIUtils.redirectToWallet(getActivity()));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the disposables cancels the RXBus subscription, and the flag lets onStart
        // subscribe again.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            isBookingsSubscribed = false;
        }
    }

    private void loadData() {
        // The progress layout stays up until updateUI has seen every response.
        progressLayout.setVisibility(View.VISIBLE);
        transitionViewsContainer.setVisibility(View.GONE);
        // One request is counted for the main user id; each alternate id adds one more. For
        // example, a user with two alternate ids gives count 3 and multipleCall true, so updateUI
        // acts only on the third event.
        count++;
        willFetchBookings(LoginHelper.getUser(getActivity()).getUserId(), currentYear, currentMonth);
        // When the alternate id set is null or empty, only one request goes out and multipleCall
        // stays false, so the first result updates the list.
        if (LoginHelper.getUser(getActivity()).getAlternateIdsSet() != null) {
            for (String userId : LoginHelper.getUser(getActivity()).getAlternateIdsSet()) {
                multipleCall = true;
                count++;
                willFetchBookings(userId, currentYear, currentMonth);
            }
        }

    }

    /**
     * Hides the list while a fetch is running; the repository reports results through RXBus rather
     * than a return value.
     */
    public void willFetchBookings(String userId, Integer year, Integer month) {
        baRecyclerView.setVisibility(View.GONE);
        OrderRepository.getInstance().getBookings(userId, year, month);
    }


    private void initCurrentDate() {
        final Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so in March it gives 2: the label shows
        // MONTH_LIST_FULL[2], which is March, and the increment below stores 3 for the request.
        currentMonth = calendar.get(Calendar.MONTH);
        yearTextView.setText(String.valueOf(currentYear));
        monthTextView.setText(String.valueOf(MONTH_LIST_FULL[currentMonth]));
        currentMonth++;
    }

    private void updateUI(List<OrderHistory> orders) {
        // Every event raises responseCount, even when it is not the last one expected.
        responseCount++;
        if (multipleCall) {
            // With several requests, events before the last are dropped, so only the last result
            // list reaches the code below.
            if (count != responseCount) {
                return;
            }
            progressLayout.setVisibility(View.GONE);
            baRecyclerView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressLayout.setVisibility(View.GONE);
            baRecyclerView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }

        // Counters go back to zero so the next loadData starts a fresh round.
        reset();

        // isAdded guards against events that arrive after the fragment has left its activity.
        if (isAdded()) {
            if (UIUtils.shouldShowBookingsAndTransactions()) {
                // Only an empty, non-null list shows the empty state, with the no-bookings image,
                // text and a book button, and then returns before any rows are built.
                if (orders != null && orders.isEmpty()) {
                    transitionViewsContainer.setVisibility(View.VISIBLE);
                    transitionButton.setVisibility(View.VISIBLE);
                    transitionImage.setBackgroundResource(R.drawable.img_no_bookings);
                    transitionTextView.setText((CyvozoApplication.languageString.getLangString("NO_BOOKINGS")));
                    transitionButton.setText(CyvozoApplication.languageString.getLangString("FEATURED_CONTENT_BOOK_BUTTON"));
                    baRecyclerView.setVisibility(View.GONE);
                    transitionButton.setOnClickListener(view -> {
                        if (bookingOrderCallback != null) {
                            bookingOrderCallback.onNoBookingHistoryFound();
                        }
                    });
                    return;
                }
                setupLoggedInViews();
                // Row building runs in the Async task, which parses JSON and formats text for
                // every order.
                Async async = new Async(orders);
                async.execute();

            } else {
                viewOnJTContainer.setVisibility(View.VISIBLE);
            }

            // Offline, the progress and list layouts are both made visible once the results are
            // handled.
            if (!AndroidUtils.isNetworkConnected(getActivity())) {
                progressLayout.setVisibility(View.VISIBLE);
                baRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called after each handled result and before each pull-to-refresh, so a new round of requests
     * never mixes with counts from an older one.
     */
    private void reset() {
        count = 0;
        responseCount = 0;
        multipleCall = false;
    }

    private void setupLoggedInViews() {
        transitionViewsContainer.setVisibility(View.GONE);
        baRecyclerView.setVisibility(View.VISIBLE);
        loggedOutContainer.setVisibility(View.GONE);
        viewOnJTContainer.setVisibility(View.GONE);
    }

    private void setupLoggedOutViews() {
        viewOnCyvozo.setVisibility(View.GONE);
        baRecyclerView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        transitionViewsContainer.setVisibility(View.GONE);
        loggedOutContainer.setVisibility(View.VISIBLE);

    }

    public void notified() {
        // Opens an information dialog with one confirm button whose handlers do nothing; the
        // adapter's notify callback calls this method.
        JTCommonDialogFragmentTwo dialog = JTCommonDialogFragmentTwo.newInstance(CyvozoApplication.languageString.getLangString("NOTIFICATION_TRIGGERED_POPUP_TITLE"), CyvozoApplication.languageString.getLangString("NOTIFICATION_TRIGGERED_POPUP_MESSAGE"), "", CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON"), "", JTDialogConfigTwo.DialogType.NORMAL, false, new JTCommonDialogFragmentTwo.OnDialogFragmentClickListener() {
            @Override
            public void onPositiveButtonClicked() {

            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
        try {
            // If the fragment's state has already been saved, committing the dialog throws
            // IllegalStateException, and a toast shows the message in its place.
            dialog.show(getFragmentManager(), "dialog");
        } catch (IllegalStateException e) {
            AndroidUtils.createToast(getContext(), CyvozoApplication.languageString.getLangString("SESSION_PAUSED_SEAT_LAYOUT_POPUP_MESSAGE"));
        }
    }

    /**
     * Builds one JTOrderHistory from an order and adds it to mOrderHistoryArrayList only when a
     * movie and a session were found. There are three cases: ticket plus greetings, greetings
     * only, and ticket only.
     */
    private void noteOrderDetails(OrderHistory orderHistoryTicket) {
        Movie movie;
        OrderSession session;
        String code;
        User user = new User();
        OrderBill bill = new OrderBill();
        String movieName, posterUrl, languageText;
        Gson gson = new Gson();
        Type movieType = new TypeToken<Movie>() {
        }.getType();
        JTOrderHistory jtOrderHistory = new JTOrderHistory();
        jtOrderHistory.setId(orderHistoryTicket.getId());

        // Ticket plus greetings: movie, session, code, user and bill come from the ticket, and the
        // greetings set only the extra amount text and data.
        if (orderHistoryTicket.getTickets() != null && UIUtils.isListNotEmpty(orderHistoryTicket.getGreetings())) {
            jtOrderHistory.setHasBothTicketAndCheers(true);
            movie = gson.fromJson(orderHistoryTicket.getTickets().getSerializedMovie(), movieType);
            session = orderHistoryTicket.getTickets().getSession();
            code = orderHistoryTicket.getTickets().getCode();
            user = orderHistoryTicket.getTickets().getUser();
            bill = orderHistoryTicket.getTickets().getBill();
            movieName = movie.getNames();
            posterUrl = movie.getPoster();

            for (GreetingsData greetingsData : orderHistoryTicket.getGreetings()) {
                // A greeting that is not confirmed ends the method, so the whole order gets no
                // row, ticket included.
                if (!greetingsData.getConfirmed()) {
                    return;
                }
                //Get amount to be charged
                String greetingsAmountText = "\u20b9 " + String.format("%.2f", ((double) greetingsData.getBill().getTotal()) / 100.0);
                jtOrderHistory.setGreetingsAmountText(greetingsAmountText);
                jtOrderHistory.setGreetingsData(greetingsData);
            }

            languageText = movie.getCertification();
            if (movie != null) {
                // Language and certification are joined with a bullet, such as "Hindi • UA"; if
                // only one of them is set, that one is used alone.
                languageText = movie.getLanguage() != null && movie.getCertification() !=null ?  movie.getLanguage() +  " \u2022 " + movie.getCertification()
                        : (movie.getLanguage() == null ? movie.getCertification() : movie.getLanguage()) ;
            }
        } else if (orderHistoryTicket.getGreetings() != null && !orderHistoryTicket.getGreetings().isEmpty()) {
            movie = null;
            session = null;
            code = "";
            movieName = null;
            posterUrl = null;
            languageText = null;
            for (GreetingsData greetingsData : orderHistoryTicket.getGreetings()) {
                if (!greetingsData.getConfirmed()) {
                    return;
                }
                movie = gson.fromJson(greetingsData.getSerializedMovie(), movieType);
                user = greetingsData.getUser();
                session = greetingsData.getSession();
                movieName = movie.getNames();
                String greetingsAmountText = "\u20b9 " + String.format("%.2f", ((double) greetingsData.getBill().getTotal()) / 100.0);
                jtOrderHistory.setGreetingsAmountText(greetingsAmountText);
                jtOrderHistory.setGreetingsData(greetingsData);
                // For greeting-only orders, the poster is the template thumbnail and the language
                // line holds the template category.
                posterUrl = greetingsData.getTemplate().getThumbnail();
                languageText = greetingsData.getTemplate().getCategory();
                code = greetingsData.getCode();

            }
        } else {
            movie = gson.fromJson(orderHistoryTicket.getTickets().getSerializedMovie(), movieType);
            session = orderHistoryTicket.getTickets().getSession();
            code = orderHistoryTicket.getTickets().getCode();
            user = orderHistoryTicket.getTickets().getUser();
            bill = orderHistoryTicket.getTickets().getBill();
            movieName = movie.getNames();
            posterUrl = movie.getPoster();
            languageText = movie.getLanguage() != null && movie.getCertification() !=null ?  movie.getLanguage() +  " \u2022 " + movie.getCertification()
                    : (movie.getLanguage() == null ? movie.getCertification() : movie.getLanguage()) ;
        }

        // Food orders are set before the movie and session check, but the row is only kept when
        // that check passes.
        jtOrderHistory.setFoodOrder(OrderBillsKt.foodOrders(orderHistoryTicket.getFoods()));
        if (movie != null && session != null) {
            OrderHistoryTicket tickets = orderHistoryTicket.getTickets();
            // date is reset first, so a failed parse leaves an empty date and never the date from
            // the previous order.
            date = "";
            try {
                date = DateParser.getDateSeatLayout(DateParser.parse(session.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            //Get ticket code
            final String bookingIdText = (CyvozoApplication.languageString.getLangString("BOOKING_CODE_LABEL")) + ": " + code;

            //Get theatre name
            final String theatreText = session.getScreen().getTheatre().getName() + " - " + session.getScreen().getName();

            String cityText;
            if (!TextUtils.isEmpty(session.getScreen().getTheatre().getArea())) {
                // Area comes before the city name when it is present, such as "Area, City";
                // otherwise only the city name is shown.
                cityText = session.getScreen().getTheatre().getArea() + ", " + session.getScreen().getTheatre().getCity().getName();
            } else {
                cityText = session.getScreen().getTheatre().getCity().getName();
            }
            // The serialized seats are a list of [className, [seatId, ...]] pairs. Greeting-only
            // orders have no ticket, so seat stays empty and no seats are counted.
            Type type = new TypeToken<ArrayList<ArrayList>>() {
            }.getType();

            jtOrderHistory.setUser(user);

            //Parse seat, classess amount
            ArrayList<ArrayList> seat = new ArrayList<>();
            if(tickets != null){ seat = gson.fromJson(tickets.getSerializedSeatResponse(), type); }
            String className = "";
            String seatNames = null;
            int numberOfSeats = 0;

            if(seat!=null) {
                for (ArrayList list : seat) {

                    // className ends up holding the class of the last pair.
                    className = (String) list.get(0);
                    //Count the seats of this class
                    numberOfSeats = numberOfSeats + ((ArrayList) list.get(1)).size();
                    String s = null;
                    for (String seatID : (ArrayList<String>) list.get(1)) {
                        // s starts as null, so string concatenation writes "null" first. Seats A1
                        // and A2 give "null, A1, A2", and substring(5) leaves " A1, A2".
                        s = s + ", " + seatID;
                    }
                    if (s != null) {
                        s = s.substring(5, s.length());
                    }
                    // The first pass also starts with "null", giving "nullGold - A1, A2"; each
                    // later class is joined with ", ", such as ", Silver - B1". substring(4) then
                    // removes the leading "null", leaving "Gold - A1, A2, Silver - B1".
                    seatNames = seatNames + (seatNames == null ? "" : ", ") + className + " -" + s;
                }

                if (seatNames != null) {
                    seatNames = seatNames.substring(4, seatNames.length());
                }
            }

            //Get amount to be charged
            final String amountText = "\u20b9 " + String.format("%.2f", (double) bill.getTotal());

            //Get format
            ArrayList<String> experienceValues = new ArrayList<>();
            String experienceText = "";
            if (session.getExperiences() != null && session.getExperiences().size() > 0) {
                for (RealmString experience : session.getExperiences()) {
                    experienceValues.add(experience.getValue());
                }
                // Experiences are joined with commas and stay "" when the session has none.
                experienceText = TextUtils.join(", ", experienceValues);
            }

            // A row is marked cancelled only when the session status equals "cancelled" exactly.
            boolean isCancelled = session.getStatus().equals("cancelled");

            //Capture all parameters
            jtOrderHistory.setMoviePosterUrl(posterUrl);
            jtOrderHistory.setNumberOfSeats(numberOfSeats);
            jtOrderHistory.setClassName(className);
            jtOrderHistory.setDate(date);
            jtOrderHistory.setFreeSeating(session.isHas_free_seating());
            try {
                // A time that will not parse is logged, and the row's time is left unset.
                jtOrderHistory.setTime(DateParser.getTime(DateParser.parse(session.getTime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            jtOrderHistory.setBookingIdText(bookingIdText);
            jtOrderHistory.setTheatreText(theatreText);
            jtOrderHistory.setCityText(cityText);
            jtOrderHistory.setMovieName(movieName);
            jtOrderHistory.setSeatString(seatNames);
            jtOrderHistory.setExperienceText(experienceText);
            jtOrderHistory.setAmountText(amountText);
            jtOrderHistory.setLanguageText(languageText);
            jtOrderHistory.setOfferInfoText("");
            jtOrderHistory.setCancelled(isCancelled);
            jtOrderHistory.setOrderSession(session);

            //Add to list
            mOrderHistoryArrayList.add(jtOrderHistory);
        }
    }


    @Override
    public void onTokenSuccess(AccessToken accessToken) {
        // A new access token is handed to LoginInitUtil, and then user info is fetched, the same
        // path a token refresh takes.
        LoginInitUtil.getInstance().afterTokenSuccessOperation(accessToken);
        willFetchUserInfo();
    }

    @Override
    public void onTokenFailure(Response<AccessToken> response) {
        // A failed token request hides progress and shows the logged-out views before
        // LoginInitUtil handles the response.
        progressLayout.setVisibility(View.GONE);
        setupLoggedOutViews();
        LoginInitUtil.getInstance().afterTokenFailureOperation(response, "BookingOrderFragment");
    }

    public void willFetchUserInfo() {
        progressLayout.setVisibility(View.VISIBLE);
        userInfoPresenter.attemptFetchUserInfo();
    }

    @Override
    public void onUserInfoSuccesss(User user) {
        // loadData runs only after user info has been stored, since it reads the user id and
        // alternate ids through LoginHelper.getUser.
        LoginInitUtil.getInstance().afterUserInfoSuccessOperation(user);
        if(UIUtils.shouldShowBookingsAndTransactions()){
            loadData();
        }else {
            viewOnJTContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserInfoFailure(Response<User> response) {
        setupLoggedOutViews();
        LoginInitUtil.getInstance().afterUserInfoFailureOperation(response, "BookingOrderFragment");
    }


    public void willRefreshToken() {
        progressLayout.setVisibility(View.VISIBLE);
        loggedOutContainer.setVisibility(View.GONE);
        // The refresh token is read from the "Cyvozo" preferences under "refresh" and is null when
        // nothing is stored; success and failure come back through onRefreshTokenSuccess and
        // onRefreshTokenFailure.
        String token = SharedPrefUtil.getInstance(getActivity(), "Cyvozo").getString("refresh", null);
        refreshTokenPresenter.attemptRefreshTokenFetch("refresh_token", token, "offline_access", Constants.config.getMoviepassClientId(), "https://localhost:3000");
    }

    @Override
    public void onRefreshTokenSuccess(@NonNull AccessToken accessToken) {
        LoginInitUtil.getInstance().afterRefreshTokenSuccessOperation(accessToken);
        willFetchUserInfo();
    }

    @Override
    public void onRefreshTokenFailure(Response<AccessToken> response) {
        LoginInitUtil.getInstance().afterRefreshTokenFailureOperation(response, "BookingOrderFragment");

    }

    @Override
    public void onBroadcasted() {
        // On logout, the list is swapped for the logged-out views, but only while the fragment is
        // attached.
        if (isAdded()) {
            setupLoggedOutViews();
        }
    }

    @Override
    public void onLoginBroadcasted() {
        // A completed login starts the same token refresh, user info and load sequence as
        // setupViews, but only when bookings are turned on.
        if (isAdded() && UIUtils.shouldShowBookingsAndTransactions()) {
           willRefreshToken();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Swipe-refresh resources are released on pause.
        swipeRefreshLayoutUtil.clearSwipeRefreshLayoutResources();
    }

    @Override
    public void onRefreshCalled() {
        isLoggedIn = LoginHelper.isLoggedIn(mContext);
        if (isLoggedIn) {
            if (UIUtils.shouldShowBookingsAndTransactions()) {
                // Counters are cleared before loadData so an earlier round that never finished
                // cannot block this refresh.
                reset();
                loadData();
            } else {
                // With bookings turned off, pull-to-refresh only shows the view-on text and stops
                // the spinner.
                viewOnCyvozo.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
            AndroidUtils.createToast(getContext(),CyvozoApplication.languageString.getLangString("MOVIEPASS_LOGIN_PROMPT"));
        }
    }

    /**
     * Lets the host activity take over when the empty-state book button is tapped.
     */
    public interface BookingOrderCallback {
        void onNoBookingHistoryFound();
    }

    @Override
    public void onClick(View view) {
        // The month and year labels share one grid, so opening one replaces the other's adapter. A
        // second tap on the same label, while its flag is false, collapses the grid through
        // resetViews.
        switch (view.getId()) {
            case R.id.month_text:
                monthYearRV.setVisibility(isMonthExpanded ? View.VISIBLE : View.GONE);
                if (monthYearRV.getVisibility() == View.VISIBLE) {
                    viewOne.setVisibility(View.GONE);
                    viewTwo.setVisibility(View.VISIBLE);
                    isMonthExpanded = false;
                    isYearExpanded = true;
                    monthTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    // The month adapter gets the short names and no years, and reports back
                    // through onMonthClicked; the year adapter below does the reverse and reports
                    // through onYearClicked.
                    final NewAccountStatmentAdapter adapter = new NewAccountStatmentAdapter(MONTH_LIST, null, true, this);
                    monthYearRV.setAdapter(adapter);
                } else {
                    resetViews();
                }
                break;
            case R.id.year_text:
                monthYearRV.setVisibility(isYearExpanded ? View.VISIBLE : View.GONE);
                if (monthYearRV.getVisibility() == View.VISIBLE) {
                    viewTwo.setVisibility(View.GONE);
                    viewOne.setVisibility(View.VISIBLE);
                    isYearExpanded = false;
                    isMonthExpanded = true;
                    yearTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    final NewAccountStatmentAdapter adapter = new NewAccountStatmentAdapter(null, YEAR_LIST, false, this);
                    monthYearRV.setAdapter(adapter);
                } else {
                    resetViews();
                }
        }
    }


    /**
     * Collapses the picker grid, shows both dividers, sets both labels to a down arrow and sets
     * both flags back so the next tap on either label opens it.
     */
    private void resetViews() {
        viewOne.setVisibility(View.VISIBLE);
        viewTwo.setVisibility(View.VISIBLE);
        monthYearRV.setVisibility(View.GONE);
        isMonthExpanded = true;
        isYearExpanded = true;
        monthTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
        yearTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
    }

    @Override
    public void onYearClicked(Integer year) {
        resetViews();
        currentYear = year;
        yearTextView.setText(String.valueOf(year));
        // Stored bookings are cleared before the new fetch, so rows from the old period do not
        // stay behind.
        StorageService.INSTANCE.clearOnlyBookings();
        loadData();
    }

    @Override
    public void onMonthClicked(int month) {
        resetViews();
        // The adapter gives a zero-based position; for example, position 0 shows "January" and
        // requests month 1.
        currentMonth = month + 1;
        monthTextView.setText(MONTH_LIST_FULL[month]);
        StorageService.INSTANCE.clearOnlyBookings();
        loadData();
    }


    /**
     * Builds the list rows off the main thread: onPreExecute shows progress, doInBackground fills
     * the rows and onPostExecute sets a new adapter. It reads and writes the fragment's
     * mOrderHistoryArrayList and date fields.
     */
    private class Async extends AsyncTask<Void, Void, Void> {
        List<OrderHistory> orderHistory;
        ArrayList<JTOrderHistory> orderHistoryResult = new ArrayList<>();

        public Async(List<OrderHistory> orderHistory) {
            this.orderHistory = orderHistory;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressLayout.setVisibility(View.INVISIBLE);
            // The adapter's notify callback calls AdminApi.notify with the order id, and its
            // completion shows the fragment's notified dialog.
            BookingOrderRVAdapter adapter = new BookingOrderRVAdapter(getActivity(), orderHistoryResult, (orderId) -> {
                AdminApi adminApi = new AdminApi();
                adminApi.notify(orderId, () -> getOuterFragment().notified());
            });
            baRecyclerView.setAdapter(adapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mOrderHistoryArrayList.clear();
            for (OrderHistory orderHistoryTicket : orderHistory) { noteOrderDetails(orderHistoryTicket); }
            // The copy gives onPostExecute its own list, so a later run clearing
            // mOrderHistoryArrayList does not change the adapter's data.
            orderHistoryResult = new ArrayList<>(mOrderHistoryArrayList);
            return null;
        }

        /**
         * Returns the enclosing fragment so the adapter callback can reach notified.
         */
        private BookingOrderFragment getOuterFragment(){
            return BookingOrderFragment.this;
        }
    }
}
