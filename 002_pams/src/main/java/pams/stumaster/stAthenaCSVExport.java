/*
 * Builds a full-screen window that lists students for a chosen year and district, and writes them
 * to a comma separated file in a fixed field layout, with print, hide-column and drag-to-reorder
 * support. The constructor checks access, builds the empty screen through createScreen, and then
 * opens the modal getSetup dialog, whose Ok button runs getStus, createstuvector and showstutable
 * in that order. Column state lives in parallel fields that must stay in step: myTblHeadersV
 * (current order), rebuildstuschedV (per-column settings in that order), columnsVisible (one flag
 * per header) and lastHeaderOrderV (order before the last drag). A header drag rebuilds all four
 * and redraws the table through restructuretable and rebuildschedlistingtbl.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.ModelPrinter;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;
import pams.sched.scUtility;
import pams.sped.seRedExport;

/**
 * <b><u>stAthenaCSVExport</u></b><br>
 * Will allow the user to export student information records to the
 * Athena comma separated value file format (CSV file).
 */
public class stAthenaCSVExport extends JFrame
{
   /**
    * Heading for the red label at the top of the screen. getSetup resets the label to this text,
    * and the Ok button appends the chosen year to it.
    */
   String toplabelS = "ATHENA STU INFORMATION EXPORT";
   /**
    * Year bound into the student query and shown in the print heading. It starts as the current
    * school year, and the setup dialog replaces it with the year combo's text, cut at the first
    * space.
    */
   String userYearS = "";
   /**
    * School number from master, replaced by secadd's value on the pk path or set to "700"
    * otherwise. getSetup keeps the district combo enabled only for "700" or when the combo is
    * empty.
    */
   String schoolNumberS = "";
   /**
    * District bound into the student query. initialize_jComboDistrict loads every sponsor district
    * only when this value equals "900".
    */
   String schoolDistrictS = "";
   /**
    * Permission text from secadd.passType. "NA" makes the constructor return before any screen is
    * built.
    */
   String Permit = "NA";
   String schoolNameS = "";
   String schoolYearS = "";
   
   /**
    * Table on screen. showstutable replaces it with a new JTable each time rows are shown, so
    * header listeners, renderers and widths are attached again after every replacement.
    */
   JTable stusTbl = null;
   /**
    * Table model created in showstutable. createCheckboxMenuItem pushes columnsVisible into it so
    * hidden columns drop out of the display.
    */
   miscTableHide model = null;
   /**
    * Current column order. createstuvector builds each row in this order, and the header drag
    * handler replaces it with the order left after the drag.
    */
   Vector myTblHeadersV = null;
   JPanel myTablePanel = null;
   JScrollPane myTblScroll = null;
   TableSorter maintblSorter = null;
   /**
    * Header drag state. The first mouseDragged event sets this and records colstartdragndxI, and
    * mouseReleased reads colenddragndxI and clears the flag.
    */
   boolean draggedBool = false;
   int colstartdragndxI = -1;
   int colenddragndxI = -1;
   /**
    * Header names of hidden columns, captured on a drag release. createCheckboxMenuItem starts
    * these names unchecked when the menu is rebuilt for the redrawn table.
    */
   Vector hiddencolsV = new Vector(1,1);
   /**
    * One visibility flag per header, indexed in myTblHeadersV order. It is sized in createScreen,
    * filled by createCheckboxMenuItem and rebuilt in the new order after a drag. Export refuses to
    * run while any flag is false.
    */
   boolean[] columnsVisible;
   /**
    * Hide/unhide menu button. resethidefunctions removes it and builds a new one every time the
    * table is shown.
    */
   ComboMenuBar hideB = null;
   /**
    * Header order in force before the last drag. rebuildschedlistingtbl finds each header's old
    * position here, so it can take that column's cell from rows still in the old layout.
    */
   Vector lastHeaderOrderV = new Vector(1,1);
   /**
    * One five-element vector per column in current order: header, tooltip, screen width, value
    * class and print width. restructuretable fills it, and the print, sizing and column-setup code
    * read it by position.
    */
   Vector rebuildstuschedV = new Vector(1,1);
   /**
    * Fixed lists in the original header order. restructuretable finds a header's index in
    * stuschedorigheadV and reads the tip, screen width and print width at that same index in the
    * next three vectors.
    */
   Vector stuschedorigheadV = new Vector(1,1);
   Vector stuschedtipsV = new Vector(1,1);
   Vector stuschedwidthsV = new Vector(1,1);
   Vector prtwidthsV = new Vector(1,1);
   /**
    * Header names listed here start unchecked, and their columns start hidden, when
    * createCheckboxMenuItem builds the menu.
    */
   Vector donotshowV = new Vector(1,1);
   /**
    * Toolbar panel. resethidefunctions removes the old hideB from it and adds the new one.
    */
   JPanel mainButtonPanel = new JPanel();
   
   showDialog sd = null;
   JLabel topinfoL = new JLabel(toplabelS);
   JComboBox yearC = null;
   JComboBox districtC = null;
   Master master = null;
   JFrame thisFrame = null;
   Container thisPane = null;
   boolean hasKP = false;
   Color panelbg = new Color(102,153,153);
   Color greenColor   = new Color(204,255,204);
   Color yellowColor = new Color(250,251,206);

   int screenWidth  = 0;
   int screenHeight = 0;
   
   /**
    * Kept as a field because the export listener shows the save dialog and exportTable later reads
    * the file picked there.
    */
   JFileChooser chooser = new JFileChooser();
   private DataLink dlink = null;

   /**
    * Display a red box with information,<br>
    * get the user's setup parameters, ie, district and year,<br>
    * go get the student demographic information,<br>
    * add those records to a table and display on the screen,<br>
    * then allow the user to export that information to a file.
    * @param inMaster Master reference
    */
   public stAthenaCSVExport(Master inMaster)
   {
      // The helpers and the school and district defaults must be set up before the permission
      // check, which may override them.
      master =  inMaster;
      dlink = new DataLink(master);
      thisFrame = this;
      thisPane = this.getContentPane();
      schoolNumberS = master.getSchool();
      schoolDistrictS = master.getDistrict();

      //check the user's permissions
      if(master.pk.equalsIgnoreCase("Y")) 
      {
         hasKP=true;
         secadd thisAdd = new secadd(inMaster,"Stu Master","Athena Student Information Export");
         Permit = thisAdd.passType;
         schoolNumberS = thisAdd.schoolNumberS;
         schoolDistrictS = thisAdd.schoolDistrictS;

         // With "NA" only the denial dialog appears. Returning here skips createScreen, which is
         // the only place the frame is sized and made visible.
         if(Permit.equals("NA")) 
         {
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(panelbg);

            JLabel WarningMessage = new JLabel("Permission Denied.");
            tempCon.add(WarningMessage);

            messWindow.setBounds(150,250,500,50);
            messWindow.show();
            schoolNumberS = null;
            schoolDistrictS = null;
            return;
         }
      }
      else
      {
         // Without the pk check, fixed school and district values are used with "RW" permission.
         schoolNumberS = "700";
         schoolDistrictS = "900";
         Permit = "RW";
      }

      // Both values are made non-null and trimmed because later code calls equals on them without
      // null checks.
      if(schoolDistrictS == null) schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();

      if(schoolNumberS == null) schoolNumberS = "";
      schoolNumberS = schoolNumberS.trim();

      try
      {
         schoolNameS = master.getSchoolName();
         if(schoolNameS == null) schoolNameS = "";
         schoolNameS = schoolNameS.trim();
         // getYears parses the first two characters of this school year, and userYearS starts
         // equal to it.
         GetCurrYear gc = new GetCurrYear();
         schoolYearS = gc.getDate();
         gc = null;
         if(schoolYearS == null) schoolYearS = "";
         schoolYearS = schoolYearS.trim();

         userYearS = schoolYearS;

         //setup window listener to recieve window events
         addWindowListener(new WindowAdapter()
         {
            public void windowClosing(WindowEvent e)
            {
               try
               {
                  closeall();
                  thisFrame.setVisible(false);
                  thisFrame.dispose();
                  thisFrame = null;
               }catch(Exception closewindowerr) { System.out.println("exception 'closewindowerr' is:  " + closewindowerr.toString()); }
            }//windowClosing(WindowEvent e)
         });//addWindowListener(new WindowAdapter()

         // createScreen must run before getSetup: the Ok button fills the table through
         // showstutable, which needs the panel, headers, columnsVisible and rebuildstuschedV that
         // createScreen creates.
         createScreen();

         scUtility scu = new scUtility();
         try                        
         {                          
            // The help text is read by key and shown in a red box. A failure only shows a message,
            // and setup still opens.
            String msg = scu.readFile("[helpstAthenaCSVExport]");
            scu.showRedBox(this,msg,"Athena Student Information Export  11/21/2005",500,400,true,true);
         }catch(Exception showseplaceredboxex) 
         {   
            System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
            sd = new showDialog(thisPane,"Unable to show the 'red box' help screen.",true); 
         }
         try { scu = null; }catch(Exception closescu) {}

         // getSetup shows a modal dialog, so the constructor does not return until Ok or Cancel
         // closes it.
         getSetup();

      }catch(Exception e) 
      {
         e.printStackTrace();
         JOptionPane.showMessageDialog(this,
                                       "Problem found while 'constructing' the audit program.\n\nERROR\n\n" + e.toString(),
                                       "PROGRAM ERROR",
                                       JOptionPane.INFORMATION_MESSAGE);
      }
   }//public stAthenaCSVExport(Master inMaster)

   /**
    * Popup the parameter setup dialog with current parameters.<br>
    * Default year should already be filled in,<br>
    * default district is also set,<br>
    * when user presses Ok button, the student table is filled.
    */
   void getSetup()
   {
      try
      {
      topinfoL.setText(toplabelS);

      // Modal dialog owned by this frame. show() at the end blocks until one of its buttons
      // disposes it.
      final JDialog setupDial = new JDialog(this,"Athena Student Info Export Setup",true);
      JPanel setupPanel = new JPanel(new BorderLayout());
      JPanel setuptop = new JPanel(new GridLayout(1,4));
      JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

      setupDial.getContentPane().add(setupPanel);
      setupDial.setSize(new Dimension(300,100));
      setupDial.setLocation(500,300);
      setuptop.setBorder(new BevelBorder(BevelBorder.RAISED));
      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      setupPanel.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);
      setuptop.setBackground(panelbg);
      setupDial.setBackground(panelbg);

      JLabel yearLabel = new JLabel("   Year:");
      // The year list comes from getYears. The combo is editable, so a year not in the list can be
      // typed.
      yearC = new JComboBox(getYears(setupDial.getContentPane()));
      yearC.setToolTipText("Select year to process");
      yearC.setEditable(true);
      yearC.setPreferredSize(new Dimension(75, 25));
      // userYearS is made non-null and falls back to the school year when blank, so the combo
      // always starts with a year selected.
      if(userYearS == null) userYearS = "";
      userYearS = userYearS.trim();
      if(userYearS.equals("")) userYearS = schoolYearS;
      if(userYearS == null) userYearS = "";
      userYearS = userYearS.trim();

      try{ yearC.setSelectedItem(userYearS); }catch(Exception setyrerr) { System.out.println("exception setyrerr is:  " + setyrerr.toString()); }
      // Keeps the last non-blank year. A blank choice shows a message and leaves userYearS as it
      // was.
      yearC.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            try
            {
               String tyrS = yearC.getSelectedItem().toString();
               if(tyrS == null) tyrS = "";
               tyrS = tyrS.trim();
               if(tyrS.equals(""))
               {
                  sd = new showDialog(thisPane,"You MUST select a valid year",true);
               }
               else
               {
                  userYearS = tyrS;
               }
            }catch(Exception getnewyrex) { System.out.println("exception getnewyrex is:  "+ getnewyrex.toString()); }
         }//actionPerformed
      });//yearC.addActionListener(new ActionListener()

      JLabel distLabel = new JLabel("   Dist:");
      districtC = new JComboBox();
      // The items are filled before setSelectedItem so the current district can be matched against
      // the list.
      initialize_jComboDistrict();

      districtC.setToolTipText("Select district to process");
      districtC.setEditable(true);
      districtC.setPreferredSize(new Dimension(75, 25));

      try{ districtC.setSelectedItem(schoolDistrictS); }catch(Exception setdisterr) { System.out.println("exception setdisterr is:  " + setdisterr); }

      // disterrBool stays true when the combo has no items, for example when the sponsor query
      // failed.
      boolean disterrBool = true;
      try
      {
         int distlistcntI = districtC.getItemCount();
         if(distlistcntI > 0) disterrBool = false;
      }catch(Exception testfordist) { System.out.println("exception testfordist is:  " + testfordist.toString()); }

      districtC.setEnabled(true);
      // School "700" always leaves the combo enabled. Any other school with at least one district
      // listed is locked to the preselected one. An empty list stays enabled so a value can be
      // typed.
      if(!schoolNumberS.equals("700") && !disterrBool) districtC.setEnabled(false);

      // Same rule as the year listener: a blank choice shows a message, and any other choice
      // becomes schoolDistrictS.
      districtC.addActionListener(new ActionListener()
                                     {
                                        public void actionPerformed(ActionEvent e)
                                        {
                                          try
                                          {
                                             String tdistS = districtC.getSelectedItem().toString();
                                             if(tdistS == null) tdistS = "";
                                             tdistS = tdistS.trim();
                                             if(tdistS.equals(""))
                                             {
                                                sd = new showDialog(thisPane,"You MUST select a valid district number",true);
                                             }
                                             else
                                             {
                                                schoolDistrictS = tdistS;
                                             }
                                           }catch(Exception getnewdistex) { System.out.println("exception getnewdistex is:  " + getnewdistex); }
                                        }//actionPerformed(ActionEvent e)
                                     });//districtC.addActionListener(new ActionListener()

       String currdate = "";
       SimpleDateFormat dateform = new SimpleDateFormat();
       String dateformat = "MM/dd/yyyy";
       GregorianCalendar realDate = new GregorianCalendar();
       dateform.applyPattern(dateformat);
       currdate = dateform.format(realDate.getTime());

      setupPanel.add(setuptop,BorderLayout.NORTH);
      setupPanel.add(setbuttonPanel,BorderLayout.SOUTH);

      setuptop.add(yearLabel);
      setuptop.add(yearC);
      setuptop.add(distLabel);
      setuptop.add(districtC);

      miscButton okButton = new miscButton("Ok","Start the student selection process");
      miscButton cancelButton = new miscButton("Cancel","Exit setup");

      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);

//add listener for ok button
      okButton.addActionListener(new ActionListener()
                                  {
                                     public void actionPerformed(ActionEvent e)
                                     {
                                         try
                                         {
                                           // Both combos are read directly here instead of
                                           // trusting the listeners, and each value is cut at its
                                           // first space. For example, "0506 x" becomes "0506" and
                                           // "12 North" becomes "12".
                                           userYearS = yearC.getSelectedItem().toString();
                                           int spaceLocI = -1;
                                           spaceLocI = userYearS.indexOf(" ",0);
                                           if(spaceLocI > -1) userYearS = userYearS.substring(0,spaceLocI);
                                           schoolDistrictS = districtC.getSelectedItem().toString();
                                           spaceLocI = -1;
                                           spaceLocI = schoolDistrictS.indexOf(" ",0);
                                           if(spaceLocI > -1) schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);
                                         }catch(Exception storeSetupEx){ System.out.println("exception storeSetupEx is:  " + storeSetupEx); }

                                         if(userYearS == null) userYearS = "";
                                         userYearS = userYearS.trim();
                                         if(schoolDistrictS == null) schoolDistrictS = "";
                                         schoolDistrictS = schoolDistrictS.trim();

                                         // If either value is blank, a message is shown and the
                                         // dialog stays open for another try.
                                         if(userYearS.equals("") || schoolDistrictS.equals(""))
                                         {
                                            sd = new showDialog(setupDial.getContentPane(),"You must select non-blank values for all setup",true);
                                            return;
                                         }

                                         topinfoL.setText(toplabelS  + " FOR YEAR:  " + userYearS);
                                         DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");
                                         dm.setVisible(true);
                                         ResultSet stusRS = null;

                                      //add selected infor to the table
                                         try
                                         {
                                            // getStus shows its own message when nothing matches,
                                            // so this branch only resets the table.
                                            stusRS = getStus(setupDial.getContentPane());
                                            try
                                            {
                                               dm.setVisible(false);
                                               dm = null;
                                            }catch(Exception closedm) {}
                                            // first() both tests for rows and moves back to the
                                            // start. createstuvector calls first() again, so this
                                            // check does not use up a row.
                                            if(stusRS == null || !stusRS.first()) //no students
                                            {
                                               createblankstutable(setupDial.getContentPane());
                                            }
                                            else   //there were students
                                            {
                                               try
                                               {
                                                  Vector stusV = new Vector(1,1);
                                                  stusV = createstuvector(stusRS);
                                                  // createstuvector can return an empty vector when
                                                  // reading fails on the first row; in that case a
                                                  // blank table is shown.
                                                  if(stusV.size() > 0)
                                                  {
                                                     // The rows are passed with myTblHeadersV because
                                                     // createstuvector built each row in that same header
                                                     // order.
                                                     showstutable(stusV,true,setupDial.getContentPane(),myTblHeadersV);
                                                  }
                                                  else
                                                  {
                                                     createblankstutable(setupDial.getContentPane());
                                                  }
                                               }catch(Exception firstEx) 
                                               { 
                                                  System.out.println("in ok button action, exception firstEx is:  " + firstEx.toString()); 
                                                  createblankstutable(setupDial.getContentPane());
                                                  sd = new showDialog(setupDial.getContentPane(),"Unable to go to first student",true); 
                                               }
                                            }//else there were students
                                         }catch(Exception getinfo)
                                          {
                                             System.out.println("exception getinfo is:  " + getinfo);
                                             System.out.println("unable to populate the table");
                                          }
                                          stusRS = null;
                                         // Once both values are non-blank, the dialog is disposed
                                         // after every attempt, including failed or empty queries.
                                         setupDial.setVisible(false);
                                         setupDial.dispose();
                                     }//actionPerformed(ActionEvent e)
                                   });//okButton.addActionListener(new ActionListener()

      //add listener for cancel button
      cancelButton.addActionListener(new ActionListener()
                                  {
                                     public void actionPerformed(ActionEvent e)
                                     {
                                         // Cancel leaves the table as it is. When setup was opened
                                         // from the SETUP button, the table was already cleared.
                                         setupDial.setVisible(false);
                                         setupDial.dispose();
                                     }
                                   });

      setupDial.show();

  }catch(Exception getSetupAllEx) 
   { 
      System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx.toString());
      System.out.println("unable to show the setup screen");
      sd = new showDialog(thisPane,"Unable to show the setup dialog.\n\nERROR:\n\n" + getSetupAllEx.toString(),true); 
   }
   }//void getSetup()

   /**
    * Display the screen for the main page, ie, the list of students.
    */
   void createScreen()
   {
   try
   {
//column vector, one-time only call, used for referral by columns
      myTblHeadersV = new Vector(1,1);
      myTblHeadersV.addElement("SURNAME");
      myTblHeadersV.addElement("FNAME");
      myTblHeadersV.addElement("STREET1");
      myTblHeadersV.addElement("CITY");
      myTblHeadersV.addElement("ST");
      myTblHeadersV.addElement("ZIP");
      myTblHeadersV.addElement("PHONE");
      myTblHeadersV.addElement("GD");
      myTblHeadersV.addElement("HOMEROOM");
      myTblHeadersV.addElement("G");

      // createCheckboxMenuItem writes columnsVisible by header index, so the array must cover
      // every header before the first table is shown.
      columnsVisible = new boolean[myTblHeadersV.size()];

//// to re-order columns
      stuschedorigheadV = new Vector(1,1);
      lastHeaderOrderV = new Vector(1,1);
      for(int nhI=0; nhI < myTblHeadersV.size(); nhI++)
      {
         String hS = myTblHeadersV.elementAt(nhI).toString();
         if(hS == null) hS = "";
         hS = hS.trim();
         stuschedorigheadV.addElement(hS);
         lastHeaderOrderV.addElement(hS);
      }

      //tip vector, one-time only call, lined up by the columns
      stuschedtipsV.addElement("student's lastname");//    SURNAME
      stuschedtipsV.addElement("student's firstname");//   FNAME
      stuschedtipsV.addElement("student's street address");//     STREET1
      stuschedtipsV.addElement("city student lives in");//  CITY
      stuschedtipsV.addElement("state student lives in");// ST
      stuschedtipsV.addElement("zip code for student address");//  ZIP
      stuschedtipsV.addElement("student's phone number");//    PHONE
      stuschedtipsV.addElement("grade level for student");//     GD
      stuschedtipsV.addElement("student's homeroom teacher");// HOMEROOM
      stuschedtipsV.addElement("gender of student");//    G

      //width vector, one-time only call, lined up by the columns,as a string
      stuschedwidthsV.addElement("100");//    SURNAME
      stuschedwidthsV.addElement("100");//   FNAME
      stuschedwidthsV.addElement("100");//     STREET1
      stuschedwidthsV.addElement("100");//  CITY
      stuschedwidthsV.addElement("30");// ST
      stuschedwidthsV.addElement("60");//  ZIP
      stuschedwidthsV.addElement("80");//    PHONE
      stuschedwidthsV.addElement("30");//     GD
      stuschedwidthsV.addElement("100");// HOMEROOM
      stuschedwidthsV.addElement("30");//    G

      // Print widths in characters. The print listener adds 1 for the printer column and cuts cell
      // text back to this value. For example, ST "3" becomes printer width "4", and the state text
      // is kept to 3 characters.
      prtwidthsV.addElement("25");//    SURNAME
      prtwidthsV.addElement("25");//   FNAME
      prtwidthsV.addElement("25");//     STREET1
      prtwidthsV.addElement("25");//  CITY
      prtwidthsV.addElement("3");// ST
      prtwidthsV.addElement("9");//  ZIP
      prtwidthsV.addElement("10");//    PHONE
      prtwidthsV.addElement("2");//     GD
      prtwidthsV.addElement("10");// HOMEROOM
      prtwidthsV.addElement("1");//    G

      rebuildstuschedV = new Vector(1,1);
      // Called with no rows and no rebuild, so it only fills rebuildstuschedV in the starting
      // header order.
      restructuretable(myTblHeadersV,null,false,this.getContentPane());

   //initialize toolbar buttons
      miscButton setupB = new miscButton("SETUP","Change your setup options");
      miscButton exportB = new miscButton("EXPORT","Export to comma separated value file");
      miscButton printB = new miscButton("PRINT","Print the results");
      miscButton helpB = new miscButton("HELP","Get help for this program");
      miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
      miscButton quitB = new miscButton("QUIT","Quit this program");

      JPanel mainPanel = new JPanel();
      JPanel topPanel = new JPanel();
      JPanel botPanel = new JPanel();

      mainPanel.setLayout(new BorderLayout());
      topPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      botPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      JPanel mainsetupPanel = new JPanel();
      mainsetupPanel.setBackground(panelbg);
      topPanel.add(mainsetupPanel, null);
      topinfoL.setForeground(Color.red);
      mainsetupPanel.add(topinfoL);

      myTablePanel = new JPanel();
      myTablePanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      myTblScroll = new JScrollPane();
      // Placeholder table. createblankstutable, called just below, swaps in the real model and
      // sorter.
      stusTbl = new JTable();

      myTablePanel.add(myTblScroll, null);
      myTblScroll.getViewport().add(stusTbl, null);
      createblankstutable(this.thisPane);

      //add the toolbar buttons and the hide columns menu
      mainButtonPanel.add(setupB, null);//FlowLayout() default is flow layout
      mainButtonPanel.add(exportB, null);
      mainButtonPanel.add(printB, null);
      mainButtonPanel.add(helpB, null);
      mainButtonPanel.add(termsB, null);
      mainButtonPanel.add(quitB, null);
      // hideB was built, and already added, by resethidefunctions during createblankstutable.
      // Adding it again moves it to the end, after QUIT.
      mainButtonPanel.add(hideB, null);
      mainButtonPanel.setBackground(panelbg);
      botPanel.add(mainButtonPanel, null);

      mainPanel.add(topPanel,BorderLayout.NORTH);
      mainPanel.add(myTablePanel,BorderLayout.CENTER);
      mainPanel.add(botPanel,BorderLayout.SOUTH);

      mainPanel.setBackground(this.panelbg);
      topPanel.setBackground(this.panelbg);
      myTablePanel.setBackground(this.greenColor);
      botPanel.setBackground(this.yellowColor);

      getContentPane().add(mainPanel);
      getContentPane().setBackground(panelbg);

      //set the screen size
      screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      setSize(screenWidth,screenHeight-30);
      setVisible(true);
      setTitle("Athena Student Information Export  Site:  " + schoolNumberS + " " + schoolNameS + "  stAthenaCSVExport.java   " + getVersion());

//Export button
      exportB.addActionListener(new ActionListener()
                                { 
                                   public void actionPerformed(ActionEvent e)
                                   {
                                      //make sure there are NO hidden columns
                                      if(columnsVisible != null && columnsVisible.length > 0)
                                      {
                                         boolean hashiddencolBool = false;
                                         int numhiddcolsI = 0;
                                         for(int ncI=0; ncI < columnsVisible.length; ncI++)
                                         {
                                            boolean cvBool = columnsVisible[ncI];
                                            if(!cvBool)
                                            {
                                               hashiddencolBool = true;
                                               numhiddcolsI++;
                                            }
                                         }//for(int ncI=0; ncI < columnsVisible.length; ncI++)
                                         if(hashiddencolBool)
                                         {
                                            JOptionPane.showMessageDialog(stAthenaCSVExport.this,
                                                                          "You have " + numhiddcolsI + " column(s) hidden, you need to " + 
                                                                            "unhide\nall columns before exporting the data to disk.",
                                                                          "HIDDEN COLUMNS FOUND",
                                                                          JOptionPane.INFORMATION_MESSAGE);
                                            return;
                                         }
                                      }//if(columnsVisible != null && columnsVisible.length > 0)

                                    //show the export information box
                                      try
                                      {
                                         // The export notice box decides whether to go on:
                                         // proceedB false stops here. If building the box throws,
                                         // the export still continues to the file chooser.
                                         seRedExport rb = new seRedExport(thisFrame);
                                         if(!rb.proceedB) return;
                                         rb = null;
                                      }catch(Exception showexportredbox)
                                      {
                                         System.out.println("in program 'scCommDelRoster.java, exception showexportredbox is:  " + showexportredbox.toString());
                                         showexportredbox.printStackTrace();
                                      }

                                      chooser.setDialogTitle("Export File");
                                      // The suggested name is reset to ATHENA.csv each time. The
                                      // chooser object itself is reused between exports.
                                      chooser.setSelectedFile(new File("ATHENA.csv"));
                                      //choose the destination and filename
                                      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                                      // exportTable reads the approved file from chooser, so it
                                      // must only run after APPROVE_OPTION.
                                      if(chooser.showSaveDialog(stAthenaCSVExport.this) == JFileChooser.APPROVE_OPTION)
                                      {
                                      	   //pull records from the table
                                         //create the memory objects and write the file
                                         exportTable();
                                      }
                                   }//actionPerformed
                                });
//end Export button
//setup button
      setupB.addActionListener(new ActionListener()
                                  {
                                     public void actionPerformed(ActionEvent e)
                                     {
                                         // The table is cleared first, so old rows are not left on
                                         // screen if the new setup is cancelled.
                                         createblankstutable(thisPane);
                                         getSetup();
                                     }
                                   });
//end setup button
//print button
       printB.addActionListener(new ActionListener()
       {                    
          public void actionPerformed(ActionEvent e)  
          {
             // Printing uses a separate JTable built from trimmed text copies of the cells, with
             // the headers and widths matched by name.
             try
             {             
             //create the table

                Vector widthsV = new Vector(1,1);
                Vector pheadsV = new Vector(1,1);
                Vector tblrowsV = new Vector(stusTbl.getModel().getRowCount(),1);

             //make sure a table exists
                if(stusTbl != null && stusTbl.getRowCount() > 0)
                {
                   //get the printable header and widths for the current header list [getcolumncount()]
                   for(int ncolI=0; ncolI < stusTbl.getModel().getColumnCount(); ncolI++)
                   {
                      String theadS = stusTbl.getModel().getColumnName(ncolI);
                      if(theadS == null) theadS = "";
                      theadS = theadS.trim();
                      if(!theadS.equals(""))
                      {
                         pheadsV.addElement(theadS);
                         // Each header's print width is looked up by name in rebuildstuschedV
                         // (element 4) and stored plus 1. For example, SURNAME "25" is stored as
                         // "26".
                         for(int pcolI=0; pcolI < rebuildstuschedV.size(); pcolI++)
                         {
                            Vector pV = new Vector(1,1);
                            pV = (Vector)rebuildstuschedV.elementAt(pcolI);
                            String rheadS = pV.elementAt(0).toString();
                            if(rheadS == null) rheadS = "";
                            rheadS = rheadS.trim();
                            if(rheadS.equals(theadS))
                            {
                               String prwidthS = pV.elementAt(4).toString();
                               if(prwidthS == null) prwidthS = "";
                               prwidthS = prwidthS.trim();
                               int prtwI = Functions.atoi(prwidthS);
                               prwidthS = "";
                               prwidthS = prwidthS + (prtwI + 1);
                               widthsV.addElement(prwidthS);
                               prwidthS = null;
                               break;
                            }
                            rheadS = null;
                         }//for(int pcolI=0; pcolI < rebuildstuschedV.size(); pcolI++)
                      }//if(!theadS.equals(""))
                      theadS = null;
                   }//for(int ncolI=0; ncolI < stusTbl.getModel().getColumnCount(); ncolI++)
                }//if(stusTbl != null && stusTbl.getRowCount() > 0)

                // Each cell is cut to its stored width minus 1. For example, SURNAME gets 26 - 1 =
                // 25 characters. widthsV is indexed by model column, so it needs one entry per
                // model column.
                for(int nrowI=0; nrowI < stusTbl.getModel().getRowCount(); nrowI++)
                {
                   Vector colsV = new Vector(1,1);
                   for(int ncolI=0; ncolI < stusTbl.getModel().getColumnCount(); ncolI++)
                   {
                      //get the width

                       String colwS = widthsV.elementAt(ncolI).toString();
                       if(colwS == null) colwS = "";
                       colwS = colwS.trim();
                       int colwI = Functions.atoi(colwS);
                       colwI--;
                       String ovalS = stusTbl.getModel().getValueAt(nrowI,ncolI).toString();
                       if(ovalS == null) ovalS = "";
                       ovalS = ovalS.trim();
                       if(ovalS.length() > colwI) ovalS = ovalS.substring(0,colwI);
                       colsV.addElement(ovalS);
                       ovalS = null;
                   }//for(int ncolI=0; ncolI < stusTbl.getModel().getColumnCount(); ncolI++)
                   tblrowsV.addElement(colsV);
                   colsV = null;
                }//for(int nrowI=0; nrowI < stusTbl.getModel().getRowCount(); nrowI++)

                // The printer gets the text table in landscape with the year and district in the
                // heading. MIN_COL and MAX_COL cover every column of the print table.
                JTable prtTbl = new JTable(tblrowsV,pheadsV);
                reTablePrinter tablePrinter = new reTablePrinter(prtTbl,
                                                                 widthsV,
                                                                 "ATHENA STUDENT LISTING",
                                                                 "",
                                                                 "YEAR:  " + userYearS + "   DST: "  + schoolDistrictS,
                                                                 ModelPrinter.LANDSCAPE,
                                                                 true);
                tablePrinter.drawGreen = false;
                tablePrinter.MIN_COL = 0;
                tablePrinter.MAX_COL = prtTbl.getModel().getColumnCount();
                tablePrinter.lineSpacing = 10;
                tablePrinter.print();
             }catch(Exception mainscrnprtactionerr)
             {
                System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
                mainscrnprtactionerr.printStackTrace();
                new showDialog(thisPane,"Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(),true);
             }
          }
       });
//end print button
//help button
               helpB.addActionListener(new ActionListener()
                                         {
                                            public void actionPerformed(ActionEvent e)
                                            {
                                               try
                                               {
                                                  // The wait cursor stays on only while the help
                                                  // screen object is being constructed.
                                                  setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                                  ApplicationHelpScreen help = new ApplicationHelpScreen("helpstAthenaCSVExport");
                                                  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                               }catch(Exception helpEx)
                                               {
                                                  System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+ helpEx);
                                                  System.out.println("Unable to show the help program");
                                                  new showDialog(thisPane,"Unable to process the help system",true);
                                               }
                                            }//actionPerformed(ActionEvent e)
                                         });//helpB.addActionListener(new ActionListener()
//end help button
//terms button
               termsB.addActionListener(new ActionListener()
                                          {
                                             public void actionPerformed(ActionEvent e)
                                             {
                                                try
                                                {
                                                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                                   miscDoTerms terms = new miscDoTerms();
                                                   setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                                }catch(Exception termsEx)
                                                {
                                                   System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+ termsEx.toString());
                                                   System.out.println("Unable to run program 'miscDoTerms'");
                                                   new showDialog(thisPane,"Unable to process the terms",true);
                                                }
                                             }//actionPerformed(ActionEvent e)
                                          });//termsB.addActionListener(new ActionListener()
//end terms button
//add listener to quit button
      quitB.addActionListener(new ActionListener()
                                  {
                                     // Same clean-up order as window closing: closeall clears the
                                     // fields, then the frame is hidden and disposed.
                                     public void actionPerformed(ActionEvent e)
                                     {
                                         closeall();
                                         thisFrame.setVisible(false);
                                         thisFrame.dispose();
                                         thisFrame = null;
                                     }
                                   });
//end quit button
      thisFrame.repaint();
   }catch(Exception createscrnerr) 
      { 
         System.out.println("in method createScreen, exception 'createscrnerr' is:  " + createscrnerr.toString()); 
         sd = new showDialog(thisPane,"Unable to display the main screen.\n\nERROR:\n\n" + createscrnerr.toString(),true); 
      }
   }//void createScreen()

   /**
    * Get four school years in ascending order, starting two years
    * before the current one, each as "YYYY" (two 2-digit years).
    * @param inPane Container reference, used for show dialog
    * @return Vector of school years
    */
   Vector getYears(java.awt.Container inPane)
   {

      // Returns four four-character school years, each made of two two-digit years. If schoolYearS
      // is shorter than two characters or does not start with digits, the error dialog is shown
      // and the returned list is empty.
      Vector yrsV = new Vector(1,1);
      try
      {
         boolean useNextYrBool = false;
         // Trace for "0506": 05 is below 12, so it becomes 105, then 103 after subtracting 2. The
         // loop then gives "0304", "0405", "0506", "0607". For "1213": 12 stays 12, minus 2 is 10,
         // giving "1011", "1112", "1213", "1314".
         int lastyr = Integer.parseInt(schoolYearS.substring(0,2));
         // Adding 100 to values below 12 keeps the subtraction of 2 from going negative. For
         // "0001": 0 becomes 100, then 98, which yields "9899" and then "9900".
         if(lastyr < 12) lastyr = lastyr + 100;

         lastyr = lastyr - 2;

         for(int yrIdx = 0; yrIdx < 4; yrIdx++)
         {
            // The wrap at 100 and the zero padding keep each half at two digits. For example, 100
            // becomes 0, which is padded to "00".
            if(lastyr >= 100) lastyr = lastyr - 100;
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for(int padIdx = yearLen; padIdx < 2; padIdx++)
            {
               stuyear = "0" + stuyear;
            }

            int nextyr = lastyr + 1;
            if(nextyr >= 100) nextyr = nextyr - 100;
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for(int padIdx = yearLen; padIdx < 2; padIdx++)
            {
               stunyear = "0" + stunyear;
            }

            stuyear = stuyear + stunyear;
            if(stuyear == null) stuyear = "";
            stuyear = stuyear.trim();
            yrsV.addElement(stuyear);

            lastyr++;
         }//for(int yrIdx = 0; yrIdx < 4; yrIdx++)
      }catch(Exception getyearserr) 
      { 
         System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr.toString()); 
         sd = new showDialog(inPane,"Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(),true); 
      }

      return yrsV;
   }//Vector getYears()

   /**
    * Read through the sponsor table and add
    * the districts to the districtC JComboBox.<br>
    * If the current district is NOT '900', no additional
    * system code numbers (districts) are added.
    */
   public void initialize_jComboDistrict()
   {
      // Only district "900" gets the distinct spdistrict list from sponsor, sorted. Any other
      // district sees only itself.
      if(schoolDistrictS.equals("900"))
      {
         String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
   		try
      	{
            ResultSet results = dlink.executeQuery(sql,false);

		      while(results.next())
            {
             	districtC.addItem(results.getString("spdistrict"));
             }
             // A SQLException is only printed, so the combo may stay empty, and getSetup then
             // leaves it enabled.
             results.close();
          }catch (SQLException sqle){System.out.println("initializeDistrict " + sqle);}
      }
      else
      {
         districtC.addItem(schoolDistrictS);
      }

   }//public void initialize_jComboDistrict()

   /**
    * Go get the student records based on the current year
    * and district.  If no students in this district / year
    * show that dialog instead.
    * Only students enrolled on the current date are selected.
    * @param inpane Container reference, used for show dialog
    * @return ResultSet of students
    */
   ResultSet getStus(Container inpane)
   {
      // The wait message is hidden in whichever branch ends the work, and once more before
      // returning.
      DisplayMessage dm = new DisplayMessage("Reading the student records, please wait...");
      PreparedStatement stuPS = null;
      ResultSet returnRS = null;

      // Today's date, formatted as MM/dd/yyyy in the default time zone, is bound into both date
      // tests of the query.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());

      String currDateS = sdf.format(cal.getTime());
      if(currDateS == null) currDateS = "";
      currDateS = currDateS.trim();

      boolean errshownBool = false;

      try
      {
         // DISTINCT removes rows that repeat every selected column. Rows are sorted by last name,
         // then first name.
         String selectS = "select distinct stlname,stfname,staddress1,stcity,ststate,stzip,stzip4,sthphone,sthphone1,sthphoneext,stgrade,sthomeroom,stgender from stu0001 where styear=? and stdistrict=? ";
         if(!currDateS.equals(""))
         {
            // Keeps only students enrolled today: stedate missing or on or before today, and
            // stldate missing or after today. A student whose stldate is today is left out.
            selectS = selectS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
         }
         selectS = selectS + "order by stlname,stfname";
         stuPS = dlink.prepareStatement(selectS,false);
         // Placeholders: 1 is the year and 2 is the district. 3 and 4 are both today's date, bound
         // only when the date clause was added, so the placeholder count matches the SQL.
         stuPS.setString(1,userYearS);
         stuPS.setString(2,schoolDistrictS);
         if(!currDateS.equals(""))
         {
            stuPS.setString(3,currDateS);
            stuPS.setString(4,currDateS);
         }//if(!currDateS.equals(""))

       System.out.println("in method 'getStus()', query to get student recs is:  " + stuPS.toString());

         returnRS = stuPS.executeQuery();
      }catch(Exception getStusEx) 
      { 
         try
         {
           dm.setVisible(false);
            dm = null;
         }catch(Exception closedm) {}

         System.out.println("in 'getStus()', exception getStusEx is:  "  + getStusEx.toString()); 
         sd = new showDialog(thisPane,"Unable to access student records.\n\nERROR:\n\n" + getStusEx.toString(),true); 
         // Set after an error message, so the empty-result message below is not shown as well.
         errshownBool = true;
         returnRS = null;
      }

   try
   {
      // first() checks for rows without losing any. The result set is returned either way, and the
      // Ok handler checks it again.
      if((returnRS == null || !returnRS.first()) && !errshownBool)
      {
         try
         {
           dm.setVisible(false);
            dm = null;
         }catch(Exception closedm) {}

         String stumsgS = "No student records were selected for:\n\nYear:  " + userYearS + "\n" +
                          "District:  " + schoolDistrictS + "\n";
         sd = new showDialog(inpane,stumsgS,true);
      }
   }catch(Exception shownostumsg) { System.out.println("in method 'getStus()', exception shownostumsg is:  " + shownostumsg.toString()); }

      try
      {
         dm.setVisible(false);
         dm = null;
      }catch(Exception closedm) {}

      return returnRS;
   }//ResultSet getStus()

   // ---------------------------------------------------------------

   /**
    * Go through the passed student records and create a vector
    * containing each record's pertinent information, ie, fielded/parsed.
    * @param instusRS ResultSet of student records
    * @return a vector of vectors containing student information
    */
   Vector createstuvector(ResultSet instusRS)
   {
      Vector returnV = new Vector(1,1);
      DisplayMessage dm = new DisplayMessage("Building the student list, please wait...");
   try
   {
      // With no rows, a single row of blanks is returned, one per column of the current table
      // model.
      if(instusRS == null || !instusRS.first())
      {
         try
         {
           dm.setVisible(false);
            dm = null;
         }catch(Exception closedmstv) {}

         Vector tV = new Vector(1,1);
         for(int tI=0; tI < stusTbl.getModel().getColumnCount(); tI++)
         {
            tV.addElement("");
         }
         returnV.addElement(tV);
         tV = null;
         return returnV;
      }

      int testcntrI = 0;
      if(instusRS.first())
      {
      // Reading starts from first() and moves with next() until the rows run out, adding one row
      // vector per student.
      do
      {
         testcntrI++;
         String lnameS = "";
         String fnameS = "";
         String street1S = "";
         String cityS = "";
         String stateS = "";
         String zipS = "";
         String zip4S = "";
         String phoneS = "";
         String phone1S = "";
         String phoneextS = "";
         String gdS = "";
         String hroomteaS = "";
         String gendS = "";

         lnameS = instusRS.getString("stlname");
         fnameS = instusRS.getString("stfname");
         street1S = instusRS.getString("staddress1");
         cityS = instusRS.getString("stcity");
         stateS = instusRS.getString("ststate");
         zipS = instusRS.getString("stzip");
         zip4S = instusRS.getString("stzip4");
         phoneS = instusRS.getString("sthphone");
         phone1S = instusRS.getString("sthphone1");
         phoneextS = instusRS.getString("sthphoneext");
         gdS = instusRS.getString("stgrade");
         hroomteaS = instusRS.getString("sthomeroom");
         gendS = instusRS.getString("stgender");

         // Each database value becomes a trimmed, non-null string before it is combined or
         // truncated.
         if(lnameS == null) lnameS = "";
         lnameS = lnameS.trim();

         if(fnameS == null) fnameS = "";
         fnameS = fnameS.trim();

         if(street1S == null) street1S = "";
         street1S = street1S.trim();

         if(cityS == null) cityS = "";
         cityS = cityS.trim();

         if(stateS == null) stateS = "";
         stateS = stateS.trim();

         if(zipS == null) zipS = "";
         zipS = zipS.trim();

         if(zip4S == null) zip4S = "";
         zip4S = zip4S.trim();

         if(phoneS == null) phoneS = "";
         phoneS = phoneS.trim();

         if(phone1S == null) phone1S = "";
         phone1S = phone1S.trim();

         if(phoneextS == null) phoneextS = "";
         phoneextS = phoneextS.trim();

         if(gdS == null) gdS = "";
         gdS = gdS.trim();

         if(hroomteaS == null) hroomteaS = "";
         hroomteaS = hroomteaS.trim();

         if(gendS == null) gendS = "";
         gendS = gendS.trim();

         // Zip and phone parts are joined with no separators. For example, stzip "12345" and
         // stzip4 "6789" give "123456789", and a phone with sthphone1 and sthphoneext has all
         // three parts run together.
         String ozipS = zipS;
         String ophoneS = phoneS;

         //format for zip and phone extended
         if(!zip4S.equals("")) ozipS = ozipS + zip4S;

         if(!phone1S.equals("")) ophoneS = ophoneS + phone1S;
         if(!phoneextS.equals("")) ophoneS = ophoneS + phoneextS;

         Vector tempV = new Vector(1,1);
         // Cells are added in current myTblHeadersV order, so the row lines up with a table that
         // was reordered by dragging.
         for(int tI=0; tI < myTblHeadersV.size(); tI++)
         {
            String headerS = myTblHeadersV.elementAt(tI).toString();
            if(headerS == null) headerS = "";
            headerS = headerS.trim();

            if(headerS.equals("SURNAME")) 
            {
               // Limits are 30 for the names, 40 for street and city, 20 for state, zip and phone,
               // and 10 for grade, homeroom and gender. truncatevalue also turns commas into
               // spaces.
               lnameS = truncatevalue(lnameS,30);
               tempV.addElement(lnameS);
            }
            else
            if(headerS.equals("FNAME")) 
            {
               fnameS = truncatevalue(fnameS,30);
               tempV.addElement(fnameS);
            }
            else
            if(headerS.equals("STREET1")) 
            {
               street1S = truncatevalue(street1S,40);
               tempV.addElement(street1S);
            }
            else
            if(headerS.equals("CITY")) 
            {
               cityS = truncatevalue(cityS,40);
               tempV.addElement(cityS);
            }
            else
            if(headerS.equals("ST")) 
            {
               stateS = truncatevalue(stateS,20);
               tempV.addElement(stateS);
            }
            else
            if(headerS.equals("ZIP")) 
            {
               ozipS = truncatevalue(ozipS,20);
               tempV.addElement(ozipS);
            }
            else
            if(headerS.equals("PHONE")) 
            {
               ophoneS = truncatevalue(ophoneS,20);
               tempV.addElement(ophoneS);
            }
            else
            if(headerS.equals("GD")) 
            {
               gdS = truncatevalue(gdS,10);
               tempV.addElement(gdS);
            }
            else
            if(headerS.equals("HOMEROOM")) 
            {
               hroomteaS = truncatevalue(hroomteaS,10);
               tempV.addElement(hroomteaS);
            }
            else
            if(headerS.equals("G")) 
            {
               gendS = truncatevalue(gendS,10);
               tempV.addElement(gendS);
            }
         }//for(int tI=0; tI < myTblHeadersV.size(); tI++)

         // If an exception occurs, reading stops, and the rows built so far are still returned.
         if(tempV != null && tempV.size() > 0) returnV.addElement(tempV);
         tempV = null;
      }while(instusRS.next());
      }//if(instusRS.first())

   }catch(Exception crstuverr) 
   { 
      System.out.println("in method 'createstuvector', exception crstuverr is:  " + crstuverr.toString()); 
   }

      try
      {
        dm.setVisible(false);
         dm = null;
      }catch(Exception closedmstv) {}

      return returnV;
   }//Vector createstuvector(ResultSet instusRS)

   /**
    * Truncate the passed value to the passed length.<br>
    * Any commas in invalS are replaced by spaces.<br>
    * Pass 0 for maxlenI to ignore the max length.
    * @param invalS Value to check
    * @param maxlenI Maximum value allowed
    * @return new truncated value
    */
   String truncatevalue(String invalS, int maxlenI)
   {
      String newvalS = invalS;

   try
   {
      if(newvalS == null) newvalS = "";
      newvalS = newvalS.trim();
      // An empty or all-space value returns "" before any comma or length handling.
      if(newvalS.equals("")) return "";

      // Each comma is replaced by a space and the result is trimmed, so a value cannot add fields
      // to the comma-joined export row. For example, "Smith, Jr." becomes "Smith  Jr." (two
      // spaces), and "Smith," becomes "Smith".
      int comlocI = newvalS.indexOf(",",0);
      if(comlocI > -1)
      {
         boolean hascommasBool = true;
         String tvalS = newvalS;
         String fpS = "";
         String spS = "";

         do
         {
            fpS = tvalS.substring(0,comlocI);
            spS = "";
            if(comlocI < tvalS.length())
            {
               try
               {
                  spS = tvalS.substring(comlocI + 1,tvalS.length());
               }catch(Exception getseconderr) {}
            }//if(comlocI < tvalS.length())
            tvalS = fpS + " " + spS;
            tvalS = tvalS.trim();
            comlocI = tvalS.indexOf(",",0);
            if(comlocI < 0) hascommasBool = false;
         }while(hascommasBool);

         newvalS = tvalS;
      }//if(comlocI > -1)

      // A maxlenI of 0 or less skips the cut, so only the comma handling applies.
      if(maxlenI < 1) return newvalS;

      // For example, "ABCDEFGHIJKL" with maxlenI 10 becomes "ABCDEFGHIJ". The final trim can
      // shorten a cut that ends in spaces.
      if(newvalS.length() > maxlenI)
      {
         newvalS = newvalS.substring(0,maxlenI);
      }
   }catch(Exception truncatevalerr) { System.out.println("in method truncatevalue, exception 'truncatevalerr' is:  " + truncatevalerr.toString()); }

      if(newvalS == null) newvalS = "";
      newvalS = newvalS.trim();

      return newvalS;
   }//String truncatevalue(String invalS, int maxlenI)

   /**
    * Create a blank table with column headings
    * and white background
    * @param inpane Container reference, used for show dialog, if needed
    */
   void createblankstutable(Container inpane)
   {
   try
   {
      // One row with one empty string per header keeps the column headings visible when there is
      // no data.
      Vector colsV = new Vector(1,1);
      colsV = new Vector(1,1);
      for(int y=0; y < myTblHeadersV.size(); y++)
      {
         colsV.addElement("");
      }
      Vector blankTableV = new Vector(1,1);
      blankTableV.addElement(colsV);
      colsV = null;

      showstutable(blankTableV,true,inpane,myTblHeadersV);
   }catch(Exception clearScnEx)
   {
     System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
   }
   }//void createblankstutable()

   /**
    * Create a student table using the passed vector
    * of vectors containing student records.
    * After it's created, resize so it fits onto the
    * screen.
    * @param listVector Vector of Vectors with student page information
    * @param setsortdefaultBool Sort default flag (not used)
    * @param inpane Container, used for show dialog, if needed
    * @param inheadersV Vector of headers to use
    */
   void showstutable(Vector listVector,
                     boolean setsortdefaultBool,
                     Container inpane,
                     Vector inheadersV)
   {
      try
      {
         //this removes the existing table
         try
         {
            // The old scroll pane is removed first. A new one wrapping the new table is added
            // further down.
            myTablePanel.remove(myTblScroll);
         }
         catch (Exception scrollRmschedtblEx) { }

         try
         {
            if(stusTbl != null) stusTbl.removeAll();
         }
         catch (Exception removeschedtblall) { }

         myTablePanel.revalidate();
         myTablePanel.repaint();

         //initializing the table's list
        //start the table stuff
         model = new miscTableHide(listVector,inheadersV);
         maintblSorter = new TableSorter(model);
         stusTbl = new JTable(maintblSorter);
         maintblSorter.addMouseListenerToHeaderInTable(stusTbl);

         // This must run before setschedTableColumns: the menu items set columnsVisible, which the
         // column setup reads.
         resethidefunctions(inheadersV);

         // This will add cut, paste and delete key listeners to all
         // JTable's in this program
         try
         {
            ExcelAdapter myAd = new ExcelAdapter(stusTbl);
         }catch(Exception setexceladapter) 
         { 
            System.out.println("exception setexceladapter is:  " + setexceladapter); 
            sd = new showDialog(inpane,"Unable to attach the Excel Adapter to the\nstudent table.\n\nERROR:\n\n" + setexceladapter.toString(),true); 
         }
         // Auto resize is off so the preferred widths stay as set, and the always-on horizontal
         // scrollbar handles overflow.
         stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         stusTbl.setFont(new Font("Times",Font.PLAIN,10));

         JTableHeader aHeader = stusTbl.getTableHeader();
////look for mouse release
         aHeader.addMouseListener(new MouseAdapter()
         {
            public void mouseReleased(MouseEvent me)
            {
               try
               {
                  // A release only counts after a drag has started. The flag is cleared first, so
                  // an exception cannot leave a stale drag.
                  if(draggedBool)
                  {
                     draggedBool = false;

                     //get the location it was dragged to
                     Point curpoint = me.getPoint();
                     colenddragndxI = stusTbl.getTableHeader().columnAtPoint(curpoint);

                     // A release outside the header, or out of the sorter's column range, ends the
                     // drag with no change.
                     if(colenddragndxI < 0 || colstartdragndxI < 0 
                        || colenddragndxI >= maintblSorter.getColumnCount() 
                        || colstartdragndxI >= maintblSorter.getColumnCount()) return;

                     try
                     {
                        if(colenddragndxI != colstartdragndxI)
                        {
                           try
                           {
                              //capture the hidden columns
                              hiddencolsV = new Vector(1,1);
                              // Hidden columns are not in the view, so their names are saved here
                              // and put back into the new order below.
                              for(int cI=0; cI < columnsVisible.length; cI++)
                              {
                                 boolean cvBool = columnsVisible[cI];
                                 if(!cvBool)
                                 {
                                    String thS = myTblHeadersV.elementAt(cI).toString();
                                    if(thS == null) thS = "";
                                    thS = thS.trim();
                                    hiddencolsV.addElement(thS);
                                 }
                              }//for(int cI=0; cI < columnsVisible.length; cI++)
                           }catch(Exception buildhidcolsvector)
                           {
                              System.out.println("exception buildhidcolsvector is:  " + buildhidcolsvector.toString());
                              buildhidcolsvector.printStackTrace();
                           }//capture the hidden columns

                           try
                           {
                              // The column model already shows the dragged order, so reading each
                              // column's header gives the new visible order.
                              TableColumnModel colModel = stusTbl.getColumnModel();
                              Vector theadV = new Vector(1,1);
                              for(int i = 0; i < stusTbl.getModel().getColumnCount(); i++)
                              {
                                 TableColumn column = colModel.getColumn(i);
                                 String headerS = (String) column.getHeaderValue();
                                 if(headerS == null) headerS = "";
                                 headerS = headerS.trim();
                                 theadV.addElement(headerS);
                              }

                              //if hidden columns, fix
                              if(hiddencolsV != null && hiddencolsV.size() > 0)
                              {
                                 try
                                 {
                                 //put any hidden columns back into this list
                                    for(int xI=0; xI < hiddencolsV.size(); xI++)
                                    {
                                       String hiddenheadS = hiddencolsV.elementAt(xI).toString();
                                       if(hiddenheadS == null) hiddenheadS = "";
                                       hiddenheadS = hiddenheadS.trim();

                                       //put this hidden header back into the object list
                                       //based on start and end drag locations
                                       int lastndxI = lastHeaderOrderV.indexOf(hiddenheadS);
                                       int addtondxI = 0;

                                       if((colstartdragndxI > lastndxI && colenddragndxI < lastndxI)   ||   //right to left
                                          (colstartdragndxI == lastndxI && colenddragndxI < lastndxI)   ||   //next column to left
                                          (colstartdragndxI > lastndxI && colenddragndxI == lastndxI)   )    //right to next column
                                       {
                                          addtondxI = 1;
                                       }
                                       else
                                       if((colstartdragndxI < lastndxI && colenddragndxI > lastndxI)  || //left to right
                                          (colstartdragndxI < lastndxI && colenddragndxI == lastndxI)     )    //left to next column
                                       {
                                          //subtract 1
                                          addtondxI = -1;
                                       }

                                       // Positions below 0 go to the front and positions past the
                                       // end are appended, so the insert never goes out of range.
                                       if(theadV != null && theadV.size() > 0)
                                       {
                                          int newndxI = lastndxI + addtondxI;
                                          if(newndxI < 0)
                                          {
                                             theadV.insertElementAt(hiddenheadS,0);
                                          }
                                          else
                                          if(newndxI >= theadV.size())
                                          {
                                             theadV.addElement(hiddenheadS);
                                          }
                                          else
                                          {
                                             theadV.insertElementAt(hiddenheadS,newndxI);
                                          }
                                       }
                                    }//for(int xI=0; xI < hiddencolsV.size(); xI++)

                                    try
                                    {
                                       //need to fix "columnsVisible" so it reflects this difference in columns order
                                       //and therefore set hidden columns in the correct order
                                       columnsVisible = null;
                                       // The flags are rebuilt in the new header order, so each
                                       // index again matches its header in myTblHeadersV.
                                       columnsVisible = new boolean[theadV.size()];

                                       //go get the current state of hidden columns
                                       for(int nthI=0; nthI < theadV.size(); nthI++)
                                       {
                                          String myhS = theadV.elementAt(nthI).toString();
                                          if(myhS == null) myhS = "";
                                          myhS = myhS.trim();

                                          boolean colvisBool = true;
                                          if(hiddencolsV.contains(myhS)) colvisBool = false;
                                          columnsVisible[nthI] = colvisBool;
                                       }
                                    }catch(Exception fixcolsvismoveorder) 
                                    { 
                                       System.out.println("exception fixcolsvismoveorder is:  " + fixcolsvismoveorder.toString()); 
                                       fixcolsvismoveorder.printStackTrace();
                                    }
                                 }catch(Exception rebuildhiddencolsformenu)
                                 {
                                    System.out.println("in method 'resethidefunctions', exception rebuildhiddencolsformenu is:  " + rebuildhiddencolsformenu.toString());
                                    rebuildhiddencolsformenu.printStackTrace();
                                 }
                              }

                              //set the 'lastHeaderOrderV' for reordering
                              lastHeaderOrderV = new Vector(1,1);
                              for(int xI=0; xI < myTblHeadersV.size(); xI++)
                              {
                                 String hS = myTblHeadersV.elementAt(xI).toString();
                                 if(hS == null) hS = "null";
                                 hS = hS.trim();
                                 if(!hS.equals("null")) lastHeaderOrderV.addElement(hS);
                              }//for(int xI=0; xI < myTblHeadersV.size(); xI++)

                              //change the header order
                              myTblHeadersV = new Vector(1,1);
                              for(int xI=0; xI < theadV.size(); xI++)
                              {
                                 String hS = theadV.elementAt(xI).toString();
                                 if(hS == null) hS = "null";
                                 hS = hS.trim();
                                 if(!hS.equals("null")) myTblHeadersV.addElement(hS);
                              }
                              theadV = null;

                              // listVector holds the rows this showstutable received, in the old
                              // order. restructuretable reorders the settings and the rows and
                              // then calls showstutable again.
                              restructuretable(myTblHeadersV,listVector,true,inpane);
                           }catch(Exception callstchanged) { System.out.println("***** EXCEPTION 'callstchanged' is:  " + callstchanged.toString()); callstchanged.printStackTrace(); }
                        }//if(colenddragndxI != colstartdragndxI)
                     }catch(Exception movecolerr) 
                     { 
                        System.out.println("exception movecolerr is:  " + movecolerr.toString());
                        movecolerr.printStackTrace();
                     }//try
                  }//if(draggedBool)
               }catch(Exception stutblmouserelerr) 
               { 
                  System.out.println("in 'stAthenaCSVExport.java', exception stutblmouserelerr is:  " + stutblmouserelerr.toString()); 
                  stutblmouserelerr.printStackTrace();
               }//try
            }//mouseReleased(MouseEvent me)
         });//aHeader.addMouseListener(new MouseAdapter()
////end mouse release
////look for mouse drags
         aHeader.addMouseMotionListener(new MouseMotionAdapter()
                                        {
                                           public void mouseDragged(MouseEvent me)
                                           {
                                              try
                                              {
                                                 //capture the starting column index to move
                                                 if(!draggedBool)//keep initial starting point
                                                 {
                                                    Point curpoint = me.getPoint();
                                                    colstartdragndxI = stusTbl.getTableHeader().columnAtPoint(curpoint);
                                                 }//if(!draggedBool)
                                                 draggedBool = true;
                                              }catch(Exception stutblmousedragerr) 
                                               { 
                                                  System.out.println("in 'stAthenaCSVExport.java', exception stutblmousedragerr is:  " + stutblmousedragerr.toString()); 
                                                  stutblmousedragerr.printStackTrace();
                                               }//try
                                           }//mouseDragged(MouseEvent me)
                                        });//aHeader.addMouseMotionListener(new MouseMotionAdapter()
////end mouse motion
         setschedTableColumns(inheadersV);

         myTblScroll = new JScrollPane(stusTbl,
                                       JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                       JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
         // The viewport size is set before the scroll pane is added, so the panel lays out at that
         // size.
         setstuschedtablewidthheight(inheadersV);
         myTablePanel.add(myTblScroll);

         myTablePanel.revalidate();
         myTablePanel.repaint();

         repaint();
         stusTbl.requestFocus();

      }catch(Exception createstutbl) 
      {
         System.out.println("in method 'showstutable', exception createstutbl is:  " + createstutbl.toString());
         createstutbl.printStackTrace();
         sd = new showDialog(inpane,"Problem creating the student table.\n\nERROR:\n\n" + createstutbl.toString(),true);
      }
   }//void showstutable()

   /**
    * Output table size<br>
    * based on number of column widths
    * @param inheadersV Vector of column headers to use
    */
   void setstuschedtablewidthheight(Vector inheadersV)
   {

   try
   {
      // Total of the screen widths (element 2 of each rebuildstuschedV entry) for visible columns
      // only. With all ten visible this is 730.
      int ttlWI = 0;
      if(inheadersV != null && inheadersV.size() > 0)
      {
         try
         {
            for(int wI=0; wI < inheadersV.size(); wI++)
            {
               String myheaderS = inheadersV.elementAt(wI).toString();
               if(myheaderS == null) myheaderS = "null";
               myheaderS = myheaderS.trim();
               if(!myheaderS.equals("null"))
               {
                  for(int rbI=0; rbI < rebuildstuschedV.size(); rbI++)
                  {
                     Vector pV = (Vector)rebuildstuschedV.elementAt(wI);
                     String rbheaderS = pV.elementAt(0).toString();
                     if(rbheaderS == null) rbheaderS = "null";
                     rbheaderS = rbheaderS.trim();
                     if(rbheaderS.equals(myheaderS)) 
                     {
                        String wS = pV.elementAt(2).toString();
                        if(wS == null) wS = "0";
                        wS = wS.trim();
                        if(wS.equals("")) wS = "0";
                        int cwI = Functions.atoi(wS);
                        try
                        {
                           if(columnsVisible[wI]) ttlWI += cwI;
                        }catch(Exception testcolshidscrollsize) 
                        {    
                           System.out.println("exception testcolshidscrollsize is:  " + testcolshidscrollsize.toString());
                           testcolshidscrollsize.printStackTrace();
                        }
                        break;
                     }//if(rbheaderS.equals(myheaderS))
                  }//for(int rbI=0; rbI < rebuildstuschedV.size(); rbI++)
               }//if(!myheaderS.equals("null"))
            }//for(int wI=0; wI < inheadersV.size(); wI++)
         }catch(Exception compttltblwidth) 
         { 
            System.out.println("in method 'setstuschedtablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString()); 
	         compttltblwidth.printStackTrace();
         }
      }

      int tscreenHeightI = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      int tscreenWidthI = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      // A total of 0 becomes 595. The result is then kept between 100 and the screen width minus
      // 20. On a 1024-pixel screen, 1200 becomes 1004.
      if(ttlWI < 1) ttlWI = 595;
      
      if(ttlWI < 100) ttlWI = 100;
      if(ttlWI >= tscreenWidthI) ttlWI = tscreenWidthI - 20;
      if(ttlWI < 100) ttlWI = 100;

      int ttlHI = 452;

      // Height is the panel height, at least 452, minus 50, capped at the screen height minus 100
      // and never below 402. A 300-pixel panel gives 402, and an 800-pixel panel gives 750.
      try{ ttlHI = myTablePanel.getHeight(); }catch(Exception compttltblheight) 
      { 
         System.out.println("in method 'setstuschedtablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
         compttltblheight.printStackTrace();
      }
      if(ttlHI < 452) ttlHI = 452;
      ttlHI = ttlHI - 50;

      if(ttlHI >= tscreenHeightI) ttlHI = tscreenHeightI - 100;
      if(ttlHI < 402) ttlHI = 402;

      stusTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI,ttlHI));

      myTablePanel.revalidate();
      myTablePanel.repaint();
   }catch(Exception setstutesttblwidthheight) 
    { 
      System.out.println("in method 'setstuschedtablewidthheight', exception setstutesttblwidthheight is:  " + setstutesttblwidthheight.toString()); 
      setstutesttblwidthheight.printStackTrace();

      try
      {
         // If sizing fails, a fixed 515 by 402 viewport is used.
         stusTbl.setPreferredScrollableViewportSize(new Dimension(515,402));

         myTablePanel.revalidate();
         myTablePanel.repaint();
      }catch(Exception testtblexcseterr) 
       { 
         System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
         testtblexcseterr.printStackTrace();
       }
    }
   }//void setstuschedtablewidthheight()

   /**
    * Rebuild the hidden columns menu button.
    * @param inheadersV Vector of column headers to use
    */
   void resethidefunctions(Vector inheadersV)
   {
   try
   {
      // The old menu button is removed before the new one is added, so only one hide button sits
      // in the toolbar.
      try { mainButtonPanel.remove(hideB); hideB = null; }catch(Exception removeoldbutton) {}
      JMenu columnsMenu = createMenus(stusTbl,inheadersV);
      hideB = new ComboMenuBar(columnsMenu,new Color(139,229,184));
      hideB.setPreferredSize(new Dimension(70, 26));
      hideB.setBorder(BorderFactory.createEtchedBorder());
      hideB.setToolTipText("Click to show menu to hide/unhide columns in the table above");
      try
      {
         mainButtonPanel.add(hideB, null);
         mainButtonPanel.repaint();
         mainButtonPanel.revalidate();
      }catch(Exception addhidebutton) {}
   }catch(Exception resethidefunctionserr) 
    {   
      System.out.println("in method 'resethidefunctions' of 'stAthenaCSVExport, exception resethidefunctionserr is:  " + resethidefunctionserr.toString());
      resethidefunctionserr.printStackTrace();
    }
   }//void resethidefunctions()

   /**
    * Set up the hidden columns menu.
    * @param stusTbl JTable containing students
    * @param inheadersV Vector of column headers to check
    * @return JMenu of hide column items
    */
   JMenu createMenus(JTable stusTbl, Vector inheadersV)
   {
      JMenu columnsMenu = null; 
   try
   {
      columnsMenu = new JMenu("Hide Cols");
      // The plain "Hide Cols" entry sits at menu position 0. That puts the checkbox for header i
      // at position i+1, which the checkbox listener relies on.
      columnsMenu.add("Hide Cols");
      for (int i = 0; i < inheadersV.size(); i++)
      {
         columnsMenu.add(createCheckboxMenuItem(inheadersV.get(i).toString(), i, stusTbl, columnsMenu, inheadersV));
      }
   }catch(Exception createmenuserr) 
    {   
      System.out.println("in method 'createMenus' of 'stAthenaCSVExport, exception createmenuserr is:  " + createmenuserr.toString());
      createmenuserr.printStackTrace();
    }

     return columnsMenu;
   }//JMenu createMenus(JTable stusTbl, Vector inheadersV)

   /**
    * Create one of the items on the hidden columns menu button.
    * @param name Name of column to perform this for
    * @param col Column index in table
    * @param stusTbl The associated student JTable
    * @param columnsMenu The column menu button to update
    * @param inheadersV Vector of column headers to check
    * @return check box for showing / hiding the column
    */
   JCheckBox createCheckboxMenuItem(String name, final int col, final JTable stusTbl, final JMenu columnsMenu, final Vector inheadersV)
   {
      JCheckBox checkboxMenuItem = null; 
   try
   {
      checkboxMenuItem = new JCheckBox(name);
      boolean ishiddenBool = false;

      try
      {
         // A name saved in hiddencolsV by the last drag, or listed in donotshowV, starts
         // unchecked, and its flag becomes false.
         if(hiddencolsV != null && hiddencolsV.contains(name)) ishiddenBool = true;
      }catch(Exception testcolsviserr)
      {
         System.out.println("in method 'createCheckboxMenuItem', exception testcolsviserr is:  " + testcolsviserr.toString());
         testcolsviserr.printStackTrace();
      }

      checkboxMenuItem.setSelected(true);
      columnsVisible[col] = true; // assume visible
      if(ishiddenBool || donotshowV.contains(name)) 
      {
         checkboxMenuItem.setSelected(false); 
         columnsVisible[col] = false;
      }

      // The model gets the updated flags after each item is built, so the table structure matches
      // the menu as it grows.
      model.updateColumnsVisible(columnsVisible);
      ((AbstractTableModel)stusTbl.getModel()).fireTableStructureChanged();
      checkboxMenuItem.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            try
            {
               // A JCheckBox's action command defaults to its text, so the header's index in
               // inheadersV also locates its checkbox at position c+1.
               String event = e.getActionCommand();
               int c = inheadersV.indexOf(event);
               if(c > -1)
               {
                  JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                  // Toggling refreshes the model, then reapplies widths and tooltips and resizes
                  // the viewport for the new set of visible columns.
                  columnsVisible[c] = check.isSelected();
                  model.updateColumnsVisible(columnsVisible);
                  ((AbstractTableModel)stusTbl.getModel()).fireTableStructureChanged();
                  setschedTableColumns(inheadersV); // set column dimensions for newly arranged table
                  setstuschedtablewidthheight(inheadersV);
               }
            }catch(Exception sethidemenuchecks)
            {
               System.out.println("in method 'createCheckboxMenuItem', exception 'sethidemenuchecks' is:  " + sethidemenuchecks.getMessage());
               sethidemenuchecks.printStackTrace();
            }
         }//actionPerformed(ActionEvent e)
      });//checkboxMenuItem.addActionListener(new ActionListener()
   }catch(Exception createmenuitemerr) 
    {   
      System.out.println("in method 'createCheckboxMenuItem' of 'stAthenaCSVExport, exception createmenuitemerr is:  " + createmenuitemerr.toString());
      createmenuitemerr.printStackTrace();
    }

     return checkboxMenuItem;
   }//JCheckBox createCheckboxMenuItem(String name, int col, JTable stusTbl, JMenu columnsMenu, Vector inheadersV)

   /**
    * Set column widths on the table and set the cell renderer
    * so it can handle tooltips for each column.
    * @param inheadersV Vector of column headers to use
    */
   void setschedTableColumns(Vector inheadersV)
   {

   try
   {
      // Rows are 17 pixels high, and a click selects the whole row, not a single cell.
      stusTbl.setRowHeight(17);
      stusTbl.setCellSelectionEnabled(false);
      stusTbl.setRowSelectionAllowed(true);

      TableColumn column = null;
      int numInvisCols = 0;

      // Loops over all headers, but only visible ones map to a table column. Hidden headers are
      // counted so later view indexes shift left.
      for(int i = 0; i < inheadersV.size(); i++)
      {
//catch all data for a column to loop through and THEN to test for invisibility
         try
         {
         if(columnsVisible[i])
         {
            String theadS = inheadersV.elementAt(i).toString();
            if(theadS == null) theadS = "";
            theadS = theadS.trim();

            int pwI = 25; //preferred width
            int maxwI = 300;
            int minwI = 0;
            String tipS = "";

            String colsizeS = "";
            try
            {
               Vector pV = new Vector(1,1);
               // Tooltip and width come from rebuildstuschedV by header index, so that vector must
               // be in the same order as inheadersV.
               pV = (Vector)rebuildstuschedV.elementAt(i);
               tipS = pV.elementAt(1).toString();
               colsizeS = pV.elementAt(2).toString(); 

               if(colsizeS == null) colsizeS = "0";
               colsizeS = colsizeS.trim();
               if(colsizeS.equals("")) colsizeS = "0";

               try
               {
                  // If the width cannot be read, 20 is used.
                  pwI = Functions.atoi(colsizeS);
               }catch(Exception convsizetoint) { System.out.println("Ran into an exception in method 'setschedTableColumns', exception convsizetoint is:  " + convsizetoint.toString()); convsizetoint.printStackTrace(); pwI = 20; }
               pV = null;
            }catch(Exception getcoltipsizeerr) 
            { 
               System.out.println("Ran into an exception in method 'setschedTableColumns', exception getcoltipsizeerr is:  " + getcoltipsizeerr.toString());
               getcoltipsizeerr.printStackTrace();
               pwI = 20;
            }//try
            if(tipS == null) tipS = "";
            tipS = tipS.trim();

         //visible columns are shifted left by the number of hidden ones
            column = stusTbl.getColumnModel().getColumn(i - numInvisCols);

            try
            {
               // Widths are limited to 0..300 pixels. Both the preferred width and the current
               // width are set, so the table shows the configured width right away.
               column.setMaxWidth(maxwI);
               column.setMinWidth(minwI);
               column.setPreferredWidth(pwI);
               column.setWidth(pwI);
            }catch(Exception setcolwerr) 
            { 
               System.out.println("Ran into an exception in method 'setschedTableColumns', exception setcolwerr is:  " + setcolwerr.toString());
               setcolwerr.printStackTrace();
            }//try

            //create the tips renderer
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
               renderer = new DefaultTableCellRenderer();
               try
               {
                  renderer.setToolTipText(tipS);
               }catch(Exception setschedtbltiperr) 
               { 
                  System.out.println("Ran into an exception in method 'setschedTableColumns', exception setschedtbltiperr is:  " + setschedtbltiperr.toString());
                  setschedtbltiperr.printStackTrace();
               }
               column.setCellRenderer(renderer);
         }   //if(columnsVisible[i])
         else numInvisCols++;
         }catch(Exception loopschedtblcolserr) 
            { 
               System.out.println("in method 'setschedTableColumns' of stAthenaCSVExport.java, exception loopschedtblcolserr is:  " + loopschedtblcolserr.toString());
               loopschedtblcolserr.printStackTrace();
            }//try

      }//for(int i = 0; i < inheadersV.size(); i++)
      try
      {
         ((AbstractTableModel)stusTbl.getModel()).fireTableDataChanged();
      }catch(Exception updatestuschedmodelerr) 
       { 
         System.out.println("in method 'setschedTableColumns', exception 'updatestuschedmodelerr' is:  " + updatestuschedmodelerr.toString()); 
         updatestuschedmodelerr.printStackTrace();
       }
   }catch(Exception npe) 
    { 
         System.out.println("in method 'setschedTableColumns' of stAthenaCSVExport.java, exception npe is:  " + npe.toString());
         npe.printStackTrace();
    }//try
   }//void setschedTableColumns()

   /**
    * Restructure the main table for the passed headers.<br>
    * If the table is required, rebuild it now too.
    * @param intblheadersV Vector of new headers to use
    * @param inrowsV Vector of Vectors of rows in table, if available
    * @param rebuildschedtblBool If true, rebuild the table with new headers
    * @param inpane Container, used for show dialog
    */
   void restructuretable(Vector intblheadersV,
                         Vector inrowsV,
                         boolean rebuildschedtblBool,
                         Container inpane)
   {
    try
    {
      // With no headers, nothing is reordered. If a rebuild was asked for, rebuildschedlistingtbl
      // with null rows ends in a blank table.
      if(intblheadersV == null || intblheadersV.size() < 1)
       {
         if(rebuildschedtblBool) rebuildschedlistingtbl(null,inpane,myTblHeadersV);
         return;
      }

      // Rebuilt from scratch, so the entries follow intblheadersV order exactly.
      rebuildstuschedV = new Vector(1,1);

//1st-----rebuild the column parameters: header, tip, width, type and print width
      for(int nxthI=0; nxthI < intblheadersV.size(); nxthI++)
      {
         String newheadS = intblheadersV.elementAt(nxthI).toString();
         if(newheadS == null) newheadS = "";
         newheadS = newheadS.trim();

         if(!newheadS.equals(""))
         {
            int nxtcolI = -1;
            try
            {
               // Headers are matched to the original lists by name, so the tip and widths follow a
               // column wherever it moves.
               nxtcolI = stuschedorigheadV.indexOf(newheadS);
            }catch(Exception findoldheader) 
             { 
               System.out.println("in method 'restructuretable', exception 'findoldheader' is:  " + findoldheader.toString()); 
               findoldheader.printStackTrace();
             }//try-catch

            // Blank headers and names not found in the original list get no entry.
            if(nxtcolI > -1)
            {
               String tipS = stuschedtipsV.elementAt(nxtcolI).toString();
               if(tipS == null) tipS = "";
               tipS = tipS.trim();

               String widthS = stuschedwidthsV.elementAt(nxtcolI).toString();
               if(widthS == null) widthS = "";
               widthS = widthS.trim();

               String prtwidthS = prtwidthsV.elementAt(nxtcolI).toString();
               if(prtwidthS == null) prtwidthS = "";
               prtwidthS = prtwidthS.trim();

               // Every column is typed as String in its settings entry.
               Class typeclass = String.class;

               Vector tV = new Vector(1,1);
               tV.addElement(newheadS);
               tV.addElement(tipS);
               tV.addElement(widthS);
               tV.addElement(typeclass);
               tV.addElement(prtwidthS);
               rebuildstuschedV.addElement(tV);
               tV = null;
            }//if(nxtcolI > -1)
         }//if(!newheadS.equals(""))
      }//for(int nxthI = 0; nxthI < intblheadersV.size(); nxthI++)

//2nd-----rebuild the table that shows the records with the correct headers
      if(rebuildschedtblBool && inrowsV != null && inrowsV.size() > 0)
      {
         rebuildschedlistingtbl(inrowsV,inpane,intblheadersV);
         return;
      }
    }catch(Exception rebuildstuschedvectorerr) 
     { 
      System.out.println("exception rebuildstuschedvectorerr is:  " + rebuildstuschedvectorerr.toString());
      rebuildstuschedvectorerr.printStackTrace();

      String message = "Problem rebuilding the student testing table parameters!\n\n" +
                       "ERROR:\n\n" + rebuildstuschedvectorerr.getMessage() + "\n";
      JOptionPane.showMessageDialog(null,
                                    message,
                                    "CRITICAL ERROR",
                                    JOptionPane.ERROR_MESSAGE);
     }

      // Reached on error or when there were no rows; with a rebuild asked for, this leads to a
      // blank table.
      if(rebuildschedtblBool)
      {
         rebuildschedlistingtbl(null,inpane,myTblHeadersV);
      }
   }//void restructuretable()

   /**
    * Go through the passed vector of vectors and re-populate
    * the main table structure in the order of the passed headers.
    * @param oldrowsV Vector of Vectors with columns to check and add
    * @param inpane Container reference, used for show dialog
    * @param inheadersV Vector of headers to use
    */
   void rebuildschedlistingtbl(Vector oldrowsV, Container inpane, Vector inheadersV)
   {
    try
    {
      if(oldrowsV != null && oldrowsV.size() > 0)
      {
//housekeeping
         Vector newV = new Vector(1,1);
         Vector tempV = new Vector(1,1);

         boolean addheadBool = true;
         for(int nvI=0; nvI < oldrowsV.size(); nvI++)
         {
            Vector torowsV = (Vector)oldrowsV.elementAt(nvI);
            tempV = new Vector(1,1);

            //take each value from its position in the previous header order
            for(int colndxI=0; colndxI < inheadersV.size(); colndxI++)
            {
               String headerS = "";
               headerS = inheadersV.elementAt(colndxI).toString();
               if(headerS == null) headerS = "";
               headerS = headerS.trim();

               int oldndxI = -1;
               // Each header's position in the previous order says where its value sits in the old
               // row. For example, after SURNAME, FNAME becomes FNAME, SURNAME, FNAME is read from
               // old index 1.
               if(lastHeaderOrderV != null && lastHeaderOrderV.size() > 0) oldndxI = lastHeaderOrderV.indexOf(headerS);

               String valS = "";
               try
               {
                  // A header missing from the old order gives -1, and elementAt then throws. The
                  // exception is caught, and that cell stays "".
                  valS = torowsV.elementAt(oldndxI).toString();
               }catch(Exception getoldtblvalue)
               {
                  System.out.println("in method 'rebuildschedlistingtbl', exception getoldtblvalue is:  " + getoldtblvalue.toString());
                  getoldtblvalue.printStackTrace();
               }

               if(valS == null) valS = "";
               {
                  // Only the ten known headers add a cell. Any other header adds nothing to the
                  // row.
                  if(headerS.equals("SURNAME")) 
                  { 
                     tempV.addElement(valS); 
                  }
                  else
                  if(headerS.equals("FNAME"))   
                  { 
                     tempV.addElement(valS); 
                  }
                  else
                  if(headerS.equals("STREET1")) 
                  { 
                     tempV.addElement(valS); 
                  }
                  else
                  if(headerS.equals("CITY"))    
                  { 
                     tempV.addElement(valS); 
                  }
                  else
                  if(headerS.equals("ST"))      
                  { 
                     tempV.addElement(valS); 
                  }
                  else
                  if(headerS.equals("ZIP"))     
                  { 
                     tempV.addElement(valS); 
                  }
                  else
                  if(headerS.equals("PHONE"))   
                  { 
                     tempV.addElement(valS); 
                  }
                  else
                  if(headerS.equals("GD"))      
                  { 
                     tempV.addElement(valS); 
                  }
                  else
                  if(headerS.equals("HOMEROOM")) 
                  { 
                     tempV.addElement(valS); 
                  }
                  else
                  if(headerS.equals("G"))       
                  { 
                     tempV.addElement(valS); 
                  }
               }//else just add the text
            }//for(int colndxI=0; colndxI < inheadersV.size(); colndxI++)
            newV.addElement(tempV);
            tempV = null;
            addheadBool = false;
         }//for(int nvI=0; nvI < oldrowsV.size(); nvI++)

         if(newV != null && newV.size() > 0)
         {
            // Shows the reordered rows, and the return skips the blank-table fallback.
            showstutable(newV,true,inpane,inheadersV);
            return;
         }
      }//if(oldrowsV != null && oldrowsV.size() > 0)
   }catch(Exception rebuildschtbl) 
    { 
      System.out.println("in method 'rebuildschedlistingtbl', exception rebuildschtbl is:  " + rebuildschtbl.toString());
      rebuildschtbl.printStackTrace();

      String message = "Problem rebuilding the student testing table!\n\n" +
                       "ERROR:\n\n" + rebuildschtbl.getMessage() + "\n";
      JOptionPane.showMessageDialog(null,
                                    message,
                                    "TABLE REBUILD ERROR",
                                    JOptionPane.ERROR_MESSAGE);
    }
         // Reached when there were no rows or the rebuild threw, leaving an empty table with
         // headings.
         createblankstutable(inpane);
   }//void rebuildschedlistingtbl()

   /**
    * Export the table to a flat file
    */
   void exportTable()
   {
   try
   {
   //get all of the records
      if(stusTbl.getRowCount() < 1)
      {
         sd = new showDialog(thisPane,"No records exists to export !!!",true);
         return;
      }

      String fileName = chooser.getSelectedFile().getPath();
      // FileWriter creates or empties the file. createNewFile then finds it already there, and
      // isFile confirms the path is a regular file.
      FileWriter myFile = new FileWriter(fileName);
      File outPut = new File(fileName);
      outPut.createNewFile();
      if(!outPut.isFile())
      {
         JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to create export out file.","Alert",JOptionPane.INFORMATION_MESSAGE);
         return;
      }
      PrintWriter pw;
      try
      {
         pw = new PrintWriter(myFile);
      }catch(Exception printWREx)
      {
         JOptionPane.showMessageDialog(this,"FILE EXPORT FAILED\nUnable to write to file created.","Alert",JOptionPane.INFORMATION_MESSAGE);
         return;
      }

      for(int i=0; i < stusTbl.getRowCount(); i++)
      {
         String lnameS = "";
         String fnameS = "";
         String street1S = "";
         String cityS = "";
         String stateS = "";
         String zipS = "";
         String phoneS = "";
         String gdS = "";
         String hroomteaS = "";
         String gendS = "";

         // Each cell is matched to a field by its column header, so the file layout is the same
         // whatever the on-screen column order.
         for(int ncolI=0; ncolI < stusTbl.getModel().getColumnCount(); ncolI++)
         {
            String hS = stusTbl.getTableHeader().getColumnModel().getColumn(ncolI).getHeaderValue().toString();
            if(hS == null) hS = "";
            hS = hS.trim();

            String valS = stusTbl.getModel().getValueAt(i,ncolI).toString();
            if(valS == null) valS = "";
            valS = valS.trim();

            if(!hS.equals(""))
            {
               if(hS.equals("SURNAME"))   
               {
                  lnameS = valS;
               }
               else
               if(hS.equals("FNAME"))
               {
                  fnameS = stusTbl.getModel().getValueAt(i,ncolI).toString();
               }
               else
               if(hS.equals("STREET1")) 
               {
                  street1S = stusTbl.getModel().getValueAt(i,ncolI).toString();
               }
               else
               if(hS.equals("CITY")) 
               {
                  cityS = valS;
               }
               else
               if(hS.equals("ST")) 
               {
                  stateS = valS;
               }
               else
               if(hS.equals("ZIP")) 
               {
                  zipS = valS;
               }
               else
               if(hS.equals("PHONE")) 
               {
                  phoneS = valS;
               }
               else
               if(hS.equals("GD")) 
               {
                  gdS = valS;
               }
               else
               if(hS.equals("HOMEROOM")) 
               {
                  hroomteaS = valS;
               }
               else
               if(hS.equals("G")) 
               {
                  gendS = valS;
               }
            }//if(!hS.equals(""))
         }//for(int ncolI=0; ncolI < stusTbl.getModel().getColumnCount(); ncolI++)

         //write this row to the export file
         //columns below start at number 3, and they are separated by commas
         String outS = ",," +
                       lnameS + "," +  //SURNAME
                       fnameS + ",," +  //FNAME
                       street1S + ",,,," +
                       cityS + "," +
                       stateS + "," +
                       zipS + "," +
                       phoneS + ",,,,,,,,,,,,," +
                       gdS + "," +
                       hroomteaS + "," +
                       gendS + ",,,,,,,,,,,,,,,,";
         // Each record ends with a carriage return and line feed.
         outS = outS + "\r\n";
         pw.print(outS);
      }//for(int i=0; i < stusTbl.getRowCount(); i++)
      JOptionPane.showMessageDialog(this,fileName + " Created Successfully","File successfully created",JOptionPane.INFORMATION_MESSAGE);

      // flush and close write the buffered lines to disk. If an exception is thrown earlier, the
      // catch reports that no file was created.
      pw.flush();
       pw.close();
   }catch(Exception allEx)
   {
      System.out.println("in 'exportTable()', exception allEx is:  " + allEx.toString());
      System.out.println("unable to create the export file");
      new showDialog(thisPane,"No export file was created",true);
   }
   }//void exportTable()

   /**
    * Close all memory objects
   */
   void closeall()
   {
   try
   {
      // Every shared field is nulled, so no listener may run after this. Both callers hide and
      // dispose the frame right after.
      toplabelS = null;
      userYearS = null;
      schoolNumberS = null;
      schoolDistrictS = null;
      Permit = null;
      schoolNameS = null;
      schoolYearS = null;
      stusTbl = null;
      model = null;
      myTblHeadersV = null;
      myTablePanel = null;
      myTblScroll = null;
      maintblSorter = null;
      draggedBool = false;
      colstartdragndxI = -1;
      colenddragndxI = -1;
      hiddencolsV = null;
      columnsVisible = null;
      hideB = null;
      lastHeaderOrderV = null;
      rebuildstuschedV = null;
      stuschedorigheadV = null;
      stuschedtipsV = null;
      stuschedwidthsV = null;
      prtwidthsV = null;
      donotshowV = null;
      mainButtonPanel = null;
      sd = null;
      topinfoL = null;
      yearC = null;
      districtC = null;
      master = null;
      thisPane = null;
      hasKP = false;
      panelbg = null;
      greenColor = null;
      yellowColor = null;
      screenWidth = 0;
      screenHeight = 0;
      chooser = null;
   }catch(Exception closeallerr) { System.out.println("in method 'closeall', exception 'closeallerr' is:  " + closeallerr.toString()); }
   }//void closeall()


   /**
    * Return the code version, used in the window title
    * @return String version information
    */
   String getVersion()
   {
      // Appended to the window title by createScreen.
      return "v03.30.09 XYZ";
   }
}//public class stAthenaCSVExport extends JFrame
