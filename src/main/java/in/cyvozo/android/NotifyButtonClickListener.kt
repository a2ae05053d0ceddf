/*
 * Handles the notify button of NotifyDialogBuilder's dialog. It fills the builder's params with
 * the user's email and phone, the movie id and the selected theatres. It then loads metro areas,
 * inclusions and exclusions one after another through the builder's movie data source, each step
 * starting only from the previous step's success callback. When all three are in params, a
 * PreorderAsyncTask sends them. Success closes the dialog and records the movie in shared
 * preferences, while any failure or unavailable list restores the button through
 * resetNotifyButton.
 */
package `in`.cyvozo.android

import android.content.Context
import android.view.View
import android.widget.Button

import `in`.cyvozo.android.data.JtMovieDataSource
import `in`.cyvozo.android.model.NotifyData
import `in`.cyvozo.android.network.PreorderAsyncTask
import `in`.cyvozo.android.network.PreorderAsyncTaskCompletionListener
import `in`.cyvozo.android.ui.AssistedBookingFormItem
import `in`.cyvozo.android.util.AnalyticsManager
import `in`.cyvozo.android.util.genericErrorToast

import java.util.ArrayList

import retrofit2.Response

class NotifyButtonClickListener(private val builder: NotifyDialogBuilder,
                          private val notifyData: NotifyData, private val notifyButton: Button): View.OnClickListener {
    override fun onClick(p0: View?) {
        val emails = ArrayList<String>()
        val tels = ArrayList<String>()
        // The !! throws if the user object or its email is null, as does the next line for the
        // mobile number, before the button changes state.
        emails.add(notifyData.userObject?.email!!)
        tels.add(notifyData.userObject?.mobile!!)
        // Kept so every failure path can put the label back.
        val originalText = notifyButton.text
        notifyButton.text = "Creating.."
        notifyButton.isEnabled = false
        builder.isNotify = true
        val bg = notifyButton.background
        // Alpha 99 out of 255 dims the button while the request runs; both the success path and
        // resetNotifyButton set it back to 255.
        bg.alpha = 99
        val movies = ArrayList<String>()
        // A missing movie id becomes an empty id, which stops here and restores the button before
        // any network call.
        val movieId: String = notifyData.movieObject?.id ?: ""
        if (movieId.isEmpty()){
            resetNotifyButton(originalText)
            return
        }
        movies.add(movieId)
        // THEATRE refers to the builder's own selectedTheatreIDS list, not a copy, so the clear on
        // success empties this param too.
        builder.params.put(AssistedBookingFormItem.THEATRE, builder.selectedTheatreIDS)
        builder.params.put(AssistedBookingFormItem.EMAIL, emails)
        builder.params.put(AssistedBookingFormItem.PHONE, tels)
        builder.params.put(AssistedBookingFormItem.MOVIE, movies)
        // Metro areas, inclusions and exclusions are loaded in turn before the preorder is sent
        builder.movieDataSource.getMetroAreas(object: JtMovieDataSource.LoadMetroAreaCallback{
            override fun onMetroAreaLoaded(metroAreas: ArrayList<String>) {
                builder.metroarea.addAll(metroAreas)
                builder.movieDataSource.getInclusions(object: JtMovieDataSource.LoadInclusionsCallback{
                    override fun onInclusionsLoaded(inclusions: ArrayList<String>) {
                        builder.inclusion.addAll(inclusions)
                        builder.movieDataSource.getExclusions(object: JtMovieDataSource.LoadExclusionsCallback{
                            override fun onExclusionsLoaded(exclusions: ArrayList<String>) {
                                builder.exclusion.addAll(exclusions)
                                // The builder's lists themselves go into params only after all
                                // three loads have succeeded.
                                builder.params.put(AssistedBookingFormItem.CITY, builder.metroarea)
                                builder.params.put(AssistedBookingFormItem.INCLUSIONS, builder.inclusion)
                                builder.params.put(AssistedBookingFormItem.EXCLUSIONS, builder.exclusion)
                                PreorderAsyncTask(builder.activity, object : PreorderAsyncTaskCompletionListener {
                                    override fun onPreorderTaskComplete(response: Response<Any>?) {
                                        // A null response counts as failure, since the safe call
                                        // yields null and null is not equal to true.
                                        if (response?.isSuccessful == true) {
                                            AnalyticsManager.getInstace(
                                                builder.requireContext()
                                            ).sendEvent("notify", "order creation", "success")
                                            builder.notificationEnabledCallback?.notificationEnabled()
                                            builder.sharedPref = builder.viewContext
                                                .getSharedPreferences("AssistedBookingMovieInfo", Context.MODE_PRIVATE)
                                            builder.isNotify = false
                                            builder.dialog.dismiss()
                                            notifyButton.isEnabled = true
                                            val bg = notifyButton.background
                                            bg.alpha = 255
                                            // This is the same list placed under THEATRE earlier,
                                            // so the next preorder starts with no theatres chosen.
                                            builder.selectedTheatreIDS.clear()
                                            val editor = builder.sharedPref.edit()
                                            // The movie id is stored with the value "true" in the
                                            // AssistedBookingMovieInfo preferences; commit writes
                                            // synchronously on this thread.
                                            editor.putString(notifyData.movieObject?.id, "true")
                                            editor.commit()

                                        } else {
                                            AnalyticsManager.getInstace(
                                                builder.requireContext()
                                            ).sendEvent("notify", "order creation", "failure")
                                            resetNotifyButton(originalText)
                                        }
                                    }

                                    // Nothing needs to happen before the task starts.
                                    override fun willStartPreorderTask() {}
                                }, builder.params, true, "", "")

                            }

                            // Any unavailable list ends the chain at that step, so the preorder is
                            // never sent.
                            override fun onExclusionsNotAvailable() {
                                resetNotifyButton(originalText)
                            }
                        })
                    }

                    override fun onInclusionsNotAvailable() {
                        resetNotifyButton(originalText)
                    }

                })
            }

            override fun onMetroAreaNotAvailable() {
                resetNotifyButton(originalText)
            }
        })
    }

    /**
     * This is the shared failure exit. Besides restoring the button, it clears builder.isNotify
     * and shows the builder's generic error toast.
     */
    private fun resetNotifyButton(text: CharSequence) {
        notifyButton.text = text
        notifyButton.isEnabled = true
        notifyButton.background.alpha = 255
        builder.isNotify = false
        builder.genericErrorToast()
    }
}
