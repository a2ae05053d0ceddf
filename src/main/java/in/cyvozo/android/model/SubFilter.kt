/*
 * Links a filter id to its parent's id, and only parentId can be read from outside.
 */
package `in`.cyvozo.android.model

class SubFilter(private val id: String, val parentId: String)
