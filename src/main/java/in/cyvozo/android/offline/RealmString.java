/*
 * Wraps one string as a Realm object so lists of strings can be stored; Realm needs the
 * no-argument constructor.
 */
package in.cyvozo.android.offline;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
  private String value;

  public RealmString() {}

  public RealmString(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
