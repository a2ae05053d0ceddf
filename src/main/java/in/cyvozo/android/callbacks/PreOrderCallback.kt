/*
 * Callback contract for starting a preorder over an optional date range.
 */
package `in`.cyvozo.android.callbacks

interface PreOrderCallback {
    fun doPreorder(dateBegin:String?, dateEnd:String?);
}
