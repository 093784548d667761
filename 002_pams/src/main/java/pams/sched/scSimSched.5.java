package pams.sched;

import PamsCoreLib.auto.Courses;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scResetStudentSchedule;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import pams.Master;
import pams.misc.miscPrintSchedules;
import pams.misc.stButton;

public class scSimSched extends JFrame {
        PCLDataLink dlink;
	private JTable corTable;
        private Master master;
	private String  sidno, stuLname, stuFname, stuMname,stuGrade;
  private String sthomeroom;
        protected String schoolNumber;
	protected String currentYear;
	protected String schoolDistrict;
	private int semCount;
	private stButton setupButton, quitButton, transcriptButton,  helpButton;
	private stButton clearButton, unschedButton, applyButton, undoButton,  previewButton, selfcontButton,  printButton;

        private int TableCorrect;
	private Vector resourceVector;
	private Vector undoResourceVector;
	private boolean initListenersAlready;
	private String countryS;

/**
 * Scrolls the table to the first row whose value in the given column starts with the given letter.
 */
private void findLetter(char c, JTable tab, int col) {

   char firstChar = 'Z';
   final int rowHeight = tab.getRowHeight();
   for (int row=0; row < tab.getRowCount(); row++ ) {

      try {
         // A null cell makes charAt throw, and the search then ends at that row without scrolling.
         // An empty string would throw StringIndexOutOfBoundsException, which is not caught here.
         firstChar = ((String) ((String ) tab.getValueAt(row,col))).
         charAt(0);
      }
      catch (NullPointerException e) { return; }
      if  (firstChar == c) {
         // The cell rectangle only gates the scroll; the viewport is positioned from row times row
         // height, so rows of differing height would land off target.
         Rectangle cellRect = tab.getCellRect(row, TableCorrect,true);
         if   (cellRect != null)  {
            JViewport vp = (JViewport) tab.getParent();
            // Assumes the table sits directly inside a JViewport, as it does when placed in a
            // JScrollPane; any other parent makes this cast fail.
            vp.setViewPosition(new Point( 0, (int) (row * rowHeight)));
            return;
         }
      }
   }
}

	/**
	 * Registers the listeners of the course table, the student and pattern tables and the buttons.
	 */
	private void initListeners() {
    try {
        // Callback for the mouse
        // When user double clicks on the course table, then the course is added to the
        // resource table.
        corTable.addMouseListener( new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    int row = corTable.getSelectedRow();
                    String corName = "";
                    String corGrade = "";
                    String corLen = "";
                    // Only the name is guarded by the row check; the grade and length reads still
                    // run with row -1 when nothing is selected.
                    if (row >=0) corName = (String) corTable.getValueAt(row,0);
		    corGrade = (String) corTable.getValueAt(row,1);
		    corLen = (String) corTable.getValueAt(row,3);
                    addRequest(corName, corLen, false);
                }
            }
        });

	// Student table listener.
        initStuTableListeners();
        // Pattern table listeners.
	initPatternTableListeners();


        setupButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
			SetupDialog s = new SetupDialog(master, scSimSched.this, currentYear, schoolDistrict);
			s.setVisible(true);
            System.out.println("scSimSched: Setup Dialog");
           }
        });

         unschedButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
	   	 try {
			 try {
				Courses courses = null;
				HashMap crsHM = new HashMap();
				crsHM.put("secAdd", null);
				crsHM.put("debug", false);
				crsHM.put("district", schoolDistrict);
				crsHM.put("school", schoolNumber);
				courses = new Courses(crsHM, dlink);
				courses.setCountry(countryS);
				// Get the logged in user name.
    				String lognameS = "";
    				// A failure to read the login ID is printed and an empty name is used, so the
    				// reset still runs.
    				try { lognameS = StringUtil.scrub(master.getloginID());
    				} catch (Exception l) { l.printStackTrace(); }
               scResetStudentSchedule sr = new scResetStudentSchedule();
			// Remove all type A courses from this student.
       			sr.resetSched (sidno, schoolDistrict, schoolNumber, currentYear, dlink, true, courses, null, false, lognameS, "schedprd", "", "", null,"",false) ;
				lognameS = null;
				crsHM = null;
				sr = null;
				courses = null;
			 } catch (Exception e2) {
				System.out.println("Could not remove sched type 'A':" + e2.getMessage());
				e2.printStackTrace();
			 }
		 } catch (Exception e3) {
			 System.out.println(e3.getMessage());
		 }
           }
        });

        transcriptButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
            System.out.println("scSimSched: Transcript Dialog");
           }
        });

        helpButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
            System.out.println("scSimSched: Help Dialog");
			doHelpDialog();
           }
        });


        quitButton.addActionListener( new  java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
                // closeAll runs outside the try, so an exception there stops cleanup and dispose
                // from running.
                closeAll();
                try {
                    cleanup();
                    dispose();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
           }
        });


        clearButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {

           		try {

	   			String upmsgS = "Are you sure you wish to delete all schedule records for this student ?\n\nYou will not be able to preview the schedule before the deletion.\n\nYou will not be able to retrieve the schedule records after they are deleted.\n";
	   			int n = JOptionPane.showConfirmDialog( scSimSched.this,
	                		upmsgS,
	      					"DELETE CONFIRMATION",
	      					JOptionPane.YES_NO_OPTION,
	      					JOptionPane.QUESTION_MESSAGE);

	   			// Anything other than an explicit Yes, including closing the dialog, leaves the
	   			// records alone. If the dialog itself throws, the catch falls through and clearAll
	   			// still runs.
	   			if (n != JOptionPane.YES_OPTION) return;

	   		} catch ( Exception e2) {
	   			e2.printStackTrace();
	   		}

	   		clearAll(true);
           } // End of actionPerformed.
        });

        applyButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {

				// Commit all the changes made to the records, thus far.
				commitChanges(true);
           }
        });

        undoButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
				performUndo();
           }
        });

		// Preview the current schedule.
        previewButton.addActionListener( new  java.awt.event.ActionListener() {
		    public void actionPerformed(java.awt.event.ActionEvent e) {
		           // Order matters: the undo copy is backed up before changes are written so that
		           // the preview has something to restore from, and the changes are committed
		           // again after the preview window is created.
		           setCursor(new Cursor(Cursor.WAIT_CURSOR));
		           createBackupUndoVector();
		           commitChanges(false);
		           new scStuSchedule(master, sidno, stuLname+", "+stuFname,stuGrade, currentYear, schoolNumber, schoolDistrict,scSimSched.this);
		           setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		           commitChanges(false);
		    } // End of actionPerformed.
        });

        selfcontButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
			// Self-Contained
			performSelfCont();
           }
        });

        printButton.addActionListener( new java.awt.event.ActionListener() {
           public void actionPerformed(java.awt.event.ActionEvent e) {
			performPrint();
           }
        });


	// Set only after every listener is attached; an exception earlier leaves the flag false.
	initListenersAlready = true;

	} catch (Exception e){
		e.printStackTrace();
	}
	}//end of method initListeners

	/**
	 * performPrint method
	 */
	 private void performPrint() {
		boolean printThird = false;
		boolean printFourth = false;
		// With more than two semesters only the third is requested; printFourth is never set true
		// here.
		if (semCount > 2) {
			printThird = true;
			printFourth = false;
		}
		String stuName = stuLname + ", " + stuFname;
		new miscPrintSchedules(master, stuName, sidno, stuGrade, sthomeroom, printThird, printFourth, "", "", "", "");


	 }


	// Perform Self-Contained Class Operation
	private void performSelfCont() {
		String reperiod = "";
		String regrade = "";
		String reroom = "";
		String recourse = "";
		String reteacher = "";
		String resection = "";
		String redow = "";
		String reyear = "";
		String resemester = "";
                String resemester2 = "";
                String resemester3 = "";
                String resemester4 = "";
		String reschool = "";
		String redistrict = "";

		TeachersDialog teachDlg = new TeachersDialog(master, currentYear);
		teachDlg.setModal(true);
		teachDlg.setVisible(true);

		// The student's current schedule is cleared before the selected teacher's sections are
		// copied, and it is cleared only when the dialog reports an action.
		if (teachDlg.performAction) {

		    clearAll(true);
		    ResultSet rs  = null;
		    try {
		        String qry="select reperiod, regrade, reroom, reyear,recourse, reteacher, resection,  resemester, resemester2, resemester3, resemester4,reschool,redistrict from resource where  "
				    + "reyear = \'"+quoteText(currentYear)+"\'"
					+ " and redistrict=\'"+quoteText(schoolDistrict) +"\' and reschool=\'"+quoteText(schoolNumber)+"\'"
				    + " and reteacher=\'"+teachDlg.reteacher.trim().replace("'", "''")+"\'";

		    	rs=dlink.executeQuery(qry);
				// rs.first() positions on the first row before the do-while loop, so the loop body
				// runs once before rs.next() is tested. If the query returns no rows, values from
				// that first pass are still used.
				rs.first();

				reperiod = "";
				regrade = "";
		        reroom = "";
		        recourse = "";
		        reteacher = "";
		        resection = "";
		        redow = "";
		        reyear = "";
		        // The semester flags start as "Y", so if reading the row fails partway through,
		        // the inserts below still run with the values gathered so far.
		        resemester = "Y";
                        resemester2 = "Y";
                        resemester3 = "Y";
                        resemester4 = "Y";
		        reschool = "";
		        redistrict = "";

				do {

				    // A null column makes trim throw; the user is warned, but the loop continues
				    // and inserts whatever fields were read before the null.
				    try {
					        reperiod = rs.getString("reperiod").trim();
							reteacher = rs.getString("reteacher").trim();
							recourse = rs.getString("recourse").trim();
							resection = rs.getString("resection").trim();
							reroom = rs.getString("reroom").trim();
					        resemester = rs.getString("resemester").trim();
                            resemester2 = rs.getString("resemester2").trim();
                            resemester3 = rs.getString("resemester3").trim();

                            resemester4 = rs.getString("resemester4").trim();
							reyear = rs.getString("reyear").trim();
							redistrict = rs.getString("redistrict").trim();
							reschool = rs.getString("reschool").trim();
							regrade = rs.getString("regrade");

					} catch (NullPointerException e) {

	        			JOptionPane.showMessageDialog(this, "Please ensure that in the master schedule, period, teacher, course name, section #, and course grade are valid.", "Null Pointer Error", JOptionPane.ERROR_MESSAGE);
	        		}

					// Each semester flagged "Y" becomes its own schedprd row with grading period
					// '1' to '4'. The day pattern is always MTWRF here, unlike commitOneSection.
					if (resemester.equals("Y")) {
						String qry1="insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) values ('1',"
						+"'"+quoteText(reperiod)+"'"
						+",'"+quoteText(reroom)+"'"
						+",'"+quoteText(resection)+"',"
						+"'"+quoteText(recourse) +"',"
						+"'"+quoteText(reteacher) +"',"
						+"'"+quoteText(regrade) +"',"
						+"'"+quoteText(reyear) +"',"
						+"'"+quoteText(reschool) +"',"
						+"'"+quoteText(redistrict) +"',"
						+"'"+quoteText(sidno) +"',"
						+"'"+String.valueOf(stuLname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuFname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuMname).replace("'", "''") +"',"
						+"'MTWRF',current_date)";
						dlink.executeUpdate(qry1);
						System.out.println(qry1);
					}
					if (resemester2.equals("Y")) {
						String qry1="insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) values ('2',"
						+"'"+quoteText(reperiod)+"'"
						+",'"+quoteText(reroom)+"'"
						+",'"+quoteText(resection)+"',"
						+"'"+quoteText(recourse) +"',"
						+"'"+quoteText(reteacher) +"',"
						+"'"+quoteText(regrade) +"',"
						+"'"+quoteText(reyear) +"',"
						+"'"+quoteText(reschool) +"',"
						+"'"+quoteText(redistrict) +"',"
						+"'"+quoteText(sidno) +"',"
						+"'"+String.valueOf(stuLname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuFname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuMname).replace("'", "''") +"',"
						+"'MTWRF',current_date)";
						dlink.executeUpdate(qry1);
						System.out.println(qry1);
					}
					if (resemester3.equals("Y")) {
						String qry1="insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) values ('3',"
						+"'"+quoteText(reperiod)+"'"
						+",'"+quoteText(reroom)+"'"
						+",'"+quoteText(resection)+"',"
						+"'"+quoteText(recourse) +"',"
						+"'"+quoteText(reteacher) +"',"
						+"'"+quoteText(regrade) +"',"
						+"'"+quoteText(reyear) +"',"
						+"'"+quoteText(reschool) +"',"
						+"'"+quoteText(redistrict) +"',"
						+"'"+quoteText(sidno) +"',"
						+"'"+String.valueOf(stuLname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuFname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuMname).replace("'", "''") +"',"
						+"'MTWRF',current_date)";
						dlink.executeUpdate(qry1);
						System.out.println(qry1);
					}
					if (resemester4.equals("Y")) {
						String qry1="insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) values ('4',"
						+"'"+quoteText(reperiod)+"'"
						+",'"+quoteText(reroom)+"'"
						+",'"+quoteText(resection)+"',"
						+"'"+quoteText(recourse) +"',"
						+"'"+quoteText(reteacher) +"',"
						+"'"+quoteText(regrade) +"',"
						+"'"+quoteText(reyear) +"',"
						+"'"+quoteText(reschool) +"',"
						+"'"+quoteText(redistrict) +"',"
						+"'"+quoteText(sidno) +"',"
						+"'"+String.valueOf(stuLname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuFname).replace("'", "''") +"',"
						+"'"+String.valueOf(stuMname).replace("'", "''") +"',"
						+"'MTWRF',current_date)";
						dlink.executeUpdate(qry1);
						System.out.println(qry1);
					}
				} while (rs.next());

			} catch ( SQLException e ) {
				JOptionPane.showMessageDialog(this, "Could not load sections for '" + teachDlg.reteacher + "'.", "SQL Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(e.getMessage());
	        } catch ( NullPointerException e) {
				JOptionPane.showMessageDialog(this, "Could not load sections for '" + teachDlg.reteacher + "'.", "Null Pointer Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(e.getMessage());
			}

		    // The student and pattern tables are reloaded even if loading the sections failed, so
		    // the view matches what was actually written.
		    loadStudent(sidno);
		    setupPatternTables();

		}//end of if

	}

	/*
	 * performUndo
	 */
	private void performUndo() {

	    ResourceRecord resRec = null;

	    // Remove all current resource records.
	    resourceVector.clear();
        // Each record is rebuilt field by field, so later edits to resourceVector do not alter the
        // undo copy. Duplicates, as judged by recInresourceVec, are dropped.
        for ( int i=0; i<undoResourceVector.size(); i++) {
   			resRec = (ResourceRecord) undoResourceVector.elementAt(i);

   			resRec = new ResourceRecord (new String(resRec.recourse)
			        				, new String(resRec.reperiod)
			        				, new String(resRec.reroom)
			        				, new String(resRec.regrade)
			        				, new String(resRec.resection)
			        				, new String(resRec.reteacher)
			        				, new String(resRec.resemester)
			        		                , new String(resRec.resemester2)
			        		                , new String(resRec.resemester3)
			        		                , new String(resRec.resemester4)
			        				, new String(resRec.reyear)
			        				, new String(resRec.redistrict)
			        				, resRec.regp1
									, resRec.regp2
									, resRec.regp3
									, resRec.regp4
									, resRec.sched
									, resRec.firstGp
									, new String(resRec.cosemesters)
									, new String(resRec.reschool)
									, new String(resRec.remon)
									, new String(resRec.retue)
									, new String(resRec.rewed)
									, new String(resRec.rethu)
									, new String(resRec.refri)
									, new String(resRec.resat)
        				);
      if ( ! recInresourceVec(resRec, resourceVector) )
	    		resourceVector.add(resRec);

       }
       setupPatternTables();
	}

	private Vector createUndoVector() {

	    // Replaces any earlier undo snapshot, so only the most recent state can be restored.
	    undoResourceVector = new Vector(1, 1);

		ResourceRecord resRec = null;

	    // Make a copy of the resourceVector for the undo operation.
        for ( int i=0; i<resourceVector.size(); i++) {
   			resRec = (ResourceRecord) resourceVector.elementAt(i);

			resRec = new ResourceRecord (new String(resRec.recourse)
			        				, new String(resRec.reperiod)
			        				, new String(resRec.reroom)
			        				, new String(resRec.regrade)
			        				, new String(resRec.resection)
			        				, new String(resRec.reteacher)
			        				, new String(resRec.resemester)
							        , new String(resRec.resemester2)
							        , new String(resRec.resemester3)
							        , new String(resRec.resemester4)
			        				, new String(resRec.reyear)
			        				, new String(resRec.redistrict)
			        				, resRec.regp1
									, resRec.regp2
									, resRec.regp3
									, resRec.regp4
									, resRec.sched
									, resRec.firstGp
									, new String(resRec.cosemesters)
									, new String(resRec.reschool)
									, new String(resRec.remon)
									, new String(resRec.retue)
									, new String(resRec.rewed)
									, new String(resRec.rethu)
									, new String(resRec.refri)
									, new String(resRec.resat)
        				);
        	if ( ! recInresourceVec(resRec, undoResourceVector) )
	    		undoResourceVector.add(resRec);
       }

      return undoResourceVector;
	}


	/**
	 * The returned copy is not stored anywhere in this method; callers that ignore the return
	 * value keep nothing. Exceptions are printed and a partial copy is returned.
	 */
	private Vector createBackupUndoVector() {
	    Vector backupUndoVector = new Vector(1, 1);
		try {
		    ResourceRecord resRec = null;

		    // Make a copy of the undo vector.
	        for ( int i=0; i<undoResourceVector.size(); i++) {

	   			resRec = (ResourceRecord) undoResourceVector.elementAt(i);
			resRec = new ResourceRecord (new String(resRec.recourse)
			        				, new String(resRec.reperiod)
			        				, new String(resRec.reroom)
			        				, new String(resRec.regrade)
			        				, new String(resRec.resection)
			        				, new String(resRec.reteacher)
			        				, new String(resRec.resemester)
							        , new String(resRec.resemester2)
							        , new String(resRec.resemester3)
							        , new String(resRec.resemester4)
			        				, new String(resRec.reyear)
			        				, new String(resRec.redistrict)
			        				, resRec.regp1
									, resRec.regp2
									, resRec.regp3
									, resRec.regp4
									, resRec.sched
									, resRec.firstGp
									, new String(resRec.cosemesters)
									, new String(resRec.reschool)
									, new String(resRec.remon)
									, new String(resRec.retue)
									, new String(resRec.rewed)
									, new String(resRec.rethu)
									, new String(resRec.refri)
									, new String(resRec.resat)
        				);
                            // Unlike createUndoVector, this copies without a duplicate check, so
                            // the backup keeps every entry.
                            backupUndoVector.addElement(resRec);
	       }
		} catch ( Exception e ) { e.printStackTrace(); }

      return backupUndoVector;

	}

        /**
         * Writes one resource record into schedprd for the current student, year, school and
         * district. An SQLException stops the remaining periods and is only printed.
         */
        private void commitOneSection(ResourceRecord resRec) {
                String scsec = null;
                String scgrdprd = null;
                String inst = null;
		try {

			int max = 1;
			int res = 0;
			// A course marked with cosemesters "2" is written for two consecutive grading periods
			// starting at firstGp; any other value writes only one row.
			if (resRec.cosemesters.equals("2")) { max = 2; }

				for (int i = 0; i < max; i++) {

					if (resRec.sched) {
						scsec = resRec.resection;
						// String concatenation, not addition: firstGp 1 with i 1 gives "11", while
						// the INSERT below writes the sum (firstGp + i), giving "2". The two forms
						// differ whenever i is above zero.
						scgrdprd = "" + resRec.firstGp + i;
					} else {
						scsec = "";
						scgrdprd = "";
					}

					// Build the day-of-week pattern from the day flags.
					String dowS = "";
					// Days are appended in the fixed order M T W R F S, so Monday, Wednesday and
					// Friday flagged "Y" give "MWF". If no flag is "Y" the pattern stays empty.
					try {
						if (StringUtil.scrub(resRec.remon).equalsIgnoreCase("Y")) dowS = "M";
						if (StringUtil.scrub(resRec.retue).equalsIgnoreCase("Y")) dowS = dowS + "T";
						if (StringUtil.scrub(resRec.rewed).equalsIgnoreCase("Y")) dowS = dowS + "W";
						if (StringUtil.scrub(resRec.rethu).equalsIgnoreCase("Y")) dowS = dowS + "R";
						if (StringUtil.scrub(resRec.refri).equalsIgnoreCase("Y")) dowS = dowS + "F";
						if (StringUtil.scrub(resRec.resat).equalsIgnoreCase("Y")) dowS = dowS + "S";
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Takes care for duplicate course (Wellness Issue)
					if ( ! recExistsInSchedprd(i, resRec, scsec) ) {
						inst = "INSERT INTO schedprd (scgrdprd, scclsprd, scclsrm, scsec, sccor, sctea, scgrade, scyear, scschool, scdistrict, scsidno,  sclname, scfsname, scmidname,scdow,scscheddate) VALUES ('"
							+ (resRec.firstGp + i) + "', '" + quoteText(resRec.reperiod) + "', '" + quoteText(resRec.reroom) + "', '" + quoteText(scsec)
							+ "', '" + quoteText(resRec.recourse) + "', '" + quoteText(resRec.reteacher) + "', '" + quoteText(resRec.regrade) + "', '"
							+ quoteText(currentYear) + "', '" + quoteText(schoolNumber) + "', '" + quoteText(schoolDistrict) + "', '" + quoteText(sidno) + "', '"
							+ String.valueOf(stuLname).replace("'", "''") + "', '" + String.valueOf(stuFname).replace("'", "''") + "', '" + String.valueOf(stuMname).replace("'", "''") + "','" + dowS + "',current_date)";
						// res counts only rows actually inserted; skipped duplicates add nothing
						// to the total printed below.
						res += dlink.executeUpdate(inst);
						System.out.println(inst);
					}
				}

		    System.out.println (res + " courses updated");
		}
		catch ( SQLException e )
		{
		    System.out.println(e.getMessage());
		}

	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil. A null input becomes the text "null" through String.valueOf rather than
	 * throwing.
	 */
	private static String quoteText(String s) {
		return String.valueOf(s).replace("'", "''");
	}

	//end of class scSimSched
}
