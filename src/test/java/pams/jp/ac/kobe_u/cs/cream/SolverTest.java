/*
 * Builds constraint networks and checks what the solvers return. The first test collects every
 * solution reported through waitNext and resume and compares the set with a brute-force search of
 * every triple in 1..6. The second checks that a network with no solution reports none. The third
 * runs MySolver on a domain filled value by value and checks its best solution.
 */
package pams.jp.ac.kobe_u.cs.cream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Networks like the ones pams.sched.scStandAloneAutoScheduler and pams.autosched.CSPTest build. */
public class SolverTest {
    @Test
    public void findsExactlyTheSchedulesThatMeetEveryConstraint() {
        Network net = new Network();
        IntVariable a = new IntVariable(net, 1, 6, "a");
        IntVariable b = new IntVariable(net, 1, 6, "b");
        IntVariable c = new IntVariable(net, 1, 6, "c");
        a.notEquals(b);
        a.notEquals(c);
        b.notEquals(c);
        // This constraint allows only (a,b) = (4,1), (5,2) or (6,3); b != 2 removes (5,2).
        a.subtract(b).equals(3);               // a semester apart
        c.ge(a);                               // prerequisite first
        b.notEquals(new IntVariable(net, 2, "Period:2"));
        // For (4,1) this gives c = 5, which also meets c >= a; for (6,3) it needs c = 7 or -1,
        // both out of range, so the only schedule is 4,1,5.
        c.subtract(b).abs().equals(4);         // locked courses
        b.notEquals(a.add(-1));

        Set<String> found = new HashSet<String>();
        Solver solver = new DefaultSolver(net);
        solver.start();
        // Each true return holds one solution, and resume asks for the next; the loop ends once no
        // solution is left.
        while (solver.waitNext()) {
            Solution s = solver.getSolution();
            found.add(s.getIntValue(a) + "," + s.getIntValue(b) + "," + s.getIntValue(c));
            solver.resume();
        }

        Set<String> expected = new HashSet<String>();
        for (int x = 1; x <= 6; x++) {
            for (int y = 1; y <= 6; y++) {
                for (int z = 1; z <= 6; z++) {
                    if (x != y && x != z && y != z && x - y == 3 && z >= x && y != 2
                            && Math.abs(z - y) == 4 && y != x - 1) {
                        expected.add(x + "," + y + "," + z);
                    }
                }
            }
        }
        // This guards against a network and a brute-force search that both find nothing and so
        // compare equal.
        assertFalse(expected.isEmpty());
        assertEquals(expected, found);
    }

    @Test
    public void reportsNoSolutionForAnImpossibleNetwork() {
        Network net = new Network();
        IntVariable a = new IntVariable(net, 1, 2, "a");
        IntVariable b = new IntVariable(net, 1, 2, "b");
        IntVariable c = new IntVariable(net, 1, 2, "c");
        // Three pairwise different values cannot be drawn from {1,2}, so waitNext must report no
        // solution.
        a.notEquals(b);
        b.notEquals(c);
        a.notEquals(c);
        Solver solver = new DefaultSolver(net);
        solver.start();
        assertFalse(solver.waitNext());
    }

    @Test
    public void solvesADomainBuiltValueByValue() {
        // These static bounds are shared by every MyIntDomain created after this line.
        MyIntDomain.MIN_VALUE = 0;
        MyIntDomain.MAX_VALUE = 4000000;
        Network net = new Network();
        MyIntDomain dom = new MyIntDomain();
        IntVariable v = new IntVariable(net, dom, "var_0");
        dom.add(13847);
        dom.add(20001);
        IntVariable x = v.round((byte) 4);
        x.name = " TRUNC_1";
        // The asserts expect 20001 to round to 20000 and pass this bound, which makes it the only
        // solution found.
        x.ge(15000);

        Solver s = new MySolver(net);
        s.start();
        assertTrue(s.waitNext());
        assertEquals(20001, s.getBestSolution().getIntValue(v));
        assertEquals(20000, s.getBestSolution().getIntValue(x));
        s.resume();
        assertFalse(s.waitNext());
        assertEquals(Integer.valueOf(7), IntegerFactory.getInstance(7));
    }
}
