/*
 * Maps a JSON configuration object onto Kotlin properties, with each Gson @SerializedName key
 * choosing the JSON field a property is filled from. Most values are nullable strings with private
 * setters, so outside code can read them, but only Gson's reflective field writes or this class
 * can set them. The per-payment guest-notification flags arrive as integers held in private fields
 * and are read only through the Boolean getters at the end, which treat exactly 1 as on. Keys
 * missing from the JSON leave the initial values in place: null for strings, 0 for integers.
 */
package `in`.cyvozo.android

import com.google.gson.annotations.SerializedName

class Config {
    /**
     * The colour properties hold whatever string the JSON gives; no format is checked or parsed
     * here.
     */
    @SerializedName("ACCENT_COLOUR")
    var accentColour: String? = null
        private set

    @SerializedName("AMAZON_PAYMENT_CODE")
    var amazonPaymentCode: String? = null
        private set

    /**
     * Kept private as a raw integer; callers see it through isAmazonPaymentGuestNotification, so 1
     * reads as true, and 0, 2 or a missing key read as false.
     */
    @SerializedName("AMAZON_PAYMENT_GUEST_NOTIFICATIONS")
    private var amazonPaymentGuestNotifications = 0

    @SerializedName("APP_REMINDER_POST")
    var appReminderPost: String? = null
        private set

    @SerializedName("APP_REMINDER_PRE")
    var appReminderPre: String? = null
        private set

    @SerializedName("AVAILABLE_COLOUR")
    var availableColour: String? = null
        private set

    @SerializedName("BACKGROUND_COLOUR")
    var backgroundColour: String? = null
        private set

    @SerializedName("BLOCKED_COLOUR")
    var blockedColour: String? = null
        private set

    @SerializedName("CARD_PAYMENT_CODE")
    var cardPaymentCode: String? = null
        private set
    @SerializedName("CARD_PAYMENT_GUEST_NOTIFICATIONS")
    private var cardPaymentGuestNotifications = 0

    @SerializedName("CF_DISTRIBUTION_DOMAIN")
    var cfDistributionDomain: String? = null
        private set

    lateinit var colors: ConfigColor

    @SerializedName("CONTACT_ADDRESS")
    var contactAddress: String? = null
        private set

    @SerializedName("CONTACT_EMAIL")
    var contactEmail: String? = null
        private set

    @SerializedName("CONTACT_PHONE")
    var contactPhone: String? = null
        private set

    @SerializedName("DATAPAX_HOST")
    var datapaxHost: String? = null
        private set

    @SerializedName("DESCRIPTION")
    var description: String? = null
        private set

    @SerializedName("DISABLED_COLOUR")
    var disabledColour: String? = null
        private set
    @SerializedName("GOOGLE_PAY_GUEST_NOTIFICATIONS")
    private var googlePayGuestNotifications = 0

    @SerializedName("LOGGING_HOST")
    var loggingHost: String? = null
        private set

    @SerializedName("MANAGER_HOST")
    var managerHost: String? = null
        private set

    @SerializedName("MOBIKWIK_PAYMENT_CODE")
    var mobikwikPaymentCode: String? = null
        private set

    @SerializedName("MOBIKWIK_PAYMENT_GUEST_NOTIFICATIONS")
    private var mobikwikPaymentGuestNotifications = 0

    @SerializedName("MOVIEPASS_CLIENT_ID")
    var moviepassClientId: String? = null
        private set

    @SerializedName("MOVIEPASS_HOST")
    var moviepassHost: String? = null
        private set

    @SerializedName("NETBANKING_PAYMENT_CODE")
    var netbankingPaymentCode: String? = null
        private set
    @SerializedName("NETBANKING_PAYMENT_GUEST_NOTIFICATIONS")
    private var netbankingPaymentGuestNotifications = 0

    @SerializedName("OLA_PAYMENT_CODE")
    var olaPaymentCode: String? = null
        private set

    @SerializedName("OLA_PAYMENT_GUEST_NOTIFICATIONS")
    private var olaPaymentGuestNotifications = 0

    @SerializedName("PAYPAL_PAYMENT_CODE")
    var paypalPaymentCode: String? = null
        private set

    @SerializedName("PAYPAL_PAYMENT_GUEST_NOTIFICATIONS")
    private var paypalPaymentGuestNotifications = 0

    @SerializedName("PAYTM_PAYMENT_CODE")
    var paytmPaymentCode: String? = null
        private set

    @SerializedName("PAYTM_PAYMENT_GUEST_NOTIFICATIONS")
    private var paytmPaymentGuestNotifications = 0

    @SerializedName("PAYU_PAYMENT_CODE")
    var payuPaymentCode: String? = null
        private set

    @SerializedName("PAYU_PAYMENT_GUEST_NOTIFICATIONS")
    private var payuPaymentGuestNotifications = 0

    @SerializedName("PHONEPE_PAYMENT_CODE")
    var phonepePaymentCode: String? = null
        private set
    @SerializedName("PHONEPE_PAYMENT_GUEST_NOTIFICATIONS")
    private var phonepePaymentGuestNotifications = 0

    @SerializedName("PRIMARY_COLOUR")
    var primaryColour: String? = null
        private set

    /**
     * Plain integer with no unit conversion here; a missing key leaves it at 0.
     */
    @SerializedName("REFRESH_INTERVAL")
    var refreshInterval = 0
        private set

    @SerializedName("SALES_CHANNEL")
    var salesChannel: String? = null
        private set

    /**
     * Stored as a string, not a Boolean, so callers decide which values count as shown.
     */
    @SerializedName("SHOW_ACCOUNT_STATEMENT")
    var showAccountStatement: String? = null
        private set

    @SerializedName("SHOW_BOOKING_HISTORY")
    var showBookingHistory: String? = null
        private set
    @SerializedName("SIMPL_PAYMENT_GUEST_NOTIFICATIONS")
    private var simplPaymentGuestNotifications = 0

    @SerializedName("SIMPL_ZERO_PAYMENT_CODE")
    var simplZeroPaymentCode: String? = null
        private set

    @SerializedName("SITE_NAME")
    var siteName: String? = null
        private set

    @SerializedName("TEXT_COLOUR")
    var textColour: String? = null
        private set

    @SerializedName("GOOGLE_PAY_PAYMENT_CODE")
    var tezByGooglePaymentCode: String? = null
        private set

    @SerializedName("UNAVAILABLE_COLOUR")
    var unavailableColour: String? = null
        private set
    @SerializedName("UPI_PAYMENT_GUEST_NOTIFICATIONS")
    private var upiPaymentGuestNotifications = 0

    @SerializedName("UPI_PAYMENT_CODE")
    var upiPaymentCode: String? = null
        private set

    @SerializedName("WALLET_PAYMENT_CODE")
    var walletPaymentCode: String? = null
        private set
    @SerializedName("WALLET_PAYMENT_GUEST_NOTIFICATIONS")
    private var walletPaymentGuestNotifications = 0
    /**
     * Each getter compares its raw integer with 1 on every read, so the result follows any later
     * change to the field; any value other than exactly 1 gives false.
     */
    val isAmazonPaymentGuestNotification: Boolean
        get() = amazonPaymentGuestNotifications == 1
    val isCardPaymentGuestNotification: Boolean
        get() = cardPaymentGuestNotifications == 1
    val isNetbankingPaymentGuestNotification: Boolean
        get() = netbankingPaymentGuestNotifications == 1
    val isWalletPaymentGuestNotification: Boolean
        get() = walletPaymentGuestNotifications == 1
    val isPayuPaymentGuestNotification: Boolean
        get() = payuPaymentGuestNotifications == 1
    val isMobikwikPaymentGuestNotification: Boolean
        get() = mobikwikPaymentGuestNotifications == 1
    val isOlaPaymentGuestNotification: Boolean
        get() = olaPaymentGuestNotifications == 1
    val isPaytmPaymentGuestNotification: Boolean
        get() = paytmPaymentGuestNotifications == 1
    val isUpiPaymentGuestNotification: Boolean
        get() = upiPaymentGuestNotifications == 1
    val isSimplPaymentGuestNotification: Boolean
        get() = simplPaymentGuestNotifications == 1
    val isPhonepePaymentGuestNotification: Boolean
        get() = phonepePaymentGuestNotifications == 1
    /**
     * Backed by the GOOGLE_PAY_GUEST_NOTIFICATIONS key; the GOOGLE_PAY_PAYMENT_CODE value is held
     * in tezByGooglePaymentCode.
     */
    val isGooglePayGuestNotifications: Boolean
        get() = googlePayGuestNotifications == 1
    /**
     * As with the other flags, PAYPAL_PAYMENT_GUEST_NOTIFICATIONS must be exactly 1 for this to be
     * true.
     */
    val isPaypalPaymentGuestNotifications: Boolean
        get() = paypalPaymentGuestNotifications == 1
}
