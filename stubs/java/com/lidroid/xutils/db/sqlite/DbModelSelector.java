// Stands in for xUtils' DbModelSelector: a query for chosen columns, grouped, read as DbModel rows.
package com.lidroid.xutils.db.sqlite;

import android.text.TextUtils;

/**
 * Has no and, or, having or limit, unlike xUtils's DbModelSelector, so only one where condition
 * can be set.
 */
public class DbModelSelector {
    public final Class<?> type;
    public WhereBuilder where;
    private String columns = "*";
    private String groupBy;
    private String orderBy;

    private DbModelSelector(Class<?> type) {
        this.type = type;
    }

    public static DbModelSelector from(Class<?> type) {
        return new DbModelSelector(type);
    }

    public DbModelSelector where(String column, String op, Object value) {
        where = WhereBuilder.b(column, op, value);
        return this;
    }

    public DbModelSelector groupBy(String column) {
        groupBy = column;
        return this;
    }

    public DbModelSelector orderBy(String column) {
        orderBy = column;
        return this;
    }

    public DbModelSelector select(String... columns) {
        this.columns = TextUtils.join(", ", columns);
        return this;
    }

    @Override
    public String toString() {
        return "SELECT " + columns + " FROM " + type.getSimpleName() + (where == null ? "" : " WHERE " + where.sql)
                + (groupBy == null ? "" : " GROUP BY " + groupBy) + (orderBy == null ? "" : " ORDER BY " + orderBy);
    }
}
