/*
 * Shows employee records that share a social security number but carry different names, in a
 * sortable, read-only table that fills the screen. The OK button starts a background dupssnThread
 * that reads every employee row whose SSN is not '000000000', ordered by SSN and then by name. It
 * compares each row with the one before it and collects both rows whenever the SSN matches and the
 * name does not. The result then replaces the table through createDupTable. The dupTThread field
 * is shared with the thread: setting it to null, as stopalignment, Cancel and window closing do,
 * makes a running audit return at its next row.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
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
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Builds its whole window in the constructor, which also shows an empty table and a help box, so
 * no audit runs until the user presses OK.
 */
public class esDupSsnAudit
  extends JFrame {
  /**
   * The audit thread that runs now or runs next; its run loop checks this field before each row
   * and quits when it is null, so it is both a handle and an abort flag.
   */
  dupssnThread dupTThread = new dupssnThread();
  /**
   * Wraps the current table model so that clicking a header sorts the rows; it is replaced each
   * time createDupTable builds a table.
   */
  TableSorter reqTableSorter;
  /**
   * Replaced by a new JTable on each createDupTable call; the scroll listener and setColumns
   * always work on whichever table is current.
   */
  JTable ssnTable = new JTable();
  JScrollPane TableScroll1 = new JScrollPane();
  JCheckBox checkChange = new JCheckBox();
  Master master;
  JFrame thisFrame;
  Container thisPane;
  /**
   * Filled from master in the constructor, null turned into "" and trimmed, and shown only in the
   * frame title.
   */
  String schoolNumberS = "";
  String schoolDistrictS = "";
  JPanel mainP = new JPanel(new BorderLayout());
  JPanel topP = new JPanel();
  JPanel centerPanel = new JPanel();
  JPanel botP = new JPanel();
  JPanel buttonP = new JPanel(new GridLayout(1, 2));
  /**
   * Column headings in the same order as each row Vector built by the audit: last, first and
   * middle name, SSN, id, old id, employee code, school.
   */
  Vector headsV = new Vector(1, 1);
  Color panelbg = new Color(102, 153, 153);
  empsubDupSsnAuditTblModel ssnaudittblModel;
  int screenWidth = 0;
  int screenHeight = 0;

  /**
   * Wires up the frame from master's school and district, lays out three panels with a button row,
   * sizes the frame to the screen, shows an empty table and then the help text box.
   */
  public esDupSsnAudit(Master m) {
    master = m;
    thisFrame = this;
    thisPane = getContentPane();
    // Drops the frame's references and disposes it; nulling dupTThread here also stops a running
    // audit at its next row.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        reqTableSorter = null;
        ssnTable = null;
        TableScroll1 = null;
        checkChange = null;
        schoolNumberS = null;
        schoolDistrictS = null;
        mainP = null;
        topP = null;
        centerPanel = null;
        botP = null;
        buttonP = null;
        headsV = null;
        panelbg = null;
        ssnaudittblModel = null;
        dupTThread = null;
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });
    // Either value may come back null, so each is replaced with "" before trim to keep the title
    // build free of NullPointerException.
    schoolNumberS = master.getSchool();
    schoolDistrictS = master.getDistrict();
    if (schoolNumberS == null) {
      schoolNumberS = "";
    }
    schoolNumberS = schoolNumberS.trim();
    if (schoolDistrictS == null) {
      schoolDistrictS = "";
    }
    schoolDistrictS = schoolDistrictS.trim();
    // The number of headings set here fixes the column count of every table, including the blank
    // one, so it must match the eight values the audit adds per row.
    headsV.addElement("LNAME");
    headsV.addElement("FNAME");
    headsV.addElement("MIDNAME");
    headsV.addElement("SSN");
    headsV.addElement("ID");
    headsV.addElement("OLD ID");
    headsV.addElement("ECODE");
    headsV.addElement("SCH");
    getContentPane().add(mainP);
    mainP.add(topP, BorderLayout.NORTH);
    mainP.add(centerPanel, BorderLayout.CENTER);
    mainP.add(botP, BorderLayout.SOUTH);
    botP.add(buttonP);
    mainP.setBackground(panelbg);
    topP.setBackground(panelbg);
    centerPanel.setBackground(panelbg);
    botP.setBackground(panelbg);
    buttonP.setBackground(panelbg);
    miscButton okB = new miscButton("OK");
    miscButton cancelB = new miscButton("Cancel");
    miscButton helpB = new miscButton("HELP", "Get help for this program");
    miscButton termsB = new miscButton("TERMS",
            "Show the terms of use screen");
    buttonP.add(okB);
    buttonP.add(cancelB);
    buttonP.add(helpB);
    buttonP.add(termsB);
    // Starts a new audit each time OK is pressed.
    okB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        try {
          dupTThread = null;
        }
        catch (Exception closethreadex) {}
        // A fresh thread is needed on each click because a Java Thread can be started only once.
        dupTThread = new dupssnThread();
        try {
          dupTThread.start();
        }
        catch (Exception exc) {
          System.out.println("in 'realignB action', exception exc is:  " + exc);
          System.out.println("was trying to start the thread dupssnThread()");
        }
      }
    });
    // Same clean-up as window closing: drops references, signals any running audit to stop by
    // nulling dupTThread, then hides and disposes the frame.
    cancelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        try {
          reqTableSorter = null;
          ssnTable = null;
          TableScroll1 = null;
          checkChange = null;
          schoolNumberS = null;
          schoolDistrictS = null;
          mainP = null;
          topP = null;
          centerPanel = null;
          botP = null;
          buttonP = null;
          headsV = null;
          panelbg = null;
          ssnaudittblModel = null;
          dupTThread = null;
          thisFrame.setVisible(false);
          thisFrame.dispose();
        }
        catch (Exception closeresched) {
          System.out.println("EXCEPTION closeresched is:  " + closeresched);
        }
      }
    });
    /***********************************************************************
     * action listener for the help button
     ***********************************************************************/
    helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR)); //set the cursor to 'waiting' mode
          // The wait cursor covers the building of the help screen; if building it throws, the
          // catch shows a dialog and the cursor is not reset there.
          ApplicationHelpScreen ah = new ApplicationHelpScreen(
                  "helpesDupSsnAudit");
          thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); //set the cursor back to normal
        }
        catch (Exception helpEx) {
          new showDialog(thisPane,
                         "Unable to process the help system",
                         true);
          System.out.println(
                  "in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
          System.out.println("Unable to show the help program");
        }
      }
    });
    /***********************************************************************
     * action listener for the terms button
     ***********************************************************************/
    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR)); //set the cursor to 'waiting' mode
          // Opens the terms screen in the same way as the help button, with the wait cursor set
          // only while it is built.
          miscDoTerms mt = new miscDoTerms();
          thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); //set the cursor back to normal
        }
        catch (Exception termsEx) {
          new showDialog(thisPane,
                         "Unable to process the terms",
                         true);
          System.out.println(
                  "in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });
    // The frame takes the full screen width and the screen height less 30 pixels.
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    setSize(screenWidth, screenHeight - 30);
    this.setVisible(true);
    // The title carries the district and site read above and the value from getVersion.
    setTitle("Audit Duplicate SSN in JStaff" + " " + " Dist: " +
             schoolDistrictS + "  Site: " + schoolNumberS + "   " +
             "esDupSsnAudit.java" + "   " + getVersion());
    // Puts a one-row empty table in the centre panel so the headings are visible before any audit
    // has run.
    createblanktable();
    scUtility scu = new scUtility();
    try {
      // Loads the help text under the bracketed key and shows it in a 500 by 400 box; a failure
      // here only shows a dialog and leaves the frame open.
      String msg = scu.readFile("[helpesDupSsnAudit]");
      scUtility.showRedBox(this,
                           msg,
                           "Audit For Duplicate SSNs in JSTAFF  12/01/2004",
                           500, 400, true, true);
    }
    catch (Exception showseplaceredboxex) {
      System.out.println("exception showseplaceredboxex is:  " +
                         showseplaceredboxex);
      new showDialog(thisFrame.getContentPane(),
                     "Unable to show the 'red box' help screen.", true);
    }
    try {
      scu = null;
    }
    catch (Exception closescu) {}
  } //END OF CONSTRUCTOR********************************************************

  /****************************************************************************
   * create a blank table
   ****************************************************************************/
  void createblanktable() {
    // Builds one row holding an empty string for each heading, so with eight headings the table
    // shows one blank row of eight cells, and hands it to createDupTable.
    try {
      Vector tV = new Vector(1, 1);
      for (int tI = 0; tI < headsV.size(); tI++) {
        tV.addElement("");
      }
      Vector nV = new Vector(1, 1);
      nV.addElement(tV);
      tV = null;
      createDupTable(nV);
    }
    catch (Exception createblanktbl) {
      System.out.println("exception createblanktbl is:  " +
                         createblanktbl.toString());
    }
  } //END OF METHOD createblanktable();

  /**
   * Replaces the table in the centre panel with one built from listVector, whose elements must
   * each be a Vector of headsV.size() values in heading order.
   */
  void createDupTable(Vector listVector) {
    try {
      //remove the original table scroll from the center of the screen
      try {
        // Taking out the old scroll pane first keeps repeated audits from stacking tables in the
        // panel; on the first call the pane has not been added yet and the remove does nothing.
        centerPanel.remove(TableScroll1);
        centerPanel.revalidate();
        centerPanel.repaint();
      }
      catch (Exception remooldscr) {}
      ssnTable.removeAll();
      ssnTable.revalidate();
      ssnTable.repaint();
      // The model takes its row count from listVector.size() once, here, so the vector must be
      // complete before this call.
      empsubDupSsnAuditTblModel ssnaudittblModel = new empsubDupSsnAuditTblModel(
              listVector,
              headsV,
              listVector.size(), headsV.size());
      // The table sees rows through the sorter, so header clicks reorder the view without changing
      // listVector.
      reqTableSorter = new TableSorter(ssnaudittblModel);
      ssnTable = new JTable(reqTableSorter);
      ssnTable.getTableHeader().setReorderingAllowed(false);
      reqTableSorter.addMouseListenerToHeaderInTable(ssnTable);
      try {
        // If the Excel adapter cannot be attached, a dialog is shown but the table is still built
        // and displayed.
        ExcelAdapter myexcelAdapter = new ExcelAdapter(ssnTable);
      }
      catch (Exception setexceladaptercrs) {
        System.out.println("exception setexceladaptercrs is:  " +
                           setexceladaptercrs.toString());
        new showDialog(this.getContentPane(),
                       "Unable to attach the Excel Adapter to the\n" +
                       "courses master table.\n\nERROR:\n\n" +
                       setexceladaptercrs.toString(), true);
      }
      int TableStartLeft = 10;
      int TableStartTop = 10;
      int TableWidth = 750;
      int TableHeight = 372;
      // The scroll pane is rebuilt with each new table; the mouse listener below is bound to this
      // new pane.
      TableScroll1 = new JScrollPane(ssnTable,
                                     JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      TableScroll1.getViewport().add(ssnTable, null);

      //add a mouselistener to the TableScroll1's verticalscrollbar
      //when the mouse is released from the scrollbar, refresh the scroll's viewport
      TableScroll1.getVerticalScrollBar().addMouseListener(new MouseAdapter() {
        // Repaints and revalidates the viewport when the user lets go of the vertical scrollbar.
        public void mouseReleased(MouseEvent me) {
          try {
            TableScroll1.getViewport().repaint();
            TableScroll1.getViewport().revalidate();
          }
          catch (Exception refreshtablescroll) {
            System.out.println("exception refreshtablescroll is:  " +
                               refreshtablescroll.toString());
          }
        }
      });

      // Asks for a 750 by 372 pixel viewport; the pane gets scroll bars when the table is larger.
      ssnTable.setPreferredScrollableViewportSize(new
              Dimension(TableWidth, TableHeight));
      // With auto resize off the widths set in setColumns are kept, and a table wider than the
      // viewport scrolls sideways.
      ssnTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      setColumns();
      centerPanel.add(TableScroll1, null);

      centerPanel.revalidate();
      centerPanel.repaint();
    }
    catch (Exception settblerr) {
      System.out.println("exception settblerr is:  " + settblerr.toString());
      System.out.println("in method 'createDupTable' was building the coursesTable");
      new showDialog(this.getContentPane(),
                     "Problem setting up the courses table.\n\n" +
                     "ERROR:\n\n" +
                     settblerr.toString() + "\n", true);
    }
  } //END OF METHOD createDupTable(Vector listVector)-------------------------------------

  /*********************************************************************
   * Set the widths of the table's columns.
   *********************************************************************/
  public void setColumns() {
    // Sets widths by each column's model index, so the widths follow a column's data and not its
    // place on screen; any exception is printed and the columns keep default widths.
    try {

      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = ssnTable.getModel().getColumnCount();

      // Passing AUTO_RESIZE_OFF as the resize argument keeps the JTable from spreading space
      // across columns before the fixed widths are set.
      ssnTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      for (int ii = 0; ii < numCols; ii++) {
        column = ssnTable.getColumnModel().getColumn(ii);
        // A null column ends sizing, leaving later columns at their default widths.
        if (column == null) {
          return;
        }
        // Names get 100 pixels, SSN, ID and OLD ID get 70, and ECODE, SCH and any extra column get
        // less; every column may shrink to 0 or grow to 300.
        if (column.getModelIndex() == 0) { //LNAME
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(100);
          column.setWidth(100);
        }
        else if (column.getModelIndex() == 1) { //FNAME
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(100);
          column.setWidth(100);
        }
        else if (column.getModelIndex() == 2) { //MIDNAME
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(100);
          column.setWidth(100);
        }
        else if (column.getModelIndex() == 3) { //SSN
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(70);
          column.setWidth(70);
        }
        else if (column.getModelIndex() == 4) { //ID
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(70);
          column.setWidth(70);
        }
        else if (column.getModelIndex() == 5) { //OLD ID
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(70);
          column.setWidth(70);
        }
        else if (column.getModelIndex() == 6) { //ECODE
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(50);
          column.setWidth(30);
        }
        else if (column.getModelIndex() == 7) { //SCH
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
        else {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(30);
          column.setWidth(30);
        }
      } //for (int ii=0; ii<numCols; ii++)
    }
    catch (Exception e) {
      System.out.println("In 'setColumns' Exception e is:" + "'" + e);
      System.out.println("Table's columns will NOT be sized");
    }
  } //end of setColumns() -------------------------------------------------

  /***************************************************************************
   * stopalignment - stop the audit thread
   ***************************************************************************/
  public void stopalignment() {
    // Nulling the field does not interrupt the thread; the audit loop notices the null before its
    // next row and returns.
    try {
      if (dupTThread != null) {
        dupTThread = null;
      }
    }
    catch (Exception threadStopEx) {
      System.out.println("in 'stop()', exception threadStopEx is:  " +
                         threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  }

  /***************************************************************************
   * private class dupssnThread extends Thread - to audit for duplicate ssns
   ***************************************************************************/
  private class dupssnThread
    extends Thread {
    /**
     * Shows a wait message, runs the query, walks the rows in SSN order to collect duplicates,
     * then shows them or a message, hiding the wait message on each exit path.
     */
    public void run() {
      DisplayMessage dm = new DisplayMessage(
              "Audit for duplicate ssns, please wait...");
      // The wait message stays up until the rows are read or a failure or abort path hides it.
      dm.setVisible(true);
      try {
        PreparedStatement blockselPS = null;
        ResultSet blocksselRS = null;
        try {
          //select the employees with an ssn other than all zeros,
          //ordered by ssn and name
          String myblkfS =
                  "select " +
                  "eslname,esfname,esmidname,esssn,esstaffid, " +
                  "eschar9,esempcode,esschool " +
                  "from empsub " +
                  "where esssn <> '000000000' " +
                  "order by esssn, eslname,esfname,esmidname";
          // The query text is fixed, with no parameters, and is printed to the console before it
          // runs.
          blockselPS = PAMSFrame.getConnection().prepareStatement(myblkfS);
          myblkfS = null;
          System.out.println("query to fetch blocks is:  " +
                             blockselPS.toString());
          // Excluding the all-zero SSN keeps placeholder numbers from being reported as
          // duplicates, and ordering by SSN puts all rows with one number next to each other,
          // which the row-by-row comparison below relies on.
          blocksselRS = blockselPS.executeQuery();
        }
        catch (Exception selblks) {
          // On a query failure this path closes whatever is open, signals stop, reports the error
          // and returns without touching the table.
          try {
            dm.setVisible(false);
            dm = null;
          }
          catch (Exception closedm) {}
          try {
            blocksselRS.close();
            blocksselRS = null;
          }
          catch (Exception closeblkRS) {}
          try {
            blockselPS.close();
            blockselPS = null;
          }
          catch (Exception closeps) {}
          stopalignment();
          System.out.println("exception selblks is:  " + selblks);
          new showDialog(getContentPane(),
                         "Problem reading employee master records.\n\n" +
                         "ERROR:\n\n" +
                         selblks + "\n", true);
          return;
        }
        // The statement stays open until the result set has been read, because closing a
        // statement also closes its ResultSet.

        //if the result set contains records, look for duplicate ssns
        if (blocksselRS != null && blocksselRS.first()) {
          // first() puts the cursor on the first row and returns false when there are none, which
          // sends control to the no-records branch.
          try {
            // "X" marks that no row has been read yet, so the first row is only remembered and not
            // compared.
            String lastssnS = "X";
            String lnameS = "";
            String fnameS = "";
            String mnameS = "";
            String ssnS = "";
            String idS = "";
            String oldidS = "";
            String empcodeS = "";
            String schS = "";

            String lastlnameS = "";
            String lastfnameS = "";
            String lastmnameS = "";
            String lastidS = "";
            String lastoldidS = "";
            String lastempcodeS = "";
            String lastschS = "";

            int blkcounterI = 0;
            //read thru the employee records
            Vector empsV = new Vector(1, 1);
            // Each pass first checks dupTThread; when Cancel, closing or stopalignment has nulled
            // it, the wait message is hidden and the thread returns without building a table.
            do {
              //if we've been aborted by the user, quit
              if (dupTThread == null) {
                try {
                  dm.setVisible(false);
                  dm = null;
                }
                catch (Exception closedm) {}
                return;
              }
              // Every column value is turned from null into "" and trimmed, so the equals checks
              // below compare text without padding.
              ssnS = blocksselRS.getString("esssn");
              if (ssnS == null) {
                ssnS = "";
              }
              ssnS = ssnS.trim();
              lnameS = blocksselRS.getString("eslname");
              if (lnameS == null) {
                lnameS = "";
              }
              lnameS = lnameS.trim();
              fnameS = blocksselRS.getString("esfname");
              if (fnameS == null) {
                fnameS = "";
              }
              fnameS = fnameS.trim();
              mnameS = blocksselRS.getString("esmidname");
              if (mnameS == null) {
                mnameS = "";
              }
              mnameS = mnameS.trim();
              idS = blocksselRS.getString("esstaffid");
              if (idS == null) {
                idS = "";
              }
              idS = idS.trim();
              oldidS = blocksselRS.getString("eschar9");
              if (oldidS == null) {
                oldidS = "";
              }
              oldidS = oldidS.trim();
              empcodeS = blocksselRS.getString("esempcode");
              if (empcodeS == null) {
                empcodeS = "";
              }
              empcodeS = empcodeS.trim();
              schS = blocksselRS.getString("esschool");
              if (schS == null) {
                schS = "";
              }
              schS = schS.trim();

              // Only a row whose SSN equals the row before and whose last, first or middle name
              // differs from it is reported; rows with identical names and SSN are passed over.
              if (!lastssnS.equals("X")) { //not the first record
                if (lastssnS.equals(ssnS)) {
                  //same ssn as the previous record; report it only if the names differ
                  if (lnameS.equals(lastlnameS) && fnameS.equals(lastfnameS) &&
                      mnameS.equals(lastmnameS)) {
                  }
                  else { //do normal processing
                    //check to see if all entries of this new unique employee
                    //have already been processed & added to empsV
                    boolean addlastBool = true;
                    // Avoids adding the previous row twice when a number has three or more names:
                    // for SSN A with rows Smith John, Smith Jon, Smyth John, the second row adds
                    // Smith John and Smith Jon; on the third, the last entry already equals the
                    // previous row, Smith Jon, so only Smyth John is added.
                    if (empsV != null && empsV.size() > 0) {
                      Vector uV = new Vector(1, 1);
                      //get the previous lname, fname, mname and ssn
                      uV = (Vector) empsV.elementAt(empsV.size() - 1);
                      String nlnameS = "";
                      String nfnameS = "";
                      String nmnameS = "";
                      String nssnS = "";
                      //get raw values from Vector
                      nlnameS = uV.elementAt(0).toString();
                      nfnameS = uV.elementAt(1).toString();
                      nmnameS = uV.elementAt(2).toString();
                      nssnS = uV.elementAt(3).toString();
                      //default null values
                      if (nlnameS == null) {
                        nlnameS = "";
                      }
                      nlnameS = nlnameS.trim();
                      if (nfnameS == null) {
                        nfnameS = "";
                      }
                      nfnameS = nfnameS.trim();
                      if (nmnameS == null) {
                        nmnameS = "";
                      }
                      nmnameS = nmnameS.trim();
                      if (nssnS == null) {
                        nssnS = "";
                      }
                      nssnS = nssnS.trim();
                      //if both the Vector entry and the resultset entries match,
                      //do not readd
                      if (!(nlnameS.equals(lastlnameS) &&
                            nfnameS.equals(lastfnameS) &&
                            nmnameS.equals(lastmnameS) &&
                            nssnS.equals(lastssnS))) {
                        addlastBool = true;
                      }
                      else { //the last added Vector entry matches the last resultset record
                        addlastBool = false;
                      }
                    }
                    //add the previous record to empsV
                    Vector colsV = new Vector(1, 1);
                    // When addlastBool is true the previous row is added first, so each reported
                    // group starts with the row it was compared against.
                    if (addlastBool) {
                      colsV.addElement(lastlnameS);
                      colsV.addElement(lastfnameS);
                      colsV.addElement(lastmnameS);
                      colsV.addElement(lastssnS);
                      colsV.addElement(lastidS);
                      colsV.addElement(lastoldidS);
                      colsV.addElement(lastempcodeS);
                      colsV.addElement(lastschS);
                      empsV.addElement(colsV);
                    }

                    // The current row is always added once a name mismatch is found, in heading
                    // order so the model's getValueAt column index lines up.
                    colsV = new Vector(1, 1);
                    //add current record
                    colsV.addElement(lnameS);
                    colsV.addElement(fnameS);
                    colsV.addElement(mnameS);
                    colsV.addElement(ssnS);
                    colsV.addElement(idS);
                    colsV.addElement(oldidS);
                    colsV.addElement(empcodeS);
                    colsV.addElement(schS);
                    empsV.addElement(colsV);

                    colsV = null;

                  } //else the names differ
                } //end if same ssn
              }
              // The current row becomes the previous row for the next comparison, whether or not
              // it was reported.
              lastssnS = ssnS;
              lastlnameS = lnameS;
              lastfnameS = fnameS;
              lastmnameS = mnameS;
              lastidS = idS;
              lastoldidS = oldidS;
              lastempcodeS = empcodeS;
              lastschS = schS;

            }
            while (blocksselRS.next());
            //remove the wait message from view
            try {
              dm.setVisible(false);
              dm = null;
            }
            catch (Exception closedm) {}
            // Shows the collected rows, or an empty table and a message when no SSN had differing
            // names.
            if (empsV != null && empsV.size() > 0) {
              createDupTable(empsV);
            }
            else {
              // The table is reset to blank so rows from an earlier audit do not stay on screen
              // after a run that found nothing.
              createblanktable();
              new showDialog(getContentPane(),
                             "NO DUPLICATE SOCIAL SECURITY NUMBERS FOUND",
                             true);
            }
          } //end of try
          catch (Exception procblks) {
            // A failure while reading rows hides the wait message and reports the error; the table
            // keeps what it showed before.
            try {
              dm.setVisible(false);
              dm = null;
            }
            catch (Exception closedm) {}
            System.out.println("in method 'realignblkstomsched', exception procblks is:  " +
                               procblks);
            new showDialog(getContentPane(),
                           "Problem performing the audit.\n\n" +
                           "ERROR:\n\n" +
                           procblks.toString(), true);
          } //end of catch
        } //end if the resultset contains records
        else { //the resultset is empty
          // Reached when the query returned no rows: reports it, closes the statement, signals
          // stop and returns.
          try {
            dm.setVisible(false);
            dm = null;
          }
          catch (Exception closedm) {}
          new showDialog(getContentPane(),
                         "No employee records were found.\n",
                         true);
          try {
            blockselPS.close();
            blockselPS = null;
          }
          catch (Exception closeps) {}
          stopalignment();
          return;
        }
        // The statement is closed only after all rows have been read, on the normal path.
        try {
          blockselPS.close();
          blockselPS = null;
        }
        catch (Exception closeps) {}
      } //end of try
      catch (Exception realignblk) {
        System.out.println("in method 'realignblkstomsched', exception realignblk is:  " +
                           realignblk);
        new showDialog(getContentPane(),
                       "Problem auditing the ssns.\n\n" +
                       "ERROR:\n\n" +
                       realignblk.toString(), true);
      }
      // Hides the wait message again for every path that reaches here; if dm was already nulled
      // the NullPointerException is caught and ignored.
      try {
        dm.setVisible(false);
        dm = null;
      }
      catch (Exception closedm) {}
      try {
        // Nulls dupTThread so the field no longer refers to this finished thread, then repaints
        // the frame to show the new table.
        stopalignment();
        thisFrame.repaint();
      }
      catch (Exception stopalignthread) {
        System.out.println("****** exception stopalignthread is:  " +
                           stopalignthread);
      }
    } //end of run()
  } //end of class dupssnThread

  /********************************************************
   * getVersion - return the version number of this class
   ********************************************************/
  String getVersion() {
    // Returns the fixed version text shown in the frame title.
    return ("v" + "1201040800" + " QRS");
  }

  /**
   * Read-only model over a Vector of row Vectors, with the row and column counts fixed when it is
   * built.
   */
  class empsubDupSsnAuditTblModel
    extends AbstractTableModel {
    public empsubDupSsnAuditTblModel(Vector dataSource, Vector headers,
                                     int numTableRows, int numTableCols) {
      // Keeps a reference to the caller's row Vector rather than copying it.
      rows = dataSource;
      headerNames = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }

    /**
     * Both branches return false, so no cell can be edited.
     */
    public boolean isCellEditable(int row, int col) {
      if (col == 0) {
        return false;
      }
      else {
        return false;
      }
    }

    /**
     * Returns the count passed in at construction, not rows.size(), so rows added later are not
     * shown.
     */
    public int getRowCount() {
      return numRowsI;
    }

    public int getColumnCount() {
      return numColsI;
    }

    /**
     * row is an index into the model's row Vector and col an index into that row, so every row
     * must hold at least getColumnCount() values.
     */
    public Object getValueAt(int row, int col) {
      return ( (Vector) rows.elementAt(row)).elementAt(col);
    }

    /**
     * Edits are ignored; the model never changes after construction.
     */
    public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
    }

    public Class getColumnClass(int col) {
      return Object.class;
    }

    /**
     * Names come from this switch in the same order as headsV; any column past 7 falls through to
     * null.
     */
    public String getColumnName(int col) {
      switch (col) {
        case 0: {
          return ("LNAME");
        }
        case 1: {
          return ("FNAME");
        }
        case 2: {
          return ("MIDNAME");
        }
        case 3: {
          return ("SSN");
        }
        case 4: {
          return ("ID");
        }
        case 5: {
          return ("OLD ID");
        }
        case 6: {
          return ("ECODE");
        }
        case 7: {
          return ("SCH");
        }
      }
      // Reached only for column numbers outside 0 to 7.
      return null;
    }

    /**
     * Both Vectors are replaced by the constructor's arguments, so their initial values are never
     * read.
     */
    Vector rows = new Vector(1, 1);
    Vector headerNames = new Vector(1, 1);
    int numRowsI;
    int numColsI;
  }
}
