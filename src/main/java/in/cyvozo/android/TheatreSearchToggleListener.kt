/*
 * Toggles the theatre search panel of NotifyDialogBuilder's dialog. Each click flips
 * builder.isClicked and shows or hides the search field, the done button and the result list to
 * match. It then builds a new ChooseTheatreAdapter over theatreResults that shares the builder's
 * selected theatre ids. The adapter reports its match count through itemsFound, which swaps the
 * list for a no-results view. Closing the panel shows again the divider and container that stay
 * hidden while it is open.
 */
package `in`.cyvozo.android

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wefika.flowlayout.FlowLayout

import `in`.cyvozo.android.adapters.ChooseTheatreAdapter
import `in`.cyvozo.android.callbacks.OnItemCityClickListener
import `in`.cyvozo.android.model.MetaData
import `in`.cyvozo.android.view.JTCustomSFTextView

import java.util.ArrayList

class TheatreSearchToggleListener(private val builder: NotifyDialogBuilder,
                           private val searchView: SearchView,
                           private val done: View,
                           private val recyclerView: RecyclerView ,
                           private val theatreResults: ArrayList<MetaData>,
                           private val transitionViewsContainer: ConstraintLayout,
                           private val transitionImage: ImageView,
                           private val transitionTextView: JTCustomSFTextView,
                           private val theatreGridView: FlowLayout,
                           private val anyTheatreText: TextView,
                           private val divider: View,
                           private val container: FrameLayout) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // The state is flipped first, and every visibility choice below reads the new value.
        builder.isClicked = !(builder.isClicked)
        searchView.visibility = if (builder.isClicked) View.VISIBLE else View.GONE
        done.visibility = if (builder.isClicked) View.VISIBLE else View.GONE
        recyclerView.visibility = if (builder.isClicked) View.VISIBLE else View.GONE
        // The !! throws if the builder has no activity; the layout manager is built from its
        // application context.
        this.builder.activity!!
            .let { activity ->
                val appContext = activity.applicationContext
                recyclerView.layoutManager = LinearLayoutManager(appContext)
            }
        // This is the same list object that NotifyButtonClickListener later puts under THEATRE, so
        // selections kept by the adapter end up in the preorder.
        val selectedTheatreIDS = builder.selectedTheatreIDS

        // A fresh adapter is made on every click, whether the panel is opening or closing.
        builder.chooseTheatreAdapter = ChooseTheatreAdapter(theatreResults, selectedTheatreIDS,
            object: OnItemCityClickListener{
                override fun itemsFound(size: Int) {
                    // For example, a query with 0 matches hides the list and done button and shows
                    // ic_no_search_result with the localized NO_SEARCH_RESULTS text.
                    if (size > 0) {
                        this@TheatreSearchToggleListener.builder.visible(done)
                        this@TheatreSearchToggleListener.builder.visible(recyclerView)
                        this@TheatreSearchToggleListener.builder.gone(transitionViewsContainer)
                    } else {
                        this@TheatreSearchToggleListener.builder.gone(recyclerView)
                        this@TheatreSearchToggleListener.builder.gone(done)
                        this@TheatreSearchToggleListener.builder.visible(transitionViewsContainer)
                        transitionImage.setBackgroundResource(R.drawable.ic_no_search_result)
                        transitionTextView.text =
                            CyvozoApplication.languageString.getLangString("NO_SEARCH_RESULTS")
                    }
                }
            }
        )
        recyclerView.adapter = builder.chooseTheatreAdapter

        // The "any theatre" hint is changed only while theatreGridView is not visible. Opening
        // hides the hint and clears the query, and closing shows it.
        if(theatreGridView.visibility != View.VISIBLE){
            if(builder.isClicked) {
                builder.gone(anyTheatreText)
                searchView.setQuery("",false)
            }
            else
                builder.visible(anyTheatreText)
        }

        if(builder.isClicked){
            builder.gone(divider)
            builder.gone(container)
            // The query is cleared without submitting it, so each opening starts with an empty
            // search.
            searchView.setQuery("",false)
        } else{
            builder.visible(divider)
            builder.visible(container)
        }
    }
}
