/*
 * Writes one row into foodEntity with raw SQL, reads it back, clears all tables and counts the
 * rows left. Raw SQL names every column, so it checks the table's schema directly rather than
 * going through a DAO.
 */
package in.cyvozo.android.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room food database the app opens at its start: its one table, and clearing it. */
@RunWith(RobolectricTestRunner.class)
public class JTDataBaseTest {

    @Test
    public void theFoodTableTakesARowAndClearingEmptiesIt() throws Exception {
        // Gets the database instance through the Kotlin companion object.
        JTDataBase db = JTDataBase.Companion.getInstance(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO foodEntity (image, code, description, priceCardId, type, createdAt, enable, name, totalAmountInPaise, id)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {"p.png", "F1", "Salted", "PC1", "snack",
                "2026-12-18", 1, "Popcorn", 15000, "food-1"});
        // The try block closes the cursor afterwards.
        try (Cursor row = sql.query("SELECT name, totalAmountInPaise FROM foodEntity WHERE id = ?", new Object[] {"food-1"})) {
            row.moveToFirst();
            assertEquals("Popcorn", row.getString(0));
            // The amount is kept in paise: 15000 paise is 150.00.
            assertEquals(15000, row.getInt(1));
        }

        Thread worker = new Thread(db::clearAllTables); // Room refuses the main thread
        worker.start();
        // join waits for the clearing to finish, so the count sees the emptied table.
        worker.join();
        try (Cursor rows = sql.query("SELECT COUNT(*) FROM foodEntity")) {
            rows.moveToFirst();
            assertEquals(0, rows.getInt(0));
        }
    }
}
