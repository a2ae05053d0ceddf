/*
 * Shows the home screen's offers, narrowed to this app's sales channel and platform or to the
 * user's selected payment modes, and can open a single offer named in the arguments. setupViews
 * loads offers from the movie repository into the static offersOriginalList. notifyChange then
 * filters that list into the static offersToBeshown, which the PaymentOffersRVAdapter displays.
 * Both lists are static, so every instance shares them, and the shown list is refilled in place so
 * the adapter keeps the same reference. notifyChange also invalidates the options menu, so
 * onPrepareOptionsMenu decides again whether the filter item is shown.
 */
package in.cyvozo.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import in.cyvozo.android.Constants;
import in.cyvozo.android.Injection;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.R;
import in.cyvozo.android.adapters.PaymentOffersRVAdapter;
import in.cyvozo.android.callbacks.IHomeOfferSelectedCallback;
import in.cyvozo.android.data.GetData;
import in.cyvozo.android.data.JtMovieDataSource;
import in.cyvozo.android.data.JtMovieRepository;
import in.cyvozo.android.jtutils.OffersUtil;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.ParentFilter;
import in.cyvozo.android.network.LoginHelper;
import in.cyvozo.android.ui.BaseFilterActivity;
import in.cyvozo.android.ui.LaunchActivity;
import in.cyvozo.android.util.AnalyticsManager;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.Exception.OfferNotFoundException;
import in.cyvozo.android.util.OfferUtil;
import in.cyvozo.android.view.JTCustomMediumTextView;
import in.cyvozo.android.view.JTCustomSFTextView;
import in.cyvozo.android.view.JTCustomTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeOfferFragment extends Fragment {
    
    /**
     * List handed to the adapter; it is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged shows the new contents.
     */
    private static List<Offer> offersToBeshown = new ArrayList<>();
    private PaymentOffersRVAdapter homeOffersRVAdapter;
    private OfferUtil offerUtil;
    private boolean isValidOffersFetched;
    private JTCustomSFTextView noOfferTextView;
    private RecyclerView recyclerView;
    private Context mContext;
    private ConstraintLayout trasitionViewsContainer;
    private Button transitionButton;
    private ImageView transitionImage;
    private JTCustomSFTextView transitionTextView;
    private LinearLayout progress;
    /**
     * Unfiltered offers from the last successful load; reassigned in onOffersLoaded and read by
     * both filter methods.
     */
    private static List<Offer> offersOriginalList = new ArrayList<>();
    /**
     * Set in onAttach only when the host is a LaunchActivity, so every use checks it for null.
     */
    private IHomeOfferSelectedCallback iHomeOfferSelectedCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OfferUtil singleton that the confirm button of the offer dialog writes the chosen
        // offer's name and id into.
        offerUtil = OfferUtil.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.fragment_home_offer, container, false);
        // setupViews runs here, before onActivityCreated, so mContext is assigned by the time
        // onActivityCreated shows its toast.
        setupViews(view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_offers, menu);
        // Sets the first visibility of the filter item: for a logged-in user it follows
        // isValidOffersFetched, otherwise Constants.bookingMovieFetched. onPrepareOptionsMenu can
        // later override it.
        if (LoginHelper.isLoggedIn(getActivity())) {
            if (isValidOffersFetched)
                menu.findItem(R.id.offersFilter).setVisible(true);
            else
                menu.findItem(R.id.offersFilter).setVisible(false);
        }
        
        else {
            if (Constants.bookingMovieFetched) {
                menu.findItem(R.id.offersFilter).setVisible(true);
            }
            else {
                menu.findItem(R.id.offersFilter).setVisible(false);
            }
        }
        
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setupNoInternetViews() {
        trasitionViewsContainer.setVisibility(View.VISIBLE);
        transitionButton.setVisibility(View.VISIBLE);
        
        recyclerView.setVisibility(View.GONE);
        transitionImage.setBackgroundResource(R.drawable.img_no_network);
        transitionTextView.setText(CyvozoApplication.languageString.getLangString("NO_NETWORK"));
        transitionButton.setText(CyvozoApplication.languageString.getLangString("GENERAL_TRY_AGAIN_BUTTON"));
        // Retry reruns the whole setup on the current root view, but only once a connection is
        // available; otherwise the tap does nothing.
        transitionButton.setOnClickListener(view -> {
            if (AndroidUtils.isNetworkConnected(getActivity())) {
                setupViews(getView());
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        
        super.onPrepareOptionsMenu(menu);
        // Asynchronously fetches payment offers and shows the filter item only when more than one
        // comes back. For example, one result hides it and two show it. The icon depends on
        // whether any payment-mode filter is selected.
        if (menu.findItem(R.id.offersFilter) != null)
            GetData.getInstance(Injection.provideMoviesRepository(getContext())).fetchOfferPayments(getActivity(), offersList -> {
                // The callback can arrive after the fragment is detached, and getActivity would
                // then be unusable for loading the icon, so the body is skipped.
                if (isAdded()) {
                    if (offersList.size() > 1) {
                        menu.findItem(R.id.offersFilter).setVisible(true);
                        
                        if (ParentFilter.getPaymentModeInstance().getSelectedFilters().isEmpty())
                            menu.findItem(R.id.offersFilter).setIcon(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_offers_filter));
                        else
                            menu.findItem(R.id.offersFilter).setIcon(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_offers_filter_applied));
                    } else
                        menu.findItem(R.id.offersFilter).setVisible(false);
                    
                }
            });
        
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Arguments come from newInstance. When has_offers is set, the "offer" string is treated
        // as an offer id and looked up in GetData.
        if (getArguments() != null && getArguments().getBoolean("has_offers")) {
            String offer = getArguments().getString("offer");
            try {
                Offer offer1 = GetData.getInstance(Injection.provideMoviesRepository(getContext())).getOfferFromId(offer);
                showHomeOfferDialog(offer1);
            } catch (OfferNotFoundException e) {
                e.printStackTrace();
                // If the id is unknown, the user sees a localized OFFER_NOT_FOUND toast instead of
                // the dialog.
                Toast.makeText(mContext, CyvozoApplication.languageString.getLangString("OFFER_NOT_FOUND"), Toast.LENGTH_SHORT).show();
            }
        }
        
    }

    public static HomeOfferFragment newInstance(boolean hasOffers, String offer) {
        Bundle bundle = new Bundle();
        HomeOfferFragment homeOfferFragment = new HomeOfferFragment();
        bundle.putBoolean("has_offers", hasOffers);
        bundle.putString("offer", offer);
        homeOfferFragment.setArguments(bundle);
        return homeOfferFragment;
    }
    
    private boolean appropriateChannelPresent;
    private boolean isAndroidPlatformPresent;
    
    /**
     * Removes, in place, every offer whose sales channels or sales platforms don't fit this
     * Android app, and returns the same list object. An empty channel or platform list counts as a
     * match. Stepping i back after each removal makes the next pass look at the element that
     * shifted into that index.
     */
    private List<Offer> filterOffersBySalesChannelAndSalesPlatform(List<Offer> offers) {
        for (int i = 0; i < offers.size(); i++) {
            
             ArrayList<String> salesChannel = offers.get(i).getSalesChannels();
             if(salesChannel.size() == 0)
                 appropriateChannelPresent=true;
            for (String salesChannelItem : salesChannel) {
                // Matches when the lowercased channel is a substring of "in.cyvozo.android".
                // For example, "Android" and "cyvozo" pass, but "web" fails.
                if ("in.cyvozo.android".contains(salesChannelItem.toLowerCase())) {
                    appropriateChannelPresent = true;
                }
            }
            if (appropriateChannelPresent) {
                // The instance flag is reset after each kept offer so the next offer starts as not
                // matched.
                appropriateChannelPresent = false;
            } else {
                offers.remove(i);
                i--;
            }
            
            // After a removal i may be -1, and this guard keeps offers.get within bounds.
            if (i < offers.size() && i != -1) {
                ArrayList<String> salesPlatform = offers.get(i).getSalesPlatforms();
                if(salesPlatform.size() == 0)
                    isAndroidPlatformPresent=true;
                for (String salesPlatformItem : salesPlatform) {
                    // This platform check is case-sensitive, unlike the channel check:
                    // "ANDROID_APP" passes, "android" does not.
                    if (salesPlatformItem.contains("ANDROID")) {
                        isAndroidPlatformPresent = true;
                    }
                }
                if (isAndroidPlatformPresent) {
                    isAndroidPlatformPresent = false;
                    
                }
                else {
                    offers.remove(i);
                    i--;
                }
            }
            
        }
        return offers;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        switch (item.getItemId()) {
            case R.id.offersFilter:
                // Opens the filter screen with request code 1097; the new selection is applied
                // when onResume calls notifyChange on return.
                startActivityForResult(BaseFilterActivity.startActivityIntent(getActivity(), 1097, false), 1097);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        // Returning true marks the filter selection as handled.
        return true;
    }
    
    private void populateList() {
        
        // Fills offersToBeshown before the adapter is built. On the first call homeOffersRVAdapter
        // is still null, so notifyChange skips the notify step.
        notifyChange();
        
        homeOffersRVAdapter = new PaymentOffersRVAdapter(offersToBeshown, mContext, iHomeOfferSelectedCallback);
        recyclerView.setAdapter(homeOffersRVAdapter);
        
    }
    
    private void notifyChange() {
        // offersOriginalList is always passed here, so both filter branches work from the last
        // loaded offers.
        List<Offer> offers = filterOffersByOfferFilter(offersOriginalList);
        
        offersToBeshown.clear();
        offersToBeshown.addAll(offers);
        
        if (homeOffersRVAdapter != null) {
            homeOffersRVAdapter.notifyDataSetChanged();
        }
        
        // Invalidating the menu triggers onPrepareOptionsMenu again, so filter visibility and icon
        // follow each refresh.
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
        
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the current payment-mode selection, for example after returning from
        // BaseFilterActivity.
        notifyChange();
    }
    
    private void setupViews(View view) {
        progress = view.findViewById(R.id.progress);
        transitionImage = view.findViewById(R.id.transition_image);
        transitionButton = view.findViewById(R.id.transition_button);
        transitionTextView = view.findViewById(R.id.transition_text_content);
        trasitionViewsContainer = view.findViewById(R.id.transition_views_container);
        // The transition container is hidden at each setup and shown again only for the empty or
        // no-network states.
        trasitionViewsContainer.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.homeOffersRV);
        transitionImage.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.img_offers_empty));
        
        // Looks up the same view id as transitionTextView, so both fields point to one text view.
        noOfferTextView = view.findViewById(R.id.transition_text_content);
        if (isAdded() && getResources() != null)
            if (getResources().getBoolean(R.bool.is_tablet)) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            }
        mContext = getActivity();
        if (mContext != null) {
            JtMovieRepository jtMovieRepository = Injection.provideMoviesRepository(getActivity().getApplicationContext());
            if (AndroidUtils.isNetworkConnected(getActivity())) {
                // The spinner replaces the list until the repository callback decides which views
                // to show.
                progress.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                jtMovieRepository.getOffers(new MultipleFilter(getActivity()), new JtMovieDataSource.LoadOffersCallback() {
                    
                    @Override
                    public void onOffersLoaded(ArrayList<Offer> offersList) {
                        // Replaces the shared reference with the repository's list. The channel
                        // and platform filter later removes items from this list directly.
                        offersOriginalList = offersList;
                        if (offersOriginalList.isEmpty()) {
                            progress.setVisibility(View.GONE);
                            trasitionViewsContainer.setVisibility(View.VISIBLE);
                            // An empty result shows the localized NO_OFFERS message in the
                            // transition area instead of the list.
                            noOfferTextView.setText(CyvozoApplication.languageString.getLangString("NO_OFFERS"));
                            recyclerView.setVisibility(View.GONE);
                            
                        }
                        
                        else {
                            
                            progress.setVisibility(View.GONE);
                            noOfferTextView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            
                            populateList();
                        }
                        
                    }
                    
                    @Override
                    public void onOffersNotAvailable() {
                        
                    }
                });
                
            }
            
            else
                setupNoInternetViews();
            // The options menu is enabled whenever an activity is present, whether or not there is
            // a network connection.
            setHasOptionsMenu(true);
        } else {
            noOfferTextView.setVisibility(View.VISIBLE);
        }
        
    }
    
    /**
     * With payment-mode filters selected, keeps each offer that has at least one payment method
     * whose OffersUtil.getOfferType equals a selected type. It preserves the original order and
     * adds each offer once; for example, an offer with methods mapping to [X, X] and X selected is
     * added a single time. With no selection, it falls back to the channel and platform filter.
     */
    private List<Offer> filterOffersByOfferFilter(List<Offer> offersList) {
        List<Offer> offers = new ArrayList<>();
        if (ParentFilter.getPaymentModeInstance().getSelectedFilters().size() > 0) {
            ArrayList<Offer> originalList = new ArrayList<>();
            // Iterates over a copy so the loop doesn't walk the shared list directly.
            originalList.addAll(offersList);
            for (Offer offer : originalList) {
                for (String offerType : ParentFilter.getPaymentModeInstance().getSelectedFilters()) {
                    for (String paymentMethod : offer.getPaymentMethods()) {
                        if (OffersUtil.getOfferType(paymentMethod).equals(offerType)) {
                            if (!offers.contains(offer))
                                offers.add(offer);
                            
                        }
                        
                    }
                }
            }
        } else {
            offers.addAll(filterOffersBySalesChannelAndSalesPlatform(offersOriginalList));
        }
        
        return offers;
        
    }
    
    /**
     * Fills the shared dialog layout with the offer's name and description and wires its two
     * buttons. The cancel button asks the host to remove the offer.
     */
    private void showHomeOfferDialog(Offer offer) {
        
        String offerName = offer.getName();
        String offerId = offer.getId();
        String offerUrl = offer.getUrl();
        View promoView = getActivity().getLayoutInflater().inflate(R.layout.dialog_common, null);
        
        JTCustomMediumTextView title = promoView.findViewById(R.id.dialog_title);
        JTCustomTextView desc = promoView.findViewById(R.id.dialog_desc);
        title.setText(offerName);
        desc.setText(offer.getDescription());
        
        Button confirmButton = promoView.findViewById(R.id.dialog_positive_button);
        Button negativeButton = promoView.findViewById(R.id.dialog_negtaive_button);
        confirmButton.setText(CyvozoApplication.languageString.getLangString("APPLY_PROMO_BUTTON"));
        negativeButton.setText(CyvozoApplication.languageString.getLangString("REMOVE_OFFER_CONFIRMATION_POPUP_CANCEL_BUTTON"));
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(promoView).create();
        negativeButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (iHomeOfferSelectedCallback != null)
                iHomeOfferSelectedCallback.removeOffer();
        });
        confirmButton.setOnClickListener(view -> {
            dialog.dismiss();
            
            // Confirming records the chosen offer in the OfferUtil singleton before logging the
            // offer URL as an analytics event and an Answers custom event. It then tells the host
            // to update its tab with the offer id.
            offerUtil.setHomeOfferSelectedName(offerName);
            offerUtil.setSelectedOfferId(offerId);
            AnalyticsManager.Companion.getInstace(requireContext()).sendEvent("offer", "applied", offerUrl);
            CustomEvent customEvent = new CustomEvent("Offer applied").putCustomAttribute("offer_url", offerUrl);
            Answers.getInstance().logCustom(customEvent);
            if (iHomeOfferSelectedCallback != null) {
                iHomeOfferSelectedCallback.onUpdateTab(offerId);
            }
        });
        dialog.show();
        
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves the callback null, so offer selection events are simply not
        // delivered.
        if (context instanceof LaunchActivity) {
            LaunchActivity launchActivity = (LaunchActivity) context;
            try {
                iHomeOfferSelectedCallback = launchActivity;
            } catch (ClassCastException e) {
                throw new ClassCastException(launchActivity.toString() + " must implement CastCrewFetched");
            }
        }
    }
}
