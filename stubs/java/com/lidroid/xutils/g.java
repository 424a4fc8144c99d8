// Stands in for xUtils' HttpUtils under its obfuscated name.
package com.lidroid.xutils;

public class g extends HttpUtils {
}
