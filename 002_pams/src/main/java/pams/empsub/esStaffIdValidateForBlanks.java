package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.CodeReader;
import pams.misc.DavTimer;
import pams.misc.EmpFormPrinter;
import pams.misc.SysFile;
import pams.misc.empsDB;
import pams.misc.showDialog;
import pams.misc.sysDB;
import pams.sped.DBConnection;

/**
 * Screen that lists employee master records whose staffid is empty or null, either in a grid on
 * screen or as a printed report. It implements Runnable so printing runs on its own thread (see
 * start, stop and run).
 */
public class esStaffIdValidateForBlanks extends JFrame implements Runnable
{

  /*fields*/

  /** The myDialog */
  showDialog myDialog;
  /** The termsD dialog */
  JDialog termsD = null;
  /** The pane */
  Container pane = null;
  private static JFrame fm = null;
  private static JOptionPane opt = null;

  /*Variables*/
  JButton okButton = new JButton("Ok");
  SysFile sysFile = null;
  empsDB empsdb = null;

  DBConnection myConnection;
  Connection con = null;
  /**
   * Opened in the constructor. If it is null when a report is run, getRecsWithBlankStaffids tries
   * to open it again.
   */
  Connection coCon = null; //connection to the central office server
  /**
   * Set when a print job starts and cleared by stop() or when run() finishes, so only one print
   * job runs at a time.
   */
  boolean printerBusy = false;
  JDialog PrintingDialog = null;
  JPanel PrinterPanel;
  JLabel PrintingLabel;
  JButton cancelB;
  /**
   * Non-null only while a print job is pending. stop() sets it to null to cancel, and run() and
   * BuildHeader check for that.
   */
  Thread  myThread ; //used to print report in separate thread.
  int screenWidth = 0;
  int screenHeight = 0;
  /**
   * Number of columns in the printed header. setFieldSizes only accepts column numbers 0 to
   * numErrColsI-1.
   */
  int numErrColsI = 5; //number of columns displayed in the error report
  //school info
  String mySchoolnum = "";
  String mySchoolname = "";
  String myYearS = "";

  JPanel tablePanel;


  /** The model object */
  Master myMaster;
  /** The Statement object for sysDB */
  Statement stmt = null;

  Color moss = new Color(102,153,153);
  Color butter = new Color(250,251,206);
  JPanel ProgramPanel;
  JPanel DateTimePanel;
  JPanel TitlePanel;
  JLabel TitleLabel ;
  JLabel BlankLabel1;
  JLabel BlankLabel2;
  JLabel DateLabel;
  JLabel TimeLabel;
  JLabel ProgramLabel;
  JPanel jPanel1;
  JPanel jPanel3;
  DavTimer davTimer;
  // ResultSet used to pull from the systemfile and sponsor
  java.sql.ResultSet sysrs = null;
  java.sql.ResultSet sponsorrs = null;
  JButton SetupB ;
  JButton QuitB ;
  JButton PrintScrnB;
  JButton HelpB;
  JButton TermsB;
  JCheckBox printCB;
  Vector headersV;
  JButton button1;

  JDialog setupDia;

  JScrollPane scrollP;
  JTable blankidTable = null;
  ResultSet blankIdsRS = null;
  /**
   * Filled from the code file, or from getMyCodes() when that returns null, so after the
   * constructor it is never null.
   */
  TreeMap empcodesTM = null; //TreeMap with employee type codes
  CodeReader myCR;
  sysDB mysysdb;

  /**Constructor*/
  public esStaffIdValidateForBlanks(Master m)
  {

    tablePanel = new JPanel();
     ProgramPanel = new JPanel(new BorderLayout());
     DateTimePanel = new JPanel(new GridLayout(1,2));
     TitlePanel = new JPanel(new FlowLayout());
     TitleLabel = new JLabel();
     BlankLabel1 = new JLabel();
     BlankLabel2 = new JLabel();
     DateLabel = new JLabel();
     TimeLabel = new JLabel();
     ProgramLabel = new JLabel();
     jPanel1 = new JPanel();
     jPanel3 = new JPanel();
     SetupB = new JButton();
     QuitB = new JButton();
     PrintScrnB = new JButton("Print Screen");
     HelpB = new JButton();
     TermsB = new JButton();
     printCB = new JCheckBox("Print to printer ?      ");
     headersV = new Vector(1,1);
     button1 = new JButton("OK");
     setupDia = null;
     scrollP = null;

    /*Create database connections*/
    try
    {
      myMaster = m;
      stmt = myMaster.getConnection().createStatement();

    }
    catch (SQLException E)
    {
      System.out.println("Error creating sysfile statement.");
    }

    //Get school number and current year's number from the sysfile
    String syfileQuerySQL = "select syyear, syschool from sysfile";
    try
    {
      ResultSet sysrs = stmt.executeQuery(syfileQuerySQL);

      // Only the last row of sysfile is used. If the table is empty, the school number and year
      // stay "".
      sysrs.last();
      if (sysrs.last())
      {
        mySchoolnum = sysrs.getString("syschool");
        // A null column becomes "" before trim(), so later string work on these fields never hits
        // null.
        if (mySchoolnum == null)
        {
          mySchoolnum = "";
        }
        mySchoolnum = mySchoolnum.trim();
        myYearS = sysrs.getString("syyear");
        if (myYearS == null)
        {
          myYearS = "";
        }
        myYearS = myYearS.trim();
      }
    }
    catch (SQLException E)
    {
      System.out.println("SQL Exception: "+E);
    }
    try
    {
      sysrs.close();
    }
    catch(Exception e)
    {}

    //Get school name from the Sponsor file
    syfileQuerySQL = "select spname from sponsor where spyear = ? and spschool = ?";
    try
    {
      // The year and school bound here come from the sysfile read above, so that read must happen
      // first. If it failed, the lookup runs with "" values and the name stays "".
      PreparedStatement sponsorPS = stmt.getConnection().prepareStatement(syfileQuerySQL);
      sponsorPS.setString(1, myYearS);
      sponsorPS.setString(2, mySchoolnum);
      ResultSet sponsorrs = sponsorPS.executeQuery();

      sponsorrs.last();
      if (sponsorrs.last())
      {
        mySchoolname = sponsorrs.getString("spname");
        if (mySchoolname == null)
        {
          mySchoolname = "";
        }
        mySchoolname = mySchoolname.trim();
      }
    }
    catch (SQLException E)
    {
      System.out.println("SQL Exception: "+E);
    }
    try
    {
      sponsorrs.close();
    }
    catch(Exception e)
    {}

    //get central office connection
    try
    {
      // If this fails, the constructor returns before createScreen(), so the frame is never built
      // or shown and no setup dialog opens.
      coCon = myMaster.getCOConnection();
    }
    catch(Exception e)
    {
      myDialog = new showDialog(getContentPane(),
        "Unable to connect to Central office server\nUnable to get employee master file records");
      System.out.println("Exception is: "+e);
      return;
    }

    createScreen();

    //Creating the object for the CodeReader
    mysysdb = new sysDB(myMaster);
    myCR = new CodeReader(getContentPane(),mysysdb);
    //Creating the TreeMap to store the different employee type codes
    empcodesTM = myCR.getCodes("emp_code", "Manual.txt", false);
    if (empcodesTM == null)
    {
      empcodesTM = getMyCodes();//falls back to the default employee type codes
    }

    // The setup dialog opens at once, so the user picks screen or printer before any report runs.
    doSetupDialog();
  } //end constructor ---------------------------------------------------------



  void createScreen()
  {
    //set the content pane's layout and title
    getContentPane().setLayout(new BorderLayout());
    // The title includes the school number and name, so they must be loaded before createScreen()
    // runs.
    setTitle("Print Employees With No Staffid     Site : "+
              mySchoolnum +" "+mySchoolname+"                   "+
              "Prog: esStaffIdValidateForBlanks v1.0.0");

    //Sets the title for the header panel
    TitlePanel.setBackground(moss);
    TitleLabel.setText("Employees With No Staffid");
    TitleLabel.setForeground(Color.black);
    TitleLabel.setFont(new Font("Sans-Serif", Font.BOLD, 25));
    TitlePanel.add(TitleLabel);

    //sets the Date and Time on the header panel
    davTimer = new DavTimer(DateLabel, TimeLabel);
    DateTimePanel.add(DateLabel);
    DateTimePanel.add(TimeLabel);
    DateTimePanel.setBackground(moss);
    DateLabel.setForeground(Color.black);
    TimeLabel.setForeground(Color.black);
    davTimer.start();

    //sets the header panel to the content pane
    ProgramPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    ProgramPanel.setBackground(moss);
    ProgramPanel.add(TitlePanel, BorderLayout.CENTER);
    ProgramPanel.add(DateTimePanel, BorderLayout.EAST);
    getContentPane().add(ProgramPanel, BorderLayout.NORTH);
    jPanel1.setLayout(new BorderLayout());
    tablePanel.setLayout(new FlowLayout());
    tablePanel.setBackground(moss);
    getContentPane().add(jPanel1,  BorderLayout.CENTER);
    getContentPane().add(jPanel3,  BorderLayout.SOUTH);

    //set size for this screen
    this.setSize(new Dimension(800, 600));

    SetupB.setToolTipText("Set report options");
    SetupB.setText("Setup");
    SetupB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        doSetupDialog();
      }
    });

    PrintScrnB.setToolTipText("Click to print screen's grid to your printer");
    PrintScrnB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
      }
    });

    QuitB.setToolTipText("Close this program");
    QuitB.setText("Quit");
    QuitB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setVisible(false);
      }
    });

    HelpB.setToolTipText("Click for general help on this program");
    HelpB.setText("Help");
    HelpB.addActionListener(new ActionListener()
     {
      public void actionPerformed(ActionEvent e)
      {
          HelpB_actionPerformed(e);
      }
    });

    TermsB.setToolTipText("Click for terms of use for the PAMS system");
    TermsB.setText("Terms of use");
    TermsB.addActionListener(new ActionListener()
    {
         public void actionPerformed(ActionEvent e)
      {
        TermsB_actionPerformed(e);
      }
    });

    //make the button 'SetupB' on the screen
    jPanel3.add(SetupB, null);
    jPanel3.add(QuitB, null);
    jPanel3.add(PrintScrnB, null);
    jPanel3.add(HelpB, null);
    jPanel3.add(TermsB, null);

    //set color of main panel
    jPanel3.setBackground(butter);

    jPanel1.add(tablePanel, BorderLayout.CENTER);

    setVisible(true);

    //sets headings for the report;
    headersV = new Vector(1,1);
    // The header count sets the column count of every table model built later. The report rows
    // must hold this many cells (three).
    headersV.addElement("SSN                            ");
    headersV.addElement("Employee Name");
    headersV.addElement("Empl Type");

    //clear screen
    if (scrollP != null)
    {
      tablePanel.remove(scrollP);
    }
    tablePanel.repaint();
    tablePanel.revalidate();

    int ii = 0;
    int numCols = headersV.size();

    // A single row of empty cells lets the grid show its headers before any report has been run.
    Vector dummyV = new Vector(1,1);
    for (ii = 0; ii < numCols; ii++)
    {
      dummyV.addElement("");
    }
    Vector myrowsV = new Vector(1,1);
    myrowsV.addElement(dummyV);

    // The row and column counts are fixed here from the vectors. The model does not recount them
    // later.
    blankStaffidModel model = new blankStaffidModel(myrowsV, headersV, myrowsV.size(), dummyV.size());
    blankidTable = new JTable(model);
    blankidTable.getTableHeader();

    scrollP = new JScrollPane(blankidTable);
    tablePanel.add(scrollP);
    blankidTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
    // With auto-resize off, the widths set in setColumnSizes are kept and the table scrolls
    // horizontally instead.
    blankidTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    setColumnSizes(blankidTable);

    }   //end createScreen() -------------------------------------------------



  /** Brings up the help system */
  void HelpB_actionPerformed(ActionEvent e)
  {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      // The help topic is picked by this key. The wait cursor covers the time spent building the
      // help screen.
      ApplicationHelpScreen helpf = new ApplicationHelpScreen("helpesStaffIdValidateForBlanks");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }  //end HelpB_actionPerformed() -----------------------------------------------




  /** Brings up the terms of use screen
   * @param e is for event description
   * */
  void TermsB_actionPerformed(ActionEvent e)
  {
    // The dialog is rebuilt from the file on every click, so edits to the terms file show up the
    // next time it is opened.
    termsD = doTerms();
    //doTerms returns null when the terms file could not be read
    if (termsD != null)
    {
      termsD.setVisible(true);
      termsD.requestFocus();
    }
  }

  /**
  * Uses the FileReader to bring up terms of use
  * */
  public JDialog doTerms()
  {
      FileReader fr = null;
      BufferedReader br = null;

	 // create a new SimpleAttributeSet
	 // later used to display / change attributes of the document
	  SimpleAttributeSet style = new SimpleAttributeSet();

      //Opens a modeless dialog
      JDialog jd = new JDialog(fm, "Terms of Use", false);
      Container jp = jd.getContentPane();
      jp.setLayout(new BorderLayout(5,5));
      JTextPane jtp = new JTextPane();
      Document doc = jtp.getDocument();
      jp.add(jtp);

      //Cannot change the Text in the TextArea
      jtp.setEditable(false);
      jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

          //Open the Terms of use file
            try
            {
                // The relative name "terms" is resolved against the process's working directory.
                // If the file is missing, an error box shows and null is returned.
                fr = new FileReader("terms");
            }
            catch(FileNotFoundException e)
            {
                opt = new JOptionPane("Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
                JDialog msg = opt.createDialog(pane, "Error");
                msg.show();
                return null;
            }
            br = new BufferedReader(fr);

            // set the attributes of the style
            // set font size = 12
            StyleConstants.setFontSize(style, 12);
            StyleConstants.setForeground(style, Color.black);
            try
            {
               //use the BufferedReader to read the lines
               String line;
               // readLine() strips the line terminator, so a newline is added back to keep the
               // file's line breaks.
               while((line = br.readLine()) != null)
               {
                     //use the Document class to insert the lines
                     //the newline character is to be appended...
                     doc.insertString(doc.getLength(), line + "\n", style);
               }
            }
            //handle the necessary exceptions
            catch (BadLocationException be)
            {}
            catch (IOException e)
            {
                opt = new JOptionPane("Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
                JDialog msg = opt.createDialog(pane, "Error");
                msg.show();
                return null;
            }


      //ensure that the JTextPane has scroll bars
      JScrollPane jsp = new JScrollPane(jtp, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
      jp.add(jsp, BorderLayout.CENTER);
      JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
      bp.add(button1);
      button1.addActionListener(new ActionListener()
      {
          public void actionPerformed(ActionEvent e)
          {
                // Hides whatever dialog termsD holds, which is the one most recently returned by
                // doTerms().
                termsD.setVisible(false);
          }
      });
      jp.add(bp, BorderLayout.SOUTH);

      jd.setLocation(70,70);
      jd.setSize(640,480);
      return jd;

    }  //end of Terms  ------------------------------------------------------------



  public void doSetupDialog()
  {
    try
    {
      // The dialog is built only once. Later calls reuse it and just show it again.
      if (setupDia == null)
      {
        setupDia = new JDialog();
        setupDia.setModal(false);
        setupDia.setTitle("Print Blank StaffIds Options");
        JPanel mainSetupPanel = new JPanel(new BorderLayout());
        setupDia.getContentPane().add(mainSetupPanel);
        JPanel checkBoxPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        JPanel jPanel1 = new JPanel(new GridLayout(5,1));
        JPanel jPanel3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        checkBoxPanel.add(jPanel1, BorderLayout.NORTH);
        mainSetupPanel.add(checkBoxPanel, BorderLayout.CENTER);
        mainSetupPanel.add(jPanel3, BorderLayout.SOUTH);

        JLabel printLabelL1 = new JLabel("Select 'Print to printer' to PRINT report,");
        JLabel printLabelL2 = new JLabel("or deselect to SHOW records on the screen.");
        JLabel printLabelL3 = new JLabel(" ");
        JLabel printLabelL4 = new JLabel("Then click 'Ok' to process, or 'Quit' to exit.");
          //add to jPanel1
        jPanel1.add(printLabelL1);
        jPanel1.add(printLabelL2);
        jPanel1.add(printLabelL4);
        jPanel1.add(printLabelL3);

        // The default choice is printing. Line 587 resets it on every showing, so an earlier
        // screen choice is not remembered.
        printCB.setSelected(true);
        jPanel1.add(printCB);

        JButton OkB = new JButton("Ok");
        OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
        OkB.setToolTipText("Click 'Ok' to run to screen or printer");
        OkB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            setupDia.setVisible(false);
            // Unchecked shows the grid on screen. Checked starts the print thread.
            if (!printCB.isSelected())
            {
              show_Report();
            }
            else
            {
              print_Report();
            }
          }
        });
        jPanel3.add(OkB);
        JButton QuitB = new JButton("Quit");
        QuitB.setToolTipText("Click 'Quit' to exit setup");
        QuitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        QuitB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            setupDia.setVisible(false);
          }
        });
        jPanel3.add(QuitB);
      }
      printCB.setSelected(true);
      setupDia.setLocation(250,150);
      setupDia.setSize(300,200);
      setupDia.setVisible(true);
    }
    catch(Exception diaEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to show setup dialog !!!");
       System.out.println("diaEx is: "+diaEx+" in 'doSetupDialog'");
    }
  }


  /** This method sets initial column sizes for the columns in the table of
   * employees with blank staffids displayed on the screen */
  public void setColumnSizes(JTable myTable)
  {
    try
    {
      // Only the report grid gets these widths. Any other table passed in is left alone.
      if (myTable == blankidTable)
      {
        TableColumn column = null;
        Component comp = null;
        int headerWidth = 0;
        int cellWidth = 0;
        int ii = 0;
        int numCols = myTable.getModel().getColumnCount();
        myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
        for (ii = 0; ii < numCols; ii++)
        {
          column = myTable.getColumnModel().getColumn(ii);
          if (column == null)
          {
            return;
          }
          // Widths are chosen by model index, not view position, so they still fit if the user
          // drags columns into another order.
          if (column.getModelIndex() == 0) //SSN
          {
            column.setMinWidth(0);
            column.setMaxWidth(75);
            column.setPreferredWidth(70);
            column.setWidth(70);
          }
          else
          {
            if (column.getModelIndex() == 1) //Employee Name
            {
              column.setMinWidth(0);
              column.setMaxWidth(300);
              column.setPreferredWidth(120);
              column.setWidth(120);
            }
            else if (column.getModelIndex() == 2) //Empl Type
            {
              column.setMinWidth(0);
              column.setMaxWidth(70);
              column.setPreferredWidth(70);
              column.setWidth(70);
            }
          }
        } //end looping through all columns
      } //end if myTable is blankidTable
    }
    catch(Exception e)
    {
        System.out.println("Exception :'"+e+"'.");
    }
  }

  /** This method finds any records in the employee master file with blank
   *  staffids, and displays these records on the screen in a grid */
  void show_Report()
  {
    try
    {
      blankIdsRS = getRecsWithBlankStaffids();
      if (blankIdsRS != null)
      {
        try
        {
          // first() is false when there are no rows, which leads to the "no records" message. The
          // do/while handles the first row before calling next().
          if (blankIdsRS.first())
          {
            //ok there are records in the employee master file with blank staffids
            String myssnS = "";
            String myFullNameS = "";
            String myLastNameS = "";
            String myFirstNameS = "";
            String myEmpCodeS = "";

            Vector allRowsV = new Vector(1,1);
            do
            {
              //init vectors for storage of info in row
              Vector mySingleRowV = new Vector(1,1);

              try
              {
                // A null column becomes "unknown", so each row always has its cells filled and
                // trim() never sees null.
                myssnS = blankIdsRS.getString("esssn");
                if (myssnS == null)
                {
                  myssnS = "unknown";
                }
                myssnS = myssnS.trim();

                myLastNameS = blankIdsRS.getString("eslname");
                if (myLastNameS == null)
                {
                  myLastNameS = "unknown";
                }
                myLastNameS = myLastNameS.trim();

                myFirstNameS = blankIdsRS.getString("esfname");
                if (myFirstNameS == null)
                {
                  myFirstNameS = "unknown";
                }
                myFirstNameS = myFirstNameS.trim();

                // The name is shown last name first, e.g. "SMITH" and "ANN" give "SMITH ANN".
                myFullNameS = myLastNameS+" "+myFirstNameS;

                myEmpCodeS = blankIdsRS.getString("esempcode");
                if (myEmpCodeS == null)
                {
                  myEmpCodeS = "unknown";
                }
                myEmpCodeS = myEmpCodeS.trim();

                mySingleRowV.addElement(myssnS);
                mySingleRowV.addElement(myFullNameS);
                mySingleRowV.addElement(myEmpCodeS);

                allRowsV.addElement(mySingleRowV);

                }
            catch(Exception getValsEx)
            {
              System.out.println("Exception getValsEx is: "+getValsEx+" - unable to get information from empsub");
              // When a read fails, the row is still added with three "unknown" cells. This keeps
              // every row as long as the header count the model relies on.
              mySingleRowV.addElement("unknown");
              mySingleRowV.addElement("unknown");
              mySingleRowV.addElement("unknown");
              allRowsV.addElement(mySingleRowV);
            }
          } while(blankIdsRS.next());

          // The old grid is removed before the new one is added, so repeated runs do not stack
          // grids in the panel.
          if (scrollP != null)
          {
            tablePanel.remove(scrollP);
          }
          // The counts come from the collected rows and the three headers. Every row vector must
          // have at least headersV.size() elements, or getValueAt fails.
          blankStaffidModel model = new blankStaffidModel(allRowsV, headersV, allRowsV.size(), headersV.size());
          blankidTable = new JTable(model);
          blankidTable.getTableHeader();
          scrollP = new JScrollPane(blankidTable);
          tablePanel.add(scrollP);
          blankidTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
          blankidTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          setColumnSizes(blankidTable);

          }//end if there are records
          else
          {
            myDialog = new showDialog(getContentPane(), "There are NO records in the employee master\nwith blank staffids !!!");
          }
        } //end moving through all records in the Resultset 'blankIdsRS' array
        catch(Exception processRS)
        {
          myDialog = new showDialog(getContentPane(), "Unable to show the report on the screen.\nPossible system error.");
          System.out.println("Exception processRS is: "+processRS+" - in 'show_Report'");
        }
      }//end getting Resultset array with records
    } //end extracting records from  getRecsWithBlankStaffids()
    catch(Exception showAllEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to show the report on the screen.\nPossible system error.");
      System.out.println("Exception showAllEx is: "+showAllEx+" - in 'show_Report'");
    }
 }



   void print_Report()
   {
    try
    {
      // If a print is already running, a second Ok click does nothing.
      if (!printerBusy)
      {
        printerBusy = true;
        PrintingDialog = new JDialog(this,"Message", false);
        PrinterPanel = new JPanel(new BorderLayout());
        PrintingLabel = new JLabel("Preparing to print error report, please wait...");
        JPanel cancelPanel = new JPanel(new GridLayout());
        JLabel space1L = new JLabel();
        JLabel space2L = new JLabel();
        cancelB = new JButton("Cancel");
        cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
        cancelB.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            cancelB_actionPerformed(e);
          }
        });
        cancelPanel.add(space1L);
        cancelPanel.add(cancelB);
        cancelPanel.add(space2L);
        PrintingDialog.getContentPane().add(PrinterPanel);
        PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
        PrinterPanel.add(cancelPanel,  BorderLayout.SOUTH);
        PrintingDialog.setResizable(false);
        // The dialog is centered on screenWidth/screenHeight, using its own size of 300x75.
        PrintingDialog.setBounds((screenWidth-300)/2, (screenHeight-75)/2, 300, 75);
        PrintingDialog.setVisible(true);
        // Starts the print thread through this.start(). The work happens in run(), off the event
        // thread.
        this.start();
      }
    }
    catch(Exception errorsEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to print the errors report");
      System.out.println("errorsEx is: "+errorsEx+" - in 'print_Report'");
      System.out.println("No error report will be printed");
    }
 }

  public void start()
  {
    // A new thread is created only when none is pending, so repeated calls do not start more print
    // threads.
    if (myThread == null)
    {
      myThread = new Thread(this);
      myThread.start();
    }
  }
  public void stop()
  {
    if (myThread != null)
    {
      // Clearing myThread is how the job is cancelled. run() checks for null after building the
      // text and then skips printing.
      myThread = null;
      printerBusy = false;
    }
  }
  public void run()
  {
    String header = BuildHeader();
    String message = BuildMessage(header);
    // The progress dialog is closed whether the job goes on to print or was cancelled.
    PrintingDialog.dispose();
    if (myThread == null)
    {
      return;
    }
    try
    {
      EmpFormPrinter filePrinter = new EmpFormPrinter(message, "l", header);
    }
    catch(Exception excp)
    {
      myDialog = new showDialog(getContentPane(), "Unable to print the error report");
      System.out.println("excp is: "+excp+" in 'run' thread - check to see if the class EmpFormPrinter exists");
    }
    finally
    {
      // Always resets the busy flag and thread, so another print can start even if printing threw
      // an exception.
      myThread = null;
      printerBusy = false;
    }
  }

  public String BuildHeader()
  {
    String header = null;
    String colName = null;
    String longname = null;
    String repdate = null;
    String reptime = null;

    SimpleDateFormat dateform = new SimpleDateFormat();;
    SimpleDateFormat timeform = new SimpleDateFormat();
    String dateformat = "MM/dd/yyyy";String timeformat = " hh:mm ";
    String currtime = null;String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();
    // The timestamp is 3 seconds ahead of the current time before it is formatted.
    realDate.add(GregorianCalendar.SECOND, 3);
    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());
    timeform.applyPattern(timeformat);
    currtime = (timeform.format(realDate.getTime()));
    //build and display the name of the program
    repdate = "Date: "+currdate+" "+currtime;
    String blank = "";
    mySchoolname = mySchoolname.trim();
    String siteNameS = mySchoolname+"  Site # "+mySchoolnum;
    //find halfway point for building
    //do for add to make sure the repdate starts at the beginning of a line
    for (int add = 0; add < (80 - repdate.length() - siteNameS.length())/2; add ++)
    {
      blank += " ";
    }
    //append the blank string to the beginning of the school name
    longname = repdate + blank + siteNameS;

    header = longname + " \n\n";
    //center the title for the report
    //find the halfway point and start typing a blank from there
    String rptHeader = "Sub Conversion Error Report";
    blank = "";
    // Centers the title on a 105-character line: the title is 27 characters, so (105-27)/2 = 39
    // leading spaces.
    for (int add = 0; add < (105 - rptHeader.length())/2; add ++)
    {
      blank += " ";
    }
    header = header + blank + rptHeader +"\n\n";
    int row = 0;
    int col = 0;
    // Each of the numErrColsI column names is followed by " |". If the job is cancelled, the loop
    // stops after the current column.
    for (col = 0; col < this.numErrColsI; col++)
    {
      switch (col)
      {
        case 0:
          colName = "Dup. SSN   ";
          break;
        case 1:
          colName = "Duplicate Name           ";
          break;
        case 2:
          colName = "Existing SSN ";
          break;
        case 3:
          colName = "Existing Name              ";
          break;
        case 4:
          colName = "ERRORS";
          break;
        default:
          colName = "DEFAULT";
          break;
      } //end switch
      // The column name strings are pre-padded with spaces so the header lines up with the widths
      // in setFieldSizes.
      header = header + colName + " |";
      if (myThread == null)
      {
        break;
      }
    } //end building the header
    header = header+"\n\n";
    return header;
  }



  public String BuildMessage(String result)
  {
    try
    {
      String fieldValS = "";
      // trim() removes the header's trailing blank lines, and exactly five newlines are then put
      // back before the legend.
      result = result.trim();
      result = result+"\n\n\n\n\n";
      String desc1S = "ERROR LEGEND:";
      String desc2S = "";
      String desc3S = "1 - Duplicate social security number.";
      String desc4S = "2 - Unable to validate social security number - system error.";
      String desc5S = " ";
      String desc6S = "Records listed under 'Dup. SSN' are duplicates and will";
      String desc7S = "NOT be imported into JPAMS.";
      String desc8S = " ";
      String desc9S = "Records listed under 'Existing SSN' are existing records";
      String desc10S = "in the employee master file.";
      result = result + desc1S+"\n"+desc2S+"\n"+desc3S+"\n";
      result = result + desc4S+"\n"+desc5S+"\n"+desc6S+"\n";
      result = result + desc7S+"\n"+desc8S+"\n"+desc9S+"\n";
      result = result + desc10S;
      // Updates the progress dialog from the print thread. PrintingLabel and PrinterPanel must
      // already exist, which print_Report ensures before starting the thread.
      PrintingLabel.setText("Preparing to print error report, please wait...");
      PrinterPanel.repaint();
      return result;
    }
    catch(Exception printEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to process errors\nNo error will be printed for TEACHERS");
      System.out.println("printEx is: "+printEx);
    }
    // Only reached after an exception. An empty string is passed on to printing in that case.
    return ("");
  }

  /**
   * @param  colNumberI is the column number to set the field size for
   * @param printValS is the value of the field that is to be set.
   * This method sets the field size based on the column number passed. The values can
   * also be passed and this method can then be used to do the actual size setting.
   * */
  String setFieldSizes(int colNumberI, String printValS)
  {
    try
    {
      // A column number outside 0 to numErrColsI-1 returns the value unchanged after showing a
      // message.
      if (colNumberI < 0 || colNumberI > (numErrColsI-1))
      {
        myDialog = new showDialog(getContentPane(), "Unable to properly set field size for column: "+colNumberI);
        return printValS;
      }
      int fieldSize;
      switch (colNumberI)
      {
        case 0:
          fieldSize = 12;
          break;
        case 1:
          fieldSize = 27;
          break;
        case 2:
          fieldSize = 15;
          break;
        case 3:
          fieldSize = 30;
          break;
        case 4:
          fieldSize = 4;
        default:
          fieldSize = 10;
          break;
      }
      // Pads on the right with spaces up to the field width. Longer values are not cut, e.g. "ABC"
      // in column 0 becomes "ABC" plus 9 spaces (12 characters), while a 20-character value stays
      // 20.
      int currFieldSize = printValS.length();
      if (currFieldSize < fieldSize)
      {
        do{  printValS = printValS + " ";
          } while (printValS.length() < fieldSize);
      }
    }
    catch(Exception eee)
    {
      System.out.println("Exception eee is: "+eee+" - in 'setFieldSizes'");
      System.out.println("Unable to set field size for column number: "+colNumberI);
    }
    return printValS;
  } //end setFieldSizes() ------------------------------------------------------




  void cancelB_actionPerformed(ActionEvent e)
  {
    stop();
    PrintingDialog.dispose();
  }


  /** TableModel for blankIdsRS  */
  class blankStaffidModel extends AbstractTableModel
  {
    /**
     * The counts are fixed when the model is built. They must not exceed the number of rows in
     * data or the number of elements in each row.
     */
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;
    private Vector rows;
    private Vector columns;

    public blankStaffidModel(Vector data, Vector headers, int rowCnt, int colCnt)
    {
      dataEntries = data;
      columnTitles = headers;
      rowCount = rowCnt;
      colCount = colCnt;
    }

    //these methods always need to be defined, the JTable will use
    //the current values when it repaints
    public Object getValueAt(int row, int col)
    {
      // Every entry in dataEntries must be a Vector, indexed by model column.
      return ((Vector)dataEntries.elementAt(row)).elementAt(col);
    }

    //if these do not match the JTable display is not correct
    public int getRowCount()
    {
      return rowCount;
    }

    //if these do not match the JTable display is not correct
    public int getColumnCount()
    {
      return colCount;
    }

    //cells are read only
    public boolean isCellEditable(int row, int col)
    {
      return false;
    }

    //use the method to ensure that the headers are assigned correctly
    public String getColumnName(int col)
    {
      // Header text comes from the headers vector, so it must have at least colCount entries.
      return columnTitles.elementAt(col).toString();
    }

  } //end blankStaffidModel class  ---------------------------------------------------



   /** This method retrieves any records that have an esstaffid = '' or null.
    *  and returns the ResultSet array
    */
  ResultSet getRecsWithBlankStaffids()
  {
    ResultSet myRS = null;
    try
    {
      //before creating a statement, ensure that we have a valid connection
      //and stmt
      if (!haveConnection(coCon))
      {
        //should not get here, if we do, either the network is not working
        //at all or something else really bad happened...
        try
        {
          //else try and create a new connection
          coCon = myMaster.getCOConnection();
        }
        catch(Exception e)
        {
          //if we get an exception here a (network error) probably occurred
          myDialog = new showDialog(getContentPane(), "Unable to connect to Central office server\nUnable to get employee master file records");
          System.out.println("Exception is: "+e);
          return myRS;
        }
      }
      try
      {
        //create a statement
        stmt = coCon.createStatement();
      }
      catch(Exception stmtEx)
      {
        //unable to create stmt - either a network error or jpams oracle system
        //crashed
        myDialog = new showDialog(getContentPane(), "Unable to create 'stmt'. Unable to get employee master file records");
        System.out.println("Exception is: "+stmtEx);
        return myRS;
      }

      //pull all the records with a blank staffid
      String staffidQueryS = "select esssn, esempcode, eslname, esfname, esschool from empsub";
      // Both empty-string and null staffids count as blank, because the column may hold either.
      staffidQueryS = staffidQueryS +" where esstaffid = '' or esstaffid is null";
      try
      {
        //execute the query and return the resultset
        myRS = stmt.executeQuery(staffidQueryS);
      }
      catch(Exception rsEx)
      {
        myDialog = new showDialog(getContentPane(), "Unable to execute query to get records from employee master file.");
        System.out.println("Exception is: "+rsEx);
        System.out.println("Query to pull the records from empsub is: "+staffidQueryS);
        //set the resultset to empty
        myRS = null;
      }
    }
    catch(Exception myRSEx)
    {
      myDialog = new showDialog(getContentPane(), "System error - unable to get records from employee master file.\nNo records will be printed");
      System.out.println("Exception myRSEx is: "+myRSEx+" in 'getRecsWithBlankStaffids");
    }
    return myRS;
  } //end getRecsWithBlankStaffids()  ---------------------------------------------------



  /** This method validates that the connection passed to it is valid
   * @param c is the connection object to be checked for validity
   * @return true if a valid connection, and false if an invalid connection
   * */
  private boolean haveConnection(Connection c)
  {
    //test if there is a connection
    if(c==null)
      return false;
    else
    {
      return true;
    }
  } //end haveConnection  ---------------------------------------------------



  /**
  *@return TreeMap with the default employee type codes
  **/
  TreeMap getMyCodes()
  {
    // A TreeMap keeps the codes ordered by their key letter.
    TreeMap myMap = new TreeMap();
    try
    {
        //Preparing the map with the default employee type codes
        myMap.put("S","Substitute");
        myMap.put("T","Teacher");
        myMap.put("D","Driver");
        myMap.put("O","Other");
      }
    catch (Exception codesEx)
    {
      myDialog = new showDialog(getContentPane(), "Unable to create list of employee type codes.\nAll Codes will be 'unknown' on the report");
      System.out.println("Exception codesEx is: "+codesEx+" in 'getMyCodes'");
    }
    return myMap;
  } //end getMyCodes()  ---------------------------------------------------

} //end class esStaffIdValidateForBlanks --------------------------------------------------------------------
