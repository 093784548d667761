/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * this solver chooses the variables in the order they were made.
 */
package pams.jp.ac.kobe_u.cs.cream;

public class MySolver extends Solver {
    public MySolver(Network network) {
        super(network);
    }

    protected int selectVariable(int[][] d) {
        for (int i = 0; i < d.length; i++) {
            if (IntDomain.size(d[i]) > 1) {
                return i;
            }
        }
        return -1;
    }
}
