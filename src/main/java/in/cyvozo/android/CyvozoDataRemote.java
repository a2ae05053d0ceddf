/*
 * Server calls of the payment, order, seat-layout and review screens. Each call injects the
 * component of the host it talks to (the purchase host, the catalogue host or the moviebuff host)
 * and answers through the CyvozoDataSource callback it was given. The order and authorisation
 * calls in flight are kept so that a presenter can cancel them.
 */
package in.cyvozo.android;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import in.cyvozo.android.model.AuthorisePaymentTokenResponse;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.MoviebuffObject;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.SimplAOData;
import in.cyvozo.android.model.TransactionEligiblityResponse;
import in.cyvozo.android.network.CyvozoService;
import in.cyvozo.android.network.MovieBuffRating;
import in.cyvozo.android.network.MoviebuffService;
import in.cyvozo.android.network.PurchasesService;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Keeps no response data; only the newest call of each cancellable kind is held, for the cancel
 * methods.
 */
public class CyvozoDataRemote {

    /**
     * Passed as the platform argument by the order, status, unlink, booking, offer and
     * assisted-order calls; the layout, eligibility and moviebuff calls do not send it.
     */
    private static final String PLATFORM = "ANDROID";

    /**
     * Filled by the purchase-header component; userPurchasesService builds its PurchasesService
     * from it.
     */
    @Inject
    Retrofit headerRetrofit;

    /**
     * Like headerRetrofit it has no qualifier, so one inject fills both from that component's
     * Retrofit binding; which host it points at depends on the component injected just before
     * create.
     */
    @Inject
    Retrofit retrofit2;

    /**
     * Newest call started by getOrder, getOrderStatus or getSessionDataPax; each overwrites it, so
     * cancelOrderRequest stops only the latest of them.
     */
    private Call<?> orderCall;
    /**
     * Newest call from checkAuthorisationEligiblity or checkTransactionEligiblity; a later call
     * replaces an earlier one, which then can no longer be cancelled here.
     */
    private Call<?> authorisationCall;

    /**
     * The inject must run before create, because it sets retrofit2; the application context must
     * be a CyvozoApplication or the cast throws ClassCastException.
     */
    private PurchasesService purchasesService(Context context) {
        ((CyvozoApplication) context.getApplicationContext()).getPurchaseHeaderNetComponent().inject(this);
        return retrofit2.create(PurchasesService.class);
    }

    /**
     * Same component as purchasesService but builds on headerRetrofit; the eligibility, unlink,
     * offer and assisted-order calls use it.
     */
    private PurchasesService userPurchasesService(Context context) {
        ((CyvozoApplication) context.getApplicationContext()).getPurchaseHeaderNetComponent().inject(this);
        return headerRetrofit.create(PurchasesService.class);
    }

    /**
     * Injects through the moviebuff rating component, so retrofit2 holds that component's Retrofit
     * when the service is built.
     */
    private MoviebuffService moviebuffService(Context context) {
        ((CyvozoApplication) context.getApplicationContext()).getMovieBuffRatingComponent().inject(this);
        return retrofit2.create(MoviebuffService.class);
    }

    /**
     * Fetches the order for a seat block code with the sales channel from Constants.config, and
     * keeps the call in orderCall so cancelOrderRequest can stop it.
     */
    public void getOrder(Context context, final CyvozoDataSource.ICreateOrderCallback callback, String blockCode) {
        Call<Order> call = purchasesService(context).getOrder(blockCode, Constants.config.getSalesChannel(), PLATFORM);
        orderCall = call;
        call.enqueue(new Callback<Order>() {
            @Override
            public void onResponse(@NonNull Call<Order> call, @NonNull Response<Order> response) {
                // A 2xx reply with an empty body counts as failure and goes to
                // onOrderCreationFailed with the response, so the callback can still read its
                // status code.
                if (response.isSuccessful() && response.body() != null) {
                    // Unlike the other calls, success here hands over the whole Response rather
                    // than just the body.
                    callback.onOrderCreated(response);
                } else {
                    callback.onOrderCreationFailed(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Order> call, @NonNull Throwable t) {
                // A network error, or a cancel through cancelOrderRequest, ends up here; the
                // callback gets null instead of a response and must check for it.
                callback.onOrderCreationFailed(null);
            }
        });
    }

    /**
     * Asks for the block's status within a session; it shares orderCall with getOrder, so starting
     * it replaces any order call kept there.
     */
    public void getOrderStatus(Context context, final CyvozoDataSource.GetOrderStatusDataCallback callback, String blockCode, String sessionId) {
        Call<BlockSeats> call = purchasesService(context).getStatus(blockCode, sessionId, Constants.config.getSalesChannel(), PLATFORM);
        orderCall = call;
        call.enqueue(new Callback<BlockSeats>() {
            @Override
            public void onResponse(@NonNull Call<BlockSeats> call, @NonNull Response<BlockSeats> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onDataFetched(response.body());
                } else {
                    callback.onOrderStatusDataNotAvailable(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BlockSeats> call, @NonNull Throwable t) {
                // Null tells the callback that no HTTP response came back at all.
                callback.onOrderStatusDataNotAvailable(null);
            }
        });
    }

    /**
     * Injects through the Cyvozo net component, not the purchase-header one, so retrofit2 here
     * builds a CyvozoService for the seat layout.
     */
    public void getSessionDataPax(Context context, final CyvozoDataSource.GetSessionDataPaxCallBack callback, String sessionId) {
        ((CyvozoApplication) context.getApplicationContext()).getCyvozoNetComponent().inject(this);
        Call<CyvozoService.LayoutResponse> call = retrofit2.create(CyvozoService.class).getLayoutForSession(sessionId);
        orderCall = call;
        call.enqueue(new Callback<CyvozoService.LayoutResponse>() {
            @Override
            public void onResponse(@NonNull Call<CyvozoService.LayoutResponse> call, @NonNull Response<CyvozoService.LayoutResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onDataFetched(response.body());
                } else {
                    callback.onDataNotAvailable(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<CyvozoService.LayoutResponse> call, @NonNull Throwable t) {
                callback.onDataNotAvailable(null);
            }
        });
    }

    /**
     * Does nothing if no such call has started; the field is not cleared afterwards, so a second
     * cancel reaches the same call again.
     */
    public void cancelOrderRequest() {
        if (orderCall != null) {
            orderCall.cancel();
        }
    }

    /**
     * Same rule as cancelOrderRequest, applied to the newest eligibility call.
     */
    public void cancelAuthorisationCall() {
        if (authorisationCall != null) {
            authorisationCall.cancel();
        }
    }

    /**
     * Asks whether the user's account with the pay-later provider (mode) is linked for the given
     * identifier (the phone number).
     */
    public void checkAuthorisationEligiblity(Context context, String mode, String identifier, final CyvozoDataSource.AuthorisePaymentTokenCallback callback) {
        // Sends mode and identifier with the shared Constants.accessToken; the call replaces any
        // earlier one kept in authorisationCall.
        Call<AuthorisePaymentTokenResponse> call = userPurchasesService(context).authorisePaymentToken(mode, identifier, Constants.accessToken);
        authorisationCall = call;
        call.enqueue(new Callback<AuthorisePaymentTokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<AuthorisePaymentTokenResponse> call, @NonNull Response<AuthorisePaymentTokenResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onDataFetched(response.body());
                } else {
                    // HTTP errors, empty bodies and network failures all reach onDataNotFetched
                    // with no detail, so the callback cannot tell them apart.
                    callback.onDataNotFetched();
                }
            }

            @Override
            public void onFailure(@NonNull Call<AuthorisePaymentTokenResponse> call, @NonNull Throwable t) {
                callback.onDataNotFetched();
            }
        });
    }

    /**
     * Asks whether the account linked for the identifier can pay the amount (in paise) with the
     * given payment mode.
     */
    public void checkTransactionEligiblity(Context context, String identifier, String mode, String amount, final CyvozoDataSource.TransactionEligiblityCallback callback) {
        // The amount string is passed on unchanged, for example "25000" for a 250-rupee total; it
        // shares the token and the cancellation slot with checkAuthorisationEligiblity.
        Call<TransactionEligiblityResponse> call = userPurchasesService(context).checkAmountEligiblity(identifier, mode, Constants.accessToken, amount);
        authorisationCall = call;
        call.enqueue(new Callback<TransactionEligiblityResponse>() {
            @Override
            public void onResponse(@NonNull Call<TransactionEligiblityResponse> call, @NonNull Response<TransactionEligiblityResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onDataFetched(response.body());
                } else {
                    callback.onDataNotFetched();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TransactionEligiblityResponse> call, @NonNull Throwable t) {
                callback.onDataNotFetched();
            }
        });
    }

    /**
     * Uses the token argument rather than Constants.accessToken, and the call is not kept, so it
     * cannot be cancelled here.
     */
    public void unlinkAccount(Context context, String mode, String identifier, String token, final CyvozoDataSource.UnlinkAccountCallback callback) {
        userPurchasesService(context).unlink(mode, identifier, token, Constants.config.getSalesChannel(), PLATFORM).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                // Any 2xx counts as success even without a body, so onUserUnlinked may receive
                // null.
                if (response.isSuccessful()) {
                    callback.onUserUnlinked(response.body());
                } else {
                    callback.onUnlinkFailed();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                callback.onUnlinkFailed();
            }
        });
    }

    /**
     * Fetches the movie's review data from the moviebuff host; the call is not kept and cannot be
     * cancelled here.
     */
    public void getReviews(Context context, String movie, final CyvozoDataSource.MovieReviewCallback callback) {
        moviebuffService(context).getMovieDetails(movie).enqueue(new Callback<MoviebuffObject>() {
            @Override
            public void onResponse(@NonNull Call<MoviebuffObject> call, @NonNull Response<MoviebuffObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onReviewFetched(response.body());
                } else {
                    callback.onReviewNotFetched(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MoviebuffObject> call, @NonNull Throwable t) {
                callback.onReviewNotFetched(null);
            }
        });
    }

    public void updateUserRating(Context context, String movie, String rating, final CyvozoDataSource.UpdateUserRatingCallBack callback) {
        // Sends the rating with the fixed type "user"; the MovieBuffRating in the reply goes to
        // onUserRatingUpdated.
        moviebuffService(context).getAverageRating(movie, "user", rating).enqueue(new Callback<MovieBuffRating>() {
            @Override
            public void onResponse(@NonNull Call<MovieBuffRating> call, @NonNull Response<MovieBuffRating> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onUserRatingUpdated(response.body());
                } else {
                    callback.onUserUpdateRatingFailed(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MovieBuffRating> call, @NonNull Throwable t) {
                callback.onUserUpdateRatingFailed(null);
            }
        });
    }

    /**
     * Looks a booking up by its code and the given contact through purchasesService, not the
     * header-based one.
     */
    public void retrieveBooking(Context context, String bookingCode, String contact, final CyvozoDataSource.MovieReviewCallback.RetrieveBookingCallback callback) {
        purchasesService(context).retrieveBooking(bookingCode, contact, Constants.config.getSalesChannel(), PLATFORM).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(@NonNull Call<Order> call, @NonNull Response<Order> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onRetrieveSuccessful(response.body());
                } else {
                    callback.onRetrieveFailed(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Order> call, @NonNull Throwable t) {
                callback.onRetrieveFailed(null);
            }
        });
    }

    /**
     * Removes the applied offer: apply-offer is asked again with no offer id.
     */
    public void removeOffer(Context context, String token, String sessionId, String blockCode, String salesChannel, String promoCode, final CyvozoDataSource.RemoveOfferCallback callback) {
        // Besides the offer id, the third to fifth and tenth arguments are also sent empty; the
        // sales channel comes from the caller rather than Constants.config.
        userPurchasesService(context).applyOffer("", sessionId, "", "", "", salesChannel, PLATFORM, blockCode, token, "", promoCode).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(@NonNull Call<Order> call, @NonNull Response<Order> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onOfferRemoved(response.body());
                } else {
                    callback.onOfferNotRemoved(response);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Order> call, @NonNull Throwable t) {
                callback.onOfferNotRemoved(null);
            }
        });
    }

    /**
     * Counts the user's open assisted orders paid with the pay-later provider.
     */
    public void getSimplCount(Activity activity, final CyvozoDataSource.SimplAssistedOrderCallback callback) {
        // Uses the Activity only as a Context; sends the pay-later zero-payment code, sales
        // channel and access token from shared configuration.
        userPurchasesService(activity).getAssistedOrdersCount(Constants.config.getSimplZeroPaymentCode(), Constants.config.getSalesChannel(), Constants.accessToken, PLATFORM).enqueue(new Callback<SimplAOData>() {
            @Override
            public void onResponse(@NonNull Call<SimplAOData> call, @NonNull Response<SimplAOData> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Only the count from the body reaches the callback, read after the null
                    // check.
                    callback.onSimplOrderCallBackSuccess(response.body().getCount());
                } else {
                    callback.onSimplCallFailed();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SimplAOData> call, @NonNull Throwable t) {
                callback.onSimplCallFailed();
            }
        });
    }

    public void cancelAllSimplAOOrders(Context context, final CyvozoDataSource.SimplAOCancelled callback) {
        // Sends the same code, channel and token as getSimplCount; the body is not read, so any
        // 2xx reply means success.
        userPurchasesService(context).cancelAllAO(Constants.config.getSimplZeroPaymentCode(), Constants.config.getSalesChannel(), Constants.accessToken, PLATFORM).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                if (response.isSuccessful()) {
                    callback.onOrdersCancelled();
                } else {
                    callback.onOrdersNotCancelled();
                }
            }

            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                callback.onOrdersNotCancelled();
            }
        });
    }
}
