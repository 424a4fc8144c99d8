// Stands in for xUtils' DbUtils: a small ORM on android.database.sqlite, a table per bean class, a column per field.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every DbUtils made from the same application context shares one SQLiteDatabase, opened on the
 * first create(). save() runs CREATE TABLE IF NOT EXISTS before each INSERT, and the delete and
 * find methods first look in sqlite_master, so they do nothing or return null until a bean of that
 * class has been saved.
 */
public class DbUtils {
    private static Context app;
    private static SQLiteDatabase shared;
    private final SQLiteDatabase db;

    DbUtils(Context context) {
        synchronized (DbUtils.class) {
            if (app != context.getApplicationContext()) {
                app = context.getApplicationContext();
                shared = app.openOrCreateDatabase("xUtils.db", Context.MODE_PRIVATE, null);
            }
            db = shared;
        }
    }

    public static DbUtils create(Context context) {
        return new DbUtils(context);
    }

    /** Inserts the bean, creating its table first. */
    public void save(Object bean) throws DbException {
        try {
            // Tables are named by the class's simple name, unlike xUtils, which by default uses
            // the full class name with dots turned into underscores.
            String table = bean.getClass().getSimpleName();
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            List<Object> args = new ArrayList<Object>();
            for (Field f : columns(bean.getClass())) {
                sql.append(names.length() == 0 ? "\"" : ", \"").append(f.getName()).append("\" ")
                        .append(sqlType(f.getType())).append(isId(f) ? " PRIMARY KEY" : "");
                names.append(names.length() == 0 ? "\"" : ", \"").append(f.getName()).append('"');
                marks.append(marks.length() == 0 ? "?" : ", ?");
                // A field named id or _id is inserted with its own value, so a second bean whose
                // int id is still 0 collides on the primary key and save() throws DbException;
                // xUtils leaves an integer id out for the database to assign.
                args.add(f.get(bean));
            }
            db.execSQL(sql.append(')').toString());
            db.execSQL("INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")", args.toArray());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Removes the bean's row, found by its id. */
    public void delete(Object bean) throws DbException {
        try {
            for (Field f : columns(bean.getClass())) {
                if (isId(f)) {
                    if (exists(bean.getClass())) {
                        db.execSQL("DELETE FROM " + bean.getClass().getSimpleName() + " WHERE \"" + f.getName() + "\" = ?",
                                new Object[] { f.get(bean) });
                    }
                    return;
                }
            }
            throw new IllegalArgumentException("no id in " + bean.getClass());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> type) throws DbException {
        try {
            if (exists(type)) {
                db.execSQL("DELETE FROM " + type.getSimpleName());
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        try {
            if (exists(type)) {
                db.execSQL("DELETE FROM " + type.getSimpleName() + " WHERE " + where.sql, where.args);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** null while the table does not exist. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return (List<T>) query(selector.type, selector.toString(), selector.where == null ? null : selector.where.args);
    }

    /** null when there is none. */
    public <T> T findFirst(Class<T> type) throws DbException {
        List<T> list = query(type, "SELECT * FROM " + type.getSimpleName() + " LIMIT 1", null);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** null while the table does not exist. */
    public List<DbModel> findDbModelAll(DbModelSelector selector) throws DbException {
        try {
            if (!exists(selector.type)) {
                return null;
            }
            Cursor c = db.rawQuery(selector.toString(), selector.where == null ? null : selector.where.args);
            try {
                List<DbModel> rows = new ArrayList<DbModel>();
                while (c.moveToNext()) {
                    Map<String, String> row = new HashMap<String, String>();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        row.put(c.getColumnName(i), c.getString(i));
                    }
                    rows.add(new DbModel(row));
                }
                return rows;
            } finally {
                c.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private <T> List<T> query(Class<T> type, String sql, String[] args) throws DbException {
        try {
            if (!exists(type)) {
                return null;
            }
            Constructor<T> make = type.getDeclaredConstructor();
            make.setAccessible(true);
            List<Field> fields = columns(type);
            Cursor c = db.rawQuery(sql, args);
            try {
                List<T> list = new ArrayList<T>();
                while (c.moveToNext()) {
                    T bean = make.newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getName());
                        if (i >= 0 && !c.isNull(i)) {
                            set(bean, f, c, i);
                        }
                    }
                    list.add(bean);
                }
                return list;
            } finally {
                c.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    private boolean exists(Class<?> type) {
        Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] { type.getSimpleName() });
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /** The stored fields of a bean class and its superclasses: not static, not transient, of a simple type. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> k = type; k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static boolean isId(Field f) {
        return "id".equals(f.getName()) || "_id".equals(f.getName());
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class
                || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static void set(Object bean, Field f, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == String.class) {
            f.set(bean, c.getString(i));
        } else if (t == int.class || t == Integer.class) {
            f.set(bean, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(bean, c.getLong(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(bean, c.getInt(i) != 0);
        } else if (t == double.class || t == Double.class) {
            f.set(bean, c.getDouble(i));
        } else {
            f.set(bean, c.getFloat(i));
        }
    }
}
