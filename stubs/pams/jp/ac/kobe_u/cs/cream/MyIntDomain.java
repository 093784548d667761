/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * a domain that starts empty and takes its values one by one. Every value must lie within
 * [MIN_VALUE, MAX_VALUE], which the callers set for their problem.
 */
package pams.jp.ac.kobe_u.cs.cream;

public class MyIntDomain extends IntDomain {
    public static int MIN_VALUE = -1000000000;
    public static int MAX_VALUE = 1000000000;

    public MyIntDomain() {
        super(1, 0);
    }

    /** Adds the value to the domain. */
    public void add(int value) {
        if (value < MIN_VALUE || value > MAX_VALUE) {
            throw new IllegalArgumentException(value + " is outside [" + MIN_VALUE + ", " + MAX_VALUE + "]");
        }
        int[] merged = new int[iv.length + 2];
        int n = 0;
        boolean placed = false;
        for (int i = 0; i < iv.length || !placed; ) {
            int lo;
            int hi;
            if (!placed && (i == iv.length || value <= iv[i])) {
                lo = value;
                hi = value;
                placed = true;
            } else {
                lo = iv[i];
                hi = iv[i + 1];
                i += 2;
            }
            if (n > 0 && (long) lo <= (long) merged[n - 1] + 1) {
                merged[n - 1] = Math.max(merged[n - 1], hi);
            } else {
                merged[n++] = lo;
                merged[n++] = hi;
            }
        }
        iv = java.util.Arrays.copyOf(merged, n);
    }
}
