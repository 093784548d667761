package pams.sched;
import PamsCoreLib.misc.miscReadSponsorRecord;
import PamsCoreLib.sched.scGetSchedulingYear;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.ui.UIButton;

// --------  class scCorReq  ---------------------------------

                            public class scCorReq extends JFrame
implements Runnable
{
JRadioButton usestucodesRB, dontusestucodesRB;
        /**
         * Groups the 'use special codes' and 'don't use special codes' radio buttons.
         */
private ButtonGroup codeBG;
/**
 * Helper used to read and show the help text for the setup dialog.
 */
scUtility scu;
        PAMSComboBox stugdFromC, stugdToC;
        JRadioButton showrequonlyCB;
        String myRptSchoolNameS;
        Color panelbg, yellowColor;
PAMSComboBox yrC, distC, schoolC;
        String spedstusSidnos;
private int screenWidth, screenHeight;
Master master;
private String schoolYear;
        String origSchoolS;
        private String origDistrictS;
showDialog myDialog;
boolean firstSetBool;
        boolean useSpecCodesBool;
private boolean hasKP;
        boolean showcommsBool;
    // for setup
JDialog setupDialog;
        String savestuYrS;
String saveYrS;
private String saveYr1S;
String saveSchoolS;
private JScrollPane yrScroll;
/**
 * Multi-select list of years to load. Its contents are replaced each time setup is built.
 */
final JList yrList;
private String schoolNumberS;
String schoolDistrictS;

    /**
     * Builds and shows the setup dialog used for loading student requests.
     */
    void getSetup()
        {
        
        try
            {
            try
                {
                // If the utility cannot be created, scu stays null and the help-box step later
                // throws, which is caught there.
                scu = new scUtility();
                }
            catch( Exception initscu )
                {
                System.out.println( "in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString() );
                }

        firstSetBool = true;
        // The year is taken from the current date first, and only when no year is set yet. The
        // scheduling year from the database then overrides it, and the date-based value is kept
        // only if that lookup throws.
        if( schoolYear == null )
            schoolYear = "";
        schoolYear = schoolYear.trim();            
        if( schoolYear.equals( "" ) )
            {
GetCurrYear gc = new GetCurrYear();          
try
    {
    schoolYear = gc.getDate();
    }
catch( Exception getyr )
    {
    System.out.println( "exception getyr is:  " + getyr );
    }
gc = null;
        // get the school year
        if( schoolYear == null )
            schoolYear = "";
        schoolYear = schoolYear.trim(); 
        String saveyrS = schoolYear;
        try
            {
            scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
            schoolYear = sy.getSchoolYear();          
            sy = null;
            }
        catch (Exception getyr )
            {
            // Falls back to the date-based year so a failed scheduling-year lookup still leaves a
            // usable default.
            schoolYear = saveyrS;
            getyr.printStackTrace();
            }
        if( schoolYear == null )
            schoolYear = "";
        schoolYear = schoolYear.trim();

            // All three saved year fields start from the same resolved year. This happens only in
            // this branch, so an existing schoolYear leaves them as they were.
            this.saveYrS = schoolYear;
            savestuYrS = schoolYear;
            saveYr1S = schoolYear;
            }        
        JPanel diaMainPanel = new JPanel(new GridLayout(1,1));
        diaMainPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        diaMainPanel.setBackground( panelbg);
        JPanel choosersPanel = new JPanel(new GridLayout( 3, 1));
        choosersPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        choosersPanel.setBackground( panelbg);
        JPanel setuptopPanel = new JPanel( new GridLayout(1,2) );
        setuptopPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        setuptopPanel.setBackground( panelbg );
        
        JPanel yrSelPanel = new JPanel( new GridLayout(4,1) );
        yrSelPanel.setBackground( panelbg );
        
        JPanel loadYrPanel = new JPanel( new GridLayout(1,1) );
        loadYrPanel.setBackground( panelbg );
        
        JPanel midPanel = new JPanel(new GridLayout( 3, 4));
        midPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );
        midPanel.setBackground( panelbg);
        midPanel.setBorder( new TitledBorder( null, "", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), yellowColor ) );

        JPanel bottomPanel = new JPanel( new GridLayout(2,1));
        bottomPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        bottomPanel.setBackground( panelbg);

        JPanel checkPanel = new JPanel( new GridLayout(5,2));
        checkPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );
        checkPanel.setBackground( panelbg);

        JPanel buttonPanel = new JPanel( new FlowLayout(FlowLayout.CENTER));        
        buttonPanel.setBorder( new BevelBorder( BevelBorder.LOWERED) );        
        buttonPanel.setBackground( panelbg);


        setupDialog = new JDialog( this );     
        setupDialog.setTitle( "Setup for Request Loading" );

        UIButton setupOkButton = new UIButton( "Ok" );        
        setupOkButton.setBackground( panelbg );
        setupOkButton.setBorder( new BevelBorder( BevelBorder.RAISED) );

        // Saved setup values have to be loaded before the combo boxes are built, because the
        // selections below come from saveSchoolS and schoolDistrictS.
        getSetupValuesFromFile();

        yrC = new PAMSComboBox(getStuYears());
        yrList.setListData( getSelYears() );
        yrC.setEditable( true );
        try
            {
            yrC.setSelectedItem( schoolYear );
            }
        catch( Exception setyr )
            {
            setyr.printStackTrace();
            }
        yrC.setBorder( new BevelBorder( BevelBorder.RAISED) );
        yrC.setToolTipText( "Select or enter existing year to copy from" );
        yrC.addActionListener( new ScCorReqClosure27(this));
            
        
        yrList.setVisibleRowCount(5);
        yrList.setBorder( new BevelBorder( BevelBorder.LOWERED) );
        yrList.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
        yrScroll = new JScrollPane(
        yrList, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED); 
        yrList.addListSelectionListener(new ScCorReqClosure28(this));
            
        
        
        distC = new PAMSComboBox(getDists());
        distC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        distC.setToolTipText( "Select your district" );
        try
            {
            distC.setSelectedItem( schoolDistrictS);
            }
        catch (Exception setdistEx )
            {
            System.out.println( "exception setdistEx is:  " + setdistEx );
            }
        distC.addActionListener( new ScCorReqClosure29(this));
            
        schoolC = new PAMSComboBox( getSchools()  );
        schoolC.setEditable( true );
        schoolC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        schoolC.setToolTipText( "Select your school" );
        try
            {
            schoolC.setSelectedItem( saveSchoolS );
            }
        catch (Exception setschEx )
            {
            System.out.println( "exception setschEx is:  " + setschEx );
            }
        schoolC.addActionListener( new ScCorReqClosure30(this));
            
        // KP users outside school 700 / district 900 may not change school or district
        if( hasKP && !origSchoolS.equals( "700" ) )
            {
            schoolC.setEnabled( false );
            distC.setEnabled( false );
            }  
        if( hasKP && !origDistrictS.equals( "900" ) )
            {
            distC.setEnabled( false );    
            }  
            
        // saveSchoolS is replaced only after schoolC has been set from its earlier value, so the
        // combo shows the saved school while the sponsor lookup below uses schoolNumberS.
        saveSchoolS = schoolNumberS;
        try
            {
            miscReadSponsorRecord ms = new miscReadSponsorRecord();
            ResultSet tmpRS = ms.fetchSponsorRecord( saveYrS,
                             schoolDistrictS, saveSchoolS, master.getConnection(), "spname",  "" );
            // If the lookup throws, the school name keeps its previous value. It is then
            // normalised to a trimmed, non-null string below.
            myRptSchoolNameS = tmpRS.getString( "spname" );
            tmpRS = null;
            ms = null;
            }
        catch (Exception getschname )
            {
            getschname.printStackTrace();
            }
        if( myRptSchoolNameS == null )
            myRptSchoolNameS = "";
        myRptSchoolNameS = myRptSchoolNameS.trim();


        manualReader mread = new manualReader();
        Vector crsgradesV = new Vector(1,1);
        try
            {      
                // A failure here leaves the empty vector made above, so all four grade combo boxes
                // below are built empty rather than left null.
                crsgradesV = mread.getVector( "coursegrades" );
            // drop empty grade entries
            if( crsgradesV != null && crsgradesV.size() > 0 )
                {
                // The loop index steps back after each removal, so the element shifted into the
                // removed slot is checked too. With ["9", "", "", "10"], both blanks go and ["9",
                // "10"] is left.
                for( int tI=0; tI < crsgradesV.size(); tI++ )
                    {
                    String cgdS = crsgradesV.elementAt(tI).toString();
                    if( cgdS == null )
                        cgdS = "";
                    cgdS = cgdS.trim();
                    if( cgdS.equals("") )
                        {
                        crsgradesV.removeElementAt(tI);
                        tI--;
                        }
                    }                
                }
            }
        catch (Exception getcrsgrades )
            {
            System.out.println( "exception getcrsgrades is:  " + getcrsgrades.toString() );
            }
        mread = null;

        stugdFromC = new PAMSComboBox( crsgradesV  );
        stugdToC = new PAMSComboBox( crsgradesV  );

        stugdFromC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        stugdFromC.setToolTipText( "Select starting student grade to process" );
        stugdFromC.addActionListener( new ScCorReqClosure31(this));
            
        stugdToC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        stugdToC.setToolTipText( "Select ending student grade to process" );
        stugdToC.addActionListener( new ScCorReqClosure32(this));
            

        PAMSComboBox coursegdFromC = new PAMSComboBox( crsgradesV  );
        PAMSComboBox coursegdToC = new PAMSComboBox( crsgradesV  );
        // This only drops the local reference. The four combo boxes were all built from this same
        // vector before it was released.
        crsgradesV = null;

        coursegdFromC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        coursegdFromC.setToolTipText( "Select starting course grade for selection" );
        coursegdFromC.addActionListener( new ScCorReqClosure33(this,coursegdFromC, coursegdToC));
        coursegdToC.setBorder( new BevelBorder( BevelBorder.RAISED) );        
        coursegdToC.setToolTipText( "Select ending course grade for selection" );
        coursegdToC.addActionListener( new ScCorReqClosure34(this,coursegdToC, coursegdFromC));

        JRadioButton inclSpecEdCB = new JRadioButton( "Include Special Ed", false);
        inclSpecEdCB.setBackground(panelbg);
        inclSpecEdCB.setForeground(Color.white);
        JRadioButton inclSpecEdOnlyCB = new JRadioButton( "Include Special Ed ONLY", false);
        inclSpecEdOnlyCB.setBackground(panelbg);
        inclSpecEdOnlyCB.setForeground(Color.white);
        inclSpecEdCB.setToolTipText( "Check to include special ed students" );
        inclSpecEdCB.setBorder( BorderFactory.createLoweredBevelBorder());
        inclSpecEdCB.addActionListener( new ScCorReqClosure35(this,inclSpecEdCB, inclSpecEdOnlyCB ) );

        inclSpecEdOnlyCB.setToolTipText( "Check to include special ed students ONLY" );
        inclSpecEdOnlyCB.setBorder( BorderFactory.createLoweredBevelBorder());
        inclSpecEdOnlyCB.addActionListener( new ScCorReqClosure36(this,inclSpecEdOnlyCB, inclSpecEdCB ) );

        JRadioButton inclLeaveCB = new JRadioButton( "Active students only", true);
        inclLeaveCB.setBackground(panelbg);
        inclLeaveCB.setForeground(Color.white);
        String showactivetipS = "<html><body>Active Students Only:<br><br> Check to include only active students.<br>Uncheck to process active AND inactive<br>students.<br></body></html>";
        inclLeaveCB.setToolTipText( showactivetipS );
        inclLeaveCB.setBorder( BorderFactory.createLoweredBevelBorder());
        inclLeaveCB.addActionListener( new ScCorReqClosure37(this,inclLeaveCB ) );
		JRadioButton skipObsCB = new JRadioButton( "Skip obsolete courses", true );
        skipObsCB.setBackground(panelbg);
        skipObsCB.setForeground(Color.white);
        String showobstipS = "<html><body>Skip Obsolete Courses:<br><br> Check to skip obsolete courses in courses listing.<br>Uncheck to include obsolete courses in courses listing.<br></body></html>";
        skipObsCB.setToolTipText( showobstipS );
        skipObsCB.setBorder( BorderFactory.createLoweredBevelBorder());
        skipObsCB.addActionListener( new ScCorReqClosure38(this,skipObsCB ) );
        usestucodesRB = new JRadioButton( "Special Codes");
        usestucodesRB.setBackground(panelbg);
        usestucodesRB.setForeground(Color.white);
        String showcdstipS = "<html><body>Select Student Codes:<br><br> Select this option to select special codes for limiting<br>students to process.  ONLY students with any one of the<br>selected codes will be available to load requests.<br>Un-select to not use the special codes to limit students.<br></body></html>";
        usestucodesRB.setToolTipText( showcdstipS );
        usestucodesRB.setBorder( BorderFactory.createLoweredBevelBorder());
        
        dontusestucodesRB = new JRadioButton( "Don't Use Special Codes");
        // Only the initial state is set here. Once the ButtonGroup below is in place, selecting
        // one of these buttons deselects the other.
        if( useSpecCodesBool )
            {
            usestucodesRB.setSelected( true );
            dontusestucodesRB.setSelected( false );
            }
        else
            {
            usestucodesRB.setSelected( false );
            dontusestucodesRB.setSelected( true );            
            }

        dontusestucodesRB.setBackground(panelbg);
        dontusestucodesRB.setForeground(Color.white);
        String shownocdstipS = "<html><body>Do not use student special codes:<br><br> Select this option if you do not wish to use student special codes<br>to limit the students available for scheduling.<br></body></html>";
        dontusestucodesRB.setToolTipText( shownocdstipS );
        dontusestucodesRB.setBorder( BorderFactory.createLoweredBevelBorder());
        
		codeBG = new ButtonGroup();
		codeBG.add(usestucodesRB);
		codeBG.add(dontusestucodesRB);
            
		usestucodesRB.addActionListener( new ScCorReqClosure39( this) );
		dontusestucodesRB.addActionListener( new ScCorReqClosure40( this) );
        JRadioButton genCrsesFromResoCB = new JRadioButton( "Create Courses From Master Schedule", true );
        genCrsesFromResoCB.setBackground(panelbg);
        genCrsesFromResoCB.setForeground(Color.white);
        String showmstipS = "<html><body>Create Courses From Master Schedule:<br><br> Select this option to create your course selection<br>list from the course/grade combination found in the<br>master schedule.  The program will display all courses<br>found in your master schedule for your selected year,<br>and the year prior to your selected year.<br><br>You DO NOT NORMALLY select this option.  If this option<br>is not selected, then the courses listing will show<br>courses found only in your course catalog.<br></body></html>";
        genCrsesFromResoCB.setToolTipText( showmstipS );
        genCrsesFromResoCB.setBorder( BorderFactory.createLoweredBevelBorder());
        JRadioButton showcommsCB = new JRadioButton( "Show Master Schedule Comments",
                                showcommsBool );
        showcommsCB.setBackground(panelbg);
        showcommsCB.setForeground(Color.white);
        showcommsCB.setToolTipText(
            "<html><body>Show MSched Comms:<br><br> Select to display the comments from the master schedule.<br></body></html>" );
        showcommsCB.setBorder( BorderFactory.createLoweredBevelBorder());

       // Master-schedule comments make sense only when courses come from the master schedule, so
       // the comments option is disabled and cleared whenever course generation is off.
       if( !genCrsesFromResoCB.isSelected() )
            {
            showcommsCB.setSelected( false );
            showcommsCB.setEnabled( false );
            }
        else
            {
            showcommsCB.setEnabled( true );
            }
        genCrsesFromResoCB.addActionListener( new ScCorReqClosure41(this,genCrsesFromResoCB,
                            showcommsCB ) );
 
       showrequonlyCB = new JRadioButton( "Show all scheduled requests?", false  );
       showrequonlyCB.setBackground(panelbg);
       showrequonlyCB.setForeground(Color.white);
       String showtipS = "<html><body>Show all scheduled requests?<br><br> Select to show scheduled and unscheduled<br>requests.<br><br>Leave this box unchecked to show unscheduled<br>requests only.<br></body></html>";
       showrequonlyCB.setToolTipText( showtipS );
       showrequonlyCB.setBorder( BorderFactory.createLoweredBevelBorder());
       showrequonlyCB.addActionListener( new ScCorReqClosure42(this ) );

        String coursetipS =
"<html><body>Use Crs Sch No.:<br><br> Select to limit courses by school number.<br>All course lookup processes will use<br>this option.</body></html>";
JLabel stusel1L = new JLabel( "Select student master set year below:" );
JLabel stusel2L = new JLabel( "Hold CTRL key to select up to 4 years" );
JLabel stusel3L = new JLabel( "to load in the list to the right:" );
stusel1L.setForeground(yellowColor);
stusel2L.setForeground(yellowColor);
stusel3L.setForeground(yellowColor);
yrSelPanel.add(stusel1L);
yrSelPanel.add(stusel2L);
yrSelPanel.add(stusel3L);
yrSelPanel.add(yrC);

loadYrPanel.add( yrScroll);

setuptopPanel.add(yrSelPanel);
setuptopPanel.add(loadYrPanel);



JLabel distL = new JLabel( "DISTRICT" );
distL.setForeground(yellowColor);

JLabel schL = new JLabel( "   SCHOOL" );
schL.setForeground(yellowColor);

JLabel stugdfromL = new JLabel( "Stu Grade From" );
stugdfromL.setForeground(yellowColor);

JLabel stugdtoL = new JLabel( "   Stu Grade To" );
stugdtoL.setForeground(yellowColor);

JLabel crsgdfromL = new JLabel( "Course Grade From" );
crsgdfromL.setForeground(yellowColor);

JLabel crsgdtoL = new JLabel( "   Course Grade To" );
crsgdtoL.setForeground(yellowColor);
 
midPanel.add( distL );
midPanel.add( distC );
midPanel.add( schL );
midPanel.add( schoolC );
midPanel.add( stugdfromL );
midPanel.add( stugdFromC );
midPanel.add( stugdtoL );
midPanel.add( stugdToC );
midPanel.add( crsgdfromL );
midPanel.add( coursegdFromC );
midPanel.add( crsgdtoL );
midPanel.add( coursegdToC );

checkPanel.add( inclSpecEdCB);
checkPanel.add( inclSpecEdOnlyCB);
checkPanel.add( inclLeaveCB );
checkPanel.add(genCrsesFromResoCB);
checkPanel.add( showrequonlyCB);
checkPanel.add(skipObsCB);
checkPanel.add( new JLabel() );
checkPanel.add(showcommsCB);
checkPanel.add(usestucodesRB);
checkPanel.add(dontusestucodesRB);

// buttons at bottom
buttonPanel.add(setupOkButton);

bottomPanel.add(checkPanel);
bottomPanel.add(buttonPanel);

choosersPanel.add( setuptopPanel);
choosersPanel.add( midPanel);
choosersPanel.add( bottomPanel );

diaMainPanel.add(choosersPanel);

setupDialog.getContentPane().add(diaMainPanel);

        
        setupOkButton.addActionListener( new ScCorReqClosure43(this,showcommsCB, 
            genCrsesFromResoCB, coursegdFromC, coursegdToC, inclSpecEdCB,
                                inclLeaveCB, skipObsCB, inclSpecEdOnlyCB ));
        
        // set controls in setup options panels
        updateControls(yrC, yrList, distC, schoolC, stugdFromC, stugdToC,
                            coursegdFromC, coursegdToC, inclSpecEdCB, inclLeaveCB,
                            skipObsCB, inclSpecEdOnlyCB, genCrsesFromResoCB, showcommsCB  );
        firstSetBool = false;                            


// size and place the setup dialog

        setupDialog.setSize( 550, 495 );
        // This places the dialog at the bottom-right of the screen, with a 30-pixel margin at the
        // bottom, and clamps it to at least 2 pixels from the top-left on small screens. For
        // example, a 1024x768 screen gives (474, 243).
        int xposI = screenWidth - setupDialog.getWidth();
        int yposI = screenHeight - setupDialog.getHeight() - 30;
        if( xposI < 2 )
            xposI = 2;
        if( yposI < 2 )
            yposI = 2;
        setupDialog.setLocation( xposI , yposI  );

        try
            {
            String msg = scu.readFile("[helpscCorReq]" );
            scu.manualsetredBoxBool = true;
            // The help box width is the screen space left of the dialog. It is positioned by
            // subtracting that width from the dialog's x, so it sits flush against the dialog's
            // left edge.
            int redwidthI = screenWidth - setupDialog.getWidth();
            scu.xposI = setupDialog.getX() - redwidthI;
            scu.yposI = setupDialog.getY();
            scu.showRedBox( setupDialog, msg, "Load Student Requests  05/28/2007", redwidthI, setupDialog.getHeight(), false, true );
            }
        catch (Exception showseplaceredboxex )
            {
            System.out.println( "exception showseplaceredboxex is:  " + showseplaceredboxex.toString() );
            // Failing to show the help box does not abort setup; the dialog is still shown below.
            new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);        
            }

        setupDialog.addWindowListener( new ScCorReqClosure44(this) );
        setupDialog.setVisible( true );

        }
    catch (Exception dooptEx)
        {
        // Any failure in building the dialog ends up here, and the dialog may then never become
        // visible.
        myDialog = new showDialog(getContentPane(), "Unable to show the options dialog.\n\nERROR:\n\n" + dooptEx.toString(), true);
        System.out.println( "Exception dooptEx is: " + dooptEx.toString() + " in 'getSetup'" );
        }
        }
        /**
         * Checks if current sidno is on special ed stus list
         */
boolean checkForSpecialEd( String tmpsidnoS )
    {
    try
        {
        // A null or empty list means no student is treated as special ed, so callers get false
        // rather than an exception.
        if( spedstusSidnos == null )
            return false;
        if( spedstusSidnos.length() < 1 )
            return false;
        String currsidS = "";
        boolean notEndB = true;
        int lastfposI = 0;
        int fquoteposI = 0;
        int equoteposI = 0;
        do
            {
            try
                {
                // Scans a list of single-quoted IDs such as 'A1','B2': each pass takes the text
                // between the next opening quote and its closing quote. If no opening quote
                // remains, indexOf returns -1 and the substring call throws; the inner catch
                // treats that as the end of the list.
                fquoteposI = spedstusSidnos.indexOf( "'", lastfposI );
                equoteposI = spedstusSidnos.indexOf( "'", fquoteposI + 1 );
                currsidS = spedstusSidnos.substring( fquoteposI + 1, equoteposI );
                if( currsidS == null ) currsidS = "";
                currsidS = currsidS.trim();
                // The match is exact and case-sensitive against the trimmed text between the
                // quotes, so the caller must pass an already trimmed ID.
                if( currsidS.equals( tmpsidnoS ) )
                    {
                    return true;
                    }
                // The next search starts just past the closing quote, so the comma or other
                // separator between entries is skipped by the next indexOf.
                lastfposI = equoteposI + 1;
                // For a list ending in a quote, this ends the loop once the closing quote of the
                // last entry has been passed, before the next search would fail.
                if( lastfposI >= spedstusSidnos.length() )
                    notEndB = false;
                }
            catch (Exception parsesped)
                {
                notEndB = false;
                }
            }
        while( notEndB );
        // Reached only when every quoted entry has been checked without a match, or when the list
        // is malformed.
        return false;
        }
    catch (Exception checkspedex)
        {
        System.out.println( "in 'checkForSpecialEd', exception checkspedex is:  " + checkspedex );
        return false;
        }
    }

}// end class   scCorReq.java
