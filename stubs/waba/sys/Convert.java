/*
 * Stand-in for the handheld runtime class waba.sys.Convert (the Waba/SuperWaba handheld Java
 * runtime), which no registry serves. Used by part 006_pdbx to turn numbers into text.
 */
package waba.sys;

public final class Convert {
    private Convert() {
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }

    public static String toString(long value) {
        return Long.toString(value);
    }

    public static String toString(float value) {
        return Float.toString(value);
    }

    public static String toString(double value) {
        return Double.toString(value);
    }
}
