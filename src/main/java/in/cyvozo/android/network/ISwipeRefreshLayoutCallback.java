/*
 * Single callback that signals a refresh was requested.
 */
package in.cyvozo.android.network;

public interface ISwipeRefreshLayoutCallback {

    public void onRefreshCalled();

}
