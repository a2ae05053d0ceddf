/*
 * Checks Connectivity.isConnectedFast against five active-network states set on Robolectric's
 * shadow of ConnectivityManager. Connected Wi-Fi and connected LTE mobile count as fast; connected
 * EDGE mobile, disconnected Wi-Fi and no active network do not. Each case replaces the active
 * network before its assertion, so the cases do not depend on each other.
 */
package in.cyvozo.android.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The seat layout loads in slow mode unless the connection is Wi-Fi or 3G-or-better mobile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectivityTest {

    @Test
    public void onlyConnectedWifiOrFastMobileCountsAsFast() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0, true));
        assertTrue(Connectivity.isConnectedFast(context));
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true));
        assertTrue(Connectivity.isConnectedFast(context));
        // Same mobile type as the LTE case; only the slower subtype turns the answer false.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true));
        assertFalse(Connectivity.isConnectedFast(context));
        // Same Wi-Fi type as the first case; only the disconnected state turns the answer false.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0, false));
        assertFalse(Connectivity.isConnectedFast(context));
        // No active network at all must give false rather than an exception.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Connectivity.isConnectedFast(context));
    }

    /**
     * Builds a NetworkInfo whose detailed state and state both follow the connected flag.
     * Availability is passed as true in every case, so only type, subtype and connection vary;
     * Wi-Fi cases pass subtype 0.
     */
    private static NetworkInfo network(int type, int subType, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subType, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
