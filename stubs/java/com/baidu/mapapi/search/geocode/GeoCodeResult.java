// Stands in for Baidu search's GeoCodeResult: the answer to an address search, which the stand-in never gives.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
