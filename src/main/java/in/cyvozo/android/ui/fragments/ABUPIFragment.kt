/*
 * Collects a UPI virtual payment address for an assisted booking, either typed into a text field
 * or picked from a spinner of saved addresses. The confirm button is enabled only when the chosen
 * address passes AndroidUtils.isValidVpa. The spinner listener and the text watcher both update
 * isSavedVPASelected and the button state, and the click handler reads that flag to choose a path.
 * A saved address goes straight to the host's doPreorder with the UPI payment code. A typed one is
 * stored in AssistedBookingKotlinData and, after a confirmation dialog, sent to
 * ABRechargeManagerActivity for verification.
 */
package `in`.cyvozo.android.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import `in`.cyvozo.android.AssistedBookingKotlinData
import `in`.cyvozo.android.Constants
import `in`.cyvozo.android.JTDialogConfigTwo
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.callbacks.PreOrderCallback
import `in`.cyvozo.android.ui.ABRechargeManagerActivity
import `in`.cyvozo.android.util.AndroidUtils
import `in`.cyvozo.android.util.ButtonUtils
import `in`.cyvozo.android.util.UIUtils

class ABUPIFragment : Fragment() {
    private var upiContainer: ConstraintLayout? = null
    internal var mVpa: TextInputEditText? = null
    private var vpaContainer: TextInputLayout? = null

    var preorderCallback: PreOrderCallback? = null
        private set
    internal var spinner: Spinner? = null
    private var confirmButton: Button? = null
    private var isEnteredVPAValid: Boolean = false
    private lateinit var buttonUtil: ButtonUtils

    /**
     * True while a spinner entry other than the first is selected, and it decides which branch the
     * confirm click takes.
     */
    internal var isSavedVPASelected = false
    /**
     * Request code handed to the activity's startActivityForResult, not the fragment's, so the
     * result is delivered to the host activity.
     */
    val VERIFY_VPA_REQUEST = 1000

    /**
     * The host context is cast to PreOrderCallback. If it does not implement it, the exception is
     * swallowed and preorderCallback stays null, so the saved-address click path calls nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            preorderCallback = context as PreOrderCallback
        } catch (e: ClassCastException) {

        }

    }

    /**
     * Binds the views and starts with the button disabled, showing the VPA validation message.
     * setupVPAListener runs here, before onViewCreated, so the text watcher is attached while no
     * saved address is selected.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.jt_ab_upi_fragment_details, container, false)
        upiContainer = view?.findViewById<ConstraintLayout>(R.id.upi_shortfall_container)
        mVpa = view?.findViewById<TextInputEditText>(R.id.vpaField)
        vpaContainer = view?.findViewById<TextInputLayout>(R.id.vpaFieldContainer)
        vpaContainer?.hint=CyvozoApplication.languageString.getLangString("VPA_PLACEHOLDER")
        spinner = view?.findViewById<Spinner>(R.id.upiSavedVPAsSpinner)
        confirmButton = view?.findViewById<Button>(R.id.upi_btn_submit)
        buttonUtil = ButtonUtils(confirmButton)
        buttonUtil.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"))
        setupVPAListener()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-applies the disabled state. The spinner is then shown and filled only when saved
        // addresses exist.
        buttonUtil.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"))
        if (UIUtils.isListNotEmpty(AssistedBookingKotlinData.instance.savedVPA)) {
            spinner?.visibility = View.VISIBLE
            showDropDown(AssistedBookingKotlinData.instance.savedVPA)
        }
        confirmButton?.setOnClickListener {

            // The selected spinner item, converted to a string, becomes both the stored upiVpa and
            // the doPreorder argument, with no dialog and no verification activity.
            if (isSavedVPASelected) {
                AssistedBookingKotlinData.instance.upiVpa="${spinner?.selectedItem}"
                val mode = Constants.config.upiPaymentCode
                preorderCallback?.doPreorder(mode, "${spinner?.selectedItem}")
            } else {
                // The typed text is stored as both upiVpa and vpa before the dialog opens, so the
                // verification activity can read it from the shared singleton.
                AssistedBookingKotlinData.instance.upiVpa = "${mVpa?.text}"
                AssistedBookingKotlinData.instance.vpa= "${mVpa?.text}"
                val intent = Intent(activity, ABRechargeManagerActivity::class.java)
                intent.putExtra("fromWallet", false)
                intent.putExtra("savedVPASelected", isSavedVPASelected)
                // When fragmentManager is null, no dialog is shown and the click does nothing
                // beyond storing the values.
                val ft = fragmentManager
                if (ft != null) {
                    val fragment = JTCommonDialogFragmentTwo.newInstance(CyvozoApplication.languageString.getLangString("UPI_VERIFICATION_REQUIRED_POPUP_TITLE")
                            , CyvozoApplication.languageString.getLangString("UPI_VERIFICATION_REQUIRED_POPUP_MESSAGE"), " ", CyvozoApplication.languageString.getLangString("UPI_VERIFICATION_REQUIRED_POPUP_CONFIRM_BUTTON")
                            , CyvozoApplication.languageString.getLangString("UPI_VERIFICATION_REQUIRED_POPUP_CANCEL_BUTTON"), JTDialogConfigTwo.DialogType.NORMAL, false, object : JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
                        // Only the positive button sets the payment mode and launches
                        // verification. Cancelling leaves the stored address in place but starts
                        // nothing.
                        override fun onPositiveButtonClicked() {
                            AssistedBookingKotlinData.instance.mode = Constants.config.upiPaymentCode
                            activity?.startActivityForResult(intent, VERIFY_VPA_REQUEST)
                        }

                        override fun onNegativeButtonClicked() {
                        }

                    })
                    fragment.show(ft, "dialog")
                }
            }

        }

    }

    /**
     * Does nothing unless the fragment is added and has a Context, because the ArrayAdapter needs
     * one. Position 0 acts as the manual-entry choice. Any other position hides the text field and
     * validates the selected string itself.
     */
    fun showDropDown(vpa: ArrayList<String>) {

        if (isAdded && context!= null) {

            spinner?.visibility = View.VISIBLE
            val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, vpa)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner?.adapter = adapter

            spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    when {
                        // For a three-entry list, position 0 shows the text field, while positions
                        // 1 and 2 take the saved-address branch.
                        parent != null && parent.selectedItemPosition == 0 -> {
                            vpaContainer?.visibility = View.VISIBLE
                            isSavedVPASelected = false
                            // Re-checks the typed text so the button reflects the field rather
                            // than the saved address that was selected before.
                            setupVPAListener()
                        }
                        else -> {
                            vpaContainer?.visibility = View.GONE
                            isSavedVPASelected = true
                            when {
                                !AndroidUtils.isValidVpa("${parent?.selectedItem}") -> buttonUtil.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"))
                                else -> {
                                    isEnteredVPAValid = true
                                    buttonUtil.customizeMakePayment(true, CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_VALIDATION_PLACE_ORDER"))
                                }
                            }
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }

        }

    }

    /**
     * Always shows the field. Only while the manual path is active does it validate the current
     * text at once and attach a watcher that re-validates on every change.
     */
    private fun setupVPAListener() {
        vpaContainer?.visibility = View.VISIBLE
        if (!isSavedVPASelected){

            setupConfirmButton()
            mVpa?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                    setupConfirmButton()

                }

                override fun afterTextChanged(editable: Editable) {

                }
            })
        }

    }

    /**
     * Validates the typed text as a string; a null field becomes the text "null". Depending on the
     * result, it either disables the button with the validation message or enables it with the
     * place-order label.
     */
    private fun setupConfirmButton() {
        when {
            !AndroidUtils.isValidVpa("${mVpa?.text}") -> buttonUtil.customizeMakePayment(false, CyvozoApplication.languageString.getLangString("VALIDATION_MESSAGE_VPA"))
            else -> {
                isEnteredVPAValid = true
                buttonUtil.customizeMakePayment(true, CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_VALIDATION_PLACE_ORDER"))
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
