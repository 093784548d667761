/*
 * Returns a fixed list of fifteen three-digit school codes.
 */
package pams.conv;

import java.util.Vector;

public class caddoSchoolToSkip {
  public Vector getSchoolsToSkip() {
        // A new Vector is built on every call, so a caller changing it does not affect later
        // calls.
        Vector retV = new Vector(1,1);
        retV.addElement("040");
        retV.addElement("061");
        retV.addElement("062");
        retV.addElement("120");
        retV.addElement("160");
        retV.addElement("200");
        retV.addElement("215");
        retV.addElement("290");
        retV.addElement("330");
        retV.addElement("340");
        retV.addElement("420");
        retV.addElement("550");
        retV.addElement("650");
        retV.addElement("690");
        retV.addElement("925");
        return retV;
    }
}
