/*
 * Loads a remote image into an ImageView with Picasso. A placeholder resource shows while the
 * image loads, when it fails, or when no URL is given.
 */
package `in`.cyvozo.android

import android.util.Log
import android.widget.ImageView

import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Java callers can leave out placeId.
 */
@JvmOverloads
fun ImageView.renderImage(url: String?, placeId: Int = R.drawable.poster_default) {
        if (url != null && url.length > 0) {
                Picasso.get().load(url).placeholder(placeId).error(placeId).into(this,object : Callback {
                    override fun onSuccess() {
                    }

                    // Failures are logged locally and recorded in Crashlytics with the URL.
                    override fun onError(e: Exception) {
                        Log.e("renderImage","URL "+url,e)
                        Crashlytics.log("Image not rendered $url message : ${e.message}")
                    }
                })
        }else{
            setImageResource(placeId)
        }
}
