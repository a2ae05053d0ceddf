/*
 * Reads the IS_FNB and FNB_ID extras. The flag is true only if IS_FNB is set and the id is
 * non-empty; an Intent without extras gives FBData(false, "").
 */
package `in`.cyvozo.android.util

import android.content.Intent

fun Intent.fnbOrder(): FBData = extras
        ?.let {
            val isFNB = this.extras?.getBoolean("IS_FNB") ?: false
            val fnbId = this.extras?.getString("FNB_ID") ?: ""
            FBData(isFNB && fnbId.isNotEmpty(), fnbId)
        } ?: FBData(false, "")
