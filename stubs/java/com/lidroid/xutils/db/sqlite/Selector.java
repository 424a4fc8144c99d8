// Stands in for xUtils' Selector: a query for whole beans of one class.
package com.lidroid.xutils.db.sqlite;

/**
 * Has no and, or, limit or descending orderBy, unlike xUtils's Selector.
 */
public class Selector {
    public final Class<?> type;
    public WhereBuilder where;
    private String orderBy;

    private Selector(Class<?> type) {
        this.type = type;
    }

    public static Selector from(Class<?> type) {
        return new Selector(type);
    }

    public Selector where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Selector orderBy(String column) {
        orderBy = column;
        return this;
    }

    @Override
    public String toString() {
        return "SELECT * FROM " + type.getSimpleName() + (where == null ? "" : " WHERE " + where.sql)
                + (orderBy == null ? "" : " ORDER BY " + orderBy);
    }
}
