/*
 * Keeps one process-wide context for looking up strings by resource id; init must run before
 * getInstance, which returns null until then.
 */
package in.cyvozo.android.util;

import android.content.Context;

public class JTResourceUtil {
    private static JTResourceUtil mInstance;
    private Context mContext;

    private JTResourceUtil(Context context) {
        mContext = context;
    }

    public static JTResourceUtil getInstance() {
        return mInstance;
    }

    public static void init(Context context) {
        // Calling init again replaces the instance, and storing the application context keeps no
        // Activity alive.
        mInstance = new JTResourceUtil(context.getApplicationContext());
    }

    public String getString(int id) {
        return mContext.getString(id);
    }

}
