package in.cyvozo.android.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that keeps one selected row, held by a SingleChoiceMode.
 */
public abstract class CustomRVAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final ChoiceMode choiceMode = new SingleChoiceMode();

    public boolean isSelected(int position) {
        return choiceMode.isChecked(position);
    }

    /**
     * Selects the row, or clears it when it was the selected one; a newly selected row replaces the
     * previous one. Both rows are redrawn.
     */
    public void toggleSelection(int position) {
        int previous = choiceMode.getCheckedPosition();
        choiceMode.setChecked(position, !choiceMode.isChecked(position));
        if (previous != RecyclerView.NO_POSITION && previous != position) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>();
        if (choiceMode.getCheckedPosition() != RecyclerView.NO_POSITION) {
            items.add(choiceMode.getCheckedPosition());
        }
        return items;
    }
}
