/*
 * Builds a price breakdown with one row per booking charge line item. Each row shows the item
 * name, a total and a description. The total is the item price multiplied by the size of the
 * breakupResponse list, and the row count comes from the line items.
 */
package in.cyvozo.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.model.Breakup;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.List;

public class BreakUpSummaryAdapter extends RecyclerView.Adapter<BreakUpSummaryAdapter.BreakUpSummaryHolder> {

    private List<Breakup> breakupResponse;
    private Breakup breakup;

    /**
     * These fields are scratch values for onBindViewHolder; they are overwritten for each row and
     * hold only the last bound row.
     */
    private String bookingItemSumValue;
    private String bookingItemDesc;
    private int totalItems;

    private double singleItemPrice;
    private String className;
    private String itemName;

    public BreakUpSummaryAdapter(List<Breakup> breakupResponse, Breakup breakup, String className ) {
        this.breakupResponse = breakupResponse;
        this.breakup = breakup;
        this.className = className;

    }

    @Override
    public BreakUpSummaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.price_summary_details_for_item_revamped, parent, false);
        BreakUpSummaryHolder breakUpSummaryHolder = new BreakUpSummaryHolder(view);
        return breakUpSummaryHolder;
    }

    @Override
    public void onBindViewHolder(BreakUpSummaryHolder holder, int position) {
        // The multiplier is the length of breakupResponse, not a quantity on the line item.
        totalItems = breakupResponse.size();
        singleItemPrice = breakup.getBookingChargeLineItems().get(position).getPrice();
        // For example, price 150.0 with 2 breakups gives "₹ 300.00", and with class "Gold" the
        // description reads "Gold 2 x ₹ 150.0" because the price is concatenated as a plain
        // double.
        bookingItemSumValue = String.format("\u20B9 %.2f",(singleItemPrice*totalItems));
        bookingItemDesc = String.valueOf(className + " " + totalItems + " x " + "\u20B9 " + singleItemPrice);
        itemName = breakup.getBookingChargeLineItems().get(position).getName();

        if(breakup.getBookingChargeLineItems().size()>0) {
            holder.bookingItemTextView.setText(itemName);
            holder.bookingItemValueTextView.setText(bookingItemSumValue);
            holder.bookingItemDescText.setText(bookingItemDesc);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the line items of the single Breakup, not breakupResponse.
        return breakup.getBookingChargeLineItems().size();
    }

    public class BreakUpSummaryHolder extends RecyclerView.ViewHolder {

        private JTCustomMediumTextView bookingItemTextView;
        private JTCustomMediumTextView bookingItemValueTextView;
        private JTCustomTextView bookingItemDescText;

        public BreakUpSummaryHolder(View view) {
            super(view);
            bookingItemTextView = view.findViewById(R.id.lineItemLabel);
            bookingItemValueTextView = view.findViewById(R.id.lineItemLabelValue);
            bookingItemDescText =  view.findViewById(R.id.lineItemsLabel);
        }
    }
}
