/*
 * Handles the Retrofit result of applying a payment offer for one row position of a
 * PaymentOffersRVAdapter. On success it takes the order's bill total after the offer, stores it in
 * the adapter's offerUtil and refreshes that position's offer fields. On an error response or a
 * network failure it hides the progress view, shows a toast and resets offerUtil.
 */
package in.cyvozo.android.adapters;

import android.view.View;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentOffersRVAdapterClosure4 implements Callback<Order> {
    final PaymentOffersRVAdapter owner;
    final int position;

    PaymentOffersRVAdapterClosure4(PaymentOffersRVAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onResponse(@NotNull Call<Order> call, @NotNull Response<Order> response) {
        if (response.isSuccessful()) {
            Order response_order = response.body();
            final double afterOfferBilledAmount = response_order.getBill().getTotal();
            owner.offerUtil.setFinalBillTotal(afterOfferBilledAmount);
            // The adapter's id is passed through unchanged together with the position captured
            // when this callback was built.
            owner.updateOfferFields(position, afterOfferBilledAmount, owner.id);
        } else {
            owner.progress.setVisibility(View.GONE);
            owner.offerUtil.setFormattedPromoCode(null);
            // A 500 response shows the invalid promo code message only when a promo code offer was
            // involved; any other error code shows a generic retry toast.
            if (response.code() == 500) {
				if (owner.offerUtil.isShouldApplyPromoCodeOffer() || owner.offerUtil.isOfferWithPromoCode()) {
					AndroidUtils.createToast(owner.context, CyvozoApplication.languageString.getLangString("OFFER_INVALID_PROMOCODE_POPUP_MESSAGE"));
				}
            } else {
                AndroidUtils.createToast(owner.context, "Failed to apply offer, Please try again.");
            }
            owner.offerUtil.setLoggedInFromOfferActivity(false);
            owner.offerUtil.reset();
            ErrorUtils.handleRetrofitError(response, "PaymentOffersRVAdapter", "applyOffer");
        }
    }

    /**
     * Unlike an error response, a network failure keeps the logged-in-from-offer flag and the
     * formatted promo code, and does not go through ErrorUtils.
     */
    @Override
    public void onFailure(@NotNull Call<Order> call, @NotNull Throwable t) {
        owner.progress.setVisibility(View.GONE);
        AndroidUtils.createToast(owner.context, "Failed to apply offer, Please try again.");
        owner.offerUtil.reset();
    }
}
