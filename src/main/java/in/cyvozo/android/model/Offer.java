/*
 * Holds one offer as read from JSON by Gson and stored as a Realm object, with each annotated
 * field bound to the key named in its @SerializedName. Each scalar getter and setter calls the
 * matching realmGet$/realmSet$ method instead of touching the field, so a RealmObjectProxy
 * subclass that overrides those methods decides where values are read and written. List fields
 * bypass that route: their accessors read and assign the fields directly. The constructor gives
 * five of the seven lists an empty starting value. getPaymentMethods swaps an empty payment-method
 * list for the one from OffersUtil and keeps it for later calls.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.cyvozo.android.jtutils.OffersUtil;

import io.realm.OfferRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class Offer extends RealmObject implements OfferRealmProxyInterface {
        /**
         * Flag from the JSON key purchaseAwardDummy, used only through isPurchaseAwardDummy and
         * setPurchaseAwardDummy, which both go through the realm$ accessors.
         */
        @Expose
        @SerializedName("purchaseAwardDummy")
        private boolean purchaseAwardDummy;
        @Expose
        @SerializedName("rechargeAwardDummy")
        private boolean rechargeAwardDummy;

        // created a property to identify the RechargeOffer
        private boolean isRechargeOffer;

        // common
        @Expose
        @SerializedName("hidden")
        private boolean hidden;
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("code")
        private String code;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("description")
        private String description;
        @Expose
        @SerializedName("promoCode")
        private String promoCode;
        @Expose
        @SerializedName("validFrom")
        private String validFrom;
        @Expose
        @SerializedName("validTo")
        private String validTo;
        @Expose
        @SerializedName("isActive")
        private boolean isActive;
        @Expose
        @SerializedName("isLoginRequired")
        private boolean isLoginRequired;
        @Expose
        @SerializedName("firstTimeOnly")
        private boolean firstTimeOnly;
        @SerializedName("inclusions")
        private ArrayList<String> inclusions;
        @SerializedName("exclusions")
        private ArrayList<String> exclusions;
        /**
         * When the JSON lacks this key, the int keeps its Java default of 0, so 0 cannot be told
         * apart from a cap that was never sent; the same holds for every int field below.
         */
        @Expose
        @SerializedName("userRedemptionCap")
        private int userRedemptionCap;
        @Expose
        @SerializedName("globalRedemptionCap")
        private int globalRedemptionCap;
        @Expose
        @SerializedName("userRedemptionRateNumber")
        private int userRedemptionRateNumber;
        @Expose
        @SerializedName("userRedemptionRatePeriod")
        private String userRedemptionRatePeriod;
        @Expose
        @SerializedName("freeSeatsPercentage")
        private int freeSeatsPercentage;
        @Expose
        @SerializedName("minimumSeats")
        private int minimumSeats;
        @Expose
        @SerializedName("maxFreeSeats")
        private int maxFreeSeats;
        /**
         * Bound to the key minTxnValueInPaise, so the stored number is in paise even though the
         * Java name drops the unit; for example 50000 here is 500 rupees.
         */
        @Expose
        @SerializedName("minTxnValueInPaise")
        private int minTxnValue;
        @Expose
        @SerializedName("discountPercentage")
        private int discountPercentage;
        /**
         * Also in paise, from maxDiscountInPaise, while discountPercentage beside it is a
         * whole-number percent held in an int.
         */
        @Expose
        @SerializedName("maxDiscountInPaise")
        private int maxDiscount;
        @SerializedName("binRange")
        private ArrayList<String> binRange;
        @SerializedName("paymentMethods")
        private ArrayList<String> paymentMethods;
        @SerializedName("bankCodes")
        private ArrayList<String> bankCodes;
        @Expose
        @SerializedName("moreInfo")
        private String moreInfo;
        @Expose
        @SerializedName("terms")
        private String terms;
        @SerializedName("salesChannels")
        private ArrayList<String> salesChannels;
        @SerializedName("salesPlatforms")
        private ArrayList<String> salesPlatforms;

        // Flags for sales channel and platform checks
        public boolean isAndroidPlatform;
        /**
         * These four flags are public and have no Gson annotation; apart from direct assignment,
         * the only code in this class that writes them is the realmSet$ methods. Writing the field
         * directly does not pass through any realmSet$ override.
         */
        public boolean isCyvozoSalesChannel;
        public boolean isSalesPlatformPresent;
        public boolean isSalesChannelPresent;

        /**
         * Gson builds instances through this no-argument constructor, so the defaults set here are
         * what any field absent from the JSON keeps.
         */
        public Offer() {
                // On a proxy instance the object context is injected before the list fields are
                // assigned, so it is in place for the rest of construction.
                if (this instanceof RealmObjectProxy) {
                        ((RealmObjectProxy) this).realm$injectObjectContext();
                }
                // Only binRange, paymentMethods, bankCodes, salesChannels and salesPlatforms get
                // empty lists; getPaymentMethods relies on its list being non-null, and inclusions
                // and exclusions are left null.
                this.binRange = new ArrayList<>();
                this.paymentMethods = new ArrayList<>();
                this.bankCodes = new ArrayList<>();
                this.salesChannels = new ArrayList<>();
                this.salesPlatforms = new ArrayList<>();
        }

        // TODO - remove all getters currently not needed

        // TODO make this Transient
        public boolean isHidden() {
                // Goes through realmGet$hidden rather than the field, so an override of that
                // accessor supplies the value; every scalar getter and setter below follows the
                // same route.
                return realmGet$hidden();
        }

        public void setHidden(boolean hidden) {
                realmSet$hidden(hidden);
        }

        /**
         * There is no public getter for this flag; it is read back only through
         * realmGet$isRechargeOffer. It has no Gson annotation, so it is normally set by code
         * rather than from JSON.
         */
        public void setRechargeOffer(boolean rechargeOffer) {
                realmSet$isRechargeOffer(rechargeOffer);
        }

        public boolean isPurchaseAwardDummy() {
                return realmGet$purchaseAwardDummy();
        }

        public void setPurchaseAwardDummy(boolean purchaseAwardDummy) {
                realmSet$purchaseAwardDummy(purchaseAwardDummy);
        }

        public boolean isRechargeAwardDummy() {
                return realmGet$rechargeAwardDummy();
        }

        public void setRechargeAwardDummy(boolean rechargeAwardDummy) {
                realmSet$rechargeAwardDummy(rechargeAwardDummy);
        }

        // Getters and Setters follow
        public String getUrl() {
                return realmGet$url();
        }

        public void setUrl(String url) {
                realmSet$url(url);
        }

        public String getId() {
                return realmGet$id();
        }

        public void setId(String id) {
                realmSet$id(id);
        }

        public String getName() {
                return realmGet$name();
        }

        public void setName(String name) {
                realmSet$name(name);
        }

        public void setCode(String code) {
                realmSet$code(code);
        }

        public String getImage() {
                return realmGet$image();
        }

        public void setImage(String image) {
                realmSet$image(image);
        }

        public String getDescription() {
                return realmGet$description();
        }

        public void setDescription(String description) {
                realmSet$description(description);
        }

        public String getPromoCode() {
                return realmGet$promoCode();
        }

        public void setPromoCode(String promoCode) {
                realmSet$promoCode(promoCode);
        }

        /**
         * validFrom and validTo are kept as the raw strings from the JSON; this class neither
         * parses nor compares them.
         */
        public void setValidFrom(String validFrom) {
                realmSet$validFrom(validFrom);
        }

        public void setValidTo(String validTo) {
                realmSet$validTo(validTo);
        }


        public void setIsActive(boolean isActive) {
                realmSet$isActive(isActive);
        }

        public boolean isIsLoginRequired() {
                return realmGet$isLoginRequired();
        }

        public void setIsLoginRequired(boolean isLoginRequired) {
                realmSet$isLoginRequired(isLoginRequired);
        }

        public void setFirstTimeOnly(boolean firstTimeOnly) {
                realmSet$firstTimeOnly(firstTimeOnly);
        }

        /**
         * Stores the caller's list object itself, so later changes the caller makes to that list
         * show up in this Offer; null is stored as given.
         */
        public void setInclusions(ArrayList<String> inclusions) {
                this.inclusions = inclusions;
        }

        public void setExclusions(ArrayList<String> exclusions) {
                this.exclusions = exclusions;
        }

        public void setUserRedemptionCap(int userRedemptionCap) {
              realmSet$userRedemptionCap(userRedemptionCap);
        }

        public void setGlobalRedemptionCap(int globalRedemptionCap) {
                realmSet$globalRedemptionCap(globalRedemptionCap);
        }

        public void setUserRedemptionRateNumber(int userRedemptionRateNumber) {
                realmSet$userRedemptionRateNumber(userRedemptionRateNumber);
        }

        public void setUserRedemptionRatePeriod(String userRedemptionRatePeriod) {
                realmSet$userRedemptionRatePeriod(userRedemptionRatePeriod);
        }

        public void setFreeSeatsPercentage(int freeSeatsPercentage) {
                realmSet$freeSeatsPercentage(freeSeatsPercentage);
        }

        public int getMinimumSeats() {
                return realmGet$minimumSeats();
        }

        public void setMinimumSeats(int minimumSeats) {
               realmSet$minimumSeats(minimumSeats);
        }

        public void setMaxFreeSeats(int maxFreeSeats) {
                realmSet$maxFreeSeats(maxFreeSeats);
        }

        public int getMinTxnValue() {
                return realmGet$minTxnValue();
        }

        public void setMinTxnValue(int minTxnValue) {
                realmSet$minTxnValue(minTxnValue);
        }

        public void setDiscountPercentage(int discountPercentage) {
                realmSet$discountPercentage(discountPercentage);
        }

        public void setMaxDiscount(int maxDiscount) {
                realmSet$maxDiscount(maxDiscount);
        }

        /**
         * Returns the live list, not a copy, so a caller that adds to it changes this Offer.
         */
        public ArrayList<String> getBinRange() {
                return binRange;
        }

        public void setBinRange(ArrayList<String> binRange) {
                this.binRange = binRange;
        }

        // Falls back to the default payment methods when none are set
        public ArrayList<String> getPaymentMethods() {
                // isEmpty is called on the field directly, so the list must not be null here. The
                // constructor's empty list meets that rule, but setPaymentMethods(null) does not.
                // For example, a new Offer whose JSON had no paymentMethods receives OffersUtil's
                // list on its first call.
                if (paymentMethods.isEmpty()) {
                        // The fallback is stored in the field, not just returned, so later calls
                        // return that same list object without calling OffersUtil again. If the
                        // fallback is itself empty, the next call asks OffersUtil again.
                        paymentMethods = OffersUtil.getPaymentMethods();
                }
                return paymentMethods;
        }

        /**
         * An empty list set here counts the same as none: the next getPaymentMethods call replaces
         * it with the OffersUtil list.
         */
        public void setPaymentMethods(ArrayList<String> paymentMethods) {
                this.paymentMethods = paymentMethods;
        }

        public ArrayList<String> getBankCodes() {
                return bankCodes;
        }

        /**
         * Like the other list setters, this keeps the caller's list by reference and accepts null,
         * after which getBankCodes returns null.
         */
        public void setBankCodes(ArrayList<String> bankCodes) {
                this.bankCodes = bankCodes;
        }

        public void setMoreInfo(String moreInfo) {
                realmSet$moreInfo(moreInfo);
        }

        public String getTerms() {
                return realmGet$terms();
        }

        public void setTerms(String terms) {
                realmSet$terms(terms);
        }

        public ArrayList<String> getSalesChannels() {
                return salesChannels;
        }

        public void setSalesChannels(ArrayList<String> salesChannels) {
                this.salesChannels = salesChannels;
        }

        public ArrayList<String> getSalesPlatforms() {
                return salesPlatforms;
        }

        public void setSalesPlatforms(ArrayList<String> salesPlatforms) {
                this.salesPlatforms = salesPlatforms;
        }

        // Accessor methods for Realm
        @Override
        public String realmGet$code() {
                // The realmGet$/realmSet$ methods from here to the end implement
                // OfferRealmProxyInterface on the plain object. Each only returns or assigns its
                // own field, and the public accessors above depend on them for every scalar field.
                return code;
        }

        @Override
        public String realmGet$description() {
                return description;
        }

        @Override
        public int realmGet$discountPercentage() {
                return discountPercentage;
        }

        @Override
        public boolean realmGet$firstTimeOnly() {
                return firstTimeOnly;
        }

        @Override
        public int realmGet$freeSeatsPercentage() {
                return freeSeatsPercentage;
        }

        @Override
        public int realmGet$globalRedemptionCap() {
                return globalRedemptionCap;
        }

        @Override
        public boolean realmGet$hidden() {
                return hidden;
        }

        @Override
        public String realmGet$id() {
                return id;
        }

        @Override
        public String realmGet$image() {
                return image;
        }

        @Override
        public boolean realmGet$isActive() {
                return isActive;
        }

        /**
         * The four public flags also have accessor pairs here, so their values can be read either
         * through these methods or straight from the fields.
         */
        @Override
        public boolean realmGet$isAndroidPlatform() {
                return isAndroidPlatform;
        }

        @Override
        public boolean realmGet$isCyvozoSalesChannel() {
                return isCyvozoSalesChannel;
        }

        @Override
        public boolean realmGet$isLoginRequired() {
                return isLoginRequired;
        }

        /**
         * Only reader of isRechargeOffer in this class, pairing with setRechargeOffer above.
         */
        @Override
        public boolean realmGet$isRechargeOffer() {
                return isRechargeOffer;
        }

        @Override
        public boolean realmGet$isSalesChannelPresent() {
                return isSalesChannelPresent;
        }

        @Override
        public boolean realmGet$isSalesPlatformPresent() {
                return isSalesPlatformPresent;
        }

        /**
         * Returns the paise amount from maxDiscountInPaise unchanged; any conversion to rupees is
         * left to the caller.
         */
        @Override
        public int realmGet$maxDiscount() {
                return maxDiscount;
        }

        @Override
        public int realmGet$maxFreeSeats() {
                return maxFreeSeats;
        }

        @Override
        public int realmGet$minTxnValue() {
                return minTxnValue;
        }

        @Override
        public int realmGet$minimumSeats() {
                return minimumSeats;
        }

        @Override
        public String realmGet$moreInfo() {
                return moreInfo;
        }

        @Override
        public String realmGet$name() {
                return name;
        }

        @Override
        public String realmGet$promoCode() {
                return promoCode;
        }

        @Override
        public boolean realmGet$purchaseAwardDummy() {
                return purchaseAwardDummy;
        }

        @Override
        public boolean realmGet$rechargeAwardDummy() {
                return rechargeAwardDummy;
        }

        @Override
        public String realmGet$terms() {
                return terms;
        }

        @Override
        public String realmGet$url() {
                return url;
        }

        @Override
        public int realmGet$userRedemptionCap() {
                return userRedemptionCap;
        }

        @Override
        public int realmGet$userRedemptionRateNumber() {
                return userRedemptionRateNumber;
        }

        @Override
        public String realmGet$userRedemptionRatePeriod() {
                return userRedemptionRatePeriod;
        }

        @Override
        public String realmGet$validFrom() {
                return validFrom;
        }

        @Override
        public String realmGet$validTo() {
                return validTo;
        }

        /**
         * The setters from here on store the value as given, so negative caps, percentages above
         * 100 or null strings are kept without change.
         */
        @Override
        public void realmSet$code(String code) {
                this.code = code;
        }

        @Override
        public void realmSet$description(String description) {
                this.description = description;
        }

        @Override
        public void realmSet$discountPercentage(int discountPercentage) {
                this.discountPercentage = discountPercentage;
        }

        @Override
        public void realmSet$firstTimeOnly(boolean firstTimeOnly) {
                this.firstTimeOnly = firstTimeOnly;
        }

        @Override
        public void realmSet$freeSeatsPercentage(int freeSeatsPercentage) {
                this.freeSeatsPercentage = freeSeatsPercentage;
        }

        @Override
        public void realmSet$globalRedemptionCap(int globalRedemptionCap) {
                this.globalRedemptionCap = globalRedemptionCap;
        }

        @Override
        public void realmSet$hidden(boolean hidden) {
                this.hidden = hidden;
        }

        @Override
        public void realmSet$id(String id) {
                this.id = id;
        }

        @Override
        public void realmSet$image(String image) {
                this.image = image;
        }

        @Override
        public void realmSet$isActive(boolean isActive) {
                this.isActive = isActive;
        }

        /**
         * Writing a public flag through this setter and assigning the field directly leave the
         * same value on a plain Offer; only a proxy override can make the two differ.
         */
        @Override
        public void realmSet$isAndroidPlatform(boolean isAndroidPlatform) {
                this.isAndroidPlatform = isAndroidPlatform;
        }

        @Override
        public void realmSet$isCyvozoSalesChannel(boolean isCyvozoSalesChannel) {
                this.isCyvozoSalesChannel = isCyvozoSalesChannel;
        }

        @Override
        public void realmSet$isLoginRequired(boolean isLoginRequired) {
                this.isLoginRequired = isLoginRequired;
        }

        @Override
        public void realmSet$isRechargeOffer(boolean isRechargeOffer) {
                this.isRechargeOffer = isRechargeOffer;
        }

        @Override
        public void realmSet$isSalesChannelPresent(boolean isSalesChannelPresent) {
                this.isSalesChannelPresent = isSalesChannelPresent;
        }

        @Override
        public void realmSet$isSalesPlatformPresent(boolean isSalesPlatformPresent) {
                this.isSalesPlatformPresent = isSalesPlatformPresent;
        }

        @Override
        public void realmSet$maxDiscount(int maxDiscount) {
               this.maxDiscount = maxDiscount;
        }

        @Override
        public void realmSet$maxFreeSeats(int maxFreeSeats) {
                this.maxFreeSeats = maxFreeSeats;
        }

        @Override
        public void realmSet$minTxnValue(int minTxnValue) {
                this.minTxnValue = minTxnValue;
        }

        @Override
        public void realmSet$minimumSeats(int minimumSeats) {
                this.minimumSeats = minimumSeats;
        }

        @Override
        public void realmSet$moreInfo(String moreInfo) {
                this.moreInfo = moreInfo;
        }

        @Override
        public void realmSet$name(String name) {
                this.name = name;
        }

        @Override
        public void realmSet$promoCode(String promoCode) {
                this.promoCode = promoCode;
        }

        @Override
        public void realmSet$purchaseAwardDummy(boolean purchaseAwardDummy) {
                this.purchaseAwardDummy = purchaseAwardDummy;
        }

        @Override
        public void realmSet$rechargeAwardDummy(boolean rechargeAwardDummy) {
                this.rechargeAwardDummy = rechargeAwardDummy;
        }

        @Override
        public void realmSet$terms(String terms) {
                this.terms = terms;
        }

        @Override
        public void realmSet$url(String url) {
                this.url = url;
        }

        @Override
        public void realmSet$userRedemptionCap(int userRedemptionCap) {
                this.userRedemptionCap = userRedemptionCap;
        }

        @Override
        public void realmSet$userRedemptionRateNumber(int userRedemptionRateNumber) {
                this.userRedemptionRateNumber = userRedemptionRateNumber;
        }

        @Override
        public void realmSet$userRedemptionRatePeriod(String userRedemptionRatePeriod) {
                this.userRedemptionRatePeriod = userRedemptionRatePeriod;
        }

        @Override
        public void realmSet$validFrom(String validFrom) {
                this.validFrom = validFrom;
        }

        @Override
        public void realmSet$validTo(String validTo) {
                this.validTo = validTo;
        }
}
