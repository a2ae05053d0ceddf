/*
 * Retrofit interface for the catalogue JSON feeds, together with the Gson-mapped classes each
 * endpoint returns. Most file names are built from path values joined by dots, so the sales
 * channel, city, movie or session id become parts of one file name rather than separate
 * directories. Every method only returns a Call, which the caller must enqueue or execute.
 */
package in.cyvozo.android.network;

import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;

import in.cyvozo.android.model.AllTime;
import in.cyvozo.android.model.Day;
import in.cyvozo.android.model.Experiences;
import in.cyvozo.android.model.Featured;
import in.cyvozo.android.model.Filter;
import in.cyvozo.android.model.FilterDate;
import in.cyvozo.android.model.Layout;
import in.cyvozo.android.model.Movie;
import in.cyvozo.android.model.Offer;
import in.cyvozo.android.model.Screen;
import in.cyvozo.android.model.Seat;
import in.cyvozo.android.model.Sessions;
import in.cyvozo.android.model.ShowTime;
import in.cyvozo.android.model.State;
import in.cyvozo.android.model.Theatre;
import in.cyvozo.android.model.Time;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CyvozoService {

  @GET("{sales_channel}.cities.v1.json")
  Call<CitiesResponse> getCities (@Path("sales_channel") String key);

  @GET("comingsoon.v1.json")
  Call<MovieResponse> getComingMovies ();

  /**
   * For example, key "app" and city "pune" request "app.pune.v1.json" relative to the Retrofit
   * base URL.
   */
  @GET("{sales_channel}.{city}.v1.json")
  Call<MovieResponse> getMovies (@Path("sales_channel") String key, @Path("city") String city);

  /**
   * Adds a third dotted segment for the movie, giving one schedule file per sales channel, city
   * and movie.
   */
  @GET("{sales_channel}.{city}.{movie}.v1.json")
  Call<MovieSchedule> getSessions(@Path("sales_channel") String key, @Path("city") String city, @Path("movie") String movie);

  /**
   * Only the session id selects this file; the sales channel is not part of the path.
   */
  @GET("sessions.{session_id}.v1.json")
  Call<LayoutResponse> getLayoutForSession(@Path("session_id") String session_id);

  /**
   * Gson fills each field from its serialized key; a key missing from the JSON leaves that field
   * null rather than an empty list.
   */
  class MovieResponse {

    @SerializedName("id")
    public String cityID;

    @SerializedName("movies")
    public ArrayList<Movie> movies;

    @SerializedName("featured")
    public ArrayList<Featured> featuredList;

    @SerializedName("offers")
    public ArrayList<Offer> offers;

    @SerializedName("filters")
    public ArrayList<Filter> filters;

    @SerializedName("inclusions")
    public ArrayList<String> inclusions;

    @SerializedName("exclusions")
    public ArrayList<String> exclusions;

    @SerializedName("experiences")
    public ArrayList<Experiences> experiences;

    @SerializedName("metroarea")
    public ArrayList<String> metroarea;

    @SerializedName("pricing")
    public ArrayList<Integer> cityPricingPattern;

    @SerializedName("days")
    public ArrayList<Day> days;

    /**
     * Uses the same Day type as days; only the JSON key differs.
     */
    @SerializedName("firsts")
    public ArrayList<Day> mFirstDates;

    @SerializedName("times")
    public ArrayList<Time> times;

    @SerializedName("dates")
    public ArrayList<FilterDate> mFilterDates;

    @SerializedName("future_dates")
    public ArrayList<FilterDate> mFutureDates;

    @SerializedName("theatres")
    public ArrayList<Theatre> threatresList;

    @SerializedName("screens")
    public ArrayList<Screen> screens;

    @SerializedName("all_times")
    public ArrayList<AllTime> allTimes;

    @SerializedName("all_showtimes")
    public ArrayList<ShowTime> allShowTimes;

  }

  class MovieSchedule {

    @SerializedName("movie")
    public Movie movie;

    @SerializedName("sessions")
    public List<Sessions> mSessions;

  }

  /**
   * city is private and read through getCity, while the other fields are public.
   */
  class LayoutResponse {

    @SerializedName("city")
    private String city;

    @SerializedName("movie")
    public Movie movie;

    @SerializedName("session")
    public Sessions session;

    /**
     * Both maps come from JSON objects keyed by string and are built as ArrayMap because that is
     * the declared field type.
     */
    @SerializedName("scores")
    public ArrayMap<String, Double> scores;

    @SerializedName("seats")
    public ArrayMap<String, Seat> seats;


    @SerializedName("layouts")
    public List<Layout> layouts;

    @SerializedName("best_seats")
    public ArrayList<String> best_seats;

    public String getCity(){
      return city;
    }

  }

  /**
   * Response of getCities; offers can be read directly or through getOffers, which returns the
   * same list.
   */
  class CitiesResponse {

    @SerializedName("states")
    public ArrayList<State> states;

    @SerializedName("offers")
    public ArrayList<Offer> offers;

    public ArrayList<Offer> getOffers(){
      return offers;
    }

  }

}
