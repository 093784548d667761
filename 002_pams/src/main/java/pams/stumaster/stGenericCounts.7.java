package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

/**
 * Frame that builds a student count query. The user adds a column, then an operator, then a value,
 * and the SQL text grows as they go.
 */
public class stGenericCounts extends JFrame {
	
	/**
	 * The selected year
	 */
	private String schoolYearS = "";
	/**
	 * The as of date to include
	 */
	private String asofDate = "";
	/**
	 * The String to search for
	 */
	private String searchString = "";
	/**
	 * The searchString after parsing.
	 */
	private String searchCode = "";
	/**
	 * The current position while parsing searchString.
	 */
	private int stringSlot = 0;
	/**
	 * The combo box creation class
	 */
	private manualReader createCombo = new manualReader();
	/**
	 * Pale yellow, used to color labels and backgrounds.
	 */
	private Color yellowColor = new Color(250,251,206);
	/**
	 * Uniform Panel Background.
	 */
	private Color panelbg = new Color(102,153,153);
	/**
	 * Light green background for the category labels.
	 */
	private Color lightGreenColor = new Color(204,255,204);
	/**
	 * The school to start counting at.
	 */
	private String fromSchoolS = "00000";
	/**
	 * The school to end counting at.
	 */
	private String toSchoolS = "99999";
	/**
	 * The 3-letter district code to start counting at.
	 */
	private String fromDistS = "   ";
	/**
	 * The 3-letter district code to end counting at.
	 */
	private String toDistS = "ZZZ";
	/**
	 * The 'As Of' date.
	 */
	private String AsofS = getLDate();
	/**
	 * The prior query as a back-up to undo latest action(s).
	 */
	private String prevQuery = dynamicQuery;
	/**
	 * The original query, restored when the query is cleared.
	 */
	private String origQuery = dynamicQuery;
	/**
	 * The current SQL comparison operator, such as ' = ' or ' != '.
	 */
	private String action = "";
	/**
	 * Readable description of the selected criteria.
	 */
	private String printString = "";
	/**
	 * The previous printString, restored by undo.
	 */
	private String prevPrintString = "";
	/**
	 * The grade from combo box.
	 */
	private JComboBox gradefromC = new JComboBox();
	/**
	 * The grade to combo box.
	 */
	private JComboBox gradetoC = new JComboBox();
	/**
	 * The 'select year' combo box.
	 */
	private JComboBox yearComboBox = new JComboBox();
	/**
	 * The select gender combo box.
	 */
	private JComboBox genderC = new JComboBox();
	/**
	 * The select race combo box.
	 */
	private JComboBox raceC = new JComboBox();
	/**
	 * The select clubs combo box.
	 */
	private JComboBox clubsC = new JComboBox();
	/**
	 * The select special combo box.
	 */
	private JComboBox specialC = new JComboBox();	
	/**
	 * The select SBLC combo box.
	 */
	private JComboBox sblcC = new JComboBox();
	/**
	 * The select sports combo box.
	 */
	private JComboBox sportsC = new JComboBox();
	/**
	 * The select fees combo box.
	 */
	private JComboBox feesC = new JComboBox();
	/**
	 * The select programs combo box.
	 */
	private JComboBox programsC = new JComboBox();
	/**
	 * The select leave code combo box.
	 */
	private JComboBox leaveC = new JComboBox();
	/**
	 * The select entry code combo box.
	 */
	private JComboBox entryC = new JComboBox();
	/**
	 * The select lunch code combo box.
	 */
	private JComboBox lunchC = new JComboBox();
	/**
	 * Setup dialog.
	 */
	private JDialog setupDial = new JDialog(this, "Setup", false);
	/**
	 * The second dialog.
	 */
	private JDialog setupDial2 = new JDialog(this, "Detailed Count Summary Setup", false);
	/**
	 * The 'As Of' text field, which displays the currently selected 'As Of' date.
	 */
	private JTextField asofT = new JTextField();
	/**
	 * The 'Starting School' text field, which displays the currently selected 'Starting' school
	 * to perform the count at.
	 */
	private JTextField schoolfromT = new JTextField();
	/**
	 * The 'To' school text field.
	 */
	private JTextField schooltoT = new JTextField();
	/**
	 * The 'Starting' district code for the count.
	 */
	private JTextField distfromT = new JTextField();
	/**
	 * The to district text field.
	 */
	private JTextField disttoT = new JTextField();
	/**
	 * The "AsOf" text field on the setup screen.
	 */
	private JTextField asofsetupT = new JTextField();
	/**
	 * The display for the dynamic generation of SQL statements
	 */
	private JTextArea sqlStatementT = new JTextArea(100,60);
	/**
	 * Index of the selected year.
	 */
	private int schoolYearIndex;
	/**
	 * Index of the 'Grade From' combo box.
	 */
	private int fromGradeIndex;
	/**
	 * Index of the 'Grade To' combo box.
	 */
	private int toGradeIndex;
	/**
	 * True if the setup2 screen has been displayed.
	 */
	private boolean shownOnce = false;
	/**
	 * Boolean used during processing data.
	 */
	private boolean goOn = false;
	
	/**
	 * Displays the second setup screen
	 */
	private void showSetup2() {
		// reset these variables
		prevPrintString = "";
		printString = "";
		
		// Recorded so other code can tell that this screen has been built at least once.
		shownOnce = true;
		Container tempCon = setupDial2.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());
		setupDial2.setBackground(panelbg);
		
		// The combo boxes
		JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel ffPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel f3Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel gPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel hPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel iPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel jPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel kPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel sPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel step1Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel step2Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel step3Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel6 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel7 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel8 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel9 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		JPanel test = new JPanel(new GridLayout(4,1,0,0));
		
		aPanel.setBackground(panelbg);
		bPanel.setBackground(panelbg);
		cPanel.setBackground(panelbg);
		dPanel.setBackground(panelbg);
		ePanel.setBackground(panelbg);
		fPanel.setBackground(panelbg);
		ffPanel.setBackground(panelbg);
		f3Panel.setBackground(panelbg);
		gPanel.setBackground(yellowColor);
		hPanel.setBackground(panelbg);
		iPanel.setBackground(panelbg);
		jPanel.setBackground(panelbg);
		kPanel.setBackground(panelbg);
		step1Panel.setBackground(panelbg);
		step2Panel.setBackground(yellowColor);
		step3Panel.setBackground(panelbg);
		leftPanel1.setBackground(yellowColor);
		leftPanel2.setBackground(yellowColor);
		leftPanel3.setBackground(yellowColor);
		leftPanel4.setBackground(yellowColor);
		leftPanel5.setBackground(yellowColor);
		leftPanel6.setBackground(yellowColor);
		leftPanel7.setBackground(yellowColor);
		leftPanel8.setBackground(yellowColor);
		leftPanel9.setBackground(yellowColor);
		test.setBackground(lightGreenColor);
		sPanel.setBackground(panelbg);
		
		// Each list is filled by the manual reader. Fixed entries are then inserted at the front,
		// so the real codes start at index 2 for gender and race and at index 3 for the other
		// lists. Every selection listener below depends on these index positions.
		genderC = createCombo.getBox("gender");
		// Index 0 is a blank entry, so no list starts out on a real code.
		genderC.insertItemAt(" ", 0);
		genderC.insertItemAt("ALL", 1);
		raceC = createCombo.getBox("ethnic");
		raceC.insertItemAt(" ", 0);
		raceC.insertItemAt("ALL", 1);
		clubsC = createCombo.getBox("clubs");
		clubsC.insertItemAt(" ", 0);
		clubsC.insertItemAt("NONE", 1);
		clubsC.insertItemAt("ALL", 2);
		specialC = createCombo.getBox("sped1");
		specialC.insertItemAt(" ", 0);
		specialC.insertItemAt("NONE", 1);
		specialC.insertItemAt("ALL", 2);
		sblcC = createCombo.getBox("fail_code");
		sblcC.insertItemAt(" ", 0);
		// For SBLC, indexes 1 and 2 are shortcuts that expand into fixed lists of codes in the
		// sblcC listener.
		sblcC.insertItemAt("All Retained-Retained Codes Listed Below", 1);
		sblcC.insertItemAt("All Promotions-Promotion Codes plus No Codes", 2);
		sportsC = createCombo.getBox("sports");
		sportsC.insertItemAt(" ", 0);
		sportsC.insertItemAt("NONE", 1);
		sportsC.insertItemAt("ALL", 2);
		feesC = createCombo.getBox("fees");
		feesC.insertItemAt(" ", 0);
		feesC.insertItemAt("NONE", 1);
		feesC.insertItemAt("ALL", 2);
		programsC = createCombo.getBox("stu_programs");
		programsC.insertItemAt(" ", 0);
		programsC.insertItemAt("NONE", 1);
		programsC.insertItemAt("ALL", 2);
		leaveC = createCombo.getBox("leave_codes");
		leaveC.insertItemAt(" ", 0);
		leaveC.insertItemAt("NONE", 1);
		leaveC.insertItemAt("ALL", 2);
		entryC = createCombo.getBox("entry_codes");
		entryC.insertItemAt(" ", 0);
		entryC.insertItemAt("NONE", 1);
		entryC.insertItemAt("ALL", 2);
		lunchC = createCombo.getBox("lunch_code");
		lunchC.insertItemAt(" ", 0);
		lunchC.insertItemAt("NONE", 1);
		lunchC.insertItemAt("ALL", 2);
		
		genderC.setBackground(yellowColor);
		raceC.setBackground(yellowColor);
		clubsC.setBackground(yellowColor);
		specialC.setBackground(yellowColor);
		sblcC.setBackground(yellowColor);
		sportsC.setBackground(yellowColor);
		feesC.setBackground(yellowColor);
		programsC.setBackground(yellowColor);
		leaveC.setBackground(yellowColor);
		entryC.setBackground(yellowColor);
		lunchC.setBackground(yellowColor);
		sqlStatementT.setBackground(yellowColor);
		// filler labels
		new PAMSLabel("                                                           ");
		new PAMSLabel("                                                           ");
		new PAMSLabel("                                                                                                                       ");
		// The combo box labels
		PAMSLabel genderL = new PAMSLabel("GENDER:  ", 8, "Gender of Student", true, false);
		PAMSLabel raceL = new PAMSLabel("RACE:  ", 8, "Race of Student", true, false);
		PAMSLabel clubsL = new PAMSLabel("CLUBS:    ", 8, "Club of Student", true, false);
		PAMSLabel specialL = new PAMSLabel("SPECIAL: ", 8, "Special Code of Student", true, false);
		PAMSLabel sblcL = new PAMSLabel("SBLC:  ", 8, "SBLC Fail Codes", true, false);
		PAMSLabel sportsL = new PAMSLabel("SPORTS: ", 8, "Athletic Teams", true, false);
		PAMSLabel feesL = new PAMSLabel("FEES:  ", 8, "Student Fees", true, false);
		PAMSLabel programsL = new PAMSLabel("PROGRAMS: ", 8, "Student Programs", true, false);
		PAMSLabel leaveL = new PAMSLabel("LEAVE CODES: ", 8, "Student Leave Codes", true, false);
		PAMSLabel entryL = new PAMSLabel("ENTRY CODES: ", 8, "Student Entry Codes", true, false);
		PAMSLabel lunchL = new PAMSLabel("LUNCH CODES: ", 8, "Student Lunch Codes", true, false);
		PAMSLabel sqlL = new PAMSLabel("SQL Statement Generation:", "SQL Statement", true, false);
		PAMSLabel filler1 = new PAMSLabel("               ");
		PAMSLabel step1 = new PAMSLabel("Step 1 Select Category", 14, "", false, false, Color.red, panelbg);
		PAMSLabel step2 = new PAMSLabel("Step 2 Select Option", 14, "", false, false, Color.red, panelbg);
		PAMSLabel step3 = new PAMSLabel("Step 3 Select Choice", 14, "", false, false, Color.red, panelbg);
		PAMSLabel left1 = new PAMSLabel("", 10, "", false, false, yellowColor, yellowColor );
		PAMSLabel categoryL = new PAMSLabel("Category", 10, "", false, false, Color.red, lightGreenColor);
		PAMSLabel optionsL = new PAMSLabel("Option", 10, "", false, false, Color.red, lightGreenColor);
		PAMSLabel choiceL = new PAMSLabel("Choice", 10, "", false, false, Color.red, lightGreenColor);
		
		genderC.setPreferredSize(new Dimension(65,19));
		lunchC.setPreferredSize(new Dimension(105,19));
		raceC.setPreferredSize(new Dimension(200,19));
		clubsC.setPreferredSize(new Dimension(250,19));
		specialC.setPreferredSize(new Dimension(285,19));
		sblcC.setPreferredSize(new Dimension(310,19));
		sportsC.setPreferredSize(new Dimension(120,19));
		feesC.setPreferredSize(new Dimension(120,19));
		programsC.setPreferredSize(new Dimension(230,19));
		leaveC.setPreferredSize(new Dimension(400,19));
		entryC.setPreferredSize(new Dimension(420,19));
		sqlStatementT.setPreferredSize(new Dimension(750,100));
		left1.setPreferredSize(new Dimension(90,19));
		leftPanel1.setPreferredSize(new Dimension(40,19));
		leftPanel2.setPreferredSize(new Dimension(40,19));
		leftPanel3.setPreferredSize(new Dimension(40,19));
		leftPanel4.setPreferredSize(new Dimension(40,19));
		leftPanel5.setPreferredSize(new Dimension(40,19));
		leftPanel6.setPreferredSize(new Dimension(40,19));
		leftPanel7.setPreferredSize(new Dimension(40,19));
		leftPanel8.setPreferredSize(new Dimension(40,19));
		leftPanel9.setPreferredSize(new Dimension(40,19));
		test.setPreferredSize(new Dimension(50,100));
		
		// These resets run before any listener is attached, so they do not add anything to
		// dynamicQuery.
		genderC.setSelectedIndex(0);
		raceC.setSelectedIndex(0);
		clubsC.setSelectedIndex(0);
		specialC.setSelectedIndex(0);
		sblcC.setSelectedIndex(0);
		sportsC.setSelectedIndex(0);
		feesC.setSelectedIndex(0);
		programsC.setSelectedIndex(0);
		leaveC.setSelectedIndex(0);
		entryC.setSelectedIndex(0);
		lunchC.setSelectedIndex(0);
		sqlStatementT.setLineWrap(true);
		// The text area always mirrors dynamicQuery. Every handler below updates both of them
		// together.
		sqlStatementT.setText(dynamicQuery);
		
		PAMSButton orButton = new PAMSButton("    OR    ", "Creates SQL OR Statement");
		PAMSButton andButton = new PAMSButton("  AND  ", "Creates SQl AND Statement");
		PAMSButton equalButton = new PAMSButton("  EQUAL TO  ", "Creates SQL EQUAL Statement");
		PAMSButton notEqualButton = new PAMSButton (" NOT EQUAL TO ", "Creates SQL NOT EQUAL Statement");
		PAMSButton lessThanButton = new PAMSButton (" LESS THAN  ", "Creates SQL LESS THAN Statement");
		PAMSButton greaterThanButton = new PAMSButton (" GREATER THAN ", "Creates SQL GREATER THAN Statement");
		PAMSButton undoButton = new PAMSButton (" UNDO PREVIOUS ", "Undo the Previous Action Performed");
		PAMSButton clearButton = new PAMSButton (" CLEAR QUERY ", "Clear the Current Query");
		PAMSButton genderButton = new PAMSButton (" GENDER ", "Create Gender Query");
		PAMSButton raceButton = new PAMSButton (" RACE ", "Create Race Query");
		PAMSButton clubsButton = new PAMSButton (" CLUBS ", "Create Club Query");
		PAMSButton specialButton = new PAMSButton (" SPECIAL CODES ", "Create Special Code Query");
		PAMSButton sblcButton = new PAMSButton (" SBLC ", "Create SBLC Query");
		PAMSButton sportsButton = new PAMSButton ("SPORTS ", "Create Sports Query");
		PAMSButton feesButton = new PAMSButton (" FEES ", "Create Fees Query");
		PAMSButton programsButton = new PAMSButton (" PROGRAMS ", "Create Programs Query");
		PAMSButton leftParenButton = new PAMSButton ("  (  ", "Left Parenthesis Used in Multiple Criteria Selections");
		PAMSButton rightParenButton = new PAMSButton ("  )  ", "Right Parenthesis Used in Multiple Criteria Selections");
		PAMSButton countHelpB = new PAMSButton ("HELP", "Access the JPAMS Help System");
		PAMSButton origSetupB = new PAMSButton ("SETUP", "Original Setup Screen");
		PAMSButton leaveB = new PAMSButton ("LEAVE", "Create Leave Code Query");
		PAMSButton entryB = new PAMSButton ("ENTRY", "Create Entry Code Query");
		PAMSButton lunchB = new PAMSButton ("LUNCH", "Create Lunch Code Query");
		
		JScrollPane sqlPane = new JScrollPane(sqlStatementT);
		
		dPanel.add(genderL);
		dPanel.add(genderC);
		
		dPanel.add(raceL);
		dPanel.add(raceC);
		
		dPanel.add(sblcL);
		dPanel.add(sblcC);
			
		ePanel.add(clubsL);
		ePanel.add(clubsC);
		ePanel.add(filler1);
		
		ePanel.add(specialL);
		ePanel.add(specialC);
		
		fPanel.add(sportsL);
		fPanel.add(sportsC);
		
		fPanel.add(feesL);
		fPanel.add(feesC);
		
		fPanel.add(programsL);
		fPanel.add(programsC);
		
		ffPanel.add(leaveL);
		ffPanel.add(leaveC);
		ffPanel.add(lunchL);
		ffPanel.add(lunchC);
		
		f3Panel.add(entryL);
		f3Panel.add(entryC);
		
		gPanel.add(orButton);
		gPanel.add(andButton);
		gPanel.add(equalButton);
		gPanel.add(notEqualButton);
		gPanel.add(lessThanButton);
		gPanel.add(greaterThanButton);
		gPanel.add(leftParenButton);
		gPanel.add(rightParenButton);
		
		jPanel.add(genderButton);
		jPanel.add(raceButton);
		jPanel.add(clubsButton);
		jPanel.add(specialButton);
		jPanel.add(sblcButton);
		jPanel.add(sportsButton);
		jPanel.add(feesButton);
		jPanel.add(programsButton);
		jPanel.add(leaveB);
		jPanel.add(entryB);
		jPanel.add(lunchB);
		
		kPanel.add(sqlL);
		
		step1Panel.add(step1);
		step2Panel.add(step2);
		step3Panel.add(step3);
		
		JPanel midPanel = new JPanel(new GridLayout(10,1,0,0));
		JPanel sqlPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel southPanel = new JPanel(new GridLayout(2,1,0,0));
		sqlPanel.setBackground(panelbg);
		
		southPanel.setBackground(panelbg);
		
		midPanel.add(step1Panel);
		midPanel.add(jPanel);
		midPanel.add(step2Panel);
		midPanel.add(gPanel);
		midPanel.add(step3Panel);
		midPanel.add(dPanel);
		midPanel.add(ePanel);
		midPanel.add(fPanel);
		midPanel.add(ffPanel);
		midPanel.add(f3Panel);
		
		midPanel.setBackground(panelbg);
		test.add(categoryL);
		test.add(optionsL);
		test.add(choiceL);
		
		tempCon.add(midPanel, BorderLayout.CENTER);
		tempCon.add(test, BorderLayout.WEST);
		
		tempCon.setBackground(yellowColor);
		// the labels below are used to provide space around the buttons.
		JLabel blankLabel1 = new JLabel("     ");
		JLabel blankLabel2 = new JLabel("     ");
		JLabel blankLabel3 = new JLabel("     ");
		JLabel blankLabel4 = new JLabel("     ");
		JLabel blankLabel5 = new JLabel("     ");
		blankLabel1.setBackground(panelbg);
		blankLabel1.setForeground(panelbg);
		blankLabel2.setBackground(panelbg);
		blankLabel2.setForeground(panelbg);
		blankLabel3.setBackground(panelbg);
		blankLabel3.setForeground(panelbg);
		blankLabel4.setForeground(panelbg);
		blankLabel5.setForeground(panelbg);
		PAMSButton okButton = new PAMSButton("    OK     ", "Save settings and close");
		PAMSButton cancelButton = new PAMSButton("  CANCEL  ", " Close without saving");
		
		sPanel.setPreferredSize(new Dimension(150,19));
		sqlPane.setPreferredSize(new Dimension(780,45));
		sPanel.add(origSetupB);
		sPanel.add(blankLabel4);
		sPanel.add(undoButton);
		sPanel.add(blankLabel1);
		sPanel.add(clearButton);
		sPanel.add(blankLabel2);
		sPanel.add(okButton);
		sPanel.add(blankLabel3);
		sPanel.add(cancelButton);
		sPanel.add(blankLabel5);
		sPanel.add(countHelpB);
		
		sqlPanel.add(sqlPane);
		southPanel.add(sqlPanel);
		southPanel.add(sPanel);
		
		tempCon.add(southPanel, BorderLayout.SOUTH);
		tempCon.setBackground(panelbg);
		setupDial2.setBounds(0,75,790,500);
		setupDial2.show();
		// Hides this dialog and brings the first setup dialog back to the front. The query built
		// so far is kept.
		origSetupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupDial2.dispose();
				setupDial.show();
				setupDial.toFront();
			}
		});
		countHelpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doHelpDialog();
			}
		});
		leftParenButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Undo keeps only one level. Each action overwrites prevQuery, so a second undo
				// restores the same text again.
				prevQuery = dynamicQuery;
				dynamicQuery += " ( ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		rightParenButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevQuery = dynamicQuery;
				dynamicQuery += " ) ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		undoButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Both the summary and the SQL are restored to their values from just before the
				// last action.
				printString = prevPrintString;
				dynamicQuery = prevQuery;
				sqlStatementT.setText(prevQuery);
			}
		});
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printString = "";
				prevPrintString = "";
				// Calling setSelectedIndex fires each list's listener, and those listeners append
				// to dynamicQuery. dynamicQuery must therefore be reset after these calls, not
				// before, or the appended text would remain.
				genderC.setSelectedIndex(0);
				raceC.setSelectedIndex(0);
				clubsC.setSelectedIndex(0);
				specialC.setSelectedIndex(0);
				sblcC.setSelectedIndex(0);
				sportsC.setSelectedIndex(0);
				feesC.setSelectedIndex(0);
				programsC.setSelectedIndex(0);
				leaveC.setSelectedIndex(0);
				entryC.setSelectedIndex(0);
				lunchC.setSelectedIndex(0);
				printString = "";
				prevPrintString = "";
				// Restores the query text captured when the fields were initialized.
				dynamicQuery = origQuery;
				sqlStatementT.setText(dynamicQuery);
			}
		});
		andButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " AND ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " AND ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		genderButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " GENDER ";
				prevQuery = dynamicQuery;
				// The column handlers open a parenthesis, and the value listeners close it. The
				// parenthesis only balances if a value is chosen after the column and operator.
				dynamicQuery = dynamicQuery + " (stgender ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		lunchB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " LUNCH ";
				prevQuery = dynamicQuery;
				dynamicQuery += " (stlunch ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		leaveB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " LEAVE CODE ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " (stlcode ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		entryB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " ENTRY CODE ";
				prevQuery = dynamicQuery;
				dynamicQuery += " (stecode ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		clubsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " CLUB ";
				prevQuery = dynamicQuery;
				// The multi-slot columns open two parentheses. The value listener closes the inner
				// one after the first slot and the outer one after the last slot.
				dynamicQuery = dynamicQuery + " ((stclubs0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		programsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " PROGRAMS ";
				prevQuery = dynamicQuery;
				// This joins the student table to the programs table by student id. The value
				// listener later closes the three parentheses opened here.
				dynamicQuery = dynamicQuery + " ((stu0001.stsidno = programs.prsidno) AND" +
												" (((programs.prprograms0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		sportsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " SPORTS ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " ((stsport0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		feesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " FEES ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " ((stfee0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		specialButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " SPECIAL CODES ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " ((stspec0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});		
		equalButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " EQUALS ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " = ";
				// The operator is remembered in action. The value listeners use it to choose
				// between the not-equal form, which also accepts NULL, the equal form and the
				// range form, and they repeat it for every numbered slot. It stays set until
				// another operator button is pressed.
				action = " = ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		notEqualButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " DOES NOT EQUAL ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " != ";
				action = " != ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		lessThanButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " IS LESS THAN ";
				prevQuery = dynamicQuery;
				// The LESS THAN button emits "<=", so the bound is inclusive. The GREATER THAN
				// button below emits ">=" in the same way.
				dynamicQuery = dynamicQuery + " <= ";
				action = " <= ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		greaterThanButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " IS GREATER THAN ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " >= ";
				action = " >= ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		raceButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " RACE ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " (stethnic ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		orButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " OR ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " OR ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		sblcButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " SBLC ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " (stfcode ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		genderC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				// Each value listener records the undo state first, then takes the code from the
				// selected item.
				searchString = genderC.getSelectedItem().toString().trim();
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				// Only real codes are parsed. The code is the text before the first whitespace.
				// For example, "AB  Some text" gives searchCode "AB".
				if (genderC.getSelectedIndex() > 1) {
					while (!Character.isWhitespace(myChar)) {
						myChar = searchString.charAt(stringSlot);
						Object temp = new Character(myChar).toString();
						if (!temp.equals(" ")) {
							searchCode += temp;
						}
						stringSlot++;
					}
					printString += " " + searchCode + " ";
				}
				if (genderC.getSelectedIndex() == 1) {
					printString += " ALL ";
					// For ALL, the trailing operator is dropped so that IS NOT NULL can follow the
					// column. This fires when the first '=' lies in the last three characters. For
					// example, with a length of 14 the index must exceed 10, as with "(stgender  =
					// ". Removing three characters then strips " = ".
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					// ALL means any non-null value. This branch closes the parenthesis opened by
					// genderButton.
					dynamicQuery += " IS NOT NULL)";
				} else if (action.equals(" != ")) {
					// In SQL, NULL compared with != is not true. The explicit IS NULL therefore
					// counts students with no value as "not equal".
					dynamicQuery += " '" + searchCode + "' OR stgender IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		lunchC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				searchString = lunchC.getSelectedItem().toString().trim();
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				// Indexes 1 and 2 are NONE and ALL here, so parsing starts at index 3.
				if (lunchC.getSelectedIndex() > 2) {
					while (!Character.isWhitespace(myChar)) {
						myChar = searchString.charAt(stringSlot);
						Object temp = new Character(myChar).toString();
						if (!temp.equals(" ")) {
							searchCode += temp;
						}
						stringSlot++;
					}
					printString += " " + searchCode + " ";
				} if (lunchC.getSelectedIndex() == 1) {
					printString += " NONE ";
					// NONE ignores the chosen operator and tests only for NULL. Any operator
					// already added stays in the text before IS NULL.
					dynamicQuery += " IS NULL)";
				} else if (lunchC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL)";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stlunch IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		raceC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				searchString = raceC.getSelectedItem().toString().trim();
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				if (raceC.getSelectedIndex() > 1) {
					while (!Character.isWhitespace(myChar)) {
						myChar = searchString.charAt(stringSlot);
						Object temp = new Character(myChar).toString();
						if (!temp.equals(" ")) {
							searchCode += temp;
						}
						stringSlot++;
					}
					printString += " " + searchCode + " ";
				}
				if (raceC.getSelectedIndex() == 1) {
					printString += " ALL ";
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL)";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stethnic IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		leaveC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				// goOn stays false for the blank, NONE and ALL entries, so the loop is skipped and
				// searchCode stays empty.
				goOn = false;
				searchString = leaveC.getSelectedItem().toString().trim();
				if (leaveC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				// This line runs for every entry. For NONE and ALL it appends only the spaces
				// around an empty searchCode.
				printString += " " + searchCode + " ";
				if (leaveC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) ";
				} else if (leaveC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) ";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stlcode IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		entryC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = entryC.getSelectedItem().toString().trim();
				if (entryC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (entryC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) ";
				} else if (entryC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) ";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stecode IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		sblcC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = sblcC.getSelectedItem().toString().trim();
				if (sblcC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (sblcC.getSelectedIndex() == 1) {
					printString += " ALL RETAINED ";
					// Index 1 expands into a fixed list of retained codes OR'ed together. Index 2
					// expands into promotion codes plus NULL. Both start with " = ", so the
					// operator button is not expected for these entries.
					dynamicQuery += " = 'F' OR stfcode = 'T' OR stfcode = 'X' " +
					              "OR stfcode = 'B' OR stfcode = 'V' OR stfcode " +
					              "= 'L' OR stfcode = 'A') ";
				} else if (sblcC.getSelectedIndex() == 2) {
					printString += " ALL PROMOTIONS ";
					dynamicQuery += " = 'S' OR stfcode = 'C' OR stfcode = 'P' " +
					"OR stfcode IS NULL) ";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stfcode IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		programsC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = programsC.getSelectedItem().toString().trim();
				if (programsC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				// The programs branch tests the text ALL and NONE directly instead of the index.
				if (searchString.equals("ALL")) {
					printString += " ALL ";
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					// ALL for programs: any of slots 0 to 13 is non-null and active on asofDate. A
					// slot counts as active when its begin date is on or before asofDate and its
					// end date is on or after it. A NULL date means that side has no limit. The
					// comparison is done on strings, so asofDate must sort in the same order as
					// the stored dates.
					dynamicQuery += " IS NOT NULL) "
					+ "AND ((programs.prprogrambegdate0 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate0 IS NULL) AND (programs.prprogramenddate0" +
					" >= '" + asofDate + "' OR programs.prprogramenddate0 IS NULL))) OR" +
					" (programs.prprograms1 IS NOT NULL AND ((programs.prprogrambegdate1 <= '" +
					asofDate + "' OR" + " programs.prprogrambegdate1 IS NULL) AND (programs.prprogramenddate1" +
					" >= '" + asofDate + "' OR programs.prprogramenddate1 IS NULL))) OR" +
					" (programs.prprograms2 IS NOT NULL AND ((programs.prprogrambegdate2 <= '" +
					asofDate + "' OR programs.prprogrambegdate2 IS NULL) AND" +
					" (programs.prprogramenddate2 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate2 IS NULL))) OR (programs.prprograms3 IS NOT" +
					" NULL AND ((programs.prprogrambegdate3 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate3 IS NULL) AND" +
					" (programs.prprogramenddate3 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate3 IS NULL))) OR (programs." +
					"prprograms4 IS NOT NULL AND ((programs.prprogrambegdate4 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate4 IS NULL) AND" +
					" (programs.prprogramenddate4 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate4 IS NULL))) OR (programs.prprograms5 IS NOT" +
					" NULL AND ((programs.prprogrambegdate5 <= '" +
					asofDate + "' OR" + " programs.prprogrambegdate5 IS NULL) AND" +
					" (programs.prprogramenddate5 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate5 IS NULL))) OR (programs.prprograms6 IS NOT" +
					" NULL AND ((programs.prprogrambegdate6 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate6 IS NULL) AND" +
					" (programs.prprogramenddate6 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate6 IS NULL))) OR (programs.prprograms7 IS" +
					" NOT NULL AND ((programs.prprogrambegdate7 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate7 IS NULL) AND" +
					" (programs.prprogramenddate7 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate7 IS NULL))) OR (programs.prprograms8 IS" +
					" NOT NULL AND ((programs.prprogrambegdate8 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate8 IS NULL) AND" +
					" (programs.prprogramenddate8 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate8 IS NULL))) OR (programs.prprograms9" +
					" IS NOT NULL AND ((programs.prprogrambegdate9 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate9 IS NULL) AND" +
					" (programs.prprogramenddate9 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate9 IS NULL))) OR (programs.prprograms10 IS" +
					" NOT NULL AND ((programs.prprogrambegdate10 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate10 IS NULL) AND (programs.prprogramenddate10" +
					" >= '" + asofDate + "' OR programs.prprogramenddate10 IS NULL))) OR" +
					" (programs.prprograms11 IS NOT NULL" +
					" AND ((programs.prprogrambegdate11 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate11 IS NULL) AND (programs.prprogramenddate11" +
					" >= '" + asofDate + "' OR programs.prprogramenddate11 IS NULL))) OR" +
					" (programs.prprograms12 IS NOT NULL AND ((programs.prprogrambegdate12 <= '" +
					asofDate + "' OR" + " programs.prprogrambegdate12 IS NULL) AND" +
					" (programs.prprogramenddate12 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate12 IS NULL))) OR (programs.prprograms13" +
					" IS NOT NULL AND ((programs.prprogrambegdate13 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate13 IS NULL) AND" +
					" (programs.prprogramenddate13 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate13 IS NULL)))))";
					
				} else if (searchString.equals("NONE")) {
					printString += " NONE ";
					// NONE: every program slot is NULL, or the row does not belong to the student.
					// This closes the join condition opened by programsButton.
					dynamicQuery += " IS NULL)) " +
					"AND (programs.prprograms1 IS NULL) AND " +
					"(programs.prprograms2 IS NULL) AND " +
					"(programs.prprograms3 IS NULL) AND " +
					"(programs.prprograms3 IS NULL) AND " +
					"(programs.prprograms4 IS NULL) AND " +
					"(programs.prprograms5 IS NULL) AND " +
					"(programs.prprograms6 IS NULL) AND " +
					"(programs.prprograms7 IS NULL) AND " +
					"(programs.prprograms8 IS NULL) AND " +
					"(programs.prprograms9 IS NULL) AND " +
					"(programs.prprograms10 IS NULL) AND " +
					"(programs.prprograms11 IS NULL) AND " +
					"(programs.prprograms12 IS NULL) AND " +
					"(programs.prprograms13 IS NULL)) OR (stu0001.stsidno != programs.prsidno))";
					
				} else if (action.equals(" = ")) {
					// Equal: the student matches if any slot holds the code and that slot is
					// active on asofDate, so the slots are OR'ed together.
					dynamicQuery = dynamicQuery + " '" + searchCode + "') "
					+ " AND ((programs.prprogrambegdate0 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate0 IS NULL) AND (programs.prprogramenddate0" +
					" >= '" + asofDate + "' OR programs.prprogramenddate0 IS NULL))) OR" +
					" (programs.prprograms1 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate1" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate1 IS NULL) AND" +
					" (programs.prprogramenddate1 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate1 IS NULL))) OR (programs.prprograms2 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate2" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate2 IS NULL) AND (programs.prprogramenddate2" +
					" >= '" + asofDate + "' OR programs.prprogramenddate2 IS NULL))) OR" +
					" (programs.prprograms3 " + action + " '" + searchCode + "' " +
					" AND " + "((programs.prprogrambegdate3" + " <= '" + asofDate + "'" +
					" or programs.prprogrambegdate3 IS NULL) AND" +
					" (programs.prprogramenddate3 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate3 IS NULL))) OR (programs.prprograms4 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate4" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate4 IS NULL) AND (programs.prprogramenddate4" +
					" >= '" + asofDate + "' OR programs.prprogramenddate4 IS NULL))) OR" +
					" (programs.prprograms5 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate5" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate5 IS NULL) AND" +
					" (programs.prprogramenddate5 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate5 IS NULL))) OR (programs.prprograms6 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate6" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate6 IS NULL) AND (programs.prprogramenddate6" +
					" >= '" + asofDate + "' OR programs.prprogramenddate6 IS NULL))) OR" +
					" (programs.prprograms7 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate7" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate7 IS NULL) AND" +
					" (programs.prprogramenddate7 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate7 IS NULL))) OR (programs.prprograms8 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate8" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate8 IS NULL) AND (programs.prprogramenddate8" +
					" >= '" + asofDate + "' OR programs.prprogramenddate8 IS NULL)))" +
					" OR (programs.prprograms9 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate9" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate9 IS NULL) AND" +
					" (programs.prprogramenddate9 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate9 IS NULL))) OR (programs.prprograms10 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate10" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate10 IS NULL) AND (programs.prprogramenddate10" +
					" >= '" + asofDate + "' OR programs.prprogramenddate10 IS NULL))) OR" +
					" (programs.prprograms11 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate11" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate11 IS NULL) AND" +
					" (programs.prprogramenddate11 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate11 IS NULL))) OR (programs.prprograms12 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate12" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate12 IS NULL) AND (programs.prprogramenddate12" +
					" >= '" + asofDate + "' OR programs.prprogramenddate12 IS NULL))) OR" +
					" (programs.prprograms13 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate13" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate13 IS NULL) AND" +
					" (programs.prprogramenddate13 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate13 IS NULL)))))";					
				} else if (action.equals(" != ")) {
					// Not equal: every slot must differ from the code or be NULL, so the slots are
					// AND'ed together. Each slot is also limited to its active date window.
					dynamicQuery = dynamicQuery + " '" + searchCode + "' " + "OR " + 
					"programs.prprograms0 IS NULL) AND " +
					"((programs.prprogrambegdate0 <= " +  "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate0 IS NULL) AND (programs.prprogramenddate0" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate0 IS NULL))) AND" +
					" ((programs.prprograms1 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms1 IS NULL) AND ((programs.prprogrambegdate1" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate1 IS NULL) AND" +
					" (programs.prprogramenddate1 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate1 IS NULL))) AND ((programs.prprograms2 " + action + " '" +
					searchCode + "' OR programs.prprograms2 IS NULL) AND" + " ((programs.prprogrambegdate2 <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate2 IS NULL) AND (programs.prprogramenddate2" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate2 IS NULL))) AND" +
					" ((programs.prprograms3 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms3 IS NULL) AND ((programs.prprogrambegdate3" + " <= " + "'" + asofDate + "'" +
					" or programs.prprogrambegdate3 IS NULL) AND" +
					" (programs.prprogramenddate3 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate3 IS NULL))) AND ((programs.prprograms4 " + action + " '" + searchCode + "' OR " +
					"programs.prprograms4 IS NULL) AND" + " ((programs.prprogrambegdate4" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate4 IS NULL) AND (programs.prprogramenddate4" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate4 IS NULL))) AND" +
					" ((programs.prprograms5 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms5 IS NULL) AND ((programs.prprogrambegdate5" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate5 IS NULL) AND" +
					" (programs.prprogramenddate5 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate5 IS NULL))) AND ((programs.prprograms6 " + action + " '" + searchCode + "' OR " +
					"programs.prprograms6 IS NULL) AND" + " ((programs.prprogrambegdate6" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate6 IS NULL) AND (programs.prprogramenddate6" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate6 IS NULL))) AND" +
					" ((programs.prprograms7 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms7 IS NULL) AND ((programs.prprogrambegdate7" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate7 IS NULL) AND" +
					" (programs.prprogramenddate7 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate7 IS NULL))) AND ((programs.prprograms8 " + action + " '" + searchCode + "' OR " +
					"programs.prprograms8 IS NULL) AND" + " ((programs.prprogrambegdate8" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate8 IS NULL) AND (programs.prprogramenddate8" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate8 IS NULL))) AND" +
					" ((programs.prprograms9 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms9 IS NULL) AND" + " ((programs.prprogrambegdate9" +
					" <= " + "'" + asofDate + "'" + " OR" + " programs.prprogrambegdate9 IS NULL) AND" +
					" (programs.prprogramenddate9 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate9 IS NULL))) AND ((programs.prprograms10 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms10 IS NULL) AND" + " ((programs.prprogrambegdate10" + " <= " + 
					"'" + asofDate + "'" + " OR" + " programs.prprogrambegdate10 IS NULL) AND (programs.prprogramenddate10" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate10 IS NULL))) AND" +
					" ((programs.prprograms11 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms11 IS NULL) AND ((programs.prprogrambegdate11" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate11 IS NULL) AND" +
					" (programs.prprogramenddate11 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate11 IS NULL))) AND ((programs.prprograms12 " + action + " '" + searchCode + "' OR " +
					"programs.prprograms12 IS NULL) AND" + " ((programs.prprogrambegdate12" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate12 IS NULL) AND (programs.prprogramenddate12" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate12 IS NULL))) AND" +
					" ((programs.prprograms13 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms13 IS NULL) AND ((programs.prprogrambegdate13" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate13 IS NULL) AND" +
					" (programs.prprogramenddate13 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate13 IS NULL)))))";				
				} else {
					
					// Range operators: every slot must satisfy the comparison within its date
					// window. Here a NULL slot does not pass.
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"((programs.prprogrambegdate0 <= " +  "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate0 IS NULL) AND (programs.prprogramenddate0" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate0 IS NULL))) AND" +
					" (programs.prprograms1 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate1" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate1 IS NULL) AND" +
					" (programs.prprogramenddate1 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate1 IS NULL))) AND (programs.prprograms2 " + action + " '" +
					searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate2" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate2 IS NULL) AND (programs.prprogramenddate2" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate2 IS NULL))) AND" +
					" (programs.prprograms3 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate3" + " <= " + "'" + asofDate + "'" +
					" or programs.prprogrambegdate3 IS NULL) AND" +
					" (programs.prprogramenddate3 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate3 IS NULL))) AND (programs.prprograms4 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate4" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate4 IS NULL) AND (programs.prprogramenddate4" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate4 IS NULL))) AND" +
					" (programs.prprograms5 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate5" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate5 IS NULL) AND" +
					" (programs.prprogramenddate5 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate5 IS NULL))) AND (programs.prprograms6 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate6" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate6 IS NULL) AND (programs.prprogramenddate6" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate6 IS NULL))) AND" +
					" (programs.prprograms7 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate7" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate7 IS NULL) AND" +
					" (programs.prprogramenddate7 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate7 IS NULL))) AND (programs.prprograms8 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate8" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate8 IS NULL) AND (programs.prprogramenddate8" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate8 IS NULL))) AND" +
					" (programs.prprograms9 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate9" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate9 IS NULL) AND" +
					" (programs.prprogramenddate9 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate9 IS NULL))) AND (programs.prprograms10 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate10" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate10 IS NULL) AND (programs.prprogramenddate10" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate10 IS NULL))) AND" +
					" (programs.prprograms11 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate11" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate11 IS NULL) AND" +
					" (programs.prprogramenddate11 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate11 IS NULL))) AND (programs.prprograms12 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate12" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate12 IS NULL) AND (programs.prprogramenddate12" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate12 IS NULL))) AND" +
					" (programs.prprograms13 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate13" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate13 IS NULL) AND" +
					" (programs.prprogramenddate13 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate13 IS NULL)))))";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		clubsC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = clubsC.getSelectedItem().toString().trim();
				if (clubsC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				// NONE requires all of slots 0 to 9 to be NULL.
				if (clubsC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) AND (stclubs1 IS NULL) AND (stclubs2 IS NULL)" +
					" AND (stclubs3 IS NULL) AND (stclubs4 IS NULL) and (stclubs5 IS NULL)" +
					" AND (stclubs6 IS NULL) AND (stclubs7 IS NULL) AND (stclubs8 IS NULL)" +
					" AND (stclubs9 IS NULL))";
				} else if (clubsC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					// ALL is true if any slot is non-null.
					dynamicQuery += " IS NOT NULL) OR (stclubs1 IS NOT NULL) OR" +
					" (stclubs2 IS NOT NULL) OR (stclubs3 IS NOT NULL) OR " +
					"(stclubs4 IS NOT NULL) OR (stclubs5 IS NOT NULL) OR" +
					" (stclubs6 IS NOT NULL) OR (stclubs7 IS NOT NULL)" +
					" OR (stclubs8 IS NOT NULL) OR (stclubs9 IS NOT NULL))";

				} else if (action.equals(" = ")) {
					// Equal: the code may appear in any of slots 0 to 9.
					dynamicQuery = dynamicQuery + " '" + searchCode + "') OR " +
					"stclubs1 " + action + " '" + searchCode + "' OR" +
					" stclubs2 " + action + " '" + searchCode + "' OR" +
					" stclubs3 " + action + "'" + searchCode + "'" +
					" OR stclubs4 " + action + " '" + searchCode + "'" + 
					" OR stclubs5 " + action + " '" + searchCode + "' OR" +
					" stclubs6 " + action + " '" + searchCode + "' OR" +
					" stclubs7 " + action + " '" + searchCode + "' OR" +
					" stclubs8 " + action + " '" + searchCode + "' OR" +
					" stclubs9 " + action + " '" + searchCode + "')";
				} else if (action.equals(" != ")) {
					// Not equal: no slot may hold the code. An empty slot is accepted.
					dynamicQuery = dynamicQuery + " '" + searchCode + "' or " +
					"stclubs0 IS NULL)" + " AND (stclubs1 " + action + " '" + searchCode + "' or" +
					" stclubs1 IS NULL) AND (stclubs2 " + action + " '" + searchCode + "' or" +
					" stclubs2 IS NULL) AND (stclubs3 " + action + "'" + searchCode + "'" +
					" OR stclubs3 IS NULL) AND (stclubs4 " + action + " " +
					"'" + searchCode + "'" + " OR stclubs4 IS NULL) AND (stclubs5 " + action + " '" + searchCode + "'" +
					" or stclubs5 IS NULL) AND (stclubs6 " + action + " '" +
					searchCode + "' or stclubs6 IS NULL) AND (stclubs7 " + action + " '" +
					searchCode + "' or stclubs7 IS NULL) AND (stclubs8 " + action + " '" +
					searchCode + "'" + " or stclubs8 IS NULL) AND" +
					" (stclubs9 " + action + " '" + searchCode + "' or stclubs9 IS NULL))";				
				} else {
					// Range operators: every slot must satisfy the comparison.
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"stclubs1 " + action + " '" + searchCode + "' AND" +
					" stclubs2 " + action + " '" + searchCode + "' AND" +
					" stclubs3 " + action + "'" + searchCode + "'" +
					" AND stclubs4 " + action + " '" + searchCode + "'" + 
					" AND stclubs5 " + action + " '" + searchCode + "' AND" +
					" stclubs6 " + action + " '" + searchCode + "' AND" +
					" stclubs7 " + action + " '" + searchCode + "' AND" +
					" stclubs8 " + action + " '" + searchCode + "' AND" +
					" stclubs9 " + action + " '" + searchCode + "')";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		
		specialC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = specialC.getSelectedItem().toString().trim();
				if (specialC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (specialC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) AND (stspec1 IS NULL) AND (stspec2 IS NULL)" +
					" AND (stspec3 IS NULL) AND (stspec4 IS NULL) AND (stspec5 IS NULL)" +
					" AND (stspec6 IS NULL) AND (stspec7 IS NULL) AND (stspec8 IS NULL)" +
					" AND (stspec9 IS NULL))";
				} else if (specialC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) OR (stspec1 IS NOT NULL) OR" +
					" (stspec2 IS NOT NULL) OR (stspec3 IS NOT NULL) OR " +
					"(stspec4 IS NOT NULL) OR (stspec5 IS NOT NULL) OR" +
					" (stspec6 IS NOT NULL) OR (stspec7 IS NOT NULL)" +
					" OR (stspec8 IS NOT NULL) OR (stspec9 IS NOT NULL))";

				} else if (action.equals(" = ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') OR " +
					"stspec1 " + action + " '" + searchCode + "' OR" +
					" stspec2 " + action + " '" + searchCode + "' OR" +
					" stspec3 " + action + "'" + searchCode + "'" +
					" OR stspec4 " + action + " '" + searchCode + "'" + 
					" OR stspec5 " + action + " '" + searchCode + "' OR" +
					" stspec6 " + action + " '" + searchCode + "' OR" +
					" stspec7 " + action + " '" + searchCode + "' OR" +
					" stspec8 " + action + " '" + searchCode + "' OR" +
					" stspec9 " + action + " '" + searchCode + "')";
				} else if (action.equals(" != ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "' or " +
					"stspec0 IS NULL)" + " AND (stspec1 " + action + " '" + searchCode + "' or" +
					" stspec1 IS NULL) AND (stspec2 " + action + " '" + searchCode + "' or" +
					" stspec2 IS NULL) AND (stspec3 " + action + "'" + searchCode + "'" +
					" or stspec3 IS NULL) AND (stspec4 " + action + " " +
					"'" + searchCode + "'" + " or stspec4 IS NULL) AND (stspec5 " + action + " '" + searchCode + "'" +
					" or stspec5 IS NULL) AND (stspec6 " + action + " '" +
					searchCode + "' or stspec6 IS NULL) AND" +
					" (stspec7 " + action + " '" +
					searchCode + "' or stspec7 IS NULL) AND" +
					" (stspec8 " + action + " '" +
					searchCode + "' or stspec8 IS NULL) AND" +
					" (stspec9 " + action + " '" +
					searchCode + "' or stspec9 IS NULL))";				
				} else {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"stspec1 " + action + " '" + searchCode + "' AND" +
					" stspec2 " + action + " '" + searchCode + "' AND" +
					" stspec3 " + action + "'" + searchCode + "'" +
					" AND stspec4 " + action + " '" + searchCode + "'" + 
					" AND stspec5 " + action + " '" + searchCode + "' AND" +
					" stspec6 " + action + " '" + searchCode + "' AND" +
					" stspec7 " + action + " '" + searchCode + "' AND" +
					" stspec8 " + action + " '" + searchCode + "' AND" +
					" stspec9 " + action + " '" + searchCode + "')";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		
		sportsC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = sportsC.getSelectedItem().toString().trim();
				if (sportsC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (sportsC.getSelectedIndex() == 1) {
					printString += " NONE ";
					// Sports has only slots 0 to 7, unlike clubs and special codes, which have
					// slots 0 to 9.
					dynamicQuery += " IS NULL) AND (stsport1 IS NULL) AND (stsport2 IS NULL)" +
					" AND (stsport3 IS NULL) AND (stsport4 IS NULL) AND (stsport5 IS NULL)" +
					" AND (stsport6 IS NULL) AND (stsport7 IS NULL))";
				} else if (sportsC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) OR (stsport1 IS NOT NULL) OR" +
					" (stsport2 IS NOT NULL) OR (stsport3 IS NOT NULL) OR " +
					"(stsport4 IS NOT NULL) OR (stsport5 IS NOT NULL) OR" +
					" (stsport6 IS NOT NULL) OR (stsport7 IS NOT NULL))";

				} else if (action.equals(" = ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') OR " +
					"stsport1 " + action + " '" + searchCode + "' OR" +
					" stsport2 " + action + " '" + searchCode + "' OR" +
					" stsport3 " + action + "'" + searchCode + "'" +
					" OR stsport4 " + action + " '" + searchCode + "'" + 
					" OR stsport5 " + action + " '" + searchCode + "' OR" +
					" stsport6 " + action + " '" + searchCode + "' OR" +
					" stsport7 " + action + " '" + searchCode + "')";
				} else if (action.equals(" != ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "' or " +
					"stsport0 IS NULL)" + " AND (stsport1 " + action + " '" + searchCode + "' or" +
					" stsport1 IS NULL) AND (stsport2 " + action + " '" + searchCode + "' or" +
					" stsport2 IS NULL) AND (stsport3 " + action + "'" + searchCode + "'" +
					" or stsport3 IS NULL) AND (stsport4 " + action + " " +
					"'" + searchCode + "'" + " or stsport4 IS NULL) AND (stsport5 " + action + " '" + searchCode + "'" +
					" or stsport5 IS NULL) AND (stsport6 " + action + " '" +
					searchCode + "' or stsport6 IS NULL) AND" +
					" (stsport7 " + action + " '" +
					searchCode + "' or stsport7 IS NULL))";				
				} else {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"stsport1 " + action + " '" + searchCode + "' AND" +
					" stsport2 " + action + " '" + searchCode + "' AND" +
					" stsport3 " + action + "'" + searchCode + "'" +
					" AND stsport4 " + action + " '" + searchCode + "'" + 
					" AND stsport5 " + action + " '" + searchCode + "' AND" +
					" stsport6 " + action + " '" + searchCode + "' AND" +
					" stsport7 " + action + " '" + searchCode + "')";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
				
		feesC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = feesC.getSelectedItem().toString().trim();
				if (feesC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (feesC.getSelectedIndex() == 1) {
					printString += " NONE ";
					// Fees use slots 0 to 10 for NONE and ALL. The operator forms below extend to
					// slot 11.
					dynamicQuery += " IS NULL) AND (stfee1 IS NULL) AND (stfee2 IS NULL)" +
					" AND (stfee3 IS NULL) AND (stfee4 IS NULL) AND (stfee5 IS NULL)" +
					" AND (stfee6 IS NULL) AND (stfee7 IS NULL) AND (stfee8 IS NULL)" +
					" AND (stfee9 IS NULL) AND (stfee10 IS NULL))";
				} else if (feesC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.indexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) OR (stfee1 IS NOT NULL) OR" +
					" (stfee2 IS NOT NULL) OR (stfee3 IS NOT NULL) OR " +
					"(stfee4 IS NOT NULL) OR (stfee5 IS NOT NULL) OR" +
					" (stfee6 IS NOT NULL) OR (stfee7 IS NOT NULL)" +
					" OR (stfee8 IS NOT NULL) OR (stfee9 IS NOT NULL) OR" +
					" (stfee10 IS NOT NULL))";

				} else if (action.equals(" = ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') OR " +
					"stfee1 " + action + " '" + searchCode + "' OR" +
					" stfee2 " + action + " '" + searchCode + "' OR" +
					" stfee3 " + action + "'" + searchCode + "'" +
					" OR stfee4 " + action + " '" + searchCode + "'" + 
					" OR stfee5 " + action + " '" + searchCode + "' OR" +
					" stfee6 " + action + " '" + searchCode + "' OR" +
					" stfee7 " + action + " '" + searchCode + "' OR" +
					" stfee8 " + action + " '" + searchCode + "' OR" +
					" stfee9 " + action + " '" + searchCode + "' OR stfee10 " + action + " '" + searchCode + "' OR stfee11" + 
					action + " '" + searchCode + "')";
				} else if (action.equals(" != ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "' or " +
					"stfee0 IS NULL)" + " AND (stfee1 " + action + " '" + searchCode + "' or" +
					" stfee1 IS NULL) AND (stfee2 " + action + " '" + searchCode + "' or" +
					" stfee2 IS NULL) AND (stfee3 " + action + "'" + searchCode + "'" +
					" or stfee3 IS NULL) AND (stfee4 " + action + " " +
					"'" + searchCode + "'" + " or stfee4 IS NULL) AND (stfee5 " + action + " '" +
					searchCode + "'" + " or stfee5 IS NULL) AND" +
					" (stfee6 " + action + " '" +
					searchCode + "' or stfee6 IS NULL) AND" +
					" (stfee7 " + action + " '" +
					searchCode + "' or stfee7 IS NULL) AND (stfee8 " + action + " '" +
					searchCode + "' or stfee8 IS NULL) AND (stfee9 " + action + " '" +
					searchCode + "' or stfee9 IS NULL) AND (stfee10 " + action + " '" +
					searchCode + "' or stfee10 IS NULL) AND" +
					"(stfee11 " + action + " '" +
					searchCode + "' or stfee11 IS NULL))";				
				} else {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"stfee1 " + action + " '" + searchCode + "' AND" +
					" stfee2 " + action + " '" + searchCode + "' AND" +
					" stfee3 " + action + "'" + searchCode + "'" +
					" AND stfee4 " + action + " '" + searchCode + "'" + 
					" AND stfee5 " + action + " '" + searchCode + "' AND" +
					" stfee6 " + action + " '" + searchCode + "' AND" +
					" stfee7 " + action + " '" + searchCode + "' AND" +
					" stfee8 " + action + " '" + searchCode + "' AND" +
					" stfee9 " + action + " '" + searchCode + "' AND" +
					" stfee10 " + action + " '" + searchCode + "' AND" +
					" stfee11 " + action + " '" + searchCode + "')";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		
		
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A list with no selection gives a NullPointerException, which is ignored.
				// UpdateMemberTable still runs with the previous values.
				try {
					schoolYearS = yearComboBox.getSelectedItem().toString().trim();
					AsofS = asofsetupT.getText();
					asofT.setText(AsofS);
				} catch (NullPointerException mp) {}
				UpdateMemberTable();
				setupDial2.dispose();
			}
		});
		asofsetupT.addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				// The date picker writes into the field first, and the value is then copied into
				// AsofS.
				showDate(asofsetupT);
				AsofS = asofsetupT.getText();
				System.out.println(AsofS);
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel puts the first setup screen's controls back to the values saved there.
				// Any missing selection is skipped through the ignored NullPointerException.
				setupDial2.dispose();
				try {
					yearComboBox.setSelectedIndex(schoolYearIndex);
					gradefromC.setSelectedIndex(fromGradeIndex);
					gradetoC.setSelectedIndex(toGradeIndex);
					schoolfromT.setText(fromSchoolS);
					schooltoT.setText(toSchoolS);
					distfromT.setText(fromDistS);
					disttoT.setText(toDistS);
					asofsetupT.setText(AsofS);
				} catch (NullPointerException npe) {}
			}
		});
	}
}
