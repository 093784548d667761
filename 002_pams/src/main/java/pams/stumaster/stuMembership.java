package pams.stumaster;

import pams.Master;

/**
 * The membership counts (MFP, ethnic and gender, lunch and special codes by site and grade),
 * the count program stGenericCounts, under the name the dashboards open it by.
 */
public class stuMembership extends stGenericCounts {

    public stuMembership() {
        super();
    }

    public stuMembership(Master m) {
        super(m);
    }
}
