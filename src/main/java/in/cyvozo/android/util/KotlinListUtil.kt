/*
 * Helpers for year pickers, session experience flags, ordering assisted orders by status, and the
 * linked-account unlink flow. The unlink flow runs in stages: showUnlinkSimplDialog asks for
 * confirmation, getSimpleCount fetches the open-order count,
 * showUnlinkSimplDialogWithNumberOfOrders asks again only when orders exist, and unlinkSimpl
 * cancels the orders and posts an UnlinkEvent on RXBus. Any remote failure ends the flow with a
 * generic error toast. The dialog and label text comes from CyvozoApplication.languageString keys.
 */
package `in`.cyvozo.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.widget.TextView
import androidx.core.content.ContextCompat
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.CyvozoDataRemote
import `in`.cyvozo.android.CyvozoDataSource
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.AssistedOrder
import `in`.cyvozo.android.model.Sessions
import `in`.cyvozo.android.offline.Events
import `in`.cyvozo.android.offline.RXBus
import `in`.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo
import `in`.cyvozo.android.ui.fragments.showYesNoDialog
import java.util.Calendar

class KotlinListUtil {
    companion object {


        @JvmStatic
        fun getYearsRange(): Array<Int> {
            // Reads the device clock's year Y, so the array holds Y − 2009 ascending entries
            // starting at 2010, or none if the clock is set before 2010.
            val year = Calendar.getInstance().get(Calendar.YEAR)
            return (2010..year).toList().toTypedArray()
        }

        @JvmStatic
        fun isDndSession(session: Sessions): Boolean {
            val experiences: ArrayList<String> = session.experiences
            // True only when the list holds the exact string "DND"; an empty list gives false.
            return if (experiences.isNotEmpty()) experiences.contains("DND") else false
        }

        @JvmStatic
        fun isSensSession(session: Sessions): Boolean {
            val experiences: ArrayList<String> = session.experiences
            // True only for an exact "SENS" entry; case and surrounding spaces must match.
            return if (experiences.isNotEmpty()) experiences.contains("SENS") else false
        }

        fun sortListByOpenStatus(list: List<AssistedOrder>): List<AssistedOrder> {
            // Each sortedByDescending is stable, so the last sort wins and earlier ones break
            // ties; reversed() then flips everything. Example: [Booked, Open, Cancelled, Expired]
            // sorts to [Cancelled, Booked, Expired, Open] and is returned as [Open, Expired,
            // Booked, Cancelled]. Within each group the original order also ends up reversed.
            return list.sortedByDescending { it.status.contentEquals("Expired") }
                    .sortedByDescending { it.status.contentEquals("Booked") }
                    .sortedByDescending { it.status.contentEquals("Cancelled") }.reversed()
        }

        @JvmStatic
        fun setupUnlinkView(clickableSpan: ClickableSpan, rawMobile: String?, balanceLabel: TextView, context: Context) {
            // Drop the country code prefix before showing the number
            val mobile = if (rawMobile?.startsWith("+91")!!) {
                // Removes exactly three characters, so "+91" followed by ten digits leaves the ten
                // digits.
                rawMobile.substring(3)
            } else {
                rawMobile
            }
            // The trimmed number is handed to the language string under the "mobile" key.
            val linkedAccountString: String = CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_LABEL_SIMPL_LINKED", ArrayMap<String, String?>().apply { put("mobile", mobile) })
            val unlinkString: String = CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_LABEL_SIMPL_UNLINK")
            val spannableString = SpannableString(linkedAccountString + unlinkString)
            // Both spans cover only the unlink text appended after the linked-account text. For
            // example, a 20-character prefix and a 6-character suffix give the range 20 to 26.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), linkedAccountString.length, linkedAccountString.length + unlinkString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(clickableSpan, linkedAccountString.length, linkedAccountString.length + unlinkString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            balanceLabel.text = spannableString
            balanceLabel.textSize = 14.2f
            balanceLabel.setTextColor(Color.parseColor("#212121"))
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, so
            // the unlink text would not respond.
            balanceLabel.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the tapped span from showing a colored block.
            balanceLabel.highlightColor = ContextCompat.getColor(context, R.color.transparent)
        }

        /**
         * Runs only after the first confirmation. A count of zero goes straight to cancellation,
         * while a positive count triggers a second dialog that states how many orders will be
         * affected.
         */
        private fun getSimpleCount(activity: Activity) {
            CyvozoDataRemote().getSimplCount(activity, object: CyvozoDataSource.SimplAssistedOrderCallback {
                override fun onSimplOrderCallBackSuccess(count: Int) {
                    if (count <= 0) {
                        unlinkSimpl(activity)
                    } else {
                        showUnlinkSimplDialogWithNumberOfOrders(count, activity)
                    }
                }

                override fun onSimplCallFailed() {
                    activity.genericErrorToast()
                }
            })
        }

        /**
         * The count is passed to the message under the "count" key. Only the confirm button
         * continues to unlinkSimpl.
         */
        private fun showUnlinkSimplDialogWithNumberOfOrders(count: Int, activity: Activity) {
            val unlinkSimplDialogTitle: String = CyvozoApplication.languageString.getLangString("SIMPL_UNLINK_ACCOUNT_POPUP_TITLE")
            val unlinkSimplDialogMessage: String = CyvozoApplication.languageString.getLangString("UNLINK_ACCOUNT_CONFIRM_OPEN_ORDER_CANCEL_POPUP_MESSAGE", ArrayMap<String, String?>().apply { put("count", count.toString())})
            val unlinkSimplDialogPositiveButton: String = CyvozoApplication.languageString.getLangString("SIMPL_UNLINK_ACCOUNT_POPUP_CONFIRM_BUTTON")
            val unlinkSimplDialogNegativeButton: String = CyvozoApplication.languageString.getLangString("SIMPL_UNLINK_ACCOUNT_POPUP_CANCEL_BUTTON")
            showYesNoDialog(activity, unlinkSimplDialogTitle,
                    unlinkSimplDialogMessage,
                    unlinkSimplDialogPositiveButton,
                    unlinkSimplDialogNegativeButton,
                    object : JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
                        override fun onPositiveButtonClicked() {
                            unlinkSimpl(activity)
                        }

                        // Dismissing the dialog leaves the account linked, and no further call is
                        // made.
                        override fun onNegativeButtonClicked() {
                        }

                    })
        }

        /**
         * Cancels all the account's assisted orders. Listeners of Events.UnlinkEvent learn of the
         * unlink only when that cancellation succeeds.
         */
        private fun unlinkSimpl(context: Context) {
            CyvozoDataRemote().cancelAllSimplAOOrders(context, object: CyvozoDataSource.SimplAOCancelled {
                override fun onOrdersCancelled() {
                    RXBus.sendEvent(Events.UnlinkEvent())
                }

                override fun onOrdersNotCancelled() {
                    context.genericErrorToast()
                }
            })
        }

        /**
         * This is the public entry point of the unlink flow. It shows the plain confirmation, and
         * a positive answer leads to the order-count lookup.
         */
        @JvmStatic
        fun showUnlinkSimplDialog(activity: Activity) {
            val unlinkSimplDialogTitle: String = CyvozoApplication.languageString.getLangString("SIMPL_UNLINK_ACCOUNT_POPUP_TITLE")
            val unlinkSimplDialogMessage: String = CyvozoApplication.languageString.getLangString("SIMPL_UNLINK_ACCOUNT_POPUP_MESSAGE")
            val unlinkSimplDialogPositiveButton: String = CyvozoApplication.languageString.getLangString("SIMPL_UNLINK_ACCOUNT_POPUP_CONFIRM_BUTTON")
            val unlinkSimplDialogNegativeButton: String = CyvozoApplication.languageString.getLangString("SIMPL_UNLINK_ACCOUNT_POPUP_CANCEL_BUTTON")
            showYesNoDialog(activity, unlinkSimplDialogTitle,
                    unlinkSimplDialogMessage,
                    unlinkSimplDialogPositiveButton,
                    unlinkSimplDialogNegativeButton,
                    object : JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
                        override fun onPositiveButtonClicked() {
                            getSimpleCount(activity)
                        }

                        override fun onNegativeButtonClicked() {
                        }

                    })
        }
    }
}
