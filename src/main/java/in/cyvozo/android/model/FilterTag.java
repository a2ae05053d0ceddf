/*
 * A Realm object wrapping one tag string, which can be set but not read here.
 */
package in.cyvozo.android.model;

import io.realm.RealmObject;

public class FilterTag extends RealmObject {

    private String tag;

    public FilterTag() {
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
