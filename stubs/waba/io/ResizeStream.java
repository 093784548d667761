/*
 * Stand-in for the handheld runtime class waba.io.ResizeStream (the Waba/SuperWaba handheld
 * Java runtime), which no registry serves: writes records of unknown length into a catalog,
 * growing the current record as needed and trimming it to what was written.
 */
package waba.io;

public class ResizeStream extends Stream {
    private final Catalog cat;
    private final int initialSize;
    private boolean inRecord;
    private int size;
    private int written;

    public ResizeStream(Catalog cat, int initialSize) {
        this.cat = cat;
        this.initialSize = Math.max(initialSize, 1);
    }

    public void startRecord() {
        if (inRecord) {
            endRecord();
        }
        cat.addRecord(initialSize);
        size = initialSize;
        written = 0;
        inRecord = true;
    }

    public int writeBytes(byte[] buf, int start, int count) {
        if (!inRecord) {
            return -1;
        }
        if (written + count > size) {
            size = Math.max(size * 2, written + count);
            cat.resizeRecord(size);
        }
        int n = cat.writeBytes(buf, start, count);
        if (n > 0) {
            written += n;
        }
        return n;
    }

    public void endRecord() {
        if (inRecord) {
            cat.resizeRecord(written);
            inRecord = false;
        }
    }

    /** Ends any open record; the catalog stays open. */
    public boolean close() {
        endRecord();
        return true;
    }
}
