/*
 * Inflates every file in the layout resource folder with the app theme and collects each exception
 * instead of stopping at the first, so one run reports every broken layout together. Each resource
 * id is read from the generated R.layout field named after the file.
 */
package in.cyvozo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every screen's start rests on its layout: each layout of src/main/res/layout inflates in the app's theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A clone carries its own factory, so setting one here leaves the application's shared
        // inflater as it was.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // A fragment named in a layout is added by its host's FragmentManager when the screen runs;
        // here its container stands as a plain FrameLayout.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context viewContext, AttributeSet attrs) {
                return onCreateView(name, viewContext, attrs);
            }

            @Override
            public View onCreateView(String name, Context viewContext, AttributeSet attrs) {
                return "androidx.fragment.app.FragmentContainerView".equals(name) ? new FrameLayout(viewContext, attrs) : null;
            }
        });
        // The path is relative to the working directory, so the test must run from the module
        // folder; list() returns null if the folder is absent.
        String[] files = new File("src/main/res/layout").list();
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                FrameLayout parent = new FrameLayout(context);
                // A file with no matching R.layout field throws NoSuchFieldException, which is
                // recorded like an inflate failure.
                inflater.inflate(R.layout.class.getField(name).getInt(null), parent, true);
                assertTrue(name, parent.getChildCount() > 0);
            } catch (Exception | Error e) {
                failures.add(name + ": " + e);
            }
        }
        // Guards against an empty or wrong folder, where an empty failure list would pass without
        // checking anything.
        assertTrue(files.length > 80);
        assertEquals(new ArrayList<String>(), failures);
    }
}
