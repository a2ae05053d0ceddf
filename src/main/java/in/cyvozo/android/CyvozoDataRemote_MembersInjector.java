/*
 * Sets CyvozoDataRemote's two Retrofit fields directly; they are package-private, so these static
 * setters in the same package can reach them.
 */
package in.cyvozo.android;

import retrofit2.Retrofit;

public final class CyvozoDataRemote_MembersInjector {
  public static void injectHeaderRetrofit(CyvozoDataRemote instance, Retrofit headerRetrofit) {
    instance.headerRetrofit = headerRetrofit;
  }

  public static void injectRetrofit2(CyvozoDataRemote instance, Retrofit retrofit2) {
    instance.retrofit2 = retrofit2;
  }
}
