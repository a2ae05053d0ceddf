/*
 * Lets the component obtain the cities repository on demand through Dagger's Factory interface.
 * Both get and the static provideCitiesDataSource ask the module for its repository. A null result
 * throws a NullPointerException with the given message, so a missing repository fails at injection
 * rather than later inside the presenter.
 */
package in.cyvozo.android.mvp_location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.cyvozo.android.data.JtCitiesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitiesModule_ProvideCitiesDataSourceFactory implements Factory<JtCitiesRepository> {
  private final CitiesModule module;

  public CitiesModule_ProvideCitiesDataSourceFactory(CitiesModule module) {
    this.module = module;
  }

  @Override
  public JtCitiesRepository get() {
    return provideCitiesDataSource(module);
  }

  public static CitiesModule_ProvideCitiesDataSourceFactory create(CitiesModule module) {
    return new CitiesModule_ProvideCitiesDataSourceFactory(module);
  }

  // Callable without a factory instance, and performs the same null check as get.
  public static JtCitiesRepository provideCitiesDataSource(CitiesModule instance) {
    return Preconditions.checkNotNull(instance.provideCitiesDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
