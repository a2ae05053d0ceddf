/*
 * Dagger module that exposes the Application passed to its constructor as a singleton-scoped
 * binding for any component that includes it.
 */
package in.cyvozo.android;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class CyvozoAppModule {

    public CyvozoAppModule(Application application) {
        this.application = application;
    }

    public Application application;

    @Provides
    @Singleton
    Application getApplication() {
        return application;
    }
}
