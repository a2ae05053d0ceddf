/*
 * Shows a list of account transactions as RecyclerView rows, one inflated item_account_statement
 * layout per row. Each bind first resets the row's recycled views, then picks a layout by
 * transaction type: credit-style entries, debit-style entries that may carry both a debit and a
 * credit amount, and all other types. Colours, opacity and visibility are set per row, and the
 * "via" caption is built from a localized template filled with the payment mode.
 */
package in.cyvozo.android.adapters;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.model.JTAccountTransaction;

import java.util.List;

public class AccountStatementAdapterNew extends RecyclerView.Adapter<AccountStatementAdapterNew.AccountStatmentViewHolder> {

    /**
     * Backing list, held by reference; it may be null, which counts as empty.
     */
    private List<JTAccountTransaction> jtAccountTransactions;

    public AccountStatementAdapterNew(List<JTAccountTransaction> jtAccountTransactions) {
        this.jtAccountTransactions = jtAccountTransactions;
    }

    @Override
    public AccountStatmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies layout params.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_account_statement, parent, false);
        AccountStatmentViewHolder viewHolder = new AccountStatmentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AccountStatmentViewHolder holder, int position) {

        // Null entries are skipped before any reset below runs.
        final JTAccountTransaction jtAccountTransaction = jtAccountTransactions.get(position);

        if (jtAccountTransaction == null) {
            return;
        }

        holder.time.setText(jtAccountTransaction.getDateTime());
        // The reset block comes before the type checks so each branch starts from the same
        // defaults whichever transaction this holder showed last.
        holder.orderId.setVisibility(View.VISIBLE);
        // Reset views that a recycled row may have hidden or shown for a split transaction
        holder.view.setVisibility(View.VISIBLE);
        holder.amountTwo.setVisibility(View.GONE);
        // Clear values a recycled row may carry from a transaction of another type
        holder.parent.setAlpha(1.0f);
        holder.amount.setText("");
        holder.view.setBackgroundResource(0);

        // If mode or type is null, none of the branches below run, so the row shows only the time
        // and the defaults set above.
        if (jtAccountTransaction.getMode() != null && jtAccountTransaction.getType() != null) {
            // Type matching ignores case, so "Recharge" and "RECHARGE" both take this credit
            // branch.
            if (jtAccountTransaction.getType().equalsIgnoreCase("recharge")
                    || jtAccountTransaction.getType().equalsIgnoreCase("award_purchase")
                    || jtAccountTransaction.getType().equalsIgnoreCase("award_recharge")) {
                holder.parent.setAlpha(1.0f);
                holder.amount.setText(jtAccountTransaction.getCreditString());
                holder.view.setBackgroundResource(R.drawable.bg_credit_indicator);
                holder.orderIDLabel.setText(jtAccountTransaction.getRemarks());
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("paymentMode", jtAccountTransaction.getPaymentMode());


                // The ACCOUNT_STATEMENT_VIA template is filled from the map under the key
                // "paymentMode"; the same lookup is repeated in each branch.
                holder.paymentType.setText(CyvozoApplication.languageString.getLangString("ACCOUNT_STATEMENT_VIA", map));
                holder.orderId.setVisibility(View.GONE);

            } else if (jtAccountTransaction.getType().equalsIgnoreCase("payment")
                    || jtAccountTransaction.getType().equalsIgnoreCase("greeting")
                    || jtAccountTransaction.getType().equalsIgnoreCase("fborder")) {
                // Only "payment" rows fill the order id text; greeting and fborder rows keep the
                // visibility and text the reset and later steps give them.
                if (jtAccountTransaction.getType().equalsIgnoreCase("payment")) {
                    holder.orderId.setText(jtAccountTransaction.getOrderId());
                }

                // Unlike the type checks, this mode comparison is exact and case-sensitive: only
                // "WL" keeps full opacity, and any other mode dims the row to 0.8.
                if (jtAccountTransaction.getMode().equals("WL")) {
                    holder.parent.setAlpha(1.0f);
                } else {
                    holder.parent.setAlpha(0.8f);
                }

                // A "-" in either amount string means the transaction has one amount. For example,
                // debit "120" and credit "-" takes this path, while debit "120" and credit "30"
                // takes the else path and shows both.
                if (jtAccountTransaction.getDebitString().equals("-") || jtAccountTransaction.getCreditString().equals("-")) {
                    // Payment rows keep their order id visible here, while greeting and fborder
                    // rows hide it.
                    if (!jtAccountTransaction.getType().equalsIgnoreCase("payment")) {
                        holder.orderId.setVisibility(View.GONE);
                    }
                    holder.amountTwo.setVisibility(View.GONE);
                    holder.orderIDLabel.setText(jtAccountTransaction.getRemarks());
                } else {
                    // With both amounts present, the credit goes in the second amount field, and
                    // the order id and indicator strip are hidden.
                    holder.amountTwo.setVisibility(View.VISIBLE);
                    holder.orderId.setVisibility(View.GONE);
                    holder.view.setVisibility(View.GONE);
                    holder.amountTwo.setText(jtAccountTransaction.getCreditString());
                    holder.orderIDLabel.setText(jtAccountTransaction.getRemarks());
                }
                // In this branch the main amount always shows the debit string, and the indicator
                // gets the debit background; on the two-amount path that indicator has just been
                // hidden.
                holder.amount.setText(jtAccountTransaction.getDebitString());
                holder.view.setBackgroundResource(R.drawable.bg_debit_indicator);
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("paymentMode", jtAccountTransaction.getPaymentMode());


                holder.paymentType.setText(CyvozoApplication.languageString.getLangString("ACCOUNT_STATEMENT_VIA", map));
            } else {
                // Other types get only the caption and remarks, and keep the empty amount and
                // cleared indicator from the reset.
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("paymentMode", jtAccountTransaction.getPaymentMode());
                holder.paymentType.setText(CyvozoApplication.languageString.getLangString("ACCOUNT_STATEMENT_VIA", map));
                holder.orderIDLabel.setText(jtAccountTransaction.getRemarks());


                holder.orderId.setVisibility(View.GONE);

            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to index into it.
        return jtAccountTransactions != null ? jtAccountTransactions.size() : 0;
    }


    /**
     * Looks up the row's child views once when the row is inflated, so binds can reuse them
     * without searching again.
     */
    public class AccountStatmentViewHolder extends RecyclerView.ViewHolder {

        TextView orderIDLabel, orderId, paymentType, time, amount, amountTwo;
        /**
         * The amount indicator strip, whose background and visibility change with the transaction
         * kind.
         */
        View view;
        LinearLayout parent;

        public AccountStatmentViewHolder(View itemView) {
            super(itemView);

            orderIDLabel = itemView.findViewById(R.id.order_id_label);
            orderId = itemView.findViewById(R.id.order_id);
            paymentType = itemView.findViewById(R.id.payment_type);
            time = itemView.findViewById(R.id.time);
            amount = itemView.findViewById(R.id.amount_text_account_statement);
            amountTwo = itemView.findViewById(R.id.amount_text_account_statement_two);
            view = itemView.findViewById(R.id.increase_view);
            parent = itemView.findViewById(R.id.parent);
        }
    }
}
