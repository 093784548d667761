package pams.stumaster;

import pams.Master;

/**
 * The membership counts (MFP, ethnic and gender, lunch and special codes by site and grade),
 * the count program stGenericCounts, under the name the dashboards open it by.
 */
public class stMembership extends stGenericCounts {

    /**
     * Both constructors only pass through, so this behaves as stGenericCounts.
     */
    public stMembership() {
        super();
    }

    public stMembership(Master m) {
        super(m);
    }
}
