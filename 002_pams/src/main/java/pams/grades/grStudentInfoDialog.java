/*
 * Shows a modal, read-only window of one student's identity, contact, enrollment and permission
 * details, and can print the same data as a one-page sheet. Each constructor stores a
 * studentRecord and a grContext, then calls init. When given a grStudent, the constructor first
 * copies it into a studentRecord. init builds one horizontal Box row per topic inside a vertical
 * BoxLayout, queries the photo and internet permissions from the database, and shows the dialog.
 * Because the dialog is modal, showing it blocks until it is hidden. The Print button hands the
 * inner Document Printable to a PrinterJob, and Document draws from the same record and permission
 * flags.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Types.studentRecord;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.BrowserLauncher;
import pams.misc.MiscFunctions;
import pams.misc.PictureTest;

/**
 * Student Information dialog
 */
public class grStudentInfoDialog
	extends JDialog
	implements ActionListener {

	private static final String TITLE = "Student Information";

	private static final String EMPTY = "";

	/**
	 * Background color of the content pane, set in init; LTGREEN below colors the two buttons.
	 */
	private static final Color YELLOW = new Color(250, 251, 206);

	private static final Color LTGREEN = new Color(139, 229, 184);

	/**
	 * Text color of the email fields, which open a mailto link when clicked.
	 */
	private static final Color BLUE = new Color(0, 0, 255);

	private static final Color BLACK = new Color(0, 0, 0);

	private static final Color WHITE = new Color(255, 255, 255);

	/**
	 * Label texts carry trailing spaces that push the field after each label to the right within
	 * its row.
	 */
	private static final String studentLabelName = "Student:  ";

	private static final String homeroomLabelName = "Homeroom: ";

	private static final String addressLabelName = "Address: ";

	private static final String addressLabelName2 = "Address: ";

	private static final String add911LabelName = "     911:     ";

	private static final String add911LabelName2 = "     911:     ";

	/**
	 * Indexed by MOTHER, FATHER, GUARDIAN and EMERGENCY, so this order must match those constants,
	 * 0 to 3.
	 */
	private static final String[] titleLabelNames = {
		"Mother:        ",
		"Father:          ",
		"Guardian:     ",
		"Emergency: "};

	private static final String commentLabelName = "Comments: ";

	/**
	 * Also serves as the action command compared in actionPerformed, because a JButton's command
	 * defaults to its text.
	 */
	private static final String printButtonName = "Print";

	private static final String cancelButtonName = "Close";

	/**
	 * Contact indexes passed to createNameTextField; each one selects both a switch case there and
	 * a titleLabelNames entry.
	 */
	private static final int MOTHER = 0;

	private static final int FATHER = 1;

	private static final int GUARDIAN = 2;

	private static final int EMERGENCY = 3;

	/**
	 * Each holds the field a create helper returned for its row. For multi-field rows that is the
	 * field the helper returns: studentTextField gets the grade field and sidnoTextField gets the
	 * gender field.
	 */
	private JTextField studentTextField;

	private JTextField sidnoTextField;

	private JTextField homeroomTextField;

	private JTextField addressTextField;

	private JTextField addressTextField2;

	private JTextField add911TextField;

	private JTextField add911TextField2;

	private JTextField motherTextField;

	private JTextField motherEmail;

	private JTextField motherLanguage;

	private JTextField fatherTextField;

	private JTextField fatherEmail;

	private JTextField fatherLanguage;

	private JTextField guardianTextField;

	private JTextField guardianEmail;

	private JTextField guardianLanguage;

	private JTextField emergencyTextField;

	private JTextField entryTextField;

	private JTextField permsTextField;

	private JTextArea commentTextArea;

	/**
	 * Either "Y" or "N". getPermissions resets and sets these, createPermTextField shows them and
	 * Document prints them, so getPermissions must run before both.
	 */
	private String photoPerm = "N";

	private String internetPerm = "N";

	/**
	 * The record that every widget and the printout read from. Each constructor assigns it before
	 * init, which dereferences it at once.
	 */
	private studentRecord student;

	/**
	 * Supplies the data link and the district, school and year that scope the permission query in
	 * getPermissions.
	 */
	private grContext context;

	private Vector headers = new Vector(Arrays.asList(new String[] {"district",
		"school",
		"lname",
		"fname",
		"midname",
		"sidno",
		"address1",
		"address2",
		"city",
		"state",
		"zip",
		"hphone",
		"gender",
		"ethnic",
		"bdate",
		"bstate",
		"ssan",
		"stateid",
		"grade",
		"year",
		"locker",
		"edate",
		"ldate",
		"ecode",
		"lcode",
		"cdate",
		"homeroom",
		"team",
		"mbus",
		"ebus",
		"stucell",
		"father",
		"femp",
		"fwknum",
		"mother",
		"memp",
		"mwknum",
		"guardian",
		"gwknum",
		"emergency",
		"ephone",
		"comments",
		"pic",
		"alarms"}));

	/**
	 * Creates and shows the dialog for a studentRecord.
	 */
	public grStudentInfoDialog(JFrame parent,
		grContext contextObject,
		studentRecord studentRecordObject)
		throws Exception {
		// Passing true for modal makes setVisible in init block, so this constructor returns only
		// once the dialog is hidden.
		super(parent, TITLE, true);
		student = studentRecordObject;
		context = contextObject;
		init();
	}

	/**
	 * Creates and shows the dialog for a studentRecord.
	 */
	public grStudentInfoDialog(JDialog parent,
		grContext contextObject,
		studentRecord studentRecordObject)
		throws Exception {
		super(parent, TITLE, true);
		student = studentRecordObject;
		context = contextObject;
		init();
	}

	/**
	 * Creates and shows the dialog for a studentRecord.
	 */
	public grStudentInfoDialog(JDialog parent,
		grContext contextObject,
		studentRecord studentRecordObject,
		String tracer)
		throws Exception {
		super(parent, TITLE, true);
		student = studentRecordObject;
		context = contextObject;
		init();
	}

	/**
	 * Creates and shows the dialog for a studentRecord with a new context.
	 */
	public grStudentInfoDialog(Master masterObject,
		JFrame parent,
		String district,
		String school,
		String year,
		studentRecord studentRecordObject)
		throws Exception {
		super(parent, TITLE, true);
		// The new context gets district, school and year before init, because getPermissions binds
		// all three as query parameters.
		context = new grContext(masterObject, false, false, true);
		context.setDistrict(district);
		context.setSchool(school);
		context.setYear(year);
		
		student = studentRecordObject;
		init();
	}

	/**
	 * Creates and shows the dialog for a grStudent.
	 */
	public grStudentInfoDialog(JFrame parent,
		grContext contextObject,
		grStudent studentRecordObject)
		throws Exception {
		super(parent, TITLE, true);
		// Must run before init, which reads the converted record at once.
		convertStudentRecord(studentRecordObject);
		context = contextObject;
		init();
	}

	/**
	 * Creates and shows the dialog for a grStudent.
	 */
	public grStudentInfoDialog(JDialog parent,
		grContext contextObject,
		grStudent studentRecordObject)
		throws Exception {
		super(parent, TITLE, true);
		convertStudentRecord(studentRecordObject);
		context = contextObject;
		init();
	}

	/**
	 * Creates and shows the dialog for a grStudent.
	 */
	public grStudentInfoDialog(JDialog parent,
		grContext contextObject,
		grStudent studentRecordObject,
		String tracer)
		throws Exception {
		super(parent, TITLE, true);
		convertStudentRecord(studentRecordObject);
		context = contextObject;
		init();
	}

	/**
	 * Creates and shows the dialog for a grStudent with a new context.
	 */
	public grStudentInfoDialog(Master masterObject,
		JFrame parent,
		String district,
		String school,
		String year,
		grStudent studentRecordObject)
		throws Exception {
		super(parent, TITLE, true);
		context = new grContext(masterObject, false, false, true);
		context.setDistrict(district);
		context.setSchool(school);
		context.setYear(year);

		convertStudentRecord(studentRecordObject);
		init();
	}

	/**
	 * Converts a grStudent record to a studentRecord
	 * @param grstudent the student to convert
	 */
	private void convertStudentRecord(grStudent grstudent) {
		// Builds a new studentRecord and copies names, entry and leave data, addresses, contact
		// emails and languages, homeroom and comments through getters. Phones come from the public
		// area and number fields. For example, mArea and mPhone1 become the mother's home area and
		// number, and mArea2 and mPhone2 become her work ones.
		student = new studentRecord();
		student.setStsidno(grstudent.getSidno());
		student.setStfname(grstudent.getFirstName());
		student.setStmidname(grstudent.getMiddleName());
		student.setStlname(grstudent.getLastName());
		student.setStsuffix(grstudent.getSuffixName());
		student.setStedate(grstudent.getEntryDate());
		student.setStecode(grstudent.getEntryCode());
		student.setStldate(grstudent.getLeaveDate());
		student.setStlcode(grstudent.getLeaveCode());
		student.setStaddress1(grstudent.getAddress());
		student.setStaddress2(grstudent.getAddress2());
		student.setStaddress1911(grstudent.get911Address());
		student.setStaddress2911(grstudent.get911Address2());
		student.setStmemail(grstudent.getMotherEmail());
		student.setStmlanguage(grstudent.getMotherLanguage());
		student.setStfemail(grstudent.getFatherEmail());
		student.setStflanguage(grstudent.getFatherLanguage());
		student.setStgemail(grstudent.getGuardianEmail());
		student.setStglanguage(grstudent.getGuardianLanguage());
		student.setSthomeroom(grstudent.getHomeroom());
		student.setStcomments(grstudent.getComments());
		student.setStmlname(grstudent.getMotherName());
		student.setStmhomeph(grstudent.mArea);
		student.setStmhomeph1(grstudent.mPhone1);
		student.setStmworkph(grstudent.mArea2);
		student.setStmworkph1(grstudent.mPhone2);
		student.setStflname(grstudent.getFatherName());
		student.setStfhomeph(grstudent.fArea);
		student.setStfhomeph1(grstudent.fPhone1);
		student.setStfworkph(grstudent.fArea2);
		student.setStfworkph1(grstudent.fPhone2);
		student.setStglname(grstudent.getGuardianName());
		student.setStghomeph(grstudent.gArea);
		student.setStghomeph1(grstudent.gPhone1);
		student.setStgworkph(grstudent.gArea2);
		student.setStgworkph1(grstudent.gPhone2);
		student.setStelname(grstudent.getEmergencyName());
		student.setStehomeph(grstudent.eArea);
		student.setStehomeph1(grstudent.ePhone1);
		student.setSteworkph(grstudent.eArea2);
		student.setSteworkph1(grstudent.ePhone2);
	}

	/**
	 * Initializes the dialog
	 */
	private void init() throws Exception {
		// Rows are added top to bottom, each followed by a 5-pixel vertical strut, so each row
		// sits 5 pixels below the one before.
		Container rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);

		// Create name text field
		studentTextField = createStudentLabeledTextField(
			studentLabelName,
			student.getFullName(),
			15,
			rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create phone number text field
		sidnoTextField =
			createSidnoTextField(
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create address text field
		addressTextField =
			createLabeledTextField(
				addressLabelName,
				student.getStaddress1(),
				15,
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		addressTextField2 =
			createLabeledTextField(
				addressLabelName2,
				student.getStaddress2(),
				15,
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		add911TextField =
			createLabeledTextField(
				add911LabelName,
				student.getStaddress1911(),
				15,
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		add911TextField2 =
			createLabeledTextField(
				add911LabelName2,
				student.getStaddress2911(),
				15,
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create mother's name text field
		motherTextField = createNameTextField(MOTHER, rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		motherEmail =
			createLabeledEmailField(
				"        Email:          ",
				student.getStmemail(),
				student.getStmlanguage(),
				20,
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create father's name text field
		fatherTextField = createNameTextField(FATHER, rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		fatherEmail =
			createLabeledEmailField(
				"        Email:          ",
				student.getStfemail(),
				student.getStflanguage(),
				20,
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create guardian's name text field
		guardianTextField = createNameTextField(GUARDIAN, rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		guardianEmail =
			createLabeledEmailField(
				"        Email:          ",
				student.getStgemail(),
				student.getStglanguage(),
				20,
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create emergency name text field
		emergencyTextField = createNameTextField(EMERGENCY, rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create homeroom text field
		homeroomTextField =
			createLabeledTextField(
				homeroomLabelName,
				student.getSthomeroom(),
				15,
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create comments text area
		commentTextArea =
			createLabeledTextArea(
				commentLabelName,
				student.getStcomments(),
				rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create enter and leave text field
		entryTextField = createCodeTextField(rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Must come before createPermTextField, which copies photoPerm and internetPerm into its
		// fields when it creates them.
		getPermissions(student.getStsidno());
		permsTextField = createPermTextField(rootPane);
		rootPane.add(Box.createVerticalStrut(5));

		// Create print and close buttons
		Box buttonBox = new Box(BoxLayout.X_AXIS);

		JButton okayButton = new JButton(printButtonName);
		okayButton.setBackground(LTGREEN);
		okayButton.addActionListener(this);
		buttonBox.add(okayButton);

		JButton cancelButton = new JButton(cancelButtonName);
		cancelButton.setBackground(LTGREEN);
		cancelButton.addActionListener(this);
		buttonBox.add(cancelButton);

		rootPane.add(buttonBox);

		// pack sizes the window to the rows' preferred sizes. setVisible then blocks because the
		// dialog is modal, so it has to stay the last step.
		pack();
		setVisible(true);
	}

	/*
	 * Loads the photo and internet permissions of the student
	 */
	private void getPermissions(String sidno) {
		// Both flags start at "N", so when there is no matching row, a null column or a query
		// failure, the student shows "N".
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		photoPerm = "N";
		internetPerm = "N";
		try {
			pstmt =
				context.getDataLink().prepareStatement(
					"SELECT SAPERM_PHOTO_VT, SAPERM_ACCES_IN FROM STUADD WHERE SADISTRICT = ? AND SASCHOOL = ? AND SAYEAR = ? AND SASIDNO = ? ",
					false);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, sidno);
			grContext.debug(pstmt.toString(), 1);
			rs = pstmt.executeQuery();
			// With several matching rows, one "Y" in any row is enough, because a later "N" never
			// resets a flag. Trimming means a padded value such as "Y " still counts.
			while (rs.next()) {
				String value1 =
					rs.getString(1) != null ? rs.getString(1).trim() : "N";
				String value2 =
					rs.getString(2) != null ? rs.getString(2).trim() : "N";
				if (value1.equals("Y"))
					photoPerm = "Y";
				if (value2.equals("Y"))
					internetPerm = "Y";
			}
		} catch (SQLException e) {
			// A SQL failure is only logged at debug level 2, and the dialog still opens with
			// whatever flags were set before the failure.
			grContext.debug(e.getMessage(), 2);
		} finally {
			/*
			 * Clean up the result set and statement
			 */
			if (rs != null) {
				// The result set is closed before its statement, each in its own try, so a failed
				// close of one does not skip the other; close errors are ignored.
				try {
					rs.close();
					rs = null;
				} catch (SQLException ignore) {
				}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (SQLException ignore) {
				}
			}
		}

	}

	/**
	 * Creates the phone, sidno, birthdate, age, ethnic and gender fields
	 * @return the last created text field
	 */
	private JTextField createSidnoTextField(
		Container parent) {
		// Builds one row of six read-only label and field pairs. The fields are created in turn
		// through the same variable, so only the last one, gender, is returned.
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel("Phone:     ");
		label.setForeground(BLACK);
		box.add(label);

		JTextField textField;
		textField = new JTextField(formatPhone(student.getSthphone(), student.getSthphone1()), 8);
		// BoxLayout stretches a component up to its maximum size. Capping that at the preferred
		// size keeps the field at its column width instead of filling the row; the same cap recurs
		// in the rows below.
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		JLabel label2 = new JLabel("  Sidno:  ");
		label2.setForeground(BLACK);
		box.add(label2);

		textField = new JTextField(student.getStsidno(), 6);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		JLabel label3 = new JLabel("  Birthdate:");
		label3.setForeground(BLACK);
		box.add(label3);

		textField = new JTextField(student.getStbirthdate(), 6);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		JLabel ageLabel = new JLabel(" Age:");
		ageLabel.setForeground(BLACK);
		box.add(ageLabel);

		textField = new JTextField(student.getStage(), 2);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		JLabel label4 = new JLabel("  Ethnic:");
		label4.setForeground(BLACK);
		box.add(label4);

		textField = new JTextField(student.getStethnic(), 2);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		JLabel label5 = new JLabel("  Gender:");
		label5.setForeground(BLACK);
		box.add(label5);

		textField = new JTextField(student.getStgender(), 2);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		parent.add(box);
		return textField;
	}

	/**
	 * Creates the student name and grade fields
	 * @return the grade text field
	 */
	private JTextField createStudentLabeledTextField(
		String labelName,
		String defaultValue,
		int size,
		Container parent) {
		// The name field has no maximum-size cap, so it absorbs the spare row width while the
		// capped grade field stays two columns wide.
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		box.add(label);

		JTextField textField = new JTextField(defaultValue, size);
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		JLabel gradeLabel = new JLabel(" Grade:");
		gradeLabel.setForeground(BLACK);
		box.add(gradeLabel);

		textField = new JTextField(student.getStgrade(), 2);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		parent.add(box);
		// Returns the grade field, not the name field, so the caller's reference points at the
		// grade.
		return textField;
	}

	/**
	 * Creates a labeled text field
	 * @return the text field
	 */
	private JTextField createLabeledTextField(
		String labelName,
		String defaultValue,
		int size,
		Container parent) {
		// The field is not capped, so it stretches across the row; size only sets its preferred
		// column count.
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		box.add(label);

		JTextField textField = new JTextField(defaultValue, size);
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		parent.add(box);
		return textField;
	}

	/**
	 * Creates a labeled email text field with a language field
	 * @return the email text field
	 */
	private JTextField createLabeledEmailField(
		String labelName,
		String defaultValue,
		String defaultValue2,
		int size,
		Container parent) {
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		box.add(label);

		// Declared final so the anonymous mouse listener can read the field's current text when
		// clicked.
		final JTextField textField = new JTextField(defaultValue, size);
		textField.setBackground(WHITE);
		textField.setForeground(BLUE);
		textField.setEditable(false);
		textField.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				String who = textField.getText();
				// make sure who has an email address
				if (who.indexOf("@") > -1) {
					try {
						// A click of any count triggers this. The field text is appended whole
						// after "mailto:", and a launch failure is only printed to the stack
						// trace.
						BrowserLauncher.openURL("mailto:" + who);
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
			}
		});
		box.add(textField);

		JLabel languageLabel = new JLabel(" Language:");
		languageLabel.setForeground(BLACK);
		box.add(languageLabel);

		// The language field shares the email field's column count and is not returned, so nothing
		// keeps a reference to it after creation.
		JTextField textField2 = new JTextField(defaultValue2, size);
		textField2.setBackground(WHITE);
		textField2.setForeground(BLACK);
		textField2.setEditable(false);
		box.add(textField2);

		parent.add(box);
		return textField;
	}

	/**
	 * Creates the permission text fields
	 * @return the internet access text field
	 */
	private JTextField createPermTextField(Container parent) {
		// Reads the flags as they stand at this call, so later changes to photoPerm or
		// internetPerm do not reach these fields. The field returned is the internet access one.
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel("Video/Photograph Permission: ");
		label.setForeground(BLACK);
		box.add(label);

		JTextField textField;
		textField = new JTextField(photoPerm, 1);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		label = new JLabel("    Internet Access On Campus: ");
		label.setForeground(BLACK);
		box.add(label);

		textField = new JTextField(internetPerm, 1);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		parent.add(box);
		return textField;
	}

	/**
	 * Creates enter and leave date and code fields
	 * @return the leave code text field
	 */
	private JTextField createCodeTextField(Container parent) {
		// Four capped label and field pairs in one row, with six columns for each date and two for
		// each code; only the leave code field is returned.
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel("Entry Date:");
		label.setForeground(BLACK);
		box.add(label);

		JTextField textField;
		textField = new JTextField(student.getStedate(), 6);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		label = new JLabel("    Entry Code:");
		label.setForeground(BLACK);
		box.add(label);

		textField = new JTextField(student.getStecode(), 2);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		label = new JLabel("       Leave Date:");
		label.setForeground(BLACK);
		box.add(label);

		textField = new JTextField(student.getStldate(), 6);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		label = new JLabel("    Leave Code:");
		label.setForeground(BLACK);
		box.add(label);

		textField = new JTextField(student.getStlcode(), 2);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		parent.add(box);
		return textField;
	}

	/**
	 * Creates a contact name text field with home and work phones
	 * @return the name text field
	 */
	private JTextField createNameTextField(int index, Container parent) {
		Box box = new Box(BoxLayout.X_AXIS);

		// For an index outside 0 to 3 these stay EMPTY, and titleLabelNames[index] below then
		// throws ArrayIndexOutOfBoundsException.
		String defaultValue = EMPTY;
		String defaultPhone = EMPTY;
		String defaultWork = EMPTY;

		switch (index) {
			case MOTHER :
				// Each case fills in the full name and formats the home and work phones from the
				// matching area and number getters.
				defaultValue = student.getMotherFullName();
				defaultPhone =
					formatPhone(student.getStmhomeph(), student.getStmhomeph1());
				defaultWork =
					formatPhone(student.getStmworkph(), student.getStmworkph1());
				break;

			case FATHER :
				defaultValue = student.getFatherFullName();
				defaultPhone =
					formatPhone(student.getStfhomeph(), student.getStfhomeph1());
				defaultWork =
					formatPhone(student.getStfworkph(), student.getStfworkph1());
				break;

			case GUARDIAN :
				defaultValue = student.getGuardianFullName();
				defaultPhone =
					formatPhone(student.getStghomeph(), student.getStghomeph1());
				defaultWork =
					formatPhone(student.getStgworkph(), student.getStgworkph1());
				break;

			case EMERGENCY :
				defaultValue = student.getEmergencyFullName();
				defaultPhone =
					formatPhone(student.getStehomeph(), student.getStehomeph1());
				defaultWork =
					formatPhone(student.getSteworkph(), student.getSteworkph1());
				break;
		}

		JLabel label = new JLabel(titleLabelNames[index]);
		label.setForeground(BLACK);
		box.add(label);

		// The name field gets 20 columns and each phone 8; all three are capped, so the row keeps
		// those widths.
		JTextField textField = new JTextField(defaultValue, 20);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		JLabel homeLabel = new JLabel(" Home:");
		homeLabel.setForeground(BLACK);
		box.add(homeLabel);

		JTextField textField2 = new JTextField(defaultPhone, 8);
		textField2.setMaximumSize(textField2.getPreferredSize());
		textField2.setBackground(WHITE);
		textField2.setEditable(false);
		box.add(textField2);

		JLabel workLabel = new JLabel(" Work:");
		workLabel.setForeground(BLACK);
		box.add(workLabel);

		JTextField textField3 = new JTextField(defaultWork, 8);
		textField3.setMaximumSize(textField3.getPreferredSize());
		textField3.setBackground(WHITE);
		textField3.setEditable(false);
		box.add(textField3);

		parent.add(box);
		return textField;
	}

	/**
	 * Formats phone numbers as (area)xxx-xxxx
	 * @return the formatted phone number
	 */
	private String formatPhone(String area, String value) {
		// A null area is shown as three spaces, so the parentheses keep roughly the width of a
		// three-digit code.
		area = (area != null ? area : "   ");
		// A number of seven or more characters gets a hyphen after its third character: area 555
		// with 1234567 gives (555)123-4567. A shorter number such as 12345 is kept whole and gives
		// (555)12345.
		value =
			(value.length() >= 7
				? value.substring(0, 3) + "-" + value.substring(3, value.length())
				: value);
		return "(" + area + ")" + value;
	}

	/**
	 * Creates a labeled text field
	 * @return the text field
	 */
	private JTextField createLabeledJTextField(
		String labelName,
		String defaultValue,
		Container parent) {
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		box.add(label);

		JTextField dateField = new JTextField(defaultValue, 6);
		dateField.setMaximumSize(dateField.getPreferredSize());
		dateField.setBackground(WHITE);
		dateField.setEditable(false);
		box.add(dateField);

		box.add(Box.createHorizontalGlue());
		parent.add(box);
		return dateField;
	}

	/**
	 * Creates a labeled number field
	 * @return the text field
	 */
	private JTextField createLabeledNumberField(
		String labelName,
		String defaultFieldValue,
		Container parent) {
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		box.add(label);

		JTextField textField = new JTextField(defaultFieldValue, 6);
		textField.setMaximumSize(textField.getPreferredSize());
		textField.setBackground(WHITE);
		textField.setEditable(false);
		box.add(textField);

		box.add(Box.createHorizontalGlue());
		parent.add(box);
		return textField;
	}

	/**
	 * Creates a labeled text area
	 * @return the text area
	 */
	private JTextArea createLabeledTextArea(
		String labelName,
		String defaultFieldValue,
		Container parent) {
		Box box = new Box(BoxLayout.X_AXIS);

		JLabel label = new JLabel(labelName);
		label.setForeground(BLACK);
		box.add(label);

		// Four rows by twenty columns; the text is set at creation, and the area is read-only.
		JTextArea textArea = new JTextArea(defaultFieldValue, 4, 20);
		textArea.setBackground(WHITE);
		textArea.setEditable(false);
		box.add(textArea);

		parent.add(box);
		return textArea;
	}

	/**
	 * Formats the student data into a row Vector.
	 * The sequence follows the headers.
	 * @return Vector
	 */
	private Vector populateDataRow() {
		Vector rowV = new Vector();
		Vector dataV = new Vector();
		PictureTest pt =
			new PictureTest(context.getSchool(), context.getDistrict(), context.getYear());
		pt.setPic(student.getStsidno(), 10);

		dataV.addElement(context.getDistrictName());
		dataV.addElement(context.getSchoolName());
		dataV.addElement(student.getStlname());
		dataV.addElement(student.getStfname());
		dataV.addElement(student.getStmidname());
		dataV.addElement(student.getStsidno());
		dataV.addElement(student.getStaddress1());
		dataV.addElement(student.getStaddress2());
		dataV.addElement("city");
		dataV.addElement("state");
		dataV.addElement("zip");
		dataV.addElement(
			formatPhone(student.getSthphone(), student.getSthphone1()));
		dataV.addElement(student.getStgender());
		dataV.addElement(student.getStethnic());
		dataV.addElement(student.getStbirthdate());
		dataV.addElement("bstate");
		dataV.addElement(student.getStssn());
		dataV.addElement("stateid");
		dataV.addElement(student.getStgrade());
		dataV.addElement(context.getYear());
		dataV.addElement("locker");
		dataV.addElement(student.getStedate());
		dataV.addElement(student.getStldate());
		dataV.addElement(student.getStecode());
		dataV.addElement(student.getStlcode());
		dataV.addElement("cdate");
		dataV.addElement(student.getSthomeroom());
		dataV.addElement("team");
		dataV.addElement("mbus");
		dataV.addElement("ebus");
		dataV.addElement("stucell");
		dataV.addElement(student.getFatherFullName());
		dataV.addElement("femp");
		dataV.addElement(
			formatPhone(student.getStfworkph(), student.getStfworkph1()));
		dataV.addElement(student.getMotherFullName());
		dataV.addElement("memp");
		dataV.addElement(
			formatPhone(student.getStmworkph(), student.getStmworkph1()));
		dataV.addElement(student.getGuardianFullName());
		dataV.addElement(
			formatPhone(student.getStgworkph(), student.getStgworkph1()));
		dataV.addElement(student.getEmergencyFullName());
		dataV.addElement(
			formatPhone(student.getSteworkph(), student.getSteworkph1()));
		dataV.addElement(student.getStcomments());
		dataV.addElement(pt.getFilePath());
		dataV.addElement("alarms");

		rowV.addElement(dataV);
		return rowV;
	}

	/**
	 * Handles the print and close buttons
	 * @param e the button event
	 */
	public void actionPerformed(ActionEvent e) {
		// Comparing the command against the button-text constants identifies which button was
		// pressed.
		String event = e.getActionCommand();
		if (event.equals(printButtonName)) {
			PrinterJob printJob = PrinterJob.getPrinterJob();

			// A Book holding one Document page in the default page format, so the print system
			// asks Document for page index 0.
			Book book = new Book();
			book.append(new Document(context, student), printJob.defaultPage(), 1);

			printJob.setPageable(book);

			// printDialog returns false when the user cancels, and then nothing is printed; print
			// errors are only written to the stack trace.
			if (printJob.printDialog()) {
				try {
					printJob.print();
				} catch (Exception PrintException) {
					PrintException.printStackTrace();
				}
			}
		} else if (event.equals(cancelButtonName)) {
			// Hiding ends the modal wait in init's setVisible, and dispose releases the window's
			// native resources.
			setVisible(false);
			dispose();
		}
	}

	/**
	 * Embedded class used to print a document
	 */
	private class Document implements Printable {

		/**
		 * References passed in from the dialog. The class also reads the outer photoPerm and
		 * internetPerm flags and calls the outer formatPhone.
		 */
		grContext context;
		studentRecord student;

		// Font definitions
		Font Font18 = new Font("helvetica", Font.BOLD, 18);
		/**
		 * All fonts are bold Helvetica. Sizes are in points, the same unit as the 72-per-inch page
		 * coordinates used below.
		 */
		Font Font12 = new Font("helvetica", Font.BOLD, 12);
		Font Font10 = new Font("helvetica", Font.BOLD, 10);
		Font Font6 = new Font("helvetica", Font.BOLD, 6);

		/**
		 * thisPage counts page advances and lastPage remembers the last index requested. Both
		 * start at -1, so the first call counts as a new page.
		 */
		int thisPage = -1;
		int lastPage = -1;

		// Need these to build the reports
		float INCH = 72.0f;

		Document(
			grContext context,
			studentRecord student) {
			this.student = student;
			this.context = context;
		}

		public int print(Graphics g, PageFormat pageFormat, int page) {
			// The print system may call print more than once for the same index, and only a higher
			// index bumps thisPage. For page 0, the first call makes both counters 0 and later
			// calls leave them at 0, so each call returns PAGE_EXISTS.
			if (lastPage < page)
				thisPage++;
			lastPage = page;

			// Graphics 2D graphics object
			Graphics2D g2d = (Graphics2D) g;
			// Set the drawable area inset by half an inch
			g2d.setClip(36, 36, 540, 720);

			// Set the imageable area of the paper
			Paper p = new Paper();
			// A new Paper is US Letter, 612 by 792 points. Insetting 36 points leaves 540 by 720,
			// which is half-inch margins on every side and matches the clip set above.
			p.setImageableArea(36, 36, 540, 720);
			pageFormat.setPaper(p);
			p = null;
			// Set the printable area
			int xc = 36;
			// These are read back from the replaced paper, so in portrait they give yc 36, ww 540
			// and hh 720; the x origin is fixed at 36.
			int yc = (int) pageFormat.getImageableY();
			int ww = (int) pageFormat.getImageableWidth();
			int hh = (int) pageFormat.getImageableHeight();
			pageFormat = null;

			// Translate the top left of the drawable area
			g2d.translate(xc, yc);
			// After the translate, (0,0) is the top-left of the printable area, and every
			// coordinate below is relative to it.
			g2d.setPaint(Color.black);
			g2d.setStroke(new BasicStroke(1.0f));

			// Draw header box
			double curr = 54.0d;
			// A frame 54 points (three-quarters of an inch) tall across the full width holds the
			// school name, the date and the title.
			Rectangle2D.Double border2 = new Rectangle2D.Double(0, 0, ww, curr);
			g2d.draw(border2);
			g2d.setFont(Font6);
			g2d.drawString(
				context.getSchoolName(),
				9,
				9);
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date 9 points inside the frame's right edge. With ww 540 and a date
			// 120 points wide, x is 540 - 129 = 411.
			double currX =
				(double) ww - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int) currX, 9);

			// Blue title
			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
			// Compute title length from font metrics
			fontMetrics = g2d.getFontMetrics();
			String str = "STUDENT INFORMATION SHEET";
			// The title is centered using integer halves. With ww 540 and a title 300 points wide,
			// x is 270 - 150 = 120.
			int sLen = fontMetrics.stringWidth(str);
			// Compute starting position
			currX = (double) (ww / 2 - sLen / 2);
			// Center title and draw string
			g2d.drawString(str, (int) currX, 36);

			g2d.setFont(Font10);

			// Baseline of the first body row, 26 points below the 54-point frame. Each later row
			// adds 15 points, and a 30-point step marks a gap between sections.
			float LINE = 80;
			g2d.drawString("Student:", (float) 5, LINE);
			g2d.drawString(student.getFullName(), INCH, LINE);
			// Column positions are in points: labels at x 5, values at INCH (72), and the grade at
			// 72 * 5 + 45 = 405.
			g2d.drawString("Grade: " + student.getStgrade(), INCH * 5 + 45, LINE);

			LINE = LINE + 15;
			g2d.drawString("Sidno:", (float) 5, LINE);
			g2d.drawString(student.getStsidno(), INCH, LINE);
			g2d.drawString("Birthdate: " + student.getStbirthdate(), INCH * 2 - 9, LINE);
			g2d.drawString("Age: " + student.getStage(), INCH * 4 - 9, LINE);
			g2d.drawString("Ethnic: " + student.getStethnic(), INCH * 4 + 45, LINE);
			g2d.drawString("Gender: " + student.getStgender(), INCH * 5 + 45, LINE);

			LINE = LINE + 15;
			g2d.drawString("Phone:", (float) 5, LINE);
			g2d.drawString(
				formatPhone(student.getSthphone(), student.getSthphone1()),
				INCH,
				LINE);

			LINE = LINE + 15;
			g2d.drawString("Address:", (float) 5, LINE);
			g2d.drawString(student.getStaddress1(), INCH, LINE);
			LINE = LINE + 15;
			g2d.drawString(student.getStaddress2(), INCH, LINE);
			LINE = LINE + 15;
			g2d.drawString("911 Add:", (float) 5, LINE);
			g2d.drawString(student.getStaddress1911(), INCH, LINE);
			LINE = LINE + 15;
			g2d.drawString(student.getStaddress2911(), INCH, LINE);

			LINE = LINE + 30;
			g2d.drawString("Mother:", (float) 5, LINE);
			g2d.drawString(student.getMotherFullName(), INCH, LINE);
			g2d.drawString(
				"Home: " + formatPhone(student.getStmhomeph(), student.getStmhomeph1()),
				(INCH * 4),
				LINE);
			// Work phones start at 5.75 inches (414 points), to the right of home phones at 4
			// inches (288 points).
			g2d.drawString(
				"Work: " + formatPhone(student.getStmworkph(), student.getStmworkph1()),
				(float) (INCH * 5.75),
				LINE);
			LINE = LINE + 15;
			g2d.drawString("Email: " + student.getStmemail(), (float) 5, LINE);
			g2d.drawString("Language: " + student.getStmlanguage(), (INCH * 4), LINE);

			LINE = LINE + 15;
			g2d.drawString("Father:", (float) 5, LINE);
			g2d.drawString(student.getFatherFullName(), INCH, LINE);
			g2d.drawString(
				"Home: " + formatPhone(student.getStfhomeph(), student.getStfhomeph1()),
				(INCH * 4),
				LINE);
			g2d.drawString(
				"Work: " + formatPhone(student.getStfworkph(), student.getStfworkph1()),
				(float) (INCH * 5.75),
				LINE);
			LINE = LINE + 15;
			g2d.drawString("Email: " + student.getStfemail(), (float) 5, LINE);
			g2d.drawString("Language: " + student.getStflanguage(), (INCH * 4), LINE);

			LINE = LINE + 15;
			g2d.drawString("Guardian:", (float) 5, LINE);
			g2d.drawString(student.getGuardianFullName(), INCH, LINE);
			g2d.drawString(
				"Home: " + formatPhone(student.getStghomeph(), student.getStghomeph1()),
				(INCH * 4),
				LINE);
			g2d.drawString(
				"Work: " + formatPhone(student.getStgworkph(), student.getStgworkph1()),
				(float) (INCH * 5.75),
				LINE);
			LINE = LINE + 15;
			g2d.drawString("Email: " + student.getStgemail(), (float) 5, LINE);
			g2d.drawString("Language: " + student.getStglanguage(), (INCH * 4), LINE);

			LINE = LINE + 15;
			g2d.drawString("Emergency:", (float) 5, LINE);
			g2d.drawString(student.getEmergencyFullName(), INCH, LINE);
			g2d.drawString(
				"Home: " + formatPhone(student.getStehomeph(), student.getStehomeph1()),
				(INCH * 4),
				LINE);
			g2d.drawString(
				"Work: " + formatPhone(student.getSteworkph(), student.getSteworkph1()),
				(float) (INCH * 5.75),
				LINE);

			LINE = LINE + 30;
			g2d.drawString("Homeroom:", (float) 5, LINE);
			g2d.drawString(student.getSthomeroom(), INCH, LINE);
			LINE = LINE + 15;
			g2d.drawString("Comments:", (float) 5, LINE);
			StringTokenizer st = null;
			// The tokenizer splits on newlines and skips blank lines, because runs of delimiters
			// yield no empty tokens. Each remaining line is drawn at x 72, 15 points below the
			// previous one, so this block's height varies.
			st = new StringTokenizer(student.getStcomments(), "\n");
			int len = st.countTokens();
			for (int ii = 0; ii < len; ii++) {
				String s = st.nextToken();
				// isEmptyOrNull decides which tokens print as an empty string; the rest are
				// trimmed of surrounding whitespace.
				if (MiscFunctions.isEmptyOrNull(s)) {
					s = "";
				} else {
					s = s.trim();
				}
				g2d.drawString(s, INCH, LINE);
				LINE = LINE + 15;
			}
			// Rows after the comments are placed relative to wherever the comment lines ended.
			LINE = LINE + 30;

			g2d.drawString("Entry Date: " + student.getStedate(), (float) 5, LINE);
			g2d.drawString("ECode: " + student.getStecode(), (INCH * 2), LINE);
			g2d.drawString("Leave Date: " + student.getStldate(), (float) (INCH * 3.25), LINE);
			g2d.drawString("LCode: " + student.getStlcode(), (float) (INCH * 5.25), LINE);
			LINE = LINE + 15;
			// These are the flags getPermissions loaded in the outer dialog, so the printout
			// matches the permission fields on screen.
			g2d.drawString("Video/Photograph Permission: " + photoPerm, (float) 5, LINE);
			g2d.drawString(
				"Internet Access On Campus: " + internetPerm,
				(float) (INCH * 3.5),
				LINE);

			// Advertisement
			g2d.setFont(Font6);
			g2d.setPaint(Color.blue);
			currX = 9;
			// The footer baseline sits 5 points above the bottom of the printable area, which is y
			// 715 when hh is 720.
			curr = hh - 5;
			g2d.drawString(
				"Student Information by Acme Softworks - Software that Empowers Educators.",
				(int) currX,
				(int) curr);

			g2d.setPaint(Color.black);
			if (thisPage > lastPage)
				return Printable.NO_SUCH_PAGE;
			else
				return Printable.PAGE_EXISTS;
		}

		/**
		 * Code used to get right date from system clock.
		 */
		public String currentSystemDate() {
			// The pattern gives the full weekday name, full month name, two-digit day and
			// four-digit year, in the default locale.
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();
			// Adding three seconds means a call made in the last three seconds before midnight
			// formats the next day's date.
			realDate.add(Calendar.SECOND, 3);

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			return currdate;
		}

	}
}
