/*
 * Renames course codes in transcript records, either all at once or limited to one school or one
 * student. The constructor first sets permissions, then builds the window, then restores the saved
 * setup. Both checkSecurity and loadSetup fill the YEAR, SCHOOLNUM, DISTRICT and LoginS fields,
 * and the combo builders read them. On CHANGE, actionPerformed copies the screen into those fields
 * and the oldCourse/newCourse arrays, saves the setup and builds one UPDATE per confirmed pair. It
 * then offers a table backup and hands the statements to runIT, which runs each one and reports
 * the total rows changed.
 */
package pams.transcript;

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
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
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
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.secadd;

public class trCourseNameChanger2 extends JFrame implements ActionListener 
{
	private final String TITLE = "TRANSCRIPT Course Name Change Utility";
	private final String PROGRAM = "trCourseNameChanger2";
	private final String VERSION = "03.24.09JM";
	private final String ICON = "quads.gif";

	private Color YELLOW = new Color(250,251,206);
	private Color GREEN = new Color(139,229,184);
	private Color NOTSURE = new Color(102, 153, 153);
	private Font FONT12 = new Font("Courier New",Font.BOLD, 12);
	private Font FONT14 = new Font("Courier New",Font.BOLD, 14);
	private BevelBorder RAISEDBORDER =
	new BevelBorder(BevelBorder.RAISED);
	private BevelBorder LOWEREDBORDER =
	new BevelBorder(BevelBorder.LOWERED);
	private EtchedBorder ETCHEDBORDER =
	new EtchedBorder(2);
	private EmptyBorder EMPTYBORDER=
	new EmptyBorder(25,25,25,25);

	protected static final Cursor dCURSOR = 
	new Cursor(Cursor.DEFAULT_CURSOR);
	protected static final Cursor wCURSOR =
	new Cursor(Cursor.WAIT_CURSOR);

	/**
	 * Set only when master.pk is "Y". When set, getDistricts offers only the caller's own
	 * district.
	 */
	private boolean hasKP = false;
	private secadd thisAdd = null;
	protected String DISTRICT = "";
	protected String SCHOOLNUM = "";
	protected String SCHOOLNAME = "";
	protected String YEAR ="";
	protected String studentNUM="";
	protected String Permit="";
	
	/**
	 * Index i of oldCourse and newCourse form one rename pair, taken from originalTxt[i] and
	 * desiredCmbo[i]. getFromSetup fills both arrays and actionPerformed reads them.
	 */
	private String[] oldCourse = new String[5];
	private String[] newCourse = new String[5];

	private Statement stmt;

	private JComboBox[] desiredCmbo = new JComboBox[5];    //Desired Name
	private JComboBox[] originalTxt = new JComboBox [5];
	
	private JTextField studentTxt = new JTextField();
  private PAMSComboBox schoolCmbo = null;
  private PAMSComboBox districtCmbo = null;
  private PAMSComboBox yearCmbo = null;
	private miscButton changeButton = 
	new miscButton ("CHANGE","Press to begin change process.");
	private miscButton quitButton = 
	new miscButton ("QUIT","Press to quit.");

	/**
	 * These are static, so every instance shares them and each new window reloads them. pc holds
	 * the codes found in transcpt and pc2 holds the codes found in courses; each starts with a
	 * blank entry.
	 */
	private static Vector pc;
	private static Vector pc2;

	private DataLink dlink;
	//Preferences
	private miscPreferences myPreferences;
	private String LoginS;

        private Master master;

/**
 * The order matters: the combo builders in setScreenDisplay read YEAR, SCHOOLNUM and hasKP set by
 * checkSecurity, and loadSetup selects into combos that setScreenDisplay creates. Any exception is
 * only printed, leaving the window partly built.
 */
public trCourseNameChanger2(Master m)
{
	try
	{
          master = m;
          dlink = new DataLink(master);
		checkSecurity(m);
		setScreenDisplay();
		loadSetup();
	}		
	catch(Exception ex)
	{
		ex.printStackTrace();
	}
}//constructor

/**
 *<b> checkSecurity </b> 
 *	<i> Check if user has permissions to access the transcript screen </i>
 */
private void checkSecurity(Master master)
{
	getSchool gs = new getSchool();

	// For the "Y" case, secadd supplies permission, school, district and login. Otherwise the
	// school and district come from getSchool, write access is assumed, and LoginS stays null.
	if(master.pk.equalsIgnoreCase("Y"))
	{	
		hasKP = true;
		thisAdd = new secadd(master,"Grades","TRANSCRIPT Course Name Change Utility");
		Permit = thisAdd.passType;			
		SCHOOLNUM = thisAdd.schoolNumberS;
		DISTRICT = thisAdd.schoolDistrictS;
		SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);
		LoginS = thisAdd.login;

		if(!Permit.equals("RW"))//Read-Only Person Detected.
		{
			JDialog messWindow = new JDialog();
			messWindow.setTitle("PERMISSIONS BLOCK");
			messWindow.setBounds(150,250,500,50);
			// Closing the permission dialog disposes this frame, so a user without write access
			// loses the window once they dismiss the message.
			messWindow.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we){
				trCourseNameChanger2.this.dispose(); }
			});
				
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. Please see your Administrator if you feel this is incorrect.");
			WarningMessage.setForeground(YELLOW);
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new GridLayout(1,1));
			tempCon.setBackground(NOTSURE);

			tempCon.add(WarningMessage);
			messWindow.show();
			return;
		}//end !Permit='RW'
	}//end KP
	else
	{						
		Permit = "RW";
		SCHOOLNUM = gs.getSchoolNum();
		DISTRICT = gs.getDistNum();
		SCHOOLNAME = gs.getSchoolName(SCHOOLNUM);			
	}//end-NOT-KP				

	// YEAR is taken from getSchool on both paths, so it never comes from secadd.
	YEAR = gs.getCurrYear();
}//end checkSecurity

/**
 * <b> getStatement </b>
 * <i> Set the Connection Statement </i>
 * */
public void getStatement()
{
	try
	{
		// Replaces stmt with a new Statement on PAMSFrame's connection. If that fails, an error
		// dialog is shown and stmt keeps its earlier value.
		stmt = PAMSFrame.getConnection().createStatement();
	}
	catch (SQLException e)
	{
		showErrorDlg("Error Creating Statement!\n"+e);
	}
}//end getStatement

/**
 * <b> setScreenDisplay </b>
 * <i> Set up the Screen for user interaction </i>
 * */
public void setScreenDisplay()
{
	//Screen Layout Info
	Toolkit tk = Toolkit.getDefaultToolkit();
	Dimension screen = tk.getScreenSize();
	setTitle(TITLE+"                 "+PROGRAM+" "+VERSION);
	setIconImage(tk.getImage(ICON));
	setSize(660,500);
	// Centres the 660x500 window. On a 1280x1024 screen it lands at x = (1280-660)/2 = 310, y =
	// (1024-500)/2 = 262.
	setLocation((screen.width -  getWidth()) / 2,
	(screen.height -  getHeight()) / 2);

	//Labels
	PAMSLabel yearLbl = new PAMSLabel("Year:");
	yearLbl.setPreferredSize(new Dimension(40,15));
		
	PAMSLabel schoolLbl = new PAMSLabel("School:");
	schoolLbl.setPreferredSize(new Dimension(70,15));
		
	PAMSLabel districtLbl = new PAMSLabel("District:");
	districtLbl.setPreferredSize(new Dimension(72,15));
		
	PAMSLabel studentLbl = new PAMSLabel("Student Sidno:");
	studentLbl.setPreferredSize(new Dimension(75,15));

  //Comboboxes
	yearCmbo = getYears();
 	yearCmbo.setPreferredSize(new Dimension(60,20));
	yearCmbo.setEditable(true);
	yearCmbo.setToolTipText("Course Name Changes in Transcpt File for This Year ONLY");

	schoolCmbo = getSchools();
	schoolCmbo.setPreferredSize(new Dimension(180,20));
	schoolCmbo.setToolTipText("Course Name Changes in Transcpt File for This School ONLY");
		
	districtCmbo = getDistricts();
	districtCmbo.setPreferredSize(new Dimension(75,20));
	districtCmbo.setToolTipText("Course Name Changes in Transcpt File for This District ONLY");
		
	studentTxt.setBorder(RAISEDBORDER);
	studentTxt.setToolTipText("Course Name Changes in Transcpt File for This Student ONLY - Leave Blank for ALL Students");

	PAMSLabel originalLbl = new PAMSLabel("Original Name:");
	originalLbl.setPreferredSize(new Dimension(100,20));
		
	// pc must be loaded before the loop below, because every originalTxt combo is built from that
	// shared Vector.
	getTranscriptCourses();
	for(int i=0; i<5; i++)		
	{
		originalTxt[i] = new PAMSComboBox(pc);
		originalTxt[i].setPreferredSize(new Dimension(200,20));
		originalTxt[i].setToolTipText("OLD Course Name - from transcript file");
	}

	PAMSLabel desiredLbl = new PAMSLabel("Desired Name:");
	desiredLbl.setPreferredSize(new Dimension(80,20));
		
		// Fills pc2, the list of catalog course codes, for the five desired-name combos.
		getCourses();
	for(int i=0; i<5; i++)
	{
		desiredCmbo[i] = new PAMSComboBox(pc2);
		desiredCmbo[i].setPreferredSize(new Dimension(200,20));
		desiredCmbo[i].setToolTipText("NEW Course Name - from course catalog");
	}

	//TextArea
	JTextArea helpTxtArea = new JTextArea();
	JScrollPane scrollPane = new JScrollPane(helpTxtArea);
	helpTxtArea.setRows(10);
	helpTxtArea.setBackground(YELLOW);
	helpTxtArea.setFont(FONT14);
	helpTxtArea.setWrapStyleWord(false);
	helpTxtArea.setEditable(false);
	// Fills the read-only help area with the manual text for this code.
	getIntro("helptrCourseNameChanger2",helpTxtArea);

	//Panels
	JPanel helpPanel = new JPanel(new BorderLayout());
	helpPanel.setBackground(GREEN);
	helpPanel.setBorder(new CompoundBorder(EMPTYBORDER,LOWEREDBORDER));
	helpPanel.add("Center",scrollPane);

	JPanel centerPanel = new JPanel(new FlowLayout());
	centerPanel.setOpaque(false);
	centerPanel.setLayout(new GraphPaperLayout(new Dimension(10,7)));
	centerPanel.add(yearLbl,new Rectangle(0,0,1,1));
	centerPanel.add(yearCmbo,new Rectangle(2,0,2,1));
	centerPanel.add(schoolLbl,new Rectangle(5,0,1,1));
	centerPanel.add(schoolCmbo,new Rectangle(6,0,4,1));
	centerPanel.add(districtLbl,new Rectangle(0,1,1,1));
	centerPanel.add(districtCmbo,new Rectangle(2,1,2,1));
	centerPanel.add(studentLbl,new Rectangle(5,1,2,1));
	centerPanel.add(studentTxt,new Rectangle(7,1,3,1));
	centerPanel.add(originalLbl,new Rectangle(0,2,2,1));
  // The five pairs sit on rows 2 to 6 of the grid constraints, index i on row i+2, so each
  // original box lines up with the desired box at the same index.
  centerPanel.add(originalTxt[0],new Rectangle(2,2,3,1));
 	centerPanel.add(desiredLbl,new Rectangle(5,2,2,1));
	centerPanel.add(desiredCmbo[0],new Rectangle(7,2,3,1));
	centerPanel.add(originalTxt[1],new Rectangle(2,3,3,1));
	centerPanel.add(desiredCmbo[1],new Rectangle(7,3,3,1));
	centerPanel.add(originalTxt[2],new Rectangle(2,4,3,1));
	centerPanel.add(desiredCmbo[2],new Rectangle(7,4,3,1));
	centerPanel.add(originalTxt[3],new Rectangle(2,5,3,1));
	centerPanel.add(desiredCmbo[3],new Rectangle(7,5,3,1));
	centerPanel.add(originalTxt[4],new Rectangle(2,6,3,1));
	centerPanel.add(desiredCmbo[4],new Rectangle(7,6,3,1));
						
	JPanel buttonPanel = new JPanel(new FlowLayout());
	buttonPanel.setBackground(YELLOW);
	buttonPanel.setBorder(RAISEDBORDER);
	buttonPanel.add(changeButton);
	buttonPanel.add(quitButton);

	//Add to Container
	Container cntnr = getContentPane();
	cntnr.setLayout(new BorderLayout());
	cntnr.setBackground(GREEN);
	cntnr.add("North",helpPanel);
	cntnr.add("Center",centerPanel);
	cntnr.add("South",buttonPanel);

	//Final Touches
	changeButton.setMnemonic('c');
	changeButton.addActionListener(this);
	quitButton.setMnemonic('q');
	quitButton.addActionListener(this);
	setVisible(true);
}//end setScreenDisplay

/**
 * <b> getIntro </b>
 * <i> Retrieve the manual intro if there is one </i>
 * */
private void getIntro(String code, JTextArea infoTxtArea)
{
	StringBuffer info = new StringBuffer("");
	manualReader mReader = new manualReader();
	// The manualReader lines are joined with newlines. The caret is then reset to 0 so the scroll
	// pane shows the start of the text instead of its end.
	Vector vec = mReader.getVector(code,1);

	Enumeration enumE = vec.elements();

	while (enumE.hasMoreElements())
		info.append(enumE.nextElement().toString()+"\n");

	infoTxtArea.setText(info.toString());
	infoTxtArea.setCaretPosition(0);		
}//end getIntro

/**
 * <b> getCourses </b>
 * <i> Get info for Desired Courses combo Boxex </i>
 * */
private void getCourses()
{
	pc2 = new Vector(1,1);
	// The leading blank entry is the default selection. A pair left blank is skipped by
	// actionPerformed.
	pc2.addElement("");
	String selectCourses = "SELECT DISTINCT cocorlocal FROM courses ORDER BY cocorlocal";

	try
	{
		ResultSet coursesRS = dlink.executeQuery(selectCourses,false);
		coursesRS.first();
		String corlocal = "";

		boolean skip = false;

		// A do/while reads the row that first() moved to before next() advances. A null cocorlocal
		// makes trim() throw NullPointerException, and that row is skipped rather than added as
		// text.
		do
		{
			skip = false;
							
			try
			{
				corlocal = coursesRS.getString("cocorlocal").trim();
							
			}
			catch (NullPointerException e)
			{
				skip = true;	
			}
							
			if(!skip)
			{
				pc2.addElement(corlocal);
			}
		}
		while (coursesRS.next());

		coursesRS.close();
	} 
	catch ( SQLException sqle )
	{
		// A query failure is only printed. pc2 then keeps just the blank entry and whatever rows
		// were read before the failure.
		System.out.println( "SQLException: " + sqle +""+sqle.getMessage());
	}
}//end getCourses

/**
 * <b> getTranscriptCourses </b>
 * <i> Get info for original Courses combo Boxex </i>
 * */
private void getTranscriptCourses()
{
	pc = new Vector(1,1);
	pc.addElement("");
	// These are the codes actually present in transcpt, so the original-name combos offer only
	// values the UPDATE can match.
	String selectCourses = "SELECT DISTINCT trcorlocal FROM transcpt ORDER BY trcorlocal";
							
	try
	{
		ResultSet coursesRS = dlink.executeQuery(selectCourses,false);
		coursesRS.first();
		String corlocal = "";
		boolean skip = false;
							
		// Same loop as getCourses: rows whose trcorlocal is null throw on trim() and are left out.
		do
		{
			skip = false;
							
			try
			{
				corlocal = coursesRS.getString("trcorlocal").trim();
							
			}//end try
			catch (NullPointerException e)
			{
				skip = true;
			}//end catch NullPointer			
							
			if(!skip)
			{
				pc.addElement(corlocal);
			}//end if
			
		}//end do
		while (coursesRS.next());
						
		coursesRS.close();
	}//end try		
	catch ( SQLException sqle )
	{
		System.out.println( "SQLException: " + sqle + 
		""+sqle.getMessage());
	}//end catch SQLException 
}//end getTranscriptCourses

/**
 * <b> getDistricts </b>
 * <i> Get info for Districts combo box </i>
 * */
private PAMSComboBox getDistricts()
{
		Vector districtVector = new Vector(1,1);
		String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";

		try
		{
			ResultSet districtsRS = dlink.executeQuery(selectDistricts,false);
			districtsRS.first();
			String dist = "";
			
			// Without the pk flag, every distinct spdistrict is offered. With it, only the
			// district from secadd is offered, although the query still runs and its result is
			// closed.
			if(!hasKP)
			{//for non KP use only
				do
				{
					boolean skip = false;

					try
					{
						dist = districtsRS.getString("spdistrict").trim();
					}
					catch (NullPointerException e)
					{	skip = true;	}
						
					if(!skip){
						districtVector.addElement(dist);
					}
				}
				while (districtsRS.next());
			}//end if(!KP)
			else
			{
				districtVector.addElement(DISTRICT);
			
			}//end else KP
			
			districtsRS.close();
		}			
		catch ( SQLException sqle )
		{
			System.out.println( "SQLException: " + sqle.getMessage());
		}
		
	return (new PAMSComboBox(districtVector));
}//end getDistricts

/**
 * <b> getSchools </b>
 * <i> Get info for Schools combo box </i>
 * */
private PAMSComboBox getSchools()
{
	PAMSComboBox tempBox = new PAMSComboBox();
	String selectSchools =
	"SELECT DISTINCT spschool,spname FROM sponsor "+
	"WHERE spschool IS NOT NULL AND "+
	"spyear = '"+YEAR+"' "+
	"ORDER BY spschool";

	try
	{
		ResultSet schoolsRS = dlink.executeQuery(selectSchools,false);
		schoolsRS.first();

		// For school number 700, every school in sponsor for YEAR is listed. Any other school sees
		// only its own entry. Each entry is "number name", the shape getFromSetup splits apart.
		if(SCHOOLNUM.equals("700"))
		{
			do
			{
				// A null column becomes an empty string, so a row lacking a name yields "123 "
				// instead of throwing.
				String schoolNum = (schoolsRS.getString("spschool")!=null)?
				schoolsRS.getString("spschool").trim():"";
				String schoolName = (schoolsRS.getString("spname")!=null)?
				schoolsRS.getString("spname").trim():""; 
				tempBox.addItem(schoolNum+" "+schoolName);
			}
			while (schoolsRS.next());
		}
		else
			tempBox.addItem(SCHOOLNUM+" "+SCHOOLNAME);
		}
	catch ( SQLException sqle )
	{
		System.out.println( "SQLException: " + sqle);
	}
	return tempBox;
}//end getSchools

/**
 * <b> getYears </b>
 * <i> Get info for Year combo box </i>
 * */
private PAMSComboBox getYears()
{
	int nextyr,lastyr,yearLen,num,a;
        
	PAMSComboBox tempBox = new PAMSComboBox();
		
	// Builds fifteen two-digit year pairs, wrapping at 100. Example with YEAR "0809": lastyr = 8,
	// which is below 12, so it becomes 108 and then 96. The loop then produces "9697", "9798",
	// "9900", "0001" and so on up to "1011".
	lastyr = Integer.parseInt(YEAR.substring(0,2));
		
	// Adding 100 before subtracting 12 keeps the start value from going negative for early years.
	// The loop below takes it back under 100.
	if(lastyr<12)
		lastyr +=100;
			
	lastyr = lastyr - 12;
	String stuyear;
	String stunyear;
				
	for(a=0;a<15;a++)
	{
		if(lastyr>=100)
			lastyr-=100;
					
		stuyear = Integer.toString(lastyr);
		yearLen = stuyear.length();
					
	
		// Left-pads to two digits, so 1 becomes "01" and each item is always four characters.
		for(int b=yearLen;b<2;b++)
			stuyear="0"+stuyear;
					
		nextyr = lastyr+1;
					
		if(nextyr>=100)
			nextyr-=100;
					
		stunyear = Integer.toString(nextyr);
		yearLen = stunyear.length();
					
		for(int b=yearLen;b<2;b++)
			stunyear="0"+stunyear;
					
		stuyear = stuyear+stunyear;
		tempBox.addItem(stuyear);	
		lastyr++;
	}//end for
		
	PAMSComboBox tempBox2 = new PAMSComboBox();
	num = tempBox.getItemCount();
		
	// Copies the items in reverse, newest first. The loop runs from the last index down to 1, so
	// index 0 is not copied. With the example above, the list runs "1011" down to "9798".
	for(a=--num;a>0;a--)
	{
		tempBox.setSelectedIndex(a);
		tempBox2.addItem(tempBox.getSelectedItem());
	}
	// Selects the current year if that text is among the items. Because the box is editable, the
	// user can still type another year.
	tempBox2.setSelectedItem(YEAR);
	tempBox2.setEditable(true);

	return tempBox2;
}//end getYears

/**
 * <b> saveSetup </b>
 * <i> Save the user's interactions for future use </i>
 * */
public void saveSetup()
{
    // String.valueOf turns a null reference into the text "null", which is mapped back to empty.
    // This is the case for LoginS when the pk flag is not "Y".
    String securityDistrict = String.valueOf(DISTRICT).trim();
				
    if(securityDistrict.equals("null"))
	securityDistrict = "";
                                        
    String securitySchool = String.valueOf(SCHOOLNUM).trim();
                                                
    if(securitySchool.equals("null"))
	securitySchool = "";
            
    String securityLogin = String.valueOf(LoginS).trim();
            
    if(securityLogin.equals("null"))
	securityLogin = "";

    myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "trCourseNameChanger2", Master.getConnection());

    try
    {
        // Stores the values copied from the screen by getFromSetup. The school is saved as "number
        // name" so it matches a schoolCmbo item on reload. Failures are ignored.
        myPreferences.setPreference("Year", YEAR);
        myPreferences.setPreference("District", DISTRICT);
        myPreferences.setPreference("School", SCHOOLNUM + " " + SCHOOLNAME);
    }
    catch(Exception pref) {}

}//end saveSetup

/**
 * <b> loadSetup </b>
 * <i> Load the user's interactions from a previous save </i>
 * */
public void loadSetup()
{
    String securityDistrict = String.valueOf(DISTRICT).trim();
	
    if(securityDistrict.equals("null"))
	securityDistrict = "";

    String securitySchool = String.valueOf(SCHOOLNUM).trim();

    if(securitySchool.equals("null"))
	securitySchool = "";

    String securityLogin = String.valueOf(LoginS).trim();

    if(securityLogin.equals("null"))
	securityLogin = "";
                                
    myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "trCourseNameChanger2", Master.getConnection());

    try
    {
        // Stored preferences are tried first. Any exception from them switches to the text-file
        // setup below.
        yearCmbo.setSelectedItem(myPreferences.getPreference("Year"));
        districtCmbo.setSelectedItem(myPreferences.getPreference("District"));
        schoolCmbo.setSelectedItem(myPreferences.getPreference("School"));
    }
    catch(Exception prefError)
    {
        String line;
	FileReader fr = null;
	BufferedReader br = null;
	String textFile="txt/trCourseStp.txt";

        try
        {
            // The file is expected to hold three lines: year, district, school. A missing line is
            // read as an empty selection.
            fr = new FileReader(textFile);
            br = new BufferedReader(fr);
        }
        catch(FileNotFoundException fnfe)
        {
            // With no file, the district and school from checkSecurity are selected instead and
            // written as preferences, so the next load can read them.
            districtCmbo.setSelectedItem(DISTRICT);
            schoolCmbo.setSelectedItem(SCHOOLNUM);

            try
            {
                myPreferences.setPreference("District", districtCmbo.getSelectedItem().toString());
                myPreferences.setPreference("School", schoolCmbo.getSelectedItem().toString());
            } catch(Exception pref){}

            return;
        }

        try
	{
            line = br.readLine();
            line = (line!=null)?line.trim():"";	
            yearCmbo.setSelectedItem(line);

            line = br.readLine();
            line = (line!=null)?line.trim():"";
            districtCmbo.setSelectedItem(line);

            line = br.readLine();
            line = (line!=null)?line.trim():"";
            schoolCmbo.setSelectedItem(line);

            // Values read from the file are copied into preferences, so later loads use the
            // preference store.
            try
            {
                myPreferences.setPreference("Year", yearCmbo.getSelectedItem().toString());
                myPreferences.setPreference("District", districtCmbo.getSelectedItem().toString());
                myPreferences.setPreference("School", schoolCmbo.getSelectedItem().toString());
            } catch(Exception pref){}

		}
		catch (IOException ioe) {}
		finally
		{
                    try
                    {
			// Both readers are closed in finally, whether or not reading failed. A close error is
			// ignored.
			if(fr != null)
                            fr.close();
			fr = null;

			if(br != null)
                            br.close();
			br = null;

			textFile = null;
                    } catch (IOException ioe) {}
		}
		return;
        }
}//end loadSetup

/**
 * <b> sqlText </b>
 * <i> Doubles single quotes so a value can sit inside a quoted SQL literal </i>
 * */
private static String sqlText(String value)
{
	// Doubles each single quote so a value fits inside a quoted SQL literal. For example, it's
	// becomes it''s.
	return value.replace("'", "''");
}//end sqlText

/**
 * <b> actionPerformed </b>
 * <i> Listens for user to click buttons </i>
 * */
public void actionPerformed(ActionEvent e)
{
	Object obj = e.getSource();
	if(obj.equals(changeButton))
	{
		setCursor(wCURSOR);//Set Cursor to Wait
		// The screen is copied into the fields and the setup saved before any statement is built.
		// The WHERE clauses therefore use the values the user just chose, not the ones loaded
		// earlier.
		getFromSetup();
		saveSetup();
		setCursor(dCURSOR);//Set Cursor to Default
		
		String[] updateGRCourses = new String[5];
		// n holds the dialog answer: 0 is the YES option of showYesnoDlg, and 1 stands for no. It
		// is reset to 1 after every pair, so a yes for one pair cannot carry over to a later pair
		// that is blank or declined.
		int n = 1;
		try
		{
			for(int i=0; i<5; i++)
			{	
				// Only pairs with both names chosen are offered for confirmation. A pair with
				// either side blank gets a null statement, which runIT skips.
				if ((!(oldCourse[i].equals(""))) && (!(newCourse[i].equals(""))))
				{
					n = showYesnoDlg("Are you sure you wish to change all '"+oldCourse[i]+"'"+" to '"+newCourse[i]+"'?");
				}
				else
					updateGRCourses[i] = null;
					
				if (n == 0)
				{
					// Every update is limited to DISTRICT. For example, renaming A to B with
					// school 123 and a blank student gives: UPDATE transcpt SET trcorlocal = 'B'
					// WHERE trcorlocal = 'A' AND trdistrict = '...' AND trschool = '123'.
					updateGRCourses[i] = "UPDATE transcpt SET "+
					"trcorlocal = '"+sqlText(newCourse[i])+"' "+
					"WHERE "+
					"trcorlocal = '"+sqlText(oldCourse[i])+"' "+
					"AND trdistrict = '"+sqlText(DISTRICT)+"' "; 
						
					// School number 700 gets no school filter, so the rename covers every school
					// in the district.
					if(!SCHOOLNUM.equals("700"))
					{
						updateGRCourses[i]+=
						"AND trschool = '"+sqlText(SCHOOLNUM)+"' ";
					}//end if

					// A blank Sidno field means every student. Otherwise only that trsidno's
					// records change.
					if(!studentNUM.equals(""))
					{
						updateGRCourses[i]+=
						"AND trsidno = '"+sqlText(studentNUM)+"' ";
					}//end if 
				}
				else
					updateGRCourses[i] = null;
						
				n = 1;
			}
		}
		catch (NullPointerException npe)
		{
			System.out.println("NullPointerException: "+npe);
			return;
		}
		
		setCursor(wCURSOR);//Set Cursor to Wait
		
		// The backup is optional. If the user chooses it and it fails, the method returns before
		// runIT, so nothing is renamed.
		int m = showYesnoWarnDlg("Press yes to backup transcript files.\n\nWARNING: Making a backup will slow your system for up to several minutes.");
					
		if (m == 0)
		{
			if (!backupTranscriptFile())
			{
				setCursor(dCURSOR);//Set Cursor back to Default
				showErrorDlg("Backup of transcript file failed.\nNo course names were changed.");
				return;
			}
		}
			
		setCursor(dCURSOR);//Set Cursor back to Default
		runIT(updateGRCourses);
		showInfoDlg("Name change procedure is complete.");
	}//end if-changeButton
	else if(obj.equals(quitButton))
		dispose();
}//end actionPerformed

/**
 *<b> getFromSetup </b> 
 *	<i> retrieve set-up values from screen </i>
 */
public void getFromSetup()
{
	YEAR = yearCmbo.getSelectedItem().toString().trim();

	// The selected school item is expected to be "number name" with a three-character number. For
	// example, "123 Name" gives SCHOOLNUM "123" and SCHOOLNAME "Name". A shorter item makes
	// substring throw.
	SCHOOLNUM = schoolCmbo.getSelectedItem().toString().substring(0,3).trim();
	SCHOOLNAME = schoolCmbo.getSelectedItem().toString().substring(4).trim();
		
	DISTRICT = districtCmbo.getSelectedItem().toString().trim();
		
	studentNUM = studentTxt.getText().toString().trim();
		
	for(int i = 0; i < 5; i++)
	{
		// Every box has a non-null selection because each starts with the blank entry, so
		// toString() is safe to call here.
		oldCourse[i] = originalTxt[i].getSelectedItem().toString().trim();
		newCourse[i] = desiredCmbo[i].getSelectedItem().toString().trim();
	}//for
}//end getFromSetup

/**
 *<b> backupTranscriptFile </b>
 * <i> backup transcript file </i>
 */
protected boolean backupTranscriptFile()
{
	// The file name joins the school name with a month-day-year stamp and a 12-hour hour and
	// minute, so backups for different schools or times get different names.
	SimpleDateFormat sdf = new SimpleDateFormat("MMddyy.hhmm");
	String dateb = sdf.format(new Date());
        
	// Asks the database to copy the whole transcpt table to a file under /tmp. The name is quoted
	// with sqlText because SCHOOLNAME may contain a quote.
	String copyBackup = "copy transcpt to '/tmp/transcpt" + sqlText(SCHOOLNAME + dateb) + ".out'";
	try
	{
            // Returns true only if executeUpdate completed without a SQLException. The caller
            // relies on that to decide whether renaming may go ahead.
            dlink.executeUpdate(copyBackup, false);
            return true;
	}
	catch ( SQLException e )
	{
            System.out.println( "SQLException: " + e + " "+copyBackup);
            return false;
	}
}//end backupTranscriptFile

/**
 *<b> runIT </b> 
 *	<i> run sql updates </i>
 *		
 *@param <b>sql</b> <i> String[] - array of SQL-Updates </i>
 */
public void runIT(String[] sql)
{
	int total = 0;
	// Statements run one by one and independently. A failure is logged and the loop moves on, so
	// earlier updates stay applied. total sums only the row counts returned by statements that
	// succeeded.
	for(int i = 0; i<sql.length; i++)
	{
		try
		{
			System.out.println("sql"+i+" = "+sql[i]);
							
			// Null entries are skipped. These come from blank or declined pairs in
			// actionPerformed.
			if (sql[i] != null){
				int n = dlink.executeUpdate(sql[i],false);
				total = total + n;
			}
		}//end try
		catch(SQLException e)
		{
			System.out.println( "SQLException: " + e + " sql"+i+": "+sql[i]);
		}//end catch (SQLException e)
		catch(NullPointerException e)
		{
			System.out.println( "NullPointerException: " + e + " sql"+i+": "+sql[i]);
		}//end catch (NullPointerException e)
	}//end for

	// The total is shown even when every statement was null or failed; in that case it reads 0.
	showInfoDlg("A TOTAL of "+total+" records were changed.");
}//end runIT

/**
 *<b> showErrorDlg </b> 
 *	<i> shows an Error Dialog Box</i>
 *		
 *@param <b>msg</b> <i> String - message to be displayed </i>
 */
public void showErrorDlg(String msg)
{
	JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
}//end showErrorDlg

/**
 *<b> showWarningDlg </b> 
 *	<i> shows a Warning Dialog Box</i>
 *		
 *@param <b>msg</b> <i> String - message to be displayed </i>
 */
public void showWarningDlg(String msg)
{
	JOptionPane.showMessageDialog(null,msg,"Warning",JOptionPane.WARNING_MESSAGE);
}//end showWarningDlg

/**
 *<b> showInfoDlg </b> 
 *	<i> shows an Information Dialog Box</i>
 *		
 *@param <b>msg</b> <i> String - message to be displayed </i>
 */
public void showInfoDlg(String msg)
{
	JOptionPane.showMessageDialog(null,msg,"Information",JOptionPane.INFORMATION_MESSAGE);
}//end showInfoDlg

/**
 *<b> showYesnoDlg </b> 
 *	<i> shows a Option Dialog Box</i>
 *		
 *@param <b>msg</b> <i> String - message to be displayed </i>
 */
public int showYesnoDlg(String msg)
{
	int a;
	// Returns JOptionPane's answer: 0 for yes, 1 for no, and -1 if the dialog is closed. Callers
	// act only on 0.
	a = JOptionPane.showConfirmDialog(null,msg,"Please Confirm",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);

	return a;
}//end showYesnoDlg

/**
 *<b> showYesnoWarnDlg </b> 
 *	<i> shows a Option Dialog Box</i>
 *		
 *@param <b>msg</b> <i> String - message to be displayed </i>
 */
public int showYesnoWarnDlg(String msg)
{
	int a;
	// Same answer values as showYesnoDlg. The warning icon is used for the backup prompt in
	// actionPerformed.
	a = JOptionPane.showConfirmDialog(null,msg,"Please Confirm",JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE);

	return a;
}//end showYesnoWarnDlg

/**
 *<b> showConfirmDlg </b> 
 *	<i> shows a Confirm Dialog Box
 *		
 *@param <b>msg</b> <i> String - message to be displayed </i>
 */
public int showConfirmDlg(String msg)
{
	int a;
	// With OK_CANCEL_OPTION, 0 means OK and 2 means Cancel.
	a = JOptionPane.showConfirmDialog(null,msg,"Please Confirm",JOptionPane.OK_CANCEL_OPTION,JOptionPane.QUESTION_MESSAGE);

	return a;
}//end showConfirmDlg
}//end Class
