/*
 * Stand-in for the handheld runtime class waba.sys.Vm (the Waba/SuperWaba handheld Java
 * runtime), which no registry serves. Used by part 006_pdbx.
 */
package waba.sys;

public final class Vm {
    private Vm() {
    }

    /** Copies length elements between arrays; true when the copy was made. */
    public static boolean copyArray(Object src, int srcStart, Object dst, int dstStart, int length) {
        try {
            System.arraycopy(src, srcStart, dst, dstStart, length);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
