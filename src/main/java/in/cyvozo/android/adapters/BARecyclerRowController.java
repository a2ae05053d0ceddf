/*
 * Holds one booking-assistant option row in a RecyclerView and binds a MetaData title and subtitle
 * to it. Whether the row is checked is not stored in the holder: it is read from and written to
 * the owning BookingAssistantRecyclerAdapter by adapter position, and shown as the row's activated
 * state.
 */
package in.cyvozo.android.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.model.MetaData;
import in.cyvozo.android.view.JTCustomTextView;

class BARecyclerRowController extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    JTCustomTextView label = null;
    TextView subTitleLabel;
    private View row = null;
    private BookingAssistantRecyclerAdapter adapter = null;
    private View.OnClickListener mClickListener;

    public BARecyclerRowController(BookingAssistantRecyclerAdapter adapter, View row, View.OnClickListener mClickListener) {

        super(row);
        this.row = row;
        this.adapter = adapter;
        this.mClickListener = mClickListener;

        label = row.findViewById(R.id.title_label);
        // Titles keep their own case, while subtitles are forced to upper case in bindModel.
        label.setAllCaps(false);
        subTitleLabel = (TextView) row.findViewById(R.id.subtitle_label);
        // Row clicks go to the listener the adapter passed in. onClick below runs only if this
        // holder is registered as a listener.
        row.setOnClickListener(this.mClickListener);
    }

    @Override
    public void onClick(View v) {
        // A row that is already checked ignores the click, so clicking never unchecks. Otherwise
        // the adapter records the check first (in single choice it also clears the visible
        // previous row), then this row is activated and every row is rebound.
        boolean isChecked = adapter.isChecked(getAdapterPosition());

        if (isChecked) {
            return;
        }
        adapter.onChecked(getAdapterPosition(), !isChecked);

        row.setActivated(!isChecked);
        adapter.notifyDataSetChanged();
    }

    public void bindModel(MetaData model) {
        if (model != null) {
            label.setText(model.getTitle());
            // The row's tag carries the option's object id.
            row.setTag(model.getObjectId());
            if (model.getSubTitle() != null) {
                subTitleLabel.setVisibility(View.VISIBLE);
                subTitleLabel.setAllCaps(true);
                subTitleLabel.setText(model.getSubTitle());

            } else {
                subTitleLabel.setVisibility(View.GONE);
            }
        }
        // Checked state is read from the adapter on every bind, not kept in the holder, so a
        // recycled row shows the state of its new position.
        setChecked(adapter.isChecked(getAdapterPosition()));
    }

    void setChecked(boolean checked) {
        row.setActivated(checked);
    }
}
