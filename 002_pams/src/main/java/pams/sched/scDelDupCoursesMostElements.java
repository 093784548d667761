/*
 * Deletes duplicate course master records for one school district after a permission check and a
 * confirmation. The constructor resolves the district and access level and builds a small window
 * whose OK button calls start(), which runs run() on a new thread. run() first deletes non-700
 * courses whose district-specific key matches a school 700 course. It then sorts the remaining
 * rows twice, first the non-700 rows and then the school 700 rows, and keeps only the last row of
 * each run of adjacent rows with equal key fields. Every deletion goes through deleteByRecnum, the
 * inner progress dialog shows how far each pass has got, and stop() tears that dialog down.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.ToolTipManager;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSLabel;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame is its own Runnable, so start() can run the deletion passes in run() on a separate
 * thread while the window stays open.
 */
public class scDelDupCoursesMostElements extends JFrame implements Runnable {
  
  /**
   * Guards the update that sets coschool to '700' between the non-700 pass and the school 700
   * pass; the catch blocks of the deletion passes set it to false.
   */
  boolean setSchNumbersTo700Bool = false;
  /**
   * Guards the pass that deletes duplicates among non-700 rows. An exception that escapes the
   * match-against-700 pass sets it to false, so that pass is skipped.
   */
  boolean delNon700DupsBool = true;
  /**
   * Guards the final pass, which groups and deletes duplicates among school 700 rows.
   */
  boolean del700DupsBool = true;
  
  /**
   * Runs every query, update and prepared delete. It stays null if the constructor fails to build
   * it, and run() then fails at its first query and reports that failure through its outer catch.
   */
  DataLink dlink = null;
  
  /**
   * District codes compared with schoolDistrictS to pick the first query, the key fields and the
   * grouping rule. For a district not listed here the first query string stays empty and the
   * grouping passes use their default comparisons.
   */
  String natchitoches = "035";
  String lafayetteDistS =        "028";
  String sttammanyDistS =        "052";
  String calcasieuDistS =        "010";
  String terreboneDistS =        "055";
  String concordiaDistS =        "015";
  String lafourcheDistS =        "029";
  String sthelenaDistS =         "046";
  
  /**
   * This is the application-wide shared instance, so the delays set in jbInit apply to tooltips
   * everywhere, not just in this window.
   */
  ToolTipManager toolTipManager =  ToolTipManager.sharedInstance();
  
  showDialog myDialog;
  
  /**
   * topPanel holds a blank label, midPanel gets no components, and mainbuttonPanel holds the three
   * buttons in one row.
   */
  JPanel topPanel = new JPanel(new GridLayout(1,1));
  JPanel midPanel = new JPanel(new GridLayout(2,1));
  JPanel mainPanel = new JPanel(new BorderLayout());
  JPanel mainbuttonPanel = new JPanel(new GridLayout(1,4));
  Color yellow =        new Color(250,251,206);
  Color ltBlueC =       new Color(200,250,250);
  miscButton  okB =     new miscButton("OK");
  miscButton  cancelB = new miscButton("CANCEL");
  miscButton  termsB = new miscButton("TERMS");
  
  /**
   * Set to this frame at the end of the constructor. The listeners and run() use it as the parent
   * for dialogs, and the close handlers clear it.
   */
  JFrame thisFrame;
  /**
   * Background colour for this frame's panels and for the permission-denied window.
   */
  Color panelbg =     new Color(102,153,153);
  
  /**
   * District code, trimmed. Every query restricts codistrict to this value, and it picks the
   * district branch at each step of run().
   */
  String schoolDistrictS = "";
  Master master;
  ResultSet CentralQuery;
  
  /**
   * Thread created by start(). stop() only drops this reference; it does not halt the thread.
   */
  Thread myThread;
  /**
   * The current progress dialog. run() assigns a new one for each pass, and stop() hides and
   * disposes whichever one is current.
   */
  progress pBar;
  
  /**
   * Static, so the value set by the last constructed instance is seen by every instance. It is set
   * to true when master.pk requires the secadd check.
   */
  public static boolean hasKP =                   false;
  /**
   * Access level, also static. Only "RW" lets OK start the deletion, and it is set to "RW"
   * directly when no check is required.
   */
  public static String Permit =                   "";

  /**
   * Resolves the district and the access level, then builds the window. The order matters: the
   * permission check can replace schoolDistrictS, so the empty-district test comes after it, and
   * jbInit runs only when both checks pass.
   */
  public scDelDupCoursesMostElements(Master m) {
    try {

      master =                m;
      schoolDistrictS = master.getDistrict();
      // A null district becomes empty so that trim cannot throw; an empty value is rejected
      // further down.
      if (schoolDistrictS == null) schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();
      // Only when master.pk is "Y", in any case, does secadd decide the access level and the
      // district. Its passType becomes Permit and its schoolDistrictS replaces the value taken
      // from master; otherwise the else branch grants "RW".
      if (master.pk.equalsIgnoreCase("Y")) {
        hasKP =  true;
        secadd thisAdd = new secadd(master, "Maintenance", "Delete duplicate courses MOST ELEMENTS");
        Permit = thisAdd.passType;
        schoolDistrictS = thisAdd.schoolDistrictS;
        // Any access level other than "RW" shows a denial window and returns before setVisible, so
        // this frame is never shown. Closing the denial window clears and disposes the hidden
        // frame.
        if (!Permit.equals("RW")) {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1,1));
          tempCon.setBackground(panelbg);
          PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
          tempCon.add(WarningMessage);
          messWindow.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
              closeAll();
              thisFrame = null;
              setVisible(false);
              dispose();
            }
          }
          );
          messWindow.setBounds(150,250,500,50);
          messWindow.show();

          return;
        }
      }
      else {
        Permit = "RW";
      } // if kp
      
      // A failure here is only printed. dlink stays null, and the first query in run() then throws
      // into its outer catch.
      try {
        dlink = new DataLink(master);
      }
      catch (Exception setdl) {
        setdl.printStackTrace();
      }
      
      // The null and trim guard is repeated because schoolDistrictS may have been reassigned from
      // the secadd object above.
      if (schoolDistrictS == null) schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();
      // Without a district no query can be restricted, so the frame shows a message, clears its
      // fields and disposes itself before any UI is built.
      if (schoolDistrictS.equals("")) {
        try {
          new showDialog(getContentPane(), "No district number was found.  Unable to continue.", true);
        }
        catch (Exception disterr) {
          disterr.printStackTrace();
        }
        // closeAll nulls schoolDistrictS and the UI fields, but not thisFrame, which is why it is
        // cleared on the next line.
        closeAll();
        thisFrame = null;
        setVisible(false);
        dispose();
        return;
      }
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // This is reached on the normal path and after a caught setup exception, but not after either
    // early return above.
    setVisible(true);
    setSize(new Dimension(400, 250));
    setTitle("Delete Duplicate Course Records   Prog:  scDelDupCoursesMostElements.java    "+ getVersion());
    thisFrame = this;
    // Closing the main window clears fields through closeAll. thisFrame can still be used
    // afterwards because closeAll leaves it set; it is nulled last.
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        closeAll();
        thisFrame.setVisible(false);
        thisFrame.dispose();
        thisFrame = null;
      }
    });
  } //  end of constructor
  
  /**
   * Sets the tooltip timings, panel colours and button listeners, then stacks the panels: top in
   * the north, mid in the center and the buttons in the south.
   */
  private void jbInit() throws Exception {
    // The delays are in milliseconds: tooltips appear after 1000, are dismissed after 15000, and
    // use a 3000 reshow delay.
    toolTipManager.setInitialDelay(1000);
    toolTipManager.setDismissDelay(15000);
    toolTipManager.setReshowDelay(3000);
    getContentPane().setBackground(panelbg);
    mainPanel.setBackground(panelbg);
    topPanel.setBackground(panelbg);
    midPanel.setBackground(panelbg);
    mainbuttonPanel.setBackground(panelbg);
    cancelB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelB_actionPerformed(e);
      }
    });
    okB.setToolTipText("Click to fix courses file");
    okB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Permit is checked again at click time. With "RW", start() runs run() on a new thread;
        // otherwise a dialog is shown and the window closes.
        if (Permit.equals("RW")) {
          start();
        }
        else {
          myDialog = new showDialog(thisFrame.getContentPane(), "You are NOT authorized to delete courses\n" + "Contact your system administrator", true);
          closeAll();
          thisFrame = null;
          setVisible(false);
          dispose();
        }
      }
    });
    termsB.setToolTipText("Click to show JPAMS terms of use");
    termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          
          new miscDoTerms();
          
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception termsEx) {
          myDialog = new showDialog(thisFrame.getContentPane(), "Unable to process the terms", true);
        
          System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
    });
    getContentPane().add(mainPanel, BorderLayout.CENTER);
    okB.setBounds(59,150,100,20);
    mainbuttonPanel.add(okB);
    cancelB.setBounds(175,150,100,20);
    mainbuttonPanel.add(cancelB);
    termsB.setBounds(420,150,100,20);
    mainbuttonPanel.add(termsB);
    topPanel.add(new JLabel(""));
    mainPanel.add(topPanel, BorderLayout.NORTH);
    mainPanel.add(midPanel, BorderLayout.CENTER);
    mainPanel.add(mainbuttonPanel, BorderLayout.SOUTH);
  } // end of the 'jbInit()' method
  
  /**
   * Closes without deleting anything: clears the fields, then hides and disposes the frame.
   */
  void cancelB_actionPerformed(ActionEvent e) {
    closeAll();
    thisFrame = null;
    setVisible(false);
    dispose();
  }
  
  /**
   * Body of the worker thread started by start(). The steps are: confirm; run the district query;
   * collect the school 700 keys; delete matching non-700 rows; group and delete non-700
   * duplicates; group and delete school 700 duplicates; vacuum; report the three counts. Early
   * exits and the normal end both call stop().
   */
  public void run() {
    try {
      int spaceLocI = -1;
      int confI =     -1;
      String confMsg = "";
      
      confMsg = confMsg + "Are you sure you wish to delete the duplicate to "+
      "school 700" + " \n"+
      "course master records for your district " + schoolDistrictS +" ?";
      
      // The dialog offers OK and Cancel. JOptionPane.OK_OPTION and YES_OPTION are both 0, so this
      // test continues only on OK; Cancel or closing the dialog stops with nothing deleted.
      confI = JOptionPane.showConfirmDialog(thisFrame, confMsg, "Delete Confirmation", JOptionPane.OK_CANCEL_OPTION);
      
      if (confI != JOptionPane.YES_OPTION) {
        myDialog = new showDialog(thisFrame.getContentPane(), "No course records were deleted", true);
        stop();
        return;
      } // if user does not want to continue
      
      String seleQueryS;
      seleQueryS = "";
      ResultSet courseRS;
      
      // Each district gets its own column list and sort order. The CASE expressions turn nulls
      // into '', so a null compares and sorts like an empty value. In PostgreSQL, which the vacuum
      // statement below targets, a bare name in ORDER BY refers to the output column, so the sort
      // uses the converted values.
      if (schoolDistrictS.equals(lafayetteDistS) ||
          schoolDistrictS.equals(natchitoches)) {
        // Under SQL null rules a null cochar9 also fails NOT LIKE, so rows with a null cochar9 are
        // left out as well as those holding a comma.
        seleQueryS = "select "+
                             "recnum, cocorlocal,cogdfrom, "+
                             "cocredit, "+
                             "case when cocomm is null then '' else cocomm end as cocomm,"+
                             "coschool, "+
                             "case when costd is null then '' else costd end as costd, "+
                             "case when cosemesters is null then '' else cosemesters end as cosemesters,"+
                             "case when coperiods is null then '' else coperiods end as coperiods,"+
                             "case when cocorcode is null then '' else cocorcode end as cocorcode,"+
                             "case when cocorlocalnum is null then '' else cocorlocalnum end as cocorlocalnum,"+ // cocorlocalnum
                             "cogroup, cochar9 "+
                             "from "+
                             "courses "+
                             "where "+
                             "codistrict='" + schoolDistrictS + "' "+
                             "and cochar9 not like '%,%' "+ // skip records whose cochar9 holds a list
                             "order by cogdfrom,cocorlocal,cocredit,cocomm desc,costd,cosemesters,"+
                             "coperiods,cocorcode,cocorlocalnum,cogroup";
      } // if lafayette   
      else if (schoolDistrictS.equals(sttammanyDistS)) {
        // Adds coprereq1 to the columns and has no cochar filter. Only seven of the fields feed
        // the key built for this district below.
        seleQueryS = "select "+
                             "recnum, cocorlocal,cogdfrom, "+
                             "cocredit, "+
                             "case when cocomm is null then '' else cocomm end as cocomm,"+ // cocomm
                             "coschool, "+
                             "case when costd is null then '' else costd end as costd, "+ // costd
                             "case when cosemesters is null then '' else cosemesters end as cosemesters,"+ // cosemesters
                             "case when coperiods is null then '' else coperiods end as coperiods,"+ // coperiods
                             "case when cocorcode is null then '' else cocorcode end as cocorcode,"+ // cocorcode
                             "case when cocorlocalnum is null then '' else cocorlocalnum end as cocorlocalnum" // cocorlocalnum
                             +",coprereq1,cogroup "+
                             "from "+
                             "courses "+
                             "where "+
                             "codistrict='" + schoolDistrictS + "' "+
                             "order by cogdfrom,cocorlocal,cocredit,cocomm desc,costd,cosemesters,"+
                             "coperiods,cocorcode,cocorlocalnum,coprereq1,cogroup";
      } // if st tammany
      else if (schoolDistrictS.equals(calcasieuDistS)) {
        // Its key below adds cocorcode to the seven fields used for the sttammanyDistS branch, and
        // the sort here ends at cocorcode.
        seleQueryS = "select "+
                             "recnum, cocorlocal,cogdfrom, "+
                            "cocredit, "+
                            "case when cocomm is null then '' else cocomm end as cocomm,"+ // cocomm
                             "coschool, "+
                             "case when costd is null then '' else costd end as costd, "+ // costd
                             "case when cosemesters is null then '' else cosemesters end as cosemesters,"+ // cosemesters
                             "case when coperiods is null then '' else coperiods end as coperiods,"+
                             "case when cocorcode is null then '' else cocorcode end as cocorcode, "+
                             "case when cocorlocalnum is null then '' else cocorlocalnum end as cocorlocalnum" // cocorlocalnum
                             +",coprereq1,cogroup "+
                             "from "+
                             "courses "+
                             "where "+
                             "codistrict='" + schoolDistrictS + "' "+
                             "order by cogdfrom,cocorlocal,cocredit,cocomm desc,costd,cosemesters,"+
                             "coperiods,cocorcode"; 
      } // else if calcasieu
      else if (schoolDistrictS.equals(terreboneDistS)) {
        // The terreboneDistS and concordiaDistS queries are identical. The two districts differ
        // only in the key fields used in Java: six fields here, two for concordiaDistS.
        seleQueryS = "select "+
                            "recnum, cocorlocal,cogdfrom, "+
                            "cocredit, "+
                            "case when cocomm is null then '' else cocomm end as cocomm,"+ // cocomm
                            "coschool, "+
                            "case when costd is null then '' else costd end as costd, "+ // costd
                            "case when cosemesters is null then '' else cosemesters end as cosemesters,"+ // cosemesters
                            "case when coperiods is null then '' else coperiods end as coperiods, " +
                            "case when cocorcode is null then '' else cocorcode end as cocorcode, "+
                            "case when cocorlocalnum is null then '' else cocorlocalnum end as cocorlocalnum" // cocorlocalnum
                            +",coprereq1,cogroup "+
                            "from "+
                            "courses "+
                            "where "+
                            "codistrict='" + schoolDistrictS + "' "+
                            "order by cogdfrom,cocorlocal,cocredit,cocomm desc,cosemesters,"+
                            "coperiods";
      } // else if terrebone
      else if (schoolDistrictS.equals(concordiaDistS)) {
        seleQueryS = "select "+
                            "recnum, cocorlocal,cogdfrom, "+
                            "cocredit, "+
                            "case when cocomm is null then '' else cocomm end as cocomm,"+ // cocomm
                            "coschool, "+
                            "case when costd is null then '' else costd end as costd, "+ // costd
                            "case when cosemesters is null then '' else cosemesters end as cosemesters,"+ // cosemesters
                            "case when coperiods is null then '' else coperiods end as coperiods, " +
                            "case when cocorcode is null then '' else cocorcode end as cocorcode, "+
                            "case when cocorlocalnum is null then '' else cocorlocalnum end as cocorlocalnum" // cocorlocalnum
                            +",coprereq1,cogroup "+
                            "from "+
                            "courses "+
                            "where "+
                            "codistrict='" + schoolDistrictS + "' "+
                            "order by cogdfrom,cocorlocal,cocredit,cocomm desc,cosemesters,"+
                            "coperiods";
      } // else if concordia
      else if (schoolDistrictS.equals(lafourcheDistS)) {
        // The key for this district uses five fields (cogdfrom, cocorlocal, cocredit, cocomm and
        // cosemesters), matching this sort order.
        seleQueryS = "select "+
                             "recnum, cocorlocal,cogdfrom, "+
                            "cocredit, "+
                            "case when cocomm is null then '' else cocomm end as cocomm,"+ // cocomm
                             "coschool, "+
                             "case when costd is null then '' else costd end as costd, "+ // costd
                             "case when cosemesters is null then '' else cosemesters end as cosemesters, "+ // cosemesters
                             "case when coperiods is null then '' else coperiods end as coperiods, " +
                             "case when cocorcode is null then '' else cocorcode end as cocorcode, "+
                             "case when cocorlocalnum is null then '' else cocorlocalnum end as cocorlocalnum" // cocorlocalnum
                             +",coprereq1,cogroup "+
                             "from "+
                             "courses "+
                             "where "+
                             "codistrict='" + schoolDistrictS + "' "+
                             "order by cogdfrom,cocorlocal,cocredit,cocomm desc,cosemesters";
      } // else if la fourche
      else if (schoolDistrictS.equals(sthelenaDistS)) {
        // Sorted by school first, to match a key that begins with coschool. A null cochar4 also
        // fails NOT LIKE under SQL null rules, so those rows are excluded too.
        seleQueryS = "select "+
                             "recnum, cocorlocal,cogdfrom, "+
                            "cocredit, "+
                            "case when cocomm is null then '' else cocomm end as cocomm,"+ // cocomm
                             "coschool, "+
                             "case when costd is null then '' else costd end as costd, "+ // costd
                             "case when cosemesters is null then '' else cosemesters end as cosemesters, "+ // cosemesters
                             "case when coperiods is null then '' else coperiods end as coperiods, " +
                             "case when cocorcode is null then '' else cocorcode end as cocorcode, "+
                             "case when cocorlocalnum is null then '' else cocorlocalnum end as cocorlocalnum" // cocorlocalnum
                             +",coprereq1,cogroup, cochar9, cochar4 "+
                             "from "+
                             "courses "+
                             "where "+
                             "codistrict='" + schoolDistrictS + "' "+
                             "and cochar4 not like '%,%' "+ // skip records whose cochar4 holds a list
                             "order by "+
                             "coschool,cogdfrom,cocorlocal,cocredit";

      } // else if st helena
      System.out.println("seleQueryS is:  "+ seleQueryS);
      // A null result set is treated as no records. An empty one is caught below when first()
      // returns false.
      courseRS = dlink.executeQuery(seleQueryS, false);
      if (courseRS == null) {
        String msg = "No course records were found matching your criteria."+ "\n";
        myDialog = new showDialog(getContentPane(), msg, true);
        stop();
        return;
      }
      try {
        // first() needs a scrollable result set. If it throws, nothing has been deleted yet and
        // the thread stops here.
        if (!courseRS.first()) {
          myDialog = new showDialog(getContentPane(), "No course records were selected for your input"+ "\n\n" +"No course records were deleted", true);
          stop();
          return;
        }
      }
      
      catch (Exception goFirstCrsEx) {
          
        System.out.println("in 'run()', exception goFirstCrsEx is:  "+ goFirstCrsEx);
        System.out.println("unable to check for a single record in results of course fetch query");
        myDialog = new showDialog(getContentPane(), "Unable to check for course records"+ "\n\n" +"No records were deleted.", true);
        stop();
        return;
        
      }
    
      // The last* values hold the previous row's fields during the two grouping passes; the
      // unprefixed ones hold the current row in every pass.
      String lastcorlocalS =    "";
      String lastgdfromS =      "";
      String lastcreditS =      "";
      String lastcommS =        "";
      String lastrecnumS =      "";
      String lastcoschoolS =    "";
      String laststdS =         "";
      String lastsemS =         "";
      String lastpdS =          "";
      String laststcodeS =      "";
      String lastlocnumS =      "";
      String lastptyS =         "";
      String lastgrpS =         "";
      String corlocalS =        "";
      String gdfromS =          "";
      String creditS =          "";
      String commS =            "";
      String currrecnumS =      "";
      String coschoolS =        "";
      String stdS =             "";
      String semS =             "";
      String pdS =              "";
      String stcodeS =          "";
      String locnumS =          "";
      String ptyS =             "";
      String grpS =             "";
      String cochar9S =         "";
      String lastcochar9S =     "";
      String cochar4S =         "";
      String lastcochar4S =     "";
      
      int recnumI =           0;
      int delResultsI =       0;
      int numDeletedI =       0;
      int currRecI =          0;
      int totalCrsRecsI =     0;
    
      // Holds the key string of every school 700 row from the first query. It is filled in pass 1
      // and tested with contains in pass 2; contains uses String.equals, so keys match only when
      // they are exactly equal, case included.
      Vector sevenHundredCoursesV = new Vector(1,1);
    
      Map uniqueElementMap =      new HashMap();
    
      Map courseRecMap =          new HashMap();
    
      // Pass 1 reads only school 700 rows. Each one adds a concatenated key whose fields depend on
      // the district.
      try {
        do {
          
          // Every field is reset first, so a row that is skipped or fails a read cannot reuse
          // values from the previous row.
          corlocalS =        "";
          gdfromS =          "";
          creditS =          "";
          commS =            "";
          currrecnumS =      "";
          coschoolS =        "";
          stdS =             "";
          semS =             "";
          pdS =              "";
          stcodeS =          "";
          locnumS =          "";
          ptyS =             "";
          grpS =             "";
          cochar9S =         "";
          cochar4S =         "";
          
          coschoolS = courseRS.getString("coschool");
          if (coschoolS == null) coschoolS = "";
          coschoolS = coschoolS.trim();
          // School numbers are left-padded with zeros to three characters, so "7" becomes "007"
          // and "70" becomes "070". Only a value that is exactly "700" after padding counts as
          // school 700.
          if (coschoolS.length() < 3) {
            do {
              coschoolS = "0"+ coschoolS;
            }
            while (coschoolS.length()<3);
          }
        
          if (coschoolS.equals("700")) {
            currrecnumS = courseRS.getString("recnum");
            if (currrecnumS == null) currrecnumS = "";
            currrecnumS = currrecnumS.trim();
        
            corlocalS = courseRS.getString("cocorlocal");
            if (corlocalS == null) corlocalS = "";
            corlocalS = corlocalS.trim();
        
            gdfromS = courseRS.getString("cogdfrom");
            if (gdfromS == null) gdfromS = "";
            gdfromS = gdfromS.trim();
            
            creditS = courseRS.getString("cocredit");
            if (creditS == null) creditS = "";
            creditS = creditS.trim();
            // A null or blank credit reads as "0", so it produces the same key as a credit stored
            // as "0".
            if (creditS.equals("")) creditS = "0";
            
            commS = courseRS.getString("cocomm");
            if (commS == null) commS = "";
            commS = commS.trim();
            
            stdS = courseRS.getString("costd");
            if (stdS == null) stdS = "";
            stdS = stdS.trim();
            
            semS = courseRS.getString("cosemesters");
            if (semS == null) semS = "";
            semS = semS.trim();
            
            pdS = courseRS.getString("coperiods");
            if (pdS == null) pdS = "";
            pdS = pdS.trim();
          
            stcodeS = courseRS.getString("cocorcode");
            if (stcodeS == null) stcodeS = "";
            stcodeS = stcodeS.trim();
            
            locnumS = courseRS.getString("cocorlocalnum");
            if (locnumS == null) locnumS = "";
            locnumS = locnumS.trim();
            
            grpS = courseRS.getString("cogroup");
            if (grpS == null) grpS = "";
            grpS = grpS.trim();
            
            // cochar9 and cochar4 are selected only by some district queries. When a column is
            // absent the read fails, optColumn prints the error, and the reset empty value is
            // kept.
            cochar9S = optColumn(courseRS, "cochar9", cochar9S);
            
            cochar4S = optColumn(courseRS, "cochar4", cochar4S);
    
            // ptyS is never read from the result set. It is set to "0" here and only takes part in
            // the default comparisons of the grouping passes.
            if (ptyS.equals("")) ptyS = "0";
            
            // Key fields per district, concatenated without separators. For example, a
            // concordiaDistS row with cogdfrom "09" and cocorlocal "ENG1" gives the key "09ENG1".
            if (schoolDistrictS.equals(lafayetteDistS) ||
                schoolDistrictS.equals(natchitoches)) {
              sevenHundredCoursesV.addElement(gdfromS + corlocalS + creditS + commS + stdS + semS + pdS + stcodeS + locnumS + grpS);
            }
            else if (schoolDistrictS.equals(sttammanyDistS)) {
              sevenHundredCoursesV.addElement(gdfromS + corlocalS + creditS + commS + stdS + semS + pdS);
            }
            else if (schoolDistrictS.equals(calcasieuDistS)) {
              sevenHundredCoursesV.addElement(gdfromS + corlocalS + creditS + commS + stdS + semS + pdS + stcodeS);
            }
            else if (schoolDistrictS.equals(terreboneDistS)) {
              sevenHundredCoursesV.addElement(gdfromS + corlocalS + creditS + commS + semS + pdS);
            }
            else if (schoolDistrictS.equals(concordiaDistS)) {
              sevenHundredCoursesV.addElement(gdfromS + corlocalS);
            }
            else if (schoolDistrictS.equals(lafourcheDistS)) {
              sevenHundredCoursesV.addElement(gdfromS + corlocalS + creditS + commS + semS);
            }
            else if (schoolDistrictS.equals(sthelenaDistS)) {
              // key includes the school number, no comment field
              sevenHundredCoursesV.addElement(coschoolS + gdfromS + corlocalS + creditS);
            }

          } // end if got level 700
        }
        while (courseRS.next());
      }
      catch (Exception b700) {
        // A read failure in pass 1 stops the run before any row is deleted.
        b700.printStackTrace();
        stop();
        return;
      }
    
      try {
        // last() followed by getRow() gives the row count of the whole first query, school 700
        // rows included. That count becomes the progress bar maximum; if the call fails the count
        // is 0.
        courseRS.last();
        totalCrsRecsI = courseRS.getRow();
      }
      catch (Exception ttlCntEx) {  
        
        System.out.println("Exception ttlCntEx is:  "+ ttlCntEx);
        System.out.println("Unable to get the total number of course records selected");
        totalCrsRecsI = 0;
      }
    
      pBar = new progress(thisFrame, "Processing  "+ String.valueOf(totalCrsRecsI) +"  course records ", totalCrsRecsI, "0");
      pBar.setVisible(true);
      pBar.repaint();
      // Closing the progress window calls stop(), which disposes the dialog but does not halt this
      // thread, so the passes keep running.
      pBar.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          stop();
        } //  window closing method
      }); //  the window listener for the 'pBar'
  
      
      try {
        // Rewinds to the first row, because pass 2 reuses the result set that pass 1 just read to
        // the end.
        courseRS.first();
      }
      catch (Exception goFirstEx) {
        
        System.out.println("Exception goFirstEx is:  "+ goFirstEx);
        System.out.println("Unable to go to the first course record selected");
  
        stop();
        return;
      }
  
      // Pass 2 deletes each non-700 row whose key, built as in pass 1, is in the school 700 key
      // set. The test is by membership, so the order of rows does not affect which rows are
      // deleted.
      try {
        do {
          currRecI++;  // keep track of the current record number for progress bar
          
          try {
            // Progress updates are best effort; a failure is printed and the pass continues.
            pBar.bar.setValue(currRecI);
            pBar.label.setText("Current Record:  " + String.valueOf(currRecI));
            pBar.repaint();
          }
          catch (Exception pbarEx) {            
            
            System.out.println("Exception pbarEx is:  "+ pbarEx);
            System.out.println("Unable to continually update the progress bar");
          }
      
          coschoolS = courseRS.getString("coschool");
          if (coschoolS == null) coschoolS = "";
          coschoolS = coschoolS.trim();
          // Padding is repeated so that the 700 test here matches the one in pass 1.
          if (coschoolS.length() < 3) {
            do {
              coschoolS = "0"+ coschoolS;
            }
            while (coschoolS.length()<3);
          }
          
          if (!coschoolS.equals("700")) {
          
            currrecnumS = courseRS.getString("recnum");
            if (currrecnumS == null) currrecnumS = "";
            currrecnumS = currrecnumS.trim();
          
            corlocalS = courseRS.getString("cocorlocal");
            if (corlocalS == null) corlocalS = "";
            corlocalS = corlocalS.trim();
          
            gdfromS = courseRS.getString("cogdfrom");
            if (gdfromS == null) gdfromS = "";
            gdfromS = gdfromS.trim();
          
            creditS = courseRS.getString("cocredit");
            if (creditS == null) creditS = "";
            creditS = creditS.trim();
            if (creditS.equals("")) creditS = "0";
          
            commS = courseRS.getString("cocomm");
            if (commS == null) commS = "";
            commS = commS.trim();
          
            stdS = courseRS.getString("costd");
            if (stdS == null) stdS = "";
            stdS = stdS.trim();
          
            semS = courseRS.getString("cosemesters");
            if (semS == null) semS = "";
            semS = semS.trim();
          
            pdS = courseRS.getString("coperiods");
            if (pdS == null) pdS = "";
            pdS = pdS.trim();
            
            stcodeS = courseRS.getString("cocorcode");
            if (stcodeS == null) stcodeS = "";
            stcodeS = stcodeS.trim();
            
            locnumS = courseRS.getString("cocorlocalnum");
            if (locnumS == null) locnumS = "";
            locnumS = locnumS.trim();
             
            if (ptyS.equals("")) ptyS = "0";

            grpS = courseRS.getString("cogroup");
            if (grpS == null) grpS = "";
            grpS = grpS.trim();
            
            cochar9S = optColumn(courseRS, "cochar9", cochar9S);
            
            cochar4S = optColumn(courseRS, "cochar4", cochar4S);
            
            // For lafayetteDistS and natchitoches, a row whose cochar9 contains a comma is kept
            // even when its key matches.
            if (schoolDistrictS.equals(lafayetteDistS) ||
                schoolDistrictS.equals(natchitoches)) {
              if (sevenHundredCoursesV.contains(gdfromS + corlocalS + creditS + commS + stdS + semS + pdS + stcodeS + locnumS + grpS) &&
              !cochar9S.contains(",")) {
                try {
                // A delete or parse failure inside this try is printed, and the loop moves on to
                // the next row.
                numDeletedI+= deleteByRecnum(Integer.parseInt(currrecnumS));
                }
                catch (Exception delrec) {
                  delrec.printStackTrace();
                }
              } // if contains
            }
            else if (schoolDistrictS.equals(sttammanyDistS)) {
              if (sevenHundredCoursesV.contains(gdfromS + corlocalS + creditS + commS + stdS + semS + pdS)) {
                // This branch and others without their own try do not catch a parse failure. A
                // recnum that is not a number throws out of the loop into the catch below, which
                // ends pass 2 and switches off pass 3.
                numDeletedI+= deleteByRecnum(Integer.parseInt(currrecnumS));
              } // if contains
            }
            else if (schoolDistrictS.equals(calcasieuDistS)) {
              if (sevenHundredCoursesV.contains(gdfromS + corlocalS + creditS + commS + stdS + semS + pdS + stcodeS)) {
                try {
                numDeletedI+= deleteByRecnum(Integer.parseInt(currrecnumS));
                }
                catch (Exception delrec) {
                  delrec.printStackTrace();
                }
              } // if contains
            }
            else if (schoolDistrictS.equals(terreboneDistS)) {
              if (sevenHundredCoursesV.contains(gdfromS + corlocalS + creditS + commS + semS + pdS)) {
                numDeletedI+= deleteByRecnum(Integer.parseInt(currrecnumS));
              } // if contains
            }
            else if (schoolDistrictS.equals(concordiaDistS)) {
              if (sevenHundredCoursesV.contains(gdfromS + corlocalS)) {
                numDeletedI+= deleteByRecnum(Integer.parseInt(currrecnumS));
              } // if contains
            }
            else if (schoolDistrictS.equals(lafourcheDistS)) {
              if (sevenHundredCoursesV.contains(gdfromS + corlocalS + creditS + commS + semS)) {
                numDeletedI+= deleteByRecnum(Integer.parseInt(currrecnumS));
              } // if contains
            }
            else if (schoolDistrictS.equals(sthelenaDistS)) {
              if (sevenHundredCoursesV.contains(coschoolS + gdfromS + corlocalS + creditS) &&
              !cochar4S.contains(",")) {
                try {
                numDeletedI+= deleteByRecnum(Integer.parseInt(currrecnumS));
                }
                catch (Exception delrec) {
                  delrec.printStackTrace();
                }
              } // if contains
            }
          } // end if the current school number was not 700
        } // do for every row in the selected course records
        while (courseRS.next());
      } // try block
      catch (Exception prn700) {
        // Any exception that escapes pass 2 switches off the non-700 pass and the school-number
        // update; the school 700 pass still runs.
        prn700.printStackTrace();
        delNon700DupsBool = false; // impacts next set of deletes
        setSchNumbersTo700Bool = false;
      }

// 700 level check has been done, now we can load up all of the records for the district
// and have another bunch of columns to determine duplicate records
// and delete duplicates which are associated with non-700 records

// delete non-700 dups - start

      int non700dupdelcntI = 0;
  
      if (delNon700DupsBool) {      
        // Pass 3 selects every non-700 row of the district, sorted on the key columns so that rows
        // with equal keys are adjacent and can be grouped in one scan.
        seleQueryS = "select "+
                           "recnum, cocorlocal,cogdfrom, "+
                           "cocredit, "+
                           "case when cocomm is null then '' else cocomm end as cocomm,"+ // cocomm
                           "coschool, "+
                           "case when costd is null then '' else costd end as costd, "+ // costd
                           "case when cosemesters is null then '' else cosemesters end as cosemesters,"+ // cosemesters
                           "case when coperiods is null then '' else coperiods end as coperiods," +
                           "case when cocorcode is null then '' else cocorcode end as cocorcode,"+
                           "case when cocorlocalnum is null then '' else cocorlocalnum end as cocorlocalnum" // cocorlocalnum
                           +",cogroup "+
                           "from "+
                           "courses "+
                           "where "+
                           "codistrict='" + schoolDistrictS + "' "+
                           "and coschool <> '700' ";
        seleQueryS = seleQueryS + "order by cogdfrom,cocorlocal,cocredit,cocomm,costd,cosemesters,"+
                           "coperiods,cocorcode,cocorlocalnum";
        courseRS = dlink.executeQuery(seleQueryS, false);
        currRecI = 0;
        // A null result skips pass 3 without a message; the school 700 pass still runs.
        if (courseRS != null) {        
          try {
            courseRS.last();
            int ttlrecsI = courseRS.getRow();
            // One row cannot have a duplicate, so a result of one or zero rows skips the grouping.
            if (ttlrecsI > 1) { // if more than one record was selected
              pBar = new progress(thisFrame, "Processing  "+ String.valueOf(ttlrecsI) +"  course records ", ttlrecsI, "0");
              pBar.setVisible(true);
              pBar.repaint();
        
              // Returns to before the first row so that the while(next()) loop starts at row one,
              // since last() was used for the count.
              courseRS.beforeFirst();
              lastcorlocalS =    "";
              lastgdfromS =      "";
              lastcreditS =      "";
              lastcommS =        "";
              lastrecnumS =      "";
              lastcoschoolS =    "";
              laststdS =         "";
              lastsemS =         "";
              lastpdS =          "";
              laststcodeS =      "";
              lastlocnumS =      "";
              lastptyS =         "";
              lastgrpS =         "";
      
              Vector recnumsV = new Vector(1,1); // vector of string recnums for which the attributes match
              while (courseRS.next()) {            
                currRecI++;  // keep track of the current record number for progress bar
            
                try {
                  pBar.bar.setValue(currRecI);
                  pBar.label.setText("Step 2 - Current Record:  " + String.valueOf(currRecI));
                  pBar.repaint();
                }
                catch (Exception pbarEx) {
                  
                  System.out.println("Exception pbarEx is:  "+ pbarEx);
                  System.out.println("Unable to continually update the progress bar");
                } 
    
                corlocalS =        "";
                gdfromS =          "";
                creditS =          "";
                commS =            "";
                currrecnumS =      "";
                coschoolS =        "";
                stdS =             "";
                semS =             "";
                pdS =              "";
                stcodeS =          "";
                locnumS =          "";
                ptyS =             "";
                grpS =             "";
            
                currrecnumS = courseRS.getString("recnum");
                if (currrecnumS == null) currrecnumS = "";
                currrecnumS = currrecnumS.trim();
            
                corlocalS = courseRS.getString("cocorlocal");
                if (corlocalS == null) corlocalS = "";
                corlocalS = corlocalS.trim();
            
                gdfromS = courseRS.getString("cogdfrom");
                if (gdfromS == null) gdfromS = "";
                gdfromS = gdfromS.trim();
                
                creditS = courseRS.getString("cocredit");
                if (creditS == null) creditS = "";
                creditS = creditS.trim();
                if (creditS.equals("")) creditS = "0";
                
                commS = courseRS.getString("cocomm");
                if (commS == null) commS = "";
                commS = commS.trim();

                stdS = courseRS.getString("costd");
                if (stdS == null) stdS = "";
                stdS = stdS.trim();
            
                semS = courseRS.getString("cosemesters");
                if (semS == null) semS = "";
                semS = semS.trim();
            
                pdS = courseRS.getString("coperiods");
                if (pdS == null) pdS = "";
                pdS = pdS.trim();
                
                stcodeS = courseRS.getString("cocorcode");
                if (stcodeS == null) stcodeS = "";
                stcodeS = stcodeS.trim();
                
                locnumS = courseRS.getString("cocorlocalnum");
                if (locnumS == null) locnumS = "";
                locnumS = locnumS.trim();
                 
                if (ptyS.equals("")) ptyS = "0";
    
                grpS = courseRS.getString("cogroup");
                if (grpS == null) grpS = "";
                grpS = grpS.trim();  
    
                // fdelBool marks the start of a new group. It is true when any key field compared
                // for this district differs from the previous row. concordiaDistS compares two
                // fields, sttammanyDistS seven, terreboneDistS six and sthelenaDistS three; every
                // other district compares ten, including ptyS.
                boolean fdelBool = false;
                if (schoolDistrictS.equals(concordiaDistS)) {
                  if (!lastcorlocalS.equals(corlocalS) ||
                     !lastgdfromS.equals(gdfromS)) {
                    fdelBool = true;
                  }
                }
                else if (schoolDistrictS.equals(sttammanyDistS)) {
                  if (!lastcorlocalS.equals(corlocalS) ||
                     !lastgdfromS.equals(gdfromS) ||
                     !lastcreditS.equals(creditS) ||
                     !lastcommS.equals(commS) ||
                     !laststdS.equals(stdS) ||
                     !lastsemS.equals(semS) ||
                     !lastpdS.equals(pdS)) {
                    fdelBool = true;
                  }
                }
                else if (schoolDistrictS.equals(terreboneDistS)) {
                  if (!lastcorlocalS.equals(corlocalS) ||
                     !lastgdfromS.equals(gdfromS) ||
                     !lastcreditS.equals(creditS) ||
                     !lastcommS.equals(commS) ||
                     !lastsemS.equals(semS) ||
                     !lastpdS.equals(pdS)) {
                    fdelBool = true;
                  }
                }
                else if (schoolDistrictS.equals(sthelenaDistS)) {
                  if (!lastcorlocalS.equals(corlocalS) ||
                     !lastgdfromS.equals(gdfromS) ||
                     !lastcreditS.equals(creditS)) {
                    fdelBool = true;
                  }
                }
                else {
                  if (!lastcorlocalS.equals(corlocalS) ||
                     !lastgdfromS.equals(gdfromS) ||
                     !lastcreditS.equals(creditS) ||
                     !lastcommS.equals(commS) ||
                     !laststdS.equals(stdS) ||
                     !lastsemS.equals(semS) ||
                     !lastpdS.equals(pdS) ||
                     !laststcodeS.equals(stcodeS) ||
                     !lastlocnumS.equals(locnumS) ||
                     !lastptyS.equals(ptyS) ) {
                    fdelBool = true;
                  }
                }
                // On a new group, the finished group is flushed, which deletes all but its last
                // recnum, and the current row starts a fresh group. For recnums 10, 11 and 12
                // sharing a key followed by 20: at 10 an empty group is flushed, 11 and 12 join
                // 10, 20 flushes the group deleting 10 and 11 and keeping 12, and the final flush
                // leaves [20].
                if (fdelBool) {
                  non700dupdelcntI += deleteDupCoursesByRecnumVector(recnumsV);
                  recnumsV = new Vector(1,1);
                  recnumsV.addElement(currrecnumS);
                }
                else {
                  try {
                    recnumsV.addElement(currrecnumS);
                  }
                  catch (Exception srecs) {
                    
                    srecs.printStackTrace();
                  }
                }
                // The previous-row values are updated after the decision, so each row is compared
                // only with the row just before it in sort order.
                lastcorlocalS =    corlocalS;
                lastgdfromS =      gdfromS;
                lastcreditS =      creditS;
                lastcommS =        commS;
                laststdS =         stdS;
                lastsemS =         semS;
                lastpdS =          pdS;
                laststcodeS =      stcodeS;
                lastlocnumS =      locnumS;
                lastptyS =         ptyS;
              }
              // Flushes the last group, which the loop never closes because no later row differs
              // from it.
              non700dupdelcntI += deleteDupCoursesByRecnumVector(recnumsV);
            } // if ttlrecs > 1
          } // try block
          catch (Exception pnon700) {          
            
            pnon700.printStackTrace();
            // A failure mid-pass keeps any deletions already made. The count printed below covers
            // only the groups that were flushed.
            delNon700DupsBool = false; // impacts next set of deletes
            setSchNumbersTo700Bool = false;
          } // catch block
        } // if courserec is not null
      } // if del non 700
      System.out.println();
      System.out.println("NON 700 LEVEL DUPLICATE COURSE RECORDS DELETED COUNT:  "+ non700dupdelcntI);
    
// delete non-700 dups - end


// setting all course master records' school number to '700' - start

      if (setSchNumbersTo700Bool) {

        try {
          System.out.println("");
          System.out.println("SETTING ALL COURSE MASTER SCHOOL NUMBERS TO '700':");  
          dlink.executeUpdate("update courses set coschool='700'", true);
        }
        catch (Exception up700) {
          
          up700.printStackTrace();
        }
      } // if setschnumto 700
    
// setting all course master records' school number to '700' - end


// 700 dups
      int sevenHundDupdelcntI = 0;

      // Pass 4 applies the same grouping to school 700 rows, so that exactly one row is kept for
      // each distinct key.
      if (del700DupsBool) {

// deleting the remaining duplicates among the school 700 records

        try {
          // School 700 rows only, leaving out those whose cochar4 contains a comma or, under SQL
          // null rules, is null. The rows are sorted on the key columns so that rows with equal
          // keys are adjacent.
          seleQueryS = "select "+
                             "recnum, cocorlocal,cogdfrom, "+
                             "cocredit, "+
                             "case when cocomm is null then '' else cocomm end as cocomm,"+
                             "coschool, "+
                             "case when costd is null then '' else costd end as costd, "+
                             "case when cosemesters is null then '' else cosemesters end as cosemesters,"+
                             "case when coperiods is null then '' else coperiods end as coperiods,"+
                             "case when cocorcode is null then '' else cocorcode end as cocorcode,"+
                             "case when cocorlocalnum is null then '' else cocorlocalnum end as cocorlocalnum,"+
                             "cogroup ,cochar9 , cochar4 "+
                             "from "+
                             "courses "+
                             "where "+
                             "codistrict='" + schoolDistrictS + "' "+
                             "and coschool='700' "+
                             "and cochar4 not like '%,%' "; // skip records whose cochar4 holds a list
          seleQueryS = seleQueryS + "order by cogdfrom,cocorlocal,cocredit,cocomm,costd,cosemesters,"+
                             "coperiods,cocorcode,cocorlocalnum";
          courseRS = dlink.executeQuery(seleQueryS, false);
          // currRecI restarts at 0 so that this pass's progress bar counts from its own first row.
          currRecI = 0;
          if (courseRS != null) {        
            try {
              courseRS.last();
              int ttlrecsI = courseRS.getRow();
              if (ttlrecsI > 1) { // if more than one record was selected
                pBar = new progress(thisFrame, "Processing  "+ String.valueOf(ttlrecsI) +"  course records ", ttlrecsI, "0");
                pBar.setVisible(true);
                pBar.repaint();

                // Returns to before the first row after last() was used for the count, so that
                // next() starts at row one.
                courseRS.beforeFirst();
                lastcorlocalS =    "";
                lastgdfromS =      "";
                lastcreditS =      "";
                lastcommS =        "";
                lastrecnumS =      "";
                lastcoschoolS =    "";
                laststdS =         "";
                lastsemS =         "";
                lastpdS =          "";
                laststcodeS =      "";
                lastlocnumS =      "";
                lastptyS =         "";
                lastgrpS =         "";
          
                Vector recnumsV = new Vector(1,1); // vector of string recnums for which the attributes match
                while (courseRS.next()) {            
                  currRecI++;  // keep track of the current record number for progress bar
              
                  try {
                    pBar.bar.setValue(currRecI);
                    pBar.label.setText("Step 3 (del school 700 dups) - Record:  " + String.valueOf(currRecI));
                    pBar.repaint();
                  }
                  catch (Exception pbarEx) {
                    
                    System.out.println("Exception pbarEx is:  "+ pbarEx);
                    System.out.println("Unable to continually update the progress bar");
                  } 

                  corlocalS =        "";
                  gdfromS =          "";
                  creditS =          "";
                  commS =            "";
                  currrecnumS =      "";
                  coschoolS =        "";
                  stdS =             "";
                  semS =             "";
                  pdS =              "";
                  stcodeS =          "";
                  locnumS =          "";
                  ptyS =             "";
                  grpS =             "";
                  cochar9S =         "";
                  cochar4S =         "";
              
                  currrecnumS = courseRS.getString("recnum");
                  if (currrecnumS == null) currrecnumS = "";
                  currrecnumS = currrecnumS.trim();
              
                  corlocalS = courseRS.getString("cocorlocal");
                  if (corlocalS == null) corlocalS = "";
                  corlocalS = corlocalS.trim();
              
                  gdfromS = courseRS.getString("cogdfrom");
                  if (gdfromS == null) gdfromS = "";
                  gdfromS = gdfromS.trim();
                  
                  creditS = courseRS.getString("cocredit");
                  if (creditS == null) creditS = "";
                  creditS = creditS.trim();
                  if (creditS.equals("")) creditS = "0";
                  
                  commS = courseRS.getString("cocomm");
                  if (commS == null) commS = "";
                  commS = commS.trim();

                  stdS = courseRS.getString("costd");
                  if (stdS == null) stdS = "";
                  stdS = stdS.trim();
              
                  semS = courseRS.getString("cosemesters");
                  if (semS == null) semS = "";
                  semS = semS.trim();
              
                  pdS = courseRS.getString("coperiods");
                  if (pdS == null) pdS = "";
                  pdS = pdS.trim();
                  
                  stcodeS = courseRS.getString("cocorcode");
                  if (stcodeS == null) stcodeS = "";
                  stcodeS = stcodeS.trim();
                  
                  locnumS = courseRS.getString("cocorlocalnum");
                  if (locnumS == null) locnumS = "";
                  locnumS = locnumS.trim();    
                   
                  if (ptyS.equals("")) ptyS = "0";
      
                  grpS = courseRS.getString("cogroup");
                  if (grpS == null) grpS = "";
                  grpS = grpS.trim();  

                  // cochar9 and cochar4 are read through optColumn, so a failure reading
                  // either one leaves it empty and does not end the pass.
                  cochar9S = optColumn(courseRS, "cochar9", cochar9S);

                  cochar4S = optColumn(courseRS, "cochar4", cochar4S);
      
                  // delitBool starts a new group as in pass 3, with per-district fields:
                  // calcasieuDistS compares eight and lafourcheDistS five. In the
                  // lafayetteDistS/natchitoches and sthelenaDistS branches, a row whose cochar9 or
                  // cochar4 contains a comma never starts a group and is added to the current one.
                  boolean delitBool = false;
                  if (schoolDistrictS.equals(concordiaDistS)) {
                    if (!lastcorlocalS.equals(corlocalS) ||
                       !lastgdfromS.equals(gdfromS)) {
                      delitBool = true;
                    }
                  }
                  else if (schoolDistrictS.equals(terreboneDistS)) {
                    if (!lastcorlocalS.equals(corlocalS) ||
                       !lastgdfromS.equals(gdfromS) ||
                       !lastcreditS.equals(creditS) ||
                       !lastcommS.equals(commS) ||
                       !lastsemS.equals(semS) ||
                       !lastpdS.equals(pdS)) {
                      delitBool = true;
                    }
                  }
                  else if (schoolDistrictS.equals(lafayetteDistS) ||
                    schoolDistrictS.equals(natchitoches)) {
                    if ((!lastcorlocalS.equals(corlocalS) ||
                       !lastgdfromS.equals(gdfromS) ||
                       !lastcreditS.equals(creditS) ||
                       !lastcommS.equals(commS) ||
                       !laststdS.equals(stdS) ||
                       !lastsemS.equals(semS) ||
                       !lastpdS.equals(pdS) ||
                       !laststcodeS.equals(stcodeS) ||
                       !lastlocnumS.equals(locnumS)) &&
                       !cochar9S.contains(",")) {
                      delitBool = true;
                    }
                  }
                  else if (schoolDistrictS.equals(lafourcheDistS)) {
                    if (!lastcorlocalS.equals(corlocalS) ||
                       !lastgdfromS.equals(gdfromS) ||
                       !lastcreditS.equals(creditS) ||
                       !lastcommS.equals(commS) ||
                       !lastsemS.equals(semS)) {
                      delitBool = true;
                    }
                  }
                  else if (schoolDistrictS.equals(sthelenaDistS)) {
                    if ((!lastcorlocalS.equals(corlocalS) ||
                       !lastgdfromS.equals(gdfromS) ||
                       !lastcreditS.equals(creditS)) &&
                       !cochar4S.contains(",")) {
                      delitBool = true;
                    }
                  }
                  else if (schoolDistrictS.contains(sttammanyDistS)) {
                    if (!lastcorlocalS.equals(corlocalS) ||
                       !lastgdfromS.equals(gdfromS) ||
                       !lastcreditS.equals(creditS) ||
                       !lastcommS.equals(commS) ||
                       !laststdS.equals(stdS) ||
                       !lastsemS.equals(semS) ||
                       !lastpdS.equals(pdS)) {
                      delitBool = true;
                    }
                  }
                  else if (schoolDistrictS.equals(calcasieuDistS)) {
                    if (!lastcorlocalS.equals(corlocalS) ||
                       !lastgdfromS.equals(gdfromS) ||
                       !lastcreditS.equals(creditS) ||
                       !lastcommS.equals(commS) ||
                       !laststdS.equals(stdS) ||
                       !lastsemS.equals(semS) ||
                       !lastpdS.equals(pdS) ||
                       !laststcodeS.equals(stcodeS)) {
                      delitBool = true;
                    }
                  }
                  else {
                    if (!lastcorlocalS.equals(corlocalS) ||
                       !lastgdfromS.equals(gdfromS) ||
                       !lastcreditS.equals(creditS) ||
                       !lastcommS.equals(commS) ||
                       !laststdS.equals(stdS) ||
                       !lastsemS.equals(semS) ||
                       !lastpdS.equals(pdS) ||
                       !laststcodeS.equals(stcodeS) ||
                       !lastlocnumS.equals(locnumS) ||
                       !lastptyS.equals(ptyS) ) {
                      delitBool = true;
                    }
                  }

                  if (delitBool) {
                    // The finished group is flushed, keeping only its last recnum, and the current
                    // row starts the next group, exactly as in pass 3.
                    sevenHundDupdelcntI += deleteDupCoursesByRecnumVector(recnumsV);
                    recnumsV = new Vector(1,1);
                    recnumsV.addElement(currrecnumS);
                  }
                  else {
                    try {
                      recnumsV.addElement(currrecnumS);
                    }
                    catch (Exception srecs) {
                      
                      srecs.printStackTrace();
                    }
                  }
                  lastcorlocalS =    corlocalS;
                  lastgdfromS =      gdfromS;
                  lastcreditS =      creditS;
                  lastcommS =        commS;
                  laststdS =         stdS;
                  lastsemS =         semS;
                  lastpdS =          pdS;
                  laststcodeS =      stcodeS;
                  lastlocnumS =      locnumS;
                  lastptyS =         ptyS;
                }
                // Flushes the final group of school 700 rows, which no later row closes.
                sevenHundDupdelcntI += deleteDupCoursesByRecnumVector(recnumsV);
              } // if ttlrecs > 1
            } // try block
            catch (Exception pnon700) {          
              
              // A failure here is printed. The vacuum and the final report still run, and the
              // counts so far are shown.
              pnon700.printStackTrace();
              delNon700DupsBool = false;
              setSchNumbersTo700Bool = false;
            } // catch block
          } // if courserec is not null
        } // try block
        catch (Exception del700dups) {
          del700dups.printStackTrace();
        } // end catch block to delete duplicates to school 700
      } // if del700 dups bool
  
      // After the deletions, the PostgreSQL VACUUM ANALYZE statement reclaims space from deleted
      // rows in courses and refreshes the table's planner statistics; a failure is only printed.
      String vacuumstmtS = "vacuum verbose analyze courses";
      try {
        System.out.println("vacuum stmt is:  "+ vacuumstmtS);  
        dlink.executeUpdate(vacuumstmtS, false);
      }
      catch (Exception vacstmterr) {
        
        System.out.println("error attempting to vacuum analyze courses dbase");
        System.out.println("error vacstmterr is:  "+ vacstmterr.toString());
        System.out.println("vacuum statement was:  "+ vacuumstmtS);
        
        vacstmterr.printStackTrace();
      }
      vacuumstmtS = null;

      try {
        // Disposes whichever progress dialog the last pass created.
        pBar.setVisible(false);
        pBar.dispose();
      }
      catch (Exception pbarRemoveEx) {  
        
        System.out.println("unable to dispose of pBar at end of delete routine");
      }
      try {
        // Closes only the last result set assigned to courseRS.
        courseRS.close();
      }
      catch (Exception closeRSEx) {      
        
        System.out.println("in 'run()', exception closeRSEx is:  "+ closeRSEx);
        System.out.println("unable to close courseRS");
      }


      // Reports the three counters in order: rows deleted as duplicates of school 700 courses,
      // non-700 duplicates, and school 700 duplicates.
      myDialog = new showDialog(getContentPane(), "Number of course records " +
          "(dups to 700) deleted:  "+ numDeletedI + "\n\n" +
          "Number of course records " +
          "(non 700 dups) deleted:  "+ non700dupdelcntI + "\n\n" +
          "Number of course records " +
          "(700 dups) deleted:  "+ sevenHundDupdelcntI, true);
    }
    catch (Exception deleAllEx) {
        
      // An exception not caught earlier, including one from a null dlink, ends in a failure
      // dialog, and rows already deleted stay deleted. stop() below still runs.
      deleAllEx.printStackTrace();
      System.out.println("in 'run()', exception deleAllEx is:  "+ deleAllEx);
      myDialog = new showDialog(getContentPane(), "Unable to complete deletion of all duplicates", true);
    }
    // Reached after both the normal report and the outer catch, so the progress dialog is disposed
    // on either path.
    stop();
  }
  
  
  // Reads an optional column, trimmed, with null read as "". If the read fails, the stack trace
  // is printed and fallback (the caller's current value) is returned.
  private static String optColumn(ResultSet rs, String col, String fallback) {
    // Used for cochar9 and cochar4, which only some queries select, so a missing column costs one
    // printed trace instead of ending the pass.
    try {
      String s = rs.getString(col);
      if (s == null) s = "";
      return s.trim();
    }
    catch (Exception e) {
      e.printStackTrace();
      return fallback;
    }
  }

  // deletes every record in the vector except the last one
  int deleteDupCoursesByRecnumVector(Vector inrecnumsV) {
    int delcntI = 0;
    try {
      // Returns the number of rows reported deleted. A group of zero or one recnum deletes
      // nothing; blank entries are skipped, and a bad entry is printed while the loop moves on.
      if (inrecnumsV.size() > 1) {
        // Stopping one short of size keeps the last recnum, the one from the group's final row in
        // sort order: for [10, 11, 12] it deletes 10 and 11.
        for (int i=0;i<(inrecnumsV.size()-1);i++) {
          try {
            String delrecnumS = inrecnumsV.elementAt(i).toString();
            if (!delrecnumS.equals("")) {
              delcntI += deleteByRecnum(Integer.parseInt(delrecnumS));
            }
          }
          catch (Exception grec) {
            
            grec.printStackTrace();
          }       
        }
      } // if vector had more than 1 record     
    }
    catch (Exception delrecs) {     
      delrecs.printStackTrace();
    }
    return delcntI;
  }
  
  
  /**
   * Deletes one courses row by recnum with a prepared statement and returns the update count. A
   * recnum of zero or less is skipped and returns 0, and a SQL failure is printed and also returns
   * 0, so callers can add the result to their totals every time.
   */
  int deleteByRecnum(int delrecnumI) {
    int numdelI = 0;
    PreparedStatement ps;
    if (delrecnumI > 0) {
      try {
        String delS = "delete from courses where recnum=? ";
        ps = dlink.prepareStatement(delS, false);
        ps.setInt(1, delrecnumI);
        numdelI = ps.executeUpdate();
      }
      catch (Exception deleSqlEx) {      
        
        deleSqlEx.printStackTrace();
        System.out.println("in 'run()', exception deleSqlEx is:  "+ deleSqlEx.toString());
        System.out.println("could not delete courses record number:  "+ delrecnumI);
      }
    }
    return numdelI;
  }
  
  
  /**
   * Each call creates and starts a new thread running run() on this frame and replaces the
   * previous reference.
   */
  public void start() {
    
    try {
      myThread = null;
      
      myThread = new Thread(this);
      myThread.start();
    }
    catch (Exception threadStartEx) {
      
      System.out.println("in 'start()', exception threadStartEx is:  "+ threadStartEx);
    }
  }
  
  
  /**
   * Cleanup used at every exit of run() and when the progress window is closed. It disposes the
   * progress dialog and clears the thread reference.
   */
  public void stop() {
    try {
      if (pBar != null) {
        try {
          pBar.setVisible(false);
          pBar.dispose();
        }
        catch (Exception pbardisposeEx) {
          
          System.out.println("inside of 'stop()', exception pbardisposeEx is:  "+ pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");          
        } // catch block
      } // if pbar is not null
      // Only the reference is cleared; a running thread continues until run() returns.
      if (myThread != null) {
        myThread = null;
      }
    }
    catch (Exception threadStopEx) {
    
      System.out.println("in 'stop()', exception threadStopEx is:  "+ threadStopEx);
      System.out.println("possible that the thread is still active");
    }
  }
  
  //  class to display a progress bar
  class progress extends JDialog {
    
    /**
     * Public so that run() can set the bar's value and the label's text directly on each row.
     */
    public JProgressBar bar;
    
    public Label label;
    
    Frame parentFr;
    
    /**
     * The false argument makes the dialog non-modal, so it can show while the deletion thread
     * works and leaves the frame usable. size becomes the bar maximum, and begining is the label's
     * first text.
     */
    public progress(Frame parent, String head, int size, String begining) {
      
      super(parent, head, false);
   
      parentFr = parent;
      
      setBackground(Color.lightGray);
      
      GridBagLayout gb_lay = new GridBagLayout();
      
      GridBagConstraints gb_con = new GridBagConstraints();
      
      // Equal weights in both directions with horizontal fill let the label and the bar stretch to
      // the dialog's width in a single column.
      gb_con.weightx = 1.0;
      
      gb_con.weighty = 1.0;
      
      gb_con.gridx = 0;
      
      gb_con.fill =   GridBagConstraints.HORIZONTAL;
      
      gb_con.anchor = GridBagConstraints.CENTER;
      
      getContentPane().setLayout(gb_lay);
      
      label = new Label(begining);
      
      label.setFont(new Font("Helvetica", Font.BOLD, 18));
      
      bar = new JProgressBar();
      
      bar.setMinimum(0);
      
      bar.setMaximum(size);
      
      bar.setValue(0);
      
      bar.setOrientation(JProgressBar.HORIZONTAL);
      
      gb_lay.setConstraints(label, gb_con);
      
      getContentPane().add(label);
      
      // gridy 1 places the bar on the row below the label, which was added with the default
      // relative position.
      gb_con.gridy = 1;
      
      gb_lay.setConstraints(bar, gb_con);
      
      getContentPane().add(bar);
      
      pack();
      
      // Adds 100 pixels of width and 20 of height to the packed size, so the label and bar have
      // room around them.
      setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);
      
      // Centres the dialog over the parent. With the parent at x 100 and 400 wide and a dialog 300
      // wide, x = 100 + 200 - 150 = 150; y is computed the same way from the heights.
      int x = parent.getLocation().x + parent.getSize().width / 2 - getSize().width / 2;
      
      int y = parent.getLocation().y + parent.getSize().height / 2 - getSize().height / 2;
      
      setLocation(x, y);
      
      // The dialog shows itself here, so the setVisible(true) calls that follow in run() only
      // repeat it.
      setVisible(true);
    } //  constructor
    
  } //  progress class

  /**
   * Appended to the window title in the constructor.
   */
  String getVersion() {
    return " 05.16.12.1 ABC";
  } // 'getVersion()' method
  
  /**
   * Drops references to the UI parts and session objects so they can be collected after the frame
   * is disposed. Afterwards the buttons, panels and schoolDistrictS are null, so it is only called
   * as the window closes. thisFrame is left set for the callers to use and clear.
   */
  void closeAll() {
    try {
      toolTipManager = null;
      panelbg =     null;
      myDialog = null;
      mainPanel =         null;
      okB =               null;
      cancelB =           null;
      termsB =            null;
      schoolDistrictS =   null;
      master =            null;
      CentralQuery =      null;
      myThread =          null;
      pBar =              null;
      topPanel =          null;
      midPanel =          null;
      mainPanel =         null;
      mainbuttonPanel =   null;
      yellow =            null;
    }
    catch (Exception closeAllEx) {
      
      System.out.println("Unable to remove all controls up close");
    } // try - catch block
  } //  'closeAll()' method
  
}  // end of the 'scDelDupCoursesMostElements' class
