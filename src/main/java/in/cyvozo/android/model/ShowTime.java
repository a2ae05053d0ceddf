package in.cyvozo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class ShowTime extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("display")
    private String display;

    @SerializedName("sort")
    private Integer sort;

    // The ids of the times this show time falls in, taken from the filters.
    private RealmList<String> time;

    // The id of the time it is listed under.
    private String parentId;

    public ShowTime() {
    }

    public String getId() {
        return id;
    }

    public String getDisplay() {
        return display;
    }

    public Integer getSort() {
        return sort;
    }

    public RealmList<String> getTime() {
        return time;
    }

    public void setTime(ArrayList<String> time) {
        this.time = new RealmList<>();
        this.time.addAll(time);
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
