/*
 * Lets a user pick students by year, district, school, grade and homeroom or advisor, then lists
 * them in a check-box table and passes the chosen rows to a print popup. The constructor checks
 * permission and shows a placeholder table. Then doSetup reads the choices from a setup dialog,
 * selectStatement builds and runs the student query, and tableResidentList turns each student into
 * a 30-entry row vector. After that, three follow-up passes query the health, emergency and
 * medicaid tables per student and overwrite fixed positions in each row. Every query result lands
 * in the shared rs field, so each query replaces the one before it; the passes therefore run only
 * after the student loop has finished. buildResidentTable throws away and rebuilds the whole
 * window each time the data changes.
 */
package pams.health;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grSortedTableModel;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sped.seMisc;

/**
 * Extends JDialog, but the table appears in a separate JFrame (selectFrame). The dialog itself
 * owns the progress windows and receives the cursor changes from the HELP and TERMS buttons.
 */
public class hePrintCommandCenter extends javax.swing.JDialog {

	// COLOR COMBINATIONS
	private Color white = new Color(255, 255, 255);

	private Color lgtyellow = new Color(250, 251, 206);

	private Color aqua = new Color(204, 255, 255);

	private Color peach = new Color(255, 204, 153);

	private Color lgtgreen = new Color(204, 255, 204);

	private Color lgtpink = new Color(255, 204, 204);

	
	
	// objects etc
	private String year = "";

	private String district = "";

	private String school = "";

	/**
	 * Holds either an AND clause on stschool or empty text; selectStatement appends it last, after
	 * the district clause.
	 */
	private String selection = ""; // Used to limit table select

	/**
	 * Copied from the setup dialog. Only when it is true does doSetup query the database and
	 * rebuild the table.
	 */
	private boolean CONTINUEB = false;

	private boolean DEBUG = false;

	private String gradeF = "";

	private String gradeT = "";

	private String homeroom = "";

	private String OrderBy = "";

	private String advisor = "";
	
	/**
	 * Starts as MM/dd/yyyy text from setup, then doSetup rewrites it as yyyy-MM-dd for the SQL
	 * leave-date test; asofdateD holds the parsed Date that serves as today for ages.
	 */
	private String asofdate = "";
	private Date asofdateD;

	private GetCurrYear currYear;

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	/**
	 * Shared by every query: execQuery overwrites it, so a reader must finish with one result
	 * before the next query runs.
	 */
	private ResultSet rs = null;

	private seMisc sem;

	private DataLink dlink = null;

	/**
	 * Its change listener, added in buildResidentTable, sets listSorter.editing to true whenever
	 * it is selected.
	 */
	JCheckBox tableASelCBox = new JCheckBox();

	TableSorter listSorter = null;

	/**
	 * True while the SELECT ALL button would check every row; Selection flips it after each press.
	 */
	boolean allNone = true;
	stButton Select;

	/**
	 * Pixel widths in header order. Columns 16 to 29 have width 0, so their data travels with the
	 * table but is not seen; setColumns pins min, max and preferred to these values.
	 */
	private String[] theCOLWIDTHS = {"21", "182", "40", "56", "21", "21",
			"21", "85", "30", "200", "200", "110", "110", "80", "70", "35", "0",
			"0", "0","0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0" }; 

	/**
	 * Thirty labels. theCOLWIDTHS, theTIPS and COLORS hold thirty entries each because setColumns
	 * indexes all four by header position.
	 */
	private String[] theHEADERS = {"PR", "STUDENT NAME", "DIST", "SCHOOL",
			"GR", "SX", "ET", "DOB", "AGE", "ADDRESS 1", "ADDRESS 2", "CITY, STATE ZIP", "HOME#",
			"HOMEROOM", "ADVISOR", "TOT", "HIDDEN SID NO", "HIDDEN MEDICAID NUMBER", "HIDDEN GUARD NAME", "HIDDEN GUARD ADDY1",
			"HIDDEN GUARDPHONE", "HIDDEN GUARD WORKPHONE", "HIDDEN EMERGENCY NAME", "HIDDEN EMERGENCY PHONE", "HIDDEN EMERGENCY WORK PHONE", "HIDDEN PHYSICIAN", "HIDDEN PHYSICIAN PHONE",
			"HIDDEN E PLAN INDICATOR","HIDDEN GUARD ADDY2","HIDDEN GUARD CITY1"};

	private String[] theTIPS = {"SELECT TO PRINT", "STUDENT NAME", "DIST", "SCHOOL",
			"GR", "SEX", "ETHNIC", "DATE OF BIRTH", "AGE",
			"ADDRESS 1", "ADDRESS 2", "CITY, STATE ZIP", "HOME PHONE NUMBER", "HOMEROOM TEACHER", "ADVISOR",
			"TOT", " ", " ", " ", " ",
			" ", " ", " ", " ", " ",
			" ", " ", " ", " ", " "};

	/**
	 * Background colour per header position; setColumns never applies index 0, since the check-box
	 * column keeps its default renderer.
	 */
	private Color[] COLORS = {white, lgtyellow, white, white, lgtgreen,
			lgtgreen, lgtgreen, lgtgreen, lgtgreen, aqua, aqua, aqua, aqua, white,
			white, white, white, white, white, white, white,
			white, white, white, white, white, white,
			white, white, white};

	private String TITLE = "PRINT COMMAND CENTER";

	private Vector convertedHEADERS;

	private Vector convertedTIPS;

	private Vector convertedCOLWIDTHS;

	/**
	 * The row vectors last passed to buildResidentTable; checkBoxSelectAll writes its check-box
	 * flags straight into these vectors.
	 */
	private Vector staticDATA;

	/**
	 * Count of checked rows found by the latest getSelectedCheckBoxes call that reached a non-null
	 * table.
	 */
	private int staticLASTCOUNT;

	/**
	 * The visible window; buildResidentTable disposes it and replaces it on every rebuild.
	 */
	private JFrame selectFrame;

	private Container tempCon;

	private hePrintPopup hpp;

	private hePrintCommandCenterSetup setup;

	private Statement stmt;
	
	private String VERSION = "07.28.11 LAH";

	// This is for the warning to the User. All filling the table.
	private JDialog processDialog = null;

	/**
	 * processPanel, processLabel and pbar belong to the newest window made by showProcessingMsg;
	 * the record loops update them on each row.
	 */
	private JPanel processPanel;

	private JLabel processLabel;

	private JPanel processPanel2;

	private JProgressBar pbar;

	private Toolkit tk = Toolkit.getDefaultToolkit();

	private Master master;

	private seMisc spedMisc;

	/**
	 * displayf parses the date in the form the setup dialog supplies; pgf writes the yyyy-MM-dd
	 * form that goes into SQL.
	 */
	public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
	
	public grSortedTableModel sortedModel;

	public TableCellRenderer textRenderer;

	private JTable masterTable;

	private secadd thisAdd = null;
	/**
	 * hasKP records that permission checking was on; Permit ends up as the secadd pass type, or RW
	 * when checking is off.
	 */
	private boolean hasKP = false;
	private boolean USESECURITYSCHOOL = true;

	public String DISTRICT = "";
	public String SCHOOLNUM = "";
	public String SCHOOLNAME = "";
	public String YEAR = "";
	public String Permit = "";
	public String Login = "NOLOGIN";

	private Color YELLOW = new Color(250,251,206);
	private Color GREEN = new Color(102,153,153);
	private Color NOTSURE = new Color(102,153,153);

	/**
	 * Only an RW pass lets construction go on. Any other pass shows a notice and returns before
	 * any table exists. With pk not equal to Y, access is simply RW.
	 */
	public hePrintCommandCenter(Master m) {
		// CONSTRUCTOR
			System.out.println("Entering Health Command Center for Printing");

	        master = m;
			dlink = new DataLink(master);

			if(master.pk.equalsIgnoreCase("Y")){
		        hasKP=true;
				thisAdd = new secadd(master,"Health","Print Command Center Setup");
		        Permit = thisAdd.passType;
				if(!Permit.equals("RW")){
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
			        messWindow.setBounds(150, 250, 500, 50);

					messWindow.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent eiw) {
							// This dispose belongs to the enclosing hePrintCommandCenter, not to
							// the notice, so closing the notice also disposes this dialog.
							dispose();
						}
					});
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");

					WarningMessage.setForeground(YELLOW);

					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
					tempCon.setBackground(NOTSURE);
					tempCon.add(WarningMessage);
					messWindow.setVisible(true);
				return;
				}
			}else{
				Permit="RW";
			}
	    	
		// The arrays become Vectors here because buildResidentTable and setColumns take Vectors.
		convertedHEADERS = makeVectorFromString(theHEADERS);
		convertedCOLWIDTHS = makeVectorFromString(theCOLWIDTHS);
		convertedTIPS = makeVectorFromString(theTIPS);
		Vector tempV = new Vector(1,1);		
		tempV.add("");
		int[] width = {0};		
		Color[] colors = {lgtyellow};		
		// A blank 10-row window is shown first; doSetup replaces it only if the user chooses to
		// continue in the setup dialog.
		makeDummyTable();
		doSetup();
	} // end of constructor


	/**
	 * Called from the constructor and from the SETUP button. The probe query only matters for its
	 * side effect: if it throws, execQuery tries to create the three medicaid tables.
	 */
	private void doSetup() {
		// first get em here
		String test = "SELECT mcsidno from medicaid limit 1";
		System.out.println(" in doSetup(): " + test);
		execQuery(test);
		try {
			 // The setup fields are read straight after construction, so the setup dialog must
			 // have collected its input by the time its constructor returns.
			 setup = new hePrintCommandCenterSetup(
					selectFrame,"Print Command Center Setup",master,"Print Command Center Setup");
			year = setup.YEAR;
			district = setup.DISTRICT;
			school = setup.SCHOOLNUM;
			CONTINUEB = setup.CONTINUEB;
			homeroom = setup.HOMEROOM;
			OrderBy = setup.ORDERBYCOMBOSTRING;
			asofdate = setup.ASOFDATE;
		} catch (Exception e) {
			System.out.println(" error accessting the setup box and the setup data");
			e.printStackTrace();
		}

		// An empty as-of date falls back to setup.getCurrentDate(), which the next step then
		// parses as MM/dd/yyyy.
		if (asofdate == null || asofdate.length() < 1) {
			asofdate = setup.getCurrentDate();
		}

		System.out.println("About to parse date.");
		try{
			// Round trip: the MM/dd/yyyy text is parsed, reformatted as yyyy-MM-dd for the SQL
			// comparison, then parsed again into asofdateD. On a parse error both fields keep
			// their earlier values, and the message shows asofdateD rather than the text that
			// failed.
			Date ndate = displayf.parse(asofdate);
			asofdate = pgf.format(ndate);
			asofdateD = pgf.parse(asofdate);
		}catch(ParseException pe){
			String message = "Parse Exception: (bad date)=" + asofdateD + " " + pe.getMessage();
	    		System.out.println("In hePrintCommandCenter doSetup(): " + message);
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}

		// Order matters. selectStatement fills rs, spedMisc must exist before tableResidentList
		// calls schoolInits, and tableResidentList then reads rs through to the end.
		if (CONTINUEB) {
			System.out.println(" ok button selected in the setup box ");
			// next build the select statement and get the display
			selectStatement();
			spedMisc = new seMisc(district,year);
			tableResidentList();
		}
		System.out.println(" end of doSetup() ");

	} // doSetup

	/**
	 * Reads one column of the current row of rs, trims it and appends ", "; a null gives empty
	 * text. It then closes rs, so it can only be the last read from a result set.
	 */
	private String rptStrComma(int start) {

		String stfixed = "";

		try	{
				String st = rs.getString(start);

				if (st != null) {
						st = st.trim() + ", ";

				} else
						st = "";
				stfixed = stfixed + st;
				rs.close();
		} catch (SQLException se) 	{

	    	  String message = "SQL Exception: " + se.getMessage();
	    	  JOptionPane.showMessageDialog(null, message, "Error",
										JOptionPane.ERROR_MESSAGE);
		  }
		return stfixed;

	} // rptStrComma

	// Get a string that is fixed length to right
	private String fixedLenRptStr(int start, int end, int len) {
		// Joins columns start through end of the current row, each trimmed and followed by one
		// space, skipping nulls, then cuts or pads the result to len characters.
		String stfixed = "";
		try	{
				String st;
				int i;
				for (i = start; i <= end; i++) {
						st = rs.getString(i);
						if (st != null) {
								st = st.trim() + " ";
						} else {
							st = "";
						}
						stfixed = stfixed + st;
				}
				int stfixedLen = stfixed.length();
				if (stfixedLen == len) {
						return stfixed;
				} else if ((stfixedLen > len) && (len >= 0)) {
					stfixed = stfixed.substring(0,len);
				} else {
					// Pads with len minus stfixedLen spaces, because the loop runs from 0 to
					// len-(stfixedLen+1) inclusive. Example: len 10 and a joined length of 7 run i
					// = 0, 1, 2, adding three spaces. A negative len adds nothing and never cuts.
					for (i = 0; i <= len-(stfixedLen+1); i++) {
							stfixed = stfixed + " ";
					}
				}
		} catch (SQLException se) {
	    	  String message = "SQL Exception: " + se.getMessage();
	    	  JOptionPane.showMessageDialog(null, message, "Error",
										JOptionPane.ERROR_MESSAGE);
		}
		return stfixed;
	} // fixedLenRptStr

	// Doubles single quotes so a value can sit inside a quoted SQL literal
	private String escapeSql(String value) {
		// Example: AB'C becomes AB''C. A null value throws NullPointerException, so every caller
		// must pass non-null text.
		return value.replace("'", "''");
	}

	/**
	 * Builds the student SELECT from the setup choices and runs it, leaving the rows in rs for
	 * tableResidentList. Every value placed inside quotes goes through escapeSql first.
	 */
	void selectStatement() {
	  System.out.println("In selectStatement in hePrintCommandCenter.  ");

	  // School code 700 adds no school clause; any other code limits rows to that stschool.
	  if (!school.equals("700")) // select 'ALL'
		{
		  selection = "AND stschool = '" + escapeSql(school) + "'";
		} else {
			selection = "";
		}

    // The grade clause is built the same way in all three branches. One grade gives AND
    // (to_number(stgrade,'00') = 'g'). With several grades, the first opens the parenthesis, the
    // middle ones are ORed and the last closes it. Example for 1, 2, 3: AND (... = '1' OR ... =
    // '2' OR ... = '3').
    String grquery = "";
		if(setup.GRADEVECTOR != null){
			if(setup.GRADEVECTOR.size() > 0){
				if(setup.GRADEVECTOR.size() == 1)
					grquery= "AND (to_number(stgrade, '00') = '" + escapeSql(setup.GRADEVECTOR.elementAt(0).toString()) + "')";
				else
					for(int i=0;i< setup.GRADEVECTOR.size();i++){
						String tempGrade = escapeSql(setup.GRADEVECTOR.elementAt(i).toString());
						if(i == 0)
							grquery+=" AND (to_number(stgrade,'00') = '"+tempGrade+"'";
						else if(i == (setup.GRADEVECTOR.size()-1))
							grquery+=" OR to_number(stgrade,'00') = '" + tempGrade+"')";
						else
		  					grquery +=" OR to_number(stgrade,'00') = '"+tempGrade+"'";
		 			}
			}else{
				// An empty grade vector is refilled from makeGradeVector. If that is null or empty
				// as well, no grade clause is added and every grade matches.
				setup.GRADEVECTOR = setup.makeGradeVector();
				if(setup.GRADEVECTOR != null && setup.GRADEVECTOR.size() > 0){
					if(setup.GRADEVECTOR.size() == 1)
						grquery= "AND (to_number(stgrade, '00') = '" + escapeSql(setup.GRADEVECTOR.elementAt(0).toString()) + "')";
					else
						for(int i=0;i< setup.GRADEVECTOR.size();i++){
							String tempGrade = escapeSql(setup.GRADEVECTOR.elementAt(i).toString());
							if(i == 0)
								grquery+=" AND (to_number(stgrade,'00') = '"+tempGrade+"'";
							else if(i == (setup.GRADEVECTOR.size()-1))
								grquery+=" OR to_number(stgrade,'00') = '" + tempGrade+"')";
							else
		  						grquery +=" OR to_number(stgrade,'00') = '"+tempGrade+"'";
		 				}
			 	} //end if size() > 0
			}
	  	}else{
			// A null grade vector is treated like an empty one and refilled from makeGradeVector.
			setup.GRADEVECTOR = new Vector();
			setup.GRADEVECTOR = setup.makeGradeVector();
			if(setup.GRADEVECTOR != null && setup.GRADEVECTOR.size() > 0){
				if(setup.GRADEVECTOR.size() == 1)
					grquery= "AND (to_number(stgrade, '00') = '" + escapeSql(setup.GRADEVECTOR.elementAt(0).toString()) + "')";
				else
					for(int i=0;i< setup.GRADEVECTOR.size();i++){
						String tempGrade = escapeSql(setup.GRADEVECTOR.elementAt(i).toString());
						if(i == 0)
							grquery+=" AND (to_number(stgrade,'00') = '"+tempGrade+"'";
						else if(i == (setup.GRADEVECTOR.size()-1))
							grquery+=" OR to_number(stgrade,'00') = '" + tempGrade+"')";
						else
		  					grquery +=" OR to_number(stgrade,'00') = '"+tempGrade+"'";
		 			}
		 	} //end if size() > 0
		 }
  
	  // At most one of homeroom or advisor filters the rows. HOMEROOMSWITCH wins when both
	  // switches are set, ALL TEACHERS and ALL ADVISORS add no clause, and an empty combo string
	  // skips both.
	  String hrquery = "";

	  if (!setup.HOMEROOMCOMBOSTRING.equals(""))
			if (setup.HOMEROOMSWITCH) {
					if (!setup.HOMEROOMCOMBOSTRING.equals("ALL TEACHERS"))
							hrquery = " AND sthomeroom = '" + escapeSql(setup.HOMEROOMCOMBOSTRING) + "'";
			} else if (setup.ADVISORSWITCH) {
					if (!setup.HOMEROOMCOMBOSTRING.equals("ALL ADVISORS"))
							hrquery = " AND stadvisor = '" + escapeSql(setup.HOMEROOMCOMBOSTRING) + "'";
			}  // end else if

		// Base rules: leave out rows with stold = 'Y', keep students with no leave date or a leave
		// date after the as-of date (compared as yyyy-MM-dd text), and match year and district.
		String select = "SELECT * FROM stu0001 WHERE stold != 'Y' "
				+ hrquery
				+ " AND (stldate is null or stldate > '"+escapeSql(asofdate)+"') AND styear ='"
				+ escapeSql(year) + "' "
				+ grquery
				+ " AND stdistrict = '" + escapeSql(district) + "' "
				+ selection;

		// Each ordering ends with last, first and middle name as tie-breakers; any other OrderBy
		// value adds no ORDER BY at all.
		if (OrderBy.equals("ALPHA"))
			select = select + " ORDER BY stlname, stfname, stmidname";
		else if (OrderBy.equals("GRADE"))
			select = select + " ORDER BY stgrade, stlname, stfname, stmidname";
		else if (OrderBy.equals("HOMEROOM"))
			select = select + " ORDER BY sthomeroom, stlname, stfname, stmidname";
		else if (OrderBy.equals("ADVISOR"))
			select = select + " ORDER BY stadvisor, stlname, stfname, stmidname";

		System.out.println("In hePrintCommandCenter and SELECT = " + select);

		execQuery(select);

	} // selectStatment

	/**
	 * Third enrichment pass. For each row it looks up a medicaid record by the student number at
	 * index 16 and the district; a match replaces the N at index 17 with a mask.
	 */
	void checkForMedicaidNumbers(Vector medVec){
		showProcessingMsg(medVec.size());
		for(int i=0;i< medVec.size();i++){
			processLabel.setText(" Processing record " + i + " of " + medVec.size() + " MEDICAID records.");
			pbar.setValue(i);
			// Painting the panel directly draws the new count at once instead of queuing a repaint
			// while this loop runs.
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			Vector tempVec = new Vector();
			tempVec = (Vector)medVec.elementAt(i);
			String sidno = tempVec.elementAt(16).toString();

			String select = "";

			select = "SELECT mcpatmedicaidnum from medicaid" + " where mcsidno = '" + escapeSql(sidno) + "'"
     		       + " and mcdistrict = '" + escapeSql(district) + "'";

			// Each lookup replaces rs, so after the loop rs holds the last student's medicaid
			// result, which the close below releases.
			execQuery(select);

			try {
				if (rs != null && rs.next()) {
					String medNo = "";
					try {
						medNo = 	makeString(rs.getString("mcpatmedicaidnum"));
					} catch (SQLException sqe) {
						System.out.println("In checkForMedicaidNumbers, EXCEPTION: " + sqe);
					}

					// the number itself is masked in the table
					tempVec.removeElementAt(17);
					tempVec.add(17, "XXXXXXXXX");
				}

			} catch (Exception e) {
				System.out.println("In checkForMedicaidNumbers, EXCEPTION: " + e);
			}
    } // end for medVec.size()

    processDialog.dispose();
		try {
			rs.close();
		} catch (SQLException sqe) {
			System.out.println("In checkForMedicaidNumbers, EXCEPTION: " + sqe);
		}
	}// end checkForMedicaidNumbers

	/**
	 * First enrichment pass. It copies hephysician and hephysicianphone from the first matching
	 * health record into indexes 27 and 28; rows without a health record keep their blanks.
	 */
	void checkPhysicianInfo(Vector medVec){
		showProcessingMsg(medVec.size());
		for(int i=0;i< medVec.size();i++){
			processLabel.setText(" Processing record " + i + " of " + medVec.size() + " HEALTH records.");
			pbar.setValue(i);
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			Vector tempVec = new Vector();
			tempVec = (Vector)medVec.elementAt(i);
			String sidno = tempVec.elementAt(16).toString();

			String select = "";

			select = "SELECT hephysician, hephysicianphone from health" + " where hesidno = '" + escapeSql(sidno) + "'"
     		       + " and hedistrict = '" + escapeSql(district) + "'";

			execQuery(select);

			try {
				if (rs != null && rs.next()) {
					String tempPhy = "";
					String tempPhyPhone = "";

						try {
							tempPhy = 	makeString(rs.getString("hephysician"));
							tempPhyPhone = 	makeString(rs.getString("hephysicianphone"));
						} catch (SQLException sqe) {
							System.out.println("In checkPhysicianInfo, EXCEPTION: " + sqe);
						}
					// Same in-place replacement as in the medicaid pass. Because 27 is replaced
					// before 28, neither write shifts the other.
					tempVec.removeElementAt(27);
					tempVec.add(27, tempPhy);
					tempVec.removeElementAt(28);
					tempVec.add(28, tempPhyPhone);

				}

			} catch (Exception e) {
				System.out.println("In checkPhysicianInfo, EXCEPTION: " + e);
			}
    }  // end for

    processDialog.dispose();
    try {
			rs.close();
		} catch (SQLException sqe) {
			System.out.println("In checkPhysicianInfo, EXCEPTION: " + sqe);
		}
	}// end checkPhysicianInfo

	/**
	 * Second enrichment pass. It sets index 29 to Y when any emergency record exists for the
	 * student and district; otherwise the N stays.
	 */
	void checkForEPlan(Vector medVec){
		showProcessingMsg(medVec.size());
		for(int i=0;i< medVec.size();i++){
			processLabel.setText(" Processing record " + i + " of " + medVec.size() + " EMERGENCY PLAN records.");
			pbar.setValue(i);
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			Vector tempVec = new Vector();
			tempVec = (Vector)medVec.elementAt(i);
			String sidno = tempVec.elementAt(16).toString();

			String select = "";

			select = "SELECT * from emergency" + " where emsidno = '" + escapeSql(sidno) + "'"
     		       + " and emdistrict = '" + escapeSql(district) + "'";

			execQuery(select);

			try {
				// beforeFirst runs before the null test, so a null rs raises an exception that the
				// catch below logs, and the row keeps its N.
				rs.beforeFirst();
				if (rs != null && rs.next()) {
					tempVec.removeElementAt(29);
					tempVec.add(29, "Y");
				}

			} catch (Exception e) {
				System.out.println("In checkforEPlan, EXCEPTION: " + e);
			}
    } // end for medVec.size()

    processDialog.dispose();
		try {
			rs.close();
		} catch (SQLException sqe) {
			System.out.println("In checkforEPlan, EXCEPTION: " + sqe);
		}
	}// end checkForEPlan
	
	/**
	 * Same lookup as checkForEPlan, but it writes the emtype of the first emergency record into
	 * index 29 in place of a Y flag.
	 */
	void getEPlan(Vector medVec){
		showProcessingMsg(medVec.size());
		for(int i=0;i< medVec.size();i++){
			processLabel.setText(" Processing record " + i + " of " + medVec.size() + " EMERGENCY PLAN records.");
			pbar.setValue(i);
			processPanel.paint(processPanel.getGraphics());
			pbar.setStringPainted(true);
			Vector tempVec = new Vector();
			tempVec = (Vector)medVec.elementAt(i);
			String sidno = tempVec.elementAt(16).toString();

			String select = "";

			select = "SELECT * from emergency" + " where emsidno = '" + escapeSql(sidno) + "'"
     		       + " and emdistrict = '" + escapeSql(district) + "'";

			execQuery(select);

			try {
				if (rs != null && rs.next()) {
					String tempEPlanType = "";
					String tempEPlan = "";
					String tempEEffectiveDate = "";
					String tempENextEffectiveDate = "";

						try {
							tempEPlanType = 	makeString(rs.getString("emtype"));
							tempEPlan = 	makeString(rs.getString("emplan"));
							tempEEffectiveDate = 	makeString(rs.getString("emeffdate"));
							tempENextEffectiveDate = 	makeString(rs.getString("emexpiredate"));
						} catch (SQLException sqe) {
							System.out.println("In checkPhysicianInfo, EXCEPTION: " + sqe);
						}
					tempVec.removeElementAt(29);
					tempVec.add(29, tempEPlanType);

				}

			} catch (Exception e) {
				System.out.println("In getEPlan, EXCEPTION: " + e);
			}
    } // end for medVec.size()

    processDialog.dispose();
		try {
			rs.close();
		} catch (SQLException sqe) {
			System.out.println("In getEPlan, EXCEPTION: " + sqe);
		}
	}// end getEPlan	

	/**
	 * Runs a query through DataLink and stores the result in rs; a null result is only logged. On
	 * an SQLException rs keeps its previous result, and the three medicaid tables are attempted.
	 * This happens for any failing query, not only a missing table, and each create attempt logs
	 * its own failure.
	 */
	void execQuery(String query) {
		try {
				rs = dlink.executeQuery(query, false);
			
			if (rs == null) {
				System.out.println("Table not found. QUERY = " + query);
			}
			if (DEBUG) System.out.println("The query has run: " + query);
		} catch (SQLException ex) {
			String message = "SQL Exception - Executing Query: " + ex;

			System.out.println("In Exec Query: " + message);
			System.out.println("QUERY FOR ABOVE ERROR IS " + query);

			// auto create the medicaid tables in case they are missing
			createMedicaid();
			createMedicaidDefaults();
			createMedicaidService();
		}
	} // end of exec Query

	// Trims a string, mapping null to empty
	private String makeString(String temp) {
		if (temp == null) {
			temp = "";
		} else {
			temp = temp.trim();
		}
    	return temp;
	}

	// Mouse Pressed for the table
	void masterTable_mousePressed(MouseEvent me) {     
    // DEAL WITH MAIN TABLE MOUSE PRESS

		if(masterTable != null){
	    // Column and row are the current selection, not the mouse point. In the check-box column,
	    // row 0 flips every row to the opposite of row 0's own value through checkBoxSelectAll;
	    // other rows change nothing.
	    int col = masterTable.getSelectedColumn();
	    int row = masterTable.getSelectedRow();

			if(col == 0){
					if(row == 0){
							if(masterTable.getValueAt(0,0).toString().equals("false")){
								checkBoxSelectAll(staticDATA,true);
							}else if (masterTable.getValueAt(0,0).toString().equals("true")){
								checkBoxSelectAll(staticDATA,false);
							}
					}else{
								boolean isNotEmpty = !masterTable.getValueAt(row, 2).toString().equals("");
								boolean isNotZero = !masterTable.getValueAt(row, 2).toString().equals("0");
								if( (isNotEmpty & isNotZero)){
								
								}
					}
				}
		} // table not equal null
	} // masterTable_mousePressed



  /**
  * Toggles the check box of the selected row.
  */
  public void table_mouseClicked() {
	// Wired to mousePressed in buildResidentTable, so a press anywhere in a row flips that row's
	// column-0 value, read and written through the view. The string test accepts true in any case.
	int MRow = masterTable.getSelectedRow();
    int col = masterTable.getSelectedColumn();

    String ColName = masterTable.getColumnName(col);
    String cha = "";

    boolean test = true;
    try	{
      cha = masterTable.getValueAt(MRow, 0).toString().trim();
      if (cha.equalsIgnoreCase("true")) {
         masterTable.setValueAt(new Boolean(false), MRow,0);
       }
      else {
        masterTable.setValueAt(new Boolean(true), MRow,0);
       }

    }
    catch(Exception exception)	{
      exception.printStackTrace();
    }
     // Selects the toggled row again, so it stays the single selected row.
     masterTable.setRowSelectionInterval(MRow,MRow);
  }

	/**
	 * Opens a non-modal progress window, so the caller keeps running; the bar runs from 0 to recs.
	 * Each call replaces processDialog, processPanel, processLabel and pbar, so only the newest
	 * window can be reached, and a caller must dispose it before opening another.
	 */
	private void showProcessingMsg(int recs) {
		processDialog = new JDialog(this, "Processing", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		Dimension resolution = getSize();
		int ScreenHeight = (int) tk.getScreenSize().getHeight();
		int ScreenWidth = (int) tk.getScreenSize().getWidth();
		processDialog.setLocation((ScreenWidth - 300) / 2, (ScreenHeight - 100) / 2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);
		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(recs);
		processLabel = new JLabel();
		// The next 2 statements center the processLabel
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processLabel.setText(" Processing record 0 of " + recs + " records.");
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);

		// setBounds overrides the earlier setSize: the window ends up 400 by 100, placed at the
		// offsets computed for a 300-wide window.
		processDialog.setBounds((ScreenWidth - 300) / 2,
				(ScreenHeight - 100) / 2, 400, 100);
		// Applies to this dialog itself, not to processDialog.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		processDialog.setVisible(true);

	}



	/**
	 * Builds 10 placeholder rows. The loop runs 29 times and adds a false check box before the
	 * first blank, so each row has 1 + 29 = 30 entries to match the 30 headers. All ten rows are
	 * the same Vector object.
	 */
	void makeDummyTable() {
		Vector dataV = new Vector();
		Vector dummyV = new Vector();
		System.out.println("In makeDummyTable");
		for (int i = 0; i < convertedHEADERS.size()-1; i++) {
			if (i == 0) {
				dataV.addElement(new Boolean(false));
			}

			dataV.addElement(" ");
		}
		for(int j=0; j < 10; j++){
			dummyV.add(dataV);
		}
		 staticDATA = new Vector();

		 staticDATA = dummyV;

		buildResidentTable(dummyV, convertedHEADERS, convertedTIPS,
				convertedCOLWIDTHS, COLORS);
	}

	/**
	 * A null array gives an empty vector instead of an exception.
	 */
	public Vector makeVectorFromString(String[] theString) {
		Vector theVec = new Vector();
	    if (theString == null)
        return theVec;
	    for (int i = 0; i < theString.length; i++)
	        theVec.add(theString[i]);
	    return theVec;
	} //toVector

		/**
		 * Reads every row of rs into a 30-entry vector, runs the three enrichment passes, keeps
		 * the rows in staticDATA and rebuilds the window. rs must be scrollable, because the row
		 * count comes from last() and getRow() before beforeFirst() rewinds it.
		 */
		void tableResidentList() {
    		Vector dataV = new Vector(1,1);
    	try	{
				rs.last();
				int recs = rs.getRow();
				showProcessingMsg(recs);
				rs.beforeFirst();
				String nameS = "";
				String districtS = "";
				String schoolS = "";
				String gradeS = "";
				String sexS = "";
				String ethnicS = "";
				String dobS = "";
				String ageS = "";
				String phoneS = "";
				String addressS = "";
				String address2="";
				String cityStatezip="";
				String homeroomS = "";
				String advisorS = "";
				String totalS = "";
				String idNo = "";
				String sidno ="";
				String guardName = "";
				String guardFName = "";
				String guardLName = "";
				String guardPhone = "";
				String guardAddy = ""; 
				String guardAddy2= ""; 
				String AddyCity= ""; 
				String guardWorkPhone = ""; 
				String emergencyName = "";
				String emergencyLName = "";
				String emergencyFName = "";
				String emergencyPhone = "";
				String emergencyWorkPhone = "";
				String measured = "";
				int len = 0;
				String str = "";
				int counter = 0;	
					// The as-of date, not the clock, is used as today, so each age is the age on
					// that date.
					Calendar todayC = new GregorianCalendar();
					todayC.setTime(asofdateD);
		  	while(rs.next())	 {
		  		counter++;
					processLabel.setText(" Processing record " + counter + " of " + recs + " records.");
          pbar.setValue(counter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);

					districtS = makeString(rs.getString("stdistrict"));
					schoolS = makeString(rs.getString("stschool"));
					// A blank school code skips the lookup and stays blank; any other code is
					// replaced by spedMisc.schoolInits text.
					if (!schoolS.equals("")) {
						schoolS = spedMisc.schoolInits(schoolS);
					}
					gradeS = makeString(rs.getString("stgrade"));
					dobS = makeString(rs.getString("stbirthdate"));
					dobS = MiscFunctions.makeDate(dobS,"-",11,8,9);
					sexS = makeString(rs.getString("stgender"));
					ethnicS = makeString(rs.getString("stethnic"));
					ethnicS = convertEthnic(ethnicS);
					ageS = "" + seMisc.calcAge(rs.getDate("stbirthdate"),todayC);
					homeroomS = makeString(rs.getString("sthomeroom"));
					advisorS = makeString(rs.getString("stadvisor"));
					sidno = makeString(rs.getString("stsidno"));
					if (sidno.length() < 1) {
						sidno = makeString(rs.getString("stsidno"));
					}
					// NAME
					str = makeString(rs.getString("stlname"));
					if (!str.equals("")) {
						str = str + ", ";
					}
					// The name is the last name and a comma, followed by columns 9 to 11 fitted
					// into 25 minus that prefix. Example: a 5-letter last name makes a 7-character
					// prefix, so the rest is cut or padded to 18. The outer makeString then trims
					// off the padding and the two added spaces, so only the cut has any effect.
					len = str.length();
					measured = fixedLenRptStr(9, 11, 25 - len) + "  ";
					nameS = makeString(str + measured);



					// Each student address part gets its separator only when it is present.
					// Example: city AAA, state BB and zip 11111 give AAA, BB  11111, with two
					// spaces before the zip; an empty city drops its comma.
					String add1 = makeString(rs.getString("staddress1"));
				
					if(!add1.equals(""))
						add1=add1+" ";
					String add2 = makeString(rs.getString("staddress2"));
					if(!add2.equals(""))
						add2=add2+" ";
					String city =  makeString(rs.getString("stcity"));
					if(!city.equals(""))
						city=city+", ";
					String state = makeString(rs.getString("ststate"));
					if(!state.equals(""))
						state=state+"  ";
					String zip =  makeString(rs.getString("stzip"));
					addressS = add1;
					address2=add2;
					cityStatezip=city+state+zip;


	// PHONE ETC

					String tempArea = "";
					String tempPhone = "";
					String tempExt= "";

					String tempWArea = "";
					String tempWPhone = "";
					String tempWExt= "";

					// The contact block comes from the first non-empty last name, checked in this
					// order: stglname, stflname, stmlname. When all three are empty it falls back
					// to the ste... columns. Each branch fills the name, two address lines, the
					// city line and home and work phones from its own column set.
					if ((makeString(rs.getString("stglname"))).equals("")) {
						if ((makeString(rs.getString("stflname"))).equals("")) {
							if ((makeString(rs.getString("stmlname"))).equals("")) {
								guardName = 	makeString(rs.getString("stefname")) + " " + 
												makeString(rs.getString("stelname"));

								guardAddy= 	makeString(rs.getString("steaddress1"));  
								guardAddy2= 	makeString(rs.getString("steaddress2")); 
								// Unlike the student city line, these separators are always added,
								// so a block with all parts empty gives a comma followed by two
								// spaces.
								AddyCity = 	makeString(rs.getString("stecity"))+ ", " +
											makeString(rs.getString("stestate")) + " " +
											makeString(rs.getString("stezip")); 

								tempArea = 	makeString(rs.getString("stehomeph"));
								tempPhone = 	makeString(rs.getString("stehomeph1"));
								tempExt = 	makeString(rs.getString("stehomephext"));
								guardPhone = formatPhone(tempArea, tempPhone, tempExt);

								tempWArea = 	makeString(rs.getString("steworkph"));
								tempWPhone = 	makeString(rs.getString("steworkph1"));
								tempWExt = 	makeString(rs.getString("steworkphext"));

								guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);

							} else {
								guardName = 	makeString(rs.getString("stmfname")) + " " +
												makeString(rs.getString("stmlname"));

								guardAddy= 		makeString(rs.getString("stmaddress1")); 
								guardAddy2= 	makeString(rs.getString("stmaddress2")); 
								AddyCity= 		makeString(rs.getString("stmcity")) + ", " + makeString(rs.getString("stmstate"))+ " " + makeString(rs.getString("stmzip")); 
								tempArea = 	makeString(rs.getString("stmhomeph"));
								tempPhone = 	makeString(rs.getString("stmhomeph1"));
								tempExt = 	makeString(rs.getString("stmhomephext"));
								guardPhone = formatPhone(tempArea, tempPhone, tempExt);

								tempWArea = 	makeString(rs.getString("stmworkph"));
								tempWPhone = 	makeString(rs.getString("stmworkph1"));
								tempWExt = 	makeString(rs.getString("stmworkphext"));
								guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);

							}

						} else {
							guardName = 	makeString(rs.getString("stffname")) + " " +
											makeString(rs.getString("stflname")) ;

							guardAddy= 		makeString(rs.getString("stfaddress1")); 
							guardAddy2= 	makeString(rs.getString("stfaddress2")); 
							AddyCity= 		makeString(rs.getString("stfcity")) + ", " + makeString(rs.getString("stfstate"))+ " " + makeString(rs.getString("stfzip")); 
							tempArea = 	makeString(rs.getString("stfhomeph"));
							tempPhone = 	makeString(rs.getString("stfhomeph1"));
							tempExt = 	makeString(rs.getString("stfhomephext"));
							guardPhone = formatPhone(tempArea, tempPhone, tempExt);

							tempWArea = 	makeString(rs.getString("stfworkph"));
							tempWPhone = 	makeString(rs.getString("stfworkph1"));
							tempWExt = 	makeString(rs.getString("stfworkphext"));
							guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);
						}


					} else {
						guardName = 	makeString(rs.getString("stgfname")) + " " +
										makeString(rs.getString("stglname"));

						guardAddy= 		makeString(rs.getString("stgaddress1"));  
						guardAddy2= 	makeString(rs.getString("stgaddress2"));  
						AddyCity= 		makeString(rs.getString("stgcity")) + ", " + makeString(rs.getString("stgstate"))+ " " + makeString(rs.getString("stgzip")); 
						tempArea = 	makeString(rs.getString("stghomeph"));
						tempPhone = 	makeString(rs.getString("stghomeph1"));
						tempExt = 	makeString(rs.getString("stghomephext"));
						guardPhone = formatPhone(tempArea, tempPhone, tempExt);

						tempWArea = 	makeString(rs.getString("stgworkph"));
						tempWPhone = 	makeString(rs.getString("stgworkph1"));
						tempWExt = 	makeString(rs.getString("stgworkphext"));
						guardWorkPhone = formatPhone(tempWArea, tempWPhone, tempWExt);

					}


				// phone
	
					String areaCode = "";
					String phoneNum = "";
					String ext = "";
	

					areaCode = makeString(rs.getString("sthphone"));
					phoneNum = makeString(rs.getString("sthphone1"));
					ext = makeString(rs.getString("sthphoneext"));
					phoneS = formatPhone(areaCode, phoneNum, ext);
					
					// Running 1-based position in query order, so it follows the ORDER BY chosen
					// in selectStatement.
					totalS = "" + counter;

					//emergency contacts

					emergencyName = 	makeString(rs.getString("stefname")) + " " +
										makeString(rs.getString("stelname"));

					// The emergency name and phones always come from the ste... columns, whichever
					// block filled the guardian fields.
					String tempEArea = "";
					String tempEPhone = "";
					String tempEExt= "";

					String tempEWArea = "";
					String tempEWPhone = "";
					String tempEWExt= "";

					tempEArea = 	makeString(rs.getString("stehomeph"));
					tempEPhone = 	makeString(rs.getString("stehomeph1"));
					tempEExt = 	makeString(rs.getString("stehomephext"));
					emergencyPhone = formatPhone(tempEArea, tempEPhone, tempEExt);

					tempEWArea = 	makeString(rs.getString("steworkph"));
					tempEWPhone = 	makeString(rs.getString("steworkph1"));
					tempEWExt = 	makeString(rs.getString("steworkphext"));
					emergencyWorkPhone = formatPhone(tempEWArea, tempEWPhone, tempEWExt);



// ROW DATA

					Vector rowV = new Vector(1,1);
					// Row layout by index: 0 check box, 1-15 visible fields, 16 student number
					// (the key every enrichment pass reads), 17 medicaid flag, 18-23 guardian
					// name, two address lines, city line, home and work phone, 24-26 emergency
					// name and phones, 27-28 physician, 29 plan flag.
					rowV.addElement(new Boolean(false)); // Select Check Box
					rowV.addElement(nameS);
					rowV.addElement(districtS);
					rowV.addElement(schoolS);
					rowV.addElement(gradeS);
					rowV.addElement(sexS);
					rowV.addElement(ethnicS);
					rowV.addElement(dobS);
					rowV.addElement(ageS);
					rowV.addElement(addressS);
					rowV.addElement(address2);
					rowV.addElement(cityStatezip);
					rowV.addElement(phoneS);
					rowV.addElement(homeroomS);
					rowV.addElement(advisorS);
					rowV.addElement(totalS);
					rowV.addElement(sidno);
					rowV.addElement("N");
					rowV.addElement(guardName);

					rowV.addElement(guardAddy);
					rowV.addElement(guardAddy2);
					rowV.addElement(AddyCity);
					rowV.addElement(guardPhone);
					rowV.addElement(guardWorkPhone);
					rowV.addElement(emergencyName);
					rowV.addElement(emergencyPhone);				
					rowV.addElement(emergencyWorkPhone);
					rowV.addElement("");
					rowV.addElement("");
					rowV.addElement("N");

					dataV.addElement(rowV);
				} //while until eof

		// get phys. data on the students

					processDialog.dispose();
		            // check to see if any health records have mdicaid number, Physician data, and an emergency plan.

					if(dataV != null){
    					// The enrichment passes run only when there is at least one row. A
    					// student without matching records keeps its defaults: "N" at 17, blanks at 27
    					// and 28, and "N" at 29.
    					if(dataV.size() > 0)
							checkPhysicianInfo(dataV);
    					// Pass order is physician, then emergency plan, then medicaid. Each pass
    					// opens its own progress window and replaces rs.
    					if(dataV.size() > 0){ 
							System.out.println("1 checking for the e plan");
							checkForEPlan(dataV);
						}
						if(dataV.size() > 0)
							checkForMedicaidNumbers(dataV); 
					}

				 staticDATA = new Vector();

				 staticDATA = dataV;

				// Make em a blank row if no records
				 if(dataV.size() == 0){
					// With no students, a single row is shown: a false check box followed by 30
					// blanks, 31 entries in all.
					Vector row = new Vector();
					row.addElement(new Boolean(false)); // Select Check Box
					for (int i = 0; i < 30; i++) {
						row.addElement("");
					}
					dataV.addElement(row);
					 staticDATA = dataV;
				 }

				 // Rebuilding disposes the previous window, whether that is the placeholder or an
				 // earlier list.
				 buildResidentTable(dataV, convertedHEADERS, convertedTIPS,convertedCOLWIDTHS, COLORS);				 
				 try {
					// Closes whatever rs holds now, which is the last medicaid lookup rather than
					// the student query.
					rs.close();
				} catch (Exception e) {
					System.out.println("Exception closing rs in tableResidentList: " + e);
				}
			} //- try -
		  catch(SQLException se)	 {
			  String message = "SQL Exception - Table List: " + se.getMessage();
			  JOptionPane.showMessageDialog(null, message, "Error",
										JOptionPane.ERROR_MESSAGE);

		} catch (Exception e) {

		    e.printStackTrace();

		    String message = "Error Filling Table - Exception: " + e.getMessage();
		    JOptionPane.showMessageDialog(null, message, "Error",
		      JOptionPane.ERROR_MESSAGE);
		  }

} // Table List Basic

/**
 * Inserts a blank row at the top: noOfCols minus 1 entries, a false Boolean first and blanks after
 * it. Example: 30 gives one Boolean and 28 blanks. Errors are logged and the vector is returned as
 * it stands.
 */
Vector addACheckBox(Vector vecToAddTo, int noOfCols){
	try {
		Vector tempVec = new Vector();
		for (int i = 0; i < noOfCols - 1; i++) {
			if (i == 0) {
				tempVec.addElement(new Boolean(false));
			}else 
			tempVec.addElement("");
		}
		vecToAddTo.add(0, tempVec);
	} catch (Exception e) {
		System.out.println("in hePrintCommandCenter in addACheckBox EXCEPTION: " + e);
	}
	return vecToAddTo;
}
	String convertEthnic(String convertee){
		//at this time just a stub routine waiting for codes to be input.
		return convertee;
	}

	  /**
	   * Returns the view-row indices whose column 0 prints as true, in ascending order, and stores
	   * their count in staticLASTCOUNT. A null table or any exception gives an empty array.
	   */
	  private int[] getSelectedCheckBoxes(){
        int[] returnArray = {};
        Vector intVector = new Vector();
        try {   
          if(masterTable != null){
            if(masterTable.getRowCount() > 0){
                String test ="";
                for(int i = 0; i < masterTable.getRowCount(); i++){                  
                  test =  masterTable.getValueAt(i, 0).toString();
                      if(test.equals("true"))
                         intVector.addElement(String.valueOf(i));
                } 
            }
            returnArray = new int[intVector.size()];
						staticLASTCOUNT=intVector.size();
            for(int j=0; j < intVector.size(); j++){
                returnArray[j] = Integer.parseInt(intVector.elementAt(j).toString());
            }     
          }
           
        }catch (Exception e){                              
            System.out.println("In hePrintCommandCenter, getSelectedCheckBoxes and:" + e);
         }                                                    
      return returnArray;
     }

		/**
		 * Sends CREATE TABLE and CREATE SEQUENCE as one statement string. The column default names
		 * the sequence through a text cast, so the sequence is looked up at insert time and can be
		 * created after the table. If the table already exists, the error is only logged.
		 */
		private void createMedicaid(){
			String sql = " create table medicaid( "+
		" recnum int DEFAULT nextval('medicaid_recnum_seq'::text) NOT NULL, "+
		" mcsidno char(9) NOT NULL, "+
		" mcbillno int NOT NULL, "+
		" mcpatlname char(60) NOT NULL, "+
		" mcpatfname char(35), "+
		" mcpatmidname char(25), "+
		" mcpatsuffix char(10), "+
		" mcpatmedicaidnum char(13), "+
		" mcpatadd1 char(55), "+
		" mcpatadd2 char(55), "+
		" mcpatcity char(30), "+
		" mcpatstate char(2), "+
		" mcpatzip char(15), "+
		" mcpatbirthdate date , "+
		" mcpatgender char(1), "+
		" mcpatssn char(9), "+
		" mcsuborgname char(60), "+
		" mcsubidnum char(7), "+
		" mcsubconname char(60), "+
		" mcsubcontelarea char(3), "+
		" mcsubcontelprefix char(3), "+
		" mcsubcontelephone char(4), "+
		" mcsubconemail char(256), "+
		" mcsubconfaxarea char(3), "+
		" mcsubconfaxprefix char(3), "+
		" mcsubconfaxphone char(4), "+
		" mcrecorgname char(60), "+
		" mcreccode char(80), "+
		" mcprovbilladd1 char(55), "+
		" mcprovbilladd2 char(55), "+
		" mcprovbillcity char(30), "+
		" mcprovbillstate char(2), "+
		" mcprovbillzip char(15), "+
		" mctransactcode int, "+
		" mcsent char(1), "+
		" mctransmitdate timestamp, "+
		" mcsavedate timestamp, "+
		" mcpatguardlname char(60), "+
		" mcpatguardfname char(35), "+
		" mcpatguardmidname char(25), "+
		" mcprovidnum char(9), "+
		" mcempid char(50), "+
		" mcpatphonearea char(3), "+
		" mcpatphoneprefix char(3), "+
		" mcpatphonenumber char(4), "+
		" mcschool char(6), "+
		" mcdistrict char(6) "+
		" );"+
		"create sequence medicaid_recnum_seq start 1";

		try{
				dlink.executeUpdate( sql, false );
		}catch(SQLException e){
			System.out.println("In create Medicaid and EXCEPTION: " + e.toString() + ": " + sql);
		}

	}

	/**
	 * Same pattern as createMedicaid, for medicaiddefaults and its own sequence.
	 */
	private void createMedicaidDefaults(){
		String sql = " create table medicaiddefaults( "+
    	" recnum int DEFAULT nextval('medicaiddefaults_recnum_seq'::text) NOT NULL, "+  
		" mdsuborgname char(60), "+
		" mdsubidnum char(7), "+
		" mdsubconname char(60), "+
		" mdsubcontelarea char(3), "+
		" mdsubcontelprefix char(3), "+
		" mdsubcontelephone char(4), "+
		" mdsubconemail char(256), "+
		" mdsubconfaxarea char(3), "+
		" mdsubconfaxprefix char(3), "+
		" mdsubconfaxphone char(4), "+
		" mdsubrecorgname char(60), "+
		" mdsubreccode char(80), "+
		" mdprovbilladd1 char(55), "+
		" mdprovbilladd2 char(55), "+
		" mdprovbillcity char(30), "+
		" mdprovbillstate char(2), "+
		" mdprovbillzip char(15), "+
		" mdempid char(50), "+
		" mdprovidnum char(9), "+
		" mdclaimfacility char(2), "+
		" mdclaimprovsign char(1), "+
		" mdclaimprovaccept char(1), "+
		" mdclaimbenefits char(1), "+
		" mdclaimrelease char(1), "+
		" mdclaimpatientsign char(1), "+
		" mdclaimprogram char(3), "+
		" mdclaimepsdt char(1), "+
		" mdclaimcond char(2), "+
		" mdservprodqual char(2), "+
		" mdservunit char(2), "+
		" mdservepsdt char(1) "+
		" );"+
		"create sequence medicaiddefaults_recnum_seq start 1";

		try{
				dlink.executeUpdate( sql, false );
		}catch(SQLException e){
			System.out.println("In create MedicaidDEFAULTS and EXCEPTION: " + e.toString() + ": " + sql);
		}

	}

	/**
	 * Same pattern as createMedicaid, for medicaidservice and its own sequence.
	 */
	private void createMedicaidService(){
		String sql = " create table medicaidservice( "+
		" recnum int DEFAULT nextval('medicaidservice_recnum_seq'::text) NOT NULL, "+
		" mcservsidno char(9) NOT NULL, "+
		" mcservbillno int NOT NULL, "+
		" mcservlname char(60) NOT NULL, "+
		" mcservfname char(35), "+
		" mcservmidname char(25), "+
		" mcservsuffix char(10), "+
		" mcservmedicaidnum char(13), "+
		" mcservssn char(9), "+
		" mcservprodqual char(2), "+
		" mcservprodid char(48), "+
		" mcservamount money, "+
		" mcservunit char(2), "+
		" mcservquantity double precision, "+
		" mcservespdt char(1), "+
		" mcservfamily char(1), "+
		" mcservdate date, "+
		" mcprovcode char(2), "+
		" mcprovrefidcode char(50), "+
		" mcprovlname char(60), "+
		" mcprovfname char(35), "+
		" mcprovmidname char(25), "+
		" mcprovsuffix char(10), "+
		" mcprovssn char(9), "+
		" mcclaimsubid int, "+
		" mcclaimtotalcharges money, "+
		" mcclaimfacility char(2), "+
		" mcclaimprovsign char(1), "+
		" mcclaimbenefits char(1), "+
		" mcclaimrelease char(1), "+
		" mcclaimprogram char(3), "+
		" mcclaimdelay char(2), "+
		" mcclaiminitialdate date, "+
		" mcclaimlastseendate date, "+
		" mcclaimservauthor char(1), "+
		" mcclaimpriorauthor char(50), "+
		" mcclaimepsdt char(1), "+
		" mcclaimcond char(2), "+
		" mcclaimhealthcarecode char(10), "+
		" mcservchangedate timestamp, "+
		" mcservtransactcode int, "+
		" mcservsent char(1), "+
		" mcservtransmitdate timestamp, "+
		" mcservepsdt char(1), "+
		" mcclaimprovaccept char(1), "+
		" mcclaimpatientsign char(1), "+
		" mcclaimhealthcarecode2 char(10), "+
		" mcclaimhealthcarecode3 char(10), "+   
		" mcclaimhealthcarecode4 char(10), "+   
		" mcservdiagnosisref char(1), "+
		" mcservdiagnosisref2 char(1), "+
		" mcservdiagnosisref3 char(1), "+
		" mcservdiagnosisref4 char(1) "+
		" );"+
		"create sequence medicaidservice_recnum_seq start 1";

		try{
				dlink.executeUpdate( sql, false );
		}catch(SQLException e){
			System.out.println("In create MedicaidSERVICE and EXCEPTION: " + e.toString() + ": " + sql);
		}

	}
  
  /**
   * Writes the flag into element 0 of every row vector passed in, then makes staticDATA point at
   * that vector and repaints. No model method is called, so the change shows up only through the
   * repaint.
   */
  private void checkBoxSelectAll(Vector tableData,boolean trueORfalse){
          System.out.println("In heVsionHearing, checkBoxSelectAll");
      try{
        for(int i =0; i < tableData.size(); i++){
						Vector tempVec = new Vector();
						tempVec = (Vector)tableData.elementAt(i);
						for(int j =0; j < tempVec.size(); j++){
							tempVec.setElementAt(new Boolean(trueORfalse), 0);
						}
        }
      }catch (Exception e){
            System.out.println("In hePrintCommandCenter, checkBoxSelectAll, EXCEPTION: " + e);
      }
			 staticDATA = new Vector();
			 staticDATA = tableData;
      masterTable.repaint();
			selectFrame.repaint();
  }
/**
 * Joins area code, number and extension. The area code needs 3 or more characters, the number is
 * split after its third character when longer than 3, and the extension needs 2 or more. Example:
 * 555, 1234567 and 12 give 555-123-4567 ext: 12; a one-digit extension is dropped.
 */
private String  formatPhone(String area, String pNumber, String exten){

	String phone= "";
	if(area.length() > 2)
		phone+= area+"-";
	if(pNumber.length() > 3){
		String temp1 = pNumber.substring(0,3);
		String temp2 = pNumber.substring(3,pNumber.length());
		pNumber=temp1+"-"+temp2;
	}
	phone+=pNumber;
	if(exten.length() > 1)
		phone+= " ext: "+exten;
	return phone;
}
  
	/**
	 * Fixes each width by setting min, max and preferred to the same value, so zero-width columns
	 * stay hidden and no column can be resized. Every column except 0 gets a renderer with its
	 * colour and tip. The loop runs over headerVec, so the other three inputs must be at least as
	 * long.
	 */
	private void setColumns(JTable table, Vector headerVec, Vector toolTipVec, Vector widthVec, Color[] colorArray) {
		for (int i = 0; i < headerVec.size(); i++) {
			TableColumn column = null;
			column = table.getColumnModel().getColumn(i);
			column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			switch(i){
				case 0:
					// the check box column keeps its default renderer
					break;
				default:
					DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
					tcr.setBackground(colorArray[i]);
					tcr.setToolTipText(toolTipVec.elementAt(i).toString());
					column.setCellRenderer(tcr);
					break;
				} // end switch
		}
		
	} // end setColumns


	/**
	 * Disposes any existing window and builds a new frame around a TableSorter over a
	 * miscTableHide model of dataV. setColumns is handed the class fields for headers, tips,
	 * widths and colours.
	 */
	private void buildResidentTable(Vector dataV, Vector headerV, Vector tipsV, Vector width, Color[] colors) {

		if (selectFrame != null) {
			selectFrame.dispose();
			selectFrame = null;
		}
		selectFrame = new JFrame();
		selectFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				selectFrame.dispose();
			} // end windowAdapter
		} // end Window
		); // end Window
		selectFrame.setTitle(TITLE+" "+VERSION);
		tempCon = selectFrame.getContentPane();
		tempCon.setLayout(new BorderLayout());
		JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel centerPanel = new JPanel(new GridLayout(1,1));
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		miscTableHide thisModel = new miscTableHide(dataV, headerV);
		listSorter = new TableSorter(thisModel);
		// Only column 0, the check box, can be edited.
		masterTable = new JTable(listSorter){
			public boolean isCellEditable(int row, int col){
				if(col < 1){
					return true;
				}else{
					return false;
				}
			}
		};
		masterTable.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){
				table_mouseClicked();
			}


		});

		// Selecting tableASelCBox sets listSorter.editing to true; a press on the header sets it
		// back to false.
		tableASelCBox.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				if (tableASelCBox.isSelected()){
					listSorter.editing = true;
				}
			}
		});
  	listSorter.addMouseListenerToHeaderInTable(masterTable, tableASelCBox);
		JScrollPane tableScroll = new JScrollPane(masterTable);
	    masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setColumns(masterTable,convertedHEADERS,convertedTIPS,convertedCOLWIDTHS, COLORS);

		JTableHeader aHeader = masterTable.getTableHeader();
		// Column reordering is off because the code reads and writes the check box as view column
		// 0.
		aHeader.setReorderingAllowed(false);

		aHeader.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me){
				listSorter.editing = false;
			}
		});

		centerPanel.add(tableScroll);
		// begin button panel
     //  button definitions for Main Panel
	    stButton jbtnPrintTable = new stButton("PRINT","Print the table");
	    stButton jbtnSetupTable = new stButton("SETUP","Select new district, school, and year");
	    stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
            stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
	    stButton jbtnTermsTable = new stButton("TERMS","Display terms of use");
					Select = new stButton("SELECT ALL","Select or Unselect all");
					Select.setPreferredSize(new Dimension(150,20));
					jbtnPrintTable.setPreferredSize(new Dimension(150,20));
					jbtnSetupTable.setPreferredSize(new Dimension(150,20));
					jbtnCloseTable.setPreferredSize(new Dimension(150,20));
					jbtnHelpTable.setPreferredSize(new Dimension(150,20));
					jbtnTermsTable.setPreferredSize(new Dimension(150,20));

					Color yellow = new Color(250,251,206);
					southPanel.setBackground(yellow);

					Select.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent ae) {
							Selection();
				 	}
					});

					jbtnPrintTable.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent ae) {
							// Checked rows are printed with row set to true. With none checked,
							// the number of highlighted rows n becomes the indices 0 to n-1 and
							// row is set to false. Example: no checks and three highlighted rows
							// pass {0, 1, 2}.
							int[] rowPrint = getSelectedCheckBoxes();
							boolean row = true;
							int lastCount = masterTable.getSelectedRowCount();

							if(rowPrint.length == 0){
								rowPrint = new int[lastCount];
								for(int i=0; i < lastCount; i++){
									rowPrint[i] = i;
								}
								row = false;
							}
							
							hpp = new hePrintPopup(masterTable, rowPrint,row,0, asofdate,master,district); 
						}
					}
					);

					jbtnSetupTable.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent ae) {
							// Running setup again rebuilds the window only if the user continues
							// there; otherwise the current window stays.
							doSetup();
						}
					}
					);
		jbtnCloseTable.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				selectFrame.dispose();
			}
		});
                jbtnHelpTable.addActionListener(new ActionListener(){

                     public void actionPerformed(ActionEvent ae){
												// The wait cursor is set on this dialog, not on the
												// frame that holds the table.
												setCursor ( new Cursor( Cursor.WAIT_CURSOR ));
												new ApplicationHelpScreen("helphealthreports");
												setCursor ( new Cursor( Cursor.DEFAULT_CURSOR ));
                     }
                  }
               );
                   jbtnTermsTable.addActionListener( new ActionListener() {
                    public void actionPerformed( ActionEvent e ) {
                       try {
												 setCursor( new Cursor( Cursor.WAIT_CURSOR ));
                         new miscDoTerms();
												 setCursor( new Cursor( Cursor.DEFAULT_CURSOR ));
                        } catch( Exception termsEx ) {
                           new showDialog(tempCon, "Unable to process the terms",true);
                           System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                          System.out.println("Unable to run program 'miscDoTerms'");
                        } // end try
                     } //end actionPerformed method
                  } //end actionListener InnerClass
               );


		southPanel.add(Select);
		southPanel.add(jbtnPrintTable);
		southPanel.add(jbtnSetupTable);
		southPanel.add(jbtnCloseTable);
                southPanel.add(jbtnHelpTable);
		southPanel.add(jbtnTermsTable);

		JPanel rightPanel = new JPanel();
		rightPanel.setBackground(lgtyellow);
		JPanel leftPanel = new JPanel();
		leftPanel.setBackground(lgtyellow);
		northPanel.setBackground(lgtyellow);

		tempCon.add(rightPanel,BorderLayout.EAST);
		tempCon.add(leftPanel,BorderLayout.WEST);
		tempCon.add(northPanel, BorderLayout.NORTH);
		tempCon.add(centerPanel, BorderLayout.CENTER);
		tempCon.add(southPanel, BorderLayout.SOUTH);
		int screenHeight = (int) tk.getScreenSize().getHeight();
		int screenWidth = (int) tk.getScreenSize().getWidth();
		// Fills the screen except for 35 pixels at the bottom.
		selectFrame.setBounds(1, 1, screenWidth,screenHeight-35);

		System.out.println("about to show");
		selectFrame.setVisible(true);
	} // buildResideRable
	
	/**
	 * Toggles every row. When allNone is true it checks all rows and relabels the button UNSELECT
	 * ALL; when false it clears them. It writes through the model using view row numbers, which
	 * causes no mix-up because every row gets the same value.
	 */
	private void Selection() {
		System.out.println("Selection is pressed.");
		try{
			//This will run if all not selected
			if(allNone){
				//Make the button say uNselect.
				Select.setText("UNSELECT ALL");
				//For each row, make the value true
		    for(int i =0; i <  masterTable.getRowCount();i++){
		    	try{
		    	masterTable.getModel().setValueAt(new Boolean(true),i,0);
		    	}catch (Exception exception){
		    		exception.printStackTrace();
		    		}
		    	}
				allNone = false;
			} else {
				//This runs if all selected
				//Make button say Select
				Select.setText("   SELECT ALL   ");

				//For each row, make it false
		    for(int i =0; i <  masterTable.getRowCount();i++){
		    	try{
		      masterTable.getModel().setValueAt(new Boolean(false),i,0);
		
		    	}catch (Exception exception){
		    		exception.printStackTrace();
		    		 }
		    	}
				allNone = true;
      }
      masterTable.revalidate();
      masterTable.repaint();
    }catch (Exception A){
    	A.printStackTrace();
    	}
	}




}	// end class
