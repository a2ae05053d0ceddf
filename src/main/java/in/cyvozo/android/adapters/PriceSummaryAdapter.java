/*
 * Lists a booking's price line items, one row for each PriceCardLineItem of the given Breakup.
 * Each row shows the item's name, a description made of the class name, the count and the unit
 * price, and a total equal to the unit price times the size of breakupResponse. Rows whose name is
 * empty keep their views but hide all three texts.
 */
package in.cyvozo.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.model.Breakup;
import in.cyvozo.android.model.PriceCardLineItem;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomTextView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PriceSummaryAdapter extends RecyclerView.Adapter<PriceSummaryAdapter.PriceSummaryHolder>{
    private Breakup breakup;
    private List<Breakup> breakupResponse;

    private String className;
    /**
     * These fields and the ones below are scratch values that every onBindViewHolder call
     * overwrites; they hold nothing between rows.
     */
    private int totalItems;
    private String priceItemDesc;
    private String priceItemSumValue;
    private float singleItemPrice;
    private String itemName;

    public PriceSummaryAdapter(List<Breakup> breakupResponse, Breakup breakup,String className) {
        this.breakupResponse = breakupResponse;
        this.breakup = breakup;
        this.className = className;
    }

    @NotNull
    @Override
    public PriceSummaryHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_price_summary,parent,false);
        return new PriceSummaryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull PriceSummaryHolder holder, int position) {
        // Every row uses the same count, the number of entries in breakupResponse, not a per-item
        // quantity.
        totalItems = breakupResponse.size();
        singleItemPrice = ((PriceCardLineItem) breakup.getPriceCardLineItems().get(position)).getPrice();
        // Two decimals with the rupee sign, in the default locale. For example, a price of 150.0
        // with 3 entries gives "₹ 450.00", and the description reads "<className> 3 x ₹ 150.0".
        priceItemSumValue = String.format("\u20B9 %.2f",(singleItemPrice * totalItems));
        priceItemDesc = String.valueOf(className+" " +totalItems+" x \u20B9 "+singleItemPrice);
        itemName = ((PriceCardLineItem) breakup.getPriceCardLineItems().get(position)).getName();

        if (breakup.getPriceCardLineItems().size() > 0) {
            // Visibility is set in both branches because holders are recycled, so a row hidden for
            // an empty name must be shown again when reused. The texts are still set while hidden.
            if(itemName.isEmpty()){
                holder.bookingItemTextView.setVisibility(View.GONE);
                holder.bookingItemValueTextView.setVisibility(View.GONE);
                holder.bookingItemDescText.setVisibility(View.GONE);
            } else {
                holder.bookingItemTextView.setVisibility(View.VISIBLE);
                holder.bookingItemValueTextView.setVisibility(View.VISIBLE);
                holder.bookingItemDescText.setVisibility(View.VISIBLE);
            }
            holder.bookingItemTextView.setText(itemName);
            holder.bookingItemValueTextView.setText(priceItemSumValue);
            holder.bookingItemDescText.setText(priceItemDesc);
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the Breakup's line items, while the multiplier comes from
        // breakupResponse, so the two lists can differ in size.
        return breakup.getPriceCardLineItems().size();
    }

    public class PriceSummaryHolder extends RecyclerView.ViewHolder {
        private JTCustomMediumTextView bookingItemTextView;
        private JTCustomMediumTextView bookingItemValueTextView;
        private JTCustomTextView bookingItemDescText;

        public PriceSummaryHolder(View v) {
            super(v);

            bookingItemTextView = (JTCustomMediumTextView) v.findViewById(R.id.lineItemLabel);
            bookingItemValueTextView = (JTCustomMediumTextView) v.findViewById(R.id.lineItemLabelValue);
            bookingItemDescText = (JTCustomTextView) v.findViewById(R.id.lineItemsLabel);
        }
    }
}
