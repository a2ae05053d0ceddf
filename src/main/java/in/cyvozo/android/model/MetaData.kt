/*
 * Pairs a title, optional subtitle and object id with a mutable selected flag.
 */
package `in`.cyvozo.android.model

data class MetaData(val title: String, val subTitle: String?,val objectId: String,var selected:Boolean) {

}
