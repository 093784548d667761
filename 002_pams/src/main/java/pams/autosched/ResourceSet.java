/*
 * Wraps a Vector of MasterScheduleRecord sections, with a size, typed access by index and a text
 * listing. The listing names the first record's course and then gives each section's _hashCode on
 * its own indented line, or is "" when there are no sections.
 */
package pams.autosched;

import java.util.Vector;

public class ResourceSet {
    public Vector sections_ = new Vector();

    public ResourceSet( Vector sections) {
        sections_ = sections;
    }

    public int size() {
        return sections_.size();
    }

    public MasterScheduleRecord get( int i) {
        return (MasterScheduleRecord)sections_.get( i);
    }

    public String toString() {
        String str = "";
        int size = sections_.size();

        if( size == 0)
            return str;

        MasterScheduleRecord r = (MasterScheduleRecord)sections_.get( 0);
        String course = r.course;
        str = "Slots for " + course + "\n";

        for( int i = 0; i < size; i++) {
            MasterScheduleRecord rec = (MasterScheduleRecord)sections_.get( i);
            String slot = "" + rec._hashCode;
            str = str + "    " + slot + "\n";
        }

        return str;
    }

}
