// Stands in for LitePal 3.x (org.litepal.LitePal; no registry here serves it): a small working
// replacement over Android's SQLite with the members the app uses. Tables and columns come from
// the classes listed in assets/litepal.xml (one table per class, one column per plain field);
// every condition value is passed as a query parameter.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    // The database opens on first use, for the application given here.
    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        database = null;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> result = new ArrayList<>();
            try (Cursor cursor = getDatabase().query(tableName(modelClass), null, clause(conditions), args(conditions), null, null, "id")) {
                while (cursor.moveToNext()) {
                    T model = modelClass.newInstance();
                    ((LitePalSupport) model).id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                    for (Field field : columns(modelClass)) {
                        int index = cursor.getColumnIndexOrThrow(field.getName());
                        Class<?> type = field.getType();
                        if (type == int.class) field.setInt(model, cursor.getInt(index));
                        else if (type == long.class) field.setLong(model, cursor.getLong(index));
                        else if (type == boolean.class) field.setBoolean(model, cursor.getInt(index) != 0);
                        else if (type == float.class) field.setFloat(model, cursor.getFloat(index));
                        else if (type == double.class) field.setDouble(model, cursor.getDouble(index));
                        else field.set(model, cursor.getString(index));
                    }
                    result.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }
    }

    // Inserts a new row, or updates the row the model was read from.
    public static boolean save(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
                else values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = tableName(model.getClass());
        if (model.id > 0) {
            return getDatabase().update(table, values, "id = ?", new String[]{String.valueOf(model.id)}) > 0;
        }
        model.id = getDatabase().insert(table, null, values);
        return model.id > 0;
    }

    private static String clause(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /**
     * Only non-static, non-transient fields of a primitive type or String become columns here, so
     * wrapper types such as Integer or Long, and Date fields, are neither stored nor read back,
     * while LitePal maps those types too.
     */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            Class<?> type = field.getType();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                    || !(type.isPrimitive() || type == String.class)) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static synchronized SQLiteDatabase getDatabase() {
        if (database != null) {
            return database;
        }
        String dbName = "litepal";
        int version = 1;
        List<String> classNames = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                if ("dbname".equals(parser.getName())) dbName = value;
                else if ("version".equals(parser.getName())) version = Integer.parseInt(value);
                else if ("mapping".equals(parser.getName())) classNames.add(parser.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml", e);
        }
        database = new SQLiteOpenHelper(context, dbName + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        // Tables are only created and widened here, on each first open and whatever the version in
        // litepal.xml says. A column whose field was removed, or a table whose class left the
        // mapping, stays in place, while LitePal, on a raised version, drops them.
        for (String className : classNames) {
            try {
                Class<?> modelClass = Class.forName(className);
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                        .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : columns(modelClass)) {
                    Class<?> type = field.getType();
                    sql.append(", ").append(field.getName()).append(type == String.class ? " TEXT"
                            : type == float.class || type == double.class ? " REAL" : " INTEGER");
                }
                database.execSQL(sql.append(")").toString());
                for (Field field : columns(modelClass)) {
                    addMissingColumn(modelClass, field);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return database;
    }

    // A field added in a later version becomes a new column of the existing table.
    private static void addMissingColumn(Class<?> modelClass, Field field) {
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName(modelClass) + ")", null)) {
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndexOrThrow("name")).equalsIgnoreCase(field.getName())) {
                    return;
                }
            }
        }
        // The added column gets no declared type here, while LitePal declares one from the field's
        // type.
        database.execSQL("ALTER TABLE " + tableName(modelClass) + " ADD COLUMN " + field.getName());
    }
}
