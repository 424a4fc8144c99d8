// Stands in for xUtils' BitmapUtils under its obfuscated name.
package com.lidroid.xutils;

import android.content.Context;

public class a extends BitmapUtils {
    public a(Context context) {
        super(context);
    }
}
