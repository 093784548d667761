/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * the solver searches the network depth first, narrowing the domains after every choice, and
 * hands out the solutions one at a time: start(), then waitNext() for each next solution (false
 * when there is none left), getSolution() to read it and resume() to go on; stop() ends it.
 */
package pams.jp.ac.kobe_u.cs.cream;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class Solver {
    protected final Network network;
    private Deque<Frame> stack;
    private Solution solution;
    private Solution best;

    /** One level of the search: the domains there, the variable chosen and the next value to try. */
    private static final class Frame {
        final int[][] domains;
        int var = -1;
        long nextValue;

        Frame(int[][] domains) {
            this.domains = domains;
        }
    }

    protected Solver(Network network) {
        this.network = network;
    }

    /** The index of the variable to choose a value for next, or -1 when all are fixed. */
    protected abstract int selectVariable(int[][] domains);

    public void start() {
        int n = network.variables.size();
        int[][] d = new int[n][];
        for (int i = 0; i < n; i++) {
            d[i] = network.variables.get(i).domain.toArray();
        }
        stack = new ArrayDeque<Frame>();
        solution = null;
        best = null;
        if (propagate(d)) {
            stack.push(new Frame(d));
        }
    }

    /** Searches for the next solution; true when one was found. */
    public boolean waitNext() {
        if (stack == null) {
            start();
        }
        while (!stack.isEmpty()) {
            Frame f = stack.peek();
            if (f.var < 0) {
                f.var = selectVariable(f.domains);
                if (f.var < 0) {
                    stack.pop();
                    int[] values = new int[f.domains.length];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = f.domains[i][0];
                    }
                    solution = new Solution(network, values);
                    best = solution;
                    return true;
                }
                f.nextValue = IntDomain.min(f.domains[f.var]);
            }
            int[] dom = f.domains[f.var];
            if (f.nextValue > IntDomain.max(dom)) {
                stack.pop();
                continue;
            }
            int value = IntDomain.next(dom, (int) f.nextValue);
            f.nextValue = (long) value + 1;
            int[][] child = f.domains.clone();
            child[f.var] = new int[] {value, value};
            if (propagate(child)) {
                stack.push(new Frame(child));
            }
        }
        solution = null;
        return false;
    }

    /** Ends the search: waitNext() finds nothing more. */
    public void stop() {
        if (stack != null) {
            stack.clear();
        }
    }

    /** Lets the next waitNext() go on from the last solution. */
    public void resume() {
    }

    public Solution getSolution() {
        return solution;
    }

    /** The best solution so far; with no objective to compare by, the latest one found. */
    public Solution getBestSolution() {
        return best;
    }

    /** Applies every constraint until no domain changes; false when one becomes empty. */
    private boolean propagate(int[][] d) {
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Constraint c : network.constraints) {
                int[][] before = d.clone();
                if (!c.propagate(d)) {
                    return false;
                }
                for (int i = 0; i < d.length && !changed; i++) {
                    changed = d[i] != before[i] && !java.util.Arrays.equals(d[i], before[i]);
                }
            }
        }
        return true;
    }
}
