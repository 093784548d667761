/*
 * Stand-in for the scanner library's frame item type (com.asprise.util.jtwain.lowlevel), which
 * part 003_jtwain uses but does not hold and no registry serves: a TWAIN frame given by its
 * left, top, right and bottom edges.
 */
package com.asprise.util.jtwain.lowlevel;

public class ItemTypeFrame extends ItemType {
    private final Double[] edges;

    public ItemTypeFrame(double left, double top, double right, double bottom) {
        setItemTypeCode(TWTY_FRAME);
        edges = new Double[] {left, top, right, bottom};
    }

    /** The edges as Double[4]: left, top, right, bottom. */
    public Object getObject() {
        return edges.clone();
    }
}
