/*
 * Builds a Swing setup screen that takes a fixed-width master schedule conversion file, an
 * optional fixed-width teacher file and a school year. It then scans the schedule on a background
 * thread and lists the sections whose marking-period flags form one semester or one nine-week
 * block. The two file paths are kept in a two-line text setup file, which is read when the screen
 * is built and rewritten whenever a path is chosen or Cancel is pressed. Pressing OK checks the
 * inputs and starts the inner worker thread. The worker loads the teacher rows into memory, parses
 * schedule lines one at a time, fills in staff names by teacher number and school, and collects
 * the matching rows for scShowQuery. A separate progress frame shares the busy flag with the
 * worker, so closing that frame stops the scan at the next record.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Frame that owns both the setup controls and the state the worker thread reads: the path text
 * fields, the district and year strings and the progress widgets. The worker is an inner class, so
 * it reads and reassigns these fields directly rather than receiving them as arguments.
 */
public class scConvertPantimationIdentify9weekMscheds extends JFrame{
  /**
   * Access level from the security lookup. It starts as NA and becomes RW when no key check
   * applies; any value other than RW after a key check stops the constructor before the screen is
   * built.
   */
  String Permit = "NA";
  /**
   * Set only when the master reports pk as Y, which is also the only case in which the secadd
   * lookup is made.
   */
  boolean hasKP = false;
  //Vector for holding the section numbers used
  Vector lastsectsusedV = new Vector(1,1);
  //Year, district, school and date values
  String curryrS = "";
  /**
   * District code. It decides whether mapbakerschnum remaps school numbers, and it is written as
   * the last column of every listed row. The OK handler makes sure it is non-blank before a run
   * starts.
   */
  String districtS = "";
  String schoolNumberS = "";
  /**
   * Today's date as MM/dd/yyyy. getYears falls back to its last two digits when curryrS is not a
   * four-character year.
   */
  String currDateS = "";
  //Thread used to process the master schedule items
  scconvertPantimationIdentifyMSchedThread scconvertPantimationIdentifyMasterSched = new scconvertPantimationIdentifyMSchedThread();
  //Dialog used to show the conversion progress
  JFrame importProcessDialog = null;
  /**
   * Progress widgets are created by showProgress and updated by the worker thread with the current
   * record count. They stay null until the first run shows the progress frame.
   */
  JPanel importProcessPanel;
  JPanel importProcessPanel2;
  JLabel importProcessLabel;
  /**
   * Run flag shared with the worker. showProgress sets it true only when it is false, and closing
   * the progress frame sets it false. The worker tests it at the top of each record and stops when
   * it is false.
   */
  boolean busy = false;
  //Path to the setup file
  String PATH = "txt/scConvertPantimationMSchedIdentify9weekSetup.txt";
  //Default location for the master schedule path and file
  String defaultMSchedPathS = "master_sched.txt";
  //Default location for the teacher path and file
  String defaultTeaPathS = "teacher.txt";
  //Specific location for the files
  String mSchedFullPathS = defaultMSchedPathS;
  /**
   * Full-path strings hold the values last read from the setup file or confirmed on OK. The worker
   * thread reads the text fields itself, not these strings.
   */
  String teaFullPathS = defaultTeaPathS;
  //TextFields used to display the paths chosen
  JTextField mschedpathT = new JTextField();
  /**
   * These two text fields are what writeOptions saves and what the worker opens, so their text is
   * both what persists and what gets processed.
   */
  JTextField teapathT = new JTextField();
  //Year to process
  JComboBox yrCombo;
  //Used for storing information from the master schedule file to tell what is being processed
  StringBuffer mschedimportFile = new StringBuffer();
  //Colours
  Color GoldC = new Color(250,251,206);
  Color ltBlueC = new Color(200,250,250);  
  //Setup component fonts
  Font efont = new Font("Times", Font.BOLD,12);
  //Panels used for setting up the screen
  JPanel mainP = new JPanel();
  JPanel mschedfilelocPanel = new JPanel();
  JPanel teafilelocPanel = new JPanel();
  JPanel yrinputPanel = new JPanel();
  JPanel buttonP = new JPanel();
  //Set panel background colour
  Color panelbg = new Color(102,153,153);    
  /**
   * Session object that supplies the district, the school and the pk flag, and that is handed to
   * secadd and scShowQuery.
   */
  Master master;
  /**
   * Self references used inside the anonymous listeners and the inner thread; thisFrame is set to
   * null when the screen closes.
   */
  JFrame thisFrame;
  Container thisPane;
  /**
  Creates the screen used to identify the 9 week master schedule records
  of a Pantimation master schedule conversion file.
  */
  public scConvertPantimationIdentify9weekMscheds(Master m){
    // Constructor order: read the district, check permission, read the school, register the close
    // handler, read the year, show the frame, compute today's date, and finally build the panels
    // through getSetup. Any exception in these steps is reported in a dialog instead of
    // propagating to the caller.
    try{
      this.master = m;
      thisFrame = this;
      thisPane = this.getContentPane();
      //Get the district from the master.district
      try{
        // A failure here is only logged; the district is turned into a trimmed, non-null string
        // further down.
        districtS = master.getDistrict();
      }catch( Exception getdistnumerr){
        System.out.println("exception getdistnumerr is:  "+ getdistnumerr.toString());
        System.out.println("was trying to get the district number from the master");
      }
      // The permission lookup is made only when the master's pk flag is Y; otherwise the screen
      // gets full RW access.
      if( master.pk.equalsIgnoreCase("Y")){
        this.hasKP = true;

        //Check to see if the screen has read/write enabled
        secadd thisAdd = new secadd( m, "Maintenance", "Convert Pantimation Identify 9 WEEK MSched MPeriods");
        Permit = thisAdd.passType;
        // When the key check runs, the district from the security lookup replaces the one read
        // from the master.
        districtS = thisAdd.schoolDistrictS;

        // Returning here happens before setTitle and setVisible, so the main frame is never shown;
        // only the small denial window appears.
        if( !Permit.equals("RW")){
          //Dialog to tell the user the permission was denied
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout( 1,1));
          tempCon.setBackground( this.panelbg);
          JLabel WarningMessage = new JLabel("Permission Denied.");
          tempCon.add(WarningMessage);
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.show();
          return;
        }
      }
      else
        Permit = "RW";

      // Normalising to a trimmed, non-null string lets later equals calls on districtS run without
      // a null check.
      if( this.districtS == null)
        this.districtS = "";
      this.districtS = this.districtS.trim();

      //Get the school number from the master.school
      try{
        schoolNumberS = master.getSchool();
      }catch( Exception getschnumerr){
        System.out.println("exception getschnumerr is:  "+ getschnumerr.toString());
        System.out.println("was trying to get the school number from the master");
      }
      if( schoolNumberS == null)
        schoolNumberS = "";
      schoolNumberS = schoolNumberS.trim();

      // Closing the window releases references through closeAll and disposes the frame. Unlike
      // Cancel, it does not rewrite the setup file, so paths typed but never confirmed are not
      // saved.
      this.addWindowListener(
        new WindowAdapter()
        {
          public void windowClosing(WindowEvent e){
            closeAll();
            thisFrame.setVisible( false);
            thisFrame.dispose();
            thisFrame = null;
          }
        }
      );
      // get the current year
      GetCurrYear gc = new GetCurrYear();
      try{
        // This year string becomes the default selection in the year combo, and getYears uses it
        // as its base when it has four characters.
        curryrS = gc.getDate();
      }catch( Exception getcurryr){
        System.out.println("exception curryrS is:  "+ curryrS.toString());
      }
      gc = null;
      if( curryrS == null)
        curryrS = "";
      curryrS = curryrS.trim();
      setTitle("CONVERT PANTIMATION IDENTIFY MSCHED 9 WEEK MPERIODS     scConvertPantimationIdentify9weekMscheds  "+ this.getVersion() );
      setSize(575, 400);
      setLocation( 50, 100);
      setVisible(true);
      thisFrame.toFront();

      // get the current date
      Calendar cal = Calendar.getInstance( TimeZone.getDefault());
      // Uses the default time zone. getYears reads characters 8 to 10 of this MM/dd/yyyy string;
      // for example, 03/15/2025 gives 25.
      SimpleDateFormat sdf = new SimpleDateFormat( "MM/dd/yyyy");
      sdf.setTimeZone( TimeZone.getDefault());
      currDateS = sdf.format( cal.getTime());
      if( currDateS.equals( ""))
        currDateS = "";
      currDateS = currDateS.trim();


      // getSetup must run after curryrS and currDateS are set, because it builds the year list
      // from them.
      getSetup();
    }catch( Exception construerr){
      System.out.println("exception construerr is:  "+ construerr.toString());
      new showDialog( this.getContentPane(),"Problem constructing the program.\n\nERROR:\n\n"+ construerr.toString(), true);
    }
  }
  /**
  Method used to show the panels in order to get the setup information from
  the user.
  */
  void getSetup(){
    try{
      // Four grid rows, filled in order: the master schedule path, the teacher path, the year
      // choice, and the button bar, which is added last.
      mainP = new JPanel( new GridLayout(4,1));
      this.getContentPane().add( mainP);

      // Titled borders label the two path panels. The path fields are added here, and setOption
      // fills their text shortly after.
      mschedfilelocPanel.setBorder(new TitledBorder(null,"Master Schedule Conversion File Location",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,efont,ltBlueC));
      teafilelocPanel.setBorder(new TitledBorder(null,"Teacher Conversion File Location (for tea names/ids)",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,efont,ltBlueC));

      mschedfilelocPanel.add( mschedpathT);
      teafilelocPanel.add( teapathT);

      // getYears returns four school-year strings. If it returns none, one blank entry is added so
      // the combo is never built from an empty list.
      Vector tyrsV = new Vector(1,1);
      tyrsV = getYears();
      if( tyrsV == null || tyrsV.size() < 1)
        tyrsV.addElement( "");
      yrCombo = new JComboBox( tyrsV);
      tyrsV = null;
      // The combo is editable, so a year outside the generated list can be typed in, and the OK
      // handler reads whatever item is current.
      yrCombo.setEditable( true);
      // Because the combo is editable, curryrS becomes the displayed value even when it is not
      // among the generated entries.
      if( !curryrS.equals("")){
        try{
          yrCombo.setSelectedItem( curryrS);
        }catch( Exception selyrerr){
          System.out.println("exception selyrerr is:  "+ selyrerr.toString());
        }
      }
      JLabel yrL = new JLabel("Select/Enter Year to Process:  ");
      yrL.setFont( new Font("Times", Font.BOLD,14));
      yrL.setForeground(this.ltBlueC);
      yrinputPanel.add( yrL);
      yrinputPanel.add( yrCombo);

      //Add the sub-panels to the setup screen
      mainP.add( mschedfilelocPanel);
      mainP.add( teafilelocPanel);
      mainP.add( yrinputPanel);

      //Read in the setup file to get the conversion file paths
      this.setOption();

      // At this point setOption has already filled both text fields from the setup file, before
      // the mouse handlers are attached.
      mschedpathT.setPreferredSize(new Dimension( 500,25));
      mschedpathT.addMouseListener(
        new MouseAdapter(){
          // Pressing the mouse in the field opens a file chooser. A save-style dialog is used, so
          // a name that does not exist yet can also be entered; the worker checks existence when
          // it runs.
          public void mousePressed(MouseEvent me){
            final JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle( "Import Master Schedule File");
            chooser.setSelectedFile(new File(""));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            if(chooser.showSaveDialog( thisPane) == JFileChooser.APPROVE_OPTION)
              System.out.println("inside fo showSaveDialog");
            else
              return;
            String fileNameS = defaultMSchedPathS;
            // A cancelled chooser returns above, so the field keeps its path.
            fileNameS = chooser.getSelectedFile().getPath();
            if( fileNameS == null)
              fileNameS = "";
            // A confirmed choice is trimmed, shown in the field and saved at once through
            // writeOptions, so the setup file keeps the new path even if no run is ever started.
            mSchedFullPathS = fileNameS.trim();
            mschedpathT.setText( mSchedFullPathS);
            writeOptions();
          }
        }
      );
      mschedpathT.setBackground( new Color( 240,247,193));
      mschedpathT.setBorder( new BevelBorder( BevelBorder.LOWERED));
      mschedpathT.setToolTipText("Click to select the location of the MASTER SCHEDULE conversion file");

      teapathT.setPreferredSize(new Dimension( 500,25));
      teapathT.addMouseListener(
        new MouseAdapter(){
          // Same flow as the master schedule field, but for the teacher file, which is optional at
          // run time.
          public void mousePressed(MouseEvent me){
            final JFileChooser chooser = new JFileChooser();
            chooser.setDialogTitle( "Import Teacher File");
            chooser.setSelectedFile(new File(""));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            if(chooser.showSaveDialog( thisPane) == JFileChooser.APPROVE_OPTION)
              System.out.println("inside fo showSaveDialog");
            else
              return;
            String fileNameS = defaultTeaPathS;
            fileNameS = chooser.getSelectedFile().getPath();
            if( fileNameS == null)
              fileNameS = "";
            // The confirmed teacher path is trimmed, shown and saved at once, just like the master
            // schedule path.
            teaFullPathS = fileNameS.trim();
            teapathT.setText( teaFullPathS);
            writeOptions();
          }
        }
      );
      teapathT.setBackground( new Color( 240,247,193));
      teapathT.setBorder( new BevelBorder( BevelBorder.LOWERED));
      teapathT.setToolTipText("Click to select the location of the TEACHER conversion file");

      //Setup the panel for the buttons
      miscButton helpB = new miscButton("Help");
      miscButton termsB = new miscButton("Terms");
      miscButton okB = new miscButton("OK");
      miscButton cancelB = new miscButton("Cancel");

      //Setup the tooltips for the buttons
      okB.setToolTipText("Click to start the program");
      cancelB.setToolTipText("Click to quit this program");
      helpB.setToolTipText("Click to show help for this program");
      termsB.setToolTipText("Click to show JPAMS terms of use file");

      //Action for the OK Button
      okB.addActionListener(
        new ActionListener(){
          // OK handler: it refuses a second run while a worker is alive, checks the paths,
          // district and year, asks for confirmation, and then starts a fresh worker thread.
          public void actionPerformed(ActionEvent e){
            try{
              // The isAlive check keeps two workers from sharing the same text fields, buffer and
              // progress widgets at once.
              if( scconvertPantimationIdentifyMasterSched != null && scconvertPantimationIdentifyMasterSched.isAlive()){
                new showDialog( thisPane, "The conversion is already running.", true);
                return;
              }
              //Get the master schedule file's location
              String tpathS= mschedpathT.getText();
              if( tpathS == null)
                tpathS = "";
              tpathS = tpathS.trim();
              // A blank master schedule path stops here. A blank teacher path further down only
              // produces a warning, and the run goes on.
              if( tpathS.equals("")){
                new showDialog( thisPane, "You must select the location of the\n"+
                  "master schedule conversion file.\n\n"+
                  "Please click inside the yellow box\n"+
                  "and select the location of the file.\n", true);
                  return;
              }
              //Get the teacher file's location
              String teafilepathS = teapathT.getText();
              if( teafilepathS == null)
                teafilepathS = "";
              teafilepathS = teafilepathS.trim();
              // Only a warning. If the teacher file then cannot be found, the worker itself asks
              // whether to continue without teacher names.
              if( teafilepathS.equals("")){
                new showDialog( thisPane, "WARNING:\n\n"+
                  "You did not select the location of the\n"+
                  "teacher conversion file.\n\n"+
                  "Please click inside the yellow box\n"+
                  "and select the location of the file.\n\n"+
                  "This will be necessary to insert teacher\n"+
                  "names into the master schedule records,\n"+
                  "and update them with correct ids for HR.\n", true);
              }
              //Check the district found
              if( districtS.equals("")){
                //Need to get the District Number
                boolean distokBool = false;
                // The prompt repeats until a non-blank district is entered. Cancelling the input
                // returns null, which becomes empty and asks again, so this loop can only be left
                // by typing a value.
                do{
                  //Need to get the District Number
                  String dmsgS = "No District Number Found - Type One In";
                  String dtitleS = "District Number Error";
                  districtS = JOptionPane.showInputDialog(scConvertPantimationIdentify9weekMscheds.this, dmsgS, dtitleS, JOptionPane.ERROR_MESSAGE);
                  if( districtS == null)
                    districtS = "";
                  districtS = districtS.trim();
                  if( !districtS.equals( ""))
                    distokBool = true;
                }while( distokBool == false);
              }
              if( districtS == null)
                districtS = "";
              districtS = districtS.trim();

              //Get the current year's value
              try{
                // The combo's current item, whether typed or picked, becomes the year. A null item
                // makes toString throw, and that is caught and reported.
                curryrS = yrCombo.getSelectedItem().toString();
              }catch( Exception getyrfrombox){
                System.out.println("exception getyrfrombox is:  "+ getyrfrombox.toString());
                new showDialog( thisPane, "Problem reading your selected year from\nthe year input box on the setup screen.\n\nContact JPAMS", true);
                return;
              }
              if( curryrS == null)
                curryrS = "";
              curryrS = curryrS.trim();
              if( curryrS.equals("")){
                new showDialog( thisPane, "No year was found.  You need to select or enter\na year on the setup screen.", true);
                return;
              }

              //Set the values to be used globally
              mSchedFullPathS = tpathS;
              // These copies are kept for the screen only; the worker reads the text fields again
              // itself.
              teaFullPathS = teafilepathS;

              //Verify the continuation of the conversion
              String mmsgS = "Are you sure you want to identify the 9 week master schedule records?\n\n"+
                "Year selected:  "+ curryrS+ "\n";
              // Any answer other than OK, including closing the dialog, cancels the run.
              int n = JOptionPane.showConfirmDialog(
                  thisPane, mmsgS,"PANTIMATION MASTER SCHEDULE INDENTIFY 9 WEEK RECORDS",JOptionPane.OK_CANCEL_OPTION,
                  JOptionPane.QUESTION_MESSAGE);
              //Check results
              if( n != JOptionPane.OK_OPTION){
                new showDialog( thisPane, "Program will not execute.", true);
                return;
              }
              //Perform the conversion
              try{
                // A Thread object can be started only once, so each run creates a new worker and
                // replaces the reference held in the field.
                scconvertPantimationIdentifyMasterSched = new scconvertPantimationIdentifyMSchedThread();
                scconvertPantimationIdentifyMasterSched.start();
              }catch( Exception startzthread){
                System.out.println("exception startzthread is:  "+ startzthread.toString());
              }
            }catch( Exception okbuttonerr){
              System.out.println("in ok button action, exception okbuttonerr is:  "+ okbuttonerr);
              new showDialog( thisPane, "Unable to perform the conversion.\n\n"+
                "ERROR:\n\n"+ okbuttonerr.toString(), true);
            }
          }
        }
      );
      //Action for the help Button
      helpB.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent e){
            try{
              // The wait cursor is shown while the help screen object is built and is reset
              // afterward; a failure shows a dialog instead.
              setCursor( new Cursor( Cursor.WAIT_CURSOR));
              ApplicationHelpScreen helpScreen = new ApplicationHelpScreen("helpscConvertPantimationIdentify9weekMScheds");
              setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
            }catch( Exception helpEx){
              new showDialog( thisPane, "Unable to process the help system", true);
              System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+ helpEx);
              System.out.println("Unable to show the help program");
            }
          }
        }
      );

      //Action for the terms Button
      termsB.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent e){
            try{
              // Same cursor handling as the help button, while the terms display is created.
              setCursor( new Cursor( Cursor.WAIT_CURSOR));
              miscDoTerms dsp = new miscDoTerms();
              setCursor( new Cursor(Cursor.DEFAULT_CURSOR));
            }catch( Exception termsEx){
              new showDialog( thisPane, "Unable to process the terms", true);
              System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+ termsEx);
              System.out.println("Unable to run program 'miscDoTerms'");
            }
          }
        }
      );

      //Action for the cancel Button
      cancelB.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent e){
            //Write out the current file locations to the setup file
            writeOptions();
            closeAll();
            thisFrame.setVisible( false);
            thisFrame.dispose();
            thisFrame = null;
          }
        }
      );

      buttonP.setBorder( new BevelBorder( BevelBorder.LOWERED));
      buttonP.add( okB); //Starts the conversion
      buttonP.add( cancelB); //Exits the program
      buttonP.add( helpB); //Shows help used for the program
      buttonP.add( termsB); //Shows the terms for running JPAMS

      mainP.add( buttonP);

      //Set colors of background
      this.getContentPane().setBackground( panelbg);
      mainP.setBackground( panelbg);
      mschedfilelocPanel.setBackground( panelbg);
      teafilelocPanel.setBackground( panelbg);
      yrinputPanel.setBackground( panelbg);
      buttonP.setBackground( panelbg);
    }catch( Exception showsetupscrn){
      System.out.println("exception showsetupscrn is:  "+ showsetupscrn);
      new showDialog( this.thisPane, "Unable to show the setup screen.\n\n"+
        "ERROR:\n\n"+ showsetupscrn.toString(), true);
    }
  }
  /**
  Method used to return the list of years to put in to the gui combo box
  */
  Vector getYears(){
    // Builds four consecutive school-year labels, each made of two two-digit years, starting two
    // years before the base. With curryrS 2425 the base is 24 and the start is 22, giving 2223,
    // 2324, 2425 and 2526. Without a four-character curryrS, today's date is used instead:
    // 03/15/2025 gives 25, lowered by one to 24, which produces the same list.
    Vector yrsV = new Vector(1,1);
    try{
      int lastyr = 0;
      //First check the curryrS.length() to see if it is 4 long, and retrieve the year value if it is
      if( curryrS != null && !curryrS.equals("") && curryrS.length() == 4)
        lastyr = Integer.parseInt( curryrS.substring( 0,2));
      else if( currDateS.length() == 10){    
        // The date gives the calendar year, which is lowered by one so the base matches the first
        // half of a school-year label.
        lastyr = Integer.parseInt( currDateS.substring( 8,10));
        --lastyr;
      }
      // A base below 1 returns an empty list; for example, curryrS 0001 gives base 0. getSetup
      // then adds a single blank entry.
      if( lastyr < 1)
        return yrsV;

      // Small bases get 100 added so that subtracting two cannot go negative, and the loop removes
      // the 100 again. For example, base 1 becomes 101, the start becomes 99, and the labels are
      // 9900, 0001, 0102 and 0203.
      if( lastyr < 12)
        lastyr += 100;
      //Look 2 years back
      lastyr -= 2;
      for( int i=0; i<4; ++i){
        String stuyear = "";
        if( lastyr >= 100)
          lastyr -= 100;
        stuyear = Integer.toString( lastyr);
        int yearLen = stuyear.length();
        // Pads each half to two digits, so 5 becomes 05.
        for( int pad=yearLen; pad < 2; ++pad)
          stuyear = "0"+ stuyear;
        int nextyr = lastyr +1;
        // Wraps 100 back to 00 for the second half, so the label that starts at 99 is 9900.
        if( nextyr >= 100)
          nextyr -= 100;
        String stunyear = Integer.toString( nextyr);
        yearLen = stunyear.length();
        for( int pad=yearLen; pad < 2; ++pad)
          stunyear = "0"+ stunyear;
        stuyear = stuyear+ stunyear;
        if( stuyear == null)
          stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement( stuyear);
        ++lastyr;
      }
    }catch( Exception getyearserr){
      System.out.println("in method 'getYears()', exception getyearserr is:  "+ getyearserr);
      new showDialog( this.getContentPane(), "Problem generating list of years to use.\n\n"+
        "ERROR:\n\n"+ getyearserr.toString(), true);
    }
    return yrsV;
  }
  /**
  Reads in the setup file in order to get the conversion file paths
  */
  public void setOption(){
    // The setup file has two lines, read in order: the first is the master schedule path and the
    // second is the teacher path. A missing line falls back to the matching default name. If the
    // file cannot be opened, the catch block fills both fields with the defaults and writes a new
    // setup file through writeOptions.
    try{
      //Set the starting value to the default import file name path
      mSchedFullPathS =  this.defaultMSchedPathS;
      teaFullPathS =  this.defaultTeaPathS;

      // FileReader throws when the setup file is absent, which sends control to the catch block
      // below.
      FileReader inFile= new FileReader(new File( PATH));
      LineNumberReader inStream= new LineNumberReader( inFile);
      // readLine returns null on an empty file; that null is replaced by the default name before
      // trimming.
      mSchedFullPathS= inStream.readLine();
      if( mSchedFullPathS == null)
        mSchedFullPathS =  this.defaultMSchedPathS;
      mSchedFullPathS = mSchedFullPathS.trim();
      teaFullPathS= inStream.readLine();
      if( teaFullPathS == null)
        teaFullPathS =  this.defaultTeaPathS;
      teaFullPathS = teaFullPathS.trim();
      try{
        inStream.close();
        inFile.close();
      }catch( Exception closeinput){}
      if(  mSchedFullPathS == null){
        //Have to notify the user of the problem
        new showDialog( this.thisPane, "Unable to read in import file's path\n"+
          "in 'setOption' of program 'scConvertPantimationIdentify9weekMscheds'.\n\n"+
          "The setup file:  "+ PATH +", may not exist.\n\n"+
          "I will try to create it.\n\n"+
          "Please click in the yellow box to locate the\n"+
          "import file.", true);
        mSchedFullPathS =  this.defaultMSchedPathS;
        teaFullPathS =  this.defaultTeaPathS;
        mschedpathT.setText( mSchedFullPathS);
        teapathT.setText( teaFullPathS);
        writeOptions();
      }
      mSchedFullPathS = mSchedFullPathS.trim();
      // Both fields end up showing what was read, and this is what the worker will open unless the
      // user picks another file.
      mschedpathT.setText( mSchedFullPathS);
      teaFullPathS = teaFullPathS.trim();
      teapathT.setText( teaFullPathS);
    }catch( Exception myEx1){
      //Have to notify the user of the problem
      System.out.println("Exception is myEx1: "+ myEx1.toString());
      System.out.println("Needs to verify the file:  "+ PATH);
      // Fallback: the default names are shown and the setup file is recreated from the fields, so
      // the next start finds a readable file.
      mSchedFullPathS =  this.defaultMSchedPathS;
      teaFullPathS =  this.defaultTeaPathS;
      mschedpathT.setText( mSchedFullPathS);
      teapathT.setText( teaFullPathS);
      writeOptions();
      String terrS = myEx1.toString();
      if( terrS == null)
        terrS = "";
      terrS = terrS.trim();
      // The error dialog is skipped when the message contains the file-not-found text, so a first
      // run without a setup file creates one without showing a dialog. Any other read error is
      // shown to the user.
      if( terrS.indexOf("The system cannot find the file specified", 0) < 0){
        new showDialog( this.thisPane, "Unable to read in import file's path\n"+
          "in 'setOption' of program 'scConvertPantimationIdentify9weekMscheds.java'\n\n"+
          "Possible problem with the file:  "+ PATH+ "\n"+
          "Click the path's box "+
          "to see\nif you can locate the import file.\n\n"+
          "ERROR:\n\n"+ myEx1.toString(), true);
      }
    }
  }
  /**
  Method to write out the options chosen from the setup screen
  */
  void writeOptions(){
    // Writes the two text fields, trimmed, as two lines in the order setOption reads them,
    // replacing the whole setup file each time. A failure to open the writer is only logged; a
    // failure while writing shows a dialog.
    try{
      PrintWriter printwrite = new PrintWriter( new FileWriter( PATH));
      try{
        //Write out the path for the master schedule conversion file
        String myPathS = mschedpathT.getText();
        if( myPathS == null)
          myPathS = "";
        myPathS = myPathS.trim();
        printwrite.println( myPathS);
        //Write out the path for the teacher conversion file
        myPathS = teapathT.getText();
        if( myPathS == null)
          myPathS = "";
        myPathS = myPathS.trim();
        printwrite.println( myPathS);
        printwrite.close();
        printwrite = null;
      }catch( Exception writeerr){
        System.out.println("in method 'writeOptions()', exception writeerr is: "+ writeerr.toString());
        System.out.println("Unable to write setup to file:  "+ PATH);
        new showDialog( thisPane, "Unable to create the setup's output file,\n"+
          "contact your tech coordinator", true);
      }
    }catch( Exception wroptoinserr){
      System.out.println("exception wroptoinserr is:  "+ wroptoinserr.toString());
    }
  }
  /**
  Thread used to read the master schedule file and list the 9 week and semester records found
  */
  class scconvertPantimationIdentifyMSchedThread extends Thread{
    /**
     * Worker flow: check and open the master schedule file, load the optional teacher file, show
     * the progress frame, then parse one fixed-width line per pass. Lines whose marking-period
     * flags form a semester or nine-week block are kept. At the end the files are closed and the
     * kept rows are handed to scShowQuery.
     */
    public void run(){
      try{
        //Open the master schedule file
        String path = mschedpathT.getText();
        if( path == null)
          path = "";
        path = path.trim();
        File defaultFile = new File( path);
        // If the file is missing, the worker field is cleared so OK can start another run, a
        // dialog shows the path, and the run ends.
        if( !defaultFile.exists()){
          //Kill thread
          scconvertPantimationIdentifyMasterSched = null;
          new showDialog( thisPane, "Unable to find the master schedule conversion\n"+
            "file you selected for import on the setup screen.\n\n"+
            "Your file is:  "+ path, true);
          return;
        }
        FileReader mschedFR = new FileReader( defaultFile);
        BufferedReader mschedBR = new BufferedReader(mschedFR);
        mschedimportFile = new StringBuffer();
        // readLine returns null at end of file, and StringBuffer.append of a null String adds the
        // four characters null. The check below uses those characters to detect an empty file.
        mschedimportFile.append( mschedBR.readLine());
        //Verify there is information
        boolean norecsBool = false;
        String nulltest1S = "";
        try{
          // A first line shorter than four characters makes substring throw, and that is treated
          // as a file with no records.
          nulltest1S = mschedimportFile.substring(0,4);
        }catch( Exception testendoffile){
          System.out.println("exception testendoffile is:  "+  testendoffile.toString());
          norecsBool = true;
        }
        if( norecsBool == false){
          if( nulltest1S == null)
            nulltest1S = "";
          nulltest1S = nulltest1S.trim();
          if( nulltest1S.equals( "null"))
            norecsBool = true;
        }
        if( mschedimportFile == null || mschedimportFile.length() < 1 || norecsBool == true){
          //Kill thread
          scconvertPantimationIdentifyMasterSched = null;
          try{
            mschedFR.close();
            mschedFR = null;
          }catch( Exception closemschedFR){}
          try{
            mschedBR.close();
            mschedBR = null;
          }catch( Exception closemschedBR){}
          new showDialog( thisPane, "No information was found in the file you selected for import.", true);
          return;
        }
        String defaultHSgrade = "09";
        boolean infoFoundBool = true;
        //Column index values for the record extracted from info in the import file
        //Set at the time the file is available
        int coursecodendxI = 10;
        int schnumndxI =  0;
        int sectionndxI = 16;
        //length for the fields extracted from the import file
        int coursecodelenI = 6;
        int schnumlenI = 10;
        int sectionlenI = 5;
        //Teacher file process
        //Open the teacher file
        String teapath = teapathT.getText();
        if( teapath == null)
          teapath = "";
        teapath = teapath.trim();
        File teaFile = new File( teapath);
        //Verify the teacher given conversion file can be found
        boolean teafilefoundBool = true;
        // When the teacher file is missing, the user decides. Only an explicit NO aborts; YES, or
        // closing the dialog, continues with an empty teacher list, so all staff names stay blank.
        if( !teaFile.exists()){
          teafilefoundBool = false;
          String teamsgS = "Unable to find the teacher conversion file\n"+
          "you selected for import on the setup screen.\n\n"+
          "Your file is:  "+ teapath+"\n\n"+
          "No teacher names can be inserted, nor can the\n"+
          "ids be converted to match the JPAMS Human Resource\n"+
          "ids.\n\n"+
          "Click 'YES' to continue, or 'NO' to abort the\n"+
          "current Pantimation Master Schedule conversion.";
          int n = JOptionPane.showConfirmDialog(
              scConvertPantimationIdentify9weekMscheds.this, teamsgS,"Continue Conversion Verification",JOptionPane.YES_NO_OPTION);
          //Check results
          if( n == JOptionPane.NO_OPTION){
            //Kill thread
            scconvertPantimationIdentifyMasterSched = null;
            teaFile = null;
            teapath = null;
            try{
              mschedFR.close();
              mschedFR = null;
            }catch( Exception closemschedFR){}
            try{
              mschedBR.close();
              mschedBR = null;
            }catch( Exception closemschedBR){}
            try{
              importProcessDialog.setVisible( false);
              importProcessDialog.dispose();
              importProcessDialog = null;
            }catch( Exception closeprogressex2){
              System.out.println("exception closeprogressex2 is:  "+ closeprogressex2);
            }
            new showDialog( thisPane, "Aborting the current conversion", true);
            return;
          }
        }
        //Teacher vector of information
        //0 = teanumS
        //1 = teanameS
        //2 = teassnS
        //3 = teaschS
        teapath = null;
        // Each entry is a four-element Vector in the order listed above. An entry is added only
        // when both the number and the name are non-blank.
        Vector teasV = new Vector(1,1);
        if( teafilefoundBool == true){
          //Read the teacher file in to the teasV
          StringBuffer teaimportFile = new StringBuffer();
          FileReader teaFR = null;
          BufferedReader teaBR = null;
          try{
            teaFR = new FileReader( teaFile);
            teaBR = new BufferedReader(teaFR);
            // The teacher file is fixed width: school at 0 to 9, teacher number at 10 to 19, name
            // at 20 to 34, and the teassnS field at 99 to 107. A field that a short line does not
            // reach stays blank.
            teaimportFile.append( teaBR.readLine());
            boolean teasfoundBool = true;
            do{
              String teanumS = "";
              String teanameS = "";
              String teassnS = "";
              String teaschS = "";
              //teaschS
              try{
                teaschS = teaimportFile.substring(0,10);
              }catch( Exception getteaschnum){
                System.out.println("exception getteaschnum is:  "+  getteaschnum.toString());
              }
              if( teaschS == null)
                teaschS = "";
              teaschS = teaschS.trim();
              //Get the mapped school number
              teaschS = mapbakerschnum( teaschS);
              //Pad with leading zeros if necessary
              try{
                // Teacher school numbers go through the same mapping and three-digit padding as
                // the schedule's, so the two sides compare equal in the lookup; for example, 7
                // becomes 007.
                if( teaschS.length() < 3){
                  do{
                    teaschS = "0"+ teaschS;
                  }while( teaschS.length() < 3);
                }
              }catch( Exception addztotsch){
                System.out.println("exception addztotsch is:  "+ addztotsch.toString());
              }
              //teanumS
              try{
                teanumS = teaimportFile.substring(10,20);
              }catch( Exception gettesnum1){
                System.out.println("exception gettesnum1 is:  "+  gettesnum1.toString());
              }
              if( teanumS == null)
                teanumS = "";
              teanumS = teanumS.trim();
              //teanameS
              try{
                teanameS = teaimportFile.substring(20,35);
              }catch( Exception getteaname){
                System.out.println("exception getteaname is:  "+  getteaname.toString());
              }
              if( teanameS == null)
                teanameS = "";
              teanameS = teanameS.trim();
              //teassnS
              try{
                teassnS = teaimportFile.substring(99,108);
              }catch( Exception getteassn){
                System.out.println("exception getteassn is:  "+  getteassn.toString());
              }
              if( teassnS == null)
                teassnS = "";
              teassnS = teassnS.trim();
              // Lines with a blank number or name, such as blank or short lines, are skipped
              // without stopping the read.
              if( !teanumS.equals("") && !teanameS.equals("")){
                Vector cV = new Vector(1,1);
                cV.addElement( teanumS);
                cV.addElement( teanameS);
                cV.addElement( teassnS);
                cV.addElement( teaschS);
                teasV.addElement( cV);
                cV = null;
              }
              teasfoundBool = true;
              teaimportFile = new StringBuffer();
              try{
                // End of file is detected the same way as for the schedule: the appended null text
                // ends the loop, and so does a line under four characters.
                teaimportFile.append( teaBR.readLine());
              }catch( Exception readnextline){
                System.out.println("exception readnextline is:  "+ readnextline);
                teasfoundBool = false;
              }
              if( teasfoundBool == true){
                //Get the next string from the file
                String nulltestS = "";
                try{
                  nulltestS = teaimportFile.substring(0,4);
                }catch( Exception testendoffile){
                  System.out.println("exception testendoffile is:  "+  testendoffile.toString());
                  teasfoundBool = false;
                }
                if( teasfoundBool == true){
                  if( nulltestS == null)
                    nulltestS = "";
                  nulltestS = nulltestS.trim();
                  if( nulltestS.equals( "null"))
                    teasfoundBool = false;
                  else if( teaimportFile == null || teaimportFile.length() < 1)
                    teasfoundBool = false;
                }
              }
            }while( teasfoundBool == true);
          }catch( Exception buildteavect){
            System.out.println("exception buildteavect is:  "+  buildteavect.toString());
          }
          //Kill the read buffers
          teaimportFile = null;
          try{
            // Closing is attempted even after a read error; a reader that was never opened throws
            // on close, and that exception is ignored.
            teaFR.close();
            teaFR = null;
          }catch( Exception closeteaFR){}
          try{
            teaBR.close();
            teaBR = null;
          }catch( Exception closeteaBR){}
          teaFile = null;

        }
        int recsinsertedI = 0;
        //Set the value to be returned from the import file for the record number being processes to ZERO
        int recNumI = 0;
        // busy is cleared so that showProgress builds the frame and sets it back to true. The loop
        // below then runs only while it stays true.
        busy = false;
        //Thread active, show the progress dialog
        showProgress("Processing the Master Schedule Records");
        infoFoundBool = true;
        boolean invstualreadyprocBool = false;
        int secterrcntI = 0;
        int semeerrcntI = 0;
        //Vector used to hold the 9 week and semester records found
        //MPS, SECT#, STAFF, STAFFID, LOC#, CRS NAME, GD, CP, ROOM, SCH, DIST
        //0 = mpS
        //1 = sectionS
        //2 = staffnameS
        //3 = staffnumS
        //4 = coursecodeS
        //5 = coursenameS
        //6 = gradeS
        //7 = clsperiodS
        //8 = roomS
        //9 = schnumS
        //10 = district
        Vector nineweeksV = new Vector(1,1);
        // Each pass handles the line already in mschedimportFile and then reads the next one; the
        // first line was read before the loop.
        do{
          //See if the thread continues to run
          if( busy == false){
            scconvertPantimationIdentifyMasterSched = null;
            try{
              mschedFR.close();
              mschedFR = null;
            }catch( Exception closemschedFR){}
            try{
              mschedBR.close();
              mschedBR = null;
            }catch( Exception closemschedFR){}
            try{
              importProcessDialog.setVisible( false);
              importProcessDialog.dispose();
              importProcessDialog = null;
            }catch( Exception closeprogressex){
              System.out.println("exception closeprogressex is:  "+ closeprogressex);
            }
            //break loop
            new showDialog( thisPane, "The conversion has been prematurely stopped !", true);
            return;
          }
          //Update the current record number in the progress panel
          ++recNumI;
          if( !mschedimportFile.equals(  "")){
            // The label text is set and the panel painted at once, so the count visibly advances
            // while this thread keeps working.
            importProcessLabel.setText("Processing import file record "+ recNumI);
              importProcessPanel2.repaint();
              importProcessPanel.paint( importProcessPanel.getGraphics());
            //Extract the information from the record
            String schnumS = "";
            String coursecodeS = "";
            String sectionS = "";
            String coursenameS = "";
            String staffnumS = "";
            String maxS = "";
            String loadcntS = "";
            String gradeS = "";
            String roomS = "";
            String clsperiodS = "";
            String classperiodlenS = "";
            String mp1S = "";
            String  mp2S = "";
            String  mp3S = "";
            String  mp4S = "";
            String  mp5S = "";
            String  mp6S = "";
            String  mp7S = "";
            String  mp8S = "";
            String  mp9S = "";
            String s1S = "N";
            String s2S = "N";
            String s3S = "N";
            String s4S = "N";
            String regp1S = "0";
            String regp2S = "0";
            String regp3S = "0";
            String regp4S = "0";
            String staffnameS= "";
            String monS = "";
            String tueS = "";
            String wedS = "";
            String thuS = "";
            String friS = "";
            String satS = "";
            //Column index values for the record extracted from info in the import file
            //Set at the time the file is available
            int sessionndxI = 21;
            int coursenamendxI = 26;
            int staffnumndxI = 41;
            int maxndxI = 54;
            int loadcntndxI = 59;
            int gradendxI = 93;
            int roomndxI = 114;
            int clsperiodndxI = 135;
            int classperiodlenndxI = 138;
            int mp1ndxI = 156;
            int mp2ndxI =  157;
            int mp3ndxI =  158;
            int mp4ndxI =  159;
            int mp5ndxI =  160;
            int mp6ndxI =  161;
            int mp7ndxI =  162;
            int mp8ndxI =  163;
            int mp9ndxI =  164;
            int monndxI = 146;
            int tuendxI = 147;
            int wedndxI = 148;
            int thundxI = 149;
            int frindxI = 150;
            int satndxI = 151;
            //length for the fields extracted from the import file
            int sessionlenI = 5;
            int coursenamelenI = 15;
            int staffnumlenI = 11;
            int maxlenI = 5;
            int loadcntlenI = 5;
            int gradelenI = 20;
            int roomlenI = 5;
            int clsperiodlenI = 3;
            int classperiodlenlenI = 1;
            int markingpdlenI = 1;
            int daylenI = 1;
            //sectionS
            try{
              // Every field read follows one pattern: if a short line makes substring throw, the
              // field keeps its default, and the value is then trimmed.
              sectionS = mschedimportFile.substring(sectionndxI, sectionndxI+ sectionlenI);
            }catch( Exception getsection){
              System.out.println("exception getsection is:  "+  getsection.toString());
            }
            if( sectionS == null)
              sectionS = "";
            sectionS = sectionS.trim();
            //schnumS
            try{
              schnumS = mschedimportFile.substring(schnumndxI,schnumndxI+schnumlenI);
            }catch( Exception getschnum){
              System.out.println("exception getschnum is:  "+  getschnum.toString());
            }
            if( schnumS == null)
              schnumS = "";
            schnumS = schnumS.trim();
            String errschnumS = schnumS;
            //Get the mapped schnumS value
            schnumS = mapbakerschnum( schnumS) ;
            // A blank school number stays blank. Any other number is padded to three digits after
            // mapping; for example, 35 in district 068 maps to 004, and 7 in any district becomes
            // 007.
            if( !schnumS.equals("")){
              try{
                if( schnumS.length() < 3){
                  do{
                    //Pad with a ZERO
                    schnumS = "0"+ schnumS;
                  }while( schnumS.length() < 3);
                }
              }catch( Exception addztosch){
                System.out.println("exception addztosch is:  "+ addztosch.toString());
              }
            }
            //coursecodeS
            try{
              coursecodeS = mschedimportFile.substring(coursecodendxI, coursecodendxI+ coursecodelenI);
            }catch( Exception getcoursename){
              System.out.println("exception getcoursename is:  "+  getcoursename.toString());
            }
            if( coursecodeS == null)
              coursecodeS = "";
            coursecodeS = coursecodeS.trim();
            //coursenameS
            try{
              coursenameS = mschedimportFile.substring(coursenamendxI, coursenamendxI+ coursenamelenI);
            }catch( Exception getcoursename){
              System.out.println("exception getcoursename is:  "+  getcoursename.toString());
            }
            if( coursenameS == null)
              coursenameS = "";
            coursenameS = coursenameS.trim();
            //staffnumS
            try{
              staffnumS = mschedimportFile.substring(staffnumndxI, staffnumndxI+ staffnumlenI);
            }catch( Exception getstaffnum){
              System.out.println("exception getstaffnum is:  "+  getstaffnum.toString());
            }
            if( staffnumS == null)
              staffnumS = "";
            staffnumS = staffnumS.trim();
            //Get the staffname from the teaVect
            try{
              // A linear scan finds the first teacher whose number equals staffnumS and whose
              // school equals the record's padded school. A blank teacher number never matches,
              // and without a match the staff name stays blank.
              if( teasV != null && teasV.size() > 0){
                for( int tnxI=0; tnxI<teasV.size(); ++tnxI){
                  Vector ntV = new Vector(1,1);
                  ntV = (Vector)teasV.elementAt( tnxI);
                  String cteanumS = ntV.elementAt( 0).toString();
                  if( cteanumS == null)
                    cteanumS = "";
                  cteanumS = cteanumS.trim();
                  String ctnameS = ntV.elementAt( 1).toString();
                  if( ctnameS == null)
                    ctnameS = "";
                  ctnameS = ctnameS.trim();
                  String ctssnS = ntV.elementAt( 2).toString();
                  if( ctssnS == null)
                    ctssnS = "";
                  ctssnS = ctssnS.trim();
                  String teaschnumS = ntV.elementAt( 3).toString();
                  if( teaschnumS == null)
                    teaschnumS = "";
                  teaschnumS = teaschnumS.trim();
                  if( !cteanumS.equals("") && cteanumS.equals( staffnumS) && teaschnumS.equals(schnumS)){
                    staffnameS = ctnameS;
                    break;
                  }
                }
              }
            }catch( Exception buildstaffnumerr){
              System.out.println("exception buildstaffnumerr is:  "+  buildstaffnumerr.toString());
            }
            if( staffnameS == null)
              staffnameS = "";
            staffnameS = staffnameS.trim();
            //maxS
            try{
              maxS = mschedimportFile.substring(maxndxI, maxndxI+ maxlenI);
            }catch( Exception getmax){
              System.out.println("exception getmax is:  "+  getmax.toString());
            }
            // Capacity defaults to 33 when it is blank, fails to parse or is negative, and it is
            // then rebuilt as a plain number string; for example, a field of 030 becomes 30 if
            // atoi reads it as thirty.
            if( maxS == null)
              maxS = "33";
            maxS = maxS.trim();
            if( maxS.equals(""))
              maxS = "33";
            int maxI = 33;
            try{
              maxI = Functions.atoi( maxS);
            }catch( Exception convmaxerr){
              System.out.println("exception convmaxerr is:  "+  convmaxerr.toString());
              maxI = 33;
            }
            if( maxI < 0)
              maxI = 33;
            maxS = "";
            maxS = maxS+ maxI;
            //loadcntS
            try{
              loadcntS = mschedimportFile.substring(loadcntndxI, loadcntndxI+ loadcntlenI);
            }catch( Exception getloadcnt){
              System.out.println("exception getloadcnt is:  "+  getloadcnt.toString());
            }
            // The load count uses the same rules with a default of 0.
            if( loadcntS == null)
              loadcntS = "0";
            loadcntS = loadcntS.trim();
            if( loadcntS.equals(""))
              loadcntS = "0";
            int ldcntI = 0;
            try{
              ldcntI = Functions.atoi( loadcntS);
            }catch( Exception convldcnterr){
              System.out.println("exception convldcnterr is:  "+  convldcnterr.toString());
              ldcntI = 0;
            }
            if( ldcntI < 0)
              ldcntI = 0;
            loadcntS = "";
            loadcntS = loadcntS+ ldcntI;
            //gradeS
            try{
              gradeS = mschedimportFile.substring(gradendxI, gradendxI+ gradelenI);
            }catch( Exception getgrade){
              System.out.println("exception getgrade is:  "+  getgrade.toString());
            }
            if( gradeS == null)
              gradeS = "";
            gradeS = gradeS.trim();
            // The four codes PK, PS, IN and SE all become -1, and 0K becomes 00; any other grade
            // text passes through unchanged.
            if( gradeS.equals("PK"))
              gradeS = "-1";
            if( gradeS.equals("PS"))
              gradeS = "-1";
            if( gradeS.equals("IN"))
              gradeS = "-1";
            if( gradeS.equals("SE"))
              gradeS = "-1";
            if( gradeS.equals("0K"))
              gradeS = "00";
            //roomS
            try{
              roomS = mschedimportFile.substring(roomndxI, roomndxI+ roomlenI);
            }catch( Exception getroom){
              System.out.println("exception getroom is:  "+  getroom.toString());
            }
            if( roomS == null)
              roomS = "";
            roomS = roomS.trim();
            //clsperiodS
            try{
              clsperiodS = mschedimportFile.substring(clsperiodndxI, clsperiodndxI+ clsperiodlenI);
            }catch( Exception getclsperiod){
              System.out.println("exception getclsperiod is:  "+  getclsperiod.toString());
            }
            if( clsperiodS == null)
              clsperiodS = "";
            clsperiodS = clsperiodS.trim();
            String tclsperiodS = clsperiodS;
            if( tclsperiodS == null)
              tclsperiodS = "";
            tclsperiodS = tclsperiodS.trim();
            if( tclsperiodS.equals( ""))
                tclsperiodS = "NA";
            if( clsperiodS == null)
              clsperiodS = "0";
            if( clsperiodS.equals(""))
              clsperiodS = "0";
            // Class period: a blank value becomes 0 before parsing. A parsed value of zero or less
            // is stored as 99, and a one-digit value gains a leading zero, so 3 becomes 03 while
            // 12 stays 12.
            int cpI = -10;
            try{
              cpI = Functions.atoi( clsperiodS);
              if( clsperiodS.equals( "") || (cpI <= 0))
                clsperiodS = "99";
              else if( clsperiodS.length() < 2)
                  clsperiodS = "0"+ clsperiodS;
            }catch( Exception fixcperr){
              System.out.println("exception fixcperr is:  "+  fixcperr.toString());
            }
            //classperiodlenS
            try{
              classperiodlenS = mschedimportFile.substring(classperiodlenndxI, classperiodlenndxI+ classperiodlenlenI);
            }catch( Exception getclassperiodlen){
              System.out.println("exception getclassperiodlen is:  "+  getclassperiodlen.toString());
            }
            if( classperiodlenS == null)
              classperiodlenS = "";
            // The class period length is read and trimmed but does not enter the kept row.
            classperiodlenS = classperiodlenS.trim();
            //monS
            //tueS
            //wedS
            //thuS
            //friS
            //satS
            try{
              monS = mschedimportFile.substring(monndxI, monndxI+ daylenI);
            }catch( Exception getdowMinfo){
              System.out.println("exception getdowMinfo is:  "+  getdowMinfo.toString());
            }
            try{
              tueS = mschedimportFile.substring(tuendxI, tuendxI+ daylenI);
            }catch( Exception getdowTinfo){
              System.out.println("exception getdowTinfo is:  "+  getdowTinfo.toString());
            }
            try{
              wedS = mschedimportFile.substring(wedndxI, wedndxI+ daylenI);
            }catch( Exception getdowWinfo){
              System.out.println("exception getdowWinfo is:  "+  getdowWinfo.toString());
            }
            try{
              thuS = mschedimportFile.substring(thundxI, thundxI+ daylenI);
            }catch( Exception getdowRinfo){
              System.out.println("exception getdowRinfo is:  "+  getdowRinfo.toString());
            }
            try{
              friS = mschedimportFile.substring(frindxI, frindxI+ daylenI);
            }catch( Exception getdowFinfo){
              System.out.println("exception getdowFinfo is:  "+  getdowFinfo.toString());
            }
            try{
              satS = mschedimportFile.substring(satndxI, satndxI+ daylenI);
            }catch( Exception getdowSinfo){
              System.out.println("exception getdowSinfo is:  "+  getdowSinfo.toString());
            }
            if( monS == null)
              monS = "";
            monS = monS.trim();
            // Day flags keep only Y; any other character, or a line too short to reach the column,
            // gives an empty string.
            if( !monS.equals("Y"))
              monS = "";
            if( tueS == null)
              tueS = "";
            tueS = tueS.trim();
            if( !tueS.equals("Y"))
              tueS = "";
            if( wedS == null)
              wedS = "";
            wedS = wedS.trim();
            if( !wedS.equals("Y"))
              wedS = "";
            if( thuS == null)
              thuS = "";
            thuS = thuS.trim();
            if( !thuS.equals("Y"))
              thuS = "";
            if( friS == null)
              friS = "";
            friS = friS.trim();
            if( !friS.equals("Y"))
              friS = "";
            if( satS == null)
              satS = "";
            satS = satS.trim();
            if( !satS.equals("Y"))
              satS = "";
            //mp1S
            try{
              mp1S = mschedimportFile.substring(mp1ndxI, mp1ndxI+ markingpdlenI);
            }catch( Exception getmp1){
              System.out.println("exception getmp1 is:  "+  getmp1.toString());
            }
            // Each marking-period flag is one character and is compared with Y in the grouping
            // below.
            if( mp1S == null)
              mp1S = "";
            mp1S = mp1S.trim();
            //mp2S
            try{
              mp2S = mschedimportFile.substring(mp2ndxI, mp2ndxI+ markingpdlenI);
            }catch( Exception getmp2){
              System.out.println("exception getmp2 is:  "+  getmp2.toString());
            }
            if( mp2S == null)
              mp2S = "";
            mp2S = mp2S.trim();
            //mp3S
            try{
              mp3S = mschedimportFile.substring(mp3ndxI, mp3ndxI+ markingpdlenI);
            }catch( Exception getmp3){
              System.out.println("exception getmp3 is:  "+  getmp3.toString());
            }
            if( mp3S == null)
              mp3S = "";
            mp3S = mp3S.trim();
            //mp4S
            try{
              mp4S = mschedimportFile.substring(mp4ndxI, mp4ndxI+ markingpdlenI);
            }catch( Exception getmp4){
              System.out.println("exception getmp4 is:  "+  getmp4.toString());
            }
            if( mp4S == null)
              mp4S = "";
            mp4S = mp4S.trim();
            //mp5S
            try{
              mp5S = mschedimportFile.substring(mp5ndxI, mp5ndxI+ markingpdlenI);
            }catch( Exception getmp5){
              System.out.println("exception getmp5 is:  "+  getmp5.toString());
            }
            if( mp5S == null)
              mp5S = "";
            mp5S = mp5S.trim();
            //mp6S
            try{
              mp6S = mschedimportFile.substring(mp6ndxI, mp6ndxI+ markingpdlenI);
            }catch( Exception getmp6){
              System.out.println("exception getmp6 is:  "+  getmp6.toString());
            }
            if( mp6S == null)
              mp6S = "";
            mp6S = mp6S.trim();
            //mp7S
            try{
              mp7S = mschedimportFile.substring(mp7ndxI, mp7ndxI+ markingpdlenI);
            }catch( Exception getmp7){
              System.out.println("exception getmp7 is:  "+  getmp7.toString());
            }
            if( mp7S == null)
              mp7S = "";
            mp7S = mp7S.trim();
            //mp8S
            try{
              mp8S = mschedimportFile.substring(mp8ndxI, mp8ndxI+ markingpdlenI);
            }catch( Exception getmp8){
              System.out.println("exception getmp8 is:  "+  getmp8.toString());
            }
            if( mp8S == null)
              mp8S = "";
            mp8S = mp8S.trim();
            //mp9S
            try{
              mp9S = mschedimportFile.substring(mp9ndxI, mp9ndxI+ markingpdlenI);
            }catch( Exception getmp9){
              System.out.println("exception getmp9 is:  "+  getmp9.toString());
            }
            if( mp9S == null)
              mp9S = "";
            mp9S = mp9S.trim();
            //Identify the marking period group of the record
            String origsectS = sectionS;
            if( origsectS == null)
              origsectS = "";
            origsectS = origsectS.trim();
            if( origsectS.equals( ""))
                origsectS = "NA";
            Vector mV = new Vector(1,1);
            boolean addrestBool = false;
            // Exact patterns over the first eight flags: only 1 to 4 set gives 1234, only 5 to 8
            // gives 5678, and the pairs 1-2, 3-4, 5-6 and 7-8 on their own give 12, 34, 56 and 78.
            // For example, YYNNNNNN gives 12. Any other pattern, such as all eight set, adds
            // nothing, and the ninth flag takes no part.
            if( mp1S.equals("Y") && mp2S.equals("Y") && mp3S.equals("Y") && mp4S.equals("Y") &&
              !mp5S.equals("Y") &&!mp6S.equals("Y") &&!mp7S.equals("Y") &&!mp8S.equals("Y")){
              //FIRST SEMESTER
              mV.addElement("1234");
              addrestBool = true;
            }
            else if( mp5S.equals("Y") && mp6S.equals("Y") && mp7S.equals("Y") && mp8S.equals("Y") &&
              !mp1S.equals("Y") && !mp2S.equals("Y") && !mp3S.equals("Y") && !mp4S.equals("Y")){
              //SECOND SEMESTER
              mV.addElement("5678");
              addrestBool = true;
            }
            else if( mp1S.equals("Y") && mp2S.equals("Y") && !mp3S.equals("Y") && !mp4S.equals("Y") &&
              !mp5S.equals("Y") && !mp6S.equals("Y") && !mp7S.equals("Y") && !mp8S.equals("Y")){
              //FIRST NINE WEEK
              mV.addElement("12");
              addrestBool = true;
            }
            else if( mp3S.equals("Y") && mp4S.equals("Y") && !mp1S.equals("Y") && !mp2S.equals("Y") &&
              !mp5S.equals("Y") && !mp6S.equals("Y") && !mp7S.equals("Y") && !mp8S.equals("Y")){
              //SECOND NINE WEEK
              mV.addElement("34");
              addrestBool = true;
            }
            else if( mp5S.equals("Y") && mp6S.equals("Y") && !mp1S.equals("Y") && !mp2S.equals("Y") &&
              !mp3S.equals("Y") && !mp4S.equals("Y") && !mp7S.equals("Y") && !mp8S.equals("Y")){
              //THIRD NINE WEEK
              mV.addElement("56");
              addrestBool = true;
            }
            else if( mp7S.equals("Y") && mp8S.equals("Y") && !mp1S.equals("Y") && !mp2S.equals("Y") &&
              !mp3S.equals("Y") && !mp4S.equals("Y") && !mp5S.equals("Y") &&  !mp6S.equals("Y")){
              //FOURTH NINE WEEK
              mV.addElement("78");
              addrestBool = true;
            }
            // The row order must match the header string and the three width and colour arrays
            // passed to scShowQuery: the marking-period code first and the district last, eleven
            // elements in all.
            if( addrestBool == true){
              mV.addElement( sectionS);
              mV.addElement( staffnameS);
              mV.addElement( staffnumS);
              mV.addElement( coursecodeS);
              mV.addElement( coursenameS);
              mV.addElement( gradeS);
              mV.addElement( clsperiodS);
              mV.addElement( roomS);
              mV.addElement( schnumS);
              mV.addElement( districtS);
              nineweeksV.addElement( mV);
            }
            mV = null;
          }
          //Read in the next record in the file
          infoFoundBool = true;
          // A new buffer is made for each line, so append never joins two lines together.
          mschedimportFile = new StringBuffer();
          try{
            mschedimportFile.append( mschedBR.readLine());
          }catch( Exception readnextline){
            System.out.println("exception readnextline is:  "+ readnextline);
            infoFoundBool = false;
          }
          if( infoFoundBool == true){
              //Get the next string from the file
              String nulltestS = "";
              try{
                // Same end test as for the first line: the null text from end of file, or a line
                // under four characters, ends the loop.
                nulltestS = mschedimportFile.substring(0,4);
              }catch( Exception testendoffile){
                System.out.println("exception testendoffile is:  "+  testendoffile.toString());
                infoFoundBool = false;
              }
              if( infoFoundBool == true){
                if( nulltestS == null)
                  nulltestS = "";
                nulltestS = nulltestS.trim();
                if( nulltestS.equals( "null"))
                  infoFoundBool = false;
                else if( mschedimportFile == null || mschedimportFile.length() < 1)
                  infoFoundBool = false;
              }
          }
          //Repeat while there are still records coming in to process
        }while( infoFoundBool == true);
        // The files and the progress frame are released before the report window opens.
        try{
          mschedFR.close();
          mschedFR = null;
        }catch( Exception closemschedFR){}
        try{
          mschedBR.close();
          mschedBR = null;
        }catch( Exception closemschedBR){}
        try{
          importProcessDialog.setVisible( false);
          importProcessDialog.dispose();
          importProcessDialog = null;
        }catch( Exception closeprogressex){
          System.out.println("exception closeprogressex is:  "+ closeprogressex);
        }
        //Show the 9 week and semester records found
        if( nineweeksV != null && nineweeksV.size() > 0){
          try{
            scShowQuery sq = new scShowQuery( master, "MASTER SCHEDULE 9 WEEK AUDIT RESULTS:",
              "MPS, SECT#, STAFF, STAFFID, LOC#, CRS NAME, GD, CP, ROOM, SCH, DIST",
              nineweeksV, true, true );
            sq.left = 5;
            sq.height = 400;
            sq.width = 800;
            sq.top = 50;
            sq.schoolNumberS = schoolNumberS;
            sq.schoolDistrictS = districtS;
            // The width, print-width and colour arrays each have eleven entries, one for each
            // header column. Adding a column means extending all three arrays, the header and the
            // row built above.
            sq.columnwidths = new int[]{80, 80, 100, 50, 80, 100, 30, 30, 50, 30, 30};
            sq.printwidths = new int[]{5, 8, 25, 10, 10, 25, 4, 4, 10, 4, 5};
            Color ltBlue = new Color(204,255,255);
            Color ltGreen = new Color(204,255,204);
            sq.colors = new Color[]{ltBlue, ltGreen, ltGreen, ltGreen, ltGreen,
              ltGreen, ltGreen, ltGreen, ltGreen, ltGreen, ltGreen
              };
            try{
              // After the showListAndPrint call returns, the report window is hidden and disposed.
              sq.showListAndPrint();
              sq.setVisible( false);
              sq.dispose();
              sq = null;
            }catch( Exception showlistingerr){
              System.out.println("exception showlistingerr is:  "+ showlistingerr.toString());
            }
          }catch( Exception showunconvertederr){
            System.out.println("exception showunconvertederr is:  "+ showunconvertederr.toString());
          }
        }
        //Kill the thread
        nineweeksV = null;
        try{
          // Clearing the field lets the OK handler start another run; the thread itself ends when
          // run returns.
          scconvertPantimationIdentifyMasterSched = null;
        }catch( Exception stopthread){
          System.out.println("exception stopthread is:  "+ stopthread.toString());
        }
        new showDialog( thisPane, "Finished Auditing the Master Schedule for 9 Week.\n\n"+
          "Number of records created:  "+ recsinsertedI+".\n", true);
      }catch( Exception insertAll){
        // Any unexpected error closes the progress frame and clears the worker field so that a new
        // run can be started.
        try{
          importProcessDialog.setVisible( false);
          importProcessDialog.dispose();
          importProcessDialog = null;
        }catch( Exception closeprogressex){
          System.out.println("exception closeprogressex is:  "+ closeprogressex);
        }
        //Kill the thread for the m sched conversion
        scconvertPantimationIdentifyMasterSched = null;
        System.out.println("exception insertAll in 'scconvertPantimationIdentifyMSchedThread()' is:  "+  insertAll);
        new showDialog( thisPane, "Problem converting the records into the\n"+
          "JPAMS database.\n\n"+
          "ERROR:\n\n"+ insertAll.toString(), true);
      }
    }
  }
  /**
  Used to return the remapped school number for district 068.
  Other districts get the trimmed school number back unchanged.
  */
  String mapbakerschnum( String inschS){
    // Returns the trimmed input unless the district is exactly 068. For 068 it maps 20 to 001, 30
    // to 002, 25 to 003, 35 to 004 and 330 to 005. Any other value, including blank, comes back
    // trimmed and unchanged, and the callers pad it to three digits afterward.
    String newschS = inschS;
    if( newschS == null)
      newschS = "";
    newschS = newschS.trim();
    try{
      // A null district throws here, and the catch then returns the trimmed input unchanged.
      if( !districtS.equals( "068"))
        return newschS;

      //Get the school number we want
      if( inschS == null)
        inschS = "";
      inschS = inschS.trim();
      if( inschS.equals(""))
        return newschS;

      if( inschS.equals( "20"))
        return "001";
      if( inschS.equals( "30"))
        return "002";
      if( inschS.equals( "25"))
        return "003";
      if( inschS.equals( "35"))
        return "004";
      if( inschS.equals( "330"))
        return "005";
    }catch( Exception remapbakerschnum){
      System.out.println("in method 'mapbakerschnum', exception remapbakerschnum is:  "+ remapbakerschnum.toString());
    }
    return newschS;
  }
  /**
  This method used to display a dialog to show coversion progress.
  @param framemsgS is the message you want printed on the frame
  which shows the progress
  */
  void showProgress( String framemsgS){
    // Builds the progress frame only when busy is false and sets busy true as it does, so a second
    // call while busy does nothing. Its label is the one the worker updates with the record count.
    try{
      if( busy == false){
        if( framemsgS == null)
          framemsgS = "IN PROGRESS";
        framemsgS = framemsgS.trim();
        busy = true;
        importProcessDialog = new JFrame( framemsgS);
        //Closing the progress window stops the conversion
        importProcessDialog.addWindowListener(
          new WindowAdapter()
          {
            // Closing the progress frame is the only way to stop a run early: busy goes false, and
            // the worker returns at the top of its next pass.
            public void windowClosing(WindowEvent we){
              busy = false;
              System.out.println("in progress close");
              importProcessDialog.dispose();
            }
          }
        );
        Container tempCon = importProcessDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        importProcessDialog.setSize(400, 100);
        importProcessDialog.setLocation(275, 195);
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);
        // Two-row grid whose first row holds the centred label; the worker repaints this panel
        // after each label update.
        importProcessPanel = new JPanel(new GridLayout(2,1));
        importProcessPanel2 = new JPanel(new GridLayout(1,4));
        importProcessLabel = new JLabel();
        importProcessLabel.setHorizontalTextPosition( JLabel.CENTER);
        importProcessLabel.setHorizontalAlignment( JLabel.CENTER);
        importProcessPanel2.add( importProcessLabel);
        importProcessPanel.add( importProcessPanel2);
        mainPanel.add(importProcessPanel, BorderLayout.CENTER);
        importProcessDialog.setResizable(false);
        // This sets the close operation of the setup frame, not of the progress frame; the setup
        // frame's own close listener still runs when it is closed.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        importProcessDialog.setVisible(true);
        importProcessDialog.show();
      }
    }catch( Exception showPantimationprogerr){
      System.out.println("in showProgress() method, exception showPantimationprogerr is:  "+  showPantimationprogerr.toString());
    }
  }
  /**
  This method used to release the references held by the screen
  */
  void closeAll(){
    // Sets the shared fields to null, including both text fields, the worker reference and the
    // progress widgets. Anything that reads them afterward, such as writeOptions or
    // mapbakerschnum, no longer sees the earlier values, so Cancel saves the options before
    // calling it.
    try{
      System.out.println("in method 'closeAll()'");
      districtS = null;
      curryrS = null;
      currDateS = null;
      schoolNumberS = null;
      scconvertPantimationIdentifyMasterSched = null;
      importProcessDialog = null;
      importProcessPanel = null;
      importProcessPanel2 = null;
      importProcessLabel = null;
      PATH = null;
      defaultMSchedPathS = null;
      mSchedFullPathS = null;
      teaFullPathS = null;
      mschedpathT = null;
      teapathT = null;
      mschedimportFile = null;
      GoldC = null;
      ltBlueC = null;
      efont = null;
      mainP = null;
      mschedfilelocPanel = null;
      teafilelocPanel = null;
      yrinputPanel = null;
      yrCombo = null;
      buttonP = null;
      panelbg = null;
    }catch( Exception closeallcontrols){
      System.out.println("in method 'closeAll()', exception closeallcontrols is:  "+  closeallcontrols.toString());
    }
  }
  /**
   * Version string appended to the window title in the constructor.
   */
  String getVersion(){
    String version="v0419051430 MLM";
    return version;
  }
}
