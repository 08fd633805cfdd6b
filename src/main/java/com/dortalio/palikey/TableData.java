/*
 * Groups database name constants under a nested TableInfo, which also inherits the standard _ID
 * and _COUNT column names from BaseColumns.
 */
package com.dortalio.palikey;

import android.provider.BaseColumns;

public class TableData {
    public TableData() {
    }

    public static abstract class TableInfo implements BaseColumns{
        public static final String USER_NAME = "";
        public static final String USER_PASS = "";

        public static final String DATABASE_NAME = "tummodic";
        public static final String TABLE_NAME = "";
    }


}
