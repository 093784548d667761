/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * a domain of integers, kept as sorted, disjoint closed intervals.
 */
package pams.jp.ac.kobe_u.cs.cream;

import java.util.Arrays;

public class IntDomain {
    static final int[] EMPTY = new int[0];

    /** Intervals lo0, hi0, lo1, hi1, ... in ascending order. */
    int[] iv;

    public IntDomain(int lo, int hi) {
        iv = lo > hi ? EMPTY : new int[] {lo, hi};
    }

    int[] toArray() {
        return iv.clone();
    }

    // ---- operations on interval arrays, used by the constraints and the solver ----

    static boolean isSingle(int[] d) {
        return d.length == 2 && d[0] == d[1];
    }

    static int min(int[] d) {
        return d[0];
    }

    static int max(int[] d) {
        return d[d.length - 1];
    }

    static long size(int[] d) {
        long n = 0;
        for (int i = 0; i < d.length; i += 2) {
            n += (long) d[i + 1] - d[i] + 1;
        }
        return n;
    }

    static boolean contains(int[] d, int v) {
        for (int i = 0; i < d.length; i += 2) {
            if (v >= d[i] && v <= d[i + 1]) {
                return true;
            }
        }
        return false;
    }

    /** The smallest value of d that is at least v; only called when max(d) >= v. */
    static int next(int[] d, int v) {
        for (int i = 0; i < d.length; i += 2) {
            if (v <= d[i + 1]) {
                return Math.max(v, d[i]);
            }
        }
        throw new IllegalStateException();
    }

    /** d limited to [lo, hi]; lo and hi are clamped into the int range. */
    static int[] restrict(int[] d, long lo, long hi) {
        if (d.length == 0 || (lo <= min(d) && hi >= max(d))) {
            return d;
        }
        int[] out = new int[d.length];
        int n = 0;
        for (int i = 0; i < d.length; i += 2) {
            long a = Math.max(lo, d[i]);
            long b = Math.min(hi, d[i + 1]);
            if (a <= b) {
                out[n++] = (int) a;
                out[n++] = (int) b;
            }
        }
        return Arrays.copyOf(out, n);
    }

    /** d without the value v. */
    static int[] remove(int[] d, int v) {
        if (!contains(d, v)) {
            return d;
        }
        int[] out = new int[d.length + 2];
        int n = 0;
        for (int i = 0; i < d.length; i += 2) {
            if (v < d[i] || v > d[i + 1]) {
                out[n++] = d[i];
                out[n++] = d[i + 1];
                continue;
            }
            if (d[i] < v) {
                out[n++] = d[i];
                out[n++] = v - 1;
            }
            if (v < d[i + 1]) {
                out[n++] = v + 1;
                out[n++] = d[i + 1];
            }
        }
        return Arrays.copyOf(out, n);
    }

    /** The values in both a and b. */
    static int[] intersect(int[] a, int[] b) {
        int[] out = new int[a.length + b.length];
        int n = 0;
        int i = 0;
        int j = 0;
        while (i < a.length && j < b.length) {
            int lo = Math.max(a[i], b[j]);
            int hi = Math.min(a[i + 1], b[j + 1]);
            if (lo <= hi) {
                out[n++] = lo;
                out[n++] = hi;
            }
            if (a[i + 1] < b[j + 1]) {
                i += 2;
            } else {
                j += 2;
            }
        }
        return Arrays.copyOf(out, n);
    }
}
