/*
 * Exercises three waba.util containers: an int-keyed table, a growable int list, and an object
 * list with an in-place sort.
 */
package waba.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The lookups and lists the handheld SQL driver (part 006_pdbx) and MiscBuildStuPDB rely on. */
public class WabaUtilTest {
    @Test
    public void intHashtableMapsKeysAndReportsMissingOnesAsNegative() {
        IntHashtable operands = new IntHashtable(20);
        operands.put("and".hashCode(), 1);
        operands.put("<>".hashCode(), 5);
        assertEquals(1, operands.get("and".hashCode()));
        assertEquals(5, operands.get("<>".hashCode()));
        // A key that was never put returns -1 rather than throwing.
        assertEquals(-1, operands.get("xor".hashCode()));
    }

    @Test
    public void intVectorGrowsAndExposesItsItems() {
        // Capacity 1, so the second and third add must grow the backing array.
        IntVector v = new IntVector(1);
        v.add(7);
        v.add(19);
        v.add(23);
        assertEquals(3, v.size());
        assertEquals(19, v.items[1]);
    }

    @Test
    public void vectorSortsItsItems() {
        Vector v = new Vector();
        for (String s : new String[] {"300", "100", "200"}) {
            v.add(s);
        }
        // All three strings have three digits, so their text order matches their numeric order.
        v.qsort();
        assertEquals("100", v.items[0]);
        assertEquals("300", v.items[2]);
        assertEquals(3, v.size());
    }
}
