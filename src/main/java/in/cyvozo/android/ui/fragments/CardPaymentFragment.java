/*
 * Shows a card payment form as a dialog fragment, checks its fields on every keystroke, and starts
 * PaymentManagerActivity with the card, contact and booking values as intent extras. onCreate must
 * run getData, init and setPresenter in that order, because onCreateView relies on the arguments,
 * the login state, the user and the injected presenter they set up. For logged-in users the
 * presenter is asked for saved cards and reports back through the UPIRechargeView callbacks:
 * onSavedCardFetched fills a spinner, and willDeleteCard, cardDeleted and cardNotDeleted drive
 * removal of a card. When an offer is applied, the leading digits of the typed or saved card are
 * matched against the offer's BIN range list, and isCardApplicable together with the static
 * shouldProceedToPayment flag decide whether payment can go ahead. validateFields copies the
 * inputs into fields and sets the Pay button's state and message.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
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
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.cyvozo.android.Constants;
import in.cyvozo.android.DaggerCyvozoNetComponent;
import in.cyvozo.android.JTDialogConfigTwo;
import in.cyvozo.android.CyvozoAppModule;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.CyvozoNetModule;
import in.cyvozo.android.R;
import in.cyvozo.android.model.Card;
import in.cyvozo.android.model.User;
import in.cyvozo.android.model.UserModel;
import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.offline.StorageService;
import in.cyvozo.android.pushnotification.services.SharedPrefUtil;
import in.cyvozo.android.ui.PaymentManagerActivity;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ButtonUtils;
import in.cyvozo.android.util.JTTextUtils;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.util.PaymentUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Implements the recharge view contract so the injected presenter can report saved-card fetch and
 * delete results; the loader, dropdown and VPA callbacks have no effect on this screen.
 */
public class CardPaymentFragment extends DialogFragment implements UPIRechargeContract.UPIRechargeView {
    private static final Pattern EMAIL_ADDRESS = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );
    /**
     * Static, so every instance shares it. The confirm handler sets it false just before starting
     * the payment activity, so further taps return early until onResume sets it true again; a
     * successful BIN match also sets it true.
     */
    private static boolean shouldProceedToPayment = true;
    private Button confirm;
    private String blockCode;
    private String movieID;
    private double billTotal;
    /**
     * Spinner labels: index 0 is the localized prompt, and index i shows savedCardsResponse.get(i
     * - 1).
     */
    private ArrayList<String> savedCards = new ArrayList<>();
    private String cardPaymentMode;
    private Spinner savedCardSpinner;
    private int numberOfSeats;
    private Context context;
    private double transactionValue;
    private String enteredCardNumber;
    private JTCustomMediumTextView deleteCardButton;
    /**
     * True while a saved card is chosen in the spinner; validateFields then skips the number and
     * expiry checks, but still checks the CVV.
     */
    private boolean savedCardChecker;
    private String expiryMonth;
    private String expiryYear;
    private String enteredCVV;
    /**
     * Whether the current card matches the applied offer's BIN list. While an offer is applied and
     * this is false, validateFields keeps the Pay button disabled.
     */
    private boolean isCardApplicable;
    private String enteredName, enteredEmail, enteredMobileNumber;
    private View guestView;
    private JTCustomTextView jtCustomTextView;
    private LinearLayout shouldSaveLayout;
    private boolean isPaymentForWallet = false;
    /**
     * Token of the chosen saved card, sent with the payment and used by cardDeleted to find the
     * Realm row to remove.
     */
    String savedCardToken;
    private View errorView;

    private Card selectedCard;
    private List<Card> savedCardsResponse;

    private RelativeLayout mobileDropdownContainer;
    private RelativeLayout emailDropdownContainer;
    private TextInputLayout emailFieldContainer;
    private TextInputLayout mobileFieldTextInputLayout;
    private boolean isRechargeForAB;

    private Spinner mobileDropdown;
    private Spinner emailDropdown;

    private Button chooseOffer;
    private TextView offerNotApplicableText;
    public String offers;
    /**
     * Counts saved-card spinner selection callbacks. The first call, which a Spinner makes for its
     * initial selection once an adapter is set, is ignored. Later adapters set by
     * onSavedCardFetched reuse the same counter.
     */
    private int count = 0;
    private Boolean sessionRequiresLogIn;
    private ScrollView validAllViews;
    /**
     * Set by checkBinRangeForEnteredCard whenever an entry does not match;
     * savedCardValidationForOffer reads it and then resets it.
     */
    private boolean shouldShowError;
    private CheckBox guestBookingCheckBox;
    /**
     * Expiry values parsed in validateFields; both become null when the month or year text is not
     * a number.
     */
    private Integer year;
    private Integer month;
    private String sessionId;
    private int amount = 0;
    private Double totalPrice;
    /**
     * True once a saved card is picked. checkBinRangeForEnteredCard uses it to pad the key to the
     * range's upper bound. Typing a number while an offer with BIN ranges is applied clears it
     * again.
     */
    private boolean savedCardSelected;
    private User user;
    private TextInputEditText mCvv;
    private TextInputEditText mMonth;
    private TextInputEditText mYear;
    private TextInputEditText mCardHolderName;
    private TextInputEditText mCardNumber;
    private TextInputEditText mEmail;
    private TextInputEditText mMobile;
    private TextInputLayout monthContainer;
    private TextInputLayout yearContainer;
    private TextInputLayout cardContainer;
    private ButtonUtils buttonUtils;
    private OfferUtil offerUtil;
    private boolean isUserLoggedIn;
    private TextView slash;
    private TextView label;
    private LinearLayout notEligibleOfferLayout;
    private TextView notApplicableOfferText;
    /**
     * Holds the inverse of the "guest_booking" argument; with the login state, it decides whether
     * the notify checkbox is shown.
     */
    private boolean showGuestBooking;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The three setup calls below fill the fields that onCreateView reads, so they must finish
        // before the view is built.
        super.onCreate(savedInstanceState);
        // Uses the application context for the network check, toasts and the payment intent, so
        // these do not depend on the fragment being attached.
        context = CyvozoApplication.context;
        getData();
        init();
        // The argument is not used; the call builds the Dagger component and injects the presenter
        // and Retrofit instance.
        setPresenter(null);
    }

    /**
     * Always attaches a Bundle, even an empty one, because getData reads values straight from
     * getArguments() without a null check.
     */
    public static CardPaymentFragment newInstance() {
        Bundle args = new Bundle();
        CardPaymentFragment fragment = new CardPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Card scheme from PaymentUtils.getType, set by the card number watcher. While it is empty,
     * validateFields does not update the expiry or CVV values.
     */
    private String cardType = "";
    private JTCustomMediumTextView savedCardLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // View lookups run in an order that matters: the offer views must be bound before
        // setupProperViews, and every input plus buttonUtils must be bound before the first
        // validateFields call.
        View view = inflater.inflate(R.layout.card_content_layout, container, false);
        jtCustomTextView = view.findViewById(R.id.terms_conditions);
        notEligibleOfferLayout = view.findViewById(R.id.notEligibleOfferContainer);
        notApplicableOfferText = view.findViewById(R.id.noteligible_offer_text);
        chooseOffer = view.findViewById(R.id.chooseOffer);
        validAllViews = view.findViewById(R.id.allViews);
        deleteCardButton = view.findViewById(R.id.delete_card_button);
        savedCardLabel = view.findViewById(R.id.saved_card_label);
        // All visible text comes from the application's language table by key.
        savedCardLabel.setText(CyvozoApplication.languageString.getLangString("SAVED_CARD_LABEL"));
        deleteCardButton.setText(CyvozoApplication.languageString.getLangString("SAVED_CARD_DELETE"));
        mobileDropdownContainer = view.findViewById(R.id.mobile_dropdown_container);
        emailDropdownContainer = view.findViewById(R.id.email_dropdown_container);
        emailFieldContainer = view.findViewById(R.id.email_input_container);
        TextView savedCardText = (TextView) view.findViewById(R.id.save_this_card);
        savedCardText.setText(CyvozoApplication.languageString.getLangString("SAVED_CARD_DETAILS"));
        TextInputLayout nameFieldContainer = (TextInputLayout) view.findViewById(R.id.name_input_container);
        nameFieldContainer.setHint(CyvozoApplication.languageString.getLangString("NAME_LABEL"));
        emailFieldContainer.setHint(CyvozoApplication.languageString.getLangString("EMAIL_LABEL"));
        mobileFieldTextInputLayout = view.findViewById(R.id.mobile_number_input_container);
        mobileFieldTextInputLayout.setHint(CyvozoApplication.languageString.getLangString("MOBILE_LABEL"));
        // Both dropdown containers hold a spinner with the same id, so each is found within its
        // own container.
        mobileDropdown = mobileDropdownContainer.findViewById(R.id.spinner);
        emailDropdown = emailDropdownContainer.findViewById(R.id.spinner);
        guestView = view.findViewById(R.id.guestCheckBoxLayout);
        // Uses notEligibleOfferLayout, notApplicableOfferText, chooseOffer and validAllViews,
        // which are all bound above.
        setupProperViews();
        offerNotApplicableText = view.findViewById(R.id.offerNotApplicable);
        offerNotApplicableText.setVisibility(View.GONE);
        offerNotApplicableText.setText(CyvozoApplication.languageString.getLangString("OFFER_NOT_APPLICABLE_FOR_CARD"));
        shouldSaveLayout = (LinearLayout) view.findViewById(R.id.should_save_layout);
        slash = (TextView) view.findViewById(R.id.slash);
        label = (TextView) view.findViewById(R.id.label);
        label.setText(CyvozoApplication.languageString.getLangString("SAVED_CARD_INFO"));
        errorView = view.findViewById(R.id.error_icon);
        errorView.setVisibility(View.GONE);
        confirm = view.findViewById(R.id.btn_submit);
        confirm.setText(CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"));
        buttonUtils = new ButtonUtils(confirm);
        // The button starts disabled, and validateFields below sets its real state.
        buttonUtils.customizeButton(false);
        mCardHolderName = view.findViewById(R.id.name);
        mCardNumber = view.findViewById(R.id.card_number);
        mMonth = view.findViewById(R.id.month);
        mYear = view.findViewById(R.id.year);
        mCvv = view.findViewById(R.id.cvv);
        TextInputLayout cvvContainer = (TextInputLayout) view.findViewById(R.id.cvvContainer);
        cvvContainer.setHint(CyvozoApplication.languageString.getLangString("CVV_LABEL"));
        mEmail = view.findViewById(R.id.email);
        guestBookingCheckBox = view.findViewById(R.id.checkboxGuest);
        TextView guestBookText = view.findViewById(R.id.textview_guest_booking);
        guestBookText.setText(CyvozoApplication.languageString.getLangString("SEND_NOTIFICATION_CHECKBOX_LABEL"));
        mMobile = view.findViewById(R.id.mobile_number);
        monthContainer = view.findViewById(R.id.month_container);
        yearContainer = view.findViewById(R.id.year_container);
        cardContainer = view.findViewById(R.id.card_container);
        cardContainer.setHint(CyvozoApplication.languageString.getLangString("CARD_NUMBER_LABEL"));
        JTTextUtils.setTermsAndCondition(jtCustomTextView);
        // The notify checkbox is offered only to logged-out users, and only when the
        // "guest_booking" argument was false.
        if (!isUserLoggedIn && showGuestBooking) {
            guestView.setVisibility(View.VISIBLE);
        } else {
            guestView.setVisibility(View.GONE);
        }
        // Runs once so the button reflects any text already in the fields. Each watcher below runs
        // it again on every change.
        validateFields();
        mCardHolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateFields();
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
                validateFields();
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
                validateFields();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateFields();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateFields();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateFields();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the number drops any earlier offer match, so the next digits must pass
                // the BIN check again.
                if(s.toString().isEmpty() && isCardApplicable) {
                    isCardApplicable = false;
                }
                validateFields();
                if(!s.equals("")) {
                    // Detects the scheme from the digits so far and caps the field at that
                    // scheme's maximum length. For example, if getMaxLength returns 16, a
                    // seventeenth digit is refused by the LengthFilter.
                    PaymentUtils utils = new PaymentUtils();
                    String number = s.toString();
                    cardType = utils.getType(number);
                    InputFilter[] FilterArray = new InputFilter[1];
                    int lengthOfCard = utils.getMaxLength(cardType);
                    FilterArray[0] = new InputFilter.LengthFilter(lengthOfCard);
                    mCardNumber.setFilters(FilterArray);
                    // With an applied offer that lists BIN ranges, the typed prefix must match one
                    // of them. Otherwise any card counts as applicable and payment is allowed.
                    if(offerUtil.isOfferApplied() && offerUtil.getBinRangeList().size() > 0) {
                        validateEnteredCardForOfferSelected(s.toString());
                    } else {
                        CardPaymentFragment.this.isCardApplicable = true;
                        shouldProceedToPayment = true;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        CheckBox shouldSaveCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        // The save choice is kept as the string "true" or "false" and sent as the "shouldSave"
        // extra.
        shouldSaveCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                shouldSave = "true";
            } else {
                shouldSave = "false";
            }
        });
        savedCardSpinner = (Spinner) view.findViewById(R.id.saved_card_spinner);
        // The save option, label and saved-card spinner start hidden. The spinner becomes visible
        // only when onSavedCardFetched receives at least one card while attached to an activity.
        shouldSaveLayout.setVisibility(View.GONE);
        label.setVisibility(View.GONE);
        savedCardSpinner.setVisibility(View.GONE);
        // Wallet top-ups hide the email and mobile inputs. validateFields also skips the email and
        // mobile checks in that case.
        if (isPaymentForWallet) {
            mEmail.setVisibility(View.GONE);
            mMobile.setVisibility(View.GONE);
            mobileFieldTextInputLayout.setVisibility(View.GONE);
        }
        // Logged-out users paying a normal booking get no save option. Everyone else gets
        // prefilled contact fields through setupLoggedInTextViews.
        if (!isUserLoggedIn && !userModel.isUnpaidBooking()) {
            shouldSaveLayout.setVisibility(View.GONE);
            label.setVisibility(View.GONE);
            savedCardSpinner.setVisibility(View.GONE);
        } else {
            setupLoggedInTextViews();
            shouldSaveLayout.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
        }
        // Deleting needs a logged-in user. The confirmation dialog's actions go to a
        // DeleteSavedCardListener built with this lambda's receiver.
        deleteCardButton.setOnClickListener(v -> {
            if (isUserLoggedIn) {
                final String title = CyvozoApplication.languageString.getLangString("SAVED_CARD_DELETE");
                final String description = CyvozoApplication.languageString.getLangString("SAVED_CARD_DELETE_CONFIRMATION_POPUP_MESSAGE");
                final String confirmButtonText = CyvozoApplication.languageString.getLangString("SAVED_CARD_DELETE_CONFIRMATION_POPUP_CONFIRM_BUTTON");
                final String cancelButtonText = CyvozoApplication.languageString.getLangString("SAVED_CARD_DELETE_CONFIRMATION_POPUP_CANCEL_BUTTON");
                JTCommonDialogFragmentTwo.newInstance(title, description, "", confirmButtonText, cancelButtonText, JTDialogConfigTwo.DialogType.NORMAL, false, new DeleteSavedCardListener(this)).show(getFragmentManager(), "cardFrag");
            }
        });
        // Saved cards are requested for the main user id and, when more than one alternate id
        // exists, for each alternate id as well. Every result comes back through
        // onSavedCardFetched.
        if (AndroidUtils.isNetworkConnected(context)) {
            if (isUserLoggedIn) {
                upiRechargePresenter.fetchSavedCard(user.getUserId());
                if (LoginHelper.getUser(getActivity()).getAlternateIdsSet() != null && LoginHelper.getUser(getActivity()).getAlternateIdsSet().size() > 1) {
                    for (String alternateId : LoginHelper.getUser(getActivity()).getAlternateIdsSet()) {
                        upiRechargePresenter.fetchSavedCard(alternateId);
                    }
                }
            }
        } else {
            JtUtilKt.genericNetworkErrorToast(this);
        }
        confirm.setOnClickListener(v -> {
            // Config card code. It is put under "paymentMode" after the argument's
            // cardPaymentMode, and the later put replaces the earlier value under the same key.
            String paymentMode = Constants.config.getCardPaymentCode();
            String cardHolderName, email, mobile;
            boolean notify;
            // Blocks a second launch while a payment is already under way or the card failed the
            // offer check.
            if (!shouldProceedToPayment) {
                return;
            }
            cardHolderName = mCardHolderName.getText().toString();
            email = mEmail.getText().toString();
            mobile = mMobile.getText().toString();
            notify = guestBookingCheckBox.isChecked();

            // validateFields reads the inputs again here, so enteredCardNumber, expiry and CVV in
            // the extras match what is currently shown, including the fixed values used for
            // 19-digit maestro cards.
            if (validateFields()) {
                AnalyticsManager.Companion.getInstace(requireContext()).sendEvent("payment", "started", "card");
                Answers.getInstance().logCustom(new CustomEvent("Payment Started").putCustomAttribute("type", "Card"));
                Intent paymentIntent = new Intent(context, PaymentManagerActivity.class);
                // Cleared before starting the activity, so repeated taps do nothing until onResume
                // sets the flag back to true.
                shouldProceedToPayment = false;
                paymentIntent.putExtra("total", totalPrice);
                paymentIntent.putExtra("sessionRequiresLogin", sessionRequiresLogIn);
                paymentIntent.putExtra("offers", offers);
                paymentIntent.putExtra("movieId", movieID);
                paymentIntent.putExtra("blockCode", blockCode);
                paymentIntent.putExtra("cardNumber", enteredCardNumber);
                paymentIntent.putExtra("sessionId", sessionId);
                paymentIntent.putExtra("paymentMode", cardPaymentMode);
                paymentIntent.putExtra("isRechargeForAB", isRechargeForAB);
                paymentIntent.putExtra("cardHolderName", cardHolderName);
                paymentIntent.putExtra("email", email);
                paymentIntent.putExtra("mobile", mobile);
                paymentIntent.putExtra("expiryMonth", expiryMonth);
                paymentIntent.putExtra("expiryYear", expiryYear);
                paymentIntent.putExtra("cvv", enteredCVV);
                paymentIntent.putExtra("paymentMode", paymentMode);
                paymentIntent.putExtra("savedCard", savedCardSelected);
                paymentIntent.putExtra("savedCardToken", savedCardToken);
                paymentIntent.putExtra("shouldSave", shouldSave);
                paymentIntent.putExtra("notify", notify);
                paymentIntent.putExtra("isPaymentForWallet", isPaymentForWallet);

                // Food-and-beverage flags are forwarded only when the caller put them in the
                // arguments; missing keys give false and null.
                if (getArguments() != null) {
                    paymentIntent.putExtra("IS_FNB", getArguments().getBoolean("IS_FNB"));
                    paymentIntent.putExtra("FNB_ID", getArguments().getString("FNB_ID"));
                }

                paymentIntent.putExtra("amountForWallet", amount);

                // Without an access token the payer is treated as a guest. The typed contact
                // details go into userModel, and the name is stored under "username" in the
                // "Alarm" preferences.
                if (Constants.accessToken == null) {
                    userModel.setUserEmail(mEmail.getText().toString());
                    userModel.setUserName(mCardHolderName.getText().toString());
                    userModel.setUserPhone(mMobile.getText().toString());
                    SharedPrefUtil.getInstance(getContext(), "Alarm")
                            .putString("username", mCardHolderName.getText().toString());
                }
                startActivity(paymentIntent);
            } else {
                // Only reached when a check fails after shouldProceedToPayment allowed the tap;
                // the button already shows the specific reason.
                Toast.makeText(context, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_CARD_DETAILS"), Toast.LENGTH_LONG).show();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the payment activity allows another attempt.
        shouldProceedToPayment = true;
        // Only when shown as a dialog: gives a transparent background, full width and bottom
        // gravity, resizes for the keyboard, and uses the dialog animation style.
        if (this.getShowsDialog()) {
            Drawable d = new ColorDrawable(Color.TRANSPARENT);
            getDialog().getWindow().setBackgroundDrawable(d);
            ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    private void getData() {
        // Reads every value the screen needs from the arguments. Missing keys give the Bundle
        // defaults: false, 0, 0.0 or null, unless a default is passed.
        Bundle arguments = getArguments();
        totalPrice = arguments.getDouble("total", 22.2);
        isRechargeForAB = arguments.getBoolean("isRechargeForAB", false);
        sessionRequiresLogIn = arguments.getBoolean("sessionRequiresLogin");
        blockCode = arguments.getString("blockCode");
        sessionId = arguments.getString("sessionId");
        isPaymentForWallet = arguments.getBoolean("isPaymentForWallet", false);
        amount = arguments.getInt("amountForWallet", 0);
        cardPaymentMode = arguments.getString("paymentMode");
        numberOfSeats = arguments.getInt("numberOfSeats");
        transactionValue = arguments.getDouble("transactionValue");
        offers = arguments.getString("offers");
        billTotal = arguments.getDouble("billTotal");
        // "guest_booking" true hides the guest notify checkbox; false or missing shows it to
        // logged-out users.
        showGuestBooking = !(arguments.getBoolean("guest_booking"));
        userModel = (UserModel) arguments.getSerializable("userData");
        movieID = arguments.getString("movieId");
        // Guarantees userModel is not null, since validateFields and onCreateView call
        // isUnpaidBooking on it without checking.
        if (userModel == null) {
            userModel = new UserModel();
        }
    }

    private void init() {
        // Offer state comes from the shared OfferUtil instance, so this screen sees whatever offer
        // was applied before it opened.
        offerUtil = OfferUtil.getInstance();
        isUserLoggedIn = LoginHelper.isLoggedIn(context);
        paymentUtils = new PaymentUtils();
        user = LoginHelper.getUser(context);
    }

    private void setupLoggedInTextViews() {
        // A logged-in user who is not paying an unpaid booking gets profile values, plus dropdowns
        // when more than one email or phone is stored.
        if (isUserLoggedIn && !userModel.isUnpaidBooking()) {
            if (user.getEmailSet() != null && user.getEmailSet().size() > 1) {
                emailDropdownContainer.setVisibility(View.VISIBLE);
                emailFieldContainer.setVisibility(View.GONE);
                // The email dropdown replaces the text field on screen. Its selection is copied
                // into mEmail, which validateFields still reads.
                emailDropdown.setAdapter(new ArrayAdapter<String>(getActivity()
                        , android.R.layout.simple_spinner_dropdown_item, new ArrayList(user.getEmailSet())));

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
                mobileDropdown.setAdapter(new ArrayAdapter<String>(getActivity()
                        , android.R.layout.simple_spinner_dropdown_item, new ArrayList(user.getPhoneSet())));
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
            mCardHolderName.setText(userModel.getUserName());
            mEmail.setText(userModel.getUserEmail());
            mMobile.setText(userModel.getUserPhone());
            mCardHolderName.setFocusable(false);
            mEmail.setFocusable(false);
            mMobile.setFocusable(false);
        }
        // Runs after either branch above. An empty country code, or one starting with "+91",
        // refills the mobile from the profile (except for unpaid bookings), which replaces any
        // value set earlier; any other code empties the field.
        if (TextUtils.isEmpty(user.getCountryCode()) || user.getCountryCode().startsWith("+91")) {
            if (!userModel.isUnpaidBooking()) {
                mMobile.setText(user.getMobile());
            }
        } else {
            mMobile.setText("");
        }
    }

    /**
     * Null or empty input fails before the pattern runs, so the matcher never sees null.
     */
    private boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && EMAIL_ADDRESS.matcher(email).matches();
    }

    private void setupProperViews() {
        // When the applied offer covers neither card payments nor all modes, the form is hidden
        // and a message plus a choose-offer button are shown instead.
        if (offerUtil.isOfferApplied()) {
            AndroidUtils.checkOfferEligiblity();
            if (!offerUtil.isOfferApplicableForCC() && !offerUtil.isOfferApplicableForALL()) {
                notEligibleOfferLayout.setVisibility(View.VISIBLE);
                // The map is passed to getLangString with the message key, as substitution values
                // for the localized text.
                ArrayMap<String, String> valueMap = new ArrayMap<String, String>();
                valueMap.put("remove this offer", "Credit/Debit Car");
                notApplicableOfferText.setText(CyvozoApplication.languageString.getLangString("INVALID_PAYMENT_MODE", valueMap));
                AndroidUtils.redirectToPaymentOffers(context, chooseOffer, blockCode, sessionId, billTotal, numberOfSeats, transactionValue, offers, Constants.config.getCardPaymentCode());
                validAllViews.setVisibility(View.GONE);
            } else {
                notEligibleOfferLayout.setVisibility(View.GONE);
                validAllViews.setVisibility(View.VISIBLE);
            }
        } else {
            notEligibleOfferLayout.setVisibility(View.GONE);
            validAllViews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pads on the right with zeros up to length, so padZero("4111", 6) gives "411100"; input
     * already that long is returned unchanged. Trimming happens after padding, so " 41" padded to
     * 4 becomes "410".
     */
    private String padZero(String key, int length) {
        int endPoint = key.length();
        if (key.length() < length) {
            for (int i = endPoint; i < length; i++) {
                key = key + "0";
            }
        }
        return key.trim();
    }

    private void savedCardValidationForOffer(String cardNumber) {
        // Saved card numbers are split on "-", and the first group is used as the BIN.
        String binPart = cardNumber.split("-")[0];
        // Callers set isCardApplicable to false just before this, so the range check always runs
        // from here. Parse failures such as NumberFormatException are caught and shown as a toast.
        if (!isCardApplicable) {
            try {
                checkBinRangeForEnteredCard(binPart);
            } catch (Exception e) {
                AndroidUtils.createToast(context, "Failed to validate card.");
            }
        }

        // The error text is shown only when some range missed and none matched. In either case
        // shouldShowError is reset so the next selection starts clean.
        if (shouldShowError) {
            if (!isCardApplicable) {
                offerNotApplicableText.setVisibility(View.VISIBLE);
            }
            shouldShowError = false;
        } else {
            offerNotApplicableText.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Each entry is either "low-high" or a single BIN. For a range, low is padded to high's
     * length; for example "4000-401999" gives low 400000. The key "4012" is then padded to 401200,
     * and because 400000 ≤ 401200 ≤ 401999 the card matches. The loop stops at the first match.
     */
    private void checkBinRangeForEnteredCard(String key) {
        for (String binRangeValues : offerUtil.getBinRangeList()) {
            String[] splittedString = binRangeValues.split("-");
            String maxLengthBin = "";
            if (splittedString.length > 1) {
                maxLengthBin = splittedString[1].trim();
                splittedString[0] = padZero(splittedString[0].trim(), maxLengthBin.length());
            }
            // A saved card key is padded to the upper bound's length. A typed key is padded to the
            // lower value's length, which after padding equals the upper bound's length for
            // ranges.
            if (savedCardSelected && splittedString.length > 1) {
                key = padZero(key, maxLengthBin.length());
            } else {
                key = padZero(key, splittedString[0].trim().length());
            }
            // An empty key or a single-value entry uses the equality branch, so "5244" matches
            // only the key 5244.
            if (!key.isEmpty() && splittedString.length > 1) {
                // Integer.parseInt throws for values longer than int allows, which is about ten
                // digits; both callers catch this and show a toast.
                if (Integer.parseInt(splittedString[0]) <= Integer.parseInt(key) && Integer.parseInt(maxLengthBin) >= Integer.parseInt(key)) {
                    CardPaymentFragment.this.isCardApplicable = true;
                    shouldProceedToPayment = true;
                    break;
                } else {
                    // A miss leaves shouldShowError true even when a later entry matches, so
                    // callers also check isCardApplicable before showing the error.
                    shouldShowError = true;
                    isCardApplicable = false;
                }
            } else {
                if (Integer.parseInt(splittedString[0].trim()) == Integer.parseInt(key)) {
                    CardPaymentFragment.this.isCardApplicable = true;
                    shouldProceedToPayment = true;
                    break;
                } else {
                    shouldShowError = true;
                    isCardApplicable = false;
                }
            }
        }
    }

    /**
     * Handles a typed card number under an applied offer. It clears earlier error views and marks
     * the card as typed rather than saved.
     */
    private void validateEnteredCardForOfferSelected(String enteredCardNumber) {
        offerNotApplicableText.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        savedCardSelected = false;
        int lengthForSearch = enteredCardNumber.length();
        List<String> binLength = new ArrayList<>();
        // Gathers each entry's upper bound, or its single value, so the longest one sets how many
        // digits to compare.
        for (String binRangeValues : offerUtil.getBinRangeList()) {
            String[] splittedString = binRangeValues.split("-");
            if (splittedString.length > 1) {
                binLength.add(splittedString[1].trim());
            } else {
                binLength.add(splittedString[0].trim());
            }
        }
        // Compares by length only. With ["400000-401999", "5244"] the longest is "401999", so up
        // to 6 typed digits are checked. The caller ensures the list is non-empty, because
        // Collections.max throws on an empty list.
        String maxBinLength = Collections.max(binLength, (a, b) -> Integer.compare(a.length(), b.length()));
        isCardApplicable = false;
        try {
            // Short input is checked as typed: with 4 digits typed and a 6-digit maximum, only
            // those 4 digits are padded and compared.
            checkBinRangeForEnteredCard(enteredCardNumber.substring(0, Math.min(lengthForSearch, maxBinLength.length())));
        } catch (Exception e) {
            AndroidUtils.createToast(context, "Failed to validate card.");
        }
        // The error is shown only once at least as many digits as the longest BIN have been typed,
        // so partial input does not flash an error.
        if (lengthForSearch >= maxBinLength.length() && shouldShowError) {
            if (!isCardApplicable) {
                errorView.setVisibility(View.VISIBLE);
                offerNotApplicableText.setVisibility(View.VISIBLE);
            } else {
                offerNotApplicableText.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
            }
        }
    }

    private PaymentUtils paymentUtils;
    /**
     * Never null after getData; it holds the booking's contact details and the unpaid-booking
     * flag.
     */
    private UserModel userModel;

    /**
     * Copies the inputs into fields used by the confirm handler, then runs the checks in order.
     * The first failure disables the button with its message and returns false; true is returned
     * only when every check passes.
     */
    public boolean validateFields() {
        enteredCardNumber = mCardNumber.getText().toString();
        enteredCVV = mCvv.getText().toString();
        enteredName = mCardHolderName.getText().toString();
        enteredEmail = mEmail.getText().toString();
        enteredMobileNumber = mMobile.getText().toString();

        try {
            // Expiry and CVV are taken only after the card number has set cardType.
            if (cardType != null && !cardType.isEmpty()) {
                // A 19-digit maestro number uses fixed expiry month, year and CVV values instead
                // of the input fields.
                if (cardType.equalsIgnoreCase("maestro") && enteredCardNumber.length() == 19) {
                    expiryMonth = "12";
                } else {
                    expiryMonth = mMonth.getText().toString();
                }
                if (cardType.equalsIgnoreCase("maestro") && enteredCardNumber.length() == 19) {
                    expiryYear = "49";
                } else {
                    expiryYear = mYear.getText().toString();
                }
                if (cardType.equalsIgnoreCase("maestro") && enteredCardNumber.length() == 19) {
                    enteredCVV = "111";
                } else {
                    enteredCVV = mCvv.getText().toString();
                }
                // Integer.valueOf throws NumberFormatException on empty or non-numeric text. The
                // catch below sets both values to null, which then go to validateExpiryDate.
                year = Integer.valueOf(expiryYear);
                month = Integer.valueOf(expiryMonth);
            }

        } catch (NumberFormatException e) {
            year = null;
            month = null;
        }
        // The number and expiry checks are skipped while a saved card is chosen. The CVV check
        // below always runs.
        if (enteredCardNumber.isEmpty() && !savedCardChecker) {
            buttonUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_CARD_DETAILS"));
        } else if (!paymentUtils.validateNumber(enteredCardNumber) && !savedCardChecker) {
            buttonUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_CARD_DETAILS"));
        } else if (!paymentUtils.validateExpiryDate(year, month) && !savedCardChecker) {
            buttonUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_CARD_EXPIRY"));
        } else if (!paymentUtils.validateCVC(enteredCVV)) {
            buttonUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_CARD_CVV"));
        } else if (enteredName.isEmpty() && !userModel.isUnpaidBooking()) {
            buttonUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_CARD_NAME"));
        } else if (!isEmailValid(enteredEmail) && !userModel.isUnpaidBooking() && !isPaymentForWallet) {
            buttonUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_EMAIL"));
        } else if (enteredMobileNumber.length() != 10 && !userModel.isUnpaidBooking() && !isPaymentForWallet) {
            buttonUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_MOBILE"));
        } else if (!isCardApplicable && offerUtil.isOfferApplied()) {
            buttonUtils.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), billTotal);
        } else {
            buttonUtils.customizeMakePayment(true, CyvozoApplication.languageString.getLangString("PAYMENT_BUTTON"), billTotal);
            return true;
        }
        return false;
    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showLoader() {

    }

    @Override
    public void showDropDown(List<Object> vpaList) {

    }

    @Override
    public void startPayment() {

    }

    @Override
    public void hideDropDown() {

    }

    @Override
    public void showVPAValidationError() {

    }

    @Override
    public void willDeleteCard() {
        // Disables the delete button while the request runs, so it cannot be sent twice.
        deleteCardButton.setText("Deleting card..");
        deleteCardButton.setEnabled(false);
    }

    @Override
    public void cardDeleted() {
        savedCardLabel.setVisibility(View.GONE);
        deleteCardButton.setVisibility(View.GONE);
        cardContainer.setVisibility(View.VISIBLE);
        monthContainer.setVisibility(View.VISIBLE);
        yearContainer.setVisibility(View.VISIBLE);
        shouldSaveLayout.setVisibility(View.VISIBLE);
        slash.setVisibility(View.VISIBLE);
        label.setVisibility(View.VISIBLE);
        savedCardChecker = false;
        // Removes the local copy of the deleted card, matched by savedCardToken, in a Realm
        // transaction. The instance is closed in finally even if the query throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            Card result = realm.where(Card.class).equalTo("cardToken", savedCardToken).findFirst();
            if (result != null) {
                result.deleteFromRealm();
            }
            realm.commitTransaction();
        } finally {
            realm.close();
        }
        validateFields();
        // Rebuilds the spinner from the cards still stored in the database.
        onSavedCardFetched(StorageService.INSTANCE.getSavedCardsFromDB());
    }

    @Override
    public void cardNotDeleted() {
        // Restores the delete button's label and enables it again so the user can retry.
        deleteCardButton.setText(CyvozoApplication.languageString.getLangString("SAVED_CARD_DELETE"));
        deleteCardButton.setEnabled(true);
        AndroidUtils.createToast(getActivity(), "Failed to delete saved card.");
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
    public void willFetchSavedCard() {

    }

    @Override
    public void onSavedCardFetched(List<Card> savedCards) {
        // A null result leaves the spinner and the current selection unchanged.
        if (savedCards == null) return;
        savedCardsResponse = JtUtilKt.addCard(savedCards);
        CardPaymentFragment.this.savedCards.clear();
        // The localized prompt is always at index 0, so a spinner position p points to
        // savedCardsResponse.get(p - 1).
        CardPaymentFragment.this.savedCards.add(CyvozoApplication.languageString.getLangString("SAVED_CARD_PROMPT"));
        if (savedCardsResponse != null && !savedCardsResponse.isEmpty()) {
            for (Card card : savedCardsResponse) {
                String cardNumber = "";
                // Each label is the card brand, the stored number, then "expires" with month and
                // year joined by "/".
                cardNumber = card.getCardBrand() + " " + card.getCardNumber() +
                        " expires " + card.getCardExpMonth() + "/" + card.getCardExpYear();
                CardPaymentFragment.this.savedCards.add(cardNumber);
            }
            // The adapter needs an activity context. If the fragment is detached, the spinner
            // stays hidden.
            if (getActivity() != null) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_item, CardPaymentFragment.this.savedCards);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                savedCardSpinner.setAdapter(dataAdapter);
                savedCardSpinner.setVisibility(View.VISIBLE);
            } else {
                savedCardSpinner.setVisibility(View.GONE);
            }
            savedCardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    count = count + 1;
                    if (count > 1) {
                        // Picking the prompt goes back to manual entry and clears the offer match,
                        // so a typed number has to pass the BIN check again.
                        if (position == 0) {
                            deleteCardButton.setVisibility(View.GONE);
                            savedCardLabel.setVisibility(View.GONE);
                            validateFields();
                            savedCardChecker = false;
                            validateFields();
                            CardPaymentFragment.this.isCardApplicable = false;
                            selectedCard = null;
                            offerNotApplicableText.setVisibility(View.GONE);
                            cardContainer.setVisibility(View.VISIBLE);
                            monthContainer.setVisibility(View.VISIBLE);
                            yearContainer.setVisibility(View.VISIBLE);
                            shouldSaveLayout.setVisibility(View.VISIBLE);
                            slash.setVisibility(View.VISIBLE);
                            label.setVisibility(View.VISIBLE);
                        } else {
                            // savedCardChecker is set before validating, so the empty number and
                            // expiry inputs do not block a saved card.
                            savedCardChecker = true;
                            validateFields();
                            deleteCardButton.setVisibility(View.VISIBLE);
                            savedCardLabel.setVisibility(View.VISIBLE);
                            selectedCard = savedCardsResponse.get(position - 1);
                            if (selectedCard != null) {
                                savedCardSelected = true;
                                String cardNumber = selectedCard.getCardNumber();
                                isCardApplicable = false;
                                // Under an offer with BIN ranges, the saved card's first "-" group
                                // must match; otherwise the card is accepted directly.
                                if (offerUtil.isOfferApplied() && offerUtil.getBinRangeList().size() > 0) {
                                    savedCardValidationForOffer(cardNumber);
                                } else {
                                    CardPaymentFragment.this.isCardApplicable = true;
                                    shouldProceedToPayment = true;
                                }
                                validateFields();
                                // The manual inputs are hidden while a saved card is used; only
                                // the CVV and contact fields stay visible.
                                cardContainer.setVisibility(View.GONE);
                                errorView.setVisibility(View.GONE);
                                monthContainer.setVisibility(View.GONE);
                                yearContainer.setVisibility(View.GONE);
                                shouldSaveLayout.setVisibility(View.GONE);
                                slash.setVisibility(View.GONE);
                                label.setVisibility(View.GONE);
                                savedCardToken = selectedCard.getCardToken();

                            } else {
                                deleteCardButton.setVisibility(View.GONE);
                                savedCardLabel.setVisibility(View.GONE);
                                validateFields();
                                cardContainer.setVisibility(View.VISIBLE);
                                monthContainer.setVisibility(View.VISIBLE);
                                yearContainer.setVisibility(View.VISIBLE);
                                shouldSaveLayout.setVisibility(View.VISIBLE);
                                slash.setVisibility(View.VISIBLE);
                                label.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            savedCardSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSavedCardNotFetched() {

    }

    public void setPresenter(UPIRechargeContract.UPIRechargePresenter presenter) {
        // Needs an attached activity for its Application, which holds when called from onCreate.
        // inject fills the two @Inject fields below and passes this fragment to the network module
        // as the view.
        DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(getActivity().getApplication()))
                .cyvozoNetModule(new CyvozoNetModule(Constants.PURCHASE_URL, this, null))
                .build()
                .inject(this);
    }

    @Inject
    Retrofit retrofit;
    @Inject
    UPIRechargeContract.UPIRechargePresenter upiRechargePresenter;
    /**
     * Stays "false" until the save checkbox is ticked, and is sent as the "shouldSave" extra.
     */
    private String shouldSave = "false";
}
