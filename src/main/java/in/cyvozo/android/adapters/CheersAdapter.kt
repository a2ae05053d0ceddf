/*
 * Turns one order history record into a two-page pager: a ticket page and a greeting page. Each
 * page inflates the same layout and first fills the fields both pages share. Then the position
 * switch hides or shows views and replaces some texts. Page 0 keeps seats, experience and ticket
 * amount, and page 1 shows the greeting template's name, category, message and greeting amount.
 * Each page's key is its own View, so isViewFromObject compares identity and destroyItem removes
 * that same view.
 */
package `in`.cyvozo.android.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import `in`.cyvozo.android.R
import `in`.cyvozo.android.renderImage
import `in`.cyvozo.android.model.JTOrderHistory
import `in`.cyvozo.android.view.JTCustomTextView

class CheersAdapter(private var jtOrderHistory: JTOrderHistory, private val mContext: Context) : PagerAdapter() {
    private val mInflater: LayoutInflater
    /**
     * Tab titles are read by page position and hold two entries, the same number getCount returns,
     * so a page added to one needs the other changed too.
     */
    private val items = arrayListOf("Ticket", "Cheers")

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position]
    }

    init {
        // Runs after the property declarations, so mInflater is set before any page is inflated.
        mInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = mInflater.inflate(R.layout.item_cheers, container, false)
        // The scheme is joined straight onto movieUrl, so movieUrl has to hold everything after
        // "https:". This url feeds the background image, and url2 feeds the page 0 poster.
        val url =  "https:"+jtOrderHistory.movieUrl+"?w=150&blur=90"
        val url2 = "https:"+jtOrderHistory.movieUrl+"?w=50"
        val backgroundBlurImageview = view.findViewById<ImageView>(R.id.background_blur_imageview)
        backgroundBlurImageview.renderImage(url)
        view.findViewById<TextView>(R.id.theatre_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_theatre, 0, 0, 0)
        view.findViewById<TextView>(R.id.phone_number_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_number, 0, 0, 0)
        view.findViewById<TextView>(R.id.area_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_city, 0, 0, 0)
        view.findViewById<TextView>(R.id.date_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date, 0, 0, 0)
        view.findViewById<TextView>(R.id.email_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email, 0, 0, 0)
        view.findViewById<TextView>(R.id.cheersMessage).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cheers_message, 0, 0, 0)
        view.findViewById<TextView>(R.id.amount_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_amount, 0, 0, 0)
        view.findViewById<TextView>(R.id.time_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0)
        view.findViewById<TextView>(R.id.seats_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_seats, 0, 0, 0)
        view.findViewById<TextView>(R.id.experiences_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_experience, 0, 0, 0)

        view.findViewById<TextView>(R.id.cheers_movie_text).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_movie, 0, 0, 0)
        view.findViewById<JTCustomTextView>(R.id.movie_title).text = jtOrderHistory.movieName
        view.findViewById<TextView>(R.id.theatre_text).text = jtOrderHistory.theatreText
        view.findViewById<TextView>(R.id.phone_number_text).text = jtOrderHistory.user.number
        view.findViewById<TextView>(R.id.booking_code_label).text = jtOrderHistory.bookingIdText
        view.findViewById<TextView>(R.id.area_text).text = jtOrderHistory.cityText
        view.findViewById<TextView>(R.id.date_text).text = jtOrderHistory.date
        view.findViewById<TextView>(R.id.email_text).text = jtOrderHistory.user.email
        view.findViewById<TextView>(R.id.seats_count).text = jtOrderHistory.numberOfSeats.toString()
        view.findViewById<TextView>(R.id.movie_details).text = jtOrderHistory.languageText

        view.findViewById<TextView>(R.id.cheers_movie_text).text = jtOrderHistory.movieName
        // The sender is optional, and a null anywhere in the chain gives an empty string.
        // Otherwise the sender gets a trailing separator, so the message line reads "to • from •
        // message", or "to • message" when there is no sender.
        var senderName:String? = jtOrderHistory.greetingsData?.template?.templateMessageData?.from

        if (senderName == null ){
            senderName = ""
        }else{
            senderName +=  " • "
        }

        // Unlike the line above, these reads use !!, so a record without greetingsData, template
        // or templateMessageData throws here. This runs before the position switch, so both pages
        // are affected.
        view.findViewById<TextView>(R.id.cheersMessage).text =
                jtOrderHistory.greetingsData!!.template!!.templateMessageData!!.to + " • "+senderName+
                jtOrderHistory.greetingsData!!.template!!.templateMessageData!!.message

        view.findViewById<TextView>(R.id.time_text).text = jtOrderHistory.time
        val invisibleContainer = view.findViewById<LinearLayout>(R.id.expand_text_container)
        // Forced visible on both pages, so whatever the layout sets for it is overridden.
        invisibleContainer.visibility = View.VISIBLE

        // Plural only for counts above one, so both 0 and 1 show "Seat".
        val numberOfSeats = if (jtOrderHistory.numberOfSeats > 1) "Seats" else "Seat"
        view.findViewById<TextView>(R.id.seats).text = numberOfSeats
        // Runs after the shared fill, so each case may replace texts set above. For example, page
        // 1 replaces movie_title and movie_details with template data.
        when (position) {
            0 -> {
                val imageView = view.findViewById<ImageView>(R.id.poster)
                imageView.renderImage(url2)
                view.findViewById<TextView>(R.id.amount_text).text = jtOrderHistory.amountText
                view.findViewById<TextView>(R.id.experiences_text).text = jtOrderHistory.experienceText
                view.findViewById<TextView>(R.id.seats_text).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.experiences_text).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.seats_count).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.seats).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.cheers_movie_text).visibility = View.GONE
                view.findViewById<TextView>(R.id.cheersMessage).visibility = View.GONE
                view.findViewById<TextView>(R.id.amount_text).text = jtOrderHistory.amountText
                // Free seating has no seat numbers, so it shows class and count: className "Gold"
                // with 3 seats gives "Gold - 3". Otherwise the prebuilt seat string is shown.
                if (jtOrderHistory.isFreeSeating) {
                    val seatCount = jtOrderHistory.numberOfSeats
                    view.findViewById<TextView>(R.id.seats_text).text = "${jtOrderHistory.className} - $seatCount"
                } else {
                    view.findViewById<TextView>(R.id.seats_text).text = jtOrderHistory.seatString
                }
                // This local shadows the LinearLayout of the same name; it looks up a different
                // view, the RelativeLayout expand_container.
                val invisibleContainer = view.findViewById<RelativeLayout>(R.id.expand_container)
                invisibleContainer.visibility = View.GONE
            }
            1 -> {
                // The thumbnail is requested for the poster even though the next line hides it.
                view.findViewById<ImageView>(R.id.poster).renderImage(jtOrderHistory.greetingsData!!.template!!.thumbnail)
                view.findViewById<ImageView>(R.id.poster).visibility = View.GONE
                // Only page 1 hides this container; page 0 leaves it as the layout defines it.
                view.findViewById<FrameLayout>(R.id.seatsCountContainer).visibility = View.GONE
                view.findViewById<TextView>(R.id.seats_text).visibility = View.GONE
                view.findViewById<TextView>(R.id.experiences_text).visibility = View.GONE
                view.findViewById<TextView>(R.id.seats_count).visibility = View.GONE
                view.findViewById<TextView>(R.id.seats).visibility = View.GONE
                // Page 1 shows the greeting amount in the field where page 0 shows the ticket
                // amount.
                view.findViewById<TextView>(R.id.amount_text).text = jtOrderHistory.greetingsAmountText
                val jtCustomTextView_movie_title = view.findViewById<JTCustomTextView>(R.id.movie_title);
                jtCustomTextView_movie_title.text =  jtOrderHistory.greetingsData!!.template!!.name
                val textview_movie_details = view.findViewById<TextView>(R.id.movie_details);
                textview_movie_details.text =  jtOrderHistory.greetingsData!!.template!!.category
                view.findViewById<TextView>(R.id.cheers_movie_text).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.cheersMessage).visibility = View.VISIBLE
                val invisibleContainer = view.findViewById<RelativeLayout>(R.id.expand_container)
                invisibleContainer.visibility = View.GONE
            }
        }
        // The pager needs instantiateItem to add the page to the container itself. The returned
        // view is the key later handed to destroyItem and isViewFromObject.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns the inflated View as the key.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // Fixed at two to match items and the two cases of the position switch; other positions
        // would get the shared fill only.
        return 2
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Reference equality works because each page's key is the same View object that was added
        // to the container.
        return view === `object`
    }

}
