/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * the default solver chooses next the variable with the fewest values left.
 */
package pams.jp.ac.kobe_u.cs.cream;

public class DefaultSolver extends Solver {
    public DefaultSolver(Network network) {
        super(network);
    }

    protected int selectVariable(int[][] d) {
        int best = -1;
        long bestSize = Long.MAX_VALUE;
        for (int i = 0; i < d.length; i++) {
            long size = IntDomain.size(d[i]);
            if (size > 1 && size < bestSize) {
                best = i;
                bestSize = size;
            }
        }
        return best;
    }
}
