package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.print.Printable;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class scIowaTestBlockScheduler
    implements Runnable, Printable {

    /* class variables */
    PCLDataLink dlink = null;
    String schoolDistrictS = "";
    String schoolNumberS = "";
    javax.swing.JTable stuTbl;
    boolean myhasKP = false;
    java.util.Vector districtV;
    java.util.Vector schoolV;
    java.util.Vector yearV;
    Color lightGreenColor =
        new Color(204, 255, 204);
    PAMSComboBox yearC;
    PAMSComboBox districtC;
    PAMSComboBox schoolC;
    PAMSComboBox gradesC;
    PAMSComboBox iowaYearC;
    java.awt.Container parentPane = null;


    /* class functions */

    private java.util.Vector getSchools() {
        /* get list of schools from 'sponsor' table */
        java.util.Vector mschV = new java.util.Vector(1, 1);
        try {
            String SelectGrades =
                "SELECT DISTINCT spname, spschool " +
                "FROM sponsor " +
                "ORDER BY spname, spschool";
            System.out.println("query9 = " + SelectGrades);
            java.sql.ResultSet sponsRS = null;
            try {
                sponsRS = dlink.executeQuery(SelectGrades, false);
            }
            catch (Exception fetchsch) {
                System.out.println("exception fetchsch is:  " + fetchsch);
                new showDialog(parentPane, "Problem reading in sponsor records for school box.\n\nERROR:\n\n" + fetchsch, true);
            }
            // A failed query leaves sponsRS null after the dialog above, so the user may see two
            // dialogs. The caller always gets a Vector, empty when nothing was read, never null.
            if (sponsRS == null) {
                new showDialog(parentPane, "No schools were found to populate the school box.\n", true);
                return mschV;
            }
            try {
                if (!sponsRS.first()) {
                    new showDialog(parentPane, "No sponsor records were found to populdate the school box.\n", true);
                    return mschV;
                }
                // first() has already positioned the cursor on row one, so do/while reads that row
                // before calling next(). A plain while(next()) would skip it.
                do {
                    String nameS = "";
                    String schnumS = "";
                    nameS = sponsRS.getString("spname");
                    schnumS = sponsRS.getString("spschool");
                    if (nameS == null) nameS = "";
                    nameS = nameS.trim();
                    if (schnumS == null) schnumS = "";
                    schnumS = schnumS.trim();
                    // Each entry is the trimmed name, a space, then the trimmed school number. A
                    // null column becomes an empty string, so an entry can be just " " plus the
                    // number, or a name plus a trailing space.
                    mschV.addElement(nameS + " " + schnumS);
                } while (sponsRS.next());
                try {
                    sponsRS.close();
                    sponsRS = null;
                }
                catch (Exception closesponsRS) {
                    // do nothing
                }
            }
            catch (Exception fetchsponerr) {
                System.out.println("exception fetchsponerr is:  " + fetchsponerr);
                new showDialog(parentPane, "Problem building sponsor records for school box.\n\nERROR:\n\n" + fetchsponerr, true);
            }
        }
        catch (Exception getschools) {
            System.out.println("exception getschools is:  " + getschools);
            new showDialog(parentPane, "Problem fetching sponsor records for school box.\n\nERROR:\n\n" + getschools, true);
        }
        return mschV;
    }

    private java.util.Vector getDistricts() {
        /* get list of districts from 'sponsor' table */
        java.util.Vector distVector = new java.util.Vector(1, 1);
        try {
            /* get district ID's for districts combo box */
            String SelectGrades =
                "SELECT DISTINCT spdistrict " +
                "FROM sponsor " +
                "ORDER BY spdistrict";
            System.out.println("query10 = " + SelectGrades);
            java.sql.ResultSet distRS = null;
            try {
                distRS = dlink.executeQuery(SelectGrades, false);
            }
            catch (Exception readdist) {
                System.out.println("exception readdist in 'getDistricts()' is:  " + readdist);
                new showDialog(parentPane, "Problem reading in district number for the district box.\n\nERROR:\n\n" + readdist, true);
            }
            // A null or empty result returns the empty Vector so the district box is built with no
            // entries rather than failing.
            try {
                if (distRS == null) {
                    new showDialog(parentPane, "No district numbers were found to populate the district box.\n", true);
                    return distVector;
                }
                if (!distRS.first()) {
                    new showDialog(parentPane, "No district numbers were found to populate the district box.\n", true);
                    return distVector;
                }
            }
            catch (Exception checkdistrs) {
                System.out.println("exception checkdistrs is:  " + checkdistrs);
				new showDialog(parentPane, "Unable to verify district numbers found\nto populate the district box.\n\nERROR:\n\n" + checkdistrs, true);
                return distVector;
            }
            String value = "";
            do {
                try {
                    value = distRS.getString("spdistrict");
                    if (value == null) value = "";
                    value = value.trim();
                }
                catch (Exception npe) {
                    // A read error on one row is treated as blank and skipped, without stopping
                    // the loop.
                    value = "";
                }
                // Null or blank district values are skipped, so the box never holds an empty
                // entry. DISTINCT is applied before trimming, so values that differ only by spaces
                // can still appear twice.
                if (!value.equals("")) {
                    distVector.addElement(value);
                }
            } while (distRS.next());
            try {
                distRS.close();
                distRS = null;
            }
            catch (Exception closedistrs) {
                // do nothing
            }
        }
        catch (Exception builddisterr) {
            System.out.println("exception builddisterr is:  " + builddisterr);
            new showDialog(parentPane, "Problem fetching district numbers for the district box.\n\nERROR:\n\n" + builddisterr, true);
        }
        return distVector;
    }

    private void loadComboBoxes() {
        /* load up the selection comboBoxes */
        try {
            /* build 'year' box */
            yearC = new PAMSComboBox(yearV);
            // Year, district and grade boxes are editable, so the selected value may be typed text
            // that is not in the list.
            yearC.setEditable(true);

            /* fill district combobox with districts found in
             * Sponsor table
             */
            districtC = new PAMSComboBox(districtV);
            districtC.setEditable(true);
            /* make default value the user's district */
            districtC.setSelectedItem(schoolDistrictS);

            /* fill school combobox with schools found in
             * Sponsor table
             */
            schoolC = new PAMSComboBox(schoolV);
            /* make default value the user's school */
            schoolC.setSelectedItem(schoolNumberS);
            schoolC.setBackground(lightGreenColor);

            // set color of boxes
            districtC.setBackground(lightGreenColor);
            yearC.setBackground(lightGreenColor);
            yearC.setPreferredSize(new java.awt.Dimension(90, 21));

            /* create Years Vectors for Iowa Test Year box */
            java.util.Vector tyearsV = new java.util.Vector(1, 1);
            int startyrI = 2000;
            tyearsV.addElement("2000");
            // getLDate is expected to return a 10-character date whose year is its last four
            // characters (offset 6 onward), e.g. "09/15/2012" gives "2012". Any other length
            // leaves myrS empty, so the year box holds only "2000".
            String mcurrdateS = getLDate();
            if (mcurrdateS == null) mcurrdateS = "";
            mcurrdateS = mcurrdateS.trim();
            String myrS = "";
            try {
                if (mcurrdateS.length() == 10) {
                    myrS = mcurrdateS.substring(6, mcurrdateS.length());
                }
            }
            catch (Exception getcuryrerr) {
                System.out.println("exception getcuryrerr is:  " + getcuryrerr);
            }
            if (myrS == null) myrS = "";
            myrS = myrS.trim();
            int endyrI = Functions.atoi(myrS);
            int nxtyrI = startyrI;
            if (!myrS.equals("")) {
                // The loop runs while nxtyrI <= endyrI, so it adds one year past the current one.
                // With endyrI 2012 the list is "2000" through "2013". If the current year is 2000
                // or earlier, the body still runs once, adding "2001".
                do {
                    nxtyrI++;
                    String vS = "";
                    vS = vS + nxtyrI;
                    tyearsV.addElement(vS);
                } while (nxtyrI <= endyrI);
            }
            iowaYearC = new PAMSComboBox(tyearsV);
            try {
                // This selects the current year as the default. When myrS is empty or not in the
                // list, the selection is left to the combo box.
                iowaYearC.setSelectedItem(myrS);
            }
            catch (Exception setdefiowayr) {
                System.out.println("exception setdefiowayr is:  " + setdefiowayr);
            }

            /* build 'grade' comboBox */
            java.util.Vector gradesV = new java.util.Vector(1, 1);
            // "-1" is the first grade entry, so it is the default selection. Grades are two-digit,
            // zero-padded strings, which keeps them matching stored grade codes as text.
            gradesV.addElement("-1");
            gradesV.addElement("00");
            gradesV.addElement("01");
            gradesV.addElement("02");
            gradesV.addElement("03");
            gradesV.addElement("04");
            gradesV.addElement("05");
            gradesV.addElement("06");
            gradesV.addElement("07");
            gradesV.addElement("08");
            gradesV.addElement("09");
            gradesV.addElement("10");
            gradesV.addElement("11");
            gradesV.addElement("12");
            gradesC = new PAMSComboBox(gradesV);
            gradesC.setEditable(true);
            // The combo box already holds the entries, so the local reference is dropped.
            gradesV = null;

            gradesC.setBackground(lightGreenColor);
            gradesC.setPreferredSize(new java.awt.Dimension(50, 21));

            /* if user has KP and is not at school 700, lock the school and district boxes to their own */
            if (myhasKP & !schoolNumberS.equals("700")) {
                schoolC.addItem(schoolNumberS);
                schoolC.setSelectedItem(schoolNumberS);
                districtC.addItem(schoolDistrictS);
                districtC.setSelectedItem(schoolDistrictS);
                schoolC.setEnabled(false);
                districtC.setEnabled(false);
            }
        }
        catch (Exception primboxes) {
            System.out.println("in 'scIowaTestBlockScheduler.java', exception primboxes is:  " + primboxes);
            new showDialog(parentPane, "Problem found creating selection boxes.\n\nERROR:\n\n" + primboxes, true);
        }
    }
    // end loadComboBoxes

    /**
     *
     * get student table column header
     * @param headerS the column header as sent in
     * @return int - the column number holding the passed-in header
     */
    private int getStuTblColHead(String headerS) {
    try {
        if (headerS == null) headerS = "";
        headerS = headerS.trim();
        if (!headerS.equals("")) {
            try {
                // An empty model skips the loop and falls through to the -1 below without logging.
                if (stuTbl.getModel().getColumnCount() > 0) {
                    for (int nextCol = 0; nextCol < stuTbl.getModel().getColumnCount(); nextCol++) {
                            String nextHeaderS = stuTbl.getModel().getColumnName(nextCol);
                        if (nextHeaderS == null) nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();
                        if (nextHeaderS.equals(headerS)) {
                            return nextCol;
                        }
                    }
                    System.out.println("No matching column was found in method 'getStuTblColHead' of 'scIowaTestBlockScheduler', returning -1:");
                    System.out.println("headerS was:  " + headerS);
                    return -1;
                }
            }
            catch (Exception ee1) {
                System.out.println("Unable to process the HeaderTable in method 'getStuTblColHead' of 'scIowaTestBlockScheduler', returning -1:\n exception is: \n" + ee1);
                System.out.println("headerS was:  " + headerS);
                return -1;
            }
            return -1;
        }
        return -1;
    }
    catch (Exception ee) {
        System.out.println("Unable to get the column number in method 'getStuTblColHead' of 'scIowaTestBlockScheduler', returning -1:\n exception is: \n" + ee);
        System.out.println("headerS was:  " + headerS);
        return -1;
    }
}
}
