/*
 * Builds and shows a custom yes/no dialog from the dialog_jt layout, filling its title,
 * description and two button labels from the caller's strings. A positive click is forwarded to
 * the listener's onPositiveButtonClicked, while a negative click dismisses the dialog. The soft
 * keyboard is requested visible before the dialog appears.
 */
package `in`.cyvozo.android.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import `in`.cyvozo.android.R

fun showYesNoDialog(
    activity: Activity,
    titleText: String,
    descriptionText: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onDialogFragmentClickListener: JTCommonDialogFragmentTwo.OnDialogFragmentClickListener,
) {
    val builder = AlertDialog.Builder(activity)
    val inflater = activity.layoutInflater;
    val dialogLayout = inflater.inflate(R.layout.dialog_jt, null)
    val alertDialog: AlertDialog

    builder.setView(dialogLayout)
    // Created before the listeners are attached so the negative button's lambda can capture
    // alertDialog.
    alertDialog = builder.create()

    val title = dialogLayout.findViewById<TextView>(R.id.textViewTitle)
    val description = dialogLayout.findViewById<TextView>(R.id.textViewDescription)

    val positiveButton = dialogLayout.findViewById<Button>(R.id.button_positive)
    val negativeButton = dialogLayout.findViewById<Button>(R.id.button_negative)
    positiveButton.text = positiveButtonText
    negativeButton.text = negativeButtonText
    description.text = descriptionText
    title.text = titleText
    positiveButton.setOnClickListener {
        onDialogFragmentClickListener.onPositiveButtonClicked()
    }
    negativeButton.setOnClickListener {
        alertDialog.dismiss()
    }
    // Set before show so the keyboard request applies when the window first appears.
    alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    alertDialog.show()
}
