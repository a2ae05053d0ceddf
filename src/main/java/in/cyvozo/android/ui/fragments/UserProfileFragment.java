/*
 * Drives three presenters through their view callbacks: AccessTokenPresenter turns a sign-in code
 * into tokens, UserInfoPresenter loads the user, and RetrieveBookingPresenter looks up an unpaid
 * booking. onViewCreated chooses the signed-in or signed-out container from LoginHelper. onResume
 * starts the token exchange when LoginInitUtil has one pending, and a successful token leads
 * straight into a user-info fetch whose result fills the signed-in container. A retrieved booking
 * opens PaymentActivity with its block code.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.User;
import in.cyvozo.android.mvp_profile.login.AccessTokenPresenter;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.mvp_profile.login.UserInfoPresenter;
import in.cyvozo.android.mvp_profile.login.accesstokeninterfaces.IRequestTokenView;
import in.cyvozo.android.mvp_profile.login.userinfointerfaces.IUserInfoView;
import in.cyvozo.android.mvp_unpaid_booking.RetrieveBookingContract;
import in.cyvozo.android.mvp_unpaid_booking.RetrieveBookingPresenter;
import in.cyvozo.android.network.AccessToken;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.offline.OfflineUtil;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.util.JtUtilKt;

import retrofit2.Response;

/**
 * The profile's first page. Signed in, it shows the user (refreshed from the user-info service); signed out, it
 * offers the sign-in page, exchanges the code that page sends back for tokens, and retrieves an unpaid booking by
 * its code and the mobile or email it was booked with (also straight from a retrieve deep link's arguments).
 */
public class UserProfileFragment extends Fragment implements IRequestTokenView, IUserInfoView,
        RetrieveBookingContract.RetrieveBookingView {

    private AccessTokenPresenter accessTokenPresenter;
    private UserInfoPresenter userInfoPresenter;
    private RetrieveBookingPresenter retrieveBookingPresenter;
    private View loggedInContainer;
    private View loggedOutContainer;
    private TextView name;
    private TextView email;
    private TextView mobile;
    private EditText bookingCode;
    private EditText mobileEmail;

    public static UserProfileFragment newInstance() {
        UserProfileFragment fragment = new UserProfileFragment();
        // An empty bundle keeps getArguments non-null; callers can put the unpaid, booking_code
        // and mobile_email keys into it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each presenter gets this fragment as its view, so results arrive through the callback
        // methods below; all three are created here, before any click or onResume can use them.
        accessTokenPresenter = new AccessTokenPresenter(CyvozoApplication.context, this);
        userInfoPresenter = new UserInfoPresenter(CyvozoApplication.context, this);
        retrieveBookingPresenter = new RetrieveBookingPresenter(this, getActivity());
        loggedInContainer = view.findViewById(R.id.logged_in_container);
        loggedOutContainer = view.findViewById(R.id.logged_out_container);
        name = view.findViewById(R.id.user_name);
        email = view.findViewById(R.id.user_email);
        mobile = view.findViewById(R.id.user_mobile);
        bookingCode = view.findViewById(R.id.booking_code);
        mobileEmail = view.findViewById(R.id.mobile_email);
        Button login = view.findViewById(R.id.profile_login);
        login.setText(CyvozoApplication.languageString.getLangString("OFFER_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON"));
        // The sign-in page opens as an ACTION_VIEW intent on the URI OfflineUtil builds for "ho";
        // the returned code is picked up in onResume.
        login.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(OfflineUtil.Companion.getRedirectURI("ho", requireContext())))));
        // Both fields are trimmed before retrieval.
        view.findViewById(R.id.retrieve_booking).setOnClickListener(v -> retrieveBookingPresenter.attemptRetrieveBooking(
                getActivity(), bookingCode.getText().toString().trim(), mobileEmail.getText().toString().trim()));

        if (LoginHelper.isLoggedIn(getActivity())) {
            // The stored user shows at once; the fetch below refreshes it only when an access
            // token is already held.
            showUser(LoginHelper.getUser(getActivity()));
            if (Constants.accessToken != null) {
                userInfoPresenter.attemptFetchUserInfo();
            }
        } else {
            loggedOutContainer.setVisibility(View.VISIBLE);
            Bundle arguments = getArguments();
            // getBoolean defaults to false, so without the unpaid flag the form is left empty and
            // nothing is requested.
            if (arguments != null && arguments.getBoolean("unpaid")) {
                bookingCode.setText(arguments.getString("booking_code"));
                mobileEmail.setText(arguments.getString("mobile_email"));
                // Retrieval starts on its own with the argument values as given, untrimmed, unlike
                // the button path.
                retrieveBookingPresenter.attemptRetrieveBooking(getActivity(), arguments.getString("booking_code"),
                        arguments.getString("mobile_email"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from the sign-in page with its code (AndroidUtils.handleOnNewIntent keeps it in Constants.code)
        if (LoginInitUtil.getInstance().shouldFetchToken()) {
            accessTokenPresenter.attemptAccessTokenFetch(Constants.code, Constants.config.getMoviepassClientId(),
                    "offline_access", "app://" + getString(R.string.mode_auth_ho), "authorization_code");
        }
    }

    private void showUser(User user) {
        loggedOutContainer.setVisibility(View.GONE);
        loggedInContainer.setVisibility(View.VISIBLE);
        // With a null last name the label ends in "null", as Java string concatenation writes it.
        name.setText(user.getName() + " " + user.getLastName());
        email.setText(user.getEmail());
        mobile.setText(user.getMobile());
    }

    @Override
    public void onTokenSuccess(AccessToken accessToken) {
        LoginInitUtil.getInstance().afterTokenSuccessOperation(accessToken);
        // Chaining the user fetch here lets a fresh sign-in fill the signed-in container without
        // reopening the page.
        userInfoPresenter.attemptFetchUserInfo();
    }

    @Override
    public void onTokenFailure(Response<AccessToken> response) {
        // Clearing the flag stops onResume from retrying the same code on every later resume.
        LoginInitUtil.getInstance().setShouldFetchToken(false);
        LoginInitUtil.getInstance().afterTokenFailureOperation(response, "UserProfileFragment");
    }

    @Override
    public void onUserInfoSuccesss(User user) {
        LoginInitUtil.getInstance().afterUserInfoSuccessOperation(user);
        // Callbacks can land after the fragment is detached; showUser touches views, so it runs
        // only while added, though afterUserInfoSuccessOperation runs either way.
        if (isAdded()) {
            showUser(user);
        }
    }

    @Override
    public void onUserInfoFailure(Response<User> response) {
        LoginInitUtil.getInstance().afterUserInfoFailureOperation(response, "UserProfileFragment");
    }

    @Override
    public void onRetrieveSuccessful(Order order) {
        // requireContext would throw once detached, hence the isAdded check.
        if (isAdded()) {
            startActivity(PaymentActivity.Companion.startActivityIntent(requireContext(), order.getBlockCode(), true));
        }
    }

    @Override
    public void onRetrieveFailed(Response<Order> response) {
        if (isAdded()) {
            JtUtilKt.genericTryAgainToast(this);
        }
    }
}
