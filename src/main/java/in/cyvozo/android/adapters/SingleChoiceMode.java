/*
 * Tracks at most one checked position, with RecyclerView.NO_POSITION meaning none.
 */
package in.cyvozo.android.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class SingleChoiceMode implements ChoiceMode {

    private int checkedPosition = RecyclerView.NO_POSITION;

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Checking a position replaces any earlier one. Unchecking clears the selection only when that
     * position is the checked one.
     */
    public void setChecked(int position, boolean checked) {
        if (checked) {
            checkedPosition = position;
        } else if (isChecked(position)) {
            checkedPosition = RecyclerView.NO_POSITION;
        }
    }

    @Override
    public boolean isChecked(int position) {
        return checkedPosition == position;
    }

    @Override
    public boolean isSingleChoice() {
        return true;
    }
}
