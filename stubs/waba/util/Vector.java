/*
 * Stand-in for the handheld runtime class waba.util.Vector (the Waba/SuperWaba handheld Java
 * runtime), which no registry serves: a growable object array whose items the callers read
 * directly, with an in-place sort. Used by pams.misc.MiscBuildStuPDB.
 */
package waba.util;

import java.util.Arrays;

public class Vector {
    public Object[] items = new Object[8];
    private int count;

    public void add(Object o) {
        if (count == items.length) {
            items = Arrays.copyOf(items, items.length * 2);
        }
        items[count++] = o;
    }

    public int size() {
        return count;
    }

    /** Sorts the items in ascending order of their text. */
    public void qsort() {
        Arrays.sort(items, 0, count, (a, b) -> String.valueOf(a).compareTo(String.valueOf(b)));
    }
}
