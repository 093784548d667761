/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * one solution: a value for every variable of the network.
 */
package pams.jp.ac.kobe_u.cs.cream;

public class Solution {
    private final Network network;
    private final int[] values;

    Solution(Network network, int[] values) {
        this.network = network;
        this.values = values;
    }

    public int getIntValue(IntVariable v) {
        return values[v.index];
    }

    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < values.length; i++) {
            b.append(i == 0 ? "" : ", ").append(network.variables.get(i).name).append('=').append(values[i]);
        }
        return b.append('}').toString();
    }
}
