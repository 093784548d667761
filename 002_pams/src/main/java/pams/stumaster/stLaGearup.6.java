package pams.stumaster;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.showDialog;

public class stLaGearup extends JFrame implements
             TableColumnModelListener, TableModelListener,
             MouseListener, Runnable {

    Vector freereducedlunchcodesV;
    Vector failV;

	boolean criticalErrorBool;

    Thread myThread;

    boolean crsreaderrdispBool;
    boolean crsallreaderrdispBool;

    Master         master;

    String schoolDistrictS;
    String userDistS;
    String dateTo;
    String dateFrom;
    String userYearS;

    JLabel           processLabel;
    JProgressBar     pbar;
    JDialog          processDialog;
    JPanel           processPanel;
    JPanel           processPanel2;
    showDialog       myDialog;

    /**
     * Builds one report row per student from the spring result set. Records for one student must
     * sit next to each other, since a row is written only when the stssn value changes from the
     * previous record. Because each record overwrites the fields, a written row carries the values
     * of that student's last record.
     */
    Vector specialList2 (ResultSet stusRS) {

        Vector returnV = new Vector(1,1);

        try {
            if (stusRS != null) {

                // Move to the first record in the list
                try {
                    // An empty result set counts as a critical error, and the caller gets an empty
                    // list back.
                    if ( ! stusRS.first() ) {
                        criticalErrorBool = true;
                        return returnV;
                    }
                } catch (Exception convertFirstEx) {
                    criticalErrorBool = true;
                    System.out.println("Error 38: in 'specialList2', exception convertFirstEx is:  " + convertFirstEx);
                    return returnV;
                }

                String last = "";
                String first = "";
                String mid = "";
                String stuname = "";
                String sidno = "";
                String grade = "";
                String ldate = "";
                String ssnS = "";

                String gpaS = "";
                String stdistS = "";
                String stschS = "";
                String lastdistS = "";
                String lastschS = "";
                String lastgdS = "";
                String schedtypeS = "";
                // "z99" marks that no student has been read yet, so the first record does not
                // write an empty row.
                String lastssnS = "z99";

                String unexabs = "";
                String iss = "";
                String oss = "";
                String exp = "";

                String courses = "";

                String ethnicS = "";
                String genderS = "";
                String lunchS = "";

                showProcessingMsg ("SPRING REPORT");

                // count the records for the progress bar
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);

                // The counter starts at 1 and goes up before the record is read. On the last
                // record it equals rows + 1, which the final-row check relies on.
                int procCounter = 1;

                stusRS.first();
                crsreaderrdispBool = false;
                crsallreaderrdispBool = false;
                // The as-of date for lunch codes is parsed from the dateTo text.
                Date asofDate = new Date(dateTo);
                isInCodeStore inLunch = new isInCodeStore(asofDate, Master.getConnection(), schoolDistrictS, "LUNCH", "");
                do {

                    // check if user cancelled thread
                    if (myThread == null) {
                        stopselection();
                        return returnV;
                    }

                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    // Painting directly makes the progress show while this loop runs outside the
                    // event thread.
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;

                    ssnS = stusRS.getString("stssn");
                    if (ssnS == null) {
                       ssnS = "";
                    }
                    ssnS = ssnS.trim();
                    // debug marker for tracing a single record
                    if (ssnS.equals("000000000")) {
                        System.out.println("stopping");
                    }

                    // it's time to add a row to matrix
                    if ( ! ( lastssnS.equals("z99") ) &&
                         ! ( ssnS.equals(lastssnS)  )) {

                        Vector colsV = new Vector(1,1);
                        colsV.addElement(stuname);
                        colsV.addElement(lastssnS);
                        colsV.addElement(grade);
                        colsV.addElement(gpaS);
                        colsV.addElement(courses);
                        colsV.addElement(unexabs);
                        colsV.addElement(iss);
                        colsV.addElement(oss);
                        colsV.addElement(exp);
                        colsV.addElement(ldate);
                        colsV.addElement(ethnicS);
                        colsV.addElement(genderS);
                        colsV.addElement(lunchS);
                        returnV.addElement(colsV);

                        colsV = null;

                        stuname = "";
                        grade = "";
                        gpaS = "";
                        courses = "";
                        unexabs = "";
                        iss = "";
                        oss = "";
                        exp = "";
                        ldate = "";
                        ethnicS = "";
                        genderS = "";
                        lunchS = "";
                    }

                    // This must be set after the change test and before the fields are overwritten
                    // by the current record.
                    lastssnS = ssnS;

                    last = stusRS.getString("stlname");
                    if (last == null) {
                        last = "";
                    }
                    last = last.trim();

                    first = stusRS.getString("stfname");
                    if (first == null) {
                        first = "";
                    }
                    first = first.trim();

                    mid = stusRS.getString("stmidname");
                    if (mid == null) {
                        mid = "";
                    }
                    mid = mid.trim();

                    // The name is built as "last mid first", and empty parts are skipped.
                    stuname = last;
                    if ( ! mid.equals("") ) {
                        stuname = stuname +  " " + mid;
                    }
                    if ( ! first.equals("") ) {
                        stuname = stuname +  " " + first;
                    }
                    stuname = stuname.trim();

                    sidno = stusRS.getString("stsidno");
                    if (sidno == null) {
                        sidno = "";
                    }
                    sidno = sidno.trim();

                    ethnicS = stusRS.getString("stethnic");
                    if (ethnicS == null) {
                        ethnicS = "";
                    }
                    ethnicS = ethnicS.trim();

                    genderS = stusRS.getString("stgender");
                    if (genderS == null) {
                        genderS = "";
                    }
                    genderS = genderS.trim();

                    // A student with no lunch code gets "LU3". Like any other code, it is kept
                    // only if it is listed in freereducedlunchcodesV.
                    lunchS = inLunch.getCode(sidno);
                    if (lunchS == null) {
                        lunchS = "LU3";
                    }

                    lunchS = lunchS.trim();

                    // keep only free/reduced lunch codes
                    try {
                        // An empty code stays empty. Any code not in the free/reduced list is
                        // cleared, so only those codes reach the report.
                        if  (! lunchS.equals("") ) {
                            if ( freereducedlunchcodesV.contains(lunchS) ) {
                            }
                            else {
                                lunchS = "";
                            }
                        }
                    }
                    catch (Exception testfreeredlunch) {
                        System.out.println("exception 'testfreeredlunch' is:  " + testfreeredlunch.toString());
                    }

                    grade = stusRS.getString("stgrade");
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();

                    ldate = stusRS.getString("stldate");
                    if (ldate == null) {
                        ldate = "";
                    }
                    ldate = ldate.trim();

                    stdistS = stusRS.getString("stdistrict");
                    if (stdistS == null) {
                        stdistS = "";
                    }
                    stdistS = stdistS.trim();

                    stschS = stusRS.getString("stschool");
                    if (stschS == null) {
                        stschS = "";
                    }
                    stschS = stschS.trim();

                       unexabs = getUnexcusedAbsences (stuname, sidno, grade, dateFrom, dateTo);
                       oss = getOSS (stuname,sidno,grade,stdistS, stschS, dateFrom, dateTo);
                       iss = getISS (stuname,sidno,grade,stdistS, stschS, dateFrom, dateTo);
                       exp = getExpulsions (stuname,sidno,grade,stdistS, stschS, dateFrom, dateTo);

                    // check if changing district, school or grade
                    if ( (! ( stdistS.equals(lastdistS) &&
                              stschS.equals(lastschS) &&
                              grade.equals(lastgdS))) ) {

                        // Switches are re-read only when the district, school or grade group
                        // changes, and a critical error here ends the run.
                        readswitches (getContentPane());
                		if (criticalErrorBool) {
                    		return returnV;
                		}

                        // determine next scheduling type
                        schedtypeS = getschedtype(stdistS, stschS, grade);
                        if (schedtypeS.equals("")) {
                            System.out.println("No schedule type was found for dist:  " + stdistS +
                               ", school:  " + stschS + ", gd:  " + grade);
                        }
                    }
                    lastdistS = stdistS;
                    lastschS = stschS;
                    lastgdS = grade;

                    // get courses info
                    courses = getCoursesInfo (stuname,sidno,grade,schedtypeS, "1");
                    if (courses == null) {
                        courses = "";
                    }

                    // get first semester gpa
                    gpaS = getGPAs (sidno,getContentPane(),stdistS,stschS,grade,"seme1", getschoolDate(stschS,grade,true));

                    // it's time to add the last row to matrix
                    if ( procCounter >= rows + 1 ) {
                        Vector colsV = new Vector(1,1);
                        colsV.addElement(stuname);
                        colsV.addElement(ssnS);
                        colsV.addElement(grade);
                        colsV.addElement(gpaS);
                        colsV.addElement(courses);
                        colsV.addElement(unexabs);
                        colsV.addElement(iss);
                        colsV.addElement(oss);
                        colsV.addElement(exp);
                        colsV.addElement(ldate);
                        colsV.addElement(ethnicS);
                        colsV.addElement(genderS);
                        colsV.addElement(lunchS);
                        returnV.addElement(colsV);

                        colsV = null;

                        stuname = "";
                        ssnS = "";
                        grade = "";
                        gpaS = "";
                        courses = "";
                        unexabs = "";
                        iss = "";
                        oss = "";
                        exp = "";
                        ldate = "";
                        ethnicS = "";
                        genderS = "";
                        lunchS = "";
                    }

                } while(stusRS.next());

                // The progress dialog is closed only on a normal finish. Early returns leave it as
                // it is.
                processDialog.dispose();
            }

            return returnV;

        } catch (Exception convertRSEx) {
            criticalErrorBool = true;
            System.out.println("Error 39: in 'specialList2', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),"Unable to convert list information. 3Error: " + convertRSEx, true);
            return returnV;
        }
    }

    /**
     * Summer version of specialList2. It adds birth date and promoted/retained columns, reads
     * courses for all semesters, and uses the cumulative GPA. The same rule applies: records for
     * one student must be next to each other.
     */
    Vector specialList3 (ResultSet stusRS) {

        Vector returnV = new Vector(1,1);

        try {
            if (stusRS != null) {

                // Move to the first record in the list
                try {
                    if ( ! stusRS.first() ) {
                        criticalErrorBool = true;
                        System.out.println("in 'specialList3', No student records selected");
                        return returnV;
                    }
                } catch (Exception convertFirstEx) {
                    criticalErrorBool = true;
                    System.out.println("Error 38: in 'specialList3', exception convertFirstEx is:  " + convertFirstEx);
                    return returnV;
                }

                String last = "";
                String first = "";
                String mid = "";
                String stuname = "";
                String ssn = "";
                String sidno = "";
                String fcode = "";
                String grade = "";
                String ldate = "";
                String pr = "";

                String stdistS = "";
                String stschS = "";
                String gpaS = "";
                String lastdistS = "";
                String lastschS = "";
                String lastgdS = "";
                String schedtypeS = "";
                String lastssnS = "z99";

                String courses = "";

                String unexabs = "";
                String iss = "";
                String oss = "";
                String exp = "";
                String ethnicS = "";
                String lunchS = "";
                String genderS = "";

                String bdate = "";
                String promoted = "";

                showProcessingMsg ("SUMMER REPORT");

                // count the records for the progress bar
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);

                int procCounter = 1;

                stusRS.first();
                crsreaderrdispBool = false;
                crsallreaderrdispBool = false;
                Date asofDate = new Date(dateTo);
                isInCodeStore inLunch = new isInCodeStore(asofDate, Master.getConnection(), schoolDistrictS, "LUNCH", "");
                do {

                    // check if user cancelled thread
                    if (myThread == null) {
                        stopselection();
                        return returnV;
                    }

                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;

                    ssn = stusRS.getString("stssn");
                    if (ssn == null) {
                       ssn = "";
                    }
                    ssn = ssn.trim();

                    // it's time to add a row to matrix
                    if ( ! ( lastssnS.equals("z99") ) &&
                         ! ( ssn.equals(lastssnS)  )) {

                        Vector colsV = new Vector(1,1);
                        colsV.addElement(stuname);
                        colsV.addElement(lastssnS);
                        colsV.addElement(grade);
                        colsV.addElement(gpaS);
                        colsV.addElement(courses);
                        colsV.addElement(unexabs);
                        colsV.addElement(iss);
                        colsV.addElement(oss);
                        colsV.addElement(exp);
                        colsV.addElement(ldate);
                        colsV.addElement(ethnicS);
                        colsV.addElement(genderS);
                        colsV.addElement(lunchS);
                        colsV.addElement(bdate);
                        colsV.addElement(promoted);
                        returnV.addElement(colsV);

                        colsV = null;

                        stuname = "";
                        grade = "";
                        gpaS = "";
                        courses = "";
                        unexabs = "";
                        iss = "";
                        oss = "";
                        exp = "";
                        ldate = "";
                        ethnicS = "";
                        genderS = "";
                        lunchS = "";
                        bdate = "";
                        promoted = "";
                    }

                    lastssnS = ssn;

                    last = stusRS.getString("stlname");
                    if ( last == null || last == "" ) {
                        last = "";
                    }
                    last = last.trim();

                    first = stusRS.getString("stfname");
                    if ( first == null || first == "" ) {
                        first = "";
                    }
                    first = first.trim();

                    mid = stusRS.getString("stmidname");
                    if ( mid == null || mid == "" ) {
                        mid = "";
                    }
                    mid = mid.trim();

                    stuname = last;
                    if ( ! mid.equals("") ) {
                        stuname = stuname +  " " + mid;
                    }
                    if ( ! first.equals("") ) {
                        stuname = stuname +  " " + first;
                    }
                    stuname = stuname.trim();

                    sidno = stusRS.getString("stsidno");
                    if (sidno == null || sidno == "") {
                        sidno = "";
                    }
                    sidno = sidno.trim();


                    grade = stusRS.getString("stgrade");
                    if ( grade == null || grade == "" ) {
                        grade = "";
                    }
                    grade = grade.trim();

                    ldate = stusRS.getString("stldate");
                    if ( ldate == null || ldate == "" ) {
                        ldate = "";
                    }
                    ldate = ldate.trim();

                    stdistS = stusRS.getString("stdistrict");
                    if (stdistS == null) {
                        stdistS = "";
                    }
                    stdistS = stdistS.trim();

                    stschS = stusRS.getString("stschool");
                    if (stschS == null) {
                        stschS = "";
                    }
                    stschS = stschS.trim();

                    ethnicS = stusRS.getString("stethnic");
                    if (ethnicS == null) {
                        ethnicS = "";
                    }
                    ethnicS = ethnicS.trim();

                    genderS = stusRS.getString("stgender");
                    if (genderS == null) {
                        genderS = "";
                    }
                    genderS = genderS.trim();

                    lunchS = inLunch.getCode(sidno);
                    if ( lunchS == null ) {
                        lunchS = "LU3";
                    }
                    lunchS = lunchS.trim();

                    // String.valueOf turns a null column into the text "null", which is then
                    // cleared to "".
                    bdate = String.valueOf(stusRS.getString("stbirthdate")).trim();
                    if (bdate.equals("null")) {
                        bdate = "";
                    }

                    // stfcode is turned into "Promoted" or "Retained" below.
                    promoted = String.valueOf(stusRS.getString("stfcode")).trim();
                    if (promoted.equals("null")) {
                        promoted = "";
                    }
                    // An empty code never matches a one-character prefix in get_promoted, so it
                    // gives "Promoted".
                    promoted = get_promoted(promoted);

                    // keep only free/reduced lunch codes
                    try {
                        if  (! lunchS.equals("") ) {
                            if ( freereducedlunchcodesV.contains(lunchS) ) {
                            }
                            else {
                                lunchS = "";
                            }
                        }
                    }
                    catch (Exception testfreeredlunch2) {
                        System.out.println("exception 'testfreeredlunch2' is:  " + testfreeredlunch2.toString());
                    }

                    unexabs = getUnexcusedAbsences (stuname,sidno,grade,dateFrom,dateTo);
                    oss = getOSS (stuname,sidno,grade,stdistS, stschS,dateFrom,dateTo);
                    iss = getISS (stuname,sidno,grade,stdistS, stschS,dateFrom,dateTo);
                    exp = getExpulsions (stuname,sidno,grade,stdistS, stschS,dateFrom,dateTo);



                    // check if changing district, school or grade
                    if ( (! ( stdistS.equals(lastdistS) &&
                              stschS.equals(lastschS) &&
                              grade.equals(lastgdS))) ) {

                        readswitches (getContentPane());
                		if (criticalErrorBool) {
                    		return returnV;
                		}

                        // determine next scheduling type
                        schedtypeS = getschedtype(stdistS, stschS, grade);
                        if (schedtypeS.equals("")) {
                            System.out.println("No schedule type was found for dist:  " + stdistS +
                               ", school:  " + stschS + ", gd:  " + grade);
                        }
                    }
                    lastdistS = stdistS;
                    lastschS = stschS;
                    lastgdS = grade;

                    // get courses info for all semesters
                    courses = getCoursesInfo (stuname,sidno,grade,schedtypeS, "ALL");
                    if (courses == null) {
                        courses = "";
                    }

                    // get cumulative gpa
                    gpaS = getGPAs (sidno,getContentPane(),stdistS,stschS,grade,"cumm", getschoolDate(stschS,grade,false));

                    // it's time to add the last row to matrix
                    if ( procCounter >= rows + 1 ) {

                        Vector colsV = new Vector(1,1);
                        colsV.addElement(stuname);
                        colsV.addElement(ssn);
                        colsV.addElement(grade);
                        colsV.addElement(gpaS);
                        colsV.addElement(courses);
                        colsV.addElement(unexabs);
                        colsV.addElement(iss);
                        colsV.addElement(oss);
                        colsV.addElement(exp);
                        colsV.addElement(ldate);
                        colsV.addElement(ethnicS);
                        colsV.addElement(genderS);
                        colsV.addElement(lunchS);
                        colsV.addElement(bdate);
                        colsV.addElement(promoted);
                        returnV.addElement(colsV);

                        colsV = null;

                        stuname = "";
                        grade = "";
                        gpaS = "";
                        courses = "";
                        unexabs = "";
                        iss = "";
                        oss = "";
                        exp = "";
                        ldate = "";
                        ethnicS = "";
                        genderS = "";
                        lunchS = "";
                        bdate = "";
                        promoted = "";
                    }

                } while(stusRS.next());

                processDialog.dispose();
            }

            return returnV;

        } catch (Exception convertRSEx) {
            criticalErrorBool = true;
            System.out.println("Error 39: in 'specialList3', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(this.getContentPane(),"Unable to convert list information. 3Error: " + convertRSEx, true);
            return returnV;
        }
    }

    // maps a fail code to "Retained" or "Promoted" using the descriptions in failV
    private String get_promoted (String fcode) {
        String promoted = "Promoted";
        for (int i=1;i<failV.size();i++) {
            String code = failV.elementAt(i).toString();
            if (code.length() > 1) {
                if (code.substring(0,1).equals(fcode)) {
                    if (code.indexOf("Retained") > -1) {
                        promoted = "Retained";
                        return promoted;
                    }
                    else if (code.indexOf("Promoted") > -1) {
                        promoted = "Promoted";
                        return promoted;
                    }
                }
            }
        }
        return promoted;
    }

  	/**
  	 * Returns the unexcused absence count as text. Blank or missing data gives "0".
  	 */
  	public String getUnexcusedAbsences (String stuName, String sidno, String gd, String fromDateS, String toDateS) {

 		String UnexcusedAbs = "0";
 		// the constructor fills the shared attendance summary rows
 		new AtPopupGrayBox (stuName, sidno, gd, userYearS, fromDateS, toDateS, null, false, false, master, userDistS);

		// The result is read from a static field of AtPopupGrayBox that the construction above
		// fills. This call therefore depends on no other fill happening in between.
		Vector AbsSummaryV = AtPopupGrayBox.atRptRowDataV;
		if ( AbsSummaryV != null && AbsSummaryV.size() > 0 ) {
			Vector tempsummary;
			tempsummary = (Vector) AbsSummaryV.elementAt(0);
			// Column 5 of the first summary row holds the unexcused count.
			UnexcusedAbs = (String) tempsummary.elementAt(5);
		}

		if (UnexcusedAbs.equals("")) {
			UnexcusedAbs = "0";
		}

		return UnexcusedAbs;
	}
}
