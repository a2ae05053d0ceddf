/*
 * Binds a list of Offer items into RecyclerView cards in one of three modes: payment offers for a
 * session (first constructor), account recharge offers (second), or home-screen offers (third),
 * with one view type for the whole list chosen by isRechargeOffer. Selection and pending apply
 * state live mostly in the OfferUtil singleton. Every onBindViewHolder reads it to resume flows
 * cut short by login or a typed promo code, and the dialogs and network callbacks write it.
 * Tapping an offer opens a dialog built from dialog_container. Its positive button either checks a
 * promo code and calls PurchasesService.applyOffer, or removes the offer by calling applyOffer
 * with an empty id. Results reach the host through IItemClickedCallback, OfferLoginCallback,
 * OfferSelectedCallback, IRechargeOfferCallback or IHomeOfferSelectedCallback.
 */
package in.cyvozo.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.cyvozo.android.Constants;
import in.cyvozo.android.IPromoCodeCallback;
import in.cyvozo.android.ImageViewUtilKt;
import in.cyvozo.android.JTDialogConfig;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.callbacks.IHomeOfferSelectedCallback;
import in.cyvozo.android.callbacks.IRechargeOfferCallback;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.network.IItemClickedCallback;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.network.OfferLoginCallback;
import in.cyvozo.android.network.PurchasesService;
import in.cyvozo.android.ui.OfferDetailActivity;
import in.cyvozo.android.ui.PaymentOffersActivity;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.JtUtilKt;
import in.cyvozo.android.util.LogUtils;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.util.UIUtils;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Extends CustomRVAdapter, whose inherited isSelected, getSelectedItems and toggleSelection are
 * used here to track selected positions. It implements IPromoCodeCallback so a promo code typed
 * outside the list can be matched against these offers.
 */
public class PaymentOffersRVAdapter extends CustomRVAdapter<RecyclerView.ViewHolder> implements IPromoCodeCallback {
    /**
     * Set in the first constructor to the adapter being built, so the most recent adapter built
     * that way receives handlePromoCodeField calls; the other constructors leave it unchanged.
     */
    public static IPromoCodeCallback iPromoCodeCallback;
    private static final String TAG = "PaymentOffersRVAdapter";
    /**
     * Injected only by the first constructor; every network method goes through
     * getPurchaseServiceImplementation, so those methods need an adapter built that way.
     */
    @Inject
    Retrofit retrofit2;
    /**
     * True only when the second constructor is passed true. It fixes the view type of every row
     * and selects the recharge branch of showOfferDialog.
     */
    private boolean isRechargeOffer;
    /**
     * Overwritten by each bind with the offer at the bound position, so it holds the most recently
     * bound offer; the recharge remove handler reads its url for analytics.
     */
    private Offer offer;
    private List<Offer> offers;
    /**
     * Null in the recharge and home constructors. A null value makes payment-layout rows open the
     * home offer dialog and lets recharge rows attach their click listeners.
     */
    private String sessionId;
    private String blockCode;
    private String salesPlatform;
    /**
     * Read from Constants.config on each bind and sent with every applyOffer call, so it stays
     * null until the first row is bound.
     */
    private String salesChannel;
    /**
     * Created on the thread that builds the adapter, using that thread's looper; makeOfferSelected
     * posts selection toggles through it.
     */
    private Handler handler = new Handler();
    private IItemClickedCallback iItemClickedCallback;
    private IHomeOfferSelectedCallback iHomeOfferSelectedCallback;
    private IRechargeOfferCallback iRechargeOfferCallback;
    Context context;
    OfferLoginCallback offerCallback;
    private OfferSelectedCallback offerSelectedCallback;
    /**
     * Set once the promo-code flow has asked for login, so later binds of this adapter do not ask
     * again.
     */
    private boolean dialogShown;
    /**
     * Label given to the dialog's positive button when the dialog was built; it is restored after
     * an apply or remove request fails.
     */
    private String offerPositiveButtonText;
    /**
     * Most recent dialog from any builder here. showOfferDialog checks it so that it does not
     * stack a second dialog, and the button handlers dismiss through it.
     */
    private AlertDialog alertDialog;
    /**
     * Buttons of the last showOfferDialog dialog. disableDialogButtons and the network callbacks
     * change them, so they must already be set when those run.
     */
    private Button positiveButton, negativeButton;


    private boolean isLoggedIn;
    /**
     * Hex string from AndroidUtils.getSha1Hex of the last code checked by validatePromoCode;
     * removeOffer sends it back with the removal request.
     */
    private String hashedFormmatedPromoCode;
    private TextInputEditText promoCodeEditText;
    private TextInputLayout textInputLayout;
    /**
     * Offer id for the request posted by applyOfferAutomatically, kept in a field so the deferred
     * lambda reads the value set just before posting.
     */
    String id = "";
    /**
     * Minimum seat count, as text, of the last offer being applied; removeOffer reuses it.
     */
    private String numberOfSeats;
    /**
     * Process-wide singleton shared with other screens; nearly every flag that drives binding and
     * dialogs lives there.
     */
    OfferUtil offerUtil = OfferUtil.getInstance();
    private RecyclerView recyclerView;
    /**
     * Loading indicator that is swapped with recyclerView while an automatic apply runs.
     */
    LinearLayout progress;


    /**
     * Payment-screen constructor. context must be an Activity, since the dialog builders cast it,
     * and it must implement OfferLoginCallback for the login-gated and passOfferData paths to run.
     */
    public PaymentOffersRVAdapter(List<Offer> offers, IItemClickedCallback iItemClickedCallback, Context context, String sessionId, String blockCode, boolean isLoggedIn, RecyclerView recyclerView, LinearLayout progress, OfferSelectedCallback offerSelectedCallback) {
        this.offers = offers;
        this.iItemClickedCallback = iItemClickedCallback;
        this.context = context;
        this.sessionId = sessionId;
        this.recyclerView = recyclerView;
        this.blockCode = blockCode;
        this.progress = progress;
        // Sent as the platform on every applyOffer request from this adapter.
        this.salesPlatform = "ANDROID";
        // Starts empty, so removeOffer sends an empty hash when no code was validated.
        this.hashedFormmatedPromoCode = "";
        this.isLoggedIn = isLoggedIn;
        this.offerSelectedCallback = offerSelectedCallback;
        // Registers this adapter as the static promo-code target and fills the injected retrofit2
        // from the application component before any request can run.
        iPromoCodeCallback = this;
        ((CyvozoApplication) context.getApplicationContext()).getPurchaseNetComponent().inject(this);
        // If context does not implement OfferLoginCallback the cast fails and offerCallback stays
        // null. Every login and passOfferData branch is then skipped.
        try {
            offerCallback = (OfferLoginCallback) context;
        } catch (ClassCastException cc) {
            LogUtils.LOGE(TAG, "Class cast " + cc);
        }

        // The list starts visible; the indicator is shown only while applyOfferAutomatically
        // waits.
        if (progress != null)
            progress.setVisibility(View.GONE);

    }

    /**
     * Recharge constructor. sessionId, retrofit2, recyclerView and progress stay null, so only the
     * recharge dialog path is usable, and that path makes no request.
     */
    public PaymentOffersRVAdapter(List<Offer> offers, Context p_context, boolean isRechargeOffer, IRechargeOfferCallback iRechargeOfferCallback) {
        this.offers = offers;
        this.context = p_context;
        this.iRechargeOfferCallback = iRechargeOfferCallback;
        this.isRechargeOffer = isRechargeOffer;
    }

    /**
     * Home-screen constructor. isRechargeOffer stays false and sessionId stays null, so rows use
     * the payment layout and a card tap opens the home offer dialog.
     */
    public PaymentOffersRVAdapter(List<Offer> offers, Context p_context, IHomeOfferSelectedCallback iHomeOfferSelectedCallback) {
        this.offers = offers;
        this.context = p_context;
        this.iHomeOfferSelectedCallback = iHomeOfferSelectedCallback;
    }

    /**
     * Every row shares one type: 1 for recharge lists and 0 otherwise, matching the two cases in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return isRechargeOffer ? 1 : 0;
    }


    /**
     * Throws if a constructor was given a null list. The list is stored as given, so changes the
     * caller makes to it are seen here.
     */
    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Type 0 inflates item_payment_offers into a PaymentOfferViewHolder, and type 1 inflates
     * item_account_offers into an AccountRechargeViewHolder. getItemViewType returns no other
     * value.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {

            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_offers, parent, false);
                viewHolder = new PaymentOfferViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_offers, parent, false);
                viewHolder = new AccountRechargeViewHolder(view);
                break;
        }
        return viewHolder;
    }


    /**
     * Sets the localized labels first and then runs the per-type bind, which may replace the apply
     * label with the remove label for a selected offer.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                PaymentOfferViewHolder paymentOfferViewHolder = (PaymentOfferViewHolder) holder;
                paymentOfferViewHolder.viewDetailContainer.setText(CyvozoApplication.languageString.getLangString("OFFERS_INFO"));
                paymentOfferViewHolder.applyOfferContainer.setText(CyvozoApplication.languageString.getLangString("APPLY_OFFER"));
                managePaymentOnBindViewHolderImplementaion(paymentOfferViewHolder, position);
                break;

            case 1:
                AccountRechargeViewHolder accountRechargeViewHolder = (AccountRechargeViewHolder) holder;
                accountRechargeViewHolder.viewDetails.setText(CyvozoApplication.languageString.getLangString("OFFERS_INFO"));
                accountRechargeViewHolder.applyOffer.setText(CyvozoApplication.languageString.getLangString("APPLY_OFFER"));
                manageRechargeOnBindViewHolderImplementation(accountRechargeViewHolder, position);
                break;

        }
    }


    /**
     * Resumes a non-promo offer after the user logs in from the offer screen. With a stored
     * position it clears the pending flag first, so later binds do not apply again, and then
     * applies. With no position (-1) it ends the flow and shows the invalid-offer dialog.
     */
    private void handleOfferAfterLoggedIn() {
        if (isLoggedIn && offerUtil.isLoggedInFromOfferActivity() && offerUtil.isMustApplyNonPromoOffer() && !offerUtil.isHomeOffer()) {
            if (offerUtil.getSelectedOfferPosition() != -1) {
                offerUtil.setMustApplyNonPromoOffer(false);
                applyOfferAutomatically(offerUtil.getSelectedOfferPosition(), offerUtil.getSelectedOfferId());
            } else {
                offerUtil.setLoggedInFromOfferActivity(false);
                invalidPromoCodeDialog();
            }
        }
    }


    /**
     * Resumes a code entered through handlePromoCodeField. For a login-gated offer while logged
     * out, it asks for login once per adapter and marks recharge offers so they are not applied
     * directly. When the user is logged in, or no login is needed, non-recharge offers are applied
     * at the stored position. This runs on every bind, but applyOfferAutomatically clears
     * shouldApplyPromoCodeOffer, so one entry causes at most one request.
     */
    private void applyOfferForPromoCodeEntered() {
        if (offerUtil.isShouldApplyPromoCodeOffer() && offerUtil.getSelectedOfferPosition() != -1) {
            if (offers.get(offerUtil.getSelectedOfferPosition()).isIsLoginRequired()) {
                if (!isLoggedIn && !dialogShown) {
                    if (offerCallback != null) {
                        if (offers.get(offerUtil.getSelectedOfferPosition()).isRechargeAwardDummy())
                            offerUtil.setRechargePromoCodeOffer(true);
                        dialogShown = true;

                        offerCallback.handleLogin(offerUtil.getSelectedOfferId(), offers.get(offerUtil.getSelectedOfferPosition()).getName());
                    }
                } else if (isLoggedIn && !offerUtil.isRechargePromoCodeOffer()) {
                    applyOfferAutomatically(offerUtil.getSelectedOfferPosition(), offers.get(offerUtil.getSelectedOfferPosition()).getId());
                }
            } else {
                if (!offerUtil.isRechargePromoCodeOffer()) {
                    applyOfferAutomatically(offerUtil.getSelectedOfferPosition(), offers.get(offerUtil.getSelectedOfferPosition()).getId());
                }
            }
        }
    }


    /**
     * Picks the dialog text from state. A pending promo offer gets the invalid-code text and
     * clears both pending flags. A pending non-promo offer gets the invalid-offer title and
     * message with the remove-confirmation button. Otherwise the invalid-code text with the
     * confirm label is kept.
     */
    private void invalidPromoCodeDialog() {
        String title = CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMOCODE_POPUP_TITLE");
        String desc = CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMOCODE_POPUP_MESSAGE");
        String posButtonText = CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON");

        if (offerUtil.isOfferWithPromoCode()) {
            posButtonText = CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON");
            title = CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMOCODE_POPUP_TITLE");
            desc = CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMOCODE_POPUP_MESSAGE");
            offerUtil.setOfferWithPromoCode(false);
            offerUtil.setMustApplyNonPromoOffer(false);
        } else if (offerUtil.isMustApplyNonPromoOffer() && !offerUtil.isOfferWithPromoCode()) {
            posButtonText = CyvozoApplication.languageString.getLangString("REMOVE_OFFER_CONFIRMATION_POPUP_CONFIRM_BUTTON");
            title = CyvozoApplication.languageString.getLangString("INVALID_OFFER_PAYMENT_PAGE_POPUP_TITLE");
            desc = CyvozoApplication.languageString.getLangString("INVALID_OFFER_POPUP_MESSAGE");
            offerUtil.setMustApplyNonPromoOffer(false);
        } else {
            posButtonText = CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON");
        }

        JTDialogConfig config = new JTDialogConfig(title, desc, "", posButtonText, "", JTDialogConfig.DialogType.SIMPL, false);
        alertDialog = new AlertDialog.Builder(context).setView(buildAndReturnView(config, "")).create();

        // A dialog just returned by create() is not yet showing, so this always shows it.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Chooses between two message sets by PaymentOffersActivity.userCurrentWalletBalance, using
     * the first when the balance is below 5000.0. After showing the dialog it drops the entered
     * code and the pending-apply flag, so no later bind applies it.
     */
    private void exceedBalanceDialog() {
        String title = "";
        String desc = "";
        String posButtonText = "";
        if (PaymentOffersActivity.userCurrentWalletBalance < 5000.0) {
            title = CyvozoApplication.languageString.getLangString("OFFER_SUFFICIENT_BALANCE_POPUP_TITLE");
            desc = CyvozoApplication.languageString.getLangString("RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_MESSAGE");
            posButtonText = CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON");
        } else {
            title = CyvozoApplication.languageString.getLangString("RECHARGE_AWARD_SUFFICIENT_BALANCE_POPUP_TITLE");
            desc = CyvozoApplication.languageString.getLangString("OFFER_SUFFICIENT_BALANCE_POPUP_MESSAGE");
            posButtonText = CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON");
        }

        JTDialogConfig config = new JTDialogConfig(title, desc, "", posButtonText, "", JTDialogConfig.DialogType.SIMPL, false);
        alertDialog = new AlertDialog.Builder(context).setView(buildAndReturnView(config, "")).create();
        alertDialog.show();
        offerUtil.setFormattedPromoCode(null);
        offerUtil.setShouldApplyPromoCodeOffer(false);
    }


    /**
     * Applies an offer without a dialog. It clears the pending flags first so that re-entry from
     * later binds does nothing, swaps the list for the progress view, and tells
     * offerSelectedCallback that an offer is being selected.
     */
    private void applyOfferAutomatically(int position, String p_offerId) {
        offerUtil.setShouldApplyPromoCodeOffer(false);
        offerUtil.setLoggedInFromOfferActivity(false);
        recyclerView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        if (offerSelectedCallback != null) {
            offerSelectedCallback.updateViews(true);
        }

        // For example, an offer whose minimum seat count is 2 sends "2".
        numberOfSeats = String.valueOf(offers.get(position).getMinimumSeats());
        id = p_offerId;

        // The request is posted rather than sent at once because this method is reached from
        // onBindViewHolder; the lambda reads the id and numberOfSeats fields when it runs.
        new Handler().post(() -> {
            // Sends the formatted promo code, which is null when none was entered, and empty
            // strings in the three positions after sessionId.
            getPurchaseServiceImplementation().applyOffer(id, sessionId, "", "", "", salesChannel, salesPlatform, blockCode, Constants.accessToken, numberOfSeats, offerUtil.getFormattedPromoCode()).enqueue(new Callback<Order>() {
                @Override
                public void onResponse(Call<Order> call, Response<Order> response) {
                    if (response.isSuccessful()) {
                        // The returned bill total reaches the host through updateOfferFields.
                        updateOfferFields(position, response.body().getBill().getTotal(), offers.get(position).getId());
                    } else {
                        // A non-success response restores the list and shows the invalid-code
                        // dialog; no toast is shown on this path.
                        progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        JTDialogConfig config = new JTDialogConfig(CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMOCODE_POPUP_TITLE"), CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMOCODE_POPUP_MESSAGE"), "", CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON"), "", JTDialogConfig.DialogType.SIMPL, false);
                        alertDialog = new AlertDialog.Builder(context).setView(buildAndReturnView(config, "")).create();

                        if (alertDialog != null && !alertDialog.isShowing())
                            alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<Order> call, Throwable t) {
                    // A network failure restores the list and shows the apply-failed toast through
                    // hideWidgets(true, true).
                    progress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    hideWidgets(true, true);
                }
            });
        });
    }

    /**
     * Commits a successful apply to OfferUtil. It records the name, position and id, marks the
     * offer applied, and clears the home, promo and recharge markers so no bind resumes an old
     * flow. The host gets the full offer list through passOfferData and the new bill total through
     * onItemClicked, with a null view.
     */
    final void updateOfferFields(int position, double finalBillTotal, String id) {
        progress.setVisibility(View.GONE);
        offerUtil.setSelectedOfferName(offers.get(position).getName());
        offerUtil.setSelectedOfferPosition(position);
        offerUtil.setSelectedOfferId(id);
        offerUtil.setOfferApplied(true);
        offerUtil.setHomeOfferSelectedName(null);
        offerUtil.setFormattedPromoCode(null);
        offerUtil.setOfferWithPromoCode(false);
        offerUtil.setRechargePromoCodeOffer(false);
        if (offerCallback != null) {
            offerCallback.passOfferData(position, offers);
        }


        if (iItemClickedCallback != null) {
            iItemClickedCallback.onItemClicked(position, null, finalBillTotal);
        }

        offerUtil.setShouldApplyPromoCodeOffer(false);
    }


    /**
     * Bind for payment and home rows. It is also where pending apply flows resume, since several
     * branches read and clear OfferUtil flags here.
     */
    private void managePaymentOnBindViewHolderImplementaion(PaymentOfferViewHolder holder, final int position) {
        offer = offers.get(position);
        salesChannel = Constants.config.getSalesChannel();
        offer.getName();
        holder.offerName.setText(offers.get(position).getName());

        // A hidden offer is shown only while it is the selected one, so an offer applied elsewhere
        // still appears in the list.
        if (offer.isHidden() && !offer.getId().equals(offerUtil.getSelectedOfferId())) {
            holder.topOfferContainer.setVisibility(View.GONE);
        } else holder.topOfferContainer.setVisibility(View.VISIBLE);

        // Both resume steps run on each bind of each row, before the row's own state is drawn;
        // their flags make repeat calls do nothing after the first.
        handleOfferAfterLoggedIn();

        applyOfferForPromoCodeEntered();

        // A home offer can be resumed only when a position was stored.
        if (offerUtil.getSelectedOfferPosition() != -1) {
            handleHomeOfferSelected(position, holder);
        }

        // The image URL takes the width as a query parameter; for example, image p.jpg and width
        // 720 give p.jpg?w=720.
        int width = UIUtils.getAppropriatePosterWidth(context);
        String posterUrl = offers.get(position).getImage() + "?w=" + width;

        ImageViewUtilKt.renderImage(holder.offerCover, posterUrl);


        // Selected state has three cases. A position selected in the base adapter, with an applied
        // offer and a session, shows the remove label and overlay. Otherwise the stored position
        // with an applied offer goes through makeOfferSelected, which also posts a toggleSelection
        // for that position. Anything else shows the unselected radio and the apply label.
        if (isSelected(position) && offerUtil.isOfferApplied() && this.sessionId != null) {
            holder.selectedOffersAlphaView.setVisibility(View.VISIBLE);
            holder.applyOfferContainer.setText(CyvozoApplication.languageString.getLangString("REMOVE_OFFER_BUTTON"));
            holder.selectedViewContainer.setVisibility(View.VISIBLE);
        } else if (position == offerUtil.getSelectedOfferPosition() && offerUtil.isOfferApplied()) {
            holder.makeOfferSelected(true);
        } else {
            holder.selectedOffersAlphaView.setVisibility(View.GONE);
            holder.applyOfferContainer.setText(CyvozoApplication.languageString.getLangString("OFFER_APPLY_BUTTON"));
            holder.selectedViewContainer.setVisibility(View.GONE);
            holder.unSelectedView.setVisibility(View.VISIBLE);
        }


        // After login, a promo or recharge offer that is not yet applied is finished here. A
        // recharge offer with a code already entered, when isHasNoShortfall is false, is applied
        // directly. With no code entered the offer dialog opens so the user can type one. Each
        // branch clears its flag so the next bind does not repeat it.
        if ((offerUtil.isOfferWithPromoCode() || offerUtil.isRechargePromoCodeOffer()) && isLoggedIn && !offerUtil.isOfferApplied() && offerUtil.getSelectedOfferPosition() != -1) {
            if (offerUtil.isRechargePromoCodeOffer() && !TextUtils.isEmpty(offerUtil.getFormattedPromoCode()) && !offerUtil.isHasNoShortfall()) {
                offerUtil.setRechargePromoCodeOffer(false);
                applyOfferAutomatically(offerUtil.getSelectedOfferPosition(), offers.get(offerUtil.getSelectedOfferPosition()).getId());
            }
            if (TextUtils.isEmpty(offerUtil.getFormattedPromoCode()) && offerUtil.getSelectedOfferPosition() != -1) {
                if (offerUtil.isRechargePromoCodeOffer() && !offerUtil.isHasNoShortfall()) {
                    offerUtil.setRechargePromoCodeOffer(false);
                    offerUtil.setHomeOffer(false);
                    showOfferDialog(offerUtil.getSelectedOfferPosition(), holder);
                } else if (offerUtil.isOfferWithPromoCode()) {
                    offerUtil.setHomeOffer(false);
                    showOfferDialog(offerUtil.getSelectedOfferPosition(), holder);
                }
            }
        }


        /**
         * On Clicks
         */

        holder.viewDetailContainer.setOnClickListener(v -> context.startActivity(returnOfferDetailIntent(offers.get(position).getName(), offers.get(position).getDescription(), offers.get(position).getTerms(), posterUrl)));


        // With a session, the card and the apply label both run applyOfferOnClickLogic for the
        // position at bind time. Without a session the radio is hidden and only the card reacts,
        // opening the home dialog for the item's current adapter position; the apply label gets no
        // listener here.
        if (sessionId != null) {
            holder.topOfferContainer.setOnClickListener(v -> applyOfferOnClickLogic(position, holder));
            holder.applyOfferContainer.setOnClickListener(v -> applyOfferOnClickLogic(position, holder));
        } else {
            holder.unSelectedView.setVisibility(View.GONE);
            holder.topOfferContainer.setOnClickListener(v -> showHomeOfferDialog(new JTDialogConfig(offers.get(holder.getAdapterPosition()).getName(), offers.get(holder.getAdapterPosition()).getDescription(), "", CyvozoApplication.languageString.getLangString("APPLY_PROMO_BUTTON"),
                    CyvozoApplication.languageString.getLangString("GENERAL_CANCEL_BUTTON"), JTDialogConfig.DialogType.OFFER, false), offers.get(holder.getAdapterPosition()).getId()));

        }
    }

    /**
     * Resumes a home-screen offer when this row is the stored position and nothing is applied yet.
     * For a login-gated offer while logged out, it records which flow to resume after login
     * (promo, recharge or plain) and asks for login. Otherwise it clears the home flag, then opens
     * the dialog for a promo offer or applies a plain offer at once. Login is checked through
     * LoginHelper rather than the isLoggedIn field.
     */
    private void handleHomeOfferSelected(int position, PaymentOfferViewHolder holder) {

        if (!offerUtil.isOfferApplied() && position == offerUtil.getSelectedOfferPosition() && offerUtil.isHomeOffer()) {
            if (offers.get(offerUtil.getSelectedOfferPosition()).isIsLoginRequired()) {
                if (!LoginHelper.isLoggedIn(context)) {
                    if (offerCallback != null) {
                        offerUtil.setLoggedInFromOfferActivity(true);
                        if (offers.get(offerUtil.getSelectedOfferPosition()).getPromoCode() != null) {
                            offerUtil.setOfferWithPromoCode(true);
                            if (offers.get(offerUtil.getSelectedOfferPosition()).isRechargeAwardDummy()) {
                                offerUtil.setRechargePromoCodeOffer(true);
                                offerUtil.setOfferWithPromoCode(false);
                            }
                        } else {
                            offerUtil.setOfferWithPromoCode(false);
                            offerUtil.setRechargePromoCodeOffer(false);
                            offerUtil.setMustApplyNonPromoOffer(true);
                        }
                        offerCallback.handleLogin(offers.get(offerUtil.getSelectedOfferPosition()).getId(), offers.get(offerUtil.getSelectedOfferPosition()).getName());
                    }
                } else {
                    offerUtil.setHomeOffer(false);
                    if (offers.get(offerUtil.getSelectedOfferPosition()).getPromoCode() != null) {
                        offerUtil.setOfferWithPromoCode(true);
                        offerUtil.setRechargePromoCodeOffer(false);
                        showOfferDialog(offerUtil.getSelectedOfferPosition(), holder);
                    } else {
                        applyOfferAutomatically(offerUtil.getSelectedOfferPosition(), offers.get(offerUtil.getSelectedOfferPosition()).getId());
                    }
                }
            } else {
                // The offerWithPromoCode flag cleared here is set again by showOfferDialog when
                // the offer has a code and is not selected.
                offerUtil.setHomeOffer(false);
                if (offers.get(offerUtil.getSelectedOfferPosition()).getPromoCode() != null) {
                    offerUtil.setOfferWithPromoCode(false);
                    offerUtil.setRechargePromoCodeOffer(false);
                    showOfferDialog(offerUtil.getSelectedOfferPosition(), holder);
                } else {
                    applyOfferAutomatically(offerUtil.getSelectedOfferPosition(), offers.get(offerUtil.getSelectedOfferPosition()).getId());
                }
            }
        }
    }

    /**
     * Tap handler for a payment row. For a login-gated offer while logged out, it records the flow
     * to resume (promo, recharge or plain non-promo) and calls handleLogin. Otherwise it marks
     * promo and recharge offers and opens the offer dialog, which decides between apply and
     * remove.
     */
    private void applyOfferOnClickLogic(int position, PaymentOfferViewHolder holder) {

        if (offers.get(position).isIsLoginRequired()) {
            if (!isLoggedIn) {
                if (offerCallback != null) {
                    {
                        offerUtil.setLoggedInFromOfferActivity(true);
                        if (offers.get(position).getPromoCode() != null) {
                            offerUtil.setOfferWithPromoCode(true);
                            if (offers.get(position).isRechargeAwardDummy()) {
                                offerUtil.setRechargePromoCodeOffer(true);
                                offerUtil.setOfferWithPromoCode(false);
                            }
                        } else {
                            offerUtil.setOfferWithPromoCode(false);
                            offerUtil.setMustApplyNonPromoOffer(true);
                        }
                    }

                    offerCallback.handleLogin(offers.get(position).getId(), offers.get(position).getName());
                }
            } else {
                if (offers.get(position).getPromoCode() != null) {
                    offerUtil.setOfferWithPromoCode(true);
                    if (offers.get(position).isRechargeAwardDummy())
                        offerUtil.setRechargePromoCodeOffer(true);
                }
                showOfferDialog(position, holder);
            }
        } else {
            if (offers.get(position).getPromoCode() != null) {
                offerUtil.setOfferWithPromoCode(true);
                if (offers.get(position).isRechargeAwardDummy())
                    offerUtil.setRechargePromoCodeOffer(true);
            }
            showOfferDialog(position, holder);
        }

    }

    /**
     * Matches a code typed outside the list against each offer's promoCode, ignoring case, and
     * stops at the first match; each non-matching offer before the match resets
     * shouldApplyPromoCodeOffer. For offers [A without a code, B with X], the input x clears the
     * flag at A, then matches B and stores position 1. A match rebinds the list so that
     * applyOfferForPromoCodeEntered picks it up.
     */
    @Override
    public void handlePromoCodeField(String promocode, String formattedPromocode) {
        for (int i = 0; i < offers.size(); i++) {
            if (offers.get(i).getPromoCode() != null) {

                if (offers.get(i).getPromoCode().equalsIgnoreCase(promocode)) {
                    offerUtil.setShouldApplyPromoCodeOffer(true);
                    offerUtil.setSelectedOfferId(offers.get(i).getId());
                    offerUtil.setSelectedOfferPosition(i);
                    offerUtil.setFormattedPromoCode(formattedPromocode);
                    offerUtil.setOfferWithPromoCode(true);

                    // The code is stored as a recharge code or a purchase code, or as both when
                    // the offer is marked for both awards.
                    if (offers.get(i).isRechargeAwardDummy()) {
                        offerUtil.setRechargePromoCode(formattedPromocode);
                        offerUtil.setRechargePromoCodeOffer(true);
                    } else {
                        offerUtil.setRechargePromoCodeOffer(false);
                        offerUtil.setPurchasePromoCode(formattedPromocode);
                    }

                    if (offers.get(i).isRechargeAwardDummy() && offers.get(i).isPurchaseAwardDummy()) {
                        offerUtil.setRechargePromoCode(formattedPromocode);
                        offerUtil.setPurchasePromoCode(formattedPromocode);
                    }
                    notifyDataSetChanged();
                    break;
                } else offerUtil.setShouldApplyPromoCodeOffer(false);
            } else offerUtil.setShouldApplyPromoCodeOffer(false);
        }

        // A recharge match while isHasNoShortfall is true gets the balance dialog instead, and no
        // match gets the invalid dialog. With an empty list the loop never runs and the flag keeps
        // its earlier value.
        if (offerUtil.isRechargePromoCodeOffer() && offerUtil.isHasNoShortfall()) {
            offerUtil.setRechargePromoCodeOffer(false);
            offerUtil.setOfferWithPromoCode(false);
            exceedBalanceDialog();
        } else if (!offerUtil.isShouldApplyPromoCodeOffer()) {
            invalidPromoCodeDialog();
        }
    }


    /**
     * Bind for recharge rows. A row is drawn as selected only when it is the stored recharge
     * position, that position is selected in the base adapter, and the list is in recharge mode.
     */
    private void manageRechargeOnBindViewHolderImplementation(AccountRechargeViewHolder holder, final int position) {
        offer = offers.get(position);
        salesChannel = Constants.config.getSalesChannel();
        String name = offers.get(position).getName();
        holder.offerTitle.setText(name);

        int width = UIUtils.getAppropriatePosterWidth(context);
        String posterUrl = offers.get(position).getImage() + "?w=" + width;

        ImageViewUtilKt.renderImage(holder.offerCover, posterUrl);

        if (isSelected(offerUtil.getPreviouslySelectedRechargeOfferPosition()) && position == offerUtil.getPreviouslySelectedRechargeOfferPosition() && isRechargeOffer) {
            holder.applyOffer.setText(CyvozoApplication.languageString.getLangString("REMOVE_OFFER_BUTTON"));
            holder.makeRechargeOfferSelected(true);
        } else {
            holder.applyOffer.setText(CyvozoApplication.languageString.getLangString("OFFER_APPLY_BUTTON"));
            holder.selectedViewContainer.setVisibility(View.GONE);
            holder.selectedOffersAlphaView.setVisibility(View.GONE);
        }


        // Listeners are attached only for recharge lists with no session. Rows that return here
        // keep whatever listeners their recycled views already had.
        if (this.sessionId != null || !isRechargeOffer) return;

        // Both the apply label and the whole card record whether the offer has a code and then
        // open the dialog, which shows the code field for such offers.
        holder.applyOffer.setOnClickListener(view -> {

            if (offers.get(position).getPromoCode() != null)
                offerUtil.setRechargePromoCodeOffer(true);
            else offerUtil.setRechargePromoCodeOffer(false);

            showOfferDialog(position, holder);

        });

        holder.container.setOnClickListener(view -> {

            if (offers.get(position).getPromoCode() != null)
                offerUtil.setRechargePromoCodeOffer(true);
            else offerUtil.setRechargePromoCodeOffer(false);

            showOfferDialog(position, holder);
        });


        holder.viewDetails.setOnClickListener(view -> {
            context.startActivity(returnOfferDetailIntent(name, offers.get(position).getDescription(), offers.get(position).getTerms(), posterUrl));
        });
    }


    /**
     * The intent carries the offer under the keys offerTitle, offerDesc, offerTerms and
     * offerPosterUrl.
     */
    private Intent returnOfferDetailIntent(String p_offerName, String p_offerDescription, String p_offerTerms, String posterUrl) {
        Intent intent = new Intent(context, OfferDetailActivity.class);
        intent.putExtra("offerTitle", p_offerName);
        intent.putExtra("offerDesc", p_offerDescription);
        intent.putExtra("offerTerms", p_offerTerms);
        intent.putExtra("offerPosterUrl", posterUrl);
        return intent;
    }


    /**
     * Builds and shows the apply-or-remove dialog for a row. It returns at once while another
     * dialog from this adapter is showing. When isHasNoShortfall is true it turns a recharge offer
     * into the balance dialog instead.
     */
    private void showOfferDialog(int position, RecyclerView.ViewHolder holder) {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        if (offerUtil.isHasNoShortfall() && offerUtil.isRechargePromoCodeOffer()) {
            offerUtil.setRechargePromoCodeOffer(false);
            exceedBalanceDialog();
            return;
        }


        String name = offers.get(position).getName();
        String description = offers.get(position).getDescription();

        // The context must be an Activity. The view is inflated with no parent and is given to the
        // dialog later through setView.
        View mView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_container, null);

        JTCustomMediumTextView title = mView.findViewById(R.id.dialog_title);
        JTCustomTextView desc = mView.findViewById(R.id.dialog_desc);

        positiveButton = mView.findViewById(R.id.dialog_positive_button);
        negativeButton = mView.findViewById(R.id.dialog_negtaive_button);
        textInputLayout = mView.findViewById(R.id.offer_text_field_container);
        textInputLayout.setHint(CyvozoApplication.languageString.getLangString("OFFER_PROMO_PLACEHOLDER"));
        promoCodeEditText = mView.findViewById(R.id.offer_text_field);

        promoCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears any invalid-code error shown on the field.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The keyboard is hidden when the code field loses focus.
        promoCodeEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                UIUtils.hideKeyboard(context, v.getWindowToken(), 0);
            }
        });
        // The code field appears only for an offer that has a code and is not yet selected.
        // offerWithPromoCode is set to match, so the positive button later knows whether to
        // validate.
        if (offers.get(position).getPromoCode() != null && !isSelected(position)) {
            textInputLayout.setVisibility(View.VISIBLE);
            offerUtil.setOfferWithPromoCode(true);
            promoCodeEditText.setTypeface(UIUtils.returnCustomTypeFace(context, "fonts/Courier New Bold.ttf"));
        } else {
            textInputLayout.setVisibility(View.GONE);
            offerUtil.setOfferWithPromoCode(false);
        }

        // Recharge lists (no session, recharge mode) get the recharge dialog and all others get
        // the payment dialog; each branch casts holder to the matching type.
        JTDialogConfig config = null;
        //recharge
        if (this.sessionId == null && isRechargeOffer) {

            AccountRechargeViewHolder accountRechargeViewHolder = (AccountRechargeViewHolder) holder;

            // Apply or remove: an unselected offer with zero or one selected items gets the apply
            // dialog, while a selected offer, or any offer when two or more are selected, gets the
            // remove confirmation. With A selected, tapping B gives apply and tapping A gives
            // remove.
            if (!isSelected(position) && (getSelectedItems().size() == 0 || getSelectedItems().size() == 1)) {
                offerPositiveButtonText = CyvozoApplication.languageString.getLangString("APPLY_PROMO_BUTTON");
                config = new JTDialogConfig(name, description, "", offerPositiveButtonText, CyvozoApplication.languageString.getLangString("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CANCEL_BUTTON"), JTDialogConfig.DialogType.OFFER, false);
            } else {
                offerPositiveButtonText = CyvozoApplication.languageString.getLangString("GREETINGS_LOGIN_REQUIRED_POPUP_CANCEL_BUTTON");
                config = new JTDialogConfig(CyvozoApplication.languageString.getLangString("REMOVE_OFFER_CONFIRMATION_POPUP_TITLE"), CyvozoApplication.languageString.getLangString("REMOVE_OFFER_CONFIRMATION_POPUP_MESSAGE"), "", offerPositiveButtonText, CyvozoApplication.languageString.getLangString("REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON"), JTDialogConfig.DialogType.OFFER, false);
            }
            title.setText(config.title);
            desc.setText(config.descOne);
            positiveButton.setText(config.positiveButtonText);
            negativeButton.setText(config.negativeButtonText);

            // Cancel only closes the dialog and turns off the shortfall-dialog flag.
            negativeButton.setOnClickListener(view2 -> {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                offerUtil.setShouldShowShortfallDialog(false);
            });


            // The action is chosen by comparing the button's current text with the apply label,
            // since the same button serves both dialogs.
            positiveButton.setOnClickListener(view1 -> {
                        if (positiveButton.getText().equals(CyvozoApplication.languageString.getLangString("APPLY_PROMO_BUTTON"))) {
                            // For a recharge code offer, an invalid code keeps the dialog open
                            // with an error. A valid code, or an offer without a code, asks the
                            // host to update the selection. If the row then ends up selected, it
                            // is stored as the previous recharge position and drawn as selected.
                            // Only the no-code path stores the field text as the account recharge
                            // code.
                            if (offerUtil.isRechargePromoCodeOffer())
                                if (!validatePromoCode(promoCodeEditText, position)) {
                                    textInputLayout.setError(CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMO_CODE"));
                                    return;
                                } else {
                                    if (iRechargeOfferCallback != null) {
                                        iRechargeOfferCallback.onUpdateSelection(position);
                                        if (isSelected(position)) {
                                            offerUtil.setPreviouslySelectedRechargeOfferPosition(position);
                                            accountRechargeViewHolder.makeRechargeOfferSelected(true);
                                        }
                                    }
                                }
                            else if (iRechargeOfferCallback != null) {
                                iRechargeOfferCallback.onUpdateSelection(position);

                                if (isSelected(position)) {
                                    offerUtil.setPreviouslySelectedRechargeOfferPosition(position);
                                    offerUtil.setAccountRechargePromoCode(promoCodeEditText.getText().toString());
                                    accountRechargeViewHolder.makeRechargeOfferSelected(true);
                                }
                            }
                            // The dialog closes after any accepted apply; the invalid-code return
                            // above skips this step.
                            if (alertDialog != null) {
                                alertDialog.cancel();
                            }
                        } else {
                            // Remove clears all OfferUtil state before asking the host to update
                            // the selection, then logs the removal; nothing happens when no
                            // recharge callback was given.
                            if (iRechargeOfferCallback != null) {
                                offerUtil.reset();
                                iRechargeOfferCallback.onUpdateSelection(position);
                                accountRechargeViewHolder.makeRechargeOfferSelected(false);
                                AnalyticsManager.Companion.getInstace(context).sendEvent("offer", "removed", offer.getUrl());
                                CustomEvent customEvent = (CustomEvent) (new CustomEvent("Offer removed").putCustomAttribute("offer_url", offer.getUrl()));
                                Answers.getInstance().logCustom(customEvent);

                                if (alertDialog != null) {
                                    alertDialog.cancel();
                                }
                            }
                        }
                    }
            );

        } else {
            PaymentOfferViewHolder paymentOfferViewHolder = (PaymentOfferViewHolder) holder;
            // Uses the same apply-or-remove rule as the recharge dialog, with the remove label on
            // the positive button.
            if (!isSelected(position) && (getSelectedItems().size() == 0 || getSelectedItems().size() == 1)) {
                offerPositiveButtonText = CyvozoApplication.languageString.getLangString("APPLY_PROMO_BUTTON");
                config = new JTDialogConfig(name, description, "", offerPositiveButtonText, CyvozoApplication.languageString.getLangString("REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON"), JTDialogConfig.DialogType.OFFER, false);
            } else { //else remove button
                offerPositiveButtonText = CyvozoApplication.languageString.getLangString("REMOVE_OFFER_BUTTON");
                config = new JTDialogConfig(CyvozoApplication.languageString.getLangString("REMOVE_OFFER_CONFIRMATION_POPUP_TITLE"), CyvozoApplication.languageString.getLangString("REMOVE_OFFER_CONFIRMATION_POPUP_MESSAGE"), "", offerPositiveButtonText, CyvozoApplication.languageString.getLangString("REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON"), JTDialogConfig.DialogType.OFFER, false);
            }

            title.setText(config.title);
            desc.setText(config.descOne);

            positiveButton.setText(config.positiveButtonText);
            negativeButton.setText(config.negativeButtonText);

            // Apply validates the code only when the field was shown, and an invalid code leaves
            // the dialog open with an error. Any other button text means remove.
            positiveButton.setOnClickListener(view -> {
                if (positiveButton.getText().equals(CyvozoApplication.languageString.getLangString("APPLY_PROMO_BUTTON"))) {
                    if (offerUtil.isOfferWithPromoCode()) {
                        if (!validatePromoCode(promoCodeEditText, position)) {
                            textInputLayout.setError(CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMO_CODE"));
                        } else {
                            applyOffer(position);
                        }
                    } else applyOffer(position);
                } else {
                    removeOffer(paymentOfferViewHolder, position);
                }
            });

            // Cancel closes the dialog and drops any pending typed code and home selection, so
            // later binds do not resume them.
            negativeButton.setOnClickListener(view -> {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                offerUtil.setShouldApplyPromoCodeOffer(false);
                offerUtil.setHomeOfferSelectedName(null);
            });
        }

        // Aligns the layout for this config and these buttons before the dialog is created. The
        // new dialog is not yet showing, so it is always shown.
        JtUtilKt.alignDialog(config, mView, positiveButton, negativeButton);
        alertDialog = new AlertDialog.Builder(context).setView(mView).create();

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Makes the typed text upper case and removes all whitespace, so " ab c1 " becomes "ABC1", and
     * stores it as the formatted code. It then compares its AndroidUtils.getSha1Hex value with the
     * offer's stored promoCode, ignoring case. On a match the plain code is saved as the recharge
     * code or the purchase code, or as both for offers marked for both awards.
     */
    private boolean validatePromoCode(EditText promocodeEditText, int position) {
        offerUtil.setFormattedPromoCode(promocodeEditText.getText().toString().toUpperCase().replaceAll("\\s+", ""));
        hashedFormmatedPromoCode = AndroidUtils.getSha1Hex(offerUtil.getFormattedPromoCode());
        // A null or empty hash counts as a mismatch.
        if (hashedFormmatedPromoCode == null || hashedFormmatedPromoCode.isEmpty()) return false;
        if (hashedFormmatedPromoCode.equalsIgnoreCase(offers.get(position).getPromoCode())) {
            if (offers.get(position).isRechargeAwardDummy()) {
                offerUtil.setRechargePromoCode(offerUtil.getFormattedPromoCode());
            } else {
                offerUtil.setPurchasePromoCode(offerUtil.getFormattedPromoCode());
            }

            if (offers.get(position).isRechargeAwardDummy() && offers.get(position).isPurchaseAwardDummy()) {
                offerUtil.setRechargePromoCode(offerUtil.getFormattedPromoCode());
                offerUtil.setPurchasePromoCode(offerUtil.getFormattedPromoCode());
            }

            return true;
        } else return false;
    }


    /**
     * Applies the offer from the dialog. It keeps the code as the promo string sent with the
     * request, dims and locks both buttons, and shows the applying label until the callback runs.
     */
    private void applyOffer(int position) {
        offerUtil.setPromoCodeString(offerUtil.getFormattedPromoCode());
        disableDialogButtons(false);
        positiveButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_APPLYING_INDICATOR"));
        numberOfSeats = String.valueOf(offers.get(position).getMinimumSeats());

        getPurchaseServiceImplementation().applyOffer(offers.get(position).getId(), sessionId, "", "", "", salesChannel, salesPlatform, blockCode, Constants.accessToken, numberOfSeats, offerUtil.getPromoCodeString()).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {
                // On success it stores the bill total, re-enables the buttons and records the
                // position if it is selected. updateOfferFields then notifies the host, and
                // hideWidgets(false, true) shows nothing.
                if (response.isSuccessful()) {
                    Order offerOrder = response.body();
                    offerUtil.setFinalBillTotal(offerOrder.getBill().getTotal());
                    disableDialogButtons(true);
                    if (isSelected(position)) {
                        offerUtil.setSelectedOfferPosition(position);
                    }
                    updateOfferFields(position, offerUtil.getFinalBillTotal(), offers.get(position).getId());
                    hideWidgets(false, true);
                } else {
                    // On error the code is dropped and a toast is chosen: HTTP 500 gives the
                    // invalid-code or invalid-offer message, depending on offerWithPromoCode, and
                    // other codes give a generic message. OfferUtil is then reset, hideWidgets
                    // adds the apply-failed toast and the button label is restored.
                    offerUtil.setFormattedPromoCode(null);
                    if (response.code() == 500) {
                        if (offerUtil.isOfferWithPromoCode()) {
                            AndroidUtils.createToast(context, CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMOCODE_POPUP_MESSAGE"));
                        } else {
                            AndroidUtils.createToast(context, CyvozoApplication.languageString.getLangString("INVALID_OFFER_POPUP_MESSAGE"));
                        }
                    } else {
                        AndroidUtils.createToast(context, "Failed to apply offer, Please try again.");
                    }
                    offerUtil.reset();
                    hideWidgets(true, true);
                    disableDialogButtons(true);
                    positiveButton.setText(offerPositiveButtonText);
                    ErrorUtils.handleRetrofitError(response, TAG, "applyOffer");
                }
            }

            // A network failure resets OfferUtil, shows the apply-failed toast and restores the
            // buttons.
            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                offerUtil.reset();
                hideWidgets(true, true);
                disableDialogButtons(true);
                positiveButton.setText(offerPositiveButtonText);
            }
        });

    }

    /**
     * Removes the applied offer by sending an empty offer id with the session. It reuses
     * numberOfSeats and hashedFormmatedPromoCode from the last apply or validation in this
     * adapter.
     */
    private void removeOffer(PaymentOfferViewHolder holder, int position) {
        disableDialogButtons(false);
        positiveButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_REMOVING_INDICATOR"));
        getPurchaseServiceImplementation().applyOffer("", sessionId, blockCode, "", "", salesChannel, salesPlatform, blockCode, Constants.accessToken, numberOfSeats, hashedFormmatedPromoCode).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {
                if (response.isSuccessful()) {
                    // On success the stored position becomes -1 and state is reset first;
                    // offerApplied and offerRemoved are set after the reset, so they keep these
                    // values.
                    offerUtil.setSelectedOfferPosition(-1);
                    offerUtil.reset();
                    offerUtil.setOfferApplied(false);
                    offerUtil.setOfferRemoved(true);
                    if (alertDialog != null) {
                        alertDialog.cancel();
                    }
                    disableDialogButtons(true);

                    Order removeOffer = response.body();
                    offerUtil.setFinalBillTotal(removeOffer.getBill().getTotal());

                    if (offerSelectedCallback != null) {
                        offerSelectedCallback.updateViews(false);
                    }

                    // The list is scrolled to the top, its child views are removed and the row is
                    // rebound. The host then gets the row's selected view and the new bill total,
                    // and hideWidgets(false, false) shows nothing.
                    recyclerView.scrollToPosition(0);
                    recyclerView.removeAllViews();
                    notifyItemChanged(position);
                    if (iItemClickedCallback != null) {
                        iItemClickedCallback.onItemClicked(position, holder.selectedView, offerUtil.getFinalBillTotal());
                    }

                    hideWidgets(false, false);

                } else {
                    // On failure it resets state, shows the cancel-failed toast and restores the
                    // remove label.
                    hideWidgets(true, false);
                    offerUtil.reset();
                    disableDialogButtons(true);
                    positiveButton.setText(offerPositiveButtonText);
                    ErrorUtils.handleRetrofitError(response, TAG, "cancelOffer");
                }
            }

            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                offerUtil.reset();
                hideWidgets(true, false);
                disableDialogButtons(true);
                positiveButton.setText(offerPositiveButtonText);
            }
        });
    }


    /**
     * Shows a toast only on failure: the cancel message when not applying and the apply message
     * when applying. With failed set to false it does nothing.
     */
    private void hideWidgets(boolean failed, boolean isApplying) {
        if (failed && !isApplying) {
            AndroidUtils.createToast(context, "Failed to cancel offer, Please try again.");
        } else if (failed && isApplying) {
            AndroidUtils.createToast(context, "Failed to apply offer, Please try again.");
        }
    }

    /**
     * Builds a new PurchasesService from the injected Retrofit on each call; retrofit2 is set only
     * by the first constructor.
     */
    private PurchasesService getPurchaseServiceImplementation() {
        return retrofit2.create(PurchasesService.class);
    }

    /**
     * true makes the buttons clickable again at full alpha 255, and false locks them and dims them
     * to alpha 50 of 255. It acts on the buttons of the last showOfferDialog dialog.
     */
    private void disableDialogButtons(boolean isEnable) {
        if (isEnable) {
            positiveButton.setClickable(true);
            positiveButton.getBackground().setAlpha(255);
            negativeButton.setClickable(true);
            negativeButton.getBackground().setAlpha(255);
        } else {
            positiveButton.setClickable(false);
            positiveButton.getBackground().setAlpha(50);
            negativeButton.setClickable(false);
            negativeButton.getBackground().setAlpha(50);
        }
    }

    /**
     * Home offer dialog; id is the chosen offer, used when the positive button is pressed.
     */
    private void showHomeOfferDialog(JTDialogConfig config, String id) {
        alertDialog = new AlertDialog.Builder(context).setView(buildAndReturnView(config, id)).create();
        alertDialog.show();
    }

    /**
     * Shared builder for simple and offer dialogs, and SIMPL dialogs hide the cancel button. The
     * positive button always dismisses the dialog and records a home selection: the id, the name
     * taken from the title, the applied flag, analytics with the title, and onUpdateTab. The
     * simple dialogs pass an empty id to this same handler.
     */
    private View buildAndReturnView(JTDialogConfig config, String id) {
        View mView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_container, null);

        JTCustomMediumTextView title = mView.findViewById(R.id.dialog_title);
        JTCustomTextView desc = mView.findViewById(R.id.dialog_desc);
        title.setText(config.title);
        desc.setText(config.descOne);

        Button positiveButton = mView.findViewById(R.id.dialog_positive_button);
        Button negativeButton = mView.findViewById(R.id.dialog_negtaive_button);

        positiveButton.setText(config.positiveButtonText);
        negativeButton.setText(config.negativeButtonText);

        if (config.dialogType.name().equals(JTDialogConfig.DialogType.SIMPL.name())) {
            negativeButton.setVisibility(View.GONE);
        }

        negativeButton.setOnClickListener(view -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            offerUtil.setShouldShowShortfallDialog(false);
        });

        positiveButton.setOnClickListener(view -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            OfferUtil.getInstance().setSelectedOfferId(id);
            OfferUtil.getInstance().setHomeOfferSelectedName(config.title);
            OfferUtil.getInstance().setSelectedOfferName(config.title);
            OfferUtil.getInstance().setOfferApplied(true);

            AnalyticsManager.Companion.getInstace(context).sendEvent("offer", "applied", config.title);
            CustomEvent customEvent = (CustomEvent) (new CustomEvent("Offer applied").putCustomAttribute("offer_url", config.title));
            Answers.getInstance().logCustom(customEvent);

            if (iHomeOfferSelectedCallback != null)
                iHomeOfferSelectedCallback.onUpdateTab(id);
        });

        return mView;
    }


    /**
     * Called with true when an offer is being applied or drawn as selected, and with false after
     * removal.
     */
    public interface OfferSelectedCallback {
        void updateViews(boolean isOfferSelected);
    }

    /**
     * Holds the views of one recharge row; selection is drawn by showing the overlay and the
     * selected frame together.
     */
    public class AccountRechargeViewHolder extends RecyclerView.ViewHolder {

        private ImageView offerCover;
        private JTCustomMediumTextView offerTitle, viewDetails, applyOffer;
        private FrameLayout selectedViewContainer;

        private ConstraintLayout container;
        private final View selectedOffersAlphaView;

        public AccountRechargeViewHolder(View itemView) {
            super(itemView);
            selectedViewContainer = itemView.findViewById(R.id.selectedViewContainer);
            offerCover = itemView.findViewById(R.id.account_offer_poster);
            viewDetails = itemView.findViewById(R.id.account_details_textview);
            applyOffer = itemView.findViewById(R.id.account_offers_apply_offer);
            offerTitle = itemView.findViewById(R.id.account_offer_title);
            this.selectedOffersAlphaView = itemView.findViewById(R.id.selected_offer_alpha);
            container = itemView.findViewById(R.id.account_offer_container);

        }

        void makeRechargeOfferSelected(boolean isSelected) {
            if (isSelected) {
                selectedViewContainer.setVisibility(View.VISIBLE);
                selectedOffersAlphaView.setVisibility(View.VISIBLE);
            } else {
                selectedViewContainer.setVisibility(View.GONE);
                selectedOffersAlphaView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the views of one payment or home row, including the selected and unselected radio
     * views.
     */
    public class PaymentOfferViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout selectedViewContainer;
        private CardView topOfferContainer;
        private TextView offerName, applyOfferContainer, viewDetailContainer;
        private ImageView offerCover;
        private final View selectedOffersAlphaView, selectedView, unSelectedView;

        public PaymentOfferViewHolder(View itemView) {
            super(itemView);

            selectedViewContainer = itemView.findViewById(R.id.selectedViewContainer);
            selectedView = itemView.findViewById(R.id.circle_selected);
            topOfferContainer = itemView.findViewById(R.id.payment_offers_parent);
            viewDetailContainer = itemView.findViewById(R.id.offers_view_details);
            applyOfferContainer = itemView.findViewById(R.id.offers_apply_offer);
            this.selectedOffersAlphaView = itemView.findViewById(R.id.selected_offer_alpha);
            offerCover = itemView.findViewById(R.id.offers_poster);
            offerName = itemView.findViewById(R.id.offers_desc);
            unSelectedView = itemView.findViewById(R.id.circle_unselected);
        }

        /**
         * Drawing the selected state also notifies offerSelectedCallback and posts a
         * toggleSelection of the stored offer position through the adapter's handler. The base
         * adapter's selection therefore changes after the current bind finishes rather than during
         * it.
         */
        void makeOfferSelected(boolean isSelected) {
            if (isSelected) {

                if (offerSelectedCallback != null) {
                    offerSelectedCallback.updateViews(true);
                }

                selectedOffersAlphaView.setVisibility(View.VISIBLE);
                applyOfferContainer.setText(CyvozoApplication.languageString.getLangString("REMOVE_OFFER_BUTTON"));
                selectedViewContainer.setVisibility(View.VISIBLE);
                unSelectedView.setVisibility(View.GONE);
                PaymentOfferViewHolder parent = this;
                // The stored position is read when the runnable runs, not when it is posted.
                Runnable r = () -> parent.getOuterAdapter().toggleSelection(parent.getOuterAdapter().offerUtil.getSelectedOfferPosition());

                if (handler != null) {
                    handler.post(r);
                }
            } else {
                unSelectedView.setVisibility(View.VISIBLE);
                selectedViewContainer.setVisibility(View.GONE);
                selectedOffersAlphaView.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the enclosing adapter so that the posted runnable can reach its selection and
         * OfferUtil.
         */
        private PaymentOffersRVAdapter getOuterAdapter() {
            return PaymentOffersRVAdapter.this;
        }
    }


}
