/*
 * Drives the app under Robolectric through city choice. The first test launches the app, waits for
 * home text, and checks the city written to the preferences file. It then opens the city list from
 * the selected-city view, taps a row, and hands the list's OK result back to the launch activity
 * before checking the new city's content. The second test writes the city keys into the same file
 * before launch, so the launch must use them rather than replace them. The row helper finds a
 * laid-out list entry by its city text.
 */
package in.cyvozo.android.mvp_location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.cyvozo.android.R;
import in.cyvozo.android.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city: found from the device's IP address on the first run, then changed from the city list; a stored city stays when the address is in another. */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    @Test
    public void detectsTheCityByAddressThenTakesTheOnePickedFromTheList() throws Exception {
        Activity launch = StartApp.next(StartApp.launch());
        assertTrue(StartApp.waitFor(() -> StartApp.textOf(launch).contains("Night Shift"), 15000));
        // The empty default makes a missing key fail the comparison instead of returning null.
        assertEquals("Chennai", launch.getSharedPreferences(launch.getString(R.string.preference_file_key),
                Context.MODE_PRIVATE).getString("CityName", ""));

        launch.findViewById(R.id.selected_city).performClick();
        // The request intent is kept so the result can be delivered later against that same
        // request.
        Intent pick = StartApp.nextIntent(launch);
        Activity list = StartApp.start(pick);
        RecyclerView cities = list.findViewById(R.id.common_city_rv);
        assertTrue(StartApp.waitFor(() -> row(cities, "Bengaluru") != null, 10000));
        row(cities, "Bengaluru").performClick();
        assertTrue(StartApp.waitFor(list::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // The finished list's result is passed to the launch activity explicitly through its
        // shadow. Because the data is null, the Bengaluru seen next cannot come from result
        // extras.
        shadowOf(launch).receiveResult(pick, Activity.RESULT_OK, null);
        assertTrue(StartApp.waitFor(() -> StartApp.textOf(launch).contains("Kaveri Express"), 15000));
        assertTrue(StartApp.textOf(launch).contains("Bengaluru"));
    }

    @Test
    public void showsTheStoredCitysMoviesWhenTheAddressIsInAnotherCity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the keys are in place before the launch reads them.
        // CityName matches the key the first test reads back.
        app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putString("CityName", "Bengaluru").putString("City", "bengaluru").putString("CityID", "BLR").commit();
        Activity launch = StartApp.next(StartApp.launch());
        assertTrue(StartApp.waitFor(() -> StartApp.textOf(launch).contains("Kaveri Express"), 15000));
        assertTrue(StartApp.textOf(launch).contains("Bengaluru"));
    }

    /**
     * Only children the RecyclerView has laid out are scanned, so an off-screen city gives null
     * and the caller polls until it appears. Matching uses contains, so a label with extra text
     * still matches.
     */
    private static View row(RecyclerView list, String city) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.city_text);
            if (name != null && name.getText().toString().contains(city)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
