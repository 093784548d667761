/*
 * Shows a Swing report window listing the students in a school range and school year who have no
 * rows in the schedule table. The constructor checks access, reads the current year and school,
 * builds the header, table and button bar, fills the school combo boxes and wires listeners. When
 * the frame first opens it shows the modal setup dialog. Pressing OK there runs fetchResults,
 * which finds the year's start date through getBeginning, queries the students, runs one schedule
 * query per student and rebuilds the table from those with no schedule rows. Every query goes
 * through runQuery, whose scrollable result sets let the code call last(), getRow() and
 * beforeFirst(). Fields such as querystrSQL, rs, fromsch and fetchyear are shared and overwritten
 * between methods, so getBeginning needs fetchResults to set fromsch and fetchyear first.
 */
package pams.msis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;

/**
 * One frame instance holds all state for a run; widgets, flags and result sets are fields that
 * several methods read and overwrite.
 */
public class msMissingSched extends JFrame
{

   /**
    * Field initializers run in textual order, so this must stay above syearBox, which is built
    * from it.
    */
   private manualReader createCombo = new manualReader();
   /**
    * Result set of the student query in fetchResults, and of the sponsor query in
    * populateComboBoxes; closed after each use.
    */
   ResultSet rs;
   /**
    * Result set of the type '10' calendar lookup in getBeginning.
    */
   ResultSet clrs;
   String schoolname = "";
   String schoolnumber = "";
   /**
    * Per-student schedule result in fetchResults; reassigned on each loop pass.
    */
   ResultSet scrs;

   // Processing Window
   JLabel processLabel;
   /**
    * Replaced by a fresh bar on every showProcessingMsg call, so this first instance is never
    * displayed.
    */
   JProgressBar pbar = new JProgressBar();
   JDialog processDialog;
   JDialog setupDial;
   JPanel processPanel;
   JPanel processPanel2;
   /**
    * 1-based number of the row being processed, shown as "record N of prows".
    */
   int procCounter;
   /**
    * Total student rows, found by moving the cursor to the last row and reading its row number.
    */
   int prows;

   Color moss = new Color(102,153,153);
   Color butter = new Color(250,251,206);
   Color blood = new Color(255,0,0);
   Color ink = new Color(85,85,239);
   Color white = new Color(255,255,255);
   Color lt_green = new Color(204,255,204);
   Color lt_blue = new Color(102,205,255);

   //Pinks
   Color pinky0 = new Color(255,0,255);
   Color pinky1 = new Color(255,100,255);
   Color pinky2 = new Color(255,125,255);
   Color pinky3 = new Color(255,150,255);
   Color pinky4 = new Color(255,175,255);
   Color pinky5 = new Color(255,200,255);
   Color plum = new Color(204,167,255);
   Color lavender = new Color(255,200,255);

   Font f = new Font("Helvetica",Font.PLAIN, 14);
   Font f12 = new Font("Helvetica",Font.BOLD, 12);
   Font f08 = new Font("Helvetica",Font.PLAIN, 9);

   BevelBorder bvr = new BevelBorder(BevelBorder.RAISED);
   BevelBorder bvl = new BevelBorder(BevelBorder.LOWERED);
   EtchedBorder et = new EtchedBorder(Color.red,Color.blue);

   // Opt pane for dialog box
   private static JFrame fm = null;
   private static JOptionPane opt = null;
   private static Container pane = null;

  // Header Components
   JPanel headerPanel = new JPanel(new BorderLayout());
   JPanel programPanel = new JPanel();
   JPanel datetimePanel = new JPanel();
   JPanel headerfillerPanel = new JPanel();
   JPanel criterionPanel = new JPanel();
   JPanel tablePanel = new JPanel();
   DavTimer davTimer;
   JLabel dateLabel = new JLabel();
   JLabel timeLabel = new JLabel();
   JLabel programLabel = new JLabel();
   JLabel fillerLabel = new JLabel();
   JLabel spacerLabel = new JLabel();

   //DONE FRAME
   JPanel donePanel = new JPanel(new BorderLayout());
   /**
    * Modal and owned by this frame, so showing it from buildDone blocks until its OK button
    * disposes it.
    */
   private JDialog doneFrame = new JDialog(this,true);
   JLabel doneLabel = new JLabel("");
   UIButton donebuttonOK = new UIButton("OK");

   // Button Components & references for Help Button Bar
   UIButton buttonReport = new UIButton("Print Report");
   UIButton buttonQuit = new UIButton("Quit");
   UIButton buttonSetup = new UIButton("Setup");
   UIButton buttonHelp = new UIButton("Help");
   UIButton buttonTerms = new UIButton("Terms of Use");

   private JDialog termsD = null;
   private JButton butt1 = new JButton("OK");

   private datatabDB datatab = null;

   //Components for SETUP DISPLAY
   JPanel setupbuttonPanel = new JPanel(new GridLayout(1, 5, 5, 2));
   PAMSLabel schoolLabel = new PAMSLabel("School ");
   PAMSLabel schfromLabel = new PAMSLabel("From ");
   PAMSLabel schthruLabel = new PAMSLabel("Thru ");
   JComboBox schfromBox = new JComboBox();
   JComboBox schthruBox = new JComboBox();
   PAMSLabel setupblankLabel1 = new PAMSLabel();
   PAMSLabel setupblankLabel2 = new PAMSLabel();
   PAMSLabel setupblankLabel3 = new PAMSLabel();
   PAMSLabel setupblankLabel4 = new PAMSLabel();
   PAMSLabel setupblankLabel5 = new PAMSLabel();
   PAMSLabel syearLabel = new PAMSLabel("School Year");
   /**
    * Year choices are supplied by manualReader under the "schoolyear" key; buildSetup preselects
    * the current year.
    */
   JComboBox syearBox = createCombo.getBox("schoolyear");

   JDialog PrintingFrame = new JDialog();
   JPanel PrintingPanel = new JPanel();
   JLabel PrintingLabel = new JLabel("Preparing to print, please wait...");

   //SETUP DISPLAY Components
   JButton setupbuttonOK = new JButton("OK");
   JButton setupbuttonQuit = new JButton("Quit");
   JPanel setupPanel = new JPanel(new GridLayout(3,1,10,1));
   JPanel schPanel = new JPanel(new GridLayout(1, 5, 5, 2));

   JPanel setupPanelSpacer1 = new JPanel(new GridLayout(1, 5, 5, 2));
   JPanel setupPanelSpacer2 = new JPanel(new GridLayout(7,1,10,1));
   /**
    * Made modal in buildSetup, so its setVisible(true) call does not return until OK or Quit
    * disposes it.
    */
   public JDialog setupFrame = new JDialog();
   JPanel buttonPanel = new JPanel(new FlowLayout());

   // Initialize Misc Vars

   Master master = null;
   Thread t;
   Toolkit tk = Toolkit.getDefaultToolkit();
   int screenHeight = 0;
   int screenWidth = 0;
   SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");

   // VoV Stuff
   Vector headers = new Vector(1,1);
   Vector rows = new Vector(1,1);
   Vector columns = new Vector(1,1);
   Vector dummy = new Vector(1,1);
   Vector tempRows = new Vector(1,1);
   Vector data = new Vector(1,1);
   Object stuData = null;
   int numCols;
   int maxCols;
   int numcols;
   int maxcols;
   public static int col_num = 6;
   BorderLayout borderLayout = new BorderLayout();
   TableColumn column;
   String schname = "";
   /**
    * Eight names that label the student query's eight selected columns by position, so their order
    * must match the select list; "Gen" sits over stsuffix.
    */
   String columnHeaders = "Sidno,  Last Name, Gen, First Name, Middle Name, Grade,MSIS Number, School";

   JScrollPane tableScroll = null;
   JTable mschTable = null;
   TableSorter sorter = null;
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

   /**
    * Set after the first populateComboBoxes call so that later calls do not add the school codes
    * twice.
    */
   boolean setupOpen = false;
   boolean teacher = false;
   boolean counselor = false;
   boolean loaded = false;
   /**
    * Becomes true once at least one student without a schedule is found; the "Finished" dialog
    * appears only when it stays false.
    */
   boolean hits = false;


   /**
    * Current year from getCurrYear; used to preselect syearBox and as the sponsor year for site
    * 700.
    */
   String schoolyear = "";
   String querystrSQL = "";
   String msgString = "";
   String currtime = "";
   String currdate = "";
   String phone = "5555550100";
   String add1 = "100 Example Ave";
   String city = "Sampleville";
   String longname;
   String fromsch;
   String fetchyear = "";
   String schoolstate = "";

   /**
    * Start date of the year, set by getBeginning; null means no calendar row was found and the
    * search is stopped.
    */
   Date firstDay = null;

   String displayon = "";
   String hmteacher = "";
   String highgd = "";
   String lowgd = "";
   String highsch = "";
   String lowsch = "";
   String preK;
   String preKse;
   String preKinf;

   String gr0;
   String gr1;
   String gr2;
   String gr3;
   String gr4;
   String gr5= "";
   String gr6;
   String gr7;
   String gr8;
   String gr9;
   String gr10;
   String gr11;
   String gr12 = "";

   private String schoolNumberS = "";
   private String schoolDistrictS = "";
   private String Permit = "";
   private boolean hasKP = false;

   private PCLDataLink dlink = null;
   private HashMap schoolMap = null;

   /**
    * Shown in the window title by buildTitle.
    */
   public String getVersion()
   {
	   return "v07.30.10 AB";
   }

   public msMissingSched(Master m) {
	   dlink = new PCLDataLink(Master.getConnection());

		// Check if user has KP rights
	    if (m.pk.equalsIgnoreCase("Y"))
	    {
	    	hasKP = true;
	    	secadd thisAdd = new secadd(m,"MSIS", "Missing Student Schedules");
	    	Permit = thisAdd.passType;
	    	schoolNumberS = thisAdd.schoolNumberS;
	    	schoolDistrictS = thisAdd.schoolDistrictS;

	    	// On "NA" or "RO" only a warning window is shown and the constructor returns, so the
	    	// report frame is never built or made visible.
	    	if (Permit.equals("NA") || Permit.equals("RO"))
	        {
	            JDialog messWindow = new JDialog();
	            Container tempCon = messWindow.getContentPane();
	            tempCon.setLayout(new GridLayout(1,1));
	            tempCon.setBackground(Color.lightGray);
	            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please " + "Contact Administrator.", "", true, false);
	            tempCon.add(WarningMessage);

	            messWindow.addWindowListener(new WindowAdapter()
	            {
	                // dispose() resolves to the enclosing frame, because WindowAdapter has no
	                // dispose method, so closing the warning disposes the unbuilt report frame.
	                public void windowClosing(WindowEvent we)
	                {
	                    dispose();
	                }
	            });
		messWindow.setBounds(150,250,500,50);
                messWindow.show();
        return;
	        }
	    }
	    else
	    	Permit = "RW";
      // get Data
      getCurrYear gcy = new getCurrYear(dlink.getConnection());
      schoolyear = gcy.getDate();
      schoolnumber = m.getSA().getSchool();
      schoolname = m.getSA().getSchoolName();
      schoolstate = m.getCurState();

      // Initial Setup
      buildTitle();
      buildHeader();
      buildTable();
      buildButtonBar();
      scnInit();
      // master is assigned before setToolTips, because assignToolTip returns without doing
      // anything while master is null.
      master = m;

      // Populate Combo Boxes
      try {
         // Exceptions from loading the schools are only printed, so the window still opens with
         // whatever the boxes hold.
         populateComboBoxes();
      }
      catch (Exception e) {
         e.printStackTrace();
      }
      jbInit();
      setToolTips();

      // The setup dialog is opened from windowOpened, so it appears once the frame becomes visible
      // at setVisible(true) below.
      addWindowListener(new WindowAdapter() {
                 public void windowOpened(WindowEvent e){
                    buildSetup();
                 }
        });

      setSize(800,575);
      setVisible(true);
   }
    /**
     * Opens a modeless progress dialog that fetchResults updates during its loop and disposes when
     * done.
     */
    private void showProcessingMsg()
    {

      processDialog = new JDialog((JFrame) this, "Records", false); // for modeless
      Container tempCon = processDialog.getContentPane();
      tempCon.setLayout(new BorderLayout());
      processDialog.setSize(300, 100);

      Dimension frmSize = getSize();
      processDialog.setLocation((frmSize.width - 300) / 2,(frmSize.height - 100) / 2);

      JPanel mainPanel = new JPanel(new BorderLayout());
      tempCon.add(mainPanel,BorderLayout.CENTER);

      processPanel = new JPanel(new GridLayout(2,1));
      processPanel2 = new JPanel(new GridLayout(1,4));

      pbar = new JProgressBar();

      // instead of using the bar's MIN and MAX
      // values; it is better to max the bar's
      // maximum value equal to the total number of
      // records being processed; then each
      // information message can indicate the bar's
      // current value and the info message will
      // coordinate with it
      pbar.setMinimum(0);
      // 500 is only a starting maximum; fetchResults replaces it with the real row count when it
      // can read one.
      pbar.setMaximum(500);
      processLabel = new JLabel();
      processLabel.setHorizontalTextPosition(JLabel.CENTER);
      processLabel.setHorizontalAlignment(JLabel.CENTER);
      processPanel2.add(processLabel);
      processPanel.add(processPanel2);
      processPanel.add(pbar);
      mainPanel.add(processPanel,BorderLayout.CENTER);
      processDialog.setResizable(false);
      // These bounds override the earlier centred location, so the dialog always opens at 200,300.
      processDialog.setBounds(200, 300, 400, 100);
      // Applies to the main frame, not the dialog; the windowClosing listener from jbInit still
      // disposes the frame when it is closed.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      processDialog.setVisible(true);
      processDialog.show();
    }
   /**
    * Fills the From and Thru school boxes once; the first call sets loaded, which is set even when
    * the query fails.
    */
   private void populateComboBoxes() throws Exception {
      if (!loaded) {
    	  if (schoolnumber != null){
			  schoolnumber = schoolnumber.trim();
		  }
         // Populate School From and Thru Drop Downs
         if (schoolnumber.equals("700")) {

         querystrSQL = "select btrim(spschool) as spschool,btrim(spname) as spname from sponsor where spyear = ? order by spschool";

         try
      {

      System.out.println(querystrSQL);
      rs = runQuery(querystrSQL, new String[] { schoolyear });
      schoolMap = new HashMap();
      while (rs.next())
        {
         // Each row overwrites the schoolnumber field, so afterwards it holds the last code in
         // spschool order, and the report header later shows that code.
         schoolnumber = rs.getString("spschool");
         schoolnumber = schoolnumber.trim();
         schoolMap.put(rs.getString("spschool"),rs.getString("spname"));
         schfromBox.addItem(schoolnumber);
         schthruBox.addItem(schoolnumber);
         // Selecting each code in turn leaves Thru on the last one, while From keeps the first
         // added; for codes 101, 205 and 310 the default range is 101 through 310.
         schthruBox.setSelectedItem(schoolnumber);
	}
            rs.close();
      }
      catch(Exception e)
      {System.out.println ("Exception: " + e); e.printStackTrace();}
      }
      else {
         schfromBox.addItem(schoolnumber);
         schthruBox.addItem(schoolnumber);
      }
      }
      loaded = true;
   }

   /**
    * Lays out and shows the modal setup dialog; it runs when the window opens and from the Setup
    * button, and returns only after the dialog is disposed.
    */
   public void buildSetup(){

   syearBox.setSelectedItem(schoolyear);
   System.out.println("In buildSetup");

   setupFrame.setTitle("Missing Student Schedules");
   setupFrame.setSize(new Dimension(320, 100));
   setupFrame.setLocation(480, 430);
   setupFrame.setResizable(false);
   setupPanel.setBackground(moss);
   setupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

   schPanel.setBackground(moss);
   schPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
   setupbuttonPanel.setBackground(moss);
   setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

   schthruBox.setMaximumRowCount(5);
   schfromBox.setMaximumRowCount(5);

   schPanel.setBackground(moss);
   schPanel.add(schoolLabel);
   schPanel.add(schfromLabel);
   schPanel.add(schfromBox,null);
   schPanel.add(schthruLabel);
   schPanel.add(schthruBox,null);
   setupbuttonPanel.add(setupblankLabel1);
   setupbuttonPanel.add(setupbuttonOK);
   setupbuttonPanel.add(setupblankLabel2);
   setupbuttonPanel.add(setupbuttonQuit);
   setupbuttonPanel.add(setupblankLabel3);
   setupPanelSpacer1.setBackground(moss);
   setupPanelSpacer1.add(setupblankLabel4);
   setupPanelSpacer1.add(syearLabel);
   setupPanelSpacer1.add(syearBox);
   setupPanelSpacer1.add(setupblankLabel5);
   setupPanelSpacer2.setBackground(moss);
   setupPanel.add(schPanel);
   setupPanel.add(setupPanelSpacer1);
   setupPanel.add(setupbuttonPanel);
   setupFrame.getContentPane().add(setupPanel);
   setupFrame.toFront();
   setupFrame.requestFocus();
   setupFrame.setModal(true);
   setupFrame.setVisible(true);
 }

   /**
    * Runs on the event thread from the setup OK button: reads the choices, gets the start date,
    * finds students without schedule rows and replaces the table.
    */
   private void fetchResults(){
   hits = false;
   String sidno = "";

   fromsch = (String)schfromBox.getSelectedItem();
   String thrusch = (String)schthruBox.getSelectedItem();
   fetchyear = (String)syearBox.getSelectedItem();
   // Get Calendar Beginning Of Year Date
   getBeginning();
   if (firstDay == null) {
      JOptionPane.showMessageDialog(this, "No calendar type 10 found for school " + fromsch + " or site 700 for " + fetchyear + ".", "Error", JOptionPane.ERROR_MESSAGE);
      return;
   }
   // School bounds are compared as strings and include both ends; a student is kept when stold is
   // null or 'N' and the student either has no leave code or left after the start date, which
   // java.sql.Date renders as yyyy-mm-dd.
   querystrSQL = "select stsidno, stlname, stsuffix, stfname, stmidname, stgrade, ststateid, stschool from stu0001 "
       + " where stschool >= ? and stschool <= ? "
       + " and (stold is null or stold = 'N')"
       + " and styear = ?"
       + " and (stldate > '"+ firstDay +"' or stlcode is null)"
       + " order by  stlname, stfname, stmidname, stsuffix";
      System.out.println("Query Str : " + querystrSQL);
      try{ rs= runQuery(querystrSQL, new String[] { fromsch, thrusch, fetchyear }); }
      catch(SQLException e){
         System.out.println ("Error Running Query : " + e);
         JOptionPane.showMessageDialog(this, "Error running student query: " + e, "Error", JOptionPane.ERROR_MESSAGE);
         return;
      }

      showProcessingMsg();
    // Counting the rows by jumping to the last row needs the scrollable result set from runQuery;
    // if this fails, the bar keeps a maximum of 500 and the label shows prows as 0.
    try{ rs.last();
               prows = rs.getRow();
        System.out.println("prows " + prows);
               pbar.setMaximum(prows);
               procCounter = 1;
               rs.first();
            }
            catch(Exception e)
            {
            //do nothing
            }
          
   // These locals hide the fields of the same names, so each run starts with an empty row list.
   Vector rows = new Vector(1,1);
   int numCols = headers.size();
   int times = 0;

   try
   {
   // rs.first() left the cursor on row 1, and next() would then skip it, so the cursor is moved
   // back before the first row.
   rs.beforeFirst();
   while(rs.next())
   {

                processLabel.setText(" Processing record "+procCounter+" of " + prows);
                processPanel2.repaint();
                pbar.setValue(procCounter);
                // The loop blocks the event thread, so queued repaints would not run until it
                // ends; painting directly updates the bar while rows are processed.
                processPanel.paint(processPanel.getGraphics());
                pbar.setStringPainted(true);
                procCounter++;

            sidno = rs.getString("stsidno");
            // The schedule check uses the same school range and year as the student query, so a
            // schedule at a school outside the range does not count.
            querystrSQL = "select scsidno, scschool from schedprd "
               + " where scschool >= ? and scschool <= ? "
               + " and scyear = ? and scsidno = ?";
            System.out.println(sidno);
            try{ scrs= runQuery(querystrSQL, new String[] { fromsch, thrusch, fetchyear, sidno }); }
            catch(SQLException e){
            System.out.println ("Error Running Query : " + e);
            }
          scrs.last();
            // No schedule rows for this student
            if (scrs.last() != true)
            {
            hits = true;
            Vector data = new Vector(1,1);
            String line = null;


            // JDBC columns are 1-based; with eight headers, columns 1 to 8 of the student row are
            // copied in select-list order.
            for (int ii = 1; ii <= numCols; ii++)
            {
               data.addElement(rs.getObject(ii));
            }

            if(data != null) {

               rows.addElement(data);
            }
            if(data == null) {
               rows.addElement("");
            }
        }
        }

       // The progress dialog is disposed here when the loop ends normally, and in the catch
       // below on any exception.
       processDialog.dispose();

    }
   catch(Exception e){
      processDialog.dispose();
      System.out.println ("Error Processing Records : " + e);
      JOptionPane.showMessageDialog(this, "Error processing records: " + e, "Error", JOptionPane.ERROR_MESSAGE);
      try{ rs.close(); } catch (Exception ex){}
      return;
}

   tablePanel.removeAll();
   tableScroll.removeAll();
   // fixVector turns the row vectors into an array sized rows by columns, for example 3 by 8 for
   // three students; with no students it is 0 by 8 and the table is empty.
   Object obj[][] = objArray.fixVector(rows,rows.size(),headers.size());
   mschModel tableModel = new mschModel(obj, headers);
   // A new sorter is built for the new model; this local hides the sorter field, which still
   // refers to the placeholder table's sorter.
   TableSorter sorter = new TableSorter(tableModel);
   mschTable = new JTable(sorter);
   sorter.addMouseListenerToHeaderInTable(mschTable);
   tableScroll = new JScrollPane(mschTable);
   tableScroll.repaint();
   tablePanel.setBackground(moss);
   tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
   mschTable.setPreferredScrollableViewportSize(new Dimension(700, 430));
   tablePanel.add(tableScroll,BorderLayout.CENTER);
   tablePanel.repaint();
   tablePanel.revalidate();
   // The new JTable starts with default column widths, so the fixed widths are applied again after
   // it is built.
   setColumnWidth();
   repaint();
   setVisible(true);
   try{ rs.close(); } catch (Exception e){}
   msgString = "Finished.   An empty tables means no missing numbers were found." ;
   // With no hits the modal done dialog shows the message; when students were found, only the
   // table shows the result.
   if(!hits)
     buildDone();

   }

   /**
    * Looks up the start date of the type '10' calendar entry for the From school and year. If none
    * exists, it falls back to site '700'. firstDay is null when both lookups find
    * nothing.
    */
   private void getBeginning() {
     // Cleared first so a date from an earlier run cannot hide a year that has no calendar row.
     firstDay = null;
     querystrSQL = "select clstart from calendar where clschool = ?"
       + " and" + " clyear = ?"
       + " and cltype = '10'" ;

         System.out.println("Query Str : " + querystrSQL);
         try
         { clrs = runQuery(querystrSQL, new String[] { fromsch, fetchyear });
         }
         catch(SQLException e)
         { System.out.println ("Error Running Query : " + e);
         }
         //Check to see if school has a calendar type 10 defined
   try
   { clrs.last();
           // last() is false only when the school has no type '10' row, which triggers the site
           // '700' lookup.
           if (clrs.last() != true)
           {

             querystrSQL = "select clstart from calendar where clschool = '700'"
              + " and" + " clyear = ?"
              + " and cltype = '10'" ;

               System.out.println("Query Str : " + querystrSQL);
           try
           { clrs = runQuery(querystrSQL, new String[] { fetchyear });
           }
           catch(SQLException e)
           { System.out.println ("Error Running Query : " + e);
           }

           }

         try {
           // Whichever lookup is now in clrs, clstart is taken from its first row; the query has
           // no ORDER BY, so with several rows the database picks which one comes first.
           if (clrs.last() == true)
            {
              clrs.beforeFirst();
              clrs.next();
              firstDay = clrs.getDate("clstart");

            }
         }
         catch (SQLException e) { System.out.println("No calendar type 10 found for site or 700 ");}
   }
   catch(Exception e){
   }

   }

   /**
    * Prepares a scroll-insensitive, read-only statement so callers can call last(), getRow(),
    * first() and beforeFirst(), and binds each entry of params as a string to placeholders 1..n in
    * order.
    */
   private ResultSet runQuery(String sql, String[] params) throws SQLException {
      PreparedStatement ps = dlink.getConnection().prepareStatement(sql,
            ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      for (int i = 0; i < params.length; i++)
         ps.setString(i + 1, params[i]);
      return ps.executeQuery();
   }

   /**
    * Each key is passed unchanged to assignToolTip; the tooltips are only set when master was
    * assigned first.
    */
   public void setToolTips() {
      assignToolTip(buttonSetup, "gensetup");
      assignToolTip(buttonReport, "genprintscrn ");
      assignToolTip(buttonQuit, "genquit");
      assignToolTip(buttonHelp, "genhelp");
      assignToolTip(buttonTerms, "genterms");
      assignToolTip(setupbuttonOK, "genok");
      assignToolTip(setupbuttonQuit, "genquit");
      assignToolTip(schfromBox, "schfromBox");
      assignToolTip(schthruBox, "schthruBox");
   }
   /**
    * Reads the tooltip text for dbField and appends "-" plus the key, for example "Quit the
    * program-genquit"; with no text found the fallback "No tip available-genquit" is used.
    */
   public void assignToolTip(JComponent ob,String dbField) {
      // Make sure all vars are set !
      if (ob == null || dbField == null || master == null)
         return;

      // Reference to codeReader
      if (master.getCodeReader() == null)
      {
         ob.setToolTipText("No tip available-" + dbField);
         return;
      }

      // Setup DataTab Object
      if (datatab == null) {
         // The first successful lookup is kept in datatab and reused by later calls; when it
         // throws, an error dialog appears and the next call tries again.
         try {
            datatab = master.getCodeReader().getDataTabDB();
         }
         catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null,e,"Error",javax.swing.JOptionPane.ERROR_MESSAGE);
            ob.setToolTipText("No tip available-" + dbField);
            return;
         }
      }

      // Assign Tool Tip
      String tip = datatab.getToolTip(dbField);
      if (tip != null)
         ob.setToolTipText(tip + "-" + dbField);
      else
         ob.setToolTipText("No tip available-" + dbField);
      return;
   }
   /**
    * Sets currdate, currtime and longname for printing and returns the date string; the time is
    * taken three seconds ahead of now, in the 12-hour " hh:mm " form.
    */
   public String BuildHeader() {

      String header = null;
      String colName = null;

           longname = null;
           String repdate = null;
           String reptime = null;
           SimpleDateFormat dateform = new SimpleDateFormat();
           SimpleDateFormat timeform = new SimpleDateFormat();
           String dateformat = "MM/dd/yyyy";
           String timeformat= " hh:mm ";
           currtime = null;
           currdate = null;
           GregorianCalendar realDate = new GregorianCalendar();
           realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = "Date:" + currdate + " " + currtime;
        System.out.println("currtime = " + currtime);
        System.out.println("repdate  = " + repdate + " length = " + repdate.length());


        // Try to center name of District and Date
        String blank = "";
        // School Name
        schname = schoolname.trim();
        // A school named "Central" with number 101 gives "Central  Site # 101", which is also
        // stored in longname.
        schname = schname + "  Site # "+ schoolnumber;
        // Calculate white space for centering
        for (int add = 0; add < (80 - repdate.length() - schname.length())/2 ; add++)
        blank = blank + " ";

        longname = schname;
          System.out.println("Schname = " + longname);
   return currdate;
   }

   /**
    * Wires the window close and every button to its handler; it runs once from the constructor, so
    * each listener is added only once.
    */
   private void jbInit() {
      System.out.println("jbInit");
      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            closeX_actionPerformed();
         }
      });
      buttonSetup.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            buttonSetup_actionPerformed(e);
         }
      });
      setupbuttonQuit.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            System.out.println("setupbuttonQuit is activated");
            setupbuttonQuit_actionPerformed(e);
         }
      });
      setupbuttonOK.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            setupbuttonOK_actionPerformed(e);
         }
      });
      System.out.println("buttonTerms");
      buttonTerms.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            buttonTerms_actionPerformed(e);
         }
      });
      System.out.println("buttonQuit");
      buttonQuit.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            buttonQuit_actionPerformed(e);
         }
      });
      System.out.println("buttonHelp");
      buttonHelp.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            buttonHelp_actionPerformed(e);
         }
      });
      System.out.println("buttonReport");
      buttonReport.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            buttonReport_actionPerformed(e);
         }
      });
      donebuttonOK.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            donebuttonOK_actionPerformed(e);
         }
      });
   }

   void buttonQuit_actionPerformed(ActionEvent e) {
      this.dispose();
   }

   void setupbuttonQuit_actionPerformed(ActionEvent e){
   setupFrame.dispose();
   }

   /**
    * The modal setup dialog is closed before the search, so the progress dialog and new table
    * appear over the main frame.
    */
   void setupbuttonOK_actionPerformed(ActionEvent e){

   setupFrame.setVisible(false);
   setupFrame.dispose();
   fetchResults();

   }
   /**
    * Builds a new terms dialog on each press from the file as it is at that moment.
    */
   void buttonTerms_actionPerformed(ActionEvent e) {
      termsD = doTerms();
      // doTerms already reported the error when the file could not be read
      if (termsD == null)
         return;
      termsD.setVisible(true);
      termsD.requestFocus();
   }

   void buttonSetup_actionPerformed(ActionEvent e) {
      try
        {
       buildSetup();
      }
      catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   void closeX_actionPerformed() {
      this.dispose();
   }

   void buttonHelp_actionPerformed(ActionEvent e) {
      // The wait cursor covers only the building of the help screen, which is keyed by
      // "helpmsMissingSched".
      this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
      ApplicationHelpScreen aHelp = new ApplicationHelpScreen("helpmsMissingSched");
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
   }
   /**
    * Refreshes the header values, then prints whatever mschTable currently shows, with the title
    * set and every header and footer slot left empty.
    */
   void buttonReport_actionPerformed(ActionEvent e) {

                   BuildHeader();
                   String title = "Missing Student Schedules";
                   String subtitle = "";
                   String header_left_top = "";
                   String header_left_middle = "";
                   String header_left_bottom = "";
                   String header_right_middle = "";
                   String header_right_bottom = "";
                   String footer_left_top = "";
                   String footer_left_bottom = "";
                   String footer_right_top = "";

                   miscPrintJasperReport printme = new miscPrintJasperReport(mschTable,1,title,subtitle,
                   header_left_top,header_left_middle,header_left_bottom,header_right_middle,header_right_bottom,footer_left_top,footer_left_bottom,footer_right_top);
   }

   void butt1_actionPerformed(ActionEvent e) {
      termsD.setVisible(false);
      this.requestFocus();
   }

   /**
    * Closing the done dialog lets buildDone's modal wait end and leaves the report frame showing.
    */
   void donebuttonOK_actionPerformed(ActionEvent e) {
      doneFrame.dispose();
      this.setVisible(true);
   }

   // Builds the Terms of Use dialog from the "terms" file
   public JDialog doTerms() {
      FileReader fr = null;
      BufferedReader br = null;

      String line = null;

      SimpleAttributeSet style = new SimpleAttributeSet();

      // Make Dialog Box
      JDialog jd = new JDialog(fm,"Terms of Use",false);
      Container jp = jd.getContentPane();
      jp.setLayout(new BorderLayout(5,5));
      JTextPane jtp = new JTextPane();
      Document doc = jtp.getDocument();
      jp.add(jtp);
      jtp.setEditable(false);
      jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

      // Get terms of file
      try {
         fr = new FileReader("terms");
      }
      catch (FileNotFoundException e) {
         opt = new JOptionPane("Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
         JDialog msg = opt.createDialog(pane,"Error");
         msg.show();
         return null;
      }

      // Make Buffered Reader
      br = new BufferedReader(fr);

      // Fetch Data & Set Styles
      StyleConstants.setFontSize(style,12);
      StyleConstants.setForeground(style,Color.black);
      try {
         while ((line = br.readLine()) != null)
            doc.insertString(doc.getLength(),line + "\n",style);
      }
      catch (BadLocationException be) {
      }
      catch (IOException e) {
         opt = new JOptionPane("Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
         JDialog msg = opt.createDialog(pane,"Error");
         msg.show();
         return null;
      }

      // Set Dialog Box
      JScrollPane jsp = new JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jp.add(jsp,BorderLayout.CENTER);

      // Setup Close Button
      JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
      bp.add(butt1);
      butt1.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            butt1_actionPerformed(e);
         }
      });
      jp.add(bp,BorderLayout.SOUTH);

      // Set Size & Return
      jd.setLocation(70,70);
      jd.setSize(640,480);
      return jd;
   }

   /**
    * Writes a fixed test line to txt/msMissingSched.txt. If the file cannot be opened, nothing is
    * written.
    */
   public void saveSetup() {
      FileWriter fw = null;
      BufferedWriter bw = null;

      try
      {
        // Relative to the working directory; the txt folder must already exist, and an existing
        // file is overwritten, not appended to.
        fw = new FileWriter ("txt/msMissingSched.txt");
      }
      catch (IOException e) {System.out.println("Cannot create file"); return; }

      bw = new BufferedWriter(fw);

      try {
        bw.write("The Write is Working");
        bw.newLine();
        bw.flush();
      }
      catch (IOException e)   {}


   }

   /**
    * Styles the five main buttons alike; the order of the add calls gives the left-to-right order
    * Terms, Help, Print Report, Setup, Quit.
    */
   private void buildButtonBar() {
      System.out.println("In Button Bar");
      // Button Panel
      buttonPanel.setBackground(butter);
      buttonTerms.setBackground(butter);
      buttonHelp.setBackground(butter);
      buttonReport.setBackground(butter);
      buttonSetup.setBackground(butter);
      buttonQuit.setBackground(butter);
      buttonTerms.setFont(f);
      buttonHelp.setFont(f);
      buttonReport.setFont(f);
      buttonSetup.setFont(f);
      buttonQuit.setFont(f);
      buttonPanel.add(buttonTerms,null);
      buttonPanel.add(buttonHelp,null);
      buttonPanel.add(buttonReport,null);
      buttonPanel.add(buttonSetup,null);
      buttonPanel.add(buttonQuit,null);
      buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
   }

   /**
    * Builds the startup table with one blank row, so all eight headed columns show before any
    * search; createTableHeaders appends to headers, so this runs once, from the constructor.
    */
   public void buildTable() {
      createTableHeaders();
      int numCols = headers.size();
      Vector dummyv = new Vector(1,1);
      int maxcols = numCols - 1;
      for (int ii = 0; ii < numCols; ii++)
         dummyv.addElement("");
      Vector temprows = new Vector(1,1);
      temprows.addElement(dummyv);
      Object obj[][] = objArray.fixVector(temprows,temprows.size(),headers.size());
      mschModel tableModel = new mschModel(obj, headers);
      sorter = new TableSorter(tableModel);
      mschTable = new JTable(sorter);
      sorter.addMouseListenerToHeaderInTable(mschTable);
      tableScroll = new JScrollPane(mschTable);

      // END SORTER COMPONENT

      tablePanel.setBackground(moss);
      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      mschTable.setPreferredScrollableViewportSize(new Dimension(700, 430));
      for (int j = 0; j <= maxcols; j++) {
         //column sizes
         column = mschTable.getColumnModel().getColumn(j);
         // setColumnWidth sets all eight columns on every call, so running it inside the loop
         // gives the same widths as one call.
         setColumnWidth();

         tableScroll.setBackground(moss);

         tablePanel.add(tableScroll,BorderLayout.CENTER);

      }
      System.out.println("Finished buildTable");
   }


   /**
    * Fixes each of the eight columns to one width by setting its minimum and maximum alike:
    * 70+120+50+120+100+50+100+50 = 660 pixels, inside the 700-pixel viewport; the table must have
    * at least eight columns, or getColumn throws.
    */
   public void setColumnWidth()
   {


      for (int j = 0; j <= 7; j++)
      {

         //column sizes
         column = mschTable.getColumnModel().getColumn(j);
         mschTable.sizeColumnsToFit(0);
         if (j == 0) {
            column.setMinWidth(70);
            column.setMaxWidth(70);
         }
         if (j == 1) {
            column.setMinWidth(120);
            column.setMaxWidth(120);

         }
         if (j == 2) {
            column.setMinWidth(50);
            column.setMaxWidth(50);

         }
         if (j == 3) {
            column.setMinWidth(120);
            column.setMaxWidth(120);

         }
         if (j == 4) {
            column.setMinWidth(100);
            column.setMaxWidth(100);

         }
         if (j == 5) {
            column.setMinWidth(50);
            column.setMaxWidth(50);

         }
         if (j == 6) {
            column.setMinWidth(100);
            column.setMaxWidth(100);

         }
         if (j == 7) {
            column.setMinWidth(50);
            column.setMaxWidth(50);

         }

      }
   }

   public void createTableHeaders() {
    System.out.println("In createTableHeaders");
      // StringTokenizer skips empty pieces between commas, so ",," never makes a blank column;
      // each name is trimmed, turning "  Last Name" into "Last Name".
      StringTokenizer tokenizer = new StringTokenizer(columnHeaders,",");
      int len =tokenizer.countTokens();
      for ( int ii = 0; ii < len; ii++) {
         String s = tokenizer.nextToken();
         if(MiscFunctions.isEmptyOrNull(s) )  s = ""; else s = s.trim();
         headers.addElement(s);
      }
      System.out.println("Leaving createTableHeaders");
   }

   /**
    * Places the header at the top, the table in the centre and the buttons at the bottom of the
    * frame.
    */
   private void scnInit() {
     System.out.println("In scnInit");
     getContentPane().setLayout(borderLayout);
     getContentPane().add(headerPanel,BorderLayout.NORTH);
     getContentPane().add(tablePanel,BorderLayout.CENTER);
     getContentPane().add(buttonPanel,BorderLayout.SOUTH);

  }

   private void buildHeader() {
      System.out.println("In buildHeader");
      headerfillerPanel.setBackground(moss);
      fillerLabel.setText("                            ");
      fillerLabel.setForeground(Color.black);
      headerfillerPanel.add(fillerLabel);
      programPanel.setBackground(moss);
      programLabel.setText("Missing Student Schedule Report");
      programLabel.setForeground(Color.black);
      programPanel.add(programLabel);
      // DavTimer receives the date and time labels and is started here, once, while the header is
      // built.
      davTimer = new DavTimer(dateLabel,timeLabel);
      datetimePanel.add(dateLabel);
      datetimePanel.add(timeLabel);
      datetimePanel.setBackground(moss);
      dateLabel.setForeground(Color.black);
      timeLabel.setForeground(Color.black);
      davTimer.start();
      headerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      headerPanel.setBackground(moss);
      headerPanel.add(headerfillerPanel,BorderLayout.WEST);
      headerPanel.add(programPanel,BorderLayout.CENTER);
      headerPanel.add(datetimePanel,BorderLayout.EAST);

   }
   private void buildTitle() {
      // The title shows the school name and number as read at construction, together with the
      // version string.
      this.setTitle("Missing Student Schedule Report               " + schoolname + " " + schoolnumber + "                 msMissingSched " + getVersion());
   }

   public void buildDone() {

      doneFrame.setTitle("Process Complete");
      doneFrame.setSize(new Dimension(420, 100));
      doneFrame.setLocation(190, 195);
      Container doneCon = doneFrame.getContentPane();
      doneCon.setLayout(new BorderLayout());
      doneCon.setBackground(butter);
      // A null layout means the label and button appear only at the bounds set below.
      donePanel.setLayout(null);
      donePanel.setPreferredSize(new Dimension(420, 90));
      donePanel.setBackground(Color.pink);
      donePanel.setBorder(bvl);
      doneLabel.setBounds(10,10,395,25);
      doneLabel.setBorder(bvr);
      doneLabel.setText(msgString);
      donebuttonOK.setFont(f);
      donebuttonOK.setBorder(bvr);
      donebuttonOK.setBackground(butter);
      // This second background call wins, so the OK button is moss, not butter.
      donebuttonOK.setBackground(moss);
      donebuttonOK.setBounds(160,40,80,20);
      donePanel.add(doneLabel);
      donePanel.add(donebuttonOK);
      doneCon.add(donePanel, BorderLayout.CENTER);
      // doneFrame is modal, so this call blocks until its OK button disposes it.
      doneFrame.setVisible(true);
      doneFrame.toFront();
      doneFrame.requestFocus();
   }
}
