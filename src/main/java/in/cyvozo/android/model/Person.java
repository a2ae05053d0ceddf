/*
 * Plain Gson model for a person entry, holding a name, a role and two URL strings taken from
 * snake_case JSON keys. It has getters only and no setters.
 */
package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

public class Person {
    @SerializedName("name")
    String name;
    @SerializedName("role")
    String role;
    @SerializedName("poster_url")
    String poster_url;
    @SerializedName("moviebuff_url")
    String moviebuff_url;

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public String getMoviebuff_url() {
        return moviebuff_url;
    }
}
