// Stands in for xUtils' RequestParams: form fields and files of a request body.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;

public class RequestParams {
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();
    public final LinkedHashMap<String, File> files = new LinkedHashMap<String, File>();

    public void addBodyParameter(String name, String value) {
        // A repeated name replaces its earlier value, unlike xUtils, which sends every pair added.
        fields.put(name, value);
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }
}
