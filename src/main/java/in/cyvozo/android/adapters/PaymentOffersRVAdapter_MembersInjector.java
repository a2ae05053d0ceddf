package in.cyvozo.android.adapters;

import retrofit2.Retrofit;

public final class PaymentOffersRVAdapter_MembersInjector {
    public static void injectRetrofit2(PaymentOffersRVAdapter instance, Retrofit retrofit2) {
        // Sets the adapter's retrofit2 field to the given Retrofit instance and does nothing else.
        instance.retrofit2 = retrofit2;
    }
}
