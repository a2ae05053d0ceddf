/*
 * Single-method callback: implementers receive onLoginBroadcasted with no arguments.
 */
package in.cyvozo.android.callbacks;

public interface ILoginBroadcastCallback {

    void onLoginBroadcasted();

}
