/*
 * Retrofit declaration of a movie search. The query text goes in as a URL parameter, and the JSON
 * reply maps to SearchResponse, which holds the echoed query and a list of results.
 */
package in.cyvozo.android.network;

import com.google.gson.annotations.SerializedName;

import in.cyvozo.android.model.MovieResult;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {

    @GET("search/movie")
    Call<SearchResponse> searchUsingQuery(
            @Query("query") String query
    );

    class SearchResponse {
        @SerializedName("query")
        public String query;

        @SerializedName("results")
        public ArrayList<MovieResult> results;
    }
}
