/*
 * Runs a Swing screen where the user picks students and one conduct code, then builds a parent
 * message for each chosen student and passes it to cmSchoolMessenger.setMessage. The constructor
 * checks permission, works out the school year from today's month, builds the main frame and opens
 * the setup dialog. That dialog's Okay button saves preferences to a text file and calls
 * runSetUpQuery, which fills the student table from stu0001 and the code table from the
 * manualReader "grade_comments" list. The ClassRm button lists teacher sections instead, and a
 * click on one calls getClassRoster, which refills the student table from the schedule. Save/View
 * Message runs doCodeMessEdit, GetCoreMessage, DisplayMessageStarter and DisplayCoreMessage in
 * that order, and the editor's Save stores one message per student; these steps share state
 * through fields such as the parallel selection vectors, the chosen code, the sender name and the
 * starter text.
 */
package pams.communications;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.AlphaLook;
import pams.atnd.AtndDash;
import pams.atnd.atConductMessengerTableModel;
import pams.atnd.atConductMessengerteachTableModel;
import pams.atnd.SchoolInfo;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * Implements the listener interfaces so the teacher table can call back into this object; only
 * mousePressed does any work, and the other listener methods are empty.
 */
public class cmConductMessenger implements ListSelectionListener,MouseListener,TableModelListener
{
  /**
   * Supplies the pk flag read in the constructor and is handed to secadd for the permission
   * lookup.
   */
  private Master master;
  /**
   * True when master.pk is "Y"; then school and district come from secadd and the setup combos are
   * locked unless the school is "700". Otherwise they come from sysfile through getschooldistrict.
   */
  private boolean hasKP = false;
  /**
   * School number used in the query filters; runSetUpQuery sets it from the first three characters
   * of the school combo text, and the value "700" switches the queries to the form without
   * district and school filters.
   */
  private String schoolNumberS = "";
  /**
   * School name from the sponsor row, filled by getSponsor and used in the window title and in
   * every message starter.
   */
  private String schoolNameS = "";
  private String schoolDistrictS = "";
  /**
   * Permission text from secadd; "NA" stops the constructor after a denial dialog, and without the
   * pk flag it is set to "RW".
   */
  private String Permit = "RW";
  /**
   * School year as four digits, the start year's last two digits followed by the end year's, e.g.
   * "0506". The constructor sets it from today's date and runSetUpQuery replaces it with the setup
   * year choice.
   */
  private String userYear = "";
  /**
   * Principal's name in first middle last order, built by getSponsor; it becomes the sender when
   * the teacher field is blank and, outside a class roster, when starters are built.
   */
  private String schoolPrincName = "";

  //COLORS
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
  private int screenHeight;
  private int screenWidth = 0;
  /**
   * Background of almost every panel and dialog in this screen.
   */
  private Color greenColor  = new Color(102,153,153);
  /**
   * Foreground of labels and background of input fields against the green panels.
   */
  private Color yellowColor  = new Color(250,251,206);
  private Color pinkColor   = new Color(254,82,212);
  private Color blueColor   = new Color(204,255,255);
  private Color whiteColor  = new Color(255,255,255);
  private Color blackColor  = new Color(0,0,0);
  private Color brightGreenColor  = new Color(0,204,51);
  private Color tan         = new Color(254,214,189);
  private Color adobe       = new Color(243,185,161);
  private Color avocado     = new Color(196,206,154);
  private Color sand        = new Color(247,245,233);
  private Color brick       = new Color(243,185,161);
  private Color mint        = new Color(229,243,208);
  //STRING AND INT
  private String errormessage = "";
  /**
   * Two-character code from column 1 of the checked code row, set by doCodeMessEdit; empty means
   * no code was checked and stops the message flow.
   */
  private String SelectedConductCode = "";
  private String SelectedCode = "001";
  /**
   * Replaced by getSetUp with the list from getDistrictVector for the district combo.
   */
  private Vector districtV = new Vector();
  private Vector siteV = new Vector();
  private Vector teachV = new Vector();
  /**
   * studentV, studentsidV and schoolnumV are parallel: index i in each holds the message name,
   * student id and school number of the same checked student, and doCodeMessEdit fills all three
   * together.
   */
  private Vector studentV = new Vector (); //selected students are added here
  private Vector studentsidV = new Vector (); //selected students are added here
  /**
   * Grows with every saved message and is never cleared in this class; it only records what
   * EditorSaveButton_actionPerformed composed.
   */
  private Vector StuCodeMessageV = new Vector ();
  /**
   * Rows built by getClassRoster, in the same column order as the rows runSetUpQuery builds.
   */
  private Vector rosterRowV = new Vector();
  /**
   * Starter text per selected student, built by DisplayMessageStarter; with several students each
   * entry ends with "posted for your child " so the name and date can be appended at save time.
   */
  private Vector startV = new Vector();
  /**
   * Entries of the "grade_comments" list with blanks removed; each entry's last two characters are
   * the code and the rest is the description.
   */
  private Vector ConductCodeVector = new Vector();
  private String schTO = "";
  private String DistTO = "";
  private String schFROM = "";
  private String DistFROM = "";
  private String gradeF;
  private String gradeT;
  private String eth;
  private String spor;
  private String club;
  private String speci;
  private String teacher;
  private String homeroom;
  private int length;
  private int howMany = 0 ;
  private int codevecsize = 0 ;
  private String code = "";
  private String desc = "";
  /**
   * Standard message found by GetCoreMessage, or empty when none exists; DisplayCoreMessage shows
   * it with " Thank you." appended.
   */
  private String CodeMessageBody = "";
  /**
   * Starter used by EditorSave for every student except in the several-student "700" case; it
   * holds the first startV entry until the starter editor's Save replaces it.
   */
  private String SavedStarter ="";

  /**
   * Source of the school year list, the filter combo contents and the conduct code list, each
   * looked up by a key string.
   */
  private manualReader manualLoader = new manualReader();
  //BOOLEAN FLAGS
   private boolean maleFlag,femaleFlag,bothFlag;
   //FRAMES AND DIALOGS
   private JFrame mainFrame;
   /**
    * Dialog shown only when permission is "NA".
    */
   private JDialog messWindow;
   /**
    * Setup dialog; a non-null value also tells the frame's close and minimize handlers to dispose
    * the setup instructions with it.
    */
   private JDialog setupDial;
   private JDialog PrintingDialog;
   private JDialog CodeMessEditD;
   private JDialog EditorDialog;
   private JDialog teachersetupDial;
   private JDialog StarterDialog;
   /**
    * Setup instructions shown beside the setup dialog; the setup buttons, Quit and the frame
    * handlers dispose it.
    */
   private JDialog InstructDial1;
   /**
    * Editor instructions shown with the message editors; the editor save, cancel and close
    * handlers dispose it.
    */
   private JDialog InstructDial2;
   private JEditorPane MessageEditorPane;
   private JEditorPane StarterEditorPane;
   //CHOICES
   private Choice yearC,distFromC,distToC,schFromC,schToC,teachC;
   //COMBOS
   private JComboBox ethnicCB,clubCB,sportCB,specialcodeCB,gradeFrom,gradeTo;
   //PANELS
   private JPanel mainPanel,tablePanel,stucodePanel,southPanel,titlePanel,PrintingPanel,
   EditorButtonPanel,EditorPanel,StarterPanel,StarterButtonPanel;
   //BUTTONS
   private stButton selectB,quitB,editB,setupB,classB,cancelB;
   private stButton EditorSaveButton,EditorCancelButton,StarterCancelButton,StarterSaveButton;
   private stButton teachOkButton, teachCancelButton;
   //RADIOBUTTON
    private JRadioButton both,male,female;
   //LABEL
   private JLabel PrintingLabel;
   /**
    * Read by runSetUpQuery; the school combo is also read by EditorSave for its "700" test.
    */
   private JComboBox districtCombo,schoolCombo;
   /**
    * Read when Okay or runSetUpQuery runs, not while the user types.
    */
   private JTextField teachTF,semesterTF,DateTF;
   //VECTORS
   private Vector stutableheaders = new Vector(1,1);
   private Vector codetableheaders = new Vector(1,1);
   private Vector headers3 = new Vector (1,1);
   private Vector rows = new Vector(1,1);
   private Vector coderows = new Vector(1,1);
   private Vector columns = new Vector(1,1);
   /**
    * Third parallel selection vector, holding each checked student's school number from table
    * column 4; GetCoreMessage and the editor save both read it.
    */
   private Vector schoolnumV = new Vector (1,1);
   private boolean StuSelected = false;
   private boolean CodeSelected = false;
   /**
    * Comma list that createTableHeaders turns into the student table header. The row builders, the
    * width arrays in setColumnWidth and the column indexes 2, 4 and 6 in doCodeMessEdit all follow
    * this order, so they must change together.
    */
   public String listStuTableHeaders = "Select,Student Name,Sidno,Grd,School,HomeroomTeacher,MessStuname";
    /**
     * Code table header: check box, two-character code, description; doCodeMessEdit reads columns
     * 0 and 1.
     */
    public String listCodeTableHeaders = "Select,Number,Code";
    public String listTableHeaders3 = "TEACHER,COURSE,GP,CP,ROOM";
    /**
     * Turns a Vector of row Vectors into the Object[][] the table models take, given the row and
     * column counts.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private JTable stulistTable;
    private JTable codelistTable;
    private JScrollPane stutableScroll;
    private JScrollPane codetableScroll;

    private JScrollPane codeScroll;
    private JScrollPane EditorScrollPane;
    private JScrollPane StarterScrollPane;
    private TableColumn column;
    private ProgressMonitor pm ;
    private AlphaLook alpha2;
     private JPanel alphaPanel;
    private JPanel teachertablePanel;
     private JTable teacherTable;

    /**
     * Grading period typed in setup. getTeacherData maps "1"/"01" through "4"/"04" to the matching
     * semester flag column, and getClassRoster filters the schedule by it.
     */
    private String userGP = "";
    /**
     * Inactive cutoff typed in setup; the roster query keeps students whose stldate is on or after
     * this text or is null.
     */
    private String userInactiveDate = "";
    /**
     * Teacher list dialog; getTeacherData and getClassRoster dispose any earlier one first.
     */
    private JDialog teacherDialog;

    /**
     * Receives each composed message through setMessage when the editor's Save runs.
     */
    private cmSchoolMessenger messenger = new cmSchoolMessenger();
    /**
     * True after a roster click and false after a setup query; when false, DisplayMessageStarter
     * replaces teacher with each student's principal.
     */
    private boolean classroster = false;

  /**
   * Builds the whole screen and opens setup unless permission is denied. The order matters: the
   * school year must be known before the district and school lists and the sponsor lookup, and the
   * frame must exist before panels are sized and added to it.
   */
  public cmConductMessenger(Master m)
  {
     master = m;
    // With the pk flag, secadd supplies permission, school and district for "Attendance" /
    // "Conduct Codes Messenger"; without it the school and district are read from sysfile once the
    // year is known.
    if(master.pk.equalsIgnoreCase("Y"))
    {
       hasKP = true;
       secadd thisAdd = new secadd 	(m,"Attendance","Conduct Codes Messenger");
    Permit = thisAdd.passType;
    schoolNumberS = thisAdd.schoolNumberS;
    schoolDistrictS=thisAdd.schoolDistrictS;
   // A permit of "NA" shows a small denial dialog and returns before the frame is built, so
   // nothing else in this object is set up.
   if (Permit.equals("NA")){
      messWindow = new JDialog();
      Container tempCon = messWindow.getContentPane();
      tempCon.setLayout(new GridLayout(1,1));
      tempCon.setBackground(greenColor);
      PAMSLabel WarningMessage = new PAMSLabel(
      "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
      tempCon.add(WarningMessage);
      messWindow.addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent we){
          messWindow.dispose();
        }
      });
      messWindow.setBounds(150,250,500,50);
      messWindow.show();
      return;
      }
    }//end hasKP
    else {Permit="RW";}
    try {
   // The month in today's MM/dd/yyyy date picks the school year: months 8 through 12 use
   // getCurrentYear, months 1 through 7 use getPreviousYear.
   if (Integer.parseInt(getDate().substring(0,2)) >= 8){
   userYear = getCurrentYear(getDate());
   }
   else if (Integer.parseInt(getDate().substring(0,2)) < 8 ){
   userYear = getPreviousYear(getDate());
   }
     // getschooldistrict filters sysfile by year, so userYear must already be set.
     if (!hasKP) getschooldistrict();
    // maininit creates mainFrame; every following step either sizes it or adds a panel to it.
    maininit();

    setScreenSize();
    // Calls getSponsor, so the school and district must already be known.
    setProgramTitle();
    setTitlePanel();
    getTables();
    setButtonPanel();
    // setConPane adds titlePanel, tablePanel and southPanel, so the three build calls above must
    // run first.
    setConPane();
    mainFrame.setVisible(true);
    mainFrame.addWindowListener(new WindowAdapter(){
     public void windowIconified(WindowEvent we){
      mainProgram_windowIconified(we);
      }

     public void windowClosing(WindowEvent we){
      mainProgram_windowClosing(we);
      }
     });

      // The setup dialog and then its instructions open after the frame is visible; both are owned
      // by the frame and are non-modal.
      getSetUp();
      SetupInstruction();
    }

    catch (Exception e) {
       // Any failure during construction ends here with only a console line, and the frame may be
       // partly built.
       System.out.println("Error in calling setup" +e);
       }
   }

  /**
   * Closing the main window also disposes the setup dialog and its instructions, which are
   * non-modal and would otherwise stay open.
   */
  void mainProgram_windowClosing(WindowEvent we){
     if(setupDial != null){
     InstructDial1.dispose();
     setupDial.dispose();
     }
  }
  /**
   * Minimizing disposes the same two dialogs; the Setup button builds the setup dialog again.
   */
  void mainProgram_windowIconified(WindowEvent we){
   if(setupDial != null){
     InstructDial1.dispose();
     setupDial.dispose();
   }
  }

  /**
   * Creates the frame only; its size, title and contents come from later constructor steps.
   */
  private void maininit(){
     mainFrame = new JFrame();
      mainFrame.setBackground(greenColor);
  }

  /**
   * Builds and shows the non-modal setup dialog: year, district, school, gender, grades, four
   * filter combos, teacher, semester and inactive date in a 13-row grid. Earlier choices are
   * reloaded from txt/atConductMessengerSetup.txt, and Okay writes them back in the same line
   * order before calling runSetUpQuery. A new dialog with new widgets is built on every call.
   */
  private void getSetUp()throws IOException {
 try {
     setupDial = new JDialog(mainFrame, "Setup Box       VER 03.01.04  AR",false);
     setupDial.setBackground(greenColor);
     JLabel districtLabel,schoolLabel;
     JLabel emptyLabel = new JLabel("        ");
     Container tempCon = setupDial.getContentPane();
     tempCon.setBackground(greenColor);
     tempCon.setLayout(new GridLayout(13,1));
     setupDial.setBackground(greenColor);
     JPanel setupPanel = new JPanel(new GridLayout(1,2));
     setupPanel.setBackground(greenColor);
     setupPanel.setForeground(yellowColor);
     JPanel subpanel1 = new JPanel(new GridLayout(1,2));
     subpanel1.setBackground(greenColor);
     JPanel subpanel2 = new JPanel(new GridLayout(1,2));
     subpanel2.setBackground(greenColor);
     JPanel subpanel3 = new JPanel(new GridLayout(1,2));
     subpanel3.setBackground(greenColor);
     JPanel subpanel4 = new JPanel(new GridLayout(1,2));
     subpanel4.setBackground(greenColor);
     JPanel subpanel5 = new JPanel(new GridLayout(1,2));
     subpanel5.setBackground(greenColor);
         JPanel subpanel55 = new JPanel(new GridLayout(1,3));
         subpanel55.setBackground(greenColor);
     JPanel subpanel6 = new JPanel(new GridLayout(1,4));
     subpanel6.setBackground(greenColor);
     JPanel subpanel7 = new JPanel(new GridLayout(1,2));
     subpanel7.setBackground(greenColor);
     JPanel subpanel8 = new JPanel(new GridLayout(1,2));
     subpanel8.setBackground(greenColor);
     JPanel subpanel9 = new JPanel(new GridLayout(1,2));
     subpanel9.setBackground(greenColor);
     JPanel subpanel10 = new JPanel(new GridLayout(1,2));
     subpanel10.setBackground(greenColor);
     //---------------------------------- School Year ------------------------------
      yearC = new Choice();
      // Each year value is wrapped in a one-element Vector, so its toString puts the value in
      // square brackets; the loop below strips them again.
      Vector yearV = manualLoader.getVector("schoolyear");

      Vector yearstringV = new Vector (1,1);
      for (int i=0;i<yearV.size();i++){
        Vector holdingV = new Vector (1,1);
        holdingV.add(yearV.elementAt(i).toString());
        yearstringV.add(holdingV);
      }
    for(int i=0;i<=yearstringV.size()-1;i++){
      String d = yearstringV.elementAt(i).toString();

    // Splitting on "[" and then "]" removes the brackets: "[0506]" gives the single token "0506]",
    // then "0506". A value that itself contains "[" yields two tokens and keeps only its first
    // part, unstripped.
    StringTokenizer str = new StringTokenizer(d,"[");
    int len = str.countTokens();
    if(len == 1 || len == 2){
    d = str.nextToken();
    StringTokenizer str2 = new StringTokenizer(d,"]");
    if(len == 1) d = str2.nextToken();
    }

   yearC.add(d);
    }
      // Preselects the year worked out from today's date; the preference file read below may
      // replace it.
      yearC.select(userYear);
      yearC.setBackground(yellowColor);

      JLabel yearL = new JLabel("SCHOOL YEAR :");
      yearL.setForeground(yellowColor);
      subpanel1.add(yearL);
      subpanel1.add(yearC);
      //---------------------------------- District ------------------------------
        districtLabel = new JLabel(" DISTRICT :");
        districtLabel.setBackground(greenColor);
        districtLabel.setForeground(yellowColor);
        districtV = new Vector();
       // getDistrictVector returns "000" followed by a single district entry, or only "CHECK
       // SPONSOR FILE" when SchoolInfo returns nothing.
       districtV = getDistrictVector();
        districtCombo = new JComboBox(districtV);
        // With the pk flag the user is held to secadd's district and school, except for school
        // "700", which may choose freely.
        if (hasKP && !schoolNumberS.trim().equals("700")) {districtCombo.setEnabled(false);}
        districtCombo.setToolTipText("Select district number");
        districtCombo.setSelectedItem(schoolDistrictS);
        districtCombo.setBackground(yellowColor);
        subpanel2.add(districtLabel);
        subpanel2.add(districtCombo);

        //---------------------------------- School ------------------------------
         schoolLabel = new JLabel(" SCHOOL :");
        schoolLabel.setBackground(greenColor);
        schoolLabel.setForeground(yellowColor);
        siteV = new Vector();
        // Entries are "number name" text, which is why runSetUpQuery keeps only the first three
        // characters.
        siteV = getSchoolVector();
        schoolCombo = new JComboBox(siteV);
        if (hasKP && !schoolNumberS.trim().equals("700")) {schoolCombo.setEnabled(false);}
        schoolCombo.setToolTipText("Select school number");
        // A non-editable JComboBox ignores an item that is not in its list, and these entries
        // carry a name after the number, so a bare number here leaves the first entry selected.
        schoolCombo.setSelectedItem(schoolNumberS);
        schoolCombo.setBackground(yellowColor);
        subpanel3.add(schoolLabel);
        subpanel3.add(schoolCombo);

        //---------------------------------- Teacher Name ------------------------------
       PAMSLabel teacherL = new PAMSLabel("ENTER TEACHER NAME :");
        teacherL.setForeground(yellowColor);
      // Starts as blanks; runSetUpQuery trims it, so an untouched field counts as empty and the
      // principal becomes the sender.
      teachTF = new JTextField("                                                                ");
      teachTF.setBackground(yellowColor);
      subpanel4.add(teacherL);
      subpanel4.add(teachTF);
      //---------------------------------- GENDER ------------------------------
        JLabel genderL = new JLabel("GENDER:        ");

        genderL.setForeground(yellowColor);
        both = new JRadioButton("BOTH",true);
        male = new JRadioButton("MALES");
        female = new JRadioButton("FEMALES");
        both.setBackground(greenColor);
       male.setBackground(greenColor);
       female.setBackground(greenColor);
        // Each radio button sets its own flag and clears the other two. runSetUpQuery sets the
        // flags again from isSelected, so these listeners only affect the preference load below.
        both.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
              bothFlag =true;
          maleFlag = femaleFlag = false;
          }
      });
     male.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
             maleFlag =true;
          bothFlag = femaleFlag = false;
      }
      });
       female.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
             femaleFlag = true;
          maleFlag =  bothFlag =  false;
      }
      });

      ButtonGroup gendergroup = new ButtonGroup();
      gendergroup.add(both);
      gendergroup.add(male);
      gendergroup.add(female);
      subpanel55.add(both);
      subpanel55.add(male);
      subpanel55.add(female);
      subpanel5.add(genderL);
      subpanel5.add(subpanel55);

        //---------------------------------- Grades ------------------------------
        JLabel gradeL = new JLabel("INCLUDE GRADES :");

        gradeL.setForeground(yellowColor);
       // Grade list shared by both combos: a blank, "-1", then "00" through "12"; the defaults -1
       // through 12 cover every listed grade.
       String[] trans={"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};
         gradeFrom = new JComboBox();
        gradeFrom.setBackground(yellowColor);
        for(int s=0;s<trans.length;s++){
          gradeFrom.addItem(trans[s]);
        }
        gradeFrom.setSelectedItem("-1");
        gradeTo = new JComboBox();
        for(int s=0;s<trans.length;s++){
          gradeTo.addItem(trans[s]);
        }
        gradeTo.setSelectedItem("12");
        gradeTo.setBackground(yellowColor);
        subpanel6.add(gradeL);
        subpanel6.add(gradeFrom);
        JLabel gradetoL = new JLabel("      THRU :");
         gradetoL.setForeground(yellowColor);
        subpanel6.add(gradetoL);
        subpanel6.add(gradeTo);
        //------------ethnic--------------------
        JLabel ethnicL = new JLabel("BY ETHNIC :");

       ethnicL.setForeground(yellowColor);
      ethnicCB = new JComboBox();
      ethnicCB.setBackground(yellowColor);
       // The list comes from manualReader's "ethnic" key, with a blank first entry that
       // runSetUpQuery reads as no filter.
       ethnicCB = ComboLoader("ethnic");
     subpanel7.add(ethnicL);
    subpanel7.add(ethnicCB);
    //------------club--------------------
    JLabel clubL = new JLabel("BY CLUB :");
    clubL.setForeground(yellowColor);
      clubCB = new JComboBox();
      clubCB.setBackground(yellowColor);
      // Clubs list from the "clubs" key, blank first entry meaning no club filter.
      clubCB = ComboLoader("clubs");
      subpanel8.add(clubL);
      subpanel8.add(clubCB);
  //---------------Sports------------------
  JLabel sportsL = new JLabel("BY SPORTS :");
   sportsL.setForeground(yellowColor);
      sportCB = new JComboBox();
       sportCB.setBackground(yellowColor);
        // Sports list from the "sports" key, blank first entry meaning no sport filter.
        sportCB = ComboLoader("sports");
        subpanel9.add(sportsL);
     subpanel9.add(sportCB);
  //----------------Special Code-----------------------
  JLabel specialcodeL = new JLabel("BY SPECIAL CODE :");
   specialcodeL.setForeground(yellowColor);
      specialcodeCB = new JComboBox();
      specialcodeCB.setBackground(yellowColor);
        // Special codes from the "sped1" key, blank first entry meaning no special code filter.
        specialcodeCB = ComboLoader("sped1");
        subpanel10.add(specialcodeL);
     subpanel10.add(specialcodeCB);

     JPanel subpanel11 = new JPanel(new GridLayout(1,2));
     subpanel11.setBackground(greenColor);

     JPanel subpanel12 = new JPanel(new GridLayout(1,2));
     subpanel12.setBackground(greenColor);

     PAMSLabel semesterL = new PAMSLabel("ENTER SEMESTER :");
      semesterL.setForeground(yellowColor);
      // Starts as "1" plus blanks; the Okay handler trims it into userGP.
      semesterTF = new JTextField("1            ");
      semesterTF.setBackground(yellowColor);
      subpanel11.add(semesterL);
      subpanel11.add(semesterTF);

      PAMSLabel dateL = new PAMSLabel("INACTIVE BACK TO : ");
      dateL.setForeground(yellowColor);
      // Defaults to today's date in MM/dd/yyyy; the roster query compares each student's stldate
      // with this text.
      DateTF = new JTextField(getDate());
      DateTF.setBackground(yellowColor);
      subpanel12.add(dateL);
      subpanel12.add(DateTF);
     //---------------------------Load the prefs--------------------------
     JPanel buttonpanel = new JPanel(new GridLayout(1,2));
     buttonpanel.setBackground(greenColor);
 try {
        // Reads preferences one per line in the order Okay writes them: year, district, school,
        // grade from, grade to, ethnic, sport, club, special code, semester. A missing file lands
        // in the catch, which prints a line and keeps the defaults.
        DataInputStream in = new DataInputStream( new FileInputStream("txt/atConductMessengerSetup.txt"));
        String year = in.readLine();
        yearC.select(year);

        String Dist = in.readLine();
        districtCombo.setSelectedItem(Dist);
        String Schl =  in.readLine();
        schoolCombo.setSelectedItem(Schl);
        String gradefro =  in.readLine();
        gradeFrom.setSelectedItem(gradefro);

        String grade2 =  in.readLine();
        gradeTo.setSelectedItem(grade2);

        // Gender is not in the file. If runSetUpQuery or an earlier click already set a gender
        // flag, the other two buttons in this new dialog are disabled.
        if(maleFlag){
          male.setEnabled(true);female.setEnabled(false);both.setEnabled(false);
          }
          if(femaleFlag){
          female.setEnabled(true);male.setEnabled(false);both.setEnabled(false);
          }
          if(bothFlag){
          both.setEnabled(true);female.setEnabled(false);male.setEnabled(false);
        }
         String ethn =  in.readLine();
          ethnicCB.setSelectedItem(ethn);

          String sport =  in.readLine();
          sportCB.setSelectedItem(sport);

          String clu =  in.readLine();
          clubCB.setSelectedItem(clu);

            String spec =  in.readLine();
          specialcodeCB.setSelectedItem(spec);

            String gp =  in.readLine();
            semesterTF.setText(gp);

         in.close();
          }
          catch (Exception ie) {System.out.println("atConductMessenger  Setup File does not exists or incorrect");}
       stButton okay = new stButton("Okay", "Create Student List");
        stButton cancel = new stButton("Cancel","Cancel Setup Options");
         okay.addActionListener(new ActionListener()  {
        public void actionPerformed(ActionEvent e){
        // These locals only feed the preference file, since runSetUpQuery reads the widgets again
        // itself; teacher, userGP and userInactiveDate are fields and keep their values for the
        // roster steps.
        String yearo = yearC.getSelectedItem().toString().trim();
            String Dist = districtCombo.getSelectedItem().toString().trim();
            String Schl = schoolCombo.getSelectedItem().toString().trim();
             String gradeF = gradeFrom.getSelectedItem().toString().trim();
            String gradeT = gradeTo.getSelectedItem().toString().trim();
           String eth = ethnicCB.getSelectedItem().toString().trim();
            String spor = sportCB.getSelectedItem().toString().trim();
              String club = clubCB.getSelectedItem().toString().trim();
              String speci = specialcodeCB.getSelectedItem().toString().trim();
              teacher = teachTF.getText().trim();
              String semester = semesterTF.getText().trim();
              userGP = semester;
              userInactiveDate= DateTF.getText().trim();
              //Write the preferences to a file

            try {
            // Rewrites the whole file each time in the order the loader reads it; gender, teacher
            // and inactive date are not saved.
            DataOutputStream out = new DataOutputStream(new FileOutputStream("txt/atConductMessengerSetup.txt"));
              out.writeBytes(yearo+"\n"+Dist+"\n");
             out.writeBytes(Schl+"\n");
               out.writeBytes(gradeF+"\n"+gradeT+"\n");
                 out.writeBytes(eth+"\n"+spor+"\n"+club+"\n"+speci+"\n"+semester+"\n");
                out.close();
                 }
        catch (Exception ie) {System.out.println("atConductMessenger setup file not created"+ie);}
       // The query runs even when the file could not be written, and both dialogs close after it
       // returns.
       runSetUpQuery();
         setupDial.dispose();
        InstructDial1.dispose();
          }
          });
     // Cancel closes the setup dialog and its instructions without touching the tables.
     cancel.addActionListener(new ActionListener()  {
        public void actionPerformed(ActionEvent e){
          InstructDial1.dispose();
          setupDial.dispose();
          }
          });

       buttonpanel.add(okay);
       buttonpanel.add(cancel);

     tempCon.add(subpanel1);
     tempCon.add(subpanel2);
     tempCon.add(subpanel3);
     tempCon.add(subpanel5);
     tempCon.add(subpanel6);
     tempCon.add(subpanel7);
     tempCon.add(subpanel8);
     tempCon.add(subpanel9);
     tempCon.add(subpanel10);
     tempCon.add(subpanel4);
     tempCon.add(subpanel11);
      tempCon.add(subpanel12);

    tempCon.add(buttonpanel);
    tempCon.setBackground(greenColor);
    setupDial.setBounds(360,100,440,460);
    setupDial.show();
  }catch (Exception setupEx){
  System.out.println("in 'getSetup', exception  is:  "+setupEx);
  System.out.println("Unable to show the setup dialog screen");
  }
 }

 //>>>>>>>>>>>>>>>>>>>>DISTRICT AND SCHOOL>>>>>>>>>>>>>>>>>>

  private Vector getDistrictVector(){
   SchoolInfo si= new SchoolInfo(userYear);
   Vector workingVector=new Vector();
   workingVector =si.getVectorOfSchoolAndDistrictNumbers();
   Vector staticDistrictVector = new Vector();

    if(workingVector != null){
    staticDistrictVector.add("000");
     if(workingVector.size() > 0){
        for(int i=0;i<workingVector.size();i++){
         Vector tempVec=new Vector();
           tempVec=(Vector)workingVector.elementAt(i);
         String tempDis=tempVec.elementAt(2).toString();
         if((tempDis !=null) && !tempDis.equals("")){
          staticDistrictVector.add(tempDis);
          }
          else{staticDistrictVector.add("CHECK SPONSOR FILE");}
        }
    }
    else staticDistrictVector.add("CHECK SPONSOR FILE");
  }
    else staticDistrictVector.add("CHECK SPONSOR FILE");

  if(staticDistrictVector.size()>0){
    // Removes indexes from size-2 down to 1, so only the first and last entries remain: ["000",
    // d1, d2, d3] becomes ["000", d3]. With two entries or fewer the loop does not run.
    for(int q=staticDistrictVector.size() - 2; q >0; q--){
    staticDistrictVector.removeElementAt(q);
  }
  }
    return staticDistrictVector;
  }

  /**
   * Builds the school list from the same SchoolInfo rows: "000" first, then "number name" from row
   * indexes 1 and 0, or "CHECK SPONSOR FILE" for a blank number or no rows. Unlike the district
   * list, every entry is kept.
   */
  private Vector getSchoolVector(){
   SchoolInfo si= new SchoolInfo(userYear);
   Vector workingVector=new Vector();
   workingVector =si.getVectorOfSchoolAndDistrictNumbers();
   Vector staticSchoolVector = new Vector();

  if(workingVector != null){
    staticSchoolVector.add("000");
    if(workingVector.size() > 0){
        for(int i=0;i<workingVector.size();i++){
          Vector tempVec=new Vector();
         tempVec=(Vector)workingVector.elementAt(i);
         String tempDis=tempVec.elementAt(1).toString();
         String tempName = tempVec.elementAt(0).toString();

         if((tempDis !=null) && !tempDis.equals("")){
         staticSchoolVector.addElement(tempDis +" "+tempName);
         }
         else{staticSchoolVector.add("CHECK SPONSOR FILE");}
        }
    }
    else staticSchoolVector.add("CHECK SPONSOR FILE");
  }
  else staticSchoolVector.add("CHECK SPONSOR FILE");
  return staticSchoolVector;
  }

  //!!!!!!!!!!!!!!!!!!!!!!!RESULT SETS!!!!!!!!!!!!!!!!!!!

  ResultSet getqueryresultRS(String query){
      ResultSet myRS = null;
      try {
          String newQuery = query;
          myRS = PAMSFrame.getConnection().createStatement().executeQuery(newQuery);
          System.out.println("query in getqueryRS is: "+newQuery);
          if(myRS == null){
            errormessage ="Could not access the table error in getqueryresultRS ";
            System.out.println(errormessage);
            return null;
            }
          // first() both tests for a row and positions the cursor, so callers can read the first
          // row without calling next().
          if(myRS.first() == false){
            errormessage = "No records Error in 'getqueryresultRS', :  ";
             System.out.println(errormessage);
             return null;
          }
          else return myRS;
      }
      catch (Exception RSEx) {
        errormessage = "Error in 'getqueryresultRS', exception is:  "+RSEx;
         JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
        return myRS;
      }
  }

  // doubles single quotes so typed text stays inside its SQL literal
  private String sqlText(String s){
    // For example it's becomes it''s, which the database reads back as it's; null passes through
    // unchanged.
    return s == null ? null : s.replace("'", "''");
  }

   /**
     * Get the current date and format it "MM/dd/yyyy" to return to caller
     * @return string
     */
 public String getDate(){
      // Callers take substring(0,2) as the month and substring(8) as the last two year digits, so
      // this fixed-width pattern must stay.
      SimpleDateFormat formatter = new SimpleDateFormat ("MM/dd/yyyy");
      Date currentDate = new Date();
      String dateString = formatter.format(currentDate);
      return dateString;
  }

  /**
   * Text appended to the window title by setProgramTitle.
   */
  private String version(){
    String ver = " 06.10.05     AR";
    return ver;
  }

/**
 * Builds a school year from an MM/dd/yyyy date: the last two year digits followed by the next
 * year's two digits, so trailing digits 05 give "0506". NumberFormat pads to two digits; 99 plus
 * one formats as "100", which is replaced so the result is "9900".
 */
public String getCurrentYear(String curDate) {

    NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumIntegerDigits(2);
    String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
   if(yearVal.trim().equals("100"))yearVal ="00";
   String curYear = curDate.trim().substring(8) + "" + yearVal;
    return curYear;
  }

/**
 * Looks up the sponsor row for a school in the current district and year and sets schoolNameS and
 * schoolPrincName. Each principal name part is trimmed and title-cased, and the result is "first
 * middle last" trimmed only at the ends, so a missing middle name leaves two spaces between the
 * others.
 */
private void getSponsor(String schname){
String que = " ";
String temp1 ="";
String temp2 = "";
String temp3 = "";
String temp4 = "";
que = "select spname,spprinclname,spprincfname,spprincmidname from sponsor where spschool='"+sqlText(schname)+"' and ";
que = que+" spdistrict='"+sqlText(schoolDistrictS)+"' and spyear='"+sqlText(userYear)+"'";
try{
 ResultSet tmpRS = getqueryresultRS(que);
 // When no row matches, getqueryresultRS returns null and the call here falls to the catch, which
 // shows the exception in a dialog; both name fields then keep their earlier values.
 if(tmpRS.first()){
 tmpRS.first();
 schoolNameS = tmpRS.getString("spname").trim();
 temp1 = tmpRS.getString("spprinclname");
 temp2 = tmpRS.getString("spprincfname");
 temp3 = tmpRS.getString("spprincmidname");
 if(temp1 == null) temp1 ="";
 else { temp1 = temp1.trim();
 // A one-character part is only upper-cased; a longer one gets an upper-case first letter and a
 // lower-case rest, e.g. "ABC" becomes "Abc".
 temp1 =(temp1.length()>1? temp1.substring(0,1).toUpperCase()+temp1.substring(1,temp1.length()).toLowerCase():temp1.toUpperCase());
 }
 if(temp2 == null) temp2 ="";
 else { temp2 = temp2.trim();
 temp2 =(temp2.length()>1? temp2.substring(0,1).toUpperCase()+temp2.substring(1,temp2.length()).toLowerCase():temp2.toUpperCase());
 }
 if(temp3 == null) temp3 ="";
 else { temp3 = temp3.trim();
 temp3 = (temp3.length()>1? temp3.substring(0,1).toUpperCase()+temp3.substring(1,temp3.length()).toLowerCase():temp3.toUpperCase());
 }
 temp4 = temp2+" "+temp3 +" "+temp1;
 schoolPrincName =temp4.trim();
  }
  }//end try
  catch(Exception e){
  errormessage = "Error in 'getSponsor', exception is:  "+e;
         JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
  }
 }
   /**
    * Mirror of getCurrentYear: the previous year's two digits, then this date's two digits, so
    * trailing digits 06 give "0506". For 00 the formatter yields "-01", which is replaced so the
    * result is "9900".
    */
   public String getPreviousYear(String curDate) {
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMinimumIntegerDigits(2);
    String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));

    if(yearVal.trim().equals("-01"))yearVal ="99";
   String preYear = yearVal + "" + curDate.trim().substring(8);

    return preYear;
  }

   /**
   * Description: gets the school and district number from the "sysfile"
   * based on the school year
   */
  public void getschooldistrict(){
    String sch="";
    String dis="";
    // Reads every sysfile row for the year; the loop keeps overwriting, so with several rows the
    // last one wins, and with none both values stay empty strings.
    String schdisquery = "SELECT syschool,sydistrict from sysfile where syyear= '"+sqlText(userYear)+"'";
    try {
      ResultSet rs = PAMSFrame.getConnection().createStatement().executeQuery(schdisquery);
      System.out.println("query from getSchooldistrict() "+schdisquery);
      if(rs == null){ System.out.println("Could not access the table, \"SYSFILE\"");}

      if(rs.first() == false){
        String message3 = "No records for year, "+userYear+"!";
        System.out.println(message3);
      }

     if(rs.first()==true){
      rs.first();
     do{
       sch = rs.getString("syschool");
       if(sch != null) sch = sch.trim();
       else sch ="";
       dis = rs.getString("sydistrict");
       if(dis !=null) dis = dis.trim();
       else dis ="";
      }while(rs.next() != false);
      }
      rs.close();
     } catch (SQLException e) {
       for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
           String message3 = "SQL Exception: " + ex.getMessage();
         System.out.println(message3);
       }
     }

   // Assigned after the try, so an SQLException thrown before any row is read also leaves both
   // fields empty.
   schoolDistrictS = dis;
     schoolNumberS = sch;

  }

  /**
   * Fetches the list for a manualReader key and makes one blank the first, selected entry; any
   * blank already in the list is removed first so it is not listed twice. runSetUpQuery treats the
   * blank as no filter.
   */
  private JComboBox ComboLoader(String code)
  {
     JComboBox tempBox = new JComboBox();
     tempBox = manualLoader.getBox(code);
     tempBox.removeItem("");
     tempBox.insertItemAt("",0);
     tempBox.setSelectedItem("");
       return tempBox;
    }
  /**
   * Builds the first, empty layout: each table gets a single row of blank strings so its header
   * and widths show before any query. runSetUpQuery and getClassRoster later rebuild both tables
   * and the panel from new objects in the same arrangement.
   */
  private void getTables(){


     if(tablePanel == null){
      tablePanel = new JPanel(new BorderLayout());
      }
     tablePanel.setBackground(greenColor);
     tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
     stucodePanel = new JPanel(new GridLayout());

   //start stuTable
                       createTableHeaders();
                       // The headers must exist before the dummy row is built, since the row gets
                       // one blank per header.
                       int numCols = stutableheaders.size();
                       Vector dummyv = new Vector(1,1);
                       int maxcols = numCols - 1;

                       for (int ii = 0 ; ii < numCols ; ii++){
                       dummyv.addElement( "");
                       }
                       Vector temprows = new Vector(1,1);
                       temprows.addElement(dummyv);
                       // fixVector turns the one-row Vector into an Object[][] of rows by header
                       // count for the table model.
                       Object[][] obj =
                       objArray.fixVector (temprows,temprows.size(),stutableheaders.size());

                       atConductMessengerTableModel stutableModel = new atConductMessengerTableModel(obj, stutableheaders);
                       // TableSorter wraps the model and sorts when a header is clicked;
                       // addMouseListenerToHeaderInTable wires those clicks.
                       TableSorter sorter = new TableSorter(stutableModel);
                       stulistTable = new JTable(sorter);
                       sorter.addMouseListenerToHeaderInTable(stulistTable);

                       stutableScroll = new JScrollPane (stulistTable);
                       for (int j = 0; j <=maxcols; j++) {
                       column = stulistTable.getColumnModel().getColumn(j);
                       }
                       //call this method to set the actual width size of the column
                     setColumnWidth();
                       stutableScroll.setBackground(greenColor);
                       // stucodePanel uses a GridLayout, which ignores the BorderLayout constraint
                       // and places components in add order, so the student table sits left of the
                       // code table.
                       stucodePanel.add(stutableScroll,BorderLayout.WEST);
                         //set the size of the table
                       stulistTable.setPreferredScrollableViewportSize(new Dimension(400,350));
                       stulistTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

                       //end stuTable ====================================================

                       createTableHeaders2();
                       numCols = codetableheaders.size();
                       dummyv = new Vector(1,1);
                       maxcols = numCols - 1;
                       for (int ii = 0 ; ii < numCols ; ii++) {
                       dummyv.addElement("");
                       }
                      temprows = new Vector(1,1);
                       temprows.addElement(dummyv);
                      //reuse the Object[][] array
                       obj =
                       objArray.fixVector (temprows,temprows.size(),codetableheaders.size());

                       atConductMessengerTableModel codetableModel = new atConductMessengerTableModel(obj, codetableheaders);
                       TableSorter sorter2 = new TableSorter(codetableModel);
                       codelistTable = new JTable(sorter2);
                       sorter2.addMouseListenerToHeaderInTable(codelistTable);

                       codetableScroll = new JScrollPane (codelistTable);
                       for (int i = 0; i<=maxcols; i++) {
                       column = codelistTable.getColumnModel().getColumn(i);
                       }
                       //call this method to set the actual width size of the column
                     setColumnWidth2();
                       codetableScroll.setBackground(greenColor);
                       stucodePanel.add(codetableScroll, BorderLayout.EAST);

                       // Two rows for the filter summary labels; both stay empty here and the
                       // rebuild methods fill them.
                       JPanel SelectedPanel = new JPanel(new GridLayout(2, 1,5,5));
                       SelectedPanel.setPreferredSize(new Dimension(0,35));
                       JPanel s1Panel = new JPanel();
                       JPanel s2Panel = new JPanel();

                       GridLayout gLayout1 = new GridLayout();
                       GridLayout gLayout2 = new GridLayout();
                       s1Panel.setLayout(gLayout1);
                       s2Panel.setLayout(gLayout2);
                       SelectedPanel.add(s1Panel, null);
                       SelectedPanel.add(s2Panel, null);

                       JPanel FooterPanel = new JPanel();
                       tablePanel.add(SelectedPanel, BorderLayout.NORTH);
                       tablePanel.add(stucodePanel, BorderLayout.CENTER);
                       tablePanel.add(FooterPanel, BorderLayout.SOUTH);
                       System.out.println ("End Settablespanel");
      }
    /**
     * Appends each comma-separated header, trimmed, to stutableheaders without clearing it first;
     * getTables is its only caller here.
     */
    public void  createTableHeaders(){
    StringTokenizer str = new StringTokenizer(listStuTableHeaders,",");
    int len = str.countTokens();
     for (int ii = 0; ii<len; ii++){
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)){
          s="";
      }
     else{s = s.trim();}
    stutableheaders.addElement(s);
     }
 }
  /**
   * Same as createTableHeaders, for the three code table headers in codetableheaders.
   */
  public void  createTableHeaders2(){
    StringTokenizer str = new StringTokenizer(listCodeTableHeaders,",");
    int len = str.countTokens();
     for (int ii = 0; ii<len; ii++){
      String s = str.nextToken();
      if (MiscFunctions.isEmptyOrNull(s)){
          s="";
      }
     else{s = s.trim();}
    codetableheaders.addElement(s);
     }
 }

   /*
      * Set the button panel
      **/
    public void setButtonPanel() {
     // Builds the five buttons in a one-row grid; each listener only forwards to the matching
     // ..._actionPerformed method below.
     try {
       southPanel = new JPanel(new BorderLayout());
       JPanel space1Panel = new JPanel();
       JPanel space2Panel = new JPanel();

       JPanel buttonPanel = new JPanel(new GridLayout(1, 5, 10, 10));
       buttonPanel.setPreferredSize(new Dimension(0,45));
       space1Panel.setBackground(greenColor);

       buttonPanel.setBackground(greenColor);
       space2Panel.setBackground(greenColor);
      // The button text doubles as its state: selectB_actionPerformed compares it with "Select
      // All" and "Clear All", so the label must keep one of those exact strings.
      selectB = new stButton("Select All","SelectALL");
      classB = new stButton("ClassRm","Classroom Roster");
      setupB = new stButton("Setup","get Setup");
      quitB = new stButton("Quit","Quit program");
      editB = new stButton("Save/View Message","view and save message");


    selectB.setBorder(new BevelBorder(BevelBorder.RAISED));
     classB.setBorder(new BevelBorder(BevelBorder.RAISED));
     setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
     quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
     editB.setBorder(new BevelBorder(BevelBorder.RAISED));

      selectB.addActionListener(new ActionListener()  {
          public void actionPerformed(ActionEvent e){
                selectB_actionPerformed(e);
                }
      });
      classB.addActionListener(new ActionListener()  {
            public void actionPerformed(ActionEvent e){
                classB_actionPerformed(e);
                }
          });

      setupB.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e){
           setupB_actionPerformed(e);
           }
         });
      quitB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
        quitB_actionPerformed(e);
          }
        });
      editB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e){
        editB_actionPerformed(e);
          }
        });
      buttonPanel.add(selectB);
      buttonPanel.add(classB);
      buttonPanel.add(setupB);
      buttonPanel.add(quitB);
      buttonPanel.add(editB);
      southPanel.add(space1Panel, BorderLayout.NORTH);
      southPanel.add(space2Panel, BorderLayout.SOUTH);
      southPanel.add(buttonPanel, BorderLayout.CENTER);
      }
      catch(Exception be){
      System.out.println("Exception in setting buttons"+be);
     }
    }

   /**
      * Set the title panel
      **/

  public void setTitlePanel() {

     // Puts the title in the centre and the date and time labels on the right; DavTimer is handed
     // both labels and started last, after they are in the panel.
     titlePanel = new JPanel(new BorderLayout());
     JLabel titleLabelL = new JLabel();
     titleLabelL.setForeground(blackColor);

    JPanel tradeMarkPanel = new JPanel(new FlowLayout());
     JPanel dateTimePanel = new JPanel(new FlowLayout());
      titleLabelL.setText("Code Messenger");
      titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
      tradeMarkPanel.add(titleLabelL);

   //getting the date and time
    JLabel DateLabelL = new JLabel();
    DateLabelL.setForeground(blackColor);
    JLabel TimeLabelL = new JLabel();
    TimeLabelL.setForeground(blackColor);

    DavTimer davTimer = new DavTimer(DateLabelL,TimeLabelL);
    dateTimePanel.add(DateLabelL);
    dateTimePanel.add(TimeLabelL);

    dateTimePanel.setBackground(greenColor);
    tradeMarkPanel.setBackground(greenColor);
    titlePanel.setBackground(greenColor);

    titlePanel.setBorder( new BevelBorder(BevelBorder.LOWERED));
    titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
    titlePanel.add(dateTimePanel, BorderLayout.EAST);
    davTimer.start();
    }

   /***
    * sets the individual width of the columns
    ***/
    public void setColumnWidth(){

      // One entry per student column in header order. The last column, MessStuname, gets width 0,
      // so the message-form name stays in the model for doCodeMessEdit but is hidden.
      int minArray[] = {40,250,60,40,40,150,0};
      int maxArray[] = {40,300,60,40,40,150,0};
      int prefArray[] = {40,250,60,40,40,150,0};

      // The bound 6 matches the seven entries above and the seven student headers.
      for (int i = 0; i <=6; i++) {
        column = stulistTable.getColumnModel().getColumn(i);
        stulistTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
        column.setMinWidth(minArray[i]);
        column.setMaxWidth(maxArray[i]);
        column.setPreferredWidth(prefArray[i]);
      }
    }
     public void setColumnWidth2(){

      // Widths for check box, code and description: the code may be 60 to 100 wide and the
      // description 300 to 325.
      int minArray[] = {40,60,300};
      int maxArray[] = {40,100,325};
      int prefArray[] = {40,60,325};

      for (int i = 0; i <=2; i++) {
        column = codelistTable.getColumnModel().getColumn(i);
        codelistTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
        column.setMinWidth(minArray[i]);
        column.setMaxWidth(maxArray[i]);
        column.setPreferredWidth(prefArray[i]);
      }
    }


  //>>>>>>>>>>>>>>>>BUTTONS>>>>>>>>>>>>>>>

   void selectB_actionPerformed(ActionEvent e){
     // Sets column 0 of every row to TRUE or FALSE and flips the label. The label changes inside
     // the loop, so with an empty table it stays as it was.
     int rowCount = stulistTable.getRowCount();
     int row = 0;
     if (selectB.getText().equals("Select All")) {
       for(row=0;row < rowCount; row++) {
       stulistTable.setValueAt(Boolean.TRUE, row, 0);
       selectB.setText("Clear All");
       }
     }
     else if (selectB.getText().equals("Clear All")) {
        for(row=0;row < rowCount; row++) {
        stulistTable.setValueAt(Boolean.FALSE, row, 0);
        selectB.setText("Select All");
         }
       }
     }

  //!!!!!!!!!!!!!!! Edit/Save of Message !!!!!!!!!!!!!!!!!!!!!!!

    void editB_actionPerformed(ActionEvent e){

     // A button drawn in light grey counts as disabled and does nothing.
     if(editB.getForeground() == Color.lightGray){return;}
     // The setup dialog and its instructions close before the message editors open.
     if(setupDial != null){
      setupDial.dispose();}
      if(InstructDial1 != null) InstructDial1.dispose();
      try{
      // doCodeMessEdit fills SelectedConductCode and the three selection vectors and shows its own
      // error; the check below stops the flow when either is empty.
      doCodeMessEdit();
      if(SelectedConductCode.trim().equals("") || studentV.size() == 0) return;
      // Order matters: GetCoreMessage fills CodeMessageBody, DisplayMessageStarter builds
      // StarterDialog without showing it, and DisplayCoreMessage shows StarterDialog and then the
      // editor, so the starter must be built before the core message is displayed.
      GetCoreMessage();
      EditorInstruction();
      DisplayMessageStarter();
      DisplayCoreMessage();
    }
  catch(Exception je){System.out.println("Exception at editB_actionPerformed "+je);}
    }

   void classB_actionPerformed(ActionEvent e){
     // Opens the teacher and course list; a click on a row there loads that section's roster into
     // the student table.
     getTeacherData();
  }

   void quitB_actionPerformed(ActionEvent e){
      // Disposes the instructions, the setup dialog and the frame; System.exit is not called.
      InstructDial1.dispose();
     setupDial.dispose();
     mainFrame.dispose();
   }

    void setupB_actionPerformed(ActionEvent e){
          try {
            // Shows the existing instruction dialog again and builds a new setup dialog;
            // runSetUpQuery is only reached through that dialog's Okay.
            InstructDial1.show();
          getSetUp();
          }
          catch (Exception sete) {System.out.println("error in getting setup" +sete);}

    }
  public void setScreenSize() {
  // Sizes the frame to the screen less one twenty-fifth each way by integer division: a height of
  // 1080 gives 1080 - 43 = 1037, and a width of 1920 gives 1920 - 76 = 1844.
  screenHeight = (int)tk.getScreenSize().getHeight();
  screenWidth = (int)tk.getScreenSize().getWidth();
  screenHeight = screenHeight - (screenHeight/25); //this is used by height of taskbar
  screenWidth = screenWidth - (screenWidth/25);
  mainFrame.setSize(screenWidth,screenHeight);
  }
  /**
     * Set the Title of the main screen with Version
     */
  public void setProgramTitle() {
  // getSponsor refreshes schoolNameS for the current school before the title is built;
  // runSetUpQuery and getClassRoster call this again so the title follows the chosen school.
  getSponsor(schoolNumberS);
  if(schoolNumberS == null) schoolNumberS = "000";
    mainFrame.setTitle("ConductCodeMessenger    Site:"+schoolNumberS+" "+schoolNameS+
  "  Program: atConductMessenger "+version());
  }

  /**
   * Places title, tables and buttons top, centre and bottom; all three panels must already be
   * built.
   */
  public void setConPane(){
    Container conPane = null;
    conPane = mainFrame.getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(greenColor);
    conPane.add(titlePanel, BorderLayout.NORTH);
    conPane.add(tablePanel, BorderLayout.CENTER);
    conPane.add(southPanel, BorderLayout.SOUTH);
   }

  /**
   * Reads the setup widgets, builds a student query from them and rebuilds both tables and the
   * summary labels. Every filter fragment ends with " and ", and the final "stlcode is null"
   * clause closes the chain, so any new filter must follow that pattern and come before it.
   */
  public void runSetUpQuery(){
   classroster = false;
    String setupquery = "";
    // A blank year choice keeps the date-based userYear.
    String ye = yearC.getSelectedItem();
      if (!ye.trim().equals("")) userYear= ye;
      schoolDistrictS=((String)districtCombo.getSelectedItem()).trim();
      schoolNumberS = ((String)schoolCombo.getSelectedItem()).trim();
      // School entries are "number name", so the first three characters are the number: "123 XYZ"
      // gives "123".
      schoolNumberS =schoolNumberS.substring(0,3);
      // Refreshes schoolNameS and schoolPrincName for the chosen school before the blank-teacher
      // default below uses the principal.
      getSponsor(schoolNumberS);
     teacher = teachTF.getText().trim();
      if(teacher == null || teacher.trim().equals(""))
      teacher = schoolPrincName;
      gradeF = ((String)gradeFrom.getSelectedItem());
      gradeT = ((String)gradeTo.getSelectedItem());

      eth = ((String)ethnicCB.getSelectedItem());
      spor =((String)sportCB.getSelectedItem());
       club =((String)clubCB.getSelectedItem());
       speci = ((String)specialcodeCB.getSelectedItem());

     // The flags follow the radio buttons, not the earlier click listeners; BOTH adds no gender
     // clause.
     if(both.isSelected()) {bothFlag = true; maleFlag = false; femaleFlag = false; }
    if(male.isSelected()) {bothFlag = false; maleFlag = true; femaleFlag = false; }
    if(female.isSelected()) {bothFlag = false; maleFlag = false; femaleFlag = true; }
  // School "700" drops the district and school filters, so students of every school for the year
  // are listed.
  if (!schoolNumberS.equals("700")){
  setupquery = "Select distinct stlname,stfname,stmidname,stsidno,stgrade,stschool,stdistrict,sthomeroom " ;
  setupquery = setupquery + "  from stu0001 where " ;
  setupquery=setupquery+" stdistrict = '"+sqlText(schoolDistrictS)+"'  and ";
  setupquery=setupquery+" stschool = '"+sqlText(schoolNumberS)+"' and styear = '"+sqlText(userYear)+"' and ";
 // to_number turns stgrade into a number for both bounds: with "03" through "05", a stored "04"
 // gives 4, which is at least 3 and at most 5, so it is included.
 setupquery =setupquery+" (to_number(stgrade,'99') >='"+sqlText(gradeF)+"' AND to_number(stgrade,'99') <= '"+sqlText(gradeT)+"') and ";
  }
 else{
   setupquery = "Select distinct stlname,stfname,stmidname,stsidno,stgrade,stschool,stdistrict,sthomeroom " ;
  setupquery = setupquery + "  from stu0001 where " ;
  setupquery=setupquery+" styear = '"+sqlText(userYear)+"' and ";
 setupquery =setupquery+" (to_number(stgrade,'99') >='"+sqlText(gradeF)+"' AND to_number(stgrade,'99') <= '"+sqlText(gradeT)+"') and ";
  }
  if (maleFlag) {
  setupquery = setupquery + " stgender = 'M' and ";
  }
  else if (femaleFlag) {
  setupquery = setupquery + " stgender = 'F' and ";
  }
    // Only the first character of the ethnic entry is compared, so an entry "X text" matches
    // stethnic 'X'.
    if (!eth.equals("")){
        eth = eth.trim();
       eth = eth.substring(0,1);
        setupquery = setupquery + " stethnic ='"+sqlText(eth)+"' and ";
    }
   // A sport matches when any of the eight slots stsport0 to stsport7 holds the entry's first four
   // characters.
   if(!spor.equals("")){
    spor.trim();
    spor = spor.substring(0,4);
    setupquery = setupquery + " (stsport0 = '"+sqlText(spor)+"' or stsport1='"+sqlText(spor)+"' or stsport2 ='";
    setupquery = setupquery + sqlText(spor) +"' or stsport3 = '"+sqlText(spor) +"' or stsport4 = '"+sqlText(spor) +"' or stsport5 = '";
    setupquery = setupquery + sqlText(spor) + "' or stsport6 = '"+ sqlText(spor)+"' or stsport7 = '"+sqlText(spor) +"') and ";
  }
  // Clubs use the same eight-slot test, stclubs0 to stclubs7, with the first four characters.
  if(!club.equals("")){
    club.trim();
    club = club.substring(0,4);
    setupquery = setupquery + " (stclubs0 = '"+sqlText(club)+"' or stclubs1='"+sqlText(club)+"' or stclubs2 ='";
    setupquery = setupquery + sqlText(club) +"' or stclubs3 = '"+sqlText(club) +"' or stclubs4 = '"+sqlText(club) +"' or stclubs5 = '";
    setupquery = setupquery + sqlText(club) + "' or stclubs6 = '"+ sqlText(club)+"' or stclubs7 = '"+sqlText(club) +"') and ";
  }
  // Special codes match on the entry's first blank-separated word across stspec0 to stspec7.
  if(!speci.equals("")){
   speci.trim();
   StringTokenizer str = new StringTokenizer(speci, " ");
    speci = str.nextToken();
    setupquery = setupquery + " (stspec0 = '"+sqlText(speci)+"' or stspec1='"+sqlText(speci)+"' or stspec2 ='";
    setupquery = setupquery + sqlText(speci) +"' or stspec3 = '"+sqlText(speci) +"' or stspec4 = '"+sqlText(speci) +"' or stspec5 = '";
    setupquery = setupquery + sqlText(speci) + "' or stspec6 = '"+ sqlText(speci)+"' or stspec7 = '"+sqlText(speci) +"') and ";
  }
   // Ends the where clause and also takes up the trailing " and " left by the last fragment.
   setupquery = setupquery + " stlcode is null ";
  //  Get the student data into the table
  try{
        ResultSet tmpRS = getqueryresultRS(setupquery);
        // getqueryresultRS returns null for an empty result, so either test catches no students: a
        // message shows and the current tables stay.
        if((tmpRS == null) || (tmpRS.first() == false))
        {errormessage = "No Students selected from File.";
        JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
        return;
        }
        else if (tmpRS.first()){
        tmpRS.first();
        rows = new Vector(1,1);
        do{
        Vector rowdata = new Vector(1,1);
        String fname = "";
        String lname = "";
        String mname = "";
        String sidno = "";
        String grade = "";
        String schl = "";
        String dist = "";
        String hmrm = "";
        String stuname = "";
        String MessStuName = "";
        String ln = "";
        String mn = "";
        String fn = "";

        // The display name keeps the stored case as "last  first  middle"; the hidden message name
        // is title-cased "first middle last". For last ABC and first DEF with no middle name these
        // become "ABC  DEF  " and "Def  Abc".
        fname  = tmpRS.getString("stfname");
        if(fname == null) fname = "";
        else { fname = fname.trim();
                fn =(fname.length()>1? fname.substring(0,1).toUpperCase()+fname.substring(1,fname.length()
                ).toLowerCase():fname.toUpperCase());
              }
        mname = tmpRS.getString("stmidname");
        if(mname == null) mname ="";
        else{ mname = mname.trim();
             mn =(mname.length()>1? mname.substring(0,1).toUpperCase()+mname.substring(1,mname.length()
             ).toLowerCase():mname.toUpperCase());
            }
        lname = tmpRS.getString("stlname");
        if(lname == null) lname = "";
        else { lname = lname.trim();
                ln =(lname.length()>1? lname.substring(0,1).toUpperCase()+lname.substring(1,lname.length()
                ).toLowerCase():lname.toUpperCase());
              }
        stuname = lname+"  "+fname+"  "+mname;
        MessStuName = fn+" "+mn+" "+ln;
        sidno = tmpRS.getString("stsidno");
        if(sidno == null) sidno = "";
        else sidno = sidno.trim();
        grade = tmpRS.getString("stgrade");
        if(grade == null) grade = "";
        else grade = grade.trim();
        schl = tmpRS.getString("stschool");
        if(schl == null) schl = "";
        else schl = schl.trim();
        dist = tmpRS.getString("stdistrict");
        if(dist == null) dist = "";
        else dist = dist.trim();
        hmrm = tmpRS.getString("sthomeroom");
        if(hmrm == null) hmrm = "";
        else  hmrm = hmrm.trim();
        // Row columns follow listStuTableHeaders: unchecked box, display name, id, grade, school,
        // homeroom, message name.
        rowdata.addElement(new Boolean(false) );
        rowdata.addElement(stuname );
        rowdata.addElement(sidno );
        rowdata.addElement(grade );
        rowdata.addElement(schl );
        rowdata.addElement(hmrm );
        rowdata.addElement(MessStuName);
        rows.addElement(rowdata);
      }while (tmpRS.next() != false);
      }
      else{
      System.out.println("No records from setup query ");
      }
       // Everything under tablePanel is rebuilt from new objects; the old tables and their sorters
       // are dropped.
       tablePanel.removeAll();
       stutableScroll.removeAll();
       codetableScroll.removeAll();
        setProgramTitle();
        Object[][] obj = objArray.fixVector (rows, rows.size(), stutableheaders.size());
        atConductMessengerTableModel stutableModel = new atConductMessengerTableModel(obj, stutableheaders);
        TableSorter sorter = new TableSorter(stutableModel);
        stulistTable = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(stulistTable);
        stutableScroll = new JScrollPane (stulistTable);
        stutableScroll.repaint();

      tablePanel.setBackground(greenColor);
      tablePanel.setBorder( new BevelBorder(BevelBorder.LOWERED));
      stucodePanel = new JPanel(new GridLayout());
      stulistTable.setPreferredScrollableViewportSize(new Dimension(420,300));
      stulistTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      stucodePanel.add(stutableScroll,BorderLayout.WEST);
    //end addTable>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
   //start codeTable
         coderows = new Vector(1,1);
         // getConductCodes returns null for an empty list, and then the code table gets no rows.
         ConductCodeVector = getConductCodes();
         if(ConductCodeVector != null && ConductCodeVector.size()>0){
         codevecsize = ConductCodeVector.size();
        for (int h = 0 ; h <ConductCodeVector.size() ; h++)
         {
          Vector coderowdata = new Vector(1,1);
         // The last two characters of each entry are the code and the rest is the description:
         // "Text AB" gives code "AB" and description "Text ".
         code = ((String) ConductCodeVector.elementAt(h)).substring(((String) ConductCodeVector.elementAt(h)).length() - 2, ((String) ConductCodeVector.elementAt(h)).length());
         desc = ((String) ConductCodeVector.elementAt(h)).substring(0,((String) ConductCodeVector.elementAt(h)).length() - 2);
         coderowdata.addElement(new Boolean(false));
          coderowdata.addElement(code);
        coderowdata.addElement(desc);
        coderows.addElement(coderowdata);
        }
        }
        else{System.out.println("Conduct Code Vector size is 0 or null");}
        //reuse the Object[][] array
        obj = objArray.fixVector (coderows, coderows.size(), codetableheaders.size());
         atConductMessengerTableModel codetableModel = new atConductMessengerTableModel(obj, codetableheaders);
        TableSorter sorter2 = new TableSorter(codetableModel);
        codelistTable = new JTable(sorter2);
        sorter2.addMouseListenerToHeaderInTable(codelistTable);
         // Single selection plus the listener below means that after a selection change only one
         // code row is checked: every check box is cleared, then the selected row's is set.
         codelistTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       ListSelectionModel rowSM = codelistTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener(){
           public void valueChanged(ListSelectionEvent e){
            //Ignore extra messages.
             if (e.getValueIsAdjusting()) return;
             ListSelectionModel lsm = (ListSelectionModel)e.getSource();
             if (lsm.isSelectionEmpty()) {
                 System.out.println("No code selected.");
             }
             else {
                // only the selected row keeps its check mark
                int selectedRow = lsm.getMinSelectionIndex();

                int letterRowCount = codelistTable.getRowCount();
              for (int letterRow = 0; letterRow < letterRowCount; letterRow++){
              codelistTable.setValueAt(Boolean.FALSE, letterRow, 0);
                }
               codelistTable.setValueAt(Boolean.TRUE, selectedRow, 0);
            }
        }
});

codetableScroll = new JScrollPane (codelistTable);
codetableScroll.repaint();
codetableScroll.setBackground(greenColor);
// Widths go on the new code table here; the student table's are set further down by
// setColumnWidth.
setColumnWidth2();
stucodePanel.add(codetableScroll, BorderLayout.EAST);

 //end codetable>>>>>>>>>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<<<<<<<<<<
JPanel SelectedPanel = new JPanel(new GridLayout(2, 1,5,5));
SelectedPanel.setPreferredSize(new Dimension(0,35));
JPanel s1Panel = new JPanel();
JPanel s2Panel = new JPanel();
GridLayout gLayout1 = new GridLayout();
GridLayout gLayout2 = new GridLayout();
s1Panel.setLayout(gLayout1);
s2Panel.setLayout(gLayout2);
SelectedPanel.add(s1Panel, null);
SelectedPanel.add(s2Panel, null);
JPanel FooterPanel = new JPanel();
setColumnWidth();
   tablePanel.add(SelectedPanel, BorderLayout.NORTH);
   tablePanel.add(stucodePanel, BorderLayout.CENTER);
   tablePanel.add(FooterPanel, BorderLayout.SOUTH);
 JLabel SelectedL = new JLabel();
   SelectedL.setText( "Schools From: "+schFROM+" To: "+schTO+  "       Grades From: "+gradeF+  " To: "+gradeT   );
  SelectedL.setForeground(blackColor);
  SelectedL.setHorizontalAlignment(SwingConstants.CENTER);
  s1Panel.add(SelectedL);
  String info = "";
  if (maleFlag) info ="Male";
 if (femaleFlag) info = "Female";
 // The last matching flag picks the gender text; only one can be true after the flag resets above.
 if (bothFlag) info = "Both";
 JLabel Selected2L = new JLabel();
 // Blank filters are shown as "ALL ". This rewrites the fields, but the next runSetUpQuery reads
 // them again from the combos.
 if (eth.trim().equals("")) eth ="ALL ";
 Selected2L.setText( "Gender: "+info+  "    Ethnic: "+eth);
  Selected2L.setForeground(blackColor);
  Selected2L.setHorizontalAlignment(SwingConstants.CENTER);
  s1Panel.add(Selected2L);
 JLabel Selected3L = new JLabel();
 if (spor.trim().equals("")) spor ="ALL ";
   if (club.trim().equals("")) club ="ALL ";
 if (speci.trim().equals("")) speci ="ALL ";
 Selected3L.setText( "Selected STAFF: "+teacher+"      Club : "+club+  "      Sports: "+spor+  "  Special Code: "+speci);
  Selected3L.setForeground(blackColor);
  Selected3L.setHorizontalAlignment(SwingConstants.CENTER);
  s2Panel.add(Selected3L);

  // revalidate lays out the new children; the frame is then repainted and shown again.
  tablePanel.repaint();
  tablePanel.revalidate();
  mainFrame.repaint();
  mainFrame.setVisible(true);

       // The result set is closed only on the normal path; an exception before here only prints to
       // the console.
       tmpRS.close();
     } catch (Exception e) {
          System.out.println("Exception in runquery "+e);
     }

  }
  /**
   * Loads the "grade_comments" list into ConductCodeVector and drops blank entries. The v-- after
   * a removal rechecks the index that the next entry has moved into: ["A01", "", "B02"] removes
   * index 1, then tests "B02" at index 1. An empty list gives null instead of an empty vector.
   */
  public Vector getConductCodes(){
    ConductCodeVector = new Vector();
   ConductCodeVector = manualLoader.getVector("grade_comments");
    if(ConductCodeVector.size() > 0)
    {
    System.out.println("The Conduct Vector has elements in it "+ConductCodeVector);
    String tempCode = "";
    for(int v=0; v<ConductCodeVector.size();v++){
    tempCode = ConductCodeVector.elementAt(v).toString();
    if(tempCode ==null) tempCode = "";
    tempCode = tempCode.trim();
   if(tempCode.equals("")){
    System.out.println("Removing Conduct Vector element becos its a space");
   ConductCodeVector.removeElementAt(v);
   v--;
    }
    }
     }
    else {  System.out.println("The Conduct Vector has no elements in it");
    ConductCodeVector = null;
    }
   int codevecsize = 0 ;
   String code = "";
   String desc = "";

         return ConductCodeVector;

  }
  /**
   * Reads the current tables. SelectedConductCode takes column 1 of the checked code row, or of
   * the last one if several are checked, and each checked student adds its message name, id and
   * school (columns 6, 2 and 4) to the three parallel vectors, which are reset first.
   */
  private void doCodeMessEdit()
  {
  studentV = new Vector(1,1);
  studentsidV = new Vector(1,1);
  schoolnumV = new Vector(1,1);
 int CodeRowCount = codelistTable.getRowCount();
 int CodeColCount = codelistTable.getColumnCount();
 int codeRow = 0;
 int codeCol = 0;
 int StuRowCount = stulistTable.getRowCount();
 int StuColCount = stulistTable.getColumnCount();
 int stuRow = 0;
 int stuCol = 0;
 //To find which one is the code selected
  SelectedConductCode = "";
    for(codeRow = 0; codeRow < CodeRowCount; codeRow++)
    {
      if(codelistTable.getValueAt(codeRow,0)!= null)
      {
        if(codelistTable.getValueAt(codeRow,0).equals(Boolean.TRUE))
        {
          SelectedConductCode = (String) codelistTable.getValueAt(codeRow,1);
        }
      }
    }
   //To find which one is the student selected
    for (stuRow = 0; stuRow < StuRowCount; stuRow++)
     {
     if (stulistTable.getValueAt(stuRow,0)!= null)
     {if (stulistTable.getValueAt(stuRow,0).equals(Boolean.TRUE))
         {
         studentV.addElement(((String) stulistTable.getValueAt(stuRow,6)).trim());
         studentsidV.addElement(((String) stulistTable.getValueAt(stuRow,2)).trim());
         schoolnumV.addElement(((String) stulistTable.getValueAt(stuRow,4)).trim());
         }
       }
     }
 // Shows the error when the code or the students are missing; editB_actionPerformed makes the same
 // test to stop.
 if(SelectedConductCode.trim().equals("") || studentV.size() == 0){
   errormessage ="You have not selected any code to send message ";
    System.out.println( errormessage);
  JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
 }
  }

  /**
   * Finds the standard message for the chosen code in coremessage, arena 'G9', once per selected
   * student's school. A row for the district and school wins, then the row with blank district and
   * school; if neither exists a dialog invites typing a message and the method returns.
   * CodeMessageBody is overwritten on each pass, so with students from several schools the last
   * school's message is the one shown.
   */
  private void GetCoreMessage(){
    String query = " ";
    String query2 ="";   String Message = "";
    String schoolnum = "";
     CodeMessageBody = "";
    SelectedConductCode = SelectedConductCode.trim();
    System.out.println("studentV  in getMessage "+ studentV.size()+" "+studentV);
    System.out.println("studentsidV  in getMessage "+ studentsidV.size()+" "+studentsidV);
    System.out.println("schoolnumV  ingetMessage "+ schoolnumV.size()+" "+schoolnumV);
    for(int g=0;g<schoolnumV.size();g++){
    schoolnum  = ((String)schoolnumV.elementAt(g)).trim();
    try {
     query  = "Select * from coremessage where cmdistrict= '"+sqlText(schoolDistrictS)+"' and ";
     query = query + "cmschool = '"+sqlText(schoolnum)+"' and cmarena = 'G9' and cmcode = '"+sqlText(SelectedConductCode)+"' ";
     ResultSet tmpRS = getqueryresultRS(query);
     if ((tmpRS == null) || (tmpRS.first() == false))
         {
         CodeMessageBody ="";
        // btrim strips blanks, so padded empty columns compare equal to ''.
        query2  = "Select * from coremessage where btrim(cmdistrict)= '' and ";
        query2 = query2 + "btrim(cmschool) = '' and cmarena = 'G9' and cmcode = '"+ sqlText(SelectedConductCode)+"' ";
     ResultSet tmpRS2 = getqueryresultRS(query2);
     if ((tmpRS2 == null) || (tmpRS2.first() == false))
         {
         CodeMessageBody = "";
         errormessage ="No District Standard Message for Code "+SelectedConductCode + " in District Standard Core Messages File.\n";
         errormessage = errormessage+ "You can type in your own message in the Standard Message editor that is going to be displayed.\n" ;
         errormessage = errormessage+"Click OK";
         JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
         // Returning here skips the remaining students' schools and leaves CodeMessageBody empty
         // for the editor.
         return;
        }
    else if (tmpRS2.first())
      {
         Message  = tmpRS2.getString("cmmessage");
         System.out.println("The Message for selected code is "+Message);
         CodeMessageBody = Message;

      }
    } //tmpRS ==null
    else if (tmpRS.first())
    {
      Message  = tmpRS.getString("cmmessage");
      System.out.println("The Message for selected code is "+Message);
         CodeMessageBody = Message;
    }
} //try
catch(Exception e){
   errormessage = "Exception in selecting the message from file for the code "+SelectedConductCode+"  is "+e;
 System.out.println(errormessage);
  JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
    }
  }//for loop
 }//GetMessage

 /**
  * Puts CodeMessageBody plus " Thank you." into an editable pane with Save and Cancel. It shows
  * StarterDialog just before its own dialog, so DisplayMessageStarter must have run first.
  */
 private void DisplayCoreMessage()
 {
   MessageEditorPane = new JEditorPane();

   MessageEditorPane.setText(CodeMessageBody+ " Thank you.");

   EditorButtonPanel = new JPanel(new GridLayout(1,2));
   EditorButtonPanel.setBackground(greenColor);
   EditorSaveButton = new stButton("Save", "Save Standard Message");
   EditorSaveButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae){
       EditorSaveButton_actionPerformed(ae);
       }
       });
   EditorCancelButton = new stButton("Cancel", "Cancel Standard Message");
   EditorCancelButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae){
       EditorCancelButton_actionPerformed(ae);
       }
       });
   EditorButtonPanel.add(EditorSaveButton);
   EditorButtonPanel.add(EditorCancelButton);


   EditorScrollPane = new JScrollPane(MessageEditorPane);
   EditorPanel = new JPanel(new BorderLayout());
   EditorPanel.setBackground(greenColor);
   EditorPanel.add(EditorScrollPane, BorderLayout.CENTER);
   EditorPanel.add(EditorButtonPanel, BorderLayout.SOUTH);
   EditorDialog = new JDialog(mainFrame, "Edit Standard  Message   VER 03.01.04  AR");
   EditorDialog.addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent we) {
       EditorDialog_windowClosing(we);
       }
       }
     );
   EditorDialog.setBounds(370,250,430,250);
   EditorDialog.getContentPane().add(EditorPanel);
   // StarterDialog is built in DisplayMessageStarter but only shown here, so both editors appear
   // together, starter first.
   StarterDialog.show();
   EditorDialog.show();
 }

 /**
  * Builds the opening text for each selected student. One student gets a full sentence with name
  * and today's date; several get the text up to "posted for your child ", and EditorSave appends
  * the name and date per student. Unless the students came from a class roster, teacher is reset
  * to each student's principal through getSponsor.
  */
 private void DisplayMessageStarter()
 {
  startV = new Vector(1,1);
  // The list cannot be empty here because editB_actionPerformed stops on an empty selection; one
  // student takes this branch.
  if (studentsidV.size() <= 1)
   {
    System.out.println("Inside DisplayMessageStarter .Only one student selected");
    String stuname  = ((String)studentV.elementAt(0)).trim();
    String schnam = ((String)schoolnumV.elementAt(0)).trim();
    if (!classroster)//when its not classroster from the box "teacherbox"
    {
    getSponsor(schnam);
      teacher = schoolPrincName;
    }
    // With teacher T and school S this reads "Hello.This is T calling from S.This is to inform you
    // that, a conduct code has been  posted for your child ", then the name, " on ", today's date
    // and " .".
    String start  = "Hello.This is "+teacher+" calling from "+schoolNameS+".";
    start = start + "This is to inform you that, a conduct code has been ";
    start = start+ " posted for your child "+stuname+" on "+getDate()+" .";
    startV.addElement(start);
   }
  else
  {
  // teacher and schoolNameS are fields, so each pass uses the sponsor of that student's school,
  // and after the loop they hold the last student's values.
  for (int l = 0;l<studentsidV.size();l++)
  {
   String stuname  = ((String)studentV.elementAt(l)).trim();
    String schnam = ((String)schoolnumV.elementAt(l)).trim();
    if (!classroster)
    {
    getSponsor(schnam);
      teacher = schoolPrincName;
    }
   String start  = "Hello.This is "+teacher+" calling from "+schoolNameS+".";
    start = start + "This is to inform you that, a conduct code has been ";
    start = start+ " posted for your child ";
    startV.addElement(start);
   }
  }
  StarterEditorPane = new JEditorPane();
   // The editor shows only the first starter; SavedStarter starts as the same text, so EditorSave
   // has a starter even if the starter editor is never saved.
   StarterEditorPane.setText((String)startV.elementAt(0));
   SavedStarter = (String)startV.elementAt(0);

   StarterButtonPanel = new JPanel(new GridLayout(1,2));
  StarterButtonPanel.setBackground(greenColor);
  StarterSaveButton = new stButton("Save", "Save Computer Generated Message");
  StarterSaveButton.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent ae){
    StarterSaveButton_actionPerformed(ae);
      }
     });
 StarterCancelButton = new stButton("Cancel", "Cancel Computer Generated Message");
  StarterCancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae){
     StarterCancelButton_actionPerformed(ae);
         }
      });
 StarterButtonPanel.add(StarterSaveButton);
StarterButtonPanel.add(StarterCancelButton);

 StarterScrollPane = new JScrollPane(StarterEditorPane);
StarterPanel = new JPanel(new BorderLayout());
StarterPanel.setBackground(greenColor);
StarterPanel.add(StarterScrollPane, BorderLayout.CENTER);
StarterPanel.add(StarterButtonPanel, BorderLayout.SOUTH);
 StarterDialog = new JDialog(mainFrame, "Edit Computer Generated Message    VER 03.01.04  AR");
StarterDialog.addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent we) {
       StarterDialog_windowClosing(we);
         }
      }
     );
StarterDialog.setBounds(370,100,430,150);
 StarterDialog.getContentPane().add(StarterPanel);
 }

 /**
  * Composes and stores one message per selected student: the starter, then for several students
  * the name, " on ", today's date and " .", then the editor text. Each message goes to
  * messenger.setMessage with district, school, year, student id, "G9" and the code, and is also
  * added to StuCodeMessageV.
  */
 private void EditorSaveButton_actionPerformed(ActionEvent aae){
   try{
    for (int f = 0;f<studentsidV.size();f++){
    String SavedMessage ="";
    String stusid = "";
    String stuname = "";
    String scnam = "";
   if (studentsidV.size() > 1)
    {
    stuname  = ((String)studentV.elementAt(f)).trim();
    // When the school combo starts with "700", each student keeps the starter built for its own
    // school; otherwise every student gets the single SavedStarter, edited or not. The combo is
    // read here even after a roster load.
    if (((String)schoolCombo.getSelectedItem()).trim().substring(0,3).equals("700"))
    {
    SavedMessage = (String)startV.elementAt(f)+stuname+" on "+getDate()+" .";
    }
    else
    SavedMessage = SavedStarter+stuname+" on "+getDate()+" .";
    }//studentV size>1
   else
    {
     System.out.println("Inside Editor save button .Only one student selected");
    // With one student the saved starter already contains the name. It holds the generated
    // starter unless the starter editor's Save replaced it.
    SavedMessage = SavedStarter.trim();
    }
    // The message pane is read at save time, so its edits apply to every student.
    SavedMessage = SavedMessage+MessageEditorPane.getText();
     StuCodeMessageV.addElement(SavedMessage);
    stusid =((String)studentsidV.elementAt(f)).trim();
     scnam =((String)schoolnumV.elementAt(f)).trim();
       messenger.setMessage(schoolDistrictS,scnam,userYear,stusid,"G9",SelectedConductCode,SavedMessage);
        System.out.println(SavedMessage);
  }
     // The instructions close only after all messages are stored; a failure part way jumps to the
     // catch, and the remaining students get no message.
     InstructDial2.dispose();

   errormessage ="Saved message in 'To-be-Sent File'";
   System.out.println(errormessage);
  JOptionPane.showMessageDialog(null,errormessage,"Saved Message",JOptionPane.ERROR_MESSAGE);

  }
  catch(Exception e){
  errormessage ="Not able to set saved message in 'To-be-Sent File' Exception is "+e;
   System.out.println(errormessage);
  JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);

  }
   // The editor closes whether or not saving worked; StarterDialog is left as it is.
   EditorDialog.dispose();
 }

 private void StarterSaveButton_actionPerformed(ActionEvent aae){
   try{
      // This Save replaces SavedStarter with the edited text. Closing or cancelling the starter
      // editor leaves the generated starter.
      SavedStarter = StarterEditorPane.getText();
     }
  catch(Exception e){
     errormessage ="Not able to set saved Computer generated message Exception is "+e;
    System.out.println(errormessage);
  JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
  }
    // Closes only the starter editor; the message editor stays open for its own Save.
    StarterDialog.dispose();
 }
 /**
  * Cancel empties studentV and studentsidV; schoolnumV and SavedStarter keep their values until
  * doCodeMessEdit or DisplayMessageStarter fill them again.
  */
 private void EditorCancelButton_actionPerformed(ActionEvent aae){
    studentV = new Vector(1,1);
   studentsidV = new Vector(1,1);
   InstructDial2.dispose();
   EditorDialog.dispose();
 }

 /**
  * Closes the editor instructions and the starter editor; the message editor stays open.
  */
 private void StarterCancelButton_actionPerformed(ActionEvent aae){
    InstructDial2.dispose();
   StarterDialog.dispose();
 }

 /**
  * Closing the editor window closes the same dialogs as Cancel but keeps the student vectors.
  */
 private void EditorDialog_windowClosing(WindowEvent wee){
if(InstructDial2 != null){
 InstructDial2.dispose();
}
 if(EditorDialog != null)
  EditorDialog.dispose();
 }
 private void StarterDialog_windowClosing(WindowEvent wee){
 if(InstructDial2 != null){
 InstructDial2.dispose();
 }
 if(StarterDialog != null)
  StarterDialog.dispose();
 }

/**
 * Builds and shows the red, non-modal setup instructions: eighteen labels in a nineteen-row grid.
 * The dialog is kept in InstructDial1, and the Setup button shows it again instead of rebuilding
 * it.
 */
void SetupInstruction() throws IOException
 {
       try {
       InstructDial1 =	new JDialog(mainFrame,"SetUp Instructions Box",false);
       InstructDial1.setBackground(Color.red);
       Container tempon = InstructDial1.getContentPane();
       tempon.setBackground (Color.red);
       InstructDial1.setBackground(Color.red);
       JPanel instrupanel1 = new JPanel();
       instrupanel1.setBackground(Color.red);
       instrupanel1.setLayout(new GridLayout (19,1));
       JLabel rules0 = new JLabel("PROGRAM INSTRUCTIONS:");
       JLabel rules = new JLabel("This program allows you to edit and save ");
       JLabel rules1 = new JLabel("the Conduct Code Messages for 1 student or  ");
       JLabel rules2 = new JLabel("set of students to database and will deliver  ");
       JLabel rules3 = new JLabel("the message to parents through Email and Phone. ");
       JLabel rules4 = new JLabel("NOTE: Make sure that the student's Email address ");
       JLabel rules5 = new JLabel(" and Phone number is available in the Student Master");
       JLabel rules5a= new JLabel("NOTE: The Conduct Message can be edited and then sent");
       JLabel rules5b = new JLabel("by clicking the 'View Code Message' button.");
       JLabel rules6 =  new JLabel(" ");
       JLabel rules6a =  new JLabel("SETUP INSTRUCTIONS:");
       JLabel rules7 = new JLabel("1.Sender's Name will be taken from the Setup box ");
       JLabel rules8 = new JLabel("2.If there is no name in Setup box then ");
       JLabel rules8a  = new JLabel(" the School Principal's name will be taken as default");
       JLabel rules9 = new JLabel("3.Class teacher's name will be Sender's name if you  ");
       JLabel rulesb = new JLabel(" select the students from classroom Roster");
       JLabel rulesc = new JLabel("4.Semester can be 1 or 2 for 2X8 and ");
       JLabel rulesa = new JLabel("     1 or 2 or 3 or 4 for 4X4 ");
       rules0.setForeground(yellowColor);
       rules.setForeground(yellowColor);
       rules1.setForeground(yellowColor);
       rules2.setForeground(yellowColor);
       rules3.setForeground(yellowColor);
       rules4.setForeground(yellowColor);
       rules5.setForeground(yellowColor);
        rules5a.setForeground(yellowColor);
       rules5b.setForeground(yellowColor);
       rules6.setForeground(yellowColor);
       rules6a.setForeground(yellowColor);
       rules7.setForeground(yellowColor);
       rules8.setForeground(yellowColor);
       rules8a.setForeground(yellowColor);
       rules9.setForeground(yellowColor);
        rulesa.setForeground(yellowColor);
        rulesb.setForeground(yellowColor);
        rulesc.setForeground(yellowColor);
       instrupanel1.add(rules0);
       instrupanel1.add(rules);
       instrupanel1.add(rules1);
       instrupanel1.add(rules2);
       instrupanel1.add(rules3);
       instrupanel1.add(rules4);
       instrupanel1.add(rules5);
       instrupanel1.add(rules5a);
       instrupanel1.add(rules5b);
       instrupanel1.add(rules6);
       instrupanel1.add(rules6a);
       instrupanel1.add(rules7);
       instrupanel1.add(rules8);
       instrupanel1.add(rules8a);
       instrupanel1.add(rules9);
        instrupanel1.add(rulesb);
       instrupanel1.add(rulesc);
        instrupanel1.add(rulesa);
       tempon.add (instrupanel1,BorderLayout.CENTER);
       InstructDial1.setBounds(10,130,340,460);
       InstructDial1.show();
      }
       catch (Exception ie) {
       errormessage = "Not able to bring up SetupInstructions Dialog Exception is "+ie;
         System.out.println(errormessage);
  JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
        }
 }
 /**
  * Builds the editor instructions anew on each Save/View click: eleven labels in a twelve-row
  * grid, disposed by the editor handlers.
  */
 void EditorInstruction() throws IOException{
        try {
       InstructDial2 =	new JDialog(mainFrame,"Editor Instructions Box",false);

       InstructDial2.setBackground(Color.red);
       Container temon = InstructDial2.getContentPane();
       temon.setBackground (Color.red);
       InstructDial2.setBackground(Color.red);
       JPanel instrupanel2 = new JPanel();
       instrupanel2.setBackground(Color.red);
       instrupanel2.setLayout(new GridLayout (12,1));
       JLabel rules0 = new JLabel("Instructions for Editing Message:");
       JLabel rules = new JLabel("1.Changes can be made to computer generated part or ");
       JLabel rules1 = new JLabel(" the message itself. ");
        JLabel rules2 = new JLabel("2.Save the computer generated part first  ");
         JLabel rules3 = new JLabel(" and then the standard Message.   ");
       JLabel rules4 = new JLabel("3.If you select one student, the student name will be displayed");
       JLabel rules5 = new JLabel(" in the computer generated message ");
     JLabel rules6 = new JLabel("4.If you select more than one student then student name will be");
          JLabel rules7 = new JLabel("automatically included in the computer generated message.");JLabel rules8 = new JLabel("6.Your Final message sent to the parent will be ");
      JLabel rules9 = new JLabel("computer generated message + standard message.");
       rules0.setForeground(yellowColor);
       rules.setForeground(yellowColor);
       rules1.setForeground(yellowColor);
       rules2.setForeground(yellowColor);
       rules3.setForeground(yellowColor);
       rules4.setForeground(yellowColor);
       rules5.setForeground(yellowColor);
        rules6.setForeground(yellowColor);
         rules7.setForeground(yellowColor);
       rules8.setForeground(yellowColor);
        rules9.setForeground(yellowColor);
       instrupanel2.add(rules0);
       instrupanel2.add(rules);
       instrupanel2.add(rules1);
       instrupanel2.add(rules2);
       instrupanel2.add(rules3);
       instrupanel2.add(rules4);
       instrupanel2.add(rules5);
       instrupanel2.add(rules6);
        instrupanel2.add(rules7);
         instrupanel2.add(rules8);
          instrupanel2.add(rules9);
       temon.add (instrupanel2,BorderLayout.CENTER);
       InstructDial2.setBounds(10,150,350,270);
       InstructDial2.show();
      }
       catch (Exception eee) {
         errormessage = "Not able to bring up EditorInstructions Dialog Exception is "+eee;
         System.out.println(errormessage);
  JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
        }
 }

 /**
  * Lists the current year's teacher sections in a dialog. userGP picks the semester flag column
  * ("1"/"01" uses resemester, "2"/"02" resemester2 and so on; anything else means no semester
  * filter), and school "700" drops the district and school filters. Each row becomes teacher,
  * course, GP, CP, room and section, and a click on a row reaches mousePressed, which loads the
  * class roster.
  */
 public void getTeacherData()
 {
   String teacherQuery1 = "";

   if (teacherDialog != null)
   {
     teacherDialog.dispose();
   }

   //---------------------- Assemble teacherQuery ----------------------
   userGP = userGP.trim();

   if (schoolNumberS.equals("700"))          // Sponsor Query
   {
     // The | operator evaluates both equals calls; for two booleans the result is the same as with
     // ||.
     if ( (userGP.equals("01")) | ( (userGP.equals("1"))))
     {
       teacherQuery1 = "SELECT reteacher, " +
           "resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "AND (resource.resemester = 'Y' or resource.resemester = 'y') " +
           "ORDER BY reteacher, reperiod";
     }
     else if ( (userGP.equals("02")) | ( (userGP.equals("2"))))
     {
       teacherQuery1 = "SELECT reteacher, " +
           "resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "AND (resource.resemester2 = 'Y' or resource.resemester2 = 'y') " +
           "ORDER BY reteacher, reperiod";
     }
     else if ( (userGP.equals("03")) | ( (userGP.equals("3"))))
     {
       teacherQuery1 = "SELECT reteacher, " +
           "resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "AND (resource.resemester3 = 'Y' or resource.resemester3 = 'y') " +
           "ORDER BY reteacher, reperiod";
     }
     else if ( (userGP.equals("04")) | ( (userGP.equals("4"))))
     {
       teacherQuery1 = "SELECT reteacher, " +
           "resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "AND (resource.resemester4 = 'Y' or resource.resemester4 = 'y') " +
           "ORDER BY reteacher, reperiod";
     }
     else
     {
       teacherQuery1 =
           "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "ORDER BY reteacher, reperiod";
     }
   }
   else                                        // Non-Sponsor Query
   {
     if ( (userGP.equals("01")) | ( (userGP.equals("1"))))                                      //1st sem
     {
       teacherQuery1 = "SELECT reteacher, " +
           "resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "AND (resource.resemester = 'Y' or resource.resemester = 'y') " +
           "AND redistrict = '" + sqlText(schoolDistrictS.trim()) + "' " +
           "AND reschool ='" + sqlText(schoolNumberS.trim()) + "' " +
           "ORDER BY reteacher, reperiod";
     }
     else if ( (userGP.equals("02")) | ( (userGP.equals("2"))))                                 //2nd sem
     {
       teacherQuery1 = "SELECT reteacher, " +
           "resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "AND (resource.resemester2 = 'Y' or resource.resemester2 = 'y') " +
           "AND redistrict = '" + sqlText(schoolDistrictS.trim()) + "' " +
           "AND reschool ='" + sqlText(schoolNumberS.trim()) + "' " +
           "ORDER BY reteacher, reperiod";
     }
     else if ( (userGP.equals("03")) | ( (userGP.equals("3"))))                                 //3rd sem
     {
       teacherQuery1 = "SELECT reteacher, " +
           "resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "AND (resource.resemester3 = 'Y' or resource.resemester3 = 'y') " +
           "AND redistrict = '" + sqlText(schoolDistrictS.trim()) + "' " +
           "AND reschool ='" + sqlText(schoolNumberS.trim()) + "' " +
           "ORDER BY reteacher, reperiod";
     }
     else if ( (userGP.equals("04")) | ( (userGP.equals("4"))))                                 //4th sem
     {
       teacherQuery1 = "SELECT reteacher, " +
           "resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "AND (resource.resemester4 = 'Y' or resource.resemester4 = 'y') " +
           "AND redistrict = '" + sqlText(schoolDistrictS.trim()) + "' " +
           "AND reschool ='" + sqlText(schoolNumberS.trim()) + "' " +
           "ORDER BY reteacher, reperiod";
     }
     else
     {
       teacherQuery1 =
           "SELECT reteacher, resemester, resemester2, resemester3, resemester4, " +
           "reperiod, recourse, reroom, resection,reschool " +
           "FROM resource " +
           "WHERE resource.reyear = '" + sqlText(userYear) + "' " +
           "AND redistrict = '" + sqlText(schoolDistrictS.trim()) + "' " +
           "AND reschool ='" + sqlText(schoolNumberS.trim()) + "' " +
           "ORDER BY reteacher, reperiod";
     }
   }
   System.out.println("teacherQuery = " + teacherQuery1);

   try
   {
     // teachrowCnt counts the rows added and is passed to the table model with teachMaxCol.
     int teachrowCnt = 0;
     int teachcolCnt = 0;
     int teachmyCol = 0;
     int teachmyRow = 0;
     int teachMaxCol = 0;

     Vector teachRowDataV = new Vector (1,1);           // Array of Arrays - Rows
     Vector teachColHeadersV = new Vector (1,1);        // Column Header Names
     Vector teachRowV = new Vector (1,1);               // Array (Row) for Display

     String teachfieldValS = "";
     String teachschl = "";
     ResultSet rs = getqueryresultRS(teacherQuery1);

     teachRowDataV = new Vector (1,1);
     teachColHeadersV = new Vector (1,1);
     // Six headers; teachMaxCol takes their count and drives the inner do-while, which takes one
     // switch case per header, so a new header needs a new case.
     teachColHeadersV.addElement("TEACHER");
     teachColHeadersV.addElement("COURSE");
     teachColHeadersV.addElement("GP");
     teachColHeadersV.addElement("CP");
     teachColHeadersV.addElement("ROOM");
     teachColHeadersV.addElement("SEC");
     teachMaxCol = teachColHeadersV.size();

     // rs is null when the query finds nothing, and then there is no list to show.
     if (rs == null) return;
     // Moves to the first row, where getqueryresultRS already left the cursor, before the do-while
     // reads it.
     rs.first();

     String teacherName;

     // The branches repeat the same row building and differ in the semester column read, the GP
     // value "1" to "4" written when that column is Y, and how the teacher name is formed.
     if ( (userGP.equals("01")) | ( (userGP.equals("1"))))        // User's selected grading period query returns semester column = Y
     {
       do
       {
         String tempteach1 = "";
         String tempteach2 = "";
         String tempteach3 = "";
         teacherName = (rs.getString("reteacher"));
         if (teacherName != null)
         {
           teacherName = teacherName.trim();
           // The whole name is title-cased, then split on spaces and each of the first three words
           // title-cased again: "ABC DEF G" becomes "Abc Def G". Words past the third are dropped,
           // and a null name becomes "Staff".
           teacherName = (teacherName.length() > 1 ? teacherName.substring(0, 1).toUpperCase()+teacherName.substring(1,teacherName.length()).toLowerCase():teacherName.toUpperCase());
           StringTokenizer st = new StringTokenizer(teacherName," ");
           if (!st.hasMoreTokens() ) { tempteach1 = "";  tempteach2 = "";   tempteach3 = "";   }
            if (st.hasMoreTokens() )
            {
             tempteach1 = st.nextToken().trim();
             tempteach1 = (tempteach1.length()>1? tempteach1.substring(0,1).toUpperCase()+
             tempteach1.substring(1,tempteach1.length()).toLowerCase():tempteach1.toUpperCase());
            }
            if(!st.hasMoreTokens() ){ tempteach2 = "";}
            else if (st.hasMoreTokens() )
           {
           tempteach2 = st.nextToken().trim();
           tempteach2 = (tempteach2.length()>1? tempteach2.substring(0,1).toUpperCase() +tempteach2.substring
           (1,tempteach2.length()).toLowerCase():tempteach2.toUpperCase());
           }
           if(!st.hasMoreTokens() ) {tempteach3 = "";}
       else if (st.hasMoreTokens() )
       {
       tempteach3 = st.nextToken().trim();
       tempteach3 = (tempteach3.length()>1? tempteach3.substring(0,1).toUpperCase()+
       tempteach3.substring(1,tempteach3.length()).toLowerCase():tempteach3.toUpperCase());
       }
   teacherName = tempteach1 + " " + tempteach2 + " " + tempteach3;
   teacherName = teacherName.trim();
   }
   else
   {
   teacherName ="Staff";
   }
         String semester = "";
         // Only an upper-case Y after trimming gives "1"; any other value, null included, leaves
         // GP blank.
         semester = (rs.getString("resemester"));
         if (semester != null)
         {
           if (semester.trim().equals("Y"))
           {
             semester = "1";
           }
           else if (!semester.trim().equals("Y"))
           {
             semester = "";
           }
         }
         else
         {
           semester = "";
         }

         String classPeriod = "";
         classPeriod = (rs.getString("reperiod"));
         if (classPeriod != null)
         {
           classPeriod = classPeriod.trim();
         }
         else
         {
           classPeriod = "";
         }

         String courseName = "";
         courseName = (rs.getString("recourse"));
         if (courseName != null)
         {
           courseName = courseName.trim();
         }
         else
         {
           courseName = "";
         }

         String roomNumber = "";
         roomNumber = (rs.getString("reroom"));
         if (roomNumber != null)
         {
           roomNumber = roomNumber.trim();
         }
         else
         {
           roomNumber = "";
         }

         String section = "";
         section = (rs.getString("resection"));
         if (section != null)
         {
           section = section.trim();
         }
         else
         {
           section = "";
         }

             // teacherName always holds a value at this point, so every result row adds a table
             // row.
             if (teacherName != null)
             {
                 teachcolCnt = 0;
                 teachRowV = new Vector(1,1);
                 do
                 {
                    // teachcolCnt runs 0 to 5 and picks the value for each header in order.
                    switch(teachcolCnt)
                    {
                       case 0:
                          teachfieldValS = teacherName;
                          break;
                       case 1:
                          teachfieldValS = courseName;
                          break;
                       case 2:
                          teachfieldValS = semester;
                          break;
                       case 3:
                          teachfieldValS = classPeriod;
                          break;
                       case 4:
                          teachfieldValS = roomNumber;
                          break;
                       case 5:
                          teachfieldValS = section;
                          break;
                    }
                    if(teachfieldValS != null)
                    {
                        teachfieldValS = teachfieldValS.trim();
                    }
                    else{teachfieldValS="";}
                       teachRowV.addElement(teachfieldValS);

               } while (++teachcolCnt < teachMaxCol);
               teachRowDataV.addElement(teachRowV);
                  teachrowCnt++;
           }
         } while (rs.next() != false);
     }
   else if ( (userGP.equals("02")) | ( (userGP.trim().equals("2"))))     // User's selected grading period query returns semester2 column = Y
   {
     do
     {
       // In this and the remaining branches the name is only trimmed, and a null becomes "STAFF".
       teacherName = (rs.getString("reteacher"));
       if (teacherName != null)
       {
         teacherName = teacherName.trim();
       }
       else
       {
         teacherName = "STAFF";
       }

       String semester = "";
       // GP shows "2" when resemester2 is Y after trimming.
       semester = (rs.getString("resemester2"));
       if (semester != null)
       {
         if (semester.trim().equals("Y"))
         {
           semester = "2";
         }
         else if (!semester.trim().equals("Y"))
         {
           semester = "";
         }
       }
       else
       {
         semester = "";
       }

       String classPeriod = "";
       classPeriod = (rs.getString("reperiod"));
       if (classPeriod != null)
       {
         classPeriod = classPeriod.trim();
       }
       else
       {
         classPeriod = "";
       }

       String courseName = "";
       courseName = (rs.getString("recourse"));
       if (courseName != null)
       {
         courseName = courseName.trim();
       }
       else
       {
         courseName = "";
       }

       String roomNumber = "";
       roomNumber = (rs.getString("reroom"));
       if (roomNumber != null)
       {
         roomNumber = roomNumber.trim();
       }
       else
       {
         roomNumber = "";
       }

       String section = "";
       section = (rs.getString("resection"));
       if (section != null)
       {
         section = section.trim();
       }
       else
       {
         section = "";
       }

             if (teacherName != null)
             {
                   teachcolCnt = 0;
                   teachRowV = new Vector(1,1);

                 do
                 {
                    switch(teachcolCnt)
                    {
                       case 0:
                          teachfieldValS = teacherName;
                          break;
                       case 1:
                          teachfieldValS = courseName;
                          break;
                       case 2:
                          teachfieldValS = semester;
                          break;
                       case 3:
                          teachfieldValS = classPeriod;
                          break;
                       case 4:
                          teachfieldValS = roomNumber;
                          break;
                       case 5:
                          teachfieldValS = section;
                          break;
                    }
                    if(teachfieldValS != null)
                    {
                        teachfieldValS = teachfieldValS.trim();
                    }
                    else{teachfieldValS="";}
                       teachRowV.addElement(teachfieldValS);

               } while (++teachcolCnt < teachMaxCol);
               teachRowDataV.addElement(teachRowV);
           teachrowCnt++;
    }
  } while (rs.next() != false);
}
else if ( (userGP.trim().equals("03")) | ( (userGP.trim().equals("3"))))     // User's selected grading period query returns semester3 column = Y
{
  do
  {
    teacherName = (rs.getString("reteacher"));
    if (teacherName != null)
    {
      teacherName = teacherName.trim();
    }
    else
    {
      teacherName = "STAFF";
    }

    String semester = "";
    // GP shows "3" when resemester3 is Y after trimming.
    semester = (rs.getString("resemester3"));
    if (semester != null)
    {
      if (semester.trim().equals("Y"))
      {
        semester = "3";
      }
      else if (!semester.trim().equals("Y"))
      {
        semester = "";
      }
    }
    else
    {
      semester = "";
    }

    String classPeriod = "";
    classPeriod = (rs.getString("reperiod"));
    if (classPeriod != null)
    {
      classPeriod = classPeriod.trim();
    }
    else
    {
      classPeriod = "";
    }

    String courseName = "";
    courseName = (rs.getString("recourse"));
    if (courseName != null)
    {
      courseName = courseName.trim();
    }
    else
    {
      courseName = "";
    }

    String roomNumber = "";
    roomNumber = (rs.getString("reroom"));
    if (roomNumber != null)
    {
      roomNumber = roomNumber.trim();
    }
    else
    {
      roomNumber = "";
    }

    String section = "";
    section = (rs.getString("resection"));
    if (section != null)
    {
      section = section.trim();
    }
    else
    {
      section = "";
    }

           if (teacherName != null)
             {
                   teachcolCnt = 0;
                   teachRowV = new Vector(1,1);

                 do
                 {
                    switch(teachcolCnt)
                    {
                       case 0:
                          teachfieldValS = teacherName;
                          break;
                       case 1:
                          teachfieldValS = courseName;
                          break;
                       case 2:
                          teachfieldValS = semester;
                          break;
                       case 3:
                          teachfieldValS = classPeriod;
                          break;
                       case 4:
                          teachfieldValS = roomNumber;
                          break;
                       case 5:
                          teachfieldValS = section;
                          break;
                    }
                    if(teachfieldValS != null)
                    {
                        teachfieldValS = teachfieldValS.trim();
                    }
                    else{teachfieldValS="";}
                       teachRowV.addElement(teachfieldValS);

               } while (++teachcolCnt < teachMaxCol);
               teachRowDataV.addElement(teachRowV);
             teachrowCnt++;
           }
       } while (rs.next() != false);
  }
  else if ( (userGP.trim().equals("04")) | ( (userGP.trim().equals("4"))))     // User's selected grading period query returns semester4 column = Y
  {
     do
     {
     teacherName = (rs.getString("reteacher"));
     if (teacherName != null)
     {
       teacherName = teacherName.trim();
     }
     else
     {
        teacherName = "STAFF";
     }
       String semester = "";
       // GP shows "4" when resemester4 is Y after trimming.
       semester = (rs.getString("resemester4"));
       if (semester != null)
       {
     if (semester.trim().equals("Y"))  {semester = "4";  }
     else if (!semester.trim().equals("Y")){semester = "";}
          }
        else  {   semester = "";
          }
        String classPeriod = "";
        classPeriod = (rs.getString("reperiod"));
        if (classPeriod != null)
        {
      classPeriod = classPeriod.trim();
        }
        else
        {
      classPeriod = "";
        }
        String courseName = "";
        courseName = (rs.getString("recourse"));
        if (courseName != null)
        {
      courseName = courseName.trim();
        }
        else
        {
      courseName = "";
        }
         String roomNumber = "";
         roomNumber = (rs.getString("reroom"));
         if (roomNumber != null)
         {
        roomNumber = roomNumber.trim();
        }
       else
       {
        roomNumber = "";
       }
         String section = "";
         section = (rs.getString("resection"));
      if (section != null)
      {
        section = section.trim();
      }
      else {  section = ""; }
       if (teacherName != null)
       {
        teachcolCnt = 0;
              teachRowV = new Vector(1,1);
           do
           {
          switch(teachcolCnt)
          {
           case 0:
              teachfieldValS = teacherName;
                          break;
                       case 1:
                          teachfieldValS = courseName;
                          break;
                       case 2:
                          teachfieldValS = semester;
                          break;
                       case 3:
                          teachfieldValS = classPeriod;
                          break;
                       case 4:
                          teachfieldValS = roomNumber;
                          break;
                       case 5:
                          teachfieldValS = section;
                          break;
          }
          if(teachfieldValS != null)
                    {
                        teachfieldValS = teachfieldValS.trim();
                    }
                    else{teachfieldValS="";}
                       teachRowV.addElement(teachfieldValS);
                  } while (++teachcolCnt < teachMaxCol);
                   teachRowDataV.addElement(teachRowV);
                   teachrowCnt++;

           }
           } while (rs.next() != false);
           }
    else   // User's selected grading period query returns semester column = Y
    {
      // With any other grading period the query has no semester filter, but this branch reads
      // resemester, so GP shows "1" only for rows flagged for the first semester.
      do
      {
      teacherName = (rs.getString("reteacher"));
      if (teacherName != null)
      {
      teacherName = teacherName.trim();
      }
      else
     {   teacherName = "STAFF";
     }
      String semester = "";
      semester = (rs.getString("resemester"));
      if (semester != null)
      {
        if (semester.trim().equals("Y"))
        {
      semester = "1";
       }
       else if (!semester.trim().equals("Y"))
       {
      semester = "";
     }
      }
     else
    {
      semester = "";
      }
       String classPeriod = "";
       classPeriod = (rs.getString("reperiod"));
       if (classPeriod != null)
       {
        classPeriod = classPeriod.trim();
    }
    else
    {
      classPeriod = "";
    }
     String courseName = "";
      courseName = (rs.getString("recourse"));
       if (courseName != null)
       {
        courseName = courseName.trim();
        }
        else
        {
      courseName = "";
        }
        String roomNumber = "";
        roomNumber = (rs.getString("reroom"));
        if (roomNumber != null)
        {
      roomNumber = roomNumber.trim();
        }
        else
        {
      roomNumber = "";
        }
         String section = "";
         section = (rs.getString("resection"));
      if (section != null)
      {
        section = section.trim();
      }
      else
      {
        section = "";
      }
      if (teacherName != null)
      {
        teachcolCnt = 0;
              teachRowV = new Vector(1,1);
              do
           {
          switch(teachcolCnt)
          {
          case 0:
              teachfieldValS = teacherName;
                          break;
                       case 1:
                          teachfieldValS = courseName;
                          break;
                       case 2:
                          teachfieldValS = semester;
                          break;
                       case 3:
                          teachfieldValS = classPeriod;
                          break;
                       case 4:
                          teachfieldValS = roomNumber;
                          break;
                       case 5:
                          teachfieldValS = section;
                          break;
          } //switch end
               if(teachfieldValS != null)
                    {
                        teachfieldValS = teachfieldValS.trim();
                    }
                    else{teachfieldValS="";}
                       teachRowV.addElement(teachfieldValS);

                  } while (++teachcolCnt < teachMaxCol);
                    teachRowDataV.addElement(teachRowV);
                    teachrowCnt++;
                }
            } while (rs.next() != false);
      }

      // The teacher model takes the rows together with their count and column count; TableSorter
      // adds header sorting as in the other tables.
      atConductMessengerteachTableModel teachertableModel = null;
      teachertableModel = new atConductMessengerteachTableModel(teachRowDataV, teachColHeadersV,teachrowCnt,teachMaxCol);

    TableSorter teachsorter = new TableSorter(teachertableModel);
      teacherTable = new JTable(teachsorter);
      teachsorter.addMouseListenerToHeaderInTable(teacherTable);
      teacherTable.setCellSelectionEnabled(true);
      teacherTable.setRowSelectionAllowed(true);
      teacherTable.setColumnSelectionAllowed(false);

      TableColumn columnB = null;
      // Fixed width ranges by column: teacher and course 120 to 135, GP 35, CP 30, room 50,
      // section 70.
      for (int k=0; k<=5; k++)
      {
      columnB = teacherTable.getColumnModel().getColumn(k);
        teacherTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
        if (k == 0)
        {
            columnB.setMinWidth(120);
            columnB.setMaxWidth(135);
        }
        if (k == 1)
        {
            columnB.setMinWidth(120);
            columnB.setMaxWidth(135);
        }
        if (k == 2)
        {
            columnB.setMinWidth(35);
            columnB.setMaxWidth(35);
        }
        if (k == 3)
        {
            columnB.setMinWidth(30);
            columnB.setMaxWidth(30);
        }
        if (k == 4)
        {
            columnB.setMinWidth(50);
            columnB.setMaxWidth(50);
        }
        if (k == 5)
        {
            columnB.setMinWidth(70);
            columnB.setMaxWidth(70);
        }
      }
      ListSelectionModel rowSelectionModel = teacherTable.getSelectionModel();
      // Both listeners are this object: valueChanged is empty, so selection changes alone do
      // nothing, and mousePressed does the roster load.
      rowSelectionModel.addListSelectionListener(this);
      teacherTable.addMouseListener(this);
      //-------------------- Alpha Panel ----------------------
      alphaPanel = new JPanel(new GridLayout(1, 1) );
      alphaPanel.setBackground(greenColor);
      alphaPanel.setForeground(yellowColor);

      // AlphaLook gets the table and the last teacher name read, and sits above the table at 450
      // by 25.
      alpha2 = new AlphaLook(teacherTable, 450, 25, teacherName, 25, 10);
      alpha2.setLayout(new GridLayout(1, 26));
      alpha2.setPreferredSize(new Dimension(450, 25));
      alphaPanel.add(alpha2);
      //------------------- Table Panel -------------------------
      teachertablePanel = new JPanel(new GridLayout(1, 1) );
      teachertablePanel.setBackground(greenColor);
      teachertablePanel.setForeground(yellowColor);
      teachertablePanel.add(new JScrollPane(teacherTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));

      teacherDialog = new JDialog();
      teacherDialog.setTitle("Teacher & Course List");
      // The dialog is 450 wide and as tall as the screen less 40.
      teacherDialog.setSize(450, (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40);
      teacherDialog.getContentPane().setLayout(new BorderLayout() );
      teacherDialog.getContentPane().add(alpha2, BorderLayout.NORTH);
teacherDialog.getContentPane().add(teachertablePanel, java.awt.BorderLayout.CENTER);

teacherDialog.addWindowListener(new WindowAdapter()
{
  public void windowClosing(WindowEvent we)
  {
    teacherDialog_windowClosing(we);
  }
});
teacherDialog.setLocationRelativeTo(teacherDialog);
teacherDialog.show();
// The result set closes after the dialog is shown; on SQLException each chained exception gets its
// own error dialog.
rs.close();
  }
  catch (SQLException ex)
  {
   for (; ex != null; ex = ex.getNextException())
   {
    errormessage ="Exception in displaying the Teacher & Course Dialog "+ex;
    System.out.println(errormessage);
  JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
   }
  }
 }

 private void teacherDialog_windowClosing(WindowEvent wee)
 {
  // Disposes the teacher list when its window is closed.
  if(teacherDialog != null) teacherDialog.dispose();
 }

 /**
  * Loads the students of one section into the student table and marks the flow as a class roster,
  * so the teacher passed in becomes the sender. The schedule join filters by year, grading period
  * userGP and section, while sem, cp, rm and course only label the summary. Students with stold
  * 'Y' are left out, and the rest are kept only if stldate is null or on or after
  * userInactiveDate.
  */
 public void getClassRoster(String sem, String cp,String rm,String section,String tea,String course)
 {
   classroster = true;
   teacher = tea;
   if (teacherDialog != null)
   {
     teacherDialog.dispose();
   }
   //---------------------- Assemble rosterQuery ----------------------
   String rosterQuery = "";

   if (schoolNumberS.equals("700"))        // Sponsor Query
   {
       rosterQuery = "SELECT stlname, stfname, stmidname, stgrade, stsidno, stschool, " +
       "sthomeroom FROM schedprd, stu0001 " +
       "WHERE stu0001.styear = '" + sqlText(userYear.trim()) + "' " +
       "AND " +
       "stu0001.stold != 'Y' AND " +
       "(stu0001.stldate >= '" + sqlText(userInactiveDate.trim()) + "' or stu0001.stldate is null) " +
       "AND stu0001.stsidno = schedprd.scsidno " +
       "AND schedprd.scyear = '" + sqlText(userYear.trim()) + "' " +
       "AND schedprd.scgrdprd = '" + sqlText(userGP.trim()) + "' " +
       "AND schedprd.scsec = '" + sqlText(section.trim()) + "' " +
       "ORDER BY stlname, stfname, stmidname";
   }
   else                       // NONSponsor Query
   {
       rosterQuery = "SELECT stlname, stfname, stmidname, stgrade, stsidno, stschool, " +
       "sthomeroom FROM schedprd, stu0001 " +
       "WHERE stu0001.stdistrict = '" + sqlText(schoolDistrictS.trim()) + "' AND " +
       "stu0001.stschool = '" + sqlText(schoolNumberS.trim()) + "' AND " +
       "stu0001.styear = '" + sqlText(userYear.trim()) + "' AND " +
       "stu0001.stold != 'Y' AND " +
       "(stu0001.stldate >= '" + sqlText(userInactiveDate.trim()) + "' or stu0001.stldate is null) " +
       "AND stu0001.stsidno = schedprd.scsidno " +
       "AND schedprd.scyear = '" + sqlText(userYear.trim()) + "' " +
       "AND schedprd.scgrdprd = '" + sqlText(userGP.trim()) + "' " +
       "AND schedprd.scsec = '" + sqlText(section.trim()) + "' " +
       "ORDER BY stlname, stfname, stmidname";
   }

  try
  {

           System.out.println("roster query = " + rosterQuery);

          // studentV and studentsidV are emptied here; doCodeMessEdit fills them and schoolnumV
          // again from the new table before any message is built.
          studentsidV = new Vector(1,1);
          studentV = new Vector(1,1);
         rosterRowV = new Vector(1,1);
         String fn= "";
         String mn = "";
         String ln = "";


         ResultSet rs = getqueryresultRS(rosterQuery);
        // With no students a dialog shows and the current tables stay, though classroster and
        // teacher have already been changed.
        if ((rs == null) || (rs.first() == false))
        {
       errormessage = "No Students selected from File.";
          JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);

       return;
        }
        else if (rs.first())
        {
        rs.first();

    do{

            Vector rosterRowDataV = new Vector(1,1);
            fn = ""; mn = ""; ln = "";
            String stufName = "";

            // Each name part is trimmed and title-cased into fn, ln or mn for the message name,
            // while the display name keeps the stored case.
            if ((rs.getString("stfname") != null) && (rs.getString("stfname") != ""))
            {   stufName = "";
              stufName = rs.getString("stfname").trim();
                fn =(stufName.length()>1? stufName.substring(0,1).toUpperCase()+
             stufName.substring(1,stufName.length()).toLowerCase():stufName.toUpperCase());

            }
            else
            {
              stufName = "";
            }
            String stulName = "";

             if ((rs.getString("stlname") != null) && (rs.getString("stlname") != ""))
             {   stulName = "";
                stulName = rs.getString("stlname").trim();
                ln =(stulName.length()>1? stulName.substring(0,1).toUpperCase()+
             stulName.substring(1,stulName.length()).toLowerCase():stulName.toUpperCase());

              }
                else
                {
                    stulName = "";
                    }
                String stumidName = "";
                if ((rs.getString("stmidname") != null) && (rs.getString("stmidname") != ""))
                {
                    stumidName = "";
                    stumidName = rs.getString("stmidname").trim();
                      mn =(stumidName.length()>1? stumidName.substring(0,1).toUpperCase()
                     +stumidName.substring(1,stumidName.length()).toLowerCase():stumidName.toUpperCase());
                  }
                  else
                  {   stumidName = "";
                  }
                String stuName = stulName + "  " + stufName + "  " +
                  stumidName;
                 // Message names are built first middle last with title case. fn, mn and ln are
                 // reset at the start of each row, so a null name part stays empty.
                 String MessStuName = fn + "  " + mn+ "  " +
                   ln;
                String stuGrade = "";
                if ((rs.getString("stgrade") != null) && (rs.getString("stgrade") !=             ""))
                {   stuGrade ="";
                    stuGrade = rs.getString("stgrade").trim();
                }
              else {stuGrade = ""; }
              String stuSidNo = "";
              if ((rs.getString("stsidno") != null) && (rs.getString("stsidno") !=               ""))
              {     stuSidNo ="";
                    stuSidNo = rs.getString("stsidno").trim();
               }
             else { stuSidNo = "";  }
              String sthmrm = "";
              if ((rs.getString("sthomeroom") != null) && (rs.getString("sthomeroom") !=             ""))
             {    sthmrm ="";
               sthmrm = rs.getString("sthomeroom").trim();
                                                      }
             else { sthmrm = ""; }
             String schl = rs.getString("stschool");
             if(schl == null) schl= "";
             else schl = schl.trim();
              // The row order matches runSetUpQuery's rows and the student headers, so
              // doCodeMessEdit reads the same columns from either source.
              rosterRowDataV.addElement(new Boolean(false));
                rosterRowDataV.addElement(stuName);
                rosterRowDataV.addElement(stuSidNo);
                rosterRowDataV.addElement(stuGrade);
               rosterRowDataV.addElement(schl);
              rosterRowDataV.addElement(sthmrm);
              rosterRowDataV.addElement(MessStuName);
              rosterRowV.addElement(rosterRowDataV);
           } while (rs.next() != false);
}
     // From here both tables and the panel are rebuilt as in runSetUpQuery; only the summary
     // labels differ.
     tablePanel.removeAll();
       stutableScroll.removeAll();
       codetableScroll.removeAll();
    setProgramTitle();
    Object[][] obj =
                      objArray.fixVector (rosterRowV,rosterRowV.size(),stutableheaders.size());
           atConductMessengerTableModel stutableModel = new atConductMessengerTableModel(obj, stutableheaders);
          TableSorter sorter = new TableSorter(stutableModel);
          stulistTable = new JTable(sorter);
          sorter.addMouseListenerToHeaderInTable(stulistTable);
                        //call this method to set the actual width size of the column
         setColumnWidth();
          stutableScroll = new JScrollPane (stulistTable);
          stutableScroll.repaint();
      tablePanel.setBackground(greenColor);
      tablePanel.setBorder( new BevelBorder(BevelBorder.LOWERED));
     stucodePanel = new JPanel(new GridLayout());
      stulistTable.setPreferredScrollableViewportSize(new Dimension(400,350));
      stulistTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      stucodePanel.add(stutableScroll,BorderLayout.WEST);
  //end addTable>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
   //start codeTable
          coderows = new Vector(1,1);
         // The code list is reloaded from manualReader, so a code checked before the roster load
         // is cleared.
         ConductCodeVector = getConductCodes();
         if(ConductCodeVector != null && ConductCodeVector.size()>0)
         {
               codevecsize = ConductCodeVector.size();

        for (int h = 0 ; h <ConductCodeVector.size() ; h++)
         {
         Vector coderowdata = new Vector(1,1);
         code = ((String) ConductCodeVector.elementAt(h)).substring
         (((String) ConductCodeVector.elementAt(h)).length() - 2,
         ((String) ConductCodeVector.elementAt(h)).length());
         desc = ((String) ConductCodeVector.elementAt(h)).substring
          (0,((String) ConductCodeVector.elementAt(h)).length() - 2);
         coderowdata.addElement(new Boolean(false));
         coderowdata.addElement(code);
         coderowdata.addElement(desc);
        coderows.addElement(coderowdata);

        }

        }
        else{System.out.println("Conduct Code Vector size is 0 or null");}
        //reuse the Object[][] array
       obj =
                       objArray.fixVector (coderows, coderows.size(), codetableheaders.size());
        atConductMessengerTableModel codetableModel = new atConductMessengerTableModel(obj, codetableheaders);
       TableSorter sorter2 = new TableSorter(codetableModel);

        codelistTable = new JTable(sorter2);
        sorter2.addMouseListenerToHeaderInTable(codelistTable);
        setColumnWidth2();
        // Same single-check rule as in runSetUpQuery: a selection change clears every box and
        // checks only the selected row.
        codelistTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ListSelectionModel rowSM = codelistTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener(){

              public void valueChanged(ListSelectionEvent e){
              //Ignore extra messages.
             if (e.getValueIsAdjusting()) return;
             ListSelectionModel lsm = (ListSelectionModel)e.getSource();
             if (lsm.isSelectionEmpty()) {

                 System.out.println("No code selected.");
             }
             else {
             // only the selected row keeps its check mark

               int selectedRow = lsm.getMinSelectionIndex();

                 int letterRowCount = codelistTable.getRowCount();
              for (int letterRow = 0; letterRow < letterRowCount; letterRow++){

              codelistTable.setValueAt(Boolean.FALSE, letterRow, 0);
              }
              codelistTable.setValueAt(Boolean.TRUE, selectedRow, 0);

            }
        }
  });
codetableScroll = new JScrollPane (codelistTable);
 codetableScroll.repaint();
codetableScroll.setBackground(greenColor);
codelistTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  //end codetable>>>>>>>>>>>>>>>>>>>>>>>><<<<<<<<<<<<<<<<<<<<<<<<<<
 stucodePanel.add(codetableScroll, BorderLayout.EAST);
  //end add table to panel
 JPanel SelectedPanel = new JPanel(new GridLayout(2, 1,5,5));
SelectedPanel.setPreferredSize(new Dimension(0,35));
JPanel s1Panel = new JPanel();
JPanel s2Panel = new JPanel();
GridLayout gLayout1 = new GridLayout();
 GridLayout gLayout2 = new GridLayout();
s1Panel.setLayout(gLayout1);
s2Panel.setLayout(gLayout2);
SelectedPanel.add(s1Panel, null);
SelectedPanel.add(s2Panel, null);
JPanel FooterPanel = new JPanel();
  tablePanel.add(SelectedPanel, BorderLayout.NORTH);
   tablePanel.add(stucodePanel, BorderLayout.CENTER);
   tablePanel.add(FooterPanel, BorderLayout.SOUTH);
   JLabel SelectedL = new JLabel();
   SelectedL.setText( "Schools From: "+schFROM+" To: "+schTO);
   SelectedL.setForeground(blackColor);
   SelectedL.setHorizontalAlignment(SwingConstants.CENTER);
   s1Panel.add(SelectedL);
   JLabel Selected2L = new JLabel();
   // The summary shows the clicked row's course and teacher, then grading period, class period,
   // room and section.
   Selected2L.setText( "Course: "+course+"    Teacher: "+tea);
   Selected2L.setForeground(blackColor);
   Selected2L.setHorizontalAlignment(SwingConstants.CENTER);
   s1Panel.add(Selected2L);
   JLabel Selected3L = new JLabel();
   Selected3L.setText( "GradingPeriod: "+sem+"    ClassPeriod: "+ cp +    "    Room: "+rm+   "    Section: "+section);
    Selected3L.setForeground(blackColor);
    Selected3L.setHorizontalAlignment(SwingConstants.CENTER);
    s2Panel.add(Selected3L);
    tablePanel.repaint();
   tablePanel.revalidate();
   mainFrame.repaint();
   mainFrame.setVisible(true);
     // Closed only on the normal path; an SQLException shows each chained message in a dialog
     // instead.
     rs.close();

  }
  catch (SQLException e1) {
       for (SQLException ex = e1; ex != null; ex = ex.getNextException()) {
           String message3 = "SQL Exception: " + ex.getMessage();
         System.out.println(message3);
  JOptionPane.showMessageDialog(null,message3,"Error",JOptionPane.ERROR_MESSAGE);
       }
     }
 }

  /**
   * Normalises typed date text to slash form, passes it through GetADate, FormatDate and
   * MiscFunctions.makeDate, and writes the result back to the field. Six digits ABCDEF become
   * AB/CD/EF, and eight digits without a slash become AB/CD/EFGH; ten characters are split at
   * positions 0, 3 and 6 and rejoined with slashes.
   */
  private void showDate(JTextField datetxt){
      String curDateStr = datetxt.getText();
      if (curDateStr.length() == 6)
   {
      String month =curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String year = curDateStr.substring(4,6);
    curDateStr =month +"/"+day+"/"+year;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
   {
      String month =curDateStr.substring(0,2);
    String day = curDateStr.substring(2,4);
    String year = curDateStr.substring(4,8);
    curDateStr =month +"/"+day+"/"+year;
    }
    if (curDateStr.length() == 10)
   {
      String month =curDateStr.substring(0,2);
    String day = curDateStr.substring(3,5);
    String year = curDateStr.substring(6);
    curDateStr =month +"/"+day+"/"+year;
    }
    if(curDateStr !=null) curDateStr = curDateStr.trim();
    SimpleDateFormat sdfIn = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM-dd");
     GetADate newDate = new GetADate(curDateStr);
     String newDateStr = newDate.UsersInputDate;
     if(newDateStr == null) newDateStr = "";
     FormatDate fd = new FormatDate(newDateStr);
     String formDateStr = fd.returnFormattedDate;
     String finDateStr =MiscFunctions.makeDate(formDateStr,"/",11,8,9);
     datetxt.setText(finDateStr);
}

/**
 * Handles a press on the teacher table. The first press of a click reads the selected row and
 * loads that section's roster; the second press of a double click has count 2 and is ignored.
 * Columns 0 to 5 give teacher, course, GP, CP, room and section, passed to getClassRoster in its
 * own parameter order.
 */
public void mousePressed(MouseEvent me)
{
 if (me.getClickCount() == 1)
 {
   int myCol = teacherTable.getSelectedColumn();
   int myRow = teacherTable.getSelectedRow();
   teacherTable.setRowSelectionInterval(myRow, myRow);
   String myTeacherName  = (teacherTable.getValueAt(myRow, 0)).toString().trim();
   String myCourse  = (teacherTable.getValueAt(myRow, 1)).toString();
   String mySemester = "";
   mySemester  = (teacherTable.getValueAt(myRow, 2)).toString();
   String myClassPeriod = "";
   myClassPeriod  = (teacherTable.getValueAt(myRow, 3)).toString();
   String myRoomNumber = "";
   myRoomNumber = (teacherTable.getValueAt(myRow, 4)).toString();
   String mySection = "";
   mySection = (teacherTable.getValueAt(myRow, 5)).toString();
  getClassRoster(mySemester, myClassPeriod,myRoomNumber,mySection,myTeacherName,myCourse);
   // The chosen row is also written into the static text fields of AtndDash.
   AtndDash.jtfTeName.setText(myTeacherName);
   AtndDash.jtfGraPer.setText(mySemester);
   AtndDash.jtfClsPer.setText(myClassPeriod);
   AtndDash.jtfRoomNo.setText(myRoomNumber);
   AtndDash.jtfCourse.setText(myCourse);
 }
 else{return;}
}

 /*-----------------------------------------------------------
               the following are UNUSED methods
 ------------------------------------------------------------*/
public void tableChanged(TableModelEvent tme){}
/**
 * The column model and mouse motion methods are not required by the interfaces this class
 * implements; the listener methods that are required, apart from mousePressed, do nothing.
 */
public void columnSelectionChanged(ListSelectionEvent lse){}
public void columnRemoved(TableColumnModelEvent tcme){}
public void columnMoved(TableColumnModelEvent tcme){}
public void columnMarginChanged(ChangeEvent ce){}
public void columnAdded(TableColumnModelEvent tcme){}
public void valueChanged(ListSelectionEvent lse){}
public void mouseDragged(MouseEvent me){}
public void mouseEntered(MouseEvent me){}
public void mouseExited(MouseEvent me){}
public void mouseReleased(MouseEvent me){}
public void mouseClicked(MouseEvent me){}
 /*----------------------------------------------------------*/
  }//end cmConductMessenger
