package in.cyvozo.android.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.data.Repositories;
import in.cyvozo.android.model.MultipleFilter;
import in.cyvozo.android.model.ParentFilter;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

/** The language filter the home tab opens (request 1098): the languages of the city's movies, the chosen one handed back. */
@RunWith(RobolectricTestRunner.class)
public class BaseFilterActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @Before
    public void chennai() throws Exception {
        Repositories.forget();
        Repositories.chooseCity(app, "chennai");
        Repositories.loadMovies(app);
        ParentFilter.getLanguageInstance().removeAllFilters();
    }

    @Test
    public void theChosenLanguageIsHandedBack() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = BaseFilterActivity.startActivityIntent(home, 1098, false, new MultipleFilter(home));
        BaseFilterActivity filter = Robolectric.buildActivity(BaseFilterActivity.class, intent).setup().get();
        RecyclerView languages = filter.findViewById(R.id.recylerViewFilters);
        Await.until(() -> languages.getChildCount() > 0);

        for (int i = 0; i < languages.getChildCount(); i++) {
            if (((TextView) languages.getChildAt(i).findViewById(R.id.filter_language_text)).getText().toString().equals("Tamil")) {
                languages.getChildAt(i).performClick();
            }
        }
        filter.onBackPressed();

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals(List.of("Tamil"), ParentFilter.getLanguageInstance().getSelectedFilters());
    }
}
