package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ModelPrinter;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;
import pams.ui.UIButton;

/**
 * Main frame of the block schedule fast loader. Students are listed on the left and block headers
 * on the right, with a grid of action buttons below. Write actions need Permit to equal "RW".
 */
public class scBlockQuickLoad extends JFrame implements Runnable {

   private String lognameS; // logon name
   private boolean showcommentsBool; // show block comments

   // Connection to the database
   private PCLDataLink dlink;

   private UIButton initloadB; // initload block headers
   private UIButton rollB;
   private UIButton removeB;
   private String rollS;
   private String removeS;

   private static String ACCESS_DENIED_STRING = "Permission Denied. Contact your Administrator if you feel this is incorrect.";
   private static String ACCESS_DENIED_STRING2 = "ACCESS DENIED";

   // Util
   private scUtility scu;

   // Colors
   private Color panelbg;
   private Color yellowColor;
   private Color greenColor;

   // Master Details
   private JCheckBox activeCB;
   private JTextField asofsetupT;

   // Reschedule Stus Dialog
   private boolean reschedBool;
   private JFrame reschedF;

   // Worker threads
   private alignThread alignT;
   private reschedThread reschedT;

   private String schtypeS;
   String sblknoS;
   String sgdS;
   String shteaS;
   private String shteaidS;
   private scBlockAreaQuickLoad scBlocks;
   /**
    * Access level shared by every instance. Each write action compares it with "RW", so the
    * default "NA" denies all of them until something else sets it.
    */
   public static String Permit = "NA"; // access level
   public static String grade = "";
   public static String htea = "";
   public static String district = "";
   public static String school = "";
   public static String blockname = "";
   public static String hteaid = "";
   private String tblocknoS;
   private String tgdS;
   private String thteaS;
   private String tschS;
   private String tdistS;
   String thteaidS;
   private String hrroomnumS;
   private String blocknotesS; // block description

   // ****************************************************************************************************
   //
   // Globals
   //
   private JTable stusTbl;        // students
   private JTable blocksHTbl;     // block headers
   private Vector mystustableheadersV;
   private Vector myblockstableheadersV;
   private Vector myreschedtableheadersV;
   private Vector myrostertableheadersV;
   private Vector myresotableheadersV;

   private JLabel topinfoL;

   private Master master;
   private String origSchoolS;

   private String schoolNameS;
   /**
    * These statics hold the current year, district and school. Every query and dialog in this file
    * reads them, so whatever set them last applies to all open instances.
    */
   public static String schoolNumberS = "";
   public static String schoolDistrictS = "";
   public static String userYearS = "";

   // ****************************************************************************************************
   //
   // Used For Update Functions
   //
   // ****************************************************************************************************

   public static String sdistS = "";
   public static String sschS = "";

   // Screen Dimension
   //
   private int screenWidth;
   private int screenHeight;

   // Panels
   //
   private JPanel mainsetupPanel;

   private JScrollPane leftTableSP;
   private JScrollPane rightTableSP;
   private JPanel leftTablePanel;
   private JPanel rightTablePanel;
   private JSplitPane splitPane;

   // Swing
   //
   JFrame thisFrame;
   Container thisPane;

   /**
    * Builds the whole screen and wires every button action. Any exception while building is caught
    * and reported in a dialog, so the frame may show up partly built.
    */
   private void createScreen() {

      try {

         String blkschedtipS = "<html><body>Schedule Students - <br><br> Click this button to schedule<br>all `checked` students to the<br>selected block.<br></body></html>";

         // main screen buttons
         UIButton reschedB      = new UIButton("RESCHED", "Click to update student schedules to blocks");
         UIButton realignB      = new UIButton("REALIGN", "Click to update blocks to master schedule");
         UIButton schedblkB     = new UIButton("SCHED",  blkschedtipS);
         UIButton scourseB      = new UIButton("SCOURSE", "Click to schedule a single course");
         UIButton selallB       = new UIButton("SELALL", "Select all students");
         UIButton unselallB     = new UIButton("UNSEL",  "Remove all student selections");
         UIButton newblkB       = new UIButton("NEWBLK", "Click to create a new block header");
         UIButton delblkB       = new UIButton("DELBLK", "Delete selected block from block header table");
         UIButton chgblkB       = new UIButton("CHGBLK", "Change block listed on block header table");
         UIButton printB        = new UIButton("PRINT",  "Print the block header table");
         UIButton setupB        = new UIButton("SETUP",  "Change your setup options");
         UIButton helpB         = new UIButton("HELP",   "Get help for this program");
         UIButton termsB        = new UIButton("TERMS",  "Show the terms of use screen");
         UIButton quitB         = new UIButton("QUIT",   "Quit this program");
         UIButton clearBlkNumsB = new UIButton("CLRSTU", "Clear student block numbers");

         initloadB = new UIButton("INIT BLKS",  "Reset block header counts");

         // rollB and removeB are not created in this method. They, the tables, scroll panes,
         // panels and topinfoL must already exist when createScreen runs.
         rollB.setBackground(panelbg);
         removeB.setBackground(panelbg);
         initloadB.setBackground(panelbg);

         // -----------------------------------------------
         // main screen buttons
         //
         reschedB.setBackground(panelbg);
         realignB.setBackground(panelbg);
         schedblkB.setBackground(panelbg);
         scourseB.setBackground(panelbg);
         selallB.setBackground(panelbg);
         unselallB.setBackground(panelbg);
         newblkB.setBackground(panelbg);
         delblkB.setBackground(panelbg);
         chgblkB.setBackground(panelbg);
         printB.setBackground(panelbg);
         setupB.setBackground(panelbg);
         helpB.setBackground(panelbg);
         termsB.setBackground(panelbg);
         quitB.setBackground(panelbg);
         clearBlkNumsB.setBackground(panelbg);

         // Declarations
         JPanel mainPanel = new JPanel();
         JPanel topPanel = new JPanel();
         JPanel botPanel = new JPanel();
         // The 2 x 9 grid has 18 cells, one for each button added below. A new button needs a
         // larger grid.
         JPanel mainbuttonPanel = new JPanel(new GridLayout(2,9));

         // The column names are looked up by name through gettablecolnumbyheadname in the actions
         // below. Renaming a header here breaks every lookup that uses it.
         mystustableheadersV = new Vector(1,1);
         mystustableheadersV.addElement("SEL");
         mystustableheadersV.addElement("NAME");
         mystustableheadersV.addElement("GD");
         mystustableheadersV.addElement("BLK");
         mystustableheadersV.addElement("HOMEROOM");
         mystustableheadersV.addElement("SIDNO");
         mystustableheadersV.addElement("G");
         mystustableheadersV.addElement("DIST");
         mystustableheadersV.addElement("SCH");

         myblockstableheadersV = new Vector(1,1);
         myblockstableheadersV.addElement("BLK");
         myblockstableheadersV.addElement("GD");
         myblockstableheadersV.addElement("LD");
         myblockstableheadersV.addElement("HMRM");
         myblockstableheadersV.addElement("BLK NAME");
         myblockstableheadersV.addElement("HRM #");
         myblockstableheadersV.addElement("BLOCK DESCRIPTION");
         myblockstableheadersV.addElement("DIST");
         myblockstableheadersV.addElement("SCH");
         myblockstableheadersV.addElement("TEAID");

         myreschedtableheadersV = new Vector(1,1);
         myreschedtableheadersV.addElement("SEL");
         myreschedtableheadersV.addElement("BLK");
         myreschedtableheadersV.addElement("GD");
         myreschedtableheadersV.addElement("LD");
         myreschedtableheadersV.addElement("HMRM");
         myreschedtableheadersV.addElement("BLK NAME");
         myreschedtableheadersV.addElement("HRM #");
         myreschedtableheadersV.addElement("BLOCK DESCRIPTION");
         myreschedtableheadersV.addElement("DIST");
         myreschedtableheadersV.addElement("SCH");
         myreschedtableheadersV.addElement("TEAID");

         myrostertableheadersV = new Vector(1,1);
         myrostertableheadersV.addElement("SIDNO");
         myrostertableheadersV.addElement("NAME");
         myrostertableheadersV.addElement("GD");

         myresotableheadersV = new Vector(1,1);
         myresotableheadersV.addElement("TEACHER");
         myresotableheadersV.addElement("ID");
         myresotableheadersV.addElement("COURSE");
         myresotableheadersV.addElement("S1");
         myresotableheadersV.addElement("S2");
         myresotableheadersV.addElement("S3");
         myresotableheadersV.addElement("S4");
         myresotableheadersV.addElement("PD");
         myresotableheadersV.addElement("RM");
         myresotableheadersV.addElement("NP");
         myresotableheadersV.addElement("GD");
         myresotableheadersV.addElement("SECT");
         myresotableheadersV.addElement("C1");
         myresotableheadersV.addElement("C2");
         myresotableheadersV.addElement("C3");
         myresotableheadersV.addElement("C4");
         myresotableheadersV.addElement("OBJFUNC");
         myresotableheadersV.addElement("STD");

         // Build the screen
         mainPanel.setLayout(new BorderLayout());

         // -----------------
         // Top Panel
         //
         mainsetupPanel = new JPanel();

         mainsetupPanel.setBackground(panelbg);

         topPanel.add(mainsetupPanel, null);

         mainsetupPanel.add(topinfoL);

         // ---------------------
         // Middle Panels
         //
         leftTablePanel.add(leftTableSP, null);

         // Scroll Pane
         leftTableSP.getViewport().add(stusTbl, null);

         rightTablePanel.add(rightTableSP, null);
         rightTableSP.getViewport().add(blocksHTbl, null);

         // Split Pane
         splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftTablePanel, rightTablePanel);
         // The divider starts 430 pixels from the left, giving the student table that width at
         // first.
         splitPane.setDividerLocation(430);
         splitPane.setOneTouchExpandable(true);

         // Create a blank student and blocks header table
         createblankstutable();

         // blocksHV is always new and empty at this point, so the blank block header table is
         // always built.
         Vector blocksHV = new Vector(1,1);

         if (blocksHV == null || blocksHV.size() < 1) {

            // blank block headers table
            //
            createblankblockstable();
         }

         // Add Buttons to Panels
         //
         mainbuttonPanel.add(schedblkB, null);     // Schedule Selected Block
         mainbuttonPanel.add(scourseB,  null);     // Schedule single course
         mainbuttonPanel.add(selallB,   null);     // Select all students
         mainbuttonPanel.add(unselallB, null);     // Unselect all students
         mainbuttonPanel.add(newblkB,   null);     // Create a new block
         mainbuttonPanel.add(delblkB,   null);     // Delete a block
         mainbuttonPanel.add(chgblkB,   null);     // Change a block
         mainbuttonPanel.add(initloadB, null);     // Reset block counts
         mainbuttonPanel.add(rollB,     null);     // Rollup blocks to next school year
         mainbuttonPanel.add(realignB,  null);     // Realign blocks to master schedule
         mainbuttonPanel.add(reschedB,  null);     // Reassign students to their blocks indicated
         mainbuttonPanel.add(printB,    null);     // Print block header list
         mainbuttonPanel.add(setupB,    null);     // Set options to alter blocks
         mainbuttonPanel.add(helpB,     null);     // On-line help documents to aid the user
         mainbuttonPanel.add(termsB,    null);     // Terms and conditions of use
         mainbuttonPanel.add(quitB,     null);     // Quit the software
         mainbuttonPanel.add(clearBlkNumsB,  null); // Clear block numbers from selected student
         mainbuttonPanel.add(removeB,   null);     // Remove Blocks

         mainbuttonPanel.setBackground(panelbg);
         botPanel.add(mainbuttonPanel, null);

         // Add Scroll and Button Panels
         //
         mainPanel.add(topPanel, BorderLayout.NORTH);
         mainPanel.add(splitPane, BorderLayout.CENTER);
         mainPanel.add(botPanel, BorderLayout.SOUTH);

         // Add Colors
         //
         mainPanel.setBackground(panelbg);
         topPanel.setBackground(panelbg);
         leftTablePanel.setBackground(greenColor);
         rightTablePanel.setBackground(greenColor);
         botPanel.setBackground(yellowColor);

         // Add Borders for visual clarity
         //
         topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
         leftTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
         botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

         // Add Main panel to the pane
         //
         getContentPane().add(mainPanel);

         // Screensize
         //
         getContentPane().setBackground(panelbg);
         screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
         screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
         // The frame height is the screen height less 30. The red box centering in the actions
         // subtracts the same 30, so boxes center on the frame.
         setSize(screenWidth, screenHeight - 30);
         setVisible(true);

         // Set Title
         //
         setTitle("Block Schedule Fast Loader   Site:  " + schoolNumberS + " " + schoolNameS + "  scBlockQuickLoad.java   " + getVersion());

         // ********************************************************************************
         //
         // 					  SCREEN ACTIONS
         //
         // ********************************************************************************

         // -------------------------
         // CLEAR BLOCK NUMBERS
         clearBlkNumsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
               try {

                  int n = JOptionPane.showConfirmDialog(
                     scBlockQuickLoad.this,
                     "Are you sure you wish to clear the block number for\nthe selected students for:\n\n" + "Year: " + userYearS + "\n" + "District:  " + schoolDistrictS + "\n" + "School:  " + schoolNumberS + "\n\n" + "This will clear just the block number, NO schedules\n" + "will be changed.  You will NOT be able to auto-restore\n" + "the assigned block numbers.  Be certain this is what you\n" + "want to do before clicking the button labeled 'YES'.",
                     "Clear Student Block Numbers Verification",
                     JOptionPane.YES_NO_OPTION);

                  if (n == JOptionPane.YES_OPTION) {
                     removeStuBlockNumbers(userYearS, schoolNumberS, schoolDistrictS);

                  } else {
                    new showDialog(thisPane, "No student block numbers were cleared.\n\n" + "Please click the button labeled 'UNSEL'\nto un-select the students if no other\nactions are required.", true);
                  }

               } catch (Exception clrstublkno) {
                  clrstublkno.printStackTrace();
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Problem clearing the student block numbers.\n\nERROR:\n\n" + clrstublkno.getMessage(), "CLEAR STU BLK NUMBER ERROR", JOptionPane.INFORMATION_MESSAGE);
               }

            } // CLEAR BLOCK NUMBERS

         }); // CLEAR BLOCK NUMBERS


         // -------------------------
         // ROLLUP BLOCK
         rollB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     ACCESS_DENIED_STRING,
                     ACCESS_DENIED_STRING2,
                     JOptionPane.INFORMATION_MESSAGE );

                  return;
               }

               // ---------------------
               // Print information box
               //
               scUtility scu = new scUtility();

               try {
                  String msg = "";

                  // The help text from the file goes below a fixed header. If reading fails, the
                  // catch shows an error and the red box is skipped.
                  msg = scu.readFile("[helpscBlockSchedBlkAlignToMSched]");

                  msg = "               COPY BLOCKS TO NEW YEAR\n\n" +
                        "This process will copy the selected school(s) blocks to a \n" +
                        "new year.  The process will then automatically align the\n" +
                        "copied blocks to the new year's master schedule records\n" +
                        "for each block copied.\n\n" + msg;

                  // Get the screen size
                  int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
                  int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

                  scu.manualsetredBoxBool = true;
                  int redwidthI = 425;
                  int redheightI = 400;
                  // Centers the box. For a 1280 x 1024 screen: x = 640 - 212 = 428 and y = (994 /
                  // 2) - 200 = 297.
                  scu.xposI = (screenWidth / 2) - (redwidthI / 2);
                  scu.yposI = ((screenHeight - 30) / 2) - (redheightI / 2);

                  // Inside this anonymous listener, "this" is the ActionListener, not the frame.
                  scu.showRedBox(this, msg, "Rollup Blocks", redwidthI, redheightI, true, true, true);

               } catch (Exception showrboxforalign ) {
                  showrboxforalign.printStackTrace();
                  showDialog sd = new showDialog(scBlockQuickLoad.this.getContentPane(), "Unable to show the 'red box' for help", true);
                  sd = null;
               }

               scu = null;

               // --------------------------------
               // START ROLLUP BLOCKS
               //
               // The dialog arguments are passed in a HashMap
               try {
            	   // The rollup and remove actions open the same dialog class. They differ only by
            	   // the "action" entry, rollS here and removeS below.
            	   HashMap iHM = new HashMap();
                   iHM.put("fromyear", userYearS);
                   iHM.put("district", schoolDistrictS);
                   iHM.put("school", schoolNumberS);
                   iHM.put("loginsch", origSchoolS);
                   iHM.put("action", rollS);
                   scBlocksRollupDialog rollD = new scBlocksRollupDialog(scBlockQuickLoad.this, iHM, master, dlink);

                   // The dialog is hidden and released as soon as its constructor returns. Nothing
                   // after this line uses it.
                   rollD.setVisible(false);
                   rollD.dispose();
                   rollD = null;

               } catch (Exception e ) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Unable to show the block removal dialog", "Block display display error", JOptionPane.INFORMATION_MESSAGE);
               }
               // ---------------------------------

            } // ROLLUP BLOCKS

         }); // ROLLUP BLOCKS

         // -------------------------
         // REMOVE BLOCKS
         //
         removeB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     ACCESS_DENIED_STRING,
                     ACCESS_DENIED_STRING2,
                     JOptionPane.INFORMATION_MESSAGE );

                  return;
               }

               // ---------------------
               // Print information box
               //
               scUtility scu = new scUtility();
               scBlockSchedFastLoaderLogic blog = new scBlockSchedFastLoaderLogic();

               // Getting Help
               try {

                  PamsData result = blog.getBlockRemoveHelpPD();
                  String allhelpS = "";

                  try {
                     // Help rows are joined in order, and each "<br>" becomes a newline. With no
                     // rows, an error dialog appears, but the red box still opens with empty text.
                     if ( result != null && result.first() ) {

                        Vector hV = result.get_ROWS();

                        if ( hV == null ) {
                           hV = new Vector(1,1);
                        }

                        for (int hI = 0; hI < hV.size(); hI++ ) {

                           String helpS = hV.elementAt(hI).toString();
                           if ( helpS == null ) {
                              helpS = "";
                           }
                           allhelpS = allhelpS + helpS;
                        }
                        allhelpS = allhelpS.replaceAll("<br>", "\n");

                     } else { // no help rows found

                        new showDialog(scBlockQuickLoad.this.getContentPane(), "Unable to show the 'red box' for help", true);
                     }

                  } catch (Exception e) {
                     e.printStackTrace();
                  }

                  // Same centering as the rollup help, using a 425 x 400 box.
                  int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
                  int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

                  scu.manualsetredBoxBool = true;
                  int redwidthI = 425;
                  int redheightI = 400;
                  scu.xposI = (screenWidth / 2) - (redwidthI / 2);
                  scu.yposI = ((screenHeight - 30) / 2) - (redheightI / 2);

                  scu.showRedBox(this, allhelpS, "Remove Blocks", redwidthI, redheightI, true, true, true);

               } catch (Exception showrboxforalign ) {
                  showrboxforalign.printStackTrace();
                  showDialog sd = new showDialog(scBlockQuickLoad.this.getContentPane(), "Unable to show the 'red box' for help", true);
                  sd = null;
               }

               scu = null;
               blog = null;

               // -------------------------
               // Confirm Block Removal
               try {

                  String mymsgS = "The delete blocks process will delete all of the\n" +
                "blocks for selected schools(s) for a selected year.\n\n" +
                "You will NOT be able to retrieve the blocks after\n" +
                "they are deleted.  Please be sure you want to do\n" +
                "this before clicking 'OK'.  Click the 'CANCEL'\n" +
                "option to abort the blocks removal process.";

                  int n = JOptionPane.showConfirmDialog(
                     scBlockQuickLoad.this, // main form instance
                     mymsgS,
                     "REALIGN BLOCKS TO MASTER SCHEDULE",
                     JOptionPane.OK_CANCEL_OPTION);

                  // Any answer but OK, including closing the dialog, stops before anything is
                  // removed.
                  if ( n != JOptionPane.OK_OPTION ) {
                     return;
                  }

               } catch (Exception e ) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Unable to show the confirmation dialog", "Confirmation dialog display error", JOptionPane.INFORMATION_MESSAGE);
                  return;
               }


               // --------------------------------
               // START REMOVE BLOCKS
               //
               // The dialog arguments are passed in a HashMap
               try {
            	   HashMap iHM = new HashMap();
                   iHM.put("fromyear", userYearS);
                   iHM.put("district", schoolDistrictS);
                   iHM.put("school", schoolNumberS);
                   iHM.put("loginsch", origSchoolS);
                   iHM.put("action", removeS);
                   scBlocksRollupDialog rollD = new scBlocksRollupDialog(scBlockQuickLoad.this, iHM, master, dlink);

                   rollD.setVisible(false);
                   rollD.dispose();
                   rollD = null;

                   // Show Updates
                   //
                   try {
                      DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                      dm.setVisible(true);

                      showMasterBlockList(thisPane);

                      try {
                         dm.setVisible(false);
                         dm.dispose();
                         dm = null;
                      } catch (Exception e) { }

                   } catch ( Exception e ) {
                      e.printStackTrace();
                   }

               } catch (Exception e ) {
                  e.printStackTrace();
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Unable to show the block removal dialog", "Block display display error", JOptionPane.INFORMATION_MESSAGE);
               }
               // ---------------------------------

            } // REMOVE BLOCKS

         }); // REMOVE BLOCKS


         // ---------------------------------------------
         //  INITIALIZE BLOCK HEADER
         //
         initloadB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

                  try {

                     DisplayMessage dm2 = new DisplayMessage("Updating block counts, please wait...");
                     dm2.setVisible(true);

                     // Walks every block header row. Rows with a blank block number are skipped.
                     // The static district and school are set for each row before its update, so
                     // after the loop they hold the last row's values.
                     for (int bnxtI = 0; bnxtI < blocksHTbl.getModel().getRowCount(); bnxtI++) { // row counter
                        String tblknoS = blocksHTbl.getModel().getValueAt(bnxtI, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
                        if (tblknoS == null) {
                           tblknoS = "";
                        }
                        tblknoS = tblknoS.trim();
                        sdistS = blocksHTbl.getModel().getValueAt(bnxtI, gettablecolnumbyheadname("DIST", blocksHTbl)).toString();
                        if (sdistS == null) {
                           sdistS = "";
                        }
                        sdistS = sdistS.trim();
                        sschS = blocksHTbl.getModel().getValueAt(bnxtI, gettablecolnumbyheadname("SCH", blocksHTbl)).toString();
                        if (sschS == null) {
                           sschS = "";
                        }
                        sschS = sschS.trim();
                        if (!tblknoS.equals("")) {
                           updateblockcounts(tblknoS, true);
                        }
                     } // end row counter
                     // One refresh after all rows, not one per row.
                     showMasterBlockList(thisPane);

                     try {
                        dm2.setVisible(false);
                        dm2.dispose();
                        dm2 = null;
                     } catch (Exception e) { }

                  } catch (Exception showendmsg) {
                     System.out.println("exception showendmsg is:  " + showendmsg);
                  }

               } // INITIALIZE BLOCK HEADER


         }); // INITIALIZE BLOCK HEADER

         // ---------------------------------------------
         // SELECT ALL STUDENTS
         selallB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               try {

                  if (stusTbl.getModel().getRowCount() > 0) {
                     for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                        // Only rows that have a student id get checked. Blank filler rows stay
                        // unselected.
                        String tsidnoS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SIDNO", stusTbl)).toString();
                        if (tsidnoS == null) {
                           tsidnoS = "";
                        }
                        tsidnoS = tsidnoS.trim();
                        if (!tsidnoS.equals("")) {
                           // Column 0 is the SEL column, since it is first in the student headers.
                           stusTbl.getModel().setValueAt(new Boolean(true), mrowI, 0);
                        }
                     }
                     stusTbl.repaint();
                     stusTbl.revalidate();
                  }

               } catch (Exception selallerr) {
                  System.out.println("exception selallerr is:  " + selallerr);
                  new showDialog(thisPane, "Problem selecting all students.\n\n" + "ERROR:\n\n" + selallerr.toString(), true);
               }

            } // SELECT ALL STUDENTS

         }); // SELECT ALL STUDENTS



         // ---------------------------------------------
         // UNSELECT ALL STUDENTS
         unselallB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               try {
                  if (stusTbl.getModel().getRowCount() > 0) {
                     for (int mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                        // Clears every row, including rows with no student id.
                        stusTbl.getModel().setValueAt(new Boolean(false), mrowI, 0);
                     }
                     stusTbl.repaint();
                     stusTbl.revalidate();
                  }

               } catch (Exception unselallerr) {
                  System.out.println("exception unselallerr is:  " + unselallerr);
                  new showDialog(thisPane, "Problem selecting all students.\n\n" + "ERROR:\n\n" + unselallerr.toString(), true);
               }

            } // UNSELECT ALL STUDENTS

         }); // UNSELECT ALL STUDENTS

         // ---------------------------------------------
         // SINGLE COURSE SCHEDULING
         scourseB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               int mrowI = 0;
               String selS = "";
               String sidnoS = "";
               boolean seleBool = false;
               int selcntI = 0;

               try {

                  // The permission check sits inside the try, so a failure in it is reported as a
                  // selection problem.
                  if ( !Permit.equals("RW") ) {
                     JOptionPane.showMessageDialog(
                        scBlockQuickLoad.this,
                        ACCESS_DENIED_STRING,
                        ACCESS_DENIED_STRING2,
                        JOptionPane.INFORMATION_MESSAGE);
                     return;
                  }

                  // Check for students
                  if ( stusTbl.getModel().getRowCount() < 1 ) {
                     new showDialog(thisPane, "No students in the table to schedule.\n", true);
                     return;
                  }

                  // Check for student selections
                  for (mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                     selS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SEL", stusTbl)).toString();
                     if (selS == null) {
                        selS = "";
                     }
                     selS = selS.trim();
                     sidnoS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SIDNO", stusTbl)).toString();
                     if (sidnoS == null) {
                        sidnoS = "";
                     }
                     sidnoS = sidnoS.trim();
                     // A row counts as selected only when SEL reads "true" and SIDNO is not blank.
                     if ( selS.equals("true") && !sidnoS.equals("")) {
                        seleBool = true;
                        selcntI++;
                     }
                  }

                  if (!seleBool) {
                     new showDialog(thisPane, "No students were selected to schedule.", true);
                     return;
                  }

               } catch (Exception checkstustbl) {
                  System.out.println("exception checkstustbl is:  " + checkstustbl);
                  new showDialog(thisPane, "Problem checking for selected students.\n\nERROR:\n\n" + checkstustbl, true);
                  return;
               }

               // ---------------------------------------------
               // Call screen to choose schedulable course in the block.
               //
               singlecoursesched();

            } // SINGLE COURSE SCHEDULING

         }); // SINGLE COURSE SCHEDULING


         // ---------------------------------------------
         // SCHEDULE SELECTED TO BLOCK
         schedblkB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               int mrowI = 0; // student table
               String selS = "";
               String sidnoS = "";
               boolean seleBool = false;
               int selcntI = 0;

               // Schedule students for selected block
               reschedBool = false;

               try { // check for student selections

                  if ( !Permit.equals("RW") ) {
                     JOptionPane.showMessageDialog(
                        scBlockQuickLoad.this,
                        ACCESS_DENIED_STRING,
                        ACCESS_DENIED_STRING2,
                        JOptionPane.INFORMATION_MESSAGE);

                     return;
                  }

                  // Check for students
                  if ( stusTbl.getModel().getRowCount() < 1 ) {
                     new showDialog(thisPane, "No students in the table to schedule.\n", true);
                     return;
                  }

                  // Check for student selections
                  for (mrowI = 0; mrowI < stusTbl.getModel().getRowCount(); mrowI++) {
                     selS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SEL", stusTbl)).toString();
                     if (selS == null) {
                        selS = "";
                     }
                     selS = selS.trim();
                     sidnoS = stusTbl.getModel().getValueAt(mrowI, gettablecolnumbyheadname("SIDNO", stusTbl)).toString();
                     if (sidnoS == null) {
                        sidnoS = "";
                     }
                     sidnoS = sidnoS.trim();
                     if ( selS.equals("true") && !sidnoS.equals("")) {
                        seleBool = true;
                        selcntI++;
                     }
                  }

                  if (!seleBool) {
                     new showDialog(thisPane, "No students were selected to schedule.", true);
                     return;
                  }

               } catch (Exception checkstustbl) {
                  System.out.println("exception checkstustbl is:  " + checkstustbl);
                  new showDialog(thisPane, "Problem checking for selected students.\n\nERROR:\n\n" + checkstustbl, true);
                  return;
               }

               // Cleared first so that a failed read cannot carry a previous block's values into
               // the checks below.
               sblknoS = ""; // block number
               sgdS = "";    // grade
               shteaS = "";  // home room (teacher name)
               shteaidS = ""; // home room teacher id number
               sdistS = "";
               sschS = "";

               try { // check for block selection

                  // Check for blocks
                  if ( blocksHTbl.getModel().getRowCount() < 1 ) {
                     new showDialog(thisPane, "No blocks in the table to schedule.\n", true);
                     return;
                  }

                  // Check for block selection
                  int selRowI = blocksHTbl.getSelectedRow();
                  if ( selRowI < 0) {
                     new showDialog(thisPane, "Please select a block to schedule\nin the table on the right.\n", true);
                     return;
                  }

                  sblknoS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
                  if (sblknoS == null) {
                     sblknoS = "";
                  }
                  sblknoS = sblknoS.trim();
                  sgdS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("GD", blocksHTbl)).toString();
                  if ( sgdS == null ) {
                     sgdS = "";
                  }
                  sgdS = sgdS.trim();
                  shteaS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("HMRM", blocksHTbl)).toString();
                  if ( shteaS == null ) {
                     shteaS = "";
                  }
                  shteaS = shteaS.trim();
                  shteaidS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("TEAID", blocksHTbl)).toString();
                  if ( shteaidS == null) {
                     shteaidS = "";
                  }
                  shteaidS = shteaidS.trim();
                  sdistS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("DIST", blocksHTbl)).toString();
                  if ( sdistS == null) {
                     sdistS = "";
                  }
                  sdistS = sdistS.trim();
                  sschS = blocksHTbl.getModel().getValueAt(selRowI, gettablecolnumbyheadname("SCH", blocksHTbl)).toString();
                  if ( sschS == null) {
                     sschS = "";
                  }
                  sschS = sschS.trim();

               } catch (Exception checkblktbl) {
                  System.out.println("exception checkblktbl is:  " + checkblktbl);
                  new showDialog(thisPane, "Problem checking for selected block header.\n\nERROR:\n\n" + checkblktbl, true);
                  return;
               }

               // Block number, grade, district and school are all required. A missing homeroom
               // teacher only produces a warning.
               if (sblknoS.equals("")) {
                  new showDialog(thisPane, "Please select a block with a block number", true);
                  return;
               }

               if (sgdS.equals("")) {
                  new showDialog(thisPane, "Please select a block with a valid grade.", true);
                  return;
               }

               if (sdistS.equals("")) {
                  new showDialog(thisPane, "Please select a block with a valid district number.", true);
                  return;
               }

               if (sschS.equals("")) {
                  new showDialog(thisPane, "Please select a block with a valid school number.", true);
                  return;
               }

               showGradesMessage();
               if (shteaS.equals("")) {
                  new showDialog(thisPane, "WARNING:  The selected block does not have\na homeroom teacher assigned to it.\n", true);
               }

               // ---------------------------------------------
               // Schedule all selected students to block
               //
               String schedmsgS = "";

               // Scheduling type "block" goes with reschedBool = false for startscheduling.
               schtypeS = "block";
               schedmsgS = "Are you sure you want to schedule all\n" + "selected students to:\n\n" + "Block No:  " + sblknoS + "\n" + "Grade:  " + sgdS + "\n" + "H Room:  " + shteaS + "\n" + "District:  " + sdistS + "\n" + "School:  " + sschS + "\n";

               int n = JOptionPane.showConfirmDialog(
                  scBlockQuickLoad.this,
                  schedmsgS,
                  "Schedule Verification",
                  JOptionPane.YES_NO_OPTION);

               if (n == JOptionPane.YES_OPTION) {
                  startscheduling();
               } else {
                  new showDialog(thisPane, "No students were scheduled.\n", true);
               }

            } // SCHEDULE SELECTED TO BLOCK

         }); // SCHEDULE SELECTED TO BLOCK


         // -------------------------
         // NEW BLOCK
         newblkB.addActionListener(new ScBlockQuickLoadClosure13(this));


         // -------------------------------
         // DELETE BLOCK
         delblkB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     ACCESS_DENIED_STRING,
                     ACCESS_DENIED_STRING2,
                     JOptionPane.INFORMATION_MESSAGE );

                  return;
               }

               int row = blocksHTbl.getSelectedRow();

               if (row < 0 || row > blocksHTbl.getModel().getRowCount()) {
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Please Select The Row of the Block on the Blocks List You Wish To Delete. ", "Removing Block", JOptionPane.INFORMATION_MESSAGE);
                  return;
               }
               // Cleared first so that a failed read leaves blanks rather than the previous
               // block's values.
               tblocknoS = "";
               tgdS = "";
               thteaS = "";
               thteaidS = "";
               tschS = "";
               tdistS = "";
               hrroomnumS = "";

               try {
                  tblocknoS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
                  tgdS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("GD", blocksHTbl)).toString();
                  thteaS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("HMRM", blocksHTbl)).toString();
                  tschS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("SCH", blocksHTbl)).toString();
                  tdistS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("DIST", blocksHTbl)).toString();
                  thteaidS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("TEAID", blocksHTbl)).toString();
                  hrroomnumS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("HRM #", blocksHTbl)).toString();

               } catch (Exception getblkrowinfo) {
                  System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
               }

               if (hrroomnumS == null) {
                  hrroomnumS = "";
               }
               hrroomnumS = hrroomnumS.trim();

               if (tblocknoS == null) {
                  tblocknoS = "";
               }
               tblocknoS = tblocknoS.trim();
               if (tgdS == null) {
                  tgdS = "";
               }
               tgdS = tgdS.trim();
               if (thteaS == null) {
                  thteaS = "";
               }
               thteaS = thteaS.trim();
               if (thteaidS == null) {
                  thteaidS = "";
               }
               thteaidS = thteaidS.trim();
               if (tschS == null) {
                  tschS = "";
               }
               tschS = tschS.trim();
               if (tdistS == null) {
                  tdistS = "";
               }
               tdistS = tdistS.trim();

               // ########################################################
               //
               // Count the students scheduled to the block
               PreparedStatement tstuPS = null;
               ResultSet tstuRS = null;

               try {
                  // Counts distinct students in the block for the year, district and school. The
                  // count only informs the confirmation; it never blocks the delete.
                  String delcS = "select count(distinct stsidno) as cnt from stu0001 where styear = ? and stdistrict = ? and stschool = ? ";
                  boolean useactiveBool = false;
                  String tdateS = "";

                  // Only count students active as of the setup date
                  if (activeCB.isSelected()) {
                     tdateS = asofsetupT.getText();
                     if (tdateS == null) {
                       tdateS = "";
                     }
                     tdateS = tdateS.trim();

                     if (!tdateS.equals("")) {
                           // Both placeholders take the same date. A student counts when they
                           // entered on or before it and have not left by it; a null date on
                           // either side passes.
                           delcS = delcS + " and (stedate is null or stedate <= ?)";
                           delcS = delcS + " and (stldate is null or stldate > ?) ";
                           useactiveBool = true;
                     } else {
                        System.out.println("tdateS was empty, so did not include as of date");
                         }
                  }

                  // No leading space is added here, so every earlier fragment must end in a space.
                  // Both branches above do.
                  delcS = delcS + "and stfloat8 = ?";
                  delcS = delcS.trim();

                  tstuPS = dlink.prepareStatement(delcS, false);
                  tstuPS.setString(1, userYearS);
                  tstuPS.setString(2, tdistS);
                  tstuPS.setString(3, tschS);
                  if (useactiveBool) {
                     tstuPS.setString(4, tdateS);
                     tstuPS.setString(5, tdateS);
                  }
                  // The block column binds as the double "14." + block number. For example, block
                  // "7" gives 14.7 and block "12" gives 14.12. It is parameter 6 when the two date
                  // placeholders are present and 4 otherwise. A non-numeric block number throws,
                  // the catch logs it, and no count is shown.
                  tstuPS.setDouble(useactiveBool ? 6 : 4, Double.parseDouble("14." + tblocknoS));

                  System.out.println("query to check for stus scheduled to block before deleting is:  " + tstuPS.toString());
                  tstuRS = tstuPS.executeQuery();

               } catch (Exception checkdelstus) {
                  System.out.println("exception checkdelstus is:  " + checkdelstus);
               }

               String scntS = "";

               try {
                  // If the query failed, tstuRS is null and scntS stays empty.
                  if (tstuRS != null && tstuRS.first()) {
                     scntS = tstuRS.getString("cnt");
                     if (scntS == null) {
                         scntS = "";
                     }
                     scntS = scntS.trim();
                  }

               } catch (Exception getsdelcnt) {
                  System.out.println("exception getsdelcnt is:  " + getsdelcnt);
               }

               // This has its own try because tstuRS may be null here.
               try {
                  tstuRS.close();
                  tstuRS = null;
               } catch (Exception e) { }

               // ########################################################

               String vmsgS = "Are you sure you wish to delete block number: " + tblocknoS + "\n\n" + "GD: " + tgdS + "\nHRM: " + thteaS + "\nTEAID:  " + thteaidS + "\n";
               // The student count line appears only when a count came back and it is not zero.
               if (!scntS.equals("") && !scntS.equals("0")) {
                  vmsgS = vmsgS + "\n" + scntS + " students were found scheduled to this block\n";
               }

               int n = JOptionPane.showConfirmDialog(scBlockQuickLoad.this, vmsgS, "CONFIRMING DELETE", JOptionPane.YES_NO_OPTION);

               if (n == JOptionPane.YES_OPTION) {
                  String deleteS = "DELETE FROM blocks WHERE blyear=? and blno = ? and blschool = ? and bldistrict = ?";
                  PreparedStatement blkdelPS = null;

                  try {
                     blkdelPS = dlink.prepareStatement(deleteS, false);
                     blkdelPS.setString(1, userYearS);
                     // blno binds as an int, so a non-numeric block number throws here. The error
                     // dialog shows, and nothing is deleted.
                     blkdelPS.setInt(2, Integer.parseInt(tblocknoS));
                     blkdelPS.setString(3, tschS);
                     blkdelPS.setString(4, tdistS);

                     System.out.println("DELETE BLOCK QUERY is:  " + blkdelPS.toString());

                     blkdelPS.executeUpdate();

                  } catch (Exception delblkerr) {
                     System.out.println("exception delblkerr is:  " + delblkerr);
                     new showDialog(thisPane, "Problem deleting the block records.\n\n" + "ERROR:\n\n" + delblkerr.toString() + "\n", true);
                  }

                  // The refresh runs whether or not the delete succeeded.
                  DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                  dm.setVisible(true);

                  showMasterBlockList(thisPane);

                  try {
                     dm.setVisible(false);
                     dm.dispose();
                     dm = null;
                  } catch (Exception e) { }

               }

            } // DELETE BLOCK

         }); // DELETE BLOCK


         // -----------------------------------
         // CHANGE SELECTED TO BLOCK
         chgblkB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     ACCESS_DENIED_STRING,
                     ACCESS_DENIED_STRING2,
                     JOptionPane.INFORMATION_MESSAGE );

                  return;
               }

               int row = blocksHTbl.getSelectedRow();
               if (row < 0 || row > blocksHTbl.getModel().getRowCount()) {
                  JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Please Select The Row of the Block on the Blocks List You Wish To Update. ", "Updating Block", JOptionPane.INFORMATION_MESSAGE);
                  return;
               }
               tblocknoS = "";
               tgdS = "";
               thteaS = "";
               thteaidS = "";
               tschS = "";
               tdistS = "";
               hrroomnumS = "";

               // Name and description are read in separate tries, so a missing column in one does
               // not prevent reading the other.
               try {
                  blockname = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("BLK NAME", blocksHTbl)).toString();

               } catch (Exception gname) {
                  gname.printStackTrace();

               }

               if (blockname == null) {
                  blockname = "";
               }
               blockname = blockname.trim();

               try {
                  blocknotesS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("BLOCK DESCRIPTION", blocksHTbl)).toString();
               } catch (Exception gnotes) {
                  gnotes.printStackTrace();

               }
               if (blocknotesS == null) {
                  blocknotesS = "";
               }
               blocknotesS = blocknotesS.trim();

               try {
                  tblocknoS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("BLK", blocksHTbl)).toString();
                  tgdS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("GD", blocksHTbl)).toString();
                  thteaS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("HMRM", blocksHTbl)).toString();
                  tschS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("SCH", blocksHTbl)).toString();
                  tdistS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("DIST", blocksHTbl)).toString();
                  thteaidS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("TEAID", blocksHTbl)).toString();
                  hrroomnumS = blocksHTbl.getModel().getValueAt(row, gettablecolnumbyheadname("HRM #", blocksHTbl)).toString();

               } catch (Exception getblkrowinfo) {
                  System.out.println("exception getblkrowinfo is:  " + getblkrowinfo);
               }

               if (hrroomnumS == null) {
                  hrroomnumS = "";
               }
               hrroomnumS = hrroomnumS.trim();

               if (tblocknoS == null) {
                  tblocknoS = "";
               }
               tblocknoS = tblocknoS.trim();
               if (tgdS == null) {
                  tgdS = "";
               }
               tgdS = tgdS.trim();
               if (thteaS == null) {
                  thteaS = "";
               }
               thteaS = thteaS.trim();
               if (thteaidS == null) {
                  thteaidS = "";
               }
               thteaidS = thteaidS.trim();
               if (tschS == null) {
                  tschS = "";
               }
               tschS = tschS.trim();
               if (tdistS == null) {
                  tdistS = "";
               }
               tdistS = tdistS.trim();

               // Dropped before the first open. The "Closing previous screen" steps then only
               // dispose an area opened by this handler.
               scBlocks = null;
               // Passed to the block area. Any later change of its state runs the listener below,
               // which refreshes both lists and reopens the block area for the same row.
               JCheckBox changingBox = new JCheckBox();
               changingBox.setSelected(false);
               changingBox.addChangeListener(
                  new ChangeListener() {

                     public void stateChanged(ChangeEvent e)  {

                        // The lists are refreshed before the block area is rebuilt, so the new
                        // area opens over current data.
                        showMasterBlockList(thisPane);

                        showStudentList(thisPane);

                        school = schoolNumberS;
                        district = schoolDistrictS;

                        // -----------------------------------------
                        // SHOW BLOCK AREA again after a change
                        try {

                           // Values from the selected block row
                           htea = thteaS;
                           hteaid = thteaidS;
                           grade = tgdS;

                           Vector yearV = getYears();

                           Vector schoolV = getSponsorSchoolsByDist();

                           Vector districtV = getDistricts();

                           district = schoolDistrictS;
                           school = schoolNumberS;

                           // Closing previous screen
                           try {
                              // Sub-dialogs are disposed before the area itself so that none
                              // outlive it.
                              if (scBlocks != null) {
                                 // dispose the sub dialogs, then the block area
                                 scBlocks.disposeDialogs();
                                 scBlocks.dispose();
                              }
                              scBlocks = null;

                           } catch (Exception closescBlocks1ex) {
                              System.out.println("exception closescBlocks1ex is:  " + closescBlocks1ex);
                           }

                           // A new Statement is created from dlink for every open.
                           scBlocks = new scBlockAreaQuickLoad(thisFrame, 
                        		   								master, 
                        		   								"OLD", 
                        		   								changingBox,
                        		   								dlink.createStatement(), 
                        		   								thteaS, 
                        		   								tgdS, 
                        		   								userYearS, 
                        		   								school, 
                        		   								district, 
                        		   								yearV, 
                        		   								schoolV, 
                        		   								districtV,
                        		   								tblocknoS, 
                        		   								userYearS, 
                        		   								school, 
                        		   								district, 
                        		   								true, 
                        		   								false, 
                        		   								lognameS, 
                        		   								thteaidS,
                               showcommentsBool, hrroomnumS, blockname, blocknotesS);

                           thisFrame.toFront();

                           try {
                              // Refresh when the block area close button is pressed
                              scBlocks.closeButton.addActionListener(

                                 new ActionListener() {

                                    public void actionPerformed(ActionEvent ae) {

                                       DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                                       dm.setVisible(true);

                                       showMasterBlockList(thisPane);

                                       try {
                                          dm.setVisible(false);
                                          dm.dispose();
                                          dm = null;
                                       } catch (Exception e) { }

                                    }

                                 }

                              );

                           } catch ( Exception closeact ) {
                              closeact.printStackTrace();
                           }

                           try {
                              // Refresh when the block detail dialog closes
                              scBlocks.getBlockDetailDialog().addWindowListener(

                                 new WindowAdapter() {

                                    public void windowClosing(WindowEvent we) {

                                       DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                                       dm.setVisible(true);

                                       // This reopen path refreshes only the block list when the
                                       // detail dialog closes. The first-time path below also
                                       // refreshes the student list.
                                       showMasterBlockList(thisPane);

                                       try {
                                          dm.setVisible(false);
                                          dm.dispose();
                                          dm = null;
                                       } catch (Exception e) { }

                                    }

                                 }

                              );

                           } catch ( Exception refblk ) {
                              refblk.printStackTrace();
                           }

                        } catch ( Exception showscblockareaex) {
                           System.out.println("in scBlockQuickLoad.java, change block listener, exception showscblockareaex is:  " + showscblockareaex);
                           new showDialog(thisPane, "Problem showing block\n\n" +
                                                "ERROR:\n\n" + showscblockareaex.getMessage(),
                                                true);

                        } catch (OutOfMemoryError err) {
                           System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  " + err);
                        }

                     }

                  });


               // -----------------------------------------
               // SHOW BLOCK AREA first time thru
               try {

                  // The statics take the session district and school, not the values from the
                  // selected row.
                  school = schoolNumberS;
                  district = schoolDistrictS;

                  try {

                     // Values from the selected block row
                     htea = thteaS;
                     hteaid = thteaidS;
                     grade = tgdS;

                     Vector yearV = getYears();
                     Vector schoolV = getSponsorSchoolsByDist();
                     Vector districtV = getDistricts();

                     district = schoolDistrictS;
                     school = schoolNumberS;

                     // Closing previous screen
                     try {
                        if (scBlocks != null) {
                           // dispose the sub dialogs, then the block area
                           scBlocks.disposeDialogs();
                           scBlocks.dispose();
                        }
                        scBlocks = null;

                     } catch (Exception closescBlocks3ex) {
                        System.out.println("exception closescBlocks3ex is:  " + closescBlocks3ex);
                     }

                     scBlocks = new scBlockAreaQuickLoad(thisFrame, 
                    		 								master, 
                    		 								"OLD", 
                    		 								changingBox,
                    		 								dlink.createStatement(), 
                    		 								thteaS, 
                    		 								tgdS, 
                    		 								userYearS, 
                    		 								school, 
                    		 								district, 
                    		 								yearV, 
                    		 								schoolV, 
                    		 								districtV, 
                    		 								tblocknoS, 
                    		 								userYearS, 
                    		 								school, 
                    		 								district, 
                    		 								true, 
                    		 								false, 
                    		 								lognameS, 
                    		 								thteaidS, 
                    		 								showcommentsBool, 
                    		 								hrroomnumS, 
                    		 								blockname, 
                    		 								blocknotesS);

                     try {
                        // Refresh when the block area close button is pressed
                        scBlocks.closeButton.addActionListener(
                           new ActionListener() {

                              public void actionPerformed(ActionEvent ae) {

                                 DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                                 dm.setVisible(true);

                                 showMasterBlockList(thisPane);

                                 try {
                                    dm.setVisible(false);
                                    dm.dispose();
                                    dm = null;
                                 } catch (Exception e) { }

                              }

                           }

                        );

                     } catch ( Exception closeact ) {
                        closeact.printStackTrace();
                     }

                     try {
                        // Refresh when the block detail dialog closes
                        scBlocks.getBlockDetailDialog().addWindowListener(
                           new WindowAdapter() {

                              public void windowClosing(WindowEvent we) {

                                 DisplayMessage dm = new DisplayMessage("Refreshing block records, please wait...");
                                 dm.setVisible(true);

                                 showMasterBlockList(thisPane);
                                 showStudentList(thisPane);

                                 try {
                                    dm.setVisible(false);
                                    dm.dispose();
                                    dm = null;
                                 } catch (Exception e) { }

                              }

                           }

                        );

                     } catch ( Exception refblk ) {
                        refblk.printStackTrace();
                     }

                  } catch ( Exception showscblockareaex) {
                     System.out.println("in scBlockQuickLoad.java, change block listener, exception showscblockareaex is:  " + showscblockareaex);
                     new showDialog(thisPane, "Problem showing block\n\n" +
                                                  "ERROR:\n\n" + showscblockareaex.getMessage(),
                                                  true);

                  } catch (OutOfMemoryError err) {
                     System.err.println("in scBlockArea.java, method setTable(), exception OutOfMemoryError - err is:  " + err);
                  }

                  // Runs after the area and its listeners exist. If building the area failed,
                  // scBlocks may be null, and the outer catch only logs it.
                  scBlocks.showChangeDialog(changingBox, tblocknoS, userYearS, school, district);

                  thisFrame.toFront();

               } catch (Exception showchgdial) {
                  System.out.println("exception showchgdial is:  " + showchgdial);
               }

            } // CHANGE SELECTED TO BLOCK

         }); // CHANGE SELECTED TO BLOCK


         // ---------------------------------------------
         // RESCHEDULE STUS TO BLOCKS
         //
         reschedB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                     "ACCESS DENIED",
                     JOptionPane.INFORMATION_MESSAGE
                  );

                  return;
               }
               // This replaces the shared scu field, unlike rollup and remove, which use a local
               // scUtility.
               scu = new scUtility();
               try {
                  scu.manualsetredBoxBool = true;
                  int redwidthI = 500;
                  int redheightI = 500;
                  // Uses the screen size fields saved in createScreen, with a 500 x 500 box. For
                  // example, 1280 x 1024 gives x = 390 and y = 247.
                  scu.xposI = (screenWidth / 2) - (redwidthI / 2);
                  scu.yposI = ((screenHeight - 30) / 2) - (redheightI / 2);
                  String msg = scu.readFile("[helpscBlockQuickLoadreschedule]");

                  scu.showRedBox(this,
                                 msg,
                                 "Reschedule Students To Blocks  04/02/2004",
                                 redwidthI, redheightI, true, true);

               } catch (Exception showreschedred) {
                  System.out.println("exception showreschedred is:  " + showreschedred);
                  new showDialog( thisFrame.getContentPane(), "Unable to show the 'red box' help screen.", true);
               }

               showGradesMessage();

               // Drops only the reference. A reschedule thread already running keeps going
               // alongside the new one.
               try {
                  reschedT = null;
               } catch (Exception e) { }
               reschedT = new reschedThread();
               try {
                  reschedT.start();

               } catch (Exception exc) {
                  System.out.println("in 'reschedB action', exception exc is:  " + exc);
                  System.out.println("was trying to start the thread reschedThread()");
               }

            } // RESCHEDULE

         }); // RESCHEDULE

         // ---------------------------------------------
         // REALIGN BLOCKS TO MASTER SCHEDULE
         realignB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {

               try {
                  // Drops only the reference. An align thread already running is not stopped.
                  alignT = null;
               } catch (Exception e) {}

               if ( !Permit.equals("RW") ) {
                  JOptionPane.showMessageDialog(
                     scBlockQuickLoad.this,
                     "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                     "ACCESS DENIED",
                     JOptionPane.INFORMATION_MESSAGE);

                  return;
               }

               alignT = new alignThread();
               try {
                  alignT.start();

               } catch (Exception exc) {
                  System.out.println("in 'realignB action', exception exc is:  " + exc);
                  System.out.println("was trying to start the thread alignThread()");
               }

            } // ALIGN

         }); // ALIGN


         // ---------------------------------------------
         // PRINT BLOCKS HEADERS
         printB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  // Close the reschedule frame if it is open
                  try {
                     reschedF.setVisible(false);
                     reschedF.dispose();
                     reschedF = null;

                  } catch (Exception e1) { }

                  Object[] selectionValues = {"SCHEDULE DETAIL", "HEADER"};
                  Object initialSelectionValue = "SCHEDULE DETAIL";

                  int rpttypeI = JOptionPane.showOptionDialog(
                      scBlockQuickLoad.this, "Select the report to print:  SCHEDULE DETAIL or HEADER", "Block Print Report Type",
                      JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE,
                      null, selectionValues, initialSelectionValue);

                  // Index 0 is SCHEDULE DETAIL. Closing the chooser returns
                  // JOptionPane.CLOSED_OPTION (-1), which falls into the header branch.
                  if (rpttypeI == 0) {

                     try {
                        printblockdetail();

                     } catch (Exception blkdetprtstarterr) {
                        System.out.println("in 'printB action', exception blkdetprtstarterr is:  " + blkdetprtstarterr.toString());
                        blkdetprtstarterr.printStackTrace();
                        JOptionPane.showMessageDialog(scBlockQuickLoad.this, "Problem found while printing the block schedules.", "BLOCK PRINT ERROR", JOptionPane.INFORMATION_MESSAGE);
                     }

                  } else { // print header

                     try {
                        DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");

                        int widths[] = {4, 3, 3, 26, 20, 10, 20, 5, 3};

                        reTablePrinter m = new reTablePrinter(
                        // Table to print
                            blocksHTbl,
                        // Column widths
                            widths,
                        // Page header
                            "BLOCK HEADER RECORDS",
                        // Page footer
                            "",
                        // Sub header
                            "DST: " + schoolDistrictS + " SCH: " + schoolNumberS,
                        // Landscape
                            ModelPrinter.LANDSCAPE);

                        // MIN_COL and MAX_COL set the range of table columns sent to the printer.
                        m.drawGreen = true;
                        m.MIN_COL = 0;
                        m.MAX_COL = 9;
                        m.lineSpacing = 10;
                        m.print();

                        try {
                           dm.setVisible(false);
                           dm.dispose();
                           dm = null;
                        } catch (Exception e1) { }

                     } catch (Exception printheadererr) {
                        System.out.println("in print header button action, exception 'printheadererr' is:  " + printheadererr.toString());
                        printheadererr.printStackTrace();
                        new showDialog(thisPane, "Problem found while attempting to print.\n\n" +
                                               "ERROR:\n\n" + printheadererr.toString(), true);
                     }

                  }

               } catch (Exception mainscrnprtactionerr) {
                  System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
                  mainscrnprtactionerr.printStackTrace();
                  new showDialog(thisPane, "Problem found while attempting to print.\n\n" +
                                         "ERROR:\n\n" + mainscrnprtactionerr.toString(), true);
               }

            } // PRINT

         }); // PRINT


         // ---------------------------------------------
         // SETUP
         setupB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               // Both tables are blanked before the setup options open, so rows loaded under the
               // old options do not stay on screen.
               createblankstutable(); // student table
               createblankblockstable(); // block header table

               getSetup(); // bring up setup options

            } // SETUP

         }); // SETUP


         // ---------------------------------------------
         // HELP
         helpB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  new ApplicationHelpScreen("helpscBlockQuickLoad");

                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

               } catch (Exception helpEx) {
                  new showDialog(thisPane, "Unable to process the help system", true);
                  System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                  System.out.println("Unable to show the help program");
               }

            } // HELP

         }); // HELP


         // ---------------------------------------------
         // TERMS
         termsB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               try {

                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                  new miscDoTerms();

                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

               } catch (Exception termsEx) {
                  new showDialog(thisPane, "Unable to process the terms", true);
                  System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                  System.out.println("Unable to run program 'miscDoTerms'");
               }

            } // TERMS

         }); // TERMS


         // ---------------------------------------------
         // QUIT
         quitB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

               // closeall runs before the frame is hidden and disposed. After this, thisFrame is
               // null, so later code must not use it.
               closeall();

               thisFrame.setVisible(false);
               thisFrame.dispose();
               thisFrame = null; 

            } // QUIT

         }); // QUIT

         thisFrame.repaint();

      } catch (Exception createscrn) {
         System.out.println("exception createscrn is:  " + createscrn);
         new showDialog(thisPane, "Unable to create the main screen.\n\n" +
                            "ERROR:\n\n" + createscrn, true);
      }

   } // createScreen
   
}
