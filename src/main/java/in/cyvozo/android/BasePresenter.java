/*
 * Declares the single start hook that a presenter exposes to its view.
 */
package in.cyvozo.android;

public interface BasePresenter {
    void start();
}
