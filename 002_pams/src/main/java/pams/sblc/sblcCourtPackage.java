/*
 * Builds a student court package report in two phases. The constructor loads the student's master
 * row, works out the login and preferences, reads the school year's first day and then opens a
 * modal setup dialog of section checkboxes and a from/thru date range. Pressing Print saves those
 * choices as preferences. PrintButton then collects student master, sponsor, attendance, conduct
 * comment, grade and transcript data into one parameter map, together with the compiled Jasper
 * subreport streams, fills the master report on the frame connection and shows it in a viewer. The
 * student keys, the checkboxes, the date fields and sr are fields shared by both phases, so the
 * constructor must finish before Print can run.
 */
package pams.sblc;

import PamsCoreLib.atnd.AttendanceByDay;
import PamsCoreLib.grades.grCurrentGradesLogic;
import PamsCoreLib.misc.GetEthnic;
import PamsCoreLib.misc.is504;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscMsIntLogDbaseProcessing;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.transcripts.trTranscriptParsePrintServer;
import PamsCoreLib.transcripts.trTranscriptWorkstationLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.studentRecord;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import com.belbetec.PamsDataTypes.Util.studentUtility;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import pams.Master;
import pams.disc.discUtil;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscAgeCalc;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.miscIsJsped;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

/**
 * Listens for mouse presses only to open the date picker on the two date fields; the other
 * MouseListener methods are empty.
 */
public class sblcCourtPackage extends javax.swing.JDialog implements MouseListener
{
	/**
	 * Appended to the setup dialog title through getVersion.
	 */
	private static final String VERSION = "03.19.2015";
	public static final boolean TESTING = false;
	
	/**
	 * Only GREEN and YELLOW are applied, as backgrounds and text colour of the setup panel rows;
	 * closeall sets all of these colours to null.
	 */
	Color blueColor = new Color(204,255,255);
	Color DK_GREEN = new Color(96,160,160);
	Color GREEN = new Color(112,176,176);
	Color LT_GREEN = new Color(112,192,192);
	Color BLACK = new Color(0,0,0);
	Color YELLOW = new Color(255,255,208);

	/**
	 * Pattern that getCurrentDate applies before formatting, giving a two-digit month and day and
	 * a four-digit year separated by slashes, the same form the date fields and the conduct query
	 * use.
	 */
	private String dateformat = "MM/dd/yyyy";
	private String currdate = null;
	private String lDate = "";
	/**
	 * Student keys handed to the constructor and used in nearly every query; the Print handler
	 * trims stsidno and treats null as empty before printing.
	 */
	private String stsidno = "";
	private String styear = "";
	private String stschool = "";
	private String stdistrict = "";
	private String fullName = "";
	private String stgrade = "";
	/**
	 * Most recent stu0001 row for the student, built in the constructor; PrintButton reads its
	 * recnum for the address and grades lookups and its name parts for the transcript, so it must
	 * be non-null by then.
	 */
	private studentRecord sr = null;

	/**
	 * Filled by setScreenSize and used to anchor the setup dialog near the bottom right of the
	 * screen.
	 */
	private int screenHeight = 0;
	private int screenWidth = 0;
	/**
	 * Toggle for setsetupDialog: false means the next call builds and shows the dialog, true means
	 * the next call disposes it and resets the flag.
	 */
	private boolean setupOpen = false;
	private boolean printerBusy = false;
	private boolean gotError = false;
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	private datatabDB datatab = null;
	private Font f  = new Font("Courier", Font.BOLD, 14);
	private stButton printB;
	private stButton quitSetupB;
	/**
	 * Modal child of this dialog, so setVisible(true) on it blocks the calling thread until it is
	 * hidden, by Print or by disposal.
	 */
	private JDialog setupDialog = new JDialog(this,true);
    /**
     * Each section checkbox is mirrored to a miscPreferences key under sblcCourtPackage, read in
     * setsetupDialog and written in PrintButton.
     */
    private JCheckBox attendCheck;
    private JCheckBox discCheck;
    private JCheckBox conductCheck;
    private JCheckBox detaildiscCheck;
    private JCheckBox transcriptCheck;
    private JCheckBox logCheck;
    private JCheckBox detail2Check;
    private JCheckBox callAttemptLogCheck;  

    private JCheckBox callAttemptLogCheckDetail;  
    private JCheckBox refInterventionCheck;

	/**
	 * Hold dates as MM/dd/yyyy text; a mouse press on either field opens the picker through
	 * mousePressed and showDate.
	 */
	private JTextField attendFromT;
	private JTextField attendThruT;

	/**
	 * Created once and moved forward by getCurrentDate on every call rather than re-read from the
	 * clock.
	 */
	private GregorianCalendar realDate = new GregorianCalendar();
	
	private SimpleDateFormat dateform = new SimpleDateFormat();
	/**
	 * Read by setsetupDialog to prefill the from date, so getFirstDayofSchool must run first, as
	 * the constructor orders it.
	 */
	private Date firstDayOfSch;

	/**
	 * Both fields hold the same Master; closeall nulls only master, after which hasLogSec returns
	 * false while MASTER stays usable.
	 */
	private Master master = null;
	private Master MASTER = null;
	private Toolkit tk = Toolkit.getDefaultToolkit();
    private discUtil du;
    private miscIsJsped mij;    
	private DataLink dlink = null;
	private ResourceManager rm = new ResourceManager();

	/**
	 * Stays NOLOGIN unless secadd gives a login that is non-blank and not the literal text null;
	 * it is the owner key for the saved preferences.
	 */
	private String username = "NOLOGIN";
	miscPreferences mp = null;
	
	/**
	 * Recomputed on every print and passed to the report as Boolean parameters isSPED and is504.
	 */
	private boolean isSPED = false;
	private boolean is504 = false;
	/**
	 * Rebuilt on every print with the thru date as its as-of date, then asked for the student's
	 * codes.
	 */
	isInCodeStore inSpec = null;

	
	/**
	 * Order matters: dlink must exist before getStudentRecord, the login before miscPreferences,
	 * and both the preferences and the first day of school before setsetupDialog, which runs last.
	 * Because the setup dialog is modal, this constructor does not return until the dialog is
	 * hidden or disposed.
	 */
	public sblcCourtPackage(Master m, String sidno,String year,String school, String district, String name, String grade)
	{
		master = m;
		MASTER = master;
        dlink = new DataLink(m);
        du = new discUtil(MASTER);
        
		stsidno = sidno;
		stschool = school;
		styear = year;
		stdistrict = district;
		fullName = name;
		stgrade = grade;
		// Queries through dlink, which is why dlink is created first; on any error sr stays null.
		sr = getStudentRecord(styear,stdistrict,stschool,stsidno);
		
		// Only a login that is non-null, not the text null and not blank replaces the NOLOGIN
		// default.
		secadd thisAdd = new secadd(m, "SBLC", "Court Report");
		if (thisAdd.login != null && !thisAdd.login.equals("null") && !thisAdd.login.trim().equals(""))
			username = thisAdd.login;
		
		// Preferences are scoped by district, school and user, so each user keeps their own
		// section choices per school.
		mp = new miscPreferences(stdistrict,stschool,username,master.getConnection());

		// If this fails only a message is printed and gotError set; mij stays null.
		try {mij = new miscIsJsped(new Date(), PAMSFrame.getConnection());
		}
        catch(Exception e)
        {	System.out.println("Error creating statement.");
    		gotError=true;
    	}
        
        addWindowListener(new SblcCourtPackageWindowListener(this));
		// Sizes the dialog before the setup dialog is placed, since setsetupDialog positions
		// itself from screenWidth and screenHeight.
		setScreenSize();
		getFirstDayofSchool();
		setsetupDialog();
	}

	/**
	 * Fills the screen width and all but one twenty-fifth of the height; for a 1080-pixel screen
	 * 1080/25 is 43 by integer division, giving 1037.
	 */
	public void setScreenSize()
	{
		screenHeight = (int)tk.getScreenSize().getHeight();

		screenWidth = (int)tk.getScreenSize().getWidth();
		screenHeight -= screenHeight/25;
		this.setSize(screenWidth,screenHeight);
	}

	/**
	 * First call builds the setup panel, applies saved preferences and shows the modal dialog; a
	 * second call, with setupOpen true, only disposes it.
	 */
	public void setsetupDialog()
	{
		setupDialog.setTitle("Court Package Setup Options " + getVersion());
		setupDialog.setResizable(true);
		if (!setupOpen)
		{
			setupOpen = true;
			// The grid always has 12 cells; when the log row is skipped, the spacer panel added
			// after the loop keeps the count at 12, so the Print/Cancel row moves up one cell and
			// the spacer takes the last cell.
			JPanel setupPanel = new JPanel(new GridLayout(12,0));//12 rows, zero columns means any number of columns
			JLabel attendFromL = new JLabel("Display The Below Items From");
			JLabel attendThruL = new JLabel("Thru");
			attendFromL.setForeground(YELLOW);
			attendThruL.setForeground(YELLOW);
			attendCheck = new JCheckBox("Attendance",true);
			attendCheck.setBackground(GREEN);
			attendCheck.setForeground(YELLOW);
			discCheck = new JCheckBox("Discipline",true);
			discCheck.setBackground(GREEN);
			discCheck.setForeground(YELLOW);
			
			detaildiscCheck = new JCheckBox("Detail Discipline",true);
			detaildiscCheck.setBackground(GREEN);
			detaildiscCheck.setForeground(YELLOW);
			
			detail2Check = new JCheckBox("Detail Discipline 2",true);
			detail2Check.setBackground(GREEN);
			detail2Check.setForeground(YELLOW);
			
			conductCheck = new JCheckBox("Conduct Comments From Grades",true);
			conductCheck.setBackground(GREEN);
			conductCheck.setForeground(YELLOW);
			transcriptCheck = new JCheckBox("Grades Statistics",true);
			transcriptCheck.setBackground(GREEN);
			transcriptCheck.setForeground(YELLOW);
			logCheck = new JCheckBox("Log",false);
			logCheck.setBackground(GREEN);
			logCheck.setForeground(YELLOW);

			callAttemptLogCheck = new JCheckBox("Call Center Call Attempts (Summary)",false);
			callAttemptLogCheck.setBackground(GREEN);
			callAttemptLogCheck.setForeground(YELLOW);

			callAttemptLogCheckDetail = new JCheckBox("Call Center Call Attempts (Detail)",false);
			callAttemptLogCheckDetail.setBackground(GREEN);
			callAttemptLogCheckDetail.setForeground(YELLOW);


			refInterventionCheck = new JCheckBox("SBLC Referrals And Interventions",true);
			refInterventionCheck.setBackground(GREEN);
			refInterventionCheck.setForeground(YELLOW);

			
			attendFromT = new JTextField();
			attendFromT.setPreferredSize(new Dimension(70,20));
			attendFromT.addMouseListener(this);

			attendThruT = new JTextField();
			attendThruT.setPreferredSize(new Dimension(70,20));
			attendThruT.addMouseListener(this);

			// firstDayOfSch comes from ResultSet.getDate, whose java.sql.Date toString gives
			// yyyy-mm-dd; the substrings rearrange that into mm/dd/yyyy for the field.
			String calfirst = firstDayOfSch.toString();
			String calmonth = calfirst.substring(5,7);
			String calday = calfirst.substring(8,10);
			String calyear = (calfirst.substring(0,4));
			calfirst = (calmonth + "/" + calday +"/"+ calyear);

			attendFromT.setText(calfirst);
			// Thru date defaults to today; the saved preference below never replaces it.
			attendThruT.setText(getCurrentDate());

			attendFromT.setVisible(true);
			attendThruT.setVisible(true);
			
			// An exception from any lookup skips the remaining ones, leaving those boxes at the
			// defaults set above and the dates as already filled.
			try
			{
				// Only the exact text true checks a box; any other stored value, including an
				// empty one, unchecks it.
				String temp = mp.getPreference("sblcCourtPackage","attend");
				
				if (temp.equals("true"))
					attendCheck.setSelected(true);
				else
					attendCheck.setSelected(false);
				
				temp = mp.getPreference("sblcCourtPackage","detailDisc");
				if (temp.equals("true"))
					detaildiscCheck.setSelected(true);
				else
					detaildiscCheck.setSelected(false);

				temp = mp.getPreference("sblcCourtPackage","disc");
				if (temp.equals("true"))
					discCheck.setSelected(true);
				else
					discCheck.setSelected(false);
				
				temp = mp.getPreference("sblcCourtPackage","conduct");
				if (temp.equals("true"))
					conductCheck.setSelected(true);
				else
					conductCheck.setSelected(false);
				
				
				{
					// The log box always starts unchecked whatever was saved, although PrintButton
					// never stores a log preference.
					logCheck.setSelected(false); //LOG CHECKBOX
				}
				
				temp = mp.getPreference("sblcCourtPackage","transcript");
				if (temp.equals("true"))
					transcriptCheck.setSelected(true);
				else
					transcriptCheck.setSelected(false);
				
				temp = mp.getPreference("sblcCourtPackage","detail2");
				if (temp.equals("true"))
					detail2Check.setSelected(true);
				else
					detail2Check.setSelected(false);

				temp = mp.getPreference("sblcCourtPackage","callLog");
				if (temp.equals("true"))
					callAttemptLogCheck.setSelected(true);
				else
					callAttemptLogCheck.setSelected(false);

				temp = mp.getPreference("sblcCourtPackage","callLogDetail");
				if (temp.equals("true"))
					callAttemptLogCheckDetail.setSelected(true);
				else
					callAttemptLogCheckDetail.setSelected(false);


				temp = mp.getPreference("sblcCourtPackage","interventions");
				if (temp.equals("true"))
					refInterventionCheck.setSelected(true);
				else
					refInterventionCheck.setSelected(false);


				
				// Both branches put the stored text in the field, so a saved from date always
				// replaces the first-day-of-school default, even when the stored value is empty.
				temp = mp.getPreference("sblcCourtPackage","fromDate");
				if (temp.equals("true"))
					attendFromT.setText(temp);
				else
					attendFromT.setText(temp);

				// Thru date is always today; the toDate key that PrintButton saves is not read
				// anywhere in this class.
				attendThruT.setText(getCurrentDate());
				
			}
			catch (Exception ex) {ex.printStackTrace();}
			
			// Evaluated once here to decide whether the log row is built; PrintButton checks it
			// again when deciding whether the log section prints.
			boolean hasLogSec = hasLogSec();
			
			// Loop index i gives the grid row; when hasLogSec is false, i of 7 matches no branch
			// and adds nothing for that row.
			for (int i = 0 ; i < 12; i++)
			{
				JPanel tmpPanel = new JPanel();
				tmpPanel.setBackground(GREEN);

				if (i == 0)
				{
					tmpPanel.add(attendFromL);
					tmpPanel.add(attendFromT);
					tmpPanel.add(attendThruL);
					tmpPanel.add(attendThruT);
					setupPanel.add(tmpPanel);
				}
				else if (i == 1)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(attendCheck);
					setupPanel.add(tmpPanel);
				}
				else if (i == 2)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(discCheck);
					setupPanel.add(tmpPanel);
				}
				else if (i == 3)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(detaildiscCheck);
					setupPanel.add(tmpPanel);
				}
				else if (i == 4)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(detail2Check);
					setupPanel.add(tmpPanel);
				}
				else if (i == 5)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(conductCheck);
					setupPanel.add(tmpPanel);
				}
				else if (i == 6)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(transcriptCheck);
					setupPanel.add(tmpPanel);
				}
				else if (i == 7 && hasLogSec)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(logCheck);
					setupPanel.add(tmpPanel);
				}
				else if (i == 8)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(callAttemptLogCheck);
					setupPanel.add(tmpPanel);
				}

				else if (i == 9)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(callAttemptLogCheckDetail);
					setupPanel.add(tmpPanel);
				}

				else if (i == 10)
				{
					tmpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
					tmpPanel.add(refInterventionCheck);
					setupPanel.add(tmpPanel);
				}

				
				else if (i == 11)
				{
					printB = new stButton("Print");
					// Print handler: a null or blank student id shows a message and returns before
					// any data is fetched; otherwise PrintButton runs and the setup dialog is then
					// hidden.
					printB.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							try
							{
								// Trimmed back into the field, so every later query uses the
								// trimmed id.
								stsidno = stsidno == null ? "" : stsidno.trim();
								if (stsidno.equals("")) // if no valid student id number was found, exit here.
								{
									new showDialog(setupDialog.getContentPane(), 
											"No valid student ID was found.\nPlease verify you selected a\nstudent.\n", true);
									return;
								} // no id
							}
							catch(Exception testsidno)
							{
								System.out.println("in method 'setsetupDialog' of 'sblcCourtPackage.java', exception testsidno is:  "+testsidno.toString());
								new showDialog(setupDialog.getContentPane(), 
										"Unable to test for a valid student ID.\n\nERROR:\n\n"+testsidno.toString(), true);
							}						
							// Runs on the event thread while the modal setup dialog is still
							// showing, so the report viewer opens before the dialog is hidden.
							PrintButton();
							// Hiding the modal dialog releases the blocked setVisible call in
							// setsetupDialog, letting the constructor return.
							setupDialog.setVisible(false);					
						}
					});
					printB.setBorder(new BevelBorder(BevelBorder.RAISED));
					quitSetupB = new stButton("Cancel");
					// Cancel goes through closeall, which hides and disposes the setup dialog and
					// nulls this object's fields.
					quitSetupB.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{closeall();}
					});
					quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));
					tmpPanel.add(printB);
					tmpPanel.add(quitSetupB);
					setupPanel.add(tmpPanel);	
				}//if
			}//for
			
			// Fills the twelfth grid cell left empty when the log row is not added.
			if (!hasLogSec)
			{
				JPanel tmpPanel = new JPanel();
				tmpPanel.setBackground(GREEN);
				JLabel spacer = new JLabel(""); 
				spacer.setBackground(GREEN);
				spacer.setForeground(YELLOW);
				tmpPanel.add(spacer);					
				setupPanel.add(tmpPanel);			
			}
			
			try
			{
				setupDialog.getContentPane().add(setupPanel);
				// Anchors the 400 by 390 dialog 425 pixels left of the right edge and 395 above
				// the bottom; on a 1920 by 1037 sized area that is x 1495, y 642.
				setupDialog.setBounds((screenWidth-400-25),(screenHeight-340-55),400,390);
				setupDialog.setVisible(true);
				setupDialog.toFront();
			}
			catch(Exception e) {e.printStackTrace();}
		}
		else
		{
			setupOpen = false;
			setupDialog.dispose();
		}
	}//setupDialog

	/**
	 * Takes the single newest stu0001 row, by stedate then stldate descending, for the year,
	 * district and id, copies it as trimmed strings under its column names into a PamsData and
	 * lets studentUtility turn that into a studentRecord. Any exception is printed and null
	 * returned.
	 */
	private studentRecord getStudentRecord(String year, String district, String school, String sidno)
	{
    	studentRecord strec = null;
    	try
    	{
			// Values are placed directly into the SQL text, so the keys are expected to be plain
			// codes.
			String sql = "select * from stu0001 where styear = '"+year+"' and stdistrict = '"+district+"' and "+
				"stsidno = '"+sidno+"' order by stedate desc, stldate desc limit 1";
			System.out.println("<STUMASTER FIND SQL = "+sql);
			ResultSet rs = dlink.executeQuery(sql, false);
			rs.beforeFirst();
			PamsData stuPD = new PamsData();
			// last() only tests for a row; when the result is empty the PamsData gets no header or
			// rows and is still handed to studentUtility.
			if (rs.last())
			{
				Vector headerV = new Vector(1,1);
				for (int col = 1; col <= rs.getMetaData().getColumnCount(); col++)
				{
					String colName = rs.getMetaData().getColumnName(col);
					colName = colName==null ? "" : colName.trim();
					headerV.addElement(colName);
				} // for each database column
				stuPD.set_HEADER(headerV);
				// Rewinds after reading the header so the while loop visits every row from the
				// start.
				rs.beforeFirst();
				int numCol = rs.getMetaData().getColumnCount();
				while (rs.next())
				{
					Vector v = new Vector();
					for (int i=0; i<numCol; i++)
					{
						String st = rs.getString(i+1);
						// Null columns become empty strings and all values are trimmed, so the
						// record never holds null fields from this query.
						st = st==null ? "" : st.trim();
						v.add(st);
					} // for each column
					stuPD.addRow(v);
				} // for each table row
			} // have data
			// create studentUtility with this pams data
			studentUtility su = new studentUtility();
			// The record is built from whatever rows stuPD holds; with the limit 1 query that is
			// at most one row.
			su.setPamsData(stuPD);
			strec = su.getStudentRecord();
    	} // try
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
		// Null only when an exception was caught above.
		return strec;
    } // getStudentRecord

	//*******************************************************************************
    //mouse listener methods
	//*******************************************************************************
    public void mouseClicked(MouseEvent me){}
    public void mouseReleased(MouseEvent me){}
    /**
     * Uses press rather than click, so the picker opens as soon as the button goes down on either
     * date field.
     */
    public void mousePressed(MouseEvent me)
    {
        Object obj = me.getSource();

		if (obj == attendFromT)
			showDate(attendFromT);

        if (obj == attendThruT)
			showDate(attendThruT);
	}
    public void mouseExited(MouseEvent ev) {}
	public void mouseEntered(MouseEvent me){}
	//*******************************************************************************
    //end mouse listener methods
	//*******************************************************************************
	
	
	
	public void PrintButton() {

		// PrintButton gathers every section's data into one parameter map and fills the master
		// report; the steps run in order: call log table, section flags, preference save, student
		// master, sponsor, attendance, conduct comments, grades, transcript, then report fill.
		try
		{
			// The call log database is built only when either call attempt box is ticked, before
			// any report reads it; failures are printed and printing continues.
			if ((callAttemptLogCheck.isSelected()) || (callAttemptLogCheckDetail.isSelected()) ) {
								
				miscMsIntLogDbaseProcessing dbase = new miscMsIntLogDbaseProcessing();
				dbase.createMsIntLogDBase(master.getCOConnection());
				dbase = null;
			}

		}
		catch (Exception cmsintlog) { cmsintlog.printStackTrace(); }

		
		
		// Index to report flag: 0 attendance, 1 enrollment, 2 detail discipline notes, 3 basic
		// discipline, 4 conduct, 5 log, 6 transcript, 7 detail discipline 2, 8 failure history, 9
		// and 10 call attempts, 11 referrals; 1 and 8 are always on.
		boolean[] show = new boolean[12];
		show[0] = attendCheck.isSelected();
		show[1] = true; //ENROLLMENT is always shown
		show[2] = detaildiscCheck.isSelected();
		show[3] = discCheck.isSelected();
		show[4] = conductCheck.isSelected();
		show[5] = hasLogSec() && logCheck.isSelected();
		show[6] = transcriptCheck.isSelected();
		show[7] = detail2Check.isSelected();
		show[8] = true; //always shown
		show[9] = callAttemptLogCheck.isSelected();
		show[10] = callAttemptLogCheckDetail.isSelected();
		show[11] = refInterventionCheck.isSelected();

		try
		{			
			// Choices are saved before any data is fetched, so they persist even if the report
			// later fails; any save error is printed and ignored.
			mp.setPreference("sblcCourtPackage", "fromDate", attendFromT.getText());
			mp.setPreference("sblcCourtPackage", "toDate", attendThruT.getText());			
			
			//DO ATTENDANCE
			if (show[0] == true)			
				mp.setPreference("sblcCourtPackage", "attend", "true");
			else
				mp.setPreference("sblcCourtPackage", "attend", "false");
										
			//ENROLLMENT NOT SELECTED
			
			//detail discipline
			if (show[2] == true)
				mp.setPreference("sblcCourtPackage", "detailDisc", "true");
			else
				mp.setPreference("sblcCourtPackage", "detailDisc", "false");
			
			//discipline
			if (show[3] == true)
				mp.setPreference("sblcCourtPackage", "disc", "true");
			else
				mp.setPreference("sblcCourtPackage", "disc", "false");
			
			//conduct
			if (show[4] == true)
				mp.setPreference("sblcCourtPackage", "conduct", "true");
			else
				mp.setPreference("sblcCourtPackage", "conduct", "false");
			
			//TRANSCRIPTS
			if (show[6] == true)
				mp.setPreference("sblcCourtPackage", "transcript", "true");
			else
				mp.setPreference("sblcCourtPackage", "transcript", "false");
			
			//Detail Discipline
			if (show[7] == true)
				mp.setPreference("sblcCourtPackage", "detail2", "true");
			else
				mp.setPreference("sblcCourtPackage", "detail2", "false");

			//CallAttemptLog
			if (show[9] == true)
				mp.setPreference("sblcCourtPackage", "callLog", "true");
			else
				mp.setPreference("sblcCourtPackage", "callLog", "false");

			//Call Attempt Log Detail
			if (show[10] == true)
				mp.setPreference("sblcCourtPackage", "callLogDetail", "true");
			else
				mp.setPreference("sblcCourtPackage", "callLogDetail", "false");

			//Referral and Interventions
			if (show[11] == true)
				mp.setPreference("sblcCourtPackage", "interventions", "true");
			else
				mp.setPreference("sblcCourtPackage", "interventions", "false");

		}
		catch (Exception ex) {ex.printStackTrace();}
	
		//Detail discipline 2 replaces the other discipline sections
		if (show[7] == true)
		{
			// Detail Discipline 2 replaces both other discipline sections; with all three boxes
			// ticked only DISCDETAIL ends up as 1.
			show[2] = false;
			show[3] = false;
		}
		
		// Basic discipline then wins over detail discipline notes: with Discipline and Detail
		// Discipline ticked, DISCBASIC is 1 and DISCNOTES is 0.
		if (show[3] == true)
			show[2] = false;
		
		
		// The report reads these flags as the strings 1 and 0, not as booleans.
		String sShowAtten = show[0] ? "1" : "0";
		String sEnrollment = show[1] ? "1" : "0";
		String sDiscNotes = show[2] ? "1" : "0";
		String sDiscBasic = show[3] ? "1" : "0";
		String sConduct = show[4] ? "1" : "0";
		String sLog = show[5] ? "1" : "0";
		String sTranscript = show[6] ? "1" : "0";
		String sDiscDetail = show[7] ? "1" : "0";
		String sFailHist = show[8] ? "1" : "0";
		String sCallAttempts = show[9] ? "1" : "0";
		String sCallAttemptsDetail = show[10] ? "1" : "0";
		String sRefInt = show[11] ? "1" : "0";
		
		// *********************************************************************************************  
		// From Date Variables
		// *********************************************************************************************
		String ADF = discUtil.noNull("Helpme");   

		// From date as typed, mm/dd/yyyy; it goes unchanged to the conduct query and the report,
		// and through StringUtil.formatServerDate to attendance.
		ADF = discUtil.noNull(attendFromT.getText());
		if (ADF.equalsIgnoreCase(""))
			{
				for (int i = 0; i < 6; i++)
				{
				show[i] = false;
				}
			}

		
		// *********************************************************************************************  
		// As Of Date Variables
		// *********************************************************************************************
	    String ADT = discUtil.noNull(attendThruT.getText());
		if (ADT.equalsIgnoreCase(""))
		{
			for (int i = 0; i < 6; i++)
			{
				show[i] = false;
			}
		}

		String sAddQ;
		// Re-reads the student master row by the recnum of sr, so sr must not be null here.
		sAddQ = "SELECT * FROM stu0001 WHERE recnum = '" + sr.getRecnum() + "'";
		ResultSet rsAdd = null;
		
		//STUDENT MASTER SEGMENTS
		String ethnic = null;
		String add1 = null;
		String add2 = null;
		String city = null;
		String state = null;
		String zip = null;
		String add1P = null;
		String add2P = null;
		String cityP = null;
		String stateP = null;
		String zipP = null;
		String grade = null;
		String homeroom = null;
		String district = null;
		String school = null;
		String fcode = null;
		String sex = null;
		String ssn = null;
		String birth = null;
		String area = null;
		String number = null;
		String ext = null;
		String hmPH = null;
		String emPH = null;
		String pgrelation = null;
		String pgname = null;
		String spec = "";
		String sageS = null;
		

		manualReader manualSPED = new manualReader();

		// *********************************************************************************************  
		// special program codes as of the thru date
		// *********************************************************************************************
		Date asofD;
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			// A thru date that does not parse as MM/dd/yyyy falls back to the current moment as
			// the as-of date for special program codes.
			asofD = sdf.parse(ADT);
		}
        catch(Exception e) {asofD = new Date();}		
		String specList = "'AD0', 'AD1', 'AD2', 'AD3', 'AD4', 'AD5', 'AD6', 'AD7', 'AD8', 'AD9'";
		// The list restricts which SPEC codes isInCodeStore reports for this student.
		inSpec = new isInCodeStore(asofD, master.getConnection(), stdistrict, "SPEC", specList);
			
		try
		{
			// Fields are read from the last row; if the recnum matches nothing, the first
			// getString throws, the catch prints it and the fields not yet read stay null.
			rsAdd = du.doQuery(sAddQ);
			rsAdd.last();

                        // Special education students get their getExceptInit initials bracketed
                        // into spec first, for example [AB], ahead of any code found below.
                        boolean sped = mij.isSpedStudent(stsidno);
                        if(sped)
                        {
                            String initials = mij.getExceptInit(stsidno);
                            spec += ("[" + initials + "]");
                        }
            // *********************************************************************************************							
            // get address
            // *********************************************************************************************	
            add1 = discUtil.noNull(rsAdd.getString("staddress1"));
            add2 = discUtil.noNull(rsAdd.getString("staddress2"));
            city = discUtil.noNull(rsAdd.getString("stcity"));
            state = discUtil.noNull(rsAdd.getString("ststate"));
            zip = discUtil.noNull(rsAdd.getString("stzip"));

            add1P = discUtil.noNull(rsAdd.getString("staddress1911"));
            add2P = discUtil.noNull(rsAdd.getString("staddress2911"));
            cityP = discUtil.noNull(rsAdd.getString("stcity911"));
            stateP = discUtil.noNull(rsAdd.getString("ststate911"));
            zipP = discUtil.noNull(rsAdd.getString("stzip911"));

            // *********************************************************************************************							
            // get enrollment data
            // *********************************************************************************************
            grade = discUtil.getSubstring(stgrade, 0, 2);
            homeroom = discUtil.noNull(rsAdd.getString("sthomeroom"));
            fcode = discUtil.noNull(rsAdd.getString("stfcode"));

            // *********************************************************************************************							
            // get general student data
            // *********************************************************************************************
            sex = discUtil.noNull(rsAdd.getString("stgender"));

            ethnic = discUtil.noNull(rsAdd.getString("stethnic"));
            ssn = discUtil.noNull(rsAdd.getString("stssn"));
            birth = discUtil.noNull(rsAdd.getString("stbirthdate"));
            String sDOB = "";
            // Only a ten-character yyyy-mm-dd birth date is rearranged to mm/dd/yyyy; any other
            // length hands miscAgeCalc an empty string.
            if (birth.length() == 10)
            {
                sDOB = birth.substring(5, 7) + "/" + birth.substring(8, 10) + "/" + birth.substring(0,4);
            }
            // The birth date itself still goes to the report unchanged as BIRTHDATE; only the age
            // is derived.
            miscAgeCalc macBirth = new miscAgeCalc(sDOB);
            int nAge = macBirth.getAge();
            sageS = discUtil.noNull(Integer.toString( nAge )); 
            
			
            // *********************************************************************************************							
            // get phone info
            // *********************************************************************************************		
            // HOME PHONE
            area = discUtil.noNull(rsAdd.getString("sthphone"));
            number = discUtil.noNull(rsAdd.getString("sthphone1"));
            ext = discUtil.noNull(rsAdd.getString("sthphoneext"));
            // Splits after the third character: area 555 and number 5551234 give (555) 555-1234;
            // the home phone leaves out the extension.
            number = discUtil.getSubstring(number, 0, 3) + "-" + 
                discUtil.getSubstring(number, 3, number.length());
            hmPH = "(" + area + ") " + number;

            // EMERGENCY PHONE
            area = discUtil.noNull(rsAdd.getString("stehomeph"));
            number = discUtil.noNull(rsAdd.getString("stehomeph1"));
            ext = discUtil.noNull(rsAdd.getString("stehomephext"));
            number = discUtil.getSubstring(number, 0, 3) + "-" + 
                discUtil.getSubstring(number, 3, number.length());
            // The emergency phone always gets the x separator, even when the extension is empty,
            // giving for example (555) 555-1234 x.
            emPH = "(" + area + ") " + number + " x" + ext;

            // *********************************************************************************************							
            // parent/guardian relationship
            // *********************************************************************************************
            pgrelation = discUtil.noNull(rsAdd.getString("stgrelationship"));

			
            // look for a guardian
            String guardianMid = discUtil.noNull(rsAdd.getString("stgmidname"));
    		String guardianFirst = discUtil.noNull(rsAdd.getString("stgfname"));
    		String guardianLast = discUtil.noNull(rsAdd.getString("stglname"));
            pgname = MiscFunctions.getFormattedName(guardianMid, guardianFirst, guardianLast, discUtil.noNull(rsAdd.getString("stgsuffix"))).trim();

			
            // Fallback chain: the guardian's name is used if it formats to non-empty, then the
            // father's, then the mother's, then the emergency contact's. The father and mother
            // steps set the relation to 01 followed by a space, and the emergency step takes
            // sterelationship.
            if(pgname.equals("") || pgname == null)
            {
                pgrelation = "01 ";
                // look for a father
                String fatherMid = discUtil.noNull(rsAdd.getString("stfmidname"));
                String fatherFirst = discUtil.noNull(rsAdd.getString("stffname"));
                String fatherLast = discUtil.noNull(rsAdd.getString("stflname"));
                pgname = MiscFunctions.getFormattedName(fatherMid, fatherFirst, fatherLast, discUtil.noNull(rsAdd.getString("stfsuffix"))).trim();
                
                if(pgname.equals("") || pgname == null)
                {
                    pgrelation = "01 ";
                    // look for a mother
                    String motherMid = discUtil.noNull(rsAdd.getString("stmmidname"));
                    String motherFirst = discUtil.noNull(rsAdd.getString("stmfname"));
                    String motherLast = discUtil.noNull(rsAdd.getString("stmlname"));
                    pgname = MiscFunctions.getFormattedName(motherMid, motherFirst, motherLast, discUtil.noNull(rsAdd.getString("stmsuffix"))).trim();
                    if(pgname.equals("") || pgname == null)
                    {
                        // Reached only when guardian, father and mother names all format to empty.
                        pgrelation = discUtil.noNull(rsAdd.getString("sterelationship"));
                        // look for emergency
                        String emerMid = discUtil.noNull(rsAdd.getString("stemidname"));
                        String emerFirst = discUtil.noNull(rsAdd.getString("stefname"));
                        String emerLast = discUtil.noNull(rsAdd.getString("stelname"));
						pgname = MiscFunctions.getFormattedName(emerMid, emerFirst, emerLast, discUtil.noNull(rsAdd.getString("stesuffix"))).trim();
                    } // emergency
                    
                } // mom
                
            } // guardian
            
            // fix parent relationship
            
            Vector vRelation = manualSPED.getVector(getDatatabBook("stgrelationship"));
            
            // The datatab row for stgrelationship names a manual; an entry whose first two
            // characters equal the relation code, ignoring case, replaces the code with the entry
            // text from the fourth character on, so AB with entry AB Label becomes Label.
            for (int x = 0; x < vRelation.size(); x++)
            {
                String sTemp = discUtil.noNull(vRelation.elementAt(x).toString());
                String sTemp1 = discUtil.getSubstring(sTemp,0,2);

                if (pgrelation.equalsIgnoreCase(sTemp1))
                {
                    pgrelation = discUtil.getSubstring(sTemp,3,sTemp.length());
                }
            }
            
            // Anything shorter than two characters, including an empty relation, is printed as
            // UNKNOWN.
            if (pgrelation.length() < 2)
            {
                pgrelation = "UNKNOWN";
            }
            
            // *********************************************************************************************							
            // SPED OPTIONS
            // *********************************************************************************************
            Vector vSPED = manualSPED.getVector("sped1");

            // Reset on every print so a previous student's result cannot carry over.
            is504 = false;

            // getCodes returns a comma-separated list; the first entry starting with AD is
            // bracketed into spec and marks the student 504, and the loop stops there.
            String specC = inSpec.getCodes(stsidno);
            String[] specA = specC.split(",");
            
            for(int i = 0; i < specA.length; i++)
            {
            	String stemp = specA[i];
            	if (!stemp.equals(""))
            	{
            		if (stemp.startsWith("AD"))
            		{
            			spec += ("[" + stemp + "]");
            			is504 = true;
            			break; // the first matching code is enough
            		}
            	}            	
            }
                        
            // Without an AD code, is504 is asked instead, using today's date rather than the thru
            // date.
            if (!is504)
            {
            	Date d = new Date();
				is504 check504 = new is504(d, master.getConnection(), stsidno, stdistrict);
				is504 = check504.is504(stsidno);
            }
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
		}
		finally
		{
		  try {
			  if (rsAdd != null) rsAdd.close();
			} catch (SQLException e) { e.printStackTrace(); }		
		}			

		district = discUtil.noNull(district);
		school = discUtil.noNull(school);

        // *********************************************************************************************							
        // get ethnic
        // *********************************************************************************************
		
		GetEthnic getEthnic = new GetEthnic();		
		// Each entry is a one-character code, a separator and a label; a code equal to the
		// student's ethnic value, ignoring case, is replaced by the label from the third character
		// on, so B with entry B Label becomes Label.
		Vector vEthnic = getEthnic.getEthnic(master.getConnection(), styear);

        ethnic = discUtil.noNull(ethnic);
		
        // An ethnic value with no matching entry is passed to the report unchanged.
        for (int x = 0; x < vEthnic.size(); x++)
        {
            String sTemp = vEthnic.elementAt(x).toString();
            String sTemp1 = discUtil.getSubstring(sTemp,0,1);
            
            if (ethnic.equalsIgnoreCase(sTemp1))
            {
            ethnic = discUtil.getSubstring(sTemp,2,sTemp.length());
            }
        }
        
        // *********************************************************************************************							
        // strings used in report
        // *********************************************************************************************	
        String sAddMail1 = add1;
        String sAddMail2 = add2;
        // City line in the form city, ST zip; when fields are missing it still keeps the comma and
        // spaces.
        String sAddMail3 = city + ", " + state + " " + zip;

        // Second address, built from the ...911 columns of the same row, in the same three-line
        // form.
        String sAddDoma1 = add1P;
        String sAddDoma2 = add2P;
        String sAddDoma3 = cityP + ", " + stateP + " " + zipP;;
					
		//******************************************************************************************************
		// get principle name and school address
		//******************************************************************************************************
		String principalName = "";//spprincfname
		String schoolStreet = "";
		String schoolCity = "";

		String schadd1 = "";
		String schadd2 = "";
		String schcity = "";
		String schzip = "";
		String schstate = "";
		String schoolName = "";

		ResultSet rsPrincipal = null;
		try
		{
			// One sponsor row per district, school and year supplies the principal and school
			// address; with several rows the last one is used, and with none the getString call
			// throws and every value stays empty.
			String sqlPrincipal = "SELECT spprincfname,spprinclname, spname, sppaddress1, "+
				"sppaddress2, sppcity, spstate, sppzip FROM sponsor WHERE spdistrict = '" + 
				stdistrict + "' AND spschool = '" + stschool + "' AND spyear = '" + styear + "'";
			
			rsPrincipal = du.doQuery(sqlPrincipal);
			
			rsPrincipal.last();

			String tempfname = discUtil.noNull(rsPrincipal.getString("spprincfname"));
			String templname = discUtil.noNull(rsPrincipal.getString("spprinclname"));

			// First and last name joined with one space, then uppercased and trimmed; a missing
			// first name leaves just the last name.
			principalName = tempfname;
			if (!templname.equals(""))
				principalName += (" " + templname);
			principalName = (principalName.toUpperCase()).trim();

			schoolName = discUtil.noNull(rsPrincipal.getString("spname"));
			
			schadd1 = discUtil.noNull(rsPrincipal.getString("sppaddress1"));
			schadd2 = discUtil.noNull(rsPrincipal.getString("sppaddress2"));			
			schcity = discUtil.noNull(rsPrincipal.getString("sppcity"));
			schstate = discUtil.noNull(rsPrincipal.getString("spstate"));
			schzip = discUtil.noNull(rsPrincipal.getString("sppzip"));

			schoolStreet = schadd1 + " " + schadd2;
			schoolCity = schcity + ", " + schstate + " " + schzip;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if (rsPrincipal != null)
			{
				try
				{
					rsPrincipal.close();
				} catch (SQLException e)
				{
					e.printStackTrace();
				}
			}
		}

        // *********************************************************************************************							
        // Attendance Data Fetch code
        // 1. attendance
        // *********************************************************************************************
       
        Vector skipV = new Vector();
		// Passed as skipVec to AttendanceByDay alongside the student keys and the date range.
		skipV.add("*");
		HashMap atParam = new HashMap();
		atParam.put("district", stdistrict);
		atParam.put("school", stschool);
		atParam.put("year",styear);
		atParam.put("grade", stgrade);
		atParam.put("sidno", stsidno);
		// Attendance gets the from and thru dates in server format, unlike the conduct query,
		// which binds the typed text.
		atParam.put("dateFrom", StringUtil.formatServerDate(ADF));
		atParam.put("dateThru", StringUtil.formatServerDate(ADT));
		atParam.put("skipVec", skipV);

		// Counts come from getSummaryDataRows, positions 2 to 9 of the returned vector.
		AttendanceByDay abd = new AttendanceByDay(MASTER.getConnection(), atParam);
		
		Vector vAtten = new Vector(1,1);

		String sAttFull = "0";
		String sAttHalf = "0";
		String sAttOther = "0";
		String sAttUEx = "0";
		String sAttSusp = "0";		
        String sAttEx = "0";
        String sAttExt = "0";
        String sAttPres = "0";

		try
		{
		vAtten = abd.getSummaryDataRows();

		// Positions 2 to 9 give full, half, other, unexcused, suspension, excused, ext and present
		// in that order; a shorter vector or any error sends every count to 0.
		sAttFull = vAtten.get(2).toString();
		sAttHalf = vAtten.get(3).toString();
		sAttOther = vAtten.get(4).toString();
		sAttUEx = vAtten.get(5).toString();		
		sAttSusp = vAtten.get(6).toString();
		sAttEx = vAtten.get(7).toString();
		sAttExt = vAtten.get(8).toString();
        sAttPres = vAtten.get(9).toString();
		}
		catch (Exception io)
		{
			sAttFull = "0";
			sAttHalf = "0";
			sAttOther = "0";
			sAttUEx = "0";		
			sAttSusp = "0";
			sAttExt  = "0"; 
			sAttEx = "0";
			sAttPres = "0";
		}				
		
		// *********************************************************************************************							
        // 2. conduct comments		
        // *********************************************************************************************		

		String conductSql = "SELECT grcomm1, grcomm2, grcomm3, grcomm4, grcomm5, grcorlocal,grrecdate FROM GRADES WHERE " +
		"grdistrict = ? and grsidno = ? " +
		"AND grrecdate >= ? AND grrecdate <= ? "+
		"AND grschyear = ? AND grrectype = 'P' AND (grcomm1 IS NOT NULL AND grcomm1 <> '')" +
		"ORDER BY grcorlocal,grrecdate";


		Vector vHead1 = new Vector();
        vHead1.add("COURSE");
        vHead1.add("comm1");
        vHead1.add("comm2");
        vHead1.add("comm3");
        vHead1.add("comm4");
        vHead1.add("comm5");
		
		// rows for the comments table
        Vector vData1 = new Vector();
        // One row vector is reused; it is cleared before each row and cloned when stored, so the
        // table rows do not all share the final row's values.
        Vector vRow1 = new Vector();

		JTable tblComments = null;

		
		int nResult = 1;
		String sPrefix = "";
			
		boolean bDo = false;	
		
		boolean isEmpty = true;
		PreparedStatement conductPs = null;
		ResultSet conductRs = null;
		try
		{
			// Scroll-insensitive, so last() and getRow() can count the rows and beforeFirst() can
			// rewind before the loop; the bound values are district, id, from and thru text, and
			// year.
			conductPs = PAMSFrame.getConnection().prepareStatement(conductSql,
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			conductPs.setString(1, stdistrict);
			conductPs.setString(2, stsidno);
			conductPs.setString(3, ADF);
			conductPs.setString(4, ADT);
			conductPs.setString(5, styear);
			conductRs = conductPs.executeQuery();
            // getRow() after last() is 0 for an empty result, which skips building the comments
            // table.
            conductRs.last();
            int lastRow = conductRs.getRow();

			if (lastRow > 0)
			{
				conductRs.beforeFirst();

				while (conductRs.next())
				{
					//STORE ROW INFO
					String COURSE = discUtil.noNull(conductRs.getString("grcorlocal"));
					String comm1 = discUtil.noNull(conductRs.getString("grcomm1"));
					String comm2 = discUtil.noNull(conductRs.getString("grcomm2"));
					String comm3 = discUtil.noNull(conductRs.getString("grcomm3"));
					String comm4 = discUtil.noNull(conductRs.getString("grcomm4"));
					String comm5 = discUtil.noNull(conductRs.getString("grcomm5"));

					comm1 = processComm(comm1);
					comm2 = processComm(comm2);
					comm3 = processComm(comm3);
					comm4 = processComm(comm4);
					comm5 = processComm(comm5);
					
					// Row layout matches vHead1: course, then the five processed comments.
					vRow1.clear();
					vRow1.add(COURSE);
					vRow1.add(comm1);
					vRow1.add(comm2);
					vRow1.add(comm3);
					vRow1.add(comm4);
					vRow1.add(comm5);						

					String sTest = "";
				
					for (int i = 0; i < 6; i++)
					{
						sTest += vRow1.elementAt(i) + "/";
					}
					System.out.println("Comments Row: " + sTest);								

					// A shallow clone is enough because the row only holds immutable strings.
					vData1.add(vRow1.clone());
				} //while
				// The table and a false isEmpty exist only when rows were read; TBLCOMMENTS is
				// passed to the report only in that case.
				tblComments = new JTable(vData1, vHead1);
				if (vData1.size() > 0)
					isEmpty = false;
			} //if last (rows > 0)
			else
			{
				System.out.println("NO CONDUCT RECORDS FOUND in Conduct Comments Prep...");
			}			
		} //try
		catch (SQLException ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if (conductRs != null)
			{
				try
				{
					conductRs.close();
				} catch (SQLException e)
				{
					e.printStackTrace();
				}
			}
			if (conductPs != null)
			{
				try
				{
					conductPs.close();
				} catch (SQLException e)
				{
					e.printStackTrace();
				}
			}
		} //finally



		
		// *********************************************************************************************							
        // 3. grade info
        // *********************************************************************************************		
		HashMap param = new HashMap();
		// Grades are keyed by the scrubbed recnum of sr and the year, and fetched with the
		// Master's getSA value.
		param.put("recnum", StringUtil.scrub(sr.getRecnum()));
		param.put("year", styear);
		// Turned into a JTable so its model can feed the report as TBLGRADE.
		PamsData pd = grCurrentGradesLogic.getGradesForStudent(master.getConnection(), param, master.getSA());
		
        JTable tblGrade = new JTable(pd.get_ROWS(), pd.get_HEADER());

		boolean isEmpty2 = false;
    	if(pd.get_ROWS().size() > 0)
    		isEmpty2 = false;
    	
    	
    	// *********************************************************************************************							
        // 4. transcripts
        // *********************************************************************************************		    	
    	HashMap tranDataMap = null;
		JTable trTable = null;
		try
		{
			HashMap tranMap = new HashMap();
			tranMap.put("district", stdistrict);
			tranMap.put("school", stschool);
			tranMap.put("stuSchool", sr.getStschool());
			tranMap.put("year", styear);
			tranMap.put("sidno", stsidno);
			String fullname = StringUtil.formatName(sr.getStfname(), sr.getStlname(), sr.getStmidname(), sr.getStsuffix());
			tranMap.put("name", fullname);
			tranMap.put("returnData", "returnData");
			tranMap.put("transType", "Official");
			tranMap.put("print", "multiPrint");
			tranMap.put("noFinal", true);
			
			

			PamsData trData = trTranscriptWorkstationLogic.getData(master.getConnection(), tranMap, master.getSA());
			
			// multiParse expects a PamsData of rows, so the single transcript result is wrapped as
			// its only row; a failure to set the rows is ignored.
			PamsData trPack = new PamsData();
			Vector packVec = new Vector();
			packVec.add(trData);
			try
			{
				trPack.set_ROWS(packVec);
			}
			catch(Exception e) {}
			trTranscriptParsePrintServer tsp = new trTranscriptParsePrintServer();
			// The returned map carries a table entry holding the transcript rows plus other
			// entries that go to the report as TRANMAP.
			tranDataMap = trTranscriptParsePrintServer.multiParse(tranMap, trPack);
            PamsData trPD = new PamsData();
			// The table entry becomes trTable and is removed, so TRANMAP carries only the
			// remaining entries.
			trPD = (PamsData)tranDataMap.get("table");
	        trTable = new JTable(trPD.get_ROWS(), trPD.get_HEADER());
	        tranDataMap.remove("table"); //remove the table
		}
		catch(Exception e)
		{
			// no data
			e.printStackTrace();
		}
		// With no transcript rows, or after a fetch error, the transcript section is turned off
		// whatever the checkbox said.
		if (trTable == null || trTable.getRowCount() <= 0)
			sTranscript = "0";
    	
		// *********************************************************************************************
        // Is the Student SPED?
        // *********************************************************************************************		
		try
		{
			// Errors are swallowed, leaving the previous isSPED value, false on the first print.
			isSPED = mij.isSpedStudent(stsidno);
		}
		catch (Exception e)
		{
		}
				
		// *********************************************************************************************							
        // Load JasperReports
        // *********************************************************************************************	        
        InputStream sblcCourtReport1 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReport1.jasper");   

        InputStream sblcCourtReport2 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReport2.jasper");           

        InputStream sblcCourtReport3 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReport3.jasper");               
        
        InputStream sblcCourtReport4 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReport4.jasper");
        
        InputStream sblcCourtReport5 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReport5.jasper");     

        InputStream sblcCourtReport6 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReport6.jasper"); 

        InputStream sblcCourtReport7 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReport7.jasper");     

        InputStream sblcCourtReport8 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReport8.jasper");  
         
		InputStream sblcCourtReport9 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReport9.jasper");  

		InputStream sblcCourtReport10 =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/trTranscriptOfficial.jasper");  

		InputStream sblcCourtReportCallAttempts =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReportCallAttempts.jasper");  

		InputStream sblcCourtReportCallAttemptsDetail =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReportCallAttemptsDetail.jasper");  
				
		
		InputStream sblcCourtReportReferralInterventions =
	        this.rm.getClass().getResourceAsStream(
	        		"/jasper/sblcCourtReportReferralInterventions.jasper");  


        // Every compiled subreport is loaded from the classpath and passed as a parameter, so the
        // master report can reach it by name; a missing resource gives a null stream.
        HashMap hm = new HashMap(); 
        
        // Key names must match the parameter names declared in the master .jasper; renaming one
        // here silently blanks that part of the report.
        hm.put("sblcCourtReport1",sblcCourtReport1);
        hm.put("sblcCourtReport2", sblcCourtReport2);
        hm.put("sblcCourtReport3",sblcCourtReport3);
        hm.put("sblcCourtReport4",sblcCourtReport4);
        hm.put("sblcCourtReport5",sblcCourtReport5);
        hm.put("sblcCourtReport6",sblcCourtReport6);
        hm.put("sblcCourtReport7",sblcCourtReport7);
        hm.put("sblcCourtReport8",sblcCourtReport8);
        hm.put("sblcCourtReport9",sblcCourtReport9);
        hm.put("sblcCourtReport10",sblcCourtReport10);
        
        // GRADE is the two-character prefix computed earlier, not the full grade from the
        // constructor.
        hm.put("SIDNO", stsidno);
        hm.put("SCHOOL",stschool);
        hm.put("YEAR",styear);
        hm.put("DISTRICT",stdistrict);
        hm.put("FULLNAME", fullName);
        hm.put("GRADE",grade);
        hm.put("SHOWATTEN", sShowAtten);
        hm.put("ENROLLMENT", sEnrollment);
        hm.put("DISCNOTES", sDiscNotes);
        hm.put("DISCBASIC", sDiscBasic);
        hm.put("CONDUCT", sConduct);
        hm.put("LOG", sLog);
        hm.put("TRANSCRIPT", sTranscript);
        hm.put("DISCDETAIL", sDiscDetail);
        hm.put("FAILHIST", sFailHist);
        
        // *********************************************************************************************							
        // Student Variables
        // *********************************************************************************************

        hm.put("SCHOOLNAME",schoolName);

        hm.put("SCHOOLSTREET", schoolStreet);
        hm.put("SCHOOLCITY", schoolCity);

        hm.put("PRINCIPAL", principalName);
		
        hm.put("PGNAME", pgname);
        hm.put("PGRELATION", pgrelation);
        hm.put("SSN", ssn);
        
        hm.put("HOMEPHONE", hmPH);
        hm.put("EMERGENCYPHONE", emPH);

        hm.put("BIRTHDATE", birth);
        hm.put("AGE", sageS);
        hm.put("SEX", sex);
        hm.put("ETHNIC", ethnic);

        hm.put("ADDMAIL1", sAddMail1);
        
        // If the second mailing line is empty, the city line moves up into ADDMAIL2 and ADDMAIL3
        // is left unset, so no blank line appears.
        if (sAddMail2.isEmpty())
        {
        	hm.put("ADDMAIL2",sAddMail3);	
        }
        else
        {
        	hm.put("ADDMAIL2",sAddMail2);
        	hm.put("ADDMAIL3",sAddMail3);	
        }
        
        hm.put("ADDDOMA1", sAddDoma1);
        
        
        // Same collapsing rule for the second address: an empty second line puts the city line in
        // ADDDOMA2 and leaves ADDDOMA3 unset.
        if (sAddDoma2.isEmpty())
        {
        	hm.put("ADDDOMA2",sAddDoma3);	
        }
        else
        {
        	hm.put("ADDDOMA2",sAddDoma2);
        	hm.put("ADDDOMA3",sAddDoma3);	
        }
        
        // Holds any bracketed initials and AD code, for example [AB][AD1], or empty.
        hm.put("SPEC", spec);
        
        // *********************************************************************************************							
        // Attendance Report Variables
        // *********************************************************************************************
        hm.put("report1", hm);
        hm.put("ADF", ADF);
        hm.put("ADT", ADT);

        hm.put("SHOWATTEN", sShowAtten);
        hm.put("ENROLLMENT", sEnrollment);
        hm.put("DISCNOTES", sDiscNotes);
        hm.put("DISCBASIC", sDiscBasic);
        hm.put("CONDUCT", sConduct);
        hm.put("LOG", sLog);
        hm.put("TRANSCRIPT", sTranscript);
        hm.put("DISCDETAIL", sDiscDetail);
        hm.put("FAILHIST", sFailHist);
        
        hm.put("ATTFULL", sAttFull);
        hm.put("ATTHALF", sAttHalf);
        hm.put("ATTOTHER", sAttOther);
        hm.put("ATTUEX", sAttUEx);
        hm.put("ATTSUSP", sAttSusp);
        hm.put("ATTEX", sAttEx);
        hm.put("ATTEXT", sAttExt);
        hm.put("ATTPRES", sAttPres);
               
        // Wrapped as Boolean objects because report parameters are objects.
        hm.put("isSPED", new Boolean(isSPED));
        hm.put("is504", new Boolean(is504));
        
        // TRANTABLE is null when no transcript table was built, which is also when TRANSCRIPT is
        // 0.
        hm.put("TRANTABLE", trTable != null ? new JRTableModelDataSource(trTable.getModel()) : null);
        hm.put("TRANMAP",tranDataMap);
        
        // Comments and grades tables are added only when their flags allow it; a missing key
        // reaches the report as null.
        if (!isEmpty)
        {
            hm.put("TBLCOMMENTS", new JRTableModelDataSource(tblComments.getModel()));
        }

        if (!isEmpty2)
        {
            hm.put("TBLGRADE", new JRTableModelDataSource(tblGrade.getModel()));
        }
        
        // Each call attempt and referral section gets both its on/off flag and its own subreport
        // stream.
        hm.put("CALLATTEMPTS", sCallAttempts);
        hm.put("sblcCourtReportCallAttempts",sblcCourtReportCallAttempts); 
        
        hm.put("CALLATTEMPTSDETAIL", sCallAttemptsDetail);
        hm.put("sblcCourtReportCallAttemptsDetail",sblcCourtReportCallAttemptsDetail);        
		
        hm.put("REFINV", sRefInt);
        hm.put("sblcCourtReportReferralInterventions",sblcCourtReportReferralInterventions);        
        

        try
        {
		  	InputStream reportFile =
	        this.rm.getClass().getResourceAsStream("/jasper/sblcCourtPackage.jasper");

			JasperPrint print;
			// Filled with the frame connection so that queries inside the report and its
			// subreports run there; a JRException is only printed and no viewer opens.
			print = JasperFillManager.fillReport(reportFile, hm,
					PAMSFrame.getConnection());
			// The viewer is created with false as its second argument.
			UIJasperViewer uijv = new UIJasperViewer(print, false);
			uijv.setVisible(true);
		}
		catch (JRException ex)
		{
		ex.printStackTrace();
		}
	}

	
	
	/**
	 * Builds readable text for a comment code. A first character of P adds the Shown Improvement
	 * prefix and N adds the Improvement Needed prefix. Then every grade_comments manual entry
	 * whose last two characters equal the whole code appends its text without the final three
	 * characters. For example P1 with the entry Good work P1 gives Shown Improvement - Good work.
	 * An empty code returns empty.
	 */
	public String processComm(String sComm)
	{
	    boolean bDo = false;	
	    String sReturn = "";
	    manualReader mr = new manualReader();
	    // The manual is re-read on every call, that is five times for each conduct row.
	    Vector vManual = mr.getVector("grade_comments");
				
	    if (sComm.equals(""))
			bDo = false;			
	    else		
			bDo = true;
			
		if (bDo)
		{
	    
		// The prefix is chosen from the first character, while matching below compares the whole
		// code with an entry's two-character suffix.
		if (discUtil.getSubstring(sComm,0,1).equalsIgnoreCase("P"))
		{			
			sReturn = "Shown Improvement - ";
		}
		else if (discUtil.getSubstring(sComm,0,1).equalsIgnoreCase("N"))
		{
			sReturn = "Improvement Needed - ";
		}
		else
		{
			sReturn = "";
		}

	    // append the manual text whose last two characters match the comment code
	    for (int i = 0; i < vManual.size(); i++)
	    {
	    	String sTemp = (String) vManual.elementAt(i);
			int nTemp = sTemp.length();
			String sTemp2 = "";
			// For an entry of length n this takes the last two characters, for example 12 from
			// Text 12.
			sTemp2 = discUtil.getSubstring(sTemp,nTemp-2,nTemp);

			// An empty entry gets a sentinel value so that it never matches a code.
			if (sTemp.equalsIgnoreCase(""))
			{
				sTemp2 = "ERROR";
			}
						
			if (sTemp2.equals(sComm))
			{
				// Drops the separator and code: Text 12 contributes Text; when several entries
				// match, their texts are joined with no separator.
				sReturn += discUtil.getSubstring(sTemp,0,nTemp-3);
			}
	    }

		}
		return sReturn;
	}
	
	/**
	 * Returns column 1 of the first row whose column 0 equals the value, or an empty string when
	 * no row matches.
	 */
	private String transValue(String[][] arrayName, String value) 
	{
		int len = arrayName.length;
		for (int i = 0; i < len; i++) 
			if (arrayName[i][0].equals(value)) 
				return arrayName[i][1];
		return "";
	}
	/**
	 * Returns the trimmed manualcode of the first datatab row for the element, or an empty string
	 * when there is no row, the value is null or the query fails.
	 */
	public String get_element_from_datatab(String element) {
		String sql = "select manualcode from datatab where element ='" + element + "'"
				+ " limit 1";
		ResultSet rs = null;
		try {
			rs = du.doQuery(sql);
			if (rs.first()) {
				// String.valueOf turns a null column into the text null, which the next line maps
				// to an empty string.
				String value = String.valueOf(rs.getString("manualcode"))
						.trim();
				return value.equals("null") ? "" : value;
			}
		} catch (SQLException sqle) {
			System.out.println("error at get_element_from_datatab " + sqle);
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}


    /**
     * Returns whatever manualReader.getBox gives for the code; the box created first is discarded.
     */
    private PAMSComboBox ComboLoader(String code)
    {
		PAMSComboBox tempBox = new PAMSComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);

		return tempBox;
    }

	/**
	 * Closing the window runs the same teardown as Cancel.
	 */
	void mainProgram_windowClosing(WindowEvent we)
	{closeall();}

	/**
	 * Iconifying disposes the setup dialog but leaves setupOpen unchanged.
	 */
	void mainProgram_windowIconified(WindowEvent we)
	{
		if (setupDialog != null)
			setupDialog.dispose();
	}

	/**
	 * Opening the window shows the setup dialog again.
	 */
	void mainProgram_windowOpened(WindowEvent we)
	{setupDialog.setVisible(true);}

	/**
	 * Moves the shared calendar forward three seconds on each call and then formats it; because
	 * only the date is shown, the extra seconds change the result only when they cross midnight.
	 */
	public String getCurrentDate()
	{
		realDate.add(Calendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		return currdate;

	}
	
	/**
	 * Reads clstart for the district and year from calendar rows of the listed school values,
	 * ordered by clschool, and keeps the first row. When no row exists or the query fails, an
	 * error dialog is shown and firstDayOfSch stays null.
	 */
	private void getFirstDayofSchool()
	{
		String query = "Select clstart from calendar where cltype like '10' and cldistrict = '"+stdistrict+
		"' and clyear like '"+styear+"' and ((clschool is null) or (clschool = '"+stschool+
		"') or (clschool = '') or clschool = '700') order by clschool";	

		ResultSet calrs = null;
		try
		{
			calrs = du.doQuery(query);
			// With several matching rows, which school's start date wins depends on how the
			// database sorts clschool.
			if(calrs.first())
				firstDayOfSch = calrs.getDate("clstart");
			else
			{
				query = "Could not find school start date for year " + styear + " where calendar type is 10\n " +
						"first using school calendar then default calendar (school is blank). Quit application " +
						"and notify database administrator.";
				JOptionPane.showMessageDialog(null, query, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		catch(Exception Error1232)
		{
			query = "Could not open table 'calendar' to get school calendar.\nQuit application and notify database administrator.";
			JOptionPane.showMessageDialog(null, query, "Error", JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			if (calrs != null)
			{
				try
				{
					calrs.close();
				}
				catch (SQLException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Returns the trimmed manualcode of the datatab element, which names a manual for
	 * manualReader; the result is empty when there is no row, the value is null, or a SQLException
	 * occurs.
	 */
	private String getDatatabBook(String dtVarName)
	{
		String tt = "";
		ResultSet dtrs;
		String dtQuery = null;

		dtQuery = "select element, manualcode from datatab where " + 
				"element = '"+dtVarName+"' limit 1";

		try
		{
			dtrs = dlink.executeQuery(dtQuery, false);
            dtrs.first();
            int rows = dtrs.getRow();
	        // getRow() after first() is 0 when the result is empty, so an empty string comes back.
	        if(rows == 0)
	        {
	        	return tt;
	        }
	        if(dtrs.getString("manualcode") != null)
	        	tt = dtrs.getString("manualcode").trim();	        
			dtrs.close();
		} catch (SQLException e1)
		{
			e1.printStackTrace();
		}

		return tt;
	}

	/**
	 * Seeds GetADate with the field's current text, formats the picked value through FormatDate
	 * and then MiscFunctions.makeDate, and writes the result back. Each failing step shows the
	 * exception and carries on with an empty string, so the field can end up blank.
	 */
	public void showDate(JTextField datetxt)
	{
		String curDateStr = discUtil.noNull(datetxt.getText());
		String newDateStr = "";

		try
		{
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = discUtil.noNull(newDate.UsersInputDate);
		}
		catch(Exception e)
		{JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE); }
	
		String formDateStr = "";
		try
		{
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		}
		catch(Exception e)
		{JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE); }

		// The separator and the three numbers are passed as they stand to makeDate to produce the
		// field text.
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		
		datetxt.setText(finDateStr);
	}
	
	private void showErrorDialog(String title, String message)
    {JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);}


	public void cleanup()
	{
		if (setupDialog != null)
			setupDialog.dispose();
	}


	/**
	 * Nulls the student keys, the listed UI fields, the date helpers and master, resets the flags,
	 * and hides and disposes the setup dialog; this dialog itself is not disposed here. Any error
	 * is printed.
	 */
	void closeall()
{
		try
		{
			stsidno = null;
			styear = null;
			stschool = null;
			stdistrict = null;
			fullName = null;
			stgrade = null;
			firstDayOfSch = null;
			
			blueColor = null;
			DK_GREEN = null;
			GREEN = null;
			LT_GREEN = null;
			BLACK = null;
			YELLOW = null;
			dCURSOR = null;
			wCURSOR = null;
			datatab = null;
			f = null;
			printB = null;
			quitSetupB = null;
			attendCheck = null;
			discCheck = null;
			conductCheck = null;
			detaildiscCheck = null;
			transcriptCheck = null;
			logCheck = null;
			detail2Check = null;
			attendFromT = null;
			attendThruT = null;

			realDate = null;
			dateform = null;
			dateformat = null;
			currdate = null;
			lDate = null;

			master = null;
			
			setupOpen = false;
			printerBusy = false;
			gotError = false;
			screenHeight = 0;
			screenWidth = 0;
			tk = null;

			// Nulling setupDialog means later setup, iconify or cleanup calls find no dialog; the
			// null checks in those methods rely on this.
			if(setupDialog != null)
			{
				try
				{
					setupDialog.setVisible(false);
					setupDialog.dispose();
					setupDialog = null;
				}
				catch(Exception closesetup)
				{
				}
			}

		}
		catch(Exception closeallerr)
		{
			System.out.println("in closeall method, exception closeallerr is:  "+closeallerr.toString());
			closeallerr.printStackTrace();
		}
	}

    /**
     * True for a school of 700 when master.pk is not Y, for profile AD at school 700, or for any
     * profile in the list at any school; false when master is null or on any error. For example PR
     * at any school gives true, and AD elsewhere gives false.
     */
    private boolean hasLogSec()
    {
		try
		{
			if (master == null)
				return false;
			
			String profile = master.getSA().getUserProfile();
			boolean is700 = master.getSA().getSchool().equals("700");
			
			// Profiles that get the log option regardless of school.
			Vector non700users = new Vector(Arrays.asList(new String [] 
			                  {"PR", "SU", "CW", "AP", "CO", "D1"}));
			
			// pk is compared ignoring case, so y and Y behave the same.
			if ((!master.pk.equalsIgnoreCase("Y") && is700 )|| (profile.equals("AD") && is700) || non700users.contains(profile))
				return true;
			return false;
		} catch (Exception e) 
		{
			e.printStackTrace();
			return false;
		}
	}
    
	/**
	 * Supplies the version shown in the setup dialog title.
	 */
	String getVersion() 
	{
		return VERSION;
	}
}
