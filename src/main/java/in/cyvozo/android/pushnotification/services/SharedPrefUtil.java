/*
 * Keeps one shared helper that reads and writes a SharedPreferences file chosen by the latest
 * getInstance call. It also has static methods that save or rebuild the signed-in user in the
 * "Cyvozo" file. putUser writes names, contact sets and ids, commits, then pushes the user to
 * Freshchat and Crashlytics through setUser; getUser reads the same keys back and repeats that
 * push. The static instance and its file field are shared state: each getInstance call overwrites
 * the file name, so the instance methods act on whichever file was named last.
 */
package in.cyvozo.android.pushnotification.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;

import in.cyvozo.android.model.ContactsArrayResponse;
import in.cyvozo.android.model.User;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unused")
public class SharedPrefUtil {
    private String file;
    private Context context;
    private static SharedPrefUtil sharedPrefUtil;

    private SharedPrefUtil(){}

    /**
     * The first call creates the instance and keeps the application context; later calls keep that
     * context but replace the file name. For example, getInstance(c, "Alarm") after putUser sends
     * later reads and writes to "Alarm".
     */
    public static SharedPrefUtil getInstance(Context context, String file) {
        if (sharedPrefUtil == null) {
            sharedPrefUtil = new SharedPrefUtil();
            sharedPrefUtil.context = context.getApplicationContext();
            sharedPrefUtil.file = file;
        } else {
            sharedPrefUtil.file = file;
        }
        return sharedPrefUtil;
    }

    public static void putUser(Context context,User user) {
        sharedPrefUtil = getInstance(context,"Cyvozo");
        SharedPreferences.Editor editor = getEditor();
        editor.putString("Username",user.getUserId());
        editor.putString("Name", user.getName());
        editor.putString("LastName", user.getLastName());
        // Both sets are sized from the contact list; EMAIL contacts go to emailnew, MOBILE
        // contacts to phonenew, and any other type is dropped.
        Set<String> emailnew = new HashSet<>(user.getContactsArrayResponses().size());
        Set<String> phonenew = new HashSet<>(user.getContactsArrayResponses().size());
        Set<String> aidnew = new HashSet<>();

        // A user with no alternate ids still gets an empty "aid" set written, so the key is always
        // present after putUser.
        if (user.getAlternateIds() != null)
            aidnew.addAll(user.getAlternateIds());
        editor.putStringSet("aid", aidnew);

        for (ContactsArrayResponse contacts : user.getContactsArrayResponses()) {
            String type = contacts.getType();

            if (type.equals("EMAIL")) {
                String contact = contacts.getContact();
                emailnew.add(contact);
            } else if (type.equals("MOBILE")) {
                String contact = contacts.getContact();
                phonenew.add(contact);
            }
        }

        editor.putStringSet("emailnew", emailnew);
        editor.putStringSet("phonenew", phonenew);

        editor.putString("Email", user.getEmail());
        editor.putString("Mobile", user.getMobile());
        editor.putString("country_code", user.getCountryCode());
        // commit writes synchronously, so the stored values are on disk before the third-party
        // profiles are updated.
        editor.commit();

        setUser(context,user);
    }

    private static void setUser(Context context,User user) {

        FreshchatUser freshchatUser = Freshchat.getInstance(context.getApplicationContext()).getUser();
        freshchatUser.setFirstName(user.getName());
        freshchatUser.setLastName(user.getLastName());
        freshchatUser.setEmail(user.getEmail());
        // The phone is always sent with the +91 prefix, whatever country code the user has.
        freshchatUser.setPhone("+91", user.getMobile());
        Freshchat.getInstance(context.getApplicationContext()).setUser(freshchatUser);
        // The user id becomes the Freshchat external id; the restore id argument is null.
        Freshchat.getInstance(context.getApplicationContext()).identifyUser(user.getUserId(), null);
        Crashlytics.setUserEmail(user.getEmail());
        Crashlytics.setUserName(user.getName()+" "+user.getLastName());
        Crashlytics.setUserIdentifier(user.getUserId());
    }

    /**
     * Missing strings default to empty and missing sets to null; the "vpa" key is read here but is
     * not written by putUser.
     */
    public static User getUser(Context context){
        sharedPrefUtil = getInstance(context,"Cyvozo");
        SharedPreferences sharedPreferences = getSharedPreferences();
        User user = new User();
        user.setUserId(sharedPreferences.getString("Username",""));
        user.setName(sharedPreferences.getString("Name",""));
        user.setLastName(sharedPreferences.getString("LastName",""));
        user.setEmail(sharedPreferences.getString("Email",""));
        user.setEmailSet(sharedPreferences.getStringSet("emailnew",null));
        user.setPhoneSet(sharedPreferences.getStringSet("phonenew",null));
        user.setAlternateIdsSet(sharedPreferences.getStringSet("aid",null));
        user.setMobile(sharedPreferences.getString("Mobile",""));
        user.setVpa(sharedPreferences.getString("vpa",""));
        user.setCountryCode(sharedPreferences.getString("country_code",""));

        // Reading the user also re-registers it with Freshchat and Crashlytics on every call.
        setUser(context,user);
        return user;
    }

    /**
     * Wipes every key in the file currently selected by getInstance, then resets the Freshchat
     * user.
     */
    public void clear() {
        SharedPreferences.Editor editor = getEditor();
        editor.clear();
        editor.commit();
        Freshchat.resetUser(context.getApplicationContext());
    }

    public void putString(String key, String value) {

        getEditor().putString(key, value)
                .commit();
    }

    public String getString(String key, String def) {

        return getSharedPreferences().getString(key, def);
    }

    public void putBoolean(String key, boolean value) {

        getEditor().putBoolean(key, value)
                .commit();
    }

    public boolean getBoolean(String key, boolean def) {

        return getSharedPreferences().getBoolean(key, def);
    }

    public void putInt(String key, int value) {

        getEditor().putInt(key, value)
                .commit();
    }

    public void putLong(String key, long value) {

        getEditor().putLong(key, value)
                .commit();
    }

    public int getInt(String key, int def) {

        return getSharedPreferences().getInt(key, def);
    }

    public long getLong(String key, long def) {

        return getSharedPreferences().getLong(key, def);
    }

    private static SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    /**
     * getInstance must have run first, because this reads the context and file from the static
     * instance.
     */
    private static SharedPreferences getSharedPreferences() {
        return sharedPrefUtil.context.getSharedPreferences(sharedPrefUtil.file, Context.MODE_PRIVATE);
    }

}
