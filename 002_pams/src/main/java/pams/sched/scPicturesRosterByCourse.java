/*
 * Builds a Swing window that lists the students scheduled to one teacher, or to every teacher, for
 * a chosen year, district and school, and can write that list to a comma-separated file. The
 * constructor checks permission, opens a PCLDataLink, lays out the main screen and then opens the
 * modal setup dialog. The dialog's combos are filled from the database, and its Ok button stores
 * the choices in fields and starts a worker thread. That thread's run calls createTeasVector,
 * which calls getStusForTeacher for one eight-string row per student; createScreensTable then
 * wraps those rows in the inner table model and a scTableSorter. The show-field radio buttons are
 * read both when columns are sized and when exportTable writes each row, so they decide what is
 * seen and what is written. closeAll releases the teacher result set and nulls the fields before
 * the window is disposed.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.seRedExport;

/**
 * Implements Runnable so that startselection can hand this frame itself to a new Thread. That
 * thread's run performs the student query and rebuilds the table after the setup dialog has
 * closed.
 */
public class scPicturesRosterByCourse extends javax.swing.JFrame
  implements Runnable
{
  /**
   * Database link made from PAMSFrame's connection in the constructor, and every query in this
   * class goes through its prepareStatement. It stays null if that constructor call throws, and
   * each query method then ends up in its own catch block.
   */
  PCLDataLink dl = null;
  /**
   * True only until the first getSetup call reaches its end. While it is true,
   * updatecourselistvector is run once and its no-records dialog is held back, so an empty master
   * schedule does not raise a message on first opening.
   */
  boolean startingprogramBool = true;
  
  /**
   * Course choices rebuilt by updatecourselistvector; each entry is a Vector holding a Boolean
   * flag, the course, the grade and the period.
   */
  Vector coursesV = new Vector(1,1);
  
  boolean schedreadBool = false;
  
  /**
   * Show-field switches. They are not placed in a ButtonGroup, so each one toggles on its own.
   * setColumnSizesTips reads all five to size columns, and exportTable reads all five to choose
   * fields. savecpRB and saveteanameRB also shape the filter, sort order and duplicate check in
   * getStusForTeacher.
   */
  JRadioButton savecpRB = new JRadioButton("Show CP",true);
  JRadioButton savessnRB = new JRadioButton("Show Stu SSN",false);
  JRadioButton savegdRB = new JRadioButton("Show Stu Grade",true);
  JRadioButton saveteanameRB = new JRadioButton("Show Teacher",true);
  JRadioButton savesidnoRB = new JRadioButton("Show Stu Sidno",true);
  
  /**
   * Process-type choices that getSetup adds to proctypeBG, so selecting one clears the other.
   */
  JRadioButton procbyteaRB = new JRadioButton("By Tea",true);
  JRadioButton procbycrsRB = new JRadioButton("By Course",false);
  ButtonGroup proctypeBG = new ButtonGroup();

  /**
   * Kept as a field so the file picked in the export button's save dialog is still available when
   * exportTable calls getSelectedFile.
   */
  JFileChooser chooser = new JFileChooser();

  JFrame stuframe = null;

  Color ltBlueC = new Color(200,250,250);
  
  /**
   * Worker thread created by startselection. Setting this field to null drops the reference but
   * does not stop a thread that is already running.
   */
  Thread myThread;
  
  /**
   * Active-only switch. Its listener copies the state into activeOnlyB, which getStusForTeacher
   * reads together with asOfDateS to decide whether the entry and leave date tests are added.
   */
  JCheckBox activeCB = new JCheckBox("Active Only:",true);
  /**
   * Choices stored when Ok is pressed in setup. teaprocS holds "ALL" or one teacher name, and that
   * value decides whether a sctea filter is added. semesterprocS is bound to scgrdprd and also
   * selects the semester flag column for the course list.
   */
  String teaprocS = "";
  String semesterprocS = "";
  String classpdprocS = ""; 
  
  /**
   * Set true by createteasV while it fetches the teacher list and cleared again afterwards;
   * getTeas also clears it. No query in this class reads it.
   */
  boolean defteasB = false;
  
  /**
   * Sorter wrapping the current table model. It is replaced on every createScreensTable call, and
   * the header listener uses it to reset the sorting of column 0.
   */
  scTableSorter tableSorter;
  /**
   * Set to false at the start of every showDate call, so the weekend test there is skipped.
   */
  boolean dateCheck = false;
 
  /**
   * Teacher result set from the Ok button's getTeas(true) call. It is checked for a first row
   * before the worker starts, and closeAll closes it.
   */
  ResultSet teasRS = null;
  /**
   * Receives the rows returned by createTeasVector inside run. The Ok handler resets it before the
   * teacher query and sets it to null afterwards.
   */
  Vector tmpV = new Vector(1,1);

  
  boolean activeOnlyB = true;
  
  /**
   * currDateS is today's date as MM/dd/yyyy, set when setup opens. asOfDateS starts with that
   * value and is replaced by the date field's text on Ok, then bound twice to the date tests in
   * getStusForTeacher.
   */
  String currDateS = "";
  String asOfDateS = "";
  
  /**
   * Pressing the mouse in this field opens the date picker through showDate. Its text is what Ok
   * stores in asOfDateS.
   */
  JTextField asOfDateT = new JTextField();
  boolean enteredGetADate = false;


  /**
   * Current table model. createScreensTable builds a new one for each set of rows, and the row
   * count is fixed when the model is constructed.
   */
  scCommDelRosterModel resoM;
  
  /**
   * Set when master.pk is "Y", the case in which the permission lookup through secadd is run.
   */
  boolean hasKP = false;

  /**
   * Eight column names, in the same order that getStusForTeacher fills each row Vector.
   * setColumnSizesTips finds columns by these names, and exportTable reads the values by positions
   * 0 to 7.
   */
  Vector myTblHeadersV;
  
  Color panelbg = new Color(102,153,153);
  Color yellowColor = new Color(250,251,206);
  Color greenColor = new Color(204,255,204);

  /**The screen width*/
  int screenWidth;

  /**The screen height*/
  int screenHeight;

  /**
   * Main screen buttons. createScreen attaches their listeners, and closeAll sets them to null.
   */
  miscButton setupB = new miscButton("SETUP","Change your setup options");
  miscButton helpB = new miscButton("HELP","Get help for this program");
  miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
  miscButton quitB = new miscButton("QUIT","Quit the roster program");
  miscButton exportB = new miscButton("EXPORT","Create export file");  
  
  showDialog myDialog;
  
  /**
   * Reference to this frame for use inside the anonymous listeners. The close paths set it to null
   * after disposing the window.
   */
  JFrame thisFrame;
  
  Container thisPane;
  
  Master master;
  
  JScrollPane myTblScroll = new JScrollPane();
  JTable myTable = new JTable();
  
  /**
   * The school number is cut to its first word wherever it is read from a combo, because the
   * school combo items read as number, dash, name.
   */
  String schoolNumberS = "";
  String schoolYearS = "";
  String schoolDistrictS = "";
  String schoolNameS = "";
  /**
   * Year taken from GetCurrYear when the screen is built. getYears, getDists and getSchools use
   * this value, not the year picked in the combo.
   */
  String saveYrS = "";
  /**
   * origSchoolS and origDistrictS keep the values fixed in the constructor. getSchools filters the
   * school list by origDistrictS only when that value is not blank.
   */
  String origSchoolS = "";
  String origDistrictS = "";
  /**
   * Set to "RW" when no permission check is made, otherwise to the passType from secadd. "NA"
   * stops the constructor before the screen is built.
   */
  String Permit = "";
  
  /**
   * Shows "ROSTER FILE" at rest and, after Ok, a summary of the year, school, teacher, optional
   * class period and semester being listed.
   */
  JLabel rosterLabel = new JLabel("ROSTER FILE");
  
  JPanel mainPanel = new JPanel();
  JPanel topPanel = new JPanel();
  JPanel myTablePanel = new JPanel( new GridLayout(1,1));
  JPanel botPanel = new JPanel();
  JPanel mainButtonPanel = new JPanel();
  JPanel mainsetupPanel = new JPanel();
  
  /**
   * Setup combos, rebuilt each time getSetup opens the dialog. The query methods read the current
   * selections directly, so these combos must exist before getTeas, getStusForTeacher or
   * createTeasVector run.
   */
  PAMSComboBox yrCombo;
  PAMSComboBox distCombo;
  PAMSComboBox schoolCombo;
  PAMSComboBox teaCombo;
  PAMSComboBox classpdCombo;
  PAMSComboBox semeCombo;
  
  JLabel yearLabel;
  JLabel distLabel;
  JLabel schoolLabel;
  
  /**
   * Reads the school and district from the Master and runs the permission check. It then opens the
   * data link, builds the window, and shows the help box and the setup dialog, in that order.
   */
  public scPicturesRosterByCourse(Master m)
  {
    master = m;
    
    schoolNumberS = master.getSchool();
    schoolDistrictS = master.getDistrict();
    
    // With the permission key on, secadd supplies both the access type and the school and district
    // to use, replacing the values just read from the Master.
    if(master.pk.equalsIgnoreCase("Y"))
    {
      hasKP = true;
      secadd thisAdd = new secadd(m,"Schedule","Create Pictures Roster By Course");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // Returning here leaves the frame unbuilt and never shown; only the small denial dialog
      // appears.
      if(Permit.equals("NA"))
      {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(panelbg);
        JLabel WarningMessage = new JLabel("Permission Denied.");
        tempCon.add(WarningMessage);
        messWindow.setBounds(150,250,500,50);
        messWindow.setVisible(true);
        return;
      }
    }
    else
    {
      Permit = "RW";
    }
    
    // A failure here is only printed, which leaves dl null.
    try {
      dl = new PCLDataLink(PAMSFrame.getConnection()); 
    } catch(Exception setdl)
    {
      setdl.printStackTrace();
    }
    
    // Null values become empty and are trimmed before they are saved as the original district and
    // school. getSchools and the combo defaults use those saved values later.
    if(schoolDistrictS == null)
    {
      schoolDistrictS = "";
    }
    schoolDistrictS = schoolDistrictS.trim();
    origDistrictS = schoolDistrictS;
    
    if(schoolNumberS == null)
    {
      schoolNumberS = "";
    }
    schoolNumberS = schoolNumberS.trim();
    origSchoolS = schoolNumberS;

    // Closing the window runs the same steps as the QUIT button: release resources, hide, then
    // dispose.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        closeAll();
        thisFrame.setVisible(false);
        thisFrame.dispose();
        thisFrame = null;
      }
    });

    try
    {
      thisFrame = this;
      thisPane = getContentPane();
      
      // createScreen must run before getSetup. The setup Ok handler writes into rosterLabel and
      // the table panel that createScreen lays out, and getYears parses saveYrS, which
      // createScreen sets.
      createScreen();
      
        scUtility scu = new scUtility();
        try
        {
          // Reads the help text stored under the bracketed key and shows it in a red box over this
          // frame. A failure only shows a short notice, and the constructor still goes on to
          // setup.
          String msg = scu.readFile("[helpscPicturesRosterByCourse]"); 
          scu.showRedBox(this,msg,"CREATE ROSTER FILE BY COURSE"
              + "  10/20/2004",500,275,true,true);
        }
        catch(Exception showseplaceredboxex)
        {
          showseplaceredboxex.printStackTrace();
          System.out.println("exception showseplaceredboxex is:  "
            + showseplaceredboxex.toString());
          new showDialog(thisFrame.getContentPane(),
              "Unable to show the 'red box' help screen.",true);
        }
      try
      {
        scu = null;
      } 
      catch(Exception closescu){}
      // getSetup ends by showing a modal dialog, so the constructor does not return until that
      // dialog is closed.
      getSetup();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Sets the year and school values and defines the eight column headers. It then lays out the
   * label, table and button panels, sizes the frame to the screen, and attaches the button
   * listeners.
   */
  void createScreen()
  {
    try
    {
      GetCurrYear gcy = new GetCurrYear();
      // GetCurrYear's value becomes both the working year and saveYrS, the fixed year used later
      // to fill the year, district and school lists.
      schoolYearS = gcy.getDate();
      gcy = null;
      if(schoolYearS == null)
      {
        schoolYearS = "";
      }
      schoolYearS = schoolYearS.trim();
      saveYrS = schoolYearS;
      
      if(schoolDistrictS == null)
      {
        schoolDistrictS = "";
      }
      schoolDistrictS = schoolDistrictS.trim();
      
      schoolNameS = master.getSchoolName();  
      if(schoolNameS == null)
      {
        schoolNameS = "";
      }
      schoolNameS = schoolNameS.trim();

      // A value such as "101 - Name" is cut at its first space to "101", the form that the queries
      // bind.
      int spaceLocI = -1;
      spaceLocI = schoolNumberS.indexOf(" ",0);
      if(spaceLocI > -1)
      {
        schoolNumberS = schoolNumberS.substring(0,spaceLocI);
      }
    
      // This header order fixes what each row position means: 0 first name, 1 last name, 2 middle
      // name, 3 SSN, 4 sidno, 5 grade, 6 class period, 7 teacher.
      myTblHeadersV = new Vector(1,1);
      myTblHeadersV.addElement("First Name");
      myTblHeadersV.addElement("Last Name");
      myTblHeadersV.addElement("Middle Name");
      myTblHeadersV.addElement("Student SSN");
      myTblHeadersV.addElement("Sidno");
      myTblHeadersV.addElement("GD");
      myTblHeadersV.addElement("CP");
      myTblHeadersV.addElement("Tea");
      
      mainPanel.setLayout(new BorderLayout());

      mainsetupPanel = new JPanel();
      mainsetupPanel.setBackground(panelbg);
      topPanel.add(mainsetupPanel, null);
      
      rosterLabel.setForeground(Color.red);
      mainsetupPanel.add(rosterLabel);
      mainsetupPanel.add(new JLabel("     "));

      myTablePanel.add(myTblScroll, null);
      myTblScroll.getViewport().add(myTable, null);

      // Fills the table area with a single blank row before any query has been made.
      createBlankTable();

      mainButtonPanel.add(exportB, null);
      mainButtonPanel.add(setupB, null);
      mainButtonPanel.add(helpB, null);
      mainButtonPanel.add(termsB, null);
      mainButtonPanel.add(quitB, null);
      mainButtonPanel.setBackground(panelbg);
      
      botPanel.add( mainButtonPanel,null);

      mainPanel.add(topPanel, "North");
      mainPanel.add(myTablePanel, "Center");
      mainPanel.add(botPanel, "South");
      mainPanel.setBackground(panelbg);
      topPanel.setBackground(panelbg);
      myTablePanel.setBackground(greenColor);
      botPanel.setBackground(yellowColor);
      topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      getContentPane().add(mainPanel);
      getContentPane().setBackground(panelbg);

      screenHeight = (int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight());
      screenWidth = (int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth());
      // The frame is sized to the full screen width and to the screen height less 30 pixels.
      setSize(screenWidth, screenHeight - 30);
      setVisible(true);

      setTitle("Create Comma Del Roster By Course  "
        + "Site:  " + schoolNumberS + " " + schoolNameS
        + "  scPicturesRosterByCourse.java    " + getVersion());

      // The export starts with seRedExport and stops if its proceedB is false. If showing that box
      // throws, the error is printed and the export still goes on to the save dialog. exportTable
      // runs only when that dialog is approved, and it reads the chosen file back from chooser.
      exportB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {

          try
          {
            seRedExport rb = new seRedExport(thisFrame);
            if(!rb.proceedB)
            {
              return;
            }
            rb = null;
          }
          catch(Exception showexportredbox)
          {
            showexportredbox.printStackTrace();
            System.out.println("in program 'scPicturesRosterByCourse.java, exception showexportredbox is:  "
              + showexportredbox.toString());
            showexportredbox.printStackTrace();
          }
          chooser.setDialogTitle("Export File");
          // roster.csv is only the suggested name; the user may pick any file.
          chooser.setSelectedFile(new File("roster.csv"));

          // Set the file chooser to files only (no directories).
          chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

          if(chooser.showSaveDialog(scPicturesRosterByCourse.this) == JFileChooser.APPROVE_OPTION)
          {
            exportTable();
          }
        }
      }
          );

      // SETUP blanks the table first, so old rows do not stay under a new setup, then reopens the
      // dialog with freshly built combos.
      setupB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          createBlankTable(); // clears the screen
          getSetup();
        }

      });

      helpB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The help screen is opened under its own help key while a wait cursor is shown; if it
            // throws, the cursor is not reset by this handler.
            new ApplicationHelpScreen("helpscCommDelRoster");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch(Exception helpEx)
          {
            helpEx.printStackTrace();
            myDialog = new showDialog(thisPane,"Unable to process the help system",true);
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "
              + helpEx);
            System.out.println("Unable to show the help program");
          }
        }
      });

      termsB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch(Exception termsEx)
          {
            termsEx.printStackTrace();
            myDialog = new showDialog(thisPane,"Unable to process the terms",true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "
              + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        }
      });

      // QUIT runs the same sequence as closing the window: closeAll, hide, dispose, then clear
      // thisFrame.
      quitB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          closeAll();
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });
    }
    catch(Exception initEx)
    {
      initEx.printStackTrace();
      System.out.println("in createScreen(), exception 'initEx' is:  "
        + initEx);
      myDialog = new showDialog(getContentPane(),"Unable to display the initialize the screen",true);
    }
  }

  /**
   * Writes one comma-joined line per table row to the file chosen in chooser. First, last and
   * middle names are always written; the other fields are written only when their show switch is
   * on.
   */
  void exportTable()
  {
    try
    {
      // When the table has no rows, nothing is written and no file is opened.
      if( myTable.getRowCount() < 1 )
      {
        new showDialog(getContentPane(),"No records exists to export !!!",true);
        return;
      }

      String fileName = chooser.getSelectedFile().getPath(); 
      // The FileWriter opens the file for writing before the File checks run. isFile then confirms
      // that the path names a regular file, and if it does not, the method stops with an alert.
      FileWriter myFile = new FileWriter( fileName );
      File outPut = new File(fileName); //the file to write to

      outPut.createNewFile();
      if(!outPut.isFile())
      {
        JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to create export out file."
          ,"Alert",JOptionPane.INFORMATION_MESSAGE);
        return;
      }

      PrintWriter pw; 
      
      try 
      {
        pw = new PrintWriter(myFile);
      }
      catch(Exception printWREx)
      {
        printWREx.printStackTrace();
        JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to write to file created."
          ,"Alert",JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      String fnameS = "";
      String lnameS = "";
      String mnameS = "";
      String ssnS = "";
      String cpS = "";
      String gradeS = "";
      String teanameS = "";
      String sidnoS = "";
      // Values are read through the table's model, the scTableSorter that wraps resoM, by fixed
      // position in the header order.
      for(int i = 0;i < myTable.getRowCount();i++)
      {
        fnameS = myTable.getModel().getValueAt(i,0).toString();
        lnameS = myTable.getModel().getValueAt(i,1).toString();
        mnameS = myTable.getModel().getValueAt(i,2).toString();
        ssnS = myTable.getModel().getValueAt(i,3).toString();
        sidnoS = myTable.getModel().getValueAt(i,4).toString();
        gradeS = myTable.getModel().getValueAt(i,5).toString();
        cpS = myTable.getModel().getValueAt(i,6).toString();
        teanameS = myTable.getModel().getValueAt(i,7).toString();
        
        if(fnameS == null)
        {
          fnameS = "";
        }
        fnameS = fnameS.trim();
        if(lnameS == null)
        {
          lnameS = "";
        }
        lnameS = lnameS.trim();
        if(mnameS == null)
        {
          mnameS = "";
        }
        mnameS = mnameS.trim();
        if(ssnS == null)
        {
          ssnS = "";
        }
        ssnS = ssnS.trim();
        if(cpS == null)
        {
          cpS = "";
        }
        cpS = cpS.trim();
        if(gradeS == null)
        {
          gradeS = "";
        }
        gradeS = gradeS.trim();
        if(teanameS == null)
        {
          teanameS = "";
        }
        teanameS = teanameS.trim();
        if(sidnoS == null)
        {
          sidnoS = "";
        }
        sidnoS = sidnoS.trim();
        
        // The output order differs from the screen column order: names, then SSN, grade, class
        // period, teacher, sidno. Example with the default switches (SSN off, the rest on):
        // "first,last,,09,03,TEA,12345" gives first, last, blank middle, grade, period, teacher
        // and sidno.
        String outS = fnameS + "," + lnameS + "," + mnameS;
        if(savessnRB.isSelected())
        {
          outS = outS + "," + ssnS;
        }
        if(savegdRB.isSelected())
        {
          outS = outS + "," + gradeS;
        }
        if(savecpRB.isSelected())
        {
          outS = outS + "," + cpS;
        }
        if(saveteanameRB.isSelected())
        {
          outS = outS + "," + teanameS;
        }
        if(savesidnoRB.isSelected())
        {
          outS = outS + "," + sidnoS;
        }

        // Each record ends with a newline followed by a carriage return. print adds no line
        // separator of its own.
        outS = outS +  "\n\r";
        pw.print(outS);
      }
      JOptionPane.showMessageDialog(this,fileName + " Created Successfully","File successfully created",JOptionPane.INFORMATION_MESSAGE);
      pw.flush();
      pw.close();
    }
    catch(Exception allEx)
    {
      // Any failure while reading rows or writing the file ends in a single "No export file was
      // created" notice.
      allEx.printStackTrace();
      System.out.println("in 'exportTable()', exception allEx is:  "
        + allEx);
      System.out.println("unable to create the export file");
      new showDialog(getContentPane(),"No export file was created",true);
    }
  } //end method exportTable

  /**
   * Builds and shows a modal setup dialog. It holds the year, district and school combos, the
   * teacher, class period and semester choices, the active-only and as-of date criteria, and the
   * show-field switches. Ok stores the choices and starts the query, while Cancel just closes the
   * dialog. All combos are created anew on each call.
   */
  void getSetup()
  {
    try
    {
      JPanel setupPanel = new JPanel(new BorderLayout());

      rosterLabel.setText("ROSTER FILE");
      
      final JDialog setupDial = new JDialog(this,"Create Comma Del Roster Setup",true);

      setupDial.getContentPane().add(setupPanel);

      setupDial.setSize(new Dimension(565,300));
      
      setupDial.setLocation(230,200);

      yearLabel = new JLabel("Year:");
      yearLabel.setForeground(Color.white);
      // The year list holds four school years built from saveYrS by getYears. setComboValue then
      // picks the item matching schoolYearS, or the first item when none matches.
      yrCombo = new PAMSComboBox(getYears());
      yrCombo.setToolTipText("Select master schedule year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100,25));
      setComboValue(yrCombo,schoolYearS);
      // Changing the year refreshes both the teacher list and the course rows. A blank entry stops
      // the refresh with a warning. getTeas reads the year combo itself, so schoolYearS is only
      // used here for the blank test.
      yrCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            schoolYearS = yrCombo.getSelectedItem().toString();
            if(schoolYearS == null)
            {
              schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();
            if(schoolYearS.equals(""))
            {
              new showDialog(thisFrame.getContentPane(),"You MUST select a valid year",true);
              return;
            }
            updateteacombo();
            updatecourselistvector();
          }
          catch(Exception getnewyrex)
          {
            getnewyrex.printStackTrace();
            System.out.println("exception getnewyrex is:  "
              + getnewyrex);
          }
        }
      });

      distLabel = new JLabel("Dist:");
      distLabel.setForeground(Color.white);
      // Districts come from getDists, and setComboValue selects the one matching schoolDistrictS.
      distCombo = new PAMSComboBox(getDists());
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(true);
      distCombo.setPreferredSize(new Dimension(100,25));
      setComboValue(distCombo,schoolDistrictS);
      if(!origSchoolS.equals("700"))
      {
        String testselS = distCombo.getSelectedItem().toString();
        if(testselS == null)
        {
          testselS = "";
        }
        testselS = testselS.trim();
        if(!testselS.equals(""))
        {
        }
      }
      // A district change refreshes teachers and courses the same way the year listener does.
      distCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            schoolDistrictS = distCombo.getSelectedItem().toString();
            if(schoolDistrictS == null)
            {
              schoolDistrictS = "";
            }
            schoolDistrictS = schoolDistrictS.trim();
            if(schoolDistrictS.equals(""))
            {
              new showDialog(thisFrame.getContentPane(),"You MUST select a valid district number",true);
              return;
            }
            updateteacombo();
            updatecourselistvector();
          }
          catch(Exception getnewyrex)
          {
            getnewyrex.printStackTrace();
            System.out.println("exception getnewyrex is:  "
              + getnewyrex);
          }
        }
      });


      schoolLabel = new JLabel("School:");
      schoolLabel.setForeground(Color.white);
      // School items read as number, dash, name. setComboValue below compares only the first word
      // of each item, so "101" selects "101 - Name".
      schoolCombo = new PAMSComboBox(getSchools(setupDial));
      schoolCombo.setToolTipText("Select school number to process");

      try
      {
        schoolCombo.setSelectedItem(schoolNumberS);
      }
      catch(Exception setsch)
      {
        setsch.printStackTrace();
        System.out.println("exception setsch is:  " + setsch);
      }
      
      schoolCombo.setEditable(true);
      schoolCombo.setPreferredSize(new Dimension(200,25));
      setComboValue(schoolCombo,schoolNumberS);
      if(!origSchoolS.equals("700"))
      {
        String testselS = schoolCombo.getSelectedItem().toString();
        if(testselS == null)
        {
          testselS = "";
        }
        testselS = testselS.trim();
        if(!testselS.equals(""))
        {
        }
      }
      // The school listener cuts the chosen item to its first word before refreshing, so
      // schoolNumberS keeps only the number.
      schoolCombo.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            schoolNumberS = schoolCombo.getSelectedItem().toString();
            if(schoolNumberS == null)
            {
              schoolNumberS = "";
            }
            schoolNumberS = schoolNumberS.trim();
            int spclocI = -1;
            spclocI = schoolNumberS.indexOf(" ", 0);
            if (spclocI > -1) // we have more than 1 word
            {
              schoolNumberS = schoolNumberS.substring(0, spclocI);
            }
            if(schoolNumberS.equals(""))
            {
              new showDialog(thisFrame.getContentPane(),"You MUST select a valid school number",true);
              return;
            }
            updateteacombo();
            updatecourselistvector();
          }
          catch(Exception getnewyrex)
          {
            getnewyrex.printStackTrace();
            System.out.println("exception getnewyrex is:  "
              + getnewyrex);
          }
        }
      });
      
      JLabel cpL = new JLabel("   Class Period:");
      cpL.setForeground(Color.white);
      // Class periods offered are ALL and 01 through 08. Nine visible rows let the whole list show
      // without scrolling.
      Vector cpV = new Vector(1,1);
      cpV.addElement("ALL");
      cpV.addElement("01");
      cpV.addElement("02");
      cpV.addElement("03");
      cpV.addElement("04");
      cpV.addElement("05");
      cpV.addElement("06");
      cpV.addElement("07");
      cpV.addElement("08");
      classpdCombo = new PAMSComboBox(cpV);
      classpdCombo.setMaximumRowCount(9);
      try
      {
        classpdCombo.setSelectedItem("ALL");
      }
      catch(Exception setcpallerr)
      {
        setcpallerr.printStackTrace();
        System.out.println("exception setcpallerr is:  " + setcpallerr);
      }
      classpdCombo.setToolTipText("Select ALL or a single class period to process");

      // The teacher list normally starts with ALL, followed by each teacher for the selected year,
      // district and school. The first item is then selected, and an empty list is allowed.
      Vector myteaV = new Vector(1,1);
      myteaV = createteasV();
      if(myteaV != null)
      {
        teaCombo = new PAMSComboBox(myteaV);
      }
      else
      {
        Vector tV = new Vector(1,1);
        teaCombo = new PAMSComboBox(tV);
        tV = null;
      }
      try
      {
        int teacntI = 0;
        teacntI = teaCombo.getItemCount();
        if(teacntI > 0)
        {
          teaCombo.setSelectedIndex(0);
        }
      }
      catch(Exception selteacombo)
      {
        System.out.println("exception selteacombo is:  " + selteacombo);
      }
      myteaV = null;
      JLabel teaLabel = new JLabel("Tea:");
      teaLabel.setForeground(Color.white);
      teaCombo.setToolTipText("Select a teacher to process");
      teaCombo.setEditable(true);
      
      JPanel setuptopPanel = new JPanel(new BorderLayout());
      JPanel setupmidPanel = new JPanel(new BorderLayout());
      JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel yeardistschPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel resoPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel savePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

      resoPanel.setBorder(new TitledBorder(null,"Select Master Schedule Criteria",
         TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,
         new Font("Times",Font.BOLD,12),ltBlueC));

      stucritPanel.setBorder(new TitledBorder(null,"Select Student Criteria",
         TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,
         new Font("Times",Font.BOLD,12),ltBlueC));

      savePanel.setBorder(new TitledBorder(null,"Optional Fields To Process - Select Fields To Process",
         TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,
         new Font("Times",Font.BOLD,12),ltBlueC));

      setupPanel.add(setuptopPanel, "North");
      setupPanel.add(setupmidPanel, "Center");
      setupPanel.add(setbuttonPanel, "South");
      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

      savecpRB.setBackground(panelbg);
      savecpRB.setForeground(Color.white);
      savecpRB.setToolTipText("Select to use/display/store the class period");
      classpdCombo.setToolTipText("Select 'ALL' or a single class period");
      savessnRB.setBackground(panelbg);
      savessnRB.setForeground(Color.white);
      savessnRB.setToolTipText("Select to use/display/store the student ssn");
      savegdRB.setBackground(panelbg);
      savegdRB.setForeground(Color.white);
      savegdRB.setToolTipText("Select to use/display/store the student grade");
      saveteanameRB.setBackground(panelbg);
      saveteanameRB.setForeground(Color.white);
      saveteanameRB.setToolTipText("Select to use/display/store the teacher name");
      savesidnoRB.setBackground(panelbg);
      savesidnoRB.setForeground(Color.white);
      savesidnoRB.setToolTipText("Select to use/display/store the student sidno");
      try
      {
        activeCB.setSelected(activeOnlyB);
      }
      catch(Exception setactivecberr)
      {
        setactivecberr.printStackTrace();
        System.out.println("exception setactivecberr is:  " 
          + setactivecberr);
      }

      activeCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          activeOnlyB = activeCB.isSelected();
        }
      });
      activeCB.setBackground(panelbg);
      activeCB.setForeground(Color.white);
      activeCB.setToolTipText("Click to place checkmark in box to process active students only");


      JLabel asOfLabelL = new JLabel("   As Of Date:");
      asOfLabelL.setForeground(Color.white);

      asOfDateT.setPreferredSize(new Dimension(100, 22));
      asOfDateT.setToolTipText("Select an active 'as of' date for active students");
      // The starting as-of date is today's date in the default time zone, formatted MM/dd/yyyy.
      Calendar cal = Calendar.getInstance(
                          TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());   
      currDateS = currDateS.trim();

      try
      {
        asOfDateT.setText(currDateS);
        asOfDateS = currDateS;
      }
      catch(Exception setAsOfDateEx)
      {
        setAsOfDateEx.printStackTrace();
        System.out.println("exception setAsOfDateEx is:  " 
          + setAsOfDateEx);
        System.out.println("unable to set as of date text field with today's date");
      }
      
      // Pressing the mouse in the date field opens the picker. The field's current text is passed
      // in so the picker can start from it.
      asOfDateT.addMouseListener(new MouseAdapter()
      {
        public void mousePressed(MouseEvent me)
        {
          showDate(asOfDateT,setupDial);
        }
      });

      stucritPanel.add(activeCB, null);
      stucritPanel.add(new JLabel(""), null);
      stucritPanel.add(asOfLabelL, null);
      stucritPanel.add(asOfDateT, null);
      
      // Semesters 1 to 4. Each maps to its own resemester flag column in updatecourselistvector
      // and is bound to scgrdprd in getStusForTeacher.
      Vector semestersV = new Vector(1,1);
      semestersV.addElement("1");
      semestersV.addElement("2");
      semestersV.addElement("3");
      semestersV.addElement("4");
      semeCombo = new PAMSComboBox(semestersV);
      semeCombo.setToolTipText("Select a semester for the roster");
      semestersV = null;
      semeCombo.setMaximumRowCount(4);
      try
      {
        semeCombo.setSelectedItem("1");
      }
      catch(Exception setsemeerr)
      {
        setsemeerr.printStackTrace();
        System.out.println("exception setsemeerr is:  " + setsemeerr);
      }
      JLabel semeL = new JLabel("   Semester:");
      semeL.setForeground(Color.white);
      semeL.setBackground(panelbg);
      
      procbyteaRB.setToolTipText("Select to process ALL sections for selected TEACHER");
      procbycrsRB.setToolTipText("Select to pick COURSES to process for selected teacher");
      // Grouping makes the two process-type buttons mutually exclusive; the By Course listener
      // below performs no action.
      proctypeBG.add(procbyteaRB);
      proctypeBG.add(procbycrsRB);
      procbycrsRB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e) 
        {
        }
      });
      
      yeardistschPanel.add(yearLabel);
      yeardistschPanel.add(yrCombo);
      yeardistschPanel.add(distLabel);
      yeardistschPanel.add(distCombo);
      yeardistschPanel.add(schoolLabel);
      yeardistschPanel.add(schoolCombo);


      setuptopPanel.add(yeardistschPanel, "North");
      setuptopPanel.add(resoPanel, "South");

      setupmidPanel.add(stucritPanel, "North");
      setupmidPanel.add(savePanel, "South");

      resoPanel.add(teaLabel);
      resoPanel.add(teaCombo);
      resoPanel.add(cpL);
      resoPanel.add(classpdCombo);
      resoPanel.add(semeL);
      resoPanel.add(semeCombo);

      savePanel.add(savessnRB);
      savePanel.add(savesidnoRB);
      savePanel.add(savegdRB);
      savePanel.add(savecpRB);
      savePanel.add(saveteanameRB);
     
      miscButton okButton = new miscButton("Ok","Save settings and close");
      miscButton cancelButton = new miscButton("Cancel","Cancel settings");

      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);

      // Ok copies every choice into fields and refuses blank values. It then shows the summary in
      // rosterLabel and checks that the teacher query returns a row. Only then does it close the
      // dialog and start the worker thread.
      okButton.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          try
          {
            // Setting myThread to null only drops the old reference; startselection creates a new
            // thread.
            schedreadBool = false;
            if (myThread != null)
            {
              myThread = null;
            }
            try
            {
              asOfDateS = asOfDateT.getText();
              if(asOfDateS == null)
              {
                asOfDateS = "";
              }
              asOfDateS = asOfDateS.trim();
            }
            catch(Exception getAsOfDateEx)
            {
              getAsOfDateEx.printStackTrace();
              System.out.println("exception getAsOfDateEx is:  " 
                + getAsOfDateEx);
              System.out.println("unable to get as of date from textfield asOfDateT");
            }

            schoolYearS = "";
            try
            {
              schoolYearS = yrCombo.getSelectedItem().toString();
            }
            catch(Exception getschyrerr)
            {
              getschyrerr.printStackTrace();
              System.out.println("exception getschyrerr is:  " + getschyrerr);
            }
            // Each value is cut at its first space, so a combo item like "101 - Name" yields
            // "101". A year or district with no space is left unchanged.
            int spaceLocI = -1;
            spaceLocI = schoolYearS.indexOf(" ", 0);
            if (spaceLocI > -1) // we have more than 1 word
            {
              schoolYearS = schoolYearS.substring(0, spaceLocI);
            }
            schoolDistrictS = "";
            try
            {
              schoolDistrictS = distCombo.getSelectedItem().toString();
            }
            catch(Exception getdisterr)
            {
              getdisterr.printStackTrace();
              System.out.println("exception getdisterr is:  " + getdisterr);
            }
            spaceLocI = -1;
            spaceLocI = schoolDistrictS.indexOf(" ", 0);
            if (spaceLocI > -1) // we have more than 1 word
            {
              schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
            }
            schoolNumberS = "";
            try
            {
              schoolNumberS = schoolCombo.getSelectedItem().toString();
            }
            catch(Exception getschnumerr)
            {
              getschnumerr.printStackTrace();
              System.out.println("exception getschnumerr is:  " + getschnumerr);
            }
            spaceLocI = -1;
            spaceLocI = schoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) // we have more than 1 word
            {
              schoolNumberS = schoolNumberS.substring(0, spaceLocI);
            }
          }
          catch(Exception storeSetupEx)
          {
            storeSetupEx.printStackTrace();
            System.out.println("exception storeSetupEx is:  " + storeSetupEx);
          }

          if(schoolYearS == null)
          {
            schoolYearS = "";
          }
          schoolYearS = schoolYearS.trim();

          if(schoolDistrictS == null)
          {
            schoolDistrictS = "";
          }
          schoolDistrictS = schoolDistrictS.trim();

          if(schoolNumberS == null)
          {
            schoolNumberS = "";
          }
          schoolNumberS = schoolNumberS.trim();

          // ALL is the fallback. If the combo has no selection, toString on null throws, the catch
          // only logs it, and teaprocS stays ALL.
          teaprocS = "ALL";
          try
          {
            teaprocS = teaCombo.getSelectedItem().toString();
          }
          catch(Exception selteaerr)
          {
            System.out.println("exception selteaerr is:  " + selteaerr);
          }
          if(teaprocS == null)
          {
            teaprocS = "";
          }
          teaprocS = teaprocS.trim();
          
          semesterprocS = "";
          try
          {
            semesterprocS = semeCombo.getSelectedItem().toString();
          }
          catch(Exception selsemeerr)
          {
            selsemeerr.printStackTrace();
            System.out.println("exception selsemeerr is:  " + selsemeerr);
          }
          if(semesterprocS == null)
          {
            semesterprocS = "";
          }
          semesterprocS = semesterprocS.trim();

          // The class period read here is used only in the summary label; getStusForTeacher reads
          // the combo again itself.
          String tcpS = "";
          try
          {
            tcpS = classpdCombo.getSelectedItem().toString();
          }
          catch(Exception selcperr5)
          {
            selcperr5.printStackTrace();
            System.out.println("exception selcperr5 is:  " + selcperr5);
          }

          if(tcpS == null)
          {
            tcpS = "";
          }
          tcpS = tcpS.trim();

          // Only year, district, school and teacher must be non-blank. A blank value keeps the
          // dialog open and shows a notice on it.
          if(schoolYearS.equals("")
          || schoolDistrictS.equals("")
          || schoolNumberS.equals("")
          || teaprocS.equals(""))
          {
            myDialog = new showDialog(setupDial.getContentPane(),"You must select non-blank values for all setup",true);
            return;
          }
          
          // Example: year 2324, school 101, teacher ALL, CP shown with period ALL, semester 1
          // gives "ROSTER FILE FOR YEAR:  2324     SCHOOL: 101      TEA:  ALL  CP = ALL     SEME:
          // 1".
          String lmsgS = "ROSTER FILE FOR YEAR:  " + schoolYearS
            + "     SCHOOL: " + schoolNumberS + "      TEA:  " + teaprocS;
          if(savecpRB.isSelected())
          {
            lmsgS += "  CP = " + tcpS;
          }  
          
          lmsgS += "     SEME:  " + semesterprocS;
          
          rosterLabel.setText(lmsgS);

          teasRS = null;
          tmpV = new Vector(1,1);

          try
          {
            DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
            dm.setVisible(true);

            defteasB = false;
            // getTeas(true) is used here to learn whether any teacher exists for the year,
            // district and school. createTeasVector later receives this result set but builds the
            // roster from getStusForTeacher instead.
            teasRS = getTeas(true);
            
            try
            {
              dm.setVisible(false);
              dm = null;
            }
            catch(Exception closedm){}

            if(teasRS == null)
            {
              myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected",true);
            }
            else
            {
              try
              {
                // An empty result keeps the dialog open with a notice. When a row is present, the
                // dialog is disposed before startselection, so the worker runs after setup closes.
                if(!teasRS.first())
                {
                  myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected for your setup",true);
                }
                else
                {
                  setupDial.setVisible(false);
                  setupDial.dispose();
                  startselection();
                }
              }
              catch(Exception firstEx)
              {
                firstEx.printStackTrace();
                System.out.println("in ok button action, exception firstEx is:  "
                  + firstEx);
                myDialog = new showDialog(setupDial.getContentPane(),"Unable to go to first teacher",true);
              }
            }
          }
          catch(Exception getTeaRs)
          {
            getTeaRs.printStackTrace();
            System.out.println("exception getTeaRs is:  " + getTeaRs);
            System.out.println("unable to populate the table");
          }
          tmpV = null;
        }
      });

      cancelButton.addActionListener(new java.awt.event.ActionListener()
      {

        public void actionPerformed(ActionEvent e)
        {
          setupDial.setVisible(false);
          setupDial.dispose();
        }

      });

      setupPanel.setBackground(panelbg);
      setuptopPanel.setBackground(panelbg);
      yeardistschPanel.setBackground(panelbg);
      resoPanel.setBackground(panelbg);
      savePanel.setBackground(panelbg);
      stucritPanel.setBackground(panelbg);
      setupmidPanel.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg);
      // The course list is built here only on the first opening. Later refreshes come from the
      // year, district and school listeners.
      if(startingprogramBool)
      {
        updatecourselistvector();
      }
      startingprogramBool = false;
     
      // The dialog is modal, so this call blocks until Ok or Cancel disposes it.
      setupDial.setVisible(true);
    }
    catch(Exception getSetupAllEx)
    {
      getSetupAllEx.printStackTrace();
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  "
        + getSetupAllEx);
      System.out.println("unable to show the setup screen");
      myDialog = new showDialog(getContentPane(),"Unable to show the setup dialog",true);
    }
  } // end method getSetup()
  
  /**
   * Builds the teacher combo list: ALL first, then each teacher name from getTeas(false) in query
   * order. A name equal to the one just added is skipped. Example: results BAKER, BAKER, CRUZ give
   * ALL, BAKER, CRUZ. Names are trimmed, and null names become blank.
   */
  Vector createteasV()
  {
    Vector myteaV = new Vector(1,1);
    try
    {
      defteasB = true;
      ResultSet tmpteaRS = null;
      tmpteaRS = getTeas(false);
      defteasB = false;
      try
      {
        myteaV.addElement("ALL");
        if(tmpteaRS != null 
        && tmpteaRS.first())
        {
          String lastteaS = "x";
          String tteaS = "";
          do
          {
            tteaS = tmpteaRS.getString("reteacher");
            if(tteaS == null)
            {
              tteaS = "";
            }
            tteaS = tteaS.trim();
            if(!tteaS.equals(lastteaS))
            {
              myteaV.addElement(tteaS);
            }
            lastteaS = tteaS;
          } while(tmpteaRS.next()); 
        }
      } 
      catch(Exception createteavex)
      {
        createteavex.printStackTrace();
        System.out.println("exception createteavex is:  " + createteavex);
      }
    }
    catch(Exception createteavALL)
    {
      createteavALL.printStackTrace();
      System.out.println("exception createteavALL is:  " + createteavALL);
    }  
    return myteaV;
  }
  
  /**
   * Opens a date picker seeded from the text field, formats the picked date, and writes it back
   * into the field.
   */
  public void showDate(JTextField datetxt,JDialog ownerDial)
  {
    String curDateStr = datetxt.getText();
    String month = "";
    String day = "";
    String year = "";
    // Digits typed without slashes are given slashes first. Six characters are read as MMDDYY and
    // eight without a slash as MMDDYYYY, split as two, two and the rest.
    if(curDateStr.length() == 6)
    {
      month = curDateStr.substring(0,2);
      day = curDateStr.substring(2,4);
      year = curDateStr.substring(4,6);
      curDateStr = month + "/" + day + "/" + year;
    }
    else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
    {
      month = curDateStr.substring(0,2);
      day = curDateStr.substring(2,4);
      year = curDateStr.substring(4,8);
      curDateStr = month + "/" + day + "/" + year;
    }
    
    if(curDateStr != null)
    {
      curDateStr = curDateStr.trim();
    }
    
    // GetADate shows the picker starting from the current text. Its UsersInputDate, or blank if
    // null, is formatted by FormatDate and then passed through makeDate before being written back.
    GetADate newDate = new GetADate(curDateStr);
    
    String newDateStr = newDate.UsersInputDate;
    if(newDateStr == null)
    {
      newDateStr = "";
    }
    
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;
    String finDateStr = 
      pams.misc.MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    
    // Because dateCheck is set false here, the weekend test below is skipped and the formatted
    // date is written straight into the field.
    dateCheck = false;
    if(dateCheck)
    {
      int setMonth = Integer.parseInt(finDateStr.substring(0,2));
      int setDay = Integer.parseInt(finDateStr.substring(3,5));
      int setYear = Integer.parseInt(finDateStr.substring(6,10));
      Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
      int day1 = today.get(Calendar.DAY_OF_WEEK);
      if((day1 == 7)||(day1 == 1))
      {
        JOptionPane.showMessageDialog(ownerDial,"The CHOSEN DAY FALLS ON A WEEKEND."
          ,"CHECKING CALENDAR DAY",JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      datetxt.setText(finDateStr);
    }
    else
    {
      datetxt.setText(finDateStr);
    }
  } //end method showDate

  /**
   * Rebuilds coursesV from distinct course, grade and period rows of the resource table. Rows are
   * selected for the year, district and school in the combos, filtered by the semester flag and,
   * unless ALL is chosen, by the chosen period.
   */
  void updatecourselistvector()
  {
    DisplayMessage dm = null;
    try
    {
      coursesV = new Vector(1,1);
      
      String selcpS = "";
      String selyrS = "";
      String seldistS = "";
      String selschnumS = "";
      
      try
      {
        if(classpdCombo != null)
        {
          selcpS = classpdCombo.getSelectedItem().toString();
        }  
      }
      catch(Exception getcpsel){}
      // Before the setup combos exist, or when nothing is chosen, the period is taken as ALL.
      if(selcpS == null
      || selcpS.equals(""))
      {
        selcpS = "ALL";
      }
      selcpS = selcpS.trim();
      
      // semesterprocS is blank until Ok first runs, so on the earliest calls no semester filter is
      // added. Only the values "1" to "4" add a flag test.
      if(semesterprocS == null)
      {
        semesterprocS = "1";
      }
      semesterprocS = semesterprocS.trim();
      
      boolean usecpBool = false;

      try
      {
        if(yrCombo != null)
        {
          selyrS = yrCombo.getSelectedItem().toString();
        }  
      }
      catch(Exception getyrsel){}
      if(selyrS == null)
      {
        selyrS = "";
      }
      selyrS = selyrS.trim();

      try
      {
        if(distCombo != null)
        {
          seldistS = distCombo.getSelectedItem().toString();
        }
      }
      catch(Exception getdistsel){}
      if(seldistS == null)
      {
        seldistS = "";
      }
      seldistS = seldistS.trim();

      try
      {
        if(schoolCombo != null)
        {
          selschnumS = schoolCombo.getSelectedItem().toString();
        }
      }
      catch(Exception getschsel){}
      if(selschnumS == null)
      {
        selschnumS = "";
      }
      selschnumS = selschnumS.trim();
      int spclocI = -1;
      spclocI = selschnumS.indexOf(" ",0);
      if(spclocI > -1)
      {
        selschnumS = selschnumS.substring(0,spclocI);
      }
      
      dm = new 
       DisplayMessage("Selecting courses from master schedule, please wait...");
      dm.setVisible(true);

      PreparedStatement ps = null;
      // The placeholder count is three, or four when a single period is chosen, and the binds
      // below follow the same test. Example: period 03 adds "and reperiod=?", ends with "order by
      // recourse,regrade" and binds 03 fourth. ALL instead ends with "order by
      // recourse,regrade,reperiod" and uses three binds.
      String resoS = "select distinct recourse,regrade,reperiod "
        + "from resource where reyear=? and redistrict=? and "
        + "reschool=? ";
      
      if(semesterprocS.equals("1"))
      {
        resoS += "and resemester='Y' ";
      }
      else if(semesterprocS.equals("2"))
      {
        resoS += "and resemester2='Y' ";
      }
      else if(semesterprocS.equals("3"))
      {
        resoS += "and resemester3='Y' ";
      }
      else if(semesterprocS.equals("4"))
      {
        resoS += "and resemester4='Y' ";
      }

      if(!selcpS.equals("ALL"))
      {
        resoS += "and reperiod=? ";
      }

      resoS += "order by recourse,regrade";
      
      if(selcpS.equals("ALL"))
      {
        resoS += ",reperiod";
      }

      ps = dl.prepareStatement(resoS,false);
      ps.setString(1,selyrS);
      ps.setString(2,seldistS);
      ps.setString(3,selschnumS);
      if(!selcpS.equals("ALL"))
      {
        ps.setString(4,selcpS);
      }
      System.out.println("query to select resource courses is:  "
        + ps.toString());
      ResultSet rs = ps.executeQuery();
      Vector tV = null;
      if(rs != null
      && rs.first())
      {
        String crsS = "";
        String gdS = "";
        String cpS = "";
        do
        {
          crsS = rs.getString("recourse");
          gdS = rs.getString("regrade");
          cpS = rs.getString("reperiod");
          if(crsS == null)
          {
            crsS = "";
          }
          crsS = crsS.trim();
          if(gdS == null)
          {
            gdS = "";
          }
          gdS = gdS.trim();
          if(cpS == null)
          {
            cpS = "";
          }
          cpS = cpS.trim();
         
          // Each course row is [Boolean false, course, grade, period], with nulls turned to
          // blanks.
          tV = new Vector(1,1);
          tV.addElement(new Boolean("false"));
          tV.addElement(crsS);
          tV.addElement(gdS);
          tV.addElement(cpS);
          coursesV.addElement(tV);
          tV = null;
        } while(rs.next());
      }
      else
      {
        // The no-records message is held back while the first setup is still being built.
        if(!startingprogramBool)
        {
          String tmsgS = "\nNo master schedule records were found for:"
            + "\n\nYear:  " + selyrS 
            + "\n" + "District:  " + seldistS
            + "\n" + "School:  " + selschnumS
            + "\n";
          if(!semesterprocS.equals(""))
          {
            tmsgS += "Semester:  "
              + semesterprocS + "\n";
          }
          tmsgS += "Class Period:  "
            + selcpS + "\n\n" 
            + "No courses can be listed for selection.\n";
          myDialog = new showDialog(getContentPane(),tmsgS,true);
        }
      }

    }
    catch(Exception upcrsvecerr)
    {
      upcrsvecerr.printStackTrace();
      System.out.println("in method 'updatecourselistvector', exception 'upcrsvecerr' is:  "
        + upcrsvecerr.toString());
      myDialog = new showDialog(getContentPane(),"Problem selecting the courses from the master schedule.\n\nERROR:\n\n"
            + upcrsvecerr.toString() + "\n",true);
    }
    // The wait message is hidden whether or not the query succeeded.
    try
    {
      if(dm != null)
      {
        dm.setVisible(false);
        dm = null;
      }
    }
    catch(Exception closedm){}
    // If no course was found, one placeholder row with a false flag and two blanks is added, so
    // coursesV always holds at least one entry.
    if(coursesV == null
    || coursesV.size() < 1)
    {
      Vector tV = new Vector(1,1);
      tV.addElement(new Boolean("false"));
      tV.addElement("");
      tV.addElement("");
      coursesV.addElement(tV);
      tV = null;
    }
  }
  
  /**
   * Replaces the teacher combo items with a fresh createteasV list. Each non-blank name is
   * inserted at its list position, and the first item is then selected.
   */
  void updateteacombo()
  {
    try
    {
      Vector myteaV = new Vector(1,1);
      myteaV = createteasV();
      teaCombo.removeAllItems();
      if(myteaV != null
      && myteaV.size() > 0)
      {
        for(int nxtI = 0;nxtI < myteaV.size();nxtI++)
        {
          String curteaS = myteaV.elementAt(nxtI).toString();
          if(curteaS == null)
          {
            curteaS = "";
          }
          curteaS = curteaS.trim();
          if(!curteaS.equals(""))
          {
            teaCombo.insertItemAt(curteaS,nxtI);
          }  
        }
      }
      try
      {
        teaCombo.setSelectedIndex(0);
      }
      catch(Exception reseldeftea){}
      teaCombo.repaint();
      teaCombo.revalidate();
      myteaV = null;
    }
    catch(Exception upteacomboex)
    {
      System.out.println("exception upteacomboex is:  " 
        + upteacomboex);
    }
  }

  /**
   * Runs a select of distinct reteacher values from resource for the year, district and school
   * currently in the combos, ordered by teacher. The school is cut to its first word. The boolean
   * argument does not change the query. If the query throws, a notice is shown and null is
   * returned.
   */
  ResultSet getTeas(boolean procclassperiodsBool)
  { 
    ResultSet returnRS = null;
    PreparedStatement ps = null;
    String selectS = "select distinct reteacher ";
    selectS += "from resource where reyear = ? ";
    selectS += "and redistrict = ? ";
    selectS += "and reschool = ? ";
    selectS += "order by reteacher ";

    String selyrS = "";
    String seldistS = "";
    String selschnumS = "";
    
    // These combo reads sit outside the try, so a null selection makes toString throw to the
    // caller. Both callers wrap the call in their own catch.
    selyrS = yrCombo.getSelectedItem().toString();
    if(selyrS == null)
    {
      selyrS = "";
    }
    selyrS = selyrS.trim();
    
    seldistS = distCombo.getSelectedItem().toString();
    if(seldistS == null)
    {
      seldistS = "";
    }
    seldistS = seldistS.trim();
    
    selschnumS = schoolCombo.getSelectedItem().toString();
    if(selschnumS == null)
    {
      selschnumS = "";
    }
    selschnumS = selschnumS.trim();
    int spclocI = -1;
    spclocI = selschnumS.indexOf(" ",0);
    if(spclocI > -1)
    {
      selschnumS = selschnumS.substring(0,spclocI);
    }

    try
    {
      ps = dl.prepareStatement(selectS,false);
      ps.setString(1,selyrS);
      ps.setString(2,seldistS);
      ps.setString(3,selschnumS);
      defteasB = false;
      System.out.println("selectS for selecting teachers is:  "
        + ps.toString());
      returnRS = ps.executeQuery();
    }
    catch(Exception getTeasEx)
    {
      getTeasEx.printStackTrace();
      System.out.println("in 'getTeas()', exception getTeasEx is:  "
        + getTeasEx);
      myDialog = new showDialog(getContentPane(),"Unable to access teachers",true);
      defteasB = false;
      returnRS = null;
    }
    return returnRS;
  } // end method 'getTeas()'
/**
 * Joins schedprd and stu0001 on sidno for the chosen year, district, school and semester. It adds
 * optional teacher, class period and active-date filters, and returns one eight-string row per
 * student in header order. The two arguments appear only in the final error message; the query
 * reads the combos. It returns an empty Vector when nothing is found, and null if the query itself
 * throws.
 */
Vector getStusForTeacher(String distNumS, String schNumS)
{
  ResultSet schedRS = null;
  PreparedStatement ps = null;
  Vector cntV = new Vector(1,1);
  
  String selyrS = "";
  String seldistS = "";
  String selschnumS = "";  
  String selcpS = "";
  
  try
  {
    if(teaprocS == null)
    {
      teaprocS = "";
    }
    teaprocS = teaprocS.trim();
    try
    {
      selcpS = classpdCombo.getSelectedItem().toString();
    }
    catch(Exception getcpsel)
    {
      getcpsel.printStackTrace();
      System.out.println("exception getcpsel is:  " + getcpsel);
    }
    if(selcpS == null)
    {
      selcpS = "ALL";
    }
    selcpS = selcpS.trim();
    
    if(semesterprocS == null)
    {
      semesterprocS = "1";
    }
    semesterprocS = semesterprocS.trim();
    
    boolean usecpBool = false;
 
    // Placeholders, in order: year, district, school, optional teacher, semester, optional period,
    // then year, district and school again for the student table, then the as-of date twice. The
    // binding below must keep this exact order.
    String selectS = "select sctea,scclsprd,stlname,stfname,stmidname,";
    selectS += "stssn,stgrade,stsidno ";
    selectS += "from schedprd,stu0001 where scyear=? ";
    selectS += "and scdistrict=? ";
    selectS += "and scschool=? ";
      
    if(!teaprocS.equals("ALL"))
    {
      selectS += "and sctea=? ";
    }
    selectS += "and scgrdprd=? ";
    // The period filter applies only when the CP switch is on and a single, non-blank period is
    // chosen.
    if(savecpRB.isSelected()
    && !selcpS.equals("ALL")
    && !selcpS.equals(""))
    {
      selectS += "and scclsprd=? ";
      usecpBool = true;
    }

    selectS += "and stsidno=scsidno ";
    selectS += "and styear=? ";
    selectS += "and stdistrict=? ";
    selectS += "and stschool=? ";

    boolean usedateBool = false;
    
    // Active-only keeps students whose leave date is empty or after the as-of date and whose entry
    // date is empty or on or before it. Both dates are stored as MM/DD/YYYY text and parsed with
    // to_date.
    if(activeOnlyB
    && !asOfDateS.equals(""))
    {
      selectS += "and (stldate is null or to_date(stldate,'MM/DD/YYYY')>?) ";
      selectS += "and (stedate is null or to_date(stedate,'MM/DD/YYYY')<=?) ";
      usedateBool = true;
    }

    // With CP shown and ALL periods, rows are grouped by period, and by teacher first when all
    // teachers are listed with the teacher switch on. Otherwise rows are sorted by teacher when
    // all teachers are listed with names shown, and in every case they finish by first and then
    // last name.
    if(savecpRB.isSelected())
    {
      if(selcpS.equals("ALL"))
      {
        if(teaprocS.equals("ALL")
        && saveteanameRB.isSelected())
        {
          selectS += " order by sctea,scclsprd,stfname,stlname";
        }
        else
        {
          selectS += " order by scclsprd,stfname,stlname";
        }
      }  
      else if(teaprocS.equals("ALL")
       && saveteanameRB.isSelected())
      {
        selectS += " order by sctea,stfname,stlname";  
      }
      else
      {
        selectS += " order by stfname,stlname";
      }
    }
    else
    {
      if(teaprocS.equals("ALL")
      && saveteanameRB.isSelected())
      {
        selectS += " order by sctea,stfname,stlname";  
      }
      else
      {
        selectS += " order by stfname,stlname";
      }
    }
    selectS = selectS.trim();

    selyrS = yrCombo.getSelectedItem().toString();
    if(selyrS == null)
    {
      selyrS = "";
    }
    selyrS = selyrS.trim();
    
    seldistS = distCombo.getSelectedItem().toString();
    if(seldistS == null)
    {
      seldistS = "";
    }
    seldistS = seldistS.trim();
    
    selschnumS = schoolCombo.getSelectedItem().toString();
    if(selschnumS == null)
    {
      selschnumS = "";
    }
    selschnumS = selschnumS.trim();
    int spclocI = -1;
    spclocI = selschnumS.indexOf(" ",0);
    if(spclocI > -1)
    {
      selschnumS = selschnumS.substring(0,spclocI);
    }

    DisplayMessage dm = new 
       DisplayMessage("Selecting student information, please wait...");
    dm.setVisible(true);

    try
    {
      ps = dl.prepareStatement(selectS,false);
      ps.setString(1,selyrS);
      ps.setString(2,seldistS);
      ps.setString(3,selschnumS);

      // nxtdxI tracks the next placeholder. Example with one teacher, period 03 shown and
      // active-only on: 1 year, 2 district, 3 school, 4 teacher, 5 semester, 6 period, 7 year, 8
      // district, 9 school, 10 and 11 the as-of date.
      int nxtdxI = 4;
      if(!teaprocS.equals("ALL"))
      {  
        ps.setString(nxtdxI,teaprocS);
        nxtdxI++;
      }
      
      ps.setString(nxtdxI,semesterprocS);
      nxtdxI++;
      
      // Both branches bind the same student-table values; the only difference is that the period
      // is bound first when usecpBool is set.
      if(usecpBool)
      {  
        ps.setString(nxtdxI,selcpS);
        nxtdxI++;
        ps.setString(nxtdxI,selyrS);
        nxtdxI++;
        ps.setString(nxtdxI,seldistS);
        nxtdxI++;
        ps.setString(nxtdxI,selschnumS);
        nxtdxI++;
        if(usedateBool)
        {
          ps.setString(nxtdxI,asOfDateS);
          nxtdxI++;
          ps.setString(nxtdxI,asOfDateS);
          nxtdxI++;
        }
      }
      else
      {
        ps.setString(nxtdxI,selyrS);
        nxtdxI++;
        ps.setString(nxtdxI,seldistS);
        nxtdxI++;
        ps.setString(nxtdxI,selschnumS);
        nxtdxI++;
        if(usedateBool)
        {
          ps.setString(nxtdxI,asOfDateS);
          nxtdxI++;
          ps.setString(nxtdxI,asOfDateS);
          nxtdxI++;
        }
      }
      System.out.println("selectS for selecting stu scheds is:  "
        + ps.toString());
      schedRS = ps.executeQuery(); 
    }
    catch(Exception getschedEx)
    {
      getschedEx.printStackTrace();
      System.out.println("in 'getStusForTeacher', exception getschedEx is:  "
        + getschedEx);
      System.out.println("query in 'getStusForTeacher' was:  "
        + selectS);
      String tmsgS = "Unable to fetch student schedules for:"
        + "\n\nYear:  " + selyrS 
        + "\n" + "District:  " + seldistS
        + "\n" + "School:  " + selschnumS
        + "\n" + "Teacher:  " + teaprocS
        + "\n" + "Semester:  " + semesterprocS
        + "\n";
        if(savecpRB.isSelected()
        && !selcpS.equals("ALL")
        && !selcpS.equals(""))
        {
          tmsgS += "Class Period:  " 
          + selcpS 
          + "\n";
        }
      myDialog = new showDialog(getContentPane(),tmsgS,true);
      try
      {
        dm.setVisible(false);
        dm = null;
      }
      catch(Exception closedmex){}
      return null;
    }

    try
    {
      dm.setVisible(false);
      dm = null;
    }
    catch(Exception closedmex){}

    // A null result set shows a no-results dialog and returns the still-empty row Vector.
    if(schedRS == null)
    {
      String tmsgS = "No results were found for:"
        + "\n\nYear:  " + selyrS 
        + "\n" + "District:  " + seldistS
        + "\n" + "School:  " + selschnumS
        + "\n" + "Teacher:  " + teaprocS
        + "\n" + "Semester:  " + semesterprocS
        + "\n";

        if(savecpRB.isSelected()
        && !selcpS.equals("ALL")
        && !selcpS.equals(""))
        {
          tmsgS += "Class Period:  " 
          + selcpS 
          + "\n";
        }
      myDialog = new showDialog(getContentPane(),tmsgS,true);
      return cntV;
    }

    if(schedRS.first())
    {
      String cpdS = "";
      String fnameS = "";
      String lnameS = "";
      String mnameS = "";
      String ssnS = "";
      String gdS = "";
      String teaS = "";
      String sidnoS = "";
      dm = new 
       DisplayMessage("Processing the information, please wait...");
      do
      {
        cpdS = "";
        fnameS = "";
        lnameS = "";
        mnameS = "";
        ssnS = "";
        cpdS = "";
        gdS = "";
        teaS = "";
        sidnoS = "";

        try
        {
          // A failure while reading any column abandons every row gathered so far and returns an
          // empty Vector after a dialog.
          cpdS = schedRS.getString("scclsprd");
          fnameS = schedRS.getString("stfname");
          lnameS = schedRS.getString("stlname");
          mnameS = schedRS.getString("stmidname");
          ssnS = schedRS.getString("stssn");
          gdS = schedRS.getString("stgrade"); 
          sidnoS = schedRS.getString("stsidno");
          teaS = schedRS.getString("sctea");
        }
        catch(Exception getstuinfoex)
        {
          getstuinfoex.printStackTrace();
          try
          {
            dm.setVisible(false);
            dm = null;
          }
          catch(Exception closedm){}
          System.out.println("in method 'getStusForTeacher', exception getstuinfoex is:  "
            + getstuinfoex);
          myDialog = new showDialog(getContentPane(),"Unable to get process the records.\n\nERROR:\n\n"
            + getstuinfoex,true);
          schedRS = null;
          cntV = new Vector(1,1);
          return cntV;
        }

        if(fnameS == null)
        {
          fnameS = "";
        }
        fnameS = fnameS.trim();
        if(lnameS == null)
        {
          lnameS = "";
        }
        lnameS = lnameS.trim();
        if(mnameS == null)
        {
          mnameS = "";
        }
        mnameS = mnameS.trim();
        if(ssnS == null)
        {
          ssnS = "";
        }
        ssnS = ssnS.trim();
        if(cpdS == null)
        {
          cpdS = "";
        }
        cpdS = cpdS.trim();
        if(gdS == null)
        {
          gdS = "";
        }
        gdS = gdS.trim();
        if(teaS == null)
        {
          teaS = "";
        }
        teaS = teaS.trim();
        if(sidnoS == null)
        {
          sidnoS = "";
        }
        sidnoS = sidnoS.trim();
        
        // Duplicate check: with CP hidden, a student whose first, last and middle names all match
        // a row already added is skipped, so a student scheduled in several periods or with
        // several teachers appears once. With CP shown, every row is kept. Each new row is
        // compared with all earlier rows.
        boolean addstuBool = true;
        if(cntV.size() > 0)
        {
          try
          {
            String cfnameS = "";
            String clnameS = "";
            String cmnameS = "";
            for(int nxtI = 0;nxtI < cntV.size();nxtI++)
            {
              Vector tcolsV = new Vector(1,1);
              tcolsV = (Vector)cntV.elementAt(nxtI);
              if(tcolsV != null)
              {
                cfnameS = tcolsV.elementAt(0).toString();
                clnameS = tcolsV.elementAt(1).toString();
                cmnameS = tcolsV.elementAt(2).toString();
              }
              if(cfnameS == null)
              {
                cfnameS = "";
              }
              cfnameS = cfnameS.trim();
              if(clnameS == null)
              {
                clnameS = "";
              }
              clnameS = clnameS.trim();
              if(cmnameS == null)
              {
                cmnameS = "";
              }
              cmnameS = cmnameS.trim();
              if(!savecpRB.isSelected()
              &&(cfnameS.equals(fnameS)
              && clnameS.equals(lnameS)
              && cmnameS.equals(mnameS)))
              {
                addstuBool = false;
                break;  
              } 
            }
          }
          catch(Exception checkexisting)
          {
            checkexisting.printStackTrace();
            System.out.println("exception checkexisting is:  " 
              + checkexisting);
          }    
        }
        try
        {
          if(addstuBool)
          {
            // Row values follow the myTblHeadersV order, which exportTable and setColumnSizesTips
            // depend on.
            Vector colsV = new Vector(1,1);
            colsV.addElement(fnameS);
            colsV.addElement(lnameS);
            colsV.addElement(mnameS);
            colsV.addElement(ssnS);
            colsV.addElement(sidnoS);
            colsV.addElement(gdS);
            colsV.addElement(cpdS);
            colsV.addElement(teaS);
            cntV.addElement(colsV);
          }
        }
        catch(Exception getStuSchedEx)
        {
          getStuSchedEx.printStackTrace();
          System.out.println("exception getStuSchedEx is:  " 
            + getStuSchedEx);
        }      
      } while(schedRS.next());
      try
      {
        dm.setVisible(false);
        dm = null;
      }
      catch(Exception closedm){}
    }
    else
    {
      String tmsgS = "No results were found for:"
        + "\n\nYear:  " + selyrS 
        + "\n" + "District:  " + seldistS
        + "\n" + "School:  " + selschnumS
        + "\n" + "Teacher:  " + teaprocS
        + "\n" + "Semester:  " + semesterprocS
        + "\n";

        if(savecpRB.isSelected()
        && !selcpS.equals("ALL")
        && !selcpS.equals(""))
        {
          tmsgS += "Class Period:  " 
          + selcpS 
          + "\n";
        }
      myDialog = new showDialog(getContentPane(),tmsgS,true);
    }
  } 
  catch(Exception getStusInfoEx)
  {
    getStusInfoEx.printStackTrace();
    System.out.println("in 'getStusForTeacher', exception getStusInfoEx is:  "
      + getStusInfoEx);
    System.out.println("unable to get data for section:  "
      + teaprocS + ", district:  " + distNumS 
      + ", school:  " + schNumS);
    String procerrS = "Problem found during processing:"
        + "\n\nYear:  " + selyrS 
        + "\n" + "District:  " + seldistS
        + "\n" + "School:  " + selschnumS
        + "\n" + "Teacher:  " + teaprocS
        + "\n" + "Semester:  "
        + semesterprocS + "\n";

        if(savecpRB.isSelected()
        && !selcpS.equals("ALL")
        && !selcpS.equals(""))
        {
          procerrS += "Class Period:  " 
          + selcpS 
          + "\n";
        }
      procerrS += "\nERROR:\n\n" + getStusInfoEx.toString();
      
      myDialog = new showDialog(getContentPane(),procerrS,true);
  }
  schedRS = null;
  return cntV;
}
  /**
   * Reads the district and school from the combos, cutting the school to its first word, and
   * returns the student rows from getStusForTeacher. The result set and flag arguments are not
   * read. The container is used only for the error dialog, and null is returned when an exception
   * reaches this level.
   */
  Vector createTeasVector(ResultSet teasRS,Container cont, boolean setSelBool)
  {
    Vector countsV = new Vector(1,1);
    
    try
    {
      String teaS = "";
      int currRecI = 0;
      
      
      String seldistS = "";
      String selschnumS = "";
      
      seldistS = distCombo.getSelectedItem().toString();
      if(seldistS == null)
      {
        seldistS = "";
      }
      seldistS = seldistS.trim();
      
      selschnumS = schoolCombo.getSelectedItem().toString();
      if(selschnumS == null)
      {
        selschnumS = "";
      }
      selschnumS = selschnumS.trim();
      int spclocI = -1;
      spclocI = selschnumS.indexOf(" ",0);
      if(spclocI > -1)
      {
        selschnumS = selschnumS.substring(0,spclocI);
      }
      
      countsV = getStusForTeacher(seldistS,selschnumS);
        
    }
    catch(Exception createVectEx)
    {
      createVectEx.printStackTrace();
      System.out.println("in 'createTeasVector', exception createVectEx is:  "
        + createVectEx);
      System.out.println("unable to create a vector from teasRS");
      myDialog = new showDialog(cont,"Unable to store teachers to place on the screen",true);
      countsV = null;
    }
    return countsV;
  } // createTeasVector
  

  /**
   * Shows one row of empty strings, one per header, so the table keeps its column layout with no
   * data.
   */
  void createBlankTable()
  {
    try
    {
      Vector colsV = new Vector(1,1); //Vector for the columns
      Vector blankTableV = new Vector(1,1); //blank Vector for table

      colsV = new Vector(1,1); //instantiate the Vector for the columns

      for(int y = 0; y < myTblHeadersV.size(); y++)
      { //create the blank columns for the row
        colsV.addElement("");
      }

      blankTableV.addElement(colsV); //add the blank row to the table vector
      createScreensTable(blankTableV); 
    }
    catch(Exception clearScnEx)
    {
      clearScnEx.printStackTrace();
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  "
        + clearScnEx);
    }
  } // end method createBlankTable


  /**
   * Swaps in a new model, sorter, JTable and scroll pane for the given rows. It then sizes the
   * columns and sets the viewport width to the sum of the column widths, with a floor of 375
   * pixels.
   */
  void createScreensTable(Vector tablesInfoV)
  {
    try
    {
      try 
      {
        // The old scroll pane is taken out first, because a new JTable and a new scroll pane
        // around it replace both.
        myTablePanel.remove(myTblScroll);
      }
      catch(Exception scrollRmEx){}
  
      myTable.removeAll();
  
      myTablePanel.revalidate();
      myTablePanel.repaint();
  
      //now load the table with the roster rows
      resoM = new scCommDelRosterModel(tablesInfoV,myTblHeadersV,tablesInfoV.size(),myTblHeadersV.size());
  
      tableSorter = new scTableSorter(resoM);
      myTable = new JTable(tableSorter);
      tableSorter.setTableHeader(myTable.getTableHeader());
      
      JTableHeader rostertblHeader = tableSorter.getTableHeader();
      // Releasing the mouse over the first header column sets the sorter's sorting status for
      // column 0 to 0. The sorter's editing flag is set true around that call and cleared
      // afterwards.
      rostertblHeader.addMouseListener(new MouseAdapter()
      {
        public void mouseReleased(MouseEvent me)
        {
          try
          {
            Point curpoint = me.getPoint();
            int rosterselcolselI = tableSorter.getTableHeader().columnAtPoint(curpoint);
            if(rosterselcolselI == 0)
            {
              tableSorter.editing = true;
              tableSorter.setSortingStatus(0,0);
              tableSorter.editing = false;
            }
          }
          catch(Exception rostselheadclickerr)
          {
            rostselheadclickerr.printStackTrace();
            System.out.println("exception rostselheadclickerr is:  " + rostselheadclickerr.toString());
            rostselheadclickerr.printStackTrace();
          }
        }
      });
      
      
      try
      {
        // An ExcelAdapter is attached to each new table; a failure only shows a notice.
        new ExcelAdapter(myTable);
      }
      catch(Exception setexceladapter)
      {
        setexceladapter.printStackTrace();
        System.out.println("exception setexceladapter is:  " + setexceladapter);
        new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n"
          + setexceladapter.toString(),true);
      }
      
      // Column reordering is off, so view and model column indexes stay equal. setColumnSizesTips
      // relies on this when it compares a model index with getColNumByHeadName.
      myTable.getTableHeader().setReorderingAllowed(false);
      myTable.getSelectionModel().setSelectionMode(
        ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      myTable.getColumnModel();
      myTable.getSelectionModel();
      myTable.getSelectionModel();
  
      // Auto resize is off, so the widths set next are kept and a horizontal scroll bar appears
      // when the columns are wider than the view.
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  
      myTblScroll = new JScrollPane(myTable,
               JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
               JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      setColumnSizesTips();
  // figure the width for the table
      int colwidthsI = 0;
      try
      {
        int ncolI = 0;
        int wI = 0;
        for(ncolI = 0;ncolI < myTable.getModel().getColumnCount();
          ncolI++)
        {
          wI = myTable.getColumnModel().getColumn(ncolI).getWidth();
          colwidthsI += wI;
        }
      }
      catch(Exception getcolwidths)
      {
        System.out.println("in method 'createScreensTable', exception 'getcolwidths' is:  "
          + getcolwidths.toString());
      }
    
      // Example: with SSN hidden, the widths add to 125*3 + 60 + 30 + 30 + 125 = 620. Any smaller
      // sum is raised to 375.
      if(colwidthsI < 375)
      {
        colwidthsI = 375;
      }
    
      myTable.setPreferredScrollableViewportSize(
        new Dimension(colwidthsI, 375));
  
      myTablePanel.add(myTblScroll);// create the new table panel to display students
  
      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch(Exception allEx)
    {
      allEx.printStackTrace();
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
      myDialog = new showDialog(getContentPane(),"Unable to show the class roster table",true);
    }
  } // end method createScreensTable

  /**
   * Gives each named column a width and a tooltip. The three name columns are always 125 wide.
   * SSN, CP, GD, Tea and Sidno get their widths only when their show switch is on, and width 0
   * otherwise, which hides them because the minimum width is set to 0.
   */
  public void setColumnSizesTips() 
  {
   try
   {
    TableColumn column = null;
    
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    Component comp = null;
    
    int headerWidth = 0;
    int cellWidth = 0;
    
    int numCols = myTable.getModel().getColumnCount();

    // The call to sizeColumnsToFit comes before the loop, so the widths set in the loop are the
    // ones that remain.
    myTable.sizeColumnsToFit(0);

    for (int ii = 0; ii < numCols; ii++) 
    {
            
      column = myTable.getColumnModel().getColumn(ii);
      
      if(column != null)
      {  
        renderer = new DefaultTableCellRenderer();
        // A new renderer per column keeps each column's tooltip separate.
        if( column.getModelIndex() == getColNumByHeadName("First Name"))
        {  
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(125);
          column.setWidth(125);
          renderer.setToolTipText("Student`s first name");
          column.setCellRenderer(renderer);
        }
        else if( column.getModelIndex() == getColNumByHeadName("Last Name"))
        {  
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(125);
          column.setWidth(125);
          renderer.setToolTipText("Student`s last name");
          column.setCellRenderer(renderer);
        }
        else if( column.getModelIndex() == getColNumByHeadName("Middle Name"))
        {  
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(125);
          column.setWidth(125);
          renderer.setToolTipText("Student`s middle name");
          column.setCellRenderer(renderer);
        }
        else if( column.getModelIndex() == getColNumByHeadName("Student SSN"))
        {  
          column.setMinWidth(0);
          column.setMaxWidth(300);
          if(savessnRB.isSelected())
          {
            column.setPreferredWidth(90);
            column.setWidth(90);
          }
          else
          {
            column.setPreferredWidth(0);
            column.setWidth(0);
          }
          renderer.setToolTipText("Student`s social security number");
          column.setCellRenderer(renderer);
        }  
        else if( column.getModelIndex() == getColNumByHeadName("CP"))
        {  
          column.setMinWidth(0);
          column.setMaxWidth(300);
          if(savecpRB.isSelected())
          {
            column.setPreferredWidth(30);
            column.setWidth(30);
          }
          else
          {
            column.setPreferredWidth(0);
            column.setWidth(0);
          }  
          renderer.setToolTipText("Class period");
          column.setCellRenderer(renderer);
        }
        else if( column.getModelIndex() == getColNumByHeadName("GD"))
        {  
          column.setMinWidth(0);
          column.setMaxWidth(300);
          if(savegdRB.isSelected())
          {
            column.setPreferredWidth(30);
            column.setWidth(30);
          }
          else
          {
            column.setPreferredWidth(0);
            column.setWidth(0);
          }  
          // The grade tooltip names the year held in schoolYearS when the columns are sized.
          renderer.setToolTipText("Student`s grade level for year "
            + schoolYearS);
          column.setCellRenderer(renderer);
        }
        else if( column.getModelIndex() == getColNumByHeadName("Tea"))
        {  
          column.setMinWidth(0);
          column.setMaxWidth(300);
          if(saveteanameRB.isSelected())
          {
            column.setPreferredWidth(125);
            column.setWidth(125);
          }
          else
          {
            column.setPreferredWidth(0);
            column.setWidth(0);
          }  
          renderer.setToolTipText("Teacher name student scheduled to");
          column.setCellRenderer(renderer);
        }
        else if( column.getModelIndex() == getColNumByHeadName("Sidno"))
        {  
          column.setMinWidth(0);
          column.setMaxWidth(300);
          if(savesidnoRB.isSelected())
          {
            column.setPreferredWidth(60);
            column.setWidth(60);
          }
          else
          {
            column.setPreferredWidth(0);
            column.setWidth(0);
          }  
          renderer.setToolTipText("Student`s student identification number");
          column.setCellRenderer(renderer);
        }
      
      }  //end if not null column
      
    }  //end loop to set column sizes
  } 
  catch (Exception e) 
  {
    e.printStackTrace();
    System.out.println("In 'setColumnSizes' Exception e is:'" + e);
    System.out.println("Table's columns will NOT be sized");
  }
 } //end method setColumnSizesTips
 
  /**
   * Returns the first view column whose trimmed header equals the trimmed name. It returns -1 for
   * a blank name, a table with no columns, no match, or any exception.
   */
  int getColNumByHeadName(String headerS)
  {
    try
    {
      if(headerS == null)
      {
        headerS = "";
      }
      headerS = headerS.trim();

      if(!headerS.equals("")) // NOT BLANK, so we are OK
      {
        try
        {
          if(myTable.getColumnCount() > 0)
          {
            String nextHeaderS = "";
            for(int nextCol = 0;nextCol < myTable.getColumnCount();nextCol++)
            {
              nextHeaderS = myTable.getColumnName(nextCol);
              if(nextHeaderS == null)
              {
                nextHeaderS = "";
              }
              nextHeaderS = nextHeaderS.trim();
              if(nextHeaderS.equals(headerS))
              { // this is the right next column number
                return nextCol;
              }
            }
            System.out.println("No matching column was found in " +
            "method 'getColNumByHeadName' of 'stMilitaryInfoReport', " +
            "returning -1:");
            return -1;
          } // end if there are columns
          else
          {
            return -1;
          }
        } //end try to process the table
        catch(Exception ee1)
        {
          ee1.printStackTrace();
          System.out.println("Unable to process the HeaderTable in method" +
          " 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:" +
          "\n exception is: \n" + ee1);
          return -1;
        }
      }
      else // headerS was blank so return -1
      {
        return -1;
      }
    } // end try
    catch(Exception ee)
    {
      ee.printStackTrace();
      System.out.println("Unable to get the column number in method" +
      " 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:"
      + "\n exception is: \n" + ee);
      return -1;
    }
  } //end getColNumByHeadName
 
 /**
  * Builds four school-year codes, each made of two two-digit parts, starting two years before the
  * year in saveYrS. saveYrS must begin with two digits, or parseInt throws to getSetup's catch.
  */
 Vector getYears()
  {
    Vector yrsV = new Vector(1,1);

    int lastyr;
    boolean useNextYrBool = false;

    // Two-digit years under 12 are moved past 100 so that subtracting 2 cannot go negative.
    // Example "0809": 8 becomes 108, minus 2 is 106, and the loop yields 0607, 0708, 0809, 0910.
    // Example "2324": 23 minus 2 gives 2122, 2223, 2324, 2425.
    lastyr = Integer.parseInt(saveYrS.substring(0, 2));
    if (lastyr < 12)
    {
      lastyr += 100;
    }

    lastyr -= 2; //start two years before the current year
    for(int i = 0;i < 4;i++) //set the total number of years
    {
      // Wrapping at 100 keeps each part at two digits, so a part of 99 is followed by 00.
      if(lastyr >= 100)
      {
        lastyr -= 100; // adjust to 00 from 100
      }
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      for(int j = yearLen; j < 2; j++)
      {
        stuyear = "0" + stuyear;
      }
      int nextyr = lastyr + 1;
      if(nextyr >= 100)
      {
        nextyr -= 100;
      }
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for(int j = yearLen; j < 2; j++)
      {
        stunyear = "0" + stunyear;
      }
      stuyear = stuyear + stunyear;
      if(stuyear == null)
      {
        stuyear = "";
      }
      stuyear = stuyear.trim();
      yrsV.addElement(stuyear);
      lastyr++;
    }
    return yrsV;
  }  //end method getYears
              
 /**
  * Returns the distinct districts in sysfile for saveYrS, in district order and trimmed. On a
  * query error it shows a notice and returns the empty list.
  */
 Vector getDists()
  {
    Vector distV = new Vector(1,1);
    try
    {

      String nextSchNumS = "";
      String nextSchNameS = "";
      String mDistS = "";
      String queryS = "select distinct sydistrict from sysfile where syyear=?"
        + " order by sydistrict";
      ResultSet resSysfileRS = null;
      try
      {
        PreparedStatement ps = dl.prepareStatement(queryS,false);
        ps.setString(1,saveYrS);
        resSysfileRS = ps.executeQuery();
      }
      catch(Exception rsEx)
      {
        rsEx.printStackTrace();
        myDialog = new showDialog(thisPane,"Unable to get districts from " +
        "file sysfile.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        System.out.println("queryS is: " + queryS);
        return distV; //return whatever we have
      }
      try
      {
        if(resSysfileRS != null)
        {
          if(resSysfileRS.first())
          {
            do
            {
              mDistS = resSysfileRS.getString("sydistrict");
              if(mDistS == null)
              {
                mDistS = "";
              }
              mDistS = mDistS.trim();
              distV.addElement(mDistS);
            }
            while(resSysfileRS.next());

          } //end if found one or more
        } //end if resSysfileRS was not null
      }
      catch(Exception processRSEx)
      {
        processRSEx.printStackTrace();
        myDialog = new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
      myDialog = new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    return distV;

    }  //end method getDists
              
/**
 * Returns "number - name" items from sponsor for saveYrS, ordered by name. The list is limited to
 * origDistrictS when that value is set, in which case a second placeholder is bound. On failure it
 * shows a notice and returns whatever was gathered.
 */
Vector getSchools(JDialog ownerDial)
  {
    Vector schoolsV = new Vector(1,1);
    try
    {
      String queryS = "select distinct spschool, spname from sponsor where spyear = ? ";
      if(!origDistrictS.equals(""))
      {
        queryS += "and spdistrict = ? ";
      }
      queryS += " order by spname";
      ResultSet resSponsorRdbRS = null;
      try
      {
        System.out.println("query to get schools for schoolcombo is:  "
          + queryS);
        PreparedStatement ps = dl.prepareStatement(queryS,false);
        ps.setString(1,saveYrS);
        if(!origDistrictS.equals(""))
        {
          ps.setString(2,origDistrictS);
        }
        resSponsorRdbRS = ps.executeQuery();
      }
      catch(Exception rsEx)
      {
        rsEx.printStackTrace();
        myDialog = new showDialog(getContentPane(),"Unable to get schools from " +
        "sponsor file.\nProblem with the query.\nContact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        return schoolsV; //return whatever we have
      }
      String nextSchNumS = "";
      String nextSchNameS = "";

      try
      {
        if(resSponsorRdbRS != null)
        {
          if(resSponsorRdbRS.first())
          {
            do
            {
              nextSchNumS = resSponsorRdbRS.getString("spschool");
              if(nextSchNumS == null)
              {
                nextSchNumS = "";
              }
              nextSchNumS = nextSchNumS.trim();
              nextSchNameS = resSponsorRdbRS.getString("spname");
              if(nextSchNameS == null)
              {
                nextSchNameS = "";
              }
              nextSchNameS = nextSchNameS.trim();
              // Rows with a blank number or a blank name are left out. The rest take the "number -
              // name" form, which later code cuts at the first space.
              if(!nextSchNumS.equals("") && !nextSchNameS.equals(""))
              {
                schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
              }
            }
            while(resSponsorRdbRS.next());

          } //end if found one or more
        } //end if resSponsorRdbRS was not null
      }
      catch(Exception processRSEx)
      {
        processRSEx.printStackTrace();
        myDialog = new showDialog(ownerDial.getContentPane(),
         "Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
      myDialog = new showDialog(ownerDial.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
    return schoolsV;

    }  //end method getSchools
  
  /**
   * Selects the first combo item whose first word equals setValueS, for example "205" selecting
   * "205 - Name". When nothing matches, or selection fails, it falls back to index 0.
   */
  void setComboValue(PAMSComboBox myCombo,String setValueS)
  {
    try
    {
      int nxtNdexI = -1;
      String tmpValS = "";
      boolean matchFoundBool = false;
      do
      {
        nxtNdexI++;
        if(nxtNdexI < myCombo.getItemCount())
        {
          tmpValS = (String)myCombo.getItemAt(nxtNdexI);
          if(tmpValS == null)
          {
            tmpValS = "";
          }
          tmpValS = tmpValS.trim();

          int spaceLocI = -1;
          spaceLocI = tmpValS.indexOf(" ",0);
          if(spaceLocI > -1) // we have more than 1 word
          {
            tmpValS = tmpValS.substring(0,spaceLocI);
          }
          if(tmpValS.equals(setValueS))
          {
            matchFoundBool = true;
          }
        }
        else
        {
          matchFoundBool = true;
        }
      }
      while(!matchFoundBool);

      // When no item matches, the loop stops with the index equal to the item count. That index is
      // reset to 0 here, so the first item is chosen.
      if(nxtNdexI < 0)
      {
        nxtNdexI = 0;
      }
      if(nxtNdexI > myCombo.getItemCount() - 1)
      {
        nxtNdexI = 0;
      }
      try
      {
        myCombo.setSelectedIndex(nxtNdexI);
      }
      catch(Exception setComboEx)
      {
        setComboEx.printStackTrace();
        System.out.println("setting combo error nxtNdexI is:  "
          + nxtNdexI);
        myCombo.setSelectedIndex(0);
      }
    }
    catch(Exception setComboEx)
    {
      setComboEx.printStackTrace();
      try
      {
        myCombo.setSelectedIndex(0);
      }
      catch(Exception vendsetEx)
      {
        vendsetEx.printStackTrace();
        System.out.println("unable to correctly set the combo in the setup's combo box");
      }
    }
  } //end of method setComboValue

  String getVersion()
  {
    return "v09.25.08.1 MLM";
  } // getVersion()
  
  /**
   * Starts a new thread on this frame's run, so the student query and table build happen after the
   * setup dialog has closed and the Ok handler has returned.
   */
  public void startselection()
  {
    try
    {
      if(myThread != null)
      {
        try
        {
          myThread = null;
        }
        catch(Exception stopoldthreadex)
        {}
      }
      myThread = new Thread(this);
      myThread.start();
    }
    catch(Exception threadStartEx)
    {
      threadStartEx.printStackTrace();
      System.out.println("in 'start()', exception threadStartEx is:  "
        + threadStartEx);
    }
  } //end method 'startselection()'

  public void stopselection()
  {
    try
    {
      myThread = null;
    }
    catch(Exception threadStopEx)
    {
      threadStopEx.printStackTrace();
      System.out.println("in 'stopselection()', exception threadStopEx is:  "
        + threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  }

  /**
   * Gets the student rows through createTeasVector and shows them, or shows a blank table when the
   * result is null or empty. Any exception brings up an error dialog, and the thread reference is
   * cleared at the end in every case.
   */
  public void run()
  {
    try
    {
      tmpV = createTeasVector(teasRS,getContentPane(),false);
      if(tmpV != null)
      {
        if(tmpV.size() > 0)
        {
          createScreensTable(tmpV);
        }
        else
        {
          createBlankTable();
        }
      }
      else
      {
        createBlankTable();
      }
    }
    catch(Exception selandprocex)
    {
      selandprocex.printStackTrace();
      System.out.println("exception selandprocex is:  " + selandprocex);
      new showDialog(thisFrame.getContentPane(),"Problem processing.\n\nERROR:\n\n"
        + selandprocex,true);
    }
    stopselection();
  }

  /**
   * Closes the teacher result set, printing a note if it is null or cannot be closed, then sets
   * the fields to null. Both QUIT and the window closing handler call it before dispose.
   */
  void closeAll()
  {
    try
    {
    try
    {
      teasRS.close();
      teasRS = null;
    }
    catch(Exception closeteasRS)
    {
      System.out.println("unable to close resultset 'teasRS'");
    }
      
      try
      {
        System.out.println("killing the thread myThread");
        myThread = null;
      }
      catch(Exception killmythreadex){}
      savessnRB = null;
      savegdRB = null;
      saveteanameRB = null;
      savesidnoRB = null;
      savecpRB = null;
      chooser = null;
      stuframe = null;
      activeCB = null;
      teaprocS = null;
      semesterprocS = null;
      classpdprocS = null;
      tableSorter = null;
      currDateS = null;
      asOfDateS = null;
      asOfDateT = null;
      resoM = null;
      myTblHeadersV = null;
      panelbg = null;
      yellowColor = null;
      greenColor = null;
      setupB = null;
      helpB = null;
      termsB = null;
      quitB = null;
      exportB = null;
      myDialog = null;
      myTblScroll = null;
      myTable = null;
      schoolNumberS = null;
      schoolYearS = null;
      schoolDistrictS = null;
      schoolNameS = null;
      saveYrS = null;
      Permit = null;
      origSchoolS = null;
      origDistrictS = null;
      rosterLabel = null;
      mainPanel = null;
      topPanel = null;
      myTablePanel = null;
      botPanel = null;
      mainButtonPanel = null;
      mainsetupPanel = null;
      yrCombo = null;
      distCombo = null;
      schoolCombo = null;
      classpdCombo = null;
      semeCombo = null;
      teaCombo = null;
      yearLabel = null;
      distLabel = null;
      schoolLabel = null;
      tmpV = null;
    }
    catch(Exception closeallobjectserr)
    {
      closeallobjectserr.printStackTrace();
      System.out.println("exception closeallobjectserr is:  " + closeallobjectserr);
    }  
  }

  /**
   * This is the model template used to make the table of Stu info.
   */
  class scCommDelRosterModel extends AbstractTableModel
  {

    /**
     * Keeps references to the caller's row and header Vectors. The row and column counts are fixed
     * here, so later changes to the size of dataSource do not change getRowCount.
     */
    public scCommDelRosterModel(Vector dataSource,Vector headers,int numTableRows,int numTableCols)
    {
      dataV = dataSource;
      headerV = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }


    /**No cell of the roster table is editable.*/
    public boolean isCellEditable(int row,int col)
    {
      // No cell is editable, so setValueAt is reached only through direct calls, not through table
      // editing.
      return false;
    } // isCellEditable


    public int getRowCount()
    {
      return numRowsI;
    } //end method getRowCount


    public int getColumnCount()
    {
      return numColsI;
    } //end method getColumnCount


    public Object getValueAt(int row,int col)
    {
      // Each row is a Vector in header order; a row or column outside its size makes elementAt
      // throw.
      return ((Vector)dataV.elementAt(row)).elementAt(col);
    } //end method getValueAt


    /**
     * The value passed must be a whole row Vector. It replaces row myRowI, and an update event is
     * fired for the single cell at myColI. A value that is not a Vector fails the cast, and the
     * failure is only logged.
     */
    public void setValueAt(Object myRowVectorV,int myRowI,int myColI)
    { // the value replaces the whole row vector
      try
      {
        Vector myRowV = new Vector(1,1);
        myRowV = (Vector)myRowVectorV;

        //set the data for tableVector to be the same
        dataV.setElementAt(myRowV,myRowI);
  
        //We need to notify that table that its data has been changed
        try
        {
          fireTableChanged(new TableModelEvent(this,
              myRowI,myColI,myColI,TableModelEvent.UPDATE));
        } 
        catch(Exception e)
        {
          e.printStackTrace();
          System.out.println(e);
          System.out.println("Exception in 'setValueAt' of 'scPicturesRosterByCourse'. "
              + "Unable to change table");
        }
      }
      catch(Exception setValueEx)
      {
        setValueEx.printStackTrace();
        System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  "
          + setValueEx);
      }  
    } //end method setValueAt


    public Class getColumnClass(int col)
    {
     // Every column is declared as String.
     Class returnClass = String.class;
     return returnClass;
    } //end method getColumnClass

 
    public String getColumnName(int col)
    {
      String tempName = "";
      // Names come from the header Vector by position; isEmptyOrNull turns a missing name into an
      // empty string.
      tempName = (String)headerV.get(col);
      if(MiscFunctions.isEmptyOrNull(tempName))
      {
        tempName = "";
      }
      return tempName;
     } //end method getColumnName
    
    
    /**
     * dataV and headerV start as empty Vectors; the constructor replaces both with the caller's
     * Vectors.
     */
    Vector dataV = new Vector(1,1);
    Vector headerV = new Vector(1,1);
    int numRowsI;
    int numColsI;
  }

} // end scPicturesRosterByCourse class
