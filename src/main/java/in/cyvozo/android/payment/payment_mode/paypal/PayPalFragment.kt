/*
 * Collects a payer's name, email and mobile number in a dialog and sends them, along with values
 * from the fragment arguments, to PaymentManagerActivity as a PayPal payment. onViewCreated
 * decides whether the guest-booking section is shown and whether the fields are prefilled from
 * LoginHelper, then attaches one watcher to each field. Every watcher rereads all three fields and
 * runs isPaymentDetailValid to set the pay button's state. On click, the isPaymentForWallet
 * argument chooses startWalletFlow or startMovieFlow, and each of them packs a Serializable
 * details object and flags into an Intent. Apart from its views and arguments, the fragment keeps
 * no state of its own.
 */
package `in`.cyvozo.android.payment.payment_mode.paypal

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.R
import `in`.cyvozo.android.network.LoginHelper
import `in`.cyvozo.android.ui.PaymentManagerActivity
import `in`.cyvozo.android.util.AndroidUtils
import `in`.cyvozo.android.util.ButtonUtils

class PayPalFragment : DialogFragment() {

    private lateinit var viewModel: PayPalViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
        = inflater.inflate(R.layout.fragment_paypal, container, false)

    /**
     * The window changes only apply when the fragment is shown as a dialog; embedded as a plain
     * fragment it keeps its host's layout.
     */
    override fun onResume() {
        super.onResume()
        if(showsDialog) {
            dialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The attributes are reassigned, not only edited, so that the window picks up the
                // full-width setting.
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                setGravity(Gravity.BOTTOM)
                // Resizing for the soft keyboard keeps the bottom-anchored fields visible while
                // typing.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                setWindowAnimations(R.style.Slider)
            }
        }
    }

    /**
     * This runs after onViewCreated in the fragment lifecycle, so viewModel must not be read from
     * onViewCreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PayPalViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val makePaymentButton: Button = requireView().findViewById(R.id.make_payment_button)
        val buttonUtils = ButtonUtils(makePaymentButton)
        // The button starts in its false state and only changes once every field passes
        // validation.
        buttonUtils.customizeButton(false)

        // The three branches are exclusive. A logged-in user gets the guest section hidden and the
        // fields prefilled. A guest_booking argument of true hides the section and unchecks the
        // box, so shouldNotify is sent as false. Otherwise the section is shown.
        if(isLoggedIn()){
            val guestBookingLayout: ConstraintLayout =
                requireView().findViewById(R.id.guest_booking_layout)
            guestBookingLayout.visibility = View.GONE
            // This runs before the watchers below are attached, so the setText calls inside it do
            // not trigger them; that is why fillInUserDetails validates on its own.
            fillInUserDetails()
        }
        else if (arguments?.getBoolean("guest_booking") == true){
            val guestBookingLayout: ConstraintLayout =
                requireView().findViewById(R.id.guest_booking_layout)
            guestBookingLayout.visibility = View.GONE
            requireView().findViewById<CheckBox>(R.id.checkbox_guest_booking).isChecked = false

        }
        else{
            val guestBookingLayout: ConstraintLayout =
                requireView().findViewById(R.id.guest_booking_layout)
            guestBookingLayout.visibility = View.VISIBLE
        }

        val nameTextInputEditText: TextInputEditText =
            requireView().findViewById(R.id.name_text_view)
        nameTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each watcher reads all three fields rather than only its own, so the button always
            // reflects the whole form, whichever field changed last.
            override fun afterTextChanged(s: Editable?) {
                val name = nameTextInputEditText.text.toString()
                val email =
                    requireView().findViewById<TextInputEditText>(R.id.email_text_view).text.toString()
                val mobileNumber =
                    requireView().findViewById<TextInputEditText>(R.id.mobile_number_text_view).text.toString()
                if (isPaymentDetailValid(name, email, mobileNumber)) {
                    buttonUtils.customizeButton(true)
                } else {
                    buttonUtils.customizeButton(false)
                }
            }
        })

        val emailTextInputEditText: TextInputEditText =
            requireView().findViewById(R.id.email_text_view)
        emailTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val email = emailTextInputEditText.text.toString()
                val name =
                    requireView().findViewById<TextInputEditText>(R.id.name_text_view).text.toString()
                val mobileNumber =
                    requireView().findViewById<TextInputEditText>(R.id.mobile_number_text_view).text.toString()
                if (isPaymentDetailValid(name, email, mobileNumber)) {
                    buttonUtils.customizeButton(true)
                } else {
                    buttonUtils.customizeButton(false)
                }
            }
        })

        val mobileNumberInputEditText: TextInputEditText =
            requireView().findViewById(R.id.mobile_number_text_view)
        mobileNumberInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val mobileNumber = mobileNumberInputEditText.text.toString()
                val name = requireView().findViewById<TextInputEditText>(R.id.name_text_view).text.toString()
                val email = requireView().findViewById<TextInputEditText>(R.id.email_text_view).text.toString()
                if (isPaymentDetailValid(name, email, mobileNumber)) {
                    buttonUtils.customizeButton(true)
                } else {
                    buttonUtils.customizeButton(false)
                }
            }
        })

        makePaymentButton.setOnClickListener {
            when {
                // A missing arguments bundle or a missing key gives false, so the movie flow is
                // the default.
                arguments?.getBoolean("isPaymentForWallet") ?: false -> {
                    startWalletFlow()
                }
                else -> {
                    startMovieFlow()
                }
            }
        }

        // This check runs after the branch above, so for wallet payments it hides the guest
        // section even when that branch made it visible.
        if(arguments?.getBoolean("isPaymentForWallet") == true) {
            val guestBookingLayout: ConstraintLayout =
                requireView().findViewById(R.id.guest_booking_layout)
            guestBookingLayout.visibility = View.GONE
        }

    }

    private fun startMovieFlow() {
        val name = requireView().findViewById<TextInputEditText>(R.id.name_text_view).text.toString()
        val email = requireView().findViewById<TextInputEditText>(R.id.email_text_view).text.toString()
        val mobileNumber = requireView().findViewById<TextInputEditText>(R.id.mobile_number_text_view).text.toString()
        val paymentMode = Constants.config.paypalPaymentCode
        val shouldNotify = requireView().findViewById<CheckBox>(R.id.checkbox_guest_booking).isChecked
        // Missing arguments fall back to an empty string or 0.0, so the details object is always
        // built, even with blank booking values.
        val blockCode = arguments?.getString("blockCode") ?: ""
        val sessionId = arguments?.getString("sessionId") ?: ""
        val total = arguments?.getDouble("total") ?: 0.0
        // The !! throws a NullPointerException if the configured PayPal payment code is null,
        // before any Intent is created.
        val moviePaymentDetails = MoviePaymentDetails(name, email, mobileNumber, paymentMode!!, shouldNotify, blockCode,sessionId, total)

        val intent = Intent(requireContext(),PaymentManagerActivity::class.java)
        // wallet_payment=false together with is_paypal=true marks this Intent as a PayPal movie
        // payment, as opposed to the wallet variant built in startWalletFlow.
        intent.putExtra("wallet_payment",false)
        intent.putExtra("is_paypal",true)
        // getDouble is called on a nullable bundle here, so this extra is a boxed Double that can
        // be null, unlike total inside moviePaymentDetails, which defaults to 0.0.
        intent.putExtra("total", arguments?.getDouble("total"))
        intent.putExtra("sessionId", arguments?.getString("sessionId") ?: "")
        intent.putExtra("payment_detail",moviePaymentDetails)
        intent.putExtra("IS_FNB", arguments?.getBoolean("IS_FNB"))
        intent.putExtra("FNB_ID", arguments?.getString("FNB_ID"))
        startActivity(intent)

    }

    private fun startWalletFlow() {
        val name = requireView().findViewById<TextInputEditText>(R.id.name_text_view).text.toString()
        val email = requireView().findViewById<TextInputEditText>(R.id.email_text_view).text.toString()
        val mobileNumber = requireView().findViewById<TextInputEditText>(R.id.mobile_number_text_view).text.toString()
        val isRechargeForAB = arguments?.getBoolean("isRechargeForAB") ?: false
        val blockCode = arguments?.getString("blockCode") ?: ""
        // amountForWallet is read as an Int while totalPrice is a Double; both default to zero
        // when absent.
        val amountForWallet = arguments?.getInt("amountForWallet") ?: 0
        val totalPrice = arguments?.getDouble("totalPrice") ?: 0.0
        val promoCode = arguments?.getString("promoCode") ?: ""
        val movieId = arguments?.getString("movieId") ?: ""
        val walletPaymentDetails = WalletPaymentDetails(name, email, mobileNumber,isRechargeForAB,blockCode, amountForWallet,totalPrice,promoCode,movieId)

        val intent = Intent(requireContext(),PaymentManagerActivity::class.java)
        intent.putExtra("wallet_payment",true)
        intent.putExtra("is_paypal",true)
        intent.putExtra("wallet_detail",walletPaymentDetails)
        // isRechargeForAB is sent both inside walletPaymentDetails and as a separate extra.
        intent.putExtra("isRechargeForAB",arguments?.getBoolean("isRechargeForAB"))
        intent.putExtra("IS_FNB", arguments?.getBoolean("IS_FNB"))
        intent.putExtra("FNB_ID", arguments?.getString("FNB_ID"))
        startActivity(intent)

    }

    /**
     * The infix and does not short-circuit, so all three checks always run. For example, name
     * "Asha", a valid email and mobile "98765" give true, true, false, so the result is false.
     */
    private fun isPaymentDetailValid(name: String, email: String, mobileNumber: String): Boolean {
        return isNameValid(name) and isEmailValid(email) and isPhoneNumberValid(mobileNumber)
    }

    /**
     * Blank input fails, so a name of only spaces such as "   " is rejected.
     */
    private fun isNameValid(name: String): Boolean = name.isNotBlank()

    private fun isEmailValid(email: String): Boolean = AndroidUtils.isEmailValid(email)

    /**
     * Only the length is checked, so exactly ten characters of any kind pass; "+919876543210" (13
     * characters) fails and "abcdefghij" passes.
     */
    private fun isPhoneNumberValid(phone: String): Boolean = phone.length == 10

    private fun isLoggedIn(): Boolean = LoginHelper.isLoggedIn(requireContext())

    private fun fillInUserDetails() {
        // Inside apply, name, email and mobile refer to the user object returned by LoginHelper;
        // the locals declared below shadow name and email for the rest of the block.
        LoginHelper.getUser(requireContext()).apply {
            requireView().findViewById<TextInputEditText>(R.id.name_text_view).setText(this.name)
            requireView().findViewById<TextInputEditText>(R.id.email_text_view).setText(this.email)
            requireView().findViewById<TextInputEditText>(R.id.mobile_number_text_view).setText(
                this.mobile
            )

            // This is a second ButtonUtils wrapping the same button as the one created in
            // onViewCreated; the result is checked here because the watchers are not yet attached
            // when these fields are filled.
            val buttonUtils = ButtonUtils(requireView().findViewById(R.id.make_payment_button))
            val name = requireView().findViewById<TextInputEditText>(R.id.name_text_view).text.toString()
            val email = requireView().findViewById<TextInputEditText>(R.id.email_text_view).text.toString()
            val mobileNumber = requireView().findViewById<TextInputEditText>(R.id.mobile_number_text_view).text.toString()
            if (isPaymentDetailValid(name, email, mobileNumber)) {
                buttonUtils.customizeButton(true)
            } else {
                buttonUtils.customizeButton(false)
            }
        }
    }

    companion object {

    }

}
