/*
 * Shows a dialog describing the session experience flags passed in the "EXPERIENCE" string-list
 * argument. The layout has two title/WebView pairs. When both "SENS" and "DND" are present, the
 * second pair is made visible with the SENS text and the first shows DND. Otherwise only the first
 * pair is filled, for whichever flag appears. The positive button and a touch outside both close
 * the dialog.
 */
package `in`.cyvozo.android.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R

class ExperienceDialog :DialogFragment(){


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null when there are no arguments or no list under the key; then no branch matches and
        // the layout's default texts stay.
        var bundle=arguments?.getStringArrayList("EXPERIENCE")
        val rootView = inflater.inflate(R.layout.jt_dialog_experience, container)
        val tvDesc2 = rootView?.findViewById<WebView>(R.id.dialog_desc_text2)
        val tvDesc= rootView?.findViewById<WebView>(R.id.dialog_desc_text)
        val tvHeading1 = rootView?.findViewById<TextView>(R.id.dialog_title2)
        val tvHeading2 = rootView?.findViewById<TextView>(R.id.dialog_title)


        // Uses hardware layers from API 19 upward. Below that, only the second WebView is switched
        // to software rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            tvDesc?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            tvDesc2?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }else{
            tvDesc2?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        // Sets the default size used for loaded HTML that does not specify its own font size.
        tvDesc?.settings?.setDefaultFontSize(12)
        tvDesc2?.settings?.setDefaultFontSize(12)

        val positiveButton= rootView?.findViewById<TextView>(R.id.dialog_positive_button)
        positiveButton?.setOnClickListener{
            dismiss()
        }
        dialog?.setCanceledOnTouchOutside(true)
        // The combined case must be checked first, otherwise a list with both flags would take the
        // SENS-only branch and the DND text would never appear. In this case the button uses the
        // SENS confirm label.
        if(bundle?.contains("SENS")==true && (bundle?.contains("DND")==true)){
            tvHeading1?.text=CyvozoApplication.languageString.getLangString("SESSION_SENS_EXPERIENCE_POPUP_TITLE")
            tvDesc2?.loadData(CyvozoApplication.languageString.getLangString("SESSION_SENS_EXPERIENCE_POPUP_MESSAGE"), "text/html","UTF-8")
            positiveButton?.text=CyvozoApplication.languageString.getLangString("SESSION_SENS_EXPERIENCE_POPUP_CONFIRM_BUTTON")
            tvHeading2?.text=CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_TITLE")
            tvDesc?.loadData(CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_MESSAGE"), "text/html","UTF-8")
            tvHeading1?.visibility=View.VISIBLE
            tvDesc2?.visibility=View.VISIBLE
        }else if(bundle?.contains("SENS")==true){
            tvHeading2?.text=CyvozoApplication.languageString.getLangString("SESSION_SENS_EXPERIENCE_POPUP_TITLE")
            tvDesc?.loadData(CyvozoApplication.languageString.getLangString("SESSION_SENS_EXPERIENCE_POPUP_MESSAGE"), "text/html","UTF-8")
            positiveButton?.text=CyvozoApplication.languageString.getLangString("SESSION_SENS_EXPERIENCE_POPUP_CONFIRM_BUTTON")
        }else if((bundle?.contains("DND")==true)){
            tvHeading2?.text=CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_TITLE")
            tvDesc?.loadData(CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_MESSAGE"), "text/html","UTF-8")
            positiveButton?.text=CyvozoApplication.languageString.getLangString("SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON")
        }

        return rootView

    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
