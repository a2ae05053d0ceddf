/*
 * Callback with one no-argument method, onSelectBookingTab, for implementers to handle.
 */
package in.cyvozo.android.callbacks;

public interface IBookingDoneCallback {
    void onSelectBookingTab();
}
