/*
 * Adds equal gaps around items of a grid with spanCount columns, giving the first row a top gap
 * and every item a bottom gap.
 */
package in.cyvozo.android.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RVItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing,spanCount;
    public RVItemDecoration(int spanCount, int spacing){
        this.spanCount = spanCount;
        this.spacing=spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Splits spacing across columns so neighbouring gaps sum to spacing; e.g. 3 columns and
        // 30px give column 0 left 30/right 10, column 1 20/20, column 2 10/30, with integer
        // division truncating remainders.
        outRect.left = spacing - column * spacing/spanCount;
        outRect.right = (column + 1 ) * spacing/spanCount;

        if(position<spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom=spacing;
    }
}
