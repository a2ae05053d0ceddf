/*
 * Builds the list of payment options for the payment page from the payment codes in the shared
 * config, and maps each code to its display entry. generatePaymentList checks each configured code
 * and skips null or blank ones. For each remaining code it asks getPaymnetLineOption for an entry,
 * whose label, icon and sort rank depend on which config field the code equals. The Simpl code
 * joins the list only when isLastMinute is true. The finished list is ordered by that rank, not by
 * the order of the checks.
 */
package `in`.cyvozo.android.ui.payment

import android.content.Context

import androidx.core.content.ContextCompat

import `in`.cyvozo.android.Constants.config
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.PaymentLineOption
import `in`.cyvozo.android.util.Exception.PaymentTypeNotFoundException

/**
 * To display infor in the payment page,
 * which options are available
 */

fun generatePaymentList(context: Context, isLastMinute: Boolean = false) =
    mutableListOf<PaymentLineOption>().apply {
        // Each block adds an entry only if its config code is neither null nor blank. The order of
        // these checks does not set the display order, because the list is sorted afterwards.
        config.walletPaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.cardPaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.netbankingPaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        // Written with ?. before takeUnless, but the effect matches the other checks: a null or
        // blank code is skipped.
        config.paytmPaymentCode?.takeUnless { it.isBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.payuPaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.paypalPaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.mobikwikPaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.olaPaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.phonepePaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.upiPaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.tezByGooglePaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }
        config.amazonPaymentCode.takeUnless { it.isNullOrBlank() }
            ?.run { add(getPaymnetLineOption(context, this)) }

        // Simpl is offered only when the caller asks for it
        if (isLastMinute) {
            // With isLastMinute false, which is the default, this code is never looked at, so
            // Simpl is absent even when it is configured.
            config.simplZeroPaymentCode.takeUnless { it.isNullOrBlank() }
                ?.run { add(getPaymnetLineOption(context, this)) }
        }

        // Lists of zero or one entry need no sorting. Example: with wallet, UPI and card
        // configured, ranks 1, 9 and 2 sort to wallet, card, UPI.
        if (size > 1) {
            sortWith(Comparator<PaymentLineOption> { o1, o2 ->
                compareValues(o1.sortOrder, o2.sortOrder)
            })
        }
    }


/**
 * Turns a code into its display entry by comparing it with each config field in turn. The first
 * field that equals the code decides the label string, icon and rank, and the code fills both of
 * the first two arguments. If two config fields hold the same code, the earlier branch wins both
 * times, so the list gets two identical entries. A code that matches no field throws
 * PaymentTypeNotFoundException carrying that code.
 */
fun getPaymnetLineOption(context: Context, code: String): PaymentLineOption {
    if (config.walletPaymentCode == code) {
        val name = context.getString(R.string.payment_jt_wallet)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_jt_wallet_black_logo)
        // The fourth argument is the rank that generatePaymentList sorts by: 1 puts the wallet
        // first, and the ranks below run up to 13.
        return PaymentLineOption(code, code, name, 1, icon)
    } else if (config.cardPaymentCode == code) {
        val name = context.getString(R.string.payment_card)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_credit_card)
        return PaymentLineOption(code, code, name, 2, icon)
    } else if (config.netbankingPaymentCode == code) {
        val name = context.getString(R.string.payment_nb)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_bank)
        return PaymentLineOption(code, code, name, 3, icon)
    } else if (config.paypalPaymentCode == code) {
        val name = context.getString(R.string.payment_paypal)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_paypal)
        return PaymentLineOption(code, code, name, 4, icon)
    } else if (config.tezByGooglePaymentCode == code) {
        val name = context.getString(R.string.payment_tez)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_g_pay)
        return PaymentLineOption(code, code, name, 5, icon)
    } else if (config.paytmPaymentCode == code) {
        val name = context.getString(R.string.payment_paytm)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_paytm)
        return PaymentLineOption(code, code, name, 6, icon)
    } else if (config.amazonPaymentCode == code) {
        val name = context.getString(R.string.payment_amazon)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_amazon_pay)
        return PaymentLineOption(code, code, name, 7, icon)
    } else if (config.simplZeroPaymentCode == code) {
        val name = context.getString(R.string.payment_simpl)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_simpl)
        return PaymentLineOption(code, code, name, 8, icon)
    } else if (config.upiPaymentCode == code) {
        val name = context.getString(R.string.payment_upi)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_vpa)
        return PaymentLineOption(code, code, name, 9, icon)
    } else if (config.phonepePaymentCode == code) {
        val name = context.getString(R.string.payment_phonepe)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_phone_pay)
        return PaymentLineOption(code, code, name, 10, icon)
    } else if (config.payuPaymentCode == code) {
        val name = context.getString(R.string.payment_payu)
        // PayU reuses the net banking icon; only its label and rank 11 set it apart.
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_bank)
        return PaymentLineOption(code, code, name, 11, icon)
    } else if (config.mobikwikPaymentCode == code) {
        val name = context.getString(R.string.payment_mobiwik)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_mobikwik)
        return PaymentLineOption(code, code, name, 12, icon)
    } else if (config.olaPaymentCode == code) {
        val name = context.getString(R.string.payment_ola)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_ola)
        return PaymentLineOption(code, code, name, 13, icon)
    } else {
        //Throw exception when config not has the coe
        throw PaymentTypeNotFoundException(code)
    }
}
