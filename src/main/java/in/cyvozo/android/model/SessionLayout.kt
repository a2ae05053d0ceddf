/*
 * Extension helpers on the model types. They build display strings for movies and theatres, read
 * experience flags from a session, and copy offer data into Offer objects field by field. None of
 * them keeps state, so they can be called in any order.
 */
package `in`.cyvozo.android.model

val MovieData.languageCertificate: String
    get() = "$language • $certification"

fun MovieData.getPosterURL(width: Int = 100, blur: Int = 1): String =
    "https:" + poster + "?w=" + width + "&blur=" + blur

/**
 * The match is exact and case-sensitive, so "dnd" does not count. An empty list gives false before
 * contains runs.
 */
val SessionData.isDndSession: Boolean
    get() = if (experiences.isNotEmpty()) experiences.contains("DND") else false
val SessionData.isSensSession: Boolean
    get() = if (experiences.isNotEmpty()) experiences.contains("SENS") else false

/**
 * City must be non-null, because the !! throws NullPointerException when it is null.
 */
val TheatreData.areaCity: String
    get() = area + ", " + city!!.name

/**
 * Builds a new list with one Offer per entry, in the same order. Empty input gives an empty list,
 * and the source list is left unchanged.
 */
fun ArrayList<OfferData>.toOffers(): ArrayList<Offer> {
    val offers = ArrayList<Offer>()
    this.forEach {
        offers.add(it.toOffer())
    }
    return offers
}

/**
 * Copies every field into a fresh Offer. The paise amounts go into maxDiscount and minTxnValue
 * unchanged, so no unit conversion happens here.
 */
fun OfferData.toOffer(): Offer {
    return Offer().also {
        it.bankCodes = bankCodes
        it.binRange = binRange
        it.setCode(code)
        it.description = description
        it.setDiscountPercentage(discountPercentage)
        it.setExclusions(exclusions)
        it.setFirstTimeOnly(firstTimeOnly)
        it.setFreeSeatsPercentage(freeSeatsPercentage)
        it.setGlobalRedemptionCap(globalRedemptionCap)
        it.setHidden(hidden)
        it.id = id
        it.image = image
        it.setInclusions(inclusions)
        it.setIsActive(isActive)
        it.setIsLoginRequired(isLoginRequired)
        it.setMaxDiscount(maxDiscountInPaise)
        it.setMaxFreeSeats(maxFreeSeats)
        it.minTxnValue = minTxnValueInPaise
        it.minimumSeats = minimumSeats
        it.setMoreInfo(moreInfo)
        it.name = name
        it.paymentMethods = paymentMethods
        it.promoCode = promoCode
        it.setPurchaseAwardDummy(purchaseAwardDummy)
        it.setRechargeAwardDummy(rechargeAwardDummy)
        it.salesChannels = salesChannels
        it.salesPlatforms = salesPlatforms
        it.terms = terms
        it.url = url
        it.setUserRedemptionCap(userRedemptionCap)
        it.setUserRedemptionRateNumber(userRedemptionRateNumber)
        it.setUserRedemptionRatePeriod(userRedemptionRatePeriod)
        it.setValidFrom(validFrom)
        it.setValidTo(validTo)
    }
}
