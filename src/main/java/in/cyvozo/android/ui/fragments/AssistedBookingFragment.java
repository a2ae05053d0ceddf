/*
 * onViewCreated builds its own Dagger net component on the purchase URL to inject the UPI
 * presenter, then reads movieId and isComingSoon from the arguments. It then wires the seat-class
 * list, the theatre picker and the order button. Form state lives in the AssistedBookingKotlinData
 * instance rather than in the fragment: params() writes every field into its map each time it
 * runs, and both the estimate request and placeOrder go through it. When the arguments carry login
 * and a token is due, the token and user-info fetches run first, and loadUserData follows only
 * once the user info arrives.
 */
package in.cyvozo.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoAppModule;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.CyvozoNetModule;
import in.cyvozo.android.DaggerCyvozoNetComponent;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.BookingAssistantRecyclerAdapter;
import in.cyvozo.android.adapters.SingleChoiceMode;
import in.cyvozo.android.model.AssistedOrderProbability;
import in.cyvozo.android.model.Card;
import in.cyvozo.android.model.MetaData;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.User;
import in.cyvozo.android.mvp_profile.login.AccessTokenPresenter;
import in.cyvozo.android.mvp_profile.login.LoginInitUtil;
import in.cyvozo.android.mvp_profile.login.UserInfoPresenter;
import in.cyvozo.android.mvp_profile.login.accesstokeninterfaces.IRequestTokenView;
import in.cyvozo.android.mvp_profile.login.userinfointerfaces.IUserInfoView;
import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;
import in.cyvozo.android.network.AccessToken;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.network.PreorderProbabilityAsyncTask;
import in.cyvozo.android.network.PreorderProbabilityAsyncTaskCompletionListener;
import in.cyvozo.android.offline.OfflineUtil;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.ABWalletManagerActivity;
import in.cyvozo.android.ui.AssistedBookingFormItem;
import in.cyvozo.android.ui.ChooseTheatreActivityNew;
import in.cyvozo.android.view.BAEstimatorView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * The assisted-booking form of a coming movie: seat class, number of seats and theatres, with the chance of
 * getting them (PreorderProbabilityAsyncTask). Its button leads, once signed in, to the payment modes of
 * ABWalletManagerActivity, which places the pre-order with the form kept in AssistedBookingKotlinData. The
 * injected UPI presenter fetches the user's saved VPAs for the UPI mode there.
 */
public class AssistedBookingFragment extends Fragment implements UPIRechargeContract.UPIRechargeView,
        PreorderProbabilityAsyncTaskCompletionListener, IRequestTokenView, IUserInfoView {

    /**
     * Request code for ChooseTheatreActivityNew; onActivityResult acts only on this code.
     */
    private static final int CHOOSE_THEATRES = 1001;

    /**
     * Injected at the start of onViewCreated, before any path there can reach loadUserData.
     */
    @Inject
    UPIRechargeContract.UPIRechargePresenter upiRechargePresenter;

    /**
     * Index of the chosen seat-class option, where 0 is "Best available" and 1 is "Any class";
     * params() sends "best" only when it is 0.
     */
    int selectedPosition;

    /**
     * Taken from getInstance when the fragment is built; the form's theatres, estimate and saved
     * VPAs are written into it, not into fields here.
     */
    private final AssistedBookingKotlinData data = AssistedBookingKotlinData.Companion.getInstance();
    private EditText numberOfSeats;
    private BAEstimatorView estimator;
    private View progress;
    private String movieId;
    private boolean isComingSoon;

    public static AssistedBookingFragment newInstance() {
        return new AssistedBookingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assisted_booking, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The net module receives this fragment along with the purchase URL, and the component
        // injects this fragment's fields.
        DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(requireActivity().getApplication()))
                .cyvozoNetModule(new CyvozoNetModule(Constants.PURCHASE_URL, this, null))
                .build().inject(this);
        // With no arguments an empty bundle stands in, which gives a null movieId and false for
        // both isComingSoon and login.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        movieId = arguments.getString("movieId");
        isComingSoon = arguments.getBoolean("isComingSoon");

        numberOfSeats = view.findViewById(R.id.number_of_seats);
        estimator = new BAEstimatorView(getActivity());
        ((ViewGroup) view.findViewById(R.id.estimator_container)).addView(estimator);
        progress = view.findViewById(R.id.progress);

        RecyclerView classes = view.findViewById(R.id.class_rv);
        classes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Option 0 carries the value "best" and option 1 an empty value; params() goes by
        // selectedPosition, not these values.
        ArrayList<MetaData> classOptions = new ArrayList<>(Arrays.asList(
                new MetaData("Best available", null, "best", false), new MetaData("Any class", null, "", false)));
        BookingAssistantRecyclerAdapter classAdapter = new BookingAssistantRecyclerAdapter(getActivity(), classes,
                classOptions, R.layout.metaview_textongrid, new SingleChoiceMode());
        classAdapter.setmClickListener(v -> {
            // Only option 0 goes through a dialog, and the choice is applied by
            // BestSeatConfirmListener from the dialog's buttons.
            if (classes.getChildAdapterPosition(v) == 0) {
                // the best seats only: the order may wait longer, so it is confirmed first
                JTCommonDialogFragmentTwo.newInstance(
                        CyvozoApplication.languageString.getLangString("ASSISTED_ORDER_BEST_SEAT_CONFIRMATION_POPUP_TITLE"), "", "",
                        CyvozoApplication.languageString.getLangString("GENERAL_CONFIRM_BUTTON"),
                        CyvozoApplication.languageString.getLangString("GENERAL_CANCEL_BUTTON"),
                        JTDialogConfigTwo.DialogType.NORMAL, false, new BestSeatConfirmListener(this, classAdapter))
                        .show(getChildFragmentManager(), "dialog");
            } else {
                // Any other option goes straight through the listener's negative path, the same
                // one as cancelling the dialog.
                new BestSeatConfirmListener(this, classAdapter).onNegativeButtonClicked();
            }
        });
        classes.setAdapter(classAdapter);
        // Starts on "Any class", and the adapter's check mark is set to match.
        selectedPosition = 1;
        classAdapter.onChecked(selectedPosition, true);

        TextView theatres = view.findViewById(R.id.choose_theatres);
        theatres.setText(CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_THEATRE"));
        // The theatre ids chosen so far go to the picker under selectedTheatres, and its answer
        // comes back to onActivityResult under CHOOSE_THEATRES.
        theatres.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), ChooseTheatreActivityNew.class)
                .putExtra("selectedTheatres", data.getParamToSubmit().get(AssistedBookingFormItem.THEATRE)), CHOOSE_THEATRES));

        TextView placeOrder = view.findViewById(R.id.place_order);
        placeOrder.setText(CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_CHOOSE_PAYMENT_MODE_BUTTON"));
        placeOrder.setOnClickListener(v -> placeOrder());

        // Both checks must hold for the token exchange; otherwise a signed-in user goes straight
        // to loadUserData, and a signed-out one gets no estimate yet.
        if (arguments.getBoolean("login") && LoginInitUtil.getInstance().shouldFetchToken()) {
            // back from the sign-in page the button opened
            new AccessTokenPresenter(CyvozoApplication.context, this).attemptAccessTokenFetch(Constants.code,
                    Constants.config.getMoviepassClientId(), "offline_access", "app://" + getString(R.string.mode_auth_ao),
                    "authorization_code");
        } else if (LoginHelper.isLoggedIn(getActivity())) {
            loadUserData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (data.getShouldRedirect()) {
            // back from the placed order: leave the form as its back does
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onTokenSuccess(AccessToken accessToken) {
        // The token comes first and the user info second; loadUserData waits for
        // onUserInfoSuccesss.
        LoginInitUtil.getInstance().afterTokenSuccessOperation(accessToken);
        new UserInfoPresenter(CyvozoApplication.context, this).attemptFetchUserInfo();
    }

    @Override
    public void onTokenFailure(Response<AccessToken> response) {
        LoginInitUtil.getInstance().afterTokenFailureOperation(response, "AssistedBookingFragment");
    }

    @Override
    public void onUserInfoSuccesss(User user) {
        LoginInitUtil.getInstance().afterUserInfoSuccessOperation(user);
        // The user-info answer can come after the fragment has gone, and then the form is left
        // untouched.
        if (isAdded()) {
            loadUserData();
        }
    }

    /** The signed-in user's saved VPAs and the estimate of the form as it stands. */
    private void loadUserData() {
        // The saved VPAs come back through showDropDown.
        upiRechargePresenter.getVPA();
        // The estimate reports through willStartPreorderProbabilityTask and
        // onPreorderProbabilityTaskComplete below.
        new PreorderProbabilityAsyncTask(getActivity(), this, params());
    }

    @Override
    public void onUserInfoFailure(Response<User> response) {
        LoginInitUtil.getInstance().afterUserInfoFailureOperation(response, "AssistedBookingFragment");
    }

    /** The form as the pre-order and its estimate take it. */
    private Map<AssistedBookingFormItem, ArrayList<String>> params() {
        // The map from getParamToSubmit is filled in and returned; placeOrder ignores the return
        // value and relies on these puts reaching the data's map.
        Map<AssistedBookingFormItem, ArrayList<String>> params = data.getParamToSubmit();
        User user = LoginHelper.getUser(getActivity());
        // The city comes from the AssistedBookingMovieInfo preferences; with none stored, the CITY
        // entry is an empty list.
        String city = SharedPrefUtil.getInstance(getActivity(), "AssistedBookingMovieInfo").getString("cityID", null);
        params.put(AssistedBookingFormItem.CITY, city == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(city)));
        params.put(AssistedBookingFormItem.MOVIE, new ArrayList<>(Arrays.asList(movieId)));
        // An empty seat box gives an empty list rather than a list holding an empty string; for
        // example, "2" gives ["2"].
        params.put(AssistedBookingFormItem.NUMBER_OF_SEATS, numberOfSeats.length() == 0 ? new ArrayList<>() : new ArrayList<>(Arrays.asList(numberOfSeats.getText().toString())));
        // Only "Best available" sends a class, while "Any class" sends an empty list.
        params.put(AssistedBookingFormItem.SEAT_CLASS, selectedPosition == 0 ? new ArrayList<>(Arrays.asList("best")) : new ArrayList<>());
        params.put(AssistedBookingFormItem.EMAIL, new ArrayList<>(Arrays.asList(user.getEmail())));
        params.put(AssistedBookingFormItem.PHONE, new ArrayList<>(Arrays.asList(user.getMobile())));
        return params;
    }

    private void placeOrder() {
        // A signed-out user is sent to the sign-in redirect URI for the "ao" mode, and the payment
        // modes are not opened.
        if (!LoginHelper.isLoggedIn(getActivity())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(OfflineUtil.Companion.getRedirectURI("ao", requireContext()))));
            return;
        }
        // Called only for its writes to the form data before the payment modes open.
        params();
        startActivity(new Intent(getActivity(), ABWalletManagerActivity.class)
                .putExtra("movieId", movieId)
                .putExtra("isComingSoon", isComingSoon)
                .putExtra("isRechargeForAB", true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled picks and other request codes are ignored, leaving the theatres as they were.
        if (requestCode == CHOOSE_THEATRES && resultCode == Activity.RESULT_OK && intent != null) {
            ArrayList<String> theatres = intent.getStringArrayListExtra("selectedTheatres");
            data.getParamToSubmit().put(AssistedBookingFormItem.THEATRE, theatres);
            ArrayList<String> names = new ArrayList<>();
            // Names are taken from every Theatre in the default Realm whose id is among the chosen
            // ones, and the instance is closed once the loop ends.
            Realm realm = Realm.getDefaultInstance();
            for (Theatre theatre : realm.where(Theatre.class).findAll()) {
                if (theatres.contains(theatre.getObjectID())) {
                    names.add(theatre.getName());
                }
            }
            realm.close();
            ((TextView) requireView().findViewById(R.id.choose_theatres)).setText(names.isEmpty()
                    ? CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_THEATRE") : TextUtils.join(", ", names));
            // A new estimate is requested with the changed theatres.
            new PreorderProbabilityAsyncTask(getActivity(), this, params());
        }
    }

    @Override
    public void willStartPreorderProbabilityTask() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreorderProbabilityTaskComplete(Boolean result, AssistedOrderProbability probability) {
        progress.setVisibility(View.GONE);
        // A failed task hides the progress but leaves the last estimate in the data and on screen.
        if (!result) return;
        // The BOOKED score is stored as text in the data and multiplied by 100 for the view; for
        // example, 0.734 becomes 73.4 and is rounded to 73.
        float booked = probability.getPrediction().getPredictedScores().getBOOKED();
        data.setEstimate(String.valueOf(booked));
        estimator.setScore(Math.round(booked * 100));
    }

    @Override
    public void showDropDown(List<Object> vpaList) {
        // The saved list is cleared first, so a repeated fetch does not add duplicate entries.
        data.getSavedVPA().clear();
        for (Object vpa : vpaList) {
            // Each entry is kept as its String.valueOf text.
            data.getSavedVPA().add(String.valueOf(vpa));
        }
    }

    /**
     * The remaining UPI view callbacks below do nothing on this screen.
     */
    @Override
    public void showLoader() {
    }

    @Override
    public void hideLoader() {
    }

    @Override
    public void startPayment() {
    }

    @Override
    public void showVPAValidationError() {
    }

    @Override
    public void hideDropDown() {
    }

    @Override
    public void willDeleteVPA() {
    }

    @Override
    public void vpaDeleted() {
    }

    @Override
    public void vpaNotDeleted() {
    }

    @Override
    public void willDeleteCard() {
    }

    @Override
    public void cardDeleted() {
    }

    @Override
    public void cardNotDeleted() {
    }

    @Override
    public void willFetchSavedCard() {
    }

    @Override
    public void onSavedCardFetched(List<Card> cardList) {
    }

    @Override
    public void onSavedCardNotFetched() {
    }
}
