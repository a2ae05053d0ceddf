/*
 * Binds a list of assisted orders into RecyclerView cards, one card per order. For each order,
 * onBindViewHolder decodes the order's stored movie JSON with Gson and fills in the theatre, city,
 * date, time, seat, amount, status and token text. Every status branch then calls updateViews,
 * which sets the status label, the indicator colour and the visibility of the action button.
 * setData swaps the backing list and redraws every card. Clicking an open order's button passes
 * its order id to the callback, while a booked order's button opens ConfirmationActivity.
 */
package `in`.cyvozo.android.adapters

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.R
import `in`.cyvozo.android.model.AssistedOrder
import `in`.cyvozo.android.mvp_profile.bointerfaces.ICancelBAItemClickedCallback
import `in`.cyvozo.android.offline.AssistedOrderMovie
import `in`.cyvozo.android.offline.AssistedOrderTheatre
import `in`.cyvozo.android.renderImage
import `in`.cyvozo.android.ui.ConfirmationActivity

class AssistedOrderHistoryAdapter(private var list: ArrayList<AssistedOrder>,
                                  internal var callback: ICancelBAItemClickedCallback) : RecyclerView.Adapter<AssistedOrderHistoryAdapter.Holder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val order = list[position]
        // Orders that are not valid are left unbound, and the card of this holder is hidden for
        // them.
        if (!order.isValid) {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.itemView.textview_theatre_ab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_theatre, 0, 0, 0)
        holder.itemView.textview_city_ab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_city, 0, 0, 0)
        holder.itemView.textview_amount_ab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_amount, 0, 0, 0)
        holder.itemView.textview_date_ab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_date, 0, 0, 0)
        holder.itemView.textview_seats_ab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_seats, 0, 0, 0)
        holder.itemView.textview_time_ab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time, 0, 0, 0)
        holder.itemView.textview_token_ab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_filter_applied, 0, 0, 0)
        // The anonymous TypeToken subclass captures the full generic type, so Gson builds
        // AssistedOrderMovie elements instead of generic maps.
        val type = object : TypeToken<java.util.ArrayList<AssistedOrderMovie>>() {

        }.type
        val listMovie = Gson().fromJson<ArrayList<AssistedOrderMovie>>(order.serializedMovieResponse, type) as ArrayList
        // An empty movie list stops binding here, and only the first movie is ever shown on the
        // card.
        if (listMovie.size == 0) {
            holder.itemView.visibility = View.GONE
            return
        }
        holder.itemView.visibility = View.VISIBLE

        val movie = listMovie[0] as AssistedOrderMovie
        val blurUrl = "https:" + movie.poster + "?w=100&blur=90"
        val posterUrl = "https:" + movie.poster + "?w=50"
        holder.itemView.ab_movie_title.setText(movie.name)
        holder.itemView.ab_movie_info.text = (movie.languageText)
        holder.itemView.imageview_blur_ab.renderImage(blurUrl)
        holder.itemView.payment_imageview_poster.renderImage(posterUrl)
        holder.itemView.textview_a_booking_Id.text = CyvozoApplication.languageString.getLangString("ASSISTED_BOOKING_ORDER_NUMBER") + order.serial


        // A null theatre list falls back to empty, which leads to the localized any-theatre text.
        // A theatre with a null name throws at the !! below.
        val theatreList = (order.theatres)
                ?: ArrayList()
        val theatres = java.util.ArrayList<String>()
        for (text in theatreList) {
            theatres.add(text.name!!)
        }
        // For example, theatres named A and B give "A, B".
        val stringTheatre = if (theatres.size > 0) {
            TextUtils.join(", ", theatres)
        } else {
            CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_THEATRE")
        }
        var cityText = "Any City"
        val listCity = java.util.ArrayList<String>()
        val theatreList2 = order.theatres

        val citySet = HashSet<String?>()

        val cities = java.util.ArrayList<AssistedOrderTheatre?>()

        // keep one theatre per distinct city name
        for (theatre in theatreList2) {
            // HashSet.add returns false for a city name it already holds, so later theatres in the
            // same city are skipped. All theatres with a null city name share one key, and the
            // loop below drops that key.
            if (citySet.add(theatre?.city?.name)) {
                cities.add(theatre)
            }
        }
        // Theatres in cities X, X and Y yield "X, Y". With no theatres, the names in order.cities
        // are used instead, and an empty result shows "Any City".
        if (cities.isNotEmpty()) {
            for (theatre1 in cities) {
                theatre1?.city?.name?.let { listCity.add(it) }
            }
        } else {
            order.cities.forEach {
                listCity.add(it.name)
            }
        }

        cityText = if (listCity.isNotEmpty()) TextUtils.join(", ", listCity) else "Any City"
        holder.itemView.textview_theatre_ab.text = stringTheatre
        holder.itemView.textview_city_ab.text = cityText
        val listDays = ArrayList<String>(order.days.size)
        val listFirst = ArrayList<String>(order.firsts.size)
        val listDates = ArrayList<String>(order.dates.size)
        val listTime = ArrayList<String>(order.times.size)

        // Each entry's value is forced non-null, so a null value throws while binding.
        order.days.mapTo(listDays) { it.value!! }
        order.firsts.mapTo(listFirst) { it.value!! }
        order.dates.mapTo(listDates) { it.value!! }
        order.times.mapTo(listTime) { it.value!! }

        // Days take priority over firsts. If that text comes out empty, the block below tries
        // dates and then firsts, and finally shows the localized any-day string.
        var date: CharSequence? = null
        if (order.days.size > 0) {
            date = TextUtils.join(", ", listDays)
        } else {
            date = TextUtils.join(", ", listFirst)
        }
        holder.itemView.textview_date_ab.setText(date)
        if (TextUtils.isEmpty(date)) {
            var dayString: CharSequence? = null
            if (order.dates.size > 0) {
                dayString = TextUtils.join(", ", listDates)
            } else {
                dayString = TextUtils.join(", ", listFirst)
            }
            if (TextUtils.isEmpty(dayString))
                holder.itemView.textview_date_ab.setText(CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_DAY"))
            else
                holder.itemView.textview_date_ab.setText(dayString)
        }

        var timings = ""
        // With times of "10:00" and "14:00" this shows "10:00, 14:00". With no times it shows the
        // localized any-time text.
        if (order.times != null && order.times.size > 0) {
            timings = TextUtils.join(", ", listTime)
        } else {
            timings = CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_TIME")

        }
        holder.itemView.textview_time_ab.text = timings
        /**
         * Seats & Amount dynamic representation
         */
        var classText = "Any Class"
        if (order.className != null) {
            classText = order.className
        }
        // A count of 3 with no class name gives "Any Class, 3 Seats", and the separate label reads
        // "Seats". A count of 1 gives "1 Seats" in the summary but "Seat" in the label.
        val numSeats = String.format("%s", order.count)
        holder.itemView.textview_seats_ab.text = classText + ", " + numSeats + " Seats"
        holder.itemView.seats_count.text = numSeats
        if (order.count > 1) {
            holder.itemView.seats.text = "Seats"
        } else {
            holder.itemView.seats.text = "Seat"
        }
        var amtText = ""
        // A maxAmount of 0 or less means no limit and shows the localized any-amount text. A
        // maxAmount of 250 shows "₹ 250".
        if (order.maxAmount > 0) {
            amtText = String.format("\u20B9 %s", order.maxAmount)
        } else {
            amtText = CyvozoApplication.languageString.getLangString("ORDER_CARD_ANY_AMOUNT")
        }
        holder.itemView.textview_amount_ab.text = amtText

        // A null status is treated as Open. Any status string not listed throws, which stops the
        // bind with an exception.
        when (order.status ?: "Open") {
            "Booked" -> {
                // Booked cards reuse the action button as a view-ticket link that passes the block
                // code and a flag marking the order as assisted.
                updateViews(holder, "Booked", Color.parseColor("#27AE60"), false)
                holder.itemView.cancel_ab_order.text = CyvozoApplication.languageString.getLangString("VIEW_TICKET")
                holder.itemView.cancel_ab_order.setOnClickListener {
                    val intent = Intent(holder.itemView.context, ConfirmationActivity::class.java)
                    intent.putExtra("blockCode", order.blockCode)
                    intent.putExtra("isBAOrder", true)
                    holder.itemView.context.startActivity(intent)

                }
            }
            "Cancelled" -> {
                // Cancelled, Suspended and Expired differ only in label and colour, and all three
                // hide the action button.
                updateViews(holder, "Cancelled", Color.RED, true)
            }
            "Suspended" -> {
                updateViews(holder, "Suspended", Color.RED, true)
            }
            "Expired" -> {
                updateViews(holder, "Expired", Color.parseColor("#CCCCCC"), true)
            }
            "Open" -> {
                updateViews(holder, "Open", Color.parseColor("#F5A623"), false)
                // The listener is set again on every bind, so a recycled holder always reports the
                // order it currently shows.
                holder.itemView.cancel_ab_order.setOnClickListener {
                    callback.onOrderClicked(order.orderId)
                }
                holder.itemView.cancel_ab_order.text = CyvozoApplication.languageString.getLangString("ORDER_CANCEL")
            }
            else -> throw UnsupportedOperationException("unknown status found")
        }
        // The token line picks one of two localized strings from order.isAdvance.
        holder.itemView.textview_token_ab.text = if (order.isAdvance) CyvozoApplication.languageString.getLangString("ORDER_CARD_ALLOW_ADV_TOKEN") else CyvozoApplication.languageString.getLangString("ORDER_CARD_NO_ADV_TOKEN")
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The layout is inflated against the parent so that it gets the parent's layout params,
        // with attach set to false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.a_order_item, parent, false)
        return Holder(view)
    }

    fun setData(list: ArrayList<AssistedOrder>) {
        // The adapter keeps the caller's list itself, so later changes to that list show up only
        // after the next notify.
        this.list = list
        notifyDataSetChanged()
    }
    // The status indicator's background is cast to GradientDrawable, so that view must have a
    // shape drawable background or the cast throws. The isCancel flag hides the action button when
    // true and shows it when false.
    private fun updateViews(holder: Holder, text: String, color: Int, isCancel: Boolean) {
        holder.itemView.textview_status_ab.text = text
        (holder.itemView.status_indicator.background as GradientDrawable).setColor(color)
        if (isCancel) holder.itemView.cancel_ab_order.visibility = View.GONE
        else holder.itemView.cancel_ab_order.visibility = View.VISIBLE
    }
    // The holder stores no view references, and the binding code reaches child views through the
    // view properties on itemView at the end of this file.
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

// The views of a_order_item that the binding reaches through itemView
private val View.ab_movie_info: TextView get() = findViewById(R.id.ab_movie_info)!!
private val View.ab_movie_title: TextView get() = findViewById(R.id.ab_movie_title)!!
private val View.cancel_ab_order: TextView get() = findViewById(R.id.cancel_ab_order)!!
private val View.imageview_blur_ab: ImageView get() = findViewById(R.id.imageview_blur_ab)!!
private val View.payment_imageview_poster: ImageView get() = findViewById(R.id.payment_imageview_poster)!!
private val View.seats: TextView get() = findViewById(R.id.seats)!!
private val View.seats_count: TextView get() = findViewById(R.id.seats_count)!!
private val View.status_indicator: View get() = findViewById(R.id.status_indicator)!!
private val View.textview_a_booking_Id: TextView get() = findViewById(R.id.textview_a_booking_Id)!!
private val View.textview_amount_ab: TextView get() = findViewById(R.id.textview_amount_ab)!!
private val View.textview_city_ab: TextView get() = findViewById(R.id.textview_city_ab)!!
private val View.textview_date_ab: TextView get() = findViewById(R.id.textview_date_ab)!!
private val View.textview_seats_ab: TextView get() = findViewById(R.id.textview_seats_ab)!!
private val View.textview_status_ab: TextView get() = findViewById(R.id.textview_status_ab)!!
private val View.textview_theatre_ab: TextView get() = findViewById(R.id.textview_theatre_ab)!!
private val View.textview_time_ab: TextView get() = findViewById(R.id.textview_time_ab)!!
private val View.textview_token_ab: TextView get() = findViewById(R.id.textview_token_ab)!!
