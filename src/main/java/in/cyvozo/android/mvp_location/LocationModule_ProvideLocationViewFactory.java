/*
 * Lets the component obtain the view on demand. Both get and the static provideLocationView ask
 * the module for its view, and a null view throws a NullPointerException with the given message,
 * so the failure happens at injection time.
 */
package in.cyvozo.android.mvp_location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationModule_ProvideLocationViewFactory implements Factory<LocationContract.ILocationView> {
  private final LocationModule module;

  public LocationModule_ProvideLocationViewFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationContract.ILocationView get() {
    return provideLocationView(module);
  }

  public static LocationModule_ProvideLocationViewFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationViewFactory(module);
  }

  public static LocationContract.ILocationView provideLocationView(LocationModule instance) {
    return Preconditions.checkNotNull(instance.provideLocationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
