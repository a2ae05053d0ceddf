/*
 * Shows a booked ticket: it inflates a fixed layout, attaches to an OrderViewModel scoped to the
 * host activity, and fills the poster, movie, theatre, session time and experience views each time
 * layoutResponseData emits. Order data goes to TicketOrderDataObserver, which is given this
 * fragment. Whether the notify and add-food actions appear depends on whether the booking id view
 * already holds text when layout data arrives. The add-food check runs in a coroutine kept in
 * fnbJob, which is cancelled on each rerun and in onDestroyView. A collapse control hides the
 * extra groups and shows only the collapsed group.
 */
package `in`.cyvozo.android.ui.fragments

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import `in`.cyvozo.android.JTDialogConfigTwo
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.canBookFB
import `in`.cyvozo.android.isPassed
import `in`.cyvozo.android.renderImage
import `in`.cyvozo.android.model.LayoutResponseData
import `in`.cyvozo.android.model.areaCity
import `in`.cyvozo.android.model.languageCertificate
import `in`.cyvozo.android.model.getPosterURL
import `in`.cyvozo.android.ui.viewmodel.OrderViewModel
import `in`.cyvozo.android.util.AndroidUtils
import `in`.cyvozo.android.util.DateParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TicketFragment : Fragment() {

    /**
     * Assigned in onActivityCreated from the activity's ViewModelProviders scope, so fragments of
     * the same activity share this instance. The add-food click reads blockCode from it.
     */
    lateinit var orderViewModel: OrderViewModel

    /**
     * Handle to the pending add-food visibility update. It is kept so that a newer layout emission
     * or the view's destruction can cancel an update that would otherwise touch views.
     */
    private var fnbJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ticket, container, false)
    }

    override fun onDestroyView() {
        // GlobalScope is not tied to the fragment lifecycle, so the job is cancelled here. Without
        // this it could outlive the view it updates.
        fnbJob?.cancel()
        fnbJob = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument becomes an empty string, which is only used if the view model's code
        // is also blank.
        val blockCode = arguments?.getString("blockCode") ?: ""
        activity?.let { act ->
            orderViewModel = ViewModelProviders.of(act).get(OrderViewModel::class.java)
            // A code already in the view model wins, so after recreation the existing code is
            // kept. For example, a view model value of "" and an argument of "AB1" gives "AB1".
            if (orderViewModel.blockCode.isBlank()) {
                orderViewModel.blockCode = blockCode
            }
            // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
            // so a recreated view does not get duplicate callbacks.
            orderViewModel.orderData.observe(viewLifecycleOwner,TicketOrderDataObserver(act,this,blockCode))
            orderViewModel.layoutResponseData.observe(viewLifecycleOwner, object : Observer<LayoutResponseData> {
                override fun onChanged(data: LayoutResponseData?) {
                    // Null emissions are skipped, which leaves the previous content on screen.
                    data?.let {
                        setupData(data)
                    }
                }
            })
        }
        // The !! relies on onActivityCreated running after onCreateView has returned a non-null
        // view.
        view!!.findViewById<View>(R.id.collapseView).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                requireView().findViewById<Group>(R.id.extraContent).visibility = View.GONE
                requireView().findViewById<Group>(R.id.offerContent).visibility = View.GONE
                requireView().findViewById<Group>(R.id.mobileContent).visibility = View.GONE
                requireView().findViewById<Group>(R.id.emailContent).visibility = View.GONE
                requireView().findViewById<Group>(R.id.collapseContent).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Runs on every layoutResponseData emission. The !! on movie, session, screen and theatre
     * throw NullPointerException if any of them is missing.
     */
    private fun setupData(data: LayoutResponseData) {
        val imgPx = DisplayMetrics()
        // Fills imgPx with the display metrics so that the blurred background asks for a poster as
        // wide as the screen. If there is no activity, widthPixels stays 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(imgPx)

        requireView().findViewById<ImageView>(R.id.imageViewMoviePoster)
            .renderImage(data.movie!!.getPosterURL())
        requireView().findViewById<ImageView>(R.id.backgroundBlurImageView)
            .renderImage(data.movie!!.getPosterURL(imgPx.widthPixels,90))
        requireView().findViewById<TextView>(R.id.textViewMovieName).text = data.movie!!.name
        requireView().findViewById<TextView>(R.id.textViewMovieLanguage).text =
            data.movie!!.languageCertificate
        requireView().findViewById<TextView>(R.id.textViewTheaterName).text =
            data.session!!.screen!!.theatre!!.name
        requireView().findViewById<TextView>(R.id.textViewTheaterScreenName).text =
            data.session!!.screen!!.name
        requireView().findViewById<TextView>(R.id.textViewLocation).text =
            data.session!!.screen!!.theatre!!.areaCity
        requireView().findViewById<TextView>(R.id.textViewMovieDate).text =
            DateParser.getDateSeatLayout(DateParser.parse(data.session!!.time))
        requireView().findViewById<TextView>(R.id.textViewMovieTime).text =
            DateParser.getTime(DateParser.parse(data.session!!.time))
        requireView().findViewById<TextView>(R.id.textViewExp).text =
            data.session!!.experiences.joinToString(", ")

        // Without a booking id there is nothing to notify about or add food to
        if(requireView().findViewById<TextView>(R.id.textViewBookingID).text.isNullOrBlank()){
            requireView().findViewById<TextView>(R.id.textViewNotify).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.notify_image_view).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.textViewAddFood).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.fnb_image).visibility = View.GONE
        }else{
            // Cancelling the earlier job stops a result from an older emission from overwriting
            // the one for the current data.
            fnbJob?.cancel()
            fnbJob = GlobalScope.launch(Dispatchers.Main) {
                // The coroutine runs later on the main thread, and requireView throws once the
                // view is gone, so both branches check view first. INVISIBLE, unlike GONE, keeps
                // the space in the layout.
                if(canBookFB(data.session!!) && view != null){
                    requireView().findViewById<TextView>(R.id.textViewAddFood).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.textViewAddFood).text =
                        CyvozoApplication.languageString.getLangString("ADD_FOOD_BUTTON")
                    requireView().findViewById<ImageView>(R.id.fnb_image).visibility = View.VISIBLE
                }else if(view != null){
                    requireView().findViewById<TextView>(R.id.textViewAddFood).visibility = View.INVISIBLE
                    requireView().findViewById<ImageView>(R.id.fnb_image).visibility = View.INVISIBLE
                }
            }
            // Sending a notification is only offered for sessions that have not yet passed.
            if((data.session!!.isPassed()).not()){
                requireView().findViewById<TextView>(R.id.textViewNotify).text =
                    CyvozoApplication.languageString.getLangString("SEND_NOTIFICATION_BUTTON")
                requireView().findViewById<TextView>(R.id.textViewNotify).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.notify_image_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.textViewNotify).setOnClickListener(SendNotificationClickListener(this))
            }else{
                requireView().findViewById<TextView>(R.id.textViewNotify).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.notify_image_view).visibility = View.INVISIBLE
            }
        }
        // This listener is set whether or not a booking id is present. The cast requires the host
        // activity to implement FnBClickListener, or a ClassCastException is thrown on click.
        requireView().findViewById<View>(R.id.add_food_toucn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                (activity as FnBClickListener).takeToFnB(orderViewModel.blockCode)
            }

        })
    }

    /**
     * Shows a confirmation dialog with only a confirm label and no negative label. Both callbacks
     * are empty, so confirming just closes the dialog.
     */
    internal fun notified() {
        val dialog: JTCommonDialogFragmentTwo = JTCommonDialogFragmentTwo.newInstance(
            CyvozoApplication.languageString.getLangString(
                "NOTIFICATION_TRIGGERED_POPUP_TITLE"
            ),
            CyvozoApplication.languageString.getLangString(
                "NOTIFICATION_TRIGGERED_POPUP_MESSAGE"
            ), "",
            CyvozoApplication.languageString.getLangString(
                "SESSION_DND_EXPERIENCE_POPUP_CONFIRM_BUTTON"
            ),
            "",
            JTDialogConfigTwo.DialogType.NORMAL, false,
            object : JTCommonDialogFragmentTwo.OnDialogFragmentClickListener {
                override fun onNegativeButtonClicked() {}
                override fun onPositiveButtonClicked() {}
            }
        )
        // If showing the dialog throws IllegalStateException, a toast is shown instead so the
        // failure does not crash the app. No dialog is shown when fragmentManager is null.
        try {
            fragmentManager?.let { dialog.show(it, "dialog") }
        } catch (e: java.lang.IllegalStateException) {
            AndroidUtils.createToast(
                context,
                CyvozoApplication.languageString.getLangString(
                    "SESSION_PAUSED_SEAT_LAYOUT_POPUP_MESSAGE"
                )
            )
        }
    }

    companion object {
        /**
         * Puts the code into the arguments Bundle under "blockCode", the key that
         * onActivityCreated reads. Arguments are restored when the fragment is recreated.
         */
        fun newInstance(blockCode: String): TicketFragment{
            val ticketFrag = TicketFragment()
            val bundle = Bundle()
            bundle.putString("blockCode",blockCode)
            ticketFrag.setArguments(bundle)
            return ticketFrag
        }
    }
}
