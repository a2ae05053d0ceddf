/*
 * Coupon callbacks: one start signal, then a single boolean outcome.
 */
package in.cyvozo.android.network;

public interface ApplyCouponTaskCompletionListener {
    public void onApplyCouponTaskComplete(Boolean response);
    public void willStartApplyCouponTask();
}
