// Stands in for xUtils' DbModel (obfuscated): one result row, read by column name.
package com.lidroid.xutils.db.c;

import java.util.Map;

public class c {
    private final Map<String, String> values;

    public c(Map<String, String> values) {
        this.values = values;
    }

    public String a(String column) {
        return values.get(column);
    }
}
