/*
 * Looks up the title, message and button texts from their language-string keys and shows them as a
 * one-button JTCommonDialogFragmentTwo under the tag "dialog".
 */
package `in`.cyvozo.android.ui

import android.app.Activity
import androidx.fragment.app.FragmentManager
import `in`.cyvozo.android.CyvozoApplication
import `in`.cyvozo.android.JTDialogConfigTwo
import `in`.cyvozo.android.ui.fragments.JTCommonDialogFragmentTwo

/**
 * Shows a one-button dialog; title, message and button are keys of the language strings.
 */
fun showDialog(
    activity: Activity,
    fragmentManager: FragmentManager,
    title: String,
    message: String,
    button: String,
    listener: JTCommonDialogFragmentTwo.OnDialogFragmentClickListener
) {
    // A finishing activity gets no dialog; the call just returns.
    if (activity.isFinishing) return
    val lang = CyvozoApplication.languageString
    // Each of the three keys is looked up before the dialog is built, and the two other text
    // arguments are passed empty.
    JTCommonDialogFragmentTwo.newInstance(
        lang.getLangString(title), lang.getLangString(message), "",
        lang.getLangString(button), "", JTDialogConfigTwo.DialogType.SIMPL, false, listener
    ).show(fragmentManager, "dialog")
}
