package pams.sched;

import java.awt.Container;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.showDialog;

/*
 * Builds the course rows from the course result set and runs the background threads
 * that add or remove course requests for the selected students.
 */
public class scRequestFastLoader extends JFrame {
    JTable stusTbl;
    JTable courseTbl;
    ResultSet coursesRS;
    JPanel processPanel;
    JPanel processPanel2;
    JProgressBar pbar;
    JLabel processLabel;
    String schoolYearS;
    String schoolDistrictS;
    String schoolNumberS;
    Master master;
    Container thisPane;
    DataLink dl;
    createfilesThread createfilesT;
    removefilesThread removefilesT;

    Vector createcoursevector() {
        Vector returnV = new Vector(1, 1);
        try {
            if ( coursesRS == null ) {  //  (1) no courses, so leave. . .
                return returnV;
            }
            // first() needs a scrollable result set and rewinds it, so the rows can be rebuilt on
            // each call. It returns false on an empty set, which gives an empty vector.
            if ( !coursesRS.first() ) {  //  (2) no courses, so leave. . .
                return returnV;
            }
            int nameI = -1;
            int gdI = -1;
            int crI = -1;
            int honI = -1;
            int stdI = -1;
            int semI = -1;
            int pdI = -1;
            int priI = -1;
            int seqI = -1;
            int grpI = -1;
            int stcdI = -1;
            int stnameI = -1;
            int locnoI = -1;
            int schI = -1;
	        // Each index is looked up by header text, so every header listed here must exist in
	        // courseTbl. If one is missing, its index stays -1 and the matching setElementAt below
	        // throws.
	        nameI = getCourseTblColNumByHeadName("COURSE");
	        gdI = getCourseTblColNumByHeadName("GD");
	        crI = getCourseTblColNumByHeadName("CR");
	        honI = getCourseTblColNumByHeadName("HON");
	        stdI = getCourseTblColNumByHeadName("STD");
	        semI = getCourseTblColNumByHeadName("SEM");
	        pdI = getCourseTblColNumByHeadName("PDS");
	        priI = getCourseTblColNumByHeadName("PRI");
	        seqI = getCourseTblColNumByHeadName("SEQ");
	        grpI = getCourseTblColNumByHeadName("GRP");
	        stcdI = getCourseTblColNumByHeadName("ST CD");
	        stnameI = getCourseTblColNumByHeadName("STATE COURSE");
	        locnoI = getCourseTblColNumByHeadName("LOC NO");
	        schI = getCourseTblColNumByHeadName("SCH");
            // A do-while is used because first() has already put the cursor on row one. A
            // while(next()) loop would skip that row.
            do {
                String cnameS = "", cgdS = "", ccreditS = "", chonS = "", cstdS = "", csemS = "", cpdsS = "", cpriS = "", cseqS = "";
                String cgrpS = "", cstcdS = "", cstnameS = "", clocnoS = "", cschS = "";
                cnameS = coursesRS.getString("cocorlocal");
                if ( cnameS == null) cnameS = ""; cnameS = cnameS.trim();
                cgdS = coursesRS.getString("cogdfrom");
                if ( cgdS == null) cgdS = ""; cgdS = cgdS.trim();
                if ( !cgdS.equals("")  ) {
                    if ( cgdS.length() < 2 ) {
                        // A one-character grade is padded to two characters, so "9" becomes "09".
                        // This matches the two-character grade that the threads truncate to. A
                        // blank grade stays blank.
                        cgdS = "0" + cgdS;
                    }
                }
                ccreditS = coursesRS.getString("cocredit");
	            if ( ccreditS == null ) ccreditS = ""; ccreditS = ccreditS.trim();
	            chonS = coursesRS.getString("cocomm");
	            if ( chonS == null ) chonS = ""; chonS = chonS.trim();
	            cstdS = coursesRS.getString("costd");
	            if ( cstdS == null ) cstdS = ""; cstdS = cstdS.trim();
	            csemS = coursesRS.getString("cosemesters");
	            if ( csemS == null ) csemS = ""; csemS = csemS.trim();
	            cpdsS = coursesRS.getString("coperiods");
	            if ( cpdsS == null ) cpdsS = ""; cpdsS = cpdsS.trim();
	            cpriS = coursesRS.getString("coprereq1");
	            if ( cpriS == null ) cpriS = ""; cpriS = cpriS.trim();
	            cseqS = coursesRS.getString("coprereq2");
	            if ( cseqS == null ) cseqS = ""; cseqS = cseqS.trim();
	            cgrpS = coursesRS.getString("cogroup");
	            if ( cgrpS == null ) cgrpS = ""; cgrpS = cgrpS.trim();
	            cstcdS = coursesRS.getString("cocorcode");
	            if ( cstcdS == null ) cstcdS = ""; cstcdS = cstcdS.trim();
	            cstnameS = coursesRS.getString("cocorstate");
	            if ( cstnameS == null ) cstnameS = ""; cstnameS = cstnameS.trim();
	            clocnoS = coursesRS.getString("cocorlocalnum");
	            if ( clocnoS == null ) clocnoS = ""; clocnoS = clocnoS.trim();
	            cschS = coursesRS.getString("coschool");
	            if ( cschS == null ) cschS = ""; cschS = cschS.trim();
                // Each row gets one cell per table column. Column 0 is the Boolean selection
                // checkbox and every other cell starts as "", so columns with no course field stay
                // blank.
                Vector colsV = new Vector(1, 1);
                for ( int nhI=0; nhI<courseTbl.getModel().getColumnCount(); nhI++ ) {
                    if ( nhI == 0 ) {
                        colsV.addElement(new Boolean(false));
                    } else {
                        colsV.addElement("");
                    }
                }
                // setElementAt throws on a -1 index. The catch below then ends the build, and only
                // the rows added before that point are returned.
                colsV.setElementAt(cnameS, nameI);
                colsV.setElementAt(cgdS, gdI);
                colsV.setElementAt(ccreditS, crI);
                colsV.setElementAt(chonS, honI);
                colsV.setElementAt(cstdS, stdI);
                colsV.setElementAt(csemS, semI);
                colsV.setElementAt(cpdsS, pdI);
                colsV.setElementAt(cpriS, priI);
                colsV.setElementAt(cseqS, seqI);
                colsV.setElementAt(cgrpS, grpI);
                colsV.setElementAt(cstcdS, stcdI);
                colsV.setElementAt(cstnameS, stnameI);
                colsV.setElementAt(clocnoS, locnoI);
                colsV.setElementAt(cschS, schI);
                returnV.addElement(colsV);
                colsV = null;
            } while ( coursesRS.next() == true );
        } catch( Exception crserr ) {
            // Any failure, including an SQL error partway through, is only logged. The caller gets
            // whatever rows were built so far.
            System.out.println("in method 'createcoursevector', exception crserr is: " + crserr.toString() );
        }
        return returnV;
    }

    /**
     * Worker thread that inserts one request row into schedprd for every pair of selected course
     * and selected student. Setting createfilesT to null stops it at the next course or student.
     */
    private class createfilesThread extends Thread 
    {
        public void run() {
            try {
                showProcessingMsg();
                // The progress bar stays hidden, so progress is shown only through processLabel
                // text.
                pbar.setVisible(false); 
                try {
                    processLabel.setText("Starting the process, please wait...");
                    processPanel2.repaint();
                    // paint with getGraphics draws the panel right away from this worker thread.
                    // Without it, the label change might not show until the whole loop ends.
                    processPanel.paint(processPanel.getGraphics());
                } catch( Exception startcreateprogress ) {
                    System.out.println("exception startcreateprogress is:  " + startcreateprogress.toString() );
                    System.out.println("was trying to update the progress bar");
                }
                boolean showcreatemsgBool = false;
                // scscheddate is filled in by the database's current_date, not by a parameter.
                // That is why there are ten placeholders.
                String insS = "insert into schedprd (scsidno, sclname, scfsname, scmidname, sccor, " +
                                                    "scgrade, scyear, scschool, scdistrict, scschtype," +
                                                    "scscheddate) " +
                                   "values (?,?,?,?,?," +
                                           "?,?,?,?,?," +
                                           "current_date)";
                int numcoursesI = 0;
                for( int cI=0; cI<courseTbl.getModel().getRowCount(); cI++ ) {
                    // The cancel check runs before each course and again before each student.
                    // Returning here skips stopselection and the final dialog.
                    if ( createfilesT == null ) {
                        return;
                    }
                    // Column 0 holds the Boolean checkbox, so a ticked row reads as the text
                    // "true".
                    String crsselS = courseTbl.getModel().getValueAt(cI, 0).toString();
                    if ( crsselS == null ) crsselS = "";
                    crsselS = crsselS.trim();
                    if ( crsselS.equals("true" ) ) {  //  processing a selected course...
                        numcoursesI++;
                        // These fixed indices (1 name, 2 grade, 5 STD) must match the positions of
                        // the COURSE, GD and STD headers in courseTbl. createcoursevector places
                        // values by header name, but this loop reads them by position.
                        String coursenameS = courseTbl.getModel().getValueAt(cI, 1).toString();
                        if ( crsselS == null ) crsselS = "";
                        crsselS = crsselS.trim();
                        String coursegdS = courseTbl.getModel().getValueAt(cI, 2).toString();
                        if ( coursegdS == null ) coursegdS = "";
                        coursegdS = coursegdS.trim();
                        String coursestdS = courseTbl.getModel().getValueAt(cI, 5).toString();
                        if ( coursestdS == null ) coursestdS = "";
                        coursestdS = coursestdS.trim();
                        for( int nI=0; nI<stusTbl.getModel().getRowCount(); nI++ ) {
                            if ( createfilesT == null ) {
                                return;
                            }
                            String selS = stusTbl.getModel().getValueAt(nI, 0).toString();
                            if ( selS == null ) selS = "";
                            selS = selS.trim();
                            if ( selS.equals("true") ) {  // processing selected student...
                                // If the existence check throws, inschedBool stays false and the
                                // insert is still tried. The student is skipped only when
                                // checkexisting returns true.
                                boolean inschedBool = false;  //  does the student already have this course scheduled?
                                String sidnoS = "";
                                try {  // get student ID number to see if student is already sched'd
                                    sidnoS = stusTbl.getModel().getValueAt(nI, 4).toString();
                                    if ( sidnoS == null ) sidnoS = "";
                                    sidnoS = sidnoS.trim();
                                    // A student with no ID is skipped entirely, and nothing is
                                    // inserted for them.
                                    if ( sidnoS.equals("") ) continue;  //  skip this student...
                                    String genderS = stusTbl.getModel().getValueAt(nI, 7).toString();
                                    if ( genderS == null ) genderS = "";
                                    genderS = genderS.trim();
                                    // The course's STD value restricts students only when it is
                                    // "M" or "F" and the student's gender cell is not blank. A
                                    // student with a blank gender gets any course.
                                    if ( !genderS.equals("") ) {
                                        if ( ( coursestdS.equals("M") && !genderS.equals("M") ) 
                                           ||
                                             ( coursestdS.equals("F") && !genderS.equals("F") ) ) {
                                            continue;  //  don't schedule the wrong sex
                                        }
                                    }
                                    scCheckExistingSchedRec cr = new scCheckExistingSchedRec(
                                                                                           master,
                                                                                           schoolYearS, 
                                                                                           schoolDistrictS, 
                                                                                           schoolNumberS,
                                                                                           sidnoS, 
                                                                                           coursenameS, 
                                                                                           coursegdS,
                                                                                           true,
                                                                                           true
                                                                                         );
                                    if ( cr != null ) {
                                        inschedBool = cr.checkexisting();
                                    }
                                } catch( Exception checkexist1 ) {
                                    System.out.println("exception checkexist1 in 'scRequestFastLoader.java' is:  "+ checkexist1 );
                                }
                                // The ID test repeats here because sidnoS stays "" when reading
                                // the ID cell itself failed.
                                if ( inschedBool == false && !sidnoS.equals("") ) {
                                    //  copy the rest of the student demographics...
                                    String slnameS = stusTbl.getModel().getValueAt(nI, 1).toString();
                                    if ( slnameS == null ) slnameS = "";
                                    slnameS = slnameS.trim();
                                    String sfnameS = stusTbl.getModel().getValueAt(nI, 2).toString();
                                    if ( sfnameS == null ) sfnameS = "";
                                    sfnameS = sfnameS.trim();
                                    String smnameS = stusTbl.getModel().getValueAt(nI, 3).toString();
                                    if ( smnameS == null ) smnameS = "";
                                    smnameS = smnameS.trim();
                                    try {   //  update the progress bar 
                                        processLabel.setText("Adding " + coursenameS + " (" + coursegdS + ") to:  " + slnameS + " " + sfnameS + " " + smnameS );
                                        processPanel2.repaint();
                                        processPanel.paint(processPanel.getGraphics());
                                    } catch( Exception showcreateprog ) {
                                        System.out.println("exception showcreateprog is:  " + showcreateprog.toString() );
                                        System.out.println("was trying to update the progress bar");
                                    }
                                    PreparedStatement ps = null;
                                    try { 
                                        //  CHECK LENGTH OF EACH STRING BEFORE ADDING TO DATABASE
                                        //  BECAUSE SOME STRINGS CAN BE LONGER THAN FIELDS IN DB...
                                        sidnoS = truncstring( sidnoS, 9 );
                                        slnameS = truncstring( slnameS, 25 );
                                        sfnameS = truncstring( sfnameS, 25 );
                                        smnameS = truncstring( smnameS, 25 );
                                        coursenameS = truncstring( coursenameS, 16 );
                                        coursegdS = truncstring( coursegdS, 2 );
                                        // A new statement is prepared for each student, and the
                                        // one below closes it after each insert.
                                        ps = dl.prepareStatement( insS, false );
                                        ps.setString(1, sidnoS);
                                        ps.setString(2, slnameS);
                                        ps.setString(3, sfnameS);
                                        ps.setString(4, smnameS);
                                        ps.setString(5, coursenameS);
                                        ps.setString(6, coursegdS);
                                        ps.setString(7, schoolYearS);
                                        // Order matters here: placeholder 8 is scschool and 9 is
                                        // scdistrict, which is the reverse of how the fields are
                                        // declared.
                                        ps.setString(8, schoolNumberS);
                                        ps.setString(9, schoolDistrictS);
                                        // scschtype is always set to the fixed value "R" for rows
                                        // added by this loader.
                                        ps.setString(10, "R");
                                        // Exactly one row is expected per insert. Any other count
                                        // is reported to the user and the loop goes on to the next
                                        // student.
                                        if ( ps.executeUpdate() != 1 ) {
                                            try {
                                                ps.close();
                                                ps = null;
                                            } catch( Exception closepsEx ) { }
                                            new showDialog(thisPane, "Unable to add new request record for\n\n" +
                                                                    coursenameS + "\n\n" +
                                                                    "to:  " + slnameS + " " + sfnameS + " " + smnameS,
                                                                    true );
                                        } else {
                                            // One successful insert is enough to pick the
                                            // "Finished" message at the end.
                                            showcreatemsgBool = true;
                                        }
                                    } catch( Exception insertEx ) {
                                        System.out.println("in thread 'createfilesThread', exception 'insertEx' is:  " + insertEx.toString() );
                                        new showDialog(thisPane, "Problem adding course " + coursenameS + " to:  " +
                                                                slnameS + " " + sfnameS + " " + smnameS + 
                                                                "\n\nERROR:\n\n" +
                                                                insertEx.toString() +
                                                                "\n\nContinuing...",
                                                                true );
                                    }
                                    // Exceptions from close are ignored, so the loop keeps going
                                    // whatever state ps is in.
                                    try {
                                        ps.close();
                                        ps = null;
                                    } catch( Exception closeps ) { }        
                                }    
                            }
                        }
                    }
                }     
                // The selection is cleared before the summary dialog is shown, and again after the
                // outer catch. On a normal run it is called twice.
                stopselection();
                repaint();
                if ( showcreatemsgBool == true ) {
                    // numcoursesI counts selected course rows, not inserted records.
                    new showDialog(thisPane, "Finished creating the requests:\n\n" + 
                                             numcoursesI + " selected courses processed\n",
                                             true );
                } else {
                    new showDialog(thisPane, "No records were created.\n\nThe selected students may already be\n" +
                                             "scheduled to the selected courses.\n",
                                             true );
                }
            } catch( Exception createthefiles ) {
                System.out.println("in createfilesThread, exception 'createthefiles' is:  " + createthefiles.toString() );
                new showDialog(thisPane, "Problem found while running the request creation process.\n\nERROR:\n\n" + 
                                         createthefiles.toString(),
                                         true );                
            }   
            stopselection();
            try {
                repaint();
            } catch( Exception repaintscrn ) { }
        }
    }
    
    /**
     * Worker thread that deletes matching request rows for every pair of selected course and
     * selected student. Setting removefilesT to null stops it at the next course or student.
     */
    private class removefilesThread extends Thread 
    {
        public void run() {
            try {
                showProcessingMsg();
                pbar.setVisible(false); 
                try {
                    processLabel.setText("Starting the request removal process, please wait...");
                    processPanel2.repaint();
                    processPanel.paint(processPanel.getGraphics());
                } catch( Exception startremoveprogress ) {
                    System.out.println("exception startremoveprogress is:  " + startremoveprogress.toString() );
                    System.out.println("was trying to update the progress bar");
                }
                boolean showremovemsgBool = false;
                // Only rows with a null or empty scsec are deleted, so requests that already have
                // a section stay. The parameter order here (year, district, school) differs from
                // the insert.
                String insS = "delete from schedprd where scyear=? and "+
                                                           "scdistrict=? and "+
                                                           "scschool=? and "+
                                                           "scsidno=? and "+
                                                           "sccor=? and "+ 
                                                           "scgrade=? and "+
                                                           "(scsec is null or scsec='')";
                int numcoursesI = 0;
                for( int cI=0; cI<courseTbl.getModel().getRowCount(); cI++ ) {
                    // The cancel check runs before each course and each student. Returning skips
                    // the summary dialog and stopselection.
                    if ( removefilesT == null ) {
                        return;
                    }
                    String crsselS = courseTbl.getModel().getValueAt(cI, 0).toString();
                    if ( crsselS == null ) crsselS = "";
                    crsselS = crsselS.trim();
                    if ( crsselS.equals("true" ) ) {  //  processing a selected course...
                        numcoursesI++;
                        String coursenameS = courseTbl.getModel().getValueAt(cI, 1).toString();
                        if ( crsselS == null ) crsselS = "";
                        crsselS = crsselS.trim();
                        String coursegdS = courseTbl.getModel().getValueAt(cI, 2).toString();
                        if ( coursegdS == null ) coursegdS = "";
                        coursegdS = coursegdS.trim();
                        // A course with a blank name or grade is skipped here, so the delete never
                        // runs with an empty course or grade key. It still counts in numcoursesI.
                        if ( coursenameS.equals("") || coursegdS.equals("") ) continue;
                        for( int nI=0; nI<stusTbl.getModel().getRowCount(); nI++ ) {
                            if ( removefilesT == null ) {
                                return;
                            }
                            String selS = stusTbl.getModel().getValueAt(nI, 0).toString();
                            if ( selS == null ) selS = "";
                            selS = selS.trim();
                            if ( selS.equals("true") ) {  // processing selected student...
                                // get student ID number...
                                String sidnoS = stusTbl.getModel().getValueAt(nI, 4).toString();
                                if ( sidnoS == null ) sidnoS = "";
                                sidnoS = sidnoS.trim();
                                // A student with no ID is skipped, so the delete never runs with
                                // an empty scsidno.
                                if ( sidnoS.equals("") ) continue;  //  skip this student...
                                //  copy the rest of the student demographics...
                                String slnameS = stusTbl.getModel().getValueAt(nI, 1).toString();
                                if ( slnameS == null ) slnameS = "";
                                slnameS = slnameS.trim();
                                String sfnameS = stusTbl.getModel().getValueAt(nI, 2).toString();
                                if ( sfnameS == null ) sfnameS = "";
                                sfnameS = sfnameS.trim();
                                String smnameS = stusTbl.getModel().getValueAt(nI, 3).toString();
                                if ( smnameS == null ) smnameS = "";
                                smnameS = smnameS.trim();
                                try {   //  update the progress bar 
                                    processLabel.setText("Removing " + coursenameS + " (" + coursegdS + ") from:  " + slnameS + " " + sfnameS + " " + smnameS );
                                    processPanel2.repaint();
                                    processPanel.paint(processPanel.getGraphics());
                                } catch( Exception showcreateprog ) {
                                    System.out.println("exception showcreateprog is:  " + showcreateprog.toString() );
                                    System.out.println("was trying to update the progress bar");
                                }
                                PreparedStatement ps = null;
                                try { 
                                    ps = dl.prepareStatement( insS, false );
                                    ps.setString(1, schoolYearS);
                                    ps.setString(2, schoolDistrictS);
                                    ps.setString(3, schoolNumberS);
                                    ps.setString(4, sidnoS);
                                    ps.setString(5, coursenameS);
                                    ps.setString(6, coursegdS);                                    
                                    // The affected row count is not checked, so a delete that
                                    // matches no rows still counts as done.
                                    ps.executeUpdate();
                                    // This flag is set after any delete that does not throw,
                                    // whether or not a row was removed.
                                    showremovemsgBool = true;
                                } catch( Exception removeex ) {
                                    System.out.println("in thread 'createfilesThread', exception 'removeex' is:  " + removeex.toString() );
                                    new showDialog(thisPane, "Problem removing requests adding " + coursenameS + " to:  " +
                                                            slnameS + " " + sfnameS + " " + smnameS + 
                                                            "\n\nERROR:\n\n" +
                                                            removeex.toString() +
                                                            "\n\nContinuing...",
                                                            true );
                                }
                                try {
                                    ps.close();
                                    ps = null;
                                } catch( Exception closeps ) { }        
                                
                            }
                        }
                    }
                }     
                stopselection();
                repaint();
                if ( showremovemsgBool == true ) {
                    // numcoursesI counts selected course rows, including ones skipped for a blank
                    // name or grade.
                    new showDialog(thisPane, "Finished removing the unscheduled requests:\n\n" + 
                                             numcoursesI + " selected courses processed\n",
                                             true );
                } else {
                    new showDialog(thisPane, "No records were removed.\n\nThe selected students may not have\n" +
                                             "requested any of the selected courses.\n",
                                             true );
                }
            } catch( Exception removereq ) {
                System.out.println("in removefilesThread, exception 'removereq' is:  " + removereq.toString() );
                new showDialog(thisPane, "Problem found while running the request removal process.\n\nERROR:\n\n" + 
                                         removereq.toString(),
                                         true );                
            }   
            // This runs after both the normal path and the catch, so the selection is always
            // cleared unless the thread was cancelled.
            stopselection();
            try {
                repaint();
            } catch( Exception repaintscrn ) { }
        }
    }

}
