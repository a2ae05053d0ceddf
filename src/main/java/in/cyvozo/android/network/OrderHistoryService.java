/*
 * Declares one GET endpoint that returns a predicted probability for an assisted order, described
 * by filter lists and single values.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.model.AssistedOrderProbability;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Order History retrofit interface
 */
public interface OrderHistoryService {

  /**
   * Each list is sent as a repeated bracketed key, one per element; for example, cities ["a","b"]
   * becomes cities[]=a&cities[]=b. Retrofit omits any key whose list or value is null. advance is
   * a String here, so the caller passes the literal text true or false.
   */
  @GET("v1/assisted_orders/predict")
  Call<AssistedOrderProbability> getAssistedOrderProbability (
                                                    @Query("cities[]") ArrayList<String> cities,
                                                    @Query("theatres[]") ArrayList<String> theatres,
                                                    @Query("visualExperiences[]") ArrayList<String> visualExperiences,
                                                    @Query("accessibilityExperiences[]") ArrayList<String> accessibilityExperiences,
                                                    @Query("audioExperiences[]") ArrayList<String> audioExperiences,
                                                    @Query("movies[]") ArrayList<String> movies,
                                                    @Query("dates[]") ArrayList<String> dates,
                                                    @Query("days[]") ArrayList<String> days,
                                                    @Query("firsts[]") ArrayList<String> firsts,
                                                    @Query("times[]") ArrayList<String> times,
                                                    @Query("count") Integer seatCount,
                                                    @Query("max") String max,
                                                    @Query("level") String level,
                                                    @Query("advance") String advance,
                                                    @Query("email") String email,
                                                    @Query("phone") String phone);
}
