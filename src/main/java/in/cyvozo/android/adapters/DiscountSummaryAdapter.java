/*
 * Shows one discount row per offer breakup, each with the name of that breakup's last offer line
 * item and one shared discount total. The constructor walks every breakup once and adds the price
 * of each breakup's last line item into singleItemPrice. onBindViewHolder formats that same total
 * for every row, and hides both labels when it is zero.
 */
package in.cyvozo.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.model.Breakup;
import in.cyvozo.android.model.LineItems;
import in.cyvozo.android.util.UIUtils;

import java.util.List;

public class DiscountSummaryAdapter extends RecyclerView.Adapter<DiscountSummaryAdapter.DiscountSummaryHolder> {

    private List<Breakup> breakupResponse;
    private String itemName, priceItemSumValue;
    private int totalItems = 0;
    private float singleItemPrice = 0.0f;

    public DiscountSummaryAdapter(List<Breakup> breakupResponse, Breakup offerdText) {
        this.breakupResponse = breakupResponse;

        // Example: breakups with line item prices [50, 30] and [20] give totalItems 3 and
        // singleItemPrice 30 + 20 = 50. A breakup whose line item list is empty adds nothing.
        for (int i = 0; i < breakupResponse.size(); i++) {
            if(UIUtils.isListNotEmpty(breakupResponse.get(i).getOfferLineItems())){
                int position = breakupResponse.get(i).getOfferLineItems().size();
                totalItems += breakupResponse.get(i).getOfferLineItems().size();
                singleItemPrice += ((LineItems) breakupResponse.get(i).getOfferLineItems().get(position - 1)).getPrice();
            }



        }
    }


    @NonNull
    @Override
    public DiscountSummaryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_line_whatson, viewGroup, false);
        return new DiscountSummaryHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountSummaryHolder viewHolder, int i) {
        // Reset first so a breakup with no line items binds a null label instead of the name kept
        // from the previously bound row.
        itemName = null;
        if(UIUtils.isListNotEmpty(breakupResponse.get(i).getOfferLineItems())){
            int position = breakupResponse.get(i).getOfferLineItems().size();
            itemName = ((LineItems) breakupResponse.get(i).getOfferLineItems().get(position - 1)).getName();
        }
         // The amount is the constructor's sum, not this row's own price, so every visible row
         // shows the same value; 50 renders as the rupee sign followed by -50.00.
         priceItemSumValue = String.format("\u20B9 -%.2f", singleItemPrice);
        if (singleItemPrice == 0.0f) {
            viewHolder.bookingItemTextView.setVisibility(View.GONE);
            viewHolder.bookingItemValueTextView.setVisibility(View.GONE);
        } else {
            viewHolder.bookingItemTextView.setVisibility(View.VISIBLE);
            viewHolder.bookingItemValueTextView.setVisibility(View.VISIBLE);
            viewHolder.bookingItemTextView.setText(itemName);
            viewHolder.bookingItemValueTextView.setText(priceItemSumValue);
        }
    }


    @Override
    public int getItemCount() {
        // Reads breakupResponse.get(0), so the list must hold at least one breakup. With a first
        // breakup of 2 line items and 2 breakups in total, this returns min(2, 2) = 2.
        return UIUtils.isListNotEmpty(breakupResponse.get(0).getOfferLineItems()) ? Math.min(breakupResponse.get(0).getOfferLineItems().size(), breakupResponse.size()) : 0;
    }


    public class DiscountSummaryHolder extends RecyclerView.ViewHolder {



        private TextView bookingItemTextView, bookingItemValueTextView;

        private TextView bookingItemDescText;

        public DiscountSummaryHolder(@NonNull View itemView) {
            super(itemView);

            bookingItemTextView = itemView.findViewById(R.id.lineItemLabel);
            bookingItemValueTextView = itemView.findViewById(R.id.lineItemLabelValue);
            bookingItemDescText = itemView.findViewById(R.id.lineItemsLabel);

            // The description label is not filled anywhere in this adapter, so it is hidden once
            // when the holder is created.
            bookingItemDescText.setVisibility(View.GONE);

        }

    }
}
