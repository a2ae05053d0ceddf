package in.cyvozo.android.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import in.cyvozo.android.R;

/**
 * Base of the app's screens: installs the layout's toolbar as the action bar and offers the
 * no-network message with a retry action.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Installs the layout's R.id.actionBar toolbar when the window has no action bar of its own.
     * Subclasses call super first, then set the title and the Up arrow.
     */
    protected void setupActionBar() {
        Toolbar toolbar = findViewById(R.id.actionBar);
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Tells the user there is no network and runs retry when they tap the action.
     */
    protected void noNetwork(View anchor, Runnable retry) {
        Snackbar.make(anchor, R.string.no_connectivity, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, view -> retry.run())
                .show();
    }
}
