// Stands in for xUtils' RequestParams under its obfuscated name.
package com.lidroid.xutils.http;

public class d extends RequestParams {
}
