// Stands in for xUtils' DbModel: one result row, read by column name.
package com.lidroid.xutils.db.table;

import java.util.Map;

/**
 * Offers only getString, unlike xUtils's DbModel, which also has typed getters.
 */
public class DbModel {
    private final Map<String, String> values;

    public DbModel(Map<String, String> values) {
        this.values = values;
    }

    public String getString(String column) {
        return values.get(column);
    }
}
