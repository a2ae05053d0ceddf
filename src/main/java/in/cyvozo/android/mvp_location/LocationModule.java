/*
 * Holds the view given at construction and returns that same instance, so the presenter reports
 * back to the object that built the component.
 */
package in.cyvozo.android.mvp_location;

/**
 * Supplies the location view to the {@link LocationComponent}.
 */
public class LocationModule {

    private final LocationContract.ILocationView mView;

    /**
     * Creates an instance of {@link LocationModule}
     *
     * @param locationView {@link LocationContract.ILocationView} dependency
     */
    public LocationModule(LocationContract.ILocationView locationView) {
        this.mView = locationView;
    }

    LocationContract.ILocationView provideLocationView() {
        return mView;
    }
}
