/*
 * Runs a Swing window that rolls one school year's grade records into transcript records, unless a
 * fixed cutoff date has passed, in which case it only shows a notice. On construction it sets up
 * the error file, checks permission, adds missing columns to grades and transcpt, caches site
 * names, builds the form and restores the last settings. Pressing PROCESS copies the form into
 * shared fields, saves them as preferences, fills missing birthdates in grades from stu0001 and
 * selects matching grade rows. runIT turns each row into a 52-slot value array, adds course,
 * master schedule, credit and site data, then inserts or updates a transcpt row depending on the
 * replace options. The shared fields YEAR, DISTRICT, SCHOOLS, GRADES, the replace flags and summer
 * carry the form state into the per-record methods, and keepgoin lets a failed insert stop the
 * loop.
 */
package pams.grades;

import PamsCoreLib.grades.GradeManager;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sched.scCourseUtility;
import PamsCoreLib.sched.scMastSchedUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIListPicker;

import resource.ResourceManager;

//----------------------------------------------------------------------
// Grades Closeout EOY
//----------------------------------------------------------------------
public class grGradesCloseoutEOY extends JFrame implements ActionListener{
	//----------------------------------------------------------------------
	//VARIABLE DECLARATIONS
	//----------------------------------------------------------------------
	//Files and sources
	private final String TITLE =   "Grades Closeout EOY";
	/**
	 * SOURCE is used in the title bar and as the owner name passed to miscPreferences; loadSetup
	 * reads the preferences back under the same literal text, so the two must stay equal.
	 */
	private final String SOURCE =  "grGradesCloseoutEOY";
	private final String VERSION = "08.23.14JM";
	private final String ICON =    "/images/quads.gif";

	//Resource manager for images
	private ResourceManager rm =  new ResourceManager();

	//For preference saving/loading
	private miscPreferences Preference;

	//Misc GUI Objects
	private JTextField schoolsTF;
	private JTextField gradesTF;

	//Misc Colors
	private Color YELLOW =  new Color( 250, 251, 206 );
	private Color GREEN =   new Color( 139, 229, 184 );
	private Color NOTSURE = new Color( 102, 153, 153 );

	//Misc Fonts
	private Font FONT12 = new Font( "Courier New", Font.BOLD, 12 );
	private Font FONT14 = new Font( "Courier New", Font.BOLD, 14 );

	//Misc Borders
	private BevelBorder RAISEDBORDER =   new BevelBorder( BevelBorder.RAISED  );
	private BevelBorder LOWEREDBORDER =  new BevelBorder( BevelBorder.LOWERED );
	private EtchedBorder ETCHEDBORDER =  new EtchedBorder( 2 );
	private EmptyBorder EMPTYBORDER =    new EmptyBorder( 25,25,25,25 );

	//Misc Cursors
	protected Cursor dCURSOR = new Cursor( Cursor.DEFAULT_CURSOR );
	protected Cursor wCURSOR = new Cursor( Cursor.WAIT_CURSOR );

	//Processing state and table checks
	private boolean error = false;
	/**
	 * runIT's record loop runs only while this is true; createRecord sets it to false when the
	 * user cancels its SQL error dialog.
	 */
	private boolean keepgoin = true;
	private PrintWriter errReport; //For Error Handling
	private String[] tables = {"grades","transcpt"}; //Table(s) Checking
	/**
	 * Each field name gets the table's first two letters as a prefix, so grades is probed for
	 * grsection, grchangedate and grchangewho, and transcpt for trsection, trchangedate and
	 * trchangewho; ftypes is indexed in step with fields.
	 */
	private String[] fields = {"section", "changedate","changewho"}; //Fields to Check for in TABLE(s)
	private String[] ftypes = {"CHAR(12)","DATE","CHAR(25)"}; //For ALTER TABLE Insertion
	/**
	 * Set only when the Master reports pk as Y; getDistricts then offers just the user's own
	 * district instead of every sponsor district.
	 */
	private boolean hasKP = false;
	private secadd thisAdd = null;

	//Global Variables
	protected String DISTRICT = "";
	protected String SCHOOLS = "";
	protected String GRADES = "";
	protected String SCHOOLNUM = "";
	protected String SCHOOLNAME = "";
	protected String YEAR = "";
	protected String studentNUM = "";
	protected String Permit = "";
	protected String Login = "NOLOGIN";

	private JComboBox districtCmbo, yearCmbo;
	private JCheckBox replaceCkBx, replaceOnlyCkBx, sendTransferCB;
	/**
	 * Copies of the three check boxes taken by getFromSetup when PROCESS is pressed; runIT and its
	 * helpers read these copies, not the widgets.
	 */
	private boolean replace, replaceOnly, sendTransfer;
	/**
	 * True when the selected year's two halves are equal, such as 1515; written as a literal into
	 * trsummer by both createRecord and updateRecord.
	 */
	private boolean summer = false;

	private UIButton processButton = new UIButton( "PROCESS", "Press to begin rollover process.");
	private UIButton quitButton =  new UIButton( "QUIT","Press to quit.");
	private JProgressBar progressBar = new JProgressBar();

	//utility classes
	getSchool gs = new getSchool();
	grGradeAssistant ga;

	//datalink
	private PCLDataLink dLink;
	/**
	 * Filled once by loadSiteNames: key is the scrubbed site code, value is the code followed by
	 * the site name, cut to 25 characters.
	 */
	private HashMap siteNameMap = new HashMap();
	/**
	 * Cache of partial-credit switch values keyed by school and grade joined with a bar, such as
	 * 700|10, so the switches table is read once per pair.
	 */
	private HashMap allowPartialMap = new HashMap();

	/**
	 * Needs the Master for security data and the database connection; the setup steps run in a
	 * fixed order inside one try, so a failure in any step stops the later ones and is only
	 * printed.
	 */
	public grGradesCloseoutEOY(Master m)
	{
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date available = new Date();

		// If parsing fails, available keeps the current time, so the before test below is false
		// and the window is built.
		try {
			available = format.parse("2016-07-01");
		} catch (Exception e)
		{
		}

		// Once the cutoff has passed, only a notice dialog is shown and the constructor returns,
		// so no data link, tables or form are ever set up.
		if( available.before( new Date() ) )
		{
			JDialog messWindow = new JDialog();
			messWindow.setTitle( "PERMISSIONS BLOCK" );
			messWindow.setBounds( 150, 250, 500, 100 );
			messWindow.addWindowListener( new WindowAdapter()
			{
				public void windowClosing( WindowEvent we )
				{
					// WindowAdapter has no dispose method, so this call disposes the enclosing
					// frame, not the dialog.
					dispose();
				}
			} );

			PAMSLabel WarningMessage  = new PAMSLabel( "Grades Closeout EOY has been disabled." );
			PAMSLabel WarningMessage2 = new PAMSLabel( "Please use the new Grades Closeout EOY in JCampus." );

			WarningMessage .setForeground( YELLOW );
			WarningMessage2.setForeground( YELLOW );

			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout( new GridLayout( 2, 1 ) );
			tempCon.setBackground( NOTSURE );
			tempCon.add( WarningMessage  );
			tempCon.add( WarningMessage2 );

			messWindow.setVisible( true );

			return;
		}

		try
		{
    		// The error file must exist before checkSecurity writes to it, and checkSecurity
    		// creates dLink, which checkTables and loadSiteNames need; setScreenDisplay needs YEAR
    		// and DISTRICT, and loadSetup fills the widgets it builds.
    		setErrHandling();
    		checkSecurity(m);
            checkTables();
            loadSiteNames();
    		setScreenDisplay(m);
    		loadSetup();

		} catch( Exception ex )
		{
			ex.printStackTrace();
		}
	}

	private void checkSecurity( Master master )
	{
        // With pk set to Y the permission, school, district and login come from secadd; otherwise
        // fixed values are used.
        if( master.pk.equalsIgnoreCase("Y") )
        {
            hasKP = true;
			thisAdd = new secadd( master, "Grades", "Grades Closeout EOY" );
			Permit = thisAdd.passType;
			SCHOOLNUM = thisAdd.schoolNumberS;
			DISTRICT = thisAdd.schoolDistrictS;
			Login = thisAdd.login;

			SCHOOLNAME = gs.getSchoolName( SCHOOLNUM );

			// Any permission other than RW shows the block dialog and returns before the grade
			// assistant, data link and preferences are created.
			if( !Permit.equals( "RW" ) )
			{
				JDialog messWindow = new JDialog();
				messWindow.setTitle( "PERMISSIONS BLOCK" );
				messWindow.setBounds( 150, 250, 500, 50 );
				messWindow.addWindowListener( new WindowAdapter(){
					public void windowClosing( WindowEvent we )
					{
						dispose();
					}
				});

				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
				WarningMessage.setForeground( YELLOW );

				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout( new GridLayout( 1, 1 ) );
				tempCon.setBackground( NOTSURE );
				tempCon.add( WarningMessage );

				messWindow.setVisible(true);

				return;
			}
        } else //MUST BE TESTING
        {
            // District 900 makes getDistricts list all sponsor districts, and school 700 makes
            // loadSetup restore the saved school list instead of forcing this school.
            Permit = "RW";
            SCHOOLNUM = "700";
			DISTRICT =  "900";
			SCHOOLNAME = gs.getSchoolName( SCHOOLNUM );
        }

        ga = new grGradeAssistant(master);
		dLink = new PCLDataLink(Master.getConnection());
                // checkTable is called right after construction so the preference reads and writes
                // in loadSetup and saveSetup have a table to use.
                Preference = new miscPreferences(DISTRICT, SCHOOLNUM, Login, SOURCE, Master.getConnection());
                Preference.checkTable();

		// getYears builds the year list around this value, so it has to be set before
		// setScreenDisplay runs.
		YEAR = gs.getCurrYear();

		errReport.println("YEAR: " + YEAR + "    DISTRICT: " + DISTRICT + "    SCHOOL: " + SCHOOLNUM + " " + SCHOOLNAME);
	}

	public void checkTables()
	{
		ResultSet rs = null;
		String testSQL = "";
		String first2letters = "";

		// Each missing column is detected by a failing probe query, not by reading the catalog; a
		// probe that succeeds leaves the table as it is.
		for(int i = 0; i < tables.length; i++)
		{
			first2letters = tables[i].substring(0,2);
			for(int n = 0; n < fields.length; n++)
			{
				try
				{

					// For grades and section this builds SELECT grsection FROM grades LIMIT 1.
					testSQL = "SELECT " + first2letters + fields[n] + " FROM " + tables[i] + " LIMIT 1" ;
					System.out.println("testSQL = " + testSQL);
					rs = dLink.executeQuery(testSQL, false);
				} catch(SQLException e)
				{
					System.out.println(e.getMessage());
					System.out.println(".indexOf(" + first2letters + fields[n] + ")>=0");
					// The column is added only when the error text names the probed column; any
					// other failure, such as a missing table, is just printed.
					if(e.toString().indexOf(first2letters + fields[n])>=0)
					{
						try
						{
							System.out.println("ALTER TABLE " + tables[i] + " ADD COLUMN " + first2letters + fields[n] +
											   " " + ftypes[n]);
							dLink.execute("ALTER TABLE " + tables[i] + " ADD COLUMN " + first2letters + fields[n] +
										   " " + ftypes[n], false);
						}catch (SQLException sqle)
						{
							sqle.printStackTrace();
							showErrorDlg( tables[i] + " Table Error: Error while trying to add " + first2letters + fields[n] + " into " + tables[i]);
						} // end try catch
					}
					else
					{
						System.out.println(e.getMessage());
					}
				} finally
				{
					// The result set is closed in finally so each probe releases it whether the
					// query worked or threw.
					if (rs != null)
					{
						try
						{
							rs.close();
							rs = null;
						}
						catch (Exception ignore)
						{
						}
					}
				}
			} // end for


		}
		try{
		    // The recnum = 0 filter keeps the probe to at most one row; only whether it throws
		    // matters, and an error naming trsummer adds the column as boolean.
		    rs = dLink.executeQuery("select trsummer from transcpt where recnum = 0 limit 1", false);
		    rs.close();
		} catch(SQLException sqle){
		    if(sqle.toString().indexOf("trsummer")>=0){
			try{
			    dLink.execute("alter table transcpt add column trsummer boolean", false);
			} catch(SQLException sq){
			    System.out.println("Error wile trying to add trsummer to transcpt");
			}
		    }
		}
	}

	private void setErrHandling()
	{
		//Error Report File
		String fileName = "";
		try
		{
			fileName = "GradesCloseoutEOY-ErrorReport.err" ;
			// Autoflush is on so each println reaches the file at once; the file sits in the
			// working directory and is overwritten each time the window opens.
			errReport = new PrintWriter( new FileWriter( fileName ), true );
			errReport.println( "YEAR: " + YEAR + "    DISTRICT: " + DISTRICT + "    SCHOOL: " + SCHOOLNUM + " " + SCHOOLNAME );
		} catch( Exception e )
		{
			showErrorDlg("PrintWriter: Can't write to " + fileName);
		}
	} // end setErrHandling

	public void setScreenDisplay(Master m)
	{
		//Screen Setup
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();

		setTitle( TITLE + "                         " + SOURCE + " " + VERSION );
		setIconImage( tk.getImage( rm.getClass().getResource( ICON ) ) );

		setSize( 650, 660 );
		// Centers the 650 by 660 window: on a 1920 by 1080 screen the corner lands at 635, 210.
		setLocation( (screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);

		//Widget Instantiations
		PAMSLabel yearLbl =  new PAMSLabel( "Year:" );
		PAMSLabel schoolLbl =  new PAMSLabel( "School:" );
		PAMSLabel districtLbl =  new PAMSLabel( "                    District:" );
		PAMSLabel gradeSpanLbl =  new PAMSLabel( "Grade Span" );
		PAMSLabel blank1   = new PAMSLabel(); //for formating ONLY
		PAMSLabel blank2   = new PAMSLabel(); //for formating ONLY
		PAMSLabel To = new PAMSLabel("                        To");
		PAMSLabel note =  new PAMSLabel( "Note:  Close out seniors and then close out rest of student body after student grades have been posted" );

		yearCmbo = getYears();
		// Editable so a year outside the generated list can be typed in.
		yearCmbo.setEditable(true); // allow for special hardcoded year
		yearCmbo.setToolTipText("Rolls Grades to Transcpt for This Year ONLY");
		schoolsTF = new JTextField();
		schoolsTF.setText( SCHOOLNUM );
		schoolsTF.addMouseListener( new MouseAdapter()
		{
			public void mousePressed( MouseEvent me )
			{
				// The school picker lists schools for the district and year chosen at the moment
				// of the click, so those two should be set first.
				String selectDistrict = districtCmbo.getSelectedItem().toString();
				String selectYear = yearCmbo.getSelectedItem().toString();

				SetupValue sv = new SetupValue();
				PamsData schools = SetupValue.getSchools( dLink, m.userSec, selectYear, selectDistrict );

				UIListPicker lp = new UIListPicker( grGradesCloseoutEOY.this, "School Selection", schools, false );

				// Whatever the picker returns replaces the text, and splitList later splits it on
				// commas.
				schoolsTF.setText( lp.getString() );
			} // end mousePressed
		} ); // end schoolsTF.addMouseListener

		districtCmbo = getDistricts();
		districtCmbo.setToolTipText("Rolls Grades to Transcpt for This District ONLY");
		replaceCkBx = new JCheckBox( "REPLACE with grade record if transcript record already exist" );
		replaceCkBx.setBackground(GREEN);
		replaceCkBx.setToolTipText("Please Read Help Above");
		replaceOnlyCkBx = new JCheckBox( "REPLACE with grade record ONLY if transcript record has not been edited" );
		replaceOnlyCkBx.setBackground(GREEN);
		replaceOnlyCkBx.setToolTipText("Replace transcript record only if transcript record has not been edited.");
		// Sets sendTransfer, which makes runIT add a P or F unit code for students in grade 8 or
		// lower taking a course offered from grade 9 up.
		sendTransferCB = new JCheckBox("INCLUDE Carnegie Unit code on (grade >= 9) course taken by (grade <= 8) student");
		sendTransferCB.setBackground(GREEN);
		sendTransferCB.setToolTipText("Include the Carnegie Unit codes of P or F if student is grade 8 or lower and taking a course offered for grade 9 or above.");

		progressBar.setPreferredSize(new Dimension (300, 30));
		progressBar.setToolTipText("Progress Bar");
		gradesTF = new JTextField();
		gradesTF.addMouseListener( new MouseAdapter()
		{
			public void mousePressed( MouseEvent me )
			{
				SetupValue sv = new SetupValue();
				// The grade span picker offers a fixed list of grades that does not depend on
				// district or year.
				PamsData grades = SetupValue.getGrades();

				UIListPicker lp = new UIListPicker(grGradesCloseoutEOY.this, "Grade Selection", grades, false);

				gradesTF.setText(lp.getString());
			} // end mousePressed
		} ); // end gradesTF.addMouseListener

		//......Help text area
		JTextArea helpTxtArea = new JTextArea();
		JScrollPane scrollPane = new JScrollPane( helpTxtArea );
		helpTxtArea.setRows( 14 );
		helpTxtArea.setBackground( YELLOW );
		helpTxtArea.setFont( FONT14 );
		helpTxtArea.setWrapStyleWord( false );
		helpTxtArea.setEditable( false );
		// Loads help text for the code helpgrGradesCloseoutEOY into the yellow area at the top of
		// the window.
		getIntro( "helpgrGradesCloseoutEOY", helpTxtArea );

		//Panel Instantiations
		//......HELP Panel
		JPanel helpPanel = new JPanel( new BorderLayout() );
		helpPanel.setBackground( GREEN );
		helpPanel.setBorder( new CompoundBorder( EMPTYBORDER, LOWEREDBORDER ) );
		helpPanel.add( BorderLayout.CENTER, scrollPane );

		//......Panel one
		JPanel panelone = new JPanel( new GridLayout( 3, 4 ) );
		panelone.setBackground( GREEN );
		panelone.add(yearLbl);
		panelone.add( yearCmbo );
		panelone.add( districtLbl );
		panelone.add(districtCmbo);
		panelone.add(schoolLbl);
		panelone.add( schoolsTF );
		panelone.add( blank1 );
		panelone.add( blank2 );
		panelone.add( gradeSpanLbl );
		panelone.add( gradesTF );

		//......Panel two
		JPanel paneltwo = new JPanel( new FlowLayout() );
		paneltwo.setBackground( GREEN );

		paneltwo.add( replaceCkBx );
		paneltwo.add( replaceOnlyCkBx );
		paneltwo.add( sendTransferCB );
		paneltwo.add( note );

		//......Panel three
		JPanel panelthree = new JPanel( new FlowLayout() );
		panelthree.setBackground( GREEN );
		panelthree.add( progressBar );

		//......CENTER Panel
		JPanel centerPanel = new JPanel( new GridLayout( 3,1 ) );
		centerPanel.add(panelone);
		centerPanel.add(paneltwo);
		centerPanel.add(panelthree);

		//......buttonPanel Panel
		JPanel buttonPanel = new JPanel( new FlowLayout() );
		buttonPanel.setBackground( YELLOW );
		buttonPanel.setBorder( RAISEDBORDER );
		buttonPanel.add( processButton );
		buttonPanel.add( quitButton );

		//ContentPane
		Container cntnr = getContentPane();
		cntnr.setLayout( new BorderLayout() );
		cntnr.setBackground( GREEN );
		cntnr.add( BorderLayout.NORTH, helpPanel );
		cntnr.add( BorderLayout.CENTER, centerPanel );
		cntnr.add( BorderLayout.SOUTH, buttonPanel );

		//Button Listeners
		processButton.setMnemonic( 'p' );
		processButton.addActionListener( this );
		quitButton.setMnemonic( 'q' );
		quitButton.addActionListener( this );

		//Make Visible
		setVisible( true );
	} // end setScreenDisplay()

	public void actionPerformed( ActionEvent e )
	{
		Object obj = e.getSource();
		// Both buttons share this listener, so the event source decides which action runs.
		if( obj.equals( quitButton ) )
		{
			dispose();
		} else if( obj.equals( processButton ) )
		{
			setCursor( wCURSOR );
			// The form is copied into fields and saved as preferences before anything touches the
			// database, so the settings are kept even if the run fails.
			getFromSetup();
			saveSetup();
			setCursor( dCURSOR );

			try
			{
				// The first two and last two characters of YEAR are compared: 1515 sets summer to
				// true, 1415 to false; a year shorter than four characters throws, summer keeps
				// its earlier value and the run goes on.
				String turn = YEAR.substring(0,2);
				String turnone = YEAR.substring(2,4);
				summer = turn.equals(turnone);
			} catch(IndexOutOfBoundsException oob){
				oob.printStackTrace();
			}
			System.out.println("Summer:"+summer);
			//Confirm with the user before rolling grades up to transcripts
			int n = 1;
			try
			{
				// showYesnoDlg returns 0 for Yes, so only a Yes answer runs the rollup.
				n = showYesnoDlg( "Are you sure you wish to Close Out the Grades Database (Roll up to Transcripts)?" );
				if( n == 0 )
				{
				    String slctGrds = null;
				    
				    // Both lists always hold at least one entry, so the IN lists built below are
				    // never empty.
				    Vector schoolList = splitList(SCHOOLS);
				    Vector gradeList = splitList(GRADES);

				    // Fills grbirthdate from the student record where grades lacks it but stu0001
				    // has it; this runs first so the rows selected next already carry the
				    // birthdate.
				    String birthdateSql = "update grades set grbirthdate = stbirthdate from stu0001 where "+
					"stdistrict = ? AND grdistrict = stdistrict "+
					"AND stschool in (" + placeholders(schoolList.size()) + ") AND grschool = stschool " +
					"AND styear = ? AND grschyear = styear " +
					"and stsidno = grsidno and stbirthdate is not null and grbirthdate is null";
				    // Values are added in placeholder order: district, then each school, then
				    // year.
				    Vector birthdateValues = new Vector();
				    birthdateValues.addElement(DISTRICT);
				    birthdateValues.addAll(schoolList);
				    birthdateValues.addElement(YEAR);
				    PreparedStatement birthStmt = null;
				    try{
					birthStmt = dLink.prepareStatement(birthdateSql, false);
					bindValues(birthStmt, birthdateValues);
					birthStmt.executeUpdate();
				    } catch( SQLException sqle )
				    {
					// A failed birthdate update is only printed; the grade selection below still
					// runs.
					System.out.println("ERROR birthdateSql>>>"+birthdateSql);
				    } finally
				    {
					if( birthStmt != null )
					{
					    try
					    {
						birthStmt.close();
					    } catch( Exception ignore )
					    {}
					}
				    }
       
				    // DISTINCT ON keeps one row per student, course, record type, record period
				    // and gpny; students with a leave date contribute only grades from their
				    // listed school, others grades from any school, and only S and F record types
				    // are taken.
				    slctGrds = "SELECT distinct on(grsidno,grcorlocal,grrectype,grrecperiod,grgpny) GRADES.*,stsisschool " +
					"FROM grades, stu0001 WHERE "+
					"stdistrict = ? AND grdistrict = stdistrict "+
					"AND stschool in (" + placeholders(schoolList.size()) + ") " +
					"AND ((stldate is not null and grschool = stschool) OR (stldate is null)) " +
					"AND styear = ? AND grschyear = styear " +
					"AND stgrade in (" + placeholders(gradeList.size()) + ") " +
					"AND stsidno = grsidno" +
					" AND grrectype in ('S','F')";
				    // Bound in placeholder order: district, each school, year, then each grade in
				    // the span.
				    Vector slctValues = new Vector();
				    slctValues.addElement(DISTRICT);
				    slctValues.addAll(schoolList);
				    slctValues.addElement(YEAR);
				    slctValues.addAll(gradeList);

				    runIT(slctGrds, slctValues);
				} //end if
			} catch( NullPointerException npe )
			{
				System.out.println( "NullPointerException: " + npe );
				return;
			}

			showInfoDlg( "Grades closeout (rollup) procedure is complete." );
		} // end if-else
	} // end actionPerformed()

	/**
	 * YEAR and DISTRICT are trimmed but the school and grade texts are kept as typed; splitList
	 * trims their entries later.
	 */
	public void getFromSetup(){
            YEAR=yearCmbo.getSelectedItem().toString().trim();
            SCHOOLS=schoolsTF.getText();
            DISTRICT=districtCmbo.getSelectedItem().toString().trim();
            replace=replaceCkBx.isSelected();
            replaceOnly=replaceOnlyCkBx.isSelected();
            sendTransfer=sendTransferCB.isSelected();
            GRADES=gradesTF.getText();
        } // end getFromSetup

	/**
	 * Each setting is stored as text under a fixed key that loadSetup matches; the booleans are
	 * stored as the words true and false.
	 */
	public void saveSetup(){
            try {
            	  Preference.setPreference("yearCmboS",yearCmbo.getSelectedItem().toString().trim());
                  Preference.setPreference("districtCmboS",districtCmbo.getSelectedItem().toString().trim());
                  Preference.setPreference("schoolsTFS",schoolsTF.getText());
                  Preference.setPreference("gradesTFS",gradesTF.getText());
                  Preference.setPreference("replaceCkBxS",replaceCkBx.isSelected()?"true":"false");
                  Preference.setPreference("replaceOnlyCkBxS",replaceOnlyCkBx.isSelected()?"true":"false");
                  Preference.setPreference("sendTransfer",sendTransferCB.isSelected()?"true":"false");
               } catch (Exception e){
                   System.out.println("preferences not set properly");
                   e.printStackTrace();
               }
        } // end saveSetup

        /**
         * Defaults are applied first so any key missing from the stored preferences still gives
         * the widgets a defined value.
         */
        public void loadSetup(){
        	String yearCmboS,districtCmboS,schoolsTFS,replaceCkBxS,replaceOnlyCkBxS,sendTransfer,gradesTFS;
                yearCmboS = "0809";
                districtCmboS = "";
                schoolsTFS = "";
                gradesTFS = "";
                replaceCkBxS = "false";
                replaceOnlyCkBxS = "false";
                sendTransfer = "false";
                ResultSet rs = null;
                try
		{
                    rs = Preference.getAllPreference("grGradesCloseoutEOY");
                    // With no stored preferences the last-run text file is used instead, and the
                    // return skips the widget setting at the end of this method.
                    if (!rs.first()){
                            loadLastRan();
                            return;
                    }
                    rs.beforeFirst();
                    while (rs.next())   //while loop iterates once for each item in resultSet
                    {
                        // A null key or value becomes an empty string, and values are trimmed
                        // before matching.
                        String keyCode = rs.getString(1)!=null?rs.getString(1).trim():"";
                        String keyValue = rs.getString(2)!=null?rs.getString(2).trim():"";
                        if (keyCode.equals("yearCmboS")) yearCmboS = keyValue;
                        else if (keyCode.equals("districtCmboS")) districtCmboS = keyValue;
                        else if (keyCode.equals("schoolsTFS")) schoolsTFS = keyValue;
                        else if (keyCode.equals("gradesTFS")) gradesTFS= keyValue;
                        else if (keyCode.equals("replaceCkBxS")) replaceCkBxS = keyValue;
                        else if (keyCode.equals("replaceOnlyCkBxS")) replaceOnlyCkBxS = keyValue;
                        else if (keyCode.equals("sendTransfer")) sendTransfer = keyValue;
                    } // end while rs.next()
		} catch( SQLException sqle )
		{
			sqle.printStackTrace();
		} catch( Exception ie )
		{
                        System.out.println("preferences not found");
			ie.printStackTrace();
		} finally
		{
			if( rs != null )
			{
				try
				{
					rs.close();
					rs = null;
				} // end try
		       	catch( Exception ignore )
		       	{}
			} // end if
		} // end try-catch
		// The year box is editable so any saved year is shown; the district box is not, so
		// JComboBox ignores a saved district that is not in its list.
		yearCmbo.setSelectedItem(yearCmboS);
                districtCmbo.setSelectedItem(districtCmboS);
                // Only when the school number is 700 is the saved school list restored, and only
                // if it is not empty; otherwise the login's school is always shown.
                schoolsTF.setText(SCHOOLNUM.equals("700")?(!schoolsTFS.isEmpty()?schoolsTFS:SCHOOLNUM):SCHOOLNUM); //For testing
                gradesTF.setText(gradesTFS);
                replaceCkBx.setSelected(replaceCkBxS.equals("true"));
                replaceOnlyCkBx.setSelected(replaceOnlyCkBxS.equals("true"));
                sendTransferCB.setSelected(sendTransfer.equals("true"));
        } // end loadSetup

	/**
	 * Reads txt/grGrdEOYStp.txt one value per line in this order: year, district, school list,
	 * then replace, replace-only and send-transfer flags as the word true or anything else; there
	 * is no grade span line.
	 */
	public void loadLastRan(){
		FileReader fr = null;
		BufferedReader br = null;
		String textFile = "txt/grGrdEOYStp.txt";

		// GET VALUES FROM LAST RUN AND FILL GUI
		try
		{
			// If the file is missing the widgets keep their built-in defaults.
			fr = new FileReader(textFile);
			br = new BufferedReader(fr);
		} catch(FileNotFoundException fnfe)
		{
			System.out.println("FileNotFoundException: " + fnfe);
			return;
		}
		try
		{
			String line = "";
			boolean set = false;
			line = line!=null?br.readLine().trim():"";
			yearCmbo.setSelectedItem(line);
			line = line!=null?br.readLine().trim():"";
			districtCmbo.setSelectedItem(line);
			line = line!=null?br.readLine().trim():"";
			schoolsTF.setText(line);
			line = line!=null?br.readLine().trim():"";
			set = line.equals("true") ? true : false ;
			replaceCkBx.setSelected(set);
			line = line!=null?br.readLine().trim():"";
			set = line.equals("true") ? true : false ;
			replaceOnlyCkBx.setSelected(set);
			line = line!=null?br.readLine().trim():"";
			set = line.equals("true") ? true : false ;
			sendTransferCB.setSelected(set);


		} catch(IOException ioe)
		{
			System.out.println("IOException: " + ioe);
		} finally
		{
			try
			{
				// Both readers are closed; closing either one closes the underlying file.
				if (fr != null) fr.close(); fr = null;
				if (br != null) br.close(); br = null;
				textFile = null;
			} catch(IOException ioe)
			{
				System.out.println("IOException: " + ioe);
			}
		}
	}

	/**
	 * Builds fifteen two-part year labels starting twelve years before YEAR: for YEAR 1415, lastyr
	 * starts at 2 and labels run 0203, 0304 up to 1617.
	 */
	private JComboBox getYears()
	{
		JComboBox tempBox = new JComboBox();
		String stuyear = "";
		String stunyear = "";
		int lastyr = Integer.parseInt(YEAR.substring(0,2));
		// Years below 12 get 100 added so subtracting 12 does not go negative: for 0506, 5 becomes
		// 93 and the first label is 9394.
		if( lastyr < 12 ) lastyr += 100;
		lastyr = lastyr-12; //start twelve years back
		int nextyr = 0;
		int yearLen = 0;
		for( int i = 0; i < 15; i++ )
		{
			// Keeps lastyr in 0 to 99 as it counts up past a century, so 99 is followed by 00.
			if( lastyr >= 100 )
				lastyr = lastyr-100; //wrap to two-digit year
			stuyear = Integer.toString( lastyr ); //need to set back to a string
			yearLen = stuyear.length();
			// Pads to two digits, so 5 becomes 05.
			for(int pad = yearLen ; pad < 2 ; pad++ )
				stuyear = "0" + stuyear;
			nextyr = lastyr + 1;
			if( nextyr >= 100 )
				nextyr = nextyr-100; //wrap to two-digit year
			stunyear = Integer.toString( nextyr ); //need to set back to a string
			yearLen = stunyear.length();
			for(int pad = yearLen ; pad < 2 ; pad++ )
				stunyear = "0" + stunyear;
			stuyear = stuyear + stunyear;
			tempBox.addItem( stuyear );
			lastyr++;
		} //end for loop

		//Create second temporary combo box to order a list
		JComboBox tempBox2 = new JComboBox();
		// Entries are copied from the last index down to index 1 into a new box, so the list runs
		// newest year first.
		int num = tempBox.getItemCount();
		num--; //get max number index for list
		for( int i = num; i > 0; i-- )
		{
			tempBox.setSelectedIndex(i);
			tempBox2.addItem( tempBox.getSelectedItem() );
		}
		// The current year is preselected; the box is made editable so a year not in the list can
		// still be typed.
		tempBox2.setSelectedItem(YEAR);
		tempBox2.setEditable(true);
		return tempBox2;
	}

	private JComboBox getDistricts()
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Vector districtVector = new  Vector(1,1);
		// Only district 900 reads the sponsor table; any other district gets a box holding just
		// its own code.
		if( DISTRICT.equals("900") )
		{
			String selectDistricts = "SELECT DISTINCT spdistrict " +
								     "FROM sponsor order by spdistrict";

			try
			{
				pstmt = dLink.prepareStatement( selectDistricts, false );
				System.out.println("selectDistricts = " + pstmt.toString() );
				rs = pstmt.executeQuery();
				rs.first();
				String dist = "";
				// A user who came in through secadd sees only their own district even when it is
				// 900.
				if( !hasKP )
				{
					do
					{
						boolean skip = false;
						try
						{
							// A null district value makes trim throw, and that row is skipped
							// instead of adding an empty entry.
							dist = rs.getString("spdistrict").trim();
						} catch( NullPointerException e )
						{
							skip = true;
						}
						if( !skip )
							districtVector.addElement(dist);
					} while(rs.next() );
				} else
					districtVector.addElement( DISTRICT );
			} catch( SQLException sqle )
			{
				System.out.println( "SQLException: " + sqle.getMessage() );
			} finally
			{
				if( rs != null )
				{
					try
					{
						rs.close();
						rs = null;
					} // end try
			       	catch( Exception ignore )
			       	{}
				} // end if
				if( pstmt != null )
				{
					try
					{
						pstmt.close();
						pstmt = null;
					} // end try
			       	catch( Exception ignore )
			       	{}
				} // end if
			} // end try-catch
		} else
			districtVector.addElement( DISTRICT );

		JComboBox jcb = new JComboBox(districtVector);
		return jcb;
	}

	/**
	 * Reads the help lines for the code through manualReader, joins them with newlines and moves
	 * the caret to the start so the area shows its first line.
	 */
	private void getIntro( String code, JTextArea infoTxtArea )
	{
		StringBuffer info = new StringBuffer( "" );
		manualReader mReader = new manualReader();
		Vector vec = mReader.getVector( code, 1 );
		Enumeration enumE = vec.elements();
		while( enumE.hasMoreElements() )
			info.append( enumE.nextElement().toString() + "\n" );
		infoTxtArea.setText( info.toString() );
		infoTxtArea.setCaretPosition( 0 );
	}

	/**
	 * Returns the column value trimmed, or an empty string when it is null or the read fails, so
	 * callers can compare the result without null checks.
	 */
	private String trimChecker( ResultSet theRS, String theColName )
	{
		String theAns = "";

		try
		{
			theAns = theRS.getString( theColName )!=null ? theRS.getString( theColName ).trim():"";
			theAns = !String.valueOf( theRS.getString( theColName ) ).equals("null") ? String.valueOf( theRS.getString( theColName ) ).trim():"";
		} catch( SQLException sqle )
		{
			System.out.println( theRS + ", " + theColName + "--> SQLException: " + sqle );
		} // end try-catch

		return theAns;
	} // end

	/**
	 * Runs a query that has no placeholders by passing an empty value list to the bound version.
	 */
	public void runIT( String sql )
	{
		runIT( sql, new Vector() );
	}

	/**
	 * Runs the grade query, then for each row builds the transcript values, finds any matching
	 * transcript record and updates it, creates one, or leaves it alone; counts of created,
	 * updated and evaluated rows are shown at the end.
	 */
	private void runIT( String sql, Vector params )
	{
		PreparedStatement pstmt = null;

		int total = 0;
		int numRecEval = 0;
		int numRecUpdtd = 0;
		int numRecCrtd = 0;

		ResultSet gradesRS = null;
		ResultSet transcptRS = null;

		try
		{
			if( sql != null )
			{
				//SELECT STATEMENT -- FROM GRADES TABLE
				System.out.println( "sql = " + sql );
				pstmt = dLink.prepareStatement( sql, false );
				bindValues( pstmt, params );
				gradesRS = pstmt.executeQuery();

				// Moving to the last row gives the row count for the progress bar; false means no
				// grade rows, which shows an error dialog and skips the loop.
				if( gradesRS.last() )
				{
					total = gradesRS.getRow();
					progressBar.setMinimum(0);
					progressBar.setMaximum(total);
					gradesRS.beforeFirst();
					//Loop through the selected grade records
					while( gradesRS.next() && keepgoin )
					{
						numRecEval++;
						progressBar.setValue(numRecEval);
						// The loop runs on the event thread from actionPerformed, so the bar is
						// painted directly; a normal repaint would wait until the whole run ends.
						progressBar.paint(progressBar.getGraphics());
						progressBar.setStringPainted(true);

						//Array that contains entries for grades and transcpt fields
						String[] gradeValues = new String[52];

						gradeValues[0] =  "";												//TRRECNUM
						gradeValues[1] =  trimChecker( gradesRS, "grdistrict" );			//TRDISTRICT(1)
						gradeValues[2] =  trimChecker( gradesRS, "grschool" ); 				//TRSCHOOL(2)
						gradeValues[3] =  trimChecker( gradesRS, "grrectype" ); 			//TRRECTYPE(3)
						gradeValues[4] =  trimChecker( gradesRS, "grrecperiod" ); 		    //TRRECPERIOD(4)
						gradeValues[5] =  trimChecker( gradesRS, "grrecdate" ); 		    //TRRECDATE(5)
						gradeValues[6] =  trimChecker( gradesRS, "grsidno" ); 				//TRSIDNO(6)
						gradeValues[7] =  trimChecker( gradesRS, "grlname" ); 				//TRLNAME(7)
						gradeValues[8] =  trimChecker( gradesRS, "grfname" ); 				//TRFNAME(8)
						gradeValues[9] =  trimChecker( gradesRS, "grmidname" ); 			//TRMIDNAME(9)
						gradeValues[10] =  trimChecker( gradesRS, "grsuffix" ); 			//TRSUFFIX(10)
						gradeValues[11] =  trimChecker( gradesRS, "grgrade" ); 				//TRGRADE(11)
						gradeValues[12] =  trimChecker( gradesRS, "grgender" ); 			//TRGENDER(12)
						gradeValues[13] =  trimChecker( gradesRS, "grethnic" ); 			//TRETHNIC(13)
						gradeValues[14] =  trimChecker( gradesRS, "grspec0" ); 			    //TRSPEC0(14)
						gradeValues[15] =  trimChecker( gradesRS, "grspec1" ); 				//TRSPEC1(15)
						gradeValues[16] =  trimChecker( gradesRS, "grspec2" ); 				//TRSPEC2(16)
						gradeValues[17] =  trimChecker( gradesRS, "grbirthdate" ); 		    //TRBIRTHDATE(17)
						gradeValues[18] =  trimChecker( gradesRS, "grperiod" ); 			//TRPERIOD(18)
						gradeValues[19] =  trimChecker( gradesRS, "grroom" ); 				//TRROOM(19)
						gradeValues[20] =  trimChecker( gradesRS, "grteacher" ); 			//TRTEACHER(20)
						gradeValues[21] =  trimChecker( gradesRS, "grempid" ); 			    //TREMPID(21)
						gradeValues[22] =  trimChecker( gradesRS, "grcorlocal" ); 			//TRCORLOCAL(22)
						gradeValues[23] =  trimChecker( gradesRS, "grcorstate" ); 			//TRCORSTATE(23)
						gradeValues[24] =  trimChecker( gradesRS, "grlevel" ); 				//TRLEVEL(24)
						gradeValues[25] =  trimChecker( gradesRS, "grschyear" ); 			//TRSCHYEAR(25)
						gradeValues[26] =  trimChecker( gradesRS, "grtotgp" ); 			    //TRTOTGP(26)
						gradeValues[27] =  trimChecker( gradesRS, "grmark" ); 				//TRMARK(27)
						gradeValues[28] =  trimChecker( gradesRS, "grgpny" ); 				//TRGPNY(28)
						gradeValues[29] =  trimChecker( gradesRS, "grreadmath" ); 		    //TRREADMATH(29)
						gradeValues[30] =  trimChecker( gradesRS, "grwho" ); 				//TRWHO(30)
						gradeValues[31] =  trimChecker( gradesRS, "grcomm1" ); 			    //not written to transcpt
						gradeValues[32] =  trimChecker( gradesRS, "grreplaced" ); 		    //TRCOMM2(31)
						gradeValues[33] =  trimChecker( gradesRS, "grcomm3" ); 			    //TRCOMM3(32)
						gradeValues[34] =  trimChecker( gradesRS, "grcomm4" ); 			    //TRCOMM4(33)
						gradeValues[35] =  trimChecker( gradesRS, "grcomm5" ); 			    //TRCOMM5(34)
						gradeValues[36] =  trimChecker( gradesRS, "grsection" ); 		    //TRSECTION(35)
						gradeValues[37] =  trimChecker( gradesRS, "grchangedate" ); 		//TRCHANGEDATE(36)
						// The (EOY) prefix marks records written by this process; the replace-only
						// test later looks for EOY) in trchangewho, and 25 characters matches the
						// CHAR(25) column that checkTables adds.
						gradeValues[38] =  StringUtil.truncate("(EOY)" + Login,25);         //TRCHANGEWHO(37)
						// The student's reporting school number; when empty, the grade's own
						// school is used in the site code.
						gradeValues[39] =  trimChecker( gradesRS, "stsisschool" ); 		//Used for Site Code

						// Default the change date to the record date
						if( gradeValues[37].equals("") )
							gradeValues[37] = gradeValues[5];
						// Mark replaced grades as "R"
						if( gradeValues[32].equals("Y") )
							gradeValues[32] = "R";

						scCourseUtility scu = new scCourseUtility();
						// The course is looked up without the fallback flag first, then with it;
						// if both fail, an empty record supplies blank values. A non-numeric grade
						// is looked up as grade 0.
						scCourseRecord course = scCourseUtility.getCourse( gradeValues[22], gradeValues[1], gradeValues[2], parseInt( gradeValues[11] ), false, dLink );
						if( course == null )
						{
							course = scCourseUtility.getCourse( gradeValues[22], gradeValues[1], gradeValues[2], parseInt( gradeValues[11] ), true, dLink );
						}

						if( course == null)
						{
							System.out.println( "No Course Record Could Be Located For '" + gradeValues[22] + "'." );
							course = new scCourseRecord();
						}

						// scrub is applied to every course value, so the blank record used when no
						// course is found still gives usable strings.
						gradeValues[40] = StringUtil.scrub( course.getCocorcode() );	// The corcode
						gradeValues[41] = StringUtil.scrub( course.getCocomm() );	// Get Course comm
						int gradeI = 0;
						try
						{
							gradeI = Integer.parseInt( gradeValues[11] );
						} catch( NumberFormatException nfe )
						{
							gradeI = 0;
						}
						// Students in grade 9 or above lose any P and F from the course comm; a
						// grade that is not a number counts as 0.
						if( gradeI >= 9 )
						{
							if( StringUtil.scrub( course.getCocomm() ).contains("P") )
								gradeValues[41] = gradeValues[41].replaceAll( "P", "" );

							if( StringUtil.scrub( course.getCocomm() ).contains( "F" ) )
								gradeValues[41] = gradeValues[41].replaceAll( "F", "" );

						} else if( sendTransfer && course.getCogdfrom() >= 9 )
						{
							gradeValues[41] = gradeValues[41].replaceAll( "P", "" );
							gradeValues[41] = gradeValues[41].replaceAll( "F", "" );
							if( course.isHalfCredit() )
								gradeValues[41] += "P";
							else
								gradeValues[41] += "F";
						}
						// The course group goes to trcomm1 through transcriptValues.
						gradeValues[42] = StringUtil.scrub( course.getCogroup() );	// The cogroup

						/* Full-year records take their credit units from the grade manager */
						if(gradeValues[3].equalsIgnoreCase("F"))
						{
							try {

							GradeManager gradeManager = new GradeManager(dLink.getConnection(), gradeValues[1], gradeValues[2], gradeValues[25], Login, "Grades Closeout EOY", "08.23.14JM");

							gradeManager.setSection(gradeValues[36]);
							float cue = 0;
							float cup = 0;

							try
							{
								cue = Float.parseFloat(gradeManager.getCUEarned(gradeValues[6]));
							}
							catch(NumberFormatException nfe)
							{
								cue = 0;
							}

							try
							{
								cup = Float.parseFloat(gradeManager.getCUPursued());
							}
							catch(NumberFormatException nfe)
							{
								cup = 0;
							}
							gradeValues[43] = String.valueOf(cup); //Credit units pursued
							gradeValues[44] = String.valueOf(cue); //Credit units earned
							}
							catch( Exception e)
							{
								// If GradeManager fails in any other way, units pursued come from
								// the course credit and units earned equal them only for a passing
								// mark, else 0.0.
								String mark = gradeValues[27];

								gradeValues[43] =  getCUP( gradeValues, course ); //Credit units pursued
								gradeValues[44] =  isPassingGrade(mark) ?  gradeValues[43] : "0.0"; //Credit units earned

							}
						}
						else {
							// Semester records take credit from the course through getCUP and
							// getCUE.
							gradeValues[43] =  getCUP( gradeValues, course ); //Credit units pursued
							gradeValues[44] =  getCUE( gradeValues, course ); //Credit units earned
						}


						scMastSchedUtility mastSchedUtility = new scMastSchedUtility();
						// The section's resource record is looked up with the last flag false
						// first, then true; if both fail, an empty record gives blank values.
						scMastSchedRecord mastSchedRecord = 
							mastSchedUtility.loadSectionRecord( gradeValues[25],
																gradeValues[1],
																gradeValues[2],
																gradeValues[36],
																dLink,
																"resource",
																false );
						if( mastSchedRecord == null )
						{
							mastSchedRecord = mastSchedUtility.loadSectionRecord( gradeValues[25],
																				  gradeValues[1],
																				  gradeValues[2],
																				  gradeValues[36],
																				  dLink,
																				  "resource",
																				  true );
						}

						if( mastSchedRecord == null)
						{
							System.out.println( "No Resource Record Could Be Located For '" + gradeValues[22] + "'." );
							mastSchedRecord = new scMastSchedRecord();
						}
						
						// Default site code is district plus reporting school, or district plus
						// grade school when the reporting school is empty: district 900, school
						// 700, no reporting school gives 900700.
						gradeValues[45] = StringUtil.scrub( gradeValues[1] ) + 
										  ( StringUtil.scrub( gradeValues[39] ).isEmpty() ? StringUtil.scrub( gradeValues[2] ) : StringUtil.scrub( gradeValues[39] ) ); 
						gradeValues[46] = "";	// SiteName -- hold of putting anything in here until after distance learning check
						String distLearning = StringUtil.scrub( mastSchedRecord.getDistlearn() );
						// contains is a substring test on the list text, so 03 is kept while 06
						// becomes empty.
						if( !"01,02,03,04,05".contains( distLearning ) )
							distLearning = "";
						gradeValues[47] = distLearning;																		// DistanceLearning
						// When the section names a vocational district and school that differ from
						// the grade's own, the site code becomes that vocational district and
						// school.
						if( !StringUtil.scrub( mastSchedRecord.getVocDistrict() ).isEmpty() && !StringUtil.scrub( mastSchedRecord.getVocSchool() ).isEmpty() )
						{
							if( !StringUtil.scrub( mastSchedRecord.getVocDistrict() ).equals( StringUtil.scrub( gradeValues[1] ) ) || !StringUtil.scrub( mastSchedRecord.getVocSchool() ).equals( StringUtil.scrub( gradeValues[2] ) ) )
								gradeValues[45] = StringUtil.scrub( mastSchedRecord.getVocDistrict() ) + StringUtil.scrub( mastSchedRecord.getVocSchool() );	// Site Code
						}		
						// A distance learning code of 1 blanks the site code and sets a fixed site
						// name instead of looking one up.
						if( StringUtil.scrub( mastSchedRecord.getDistlearn() ).equals( "1" ) )
						{
							gradeValues[45] = "";	// For Distance Learning set the site code blank
							gradeValues[46] = "State Virtual School"; // State Virtual School
						} else {	
							gradeValues[46] = get_sitename_from_sitecodes(gradeValues[45]); // SiteName
						}	
						// Post-secondary enrollment columns are filled only for courses whose comm
						// contains D, J or K; for those the section's post-secondary site, when
						// set, replaces the site code.
						if( !StringUtil.scrub( course.getCocomm() ).contains("D") && !StringUtil.scrub( course.getCocomm() ).contains("J") && !StringUtil.scrub( course.getCocomm() ).contains("K") ) // unless comm contains D, J, or K
						{
							gradeValues[48] = ""; // Post Secondary District
							gradeValues[49] = ""; // Post Secondary School
							gradeValues[50] = ""; // Post Secondary College Hours
						} else {
							gradeValues[45] = StringUtil.scrub( mastSchedRecord.getPostSecondarySite() ).isEmpty() ? StringUtil.scrub( gradeValues[45] ) : StringUtil.scrub( mastSchedRecord.getPostSecondarySite() ); // Site Code
							gradeValues[46] = get_sitename_from_sitecodes(gradeValues[45]); // SiteName
							gradeValues[48] = StringUtil.scrub( gradeValues[1] );
							// The enrolling school follows the same rule as the default site code:
							// reporting school first, else the grade's school.
							gradeValues[49] = StringUtil.scrub( gradeValues[39] ).isEmpty() ? StringUtil.scrub( gradeValues[2] ) : StringUtil.scrub( gradeValues[39] );														  
							gradeValues[50] = getCollegeHours( gradeValues, course, StringUtil.scrub( mastSchedRecord.getCollegeHours() ) );
						}			
						gradeValues[51] = course.getCopart(); // Part

						String shortYear;
						if( gradeValues[25].length() > 2 )
						{
							// Keeps the last two characters of the school year, such as 15 from
							// 1415, so transcripts stored with either form match.
							shortYear =  gradeValues[25].substring( gradeValues[25].length()-2, gradeValues[25].length() );
						} else {
							shortYear = gradeValues[25];
						}

						// Matches the student's transcript for the same course, year, record type
						// and period; a blank gpny or section on the transcript also matches.
						String cmprSlct = "SELECT recnum, trchangewho FROM transcpt WHERE " +
										  "trdistrict = ? " +
										  "AND trsidno = ? " +
										  "AND trcorlocal = ? " +
										  "AND (trschyear = ? OR trschyear = ?) " +
										  "AND trrectype = ? " +
										  "AND trrecperiod = ? " +
										  "AND (trgpny = ? or trgpny is null or trgpny = '') " +
										  "and (trsection = ? or trsection is null or trsection = '')";
						// Values are added in the order of the placeholders above.
						Vector cmprValues = new Vector();
						cmprValues.addElement( gradeValues[1] );
						cmprValues.addElement( gradeValues[6] );
						cmprValues.addElement( gradeValues[22] );
						cmprValues.addElement( gradeValues[25] );
						cmprValues.addElement( shortYear );
						cmprValues.addElement( gradeValues[3] );
						cmprValues.addElement( gradeValues[4] );
						cmprValues.addElement( gradeValues[28] );
						cmprValues.addElement( gradeValues[36] );
						try
						{
							pstmt = dLink.prepareStatement( cmprSlct, false );
							bindValues( pstmt, cmprValues );
							transcptRS = pstmt.executeQuery();

							// With replace-only, a match is overwritten only if its change marker
							// shows this process wrote it; with replace alone, any match is
							// overwritten; with no match a record is created; a match under any
							// other setting is left as is and only counted as evaluated. When
							// several rows match, the last one's recnum is used.
							if( transcptRS.last() && replaceOnly && trimChecker( transcptRS, "trchangewho" ).contains( "EOY)" ) )
							{
								numRecUpdtd++;
								String trrecnum = trimChecker( transcptRS, "recnum" );		//recnum of the matched transcript record
								updateRecord( gradeValues, trrecnum );
							} else if( transcptRS.last() && replace && !replaceOnly )
							{
									numRecUpdtd++;
									String trrecnum = trimChecker( transcptRS, "recnum" );		//recnum of the matched transcript record
									updateRecord( gradeValues, trrecnum );
							} else if( !transcptRS.last() )
							{
								numRecCrtd++;
								createRecord( gradeValues );
							} // end else
						} catch( SQLException e )
						{
							e.printStackTrace();
							System.out.println( "SQLException: " + e + " cmprSlct: " + cmprSlct );
						} finally
						{
							if( transcptRS != null )
							{
								try
								{
									transcptRS.close();
									transcptRS = null;
								} // end try
					       	catch( Exception ignore )
					       	{}
							} // end if
						} // end try-catch
					}  // end while
				} else
					showErrorDlg( "No Grade Records were found: sql = " + sql );
			} else
				System.out.println( "sql is null" );
		} catch( SQLException e )
		{
			e.printStackTrace();
			System.out.println( "SQLException: " + e + " sql: " + sql );
		} catch (NullPointerException e)
		{
			e.printStackTrace();
			System.out.println("NullPointerException: " + e + " sql: " + sql);
		} finally
		{
			if( gradesRS != null )
			{
				try
				{
					gradesRS.close();
					gradesRS = null;
				} // end try
		       	catch( Exception ignore )
		       	{}
			} // end if
			if( transcptRS != null )
			{
				try
				{
					transcptRS.close();
					transcptRS = null;
				} // end try
		       	catch( Exception ignore )
		       	{}
			} // end if
			if( pstmt != null )
			{
				try
				{
					pstmt.close();
					pstmt = null;
				} // end try
		       	catch( Exception ignore )
		       	{}
			} // end if
		} // end try-catch

		// Shown after every run, even when no rows were found or the query failed.
		showInfoDlg("\nA TOTAL of " +numRecCrtd+ " records were Created." +
					"\nA TOTAL of " +numRecUpdtd+ " records were Updated." +
					"\nA TOTAL of " +numRecEval+ " records were Evaluated." );
	}

	/**
	 * Credit units pursued: course credit, default 1, over the semester count capped at 2, default
	 * 2, for a semester record; credit 1.0 with 2 semesters gives 0.5 for S and 1.0 for F.
	 */
	private String getCUP( String[] gra, scCourseRecord course )
	{
		String rectype = gra[3];			//3 - gra[3], recordtype " trrectype "
		float cup = 1.0f;
		int sem = 2;

		try
		{
			cup = Float.parseFloat( course.getCocredit() );
		} catch( NumberFormatException nfe )
		{
			cup = 1;	// default
		}

		try
		{
			sem = Integer.parseInt( course.getCosemesters() );
			if( sem > 2 )
				sem = 2;
		} catch( NumberFormatException nfe )
		{
			sem = 2;	// default
		}

		return rectype.equals("S") ? (String.valueOf(cup / sem)) : (String.valueOf(cup));
	}

	/**
	 * Credit units earned: a passing mark earns the units already in slot 43; a failed full-year
	 * record of more than one semester with partial credit allowed gets GradeManager's earned
	 * value; anything else earns 0.0.
	 */
	private String getCUE( String[] gra, scCourseRecord course )
	{
		String rectype = gra[3];								//3 - gra[3], recordtype " trrectype "
		String credit = gra[43];								//43 - gra[43], cup
		String mark = gra[27];									//" trmark "
		float cup = 1.0f;
		int sem = 2;

		try
		{
			cup = Float.parseFloat( course.getCocredit() );
		} catch( NumberFormatException nfe )
		{
			cup = 1;	// default
		}

		try
		{
			sem = Integer.parseInt( course.getCosemesters() );
			if( sem > 2 )
				sem = 2;
		} catch( NumberFormatException nfe )
		{
			sem = 2;	// default
		}

		if( isPassingGrade( mark ) )
			return credit;
		else if( rectype.equals("F") && sem > 1 && allowPartialCredit( gra ) )
		{
			GradeManager gradeManager = new GradeManager(dLink.getConnection(), gra[1], gra[2], gra [25] , Login, "Grades Closeout EOY", "08.23.14JM");

			gradeManager.setSection(gra[36]);
			float cue = 0;

			try
			{
				cue = Float.parseFloat(gradeManager.getCUEarned(gra[6]));
			}
			catch(NumberFormatException nfe)
			{
				cue = 0;
			}
			return String.valueOf( cue );
		} else
			return "0.0";
	}

	/**
	 * College hours for post-secondary courses: none or a failing mark give 0.0, a full-year
	 * record gets all the section hours, a one-semester course gets them all too, and a
	 * two-semester course splits them per semester.
	 */
	private String getCollegeHours( String[] gra, scCourseRecord course, String hours )
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		if( hours.isEmpty() )
			return "0.0";
		String rectype = gra[3];
		String mark = gra[27];
		if( !isPassingGrade( mark ) )
			return "0.0";
		else if( rectype.equals("F") )
			return hours;
		else
		{
			float fHours = 1.0f;
			int sem = 2;

			try
			{
				fHours = Float.parseFloat( hours );
			} catch( NumberFormatException nfe )
			{
				fHours = 1;	// default
			}

			try
			{
				sem = Integer.parseInt( course.getCosemesters() );
				if( sem > 2 )
					sem = 2;
			} catch( NumberFormatException nfe )
			{
				sem = 2;	// default
			}

			if( rectype.equals("S") && sem < 2 )
			{
				return hours;
			}

			// Counts this student's S and F grades in the course and year whose mark contains F
			// anywhere; any hit gives the semester no hours.
			String sql = "select count(1) from grades where grdistrict = ? " +
						 "and grschyear = ? and grcorlocal = ? " +
						 "and grsidno = ? and grrectype in('S','F') and upper(grmark) ~ 'F'";
			Vector values = new Vector();
			values.addElement( gra[1] );
			values.addElement( gra[25] );
			values.addElement( gra[22] );
			values.addElement( gra[6] );

			try
			{
				pstmt = dLink.prepareStatement( sql, false );
				bindValues( pstmt, values );
				rs = pstmt.executeQuery();

				if( rs.last() )
				{
					// count(1) comes back in a column named count.
					int count = rs.getInt( "count" );
					if( count > 0 )
					{
						System.out.println( "Failing DE grade = " + sql );
						return "0.0";
					}
				}
			} catch( SQLException e )
			{
				e.printStackTrace();
				return "0.0";
			} finally
			{
				if( rs != null )
				{
					try
					{
						rs.close();
						rs = null;
					} catch( SQLException ignore )
					{}
				}

				if( pstmt != null )
				{
					try
					{
						pstmt.close();
						pstmt = null;
					} catch( SQLException ignore )
					{}
				}
			}

			// Three hours over two semesters gives 1.5 for this semester record.
			float half_value = 0;

			try
			{
				// split the hours across the semesters
				half_value = fHours / sem;
			} catch( Exception e )
			{
				e.printStackTrace();
			}

			return String.valueOf( half_value );
		}
	}

	private boolean isPassingGrade( String mark )
	{
		mark = mark != null ? mark.trim() : " ";
		char c = ' ';

		try
		{
			c = mark.charAt(0);
			switch( c )
			{
				case 'N':
				case 'n':
				case 'U':
				case 'u':
				case 'O':
				case 'o':
				case 'E':
				case 'e':
				case 'F':
				case 'f':
				case 'S':
				case 's':
				case 'I':
				case 'i':
				case ' ':
					return false;
				default:
					return true;
			}
		} catch( StringIndexOutOfBoundsException e )
		{
			return false;
		}
	}

	/**
	 * Looks up the school and grade in the cache first; only a Y value allows partial credit, so
	 * an empty or missing switch refuses it.
	 */
	private boolean allowPartialCredit( String[] gra )
	{
		String allow = "Y";
		String school = gra[2];
		String grade = gra[11];

		allow = (String)allowPartialMap.get( school + '|' + grade );
		if( allow == null )
		{
			allow = allowPartial( gra );
			allowPartialMap.put( school + '|' + grade, allow );
		}

		return allow.equals("Y");
	}

	/**
	 * Reads the partial-credit switches of record type 13 for the district, school and year and
	 * returns the value of the first row whose grade range holds the student's grade; when no row
	 * matches, the value read from the last row is returned, or an empty string if there were no
	 * rows.
	 */
	private String allowPartial( String[] gra )
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String grade = gra[11];
		String sql = "select swtrpartcredit, swtrgdfrom, swtrgdthru from switches where swdistrict=? and swschool=? " +
					 "and swyear=? and swrectype='13'";
		Vector values = new Vector();
		values.addElement( gra[1] );
		values.addElement( gra[2] );
		values.addElement( gra[25] );

		String allowSwitches = "";
		String gdfm = "";
		String gdto = "";

		try
		{
			pstmt = dLink.prepareStatement( sql, false );
			bindValues( pstmt, values );
			rs = pstmt.executeQuery();

			if( rs.first() )
			{
				do
				{
					try
					{
						allowSwitches = rs.getString( "swtrpartcredit" ).trim();
					} catch( NullPointerException e )
					{
						allowSwitches = "";
					}

					try
					{
						gdfm = rs.getString( "swtrgdfrom" ).trim();
					} catch( NullPointerException e )
					{
						gdfm = "";
					}

					try
					{
						gdto = rs.getString( "swtrgdthru" ).trim();
					} catch( NullPointerException e )
					{
						gdto = "";
					}

					int iGdfm = parseInt(gdfm);
					int iGdto = parseInt(gdto);
					// Grades and range limits that are not numbers count as 0.
					if( parseInt( grade ) >= iGdfm && parseInt( grade ) <= iGdto )
					{
						return allowSwitches;
					}
				} while( rs.next() );
			}

			rs.close();
			rs = null;
		} catch( SQLException e )
		{
			e.printStackTrace();
		} finally
		{
			if( pstmt != null )
			{
				try
				{
					pstmt.close();
					pstmt = null;
				} catch( Exception ignore )
				{}
			}
		}

		return allowSwitches;
	}

	/**
	 * Turns unparsable or null text into 0 instead of throwing.
	 */
	private int parseInt( String sint )
	{
		int i = 0;
		try
		{
			i = Integer.parseInt( sint );
		} catch( NumberFormatException e )
		{
			i = 0;
		}
		return i;
	}

	/**
	 * Inserts one transcript row built from the value array; the four optional columns and
	 * trsummer are added after the fixed part, in the same order as the column list.
	 */
	public void createRecord(String[] gra)
	{
		PreparedStatement pstmt = null;
		//Insert a new transcript record built from the grade values
		Vector values = transcriptValues(gra);
		// The birthdate is written as a literal null when slot 17 is empty, and transcriptValues
		// leaves that slot out, so the placeholders and values stay aligned.
		String insertSql = "INSERT INTO transcpt "+
						"(trdistrict,trschool,trrectype,trrecperiod,trrecdate,trsidno,trlname,trfname,trmidname,"+
						"trsuffix,trgrade,trgender,trethnic,trspec0,trspec1,trspec2,trbirthdate,trperiod,trroom,"+
						"trteacher,trempid,trcorlocal,trcorstate,trlevel,trschyear,trtotgp,trmark,trgpny,trreadmath,"+
						"trwho,trcomm2,trcomm3,trcomm4,trcomm5,trsection,trchangedate,trchangewho,trsitecode,trremark,"+
						"trcorcode,trcomm,trcomm1,trchar3,trenrolldistrict,trenrollschool,trtotgpmis,trtotxtrpts,trcollegehour,trpart,trsummer) " +
						"VALUES (" +
						"?,?,?,?,?,?," +
						"?,?,?,?,?,?," +
						"?,?,?,?," + (gra[17].equals("") ? "null" : "?") + ",?," +
						"?,?,?,?,?,?," +
						"?,?,?,?,?,?,"
										 + "?,?,?,?,?,(SELECT CURRENT_DATE),"
										 + "?,?,?,?,?,?,?,?,?";
						//added cu pursued and cu earned
						if(!gra[43].toString().isEmpty())
						{
							insertSql += ",?";
							values.addElement(gra[43].toString());
						}
						else
							insertSql += ",null";
						if(!gra[44].toString().isEmpty())
						{
							insertSql += ",?";
							values.addElement(gra[44].toString());
						}
						else
							insertSql += ",null";
						if(!gra[50].toString().isEmpty())
						{
							insertSql += ",?";
							values.addElement(gra[50].toString());
						}
						else
							insertSql += ",null";
						
						if(!gra[51].toString().isEmpty())
						{
							insertSql += ",?";
							values.addElement(gra[51].toString());
						}
						else
							insertSql += ",null";
						// summer is written into the statement as the literal true or false, not
						// bound.
						insertSql += "," + summer +")";

				try
				{
					pstmt = dLink.prepareStatement(insertSql, false);
					bindValues(pstmt, values);
					pstmt.executeUpdate();
				} catch (SQLException e)
				{
					e.printStackTrace();
					error = true;
					// OK lets the run continue with the next record; Cancel or closing the dialog
					// sets keepgoin to false and stops runIT's loop.
					int x = showConfirmErrDlg("SQL Exception! \ninsertSql = " + insertSql + "\n" + e);
					if (x != 0){
						keepgoin = false;
						System.out.println("keepgoin = " + keepgoin);
					}
				} finally
				{
					if (pstmt != null)
					{
						try
						{
							pstmt.close();
							pstmt = null;
						} catch( Exception ignore )
						{}
					} //end if
				}
	} // end createRecord

	//this function is to convert the date to null in database when no date on stu0001 - otherwise get error due to empty date string
	private String checkData(String data){
		if (data.equals("")){
			data = "null";
		}else{
			data = "'" + data + "'";
		}
		return data;
	}

	//values of a transcript record in the column order used by createRecord and updateRecord
	private Vector transcriptValues( String[] gra )
	{
		Vector values = new Vector();
		for( int i = 1; i <= 16; i++ )
			values.addElement( gra[i] );
		// An empty birthdate has no placeholder in either statement, so it is skipped here.
		if( !gra[17].equals("") )
			values.addElement( gra[17] );
		for( int i = 18; i <= 30; i++ )
			values.addElement( gra[i] );
		for( int i = 32; i <= 36; i++ )
			values.addElement( gra[i] );
		// Slot 38 feeds trchangewho, then site code, site name as trremark, course code, comm,
		// group as trcomm1, distance learning as trchar3, and the enrolling district and school.
		int[] tail = { 38, 45, 46, 40, 41, 42, 47, 48, 49 };
		for( int i = 0; i < tail.length; i++ )
			values.addElement( gra[tail[i]] );
		return values;
	}

	private void bindValues( PreparedStatement pstmt, Vector values ) throws SQLException
	{
		// JDBC parameters count from 1; every value is bound as its text, so a null element is
		// sent as the word null, and Types.OTHER passes the text without a fixed SQL type.
		for( int i = 0; i < values.size(); i++ )
			pstmt.setObject( i + 1, String.valueOf( values.elementAt( i ) ), Types.OTHER );
	}

	/**
	 * Splits a comma list and drops blank items: 700, 701,, gives 700 and 701; null or all blank
	 * gives one empty item so the IN list still has a placeholder.
	 */
	private Vector splitList( String csv )
	{
		Vector items = new Vector();
		String[] parts = ( csv != null ? csv : "" ).split( "," );
		for( int i = 0; i < parts.length; i++ )
		{
			String item = parts[i].trim();
			if( !item.isEmpty() )
				items.addElement( item );
		}
		if( items.isEmpty() )
			items.addElement( "" );
		return items;
	}

	/**
	 * Builds count question marks joined by commas: 3 gives ?,?,?; 0 gives an empty string.
	 */
	private String placeholders( int count )
	{
		StringBuffer sb = new StringBuffer();
		for( int i = 0; i < count; i++ )
		{
			if( i > 0 )
				sb.append( ',' );
			sb.append( '?' );
		}
		return sb.toString();
	}

	/**
	 * Overwrites the transcript row with the given recnum using the same value order as
	 * createRecord, with the record number bound last.
	 */
	public void updateRecord( String[] gra, String recnum )
	{
		PreparedStatement pstmt = null;

		Vector values = transcriptValues( gra );
		String updateSql = "UPDATE transcpt SET trdistrict = ?,trschool = ?,trrectype = ?," +
						"trrecperiod = ?,trrecdate = ?,trsidno = ?,"  +
						"trlname = ?,trfname = ?,trmidname = ?," +
						"trsuffix = ?,trgrade = ?,trgender = ?," +
						"trethnic = ?,trspec0 = ?,trspec1 = ?," +
						"trspec2 = ?,trbirthdate = " + ( gra[17].equals("") ? "null" : "?" ) + ",trperiod = ?," +
						"trroom = ?,trteacher = ?,trempid = ?," +
						"trcorlocal = ?,trcorstate = ?,trlevel = ?," +
						"trschyear = ?,trtotgp = ?,trmark = ?," +
						"trgpny = ?,trreadmath = ?,trwho = ?," +
										  "trcomm2 = ?,trcomm3 = ?," +
										  "trcomm4 = ?,trcomm5 = ?,trsection = ?," +
										  "trchangedate = (SELECT CURRENT_DATE),trchangewho = ?,trsitecode = ?," + 
										  "trremark = ?,trcorcode = ?,trcomm = ?," + // Update Registrar Information
										  "trcomm1 = ?,trchar3 = ?,trenrolldistrict = ?," + 
										  "trenrollschool = ?";      
										  //added cu pursued and cu earned
											if(!gra[43].toString().isEmpty())
											{
												updateSql += ",trtotgpmis = ?";
												values.addElement( gra[43].toString() );
											}
											else
												updateSql += ",trtotgpmis = null";
											if(!gra[44].toString().isEmpty())
											{
												updateSql += ",trtotxtrpts = ?";
												values.addElement( gra[44].toString() );
											}
											else
												updateSql += ",trtotxtrpts = null";
											if(!gra[50].toString().isEmpty())
											{
												updateSql += ",trcollegehour = ?";
												values.addElement( gra[50].toString() );
											}
											else
												updateSql += ",trcollegehour = null";

											if(!gra[51].toString().isEmpty())
											{
												updateSql += ",trpart = ?";
												values.addElement( gra[51].toString() );
											}
											else
												updateSql += ",trpart = null";

										// recnum is appended after the optional values because its
										// placeholder is the last one in the statement.
										updateSql+= ",trsummer = " + summer + " WHERE recnum = ?";
										values.addElement( recnum );
				try
				{
					pstmt = dLink.prepareStatement( updateSql, false );
					bindValues( pstmt, values );
					pstmt.executeUpdate();
				} catch( SQLException e )
				{
					e.printStackTrace();
					// A failed update only shows an error; unlike createRecord, it never stops the
					// record loop.
					showErrorDlg( "SQL Exception! \nupdateSql = " + updateSql + "\n" + e );
				} finally
				{
					if( pstmt != null )
					{
						try
						{
							pstmt.close();
							pstmt = null;
						} // end try
			       	catch( Exception ignore )
			       	{}
					} //end if
				}
	} // end updateRecord

	/**
	 * Looks up the cached name by scrubbed site code and cuts it to 25 characters.
	 */
	public String get_sitename_from_sitecodes(String sitecode)
    {
      String site = StringUtil.scrub(sitecode);
      String siteName = (String) siteNameMap.get(site);

      return StringUtil.truncate(siteName,25);
    }

	private void loadSiteNames()
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "select school, schoolname from sitecodes";

		try
		{
			pstmt = dLink.prepareStatement(sql, false);
			rs = pstmt.executeQuery();

			while(rs.next())
			{
				String name = StringUtil.scrub(rs.getString("schoolname"));
				String site = StringUtil.scrub(rs.getString("school"));
				// Site 900700 with a long name is stored as 900700 followed by the name, cut to 25
				// characters in all.
				siteNameMap.put(site, StringUtil.truncate(site+name,25));
			}

		} catch (SQLException sqle)
		{
			System.out.println("sql error: " + sql);
			sqle.printStackTrace();
		} finally
		{
			if (rs != null)
			{
				try
				{
					rs.close();
					rs = null;
				} // end try
		       	catch( Exception ignore )
		       	{}
			} // end if

			if( pstmt != null )
			{
				try
				{
					pstmt.close();
					pstmt = null;
				} // end try
		       	catch( Exception ignore )
		       	{}
			} // end if
		}
	}

	//----------------------------------------------------------------------
	//DIALOG METHODS
	//----------------------------------------------------------------------

	//Used to show error messages and stack trace
	public void showErrorDlg( String msg )
	{
		// The message is printed to the console before the modal dialog blocks.
		System.out.println( msg );
		JOptionPane.showMessageDialog( null, msg, "Error", JOptionPane.ERROR_MESSAGE );
	} // end showErrorDlg( String msg )

	public void showWarningDlg( String msg )
	{
		JOptionPane.showMessageDialog( null, msg, "Warning", JOptionPane.WARNING_MESSAGE );
	} // end showWarningDlg( String msg )

	public void showInfoDlg( String msg )
	{
		JOptionPane.showMessageDialog( null, msg, "Information", JOptionPane.INFORMATION_MESSAGE );
	} // end showInfoDlg( String msg )

	public int showYesnoDlg( String msg )
	{
		// Returns 0 for Yes, 1 for No, and -1 when the dialog is closed.
		int answer = JOptionPane.showConfirmDialog( null, msg, "Please Confirm", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );
		return answer;
	} // end showYesnoDlg( String msg )

	public int showConfirmDlg( String msg )
	{
		int answer = JOptionPane.showConfirmDialog( null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE );
		return answer;
	} // end showConfirmDlg( String msg )

	public int showConfirmErrDlg( String msg )
	{
		System.out.println( msg );
		// Returns 0 for OK; createRecord treats any other answer as a request to stop.
		int answer = JOptionPane.showConfirmDialog( null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE );
		return answer;
	} // end showConfirmErrDlg( String msg )
}
