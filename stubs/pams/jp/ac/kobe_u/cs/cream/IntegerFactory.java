/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * boxes ints, sharing the boxes of small values.
 */
package pams.jp.ac.kobe_u.cs.cream;

public final class IntegerFactory {
    private IntegerFactory() {
    }

    public static Integer getInstance(int value) {
        return Integer.valueOf(value);
    }
}
