/*
 * Assembles the movie and cities repositories, each from a remote data source obtained with the
 * given Context and a local data source, after passing the Context to JtUtils.checkNotNull.
 */
package in.cyvozo.android;

import android.content.Context;

import in.cyvozo.android.data.JtCitiesRepository;
import in.cyvozo.android.data.JtMovieRepository;
import in.cyvozo.android.data.source.local.JtLocalCitiesDataSource;
import in.cyvozo.android.data.source.local.JtLocalMovieDataSource;
import in.cyvozo.android.data.source.remote.JtRemoteCitiesDataSource;
import in.cyvozo.android.data.source.remote.JtRemoteMovieDataSource;
import in.cyvozo.android.jtutils.JtUtils;

/**
 * Enables injection of data sources.
 */

public class Injection {

    public static JtMovieRepository provideMoviesRepository(Context context) {
        JtUtils.checkNotNull(context);
        // Sources and repository all come from getInstance methods rather than constructors, so
        // whether a call yields a fresh object depends on those methods.
        return JtMovieRepository.getInstance(JtRemoteMovieDataSource.getInstance(context),
                JtLocalMovieDataSource.getInstance());
    }

    public static JtCitiesRepository provideCitiesRepository(Context context)
    {
        JtUtils.checkNotNull(context);
        return JtCitiesRepository.getInstance(JtRemoteCitiesDataSource.getInstance(context),
                JtLocalCitiesDataSource.getInstance());
    }
}
