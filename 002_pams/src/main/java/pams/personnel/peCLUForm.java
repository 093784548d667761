/*
 * Builds a full-screen, eight-tab window for one CLU application and moves its data between the
 * tabs and three tables. The provider, summary and completion tabs use peeducation; the course and
 * non-course tabs plus the three approval tabs use pecourse or penoncourse. The constructor stores
 * the record keys, builds every tab through makeTabPane so all fields exist, and then lets
 * populateForm read the rows named by eduRec, courseRec and nonCourseRec into those fields. Each
 * Save button reads its fields back, reduces combo selections to their leading code with getIndex,
 * and runs an insert or update through prepare, which binds every value as a string. Saving a new
 * provider, course or non-course row stores its recnum in the matching key field, so later saves
 * update that row and the close handler sees it.
 */
package pams.personnel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

/**
 * The record-key strings are the only fields whose values change after construction. The widgets
 * are created once, during construction, by the setup methods. After that, the populate and save
 * methods only read them or write their text and selection, so no method here replaces a widget
 * reference.
 */
public class peCLUForm extends JFrame {
	/**
	 * The screen size is read once in the constructor. It sets the frame size and the preferred
	 * size of every tab panel. Half the width becomes each combo's popup width, e.g. 960 on a
	 * 1920-pixel-wide screen.
	 */
	private int screenHeight, screenWidth;
	/**
	 * Holds the eight tabs in the order makeTabPane adds them, so tab positions 0 to 7 are fixed
	 * by that method and tabIndex selects among them.
	 */
	private JTabbedPane CLUPane;
	
	/**
	 * Supplies the item list for each combo box through getVector with a list name. Every setup
	 * method fetches a fresh Vector from it immediately before constructing each box.
	 */
	private manualReader boxLoader = new manualReader();
	/**
	 * Scratch reference reassigned to the result of getVector right before each combo box is
	 * built. The one-slot Vector created here is replaced the first time a setup method runs.
	 */
	private Vector v = new Vector(1,1);
    /**
     * Default preferred size for text fields and combos. Wider fields scale only the width: 155 *
     * 1.5 = 232.5 is cast to 232, and 155 * 2 = 310, while the height stays 21.
     */
    private Dimension size = new Dimension(155, 21);
	
	// provider panel
	private JTextField InstNameT, InstIDT, InstPhT, InstEmailT, InstWebT, TeacherNameT, InstStreet1T, InstStreet2T, InstCityT, InstZipT;
	/**
	 * Provider-tab combos. getIndex saves only the text before the first space of the selected
	 * item, and getCodeItem maps a stored code back to the first item whose text starts with it.
	 * Each item is therefore read as a code followed by a space and a description.
	 */
	private SteppedComboBox InstTypeC, InstIDC, InstPhC, InstEmailC, InstStateC, InstCountryC;
	
	// summary panel
	private JTextField ProgTitleT, ProgDesT, ProgEntryT, ProgWithdrawalT, ProgCompT;
	/**
	 * Summary-tab combos, read into and saved to the same peeducation row as the provider fields,
	 * through populateEdu and saveSummary.
	 */
	private SteppedComboBox ProgObjC, ProgAntOutcomeC, ProgStatusC, ProgJobRelC, ProgSpecLevelC, ProgSubjectC;
    
    // course panel
    private JTextField CourseCodeT, CourseBeginT, CourseEndT, CourseTitleT, CourseDesT, CourseGradeT, CourseHrT, CourseCreditT, CourseReqT, CourseSigT;
    /**
     * Course-tab combos, saved by saveCourse to the sessiontype, codesystem, credittype and medium
     * columns of pecourse.
     */
    private SteppedComboBox CourseSessionC, CourseCodeC, CourseCreditC, CourseMediumC;
    
    // activity panel
    private JTextField ActDurationT, ActLocT, ActInvoT, ActIntT, ActFrT, ActHrT, ActCreditT, ActGradeT, ActSigT, ActDateT;
    /**
     * Non-course-tab combos, saved by saveNonCourse to the partrole, format and credittype columns
     * of penoncourse.
     */
    private SteppedComboBox ActRoleC, ActFormatC, ActCreditC;
    
    // request approval panel
    private JTextField ReqAppSigT, ReqAppDateT;
    
    // funding approval panel
    private JTextField FundAppSigT, FundAppDateT;
    /**
     * Funding combos. They are filled by whichever detail row is loaded last and saved by
     * saveFundApp to pecourse or penoncourse.
     */
    private SteppedComboBox FundSrcC, FundCompC, FundSchedC;
    
    // points approval panel
    private JTextField CLUPtT, HQPtT, PtAppSigT, PtAppDateT;
    /**
     * Its code is saved as hqarea by savePtApp, next to the CLU and HQ point values.
     */
    private SteppedComboBox HQAreaC;
    
    // certificate approval panel
    private JTextField CertTitleT, CertDisT, CertDateT, HonorT, GPAT, ActsOutcomeT, CertAppSigT, CertAppDateT, CertNoT;
    /**
     * Its code is saved as degreetype in peeducation by the Completion Approval Save button.
     */
    private SteppedComboBox CertTypeC;
    
    /**
     * Background of the heading strip at the top of every tab and of the whole provider panel. It
     * is also the text color of each E-Signature caption.
     */
    private Color SectionC = new Color(133, 177, 152);	// green
	/**
	 * Background of the button row on every tab.
	 */
	private Color RecordC = new Color(221, 160, 173);
    private Color DataC = new Color(232, 240, 235);	// light green
	/**
	 * Background of every text field on every tab.
	 */
	private Color DataFieldC = new Color(255, 255, 240);	// yellow white
	/**
	 * Background of each tab panel except the provider panel, and of every label and value cell.
	 */
	private Color LabelC = new Color(208, 225, 215);
	private Color FuncC = new Color(153, 145, 135);
	private Color GoldC = new Color(250, 251, 206);
	private Color WhiteC = Color.white;
	private Color myGreen = new Color(204, 255, 204);	// very light green
	private Color greenColor = new Color(102, 153, 153);
	/**
	 * recnum of the peeducation row. The empty string means no row exists yet: populateForm then
	 * loads nothing, saveProvider inserts instead of updating, and the summary and completion
	 * saves refuse to run. New course and non-course rows use this value as their ref.
	 */
	private String eduRec = "";
	/**
	 * recnum of the pecourse row, or empty. When it is set, the three approval saves write to
	 * pecourse, and saveCourse updates this row instead of inserting one.
	 */
	private String courseRec = "";
	/**
	 * recnum of the penoncourse row, or empty. The approval saves use it only while courseRec is
	 * empty, because each of them checks courseRec first.
	 */
	private String nonCourseRec = "";
	/**
	 * Used only in the window title.
	 */
	private String staff = "";
	/**
	 * Key of the owning person record. saveProvider uses it as ref, both when it takes the next
	 * rid and when it reads back the recnum of a new peeducation row.
	 */
	private String personalRec = "";
	/**
	 * Never executed directly. prepare borrows its connection, result-set type and concurrency for
	 * every query, and the two view windows receive it as their statement argument.
	 */
	private Statement stmt;
	/**
	 * The value 0 makes the approval tabs read-only: their listed fields are set non-editable and
	 * their Save and Email buttons show a denial message. Any other value enables them.
	 */
	private int control;
	/**
	 * Tab shown when the window opens. JTabbedPane.setSelectedIndex throws
	 * IndexOutOfBoundsException for values below -1 or above 7, since makeTabPane adds eight tabs.
	 */
	int tabIndex = 0;
	/**
	 * Prefills the request-approval and fund-approval signature fields. populateForm runs later,
	 * so a loaded detail row overwrites that prefill with its stored signature, or with blank if
	 * none is stored.
	 */
	private String auth = "";
	/**
	 * The three record keys use the empty string for "no row yet". A null key would make the
	 * equals calls in populateForm and in the close handler throw NullPointerException.
	 */
	public peCLUForm(String staff, String personalRec, String eduRec, String courseRec, String nonCourseRec, int tabIndex, Statement stmt, int control, String sig){
		this.staff = staff;
		this.personalRec = personalRec;
		this.eduRec = eduRec;
		this.courseRec = courseRec;
		this.nonCourseRec = nonCourseRec;
		this.tabIndex = tabIndex;
		this.stmt = stmt;
		this.control = control;
		auth = sig;
		System.out.println("auth: " + auth);
		
		// The frame spans the full screen width and is 40 pixels shorter than the screen. A 1920 x
		// 1080 display, for example, gives a 1920 x 1040 frame placed at (5, 5).
		Toolkit TK = Toolkit.getDefaultToolkit();
		Dimension screenSize = TK.getScreenSize();
		screenHeight = (int) screenSize.getHeight();
		screenWidth = (int) screenSize.getWidth();
		setSize(screenWidth, screenHeight - 40);
		setLocation(5,5);
		setTitle("CLU Data Layout: " + staff + getVersion());
		
		// Order matters here. The populate methods write into fields that only the setup methods
		// create, so makeTabPane must finish before populateForm; calling populateForm first would
		// throw NullPointerException on the first setText.
		makeTabPane();
		getContentPane().add(CLUPane);
		populateForm();
		
		// The handler reads the key fields when the window closes, not their constructor values.
		// Saves made in this window therefore count, because saveCourse and saveNonCourse store
		// the new recnum in courseRec or nonCourseRec.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				// The close is blocked only when a provider row exists and neither detail row
				// does. A form without a provider row, or with either detail row saved, takes the
				// dispose branch.
				if (!peCLUForm.this.eduRec.equals("") && peCLUForm.this.courseRec.equals("") && peCLUForm.this.nonCourseRec.equals("")) {
					String msg = "<html><font color = \"FF0000\"><p>Please sign the request, fill up the request date, and save the</p> ";
					msg += "<p>data in Course Details or Non-Course Details before you exit. </p></font></html>";
					JOptionPane.showMessageDialog(peCLUForm.this, msg, "Warning", JOptionPane.WARNING_MESSAGE);
					// Swing applies the frame's default close operation after the window listeners
					// return. Switching it to DO_NOTHING_ON_CLOSE therefore keeps the window open,
					// and the setting stays in force on later closes, which is why the other
					// branch closes the frame by calling dispose itself.
					setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);					
				}
				else {
					dispose();
				}
			}
		});
			
		setVisible(true);
		// showMessageDialog is modal. The constructor therefore does not return until the user
		// dismisses this reminder, while the already-visible frame sits behind it.
		JOptionPane.showMessageDialog(this, "<html><font color = \"FF0000\"><u>Please save any changes before you switch between screens.</u></font></html>", "warning", JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * Returns a fixed string that the constructor appends to the window title. Nothing else in
	 * this class reads it.
	 */
	public String getVersion() {
	    return "v. 07.30.11  RS   peCLUForm.java";
	} 
	
	/**
	 * Loads nothing when eduRec is empty, because course and non-course rows are only created with
	 * ref set to eduRec. The provider row loads first. If both detail keys are set, the non-course
	 * load runs last, and its values replace the course values in the shared approval fields.
	 */
	private void populateForm() {
		if (eduRec.equals("")) {
			return;
		}
		
		populateEdu();
		if (!courseRec.equals("")) {
			populateCourse();
		}
		if (!nonCourseRec.equals("")) {
			populateNonCourse();
		}
		
	}
			  
	/**
	 * Reads the single penoncourse row keyed by nonCourseRec into the activity fields. It also
	 * fills the request, fund and points approval fields, which populateCourse fills from the same
	 * column names. rs.first() needs a scrollable result set, which prepare provides by copying
	 * stmt's result-set type. On an SQL error, the fields already set keep their new values, and
	 * the error is printed and shown.
	 */
	private void populateNonCourse() {
		String SQL = "select * from penoncourse where recnum = ?";
		try {	  
			ResultSet rs = prepare(SQL, nonCourseRec).executeQuery();
			if (rs.first()) {
				// getCode turns null and zero-valued columns into blanks, so a duration stored as
				// 0 shows as an empty field. saveNonCourse writes an empty duration back as "0",
				// so a blank survives a load and save round trip.
				ActDurationT.setText(getCode(rs, "duration"));
				ActLocT.setText(getCode(rs, "location"));
				ActInvoT.setText(getCode(rs, "involvement"));
				ActIntT.setText(getCode(rs, "intensity"));
				ActFrT.setText(getCode(rs, "frequency"));
				ActHrT.setText(getCode(rs, "contacthr"));
				ActCreditT.setText(getCode(rs, "credit"));
				ActGradeT.setText(getCode(rs, "grade"));
				ActSigT.setText(getCode(rs, "requestsig"));
				ActDateT.setText(getCode(rs, "requestdate"));
				// The three-argument getCode returns the full item text of the first entry in
				// ActRoleC that starts with the stored code. An empty, zero or unmatched code
				// returns the empty string, and that empty string is passed to setSelectedItem.
				ActRoleC.setSelectedItem(getCode(rs, "partrole", ActRoleC));
				ActFormatC.setSelectedItem(getCode(rs, "format", ActFormatC));
				ActCreditC.setSelectedItem(getCode(rs, "credittype", ActCreditC));
				ReqAppSigT.setText(getCode(rs, "reqauthsig"));
				ReqAppDateT.setText(getCode(rs, "reqauthdate"));
				FundAppSigT.setText(getCode(rs, "fundsig"));
				FundAppDateT.setText(getCode(rs, "funddate"));
				FundSrcC.setSelectedItem(getCode(rs, "fund", FundSrcC));
				FundCompC.setSelectedItem(getCode(rs, "fundcomp", FundCompC));
				FundSchedC.setSelectedItem(getCode(rs, "fundsched", FundSchedC));
				CLUPtT.setText(getCode(rs, "pts"));
				HQPtT.setText(getCode(rs, "hqpts"));
				PtAppSigT.setText(getCode(rs, "ptsig"));
				PtAppDateT.setText(getCode(rs, "ptdate"));
				HQAreaC.setSelectedItem(getCode(rs, "hqarea", HQAreaC));
				
				// Requests a new layout pass for the tab pane after many fields change at once, so
				// the loaded values are laid out and shown.
				CLUPane.revalidate();
			}
			else {
				System.out.println("In Populate Noncourse: This should never happen!");
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
		}					
	}
	
	/**
	 * Reads the single pecourse row keyed by courseRec into the course fields and into the shared
	 * approval fields. populateForm calls it before populateNonCourse, so when both keys are set
	 * its approval values are overwritten.
	 */
	private void populateCourse() {
		String SQL = "select * from pecourse where recnum = ?";
		try {	  
			ResultSet rs = prepare(SQL, courseRec).executeQuery();
			if (rs.first()) {
				CourseCodeT.setText(getCode(rs, "code"));
				CourseBeginT.setText(getCode(rs, "begindate"));
				CourseEndT.setText(getCode(rs, "enddate"));
				CourseTitleT.setText(getCode(rs, "title"));
				CourseDesT.setText(getCode(rs, "description"));
				CourseGradeT.setText(getCode(rs, "grade"));
				// A course hour stored as 0 shows as blank. saveCourse writes the literal '0' when
				// this field is left blank, so blank and zero are treated as the same value.
				CourseHrT.setText(getCode(rs, "hour"));
				CourseCreditT.setText(getCode(rs, "credit"));
				CourseReqT.setText(getCode(rs, "requestdate"));
				CourseSigT.setText(getCode(rs, "requestsig"));
				CourseSessionC.setSelectedItem(getCode(rs, "sessiontype", CourseSessionC));
				CourseCodeC.setSelectedItem(getCode(rs, "codesystem", CourseCodeC));
				CourseCreditC.setSelectedItem(getCode(rs, "credittype", CourseCreditC));
				CourseMediumC.setSelectedItem(getCode(rs, "medium", CourseMediumC));
				// These approval fields are read on every course load, whatever the control value,
				// so users with control 0 still see the stored approvals; they just cannot edit
				// them.
				ReqAppSigT.setText(getCode(rs, "reqauthsig"));
				ReqAppDateT.setText(getCode(rs, "reqauthdate"));
				FundAppSigT.setText(getCode(rs, "fundsig"));
				FundAppDateT.setText(getCode(rs, "funddate"));
				FundSrcC.setSelectedItem(getCode(rs, "fund", FundSrcC));
				FundCompC.setSelectedItem(getCode(rs, "fundcomp", FundCompC));
				FundSchedC.setSelectedItem(getCode(rs, "fundsched", FundSchedC));
				CLUPtT.setText(getCode(rs, "pts"));
				HQPtT.setText(getCode(rs, "hqpts"));
				PtAppSigT.setText(getCode(rs, "ptsig"));
				PtAppDateT.setText(getCode(rs, "ptdate"));
				HQAreaC.setSelectedItem(getCode(rs, "hqarea", HQAreaC));
				
				CLUPane.revalidate();
			}
			else {
				System.out.println("In populate course: This should never happen!");
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
		}					
	}
	
	/**
	 * Fills three tabs from one peeducation row: the provider contact fields, the program summary
	 * and the completion-approval fields. Only CertNoT on those tabs gets no value from this row.
	 */
	private void populateEdu() {
		String SQL = "select * from peeducation where recnum = ?";
		try {	  
			ResultSet rs = prepare(SQL, eduRec).executeQuery();
			if (rs.first()) {
				InstNameT.setText(getCode(rs, "instname"));
				InstIDT.setText(getCode(rs, "instid1"));
				InstPhT.setText(getCode(rs, "no1"));
				InstEmailT.setText(getCode(rs, "emailaddr1"));
				InstWebT.setText(getCode(rs, "website"));
				TeacherNameT.setText(getCode(rs, "refname"));
				InstStreet1T.setText(getCode(rs, "street1"));
				InstStreet2T.setText(getCode(rs, "street2"));
				InstCityT.setText(getCode(rs, "city"));
				InstZipT.setText(getCode(rs, "zipcode"));	
				// getCodeItem selects each InstIDC item in turn while searching. Every one of
				// those selections fires InstIDC's item listener, so changeState runs once per
				// probed item during this load.
				InstTypeC.setSelectedItem(getCode(rs, "insttype", InstTypeC));
				InstIDC.setSelectedItem(getCode(rs, "instidsys1", InstIDC));
				InstPhC.setSelectedItem(getCode(rs, "notype1", InstPhC));
				InstEmailC.setSelectedItem(getCode(rs, "emailtype1", InstEmailC));
				InstStateC.setSelectedItem(getCode(rs, "state", InstStateC));
				InstCountryC.setSelectedItem(getCode(rs, "country", InstCountryC));
				
				ProgTitleT.setText(getCode(rs, "progtitle"));
				ProgDesT.setText(getCode(rs, "progdescription"));
				ProgEntryT.setText(getCode(rs, "progentrydate"));
				ProgWithdrawalT.setText(getCode(rs, "progwithdrawaldate"));
				ProgCompT.setText(getCode(rs, "progcompletedate"));
				ProgObjC.setSelectedItem(getCode(rs, "progpurpose", ProgObjC));
				ProgAntOutcomeC.setSelectedItem(getCode(rs, "proganticipatedoutcome", ProgAntOutcomeC));
				ProgStatusC.setSelectedItem(getCode(rs, "progparticipation", ProgStatusC));
				ProgJobRelC.setSelectedItem(getCode(rs, "progrelevance", ProgJobRelC));
				ProgSpecLevelC.setSelectedItem(getCode(rs, "speclevel", ProgSpecLevelC));
				ProgSubjectC.setSelectedItem(getCode(rs, "postsecsub", ProgSubjectC));
				
				CertTitleT.setText(getCode(rs, "degreetitle"));
				CertDisT.setText(getCode(rs, "degreedistinct"));
				CertDateT.setText(getCode(rs, "degreeconfdate"));
				HonorT.setText(getCode(rs, "honor"));
				// A GPA stored as 0, 0.0 or 0.00 is shown empty, because getCode blanks those
				// three exact strings before returning.
				GPAT.setText(getCode(rs, "gpa"));
				ActsOutcomeT.setText(getCode(rs, "outcomes"));
				CertAppSigT.setText(getCode(rs, "certauthsig"));
				CertAppDateT.setText(getCode(rs, "cerauthdate"));
				CertTypeC.setSelectedItem(getCode(rs, "degreetype", CertTypeC));
				
				CLUPane.revalidate();
			}
			else {
				System.out.println("In populateEdu: This should never happen!");
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
		}					
	}
	/**
	 * Maps a stored code column to the item text of a combo box. The plain getCode result is used
	 * as it stands; only a non-empty code is looked up in the box, so a code of 0 is blanked
	 * before any lookup and returns the empty string.
	 */
	private String getCode(ResultSet rs, String fieldname, PAMSComboBox Box) {
		String temp = getCode(rs, fieldname);
		if (temp == null)
			temp = "";
		if (!temp.equals("")) {
		    temp = getCodeItem(temp, Box);
		}
		return temp;	
	}
	/**
	 * Finds the item by selecting each index in turn and reading back the selected text, so the
	 * box's selection changes as a side effect. For items "01 A" and "03 B" and s = "03", it
	 * returns "03 B" with index 1 selected. With no match, or an empty box, it returns the empty
	 * string.
	 */
	private String getCodeItem(String s, PAMSComboBox Box) {
		int len = Box.getItemCount();
		String temp = new String();
		for (int i = 0; i < len; i++) {
			Box.setSelectedIndex(i);
			temp = Box.getSelectedItem().toString();
			// This is a prefix test, so the first item in list order whose text begins with s
			// wins, even when a later item also begins with it.
			if (temp.startsWith(s)) {
				return temp;
			}
		}
		return "";
	}
	/**
	 * Returns the trimmed text of a column, with SQL NULL mapped to the empty string. The exact
	 * strings 0, 0.0 and 0.00 are also blanked, so " 0.00 " becomes "". Other zero forms such as
	 * "00" or "0.000" are kept. If getString throws, the error is shown in a dialog and the empty
	 * string is returned.
	 */
	private String getCode(ResultSet rs, String fieldName) {
		String temp = "";
		try {
			temp = rs.getString(fieldName);
			if (temp == null) {
				temp = "";
			} else {
				temp = temp.trim();
			}
			if (temp.equals("0") || temp.equals("0.0") || temp.equals("0.00")) {
				temp = "";
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error in getCode: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
		}
		return temp;	
	}	
	
	/**
	 * The tab order fixes each tab's position: 0 Education Provider, 1 Activity Summary, 2 Course
	 * Details, 3 Non-Course Details, 4 Request, 5 Fund, 6 Points, 7 Completion Approval. Each
	 * setup call creates the fields its tab owns, so every field exists once this returns.
	 */
	private void makeTabPane() {
		CLUPane = new JTabbedPane(JTabbedPane.TOP);
		CLUPane.setBackground(Color.white);
		CLUPane.addTab("Education Provider", null, setupProviderPanel(), "Education Provider");
		CLUPane.addTab("Activity Summary", null, setupSummaryPanel(), "Activity Summary");
		CLUPane.addTab("Course Details", null, setupCourseDetails(), "Course Details");
		CLUPane.addTab("Non-Course Details", null, setupNonCourseDetails(), "Non-Course Details");
		CLUPane.addTab("Request Approval", null, setupReqApproval(), "Request Approval");
		CLUPane.addTab("Fund Approval", null, setupFundApproval(), "Fund Approval");
		CLUPane.addTab("Points Approval", null, setupPointsApproval(), "Points Approval");
		CLUPane.addTab("Completion Approval", null, setupCompletionApproval(), "Completion Approval");
		// Runs after all eight addTab calls, so any tabIndex from 0 to 7 is valid here.
		CLUPane.setSelectedIndex(tabIndex);
	}
	
	/**
	 * Builds the completion tab, whose values belong to the peeducation row. When control is 0,
	 * all nine text fields and the type combo are set non-editable, and the Save button refuses to
	 * run. Its Save updates only the certificate columns of the row named by eduRec and never
	 * inserts one.
	 */
	private JPanel setupCompletionApproval() {
		JPanel pane = new JPanel();
		pane.setBackground(LabelC);
		// Every component on this tab is added with a Rectangle whose x stays within 0 to 59 and
		// whose y stays within 0 to 10, inside the 60 by 13 Dimension given to the layout.
		pane.setPreferredSize(new Dimension(screenWidth, screenHeight - 40));
		pane.setLayout(new GraphPaperLayout(new Dimension(60, 13)));
			
		CertAppSigT = new JTextField();
		CertAppSigT.setBackground(DataFieldC);
		CertAppSigT.setPreferredSize(size);
		if (control == 0) {
			CertAppSigT.setEditable(false);
		}
			
		CertNoT = new JTextField();
		CertNoT.setBackground(DataFieldC);
		CertNoT.setPreferredSize(size);
		if (control == 0) {
			CertNoT.setEditable(false);
		}
			
		CertTitleT = new JTextField();
		CertTitleT.setBackground(DataFieldC);
		CertTitleT.setPreferredSize(size);
		if (control == 0) {
			CertTitleT.setEditable(false);
		}
			
		CertDisT = new JTextField();
		CertDisT.setBackground(DataFieldC);
		// Distinction and honor fields are 1.5 times the default width, 232 by 21, because they
		// usually hold longer text.
		CertDisT.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		if (control == 0) {
			CertDisT.setEditable(false);
		}
			
		HonorT = new JTextField();
		HonorT.setBackground(DataFieldC);
		HonorT.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		if (control == 0) {
			HonorT.setEditable(false);
		}
			
		GPAT = new JTextField();
		GPAT.setBackground(DataFieldC);
		GPAT.setPreferredSize(size);
		if (control == 0) {
			GPAT.setEditable(false);
		}
			
		ActsOutcomeT = new JTextField();
		ActsOutcomeT.setBackground(DataFieldC);
		// The outcomes field is twice the default width, 310 by 21, and its value cell spans 30
		// columns in row 5 to fit it.
		ActsOutcomeT.setPreferredSize(new Dimension(size.width * 2, size.height));
		if (control == 0) {
			ActsOutcomeT.setEditable(false);
		}
			
		CertAppDateT = new JTextField();
		CertAppDateT.setBackground(DataFieldC);
		CertAppDateT.setPreferredSize(size);
	        // A click runs showDate, which replaces the field's text with the value built from
	        // GetADate and FormatDate. The field is read back by the Save button as cerauthdate.
	        CertAppDateT.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				showDate(CertAppDateT);
			}
		});
		if (control == 0) {
			CertAppDateT.setEditable(false);
		}
			
		CertDateT = new JTextField();
		CertDateT.setBackground(DataFieldC);
		CertDateT.setPreferredSize(size);
	        CertDateT.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				showDate(CertDateT);
			}
		});
		if (control == 0) {
			CertDateT.setEditable(false);
		}
			
		// The degree-type items come from the list named per_degreeType. Saving stores only each
		// item's text before the first space.
		v = boxLoader.getVector("per_degreeType");
		CertTypeC = new SteppedComboBox(v);
		CertTypeC.setPreferredSize(size);
		CertTypeC.setPopupWidth(screenWidth/2);
		if (control == 0) {
			CertTypeC.setEditable(false);
		}
			
		JPanel jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp.setBackground(SectionC);
		jp.setBorder(new LineBorder(Color.black));
		JLabel L = new JLabel("Completion Approval --- Authorized Officers Only");
		L.setForeground(Color.white);
		L.setFont(new Font("Arial", Font.BOLD, 18));
		jp.add(L);
		// The heading strip spans all 60 columns of row 0. Each following label and value row
		// splits the width as 10, 20, 10 and 20 columns.
		pane.add(jp, new Rectangle(0, 0, 60, 1));
			
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
		JLabel l = new JLabel("<html><u>This part is editable by authorized officers only</u></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(Color.red);
		jp.add(l);
		pane.add(jp, new Rectangle(0, 1, 60, 1));
			
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Degree/Cert Title"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBackground(LabelC);
		jp32.add(CertTitleT);
			
		JPanel jp33 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp33.setBackground(LabelC);
		jp33.add(new PAMSLabel("Degree/Cert Type"));
		JPanel jp34 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp34.setBackground(LabelC);
		jp34.add(CertTypeC);
			
		pane.add(jp31, new Rectangle(0, 2, 10, 1));
		pane.add(jp32, new Rectangle(10, 2, 20, 1));
		pane.add(jp33, new Rectangle(30, 2, 10, 1));
		pane.add(jp34, new Rectangle(40, 2, 20, 1));
			
		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Degree/Cert Date"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(LabelC);
		jp42.add(CertDateT);
			
		JPanel jp43 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp43.setBackground(LabelC);
		jp43.add(new PAMSLabel("Degree/Cert No"));
		JPanel jp44 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp44.setBackground(LabelC);
		jp44.add(CertNoT);
			
		pane.add(jp41, new Rectangle(0, 3, 10, 1));
		pane.add(jp42, new Rectangle(10, 3, 20, 1));
		pane.add(jp43, new Rectangle(30, 3, 10, 1));
		pane.add(jp44, new Rectangle(40, 3, 20, 1));
			
		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBackground(LabelC);
		jp51.add(new PAMSLabel("Honor or Award"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBackground(LabelC);
		jp52.add(HonorT);
			
		JPanel jp53 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp53.setBackground(LabelC);
		jp53.add(new PAMSLabel("Distinctions"));
		JPanel jp54 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp54.setBackground(LabelC);
		jp54.add(CertDisT);
			
		pane.add(jp51, new Rectangle(0, 4, 10, 1));
		pane.add(jp52, new Rectangle(10, 4, 20, 1));
		pane.add(jp53, new Rectangle(30, 4, 10, 1));
		pane.add(jp54, new Rectangle(40, 4, 20, 1));
			
		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBackground(LabelC);
		jp61.add(new PAMSLabel("Activities Outcomes"));
		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBackground(LabelC);
		jp62.add(ActsOutcomeT);
		
		JPanel jp63 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp63.setBackground(LabelC);
		jp63.add(new PAMSLabel("GPA"));
		JPanel jp64 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp64.setBackground(LabelC);
		jp64.add(GPAT);
			
		pane.add(jp61, new Rectangle(0, 5, 10, 1));
		pane.add(jp62, new Rectangle(10, 5, 30, 1));
		// This row splits as 10, 30, 7 and 13 columns, which still totals 60. The extra space goes
		// to the wide outcomes field.
		pane.add(jp63, new Rectangle(40, 5, 7, 1));
		pane.add(jp64, new Rectangle(47, 5, 13, 1));
			
		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp71.setBackground(LabelC);
		l = new JLabel("<html><U>E-Signature</U></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(SectionC);
		jp71.add(l);
		pane.add(jp71, new Rectangle(0, 6, 60, 1));
			
		JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp81.setBackground(LabelC);
		l = new JLabel("By typing my full name and clicking the save button, I understand that I am legally bound as by an ink signature in accordance");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp81.add(l);
		pane.add(jp81, new Rectangle(0, 7, 60, 1));
			
		JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp91.setBackground(LabelC);
		l = new JLabel("with the e-signature act of 2000. The act states that an electronic signature is legally equivalent to a hard-copy signature.");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp91.add(l);
		pane.add(jp91, new Rectangle(0, 8, 60, 1));
			
		JPanel jp10_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_1.setBackground(LabelC);
		jp10_1.add(new PAMSLabel("Authority Sigature"));
		JPanel jp10_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_2.setBackground(LabelC);
		jp10_2.add(CertAppSigT);
			
		JPanel jp10_3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_3.setBackground(LabelC);
		jp10_3.add(new PAMSLabel("Approval Date"));
		JPanel jp10_4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_4.setBackground(LabelC);
		jp10_4.add(CertAppDateT);
			
		pane.add(jp10_1, new Rectangle(0, 9, 10, 1));
		pane.add(jp10_2, new Rectangle(10, 9, 20, 1));
		pane.add(jp10_3, new Rectangle(30, 9, 10, 1));
		pane.add(jp10_4, new Rectangle(40, 9, 20, 1));
			
		JPanel jp11_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp11_1.setBackground(RecordC);
		MyButton save1B = new MyButton("Save");
		save1B.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				// The permission check comes before the eduRec check, so a user with control 0
				// sees only the denial, even when no provider row exists yet.
				if (control == 0) {
					JOptionPane.showMessageDialog(peCLUForm.this, "Permission Denied", "Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				// The completion values live in the peeducation row. Without eduRec there is no
				// row to update, so the user is sent to the provider tab first.
				if (eduRec.equals("")) {
					JOptionPane.showMessageDialog(peCLUForm.this, "Please fill up and save institution name first in Education Provider Screen", "Warning", JOptionPane.ERROR_MESSAGE);
					return;
				}
	
				// The two vectors are parallel: entry i of fieldV names the column for entry i of
				// valV. Appending them in pairs keeps the indices aligned for the loop below.
				Vector fieldV = new Vector(1,1);
				Vector valV = new Vector(1,1);
					
				// getIndex reduces the selected item to the code before its first space. For an
				// item with no space, it returns the whole trimmed text instead.
				valV.addElement(getIndex(CertTypeC));
				fieldV.addElement("degreetype");
						
				valV.addElement(CertTitleT.getText().trim());
				fieldV.addElement("degreetitle");
						
				valV.addElement(CertDisT.getText().trim());
				fieldV.addElement("degreedistinct");
						
				valV.addElement(CertDateT.getText().trim());
				fieldV.addElement("degreeconfdate");
						
				valV.addElement(HonorT.getText().trim());
				fieldV.addElement("honor");
						
				valV.addElement(GPAT.getText().trim());
				fieldV.addElement("gpa");
						
				valV.addElement(ActsOutcomeT.getText().trim());
				fieldV.addElement("outcomes");
						
				valV.addElement(CertAppSigT.getText().trim());
				fieldV.addElement("certauthsig");
						
				valV.addElement(CertAppDateT.getText().trim());
				fieldV.addElement("cerauthdate");
						
				int size = fieldV.size();
				String SQL = "update peeducation set ";
				String temp = "";
				Vector params = new Vector(1,1);
				for (int i = 0; i < size; i++) {
					temp = fieldV.get(i).toString().trim();
					// A blank date column gets a literal null in the SQL and binds no parameter.
					// This keeps params at exactly one entry per ? placeholder, and it means an
					// empty string is never sent into a date column.
					if (temp.equals("degreeconfdate") || temp.equals("cerauthdate")) {
						if (valV.get(i).toString().trim().equals("")) {
							SQL += temp + " = null";
						}
						else {
							SQL += temp + " = ?";
							params.addElement(valV.get(i).toString().trim());
						}
					}
					else {
						SQL += temp + " = ?";
						params.addElement(valV.get(i).toString().trim());
					}
					// The comma is added after every clause except the last, so no dangling comma
					// comes before the where clause.
					if (i != size - 1) {
						SQL += ", ";
					}
				}
				// With all nine fields filled, there are nine set clauses plus the where clause,
				// so ten parameters. With both dates blank there are eight, because those two
				// clauses carry no placeholder.
				SQL += " where recnum = ?";
				params.addElement(eduRec);
				System.out.println("save completion SQL: " + SQL);
				try {
					// execute runs inside the try, ahead of the success dialog. On failure the
					// dialog is skipped, and the stack trace is printed to the console only.
					prepare(SQL, params.toArray()).execute();
					JOptionPane.showMessageDialog(peCLUForm.this, "Data have been successfully saved!", "Save", JOptionPane.INFORMATION_MESSAGE);
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
			
		jp11_1.add(save1B);
		MyButton emailB = new MyButton("Email");
		emailB.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (control == 0) {
					String msg = "<html><p><u>Only authorized staff can email the CLU application status. </u></p>";
					msg += "<p>If you are the authority, please select \"Training Session in Progress\" from </p>";
					msg += "<p>CLU Center of Human Resource Station. </p></html>";
					JOptionPane.showMessageDialog(peCLUForm.this, msg, "Permission Denied", JOptionPane.INFORMATION_MESSAGE);					
				}
				else {
					System.out.println("need to implement email in Completion Approval");
				}
			}
		});
		jp11_1.add(emailB);
		pane.add(jp11_1, new Rectangle(0, 10, 60, 1));
			
		return pane;
	}	
	
	/**
	 * Builds the points tab. When control is 0, its four text fields and the area combo are set
	 * non-editable. Its Save button passes control to savePtApp, which checks the values and picks
	 * the table to update.
	 */
	private JPanel setupPointsApproval() {
		JPanel pane = new JPanel();
		pane.setBackground(LabelC);
		pane.setPreferredSize(new Dimension(screenWidth, screenHeight - 40));
		pane.setLayout(new GraphPaperLayout(new Dimension(60, 13)));
						
		PtAppSigT = new JTextField();
		PtAppSigT.setBackground(DataFieldC);
		PtAppSigT.setPreferredSize(size);
		if (control == 0) {
			PtAppSigT.setEditable(false);
		}
			
		CLUPtT = new JTextField();
		CLUPtT.setBackground(DataFieldC);
		CLUPtT.setPreferredSize(size);
		if (control == 0) {
			CLUPtT.setEditable(false);
		}
			
		// The label "Or, HQ Unit" presents HQ points as an alternative to CLU points. savePtApp
		// writes both columns on every save, with "0" standing in for a blank.
		HQPtT = new JTextField();
		HQPtT.setBackground(DataFieldC);
		HQPtT.setPreferredSize(size);
		if (control == 0) {
			HQPtT.setEditable(false);
		}
			
		PtAppDateT = new JTextField();
		PtAppDateT.setBackground(DataFieldC);
		PtAppDateT.setPreferredSize(size);
	        PtAppDateT.addMouseListener(new MouseAdapter(){
	        	public void mouseClicked(MouseEvent me){
	        		showDate(PtAppDateT);
	        	}
		});
        if (control == 0) {
        	PtAppDateT.setEditable(false);
        }
				
		// The HQ area items come from the list named per_HQArea. Only each item's leading code
		// reaches the hqarea column.
		v = boxLoader.getVector("per_HQArea");
		HQAreaC = new SteppedComboBox(v);
		HQAreaC.setPreferredSize(size);
		HQAreaC.setPopupWidth(screenWidth/2);
		if (control == 0) {
			HQAreaC.setEditable(false);
		}
				
		JPanel jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp.setBackground(SectionC);
		jp.setBorder(new LineBorder(Color.black));
		JLabel L = new JLabel("Points Approval --- Authorized Officers Only");
		L.setForeground(Color.white);
		L.setFont(new Font("Arial", Font.BOLD, 18));
		jp.add(L);
		pane.add(jp, new Rectangle(0, 0, 60, 1));
				
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
		JLabel l = new JLabel("<html><u>This part is editable by authorized officers only</u></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(Color.red);
		jp.add(l);
		pane.add(jp, new Rectangle(0, 1, 60, 1));
				
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("CLU Unit"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBackground(LabelC);
		jp32.add(CLUPtT);
				
		pane.add(jp31, new Rectangle(0, 2, 10, 1));
		pane.add(jp32, new Rectangle(10, 2, 20, 1));
				
		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Or, HQ Unit"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(LabelC);
		jp42.add(HQPtT);
				
		JPanel jp43 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp43.setBackground(LabelC);
		jp43.add(new PAMSLabel("HQ Area"));
		JPanel jp44 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp44.setBackground(LabelC);
		jp44.add(HQAreaC);
				
		pane.add(jp41, new Rectangle(0, 3, 10, 1));
		pane.add(jp42, new Rectangle(10, 3, 20, 1));
		pane.add(jp43, new Rectangle(30, 3, 10, 1));
		pane.add(jp44, new Rectangle(40, 3, 20, 1));
				
		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp51.setBackground(LabelC);
		l = new JLabel("<html><U>E-Signature</U></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(SectionC);
		jp51.add(l);
		pane.add(jp51, new Rectangle(0, 4, 60, 1));
	
		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBackground(LabelC);
		l = new JLabel("By typing my full name and clicking the save button, I understand that I am legally bound as by an ink signature in accordance");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp61.add(l);
		pane.add(jp61, new Rectangle(0, 5, 60, 1));
	
		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBackground(LabelC);
		l = new JLabel("with the e-signature act of 2000. The act states that an electronic signature is legally equivalent to a hard-copy signature.");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp71.add(l);
		pane.add(jp71, new Rectangle(0, 6, 60, 1));
	
		JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp81.setBackground(LabelC);
		jp81.add(new PAMSLabel("Authority Sigature"));
		JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp82.setBackground(LabelC);
		jp82.add(PtAppSigT);
				
		JPanel jp83 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp83.setBackground(LabelC);
		jp83.add(new PAMSLabel("Approval Date"));
		JPanel jp84 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp84.setBackground(LabelC);
		jp84.add(PtAppDateT);
				
		pane.add(jp81, new Rectangle(0, 7, 10, 1));
		pane.add(jp82, new Rectangle(10, 7, 20, 1));
		pane.add(jp83, new Rectangle(30, 7, 10, 1));
		pane.add(jp84, new Rectangle(40, 7, 20, 1));

		JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp91.setBackground(RecordC);
		MyButton save1B = new MyButton("Save");
		save1B.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				// The denial text is shown instead of saving when control is 0. With any other
				// value, savePtApp decides whether the data can be saved.
				if (control == 0) {
					String msg = "<html><p><u>Only authorized staff can make changes. </u></p>";
					msg += "<p>If you are the authority, please select \"Training Session in Progress\" from </p>";
					msg += "<p>CLU Center of Human Resource Station. </p></html>";
					JOptionPane.showMessageDialog(peCLUForm.this, msg, "Permission Denied", JOptionPane.INFORMATION_MESSAGE);					
				}
				else {
					System.out.println("need to implement save in Points Approval");
					savePtApp();
				}
			}
		});
		jp91.add(save1B);
		MyButton emailB = new MyButton("Email");
		emailB.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (control == 0) {
					String msg = "<html><p><u>Only authorized staff can email the CLU application status. </u></p>";
					msg += "<p>If you are the authority, please select \"Training Session in Progress\" from </p>";
					msg += "<p>CLU Center of Human Resource Station. </p></html>";
					JOptionPane.showMessageDialog(peCLUForm.this, msg, "Permission Denied", JOptionPane.INFORMATION_MESSAGE);					
				}
				else {
					System.out.println("need to implement email in Points Approval");
				}				
			}
		});
		jp91.add(emailB);
		pane.add(jp91, new Rectangle(0, 8, 60, 1));
		return pane;
	}
	
	/**
	 * Writes the points approval to the active detail row: pecourse when courseRec is set,
	 * otherwise penoncourse with nonCourseRec. The signature and approval date must both be
	 * non-blank. Blank point values are sent as "0".
	 */
	private void savePtApp() {
		String hqArea = getIndex(HQAreaC);
		String pts = CLUPtT.getText().trim();
		// An empty CLU unit becomes "0" before saving. getCode turns 0 back into a blank on the
		// next load, so the field looks unchanged to the user.
		if (pts.equals("")) {
			pts = "0";
		}
		String hqPts = HQPtT.getText().trim();
		if (hqPts.equals("")) {
			hqPts = "0";
		}
		String sig = PtAppSigT.getText().trim();
		String date = PtAppDateT.getText().trim();
		System.out.println("sig and date: " + sig + ", " + date);
		if (sig.equals("") || date.equals("")) {
			JOptionPane.showMessageDialog(this, "Signature and date can not be blank!", "Error", JOptionPane.ERROR_MESSAGE);	
			return;
		}
		String SQL = "";
		try {
			// When courseRec is set, the course row wins, and the method returns right after the
			// course update, so a non-course row is not touched even if one is keyed.
			if (!courseRec.equals("")) {
				SQL = "update pecourse set ptsig = ?, ptdate = ?, ";
				SQL += "pts = ?, hqpts = ?, hqarea = ?";
				SQL += " where recnum = ?";
				// The six values bind in placeholder order: signature, date, CLU points, HQ
				// points, area code and the record key.
				prepare(SQL, sig, date, pts, hqPts, hqArea, courseRec).execute();
				JOptionPane.showMessageDialog(this, "Data has been successfully saved!", "Saved", JOptionPane.INFORMATION_MESSAGE);	
				return;
			}
			SQL = "update penoncourse set ptsig = ?, ptdate = ?, ";
			SQL += "pts = ?, hqpts = ?, hqarea = ?";
			SQL += " where recnum = ?";
			// Reached only when courseRec is empty, so this update targets the row named by
			// nonCourseRec.
			prepare(SQL, sig, date, pts, hqPts, hqArea, nonCourseRec).execute();
			JOptionPane.showMessageDialog(this, "Data has been successfully saved!", "Saved", JOptionPane.INFORMATION_MESSAGE);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error in save FundApp: " + SQL);
			JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
		}
	}
	
	/**
	 * Builds the funding tab. The signature field starts with auth, and both the signature and the
	 * date are locked when control is 0. Its Save button delegates to saveFundApp, which writes
	 * the three funding codes, the signature and the date to the active detail row.
	 */
	private JPanel setupFundApproval() {
		JPanel pane = new JPanel();
		pane.setBackground(LabelC);
		pane.setPreferredSize(new Dimension(screenWidth, screenHeight - 40));
		pane.setLayout(new GraphPaperLayout(new Dimension(60, 13)));
				
		// This auth prefill is visible only until populateForm runs. Loading a course or
		// non-course row then replaces it with the stored fundsig, which is blank when the row has
		// none.
		FundAppSigT = new JTextField(auth);
		FundAppSigT.setBackground(DataFieldC);
		FundAppSigT.setPreferredSize(size);
		if (control == 0) {
			FundAppSigT.setEditable(false);
		}
								
		FundAppDateT = new JTextField();
		FundAppDateT.setBackground(DataFieldC);
		FundAppDateT.setPreferredSize(size);
	        FundAppDateT.addMouseListener(new MouseAdapter(){
	        	public void mouseClicked(MouseEvent me){
	        		showDate(FundAppDateT);
	        	}
	        });
	        if (control == 0) {
	        	FundAppDateT.setEditable(false);
	        }
				
		// The three funding combos take their items from per_programFundingSource,
		// per_programCompensation and per_programArrangement, in that order.
		v = boxLoader.getVector("per_programFundingSource");
		FundSrcC = new SteppedComboBox(v);
		FundSrcC.setPreferredSize(size);
		FundSrcC.setPopupWidth(screenWidth/2);
				
		v = boxLoader.getVector("per_programCompensation");
		FundCompC = new SteppedComboBox(v);
		FundCompC.setPreferredSize(size);
		FundCompC.setPopupWidth(screenWidth/2);
				
		v = boxLoader.getVector("per_programArrangement");
		FundSchedC = new SteppedComboBox(v);
		FundSchedC.setPreferredSize(size);
		FundSchedC.setPopupWidth(screenWidth/2);
				
		JPanel jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp.setBackground(SectionC);
		jp.setBorder(new LineBorder(Color.black));
		JLabel L = new JLabel("Funding Approval --- Authorized Officers Only");
		L.setForeground(Color.white);
		L.setFont(new Font("Arial", Font.BOLD, 18));
		jp.add(L);
		pane.add(jp, new Rectangle(0, 0, 60, 1));
				
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
		JLabel l = new JLabel("<html><u>This part is editable by authorized officers only</u></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(Color.red);
		jp.add(l);
		pane.add(jp, new Rectangle(0, 1, 60, 1));
				
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Funding Source"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBackground(LabelC);
		jp32.add(FundSrcC);
				
		JPanel jp33 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp33.setBackground(LabelC);
		jp33.add(new PAMSLabel("Compensation"));
		JPanel jp34 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp34.setBackground(LabelC);
		jp34.add(FundCompC);
				
		pane.add(jp31, new Rectangle(0, 2, 10, 1));
		pane.add(jp32, new Rectangle(10, 2, 20, 1));
		pane.add(jp33, new Rectangle(30, 2, 10, 1));
		pane.add(jp34, new Rectangle(40, 2, 20, 1));

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Schedule"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(LabelC);
		jp42.add(FundSchedC);
				
		pane.add(jp41, new Rectangle(0, 3, 10, 1));
		pane.add(jp42, new Rectangle(10, 3, 20, 1));
			
		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp51.setBackground(LabelC);
		l = new JLabel("<html><U>E-Signature</U></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(SectionC);
		jp51.add(l);
		pane.add(jp51, new Rectangle(0, 4, 60, 1));

		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBackground(LabelC);
		l = new JLabel("By typing my full name and clicking the save button, I understand that I am legally bound as by an ink signature in accordance");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp61.add(l);
		pane.add(jp61, new Rectangle(0, 5, 60, 1));

		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBackground(LabelC);
		l = new JLabel("with the e-signature act of 2000. The act states that an electronic signature is legally equivalent to a hard-copy signature.");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp71.add(l);
		pane.add(jp71, new Rectangle(0, 6, 60, 1));

		JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp81.setBackground(LabelC);
		jp81.add(new PAMSLabel("Authority Sigature"));
		JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp82.setBackground(LabelC);
		jp82.add(FundAppSigT);
				
		JPanel jp83 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp83.setBackground(LabelC);
		jp83.add(new PAMSLabel("Approval Date"));
		JPanel jp84 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp84.setBackground(LabelC);
		jp84.add(FundAppDateT);
				
		pane.add(jp81, new Rectangle(0, 7, 10, 1));
		pane.add(jp82, new Rectangle(10, 7, 20, 1));
		pane.add(jp83, new Rectangle(30, 7, 10, 1));
		pane.add(jp84, new Rectangle(40, 7, 20, 1));

		JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp91.setBackground(RecordC);
		MyButton save1B = new MyButton("Save");
		save1B.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				// When control is 0, the denial message replaces the save. Otherwise saveFundApp
				// runs, and it performs its own blank-signature and blank-date check.
				if (control == 0) {
					String msg = "<html><p><u>Only authorized staff can make changes. </u></p>";
					msg += "<p>If you are the authority, please select \"Training Session in Progress\" from </p>";
					msg += "<p>CLU Center of Human Resource Station. </p></html>";
					JOptionPane.showMessageDialog(peCLUForm.this, msg, "Permission Denied", JOptionPane.INFORMATION_MESSAGE);					
				}
				else {
					System.out.println("need to implement save in Funding Approval");
					saveFundApp();
				}
			}
		});
		jp91.add(save1B);
		MyButton emailB = new MyButton("Email");
		emailB.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (control == 0) {
					String msg = "<html><p><u>Only authorized staff can email the CLU application status. </u></p>";
					msg += "<p>If you are the authority, please select \"Training Session in Progress\" from </p>";
					msg += "<p>CLU Center of Human Resource Station. </p></html>";
					JOptionPane.showMessageDialog(peCLUForm.this, msg, "Permission Denied", JOptionPane.INFORMATION_MESSAGE);					
				}
				else {
					System.out.println("need to implement email in Funding Approval");
				}				
			}
		});
		jp91.add(emailB);
		pane.add(jp91, new Rectangle(0, 8, 60, 1));
		return pane;
	}
	
	/**
	 * Collects the three funding codes and the signature and date, then refuses to save while
	 * either of the last two is blank. As in the other approval saves, a set courseRec sends the
	 * update to pecourse, and otherwise it goes to penoncourse.
	 */
	private void saveFundApp() {
		// Each code comes from getIndex, so an unselected or blank combo sends an empty string for
		// its column rather than null.
		String fund = getIndex(FundSrcC);
		String fundComp = getIndex(FundCompC);
		String fundSched = getIndex(FundSchedC);
		String sig = FundAppSigT.getText().trim();
		String date = FundAppDateT.getText().trim();
		System.out.println("sig and date: " + sig + ", " + date);
		if (sig.equals("") || date.equals("")) {
			JOptionPane.showMessageDialog(this, "Signature and date can not be blank!", "Error", JOptionPane.ERROR_MESSAGE);	
			return;
		}
		
		String SQL = "";
		try {
			if (!courseRec.equals("")) {
				SQL = "update pecourse set fundsig = ?, funddate = ?, ";
				SQL += "fund = ?, fundcomp = ?, fundsched = ?";
				SQL += " where recnum = ?";
				// The six parameters bind in order: signature, date, fund, compensation, schedule
				// and the record key.
				prepare(SQL, sig, date, fund, fundComp, fundSched, courseRec).execute();
				JOptionPane.showMessageDialog(this, "Data has been successfully saved!", "Saved", JOptionPane.INFORMATION_MESSAGE);	
				return;
			}
			SQL = "update penoncourse set fundsig = ?, funddate = ?, ";
			SQL += "fund = ?, fundcomp = ?, fundsched = ?";
			SQL += " where recnum = ?";
			prepare(SQL, sig, date, fund, fundComp, fundSched, nonCourseRec).execute();
			JOptionPane.showMessageDialog(this, "Data has been successfully saved!", "Saved", JOptionPane.INFORMATION_MESSAGE);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error in save FundApp: " + SQL);
			JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
		}
	}
	
	/**
	 * Builds the request-approval tab, with rows 0 to 6 of the 60 by 13 grid. The signature field
	 * starts with auth. Only the date field is locked when control is 0, and the Save button
	 * passes control to saveReqApp.
	 */
	private JPanel setupReqApproval()
	{
		JPanel pane = new JPanel();
		pane.setBackground(LabelC);
		pane.setPreferredSize(new Dimension(screenWidth, screenHeight - 40));
		pane.setLayout(new GraphPaperLayout(new Dimension(60, 13)));	

		System.out.println("here to set ReqAppSigT: " + auth);
		// The field is created with auth as its text. populateForm later replaces that text with
		// the stored reqauthsig whenever a detail row is loaded.
		ReqAppSigT = new JTextField(auth);
		ReqAppSigT.validate();
		ReqAppSigT.repaint();
		ReqAppSigT.setBackground(DataFieldC);
		ReqAppSigT.setPreferredSize(size);
	
		ReqAppDateT = new JTextField();
		ReqAppDateT.setBackground(DataFieldC);
		ReqAppDateT.setPreferredSize(size);
	        ReqAppDateT.addMouseListener(new MouseAdapter(){
	        	public void mouseClicked(MouseEvent me){
	        		showDate(ReqAppDateT);
	        	}
	        });
	        if (control == 0) {
	        	ReqAppDateT.setEditable(false);
	        }
	
	        JPanel jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
	        jp.setBackground(SectionC);
	        jp.setBorder(new LineBorder(Color.black));
	        JLabel L = new JLabel("Request Approval --- Authorized Official Only");
	        L.setForeground(Color.white);	
	        L.setFont(new Font("Arial", Font.BOLD, 18));
		jp.add(L);
		pane.add(jp, new Rectangle(0, 0, 60, 1));	
	
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
		JLabel l = new JLabel("<html><u>This part is editable by authorized officials only</u></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(Color.red);
		jp.add(l);
		pane.add(jp, new Rectangle(0, 1, 60, 1));
	
		jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp.setBackground(LabelC);
		l = new JLabel("<html><U>E-Signature</U></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(SectionC);
		jp.add(l);
		pane.add(jp, new Rectangle(0, 2, 60, 1));
	
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
		l = new JLabel("By typing my full name and clicking the save button, I understand that I am legally bound as by an ink signature in accordance");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp.add(l);
		pane.add(jp, new Rectangle(0, 3, 60, 1));
	
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
		l = new JLabel("with the e-signature act of 2000. The act states that an electronic signature is legally equivalent to a hard-copy signature.");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp.add(l);
		pane.add(jp, new Rectangle(0, 4, 60, 1));
	
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
		jp.add(new PAMSLabel("Authority Sigature"));
		pane.add(jp, new Rectangle(0, 5, 10, 1));
	
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
	        jp.add(ReqAppSigT);
		pane.add(jp, new Rectangle(10, 5, 20, 1));
	
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
		jp.add(new PAMSLabel("Approval Date"));
		pane.add(jp, new Rectangle(30, 5, 10, 1));
	
		jp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp.setBackground(LabelC);
		jp.add(ReqAppDateT);
		pane.add(jp, new Rectangle(40, 5, 20, 1));
	
		jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp.setBackground(RecordC);
		MyButton save1B = new MyButton("Save");
		save1B.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (control == 0) {
					String msg = "<html><p><u>Only authorized staff can make changes. </u></p>";
					msg += "<p>If you are the authority, please select \"Training Session in Progress\" from </p>";
					msg += "<p>CLU Center of Human Resource Station. </p></html>";
					JOptionPane.showMessageDialog(peCLUForm.this, msg, "Permission Denied", JOptionPane.INFORMATION_MESSAGE);					
				}
				else {
					System.out.println("need to implement save in Request Approval");
					saveReqApp();
				}
			}
		});
		jp.add(save1B);
		MyButton emailB = new MyButton("Email");
		emailB.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (control == 0) {
					String msg = "<html><p><u>Only authorized staff can send emails of CLU application status. </u></p>";
					msg += "<p>If you are the authority, please select \"Training Session in Progress\" from </p>";
					msg += "<p>CLU Center of Human Resource Station. </p></html>";
					JOptionPane.showMessageDialog(peCLUForm.this, msg, "Permission Denied", JOptionPane.INFORMATION_MESSAGE);					
				}
				else {
					System.out.println("need to implement email in Request Approval");
				}   
			}
		});
		jp.add(emailB);
		pane.add(jp, new Rectangle(0, 6, 60, 1));
		return pane;
	}
	
	/**
	 * Writes only reqauthsig and reqauthdate to the active detail row, after rejecting a blank
	 * signature or date. The table is chosen exactly as in the fund and points saves.
	 */
	private void saveReqApp() {
		String sig = ReqAppSigT.getText().trim();
		String date = ReqAppDateT.getText().trim();
		System.out.println("sig and date: " + sig + ", " + date);
		if (sig.equals("") || date.equals("")) {
			JOptionPane.showMessageDialog(this, "Signature and date can not be blank!", "Error", JOptionPane.ERROR_MESSAGE);	
			return;
		}
		
		String SQL = "";
		try {
			if (!courseRec.equals("")) {
				SQL = "update pecourse set reqauthsig = ?, reqauthdate = ?";
				SQL += " where recnum = ?";
				// Three parameters, in the order of the placeholders: signature, date and
				// courseRec.
				prepare(SQL, sig, date, courseRec).execute();
				JOptionPane.showMessageDialog(this, "Data has been successfully saved!", "Saved", JOptionPane.INFORMATION_MESSAGE);	
				return;
			}
			SQL = "update penoncourse set reqauthsig = ?, reqauthdate = ?";
			SQL += " where recnum = ?";
			prepare(SQL, sig, date, nonCourseRec).execute();
			JOptionPane.showMessageDialog(this, "Data has been successfully saved!", "Saved", JOptionPane.INFORMATION_MESSAGE);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("Error in save ReqApp: " + SQL);
			JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
		}		
	}
	/**
	 * Builds the activity tab for penoncourse rows. Unlike the approval tabs, none of its fields
	 * depend on control. Its Save button runs saveNonCourse, which enforces the starred fields:
	 * location, requester signature and date.
	 */
	private JPanel setupNonCourseDetails()
	{
		JPanel pane = new JPanel();
		pane.setBackground(LabelC);
		pane.setPreferredSize(new Dimension(screenWidth, screenHeight - 40));
		pane.setLayout(new GraphPaperLayout(new Dimension(60, 13)));	
			
		ActDurationT = new JTextField();
		ActDurationT.setBackground(DataFieldC);
		ActDurationT.setPreferredSize(size);
	        // The tooltips carry the units: duration in average hours, intensity as a total number
	        // of sessions, frequency as sessions per month. saveNonCourse sends these three fields
	        // as "0" when blank.
	        ActDurationT.setToolTipText("average number of hours");
		
		ActDateT = new JTextField();
		ActDateT.setBackground(DataFieldC);
		ActDateT.setPreferredSize(size);
	        ActDateT.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				showDate(ActDateT);
			}
		});
			
		ActLocT = new JTextField();
		ActLocT.setBackground(DataFieldC);
		ActLocT.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
			
		ActInvoT = new JTextField();
		ActInvoT.setBackground(DataFieldC);
		ActInvoT.setPreferredSize(size);
	        ActInvoT.setToolTipText("individual involvement level: chairman, studenent enrolled, or student auditing etc.");
		
		ActIntT = new JTextField();
		ActIntT.setBackground(DataFieldC);
		ActIntT.setPreferredSize(size);
	        ActIntT.setToolTipText("total number of sessions");
		
		ActFrT = new JTextField();
		ActFrT.setBackground(DataFieldC);
		ActFrT.setPreferredSize(size);
	        ActFrT.setToolTipText("average number of sessions each month");
		
		ActHrT = new JTextField();
		ActHrT.setBackground(DataFieldC);
		ActHrT.setPreferredSize(size);
			
		ActCreditT = new JTextField();
		ActCreditT.setBackground(DataFieldC);
		ActCreditT.setPreferredSize(size);
	        
		ActGradeT = new JTextField();
		ActGradeT.setBackground(DataFieldC);
		ActGradeT.setPreferredSize(size);
	    
		ActSigT = new JTextField();
		ActSigT.setBackground(DataFieldC);
		ActSigT.setPreferredSize(size);
			
		// The role, format and credit-type items come from per_roleInActivity, per_format and
		// per_creditType. The course tab loads per_creditType for its own credit combo as well.
		v = boxLoader.getVector("per_roleInActivity");
		ActRoleC = new SteppedComboBox(v);
		ActRoleC.setPreferredSize(size);
		ActRoleC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_format");
		ActFormatC = new SteppedComboBox(v);
		ActFormatC.setPreferredSize(size);
		ActFormatC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_creditType");
		ActCreditC = new SteppedComboBox(v);
		ActCreditC.setPreferredSize(size);
		ActCreditC.setPopupWidth(screenWidth/2);
		
		JPanel jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp.setBackground(SectionC);
		jp.setBorder(new LineBorder(Color.black));
		JLabel L = new JLabel("Non-Course Details");
		L.setForeground(Color.white);
		L.setFont(new Font("Arial", Font.BOLD, 18));
		jp.add(L);
		pane.add(jp, new Rectangle(0, 0, 60, 1));
	    
		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBackground(LabelC);
		jp21.add(new PAMSLabel("Participant's Role"));
		JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22.setBackground(LabelC);
		jp22.add(ActRoleC);
	    
		JPanel jp23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp23.setBackground(LabelC);
		jp23.add(new PAMSLabel("Activity Format"));
		JPanel jp24 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp24.setBackground(LabelC);
		jp24.add(ActFormatC);
			
		pane.add(jp21, new Rectangle(0, 1, 10, 1));
		pane.add(jp22, new Rectangle(10, 1, 20, 1));
		pane.add(jp23, new Rectangle(30, 1, 10, 1));
		pane.add(jp24, new Rectangle(40, 1, 20, 1));
	    
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Activity Involvement"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBackground(LabelC);
		jp32.add(ActInvoT);
	    
		JPanel jp33 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp33.setBackground(LabelC);
		jp33.add(new PAMSLabel("Activity Intensity"));
		JPanel jp34 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp34.setBackground(LabelC);
		jp34.add(ActIntT);
			
		pane.add(jp31, new Rectangle(0, 2, 10, 1));
		pane.add(jp32, new Rectangle(10, 2, 20, 1));
		pane.add(jp33, new Rectangle(30, 2, 10, 1));
		pane.add(jp34, new Rectangle(40, 2, 20, 1));
	    
		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Activity Frequency"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(LabelC);
		jp42.add(ActFrT);
	    
		JPanel jp43 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp43.setBackground(LabelC);
		jp43.add(new PAMSLabel("Activity Contact Hours"));
		JPanel jp44 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp44.setBackground(LabelC);
		jp44.add(ActHrT);
			
		pane.add(jp41, new Rectangle(0, 3, 10, 1));
		pane.add(jp42, new Rectangle(10, 3, 20, 1));
		pane.add(jp43, new Rectangle(30, 3, 10, 1));
		pane.add(jp44, new Rectangle(40, 3, 20, 1));
	    
		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBackground(LabelC);
		jp51.add(new PAMSLabel("Activity Duration"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBackground(LabelC);
		jp52.add(ActDurationT);
		
		JPanel jp53 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp53.setBackground(LabelC);
		// An asterisk in a label marks a field that saveNonCourse requires. Location is checked
		// first; the signature and date are checked later in the method.
		jp53.add(new PAMSLabel("Activity Location*"));
		JPanel jp54 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp54.setBackground(LabelC);
		jp54.add(ActLocT);
	    
		pane.add(jp51, new Rectangle(0, 4, 10, 1));
		pane.add(jp52, new Rectangle(10, 4, 20, 1));
		pane.add(jp53, new Rectangle(30, 4, 10, 1));
		pane.add(jp54, new Rectangle(40, 4, 20, 1));
	    
		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBackground(LabelC);
		jp61.add(new PAMSLabel("Credit Type"));
		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBackground(LabelC);
		jp62.add(ActCreditC);
	    
		JPanel jp63 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp63.setBackground(LabelC);
		jp63.add(new PAMSLabel("Credit"));
		JPanel jp64 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp64.setBackground(LabelC);
		jp64.add(ActCreditT);
			
		pane.add(jp61, new Rectangle(0, 5, 10, 1));
		pane.add(jp62, new Rectangle(10, 5, 20, 1));
		pane.add(jp63, new Rectangle(30, 5, 10, 1));
		pane.add(jp64, new Rectangle(40, 5, 20, 1));
	    
		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBackground(LabelC);
		jp71.add(new PAMSLabel("Grade"));
		JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp72.setBackground(LabelC);
		jp72.add(ActGradeT);
			
		pane.add(jp71, new Rectangle(0, 6, 10, 1));
		pane.add(jp72, new Rectangle(10, 6, 20, 1));
	    
		JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp81.setBackground(LabelC);
		JLabel l = new JLabel("<html><U>E-Signature</U></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(SectionC);
		jp81.add(l);
		pane.add(jp81, new Rectangle(0, 7, 60, 1));
			
		JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp91.setBackground(LabelC);
		l = new JLabel("By typing my full name and clicking the save button, I understand that I am legally bound as by an ink signature in accordance");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp91.add(l);
		pane.add(jp91, new Rectangle(0, 8, 60, 1));
			
		JPanel jp10_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_1.setBackground(LabelC);
		l = new JLabel("with the e-signature act of 2000. The act states that an electronic signature is legally equivalent to a hard-copy signature.");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp10_1.add(l);
		pane.add(jp10_1, new Rectangle(0, 9, 60, 1));
			
		JPanel jp11_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_1.setBackground(LabelC);
		jp11_1.add(new PAMSLabel("Requester Signature*"));
		JPanel jp11_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_2.setBackground(LabelC);
		jp11_2.add(ActSigT);
			
		JPanel jp11_3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_3.setBackground(LabelC);
		jp11_3.add(new PAMSLabel("Date*"));
		JPanel jp11_4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_4.setBackground(LabelC);
		jp11_4.add(ActDateT);
			
		pane.add(jp11_1, new Rectangle(0, 10, 10, 1));
		pane.add(jp11_2, new Rectangle(10, 10, 20, 1));
		pane.add(jp11_3, new Rectangle(30, 10, 10, 1));
		pane.add(jp11_4, new Rectangle(40, 10, 20, 1));
			
		JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp12_1.setBackground(RecordC);
		MyButton save1B = new MyButton("Save");
		jp12_1.add(save1B);
	        save1B.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				saveNonCourse();
			}
		});
		MyButton emailB = new MyButton("Email Request");
		jp12_1.add(emailB);
	        MyButton viewB = new MyButton("More Activities");
	        // The memo dialog is modal, so the view of all non-course rows for eduRec opens only
	        // after the user dismisses it.
	        viewB.addMouseListener(new MouseAdapter(){
	        	public void mouseClicked(MouseEvent me){
	        		String msg = "<html><font color = \"FF0000\"><p>The pop up Non-course table show all the non-courses under the same program.</p>";
	        		msg += "<p>You can add, delete or modify the non-course data on the table by clicking the red \"Del\" cell or the green \"Save\" cell. </p>";
	        		msg += "</font></html>";
	        		JOptionPane.showMessageDialog(peCLUForm.this, msg , "Memo", JOptionPane.INFORMATION_MESSAGE);
	        		viewAllNonCourses(eduRec, stmt);
	        	}
	        });
	        jp12_1.add(viewB);
	        pane.add(jp12_1, new Rectangle(0, 11, 60, 1));
			
	        JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	        jp13_1.setBackground(LabelC);
	        l = new JLabel("Skip this part if the related CLU is not in non-course/activity format.");
	        l.setFont(new Font("Dialog", Font.BOLD, 12));
	        l.setForeground(Color.red);
	        jp13_1.add(l);
	        pane.add(jp13_1, new Rectangle(0, 12, 60, 1));
			
	        return pane;
	}

	/**
	 * Constructs the view with this frame, the provider key and the statement. The new object is
	 * not stored, so this frame keeps no reference to it.
	 */
	private void viewAllNonCourses(String eduRec, Statement stmt) {
		new peViewAllNonCourses(this, eduRec, stmt);
	}	
	/**
	 * Saves the activity tab. It gathers parallel column and value vectors, then inserts a new
	 * penoncourse row under eduRec when nonCourseRec is empty, or otherwise updates the row named
	 * by nonCourseRec. After an insert, the new recnum is read back into nonCourseRec, so the next
	 * Save updates that row.
	 */
	private void saveNonCourse() {
		Vector valV = new Vector(1,1);
        Vector fieldV = new Vector(1,1);
        
       	// Blank numeric fields are stored as "0" rather than an empty string. The same rule
       	// applies to intensity, frequency, contact hours, credit and grade below.
       	String temp = ActDurationT.getText().trim();
       	if (temp.equals("")) {
       		valV.addElement("0");
       	}
       	else {
       		valV.addElement(temp);
       	}
       	fieldV.addElement("duration");
		
        valV.addElement(ActLocT.getText().trim());
        fieldV.addElement("location");
        // The location value is appended before this check. The early return discards both local
        // vectors, so nothing partial is kept or written.
        if (ActLocT.getText().trim().equals("")) {
        	JOptionPane.showMessageDialog(this, "Activity Location is required.", "Error", JOptionPane.ERROR_MESSAGE);
        	return;
        }
        
        valV.addElement(ActInvoT.getText().trim());
        fieldV.addElement("involvement");
        
        temp = ActIntT.getText().trim();
       	if (temp.equals("")) {
       		valV.addElement("0");
       	}
       	else {
       		valV.addElement(temp);
       	}
        fieldV.addElement("intensity");
        
        temp = ActFrT.getText().trim();
       	if (temp.equals("")) {
       		valV.addElement("0");
       	}
       	else {
       		valV.addElement(temp);
       	}
        fieldV.addElement("frequency");
        
        temp = ActHrT.getText().trim();
       	if (temp.equals("")) {
       		valV.addElement("0");
       	}
       	else {
       		valV.addElement(temp);
       	}
        fieldV.addElement("contacthr");
        
        temp = ActCreditT.getText().trim();
       	if (temp.equals("")) {
       		valV.addElement("0");
       	}
       	else {
       		valV.addElement(temp);
       	}
        fieldV.addElement("credit");
        
        temp = ActGradeT.getText().trim();
       	if (temp.equals("")) {
       		valV.addElement("0");
       	}
       	else {
       		valV.addElement(temp);
       	}
        fieldV.addElement("grade");
        
        valV.addElement(ActSigT.getText().trim());
        fieldV.addElement("requestsig");
        
        valV.addElement(ActDateT.getText().trim());
        fieldV.addElement("requestdate");
        // The signature and request date are required. Because this check comes after both values
        // are appended, the insert and update code below always receives a non-empty requestdate.
        if (ActSigT.getText().trim().equals("") || ActDateT.getText().trim().equals("")) {
        	JOptionPane.showMessageDialog(this, "Request Date and Requester Signature are required.", "Error", JOptionPane.ERROR_MESSAGE);
        	return;
        }
        
        // The role, format and credit codes are added last, so credittype becomes the final
        // column. The insert loop closes both SQL lists on that column.
        valV.addElement(getIndex(ActRoleC));
        fieldV.addElement("partrole");
        
        valV.addElement(getIndex(ActFormatC));
        fieldV.addElement("format");
        
        valV.addElement(getIndex(ActCreditC));
        fieldV.addElement("credittype");
        
        String SQL = "";
        int size = fieldV.size();
        int i = 0;
        int rid;
                        
        if (nonCourseRec.equals("")) {
        	// The next rid is the largest rid among this provider's non-course rows plus one. With
        	// no rows, max gives SQL NULL and getInt returns 0, so rid is 1; with rids 1 to 3
        	// present, rid is 4.
        	SQL = "select max(rid) from penoncourse where ref = ?";
        	try {
				ResultSet rs = prepare(SQL, eduRec).executeQuery();
				rs.first();
				rid = rs.getInt(1) + 1;
				System.out.println("rid: " + rid);
        	}
        	catch (Exception ex) {
        		ex.printStackTrace();
        		JOptionPane.showMessageDialog(this, "Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
        		return;
        	}
        	
        	// The column list and the placeholder list are built side by side. ref and rid are
        	// fixed first as the two leading ? marks, bound to eduRec and rid.
        	SQL = "insert into penoncourse (ref, rid, ";
        	String tailSQL = "?, ?, ";
        	Vector params = new Vector(1,1);
        	params.addElement(eduRec);
        	params.addElement(String.valueOf(rid));
        	// Every field but the last adds "column, " and "?, ". The last field closes both
        	// lists, appending ") values (" to the columns and "?) " to the placeholders.
        	for (i = 0; i < size; i++) {      
        		if (i < size - 1) {
        			temp = fieldV.get(i).toString().trim();
        			SQL += temp + ", ";
                	// A blank requestdate would become a literal null with no bound parameter. Any
                	// other column always binds its trimmed text.
                	if (temp.equals("requestdate")) {
                		if (valV.get(i).toString().trim().equals("")) {
                			tailSQL += "null, ";
                		}
                		else {
                			tailSQL += "?, ";
                			params.addElement(valV.get(i).toString().trim());
                		}
                	}
                	else {
                		tailSQL += "?, ";
                		params.addElement(valV.get(i).toString().trim());
                	}
        		}
        		else {
        			temp = fieldV.get(i).toString().trim();
        			SQL += temp + ") values (";
                	if (temp.equals("requestdate")) {
                		if (valV.get(i).toString().trim().equals("")) {
                			tailSQL += " null) ";
                		}
                		else {
                			tailSQL += "?) ";
                			params.addElement(valV.get(i).toString().trim());
                		}
                	}
                	else {
                		tailSQL += "?) ";
                		params.addElement(valV.get(i).toString().trim());
                	}
        		}
        	}
        	// With all 13 activity columns bound, the statement has 15 placeholders, counting ref
        	// and rid, and params holds 15 strings in the same order.
        	SQL += tailSQL;
        	System.out.println("insert nonCourse SQL: " + SQL);
        	try {
        		prepare(SQL, params.toArray()).execute();
        		JOptionPane.showMessageDialog(this, "New non-course record has been saved!", "Save", JOptionPane.INFORMATION_MESSAGE);
        		// The insert does not supply recnum, so it is read back by the (ref, rid) pair
        		// just written.
        		SQL = "select recnum from penoncourse where ref = ? and rid = ?";
        		ResultSet rs = prepare(SQL, eduRec, String.valueOf(rid)).executeQuery();
        		if (rs.first()) {
        			// Storing the key here switches later saves to the update branch. It also lets
        			// the close handler see a saved detail row, and the approval saves use it
        			// while courseRec is empty.
        			nonCourseRec = rs.getString(1).trim();
        		}
        		else {
        			System.out.println("Check nonCourseRec: should not happen!");
        		}
        	}
        	catch (Exception ex) {
        		ex.printStackTrace();	
        	}
        }
        else {
        	// update
        	Vector params = new Vector(1,1);
        	// The update assigns every activity column in one statement: "column = ?" clauses
        	// joined by commas, followed by the where clause on nonCourseRec as the last
        	// parameter.
        	SQL = "update penoncourse set ";
        	for (i = 0; i < size; i++) {      
        		temp = fieldV.get(i).toString().trim();
        		if (temp.equals("requestdate")) {
            		if (valV.get(i).toString().trim().equals("")) {
            			SQL += temp + " = null";
            		}
            		else {
            			SQL += temp + " = ?";
            			params.addElement(valV.get(i).toString().trim());
            		}
            	}
            	else {
            		SQL += temp + " = ?";
            		params.addElement(valV.get(i).toString().trim());
            	}
        		if (i != size - 1) {
        			SQL += ", ";	
        		}       	
        	}
       		SQL += " where recnum = ?";
       		params.addElement(nonCourseRec);
        	System.out.println("update nonCourse SQL: " + SQL);
        	try {
				prepare(SQL, params.toArray()).execute();
				JOptionPane.showMessageDialog(this, "Non-course Record has been updated", "Update", JOptionPane.INFORMATION_MESSAGE);	
			}
        	catch (Exception ex) {
				ex.printStackTrace();
			}	  
        }    	
	}
	/**
	 * Builds the course tab for pecourse rows. Its fields do not depend on control. Its Save
	 * button runs saveCourse, which requires a title, a request date and a requester signature,
	 * and its More Courses button opens the course list for eduRec.
	 */
	private JPanel setupCourseDetails() {
		JPanel pane = new JPanel();
		pane.setBackground(LabelC);
		pane.setPreferredSize(new Dimension(screenWidth, screenHeight - 40));
		pane.setLayout(new GraphPaperLayout(new Dimension(60, 13)));	
			
		CourseCodeT = new JTextField();
		CourseCodeT.setBackground(DataFieldC);
		CourseCodeT.setPreferredSize(size);
			
		CourseBeginT = new JTextField();
		CourseBeginT.setBackground(DataFieldC);
		CourseBeginT.setPreferredSize(size);
	        // Begin, end and request dates are filled by clicking the field, which runs showDate.
	        // saveCourse stores a blank date as null.
	        CourseBeginT.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				showDate(CourseBeginT);
			}
		});
		
		CourseEndT = new JTextField();
		CourseEndT.setBackground(DataFieldC);
		CourseEndT.setPreferredSize(size);
	        CourseEndT.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				showDate(CourseEndT);
			}
		});
		
		CourseReqT = new JTextField();
		CourseReqT.setBackground(DataFieldC);
		CourseReqT.setPreferredSize(size);
	        CourseReqT.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				showDate(CourseReqT);
			}
		});
		
		CourseTitleT = new JTextField();
		CourseTitleT.setBackground(DataFieldC);
		CourseTitleT.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		
		CourseDesT = new JTextField();
		CourseDesT.setBackground(DataFieldC);
		CourseDesT.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		
		CourseGradeT = new JTextField();
		CourseGradeT.setBackground(DataFieldC);
		CourseGradeT.setPreferredSize(size);
		
		CourseHrT = new JTextField();
		CourseHrT.setBackground(DataFieldC);
		CourseHrT.setPreferredSize(size);
		
		CourseCreditT = new JTextField();
		CourseCreditT.setBackground(DataFieldC);
		CourseCreditT.setPreferredSize(size);
	        
		CourseSigT = new JTextField();
		CourseSigT.setBackground(DataFieldC);
		CourseSigT.setPreferredSize(size);
			
		// Session, code-system, credit-type and medium items come from their named lists. Only
		// each item's leading code is stored.
		v = boxLoader.getVector("per_sessionType");
		CourseSessionC = new SteppedComboBox(v);
		CourseSessionC.setPreferredSize(size);
		CourseSessionC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_courseCodeSys");
		CourseCodeC = new SteppedComboBox(v);
		CourseCodeC.setPreferredSize(size);
		CourseCodeC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_creditType");
		CourseCreditC = new SteppedComboBox(v);
		CourseCreditC.setPreferredSize(size);
		CourseCreditC.setPopupWidth(screenWidth/2);
				
		v = boxLoader.getVector("per_medium");
		CourseMediumC = new SteppedComboBox(v);
		CourseMediumC.setPreferredSize(size);
		CourseMediumC.setPopupWidth(screenWidth/2);
		
		JPanel jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp.setBackground(SectionC);
		jp.setBorder(new LineBorder(Color.black));
		JLabel L = new JLabel("Course Details: " + CourseTitleT.getText().trim());
		L.setForeground(Color.white);
		L.setFont(new Font("Arial", Font.BOLD, 18));
		jp.add(L);
		pane.add(jp, new Rectangle(0, 0, 60, 1));
	    
		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBackground(LabelC);
		jp21.add(new PAMSLabel("Session Type"));
		JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22.setBackground(LabelC);
		jp22.add(CourseSessionC);
	    
		JPanel jp23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp23.setBackground(LabelC);
		jp23.add(new PAMSLabel("Instruction Medium"));
		JPanel jp24 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp24.setBackground(LabelC);
		jp24.add(CourseMediumC);
			
		pane.add(jp21, new Rectangle(0, 1, 10, 1));
		pane.add(jp22, new Rectangle(10, 1, 20, 1));
		pane.add(jp23, new Rectangle(30, 1, 10, 1));
		pane.add(jp24, new Rectangle(40, 1, 20, 1));
	    
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Beginning Date"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBackground(LabelC);
		jp32.add(CourseBeginT);
	    
		JPanel jp33 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp33.setBackground(LabelC);
		jp33.add(new PAMSLabel("Ending Date"));
		JPanel jp34 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp34.setBackground(LabelC);
		jp34.add(CourseEndT);
			
		pane.add(jp31, new Rectangle(0, 2, 10, 1));
		pane.add(jp32, new Rectangle(10, 2, 20, 1));
		pane.add(jp33, new Rectangle(30, 2, 10, 1));
		pane.add(jp34, new Rectangle(40, 2, 20, 1));
	    
		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Course Title*"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(LabelC);
		jp42.add(CourseTitleT);
	    
		JPanel jp43 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp43.setBackground(LabelC);
		jp43.add(new PAMSLabel("Course Description"));
		JPanel jp44 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp44.setBackground(LabelC);
		jp44.add(CourseDesT);
			
		pane.add(jp41, new Rectangle(0, 3, 10, 1));
		pane.add(jp42, new Rectangle(10, 3, 20, 1));
		pane.add(jp43, new Rectangle(30, 3, 10, 1));
		pane.add(jp44, new Rectangle(40, 3, 20, 1));
	    
		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBackground(LabelC);
		jp51.add(new PAMSLabel("Course Code"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBackground(LabelC);
		jp52.add(CourseCodeT);
		
		JPanel jp53 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp53.setBackground(LabelC);
		jp53.add(new PAMSLabel("Course Code System"));
		JPanel jp54 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp54.setBackground(LabelC);
		jp54.add(CourseCodeC);
	    
		pane.add(jp51, new Rectangle(0, 4, 10, 1));
		pane.add(jp52, new Rectangle(10, 4, 20, 1));
		pane.add(jp53, new Rectangle(30, 4, 10, 1));
		pane.add(jp54, new Rectangle(40, 4, 20, 1));
	    
		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBackground(LabelC);
		jp61.add(new PAMSLabel("Credit Type"));
		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBackground(LabelC);
		jp62.add(CourseCreditC);
	    
		JPanel jp63 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp63.setBackground(LabelC);
		jp63.add(new PAMSLabel("Credit"));
		JPanel jp64 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp64.setBackground(LabelC);
		jp64.add(CourseCreditT);
			
		pane.add(jp61, new Rectangle(0, 5, 10, 1));
		pane.add(jp62, new Rectangle(10, 5, 20, 1));
		pane.add(jp63, new Rectangle(30, 5, 10, 1));
		pane.add(jp64, new Rectangle(40, 5, 20, 1));
	    
		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBackground(LabelC);
		jp71.add(new PAMSLabel("Grade"));
		JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp72.setBackground(LabelC);
		jp72.add(CourseGradeT);
	    
		JPanel jp73 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp73.setBackground(LabelC);
		jp73.add(new PAMSLabel("Course Hour"));
		JPanel jp74 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp74.setBackground(LabelC);
		jp74.add(CourseHrT);
		
		pane.add(jp71, new Rectangle(0, 6, 10, 1));
		pane.add(jp72, new Rectangle(10, 6, 20, 1));
		pane.add(jp73, new Rectangle(30, 6, 10, 1));
		pane.add(jp74, new Rectangle(40, 6, 20, 1));	
				
		JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp81.setBackground(LabelC);
		JLabel l = new JLabel("<html><U>E-Signature</U></html>");
		l.setFont(new Font("Dialog", Font.BOLD, 14));
		l.setForeground(SectionC);
		jp81.add(l);
		pane.add(jp81, new Rectangle(0, 7, 60, 1));
					
		JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp91.setBackground(LabelC);
		l = new JLabel("By typing my full name and clicking the save button, I understand that I am legally bound as by an ink signature in accordance");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp91.add(l);
		pane.add(jp91, new Rectangle(0, 8, 60, 1));
					
		JPanel jp10_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_1.setBackground(LabelC);
		l = new JLabel("with the e-signature act of 2000. The act states that an electronic signature is legally equivalent to a hard-copy signature.");
		l.setFont(new Font("Dialog", Font.BOLD, 12));
		l.setForeground(Color.blue);
		jp10_1.add(l);
		pane.add(jp10_1, new Rectangle(0, 9, 60, 1));
					
		JPanel jp11_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_1.setBackground(LabelC);
		jp11_1.add(new PAMSLabel("Requester Signature*"));
		JPanel jp11_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_2.setBackground(LabelC);
		jp11_2.add(CourseSigT);
					
		JPanel jp11_3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_3.setBackground(LabelC);
		jp11_3.add(new PAMSLabel("Date*"));
		JPanel jp11_4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp11_4.setBackground(LabelC);
		jp11_4.add(CourseReqT);
					
		pane.add(jp11_1, new Rectangle(0, 10, 10, 1));
		pane.add(jp11_2, new Rectangle(10, 10, 20, 1));
		pane.add(jp11_3, new Rectangle(30, 10, 10, 1));
		pane.add(jp11_4, new Rectangle(40, 10, 20, 1));				
					
		JPanel jp12_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp12_1.setBackground(RecordC);
		MyButton save1B = new MyButton("Save");
		jp12_1.add(save1B);
	        save1B.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				saveCourse();
                        }
		});
		MyButton emailB = new MyButton("Email Request");
		emailB.addMouseListener(new MouseAdapter(){
                    public void mouseClicked(MouseEvent me){
                    	emailCourseReq();
                    }
		});
		jp12_1.add(emailB);
	        MyButton viewB = new MyButton("More Courses");
	        // The memo is modal, so the course view opens only after it is dismissed. The view
	        // receives eduRec, so it covers the courses under this provider row.
	        viewB.addMouseListener(new MouseAdapter(){
	        	public void mouseClicked(MouseEvent me){
	        		String msg = "<html><font color = \"FF0000\"><p>The pop up course table show all the courses under the same program.</p>";
	        		msg += "<p>You can add, delete or modify the course data on the table by clicking the red \"Del\" cell or the green \"Save\" cell. </p>";
	        		msg += "</font></html>";
	        		JOptionPane.showMessageDialog(peCLUForm.this, msg , "Memo", JOptionPane.INFORMATION_MESSAGE);
	        		
	        		viewAllcourses(eduRec, stmt);
	        	}
	        });
	        jp12_1.add(viewB);
	        pane.add(jp12_1, new Rectangle(0, 11, 60, 1));
	        
			JPanel jp13_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			jp13_1.setBackground(LabelC);
			l = new JLabel("Skip this part if the related CLU is not in course format.");
			l.setFont(new Font("Dialog", Font.BOLD, 12));
			l.setForeground(Color.red);
			jp13_1.add(l);
			pane.add(jp13_1, new Rectangle(0, 12, 60, 1));
	        
	        return pane;		
	}

	private void emailCourseReq() {		
	}

	/**
	 * Constructs the course view with this frame, the provider key and the statement, without
	 * keeping a reference to it.
	 */
	private void viewAllcourses(String eduRec, Statement stmt) {
		new peViewAllCourses(this, eduRec, stmt);		
	}

	/**
	 * Saves the course tab. It inserts a new pecourse row under eduRec with the next rid when
	 * courseRec is empty, or updates the row named by courseRec. Blank dates become null and a
	 * blank hour becomes the literal '0', so those columns bind no parameter.
	 */
	private void saveCourse() {
		Vector valV = new Vector(1,1);
        Vector fieldV = new Vector(1,1);
           
         valV.addElement(CourseCodeT.getText().trim());
         fieldV.addElement("code");
         
         valV.addElement(CourseBeginT.getText().trim());
         fieldV.addElement("begindate");
         
         valV.addElement(CourseEndT.getText().trim());
         fieldV.addElement("enddate");
         
         valV.addElement(CourseTitleT.getText().trim());
         fieldV.addElement("title");
         // The title value is appended before this check. The early return throws away both local
         // vectors, so no write happens without a title.
         if (CourseTitleT.getText().trim().equals("")) {
        	JOptionPane.showMessageDialog(this, "Course Title is required.", "Error", JOptionPane.ERROR_MESSAGE);
        	return;
         }
         
         valV.addElement(CourseDesT.getText().trim());
         fieldV.addElement("description");
     
         valV.addElement(CourseGradeT.getText().trim());
         fieldV.addElement("grade");
         
         valV.addElement(CourseCreditT.getText().trim());
         fieldV.addElement("credit");
         
         valV.addElement(CourseReqT.getText().trim());
         fieldV.addElement("requestdate");
         
         valV.addElement(CourseSigT.getText().trim());
         fieldV.addElement("requestsig");
         
         // The session code is appended to valV before the required-field check, but its column
         // name only afterwards. The early return discards both vectors, and once past it
         // sessiontype is added, so the vectors line up again.
         valV.addElement(getIndex(CourseSessionC));
         
         if (CourseReqT.getText().trim().equals("") || CourseSigT.getText().trim().equals("")) {
        	JOptionPane.showMessageDialog(this, "Request Date and Requester Signature are required.", "Error", JOptionPane.ERROR_MESSAGE);
        	return;
        }
        
        fieldV.addElement("sessiontype");
         
        valV.addElement(getIndex(CourseCodeC));
        fieldV.addElement("codesystem");
         
        valV.addElement(getIndex(CourseCreditC));
         fieldV.addElement("credittype");
         
         valV.addElement(CourseHrT.getText().trim());
         fieldV.addElement("hour");
         
         valV.addElement(getIndex(CourseMediumC));
         fieldV.addElement("medium");
         
         String SQL = "";
         int size = fieldV.size();
         int i = 0;
         int rid;
             
         if (courseRec.equals("")) {
         	// rid is the highest rid among this provider's courses plus one. With no course rows
         	// yet, max yields NULL, getInt reads it as 0, and the first course gets rid 1.
         	SQL = "select max(rid) from pecourse where ref = ?";
         	try {
 				ResultSet rs = prepare(SQL, eduRec).executeQuery();
 				rs.first();
 				rid = rs.getInt(1) + 1;
 				System.out.println("rid: " + rid);
         	}
         	catch (Exception ex) {
         		ex.printStackTrace();
         		JOptionPane.showMessageDialog(this, "Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
         		return;
         	}	 
         	
         	SQL = "insert into pecourse (ref, rid, ";
        	String temp = "";
         	String tailSQL = "?, ?, ";
         	Vector params = new Vector(1,1);
         	params.addElement(eduRec);
         	params.addElement(String.valueOf(rid));
        	// Each field but the last appends "column, " to the column list and a value or
        	// placeholder to tailSQL. The final field, medium in this order, closes both lists.
        	for (i = 0; i < size; i++) {      
         		if (i < size - 1) {
         			temp = fieldV.get(i).toString().trim();
         			SQL += temp + ", ";
         			// Blank begin, end or request dates insert a literal null, and non-blank ones
         			// bind their text. The date test is repeated in the closing branch, so it
         			// still applies if a date column ever becomes the last field.
         			if (temp.equals("begindate") || temp.equals("enddate") || temp.equals("requestdate")) {
         				if (valV.get(i).toString().trim().equals("")) {
         					tailSQL += "null, ";
         				}
         				else {
         					tailSQL += "?, ";
         					params.addElement(valV.get(i).toString().trim());
         				}
         			}
                 	else if (temp.equals("hour")) {
                 		if (valV.get(i).toString().trim().equals("")) {
                 			tailSQL += "'0', ";
                 		}
                 		else {
                 			tailSQL += "?, ";
                 			params.addElement(valV.get(i).toString().trim());
                 		}
                 	}
                 	else {
                 		tailSQL += "?, ";
                 		params.addElement(valV.get(i).toString().trim());
                 	}
         		}
         		else {
        			temp = fieldV.get(i).toString().trim();
        			SQL += temp + ") values (";
        			if (temp.equals("begindate") || temp.equals("enddate") || temp.equals("requestdate")) {
        				if (valV.get(i).toString().trim().equals("")) {
   				        	tailSQL += " null) ";
        				}
        				else {
        					tailSQL += "?) ";
        					params.addElement(valV.get(i).toString().trim());
        				}
        			}
                 	else if (temp.equals("hour")) {
                 		if (valV.get(i).toString().trim().equals("")) {
                 			tailSQL += "'0')";
                 		}
                 		else {
                 			tailSQL += "?)";
                 			params.addElement(valV.get(i).toString().trim());
                 		}
                 	}
         			else {
         				tailSQL += "?) ";
         				params.addElement(valV.get(i).toString().trim());
         			}
        		}
         	}
         	// For a course with both dates blank and every other field filled, the statement lists
         	// 16 columns, including ref and rid, but binds 14 strings. The two date slots are
         	// literal nulls.
         	SQL += tailSQL;
         	System.out.println("insert SQL: " + SQL);
         	try {
         		prepare(SQL, params.toArray()).execute();
         		JOptionPane.showMessageDialog(this, "New course record has been saved!", "Save", JOptionPane.INFORMATION_MESSAGE);
         		// The new row's recnum is not part of the insert, so it is read back by ref and
         		// rid and stored in courseRec. From then on, the approval saves target this course
         		// row.
         		SQL = "select recnum from pecourse where ref = ? and rid = ?";
         		ResultSet rs = prepare(SQL, eduRec, String.valueOf(rid)).executeQuery();
         		if (rs.first()) {
         			courseRec = rs.getString(1).trim();
         		}
         		else {
         			System.out.println("Check courseRec: should not happen!");
         		}	 
         	}
         	catch (Exception ex) {
         		ex.printStackTrace();	
         	}
         }
         else {
         	// update
         	SQL = "update pecourse set ";
        	String temp = "";
        	Vector params = new Vector(1,1);
         	// Builds "column = ?" clauses for all 14 course columns. Blank dates become "= null"
         	// and a blank hour becomes "= '0'"; neither adds a parameter. The last parameter,
         	// courseRec, fills the where clause.
         	for (i = 0; i < size; i++) {      
         		temp = fieldV.get(i).toString().trim();
         		if (temp.equals("begindate") || temp.equals("enddate") || temp.equals("requestdate")) {
             		if (valV.get(i).toString().trim().equals("")) {
             			SQL += temp + " = null";
             		}
             		else {
             			SQL += temp + " = ?";
             			params.addElement(valV.get(i).toString().trim());
             		}
             	}
            	else if (temp.equals("hour")) {
            		if (valV.get(i).toString().trim().equals("")) {
            			SQL += temp + " = '0'";
           			}
           			else {
           				SQL += temp + " = ?";
           				params.addElement(valV.get(i).toString().trim());
           			}
            	}
             	else {
             		SQL += temp + " = ?";
             		params.addElement(valV.get(i).toString().trim());
             	}
         		if (i != size - 1) {
         			SQL += ", ";	
         		}       	
         	}
        	SQL += " where recnum = ?";
        	params.addElement(courseRec);
         	System.out.println("update Course SQL: " + SQL);
         	try {
				prepare(SQL, params.toArray()).execute();
				JOptionPane.showMessageDialog(this, "Course Record has been updated", "Update", JOptionPane.INFORMATION_MESSAGE);	
			}
         	catch (Exception ex) {
				ex.printStackTrace();
			}	         	
         }

 	
	}
	/**
	 * Builds the summary tab, which shares the peeducation row with the provider tab. This grid is
	 * 60 by 8: the heading is in row 0, fields are in rows 1 to 6 and the Save button is in row 7.
	 */
	private JPanel setupSummaryPanel() {
		JPanel pane = new JPanel();
		pane.setBackground(LabelC);
		pane.setPreferredSize(new Dimension(screenWidth, screenHeight - 40));
		pane.setLayout(new GraphPaperLayout(new Dimension(60, 8)));	
	
		ProgTitleT = new JTextField();
		ProgTitleT.setBackground(DataFieldC);
		ProgTitleT.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		
		ProgDesT = new JTextField();
		ProgDesT.setBackground(DataFieldC);
		ProgDesT.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		
		// Entry, withdrawal and completion dates are filled through showDate. saveSummary writes a
		// blank date as null.
		ProgEntryT = new JTextField();
		ProgEntryT.setBackground(DataFieldC);
		ProgEntryT.setPreferredSize(size);
	        ProgEntryT.addMouseListener(new MouseAdapter(){
	        	public void mouseClicked(MouseEvent me){
	        		showDate(ProgEntryT);
	        	}
	        });
			
		ProgWithdrawalT = new JTextField();
		ProgWithdrawalT.setBackground(DataFieldC);
		ProgWithdrawalT.setPreferredSize(size);
	    ProgWithdrawalT.addMouseListener(new MouseAdapter(){
	    	public void mouseClicked(MouseEvent me){
	    		showDate(ProgWithdrawalT);
	        }
	    });
			
		ProgCompT = new JTextField();
		ProgCompT.setBackground(DataFieldC);
		ProgCompT.setPreferredSize(size);
	    ProgCompT.addMouseListener(new MouseAdapter(){
	    	public void mouseClicked(MouseEvent me){
	    		showDate(ProgCompT);
	        }
	    });
	        
	    // Purpose, participation, relevance, outcome, specialization and subject items come from
	    // the six named lists. saveSummary stores only each selected item's leading code.
	    v = boxLoader.getVector("per_programPurpose");
		ProgObjC = new SteppedComboBox(v);
		ProgObjC.setPreferredSize(size);
		ProgObjC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_participationStatus");
		ProgStatusC = new SteppedComboBox(v);
		ProgStatusC.setPreferredSize(size);
		ProgStatusC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_programRelevance");
		ProgJobRelC = new SteppedComboBox(v);
		ProgJobRelC.setPreferredSize(size);
		ProgJobRelC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_programAnticipatedOutcome");
		ProgAntOutcomeC = new SteppedComboBox(v);
		ProgAntOutcomeC.setPreferredSize(size);
		ProgAntOutcomeC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_specializationLevel");
		ProgSpecLevelC = new SteppedComboBox(v);
		ProgSpecLevelC.setPreferredSize(size);
		ProgSpecLevelC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_postsecondarySubject");
		ProgSubjectC = new SteppedComboBox(v);
		ProgSubjectC.setPreferredSize(size);
		ProgSubjectC.setPopupWidth(screenWidth/2);
	
		JPanel jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp.setBackground(SectionC);
		jp.setBorder(new LineBorder(Color.black));
		JLabel L = new JLabel("Activity Summary");
		L.setForeground(Color.white);
		L.setFont(new Font("Arial", Font.BOLD, 18));
		jp.add(L);
		pane.add(jp, new Rectangle(0, 0, 60, 1));
	    
		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBackground(LabelC);
		jp21.add(new PAMSLabel("Program Title"));
		JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22.setBackground(LabelC);
		jp22.add(ProgTitleT);
	    
		JPanel jp23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp23.setBackground(LabelC);
		jp23.add(new PAMSLabel("Program Description"));
		JPanel jp24 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp24.setBackground(LabelC);
		jp24.add(ProgDesT);
			
		pane.add(jp21, new Rectangle(0, 1, 10, 1));
		pane.add(jp22, new Rectangle(10, 1, 20, 1));
		pane.add(jp23, new Rectangle(30, 1, 10, 1));
		pane.add(jp24, new Rectangle(40, 1, 20, 1));
	    
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Participation Status"));
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBackground(LabelC);
		jp32.add(ProgStatusC);
	    
		JPanel jp33 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp33.setBackground(LabelC);
		jp33.add(new PAMSLabel("Entry Date"));
		JPanel jp34 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp34.setBackground(LabelC);
		jp34.add(ProgEntryT);
			
		pane.add(jp31, new Rectangle(0, 2, 10, 1));
		pane.add(jp32, new Rectangle(10, 2, 20, 1));
		pane.add(jp33, new Rectangle(30, 2, 10, 1));
		pane.add(jp34, new Rectangle(40, 2, 20, 1));
	    
		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Withdrawal Date"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(LabelC);
		jp42.add(ProgWithdrawalT);
	    
		JPanel jp43 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp43.setBackground(LabelC);
		jp43.add(new PAMSLabel("Completion Date"));
		JPanel jp44 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp44.setBackground(LabelC);
		jp44.add(ProgCompT);
			
		pane.add(jp41, new Rectangle(0, 3, 10, 1));
		pane.add(jp42, new Rectangle(10, 3, 20, 1));
		pane.add(jp43, new Rectangle(30, 3, 10, 1));
		pane.add(jp44, new Rectangle(40, 3, 20, 1));
	    
		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBackground(LabelC);
		jp51.add(new PAMSLabel("Objectives"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBackground(LabelC);
		jp52.add(ProgObjC);
		
		JPanel jp53 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp53.setBackground(LabelC);
		jp53.add(new PAMSLabel("Anticipated Outcome"));
		JPanel jp54 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp54.setBackground(LabelC);
		jp54.add(ProgAntOutcomeC);
	    
		pane.add(jp51, new Rectangle(0, 4, 10, 1));
		pane.add(jp52, new Rectangle(10, 4, 20, 1));
		pane.add(jp53, new Rectangle(30, 4, 10, 1));
		pane.add(jp54, new Rectangle(40, 4, 20, 1));
	    
		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBackground(LabelC);
		jp61.add(new PAMSLabel("Job Relevance"));
		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBackground(LabelC);
		jp62.add(ProgJobRelC);
	    
		JPanel jp63 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp63.setBackground(LabelC);
		jp63.add(new PAMSLabel("Level of Specialization"));
		JPanel jp64 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp64.setBackground(LabelC);
		jp64.add(ProgSpecLevelC);	
			
		pane.add(jp61, new Rectangle(0, 5, 10, 1));
		pane.add(jp62, new Rectangle(10, 5, 20, 1));
		pane.add(jp63, new Rectangle(30, 5, 10, 1));
		pane.add(jp64, new Rectangle(40, 5, 20, 1));

		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBackground(LabelC);
		jp71.add(new PAMSLabel("Subject Area"));
		JPanel jp72 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp72.setBackground(LabelC);
		jp72.add(ProgSubjectC);	
				
		pane.add(jp71, new Rectangle(0, 6, 10, 1));
		pane.add(jp72, new Rectangle(10, 6, 20, 1));
					
		JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp81.setBackground(RecordC);
		MyButton save1B = new MyButton("Save");
		save1B.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				saveSummary();
			}
		});
		jp81.add(save1B);
		pane.add(jp81, new Rectangle(0, 7, 60, 1));
		
		return pane;
	}

	/**
	 * Updates the program-summary columns of the existing peeducation row. It refuses when eduRec
	 * is empty, because a summary cannot create the row; only saveProvider inserts one.
	 */
	private void saveSummary() {
		if (eduRec.equals("")) {
			JOptionPane.showMessageDialog(this, "Please fill up and save institution name first in Education Provider Screen", "Warning", JOptionPane.ERROR_MESSAGE);
			return;
		}
		Vector fieldV = new Vector(1,1);
		Vector valV = new Vector(1,1);
        
		valV.addElement(ProgTitleT.getText().trim());
        fieldV.addElement("progtitle");
     
        valV.addElement(ProgDesT.getText().trim());
        fieldV.addElement("progdescription");
     
        valV.addElement(ProgEntryT.getText().trim());
        fieldV.addElement("progentrydate");
     
        valV.addElement(ProgWithdrawalT.getText().trim());
        fieldV.addElement("progwithdrawaldate");
     
        valV.addElement(ProgCompT.getText().trim());
        fieldV.addElement("progcompletedate");
     
        valV.addElement(getIndex(ProgObjC));
        fieldV.addElement("progpurpose");
     
        valV.addElement(getIndex(ProgAntOutcomeC));
        fieldV.addElement("proganticipatedoutcome");
     
        valV.addElement(getIndex(ProgStatusC));
        fieldV.addElement("progparticipation");
     
        valV.addElement(getIndex(ProgJobRelC));
        fieldV.addElement("progrelevance");
     
        valV.addElement(getIndex(ProgSpecLevelC));
        fieldV.addElement("speclevel");
     
        valV.addElement(getIndex(ProgSubjectC));
        fieldV.addElement("postsecsub");
     
        int size = fieldV.size();
        String SQL = "update peeducation set ";
        String temp = "";
        Vector params = new Vector(1,1);
        for (int i = 0; i < size; i++) {
        	temp = fieldV.get(i).toString().trim();
        	// Each of the three program dates becomes a literal null when blank and binds nothing.
        	// The other eight columns always bind their trimmed text or code.
        	if (temp.equals("progentrydate") || temp.equals("progwithdrawaldate") || temp.equals("progcompletedate")) {
	        	if (valV.get(i).toString().trim().equals("")) {
	        		SQL += temp + " = null";
	        	}
	        	else {
	        		SQL += temp + " = ?";
	        		params.addElement(valV.get(i).toString().trim());
	        	}
        	}
        	else {
        		SQL += temp + " = ?";
        		params.addElement(valV.get(i).toString().trim());
        	}
        	if (i != size - 1) {
        		SQL += ", ";
        	}
        }
        // With all three dates filled, the statement binds 11 values plus eduRec, so 12
        // parameters. Each blank date lowers that count by one.
        SQL += " where recnum = ?";
        params.addElement(eduRec);
        System.out.println("save summary SQL: " + SQL);
        try {
        	prepare(SQL, params.toArray()).execute();
        	JOptionPane.showMessageDialog(this, "Summary is successfully saved!", "Save", JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Exception ex) {
        	ex.printStackTrace();
        }		
	}
	
	/**
	 * Builds the provider tab, whose Save creates or updates the peeducation row that every other
	 * tab depends on. The panel is 60 by 11 cells, and its background uses the heading color
	 * instead of the label color used elsewhere.
	 */
	private JPanel setupProviderPanel() {
		JPanel pane = new JPanel();
		pane.setBackground(SectionC);
		pane.setPreferredSize(new Dimension(screenWidth, screenHeight - 40));
		pane.setLayout(new GraphPaperLayout(new Dimension(60, 11)));
		
		InstNameT = new JTextField();
		InstNameT.setBackground(DataFieldC);
		InstNameT.setPreferredSize(size);
		
		InstIDT = new JTextField();
		InstIDT.setBackground(DataFieldC);
		InstIDT.setPreferredSize(size);
		
		InstPhT = new JTextField();
		InstPhT.setBackground(DataFieldC);
		InstPhT.setPreferredSize(size);
		
		InstEmailT = new JTextField();
		InstEmailT.setBackground(DataFieldC);
		InstEmailT.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		
		InstWebT = new JTextField();
		InstWebT.setBackground(DataFieldC);
		InstWebT.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		
		TeacherNameT = new JTextField();
		TeacherNameT.setBackground(DataFieldC);
		TeacherNameT.setPreferredSize(size);
		
		InstStreet1T = new JTextField();
		InstStreet1T.setBackground(DataFieldC);
		InstStreet1T.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		
		InstStreet2T = new JTextField();
		InstStreet2T.setBackground(DataFieldC);
		InstStreet2T.setPreferredSize(new Dimension((int) (size.width * 1.5), size.height));
		
		InstCityT = new JTextField();
		InstCityT.setBackground(DataFieldC);
		InstCityT.setPreferredSize(size);
		
		InstZipT = new JTextField();
		InstZipT.setBackground(DataFieldC);
		InstZipT.setPreferredSize(size);
					
		v = boxLoader.getVector("per_institutionType");
		InstTypeC = new SteppedComboBox(v);
		InstTypeC.setPreferredSize(size);
		InstTypeC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_personalid");
		InstIDC = new SteppedComboBox(v);
	        // The renderer and the item listener are attached before the box is placed. Every
	        // selection change, including the probing in getCodeItem, runs changeState.
	        InstIDC.setRenderer(new ComboRenderer());
	        InstIDC.addItemListener(new ItemListener() {
	            public void itemStateChanged(ItemEvent e) {
	            	changeState();}});		
		InstIDC.setPreferredSize(size);
	        InstIDC.setToolTipText("0150 Identification System");
		InstIDC.setPopupWidth(screenWidth/2);
				
		v = boxLoader.getVector("per_communicationtype");
		InstPhC = new SteppedComboBox(v);
		InstPhC.setPreferredSize(size);
		InstPhC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_email");
		InstEmailC = new SteppedComboBox(v);
		InstEmailC.setPreferredSize(size);
			
		v = boxLoader.getVector("states");
		InstStateC = new SteppedComboBox(v);
		InstStateC.setPreferredSize(size);
		InstStateC.setPopupWidth(screenWidth/2);
			
		v = boxLoader.getVector("per_country");
		InstCountryC = new SteppedComboBox(v);
		InstCountryC.setPreferredSize(size);
		InstCountryC.setPopupWidth(screenWidth/2);
					
		JPanel jp = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp.setBackground(SectionC);
		jp.setBorder(new LineBorder(Color.black));
		JLabel L = new JLabel("Education Provider Information");
		L.setForeground(Color.white);
		L.setFont(new Font("Arial", Font.BOLD, 18));
		jp.add(L);
		pane.add(jp, new Rectangle(0, 0, 60, 1));
			
		
		JPanel jp21 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp21.setBackground(LabelC);
		jp21.add(new PAMSLabel("Institution Name*"));
		JPanel jp22 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp22.setBackground(LabelC);
		jp22.add(InstNameT);

		
		JPanel jp23 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp23.setBackground(LabelC);
		jp23.add(new PAMSLabel("Institution Type"));
		JPanel jp24 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp24.setBackground(LabelC);
		jp24.add(InstTypeC);

		
		pane.add(jp21, new Rectangle(0, 1, 10, 1));
		pane.add(jp22, new Rectangle(10, 1, 20, 1));
		pane.add(jp23, new Rectangle(30, 1, 10, 1));
		pane.add(jp24, new Rectangle(40, 1, 20, 1));
			
		JPanel jp31 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp31.setBackground(LabelC);
		jp31.add(new PAMSLabel("Institution ID"));
		
		JPanel jp32 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp32.setBackground(LabelC);
		jp32.add(InstIDT);
	
		
		JPanel jp33 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp33.setBackground(LabelC);
		jp33.add(new PAMSLabel("Institution ID Type"));
		JPanel jp34 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp34.setBackground(LabelC);
		jp34.add(InstIDC);

		
		pane.add(jp31, new Rectangle(0, 2, 10, 1));
		pane.add(jp32, new Rectangle(10, 2, 20, 1));
		pane.add(jp33, new Rectangle(30, 2, 10, 1));
		pane.add(jp34, new Rectangle(40, 2, 20, 1));
			

		JPanel jp41 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp41.setBackground(LabelC);
		jp41.add(new PAMSLabel("Phone No"));
		JPanel jp42 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp42.setBackground(LabelC);
		jp42.add(InstPhT);
	
		
		JPanel jp43 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp43.setBackground(LabelC);
		jp43.add(new PAMSLabel("Phone Type"));
		JPanel jp44 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp44.setBackground(LabelC);
		jp44.add(InstPhC);
		
		pane.add(jp41, new Rectangle(0, 3, 10, 1));
		pane.add(jp42, new Rectangle(10, 3, 20, 1));
		pane.add(jp43, new Rectangle(30, 3, 10, 1));
		pane.add(jp44, new Rectangle(40, 3, 20, 1));
			
		JPanel jp51 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp51.setBackground(LabelC);
		jp51.add(new PAMSLabel("Email"));
		JPanel jp52 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp52.setBackground(LabelC);
		jp52.add(InstEmailT);
		
		JPanel jp53 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp53.setBackground(LabelC);
		jp53.add(new PAMSLabel("Email Type"));
		JPanel jp54 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp54.setBackground(LabelC);
		jp54.add(InstEmailC);
		
		pane.add(jp51, new Rectangle(0, 4, 10, 1));
		pane.add(jp52, new Rectangle(10, 4, 20, 1));
		pane.add(jp53, new Rectangle(30, 4, 10, 1));
		pane.add(jp54, new Rectangle(40, 4, 20, 1));
			

		JPanel jp61 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp61.setBackground(LabelC);
		jp61.add(new PAMSLabel("Website"));
		JPanel jp62 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp62.setBackground(LabelC);
		jp62.add(InstWebT);
		
	
		JPanel jp63 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp63.setBackground(LabelC);
		jp63.add(new PAMSLabel("Instructor Name"));
		JPanel jp64 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp64.setBackground(LabelC);
		jp64.add(TeacherNameT);
		
		pane.add(jp61, new Rectangle(0, 5, 10, 1));
		pane.add(jp62, new Rectangle(10, 5, 20, 1));
		pane.add(jp63, new Rectangle(30, 5, 10, 1));
		pane.add(jp64, new Rectangle(40, 5, 20, 1));
			
		JPanel jp71 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp71.setBackground(LabelC);
		jp71.setBorder(new LineBorder(Color.black));
		JLabel l = new JLabel("Mailing Address");
		l.setForeground(Color.blue);
		l.setFont(new Font("Sans-Serif", Font.BOLD, 16));
		jp71.add(l);
		pane.add(jp71, new Rectangle(0, 6, 60, 1));
			
		JPanel jp81 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp81.setBackground(LabelC);
		jp81.add(new PAMSLabel("Steet 1"));
		JPanel jp82 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp82.setBackground(LabelC);
		jp82.add(InstStreet1T);
	
		
		JPanel jp83 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp83.setBackground(LabelC);
		jp83.add(new PAMSLabel("Street 2"));
		JPanel jp84 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp84.setBackground(LabelC);
		jp84.add(InstStreet2T);
		
		pane.add(jp81, new Rectangle(0, 7, 10, 1));
		pane.add(jp82, new Rectangle(10, 7, 20, 1));
		pane.add(jp83, new Rectangle(30, 7, 10, 1));
		pane.add(jp84, new Rectangle(40, 7, 20, 1));
			
		
		JPanel jp91 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp91.setBackground(LabelC);
		jp91.add(new PAMSLabel("City"));
		JPanel jp92 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp92.setBackground(LabelC);
		jp92.add(InstCityT);
			
		JPanel jp93 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp93.setBackground(LabelC);
		jp93.add(new PAMSLabel("State"));
		JPanel jp94 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp94.setBackground(LabelC);
		jp94.add(InstStateC);
		
		pane.add(jp91, new Rectangle(0, 8, 10, 1));
		pane.add(jp92, new Rectangle(10, 8, 20, 1));
		pane.add(jp93, new Rectangle(30, 8, 10, 1));
		pane.add(jp94, new Rectangle(40, 8, 20, 1));
			
		JPanel jp10_1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_1.setBackground(LabelC);
		jp10_1.add(new PAMSLabel("Country"));
		JPanel jp10_2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_2.setBackground(LabelC);
		jp10_2.add(InstCountryC);
		
		JPanel jp10_3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_3.setBackground(LabelC);
		jp10_3.add(new PAMSLabel("Zip Code"));
		JPanel jp10_4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jp10_4.setBackground(LabelC);
		jp10_4.add(InstZipT);
			
		pane.add(jp10_1, new Rectangle(0, 9, 10, 1));
		pane.add(jp10_2, new Rectangle(10, 9, 20, 1));
		pane.add(jp10_3, new Rectangle(30, 9, 10, 1));
		pane.add(jp10_4, new Rectangle(40, 9, 20,1));
					
		JPanel jp11_1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jp11_1.setBackground(RecordC);
		MyButton save1B = new MyButton("Save");
		// The click runs saveProvider directly. Unlike the approval tabs, there is no control
		// check, so every user can save provider data.
		save1B.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent me){
				System.out.println("Entering saving");
				saveProvider();
			}
		});
		jp11_1.add(save1B);
		pane.add(jp11_1, new Rectangle(0, 10, 60, 1));
		
		return pane;
	}
	
	/**
	 * Writes all 16 provider columns. With no eduRec it inserts a new peeducation row under
	 * personalRec and reads its recnum back into eduRec; otherwise it updates that row. No column
	 * here gets null handling, so blank text and blank codes are stored as empty strings.
	 */
	private void saveProvider() {
		Vector valV = new Vector(1,1);
        Vector fieldV = new Vector(1,1);
        
       	valV.addElement(InstNameT.getText().trim());
        fieldV.addElement("instname");
        
        valV.addElement(InstIDT.getText().trim());
        fieldV.addElement("instid1");
		
        valV.addElement(InstPhT.getText().trim());
        fieldV.addElement("no1");
        
        valV.addElement(InstEmailT.getText().trim());
        fieldV.addElement("emailaddr1");
        
        valV.addElement(InstWebT.getText().trim());
        fieldV.addElement("website");
        
        valV.addElement(TeacherNameT.getText().trim());
        fieldV.addElement("refname");
        
        valV.addElement(InstStreet1T.getText().trim());
        fieldV.addElement("street1");
        
        valV.addElement(InstStreet2T.getText().trim());
        fieldV.addElement("street2");
        
        valV.addElement(InstCityT.getText().trim());
        fieldV.addElement("city");
        
        valV.addElement(InstZipT.getText().trim());
        fieldV.addElement("zipcode");
        
        valV.addElement(getIndex(InstTypeC));
        fieldV.addElement("insttype");
        
        valV.addElement(getIndex(InstIDC));
        fieldV.addElement("instidsys1");
        
        valV.addElement(getIndex(InstPhC));
        fieldV.addElement("notype1");
        
        valV.addElement(getIndex(InstEmailC));
        fieldV.addElement("emailtype1");
        
        valV.addElement(getIndex(InstStateC));
        fieldV.addElement("state");
        
        valV.addElement(getIndex(InstCountryC));
        fieldV.addElement("country");
        
        String SQL = "";
        int size = fieldV.size();
        int i = 0;
        int rid;
                        
        if (eduRec.equals("")) {
        	// The next rid is taken per person: the largest rid under personalRec plus one, or 1
        	// when the person has no education rows, since getInt reads the NULL max as 0.
        	SQL = "select max(rid) from peeducation where ref = ?";
        	try {
				ResultSet rs = prepare(SQL, personalRec).executeQuery();
				rs.first();
				rid = rs.getInt(1) + 1;
				System.out.println("rid: " + rid);
        	}
        	catch (Exception ex) {
        		ex.printStackTrace();
        		JOptionPane.showMessageDialog(this, "Exception: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);	
        		return;
        	}
        	
        	SQL = "insert into peeducation (ref, rid, ";
        	String temp = "";
        	String tailSQL = "?, ?, ";
        	Vector params = new Vector(1,1);
        	params.addElement(personalRec);
        	params.addElement(String.valueOf(rid));
        	// Every field but the last adds "column, " and "?, ". The last one, country, closes
        	// both lists with ") values (" and "?) ". Each value is bound.
        	for (i = 0; i < size; i++) {      
        		if (i < size - 1) {
        			SQL += fieldV.get(i).toString().trim() + ", ";
        			tailSQL += "?, ";
        			params.addElement(valV.get(i).toString().trim());
        		}
        		else {
        			SQL += fieldV.get(i).toString() + ") values (";
        			tailSQL += "?) ";
        			params.addElement(valV.get(i).toString().trim());
        		}
        	}
        	// The finished insert names 18 columns, ref, rid and the 16 provider fields, and
        	// params holds 18 strings in the same order.
        	SQL += tailSQL;
        	System.out.println("insert SQL: " + SQL);
        	try {
        		prepare(SQL, params.toArray()).execute();
        		JOptionPane.showMessageDialog(this, "New record has been saved!", "Save", JOptionPane.INFORMATION_MESSAGE);
        		// Reading the recnum back by (personalRec, rid) sets eduRec. The summary and
        		// completion saves can then run, and new course and non-course rows use this value
        		// as their ref.
        		SQL = "select recnum from peeducation where ref = ? and rid = ?";
        		ResultSet rs = prepare(SQL, personalRec, String.valueOf(rid)).executeQuery();
        		if (rs.first()) {
        			eduRec = rs.getString(1).trim();
        		}
        		else {
        			System.out.println("Check here: should not happen!");
        		}
        	}
        	catch (Exception ex) {
        		ex.printStackTrace();	
        	}
        }
        else {
        	// update
        	SQL = "update peeducation set ";
        	String temp = "";
        	Vector params = new Vector(1,1);
        	// Each of the 16 columns gets "= ?" and its value, joined by commas. eduRec, appended
        	// after the loop, is the 17th parameter.
        	for (i = 0; i < size; i++) {      
        		SQL += fieldV.get(i).toString().trim() + " = ?";
        		params.addElement(valV.get(i).toString().trim());
        		if (i != size - 1) {
        			SQL += ", ";
        		}
        	}
        	SQL += " where recnum = ?";
        	params.addElement(eduRec);
        	System.out.println("update SQL: " + SQL);
        	try {
				prepare(SQL, params.toArray()).execute();
				JOptionPane.showMessageDialog(this, "Record has been updated", "Update", JOptionPane.INFORMATION_MESSAGE);	
			}
        	catch (Exception ex) {
				ex.printStackTrace();
			}
        }
	}
	
	/**
	 * Prepares sql on the connection behind stmt, with the same result-set type and concurrency,
	 * so the populate methods can call first(). Each argument is bound with setString at positions
	 * 1, 2 and so on, using toString. A null argument makes toString throw NullPointerException
	 * before the statement runs.
	 */
	private PreparedStatement prepare(String sql, Object... params) throws SQLException {
		PreparedStatement ps = stmt.getConnection().prepareStatement(sql, stmt.getResultSetType(), stmt.getResultSetConcurrency());
		for (int i = 0; i < params.length; i++) {
			ps.setString(i + 1, params[i].toString());
		}
		return ps;
	}
	
	/**
	 * Returns the part of the selected item before its first space, so "03 Something" gives "03".
	 * A blank selection returns the empty string. An item with no space makes substring(0, -1)
	 * throw, and the whole trimmed text is returned. A null selection throws inside the try, and
	 * "" is returned.
	 */
	private String getIndex(PAMSComboBox Box)  {
		String s = "";
		try {
			s = Box.getSelectedItem().toString().trim();
			if (s.equals("")) {
				return s;
			}
			int endIndex = s.indexOf(" ");
			s = s.substring(0,  endIndex);
		}
		catch (Exception ex) {
			System.out.println("Error in getCode");
			ex.printStackTrace();
		}
		return s;
	}
		
	/**
	 * Runs on every InstIDC item change. If the selected text ends with either "not applicable"
	 * suffix, it asks the box to select the empty string. That selection fires the listener again,
	 * but the empty string ends with neither suffix, so the chain stops.
	 */
	public void changeState() {
		Object item = InstIDC.getSelectedItem();
		if (item.toString().trim().endsWith("(not applicable for these entities)") || item.toString().trim().endsWith("(not applicable for this entity)")) {
			InstIDC.setSelectedItem("");
		}
	}
		
	/**
	 * Replaces the text of a date field. The current text goes to GetADate, its UsersInputDate is
	 * reformatted by FormatDate, and makeDate, called with "/" and fixed arguments, produces the
	 * final string. If either step throws, an error dialog appears and the step's result stays
	 * empty; a null UsersInputDate is also treated as empty.
	 */
	public void showDate(JTextField datetxt) {
		String curDateStr = datetxt.getText();
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		String newDateStr = "";
		try {
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		} 
		catch (Exception e) {
			String msg = "Could not find class GetADate";
			JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
		}
		if (newDateStr == null)
			newDateStr = "";
		String formDateStr = "";
		try {
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		}
		catch (Exception e) {
			String msg = "Could not find class FormatDate";
			JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
		}
		// The field always receives whatever makeDate returns, even when an earlier step failed
		// and passed it an empty string.
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);	
	}
}
