// Stand-in for GreenDaoUpgradeHelper's MigrationHelper: keeps the rows of the given greenDAO tables across a schema upgrade.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Only the listener form of migrate is here; GreenDaoUpgradeHelper's MigrationHelper also has
 * overloads that drop and create the tables through the DAO classes themselves.
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    /**
     * Copies each listed table to a temp table, lets the listener drop and recreate all tables,
     * then copies the columns the old and new tables share back and drops the temp tables.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!tableExists(db, table)) {
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS " + quote(table + "_TEMP"));
            db.execSQL("CREATE TEMPORARY TABLE " + quote(table + "_TEMP") + " AS SELECT * FROM " + quote(table));
            saved.add(table);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            String temp = table + "_TEMP";
            Map<String, String[]> oldColumns = columns(db, "temp", temp);
            StringBuilder into = new StringBuilder();
            StringBuilder select = new StringBuilder();
            for (Map.Entry<String, String[]> column : columns(db, "main", table).entrySet()) {
                String name = column.getKey();
                String value;
                if (oldColumns.containsKey(name)) {
                    value = quote(name);
                } else if ("1".equals(column.getValue()[1])) {
                    // a new NOT NULL column gets the empty value of its type
                    value = column.getValue()[0].toUpperCase().contains("TEXT") ? "''" : "0";
                } else {
                    continue;
                }
                into.append(into.length() == 0 ? "" : ",").append(quote(name));
                select.append(select.length() == 0 ? "" : ",").append(value);
            }
            if (into.length() > 0) {
                db.execSQL("INSERT INTO " + quote(table) + " (" + into + ") SELECT " + select + " FROM " + quote(temp));
            }
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Column name to {type, notnull} of a table, in table order. */
    private static Map<String, String[]> columns(Database db, String schema, String table) {
        Map<String, String[]> result = new LinkedHashMap<>();
        Cursor cursor = db.rawQuery("PRAGMA " + schema + ".table_info(" + quote(table) + ")", null);
        try {
            while (cursor.moveToNext()) {
                result.put(cursor.getString(cursor.getColumnIndex("name")),
                        new String[]{cursor.getString(cursor.getColumnIndex("type")),
                                String.valueOf(cursor.getInt(cursor.getColumnIndex("notnull")))});
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }
}
