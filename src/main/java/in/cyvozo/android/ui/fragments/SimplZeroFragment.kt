/*
 * Shows the Simpl payment screen, whose button either places the order or first links the user's
 * Simpl account. onAttach takes the host activity as the PreOrderCallback, and onCreateView finds
 * the views. onViewCreated reads the linked flag from OfferUtil and uses it to pick the button
 * text and the click action. For an unlinked user, the click opens a confirm dialog whose positive
 * button asks the Simpl SDK for a zero-click token, which is passed to a WalletPaymentAsyncTask
 * with this fragment as its listener. The listener callbacks toggle the progress view and, on
 * success, make the same preorder call that a linked user makes directly.
 */
package `in`.cyvozo.android.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lansaro.android.zeroClickSdk.Simpl
import com.lansaro.android.zeroClickSdk.SimplZeroClickTokenAuthorization
import com.lansaro.android.zeroClickSdk.SimplZeroClickTokenListener
import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.JTDialogConfigTwo
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.callbacks.PreOrderCallback
import `in`.cyvozo.android.model.WalletPayment
import `in`.cyvozo.android.network.WalletPaymentAsyncTask
import `in`.cyvozo.android.network.WalletPaymentTaskCompletionListener
import `in`.cyvozo.android.util.AndroidUtils
import `in`.cyvozo.android.util.ButtonUtils
import `in`.cyvozo.android.util.KotlinListUtil
import `in`.cyvozo.android.util.OfferUtil
import `in`.cyvozo.android.util.UIUtils
import `in`.cyvozo.android.util.genericErrorToast
import `in`.cyvozo.android.util.genericNetworkErrorToast

/**
 * Simpl zero click payment screen.
 */
class SimplZeroFragment : Fragment(), WalletPaymentTaskCompletionListener {

    private var confirmButton: Button? = null
    private var alertDialog: AlertDialog? = null
    private lateinit var buttonUtil: ButtonUtils
    private lateinit var simplNoticeText: TextView
    /**
     * Readable from outside but set only here; it stays null when the host does not implement
     * PreOrderCallback, which turns every doPreorder call below into a no-op.
     */
    var preorderCallback: PreOrderCallback? = null
        private set
    /**
     * Read once in onViewCreated. The click listener uses this snapshot, so a link made later is
     * not reflected in the button until the view is created again.
     */
    private var isUserLinked: Boolean = false
    private lateinit var progress: LinearLayout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast throws when the host lacks the interface; the empty catch then leaves
            // preorderCallback null rather than letting the exception escape.
            preorderCallback = context as PreOrderCallback
        } catch (e: ClassCastException) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_simpl_zero_click, container, false)
        confirmButton = view.findViewById(R.id.upi_btn_submit)
        simplNoticeText = view.findViewById(R.id.ab_simpl)
        progress = view.findViewById(R.id.progress)

        // ButtonUtils wraps the same nullable button that the click listener and text updates
        // later use.
        buttonUtil = ButtonUtils(confirmButton)
        buttonUtil.customizeMakePayment(true, getString(R.string.cancellation_policy))
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isUserLinked = OfferUtil.getInstance().isUserLinked

        simplNoticeText.text = CyvozoApplication.languageString.getLangString("SIMPL_TERMS")
        if (isUserLinked) {
            // The unlink span is set up only for linked users, using the stored identifier and the
            // unlinkTv view.
            KotlinListUtil.setupUnlinkView(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The span can still be tapped when the fragment is not attached; this guard
                    // returns before requireActivity, which would throw.
                    if (context == null || fragmentManager == null) {
                        return
                    }
                    KotlinListUtil.showUnlinkSimplDialog(requireActivity())
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, OfferUtil.getInstance().identifier, requireView().findViewById<TextView>(R.id.unlinkTv), activity!!.baseContext)
            confirmButton?.text = CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_VALIDATION_PLACE_ORDER")
        } else {
            confirmButton?.text = CyvozoApplication.languageString.getLangString("SIMPL_LINK_ACCOUNT")
        }
        // Linked users go straight to doPreorder with the Simpl zero payment code and an empty
        // second argument. Unlinked users go through the link dialog first.
        confirmButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isUserLinked) {
                    preorderCallback?.doPreorder(Constants.config.simplZeroPaymentCode, "")
                } else {
                    showOneRuppeeDialog()
                }
            }

        })
    }

    private fun showOneRuppeeDialog() {

        // Without a fragment manager the dialog cannot be shown, so nothing happens.
        val fm = fragmentManager ?: return

        val newFragment = JTCommonDialogFragmentTwo.newInstance(
                CyvozoApplication.languageString.getLangString("SIMPL_LINK_POPUP_CONFIRM_BUTTON"),
                CyvozoApplication.languageString.getLangString("SIMPL_LINK_ACCOUNT_POPUP_MESSAGE"),
                "",
                CyvozoApplication.languageString.getLangString("SIMPL_LINK_POPUP_CONFIRM_BUTTON"),
                CyvozoApplication.languageString.getLangString("SIMPL_LINK_POPUP_CANCEL_BUTTON"),
                JTDialogConfigTwo.DialogType.NORMAL,
                false,
                object : JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
                    override fun onPositiveButtonClicked() {
                        Simpl.getInstance().generateZeroClickToken(object : SimplZeroClickTokenListener {
                            override fun onSuccess(tokenDetails: SimplZeroClickTokenAuthorization?) {
                                // If the fragment has lost its activity by the time the token
                                // arrives, the result is dropped. Otherwise the task is built on
                                // the main thread.
                                activity?.let {
                                    it.runOnUiThread(Runnable {
                                        // The token and the payment code are force-unwrapped, so a
                                        // null value for either throws here.
                                        WalletPaymentAsyncTask(
                                                this@SimplZeroFragment,
                                                activity!!.baseContext,
                                                OfferUtil.getInstance().identifier,
                                                tokenDetails!!.zeroClickToken,
                                                Constants.config.simplZeroPaymentCode!!)
                                    })
                                }
                            }

                            // With a network connection, the failure is shown as the
                            // cancelled-payment dialog; without one, a generic network-error toast
                            // appears instead.
                            override fun onFailure(e: Throwable?) {

                                if (AndroidUtils.isNetworkConnected(context)) {
                                    showPaymetCancelledDialog()
                                } else {
                                    this@SimplZeroFragment.genericNetworkErrorToast()
                                }
                            }
                        })
                    }

                    // Declining leaves the screen as it is, and the user stays unlinked.
                    override fun onNegativeButtonClicked() {

                    }
                })

        newFragment.show(fm, "dialog")
    }

    /**
     * Lets the view built by UIUtils close the dialog that this fragment holds.
     */
    interface IDismissCallback {
        fun onCancelButtonClicked()
    }

    internal fun showPaymetCancelledDialog() {


        // Skips the dialog entirely when the host activity is already finishing.
        if (!activity!!.isFinishing) {

            val alertDialogBuilder = AlertDialog.Builder(activity!!)
            // Kept in a field so the dismiss callback, created inside this builder chain, can
            // reach the dialog after create() returns. Because setCancelable(false) is set, back
            // presses and outside taps do not close it.
            alertDialog = alertDialogBuilder
                    .setView(UIUtils.buildAndReturnView(
                            activity!!,
                            object : IDismissCallback {
                                override fun onCancelButtonClicked() {
                                    alertDialog?.dismiss()
                                }

                            }))
                    .setCancelable(false)
                    .create()

            alertDialog?.show()
        }
    }

    override fun willStartWalletPaymentCreationTask() {
        progress.visibility = View.VISIBLE
    }

    /**
     * Progress is hidden in both outcomes. A null success flag throws at the unwrap, and a false
     * one shows the generic error toast instead of placing the order.
     */
    override fun onWalletPaymentCreationTaskComplete(success: Boolean?, walletPayment: WalletPayment?) {
        progress.visibility = View.GONE
        if (success!!) {
            preorderCallback?.doPreorder(Constants.config.simplZeroPaymentCode, "")
        } else {
            this@SimplZeroFragment.genericErrorToast()
        }
    }
}
