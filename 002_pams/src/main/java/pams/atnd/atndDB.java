/*
 * Describes the attendance table to the DB base class: its name, unique key recnum, default sort
 * of atsidno, atrecdate, recnum, and the join to the student table on stsidno = atsidno. Both
 * constructors create the stuDB2 that supplies the student table name and install the default
 * order.
 */
package pams.atnd;

import pams.Master;
import pams.misc.DB;
import pams.misc.stuDB2;

public class atndDB extends DB {

    public atndDB(Master m) {
        super(m);
        studb2 = new stuDB2(m);
        super.setOrder(this.defaultOrder);

    }

    public atndDB() {
        studb2 = new stuDB2();
        super.setOrder(this.defaultOrder);

    }

    @Override
    public String getTable() {
        return tableName;
    }

    @Override
    public String getHelp() {
        return "helpatndDB";
    }

    /**
     * The year argument is ignored; nothing in this class depends on a year.
     */
    public void setYear(String year) {
    }

    @Override
    public String linkField() {
        // stuDB2 is created in both constructors, so studb2 is set by the time this builds the
        // join condition.
        return studb2.getTable() + ".stsidno = " + tableName + ".atsidno";
    }

    @Override
    public String uniqueField() {
        return "recnum";
    }

    public String getPKey() {
        return "atsidno";
    }

    @Override
    public String[] getDefaultOrder() {
        return defaultOrder;
    }

    @Override
    public boolean joined() {
        return false;
    }

    public String getFrameName() {
        return frameName;
    }
    /**
     * Static, so it is already filled when the constructors pass it to setOrder.
     */
    private static String[] defaultOrder = {"atsidno",
        "atrecdate", "recnum"};
    private String frameName = "Attendance Editor";
    private String tableName = "attendance";
    private stuDB2 studb2 = null;
}
