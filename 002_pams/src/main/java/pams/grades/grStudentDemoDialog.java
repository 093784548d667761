/*
 * Shows one student's demographic, address, family contact, entry/leave and permission details as
 * a modal, read-only dialog, and can print the same data as a one-page sheet. Each constructor
 * stores a context and a student record, either passed in or loaded by sidno through a context it
 * builds, and then calls init. init stacks one labeled row after another onto the content pane,
 * queries the two permission flags on the way, then packs and shows the dialog. The flags
 * photoPerm and internetPerm are shared state: they are read by the on-screen permission row and
 * later by the inner Document when it draws the printed page. The Print button hands a single-page
 * Book built on Document to the printer job, and Close disposes the dialog.
 */
package pams.grades;

import PamsCoreLib.stumaster.stStudentRecord;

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
 * Modal dialog that also serves as the listener for its own Print and Close buttons, matching them
 * by their label text.
 */
public class grStudentDemoDialog extends JDialog implements ActionListener
{
    private static final String TITLE               = "Student Information";
    private static final String EMPTY               = "";
    private static final Color YELLOW               = new Color(250,251,206);
    private static final Color LTGREEN              = new Color(139,229,184);
    private static final Color BLUE                 = new Color(0,0,255);
    private static final Color BLACK                = new Color(0,0,0);
    private static final Color WHITE                = new Color(255,255,255);
    private static final String studentLabelName    = "Student:  ";
    private static final String homeroomLabelName   = "Homeroom: ";
    private static final String addressLabelName    = "Address: ";
    private static final String addressLabelName2   = "Address: ";
    private static final String add911LabelName     = "     911:     ";
    private static final String add911LabelName2    = "     911:     ";
    /**
     * Row labels indexed by MOTHER, FATHER, GUARDIAN and EMERGENCY, so their order must stay in
     * step with those constants.
     */
    private static final String[] titleLabelNames   = { "Mother:        ", "Father:          ",
					"Guardian:     ", "Emergency: " };
    private static final String commentLabelName    = "Comments: ";
    private static final String printButtonName     = "Print";
    private static final String cancelButtonName    = "Close";

    /**
     * Indexes into titleLabelNames and the case values that createNameTextField switches on.
     */
    private static final int MOTHER    = 0;
    private static final int FATHER    = 1;
    private static final int GUARDIAN  = 2;
    private static final int EMERGENCY = 3;

    /**
     * Each of these holds whatever field a builder method returns, which for multi-field rows is
     * the last field added to the row rather than the one the name suggests.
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
     * Y/N flags filled by getPermissions and read by both createPermTextField and Document.print,
     * so they default to "N" until a query finds a "Y".
     */
    private String photoPerm = "N";
    private String internetPerm = "N";

    private stStudentRecord student;
    private grContext context;
    
    /**
     * Column names in the same positional order as the values that populateDataRow appends, 44 in
     * both lists, so adding or moving one column means changing both.
     */
    private Vector headers = new Vector(Arrays.asList(new String[] {
		"district", "school", "lname", "fname", "midname", "sidno",
		"address1", "address2", "city", "state", "zip", "hphone",
		"gender", "ethnic", "bdate", "bstate", "ssan", "stateid",
		"grade", "year", "locker", "edate", "ldate", "ecode", 
		"lcode", "cdate", "homeroom", "team", "mbus", "ebus",
		"stucell", "father", "femp", "fwknum", "mother", "memp",
		"mwknum", "guardian", "gwknum", "emergency", "ephone",
		"comments", "pic", "alarms" } ) );

    /**
     * Because init calls setVisible(true) on a modal dialog, each constructor blocks until the
     * dialog is closed.
     */
    public grStudentDemoDialog(JFrame parent, grContext context, stStudentRecord student) 
		throws Exception
    {
	super(parent, TITLE, true);

	this.student = student;
	this.context = context;
    
	init();
	
    }

    public grStudentDemoDialog(JDialog parent, grContext context, stStudentRecord student) 
		throws Exception
    {
	super(parent, TITLE, true);

	this.student = student;
	this.context = context;
    
	init();
	
    }

    public grStudentDemoDialog(JDialog parent, grContext context, 
				stStudentRecord student, String s) 
		throws Exception
    {
	super(parent, TITLE, true);

	this.student = student;
	this.context = context;
    
	init();
	
    }

    /**
     * The context must have district, school and year set before getStudent runs, since the query
     * binds all three from it.
     */
    public grStudentDemoDialog(Master m, JFrame parent, String district, 
				String school, String year, String sidno) 
		throws Exception
    {
	super(parent, TITLE, true);

	context = new grContext(m, false, false, true);
	context.setDistrict(district);
	context.setSchool(school);
	context.setYear(year);

	student = new stStudentRecord(getStudent(sidno));

	init();
	
    }

    /**
     * Returns a result set positioned on the first matching row, or null if preparing or running
     * the statement threw, since the exception is only logged.
     */
    private ResultSet getStudent(String sidno)
    {
	PreparedStatement pstmt = null;
	ResultSet rs = null;

	try
	{
		// Matches only rows not flagged old (STOLD <> 'Y') whose leave code is null or blank, so a
		// student who has left does not match this query.
		pstmt = context.getDataLink().prepareStatement(
			"SELECT * FROM STU0001 WHERE " +
			"STDISTRICT = ? AND STSCHOOL = ? AND STYEAR = ? " +
			"AND STSIDNO = ? AND STOLD <> 'Y' " +
			"AND (stlcode is null or RTRIM(stlcode) = '') ", 
			false);
		pstmt.setString(1, context.getDistrict() );
		pstmt.setString(2, context.getSchool() );
		pstmt.setString(3, context.getYear() );
		pstmt.setString(4, sidno);
		context.debug(pstmt.toString(),1);


		rs = pstmt.executeQuery();
		// Moves the cursor to the first row so the stStudentRecord constructor can read it without
		// calling next itself.
		rs.first();
	}
	catch(SQLException e)
	{
		context.debug(e.getMessage(),2);
	}

        return rs;
    }

    /**
     * Builds the rows top to bottom in the order they appear, with a 5-pixel vertical strut
     * between rows.
     */
    private void init() throws Exception
    {
	Container rootPane = getContentPane();
	rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
        rootPane.setBackground(YELLOW);
	
	Box box;
	JButton okayButton;
	
	/* student info */
	studentTextField = createStudentLabeledTextField(studentLabelName, student.getLegalName(), 
							 15, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	/* sidno info */
	sidnoTextField = createSidnoTextField(rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	/* address info */
	addressTextField = createLabeledTextField(addressLabelName, student.getAddress(), 15, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	addressTextField2 = createLabeledTextField(addressLabelName2, student.getAddress2(), 15, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	/* 911 address */
	add911TextField = createLabeledTextField(add911LabelName, student.get911Address(), 15, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	add911TextField2 = createLabeledTextField(add911LabelName2, student.get911Address2(), 15, rootPane);
	rootPane.add(Box.createVerticalStrut(5));


	/* name and contact information */
	motherTextField = createNameTextField(MOTHER, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	motherEmail = createLabeledEmailField("        Email:          ", student.getMotherEmail(), student.getMotherLanguage(), 20, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	fatherTextField = createNameTextField(FATHER, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	fatherEmail = createLabeledEmailField("        Email:          ", student.getFatherEmail(), student.getFatherLanguage(), 20, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	guardianTextField = createNameTextField(GUARDIAN, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	guardianEmail = createLabeledEmailField("        Email:          ", student.getGuardianEmail(), student.getGuardianLanguage(), 20, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	emergencyTextField = createNameTextField(EMERGENCY, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	/* homeroom and comments */
	homeroomTextField = createLabeledTextField(homeroomLabelName, student.getHomeroom(), 15, rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	commentTextArea = createLabeledTextArea(commentLabelName, student.getComments(), rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	/* entry and leave information */
	entryTextField = createCodeTextField(rootPane);
	rootPane.add(Box.createVerticalStrut(5));
	
	/* permissions for video/photos and Internet access */
	getPermissions(student.getSidno());
	permsTextField = createPermTextField(rootPane);
	rootPane.add(Box.createVerticalStrut(5));

	/* print and close buttons */
	box = new Box(BoxLayout.X_AXIS);
	okayButton = new JButton(printButtonName);
	okayButton.setBackground(LTGREEN);
	okayButton.addActionListener(this);
	box.add(okayButton);
	
	okayButton = new JButton(cancelButtonName);
	okayButton.setBackground(LTGREEN);
	okayButton.addActionListener(this);
	box.add(okayButton);
	
	rootPane.add(box);

	// pack sizes the dialog to the preferred sizes of the rows; setVisible then blocks the calling
	// constructor until the modal dialog closes.
	pack();
	setVisible(true);
	
    }

    /**
     * Resets both flags to "N", then ORs across every STUADD row for the student: a flag becomes
     * "Y" if any row holds "Y" after trimming. For example, rows (" Y", null) and ("N", "Y") give
     * photo "Y" and internet "Y"; no rows at all leaves both "N".
     */
    private void getPermissions(String sidno)
    {
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	photoPerm = "N";
	internetPerm = "N";

	try
	{
	    	pstmt = context.getDataLink().prepareStatement("SELECT SAPERM_PHOTO_VT, SAPERM_ACCES_IN FROM STUADD "
						+ "WHERE SADISTRICT = ? AND SASCHOOL = ? AND SAYEAR = ? AND SASIDNO = ? ",
						false);
	    	pstmt.setString(1, context.getDistrict() );
	    	pstmt.setString(2, context.getSchool() );
	    	pstmt.setString(3, context.getYear() );
	    	pstmt.setString(4, sidno);
	    	context.debug(pstmt.toString(),1);

	    	rs = pstmt.executeQuery();
		
	    	while (rs.next())
	    	{
			// A null column is treated as "N", and trimming lets padded values such as "Y " still
			// match.
			String value1 = (rs.getString(1) != null ? rs.getString(1).trim() : "N" );
			String value2 = (rs.getString(2) != null ? rs.getString(2).trim() : "N" );
			if (value1.equals("Y"))
				photoPerm = "Y";
			if (value2.equals("Y"))
				internetPerm = "Y";
	    	}
	}
	catch(SQLException e)
	{
	    // A query failure is only logged, leaving whichever flags were already set, "N" at worst.
	    context.debug(e.getMessage(),2);
	}
	finally
	{
		// Result set and statement are closed in finally so they are released whether the loop
		// finished or threw; close errors are ignored.
		if (rs != null) 
		{
			try 
			{ 
				rs.close(); 
				rs = null; 
			} 
			catch (SQLException ignore){}

		}

		if (pstmt != null) 
		{
			try 
			{ 
				pstmt.close(); 
				pstmt = null; 
			} 
			catch (SQLException ignore){}
		}
	}
    }


    /**
     * Builds the row with phone, sidno, birthdate, age, ethnic and gender, and returns only the
     * gender field, the last one created.
     */
    private JTextField createSidnoTextField(Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	JLabel tmp = new JLabel("Phone:     ");
	tmp.setForeground(BLACK);
	box.add(tmp);

	JTextField textField = new JTextField(student.getHomePhone(), 8);
	// Capping the maximum at the preferred size stops BoxLayout from stretching the short field
	// across the row.
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	tmp = new JLabel("  Sidno:  ");
	tmp.setForeground(BLACK);
	box.add(tmp);
	textField = new JTextField(student.getSidno(), 6);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	tmp = new JLabel("  Birthdate:");
	tmp.setForeground(BLACK);
	box.add(tmp);
	textField = new JTextField(student.getBirthdate(), 6);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	JLabel tmpAge = new JLabel(" Age:");
	tmpAge.setForeground(BLACK);
	box.add(tmpAge);
	textField = new JTextField(student.getAge(), 2);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	tmp = new JLabel("  Ethnic:");
	tmp.setForeground(BLACK);
	box.add(tmp);
	textField = new JTextField(student.getEthnic(), 2);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	tmp = new JLabel("  Gender:");
	tmp.setForeground(BLACK);
	box.add(tmp);
	textField = new JTextField(student.getGender(), 2);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);
	
	parent.add(box);
	return textField;
    }

    /**
     * Puts the legal name and the grade on one row; the returned field is the grade field, so
     * studentTextField refers to grade rather than the name.
     */
    private JTextField createStudentLabeledTextField(String labelName, String defaultValue, int size, Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	JLabel tmp = new JLabel(labelName);
	tmp.setForeground(BLACK);
	box.add(tmp);
	
	// This field gets no maximum size, so BoxLayout lets it grow to take the row's spare width.
	JTextField textField = new JTextField(defaultValue, size);
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	/* grade information */
	JLabel tmpGrade = new JLabel(" Grade:");
	tmpGrade.setForeground(BLACK);
	box.add(tmpGrade);
	textField = new JTextField(student.getGrade(), 2);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	parent.add(box);
	return textField;
    }

    /**
     * Single label plus one read-only field; the field has no size cap, so it widens with the
     * dialog.
     */
    private JTextField createLabeledTextField(String labelName, String defaultValue, int size, Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	JLabel tmp = new JLabel(labelName);
	tmp.setForeground(BLACK);
	box.add(tmp);
	
	JTextField textField = new JTextField(defaultValue, size);
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	parent.add(box);
	return textField;
    }

    /**
     * Returns the email field; the language field beside it is shown but not kept anywhere, and
     * both are given the same column width.
     */
    private JTextField createLabeledEmailField(String labelName, String defaultValue, String defaultValue2, int size, Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	JLabel tmp = new JLabel(labelName);
	tmp.setForeground(BLACK);
	box.add(tmp);
	
	final JTextField textField = new JTextField(defaultValue, size);
	textField.setBackground(WHITE);
	textField.setForeground(BLUE);
	textField.setEditable(false);

	textField.addMouseListener(new MouseAdapter()
	{
		// A click opens the default mail handler with a mailto address only if the text contains
		// "@", so empty or non-address text does nothing.
		public void mouseClicked(MouseEvent me)
		{
			String who = textField.getText();

			if (who.indexOf("@") > -1)
			{
				try
				{
					BrowserLauncher.openURL("mailto:" + who);
				}
				catch (IOException ioe)
				{
					// A failure to launch the mail handler is printed and otherwise ignored,
					// leaving the dialog open.
					ioe.printStackTrace();
				}
			}
		}
	});
	box.add(textField);

	JLabel tmp2 = new JLabel(" Language:");
	tmp2.setForeground(BLACK);
	box.add(tmp2);

	JTextField textField2 = new JTextField(defaultValue2, size);
	textField2.setBackground(WHITE);
	textField2.setForeground(BLACK);
	textField2.setEditable(false);
	box.add(textField2);

	parent.add(box);
	return textField;
    }

    /* permissions for internet access and video/photos */
    private JTextField createPermTextField(Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	JLabel tmp = new JLabel("Video/Photograph Permission: ");
	tmp.setForeground(BLACK);
	box.add(tmp);
	
	// The one-column fields hold the Y/N values that getPermissions left in the shared flags.
	JTextField textField = new JTextField(photoPerm, 1);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	tmp = new JLabel("    Internet Access On Campus: ");
	tmp.setForeground(BLACK);
	box.add(tmp);
	
	textField = new JTextField(internetPerm, 1);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	parent.add(box);
	// Returns the internet-access field, the last created in the row.
	return textField;
    }

    /* entry and leave codes and dates */
    private JTextField createCodeTextField(Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	JLabel tmp = new JLabel("Entry Date:");
	tmp.setForeground(BLACK);
	box.add(tmp);

	JTextField textField = new JTextField(student.getEntryDate(), 6);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	tmp = new JLabel("    Entry Code:");
	tmp.setForeground(BLACK);
	box.add(tmp);
	textField = new JTextField(student.getEntryCode(), 2);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	tmp = new JLabel("       Leave Date:");
	tmp.setForeground(BLACK);
	box.add(tmp);
	textField = new JTextField(student.getLeaveDate(), 6);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	tmp = new JLabel("    Leave Code:");
	tmp.setForeground(BLACK);
	box.add(tmp);
	textField = new JTextField(student.getLeaveCode(), 2);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	
	parent.add(box);
	return textField;
    }

    /**
     * i must be one of the four role constants; any value outside 0 to 3 throws at
     * titleLabelNames[i]. Returns the name field; the home and work phone fields are not kept.
     */
    private JTextField createNameTextField(int i, Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	String defaultValue = "";
	String defaultPhone = "";
	String defaultWork = "";

	// Chooses which of the student's name, home phone and work phone getters fill the row, e.g.
	// FATHER reads getFatherName, getFatherHomePhone and getFatherWorkPhone.
	switch (i)
	{
	case MOTHER:
	    defaultValue = student.getMotherName();
	    defaultPhone = student.getMotherHomePhone();
	    defaultWork = student.getMotherWorkPhone();
	    break;

	case FATHER:
	    defaultValue = student.getFatherName();
	    defaultPhone = student.getFatherHomePhone();
	    defaultWork = student.getFatherWorkPhone();
	    break;

	case GUARDIAN:
	    defaultValue = student.getGuardianName();
	    defaultPhone = student.getGuardianHomePhone();
	    defaultWork = student.getGuardianWorkPhone();
	    break;

	case EMERGENCY:
	    defaultValue = student.getEmergencyName();
	    defaultPhone = student.getEmergencyHomePhone();
	    defaultWork = student.getEmergencyWorkPhone();
	    break;
	}
	
	JLabel tmp = new JLabel(titleLabelNames[i]);
	tmp.setForeground(BLACK);
	box.add(tmp);
	JTextField textField = new JTextField(defaultValue, 20);
	textField.setMaximumSize(textField.getPreferredSize());
	textField.setBackground(WHITE);
	textField.setEditable(false);
	box.add(textField);

	/* get phone numbers */
	JLabel tmp2 = new JLabel(" Home:");
	tmp2.setForeground(BLACK);
	box.add(tmp2);

	JTextField textField2 = new JTextField(defaultPhone, 8);
	textField2.setMaximumSize(textField2.getPreferredSize());
	textField2.setBackground(WHITE);
	textField2.setEditable(false);
	box.add(textField2);

	JLabel tmp3 = new JLabel(" Work:");
	tmp3.setForeground(BLACK);
	box.add(tmp3);

	JTextField textField3 = new JTextField(defaultWork, 8);
	textField3.setMaximumSize(textField3.getPreferredSize());
	textField3.setBackground(WHITE);
	textField3.setEditable(false);
	box.add(textField3);

	parent.add(box);
	return textField;
    }


    /**
     * Six-column capped field followed by horizontal glue, which takes the leftover width so label
     * and field stay at the left edge.
     */
    private JTextField createLabeledJTextField(String labelName, String defaultValue, Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	JLabel tmp = new JLabel(labelName);
	tmp.setForeground(BLACK);
	box.add(tmp);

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
     * Same layout as createLabeledJTextField: capped six-column field with glue after it to keep
     * the row left-aligned.
     */
    private JTextField createLabeledNumberField(String labelName, String defaultFieldValue, Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	JLabel tmp = new JLabel(labelName);
	tmp.setForeground(BLACK);
	box.add(tmp);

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
     * Four-row, twenty-column read-only area; it has no scroll pane, so longer comments are cut
     * off by the area's own size.
     */
    private JTextArea createLabeledTextArea(String labelName, String defaultFieldValue, Container parent)
    {
	Box box = new Box(BoxLayout.X_AXIS);
	JLabel tmp = new JLabel(labelName);
	tmp.setForeground(BLACK);
	box.add(tmp);

	JTextArea textArea = new JTextArea(defaultFieldValue, 4, 20);
	textArea.setBackground(WHITE);
	textArea.setEditable(false);
	box.add(textArea);

	parent.add(box);
	return textArea;
    }

    /**
     * Builds one row whose values line up by position with the headers list, and wraps it in an
     * outer vector as a list of rows containing that single row.
     */
    private Vector populateDataRow()
    {
	Vector rowV = new Vector();
	Vector dataV = new Vector();

	// The picture helper is set up for this student before its file path is read for the pic
	// column near the end.
	PictureTest pt = new PictureTest(context.getSchool(), context.getDistrict(), context.getYear());
	pt.setPic(student.getSidno(),10);
	
	/* district */
	dataV.addElement(context.getDistrictName());

	/* school */
	dataV.addElement(context.getSchoolName());

	/* last name */
	dataV.addElement(student.getLastName());

	/* first name */
	dataV.addElement(student.getFirstName());

	/* middle name */
	dataV.addElement(student.getMiddleName());

	/* sidno */
	dataV.addElement(student.getSidno());

	/* address 1 */
	dataV.addElement(student.getAddress());

	/* address 2 */
	dataV.addElement(student.getAddress2());

	/* city */
	dataV.addElement("city");

	/* state */
	dataV.addElement("state");

	/* zip */
	dataV.addElement("zip");

	/* hphone */
	dataV.addElement(student.getHomePhone());

	/* gender */
	dataV.addElement(student.getGender());

	/* ethnic */
	dataV.addElement(student.getEthnic());

	/* birth date */
	dataV.addElement(student.getBirthdate());

	/* birth state */
	dataV.addElement("bstate");

	/* ssn */
	dataV.addElement(student.getSSAN());

	/* state id */
	dataV.addElement("stateid");

	/* grade */
	dataV.addElement(student.getGrade());

	/* year */
	dataV.addElement(context.getYear());

	/* locker */
	dataV.addElement("locker");

	/* entry date */
	dataV.addElement(student.getEntryDate());

	/* leave date */
	dataV.addElement(student.getLeaveDate());

	/* entry code */
	dataV.addElement(student.getEntryCode());

	/* leave code */
	dataV.addElement(student.getLeaveCode());

	/* cdate */
	dataV.addElement("cdate");

	/* homeroom */
	dataV.addElement(student.getHomeroom());

	/* team */
	dataV.addElement("team");

	/* mbus */
	dataV.addElement("mbus");

	/* ebus */
	dataV.addElement("ebus");

	/* stucell */
	dataV.addElement("stucell");

	/* father */
	dataV.addElement(student.getFatherName());

	/* femp */
	dataV.addElement("femp");

	/* fwknum */
	dataV.addElement(student.getFatherWorkPhone());

	/* mother */
	dataV.addElement(student.getMotherName());

	/* memp */
	dataV.addElement("memp");

	/* mwknum */
	dataV.addElement(student.getMotherWorkPhone());

	/* guardian */
	dataV.addElement(student.getGuardianName());

	/* gwknum */
	dataV.addElement(student.getGuardianWorkPhone());

	/* emergency */
	dataV.addElement(student.getEmergencyName());

	/* ephone */
	dataV.addElement(student.getEmergencyHomePhone());

	/* comments */
	dataV.addElement(student.getComments());

	/* pic */
	dataV.addElement(pt.getFilePath());

	/* alarms */
	dataV.addElement("alarms");

	// The outer vector holds the data vector itself as its only element, giving a one-row table.
	rowV.addElement(dataV);

	return rowV;
    }

    /**
     * The command strings equal the button labels, because a JButton's action command defaults to
     * its text, so renaming printButtonName or cancelButtonName means changing these comparisons
     * too.
     */
    public void actionPerformed(ActionEvent e)
    {
    	String event = e.getActionCommand();

    	if(event.equals("Print"))
    	{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			Book book = new Book();
			// The Book holds exactly one page, rendered by Document with the printer's default
			// page format, so print is asked only for page index 0.
			book.append(new Document(context, student), printJob.defaultPage(), 1);
			printJob.setPageable(book);
			// printDialog returns false when the user cancels, in which case nothing is sent to
			// the printer.
			if (printJob.printDialog())
			{
				try
				{
					printJob.print();
				}
				catch (Exception ex)
				{
					// Print failures are only printed to the console; the dialog stays open.
					ex.printStackTrace();
				}
			}
    	}
		else if(event.equals("Close"))
		{
			// Hiding and then disposing the modal dialog ends the blocking setVisible call in
			// init, so the constructor that opened it returns.
			this.setVisible(false);
			this.dispose();
		}
	}

	/**
	 * Draws the student sheet at fixed point positions; as an inner class it reads the outer
	 * dialog's photoPerm and internetPerm directly.
	 */
	private class Document implements Printable
	{
		grContext context;
		stStudentRecord student;

		/* set font types and sizes */
		Font Font18 = new Font("helvetica", Font.BOLD, 18);
		Font Font12 = new Font("helvetica", Font.BOLD, 12);
		Font Font10 = new Font("helvetica", Font.BOLD, 10);
		Font Font6 = new Font("helvetica", Font.BOLD, 6);

		/**
		 * Page counters used to choose the return value. Starting both at -1, the first call for
		 * page 0 sets thisPage to 0 and lastPage to 0, so 0 is returned; a repeated call for page
		 * 0 leaves thisPage at 0 and again returns 0.
		 */
		int thisPage = -1;  
		int lastPage = -1;

		/**
		 * Java2D printing works in points, 72 per inch, so INCH * n is n inches.
		 */
		float INCH = 72;

    	Document(grContext context, stStudentRecord student)
    	{
			this.student = student;
			this.context = context;
    	}

    	/**
    	 * Layout is fixed and single-page: the header box, the title, label/value rows at 15-point
    	 * steps with 30-point gaps between sections, the comment lines, and a footer at the bottom
    	 * of the area.
    	 */
    	public int print(Graphics g, PageFormat pageFormat, int page)
    	{
			if (lastPage < page)
				thisPage++;
	
			lastPage = page;
	
			Graphics2D g2d = (Graphics2D)g;
			// The clip and imageable area are half-inch margins on a letter-size page: 36 points
			// in from the left and top, 540 points wide (7.5 in) and 720 points tall (10 in).
			g2d.setClip(36,36,540, 720);
	
	
			Paper p = new Paper();
			p.setImageableArea(36,36,540,720);
			// The PageFormat passed in is given this paper, so the imageable Y, width and height
			// read just below come out as 36, 540 and 720 in portrait orientation.
			pageFormat.setPaper(p);
			p=null;
	
			int positionX = 36;
			int positionY = (int) pageFormat.getImageableY();
			int width  = (int) pageFormat.getImageableWidth();
			int height = (int) pageFormat.getImageableHeight();
			pageFormat = null;
	
	
			/* draw translation of coordinates */
			g2d.translate(positionX,positionY);
			g2d.setPaint(Color.black);
			g2d.setStroke(new BasicStroke(1));
	
			/* draw box around header */
			double posY = (INCH * .75);
			// Header box 0.75 inch (54 points) tall across the full width; the first data row at
			// 80 sits below it.
			Rectangle2D.Double border2 = new Rectangle2D.Double(0,0,width, posY);
			g2d.draw(border2);
	
			/* draw the school name */
			g2d.setFont(Font6);
			g2d.drawString(context.getSchoolName(), 9, 9);
	
			/* draw the date */
			String curDate = currentSystemDate();
			FontMetrics fontMetrics = g2d.getFontMetrics();
			// Right-aligns the date 9 points from the right edge: with width 540 and a 200-point
			// date string, x = 540 - 209 = 331.
			double dateX = width - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int)dateX,9);
	
			/* draw Title */
			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
			fontMetrics= g2d.getFontMetrics();
			String str = "STUDENT INFORMATION SHEET";
			// Centers the title: with width 540 and a 300-point title, x = 270 - 150 = 120, drawn
			// on baseline 36 inside the header box.
			double titleX = ((width / 2) - (fontMetrics.stringWidth(str)/2));
			g2d.drawString(str,(int)titleX,36);
			/* end draw title */
	
			/* start draw student info */
			g2d.setFont(Font10);

			float LINE = 80;
	
			/* student name */
			g2d.drawString("Student:",5, LINE);
			g2d.drawString(student.getLegalName(),INCH, LINE);
	
			/* student grade */
			g2d.drawString("Grade: " + student.getGrade(),(INCH * 5) + 45, LINE);
	
			LINE = LINE + 15;
			/* student sidno */
			g2d.drawString("Sidno:",5, LINE);
			g2d.drawString(student.getSidno(), INCH, LINE);
	
			/* student birthdate */
			g2d.drawString("Birthdate: " + student.getBirthdate(),(INCH * 2) - 9, LINE);
	
			/* student age */
			g2d.drawString("Age: " + student.getAge(),(INCH * 4) - 9, LINE);
	
			/* student ethnicity */
			g2d.drawString("Ethnic: " + student.getEthnic(),(INCH * 4) + 45, LINE);
	
			/* student gender */
			g2d.drawString("Gender: " + student.getGender(),(INCH * 5) + 45, LINE);
	
			LINE = LINE + 15;
			/* student phone */
			g2d.drawString("Phone:",5, LINE);
			g2d.drawString(student.getHomePhone(), INCH, LINE);
	
	
			LINE = LINE + 15;
			/* student address */
			g2d.drawString("Address:",5, LINE);
			g2d.drawString(student.getAddress(), INCH, LINE);
	
			LINE = LINE + 15;
			/* student address2 */
			g2d.drawString(student.getAddress2(), INCH, LINE);
	
	
			LINE = LINE + 15;
			/* 911 address */
			g2d.drawString("911 Add:",5, LINE);
			g2d.drawString(student.get911Address(), INCH, LINE);
	
			LINE = LINE + 15;
			/* 911 address 2 */
			g2d.drawString(student.get911Address2(), INCH, LINE);
	
	
			LINE = LINE + 30;
			/* mother information */
			g2d.drawString("Mother:",5, LINE);
			/* mother's name */
			g2d.drawString(student.getMotherName(), INCH, LINE);
	
			/* mother's home phone */
			g2d.drawString("Home: " + student.getMotherHomePhone(), (INCH * 4), LINE);
	
			/* mother's work phone */
			g2d.drawString("Work: " + student.getMotherWorkPhone(), (float)(INCH * 5.75), LINE);
	
	
			LINE = LINE + 15;
			/* mother's email address and language */
			g2d.drawString("Email: " + student.getMotherEmail(), 5, LINE);
			g2d.drawString("Language: " + student.getMotherLanguage(), (INCH * 4), LINE);
	
			LINE = LINE + 15;
			/* father's information */
			g2d.drawString("Father:",5, LINE);
			/* father's name */
			g2d.drawString(student.getFatherName(), INCH, LINE);
	
			/* father's home phone */
			g2d.drawString("Home: " + student.getFatherHomePhone(), (INCH * 4), LINE);
	
			/* father's work phone */
			g2d.drawString("Work: " + student.getFatherWorkPhone(), (float)(INCH * 5.75), LINE);
	
			LINE = LINE + 15;
			/* father's email address and language */
			g2d.drawString("Email: " + student.getFatherEmail(), 5, LINE);
			g2d.drawString("Language: " + student.getFatherLanguage(), (INCH * 4), LINE);
	
			LINE = LINE + 15;
			/* guardian's information */
			g2d.drawString("Guardian:",5, LINE);
			/* guardian's name */
			g2d.drawString(student.getGuardianName(), INCH, LINE);
	
			/* guardian's home phone */
			g2d.drawString("Home: " + student.getGuardianHomePhone(), (INCH * 4), LINE);
	
			/* guardian's work phone */
			g2d.drawString("Work: " + student.getGuardianWorkPhone(), (float)(INCH * 5.75), LINE);
	
			LINE = LINE + 15;
			/* guardian's email address and language */
			g2d.drawString("Email: " + student.getGuardianEmail(), 5, LINE);
			g2d.drawString("Language: " + student.getGuardianLanguage(), (INCH * 4), LINE);
	
			LINE = LINE + 15;
			/* emergency information */
			g2d.drawString("Emergency:",5, LINE);
			/* emergency name */
			g2d.drawString(student.getEmergencyName(), INCH, LINE);
	
			/* emergency home phone */
			g2d.drawString("Home: " + student.getEmergencyHomePhone(), (INCH * 4), LINE);
	
			/*  emergency work phone */
			g2d.drawString("Work: " + student.getEmergencyWorkPhone(), (float)(INCH * 5.75), LINE);
	
			LINE = LINE + 30;
			/* homeroom information */
			g2d.drawString("Homeroom:",5, LINE);
			/* homeroom name */
			g2d.drawString(student.getHomeroom(), INCH, LINE);
	
			LINE = LINE + 15;
			/* comment information */
			g2d.drawString("Comments:",5, LINE);
			StringTokenizer st = null;
			// StringTokenizer returns no empty tokens, so blank lines in the comments are skipped;
			// each remaining line is trimmed and drawn 15 points below the previous one.
			st = new StringTokenizer(student.getComments(), "\n");

			int len = st.countTokens();
		
			// There is no wrapping or page break, so many comment lines push the rows below
			// further down, and anything past the 720-point clip area is not drawn.
			for (int ii = 0; ii < len; ii++)
			{	
				String s = st.nextToken();
				
				if ( MiscFunctions.isEmptyOrNull( s ) )
					s = "";
				else
					s = s.trim();

				g2d.drawString(s, INCH, LINE);
				LINE = LINE + 15;
			}
	
			/* Entry Information */
			LINE = LINE + 30;
			g2d.drawString("Entry Date: " + student.getEntryDate(),5, LINE);
			g2d.drawString("ECode: " + student.getEntryCode(), (INCH * 2), LINE);
	
			/* Leave Information */
			g2d.drawString("Leave Date: " + student.getLeaveDate(),(float)(INCH * 3.25), LINE);
			g2d.drawString("LCode: " + student.getLeaveCode(),(float)(INCH * 5.25), LINE);
	
			LINE = LINE + 15;
			/* photograph/video clip permission information */
			g2d.drawString("Video/Photograph Permission: " + photoPerm, 5, LINE);
			// These values come from the outer dialog's flags, so they reflect the last
			// getPermissions call made by init.
			g2d.drawString("Internet Access On Campus: " + internetPerm, (float)(INCH * 3.50), LINE);
			/* end student info */
	
			/* draw footer */
			g2d.setFont(Font6);
			g2d.setPaint(Color.blue);
			// Footer baseline sits at height - 5, 715 points, just inside the bottom of the
			// clipped area.
			g2d.drawString("Student Information by Schoolware - Software that Empowers Educators.",9,height-5);
			/* end draw footer */
	
			g2d.setPaint(Color.black);
			// Returning 1 is Printable.NO_SUCH_PAGE and 0 is PAGE_EXISTS; the choice depends on
			// the counters updated at the start of the call.
			if(thisPage > lastPage)
			{
				return 1;
			}
			else
			{
				return 0;
			}
    	}
			
		/**
		 * Formats the current time with the pattern "EEEE, MMMM dd, yyyy" in the default locale:
		 * full weekday name, full month name, two-digit day and four-digit year.
		 */
		public String currentSystemDate()
		{
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "EEEE, MMMM dd, yyyy";
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();

			// Moves the time 3 seconds ahead before formatting, which only changes the printed
			// date when it is run within 3 seconds of midnight.
			realDate.add(GregorianCalendar.SECOND,3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			return currdate;
			}
	}

}
