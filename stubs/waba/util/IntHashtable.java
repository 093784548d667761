/*
 * Stand-in for the handheld runtime class waba.util.IntHashtable (the Waba/SuperWaba handheld
 * Java runtime), which no registry serves: a map from int keys to int values, used by part
 * 006_pdbx.
 */
package waba.util;

import java.util.HashMap;

public class IntHashtable {
    private final HashMap<Integer, Integer> map;

    public IntHashtable(int initialCapacity) {
        map = new HashMap<Integer, Integer>(Math.max(initialCapacity, 1));
    }

    public void put(int key, int value) {
        map.put(key, value);
    }

    /** The value stored for key, or -1 when the key is absent. */
    public int get(int key) {
        Integer v = map.get(key);
        return v == null ? -1 : v;
    }
}
