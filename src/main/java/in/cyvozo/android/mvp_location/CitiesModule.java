/*
 * Holds the one cities repository given at construction and returns that same instance each time
 * the component asks for it, so every consumer in the component shares it.
 */
package in.cyvozo.android.mvp_location;

import in.cyvozo.android.data.JtCitiesRepository;

/**
 * Supplies the cities repository to the {@link LocationComponent}.
 */
public class CitiesModule {

    private final JtCitiesRepository jtCitiesDataSource;

    /**
     * Creates an instance of {@link CitiesModule}
     *
     * @param jtCitiesDataSource JtCitiesDataSource dependency
     */
    public CitiesModule(JtCitiesRepository jtCitiesDataSource) {
        this.jtCitiesDataSource = jtCitiesDataSource;
    }

    public JtCitiesRepository provideCitiesDataSource() {
        return jtCitiesDataSource;
    }
}
