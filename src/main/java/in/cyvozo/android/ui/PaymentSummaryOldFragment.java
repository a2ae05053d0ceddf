/*
 * Shows the payment summary screen. After the view is inflated, init looks up the text and list
 * views and pulls the breakup list and the single breakup from the shared OfferUtil singleton.
 * setupViews then builds the price, breakup and discount adapters from them. Both values are read
 * when the view is created, so OfferUtil must already hold the order's data before the fragment is
 * shown. The seat class name from the arguments goes to the price and breakup adapters, while the
 * displayed total comes from OfferUtil rather than from the breakups.
 */
package in.cyvozo.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.BreakUpSummaryAdapter;
import in.cyvozo.android.adapters.DiscountSummaryAdapter;
import in.cyvozo.android.adapters.PriceSummaryAdapter;
import in.cyvozo.android.model.Breakup;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.view.JTCustomMediumTextView;

import java.util.ArrayList;
import java.util.List;

public class PaymentSummaryOldFragment extends Fragment {

    private JTCustomMediumTextView totalTv;

    private RecyclerView breakupSummaryRV, offerDiscountRv;
    private List<Breakup> breakups = new ArrayList<>();
    private Breakup breakup;
    private PriceSummaryAdapter priceSummaryAdapter;
    private DiscountSummaryAdapter discountSummaryAdapter;
    private BreakUpSummaryAdapter breakUpSummaryAdapter;
    private RecyclerView priceSummaryRV;
    private JTCustomMediumTextView amountText;
    private String seatClassName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getString returns null when the key is absent, as it is in the empty bundle newInstance
        // builds, so seatClassName is null unless a caller puts a "seatClass" entry in the
        // arguments.
        seatClassName = bundle.getString("seatClass");
    }

    public static PaymentSummaryOldFragment newInstance() {

        Bundle args = new Bundle();

        PaymentSummaryOldFragment fragment = new PaymentSummaryOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_payment_summary_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first, because setupViews uses the views and the OfferUtil data that init
        // assigns.
        init(view);
        setupViews();

    }

    private void setupViews() {

        breakupSummaryRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        priceSummaryRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        offerDiscountRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // When OfferUtil holds no breakup data, nothing is bound: the lists keep their layout
        // managers but get no adapters, and the total texts stay as inflated.
        if (breakups != null && breakup != null) {
            priceSummaryAdapter = new PriceSummaryAdapter(breakups, breakup, seatClassName);
            breakUpSummaryAdapter = new BreakUpSummaryAdapter(breakups, breakup, seatClassName);
            priceSummaryRV.setAdapter(priceSummaryAdapter);
            breakupSummaryRV.setAdapter(breakUpSummaryAdapter);
            // Formats the final total with the rupee sign and two decimals, so 250.5 becomes
            // ₹250.50.
            amountText.setText(String.format("₹%.2f", OfferUtil.getInstance().getFinalBillTotal()));
            totalTv.setText(CyvozoApplication.languageString.getLangString("TOTAL_LABEL"));

            // Nested scrolling is turned off on all three lists so that they don't take part in
            // nested scrolling with the enclosing layout.
            priceSummaryRV.setNestedScrollingEnabled(false);
            breakupSummaryRV.setNestedScrollingEnabled(false);
            offerDiscountRv.setNestedScrollingEnabled(false);

            if (breakups != null && breakup != null) {
                offerDiscountRv.setVisibility(View.VISIBLE);
                discountSummaryAdapter = new DiscountSummaryAdapter(breakups, breakup);
                offerDiscountRv.setAdapter(discountSummaryAdapter);
            } else {
                offerDiscountRv.setVisibility(View.GONE);
            }
        }
    }

    private void init(@NonNull View view) {
        amountText = view.findViewById(R.id.amount_text_summary);
        totalTv = view.findViewById(R.id.totalTv);

        breakupSummaryRV = view.findViewById(R.id.ticketsummary_rv);
        priceSummaryRV = view.findViewById(R.id.price_rv);
        offerDiscountRv = view.findViewById(R.id.offer_discount_rv);

        // Both values are fetched on every view creation, so the summary reflects OfferUtil's
        // state at that moment.
        breakups = OfferUtil.getInstance().getBreakups();
        breakup = OfferUtil.getInstance().getBreakup();
    }


}
