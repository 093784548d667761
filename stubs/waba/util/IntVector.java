/*
 * Stand-in for the handheld runtime class waba.util.IntVector (the Waba/SuperWaba handheld
 * Java runtime), which no registry serves: a growable int array whose items the callers read
 * directly. Used by part 006_pdbx.
 */
package waba.util;

public class IntVector {
    public int[] items;
    private int count;

    public IntVector(int initialSize) {
        items = new int[Math.max(initialSize, 1)];
    }

    public void add(int value) {
        if (count == items.length) {
            int[] bigger = new int[items.length * 2];
            System.arraycopy(items, 0, bigger, 0, count);
            items = bigger;
        }
        items[count++] = value;
    }

    public int size() {
        return count;
    }
}
