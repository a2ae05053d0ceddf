/*
 * Gives fragments a CompositeDisposable that is created in onCreate and cleared in onStop, so Rx
 * subscriptions added while the fragment is visible are disposed when it stops.
 */
package `in`.cyvozo.android.offline

import android.os.Bundle

import androidx.fragment.app.Fragment

import io.reactivex.disposables.CompositeDisposable

open class BaseFragment : Fragment() {

    lateinit var compositeDisposable: CompositeDisposable

    override fun onStop() {
        super.onStop()
        // clear, unlike dispose, leaves the container usable after a restart.
        compositeDisposable.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        compositeDisposable = CompositeDisposable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
