package in.cyvozo.android.mvp_location;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationActivity_MembersInjector {
  public static void injectLocationPresenter(LocationActivity instance,
      LocationPresenter locationPresenter) {
    instance.locationPresenter = locationPresenter;
  }
}
