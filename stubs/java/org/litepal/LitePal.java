/* Stand-in for LitePal (org.litepal.LitePal): models kept in Android's SQLite, a table per model class. */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    /**
     * This stub always opens a database named litepal.db at version 1, unlike LitePal, which takes
     * the name and version from litepal.xml.
     */
    public static void initialize(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        created.clear();
    }

    public static Query order(String orderBy) {
        return new Query(orderBy);
    }

    public static int delete(Class<?> type, long id) {
        return db(type).delete(table(type), "id = ?", new String[]{String.valueOf(id)});
    }

    public static class Query {
        private final String orderBy;

        Query(String orderBy) {
            this.orderBy = orderBy;
        }

        public <T> List<T> find(Class<T> type) {
            List<T> list = new ArrayList<>();
            try (Cursor c = db(type).query(table(type), null, null, null, null, null, orderBy)) {
                Constructor<T> make = type.getDeclaredConstructor();
                make.setAccessible(true);
                while (c.moveToNext()) {
                    T model = make.newInstance();
                    for (Field f : columns(type)) {
                        int i = c.getColumnIndex(f.getName());
                        Class<?> t = f.getType();
                        if (i < 0 || c.isNull(i)) continue;
                        if (t == long.class) f.setLong(model, c.getLong(i));
                        else if (t == int.class) f.setInt(model, c.getInt(i));
                        else if (t == boolean.class) f.setBoolean(model, c.getInt(i) != 0);
                        else if (t == double.class) f.setDouble(model, c.getDouble(i));
                        else f.set(model, c.getString(i));
                    }
                    list.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return list;
        }
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /** The stored fields: long, int, boolean, double and String ones, not static or transient. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            // Only these five types are stored, unlike LitePal, which also maps float, short,
            // char, byte and Date fields.
            if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || sqlType(f.getType()) == null) continue;
            f.setAccessible(true);
            fields.add(f);
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == long.class || t == int.class || t == boolean.class) return "INTEGER";
        if (t == double.class) return "REAL";
        return t == String.class ? "TEXT" : null;
    }

    /** The database, with the model's table created on first use. */
    public static synchronized SQLiteDatabase db(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Tables are created the first time a class is used, unlike LitePal, which creates the
        // tables of the classes listed in litepal.xml and upgrades them when the version rises.
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type)) {
                if (!f.getName().equals("id")) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }
}
