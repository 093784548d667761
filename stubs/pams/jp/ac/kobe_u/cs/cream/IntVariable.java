/*
 * Stand-in for the project's copy of the Cream constraint solver (package
 * pams.jp.ac.kobe_u.cs.cream, used by pams.autosched and pams.sched), which the first commit does
 * not hold and no registry serves. It really solves the integer networks the callers build:
 * an integer variable of a network. The methods that take another operand add a constraint;
 * those that return an IntVariable make a new variable bound to the result.
 */
package pams.jp.ac.kobe_u.cs.cream;

public class IntVariable {
    /** Wide default domain of the variables that hold intermediate results. */
    private static final int WIDE = 1000000000;

    final Network network;
    final IntDomain domain;
    final int index;
    public String name;

    public IntVariable(Network net, int min, int max, String name) {
        this(net, new IntDomain(min, max), name);
    }

    public IntVariable(Network net, int value, String name) {
        this(net, new IntDomain(value, value), name);
    }

    /** The variable keeps the domain object itself: values added to it later still count. */
    public IntVariable(Network net, IntDomain domain, String name) {
        this.network = net;
        this.domain = domain;
        this.name = name;
        this.index = net.add(this);
    }

    private IntVariable result(String op) {
        return new IntVariable(network, -WIDE, WIDE, "(" + name + op + ")");
    }

    private IntVariable constant(int value) {
        return new IntVariable(network, value, String.valueOf(value));
    }

    public void notEquals(IntVariable v) {
        network.add(new Constraint.NotEquals(this, v));
    }

    public void notEquals(int value) {
        notEquals(constant(value));
    }

    public void equals(int value) {
        network.add(new Constraint.Equals(this, constant(value)));
    }

    /** this >= v */
    public void ge(IntVariable v) {
        network.add(new Constraint.GreaterEqual(this, v));
    }

    public void ge(int value) {
        ge(constant(value));
    }

    /** A new variable equal to this + value. */
    public IntVariable add(int value) {
        IntVariable z = result("+" + value);
        network.add(new Constraint.Sum(z, this, constant(value)));
        return z;
    }

    /** A new variable equal to this - v. */
    public IntVariable subtract(IntVariable v) {
        IntVariable z = result("-" + v.name);
        network.add(new Constraint.Sum(this, z, v));
        return z;
    }

    /** A new variable equal to |this|. */
    public IntVariable abs() {
        IntVariable z = result("|");
        network.add(new Constraint.Abs(z, this));
        return z;
    }

    /** A new variable equal to this cut toward zero to a multiple of 10^digits. */
    public IntVariable round(byte digits) {
        IntVariable z = result(" round " + digits);
        network.add(new Constraint.Round(z, this, digits));
        return z;
    }

    public String toString() {
        return name;
    }
}
