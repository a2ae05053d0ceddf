/*
 * Shows a web view fragment inside an activity and passes permission results back to a listener.
 * onCreate reads a parcelable user and one URL from the intent extras. It builds a
 * SimplZeroClickWebViewFragment from the extra's key, the user and the URL, and places it in the
 * layout's container. Results for request code 2003 go to permissionListener, which
 * BaseSimplScreenClosure3 assigns. Each step runs through SafeExecutor with a fallback task that
 * finishes the activity.
 */
package com.lansaro.android.zeroClickSdk.internal;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lansaro.android.zeroClickSdk.R;
import com.lansaro.android.zeroClickSdk.SimplUser;

public class BaseSimplScreen extends FragmentActivity {

    /**
     * Read from the "user" extra and handed to the fragment along with the URL.
     */
    private SimplUser user;
    /**
     * Value of whichever URL extra was found, verification_url taken first.
     */
    private String url;
    /**
     * Package-private so BaseSimplScreenClosure3 can assign it; it is called without a null check,
     * so it must be set before a result for request code 2003 arrives.
     */
    PermissionResultListener permissionListener;

    /**
     * The fragment most recently placed in the container.
     */
    Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while setting up the screen closes it.
        SafeExecutor.execute(new SafeExecutor.Task() {
            @Override
            public final Object run() {
                setContentView(R.layout.__activity_simpl);
                user = getIntent().getExtras().getParcelable("user");
                String bundleKey;
                // verification_url is checked first, so an intent carrying both extras loads the
                // verification URL and the fragment gets the key "verification_url".
                if (getIntent().hasExtra("verification_url")) {
                    url = getIntent().getExtras().getString("verification_url");
                    bundleKey = "verification_url";
                } else if (getIntent().hasExtra("redirection_url")) {
                    url = getIntent().getExtras().getString("redirection_url");
                    bundleKey = "redirection_url";
                } else {
                    // With neither URL extra, no fragment is added and the screen keeps only its
                    // layout.
                    return null;
                }
                // Tells the fragment which extra the URL came from.
                final String key = bundleKey;
                final SimplZeroClickWebViewFragment fragment = SimplZeroClickWebViewFragment.newInstance(key, user, url);
                final String tag = SimplZeroClickWebViewFragment.TAG;
                final BaseSimplScreen target = BaseSimplScreen.this;
                final int containerId = R.id.__simpl_fragment_container;
                // The transaction runs as its own task, so a failure here also finishes the
                // activity through target.
                SafeExecutor.execute(new SafeExecutor.Task() {
                    @Override
                    public final Object run() {
                        FragmentTransaction transaction = BaseSimplScreen.this.getSupportFragmentManager().beginTransaction();
                        if (currentFragment != null) {
                            transaction.remove(fragment);
                        }
                        BaseSimplScreen.this.currentFragment = fragment;
                        transaction.replace(containerId, fragment, tag);
                        // Allows the commit after the activity's state has been saved without
                        // throwing, though the change may then be lost if the activity is
                        // recreated.
                        transaction.commitAllowingStateLoss();
                        return null;
                    }
                }, new SafeExecutor.Task() {
                    @Override
                    public final Object run() {
                        target.finish();
                        return null;
                    }
                });
                return null;
            }
        }, new SafeExecutor.Task() {
            @Override
            public final Object run() {
                finish();
                return null;
            }
        });
    }
    

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SafeExecutor.execute(new SafeExecutor.Task() {
            @Override
            public final Object run() {

                // Results for any other request code are ignored.
                if (requestCode == 2003) {
                    // Denials are passed on to the listener as well.
                    boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // Only the first permission is reported; null is passed when the array is
                    // empty.
                    permissionListener.onResult(granted, permissions.length > 0 ? permissions[0] : null);
                }
                return null;
            }
        }, new SafeExecutor.Task() {
            @Override
            public final Object run() {
                finish();
                return null;
            }
        });

    }

    /**
     * Receives whether the first requested permission was granted and its name.
     */
    public interface PermissionResultListener {
        void onResult(boolean permissionGranted, String permission);
    }
}
