// Stands in for xUtils' DbModelSelector (obfuscated): a query for chosen columns, grouped, read as DbModel rows.
package com.lidroid.xutils.db.sqlite;

import android.text.TextUtils;

public class g {
    public final Class<?> type;
    public WhereBuilder where;
    private String columns = "*";
    private String groupBy;
    private String orderBy;

    private g(Class<?> type) {
        this.type = type;
    }

    public static g a(Class<?> type) {
        return new g(type);
    }

    /** where */
    public g a(String column, String op, Object value) {
        where = WhereBuilder.b(column, op, value);
        return this;
    }

    /** groupBy */
    public g a(String column) {
        groupBy = column;
        return this;
    }

    /** orderBy */
    public g b(String column) {
        orderBy = column;
        return this;
    }

    /** select */
    public g a(String... columns) {
        this.columns = TextUtils.join(", ", columns);
        return this;
    }

    @Override
    public String toString() {
        return "SELECT " + columns + " FROM " + type.getSimpleName() + (where == null ? "" : " WHERE " + where.sql)
                + (groupBy == null ? "" : " GROUP BY " + groupBy) + (orderBy == null ? "" : " ORDER BY " + orderBy);
    }
}
