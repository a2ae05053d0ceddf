/*
 * Shared helpers that drop duplicate cards, strip a +91 prefix, stack dialog buttons whose labels
 * are long, and show localized error toasts. The length limit and the toast texts both depend on
 * CyvozoApplication.languageString.
 */
package `in`.cyvozo.android.util

import android.content.Context
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import `in`.cyvozo.android.JTDialogConfig
import `in`.cyvozo.android.JTDialogConfigTwo
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.Card

/**
 * HashSet.add returns false for a fingerprint it has already seen, so only the first card per
 * fingerprint is kept, in input order; a null fingerprint counts as one value.
 */
fun addCard(cardResponse: List<Card>): ArrayList<Card> {
    val list = ArrayList<Card>()
    if (cardResponse.isNotEmpty()) {
        val hashSet = HashSet<String?>()
        list.addAll(cardResponse.filter { hashSet.add(it.cardFingerprint) })
    }
    return list
}
/**
 * "+9112345" becomes "12345"; any other string comes back unchanged.
 */
fun String.cleanMobile(): String {
    return if (this.startsWith("+91"))
        this.substring(3)
    else
        this
}

fun alignDialog(jtDialogConfig: JTDialogConfig, view: View, positiveButton: Button, negativeButton: Button) {
    // Example: in English the limit is 20, so labels of 12 and 10 characters (22 in total) stack
    // the buttons; at or under the limit the layout stays as it is.
    if (jtDialogConfig.positiveButtonText.length + jtDialogConfig.negativeButtonText.length > getValue()) {
        val cl = view.findViewById<View>(R.id.common_dialog) as ConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(cl)
        //Set constraint for button negative
        constraintSet.connect(negativeButton.id, ConstraintSet.RIGHT, cl.id, ConstraintSet.RIGHT, 0)
        // Puts the negative button against the right edge, 10 pixels below the positive button.
        constraintSet.connect(negativeButton.id, ConstraintSet.TOP, positiveButton.id, ConstraintSet.BOTTOM, 10)
        //Apply config
        constraintSet.applyTo(cl)
    }
}

/**
 * Same as the JTDialogConfig overload.
 */
fun alignDialog(jtDialogConfig: JTDialogConfigTwo, view: View, positiveButton: Button, negativeButton: Button) {
    if (jtDialogConfig.positiveButtonText.length + jtDialogConfig.negativeButtonText.length > getValue()) {
        val cl = view.findViewById<View>(R.id.common_dialog) as ConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(cl)
        //Set constraint for button negative
        constraintSet.connect(negativeButton.id, ConstraintSet.RIGHT, cl.id, ConstraintSet.RIGHT, 0)
        constraintSet.connect(negativeButton.id, ConstraintSet.TOP, positiveButton.id, ConstraintSet.BOTTOM, 10)
        //Apply config
        constraintSet.applyTo(cl)
    }
}
/**
 * Returns the combined label-length limit: 20 when the language name is "English", otherwise 15.
 */
fun getValue():Int {
    return if(CyvozoApplication.languageString.getUserLanguage().name=="English") 20 else 15
}
fun Context.genericErrorToast() {
    val msg = CyvozoApplication.languageString.getLangString("GENERAL_MISC_ERROR_POPUP_TITLE")
    AndroidUtils.createToast(this, msg)
}

fun AppCompatActivity.genericErrorToast() {
    val msg = CyvozoApplication.languageString.getLangString("GENERAL_MISC_ERROR_POPUP_TITLE")
    AndroidUtils.createToast(this, msg)
}

fun Fragment.genericErrorToast() {
    val msg = CyvozoApplication.languageString.getLangString("GENERAL_MISC_ERROR_POPUP_TITLE")
    // Passes the host activity, which is null while the fragment is detached.
    AndroidUtils.createToast(activity, msg)
}

fun FragmentActivity.genericErrorToast() {
    val msg = CyvozoApplication.languageString.getLangString("GENERAL_MISC_ERROR_POPUP_TITLE")
    AndroidUtils.createToast(this, msg)
}

fun AppCompatActivity.genericNetworkErrorToast() {
    val msg = CyvozoApplication.languageString.getLangString("NO_NETWORK")
    AndroidUtils.createToast(this, msg)
}

fun Fragment.genericNetworkErrorToast() {
    val msg = CyvozoApplication.languageString.getLangString("NO_NETWORK")
    AndroidUtils.createToast(activity, msg)
}

fun Fragment.genericTryAgainToast() {
    val msg = CyvozoApplication.languageString.getLangString("GENERAL_MISC_ERROR_POPUP_MESSAGE")
    AndroidUtils.createToast(activity, msg)
}
/**
 * Lowercases each space-separated word and then capitalizes it, so "hELLO wORLD" becomes "Hello
 * World"; blank pieces become empty, and runs of spaces are kept.
 */
fun String.capitalizeWords(): String = split(" ")
        .joinToString(" ") { it.takeIf { word: String -> word.isNotBlank() }?.toLowerCase()?.capitalize() ?: "" }
