/*
 * Stand-in for the handheld runtime class waba.io.Stream (the Waba/SuperWaba handheld Java
 * runtime), which no registry serves: what the catalog and the streams over it write to.
 */
package waba.io;

public abstract class Stream {
    /** Writes count bytes of buf from start; returns the number written, or -1 on failure. */
    public abstract int writeBytes(byte[] buf, int start, int count);

    public abstract boolean close();
}
