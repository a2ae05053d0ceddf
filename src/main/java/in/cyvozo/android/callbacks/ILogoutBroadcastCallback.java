/*
 * Single-method callback: implementers receive onBroadcasted with no arguments.
 */
package in.cyvozo.android.callbacks;

public interface ILogoutBroadcastCallback {

    void onBroadcasted();

}
