/*
 * Asks the order service how likely an assisted order with the given form answers is, starting the
 * request from the constructor. getProbability signals the start, injects Retrofit from the order
 * component, turns the answer map into OrderHistoryService query arguments and enqueues the call.
 * On a successful response the body is stored and passed on with true. HTTP errors and network
 * failures both show the same toast and pass false with null.
 */
package in.cyvozo.android.network;

import android.content.Context;

import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.model.AssistedOrderProbability;
import in.cyvozo.android.ui.AssistedBookingFormItem;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import static in.cyvozo.android.ui.AssistedBookingFormItem.ACCESSIBILITY_EXPERIENCE;
import static in.cyvozo.android.ui.AssistedBookingFormItem.ADVANCE_TOKEN;
import static in.cyvozo.android.ui.AssistedBookingFormItem.AUDIO_EXPERIENCE;
import static in.cyvozo.android.ui.AssistedBookingFormItem.CITY;
import static in.cyvozo.android.ui.AssistedBookingFormItem.DATE;
import static in.cyvozo.android.ui.AssistedBookingFormItem.DAY;
import static in.cyvozo.android.ui.AssistedBookingFormItem.EMAIL;
import static in.cyvozo.android.ui.AssistedBookingFormItem.FIRSTS;
import static in.cyvozo.android.ui.AssistedBookingFormItem.MAXIMUM_AMOUNT;
import static in.cyvozo.android.ui.AssistedBookingFormItem.MOVIE;
import static in.cyvozo.android.ui.AssistedBookingFormItem.NUMBER_OF_SEATS;
import static in.cyvozo.android.ui.AssistedBookingFormItem.PHONE;
import static in.cyvozo.android.ui.AssistedBookingFormItem.SEAT_CLASS;
import static in.cyvozo.android.ui.AssistedBookingFormItem.THEATRE;
import static in.cyvozo.android.ui.AssistedBookingFormItem.TIME;
import static in.cyvozo.android.ui.AssistedBookingFormItem.VISUAL_EXPERIENCE;

/**
 * Fetches the Assisted Order Probability
 *
 * @see AssistedOrderProbability
 */
public class PreorderProbabilityAsyncTask {

  private static final String TAG = PreorderProbabilityAsyncTask.class.getSimpleName();

  @Inject
  Retrofit retrofit2;

  /**
   * Set only on a successful response; the failure paths pass false directly without touching this
   * field.
   */
  boolean result;
  /**
   * Holds the successful body, which Retrofit may return as null even on a 2xx status, so a
   * listener given true should still check for null.
   */
  private AssistedOrderProbability assistedOrderProbabilityResponse;
  private PreorderProbabilityAsyncTaskCompletionListener callback;
  private final Context mContext;
  /**
   * Missing keys send no query parameter, because Retrofit omits null values.
   */
  private Map<AssistedBookingFormItem, ArrayList<String>> params;

  public PreorderProbabilityAsyncTask(Context context,
                                      PreorderProbabilityAsyncTaskCompletionListener callback,
                                      Map<AssistedBookingFormItem, ArrayList<String>> params) {
    this.mContext = context;
    this.callback = callback;
    this.params = params;
    // The request starts during construction, so the callback and params must be non-null by then.
    getProbability();
  }

  private void getProbability() {

    // The start is signalled before injection, so the listener's start handling has already run if
    // injection or argument building then throws.
    callback.willStartPreorderProbabilityTask();
    ((CyvozoApplication) mContext.getApplicationContext()).getJtOrderNetComponent().inject(this);
    // retrofit2 is available only after the inject call above.
    OrderHistoryService orderHistoryService = retrofit2.create(OrderHistoryService.class);
    // Seat count parses the first NUMBER_OF_SEATS entry and falls back to 2 when the list is
    // missing or empty; non-numeric text throws NumberFormatException before anything is enqueued.
    // Advance becomes the string "true" when ADVANCE_TOKEN has any entry and "false" otherwise, so
    // ["x"] gives "true". Unlike the preorder request, the phone comes straight from the form with
    // no identifier override, and inclusions and exclusions are not sent.
    Call<AssistedOrderProbability> call = orderHistoryService.getAssistedOrderProbability(
            params.get(CITY),
            params.get(THEATRE),
            params.get(VISUAL_EXPERIENCE),
            params.get(ACCESSIBILITY_EXPERIENCE),
            params.get(AUDIO_EXPERIENCE),
            params.get(MOVIE),
            params.get(DATE),
            params.get(DAY),
            params.get(FIRSTS),
            params.get(TIME),
            params.get(NUMBER_OF_SEATS) != null && params.get(NUMBER_OF_SEATS).size() > 0 ? Integer.parseInt(params.get(NUMBER_OF_SEATS).get(0)) : 2,
            params.get(MAXIMUM_AMOUNT) != null && params.get(MAXIMUM_AMOUNT).size() > 0 ? params.get(MAXIMUM_AMOUNT).get(0) : null,
            params.get(SEAT_CLASS) != null && params.get(SEAT_CLASS).size() > 0 ? params.get(SEAT_CLASS).get(0) : null,
            params.get(ADVANCE_TOKEN) != null && params.get(ADVANCE_TOKEN).size() > 0 ? "true" : "false",
            params.get(EMAIL) != null && params.get(EMAIL).size() > 0 ? params.get(EMAIL).get(0) : null,
            params.get(PHONE) != null && params.get(PHONE).size() > 0 ? params.get(PHONE).get(0) : null);

    call.enqueue(new Callback<AssistedOrderProbability>() {

      @Override
      public void onResponse(Call<AssistedOrderProbability> call, Response<AssistedOrderProbability> response) {
        if (response.isSuccessful()) {
          result = true;
          // The body may be null for a response without content, and it is still passed along with
          // true.
          assistedOrderProbabilityResponse = response.body();
          callback.onPreorderProbabilityTaskComplete(result, assistedOrderProbabilityResponse);
        } else {
          // The error response goes to ErrorUtils with the tag and a method label before the toast
          // is shown.
          ErrorUtils.handleRetrofitError(response, TAG, "getProability()");
          AndroidUtils.createToast(mContext, "Failed to get proability , Please try again");
          callback.onPreorderProbabilityTaskComplete(false, null);
        }
      }

      @Override
      public void onFailure(Call<AssistedOrderProbability> call, Throwable t) {
        AndroidUtils.createToast(mContext, "Failed to get proability , Please try again");
        // Shows the same toast and reports false with null, so the listener cannot tell a network
        // failure from an HTTP error.
        callback.onPreorderProbabilityTaskComplete(false, null);
      }
    });
  }

}
