/*
 * RecyclerView adapter for booking-assistant options. It creates a BARecyclerRowController per row
 * and restyles each row on every bind. Checked state lives in a ChoiceMode object, and rows query
 * it through isChecked. onChecked updates ChoiceMode and, in single-choice mode, uses the attached
 * RecyclerView to un-activate the previously checked row if that row is still on screen.
 */
package in.cyvozo.android.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.Constants;
import in.cyvozo.android.model.MetaData;
import in.cyvozo.android.view.BATheatreGridItemDrawable;

import java.util.ArrayList;

/**
 * Recycler adapter to show booking assistant options
 *
 */
public class BookingAssistantRecyclerAdapter extends RecyclerView.Adapter<BARecyclerRowController> {
    private final Context mContext;
    final ArrayList<MetaData> options;
    private final ChoiceMode choiceMode;
    /**
     * Used only to find the on-screen holder of the previously checked position.
     */
    private final RecyclerView rv;
    private int mItemLayout;
    private View.OnClickListener mClickListener;


    /**
     * Must be set before rows are created, because the listener is passed to each row controller
     * in onCreateViewHolder and is not updated on existing rows.
     */
    public void setmClickListener(View.OnClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public BookingAssistantRecyclerAdapter(Context context, RecyclerView rv_, ArrayList<MetaData> options,
                                           int resource, ChoiceMode mode) {

        this.rv = rv_;
        this.choiceMode = mode;
        this.mContext = context;
        this.options = options;
        mItemLayout = resource;

    }


    @SuppressWarnings("deprecation")
    @Override
    public BARecyclerRowController onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contactListItemLayoutView = inflater.inflate(mItemLayout, parent, false);

        BARecyclerRowController rowController = new BARecyclerRowController(this, contactListItemLayoutView, mClickListener);
        return rowController;
    }

    @Override
    public void onBindViewHolder(BARecyclerRowController holder, int position) {

        MetaData model = options.get(position);
        // Colours and a fresh background drawable are applied on every bind, not only when a row
        // is created.
        ColorStateList buttonText = Constants.config.getColors()
                .getGridTextColors();
        holder.label.setTextColor(buttonText);
        holder.subTitleLabel.setTextColor(buttonText);
        holder.itemView.setBackgroundDrawable(new BATheatreGridItemDrawable());
        holder.bindModel(model);

    }


    @Override
    public int getItemCount() {
        // The options list must be non-null.
        return options.size();
    }

    public void onChecked(int position, boolean isChecked) {

        // In single choice, the old row is deactivated before the new position is recorded. For
        // example, if position 2 was checked and position 5 is clicked, row 2 is deactivated if it
        // is visible, then ChoiceMode records 5.
        if (choiceMode.isSingleChoice()) {
            int selectedPosition = choiceMode.getCheckedPosition();
            if (selectedPosition >= 0) {
                // Returns null when the old row has scrolled off screen. That row is updated when
                // it is next bound, since bindModel reads ChoiceMode.
                BARecyclerRowController selectedViewHolder = (BARecyclerRowController) rv.findViewHolderForPosition(selectedPosition);
                if (null != selectedViewHolder) {
                    selectedViewHolder.setChecked(false);
                }
            }
        }

        choiceMode.setChecked(position, isChecked);
    }

    public boolean isChecked(int position) {
        return choiceMode.isChecked(position);
    }


}
