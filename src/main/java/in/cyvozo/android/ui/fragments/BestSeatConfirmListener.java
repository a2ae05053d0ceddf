/*
 * Maps a two-button dialog onto the first two rows of the fragment's class list: positive picks
 * position 0 and negative picks position 1. Each click writes fragment.selectedPosition, marks
 * that row checked through onChecked, then rebinds every row.
 */
package in.cyvozo.android.ui.fragments;

import in.cyvozo.android.adapters.BookingAssistantRecyclerAdapter;

class BestSeatConfirmListener implements JTCommonDialogFragmentTwo.OnDialogFragmentClickListener
{
    final AssistedBookingFragment fragment;
    final BookingAssistantRecyclerAdapter classAdapter;

    BestSeatConfirmListener(AssistedBookingFragment fragment, BookingAssistantRecyclerAdapter classAdapter) {
        this.fragment = fragment;
        this.classAdapter = classAdapter;
    }

    @Override
    public void onNegativeButtonClicked() {
        fragment.selectedPosition = 1;
        // Reads back the field written just above.
        classAdapter.onChecked(fragment.selectedPosition,true);
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPositiveButtonClicked() {
        fragment.selectedPosition = 0;
        classAdapter.onChecked(fragment.selectedPosition,true);
        classAdapter.notifyDataSetChanged();
    }
}
