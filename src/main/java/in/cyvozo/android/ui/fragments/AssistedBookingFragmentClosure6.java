/*
 * Dialog click listener that holds a reference to an AssistedBookingFragment; its positive and
 * negative button callbacks both do nothing.
 */
package in.cyvozo.android.ui.fragments;

class AssistedBookingFragmentClosure6 implements JTCommonDialogFragmentTwo.OnDialogFragmentClickListener
{
    final AssistedBookingFragment fragment;

    AssistedBookingFragmentClosure6(AssistedBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositiveButtonClicked() {
    
    }

    @Override
    public void onNegativeButtonClicked() {

    }
}
