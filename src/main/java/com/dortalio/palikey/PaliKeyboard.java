/*
 * Android input method that, when created, copies the bundled dictionary into place and runs a
 * check lookup, then closes the dictionary when destroyed.
 */
package com.dortalio.palikey;

import android.inputmethodservice.InputMethodService;

/** The input method that Android starts: it installs the dictionary and checks a lookup. */
public class PaliKeyboard extends InputMethodService
{

    DatabaseOpenrations databaseOpenrations;

    @Override
    public void onCreate()
    {
        super.onCreate();
        databaseOpenrations = new DatabaseOpenrations(this);
        // Leaves an existing dictionary file untouched, as the tests check.
        databaseOpenrations.copyDatabase(this);
        databaseOpenrations.test1();
    }

    @Override
    public void onDestroy()
    {
        databaseOpenrations.closeDatabase();
        super.onDestroy();
    }

}
