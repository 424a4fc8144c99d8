// Stands in for xUtils' WhereBuilder: a WHERE condition whose values go as bind parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a single comparison and has no and, or or expr, unlike xUtils's WhereBuilder.
 */
public class WhereBuilder {
    public final String sql;
    public final String[] args;

    private WhereBuilder(String sql, String[] args) {
        this.sql = sql;
        this.args = args;
    }

    /** column op value; an array value (as for "between") binds each element, joined by AND. */
    public static WhereBuilder b(String column, String op, Object value) {
        List<String> args = new ArrayList<String>();
        if (value instanceof Object[]) {
            for (Object v : (Object[]) value) {
                args.add(String.valueOf(v));
            }
        } else {
            args.add(String.valueOf(value));
        }
        StringBuilder sql = new StringBuilder(column).append(' ').append(op).append(" ?");
        for (int i = 1; i < args.size(); i++) {
            sql.append(" AND ?");
        }
        return new WhereBuilder(sql.toString(), args.toArray(new String[args.size()]));
    }
}
