package pams.grades;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class grGradesDistribution extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener{

	private static final Color GREEN = new Color(102,153,153);
	private static final Color YELLOW = new Color(250,251,206);

	private JLabel criteriaLabel;
	JFrame thisFrame;
	Container thisPane;
	int screenWidth;
	String schoolNumberS;

	// Main buttons (bottom)
	UIButton helpB, printB, setupB, quitB, termsB;
	boolean maleFlag, femaleFlag, spedFlag, nonFlag;
	String gradeTO;
	String gradeFROM;
	JPanel myButtonPanel;
	JTable myTable;
	String schoolYear;
	String periodTO;
	String periodFROM;
	String scFROM;
	String scTO;
	String DistTO;
	String DistFROM;

	JLabel processLabel;
	JDialog processDialog;
	JPanel processPanel;
	JPanel processPanel2;

	// set up the buttons
	public void setButtons(){
		printB = new UIButton("Print", "Print the table");
		setupB = new UIButton("Setup", "Change setup options");
		quitB = new UIButton("Quit", "Quit this program");
		helpB = new UIButton("Help", "Get help for this program");
		termsB = new UIButton("Terms", "Display terms of use");

		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);
		printB.addMouseListener(this);
		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, Loading Print Reporting Components...", GREEN, YELLOW);
				int counter = 0;
				int totalRows = myTable.getRowCount();
				// Every row is printed in table order, so the array is simply 0 to rowCount minus
				// 1, and it is empty when the table has no rows.
				int[] rowPrint = new int[totalRows];
				for(int currentRow = 0; currentRow < totalRows; currentRow++){
					rowPrint[counter] = currentRow;
					counter++;
				}

				// Builds the grading-period list for the report header in a fixed box order,
				// regardless of which period layout is active. For example, checking P1 and S2
				// gives "P1 S2 ".
				String cat = ((p1Box.isSelected()?"P1 ":""));
				cat += (p2Box.isSelected()?"P2 ":"");
				cat += (p3Box.isSelected()?"P3 ":"");
				cat += (p4Box.isSelected()?"P4 ":"");
				cat += (p5Box.isSelected()?"P5 ":"");
				cat += (p6Box.isSelected()?"P6 ":"");
				cat += (p7Box.isSelected()?"P7 ":"");
				cat += (p8Box.isSelected()?"P8 ":"");
				cat += (e1Box.isSelected()?"E1 ":"");
				cat += (e2Box.isSelected()?"E2 ":"");
				cat += (e3Box.isSelected()?"E3 ":"");
				cat += (e4Box.isSelected()?"E4 ":"");
				cat += (s1Box.isSelected()?"S1 ":"");
				cat += (s2Box.isSelected()?"S2 ":"");
				cat += (s3Box.isSelected()?"S3 ":"");
				cat += (s4Box.isSelected()?"S4 ":"");
				cat += (f1Box.isSelected()?"F1 ":"");
				cat += (f2Box.isSelected()?"F2 ":"");

				String subHeader = "Analysis Report Of Grade Distribution & Averages";
				String left1 = "Districts From: "+DistFROM+" To: "+DistTO+"  Schools From: "+scFROM+" To: "+scTO;
				String left2 = "Year: "+schoolYear;
				String left3 = "Grade From: "+gradeFROM+" To: "+gradeTO;
				// right1 is built but not passed to the report; only right2 and right3 are.
				String right1 = "";
				String right2 = "Grading Pd: "+cat;
				String right3 = "";

				new miscPrintJasperReport(myTable, 1,
								  "Grade Distribution Report", subHeader,
								  left1, left2, left3,
								  right2, right3,
								  "Grade Distribution Report", "08.01.2014 ABC",
								  "grGradesDistribution");
				// The wait message is closed only after the report call returns. If that call
				// throws, the message stays open.
				dspMsg.dispose();
			}
		});
		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The table is cleared before setup runs, so a cancelled or failed setup leaves it
				// empty with the default title.
				createBlankTable(0);
				criteriaLabel.setText("Grade Distribution Report");
				try{setup();}
				catch(Exception ioe){
					System.out.println("CreateBlankTable Error: "+ioe);
				}
			}
		});
		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// This closes only this frame. The rest of the application keeps running.
				thisFrame.setVisible(false);
				thisFrame.dispose();
			}
		});

		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try{
					// The cursor is restored only on success. If the help box throws, the wait
					// cursor remains.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscHelpBox(grGradesDistribution.this, "Grade Distribution Report", "[helpgrGradesDistribution]", "grGradesDistribution.txt", true);
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch(Exception helpEx){
					myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
					System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
					System.out.println("Unable to show the help program");
				}
			}
		});

		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
				catch (Exception termsEx) {
					myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx, true);
					System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});
		myButtonPanel.setBackground(YELLOW);
		myButtonPanel.setBorder(new BevelBorder(1));
		// The panel is as wide as the screen and 50 pixels tall.
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}

	private JCheckBox eightBox;
	private JCheckBox fourBox;
	private JCheckBox sixBox;
	private JCheckBox nineBox;
	private JCheckBox p1Box;
	private JCheckBox p2Box;
	private JCheckBox p3Box;
	private JCheckBox p4Box;
	private JCheckBox p5Box;
	private JCheckBox p6Box;
	private JCheckBox p7Box;
	private JCheckBox p8Box;
	private JCheckBox s1Box;
	private JCheckBox s2Box;
	private JCheckBox s3Box;
	private JCheckBox s4Box;
	private JCheckBox e1Box;
	private JCheckBox e2Box;
	private JCheckBox e3Box;
	private JCheckBox e4Box;
	private JCheckBox f1Box;
	private JCheckBox f2Box;

	showDialog myDialog;
	boolean isJSPEDInstalled;
	isInCodeStore inSpec;

	// build the query for the selected records and fill the table with the results
	void codeList(String enthnicS, String corT, String gp1, String gp2, String gp3, String gp4, String newName) {
		// Set once the first grading-period clause is appended, so every later clause is joined
		// with " OR ". It is never reset, because each call builds only one clause group.
		boolean doOr = false;
		String DATE = getLDate();
		String query = "Select distinct (grades.recnum), grdistrict, grschool, grteacher, grmark, grperiod, grsection, grcorlocal, grsidno from grades, stu0001 where " +
					 		 "(grdistrict >= '"+sqlText(DistFROM)+"' and grdistrict <= '"+sqlText(DistTO)+"') and (grschool >= '"+sqlText(scFROM)+"' and" +
					 		 " grschool <= '"+sqlText(scTO)+"') and grschyear = '"+sqlText(schoolYear)+"' and grperiod >= '"+sqlText(periodFROM)+"' and" +
							 " grperiod <= '"+sqlText(periodTO)+"' and to_number(grgrade, '00') >= '"+sqlText(gradeFROM)+"' and to_number(grgrade, '00')" +
							 " <= '"+sqlText(gradeTO)+"'"+
							 " and stdistrict = grdistrict and stschool = grschool "+
							 " and styear = grschyear and stsidno = grsidno " +
							 "and (stldate >= '"+sqlText(DATE)+"' or stldate is null) and (stedate is null or stedate <= '"+sqlText(DATE)+"')";

		// Blank matches any course. A value containing % uses LIKE, otherwise an exact match, and
		// both compare against the uppercased value, so "eng%" becomes LIKE 'ENG%'.
		if(!newName.equals("")){
			newName = newName.toUpperCase();
			query += newName.indexOf("%") > -1 ? " and grcorlocal like '" + sqlText(newName) + "' "
											: " and grcorlocal = '" + sqlText(newName) + "' ";
		}

		// The opening group is appended before the grading-period choices. If no period box adds a
		// clause, it is trimmed off again so the query does not end in an empty "AND ()".
		query += " AND (";

		// SIX WEEK GRADING PERIOD
		if(sixBox.isSelected()){
			if(p1Box.isSelected()){
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '1')"; // PROGRESS, 1ST 6 WEEKS
				doOr = true;
			}
			if(p2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '2')"; // PROGRESS, 2ND 6 WEEKS
				doOr = true;
			}
			if(p3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '3')"; // PROGRESS, 3RD 6 WEEKS
				doOr = true;
			}
			if(p4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '4')"; // PROGRESS, 4TH 6 WEEKS
				doOr = true;
			}
			if(p5Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '5')"; // PROGRESS, 5TH 6 WEEKS
				doOr = true;
			}
			if(p6Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '6')"; // PROGRESS, 6TH 6 WEEKS
				doOr = true;
			}
			if(e1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '1')"; // EXAM, 1ST QTR
				doOr = true;
			}
			if(e2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '2')"; // EXAM, 2ND QTR
				doOr = true;
			}
			if(s1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(f1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1')"; // FINAL GRADE
				doOr = true;
			}
			query += ")";

			// Nothing was selected, so cut the query back to just before "AND ()", which removes
			// the empty group. If no period-length box is checked at all, none of the branches
			// runs and the "AND (" stays on the query unclosed.
			if(!doOr)
				query = query.substring(0, query.lastIndexOf("AND ()"));
		}
		// NINE WEEK GRADING PERIOD
		else if(nineBox.isSelected()){
			if(p1Box.isSelected()){
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '1')"; // PROGRESS, 1ST 9 WEEKS
				doOr = true;
			}
			if(p2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '2')"; // PROGRESS, 2ND 9 WEEKS
				doOr = true;
			}
			// In the nine-week layout the third and fourth progress boxes map to record periods 4
			// and 5, not 3 and 4. A check for "P3" therefore selects GRRECPERIOD '4'.
			if(p3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '4')"; // PROGRESS, 3RD 9 WEEKS
				doOr = true;
			}
			if(p4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '5')"; // PROGRESS, 4TH 9 WEEKS
				doOr = true;
			}
			if(e1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '1')"; // EXAM, 1ST QTR
				doOr = true;
			}
			if(e2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '2')"; // EXAM, 2ND QTR
				doOr = true;
			}
			if(s1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(f1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1')"; // FINAL GRADE
				doOr = true;
			}
			query += ")";
			if(!doOr)
				query = query.substring(0, query.lastIndexOf("AND ()"));
		}
		// FOUR QUARTER GRADING PERIOD
		else if(fourBox.isSelected()){
			if(p1Box.isSelected()){
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '1')"; // PROGRESS, 1ST QTR
				doOr = true;
			}
			if(p2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '2')"; // PROGRESS, 2ND QTR
				doOr = true;
			}
			if(p3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '3')"; // PROGRESS, 3RD QTR
				doOr = true;
			}
			if(p4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '4')"; // PROGRESS, 4TH QTR
				doOr = true;
			}
			if(e1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '1')"; // EXAM, 1ST QTR
				doOr = true;
			}
			if(e2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '2')"; // EXAM, 2ND QTR
				doOr = true;
			}
			if(e3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '3')"; // EXAM, 3RD QTR
				doOr = true;
			}
			if(e4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '4')"; // EXAM, 4TH QTR
				doOr = true;
			}
			// With four or eight quarters, semester records are also told apart by GRGPNY. S1 and
			// S3 both use record period 1 but GRGPNY 1 and 3, and S2 and S4 use period 2 with
			// GRGPNY 2 and 4.
			if(s1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1' AND GRGPNY = '1')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2' AND GRGPNY = '2')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(s3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1' AND GRGPNY = '3')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2' AND GRGPNY = '4')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			// The yearly average for year 1 takes final records with GRGPNY 1 or 2, and f2 takes 3
			// or 4. This split only exists in the four and eight quarter branches, so f2Box adds
			// nothing in the six or nine week layouts.
			if(f1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1' AND GRGPNY IN ('1','2'))"; // YEARLY AVERAGE, YEAR 1
				doOr = true;
			}
			if(f2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1' AND GRGPNY IN ('3','4'))"; // YEARLY AVERAGE, YEAR 2
				doOr = true;
			}
			query += ")";

			if(!doOr)
				query = query.substring(0, query.lastIndexOf("AND ()"));
		}
		// EIGHT QUARTER GRADING PERIOD
		else if(eightBox.isSelected()){
			if(p1Box.isSelected()){
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '1')"; // PROGRESS, 1ST QTR
				doOr = true;
			}
			if(p2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '2')"; // PROGRESS, 2ND QTR
				doOr = true;
			}
			if(p3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '3')"; // PROGRESS, 3RD QTR
				doOr = true;
			}
			if(p4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '4')"; // PROGRESS, 4TH QTR
				doOr = true;
			}
			if(p5Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '5')"; // PROGRESS, 5TH QTR
				doOr = true;
			}
			if(p6Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '6')"; // PROGRESS, 6TH QTR
				doOr = true;
			}
			if(p7Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '7')"; // PROGRESS, 7TH QTR
				doOr = true;
			}
			if(p8Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'P' AND GRRECPERIOD = '8')"; // PROGRESS, 8TH QTR
				doOr = true;
			}
			if(e1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '1')"; // EXAM, 1ST QTR
				doOr = true;
			}
			if(e2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '2')"; // EXAM, 2ND QTR
				doOr = true;
			}
			if(e3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '3')"; // EXAM, 3RD QTR
				doOr = true;
			}
			if(e4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'E' AND GRRECPERIOD = '4')"; // EXAM, 4TH QTR
				doOr = true;
			}
			if(s1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1' AND GRGPNY = '1')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2' AND GRGPNY = '2')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(s3Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '1' AND GRGPNY = '3')"; // SEMESTER, 1ST SEMESTER
				doOr = true;
			}
			if(s4Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'S' AND GRRECPERIOD = '2' AND GRGPNY = '4')"; // SEMESTER, 2ND SEMESTER
				doOr = true;
			}
			if(f1Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1' AND GRGPNY IN ('1','2'))"; // YEARLY AVERAGE, YEAR 1
				doOr = true;
			}
			if(f2Box.isSelected()){
				query += (doOr ? " OR " : "");
				query += "(GRRECTYPE = 'F' AND GRRECPERIOD = '1' AND GRGPNY IN ('3','4'))"; // YEARLY AVERAGE, YEAR 2
				doOr = true;
			}
			query += ")";

			if(!doOr)
				query = query.substring(0, query.lastIndexOf("AND ()"));
		}

		// "A" and blank both mean no ethnicity filter.
		if(!enthnicS.equals("A") && !enthnicS.equals("")){
			query += " and grethnic = '" + sqlText(enthnicS) + "'";
		}
		// Male takes precedence: if both flags are set, only the male filter is applied, and with
		// neither set both genders are included.
		if(maleFlag){
			query += " and grgender = 'M' ";
		}
		else if(femaleFlag){
			query += " and grgender = 'F' ";
		}

		// The ordering by school, teacher, period, course and section is the row order the table
		// and report receive.
		query += " and grisimport != true order by grschool, grteacher, grperiod, grcorlocal asc, grsection";

		showProcessingMsg();
		processLabel.setText(" Executing Query ");
		processPanel2.repaint();
		// The dialog is painted synchronously because the query runs on the calling thread next.
		// Otherwise the status text would not appear until the work was done.
		processPanel.paint(processPanel.getGraphics());

		// Get the list of stus meeting the query's criteria.
		// The inSpec lookup is created here for later use, only when the
		// 'exclude sped' or 'nonspec only' option was chosen
		if (spedFlag && !isJSPEDInstalled || nonFlag && !isJSPEDInstalled) {
			String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
			SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),DistTO,schoolNumberS,schoolYear);
			// Codes are checked as of the school's end date for the year, using the upper district
			// bound DistTO with schoolNumberS.
			Date asofDate = sc.getSchoolEndDate(); //Use end of year
			inSpec = new isInCodeStore(asofDate, Master.getConnection(),DistTO,"SPEC",specList);
		}

		ResultSet tmpRS = getStus(query);

		// The processing dialog is closed before the result set is turned into the list and the
		// table is rebuilt.
		processDialog.dispose();
		// create the Vector that contains the students' info
		Vector list = specialList(tmpRS,gp1,gp2,gp3,gp4);
		// call createEditableTable with correct User Interface
		createEditableTable(list, 1);
	}

	// quote a value for use inside a single-quoted SQL string literal
	private static String sqlText(String value) {
		if (value == null)
			return null;
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	}
