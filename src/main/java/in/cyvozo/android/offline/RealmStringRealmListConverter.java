/*
 * Gson adapter for lists of RealmString. Reading turns a JSON array of plain strings into a
 * RealmList. Writing hands each element back to Gson, so its output shape follows however Gson
 * serializes RealmString.
 */
package in.cyvozo.android.offline;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class RealmStringRealmListConverter
    implements JsonDeserializer<RealmList<RealmString>>, JsonSerializer<RealmList<RealmString>> {

  @Override
  public JsonElement serialize(RealmList<RealmString> src, Type typeOfSrc,
      JsonSerializationContext context) {
    // Elements are written in list order; an empty list gives [].
    JsonArray ja = new JsonArray();
    for (RealmString realmString : src) {
      ja.add(context.serialize(realmString));
    }
    return ja;
  }

  @Override public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    RealmList<RealmString> stringRealmList = new RealmList<>();
    // The input must be a JSON array, or this call throws.
    JsonArray ja = json.getAsJsonArray();
    for (JsonElement je : ja) {
      // Each element must be readable as a string: ["a","b"] becomes two RealmStrings holding "a"
      // and "b".
      RealmString rs = new RealmString(je.getAsString());
      stringRealmList.add(rs);
    }
    return stringRealmList;
  }
}
