/*
 * Two click callbacks: the year arrives as a boxed Integer, which may be null, and the month as a
 * primitive int.
 */
package in.cyvozo.android.callbacks;

public interface IYearMonthClickedCallback {
    void onYearClicked(Integer year);

    void onMonthClicked(int month);
}
