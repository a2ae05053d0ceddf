/*
 * Single-method callback: implementers receive onUpdateTab with no arguments.
 */
package in.cyvozo.android.callbacks;

public interface IRechargeCallback {
    void onUpdateTab();
}
