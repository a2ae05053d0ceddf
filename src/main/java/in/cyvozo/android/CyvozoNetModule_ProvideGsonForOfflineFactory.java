/*
 * Hands CyvozoNetModule.provideGsonForOffline to Dagger as a Factory; each get builds a new Gson
 * that carries the RealmList<RealmString> converter.
 */
package in.cyvozo.android;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CyvozoNetModule_ProvideGsonForOfflineFactory implements Factory<Gson> {
  private final CyvozoNetModule module;

  public CyvozoNetModule_ProvideGsonForOfflineFactory(CyvozoNetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGsonForOffline(module);
  }

  public static CyvozoNetModule_ProvideGsonForOfflineFactory create(CyvozoNetModule module) {
    return new CyvozoNetModule_ProvideGsonForOfflineFactory(module);
  }

  public static Gson provideGsonForOffline(CyvozoNetModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message, rather
    // than later at the caller.
    return Preconditions.checkNotNull(instance.provideGsonForOffline(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
