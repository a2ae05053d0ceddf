/*
 * Dagger factory that supplies the Application held by a CyvozoAppModule, either through an
 * instance's get() or through the static getApplication helper.
 */
package in.cyvozo.android;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CyvozoAppModule_GetApplicationFactory
    implements Factory<Application> {
  private final CyvozoAppModule module;

  public CyvozoAppModule_GetApplicationFactory(CyvozoAppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return getApplication(module);
  }

  public static CyvozoAppModule_GetApplicationFactory create(CyvozoAppModule module) {
    return new CyvozoAppModule_GetApplicationFactory(module);
  }

  public static Application getApplication(CyvozoAppModule instance) {
    // Throws a NullPointerException with this message when the module holds a null Application,
    // for example one built with new CyvozoAppModule(null).
    return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
