/*
 * Robolectric tests of the dictionary helper against the real bundled asset. The helper copies the
 * asset to DBLOCATION, opens it and answers prefix lookups, and the keyboard service drives the
 * same steps. Every test starts and ends with no dictionary file, so each copy is fresh and the
 * order of tests does not matter. The tests also pin down failures: lookups after closing throw
 * IllegalStateException, and lookups with no file throw NullPointerException.
 */
package com.dortalio.palikey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOpenrationsTest {

    /**
     * Same path the helper writes to, so tests can inspect or pre-create the installed file.
     */
    private final File dictionary = new File(DatabaseOpenrations.DBLOCATION);
    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseOpenrations database = new DatabaseOpenrations(context);

    @Before
    @After
    public void removeDictionary() {
        // mkdirs lets a test write the file directly even if the helper never made the folder.
        // delete then clears any copy left by an earlier test.
        dictionary.getParentFile().mkdirs();
        dictionary.delete();
    }

    @Test
    public void copyDatabaseInstallsTheAsset() throws Exception {
        database.copyDatabase(context);
        try (InputStream asset = context.getAssets().open(DatabaseOpenrations.DB_NAME)) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(dictionary.toPath()));
        }
    }

    @Test
    public void test1LogsFiveBuddhaWords() {
        database.copyDatabase(context);
        database.test1();
        assertFiveBuddhaWordsLogged();
    }

    private static void assertFiveBuddhaWordsLogged() {
        // Collects messages logged under tag "rows " (trailing space included), in order, so
        // extra, missing or reordered rows fail the check.
        String[] logged = ShadowLog.getLogsForTag("rows ").stream().map(log -> log.msg).toArray(String[]::new);
        assertArrayEquals(new String[] {"buddha", "buddhaghosa", "buddhakhetta", "buddhanussati", "buddhavacana"}, logged);
    }

    @Test
    public void paliKeyboardInstallsAndChecksTheDictionaryAndClosesIt() {
        ServiceController<PaliKeyboard> controller = Robolectric.buildService(PaliKeyboard.class).create();
        assertTrue(dictionary.exists());
        assertFiveBuddhaWordsLogged();

        controller.destroy();
        // After destroy the service's helper is closed, so a lookup throws.
        assertThrows(IllegalStateException.class, () -> controller.get().databaseOpenrations.GetData("utth"));
    }

    @Test
    public void getDataSuggestsUtthWords() throws Exception {
        database.copyDatabase(context);
        database.openDatabase();
        List<Suggestion> suggestions = database.GetData("utth");
        // Each prefix match comes back as a Suggestion with 1 as its number, in the order GetData
        // returns them.
        assertEquals(Arrays.asList(new Suggestion(1, "utthana"), new Suggestion(1, "utthati"),
                new Suggestion(1, "utthahati")), suggestions);
    }

    @Test
    public void queryDataUsesTheHelpersOwnDatabase() throws Exception {
        database.copyDatabase(context);
        database.openDatabase();
        // On the dictionary this table exists already, so the CREATE would fail.
        database.QueryData("CREATE TABLE index_pali_english (_id INTEGER PRIMARY KEY, word1 TEXT)");
        database.QueryData("INSERT INTO index_pali_english (word1) VALUES ('utthita')");
        // Still three matches: utthita went into the helper's own database, not the dictionary
        // that GetData reads.
        assertEquals(3, database.GetData("utth").size());
        try (Cursor c = database.getReadableDatabase().rawQuery("SELECT word1 FROM index_pali_english", null)) {
            c.moveToFirst();
            // The helper's database holds exactly the one inserted row.
            assertEquals(1, c.getCount());
            assertEquals("utthita", c.getString(0));
        }
    }

    @Test
    public void closeDatabaseClosesTheDictionary() throws Exception {
        database.closeDatabase(); // none open yet: nothing happens
        database.copyDatabase(context);
        database.openDatabase();
        database.closeDatabase();
        assertThrows(IllegalStateException.class, () -> database.GetData("utth"));
    }

    @Test
    public void copyDatabaseNeverOverwritesAndOpenDatabaseNeedsAFile() throws Exception {
        // With no dictionary file, openDatabase does not throw, but the later lookup fails.
        database.openDatabase();
        assertThrows(NullPointerException.class, () -> database.GetData("utth"));

        try (FileOutputStream out = new FileOutputStream(dictionary)) {
            out.write(new byte[] {1, 2, 3});
        }
        // A file already at DBLOCATION, even three junk bytes, blocks the copy.
        database.copyDatabase(context);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(dictionary.toPath()));
    }

    @Test
    public void suggestionsCompareBothFields() {
        Suggestion suggestion = new Suggestion(1, "utthana");
        assertEquals(new Suggestion(1, "utthana"), suggestion);
        assertEquals(new Suggestion(1, "utthana").hashCode(), suggestion.hashCode());
        assertNotEquals(new Suggestion(2, "utthana"), suggestion);
        assertNotEquals(new Suggestion(1, "utthati"), suggestion);
        assertEquals("Suggestion(1, utthana)", suggestion.toString());
    }
}
