/*
 * Immutable, serializable bundle of dialog texts, a dialog type and a boolean flag, so it can
 * travel as a single value. Every field is public and final and is set once in the constructor
 * without validation, so null strings are stored as given.
 */
package in.cyvozo.android;

import java.io.Serializable;

public class JTDialogConfig implements Serializable {

    public final String title;
    public final String descOne;
    public final String descTwo;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final DialogType dialogType;
    public final boolean state;

    public JTDialogConfig(String title, String descOne, String descTwo,
                          String positiveButtonText, String negativeButtonText,
                          DialogType dialogType, boolean state) {
        this.title = title;
        this.descOne = descOne;
        this.descTwo = descTwo;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.dialogType = dialogType;
        this.state = state;
    }

    /**
     * Marks which kind of dialog the config describes.
     */
    public enum DialogType {
        NORMAL,
        COMPLEX,
        SIMPL,
        OFFER,
        UPI
    }
}
