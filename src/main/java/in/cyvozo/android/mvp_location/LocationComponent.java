/*
 * Contract the component fulfils: inject fills the activity's presenter field using both modules.
 */
package in.cyvozo.android.mvp_location;

/**
 * Injects the {@link LocationPresenter} into {@link LocationActivity}, using the dependencies
 * supplied by {@link LocationModule} and {@link CitiesModule}.
 */
public interface LocationComponent {
    void inject(LocationActivity locationActivity);
}
