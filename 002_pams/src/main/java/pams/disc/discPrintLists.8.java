package pams.disc;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;

// Builds the discipline report lists (hearing and pending) from a query result
// and then hands them to the print routine.
public class discPrintLists extends JFrame implements Runnable, Printable, ActionListener {
    private JTextField dateFromField = new JTextField();
    private JTextField dateToField = new JTextField();
    private ResultSet CentralQuery = null;
    private String printLine = "";
    private String schoolDistrictS = "";
    private String schoolNumberS = "";
    private String schoolYearS = "";
    private Vector adminVec = null;
    private Vector detVec = null;
    private Vector endVec = null;
    private Vector expVec = null;
    private Vector insVec = null;
    private Vector outsVec = null;
    private Vector refVec = null;
    private Vector sisVec = null;
    private Vector stuVec = null;
    private int lastRow = 0;
    private int rowCount = 0;

    private String printHearingList() {
        try {
            printLine = "";

            String currentDate = getLDate();
            String todaysDate = "";
            String add = "";

            for (int i = 0; i < currentDate.length(); i++) {
                add = currentDate.substring(i, i + 1);
                if (add.equals("/")) {
                } else {
                    todaysDate = todaysDate + add;
                }
            }

            String SelectS = "SELECT DISTINCT ON (stlname, stfname, disidno, direfno) stschool, stlname, stfname, stmidname, stethnic, stgender, stu0001.recnum, " +
                    "discipline.* FROM discipline, stu0001 WHERE disidno = stsidno and dirdate IS NOT NULL AND dirdate >= '" + dateFromField.getText().trim() + "' " +
                    "AND dirdate <= '" + dateToField.getText().trim() + "' AND (direcexp IN ('Y','y','E','e') AND diexphdate IS NULL) " +
                    "AND styear = '" + schoolYearS + "' ";

            if (!schoolNumberS.equals("700"))
                SelectS = SelectS + "and stschool = '" + schoolNumberS + "' and dischool = stschool ";

            SelectS = SelectS + "and ((stedate is null or stedate <= '" + dateToField.getText().trim() + "') and (stldate is null or " +
                    "stldate > '" + dateFromField.getText().trim() + "'))";

            SelectS = SelectS + " and didistrict = '" + schoolDistrictS + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";
            System.out.println("DISCIPLINE QUERY: \n" + SelectS);

            Query(SelectS);

            int rowCount;
            try {
                CentralQuery.last();
                CentralQuery.getRow();
                stuVec = new Vector();
                refVec = new Vector();
                adminVec = new Vector();
                sisVec = new Vector();
                expVec = new Vector();
                insVec = new Vector();
                outsVec = new Vector();
                detVec = new Vector();
                endVec = new Vector();
                CentralQuery.first();
                rowCount = 0;
            } catch (NullPointerException npe) {
                return "";
            }

            do {
                try {
                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String startDate = "";
                    String startODate = "";

                    String days = getValue("didays");
                    if (getValue("diofromdate").length() < 1) {
                        endDate = getDateValue("ditodate", "MM/dd/yy");
                        startDate = getDateValue("difromdate", "MM/dd/yy");
                        daysIn = days;
                    } else {
                        endODate = getDateValue("diotodate", "MM/dd/yy");
                        startODate = getDateValue("diofromdate", "MM/dd/yy");
                        daysOut = days;
                    }

                    String dows = getValue("didows");
                    String mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";

                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = getValue("dimonstart") + "-" + getValue("dimonend");
                        if (mon.length() < 2)
                            mon = " ";
                    }
                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = getValue("dituestart") + "-" + getValue("ditueend");
                        if (tue.length() < 2)
                            tue = " ";
                    }
                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = getValue("diwedstart") + "-" + getValue("diwedend");
                        if (wed.length() < 2)
                            wed = " ";
                    }
                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = getValue("dithustart") + "-" + getValue("dithuend");
                        if (thu.length() < 2)
                            thu = " ";
                    }
                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = getValue("difristart") + "-" + getValue("difriend");
                        if (fri.length() < 2)
                            fri = " ";
                    }
                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = getValue("disatstart") + "-" + getValue("disatend");
                        if (sat.length() < 2)
                            sat = " ";
                    }

                    Vector baseLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("stschool"), 3),
                            CutLineL(getValue("stlname") + " " + getValue("stfname") + " " + getValue("stmidname"), 20),
                            StringUtil.scrub(getValue("disidno")),
                            StringUtil.scrub(getValue("stethnic")),
                            StringUtil.scrub(getValue("stgender")),
                            CutLineL(getValue("digrade"), 3),
                            CutLineL(getValue("direfno"), 3)}));

                    stuVec.add(baseLine);

                    Vector refLine = new Vector(Arrays.asList(new String[]{CutLineL(getDateValue("dirdate", "MM/dd/yy"), 10),
                            CutLineL(getValue("diicode1"), 2) + " " + CutLineL(getValue("diicode2"), 2) + " " + CutLineL(getValue("diicode3"), 2) + " " + CutLineL(getValue("diicode4"), 2)}));

                    refVec.add(refLine);

                    Vector adminLine = new Vector(Arrays.asList(new String[]{CutLineL(getDateValue("diondate", "MM/dd/yy"), 10),
                            CutLineL(getValue("diadact1"), 2) + " " + CutLineL(getValue("diadact2"), 2) + " " + CutLineL(getValue("diadact3"), 2) + " " + CutLineL(getValue("diadact4"), 2)}));

                    adminVec.add(adminLine);

                    Vector sisLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("disisaction"), 3),
                            CutLineL(getValue("disisincident"), 7)}));

                    sisVec.add(sisLine);

                    Vector expLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("direcexp"), 2),
                            CutLineL(getValue("diexphdate"), 10),
                            CutLineL(getDateValue("diexprdate", "MM/dd/yy"), 10),
                            CutLineL(getDateValue("diexpreturn", "MM/dd/yy"), 2),
                            CutLineL(getValue("diexptransf"), 2),
                            CutLineL(getValue("diexpsystem"), 2),
                            CutLineL(getValue("diwtype"), 2)}));

                    expVec.add(expLine);

                    Vector insLine = new Vector(Arrays.asList(new String[]{CutLineL(daysIn, 3),
                            CutLineL(startDate, 10),
                            CutLineL(endDate, 10)}));

                    insVec.add(insLine);

                    Vector outsLine = new Vector(Arrays.asList(new String[]{CutLineL(daysOut, 3),
                            CutLineL(startODate, 10),
                            CutLineL(endODate, 10)}));

                    outsVec.add(outsLine);

                    Vector detLine = new Vector(Arrays.asList(new String[]{getValue("dichar9"),
                            getValue("didetendfrom", "MM/dd/yy"),
                            getValue("didetendto", "MM/dd/yy"),
                            getValue("didetendroom"),
                            mon, tue, wed, thu, fri, sat}));

                    detVec.add(detLine);

                    Vector totalLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("dipoints") + " " + getValue("dicredits"), 12),
                            CutLineL(getValue("direpbylname") + " " + getValue("direpbyfname"), 25),
                            CutLineL(getValue("didis"), 5)}));

                    endVec.add(totalLine);

                    rowCount++;
                } catch (NullPointerException npe) {
                }

            } while (CentralQuery.next());

            lastRow = rowCount;

            printJasper(2);

            return "";
        } catch (SQLException sqle) {
            return "";
        }
    }

    private String printPendingList() {
        try {
            printLine = "";

            String currentDate = getLDate();
            String todaysDate = "";
            String add = "";

            for (int i = 0; i < currentDate.length(); i++) {
                add = currentDate.substring(i, i + 1);
                if (add.equals("/")) {
                } else {
                    todaysDate = todaysDate + add;
                }
            }

            String SelectS = "SELECT stschool, stlname, stfname, stmidname, stethnic, stgender, discipline.* " +
                    " FROM discipline, stu0001 " +
                    " WHERE disidno = stsidno and dirdate >= '" + dateFromField.getText().trim() + "' and " +
                    "dirdate <= '" + dateToField.getText().trim() + "' and diconfer = 'Y' " +
                    " and styear = '" + schoolYearS + "' ";

            if (!schoolNumberS.equals("700"))
                SelectS = SelectS + "and stschool = '" + schoolNumberS + "' and dischool = stschool ";

            SelectS = SelectS + "and ((stedate is null or stedate <= '" + dateToField.getText().trim() + "') and (stldate is null or " +
                    "stldate > '" + dateFromField.getText().trim() + "'))";

            SelectS = SelectS + " and didistrict = '" + schoolDistrictS + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";

            System.out.println("DISCIPLINE QUERY: \n" + SelectS);

            Query(SelectS);
            int rowCount;
            try {
                CentralQuery.last();
                CentralQuery.getRow();
                stuVec = new Vector();
                refVec = new Vector();
                adminVec = new Vector();
                sisVec = new Vector();
                expVec = new Vector();
                insVec = new Vector();
                outsVec = new Vector();
                detVec = new Vector();
                endVec = new Vector();
                CentralQuery.first();
                rowCount = 0;
            } catch (NullPointerException npe) {
                return "";
            }

            do {
                try {
                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String startDate = "";
                    String startODate = "";

                    String days = getValue("didays");
                    if (getValue("diofromdate").length() < 1) {
                        endDate = getDateValue("ditodate", "MM/dd/yy");
                        startDate = getDateValue("difromdate", "MM/dd/yy");
                        daysIn = days;
                    } else {
                        endODate = getDateValue("diotodate", "MM/dd/yy");
                        startODate = getDateValue("diofromdate", "MM/dd/yy");
                        daysOut = days;
                    }

                    String dows = getValue("didows");

                    String mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";

                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = getValue("dimonstart") + "-" + getValue("dimonend");
                        if (mon.length() < 2)
                            mon = " ";
                    }
                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = getValue("dituestart") + "-" + getValue("ditueend");
                        if (tue.length() < 2)
                            tue = " ";
                    }
                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = getValue("diwedstart") + "-" + getValue("diwedend");
                        if (wed.length() < 2)
                            wed = " ";
                    }
                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = getValue("dithustart") + "-" + getValue("dithuend");
                        if (thu.length() < 2)
                            thu = " ";
                    }
                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = getValue("difristart") + "-" + getValue("difriend");
                        if (fri.length() < 2)
                            fri = " ";
                    }
                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = getValue("disatstart") + "-" + getValue("disatend");
                        if (sat.length() < 2)
                            sat = " ";
                    }

                    Vector baseLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("stschool"), 3),
                            CutLineL(getValue("stlname") + " " + getValue("stfname") + " " + getValue("stmidname"), 20),
                            StringUtil.scrub(getValue("disidno")),
                            StringUtil.scrub(getValue("stethnic")),
                            StringUtil.scrub(getValue("stgender")),
                            CutLineL(getValue("digrade"), 3),
                            CutLineL(getValue("direfno"), 3)}));

                    stuVec.add(baseLine);

                    Vector refLine = new Vector(Arrays.asList(new String[]{CutLineL(getDateValue("dirdate", "MM/dd/yy"), 10),
                            CutLineL(getValue("diicode1"), 2) + " " + CutLineL(getValue("diicode2"), 2) + " " +
                                    CutLineL(getValue("diicode3"), 2) + " " + CutLineL(getValue("diicode4"), 2)}));

                    refVec.add(refLine);

                    Vector adminLine = new Vector(Arrays.asList(new String[]{CutLineL(getDateValue("diondate", "MM/dd/yy"), 10),
                            CutLineL(getValue("diadact1"), 2) + " " + CutLineL(getValue("diadact2"), 2) + " " +
                                    CutLineL(getValue("diadact3"), 2) + " " + CutLineL(getValue("diadact4"), 2)}));

                    adminVec.add(adminLine);

                    Vector sisLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("disisincident"), 4),
                            CutLineL(getValue("disisaction"), 4)}));

                    sisVec.add(sisLine);

                    Vector expLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("direcexp"), 3),
                            CutLineL(getValue("diexphdate"), 10),
                            CutLineL(getDateValue("diexprdate", "MM/dd/yy"), 10),
                            CutLineL(getDateValue("diexpreturn", "MM/dd/yy"), 3),
                            CutLineL(getValue("diexptransf"), 3),
                            CutLineL(getValue("diexpsystem"), 3),
                            CutLineL(getValue("diwtype"), 5)}));

                    expVec.add(expLine);

                    Vector insLine = new Vector(Arrays.asList(new String[]{CutLineL(daysIn, 3),
                            CutLineL(startDate, 10),
                            CutLineL(endDate, 10)}));

                    insVec.add(insLine);

                    Vector outsLine = new Vector(Arrays.asList(new String[]{CutLineL(daysOut, 3),
                            CutLineL(startODate, 10),
                            CutLineL(endODate, 10)}));

                    outsVec.add(outsLine);

                    Vector detLine = new Vector(Arrays.asList(new String[]{getValue("dichar9"),
                            getValue("didetendfrom", "MM/dd/yy"),
                            getValue("didetendto", "MM/dd/yy"),
                            getValue("didetendroom"),
                            mon, tue, wed, thu, fri, sat}));

                    detVec.add(detLine);

                    Vector totalLine = new Vector(Arrays.asList(new String[]{CutLineL(getValue("dipoints") + " " + getValue("dicredits"), 12),
                            CutLineL(getValue("direpbylname") + " " + getValue("direpbyfname"), 25),
                            CutLineL(getValue("didis"), 5)}));

                    endVec.add(totalLine);

                    rowCount++;
                } catch (NullPointerException npe) {
                }
                lastRow = rowCount;
            } while (CentralQuery.next());

            printJasper(3);
            return "";
        } catch (SQLException sqle) {
            return "";
        }
    }

}
