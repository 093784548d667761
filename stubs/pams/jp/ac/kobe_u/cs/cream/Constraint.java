/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * the constraints. Each narrows the domains of its variables (bounds reasoning, exact once the
 * other variables are fixed) and fails when a domain becomes empty.
 */
package pams.jp.ac.kobe_u.cs.cream;

abstract class Constraint {
    /** Narrows d (one interval array per variable index); false when no value is left. */
    abstract boolean propagate(int[][] d);

    static boolean ok(int[][] d, int... vars) {
        for (int v : vars) {
            if (d[v].length == 0) {
                return false;
            }
        }
        return true;
    }

    static final class NotEquals extends Constraint {
        final int a;
        final int b;

        NotEquals(IntVariable a, IntVariable b) {
            this.a = a.index;
            this.b = b.index;
        }

        boolean propagate(int[][] d) {
            if (IntDomain.isSingle(d[a])) {
                d[b] = IntDomain.remove(d[b], d[a][0]);
            }
            if (IntDomain.isSingle(d[b])) {
                d[a] = IntDomain.remove(d[a], d[b][0]);
            }
            return ok(d, a, b);
        }
    }

    static final class Equals extends Constraint {
        final int a;
        final int b;

        Equals(IntVariable a, IntVariable b) {
            this.a = a.index;
            this.b = b.index;
        }

        boolean propagate(int[][] d) {
            d[a] = IntDomain.intersect(d[a], d[b]);
            d[b] = d[a];
            return ok(d, a);
        }
    }

    /** a >= b */
    static final class GreaterEqual extends Constraint {
        final int a;
        final int b;

        GreaterEqual(IntVariable a, IntVariable b) {
            this.a = a.index;
            this.b = b.index;
        }

        boolean propagate(int[][] d) {
            if (!ok(d, a, b)) {
                return false;
            }
            d[a] = IntDomain.restrict(d[a], IntDomain.min(d[b]), Long.MAX_VALUE);
            if (!ok(d, a)) {
                return false;
            }
            d[b] = IntDomain.restrict(d[b], Long.MIN_VALUE, IntDomain.max(d[a]));
            return ok(d, b);
        }
    }

    /** z = x + y */
    static final class Sum extends Constraint {
        final int z;
        final int x;
        final int y;

        Sum(IntVariable z, IntVariable x, IntVariable y) {
            this.z = z.index;
            this.x = x.index;
            this.y = y.index;
        }

        boolean propagate(int[][] d) {
            if (!ok(d, x, y, z)) {
                return false;
            }
            d[z] = IntDomain.restrict(d[z], (long) IntDomain.min(d[x]) + IntDomain.min(d[y]),
                    (long) IntDomain.max(d[x]) + IntDomain.max(d[y]));
            if (!ok(d, z)) {
                return false;
            }
            d[x] = IntDomain.restrict(d[x], (long) IntDomain.min(d[z]) - IntDomain.max(d[y]),
                    (long) IntDomain.max(d[z]) - IntDomain.min(d[y]));
            if (!ok(d, x)) {
                return false;
            }
            d[y] = IntDomain.restrict(d[y], (long) IntDomain.min(d[z]) - IntDomain.max(d[x]),
                    (long) IntDomain.max(d[z]) - IntDomain.min(d[x]));
            return ok(d, y);
        }
    }

    /** z = |x| */
    static final class Abs extends Constraint {
        final int z;
        final int x;

        Abs(IntVariable z, IntVariable x) {
            this.z = z.index;
            this.x = x.index;
        }

        boolean propagate(int[][] d) {
            if (!ok(d, x, z)) {
                return false;
            }
            long lo = IntDomain.min(d[x]);
            long hi = IntDomain.max(d[x]);
            if (lo >= 0) {
                d[z] = IntDomain.restrict(d[z], lo, hi);
                if (ok(d, z)) {
                    d[x] = IntDomain.restrict(d[x], IntDomain.min(d[z]), IntDomain.max(d[z]));
                }
            } else if (hi <= 0) {
                d[z] = IntDomain.restrict(d[z], -hi, -lo);
                if (ok(d, z)) {
                    d[x] = IntDomain.restrict(d[x], -(long) IntDomain.max(d[z]), -(long) IntDomain.min(d[z]));
                }
            } else {
                d[z] = IntDomain.restrict(d[z], 0, Math.max(-lo, hi));
                if (ok(d, z)) {
                    long m = IntDomain.max(d[z]);
                    d[x] = IntDomain.restrict(d[x], -m, m);
                }
            }
            return ok(d, x, z);
        }
    }

    /** z = x cut toward zero to a multiple of 10^digits */
    static final class Round extends Constraint {
        final int z;
        final int x;
        final long step;

        Round(IntVariable z, IntVariable x, int digits) {
            this.z = z.index;
            this.x = x.index;
            long s = 1;
            for (int i = 0; i < digits; i++) {
                s *= 10;
            }
            this.step = s;
        }

        long cut(long v) {
            return v - v % step;
        }

        boolean propagate(int[][] d) {
            if (!ok(d, x, z)) {
                return false;
            }
            d[z] = IntDomain.restrict(d[z], cut(IntDomain.min(d[x])), cut(IntDomain.max(d[x])));
            if (!ok(d, z)) {
                return false;
            }
            d[x] = IntDomain.restrict(d[x], IntDomain.min(d[z]) - (step - 1), IntDomain.max(d[z]) + (step - 1));
            if (ok(d, x) && IntDomain.isSingle(d[x])) {
                d[z] = IntDomain.restrict(d[z], cut(d[x][0]), cut(d[x][0]));
            }
            return ok(d, x, z);
        }
    }
}
