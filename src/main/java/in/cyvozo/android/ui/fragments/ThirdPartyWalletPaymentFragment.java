/*
 * Bottom-sheet dialog that collects a payer's name, email, mobile and, for address-based modes, a
 * UPI address, then launches ThirdPartyPaymentManagerActivity with everything needed to finish a
 * third-party wallet payment. onCreate reads the arguments and injects the UPI presenter.
 * onCreateView wires the views, hides the form behind an offer-not-eligible panel when an applied
 * offer does not cover the mode, and re-runs validation on each keystroke to enable or disable the
 * pay button. Submit either asks the presenter to check the address, requests or redeems a
 * zero-click token, or launches the payment manager directly. The presenter reports back through
 * the UPIRechargeView callbacks, and the OfferUtil singleton is read for offer flags and cleared
 * just before launch.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansaro.android.zeroClickSdk.Simpl;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.Constants;
import in.cyvozo.android.DaggerCyvozoNetComponent;
import in.cyvozo.android.CyvozoAppModule;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.CyvozoNetModule;
import in.cyvozo.android.R;
import in.cyvozo.android.model.Card;
import in.cyvozo.android.model.User;
import in.cyvozo.android.model.UserModel;
import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.ThirdPartyPaymentManagerActivity;
import in.cyvozo.android.ui.ThirdPartyWallet;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ButtonUtils;
import in.cyvozo.android.util.JTTextUtils;
import in.cyvozo.android.util.KotlinListUtil;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;
import in.cyvozo.android.view.LinkMovementMethodOverride;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements UPIRechargeView so the injected presenter can drive the saved-address spinner, the
 * loader and the delete button; the card-related callbacks of that contract are empty here. It
 * also listens for editor actions on the three contact fields.
 */
public class ThirdPartyWalletPaymentFragment extends DialogFragment implements TextView.OnEditorActionListener,
        UPIRechargeContract.UPIRechargeView {
    /**
     * Filled by the Dagger inject call in setPresenter, which onCreate runs before onCreateView
     * first calls getVPA on it.
     */
    @Inject
    UPIRechargeContract.UPIRechargePresenter upiRechargePresenter;
    /**
     * Held in a field so the dismiss callback built in showCancelDialog can close the very dialog
     * it belongs to.
     */
    private AlertDialog alertDialog;
    private TextInputEditText mCardHolderName;
    private TextInputEditText mEmail;
    private TextInputEditText mMobile;
    private boolean isUPIPayment, isTezPayment;
    private String blockCode;
    /**
     * walletBalance comes from the balance argument and is appended to the balance label text;
     * totalPrice reads the same billTotal key as billTotal.
     */
    private Double totalPrice, walletBalance;
    private String sessionId;
    private TextView balanceLabel;
    /**
     * Boxed value from arguments, forwarded unchanged as the sessionRequiresLogin extra.
     */
    private Boolean sessionRequiresLogIn;
    /**
     * Set to the wallet code in init, then replaced by the paymentMode argument; compared against
     * the codes in Constants.config to pick the offer check and the submit path.
     */
    private String paymentMode;
    /**
     * Application context, assigned in onCreate before init uses it for the login check.
     */
    private Context context;
    private boolean isSimplPayment;
    private Spinner spinner, emailDropdown, mobileDropdown;
    private RelativeLayout emailDropdownContainer, mobileDropdownContainer;
    private TextInputLayout emailFieldContainer;
    private CheckBox checkBox;
    private LinearLayout progressWheel;
    private TextView saveVPACheckBox;
    private CheckBox guestBookingCheckBox;
    private ScrollView shouldShowViewsContainer;
    private OfferUtil offerUtil;
    private LinearLayout notEligibleOfferLayout;
    private Button chooseOffer;
    private LinearLayout saveLayout;
    private TextView notApplicableOfferText;
    /**
     * numberOfSeats, transactionValue and offers are only passed on to redirectToPaymentOffers
     * when an applied offer does not cover the current mode.
     */
    private int numberOfSeats;
    private double transactionValue;
    public String offers;
    /**
     * Read once in init; the form does not refresh if the login state changes while the dialog is
     * open.
     */
    private boolean isUserLoggedIn;
    /**
     * Combined with a logged-out user, decides whether the notification checkbox layout is shown.
     */
    private boolean showGuestBooking;
    /**
     * Linked number with +91 prepended, used only to move that number to the top of the phone
     * dropdown.
     */
    private String identifier;
    /**
     * From the isLinked argument; decides whether submit first requests a zero-click token, is
     * passed to validation and the launch intent, and is cleared right after a token request.
     */
    private boolean hasUserLinked;
    /**
     * Starts true but is overwritten from the guest booking checkbox on every submit, then sent as
     * the notify extra.
     */
    private boolean notify = true;
    /**
     * When true, the address is taken from the saved-address spinner instead of the typed field in
     * validation, in submit and in the launch extras.
     */
    boolean isVPASelected;
    TextInputEditText mVpa;
    /**
     * Read from arguments and passed through unchanged as the simplToken extra.
     */
    String simplToken;
    /**
     * Mirrors the save checkbox through its change listener and is forwarded as shouldSaveVPA.
     */
    private boolean shouldSaveVPA;
    /**
     * Taken from arguments with a cast and forwarded as the walletProvider extra.
     */
    private ThirdPartyWallet walletProvider;
    /**
     * Wraps the submit button; setupVPAListener, setupValidation and the presenter callbacks all
     * set the button's enabled state and label through it, so it is created in onCreateView before
     * any of them run.
     */
    ButtonUtils makePaymentButtonUtils;
    private boolean isPaypalPayment;
    /**
     * When non-empty for a linked user, submit opens this URL through the Simpl SDK instead of
     * launching the payment manager; its presence is also passed to validateFields.
     */
    private String simplRedirectURL;
    /**
     * After getIntentDatas this holds either the userData argument or an empty model; it prefills
     * guest and unpaid bookings and receives the typed details before launch when there is no
     * access token.
     */
    private UserModel userModel;
    /**
     * Amount shown on the pay button and passed to validation and to the offer screen redirect.
     */
    double billTotal;
    /**
     * Relabelled for the Tez mode in onCreateView, disabled while a delete is pending and hidden
     * once vpaDeleted runs, together with savedVPALabel.
     */
    JTCustomMediumTextView deleteVPAButton;

    JTCustomMediumTextView savedVPALabel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before init, which passes it to LoginHelper.isLoggedIn.
        context = CyvozoApplication.context;
        init();
        // Runs after init so the argument value replaces the default wallet payment code.
        getIntentDatas();
        // Builds the Dagger component and injects upiRechargePresenter so it exists before
        // onCreateView calls getVPA.
        setPresenter(null);
    }

    /**
     * Shows the address field and, unless a saved address is chosen, sets the pay button from the
     * current text and again on every later edit. Text failing AndroidUtils.isValidVpa leaves the
     * button disabled with the VPA validation message; valid text enables it with the payment
     * label and billTotal. Called from onCreateView and again after a delete succeeds or fails.
     */
    final void setupVPAListener() {
        mVpa.setVisibility(View.VISIBLE);

        if(!isVPASelected){
            // The immediate check covers text already in the field, such as after a failed delete,
            // because the watcher below only fires on later edits.
            if (!AndroidUtils.isValidVpa(mVpa.getText().toString())) {
                makePaymentButtonUtils.customizeMakePayment(false,
                        CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"));
            } else {
                makePaymentButtonUtils.customizeMakePayment(true,
                        CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), billTotal);

            }


            mVpa.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!AndroidUtils.isValidVpa(mVpa.getText().toString())) {
                        makePaymentButtonUtils.customizeMakePayment(false,
                                CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"));
                    } else {
                        makePaymentButtonUtils.customizeMakePayment(true,
                                CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), billTotal);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form, labels it from language strings, then wires behaviour in a fixed
        // order: button wrapper, address setup, offer-dependent visibility, initial validation,
        // text watchers and finally the submit handler.
        final View view = inflater.inflate(R.layout.fragment_third_party_wallet_payment, container, false);
        JTCustomTextView termsConditions = view.findViewById(R.id.terms_conditions);

        shouldShowViewsContainer = view.findViewById(R.id.validViews);
        notEligibleOfferLayout = view.findViewById(R.id.notEligibleOfferContainer);
        notApplicableOfferText = view.findViewById(R.id.noteligible_offer_text);
        chooseOffer = view.findViewById(R.id.chooseOffer);
        mobileDropdownContainer = view.findViewById(R.id.mobile_dropdown_container);
        emailDropdownContainer = view.findViewById(R.id.email_dropdown_container);
        emailFieldContainer = view.findViewById(R.id.email_input_container);
        guestBookingCheckBox = view.findViewById(R.id.guest_booking_checkbox);

        ((TextView) view.findViewById(R.id.textview_guest_booking)).setText(CyvozoApplication.languageString.getLangString("SEND_NOTIFICATION_CHECKBOX_LABEL"));
        ((TextInputLayout) emailFieldContainer).setHint(CyvozoApplication.languageString.getLangString("EMAIL_LABEL"));
        ((TextInputLayout) view.findViewById(R.id.mobile_number_input_container)).setHint(CyvozoApplication.languageString.getLangString("MOBILE_LABEL"));
        mobileDropdown = mobileDropdownContainer.findViewById(R.id.spinner);
        emailDropdown = emailDropdownContainer.findViewById(R.id.spinner);
        deleteVPAButton = view.findViewById(R.id.delete_vpa_button);
        savedVPALabel = view.findViewById(R.id.saved_vpa_label);
        spinner = view.findViewById(R.id.saved_vpa_spinner);
        checkBox = view.findViewById(R.id.checkbox);
        progressWheel = view.findViewById(R.id.progress);
        saveVPACheckBox = view.findViewById(R.id.saveVPACheckBox);
        balanceLabel = view.findViewById(R.id.balance_label);
        // Hidden by default; setupProperViews shows it only for a linked zero-click user with no
        // applied offer.
        balanceLabel.setVisibility(View.GONE);
        mVpa = view.findViewById(R.id.vpa);
        TextInputLayout mVpaContainer = view.findViewById(R.id.vpa_input_container);
        saveLayout = view.findViewById(R.id.should_save_layout);
        // isTezPayment is already known here because getIntentDatas ran in onCreate.
        mVpaContainer.setHint(CyvozoApplication.languageString.getLangString(isTezPayment ? "GOOGLE_PAY_PLACEHOLDER_MOBILE" : "VPA_PLACEHOLDER"));
        balanceLabel.setText(CyvozoApplication.languageString.getLangString("ACCOUNT_RECHARGE_BALANCE")+ " " + walletBalance);

        mCardHolderName = view.findViewById(R.id.name);
       ((TextInputLayout)view.findViewById(R.id.name_input_container)).setHint(CyvozoApplication.languageString.getLangString("NAME_LABEL"));
        mCardHolderName.setOnEditorActionListener(this);
        mEmail = view.findViewById(R.id.email);
        mEmail.setOnEditorActionListener(this);
        mMobile = view.findViewById(R.id.mobile_number);
        mMobile.setOnEditorActionListener(this);

        final Button mBtnSubmit = view.findViewById(R.id.btn_submit);
        mBtnSubmit.setVisibility(View.VISIBLE);
        View guestBookingLayout = view.findViewById(R.id.guest_booking_layout);

        // Only logged-out users with showGuestBooking true see the notification option; when
        // hidden, submit still reads the checkbox state into notify.
        if(!isUserLoggedIn && showGuestBooking){
            guestBookingLayout.setVisibility(View.VISIBLE);
        }else{
            guestBookingLayout.setVisibility(View.GONE);
        }


        // The isEmpty test keeps equals from running on a null mode. For the zero-click mode the
        // terms text is a single HTML link coloured with the configured primary colour and made
        // tappable by LinkMovementMethodOverride; other modes use the shared terms text.
        if (!TextUtils.isEmpty(paymentMode)
                && paymentMode.equals(Constants.config.getSimplZeroPaymentCode())) {
            termsConditions.setText(Html.fromHtml(
                    "<div><p><a href=\"https://www.booking-site.example/terms.html\" target=\"_blank\">"
                            + CyvozoApplication.languageString.getLangString("SIMPL_PAYMENT_TNC_ACCEPT") + "</a></p></div>"));
            termsConditions.setOnTouchListener(new LinkMovementMethodOverride());
            termsConditions
                    .setLinkTextColor(Constants.config.getColors().getPrimaryColor());
        }else {
            JTTextUtils.setTermsAndCondition(termsConditions);
        }

        // Must exist before setupVPAListener and setupValidation below, which drive the button
        // through it.
        makePaymentButtonUtils = new ButtonUtils(mBtnSubmit);

        spinner.setVisibility(View.GONE);

        // Address-based modes ask the presenter for saved addresses, which arrive in showDropDown,
        // and offer the save option only to logged-in users.
        if (isUPIPayment || isTezPayment || isPaypalPayment) {
            spinner.setVisibility(View.GONE);
            if (isUserLoggedIn)  saveLayout.setVisibility(View.VISIBLE);
            upiRechargePresenter.getVPA();
            setupVPAListener();

            if(isTezPayment){
                savedVPALabel.setText(CyvozoApplication.languageString.getLangString("SAVED_GOOGLE_PAY_LABEL"));
                deleteVPAButton.setText(CyvozoApplication.languageString.getLangString("GOOGLE_PAY_DELETE"));
                saveVPACheckBox.setText(CyvozoApplication.languageString.getLangString("SAVED_GOOGLE_PAY_DETAILS"));
            }else {
                saveVPACheckBox.setText(CyvozoApplication.languageString.getLangString("SAVED_VPA_DETAILS"));
            }

            // shouldSaveVPA follows the checkbox itself; saveVPACheckBox is the separate text view
            // relabelled per mode.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> shouldSaveVPA = isChecked);

            mVpa.setVisibility(View.VISIBLE);
            // Registered after the watcher from setupVPAListener, so on each edit the full-form
            // validation runs later and its button state is the one that remains.
            mVpa.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                   setupValidation();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


        // Offer checks may hide the form entirely; setupValidation then sets the first button
        // state from whatever the fields now hold.
        setupProperViews();
        setupValidation();

        // Each contact field re-runs setupValidation on every change so the button reflects the
        // whole form, not just the field being typed in.
        mCardHolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
             setupValidation();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setupValidation();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setupValidation();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mBtnSubmit.setOnClickListener(v -> {
            // The notification choice is read at submit time, so toggling the checkbox after
            // editing fields still counts.
            notify = guestBookingCheckBox.isChecked();
            // UPI and Tez disable the button with a checking message and hand the saved or typed
            // address to the presenter; startPayment then continues to the payment manager, while
            // showVPAValidationError disables the button again. The isPaypalPayment flag is not
            // part of this test, so that mode goes through the paymentMode checks below.
            if (isUPIPayment || isTezPayment) {
                makePaymentButtonUtils.customizeMakePayment(false,
                        CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_CHECKING_VPA"));
                if(isVPASelected){
                    upiRechargePresenter.validateEnteredVPA(spinner.getSelectedItem().toString());
                }else {
                    upiRechargePresenter.validateEnteredVPA(mVpa.getText().toString());
                }
            } else if (paymentMode.equals(Constants.config.getSimplZeroPaymentCode())) {
                // An unlinked zero-click user first requests a token; a linked one opens the
                // redirect URL when one was supplied and otherwise launches the payment manager
                // straight away.
                if (!hasUserLinked) {
                    generateZeroClickToken();
                } else {
                    if(!TextUtils.isEmpty(simplRedirectURL)){
                        // Inside the lambda this refers to the fragment, which is what the
                        // redirection listener receives.
                        Simpl.getInstance().openRedirectionURL(context, simplRedirectURL)
                                .execute(new SimplRedirectionListener(this));
                    }else {
                        redirectToPaymentManager();
                    }
                }
            }else {
                redirectToPaymentManager();
            }

        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only applies when shown as a dialog: transparent window background, full width, anchored
        // to the bottom, resized for the keyboard so the fields stay reachable, and the bottom
        // slide animation. Running in onResume reapplies these each time the dialog comes back to
        // the front.
        if (getShowsDialog()) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
            // visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ViewGroup.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) lp);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }

    private void generateZeroClickToken() {
        // Requests a zero-click token with a callback bound to this fragment, then clears
        // hasUserLinked at once, without waiting for the request to complete.
        Simpl.getInstance().generateZeroClickToken(new ZeroClickTokenCallback(this));

        hasUserLinked = false;
    }

    final void showCancelDialog(){
        // The dismiss lambda reads alertDialog only when invoked, by which point the field has
        // been assigned. Without an attached activity there is nothing to host a dialog, so the
        // failure message becomes a toast on the application context.
        if (getActivity() != null) {
            alertDialog =
                    new AlertDialog.Builder(getActivity()).setView(UIUtils.buildAndReturnView(getActivity(),
                            () -> alertDialog.dismiss())).setCancelable(true).create();
            alertDialog.show();
        }else{
            AndroidUtils.createToast(CyvozoApplication.context,
                    CyvozoApplication.languageString.getLangString("SIMPL_PAYMENT_FAILED_POPUP_MESSAGE"));
        }
    }

    /**
     * Returns a fragment with an empty argument bundle, so getArguments is non-null in
     * getIntentDatas; keys not added to that bundle before onCreate read back as null, false or
     * zero.
     */
    public static ThirdPartyWalletPaymentFragment newInstance() {
        Bundle args = new Bundle();
        ThirdPartyWalletPaymentFragment ThirdPartyWalletPaymentFragment = new ThirdPartyWalletPaymentFragment();
        ThirdPartyWalletPaymentFragment.setArguments(args);
        return ThirdPartyWalletPaymentFragment;
    }

    /**
     * Fills the form for a logged-in user from the stored User, offering dropdowns when there are
     * several emails or phones; for a guest or an unpaid booking it copies userModel instead and
     * locks the fields. A country-code check at the end then decides the mobile field on every
     * path.
     */
    public void setupLoggedInTextViews() {
        User user = LoginHelper.getUser(context);

        // Unpaid bookings take the else branch even when logged in, so their prefilled details
        // come from userModel and cannot be edited.
        if (isUserLoggedIn && !userModel.isUnpaidBooking()) {
            // With zero or one email the field is filled directly; with two or more, the chosen
            // item is copied into mEmail, which validation and launch still read.
            if (user.getEmailSet() != null && user.getEmailSet().size() > 1) {
                emailDropdownContainer.setVisibility(View.VISIBLE);
                emailFieldContainer.setVisibility(View.GONE);
                emailDropdown.setAdapter(new ArrayAdapter(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item,
                        new ArrayList(user.getEmailSet())));

                emailDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        mEmail.setText(parent.getSelectedItem().toString());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else {
                mEmail.setText(user.getEmail());
            }

            if (user.getPhoneSet() != null && user.getPhoneSet().size() > 1) {
                mobileDropdownContainer.setVisibility(View.VISIBLE);
                List<String> phoneNumbers = new ArrayList(user.getPhoneSet());
                // Prepending +91 lets the identifier match phone set entries written with that
                // prefix.
                identifier = "+91" + OfferUtil.getInstance().getIdentifier();
                // Move the linked number to the top of the list
                int index = phoneNumbers.indexOf(identifier);
                // Index 0 means already first and -1 means absent, so only a positive index moves
                // it. Example: [+91A, +91B] with identifier +91B gives index 1, so the list
                // becomes [+91B, +91A].
                if (index > 0) {
                    phoneNumbers.remove(index);
                    phoneNumbers.add(0, identifier);
                }
                mobileDropdown.setAdapter(new ArrayAdapter(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item,
                        phoneNumbers));

                mobileDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The +91 prefix is stripped so the field holds only the digits that
                        // follow it.
                        mMobile.setText(parent.getSelectedItem().toString().replace("+91", ""));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else {
                mMobile.setText(user.getMobile());
            }
            mCardHolderName.setText(user.getName());
        } else {
            mCardHolderName.setText(userModel.getUserName());
            mEmail.setText(userModel.getUserEmail());
            mMobile.setText(userModel.getUserPhone());

            // Making the fields non-focusable keeps these prefilled values from being edited.
            mCardHolderName.setFocusable(false);
            mEmail.setFocusable(false);
            mMobile.setFocusable(false);
        }

        // Mobile numbers outside India are left empty
        if (TextUtils.isEmpty(user.getCountryCode()) || user.getCountryCode().startsWith("+91")) {
            // Runs after both branches above; for an empty or +91 country code the mobile field is
            // replaced with user.getMobile, except for unpaid bookings, which keep the userModel
            // phone.
            if(!userModel.isUnpaidBooking()){
                mMobile.setText(user.getMobile());
            }
        } else {
            // This also applies to unpaid bookings, so validation then sees an empty mobile field.
            mMobile.setText("");
        }
    }

    /**
     * Used for logged-out bookings that are not unpaid; unlike the unpaid path, the fields stay
     * editable.
     */
    public void setupLoggedOutTextViews() {
        mCardHolderName.setText(userModel.getUserName());
        mEmail.setText(userModel.getUserEmail());
        mMobile.setText(userModel.getUserPhone());
    }

    public void getIntentDatas() {
        // Copies every argument into fields; both totalPrice and billTotal read the billTotal key.
        // Requires arguments to be set, as newInstance does.
        Bundle b = getArguments();
        simplToken = b.getString("simplToken");
        isUPIPayment = b.getBoolean("isUPIPayment");
        isTezPayment = b.getBoolean("isTezPayment");
        isSimplPayment = b.getBoolean("isSimplPayment");
        blockCode = b.getString("blockCode");
        sessionId = b.getString("sessionId");
        walletBalance = b.getDouble("balance");
        totalPrice = b.getDouble("billTotal");
        sessionRequiresLogIn = b.getBoolean("sessionRequiresLogin");
        paymentMode = b.getString("paymentMode");
        walletProvider = (ThirdPartyWallet) b.get("walletProvider");
        numberOfSeats = b.getInt("numberOfSeats");
        transactionValue = b.getDouble("transactionValue");
        offers = b.getString("offers");
        billTotal = b.getDouble("billTotal");
        hasUserLinked = b.getBoolean("isLinked");
        // showGuestBooking is true exactly when guest_booking is false or missing.
        showGuestBooking = !b.getBoolean("guest_booking");
        isPaypalPayment = b.getBoolean("isPaypalPayment");
        simplRedirectURL = b.getString("simplRedirectUrl");
        userModel = (UserModel) b.getSerializable("userData");

        // Later code calls userModel methods without null checks, so a missing userData argument
        // is replaced by an empty model.
        if(userModel == null){
            userModel = new UserModel();
        }
    }

    public void init() {
        // Sets the OfferUtil singleton, a default wallet payment code that getIntentDatas then
        // overrides, and the login state read through context.
        offerUtil = OfferUtil.getInstance();
        paymentMode = Constants.config.getWalletPaymentCode();
        isUserLoggedIn = LoginHelper.isLoggedIn(context);
    }

    private void setupInteractionViews() {
        // Shows the form and hides the not-eligible panel, then fills it: logged-out bookings that
        // are not unpaid take userModel values, all others go through setupLoggedInTextViews,
        // which handles the unpaid case itself.
        notEligibleOfferLayout.setVisibility(View.GONE);
        shouldShowViewsContainer.setVisibility(View.VISIBLE);

        if (!isUserLoggedIn && !userModel.isUnpaidBooking()) {
            setupLoggedOutTextViews();
        } else {
            setupLoggedInTextViews();
        }
    }

    private void setupProperViews() {
        // With an offer applied, the current mode is matched case-insensitively and its own flag
        // or the all-modes flag is tested. If neither holds, the not-eligible panel shows
        // INVALID_PAYMENT_MODE filled with that mode's display name, the choose-offer button is
        // pointed at the offer screen with that mode's code, and the form is hidden; otherwise the
        // form is set up. Without an offer the form is always set up.
        if (offerUtil.isOfferApplied()) {

            // Runs before any applicability flag below is read.
            AndroidUtils.checkOfferEligiblity();
            if (paymentMode.equalsIgnoreCase(Constants.config.getPaytmPaymentCode())) {
                 if (!(offerUtil.isOfferApplicableForPT())
                        && !(offerUtil.isOfferApplicableForALL())) {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);
                     ArrayMap<String, String> params = new ArrayMap<>();
                     // Every branch uses this same parameter key; only the display name passed as
                     // its value changes.
                     params.put("remove this offer", "PayTm");
                     notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));

                     AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal, numberOfSeats, transactionValue, offers, Constants.config.getPaytmPaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                } else {
                     setupInteractionViews();
                }

            } else if (paymentMode.equalsIgnoreCase(
                    Constants.config.getPayuPaymentCode())) {
                if (!(offerUtil.isOfferApplicableForPU())
                        && !(offerUtil.isOfferApplicableForALL())) {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("remove this offer", "PayU Money");
                    notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));
                    shouldShowViewsContainer.setVisibility(View.GONE);
                    AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal, numberOfSeats, transactionValue, offers, Constants.config.getPayuPaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                } else {
                    setupInteractionViews();
                }
            } else if (paymentMode.equalsIgnoreCase(
                    Constants.config.getPhonepePaymentCode())) {
                if (!(offerUtil.isOfferApplicableForPP())
                        && !(offerUtil.isOfferApplicableForALL())) {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);

                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("remove this offer", "PhonePe");
                    notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));
                    shouldShowViewsContainer.setVisibility(View.GONE);
                    AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal,
                            numberOfSeats, transactionValue, offers, Constants.config.getPhonepePaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                } else {
                    setupInteractionViews();
                }
            }  else if (paymentMode.equalsIgnoreCase(
                    Constants.config.getSimplZeroPaymentCode())) {
                if (!(offerUtil.isOfferApplicableForSP())
                        && !(offerUtil.isOfferApplicableForALL())) {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);

                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("remove this offer", "Simpl");
                    notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));
                    shouldShowViewsContainer.setVisibility(View.GONE);
                    AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal,
                            numberOfSeats, transactionValue, offers, Constants.config.getSimplZeroPaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                } else {
                    setupInteractionViews();
                }
            } else if (paymentMode.equalsIgnoreCase(
                    Constants.config.getUpiPaymentCode())) {
                if (!offerUtil.isOfferApplicableForUP()
                        && !offerUtil.isOfferApplicableForALL()) {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);

                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("remove this offer", "UPI");
                    notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));
                    shouldShowViewsContainer.setVisibility(View.GONE);
                    AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal,
                            numberOfSeats, transactionValue, offers, Constants.config.getUpiPaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                } else {
                    setupInteractionViews();
                }
            }else if (paymentMode.equalsIgnoreCase(
                    Constants.config.getTezByGooglePaymentCode())) {
                // Written as a positive test, but it has the same effect as the other branches:
                // the form shows when either flag is true.
                if ((offerUtil.isOfferApplicableForTZ())
                        || (offerUtil.isOfferApplicableForALL())) {
                    setupInteractionViews();
                } else {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);

                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("remove this offer", "TEZ");
                    notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));
                    shouldShowViewsContainer.setVisibility(View.GONE);
                    AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal,
                            numberOfSeats, transactionValue, offers, Constants.config.getTezByGooglePaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                }
            } else if (paymentMode.equalsIgnoreCase(
                    Constants.config.getMobikwikPaymentCode())) {
                if (!(offerUtil.isOfferApplicableForMK())
                        && !(offerUtil.isOfferApplicableForALL())) {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);

                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("remove this offer", "MobiKwik");
                    notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));
                    shouldShowViewsContainer.setVisibility(View.GONE);
                    AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal,
                            numberOfSeats, transactionValue, offers, Constants.config.getMobikwikPaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                } else {
                    setupInteractionViews();
                }
            } else if (paymentMode.equalsIgnoreCase(
                    Constants.config.getAmazonPaymentCode())) {
                if (!(offerUtil.isOfferApplicableForAP())
                        && !(offerUtil.isOfferApplicableForALL())) {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);

                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("remove this offer", "Amazon Pay");
                    notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));
                    shouldShowViewsContainer.setVisibility(View.GONE);
                    AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal,
                            numberOfSeats, transactionValue, offers, Constants.config.getAmazonPaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                } else {
                    setupInteractionViews();
                }
            } else if (paymentMode.equalsIgnoreCase(
                    Constants.config.getPaypalPaymentCode())) {
                if (!(offerUtil.isOfferApplicableForPL())
                        && !(offerUtil.isOfferApplicableForALL())) {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);

                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("remove this offer", "Paypal");
                    notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));
                    shouldShowViewsContainer.setVisibility(View.GONE);
                    AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal,
                            numberOfSeats, transactionValue, offers, Constants.config.getPaypalPaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                } else {
                    setupInteractionViews();
                }
            } else {

                // Reached by any mode code not matched above, which is checked against its own
                // flag and redirected with its own payment code.
                if (!(offerUtil.isOfferApplicableForOM())
                        && !(offerUtil.isOfferApplicableForALL())) {
                    notEligibleOfferLayout.setVisibility(View.VISIBLE);
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("remove this offer", "Ola Money");
                    notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", params));
                    shouldShowViewsContainer.setVisibility(View.GONE);
                    AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal,
                            numberOfSeats, transactionValue, offers, Constants.config.getOlaPaymentCode());
                    shouldShowViewsContainer.setVisibility(View.GONE);
                } else {
                     setupInteractionViews();
                }
            }
        } else {
            setupInteractionViews();

            // With no offer, a linked user in the zero-click mode also sees the balance label,
            // which setupUnlinkView turns into text with a tappable unlink span for the stored
            // identifier.
            if (hasUserLinked && paymentMode.equalsIgnoreCase(Constants.config.getSimplZeroPaymentCode())) {
                balanceLabel.setVisibility(View.VISIBLE);

                KotlinListUtil.setupUnlinkView(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // getFragmentManager is null once the fragment is detached, so the unlink
                        // dialog opens only while attached.
                        if (getFragmentManager() != null) {
                            KotlinListUtil.showUnlinkSimplDialog(requireActivity());
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Keeps the superclass link styling but removes the underline.
                        ds.setUnderlineText(false);
                    }
                }, OfferUtil.getInstance().getIdentifier(), balanceLabel, requireActivity());
            }
        }
    }

    final void setupValidation(){
        // The address is the spinner selection when a saved one is chosen, otherwise the typed
        // text. Everything else is read fresh from the fields, and AndroidUtils.validateFields
        // receives the button wrapper so it can set the button state itself.
        String vpa = isVPASelected ? spinner.getSelectedItem().toString() : mVpa.getText().toString();
        AndroidUtils.validateFields(false,  mCardHolderName.getText().toString(), mEmail.getText().toString(),
                mMobile.getText().toString(), "", vpa, makePaymentButtonUtils, isSimplPayment,
                isUPIPayment, userModel.isUnpaidBooking(), false, hasUserLinked,!TextUtils.isEmpty(simplRedirectURL) ,billTotal);
    }

    final void redirectToPaymentManager() {
        // No access token marks a guest session: the typed details are stored in userModel and the
        // name is saved in the Alarm preferences under username.
        if (Constants.accessToken == null) {
            userModel.setUserEmail(mEmail.getText().toString());
            userModel.setUserName(mCardHolderName.getText().toString());
            userModel.setUserPhone(mMobile.getText().toString());
            SharedPrefUtil.getInstance(getContext(), "Alarm").putString("username", mCardHolderName.getText().toString());
        }

        // Re-enables the pay button, which the UPI submit path disabled while the address was
        // being checked.
        if (makePaymentButtonUtils != null) {
            makePaymentButtonUtils.customizeMakePayment(true,
                    CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), billTotal);
        }

        String cardHolderName = mCardHolderName.getText().toString();
        String mobileNumber = mMobile.getText().toString();
        String vpa = isVPASelected ? spinner.getSelectedItem().toString() : mVpa.getText().toString() ;
        String email = mEmail.getText().toString();

        // Two analytics records are sent: a generic payment-started event and a Crashlytics custom
        // event tagged with the payment mode.
        AnalyticsManager.Companion.getInstace(requireContext()).sendEvent("payment", "started", "payU");

        Answers.getInstance().logCustom(new CustomEvent("Payment Started").putCustomAttribute("type", paymentMode));

        Intent intent = new Intent(getActivity(), ThirdPartyPaymentManagerActivity.class);

        // The offer, identifier and link state are cleared on the shared singleton before launch,
        // so anything that reads OfferUtil afterwards sees no applied offer and no linked user.
        OfferUtil.getInstance().reset();
        OfferUtil.getInstance().setIdentifier("");
        OfferUtil.getInstance().setUserLinked(false);

        intent.putExtra("sessionRequiresLogin", sessionRequiresLogIn);
        intent.putExtra("blockCode", blockCode);
        intent.putExtra("isLinked", hasUserLinked);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("vpa", vpa);
        intent.putExtra("shouldSaveVPA", shouldSaveVPA);
        intent.putExtra("isUPIPayment", isUPIPayment);
        intent.putExtra("isTezPayment", isTezPayment);
        intent.putExtra("cardHolderName", cardHolderName);
        intent.putExtra("email", email);
        intent.putExtra("mobile", mobileNumber);
        intent.putExtra("paymentMode", paymentMode);
        intent.putExtra("isSimplPayment", isSimplPayment);
        intent.putExtra("notify", notify);
        intent.putExtra("walletProvider", walletProvider);
        intent.putExtra("simplToken", simplToken);

        // IS_FNB and FNB_ID are copied from this fragment's arguments and read back as false and
        // null when absent.
        if(getArguments() != null){
            intent.putExtra("IS_FNB", getArguments().getBoolean("IS_FNB"));
            intent.putExtra("FNB_ID", getArguments().getString("FNB_ID"));
        }

        startActivity(intent);
    }

    @Override
    public void showLoader() {
        // Progress overlay shown and hidden by the presenter around its requests.
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showVPAValidationError() {
        // Guarded by isAdded because the result can arrive after the fragment is detached, when
        // getString would throw. The error goes on the typed field, the loader stops and the pay
        // button is disabled with the address validation message.
        if (isAdded()) {
            mVpa.setError(getString(R.string.error_invalid_vpa));
            progressWheel.setVisibility(View.GONE);
            makePaymentButtonUtils.customizeMakePayment(false,
                    CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"));
        }
    }

    @Override
    public void startPayment() {
        // Continuation after a successful address check: launches the payment manager with the
        // current form values.
        redirectToPaymentManager();
    }

    @Override
    public void showDropDown(List<Object> DDValues) {
        // Skipped when detached, since requireActivity would throw. The spinner holds a prompt at
        // index 0 followed by the given values, so saved addresses start at index 1; for example,
        // values [x@y] give [prompt, x@y]. Each value must be a String or the typed array copy
        // throws ArrayStoreException.
        if (isAdded()){
            spinner.setVisibility(View.VISIBLE);

            List<String> actualValues = new ArrayList<>();

            if(isTezPayment){
                actualValues.add(CyvozoApplication.languageString.getLangString("GOOGLE_PAY_PROMPT"));
            } else {
                actualValues.add(CyvozoApplication.languageString.getLangString("SAVED_VPA_PROMPT"));
            }

            Collections.addAll(actualValues, Arrays.copyOf(DDValues.toArray(), DDValues.toArray().length, String[].class));

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                    requireActivity(), android.R.layout.simple_spinner_item, actualValues);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);

            // The listener receives this fragment so that a selection can act on it.
            spinner.setOnItemSelectedListener(new SavedVpaSelectedListener(this));
        }
    }

    @Override
    public void hideDropDown() {
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void willDeleteVPA() {
        // Disabling the button while the delete is pending stops a second delete request from the
        // same button.
        deleteVPAButton.setText("Deleting VPA..");
        deleteVPAButton.setEnabled(false);

    }

    @Override
    public void vpaDeleted() {
        // After a successful delete the saved-address UI is hidden, the typed field returns, saved
        // addresses are fetched again, the cached list in AssistedBookingKotlinData is emptied and
        // address validation is wired up again.
        deleteVPAButton.setVisibility(View.GONE);
        savedVPALabel.setVisibility(View.GONE);
        mVpa.setVisibility(View.VISIBLE);
        upiRechargePresenter.getVPA();
        AssistedBookingKotlinData.Companion.getInstance().setSavedVPA(new ArrayList<>());
        setupVPAListener();
    }

    @Override
    public void vpaNotDeleted() {
        // Restores the delete button's label and enabled state, and re-applies address validation
        // so the pay button reflects the field again.
        deleteVPAButton.setText(CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE"));
        deleteVPAButton.setEnabled(true);
        setupVPAListener();
        AndroidUtils.createToast(getActivity(), "Failed to delete VPA, please try again.");
    }

    public void setPresenter(UPIRechargeContract.UPIRechargePresenter presenter) {

        // Builds the Dagger component with the application module and a network module aimed at
        // PURCHASE_URL with this fragment as its view, then injects upiRechargePresenter.
        // requireActivity needs an attached activity, which holds from onCreate onward.
        DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(requireActivity().getApplication()))
                .cyvozoNetModule(new CyvozoNetModule(Constants.PURCHASE_URL, this, null))
                .build()
                .inject(this);
    }

    /**
     * The card callbacks of the shared contract have no work to do in this wallet dialog and are
     * left empty.
     */
    @Override
    public void onSavedCardFetched(List<Card> cardList) {

    }

    @Override
    public void onSavedCardNotFetched() {
    }

    @Override
    public void cardDeleted() {
    }

    @Override
    public void cardNotDeleted() {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves each keyboard action to the default handling, so the fields
        // behave as the layout defines.
        return false;
    }

    /**
     * Also part of the contract's card flow and has no effect here.
     */
    @Override
    public void willDeleteCard() {

    }

    @Override
    public void willFetchSavedCard() {
    }
}
