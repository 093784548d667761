package pams.emptran;

import PamsCoreLib.misc.manReader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import pams.EmpsubDB.EmpsubDB;
import pams.EmpsubDB.EmpsubDBListener;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PoleLayout;
import pams.misc.SysFile;
import pams.misc.emptDB;
import pams.misc.secadd;
import pams.misc.showDialog;

public class EmpTran extends JFrame implements EmpsubDBListener{

//-----------------------------------------------------------------------
//  INSTANCE VARIABLES

    HashMap reasonsHM = new HashMap();

    // construct commonly used classes

    JPanel navPanel = new JPanel();

    empTransEditorSetup setupScreen;

    private JFrame fra = new JFrame("");
    private Container conPane = null;


    // construct all labels

    private JLabel
        recnumL,
        teanameL,
        teassnL,
        subnameL,
        subssnL,
        sdateL,
        edateL,
        rcodeL,
        doctorL,
        daysL,
        hrsL,
        acctclassL,
        amountL,
        servicetypeL,
        schoolL,
        sentL,
        sentdateL,
        staffIdL,
        subIdL,
        DateLabelL,
        TimeLabelL,
        titleLabelL;

    // construct all text boxes

    private JTextField
        recnumT,
        teanameT,
        teassnT,
        subnameT,
        subssnT,
        sdateT,
        edateT,
        rcodeT,
        doctorT,
        daysT,
        reasDescT,
        hrsT,
        acctclassT,
        amountT,
        servicetypeT,
        schoolT,
        sentT,
        sentdateT,
        staffIdT,
        subIdT,
        LNameT,
        MidNameT,
        FNameT,
        MaidNameT,
        subLNameT,
        subMidNameT,
        subFNameT,
        subMaidNameT,
        districtT;
    // construct needed panels

    private JPanel titlePanel;

    private JPanel centerPanel;

    // construct the emptDB module we are using for this screen

    private emptDB emptdb = null;

    // set the frame name - title of the screen

    private String frameName = "Employee Transaction";

    // future

    private String myTable = "";

    // this screen pertains to district and school level data so...

    private String schoolDistS = "000";
    private String schoolNameS = "Unknown School";
    private String sdateS = "";
    private String edateS = "";
    private String currdateS = "";

    // define a default top/left-hand alignment for all controls

    private final int[] POLE_ALIGNMENT = {28, 75};

    private ResultSet resEmpsubRdbRS = null;

    private showDialog myDialog;

    // define the Popup color for all popup windows
    // the Panel

    public Color PopupColor = new Color(240, 247, 193);
    public Color PanelColor = new Color(240, 247, 193);
    private Color DialogColor = null;

//-----------------------------------
    private PAMSLabel
        LNameL = new PAMSLabel("Last Name"),
        MidNameL = new PAMSLabel("Middle Name"),
        FNameL = new PAMSLabel("First Name"),
        SuffixL = new PAMSLabel("Suffix"),
        TitleL = new PAMSLabel("Title");

    private PAMSComboBox
        SuffixC = new PAMSComboBox(), subSuffixC = new PAMSComboBox(),
        TitleC = new PAMSComboBox(), subTitleC = new PAMSComboBox();

    private boolean dialogOpen = false, subDialogOpen = false;

    private boolean hasKP = false;

    private KeyWatcher kw = new KeyWatcher();

    // define pole alignment for all the Dialogs that we will also use
    //dialog fields are shorter

    private final int[] DIA_POLE_ALIGNMENT = {20, 68};
    Master myMaster;

    SysFile sysFile = null;

    public Frame thisFrame;
    Container thisPane = null;

    private String schoolNumberS = "";
    private String Permit = "";



//---------------------------------------------------------------------------------
// CLASS CONTRUCTOR

public EmpTran(Master m){

//---------------------------------------------------------------------
// Get all the information from the master passed from the main menu


    myMaster = m;

    // now extract the user's information from the master

    try
    {

        schoolDistS = m.getDistrict();
        schoolNumberS = m.getSchool();
        schoolNameS = m.getSchoolName();

    }

    catch(Exception getSchInfoEx)
    {

        getSchInfoEx.printStackTrace();
        myDialog = new showDialog ( getContentPane(),
            "Unable to extract your school's information\n\n" +
            "from the master.", true );

    }

    // See if this user/school is subscribed to this program
    // This is only for school level keypal subscription

    if ( m.pk.equalsIgnoreCase("Y") )
    {

        // indicate that the system has keypal subscription...
        // and then ask for the user's level of security for this program

        hasKP = true;

        secadd thisAdd = new secadd(m, "Staff", "Employee Transaction Editor");

        // now check the permissions

        // store the specific permission for r/w passed back from secadd
        // along with the school and district numbers it passes back

        Permit = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS;
        schoolDistS = thisAdd.schoolDistrictS;

        // if permission is not granted

        if ( Permit.equals("NA") )
        {

            // construct the dialog
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));

            tempCon.setBackground(Color.lightGray);

            PAMSLabel WarningMessage = new PAMSLabel(
                "Permission Denied. If You " +
                "Feel This Is Incorrect, Please Contact " +
                "Administrator.", "", true, false);

            tempCon.add(WarningMessage);

            // closing the message also closes this frame

            messWindow.addWindowListener(new WindowAdapter(){

                // Closing the denial message disposes this frame as well.
                public void windowClosing(WindowEvent we){

                        dispose();

                    }

                }

            );


            // set size and display the jdialog

            messWindow.setBounds( 150, 250, 500, 50);

            // show the jdialog window

            messWindow.setVisible(true);

            return;

        }

    }

    // else not a keypal subscriber

    else
    {

        // this is no keypal subscriber
        // so just initialize permit variable to be RW for safety, it won't matter

        Permit = "RW";

    }


    // Add the window listener: calls the close operation

    addWindowListener(
          new WindowAdapter(){
                public void windowClosing(WindowEvent e) {
                      closeall();
                  }
          });


    //
    // initialize/fill all vars
    // that have been grabbed from master they may be trash!

    if ( schoolNumberS == null ){ schoolNumberS=""; } schoolNumberS = schoolNumberS.trim();
    if ( schoolDistS == null ){ schoolDistS=""; } schoolDistS = schoolDistS.trim();
    if ( schoolNameS == null ){ schoolNameS=""; } schoolNameS = schoolNameS.trim();

    // set some internal values
    // the internal conpane

    thisFrame = this; thisPane = getContentPane();

    // setup current date for default date

    try
    {

        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        GregorianCalendar realDate = new GregorianCalendar();
        // apply a pattern to the date format class
        dateform.applyPattern(dateformat);
        // now format the current date
        currdateS = dateform.format(realDate.getTime());

    }

    catch(Exception getcdate)
    {

        getcdate.printStackTrace();

    }

    if ( currdateS == null ){ currdateS=""; } currdateS = currdateS.trim();

    // Both ends of the default range are today's date, so the first setup dialog offers a one-day
    // range.
    sdateS = currdateS; edateS = currdateS;

    // set up the absence codes from the input files

    readInAbsenceCodes();
    if ( schoolNameS == null ){ schoolNameS=""; } schoolNameS = schoolNameS.trim();

    // instantiate the emptDB module

    emptdb = new emptDB(m);
    // This frame is registered as the listener so DBChange and DBClear keep the derived name and
    // reason boxes in step with the record.
    emptdb.addDBListener(this);


    // Set the list that is shown in the Box under DisplayField
    // this list is used to access the table


    Vector listelementsV = new Vector(1,1);

    listelementsV.addElement ( "etlname" );
    listelementsV.addElement ( "etfname" );

    // send the elements list to the box module listener

    emptdb.setBoxElements(listelementsV);

    listelementsV = null;

    // set the default ordering of the records in the forward or backward
	// direction through the records

    String[] order = new String[3];
    order[0] = "etlname";
    order[1] = "etfname";
    order[2] = "etsdate";

    // Records step by last name, then first name, then start date.
    emptdb.defaultOrder = order;

    // set up all the needed colors

    DialogColor = m.getDefaultColor(4);  // Dialog Background Color;
    PopupColor = m.getDefaultColor(1);  // Window Background Color;

    // set up the Content Pane Section of the Screen

    conPane = getContentPane();
    conPane.setLayout(new BorderLayout() );
    conPane.setBackground(PanelColor);

    // initialize the title panel

    setTitlePanel();

    // make the frame the correct size

    setSize( new java.awt.Dimension(800, 600) );
    setTitle ( "Employee/Substitute Transaction Editor        Site : " + schoolNumberS + " " + schoolNameS +
                "        Prog: EmpTran " + getVersion() );

    // set up the main center panel
    // with the lightgrey background and bevel border

    centerPanel = new JPanel();
    centerPanel.setBackground(Color.lightGray);
    centerPanel.setBorder(new BevelBorder( BevelBorder.LOWERED) );

    // set the layout manager to the poler manager

    PoleLayout Mainpl = new PoleLayout();

    centerPanel.setLayout(Mainpl);

    // set up the poles - first row

    int[] MainPoles1 = {85};

    Mainpl.setPoles(1, MainPoles1);

    recnumL = new JLabel( "Rec Num" );
    centerPanel.add("row=1,pole=1",recnumL);

    recnumT = new JTextField ( 4 );
    centerPanel.add("" , recnumT );

    recnumT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation( recnumT, "recnum" );

    // The record number is shown but cannot be edited.
    recnumT.setEnabled(false);

// - - - - -

    int[] MainPoles2 = POLE_ALIGNMENT;

    Mainpl.setPoles(2, MainPoles2);

    LNameT = new JTextField ( 15 );
    FNameT = new JTextField ( 15 );
    MidNameT = new JTextField ( 15 );
    SuffixC = new PAMSComboBox();
    TitleC = new PAMSComboBox();

    // Each name field is bound to its column and gets a key check from the KeyWatcher with the
    // limits 1 and 25.
    register (LNameT, "etlname", 1, 25);
    register (FNameT, "etfname", 1, 25);
    register (MidNameT, "etmidname", 1, 25);

    emptdb.addRelation(SuffixC, "etsuffix");
    emptdb.addRelation(TitleC, "ettitle");

// - - - - -

    subLNameT = new JTextField ( 15 );
    subFNameT = new JTextField ( 15 );
    subMidNameT = new JTextField ( 15 );
    subSuffixC = new PAMSComboBox();
    subTitleC = new PAMSComboBox();

    register (subLNameT, "etsublname", 1, 25);
    register (subFNameT, "etsubfname", 1, 25);
    register (subMidNameT, "etsubmidname", 1, 25);

    emptdb.addRelation(subSuffixC, "etsubsuffix");
    emptdb.addRelation(subTitleC, "etsubtitle");

// =========

    teassnL = new JLabel( "Teacher SSN" );
    centerPanel.add("row=2,pole=2",teassnL);

    teassnT = new JTextField ( 9 );
    centerPanel.add("" , teassnT );

    teassnT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation( teassnT, "etteassn" );

// - - - - -

    teanameL = new JLabel( "Teacher Name" );
    centerPanel.add("row=2,pole=1",teanameL);

    teanameT = new JTextField ( 25 );
    centerPanel.add("" , teanameT );

    teanameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    teanameT.setEditable(true);
    teanameT.setBackground(PopupColor);
    teanameT.addMouseListener(new java.awt.event.MouseAdapter(){

        public void mousePressed(MouseEvent e){

                teacherTextField_mousePressed(e);

            }

        }

    );

// =========

    int[] MainPoles3 = POLE_ALIGNMENT;

    Mainpl.setPoles(3, MainPoles3);

    subnameL = new JLabel( "Substitute Name" );
    centerPanel.add("row=3,pole=1",subnameL);

    subnameT = new JTextField ( 25 );
    centerPanel.add("" , subnameT );

    subnameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    subnameT.setEditable(true);
    subnameT.setBackground(PopupColor);
    subnameT.addMouseListener(new java.awt.event.MouseAdapter(){

        public void mousePressed(MouseEvent e){

    			subTextField_mousePressed(e);

    		}

        }

    );

// - - - - -

    subssnL = new JLabel( "Substitute SSN" );

    centerPanel.add("row=3,pole=2",subssnL);

    subssnT = new JTextField ( 9 );

    centerPanel.add("" , subssnT );

    subssnT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation( subssnT, "etsubssn" );

// =========

    int[] MainPoles4 = POLE_ALIGNMENT;

    Mainpl.setPoles(4, MainPoles4);

    sdateL = new JLabel( "Start Date" );
    centerPanel.add("row=4,pole=1",sdateL);

    sdateT = new JTextField (10);

    centerPanel.add("" , sdateT );

    sdateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(sdateT, "etsdate");

// - - - - -

    edateL = new JLabel( "End Date" );
    centerPanel.add("row=4,pole=2",edateL);

    edateT = new JTextField (10);
    centerPanel.add("" , edateT );

    edateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(edateT, "etedate");

// =========

    int[] MainPoles5 = POLE_ALIGNMENT;

    Mainpl.setPoles(5, MainPoles5);

    rcodeL = new JLabel( "Teacher Reason Code" );
    centerPanel.add("row=5,pole=1",rcodeL);

    rcodeT = new JTextField (2);

    FocusListener reasonListener = new FocusListener(){

        public void focusGained(FocusEvent fe){

            rcodeT_focusGained();

        }

        public void focusLost(FocusEvent fe){

            rcodeT_focusLost();

        }

    };

    // Leaving the reason box pads the code and refreshes the description next to it.
    rcodeT.addFocusListener(reasonListener);

    centerPanel.add("" , rcodeT );

    rcodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(rcodeT, "etrcode");

// - - - - - shows reason description

    reasDescT = new JTextField (20);
    centerPanel.add("" , reasDescT );

    reasDescT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // The description box is display only; its text is derived from the code.
    reasDescT.setEnabled(false);

// - - - - -

    doctorL = new JLabel( "Doctor's Excuse" );
    centerPanel.add("row=5,pole=2",doctorL);

    doctorT = new JTextField (2);
    centerPanel.add("" , doctorT );

    doctorT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(doctorT, "etdoctor");

// =========

    int[] MainPoles6 = POLE_ALIGNMENT;

    Mainpl.setPoles(6, MainPoles6);

    daysL = new JLabel( "Days Teacher Absent" );
    centerPanel.add("row=6,pole=1",daysL);

    daysT = new JTextField (4);
    centerPanel.add("" , daysT );

    daysT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(daysT, "etdays");

// - - - - -

    hrsL = new JLabel( "Hours Absent" );
    centerPanel.add("row=6,pole=2",hrsL);

    hrsT = new JTextField (4);
    centerPanel.add("" , hrsT );

    hrsT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(hrsT, "ethrs");

// =========

    int[] MainPoles7 = POLE_ALIGNMENT;

    Mainpl.setPoles(7, MainPoles7);

    acctclassL = new JLabel( "Accounting Classification" );
    centerPanel.add("row=7,pole=1",acctclassL);

    acctclassT = new JTextField (15);
    centerPanel.add("" , acctclassT );

    acctclassT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(acctclassT, "etacctclass");

// - - - - -

    amountL = new JLabel( "Amount Paid to Employee" );
    centerPanel.add("row=7,pole=2",amountL);

    amountT = new JTextField (8);
    centerPanel.add("" , amountT );

    amountT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(amountT, "etamount");

// =========

    int[] MainPoles8 = POLE_ALIGNMENT;

    Mainpl.setPoles(8, MainPoles8);

    servicetypeL = new JLabel( "Service Type" );
    centerPanel.add("row=8,pole=1",servicetypeL);

    servicetypeT = new JTextField (8);
    centerPanel.add("" , servicetypeT );

    servicetypeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(servicetypeT, "etservicetype");

// - - - - -

    schoolL = new JLabel( "School" );
    centerPanel.add("row=8,pole=2",schoolL);

    schoolT = new JTextField (6);
    centerPanel.add("" , schoolT );

    schoolT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(schoolT, "etschool");

// =========

    int[] MainPoles9 = POLE_ALIGNMENT;

    Mainpl.setPoles(9, MainPoles9);

    sentL = new JLabel( "Sent" );
    centerPanel.add("row=9,pole=1",sentL);

    sentT = new JTextField (2);
    centerPanel.add("" , sentT );

    sentT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(sentT, "etsent");

// - - - - -

    sentdateL = new JLabel( "Sent Date" );
    centerPanel.add("row=9,pole=2",sentdateL);

    sentdateT = new JTextField (10);
    centerPanel.add("" , sentdateT );

    sentdateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(sentdateT, "etsentdate");

// =========

    staffIdL = new JLabel( "Staff Id" );
    centerPanel.add("row=10,pole=1",staffIdL);

    staffIdT = new JTextField (10);
    centerPanel.add("" , staffIdT );

    staffIdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(staffIdT, "etstaffid");

// - - - - -

    JLabel districtL = new JLabel( "District" );
    centerPanel.add("row=10,pole=2",districtL);

    districtT = new JTextField (6);
    centerPanel.add("" , districtT );

    districtT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(districtT, "etdistrict");


// =========

    subIdL = new JLabel( "Sub Id" );
    centerPanel.add("row=11,pole=1",subIdL);

    subIdT = new JTextField (10);
    centerPanel.add("" , subIdT );

    subIdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
    emptdb.addRelation(subIdT, "etsubid");

// =========

    // == NAV PANEL and main gui build

    navPanel = new JPanel();

    // create the setup button that goes in the data navigation panel at the...
    // ...bottom of borderlayout for this screen

    JButton setupB = new JButton("Setup");
    setupB.setToolTipText("Click to change the setup options");
    setupB.setBorder(new BevelBorder(BevelBorder.RAISED) );
    setupB.setBackground(Color.lightGray);
    setupB.setMargin( new Insets(0,0,0,0) );
    setupB.setPreferredSize( new Dimension(55,27) );
    setupB.setFont(new Font("Sans Serif", Font.BOLD,12));

    setupB.addActionListener( new ActionListener(){

        public void actionPerformed(ActionEvent e)
        {

            try
            {

                // show the setup dialog wait for user entries then return
                // then check the values entered

                setupScreen = new empTransEditorSetup(EmpTran.this, true, sdateS, edateS, schoolDistS, schoolNumberS);

            }

            catch(Exception cancelaction)
            {

                cancelaction.printStackTrace();

            }

        }

    }

    );

    // replace the last two navigation buttons with the setup button

    try
    {

        navPanel = emptdb.getControlPanel();
        // Removing index 7 twice takes out the original components 7 and 8, because after the
        // first removal the later buttons shift down by one.
        navPanel.remove(emptdb.controlPanel.getComponent(7));
        navPanel.remove(emptdb.controlPanel.getComponent(7));

        // The setup button takes the place of the two removed buttons, at the end of the
        // navigation row.
        navPanel.add(setupB);

    }

    catch(Exception addsetupbutton)
    {

        addsetupbutton.printStackTrace();

    }

    // add the panels to the content plane and tell the region text

	// guarantee each of the following additions to the content pane
	// never causes an uncaught exception

	try
	{

	    conPane.add( titlePanel, BorderLayout.NORTH );
	    conPane.add( centerPanel, BorderLayout.CENTER );
	    // bottom panel of screen
	    conPane.add(navPanel, BorderLayout.SOUTH );

	}

	// otherwise print the error message stack

	catch( Exception e )
	{

	    e.printStackTrace();

	}

    // make everything in the frame visible

    setVisible(true);

    // show the setup dialog at start; later it is opened from the setup button

    setupScreen = new empTransEditorSetup(EmpTran.this, true, sdateS, edateS, schoolDistS, schoolNumberS);

}//.. end of class constructor





//--------------------------------------------------------------------------------------

// Internal Methods

    public void teacherTextField_mousePressed( MouseEvent e )
    {

        //Objects
        Object obj = e.getSource();

        //Initialization of Dialog

        if( dialogOpen == false)
        {

            dialogOpen = true;

            //Create a dialog

            final JDialog Dialog = new JDialog( this );

            LNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
            FNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));
            MidNameT.setBorder(new BevelBorder(BevelBorder.LOWERED));

            if( obj == teanameT )
            {

                Dialog.setTitle("Staff Name");

		// set the boxes from the recordset value

		try
		{

		    // throw get and then sets into the try so it throws to the catch

		    LNameT.setText( emptdb.rs.getString("etlname") );
		    FNameT.setText( emptdb.rs.getString("etfname") );
		    MidNameT.setText( emptdb.rs.getString("etmidname") );

		    // now look for suffix and title

		    String rsSuffixS = "";
		    String rsTitleS = "";

		    try
		    {

			// get the user's suffix

			rsSuffixS = emptdb.rs.getString("etsuffix");

			// get the user's title

			rsTitleS = emptdb.rs.getString("ettitle");

			// set the selected item in the combo box list based on the value


			SuffixC.setSelectedItem(rsSuffixS);

			TitleC.setSelectedItem(rsTitleS);

		    }

		    catch(Exception getEx)
		    {

			// no value in the table leave face value blank

			getEx.printStackTrace();
			SuffixC.setSelectedIndex(-1);
			TitleC.setSelectedIndex(-1);

		    }

		}

		catch(Exception setEx)
		{

		    setEx.printStackTrace();

                }

            }

            //Set Dialog
            Container dialogConPane = Dialog.getContentPane();

            //  Set the Pole Layout

            PoleLayout Dialogpl = new PoleLayout();
            dialogConPane.setLayout(Dialogpl);

            //Set Background Color

            dialogConPane.setBackground(DialogColor);

            //Pole Layout Dialog Poles

            int[] NamePoles1 = DIA_POLE_ALIGNMENT;

            Dialogpl.setPoles(1, NamePoles1);

            // The shared name labels can have only one parent in Swing, so adding them here moves
            // them out of the other name dialog if it is open.
            dialogConPane.add("row=1,pole=1", LNameL);

            dialogConPane.add("", LNameT);

            dialogConPane.add("row=1,pole=2", SuffixL);

            dialogConPane.add("", SuffixC);

            int[] NamePoles2 = DIA_POLE_ALIGNMENT;

            Dialogpl.setPoles(2, NamePoles2);

            dialogConPane.add("row=2,pole=1", FNameL);

            dialogConPane.add("", FNameT);

            dialogConPane.add("row=2,pole=2", TitleL);

            dialogConPane.add("", TitleC);

            int[] NamePoles3 = DIA_POLE_ALIGNMENT;

            Dialogpl.setPoles(3, NamePoles3);

            dialogConPane.add("row=3,pole=1", MidNameL);

            dialogConPane.add("", MidNameT);

            // Set Dialog Size and Location

            Dialog.setBounds(120, 130, 650, 112);

            //Set Dialog Visible

            Dialog.setVisible(true);

            // Set Action Listeners For WindowClosing

            Dialog.addWindowListener(new WindowAdapter(){

            public void windowClosing(WindowEvent e)
            {

                Dialog_windowClosing(obj);

            }

            }

            );

        }

        else {

            dialogOpen = false;

        }

    }

    public void subTextField_mousePressed( MouseEvent e )
    {

        //Objects
        Object obj = e.getSource();

        //Initialization of Dialog

        if( subDialogOpen == false )
        {

            subDialogOpen = true;

            //Create a dialog

            final JDialog subDialog = new JDialog( this );

            subLNameT.setBorder(new BevelBorder( BevelBorder.LOWERED) );
    	    subFNameT.setBorder(new BevelBorder( BevelBorder.LOWERED) );
    	    subMidNameT.setBorder(new BevelBorder( BevelBorder.LOWERED) );

            if( obj == subnameT )
            {

                subDialog.setTitle("Sub Name");

		// set the boxes from the recordset value

		try
		{

		    subLNameT.setText( emptdb.rs.getString("etsublname") );
		    subFNameT.setText( emptdb.rs.getString("etsubfname") );
		    subMidNameT.setText( emptdb.rs.getString("etsubmidname") );

		    // now look for suffix and title

		    String rsSuffixS = "";
		    String rsTitleS = "";

		    try
		    {

			// get the user's suffix

			rsSuffixS = emptdb.rs.getString("etsubsuffix");

			// get the user's title

			rsTitleS = emptdb.rs.getString("etsubtitle");

			// set the selected item in the combo box list based on the value

			subSuffixC.setSelectedItem(rsSuffixS);
			subTitleC.setSelectedItem(rsTitleS);

		    }

		    catch(Exception getEx)
		    {

			// no value in the table leave face value blank

			getEx.printStackTrace();
			subSuffixC.setSelectedIndex(-1);
			subTitleC.setSelectedIndex(-1);

		    }

		}

		catch(Exception setEx)
		{

		    setEx.printStackTrace();

                }

            }

            //Set Dialog
            Container subDialogConPane = subDialog.getContentPane();

            //  Set the Pole Layout

            final PoleLayout subDialogpl = new PoleLayout();
            subDialogConPane.setLayout(subDialogpl);

            //Set Background Color

            subDialogConPane.setBackground(DialogColor);

            //Pole Layout Dialog Poles

            final int[] NamePoles1 = DIA_POLE_ALIGNMENT;

            subDialogpl.setPoles(1, NamePoles1);

            // These are the same label objects used by the teacher dialog; adding them here takes
            // them from that dialog.
            subDialogConPane.add("row=1,pole=1", LNameL);

            subDialogConPane.add("", subLNameT);

            subDialogConPane.add("row=1,pole=2", SuffixL);

            subDialogConPane.add("", subSuffixC);

            final int[] NamePoles2 = DIA_POLE_ALIGNMENT;

            subDialogpl.setPoles(2, NamePoles2);

            subDialogConPane.add("row=2,pole=1", FNameL);

            subDialogConPane.add("", subFNameT);

            subDialogConPane.add("row=2,pole=2", TitleL);

            subDialogConPane.add("", subTitleC);

            final int[] NamePoles3 = DIA_POLE_ALIGNMENT;

            subDialogpl.setPoles(3, NamePoles3);

            subDialogConPane.add("row=3,pole=1", MidNameL);

            subDialogConPane.add("", subMidNameT);

            // Set subDialog Size and Location

            subDialog.setBounds(120,130,650,112);

            //Set subDialog Visible

            subDialog.setVisible(true);

            // Set Action Listeners For WindowClosing

            subDialog.addWindowListener(

                new WindowAdapter(){

                    public void windowClosing(WindowEvent e)
                    {

                        Dialog_windowClosing(obj);

                    }

                }

            );

        }

        else
        {
            subDialogOpen = false;
        }

    }


    void rcodeT_focusGained()
    {

    }

    void rcodeT_focusLost()
    {

        try
        {

	    // add leading 0's if less than 2 for absence code

	    if ( rcodeT.getText().length() < 2 )
	    {

		do
		{

		    rcodeT.setText( '0' + rcodeT.getText() );

		}

		while ( rcodeT.getText().length() < 2 );

	    }

	    // get the description from the manual and set the default

	    reasDescT.setText( getReasonDesc( rcodeT.getText() ) );

        }

        catch(Exception rcodeEx)
        {

            rcodeEx.printStackTrace();
            reasDescT.setText("");

        }

    }


    void setTitlePanel(){

	      // construct objects for the title panel altogether

	      try
	      {

		  JPanel tradeMarkPanel = new JPanel( new FlowLayout() );
		  titlePanel = new JPanel( new BorderLayout() );

		  titleLabelL = new JLabel();

              //-----------------------------------------------------------------------
              // set up the font for all the items

              titleLabelL.setText ( emptdb.master.getTrademark() + " - " + getFrameName() );

              titleLabelL.setFont ( new Font("Sans-Serif", Font.BOLD, 30) );

              // set the horiztonal text placement for the label and put it in the
              // center of the panel so it's not to left or scrunched

              titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);

              tradeMarkPanel.add(titleLabelL);

              // set the color for the panel

              tradeMarkPanel.setBackground(Color.lightGray);
              titlePanel.setBackground(Color.lightGray);

              // define the borders on the panel

              titlePanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );

              titlePanel.add( tradeMarkPanel, BorderLayout.CENTER );

          }

          catch( Exception settitle )
          {

              settitle.printStackTrace();

          }//.. end catch

    }//.. end of setTitlePanel method


    public String getFrameName(){ return frameName; }


    public void DBChange(pams.EmpsubDB.EmpsubDB db)
    {

        try
        {

            // Names and the reason text are filled only when a row is loaded; otherwise the three
            // derived boxes are cleared so they never show the previous record.
            if ( (emptdb.rs != null) && (db.recordLoaded()) )
            {

		// go get the teacher's name based on teacher's ssn number

		String myTeacherS = getTeacherName( emptdb.rs.getString("etteassn") );

		if ( myTeacherS == null ){ myTeacherS = ""; }
		myTeacherS = myTeacherS.trim();
		teanameT.setText( myTeacherS );

		// go get the substitutes name

		String mySubS = getSubName( emptdb.rs.getString("etsubssn") );

		if ( mySubS == null ){ mySubS = ""; }
		mySubS = mySubS.trim();
		subnameT.setText( mySubS );

		// get the absence code

		String absenceCode = emptdb.rs.getString("etrcode");

		if ( absenceCode == null ){ absenceCode = ""; }
		absenceCode = absenceCode.trim();

		String codedescS = "";

		// set the absence description in this box

		try
		{

		    // The stored code is looked up as it stands after trimming, with no padding, so a code
		    // saved as "5" does not find the "05" entry and shows "UNKNOWN REASON".
		    codedescS = (String) (reasonsHM.get(absenceCode));

		}

		catch(Exception convcodeerr)
		{

		    convcodeerr.printStackTrace();
		    System.out.println("exception convcodeerr is:  " + convcodeerr.toString() );

		}

		if ( codedescS == null ){ codedescS = ""; }
		codedescS = codedescS.trim();

		if ( codedescS.equals("") == false )
		{

		    reasDescT.setText(codedescS);

		}

		else
		{

		    reasDescT.setText("UNKNOWN REASON");

		}

            }

            // otherwise, make sure controls are blank

            else
            {

                try
                {

                    teanameT.setText("");
                    subnameT.setText("");
                    reasDescT.setText("");

                }

                catch(Exception clrscr)
                {

                    clrscr.printStackTrace();

                }

            }

        }

        catch(Exception ee)
        {

            ee.printStackTrace();

            // The error is added, shown, then removed, so it is reported once and not kept in the
            // master's list.
            emptdb.master.addError("Unable to access the teacher's ssn: system error " + ee);
            emptdb.master.SpitErrors();
            emptdb.master.removeError("Unable to access the teacher's ssn: system error " + ee);

        }

    }


    public String getTeacherName( String teaSSNS )
    {

        // format the name

        // return the name

        String returnNameS = "";

        try
        {

            if ( teaSSNS == null ){ teaSSNS = ""; }
            teaSSNS = teaSSNS.trim();

            // The SSN only decides whether a name is built; the name parts come from the current
            // row, not from a lookup by SSN.
            if ( teaSSNS.trim().equals("") == false )
            {

                // put the name together

		String lastName = emptdb.rs.getString("etlname");

		if ( lastName == null ){ lastName = ""; }
		lastName = lastName.trim();

		String firstName = emptdb.rs.getString("etfname");

		if ( firstName == null ){ firstName = ""; }
		firstName = firstName.trim();

		String midName = emptdb.rs.getString("etmidname");

		if ( midName == null ){ midName = ""; }
		midName = midName.trim();

		String suffix = emptdb.rs.getString("etsuffix");

		if ( suffix == null ){ suffix = ""; }
		suffix = suffix.trim();

		String title = emptdb.rs.getString("ettitle");

		if ( title == null ){ title = ""; }
		title = title.trim();

		// The five parts are joined with single spaces, so missing parts leave doubled or trailing
		// spaces; the caller trims only the ends.
		returnNameS = lastName + " " + firstName + " " +
				midName + " " + suffix + " " + title;

            }

        }
	catch(Exception ee)
        {

            ee.printStackTrace();

            emptdb.master.addError("Unable to access the teacher's name: system error " + ee);
            emptdb.master.SpitErrors();
            emptdb.master.removeError("Unable to access the teacher's name: system error " + ee);

        }

        return returnNameS;

    }


    public String getSubName( String subSSNS )
    {

        // format the name

        // return the name

        String returnNameS = "";

        try
        {

            if ( subSSNS == null ){ subSSNS = ""; }
            subSSNS = subSSNS.trim();

            // A blank substitute SSN gives an empty name even when the row holds substitute name
            // parts.
            if ( subSSNS.trim().equals("") == false )
            {

                // put the name together

		String lastName = emptdb.rs.getString("etsublname");

		if ( lastName == null ){ lastName = ""; }
		lastName = lastName.trim();

		String firstName = emptdb.rs.getString("etsubfname");

		if ( firstName == null ){ firstName = ""; }
		firstName = firstName.trim();

		String midName = emptdb.rs.getString("etsubmidname");

		if ( midName == null ){ midName = ""; }
		midName = midName.trim();

		String suffix = emptdb.rs.getString("etsubsuffix");

		if ( suffix == null ){ suffix = ""; }
		suffix = suffix.trim();

		String title = emptdb.rs.getString("etsubtitle");

		if ( title == null ){ title = ""; }
		title = title.trim();

		returnNameS = lastName + " " + firstName + " " +
				midName + " " + suffix + " " + title;

            }

        }

        catch(Exception ee)
        {

            ee.printStackTrace();

            emptdb.master.addError("Unable to access the substitues's name: system error " + ee);
            emptdb.master.SpitErrors();
            emptdb.master.removeError("Unable to access the substitues's name: system error " + ee);

        }

        return returnNameS;

    }


    public String getReasonDesc( String myReasonS )
    {

        // based on the manual find the reason string

        String returnDescS = "";

        try
        {

            if ( myReasonS == null ){ myReasonS = ""; }
            myReasonS = myReasonS.trim();

            // A blank code returns an empty string; a non-blank code returns its description or
            // "INVALID REASON CODE".
            if ( myReasonS.trim().equals("") == false )
	    {

	        try
		{

		    returnDescS = "INVALID REASON CODE";

	            String manDescS = "";

                    manDescS = (String) (reasonsHM.get(myReasonS));

		    if ( manDescS == null ){ manDescS = ""; }
		    manDescS = manDescS.trim();

		    // a known code gets its description

		    if ( manDescS.equals("") == false ){ returnDescS = manDescS; }

		}

		catch(Exception reasonEx)
		{

		    reasonEx.printStackTrace();
		    System.out.println("Unable to get reason code description, returning blank!!!");

		}

            }

        }
	catch(Exception ee)
        {

            ee.printStackTrace();

            emptdb.master.addError("Unable to determine the reason code description: system error " + ee);
            emptdb.master.SpitErrors();
            emptdb.master.removeError("Unable to determine the reason code description: system error " + ee);

        }

        return returnDescS;

    }

//.. end of method



//-------------------------------------------------------------------------

// internal methods

    void readInAbsenceCodes()
    {

        try
	 {

	     // index for the manual absence codes based on district

	     String absenceIndexS = "emp_absence_code";

	     if ( schoolDistS == null ){ schoolDistS=""; } schoolDistS = schoolDistS.trim();

	     // A known district reads its own manual index first; district 012 reads
	     // "emp_absence_code_012".
	     if ( !schoolDistS.equals("") ){ absenceIndexS = "emp_absence_code_" + schoolDistS; }

	     // only read the codes if the map is still empty

	     if ( reasonsHM == null || reasonsHM.size() < 1 )
	     {

		// get the vector from the document

		manReader mr = new manReader();

		Vector abscodesV = mr.getVector( absenceIndexS );

		// if no abscodes (the list starts with a blank entry) fall back to the default

		if ( abscodesV == null || abscodesV.size() < 2 )
		{

		    abscodesV = mr.getVector("emp_absence_code");

		    // Only a null fallback list returns early; an empty one goes on and leaves the map
		    // empty, which the check at the end reports.
		    if ( abscodesV == null )
		    {

			System.out.println("abscodesV is null");

			mr = null;

			return;

		    }

		}

		// free up memory

		mr = null;

		if ( abscodesV.size() < 1 )
		{

		    System.out.println ( "Check absence codes in manual." );

		}

		// now get them into the map

		for ( int eI = 0; eI < abscodesV.size(); eI++ )
		{

		    String cddescS = abscodesV.elementAt(eI).toString();

		    if ( cddescS == null ){ cddescS = ""; }
		    cddescS = cddescS.trim();

		    if ( cddescS.equals("") == false )
		    {

			// find the first blank delineating code from desc

			int spclocI = cddescS.indexOf( " ", 0 );

			// Only lines whose first space is at index 2 or later are kept, so the code is at
			// least two characters; "5 Sick" is skipped and "05 Sick leave" maps "05" to "Sick
			// leave".
			if ( spclocI > 1 )
			{

			    // split the code and desc

			    String cdS = cddescS.substring ( 0, spclocI );
			    String descS = cddescS.substring ( spclocI + 1 );

			    cdS = cdS.trim();
			    descS = descS.trim();

			    // add the pair to the hashmap

			    reasonsHM.put ( cdS , descS );

			}

		    }

		}

	     }

	}

	// end of try

	catch(Exception ex)
	{

	    ex.printStackTrace();

	    System.out.println ( "Exception is: " + ex + " - unable to get abscodesV in 'readInAbsenceCodes'" );

	}

	// check the map for values and show an error

	if ( reasonsHM == null || reasonsHM.isEmpty() )
	{

	    myDialog = new showDialog(getContentPane(),
		"Unable to generate the list of absence reason descriptions.", true);

	}

    }

//----------------------------------------------------------------------------------------------

    // overridden field methods required and unique to this file

    public boolean DBDelete( pams.EmpsubDB.EmpsubDB Edb)
    {

	      // Deletes are always allowed here with no check.
	      return true;

    }//.. end of DBDelete method

    public boolean DBSave( pams.EmpsubDB.EmpsubDB Edb)
    {

	      // Saves are always allowed here with no check.
	      return true;

    }//.. end of DBSave method


    public void DBClear( pams.EmpsubDB.EmpsubDB db ){

	      // Clearing a record also blanks the three derived boxes, which are not bound to columns.
	      teanameT.setText("");
        subnameT.setText("");
	      reasDescT.setText("");

    }



// links the field to its table column and adds a key check to it

private void register( JTextComponent jtc, String fieldName, int keyVal1, int keyVal2 ){

      // The field is bound to the column before the key check is added.
      emptdb.addRelation( jtc, fieldName );

      kw.addKeyCheck( jtc, keyVal1, keyVal2 );

}//_______________________________________________________________________________



private void Dialog_windowClosing(Object obj)
{

	// rebuild the name shown in the teacher or substitute box

	if( obj == teanameT || obj == subnameT )
	{

	       doFormattedName(obj);

	}

	if(obj == teanameT)
	{

		// Focus moves to the matching SSN box after the name is rebuilt.
		teassnT.requestFocus();

	}//.. end of if

	if(obj == subnameT)
	{

		subssnT.requestFocus();

	}//.. end of if

}//.. end of Dialog_windowClosing event method


private void doFormattedName( Object obj )
{

	String Name = "", Suffix = "";

	//Get the name fields for the teacher or the substitute
	JTextField myLNameT = new JTextField();
	JTextField myFNameT = new JTextField();
	JTextField myMidNameT = new JTextField();

	PAMSComboBox mySuffixC = new PAMSComboBox();



	if(obj == teanameT)
	{

		myLNameT = LNameT;
        myFNameT = FNameT;
        myMidNameT = MidNameT;

        mySuffixC = SuffixC;

	}

	else
	{

		myLNameT = subLNameT;
		myFNameT = subFNameT;
		myMidNameT = subMidNameT;

		mySuffixC = subSuffixC;

	}

	// now check the last name for data

        if ( myLNameT == null || myLNameT.getText().trim().equals("") )
        {

            // set the text box to blank and end

            if( obj == teanameT )
	    {

		      teanameT.setText("");

	    }

	    else if( obj == subnameT )
	    {

		      subnameT.setText("");

	    }

	    // fall down to prevent further formatting

	    return;

        }//.. if

        // otherwise name exists

	else
	{

	    //Attach LName And Adjust Length of String
	    Name = Name + myLNameT.getText().trim();
	    Name = Name.trim();

		//Check to See If There Is An Suffix
		if( mySuffixC.getSelectedItem() != null &&
		mySuffixC.getSelectedIndex() != 0 )
		{

		    //Attach A Space
		    Name = Name + " ";

		}

		else
		{

		    //Adjust Length of String
		    Name = Name + " ";

		}

		//Extract Suffix
		if ( mySuffixC.getSelectedItem() != null &&
		    mySuffixC.getSelectedIndex() != 0 )
		{

		    //Attach Suffix And Extract Out Of Comboboxes
		    Suffix = Suffix + (String) mySuffixC.getSelectedItem();
		    Suffix = Suffix.trim();
		    // Only the first word of the combo item is used; "JR Junior" gives "JR".
		    StringTokenizer st = new StringTokenizer( Suffix, " " );
		    Suffix = st.nextToken().toString();

		    // The result reads last, suffix, first, middle; Smith, JR, John, Paul gives "Smith JR
		    // John Paul".
		    Name = Name + Suffix + " ";

		}//.. if

		// else no suffix
		else{ Name = Name + ""; }

		//Check To See If ther Is Any First Name
		if ( myFNameT != null &&
		    !myFNameT.getText().trim().equals("") )
		{

		    //Attach FName And Adjust Length of String
		    Name = Name + myFNameT.getText().trim();

		}

		// else no fname
		else{ Name = Name + ""; }

		//Check To See If ther Is Any Middle Name
		if ( myMidNameT != null &&
		    !myMidNameT.getText().trim().equals("") )
		{

		    //Attach A Space
		    Name = Name + " ";

		}

		// else no middlename
		else{ Name = Name + ""; }

		//Check To See If ther Is Any Middle Name
		if ( myMidNameT != null &&
		    !myMidNameT.getText().trim().equals("") )
		{

		    //Attach MidName And Adjust Length of String
		    Name = Name + myMidNameT.getText().trim();

		}

		// else no middlename
		else{ Name = Name + ""; }

		// set the text for the proper name box

		if(obj == teanameT)
		{

		     teanameT.setText(Name.trim());
               // The formatted name is also copied into the title label.
               setNameText(teanameT);

		}

		else if(obj == subnameT)
		{

		     subnameT.setText(Name.trim());
               setNameText(subnameT);

		}

	    }

    }//.. end of method


private void setNameText( JTextField myTextField )
{
  try
  {

     if( myTextField == null )
	 {
        return;
     }

     String s = myTextField.getText();

     // A value failing the null check writes a single space so the label keeps its height.
     if( !MiscFunctions.nullCheck(s) )
	 {
          titleLabelL.setText( " " );
       }

     else
	 {
          titleLabelL.setText( s );
      }

      return;

  }//.. end of try

  catch( Exception nameEx )
  {

    nameEx.printStackTrace();
    System.out.println( "Exception is: " + nameEx + " --- in 'setNameText' of 'EmpTran.java'" );
    return;

  }//.. end of catch

}//.. setNameText method




int getCombosSelectedIndex( PAMSComboBox myCombo, String searchValS )
{

    // take the input for the name to search for and find the
    // numbered element in the combo box with that value

    try
    {

        // check for null or empty

        if ( myCombo == null )
        {

            // A null combo or blank search value returns -1, the value for no selection.
            return -1;

        }

        if ( searchValS == null ){ searchValS = ""; }
        searchValS = searchValS.trim();

        if ( searchValS.equals("") )
        {

            return -1;

        }

        // else not null and can be searched

        int numListItemsI = myCombo.getItemCount();
        int currIndexI = 0;

        String wholeComboStrS = "";
        String comboStrS = "";

        // for each of the elements in the list

        while ( true )
        {

	    // get the string for that index

	    wholeComboStrS = (String) myCombo.getItemAt(currIndexI);

	    if ( wholeComboStrS == null ){ wholeComboStrS = ""; }
	    wholeComboStrS = wholeComboStrS.trim();

	    // get just the code

	    comboStrS = getComboBoxCode(wholeComboStrS);

	    if ( comboStrS == null ){ comboStrS = ""; }
	    comboStrS = comboStrS.trim();

	    // compare it with the value searched for

	    if ( comboStrS.equals(searchValS) )
	    {

		// return the current numbered element

		return currIndexI;

	    }

	    // increment the indexer

	    currIndexI = currIndexI + 1;

	    // The loop stops after the last index; no match returns -1.
	    if ( currIndexI > numListItemsI - 1 )
	    {

		break;

	    }

        }

    }

    catch(Exception allEx)
    {

        allEx.printStackTrace();
        System.out.println ( "Exception allEx is: " + allEx + " - in 'getCombosSelectedIndex" );

    }

    return -1;

}

String getComboBoxCode( String comboBoxValueS )
{

    // strips and returns the key code value from the name and code
    // within the combo box

    try
    {

        if ( comboBoxValueS == null ){ comboBoxValueS = ""; }
        comboBoxValueS = comboBoxValueS.trim();

        int spcLocI = comboBoxValueS.indexOf(" " , 0);

        // find blank space

        if ( spcLocI > -1 )
        {

            // get the value up to the first left blank

            comboBoxValueS = comboBoxValueS.substring( 0, spcLocI );

        }

        // no blank means no code

        else
        {

            return "";

        }

        if ( comboBoxValueS == null ){ comboBoxValueS = ""; }
        comboBoxValueS = comboBoxValueS.trim();

        return comboBoxValueS;

    }

    catch(Exception codesEx)
    {

        codesEx.printStackTrace();
        System.out.println ( "codesEx is: " + codesEx + " - in 'getComboBoxCode'" );
        System.out.println ( "returning blank" );

    }

    return "";

}

//-------------------------------------------------------------------------------------

// setup dialog for choosing the date range of the records to view

class empTransEditorSetup extends JDialog
{

    public String startdateS = "";
    public String enddateS = "";
    public String edistrictS = "";
    public String eschoolS = "";


    // Constructor of the class
    public empTransEditorSetup( JFrame frame, boolean modalBool, String instartdateS, String inenddateS,
        String indistS, String inschS )
    {

        // need to set the parent, title and modality

        super( frame, "Transaction Editor Setup", modalBool );

        try
        {

            // simply show the user the setup window for setting the dates

            startdateS = instartdateS;
            enddateS = inenddateS;
            edistrictS = indistS;
            eschoolS = inschS;

            if ( startdateS == null ){ startdateS=""; } startdateS = startdateS.trim();
            if ( enddateS == null ){ enddateS=""; } enddateS = enddateS.trim();
            if ( edistrictS == null ){ edistrictS=""; } edistrictS = edistrictS.trim();
            if ( eschoolS == null ){ eschoolS=""; } eschoolS = eschoolS.trim();

	       getContentPane().add( setmainP );
               setmainP.add( settopP, BorderLayout.NORTH );
               setmainP.add( setmidP, BorderLayout.CENTER );
               setmainP.add( setbotP, BorderLayout.SOUTH );

	       // This background value is read but not applied.
	       Color bg = EmpTran.this.PanelColor;

	       // colors of internal panel stuff

               settopP.setBackground(Color.lightGray);
               setmidP.setBackground(Color.lightGray);
               setbotP.setBackground(Color.lightGray);
               setbuttonP.setBackground(Color.lightGray);

               // set and format up the first label

               JLabel sdateL = new JLabel( "Start date" );

               // set and format up the second label

               JLabel edateL = new JLabel( "  End date" );

               // the date textfields start out with the passed dates

               final JTextField sdateTF = new JTextField( startdateS );
               final JTextField edateTF = new JTextField( enddateS );

		// set edit color on popup-able text fields

		sdateTF.setBackground(EmpTran.this.PopupColor);
		edateTF.setBackground(EmpTran.this.PopupColor);

        	// setup a listener that detects a press on the start date textfield
        	// this press means that user wants to enter a date

        	sdateTF.addMouseListener( new java.awt.event.MouseAdapter(){

                public void mousePressed(MouseEvent e){

        			showDate( sdateTF, getContentPane() );

                }

        		}

        	);//.. end of dateTF mouseListener


		// setup a listener that detects a press on the end date textfield
        	// this press means that user wants to enter a date

        	edateTF.addMouseListener( new java.awt.event.MouseAdapter(){

                public void mousePressed(MouseEvent e){

        			showDate( edateTF, getContentPane() );

                }

        		}

        	);//.. end of dateTF mouseListener



               // The date boxes open a calendar when pressed, with the typed text used as the
               // starting date.
               setmidP.setBorder( new TitledBorder( null,
                  "Select Date Range for Attendance Records To View Then Click 'OK'", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font( "Times", Font.BOLD, 12 ), Color.black ));

               // add the textfield to the panel
               setmidP.add( sdateL );
               setmidP.add( sdateTF );
               setmidP.add( edateL );
               setmidP.add( edateTF );

               JButton setokB = new JButton("OK");
               JButton setcancelB = new JButton("CANCEL");

               // add action listener to the ok button

               setokB.addActionListener( new ActionListener(){

			public void actionPerformed(ActionEvent e){

			    try
			    {

				// get entries from dialog

				startdateS = sdateTF.getText();
				enddateS = edateTF.getText();

				if ( startdateS == null ){ startdateS=""; } startdateS = startdateS.trim();
				if ( enddateS == null ){ enddateS=""; } enddateS = enddateS.trim();

				// set the parent's master copy of the date's

				sdateS = startdateS;
				edateS = enddateS;
				schoolDistS = edistrictS;
				schoolNumberS = eschoolS;

				// and move on

				if ( startdateS.equals("") == false &&
				    enddateS.equals("") == false && edistrictS.equals("") == false &&
				    eschoolS.equals("") == false )
				{

                                    // now call the filter to set the date only

				    String filterS = " (etsdate>='" + startdateS.replace("'", "''") + "' and etsdate<='" +
					enddateS.replace("'", "''") + "') ";

				    // add in the district and school number but only if keypal is true

				    if ( hasKP )
				    {

					filterS = filterS + " and etdistrict='" + edistrictS.replace("'", "''") + "' ";

				    }

				    // A school code of exactly "700" leaves the school clause out, so with keypal
				    // that selection filters by district and dates only.
				    if ( hasKP && eschoolS.equals("700") == false )
				    {

					filterS = filterS + " and etschool='" + eschoolS.replace("'", "''") + "' ";

				    }

				    // The filter is set before the clear calls so the records loaded next use the
				    // new range.
				    emptdb.setSchoolFilter( filterS );

				    emptdb.controlPanel.doClear();

				    // make sure current data is cleared

				    emptdb.Clear();

				}

				// else blank entries were encountered

				else
				{

				    String missS = "";

				    if ( startdateS.equals("") )
				    {

					missS = "Start date is empty\n";

				    }

				    if ( enddateS.equals("") )
				    {

					missS = missS + "End date is empty\n";

				    }

				    if ( edistrictS.equals("") )
				    {

					missS = missS + "District number is empty\n";

				    }

				    if ( eschoolS.equals("") )
				    {

					missS = missS + "School number is empty\n";

				    }

				    new showDialog ( EmpTran.this.getContentPane(),
					"Missing information to build the screen.\n\n" +
					missS, true );

				}

                            // The dialog closes in both branches; after a blank-field warning the
                            // old filter stays in force.
                            setVisible(false);
                            dispose();

			    }

			    catch(Exception okaction)
			    {

				okaction.printStackTrace();

			    }

			}

                    }

		);


               // and for the cancel button

               setcancelB.addActionListener( new ActionListener(){

			public void actionPerformed(ActionEvent e){

			    try
			    {

				// kill it

				setVisible(false);
				dispose();

			    }

			    catch(Exception cancelaction)
			    {

				cancelaction.printStackTrace();

			    }

			}

		    }

		);

               // add the ok and cancel buttons to the button row panel

               setbuttonP.add(setokB);
               setbuttonP.add(setcancelB);

		// add the button row panel to bottom panel

               setbotP.add(setbuttonP);

               // set the size of the setup window

               setSize ( 500, 125 );

               // try to center the window so user doesn't have to mouse over to it

               int xposI = 10; int yposI = 10;

               // frame

               try
               {

                    // Centers horizontally over the parent; an 800-wide frame and a 500-wide
                    // dialog give x = 150. The y value is worked out the same way from the
                    // heights.
                    xposI = frame.getSize().width/2 - this.getSize().width/2;

               }

               // leave xposI alone

               catch( Exception getxpos)
               {

                   getxpos.printStackTrace();

                   // nothing to do at this level

               }

               // frame
               // set position based on frame height

               try
               {

                   yposI = frame.getSize().height/2 - this.getSize().height/2;

               }

               // leave yposI alone

               catch( Exception getypos)
               {

                   getypos.printStackTrace();

                   // nothing to do at this level

               }

               // set the location of this setup screen

               setLocation( xposI, yposI );

		// set this visible

		setVisible(true);

            }

	    // catch errors

            catch( Exception setuperr )
            {

                setuperr.printStackTrace();

            }

        }// ..end of constructor

	//..........................................................................................
	// shows a calendar to allow for a date to be selected
	// and puts the chosen date in the text field

	void showDate( JTextField datetxt, Container inpane )
	{

	    String curDateStr = datetxt.getText();

	    // allow for truncated date of MMDDYY

	    try
	      {

		  // if supplied 6 digits in date

		  if ( curDateStr.length() == 6 )
		  {

		      String month = curDateStr.substring( 0 , 2 );

		      String day = curDateStr.substring( 2, 4 );

		      String year = curDateStr.substring( 4 , 6 );

		      curDateStr = month + '/' + day + '/' + year;

		  }//..

		  // if supplied 8 digits in date

		  else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
		  {

		      String month = curDateStr.substring( 0 , 2 );

		      String day = curDateStr.substring( 2, 4 );

		      String year = curDateStr.substring( 4 , 8 );

		      curDateStr = month + '/' + day + '/' + year;

		  }//..

		  // trim up this string

		  if ( curDateStr != null ){ curDateStr = curDateStr.trim(); }

		GetADate newDate = new GetADate( curDateStr );

		// the user may not have picked a date

		String newDateStr = newDate.UsersInputDate;

		// A cancelled pick gives no date; it is treated as an empty string before formatting.
		if ( newDateStr == null ){ newDateStr = ""; }

		FormatDate fd = new FormatDate(newDateStr);

		String formDateStr = fd.returnFormattedDate;

		// take off the time info

		formDateStr = MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 );

		String finDateStr = formDateStr;

		datetxt.setText( finDateStr );

	      }// .. end of try


	      // trap for errors

	      catch ( Exception showgetasofdateerr)
	      {

		  showgetasofdateerr.printStackTrace();

		  System.out.println( "exception showgetasofdateerr is:  " + showgetasofdateerr.toString() );

		  if ( inpane != null )
		  {

		      try
		      {

			  myDialog = new showDialog ( inpane,
			      "Unable to show the date dialog", true );

		      }

		      catch(Exception showaserr)
		      {

			  showaserr.printStackTrace();

		      }

		  }

	      }

	}

	//.. end of showDate method


	// constuct and define panels for choosing the start date and end date

        JPanel setmainP = new JPanel(new BorderLayout());
	JPanel settopP = new JPanel();

        JPanel setmidP = new JPanel(new GridLayout(1,4));



	JPanel setbotP = new JPanel( new GridLayout(1,1) );
        JPanel setbuttonP = new JPanel( new FlowLayout( FlowLayout.CENTER ) );


    }

    //..end of empTransEditorSetup class definition



    //*******************************************************************************

    String getVersion(){ return "v08.06.11.1 MLM"; }

        void closeall()
    {

        try
        {

            // Drops the references this frame holds when the window closes; the flags go back to
            // false.
            fra = null;
            conPane = null;
            recnumL = null;
            districtT = null;
            teanameL = null;
            teassnL = null;
            subnameL = null;
            subssnL = null;
            sdateL = null;
            edateL = null;
            rcodeL = null;
            doctorL = null;
            daysL = null;
            hrsL = null;
            acctclassL = null;
            amountL = null;
            servicetypeL = null;
            schoolL = null;
            sentL = null;
            sentdateL = null;
            recnumT = null;
            teanameT = null;
            teassnT = null;
            subnameT = null;
            subssnT = null;
            sdateT = null;
            edateT = null;
            rcodeT = null;
            doctorT = null;
            daysT = null;
            reasDescT = null;
            hrsT = null;
            acctclassT = null;
            amountT = null;
            servicetypeT = null;
            schoolT = null;
            sentT = null;
            sentdateT = null;
            staffIdL = null;
            subIdL = null;
            staffIdT = null;
            subIdT = null;
            titlePanel = null;
            centerPanel = null;
            emptdb = null;
            titleLabelL = null;
            frameName = null;
            DateLabelL = null;
            TimeLabelL = null;
            resEmpsubRdbRS = null;
            myTable = null;
            myDialog = null;
            PopupColor = null;
            DialogColor = null;
            PanelColor = null;
            LNameL = null;
            MidNameL = null;
            FNameL = null;
            SuffixL= null;
            TitleL = null;
            SuffixC = null;
            subSuffixC = null;
            TitleC = null;
            subTitleC = null;
            dialogOpen = false;
            subDialogOpen = false;
            kw = null;
            LNameT = null;
            MidNameT = null;
            FNameT = null;
            MaidNameT= null;
            subLNameT= null;
            subMidNameT= null;
            subFNameT= null;
            subMaidNameT= null;
            myMaster = null;
            sysFile = null;
            schoolDistS= null;
            schoolNameS= null;
            thisFrame= null;
            thisPane= null;
            hasKP = false;
            schoolNumberS= null;
            Permit = null;

        }

        catch ( Exception closeerr )
        {

            closeerr.printStackTrace();

        }

    }

}//end of class
