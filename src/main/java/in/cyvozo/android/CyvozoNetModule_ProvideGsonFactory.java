/*
 * Hands CyvozoNetModule.provideGson to Dagger as a Factory; each get builds a new Gson through the
 * module.
 */
package in.cyvozo.android;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CyvozoNetModule_ProvideGsonFactory implements Factory<Gson> {
  private final CyvozoNetModule module;

  public CyvozoNetModule_ProvideGsonFactory(CyvozoNetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static CyvozoNetModule_ProvideGsonFactory create(CyvozoNetModule module) {
    return new CyvozoNetModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(CyvozoNetModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
