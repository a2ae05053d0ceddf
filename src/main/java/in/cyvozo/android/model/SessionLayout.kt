package `in`.cyvozo.android.model

val MovieData.languageCertificate: String
    get() = "$language • $certification"

fun MovieData.getPosterURL(width: Int = 100, blur: Int = 1): String =
    "https:" + poster + "?w=" + width + "&blur=" + blur

val SessionData.isDndSession: Boolean
    get() = if (experiences.isNotEmpty()) experiences.contains("DND") else false
val SessionData.isSensSession: Boolean
    get() = if (experiences.isNotEmpty()) experiences.contains("SENS") else false

val TheatreData.areaCity: String
    get() = area + ", " + city!!.name

fun ArrayList<OfferData>.toOffers(): ArrayList<Offer> {
    val offers = ArrayList<Offer>()
    this.forEach {
        offers.add(it.toOffer())
    }
    return offers
}

fun OfferData.toOffer(): Offer {
    return Offer().also {
        it.bankCodes = bankCodes
        it.binRange = binRange
        it.code = code
        it.description = description
        it.discountPercentage = discountPercentage
        it.exclusions = exclusions
        it.firstTimeOnly = firstTimeOnly
        it.freeSeatsPercentage = freeSeatsPercentage
        it.globalRedemptionCap = globalRedemptionCap
        it.hidden = hidden
        it.id = id
        it.image = image
        it.inclusions = inclusions
        it.isActive = isActive
        it.isLoginRequired = isLoginRequired
        it.maxDiscount = maxDiscountInPaise
        it.maxFreeSeats = maxFreeSeats
        it.minTxnValue = minTxnValueInPaise
        it.minimumSeats = minimumSeats
        it.moreInfo = moreInfo
        it.name = name
        it.paymentMethods = paymentMethods
        it.promoCode = promoCode
        it.purchaseAwardDummy = purchaseAwardDummy
        it.rechargeAwardDummy = rechargeAwardDummy
        it.salesChannels = salesChannels
        it.salesPlatforms = salesPlatforms
        it.terms = terms
        it.url = url
        it.userRedemptionCap = userRedemptionCap
        it.userRedemptionRateNumber = userRedemptionRateNumber
        it.userRedemptionRatePeriod = userRedemptionRatePeriod
        it.validFrom = validFrom
        it.validTo = validTo
    }
}
