/*
 * Converts imported PowerSchool student schedule rows from the schedpowersch table into JPAMS
 * schedprd period rows, one row for each grading period a course section runs in. The constructor
 * checks permission and works out the district, the current school year and today's date. getSetup
 * then builds a year picker from getYears, and its OK button confirms the run and starts the inner
 * worker thread. The worker checks that the source, resource and student tables hold rows,
 * truncates schedprd and caches course codes. For each import row it finds the student, the
 * matching resource section and the semesters, then inserts or skips schedprd rows. The busy flag
 * and the progress window are shared with the Swing thread so closing the window stops the loop;
 * records that place nothing are listed in a scShowQuery window before a summary dialog.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import pams.sched.scShowQuery;

/**
 * The frame keeps all conversion state in instance fields, so the setup screen, the OK handler and
 * the inner worker thread read and write the same district, year, thread and progress-window
 * values; closeAll clears them once the window goes away.
 */
public class scPowerSchoolConvertStuSchedules extends JFrame {

	/**
	 * Every query and update of the conversion goes through this link, built in the constructor
	 * from PAMSFrame's connection. If that fails it stays null, and the worker's first query then
	 * lands in its error path and shows a dialog.
	 */
	PCLDataLink dlink = null;
	miscJPAMSUtils mutil = null;
	String startedtimeS = "";
	String endtimeS = "";
	/**
	 * Only the first two characters are read: the worker subtracts the first two digits of each
	 * record's termid from them to shift the year it processes that record under.
	 */
	String currtermidyrS = "2000";
	/**
	 * Becomes "RW" when no security check runs; with the check, any pass type other than "RW" ends
	 * the constructor before the setup screen is built.
	 */
	String Permit = "NA";
	/**
	 * timeformat is the pattern showcurrtime applies to the shared dateform to print and store the
	 * start and end times.
	 */
	String dateformat = " EEE, MMM d, yyyy",timeformat = " hh:mm ss aa ",outtimeS = "";
	String districtS = "", curryrS = "", schoolNumberS = "";
	String PATH = "txt/scConvertPowerSchStuSchedulesSetup.txt";
	boolean hasKP = false;
	GregorianCalendar realDate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
	boolean stoploadupThread = false;
    uGabProgress pBar = null;
	JFrame progressFrame = null;
	String currDateS = "";
    JComboBox yrCombo;
	/**
	 * Starts as an unstarted thread so the window-closing check always has an object to test;
	 * isAlive is false until start. OK replaces it for each run, and the worker sets it to null on
	 * every exit path.
	 */
	scConvPowerSchStuSchedDBASEThread pschConvThread = new scConvPowerSchStuSchedDBASEThread();
	JPanel mainP = new JPanel(), yrinputPanel = new JPanel(), buttonP = new JPanel();
    JFrame importProcessDialog = null;
    JPanel importProcessPanel,importProcessPanel2;
    JLabel importProcessLabel;
    /**
     * Shared between the worker and the progress window. showProgress only builds its window while
     * this is false and then sets it true. Closing that window sets it false, and the worker
     * checks it before each record and stops when it is false.
     */
    boolean busy = false;
    StringBuffer scheduleimportFile = new StringBuffer();
	Color GoldC = new Color(250,251,206),
		ltBlueC = new Color(200,250,250);
	Font efont = new Font("Times",Font.BOLD,12);
	Color panelbg = new Color(102,153,153);
	Master master;
	JFrame thisFrame;
	Container thisPane;

	/**
	 * Order matters here. The permission check can return before any listener or control exists,
	 * and the year and date must be set before getSetup, because getYears derives its list from
	 * curryrS or currDateS.
	 */
	public scPowerSchoolConvertStuSchedules(Master m)	{
		master=m;
		thisFrame = this;
		thisPane = this.getContentPane();
		// A failure only prints; districtS keeps its empty start value and the OK handler later
		// asks the user for a district.
		try { districtS = master.getDistrict(); }
			catch (Exception getdistnumerr) { System.out.println("exception getdistnumerr is:  "+getdistnumerr.toString());
		                                  System.out.println("was trying to get the district number from the master"); }

		// When master.pk is "Y", secadd decides the access level and also replaces districtS with
		// the district it reports. Without the check the user gets "RW" and keeps the master's
		// district.
		if (master.pk.equalsIgnoreCase("Y")) { hasKP = true;
             secadd thisAdd = new secadd(m,"Maintenance","Convert POWER SCHOOL Student Schedules");
			 Permit = thisAdd.passType;
             districtS = thisAdd.schoolDistrictS;
             // A denied user sees a one-line dialog and the constructor returns, so the frame is
             // never made visible and no setup controls or close listener exist.
             if (!Permit.equals("RW")) { JDialog messWindow = new JDialog();
										 Container tempCon = messWindow.getContentPane();
										 tempCon.setLayout(new GridLayout(1,1));
                                         tempCon.setBackground(panelbg);
										 JLabel WarningMessage = new JLabel("Permission Denied.");
										 tempCon.add(WarningMessage);
										 messWindow.setBounds(150, 250, 500, 50);
										 messWindow.setVisible(true);
		                                 return; }
		                       }
		else       { Permit = "RW"; }

        // Normalized so the equals("") tests in the OK handler cannot meet null; an empty value
        // makes OK prompt for a district.
        if (districtS==null) { districtS=""; }
        districtS=districtS.trim();

		this.addWindowListener(new WindowAdapter () {
            // Closing is ignored while the conversion thread is alive, so the worker never loses
            // the fields that closeAll nulls. Otherwise the fields are cleared and the frame is
            // disposed.
            public void windowClosing(WindowEvent e) { if (pschConvThread!=null && pschConvThread.isAlive()) { return; } closeAll();  thisFrame.setVisible(false); thisFrame.dispose(); thisFrame = null; } });
		try {
			// Both helpers wrap the connection from PAMSFrame; a failure only prints a stack trace
			// and leaves the helper null.
			dlink = new PCLDataLink(PAMSFrame.getConnection());
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}
		try {
			mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		} catch (Exception setmu) {
			setmu.printStackTrace();
		}
        // curryrS is the current school year string from GetCurrYear; it preselects the year combo
        // and is the first source getYears tries.
        GetCurrYear gc = new GetCurrYear();
        try { curryrS = gc.getDate(); } catch (Exception getcurryr) { System.out.println("exception curryrS is:  "+curryrS.toString()); }
        gc = null;
        if (curryrS==null) { curryrS=""; }
        curryrS=curryrS.trim();
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        // currDateS is today's date as MM/dd/yyyy, for example "05/10/2024"; getYears reads its
        // last two characters when curryrS is not four characters long.
        currDateS = sdf.format(cal.getTime());
		if (currDateS.equals("")) { currDateS = ""; }
		currDateS = currDateS.trim();

		this.setTitle("CONVERT POWER SCHOOL STUDENT SCHEDULES"+"   scPowerSchoolConvertStuSchedules  "+getVersion());
		this.setSize(575,200);
		this.setLocation(50, 100);
		// The frame is shown before getSetup adds its panels, so the controls go into a window
		// that is already visible.
		this.setVisible(true);
		thisFrame.toFront();
        getSetup();
	}

	/**
	 * Builds a two-row grid: the year row with an editable combo and the row of OK, Cancel, Help
	 * and Terms buttons. Because the combo is editable, the user may type a year that is not in
	 * the generated list.
	 */
	void getSetup() {
		try {
			mainP = new JPanel(new GridLayout(2,1));
			this.getContentPane().add(mainP);
            Vector tyrsV = new Vector(1,1);
            tyrsV = getYears();
            // getYears returns an empty vector when no base year can be found; one blank entry is
            // added so the combo still has an item, and OK later rejects the blank year.
            if (tyrsV==null || tyrsV.size()<1) { tyrsV.addElement(""); }
            yrCombo = new JComboBox(tyrsV); tyrsV = null;
			yrCombo.setEditable(true);
            // On an editable combo, setSelectedItem shows curryrS even when it is not among the
            // generated years.
            if (!curryrS.equals("")) {
				try { yrCombo.setSelectedItem(curryrS); }
				catch (Exception selyrerr) { System.out.println("exception selyrerr is:  "+selyrerr.toString()); }
			}
			JLabel yrL = new JLabel("Select/Enter (Base) Year to Schedule:  ");
			yrL.setFont(new Font("Times",Font.BOLD,14));
            yrL.setForeground(ltBlueC);
			yrinputPanel.add(yrL);
            yrinputPanel.add(yrCombo);
			mainP.add(yrinputPanel);
			miscButton helpB = new miscButton("Help"),
				       termsB = new miscButton("Terms"),
				       okB = new miscButton("OK"),
				       cancelB = new miscButton("Cancel");
			okB.setToolTipText("Click to start the conversion");
			cancelB.setToolTipText("Click to quit this program");
			helpB.setToolTipText("Click to show help for this program");
			termsB.setToolTipText("Click to show JPAMS terms of use file");
			// The OK handler runs on the event thread: it settles the district and the year, asks
			// for confirmation and only then starts the worker, so a rejected or cancelled run
			// changes nothing in the database.
			okB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e)
						      { try {
	                                                // An empty district starts a prompt loop that
	                                                // repeats until a non-blank value is typed.
	                                                // Cancelling the input box returns null, which
	                                                // becomes empty and prompts again, so the loop only
	                                                // ends with a value.
	                                                if (districtS.equals("")) { boolean distokBool = false; String dtitleS,dmsgS;
	                                                     do { dmsgS = "No District Number Found - Type One In"; dtitleS = "District Number Error";
		                                                      districtS = JOptionPane.showInputDialog(scPowerSchoolConvertStuSchedules.this,dmsgS,dtitleS,JOptionPane.ERROR_MESSAGE);
		                                                      if (districtS==null) { districtS=""; } districtS=districtS.trim(); if (!districtS.equals("")) { distokBool = true; }
		                                                    } while(!distokBool);
		                                              }
		                                              if (districtS==null) { districtS=""; } districtS=districtS.trim();
		                                              // A blank district only produces a warning;
		                                              // otherwise short numbers are left-padded with zeros
		                                              // to three characters, for example "5" becomes "005"
		                                              // and "42" becomes "042". Longer values are kept as
		                                              // typed.
		                                              if (districtS.equals("")) { new showDialog(thisPane,"No default district number found.  You will need to manually update\nthe records district number after the conversion completes.",true); }
		                                              else                      { try { if (districtS.length()<3) { do { districtS="0"+districtS; } while (districtS.length()<3); } } catch (Exception zdist) { } }
			                                          // The selected or typed combo text becomes curryrS
			                                          // for the whole run; a blank value returns before
			                                          // the confirmation dialog.
			                                          try { curryrS = yrCombo.getSelectedItem().toString(); }
							         catch (Exception getyrfrombox) { System.out.println("exception getyrfrombox is:  "+getyrfrombox.toString()); new showDialog(thisPane,"Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS",true); return; }
			                                          if (curryrS==null) { curryrS = ""; } curryrS = curryrS.trim();
							          if (curryrS.equals("")) { new showDialog(thisPane,"No year was found.  You need to select or enter\na year on the setup screen.",true); return; }

                                                 String mmsgS = "Are you sure you want to convert the POWER SCHOOL student schedule for district:  "+districtS+"\n\n"+
							                        "Using the JPAMS schedule database 'SCHEDPOWERSCH'\n"+
							                        "and all years, (base year) "+curryrS+" ?\n\n"+
							                        "ALL schedprd records will be truncated.\n";
                                                 // showConfirmDialog returns 0 only for OK. Cancel or
                                                 // closing the dialog reports that nothing changed
                                                 // and returns before the worker, and so before the
                                                 // truncate.
                                                 int n = JOptionPane.showConfirmDialog(thisPane,mmsgS,"POWER SCHOOL STUDENT SCHEDULE RECORD CONVERSION",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);
                                                 if (n!=0) { new showDialog(thisPane,"No records were changed.",true); return; }

								 // A new Thread object is created on every run because a Thread
								 // can be started only once; keeping it in the field lets the
								 // window-closing handler see whether it is alive.
								 try { pschConvThread = new scConvPowerSchStuSchedDBASEThread();
				                                       pschConvThread.start(); } catch (Exception startzthread) { startzthread.printStackTrace(); }
	                      } catch (Exception okbuttonerr) { System.out.println("in ok button action, exception okbuttonerr is:  "+okbuttonerr);
                                                            new showDialog(thisPane,"Unable to perform the conversion.\n\nERROR:\n\n"+okbuttonerr.toString(),true);
					    }
		      } });
			helpB.addActionListener(new ActionListener() {  public void actionPerformed(ActionEvent e)
			                                                { try { setCursor(new Cursor(Cursor.WAIT_CURSOR)); new ApplicationHelpScreen("helpscConvertPowerSchStuSchedules"); setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
				                                          catch (Exception helpEx) { new showDialog(thisPane,"Unable to process the help system",true);
							                                             System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
		                                                                             System.out.println("Unable to show the help program"); }
			      } });
			termsB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e)
													{ try { setCursor(new Cursor(Cursor.WAIT_CURSOR)); miscDoTerms cm = new miscDoTerms(); cm = null; setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
			 													catch (Exception termsEx) { new showDialog(thisPane,"Unable to process the terms",true);
							                                                                                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
		                                                                           						System.out.println("Unable to run program 'miscDoTerms'"); }
			} });
			// Cancel performs the same teardown as the close handler: closeAll, then hide and
			// dispose the frame.
			cancelB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e)
							                 { closeAll();  thisFrame.setVisible(false); thisFrame.dispose(); thisFrame = null; } });
			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			buttonP.add(okB); buttonP.add(cancelB); buttonP.add(helpB); buttonP.add(termsB);
			mainP.add(buttonP);
            this.getContentPane().setBackground(panelbg);
			mainP.setBackground(panelbg);
            yrinputPanel.setBackground(panelbg);
			buttonP.setBackground(panelbg);
		} catch (Exception showsetupscrn) { System.out.println("exception showsetupscrn is:  "+showsetupscrn); new showDialog(thisPane,"Unable to show the setup screen.\n\nERROR:\n\n"+showsetupscrn.toString(),true); }
	}

    /**
     * Builds four consecutive school-year strings, each two two-digit years joined (YY then YY+1),
     * starting two years before the base year. Example: curryrS "2324" gives base 23, start 21,
     * and the list "2122", "2223", "2324", "2425", which includes the current year for
     * preselection.
     */
    Vector getYears() { Vector yrsV = new Vector(1,1);
                        try { int lastyr=0;
                              // A four-character curryrS supplies its first two digits. Otherwise
                              // the last two digits of the calendar year in currDateS, minus one,
                              // serve as the base; "05/10/2024" gives 23.
                              if (curryrS!=null && !curryrS.equals("") && curryrS.length()==4) { lastyr = Integer.parseInt(curryrS.substring(0,2)); }
		                      else if (currDateS.length()==10)                                 { lastyr = Integer.parseInt(currDateS.substring(8,10)); lastyr--; }
	                          // A base below 1, for example from curryrS "0001", yields an empty
	                          // list.
	                          if (lastyr<1) { return yrsV; }
	                          // Adding 100 to small bases keeps the minus-two step non-negative so
	                          // the list can wrap across the century: base 1 becomes 101, start
	                          // 99, and the list is "9900", "0001", "0102", "0203".
	                          if (lastyr<12) { lastyr+=100; }
                              lastyr = lastyr-2;
			                  // Values of 100 or more are folded back to two digits before
			                  // formatting, and each half is left-padded with a zero, so 3 prints
			                  // as "03".
			                  for (int a=0;a<4;a++) { if (lastyr>=100) { lastyr = lastyr - 100; } String stuyear = Integer.toString(lastyr);
			                                          int yearLen = stuyear.length();
			                                          for (int b=yearLen;b<2;b++) { stuyear = "0"+stuyear; }
			                                          int nextyr = lastyr + 1;
			                                          if (nextyr>=100) { nextyr = nextyr - 100; }
			                                          String stunyear = Integer.toString(nextyr); yearLen = stunyear.length(); for (int b=yearLen;b<2;b++) { stunyear = "0"+stunyear; }
			                                          stuyear = stuyear + stunyear;
			                                          if (stuyear==null) { stuyear=""; } stuyear=stuyear.trim();
			                                          yrsV.addElement(stuyear); lastyr++;
			                                        }
        } catch (Exception getyearserr) { System.out.println("in method 'getYears()', exception getyearserr is:  "+getyearserr);
	                                      new showDialog(this.getContentPane(),"Problem generating list of years to use.\n\nERROR:\n\n"+getyearserr.toString(),true); }
        return yrsV; }

	/**
	 * Runs the whole conversion off the event thread. On every early exit it closes the progress
	 * window if it is open, sets pschConvThread to null so the frame can close again, and shows a
	 * dialog. The outer catch does the same for anything not caught inside.
	 */
	class scConvPowerSchStuSchedDBASEThread extends Thread { public void run() {
     try {

		// Stores the start time; the end time stored near the finish appears next to it in the
		// summary dialog.
		showcurrtime(true);
		boolean norecsBool = false;

        DisplayMessage sdm = new DisplayMessage("Selecting the SCHEDPOWERSCH records, please wait...");
		PreparedStatement tscPS = null;
		ResultSet tscRS = null;
		// Import rows whose origtermid contains a hyphen are left out. The ordering brings each
		// student's rows together by school and course; the duplicate check against schedprd and
		// the "R"/"A" record type both depend on rows inserted earlier in the same run.
		try { String selS = "select * from schedpowersch "+
			                "where origtermid not like '%-%' " +
							"order by schoolid, studentid, coursenum, expression ";
			  tscPS = dlink.prepareStatement(selS, false);
			  tscRS = tscPS.executeQuery(); }
		catch (Exception testforschedstirecs) { try { sdm.setVisible(false); sdm = null; } catch (Exception closesdm) { }
			                        pschConvThread = null; System.out.println("exception insertAll in 'scConvPowerSchStuSchedDBASEThread()' is:  "+testforschedstirecs.toString());
					        new showDialog(thisPane,"Problem testing for existing records in JPAMS\ndatabase 'schedpowersch'.\n\nERROR:\n\n"+
							testforschedstirecs.toString(),true); return; }
        try { sdm.setVisible(false); sdm = null; } catch (Exception closesdm) { }
		// first() both tests for at least one row and positions the cursor on it; an empty source
		// ends the run before anything is truncated.
		try { if (tscRS==null || !tscRS.first()) { pschConvThread = null;
							      		           new showDialog(thisPane,"No records were found in the JPAMS database 'schedpowersch' for year "+curryrS+".",true);
	                                               return; } }
		catch (Exception scheddbasetest) { pschConvThread = null; System.out.println("exception scheddbasetest in 'scConvPowerSchStuSchedDBASEThread()' is:  "+scheddbasetest.toString());
				               new showDialog(thisPane,"Unable to test for existing records in JPAMS database 'schedpowersch'.\n\nERROR:\n\n"+scheddbasetest.toString(),true); return; }

		DisplayMessage dm = new DisplayMessage("Selecting the JPAMS master schedule records, please wait...");
		boolean exitbcofresoBool = false; String exitmsgS = "";
		ResultSet resoRS = null; PreparedStatement resoPS = null;
		// This query and the stu0001 query below only prove that each table holds at least one
		// row; an empty or unreadable table aborts the run before the truncate.
		try { String resoS = "select recnum from resource limit 1";
			  resoPS = dlink.prepareStatement(resoS, false);
			  resoRS = resoPS.executeQuery(); }
		catch (Exception readinresoerr) { try { dm.setVisible(false); dm = null; } catch (Exception closedm) { }
			                        exitbcofresoBool = true;
											    System.out.println("exception readinresoerr is:  "+readinresoerr.toString());
		                                        exitmsgS = "Problem reading in the JPAMS master schedule records.\n\nERROR:\n\n"+readinresoerr.toString()+"\n\nAborting the conversion.";
	    }
		try { dm.setVisible(false); dm = null; } catch (Exception closedm) { }
		try { if (!exitbcofresoBool && (resoRS==null || !resoRS.first())) { exitbcofresoBool = true;
											    exitmsgS = "No master schedule records were found.\n\nAborting the conversion.";  }  }
		catch (Exception testforreso) { exitbcofresoBool = true;
			                    System.out.println("exception testforreso is:  "+testforreso.toString());
		                            exitmsgS = "Problem checking for the JPAMS master schedule records.\n\nERROR:\n\n"+testforreso.toString()+"\n\nAborting the conversion.";  }
		if (exitbcofresoBool) { try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; } catch (Exception closeprogressex2) { System.out.println("exception closeprogressex2 is:  "+closeprogressex2); }
		 		        pschConvThread = null;  try { resoRS.close(); resoRS = null; } catch (Exception closeresoRS) { }
	                                new showDialog(thisPane,exitmsgS,true); return; }

		dm = new DisplayMessage("Selecting the JPAMS student master records, please wait...");
		boolean exitbcofstuBool = false; exitmsgS = "";
		ResultSet stuRS = null; PreparedStatement stuPS = null;
		try { String stuS = "select recnum from stu0001 limit 1";
			  stuPS = dlink.prepareStatement(stuS, false);
			  System.out.println("query to test for student record is:  "+stuPS.toString());
			  stuRS = stuPS.executeQuery(); }
		catch (Exception readinstuerr) { try { dm.setVisible(false); dm = null; } catch (Exception closedm) { }
					         exitbcofstuBool = true;
			                         System.out.println("exception readinstuerr is:  "+readinstuerr.toString());
			                         exitmsgS = "Problem reading in the JPAMS student records.\n\nERROR:\n\n"+readinstuerr.toString()+"\n\nAborting the conversion.";  }
		try { dm.setVisible(false); dm = null; } catch (Exception closedm) { }
		try { if (!exitbcofstuBool && (stuRS==null || !stuRS.first())) { exitbcofstuBool = true;
											    exitmsgS = "No student records were found.\n\nAborting the conversion."; }  }
		catch (Exception testforstu) { exitbcofstuBool = true; System.out.println("exception testforstu is:  "+testforstu.toString());
					       exitmsgS = "Problem checking for the JPAMS student master records:\n\nERROR:\n\n"+testforstu.toString()+"\n\nAborting the conversion.";  }
		if (exitbcofstuBool) { try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; } catch (Exception closeprogressex2) { System.out.println("exception closeprogressex2 is:  "+closeprogressex2); }
					   pschConvThread = null; try { resoRS.close(); resoRS = null; } catch (Exception closeresoRS) { } try { stuRS.close(); stuRS = null; } catch (Exception closestuRS) { }
		                               new showDialog(thisPane,exitmsgS,true); return; }

        // From here on the run changes data. Every schedprd row is removed, so any row the loop
        // later finds already present was inserted earlier in this same run. A failed truncate
        // only prints a stack trace and the conversion goes on.
        dm = new DisplayMessage("TRUNCATING ALL SCHEDPRD RECORDS...");
		try { dlink.executeUpdate("truncate schedprd",false); } catch (Exception delold) { delold.printStackTrace(); }
		System.out.println(); System.out.println("TRUNCATED ALL SCHEDPRD RECORDS");

		//  GET THE COURSES RECORDS TO CHECK AGAINST THE RESOURCE FOR HS CREDIT IF 2ND SECTION RECS FOUND
		ResultSet coursesRS = null; PreparedStatement coursePS = null;
		// Course rows feed the two course-code lookups. If they cannot be read, the user is warned
		// and the maps stay empty, so the inserted rows carry an empty sccorcode.
		try { String courseS = "select distinct cogdfrom,cocorlocal,cocorlocalnum,coschool,cocorcode from courses";
			  coursePS = dlink.prepareStatement(courseS, false);
			  coursesRS = coursePS.executeQuery(); }
		catch (Exception readcourseserr) { System.out.println("exception readcourseserr is:  "+readcourseserr.toString()); }
		try { dm.setVisible(false); dm = null; } catch (Exception closedm) { }
		try { if (coursesRS==null || !coursesRS.first()) {
		       showDialog sd = new showDialog(thisPane,"\nNo course master records were found.\n\nProgram will NOT be able to lookup course information\nto create HS records if a section is found to contain\nmultiple HS records.  Grade '09' will be used as a\ndefault for these records in the master schedule.\n",true); sd = null;
                      }
        }
        catch (Exception testcrsrecs) { System.out.println("exception testcrsrecs is:  "+testcrsrecs.toString());
									    showDialog sd = new showDialog(thisPane,"Problem found while testing for existing\nACTIVE course master records.\n\nProgram will NOT be able to lookup course information\nto create HS records if a section is found to contain\nmultiple HS records.  Grade '09' will be used as a default"+
													   "for these records in the master schedule.\n\nERROR:\n\n"+testcrsrecs.toString(),true); sd = null; }

		// coursesHM keys on local number, school and grade-from, with the grade padded to two
		// characters; for example "1234", "005" and "9" give the key "123400509".
		// coursesLocNumKeyHM keys on the local number alone. In both maps a later row with the
		// same key replaces the earlier code.
		HashMap coursesHM = new HashMap();
		HashMap coursesLocNumKeyHM = new HashMap();
		try { if (coursesRS!=null && coursesRS.first()) { do { String clocalnumS = coursesRS.getString("cocorlocalnum");
			 												   String cgdS = coursesRS.getString("cogdfrom");
                                                               String cschoolS = coursesRS.getString("coschool");
			 												   String cstcodeS = coursesRS.getString("cocorcode");
							       									 if (cstcodeS==null) { cstcodeS = ""; } cstcodeS = cstcodeS.trim();
							       									 if (clocalnumS==null) { clocalnumS = ""; } clocalnumS = clocalnumS.trim();
							       									 if (cgdS==null) { cgdS = ""; } cgdS = cgdS.trim();
							                                         if (cschoolS==null) { cschoolS=""; } cschoolS=cschoolS.trim();
							       									 if (!cgdS.equals("") && cgdS.length()<2) { cgdS = "0"+cgdS; }
							       									 coursesHM.put(clocalnumS+cschoolS+cgdS,cstcodeS);
                                                                     coursesLocNumKeyHM.put(clocalnumS,cstcodeS);
										                  } while (coursesRS.next()); } }
		catch (Exception readcrs) { readcrs.printStackTrace(); }
		// The course statement and result set are closed here because everything needed from them
		// is now in the two maps.
		try { coursePS.close(); coursePS = null; } catch (Exception closecrs) { }
		try { coursesRS.close(); coursesRS = null; } catch (Exception closecoursesRS) { }

		// schedprdrecsInsertedI counts rows actually inserted and is reported in the summary;
		// counter is raised just before each insert attempt.
		int schedprdrecsInsertedI = 0;
		// busy is cleared so that showProgress, which only builds its window while busy is false,
		// opens the progress window below and sets busy back to true.
		busy = false;
        boolean infoFoundBool = true;
        boolean insertmadeBool = false;
		boolean invstualreadyprocBool = false;

        // notscheduledV gets one five-element row per import record that placed nothing: message,
        // school, student id, local number and year. stussidnoerrorV holds school, student and
        // year triples missing from stu0001, and stusschedSectsV holds student-id-plus-section
        // keys already inserted.
        Vector notscheduledV = new Vector(1,1);
        Vector stussidnoerrorV = new Vector(1,1);
        Vector stusschedSectsV = new Vector(1,1);

        String schedschnumS = "";
        String stusidnoS = "";
        String localnumS = "";
        String schedcpS = "";
        String recnumS = "";
        String termidS = "";
        String sectionidS = "";
        String sectionnumberS = "";
        String teaidS = "";
        String idS = "";

		//  GO THROUGH THE imported schedule RECORDS AND INSERT THE schedprd RECORDS
		int ttlcntI = 0;
		// last() and getRow() count the rows for the progress title. The cursor then goes back to
		// the first row because the do-while below handles the current row before it calls next().
		try { tscRS.last(); ttlcntI = tscRS.getRow(); }
		catch (Exception getttlreccnterr) { System.out.println("Exception getttlreccnterr is: "+getttlreccnterr.toString()); }
		try { tscRS.first(); }
		catch (Exception gobackfirsterr) { System.out.println("Exception gobackfirsterr is: "+gobackfirsterr.toString());
			                               try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; } catch (Exception closeprogressex2) { System.out.println("exception closeprogressex2 is:  "+closeprogressex2); }
		 				       pschConvThread = null; try { resoRS.close(); resoRS = null; } catch (Exception closersoRS) { } try { stuRS.close(); stuRS = null; } catch (Exception closestuRS) { } try { tscRS.close(); tscRS = null; } catch (Exception closetscRS) { }
					               new showDialog(thisPane,"Unable to go back to the first schedpowersch record.\n\nStopping the update.\n",true); return; }

        // Every import row is first marked unscheduled; inside the loop, only rows that end up
        // with schedprd rows, new or already present, are set back to 'Y'.
        try { dlink.executeUpdate("update schedpowersch set scheduled=''"); } catch (Exception csflag) { csflag.printStackTrace(); }

		scPowerSchoolConvertMasterSched pms = new scPowerSchoolConvertMasterSched();
		// The switch rows are read once for the district and reused by getschedtype for every
		// record.
		ResultSet swRS = pms.readswitches(districtS,dlink);

		int recNumI = 0, counter = 0;
		showProgress("Processing the SCHEDPOWERSCH Records ("+ttlcntI+" records)");
		String procyrS = curryrS;
		// Checked before each record. Closing the progress window sets busy to false, and the loop
		// stops at the next record; rows inserted so far stay in schedprd.
		do { if (busy==false) { try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; } catch (Exception closeprogressex2) { System.out.println("exception closeprogressex2 is:  "+closeprogressex2.toString()); }
				                pschConvThread = null; try { resoRS.close(); resoRS = null; } catch (Exception closersoRS) { } try { stuRS.close(); stuRS = null; } catch (Exception closestuRS) { }
				                new showDialog(thisPane,"The conversion has been prematurely stopped !",true);
	                            return; }
		         // recNumI counts every import row visited, including invalid and skipped ones.
		         // The label update is followed by an immediate paint of the progress panel.
		         recNumI++; importProcessLabel.setText("Converting import file record "+recNumI); importProcessPanel2.repaint(); importProcessPanel.paint(importProcessPanel.getGraphics());
                 // Each per-record value is reset first, so a column that fails to read cannot
                 // carry over the previous record's value.
                 recnumS = ""; schedschnumS = ""; stusidnoS = ""; localnumS = ""; schedcpS = ""; sectionidS = "";
                 sectionnumberS = ""; teaidS = ""; termidS = ""; idS = "";
                 try { recnumS = tscRS.getString("recnum"); } catch (Exception gsched) { gsched.printStackTrace(); } if (recnumS==null) { recnumS=""; } recnumS = recnumS.trim();
                 try { sectionidS = tscRS.getString("sectionid"); } catch (Exception gsched) { gsched.printStackTrace(); } if (sectionidS==null) { sectionidS=""; } sectionidS = sectionidS.trim();
                 try { sectionnumberS = tscRS.getString("sectionnumber"); } catch (Exception gsched) { gsched.printStackTrace(); } if (sectionnumberS==null) { sectionnumberS=""; } sectionnumberS = sectionnumberS.trim();
                 try { teaidS = tscRS.getString("teacherid"); } catch (Exception gsched) { gsched.printStackTrace(); } if (teaidS==null) { teaidS=""; } teaidS = teaidS.trim();
                 try { termidS = tscRS.getString("termid"); } catch (Exception gsched) { gsched.printStackTrace(); } if (termidS==null) { termidS=""; } termidS = termidS.trim();
                 try { idS = tscRS.getString("origid"); if (idS==null) { idS=""; } idS = idS.trim(); } catch (Exception getsched) { getsched.printStackTrace(); }

                 // procyrS is the year used for every lookup and insert of this record. The
                 // difference between the first two digits of currtermidyrS and of termid, d,
                 // becomes the text d, "0", d, which is subtracted from curryrS (or added when d
                 // is negative). Example: curryrS "2324" and termid "1901" give 20-19=1, "101",
                 // and 2324-101 = "2223"; termid "2001" keeps "2324". A short or non-numeric
                 // termid prints an exception and leaves procyrS at curryrS.
                 procyrS = curryrS; try { int subvalI = (Integer.parseInt(currtermidyrS.substring(0,2))) - (Integer.parseInt(termidS.substring(0,2)));
					                      String subvalS = String.valueOf(Math.abs(subvalI)); subvalS = subvalS+"0"+subvalS;
			                              String pyrS = ""; if (subvalI>-1) { pyrS = String.valueOf((Integer.parseInt(curryrS))-(Integer.parseInt(subvalS))); }
                                          else                              { pyrS = String.valueOf((Integer.parseInt(curryrS))+(Integer.parseInt(subvalS))); }
		                                  // A three-digit result gets one leading zero; for
		                                  // example curryrS "0405" with d=1 gives 304, which
		                                  // becomes "0304".
		                                  if (pyrS.length()<4) { procyrS = "0"+pyrS; } else { procyrS = pyrS; } } catch (Exception convyr) { convyr.printStackTrace(); }

                 try { schedschnumS = tscRS.getString("schoolid"); } catch (Exception gsched) { gsched.printStackTrace(); } if (schedschnumS==null) { schedschnumS=""; } schedschnumS = schedschnumS.trim();
                 // School numbers are left-padded to three characters ("7" becomes "007") and cut
                 // to nine characters when longer, matching how stu0001 and resource are queried
                 // below.
                 if (!schedschnumS.equals("")) { if (schedschnumS.length()<3) { do { schedschnumS = "0"+schedschnumS; } while (schedschnumS.length()<3); } else if (schedschnumS.length()>9) { schedschnumS = schedschnumS.substring(0,9); } }
                 try { stusidnoS = tscRS.getString("studentid"); } catch (Exception gsched) { gsched.printStackTrace(); } if (stusidnoS==null) { stusidnoS=""; } stusidnoS = stusidnoS.trim();
                 try { localnumS = tscRS.getString("coursenum"); } catch (Exception gsched) { gsched.printStackTrace(); } if (localnumS==null) { localnumS=""; } localnumS = localnumS.trim();
                 try { schedcpS = tscRS.getString("expression"); } catch (Exception getschedcp) { getschedcp.printStackTrace(); } if (schedcpS==null) { schedcpS=""; } schedcpS = schedcpS.trim();
  		         // The raw expression is kept because the resource query must match it exactly in
  		         // rechar2, while schedcpS is reduced to the starting period number for reperiod.
  		         String origclsperiodS = schedcpS;
	       	         // The period text is cut at the first "(" and then at the first "-": "3(A)"
	       	         // becomes "3" and later "03", and "2-4(A-B)" becomes "2-4", then "2", then
	       	         // "02".
	       	         try { if (schedcpS.indexOf("(",0)>-1) { schedcpS = schedcpS.substring(0,schedcpS.indexOf("(",0)); } } catch (Exception parsepd) { parsepd.printStackTrace(); }
		       	 schedcpS = schedcpS.trim();
                 if (schedcpS.indexOf("-",0)>-1) { try { schedcpS = schedcpS.substring(0,schedcpS.indexOf("-",0)); } catch (Exception getstpd) { getstpd.printStackTrace(); } }
	              // An empty period becomes "01", and a single digit gets a leading zero.
	              if (schedcpS==null || schedcpS.equals("")) { schedcpS="01"; }
                      if (!schedcpS.equals("") && schedcpS.length()<2) { schedcpS = "0"+schedcpS; }
                      // A numeric period below 1, such as "0", is replaced by "01". Non-numeric
                      // text such as "HR" throws here; the exception is printed and the text stays
                      // as it is.
                      int cpI = -10; try { cpI = Integer.parseInt(schedcpS); if (schedcpS.equals("") || cpI<1) { schedcpS="01"; } else { if (schedcpS.length()<2) { schedcpS = "0"+schedcpS; } } }
                       catch (Exception fixcperr) { fixcperr.printStackTrace(); }
                 if (stusidnoS.equals("0015553") && termidS.startsWith("20") && (localnumS.equals("020204") || localnumS.equals("230000") || localnumS.equals("150750") || localnumS.equals("160323"))) { System.out.println("stopping on recnum"); }
		         invstualreadyprocBool = false;
                 try {
                       boolean addschedrecBool = false;
                       boolean invalidschedrecBool = false;
                       // A record needs a school, a student id and a course number; without them
                       // it is flagged invalid and only reported. A school, student and year
                       // triple already known to be missing from stu0001 skips all lookups and is
                       // not reported again.
                       if (!schedschnumS.equals("") && !stusidnoS.equals("") && !localnumS.equals("")) { addschedrecBool = true;
                           if (stussidnoerrorV.size()>0) { for (int stI=0;stI<stussidnoerrorV.size();stI++) { Vector stV = (Vector)stussidnoerrorV.elementAt(stI);
                                                                                                              String stschnumS = stV.elementAt(0).toString(); if (stschnumS==null) { stschnumS=""; } stschnumS=stschnumS.trim();
						                                                                              if (stschnumS.equals(schedschnumS)) { String tsidnoS = stV.elementAt(1).toString(); if (tsidnoS==null) { tsidnoS=""; } tsidnoS=tsidnoS.trim();
					         														               if (tsidnoS.equals(stusidnoS)) { String yrS = stV.elementAt(2).toString(); if (yrS==null) { yrS=""; } yrS=yrS.trim();
													    																               if (yrS.equals(procyrS))   { invstualreadyprocBool = true; addschedrecBool = false; break; } } } }
                                                                        } }
                        else { invalidschedrecBool = true; System.out.println("****"); System.out.println("**** Found an invalid sched record."); System.out.println("****   There is no school num or stu sidno"); System.out.println("****   or local number"); System.out.println("****   Was on sched file number:  "+recNumI); System.out.println("****   ADD THIS RECORD TO ERROR VECTOR"); System.out.println("****"); }

                       boolean recaddedBool = false;
                       boolean inserterrBool = false;
                       boolean instumastBool = false;
                       boolean schedrecnotinmschedBool = false;
                       boolean copiedtoschedchgBool = false;
                       Vector stuscheddatesV = new Vector(1,1);
                       if (addschedrecBool) { String stschS="",stsidnoS="",stlnameS="",stfnameS="",stmnameS="",stgradeS="";
                                              stuRS = null; stuPS = null;
			                      //  GET THE STUMASTER INFO
			                      try { String stuS = "select distinct stsidno, stlname, stfname, stmidname, stgrade, stldate from stu0001 "+
			                                          "where styear=? and stdistrict=? and stschool=? and stsidno=? order by stldate desc";
				                    // Matches the student in the processing year, district and
				                    // school. When several rows come back, the first one after
				                    // sorting by stldate descending supplies the name, the sidno
				                    // and the grade used for the insert.
				                    stuPS = dlink.prepareStatement(stuS,false); stuPS.setString(1,procyrS); stuPS.setString(2,districtS);
				                    stuPS.setString(3,schedschnumS); stuPS.setString(4,stusidnoS);
				                    stuRS = stuPS.executeQuery(); }
			                      catch (Exception getcurrstuinfo) { System.out.println("exception getcurrstuinfo is:  "+getcurrstuinfo.toString()); }
			                      try { if (stuRS!=null && stuRS.first()) { stlnameS = stuRS.getString("stlname"); stfnameS = stuRS.getString("stfname"); stmnameS = stuRS.getString("stmidname");
			                                                                stsidnoS = stuRS.getString("stsidno"); stgradeS = stuRS.getString("stgrade");
			                                                                if (stlnameS==null) { stlnameS=""; } stlnameS=stlnameS.trim();
			                                                                if (stfnameS==null) { stfnameS=""; } stfnameS=stfnameS.trim();
			                                                                if (stmnameS==null) { stmnameS=""; } stmnameS=stmnameS.trim();
			                                                                if (stsidnoS==null) { stsidnoS=""; } stsidnoS=stsidnoS.trim();
			                                                                if (stgradeS==null) { stgradeS=""; } stgradeS=stgradeS.trim();
			                                                                instumastBool = true; } }
			                      catch (Exception locsturecerr) { locsturecerr.printStackTrace(); }

                       if (instumastBool) {
                              try { Vector semestersV = new Vector(1,1);
                                    // getschedtype gives the schedule type for this school and
                                    // grade; "4" means four grading periods and any other value is
                                    // treated as two.
                                    String schedtypeS = pms.getschedtype(districtS,schedschnumS,stgradeS,swRS,procyrS);
			            // GET THE SEMESTERS THAT THE SYSTEM HAS TO ADD THE RESOURCE SECS TO
			                                try { if (termidS.equals("") || termidS.equals("0") || termidS.endsWith("00")) {
			                                                if (schedtypeS.equals("4")) { semestersV.addElement(1); semestersV.addElement(2); semestersV.addElement(3); semestersV.addElement(4); }
				                                        else                        { semestersV.addElement(1); semestersV.addElement(2); }
					                              }
						          else if (termidS.endsWith("1")  || termidS.endsWith("3") || termidS.endsWith("4")) {
							                                                                                     if (schedtypeS.equals("4")) { semestersV.addElement(1); semestersV.addElement(2); } else { semestersV.addElement(1); }
						                                                                                           }
						          else if (termidS.endsWith("2")  || termidS.endsWith("5") || termidS.endsWith("6")) { if (schedtypeS.equals("4")) { semestersV.addElement(3); semestersV.addElement(4); } else { semestersV.addElement(2); } }
                                                 }
				                 catch (Exception gettid) { gettid.printStackTrace(); }
				 		//  GET THE SECTION INFO WITH THE SECTION NUMBER
					 	boolean sectfoundBool = false;
		    				String resocourseS = "";
		    				String resoperiodS = "";
		    				String resoroomS = "";
		    				String resogradeS = "";
		    				String resosectS = "";
		    				String resoteaS = "";
		    				String resostaffnumS = "";
		    				String resosem1S = "";
            				String resosem2S = "";
		    				String resosem3S = "";
		    				String resosem4S = "";
		    				String redowS = "";
		    				resoRS = null; resoPS = null;
		    				int stugdI = -10;
		    				// A grade that does not parse leaves stugdI at -10, which sends the
		    				// query down the exact-grade branch below.
		    				try { stugdI = Integer.parseInt(stgradeS); } catch (Exception convstugdtoint) { convstugdtoint.printStackTrace(); }
		    				try { Vector resoparmsV = new Vector(1,1);
		    				      String resoS = "select rechar0,rechar1,rechar2,rechar3,rechar4,rechar7,rechar8,rechar9,resection, reteacher,recourse,regrade,reperiod,reroom, "+
				    			              "resemester,resemester2,resemester3,resemester4,recnum,restaffnum,remon,retue,rewed,rethu,refri,resat "+
							      "from resource where reyear=? and redistrict=? and reschool=? and reperiod = ? ";
				      resoparmsV.addElement(procyrS); resoparmsV.addElement(districtS); resoparmsV.addElement(schedschnumS); resoparmsV.addElement(schedcpS);
				      // Students below grade 9 need a resource with exactly their grade, compared
				      // numerically so that "07" and "7" match. Grade 9 and above match any
				      // resource graded above 8.
				      if (stugdI<9) { resoS = resoS+"and to_number(regrade,'00')=cast(? as numeric) "; resoparmsV.addElement(stgradeS); }
				      else          { resoS = resoS+"and to_number(regrade,'00')>8 "; }
						      // rechar8, rechar9 or rechar7 must list the section id, rechar0 the
						      // section number and rechar1 the course number. rechar2 and rechar3
						      // must equal the raw period expression and the teacher id exactly.
						      resoS = resoS+"and ((rechar8=? or "+
				                     		     "rechar8 like ? "+
								     "or rechar8 like ?) "+
								    "or (rechar9=? "+
							 	    "or rechar9 like ? "+
								    "or rechar9 like ?) "+
								    "or (rechar7=? "+
								    "or rechar7 like ? "+
								    "or rechar7 like ?) )"+
								"and (rechar0=? or "+
								    "rechar0 like ? "+
								    "or rechar0 like ?) "+
								"and (rechar1=? "+
								    "or rechar1 like ? "+
								    "or rechar1 like ?) "+
								"and rechar2 = ? "+
								"and rechar3 = ? ";
						      // each value matches alone, at the end of a comma list or at the start of one
						      String[] listvalsS = { sectionidS, sectionidS, sectionidS, sectionnumberS, localnumS };
						      // Parameters are appended in placeholder order: year, district,
						      // school, period, the optional grade, then three patterns for each
						      // list value, then the expression and the teacher, 21 or 22 in all.
						      // For example, section id "88" yields "88", "%,88%" and "%88,%".
						      for (int lvI=0;lvI<listvalsS.length;lvI++) { resoparmsV.addElement(listvalsS[lvI]); resoparmsV.addElement("%,"+listvalsS[lvI]+"%"); resoparmsV.addElement("%"+listvalsS[lvI]+",%"); }
						      resoparmsV.addElement(origclsperiodS); resoparmsV.addElement(teaidS);
									   // Each chosen grading period adds a required 'Y' flag, so a
									   // section picked for periods 1 and 2 must run in both. An
									   // empty list adds no filter.
									   for (int sI=0;sI<semestersV.size();sI++) {  String semnumS = String.valueOf(semestersV.elementAt(sI));
																		   if (semnumS.equals("1"))      { resoS = resoS+"and resemester='Y' "; }
																		   else if (semnumS.equals("2")) { resoS = resoS+"and resemester2='Y' "; }
																		   else if (semnumS.equals("3")) { resoS = resoS+"and resemester3='Y' "; }
																		   else if (semnumS.equals("4")) { resoS = resoS+"and resemester4='Y' "; } }
													   resoPS = dlink.prepareStatement(resoS,false);
													   // Every value is bound as a string; the optional
													   // grade is turned into a number by the SQL cast, not
													   // in Java.
													   for (int pI=0;pI<resoparmsV.size();pI++) { resoPS.setString(pI+1,(String)resoparmsV.elementAt(pI)); }
													   resoRS = resoPS.executeQuery();
				       } catch (Exception readinresoerr) { System.out.println("problem fetching a section from the resource dbase, exception 'readinresoerr' is:  "+readinresoerr.toString()); }
				       // Only the first matching resource row is used. When none matches, the
				       // record falls to the not-in-master-schedule branch at the end of this
				       // block.
				       if (resoRS!=null && resoRS.first()) {  resocourseS = ""; resoperiodS = ""; resoroomS = "";
								   	        		   resogradeS = ""; resosectS = ""; resoteaS = "";
				                	        		   resostaffnumS = ""; resosem1S = ""; resosem2S = "";
			         	                        		   resosem3S = ""; resosem4S = ""; redowS = "";
			                                        	           resosectS = resoRS.getString("resection"); if (resosectS==null) { resosectS=""; } resosectS = resosectS.trim();
								   	            	   resoteaS = resoRS.getString("reteacher"); if (resoteaS==null) { resoteaS=""; } resoteaS = resoteaS.trim();
								   	            	   resocourseS = resoRS.getString("recourse"); if (resocourseS==null) { resocourseS=""; } resocourseS = resocourseS.trim();
								   	            	   resogradeS = resoRS.getString("regrade"); if (resogradeS==null) { resogradeS=""; } resogradeS = resogradeS.trim();
								   	            	   resoperiodS = resoRS.getString("reperiod"); if (resoperiodS==null) { resoperiodS=""; } resoperiodS = resoperiodS.trim();
								   	            	   // A one-digit resource period gets a leading zero so
								   	            	   // it fits the two-character class period column.
								   	            	   if (!resoperiodS.equals("") && resoperiodS.length()<2) { resoperiodS = "0"+resoperiodS; }
								   	            	   resoroomS = resoRS.getString("reroom"); if (resoroomS==null) { resoroomS=""; } resoroomS = resoroomS.trim();
								   	            	   resosem1S = resoRS.getString("resemester"); if (resosem1S==null) { resosem1S=""; } resosem1S = resosem1S.trim(); if (!resosem1S.equals("Y")) { resosem1S="N"; }
                                                   resosem2S = resoRS.getString("resemester2"); if (resosem2S==null) { resosem2S=""; } resosem2S = resosem2S.trim(); if (!resosem2S.equals("Y")) { resosem2S="N"; }
                                                   resosem3S = resoRS.getString("resemester3"); if (resosem3S==null) { resosem3S=""; } resosem3S = resosem3S.trim(); if (!resosem3S.equals("Y")) { resosem3S="N"; }
                                                   resosem4S = resoRS.getString("resemester4"); if (resosem4S==null) { resosem4S=""; } resosem4S = resosem4S.trim(); if (!resosem4S.equals("Y")) { resosem4S="N"; }
								   	            	   int resogdI = -10; try { resogdI = Integer.parseInt(resogradeS); } catch (Exception convresogd) { System.out.println("exception convresogd is:  "+convresogd.toString()); System.out.println("tried to convert 'resogradeS' resource grade to int:  "+resogradeS); System.out.println("resource section was:  "+resosectS); }
				                                           resostaffnumS = resoRS.getString("restaffnum"); if (resostaffnumS==null) { resostaffnumS=""; } resostaffnumS = resostaffnumS.trim();
                                                   // The Y flags build a day string in M, T, W, R, F, S
                                                   // order; for example Monday, Wednesday and Friday
                                                   // give "MWF". When none is set, the insert below
                                                   // uses "MTWRF".
                                                   String dS = resoRS.getString("remon"); if (dS==null) { dS=""; } dS = dS.trim(); if (dS.equals("Y")) { redowS = "M"; }
                                                   dS = resoRS.getString("retue"); if (dS==null) { dS=""; } dS = dS.trim(); if (dS.equals("Y")) { redowS = redowS+"T"; }
                                                   dS = resoRS.getString("rewed"); if (dS==null) { dS=""; } dS = dS.trim(); if (dS.equals("Y")) { redowS = redowS+"W"; }
                                                   dS = resoRS.getString("rethu"); if (dS==null) { dS=""; } dS = dS.trim(); if (dS.equals("Y")) { redowS = redowS+"R"; }
                                                   dS = resoRS.getString("refri"); if (dS==null) { dS=""; } dS = dS.trim(); if (dS.equals("Y")) { redowS = redowS+"F"; }
                                                   dS = resoRS.getString("resat"); if (dS==null) { dS=""; } dS = dS.trim(); if (dS.equals("Y")) { redowS = redowS+"S"; }

				       //  FOUND THE RESOURCE INFORMATION - NOW GET THE COURSE CODE, ADD THE SCHEDPRD RECORDS
                       sectfoundBool = true;
					   String stcodeS = "";
       					   try { boolean courseRecFoundBool = false;
					   	 // The course code is looked up by local number, school and resource
					   	 // grade, then by the same key with school "700", and last by local number
					   	 // alone. If all three miss, the code stays empty.
					   	 if (coursesHM.containsKey(localnumS+schedschnumS+resogradeS)) { stcodeS = (String)coursesHM.get(localnumS+schedschnumS+resogradeS); courseRecFoundBool = true; }
           					 else if (coursesHM.containsKey(localnumS+"700"+resogradeS))   { stcodeS = (String)coursesHM.get(localnumS+"700"+resogradeS); courseRecFoundBool = true; }
					  	 if (courseRecFoundBool==false && coursesLocNumKeyHM.containsKey(localnumS)) { stcodeS = (String)coursesLocNumKeyHM.get(localnumS); } }
				       	 catch (Exception getcinfo) { getcinfo.printStackTrace(); }
                       if (stcodeS==null) { stcodeS=""; } stcodeS = stcodeS.trim();
                       String grdprdS = "";
		       // One schedprd row per chosen grading period, with scgrdprd holding the period
		       // number; an empty list inserts nothing for this record.
		       for (int sI=0;sI<semestersV.size();sI++) {
		       		 grdprdS = String.valueOf(semestersV.elementAt(sI));
					 //  CHECK THE SCHEDPRD TO SEE IF IT IS ALREADY IN THERE
                                         boolean inschedBool = false;
                                         PreparedStatement tmpPS = null;
                                         ResultSet inschedRS = null;
                                         // A row for the same year, district, school, student,
                                         // section and grading period counts as already scheduled.
                                         // There is no insert, but the import record is still
                                         // marked as added.
                                         try { String tmpsS = "select recnum from schedprd where scyear=? and scdistrict=? "+
												    "and scschool=? and scsidno=? and scsec=? and scgrdprd=?";
									      tmpPS = dlink.prepareStatement(tmpsS,false);
									      tmpPS.setString(1,procyrS); tmpPS.setString(2,districtS); tmpPS.setString(3,schedschnumS);
									      tmpPS.setString(4,stsidnoS); tmpPS.setString(5,resosectS); tmpPS.setString(6,grdprdS);
									      inschedRS = tmpPS.executeQuery(); }
                                         catch (Exception testexistsched) { System.out.println("exception testexistsched is:  "+testexistsched.toString()); }
                                         if (inschedRS!=null && inschedRS.first()) { inschedBool = true; }
					 try { inschedRS.close(); inschedRS = null; } catch (Exception closeinschedRS) { }

		       			 if (!inschedBool) {
                                                        if (redowS==null || redowS.equals("")) { redowS = "MTWRF"; }
                                                        // Each value passes through mutil.trimData with the
                                                        // width used for its schedprd column before binding.
                                                        // The reassignments persist: districtS is the shared
                                                        // field, so later records use the value returned
                                                        // here.
                                                        grdprdS     = mutil.trimData(grdprdS,2);
                                      			resoperiodS = mutil.trimData(resoperiodS,2);
                                      			resoroomS   = mutil.trimData(resoroomS,6);
                                      			resosectS   = mutil.trimData(resosectS,12);
                                      			resocourseS = mutil.trimData(resocourseS,16);
                                       			resoteaS    = mutil.trimData(resoteaS,25);
                                      			resogradeS  = mutil.trimData(resogradeS,2);
                                      			redowS      = mutil.trimData(redowS,7);
                                      			procyrS     = mutil.trimData(procyrS,4);
                                      			schedschnumS = mutil.trimData(schedschnumS,9);
                                      			districtS    = mutil.trimData(districtS,6);
                                      			stsidnoS    = mutil.trimData(stsidnoS,9);
                                      			stlnameS = mutil.trimData(stlnameS,25);
                                      			stfnameS = mutil.trimData(stfnameS,25);
                                      			stmnameS    = mutil.trimData(stmnameS,25);

                                      			resostaffnumS = mutil.trimData(resostaffnumS,9);
                                      			stcodeS = mutil.trimData(stcodeS,12);

                                               counter++;
                                               PreparedStatement inschedPS = null;
                                               // The first row inserted for a student and section
                                               // is typed "R"; any later row for the same pair,
                                               // such as the second period of a two-period section,
                                               // is typed "A".
                                               try { 	String schedrectypeS = "R"; 
                                                    	if (stusschedSectsV.contains(stsidnoS+resosectS)) { schedrectypeS = "A"; }
							// scscheddate comes from the database's current_date and scchar0 holds
							// the import's origid. The placeholders are bound in the column order
							// listed here.
							String insschedS = "insert into schedprd (scgrdprd,scclsprd,scclsrm,scsec,sccor,sctea, "+
									   "scgrade,scdow,scyear,scschool,scdistrict,scsidno,sclname,scfsname,scmidname, "+
									   "scstaffnum,sccorcode,scschtype,scchar0,scscheddate ) values "+
									   "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,current_date)";
								    	inschedPS = dlink.prepareStatement(insschedS, false);
								    	inschedPS.setString(1, grdprdS);
									    inschedPS.setString(2, resoperiodS);
								    	inschedPS.setString(3, resoroomS);
								    	inschedPS.setString(4, resosectS);
								    	inschedPS.setString(5, resocourseS);
								    	inschedPS.setString(6, resoteaS);
								    	inschedPS.setString(7, resogradeS);
								    	inschedPS.setString(8, redowS);
								    	inschedPS.setString(9, procyrS);
								    	inschedPS.setString(10, schedschnumS);
								    	inschedPS.setString(11, districtS);
								    	inschedPS.setString(12, stsidnoS);
								    	inschedPS.setString(13, stlnameS);
									    inschedPS.setString(14, stfnameS);
								    	inschedPS.setString(15, stmnameS);
								    	inschedPS.setString(16, resostaffnumS);
									    inschedPS.setString(17, stcodeS);
									    inschedPS.setString(18, schedrectypeS);
									    inschedPS.setString(19, idS);
									    inschedPS.executeUpdate();
									    // The key is added only after a successful insert, so a
									    // later row for the same student and section is typed "A".
									    stusschedSectsV.addElement(stsidnoS+resosectS);
									    schedprdrecsInsertedI++; recaddedBool = true; insertmadeBool = true; }
                                     		catch (Exception insnewschedrecerr) { System.out.println("exception insnewschedrecerr is:  "+insnewschedrecerr.toString()); System.out.println("was unable to create new sched record");
                                    						    try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; } catch (Exception closeprogressex2) { System.out.println("exception closeprogressex2 is:  "+closeprogressex2); }
                                    						    pschConvThread = null; try { resoRS.close(); resoRS = null; } catch (Exception closersoRS) { } try { stuRS.close(); stuRS = null; } catch (Exception closestuRS) { }
						                                    new showDialog(thisPane,"Unable to create a new schedule file record.\n\nERROR:\n\n"+insnewschedrecerr.toString()+"\n\nStopping the update.",true);
						                                    return; }
                                                                       }
                                                    else { recaddedBool = true; }
		       				}

                       // Marks this import row as scheduled, by its recnum, once at least one
                       // grading-period row was inserted or found present.
                       if (recaddedBool) { try { dlink.executeUpdate("update schedpowersch set scheduled='Y'  where recnum = '"+recnumS+"'",false); }
					   catch (Exception upsched) { upsched.printStackTrace(); }
					 }
				       }
				       else { schedrecnotinmschedBool = true; }
                              } catch (Exception addaschedrecerr) { inserterrBool = true; System.out.println("exception addaschedrecerr is:  "+addaschedrecerr.toString()); }
                       }
                       }
                       // The reason is chosen in this order: an invalid record, then a student
                       // missing from stu0001, then an insert-time exception, then no matching
                       // section. A record that found a section but had no grading periods to
                       // place ends with an empty message and is not listed.
                       if (invstualreadyprocBool==false && recaddedBool==false) { String adderrmsgS = "";
							                                 if (invalidschedrecBool)    { adderrmsgS = "Missing information in schedule conversion file."; schedrecnotinmschedBool = false; }
								                         else if (instumastBool==false) { schedrecnotinmschedBool = false; adderrmsgS = "Student school/sidno not in student master"; try { Vector sidnoV = new Vector(1,1); boolean inlistBool = false;
			                                                                             if (stussidnoerrorV.size()>0) { for (int snxI=0;snxI<stussidnoerrorV.size();snxI++) { Vector tsnV = (Vector)stussidnoerrorV.elementAt(snxI);
								                                                                  String tschS = tsnV.elementAt(0).toString(); if (tschS==null) { tschS=""; } tschS=tschS.trim();
			      						    									                               String tsidnoS = tsnV.elementAt(1).toString(); if (tsidnoS==null) { tsidnoS=""; } tsidnoS=tsidnoS.trim();
							    																	      String tyrS = tsnV.elementAt(2).toString(); if (tyrS==null) { tyrS=""; } tyrS=tyrS.trim();
                                          																												if (tschS.equals(schedschnumS) && tsidnoS.equals(stusidnoS) && tyrS.equals(procyrS)) { inlistBool = true; } } }
			                                                                             if (inlistBool==false) { sidnoV.addElement(schedschnumS); sidnoV.addElement(stusidnoS); sidnoV.addElement(procyrS); stussidnoerrorV.addElement((Vector)sidnoV.clone()); } sidnoV = null; } catch (Exception blist) { blist.printStackTrace(); } }
								                         else { if (schedrecnotinmschedBool) { adderrmsgS = "No matching master schedule record found."; }
 								      			        if (inserterrBool)           { adderrmsgS = "System error occurred during processing."; }
                                                                           }
			    				 // The row layout matches the five columns of the error list:
			    				 // message, school, student id, local number and year.
			    				 if (!adderrmsgS.equals("")) { Vector tV = new Vector(1,1); tV.addElement(adderrmsgS); tV.addElement(schedschnumS); tV.addElement(stusidnoS);
                                                                                   tV.addElement(localnumS); tV.addElement(procyrS); notscheduledV.addElement(tV); tV = null; } }
                   } catch (Exception getschedrecinfo) { System.out.println("exception getschedrecinfo is:  "+getschedrecinfo.toString()); }
		} while (tscRS.next());

		pms = null;

		// The per-record result sets are closed once after the loop; each pass inside the loop
		// replaced them without closing.
		try { resoRS.close(); resoRS = null; } catch (Exception closeresoRS) { }
		try { stuRS.close(); stuRS = null; } catch (Exception closestuRS) { } 
		try { tscRS.close(); tscRS = null; } catch (Exception closetscRS) { } 
		// The next branch runs when no insert happened at all: the end time is stored and the user
		// is told before the error list and the summary.
		if (insertmadeBool) { try { System.out.println("FINISHED INSERTING THE SCHEDULE RECORDS...");  }
		                      catch (Exception commitinserts) { showcurrtime(false); System.out.println("exception commitinserts is:  "+commitinserts.toString()); new showDialog(thisPane,"Problem commiting inserting the new records.\n\nERROR:\n\n"+commitinserts.toString(),true); }
                }
		else { showcurrtime(false); new showDialog(thisPane,"Program did NOT insert any new student schedule records.",true); }

		// The progress window is closed before the error list appears; the later showcurrtime call
		// sets the end time the summary shows.
		try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; } catch (Exception closeprogressex) { System.out.println("exception closeprogressex is:  "+closeprogressex); }
		showcurrtime(false);

		//  SHOW THE ERRORS SCREEN
		try { if (notscheduledV!=null && notscheduledV.size()>0) { try { String nfcntS = ""; int nfcntI = notscheduledV.size(); nfcntS = nfcntS+nfcntI; if (nfcntS==null) { nfcntS = "0"; } nfcntS = nfcntS.trim(); if (nfcntS.equals("")) { nfcntS = "0"; }
                                                                        int sidnoerrorsI = 0; String sidnoerrS = "";
                                                                        if (stussidnoerrorV!=null && stussidnoerrorV.size()>0) { try { sidnoerrorsI = stussidnoerrorV.size(); } catch (Exception errcnt) { errcnt.printStackTrace(); } }
                                                                        sidnoerrS = sidnoerrS+sidnoerrorsI; if (sidnoerrS==null) { sidnoerrS = ""; } sidnoerrS = sidnoerrS.trim();
                                                                        Vector serV = new Vector(1,1); serV.addElement("Number of stu sidnos not in stumaster:  "+sidnoerrS); serV.addElement(""); serV.addElement(""); serV.addElement(""); serV.addElement("");
                                                                        notscheduledV.insertElementAt(serV,0); serV = null;
                                                                        // The column widths, print widths and colors each
                                                                        // hold five entries, one for each element of the
                                                                        // rows in notscheduledV.
                                                                        scShowQuery sq = new scShowQuery(master,"Records listed ("+nfcntS+"):  ","POWER SCHOOL STUDENT SCHEDULE CONVERSION ("+
                                                                                                                               nfcntS+" rows) FOR DIST:  "+districtS+", SCH, STUID, LOCAL, YEAR",
                                                                                                                         notscheduledV,true,true);
                                                                        sq.left = 5;
                                                                        sq.height = 400;
                                                                        sq.width = 780;
                                                                        sq.top = 50;
                                                                        sq.reccol=0;
                                                                        sq.schoolNumberS = schoolNumberS;
                                                                        sq.schoolDistrictS = districtS;
                                                                        sq.columnwidths = new int[] { 350, 30, 60, 70, 60 };
                                                                        sq.printwidths = new int[]  {  70,  4, 10,  7,  5 };
                                                                        Color ltBlue = new Color(204,255,255), ltGreen = new Color(204,255,204);
                                                                        sq.colors = new Color[] { ltBlue, ltGreen, ltGreen, ltGreen, ltGreen };
                                                                        sq.showListAndPrint();
									// The list window is disposed right after showListAndPrint
									// returns, and the summary dialog follows.
									try { sq.setVisible(false); sq.dispose(); sq = null; } catch (Exception closeshowq) { System.out.println("exception closeshowq is:  "+closeshowq.toString()); }
                                                                      }
                                           catch (Exception showunconvertederr) { System.out.println("exception showunconvertederr is:  "+showunconvertederr.toString()); }
					}
             notscheduledV = null; }
        catch (Exception showerrscreen) { System.out.println("exception showerrscreen is:  "+showerrscreen.toString()); }

		try { pschConvThread = null; } catch (Exception stopthreaderr) { System.out.println("exception stopthreaderr is:  "+stopthreaderr.toString()); }
		// recNumI counts every import row visited, while schedprdrecsInsertedI counts inserted
		// rows, one per grading period, so the two differ even when nothing fails.
		new showDialog(thisPane,
			       "Finished importing the POWER SCHOOL student schedule records.\n\nTotal number schedule records in conversion file:  "+recNumI+".\n\n"+
				   		 "Number of schedule records created:  "+schedprdrecsInsertedI+".\n\n"+
				   		 "Any students not converted may have multiple conversion file\n"+
				   		 "records.  The count of these should be subtracted from total\n"+
				   		 "to get correct count match.\n\n"+
				   		 "You should now re-initialize the master schedule load counts.\n\n"+
	                       "START TIME:  "+startedtimeS+"  END TIME:  "+endtimeS+"\n\n",true); return;

     } catch (Exception insertAll) { try { importProcessDialog.setVisible(false); importProcessDialog.dispose(); importProcessDialog = null; } catch (Exception closeprogressex) { System.out.println("exception closeprogressex is:  "+closeprogressex); }
									             pschConvThread = null; System.out.println("exception insertAll in 'scConvPowerSchStuSchedDBASEThread()' is:  "+insertAll);
									             new showDialog(thisPane,"Problem converting the POWER SCHOOL student schedule records into the\nJPAMS schedule database.\n\nERROR:\n\n"+insertAll.toString(),true); return; }
	} } //  END of thread


	/**
	 * Formats the current time with timeformat through the shared dateform and prints it in a
	 * banner. It stores the time as the start when the flag is true and as the end otherwise; each
	 * false call overwrites the end, so the summary shows the last one.
	 */
	void showcurrtime(boolean savestarttimeBool) { try { try { outtimeS = ""; realDate = null; realDate = new GregorianCalendar();
														dateform.applyPattern(timeformat); outtimeS = dateform.format(realDate.getTime()); }
	                                          catch (Exception settimeerr) { System.out.println(" IN COURSE CAT, EXCEPTION settimeerr is:  "+settimeerr.toString()); }
				                              if (outtimeS==null) { outtimeS = ""; } outtimeS = outtimeS.trim();
			                                  System.out.println(""); System.out.println("====================================================");
					    			          System.out.println("===== CURRENT TIME: 'outtimeS' IS:  "+outtimeS+"  =======");
							                  System.out.println("===================================================="); System.out.println("");
				if (savestarttimeBool) { startedtimeS = outtimeS; }
		      	else                   { endtimeS = outtimeS; }
        } catch (Exception showcurrtimeerr) { System.out.println("exception showcurrtimeerr is:  "+showcurrtimeerr.toString()); } }

   	private void showresoUpProgress() {
		try {
			progressFrame = new JFrame();
			progressFrame.addWindowListener(new WindowAdapter() {
	              public void windowClosing(WindowEvent e) { System.out.println("in method 'showresoUpProgress', windowclosing event called for 'progressFrame'");
                                stoploadupThread = true;  } });
			pBar = new uGabProgress(3);
			progressFrame.setTitle("Please Wait... Initializing Class Counts");
			progressFrame.setBounds(250, 200, 525, 60);
			JPanel progressPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			PAMSButton stopButton = new PAMSButton("CANCEL","");
			PAMSButton continueButton = new PAMSButton("CONTINUE WITHOUT PROGRESS BAR","");

				stopButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent ae) { stoploadupThread = true; } });

				continueButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent ae) 
							                { progressFrame.dispose(); } });

					Container pBarCon = progressFrame.getContentPane();
        				pBarCon.add(pBar);
		        		pBarCon.setLayout(new GridLayout(1,1));
        				pBarCon.setVisible(false);

					JSlider sl1 = new JSlider();
        				JSlider sl2 = new JSlider();
					sl1.addMouseListener(new MouseAdapter() { public void mouseReleased(MouseEvent e) { pBar.setOtherValue(sl1.getValue()); } });

        				sl2.addMouseListener(new MouseAdapter() { public void mouseReleased(MouseEvent e) { pBar.setValue(sl2.getValue()); } });
		        		pBar.setTypeColor(2);
        				progressFrame.setVisible(true);

			}
				catch (Exception showprogresserr) { System.out.println("in method 'showresoUpProgress', exception showprogresserr is:  "+showprogresserr.toString()); }
	}

   	/**
   	 * Builds the progress window the worker writes to; importProcessLabel and importProcessPanel
   	 * are created here, so it must run before the loop's first label update. Closing the window
   	 * sets busy to false, which is how the user stops the loop.
   	 */
   	void showProgress(String framemsgS) {
		try { if (busy==false) { if (framemsgS==null) { framemsgS = "IN PROGRESS"; } framemsgS = framemsgS.trim();
			  busy = true;
			  importProcessDialog = new JFrame(framemsgS);
					  importProcessDialog.addWindowListener(new WindowAdapter() {
                        public void windowClosing(WindowEvent we) {
						busy = false;
					    System.out.println("in progress close");
		                importProcessDialog.dispose(); } });
			  Container tempCon = importProcessDialog.getContentPane();
			  tempCon.setLayout(new BorderLayout());
			  importProcessDialog.setSize(400,100);
           	  importProcessDialog.setLocation(275,195);

                          JPanel mainPanel = new JPanel(new BorderLayout());
			  tempCon.add(mainPanel,BorderLayout.CENTER);
			  importProcessPanel = new JPanel(new GridLayout(2,1));
			  importProcessPanel2 = new JPanel(new GridLayout(1,4));
			  importProcessLabel = new JLabel(); importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
                                                             importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
                          importProcessPanel2.add(importProcessLabel);
			  importProcessPanel.add(importProcessPanel2);
                          mainPanel.add(importProcessPanel,BorderLayout.CENTER);
			  importProcessDialog.setResizable(false);
			  // From here the main frame no longer hides on its own when closed. Only its
			  // windowClosing listener can hide and dispose it, and that listener refuses while
			  // the worker is alive.
			  this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			  importProcessDialog.setVisible(true);
			  importProcessDialog.setVisible(true); } }
		catch (Exception showprogerr) { System.out.println("in showProgress() method, exception showprogerr is:  "+showprogerr.toString()); }
	}

	/**
	 * Drops references to windows, the combo, strings, colors and the thread. It is called by
	 * Cancel and by window close when no worker is alive; afterwards districtS and curryrS are
	 * null, so the frame is disposed rather than reused.
	 */
	void closeAll() { try { System.out.println("in method 'closeAll()'");
                              try  { progressFrame.setVisible(false); progressFrame.dispose(); progressFrame = null; } catch (Exception removepframe) { }
                              try  { pBar.setVisible(false); pBar = null; } catch (Exception removepbar) { }
			      currDateS = null;
            yrCombo = null;
			      districtS = null; curryrS = null; schoolNumberS = null;
			      pschConvThread = null;
                              importProcessDialog = null; importProcessPanel = null; importProcessPanel2 = null; importProcessLabel = null;
			      PATH = null; scheduleimportFile = null;
			      GoldC = null; ltBlueC = null; efont = null;
                  mainP = null; buttonP = null; panelbg = null;
	} catch (Exception closeallcontrols) { System.out.println("in method 'closeAll()', exception closeallcontrols is:  "+closeallcontrols.toString()); } }

	/**
	 * Returns the fixed version text appended to the window title.
	 */
	String getVersion() { String verS = "";
		                verS = "v09.17.14.1 ABC";
		   return verS; }

}
