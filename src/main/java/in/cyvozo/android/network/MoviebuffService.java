/*
 * Movie detail lookups, plus the submission of a user rating.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.model.MovieObject;
import in.cyvozo.android.model.MoviebuffObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MoviebuffService {

  @GET("movies/{movie}")
  Call<MovieObject> findMovie (@Path("movie") String movie);

  /**
   * The leading slash makes Retrofit resolve this path from the root of the base URL's host,
   * dropping any path the base URL has.
   */
  @GET("/{movie}.json")
  Call<MoviebuffObject> getMovieDetails(@Path("movie") String movie);

  /**
   * The full URL in the annotation overrides the Retrofit base URL for this call only; it posts
   * the rating type and value and reads back the average.
   */
  @FormUrlEncoded
  @POST("https://moviebuff.herokuapp.com/movies/{movie}/update_user_rating")
  Call<MovieBuffRating> getAverageRating (@Path("movie") String movie,
                                     @Field("type") String type,
                                     @Field("rating") String rating);
}
