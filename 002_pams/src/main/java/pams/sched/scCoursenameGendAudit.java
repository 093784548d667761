/*
 * Counts the students scheduled into each course, split by ethnic code, for a chosen district,
 * school or all schools, school year, student grade range, as-of date and optional honors-code
 * filter. The constructor settles the user's district, school, year and permission, builds the
 * frame, shows an empty grid and opens the setup dialog. Pressing OK there reads the selections
 * and builds the list of school/course pairs, then turns each pair into a row with empty counts. A
 * background thread then runs the student-schedule query and increments the counts. It drops rows
 * that got no students and rebuilds the table, keeping the query result so that clicking a count
 * cell can list those students.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Main window of the report. It implements Runnable only through an empty run(); the count work
 * runs in the inner thread class updateTableCountsT instead. Most state lives in package-level
 * fields shared by the setup dialog listeners, the counting thread and the click handlers. Each
 * rebuild therefore replaces objects such as jTable1, completeTableV and rstableRS, and it does
 * not pass them as arguments.
 */
public class scCoursenameGendAudit extends JFrame implements Runnable {

  /**
   * Filled by the setup OK action only when an honors filter is typed. Each element is a
   * two-element Vector holding a course name and its honor-code string, from
   * getCoursesHonorsVector(true); the inactive list comes from getCoursesHonorsVector(false). The
   * OK action resets both to empty each run, so a blank filter leaves them empty and unused.
   */
  Vector activeCrsV = new Vector(1,1);
  Vector inactiveCrsV = new Vector(1,1);


  miscPreferences mp = null;
  miscJPAMSUtils mutil;
  DataLink dlink = null;
  String savedyrS = "";
  /**
   * Serves both as the first entry of the school combo and as a marker. When schoolNumberS equals
   * it, the course and student queries leave out the school clause and bind one fewer parameter,
   * and the print subheader shows this text instead of a school number and name.
   */
  String allschS = "ALL SCHOOLS";
  String schoolDistrictS = "";
  String schoolNumberS = "";
  String schoolNameS = "";
  String schoolYearS = "";
  /**
   * saveYrS holds the year from GetCurrYear and seeds getYears and the current-year test in the OK
   * action. savedyrS starts with the same value but is then overwritten in gettextsetup with the
   * year stored in preferences, and only that stored value picks the year combo's first selection.
   */
  String saveYrS = "";
  String origSchoolS = "";
  String cellTitleS = "";
  String origDistrictS = "";
  String dateformat = "MM/dd/yyyy";
  String currdate = "";
  String Permit = "";
  String userYearS = "";
  String userGdFromS = "";
  String userGdToS = "";
  /**
   * Set by the as-of focus listener and read again from the text field in the OK action. The
   * counting query binds it twice, once against the entry date and once against the leave date, so
   * a student counts only if the as-of date falls inside the enrollment.
   */
  String asOfDateS = "";
  String lognameS = "";
  /**
   * Each character of this string is treated as one honor code. For example, "HA" selects courses
   * whose honor string contains H or A, and a blank value turns the honors filter off entirely.
   */
  String honorsSelS = "";
  
  public boolean closedbarB = false;  // set to true when user closes the progress window before done
  /**
   * Starts true and is set to false in the OK action whenever the chosen year differs from
   * saveYrS; no shown code sets it back to true. While it is false, courses missing from the
   * active honors list are also looked up in the inactive list.
   */
  public boolean userSelectedCurrYrBool = true;

  int sortcolnumI = 0;
  /**
   * Progress dialog of the counting thread. It is recreated on each run after any earlier one is
   * disposed, and both the thread's end and the dialog's own close handler set it to null.
   */
  progress pBar = null;
  JFrame thisFrame;
  Color blueColor = new Color(204,255,255);
  Color yellowColor = new Color (250,251,206);
  Color white = new Color(255,255,255);
  /**
   * Background colors, one per table column, indexed by column number in createScreensTable
   * together with toolTip. Both arrays hold nine entries to match the nine headers built in
   * jbInit, so adding a header means extending both arrays or the renderer loop runs past their
   * end.
   */
  Color[] color = {blueColor,white,white,white,white,white,white,white,white};
  String[] toolTip = {"Sch","Course","Total Students (Click for list)","White (click for list)","Black (Click for list)",
    "Hispanic (Click for list)","Asian (Click for list)","Native American (Click for list)","Hawaiian/Pacific Islander (Click for list)"};
  JTable jTable1 = new JTable();


  /**
   * Column positions in the main table. They must match the header order built in jbInit. ttlcolI
   * also splits the row: columns before it hold school and course, and every column from it onward
   * holds a count. The mouse handler and createCompleteTableVector rely on that split.
   */
  int ttlcolI = 2;
  int wcolI = 3;
  int bcolI = 4;
  int hcolI = 5;
  int acolI = 6;
  int ncolI = 7;
  int pcolI = 8;


  JPanel myTablePanel;
  boolean enteredGetADate = false;
  SimpleDateFormat dateform = new SimpleDateFormat();
  GregorianCalendar realDate = new GregorianCalendar();
  Container thisPane;
  Master master;
  showDialog myDialog;
  /**
   * Besides the secadd permission lookup, this flag limits getDists to the user's own district,
   * and in jbInit it locks the district and school combos for any school other than 700.
   */
  private boolean hasKP = false;   // true if we need to block access based on user's school/district
                        // else false to allow access
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JScrollPane mytblScroll = new JScrollPane();
  miscButton cmdQuit = new miscButton("Quit","Exit this program");
  miscButton cmdSetup = new miscButton("Setup","Display the setup screen");
  miscButton cmdPrint = new miscButton("Print","Print screen");
  miscButton cmdHelp = new miscButton("Help","Show help for this program");
  miscButton cmdTerms = new miscButton("Terms","Show JPAMS terms of use file");


  GridLayout gridLayout1 = new GridLayout();
  Vector headers;
  Vector coursesV;


  JDialog setup;
  /**
   * Result of the school/course query in create_coursename_vector. It is closed once the course
   * list is built.
   */
  ResultSet crsnameRS;
  PAMSComboBox jComboDistrict;
  PAMSComboBox jComboSchool;
  PAMSComboBox jComboYear;
  PAMSComboBox jComboGradeFrom;
  PAMSComboBox jComboGradeTo;
  /**
   * Rows of the main table, each a Vector of nine strings: school, course, Total and six ethnic
   * counts. The counting thread replaces rows in place as it counts, then swaps in a filtered copy
   * that has no zero-total rows.
   */
  Vector completeTableV = new Vector(1,1);


  /**
   * Result of the student-schedule query. It is kept open after counting so that showStudents can
   * rescan it with first() and next() when a count cell is clicked, and each counting run replaces
   * it.
   */
  ResultSet rstableRS;



  /**
   * Builds the report window for the caller's Master and performs the whole start-up sequence. If
   * the permission check fails it returns early, before any screen is built.
   */
  public scCoursenameGendAudit(Master m){
    try {
      master = m;
      thisPane = getContentPane();
      thisFrame = this;
      addWindowListener(new ScCoursenameGendAuditWindowListener(this));
      try {
        // A failure here is only printed and construction continues with dlink left null.
        dlink = new DataLink(master);
      }
      catch (Exception setdl){setdl.printStackTrace();}
      schoolDistrictS = master.getDistrict();
      schoolNumberS = master.getSchool();

      try {schoolNameS = master.getSchoolName();}catch (Exception getSchInfoEx){}
      try {
        GetCurrYear gy = new GetCurrYear();
        schoolYearS = gy.getDate();
      } catch ( Exception getSchInfoEx ) {
        myDialog = new showDialog(this.getContentPane(),
                 "Unable to extract your school's information\n\n" +
                 "from the master." , true);
      }

      // With security on, secadd supplies the permission type and replaces the school, district
      // and login taken from the master, and the school name is looked up again for that school. A
      // permission of "NA" shows the block message and returns before jbInit, so no screen is
      // built or shown. Without security the user gets "RW".
      if ( master.pk.equalsIgnoreCase( "Y" ) ) {
        hasKP = true;
        secadd thisAdd = new secadd(m,"Schedule","Coursename Ethnic Totals");
        Permit = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS;
        schoolDistrictS = thisAdd.schoolDistrictS;
        schoolNameS = getSchName(schoolNumberS);
        lognameS = thisAdd.login;
        if (Permit.equals("NA")) {
          JOptionPane.showMessageDialog(master,
                                        "Permission Denied.\n" +
                                        "Please Contact Your Administrator If You Believe This Is Incorrect.",
                                        "PERMISSIONS BLOCK",
                                        JOptionPane.INFORMATION_MESSAGE);
          return;
        }
      }
      else Permit = "RW";

      // Null and blank cleanup for the identity fields. The values copied into origSchoolS and
      // origDistrictS here stay fixed for the life of the frame, and the combo filters and locks
      // compare against them.
      if (schoolNumberS == null) schoolNumberS = "";
      schoolNumberS = schoolNumberS.trim();
      origSchoolS = schoolNumberS;
      if (schoolDistrictS == null) schoolDistrictS = "";
      schoolDistrictS = schoolDistrictS.trim();
      origDistrictS = schoolDistrictS;
      if (schoolNameS == null) schoolNameS = "";
      schoolNameS = schoolNameS.trim();
      if (schoolYearS == null) schoolYearS = "";
      schoolYearS = schoolYearS.trim();
      saveYrS = schoolYearS;
      savedyrS = schoolYearS;
      if (lognameS == null) lognameS = "";
      lognameS = lognameS.trim();
      try {
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
      }
      catch (Exception setmu){setmu.printStackTrace();}
      // When no login name came from secadd, a placeholder is used: "CENTRAL OFFICE" for school
      // 700 and "LOCAL SCHOOL LOGIN" otherwise. trimData then cuts it to 25 characters before it
      // becomes part of the preferences key.
      if ( lognameS.equals("")) {
        if (schoolNumberS.equals("700")) lognameS = "CENTRAL OFFICE";
        else lognameS = "LOCAL SCHOOL LOGIN";
      }
      if (mutil == null) mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
      lognameS = mutil.trimData(lognameS,25);
      // Preferences are keyed by district, school and login. They must exist before jbInit,
      // because gettextsetup reads the stored year from mp, and a null mp there leaves savedyrS
      // holding the current year.
      mp = new miscPreferences(schoolDistrictS,schoolNumberS,lognameS,Master.getConnection());
      mp.checkTable();


      // The order matters. jbInit creates headers and the combo boxes; create_blank_table needs
      // headers; setup_box places the already-built combos in its dialog.
      jbInit();
      create_blank_table();
      setup_box();
      }
      catch (Exception e) { e.printStackTrace();}
  }




  /**
   * Builds the frame's controls and wires their listeners. It also fills the year, district,
   * school and grade combos and shows the frame. Any exception inside shows an error dialog and
   * disposes the frame.
   */
  private void jbInit() throws Exception {
    try {
      // Must run first, because the year combo selection below uses the savedyrS it loads.
      gettextsetup();
      myTablePanel = new JPanel(new GridLayout(1, 1));
      headers = new Vector();
      headers.addElement("Sch");
      headers.addElement("Course");
      headers.addElement("Total");
      headers.addElement("0W");
      headers.addElement("1B");
      headers.addElement("2H");
      headers.addElement("3A");
      headers.addElement("4N");
      headers.addElement("5P");
      // getYears derives six school years from saveYrS. If saveYrS is shorter than two characters
      // or not numeric, the exception lands in this method's catch and the frame is disposed.
      jComboYear = new PAMSComboBox(getYears());
      jComboYear.setEditable(true);
      try {if (!savedyrS.equals("")) { jComboYear.setSelectedItem(savedyrS); System.out.println("tried to set year to:  " + savedyrS);}
                   else {jComboYear.setSelectedItem(saveYrS); System.out.println("tried to set year to:  " + saveYrS);}
          }
      catch (Exception setyrex){ System.out.println("exception setyrex is:  " + setyrex); }
      // getDists reads the year combo's selection, and getSchools reads both the year and district
      // combos, so they are built in that order.
      jComboDistrict = new PAMSComboBox(getDists());
      try {jComboDistrict.setSelectedItem(origDistrictS);}
        catch (Exception setdistex)
          {System.out.println("exception setdistex is:  " + setdistex);System.out.println("tried to set it to:  " + origDistrictS);};
      jComboSchool = new PAMSComboBox(getSchools());
      // Only school 700 gets the ALL SCHOOLS entry, because getSchools inserts it only for that
      // school, so only 700 selects it by default.
      try {if (origSchoolS.equals("700")) jComboSchool.setSelectedItem(allschS); else jComboSchool.setSelectedItem(origSchoolS);}
        catch (Exception setschex)
          {System.out.println("exception setschex is:  " + setschex);System.out.println("tried to set it to:  " + origSchoolS);};


      if (hasKP && !origSchoolS.equals("700")) {
        jComboDistrict.setEnabled(false);
        jComboSchool.setEnabled(false);
      }


      // Changing the year reloads the districts and then the schools. Changing the district
      // reloads only the schools, because the district list depends on the year alone.
      jComboYear.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt){
          try {
          refreshdistcombos();
          refreshschcombos();}
          catch (Exception reselcombos){reselcombos.printStackTrace();}
        }
      });
    jComboDistrict.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt){
          try {
          refreshschcombos();}
          catch (Exception reselcombos){reselcombos.printStackTrace();}
        }
      });


    // Builds grade codes -1 through 12, each at least two characters. -1 stays "-1", 0 becomes
    // "00", 5 becomes "05" and 12 stays "12", giving 14 entries, and "99" is appended last.
    // String.valueOf never returns null or blank here, so every pass adds an entry.
    Vector tmpgdV = new Vector(1,1);
    
    
    for (int gI=-1;gI<13;gI++) {
      String gdS = String.valueOf(gI);
      if (gdS == null) gdS = "";
      gdS = gdS.trim();
      if (!gdS.equals("")) {
        if (gdS.length()<2) gdS = "0" + gdS;
        tmpgdV.addElement(gdS);
      }
    }
    tmpgdV.addElement("99");
    // Both grade combos are built from the same list. Their defaults of -1 and 12 select every
    // grade except 99.
    jComboGradeFrom = new PAMSComboBox(tmpgdV);
    jComboGradeTo = new PAMSComboBox(tmpgdV);

    try {jComboGradeFrom.setSelectedItem("-1");} catch (Exception setgdfromex)
          {System.out.println("exception setgdfromex is:  " + setgdfromex);System.out.println("tried to set it to -1");};
    try {jComboGradeTo.setSelectedItem("12");} catch (Exception setgdtoex)
          {System.out.println("exception setgdtoex is:  " + setgdtoex);System.out.println("tried to set it to 12");};

      getContentPane().setLayout(new BorderLayout());
      // closeall sets nearly every field to null before the frame is disposed, so nothing in this
      // window can be used after Quit.
      cmdQuit.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          closeall();
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }
      });
      cmdSetup.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          setup_box();
        }
      });

      cmdHelp.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new ApplicationHelpScreen("helpscClassroomEthGendAudit");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
          catch (Exception helpEx){
                    myDialog = new showDialog(thisPane,"Unable to process the help system",true);
                    System.out.println("in actionPerformed for help button, Exception helpEx is:  " + helpEx);
                    System.out.println("Unable to show the help program");
          }

        }
      });
      cmdTerms.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try{
          setCursor(new Cursor(Cursor.WAIT_CURSOR));
          new miscDoTerms();
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }catch (Exception termsEx) { myDialog = new showDialog(thisPane,"Unable to process the terms",true);
                                       System.out.println("in 'terms actionPerformed', Exception termsEx is:  " + termsEx);
                                       System.out.println("Unable to run program 'miscDoTerms'");};
        }
      });

      // Prints the current jTable1 through the Jasper helper with fixed header and legend text.
      // The year, grade and as-of values come from the last OK of the setup dialog, so they are
      // empty strings if Print is pressed before any run. The school name is fetched only for a
      // single school.
      cmdPrint.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        String headerS = "COURSE NAME ETHNIC TOTALS";
        String subheaderS = "For ";
        String left1S = "For Yr:  " + userYearS + "  Dist:  " + schoolDistrictS;
        String left2S = "Gds: " + userGdFromS + " TO " + userGdToS;
        String left3S = "";
        String right1S= "As Of:  " + asOfDateS;
        String right2S = "";
        String footleft1S = "0-White 1-Black 2-Hispanic 3-Asian";
        String footleft2S = "4-Native Amer. 5-Hawaiian/Pacific Islander";
        String footright1S = "scCoursenameGendAudit  " + getVersion();
        String schNameS = "";
        if (!schoolNumberS.equals(allschS)) {
          try {
            GetSchoolName gsn = new GetSchoolName(schoolNumberS,userYearS,schoolDistrictS);
            schNameS = gsn.schoolName;
            gsn = null;
          }
          catch (Exception readschname)
            {System.out.println("in print action, exception readschname is:  " + readschname.toString());}
          if (schNameS == null) schNameS = "";
          schNameS = schNameS.trim();
          subheaderS = subheaderS + " " + schoolNumberS + " " + schNameS;
        }
        else subheaderS = subheaderS + " " + allschS;
        new miscPrintJasperReport(jTable1,1,headerS,
        subheaderS,
        left1S,
        left2S,
        left3S,
        right1S,
        right2S,
        footleft1S,
        footleft2S,
        footright1S,8,8);
        }
      });
      // This first table is replaced by createScreensTable, which create_blank_table calls right
      // after jbInit.
      mytblScroll.getViewport().add(jTable1, null);
      myTablePanel.add(mytblScroll, null);
      jPanel2.setBackground(new Color(250, 251, 206));
      jPanel1.setBackground(new Color(102, 153, 153));
      jPanel1.setLayout(gridLayout1);
      gridLayout1.setColumns(3);
      getContentPane().add(jPanel1, BorderLayout.NORTH);
      getContentPane().add(jPanel2, BorderLayout.SOUTH);
      jPanel2.add(cmdQuit, null);
      jPanel2.add(cmdSetup, null);
      jPanel2.add(cmdPrint, null);
      jPanel2.add(cmdHelp, null);
      jPanel2.add(cmdTerms, null);
      getContentPane().add(myTablePanel, BorderLayout.CENTER);

      // The frame takes the full screen width and the height less 35 pixels.
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      setSize(new Dimension(screenSize.width, screenSize.height - 35));
      setTitle("Coursename Ethnic Totals " + origSchoolS + " " + schoolNameS + "   scCoursenameGendAudit  " + getVersion());
      setVisible(true);
    } catch ( Exception initcontrolsEx ) {
      initcontrolsEx.printStackTrace();
      System.out.println("exception initcontrolsEx is:  " + initcontrolsEx);
      myDialog = new showDialog(getContentPane(),
                 "Unable to show the screen\n\n" +
                 "Contact your system administrator",true);
      setVisible(false);
      dispose();
    }
  }


  /**
   * Replaces the grid with one row of empty strings as wide as headers. It runs at start-up and at
   * the beginning of each OK, so old counts are cleared before a new run fills the table.
   */
  void create_blank_table(){
      try {
        Vector colsV = new Vector(1,1);
        Vector blankTableV = new Vector(1,1);
        if (mytblScroll != null) myTablePanel.remove(mytblScroll);
        colsV = new Vector(1,1);
        for (int y = 0; y < headers.size(); y++) colsV.addElement("");
        blankTableV.addElement(colsV);
        createScreensTable(blankTableV);
      } catch ( Exception clearScnEx ) {
        clearScnEx.printStackTrace();
        System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
      }
  }




  /**
   * Rebuilds the main table from tableV, a Vector of row Vectors. Each call creates a new JTable
   * behind a TableSorter and stores it in jTable1, so printing and the click handler always see
   * the latest table. Widths, renderers and the mouse listener are set up again each time because
   * the old table is discarded.
   */
  void createScreensTable(Vector tableV){
    try {
      if (mytblScroll != null) {try {myTablePanel.remove(mytblScroll);} catch (Exception scrollRmEx)
                                      {System.out.println("in 'createScreensTable', exception scrollRmEx is:  " + scrollRmEx);}}
      jTable1.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();
      // tableV becomes the model's data, so the rows shown are the same Vectors held in
      // completeTableV after a count run.
      TableModel model = new DefaultTableModel(tableV, headers);
      TableSorter sorter = new TableSorter(model);
      jTable1 = new JTable(sorter);
      jTable1.getTableHeader().setReorderingAllowed(false);
      sorter.addMouseListenerToHeaderInTable(jTable1);
      jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      mytblScroll.getViewport().add(jTable1, null);
      jTable1.setPreferredScrollableViewportSize(new Dimension(750, 450));
      TableColumn column = null;
      DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[headers.size()];
      // One renderer per column takes its color and tooltip from the arrays indexed by y. Every
      // column is right-aligned except the school and course columns, which are switched back to
      // left and given widths of 25 and 140; the count columns get 33.
      for (int y = 0; y < headers.size(); y++) {
        column = jTable1.getColumnModel().getColumn(y);
        render[y] = new DefaultTableCellRenderer();
        render[y].setBackground(color[y]);
        render[y].setToolTipText(toolTip[y]);
        render[y].setHorizontalAlignment(SwingConstants.RIGHT); //change alignment of text to right
        column.setCellRenderer(render[y]);
        if (y == 0) {
          column.setPreferredWidth(25);
          render[y].setHorizontalAlignment(SwingConstants.LEFT); //change alignment of text to left
        }
        else if ( y == 1 ) {
          column.setPreferredWidth(140);
          render[y].setHorizontalAlignment(SwingConstants.LEFT); //change alignment of text to left
        }
        else column.setPreferredWidth(33);
      }
      jTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      jTable1.getTableHeader().setReorderingAllowed(false);
      jTable1.setCellSelectionEnabled(true);
      jTable1.setRowSelectionAllowed(true);
      jTable1.setColumnSelectionAllowed(false);
        // Listens for clicks in the table. A click on a non-empty count cell reads the school from
        // column 0 and the course from column 1 of the same row, and the header text, for example
        // "1B", as the title. showStudents then lists the matching students. A click on an empty
        // count cell gives the "No students" message, and a click in columns 0 or 1 does nothing.
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e){
              try {
                int selectedRowI =  jTable1.getSelectedRow();
                int colClickedI = jTable1.getSelectedColumn();
                if (selectedRowI > -1 && colClickedI > -1) {
                  // Values are read through jTable1.getModel(), which is the TableSorter wrapping
                  // the DefaultTableModel.
                  String tmpS = (String)jTable1.getModel().getValueAt(selectedRowI,colClickedI);
                  if (tmpS == null) tmpS = "";
                  tmpS = tmpS.trim();
                  if (colClickedI >= ttlcolI) {    // it's a count cell they clicked on
                    if (!tmpS.equals("")) {
                      String schnumS = (String)jTable1.getModel().getValueAt(selectedRowI,0);
                      if (schnumS == null) schnumS = "";
                      schnumS = schnumS.trim();
                      String courseS = (String)jTable1.getModel().getValueAt(selectedRowI,1);
                      if (courseS == null) courseS = "";
                      courseS = courseS.trim();
                      String titleS = jTable1.getColumnName(colClickedI);
                      if (titleS == null) titleS = "";
                      titleS = titleS.trim();
                      showStudents(selectedRowI,colClickedI,courseS,titleS,schnumS);
                    }
                    else myDialog = new showDialog(thisFrame.getContentPane(),"No students found to display",true);
                  }
                }
              }
              catch (Exception valChEx)  {
                valChEx.printStackTrace();
                System.out.println("in 'mouseListener' for jTable1, Exception valChEx is:  " + valChEx);
              }
              jTable1.repaint();
              jTable1.revalidate();
            }
          });
      try {myTablePanel.add(mytblScroll);} catch (Exception addscrollRmEx) {System.out.println("in 'createScreensTable', exception addscrollRmEx is:  " + addscrollRmEx);}
      myTablePanel.revalidate();
      myTablePanel.repaint();
      myTablePanel.setVisible(true);
      mytblScroll.setVisible(true);
      jTable1.setVisible(true);
    }
    catch (Exception createtableEx){
      createtableEx.printStackTrace();
      System.out.println("exception createtableEx is:  " + createtableEx);
      myDialog = new showDialog(getContentPane(),"Problem generating the table for the screen",true);
    }
  }



  // builds and shows the setup dialog

  public void setup_box() {
    // A new non-modal dialog is built on each call. It reuses the frame's combo boxes, so
    // selections made earlier, even in a dialog that was cancelled, are still there when it
    // reopens. It sits near the lower-right corner at 360 by 230 pixels.
    setup = new JDialog(this, "Coursename Ethnic Totals Setup", false);

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    setup.setBounds(screenSize.width - 370, screenSize.height - 355, 360, 230);

    Container tempCon = setup.getContentPane();

    Color green = new Color(102, 153, 153);
    Color yellow = new Color(250, 251, 206);

    tempCon.setBackground(green);

    // Five label/field rows: district, school, year, as-of date and honors. The grade range goes
    // in setup2 and the buttons in setup3.
    JPanel setup1 = new JPanel(new GridLayout(5,2));
    setup1.setBackground(green);
    JPanel setup2 = new JPanel(new GridLayout(2,2));
    setup2.setBackground(green);
    JPanel setup3 = new JPanel();
    setup3.setBackground(green);
    setup3.setLayout(new GridLayout(1, 2));
    JLabel Label = new JLabel();
    JLabel Label2 = new JLabel(" District");
    Label2.setForeground(yellow);
    JLabel Label4 = new JLabel(" School");
    Label4.setForeground(yellow);
    JLabel Label6 = new JLabel(" Year");
    Label6.setForeground(yellow);
    JLabel Label7 = new JLabel(" As of Date");
    Label7.setForeground(yellow);
    JTextField asofsetupT = new JTextField();
    JLabel honorLbl = new JLabel(" Honors-Blank For All");
    honorLbl.setForeground(yellow);
    JTextField honorsT = new JTextField(honorsSelS);
    honorsT.setToolTipText("Click to select honor codes to limit, or empty for ALL courses");

    setup1.add(Label2);
    setup1.add(jComboDistrict);
    setup1.add(Label4);
    setup1.add(jComboSchool);
    setup1.add(Label6);
    setup1.add(jComboYear);
    setup1.add(Label7);
    setup1.add(asofsetupT);
    setup1.add(honorLbl);
    setup1.add(honorsT);


    // start of 'asof' date selection
    dateform.applyPattern(dateformat);
    // realDate is created when the frame is built, so the default as-of date is the construction
    // date in MM/dd/yyyy form. The field is reset to it each time the dialog opens, while
    // asOfDateS keeps its old value until the picker or OK changes it.
    currdate = dateform.format(realDate.getTime());
    asofsetupT.setText(currdate);
    // enteredGetADate alternates so that focus coming back to the field after the picker closes
    // does not reopen it. The first focus gain opens GetADate and sets the flag to true; the next
    // gain only clears the flag, and the gain after that opens the picker again.
    FocusListener asofListener = new FocusListener(){
      public void focusGained(FocusEvent fe){
        try {
          if (!enteredGetADate) {
            enteredGetADate = true;
            String usersDateValS = asofsetupT.getText();
            if (usersDateValS == null) usersDateValS = "";
            usersDateValS = usersDateValS.trim();
            GetADate newDate = new GetADate(usersDateValS,"As of Date");
            newDate.setGetadateModal(false);
            String dateS = newDate.UsersInputDate;
            if (dateS == null ) dateS = "";
            FormatDate formatDate = new FormatDate(dateS);
            String formattedDateS = formatDate.returnFormattedDate;
            // The picked date is passed through FormatDate and MiscFunctions.makeDate, and the
            // result is written to both asOfDateS and the field.
            asOfDateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
            asofsetupT.setText(asOfDateS);
          }
          else enteredGetADate = false;
        }
        catch (Exception dateEx){
          dateEx.printStackTrace();
          System.out.println("dateEx is: " + dateEx);
          System.out.println("Unable to set date using GetADate");
        }
      }
      public void focusLost(FocusEvent fe){
      }
    };
    asofsetupT.addFocusListener(asofListener);

    // Clicking the honors field opens a multiple-choice list of honor codes, preset with the
    // current text. The returned selection is trimmed and written back to both honorsSelS and the
    // field, and the list window is then closed.
    honorsT.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        try{
          honorsSelS = honorsT.getText();
          if (honorsSelS == null) honorsSelS = "";
          honorsSelS = honorsSelS.trim();
          scShowList cpList = new scShowList(master,"Select Honors To Limit","HONORS","honors","cocomm");
          cpList.currentValue = honorsSelS;
          cpList.multiple = true;
          cpList.left = 470;
          cpList.top = 30;
          cpList.width = 325;
          cpList.height = 475;
          cpList.repaint();
          cpList.getList();
          honorsSelS = cpList.currentValue;
          if (honorsSelS == null) honorsSelS = "";
          honorsSelS = honorsSelS.trim();
          honorsT.setText(honorsSelS);
          try { cpList.setVisible(false); cpList.dispose(); }catch (Exception closeslist){}
          cpList = null;
        }
        catch (Exception honerr){
          honerr.printStackTrace();
        }

      }
    });

    // end of 'asof' date selection


    JLabel Label8 = new JLabel();
    JLabel Label9 = new JLabel(" Stu Gd From:");
    Label9.setForeground(yellow);
    JLabel Label10 = new JLabel(" Stu Gd To:");
    Label10.setForeground(yellow);

    setup2.add(Label9);
    setup2.add(jComboGradeFrom);
    setup2.add(Label10);
    setup2.add(jComboGradeTo);

    // Cancel only disposes the dialog. The shared combos keep whatever the user changed, and no
    // fields are read.
    miscButton cmdCancel = new miscButton("Cancel");
    cmdCancel.addActionListener(new ActionListener(){
      public void actionPerformed (ActionEvent e){
        setup.dispose();
        setup = null;
      }
    });

    miscButton cmdOk = new miscButton("OK");
    // OK runs in this order: clear the grid, read every selection into fields, and load the honors
    // course lists if a filter is set. Next it builds the school/course list and stores the chosen
    // year as a preference. Counting starts only if at least one course was found.
    // updateTableCounts returns at once, and the table fills in when its thread finishes.
    cmdOk.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        setup.setVisible(false);
        setup.dispose();
        setup = null;
        create_blank_table();
        schoolDistrictS = jComboDistrict.getSelectedItem().toString().trim();
        if (schoolDistrictS == null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        schoolNumberS = jComboSchool.getSelectedItem().toString().trim();
        if (schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        userYearS = jComboYear.getSelectedItem().toString().trim();
        if (userYearS == null) userYearS = "";
        userYearS = userYearS.trim();
        userGdFromS = jComboGradeFrom.getSelectedItem().toString().trim();
        if (userGdFromS == null) userGdFromS = "";
        userGdFromS = userGdFromS.trim();
        userGdToS = jComboGradeTo.getSelectedItem().toString().trim();
        if (userGdToS == null) userGdToS = "";
        userGdToS = userGdToS.trim();
        asOfDateS = asofsetupT.getText();
        if (asOfDateS == null) asOfDateS = "";
        asOfDateS = asOfDateS.trim();
        honorsSelS = honorsT.getText();
        if (honorsSelS == null) honorsSelS = "";
        honorsSelS = honorsSelS.trim();
        activeCrsV = new Vector(1,1);
        inactiveCrsV = new Vector();

        // A year other than the current one also makes the honors lookup consult inactive courses.
        if (!userYearS.equals(saveYrS)) userSelectedCurrYrBool = false;
        if (!honorsSelS.equals("")) {
          activeCrsV = getCoursesHonorsVector(true);
          inactiveCrsV = getCoursesHonorsVector(false);
        }

        // create_coursename_vector sets coursesV to null on an empty result or any failure, which
        // the size check below treats the same as no courses.
        completeTableV = new Vector(1,1);
        coursesV = new Vector(1,1);
        create_coursename_vector();
        saveinput(userYearS);
        if (coursesV != null && coursesV.size() > 0) {
          createCompleteTableVector();
          updateTableCounts();
        }
        else new showDialog(getContentPane(),"No students were scheduled to the courses matching your criteria.",true);
      }
    });

    setup3.add(cmdOk);
    setup3.add(cmdCancel);

  tempCon.add(setup1, BorderLayout.NORTH);
  tempCon.add(setup2, BorderLayout.CENTER);
  tempCon.add(setup3, BorderLayout.SOUTH);
  tempCon.setBackground(green);

  setup.setVisible(true);
  setup.toFront();


  }// end of setup_box

// **************************** start of gettextsetup() method *****
  void gettextsetup() {
    try {
      String selyearS = mp.getPreference("scCoursenameGendAudit","selyear");
      if (selyearS == null) selyearS = "";
      selyearS = selyearS.trim();
      savedyrS = selyearS;
    }
    catch (Exception getSetupEx) {
      if (mp == null) {
        System.out.println("getsetup - preferences object 'mp' is null");
        getSetupEx.printStackTrace();
      }
    }
  }
// **************************** end of GETTEXTSETUP method *****



// **************************** start of saveinput() method *****
  void saveinput(String selYearS) {
    if (selYearS == null) selYearS = "";
    selYearS = selYearS.trim();
    try {
      mp.setPreference("scCoursenameGendAudit","selyear",selYearS);
    }
    catch (Exception writeEx) {
      if (mp == null) {
        System.out.println("writesetup - preferences object 'mp' is null");
        writeEx.printStackTrace();
      }
    }
  }
// **************************** end of saveinput *****



  void create_coursename_vector(){


    // Builds coursesV as school/course pairs from the distinct course sections scheduled for the
    // chosen year and district, and optionally school, ordered by school then course. Rows with a
    // blank section or course are skipped. When an honors filter is set, only courses whose honor
    // codes share a character with it are kept. On a query error, an empty result or a failure
    // while reading, it shows a message, sets coursesV to null and returns.
    DisplayMessage dm = new DisplayMessage("Selecting courses, please wait...");
    dm.setVisible(true);

    try {
      coursesV = new Vector();
      // The parameters are bound by position: year 1, district 2, and the school 3 only when a
      // single school is chosen, which must match the conditional clause added to the text.
      String sqlS = "select distinct scschool,sccor from schedprd " +
                    "where scyear=? and scdistrict=? ";
      if (!schoolNumberS.equals(allschS)) sqlS +=  "and scschool=? ";
      sqlS += "and (scsec is not null and scsec <> '') " +
              "order by scschool,sccor";

      java.sql.PreparedStatement ps = null;
      try {
        System.out.println("in 'create_coursename_vector()', sqlS is:  " + sqlS);
        ps = dlink.prepareStatement(sqlS, false);
        ps.setString(1, userYearS);
        ps.setString(2, schoolDistrictS);
        if (!schoolNumberS.equals(allschS)) ps.setString(3, schoolNumberS);
        crsnameRS = ps.executeQuery();
      }
      catch ( Exception ex ) {
        String message = "Error in create_coursename_vector()), exception ex is:  " + ex;
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        ex.printStackTrace();
        try { ps.close(); ps = null;}catch (Exception closepsEx){};
        coursesV = null;
        try {dm.setVisible(false);dm.dispose(); dm = null;}catch (Exception closedm){}
        return;
      }
      try{
        if (crsnameRS == null) {
          try {dm.setVisible(false);dm.dispose(); dm = null;}catch (Exception closedm){}
          myDialog = new showDialog(getContentPane(),"NULL:  No schedule courses were found matching\n" +
                                                     "your criteria",true);
          coursesV = null;
          return;
        }
        try {
          if (!crsnameRS.first()) { // if the result set is empty...
            try {dm.setVisible(false);dm.dispose(); dm = null;}catch (Exception closedm){}
            myDialog = new showDialog(getContentPane(),"No schedule courses were found matching\n" +
                                                       "your criteria.",true);
            coursesV = null;
            return;
          }
        }
        catch (Exception  firstteaEx) {
          try {dm.setVisible(false);dm.dispose(); dm = null;}catch (Exception closedm){}
          System.out.println("exception firstteaEx is:  " + firstteaEx);
          myDialog = new showDialog(getContentPane(),
                                    "Problem getting first course name from query",true);
          coursesV = null;
          return;
        }
        String crS = "";
        String rschS = "";
        // Splits the filter one character at a time, so "HA" becomes the list ["H","A"], which
        // later contains() tests use.
        int selhonlenI = honorsSelS.length();
        Vector selhonsV = new Vector(1,1);
        if (selhonlenI > 0) {
          String tmpselhonS = honorsSelS;
          for (int sI=0;sI<selhonlenI;sI++) {
            String honcdS = tmpselhonS.substring(0,1);
            selhonsV.addElement(honcdS);
            tmpselhonS = tmpselhonS.substring(1);
          }
        }
        // A do-while is used because first() has already placed the cursor on row one, and a while
        // loop with next() would skip it.
        do {  // extract all the data of interest to put in vector
          try {
            crS = crsnameRS.getString("sccor");
            if (crS == null) crS = "";
            crS = crS.trim();
            rschS = crsnameRS.getString("scschool");
            if (rschS == null) rschS = "";
            rschS = rschS.trim();
            if (!crS.equals("")) {
              // The course's honor string comes first from the active courses, and from the
              // inactive ones only if none was found and the year is not the current one. Each of
              // its characters is tested against the selection, and the course is added once at
              // the first match because of the break. For example, the filter "H" and codes "OH"
              // fail on "O" and then add the course on "H".
              if (!honorsSelS.equals("")) {  // they wanted to limit to courses matching certain honor codes
                String testhonS = getHonorFromCourseVector(activeCrsV,crS);
                if (testhonS == null) testhonS = "";
                testhonS = testhonS.trim();
                if (testhonS.equals("") && !userSelectedCurrYrBool) {
                  testhonS = getHonorFromCourseVector(inactiveCrsV,crS);
                  if (testhonS == null) testhonS = "";
                  testhonS = testhonS.trim();
                }
                if (!testhonS.equals("")) {
                  int testhonlenI = testhonS.length();
                  for (int sI=0;sI<testhonlenI;sI++) {
                    String thoncdS = testhonS.substring(0,1);
                    if (selhonsV.contains(thoncdS)) {
                      Vector colV = new Vector(1,1);
                      colV.addElement(rschS);
                      colV.addElement(crS);
                      coursesV.addElement(colV);
                      break;
                    }
                    testhonS = testhonS.substring(1);
                  }
                }
              }
              else {  // no honor setup, so just add everything
                Vector colV = new Vector(1,1);
                colV.addElement(rschS);
                colV.addElement(crS);
                coursesV.addElement(colV);
              }
            }
          } catch ( Exception getteaex ) {
                    getteaex.printStackTrace();
                    System.err.println("in 'create_coursename_vector()', exception getteaex is:  " + getteaex.toString());
          }
        }  while(crsnameRS.next());  //  end of extracting data for the course vector
        crsnameRS.close();
      } catch ( Exception genteaex ) {
               genteaex.printStackTrace();
               try {dm.setVisible(false);dm.dispose(); dm = null;}catch (Exception closedm){}
               System.err.println("in 'create_coursename_vector()', exception genteaex is:  " + genteaex.toString());
               myDialog = new showDialog(getContentPane(),
                 "Unable to create the list of course names",true);
                 coursesV = null;
        return;
      }
    }catch (Exception createhteaEx){
      createhteaEx.printStackTrace();
      System.out.println("exception createhteaEx is:  " + createhteaEx);
      myDialog = new showDialog(getContentPane(),
                            "Unable to create list of course names",true);
    }
    // Closes the wait message on the normal path; each early return above closes it before
    // returning.
    try {dm.setVisible(false);dm.dispose(); dm = null;}catch (Exception closedm){}
  }


  /*
  ******************************************************************
  * this section creates the vector used to fill in the counts on the study screen
  ******************************************************************
  */
  void createCompleteTableVector() {
      // Turns each school/course pair into a table row followed by one empty string per count
      // column, giving nine strings for nine headers. Pairs with a blank course are skipped. OK
      // calls this only after checking that coursesV is non-null and non-empty.
      if (coursesV.size() < 1) return;
      completeTableV  = new Vector(1,1);
      String tmpS = "";
      String crS = "";
      String schnumberS = "";
      Vector colV = new Vector(1,1);
      Vector tmpV = new Vector(1,1);
      try {
        for (int ndxI=0;ndxI<coursesV.size();ndxI++) {
          tmpV = new Vector(1,1);
          tmpV = (Vector)coursesV.elementAt(ndxI);
          schnumberS = (String)tmpV.elementAt(0);
          if (schnumberS == null) schnumberS = "";
          schnumberS = schnumberS.trim();
          crS = (String)tmpV.elementAt(1);
          if (crS == null) crS = "";
          crS = crS.trim();
          if (!crS.equals(""))  {       // it's a valid course name
             colV = new Vector(1,1);
             colV.addElement(schnumberS);
             colV.addElement(crS);
             for (int nI=ttlcolI;nI<headers.size();nI++) colV.addElement("");
             completeTableV.addElement(colV);
          }
        }
      }
      catch (Exception createtblVex) {
        createtblVex.printStackTrace();
        System.out.println("in 'createTableVector', exception createtblVex is:  " + createtblVex);
      }
  }// end of createCompleteTableVector()


  // ********************* BEGINNING OF THREAD TO UPDATE COUNTS IN TABLE ***************

  void updateTableCounts() {
    // Starts the counting on its own thread and returns at once, so the caller sees no results
    // yet.
    try {
      updateTableCountsT utc = new updateTableCountsT();
      utc.start();
    }
    catch (Exception updatetablethreadstartex){
      updatetablethreadstartex.printStackTrace();
      System.out.println("in 'updateTablecount()', exception updatetablethreadstartex is:  " + updatetablethreadstartex);
    }
  }

  /**
   * Runs the student query, adds one to the Total and ethnic cells of the matching row for each
   * result row, then drops rows with no students and rebuilds the table. The result set is left in
   * rstableRS for showStudents.
   */
  class updateTableCountsT extends Thread {
    public void run() {
      try {
        Vector colV = new Vector(1,1);  // used in loops further down
        DisplayMessage dm = new DisplayMessage("Selecting schedules, please wait...");
        // Closing this wait message sets closedbarB, but the flag is set back to false when the
        // progress dialog is created below. So only closing the progress dialog during the loop
        // stops the count.
        dm.addWindowListener(new WindowAdapter() {
           public void windowClosing(WindowEvent e) {
               dm.setVisible(false);
               dm.dispose();
               closedbarB = true;
           }
        });
        dm.setVisible(true);
        java.sql.PreparedStatement ps = null;
        // Joins schedules to student records on student id and school, with both sides limited to
        // the chosen year and district. A student is kept when the as-of date is on or after the
        // entry date and before the leave date, and the grade is in range. Because teacher is
        // among the distinct columns, a student placed in the same course under two teachers
        // returns two rows and is counted twice.
        String sql = "select distinct scsidno,stethnic,stgender,sccor,scschool,sctea," +
                "stlname,stfname,stmidname,stgrade from schedprd,stu0001 " +
                "where scyear=? and scdistrict=? ";
        if (!schoolNumberS.equals(allschS)) sql +=  " and scschool=? ";
        sql += "and (scsec is not null and scsec <> '') ";
        sql += "and styear=? " +
               " and stdistrict=? and stschool = scschool " +
               " and stsidno = scsidno " +
               " and (stedate is null or stedate <=?)" +
               " and (stldate is null or stldate >?)" +
               " and (to_number(stgrade,'00') >= '" + Functions.atoi(userGdFromS) + "' " +
               " and to_number(stgrade,'00') <= '" + Functions.atoi(userGdToS) + "') ";
        sql += " order by scschool,stlname,stfname";

        try {
          System.out.println("in 'updateTableCounts()', sql is:  " + sql);

          ps = dlink.prepareStatement(sql, false);
          // paramI follows the clause order, so the school parameter shifts every later one. ALL
          // SCHOOLS binds six values, and a single school binds seven.
          int paramI = 1;
          ps.setString(paramI++, userYearS);
          ps.setString(paramI++, schoolDistrictS);
          if (!schoolNumberS.equals(allschS)) ps.setString(paramI++, schoolNumberS);
          ps.setString(paramI++, userYearS);
          ps.setString(paramI++, schoolDistrictS);
          ps.setString(paramI++, asOfDateS);
          ps.setString(paramI++, asOfDateS);
          rstableRS = ps.executeQuery();
        }
        catch ( Exception ex ) {
          ex.printStackTrace();
          try {
            dm.setVisible(false);dm.dispose();
          } catch (Exception closedm){}
          String message = "Error in updateTableCounts(), exception ex is:  " + ex;
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          try { ps.close(); ps = null;}catch (Exception closepsEx){};
          coursesV = null;
          return;
        }
        if (rstableRS == null) {
          try {dm.setVisible(false);dm.dispose();} catch (Exception closedm){}
          myDialog = new showDialog(thisPane,
                 "No students schedules found",
                 true);
          return;
        }
        int numStusI = 0;
        try{
          // Moving to the last row gives the row count for the progress title. It needs a
          // scrollable result set, and a failure here is only logged and leaves the count at 0.
          rstableRS.last();
          numStusI = rstableRS.getRow();
        }
        catch (Exception stulastex){
          System.err.println("in updateTableCounts(), exception stulastex is:  " + stulastex);
        }
        try {
          // first() moves the cursor back to row one before the do-while below, and an empty
          // result ends the run with a message.
          if (!rstableRS.first()) { // if the result set is empty...
            try {dm.setVisible(false);dm.dispose();} catch (Exception closedm){}
            myDialog = new showDialog(thisPane,
                 "No student schedules found for your setup",
                 true);
            return;
          }
        }
        catch ( Exception stufirstex )
          {System.err.println("in updateTableCounts(), exception stufirstex is:  " + stufirstex);};
        try {dm.setVisible(false);dm.dispose();} catch (Exception closedm){}

          try{
            if (pBar != null) {
              pBar.setVisible(false);
              pBar.dispose();
              pBar = null;
            }
          }catch (Exception pbardisposeEx)
             {System.out.println("inside of 'updateTableCounts()', exception pbardisposeEx is:  " + pbardisposeEx);
              System.out.println("unable to dispose of the progress bar");
             }
          // The bar itself is hidden, so progress shows only as the label text, updated with the
          // running row number and student name.
          pBar = new progress(thisFrame,"Computing counts, total records:  " + String.valueOf(numStusI),numStusI,"0");
          pBar.setSize(500, 80);
          pBar.setLocation(100, 200);
          pBar.label.setSize(new Dimension(495, 50));
          pBar.setVisible(true);
          pBar.bar.setVisible(false);
          pBar.label.setVisible(true);
          pBar.repaint();
          closedbarB = false;


          // Closing the progress window sets closedbarB, and the loop checks it before each row.
          // Returning there leaves the grid as the blank row created by OK.
          pBar.addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent e ) {
              try {
                pBar.setVisible(false);
                pBar.dispose();
              }
              catch ( Exception closepbar ) {closepbar.printStackTrace();}
            pBar = null;
            closedbarB = true;
            }
          });

          boolean courseFoundBool = false;
          String sidnoS = "";
          String lastSidnoS = "";
          String ethS = "";
          String stucrsS = "";
          String tmpcntS = "";
          String tmpvalS = "";
          String tmpcrsS = "";
          String lnameS = "";
          String fnameS = "";
          String nameS = "";
          String stuschnumS = "";
          String tmpschnumS = "";
          int usecolI = -1;
          int tmpcntI = 0;
          int stucntrI = 0;
          do{
            if (closedbarB) return;
            stucntrI++;
            stuschnumS = rstableRS.getString("scschool");
            if (stuschnumS == null) stuschnumS = "";
            stuschnumS = stuschnumS.trim();
            sidnoS = rstableRS.getString("scsidno");
            if (sidnoS == null) sidnoS = "";
            sidnoS = sidnoS.trim();
            lnameS = rstableRS.getString("stlname");
            if (lnameS == null) lnameS = "";
            lnameS = lnameS.trim();
            fnameS = rstableRS.getString("stfname");
            if (fnameS == null) fnameS = "";
            fnameS = fnameS.trim();
            // fixFieldLen pads on the left to 25 characters, and the trim strips that padding
            // again, so the net effect is cutting names to 25 characters. For example, "SMITH
            // JOHN" is unchanged, and a 30-character name keeps its first 25.
            nameS  = lnameS + " " + fnameS;
            nameS = fixFieldLen(nameS,25,false);
            if (nameS == null) nameS = "";
            nameS = nameS.trim();
            ethS = rstableRS.getString("stethnic");
            if (ethS == null) ethS = "";
            ethS = ethS.trim();
            stucrsS = rstableRS.getString("sccor");
            if (stucrsS == null) stucrsS = "";
            stucrsS = stucrsS.trim();
            try {pBar.label.setText("Current student:  " + String.valueOf(stucntrI) + " " + nameS);pBar.repaint();}
            catch (Exception pbarEx) { System.out.println("Exception pbarEx is:  " + pbarEx);
                                       System.out.println("Unable to continually update the progress bar");}

            courseFoundBool = false;
            // The second pass runs only when the first found no matching row.
            for (int testValI=0;testValI<2;testValI++) {
              if ((testValI == 0) || (testValI > 0 && !courseFoundBool)) {
                for (int nxtrowI=0;nxtrowI<completeTableV.size();nxtrowI++) {
                  colV = new Vector(1,1);
                  colV = (Vector)completeTableV.elementAt(nxtrowI);
                  tmpschnumS = (String)colV.elementAt(0);
                  if (tmpschnumS == null) tmpschnumS = "";
                  tmpschnumS = tmpschnumS.trim();
                  tmpcrsS = (String)colV.elementAt(1);
                  if (tmpcrsS == null) tmpcrsS = "";
                  tmpcrsS = tmpcrsS.trim();
                  if (!tmpcrsS.equals("")) {
                    // A row matches on school and course. Codes 0 to 5 pick the columns from wcolI
                    // to pcolI, and any other code leaves usecolI at -1, so only Total is
                    // increased. For example, code "2" on the row ["012","ALG1","3","","","1",...]
                    // gives Total "4" and column 5 "2".
                    if (tmpschnumS.equals(stuschnumS) &&
                       (stucrsS.equals(tmpcrsS))) { // found it
                      usecolI = -1;
                      courseFoundBool = true;
                      if (ethS.equals("0"))  usecolI = wcolI;
                      else if (ethS.equals("1")) usecolI = bcolI;
                      else if (ethS.equals("2")) usecolI = hcolI;
                      else if (ethS.equals("3")) usecolI = acolI;
                      else if (ethS.equals("4")) usecolI = ncolI;
                      else if (ethS.equals("5")) usecolI = pcolI;
                      Vector newcolV = new Vector(1,1);
                      // The row is copied into a new Vector with Total and the chosen ethnic cell
                      // increased. Counts are kept as strings and converted with Functions.atoi
                      // each time.
                      for (int nxtI=0;nxtI<headers.size();nxtI++) {
                        tmpvalS = (String)colV.elementAt(nxtI);
                        if (tmpvalS == null) tmpvalS = "";
                        tmpvalS = tmpvalS.trim();
                        if (nxtI != usecolI) {  // same course but different ethnic eg, same course but
                                                // doesn't apply since it's a different ethnic code
                          if (nxtI == ttlcolI) { // it's the totals
                            tmpcntS = (String)colV.elementAt(nxtI);
                            if (tmpcntS == null) tmpcntS = "0";
                            tmpcntS = tmpcntS.trim();
                            tmpcntI = Functions.atoi(tmpcntS);
                            tmpcntI++;
                            tmpcntS = "";
                            tmpcntS += tmpcntI;
                            newcolV.addElement(tmpcntS);
                          }
                          else newcolV.addElement(tmpvalS);
                        }
                        else {  // it's the ethnic it's counting
                           tmpcntS = (String)colV.elementAt(usecolI);
                           if (tmpcntS == null) tmpcntS = "0";
                           tmpcntS = tmpcntS.trim();
                           tmpcntI = Functions.atoi(tmpcntS);
                           tmpcntI++;
                           tmpcntS = "";
                           tmpcntS += tmpcntI;
                           newcolV.addElement(tmpcntS);
                        }
                      }
                      // There is no break after a match, so every row with the same school and
                      // course would be increased. The distinct course query normally yields just
                      // one such row.
                      try { completeTableV.setElementAt(newcolV,nxtrowI); }
                      catch (Exception updatecntRowEx)
                        {updatecntRowEx.printStackTrace();System.out.println("exception updatecntRowEx is:  " + updatecntRowEx);};
                    }
                  }
                }
              }
            }
          }while(rstableRS.next());

        Vector colsV = null;
        Vector newcolV = null;

        try {
          pBar.setVisible(false);
          pBar.dispose();
          pBar = null;
        }
        catch (Exception closebarex){System.out.println("exception closebarex is:  " + closebarex);}

        // Keeps only rows whose Total is non-empty, so courses with no qualifying students vanish
        // from the result. The table is then rebuilt from the filtered copy, and that call runs on
        // this worker thread.
        if (completeTableV.size() > 0) {   // remove the rows that have no counts
          try {
            Vector tmpallV = new Vector();
            for (int rowI=0;rowI<completeTableV.size();rowI++){
              colV = new Vector();
              colV = (Vector)completeTableV.elementAt(rowI);
              tmpvalS = (String)colV.elementAt(ttlcolI);
              if (tmpvalS == null) tmpvalS = "";
              tmpvalS = tmpvalS.trim();
              if (!tmpvalS.equals("")) {
                Vector col2V = new Vector(1,1);
                for (int colI=0;colI<headers.size();colI++){
                  tmpvalS = (String)colV.elementAt(colI);
                  if (tmpvalS == null) tmpvalS = "";
                  tmpvalS = tmpvalS.trim();
                  col2V.addElement(tmpvalS);
                }
                tmpallV.addElement(col2V);
              }
            }
            completeTableV.removeAllElements();
            completeTableV = tmpallV;
            tmpallV = null;
            Vector col2V = null;
            createScreensTable(completeTableV);
          }
          catch (Exception removeblankex) {
            removeblankex.printStackTrace();
            System.out.println("exception removeblankex is:  " + removeblankex);
            myDialog = new showDialog(thisFrame.getContentPane(),"Unable to remove blank rows",true);
          }
        }
        colV = null;
      } catch (Exception updatecntsEx){
        updatecntsEx.printStackTrace();
        System.out.println("exception updatecntsEx is:  " + updatecntsEx);
        myDialog = new showDialog(thisPane,"Unable to generate the counts",true);
      }
    }
  }


  // *************************** getyears(), getschools() getdists()********
  Vector getYears() {
    // Returns six school years, starting four before the current one, each built as two-digit
    // start year plus two-digit end year. For saveYrS "0809": 8 is below 12 so it becomes 108,
    // minus 4 gives 104, wrapped to 4, giving "0405". The loop continues through "0910". For
    // "2324" the list runs from "1920" to "2425". Adding 100 and then wrapping keeps years near 00
    // from going negative.
    Vector yrsV = new Vector(1,1);
    boolean useNextYrBool = false;  // include the 'next year' in the selection
                                    // assuming the school uses a 'next year'
    int lastyr = Integer.parseInt(saveYrS.substring(0,2));
    if (lastyr < 12) lastyr = 100 + lastyr;
    lastyr = lastyr - 4;
    for (int a=0;a<6;a++) {
      if (lastyr >= 100) lastyr-=100;
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      for (int b=yearLen; b<2;b++) stuyear = "0" + stuyear;
      int nextyr = lastyr + 1;
      if (nextyr >= 100) nextyr = nextyr - 100;
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for (int b=yearLen; b<2;b++) stunyear = "0" + stunyear;
      stuyear = stuyear + stunyear;
      if (stuyear == null) stuyear = "";
      stuyear = stuyear.trim();
      yrsV.addElement(stuyear);
      lastyr++;
    }
    return yrsV;
  }


  /**
   * Looks up a school's name in the sponsor table for the current year if known, else any year, in
   * the current district. It returns the name from the first row whose school number equals the
   * input, and "" when none matches or any step fails.
   */
  String getSchName(String schnumS) {
    try {
      if (schnumS == null) schnumS = "";
      schnumS = schnumS.trim();
      String queryS = "select spyear, spschool, spname from sponsor ";
      if (!schoolYearS.equals("")) {
        queryS = queryS + "where spyear = ? ";
        queryS = queryS + "and spdistrict = ? ";
        queryS = queryS + "and spschool = ? ";
      }
      else {
        queryS = queryS + "where spdistrict = ? ";
        queryS = queryS + "and spschool = ? ";
      }
      queryS = queryS + " order by spdistrict, spname";

        ResultSet resSponsorRdbRS = null;
        java.sql.PreparedStatement ps = null;
        String nextSchNumS, nextSchNameS;
        try {
           System.out.println("query to select school name from sponsor:  " + queryS);
           ps = dlink.prepareStatement(queryS, false);
           int paramI = 1;
           if (!schoolYearS.equals("")) ps.setString(paramI++, schoolYearS);
           ps.setString(paramI++, schoolDistrictS);
           ps.setString(paramI++, schnumS);
           resSponsorRdbRS = ps.executeQuery();
           nextSchNumS = "";
           nextSchNameS = "";
        } catch ( SQLException rsEx ) {
            myDialog = new showDialog(getContentPane(),
                       "Unable to get school name from sponsor file.\n" +
                       "Problem with the query.\n" +
                       "Contact your system administrator !!!" );
            System.out.println("rsEx is: " + rsEx + 	" - in 'getSchName'");
            rsEx.printStackTrace();
            System.out.println("queryS is: " + queryS);
            return "";
        }
        try {
          resSponsorRdbRS.first();
          if (resSponsorRdbRS.first()) {
            do {
              nextSchNumS = resSponsorRdbRS.getString("spschool");
              if (nextSchNumS == null) nextSchNumS = "";
              nextSchNumS= nextSchNumS.trim();
              nextSchNameS = resSponsorRdbRS.getString("spname");
              if ( nextSchNameS == null) nextSchNameS = "";
              nextSchNameS = nextSchNameS.trim();
              if (nextSchNumS.equals(schnumS)) return nextSchNameS;
            } while (resSponsorRdbRS.next() );
          }
          return "";
        }
        catch  ( Exception processRSEx ) {
          processRSEx.printStackTrace();
          myDialog = new showDialog(getContentPane(),
                 "Unable to get schools for selection.\n" +
                 "Contact your system administrator !!!" );
          System.out.println("processRSEx is: " + processRSEx + 	" - in 'getSchName'");
          return "";
        }
    }
    catch (Exception e) {
      e.printStackTrace();
      myDialog = new showDialog(getContentPane(),
                 "Unable to get school numbers.\n" +
                 "Contact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchName");
      return "";
    }
  }

  /**
   * Small non-modal dialog with a label above a progress bar. The constructor centers it on the
   * parent and shows it at once, so the later setSize and setLocation calls in the counting thread
   * move it after it appears.
   */
  class progress extends JDialog {
    public JProgressBar bar;
    public Label label;
    Frame parentFr;

    public progress(Frame parent, String head, int size, String begining) {
      super(parent, head, false);
      parentFr = parent;
      setBackground(Color.lightGray);
      GridBagLayout gb_lay = new GridBagLayout();
      GridBagConstraints gb_con = new GridBagConstraints();

      gb_con.weightx = 1.0d;
      gb_con.weighty = 1.0d;
      gb_con.gridx = 0;
      gb_con.fill = GridBagConstraints.HORIZONTAL;
      gb_con.anchor = GridBagConstraints.CENTER;

      this.getContentPane().setLayout(gb_lay);

      label = new Label(begining);
      label.setFont(new Font("Helvetica", Font.BOLD, 18));
      bar = new JProgressBar();
      bar.setMinimum(0);
      bar.setMaximum(size);
      bar.setValue(0);
      bar.setOrientation(JProgressBar.HORIZONTAL);

      gb_lay.setConstraints(label, gb_con);
      this.getContentPane().add(label);
      gb_con.gridy = 1;
      gb_lay.setConstraints(bar, gb_con);
      this.getContentPane().add(bar);

      this.pack();
      int x = parent.getLocation().x + ((parent.getSize().width / 2) - (this.getSize().width / 2));
      int y = parent.getLocation().y + ((parent.getSize().height / 2) - (this.getSize().height / 2));
      this.setLocation(x, y);
      this.setVisible(true);
    }
  }

  /**
   * Empty; the work runs in updateTableCountsT.
   */
  public void run() { }


  /**
   * Returns valS trimmed and then fitted to exactly lenI characters. It pads with spaces on the
   * right when right is true, pads on the left otherwise, and cuts longer values. For example,
   * "AB" with length 4 gives "  AB", or "AB  " when right is true. A negative length makes
   * substring throw, and the fallback then returns a single space.
   */
  String fixFieldLen(String valS,int lenI,boolean right){
    String returnStrS = "";
    if (valS == null) valS = "";
    valS = valS.trim();
    try {
      returnStrS = valS;
      if (returnStrS.length() != lenI){
        if (returnStrS.length() < lenI) {
          do {
            if (right) returnStrS = returnStrS + " ";
            else returnStrS = " " + returnStrS;
          }while (returnStrS.length() < lenI);
        }
        else{
          try {
            returnStrS = returnStrS.substring(0,lenI);
          }
          catch (Exception extValEx)
            {System.out.println("in 'fixFieldLen', exception extValEx is:  " + extValEx);
             System.out.println("valS was:  " + valS + ", lenI was:  " + lenI);
             returnStrS = "";
             do {returnStrS = returnStrS + " "; } while (returnStrS.length() <lenI);
            }
        }
      }
    }
    catch (Exception fixLenEx)
      {System.out.println("in 'fixFieldLen', exception fixLenEx is:  " + fixLenEx);
       do {returnStrS = returnStrS + " "; } while (returnStrS.length() <lenI);
      }
    return returnStrS;
  }



   /**
    * Lists the students behind one count cell. It rescans the whole rstableRS from the first row
    * and keeps rows with the same school and course whose ethnic code matches the clicked column,
    * or every such row when Total was clicked. Each kept row becomes eight values, and they open
    * in a separate window. If nothing matches, no window or message appears.
    */
   void showStudents(int selectedRowI, int colClickedI, String courseS, String titleS, String inschnumberS) {
    try {
        if (rstableRS == null || !rstableRS.first()) {
           myDialog = new showDialog(getContentPane(),"No students available for display",true);
           return;
        }
        if (inschnumberS == null) inschnumberS = "";
        inschnumberS = inschnumberS.trim();
        manualReader mr = new manualReader();
        // The ethnic code list from the manual is only checked for being non-empty; an empty list
        // ends the method with a message.
        Vector ethsV = mr.getVector("ethnic2010");
        if (ethsV.size() < 1) {
           myDialog = new showDialog(getContentPane(),"Problem pulling in ethnic codes from the\n" +
                                                                "manual.  Contact PAMS",true);
           return;
        }
        String stlnameS= "";
        String stfnameS = "";
        String stmidnameS = "";
        String sidnoS = "";
        String schoolnumS = "";
        String gdS = "";
        String stugenderS = "";
        String stuethS = "";
        String schedteachS = "";
        String schedcourseS = "";
        String ethS = "";
        String genderS = "";
        String tmpethS = "";
        String unteaS = "";
        String uncourseS = "";
        Vector stusV = new Vector(1,1);
        boolean addstuB = true;
        int spcLocI = 0;
        String chkschS = "";
        DisplayMessage dm = new DisplayMessage("Selecting students for column:   " + titleS + ", please wait...");
        dm.setVisible(true);

        // This is the reverse of the column map used when counting. The Total column leaves ethS
        // empty and is matched through the colClickedI == ttlcolI test instead.
        if (colClickedI == wcolI) ethS = "0";
        else if (colClickedI == bcolI) ethS = "1";
        else if (colClickedI == hcolI) ethS = "2";
        else if (colClickedI == acolI) ethS = "3";
        else if (colClickedI == ncolI) ethS = "4";
        else if (colClickedI == pcolI) ethS = "5";
        do {
            // get the school number for student
          schoolnumS = rstableRS.getString("scschool");
          if (schoolnumS == null) schoolnumS = "";
          schoolnumS = schoolnumS.trim();
          schedteachS = rstableRS.getString("sctea");
          if (schedteachS == null) schedteachS = "";
          schedteachS = schedteachS.trim();
          schedcourseS = rstableRS.getString("sccor");
          if (schedcourseS == null) schedcourseS = "";
          schedcourseS = schedcourseS.trim();
          stlnameS = rstableRS.getString("stlname");
          if (stlnameS == null) stlnameS= "";
          stlnameS = stlnameS.trim();
          stfnameS = rstableRS.getString("stfname");
          if (stfnameS == null) stfnameS = "";
          stfnameS = stfnameS.trim();
          stmidnameS = rstableRS.getString("stmidname");
          if (stmidnameS == null) stmidnameS = "";
          stmidnameS = stmidnameS.trim();
          sidnoS = rstableRS.getString("scsidno");
          if (sidnoS == null) sidnoS = "";
          sidnoS = sidnoS.trim();
          gdS = rstableRS.getString("stgrade");
          if (gdS == null) gdS = "";
          gdS = gdS.trim();
          stugenderS = rstableRS.getString("stgender");
          if (stugenderS == null) stugenderS = "";
          stugenderS = stugenderS.trim();
          stuethS = rstableRS.getString("stethnic");
          if (stuethS == null) stuethS = "";
          stuethS = stuethS.trim();
          addstuB = false;
            if (schoolnumS.equals(inschnumberS) &&
                (schedcourseS.equals(courseS)) &&
                (stuethS.equals(ethS) || colClickedI == ttlcolI)) {
                  addstuB = true;
                  if (addstuB ) { // can add this record to vector
                     Vector colV = new Vector(1,1);
                     colV.addElement(stlnameS + " " + stfnameS + " " + stmidnameS);
                     colV.addElement(sidnoS);
                     colV.addElement(schoolnumS);
                     colV.addElement(gdS);
                     colV.addElement(stugenderS);
                     colV.addElement(stuethS);
                     colV.addElement(schedteachS);
                     colV.addElement(schedcourseS);
                     stusV.addElement(colV);
                  }
                }
        }  while (rstableRS.next());  //  end of extracting data for the students vector
        if (stusV.size() > 0)  {
          // cellTitleS is shared by the whole frame and read by the student window's Print button,
          // so it holds the title of the most recently opened cell.
          cellTitleS = titleS;
          displaystudents(stusV,"Students in cell:  '" + titleS + "'");
        }
        try {
          dm.setVisible(false);
          dm.dispose();
        } catch (Exception closedispmsgEx)
          {System.out.println("in 'showStudents()', exception closedispmsgEx is:  " + closedispmsgEx);
           System.out.println("just tried to dispose of DisplayMessage 'dm'");
          }
    }
    catch ( Exception showStusClickEx ) {
               showStusClickEx.printStackTrace();
               System.out.println("in 'showStudents()', exception showStusClickEx is:  " + showStusClickEx);
               myDialog = new showDialog(getContentPane(),"Unable to show the students",true);
    }
  }





  /**
   * Opens a new frame each call with a sortable eight-column table of name, id, school, grade,
   * gender, ethnic code, teacher and course. It has OK and Print buttons. An empty list returns at
   * once without a window.
   */
  void displaystudents(Vector stusV,String titleS) {
    if (stusV.size() < 1) return;
    if (titleS == null) titleS = "";
    titleS = titleS.trim();
    try {
          JFrame stuframe = new JFrame(titleS);
          JPanel mainstudispP = new JPanel(new BorderLayout());
          JPanel tableP = new JPanel(new GridLayout(1,1));
          JPanel botP = new JPanel();
          Vector stuheadV = new Vector(1,1);
          stuheadV.addElement("Name");
          stuheadV.addElement("Sidno");
          stuheadV.addElement("Sch");
          stuheadV.addElement("Gd");
          stuheadV.addElement("Gen");
          stuheadV.addElement("Eth");
          stuheadV.addElement("Teacher");
          stuheadV.addElement("Course");
          TableModel model = new DefaultTableModel(stusV, stuheadV);
          TableSorter tmpSorter = new TableSorter(model);
          // Set up the table
          JTable mystuTable = new JTable(tmpSorter);
          tmpSorter.addMouseListenerToHeaderInTable(mystuTable);
          mystuTable.getTableHeader().setReorderingAllowed(false);
          mystuTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
          // Stick the table in a scroll (handles the column headings)
          JScrollPane stutableScroll =
                  new JScrollPane(mystuTable,
                                  ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                                  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

          try {
            TableColumn column = null;
            Component comp = null;
            // Columns are matched by model index so that each gets a fixed preferred width and
            // tooltip, all capped at 300 pixels.
            int numCols = mystuTable.getModel().getColumnCount();
            mystuTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            //  format column widths and tooltips
            for (int ii = 0; ii < numCols; ii++) {
              column = mystuTable.getColumnModel().getColumn(ii);
              if (column == null) return;
              DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
              if (column.getModelIndex() == 0) { // name
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(200);
                column.setWidth(200);
                renderer.setToolTipText("student's name");
                column.setCellRenderer(renderer);
              }
              else if (column.getModelIndex() == 1) { // sidno
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(60);
                column.setWidth(60);
                renderer.setToolTipText("student's sidno");
                column.setCellRenderer(renderer);
              }
              else if (column.getModelIndex() == 2) { // school number
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(30);
                column.setWidth(30);
                renderer.setToolTipText("student's school");
                column.setCellRenderer(renderer);
              }
              else if (column.getModelIndex() == 3) { // grade
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(22);
                column.setWidth(22);
                renderer.setToolTipText("student's grade");
                column.setCellRenderer(renderer);
              }
              else if (column.getModelIndex() == 4 ||
                       column.getModelIndex() == 5) { // gender or ethnic
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(30);
                column.setWidth(30);
                if (column.getModelIndex() == 4) renderer.setToolTipText("student's gender");
                else renderer.setToolTipText("student's ethnic code");
                column.setCellRenderer(renderer);
              }
              else if (column.getModelIndex() == 6) { // teacher
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(125);
                column.setWidth(125);
                renderer.setToolTipText("teacher's name in student schedule");
                column.setCellRenderer(renderer);
              }
              else if (column.getModelIndex() == 7) { // course name
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(125);
                column.setWidth(125);
                renderer.setToolTipText("course's name in student schedule");
                column.setCellRenderer(renderer);
              }
              else if (column.getModelIndex() == 8 ||
                       column.getModelIndex() == 9) { // period or semester
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(30);
                column.setWidth(30);
                if (column.getModelIndex() == 8) renderer.setToolTipText("semester in student's schedule");
                else renderer.setToolTipText("class period in student's schedule");
                column.setCellRenderer(renderer);
              }
              else {
                column.setMinWidth(0);
                column.setMaxWidth(300);
                column.setPreferredWidth(5);
                column.setWidth(5);
                renderer.setToolTipText("unknown column");
                column.setCellRenderer(renderer);
              }
            }
          }   //  end of column size and tooltip
          catch (Exception e)
              {e.printStackTrace(); System.out.println("setting column sizes for 'mystuTable' , Exception e is: " + e);}

          miscButton stuokB = new miscButton("Ok");
          stuokB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              stuframe.setVisible(false);
              stuframe.dispose();
            }
          });
          // Prints this student table with the same header lines as the main report. The
          // right-hand line names the cell from cellTitleS, and the school name is looked up only
          // when a single school was chosen.
          miscButton stuprintB = new miscButton("Print");
          stuprintB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e){
            String headerS = "COURSE NAME ETHNIC TOTALS";
            String subheaderS = "For ";
            String left1S = "For Yr:  " + userYearS + "  Dist:  " + schoolDistrictS;
            String left2S = "Gds: " + userGdFromS + " TO " + userGdToS;
            String left3S = "";
            String right1S= "As Of:  " + asOfDateS;
            String right2S = cellTitleS + " Count";
            String footleft1S = "0-White 1-Black 2-Hispanic 3-Asian 4-Native Amer.";
            String footleft2S = "";
            String footright1S = "scCoursenameGendAudit  " + getVersion();
            String schNameS= "";
            if (!schoolNumberS.equals(allschS)) {
              try {
                GetSchoolName gsn = new GetSchoolName(schoolNumberS,userYearS,schoolDistrictS);
                schNameS = gsn.schoolName;
                gsn = null;
              }
              catch (Exception readschname)
                {System.out.println("in print action, exception readschname is:  " + readschname.toString());}
              if (schNameS == null) schNameS = "";
              schNameS = schNameS.trim();
              subheaderS = subheaderS + " " + schoolNumberS + " " + schNameS;
            }
            else subheaderS = subheaderS + " " + allschS;
            new miscPrintJasperReport(mystuTable,2,headerS,
            subheaderS,
            left1S,
            left2S,
            left3S,
            right1S,
            right2S,
            footleft1S,
            footleft2S,
            footright1S,8,8);
            }
          });

          botP.add(stuokB,null);
          botP.add(stuprintB,null);
          mainstudispP.add(tableP,BorderLayout.CENTER);
          mainstudispP.add(botP, BorderLayout.SOUTH);
          tableP.add(stutableScroll);
          tableP.revalidate();
          tableP.repaint();
          stuframe.getContentPane().add(mainstudispP,null);
          // The student window spans the screen width less 40 pixels and is 500 pixels high,
          // placed at 20,20.
          Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
          int swidthI = screenSize.width;
          screenSize = null;
          stuframe.setSize(new Dimension(swidthI-40, 500));
          stuframe.setLocation(20, 20);
          stuframe.setVisible(true);
    }
    catch (Exception dispstusex){
      dispstusex.printStackTrace();
      System.out.println("in 'displaystudents', exception dispstusex is:  " + dispstusex);
      myDialog = new showDialog(getContentPane(),"Unable to display the student that were found",true);
      return;
    }

  }// end of displaystudents




  /**
   * Returns the distinct districts in the sponsor table for the year selected in the combo, or for
   * all years when none is selected. Single quotes in the year are doubled before it is placed in
   * the SQL text. With security on, only the user's original district is kept. Errors show a
   * message and return what was gathered so far.
   */
  Vector getDists() {
    Vector distV = new Vector(1,1);
    try {
      String myyrS = "";
      try {myyrS = jComboYear.getSelectedItem().toString();} catch (Exception getselyr) {getselyr.printStackTrace();}
      if (myyrS == null) myyrS = "";
      myyrS = myyrS.trim();
      String nextSchNumS = "";
      String nextSchNameS = "";
      String mDistS = "";
      String queryS = "select distinct spdistrict from sponsor";
      if (!myyrS.equals("")) queryS += " where spyear='" + myyrS.replace("'", "''") + "' ";
      ResultSet resSysfileRS = null;
      try {
        resSysfileRS = dlink.executeQuery( queryS, false );
      }
      catch ( Exception rsEx ) {
                myDialog = new showDialog(thisPane,
                           "Unable to get districts from the sponsor file.\n" +
                           "Problem with the query.\n" +
                           "Contact your system administrator !!!" );
                System.out.println("rsEx is: " + rsEx + 	" - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                return distV;
      }
      try {
        if ((resSysfileRS != null) && resSysfileRS.first()) {
          do {
            mDistS = resSysfileRS.getString("spdistrict");
            if (mDistS == null) mDistS = "";
            mDistS = mDistS.trim();
            if (!hasKP || mDistS.equals(origDistrictS)) distV.addElement(mDistS);
          } while (resSysfileRS.next() );
        }
      }
      catch  ( Exception processRSEx ) {
              myDialog = new showDialog(thisPane,
                         "Unable to get districts for selection.\n" +
                         "Contact your system administrator !!!" );
              System.out.println("processRSEx is: " + processRSEx + 	" - in 'getDists'");
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      myDialog = new showDialog(thisPane,
                 "Unable to get district numbers.\n" +
                 "Contact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getDists");
    }
    return distV;

  }

  /**
   * get the list of school numbers from the sponsor file
   */
  Vector getSchools() {
    // Returns the distinct non-blank school numbers in the sponsor table for the selected year and
    // district. School 700 gets them all, with ALL SCHOOLS inserted first; any other school gets
    // only its own number when it appears.
    Vector schoolsV = new Vector(1,1);
    try {
      String yrS = "";
      String distfS = "";
      try {yrS = jComboYear.getSelectedItem().toString();} catch (Exception getselyr) {getselyr.printStackTrace();}
      try {distfS = jComboDistrict.getSelectedItem().toString();} catch (Exception getselfdist) {getselfdist.printStackTrace();}
      if (yrS == null) yrS = "";
      yrS = yrS.trim();
      if (distfS == null) distfS = "";
      distfS = distfS.trim();
      String queryS = "select distinct spschool from sponsor " +
                      "where spyear = ? " +
                      "and spdistrict = ? " +
                      "order by spschool";
      ResultSet resSponsorRdbRS = null;
      String nextSchNumS;
      try {
        java.sql.PreparedStatement ps = dlink.prepareStatement(queryS, false);
        ps.setString(1, yrS);
        ps.setString(2, distfS);
        resSponsorRdbRS = ps.executeQuery();
        nextSchNumS = "";
      }
      catch ( Exception rsEx ) {
                myDialog = new showDialog(setup.getContentPane(),
                           "Unable to get school from sponsor file.\n" +
                           "Problem with the query.\n" +
                           "Contact your system administrator !!!" );
                System.out.println("rsEx is: " + rsEx + 	" - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
      }
      try {
        if ((resSponsorRdbRS != null) && resSponsorRdbRS.first()) {
          do {
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            if (nextSchNumS == null) nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();
            if (!nextSchNumS.equals("")) {
              if (origSchoolS.equals("700") || (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS))
                                                 && !schoolsV.contains(nextSchNumS)) {
                schoolsV.addElement(nextSchNumS);
              }
            }
          } while (resSponsorRdbRS.next() );
        }
      }
      catch  ( Exception processRSEx ) {
              myDialog = new showDialog(setup.getContentPane(),
                         "Unable to get schools for selection.\n" +
                         "Contact your system administrator !!!" );
              System.out.println("processRSEx is: " + processRSEx + 	" - in 'getSchools'");
      }
    }
    catch (Exception e) {
      myDialog = new showDialog(setup.getContentPane(),
                 "Unable to get school numbers.\n" +
                 "Contact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
    }

    if (schoolsV == null) schoolsV = new Vector(1,1);
    try {if (origSchoolS.equals("700")) schoolsV.insertElementAt(allschS,0);} catch (Exception addallsch){addallsch.printStackTrace();}
    return schoolsV;
  }

  
    /**
     * Refills the district combo from getDists. It keeps every district for school 700 and only
     * the original district otherwise, then selects the original district, or the first entry if
     * there is none.
     */
    void refreshdistcombos() {
      try {
        Vector distsV = getDists();
        if (distsV == null) distsV = new Vector(1,1);
        if (jComboDistrict != null) {try {jComboDistrict.removeAllItems();} catch (Exception clearoldboxlist)
             {System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());}};

        for (int tI=0;tI<distsV.size();tI++) {
          String distnoS = distsV.elementAt(tI).toString();
          if (distnoS == null) distnoS = "";
          distnoS = distnoS.trim();
          if (!distnoS.equals("")) if (origSchoolS.equals("700") || distnoS.equals(origDistrictS)) jComboDistrict.addItem(distnoS);
        }
        try {
          if (!origDistrictS.equals("")) jComboDistrict.setSelectedItem(origDistrictS);
          else jComboDistrict.setSelectedIndex(0);
        }
        catch (Exception seldefnew)
           {System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());}
        jComboDistrict.repaint();
      } catch (Exception refredstbox)
          {System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());}
    }
    
    /**
     * Refills the school combo from getSchools after a year or district change. The "" placeholder
     * added to an empty list is skipped when adding items, so the combo is left empty. The
     * original school, or ALL SCHOOLS for 700, is then selected.
     */
    void refreshschcombos() {
      try {
        Vector tschsV = new Vector(1,1);
        tschsV = getSchools();
        if (tschsV == null) tschsV = new Vector(1,1);
        if (tschsV.size() < 1) tschsV.addElement("");
        try {jComboSchool.removeAllItems();} catch (Exception clearoldboxlist)
              {System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());}
        for (int tI=0;tI<tschsV.size();tI++) {
          String schnoS = tschsV.elementAt(tI).toString();
          if (schnoS == null) schnoS = "";
          schnoS = schnoS.trim();
          if (!schnoS.equals("")) if (origSchoolS.equals("700") || schnoS.equals(origSchoolS)) jComboSchool.addItem(schnoS);
        }
        try {
          if (!origSchoolS.equals("700")) jComboSchool.setSelectedItem(origSchoolS);
          else jComboSchool.setSelectedItem(allschS);
        }
        catch (Exception seldefnew)
             {System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());}
        jComboSchool.repaint();
      } catch (Exception refreschbox)
          {System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
           System.out.println("was trying to fresh the school box since the user");
           System.out.println("changed the year or district");}
    }
    
  /**
   * Returns name/honor-code pairs for courses belonging to the current district or to no district.
   * The active list takes courses whose code string is null or lacks the letter O, and the other
   * list takes those containing it. An error prints a trace and returns whatever pairs were
   * already read.
   */
  Vector getCoursesHonorsVector(boolean activeOnlyBool) {
    Vector rV = new Vector(1,1);
    try {
      String selS = "select distinct cocorlocal, cocomm from courses where (codistrict = ? " +
                    "or codistrict is null or codistrict='') ";
      if (activeOnlyBool) {
        selS += "and (cocomm is null or cocomm not like '%O%') ";
      }
      else {
        selS += "and cocomm like '%O%' ";
      }
      java.sql.PreparedStatement ps = dlink.prepareStatement(selS, false);
      ps.setString(1, schoolDistrictS);
      ResultSet cRS = ps.executeQuery();
      if (cRS != null && cRS.first()) {
        do {
          String nameS = cRS.getString("cocorlocal");
          String honorS = cRS.getString("cocomm");
          if (nameS == null) nameS = "";
          nameS = nameS.trim();
          if (honorS == null) honorS = "";
          honorS = honorS.trim();
          Vector tV = new Vector(1,1);
          tV.addElement(nameS);
          tV.addElement(honorS);
          rV.addElement(tV);
          tV = null;
        } while (cRS.next());
      }
    }
    catch (Exception getv) {getv.printStackTrace();}
    return rV;
  }
  
  
  
  /**
   * Joins the honor strings of every entry whose course name equals searchCourseS. For example,
   * entries ("ALG1","H") and ("ALG1","A") give "HA". An empty name or list returns "".
   */
  String getHonorFromCourseVector(Vector courseV,String searchCourseS) {
    String honS = "";
    try {
      if (courseV == null) courseV = new Vector(1,1);
      if (searchCourseS == null) searchCourseS = "";
      searchCourseS = searchCourseS.trim();
      if (!searchCourseS.equals("") && courseV.size() > 0) {
        for (int cI=0;cI<courseV.size();cI++) {
          Vector tV = (Vector)((Vector)courseV.elementAt(cI)).clone();
          String crsnameS = (tV.elementAt(0)).toString();
          String crshonS = (tV.elementAt(1)).toString();
          if (crsnameS == null) crsnameS = "";
          crsnameS = crsnameS.trim();
          if (crshonS == null) crshonS = "";
          crshonS = crshonS.trim();
          if (crsnameS.equals(searchCourseS)) {
            honS += crshonS;
          }
        }
      }
    }
    catch (Exception gethon){gethon.printStackTrace();}
    if (honS == null) honS = "";
    honS = honS.trim();
    return honS;
  }
  
  
  
  



  /**
   * The tag shown in the window title and in both report footers.
   */
  String getVersion()  {
    return "v08.06.11.1 JQD";
  }



  /**
   * Sets the frame's fields to null so they can be garbage-collected. The Quit button calls it
   * just before hiding and disposing the frame.
   */
  void closeall(){
    try {
      mp = null;
      mutil = null;
      dlink = null;
      lognameS = null;
      pBar = null;
      blueColor = null;
      yellowColor = null;
      white = null;
      color = null;
      toolTip = null;
      jTable1 = null;
      myTablePanel = null;
      dateform = null;
      dateformat = null;
      currdate = null;
      realDate = null;
      thisPane = null;
      schoolDistrictS = null;
      schoolNumberS = null;
      schoolNameS = null;
      schoolYearS = null;
      saveYrS = null;
      origSchoolS = null;
      master = null;
      myDialog = null;
      Permit = null;
      jPanel1 = null;
      jPanel2 = null;
      mytblScroll = null;
      cmdQuit = null;
      cmdSetup = null;
      cmdPrint = null;
      cmdHelp = null;
      cmdTerms = null;
      gridLayout1 = null;
      headers = null;
      setup = null;
      userYearS = null;
      userGdFromS = null;
      userGdToS = null;
      coursesV = null;
      crsnameRS = null;
      jComboDistrict = null;
      jComboSchool = null;
      jComboYear = null;
      jComboGradeFrom = null;
      jComboGradeTo = null;
      completeTableV = null;
      rstableRS = null;
      asOfDateS = null;
    }
    catch (Exception closeallex){System.out.println("closeallex");}
  }


}// end of class scCoursenameGendAudit.java
