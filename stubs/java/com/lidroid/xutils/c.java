// Stands in for xUtils' DbUtils under its obfuscated name.
package com.lidroid.xutils;

import android.content.Context;

public class c extends DbUtils {
    c(Context context) {
        super(context);
    }

    public static c a(Context context) {
        return new c(context);
    }
}
