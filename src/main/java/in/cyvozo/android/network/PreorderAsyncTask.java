/*
 * Creates an assisted-booking preorder from a map of form answers as soon as the object is
 * constructed, and hands the raw Retrofit response to a listener. createPreorder signals the start
 * and injects Retrofit from the purchase component. It stops early with a null response when there
 * is no static access token. Otherwise it turns the map into the arguments of the preorder call
 * and enqueues it. The listener sees null both when there is no token and on a network failure; in
 * every other case it gets a Response whose isSuccessful decides between success and error.
 */
package in.cyvozo.android.network;

import android.content.Context;
import android.text.TextUtils;

import in.cyvozo.android.AssistedBookingKotlinData;
import in.cyvozo.android.Constants;
import in.cyvozo.android.CyvozoApplication;
import in.cyvozo.android.ui.AssistedBookingFormItem;
import in.cyvozo.android.util.OfferUtil;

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
import static in.cyvozo.android.ui.AssistedBookingFormItem.EXCLUSIONS;
import static in.cyvozo.android.ui.AssistedBookingFormItem.FIRSTS;
import static in.cyvozo.android.ui.AssistedBookingFormItem.INCLUSIONS;
import static in.cyvozo.android.ui.AssistedBookingFormItem.MAXIMUM_AMOUNT;
import static in.cyvozo.android.ui.AssistedBookingFormItem.MOVIE;
import static in.cyvozo.android.ui.AssistedBookingFormItem.NUMBER_OF_SEATS;
import static in.cyvozo.android.ui.AssistedBookingFormItem.PHONE;
import static in.cyvozo.android.ui.AssistedBookingFormItem.SEAT_CLASS;
import static in.cyvozo.android.ui.AssistedBookingFormItem.THEATRE;
import static in.cyvozo.android.ui.AssistedBookingFormItem.TIME;
import static in.cyvozo.android.ui.AssistedBookingFormItem.VISUAL_EXPERIENCE;
import static in.cyvozo.android.util.UIUtils.isListNotEmpty;

public class PreorderAsyncTask {

  private static final String TAG = PreorderAsyncTask.class.getSimpleName();

  @Inject
  Retrofit retrofit2;

  boolean shouldNotify;
  private PreorderAsyncTaskCompletionListener callback;
  private final Context mContext;
  /**
   * Each form item maps to a list of answers. List-valued items are passed whole, single-valued
   * items use the first element, and a missing key yields null.
   */
  private Map<AssistedBookingFormItem,ArrayList<String>> params;
  private String mode;
  private String vpa;

  public PreorderAsyncTask(Context context,
                           PreorderAsyncTaskCompletionListener callback,
                           Map<AssistedBookingFormItem,ArrayList<String>> params,
                           boolean shouldNotify,
                           String mode,
                           String vpa
                           ) {
    this.mContext = context;
    this.callback = callback;
    this.params = params;
    this.shouldNotify = shouldNotify;
    this.mode = mode;
    this.vpa = vpa;
    // The request starts inside the constructor, so callback and params must be non-null when this
    // object is created.
    createPreorder();
  }

  private void createPreorder() {

    // The start is signalled before injection and the token check, so the listener gets willStart
    // even when the method then returns early with null.
    callback.willStartPreorderTask();
    ((CyvozoApplication)mContext.getApplicationContext()).getPurchaseNetComponent().inject(this);

    // Without an access token no request is made; the null result is the same one a network
    // failure gives, so the listener cannot tell the two apart.
    if (Constants.accessToken == null) {
      callback.onPreorderTaskComplete(null);
      return;
    }

    // retrofit2 is set only by the inject call above; reading it before that would fail with null.
    PurchasesService service = retrofit2.create(PurchasesService.class);

    // Seat count parses the first NUMBER_OF_SEATS entry and defaults to 2 when the list is missing
    // or empty. For example, ["4"] gives 4 and [] gives 2, while non-numeric text throws
    // NumberFormatException before anything is enqueued. The advance flag is true whenever
    // ADVANCE_TOKEN has any entry, whatever its value. A non-empty OfferUtil identifier replaces
    // the phone number, and that same expression is passed twice. The platform and version strings
    // are fixed literals.
    service.createPreOrder(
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
            params.get(ADVANCE_TOKEN) != null && params.get(ADVANCE_TOKEN).size() > 0,
            params.get(INCLUSIONS),
            params.get(EXCLUSIONS),
            Constants.accessToken,
            isListNotEmpty(params.get(EMAIL)) ? params.get(EMAIL).get(0) : null,
            TextUtils.isEmpty(OfferUtil.getInstance().getIdentifier()) ? (isListNotEmpty(params.get(PHONE)) ? params.get(PHONE).get(0) : null) : OfferUtil.getInstance().getIdentifier(),
            shouldNotify,
            mode,
            vpa,
            TextUtils.isEmpty(OfferUtil.getInstance().getIdentifier()) ? (isListNotEmpty(params.get(PHONE)) ? params.get(PHONE).get(0) : null) : OfferUtil.getInstance().getIdentifier(),
            AssistedBookingKotlinData.Companion.getInstance().getEstimate(),
            Constants.config.getSalesChannel(),
            "ANDROID",
            "5.2.1"
    ).enqueue(new Callback<Object>() {
      @Override
      public void onResponse(Call<Object> call, Response<Object> response) {

        // Both branches pass the response unchanged, so the listener must check isSuccessful
        // itself.
        if (response.isSuccessful()) {
          callback.onPreorderTaskComplete(response);
        } else {
          callback.onPreorderTaskComplete(response);
        }
      }

      @Override
      public void onFailure(Call<Object> call, Throwable t) {
        // A network failure reports null without any toast.
        callback.onPreorderTaskComplete(null);
      }
    });

  }

}
