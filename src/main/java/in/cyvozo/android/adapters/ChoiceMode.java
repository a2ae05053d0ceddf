/*
 * Declares checked-state queries and updates by list position, plus a single-choice flag.
 */
package in.cyvozo.android.adapters;

public interface ChoiceMode {
    boolean isChecked(int position);

    void setChecked(int position, boolean checked);

    int getCheckedPosition();

    boolean isSingleChoice();
}
