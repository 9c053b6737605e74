/*
 * A base class that gives each instance its own raw LinkedHashMap, which keeps insertion order.
 */
package app.maps;

import java.util.LinkedHashMap;

abstract public class MapHolder {
    public final LinkedHashMap entries = new LinkedHashMap();
}
