/*
 * Builds a Swing report of students who have an 'I' or 'i' mark in the grades table for a chosen
 * district, school, year, date span and grade span, one row per student and course with each
 * marking period's mark in its own column. The constructor checks permission through secadd, loads
 * saved preferences, shows an empty table in a full-screen frame, then opens the modal setup
 * dialog. Submit validates the fields (checkIntegrity), copies them into the static selection
 * fields (grabVars), saves them (writeOptions) and starts the selectTheStudents thread. That
 * thread queries, groups rows into mainVec and rebuilds the table and frame. From the result frame
 * the user can print the table, or queue one phone message per row and then print. Almost all
 * state lives in static fields shared by the dialog handlers, the worker thread and the frame
 * builder.
 */
package pams.grades;

import PamsCoreLib.communications.cmMessage;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.communications.cmMessageDialog;
import pams.communications.cmSchoolMessenger;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;

public class grIncGrades
{
	private static final String CATEGORY = "Grades"; // Used when checking perms
	private static final String PROGRAM = "Incomplete Grades"; // Used when checking perms
	private static final String SOURCE = "grIncGrades"; // Name of this class.
	/**
	 * Returned by getVersion and appended to every window title and to the printed report footer.
	 */
	private static final String VERSION = "07.28.11JM";
    private String LOGIN = "NOLOGIN"; // Generic Login if no KP
	private static final boolean DEBUG = false;

    /**
     * Closing sentence for outgoing messages. The Send button sets it from the message dialog
     * before looping, and sendMessage reads it for every row.
     */
    private String conclusion = "";
    private StringUtil su = new StringUtil();

	private static Master master;  // PAMS MASTER
	private DataLink dLink;    // this is WHERE we get database connetion
	
	/**
	 * One result set shared by readOptions, the worker thread and closeAll. readOptions closes it
	 * and sets it to null in its finally block.
	 */
	private static ResultSet rs;

	/**
	 * Site codes come from secadd when key passwords are on, or default to 900 and 700 when they
	 * are off. Both are handed to miscPreferences, so preferences are stored per site and login.
	 */
	private static String schoolNumberS = "";
	private static String schoolDistrictS = "";
	/**
	 * The only value this class acts on is "NA", which stops the constructor before any data link
	 * or window is built.
	 */
	private static String Permit = "";
	/**
	 * These are the current selection criteria. readOptions supplies defaults and then saved
	 * values, and grabVars overwrites them from the dialog on each Submit.
	 */
	private static String userYear;
	private static String userSchool;
	private static String userDistrict;
	private static boolean hasKP = false;
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private static atMisc am = new atMisc();
	private static File file;

	/**
	 * The grade bounds are stored as text and spliced straight into the query text. For that
	 * reason checkIntegrity insists that both parse as integers before a search can start.
	 */
	private static String userGradeStart;
	private static String userGradeEnd;
	private static String userStartDate;
	private static String userEndDate;

    /**
     * Replaced with a new frame after each successful search. makeDisplay builds into whatever
     * frame this field holds at that moment.
     */
    private static JFrame mainFrame;
    private static JFrame jfr;
	private static JComboBox districtCombo;
	private static JComboBox schoolCombo;
	private static JTextField yearjtf;
	private static JTextField dateFromjtf;
	private static JTextField schooljtf;
	private static JTextField dateTojtf;
	private static JButton closeButton;
	private static JButton submitButton;
	private static JDialog mainDialog;
	private static Vector staticDistrictVector;
	private static Vector staticSchoolVector;

	/**
	 * Each element is a Vector of 26 strings in header order: 8 descriptive cells, then P1 through
	 * F2. The table model holds these row vectors directly.
	 */
	private static Vector mainVec;
	private static ProgressMonitor pm2;
	private static JTable mainTable;
	private static JButton mainPanelSetup;
	private static JButton mainPanelClose;
	private static JButton mainPanelPrint;
	private static JButton mainPanelSend;
	/**
	 * Set by getOtherInfoForSchool during grabVars. They feed the frame heading, the print title
	 * and the wording of each message.
	 */
	private static String staticSchoolName;
	private static String staticRunTime;
	private static String staticRunDate;
	private static String staticPrinceName;
	private static String staticSchoolPhone;
	private static JTextField gradeFromjtf;
	private static JTextField gradeTojtf;

	private KeyWatcher kw = new KeyWatcher();
	private cmSchoolMessenger messenger;
	/**
	 * A single message object reused for every row. sendMessage overwrites its opening, body and
	 * close before each send.
	 */
	private cmMessage theMessage = new cmMessage();
    private miscPreferences prefs;

	/**
	 * Setup follows a fixed order: permission check, data link, preferences, readOptions, then the
	 * site override, the empty frame and the modal dialog. prefs must exist before readOptions
	 * reads from it.
	 */
	public grIncGrades(Master m)
	{
		master = m;
		// When the master's pk flag is Y, the permission type, site codes and login all come from
		// secadd for this category and program.
		if(master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
            secadd thisAdd = new secadd(m, CATEGORY,PROGRAM);
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
			LOGIN = thisAdd.login;

            // A user denied access sees a non-modal notice and the constructor returns at once. No
            // data link, preferences, table or frame is created in that case.
            if(Permit.equals("NA"))
            {  // IF PERMISSION DENIED USER SEES //
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(PamsColor.DK_PANEL);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(PamsColor.YELLOW);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new GrIncGradesMessWindowListener(this));
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return; // //  OUT OF HERE WITHOUT PERMISSION // //
            }   // IF PERMISSION DENIED USER SEES //
		}  // NO KeyPasswords
		else
		{
            // Without key passwords, the user gets RW access and the default codes 900 and 700.
            Permit = "RW";
            schoolDistrictS = "900";
			schoolNumberS = "700";
		}

	    dLink = new DataLink(master); //  SETUP connection

        // SET PREFERENCE
        prefs = new miscPreferences(schoolDistrictS,schoolNumberS,LOGIN,SOURCE,new PCLDataLink(pams.Master.getConnection()));

		readOptions();   // GET THE IMPORTANT STUFF
		// Runs after readOptions, so a key-password user always starts at the site from secadd,
		// whatever site was saved in preferences.
		if(hasKP)
		{
			userSchool = schoolNumberS;
			userDistrict = schoolDistrictS;
		}

		messenger = new cmSchoolMessenger();
        // INITIALIZE VECTORS AND STUDENT TABLE
        mainTable = new JTable();
        mainVec = new Vector();
        mainTable.setCursor(waitCur);
        // In "pre" mode makeTable appends two blank rows to mainVec. The frame therefore shows an
        // empty grid before any search has run.
        mainTable = makeTable(mainVec,"pre"); // SEND TO MAKE INITIAL STUDENT TABLE;
        // BUILD THE STUDENT TABLE
        mainFrame = new JFrame("Incomplete Grades   " + SOURCE + " " + getVersion());
        // makeDisplay fills and returns the frame held in mainFrame. That is why mainFrame is
        // assigned on the line before it.
        mainFrame = makeDisplay(mainTable);
        mainTable.setCursor(defCur);
		// The dialog is modal, so this call does not return until the dialog is disposed.
		getPopup(); // POP THE POPUP
    }	// END CONSTRUCTOR  /////////

// //
	public String getVersion()
	{
		return VERSION;
	}
// //
    public void sendMessage(String sidno,String course)
    {
	    // The first letter of the course is uppercased and the rest lowercased, so "ALGEBRA"
	    // becomes "Algebra". A one-character course is just uppercased.
	    String tmpCourse = (course.length() > 1 ? course.substring(0,1).toUpperCase() + course.substring(1,course.length()).toLowerCase()
			                                    : course.toUpperCase());	
        theMessage.setOpening("Hello. This is " + staticPrinceName + ", the principal at " + staticSchoolName + ", calling to inform you that ");
        theMessage.setBody("your student has an Incomplete grade posted for " + tmpCourse.trim() + ". " +
			               "Failure to make up this incomplete grade will result in your student not receiving credit for " + tmpCourse.trim() + ". ");
        theMessage.setClose(conclusion);

        // SEND THE MESSAGE
        messenger.setMessage(userDistrict,userSchool,userYear,sidno,"GR","901",theMessage.getXML());
    }
// //
	private void readOptions()
	{
		// Defaults come first, so any key missing from saved preferences keeps them. The site
		// codes start at 000.
		userDistrict = "000";
		userSchool = "000";
	 	// The first two characters of atMisc.getDate() are read as the month. August or later
	 	// picks the current school year; January to July picks the previous one, so a March date
	 	// yields the previous year.
	 	if ( Integer.parseInt( am.getDate().substring(0,2)) >= 8)
	    	userYear = am.getCurrentYear( am.getDate() );
	 	else {
	 		if (Integer.parseInt( am.getDate().substring(0,2) ) < 8)
	 			userYear = am.getPreviousYear( am.getDate() );
	 		}

		userStartDate = am.getDate();
		userEndDate = am.getDate();
		// The default grade span of -1 to 99 admits every grade that to_number can read.
		userGradeStart = "-1";
		userGradeEnd = "99";

		try
		{
			rs = prefs.getAllPreference(SOURCE);
			// first() tests whether any rows exist. beforeFirst() then rewinds so the while loop
			// also processes the first row. Unknown keys are ignored, and null keys or values
			// become empty strings.
			if(rs.first())
			{
				rs.beforeFirst();
			    while(rs.next()) 
				{
		            String keyCode = (rs.getString(1) != null ? rs.getString(1).trim() : "");
		            String keyValue = (rs.getString(2) != null ? rs.getString(2).trim() : "");
					if(keyCode.equals("userDistrict"))
					{
						userDistrict = keyValue;
					}
					else if (keyCode.equals("userSchool"))
					{
						userSchool = keyValue;
					}
					else if (keyCode.equals("userYear"))
					{
						userYear = keyValue;
					}
					else if (keyCode.equals("userStartDate"))
					{
						userStartDate = keyValue;
					}
					else if (keyCode.equals("userEndDate"))
					{
						userEndDate = keyValue;
					}
					else if (keyCode.equals("userGradeStart"))
					{
						userGradeStart = keyValue;
					}
					else if (keyCode.equals("userGradeEnd"))
					{
						userGradeEnd = keyValue;
					}
				}
			}
		}
		catch(SQLException sqle)
		{
			sqle.printStackTrace();
		}
		catch (Exception e)
		{
			String message = "Cannot read setup options file.\nException: " + e.getMessage();
			System.out.println(message);
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			if(rs != null)
			{
				try
				{
					rs.close();
					rs = null;
				}
				catch(Exception ignore)
				{
				}
			}
		}

	}
// //
	private void writeOptions()
	{
		// Writes the same seven keys that readOptions reads. It is called after grabVars, so the
		// values saved are the ones just submitted. Failures are only printed.
		try
		{
			prefs.setPreference("userDistrict",userDistrict);
			prefs.setPreference("userSchool",userSchool);
			prefs.setPreference("userYear",userYear);
			prefs.setPreference("userStartDate",userStartDate);
			prefs.setPreference("userEndDate",userEndDate);
			prefs.setPreference("userGradeStart",userGradeStart);
			prefs.setPreference("userGradeEnd",userGradeEnd);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
// //
	private void getPopup()
	{
	    // Called from the constructor and from the Setup button. Each call builds a new modal
	    // dialog and reloads the district and school lists.
	    mainFrame.setCursor(waitCur);
	    JPanel districtPanel = new JPanel(new GridLayout(1,2));
	    districtPanel.setBackground(PamsColor.DK_PANEL);
	    districtPanel.setForeground(PamsColor.YELLOW);
	    JLabel districtLabel = new JLabel(" DISTRICT:");
	    districtLabel.setBackground(PamsColor.DK_PANEL);
	    districtLabel.setForeground(PamsColor.YELLOW);
	    // The list is queried for the year loaded before the dialog opens, not the year the user
	    // types into the dialog.
	    districtCombo = getDistricts();
	    // A key-password user whose district is not 900 cannot change district. The school combo
	    // below is locked the same way when the school is not 700.
	    if(hasKP & ! userDistrict.trim().equals("900"))
	    {
	    	districtCombo.setEnabled(false);
			}
	    districtCombo.setToolTipText("<html><em><b>Select District Number</em></b><P><FONT SIZE='+2'>S</FONT>elect the appropriate district site code for your district.</html>");
	    // On a non-editable combo box, an item that is not in the list is ignored, so the first
	    // listed entry stays selected.
	    districtCombo.setSelectedItem(userDistrict);
	    districtPanel.add(districtLabel);
	    districtPanel.add(districtCombo);

	    JPanel schoolPanel = new JPanel(new GridLayout(1,2));
	    schoolPanel.setBackground(PamsColor.DK_PANEL);
	    schoolPanel.setForeground(PamsColor.YELLOW);
	    JLabel schoolLabel = new JLabel(" SCHOOL:");
	    schoolLabel.setBackground(PamsColor.DK_PANEL);
	    schoolLabel.setForeground(PamsColor.YELLOW);
	    schooljtf = new JTextField(userSchool);
	    schoolCombo = getSchools();
	    if(hasKP & ! userSchool.trim().equals("700"))
	    {
	    	schoolCombo.setEnabled(false);
			}
	    schoolCombo.setToolTipText("<html><em><b>Select School Number</em></b><P><FONT SIZE='+2'>S</FONT>elect the appropriate school site code for your school.</html>");
	    schoolCombo.setSelectedItem(userSchool);
	    schoolPanel.add(schoolLabel);
	    schoolPanel.add(schoolCombo);

	    JPanel yearPanel = new JPanel(new GridLayout(1,2));
	    yearPanel.setBackground(PamsColor.DK_PANEL);
	    yearPanel.setForeground(PamsColor.YELLOW);
	    JLabel yearLabel = new JLabel(" YEAR:");
	    yearLabel.setBackground(PamsColor.DK_PANEL);
	    yearLabel.setForeground(PamsColor.YELLOW);
		yearjtf = new JTextField(userYear);
		yearjtf.setToolTipText("<html><em><b>Select School Year</em></b><P><FONT SIZE='+2'>S</FONT>elect the appropriate school year to search.</html>");
		kw.addKeyCheck(yearjtf,2,4);
	    yearPanel.add(yearLabel);
	    yearPanel.add(yearjtf);

	    JPanel datePanel = new JPanel(new GridLayout(1,4));
	    datePanel.setBackground(PamsColor.DK_PANEL);
	    datePanel.setForeground(PamsColor.YELLOW);
	    JLabel dateFromLabel = new JLabel(" DATE SPAN:");
	    dateFromLabel.setToolTipText("<html><em><b>Beginning Report Date</em></b><P><FONT SIZE='+2'>E</FONT>nter the beginning date for report.</html>");
	    dateFromLabel.setBackground(PamsColor.DK_PANEL);
	    dateFromLabel.setForeground(PamsColor.YELLOW);
	    dateFromjtf = new JTextField(userStartDate);
		// Pressing the mouse in a date field runs showDate, which rewrites the typed text in a
		// normalized date form.
		dateFromjtf.addMouseListener
		( 
			new MouseAdapter()
		    {
		    	public void mousePressed(MouseEvent me)
		    	{
					showDate(dateFromjtf);
		    	}
		    }
		 );
	    JLabel dateToLabel = new JLabel("      TO");
	    dateToLabel.setToolTipText("<html><em><b>Ending Report Date</em></b><P><FONT SIZE='+2'>E</FONT>nter the ending date for report.</html>");
	    dateToLabel.setBackground(PamsColor.DK_PANEL);
	    dateToLabel.setForeground(PamsColor.YELLOW);
	    dateTojtf = new JTextField(userEndDate);
		dateTojtf.addMouseListener
		( 
			new MouseAdapter()
		    {
		    	public void mousePressed(MouseEvent me)
		    	{
					showDate(dateTojtf);
		    	}
		    }
		 );
	    datePanel.add(dateFromLabel);
	    datePanel.add(dateFromjtf);
	    datePanel.add(dateToLabel);
	    datePanel.add(dateTojtf);

	    JPanel gradePanel = new JPanel(new GridLayout(1,4));
	    gradePanel.setBackground(PamsColor.DK_PANEL);
	    gradePanel.setForeground(PamsColor.YELLOW);
	    JLabel gradeFromLabel = new JLabel(" GRADE SPAN:");
	    gradeFromLabel.setToolTipText("<html><em><b>Beginning Grade Level</em></b><P><FONT SIZE='+2'>E</FONT>nter the beginning grade for report.</html>");
	    gradeFromLabel.setBackground(PamsColor.DK_PANEL);
	    gradeFromLabel.setForeground(PamsColor.YELLOW);
		gradeFromjtf = new JTextField(userGradeStart);
	    JLabel gradeToLabel = new JLabel("      TO");
	    gradeToLabel.setToolTipText("<html><em><b>Ending Grade Level</em></b><P><FONT SIZE='+2'>E</FONT>nter the ending grade for report.</html>");
	    gradeToLabel.setBackground(PamsColor.DK_PANEL);
	    gradeToLabel.setForeground(PamsColor.YELLOW);
		// The grade fields get no key check here. Their contents are validated only by
		// checkIntegrity at Submit.
		gradeTojtf = new JTextField(userGradeEnd);
	    gradePanel.add(gradeFromLabel);
	    gradePanel.add(gradeFromjtf);
	    gradePanel.add(gradeToLabel);
	    gradePanel.add(gradeTojtf);

		JPanel buttonPanel = new JPanel(new GridLayout(1,2));
		buttonPanel.setBackground(PamsColor.DK_PANEL);
		buttonPanel.setForeground(PamsColor.YELLOW);
		JLabel bogusButtonLabel = new JLabel("");
		bogusButtonLabel.setBackground(PamsColor.DK_PANEL);
		bogusButtonLabel.setForeground(PamsColor.YELLOW);
		JLabel bogusButtonLabel2 = new JLabel("");
		bogusButtonLabel2.setBackground(PamsColor.DK_PANEL);
		bogusButtonLabel2.setForeground(PamsColor.YELLOW);
		closeButton = new JButton("Close");
		closeButton.setToolTipText("<html><em><b>Close</em></b><P><FONT SIZE='+2'>E</FONT>xits this program.</html>");
		closeButton.setMnemonic('C');
	    // Any key typed while Close has focus closes the windows, not only Enter.
	    closeButton.addKeyListener
		(
			new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
					closeAll();
                }
            }
        );
	    closeButton.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					closeAll();
                }
            }
        );
		submitButton = new JButton("Submit");
		submitButton.setToolTipText("<html><em><b>Runs Report</em></b><P><FONT SIZE='+2'>P</FONT>rocesses the report based on selection criteria.</html>");
		submitButton.setMnemonic('S');
	    submitButton.addKeyListener
		(
			new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
					// A space press already fires the button's action listener. Without this early
					// return, space would run the search twice.
					if (ke.getKeyChar() == ' ') return; //-- space is handled by the action listener
					// The order matters. grabVars must run before writeOptions so the new values
					// are saved, and before the thread starts because the thread reads the static
					// fields.
					int temp = checkIntegrity();
					if(temp == 1)
					{
						mainDialog.setCursor(waitCur);
						grabVars();
						writeOptions();

						selectTheStudents sts = new selectTheStudents();
						sts.start();
					}
					else
					{
						mainDialog.setCursor(defCur);
					}
                }
            }
        );
	    submitButton.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					int temp = checkIntegrity();
					if(temp == 1)
					{
						mainDialog.setCursor(waitCur);
						grabVars();
						writeOptions();

						selectTheStudents sts = new selectTheStudents();
						sts.start();
					}
					else
					{
						mainDialog.setCursor(defCur);
					}
                }
            }
        );
		buttonPanel.add(closeButton);
		buttonPanel.add(submitButton);

		// Six stacked rows: year, district, school, date span, grade span, buttons.
		JPanel mainPanel = new JPanel(new GridLayout(6,1));
		mainPanel.setBackground(PamsColor.DK_PANEL);
		mainPanel.setForeground(PamsColor.YELLOW);
		mainPanel.add(yearPanel);
		mainPanel.add(districtPanel);
		mainPanel.add(schoolPanel);
		mainPanel.add(datePanel);
		mainPanel.add(gradePanel);
		mainPanel.add(buttonPanel);
		// The dialog is owned by mainFrame. Disposing that frame after a search also disposes this
		// dialog, and that lets the blocked setVisible call return.
		mainDialog = new JDialog(mainFrame,true);
		mainDialog.setTitle("Incomplete Grades   " + SOURCE + " " + getVersion());
		int width = 400;
		int height = 190;
		mainDialog.setSize(width,height);
		mainDialog.getContentPane().add(mainPanel);
		// The dialog is pinned to the bottom-right corner, 60 px above the screen bottom. On a
		// 1280x1024 screen it sits at x 880 (1280-400) and y 774 (1024-250).
		mainDialog.setLocation(((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width),
		                       ((int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-(height+60)));
		mainDialog.setVisible(true);

		mainFrame.setCursor(defCur);
	}

// //
  	private JComboBox getDistricts()
	{
		// Returns the distinct non-null districts in sponsor for userYear, trimmed and sorted. If
		// there are no rows or a SQLException occurs, the returned box is empty or partly filled,
		// with no message.
		JComboBox tempBox = new JComboBox();
		try
		{
			PreparedStatement pstmt = dLink.prepareStatement("SELECT DISTINCT spdistrict " +
							"FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict", false);
			pstmt.setString(1,userYear);
			ResultSet rs = pstmt.executeQuery();
			// first() is used both as the emptiness test and to position on row one. The do-while
			// then reads that row before calling next().
			if(rs.first())
			{
				do
				{
					String tstr = (rs.getString("spdistrict") != null ? rs.getString("spdistrict").trim() : "");
					tempBox.addItem(tstr);
				}
				while(rs.next());
			}
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		}
		catch(SQLException sqle)
		{
		}
		return tempBox;
	}
// //
  	private JComboBox getSchools()
	{
		// Lists every distinct school in sponsor for the year across all districts, because the
		// query has no district filter. Errors are swallowed just as in getDistricts.
		JComboBox tempBox = new JComboBox();
		try
		{
			PreparedStatement pstmt = dLink.prepareStatement("SELECT DISTINCT spschool " +
							                                 "FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? ORDER BY spschool", false);
			pstmt.setString(1,userYear);
			ResultSet rs = pstmt.executeQuery();
			if(rs.first())
			{
				do
				{
					String tstr = (rs.getString("spschool") != null ? rs.getString("spschool").trim() : "");
					tempBox.addItem(tstr);
				}
				while(rs.next());
			}
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		}
		catch(SQLException sqle)
		{
		}
		return tempBox;
	}
// //
	public void showDate(JTextField datetxt)
	{
		String curDateStr = datetxt.getText();
		// A six character entry is read as MMDDYY and an eight digit entry as MMDDYYYY; each
		// is rebuilt as MM/DD/YY or MM/DD/YYYY, for example "07042011" becomes "07/04/2011".
		if(curDateStr.length() == 6)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = (month + "/" + day + "/" + year);
		}
		else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = (month + "/" + day + "/" + year);
		}
		// A ten-character value is cut at fixed positions 0-2, 3-5 and 6 onward and rejoined with
		// slashes, so "07-04-2011" becomes "07/04/2011".
		if(curDateStr.length() == 10)
		{
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(3,5);
			String year = curDateStr.substring(6);
			curDateStr = (month + "/" + day + "/" + year);
		}
    	if(curDateStr != null)
    		curDateStr = curDateStr.trim();  // EXTRA TRIM
    	SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
		SimpleDateFormat sdf2 = new SimpleDateFormat ("yyyy-MM-dd");
		// A null parse result is turned into an empty string before formatting. The formatted text
		// then replaces whatever the user typed.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null)
			newDateStr = "";
		
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		datetxt.setText(finDateStr);
	}
// //
	private int checkIntegrity()
	{
		// Returns 1 only when every check passes, otherwise 0. The two numeric grade checks run
		// independently of each other. The blank-field checks form an else-if chain, so at most
		// one of them reports. A blank grade field can therefore raise two messages: one from its
		// parse check and one from the chain.
		int tempInt = 1;

		try
		{
			Integer.parseInt(gradeTojtf.getText().toString());
		}
		catch (NumberFormatException nfe)
		{
			String message1 = "Please enter a number for the grade field.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;
		}
		try
		{
			Integer.parseInt(gradeFromjtf.getText().toString());
		}
		catch (NumberFormatException nfe)
		{
			String message1 = "Please enter a number for the grade field.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;
		}
		if(yearjtf.getText().toString().equals(""))
		{
			String message1 = "Please enter a number for the year field.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;
		}
		else if(dateFromjtf.getText().toString().equals(""))
		{
			String message1 = "Please enter a date in the beginning date field.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;
		}
		else if(dateTojtf.getText().toString().equals(""))
		{
			String message1 = "Please enter a date in the end date field.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;
		}
		else if(gradeFromjtf.getText().toString().equals(""))
		{
			String message1 = "Please enter a grade in the beginning grade field.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;
		}
		else if(gradeTojtf.getText().toString().equals(""))
		{
			String message1 = "Please enter a grade in the end grade ield.";
			JOptionPane.showMessageDialog(null,message1,"Error",JOptionPane.ERROR_MESSAGE);
			mainFrame.setCursor(defCur);
			tempInt = 0;
		}
		return tempInt;
	}

// //
    final void closeAll()
    {
    	// Disposes the windows and closes the shared result set. It does not end the process.
    	if(jfr != null)
    		jfr.dispose();
		if(mainFrame != null)
			mainFrame.dispose();
		if(mainDialog != null)
			mainDialog.dispose();
        if(rs != null)
        {
            try
            {
                rs.close();
            }
            catch(Exception rsEx)
            {
                System.out.print("Closing rs exception: " + rsEx);
            }
        }
	}
// //  START SELECTION THREAD
    class selectTheStudents extends Thread
	{
		public void run()
		{
			String message;
			int howMany = 0;

			// The notice is disposed right after the query runs, or in the SQL error path.
			DisplayMessage dspMsg = new DisplayMessage("Processing", "Searching For Incomplete Grades. Please wait...", PamsColor.DK_PANEL, PamsColor.YELLOW);
		    // PUT RESULTS TO A VECTOR
		    mainVec = new Vector();       // Clear mainVec
		    // QUERY SQL OPEN

			String stuQue = "";
			boolean bySchool = false;     // school is bound as an extra parameter

		    // With school 700 the query covers every school in the district, and both 700 branches
		    // carry identical text. Any other school adds a stschool filter and sets bySchool so
		    // that one extra parameter is bound. All three forms sort by teacher, course and SID
		    // so that a student's rows for one course arrive together.
		    if(hasKP & userSchool.equals("700"))
			{
			    stuQue = "SELECT grrectype, grrecperiod, grgpny, grmark, stsidno, stlname, stfname, stmidname, " +
					 "stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, stgrade from grades, stu0001 " +
					 "WHERE stu0001.stdistrict = ? AND " +
					 "stu0001.styear = ? AND " +
					 "grades.grdistrict = ? AND " +
					 "grades.grschyear = ? AND " +
					 "stu0001.stsidno = grades.grsidno AND " +
					 "to_number(stu0001.stgrade,'00') >= " + userGradeStart.trim() + " AND " +
					 "to_number(stu0001.stgrade,'00') <= " + userGradeEnd.trim() + " AND " +
					 "(stu0001.stldate > ? or stu0001.stldate is null) AND " +
					 "grrecdate >= ? and grrecdate <= ? AND " +
					 "(grmark = 'I' OR grmark = 'i') " +
					 "ORDER BY grteacher, grcorlocal, stsidno";
			}
			else if(! hasKP & userSchool.equals("700"))
			{
			    stuQue = "SELECT grrectype, grrecperiod, grgpny, grmark, stsidno, stlname, stfname, stmidname, " +
					 "stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, stgrade from grades, stu0001 " +
					 "WHERE stu0001.stdistrict = ? AND " +
					 "stu0001.styear = ? AND " +
					 "grades.grdistrict = ? AND " +
					 "grades.grschyear = ? AND " +
					 "stu0001.stsidno = grades.grsidno AND " +
					 "to_number(stu0001.stgrade,'00') >= " + userGradeStart.trim() + " AND " +
					 "to_number(stu0001.stgrade,'00') <= " + userGradeEnd.trim() + " AND " +
					 "(stu0001.stldate > ? or stu0001.stldate is null) AND " +
					 "grrecdate >= ? and grrecdate <= ? AND " +
					 "(grmark = 'I' OR grmark = 'i') " +
					 "ORDER BY grteacher, grcorlocal, stsidno";
			}
			else
			{
				bySchool = true;
				stuQue = "SELECT grrectype, grrecperiod, grgpny, grmark, stsidno, stlname, stfname, stmidname, " +
						 "stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, stgrade from grades, stu0001 " +
						 "WHERE stu0001.stdistrict = ? AND " +
					     "stu0001.stschool = ? AND " +
						 "stu0001.styear = ? AND " +
						 "grades.grdistrict = ? AND " +
						 "grades.grschyear = ? AND " +
						 "stu0001.stsidno = grades.grsidno AND " +
						 "to_number(stu0001.stgrade,'00') >= " + userGradeStart.trim() + " AND " +
						 "to_number(stu0001.stgrade,'00') <= " + userGradeEnd.trim() + " AND " +
						 "(stu0001.stldate > ? or stu0001.stldate is null) AND " +
						 "grrecdate >= ? and grrecdate <= ? AND " +
						 "(grmark = 'I' OR grmark = 'i') " +
						 "ORDER BY grteacher, grcorlocal, stsidno";
			}

			try
			{
				PreparedStatement pstmt = dLink.prepareStatement(stuQue, false);
				// Binding order: district, school (only when bySchool), year, district, year, end
				// date compared with stldate, start date, end date. That is 8 parameters
				// district-wide and 9 for one school.
				int param = 1;
				pstmt.setString(param++, userDistrict);
				if(bySchool)
					pstmt.setString(param++, userSchool);
				pstmt.setString(param++, userYear.trim());
				pstmt.setString(param++, userDistrict);
				pstmt.setString(param++, userYear.trim());
				pstmt.setString(param++, userEndDate);
				pstmt.setString(param++, userStartDate);
				pstmt.setString(param++, userEndDate);
				rs = pstmt.executeQuery();
	            dspMsg.dispose();

			    // Moving to the last row gives the true row count; for example, 40 rows gives
			    // howMany 40. first() then rewinds for the loop.
			    if(rs.last())  // GET TRUE COUNT
				{
				    howMany = rs.getRow();
				    rs.first();
				}
			    if(rs == null)
				{   // CANNOT GET RS
					JOptionPane.showMessageDialog(null,"Cannot access the student master and/or grades database!");
		    		mainDialog.setCursor(defCur);
					return;
				}
				if(! rs.first())
				{   // NO STUDENTS
					JOptionPane.showMessageDialog(null,"No students found!");
		    		mainDialog.setCursor(defCur);
					return;
				}

				if(rs.first())
				{
					// Progress runs from 0 to howMany-1 and advances by result-set row number.
					pm2=new ProgressMonitor( mainDialog,"Selecting Students", "0% complete", 0, (howMany-1) );
					String studentSID;
					String studentLName;
					String studentFName;
					String studentMidName;
					String studentGrade;
					String studentHR;
					String studentSchool;
					String course;
					String teacher;
					String mark;
					String recType;
					String recPeriod;
					String recGpny;
					String period;
		        	String tmpCourse = "";
		        	String tmpSID = "";
			        Vector tempVec = new Vector();
					double percent;
		        	String tmpGrade = "";
		        	String tmpSched = "";
					do
					{
		        	// Cancelling returns before any table is built. The rows gathered so far are
		        	// not shown.
		        	if (pm2.isCanceled())
						{      // CANCELED
							message = "Process Cancelled!";
							JOptionPane.showMessageDialog(null,message);
							pm2.close();
							return;
						}

						course = StringUtil.trim(rs.getString("grcorlocal"),"");
						period = StringUtil.trim(rs.getString("grperiod"),"");
						recType = StringUtil.trim(rs.getString("grrectype"),"");
						recPeriod = StringUtil.trim(rs.getString("grrecperiod"),"");
						recGpny = StringUtil.trim(rs.getString("grgpny"),"");
						studentSchool = StringUtil.trim(rs.getString("stschool"),"");
						studentLName = StringUtil.trim(rs.getString("stlname"),"");
						studentFName = StringUtil.trim(rs.getString("stfname"),"");
						studentMidName = StringUtil.trim(rs.getString("stmidname"),"");
						pm2.setProgress(rs.getRow());
						percent = (100.0 * rs.getRow() / (howMany-1));
						pm2.setNote(studentFName + " " + studentLName);

						studentSID = StringUtil.trim(rs.getString("stsidno"),"");
						// The grade is left-padded to two digits, so "9" becomes "09". This padded
						// value is shown and is also used as the schedule lookup key.
						studentGrade = StringUtil.lPad(rs.getString("stgrade"),2,'0');
						studentHR = StringUtil.trim(rs.getString("sthomeroom"),"");
						mark = StringUtil.trim(rs.getString("grmark"),"");
						teacher = StringUtil.trim(rs.getString("grteacher"),"");

						// A new table row starts whenever the course or SID differs from the
						// previous record. It holds 8 descriptive cells plus 18 blanks, 26 cells
						// in all to match the headers. On the first record tmpCourse is still
						// empty, so nothing is flushed.
						if (!tmpCourse.equals(course) | !studentSID.equals(tmpSID))
						{  // NEW SID OR NEW COURSE
							if (!tmpCourse.equals(""))
							{   // NEW SID/COURSE BUT NOT FIRST RECORD - PUT OLD TO VECTOR
								mainVec.add(tempVec);
							}
							tmpSID = studentSID;
							tmpCourse = course;
							tempVec = new Vector();
							tempVec.add(teacher);
							tempVec.add(course);
							tempVec.add(period);
							tempVec.add(studentLName + ", " + studentFName + " " + studentMidName);
							tempVec.add(studentSID);
							tempVec.add(studentGrade);
							tempVec.add(studentHR);
							tempVec.add(studentSchool);
							for(int i = 0; i < 18; i++)
								tempVec.add("");
						}

						// getScheduleType queries the database only when the grade differs from
						// the previous record's grade. Because records are not sorted by grade,
						// the cached value is reused only across runs of the same grade.
						String schedType = (tmpGrade.equals(studentGrade) ? tmpSched : getScheduleType(studentGrade));

						tmpGrade = studentGrade;	 // reuse the schedule type while the grade stays the same
						tmpSched = schedType;

						// Record type plus period picks the column. P1-P3 go to columns 8-10. P4
						// and P5 move one column left when the schedule type is 9. P6-P8 go to
						// 13-15 and E1-E4 to 16-19. S1, S2 and F1 move to the S3, S4 and F2
						// columns depending on gpny and schedule type. For example, S1 with gpny 3
						// and schedule 4 lands in column 22 (S3). Unmatched codes leave the row
						// unchanged, and a later record for the same cell overwrites an earlier
						// one.
						String test = recType + recPeriod;
						if(test.equals("P1"))
							tempVec.setElementAt(mark,8);
						else if (test.equals("P2"))
							tempVec.setElementAt(mark,9);
						else if (test.equals("P3"))
							tempVec.setElementAt(mark,10);
						else if (test.equals("P4"))
							tempVec.setElementAt(mark,(schedType.equals("9") ? 10 : 11));
						else if (test.equals("P5"))
							tempVec.setElementAt(mark,(schedType.equals("9") ? 11 : 12));
						else if (test.equals("P6"))
							tempVec.setElementAt(mark,13);
						else if (test.equals("P7"))
							tempVec.setElementAt(mark,14);
						else if (test.equals("P8"))
							tempVec.setElementAt(mark,15);
						else if (test.equals("E1"))
							tempVec.setElementAt(mark,16);
						else if (test.equals("E2"))
							tempVec.setElementAt(mark,17);
						else if (test.equals("E3"))
							tempVec.setElementAt(mark,18);
						else if (test.equals("E4"))
							tempVec.setElementAt(mark,19);
						else if (test.equals("S1"))
						{
							if( (recGpny.equals("3")) & (schedType.equals("4") | schedType.equals("8")) )
							    tempVec.setElementAt(mark,22);
							else
							    tempVec.setElementAt(mark,20);
						}
						else if (test.equals("S2"))
						{
							if( recGpny.equals("4") )
							    tempVec.setElementAt(mark,23);
							else
							    tempVec.setElementAt(mark,21);
						}
						else if (test.equals("F1"))
						{
							if ( (schedType.equals("4") | schedType.equals("8")) & (recGpny.equals("3") | recGpny.equals("4")) )
							    tempVec.setElementAt(mark,25);
							else
							    tempVec.setElementAt(mark,24);
						}
					}
					while(rs.next());
					// The last group is never flushed inside the loop, so it is added here.
					mainVec.add(tempVec);
		        }
				rs.close();
		    }
			catch ( SQLException e )
			{
		        // Every chained SQL exception is printed before the user is told and the dialog
		        // cursor is reset.
		        SQLException ex = e;
		        while (ex != null)
				{
			   		message = "SQL Exception: " + ex.getMessage ();
					ex = ex.getNextException();
				    System.out.println(message);
		    	}
				dspMsg.dispose();
				JOptionPane.showMessageDialog(null,"Cannot access the student master and/or grades database!");
				mainDialog.setCursor(defCur);
				return;
		    }
		    // QUERY SQL CLOSE
		    mainTable = new JTable();
			mainTable.setCursor(waitCur);
		    mainTable = makeTable(mainVec,"main");       // SEND TO MAKE PROGRAM TABLE
		    mainFrame.dispose();
		    mainFrame = new JFrame("Incomplete Grades   " + SOURCE + " " + getVersion());
		    mainFrame = makeDisplay(mainTable);		   //  LOAD THE TABLE
			mainTable.setCursor(defCur);
		}
	}
	public String getScheduleType(String gradeLevel)
	{
		// Reads the schedule type from a SWITCHES record of type 03 whose grade-from/grade-thru
		// range covers the grade. For example, a row covering 09 through 12 matches grade "09".
		// The lookup is keyed by the selected school, not the student's own school. If there are
		// several matches the last one wins, and "6" is returned when there is no match, a null or
		// blank value, or a SQLException.
		String scheduleType = "6";

		try
		{
			PreparedStatement pstmt = dLink.prepareStatement("SELECT swgpschedtype FROM SWITCHES " +
					                                         "WHERE swdistrict = ? AND " +
											    			 "swschool = ? AND " +
															 "swyear = ? AND " +
															 "swrectype = '03' AND " +
															 "to_number(swgpgdfrom,'00') <= " +
															 "to_number(?, '00') AND " +
															 "to_number(swgpgdthru,'00') >= " +
															 "to_number(?, '00') ", false);
			pstmt.setString(1,userDistrict);
			pstmt.setString(2,userSchool);
			pstmt.setString(3,userYear);
			pstmt.setString(4,gradeLevel);
			pstmt.setString(5,gradeLevel);
			ResultSet rs = pstmt.executeQuery();
			rs.last();
			if(rs.last())
			{
				scheduleType = rs.getString("swgpschedtype");
			}
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		}
		catch (SQLException e)
        {
			e.printStackTrace();
        }

        if(scheduleType != null)
        	scheduleType = scheduleType.trim();
        else
        	scheduleType = "6";
        if(scheduleType.equals(""))
        	scheduleType = "6";

		return scheduleType;
	}

// //
    // READ THE SELECTION CRITERIA FROM THE POPUP
	private void grabVars()
	{
		// The combos are read unless the user is on key passwords with a school other than 700; in
		// that case the site from secadd stays.
		if(! (hasKP & ! userSchool.trim().equals("700")))
		{
			userSchool = schoolCombo.getSelectedItem().toString().trim();
			userDistrict = districtCombo.getSelectedItem().toString().trim();
		}
		userYear = yearjtf.getText().trim();
		userStartDate = dateFromjtf.getText().trim();
		userEndDate = dateTojtf.getText().trim();
		userGradeStart = gradeFromjtf.getText().trim();
		userGradeEnd = gradeTojtf.getText().trim();

        // Loads the principal name, school name and phone for the chosen site. These are used by
        // the frame heading, the print title and sendMessage.
        getOtherInfoForSchool(userSchool,userYear,userDistrict);
	}

    // MAKE THE MAIN SCROLLABLE TABLE
    private JTable makeTable(Vector vec, String whichOne)
    {
        JTable aTable = new JTable();
	    // Exactly 26 headers. The three width arrays below are indexed by the same column number,
	    // so adding a header means extending all three.
	    Vector headers = new Vector(Arrays.asList(new String[]{ "TEACHER", "COURSE", "PD", "STUDENT",
	    		                                                "SID", "GR", "HOMEROOM", "SCH", "P1", "P2", "P3", "P4", "P5",
	    		                                                "P6", "P7", "P8", "E1", "E2", "E3", "E4", "S1", "S2", "S3", "S4", "F1", "F2"}));
        // Both blank rows are the same Vector instance.
        if (whichOne.trim().equalsIgnoreCase("pre"))
        {  // EMPTY LINES FOR START UP
            Vector vec2 = new Vector();
            for(int i=0; i<headers.size(); i++)
                vec2.addElement("");
            vec.addElement(vec2);
            vec.addElement(vec2);
        }
        // The row count is fixed when the model is built. Rows added to the vector later are not
        // shown until a new model is made.
        reportsTableModel tableModel = new reportsTableModel(vec, headers, vec.size(), headers.size());
        // The sorter wraps the model. Clicking a header sorts the view, and getValueAt on the
        // JTable then returns rows in the sorted order.
        TableSorter ts =  new TableSorter(tableModel);
        aTable = new JTable(ts);
	    // With auto-resize off, the fixed widths below hold and the scroll pane scrolls
	    // horizontally.
	    aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    ts.addMouseListenerToHeaderInTable( aTable );
        aTable.setFont(new Font("Times", Font.BOLD, 10));

	    TableColumn columnB = null;

	    {
            /*************************
             TEACHER,COURSE,PD,STUDENT,SID,GR,HOMEROOM,SCH,
             P1,P2,P3,P4,P5,P6,P7,P8,E1,E2,E3,E4,S1,S2,S3,S4,F1,F2
             ***************************/
            int minArray[] = { 60,  60,  25, 100,  45,  25,  70,  35,  23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23 };
            int prefArray[] = { 120, 110,  25, 155,  60,  25, 120,  35,  23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23 };
            int maxArray[] = { 125, 115,  25, 165,  65,  25, 125,  35,  23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23, 23 };

		    for (int k = 0; k<headers.size(); k++)
			{
				columnB = aTable.getColumnModel().getColumn(k);
				columnB.setMinWidth(minArray[k]);
				columnB.setPreferredWidth(prefArray[k]);
				columnB.setMaxWidth(maxArray[k]);
		        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		        columnB.setCellRenderer(tcr);
				// The 8 descriptive columns are left-aligned and the 18 mark columns centered.
				if(k < 8)
					tcr.setHorizontalAlignment(SwingConstants.LEFT);
				else
					tcr.setHorizontalAlignment(SwingConstants.CENTER);				
			}
        }
        return aTable;
    }
// //
    // MAKE THE MAIN DISPLAY FOR THE SCROLL TABLE
    private JFrame makeDisplay(JTable table)
    {
        // CREATE THE CLOSE AND PRINT TABLE BUTTONS
        JPanel mp = new JPanel(new GridLayout(2,1));
        mp.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp.setBackground(PamsColor.DK_PANEL);
        mp.setForeground(PamsColor.YELLOW);
        JPanel mp2 = new JPanel(new GridLayout(1,3));
        mp2.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp2.setBackground(PamsColor.DK_PANEL);
        mp2.setForeground(PamsColor.YELLOW);
        JPanel mp3 = new JPanel(new GridLayout(1,3));
        mp3.setBorder(new BevelBorder(BevelBorder.RAISED));
        mp3.setBackground(PamsColor.DK_PANEL);
        mp3.setForeground(PamsColor.YELLOW);
        JPanel buttonPanel = new JPanel(new GridLayout(1,4));
        buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED)); 
        buttonPanel.setBackground(PamsColor.DK_PANEL);
        buttonPanel.setForeground(PamsColor.YELLOW);
        JLabel bogLab = new JLabel("");
        bogLab.setBackground(PamsColor.DK_PANEL);
        bogLab.setForeground(PamsColor.YELLOW);

        mainPanelSetup = new JButton("Setup");
		mainPanelSetup.setToolTipText("<html><em><b>Setup Options</em></b><P><FONT SIZE='+2'>R</FONT>eport is based these settings.</html>");
        mainPanelSetup.setMnemonic('S');
        mainPanelSetup.addKeyListener
		(
			new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
					// Reopens the setup dialog, which reloads its lists and fields from the
					// current static values.
					getPopup();
	            }
	        }
	    );
		mainPanelSetup.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					getPopup();
	            }
	        }
	    );

		mainPanelClose = new JButton("Close");
        mainPanelClose.setToolTipText("<html><em><b>Close Program</em></b><P><FONT SIZE='+2'>E</FONT>xits the program.</html>");
        mainPanelClose.setMnemonic('C');
	    mainPanelClose.addKeyListener
		(
			new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
					closeAll();
                	mainFrame.dispose();
		        }
		    }
		);
		mainPanelClose.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					closeAll();
                	mainFrame.dispose();
                }
            }
        );

		mainPanelSend = new JButton("Make HIS Message & Print");
        mainPanelSend.setToolTipText("<html><em><b>Send to Acmeware Home Interface System</em></b><P><FONT SIZE='+2'>S</FONT>electing this option for report will send messages <P>" +
		                             "to Acmeware's Home Interface System and report to your printer." +
									 "<LI TYPE=disc>Your School <b><u>must</u></b> have <em>Home Interface System</em> Installed<P>To Use This Option.</html>");
        mainPanelSend.setMnemonic('M');
	    mainPanelSend.addKeyListener
		(
			new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
					// Steps: fetch the stored closing for codes GR and 901 (or use "Thank you."
					// when it is empty), let the user edit it in the dialog, and stop if the
					// dialog returns null. Otherwise send one message per visible row, using the
					// SID from column 4 and the course from column 1, and then print.
					String msg = "Hello. This is " + staticSchoolName + ", calling to inform you that your student has an Incomplete grade " +
								 "posted for (COURSE). Failure to make up this incomplete grade will result in your student not receiving credit for (COURSE). ";
					conclusion = messenger.getCoreMesssage(userDistrict,userSchool,"GR","901");
        			if(conclusion.length() < 1)
               			conclusion = "Thank you.";
					cmMessageDialog dialog = new cmMessageDialog(msg,conclusion);
    				conclusion = dialog.descriptionString;
					dialog.dispose();

					if(conclusion == null)
						return;

					// The loop walks the table's rows, so any cell edits made in the table reach
					// the messages.
					for(int i = 0; i < mainTable.getRowCount(); i++)
					{
                 		sendMessage(mainTable.getValueAt(i,4).toString(),mainTable.getValueAt(i,1).toString());
					}
					// PRINT
		    		mainFrame.setCursor(waitCur);
				    new miscPrintJasperReport(mainTable, 1, staticSchoolName.toUpperCase(), "INCOMPLETE GRADES",
				                "DISTRICT: " + userDistrict, "SCHOOL: " + userSchool,
				                "YEAR: " + userYear, "FROM DATE: " + userStartDate, "THRU DATE: " + userEndDate,
				                "", SOURCE + " " + getVersion(), "", 7, 7);
            		mainFrame.setCursor(defCur);
                }
            }
        );
        mainPanelSend.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Same steps as the key handler above: closing text, dialog, one message per
					// row, then print.
					String msg = "Hello. This is " + staticSchoolName + ", calling to inform you that your student has an Incomplete grade " +
								 "posted for (COURSE). Failure to make up this incomplete grade will result in your student not receiving credit for (COURSE). ";
					conclusion = messenger.getCoreMesssage(userDistrict,userSchool,"GR","901");
        			if(conclusion.length() < 1)
               			conclusion = "Thank you.";
					cmMessageDialog dialog = new cmMessageDialog(msg,conclusion);
    				conclusion = dialog.descriptionString;
					dialog.dispose();

					if(conclusion == null)
						return;

					for(int i = 0; i < mainTable.getRowCount(); i++)
					{
                 		sendMessage(mainTable.getValueAt(i,4).toString(),mainTable.getValueAt(i,1).toString());
					}

				    // PRINT
		    		mainFrame.setCursor(waitCur);
				    new miscPrintJasperReport(mainTable, 1, staticSchoolName.toUpperCase(), "INCOMPLETE GRADES",
				                "DISTRICT: " + userDistrict, "SCHOOL: " + userSchool,
				                "YEAR: " + userYear, "FROM DATE: " + userStartDate, "THRU DATE: " + userEndDate,
				                "", SOURCE + " " + getVersion(), "", 7, 7);
            		mainFrame.setCursor(defCur);
				}
            }
        );

		mainPanelPrint = new JButton("Print Only");
        mainPanelPrint.setToolTipText("<html><em><b>Print Report</em></b><P><FONT SIZE='+2'>S</FONT>electing this option for report to your printer.</html>");
        mainPanelPrint.setMnemonic('P');
	    mainPanelPrint.addKeyListener
		(
			new KeyAdapter()
			{
				public void keyTyped(KeyEvent ke)
				{
		    		// Prints the table as currently shown, with the current selection criteria in
		    		// the header lines and nothing sent.
		    		mainFrame.setCursor(waitCur);
				    new miscPrintJasperReport(mainTable, 1, staticSchoolName.toUpperCase(), "INCOMPLETE GRADES",
							"DISTRICT: " + userDistrict, "SCHOOL: " + userSchool,
							"YEAR: " + userYear, "FROM DATE: " + userStartDate, "THRU DATE: " + userEndDate,
							"", SOURCE + " " + getVersion(), "", 7, 7);
            		mainFrame.setCursor(defCur);
                }
            }
        );
		mainPanelPrint.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
		    		mainFrame.setCursor(waitCur);
				    new miscPrintJasperReport(mainTable, 1, staticSchoolName.toUpperCase(), "INCOMPLETE GRADES",
							"DISTRICT: " + userDistrict, "SCHOOL: " + userSchool,
							"YEAR: " + userYear, "FROM DATE: " + userStartDate, "THRU DATE: " + userEndDate,
							"", SOURCE + " " + getVersion(), "", 7, 7);
            		mainFrame.setCursor(defCur);
                }
            }
        );

		buttonPanel.add(mainPanelClose);
		buttonPanel.add(mainPanelPrint);
		buttonPanel.add(mainPanelSend);
		buttonPanel.add(mainPanelSetup);

        JLabel jlab = new JLabel(staticSchoolName, SwingConstants.CENTER);
	    jlab.setBackground(PamsColor.DK_PANEL);
	    jlab.setForeground(PamsColor.YELLOW);

        // The run date and time are captured each time a frame is built, which means after each
        // successful search.
        staticRunTime = atMisc.getTime();
        staticRunDate = atMisc.getDate();
        JLabel jlab2 = new JLabel("Run Date-Time: " + staticRunDate + "  -  " + staticRunTime, SwingConstants.RIGHT);
	    jlab2.setBackground(PamsColor.DK_PANEL);
	    jlab2.setForeground(PamsColor.YELLOW);

        JLabel jlab3 = new JLabel("DISTRICT/SCHOOL/YEAR: " + userDistrict + " / " + userSchool + " / " + userYear, SwingConstants.LEFT);
	    jlab3.setBackground(PamsColor.DK_PANEL);
	    jlab3.setForeground(PamsColor.YELLOW);

        JLabel jlab4 = new JLabel("INCOMPLETE GRADES", SwingConstants.CENTER);
	    jlab4.setBackground(PamsColor.DK_PANEL);
	    jlab4.setForeground(PamsColor.YELLOW);

        JLabel jlab5 = new JLabel("FROM: " + userStartDate + " TO: " + userEndDate, SwingConstants.RIGHT);
	    jlab5.setBackground(PamsColor.DK_PANEL);
	    jlab5.setForeground(PamsColor.YELLOW);

		JLabel jlab6 = new JLabel("");
		jlab6.setBackground(PamsColor.DK_PANEL);
		jlab6.setForeground(PamsColor.YELLOW);
        mp2.add(jlab6);
        mp2.add(jlab);
        mp2.add(jlab2);
        mp3.add(jlab3);
        mp3.add(jlab4);
        mp3.add(jlab5);
        mp.add(mp2);
        mp.add(mp3);
        mainFrame.getContentPane().add(mp, BorderLayout.NORTH);
        mainFrame.getContentPane().add(new JScrollPane(table,
			                                        ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
			                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);
		mainFrame.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // The frame fills the screen width and is 35 px shorter than the screen height.
        mainFrame.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
        mainFrame.setVisible(true);
        return mainFrame;
    }
// //
	 	private void getOtherInfoForSchool(String school, String year, String district)
	 	{
	 		// Looks up the principal, school name and phone for the given year, district and
	 		// school.
	 		SchoolInfo si = new SchoolInfo(year,district,school);
	 		staticPrinceName = si.getPrincipalName();
	 		staticSchoolName = si.getSchoolName();
	 		staticSchoolPhone = si.getSchoolPhoneNumber();
	 	}

    // MAKE THE TABLE MODEL
    class reportsTableModel extends AbstractTableModel
    {
        /**
         * Holds the row vectors passed in without copying, so edits made through setValueAt change
         * mainVec directly. Both the print path and the message path read them.
         */
        int rowCount, colCount;
        Vector dataEntries, columnTitles;
        Object data;

        public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)
        {
            dataEntries = rowData1;
            columnTitles = colHeaders1;
            colCount = numTableCols1;
            rowCount = numRows1;
        }

        public String getColumnName(int column)
        {
            return columnTitles.elementAt(column).toString();
        }

        public int getColumnCount()
        {
            return colCount;
        }

        public void setValueAt(Object value, int row, int col)
        {
        	Vector arow = (Vector)dataEntries.elementAt(row);
            arow.setElementAt(value, col);
            fireTableCellUpdated(row,col);
        }

        public int getRowCount()
        {
            return rowCount;
        }

        public Object getValueAt(int row, int col)
        {
        	return (((Vector)dataEntries.elementAt(row)).elementAt(col));
        }

        public Class getColumnClass(int c)
        {
            // The column class is taken from row 0. Every table built here has at least one row:
            // two blank rows in "pre" mode, or one or more groups after a search.
            return getValueAt(0,c).getClass();  // USES OBJECT TYPE
        }

        public boolean isCellEditable(int row, int col)
        {
            // Every cell is editable. Edits land in the row vectors and so change what is later
            // printed or messaged.
            return true;
        }
    }   // END TABLE MODEL
}
