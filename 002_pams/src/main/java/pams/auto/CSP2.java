package pams.auto;

import pams.sched.scUtility;

/**
 * Solver state for a single CSP problem. realDomains can hold at most MAX rows, and addRealValue
 * fills them in order.
 */
public class CSP2 {
    public static int NULL = -99;
    private int[] domain;
    private int[] backupDomain;
    private static int MAX = 5;
    private int[][] realDomains = new int[MAX][15];

    private static final int GP = 0;
    private static final int SEQ = 1;
    private static final int LOCK = 2;
    private static final int TEA = 4;
    private static final int MISC = 5;
    private static final int TEAM = 6;
    private static final int HALF = 7;

    private int size;      // number of filled entries in realDomains.


    /**
     * @param size is the initial (maximum) size of the CSP problem.
     *
     */
    public CSP2(int size) {
        // The backup domain holds indices rather than real values: size 3 gives {0, 1, 2}.
        backupDomain = new int[size];
        for (int i = 0; i < size; i++) backupDomain[i] = i;
    }

    /**
     * Copies the values of the supplied domain into a new array of the same size.
     */
    public int[] copy(int[] domain) {
        int[] temp = new int[domain.length];
        for (int i = 0; i < domain.length; i++) temp[i] = domain[i];
        return temp;
    }

    /**
     * Removes the value at index value of the specified domain (allways domain set), and
     * returns the reduces domain as a result of the operation.
     */
    public int[] remove(int index) {
        // This works on the domain field, which solve() sets. Calling it before solve() throws a
        // NullPointerException. The result is one element shorter, with the remaining order kept.
        int[] temp = new int[domain.length - 1];
        int counter = 0;
        for (int i = 0; i < domain.length; i++)
            if (i != index) temp[counter++] = domain[i];
        return temp;
    }

    /**
     * Adds real values as not the indexes of the domain set.
     */
    public void addRealValue(String hashCode, int halfYear) {

        // The key string must have at least 11 characters. It is split into five 2-character
        // fields and one 1-character field, and halfYear is added as a seventh entry. A sixth call
        // overflows realDomains, because MAX is 5.
        realDomains[size] = new int[]{scUtility.parseInt(hashCode.substring(0, 2)),
                scUtility.parseInt(hashCode.substring(2, 4)),
                scUtility.parseInt(hashCode.substring(4, 6)),
                scUtility.parseInt(hashCode.substring(6, 8)),
                scUtility.parseInt(hashCode.substring(8, 10)),
                scUtility.parseInt(hashCode.substring(10, 11)),
                halfYear};
        size++;
    }

    public void solve() {
        int i = 0;
        // Each solve starts from a fresh copy, so remove() never changes backupDomain.
        domain = copy(backupDomain);    // copy this for each different solving.
    }

    public int instantiate() {
        return 1;
    }

}
