/*
 * Builds a full-screen window that lists the students of a chosen year, district, school and grade
 * range who have no scheduled section, optionally limited to students active on an as-of date. The
 * constructor first settles the user's home district and school, then builds the main screen, then
 * opens the modal setup dialog through getSetup. The setup combo boxes are filled from the sponsor
 * table and rebuild each other through action listeners, which two flags keep from running nested
 * refreshes. On Ok, getStus runs one query per school, createstuvector turns each result into rows
 * of ten trimmed, truncated strings, and showstutable replaces the sortable table. The u-prefixed
 * fields carry the last confirmed selections from one setup run to the next, and closeall clears
 * every field before the frame is disposed.
 */
package pams.sched;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.ModelPrinter;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;

/**
 * Each display replaces the table, its model, its sorter and its scroll pane, so code that needs
 * them must read stusTbl, noschedTblSorter and stuTableSP at the moment of use rather than keep
 * older references.
 */
public class scStusNoSchedule extends JFrame {

  DataLink dl = null;
  
  /**
   * When true, getStus and getcalendarstartdate print their prepared statements to standard
   * output; nothing in this class sets it true, and closeall resets it to false.
   */
  boolean debugBool = false;
  
  /**
   * Raised by the year listener while it rebuilds the district, school and grade lists. Clearing,
   * refilling and selecting items fires the boxes' action events, so the district and school
   * listeners return at once while this is set instead of starting refreshes of their own.
   */
  boolean settingYrBool = false;
  /**
   * Raised only around the district listener's rebuild of the school and grade lists, so that the
   * school listener ignores the events those rebuilds fire.
   */
  boolean settingDistBool = false;
  
  Master master;
  
  /**
   * A fresh instance is also created at the start of each getSetup; every scUtility call made in
   * this class goes through the class's static members.
   */
  scUtility scu = new scUtility();

  /**
   * Replaced on every getSetup call. getSchools reports its errors on this dialog's content pane,
   * which is why getSetup creates it before it asks for the school list.
   */
  JDialog setupDial;

  /**
   * Home district and school, taken from the master and replaced by the permission check's result
   * when that check runs. The constructor trims them to non-null values. A home school of "700"
   * opens every district and school in the setup lists; any other value limits both lists to these
   * two.
   */
  String origDistrictS = "";
  String origSchoolS = "";
  String schoolNameS = "";
  /**
   * NA means access was refused and the constructor stops before building anything; RW is assigned
   * when no check is made.
   */
  String Permit = "NA";
  /**
   * Selections confirmed with Ok, also updated as the combo boxes change. getSetup seeds the
   * dialog from them, and getStus, getcalendarstartdate and the print headings read them directly.
   * getYears overwrites uYearS each time the year list is built.
   */
  String uYearS = "";
  String uDistrictS = "";
  String uSchoolNumberS = "";
  String uGradeS = "";
  String uToGradeS = "";
  /**
   * The as-of date last applied. Once it is set, later setups reuse it instead of computing a new
   * default.
   */
  String userasofdateS = "";
  /**
   * Current school year from GetCurrYear, trimmed; used as the year combo's fallback selection.
   */
  String schoolYearS = "";

  /**
   * Column names for the student table, filled once in createscreen. Their order must match the
   * order in which createstuvector adds values to each row, the ten print widths, and the names
   * that setstutblColumnSizesAndTipsAndTips looks up.
   */
  Vector mystustableheadersV = new Vector(1, 1);

  /**
   * The panel stays in place for the frame's lifetime; showstutable swaps the scroll pane inside
   * it on every display.
   */
  JPanel stuTablePanel = new JPanel();
  JScrollPane stuTableSP = new JScrollPane();

  /**
   * Replaced by showstutable. The sorter's editing flag is set true when the check box below
   * becomes selected, and false whenever the table header is pressed. That check box is never
   * added to any panel in this class.
   */
  JTable stusTbl = new JTable();
  TableSorter noschedTblSorter = null;
  JCheckBox checkStuBlockChangeTo = new JCheckBox();

  /**
   * All five boxes are created anew in each getSetup; the listeners and refresh methods read and
   * refill them in place.
   */
  JComboBox yrCombo, schoolCombo, distCombo, gradeC, gradeToC;

  /**
   * Base text of the top label. Ok appends the chosen year to it, and getSetup puts the bare text
   * back each time it runs.
   */
  String toplabelS = "LIST STUDENTS WITH NO SCHEDULE";
  JLabel topinfoL = new JLabel(toplabelS);

  /**
   * Both components are replaced in every getSetup, so the check box is selected again each time
   * the dialog opens. getStus and the print heading read whichever instances are current.
   */
  JCheckBox activeCB = new JCheckBox("Active Only", true);
  JTextField asofsetupT = new JTextField();

  boolean hasKP = false;

  /**
   * The teal is used for panels and dialogs, the yellow for the button bar and the green for the
   * table panel.
   */
  Color panelbg = new Color(102,153,153);
  Color yellowColor = new Color(250,251,206);
  Color greenColor = new Color(204,255,204);

  /**
   * Captured in createscreen. The frame takes the full width and the height less 30, and the setup
   * dialog is positioned from these values.
   */
  int screenWidth = 0;
  int screenHeight = 0;

  /**
   * Kept so anonymous listeners can reach the frame and its content pane; QUIT sets thisFrame to
   * null after disposing the frame.
   */
  JFrame thisFrame;
  Container thisPane;

  /**
   * Runs in a fixed order: settle district and school, possibly refuse access, open the data
   * connection, normalise the strings, read the current year, register the close handler, build
   * the screen, and finally open setup. Because getSetup shows a modal dialog, the constructor
   * does not return until that dialog is closed.
   */
  public scStusNoSchedule(Master m) {

    try {

      master = m;

      thisFrame = this;
      thisPane = this.getContentPane();
      
  origSchoolS = master.getSchool();

  origDistrictS = master.getDistrict();
  
  // Only this branch consults secadd, and its district and school replace the values read from the
  // master. In the other branch permission is set to RW with no check.
  if (master.pk.equalsIgnoreCase("Y")) {
    hasKP = true;  
  
  secadd thisAdd = new secadd(master, "Schedule", "List Students With No Schedule");

        Permit = thisAdd.passType;
        origSchoolS = thisAdd.schoolNumberS;
        origDistrictS = thisAdd.schoolDistrictS;

        // On NA a separate dialog shows the denial, the home district and school are set to null
        // and the constructor returns. No screen, no data connection and no setup dialog are
        // created, and the frame is never shown.
        if(Permit.equals("NA")){
          
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(panelbg);
          
          JLabel WarningMessage = new JLabel("Permission Denied.");          
          tempCon.add(WarningMessage);
          
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.setVisible(true);
          
          origSchoolS = null;
          origDistrictS = null;
          return;
        }
  	  }else{
  	      Permit = "RW";
  	  }

      // A failure here is only printed. The queries in getDists, getSchools, getStus and
      // getcalendarstartdate then fail inside their own catch blocks and report through messages
      // or empty results.
      try{
        dl = new DataLink(master);
      }catch(Exception setdl){
        setdl.printStackTrace();
      }

      // Nulls become empty strings and surrounding spaces are removed, so the later equals checks
      // against "700" and the query parameters never receive null.
      if (origDistrictS == null) {
        origDistrictS = "";
      }
      origDistrictS = origDistrictS.trim();
      if (origSchoolS == null) {
        origSchoolS = "";
      }
      origSchoolS = origSchoolS.trim();

      // The school name is used only in the window title.
      schoolNameS = master.getSchoolName();
      if (schoolNameS == null) {
        schoolNameS = "";
      }
      schoolNameS = schoolNameS.trim();

      // The user's selection starts as the home district and school until the setup dialog changes
      // it.
      uDistrictS = origDistrictS;
      uSchoolNumberS = origSchoolS;

      try{
        // If this fails, the error is only printed and schoolYearS stays empty.
        GetCurrYear gc = new GetCurrYear();
        schoolYearS = gc.getDate();
        if(schoolYearS==null){
          schoolYearS = "";
        }
        schoolYearS = schoolYearS.trim();
        gc = null;
      }catch(Exception getyr){
        getyr.printStackTrace();
      }

      // Closing the window clears every field through closeall before hiding and disposing the
      // frame, the same sequence the QUIT button runs.
      this.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          closeall();
          thisFrame.setVisible(false);
          thisFrame.dispose();
        }

      });
      
      // The screen must exist before setup, because the Ok handler fills the table panel that
      // createscreen attaches.
      createscreen();

      getSetup();
      
    }catch(Exception constrstunoschederr){
      System.out.println("in constructor of 'scStusNoSchedule.java', exception 'constrstunoschederr' is:  "+constrstunoschederr.toString());
      JOptionPane.showMessageDialog(this,"Problem constructing the program.\n\n" +
                                      "ERROR:\n\n"+
                                      constrstunoschederr.toString(),
                                    "PROGRAM ERROR",
                                    JOptionPane.INFORMATION_MESSAGE);
    }    
    
  }

 /**
  * Builds the frame once: a top label, the table panel in the centre and a five-button bar along
  * the bottom. It then shows the frame and installs a blank table. The button handlers read
  * stusTbl when they are clicked, so they always act on the table that showstutable installed
  * last.
  */
 void createscreen(){
   
   try{
     
     // Ten headers. Every model row must have exactly this many values, which is why
     // createblankstutable builds one blank per header.
     mystustableheadersV.addElement("DST");
     mystustableheadersV.addElement("SCH");
     mystustableheadersV.addElement("SIDNO");
     mystustableheadersV.addElement("NAME");
     mystustableheadersV.addElement("GD");
     mystustableheadersV.addElement("G");
     mystustableheadersV.addElement("ETH");
     mystustableheadersV.addElement("EDATE");
     mystustableheadersV.addElement("LDATE");
     mystustableheadersV.addElement("HOMEROOM");
     
     miscButton printB = new miscButton("PRINT",
                                        "Print the student table");
     
     miscButton setupB = new miscButton("SETUP",
                                        "Change your setup options");
     
     miscButton helpB = new miscButton("HELP",
                                       "Get help for this program");
     
     miscButton termsB = new miscButton("TERMS",
                                        "Show the terms of use screen");
     
     miscButton quitB = new miscButton("QUIT",
                                       "Quit this program");
     
     JPanel mainPanel = new JPanel();
     JPanel topPanel = new JPanel();
     JPanel botPanel = new JPanel();
     JPanel mainbuttonPanel = new JPanel(new GridLayout(1,5));
     
     mainPanel.setLayout(new BorderLayout());
     
     JPanel mainsetupPanel = new JPanel();
     mainsetupPanel.setBackground(panelbg);
     topPanel.add(mainsetupPanel,null);
     
     mainsetupPanel.add(topinfoL);
     
     mainbuttonPanel.add(printB,null);
     mainbuttonPanel.add(setupB,null);
     mainbuttonPanel.add(helpB,null);
     mainbuttonPanel.add(termsB,null);
     mainbuttonPanel.add(quitB,null);
     
     mainbuttonPanel.setBackground(panelbg);
     botPanel.add(mainbuttonPanel,null);
     
     mainPanel.add(topPanel,BorderLayout.NORTH);
     mainPanel.add(stuTablePanel,BorderLayout.CENTER);
     mainPanel.add(botPanel,BorderLayout.SOUTH);
     
     mainPanel.setBackground(panelbg);
     topPanel.setBackground(panelbg);
     stuTablePanel.setBackground(greenColor);
     botPanel.setBackground(yellowColor);
     topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
     stuTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
     botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
     
     getContentPane().add(mainPanel);
     
     getContentPane().setBackground(panelbg);
     
     // The screen size is read once. The frame is sized to it less 30 pixels of height, and
     // getSetup later places its dialog against the same numbers.
     screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
     screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
     
     this.setSize(screenWidth,screenHeight-30);

     // The frame is made visible before the first table is added, so layout gives the table panel
     // a real size. showstutable reads that size to set the table's viewport.
     this.setVisible(true);
     
     stuTablePanel.add(stuTableSP, null);
     stuTableSP.getViewport().add(stusTbl,null);

     createblankstutable(thisPane);
     
     // The title names the home school and its name, not the school later chosen in setup.
     setTitle("List Students With No Schedule  Site:  "+origSchoolS+" "+schoolNameS+"  scStusNoSchedule.java   "+getVersion());
     
     // Printing hands the current table to reTablePrinter with one width per column in header
     // order, a portrait layout and an 8-point bold Courier font.
     printB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        
        try{
          
          DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");             
          
          Vector widthsV = new Vector(1,1);
          
          // Ten widths, one per header in the same order: the name and homeroom columns get 36
          // each, the two dates 11 each, the student number 8.
          widthsV.addElement("4");
          widthsV.addElement("4");
          widthsV.addElement("8");
          widthsV.addElement("36");
          widthsV.addElement("3");
          widthsV.addElement("2");
          widthsV.addElement("4");
          widthsV.addElement("11");
          widthsV.addElement("11");
          widthsV.addElement("36");
          
          String heading1S = "UNSCHEDULED STUDENTS YEAR:  "+uYearS;
          String heading2S = "SCHOOL SELECTED:  "+uSchoolNumberS;
          String heading3S = "";
          
          // The third heading names the as-of date only when a date was applied and Active Only is
          // checked; otherwise it states that active and inactive students are included.
          if(!userasofdateS.equals("") && activeCB.isSelected()){
            heading3S = "ACTIVE AS OF: "+userasofdateS;
          }else{
            heading3S = "ACTIVE/INACTIVE STUDENTS";
          }
          
          reTablePrinter m = new reTablePrinter(stusTbl,
                                                widthsV,
                                                heading1S,
                                                heading2S,
                                                heading3S,
                                                ModelPrinter.PORTRAIT,
                                                true,
                                                new Font("Courier",Font.BOLD,8));
          m.drawGreen = true;
          // MIN_COL is 0 and MAX_COL is the model's column count, which is 10 with the current
          // headers.
          m.MIN_COL = 0;
          m.MAX_COL = stusTbl.getModel().getColumnCount();
          m.lineSpacing = 10;
          
          m.print();
          
          try{
            dm.setVisible(false);
            dm = null;
          }catch(Exception closedm){}
          
        }catch(Exception mainscrnprtactionerr){
          System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  "+
                             mainscrnprtactionerr.toString());
          mainscrnprtactionerr.printStackTrace();
          new showDialog(thisPane,
                         "Problem found while attempting to print.\n\n" +
                         "ERROR:\n\n"+
                         mainscrnprtactionerr.toString(),
                         true);
        }
        
      }
     });
     // The table is cleared to one blank row before setup reopens, so if setup is left without Ok
     // the screen shows an empty list rather than the previous result.
     setupB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        createblankstutable(thisPane);
        getSetup();
      }
     });
     helpB.addActionListener(new ActionListener(){
       public void actionPerformed(ActionEvent e){
         try{
           // The wait cursor stays on while the help screen is constructed and is put back after
           // it.
           scStusNoSchedule.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
         	 new ApplicationHelpScreen("helpscStusNoSchedule");
           scStusNoSchedule.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }catch(Exception helpEx){
           System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
           System.out.println("Unable to show the help program");
           new showDialog(thisPane,
                          "Unable to process the help system",
                          true);
         }
       }//actionPerformed
     });//helpB
      termsB.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            // The same cursor handling as HELP, around the terms screen.
            scStusNoSchedule.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
          	 new miscDoTerms();
            scStusNoSchedule.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }catch(Exception termsEx){
            new showDialog(thisPane,
                           "Unable to process the terms",
                           true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        }//actionPerformed
      });//TermsB
     // The same shutdown as closing the window, after which the frame reference is cleared, so
     // nothing may use thisFrame after QUIT.
     quitB.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        closeall();
        thisFrame.setVisible(false);
        thisFrame.dispose();
        thisFrame = null;
      }
     });
     
     thisFrame.repaint();
     
   }catch(Exception createmainscr){
     System.out.println("in method 'createscreen()' of 'scStusNoSchedule', exception createmainscr is:  "+
                        createmainscr.toString());
     new showDialog(thisPane,
                    "Problem found while building the main screen.\n\n" +
                    "ERROR:\n\n"+
                    createmainscr.toString(),
                    true);
   }
   
 }

  /**
   * Rebuilds the setup dialog from scratch on each call: fresh combo boxes seeded from the
   * u-prefixed selections, fresh listeners, a fresh Active Only box and as-of field. The order of
   * steps matters. The year combo must exist before getDists reads it, the district combo before
   * getSchools reads it, and the dialog before getSchools can report errors on it. The method ends
   * by showing the modal dialog, so it returns only after Ok, Cancel or the window is closed.
   */
  void getSetup() {

    try{
      
      try{
        scu = new scUtility();
      }catch(Exception initscu){
        System.out.println("in getSetup of getSetup, exception 'initscu' is:  "+initscu.toString());
      }
      
      topinfoL.setText(toplabelS);

      setupDial = null;

      setupDial = new JDialog(this, "Setup  " + getVersion(), true);

      setupDial.setSize(new Dimension(220, 250));
      
      JLabel yearLabel = new JLabel("Year:");
      
      // getYears also overwrites uYearS with the current school year. The check just below
      // therefore always finds uYearS non-empty, and the combo opens on the current school year.
      yrCombo = new JComboBox(getYears(thisPane) );
      yrCombo.setToolTipText("Select year to process");
      yrCombo.setEditable(true);
      yrCombo.setPreferredSize(new Dimension(100,25));
      
      try{
        if (!uYearS.equals("")) {
          yrCombo.setSelectedItem(uYearS);
        } else {
          yrCombo.setSelectedItem(schoolYearS);
        }
      }catch(Exception setyrerr){
        System.out.println("exception setyrerr is:  "+setyrerr);
      }
      
      // Districts come from the sponsor table for the year just selected. With a home school other
      // than "700" the list holds at most the home district.
      Vector districtsV = getDists();
      
      JLabel distLabel = new JLabel("District:");
      
      distCombo = new JComboBox(districtsV);
      distCombo.setToolTipText("Select district to process");
      distCombo.setEditable(true);
      distCombo.setEnabled(true);
      districtsV = null;
      
      try{
        distCombo.setSelectedItem(origDistrictS);
        if (!uDistrictS.equals("")) {
          distCombo.setSelectedItem(uDistrictS);
        }
      }catch(Exception setdist){
        System.out.println("exception setdist is:  "+setdist.toString());
      }
      
      // Outside "700" the district box is disabled once it has a selection, so the home district
      // cannot be changed.
      try{
        if (!origSchoolS.equals("700")) {
          if (distCombo.getItemCount() > 0 && distCombo.getSelectedIndex() > -1) {
            distCombo.setEnabled(false);
          }
        }
      }catch(Exception disabledist){
        disabledist.printStackTrace();
      }
      
      JLabel schoolLabel = new JLabel("School:");
      
      Vector schoolsV = getSchools();
      
      schoolCombo = new JComboBox(schoolsV);
      schoolCombo.setPreferredSize(new Dimension(300,25));
      schoolCombo.setToolTipText("Select school to process (ALL for all schools)");
      schoolCombo.setEditable(true);
      schoolCombo.setEnabled(true);
      schoolsV = null;
      
      // For "700" the box starts on ALL and uSchoolNumberS is reset to ALL on every setup, so the
      // check that follows reselects ALL. For other schools the box starts on the home school, any
      // confirmed school is then reselected, and the box is disabled while something is selected.
      try{
        if(origSchoolS.equals("700")){
          schoolCombo.setSelectedItem("ALL");
          uSchoolNumberS = "ALL";
        }else{
          schoolCombo.setSelectedItem(origSchoolS);
        }
        if (!uSchoolNumberS.equals("")) {
          schoolCombo.setSelectedItem(uSchoolNumberS);
        }
        if (!origSchoolS.equals("700")) {
          if (schoolCombo.getItemCount() > 0 && schoolCombo.getSelectedIndex() > -1) {
            schoolCombo.setEnabled(false);
          }
        }
      }catch(Exception setsch){
        System.out.println("exception setsch is:  "+setsch.toString());
      }
      
      Vector gradesV = new Vector(1,1);
      
      // Sponsor grades are fetched only for a fixed home school. For "700" the list stays empty
      // and gets the default range below.
      if(!origSchoolS.equals("700")){
        scGetSponsorGrades sg = new scGetSponsorGrades(master);
         gradesV = sg.getsponsorgrades(uYearS,
                                       uDistrictS,
                                       uSchoolNumberS);
        sg = null;
      }
      
      // The default range used when no sponsor grades are found: -1, then 00 through 12, then 99.
      // It is in ascending order, so the first entry is the lowest grade and the last the highest.
      if(gradesV==null || gradesV.size()<1){
        gradesV.addElement("-1");
        gradesV.addElement("00");
        gradesV.addElement("01");
        gradesV.addElement("02");
        gradesV.addElement("03");
        gradesV.addElement("04");
        gradesV.addElement("05");
        gradesV.addElement("06");
        gradesV.addElement("07");
        gradesV.addElement("08");
        gradesV.addElement("09");
        gradesV.addElement("10");
        gradesV.addElement("11");
        gradesV.addElement("12");
        gradesV.addElement("99");
      }
      
      String lowgdS = "";
      String highgdS = "";
      
      try {
        
    	// The low and high grades are taken by position from the first and last entries. With the
    	// default list that gives -1 and 99.
    	lowgdS = gradesV.elementAt(0).toString();
    	highgdS = gradesV.elementAt(gradesV.size()-1).toString();
        
      }catch(Exception getgdrnges){}
      
      if(lowgdS==null){
        lowgdS = "";
      }
      lowgdS = lowgdS.trim();
      
      if(highgdS==null){
        highgdS = "";
      }
      highgdS = highgdS.trim();
      
      // Blank ends fall back to -1 and 99, the widest range the default list offers.
      if(lowgdS.equals("")){
        lowgdS = "-1";
      }
      if(highgdS.equals("")){
        highgdS = "99";
      }
      
      JLabel gradeLabel = new JLabel("Stu Gd From:");
      
      gradeC = new JComboBox(gradesV);
      gradeC.setMaximumRowCount(gradesV.size());
      gradeC.setPreferredSize(new Dimension(50,22));
      gradeC.setEditable(true);
      gradeC.setToolTipText("select starting student grade");
      
      // A previously confirmed starting grade is kept; only when none exists is the lowest grade
      // adopted. If neither applies, the first entry is selected.
      try{
        if (gradesV.contains(lowgdS) && uGradeS.equals("")) {
          uGradeS = lowgdS;
        }
        if (!uGradeS.equals("")) {
          gradeC.setSelectedItem(uGradeS);
        } else {
          gradeC.setSelectedIndex(0);
        }
      }catch(Exception setgd){
        System.out.println("exception setgd is:  "+setgd.toString());
      }


      JLabel gradeToLabel = new JLabel("     Stu Gd To:");

      gradeToC = new JComboBox(gradesV);
      gradeToC.setMaximumRowCount(gradesV.size());
      gradeToC.setPreferredSize(new Dimension(50, 22));
      gradeToC.setEditable(true);
      gradeToC.setToolTipText("select ending student grade");

      // The ending box mirrors this with the highest grade, and the last entry as its fallback.
      try{
        if (gradesV.contains(highgdS) && uToGradeS.equals("")) {
          uToGradeS = highgdS;
        }
        if (!uToGradeS.equals("")) {
          gradeToC.setSelectedItem(uToGradeS);
        } else {
          gradeToC.setSelectedIndex(gradeToC.getItemCount() - 1);
        }
      }catch(Exception setgd){
        System.out.println("exception setgd is:  "+setgd.toString());
      }
      
      gradesV = null;
      
      // A new year can change which districts, schools and grades the sponsor table holds, so
      // every dependent list is rebuilt. The district and school shown before the rebuild are the
      // ones passed to the grade refresh. settingYrBool keeps the district and school listeners
      // quiet while the rebuild fires their events.
      yrCombo.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          try{
            uYearS = yrCombo.getSelectedItem().toString();
            if (uYearS == null) {
              uYearS = "";
            }
            uYearS = uYearS.trim();
            // An empty year is refused with a message, and nothing is refreshed.
            if (uYearS.equals("")) {
              new showDialog(thisPane,
                             "You MUST select a valid year",
                             true);
              return;
            }
            String tdistS = distCombo.getSelectedItem().toString();
            if (tdistS == null) {
              tdistS = "";
            }
            tdistS = tdistS.trim();
            String tschnumS = schoolCombo.getSelectedItem().toString();
            if (tschnumS == null) {
              tschnumS = "";
            }
            tschnumS = tschnumS.trim();

            settingYrBool = true;
            refreshdistcombos();
            refreshschcombos();
            refreshgdcombos(uYearS,tdistS,tschnumS,gradeC,true);
            refreshgdcombos(uYearS,tdistS,tschnumS,gradeToC,false);
            settingYrBool = false;
          }catch(Exception getnewyrex){
            System.out.println("exception getnewyrex is:  "+getnewyrex);
          }
        }
      });
      
    // A district change rebuilds the school list and both grade lists; it does nothing while the
    // year listener is doing its own refresh.
    distCombo.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        try{
          if(settingYrBool){
            return;
          }
          uDistrictS = distCombo.getSelectedItem().toString();
          if(uDistrictS==null){
            uDistrictS = "";
          }
          uDistrictS = uDistrictS.trim();
          if(uDistrictS.equals("")){
            new showDialog(thisPane,
                           "You MUST select a valid district number",
                           true);
            return;
          }
          String tyrS = yrCombo.getSelectedItem().toString();
          if(tyrS==null){
            tyrS = "";
          }
          tyrS = tyrS.trim();

          String tschnumS = schoolCombo.getSelectedItem().toString();
          if(tschnumS==null){
            tschnumS = "";
          }
          tschnumS = tschnumS.trim();

          // While settingDistBool is raised, the school listener ignores the events fired by
          // rebuilding the school box.
          settingDistBool = true;

          refreshschcombos();
          refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeC,true);
          refreshgdcombos(tyrS,uDistrictS,tschnumS,gradeToC,false);
          settingDistBool = false;
        }catch(Exception getnewdistex){
          System.out.println("exception getnewdistex is:  "+getnewdistex.toString());
        }
      }
    });

      // A school change affects only the grade lists, and it is skipped during year or district
      // refreshes.
      schoolCombo.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
          try{
            if(settingYrBool || settingDistBool){
              return;
            }
            uSchoolNumberS = schoolCombo.getSelectedItem().toString();
            if(uSchoolNumberS==null){
              uSchoolNumberS = "";
            }
            uSchoolNumberS = uSchoolNumberS.trim();

            int spclocI = -1;

            // An entry may carry text after a space, so only the part before the first space is
            // kept as the school number; for example "015 North" becomes "015".
            spclocI = uSchoolNumberS.indexOf(" ",0);
            if(spclocI>-1){
              uSchoolNumberS = uSchoolNumberS.substring(0,spclocI);
            }
            if(uSchoolNumberS.equals("")){
              new showDialog(thisPane,
                             "You MUST select a valid school number",
                             true);
              return;
            }

            String tyrS = yrCombo.getSelectedItem().toString();
            if(tyrS==null){
              tyrS = "";
            }
            tyrS = tyrS.trim();
            String tdistS = distCombo.getSelectedItem().toString();
            if(tdistS==null){
              tdistS = "";
            }
            tdistS = tdistS.trim();

            refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeC,true);
            refreshgdcombos(tyrS,tdistS,uSchoolNumberS,gradeToC,false);

          }catch (Exception getnewschex) {
            System.out.println("exception getnewschex is:  "+getnewschex.toString());
          }
        }
      });
      
      // When the chosen starting grade is above the ending grade, the ending box is moved to it;
      // for example, from 08 with to 05 sets the to box to 08. Setting the to box fires that box's
      // listener, which then finds 08 not below 08 and changes nothing further.
      gradeC.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            String gdfS = gradeC.getSelectedItem().toString();
            if(gdfS==null){
              gdfS = "";
            }
            gdfS = gdfS.trim();
            uGradeS = gdfS;
            String gdtS = gradeToC.getSelectedItem().toString();
            if(gdtS==null){
              gdtS = "";
            }
            gdtS = gdtS.trim();
            try{
              int gradefromI = Functions.atoi(gdfS);
              int gradetoI = Functions.atoi(gdtS);
              if(gradefromI>gradetoI){//raise the ending grade to match
                try{
                  gradeToC.setSelectedItem(gdfS);
                  uToGradeS = gdfS;
                }catch(Exception resetgdtoex){
                  System.out.println("in grade to combobox action, exception resetgdtoex is:  "+resetgdtoex);
                }
              }//grade from is higher
            }catch(Exception checkgdfromex){
              System.out.println("exception checkgdfromex is:  "+checkgdfromex);
            }//check grade from grade to
          }catch(Exception gradecactionerr){}
        }
      });
      
      // An ending grade below the starting grade pulls the starting box down to it; for example,
      // to 03 with from 06 sets the from box to 03.
      gradeToC.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
          try{
            String gradeTS = gradeToC.getSelectedItem().toString();
            if(gradeTS==null){
              gradeTS = "";
            }
            gradeTS = gradeTS.trim();
            uToGradeS = gradeTS;
            String gradeFS = gradeC.getSelectedItem().toString();
            if(gradeFS==null){
              gradeFS = "";
            }
            gradeFS = gradeFS.trim();
            try{
              int gradetoI = Functions.atoi(gradeTS);
              int gradefromI = Functions.atoi(gradeFS);
              if(gradetoI<gradefromI){//lower the starting grade to match
                try{
                  gradeC.setSelectedItem(gradeTS);
                  uGradeS = gradeTS;
                }catch(Exception resetgdfromex){
                  System.out.println("in grade to combobox action, exception resetgdfromex is:  "+resetgdfromex);
                }
              }//grade to is lower
            }catch(Exception checkgdtoex){
              System.out.println("exception checkgdtoex is:  "+checkgdtoex);
            }//check grade to against grade from
          }catch(Exception gradeTOcactionerr){}
        }
      });
      
        // Recreated selected on every setup, so Active Only is the default each time the dialog
        // opens.
        activeCB = new JCheckBox("Active Only",true);
      String activecbtipS = "<html><body>ACTIVE ONLY:<br><br> "+
        					          "Select this option to process ONLY<br>"+
       						            "active students.  The date in the<br>"+
       						            "box to the right of this check box<br>"+
       							          "will be used to determine the active<br>"+
       						            "`as of date`.<br><br>"+
       						            "Unselect this option to process<br>"+
                                                            "active and inactive students.<br>"+
       						            "</body></html>";
      activeCB.setToolTipText(activecbtipS);

      asofsetupT = new JTextField();
      asofsetupT.setToolTipText("Click to change the active `as of date`");
      
      activeCB.setBackground(panelbg);
      
      String currdate = "";

      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      GregorianCalendar realDate = new GregorianCalendar();
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());

      // A previously applied as-of date is kept. Otherwise checkcurrvsstartdate supplies the later
      // of today and the school calendar's start date, and today's date is used when that comes
      // back empty. The value is stored at once, so later setups reuse it.
      if(!userasofdateS.equals("")){
        asofsetupT.setText(userasofdateS);
      }else{
        String newdateS = checkcurrvsstartdate();
        if(newdateS==null){
          newdateS = "";
        }
        newdateS = newdateS.trim();
        if(newdateS.equals("")){
          asofsetupT.setText(currdate);
        }else{
          asofsetupT.setText(newdateS);
        }
        userasofdateS = asofsetupT.getText();
        if(userasofdateS==null){
          userasofdateS = "";
        }
        userasofdateS = userasofdateS.trim();
      }
      
      // Pressing in the field opens the date prompt through showDate, which writes its result back
      // into the same field.
      asofsetupT.addMouseListener(new MouseAdapter(){
        public void mousePressed(MouseEvent e){
          showDate(asofsetupT,thisPane);
        }//mousePressed
      });//mouseListener
      
      JPanel setupPanel = new JPanel(new BorderLayout() );
      setupDial.getContentPane().add(setupPanel);

      JPanel panel1 = new JPanel(new GridLayout(1,1));
      
      // Six rows of label and control pairs; the last row pairs the Active Only box with the as-of
      // field.
      JPanel setuptop1P = new JPanel(new GridLayout(6,2));
      JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

      setupPanel.add(panel1,BorderLayout.NORTH);
      setupPanel.add(setbuttonPanel,BorderLayout.SOUTH);
      
      setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      panel1.setBackground(panelbg);
      setuptop1P.setBackground(panelbg);
      
      setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));
      
      setuptop1P.add(yearLabel);
      setuptop1P.add(yrCombo);
      setuptop1P.add(distLabel);
      setuptop1P.add(distCombo);
      setuptop1P.add(schoolLabel);
      setuptop1P.add(schoolCombo);
      setuptop1P.add(gradeLabel);
      setuptop1P.add(gradeC);
      setuptop1P.add(gradeToLabel);
      setuptop1P.add(gradeToC);
      setuptop1P.add(activeCB);
      setuptop1P.add(asofsetupT);
      
      panel1.add(setuptop1P);
      
      miscButton okButton = new miscButton("Ok","Save settings and close");
      miscButton cancelButton = new miscButton("Cancel","Cancel settings");
      
      setbuttonPanel.add(okButton);
      setbuttonPanel.add(cancelButton);
      
      // Ok first closes the help box and disposes the dialog, then reads every selection, keeping
      // only the text before the first space for year, district and school. Only when all five
      // values are non-blank does it read the as-of date and query students; otherwise it shows a
      // message.
      okButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          
          try{
            try{
            	scUtility.closeAll();
              setupDial.dispose();
            }catch(Exception closeredbox){}

            uYearS = yrCombo.getSelectedItem().toString();
            int spaceLocI = -1;
            spaceLocI = uYearS.indexOf(" ", 0);
            if (spaceLocI > -1) {
              uYearS = uYearS.substring(0, spaceLocI);
            }

            uDistrictS = distCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = uDistrictS.indexOf(" ", 0);
            if (spaceLocI > -1) {
              uDistrictS = uDistrictS.substring(0, spaceLocI);
            }
            uSchoolNumberS = schoolCombo.getSelectedItem().toString();
            spaceLocI = -1;
            spaceLocI = uSchoolNumberS.indexOf(" ", 0);
            if (spaceLocI > -1) {
              uSchoolNumberS = uSchoolNumberS.substring(0, spaceLocI);
            }

            uGradeS = gradeC.getSelectedItem().toString();
            if(uGradeS==null){
              uGradeS = "";
            }
            uGradeS = uGradeS.trim();

            uToGradeS = gradeToC.getSelectedItem().toString();
            if(uToGradeS==null){
              uToGradeS = "";
            }
            uToGradeS = uToGradeS.trim();

          }catch(Exception storeSetupEx){
            System.out.println("exception storeSetupEx is:  "+storeSetupEx.toString());
          }

          if(uYearS==null){
            uYearS = "";
          }
          uYearS = uYearS.trim();
          if(uDistrictS==null){
            uDistrictS = "";
          }
          uDistrictS = uDistrictS.trim();
          if(uSchoolNumberS==null){
            uSchoolNumberS = "";
          }
          uSchoolNumberS = uSchoolNumberS.trim();

          if (uYearS.equals("") || uDistrictS.equals("") || uSchoolNumberS.equals("") || uGradeS.equals("") || uToGradeS.equals("")) {
            new showDialog(setupDial.getContentPane(),
                           "You must select non-blank values for all setup",
                           true);
          }else{
            
            // The as-of date is read even when Active Only is unchecked; getStus decides whether
            // to use it.
            userasofdateS = asofsetupT.getText();
            if(userasofdateS==null){
              userasofdateS = "";
            }
            userasofdateS = userasofdateS.trim();
            
            topinfoL.setText(toplabelS+" FOR YEAR:  "+uYearS);

            DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");
            
            ResultSet stusRS = null;
            Vector stusV = new Vector(1,1);

            try{

              // A single school is queried once. With ALL, every school number in the combo except
              // blanks and ALL itself is queried in turn and its rows appended. The result is
              // therefore grouped by school in combo order, and each group is sorted by name as
              // the query returns it.
              if(!uSchoolNumberS.equals("ALL")){
                
                stusRS = getStus(setupDial.getContentPane(),
                                 uSchoolNumberS);
                try{
                  stusV = createstuvector(stusRS,
                                          setupDial.getContentPane());
                }catch(Exception firstEx){
                  System.out.println("in ok button action, exception firstEx is:  "+firstEx.toString());
                }
                stusRS = null;
              
              }else if(schoolCombo.getItemCount()>0){
                for(int nschI=0;nschI<schoolCombo.getItemCount();nschI++){
                  
                  String tschS = schoolCombo.getItemAt(nschI).toString();
                  if(tschS==null){
                    tschS = "";
                  }
                  tschS = tschS.trim();
              
                  if(!tschS.equals("") && !tschS.equals("ALL")){
                
                    // The waiting message is replaced for each school so that it names the school
                    // being read.
                    try{
                      dm.setVisible(false);
                      dm = null;
                      dm = new DisplayMessage("Selecting records for school "+tschS+", please wait...");
                    }catch(Exception shownewscherr){}
                
                    stusRS = null;
                    
                    stusRS = getStus(setupDial.getContentPane(),
                                     tschS);
                  
                    try{
                      Vector tstusV = createstuvector(stusRS,
                                                      setupDial.getContentPane());          
                      // Rows are copied one by one into the combined vector; each row is itself a
                      // ten-value vector.
                      if(tstusV!=null && tstusV.size()>0){
                        Vector rV = new Vector(1,1);
                        for(int nI=0;nI<tstusV.size();nI++){
                          rV = (Vector)tstusV.elementAt(nI);
                          stusV.add(rV);
                        }
                        rV = null;
                      }
                      tstusV = null;
                    }catch(Exception firstEx2){
                      System.out.println("in ok button action, exception firstEx2 is:  "+firstEx2.toString());
                    }
                    
                    stusRS = null;
                    
                  }//if school not blank
                }//for each school in the combobox
              }//if school combobox > 0

              try{
                dm.setVisible(false);
                dm = null;
              }catch(Exception closedm){}
              
              try{
                // An empty result means every matching student has a scheduled section, so a blank
                // row and a message are shown instead.
                if(stusV.size()>0){
                  showstutable(stusV,
                               setupDial.getContentPane());
                }else{
                  createblankstutable(setupDial.getContentPane());
                  new showDialog(setupDial.getContentPane(),
                                 "All students have a schedule record",
                                 true);
                }
              }catch(Exception firstEx){
                System.out.println("in ok button action, exception firstEx is:  "+firstEx);
                createblankstutable(setupDial.getContentPane());
                new showDialog(setupDial.getContentPane(),
                               "Unable to go to first student",
                               true);
              }

            }catch(Exception getinfo){
              System.out.println("exception getinfo is:  "+getinfo.toString());
              System.out.println("unable to populate the tables");
              new showDialog(setupDial.getContentPane(),
                             "Problem processing your input.\n\n"+
                             "ERROR:\n\n"+
                             getinfo.toString(),
                             true);
            }
            setupDial.setVisible(false);
            setupDial.dispose();
          }
        }
      });//okButton
      
      // Closing the dialog's window acts like Cancel: the help box closes, the dialog is disposed
      // and no query runs.
      setupDial.addWindowListener(
        new WindowAdapter(){
          public void windowClosing(WindowEvent e){
            try{
            	scUtility.closeAll();
              setupDial.dispose();
            }catch(Exception closeredbox){}
          }
        });
      
      cancelButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            // Cancel closes the help box and disposes the dialog; values already written to the
            // u-prefixed fields by the combo listeners stay as they are.
            try{
            	scUtility.closeAll();
              setupDial.dispose();
            }catch(Exception closeredbox){}
            try{
              setupDial.setVisible(false);
              setupDial.dispose();
            }catch(Exception closesetdial){
              closesetdial.printStackTrace();
            }
          }
        });
      
      setupPanel.setBackground(panelbg);
      panel1.setBackground(panelbg);
      setbuttonPanel.setBackground(panelbg);
      setupDial.setBackground(panelbg);
      
      // The dialog sits in the screen's bottom-right corner, no closer than 2 pixels to the
      // top-left edge. For a 1280 by 1024 screen and the 220 by 250 dialog: x = 1280 - 220 = 1060
      // and y = 1024 - 250 - 30 = 744.
      int xposI = screenWidth-setupDial.getWidth();
      
      int yposI = screenHeight-setupDial.getHeight()-30;
      
      if(xposI<2){
        xposI = 2;
      }
      if(yposI<2){
        yposI = 2;
      }
      
      setupDial.setLocation(xposI,yposI);
      
      try{
      
        // The help text is read by its bracketed key and shown in a box to the left of the dialog,
        // at the dialog's height.
        String msg = scUtility.readFile("[helpscStusNoSchedule]");
      
        scUtility.manualsetredBoxBool = true;
	
        // The help box takes 80% of the room to the left of the dialog, and the double is turned
        // into an int by cutting its text at the decimal point. With the figures above, (1280 -
        // 220) * 0.80 = 848.0 becomes "848", so the box starts at x = 1060 - 848 = 212.
        double sizeDbl = (screenWidth-setupDial.getWidth())*.80;
	   
        String sizeS = Double.toString(sizeDbl);
        
        if(sizeS==null){
          sizeS = "";
        }  sizeS = sizeS.trim();
        if(sizeS.equals("")){
          sizeS = "0";
        }
        if(sizeS.indexOf(".",0)>-1){
          sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
        }
	
        int redwidthI = Integer.parseInt(sizeS);

        scUtility.xposI = setupDial.getX()-redwidthI;
        scUtility.yposI = setupDial.getY();
      
        scUtility.showRedBox(setupDial,
		                         msg,
                             "List Students With No Schedule  06/04/2008",
		                         redwidthI,
                             setupDial.getHeight(),
                             false,
		                         true);
      }catch(Exception showsetupDial){
        System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
        new showDialog(getContentPane(),
		       "Unable to show the 'red box' help screen.",
		       true);
      }
      // Setting modal before showing makes setVisible block until the dialog is disposed, which is
      // why getSetup, and the constructor that calls it, wait for the user.
      setupDial.setModal(true);
      setupDial.setVisible(true);
      
      
    }catch(Exception createscrnerr){
    System.out.println("in method getSetup of scStusNoSchedule.java, exception 'createscrnerr' is:  "+
                       createscrnerr.toString());
    JOptionPane.showMessageDialog(this,"Problem creating the screen.\n\n" +
                                    "ERROR:\n\n"+
                                    createscrnerr.toString(),
                                  "PROGRAM ERROR",
                                  JOptionPane.INFORMATION_MESSAGE);
    }
  }

 /**
  * Walks the whole result from its first row, turning each row into a ten-value vector in header
  * order. A null result, or one with no rows, gives an empty vector. A read error shows a message
  * and returns the rows collected up to that point.
  */
 Vector createstuvector(ResultSet instusRS,
                        Container inpane){

   Vector returnV = new Vector(1,1);
   
   try{
    
     if(instusRS==null){
       return returnV;
     }
     
     // first() both tests for rows and positions the cursor, so the do-while reads the first row
     // before it ever calls next().
     if(!instusRS.first()){
	     return returnV;
     }
     
     do{
      
       String lnameS = "";
       String fnameS = "";
       String mnameS = "";
       String gdS = "";
       String hroomS = "";
       String sidnoS = "";
       String distS = "";
       String schS = "";
       String genderS = "";
       String ethnicS = "";
       String edateS = "";
       String ldateS = "";
       
       lnameS = instusRS.getString("stlname");
       fnameS = instusRS.getString("stfname");
       mnameS = instusRS.getString("stmidname");
       gdS = instusRS.getString("stgrade");
       hroomS = instusRS.getString("sthomeroom");
       sidnoS = instusRS.getString("stsidno");
       distS = instusRS.getString("stdistrict");
       schS = instusRS.getString("stschool");

       genderS = instusRS.getString("stgender");
       ethnicS = instusRS.getString("stethnic");
       edateS = instusRS.getString("stedate");
       ldateS = instusRS.getString("stldate");

       // Every column is made null-safe and trimmed before truncation, so the table never shows
       // null.
       if(lnameS==null){
	       lnameS = "";
       }lnameS = lnameS.trim();
       if(fnameS==null){
	       fnameS = "";
       }
       fnameS = fnameS.trim();
       if(mnameS==null){
	       mnameS = "";
       }
       mnameS = mnameS.trim();
       if(gdS==null){
	       gdS = "";
       }
       gdS = gdS.trim();
       if(hroomS==null){
	       hroomS = "";
       }
       hroomS = hroomS.trim();
       if(sidnoS==null){
	       sidnoS = "";
       }
       sidnoS = sidnoS.trim();
       if(distS==null){
	       distS = "";
       }
       distS = distS.trim();
       if(schS==null){
	       schS = "";
       }
       schS = schS.trim();

       if(genderS==null){
	       genderS = "";
       }
       genderS = genderS.trim();
       if(ethnicS==null){
	       ethnicS = "";
       }
       ethnicS = ethnicS.trim();
       if(edateS==null){
	       edateS = "";
       }
       edateS = edateS.trim();
       if(ldateS==null){
	       ldateS = "";
       }
       ldateS = ldateS.trim();

       Vector colsV = new Vector(1,1);
       
       // Caps per value: district and school 3 characters, student number 7, name and homeroom 35,
       // grade 2, gender 1, ethnic code 3, each date 10.
       distS = truncatestring(distS,3);
       schS = truncatestring(schS,3);
       sidnoS = truncatestring(sidnoS,7);
       // The name is built as last, comma, first, space, middle. When the middle name is empty,
       // the trailing space is removed by the trim that truncatestring performs before cutting.
       String nameS = lnameS+", "+fnameS+" "+mnameS;
       nameS = truncatestring(nameS,35);
       gdS = truncatestring(gdS,2);
       genderS = truncatestring(genderS,1);
       ethnicS = truncatestring(ethnicS,3);
       edateS = truncatestring(edateS,10);
       ldateS = truncatestring(ldateS,10);
       hroomS = truncatestring(hroomS,35);


       colsV.addElement(distS);
       colsV.addElement(schS);
       colsV.addElement(sidnoS);
       colsV.addElement(nameS);
       colsV.addElement(gdS);
       colsV.addElement(genderS);
       colsV.addElement(ethnicS);
       colsV.addElement(edateS);
       colsV.addElement(ldateS);

       colsV.addElement(hroomS);
       
       returnV.addElement(colsV);
       
       colsV = null;
       
     }while(instusRS.next());
     
   }catch(Exception crstuverr){
     System.out.println("in method 'createstuvector', exception crstuverr is:  "+
                        crstuverr.toString());
     new showDialog(inpane,
                    "Problem processing the students to create an array\n" +
                    "to store them.\n\n"+
                    "ERROR:\n\n"+
                    crstuverr.toString(),
                    true);
   }

   return returnV;

 }//createstuvector

 /**
  * Null becomes empty, surrounding spaces are removed, and anything beyond maxlenI characters is
  * dropped; for example "  ABCDE " with 3 gives "ABC". A negative maxlenI makes substring throw;
  * the exception is caught and the trimmed string is returned uncut.
  */
 String truncatestring(String instrS,int maxlenI){

   String rstrS = instrS;

   if(rstrS==null){
     rstrS = "";
   }
   rstrS = rstrS.trim();

   try{
     if (rstrS.length() > maxlenI) {
       rstrS = rstrS.substring(0, maxlenI);
     }
   }catch(Exception truncstr){
     System.out.println("in method 'truncatestring', exception 'truncstr' is:  "+truncstr.toString());
   }

   return rstrS;

 }//truncatestring
 
 /**
  * Produces one row of empty strings, one per header, so the table always shows its column
  * headings; with the ten headers the row holds ten blanks.
  */
 void createblankstutable(Container inpane){
   
   try{
   
    Vector colsV = new Vector(1,1);
    Vector blankTableV = new Vector(1,1);
   
    colsV = new Vector(1,1);
    for(int y=0;y<mystustableheadersV.size();y++){
      colsV.addElement("");
    }
    blankTableV.addElement(colsV);
  
    showstutable(blankTableV,inpane);
   
   }catch(Exception clearScnEx){
     System.out.println("in 'createblankstutable', Exception clearScnEx is:  "+clearScnEx.toString());
   }
   
 }//createblankstutable

 /**
  * Replaces the displayed table completely: the old scroll pane is removed, then a new model,
  * sorter, table and scroll pane are built from the given rows and headers, the columns are sized
  * and the panel is revalidated. The rows go straight into DefaultTableModel, so each element must
  * itself be a Vector with one entry per header.
  */
 void showstutable(Vector tablesInfoV,Container inpane){
   
   try{
     
     try{
       stuTablePanel.remove(stuTableSP);
     }catch(Exception scrollRmEx){}
     stusTbl.removeAll();
     stuTablePanel.revalidate();
     stuTablePanel.repaint();
     
     DefaultTableModel dtm = new DefaultTableModel(tablesInfoV,mystustableheadersV);
    
	  noschedTblSorter = new TableSorter(dtm);
     stusTbl = new JTable(noschedTblSorter);
      
     // Each call adds another listener to the same check box. All of them read the sorter field
     // when they fire, so they act on the latest sorter.
     checkStuBlockChangeTo.addChangeListener(new ChangeListener(){
       public void stateChanged(ChangeEvent e){
         if (checkStuBlockChangeTo.isSelected()) {
           noschedTblSorter.editing = true;
         }
       }//stateChanged
     });
     
     // The sorter attaches its own header mouse handling to the new table; the extra header
     // listener below clears the editing flag on every press.
     noschedTblSorter.addMouseListenerToHeaderInTable(stusTbl,
                                                      checkStuBlockChangeTo);
     
     stusTbl.getTableHeader().setReorderingAllowed(false);
     stusTbl.setSelectionBackground(new Color(204,255,255));
     // Cell selection is off and row selection is on, so a click highlights the whole row in the
     // light cyan set above.
     stusTbl.setCellSelectionEnabled(false);
     stusTbl.setRowSelectionAllowed(true);
     
	  // Auto-resize is off, so the column widths set below are kept and the horizontal scroll bar
	  // appears when the columns are wider than the panel.
	  stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

	 try{
	   // If attaching ExcelAdapter fails, a message is shown but the table is still displayed.
	   new ExcelAdapter(stusTbl);
	 }catch(Exception setexceladapter){
	   System.out.println("exception setexceladapter is:  "+setexceladapter);
      new showDialog(getContentPane(),
                     "Unable to attach the Excel Adapter to the table.\n\n"+
                     "ERROR:\n\n"+
                     setexceladapter.toString(),
                     true);
	 }

     stuTableSP = new JScrollPane(stusTbl,
				                          JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				                          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
     
     // The viewport is sized 20 pixels narrower and 50 shorter than the panel's current size, so
     // it depends on the panel having been laid out already; before layout both sizes read as
     // zero.
     int stupanelwidthI = stuTablePanel.getWidth();
     int stupanelheightI = stuTablePanel.getHeight();
     
     stusTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI-20,stupanelheightI-50));
     
     JTableHeader aHeader = stusTbl.getTableHeader();
     aHeader.setReorderingAllowed(false);
     aHeader.addMouseListener(new MouseAdapter(){
       public void mousePressed(MouseEvent me){
         noschedTblSorter.editing = false;
       }//mousePressed
     });
     
     // Sizing must follow the model swap, because it looks up columns by name in the new table's
     // model.
     setstutblColumnSizesAndTipsAndTips();
     
     stuTablePanel.add(stuTableSP);
     
     stuTablePanel.revalidate();
     stuTablePanel.repaint();
     
	  stuTablePanel.requestFocus();
     
   }catch(Exception allEx){
     System.out.println("in 'createblankstutable', exception allEx is: "+allEx.toString());
     new showDialog(inpane,
                    "Unable to show the student table on the screen.\n\n"+
                    "ERROR:\n\n"+
                    allEx.toString(),
                    true);
	 }
	
 }//showstutable
 /**
  * Visits every column and uses getColNumByHeadName to match its model index to a header name,
  * which picks a preferred width and a cell tooltip. Every column may range from 0 to 300 pixels.
  * A column whose name matches no header gets width 30 and no tooltip. Each column gets its own
  * renderer because the tooltip is stored on the renderer.
  */
 void setstutblColumnSizesAndTipsAndTips(){

   try{

     TableColumn column = null;
     for (int ii = 0; ii<stusTbl.getModel().getColumnCount(); ii++) {
       column = stusTbl.getColumnModel().getColumn(ii);
       if(column!=null){

         DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
         if(column.getModelIndex()==getColNumByHeadName("DST")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(40);
           column.setWidth(40);
           renderer.setToolTipText("Student's district number");
           column.setCellRenderer(renderer);
         }else if(column.getModelIndex()==getColNumByHeadName("SCH")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(40);
           column.setWidth(40);
           renderer.setToolTipText("Student's school number");
           column.setCellRenderer(renderer);
         }else if(column.getModelIndex()==getColNumByHeadName("SIDNO")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(70);
           column.setWidth(70);
           renderer.setToolTipText("Student's identification number");
           column.setCellRenderer(renderer);
         }else if(column.getModelIndex()==getColNumByHeadName("NAME")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(180);
           column.setWidth(180);
           renderer.setToolTipText("Student's name");
           column.setCellRenderer(renderer);
          }else if(column.getModelIndex()==getColNumByHeadName("GD")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(30);
           column.setWidth(30);
           renderer.setToolTipText("Student's grade level");
           column.setCellRenderer(renderer);
         }else if(column.getModelIndex()==getColNumByHeadName("G")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(30);
           column.setWidth(30);
           renderer.setToolTipText("Student's gender");
           column.setCellRenderer(renderer);
         }else if(column.getModelIndex()==getColNumByHeadName("ETH")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(40);
           column.setWidth(40);
           renderer.setToolTipText("Student's ethnic code (JPAMS code)");
           column.setCellRenderer(renderer);
         }else if(column.getModelIndex()==getColNumByHeadName("EDATE")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(90);
           column.setWidth(90);
           renderer.setToolTipText("Student's entry date");
           column.setCellRenderer(renderer);
         }else if(column.getModelIndex()==getColNumByHeadName("LDATE")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(90);
           column.setWidth(90);
           renderer.setToolTipText("Student's leave date");
           column.setCellRenderer(renderer);
         }else if(column.getModelIndex()==getColNumByHeadName("HOMEROOM")){
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(160);
           column.setWidth(160);
           renderer.setToolTipText("Student's assigned homeroom teacher");
           column.setCellRenderer(renderer);
         }else{
           column.setMinWidth(0);
           column.setMaxWidth(300);
           column.setPreferredWidth(30);
           column.setWidth(30);
         }
       }
     }
    }catch(Exception e){
      System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'"+e.toString());
      System.out.println("Table's columns will NOT be sized");
    }
  }//setstutblColumnSizesAndTipsAndTips
  /**
   * A linear search of the model's column names, with both sides trimmed. It returns the first
   * index whose name equals headerS, or -1 for a blank name, an empty model, no match or any
   * error. With the ten headers, "NAME" gives 3 and "HOMEROOM" gives 9.
   */
  int getColNumByHeadName(String headerS){
    try{
      if (headerS == null) {
        headerS = "";
      }
      headerS = headerS.trim();
      if(!headerS.equals("")){
        String nextHeaderS = "";
        try{
          if(stusTbl.getModel().getColumnCount()>0){
            int nextCol = 0;
            for(nextCol=0;nextCol<stusTbl.getModel().getColumnCount();nextCol++){
              nextHeaderS = stusTbl.getModel().getColumnName(nextCol);
              if(nextHeaderS==null){
                nextHeaderS = "";
              }
              nextHeaderS = nextHeaderS.trim();
              if(nextHeaderS.equals(headerS)){
                return nextCol;
              }
            }//for each header
            System.out.println("No matching column was found in method 'getColNumByHeadName' of 'scStusNoSchedule', returning -1:");
            return -1;
          }else{
            return -1;
          }//check table header size
        }catch(Exception ee1){
          System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scStusNoSchedule', returning -1:\n"+
                             "exception is:\n\n"+ee1.toString());
          return -1;
        }//exception in headertable processing
      }else{
        return -1;
      }//check headerStr for blank
    }catch(Exception ee){
      System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'scStusNoSchedule', returning -1:\n "+
                         "exception is:\n\n"+ee.toString());
      return -1;
    }
  }//getColNumByHeadName

  /**
   * Chooses the default as-of date: the calendar start date when today is earlier than it,
   * otherwise today as MM/dd/yyyy text. An empty start date, or a failure to parse either date,
   * returns today. A date that FormatDate cannot format, or any other error, returns an empty
   * string, which getSetup replaces with today.
   */
  String checkcurrvsstartdate(){

    String currdateS = "";
    
    try{

      String schstartdateS = getcalendarstartdate();
      if(schstartdateS==null){
        schstartdateS = "";
      }
      schstartdateS = schstartdateS.trim();

      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      GregorianCalendar realDate = new GregorianCalendar();
      dateform.applyPattern(dateformat);
      currdateS = dateform.format(realDate.getTime());
      if(currdateS==null){
        currdateS = "";
      }
      currdateS = currdateS.trim();

      if(schstartdateS.equals("")){
        return currdateS;
      }

      GregorianCalendar currDateGC = new GregorianCalendar();
      GregorianCalendar schstartDateGC = new GregorianCalendar();

      // Both dates are passed through FormatDate into one text form, and the parsing below reads
      // that form by position.
      FormatDate currfd = new FormatDate(currdateS);

      String currS = currfd.returnFormattedDate;

      FormatDate schdatefd = new FormatDate(schstartdateS);
      String schdateS = schdatefd.returnFormattedDate;

      if(currS==null){
        currS = "";
      }
      currS = currS.trim();

      if(schdateS==null){
        schdateS = "";
      }
      schdateS = schdateS.trim();

      if(currS.equals("") || schdateS.equals("")){
        return "";
      }

      // Two layouts are tried. The first reads the year from positions 0-3, the month from 5-6 and
      // the day from 8 on; the second reads the month from 0-1, the day from 3-4 and the year from
      // 6 on. The month is reduced by one because GregorianCalendar counts months from 0.
      try{
        currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(0,4)), Integer.parseInt(currS.trim().substring(5,7)) - 1, Integer.parseInt(currS.trim().substring(8)));
      }catch(Exception createstartcalEx){
        try{
          currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)), Integer.parseInt(currS.trim().substring(0,2)) - 1,Integer.parseInt(currS.trim().substring(3,5)));
        }catch(Exception createcurrgddate){
          System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  "+
                             createcurrgddate.toString());
          return currdateS;
        }
      }

      try{
        schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0,4)), Integer.parseInt(schdateS.trim().substring(5,7)) - 1, Integer.parseInt(schdateS.trim().substring(8)));
      }catch(Exception createstartcalEx){
        try{
          schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)), Integer.parseInt(schdateS.trim().substring(0,2)) - 1,Integer.parseInt(schdateS.trim().substring(3,5)));
        }catch(Exception createschstartgddate){
          System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  "+
                             createschstartgddate.toString());
          return currdateS;
        }
      }

      try{
        // When the start date is returned, it is the raw trimmed calendar text, not FormatDate's
        // form.
        if(currDateGC.before(schstartDateGC)){
          return schstartdateS;
        }else{
          return currdateS;
        }
      }catch(Exception compsdate){
        System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  "+
                           compsdate.toString());
        return "";
      }

    }catch(Exception checkcurrdateerr){
      System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  "+
                         checkcurrdateerr.toString());
      return "";
    }
  }//checkcurrvsstartdate

  /**
   * Reads clstart from the calendar row that has the current uYearS, uDistrictS, uSchoolNumberS
   * and cltype '10', using only the first row returned. A query or read failure, or no matching
   * row, gives an empty string.
   */
  String getcalendarstartdate(){
    
    try{
      
      ResultSet calendarRS = null;
      PreparedStatement genPS = null;
      String selS = "";
      
      try{
        selS = "select clstart " +
               "from calendar where clyear=? " +
               "and cldistrict=? " +
               "and clschool=? " +
               "and cltype = '10' ";
        genPS = dl.prepareStatement(selS,false);
        genPS.setString(1,uYearS);
        genPS.setString(2,uDistrictS);
        genPS.setString(3,uSchoolNumberS);
        
        if(debugBool){
          System.out.println("query to get calendar records:  "+genPS.toString());
        }
        
        calendarRS = genPS.executeQuery();
      }catch(Exception readcalendareerr){
        System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  "+readcalendareerr.toString());
        readcalendareerr.printStackTrace();
        return "";
      }
      
      if(calendarRS==null){
        return "";
      }
      
      if(!calendarRS.first()){
        return "";
      }
      
      String csdateS = calendarRS.getString("clstart");
      
      if(csdateS==null){
        csdateS = "";
      }
      csdateS = csdateS.trim();
      
      return csdateS;
      
    }catch(Exception getcalstartdate){
      System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  "+
                         getcalstartdate.toString());
      return "";
    }
  }//getcalendarstartdate

 /**
  * Rewrites compact input before the date prompt sees it: six characters become MM/DD/YY, and
  * eight characters without a slash become MM/DD/YYYY. The value returned by GetADate goes through
  * FormatDate and MiscFunctions.makeDate and is then written back into the field.
  */
 void showDate(JTextField datetxt,Container inpane){
   
   String curDateStr = datetxt.getText();

   try {

     if(curDateStr.length()==6){
       String month = curDateStr.substring(0,2);
       String day = curDateStr.substring(2,4);
       String year = curDateStr.substring(4,6);
       curDateStr = month+"/"+day+"/"+year;
     }
     else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
       String month = curDateStr.substring(0,2);
       String day = curDateStr.substring(2,4);
       String year = curDateStr.substring(4,8);
       curDateStr = month+"/"+day+"/"+year;
     }
     
     if(curDateStr!=null){
       curDateStr = curDateStr.trim();
     } 

     GetADate newDate = new GetADate(curDateStr);
     String newDateStr = newDate.UsersInputDate;

     if(newDateStr==null){
       newDateStr = "";
     }

     FormatDate fd = new FormatDate(newDateStr);
     String formDateStr = fd.returnFormattedDate;

     String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);

     datetxt.setText(finDateStr);

   } catch (Exception showgetasofdateerr) {
     System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
     if(inpane!=null){
          try{
            new showDialog(inpane,
                           "Unable to show the date dialog",
                           true);
          }catch(Exception showasofdateerrdia){
          }
     }
   }
 }//showDate

 /**
  * Refills one grade box from the sponsor grades for the given year, district and school, or from
  * the default -1 to 99 list when any of the three is blank or no grades come back. Blank entries
  * are skipped. The box then selects the first entry when fromgdBool is true and the last when
  * false; if that entry is blank, -1 or 99 is requested instead.
  */
 void refreshgdcombos(String myyrS,String mydistS,String myschnumS,JComboBox ingdboxCB,boolean fromgdBool){

   try{
     
     Vector gdV=new Vector(1,1);
     
     if(myyrS==null){
       myyrS = "";
     }
     myyrS = myyrS.trim();

     if(mydistS==null){
       mydistS = "";
     }
     mydistS = mydistS.trim();

     if(myschnumS==null){
       myschnumS = "";
     }
     myschnumS = myschnumS.trim();

     if(ingdboxCB==null){
       System.out.println("in method 'refreshgdcombos', unable to refresh");
       System.out.println("the combobox b/c it is null");
       return;
     }

     // The sponsor lookup is skipped unless year, district and school are all non-blank, which
     // leaves gdV empty and triggers the default list.
     if(!myyrS.equals("") && !mydistS.equals("") && !myschnumS.equals("")){
       scGetSponsorGrades sg = new scGetSponsorGrades(master);
       gdV = sg.getsponsorgrades(myyrS,mydistS,myschnumS);
       sg = null;
     }
     String lowgdS = "-1";
     String highgdS = "99";
     if(gdV==null || gdV.size()<1){
         
       gdV.addElement("-1");
       gdV.addElement("00");
       gdV.addElement("01");
       gdV.addElement("02");
       gdV.addElement("03");
       gdV.addElement("04");
       gdV.addElement("05");
       gdV.addElement("06");
       gdV.addElement("07");
       gdV.addElement("08");
       gdV.addElement("09");
       gdV.addElement("10");
       gdV.addElement("11");
       gdV.addElement("12");
       gdV.addElement("99");
     }

      try {
        // Clearing and refilling the box fires its action listener, so the grade listeners in
        // getSetup also run during this refresh and may adjust the opposite box.
        ingdboxCB.removeAllItems();
      } catch (Exception clearoldboxlist) {
        System.out.println("in method 'refreshgdcombos()', exception clearoldboxlist is:  "+
                            clearoldboxlist);
        System.out.println("was trying to remove all combobox list items");
      }
     
     for(int tI=0;tI<gdV.size();tI++){
      
        String gS = "";
       
        gS = gdV.elementAt(tI).toString();
        
        if(gS==null){
	       gS = "";
        }
        gS = gS.trim();
         if (!gS.equals("")) {
           // The low and high values are recorded only from non-blank first and last entries;
           // otherwise the -1 and 99 set above remain.
           if(tI==0){
	       lowgdS = gS;
         }
         if(tI==gdV.size()-1){
 	       highgdS = gS;
         }
         ingdboxCB.addItem(gS);
         }
       }//for each entry in the vector
       
       try{
        if(fromgdBool){
          ingdboxCB.setSelectedItem(lowgdS);
        }else{
          ingdboxCB.setSelectedItem(highgdS);
        }
        ingdboxCB.setMaximumRowCount(gdV.size());
       }catch(Exception seldefnewgd){
         System.out.println("in method 'refreshgdcombos(), exception seldefnewgd is:  "+
                            seldefnewgd.toString());
       }
       ingdboxCB.repaint();
       ingdboxCB.revalidate();
     }catch(Exception refreshgdboxes){
       System.out.println("in method 'refreshgdcombos', exception refreshgdboxes is:  "+
                          refreshgdboxes.toString());
       System.out.println("was trying to fresh the grade boxes since the user");
       System.out.println("changed the year, district, or school number");
     }
 }//refreshgdcombos

 //gets the districts from the sponsor file
 Vector getDists(){

   // For a home school of "700" every distinct non-blank district for the selected year is kept;
   // otherwise only the home district, so the list holds at most one entry. A failed query shows a
   // message and returns the empty list. The year is read from the year combo, which must already
   // exist.
   Vector distV = new Vector(1, 1);

   try {

     String myyrS = "";

     try{
       myyrS = this.yrCombo.getSelectedItem().toString();
     }catch(Exception getselyr){
       getselyr.printStackTrace();
     }
     if(myyrS==null){
       myyrS = "";
     }
     myyrS = myyrS.trim();

     String nextSchNumS = "";
     String nextSchNameS = "";
     String mDistS = "";

     String queryS = "select distinct spdistrict from sponsor where spyear=? ";
     ResultSet resSysfileRS = null;

     try { //get all district numbers

       PreparedStatement distPS = dl.prepareStatement(queryS, false);
       distPS.setString(1, myyrS);
       resSysfileRS = distPS.executeQuery();

     } catch (Exception rsEx) { //get all district numbers
       new showDialog(thisPane,
                      "Unable to get districts from the sponsor file.\n" +
                      "Problem with the query.\n" +
                      "Contact your system administrator !!!");
       System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
       System.out.println("queryS is: " + queryS);
       return distV;
     }
     try {

       if (resSysfileRS != null && resSysfileRS.first()) {
         do {
           mDistS = resSysfileRS.getString("spdistrict");
           if (mDistS == null) {
             mDistS = "";
           }
           mDistS = mDistS.trim();
           
           if(!mDistS.equals("")){
             // The second half of this test repeats the first's negation, so it reduces to: "700"
             // keeps every district, anything else keeps only a match with the home district.
             if(origSchoolS.equals("700") || (!origSchoolS.equals("700") && mDistS.equals(origDistrictS))){	
               distV.addElement(mDistS);
             }
           }
         }while(resSysfileRS.next());
       }

     } catch (Exception processRSEx) {
       new showDialog(thisPane,
                      "Unable to get districts for selection.\n" +
                      "Contact your system administrator !!!");
       System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
     }

   } catch (Exception e) {
     new showDialog(thisPane,
                    "Unable to get district numbers.\n" +
                    "Contact your system administrator !!!");
     System.out.println("Exception e is: " + e + " in - getDists");
   }
   return distV;
 }//getdists

  //gets the schools from the sponsor file
  Vector getSchools() {

    // Lists the distinct non-blank schools for the selected year and district in school-number
    // order. Outside "700" only the home school passes the filter. For "700", ALL is put at the
    // front even when no schools were found, so that option is always offered.
    Vector schoolsV = new Vector(1, 1);

    try {

      String nextSchNumS = "";
      String yrS = "";
      String distfS = "";
      
      try{
        yrS = yrCombo.getSelectedItem().toString();
      }catch(Exception getselyr){
        getselyr.printStackTrace();
      }
    
      try{
        distfS = distCombo.getSelectedItem().toString();
      }catch(Exception getselfdist){
        getselfdist.printStackTrace();
      }
      if(yrS==null){
        yrS = "";
      }
      yrS = yrS.trim();
      if(distfS==null){
        distfS = "";
      }
      distfS = distfS.trim();
      
      String queryS = "select distinct spschool from sponsor where spyear = ? and spdistrict=? " +
                      "order by spschool";
      ResultSet resSponsorRdbRS = null;

      try { //get all the school numbers

        PreparedStatement schPS = dl.prepareStatement(queryS, false);
        schPS.setString(1, yrS);
        schPS.setString(2, distfS);
        resSponsorRdbRS = schPS.executeQuery();

      } catch (Exception rsEx) { //get all the school numbers
        new showDialog(setupDial.getContentPane(),
                       "Unable to get school from sponsor file.\n" +
                       "Problem with the query.\n" +
                       "Contact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        return schoolsV;
      }
      try {

        if (resSponsorRdbRS != null && resSponsorRdbRS.first()) {
          do {
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            if (nextSchNumS == null) {
              nextSchNumS = "";
            }
            nextSchNumS = nextSchNumS.trim();
            
            if(!nextSchNumS.equals("")){
              
              // The same filter rule as getDists, applied to school numbers.
              if (origSchoolS.equals("700") || (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS))) {
                schoolsV.addElement(nextSchNumS);
              }
            }
          } while (resSponsorRdbRS.next());
        }

      } catch (Exception processRSEx) {
        new showDialog(setupDial.getContentPane(),
                       "Unable to get schools for selection.\n" +
                       "Contact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
      }

      } catch (Exception e) {
      new showDialog(setupDial.getContentPane(),
                     "Unable to get school numbers.\n" +
                     "Contact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }
    try{
      if(schoolsV==null){
        schoolsV = new Vector(1,1);
      }
      if(origSchoolS.equals("700")){
        if(schoolsV.size()>0){
          schoolsV.insertElementAt("ALL", 0);
        }else{
          schoolsV.addElement("ALL");
        }
      }
    }catch(Exception insschall){
      insschall.printStackTrace();
    }
    return schoolsV;
  }//getSchools


/**
 * Rebuilds the district box from getDists. It selects, in order of preference, the user's district
 * if the new list contains it, then the home district if present, then the first entry. With an
 * empty list the index-0 selection throws and is only logged, which leaves the box empty.
 */
void refreshdistcombos(){
  
  try{
    
    Vector distsV = getDists();
    if(distsV==null){
      distsV = new Vector(1,1);
    }
    
    if(distCombo!=null){
      try {
        distCombo.removeAllItems();
      } catch (Exception clearoldboxlist) {
        System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  "+
                            clearoldboxlist.toString());
      }
    }
    
    boolean containsuserDistBool = false;
    boolean containsorigDistBool = false;
    
    for(int tI=0;tI<distsV.size();tI++){
      
      String distnoS = distsV.elementAt(tI).toString();
      
      if(distnoS==null){
	      distnoS = "";
      }
      distnoS = distnoS.trim();
      
      if(!distnoS.equals("")){
	      distCombo.addItem(distnoS);
        
        if(distnoS.equals(uDistrictS)){
          containsuserDistBool = true;
        }
        if(distnoS.equals(origDistrictS)){
          containsorigDistBool = true;
        }
        
      }
    }//for each district
    try{
      if(!uDistrictS.equals("") && containsuserDistBool){
        distCombo.setSelectedItem(uDistrictS);
      }else if(!origDistrictS.equals("") && containsorigDistBool){
        distCombo.setSelectedItem(origDistrictS);
      }else{
        distCombo.setSelectedIndex(0);
      }
    }catch(Exception seldefnew){
      System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  "+
                         seldefnew.toString());
    }
    distCombo.repaint();
    
  }catch(Exception refredstbox){
    System.out.println("in method 'refreshdistcombos', exception refredstbox is:  "+
                       refredstbox.toString());
  }
}//refreshdistcombos

/**
 * Rebuilds the school box from getSchools, keeping only the part of each entry before a space. The
 * selection prefers ALL for "700" when it is listed, then the home school, then the first entry;
 * the user's previous school is not consulted.
 */
void refreshschcombos(){

  try{
  
    Vector tschsV = new Vector(1, 1);
  
    tschsV = getSchools();
  
    if(tschsV==null){
      tschsV = new Vector(1,1);
    }
  
  	// An empty list gets one blank entry, which the non-blank test in the loop then skips.
  	if (tschsV.size() < 1) {
  	  tschsV.addElement("");
  	}
  	
  	if(schoolCombo!=null){
      try {
        schoolCombo.removeAllItems();
      } catch (Exception clearoldboxlist) {
        System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  "+
                           clearoldboxlist.toString());
      }
    }

    boolean hasorigschoolBool = false;
    boolean containsAllBool = false;

  	for (int tI = 0; tI<tschsV.size(); tI++) {
  	  
      String schnoS = tschsV.elementAt(tI).toString();
  	  
      int spaceLocI = schnoS.indexOf(" ", 0);
  	  
      if (spaceLocI > -1) {
  	    schnoS = schnoS.substring(0, spaceLocI);
  	  }
  	  
      if (!schnoS.equals("")) {
  	    
        if(schnoS.equals(origSchoolS)){
	        hasorigschoolBool = true;
        }
        if(schnoS.equals("ALL")){
	        containsAllBool = true;
        }

  	    schoolCombo.addItem(schnoS);
  	    
      }
  	}//for each entry in the vector
  	
    try{
      
      if(origSchoolS.equals("700") && containsAllBool){
        schoolCombo.setSelectedItem("ALL");
      }else if(!origSchoolS.equals("") && hasorigschoolBool){
        schoolCombo.setSelectedItem(origSchoolS);
      }else{
        schoolCombo.setSelectedIndex(0);
      }
      
    }catch(Exception seldefnew){
      System.out.println("in method 'refreshschcombos, exception seldefnew is:  "+
                         seldefnew.toString());
    }
    
  	schoolCombo.repaint();

  }catch(Exception refreschbox){
    System.out.println("in method 'refreshschcombos', exception refreschbox is:  "+
                       refreschbox.toString());
    System.out.println("was trying to fresh the school box since the user");
    System.out.println("changed the year or district");
  }
}//refreshschcombos

  //builds four school years, starting two years before the current one
  Vector getYears(Container inPane) {

    Vector yrsV = new Vector(1,1);

    try {
    	GetCurrYear gc = new GetCurrYear();
		String tschoolYearS = gc.getDate();
		gc = null;
		if(tschoolYearS==null){
		  tschoolYearS = "";
		}
		tschoolYearS = tschoolYearS.trim();
		
		// uYearS is set to the current school year here, before any entry is built.
		uYearS = tschoolYearS;
		
		boolean useNextYrBool = false;
		// Only the first two characters are read, as a two-digit year. Values under 12 get 100
		// added so that stepping back two years cannot go negative, and the loop subtracts 100
		// again once a value reaches 100. A year starting 08 gives 108, then 106, and produces
		// 0607, 0708, 0809 and 0910; a year starting 99 produces 9798, 9899, 9900 and 0001.
		int lastyr=Integer.parseInt(tschoolYearS.substring(0, 2));
		if(lastyr<12){ lastyr+=100; }

	//going back 2  years from current school year

		lastyr -= 2;
		for(int a=0;a<4;a++){
		  if (lastyr >= 100) {
	        lastyr-=100;
		  }
		  String stuyear = Integer.toString(lastyr);
		  int yearLen = stuyear.length();
		  // Left-pads with zeros to two digits; for example, 6 becomes 06.
		  for (int b=yearLen;b<2;b++){
		    stuyear = "0"+ stuyear;
		  }
		  int nextyr = lastyr+1;
		  // The following year wraps at 100, so 99 is followed by 00.
		  if (nextyr >= 100) {
	        nextyr -= 100;
		  }
		  String stunyear = Integer.toString(nextyr);
		  yearLen = stunyear.length();
		  for (int b=yearLen;b<2;b++){
		    stunyear = "0"+ stunyear;
		  }
		  stuyear=stuyear+stunyear;
		  
		  if(stuyear==null){
		    stuyear = "";
		  }
		  stuyear = stuyear.trim();
		  
		  yrsV.addElement(stuyear);
		  lastyr++;
		}

    } catch (Exception getyearserr) {
      System.out.println("in method 'getYears()', exception getyearserr is:  "+
                         getyearserr.toString());
      new showDialog(inPane,
                     "Problem generating list of years to use.\n\n"+
                     "ERROR:\n\n"+
                     getyearserr.toString(),
                     true);
    }
    return yrsV;
  }//getYears

  /**
   * Returns the students of one school for uYearS, uDistrictS and the grades uGradeS through
   * uToGradeS whose student number has no schedprd row with a non-blank section for the same year,
   * district and school, ordered by last, first and middle name. Any failure shows a message and
   * returns null, which createstuvector treats as having no rows.
   */
  ResultSet getStus(Container inpane,String inschS) {

    ResultSet returnRS = null;
    
    if(inschS==null){
      inschS = "";
    }
    inschS = inschS.trim();

    String selectS = "select stlname,stfname,stmidname,stsidno,stgrade,sthomeroom,stdistrict,stschool,stgender,stethnic,stedate,stldate " +
                         "from stu0001 where styear=? and stdistrict=? ";

      selectS = selectS + "and stschool=? ";

      // Grades are compared as numbers through to_number, and the bounds are bound with setInt
      // after Integer.parseInt, so a non-numeric bound makes the whole call fail into the catch
      // below.
      selectS = selectS + "and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";

    boolean useactiveBool = false;
    String tdateS = "";
    // The date filter is added only when Active Only is checked and the as-of field has text.
    if(activeCB.isSelected()){
      tdateS = asofsetupT.getText();
      if(tdateS==null){
        tdateS = "";
      }
      tdateS = tdateS.trim();
      if(!tdateS.equals("")){
        // A student passes if they entered on or before the date and leave strictly after it; a
        // null date on either side does not exclude them.
        selectS = selectS+" and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) "+
                          " and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
        useactiveBool = true;
      }
    }
    // The subquery lists every student number that has a non-blank section for this year, district
    // and school; those students are left out of the result.
    selectS = selectS + "and stsidno not in (select distinct scsidno from schedprd where scyear=? and scdistrict=? ";

      selectS = selectS + "and scschool=? ";

      selectS = selectS + "and (scsec is not null and scsec <> '')) order by stlname,stfname,stmidname";

    PreparedStatement stuPS = null;

    try {
      stuPS = dl.prepareStatement(selectS, false);
      stuPS.setString(1, uYearS);
      stuPS.setString(2, uDistrictS);
      // Parameters are bound by a running index because the two date placeholders are optional.
      // Without dates: 1 year, 2 district, 3 school, 4 low grade, 5 high grade, 6 year, 7
      // district, 8 school. With dates, 6 and 7 take the as-of date and the subquery values move
      // to 8, 9 and 10.
      int ndxI = 3;

      stuPS.setString(ndxI, inschS);
      ndxI++;
      stuPS.setInt(ndxI, Integer.parseInt(uGradeS)); ndxI++;
      stuPS.setInt(ndxI, Integer.parseInt(uToGradeS)); ndxI++;
      if(useactiveBool){
        stuPS.setString(ndxI,tdateS); ndxI++;
        stuPS.setString(ndxI,tdateS); ndxI++;
      }
      stuPS.setString(ndxI, uYearS); ndxI++;
      stuPS.setString(ndxI, uDistrictS); ndxI++;
      
      stuPS.setString(ndxI, inschS);
     
      if(debugBool){
        System.out.println("in method 'getStus()', query to get student recs is:  "+stuPS.toString());
      }
      returnRS = stuPS.executeQuery();
    } catch (Exception getStusEx) {
      System.out.println("in 'getStus()', exception getStusEx is:  " + getStusEx);
      System.out.println("query in 'getStus()' was:  " + selectS);
      new showDialog(inpane,
                     "Unable to access student records",
                     true);
    }
    return returnRS;
  }//getStus

 /**
  * Drops references to the master, the selections, the table, the components and the colours, and
  * zeroes the screen size. It runs just before the frame is disposed; the frame must not be reused
  * afterwards, because getSetup and the listeners dereference these fields.
  */
 void closeall(){

   try{

     debugBool = false;
     
     master = null;

     origDistrictS = null;
     origSchoolS = null;
     schoolNameS = null;
     Permit = null;
     uYearS = null;
     uDistrictS = null;
     uSchoolNumberS = null;
     uGradeS = null;
     uToGradeS = null;
     userasofdateS = null;

     mystustableheadersV = null;

     stuTablePanel = null;
     stuTableSP = null;

     stusTbl = null;
     noschedTblSorter = null;
     checkStuBlockChangeTo = null;

     yrCombo = null;
     schoolCombo = null;
     distCombo = null;
     gradeC = null;
     gradeToC = null;

     toplabelS = null;
     topinfoL = null;
     activeCB = null;
     asofsetupT = null;

     hasKP = false;

     panelbg = null;
     yellowColor = null;
     greenColor =null;

     screenWidth = 0;
     screenHeight = 0;
    
     thisPane = null;

   }catch(Exception closeallerr){
     System.out.println("in method 'closeall', exception closeallerr is:  "+closeallerr.toString());
   }
 }//closeall

  /**
   * The returned text appears in the window title and in the setup dialog's caption.
   */
  String getVersion(){
    return "v06.04.08.1 MLM";
  }
}//main class - end
