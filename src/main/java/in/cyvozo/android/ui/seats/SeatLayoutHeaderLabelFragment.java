/*
 * Shows one line of header text and remembers the latest value so it can be applied once the view
 * exists.
 */
package in.cyvozo.android.ui.seats;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import in.cyvozo.android.R;

public class SeatLayoutHeaderLabelFragment extends Fragment {

    private String displayLabel;
    private TextView label;

    public SeatLayoutHeaderLabelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_seat_layout_header_label, container, false);
        label = (TextView) v.findViewById(R.id.seatHeaderlabel);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLabel(displayLabel);
    }

    public void updateLabel(String label){
        displayLabel = label;
        // The text is stored even when it cannot be shown yet, and onResume applies it again; null
        // or empty text leaves the label on screen unchanged.
        if(isAdded() && this.label != null  && !TextUtils.isEmpty(label)){
            this.label.setText(label);
        }
    }
}
