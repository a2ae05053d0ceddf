/*
 * A dialog fragment that shows a confirmation popup with localized title, message and button
 * labels, plus a theatre picker backed by the theatres stored in the default Realm. The
 * onCreateDialog call builds an AlertDialog around a view from getCustomView, which wires every
 * listener. All theatres are copied into one shared list of MetaData whose selected flags are
 * changed by the picker, read by the Done handler and cleared by the cross button. Done turns
 * those flags into selectedTheatreIDS and chip views, and the positive button hands the fragment
 * and NotifyData to NotifyButtonClickListener.
 */
package `in`.cyvozo.android

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wefika.flowlayout.FlowLayout

import `in`.cyvozo.android.adapters.ChooseTheatreAdapter
import `in`.cyvozo.android.data.JtMovieDataSource
import `in`.cyvozo.android.model.MetaData
import `in`.cyvozo.android.model.NotifyData
import `in`.cyvozo.android.model.Theatre
import `in`.cyvozo.android.ui.AssistedBookingFormItem
import `in`.cyvozo.android.util.UIUtils
import `in`.cyvozo.android.view.BATheatreGridItemDrawable
import `in`.cyvozo.android.view.JTCustomSFTextView
import `in`.cyvozo.android.view.JTCustomTextView

import io.realm.Realm
import io.realm.RealmResults

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The constructor context is kept as viewContext for the AlertDialog builder and layout manager,
 * while inflate uses the fragment's own attached context.
 */
class NotifyDialogBuilder(movieDataSource: JtMovieDataSource, context: Context, private val notifyData: NotifyData, val notificationEnabledCallback: NotificationEnabledCallback?) : DialogFragment() {

    private val TAG = "javaClass"
    // Getter renamed so it does not clash with DialogFragment.getDialog()
    @get:JvmName("getDialog_2")
    lateinit var dialog: AlertDialog
    /**
     * It must be assigned before the search text changes, or the query listener's call throws
     * because the property is lateinit.
     */
    internal lateinit var chooseTheatreAdapter: ChooseTheatreAdapter
    /**
     * Holds the latest result of theatreMetaData, and is overwritten on each call.
     */
    private var rTheatres: RealmResults<Theatre>? = null
    val viewContext: Context
    val movieDataSource: JtMovieDataSource

    /**
     * It is internal, so listeners given this fragment can reach it. The cross button resets it to
     * false.
     */
    internal var isClicked = false
    internal var isNotify = false
    /**
     * Rebuilt from scratch on each Done press from the selected flags, and emptied by the cross
     * button.
     */
    val selectedTheatreIDS = ArrayList<String>()
    /**
     * The LinkedHashMap keeps insertion order. The THEATRE entry is replaced on each Done with a
     * non-empty selection, but is left as it was when the selection is empty or cleared.
     */
    val dataSource: MutableMap<AssistedBookingFormItem, ArrayList<MetaData>> = LinkedHashMap()
    val params = mutableMapOf<AssistedBookingFormItem, ArrayList<String>>()
    val metroarea = ArrayList<String>()
    val inclusion = ArrayList<String>()
    val exclusion = ArrayList<String>()
    lateinit var sharedPref: SharedPreferences

    /**
     * Assigns the dialog field before returning, so the cancel listener, which reads it at click
     * time, finds it initialized.
     */
    private fun buildDialog(): AlertDialog {
        dialog = AlertDialog.Builder(viewContext)
                .setView(getCustomView(notifyData))
                .setCancelable(true)
                .create()
        return dialog
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setCancelable(true)
        return buildDialog()
    }

    private fun getCustomView(data: NotifyData): View {

        // With no parent the root is not attached, and AlertDialog.Builder.setView attaches it.
        val view = inflate(R.layout.notify_order_layout)
        val doneView = view.findViewById<View>(R.id.done)
        val theatreSpinner = view.findViewById(R.id.notify_theatre_spinner) as SearchView
        val theatreRV = view.findViewById(R.id.theatre_rv) as RecyclerView
        // Looks up the same R.id.done view as doneView, so both names refer to one button.
        val done = view.findViewById<View>(R.id.done)

        val theatreList = view.findViewById(R.id.theatre_list) as FlowLayout
        val theatreAll = view.findViewById(R.id.any_theatre_text) as TextView
        theatreAll.text = CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_THEATRE")
        val crossTheatre = view.findViewById(R.id.theatre_cross) as FrameLayout
        val positiveButton = view.findViewById(R.id.notify_order) as Button
        val negativeButton = view.findViewById(R.id.cancel) as Button
        val divider = view.findViewById(R.id.divider) as View
        val transitionImage = view.findViewById(R.id.transition_image) as ImageView
        val transitionTextContainer = view.findViewById(R.id.transition_views_container) as ConstraintLayout
        val transitionText = view.findViewById(R.id.transition_text_content) as JTCustomSFTextView
        val notify_message = view.findViewById(R.id.body) as TextView
        val body_title = view.findViewById(R.id.title) as TextView
        val notify_title = view.findViewById(R.id.notifyTheatre) as TextView

        notify_title.text = CyvozoApplication.languageString.getLangString("NOTIFY_CHOOSE_THEATRE")
        body_title.text = CyvozoApplication.languageString.getLangString("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_TITLE")
        positiveButton.text = CyvozoApplication.languageString.getLangString("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CONFIRM_BUTTON")
        negativeButton.text = CyvozoApplication.languageString.getLangString("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_CANCEL_BUTTON")

        // getLangString is returned as Any? by buildString, so it is cast for the TextView.
        notify_message.text = buildString() as CharSequence?

        theatreRV.layoutManager = LinearLayoutManager(viewContext)
        // Starts with the theatre list shown and the chip row hidden.
        visible(theatreRV)
        gone(theatreList)

        val transparentScreen = view.findViewById(R.id.container) as FrameLayout

        val r = Realm.getDefaultInstance()

        val realmTheatres = r.where(Theatre::class.java).findAll()

        // Names and IDs are copied into plain MetaData before r.close(), because managed Realm
        // objects cannot be read once their instance is closed.
        val theatreResults = realmTheatres.mapTo(ArrayList()) { MetaData(it.name, null, it.objectID, false) }
        r.close()

        // The toggle listener receives the same theatreResults list that the cross and Done
        // handlers use, so every selection flag it sets is seen by them.
        transparentScreen.setOnClickListener(TheatreSearchToggleListener(this, theatreSpinner, done, theatreRV, theatreResults, transitionTextContainer, transitionImage, transitionText, theatreList, theatreAll, divider, transparentScreen))

        // Clears both the flags and the ID list, so the next Done starts with nothing selected. It
        // then hides the whole picker and shows the any-theatre label.
        crossTheatre.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                for (data in theatreResults) {
                    data.selected = false
                }
                selectedTheatreIDS.clear()
                visible(theatreAll)
                visible(divider)
                theatreAll.text = CyvozoApplication.languageString.getLangString("FILTER_ANY_THEATRE")
                gone(theatreList)
                gone(theatreRV)
                done.visibility = View.GONE
                theatreSpinner.visibility = View.GONE
                crossTheatre.visibility = View.GONE
                isClicked = false
            }
        })

        theatreSpinner.setIconifiedByDefault(false)
        theatreSpinner.queryHint = CyvozoApplication.languageString.getLangString("SEARCH_THEATRE_PLACEHOLDER")
        val searchViewEditText = theatreSpinner.findViewById(androidx.appcompat.R.id.search_src_text) as TextView
        // activity!! throws if the fragment is not attached. It is attached while onCreateDialog
        // runs.
        searchViewEditText.typeface = UIUtils.returnCustomTypeFace(activity!!.applicationContext, "fonts/Roboto-Regular.ttf")
        theatreSpinner.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The adapter receives the query in lower case. Returning false leaves the
                // SearchView's default handling in place.
                chooseTheatreAdapter.filter(newText.toLowerCase())
                return false
            }
        })

        positiveButton.setOnClickListener(NotifyButtonClickListener(this, data, positiveButton))

        // Example: if the second and third of three theatres are flagged, selectedTheatreIDS
        // becomes their two objectIds and two chips are drawn.
        doneView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                selectedTheatreIDS.clear()
                visible(transparentScreen)
                for (data in theatreResults) {
                    if (data.selected) {
                        selectedTheatreIDS.add(data.objectId)
                    }
                }
                gone(theatreRV)
                gone(theatreSpinner)
                gone(done)
                visible(divider)
                if (selectedTheatreIDS.size > 0) {
                    visible(theatreList)
                    visible(crossTheatre)
                    visible(theatreAll)
                    theatreAll.text = ""
                    // The chips are built from this result, while dataSource receives its own list
                    // from a second call.
                    val theatreMetaData = theatreMetaData(selectedTheatreIDS)
                    dataSource[AssistedBookingFormItem.THEATRE] = theatreMetaData(selectedTheatreIDS)
                    // Clears old chips, so pressing Done again does not duplicate them.
                    theatreList.removeAllViews()
                    for (data in theatreMetaData) {
                        // Passing the parent gives the chip FlowLayout layout params without
                        // attaching it. The addView call below attaches it.
                        val theatreView = inflate(R.layout.metaview_textongrid, theatreList)
                        theatreView.background = BATheatreGridItemDrawable()
                        val titleText = theatreView.findViewById(R.id.title_label) as JTCustomTextView
                        val subtitleTextView = theatreView.findViewById(R.id.subtitle_label) as TextView
                        val colors = Constants.config.colors.getGridTextColors()
                        titleText.setTextColor(colors)
                        subtitleTextView.setTextColor(colors)
                        titleText.setAllCaps(false)
                        titleText.text = data.title
                        // A null subtitle hides the subtitle view instead of showing empty text.
                        if (data.subTitle != null) {
                            subtitleTextView.setAllCaps(true)
                            subtitleTextView.text = data.subTitle
                        } else
                            subtitleTextView.visibility = View.GONE
                        theatreList.addView(theatreView)
                    }
                } else {
                    visible(theatreAll)
                    theatreAll.text = CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_THEATRE")
                    theatreList.visibility = View.GONE
                    crossTheatre.visibility = View.GONE
                }
            }
        })

        negativeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Uses the AlertDialog stored by buildDialog, not DialogFragment's getDialog.
                dialog.dismiss()
            }
        })

        return view
    }

    /**
     * Builds an OR chain over objectID. For example, ["a","b","c"] becomes objectID=="a" OR
     * objectID=="b" OR objectID=="c". An empty list adds no condition and would match every
     * theatre, but the only caller passes a non-empty list. Results follow Realm's order, not
     * necessarily the selection order.
     */
    private fun theatreMetaData(list: ArrayList<String>): ArrayList<MetaData> {
        val r = Realm.getDefaultInstance()
        val realmQuery = r.where(Theatre::class.java)
        for (index in 0 until list.size)
            if (index == 0)
                realmQuery.equalTo("objectID", list[index])
            else
                realmQuery.or().equalTo("objectID", list[index])
        rTheatres = realmQuery.findAll()
        val theatreResults = ArrayList<MetaData>()
        // Results are copied to MetaData before the Realm instance is closed, since they become
        // unreadable afterwards.
        if (rTheatres != null)
            for (theatre in rTheatres!!)
                theatreResults.add(MetaData(theatre.name, null, theatre.objectID, false))
        r.close()
        return theatreResults
    }

    fun visible(v: View) {
        v.visibility = View.VISIBLE
    }

    fun gone(v: View) {
        v.visibility = View.GONE
    }

    /**
     * Fills the email, mobile and movie placeholders of the message template. A null user object
     * gives null values. A null movie object renders the movie entry as "null null", because
     * Kotlin string templates print null as text.
     */
    private fun buildString(): Any? {
        val params = ArrayMap<String, String?>()

        params["email"] = notifyData.userObject?.email
        params["mobile"] = notifyData.userObject?.mobile
        params["movie"] = "${notifyData.movieObject?.names} ${notifyData.movieObject?.language}"


        return CyvozoApplication.languageString.getLangString("NOTIFY_BOOKINGS_OPEN_CONFIRMATION_POPUP_MESSAGE", params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Inside member functions, context is Fragment.getContext(), because the constructor parameter
     * is only in scope in init and property initializers.
     */
    fun inflate(layout: Int, parent: ViewGroup? = null): View = LayoutInflater.from(context).inflate(layout, parent, false)

    /**
     * Copies the constructor parameters into the declared fields, since they are not declared as
     * val parameters.
     */
    init {
        viewContext = context
        this.movieDataSource = movieDataSource
    }

    /**
     * A single-method hook supplied by the caller through the nullable notificationEnabledCallback
     * property.
     */
    interface NotificationEnabledCallback {
        fun notificationEnabled()
    }
}
