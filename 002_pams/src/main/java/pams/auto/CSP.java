/*
 * Solves small integer constraint problems by chronological backtracking, with a fallback that
 * drops variables until the rest can be satisfied. Variables and constraints sit in two lists; the
 * search walks the variable list in order, refreshing a variable's backup domain whenever it is
 * reached and drawing candidates from it until isConsistent accepts every constraint, stepping
 * back one variable when the backup runs dry. Each constraint counts as satisfied while an operand
 * holds NULL, which keeps unassigned and dropped variables out of the check. Removal masks are
 * cached per length in a static map shared by all instances.
 */
package pams.auto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CSP {

     /**
      * Search order; solve replaces this list and removes entries from it in place, so after a
      * fallback attempt it holds only the kept variables.
      */
     private List variables;
     private List backup;
     private List constraints;
     /**
      * Returned for failure and tested by identity, so any other Solution means success.
      */
     public static final Solution INCONSISTENT = new Solution();
     /**
      * Marks an unassigned variable; a real value of -99999 would read as unassigned.
      */
     public static final int NULL = -99999;

     /**
      * When false, only the single mask that drops the last variable is tried after the full
      * attempt fails.
      */
     private boolean allowPartial;
     public static Map numberMap = new HashMap();

     public final static int INT_COUNT = 32;
     /**
      * Boxed 0..31 used as numberMap keys, so mask lengths of 32 or more fail with an index error.
      */
     public static Integer[] INTEGERS = new Integer[INT_COUNT];
     public static DiscreteVariable DUMMY_VAR;
     public static List DUMMY_LIST;

     public CSP(boolean allowPartial) {
          variables = new ArrayList();
          constraints = new ArrayList();
          this.allowPartial = allowPartial;
     }

     public List getConstraints() {
          return constraints;
     }

     public void addVariable(Variable v) {
          variables.add(v);
     }

     public void addConstraint(Constraint v) {
          constraints.add(v);
     }

     /**
      * Tries all variables first, then re-runs the search with subsets removed, fewest removals
      * first, returning the first consistent result.
      */
     public Solution solve() {
          //backup only needed for partial solutions...
          List backup = new ArrayList(variables);
          int size = variables.size();

          Solution s = solve(DUMMY_LIST);
          if (s != INCONSISTENT) {
               return s;
          }
          // For 3 variables the list is 000, 001, 010, 100, 011, 101, 110.
          List list = generateNumbers(size);
          int size2 = list.size();
          int i;
          // With allowPartial false the condition lets only i == 1 run; with it true, i == 0 (the
          // empty mask) repeats the full attempt before masks with ones are tried.
          for (i = allowPartial ? 0 : 1; i < size2 && (!allowPartial && i == 1 || allowPartial); i++) {
               // The previous attempt removed entries in place, so each mask starts again from the
               // full original order.
               variables = new ArrayList(backup);
               String num = (String) list.get(i);
               int size3 = num.length();
               List removal = new ArrayList();
               int j;
               for (j = 0; j < size3; j++) {
                    // Character j maps to variables.get(j), so mask 001 drops the third variable;
                    // after a failed attempt the dropped variables hold NULL, which makes their
                    // constraints pass.
                    if (num.charAt(j) == '1') {
                         removal.add(variables.get(j));
                    }
               }
               s = solve(removal);
               if (s != INCONSISTENT) {
                    return s;
               }
          }
          return INCONSISTENT;
     }

     // Binary masks of the given length, ordered by their number of set bits
     // (the all-ones mask is not included).
     private List generateNumbers(int length) {
          // Masks depend only on length, so each length is built once and then reused by every
          // instance.
          List list = (List) numberMap.get(INTEGERS[length]);
          if (list == null) {
               // Every number below 2^length is scanned once per ones-count, so building the list
               // grows with length times 2^length.
               int val = (int) Math.pow(2, length);
               list = new ArrayList();
               int j;
               for (j = 0; j < length; j++) {
                    int i;
                    for (i = 0; i < val; i++) {
                         // Binary text is left-padded so character positions line up with variable
                         // positions: for length 3, 1 becomes "001".
                         String s = pad(Integer.toString(i, 2), length);
                         if (numberOfOnes(s) == j) {
                              list.add(s);
                         }
                    }
               }
               numberMap.put(INTEGERS[length], list);
          }
          return list;
     }

     /**
      * Prepends zeros up to len; longer strings come back unchanged.
      */
     private String pad(String s, int len) {
          int i;
          for (i = s.length(); i < len; i++) {
               s = '0' + s;
          }
          return s;
     }

     private int numberOfOnes(String s) {
          int count = 0;
          int len = s.length();
          int i;
          for (i = 0; i < len; i++) {
               if (s.charAt(i) == '1') {
                    count++;
               }
          }
          return count;
     }

     private void removeVariables(List variables, List list) {
          variables.removeAll(list);
     }

     /**
      * Backs up the first remaining variable's domain after removal, so each attempt starts
      * from a fresh backup even when the original first variable is removed.
      */
     private Solution solve(List list) {
          int i = 0;
          removeVariables(variables, list);

          ((Variable) variables.get(i)).backupDomain();

          int size = variables.size();

          int len = 0;
          int total = 0;
          // i moves forward when a value is found and back when a variable runs out; leaving the
          // range at size means success, at -1 means failure.
          while (i >= 0 && i < size) {
               Variable var;
               long l = System.currentTimeMillis();
               var = (Variable) variables.get(i);
               // instantiate leaves the accepted candidate in the variable through nextValue, or
               // NULL when none fits, and setValue records that result.
               var.setValue(instantiate(var));
               if (var.isNull()) {
                    // The previous variable keeps its partly consumed backup, so its next
                    // candidate follows the one just rejected.
                    i--;
               } else if (++i < size) {
                    ((Variable) variables.get(i)).backupDomain();
               }
               long l2 = System.currentTimeMillis();
               total += l2 - l;

               len++;
          }

          // Only exhausting the first variable's values ends the search with failure.
          if (i == -1) {
               return INCONSISTENT;
          }
          return new Solution(this);
     }

     /**
      * Draws values from the variable's backup domain in list order and returns the first for
      * which every constraint holds, or NULL once the backup is empty.
      */
     public int instantiate(Variable var) {
          int value;
          if (var == null) {
               return NULL;
          } else {
               // A variable never backed up reports the shared EMPTY_DOMAIN, so it gets NULL
               // without drawing any value.
               while (var.getBackupDomain().size() > 0) {
                    // nextValue stores the candidate in the variable itself, which is how
                    // isConsistent sees it.
                    value = var.nextValue();
                    if (isConsistent()) {
                         return value;
                    }
               }
               return NULL;
          }
     }

     private int[][] table = new int[10][10];
     private int[] low = new int[10];
     static Domain EMPTY_DOMAIN;
     public static final Domain DUMMY_DOMAIN;

     public static final int LT = 0;
     public static final int GT = 1;
     public static final int LTE = 2;
     public static final int GTE = 3;
     public static final int EQ = 4;
     public static final int NE = 5;

     public static final int ADD = 0;
     public static final int SUB = 1;
     public static final int MUL = 2;
     public static final int DIV = 3;

     static {
          int i;
          for (i = 0; i < INT_COUNT; i++) {
               INTEGERS[i] = new Integer(i);
          }
          DUMMY_VAR = new DiscreteVariable(null, "");
          DUMMY_LIST = new ArrayList();
          EMPTY_DOMAIN = new Domain();
          DUMMY_DOMAIN = new Domain();
     }

     private Solution solveBackMarking(List list) {
          table = new int[10][10];
          low = new int[10];
          int i = 0;
          ((Variable) variables.get(i)).backupDomain();

          removeVariables(variables, list);

          int size = variables.size();

          while (i >= 0 && i < size) {
               Variable var = (Variable) variables.get(i);
               var.setValue(instantiateBackMarking(var, table, low, i));
               if (var.isNull()) {
                    int ind;
                    // When variable i runs out of values, each later variable's low mark is pulled
                    // down to at most i.
                    for (ind = i + 1; ind < size; ind++) {
                         if (i < low[ind]) {
                              low[ind] = i;
                         }
                    }
                    i--;
               } else if (++i < size) {
                    ((Variable) variables.get(i)).backupDomain();
               }
          }

          if (i == -1) {
               return INCONSISTENT;
          }

          return new Solution(this);

     }

     public int instantiateBackMarking(Variable var, int[][] table, int[] low, int i) {
          int value;
          int size = var.getDomain().size();
          int v;
          for (v = 0; v < size; v++) {
               int val = ((Integer) var.getDomain().values.get(v)).intValue();
               // Values whose table entry at position v is below low[i] are taken out of the live
               // domain before candidates are drawn from the backup.
               if (table[i][v] < low[i]) {
                    var.getDomain().remove(val);
                    size--;
               }
          }
          boolean consistent = false;
          int k = 0;
          while (var.getBackupDomain().size() > 0) {
               value = var.nextValue();
               consistent = true;
               k = low[i];
               while (k < i && consistent) {
                    int iVal = ((Integer) var.getDomain().values.get(k)).intValue();
                    if (!isConsistent()) {
                         table[i][0] = k;
                         consistent = false;
                    } else {
                         k++;
                    }
               }
               if (consistent) {
                    table[i][0] = i;
                    return value;
               }
          }
          return NULL;
     }

     /**
      * Checks every constraint against the current values, not just those involving the variable
      * last set; an empty constraint list always passes.
      */
     public boolean isConsistent() {
          int size = constraints.size();
          int i;
          for (i = 0; i < size; i++) {
               Constraint c = (Constraint) constraints.get(i);
               if (!c.isSatisfied()) {
                    return false;
               }
          }
          return true;
     }

     /**
      * Full search fails because no v2 value is below any v3 value; the fallback's first nonempty
      * mask 001 drops v3, so v1 : 34 and v2 : 6 are printed.
      */
     public static void main(String[] args) {
          CSP c = new CSP(true);
          DiscreteVariable v1 = new DiscreteVariable(c, "v1", new int[]{34, 35, 54});
          DiscreteVariable v2 = new DiscreteVariable(c, "v2", new int[]{6, 42, 566});
          DiscreteVariable v3 = new DiscreteVariable(c, "v3", new int[]{1, 4, 5});
          c.addVariable(v1);
          c.addVariable(v2);
          c.addVariable(v3);
          c.addConstraint(new SimpleConstraint(c, LT, v2, v3));
          Solution sol = c.solve();
          System.out.println(sol);
          return;
     }

     /**
      * Compares v1 with v2 plus addend using the relation code LT..NE; for LT with addend 2, v1 =
      * 5 and v2 = 4 passes since 5 < 6.
      */
     static class SimpleConstraint
             implements Constraint {

          DiscreteVariable v1;
          DiscreteVariable v2;
          int type;

          int addend = 0;

          /**
           * Operands not yet in the problem are appended, so constraint creation can extend the
           * variable list and its search order.
           */
          SimpleConstraint(CSP csp, int type, DiscreteVariable v1, DiscreteVariable v2) {
               this.type = type;
               this.v1 = v1;
               this.v2 = v2;

               if (!csp.variables.contains(v1)) {
                    csp.addVariable(v1);
               }
               if (!csp.variables.contains(v2)) {
                    csp.addVariable(v2);
               }
          }

          /**
           * Wraps the constant i in a new single-valued variable whose name contains "anon", so it
           * takes part in the search but is hidden when a Solution prints.
           */
          SimpleConstraint(CSP csp, int type, DiscreteVariable v1, int i) {
               this.type = type;
               this.v1 = v1;
               String name = "*anon(" + i + ")-" + (100d * Math.random());
               v2 = new DiscreteVariable(csp, name, i);
               if (!csp.variables.contains(v1)) {
                    csp.addVariable(v1);
               }
               if (!csp.variables.contains(v2)) {
                    csp.addVariable(v2);
               }
          }

          SimpleConstraint(CSP csp, int type, DiscreteVariable v1, DiscreteVariable v2, int addend) {
               this.type = type;
               this.addend = addend;
               this.v1 = v1;
               this.v2 = v2;
               if (!csp.variables.contains(v1)) {
                    csp.addVariable(v1);
               }
               if (!csp.variables.contains(v2)) {
                    csp.addVariable(v2);
               }
          }

          @Override
          public boolean isSatisfied() {

               if (v1.isNull() || v2.isNull()) {
                    return true;
               }

               // Case numbers match the LT, GT, LTE, GTE, EQ, NE constants.
               switch (type) {
                    case 0:
                         return v1.value < v2.value + addend;
                    case 1:
                         return v1.value > v2.value + addend;
                    case 2:
                         return v1.value <= v2.value + addend;
                    case 3:
                         return v1.value >= v2.value + addend;
                    case 4:
                         return v1.value == v2.value + addend;
                    case 5:
                         return v1.value != v2.value + addend;
               }
               // An unknown type prints a message and counts as satisfied.
               System.out.println("Constraint must have an invalid type.");
               return true;
          }
     }

     /**
      * Compares a slice of decimal digits instead of whole values: place counts from the rightmost
      * digit starting at 0, and range is how many digits are read from there toward the right.
      */
     static class PlaceConstraint
             implements Constraint {

          DiscreteVariable v1;
          DiscreteVariable v2;
          int type;
          int place;
          int range;
          int addend;
          int mult;

          PlaceConstraint(CSP csp, int type, DiscreteVariable v1, DiscreteVariable v2, int place, int range, int addend) {
               // Delegates to the six-argument form, which sets range to 1, then overrides it.
               this(csp, type, v1, v2, place, addend);
               this.range = range;
          }

          @Override
          public String toString() {
               return v1.name + "  ^ " + v2.name + " type: " + type;
          }

          PlaceConstraint(CSP csp, int type, DiscreteVariable v1, DiscreteVariable v2, int place, int addend) {
               this.type = type;
               this.place = place;
               this.range = 1;
               this.addend = addend;
               this.v1 = v1;
               this.v2 = v2;

               if (!csp.variables.contains(v1)) {
                    csp.addVariable(v1);
               }
               if (!csp.variables.contains(v2)) {
                    csp.addVariable(v2);
               }
          }

          PlaceConstraint(CSP csp, int type, DiscreteVariable v1, int i, int place, int addend) {
               this.type = type;
               this.place = place;
               this.range = 1;
               this.addend = addend;
               this.v1 = v1;
               String name = "*anon(" + i + ")-" + (100d * Math.random());
               v2 = new DiscreteVariable(csp, name, i);
               if (!csp.variables.contains(v1)) {
                    csp.addVariable(v1);
               }
               if (!csp.variables.contains(v2)) {
                    csp.addVariable(v2);
               }
          }
          public static String EMPTY_STRING = "";

          @Override
          public boolean isSatisfied() {

               if (v1.isNull() || v2.isNull()) {
                    return true;
               }

               String temp1 = EMPTY_STRING + (v1.value);
               String temp2 = EMPTY_STRING + (v2.value);
               // For value 1234 with place 1: start is 4 - 1 - 1 = 2, giving "3" with range 1 or
               // "34" with range 2; a value with too few digits makes substring throw.
               int start1 = temp1.length() - place - 1;
               int start2 = temp2.length() - place - 1;
               int place1 = Integer.parseInt(temp1.substring(start1, start1 + range));
               int place2 = Integer.parseInt(temp2.substring(start2, start2 + range));

               switch (type) {
                    case 0:
                         return place1 < place2 + addend;
                    case 1:
                         return place1 > place2 + addend;
                    case 2:
                         return place1 <= place2 + addend;
                    case 3:
                         return place1 >= place2 + addend;
                    case 4:
                         return place1 == place2 + addend;
                    case 5:
                         return place1 != place2 + addend;
               }
               System.out.println("This should never happen. Constraint must have an invalid type.");
               return true;

          }
     }

     /**
      * Acts as an implication: when v1 and v2 meet the relation given by type, the wrapped
      * constraint con must hold; otherwise this constraint passes.
      */
     static class ConditionalConstraint
             implements Constraint {

          DiscreteVariable v1;
          DiscreteVariable v2;
          int type;
          Constraint con;

          ConditionalConstraint(CSP csp, int type, DiscreteVariable v1, DiscreteVariable v2, Constraint c) {
               this.type = type;
               this.v1 = v1;
               this.v2 = v2;
               con = c;

               if (!csp.variables.contains(v1)) {
                    csp.addVariable(v1);
               }
               if (!csp.variables.contains(v2)) {
                    csp.addVariable(v2);
               }
          }

          ConditionalConstraint(CSP csp, int type, DiscreteVariable v1, int i, Constraint c) {
               this.type = type;
               this.v1 = v1;
               con = c;
               String name = "*anon(" + i + ")-" + (100d * Math.random());
               v2 = new DiscreteVariable(csp, name, i);
               if (!csp.variables.contains(v1)) {
                    csp.addVariable(v1);
               }
               if (!csp.variables.contains(v2)) {
                    csp.addVariable(v2);
               }
          }

          @Override
          public boolean isSatisfied() {

               if (v1.isNull() || v2.isNull()) {
                    return true;
               }

               boolean b = true;
               switch (type) {
                    case 0:
                         b = v1.isNull() || v2.isNull() || v1.value < v2.value;
                         break;
                    case 1:
                         b = v1.isNull() || v2.isNull() || v1.value > v2.value;
                         break;
                    case 2:
                         b = v1.isNull() || v2.isNull() || v1.value <= v2.value;
                         break;
                    case 3:
                         b = v1.isNull() || v2.isNull() || v1.value >= v2.value;
                         break;
                    case 4:
                         b = v1.isNull() || v2.isNull() || v1.value == v2.value;
                         break;
                    case 5:
                         b = v1.isNull() || v2.isNull() || v1.value != v2.value;
                         break;
                    default:
                         {
                              System.out.println("This should never happen. Constraint must have an invalid type.");
                              b = true;
                              break;
                         }
               }
               // Relation false means the condition does not apply, so the constraint is met
               // regardless of con.
               if (!b) {
                    return true;
               }
               return con.isSatisfied();
          }
     }

     /**
      * Contract the search relies on: backupDomain copies the live domain, nextValue consumes from
      * that copy and also sets the value, and isNull reports the NULL sentinel.
      */
     interface Variable {

          void backupDomain();

          //adds backup node to variable.

          boolean isNull();

          //true only if this var cannot be instantiated.

          Domain getDomain();

          Domain getBackupDomain();

          int nextValue();

          void setNull();

          void setValue(int value);

          @Override
          String toString();

          String getName();

          void setName(String name);
     }

     /**
      * A variable with an explicit list of integer candidates; constraint classes in this file
      * read its value field directly.
      */
     static class DiscreteVariable
             implements Variable {

          private Domain domain;
          private Domain backupDomain;
          /**
           * Starts as NULL, so constraints on it pass until the search assigns it.
           */
          private int value = NULL;
          private String name;
          private CSP csp;

          public DiscreteVariable(CSP csp, String name) {
               this.name = name;
               domain = new Domain();
               this.csp = csp;
          }

          public DiscreteVariable(CSP csp, String name, int n) {
               this(csp, name);
               domain.add(n);
               this.csp = csp;
          }

          public DiscreteVariable(CSP csp, String name, int[] a) {
               this(csp, name);
               int i;
               for (i = 0; i < a.length; i++) {
                    domain.add(a[i]);
               }
               this.csp = csp;
          }

          /**
           * Uses the given Domain object itself rather than a copy, so changes to one show in the
           * other.
           */
          public DiscreteVariable(CSP csp, String name, Domain d) {
               this(csp, name);
               domain = d;
               this.csp = csp;
          }

          @Override
          public String getName() {
               return name;
          }

          @Override
          public void setName(String name) {
               this.name = name;
          }

          @Override
          public void backupDomain() {
               // A fresh copy each time the variable is reached, so drawing candidates never
               // shrinks the live domain.
               backupDomain = new Domain(domain);
          }

          @Override
          public boolean isNull() {
               return value == NULL;
          }

          @Override
          public Domain getDomain() {
               return domain;
          }

          @Override
          public Domain getBackupDomain() {
               return backupDomain != null ? backupDomain : EMPTY_DOMAIN;
          }

          @Override
          public int nextValue() {
               // Takes the first remaining backup value; backupDomain must have been called first.
               return value = backupDomain.getValue();
          }

          @Override
          public void setNull() {
               value = NULL;
          }

          @Override
          public void setValue(int value) {
               this.value = value;
          }

          public int getValue() {
               return value;
          }

          @Override
          public String toString() {
               return value == NULL ? name + " : Null" : name + " : " + value;
          }

          /**
           * Registers an ADD function as a constraint and returns its result variable, which
           * receives this value plus v's value each time the constraints are checked; that
           * variable is not added to the search list.
           */
          public Variable add(DiscreteVariable v) {
               SimpleFunction f = new SimpleFunction(csp, 0, this, v);
               return f.var1;
          }
     }

     /**
      * A domain of counter values with no stored list: size reports how many of the MAX values are
      * left.
      */
     static class IndiscreteDomain extends Domain {

          private int counter = 0;
          private int MAX = 20;

          public IndiscreteDomain(IndiscreteDomain d) {
               this.counter = d.counter;
          }

          public IndiscreteDomain() {
          }

          @Override
          public int size() {
               // With MAX 20, after 5 draws size is 15, so a variable can yield 0 through 19.
               return MAX - counter;
          }
     }

     static class IndiscreteVariable
             implements Variable {

          private String name;
          /**
           * Starts at 0, not NULL, so isNull is false until setNull is called.
           */
          private int value = 0;
          private IndiscreteDomain backupDomain;
          private IndiscreteDomain domain;

          IndiscreteVariable(String name) {
               this.name = name;
               domain = new IndiscreteDomain();
          }

          @Override
          public void backupDomain() {
               backupDomain = new IndiscreteDomain(domain);
          }

          @Override
          public Domain getBackupDomain() {
               return backupDomain;
          }

          @Override
          public Domain getDomain() {
               return domain;
          }

          @Override
          public boolean isNull() {
               return value == NULL;
          }

          @Override
          public int nextValue() {
               // Returns the backup's counter and advances it, so successive calls give 0, 1, 2
               // and so on.
               return backupDomain.counter++;
          }

          @Override
          public void setNull() {
               value = NULL;
          }

          @Override
          public void setValue(int value) {
               this.value = value;
          }

          @Override
          public String getName() {
               return name;
          }

          @Override
          public void setName(String name) {
               this.name = name;
          }

          @Override
          public String toString() {
               return name + " : " + value;
          }
     }

     /**
      * Ordered candidate list; values are drawn from the front, so candidates are tried in the
      * order they were added.
      */
     static class Domain {

          private List values;
          private int counter = 0;

          public Domain(Domain domain) {
               this();
               values.addAll(domain.values);
          }

          public Domain() {
               values = new ArrayList();
          }

          public void reset() {
               counter = 0;
          }

          public void add(int value) {
               values.add(new Integer(value));
          }

          public int remove(int value) {
               Integer i = new Integer(value);
               boolean b = values.remove(i);
               counter--;
               return b ? i.intValue() : NULL;
          }

          public int getValue() {
               // Removes and returns the first value; on an empty list it throws, so callers check
               // size first.
               return ((Integer) values.remove(0)).intValue();
          }

          public int size() {
               return values.size();
          }
     }

     interface Constraint {

          boolean isSatisfied();
     }

     /**
      * Snapshot of the variable list at the time the search succeeded; printing lists each
      * variable as "name : value".
      */
     static class Solution {

          List variables = new ArrayList();

          public Solution() {
          }

          public Solution(CSP csp) {
               this();
               // Copies references, so the printed values follow the Variable objects if they are
               // later changed.
               variables.addAll(csp.variables);
          }

          /**
           * Skips anonymous variables (those whose text contains "anon").
           */
          @Override
          public String toString() {
               if (this == INCONSISTENT) {
                    return "Inconsistent Non-Solution!";
               }
               int size = variables.size();
               String s = "";
               int i;
               for (i = 0; i < size; i++) {
                    Variable v = (Variable) variables.get(i);
                    // The test is on the whole text, so any variable whose name or printed value
                    // contains "anon" is left out.
                    if (v.toString().indexOf("anon") == -1) {
                         s += v.toString() + '\n';
                    }
               }
               return s;
          }
     }

     //Simple Function simply exists to connect different variables in ways where the
     //adition is not known.
     static class SimpleFunction
             implements Constraint {

          private int type;
          IndiscreteVariable var1;
          DiscreteVariable var2;
          DiscreteVariable var3;

          /**
           * Registers itself in the constraint list at construction; var1 is a new
           * IndiscreteVariable that the search never assigns directly.
           */
          public SimpleFunction(CSP csp, int type, DiscreteVariable var2, DiscreteVariable var3) {
               this.type = type;
               var1 = new IndiscreteVariable("anon-indiscrete");
               this.var2 = var2;
               this.var3 = var3;
               csp.addConstraint(this);
          }

          @Override
          public boolean isSatisfied() {
               // Until both operands are assigned, var1 keeps its previous value.
               if (var2.value == NULL || var3.value == NULL) {
                    return true;
               }
               switch (type) {
                    case ADD:
                         var1.value = var2.value + var3.value;
                         break;
                    case MUL:
                         var1.value = var2.value * var3.value;
                         break;
                    case DIV:
                         // A divisor of 0 throws ArithmeticException from inside the consistency
                         // check.
                         var1.value = var2.value / var3.value;
                         break;
                    case SUB:
                         var1.value = var2.value - var3.value;
                         break;
               }

               // Always passes; its only effect is refreshing var1.
               return true;
          }
     }
}
