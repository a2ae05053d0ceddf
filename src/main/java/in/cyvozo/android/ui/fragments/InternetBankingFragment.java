/*
 * Collects the details for a net banking or UPI payment in a bottom-aligned dialog and starts
 * NBPaymentManagerActivity with them as intent extras. onCreate reads the arguments, fills the
 * static bank-name-to-code map, loads the login state and injects the UPI presenter, and
 * onCreateView then shows either the UPI views or the net banking form, chosen by the isUPIPayment
 * argument. In net banking mode every text change or bank selection reruns setupValidation, which
 * enables or disables the pay button and caches guest input. A click looks up the bank code,
 * checks any applied offer against it and launches the activity. In UPI mode the click hands the
 * chosen or typed VPA to the presenter, and the UPIRechargeView callbacks show saved VPAs, loaders
 * and errors, with startPayment building the UPI launch intent.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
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

import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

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
import in.cyvozo.android.ui.NBPaymentManagerActivity;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ButtonUtils;
import in.cyvozo.android.util.JTTextUtils;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InternetBankingFragment extends DialogFragment implements TextView.OnEditorActionListener, UPIRechargeContract.UPIRechargeView {
    JTCustomMediumTextView deleteVPAButton;
    /**
     * True when a saved VPA other than the prompt at position 0 is picked in spinner; in that case
     * the spinner value, not the text in mVpa, is validated and sent.
     */
    boolean isVPASelected;
    /**
     * Assigned by the Dagger injection in setPresenter during onCreate; onCreateView calls getVPA
     * on it in UPI mode, so injection has to happen first.
     */
    UPIRechargeContract.UPIRechargePresenter upiRechargePresenter;
    TextInputEditText mVpa;
    /**
     * Wraps the confirm button; every enable/disable decision and button label in this class goes
     * through customizeMakePayment on it.
     */
    ButtonUtils makePaymentUtils;
    /**
     * Inverse of the guest_booking argument; the guest notification checkbox is shown only when
     * this is true and the user is not logged in.
     */
    private boolean showGuestBooking;
    private JTCustomTextView jtCustomTextView;
    private ScrollView scrollView;
    private Spinner spin;
    private TextView notAppliableOfferText;
    private LinearLayout notEligibleOfferTextContainer;
    private Button confirm, chooseOffer;
    /**
     * Saved VPA dropdown, filled by showDropDown; the bank list is spin, not this spinner.
     */
    private Spinner spinner;
    private TextInputEditText mCardHolderName, mEmail, mMobile;
    private boolean isPaymentForWallet = false;
    /**
     * Guest input cached by setupValidation on every change; it is put into the intent only when
     * the user is not logged in.
     */
    private String enteredName, enteredEmail, enteredMobileNumber;
    /**
     * Wallet top-up amount from amountForWallet, 0 when the argument is absent, passed through to
     * both payment intents unchanged.
     */
    private int amount = 0;
    /**
     * isUPI decides which set of views the screen shows; shouldSaveVPA follows the save checkbox
     * and is sent only with a UPI payment.
     */
    private boolean isUPI, shouldSaveVPA;
    private UserModel userModel;
    private boolean isUserLoggedIn;
    private User user;
    /**
     * Static, so one map is shared by every instance. The selected spinner label is the lookup
     * key, so keys must match the banks_list display strings exactly; a label with no key yields
     * null, which blocks payment.
     */
    private static final Map<String, String> banks = new HashMap<>();
    private Context mContext;
    /**
     * Overwritten from the guest checkbox at the start of each pay click, before any intent is
     * built.
     */
    private boolean notify = true;
    private Double totalPrice;
    private Boolean sessionRequiresLogIn;
    private String nbPaymentCode;
    private String blockCode;
    private String movieID;
    JTCustomMediumTextView savedVPALabel;
    private boolean isRechargeForAB;
    private int numberOfSeats;
    private double transactionValue;
    public String offers;
    double billTotal;
    private String sessionId;
    private OfferUtil offerUtil;
    /**
     * Scratch result of validateBankCodesForOfferSelected; every call rewrites it before returning
     * it.
     */
    private boolean isBankCodePresent;
    /**
     * Bank code for the current spinner label, or null for any label absent from banks; handed to
     * validateFields so it can decide whether the button is enabled.
     */
    private String selectedBank;
    private CheckBox guestBookingCheckBox;
    private Spinner mobileDropdown, emailDropdown;
    private RelativeLayout mobileDropdownContainer, emailDropdownContainer, mobileFieldContainer;
    private TextInputLayout emailFieldContainer;
    private TextInputLayout mobileFieldTextInputLayout;
    private LinearLayout progressWheel;
    private LinearLayout internetBankingViews;
    private LinearLayout upiViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context, used for toasts, the payment intents and the user lookup in init.
        mContext = CyvozoApplication.context;
        // Order matters: getData sets isUPI and userModel, init sets isUserLoggedIn and user, and
        // setPresenter injects upiRechargePresenter, all before onCreateView reads them.
        getData();
        setupBanks();
        init();
        // The argument is not used; the injection itself assigns upiRechargePresenter.
        setPresenter(null);
    }

    /**
     * An instance made here carries an empty bundle, so getData sees each key's default, e.g.
     * total 22.2, isUPIPayment false and amountForWallet 0.
     */
    public static InternetBankingFragment newInstance() {
        Bundle args = new Bundle();
        InternetBankingFragment fragment = new InternetBankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_internet_banking, container, false);
        spinner = view.findViewById(R.id.saved_vpa_spinner);

        jtCustomTextView = view.findViewById(R.id.terms_conditions);
        scrollView = view.findViewById(R.id.nb_scroll_view);
        notEligibleOfferTextContainer = view.findViewById(R.id.notEligibleOfferContainer);
        chooseOffer = view.findViewById(R.id.chooseOffer);
        deleteVPAButton = view.findViewById(R.id.delete_vpa_button);
        savedVPALabel = view.findViewById(R.id.saved_vpa_label);
        notAppliableOfferText = view.findViewById(R.id.noteligible_offer_text);
        mCardHolderName = view.findViewById(R.id.name);
        mCardHolderName.setOnEditorActionListener(this);
        mEmail = view.findViewById(R.id.email);
        mobileDropdownContainer = view.findViewById(R.id.mobile_dropdown_container);
        emailDropdownContainer = view.findViewById(R.id.email_dropdown_container);
        emailFieldContainer = view.findViewById(R.id.email_input_container);
        mobileFieldContainer = view.findViewById(R.id.mobile_input_container);
        // Both dropdown containers hold a view with the same spinner id, so each lookup is scoped
        // to its own container rather than the whole layout.
        mobileDropdown = mobileDropdownContainer.findViewById(R.id.spinner);
        emailDropdown = emailDropdownContainer.findViewById(R.id.spinner);
        guestBookingCheckBox = view.findViewById(R.id.send_notification_guest_checkbox);
        TextView sendSMS = view.findViewById(R.id.textview_guest_booking);
        sendSMS.setText(CyvozoApplication.languageString.getLangString("SEND_NOTIFICATION_CHECKBOX_LABEL"));
        TextInputLayout txtIp = view.findViewById(R.id.name_input_container);

        TextView saveVPAText = view.findViewById(R.id.saveVPACheckBox);
        saveVPAText.setText(CyvozoApplication.languageString.getLangString("SAVED_VPA_DETAILS"));
        txtIp.setHint(CyvozoApplication.languageString.getLangString("NAME_LABEL"));
        emailFieldContainer.setHint(CyvozoApplication.languageString.getLangString("EMAIL_LABEL"));
        mobileFieldTextInputLayout = view.findViewById(R.id.mobile_number_input_container);
        mobileFieldTextInputLayout.setHint(CyvozoApplication.languageString.getLangString("MOBILE_LABEL"));
        mEmail.setOnEditorActionListener(this);
        mMobile = view.findViewById(R.id.mobile_number);
        mVpa = view.findViewById(R.id.vpa);
        mMobile.setOnEditorActionListener(this);
        spin = view.findViewById(R.id.banks);
        JTTextUtils.setTermsAndCondition(jtCustomTextView);
        confirm = view.findViewById(R.id.btn_submit);
        confirm.setText(CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"));
        makePaymentUtils = new ButtonUtils(confirm);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        TextInputLayout textInputLayout = view.findViewById(R.id.chooseVPATextInputLayout);
        textInputLayout.setHint(CyvozoApplication.languageString.getLangString("VPA_PLACEHOLDER"));
        View guestBookingWrapper = view.findViewById(R.id.guest_booking_wrapper);


        progressWheel = view.findViewById(R.id.progress);
        internetBankingViews = view.findViewById(R.id.internet_banking_fragment_views);
        upiViews = view.findViewById(R.id.upi_fragment_views);

        // The guest notification option only applies to guests, and only when the arguments did
        // not flag a guest booking.
        if (!isUserLoggedIn && showGuestBooking)
            guestBookingWrapper.setVisibility(View.VISIBLE);
        else
            guestBookingWrapper.setVisibility(View.GONE);

        // Wallet top-ups need no contact details, so the name, email and mobile inputs are hidden
        // and only the bank prompt label is shown.
        if (isPaymentForWallet) {
            mCardHolderName.setVisibility(View.GONE);
            mEmail.setVisibility(View.GONE);
            mMobile.setVisibility(View.GONE);
            mobileFieldTextInputLayout.setVisibility(View.GONE);
            JTCustomMediumTextView textViewChooseDebitCard = view.findViewById(R.id.choose_bank);
            textViewChooseDebitCard.setText(CyvozoApplication.languageString.getLangString("NETBANKING_DROPDOWN"));
            textViewChooseDebitCard.setVisibility(View.VISIBLE);
        }

        // UPI mode keeps the saved VPA spinner hidden until showDropDown fills it, requests saved
        // VPAs, and starts with the pay button disabled until a valid VPA is typed or picked.
        if (isUPI) {
            spinner.setVisibility(View.GONE);
            upiRechargePresenter.getVPA();
            setupVPAListener();
            makePaymentUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"));
            upiViews.setVisibility(View.VISIBLE);
            internetBankingViews.setVisibility(View.GONE);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> shouldSaveVPA = isChecked);
        } else {
            makePaymentUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_NAME"));
            upiViews.setVisibility(View.GONE);
            internetBankingViews.setVisibility(View.VISIBLE);
            setupProperViews();

            if (getActivity() != null) {
                String[] values = getActivity().getResources().getStringArray(R.array.banks_list);
                // Replaces the raw prompt at index 0 with the localized one. Because the prompt is
                // not a key in banks, leaving it selected keeps the bank code null, so validation
                // fails and a click shows a toast.
                if (values[0].equals("Choose Bank"))
                    values[0] = CyvozoApplication.languageString.getLangString("NETBANKING_DROPDOWN");
                ArrayAdapter adapter = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_list_item_1, values);

                spin.setAdapter(adapter);
            }

            // Runs once so the button reflects any prefilled contact fields before the user edits
            // anything.
            setupValidation();
            // Each contact field and the bank spinner rerun the full validation on every change,
            // so the button state always matches all four inputs together.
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

            spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    setupValidation();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    setupValidation();
                }
            });
        }

        confirm.setOnClickListener(v -> {
            // Read at click time so the latest checkbox state goes into either payment intent.
            notify = guestBookingCheckBox.isChecked();

            if (isUPI) {
                // Disables the button while the presenter checks the VPA, which keeps repeated
                // taps from sending more validations.
                makePaymentUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_CHECKING_VPA"));
                // A saved VPA chosen in the spinner takes priority over whatever is typed in mVpa.
                if (isVPASelected)
                    upiRechargePresenter.validateEnteredVPA(spinner.getSelectedItem().toString());
                else
                    upiRechargePresenter.validateEnteredVPA(mVpa.getText().toString());
            } else {
                // The label is mapped back to its code; for example picking the HDFC Bank label
                // gives HDFB, while the prompt label gives null.
                String checkedName = spin.getSelectedItem().toString();
                String bankCode = banks.get(checkedName);

                if (bankCode == null) {
                    AndroidUtils.createToast(mContext, CyvozoApplication.languageString.getLangString("NETBANKING_DROPDOWN"));
                    return;
                }

                // With an offer applied, a bank outside the offer's bank code list shows the
                // not-applicable text and stops here; an empty list accepts any bank, as
                // validateBankCodesForOfferSelected shows.
                if (offerUtil.isOfferApplied()) {
                    if (!validateBankCodesForOfferSelected(bankCode)) {
                        notAppliableOfferText.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        notAppliableOfferText.setVisibility(View.GONE);
                    }
                }

                // Analytics are sent only after all checks pass, so an event is logged only for a
                // payment that is actually launched.
                AnalyticsManager.Companion.getInstace(requireContext()).sendEvent("payment", "started", "netbanking");
                CustomEvent customEvent = new CustomEvent("Payment Started")
                        .putCustomAttribute("type", "NB");
                Answers.getInstance().logCustom(customEvent);

                Intent intent = new Intent(mContext, NBPaymentManagerActivity.class);
                intent.putExtra("isRechargeForAB", isRechargeForAB);
                intent.putExtra("movieId", movieID);
                intent.putExtra("offers", offers);
                intent.putExtra("total", totalPrice);
                intent.putExtra("isUPIPayment", isUPI);
                intent.putExtra("paymentMode", nbPaymentCode);
                intent.putExtra("blockCode", blockCode);
                intent.putExtra("sessionId", sessionId);
                intent.putExtra("notify", notify);
                // Food-and-beverage flags are copied from the arguments when present, with false
                // as the default for IS_FNB.
                if(getArguments()!= null) {
                    intent.putExtra("IS_FNB",getArguments().getBoolean("IS_FNB",false));
                    intent.putExtra("FNB_ID",getArguments().getString("FNB_ID"));
                }

                // Guests send the values cached by the last setupValidation run; logged-in users
                // send the current field text, which may come from the email or phone dropdowns.
                if (!isUserLoggedIn) {
                    intent.putExtra("cardHolderName", enteredName);
                    intent.putExtra("email", enteredEmail);
                    intent.putExtra("mobile", enteredMobileNumber);
                } else {
                    intent.putExtra("cardHolderName", mCardHolderName.getText().toString());
                    intent.putExtra("email", mEmail.getText().toString());
                    intent.putExtra("mobile", mMobile.getText().toString());
                }

                intent.putExtra("sessionRequiresLogin", sessionRequiresLogIn);
                // Reuses the paymentMode key, so the configured net banking code replaces the
                // argument value put a few lines above.
                intent.putExtra("paymentMode", Constants.config.getNetbankingPaymentCode());
                intent.putExtra("bank", bankCode);
                intent.putExtra("isPaymentForWallet", isPaymentForWallet);
                intent.putExtra("amountForWallet", amount);
                // With no access token, the typed contact details are stored on userModel and the
                // name is saved under username in the Alarm preferences before the activity
                // starts.
                if (Constants.accessToken == null) {
                    userModel.setUserEmail(mEmail.getText().toString());
                    userModel.setUserName(mCardHolderName.getText().toString());
                    userModel.setUserPhone(mMobile.getText().toString());
                    SharedPrefUtil.getInstance(getContext(), "Alarm").putString("username", mCardHolderName.getText().toString());
                }
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window styling applies only when shown as a dialog; embedded as a plain fragment there
        // is no dialog window to change.
        if (getShowsDialog()) {
            getDialog().getWindow()
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Full width, bottom gravity and resize on keyboard make the dialog sit as a panel
            // above the soft keyboard.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        }
    }

    //----------------------------------------- UPI calls -------------------------------------//

    final void setupVPAListener() {
        // The typed VPA box is made visible on every call, even while a saved VPA is selected.
        mVpa.setVisibility(View.VISIBLE);
        // When no saved VPA is picked, the button follows the validity of the typed VPA, both now
        // and on each later edit.
        if (!isVPASelected) {
            if (!AndroidUtils.isValidVpa(mVpa.getText().toString())) {
                makePaymentUtils.customizeMakePayment(false, // validates the make payment button
                        CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"));
            } else {
                makePaymentUtils.customizeMakePayment(true, // validates the make payment button
                        CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), billTotal);
            }

            // Each call registers another watcher on mVpa; all of them apply the same
            // valid/invalid rule, so the resulting button state is the same.
            mVpa.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!AndroidUtils.isValidVpa(mVpa.getText().toString())) {
                        makePaymentUtils.customizeMakePayment(false, // validates the make payment button
                                CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"));
                    } else {
                        makePaymentUtils.customizeMakePayment(true, // validates the make payment button
                                CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), billTotal);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    private void getData() {
        // getArguments must be non-null here; newInstance always supplies a bundle, even an empty
        // one.
        Bundle bundle = getArguments();
        // Absent keys fall back to defaults: 22.2 for total, false for booleans, 0 for numbers and
        // null for strings.
        totalPrice = bundle.getDouble("total", 22.2);
        sessionRequiresLogIn = bundle.getBoolean("sessionRequiresLogin");
        nbPaymentCode = bundle.getString("paymentMode");
        blockCode = bundle.getString("blockCode");
        sessionId = bundle.getString("sessionId");
        isRechargeForAB = bundle.getBoolean("isRechargeForAB");
        isPaymentForWallet = bundle.getBoolean("isPaymentForWallet", false);
        amount = bundle.getInt("amountForWallet", 0);
        numberOfSeats = bundle.getInt("numberOfSeats");
        transactionValue = bundle.getDouble("transactionValue");
        offers = bundle.getString("offers");
        billTotal = bundle.getDouble("billTotal");
        // The guest_booking flag is inverted, so a missing key leaves the guest option available.
        showGuestBooking = !bundle.getBoolean("guest_booking");
        movieID = bundle.getString("movieId");
        // A missing userData entry is replaced below with an empty UserModel, so later calls on
        // userModel do not hit null.
        userModel = (UserModel) bundle.getSerializable("userData");
        isUPI = bundle.getBoolean("isUPIPayment");
        if (userModel == null)
            userModel = new UserModel();
    }

    /**
     * Refills the shared map on every onCreate; the repeated puts overwrite identical entries, so
     * the map keeps the same size and contents.
     */
    private void setupBanks() {
        banks.put("Airtel Payments Bank","AIRNB");
        banks.put("Andhra Bank", "ADBB");
        banks.put("Axis Bank", "AXIB");
        banks.put("Bank Of India", "BOIB");
        banks.put("Bank Of Maharashtra", "BOMB");
        banks.put("Bharat Co-Op Bank", "BHNB");
        banks.put("Canara Bank", "CABB");
        banks.put("Catholic Syrian Bank", "CSBN");
        banks.put("Central Bank of India", "CBIB");
        banks.put("City Union Bank", "CUBB");
        banks.put("Corporation Bank", "CRPB");
        banks.put("Cosmos Bank", "CSMSNB");
        banks.put("DCB Bank - Corporate Netbanking", "DCBCORP");
        banks.put("Dena Bank", "DENN");
        banks.put("Deutsche Bank", "DSHB");
        banks.put("Development Credit Bank", "DCBB");
        banks.put("Dhanlaxmi Bank", "DLSB");
        banks.put("HDFC Bank", "HDFB");
        banks.put("ICICI Bank", "ICIB");
        banks.put("IDFC Bank", "IDFCNB");
        banks.put("Indian Bank", "INDB");
        banks.put("Indian Overseas Bank", "INOB");
        banks.put("IndusInd Bank", "INIB");
        banks.put("Industrial Development Bank of India (IDBI)", "IDBB");
        banks.put("Jammu and Kashmir Bank", "JAKB");
        banks.put("Janata Sahakari Bank Pune", "JSBNB");
        banks.put("Karnataka Bank", "KRKB");
        banks.put("Karur Vysya - Corporate Netbanking", "KRVBC");
        banks.put("Kotak Mahindra Bank", "162B");
        banks.put("Lakshmi Vilas Bank - Corporate Netbanking", "LVCB");
        banks.put("Lakshmi Vilas Bank - Retail Netbanking", "LVRB");
        banks.put("Nainital Bank", "TBON");
        banks.put("Oriental Bank of commerce", "OBCB");
        banks.put("Punjab And Maharashtra Co-operative Bank Limited", "PMNB");
        banks.put("Punjab And Sind Bank", "PSBNB");
        banks.put("Punjab National Bank - Corporate Banking", "CPNB");
        banks.put("Punjab National Bank - Retail Banking", "PNBB");
        banks.put("Saraswat bank", "SRSWT");
        banks.put("State Bank of India (SBI)", "SBIB");
        banks.put("Shamrao Vithal Co-operative Bank Ltd", "SVCNB");
        banks.put("Syndicate Bank", "SYNDB");
        banks.put("Tamilnad Mercantile Bank", "TMBB");
        banks.put("The Federal Bank", "FEDB");
        banks.put("The Karur Vysya Bank", "KRVB");
        banks.put("The South Indian Bank", "SOIB");
        banks.put("UCO Bank", "UCOB");
        banks.put("Union Bank - Corporate Netbanking", "UBIBC");
        banks.put("Union Bank Of India", "UBIB");
        banks.put("United Bank of India", "UNIB");
        banks.put("Vijaya Bank", "VJYB");
        banks.put("Yes Bank", "YESB");

    }

    private void setupLoggedInTextViews() {
        //Fill the contact fields from the logged in user (with dropdowns for multiple emails/phones), else from the fetched booking info
        if (isUserLoggedIn && !userModel.isUnpaidBooking()) {
            // More than one stored email swaps the text field for a dropdown; the chosen entry is
            // copied into mEmail so the rest of the code keeps reading the text field.
            if (user.getEmailSet() != null && user.getEmailSet().size() > 1) {
                emailDropdownContainer.setVisibility(View.VISIBLE);
                emailFieldContainer.setVisibility(View.GONE);
                emailDropdown.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(user.getEmailSet())));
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

            // Phones follow the same rule as emails: more than one gives a dropdown whose
            // selection is written into mMobile.
            if (user.getPhoneSet() != null && user.getPhoneSet().size() > 1) {
                mobileDropdownContainer.setVisibility(View.VISIBLE);
                mobileFieldContainer.setVisibility(View.GONE);
                mobileDropdown.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(user.getPhoneSet())));
                mobileDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        mMobile.setText(parent.getSelectedItem().toString());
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
            // Unpaid bookings or guests take their details from userModel and the fields are made
            // non-focusable, so the prefilled values are not edited.
            mCardHolderName.setText(userModel.getUserName());
            mEmail.setText(userModel.getUserEmail());
            mMobile.setText(userModel.getUserPhone());
            mCardHolderName.setFocusable(false);
            mEmail.setFocusable(false);
            mMobile.setFocusable(false);
        }

        // A non-empty country code that does not start with +91 clears the mobile field, e.g. +1
        // gives an empty field; otherwise a non-unpaid booking refills it from user, overriding
        // any dropdown choice.
        if (!TextUtils.isEmpty(user.getCountryCode()) && !user.getCountryCode().startsWith("+91"))
            mMobile.setText("");
        else if (!userModel.isUnpaidBooking())
            mMobile.setText(user.getMobile());
    }

    /**
     * Reads the shared offer state and the current login state once; onCreateView and the
     * validation logic use these cached values afterwards.
     */
    private void init() {
        offerUtil = OfferUtil.getInstance();
        isUserLoggedIn = LoginHelper.isLoggedIn(getContext());
        user = LoginHelper.getUser(mContext);
    }

    private void setupProperViews() {

        // With no offer applied the form is simply shown; with one applied, eligibility is checked
        // first and net banking may be blocked.
        if (offerUtil.isOfferApplied()) {
            AndroidUtils.checkOfferEligiblity();
            // Only an offer valid for net banking or for all modes lets the form appear; otherwise
            // the message and an offer chooser replace it.
            if (!offerUtil.isOfferApplicableForNB() && !offerUtil.isOfferApplicableForALL()) {
                notEligibleOfferTextContainer.setVisibility(View.VISIBLE);
                ArrayMap<String, String> args = new ArrayMap<>();
                // Fills the INVALID_PAYMENT_MODE template, naming Net Banking as the mode the
                // offer does not allow.
                args.put("remove this offer", "Net Banking");
                notAppliableOfferText.setText(CyvozoApplication.languageString.
                        getLangString("INVALID_PAYMENT_MODE", args));
                scrollView.setVisibility(View.GONE);
                // Wires chooseOffer to take the user back to offer selection with the same booking
                // values and the net banking code.
                AndroidUtils.redirectToPaymentOffers(mContext, chooseOffer, blockCode, sessionId,
                        billTotal, numberOfSeats, transactionValue, offers, Constants.config.getNetbankingPaymentCode());
            } else {
                notEligibleOfferTextContainer.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                // Prefill happens only when there is a logged-in user or an unpaid booking to read
                // details from.
                if (isUserLoggedIn || userModel.isUnpaidBooking()) {
                    setupLoggedInTextViews();
                }
            }
        } else {
            scrollView.setVisibility(View.VISIBLE);
            if (isUserLoggedIn || userModel.isUnpaidBooking()) {
                setupLoggedInTextViews();
            }
        }


    }

    private boolean validateBankCodesForOfferSelected(String bankCode) {
        // Returns true for an empty list, or when any trimmed entry equals bankCode; for example a
        // list of " HDFB" and "ICIB" with HDFB matches on the first entry and stops.
        int size = offerUtil.getBankCodeList().size();
        if (size == 0) isBankCodePresent = true;
        for (int i = 0; i < size; i++) {
            if (offerUtil.getBankCodeList().get(i).trim().equals(bankCode)) {
                isBankCodePresent = true;
                break;
            } else isBankCodePresent = false;
        }
        return isBankCodePresent;
    }

    private void setupValidation() {
        // Recomputed on every call, so a change to the bank spinner is seen by the next validation
        // and by nothing else.
        selectedBank = banks.get(spin.getSelectedItem().toString());
        // Guests have their input cached for the click handler; logged-in users are validated from
        // the live field text without caching.
        if (!isUserLoggedIn) {
            enteredName = mCardHolderName.getText().toString();
            enteredEmail = mEmail.getText().toString();
            enteredMobileNumber = mMobile.getText().toString();
            AndroidUtils.validateFields(true, enteredName, enteredEmail, enteredMobileNumber,
                    selectedBank, "", makePaymentUtils, false, false, userModel.isUnpaidBooking(),
                    isPaymentForWallet, false, false, billTotal);

        } else {
            AndroidUtils.validateFields(true, mCardHolderName.getText().toString(), mEmail.getText().toString(),
                    mMobile.getText().toString(), selectedBank, "",
                    makePaymentUtils, false, false, userModel.isUnpaidBooking(),
                    isPaymentForWallet, false, false, billTotal);

        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the default IME action handling, such as moving to the next
        // field, in place.
        return false;
    }

    @Override
    public void onSavedCardFetched(List<Card> cards) {

    }

    @Override
    public void onSavedCardNotFetched() {

    }

    @Override
    public void showLoader() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void showVPAValidationError() {
        // The callback may arrive after the fragment is detached; getString needs an attached
        // context, so the guard skips the update then.
        if (isAdded()) {
            mVpa.setError(getString(R.string.error_invalid_vpa));
            // Hides the loader and disables the button again, so the user must correct the VPA
            // before retrying.
            progressWheel.setVisibility(View.GONE);
            makePaymentUtils.customizeMakePayment(false, // validates the make payment button
                    CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"));
        }
    }

    @Override
    public void hideDropDown() {
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void willDeleteCard() {

    }

    @Override
    public void willDeleteVPA() {
        // Disabling the button blocks a second delete request while the first is pending.
        deleteVPAButton.setText("Deleting VPA..");
        deleteVPAButton.setEnabled(false);
    }

    @Override
    public void cardDeleted() {

    }

    @Override
    public void cardNotDeleted() {

    }

    @Override
    public void vpaDeleted() {
        // After a delete the saved VPA views are hidden, the list is requested again, the cached
        // saved VPAs are cleared and the typed VPA path is set up again.
        deleteVPAButton.setVisibility(View.GONE);
        savedVPALabel.setVisibility(View.GONE);
        upiRechargePresenter.getVPA();
        AssistedBookingKotlinData.Companion.getInstance().setSavedVPA(new ArrayList<>());
        setupVPAListener();
    }

    @Override
    public void vpaNotDeleted() {
        // Restores the localized delete label and re-enables the button so the user can try again.
        deleteVPAButton.setText(CyvozoApplication.languageString.getLangString("SAVED_VPA_DELETE"));
        deleteVPAButton.setEnabled(true);
        setupVPAListener();
        AndroidUtils.createToast(getActivity(), "Failed to delete VPA, please try again.");
    }

    @Override
    public void willFetchSavedCard() {

    }

    @Override
    public void startPayment() {
        Log.d("InternetBankingFragment", "Success ");
        // Builds the UPI launch intent; the chosen saved VPA or the typed one is sent as vpa.
        AnalyticsManager.Companion.getInstace(requireContext()).sendEvent("payment", "started", "upi");
        CustomEvent customEvent = new CustomEvent("Payment Started")
                .putCustomAttribute("type", "NB");
        Answers.getInstance().logCustom(customEvent);

        Intent intent = new Intent(mContext, NBPaymentManagerActivity.class);
        intent.putExtra("isRechargeForAB", isRechargeForAB);
        intent.putExtra("offers", offers);
        intent.putExtra("movieId", movieID);
        intent.putExtra("total", totalPrice);
        if (isVPASelected)
            intent.putExtra("vpa", spinner.getSelectedItem().toString());
        else
            intent.putExtra("vpa", mVpa.getText().toString());
        intent.putExtra("isUPIPayment", isUPI);
        intent.putExtra("paymentMode", nbPaymentCode);
        intent.putExtra("blockCode", blockCode);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("notify", notify);
        intent.putExtra("sessionRequiresLogin", sessionRequiresLogIn);
        intent.putExtra("shouldSaveVPA", shouldSaveVPA);
        // Reuses the paymentMode key, so UP replaces nbPaymentCode put earlier for every UPI
        // launch.
        intent.putExtra("paymentMode", "UP");
        intent.putExtra("isPaymentForWallet", isPaymentForWallet);
        intent.putExtra("amountForWallet", amount);
        startActivity(intent);
    }

    @Override
    public void showDropDown(List<Object> savedVPA) {
        // Skips the update when the fragment is no longer attached, since the adapter needs
        // getActivity.
        if (isAdded()) {
            spinner.setVisibility(View.VISIBLE);
            List<String> vpas = new ArrayList<>();
            // The localized prompt occupies position 0, so real VPAs start at position 1 and
            // selecting the prompt means no saved VPA.
            vpas.add(CyvozoApplication.languageString.getLangString("SAVED_VPA_PROMPT"));
            // Copying into a String array requires every saved entry to be a String; Arrays.copyOf
            // throws ArrayStoreException otherwise.
            Collections.addAll(vpas, Arrays.copyOf(savedVPA.toArray(), savedVPA.toArray().length, String[].class));
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, vpas);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // For example, with two saved VPAs, position 0 leaves isVPASelected false and
                    // the typed VPA in charge, while positions 1 or 2 enable the button directly.
                    isVPASelected = position > 0;
                    if (isVPASelected)
                        makePaymentUtils.customizeMakePayment(true, // validates the make payment button
                                CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), billTotal);
                    setupVPAListener();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    public void setPresenter(UPIRechargeContract.UPIRechargePresenter presenter) {
        // Builds the Dagger component with the application and purchase URL modules and injects
        // this fragment, which sets upiRechargePresenter; getActivity must be attached, so this
        // runs from onCreate.
        DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(getActivity().getApplication()))
                .cyvozoNetModule(new CyvozoNetModule(Constants.PURCHASE_URL, this, null))
                .build().inject(this);
    }

}
