/*
 * Shows the profile screen as a tabbed pager whose pages depend on login state: five pages when
 * logged in and a single profile page otherwise. onCreate reads the launch arguments and login
 * state. onViewCreated builds the pager through setupAppropriateViews and registers four local
 * broadcast receivers that route login, logout, booking and recharge events back into this
 * fragment's callbacks. The login and logout callbacks flip isUserLoggedIn, refresh the options
 * menu and rebuild the page list and adapter together. The logout menu item opens a confirmation
 * dialog whose positive button clears stored data, logs out and opens a redirect URI.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.cyvozo.android.BroadcastUtil;
import in.cyvozo.android.Constants;
import in.cyvozo.android.JTDialogConfig;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.callbacks.IBookingDoneCallback;
import in.cyvozo.android.callbacks.ILoginBroadcastCallback;
import in.cyvozo.android.callbacks.ILogoutBroadcastCallback;
import in.cyvozo.android.callbacks.IRechargeCallback;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.offline.OfflineUtil;
import in.cyvozo.android.offline.StorageService;
import in.cyvozo.android.ui.SettingsActivity;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.JTPagerBuilder;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

public class YourProfileFragment extends Fragment implements IBookingDoneCallback, ILoginBroadcastCallback, ILogoutBroadcastCallback, IRechargeCallback {


    private TabLayout tabLayout;

    private UserProfileFragment userProfileFragment;

    /**
     * Comes from the "order" argument; when true and the user is logged in, the pager opens on
     * page index 3 (bookings) instead of 0.
     */
    private boolean shouldOpenBookingOrder;

    private MenuItem menuItem;

    private BroadcastUtil.LoginBroadcast loginBroadcast;
    private BroadcastUtil.BookingBroadcast bookingBroadcast;
    private BroadcastUtil.RechargeBroadcast rechargeBroadcast;
    private BroadcastUtil.LogoutBroadcast logoutBroadcast;

    /**
     * Read once in onCreate, then overwritten by the login and logout callbacks; it decides which
     * page set setupAppropriateViews builds and whether tab icons are wired.
     */
    private boolean isUserLoggedIn;

    private ViewPager viewpager;

    /**
     * Replaced on every setupAppropriateViews call; its page indices are the tab positions that
     * the adapter and the icon listener look up.
     */
    private JTPagerBuilder jtPagerBuilder;

    private Context mContext;

    /**
     * Copied from the arguments; forwarded to the profile page's own arguments only when isDL is
     * true.
     */
    private boolean isDL;
    private String bookingCodeFromDL;
    private String emailMobileFromDL;

    /**
     * Kept as a field so the dialog's button listeners can dismiss it when clicked.
     */
    private AlertDialog alertDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mContext = CyvozoApplication.context;
        isUserLoggedIn = LoginHelper.isLoggedIn(mContext);
        // Relies on a non-null arguments bundle, which newInstance supplies; a missing boolean
        // reads as false and a missing string as null.
        isDL = getArguments().getBoolean("unpaid");
        bookingCodeFromDL = getArguments().getString("booking_code");
        emailMobileFromDL = getArguments().getString("mobile_email");
        shouldOpenBookingOrder = getArguments().getBoolean("order");
        // Removing "order" after reading it means a later recreation with the same bundle reads
        // false and does not jump to bookings again.
        getArguments().remove("order");
        getArguments().remove("redirectToWallet");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_your_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because setupAppropriateViews and setupPager use tabLayout and
        // viewpager.
        initViews(view);
        setupAppropriateViews();

        // Each receiver is given this fragment as its callback target and is registered below for
        // exactly one action.
        loginBroadcast = new BroadcastUtil.LoginBroadcast(this);
        logoutBroadcast = new BroadcastUtil.LogoutBroadcast(this);
        rechargeBroadcast = new BroadcastUtil.RechargeBroadcast(this);
        bookingBroadcast = new BroadcastUtil.BookingBroadcast(this);

        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // process reach these receivers.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(logoutBroadcast,
                new IntentFilter("android.cyvozo.profile.loggedout.ACTION"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(bookingBroadcast,
                new IntentFilter("android.cyvozo.orderCompleted.ACTION"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginBroadcast,
                new IntentFilter("android.cyvozo.profile.loginComplete.ACTION"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(rechargeBroadcast, new IntentFilter(
                "android.cyvozo.recharge.completed.ACTION"));
    }


    private void setupAppropriateViews() {
        // A new profile fragment is made on each rebuild; the deep-link values are attached to it
        // only when isDL is set.
        userProfileFragment = UserProfileFragment.newInstance();
        if (isDL) {
            Bundle bundle = new Bundle();
            bundle.putString("mobile_email", emailMobileFromDL);
            bundle.putString("booking_code", bookingCodeFromDL);
            bundle.putBoolean("unpaid", isDL);
            userProfileFragment.setArguments(bundle);
        }
        if (isUserLoggedIn) {
            // setUpPages places userProfileFragment as page 0, so that fragment has to be created
            // before this call.
            setUpPages();
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            if (tabLayout != null)
                tabLayout.setVisibility(View.GONE);
            setupLoggedOutPage();
        }
        // Runs in both branches so a new adapter is installed over whichever page list was just
        // built.
        setupPager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // LocalBroadcastManager.getInstance needs a context, so unregistering is skipped when the
        // fragment is no longer attached.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bookingBroadcast);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginBroadcast);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rechargeBroadcast);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(logoutBroadcast);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(bookingBroadcast);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginBroadcast);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(rechargeBroadcast);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(logoutBroadcast);
        }
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.profile_tabs);
        viewpager = view.findViewById(R.id.profile_view_pager);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
        // Re-evaluated each time the menu is invalidated by the login or logout callbacks; logout
        // shows only when logged in and a network is connected.
        final boolean isLoggedIn = LoginHelper.isLoggedIn(getContext());
        menuItem = menu.findItem(R.id.logout);
        if (isLoggedIn && AndroidUtils.isNetworkConnected(getActivity())) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            showLogoutDialog();
        } else if (item.getItemId() == R.id.info) {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLogoutDialog() {
        if (getActivity()!=null) {
            // buildAndReturnView reads only the title, the first description and the two button
            // texts from this config.
            JTDialogConfig config = new JTDialogConfig(
                    CyvozoApplication.languageString.getLangString("SIGN_OUT_BUTTON"),
                    CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_TITLE"),
                    "",
                    CyvozoApplication.languageString.getLangString("CANCEL_PENDING_UPI_PAYMENT_POPUP_CONFIRM_BUTTON"),
                    CyvozoApplication.languageString.getLangString("CANCEL_BOOKING_FLOW_POPUP_CANCEL_BUTTON"),
                    JTDialogConfig.DialogType.NORMAL, false);

            // The field is set before show(), and the button listeners only read it on click, so
            // it is already assigned when they run.
            alertDialog = new AlertDialog.Builder(getActivity()).setView(buildAndReturnView(config)).create();
            alertDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pending-logout flag is cleared before acting, so each requested logout runs once.
        if (LoginInitUtil.getInstance().shouldDoLogout()) {
            LoginInitUtil.getInstance().setDoLogout(false);
            LoginInitUtil.doLogout(getActivity());
        }
    }

    private void setupPager() {
        // Selected icons indexed by tab position, in the same order as the five pages in
        // setUpPages; it is used only on the logged-in path, where there are five tabs.
        final int[] tab_selected_res = new int[]{R.drawable.ic_tab_profile_selected, R.drawable.ic_tab_wallet_selected,
                R.drawable.ic_tab_assisted_selected,
                R.drawable.ic_tab_bookings_selected, R.drawable.ic_tab_statement_selected};

        // The child fragment manager makes the page fragments children of this fragment.
        viewpager.setAdapter(new ProfileFragmentAdapter(getChildFragmentManager(), jtPagerBuilder));

        tabLayout.setBackgroundColor(Constants.config.getColors().getPrimaryColor());
        tabLayout.setSelectedTabIndicatorColor(Constants.config.getColors().getAccentColor());

        if (isUserLoggedIn) {
            tabLayout.setupWithViewPager(viewpager);
            // Keeps up to two pages on each side alive; for example, from tab 2 all five pages (0
            // to 4) stay created.
            viewpager.setOffscreenPageLimit(2);
            // setupWithViewPager creates one tab per adapter page, and each tab starts with its
            // unselected icon from the builder.
            for (int index = 0; index < tabLayout.getTabCount(); ++index) {
                tabLayout.getTabAt(index).setIcon(jtPagerBuilder.get(index).iconRes);
            }
            // Swaps between the selected and unselected icon as selection moves between tabs.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    tab.setIcon(tab_selected_res[tab.getPosition()]);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.setIcon(jtPagerBuilder.get(tab.getPosition()).iconRes);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Do Nothing
                }
            });
            // Selecting page 3 changes the selection, so the listener sets its selected icon. For
            // page 0 the tab is already selected before the listener exists, so its icon is set by
            // hand below.
            if (shouldOpenBookingOrder) {
                viewpager.setCurrentItem(3);
            } else {
                viewpager.setCurrentItem(0);//Default the 0th fragment.
                if (tabLayout != null)
                tabLayout.getTabAt(0).setIcon(tab_selected_res[0]);
            }
        }
    }

    /**
     * An empty bundle keeps getArguments() non-null in onCreate; all flags then default to false
     * and the strings to null.
     */
    public static YourProfileFragment newInstance() {
        Bundle args = new Bundle();
        YourProfileFragment fragment = new YourProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onUpdateTab() {
        if (viewpager != null && isAdded()) {
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(
                    "android.cyvozo.profile.loginComplete.ACTION"));
            viewpager.setCurrentItem(1);
        }
    }

    @Override
    public void onLoginBroadcasted() {
        if (getActivity() != null) {
            isUserLoggedIn = true;
            getActivity().invalidateOptionsMenu();
            setupAppropriateViews();
        }
    }

    @Override
    public void onSelectBookingTab() {
        // Index 2 is the third page added in setUpPages.
        if (viewpager != null) {
            viewpager.setCurrentItem(2);
        }
    }

    @Override
    public void onBroadcasted() {
        // The flag is cleared before the activity check, so it holds even when the rebuild is
        // skipped while the fragment is detached.
        isUserLoggedIn = false;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
            setupAppropriateViews();
        }
    }

    /**
     * Serves the fragment instances already held by the builder; no page fragment is created in
     * getItem.
     */
    private class ProfileFragmentAdapter extends FragmentPagerAdapter {

        private final JTPagerBuilder pagerBuilder;

        public ProfileFragmentAdapter(FragmentManager fragmentManager, JTPagerBuilder pagerBuilder) {
            super(fragmentManager);
            this.pagerBuilder = pagerBuilder;
        }

        @Override
        public Fragment getItem(int position) {
            return pagerBuilder.get(position).fragment;
        }

        @Override
        public int getCount() {
            return pagerBuilder.size();
        }
    }

    private void setUpPages() {
        // Add order fixes the tab positions 0 to 4 that setupPager's icon array and the
        // setCurrentItem calls depend on.
        jtPagerBuilder = new JTPagerBuilder(5);
        jtPagerBuilder.add(new JTPagerBuilder.Page(R.drawable.ic_tab_profile, getString(com.roughike.bottombar.R.string.app_name),
                userProfileFragment));
        jtPagerBuilder.add(new JTPagerBuilder.Page(R.drawable.ic_tab_wallet, getString(com.roughike.bottombar.R.string.app_name),
                WalletFragment.newInstance()));
        jtPagerBuilder.add(new JTPagerBuilder.Page(R.drawable.ic_tab_assisted, getString(com.roughike.bottombar.R.string.app_name),
                AssistedOrderHistoryFragment.newInstance()));
        jtPagerBuilder.add(new JTPagerBuilder.Page(R.drawable.ic_tab_bookings, getString(com.roughike.bottombar.R.string.app_name),
                BookingOrderFragment.newInstance()));
        jtPagerBuilder.add(new JTPagerBuilder.Page(R.drawable.ic_tab_statement, getString(com.roughike.bottombar.R.string.app_name),
                AccountStatementFragment.newInstance()));
    }

    private View buildAndReturnView(JTDialogConfig config) {
        View alertDialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_common, null);
        JTCustomMediumTextView dialogTitle = alertDialogView.findViewById(R.id.dialog_title);
        JTCustomTextView dialogDesc1 = alertDialogView.findViewById(R.id.dialog_desc);

        dialogTitle.setText(config.title);
        dialogDesc1.setText(config.descOne);

        Button positiveButton = alertDialogView.findViewById(R.id.dialog_positive_button);
        Button negativeButton = alertDialogView.findViewById(R.id.dialog_negtaive_button);

        positiveButton.setText(config.positiveButtonText);
        negativeButton.setText(config.negativeButtonText);

        negativeButton.setOnClickListener(view -> alertDialog.dismiss());
        // Stored data is cleared before logout, and then the redirect URI from OfflineUtil is
        // opened with a view intent.
        positiveButton.setOnClickListener(view -> {
            alertDialog.dismiss();
            StorageService.INSTANCE.clearAllOnLogout();
            LoginInitUtil.doLogout(getActivity());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(OfflineUtil.Companion.getLogoutRedirectURi(getActivity()))));
        });

        return alertDialogView;
    }

    private void setupLoggedOutPage() {
        // Uses the selected icon directly because the tabs are hidden and no listener swaps icons
        // in the logged-out state.
        jtPagerBuilder = new JTPagerBuilder(1);
        jtPagerBuilder.add(new JTPagerBuilder.Page(R.drawable.ic_tab_profile_selected, getString(com.roughike.bottombar.R.string.app_name),
                userProfileFragment));
    }
}
