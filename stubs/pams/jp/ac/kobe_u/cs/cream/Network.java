/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * the network holds the variables and the constraints among them.
 */
package pams.jp.ac.kobe_u.cs.cream;

import java.util.ArrayList;
import java.util.List;

public class Network {
    final List<IntVariable> variables = new ArrayList<IntVariable>();
    final List<Constraint> constraints = new ArrayList<Constraint>();

    int add(IntVariable v) {
        variables.add(v);
        return variables.size() - 1;
    }

    void add(Constraint c) {
        constraints.add(c);
    }
}
