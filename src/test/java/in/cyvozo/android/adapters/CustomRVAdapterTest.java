/*
 * Exercises CustomRVAdapter's single-selection toggling through a minimal six-row subclass, and
 * records which positions the adapter announces as changed.
 */
package in.cyvozo.android.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The offers list keeps one offer selected: selecting another replaces it, selecting it again
 * clears it, and the rows whose state changed are redrawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomRVAdapterTest {

    /**
     * Just enough adapter for toggling: six blank rows. The holder is an anonymous subclass
     * because RecyclerView.ViewHolder is abstract.
     */
    private static class Rows extends CustomRVAdapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 6;
        }
    }

    @Test
    public void oneRowIsSelectedAtATime() {
        Rows rows = new Rows();
        List<Integer> redrawn = new ArrayList<>();
        // The three-argument callback is overridden because change notifications with or without a
        // payload both arrive through it; only the start of each range is kept.
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                redrawn.add(positionStart);
            }
        });
        assertTrue(rows.getSelectedItems().isEmpty());

        rows.toggleSelection(2);
        assertTrue(rows.isSelected(2));
        assertEquals(Collections.singletonList(2), rows.getSelectedItems());

        // Cleared so that only the notifications from the next toggle are checked.
        redrawn.clear();
        rows.toggleSelection(4);
        assertFalse(rows.isSelected(2));
        assertEquals(Collections.singletonList(4), rows.getSelectedItems());
        // Moving the selection must redraw both the row that loses it and the row that gains it.
        assertTrue(redrawn.contains(2) && redrawn.contains(4));

        // Toggling the selected row again leaves nothing selected.
        rows.toggleSelection(4);
        assertFalse(rows.isSelected(4));
        assertTrue(rows.getSelectedItems().isEmpty());
    }
}
