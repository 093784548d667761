package pams.auto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backtracking constraint satisfaction problem (CSP) solver with
 * back-jumping. If allowed, variables may be ignored to find partial
 * solutions, trying the patterns with the fewest ignored variables first.
 */

public class GaschnigCSP {

    public static final String EMPTY_STRING = "";
    public static final int EQ = 0;
    public static final int NE = 1;
    public static final int GT = 2;
    public static final int LT = 3;
    public static final int NULL = -999999999;
    public static final int IGNORE_ = -888888888;
    public static final int MAX_CONSTRAINTS = 100;
    public static final int MAX_ITERATIONS = 1000;


    /**
     * The solver compares these two arrays by identity (==), not by content, so callers must test
     * against these exact objects.
     */
    public static final int[] INCONSISTENT = {NULL},
            IGNORE = {IGNORE_};

    private int[][] domains;
    private int[][] backupDomains;
    private String[] variableNames;
    private Constraint[] constraints;
    private int[] values;
    private int constraintCount;
    private int variableCount;
    private int[] high;

    private boolean allowPartial = false;


    // So that we don't have to repeatedly re-generate permutations.
    public static Map numberMap = new HashMap();
    // So that we don't have to repeatedly generate new Integers just as keys
    // in the numberMap.
    public static final int INT_COUNT = 32;
    /**
     * Boxed keys for numberMap. Because of this, generateNumbers only supports lengths below
     * INT_COUNT.
     */
    public static Integer[] INTEGERS = new Integer[INT_COUNT];

    static {
        for (int i = 0; i < INT_COUNT; i++)
            INTEGERS[i] = new Integer(i);
    }


    /**
     * @param allowPartial If a complete solution is not found, then allow
     * partial solutions in which some of the variables are ignored.
     */
    public GaschnigCSP(boolean allowPartial, int size) {
        this(size);
        this.allowPartial = allowPartial;
    }

    /**
     * Creates a CSP with room for the given number of variables.
     */
    public GaschnigCSP(int size) {
        domains = new int[size][];
        variableNames = new String[size];
        values = new int[size];
        high = new int[size];
        for (int i = 0; i < size; i++)
            values[i] = NULL;
        // Room for size * size constraints. Adding more than that throws
        // ArrayIndexOutOfBoundsException.
        constraints = new Constraint[size * size];
    }


    /**
     * Adds a variable to the CSP, so that the solver now considers
     * the new variable when trying to find values for variables that
     * optimally satisfy the constraints.
     *
     * @param name   Name of new variable.
     * @param domain Array of int values specifying possible values
     *               for the new variable.
     */
    public void addVariable(String name, int[] domain) {
        // The domain array is stored by reference, not copied. solve() makes its own copies before
        // it consumes any values.
        domains[variableCount] = domain;
        variableNames[variableCount++] = name;
    }


    /**
     * Adds a new constraint to the CSP.
     */
    public void addConstraint(Constraint constraint) {
        constraints[constraintCount++] = constraint;
    }


    /**
     * Solves the CSP problem.
     *
     * @return An array of int values, one for each of the variables
     * specified in the CSP, satisfying all the constraints specified
     * in the CSP. If no such numbers can be found, then
     * GaschnigCSP.INCONSISTENT is returned.
     */
    public int[] solve() {

        // Patterns come in order of how many variables they ignore, fewest first, so the first
        // solution found ignores as few variables as possible.
        List list = generateNumbers(variableCount);

        backupDomains = copyAll(domains);
        int size2 = list.size();
        for (int i = 0; i < size2; i++) {
            // Without allowPartial, only the first pattern (all zeros, nothing ignored) is tried.
            if (!allowPartial && i != 0) return INCONSISTENT;
            String num = (String) (list.get(i));
            int len = num.length();
            int[] s = solve(num);
            if (s != INCONSISTENT) return s;
        }

        return INCONSISTENT;
    }

    /**
     * Generates all strings representing binary numbers of the specified
     * string length, ordered by the number of 1's (all-ones excluded).
     */
    private List generateNumbers(int length) {
        // The pattern list for each length is cached in a static map and shared by all instances.
        List list = (List) numberMap.get(INTEGERS[length]);

        if (list == null) {
            // For length 3, val is 8. The j loop produces "000", then "001", "010", "100", then
            // "011", "101", "110". The pattern "111" is never produced because j stays below
            // length. Length 0 produces an empty list.
            int val = (int) Math.pow(2, length);
            list = new ArrayList();
            for (int j = 0; j < length; j++)
                for (int i = 0; i < val; i++) {
                    String s = pad(Integer.toString(i, 2), length);
                    if (numberOfOnes(s) == j)
                        list.add(s);
                }

            numberMap.put(INTEGERS[length], list);
        }
        return list;
    }


    /**
     * Pads a number, indicated by the numeric represented by the string
     * s parameter, with leading zeros. The total length of the new string
     * is indicated by the "len" parameter.
     */
    private String pad(String s, int len) {
        for (int i = s.length(); i < len; i++) s = '0' + s;
        return s;
    }

    /**
     * Returns a value equal to the number of 1's in the specified string.
     */
    private int numberOfOnes(String s) {
        int count = 0,
                len = s.length();

        for (int i = 0; i < len; i++)
            if (s.charAt(i) == '1') count++;

        return count;
    }


    /**
     * Returns a boolean indicating whether the set passed in as
     * the first parameter contains a value equal to the second parameter.
     */
    private boolean inArray(int[] array, int value) {
        for (int i = 0; i < array.length; i++)
            if (array[i] == value)
                return true;
        return false;

    }


    /**
     * Solves the CSP problem, ignoring the variables marked with '1'
     * in the num parameter.
     *
     * @return An array of int values, one for each of the variables
     * specified in the CSP, satisfying all the constraints specified
     * in the CSP. If no such numbers can be found, then
     * GaschnigCSP.INCONSISTENT is returned.
     */
    public int[] solve(String num) {

        // Before the first solve(), backupDomains is null, so this returns the unsolved values,
        // all NULL.
        if (backupDomains == null) return values;
        for (int j = 0; j < values.length; j++) values[j] = NULL;
        int i = 0;

        int[][] tempBackupDomains = copyAll(backupDomains);
        // Only variable 0 gets a fresh domain here. Each later variable gets one when the search
        // first moves forward onto it.
        domains[i] = copyDomain(backupDomains[i]);
        for (int j = 0; j < num.length(); j++) {
            char c = num.charAt(j);
            // Ignored variables get the shared IGNORE array, so selectValue recognises them by
            // identity and gives them IGNORE_ at once.
            if (c == '1') domains[j] = tempBackupDomains[j] = IGNORE;
        }

        // -1 means no earlier variable has been checked yet. If this variable runs out of values,
        // the search jumps to -1 and stops as inconsistent.
        high[i] = -1;
        int size2 = variableCount - 1;
        int iterations = 0;

        while (i >= 0 && i < variableCount) {
            // This caps the search. After MAX_ITERATIONS selections the problem is treated as
            // having no solution, even if one exists.
            if (iterations++ > MAX_ITERATIONS) return INCONSISTENT;
            values[i] = selectValue(i);

            // Back-jump: go to the latest earlier variable that was checked against this one,
            // rather than simply to i - 1.
            if (values[i] == NULL) {
                for (int j = high[i] + 1; j < i; j++) values[j] = NULL;
                i = high[i];
            }
            else {
                i++;
                if (i < variableCount) {
                    // Moving forward restores this variable's full domain, because earlier
                    // attempts may have consumed it.
                    domains[i] = copyDomain(tempBackupDomains[i]);
                    high[i] = -1;
                }
            }
        }
        // Leaving the loop at variableCount means every variable has a value. Leaving at -1 means
        // the search backtracked past the first variable.
        if (i == -1) return INCONSISTENT;
        return values;
    }


    private int selectValue(int i) {
        if (domains[i] == IGNORE) return IGNORE[0];
        // The domain is used up from the front, so values are tried in the order they were given.
        while (domains[i].length != 0) {
            int val = domains[i][0];
            domains[i] = copyAndRemove(domains[i], 0);
            boolean consistent = true;
            for (int k = 0; k < i && consistent; k++) {
                // high[i] records the deepest earlier variable this value was checked against.
                // That index is the back-jump target.
                if (k > high[i]) high[i] = k;
                // For any variable after the first, the value 0 is always rejected. For variable 0
                // the loop does not run, so 0 is accepted there.
                if (val == 0 || inConflict(k, i, val)) consistent = false;
            }
            if (consistent) return val;
        }

        return NULL;
    }


    /**
     * Tests to see if the testValue supplied as the third parameter
     * causes a conflict when placed in the values array at location "subsetIndex2".
     *
     * @return true if the value causes a conflict; false if it does not
     * cause a conflict.
     */
    private boolean inConflict(int subsetIndex1, int subsetIndex2, int testValue) {

        int back = values[subsetIndex2];
        // The candidate is written into the shared values array, because constraints read values
        // directly.
        values[subsetIndex2] = testValue;

        for (int i = 0; i < constraintCount; i++) {
            Constraint constraint = constraints[i];

            // Only constraints that touch a variable at or before subsetIndex1, or that refer to
            // subsetIndex2 on both sides, are checked.
            if (((constraint.vIndex1 <= subsetIndex1) || (constraint.vIndex2 <= subsetIndex1)
                    || (constraint.vIndex1 == subsetIndex2 && constraint.vIndex2 == subsetIndex2))) {
                if (!constraint.isSatisfied()) return true;
            }
        }
        return false;
    }


    /**
     * Marks the variable located at the specified index as ignored.
     */
    public void ignore(int i) {
        domains[i] = IGNORE;
    }


    /**
     * Returns the current solution as a string.
     */
    public String getSolutionString() {
        StringBuffer sb = new StringBuffer("sol={");
        for (int i = 0; i < values.length; i++) {
            sb.append("{ ");
            sb.append(variableNames[i]);
            sb.append(" - ");
            sb.append(values[i]);
            sb.append(" }");
            sb.append(", ");
        }
        sb.append("}");
        return sb.toString();
    }


    public int[] getDomain(int i) {
        return domains[i];
    }

    public int[][] getDomains() {
        return domains;
    }

    public int[] getValues() {
        return values;
    }


    /**
     * Simple benchmark comparing leading digits of ints by string
     * prefixes versus by integer division.
     */
    public static void main(String[] args) {

        int ITER = 1000000;

        System.out.println("------------------------------------------------------");
        System.out.println("Constraint comparison benchmark: " + ITER + " iterations.");
        long l1 = System.currentTimeMillis();
        int n1 = 1400002, n2 = 1356002;

        int x = 0;
        for (int i = 0; i < ITER; i++) {
            String s1 = ("" + n1).substring(0, 2),
                    s2 = ("" + n2).substring(0, 2);
            if (s1.equals(s2)) x++;
        }

        long l2 = System.currentTimeMillis();
        final long v1 = l2 - l1;
        System.out.println("string method: " + v1 + " ms.");
        l1 = System.currentTimeMillis();

        x = 0;
        for (int i = 0; i < ITER; i++) {
            int i1 = n1 / (100000),
                    i2 = n2 / (100000);
            if (i1 != i2) x++;
        }
        l2 = System.currentTimeMillis();
        final long v2 = l2 - l1;
        System.out.println("int method: " + v2 + " ms.");

        System.out.println("Ration: string/int: " + ((float) v1 / v2));
    }


    /**
     * Copies the values of the supplied domain into a new array of the same size.
     */
    private int[] copyDomain(int[] domain) {
        // A null domain is treated as ignored.
        if (domain == null || domain == IGNORE) return IGNORE;
        int[] temp = new int[domain.length];
        for (int i = 0; i < domain.length; i++) temp[i] = domain[i];
        return temp;
    }

    private int[] copyDomain(int[] domain, int upto) {
        // Elements from upto to the end of the copy stay 0.
        if (domain == IGNORE || domain == null) return domain;
        int[] temp = new int[domain.length];
        for (int i = 0; i < upto; i++) temp[i] = domain[i];
        return temp;
    }

    private int[][] copyAll(int[][] all) {
        int[][] temp = new int[all.length][];
        for (int i = 0; i < all.length; i++) temp[i] = copyDomain(all[i]);
        return temp;
    }

    private int[] copyAndRemove(int[] source, int index) {
        int[] temp = new int[source.length - 1];
        int counter = 0;
        for (int i = 0; i < source.length; i++)
            if (i != index) temp[counter++] = source[i];
        return temp;
    }


    /**
     * Class that represents a constraint between two different numbers,
     * each of which is represented by a variable indicated by that
     * variable's index in the CSP.
     */
    public static class Constraint {
        protected int vIndex1, vIndex2, start, length, addend;
        protected int type;
        protected int[] values;
        protected int[][] domains;
        protected int divisor;


        public static Map placeHash;

        public Constraint(int type, int vIndex1, int vIndex2,
                          int start, int length, int addend, int[] values, int[][] domains) {
            this.vIndex1 = vIndex1;
            this.vIndex2 = vIndex2;
            this.start = start;
            this.length = length;
            this.type = type;
            // This keeps a reference to the solver's own values and domains arrays, so isSatisfied
            // always sees the current assignment.
            this.values = values;
            this.addend = addend;
            this.domains = domains;
        }


        public boolean isSatisfied() {
            // An unassigned variable cannot violate a constraint yet.
            if (values[vIndex1] == NULL || values[vIndex2] == NULL) return true;
            if (domains[vIndex1] == IGNORE || domains[vIndex2] == IGNORE) return true;

            String temp1 = "" + values[vIndex1],
                    temp2 = "" + values[vIndex2];

            // start counts digit places from the right end of the number.
            int start1 = temp1.length() - start - 1;
            // For 1400002 with start 5 and length 2, start1 is 7 - 5 - 1 = 1, so the digits read
            // are "40". If start is too large for a short number, substring throws.
            int start2 = temp2.length() - start - 1;
            int place1 = Integer.parseInt(temp1.substring(start1, start1 + length));
            int place2 = Integer.parseInt(temp2.substring(start2, start2 + length));

            switch (type) {
                case EQ:
                    // Constraint types compare place1 with place2 shifted by addend. An unknown
                    // type is never satisfied.
                    return place1 == place2 + addend;
                case NE:
                    return place1 != place2 + addend;
                case GT:
                    return place1 > place2 + addend;
                case LT:
                    return place1 < place2 + addend;
            }
            return false;
        }
    }


    /**
     * Constraint comparing the leading digits of the two values.
     */
    public static class SpecializedConstraint extends Constraint {

        public SpecializedConstraint(int type, int vIndex1, int vIndex2,
                                     int start, int length, int addend, int[] values, int[][] domains) {
            super(type, vIndex1, vIndex2, start, length, addend, values, domains);
        }

        public boolean isSatisfied() {
            if (values[vIndex1] == NULL || values[vIndex2] == NULL) return true;
            // Unlike the base class, this also skips values set to IGNORE_.
            if (values[vIndex1] == IGNORE_ || values[vIndex2] == IGNORE_) return true;
            if (domains[vIndex1] == IGNORE || domains[vIndex2] == IGNORE) return true;

            // This keeps everything above the lowest seven digits: 123456789 gives 12. The
            // comparison uses the whole quotient, and the last digit of the quotient is 2 here.
            int place1 = values[vIndex1] / 10000000;
            int place2 = values[vIndex2] / 10000000;
            int div1 = place1 % 10, div2 = place2 % 10;
            // If the last digit of either leading part is 0, the constraint fails whatever its
            // type.
            if (div1 == 0 || div2 == 0) return false;

            switch (type) {
                case EQ:
                    return place1 == place2 + addend;
                case NE:
                    return place1 != (place2 + addend);
                case GT:
                    return place1 > (place2 + addend);
                case LT:
                    return place1 < (place2 + addend);
            }
            return false;
        }
    }

}
