/*
 * Builds the object graph that gives LocationActivity its presenter. The Builder collects both
 * modules, build checks that both were set, and initialize wraps each module factory in a
 * DoubleCheck, so the repository and the view are each taken from their module once and then
 * reused. Each inject call creates a fresh LocationPresenter from those cached values and stores
 * it in the activity's field.
 */
package in.cyvozo.android.mvp_location;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import in.cyvozo.android.data.JtCitiesRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLocationComponent implements LocationComponent {
  private Provider<JtCitiesRepository> provideCitiesDataSourceProvider;

  private Provider<LocationContract.ILocationView> provideLocationViewProvider;

  private DaggerLocationComponent(LocationModule locationModuleParam,
      CitiesModule citiesModuleParam) {

    initialize(locationModuleParam, citiesModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // A new presenter is made on every call, but its two dependencies come from the memoizing
  // providers, so they are the same instances each time.
  private LocationPresenter getLocationPresenter() {
    return new LocationPresenter(provideCitiesDataSourceProvider.get(), provideLocationViewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LocationModule locationModuleParam,
      final CitiesModule citiesModuleParam) {
    // DoubleCheck caches the first get result thread-safely, so every later presenter sees the
    // same repository and view.
    this.provideCitiesDataSourceProvider = DoubleCheck.provider(CitiesModule_ProvideCitiesDataSourceFactory.create(citiesModuleParam));
    this.provideLocationViewProvider = DoubleCheck.provider(LocationModule_ProvideLocationViewFactory.create(locationModuleParam));
  }

  @Override
  public void inject(LocationActivity activity) {
    injectLocationActivity(activity);
  }

  private LocationActivity injectLocationActivity(LocationActivity instance) {
    LocationActivity_MembersInjector.injectLocationPresenter(instance, getLocationPresenter());
    return instance;
  }

  public static final class Builder {
    private LocationModule locationModule;

    private CitiesModule citiesModule;

    private Builder() {
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder citiesModule(CitiesModule citiesModule) {
      this.citiesModule = Preconditions.checkNotNull(citiesModule);
      return this;
    }

    public LocationComponent build() {
      // build throws IllegalStateException if either setter was never called; the setters
      // themselves reject null immediately.
      Preconditions.checkBuilderRequirement(locationModule, LocationModule.class);
      Preconditions.checkBuilderRequirement(citiesModule, CitiesModule.class);
      return new DaggerLocationComponent(locationModule, citiesModule);
    }
  }
}
