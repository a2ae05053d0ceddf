/*
 * Shows either month names or years as a list of buttons, chosen once by the isMonth flag passed
 * at construction. The same flag picks the array that sets the item count and the button text. It
 * also decides which callback method a tap calls: month taps report the row's index, and year taps
 * report the year value itself.
 */
package in.cyvozo.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.callbacks.IYearMonthClickedCallback;

import org.jetbrains.annotations.NotNull;

public class NewAccountStatmentAdapter extends RecyclerView.Adapter<NewAccountStatmentAdapter.NewAccountStatmentVH> {
    String[] months;
    Integer[] years;
    /**
     * Fixed at construction. Only the array it selects is read, so only that one has to be
     * non-null.
     */
    private boolean isMonth;

    private IYearMonthClickedCallback iYearMonthClicked;

    public NewAccountStatmentAdapter(String[] months, Integer[] years, boolean isMonth, IYearMonthClickedCallback iYearMonthClicked) {
        this.months = months;
        this.years = years;
        this.isMonth = isMonth;
        this.iYearMonthClicked = iYearMonthClicked;
    }

    @NotNull
    @Override
    public NewAccountStatmentVH onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new NewAccountStatmentVH(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_month_year, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull NewAccountStatmentVH holder, int position) {
        if (isMonth) {
            holder.yearOrMonthButton.setText(months[position]);
            holder.yearOrMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iYearMonthClicked != null)
                        iYearMonthClicked.onMonthClicked(position);

                }
            });
        } else {
            holder.yearOrMonthButton.setText(String.valueOf(years[position]));
            holder.yearOrMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iYearMonthClicked != null)
                        iYearMonthClicked.onYearClicked(years[position]);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the same flag as binding, so positions never go past the selected
        // array.
        if (isMonth) {
            return months.length;
        }
        return years.length;
    }


    public class NewAccountStatmentVH extends RecyclerView.ViewHolder {
        private Button yearOrMonthButton;

        public NewAccountStatmentVH(View itemView) {
            super(itemView);
            yearOrMonthButton = itemView.findViewById(R.id.year_or_month_button);

        }
    }
}
