package pams.disc;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

// Builds the table rows and the printable text lines for discipline
// incident lists.
public class discPrintLists extends JFrame implements Runnable, Printable,
        ActionListener {

    private JTextField dateFromField =
            new JTextField();

    private JTextField dateToField =
            new JTextField();

    private ResultSet CentralQuery = null;

    private String printLine = "";
    private String schoolDistrictS = "";
    private String schoolNumberS = "";
    private String schoolYearS = "";

    // Vector for these tables...
    private Vector LeftTableV = null;

    private Vector RightTableV = null;

    // Actual table data in arrays...
    private String[] stuArray = null;
    private String[] refArray = null;
    private String[] adminArray = null;
    private String[] sisArray = null;
    private String[] expArray = null;
    private String[] insArray = null;
    private String[] outsArray = null;
    private String[] detArray = null;
    private String[] endArray = null;

    private int elementSort = 0;

    private int lastRow = 0;
    private int rowCount = 0;

    // Fill admin incidents
    private void fillAdminTable() {

        try {

            String currentDate = getLDate();

            String todaysDate = "";
            String add = "";
            for (int l = 0; l < currentDate.length(); l++) {
                add = currentDate.substring(l, (l + 1));
                if (!add.equals("/")) {
                    todaysDate += add;
                }
            }

            String SelectS
                    = "SELECT DISTINCT ON (stlname, stfname, disidno, direfno) stschool, stlname, stfname, stmidname,"
                    + "stu0001.recnum, discipline.* "
                    + "FROM discipline, stu0001 "
                    + "WHERE disidno = stsidno "
                    + "and dirdate IS NOT NULL "
                    + "AND dirdate >= '" + dateFromField.getText().trim()
                    + "' "
                    + "AND dirdate <= '" + dateToField.getText().trim() + "' "
                    + "AND styear = '" + schoolYearS + "' "
                    + "AND didistrict = stdistrict "
                    + "AND didistrict = '" + schoolDistrictS + "' "
                    + "and dischool = stschool "
                    + "AND (ditacode1 = '06' OR ditacode2 = '06' "
                    + "OR ditacode3 = '06' OR ditacode4 = '06')"
                    + "AND ( (diadact1 IS NULL OR btrim(diadact1) = '') "
                    + "AND (diadact2 IS NULL OR btrim(diadact2) = '') "
                    + "AND (diadact3 IS NULL OR btrim(diadact3) = '') "
                    + "AND (diadact4 IS NULL OR btrim(diadact4) = '') "
                    + "   ) ";

            if (!schoolNumberS.equals("700")) {
                SelectS += "AND stschool = '" + schoolNumberS + "' ";
            }

            SelectS += "ORDER BY stlname, stfname, disidno, direfno";

            System.out.println("DISCIPLINE QUERY: \n" + SelectS);

            Query(SelectS);

            try {
                CentralQuery.first();
            } catch (NullPointerException npe) {
                return;
            }
            rowCount = 0;

            LeftTableV = new Vector(1, 1);
            RightTableV = new Vector(1, 1);
            Vector leftV = null;
            Vector rightV = null;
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
                        startODate = "";
                        startDate = getValue("difromdate");
                        startDate = getValue("difromdate");
                        if (startDate.length() > 0) {
                            endDate = getValue("ditodate");
                            daysIn = days;
                        } else {
                            startDate = "";
                        }
                    } else {
                        endODate = getValue("diotodate");
                        startODate = getValue("diofromdate");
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
                        mon = getValue("dimonstart") + "-"
                                + getValue("dimonend");
                        if (mon.length() < 2) {
                            mon = " ";
                        }
                    }

                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = getValue("dituestart") + "-"
                                + getValue("ditueend");
                        if (tue.length() < 2) {
                            tue = " ";
                        }
                    }

                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = getValue("diwedstart") + "-"
                                + getValue("diwedend");
                        if (wed.length() < 2) {
                            wed = " ";
                        }
                    }

                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = getValue("dithustart") + "-"
                                + getValue("dithuend");
                        if (thu.length() < 2) {
                            thu = " ";
                        }
                    }

                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = getValue("difristart") + "-"
                                + getValue("difriend");
                        if (fri.length() < 2) {
                            fri = " ";
                        }
                    }

                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = getValue("disatstart") + "-"
                                + getValue("disatend");
                        if (sat.length() < 2) {
                            sat = " ";
                        }
                    }

                    // Student line...
                    leftV = new Vector(1, 1);
                    //Fill students table...
                    leftV.addElement(getValue("stschool")); // 0
                    leftV.addElement(getValue("stlname") + " "
                            + getValue("stfname") + " "
                            + getValue("stmidname")); // 1
                    leftV.addElement(getValue("digrade")); // 2

                    // REF
                    leftV.addElement(getValue("direfno")); // 3
                    leftV.addElement(getValue("dirdate")); // 4
                    leftV.addElement(getValue("diicode1")); // 5
                    leftV.addElement(getValue("diicode2")); // 6
                    leftV.addElement(getValue("diicode3")); // 7
                    leftV.addElement(getValue("diicode4")); // 8
                    leftV.addElement(getValue("diicdesc1")); // 9
                    leftV.addElement(getValue("diondate")); // 10

                    // ADMIN
                    leftV.addElement(getValue("diadact1")); // 11
                    leftV.addElement(getValue("diadact2")); // 12
                    leftV.addElement(getValue("diadact3")); // 13
                    leftV.addElement(getValue("diadact4")); // 14
                    leftV.addElement(getValue("diaddesc1")); // 15

                    // SIS
                    leftV.addElement(getValue("disisincident")); // 16
                    leftV.addElement(getValue("disisaction")); // 17
                    leftV.addElement(getValue("disisincdesc")); // 18

                    // EXPULSION
                    leftV.addElement(getValue("direcexp")); // 19
                    leftV.addElement(getValue("diexphdate")); // 20
                    leftV.addElement(getValue("diexprdate")); // 21
                    leftV.addElement(getValue("diexpreturn")); // 22
                    leftV.addElement(getValue("diexptransf")); // 23
                    leftV.addElement(getValue("diexpsystem")); // 24

                    // WEAPONS
                    leftV.addElement(getValue("diwtype")); // 25
                    leftV.addElement(getValue("diconfer")); // 26

                    // Other...
                    leftV.addElement(getValue("diotherdesc")); // 27
                    leftV.addElement(getValue("diconfdate")); // 28
                    leftV.addElement(getValue("diconftime")); // 29
                    // In/out days data.

                    leftV.addElement(daysIn); // 30
                    leftV.addElement(startDate); // 31
                    leftV.addElement(endDate); // 32
                    leftV.addElement(daysOut); // 33
                    leftV.addElement(startODate); // 34
                    leftV.addElement(endODate); // 35
                    // Server Points...
                    leftV.addElement(getValue("dipoints") + " " + getValue("dicredits")); // 36
                    leftV.addElement(getValue("direpbylname") + " " + getValue("direpbyfname")); // 37
                    leftV.addElement(getValue("didis")); // 38
                    // Detention data...
                    leftV.addElement(getValue("dichar9")); // 39
                    leftV.addElement(getValue("didetendfrom")); // 40
                    leftV.addElement(getValue("didetendto")); // 41
                    leftV.addElement(getValue("didetendroom")); // 42

                    // M-T-W-T-F-S
                    leftV.addElement(mon);
                    leftV.addElement(tue);
                    leftV.addElement(wed);
                    leftV.addElement(thu);
                    leftV.addElement(fri);
                    leftV.addElement(sat);

                    leftV.addElement(getValue("disidno"));
                    leftV.addElement(getValue("recnum")); // 50
                    LeftTableV.addElement(leftV);

                    // Now fill in the right profile table...
                    rightV = new Vector(1, 1);

                    // REF
                    rightV.addElement(getValue("direfno")); // 0
                    rightV.addElement(getValue("dirdate")); // 1
                    rightV.addElement(getValue("diicode1")); // 2
                    rightV.addElement(getValue("diicode2")); // 3
                    rightV.addElement(getValue("diicode3")); // 4
                    rightV.addElement(getValue("diicode4")); // 5
                    rightV.addElement(getValue("diicdesc1")); // 6
                    rightV.addElement(getValue("diondate")); // 7

                    // ADMIN
                    rightV.addElement(getValue("diadact1")); // 8
                    rightV.addElement(getValue("diadact2")); // 9
                    rightV.addElement(getValue("diadact3")); // 10
                    rightV.addElement(getValue("diadact4")); // 11
                    rightV.addElement(getValue("diaddesc1")); // 12

                    // SIS
                    rightV.addElement(getValue("disisincident")); // 13
                    rightV.addElement(getValue("disisaction")); // 14
                    rightV.addElement(getValue("disisincdesc")); // 15

                    // EXPULSION
                    rightV.addElement(getValue("direcexp")); // 16
                    rightV.addElement(getValue("diexphdate")); // 17
                    rightV.addElement(getValue("diexprdate")); // 18
                    rightV.addElement(getValue("diexpreturn")); // 19
                    rightV.addElement(getValue("diexptransf")); // 20
                    rightV.addElement(getValue("diexpsystem")); // 21

                    // WEAPONS
                    rightV.addElement(getValue("diwtype")); // 22
                    rightV.addElement(getValue("diconfer")); // 23

                    // Other...
                    rightV.addElement(getValue("diotherdesc")); // 24
                    rightV.addElement(getValue("diconfdate")); // 25
                    rightV.addElement(getValue("diconftime")); // 26
                    // In/out days data.
                    rightV.addElement(daysIn); // 27
                    rightV.addElement(startDate); // 28
                    rightV.addElement(endDate); // 29

                    rightV.addElement(daysOut); // 30
                    rightV.addElement(startODate); // 31
                    rightV.addElement(endODate); // 32
                    // Server Points...
                    rightV.addElement(getValue("dipoints") + " " + getValue("dicredits")); // 33
                    rightV.addElement(getValue("direpbylname") + " " + getValue("direpbyfname"));
                    rightV.addElement(getValue("didis"));
                    // Detention data...
                    rightV.addElement(getValue("dichar9")); // 36
                    rightV.addElement(getValue("didetendfrom")); // 37
                    rightV.addElement(getValue("didetendto")); // 38
                    rightV.addElement(getValue("didetendroom")); // 39

                    // M-T-W-T-F-S
                    rightV.addElement(mon); // 40
                    rightV.addElement(tue); // 41
                    rightV.addElement(wed); // 42
                    rightV.addElement(thu); // 43
                    rightV.addElement(fri); // 44
                    rightV.addElement(sat); // 45

                    // School number...
                    rightV.addElement(getValue("stschool")); // 46
                    rightV.addElement(getValue("stlname") + " "
                            + getValue("stfname") + " "
                            + getValue("stmidname")); // 47
                    rightV.addElement(getValue("digrade")); // 48
                    RightTableV.addElement(rightV);
                } catch (java.lang.NullPointerException npe) {
                    /* Soaks up error */ }
            } while (CentralQuery.next());
        } catch (SQLException sqle) {
            /* Soaks up error */ }
    }

    private void makeRowVisible(JTable table, int row) {
        // get the rectangle that represents the row so the table can
        // scroll it into view. cellRect is relative to the top-left
        // corner of the table
        Rectangle cellRect = table.getCellRect(row, elementSort, true);
        if (cellRect != null) {
            // the table must scroll the row so that it is visible.
            table.scrollRectToVisible(cellRect);
        }
    }

    // Print complete discipline list
    private String printCompleteList() {
        try {

            printLine = "";
            String currentDate = getLDate();
            String todaysDate = "";
            String add = "";
            for (int l = 0; l < currentDate.length(); l++) {
                add = currentDate.substring(l, (l + 1));
                if (!add.equals("/")) {
                    todaysDate += add;
                }
            }

            String SelectS
                    = "SELECT stschool, stlname, stfname, stmidname, stethnic, stgender, stu0001.recnum, discipline.* "
                    + " FROM discipline, stu0001 "
                    + " WHERE disidno = stsidno and dirdate >= '" + dateFromField.getText().trim() + "'"
                    + " and dirdate <= '" + dateToField.getText().trim() + "' and styear = '" + schoolYearS + "' ";

            if (!schoolNumberS.equals("700")) {
                SelectS += " and stschool = '" + schoolNumberS + "' and dischool = stschool ";
            }

            // Check the student is not enr/lft at date range.
            SelectS += "and ((stedate is null or stedate <= '" + dateToField.getText().trim()
                    + "') and (stldate is null or stldate > '" + dateFromField.getText().trim() + "'))";

            SelectS += "  and didistrict = '" + schoolDistrictS + "'"
                    + " and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";

            Query(SelectS);

            int rowCount = 0;
            try {
                CentralQuery.last();
                int size = CentralQuery.getRow();

                // Init arrays to size of result set...
                stuArray = new String[size];
                refArray = new String[size];
                adminArray = new String[size];
                sisArray = new String[size];
                expArray = new String[size];
                insArray = new String[size];
                outsArray = new String[size];
                detArray = new String[size];
                endArray = new String[size];

                CentralQuery.first();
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
                        endDate = getValue("ditodate");
                        startDate = getValue("difromdate");
                        daysIn = days;
                    } else {
                        endODate = getValue("diotodate");
                        startODate = getValue("diofromdate");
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
                        mon = getValue("dimonstart") + "-"
                                + getValue("dimonend");
                        if (mon.length() < 2) {
                            mon = " ";
                        }
                    }

                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = getValue("dituestart") + "-"
                                + getValue("ditueend");
                        if (tue.length() < 2) {
                            tue = " ";
                        }
                    }

                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = getValue("diwedstart") + "-"
                                + getValue("diwedend");
                        if (wed.length() < 2) {
                            wed = " ";
                        }
                    }

                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = getValue("dithustart") + "-"
                                + getValue("dithuend");
                        if (thu.length() < 2) {
                            thu = " ";
                        }
                    }

                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = getValue("difristart") + "-"
                                + getValue("difriend");
                        if (fri.length() < 2) {
                            fri = " ";
                        }
                    }

                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = getValue("disatstart") + "-"
                                + getValue("disatend");
                        if (sat.length() < 2) {
                            sat = " ";
                        }
                    }

                    // Student line...
                    String baseLine
                            = CutLineL(getValue("stschool"), 3) + " "
                            + CutLineL(getValue("stlname") + " "
                                    + getValue("stfname") + " "
                                    + getValue("stmidname"), 20) + " "
                            + CutLineL(getValue("digrade"), 3) + " "
                            + CutLineL(getValue("direfno"), 3);
                    stuArray[rowCount] = baseLine;

                    String refLine
                            = CutLineL(getValue("dirdate"), 10) + " "
                            + CutLineL(getValue("diicode1"), 2) + " "
                            + CutLineL(getValue("diicode2"), 2) + " "
                            + CutLineL(getValue("diicode3"), 2) + " "
                            + CutLineL(getValue("diicode4"), 2) + " "
                            + CutLineL(getValue("diicdesc1"), 25);
                    refArray[rowCount] = refLine;

                    String adminLine
                            = CutLineL(getValue("diondate"), 10) + " "
                            + CutLineL(getValue("diadact1"), 2) + " "
                            + CutLineL(getValue("diadact2"), 2) + " "
                            + CutLineL(getValue("diadact3"), 2) + " "
                            + CutLineL(getValue("diadact4"), 2) + " "
                            + CutLineL(getValue("diaddesc1"), 25);
                    adminArray[rowCount] = adminLine;

                    String sisLine
                            = CutLineL(getValue("disisaction"), 3)
                            + " " + CutLineL(getValue("disisincident"), 7)
                            + " " + CutLineL(getValue("disisincdesc"), 26);
                    sisArray[rowCount] = sisLine;

                    // EXPULSION
                    String expLine
                            = CutLineL(getValue("direcexp"), 3)
                            + " " + CutLineL(getValue("diexphdate"), 12)
                            + " " + CutLineL(getValue("diexprdate"), 12)
                            + " " + CutLineL(getValue("diexpreturn"), 3)
                            + " " + CutLineL(getValue("diexptransf"), 3)
                            + " " + CutLineL(getValue("diexpsystem"), 3)
                            + " " + CutLineL(getValue("diwtype"), 7);
                    expArray[rowCount] = expLine;

                    // Use to count days (if not given (i.e. In school)).
                    JTextField startT = new JTextField();
                    JTextField endT = new JTextField();

                    startT.setText(startDate);
                    endT.setText(endDate);
                    if (daysIn.length() < 1) {
                        daysIn = CountDays(startT, endT);
                    }

                    String insLine
                            = CutLineL(daysIn, 3)
                            + " " + CutLineL(startDate, 10)
                            + " " + CutLineL(endDate, 10);
                    insArray[rowCount] = insLine;

                    String outsLine
                            = CutLineL(daysOut, 3)
                            + " " + CutLineL(startODate, 10)
                            + " " + CutLineL(endODate, 10);
                    outsArray[rowCount] = outsLine;

                    String detLine
                            = CutLineL(getValue("dichar9"), 3)
                            + " " + CutLineL(getValue("didetendfrom"), 10)
                            + " " + CutLineL(getValue("didetendto"), 10)
                            + " " + CutLineL(getValue("didetendroom"), 20)
                            + " " + CutLineL(mon, 12)
                            + " " + CutLineL(tue, 12)
                            + " " + CutLineL(wed, 12)
                            + " " + CutLineL(thu, 12)
                            + " " + CutLineL(fri, 12)
                            + " " + CutLineL(sat, 12);
                    detArray[rowCount] = detLine;

                    String totalLine
                            = CutLineL(getValue("dipoints") + " "
                                    + getValue("dicredits"), 12) + " "
                            + CutLineL(getValue("direpbylname") + " "
                                    + getValue("direpbyfname"), 25) + " "
                            + CutLineL(getValue("didis"), 5);
                    endArray[rowCount] = totalLine;

                    rowCount++;
                } catch (java.lang.NullPointerException npe) {
                    /* Soaks up error */ }
                lastRow = rowCount;
            } while (CentralQuery.next());
        } catch (SQLException sqle) {
            /* Soaks up error */ }
        return "";
    }

}
