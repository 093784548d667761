/*
 * Swing window that changes the grade of every GRADES row whose mark contains an asterisk, for one
 * chosen district, school and year, and keeps each row's previous points and mark in the GRPREV
 * columns. The constructor first resolves permission and school context, then opens a shared
 * Statement, builds the form from sponsor data, and restores the user's last entries from stored
 * preferences. Pressing CHANGE saves the form back to preferences, checks the numeric and letter
 * grade, and runs one UPDATE through a PreparedStatement. QUIT disposes the window.
 */
package pams.grades;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 Adjust Grade Value On Attendance Violation Code
*/

public class grSetAttendViolationFloor extends JFrame implements ActionListener
{
	private final String TITLE = "Adjust Grade Value On Attendance Violation Code";
	private final String SOURCE ="grSetAttendViolationFloor";
	private final String VERSION = "10.23.14JM";
	private final String ICON = "/images/quads.gif";
    private ResourceManager rm = new ResourceManager();

	// Color Scheme Constants
	private Color YELLOW = new Color(250,251,206);
	private Color GREEN = new Color(139,229,184);
	private Color NOTSURE = new Color(102,153,153);
    private Font FONT12 = new Font("Courier New", Font.BOLD, 12);
	private Font FONT14 = new Font("Courier New", Font.BOLD, 14);
	private BevelBorder RAISEDBORDER = new BevelBorder(BevelBorder.RAISED);
	private BevelBorder LOWEREDBORDER = new BevelBorder(BevelBorder.LOWERED);
	private EtchedBorder ETCHEDBORDER = new EtchedBorder(2);
	private EmptyBorder EMPTYBORDER = new EmptyBorder(25,25,25,25);
	protected final static Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	protected final static Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

	// Flag denotes whether secadd is called (has Key-Provider access to System Software)
	private boolean hasKP = false;
	private secadd thisAdd = null;

	// Misc data Variables
	protected String DISTRICT = "";
	protected String SCHOOLNUM = "";
	protected String SCHOOLNAME = "";
	/**
	 * Set by checkSecurity from getCurrYear. getYears reads its first two characters and
	 * getSchools filters on it, so it must be filled before setScreenDisplay runs. actionPerformed
	 * replaces it with the chosen year.
	 */
	protected String YEAR = "";
	protected String studentNUM = "";
	protected String Permit = "";
	/**
	 * Stays NOLOGIN unless the key-provider branch of checkSecurity replaces it. It goes into the
	 * preference owner and into GRCHANGEWHO.
	 */
	protected String Login = "NOLOGIN";
    /**
     * Shared by getDistricts and getSchools, and created in getStatement before the combo boxes
     * are built.
     */
    private Statement stmt;
	private grGradeAssistant ga;

	// Data Entry UI Objects
	private JComboBox schoolCmbo = null;
	private JComboBox districtCmbo = null;
	private JComboBox yearCmbo = null;
	private JTextField numericValue = new JTextField();
	private JTextField alphaValue = new JTextField();

	// Control Buttons
	private UIButton changeButton = new UIButton("CHANGE", "Press to begin change process.");
	private UIButton quitButton = new UIButton("QUIT", "Press to quit.");

	// Time and Date Variables
	private String timeformat = "hh:mm:ss";
	private String dateformat = "yyyy-MM-dd";
	private String currtime = null;
	private String currdate = null;
	private SimpleDateFormat timeform = new SimpleDateFormat();
	private SimpleDateFormat dateform = new SimpleDateFormat();
	/**
	 * Created once and never reset. getCurrentTime and getCurrentDate each move it forward three
	 * seconds, so it runs ahead of the clock the longer the window stays open.
	 */
	private GregorianCalendar realDate = new GregorianCalendar();

	// Miscellaneous Objects
	private DataLink dLink;
	private miscPreferences Preference;

	// Default (can be overwritten after login)
	private String schoolDistrictS = "900";
	/**
	 * schoolDistrictS is replaced only in the key-provider branch of checkSecurity. getSchools
	 * treats the district value 900 as no district filter.
	 */
	private String schoolNumberS = "700";

	/**
	 * Order matters here. checkSecurity fills Permit, YEAR and the school context, and any Permit
	 * other than RW stops here with no window built. The Statement must exist before
	 * setScreenDisplay queries districts and schools, and the combo boxes must exist before
	 * loadSetup selects values in them.
	 */
	public grSetAttendViolationFloor(Master m)
	{
		// Check for security and Key Provider access
		try
		{
			checkSecurity(m);
			if (!"RW".equals(Permit)) { return; }
			getStatement();
			setScreenDisplay();
			loadSetup();
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}

	/**
	 * When master.pk is Y in any case, permission, school, district and login come from secadd.
	 * Otherwise access is RW and school, district and name come from getSchool. A denied
	 * key-provider user gets a message window, and the method returns before Preference and YEAR
	 * are set.
	 */
	private void checkSecurity(Master master)
	{
		getSchool gs = new getSchool();

		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			thisAdd = new secadd(master,"Grades",TITLE);
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			SCHOOLNUM = thisAdd.schoolNumberS;
			DISTRICT = thisAdd.schoolDistrictS;
			SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
			Login = thisAdd.login;
			if (!Permit.equals("RW"))   // Need Read/Write Access
			{
				// Denied, Need Read/Write Access
				final JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.setBounds(150,250,500,50);
				messWindow.addWindowListener(new WindowAdapter()
				{
					public void windowClosing( WindowEvent we )
					{
						dispose();
					}
				});
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
				WarningMessage.setForeground(YELLOW);
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(NOTSURE);
				tempCon.add(WarningMessage);
				messWindow.show();
				return;
			}
		}
		else
		{
			Permit = "RW";
			SCHOOLNUM = gs.getSchoolNum();
			DISTRICT = gs.getDistNum();
			SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
		}
		// Preferences are keyed by district, school, login and this screen's name, so each login
		// and school keeps its own saved form values.
		Preference = new miscPreferences(DISTRICT,SCHOOLNUM,Login,"grSetAttendViolationFloor",Master.getConnection());
		Preference.checkTable();
		YEAR = gs.getCurrYear();
	}

	public void getStatement() 
	{
		try 
		{
			// On failure only a dialog is shown and stmt stays null.
			stmt = PAMSFrame.getConnection().createStatement();
            ga = new grGradeAssistant(stmt);
		} 
        catch (SQLException e) { showErrorDlg("Error Creating Statement!\n" + e); }
	}

	// Method places back-end components onto the main Frame.
	public void setScreenDisplay()
	{
		// Default look and configurations
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
		setTitle(TITLE + "                 " + SOURCE + " " + VERSION);
		setIconImage(tk.getImage(rm.getClass().getResource(ICON)));
		setSize(635,500);
		// Centres the 635 by 500 window. On a 1920 by 1080 screen the origin is (642, 290).
		setLocation((screen.width-getWidth())/2,((screen.height-getHeight())/2));

		// PAMSLabels
		PAMSLabel yearLbl = new PAMSLabel("Year:");
        yearLbl.setPreferredSize(new Dimension(40,15));
		PAMSLabel schoolLbl = new PAMSLabel("School:");
		schoolLbl.setPreferredSize(new Dimension(70,15));
		PAMSLabel districtLbl = new PAMSLabel("District:");
		districtLbl.setPreferredSize(new Dimension(72,15));
		PAMSLabel numericLbl = new PAMSLabel("Numeric Grade:");
		numericLbl.setPreferredSize(new Dimension(72,15));
		PAMSLabel alphaLbl = new PAMSLabel("Alpha Grade:");
		alphaLbl.setPreferredSize(new Dimension(72,15));

		// JTextBoxes & JComboBoxes
        yearCmbo = getYears();
        yearCmbo.setPreferredSize(new Dimension(60,20));
		yearCmbo.setEditable(true);
		yearCmbo.setToolTipText("Changes Attendance Violation Value in Grades File for This Year ONLY");

        districtCmbo = getDistricts();
		districtCmbo.setPreferredSize(new Dimension(75,20));
		districtCmbo.setToolTipText("Changes Attendance Violation Value in Grades File for This District ONLY");
		schoolCmbo = getSchools();
        schoolCmbo.setPreferredSize(new Dimension(180,20));
		schoolCmbo.setToolTipText("Changes Attendance Violation Value in Grades File for This School ONLY");
		numericValue.setToolTipText("NUMERIC Grade Value To Substitute");
		alphaValue.setToolTipText("ALPHA Grade Value To Substitute");

		// Help Panel
		JTextArea helpTxtArea = new JTextArea();
		JScrollPane scrollPane = new JScrollPane(helpTxtArea);
		helpTxtArea.setRows(10);
		helpTxtArea.setBackground(YELLOW);
		helpTxtArea.setFont(FONT14);
		helpTxtArea.setWrapStyleWord(false);
		helpTxtArea.setEditable(false);
		getIntro("helpgrSetAttendViolationFloor", helpTxtArea); 	// Loads help text

		JPanel helpPanel = new JPanel(new BorderLayout());
		helpPanel.setBackground(GREEN);
		helpPanel.setBorder(new CompoundBorder(EMPTYBORDER, LOWEREDBORDER));
		helpPanel.add("Center", scrollPane);

		// Main Components (these components will be the focus)
        JPanel centerPanel = new JPanel(new FlowLayout());
		centerPanel.setOpaque(false);
        // The FlowLayout given to the constructor is replaced by a GraphPaperLayout sized 10 by 7.
        // Each component below is placed with a Rectangle of x, y, width and height.
        centerPanel.setLayout(new GraphPaperLayout(new Dimension(10,7)));

        centerPanel.add(yearLbl, new Rectangle(0,0,1,1));
		centerPanel.add(yearCmbo, new Rectangle(2,0,2,1));
		centerPanel.add(schoolLbl, new Rectangle(5,0,1,1));
		centerPanel.add(schoolCmbo, new Rectangle(6,0,4,1));
		centerPanel.add(districtLbl, new Rectangle(0,1,1,1));
		centerPanel.add(districtCmbo, new Rectangle(2,1,2,1));

		centerPanel.add(numericLbl, new Rectangle(5,1,2,1));
		centerPanel.add(numericValue, new Rectangle(7,1,3,1));
		centerPanel.add(alphaLbl, new Rectangle(5,2,2,1));
		centerPanel.add(alphaValue, new Rectangle(7,2,3,1));

		// Button Panel
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(YELLOW);
		buttonPanel.setBorder(RAISEDBORDER);
		buttonPanel.add(changeButton);
		buttonPanel.add(quitButton);

		// Front-end of pams.grades, added to container
		Container cntnr = getContentPane();
		cntnr.setLayout(new BorderLayout());
		cntnr.setBackground(GREEN);

		cntnr.add("North", helpPanel);
		cntnr.add("Center", centerPanel);
		cntnr.add("South", buttonPanel);

		// Action Listening Added
		changeButton.setMnemonic('c');    
		changeButton.addActionListener(this);
		quitButton.setMnemonic('q');
		quitButton.addActionListener(this);

		// Show Time
		setVisible(true);
	}

    // Method retrieves data needed on frame intro
	private void getIntro(String code, JTextArea infoTxtArea)
	{
		// Joins each element of the vector returned for the code with a newline. The caret is set
		// to 0 so the help text shows from its first line.
		StringBuffer info = new StringBuffer("");
		manualReader mReader = new manualReader();  // calls up data needed to display screen
		Vector vec = mReader.getVector(code, 1);
		Enumeration enumE = vec.elements();
		while (enumE.hasMoreElements())
		{
			info.append((enumE.nextElement()).toString() + "\n");
		}
		infoTxtArea.setText(info.toString());
		infoTxtArea.setCaretPosition(0);
	}

    // Method initializes district combobox, retrieves districts.
    private JComboBox getDistricts() {
        Vector districtVector = new Vector(1,1);
        // Without key-provider access, every distinct non-null district is listed and DISTRICT
        // ends as the last one read, which is the highest in sort order. With access, only the
        // caller's DISTRICT is offered.
        String selectDistricts = ("SELECT DISTINCT spdistrict FROM sponsor order by spdistrict");

		try
		{
            ResultSet districtsRS = stmt.executeQuery(selectDistricts);
            // first() moves to the first row so the do-while reads it before calling next().
            districtsRS.first();
			String dist = "";
			if (!hasKP) {
				do
				{
					boolean skip = false;
					// getString gives null for a NULL district, so trim throws and that row is
					// skipped.
					try { dist = districtsRS.getString("spdistrict").trim(); }
					catch (NullPointerException e) { skip = true; }
					if (!skip)
					{
						districtVector.addElement(dist);
						DISTRICT = dist;
					}
				}while (districtsRS.next());
			} 
			else
			{
				districtVector.addElement(DISTRICT);
			}
			districtsRS.close();
		} 
		catch (SQLException sqle) { System.out.println("SQLException: " + sqle.getMessage()); }
		return new JComboBox(districtVector);
	}

	// Method initializes school combobox, retrieves schools.
	private JComboBox getSchools()
	{
		JComboBox tempBox = new JComboBox();
		String selectSchools;

		// Built by joining schoolDistrictS and YEAR into the text. A district value of 900 swaps
		// in a query over every district.
		selectSchools = ("SELECT DISTINCT spschool,spname FROM sponsor WHERE " +
						"spdistrict = '" + schoolDistrictS + "' and " + 
						"spschool IS NOT NULL AND " +
						"spyear = '" + YEAR + "' " +
						"ORDER BY spschool");

		if (schoolDistrictS.equals("900"))
		{
			selectSchools = ("SELECT DISTINCT spschool,spname FROM sponsor WHERE " +
							"spschool IS NOT NULL AND " +
							"spyear = '" + YEAR + "' " +
							"ORDER BY spschool");
		}

		try 
		{
			ResultSet schoolsRS = stmt.executeQuery(selectSchools);
			schoolsRS.first();
			// A SCHOOLNUM of 700 lists every school from the query as "number name", and any other
			// school offers only itself. actionPerformed relies on this form: it takes the first
			// three characters as the number and everything from index 4 as the name.
			if (SCHOOLNUM.equals("700"))
			{
				do
				{
					String schoolNum = (schoolsRS.getString("spschool") != null) ? 
										schoolsRS.getString("spschool").trim() : "";
					String schoolName = (schoolsRS.getString("spname") != null) ? 
										schoolsRS.getString("spname").trim() : "";
					tempBox.addItem(schoolNum + " " + schoolName);
				} while (schoolsRS.next());
			} 
			else
			{
				tempBox.addItem(SCHOOLNUM + " " + SCHOOLNAME);
			}
		} 
		catch (SQLException sqle) { System.out.println("SQLException: " + sqle); }
		return tempBox;
	}

	// Method initializes year combobox, retrieves years.
    private JComboBox getYears()
	{ 
		JComboBox tempBox = new JComboBox();

		// Builds fifteen labels, each made of two two-digit years, starting twelve years before
		// YEAR. Adding 100 first lets the subtraction wrap past the century. For YEAR 1415 the
		// labels run 0203 to 1617. For YEAR 0506, lastyr becomes 93 and the labels run 9394, …,
		// 9900, 0001 through 0708.
		int lastyr = Integer.parseInt(YEAR.substring(0,2));
		if (lastyr < 12) { lastyr += 100; }
		lastyr -= 12;

		for (int yearIdx = 0; yearIdx < 15; yearIdx++)
		{
			if (lastyr >= 100) { lastyr -= 100; }
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();

			// Left-pads to two digits, so 3 becomes 03.
			for (int pad = yearLen; pad < 2; pad++)
			{
				stuyear = "0" + stuyear ;
			}

			int nextyr = lastyr + 1;
			if (nextyr >= 100) { nextyr -= 100; }
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();

			for (int pad = yearLen; pad < 2; pad++)
			{
				stunyear = "0" + stunyear ;
			}
			
			stuyear = stuyear + stunyear;

			tempBox.addItem(stuyear);
			lastyr++;
		}

		JComboBox tempBox2 = new JComboBox();
		int num = tempBox.getItemCount();
		num--;
		// Copies from the last index down to index 1, so the box lists the newest label first and
		// the label at index 0 is not copied. For YEAR 1415 it holds 1617 down to 0304.
		for (int selIdx = num; selIdx>0; selIdx--)
		{
			tempBox.setSelectedIndex(selIdx);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		// This runs while the box is still non-editable, so a YEAR that is not among the labels
		// leaves the first, newest label selected.
		tempBox2.setSelectedItem(YEAR);
		tempBox2.setEditable(true);

	    return tempBox2;
	}

	// Method uses PAMS miscPreferences to save UI settings to database
	public void saveSetup()
	{
		try
		{
			// Stores five trimmed values under fixed keys that loadSetup reads back. A null
			// selection makes toString throw; the catch only logs it, and the later keys stay
			// unsaved.
			Preference.setPreference("yearCmboS",yearCmbo.getSelectedItem().toString().trim());
			Preference.setPreference("districtCmboS",districtCmbo.getSelectedItem().toString().trim());
			Preference.setPreference("schoolCmboS",schoolCmbo.getSelectedItem().toString().trim());
			Preference.setPreference("numericValueS",numericValue.getText().toString().trim());
			Preference.setPreference("alphaValueS",alphaValue.getText().toString().trim());
		}
		catch (Exception e) { System.out.println("preferences not set properly"); e.printStackTrace(); }
	}

	// Method uses PAMS miscPreferences to retrieve data
	public void loadSetup()
	{
		// Default Values
        String yearCmboS = "0809";
		String districtCmboS = "";
		String schoolCmboS = "000";
		String numericValueS = "0";
		String alphaValueS = "F";

		ResultSet rs = null;
		try
		{
			rs = Preference.getAllPreference("grSetAttendViolationFloor");
			// With no stored rows the method returns here, before the widgets are touched. So the
			// defaults below apply only to keys missing from a non-empty result. beforeFirst
			// rewinds so the loop also reads the row that first() moved to.
			if (rs.first() == false) { return; }
			rs.beforeFirst();
			while (rs.next())
			{
				// Column 1 is the key and column 2 the value, and unknown keys are ignored.
				String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
				String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";

				if (keyCode.equals("yearCmboS"))
				{
					yearCmboS = keyValue;
				}
				else if (keyCode.equals("districtCmboS"))
				{
					districtCmboS = keyValue;
				}
				else if (keyCode.equals("schoolCmboS"))
				{
					schoolCmboS = keyValue;
				}
				else if (keyCode.equals("numericValueS"))
				{
					numericValueS = keyValue;
				}
				else if (keyCode.equals("alphaValueS"))
				{
					alphaValueS = keyValue;
				}
			}
		}
		catch(SQLException sqle) { sqle.printStackTrace(); }
		catch (Exception ie) { System.out.println("preferences not found"); ie.printStackTrace(); }
		finally
		{
			if (rs != null)
			{
				try { rs.close(); rs = null; } catch (Exception ignore) {}
			}
		}

		// setSelectedItem on the non-editable district and school boxes ignores a value that is
		// not in their lists, so the current choice stays. The editable year box accepts any text.
		yearCmbo.setSelectedItem(yearCmboS);
		districtCmbo.setSelectedItem(districtCmboS);
		schoolCmbo.setSelectedItem(schoolCmboS);
		numericValue.setText(numericValueS);
		alphaValue.setText(alphaValueS);
	}

	// Method listens for button clicks
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();
		if (obj.equals(changeButton))
		{
			// Sets Cursor
			this.setCursor(wCURSOR);

			// Stores user's changes first
			this.saveSetup();

			// Variable Collection
			String USER = "(SAVF)" + Login + "-" + getCurrentTime();
			// USER above becomes, for login ABC at 02:15:30, (SAVF)ABC-02:15:30, and is stored in
			// GRCHANGEWHO.
			YEAR = yearCmbo.getSelectedItem().toString().trim();
			// For an item "123 Central High" this gives the number 123 and the name Central High.
			SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0,3).trim();
			SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
			DISTRICT = districtCmbo.getSelectedItem().toString().trim();
			String NUM_VALUE = numericValue.getText();
			NUM_VALUE = (NUM_VALUE!=null) ? NUM_VALUE.trim() : "0";
			String ALP_VALUE = alphaValue.getText();
			ALP_VALUE = (ALP_VALUE!=null) ? ALP_VALUE.trim() : "F";
			// A star typed by the user is dropped, so B* and B both become B.
			ALP_VALUE = ALP_VALUE.replace('*',' ').trim();

			int NUM_VALUE_INT = 0;
			// An empty or non-integer entry stops the change with an error dialog, after the
			// default cursor is restored.
			try { NUM_VALUE_INT = Integer.parseInt(NUM_VALUE); } catch (NumberFormatException nfe)
			{
				this.setCursor(dCURSOR);
				showErrorDlg("No Such Number! Please Enter A Valid Numeric Value");
				return;
			}

			// Only single letters from this set are accepted as grades.
			if (ALP_VALUE.length()!=1 || "ABCDFISNUWPR".indexOf(ALP_VALUE.toUpperCase())<0)
			{
				this.setCursor(dCURSOR);
				showErrorDlg("No Such Alpha Grade! Please Enter A Valid Alpha Value");
				return;
			}

			int total = 0;
			try
			{
				if (NUM_VALUE.length()>0)
				{
                    // Only rows whose mark contains '*' are changed. In the same statement, their
                    // current points and mark are copied into GRPREVPOINTS and GRPREVMARK before
                    // the new values apply.
                    PreparedStatement pstmt = PAMSFrame.getConnection().prepareStatement("UPDATE GRADES SET GRPREVPOINTS = GRTOTGP, GRPREVMARK = GRMARK, GRTOTGP = ?, GRMARK = ?, GRCHANGEWHO = ?, GRCHANGEDATE = ? WHERE GRDISTRICT = ? AND GRSCHOOL = ? AND GRSCHYEAR = ? AND GRMARK LIKE '%*%'");

                    if (DISTRICT.equals("043"))
                    {
                        // For district 043, rows with GRRECTYPE P are also excluded.
                        pstmt = PAMSFrame.getConnection().prepareStatement("UPDATE GRADES SET GRPREVPOINTS = GRTOTGP, GRPREVMARK = GRMARK, GRTOTGP = ?, GRMARK = ?, GRCHANGEWHO = ?, GRCHANGEDATE = ? WHERE GRDISTRICT = ? AND GRSCHOOL = ? AND GRSCHYEAR = ? AND GRRECTYPE <> 'P' AND GRMARK LIKE '%*%'");
                    }

                    pstmt.setInt(1, NUM_VALUE_INT);
					// The letter is stored uppercase with '*' appended, so b becomes B*, and the
					// row still matches this filter if the change is run again.
					pstmt.setString(2, ALP_VALUE.toUpperCase() + "*");

                    pstmt.setString(3,USER);
                    // The yyyy-MM-dd string from getCurrentDate is parsed back with the same
                    // pattern into a SQL date.
                    pstmt.setDate(4, StringUtil.parseSqlDate(getCurrentDate(), "yyyy-MM-dd"));

                    pstmt.setString(5,DISTRICT);
                    pstmt.setString(6,SCHOOLNUM);
                    pstmt.setString(7,YEAR);
					
					// executeUpdate returns the number of matching rows, which the dialog below
					// reports.
					total = pstmt.executeUpdate();
				}

				showInfoDlg("A TOTAL of " + total + " records were updated.");
			}
			catch (SQLException ex)
			{
				ex.printStackTrace();
				this.setCursor(dCURSOR);
				showErrorDlg("Error Updating Grades!\n" + ex);
				return;
			}

			// Show Update Number and Exit Change Procedure
			this.setCursor(dCURSOR);
			showInfoDlg("Attendance Violation Value Change procedure is complete.");
		}
		else if (obj.equals(quitButton))
		{
			dispose();
		}
	}

	// Method displays error dialog
	public void showErrorDlg(String msg)
	{
		JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE); 
	}


	// Method displays warning dialog
	public void showWarningDlg(String msg)
	{
		JOptionPane.showMessageDialog(null,msg,"Warning",JOptionPane.WARNING_MESSAGE);
	}

	// Method displays information dialog
	public void showInfoDlg(String msg)
	{
		JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
	}

	// Method returns current time
	public String getCurrentTime()
	{
		// Each call moves the shared calendar forward three seconds before formatting. So the time
		// is the calendar's accumulated value, not a fresh reading of the clock.
		realDate.add(Calendar.SECOND,3);
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		return currtime;
	}

	public String getCurrentDate()
	{
		// Moves the same calendar forward another three seconds. The yyyy-MM-dd result feeds
		// GRCHANGEDATE.
		realDate.add(Calendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}
}
