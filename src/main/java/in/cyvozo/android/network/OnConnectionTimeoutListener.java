/*
 * Single callback that reports a connection timeout.
 */
package in.cyvozo.android.network;

public interface OnConnectionTimeoutListener {
    public void onConnectionTimeout();
}
