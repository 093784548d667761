package pams.disc;
import java.awt.event.ActionListener;
import java.awt.print.Printable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;

public class discPrintLists extends JFrame implements Runnable, Printable, ActionListener
{
    private JTextField dateFromField = new JTextField();
    private JTextField dateToField = new JTextField();
    private ResultSet CentralQuery = null;
    private String schoolDistrictS = "";
    private String schoolNumberS = "";
    private String schoolYearS = "";
    private Vector LeftTableV = null;
    private Vector RightTableV = null;

    private int rowCount = 0;

    /**
     * Wraps a typed value as a PostgreSQL escape-string literal (E'...'). Backslashes are doubled
     * first, then single quotes, so a typed O'Neil becomes E'O''Neil' and a typed \ becomes E'\\'.
     * The value is trimmed, so surrounding blanks never reach the query.
     */
    private static String dateLiteral(String value) {
        return "E'" + value.trim().replace("\\", "\\\\").replace("'", "''") + "'";
    }

    /**
     * Builds the detention list: incidents with a detention start, reported between the From and
     * To fields, whose detention ends on or after the current date. It fills LeftTableV and
     * RightTableV with one row each per result row. If the query leaves CentralQuery null, the
     * method returns before either table is replaced.
     */
    private void fillDetentionTable() {
        try {
            String currentDate = this.getLDate();
            String todaysDate = "";
            String add = "";

            for(int i = 0; i < currentDate.length(); ++i) {
                add = currentDate.substring(i, i + 1);
                if (!add.equals("/")) {
                    todaysDate = todaysDate + add;
                }
            }

            // Typed dates are written as escaped string literals so they stay inside the SQL literals
            String SelectS = "SELECT stschool, stlname, stfname, stmidname, stu0001.recnum, discipline.*  FROM discipline, stu0001  WHERE disidno = stsidno and didetendfrom IS NOT NULL and dirdate >= " + dateLiteral(this.dateFromField.getText()) + " and dirdate <= " + dateLiteral(this.dateToField.getText()) + " and didetendto >= '" + this.getLDate() + "' and styear = '" + this.schoolYearS + "' ";
            // Any school number other than "700" limits the list to that school and requires the
            // incident's school to match the student's. With "700", every school in the district
            // is listed.
            if (!this.schoolNumberS.equals("700")) {
                SelectS = SelectS + "and stschool = '" + this.schoolNumberS + "' and dischool = stschool ";
            }

            // Keeps students whose enrollment overlaps the requested range: entered on or before
            // the To date (or no entry date) and left after the From date (or no leave date).
            SelectS = SelectS + "and ((stedate is null or stedate <= " + dateLiteral(this.dateToField.getText()) + ") and (stldate is null or stldate > " + dateLiteral(this.dateFromField.getText()) + "))";
            // The sort order fixes the row order of both tables, so the two stay aligned row for
            // row.
            SelectS = SelectS + " and didistrict = '" + this.schoolDistrictS + "' and didistrict = stdistrict ORDER BY stlname, stfname, disidno, direfno";
            System.out.println("DISCIPLINE QUERY: \n" + SelectS);
            this.Query(SelectS);

            try {
                // A null CentralQuery surfaces here as a NullPointerException and ends the method.
                // The do/while below handles the current row before next() is ever called, so this
                // call must place the cursor on the first row.
                this.CentralQuery.first();
            } catch (NullPointerException npe) {
                return;
            }

            this.LeftTableV = new Vector(1, 1);
            this.RightTableV = new Vector(1, 1);
            Vector leftV = null;
            Vector rightV = null;

            // A NullPointerException inside one row drops only that row from both tables, and the
            // loop goes on. A SQLException from next() ends the loop and leaves the rows added so
            // far.
            do {
                try {
                    String startODate = this.getValue("diofromdate");
                    String startDate = "";
                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String days = this.getValue("didays");
                    // An empty out-of-school start date means the days count belongs to the
                    // in-school columns, and then only if an in-school start date exists.
                    // Otherwise it belongs to the out-of-school columns. The count is never
                    // written to both.
                    if (startODate.length() < 1) {
                        startODate = "";
                        startDate = this.getValue("difromdate");
                        if (startDate.length() > 0) {
                            endDate = this.getValue("ditodate");
                            daysIn = days;
                        } else {
                            startDate = "";
                        }
                    } else {
                        endODate = this.getValue("diotodate");
                        daysOut = days;
                    }

                    // The day letters are M, T, W, R, F and S. A letter found anywhere in didows
                    // fills that day's "start-end" text. Days not listed stay "".
                    String dows = this.getValue("didows");
                    String mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";
                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = this.getValue("dimonstart") + "-" + this.getValue("dimonend");
                        // When both times are empty, the joined text is just "-" (length 1). It is
                        // replaced by a single blank so the day still shows as scheduled but has
                        // no times.
                        if (mon.length() < 2) {
                            mon = " ";
                        }
                    }

                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = this.getValue("dituestart") + "-" + this.getValue("ditueend");
                        if (tue.length() < 2) {
                            tue = " ";
                        }
                    }

                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = this.getValue("diwedstart") + "-" + this.getValue("diwedend");
                        if (wed.length() < 2) {
                            wed = " ";
                        }
                    }

                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = this.getValue("dithustart") + "-" + this.getValue("dithuend");
                        if (thu.length() < 2) {
                            thu = " ";
                        }
                    }

                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = this.getValue("difristart") + "-" + this.getValue("difriend");
                        if (fri.length() < 2) {
                            fri = " ";
                        }
                    }

                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = this.getValue("disatstart") + "-" + this.getValue("disatend");
                        if (sat.length() < 2) {
                            sat = " ";
                        }
                    }

                    // Column order in leftV is positional. Readers index into it, so insert or
                    // remove entries only together with those readers. It holds 51 entries and
                    // ends with disidno and recnum.
                    leftV = new Vector(1, 1);
                    leftV.addElement(this.getValue("stschool"));
                    leftV.addElement(this.getValue("stlname") + " " + this.getValue("stfname") + " " + this.getValue("stmidname"));
                    leftV.addElement(this.getValue("digrade"));
                    leftV.addElement(this.getValue("direfno"));
                    leftV.addElement(this.getValue("dirdate"));
                    leftV.addElement(this.getValue("diicode1"));
                    leftV.addElement(this.getValue("diicode2"));
                    leftV.addElement(this.getValue("diicode3"));
                    leftV.addElement(this.getValue("diicode4"));
                    leftV.addElement(this.getValue("diicdesc1"));
                    leftV.addElement(this.getValue("diondate"));
                    leftV.addElement(this.getValue("diadact1"));
                    leftV.addElement(this.getValue("diadact2"));
                    leftV.addElement(this.getValue("diadact3"));
                    leftV.addElement(this.getValue("diadact4"));
                    leftV.addElement(this.getValue("diaddesc1"));
                    leftV.addElement(this.getValue("disisincident"));
                    leftV.addElement(this.getValue("disisaction"));
                    leftV.addElement(this.getValue("disisincdesc"));
                    leftV.addElement(this.getValue("direcexp"));
                    leftV.addElement(this.getValue("diexphdate"));
                    leftV.addElement(this.getValue("diexprdate"));
                    leftV.addElement(this.getValue("diexpreturn"));
                    leftV.addElement(this.getValue("diexptransf"));
                    leftV.addElement(this.getValue("diexpsystem"));
                    leftV.addElement(this.getValue("diwtype"));
                    leftV.addElement(this.getValue("diconfer"));
                    leftV.addElement(this.getValue("diotherdesc"));
                    leftV.addElement(this.getValue("diconfdate"));
                    leftV.addElement(this.getValue("diconftime"));
                    leftV.addElement(daysIn);
                    leftV.addElement(startDate);
                    leftV.addElement(endDate);
                    leftV.addElement(daysOut);
                    leftV.addElement(startODate);
                    leftV.addElement(endODate);
                    leftV.addElement(this.getValue("dipoints") + " " + this.getValue("dicredits"));
                    leftV.addElement(this.getValue("direpbylname") + " " + this.getValue("direpbyfname"));
                    leftV.addElement(this.getValue("didis"));
                    leftV.addElement(this.getValue("dichar9"));
                    leftV.addElement(this.getValue("didetendfrom"));
                    leftV.addElement(this.getValue("didetendto"));
                    leftV.addElement(this.getValue("didetendroom"));
                    leftV.addElement(mon);
                    leftV.addElement(tue);
                    leftV.addElement(wed);
                    leftV.addElement(thu);
                    leftV.addElement(fri);
                    leftV.addElement(sat);
                    leftV.addElement(this.getValue("disidno"));
                    leftV.addElement(this.getValue("recnum"));
                    this.LeftTableV.addElement(leftV);
                    // rightV has the same incident columns as leftV, but school, name and grade
                    // move to the end, and disidno and recnum are left out. It holds 49 entries.
                    rightV = new Vector(1, 1);
                    rightV.addElement(this.getValue("direfno"));
                    rightV.addElement(this.getValue("dirdate"));
                    rightV.addElement(this.getValue("diicode1"));
                    rightV.addElement(this.getValue("diicode2"));
                    rightV.addElement(this.getValue("diicode3"));
                    rightV.addElement(this.getValue("diicode4"));
                    rightV.addElement(this.getValue("diicdesc1"));
                    rightV.addElement(this.getValue("diondate"));
                    rightV.addElement(this.getValue("diadact1"));
                    rightV.addElement(this.getValue("diadact2"));
                    rightV.addElement(this.getValue("diadact3"));
                    rightV.addElement(this.getValue("diadact4"));
                    rightV.addElement(this.getValue("diaddesc1"));
                    rightV.addElement(this.getValue("disisincident"));
                    rightV.addElement(this.getValue("disisaction"));
                    rightV.addElement(this.getValue("disisincdesc"));
                    rightV.addElement(this.getValue("direcexp"));
                    rightV.addElement(this.getValue("diexphdate"));
                    rightV.addElement(this.getValue("diexprdate"));
                    rightV.addElement(this.getValue("diexpreturn"));
                    rightV.addElement(this.getValue("diexptransf"));
                    rightV.addElement(this.getValue("diexpsystem"));
                    rightV.addElement(this.getValue("diwtype"));
                    rightV.addElement(this.getValue("diconfer"));
                    rightV.addElement(this.getValue("diotherdesc"));
                    rightV.addElement(this.getValue("diconfdate"));
                    rightV.addElement(this.getValue("diconftime"));
                    rightV.addElement(daysIn);
                    rightV.addElement(startDate);
                    rightV.addElement(endDate);
                    rightV.addElement(daysOut);
                    rightV.addElement(startODate);
                    rightV.addElement(endODate);
                    rightV.addElement(this.getValue("dipoints") + " " + this.getValue("dicredits"));
                    rightV.addElement(this.getValue("direpbylname") + " " + this.getValue("direpbyfname"));
                    rightV.addElement(this.getValue("didis"));
                    rightV.addElement(this.getValue("dichar9"));
                    rightV.addElement(this.getValue("didetendfrom"));
                    rightV.addElement(this.getValue("didetendto"));
                    rightV.addElement(this.getValue("didetendroom"));
                    rightV.addElement(mon);
                    rightV.addElement(tue);
                    rightV.addElement(wed);
                    rightV.addElement(thu);
                    rightV.addElement(fri);
                    rightV.addElement(sat);
                    rightV.addElement(this.getValue("stschool"));
                    rightV.addElement(this.getValue("stlname") + " " + this.getValue("stfname") + " " + this.getValue("stmidname"));
                    rightV.addElement(this.getValue("digrade"));
                    this.RightTableV.addElement(rightV);
                } catch (NullPointerException npe) {
                }
            } while (this.CentralQuery.next());

        } catch (SQLException sqle) {
        }
    }

    /**
     * Builds the hearing list: incidents reported between the From and To fields where direcexp is
     * Y or E (either case) and no hearing date is recorded yet. It fills the same two tables as
     * the detention list, with the same column layout.
     */
    private void fillHearingTable() {
        try {
            String currentDate = this.getLDate();
            String todaysDate = "";
            String add = "";

            for(int i = 0; i < currentDate.length(); ++i) {
                add = currentDate.substring(i, i + 1);
                if (!add.equals("/")) {
                    todaysDate = todaysDate + add;
                }
            }

            // Typed dates are written as escaped string literals so they stay inside the SQL literals
            String SelectS = "" +
                    "SELECT DISTINCT ON (stlname, stfname, disidno, direfno) " +
                    "stschool, stlname, stfname, stmidname, stu0001.recnum, discipline.* " +

                    "FROM discipline, stu0001 " +

                    "WHERE disidno = stsidno and dirdate IS NOT NULL " +

                    "AND dirdate >= " + dateLiteral(this.dateFromField.getText()) + " " +
                    "AND dirdate <= " + dateLiteral(this.dateToField.getText()) + " " +
                    "AND (direcexp IN ('Y','y','E','e') AND diexphdate IS NULL) " +
                    "AND styear = '" + this.schoolYearS + "' " +
                    "and dischool = stschool " +
                    "AND didistrict = stdistrict " +
                    "AND didistrict = '" + this.schoolDistrictS + "' ";

            // Here the incident school always has to match the student school. A number other than
            // "700" also limits the list to that school.
            if (!this.schoolNumberS.equals("700")) {
                SelectS = SelectS + "AND stschool = '" + this.schoolNumberS + "' ";
            }

            // "IS NOT TRUE" keeps rows whose diisimport is false or null. A plain "= false" would
            // drop the null rows.
            SelectS = SelectS + "and ((stedate is null or stedate <= " + dateLiteral(this.dateToField.getText()) + ") " +
                    "and (stldate is null or stldate > " + dateLiteral(this.dateFromField.getText()) + ")) " +
                    "AND diisimport IS NOT TRUE ";
            SelectS = SelectS + "ORDER BY stlname, stfname, disidno, direfno";
            System.out.println("DISCIPLINE QUERY: \n" + SelectS);
            this.Query(SelectS);

            try {
                this.CentralQuery.first();
            } catch (NullPointerException npe) {
                return;
            }

            // rowCount is reset before the tables are rebuilt.
            this.rowCount = 0;
            this.LeftTableV = new Vector(1, 1);
            this.RightTableV = new Vector(1, 1);
            Vector leftV = null;
            Vector rightV = null;

            do {
                try {
                    String startODate = this.getValue("diofromdate");
                    String startDate = "";
                    String endDate = "";
                    String endODate = "";
                    String daysIn = "";
                    String daysOut = "";
                    String days = this.getValue("didays");
                    String mon;
                    // The in-school / out-of-school split is the same as in the detention list.
                    // The days count goes to exactly one side.
                    if (startODate.length() < 1) {
                        startODate = "";
                        startDate = this.getValue("difromdate");
                        startDate = this.getValue("difromdate");
                        if (startDate.length() > 0) {
                            endDate = this.getValue("ditodate");
                            daysIn = days;
                        } else {
                            startDate = "";
                        }
                    } else {
                        endODate = this.getValue("diotodate");
                        startODate = this.getValue("diofromdate");
                        daysOut = days;
                    }

                    String dows = this.getValue("didows");
                    mon = "";
                    String tue = "";
                    String wed = "";
                    String thu = "";
                    String fri = "";
                    String sat = "";
                    int indexDay = dows.indexOf("M", 0);
                    if (indexDay > -1) {
                        mon = this.getValue("dimonstart") + "-" + this.getValue("dimonend");
                        // "-" alone means both times were empty. A single blank marks the day as
                        // scheduled without times.
                        if (mon.length() < 2) {
                            mon = " ";
                        }
                    }

                    indexDay = dows.indexOf("T", 0);
                    if (indexDay > -1) {
                        tue = this.getValue("dituestart") + "-" + this.getValue("ditueend");
                        if (tue.length() < 2) {
                            tue = " ";
                        }
                    }

                    indexDay = dows.indexOf("W", 0);
                    if (indexDay > -1) {
                        wed = this.getValue("diwedstart") + "-" + this.getValue("diwedend");
                        if (wed.length() < 2) {
                            wed = " ";
                        }
                    }

                    indexDay = dows.indexOf("R", 0);
                    if (indexDay > -1) {
                        thu = this.getValue("dithustart") + "-" + this.getValue("dithuend");
                        if (thu.length() < 2) {
                            thu = " ";
                        }
                    }

                    indexDay = dows.indexOf("F", 0);
                    if (indexDay > -1) {
                        fri = this.getValue("difristart") + "-" + this.getValue("difriend");
                        if (fri.length() < 2) {
                            fri = " ";
                        }
                    }

                    indexDay = dows.indexOf("S", 0);
                    if (indexDay > -1) {
                        sat = this.getValue("disatstart") + "-" + this.getValue("disatend");
                        if (sat.length() < 2) {
                            sat = " ";
                        }
                    }

                    // Same positional layout as the detention list: 51 entries in leftV and 49 in
                    // rightV. The printing and display code reads both lists the same way.
                    leftV = new Vector(1, 1);
                    leftV.addElement(this.getValue("stschool"));
                    leftV.addElement(this.getValue("stlname") + " " + this.getValue("stfname") + " " + this.getValue("stmidname"));
                    leftV.addElement(this.getValue("digrade"));
                    leftV.addElement(this.getValue("direfno"));
                    leftV.addElement(this.getValue("dirdate"));
                    leftV.addElement(this.getValue("diicode1"));
                    leftV.addElement(this.getValue("diicode2"));
                    leftV.addElement(this.getValue("diicode3"));
                    leftV.addElement(this.getValue("diicode4"));
                    leftV.addElement(this.getValue("diicdesc1"));
                    leftV.addElement(this.getValue("diondate"));
                    leftV.addElement(this.getValue("diadact1"));
                    leftV.addElement(this.getValue("diadact2"));
                    leftV.addElement(this.getValue("diadact3"));
                    leftV.addElement(this.getValue("diadact4"));
                    leftV.addElement(this.getValue("diaddesc1"));
                    leftV.addElement(this.getValue("disisincident"));
                    leftV.addElement(this.getValue("disisaction"));
                    leftV.addElement(this.getValue("disisincdesc"));
                    leftV.addElement(this.getValue("direcexp"));
                    leftV.addElement(this.getValue("diexphdate"));
                    leftV.addElement(this.getValue("diexprdate"));
                    leftV.addElement(this.getValue("diexpreturn"));
                    leftV.addElement(this.getValue("diexptransf"));
                    leftV.addElement(this.getValue("diexpsystem"));
                    leftV.addElement(this.getValue("diwtype"));
                    leftV.addElement(this.getValue("diconfer"));
                    leftV.addElement(this.getValue("diotherdesc"));
                    leftV.addElement(this.getValue("diconfdate"));
                    leftV.addElement(this.getValue("diconftime"));
                    leftV.addElement(daysIn);
                    leftV.addElement(startDate);
                    leftV.addElement(endDate);
                    leftV.addElement(daysOut);
                    leftV.addElement(startODate);
                    leftV.addElement(endODate);
                    leftV.addElement(this.getValue("dipoints") + " " + this.getValue("dicredits"));
                    leftV.addElement(this.getValue("direpbylname") + " " + this.getValue("direpbyfname"));
                    leftV.addElement(this.getValue("didis"));
                    leftV.addElement(this.getValue("dichar9"));
                    leftV.addElement(this.getValue("didetendfrom"));
                    leftV.addElement(this.getValue("didetendto"));
                    leftV.addElement(this.getValue("didetendroom"));
                    leftV.addElement(mon);
                    leftV.addElement(tue);
                    leftV.addElement(wed);
                    leftV.addElement(thu);
                    leftV.addElement(fri);
                    leftV.addElement(sat);
                    leftV.addElement(this.getValue("disidno"));
                    leftV.addElement(this.getValue("recnum"));
                    this.LeftTableV.addElement(leftV);
                    rightV = new Vector(1, 1);
                    rightV.addElement(this.getValue("direfno"));
                    rightV.addElement(this.getValue("dirdate"));
                    rightV.addElement(this.getValue("diicode1"));
                    rightV.addElement(this.getValue("diicode2"));
                    rightV.addElement(this.getValue("diicode3"));
                    rightV.addElement(this.getValue("diicode4"));
                    rightV.addElement(this.getValue("diicdesc1"));
                    rightV.addElement(this.getValue("diondate"));
                    rightV.addElement(this.getValue("diadact1"));
                    rightV.addElement(this.getValue("diadact2"));
                    rightV.addElement(this.getValue("diadact3"));
                    rightV.addElement(this.getValue("diadact4"));
                    rightV.addElement(this.getValue("diaddesc1"));
                    rightV.addElement(this.getValue("disisincident"));
                    rightV.addElement(this.getValue("disisaction"));
                    rightV.addElement(this.getValue("disisincdesc"));
                    rightV.addElement(this.getValue("direcexp"));
                    rightV.addElement(this.getValue("diexphdate"));
                    rightV.addElement(this.getValue("diexprdate"));
                    rightV.addElement(this.getValue("diexpreturn"));
                    rightV.addElement(this.getValue("diexptransf"));
                    rightV.addElement(this.getValue("diexpsystem"));
                    rightV.addElement(this.getValue("diwtype"));
                    rightV.addElement(this.getValue("diconfer"));
                    rightV.addElement(this.getValue("diotherdesc"));
                    rightV.addElement(this.getValue("diconfdate"));
                    rightV.addElement(this.getValue("diconftime"));
                    rightV.addElement(daysIn);
                    rightV.addElement(startDate);
                    rightV.addElement(endDate);
                    rightV.addElement(daysOut);
                    rightV.addElement(startODate);
                    rightV.addElement(endODate);
                    rightV.addElement(this.getValue("dipoints") + " " + this.getValue("dicredits"));
                    rightV.addElement(this.getValue("direpbylname") + " " + this.getValue("direpbyfname"));
                    rightV.addElement(this.getValue("didis"));
                    rightV.addElement(this.getValue("dichar9"));
                    rightV.addElement(this.getValue("didetendfrom"));
                    rightV.addElement(this.getValue("didetendto"));
                    rightV.addElement(this.getValue("didetendroom"));
                    rightV.addElement(mon);
                    rightV.addElement(tue);
                    rightV.addElement(wed);
                    rightV.addElement(thu);
                    rightV.addElement(fri);
                    rightV.addElement(sat);
                    rightV.addElement(this.getValue("stschool"));
                    rightV.addElement(this.getValue("stlname") + " " + this.getValue("stfname") + " " + this.getValue("stmidname"));
                    rightV.addElement(this.getValue("digrade"));
                    this.RightTableV.addElement(rightV);
                } catch (NullPointerException npe) {
                }
            } while (this.CentralQuery.next());

        } catch (SQLException sqle) {
        }
    }
}
