/*
 * Loads the current district's employee rows from empsub into a checkbox table and turns each
 * ticked row into a personalinfo record, plus a peemp record when that record is new. The
 * constructor checks permission, builds the window and ends in the modal getSetup dialog, whose OK
 * runs getEmpsFillTable and keeps the query's ResultSet in myRSLoad. CONVERT walks the table:
 * convertemp finds each ticked row in myRSLoad and calls createperrec with the cursor left on that
 * record, so the cursor is shared state. Failures caught in those two methods can set
 * criticalErrBool, which skips later rows, and closing the progress dialog sets stopinsBool, which
 * ends the loop.
 */
package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.personnel.PersonnelLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.ModelPrinter;
import pams.misc.TableSorter;
import pams.misc.empsDB;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscSidnoGenerator;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;
import pams.sched.scUtility;

public class esConvEmpsToPersonnel extends JFrame {
  /**
   * Wraps the master's connections, and every statement in this class is prepared through it. The
   * employee read passes usecoconnBool as the second argument, while each personalinfo and peemp
   * statement passes true.
   */
  DataLink dl;
  /**
   * Built on the central office connection. Its trimData is applied, with a length argument, to
   * nearly every value before it is bound into SQL. If building it fails, the field stays null.
   */
  miscJPAMSUtils mutil;
  /**
   * Starts true and is set false in the constructor when empsDB.readiploc() returns anything other
   * than "Central Office" after trimming. Only getEmpsFillTable passes it to prepareStatement.
   */
  boolean usecoconnBool = true;
  /**
   * Both sizes are read from the toolkit after createScreen runs. They only position the progress
   * dialog, 600 pixels left of the screen's right edge and 400 above its bottom.
   */
  int screenWidth      = 0;
  int screenHeight     = 0;
  /**
   * Holds the personalinfo rows found by the last checkforexistingid call that hit an existing id.
   * createperrec falls back on these rows as the record to update when no free id can be
   * generated.
   */
  ResultSet validRS    = null;

  /**
   * Progress widgets. showProcessingMsg rebuilds them for each conversion run and closepbarobjects
   * sets them back to null. The CONVERT loop writes the current row number into them.
   */
  JDialog processDialog = null;
  JPanel processPanel   = null;
  JPanel processPanel2  = null;
  JLabel processLabel   = null;
  JProgressBar pbar     = null;

  /**
   * Set true when the progress dialog is closed. The CONVERT loop tests it before each row and
   * breaks when it is set. getSetup and showProcessingMsg reset it to false.
   */
  boolean stopinsBool      = false;
  /**
   * Raised by convertemp and createperrec when a row fails in a way that halts the run. Once it is
   * true, later ticked rows are neither converted nor counted. It is cleared at the start of each
   * CONVERT press and by getSetup.
   */
  boolean criticalErrBool  = false;

  /**
   * ResultSet from getEmpsFillTable, kept open for the whole session. convertemp rewinds it with
   * first() and scans it for each row, and createperrec reads the matching record from wherever
   * convertemp left the cursor. Nothing may move the cursor between those two calls.
   */
  ResultSet myRSLoad        = null;
  JRadioButton empsubcoipRB = new JRadioButton("Central Office", true);
  JRadioButton empsublocalRB= new JRadioButton("Local", false);
  ButtonGroup empsubipbuttonG = new ButtonGroup();

  JRadioButton personcoipRB = new JRadioButton("Central Office", true);
  JRadioButton personlocalRB= new JRadioButton("Local", false);
  ButtonGroup personipbuttonG = new ButtonGroup();


  /**
   * When master.pk is "Y", Permit is replaced by secadd's passType. Any value other than "RW" ends
   * the constructor before the window is built.
   */
  boolean hasKP              = false;
  String Permit              = "RW";
  /**
   * School and district start from the master and may be replaced by secadd. Both are trimmed,
   * with null turned into "". The district filters the empsub query and is printed in the report
   * header.
   */
  String schoolNumberS       = "";
  String schoolDistrictS     = "";
  /**
   * Current school year from GetCurrYear. It is read only to warn the user when it comes back
   * empty.
   */
  String schoolYearS         = "";
  String topinfoS             = "CONVERT EMPLOYEES INTO HUMAN RESOURCES";
  JLabel topinfoL             = new JLabel(topinfoS);
  /**
   * Modal setup dialog. getSetup disposes the previous instance before making a new one.
   */
  JDialog setupDial           = null;
  /**
   * createScreensTable replaces this with a new JTable each time it runs. The button listeners
   * read this field when clicked, so they act on whichever table was built last.
   */
  JTable myTable              = new JTable();
  JScrollPane myTblScroll     = new JScrollPane();
  /**
   * Model holding the row vectors. A new one is built with each table.
   */
  convempstableModel convsubsTM = null;
  /**
   * Sort wrapper around convsubsTM, and the table's actual model, so row indices seen through
   * myTable are view indices. Its editing flag is turned on after each build and turned off when a
   * header is pressed.
   */
  TableSorter seltableSorter  = null;
  /**
   * Passed to the sorter's header listener. When it becomes selected, its change listener turns
   * the sorter's editing flag on.
   */
  JCheckBox checkChangeTo     = new JCheckBox();
  /**
   * Column names in display order. The position of each name is the column index that convertemp,
   * getEmpsFillTable and the model use, so inserting or moving a header shifts all of them.
   */
  Vector myTblHeadersV        = null;
  /**
   * Keeps the most recent message dialog. Many paths overwrite it, and none of the shown code
   * reads it back.
   */
  showDialog myDialog         = null;

  /**
   * Background colour shared by the frame, the dialogs and every panel.
   */
  Color panelbg     = new Color(102,153,153);
  JPanel mainP      = new JPanel(new BorderLayout());
  JPanel topP       = new JPanel();
  JPanel midP       = new JPanel(new GridLayout(1, 1));
  JPanel botP       = new JPanel(new GridLayout(1, 1));
  /**
   * Declared as one row of seven, but eight buttons are added. Because the row count is fixed at
   * one, GridLayout widens the row to eight columns.
   */
  JPanel buttonP    = new JPanel(new GridLayout(1, 7));

  /**
   * Source of school, district, connections and the pk flag. It is set first in the constructor
   * because every later step reads it.
   */
  Master master     = null;
  /**
   * Sets up state in a fixed order: identity values, district length, permission, data access and
   * connection location, then the window, the help box and finally the blocking setup dialog.
   */
  public esConvEmpsToPersonnel(Master masterIn) {
    this.master = masterIn;
    schoolNumberS = this.master.getSchool();
    schoolDistrictS = this.master.getDistrict();

    // The school year comes from GetCurrYear. A null result becomes "", which later triggers a
    // warning dialog.
    GetCurrYear gcy = new GetCurrYear();
    schoolYearS = gcy.getDate();
    gcy = null;

    if (schoolYearS == null)
      schoolYearS = "";
    schoolYearS = schoolYearS.trim();

    // Runs PersonnelLogic.changeDistrictLength on the central office connection before any
    // personnel table is touched. A failure is printed and the screen carries on.
    try{
      PersonnelLogic plogic = new PersonnelLogic(master.getCOConnection());
      plogic.changeDistrictLength();
    }
    catch(Exception setdistlen) {
      setdistlen.printStackTrace();
    }

    // With pk set to "Y", secadd supplies the permission and may also replace school and district.
    // Anything but "RW" shows a small Permission Denied window and returns, leaving this frame
    // unbuilt and never shown.
    if (this.master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(masterIn, "Staff", "Convert Employees To Human Resources");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      if (!Permit.equals("RW")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        JLabel WarningMessage = new JLabel("Permission Denied.");
        tempCon.add(WarningMessage);
        messWindow.setBounds(150,250,500,50);
        messWindow.setVisible(true);
        return;
      }
    }
    else {
      // Without the pk flag the user gets full read-write access.
      Permit = "RW";
    }


    // DataLink and the utility object are built in separate try blocks, so one failure does not
    // stop the other. A failure leaves that field null, and later queries then fail inside their
    // own handlers.
    try{
      dl = new DataLink(this.master);
    }
    catch(Exception setdl) {
      setdl.printStackTrace();
    }

    try{
      mutil= new miscJPAMSUtils(master.getCOConnection());
    }
    catch(Exception setmu) {
      setmu.printStackTrace();
    }


    // A null district or school becomes "" and both are trimmed, so the empty checks below and the
    // SQL binding see plain strings.
    if (schoolDistrictS == null)
      schoolDistrictS = "";
    schoolDistrictS = schoolDistrictS.trim();

    if (schoolNumberS == null)
      schoolNumberS = "";
    schoolNumberS = schoolNumberS.trim();

    // Registers the frame's window listener before the screen is shown.
    this.addWindowListener(new EsConvEmpsToPersonnelWindowListener(this));

    // Reads the stored location through empsDB. Anything other than "Central Office" switches the
    // employee query to the other connection. An exception leaves usecoconnBool at true.
    empsDB empsdb = null;
    usecoconnBool = true;
    try{
      empsdb = new empsDB(master, schoolNumberS, schoolDistrictS);
      String locationS = empsdb.readiploc();
      if (locationS == null) locationS = "";
      locationS = locationS.trim();
      if (!locationS.equals("Central Office"))
        usecoconnBool = false;
    }
    catch(Exception connEx) {
      connEx.printStackTrace();
      System.out.println("Exception connEx is: " + connEx.getMessage());
    }


    try {

      // The screen is built before the toolkit sizes are read. Only showProcessingMsg needs those
      // sizes, and only later, during conversion.
      createScreen();
      screenHeight  = (int)(Toolkit.getDefaultToolkit().getScreenSize()).getHeight();
      screenWidth   = (int)(Toolkit.getDefaultToolkit().getScreenSize()).getWidth();

      // Each missing value raises its own modal message. All three checks run, and myDialog ends
      // up holding the last message shown.
      if (schoolYearS.equals(""))
        myDialog = new showDialog(this.getContentPane(), "Unable to get current school year", true);

      if (schoolDistrictS.equals(""))
        myDialog = new showDialog(this.getContentPane(), "Unable to get your school's district number", true);

      if (schoolNumberS.equals(""))
        myDialog = new showDialog(this.getContentPane(), "Unable to get your school's number", true);

      // Reads this program's help section and shows it in scUtility's red box at 500 by 400. Any
      // failure only shows a short message.
      scUtility scu = new scUtility();
      try{
        String msg = scu.readFile("[helpesConvEmpsToPersonnel]");
        scu.showRedBox(this, msg, "Convert Employees To Human Resources  03/01/2004", 500, 400, true, true);
      }
      catch(Exception showseplaceredboxex) {
        System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
        new showDialog(this.getContentPane(), "Unable to show the 'red box' help screen.", true);
      }

      try{scu = null;}catch(Exception closescu){}


      // Opens the modal setup dialog. Because the dialog is modal, the constructor does not return
      // until the user presses OK or Cancel.
      getSetup();

    }
    catch(Exception e){
      e.printStackTrace();
    }
  }



  /**
   * Builds the fixed parts of the window, shows it, then wires the buttons. The listeners are
   * attached after setVisible. Each one reads the myTable field at click time rather than holding
   * on to one table.
   */
  void createScreen() {
    try{
      miscButton convertButton = new miscButton("CONVERT");
      convertButton.setToolTipText("Convert the selected employees");
      miscButton printButton = new miscButton("PRINT");
      printButton.setToolTipText("Click to print the table");
      miscButton quitButton = new miscButton("QUIT");
      quitButton.setToolTipText("Quit this program");
      miscButton termsB = new miscButton("TERMS");
      termsB.setToolTipText("Show the terms of use screen");
      miscButton helpB = new miscButton("HELP");
      helpB.setToolTipText("Show help for this program");
      miscButton setupB = new miscButton("SETUP");
      setupB.setToolTipText("Show the setup screen");

      miscButton allButton = new miscButton("SEL ALL");
      allButton.setToolTipText("Automatically select all employees to convert");
      miscButton unselButton = new miscButton("UNSELECT");
      unselButton.setToolTipText("Click to remove ALL selections (check marks) from the table");


      // Frame layout: title label at the top, table in the middle, button bar at the bottom. Every
      // panel uses panelbg.
      getContentPane().add(mainP);
      getContentPane().setBackground(panelbg);

      mainP.add(topP, BorderLayout.NORTH);
      mainP.add(midP, BorderLayout.CENTER);
      mainP.add(botP, BorderLayout.SOUTH);
      mainP.setBackground(panelbg);
      topP.setBackground(panelbg);
      midP.setBackground(panelbg);
      botP.setBackground(panelbg);
      buttonP.setBackground(panelbg);


      topinfoL.setForeground(Color.red);
      topP.add(topinfoL);



      // Twelve column names, added to a vector that starts with room for five and grows one
      // element at a time. Index 0 is the checkbox column, and index 11, DIST, is hidden by
      // setColumnSizesTips.
      myTblHeadersV = new Vector(5,1);
      myTblHeadersV.add("SEL");
      myTblHeadersV.add("LAST NAME");
      myTblHeadersV.add("FIRST NAME");
      myTblHeadersV.add("MIDDLE NAME");
      myTblHeadersV.add("SSN");
      myTblHeadersV.add("STAFFID");
      myTblHeadersV.add("CD");
      myTblHeadersV.add("OBJFUNCT");
      myTblHeadersV.add("ETH");
      myTblHeadersV.add("G");
      myTblHeadersV.add("S DATE");
      myTblHeadersV.add("DIST");

      // The first table and scroll pane are placeholders. createBlankTable below removes this
      // scroll pane from midP and adds its own.
      myTblScroll.getViewport().add(myTable, null);
      midP.add(myTblScroll, null);

      // Buttons appear left to right in the order they are added here.
      buttonP.add(convertButton, null);
      buttonP.add(allButton, null);
      buttonP.add(unselButton, null);
      buttonP.add(printButton, null);
      buttonP.add(setupB, null);
      buttonP.add(quitButton, null);
      buttonP.add(termsB, null);
      buttonP.add(helpB, null);

      botP.setBorder(new BevelBorder(BevelBorder.LOWERED));
      botP.add(buttonP);

      // Shows one empty, unchecked row until getEmpsFillTable supplies data.
      createBlankTable();

      mainP.repaint();
      mainP.revalidate();

      this.repaint();
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // The frame takes the full screen width and the screen height less 35 pixels.
      this.setSize(new Dimension(screenSize.width, screenSize.height - 35));
      // The title carries the site number and the text from getVersion.
      this.setTitle("Convert Employees To Human Resources   Site: " + schoolNumberS + "  " + "esConvEmpsToPersonnel.java " + getVersion());
      this.setVisible(true);

      // SEL ALL writes Boolean true into column 0 of every row through the table. The table passes
      // the value through the sorter on to convempstableModel.setValueAt. An empty table is left
      // alone.
      allButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try{
            if (myTable.getRowCount() > 0) {
              for (int ndxI=0; ndxI < myTable.getRowCount(); ndxI++) {
                myTable.setValueAt(new Boolean(true), ndxI, 0);
              }
              myTable.repaint();
              myTable.revalidate();
            }
          }
          catch(Exception allEx) {
            System.out.println("in 'allButton actionPerformed', Exception allEx is:  " + allEx);
            System.out.println("Unable to select all rows in the table");
            myDialog = new showDialog(getContentPane(),
                                      "Unable to select the records.\n\nERROR:\n\n" +
                                      allEx, true);
          }
        }
      });//End of allButton.addActionListener



      // UNSELECT mirrors SEL ALL and writes false into every checkbox cell.
      unselButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try{
            if (myTable.getRowCount() > 0) {
              for (int ndxI=0; ndxI < myTable.getRowCount(); ndxI++) {
                myTable.setValueAt(new Boolean(false), ndxI, 0);
              }
              myTable.repaint();
              myTable.revalidate();
            }
          }
          catch(Exception deallEx) {
            System.out.println("in 'unselButton actionPerformed', Exception deallEx is:  " + deallEx);
            System.out.println("Unable to un-select all rows in the table");
            myDialog = new showDialog(getContentPane(),
                                      "Unable to de-select the records.\n\nERROR:\n\n" +
                                      deallEx, true);
          }
        }
      });//End of unselButton.addActionListener



      // PRINT hands the current table to reTablePrinter in landscape, with fixed column widths and
      // a header line built from the district and school. Nothing prints when the table has no
      // rows.
      printButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try{
            if (myTable.getRowCount() > 0) {
              int[] widths={0,15,15,15,10,10,3,9,4,2,10};
              reTablePrinter printer = new reTablePrinter(myTable,widths,"EMPLOYEES TO CONVERT","",
                                                          "DST: " + schoolDistrictS + " SCH: " + schoolNumberS,ModelPrinter.LANDSCAPE);
              printer.drawGreen = true;
              printer.MIN_COL = 0;
              printer.MAX_COL = 11;
              printer.lineSpacing = 10;
              printer.print();
            }
          }
          catch(Exception prtEx) {
            System.out.println("in 'allButton actionPerformed', Exception prtEx is:  " + prtEx);
            System.out.println("Unable to select all rows in the table");
            myDialog = new showDialog(getContentPane(),
                                      "Unable to print the table.\n\nERROR:\n\n" +
                                      prtEx, true);
          }
        }
      });//End of printButton.addActionListener



      // HELP opens the shared help screen for this program under a wait cursor.
      helpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try{
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new ApplicationHelpScreen("helpesConvEmpsToPersonnel");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch(Exception helpEx) {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
            myDialog = new showDialog(getContentPane(),
                                      "Unable to process the help system",
                                      true);
          }
        }
      });//End of helpB.addActionListener



      // TERMS opens the terms screen under a wait cursor.
      termsB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try{
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch(Exception termsEx) {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
            myDialog = new showDialog(getContentPane(),
                                      "Unable to process the terms",
                                      true);
          }
        }
      });//End of termsB.addActionListener



      // QUIT closes myRSLoad and drops references through closeall, then hides and disposes the
      // frame. After closeall the table fields are null, so the frame must be disposed along with
      // it.
      quitButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          closeall();
          esConvEmpsToPersonnel.this.setVisible(false);
          esConvEmpsToPersonnel.this.dispose();
        }
      });//End of quitButton.addActionListener



      // SETUP reopens the setup dialog. Pressing its OK reruns the employee query and rebuilds the
      // table, which discards the current ticks.
      setupB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          getSetup();
        }
      });//End of setupB.addActionListener


      // CONVERT runs on the event thread. It opens the progress dialog, visits every table row in
      // view order and converts the ticked ones, and the window stays busy until the loop ends.
      convertButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try{
            // Each run starts clear of earlier failures.
            criticalErrBool = false;
            if (myTable.getRowCount() > 0) {
              showProcessingMsg();
              // The bar runs from 0 to the row count, replacing the maximum of 500 set by
              // showProcessingMsg.
              pbar.setMaximum(myTable.getRowCount());
              int numconvertedI = 0;

              // Example: with 10 rows, index 3 shows "On table record 4 of 10" and sets the bar to
              // 4.
              for (int ndxI=0; ndxI < myTable.getRowCount(); ndxI++) {
                // Closing the progress dialog sets stopinsBool, which ends the loop here before
                // the next row.
                if (stopinsBool)
                  break;
                try{
                  processLabel.setText(" On table record " + (ndxI+1) + " of " + myTable.getRowCount());
                  processPanel2.repaint();
                  pbar.setValue(ndxI + 1);
                  // paint is called directly on the panel's Graphics because this loop holds the
                  // event thread. A plain repaint request would not be drawn until the loop
                  // finishes.
                  processPanel.paint(processPanel.getGraphics());
                  pbar.setStringPainted(true);
                }
                catch (Exception upproginfoex) {
                  System.out.println("exception upproginfoex is:  " + upproginfoex);
                  System.out.println("was trying to update the progress bar");
                }


                // Column 0 holds a Boolean, and its string form is compared with "true". After a
                // critical error, later ticked rows are skipped, but the loop still runs to the
                // end and keeps updating the bar.
                String selS = myTable.getValueAt(ndxI, 0).toString();
                if (selS == null) selS = "";
                selS = selS.trim();
                if (selS.equals("true") && !criticalErrBool) {
                  convertemp(ndxI);
                  // A row counts when criticalErrBool is still false after convertemp returns.
                  // Example: with rows 1, 2 and 3 ticked and row 2 failing critically, the count
                  // is 1 and row 3 is never attempted.
                  if (!criticalErrBool) numconvertedI++;
                }
              }//End of ndxI for-loop
              // The progress dialog is removed before the summary, so the modal message is not
              // hidden behind it.
              closepbarobjects();
              myDialog = new showDialog(getContentPane(), "Process complete.\n\n" + numconvertedI + " employees were processed\n", true);
            }//End of IF 'getRowCount > 0'
          }
          catch(Exception convertempsstartex) {
            System.out.println("exception convertempsstartex is:  " + convertempsstartex);
            myDialog = new showDialog(getContentPane(),
                                      "Unable to start the conversion.\n\nERROR:\n\n" +
                                      convertempsstartex, true);
          }
        }
      });//End of convertButton.addActionListener
    }
    catch(Exception createscrnex) {
      System.out.println("in 'createScreen()', exception createscrnex is:  " + createscrnex);
      myDialog = new showDialog(getContentPane(), "Unable to show the screen\n\nERROR:\n\n" +
                                createscrnex, true);
    }
  }//End of method 'createScreen'




  /**
   * Fixed version text appended to the window title.
   */
  String getVersion() {
    return "v10.18.13.1 MLM";
  }



// START SETUP

  public void getSetup() {
    // Builds and shows the modal setup dialog, with two location choices and OK and Cancel. Any
    // earlier dialog is disposed first. On the very first call setupDial is null, so the resulting
    // exception is swallowed and nothing else happens.
    try{
      if (setupDial.isVisible())
        setupDial.setVisible(false);
      setupDial.dispose();
      setupDial = null;
    }
    catch(Exception closeoldsetup) {}

    // Both run flags are reset here, so reopening setup clears a halted run.
    criticalErrBool = false;
    stopinsBool = false;
    // Modal and owned by this frame. The setVisible call at the end blocks the caller until OK or
    // Cancel disposes the dialog.
    setupDial = new JDialog(this, "Convert Employees Setup", true);
    JPanel setupmainP = new JPanel(new FlowLayout());
    setupDial.getContentPane().add(setupmainP);

    // Two 500 by 50 rows, one per radio pair. The flow layout places the button bar after them.
    JPanel top1P = new JPanel(new GridLayout(1, 2));
    JPanel top2P = new JPanel(new GridLayout(1, 2));
    top1P.setPreferredSize(new Dimension(500, 50));
    top2P.setPreferredSize(new Dimension(500, 50));
    top1P.setBackground(panelbg);
    top2P.setBackground(panelbg);
    setupmainP.add(top1P);
    setupmainP.add(top2P);


    top1P.setBorder(new TitledBorder("Location Of Conversion Records - Origination Records"));
    top2P.setBorder(new TitledBorder("Location Of Personnel Records - Destination Records"));

    top1P.setForeground(Color.red);
    top2P.setForeground(Color.red);

    empsubcoipRB.setToolTipText("select if records located at central office");
    empsublocalRB.setToolTipText("select if records located on your local server");
    empsubcoipRB.setBackground(panelbg);
    empsublocalRB.setBackground(panelbg);
    // The radio buttons are fields, so each call re-adds the same instances. Swing moves a
    // component out of its old parent when it is added to a new one, so the last selection carries
    // over.
    top1P.add(empsubcoipRB);
    top1P.add(empsublocalRB);
    empsubipbuttonG.add(empsubcoipRB);
    empsubipbuttonG.add(empsublocalRB);

    personcoipRB.setToolTipText("select if personnel records located at central office");
    personlocalRB.setToolTipText("select if personnel records located on your local server");
    personcoipRB.setBackground(panelbg);
    personlocalRB.setBackground(panelbg);
    top2P.add(personcoipRB);
    top2P.add(personlocalRB);
    personipbuttonG.add(personcoipRB);
    personipbuttonG.add(personlocalRB);


    miscButton okButton = new miscButton("OK");
    okButton.setToolTipText("Click to continue to the conversion screen");
    miscButton cancelButton = new miscButton("Cancel");
    cancelButton.setToolTipText("Cancel this setup screen");

 //SETUP LISTENERS
    cancelButton.addActionListener(new ActionListener() {
      // Cancel only closes the dialog and repaints. The table and myRSLoad stay as they were.
      public void actionPerformed(ActionEvent ae) {
        setupDial.dispose();
        esConvEmpsToPersonnel.this.repaint();
        esConvEmpsToPersonnel.this.getContentPane().repaint();

        esConvEmpsToPersonnel.this.mainP.repaint();
        esConvEmpsToPersonnel.this.mainP.revalidate();

        esConvEmpsToPersonnel.this.topP.repaint();
        esConvEmpsToPersonnel.this.topP.revalidate();

        esConvEmpsToPersonnel.this.midP.repaint();
        esConvEmpsToPersonnel.this.midP.revalidate();

        esConvEmpsToPersonnel.this.botP.repaint();
        esConvEmpsToPersonnel.this.botP.revalidate();

        esConvEmpsToPersonnel.this.buttonP.repaint();
        esConvEmpsToPersonnel.this.buttonP.revalidate();
      }
    });//End of cancelButton.addActionListener



    // OK closes the dialog first, then reloads employees with getEmpsFillTable, which replaces
    // myRSLoad and the table. It then revalidates every panel so the new scroll pane is laid out.
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        setupDial.dispose();
        getEmpsFillTable();
        esConvEmpsToPersonnel.this.repaint();
        esConvEmpsToPersonnel.this.getContentPane().repaint();

        esConvEmpsToPersonnel.this.mainP.repaint();
        esConvEmpsToPersonnel.this.mainP.revalidate();

        esConvEmpsToPersonnel.this.topP.repaint();
        esConvEmpsToPersonnel.this.topP.revalidate();

        esConvEmpsToPersonnel.this.midP.repaint();
        esConvEmpsToPersonnel.this.midP.revalidate();

        esConvEmpsToPersonnel.this.botP.repaint();
        esConvEmpsToPersonnel.this.botP.revalidate();

        esConvEmpsToPersonnel.this.buttonP.repaint();
        esConvEmpsToPersonnel.this.buttonP.revalidate();
      }
    });//End of okButton.addActionListener



    JPanel selbuttonP = new JPanel(new GridLayout(1, 2));
    selbuttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
    selbuttonP.setBackground(panelbg);
    selbuttonP.add(okButton);
    selbuttonP.add(cancelButton);

    setupmainP.add(selbuttonP);
    setupmainP.setBackground(panelbg);
    setupDial.getContentPane().setBackground(panelbg);

    // Fixed position and size. setVisible blocks here because the dialog is modal.
    setupDial.setLocation(225, 200);
    setupDial.setSize(new Dimension(550, 200));
    setupDial.setVisible(true);
  }//End of method 'getSetup'



  /**
   * Converts one table row, given as a view index. It copies the row's cells in header order, then
   * scans myRSLoad from its first record for one whose SSN, staff id, eschar8, district and
   * empcode all equal the row's trimmed values. It hands that match to createperrec while the
   * cursor still rests on it.
   */
  void convertemp(int tablendxI) {
    try{
      // A negative index does nothing.
      if (tablendxI < 0)
        return;
      // first() checks that records are loaded and also rewinds the cursor for the scan. A null or
      // empty set shows the rerun-setup message and halts the run.
      if (myRSLoad != null && myRSLoad.first()) {
        String lnameS = "";
        String fnameS = "";
        String midnameS = "";
        String ssnS = "";
        String idS = "";
        String objfunctS = "";
        String ethS = "";
        String genderS = "";
        String sdateS = "";
        String tbldistS = "";
        String empcodeS = "";

        // Columns 1 to 11 follow myTblHeadersV: names at 1 to 3, SSN at 4, STAFFID at 5, CD at 6,
        // OBJFUNCT at 7, ETH at 8, G at 9, S DATE at 10 and DIST at 11.
        lnameS = myTable.getValueAt(tablendxI, 1).toString();
        if (lnameS == null) lnameS = "";
        lnameS = lnameS.trim();

        fnameS = myTable.getValueAt(tablendxI, 2).toString();
        if (fnameS == null) fnameS = "";
        fnameS = fnameS.trim();

        midnameS = myTable.getValueAt(tablendxI, 3).toString();
        if (midnameS == null) midnameS = "";
        midnameS = midnameS.trim();




        ssnS = myTable.getValueAt(tablendxI, 4).toString();
        if (ssnS == null) ssnS = "";
        ssnS = ssnS.trim();

        idS = myTable.getValueAt(tablendxI, 5).toString();
        if (idS == null) idS = "";
        idS = idS.trim();

        // An empty SSN or id cannot be matched or used as a key, so the row is reported and
        // skipped. criticalErrBool is left alone, so later rows still run.
        if (ssnS.equals("") || idS.equals("")) {
          new showDialog(getContentPane(), "SSN or ID is empty for:\n\n" + lnameS + ", " + fnameS + " " + midnameS + "\n\nThis employee will not be processed.\n", true);
          return;
        }

        // CD holds the employee code, which is one of the five match keys below.
        empcodeS = myTable.getValueAt(tablendxI, 6).toString();
        if (empcodeS == null) empcodeS = "";
        empcodeS = empcodeS.trim();

        objfunctS = myTable.getValueAt(tablendxI, 7).toString();
        if (objfunctS == null) objfunctS = "";
        objfunctS = objfunctS.trim();

        ethS = myTable.getValueAt(tablendxI, 8).toString();
        if (ethS == null) ethS = "";
        ethS = ethS.trim();

        genderS = myTable.getValueAt(tablendxI, 9).toString();
        if (genderS == null) genderS = "";
        genderS = genderS.trim();

        sdateS = myTable.getValueAt(tablendxI, 10).toString();
        if (sdateS == null) sdateS = "";
        sdateS = sdateS.trim();

        tbldistS = myTable.getValueAt(tablendxI, 11).toString();
        if (tbldistS == null) tbldistS = "";
        tbldistS = tbldistS.trim();

        // Names, ethnic code, gender and start date are read from each record, but only the five
        // key fields decide the match. An exception on one record raises criticalErrBool, and the
        // scan moves on to the next record.
        do{
          try{
            String rslnameS = myRSLoad.getString("eslname");
            if (rslnameS == null) rslnameS = "";
            rslnameS = rslnameS.trim();

            String rsfnameS = myRSLoad.getString("esfname");
            if (rsfnameS == null) rsfnameS = "";
            rsfnameS = rsfnameS.trim();

            String rsmidnameS = myRSLoad.getString("esmidname");
            if (rsmidnameS == null) rsmidnameS = "";
            rsmidnameS = rsmidnameS.trim();

            String rsssnS = myRSLoad.getString("esssn");
            if (rsssnS == null) rsssnS = "";
            rsssnS = rsssnS.trim();

            String rsidS = myRSLoad.getString("esstaffid");
            if (rsidS == null) rsidS = "";
            rsidS = rsidS.trim();

            String rsobjfunctS = myRSLoad.getString("eschar8");
            if (rsobjfunctS == null) rsobjfunctS = "";
            rsobjfunctS = rsobjfunctS.trim();

            String rsethS = myRSLoad.getString("esethnic");
            if (rsethS == null) rsethS = "";
            rsethS = rsethS.trim();

            String rsgenderS = myRSLoad.getString("essex");
            if (rsgenderS == null) rsgenderS = "";
            rsgenderS = rsgenderS.trim();

            String rssdateS = myRSLoad.getString("esempstartdate1");
            if (rssdateS == null) rssdateS = "";
            rssdateS = rssdateS.trim();

            String rsdistS = myRSLoad.getString("esdistct");
            if (rsdistS == null) rsdistS = "";
            rsdistS = rsdistS.trim();

            String rsempcodeS = myRSLoad.getString("esempcode");
            if (rsempcodeS == null) rsempcodeS = "";
            rsempcodeS = rsempcodeS.trim();



            // Example: a row with SSN 123456789, id A1, OBJFUNCT 100, DIST 01 and CD T matches
            // only a record holding exactly those trimmed values. The first such record wins.
            if (ssnS.equals(rsssnS) &&
                idS.equals(rsidS) &&
                objfunctS.equals(rsobjfunctS) &&
                tbldistS.equals(rsdistS) &&
                empcodeS.equals(rsempcodeS)) {

              // Returning at once leaves the cursor on the matched record, which createperrec
              // reads. When no record matches, the loop ends past the last record and nothing is
              // written for the row.
              createperrec(ssnS, idS, objfunctS, tbldistS, tablendxI, empcodeS);
              return;
            }
          }
          catch(Exception getconvrecs) {
            System.out.println("exception getconvrecs is:  " + getconvrecs);
            System.out.println("tried to get matching emp records from resultset 'myRSLoad'");
            criticalErrBool = true;
          }

        } while (myRSLoad.next());
      }
      else {
        // Reached when myRSLoad is null or holds no records.
        myDialog = new showDialog(getContentPane(), "The employee records are no longer in memory.\nPlease rerun the setup.", true);
        criticalErrBool = true;
        return;
      }
    }
    catch(Exception convtanempex) {
      // Any other failure reports the 0-based row index and halts the run.
      System.out.println("exception convtanempex is:  " + convtanempex);
      myDialog = new showDialog(getContentPane(),
                                "Problem converting employee at row:  " + tablendxI + "\n\nERROR:\n\n" +
                                convtanempex, true);
      criticalErrBool = true;
      return;
    }
  }//End of method 'convertemp'


  /**
   * Writes the personnel records for the myRSLoad record under the cursor. It checks that record
   * against the passed keys, looks for an existing personalinfo record and chooses between insert
   * and update. It then builds the SQL with optional address groups and adds a peemp record for
   * new entries. rowcntrI only labels error messages.
   */
  void createperrec(String inssnS, String inidS, String inobjfunctS, String indistS, int rowcntrI, String empcodeS) {
    try{
      // A null code becomes "S". Later, "", "S" and "s" are all treated alike when the job class
      // is built.
      if (empcodeS == null) empcodeS = "S";
      empcodeS = empcodeS.trim();
      if (myRSLoad != null) {
        String chssnS     = "";
        String chidS      = "";
        String chobjfunctS= "";
        String chdistS    = "";
        String schS       = "";
        String sdateS     = "";
        String ridS       = "";

        String startdateS     = "";
        String assignment1S   = "";
        String assignment2S   = "";
        String assignment3S   = "";

        String gdlvlfromS  = "";
        String gdlvlthruS  = "";
        String empstatusS  = "";

        String lnameS = "";
        String fnameS = "";
        String midnameS = "";

        try{
          // The date is formatted as MM/dd/yyyy, so the year starts at index 6 of the formatted
          // string.
          Calendar cal = Calendar.getInstance(TimeZone.getDefault());
          SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
          sdf.setTimeZone(TimeZone.getDefault());
          String currDateS = sdf.format(cal.getTime());

          currDateS = currDateS.trim();
          String newyrS = "";
          try{
            newyrS = currDateS.substring(6, currDateS.length());
          }
          catch(Exception createyrex) {
            System.out.println("exception createyrex is:  " + createyrex);
          }

          // Re-reads four keys from the current myRSLoad record. If they differ from the caller's
          // values, the block is skipped and nothing is written.
          chssnS = myRSLoad.getString("esssn");
          chidS = myRSLoad.getString("esstaffid");
          chobjfunctS = myRSLoad.getString("eschar8");
          chdistS = myRSLoad.getString("esdistct");
          if (chssnS == null) chssnS = "";
          chssnS = chssnS.trim();
          if (chidS == null) chidS = "";
          chidS = chidS.trim();
          if (chobjfunctS == null) chobjfunctS = "";
          chobjfunctS = chobjfunctS.trim();
          if (chdistS == null) chdistS = "";
          chdistS = chdistS.trim();

          if (chssnS.equals(inssnS) &&
              chidS.equals(inidS) &&
              chobjfunctS.equals(inobjfunctS) &&
              chdistS.equals(indistS)) {

            // The default staff id is six characters of the SSN, index 3 through 8. Example: SSN
            // 123456789 gives 456789. An SSN shorter than nine characters throws here; the
            // exception is printed and the id stays empty.
            String newidS = "";
            if (!inssnS.equals("")) {
              try{
                newidS = inssnS.substring(3, 9);
              }
              catch(Exception createidex) {
                System.out.println("exception createidex is:  " + createidex);
              }
            }
            newidS = newidS.trim();

            PreparedStatement ps = null;
            ResultSet checkpsRS = null;
            try{
              // Finds rows that are the same person in this district, or that already hold the
              // default id, ordered by SSN. The classification below rewinds this set with
              // first(), so the set must be scrollable.
              String pqueryS = "select * from personalinfo where (pedistrict = ? and pessn = ?) or pesid = ? order by pessn";
              ps = dl.prepareStatement(pqueryS, true);
              ps.setString(1, indistS);
              ps.setString(2, inssnS);
              ps.setString(3, newidS);
              System.out.println("query to check for an existing personalinfo record is:  " + ps.toString());
              checkpsRS = ps.executeQuery();
            }
            catch(Exception readpinfoex) {
              System.out.println("in method 'createperrec', exception readpinfoex is:  " + readpinfoex);
              myDialog = new showDialog(getContentPane(),
                                        "Problem checking for an existing record in your personnel file:\n\n" +
                                        "ERROR:\n\n" + readpinfoex, true);
              criticalErrBool = true;
            }

            // newrecBool chooses insert over update, gennewidBool asks for a generated id, and
            // mreccntI counts the rows returned.
            boolean newrecBool   = false;
            boolean gennewidBool = false;
            int mreccntI         = 0;

            // For each matching row this sets newrecBool, foundrecBool and gennewidBool. The last
            // row to be read decides the result, except that once a match is found a later row
            // cannot set newrecBool back to true.
            if (checkpsRS != null && checkpsRS.first()) {
              if (checkpsRS.first()) {
                boolean foundrecBool = false;
                do{
                  mreccntI++;
                  String tssnS = checkpsRS.getString("pessn");
                  String tidS = checkpsRS.getString("pesid");
                  String tdistS = checkpsRS.getString("pedistrict");

                  if (tssnS == null) tssnS = "";
                  tssnS = tssnS.trim();

                  if (tidS == null) tidS = "";
                  tidS = tidS.trim();

                  if (tdistS == null) tdistS = "";
                  tdistS = tdistS.trim();

                  // The row holds the default id. If it also has the same district and SSN, the
                  // person already exists. Otherwise the id belongs to someone else, so a new
                  // record with a generated id is needed, unless an earlier row already found the
                  // person.
                  if (tidS.equals(newidS)) {
                    if (tdistS.equals(indistS) &&
                        tssnS.equals(inssnS)) {

                      newrecBool     = false;
                      foundrecBool   = true;
                      gennewidBool   = false;
                    }
                    else if (!foundrecBool) {
                      newrecBool     = true;
                      foundrecBool   = false;
                      gennewidBool   = true;
                    }
                  }
                  else {
                    // The row holds a different id. Same district and SSN means the person exists
                    // under another id. Same district with another SSN turns id generation off.
                    // Another district asks for a new record with a generated id.
                    if (tdistS.equals(indistS)) {
                      if (tssnS.equals(inssnS)) {
                        newrecBool     = false;
                        foundrecBool   = true;
                        gennewidBool   = false;
                      }
                      else {
                        gennewidBool   = false;
                        if (!foundrecBool)
                          newrecBool     = true;
                      }
                    }
                    else {
                      newrecBool     = true;
                      foundrecBool   = false;
                      gennewidBool   = true;
                    }
                  }
                } while (checkpsRS.next());
              }
            }
            else {
              // No rows at all: a new record is inserted with the default id, and no id is
              // generated.
              newrecBool     = true;
            }

            // For an update, moves the cursor to the first row whose district, SSN and id all
            // equal this person's values and the default id. The blank-column update later reads
            // the current values from wherever this loop leaves the cursor.
            try{
              if (!newrecBool && mreccntI > 0 && checkpsRS.first()) {
                boolean nfBool = true;
                do{
                  String nssnS   = checkpsRS.getString("pessn");
                  String nidS    = checkpsRS.getString("pesid");
                  String ndistS  = checkpsRS.getString("pedistrict");

                  if (nssnS == null) nssnS = "";
                  nssnS = nssnS.trim();

                  if (nidS == null) nidS = "";
                  nidS = nidS.trim();

                  if (ndistS == null) ndistS = "";
                  ndistS = ndistS.trim();

                  if (ndistS.equals(indistS) &&
                      nssnS.equals(inssnS) &&
                      nidS.equals(newidS)) {
                    nfBool = false;
                  }
                } while (nfBool && checkpsRS.next());
              }
            }
            catch(Exception reloc) {
              System.out.println("exception reloc is:  " + reloc);
            }



            // Searches for a free id. The first pass feeds the SSN itself to calculateSidno, and
            // each later pass adds one to the numeric SSN. The search stops at the first id that
            // checkforexistingid reports free, or once the counter comes back to the starting SSN.
            if (gennewidBool) {
              String newid2S     = "";
              boolean valididBool = false;
              boolean rangeProcessedBool = false;
              int lcntrI = 0;
              // Integer.parseInt throws on a non-numeric SSN. That exception ends in the insallex
              // handler, which only prints it.
              int ssnorigI = Integer.parseInt(inssnS);
              String tssnS = inssnS;
              do{
                lcntrI++;
                if (lcntrI > 1) {
                  int ssnI = Integer.parseInt(tssnS);
                  ssnI++;
                  // Past 999999999 the counter wraps to 1010001. Example: starting from 999999998,
                  // the passes try 999999998, then 999999999, then 1010001 and upward.
                  if (ssnI > 999999999)
                    ssnI = 1010001;
                  // Reaching the starting SSN again marks the whole range as tried, and that pass
                  // generates nothing.
                  if (ssnI == ssnorigI)
                    rangeProcessedBool = true;
                  tssnS = String.valueOf(ssnI);
                }
                if (!rangeProcessedBool) {
                  miscSidnoGenerator sg = new miscSidnoGenerator();
                  newid2S = sg.calculateSidno(tssnS, 6);
                  if (newid2S == null) newid2S = "";
                  newid2S = newid2S.trim();
                  valididBool = checkforexistingid(newid2S, indistS);
                }
              } while (!valididBool && !rangeProcessedBool);

              // A free id replaces the default one, and the new record is inserted under it.
              if (valididBool) {
                newidS = newid2S;
              }
              else {
                // With no free id, the last candidate is kept and the person is handled as an
                // update against the rows that checkforexistingid left in validRS. If there are no
                // such rows, the person is reported and skipped.
                newidS        = newid2S;
                newrecBool    = false;
                gennewidBool  = false;
                try{
                  if (validRS != null && validRS.first()) {
                    checkpsRS  = validRS;
                  }
                  else {
                     new showDialog(this.getContentPane(), "Problem processing information for new staffid.\n\n" +
                                                        "Current ssn will not be processed:  " + inssnS + "\n" +
                                                        "New staffid generated was:  " + newidS + "\n", true);
                    return;
                  }
                }
                catch(Exception reloc) {
                  System.out.println("exception reloc is:  " + reloc);
                }
              }
            }


            try{
              // The insert is built in three parts that must stay in step: column names,
              // placeholders and setString calls. Optional groups from the esm, esp, esc, ess and
              // eso source columns are added in that order, and both later parts follow the same
              // order.
              String insqueryS = "insert into personalinfo " +
"(pedistrict, pessn, peidsys, pesid, pefirstname, pelastname, pemiddlename, pegensuffix, petitle, pesex, perace1, pebirthdate, pemaritalstatus, pejobclass, peleave, pesubloc1, pesubdate1, ";
              String maddr1S  = "";
              String mcityS   = "";
              String mstateS  = "";
              String mzipS    = "";
              String mzip4S   = "";
              String mareacodeS = "";
              String mphoneS    = "";
              String memailS    = "";
              String maptS      = "";
              // Values of the esm group. Each is trimmed and passed to trimData with its width,
              // for example 35 for the street and 30 for the city.
              maddr1S       = myRSLoad.getString("esmaddress1");
              if (maddr1S == null) maddr1S = "";
              maddr1S       = maddr1S.trim();
              maddr1S = mutil.trimData(maddr1S, 35);


              mcityS      = myRSLoad.getString("esmcity");
              if (mcityS == null) mcityS = "";
              mcityS       = mcityS.trim();
              mcityS = mutil.trimData(mcityS, 30);


              mstateS      = myRSLoad.getString("esmstate");
              if (mstateS == null) mstateS = "";
              mstateS       = mstateS.trim();
              mstateS = mutil.trimData(mstateS, 2);

              mzipS      = myRSLoad.getString("esmzip");
              if (mzipS == null) mzipS = "";
              mzipS       = mzipS.trim();
              mzipS = mutil.trimData(mzipS, 5);

              mzip4S     = myRSLoad.getString("esmzip4");
              if (mzip4S == null) mzip4S = "";
              mzip4S     = mzip4S.trim();
              mzip4S = mutil.trimData(mzip4S, 4);

              mareacodeS  = myRSLoad.getString("esmareacode");
              if (mareacodeS == null) mareacodeS = "";
              mareacodeS  = mareacodeS.trim();
              mareacodeS = mutil.trimData(mareacodeS, 3);

              mphoneS    = myRSLoad.getString("esmphone");
              if (mphoneS == null) mphoneS = "";
              mphoneS     = mphoneS.trim();
              mphoneS = mutil.trimData(mphoneS, 22);

              memailS   = myRSLoad.getString("esmemail");
              if (memailS == null) memailS = "";
              memailS   = memailS.trim();
              memailS = mutil.trimData(memailS, 80);

              maptS     = myRSLoad.getString("esmaddress2");
              if (maptS == null) maptS = "";
              maptS     = maptS.trim();
              maptS = mutil.trimData(maptS, 10);

              // The group's columns are added only when a street, city, state, zip, zip4 or second
              // address line is present. A record with only an esm phone or email leaves the whole
              // group, and those values, out of the insert.
              boolean usemaddrBool = false;
              if (!maddr1S.equals("") ||
                  !mcityS.equals("") ||
                  !mstateS.equals("") ||
                  !mzipS.equals("") ||
                  !mzip4S.equals("") ||
                  !maptS.equals("")) {
                insqueryS = insqueryS + "peaddresstype1, pestreet1, pecity1, pestatecode1, pezipcode1, pecommunicationnotype1, pecommunicationno1, peemailtype1, peemail1, peaptrmno1, ";
                usemaddrBool = true;
              }

              String paddr1S  = "";
              String pcityS   = "";
              String pstateS  = "";
              String pzipS    = "";
              String pzip4S   = "";
              String pareacodeS = "";
              String pphoneS    = "";
              String pemailS    = "";
              String paptS     = "";
              // The esp group follows the same rules and widths and fills the second set of
              // address columns.
              paddr1S       = myRSLoad.getString("espaddress1");
              if (paddr1S == null) paddr1S = "";
              paddr1S       = paddr1S.trim();
              paddr1S = mutil.trimData(paddr1S, 35);


              pcityS      = myRSLoad.getString("espcity");
              if (pcityS == null) pcityS = "";
              pcityS       = pcityS.trim();
              pcityS = mutil.trimData(pcityS, 30);


              pstateS      = myRSLoad.getString("espstate");
              if (pstateS == null) pstateS = "";
              pstateS       = pstateS.trim();
              pstateS = mutil.trimData(pstateS, 2);

              pzipS      = myRSLoad.getString("espzip");
              if (pzipS == null) pzipS = "";
              pzipS       = pzipS.trim();
              pzipS = mutil.trimData(pzipS, 5);

              pzip4S     = myRSLoad.getString("espzip4");
              if (pzip4S == null) pzip4S = "";
              pzip4S     = pzip4S.trim();
              pzip4S = mutil.trimData(pzip4S, 4);

              pareacodeS  = myRSLoad.getString("espareacode");
              if (pareacodeS == null) pareacodeS = "";
              pareacodeS  = pareacodeS.trim();
              pareacodeS = mutil.trimData(pareacodeS, 3);

              pphoneS    = myRSLoad.getString("espphone");
              if (pphoneS == null) pphoneS = "";
              pphoneS     = pphoneS.trim();
              pphoneS = mutil.trimData(pphoneS, 22);

              pemailS   = myRSLoad.getString("espemail");
              if (pemailS == null) pemailS = "";
              pemailS   = pemailS.trim();
              pemailS = mutil.trimData(pemailS, 80);

              paptS    = myRSLoad.getString("espaddress2");
              if (paptS == null) paptS = "";
              paptS     = paptS.trim();
              paptS = mutil.trimData(paptS, 10);

              boolean usepaddrBool = false;
              if (!paddr1S.equals("") ||
                  !pcityS.equals("") ||
                  !pstateS.equals("") ||
                  !pzipS.equals("") ||
                  !pzip4S.equals("") ||
                  !paptS.equals("")) {
                insqueryS = insqueryS + "peaddresstype2, pestreet2, pecity2, pestatecode2, pezipcode2, pecommunicationnotype2, pecommunicationno2, peemailtype2, peemail2, peaptrmno2, ";
                usepaddrBool = true;
              }

              String caddr1S  = "";
              String ccityS   = "";
              String cstateS  = "";
              String czipS    = "";
              String czip4S   = "";
              String careacodeS = "";
              String cphoneS    = "";
              String cemailS    = "";
              String captS      = "";
              // The esc group follows the same rules and fills the third set of address columns.
              caddr1S       = myRSLoad.getString("escaddress1");
              if (caddr1S == null) caddr1S = "";
              caddr1S       = caddr1S.trim();
              caddr1S = mutil.trimData(caddr1S, 35);


              ccityS      = myRSLoad.getString("esccity");
              if (ccityS == null) ccityS = "";
              ccityS       = ccityS.trim();
              ccityS = mutil.trimData(ccityS, 30);


              cstateS      = myRSLoad.getString("escstate");
              if (cstateS == null) cstateS = "";
              cstateS       = cstateS.trim();
              cstateS = mutil.trimData(cstateS, 2);

              czipS      = myRSLoad.getString("esczip");
              if (czipS == null) czipS = "";
              czipS       = czipS.trim();
              czipS = mutil.trimData(czipS, 5);

              czip4S     = myRSLoad.getString("esczip4");
              if (czip4S == null) czip4S = "";
              czip4S     = czip4S.trim();
              czip4S = mutil.trimData(czip4S, 4);

              careacodeS  = myRSLoad.getString("escareacode");
              if (careacodeS == null) careacodeS = "";
              careacodeS  = careacodeS.trim();
              careacodeS = mutil.trimData(careacodeS, 3);

              cphoneS    = myRSLoad.getString("escphone");
              if (cphoneS == null) cphoneS = "";
              cphoneS     = cphoneS.trim();
              cphoneS = mutil.trimData(cphoneS, 22);

              cemailS   = myRSLoad.getString("escemail");
              if (cemailS == null) cemailS = "";
              cemailS   = cemailS.trim();
              cemailS = mutil.trimData(cemailS, 80);

              captS    = myRSLoad.getString("escaddress2");
              if (captS == null) captS = "";
              captS     = captS.trim();
              captS = mutil.trimData(captS, 10);

              boolean usecaddrBool = false;
              if (!caddr1S.equals("") ||
                  !ccityS.equals("") ||
                  !cstateS.equals("") ||
                  !czipS.equals("") ||
                  !czip4S.equals("") ||
                  !captS.equals("")) {
                insqueryS = insqueryS + "peaddresstype3, pestreet3, pecity3, pestatecode3, pezipcode3, pecommunicationnotype3, pecommunicationno3, peemailtype3, peemail3, peaptrmno3, ";
                usecaddrBool = true;
              }

              String saddr1S  = "";
              String scityS   = "";
              String sstateS  = "";
              String szipS    = "";
              String szip4S   = "";
              String sareacodeS = "";
              String sphoneS    = "";
              String semailS    = "";
              String saptS      = "";
              // The ess group fills the fourth set. Unlike the first three groups it has no email
              // or email type columns, so it adds eight placeholders instead of ten.
              saddr1S       = myRSLoad.getString("essaddress1");
              if (saddr1S == null) saddr1S = "";
              saddr1S       = saddr1S.trim();
              saddr1S = mutil.trimData(saddr1S, 35);


              scityS      = myRSLoad.getString("esscity");
              if (scityS == null) scityS = "";
              scityS       = scityS.trim();
              scityS = mutil.trimData(scityS, 30);


              sstateS      = myRSLoad.getString("essstate");
              if (sstateS == null) sstateS = "";
              sstateS       = sstateS.trim();
              sstateS = mutil.trimData(sstateS, 2);

              szipS      = myRSLoad.getString("esszip");
              if (szipS == null) szipS = "";
              szipS       = szipS.trim();
              szipS = mutil.trimData(szipS, 5);

              szip4S     = myRSLoad.getString("esszip4");
              if (szip4S == null) szip4S = "";
              szip4S     = szip4S.trim();
              szip4S = mutil.trimData(szip4S, 4);

              sareacodeS  = myRSLoad.getString("essareacode");
              if (sareacodeS == null) sareacodeS = "";
              sareacodeS  = sareacodeS.trim();
              sareacodeS = mutil.trimData(sareacodeS, 3);

              sphoneS    = myRSLoad.getString("essphone");
              if (sphoneS == null) sphoneS = "";
              sphoneS     = sphoneS.trim();
              sphoneS = mutil.trimData(sphoneS, 22);

              semailS   = myRSLoad.getString("essemail");
              if (semailS == null) semailS = "";
              semailS   = semailS.trim();
              semailS = mutil.trimData(semailS, 80);

              saptS    = myRSLoad.getString("essaddress2");
              if (saptS == null) saptS = "";
              saptS     = saptS.trim();
              saptS = mutil.trimData(saptS, 10);

              boolean usesaddrBool = false;
              if (!saddr1S.equals("") ||
                  !scityS.equals("") ||
                  !sstateS.equals("") ||
                  !szipS.equals("") ||
                  !szip4S.equals("") ||
                  !saptS.equals("")) {
                insqueryS = insqueryS + "peaddresstype4, pestreet4, pecity4, pestatecode4, pezipcode4, pecommunicationnotype4, pecommunicationno4, peaptrmno4, ";
                usesaddrBool = true;
              }

              String oaddr1S  = "";
              String ocityS   = "";
              String ostateS  = "";
              String ozipS    = "";
              String ozip4S   = "";
              String oareacodeS = "";
              String ophoneS    = "";
              String oemailS    = "";
              String oaptS      = "";
              // The eso group fills the fifth set, also without email columns.
              oaddr1S       = myRSLoad.getString("esoaddress1");
              if (oaddr1S == null) oaddr1S = "";
              oaddr1S       = oaddr1S.trim();
              oaddr1S = mutil.trimData(oaddr1S, 35);


              ocityS      = myRSLoad.getString("esocity");
              if (ocityS == null) ocityS = "";
              ocityS       = ocityS.trim();
              ocityS = mutil.trimData(ocityS, 30);


              ostateS      = myRSLoad.getString("esostate");
              if (ostateS == null) ostateS = "";
              ostateS       = ostateS.trim();
              ostateS = mutil.trimData(ostateS, 2);

              ozipS      = myRSLoad.getString("esozip");
              if (ozipS == null) ozipS = "";
              ozipS       = ozipS.trim();
              ozipS = mutil.trimData(ozipS, 5);

              ozip4S     = myRSLoad.getString("esozip4");
              if (ozip4S == null) ozip4S = "";
              ozip4S     = ozip4S.trim();
              ozip4S = mutil.trimData(ozip4S, 4);

              oareacodeS  = myRSLoad.getString("esoareacode");
              if (oareacodeS == null) oareacodeS = "";
              oareacodeS  = oareacodeS.trim();
              oareacodeS = mutil.trimData(oareacodeS, 3);

              ophoneS    = myRSLoad.getString("esophone");
              if (ophoneS == null) ophoneS = "";
              ophoneS     = ophoneS.trim();
              ophoneS = mutil.trimData(ophoneS, 22);

              oemailS   = myRSLoad.getString("esoemail");
              if (oemailS == null) oemailS = "";
              oemailS   = oemailS.trim();
              oemailS = mutil.trimData(oemailS, 80);

              oaptS    = myRSLoad.getString("esoaddress2");
              if (oaptS == null) oaptS = "";
              oaptS     = oaptS.trim();
              oaptS = mutil.trimData(oaptS, 10);

              // Single-digit ethnic codes 1 to 5 map to longer codes, which then pass to trimData
              // with length 2. Any other value becomes "". Code 4 also sets updatepethicBool,
              // which adds a peethnicity column bound to the literal "xx-01".
              String ethnicS      = myRSLoad.getString("esethnic");
              if (ethnicS == null) ethnicS = "";
              ethnicS = ethnicS.trim();

              boolean updatepethicBool = false;
              if (ethnicS.equals("1")) {
                ethnicS = "1-01";
              }
              else if (ethnicS.equals("2")) {
                ethnicS = "2-02";
              }
              else if (ethnicS.equals("3")) {
                ethnicS = "3-03";
              }
              else if (ethnicS.equals("4")) {
                ethnicS = "4-xx";
                updatepethicBool = true;
              }
              else if (ethnicS.equals("5")) {
                ethnicS = "5-05";
              }
              else
                ethnicS = "";
              ethnicS = mutil.trimData(ethnicS, 2);


              // Checked after the ethnic mapping, but its columns still follow the ess group,
              // which matches the binding order.
              boolean useoaddrBool = false;
              if (!oaddr1S.equals("") ||
                  !ocityS.equals("") ||
                  !ostateS.equals("") ||
                  !ozipS.equals("") ||
                  !ozip4S.equals("") ||
                  !oaptS.equals("")) {
                insqueryS = insqueryS + "peaddresstype5, pestreet5, pecity5, pestatecode5, pezipcode5, pecommunicationnotype5, pecommunicationno5, peaptrmno5, ";
                useoaddrBool = true;
              }


              // pecomment closes the column list, and peethnicity follows it only for ethnic code
              // 4.
              if (!updatepethicBool)
                insqueryS = insqueryS + "pecomment) values (";
              else
                insqueryS = insqueryS + "pecomment, peethnicity) values (";

              // Seventeen fixed placeholders for pedistrict through pesubdate1. The 12th and 17th
              // go through to_date with MM/DD/YYYY, so the birth and start dates must arrive in
              // that form or as null.
              insqueryS = insqueryS + "?,?,?,?,?,?,?,?,?,?,?,to_date(?,'MM/DD/YYYY'),?,?,?,?,to_date(?,'MM/DD/YYYY') ";
              // Example: with only the esm and ess groups present and no peethnicity, the
              // statement has 17 + 10 + 8 + 1 = 36 placeholders.
              if (usemaddrBool)
                insqueryS = insqueryS + ",?,?,?,?,?,?,?,?,?,? ";

              if (usepaddrBool)
                insqueryS = insqueryS + ",?,?,?,?,?,?,?,?,?,? ";

              if (usecaddrBool)
                insqueryS = insqueryS + ",?,?,?,?,?,?,?,?,?,? ";

              if (usesaddrBool)
                insqueryS = insqueryS + ",?,?,?,?,?,?,?,? ";

              if (useoaddrBool)
                insqueryS = insqueryS + ",?,?,?,?,?,?,?,? ";

              if (!updatepethicBool)
                insqueryS = insqueryS + ",?)";//Use for 'pecomment'
              else
                insqueryS = insqueryS + ",?,?)";//Use for 'pecomment'




              // Source values for the fixed columns, each trimmed with null turned into "".
              try{
                String empclassS     = myRSLoad.getString("esempclass");
                if (empclassS == null) empclassS = "";
                empclassS = empclassS.trim();

                String idsysS        = myRSLoad.getString("esstaffvaldoc");
                if (idsysS == null) idsysS = "";
                idsysS = idsysS.trim();

                lnameS              = myRSLoad.getString("eslname");
                if (lnameS == null) lnameS = "";
                lnameS = lnameS.trim();

                fnameS         = myRSLoad.getString("esfname");
                if (fnameS == null) fnameS = "";
                fnameS = fnameS.trim();

                midnameS        = myRSLoad.getString("esmidname");
                if (midnameS == null) midnameS = "";
                midnameS = midnameS.trim();

                String suffixS        = myRSLoad.getString("essuffix");
                if (suffixS == null) suffixS = "";
                suffixS = suffixS.trim();

                String titleS        = myRSLoad.getString("estitle");
                if (titleS == null) titleS = "";
                titleS = titleS.trim();

                String sexS          = myRSLoad.getString("essex");
                if (sexS == null) sexS = "";
                sexS = sexS.trim();

                String dobS          = myRSLoad.getString("esdob");
                if (dobS == null) dobS = "";
                dobS = dobS.trim();
                // A blank birthdate becomes null, so to_date receives null instead of an empty
                // string.
                if (dobS.equals("")) dobS = null;

                String marstatS      = myRSLoad.getString("esmarstat");
                if (marstatS == null) marstatS = "";
                marstatS = marstatS.trim();

                // Marital status letters D, M, S and W map to longer codes, which pass to trimData
                // with length 2. Anything else becomes "".
                if (marstatS.equals("D")) {
                  marstatS = "D-03";
                }
                else if (marstatS.equals("M")) {
                  marstatS = "M-02";
                }
                else if (marstatS.equals("S")) {
                  marstatS = "S-03";
                }
                else if (marstatS.equals("W")) {
                  marstatS = "W-03";
                }
                else
                  marstatS = "";
                marstatS = mutil.trimData(marstatS, 2);


                String schoolS        = myRSLoad.getString("esschool");
                if (schoolS == null) schoolS = "";
                schoolS = schoolS.trim();

                startdateS          = myRSLoad.getString("esempstartdate1");
                if (startdateS == null) startdateS = "";
                startdateS = startdateS.trim();
                // A blank start date becomes null for the same to_date reason. sdateS keeps this
                // value for the peemp start date.
                if (startdateS.equals("")) startdateS = null;
                sdateS = startdateS;

                String commS            = myRSLoad.getString("escomm");
                if (commS == null) commS = "";
                commS = commS.trim();

                empstatusS          = myRSLoad.getString("esempstatus");
                if (empstatusS == null) empstatusS = "";
                empstatusS = empstatusS.trim();

                // Up to three assignments and a grade range feed the peemp record.
                assignment1S        = myRSLoad.getString("esteachingass1");
                if (assignment1S == null) assignment1S = "";
                assignment1S = assignment1S.trim();

                assignment2S        = myRSLoad.getString("esteachingass2");
                if (assignment2S == null) assignment2S = "";
                assignment2S = assignment2S.trim();

                assignment3S        = myRSLoad.getString("esteachingass3");
                if (assignment3S == null) assignment3S = "";
                assignment3S = assignment3S.trim();


                gdlvlfromS        = myRSLoad.getString("esinslvfrom");
                if (gdlvlfromS == null) gdlvlfromS = "";
                gdlvlfromS = gdlvlfromS.trim();

                gdlvlthruS        = myRSLoad.getString("esinslvthru");
                if (gdlvlthruS == null) gdlvlthruS = "";
                gdlvlthruS = gdlvlthruS.trim();



                // Lengths are applied right before binding.
                chdistS = mutil.trimData(chdistS, 4);//A4
                chssnS = mutil.trimData(chssnS, 9);//A9
                idsysS = mutil.trimData(idsysS, 2);//A2
                newidS = mutil.trimData(newidS, 9);//A9
                fnameS = mutil.trimData(fnameS, 25);//A25
                lnameS = mutil.trimData(lnameS, 25);//A25
                midnameS = mutil.trimData(midnameS, 25);//A25
                suffixS = mutil.trimData(suffixS, 5);//A5
                titleS = mutil.trimData(titleS, 5);//A5
                sexS = mutil.trimData(sexS, 1);//A1
                ethnicS = mutil.trimData(ethnicS, 2);//A2
                marstatS = mutil.trimData(marstatS, 2);//A2


                // Parameters 1 to 13 bind the fixed columns in the order the column list names
                // them, with perace1 taking the mapped ethnic code.
                ps = dl.prepareStatement(insqueryS, true);
                ps.setString(1, chdistS);
                ps.setString(2, chssnS);
                ps.setString(3, idsysS);
                ps.setString(4, newidS);
                ps.setString(5, fnameS);
                ps.setString(6, lnameS);
                ps.setString(7, midnameS);
                ps.setString(8, suffixS);
                ps.setString(9, titleS);
                ps.setString(10, sexS);
                ps.setString(11, ethnicS);
                ps.setString(12, dobS);
                ps.setString(13, marstatS);

                // Parameter 14, pejobclass, puts the code first and the class after eight spaces.
                // A real code with a class gives code, eight spaces, class. Without a class only
                // the code's first character is kept. Example: code T and class X1 give T plus
                // eight spaces plus X1, so the class starts at index 9, where the update path
                // splits it.
                if (!empcodeS.equals("") &&
                    !empcodeS.equals("S") &&
                    !empcodeS.equals("s")) {
                  String codeclassS = "";
                  if (!empclassS.equals("")) {
                    codeclassS = empcodeS + "        " + empclassS;
                  }
                  else {
                    codeclassS = empcodeS;
                    if (empcodeS.length() > 1) {
                      try{
                        codeclassS = empcodeS.substring(0, 1);
                      }
                      catch(Exception parseempcode) {
                        System.out.println("exception parseempcode is:  " + parseempcode);
                      }
                    }
                  }
                  codeclassS = mutil.trimData(codeclassS, 40);
                  ps.setString(14, codeclassS);
                }
                else {
                  // A blank or S code is written as S, followed by eight spaces and the class when
                  // there is one.
                  String codeclassS = "";
                  if (!empclassS.equals("")) {
                    codeclassS = "S        " + empclassS;
                  }
                  else
                    codeclassS = "S";
                  codeclassS = mutil.trimData(codeclassS, 40);
                  ps.setString(14, codeclassS);
                }

                // peleave is N for every inserted record.
                ps.setString(15, "N");

                // A blank school becomes 700, and shorter values are left-padded with zeros to
                // three characters. Example: 7 becomes 007. schS keeps the padded value.
                if (schoolS.equals(""))
                  schoolS = "700";

                if (schoolS.length() < 3) {
                  do{
                    schoolS = "0" + schoolS;
                  } while (schoolS.length() < 3);
                }
                schS = schoolS;
                schoolS = mutil.trimData(schoolS, 60);
                ps.setString(16, schoolS);

                // Parameter 17 is the start date, which may be null.
                ps.setString(17, startdateS);

              //All remaining ?'s for different possible address' must be put in in the order in which usage is determined above
                int indxI = 18;
                // Each group binds its type code, then street, city, state, zip plus zip4 joined,
                // communication type 06, and area code plus phone joined. The first three groups
                // then bind email type and email, and every group ends with the second address
                // line. Example: zip 12345 and zip4 6789 bind as 123456789.
                if (usemaddrBool) {
                  ps.setString(indxI, "03");
                  indxI++;
                  ps.setString(indxI, maddr1S);
                  indxI++;
                  ps.setString(indxI, mcityS);
                  indxI++;
                  ps.setString(indxI, mstateS);
                  indxI++;
                  ps.setString(indxI, mzipS + mzip4S);
                  indxI++;
                  ps.setString(indxI, "06");
                  indxI++;
                  ps.setString(indxI, mareacodeS + mphoneS);
                  indxI++;
                  ps.setString(indxI, "01");
                  indxI++;
                  ps.setString(indxI, memailS);
                  indxI++;
                  ps.setString(indxI, maptS);
                  indxI++;
                }

                if (usepaddrBool) {
                  ps.setString(indxI, "01");
                  indxI++;
                  ps.setString(indxI, paddr1S);
                  indxI++;
                  ps.setString(indxI, pcityS);
                  indxI++;
                  ps.setString(indxI, pstateS);
                  indxI++;
                  ps.setString(indxI, pzipS + pzip4S);
                  indxI++;
                  ps.setString(indxI, "06");
                  indxI++;
                  ps.setString(indxI, pareacodeS + pphoneS);
                  indxI++;
                  ps.setString(indxI, "01");
                  indxI++;
                  ps.setString(indxI, pemailS);
                  indxI++;
                  ps.setString(indxI, paptS);
                  indxI++;
                }

                if (usecaddrBool) {
                  ps.setString(indxI, "04");
                  indxI++;
                  ps.setString(indxI, caddr1S);
                  indxI++;
                  ps.setString(indxI, ccityS);
                  indxI++;
                  ps.setString(indxI, cstateS);
                  indxI++;
                  ps.setString(indxI, czipS + czip4S);
                  indxI++;
                  ps.setString(indxI, "06");
                  indxI++;
                  ps.setString(indxI, careacodeS + cphoneS);
                  indxI++;
                  ps.setString(indxI, "01");
                  indxI++;
                  ps.setString(indxI, cemailS);
                  indxI++;
                  ps.setString(indxI, captS);
                  indxI++;
                }

                if (usesaddrBool) {
                  // The ess and eso groups use type code 99 and skip the email columns, so each
                  // binds eight values.
                  ps.setString(indxI, "99");
                  indxI++;
                  ps.setString(indxI, saddr1S);
                  indxI++;
                  ps.setString(indxI, scityS);
                  indxI++;
                  ps.setString(indxI, sstateS);
                  indxI++;
                  ps.setString(indxI, szipS + szip4S);
                  indxI++;
                  ps.setString(indxI, "06");
                  indxI++;
                  ps.setString(indxI, sareacodeS + sphoneS);
                  indxI++;
                  ps.setString(indxI, saptS);
                  indxI++;
                }

                if (useoaddrBool) {
                  ps.setString(indxI, "99");
                  indxI++;
                  ps.setString(indxI, oaddr1S);
                  indxI++;
                  ps.setString(indxI, ocityS);
                  indxI++;
                  ps.setString(indxI, ostateS);
                  indxI++;
                  ps.setString(indxI, ozipS + ozip4S);
                  indxI++;
                  ps.setString(indxI, "06");
                  indxI++;
                  ps.setString(indxI, oareacodeS + ophoneS);
                  indxI++;
                  ps.setString(indxI, oaptS);
                  indxI++;
                }


                // The comment is bound after every address group, so its index is whatever indxI
                // has reached. Example: with no groups it is parameter 18.
                commS = mutil.trimData(commS, 120);//A120
                ps.setString(indxI, commS);//Use for 'pecomment'
                indxI++;

                // Bound only when peethnicity was added to the column list.
                if (updatepethicBool)
                  ps.setString(indxI, "xx-01");



                // The insert runs only for new records. For an existing record the prepared insert
                // is dropped, and the update path below does the work.
                if (newrecBool) {
                  System.out.println("******* query to insert a new personalinfo record is:");
                  System.out.println(ps.toString());
                  ps.executeUpdate();


                  // Tells the user that the stored id was generated rather than taken from the
                  // SSN.
                  if (gennewidBool) {
                    new showDialog(getContentPane(),"A duplicate id was found for the following employee\n" +
                                              "and a new id was generated NOT using the last 6 digits\n" +
                                              "of the ssn:\n\n" +
                                              "Name:  " + lnameS + ", " + fnameS + " " + midnameS + "\n" +
                                              "SSN:  " + chssnS + "\n" +
                                              "ID Generated:  " + newidS + "\n", true);
                  }
                }



                // Looks the person up again by district and SSN, whether the record was just
                // inserted or already existed. The recnum found is the reference for the peemp
                // record.
                ResultSet tRS = null;
                try{
                  String chkinsS = "select recnum from personalinfo where pedistrict = ? and pessn = ?";
                  ps = dl.prepareStatement(chkinsS, true);
                  ps.setString(1, indistS);
                  ps.setString(2, inssnS);
                  System.out.println("query to find new pinfo rec is:  " + ps.toString());
                  tRS = ps.executeQuery();
                }
                catch(Exception createjobsex) {
                  System.out.println("exception createjobsex is:  " + createjobsex);
                  System.out.println("just tried to run query to see if an employee");
                  System.out.println("was successfully created, to get the recnum");
                  System.out.println("for ref to create 'pesitpos' multijob file record");
                }

                // Stays "nn" unless the first row's recnum is positive. The update and peemp steps
                // run only inside that positive case.
                String recnumS = "nn";

                if (tRS != null && tRS.first()) {
                  int recnumI = tRS.getInt("recnum");
                  if (recnumI > 0) {
                    recnumS = "";
                    recnumS = recnumS + recnumI;


                  // Existing record: only columns that are blank in the current checkpsRS row are
                  // filled from the source. The SET list grows as it goes, starting with "set" and
                  // continuing with commas, while upValsV collects one value per placeholder in
                  // the same order.
                  if (!newrecBool) {
                    String pfnameS = "";
                    String plnameS = "";
                    String pmnameS = "";

                    String psuffixS = "";
                    String ptitleS  = "";
                    String psexS    = "";
                    String pethnicS = "";
                    String pbdateS = "";
                    String pmaritalstatusS = "";
                    String pjobclassS      = "";
                    String pleaveS         = "";
                    String pcerttypeS      = "";
                    String pcertnoS        = "";
                    String pcertissueS     = "";
                    String pcertvalidS     = "";
                    String pcertareaS      = "";
                    String pesubloc1S      = "";
                    String pesubdate1S      = "";

                    String peaddresstype1S          = "";
                    String pestreet1S               = "";
                    String pecity1S                 = "";
                    String pestatecode1S            = "";
                    String pezipcode1S              = "";
                    String pecommunicationnotype1S  = "";
                    String pecommunicationno1S      = "";
                    String peemailtype1S            = "";
                    String peemail1S                = "";


                    String peaddresstype2S          = "";
                    String pestreet2S               = "";
                    String pecity2S                 = "";
                    String pestatecode2S            = "";
                    String pezipcode2S              = "";
                    String pecommunicationnotype2S  = "";
                    String pecommunicationno2S      = "";
                    String peemailtype2S            = "";
                    String peemail2S                = "";

                    String peaddresstype3S          = "";
                    String pestreet3S               = "";
                    String pecity3S                 = "";
                    String pestatecode3S            = "";
                    String pezipcode3S              = "";
                    String pecommunicationnotype3S  = "";
                    String pecommunicationno3S      = "";
                    String peemailtype3S            = "";
                    String peemail3S                = "";

                    String peaddresstype4S          = "";
                    String pestreet4S               = "";
                    String pecity4S                 = "";
                    String pestatecode4S            = "";
                    String pezipcode4S              = "";
                    String pecommunicationnotype4S  = "";
                    String pecommunicationno4S      = "";

                    String peaddresstype5S          = "";
                    String pestreet5S               = "";
                    String pecity5S                 = "";
                    String pestatecode5S            = "";
                    String pezipcode5S              = "";
                    String pecommunicationnotype5S  = "";
                    String pecommunicationno5S      = "";
                    String pecommentS               = "";


                    String papt1S        = "";
                    String papt2S        = "";
                    String papt3S        = "";
                    String papt4S        = "";
                    String papt5S        = "";

                    try{
                      boolean changerecBool = false;
                      // changerecBool records whether "set" has been written yet. Example: blank
                      // first and last names give "update personalinfo set pefirstname = ? ,
                      // pelastname = ?" with two values in upValsV.
                      String upS = "update personalinfo ";
                      Vector upValsV = new Vector(1, 1);
                    //fname
                      pfnameS = checkpsRS.getString("pefirstname");
                      if (pfnameS == null) pfnameS = "";
                      pfnameS = pfnameS.trim();
                      if (pfnameS.equals("") && !fnameS.equals("")) {
                        changerecBool = true;
                        fnameS = mutil.trimData(fnameS, 15);
                        upS = upS + "set pefirstname = ? ";
                        upValsV.addElement(fnameS);
                      }

                    //lname
                      plnameS = checkpsRS.getString("pelastname");
                      if (plnameS == null) plnameS = "";
                      plnameS = plnameS.trim();
                      if (plnameS.equals("") && !lnameS.equals("")) {
                        lnameS = mutil.trimData(lnameS, 20);
                        if (changerecBool)
                          upS = upS + ", pelastname = ? ";
                        else
                          upS = upS + "set pelastname = ? ";
                        upValsV.addElement(lnameS);
                        changerecBool = true;
                      }


                      pmnameS = checkpsRS.getString("pemiddlename");
                      if (pmnameS == null) pmnameS = "";
                      pmnameS = pmnameS.trim();
                      if (pmnameS.equals("") && !midnameS.equals("")) {
                        midnameS = mutil.trimData(midnameS, 15);
                        if (changerecBool)
                          upS = upS + ", pemiddlename = ? ";
                        else
                          upS = upS + "set pemiddlename = ? ";
                        upValsV.addElement(midnameS);
                        changerecBool = true;
                      }


                      psuffixS = checkpsRS.getString("pegensuffix");
                      if (psuffixS == null) psuffixS = "";
                      psuffixS = psuffixS.trim();
                      if (psuffixS.equals("") && !suffixS.equals("")) {
                        suffixS = mutil.trimData(suffixS, 3);
                        if (changerecBool)
                          upS = upS + ", pegensuffix = ? ";
                        else
                          upS = upS + "set pegensuffix = ? ";
                        upValsV.addElement(suffixS);
                        changerecBool = true;
                      }

                      ptitleS = checkpsRS.getString("petitle");
                      if (ptitleS == null) ptitleS = "";
                      ptitleS = ptitleS.trim();
                      if (ptitleS.equals("") && !titleS.equals("")) {
                        titleS = mutil.trimData(titleS, 8);
                        if (changerecBool)
                          upS = upS + ", petitle = ? ";
                        else
                          upS = upS + "set petitle = ? ";
                        upValsV.addElement(titleS);
                        changerecBool = true;
                      }

                      psexS = checkpsRS.getString("pesex");
                      if (psexS == null) psexS = "";
                      psexS = psexS.trim();
                      if (psexS.equals("") && !sexS.equals("")) {
                        sexS = mutil.trimData(sexS, 10);
                        if (changerecBool)
                          upS = upS + ", pesex = ? ";
                        else
                          upS = upS + "set pesex = ? ";
                        upValsV.addElement(sexS);
                        changerecBool = true;
                      }


                      String tethnicS = checkpsRS.getString("peethnicity");
                      if (tethnicS == null) tethnicS = "";
                      tethnicS = tethnicS.trim();


                      pethnicS = checkpsRS.getString("perace1");
                      if (pethnicS == null) pethnicS = "";
                      pethnicS = pethnicS.trim();
                      // The ethnic value enters upValsV before the SQL text grows. The optional
                      // peethnicity assignment is a literal with no placeholder, so the vector
                      // stays aligned.
                      if (pethnicS.equals("") && !ethnicS.equals("")) {
                        ethnicS = mutil.trimData(ethnicS, 10);
                        upValsV.addElement(ethnicS);
                        if (changerecBool) {
                          upS = upS + ", perace1 = ? ";
                          if (updatepethicBool)
                            upS = upS + ", peethnicity = 'xx-01' ";
                        }
                        else {
                          upS = upS + "set perace1 = ? ";
                          if (updatepethicBool)
                            upS = upS + ", peethnicity = 'xx-01' ";
                        }
                        changerecBool = true;
                      }

                      pbdateS = checkpsRS.getString("pebirthdate");
                      if (pbdateS == null) pbdateS = "";
                      pbdateS = pbdateS.trim();
                      // dobS is null when the source birthdate was blank, hence the null test
                      // before equals.
                      if (pbdateS.equals("") && dobS != null && !dobS.equals("")) {
                        if (changerecBool)
                          upS = upS + ", pebirthdate = ? ";
                        else
                          upS = upS + "set pebirthdate = ? ";
                        upValsV.addElement(dobS);
                        changerecBool = true;
                      }

                      pmaritalstatusS = checkpsRS.getString("pemaritalstatus");
                      if (pmaritalstatusS == null) pmaritalstatusS = "";
                      pmaritalstatusS = pmaritalstatusS.trim();
                      if (pmaritalstatusS.equals("") && !marstatS.equals("")) {
                        marstatS = mutil.trimData(marstatS, 10);
                        if (changerecBool)
                          upS = upS + ", pemaritalstatus = ? ";
                        else
                          upS = upS + "set pemaritalstatus = ? ";
                        upValsV.addElement(marstatS);
                        changerecBool = true;
                      }



                      // Merges the employee code and class into pejobclass, which holds codes in
                      // its first nine characters and classes from index 9 on.
                      pjobclassS = checkpsRS.getString("pejobclass");
                      if (pjobclassS == null) pjobclassS = "";
                      pjobclassS = pjobclassS.trim();

                      boolean upcdclassBool = false;
                      String mycdS = empcodeS;
                      if (mycdS == null) mycdS = "";
                      mycdS = mycdS.trim();
                      // Blank pejobclass: the new value is the code's first character, or nine
                      // spaces plus the class when the code is empty.
                      if (pjobclassS.equals("")) {
                        if (!empcodeS.equals("") || !empclassS.equals("")) {
                          if (mycdS.length() > 1) {
                            try{
                              mycdS = mycdS.substring(0, 1);
                            }
                            catch(Exception parseempcode2) {
                              System.out.println("exception parseempcode2 is:  " + parseempcode2);
                            }
                          }
                          if (mycdS.equals(""))
                            mycdS = "         " + empclassS;
                          upcdclassBool = true;
                        }
                      }
                      else {
                        if (!empcodeS.equals("") || !empclassS.equals("")) {
                          String chkcodeclassS = pjobclassS;
                          try{
                            // Longer than nine characters: the first nine are the code part and
                            // the rest the class part. A code or class not already contained is
                            // appended after a comma, and the code part is padded back to nine.
                            // Example: existing T plus eight spaces plus X1, with new code D and
                            // class X1, becomes T,D plus six spaces plus X1.
                            if (chkcodeclassS.length() > 9) {//Must be cd and class already
                              String tcodeS  = "";
                              String tclassS = "";

                              try{
                                tcodeS = chkcodeclassS.substring(0, 9);
                              }
                              catch(Exception parsetcode) {
                                System.out.println("exception parsetcode is:  " + parsetcode);
                              }
                              if (tcodeS == null) tcodeS = "";
                              tcodeS = tcodeS.trim();

                              try{
                                tclassS = chkcodeclassS.substring(9, chkcodeclassS.length());
                              }
                              catch(Exception parsetclass) {
                                System.out.println("exception parsetclass is:  " + parsetclass);
                                tclassS = "";
                              }

                              if (tclassS == null) tclassS = "";
                              tclassS = tclassS.trim();

                              // The new code is appended only when the code part is not empty and
                              // does not already contain it.
                              if (!empcodeS.equals("") && !tcodeS.trim().equals("")) {
                                if (tcodeS.indexOf(empcodeS, 0) < 0) {
                                  tcodeS = tcodeS + "," + empcodeS;
                                  upcdclassBool = true;
                                }
                              }

                              // The new class is appended the same way, only to a non-empty class
                              // part that lacks it.
                              if (!empclassS.equals("") && !tclassS.trim().equals("")) {
                                tclassS = tclassS.trim();
                                if (tclassS.indexOf(empclassS, 0) < 0) {
                                  tclassS = tclassS + "," + empclassS;
                                  upcdclassBool = true;
                                }
                              }



                              if (upcdclassBool) {
                                if (tcodeS == null) tcodeS = "";
                                tcodeS = tcodeS.trim();
                                if (tcodeS.length() < 9) {
                                  do{
                                    tcodeS = tcodeS + " ";
                                  } while (tcodeS.length() < 9);
                                }
                                mycdS = tcodeS + tclassS;
                              }
                            }
                            else {//Should add the code and class here
                              // Nine characters or fewer: a missing code is appended after a
                              // comma, and a class pads the value to nine characters and follows
                              // it. Example: existing T with code D and no class gives T,D.
                              // Existing T with code T and class X gives T plus eight spaces plus
                              // X.
                              if (!empcodeS.equals("")) {
                                if (chkcodeclassS.trim().indexOf(empcodeS, 0) < 0) {
                                  chkcodeclassS = chkcodeclassS.trim();
                                  chkcodeclassS = chkcodeclassS + "," + empcodeS;
                                  upcdclassBool = true;
                                  mycdS = chkcodeclassS.trim();
                                }
                              }

                              if (!empclassS.equals("")) {
                                if (mycdS.length() < 9) {
                               //Fill to 9
                                  do{
                                    mycdS = mycdS + " ";
                                  } while (mycdS.length() < 9);
                                }
                                mycdS = mycdS + empclassS;
                                upcdclassBool = true;
                              }
                            }
                          }
                          catch(Exception appendcodeclasserr) {
                            System.out.println("exception appendcodeclasserr is:  " + appendcodeclasserr);
                          }
                        }
                      }


                      // pejobclass is written only when the merge changed something.
                      if (upcdclassBool) {
                        mycdS = mutil.trimData(mycdS, 40);
                        if (changerecBool)
                          upS = upS + ", pejobclass = ? ";
                        else
                          upS = upS + "set pejobclass = ? ";
                        upValsV.addElement(mycdS);
                        changerecBool = true;
                      }


                      // A blank peleave is set to the literal N, with no placeholder.
                      pleaveS = checkpsRS.getString("peleave");
                      if (pleaveS == null) pleaveS = "";
                      pleaveS = pleaveS.trim();
                      if (pleaveS.equals("")) {
                        if (changerecBool)
                          upS = upS + ", peleave = 'N' ";
                        else
                          upS = upS + "set peleave = 'N' ";
                        changerecBool = true;
                      }


                      // pesubloc1 gets the padded school number from the insert step.
                      pesubloc1S = checkpsRS.getString("pesubloc1");
                      if (pesubloc1S == null) pesubloc1S = "";
                      pesubloc1S = pesubloc1S.trim();
                      if (pesubloc1S.equals("") && !schoolS.equals("")) {
                        schoolS = mutil.trimData(schoolS, 60);
                        if (changerecBool)
                          upS = upS + ", pesubloc1 = ? ";
                        else
                          upS = upS + "set pesubloc1 = ? ";
                        upValsV.addElement(schoolS);
                        changerecBool = true;
                      }

                      pesubdate1S = checkpsRS.getString("pesubdate1");
                      if (pesubdate1S == null) pesubdate1S = "";
                      pesubdate1S = pesubdate1S.trim();
                      // pesubdate1 gets the start date only when the source had one.
                      if (pesubdate1S.equals("") && startdateS != null && !startdateS.equals("")) {
                        if (changerecBool)
                          upS = upS + ", pesubdate1 = ? ";
                        else
                          upS = upS + "set pesubdate1 = ? ";
                        upValsV.addElement(startdateS);
                        changerecBool = true;
                      }



                      // addrBool records whether any value of set 1 was filled in this update.
                      // Only then are its blank type columns set, using the same codes as the
                      // insert. It is reset before each later set.
                      boolean addrBool = false;
                      papt1S = checkpsRS.getString("peaptrmno1");
                      if (papt1S == null) papt1S = "";
                      papt1S = papt1S.trim();
                      if (papt1S.equals("") && !maptS.equals("")) {
                        maptS = mutil.trimData(maptS, 10);
                        if (changerecBool)
                          upS = upS + ", peaptrmno1 = ? ";
                        else
                          upS = upS + "set peaptrmno1 = ? ";
                        upValsV.addElement(maptS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestreet1S = checkpsRS.getString("pestreet1");
                      if (pestreet1S == null) pestreet1S = "";
                      pestreet1S = pestreet1S.trim();
                      if (pestreet1S.equals("") && !maddr1S.equals("")) {
                        maddr1S = mutil.trimData(maddr1S, 35);
                        if (changerecBool)
                          upS = upS + ", pestreet1 = ? ";
                        else
                          upS = upS + "set pestreet1 = ? ";
                        upValsV.addElement(maddr1S);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecity1S = checkpsRS.getString("pecity1");
                      if (pecity1S == null) pecity1S = "";
                      pecity1S = pecity1S.trim();
                      if (pecity1S.equals("") && !mcityS.equals("")) {
                        mcityS = mutil.trimData(mcityS, 30);
                        if (changerecBool)
                          upS = upS + ", pecity1 = ? ";
                        else
                          upS = upS + "set pecity1 = ? ";
                        upValsV.addElement(mcityS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestatecode1S = checkpsRS.getString("pestatecode1");
                      if (pestatecode1S == null) pestatecode1S = "";
                      pestatecode1S = pestatecode1S.trim();
                      if (pestatecode1S.equals("") && !mstateS.equals("")) {
                        mstateS = mutil.trimData(mstateS, 10);
                        if (changerecBool)
                          upS = upS + ", pestatecode1 = ? ";
                        else
                          upS = upS + "set pestatecode1 = ? ";
                        upValsV.addElement(mstateS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pezipcode1S = checkpsRS.getString("pezipcode1");
                      if (pezipcode1S == null) pezipcode1S = "";
                      pezipcode1S = pezipcode1S.trim();
                      if (pezipcode1S.equals("") && !mzipS.equals("")) {
                        // Zip and zip4 are joined before the width is applied, as on insert.
                        String zipS = mzipS + mzip4S;
                        zipS = mutil.trimData(zipS, 10);
                        if (changerecBool)
                          upS = upS + ", pezipcode1 = ? ";
                        else
                          upS = upS + "set pezipcode1 = ? ";
                        upValsV.addElement(zipS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecommunicationno1S = checkpsRS.getString("pecommunicationno1");
                      if (pecommunicationno1S == null) pecommunicationno1S = "";
                      pecommunicationno1S = pecommunicationno1S.trim();
                      if (pecommunicationno1S.equals("") && !mphoneS.equals("")) {
                        String iphoneS = mareacodeS + mphoneS;
                        iphoneS = mutil.trimData(iphoneS, 25);
                        if (changerecBool)
                          upS = upS + ", pecommunicationno1 = ? ";
                        else
                          upS = upS + "set pecommunicationno1 = ? ";
                        upValsV.addElement(iphoneS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      peemail1S = checkpsRS.getString("peemail1");
                      if (peemail1S == null) peemail1S = "";
                      peemail1S = peemail1S.trim();
                      if (peemail1S.equals("") && !memailS.equals("")) {
                        memailS = mutil.trimData(memailS, 80);
                        if (changerecBool)
                          upS = upS + ", peemail1 = ? ";
                        else
                          upS = upS + "set peemail1 = ? ";
                        upValsV.addElement(memailS);
                        changerecBool = true;
                        addrBool = true;
                      }



                      // Type codes are literals in the SQL text and add nothing to upValsV.
                      peaddresstype1S = checkpsRS.getString("peaddresstype1");
                      if (peaddresstype1S == null) peaddresstype1S = "";
                      peaddresstype1S = peaddresstype1S.trim();
                      if (peaddresstype1S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", peaddresstype1 = '03' ";
                        else
                          upS = upS + "set peaddresstype1 = '03' ";
                        changerecBool = true;
                      }

                      pecommunicationnotype1S = checkpsRS.getString("pecommunicationnotype1");
                      if (pecommunicationnotype1S == null) pecommunicationnotype1S = "";
                      pecommunicationnotype1S = pecommunicationnotype1S.trim();
                      if (pecommunicationnotype1S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", pecommunicationnotype1 = '06' ";
                        else
                          upS = upS + "set pecommunicationnotype1 = '06' ";
                        changerecBool = true;
                      }

                      peemailtype1S = checkpsRS.getString("peemailtype1");
                      if (peemailtype1S == null) peemailtype1S = "";
                      peemailtype1S = peemailtype1S.trim();
                      if (peemailtype1S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", peemailtype1 = '01' ";
                        else
                          upS = upS + "set peemailtype1 = '01' ";
                        changerecBool = true;
                      }




                      // Set 2 repeats set 1's rules with the esp values and type code 01.
                      addrBool = false;
                      papt2S = checkpsRS.getString("peaptrmno2");
                      if (papt2S == null) papt2S = "";
                      papt2S = papt2S.trim();
                      if (papt2S.equals("") && !paptS.equals("")) {
                        paptS = mutil.trimData(paptS, 10);
                        if (changerecBool)
                          upS = upS + ", peaptrmno2 = ? ";
                        else
                          upS = upS + "set peaptrmno2 = ? ";
                        upValsV.addElement(paptS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestreet2S = checkpsRS.getString("pestreet2");
                      if (pestreet2S == null) pestreet2S = "";
                      pestreet2S = pestreet2S.trim();
                      if (pestreet2S.equals("") && !paddr1S.equals("")) {
                        paddr1S = mutil.trimData(paddr1S, 35);
                        if (changerecBool)
                          upS = upS + ", pestreet2 = ? ";
                        else
                          upS = upS + "set pestreet2 = ? ";
                        upValsV.addElement(paddr1S);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecity2S = checkpsRS.getString("pecity2");
                      if (pecity2S == null) pecity2S = "";
                      pecity2S = pecity2S.trim();
                      if (pecity2S.equals("") && !pcityS.equals("")) {
                        pcityS = mutil.trimData(pcityS, 30);
                        if (changerecBool)
                          upS = upS + ", pecity2 = ? ";
                        else
                          upS = upS + "set pecity2 = ? ";
                        upValsV.addElement(pcityS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestatecode2S = checkpsRS.getString("pestatecode2");
                      if (pestatecode2S == null) pestatecode2S = "";
                      pestatecode2S = pestatecode2S.trim();
                      if (pestatecode2S.equals("") && !pstateS.equals("")) {
                        pstateS = mutil.trimData(pstateS, 10);
                        if (changerecBool)
                          upS = upS + ", pestatecode2 = ? ";
                        else
                          upS = upS + "set pestatecode2 = ? ";
                        upValsV.addElement(pstateS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pezipcode2S = checkpsRS.getString("pezipcode2");
                      if (pezipcode2S == null) pezipcode2S = "";
                      pezipcode2S = pezipcode2S.trim();
                      if (pezipcode2S.equals("") && !pzipS.equals("")) {
                        String izipS = pzipS + pzip4S;
                        izipS = mutil.trimData(izipS, 10);
                        if (changerecBool)
                          upS = upS + ", pezipcode2 = ? ";
                        else
                          upS = upS + "set pezipcode2 = ? ";
                        upValsV.addElement(izipS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecommunicationno2S = checkpsRS.getString("pecommunicationno2");
                      if (pecommunicationno2S == null) pecommunicationno2S = "";
                      pecommunicationno2S = pecommunicationno2S.trim();
                      if (pecommunicationno2S.equals("") && !pphoneS.equals("")) {
                        String iphoneS = pareacodeS + pphoneS;
                        iphoneS = mutil.trimData(iphoneS, 25);
                        if (changerecBool)
                          upS = upS + ", pecommunicationno2 = ? ";
                        else
                          upS = upS + "set pecommunicationno2 = ? ";
                        upValsV.addElement(iphoneS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      peemail2S = checkpsRS.getString("peemail2");
                      if (peemail2S == null) peemail2S = "";
                      peemail2S = peemail2S.trim();
                      if (peemail2S.equals("") && !pemailS.equals("")) {
                        pemailS = mutil.trimData(pemailS, 80);
                        if (changerecBool)
                          upS = upS + ", peemail2 = ? ";
                        else
                          upS = upS + "set peemail2 = ? ";
                        upValsV.addElement(pemailS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      peaddresstype2S = checkpsRS.getString("peaddresstype2");
                      if (peaddresstype2S == null) peaddresstype2S = "";
                      peaddresstype2S = peaddresstype2S.trim();
                      if (peaddresstype2S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", peaddresstype2 = '01' ";
                        else
                          upS = upS + "set peaddresstype2 = '01' ";
                        changerecBool = true;
                      }

                      pecommunicationnotype2S = checkpsRS.getString("pecommunicationnotype2");
                      if (pecommunicationnotype2S == null) pecommunicationnotype2S = "";
                      pecommunicationnotype2S = pecommunicationnotype2S.trim();
                      if (pecommunicationnotype2S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", pecommunicationnotype2 = '06' ";
                        else
                          upS = upS + "set pecommunicationnotype2 = '06' ";
                        changerecBool = true;
                      }

                      peemailtype2S = checkpsRS.getString("peemailtype2");
                      if (peemailtype2S == null) peemailtype2S = "";
                      peemailtype2S = peemailtype2S.trim();
                      if (peemailtype2S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", peemailtype2 = '01' ";
                        else
                          upS = upS + "set peemailtype2 = '01' ";
                        changerecBool = true;
                      }




                      // Set 3 uses the esc values and type code 04.
                      addrBool = false;
                      papt3S = checkpsRS.getString("peaptrmno3");
                      if (papt3S == null) papt3S = "";
                      papt3S = papt3S.trim();
                      if (papt3S.equals("") && !captS.equals("")) {
                        captS = mutil.trimData(captS, 10);
                        if (changerecBool)
                          upS = upS + ", peaptrmno3 = ? ";
                        else
                          upS = upS + "set peaptrmno3 = ? ";
                        upValsV.addElement(captS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestreet3S = checkpsRS.getString("pestreet3");
                      if (pestreet3S == null) pestreet3S = "";
                      pestreet3S = pestreet3S.trim();
                      if (pestreet3S.equals("") && !caddr1S.equals("")) {
                        caddr1S = mutil.trimData(caddr1S, 35);
                        if (changerecBool)
                          upS = upS + ", pestreet3 = ? ";
                        else
                          upS = upS + "set pestreet3 = ? ";
                        upValsV.addElement(caddr1S);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecity3S = checkpsRS.getString("pecity3");
                      if (pecity3S == null) pecity3S = "";
                      pecity3S = pecity3S.trim();
                      if (pecity3S.equals("") && !ccityS.equals("")) {
                        ccityS = mutil.trimData(ccityS, 30);
                        if (changerecBool)
                          upS = upS + ", pecity3 = ? ";
                        else
                          upS = upS + "set pecity3 = ? ";
                        upValsV.addElement(ccityS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestatecode3S = checkpsRS.getString("pestatecode3");
                      if (pestatecode3S == null) pestatecode3S = "";
                      pestatecode3S = pestatecode3S.trim();
                      if (pestatecode3S.equals("") && !cstateS.equals("")) {
                        cstateS = mutil.trimData(cstateS, 10);
                        if (changerecBool)
                          upS = upS + ", pestatecode3 = ? ";
                        else
                          upS = upS + "set pestatecode3 = ? ";
                        upValsV.addElement(cstateS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pezipcode3S = checkpsRS.getString("pezipcode3");
                      if (pezipcode3S == null) pezipcode3S = "";
                      pezipcode3S = pezipcode3S.trim();
                      if (pezipcode3S.equals("") && !czipS.equals("")) {
                        String izipS = czipS + czip4S;
                        izipS = mutil.trimData(izipS, 10);
                        if (changerecBool)
                          upS = upS + ", pezipcode3 = ? ";
                        else
                          upS = upS + "set pezipcode3 = ? ";
                        upValsV.addElement(izipS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecommunicationno3S = checkpsRS.getString("pecommunicationno3");
                      if (pecommunicationno3S == null) pecommunicationno3S = "";
                      pecommunicationno3S = pecommunicationno3S.trim();
                      if (pecommunicationno3S.equals("") && !cphoneS.equals("")) {
                        String iphoneS = careacodeS + cphoneS;
                        iphoneS = mutil.trimData(iphoneS, 25);
                        if (changerecBool)
                          upS = upS + ", pecommunicationno3 = ? ";
                        else
                          upS = upS + "set pecommunicationno3 = ? ";
                        upValsV.addElement(iphoneS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      peemail3S = checkpsRS.getString("peemail3");
                      if (peemail3S == null) peemail3S = "";
                      peemail3S = peemail3S.trim();
                      if (peemail3S.equals("") && !cemailS.equals("")) {
                        cemailS = mutil.trimData(cemailS, 80);
                        if (changerecBool)
                          upS = upS + ", peemail3 = ? ";
                        else
                          upS = upS + "set peemail3 = ? ";
                        upValsV.addElement(cemailS);
                        changerecBool = true;
                        addrBool = true;
                      }


                      peaddresstype3S = checkpsRS.getString("peaddresstype3");
                      if (peaddresstype3S == null) peaddresstype3S = "";
                      peaddresstype3S = peaddresstype3S.trim();
                      if (peaddresstype3S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", peaddresstype3 = '04' ";
                        else
                          upS = upS + "set peaddresstype3 = '04' ";
                        changerecBool = true;
                      }

                      pecommunicationnotype3S = checkpsRS.getString("pecommunicationnotype3");
                      if (pecommunicationnotype3S == null) pecommunicationnotype3S = "";
                      pecommunicationnotype3S = pecommunicationnotype3S.trim();
                      if (pecommunicationnotype3S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", pecommunicationnotype3 = '06' ";
                        else
                          upS = upS + "set pecommunicationnotype3 = '06' ";
                        changerecBool = true;
                      }

                      peemailtype3S = checkpsRS.getString("peemailtype3");
                      if (peemailtype3S == null) peemailtype3S = "";
                      peemailtype3S = peemailtype3S.trim();
                      if (peemailtype3S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", peemailtype3 = '01' ";
                        else
                          upS = upS + "set peemailtype3 = '01' ";
                        changerecBool = true;
                      }




                      // Set 4 uses the ess values and type 99, and has no email columns.
                      addrBool = false;
                      papt4S = checkpsRS.getString("peaptrmno4");
                      if (papt4S == null) papt4S = "";
                      papt4S = papt4S.trim();
                      if (papt4S.equals("") && !saptS.equals("")) {
                        saptS = mutil.trimData(saptS, 10);
                        if (changerecBool)
                          upS = upS + ", peaptrmno4 = ? ";
                        else
                          upS = upS + "set peaptrmno4 = ? ";
                        upValsV.addElement(saptS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestreet4S = checkpsRS.getString("pestreet4");
                      if (pestreet4S == null) pestreet4S = "";
                      pestreet4S = pestreet4S.trim();
                      if (pestreet4S.equals("") && !saddr1S.equals("")) {
                        saddr1S = mutil.trimData(saddr1S, 35);
                        if (changerecBool)
                          upS = upS + ", pestreet4 = ? ";
                        else
                          upS = upS + "set pestreet4 = ? ";
                        upValsV.addElement(saddr1S);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecity4S = checkpsRS.getString("pecity4");
                      if (pecity4S == null) pecity4S = "";
                      pecity4S = pecity4S.trim();
                      if (pecity4S.equals("") && !scityS.equals("")) {
                        scityS = mutil.trimData(scityS, 30);
                        if (changerecBool)
                          upS = upS + ", pecity4 = ? ";
                        else
                          upS = upS + "set pecity4 = ? ";
                        upValsV.addElement(scityS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestatecode4S = checkpsRS.getString("pestatecode4");
                      if (pestatecode4S == null) pestatecode4S = "";
                      pestatecode4S = pestatecode4S.trim();
                      if (pestatecode4S.equals("") && !sstateS.equals("")) {
                        sstateS = mutil.trimData(sstateS, 10);
                        if (changerecBool)
                          upS = upS + ", pestatecode4 = ? ";
                        else
                          upS = upS + "set pestatecode4 = ? ";
                        upValsV.addElement(sstateS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pezipcode4S = checkpsRS.getString("pezipcode4");
                      if (pezipcode4S == null) pezipcode4S = "";
                      pezipcode4S = pezipcode4S.trim();
                      if (pezipcode4S.equals("") && !szipS.equals("")) {
                        String izipS = szipS + szip4S;
                        izipS = mutil.trimData(izipS, 10);
                        if (changerecBool)
                          upS = upS + ", pezipcode4 = ? ";
                        else
                          upS = upS + "set pezipcode4 = ? ";
                        upValsV.addElement(izipS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecommunicationno4S = checkpsRS.getString("pecommunicationno4");
                      if (pecommunicationno4S == null) pecommunicationno4S = "";
                      pecommunicationno4S = pecommunicationno4S.trim();
                      if (pecommunicationno4S.equals("") && !sphoneS.equals("")) {
                        String iphoneS = sareacodeS + sphoneS;
                        iphoneS = mutil.trimData(iphoneS, 25);
                        if (changerecBool)
                          upS = upS + ", pecommunicationno4 = ? ";
                        else
                          upS = upS + "set pecommunicationno4 = ? ";
                        upValsV.addElement(sareacodeS + sphoneS);
                        changerecBool = true;
                        addrBool = true;
                      }


                      peaddresstype4S = checkpsRS.getString("peaddresstype4");
                      if (peaddresstype4S == null) peaddresstype4S = "";
                      peaddresstype4S = peaddresstype4S.trim();
                      if (peaddresstype4S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", peaddresstype4 = '99' ";
                        else
                          upS = upS + "set peaddresstype4 = '99' ";
                        changerecBool = true;
                      }

                      pecommunicationnotype4S = checkpsRS.getString("pecommunicationnotype4");
                      if (pecommunicationnotype4S == null) pecommunicationnotype4S = "";
                      pecommunicationnotype4S = pecommunicationnotype4S.trim();
                      if (pecommunicationnotype4S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", pecommunicationnotype4 = '06' ";
                        else
                          upS = upS + "set pecommunicationnotype4 = '06' ";
                        changerecBool = true;
                      }




                      // Set 5 uses the eso values and type 99, also without email columns.
                      addrBool = false;
                      papt5S = checkpsRS.getString("peaptrmno5");
                      if (papt5S == null) papt5S = "";
                      papt5S = papt5S.trim();
                      if (papt5S.equals("") && !oaptS.equals("")) {
                        oaptS = mutil.trimData(oaptS, 10);
                        if (changerecBool)
                          upS = upS + ", peaptrmno5 = ? ";
                        else
                          upS = upS + "set peaptrmno5 = ? ";
                        upValsV.addElement(oaptS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestreet5S = checkpsRS.getString("pestreet5");
                      if (pestreet5S == null) pestreet5S = "";
                      pestreet5S = pestreet5S.trim();
                      if (pestreet5S.equals("") && !oaddr1S.equals("")) {
                        oaddr1S = mutil.trimData(oaddr1S, 35);
                        if (changerecBool)
                          upS = upS + ", pestreet5 = ? ";
                        else
                          upS = upS + "set pestreet5 = ? ";
                        upValsV.addElement(oaddr1S);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecity5S = checkpsRS.getString("pecity5");
                      if (pecity5S == null) pecity5S = "";
                      pecity5S = pecity5S.trim();
                      if (pecity5S.equals("") && !ocityS.equals("")) {
                        ocityS = mutil.trimData(ocityS, 30);
                        if (changerecBool)
                          upS = upS + ", pecity5 = ? ";
                        else
                          upS = upS + "set pecity5 = ? ";
                        upValsV.addElement(ocityS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pestatecode5S = checkpsRS.getString("pestatecode5");
                      if (pestatecode5S == null) pestatecode5S = "";
                      pestatecode5S = pestatecode5S.trim();
                      if (pestatecode5S.equals("") && !ostateS.equals("")) {
                        ostateS = mutil.trimData(ostateS, 10);
                        if (changerecBool)
                          upS = upS + ", pestatecode5 = ? ";
                        else
                          upS = upS + "set pestatecode5 = ? ";
                        upValsV.addElement(ostateS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pezipcode5S = checkpsRS.getString("pezipcode5");
                      if (pezipcode5S == null) pezipcode5S = "";
                      pezipcode5S = pezipcode5S.trim();
                      if (pezipcode5S.equals("") && !ozipS.equals("")) {
                        String izipS = ozipS + ozip4S;
                        izipS = mutil.trimData(izipS, 10);
                        if (changerecBool)
                          upS = upS + ", pezipcode5 = ? ";
                        else
                          upS = upS + "set pezipcode5 = ? ";
                        upValsV.addElement(izipS);
                        changerecBool = true;
                        addrBool = true;
                      }

                      pecommunicationno5S = checkpsRS.getString("pecommunicationno5");
                      if (pecommunicationno5S == null) pecommunicationno5S = "";
                      pecommunicationno5S = pecommunicationno5S.trim();
                      if (pecommunicationno5S.equals("") && !ophoneS.equals("")) {
                        String iphoneS = oareacodeS + ophoneS;
                        iphoneS = mutil.trimData(iphoneS, 25);
                        if (changerecBool)
                          upS = upS + ", pecommunicationno5 = ? ";
                        else
                          upS = upS + "set pecommunicationno5 = ? ";
                        upValsV.addElement(oareacodeS + ophoneS);
                        changerecBool = true;
                        addrBool = true;
                      }


                      peaddresstype5S = checkpsRS.getString("peaddresstype5");
                      if (peaddresstype5S == null) peaddresstype5S = "";
                      peaddresstype5S = peaddresstype5S.trim();
                      if (peaddresstype5S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", peaddresstype5 = '99' ";
                        else
                          upS = upS + "set peaddresstype5 = '99' ";
                        changerecBool = true;
                      }

                      pecommunicationnotype5S = checkpsRS.getString("pecommunicationnotype5");
                      if (pecommunicationnotype5S == null) pecommunicationnotype5S = "";
                      pecommunicationnotype5S = pecommunicationnotype5S.trim();
                      if (pecommunicationnotype5S.equals("") && addrBool) {
                        if (changerecBool)
                          upS = upS + ", pecommunicationnotype5 = '06' ";
                        else
                          upS = upS + "set pecommunicationnotype5 = '06' ";
                        changerecBool = true;
                      }


                      // The comment is filled last, and only when the stored comment is blank.
                      pecommentS = checkpsRS.getString("pecomment");
                      if (pecommentS == null) pecommentS = "";
                      pecommentS = pecommentS.trim();
                      if (pecommentS.equals("") && !commS.equals("")) {
                        commS = mutil.trimData(commS, 120);
                        if (changerecBool)
                          upS = upS + ", pecomment = ? ";
                        else
                          upS = upS + "set pecomment = ? ";
                        upValsV.addElement(commS);
                        changerecBool = true;
                      }


                      // The WHERE values come after every vector value: SSN, then the id in use
                      // (default or generated), then district. Only the row holding that id
                      // changes. A failure is printed and does not halt the run.
                      if (changerecBool) {
                        upS = upS + " where pessn = ? and pesid = ?  and pedistrict=? ";
                        upS = upS.trim();
                        PreparedStatement updatePS = null;
                        try{
                          updatePS = dl.prepareStatement(upS, true);
                          int upndxI = 1;
                          for (int vI = 0; vI < upValsV.size(); vI++) {
                            updatePS.setString(upndxI, (String) upValsV.elementAt(vI));
                            upndxI++;
                          }
                          updatePS.setString(upndxI, inssnS);
                          upndxI++;
                          updatePS.setString(upndxI, newidS);
                          upndxI++;
                          updatePS.setString(upndxI, indistS);
                          System.out.println("update query to update personalinfo 'upS' is:  " + updatePS.toString());
                          updatePS.executeUpdate();
                        }
                        catch(Exception updaterec) {
                          System.out.println("exception updaterec is:  " + updaterec);
                        }
                      }
                    }
                    catch(Exception readoldpinfo) {
                      System.out.println("exception readoldpinfo is:  " + readoldpinfo);
                    }
                  }//End of IF NOT 'newrecBool' then attempt to UPDATE old personnel record


                  // Builds the peemp record that references the personnel recnum. The column list
                  // grows with each non-empty assignment, plus that assignment's gradelevel column
                  // when a grade range exists.
                  try{
                    if (!recnumS.equals("")) {
                    //First create the peemp record
                      String inspesS = "insert into peemp (rid, ref, inst, startdate, empstatus ";
                      String gdlvlS = "";//Create the grade levels.  Put them into only 1 field.
                      // Both ends are converted with Functions.atoi and every level between them
                      // is listed with commas. Example: 3 through 5 gives 3,4,5. A start above the
                      // end gives an empty list.
                      if (!gdlvlfromS.equals("") && !gdlvlthruS.equals("")) {
                        try{
                          int fI = Functions.atoi(gdlvlfromS);
                          int tI = Functions.atoi(gdlvlthruS);
                          for (int levI=fI; levI <= tI; levI++) {
                            if (!gdlvlS.equals(""))
                              gdlvlS = gdlvlS + "," + String.valueOf(levI);
                            else
                              gdlvlS = gdlvlS + String.valueOf(levI);
                          }
                        }
                        catch(Exception creategdlvl) {
                          System.out.println("exception creategdlvl is:  " + creategdlvl);
                        }
                      }
                      // Each present assignment gets the same grade list in its own gradelevel
                      // column.
                      if (!assignment1S.equals("")) {
                        inspesS = inspesS + ", assignment1";
                        if (!gdlvlS.equals("")) {
                          inspesS = inspesS + ", gradelevel1";
                        }
                      }
                      if (!assignment2S.equals("")) {
                        inspesS = inspesS + ", assignment2";
                        if (!gdlvlS.equals("")) {
                          inspesS = inspesS + ", gradelevel2";
                        }
                      }
                      if (!assignment3S.equals("")) {
                        inspesS = inspesS + ", assignment3";
                        if (!gdlvlS.equals("")) {
                          inspesS = inspesS + ", gradelevel3";
                        }
                      }

                      inspesS = inspesS + ")";
                      // The start date comes from sdateS, with null turned into "".
                      String nsdateS = sdateS;
                      if (nsdateS == null) nsdateS = "";
                      nsdateS = nsdateS.trim();

                      // The new rid is one more than the highest existing rid, found by reading
                      // every rid in order and taking the last. Example: rids 1, 2 and 7 give 8.
                      // An empty table keeps 1, and a failed query or read sets 0, which skips the
                      // insert.
                      ResultSet ridRS = null;
                      int newridI     = 1;
                      try{
                        String ridselS = "select rid from peemp order by rid";
                        ps = dl.prepareStatement(ridselS, true);
                        System.out.println("query 'ridselS' to get last peemp rid is:  " + ridselS);
                        ridRS = ps.executeQuery();
                        ridselS = null;
                      }
                      catch(Exception getnewRidex) {
                        System.out.println("exception getnewRidex is:  " + getnewRidex);
                        newridI = 0;
                      }

                      try{
                        if (ridRS != null && ridRS.last()) {
                          newridI = ridRS.getInt("rid");
                          newridI++;
                        }
                      }
                      catch(Exception createnewrid) {
                        System.out.println("exception createnewrid is:  " + createnewrid);
                        newridI = 0;
                      }

                      try{ridRS.close();ridRS = null;}
                      catch(Exception closeridRS){}


                      // Widths are applied to each value before binding.
                      if (newridI > 0) {
                        indistS = mutil.trimData(indistS, 60);//A60
                        nsdateS = mutil.trimData(nsdateS, 20);//A20
                        empstatusS = mutil.trimData(empstatusS, 2);//A2
                        assignment1S = mutil.trimData(assignment1S, 2);//A2
                        gdlvlS = mutil.trimData(gdlvlS, 30);//A30
                        assignment2S = mutil.trimData(assignment2S, 2);//A2
                        assignment3S = mutil.trimData(assignment3S, 2);//A2


                        // rid and recnum are written into the SQL text as numbers. The rest are
                        // placeholders in the order inst, startdate, empstatus, then assignment
                        // and gradelevel for each present assignment.
                        inspesS = inspesS + " values (" + newridI + "," + recnumS + ",?,?,?";
                        if (!assignment1S.equals("")) {
                          inspesS = inspesS + ",?";
                          if (!gdlvlS.equals("")) {
                            inspesS = inspesS + ",?";
                          }
                        }
                        if (!assignment2S.equals("")) {
                          inspesS = inspesS + ",?";
                          if (!gdlvlS.equals("")) {
                            inspesS = inspesS + ",?";
                          }
                        }
                        if (!assignment3S.equals("")) {
                          inspesS = inspesS + ",?";
                          if (!gdlvlS.equals("")) {
                            inspesS = inspesS + ",?";
                          }
                        }
                        inspesS = inspesS + ")";

                        ps = dl.prepareStatement(inspesS, true);
                        int pesndxI = 1;
                        // The district is bound to the inst column.
                        ps.setString(pesndxI, indistS);
                        pesndxI++;
                        ps.setString(pesndxI, nsdateS);
                        pesndxI++;
                        ps.setString(pesndxI, empstatusS);
                        pesndxI++;
                        if (!assignment1S.equals("")) {
                          ps.setString(pesndxI, assignment1S);
                          pesndxI++;
                          if (!gdlvlS.equals("")) {
                            ps.setString(pesndxI, gdlvlS);
                            pesndxI++;
                          }
                        }
                        if (!assignment2S.equals("")) {
                          ps.setString(pesndxI, assignment2S);
                          pesndxI++;
                          if (!gdlvlS.equals("")) {
                            ps.setString(pesndxI, gdlvlS);
                            pesndxI++;
                          }
                        }
                        if (!assignment3S.equals("")) {
                          ps.setString(pesndxI, assignment3S);
                          pesndxI++;
                          if (!gdlvlS.equals("")) {
                            ps.setString(pesndxI, gdlvlS);
                            pesndxI++;
                          }
                        }
                        System.out.println("*** query to create a new peemp record is:");
                        System.out.println(ps.toString());
                        // The statement is prepared and printed for every record but executed only
                        // for new personnel records, so an update leaves peemp unchanged.
                        if (newrecBool) {
                          ps.executeUpdate();
                        }
                      }//End of IF 'newridI' > 0
                    }
                  }
                  catch(Exception createpesitposrec) {
                    System.out.println("exception createpesitposrec is:  " + createpesitposrec);
                  }
                  }//End of IF 'recnumI' > 0
                }//End of 'tRS.first()'

                // tRS is closed whatever happened above, and errors while closing are ignored.
                try{tRS.close();tRS = null;}catch(Exception closetRS){}
              }
              catch(Exception inspersinforec) {
                // A failed insert or recnum step reports the 0-based row and halts the run.
                System.out.println("exception inspersinforec is:  " + inspersinforec);
                myDialog = new showDialog(getContentPane(), "Problem creating personnel record for\nemployee at row:  " + rowcntrI + "\n\nERROR:\n\n" + inspersinforec, true);
                criticalErrBool = true;
              }
            }
            catch(Exception insallex) {
              // Errors that reach here, such as a non-numeric SSN during id generation, are only
              // printed. The run continues, and the row still counts as processed.
              System.out.println("exception insallex is:  " + insallex);
            }
          }
        }
        catch(Exception checkpos) {
          // A failure while reading the keys or classifying the person halts the run.
          System.out.println("in method 'createperrec', exception checkpos is:  " + checkpos);
          criticalErrBool = true;
          return;
        }
      }//End of 'myRSLoad != null'

      return;
    }
    catch(Exception createpersonalrecex) {
      System.out.println("in method 'createperrec', exception createpersonalrecex is:  " + createpersonalrecex);
      myDialog = new showDialog(getContentPane(), "Problem creating personnel record for\nemployee at row:  " + rowcntrI + "\n\nERROR:\n\n" + createpersonalrecex, true);
      criticalErrBool = true;
      return;
    }
  }//End of method 'createperrec'

  /**
   * Reports whether testidS is free to use. It returns true when the id is empty, when the lookup
   * fails, or when no personalinfo row holds it. It returns false when a row does, and validRS
   * then keeps those rows. The lookup filters on pesid alone, so an id held in any district counts
   * as taken.
   */
  boolean checkforexistingid(String testidS, String indistS) {
    try{
      // Cleared first, so validRS reflects only the latest lookup that found rows.
      validRS = null;

      if (testidS == null) testidS = "";
      testidS = testidS.trim();
      if (testidS.equals(""))
        return true;

      if (indistS == null) indistS = "";
      indistS = indistS.trim();
      PreparedStatement mps = null;
      ResultSet mcheckpsRS = null;
      try{
        String pqueryS = "select * from personalinfo where pesid = ?";
        mps = dl.prepareStatement(pqueryS, true);
        mps.setString(1, testidS);
        System.out.println("query to check for an existing personalinfo ID is:  " + mps.toString());
        mcheckpsRS = mps.executeQuery();
      }
      catch(Exception readpinfoex) {
        System.out.println("in method 'checkforexistingid', exception readpinfoex is:  " + readpinfoex);
        myDialog = new showDialog(getContentPane(),
                                  "Problem checking for an existing ID in your personnel file:\n\n" +
                                  "ERROR:\n\n" + readpinfoex, true);
        // A failed lookup is treated as a free id, after a message.
        try{mps.close();mps=null;}catch(Exception closes){}
        return true;
      }

      // first() both tests for a row and leaves the cursor on it for createperrec.
      if (mcheckpsRS != null && mcheckpsRS.first()) {
        validRS = mcheckpsRS;
        return false;
      }
      else {
        return true;
      }
    }
    catch(Exception testid) {
      System.out.println("in method 'checkforexistingid', exception testid is:  " + testid);
      new showDialog(getContentPane(), "Problem checking for an existing staffid.\n\n" +
                                "Was trying to create a new id b/c duplicate\n" +
                                "was found.  Test id is:  " + testidS + "\n\n" +
                                "ERROR:\n\n" + testid, true);
      return true;
    }
  }//End of method 'checkforexistingid'





  /**
   * Shows a modeless progress dialog with a label above a bar. Earlier progress objects are
   * removed first and stopinsBool is cleared. Closing the dialog removes the objects and sets
   * stopinsBool, so the CONVERT loop stops before its next row.
   */
  void showProcessingMsg() {
    try{
      closepbarobjects();
      processDialog = new JDialog(this,"Computing results...please wait",false);
      stopinsBool = false;
      processDialog.addWindowListener(new WindowAdapter() {
        public void windowClosing( WindowEvent e) {
          System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
          try{
            closepbarobjects();
            stopinsBool = true;
          }
          catch(Exception threadStopEx) {
            System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
            System.out.println("possible that the thread is still active");
          }
        }//End of 'windowClosing' method
      });//End of processDialog.addWindowListener

      Container tempCon = processDialog.getContentPane();
      tempCon.setLayout(new BorderLayout());
      JPanel mainPanel = new JPanel(new BorderLayout());
      tempCon.add(mainPanel,BorderLayout.CENTER);

      processPanel = new JPanel(new GridLayout(2,1));
      processPanel2 = new JPanel(new GridLayout(1,4));

      pbar = new JProgressBar();
      pbar.setMinimum(0);
      pbar.setMaximum(500);

      processLabel = new JLabel();
      processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      processLabel.setHorizontalAlignment(SwingConstants.CENTER);

      processPanel2.add(processLabel);
      processPanel.add(processPanel2);
      processPanel.add(pbar);
      mainPanel.add(processPanel,BorderLayout.CENTER);

      processDialog.setResizable(false);
      // Placed from the screen size read in the constructor, at 400 by 75.
      processDialog.setBounds(screenWidth - 600,screenHeight - 400,400,75);
      // The frame's default close action is switched off from here on, so closing it does only
      // what its window listener does.
      this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      processDialog.setVisible(true);
    }
    catch(Exception showprogress) {
      System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress);
    }
  }//End of method 'showProcessingMsg'



  /**
   * Hides and disposes the progress dialog and drops every progress widget. Each field is
   * null-checked, so a second call, or a call before any run, does nothing.
   */
  void closepbarobjects() {
    try{
      if (processDialog != null) {
        processDialog.setVisible(false);
        processDialog.dispose();
        processDialog = null;
      }
      if (processPanel != null) {
        processPanel.setVisible(false);
        processPanel = null;
      }
      if (processPanel2 != null) {
        processPanel2.setVisible(false);
        processPanel2 = null;
      }
      if (pbar != null) {
        pbar.setVisible(false);
        pbar = null;
      }
      if (processLabel != null) {
        processLabel.setVisible(false);
        processLabel = null;
      }
    }
    catch(Exception closeprog) {
      System.out.println("exception closeprog is:  " + closeprog);
    }
  }//End of method 'closepbarobjects'



  /**
   * Builds a one-row table with an unchecked box in column 0 and an empty string in every other
   * column, one cell per header. The screen then shows the headers before any data is loaded.
   */
  void createBlankTable() {
    try {
      Vector colsV      = new Vector(1, 1);
      Vector blankTableV = new Vector(1, 1);
      colsV = new Vector(1, 1);

      for (int y = 0; y < myTblHeadersV.size(); y++) {
        if (y!=0)
          colsV.addElement("");
        else
          colsV.addElement(new Boolean(false));
      }
      blankTableV.addElement(colsV);
      createScreensTable(blankTableV);
    }
    catch (Exception clearScnEx) {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
    }
  }//End of method createBlankTable




  /**
   * Replaces the table with one built on the given rows. It removes the old scroll pane, wraps a
   * new model in a TableSorter, makes a new JTable and scroll pane, attaches the listeners and
   * adds the result back to midP. The row count is fixed at the size of tablesInfoV.
   */
  void createScreensTable(Vector tablesInfoV) {
    try{
      try{
        midP.remove(myTblScroll);
      }
      catch(Exception scrollRmEx) {}

      myTable.removeAll();
      midP.revalidate();
      midP.repaint();
      convsubsTM = new convempstableModel(tablesInfoV, myTblHeadersV, tablesInfoV.size(), myTblHeadersV.size());
      seltableSorter = new TableSorter(convsubsTM);
      myTable = new JTable(seltableSorter);


      // When checkChangeTo becomes selected, the sorter's editing flag is turned on.
      checkChangeTo.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
          if (checkChangeTo.isSelected()) {
            seltableSorter.editing = true;
          }
        }
      });

      // The sorter's header mouse listener is given checkChangeTo along with the table.
      seltableSorter.addMouseListenerToHeaderInTable(myTable, checkChangeTo);
      // Reordering is off, so view column indices equal model indices, which setColumnSizesTips
      // and getColNumByHeadName rely on.
      myTable.getTableHeader().setReorderingAllowed( false );

      myTable.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      myTable.getColumnModel();
      myTable.getSelectionModel();
      myTable.getSelectionModel();
      // AUTO_RESIZE_OFF keeps the widths set by setColumnSizesTips and lets the scroll pane scroll
      // sideways.
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

          //Put the table in a scroll pane
      myTblScroll = new JScrollPane(myTable,
                                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      myTable.setPreferredScrollableViewportSize(new Dimension(363,300));

      JTableHeader aHeader = myTable.getTableHeader();
      aHeader.setReorderingAllowed(false);

      // Pressing a header turns the sorter's editing flag off.
      aHeader.addMouseListener(new MouseAdapter() {
        public void mousePressed( MouseEvent me ) {
          seltableSorter.editing = false;
        }
      });

      // Checkboxes toggle here, because the model marks every cell uneditable. A press anywhere on
      // a row flips column 0 from false to true, or from anything else to false. It then clears
      // the selection, so the next press on the same row registers again.
      myTable.addMouseListener(new MouseAdapter() {
        public void mousePressed( MouseEvent e ) {
          try{
            int selectedRowI = myTable.getSelectedRow();
            myTable.getSelectedColumn();

            if (selectedRowI > -1) {
              try{
                myTable.setRowSelectionInterval(selectedRowI, selectedRowI);
              }
              catch(Exception selrowEx) {}

              Object tmpObj = null;
              tmpObj = myTable.getValueAt(selectedRowI, 0);
              String tmpS = "";
              if (tmpObj != null) {
                tmpS = tmpObj.toString();
                if (tmpS.trim().equals("false")) {
                  myTable.setValueAt(new Boolean(true), selectedRowI, 0);
                }
                else
                  myTable.setValueAt(new Boolean(false), selectedRowI, 0);
                myTable.getSelectionModel().clearSelection();
              }
              else
                System.out.println("tmpObj was null when selected in myTable mouse listener");
            }
          }
          catch(Exception valChEx) {
            System.out.println("in 'valueChanged' for myTable, Exception valChEx is:  " + valChEx);
            System.out.println("unable to toggle the tea sel column");
          }
        }
      });
      setColumnSizesTips();
      midP.add(myTblScroll, java.awt.BorderLayout.CENTER);
      // The editing flag is turned on once the new table is in place.
      seltableSorter.editing = true;
      midP.revalidate();
      midP.repaint();
      midP.setVisible(true);
      myTblScroll.setVisible(true);
      myTable.setVisible(true);
    }
    catch(Exception allEx) {
      System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
      myDialog = new showDialog(getContentPane(),
                                "Unable to show the class roster table",
                                true);
    }
  }//End of method 'createScreensTable'





  /**
   * Gives each known column a preferred width and, for data columns, a renderer carrying a
   * tooltip. DIST gets zero width, so its value stays in the model for conversion but is not
   * shown. Columns are matched by header name, so renaming a header gives that column the 30-pixel
   * default.
   */
  public void setColumnSizesTips() {
    try{
      TableColumn             column = null;
      Component               comp   = null;
      int                     headerWidth = 0;
      int                     cellWidth = 0;
      int                     numCols = this.myTable.getModel().getColumnCount();

      myTable.sizeColumnsToFit(0);

      for ( int ii = 0; ii < numCols; ii++ )
      {
        column = myTable.getColumnModel().getColumn(ii);
        // A fresh renderer is made for each column, because each carries its own tooltip.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        if (column == null)
          return;
        // The model index is compared with the view position of the name. The two agree because
        // reordering is disabled.
        if (column.getModelIndex() == getColNumByHeadName("SEL")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        else if (column.getModelIndex() == getColNumByHeadName("LAST NAME")) {
          column.setMinWidth(0);
          column.setMaxWidth(500);
          column.setPreferredWidth(125);
          column.setWidth(125);

          renderer.setToolTipText("Employee's Last Name");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("FIRST NAME")) {
          column.setMinWidth(0);
          column.setMaxWidth(500);
          column.setPreferredWidth(115);
          column.setWidth(115);

          renderer.setToolTipText("Employee's First Name");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("MIDDLE NAME")) {
          column.setMinWidth(0);
          column.setMaxWidth(500);
          column.setPreferredWidth(110);
          column.setWidth(110);

          renderer.setToolTipText("Employee's Middle Name");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("SSN")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(80);
          column.setWidth(80);

          renderer.setToolTipText("Employee's Social Security Number");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("STAFFID")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(80);
          column.setWidth(80);

          renderer.setToolTipText("Employee's Staffid");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("CD")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);

          renderer.setToolTipText("Employee's type - 'T'eacher, 'D'river, etc.");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("OBJFUNCT")) {
          column.setMinWidth(0);
          column.setMaxWidth(500);
          column.setPreferredWidth(80);
          column.setWidth(80);

          renderer.setToolTipText("Employee's Object Function Code");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("ETH")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);

          renderer.setToolTipText("Employee's Ethnic");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("G")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(20);
          column.setWidth(20);

          renderer.setToolTipText("Employee's Gender");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("S DATE")) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(80);
          column.setWidth(80);

          renderer.setToolTipText("Employee's Start Date");
          column.setCellRenderer(renderer);
        }
        else if (column.getModelIndex() == getColNumByHeadName("DIST")) {
          column.setMinWidth(0);
          column.setMaxWidth(0);
          column.setPreferredWidth(0);
          column.setWidth(0);
        }
        else {
          // Any column whose name matches no header listed above gets 30 pixels.
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
      }//End of ii for-loop
    }
    catch (Exception e) {
      System.out.println("In 'setColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  }//End of method 'setColumnSizesTips




  /**
   * Returns the first view column whose trimmed name equals the trimmed header. It returns -1 for
   * a null or empty header, a table with no columns, no match, or an exception.
   */
  int getColNumByHeadName(String headerS) {
    try{
      if (headerS == null)
        headerS = "";
      headerS = headerS.trim();

      if (!headerS.equals("")) {
        try{
          if (myTable.getColumnCount() > 0) {
            String nextHeaderS = "";
            for (int nextCol=0; nextCol < myTable.getColumnCount(); nextCol++) {
              nextHeaderS = myTable.getColumnName(nextCol);
              if (nextHeaderS == null)
                nextHeaderS = "";
              nextHeaderS = nextHeaderS.trim();

              if (nextHeaderS.equals(headerS)) {
                return nextCol;
              }
            }
            System.out.println("No matching column was found in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:");
            return -1;
          }
          else
            return -1;//No table exists....so cannot return the number
        }
        catch (Exception ee1) {
          System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n" + " exception is: \n" + ee1);
          return -1;
        }
      }
      else
        return -1;
    }
    catch (Exception ee) {
      System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'stMilitaryInfoReport', returning -1:\n" + " exception is: \n" + ee);
      return -1;
    }
  }//End of method 'getColNumByHeadName'




  /**
   * Runs the empsub query for the current district and fills the table. Rows need an employee code
   * that is not null, not empty and not S or s, and come ordered by last name then first name. The
   * ResultSet stays open in myRSLoad for convertemp, and it is set to null when there are no rows
   * or the query fails.
   */
  void getEmpsFillTable() {
    try {
      String SelectS = "SELECT * from empsub WHERE esempcode is not null and esempcode <> '' and " +
          "esempcode <> 'S' and esempcode <> 's' and " +
          "esdistct=? order by eslname, esfname";

      // myRSLoad is cleared first, so a failed query leaves no stale records for convertemp.
      myRSLoad = null;
      if (SelectS.equals("")) {
        myRSLoad = null;
        myDialog = new showDialog(getContentPane(), "Problem creating the employee query !!!", true);
        createBlankTable();
        return;
      }

      SelectS = SelectS.trim();
      PreparedStatement ps =  null;
      // A message window stays up while the query runs and is hidden on both the success path and
      // the failure path.
      DisplayMessage dm = new DisplayMessage("Selecting employees, please wait...");
      dm.setVisible(true);
      try {
        // The only statement prepared with usecoconnBool, which the constructor chose from the
        // stored location.
        ps = dl.prepareStatement(SelectS, usecoconnBool);
        ps.setString(1, schoolDistrictS);
        System.out.println("query to get employee records in method 'getEmpsFillTable()' is:  " + ps.toString());
        myRSLoad = ps.executeQuery();
      }
      catch (Exception getempsex) {
        System.out.println("in method 'getEmpsFillTable()', exception getempsex is:  " + getempsex);
        myDialog = new showDialog(getContentPane(),
                                  "Problem fetching employee records.\n\n" +
                                  "ERROR:\n\n" + getempsex, true);
        createBlankTable();

        try {
          dm.setVisible(false);
          dm = null;
        }
        catch (Exception closedmex) {}
        myRSLoad = null;
        return;
      }

      try {
        dm.setVisible(false);
        dm = null;
      }
      catch (Exception closedmex) {}

      try {
        // first() rewinds the set. An empty result shows a message, clears myRSLoad and puts back
        // the blank table.
        if (myRSLoad != null && myRSLoad.first()) {
          String lnameS = "";
          String fnameS = "";
          String midnameS = "";
          String ssnS = "";
          String idS = "";
          String objfunctS = "";
          String ethS = "";
          String genderS = "";
          String sdateS = "";
          String currdistS = "";
          String empcodeS = "";

          int nextRow = 0;
          if (myRSLoad.first()) {
            Vector newV = new Vector(1, 1);
            DisplayMessage dm1 = new DisplayMessage("Creating selection list, please wait...");
            dm1.setVisible(true);
            // Every row starts ticked. Values are trimmed with null turned into "", and the cells
            // follow myTblHeadersV, with CD, the employee code, placed before OBJFUNCT.
            do{
              empcodeS = myRSLoad.getString("esempcode");
              if (empcodeS == null) empcodeS = "";
              empcodeS = empcodeS.trim();

              fnameS = myRSLoad.getString("esfname");
              if (fnameS == null) fnameS = "";
              fnameS = fnameS.trim();

              lnameS = myRSLoad.getString("eslname");
              if (lnameS == null) lnameS = "";
              lnameS = lnameS.trim();

              midnameS = myRSLoad.getString("esmidname");
              if (midnameS == null) midnameS = "";
              midnameS = midnameS.trim();

              ssnS = myRSLoad.getString("esssn");
              if (ssnS == null) ssnS = "";
              ssnS = ssnS.trim();

              idS = myRSLoad.getString("esstaffid");
              if (idS == null) idS = "";
              idS = idS.trim();

              objfunctS = myRSLoad.getString("eschar8");
              if (objfunctS == null) objfunctS = "";
              objfunctS = objfunctS.trim();

              ethS = myRSLoad.getString("esethnic");
              if (ethS == null) ethS = "";
              ethS = ethS.trim();

              genderS = myRSLoad.getString("essex");
              if (genderS == null) genderS = "";
              genderS = genderS.trim();

              sdateS = myRSLoad.getString("esempstartdate1");
              if (sdateS == null) sdateS = "";
              sdateS = sdateS.trim();

              currdistS = myRSLoad.getString("esdistct");
              if (currdistS == null) currdistS = "";
              currdistS = currdistS.trim();

              Vector colsV = new Vector(1, 1);
              colsV.addElement(new Boolean(true));
              colsV.addElement(lnameS);
              colsV.addElement(fnameS);
              colsV.addElement(midnameS);
              colsV.addElement(ssnS);
              colsV.addElement(idS);
              colsV.addElement(empcodeS);
              colsV.addElement(objfunctS);
              colsV.addElement(ethS);
              colsV.addElement(genderS);
              colsV.addElement(sdateS);
              colsV.addElement(currdistS);
              newV.addElement(colsV);
            } while (myRSLoad.next());

            // The loop leaves the cursor past the last record. convertemp rewinds with first()
            // before it scans.
            try{
              dm1.setVisible(false);
              dm1 = null;
            }
            catch(Exception closedmex){}

            // A filled vector becomes the new table. Otherwise the blank table is shown.
            if (newV.size() > 0) {
              createScreensTable(newV);
            }
            else
              createBlankTable();
          }
        }
        else {
          myRSLoad = null;
          myDialog = new showDialog(getContentPane(), "No employee records were found\nmatching your criteria.", true);
          createBlankTable();
          return;
        }
      }
      catch(Exception e) {
        System.out.println("in method 'getEmpsFillTable', exception e is:  " + e);
        myDialog = new showDialog(getContentPane(), "Problem getting student records.\n\nERROR:\n\n" + e, true);
      }
    }
    catch(Exception getempcreatetblall) {
      System.out.println("in method 'getEmpsFillTable', exception getempcreatetblall is:  " + getempcreatetblall);
      myDialog = new showDialog(getContentPane(), "Unable to select/display the employee records.\n\nERROR:\n\n" + getempcreatetblall, true);
      return;
    }
  }//End of method 'getEmpsFillTable'





  /**
   * Closes myRSLoad and drops references ahead of disposal, ignoring errors while closing.
   * Afterwards the table fields are null, so it is called only when the frame is going away.
   */
  void closeall() {
    try{
      try{myRSLoad.close();myRSLoad=null;}catch(Exception closeemprs){}
      Permit            = null;
      schoolNumberS     = null;
      schoolDistrictS   = null;
      topinfoS           = null;
      setupDial         = null;
      myTable           = null;
      myTblScroll       = null;
      convsubsTM         = null;
      seltableSorter     = null;
      checkChangeTo     = null;
      myTblHeadersV      = null;
      myDialog          = null;
      validRS            = null;
    }
    catch(Exception closeallex) {
      System.out.println("exception closeallex is:  " + closeallex);
    }
  }//End of method 'closeall'




/**
 * Table model over a vector of row vectors. Row and column counts are fixed when it is built, and
 * no cell can be edited through a cell editor. Column 0 reports Boolean, so it renders as a
 * checkbox.
 */
class convempstableModel extends AbstractTableModel {
  public convempstableModel(Vector dataSource, Vector headers,
                             int numTableRows, int numTableCols) {
    // Keeps the caller's vectors themselves, so changes made through setValueAt alter the rows
    // that getEmpsFillTable built.
    obj       = dataSource;
    h         = headers;
    numRowsI  = numTableRows;
    numColsI  = numTableCols;
  }//End of convempstableModel

  /**
   * Returning false keeps the cell editor out. Checkboxes change only through setValueAt calls
   * from the mouse listener and the SEL ALL and UNSELECT buttons.
   */
  public boolean isCellEditable(int row, int col) {
    return false;
  }//End of method 'isCellEditable'


  /**
   * Fixed count from construction, not the current size of the row vector.
   */
  public int getRowCount() {
    return numRowsI;
  }//End of method 'getRowCount'


  public int getColumnCount() {
    return numColsI;
  }//End of method 'getColumnCount'


  /**
   * The row is cast to Vector, so each row must be a Vector with at least numColsI elements.
   */
  public Object getValueAt(int row, int col) {
    return ( ( Vector ) obj.elementAt( row ) ).elementAt( col );
  }//End of method 'getValueAt'



  /**
   * Normalizes each value before storing it. In column 0 only a value whose trimmed text is "true"
   * becomes Boolean true; anything else, null included, becomes false. Other columns store the
   * trimmed text, with null stored as "". Example: " TRUE " in column 0 becomes false, because the
   * comparison is case-sensitive.
   */
  public void setValueAt(Object tblObj,int myRowI,int myColI) {
      try{
        Object tmpObj = null;
        tmpObj = tblObj;

        String tmpS = "";
        if (tmpObj != null) {
          tmpS = tmpObj.toString();
        }
        else
          tmpS = "";

        if (tmpS == null) tmpS = "";
        tmpS = tmpS.trim();

        if (myColI == 0) {
          if (!tmpS.equals("true"))
            tmpS = "false";

          if (tmpS.equals("false")) {
            tmpObj = new Boolean(false);
          }
          else
            tmpObj = new Boolean(true);
        }
        else {
          tmpObj = tmpS;
        }


        // The row vector is changed in place, and setting it back into obj stores the same
        // reference.
        Vector tmpV = new Vector(1,1);
        tmpV = ( Vector ) obj.elementAt(myRowI);
        tmpV.setElementAt(tmpObj,myColI);
        obj.setElementAt(tmpV,myRowI);

        try{
          // Notifies the model's listeners so the changed cell repaints.
          fireTableCellUpdated(myRowI,myColI);
        }
        catch(Exception e) {
          System.out.println(e);
          System.out.println("TO TABLE:  Exception in 'setValueAt' of 'esConvEmpsToPersonnel'. Unable to change table");
          return;
        }
      }
      catch(Exception setValueEx) {
        System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
      }
  }//End of method 'setValueAt'


  /**
   * Boolean for column 0 makes JTable draw a checkbox there, and every other column renders as a
   * string.
   */
  public Class getColumnClass(int col) {
    Class returnClass = String.class;

    if(col==0)
      returnClass = Boolean.class;
    return  returnClass;
  }//End of method 'getColumnClass'



  /**
   * Names come from the header vector by position.
   */
  public String getColumnName(int col) {
    return h.elementAt(col).toString();
  }//End of method 'getColumnName'


  /**
   * Field initializers run before the constructor body, which replaces these vectors with the
   * caller's.
   */
  Vector obj = new Vector(1, 1);
  Vector h   = new Vector(1, 1);
  int numRowsI;
  int numColsI;
}//End of class 'convempstableModel'
}
