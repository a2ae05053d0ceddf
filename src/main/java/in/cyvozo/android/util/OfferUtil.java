/*
 * Holds process-wide state for selecting and applying offers in one lazily created instance. It
 * covers the chosen offer's id, name and list positions, applied and removed flags, promo codes
 * for purchase, recharge and account recharge, fourteen applicability flags, bin ranges, bank
 * codes, payment methods, price breakups and a final bill total. Screens share the same object
 * through getInstance and plain accessors, so a value set on one screen is seen on the next. reset
 * puts most of these fields back, and also clears a multiple-filter flag kept elsewhere.
 * resetPromoCodes nulls only the promo-code strings.
 */
package in.cyvozo.android.util;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.model.Breakup;
import in.cyvozo.android.model.Offer;

import java.util.ArrayList;
import java.util.List;

public class OfferUtil {

    /**
     * Holds the single instance; whatever is stored in it lasts until reset, resetPromoCodes or a
     * setter changes it.
     */
    private static OfferUtil offerUtil;
    /**
     * identifier and isUserLinked survive reset and change only through their setters.
     */
    private String identifier;
    private boolean isUserLinked;
    /**
     * Fourteen applicability flags: ALL plus thirteen with two-letter suffixes. Each has an is/set
     * pair, and reset clears all of them.
     */
    private boolean isOfferApplicableForALL;
    private boolean isOfferApplicableForCC;
    private boolean isOfferApplicableForMK;
    private boolean isOfferApplicableForNB;
    private boolean isOfferApplicableForOM;
    private boolean isOfferApplicableForPT;
    private boolean isOfferApplicableForPU;
    private boolean isOfferApplicableForSP;
    private boolean isOfferApplicableForUP;
    private boolean isOfferApplicableForWL;
    private boolean isOfferApplicableForTZ;
    private boolean isOfferApplicableForPP;
    private boolean isOfferApplicableForPL;
    private boolean isOfferApplicableForAP;
    private String paymentModeIndicator = "";
    private String paymentMethodSelectedFromViewOffer = "";
    private int previouslySelectedOfferPosition = -1;
    private String selectedOfferName;
    /**
     * Starts as the empty string, but reset sets it to null, so code reading it after a reset must
     * handle null.
     */
    private String homeOfferSelectedName = "";
    private boolean isHomeOffer;
    private boolean offerWithPromoCode;
    /**
     * Not cleared by reset, unlike offerWithPromoCode and mustApplyNonPromoOffer beside it; only
     * its setter changes it.
     */
    private boolean shouldApplyPromoCodeOffer;
    private boolean mustApplyNonPromoOffer;
    /**
     * promoCodeString, purchasePromoCode and rechargePromoCode start empty, and
     * accountRechargePromoCode starts null. reset sets purchase, recharge and account recharge to
     * empty and leaves promoCodeString alone, while resetPromoCodes sets all four to null.
     */
    private String promoCodeString = "";
    private String purchasePromoCode = "";
    private String rechargePromoCode = "";
    private boolean isOfferRemoved;
    private double finalBillTotal = 0.0d;
    private int previouslySelectedRechargeOfferPosition = -1;
    private boolean hasNoShortfall;
    private String accountRechargePromoCode;
    /**
     * Starts empty and goes back to empty on reset, unlike selectedOfferName, which starts null
     * and is not reset.
     */
    private String selectedOfferId = "";
    private boolean isRechargePromoCodeOffer;
    private boolean hasDoneRecharge;
    /**
     * These lists start empty, and the setters store the caller's own list object, so later
     * changes to that list, or to a list a getter returned, change the shared state.
     */
    private List<String> binRangeList = new ArrayList<>();
    private List<String> bankCodeList = new ArrayList<>();
    private ArrayList<Offer> offers = new ArrayList<>();
    /**
     * Survives reset; only its setter changes it.
     */
    private boolean isLoggedInFromOfferActivity;
    private List<String> paymentMethods = new ArrayList<>();
    private boolean shouldFetchOffer;
    private boolean isPushNotification;
    /**
     * Kept as given and not cleared by reset.
     */
    private String serializedOffer;
    /**
     * Public, so it can be read or written directly as well as through its accessors; reset sets
     * it to null.
     */
    public String formattedPromoCode = "";
    private boolean offerApplied;
    private List<Breakup> breakups = new ArrayList<>();
    private Breakup breakup;

    /**
     * Private, so instances come only from getInstance.
     */
    private OfferUtil() { }

    public boolean isOfferApplicableForTZ() {
        return isOfferApplicableForTZ;
    }

    public void setOfferApplicableForTZ(boolean offerApplicableForTZ) {
        isOfferApplicableForTZ = offerApplicableForTZ;
    }

    public boolean isUserLinked() {
        return isUserLinked;
    }

    public void setUserLinked(boolean userLinked) {
        isUserLinked = userLinked;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean isOfferApplicableForAP() {
        return isOfferApplicableForAP;
    }

    public void setOfferApplicableForAP(boolean offerApplicableForAP) {
        isOfferApplicableForAP = offerApplicableForAP;
    }

    public List<Breakup> getBreakups() {
        return breakups;
    }

    public void setBreakups(List<Breakup> breakups) {
        this.breakups = breakups;
    }

    public Breakup getBreakup() {
        return breakup;
    }

    public void setBreakup(Breakup breakup) {
        this.breakup = breakup;
    }

    /**
     * Written by setExpierences and by reset, which stores a fresh empty list each time.
     */
    private ArrayList<String> expierences;

    public void setExpierences(ArrayList<String> input){
        this.expierences = input;
    }

    public String getFormattedPromoCode() {
        return formattedPromoCode;
    }

    public void setFormattedPromoCode(String formattedPromoCode) {
        this.formattedPromoCode = formattedPromoCode;
    }

    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<String> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public boolean isOfferApplied() {
        return offerApplied;
    }

    public void setOfferApplied(boolean offerApplied) {
        this.offerApplied = offerApplied;
    }

    public List<String> getBinRangeList() {
        return binRangeList;
    }

    public void setBinRangeList(List<String> binRangeList) {
        this.binRangeList = binRangeList;
    }

    public List<String> getBankCodeList() {
        return bankCodeList;
    }

    public void setBankCodeList(List<String> bankCodeList) {
        this.bankCodeList = bankCodeList;
    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<Offer> offers) {
        this.offers = offers;
    }

    public boolean isLoggedInFromOfferActivity() {
        return isLoggedInFromOfferActivity;
    }

    public void setLoggedInFromOfferActivity(boolean loggedInFromOfferActivity) {
        isLoggedInFromOfferActivity = loggedInFromOfferActivity;
    }

    public void setShouldFetchOffer(boolean b) {
        shouldFetchOffer = b;
    }

    public boolean isPushNotification() {
        return isPushNotification;
    }

    public String getSerializedOffer() {
        return serializedOffer;
    }

    public void setSerializedOffer(String serializedOffer) {
        this.serializedOffer = serializedOffer;
    }

    /**
     * Also leaves offers, binRangeList, bankCodeList, paymentMethods, promoCodeString and
     * shouldFetchOffer unchanged; they keep their values until their own setters run.
     */
    public void reset() {

        // Reaches beyond this class: the assisted booking data's multiple-filter flag is turned
        // off together with the offer state.
        AssistedBookingKotlinData.Companion.getInstance().setFromMultipleFilter(false);
        setHomeOffer(false);
        setAccountRechargePromoCode("");
        setHasDoneRecharge(false);
        setHasNoShortfall(false);
        setHomeOfferSelectedName(null);
        setMustApplyNonPromoOffer(false);
        setOfferApplicableForALL(false);
        setOfferRemoved(false);
        setOfferApplied(false);
        setFormattedPromoCode(null);
        setOfferWithPromoCode(false);
        setOfferApplicableForCC(false);
        setOfferApplicableForMK(false);
        setOfferApplicableForNB(false);
        setOfferApplicableForPT(false);
        setOfferApplicableForWL(false);
        setOfferApplicableForPU(false);
        setOfferApplicableForUP(false);
        setOfferApplicableForOM(false);
        setOfferApplicableForPP(false);
        setOfferApplicableForPL(false);
        setOfferApplicableForTZ(false);
        setOfferApplicableForSP(false);
        setOfferApplicableForAP(false);
        setPaymentModeIndicator("");
        setPaymentMethodSelectedFromViewOffer("");
        setShouldShowShortfallDialog(false);
        // Both positions go back to -1, their starting value.
        setSelectedOfferPosition(-1);
        setPreviouslySelectedRechargeOfferPosition(-1);
        setPurchasePromoCode("");
        setRechargePromoCode("");
        setRechargePromoCodeOffer(false);
        setAccountRechargePromoCode("");
        setSelectedOfferId("");
        // A new empty list, so a list passed earlier to setExpierences is no longer referenced
        // from here.
        setExpierences(new ArrayList<>());
        setBreakup(null);
        // breakup and breakups both end up null, not empty, so getBreakup and getBreakups can
        // return null after a reset.
        setBreakups(null);
        setFinalBillTotal(0);
    }

    /**
     * Only the four promo-code strings change, each to null; flags such as offerWithPromoCode and
     * isRechargePromoCodeOffer keep their values.
     */
    public void resetPromoCodes() {
        setPromoCodeString(null);
        setRechargePromoCode(null);
        setPurchasePromoCode(null);
        setAccountRechargePromoCode(null);
    }

    public String getSelectedOfferId() {
        return selectedOfferId;
    }

    public void setSelectedOfferId(String selectedOfferId) {
        this.selectedOfferId = selectedOfferId;
    }

    public boolean isHomeOffer() {
        return isHomeOffer;
    }

    public void setHomeOffer(boolean homeOffer) {
        isHomeOffer = homeOffer;
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static OfferUtil getInstance() {
        if(offerUtil==null) offerUtil = new OfferUtil();
        return offerUtil;
    }

    public boolean isOfferApplicableForWL() {
        return isOfferApplicableForWL;
    }

    public void setOfferApplicableForWL(boolean offerApplicableForWL) {
        isOfferApplicableForWL = offerApplicableForWL;
    }

    public boolean isOfferApplicableForCC() {
        return isOfferApplicableForCC;
    }

    public void setOfferApplicableForCC(boolean offerApplicableForCC) {
        isOfferApplicableForCC = offerApplicableForCC;
    }

    public boolean isOfferApplicableForNB() {
        return isOfferApplicableForNB;
    }

    public void setOfferApplicableForNB(boolean offerApplicableForNB) {
        isOfferApplicableForNB = offerApplicableForNB;
    }

    public boolean isOfferApplicableForPT() {
        return isOfferApplicableForPT;
    }

    public void setOfferApplicableForPT(boolean offerApplicableForPT) {
        isOfferApplicableForPT = offerApplicableForPT;
    }

    public boolean isOfferApplicableForPU() {
        return isOfferApplicableForPU;
    }

    public void setOfferApplicableForPU(boolean offerApplicableForPU) {
        isOfferApplicableForPU = offerApplicableForPU;
    }

    public boolean isOfferApplicableForMK() {
        return isOfferApplicableForMK;
    }

    public void setOfferApplicableForMK(boolean offerApplicableForMK) {
        isOfferApplicableForMK = offerApplicableForMK;
    }

    public boolean isOfferApplicableForOM() {
        return isOfferApplicableForOM;
    }

    public void setOfferApplicableForOM(boolean offerApplicableForOM) {
        isOfferApplicableForOM = offerApplicableForOM;
    }

    public boolean isOfferApplicableForSP() {
        return isOfferApplicableForSP;
    }

    public void setOfferApplicableForSP(boolean offerApplicableForSP) {
        isOfferApplicableForSP = offerApplicableForSP;
    }

    public boolean isOfferApplicableForUP() {
        return isOfferApplicableForUP;
    }

    public void setOfferApplicableForUP(boolean offerApplicableForUP) {
        isOfferApplicableForUP = offerApplicableForUP;
    }

    public boolean isOfferApplicableForALL() {
        return isOfferApplicableForALL;
    }

    public void setOfferApplicableForALL(boolean offerApplicableForALL) {
        isOfferApplicableForALL = offerApplicableForALL;
    }

    public String getPaymentModeIndicator() {
        return paymentModeIndicator;
    }

    public void setPaymentModeIndicator(String paymentModeIndicator) {
        this.paymentModeIndicator = paymentModeIndicator;
    }

    public String getPaymentMethodSelectedFromViewOffer() {
        return paymentMethodSelectedFromViewOffer;
    }

    public void setPaymentMethodSelectedFromViewOffer(String paymentMethodSelectedFromViewOffer) {
        this.paymentMethodSelectedFromViewOffer = paymentMethodSelectedFromViewOffer;
    }

    /**
     * Reads previouslySelectedOfferPosition, the same field the setter below writes.
     */
    public int getSelectedOfferPosition() {
        return previouslySelectedOfferPosition;
    }

    public void setSelectedOfferPosition(int selectedOfferPosition) {
        this.previouslySelectedOfferPosition = selectedOfferPosition;
    }

    public boolean isOfferWithPromoCode() {
        return offerWithPromoCode;
    }

    public void setOfferWithPromoCode(boolean offerWithPromoCode) {
        this.offerWithPromoCode = offerWithPromoCode;
    }

    public String getSelectedOfferName() {
        return selectedOfferName;
    }

    public void setSelectedOfferName(String selectedOfferName) {
        this.selectedOfferName = selectedOfferName;
    }

    public void setShouldShowShortfallDialog(boolean shouldShow) {

    }

    public boolean isShouldApplyPromoCodeOffer() {
        return shouldApplyPromoCodeOffer;
    }

    public void setShouldApplyPromoCodeOffer(boolean shouldApplyPromoCodeOffer) {
        this.shouldApplyPromoCodeOffer = shouldApplyPromoCodeOffer;
    }

    public boolean isMustApplyNonPromoOffer() {
        return mustApplyNonPromoOffer;
    }

    public void setMustApplyNonPromoOffer(boolean mustApplyNonPromoOffer) {
        this.mustApplyNonPromoOffer = mustApplyNonPromoOffer;
    }

    public String getHomeOfferSelectedName() {
        return homeOfferSelectedName;
    }

    public void setHomeOfferSelectedName(String homeOfferSelectedName) {
        this.homeOfferSelectedName = homeOfferSelectedName;
    }

    public String getPromoCodeString() {
        return promoCodeString;
    }

    public void setPromoCodeString(String promoCodeString) {
        this.promoCodeString = promoCodeString;
    }

    public boolean isOfferRemoved() {
        return isOfferRemoved;
    }

    public void setOfferRemoved(boolean offerRemoved) {
        isOfferRemoved = offerRemoved;
    }

    public String getPurchasePromoCode() {
        return purchasePromoCode;
    }

    public void setPurchasePromoCode(String purchasePromoCode) {
        this.purchasePromoCode = purchasePromoCode;
    }

    public String getRechargePromoCode() {
        return rechargePromoCode;
    }

    public void setRechargePromoCode(String rechargePromoCode) {
        this.rechargePromoCode = rechargePromoCode;
    }

    public double getFinalBillTotal() {
        return finalBillTotal;
    }

    public void setFinalBillTotal(double finalBillTotal) {
        this.finalBillTotal = finalBillTotal;
    }

    public int getPreviouslySelectedRechargeOfferPosition() {
        return previouslySelectedRechargeOfferPosition;
    }

    public void setPreviouslySelectedRechargeOfferPosition(int position) {
        this.previouslySelectedRechargeOfferPosition = position;
    }

    public void setAccountRechargePromoCode(String promoCode) {
        accountRechargePromoCode = promoCode;
    }

    public boolean isHasNoShortfall() {
        return hasNoShortfall;
    }

    public void setHasNoShortfall(boolean hasNoShortfall) {
        this.hasNoShortfall = hasNoShortfall;
    }

    public boolean isRechargePromoCodeOffer() {
        return isRechargePromoCodeOffer;
    }

    public void setRechargePromoCodeOffer(boolean rechargePromoCodeOffer) {
        isRechargePromoCodeOffer = rechargePromoCodeOffer;
    }

    public boolean isHasDoneRecharge() {
        return hasDoneRecharge;
    }

    public void setHasDoneRecharge(boolean hasDoneRecharge) {
        this.hasDoneRecharge = hasDoneRecharge;
    }

    public boolean isOfferApplicableForPP() {
        return isOfferApplicableForPP;
    }

    public void setOfferApplicableForPP(boolean offerApplicableForPP) {
        isOfferApplicableForPP = offerApplicableForPP;
    }

    public boolean isOfferApplicableForPL() {
        return isOfferApplicableForPL;
    }

    public void setOfferApplicableForPL(boolean offerApplicableForPL) {
        isOfferApplicableForPL = offerApplicableForPL;
    }
}
