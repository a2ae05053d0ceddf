package in.cyvozo.android.ui.fragments;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose clicks go to its host activity, which implements the listener type L.
 */
public abstract class BaseDialogFragment<L> extends DialogFragment {

    @SuppressWarnings("unchecked")
    protected L getActivityInstance() {
        return (L) getActivity();
    }
}
