/*
 * Assigns checked students to a teacher-and-grade row in a Swing window. Students come from
 * stu0001 and teacher/grade rows from resource; a click on a teacher row starts SchedThread, which
 * writes schedprd rows for each of that teacher's sections and updates the regp1 to regp4 counts.
 * Both constructors resolve permission, district, school and year; the first also shows an
 * scSetupBox for those values and an as-of date. Both end in init, which builds the layout once
 * through jbInit and then loads both tables, while the setup button reloads through init2, which
 * registers no listeners. The fields district, school, year and asofdateS feed every query, and
 * prepareQuery binds them as string parameters through the DataLink. Before schedule rows are
 * deleted, isAfterFirstDay decides whether ScheduleChangeUtility.copyRecord is called for them
 * first.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PAMSTable;
import pams.misc.TableSorter;
import pams.misc.miscComboBox;
import pams.misc.miscTeaGrid;
import pams.misc.miscTextField;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.uGabProgress;
import pams.ui.UIButton;

/**
 * Frame whose inner classes (table model, sorter, thread and clear dialog) read and write its
 * fields directly. District, school and year can change through the setup box, through the combo
 * refresh methods and through the trimming inside doSelfContSchedule, and every query uses their
 * values at the moment it runs.
 */
public class scSelfCont extends JFrame
{
    /**
     * The setup box's as-of date text field. It is taken as the box's first component because the
     * options vector passed to the box holds exactly one entry.
     */
    miscTextField mfieldT;

        /**
         * Student active-as-of date bound into the student query; empty means no date filter. Only
         * the first constructor and the setup button assign it, so a frame built through the
         * second constructor lists students without the date test.
         */
        String asofdateS="";
    /**
     * Source of the PreparedStatements built by prepareQuery, clearSchedule and isAfterFirstDay.
     * If its construction fails, only the stack trace is printed and the later prepare calls throw
     * NullPointerException.
     */
    DataLink dlink=null;
    /**
     * Used by doSelfContSchedule to pass each inserted value through trimData with a length limit.
     */
    miscJPAMSUtils mutil=null;
    /**
     * Access level. 'RW' allows changes, 'RO' shows a warning at start and is refused by the
     * change handlers, and 'NA' stops construction. Every handler that changes data tests for
     * exactly 'RW'.
     */
    String permitS="RW";
    /**
     * True when Master.pk is 'Y'. Then the level comes from secadd, and getDists keeps only
     * origDistrictS unless that value is '900'.
     */
    boolean hasKP=false;
    boolean settingYrBool=false;
    boolean settingDistBool=false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    PAMSLabel jLabel1 = new PAMSLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    PAMSLabel jLabel2 = new PAMSLabel();
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JScrollPane stuScrollPane = new JScrollPane();
    protected Master master=null;
    protected TableSorter teaSort=null;
    protected MyTableSorter stuSort=null;
    protected MyTableModel teaModel=null;
    protected TableModel stuModel=null;
    private Toolkit tk=Toolkit.getDefaultToolkit();
    private secadd thisadd;
    /**
     * Counts calls to doSelfContSchedule; SchedThread sets it back to zero after each run.
     */
    int stuCount=0;
    int err=0;

    UIButton initButton = new UIButton();
    UIButton helpButton = new UIButton();
    UIButton setupButton = new UIButton();
    PAMSTable stuTable = new PAMSTable();
    PAMSTable teaTable = new PAMSTable();
    Border border1;
    Border border2;
    TitledBorder titledBorder1;
    PAMSLabel jLabel3 = new PAMSLabel();
    JPanel jPanel6= new JPanel();
    JPanel jPanel7= new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    GridLayout gridLayout2 = new GridLayout();
    /**
     * jbInit replaces this instance with a new uGabProgress before adding it to the layout, so
     * only the second instance is shown and driven by SchedThread.
     */
    uGabProgress gabProgress = new uGabProgress(3);
    UIButton unselectButton = new UIButton();
    UIButton clearCountsButton = new UIButton();
    UIButton quitButton = new UIButton();

    /**
     * Teacher table rows as grade, name, count. MyTableModel keeps this same array, so setValueAt
     * on the model writes into it.
     */
    protected Object[][] teaObjArray=null;
    protected Object[] teaColNames = new Object[3];
    protected Object[] stuColNames = new Object[8];
    /**
     * Student rows in eight columns: check flag, grade, 'last, first' name, ethnic, gender, sidno,
     * then the teacher and grade assigned in this session. The last two start empty.
     */
    protected Object[][] stuObjArray=null;
    protected String district="";
    protected String school="";
    protected String year="";
    /**
     * District and school fixed at construction after the fallbacks. The setup combos use them to
     * limit the choices, and an origSchoolS of '700' lets every school through.
     */
    protected String origDistrictS="";
    protected String origSchoolS="";
    /**
     * Set by SchedThread. It holds the number of students being scheduled, the number of resource
     * rows for the chosen teacher and grade, and the progress steps added per section.
     */
    protected int nStudents=0;
    protected int nCourses=0;
    protected int increment=0;

    public static Color panelbg=new Color(102,153,153);//102 153 153
    protected static Color yellowColor = new Color(250, 251, 206);
    public static Color brightpanelbg=new Color(0,138,138);
    public static Color brightBlueColor = new Color(104,255,255);
    protected static Color lightpanelbg=new Color(204,255,204);
    protected static Color lightBlueColor = new Color(204,255,255);
    public static final String VERSION = "08.16.06.1";
    /**
     * View row of the teacher clicked last. SchedThread writes the new load count back to this
     * row.
     */
    protected int selectedRow=0;
    /**
     * Student schedule window. It is null from the first constructor, and it is replaced with a
     * new scStuSchedule when a sidno is clicked while it, or any of its four schedule tables, is
     * null.
     */
    protected scStuSchedule scstuSched=null;
    GridLayout gridLayout3 = new GridLayout();
    JTextField jTextField2 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Builds the frame from the Master's context. A modal setup box asks the user for district,
     * school, year and the as-of date before anything is loaded.
     */
    public scSelfCont(Master m)
    {

        district=m.getDistrict();
        school = m.getSchool();


        // Failures creating the data link or the utilities are only printed; construction goes on.
        try { dlink = new DataLink(m); }
        catch (Exception setdl) { setdl.printStackTrace(); }
        try { mutil = new miscJPAMSUtils(PAMSFrame.getConnection()); }
        catch (Exception setmu) { setmu.printStackTrace(); }


        // secadd supplies both the access level and the district and school that override the
        // Master's values below.
        thisadd = new secadd(m, "Schedule", "Self Contained Scheduling");
        // Without pk set to 'Y' the user gets full access. A null or blank level from secadd also
        // becomes 'RW'.
        if (m.pk.equalsIgnoreCase("Y"))
        {
          permitS = thisadd.passType;
          hasKP=true;
        }
        else permitS = "RW";
        if (permitS == null) permitS = "";
        permitS = permitS.trim();
        if (permitS.equals(""))
          permitS = "RW";

        // 'NA' shows the denial and returns, leaving the frame unbuilt and not shown.
        if (permitS.equals("") || permitS.equals("NA")) {
            JOptionPane.showMessageDialog(this,
                    "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                    "ACCESS DENIED",
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // Read-only users still get the frame; the change handlers refuse their edits later.
        if (permitS.equals("RO")) {
         JOptionPane.showMessageDialog(this,
                 "Your security level is set to read only.  You will NOT be allowed to make changes",
                 "SECURITY LEVEL WARNING",
                 JOptionPane.INFORMATION_MESSAGE);
        }

        district=thisadd.schoolDistrictS;
        school=thisadd.schoolNumberS;

        if(district==null) district="";
        district=district.trim();
        if(school==null) school="";
        school=school.trim();




    //--  if a user knocked themself out of a district or a school in sponsor
    //--- set the default to the incoming school number and district number!
            if(district.equals("")) district=m.getDistrict();
            if(school.equals("")) school=m.getSchool();


    // Captured here, after the fallbacks, so later combo restrictions use the resolved school and
    // district.
    this.origSchoolS=school;

            if(district==null) district="";
            district=district.trim();
    this.origDistrictS=district;


            // The year starts as the GetCurrYear value and is then replaced by the scheduling
            // year. If that lookup throws, the earlier value kept in tyrS is restored.
            GetCurrYear gc= new GetCurrYear();
            year = gc.getDate();
            gc =null;
            if(year==null) year="";
            year = year.trim();
            String tyrS=year;
            try
            {
                scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
                year = sy.getSchoolYear();
                sy=null;
            }
            catch(Exception getyr)
            {
                                year=tyrS;
            getyr.printStackTrace();
            }
            if(year==null) year="";
            year = year.trim();

            String Permit="";
            this.master=m;
            // info carries district, school, year, an empty permit, the secadd and a false flag to
            // both checkSecurity and scSetupBox. The array holds the strings current at this
            // moment, so later reassignment of the fields does not change it.
            Object[] info = { this.district, this.school, this.year, Permit, thisadd, new Boolean(false) };
            if(scUtility.checkSecurity(this.master,
                    "Schedule",
                    "Self Contained Scheduling",
                    true,
                    info)==false) return;//if the security check fails do nothing.




            // One option row asks the box for an 'As Of Date' text field. That field becomes the
            // box's first component, and its value becomes the first entry of s.values.
            Vector options = new Vector();
            options.addElement( new Object[] { "As Of Date", "TEXT", new Float(.15),"Select student active 'as of' date" });



            scSetupBox s = new scSetupBox(this,m, "Setup",info, 0, options,400,"selfcont");
            // The resolved year is preselected before the combos are refilled, because
            // refreshdistcombos and refreshschcombos read the year combo's selection.
            try { s.year=year; s.yearComboBox.setSelectedItem(year); }
            catch (Exception setdefyr) { setdefyr.printStackTrace(); }



            // Districts are refilled first, because refreshschcombos filters schools by the
            // district selected at that moment.
            refreshdistcombos(s);
            refreshschcombos(s);




            // The box's own listeners are removed so that only the listeners added next react to
            // year and district changes.
            try { s.yearComboBox.removeActionListener(s); }
            catch (Exception ract) { ract.printStackTrace(); }

            try { s.districtComboBox.removeActionListener(s); }
            catch (Exception ract) { ract.printStackTrace(); }

            s.yearComboBox.addActionListener(new ScSelfContYearListener(this, s));



            s.districtComboBox.addActionListener(new ScSelfContDistrictListener(this, s));



            // With no as-of date yet, today's date in MM/dd/yyyy form is offered as the default.
            if(asofdateS==null) asofdateS="";
            asofdateS=asofdateS.trim();
            if(asofdateS.equals(""))
            {
                SimpleDateFormat dateform = new SimpleDateFormat();
                String dateformat = "MM/dd/yyyy";
                GregorianCalendar realDate =new GregorianCalendar();
                dateform.applyPattern(dateformat);
                asofdateS=dateform.format(realDate.getTime());
                        if(asofdateS==null) asofdateS="";
                        asofdateS=asofdateS.trim();
            }
            mfieldT=  (miscTextField)s.components.elementAt(0);
            try { mfieldT.setText(asofdateS); }
            catch (Exception dateerr) { dateerr.printStackTrace(); }

            // The box is modal, so setVisible blocks until it closes and the reads below see the
            // user's final choices.
            s.setSize(400,200);
            s.setLocation(200,200);
            s.setModal(true);
            s.setVisible(true);

            // Cancel closes this frame and ends construction without loading any table.
            if (s.cancelFromSetup)
            {
                try
                {
                    this.setVisible(false);
                    this.dispose();
                    return;
                }
                catch (Exception cancelprog) { cancelprog.printStackTrace(); }
            }
            // The box's choices replace the values resolved above.
            district=s.district;
            school=s.school;
            year=s.year;



            // The trimmed text of the as-of field. A blank entry turns off the date filter in
            // loadStudents.
            asofdateS=s.values.elementAt(0).toString();
            if(asofdateS==null) asofdateS="";
            asofdateS=asofdateS.trim();

              System.out.println();
              System.out.println("'asofdateS' is:  " + asofdateS);



        // scstuSched is passed as null; a student schedule window is created on the first sidno
        // click.
        init(m, null, district, school, year);





    }//end of constructor




    /**
     * Builds the frame for a caller that already knows district, school and year, with no setup
     * box. sc may be an existing schedule window, which is then reused for teacher and student
     * views.
     */
    public scSelfCont(Master m,
                      scStuSchedule sc,
                      String district,
                      String school,
                      String year)
    {
        if(school==null) school="";
        school=school.trim();


        // The fields take the given values now; init assigns them again from the resolved locals.
        this.district=district;
        this.school=school;


        try { dlink = new DataLink(m); }
        catch (Exception setdl) { setdl.printStackTrace(); }
        try { mutil = new miscJPAMSUtils(PAMSFrame.getConnection()); }
        catch (Exception setmu) { setmu.printStackTrace(); }


        // Access resolution is the same as in the first constructor: only 'NA' stops construction
        // here.
        thisadd = new secadd(m, "Schedule", "Self Contained Scheduling");
        if (m.pk.equalsIgnoreCase("Y"))
        {
          permitS = thisadd.passType;
          hasKP=true;
        }
        else permitS = "RW";
        if (permitS == null) permitS = "";
        permitS = permitS.trim();
        if (permitS.equals(""))
          permitS = "RW";

        if (permitS.equals("") || permitS.equals("NA")) {
            JOptionPane.showMessageDialog(this,
                    "Permission Denied. Contact your Administrator if you feel this is incorrect.",
                    "ACCESS DENIED",
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (permitS.equals("RO")) {
         JOptionPane.showMessageDialog(this,
                 "Your security level is set to read only.  You will NOT be allowed to make changes",
                 "SECURITY LEVEL WARNING",
                 JOptionPane.INFORMATION_MESSAGE);
        }


        if(district==null) district="";
        district=district.trim();
        if(school==null) school="";
        school=school.trim();




    //--  if a user knocked themself out of a district or a school in sponsor
    //--- set the default to the incoming school number and district number!
            if(district.equals("")) district=m.getDistrict();
        // A blank school falls back to the Master's school, which is made null-safe and trimmed as
        // well.
        if(school.equals(""))
        {
            school=m.getSchool();
            if(school==null) school="";
            school=school.trim();
    }

    this.origSchoolS=school;

            if(district==null) district="";
            district=district.trim();
    this.origDistrictS=district;



            this.year=year;
            if(year==null) year="";
            year = year.trim();
            // A year shorter than four characters, blank included, is replaced by the GetCurrYear
            // value and then, if the lookup succeeds, by the scheduling year.
            if(year.length()<4)
            {
                GetCurrYear gc= new GetCurrYear();
                year = gc.getDate();
                gc =null;
                String tyrS=year;
                try
                {
                    scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
                    year = sy.getSchoolYear();
                    sy=null;
                }
                catch(Exception getyr)
                {
                    year=tyrS;
                    getyr.printStackTrace();
                }
                if(year==null) year="";
                year = year.trim();
            }



        // asofdateS is still empty here, so loadStudents applies no date filter.
        init(m, sc, district, school, year);
    }


    /**
     * Sets the shared fields and column names, then builds the frame in a fixed order. jbInit
     * creates the layout and listeners, loadStudents and loadTeachers install the models, and
     * initColumns comes last because it addresses model columns up to index 7 of the student
     * table.
     */
    public void init(Master m,
                      scStuSchedule sc,
                      String district,
                      String school,
                    String year)
    {
            master = m;
        scstuSched = sc;
            this.district = district;
        this.school=school;
            this.year = year;

            // The heading arrays fix the column counts at three for teachers and eight for
            // students, matching the arrays the loaders allocate. Student column 7 is also headed
            // 'Grade', but it holds the grade of the teacher row the student was assigned to.
            teaColNames[0] = "Grade";
            teaColNames[1] = "Name";
            teaColNames[2] = "Count";
            stuColNames[0] = "Select";
            stuColNames[1] = "Grade";
            stuColNames[2] = "Name";
            stuColNames[3] = "Ethnic";
            stuColNames[4] = "Gender";
            stuColNames[5] = "SIDNO";
            stuColNames[6] = "Teacher";
            stuColNames[7] = "Grade";
            // A jbInit failure is only printed, and loading continues on whatever layout was
            // built.
            try {
                jbInit();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            this.resize(800,500);
            loadStudents();
            // The student view is sorted by column 1, grade, right after its sorter is installed.
            stuSort.sortByColumn(1);
            loadTeachers();

            initColumns();
            this.setIconImage(tk.createImage("self.jpg"));

        this.show();

    }

    /**
     * Reload path used by the setup button. It works like init but skips jbInit and uses loaders
     * that add no listeners, because the listeners from the first init stay on the same tables and
     * adding them again would run each handler twice.
     */
    public void init2(Master m,
                      scStuSchedule sc,
                      String district,
                      String school,
                    String year)
    {
            master = m;
        scstuSched = sc;
            this.district = district;
        this.school=school;
            this.year = year;

            teaColNames[0] = "Grade";
            teaColNames[1] = "Name";
            teaColNames[2] = "Count";
            stuColNames[0] = "Select";
            stuColNames[1] = "Grade";
            stuColNames[2] = "Name";
            stuColNames[3] = "Ethnic";
            stuColNames[4] = "Gender";
            stuColNames[5] = "SIDNO";
            stuColNames[6] = "Teacher";
            stuColNames[7] = "Grade";

            this.resize(800,500);
            loadStudents2();
            stuSort.sortByColumn(1);
            loadTeachers2();

            initColumns();
            this.setIconImage(tk.createImage("self.jpg"));

        this.setVisible(true);
    }

    /**
     * Fills the teacher table with one row per distinct teacher and grade in resource for the
     * current district, school and year, plus a count taken from that pair's resource rows. It
     * then installs the model, sorter and click handler.
     */
    private void loadTeachers()
    {
        ResultSet rs = null;
        boolean atLeastOne=false;
        String reteacher = "";
        String regrade = "";

        String regp1 = "";

    String sql = "select DISTINCT redistrict,reschool,reyear,reteacher,regrade from resource where redistrict=?";
        sql += " and reschool=?";

        sql += " and reyear=?" +
            " order by redistrict,reschool,reyear,regrade,reteacher";
        int teacount = 0;
        try
        {
            rs = prepareQuery(sql, new String[] { district, school, year }).executeQuery();
            // Moving to the last row gives the row count that sizes the array, and beforeFirst
            // rewinds for the read loop. This needs a scrollable result set.
            rs.last();
            teacount=rs.getRow();
            teaObjArray = new Object[teacount][3];//3 columns
            rs.beforeFirst();
            int i = 0;
            while (rs.next())
            {
                atLeastOne=true;
                // A null column makes trim throw NullPointerException, and the catch turns the
                // value into an empty string.
                try{reteacher = rs.getString("reteacher").trim();}
                catch (NullPointerException e){reteacher = "";}
                try{regrade = rs.getString("regrade").trim();}
                catch (NullPointerException e){regrade = "";}

                ResultSet rs2 = null;
                // For each teacher and grade, a second query takes the count from the first
                // semester-flagged resource row of that pair.
                sql ="select regp1 from resource where redistrict=?";
                sql += " and reschool=?";
                sql += " and reteacher=? and regrade=?";
                sql += " and reyear=?";
                sql += " and resemester='Y' " +
                    " order by redistrict,reschool,reyear";
                String[] regpArgs = { district, school, reteacher, regrade, year };
                regp1 = "";
                try
                {
                    rs2 = prepareQuery(sql, regpArgs).executeQuery();
                    // The first semester-flagged row supplies the displayed count from regp1. If
                    // it is null, the count from regp2 is used instead. If no row exists, the
                    // count stays blank, because regp1 is reset for each teacher.
                    rs2.first();
                    try{regp1 = rs2.getString("regp1").trim();}
                    catch(NullPointerException e)
                    {

                        //-- Access the resource table again if no
                        //-- course was found in semester one.

                        sql ="select regp2 from resource where redistrict=?";
                        sql += " and reschool=?";
                        sql += " and reteacher=? and regrade=?";
                        sql += " and reyear=?";
                        sql += " and resemester='Y' " +
                            " order by redistrict,reschool,reyear";
                        rs2 = prepareQuery(sql, regpArgs).executeQuery();
                        rs2.first();
                        try{regp1 = rs2.getString("regp2").trim();}
                        catch(NullPointerException e1){}

                    }

                    rs2.close();
                }

                catch (SQLException e4){}
                catch (NullPointerException e5){}


                teaObjArray[i][0] = regrade;
                teaObjArray[i][1] = reteacher;
                if (reteacher == null) teaObjArray[i][1] = "";
                teaObjArray[i][2] = regp1;

                i++;
            }
            rs.close();
        }
        catch (SQLException e6){}
        catch (NullPointerException e7){}

        // The model wraps teaObjArray itself. Its name 'teaTable' makes every cell read-only in
        // isCellEditable.
        teaModel = new MyTableModel(teaObjArray, teaColNames,"teaTable");
        teaSort = new TableSorter(teaModel);
        teaTable.setModel(teaSort);
        teaSort.addMouseListenerToHeaderInTable(teaTable);
        TableColumnModel mod = teaTable.getColumnModel();
        mod.getColumn(0).setPreferredWidth(8);
        mod.getColumn(2).setPreferredWidth(8);
        teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);



        // Each call adds another listener to teaTable, which is why init2 reloads through
        // loadTeachers2 instead.
        teaTable.addMouseListener(new MouseAdapter()
        {

            public void mouseReleased(MouseEvent e)
            {// for teacher table
                // Clicks on the count column open the teacher's schedule in scstuSched. Clicks on
                // any other column save the row in selectedRow and start SchedThread under the
                // wait cursor.
                if(!permitS.equals("RW"))
                {
                 JOptionPane.showMessageDialog(pams.sched.scSelfCont.this,
                       "Your security level does NOT allow you to change information.",
                       "SECURITY LEVEL WARNING",
                       JOptionPane.INFORMATION_MESSAGE);
                 return;
                }
                int col=teaTable.getSelectedColumn();
                int row=teaTable.getSelectedRow();
                String reteacher=teaTable.getValueAt(row,1).toString().trim();

                if(col==2)
                {
                    scstuSched.showTeacherSchedule(reteacher);
                }
                else
                {
                    setCursor(new Cursor(WAIT_CURSOR));
                    selectedRow=teaTable.getSelectedRow();
                    // The scheduling runs on its own thread so this handler returns at once.
                    // SchedThread resets the cursor when it finishes or when the user cancels.
                    Thread t= new Thread(new SchedThread(pams.sched.scSelfCont.this));
                    t.start();
                }
            }
        });





        // The error appears after the model and listener are installed, so the frame still opens
        // with an empty teacher list.
        if(atLeastOne==false)
        {
            String s="Before this program can be used for school year: \'" + year + "\'" +
            ", a new year master schedule must be created.";
            scUtility.error(this,s);
            return;
        }
    }

    /**
     * Fills the student table from stu0001 for the current district, school and year, sorted by
     * grade and name. When asofdateS is set, only students active on that date are kept. Every
     * check box starts cleared and the assignment columns start empty.
     */
    private void loadStudents()
    {
        ResultSet rs = null;
        boolean atLeastOne=false;
        String stlname = "";
        String stfname = "";
        String stsidno = "";
        String stgrade = "";
        String stethnic = "";
        String stgender = "";
    String sql = "select stlname,stfname,stgrade,stsidno,stethnic,stgender from stu0001 where stdistrict=? ";
        sql += " and stschool=?";

        sql += " and styear=? ";


        //filter students based on their active
        //student dates relative to the date chosen by
        //the user in the setup box.

        //only try to build the 'where' portion of the query if the param asofdateS contains a value
        if(!asofdateS.equals(""))
        {
          //pull out the students that are active as of the date chosen by the user.
          sql += " and (stedate is null or stedate <= ?) ";
          // Both bounds use the same as-of value. A student is kept when stedate is null or on or
          // before it, and stldate is null or strictly after it. So a student whose stldate equals
          // the as-of date is left out.
          sql += "and (stldate is null or stldate > ?) ";
        }


            sql += "order by stdistrict, stschool, styear, stgrade, stlname, stfname";

            int stucount = 0;
            System.out.println("query to select students:  " + sql);
            try
            {
                // The parameters follow the placeholders: district, school and year, then the
                // as-of date twice only when the date clause was added.
                String[] stuArgs = asofdateS.equals("") ? new String[] { district, school, year }
                    : new String[] { district, school, year, asofdateS, asofdateS };
                rs=prepareQuery(sql, stuArgs).executeQuery();
                // The last row's position sizes the array; a failure of the query leaves
                // stuObjArray unchanged.
                rs.last();
                stucount = rs.getRow();
                stuObjArray = new Object[stucount][8];//8 columns
                rs.beforeFirst();
                int i = 0;
                while (rs.next())
                {
                    atLeastOne=true;
                    try{ stlname = rs.getString("stlname").trim();}
                    catch (NullPointerException e){stlname = "";}
                    try{ stfname = rs.getString("stfname").trim();}
                    catch (NullPointerException e){stfname = "";}
                    try{ stgrade = rs.getString("stgrade").trim();}
                    catch (NullPointerException e){stgrade = "";}
                    try{stsidno = rs.getString("stsidno").trim();}
                    catch (NullPointerException e){stsidno = "";}
                    try{stethnic = rs.getString("stethnic").trim();}
                    catch (NullPointerException e){stethnic = "";}
                    try{stgender = rs.getString("stgender").trim();}
                    catch (NullPointerException e){stgender = "";}

                stuObjArray[i][0] = new Boolean(false);
                    stuObjArray[i][1] = stgrade;
                    // The displayed name is 'last, first'. doSelfContSchedule later splits it at
                    // the comma back into last and first names.
                    stuObjArray[i][2] = stlname + ", " + stfname;
                    stuObjArray[i][3] = stethnic;
                    stuObjArray[i][4] = stgender;
                    stuObjArray[i][5] = stsidno;
                stuObjArray[i][6] = "";
                stuObjArray[i][7] = "";

                    i++;
                }
                rs.close();
            }
            catch(SQLException e){}
            catch(NullPointerException e){}

        // This model's name is not 'teaTable', so column 0 stays editable as the check box.
        stuModel = new MyTableModel(stuObjArray, stuColNames,"stuTable");
        stuSort = new MyTableSorter(stuModel);
        stuTable.setModel(stuSort);
            // The custom sorter's header listener keeps red row colours on their students across
            // sorts.
            stuSort.addMouseListenerToHeaderInTable(stuTable);
            TableColumnModel mod = stuTable.getColumnModel();
            mod.getColumn(0).setPreferredWidth(8);
            mod.getColumn(1).setPreferredWidth(8);

        if(atLeastOne==false)
        {
            String s="Before this program can be used for school year: \'" + year + "\'" +
            ", a new year student master must be created.";
            scUtility.error(this,s);
            return;
        }
    }

        /**
         * Reload version of loadTeachers with the same queries and row layout. It reads from
         * first() with a do/while and adds no column widths, click listener or empty-year message.
         */
        private void loadTeachers2()
        {
            ResultSet rs = null;
            String reteacher = "";
            String regrade = "";
            String regp1 = "";

        String sql = "select DISTINCT redistrict,reschool,reyear,reteacher,regrade from resource where redistrict=?";
            sql += " and reschool=?";

            sql += " and reyear=?" +
                " order by redistrict,reschool,reyear,regrade,reteacher";
            int teacount = 0;
            try
            {
                rs = prepareQuery(sql, new String[] { district, school, year }).executeQuery();
                if(rs!=null)
                {
                    if(rs.first())
                    {

                        rs.last();
                        teacount=rs.getRow();
                        teaObjArray = new Object[teacount][3];//3 columns
                        rs.first();
                        int i = 0;
                        do
                        {
                            try{reteacher = rs.getString("reteacher").trim();}
                            catch (NullPointerException e){reteacher = "";}
                            try{regrade = rs.getString("regrade").trim();}
                            catch (NullPointerException e){regrade = "";}

                            ResultSet rs2 = null;
                            sql = "select regp1 from resource where redistrict=?";
                            sql += " and reschool=?";
                            sql += " and reteacher=? and regrade=?";
                            sql += " and reyear=?";
                            sql += " and resemester='Y' " +
                                " order by redistrict,reschool,reyear";
                            String[] regpArgs = { district, school, reteacher, regrade, year };
                            regp1 = "";
                            try
                            {
                                rs2 = prepareQuery(sql, regpArgs).executeQuery();
                                rs2.first();
                                try{regp1 = rs2.getString("regp1").trim();}
                                catch(NullPointerException e)
                                {

                                    //-- Access the resource table again if no
                                    //-- course was found in semester one.

                                    sql = "select regp2 from resource where redistrict=?";
                                    sql += " and reschool=?";
                                    sql += " and reteacher=? and regrade=?";
                                    sql += " and reyear=?";
                                    sql += " and resemester='Y' " +
                                        " order by redistrict,reschool,reyear";
                                    rs2 = prepareQuery(sql, regpArgs).executeQuery();
                                    rs2.first();
                                    try{regp1 = rs2.getString("regp2").trim();}
                                    catch(NullPointerException e1){}

                                }

                                rs2.close();
                            }

                            catch (SQLException e4){}
                            catch (NullPointerException e5){}


                            teaObjArray[i][0] = regrade;
                            teaObjArray[i][1] = reteacher;
                            if (reteacher == null) teaObjArray[i][1] = "";
                            teaObjArray[i][2] = regp1;

                            i++;
                        }
                        while (rs.next());
                    }
                }
                rs.close();
            }
            catch (SQLException e6){}
            catch (NullPointerException e7){}

            // Only a new model and sorter are installed on the table.
            teaModel = new MyTableModel(teaObjArray, teaColNames,"teaTable");
            teaSort = new TableSorter(teaModel);
            teaTable.setModel(teaSort);
        }

        /**
         * Reload version of loadStudents with the same query and row layout. It reads from first()
         * with a do/while and installs the model and sorter without a header listener.
         */
        private void loadStudents2()
    {
            ResultSet rs = null;
            String stlname = "";
            String stfname = "";
            String stsidno = "";
            String stgrade = "";
            String stethnic = "";
            String stgender = "";
        String sql = "select stlname,stfname,stgrade,stsidno,stethnic,stgender from stu0001 where stdistrict=?";
            sql += " and stschool=?";
            sql += " and styear=? ";
            if(!asofdateS.equals(""))
            {
              sql += " and (stedate is null or stedate <= ?) ";
              sql += "and (stldate is null or stldate > ?) ";
            }
            sql += "order by stdistrict, stschool, styear, stgrade, stlname, stfname";
            int stucount = 0;
            System.out.println(sql);
            try
            {
                String[] stuArgs = asofdateS.equals("") ? new String[] { district, school, year }
                    : new String[] { district, school, year, asofdateS, asofdateS };
                rs=prepareQuery(sql, stuArgs).executeQuery();
                rs.last();
                stucount = rs.getRow();
                stuObjArray = new Object[stucount][8];//8 columns
                rs.first();
                int i = 0;
                do
                {
                    try{ stlname = rs.getString("stlname").trim();}
                    catch (NullPointerException e){stlname = "";}
                    try{ stfname = rs.getString("stfname").trim();}
                    catch (NullPointerException e){stfname = "";}
                    try{ stgrade = rs.getString("stgrade").trim();}
                    catch (NullPointerException e){stgrade = "";}
                    try{stsidno = rs.getString("stsidno").trim();}
                    catch (NullPointerException e){stsidno = "";}
                    try{stethnic = rs.getString("stethnic").trim();}
                    catch (NullPointerException e){stethnic = "";}
                    try{stgender = rs.getString("stgender").trim();}
                    catch (NullPointerException e){stgender = "";}

                stuObjArray[i][0] = new Boolean(false);
                    stuObjArray[i][1] = stgrade;
                    stuObjArray[i][2] = stlname + ", " + stfname;
                    stuObjArray[i][3] = stethnic;
                    stuObjArray[i][4] = stgender;
                    stuObjArray[i][5] = stsidno;
                stuObjArray[i][6] = "";
                stuObjArray[i][7] = "";

                    i++;
                }
                while (rs.next());
                rs.close();
            }
            catch(SQLException e){}
            catch(NullPointerException e){}

        stuModel = new MyTableModel(stuObjArray, stuColNames,"stuTable");
        stuSort = new MyTableSorter(stuModel);
        stuTable.setModel(stuSort);
        }


    protected void unsecheduleStudent(String scsidno, String resection)
    {
        String ExecuteS="DELETE FROM schedprd WHERE  scsidno=? and scsec=?"
        + " and scdistrict=?";

      ExecuteS += " and scschool=?";

      ExecuteS += " and scyear =?";


            try {
                if (isAfterFirstDay(year, district, school)) {
                    ScheduleChangeUtility.copyRecord(PAMSFrame.getConnection(),
                            district,
                            school,
                            year,
                            scsidno,
                            resection);
                }
            } catch (Exception copytochange) {
                copytochange.printStackTrace();
        }
        try
        {
            int i = prepareQuery(ExecuteS, new String[] { scsidno, resection, district, school, year }).executeUpdate();

               System.out.println("Sched records deleted:"+i);
               System.out.println(ExecuteS+'\n');
        }
        catch (SQLException e){System.out.println("SQL error: " + ExecuteS);}

        catch (NullPointerException e8){System.out.println("NullPointer error: " + ExecuteS);}
    }

    /**
     * Removes every schedprd row of one student for the current district, school and year. When
     * isAfterFirstDay reports the first day has passed, each of the student's nonblank sections is
     * first passed to ScheduleChangeUtility.copyRecord. That must happen before the delete, while
     * the rows still exist.
     */
    protected void clearSchedule(String sidno)
    {
        ResultSet rs = null;
        String sql = "select distinct scdistrict,scschool,scyear,sccor,scsec from schedprd "
                + " WHERE  scdistrict=?";

        sql += " and scschool=?";
        sql += "  AND scyear = ?"
                + " and scsidno=?" +
                " order by scdistrict, scschool, scyear, scsec ";

        String sccor = "", scsec = "";
        try {
            rs = prepareQuery(sql, new String[] { district, school, year, sidno }).executeQuery();
            if(rs!=null)
            {
                if(rs.first())
                {
                    do
                    {
                      try {
                          sccor = rs.getString("sccor").trim();
                      } catch (NullPointerException e) {}
                      try {
                          scsec = rs.getString("scsec").trim();
                      } catch (NullPointerException e) {}
                    }
                    while(rs.next());
                }
            }
            rs.close();
        } catch (SQLException e) {
            System.out.println("SQL error: " + e.getMessage());
        } catch (NullPointerException e) {
            System.out.println("NullPointer error: " + e.getMessage());
        }

        // schoolNumberCheck may replace the school field with the schedule window's school; the
        // delete and all later queries then use it.
        schoolNumberCheck();

        String ExecuteS = "DELETE FROM schedprd WHERE  scsidno=?"
                + " and scdistrict=?";

        ExecuteS += " and scschool=?";

        ExecuteS += " and scyear =?";

            try {
                if (isAfterFirstDay(year, district, school)) {
                    // Sections are taken distinct, so a student with several period rows in one
                    // section triggers one copy.
                    String sqlS = "select distinct scsec from schedprd where scyear=? and scdistrict=? "+
                    "and scschool=? and scsidno=?";
                    PreparedStatement gPS = dlink.prepareStatement(sqlS, false);
                    gPS.setString(1, year);
                    gPS.setString(2, district);
                    gPS.setString(3, school);
                    gPS.setString(4, sidno);
                    ResultSet gRS = gPS.executeQuery();
                    if ((gRS != null) && (gRS.first())) {
                        do {
                            String sectionS = gRS.getString("scsec");
                            if (sectionS == null) {
                                sectionS = "";
                            }
                            sectionS = sectionS.trim();
                            // A blank section is skipped rather than copied.
                            if (!sectionS.equals("")) {
                                ScheduleChangeUtility.copyRecord(PAMSFrame.getConnection(),
                                        district,
                                        school,
                                        year,
                                        sidno,
                                        sectionS);
                            }
                        }
                        while (gRS.next());
                    }
                    gRS = null;
                    gPS = null;
                }
            } catch (Exception copytochange) {
                copytochange.printStackTrace();
        }

        // Delete failures are ignored; the caller goes on to insert the new rows either way.
        try {
            prepareQuery(ExecuteS, new String[] { sidno, district, school, year }).execute();
        } catch (Exception e) {}
    }
    /**
     * Adds inc to the load counts of every resource section of one teacher and grade, passing each
     * section's four semester flags to incrementSection. SchedThread passes -1 to take a moving
     * student off the previous teacher.
     */
    protected void incrementAllSections(String reteacher, String regrade, int inc)
    {
                ResultSet rs=null;
        String resemester="", resemester2="", resemester3="", resemester4 ="";
        String reperiod="", reroom="", recourse="", resection="";
        int regp1=0, regp2=0, regp3=0, regp4 =0;
        String sql =" SELECT resemester, resemester2, resemester3, resemester4,  "
                            + "reperiod, reroom, recourse, regp1, regp2, regp3, regp4, "
                            + "resection  FROM resource WHERE  redistrict=?";
        sql += " and reschool=?";
            sql += " and reyear=?"
                + " and reteacher = ? AND regrade = ?"
                + " order by redistrict, reschool, reyear, reteacher, regrade";



                                try
                                {
                                        rs = prepareQuery(sql, new String[] { district, school, year, reteacher, regrade }).executeQuery();
                                        if(rs!=null)
                                        {
                                                if(rs.first())
                                                {
                                                        do
                                                        {
                                                                try {resemester = rs.getString("resemester").trim(); }
                                                                catch (NullPointerException e) {resemester = "";}
                                                                try {resemester2 = rs.getString("resemester2").trim(); }
                                                                catch (NullPointerException e) {resemester2 = "";}
                                                                try {resemester3 = rs.getString("resemester3").trim(); }
                                                                catch (NullPointerException e) {resemester3 = "";}
                                                                try {resemester4 = rs.getString("resemester4").trim(); }
                                                                catch (NullPointerException e) {resemester4 = "";}
                                                                try {resection = rs.getString("resection").trim(); }
                                                                catch (NullPointerException e) {resection = "";}

                                                                incrementSection(resection, resemester, resemester2, resemester3, resemester4, inc);
                                                        } while(rs.next());
                                                }
                                        }
                                        rs.close();
                                }
                                catch(SQLException e) {System.out.println("SQL error: " + sql);}
                                catch(NullPointerException e) {System.out.println("NullPointer error: " + sql);}
        }

        /**
         * Builds one UPDATE that adds inc only to the counts whose flag is 'Y'. Example: flags Y,
         * N, Y, N with inc -1 give 'regp1 = regp1 + (-1), regp3 = regp3 + (-1)' for that section.
         */
        protected void incrementSection(String resection, String resemester, String resemester2, String resemester3, String resemester4, int inc)
    {

            String sql = "update resource set ";
            if(resemester.equals("Y")) sql += " regp1 = regp1 + (" + inc + "),";
                if(resemester2.equals("Y")) sql += " regp2 = regp2 + (" + inc + "),";
                if(resemester3.equals("Y")) sql += " regp3 = regp3 + (" + inc + "),";
                if(resemester4.equals("Y")) sql += " regp4 = regp4 + (" + inc + "),";

                // Drops the trailing comma left by the last assignment added above.
                sql = sql.substring(0,sql.length()-1);
                sql += " where redistrict=?";
            sql += " and reschool=?";
                sql += " and reyear=?";
                sql += " and resection=?";

               try
               {
            System.out.println(sql);
               // inc goes into the SQL text as an integer; only the row keys are bound as
               // parameters.
               prepareQuery(sql, new String[] { district, school, year, resection }).executeUpdate();
               }
               catch (SQLException e){System.out.println(e.getMessage() + '\n');}


    }
        protected void incrementLoadSection(String recourse, String section, int inc1, int inc2)
        {
            String regp = "", regp2 = "";
            String sql = "update resource set regp1=regp1 +(" + inc1 + ")" +
            ", regp2=regp2+(" + inc1 + ")" +
            ", regp3=regp3+(" + inc1 + ")" +
            ", regp4=regp4+(" + inc1 + ")" +
            " where ";
            sql += " redistrict=?";
            sql += " and reschool=?";

               sql += " and reyear=?";
               sql += " and resection=?";
               try
               {
               prepareQuery(sql, new String[] { district, school, year, section }).executeUpdate();
               }
               catch (SQLException e10){System.out.println("SQL error: " + sql);}
               catch (NullPointerException e11){System.out.println("NullPointer error: " + sql);}
        }
        /**
         * Adjusts the displayed count of the first teacher row whose name and grade match; the
         * database is not touched. Example: a row showing '10' with inc -1 becomes '9'. A count
         * that is not an integer, blank included, makes parseInt throw NumberFormatException out
         * of this method.
         */
        protected void incrementTeaCount(String reteacher, String regrade, int inc)
        {
            String name = "", gd = "";
            int currentLoad = 0;
            for (int i = 0; i < teaTable.getRowCount(); i++)
            {
                name = teaTable.getValueAt(i, 1).toString().trim();
                gd = teaTable.getValueAt(i, 0).toString().trim();
                if (name.equals(reteacher) && gd.equals(regrade))
                {
                        currentLoad = Integer.parseInt(teaTable.getValueAt(i, 2).toString());
                        String newLoad = new Integer(currentLoad+inc).toString();
                        // The value is written through teaSort at the same view row index that
                        // getValueAt read.
                        teaSort.setValueAt(newLoad, i, 2);
                        break;
            	}

            }
        }

    /**
     * Schedules one student into every resource section of the given teacher and grade. With del
     * set, it first lowers the previous teacher's displayed count and deletes the student's old
     * schedule. It then inserts one schedprd row per semester flag of each section and stores that
     * section's counts, each raised by one for its inserted row.
     */
    protected void doSelfContSchedule(String sidno, String name, String regrade, String reteacher, String prevTea, String prevGrade, boolean del)
    {
                if(del)
                {

                    //decrement the previous teacher's count when the student
                    //was already assigned to a teacher
                    if(!prevTea.equals(""))
                    {
                            System.out.println("clearing schedule for: " + sidno + "," + name);
                            incrementTeaCount(prevTea, prevGrade, -1);
                    }
                    // SchedThread always passes del as true, so the student's existing schedule
                    // rows are removed even when no earlier teacher is recorded in this session.
                    clearSchedule(sidno);

                }


                ResultSet rs=null;
        String resemester="", resemester2="", resemester3="", resemester4 ="";
        String reperiod="", reroom="", recourse="", resection="";
                int regp1=0, regp2=0, regp3=0, regp4 =0;

        // Splits the 'last, first' name at the comma; the first name keeps the space after the
        // comma at this point. A name without a comma leaves fname empty, because the exception
        // from the second nextToken is ignored.
        StringTokenizer st = new StringTokenizer(name, ",");
            String lname = "";
        String fname = "";
        try {
            lname = st.nextToken();
            fname = st.nextToken();
        }
        catch (Exception e) {}

            String tableSidno = "";
            tableSidno=sidno;
            //strip anything after '*' from the sidno and the first name

             st = new StringTokenizer(tableSidno, "*");
            String newsidno = "";
            try {
                // For example '123456*' becomes '123456'; a value without '*' is unchanged.
                sidno = st.nextToken();
            }
            catch (Exception e) {}

            st = new StringTokenizer(fname, "*");
            try {
                fname = st.nextToken();
            }
            catch (Exception e) {}

            stuCount++;


        String sql =" SELECT resemester, resemester2, resemester3, resemester4,  "
                            + "reperiod, reroom, recourse, regp1, regp2, regp3, regp4, "
                            + "resection  FROM resource WHERE  redistrict=?";
        sql += " and reschool=?";
            sql += " and reyear=?"
                + " and reteacher = ? AND regrade = ?"
                + " order by redistrict, reschool, reyear, reteacher, regrade";




            try
            {
                // With no resource rows for the teacher and grade, first() returns false, and the
                // first read in the loop throws SQLException. The method then ends with nothing
                // inserted.
                rs = prepareQuery(sql, new String[] { district, school, year, reteacher, regrade }).executeQuery();
                    rs.first();
                    do
                    {
                    try {resemester = rs.getString("resemester").trim(); }
                    catch (NullPointerException e) {resemester = "";}
                    try {resemester2 = rs.getString("resemester2").trim(); }
                    catch (NullPointerException e) {resemester2 = "";}
                    try {resemester3 = rs.getString("resemester3").trim(); }
                    catch (NullPointerException e) {resemester3 = "";}
                    try {resemester4 = rs.getString("resemester4").trim(); }
                    catch (NullPointerException e) {resemester4 = "";}
                    try {reperiod = rs.getString("reperiod").trim(); }
                    catch (NullPointerException e) {reperiod = "";}
                    try {reroom = rs.getString("reroom").trim(); }
                    catch (NullPointerException e) {reroom = "";}
                    try {recourse = rs.getString("recourse").trim(); }
                    catch (NullPointerException e) {recourse = "";}
                    try {resection = rs.getString("resection").trim(); }
                    catch (NullPointerException e) {resection = "";}
                    // getInt returns 0 for a SQL NULL, so a missing count reads as zero.
                    try { regp1=rs.getInt("regp1");}
                    catch(NullPointerException e){regp1=0;}
                    try { regp2=rs.getInt("regp2");}
                    catch(NullPointerException e){regp2=0;}
                        try { regp3=rs.getInt("regp3");}
                        catch(NullPointerException e){regp3=0;}
                        try { regp4=rs.getInt("regp4");}
                        catch(NullPointerException e){regp4=0;}

                        int regp1Increased=0;
                        int regp2Increased=0;
                        int regp3Increased=0;
                        int regp4Increased=0;

                String cocorcode = getCocorcode(recourse);
                        String restaffnum = getStaffnum(resection);
                        // Every value goes through mutil.trimData with its own limit. year, school
                        // and district here are the frame's fields, so the frame keeps the trimmed
                        // values for all later queries.
                        lname = mutil.trimData(lname, 25);
                        fname = mutil.trimData(fname, 25);
                        regrade = mutil.trimData(regrade, 2);
                        sidno = mutil.trimData(sidno, 9);
                        resection = mutil.trimData(resection, 12);
                        reroom = mutil.trimData(reroom, 6);
                        reperiod = mutil.trimData(reperiod, 2);
                        recourse = mutil.trimData(recourse, 16);
                        reteacher = mutil.trimData(reteacher, 25);
                        year = mutil.trimData(year, 4);
                        school = mutil.trimData(school, 4);
                        district = mutil.trimData(district, 6);
                        restaffnum = mutil.trimData(restaffnum, 9);
                cocorcode = mutil.trimData(cocorcode, 12);
                // All four inserts share this argument array in this order; only the literal
                // scgrdprd value differs.
                String[] insertArgs = { lname, fname, regrade, sidno, resection, reroom, reperiod, recourse,
                                        reteacher, year, school, district, restaffnum, cocorcode };



                    // One row is inserted per semester flagged 'Y'. scgrdprd is '1' to '4' for
                    // resemester to resemester4, scdow is fixed at 'MTWRF', and scscheddate takes
                    // the database's current_date. A failed insert is ignored.
                    if(resemester.equals("Y"))
                        {
                        sql = "INSERT INTO schedprd (sclname, scfsname, scgrade,  scsidno, scsec, scclsrm, "
                            + "scclsprd, sccor,  sctea, scgrdprd, scyear, scschool, scdistrict, scdow, scstaffnum, "
                            + "sccorcode,scscheddate)"
                            + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, \'1\', ?, ?, ?, \'MTWRF\', ?, ?, "
                            + "current_date)";
                            try{ prepareQuery(sql, insertArgs).execute(); }
                            catch (SQLException e){}
                            catch (NullPointerException e) {}
                            regp1Increased=1;
                        }
                    if(resemester2.equals("Y"))
                        {
                        sql = "INSERT INTO schedprd (sclname, scfsname, scgrade,  scsidno, scsec, scclsrm, "
                            + "scclsprd, sccor,  sctea, scgrdprd, scyear, scschool, scdistrict, scdow, scstaffnum, "
                            + "sccorcode,scscheddate)"
                            + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, \'2\', ?, ?, ?, \'MTWRF\', ?, ?, "
                            + "current_date)";
                            try{ prepareQuery(sql, insertArgs).execute(); }
                            catch (SQLException e){}
                            catch (NullPointerException e) {}
                            regp2Increased=1;
                        }
                    if(resemester3.equals("Y"))
                        {
                        sql = "INSERT INTO schedprd (sclname, scfsname, scgrade,  scsidno, scsec, scclsrm, "
                            + "scclsprd, sccor,  sctea, scgrdprd, scyear, scschool, scdistrict, scdow, scstaffnum, "
                            + "sccorcode,scscheddate)"
                            + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, \'3\', ?, ?, ?, \'MTWRF\', ?, ?, "
                            + "current_date)";
                            try{ prepareQuery(sql, insertArgs).execute(); }
                            catch (SQLException e){}
                            catch (NullPointerException e) {}
                            regp3Increased=1;
                        }
                    if(resemester4.equals("Y"))
                        {
                        sql = "INSERT INTO schedprd (sclname, scfsname, scgrade,  scsidno, scsec, scclsrm, "
                            + "scclsprd, sccor,  sctea, scgrdprd, scyear, scschool, scdistrict, scdow, scstaffnum, "
                            + "sccorcode,scscheddate)"
                            + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, \'4\', ?, ?, ?, \'MTWRF\', ?, ?, "
                            + "current_date)";
                            try{ prepareQuery(sql, insertArgs).execute(); }
                            catch (SQLException e){}
                            catch (NullPointerException e) {}
                            regp4Increased=1;
                        }


                    // Writes absolute counts from the values read with this section. Example:
                    // regp1 12 and regp3 5 with flags Y, N, Y, N store 13 and 6, and regp2 and
                    // regp4 are written back unchanged.
                    sql = "update resource set regp1=" + (regp1+regp1Increased) + ",regp2=" + (regp2+regp2Increased) +
                            ",regp3=" + (regp3+regp3Increased) + ",regp4=" + (regp4+regp4Increased) +
                            " where redistrict=?";
                    sql += " and reschool=?";

                    sql += " and reyear=?"
                        + " and resection=?"
                                              ;
                    try{ prepareQuery(sql, new String[] { district, school, year, resection }).executeUpdate(); }
                    catch (SQLException e){}
                    catch (NullPointerException e){}

                    // Advances the progress bar by the per-section step that SchedThread computed.
                    for(int i=0;i<increment;i++)
                    {
                    gabProgress.setValue(gabProgress.getValue()+1);
                    }
                    stuTable.repaint();


                    } while(rs.next());
                    rs.close();
            }
            catch (SQLException e){}
            catch (NullPointerException e){}
    }



    /**
     * Returns restaffnum from the first resource row with this section in the current district,
     * school and year. It returns an empty string when no row matches or the value is null.
     */
    public String getStaffnum(String resection)
    {
        ResultSet rs=null;
        String sql ="select restaffnum from resource where redistrict=?" ;

        sql += " and reschool=?";

        sql += " and reyear = ? and resection=?";
        String restaffnum="";
        try
        {
            rs = prepareQuery(sql, new String[] { district, school, year, resection }).executeQuery();
            rs.first();
            restaffnum = rs.getString("restaffnum").trim();
            rs.close();
        }
        catch (SQLException e){}
        catch (NullPointerException e){}
        return restaffnum;
    }

    /**
     * When the schedule window has hasKP set and its school number is not '700', the frame's
     * school takes that number. With scstuSched null, the NullPointerException is caught, a
     * message is printed and school is left unchanged.
     */
    public void schoolNumberCheck()
    {
        try
        {
            if (scstuSched.hasKP && !scstuSched.thisAdd.schoolNumberS.equals("700"))
            {
            school = scstuSched.thisAdd.schoolNumberS;
            }
        }
        catch(NullPointerException e)
        {
            System.out.println("scstusched == null");
        }

    }

    public int numSemesters(String cocorlocal)
    {
        String cosemesters = "";
        try {
            schoolNumberCheck();

                String qry = "select cosemesters from courses where ";
                qry += " cocorlocal=? ";
            qry += "and (codistrict is null or codistrict = \'\' or codistrict = ?) ";
                qry += "and (coschool = ? or coschool = \'700\' or coschool is null ";
                qry += "or coschool = \'\') ";
                long currtimeL=System.currentTimeMillis();
                ResultSet rs1 = prepareQuery(qry, new String[] { cocorlocal, district, school }).executeQuery();
                currtimeL=System.currentTimeMillis();
                rs1.first();
                cosemesters = rs1.getString("cosemesters");

                rs1.close();

        }
        catch (SQLException e){return 2;}
        catch (NullPointerException e1){return 2;}
        return 2;
    }

    /**
     * Looks up cocorcode for a local course number. A course row qualifies when its district is
     * this one, blank or null, and its school is this one, '700', blank or null. With several
     * matches the first row returned is used, and no match gives an empty string.
     */
    public String getCocorcode(String sccor)
    {
        ResultSet rs=null;
        String sql ="select cocorcode from courses where ";

        sql += " cocorlocal = ? ";
        sql += "and (codistrict is null or codistrict = \'\' or codistrict = ?) ";
        sql += "and (coschool = ? or coschool = \'700\' or coschool is null ";
        sql += "or coschool = \'\') ";
        String cocorcode="";
        try
        {
            rs = prepareQuery(sql, new String[] { sccor, district, school }).executeQuery();
            rs.first();
            cocorcode = rs.getString("cocorcode").trim();
            rs.close();
        }
        catch (SQLException e){}
        catch (NullPointerException e){}
        return cocorcode;
    }

    /**
     * Returns the view row whose sidno column equals stsidno exactly, or -1. Searching by sidno
     * finds the right row even after the student table has been re-sorted.
     */
    private int getRowOfStudent(String stsidno)
    {
        String tableSidno = "";
        StringTokenizer st = null;

        for (int i = 0; i < stuTable.getRowCount(); i++)
                {
                tableSidno = stuTable.getValueAt(i, 5).toString();
                if (tableSidno.equals(stsidno))
                {
                    return i;
                }
    }
    return -1;
    }
    /**
     * jbInit
     *
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        initButton.setBackground(new Color(102, 153, 153));
        helpButton.setBackground(new Color(102, 153, 153));
        setupButton.setBackground(new Color(102, 153, 153));
    unselectButton.setBackground(new Color(102, 153, 153));
    clearCountsButton.setBackground(new Color(102, 153, 153));
        quitButton.setBackground(new Color(102, 153, 153));

    border1 =
      BorderFactory.createLineBorder(SystemColor.controlText,
                                     1);
    border2 =
      BorderFactory.createLineBorder(SystemColor.controlText,
                                     1);
    titledBorder1 = new TitledBorder("");
    // This new progress bar replaces the one from the field initializer before it is added, so the
    // field and the bar on screen are the same object.
    gabProgress=new uGabProgress(3);
    this.getContentPane().setLayout(borderLayout1);
        jPanel2.setMinimumSize(new Dimension(14, 80));
        jPanel2.setPreferredSize(new Dimension(14, 80));
        jPanel2.setLayout(flowLayout1);
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setLayout(gridBagLayout1);
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setPreferredSize(new Dimension(14, 50));
        jPanel3.setLayout(gridLayout3);
        jPanel5.setBorder(BorderFactory.createEtchedBorder());
        jPanel5.setLayout(borderLayout2);
        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(borderLayout3);
        jLabel1.setBackground(Color.lightGray);
        jLabel1.setOpaque(true);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("TEACHERS");
        jLabel2.setBackground(Color.lightGray);
        jLabel2.setOpaque(true);
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("STUDENTS");
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel3.setText("Select the students you wish to schedule and then click on the teacher.");
        jPanel7.setBackground(new Color(102, 153, 153));
        jPanel7.setBorder(BorderFactory.createEtchedBorder());
        jPanel7.setPreferredSize(new Dimension(800, 40));
        jPanel6.setBackground(new Color(0, 138, 138));
        jPanel6.setPreferredSize(new Dimension(800, 30));
        jPanel6.setLayout(gridLayout2);
        gabProgress.setBackground(new Color(102, 150, 153));
        gabProgress.setTypeColor(2);
        jScrollPane1.getViewport().setBackground(new Color(200, 200, 198));
        stuScrollPane.getViewport().setBackground(new Color(200, 200, 198));
        unselectButton.setPreferredSize(new Dimension(100, 27));
        unselectButton.setText("UNSELECT ALL");
            unselectButton.setToolTipText("Unchecks all students.");
        clearCountsButton.setPreferredSize(new Dimension(100, 27));
        clearCountsButton.setText("CLEAR COUNTS");
            clearCountsButton.setToolTipText("Clears the load counts for a selected grade");
        quitButton.setText("QUIT");
        initButton.setPreferredSize(new Dimension(80, 27));
        initButton.setText("INIT COUNTS");
        helpButton.setText("HELP");
        setupButton.setText("SETUP");
        gridLayout3.setRows(3);
        jTextField2.setBorder(null);
        jTextField2.setOpaque(false);
        jTextField2.setEditable(false);
        jTextField2.setText("Note: Click on the load count to view a TEACHER schedule.  Click on a sidno to view a STUDENT schedule.");
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        // Weights 1.3 and 2.2 split extra width between the teacher and student panels. With 350
        // spare pixels, the teacher side gets about 130 and the student side about 220.
        jPanel1.add(jPanel5,
                    new GridBagConstraints(0, 0, 1, 1, 1.3, 1.0
          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                           new Insets(0, 0, 0, 1), 0, 0));
        jPanel5.add(jLabel1, BorderLayout.NORTH);
        jPanel5.add(jScrollPane1, BorderLayout.CENTER);

        jScrollPane1.getViewport().add(teaTable, null);
        jPanel1.add(jPanel4,
                    new GridBagConstraints(1, 0, 1, 1, 2.2, 1.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                           new Insets(0, 4, 0, 1), 0, 0));
        jPanel4.add(jLabel2, BorderLayout.NORTH);
        jPanel4.add(stuScrollPane, BorderLayout.WEST);
        stuScrollPane.getViewport().add(stuTable, null);
        this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jPanel6, null);
        jPanel6.add(gabProgress, null);
        jPanel2.add(jPanel7, null);
        jPanel7.add(setupButton, null);
            jPanel7.add(unselectButton, null);
            jPanel7.add(clearCountsButton, null);
        jPanel7.add(initButton, null);
        jPanel7.add(helpButton, null);
            jPanel7.add(quitButton, null);
        this.getContentPane().add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jLabel3, null);
        jPanel3.add(jTextField2, null);

        Container c = getContentPane();
        c.setBackground(brightpanelbg);

        jPanel1.setBackground(scSelfCont.brightpanelbg);
        jPanel2.setBackground(new Color(0, 138, 138));

        jPanel3.setBackground(new Color(102, 153, 153));
        stuTable.setBackground(new Color(204, 255, 204));
        stuTable.setSelectionBackground(lightpanelbg);
        stuTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        teaTable.setBackground(new Color(204, 255, 204));
        teaTable.setSelectionBackground(lightpanelbg);

        // The title is set before any data loads; the setup button sets it again using the VERSION
        // constant.
        this.setTitle("Self Contained Scheduling  School: " + school +
         "  Year: " + year + "                     Program: scSelfCont.java  " + getVersion());



        // Closing the window only disposes this frame.
        this.addWindowListener(new WindowAdapter()
      {
           public void windowClosing(WindowEvent we)
           {
               dispose();
           }
    });







    // Handles clicks on the student table. Clicks on any column except 0 and 5 flip the row's
    // check box, column 0 is left to its cell editor, and column 5 opens that student's schedule.
    stuTable.addMouseListener(new MouseAdapter()
    {// for student table

            public void mouseReleased(MouseEvent e)
            {
                if(!permitS.equals("RW"))
                {
                 JOptionPane.showMessageDialog(pams.sched.scSelfCont.this,
                       "Your security level does NOT allow you to change information.",
                       "SECURITY LEVEL WARNING",
                       JOptionPane.INFORMATION_MESSAGE);
                 return;
                }
                int row=stuTable.getSelectedRow();
                int col=stuTable.getSelectedColumn();
                // The Boolean cast relies on loadStudents placing a Boolean in column 0 of every
                // row.
                boolean oldValue = ((Boolean) stuSort.getValueAt(row,0)).booleanValue();
                if(col!=5&&col!=0)
                {
                    stuSort.setValueAt(new Boolean(!oldValue),row,0);
                    // A whole-table change event makes the table redraw the flipped check box.
                    stuTable.tableChanged(new TableModelEvent(stuSort));
                    stuTable.repaint();
                }
                int recnum=0;
            String sidno = stuTable.getValueAt(row,5).toString();
                if(col==5)
                {
                    setCursor(new Cursor(WAIT_CURSOR));
                    ResultSet rs=null;
                    // Looks up recnum, name and grade for the clicked sidno. If no row is found,
                    // recnum stays 0 and DoRoster2 is still called with it.
                    String sql = "select recnum, stlname, stfname, stgrade from stu0001 where  stdistrict=?";
                    sql += " and stschool =?";
                    sql +=" and styear= ?" +
                    " and stsidno=?";




                    String tnameS="", tlnameS="", tfnameS="", tgdS="";
                        try
                        {
                            rs = prepareQuery(sql, new String[] { district, school, year, sidno }).executeQuery();
                            rs.first();
                            recnum = rs.getInt("recnum");

                            //build the student name and grade passed to the schedule display

                            try
                            {
                                tlnameS=rs.getString("stlname");
                                tfnameS=rs.getString("stfname");
                            if(tlnameS==null) tlnameS="";
                            tlnameS=tlnameS.trim();
                                if(tfnameS==null) tfnameS="";
                                tfnameS=tfnameS.trim();
                                //use only the last name when there is no first name
                                if(!tfnameS.equals("")) tnameS=tlnameS + ", " + tfnameS;
                                else tnameS=tlnameS;
                            }
                            catch(Exception buildstunameerr)
                            {
                                System.out.println("in scSelfCont.java, exception buildstunameerr is:  " + buildstunameerr.toString());
                                buildstunameerr.printStackTrace();
                            }

                            try
                            {
                                tgdS=rs.getString("stgrade");
                            if(tgdS==null) tgdS="";
                            tgdS=tgdS.trim();
                                // A one-character grade is padded to two: '7' becomes '07'.
                                if(!tgdS.equals("") && tgdS.length()<2) tgdS="0" + tgdS;
                            }
                            catch(Exception getstugderr)
                            {
                                System.out.println("in scSelfCont.java, exception getstugderr is:  " + getstugderr.toString());
                                getstugderr.printStackTrace();
                            }

                            rs.close();
                        }
                        catch (SQLException e1){}
                        catch (NullPointerException e1){}

                            // A new schedule window is created only when none exists or one of its
                            // four schedule tables is missing. Otherwise the existing window is
                            // reused and brought to the front.
                            if(scstuSched==null ||
                            scstuSched.schedTable1==null ||
                               scstuSched.schedTable2==null ||
                               scstuSched.schedTable3==null ||
                               scstuSched.schedTable4==null
                            )
                            {
                                try
                                {

                                    scstuSched=new scStuSchedule(master, sidno, tnameS, tgdS,
                                        year,
                                        school,
                                        district,
                                true);
                                }
                                catch(Exception callnewschederr)
                                {
                                    System.out.println("in scSelfCont.java, exception callnewschederr is:  " + callnewschederr.toString());
                                    callnewschederr.printStackTrace();
                                    JOptionPane.showMessageDialog(null,
                                                                  "Problem displaying the student schedule.\n\nERROR:\n\n" + callnewschederr.toString(),
                                                                  "Schedule Maintenance Display Error",
                                                                  JOptionPane.INFORMATION_MESSAGE);
                                }

            }

                        scstuSched.DoRoster2(recnum);


                        setCursor(new Cursor(DEFAULT_CURSOR));
                        scstuSched.toFront();
        }
            }
    });

    // Clears every check box through the sorter; the red row colours and the assignment columns
    // stay.
    unselectButton.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            for(int i=0;i<stuTable.getRowCount();i++)
            stuSort.setValueAt(new Boolean(false),i,0);

            stuTable.repaint();
        }

    });

    // Only 'RW' users can open the clear-counts dialog.
    clearCountsButton.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            if(!permitS.equals("RW"))
            {
             JOptionPane.showMessageDialog(pams.sched.scSelfCont.this,
                   "Your security level does NOT allow you to change information.",
                   "SECURITY LEVEL WARNING",
                   JOptionPane.INFORMATION_MESSAGE);
             return;
            }
            ClearCountDialog c = new ClearCountDialog();
            c.setVisible(true);
        }

    });

    helpButton.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent e)
        {
            new ApplicationHelpScreen("helpscSelfCont");
        }

    });

    // Repeats the first constructor's setup box. Unless the user cancels, it reloads both tables
    // for the new district, school, year and as-of date through init2.
    setupButton.addActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent clearctrs)
        {

            String Permit="";
            Object[] info = { district, school, year, Permit, thisadd, new Boolean(false) };
            if(scUtility.checkSecurity(master,
                    "Schedule",
                    "Self Contained Scheduling",
                    true,
                    info)==false) return;//if the security check fails do nothing.


            Vector options = new Vector();
            options.addElement( new Object[] { "As Of Date", "TEXT", new Float(.15),"Select student active 'as of' date" });
            scSetupBox s = new scSetupBox(pams.sched.scSelfCont.this, master, "Setup",info, 0, options,400,"selfcont");
            try { s.year=year; s.yearComboBox.setSelectedItem(year); }
            catch (Exception setdefyr) { setdefyr.printStackTrace(); }




            refreshdistcombos(s);
            refreshschcombos(s);




            try { s.yearComboBox.removeActionListener(s); }
            catch (Exception ract) { ract.printStackTrace(); }

            try { s.districtComboBox.removeActionListener(s); }
            catch (Exception ract) { ract.printStackTrace(); }



            // These inline listeners replace the box's own. The year listener refills both combos;
            // the district listener refills only the schools.
            s.yearComboBox.addActionListener( new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        year=s.yearComboBox.getSelectedItem().toString();
                        if(year==null) year="";
                        year=year.trim();
                        if(year.equals("")) { new showDialog(s.getContentPane(),
                                "You MUST select a valid year",
                                true);
                        return; }
                        //the district listener ignores events while the combos are refilled
                        settingYrBool=true;

                        refreshdistcombos(s);
                        refreshschcombos(s);
                        settingYrBool=false;

                    } catch (Exception getnewyrex) { getnewyrex.printStackTrace(); }


                }
            });



            s.districtComboBox.addActionListener( new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        if(settingYrBool) return;//ignore events fired while the year is being changed

                        // The district field changes as soon as a selection is made, before the
                        // box closes.
                        district=s.districtComboBox.getSelectedItem().toString();
                        if(district==null) district="";
                        district=district.trim();
                        if(district.equals("")) { new showDialog(s.getContentPane(),
                                "You MUST select a valid district number",
                                true);
                        return; }
                        refreshschcombos(s);
                    } catch (Exception getnewyrex) { getnewyrex.printStackTrace(); }


                }
            });




            if(asofdateS==null) asofdateS="";
            asofdateS=asofdateS.trim();
            if(asofdateS.equals(""))
            {
                SimpleDateFormat dateform = new SimpleDateFormat();
                String dateformat = "MM/dd/yyyy";
                GregorianCalendar realDate =new GregorianCalendar();
                dateform.applyPattern(dateformat);
                asofdateS=dateform.format(realDate.getTime());
                        if(asofdateS==null) asofdateS="";
                        asofdateS=asofdateS.trim();
            }
            mfieldT=  (miscTextField)s.components.elementAt(0);
            try { mfieldT.setText(asofdateS); }
            catch (Exception dateerr) { dateerr.printStackTrace(); }


            s.setModal(true);
            s.setSize(400,200);
            s.setLocation(200,200);
            s.setModal(true);
            s.setVisible(true);



            // Cancel here closes the whole frame, not just the box.
            if (s.cancelFromSetup)
            {
                try
                {
                    setVisible(false);
                    dispose();
                    return;
                }
                catch (Exception cancelprog) { cancelprog.printStackTrace(); }
            }

            // Red marks from earlier scheduling are reset to white before the reload.
            for (int j=0;j<stuTable.getRowCount();j++)
            {
                stuTable.setRowToColor(j,Color.white);
            }


            //set the vars after the user selects from the setup
            district=s.district;
            school=s.school;
            year=s.year;


            //set the as of date
            asofdateS=s.values.elementAt(0).toString();
            if(asofdateS==null) asofdateS="";
            asofdateS=asofdateS.trim();


            System.out.println();
              System.out.println("'asofdateS' is:  " + asofdateS);



            setTitle("Self Contained Scheduling  School: " + school +
             "  Year: " + year + "                     Program: scSelfCont.java v" + VERSION);
            // init2 does not run jbInit again, so no handler is registered twice.
            pams.sched.scSelfCont.this.init2(master, null, district, school, year);

        }
    });

        initButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if(!permitS.equals("RW"))
                {
                 JOptionPane.showMessageDialog(pams.sched.scSelfCont.this,
                       "Your security level does NOT allow you to change information.",
                       "SECURITY LEVEL WARNING",
                       JOptionPane.INFORMATION_MESSAGE);
                 return;
                }
                // Count initialization is handed to scInitCounts with the current year, school and
                // district; the teacher table is not reloaded here.
                new scInitCounts(master, null, new JDialog(), year, school, district);
            }
        });
        quitButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                dispose();
                return;
            }
        });

    }

    /**
     * Sets renderers, column colours and preferred widths. It must run after the loaders, because
     * it reads columns from the installed models, up to index 7 for students and 2 for teachers.
     */
    private void initColumns()
    {
       this.teaTable.initDefaultRenderers();
       this.stuTable.initDefaultRenderers();

       stuTable.setColumnRender(0,1);


       // Row selection is off for the student table; the check box column marks which students
       // will be scheduled.
       this.stuTable.setRowSelectionAllowed(false);
       this.stuTable.setColToColor(1,yellowColor);
       this.stuTable.setColToColor(0,Color.lightGray);
       this.stuTable.setColToColor(2,Color.white);
           this.stuTable.setColToColor(6,lightpanelbg);
           this.stuTable.setColToColor(3,Color.white);
           this.stuTable.setColToColor(7, Color.white);
       this.teaTable.setColToColor(0,yellowColor);
       this.teaTable.setColToColor(1,Color.white);
       this.teaTable.setColToColor(2,lightpanelbg);
           this.teaTable.setColToColor(3,panelbg);
       TableColumnModel tcm = this.stuTable.getColumnModel();
        TableColumn tc = tcm.getColumn(0);
        tc.setPreferredWidth(40);
        tc = tcm.getColumn(1);
        tc.setPreferredWidth(40);
        tc = tcm.getColumn(2);
        tc.setPreferredWidth(220);
        tc = tcm.getColumn(3);
        tc.setPreferredWidth(20);
        tc = tcm.getColumn(4);
        tc.setPreferredWidth(20);
        tc = tcm.getColumn(6);
        tc.setPreferredWidth(90);
        tc = tcm.getColumn(7);
        tc.setPreferredWidth(20);

        tcm = this.teaTable.getColumnModel();
        tc = tcm.getColumn(0);
        tc.setPreferredWidth(25);
        tc = tcm.getColumn(1);
        tc.setPreferredWidth(200);
        tc = tcm.getColumn(2);
        tc.setPreferredWidth(25);
    }



/**
 * Table model over a two-dimensional array shared with the frame. The row count comes from the
 * array length and the column count from the headings.
 */
class MyTableModel extends AbstractTableModel
{
    Object[][] data;
    Object[] headings;
    String name = "";
    public MyTableModel(Object[][] data,Object[] headings,String name)
    {
        this.data = data;
        this.headings = headings;
        this.name = name;
    }
    public void setValueAt(Object value,int row,int col)
    {
        // Writes straight into the shared array without firing a change event; callers repaint or
        // signal the table themselves.
        data[row][col] = value;
    }
    public int getColumnCount()
    {
        return headings.length;
    }
    public int getRowCount()
    {
        return data.length;
    }
    public String getColumnName(int col)
    {
        return headings[col].toString();
    }
    public Object getValueAt(int row, int col)
    {
        return data[row][col];
    }
    public Class getColumnClass(int c)
    {
        // The class of the value in row 0 decides each column's renderer, so the Boolean in column
        // 0 shows as a check box.
        return getValueAt(0,c).getClass();
    }
    public boolean isCellEditable(int row, int col)
    {
        // Only column 0 of a model not named 'teaTable' is editable, which leaves the student
        // check box as the one editable cell.
        if(col==0&&(!name.equals("teaTable"))) return true;
        return false;
    }
}


    /**
     * Dialog that zeroes regp1 to regp4 in resource for one grade, or for all grades, within the
     * current district, school and year. It then shows '0' for the matching teacher rows.
     */
    class ClearCountDialog extends JDialog
    {
        PAMSLabel topLabel = new PAMSLabel("Please select a grade to clear.");
        JComboBox gradeCB = new JComboBox();
        UIButton clearButton = new UIButton("CLEAR", "Clears load counts for selected grade:");
        UIButton cancelButton = new UIButton("CANCEL","Cancels clearing operation.");
        boolean error=false;
        public ClearCountDialog()
        {
            Container c = getContentPane();
            this.setTitle("Clear Counts Dialog");
            c.setLayout(new FlowLayout());
            c.setBackground(panelbg);
            clearButton.setBackground(panelbg);
            cancelButton.setBackground(panelbg);

            gradeCB.addItem("ALL");
            gradeCB.addItem("-1");
            gradeCB.addItem("00");
            gradeCB.addItem("01");
            gradeCB.addItem("02");
            gradeCB.addItem("03");
            gradeCB.addItem("04");
            gradeCB.addItem("05");
            gradeCB.addItem("06");
            gradeCB.addItem("07");
            gradeCB.addItem("08");
            gradeCB.addItem("09");
            gradeCB.addItem("10");
            gradeCB.addItem("11");
            gradeCB.addItem("12");
            gradeCB.setPreferredSize(new Dimension(100,30));


            c.add(topLabel, null);
            c.add(gradeCB, null);
            gradeCB.setBounds(20,20,20,20);
            c.add(clearButton, null);
            c.add(cancelButton,null);
            this.resize(300,150);


            clearButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    String grade="";
                    boolean clearAll=false;
                    // 'ALL' drops the grade condition. A one-character selection gets a leading
                    // zero, for example '5' becomes '05'.
                    if(gradeCB.getSelectedItem().toString().trim().equals("ALL")) clearAll=true;
                    else if(gradeCB.getSelectedItem().toString().trim().length()==1) grade = "0" + gradeCB.getSelectedItem().toString().trim();
                    else grade = gradeCB.getSelectedItem().toString().trim();
                    String sql = "update resource set regp1=0,regp2=0,regp3=0,regp4=0 where redistrict=?";
                    sql +=" and reschool=?";

                    sql +=" and reyear=?";
                    if(!clearAll) sql += " and regrade=?";
                    String[] countArgs = clearAll ? new String[] { district, school, year }
                        : new String[] { district, school, year, grade };

                    try{ prepareQuery(sql, countArgs).executeUpdate(); }
                    catch (SQLException e1){error=true;}
                    catch (NullPointerException e1){error=true;}
                    String count = "";
                    String grd = "";
                    for(int i=0;i<teaTable.getRowCount();i++)
                    {
                        count = (String)teaSort.getValueAt(i,2);
                        grd = (String)teaSort.getValueAt(i,0);
                        // Rows are compared by the exact grade text in column 0, so only rows
                        // showing that same text, such as '05', are reset.
                        if(clearAll) teaSort.setValueAt("0",i,2);
                        else if(grade.equals(grd)) teaSort.setValueAt("0",i,2);
                    }
                    teaTable.repaint();
                    // Success is reported only when the update raised no exception; the dialog
                    // closes either way.
                    if(!error) JOptionPane.showMessageDialog(ClearCountDialog.this,
                                                "Counts successfully cleared.",
                                                "Success",
                                                JOptionPane.INFORMATION_MESSAGE);

                    dispose();
                }
            });
            cancelButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    dispose();
                }
            });
        }
    }

    /**
     * Runnable started by a click on a teacher row. It collects the checked students, asks for
     * confirmation, and schedules each one to the selected teacher and grade through
     * doSelfContSchedule. It drives the progress bar while it works and updates the teacher's
     * displayed count at the end.
     */
    class SchedThread implements Runnable
    {
        private scSelfCont scselfCont=null;
        public SchedThread(scSelfCont s)
        {
            scselfCont=s;
        }
        /**
         * True when dividend is a nonzero exact multiple of divisor, found by comparing integer
         * and floating division. Example: 6 and 3 give 2 and 2.0, so true; 7 and 3 give 2 and
         * 2.333, so false.
         */
        public boolean isMultipleOf(int divisor,int dividend)
        {
            if(dividend==0) return false;
            return dividend/divisor==(float) dividend/divisor;
        }
        public void run()
        {
            try
            {
                Boolean checked = new Boolean(false);
                // The teacher row comes from the table's selection at the moment the thread runs.
                int row = scselfCont.teaTable.getSelectedRow();
                String regrade = scselfCont.teaTable.getValueAt(row,0).toString().trim();//grade
                String reteacher = scselfCont.teaTable.getValueAt(row,1).toString().trim();//teacher name
                String count = scselfCont.teaTable.getValueAt(row,2).toString().trim();//count
                Vector nSidno = new Vector(5,1);
                Vector nName = new Vector(5,1);
                String grade = "";

                int stucount=0;
                for(int i=0;i<scselfCont.stuTable.getRowCount();i++)
                {
            	    checked = (Boolean)scselfCont.stuTable.getValueAt(i,0);
            	    if(checked)
            	    {
                        // Columns 6 and 7 hold the teacher and grade this student was given
                        // earlier in this session, or empty text if none.
                        String prevTea=scselfCont.stuTable.getValueAt(i, 6).toString().trim();
                        String prevGrade=scselfCont.stuTable.getValueAt(i, 7).toString().trim();

                        stucount++;

                        for (int j = 0; j < scselfCont.teaTable.getRowCount();
                             j++)
                        {
                            String tea = (String)scselfCont.teaTable.getValueAt(j,
                                1);
                            tea = (tea == null) ? "" : tea.trim();
                            System.out.println(j + "prev: "+ prevTea + "  new: " + tea);
                            if (tea.equals(prevTea))
                            {
                                grade = scselfCont.teaTable.getValueAt(j, 0).
                                        toString();
                                break;
                            }
                        }

                        // The previous teacher's sections are decremented for the grade the
                        // student held, whatever grade the student moves to.
                        if (!prevTea.equals(""))
                        {
                            incrementAllSections(prevTea, prevGrade, -1);
                        }
                        String sidno = scselfCont.stuTable.getValueAt(i,5).toString().trim();
                        String name = scselfCont.stuTable.getValueAt(i,2).toString().trim();//name is selected by user
                        nSidno.addElement(sidno);
                        nName.addElement(name);
                                }
                }
            // Names are joined with ' and ', with a line break after the names at index 3, 6, 9
            // and so on. Five names A to E give 'A and B and C and D', a break, then ' and E'.
            String msg =" Schedule students:\n";
            for(int i=0;i<nName.size();i++)
            {
                if(i>0) msg +=" and ";
                msg +=nName.elementAt(i).toString();
                if(isMultipleOf(3,i)) msg +='\n';
            }
            msg +="\nfor teacher:\n" + reteacher +  ", grade:" + regrade + "?";
            int r = JOptionPane.showConfirmDialog(scselfCont,
                                                  msg,
                                                  "Confirm",
                                                  JOptionPane.OK_CANCEL_OPTION);
            // Only the Cancel button stops here. Closing the dialog returns CLOSED_OPTION, and
            // scheduling continues.
            if(r==JOptionPane.CANCEL_OPTION)
            {
                scselfCont.setCursor(new Cursor(DEFAULT_CURSOR));
                return;
            }
            scselfCont.nStudents=nSidno.size();

            ResultSet rs=null;
            // Counts the resource rows of the teacher and grade to size the progress steps. On
            // failure, nCourses keeps its earlier value.
            String sql =" SELECT count(*)  FROM resource WHERE  redistrict=?";
        sql += " and reschool=?";
            sql += " and reyear=?"
                + " and reteacher = ? AND regrade = ?";

            try
            {
                rs = prepareQuery(sql, new String[] { scselfCont.district, scselfCont.school, scselfCont.year,
                                                      reteacher, regrade }).executeQuery();
                rs.first();
                scselfCont.nCourses=rs.getInt("count");
                rs.close();
            }
            catch (SQLException e){}
            catch (NullPointerException e){}

            scselfCont.gabProgress.setValue(0);
            scselfCont.gabProgress.setMaximum(1000);
            scselfCont.gabProgress.setStringPainted(false);
            scselfCont.gabProgress.doDivide=true;
            scselfCont.gabProgress.divisor = 10;
            try
            {
                // Progress runs to 1000. Example: 4 students and 5 sections give 1000/20 = 50 per
                // section. A zero product throws ArithmeticException, and the step falls back to
                // 10.
                scselfCont.increment = 1000/(scselfCont.nStudents*scselfCont.nCourses);
            }
            catch(Exception e)
            {
                scselfCont.increment = 10;
            }


        err=0;
            for(int i=0;i<nSidno.size();i++)
            {
                String sidno = nSidno.elementAt(i).toString();
                // The student's row is found again by sidno, because a header click can reorder
                // the view while this thread runs.
                int row1 = scselfCont.getRowOfStudent(sidno);

                String name = nName.elementAt(i).toString();//name is in "last, first" format

                String prevTea=scselfCont.stuTable.getValueAt(row1, 6).toString();
                String prevGrade=scselfCont.stuTable.getValueAt(row1, 7).toString();
                // The previous teacher's database counts were lowered in the first pass. Here
                // doSelfContSchedule lowers the displayed count, removes the old schedule and
                // inserts the new rows.
                scselfCont.doSelfContSchedule(sidno,name,regrade,reteacher,prevTea,prevGrade,true);

                        if(row1!=-1)
                        {
                            // The scheduled row turns red, and columns 6 and 7 record the new
                            // teacher and grade so the next run knows the student's previous
                            // assignment.
                            scselfCont.stuTable.setRowToColor(row1,Color.red);

                            scselfCont.stuTable.setValueAt(reteacher,row1,6);
                            scselfCont.stuTable.setValueAt(regrade,row1,7);
                        }
                }
            if(err>0)
            {
                msg = "Did not schedule " + err + " checked student(s) because of" +
                    " being already scheduled.";
            JOptionPane.showMessageDialog(scselfCont,msg,"Error",JOptionPane.INFORMATION_MESSAGE);
            }

            // Fills the bar to 1000, because integer division leaves a remainder. With 3 students
            // and 7 sections, steps of 47 reach only 987.
            for (int i=scselfCont.gabProgress.getValue();i < 1000;i++ )
            {
                scselfCont.gabProgress.setValue(scselfCont.gabProgress.getValue() + 1);
            }


            String tmpCnt="";
            // The count is read after the loop, so it already includes decreases made by
            // incrementTeaCount. Example: a row showing 10, with one student moved from this same
            // teacher, drops to 9 and ends at 9 + 1 = 10.
            try{tmpCnt = scselfCont.teaTable.getValueAt(scselfCont.selectedRow,2).toString();}
            catch(NullPointerException e) {tmpCnt = "0";}
            if(tmpCnt==null) tmpCnt="";
            if(tmpCnt.equals("")) tmpCnt = "0";
            tmpCnt=tmpCnt.trim();
            int iCnt = (Integer.parseInt(tmpCnt)+scselfCont.nStudents);
            String newCnt = ""+(iCnt-err);


            int tcntI=0;
            try
            {
                if(newCnt==null) newCnt="";
                newCnt=newCnt.trim();
                if(newCnt.equals("")) newCnt="0";
            tcntI=Functions.atoi(newCnt);

                // A negative result is shown as '0'.
                if(tcntI < 0) newCnt = "0";

            }
            catch(Exception testnegcnt)
            {
                System.out.println("in scSelfCont.java, exception 'testnegcnt' is:  " + testnegcnt.toString());
            }


            scselfCont.teaSort.setValueAt(newCnt,scselfCont.selectedRow,2);
            scselfCont.teaTable.repaint();
            scselfCont.stuCount=0;
            scselfCont.gabProgress.doDivide=false;
            scselfCont.setCursor(new Cursor(DEFAULT_CURSOR));
            JOptionPane.showMessageDialog(scselfCont,
                                          "Scheduling Complete.");
            // The bar goes back to zero after the completion message is dismissed.
            scselfCont.gabProgress.setValue(0);
            }catch(NullPointerException npe){ System.out.println("exception in thread is:  " + npe); }
        }
    }

    /**
     * Sorter for the student table whose header click keeps the red scheduled-row colours on the
     * same students when the rows move.
     */
    class MyTableSorter extends TableSorter
    {
        Vector rows=new Vector();
        public MyTableSorter(TableModel model)
        {
            super(model);
        }
        public MyTableSorter(TableModel model, miscTeaGrid m)
        {
            super(model,m);
        }
        public void addMouseListenerToHeaderInTable(PAMSTable table)
   {
      TableSorter sorter = this;
      JTable tableView   = table;
      tableView.setColumnSelectionAllowed(false);
      MouseAdapter listMouseListener = new MouseAdapter()
    {
        public void mouseClicked(MouseEvent e)
        {
                    // Saves the sidnos of the coloured rows, clears the colour list, sorts, and
                    // then colours the rows holding those sidnos again. Colours are stored by view
                    // row, so without this step they would stay on the old positions.
                    rows=new Vector();
                    getSidnoOfColoredRows();
                    stuTable.vec=new Vector();

                    if (!editing)
                    {
       	              TableColumnModel  columnModel = tableView.getColumnModel();
       	              int               viewColumn  = columnModel.getColumnIndexAtX(e.getX());
       	              int               column      = tableView.convertColumnIndexToModel(viewColumn);
                            GlobalColumn = viewColumn;

                          if((e.getClickCount() == 1) && (column != -1))
                          {
               	            // A plain click sorts ascending, a shift-click descending.
               	            int shiftPressed = e.getModifiers() & InputEvent.SHIFT_MASK;
               	            boolean ascending = (shiftPressed == 0);
               	            sorter.sortByColumn(column, ascending);
                          }
                    }
                    resetColoredRowsBySidno();
        }
    };
      JTableHeader th = tableView.getTableHeader();
      th.addMouseListener(listMouseListener);
   }
   /**
    * Reads the sidno in column 5 of each row recorded in stuTable.vec.
    */
   private void getSidnoOfColoredRows()
   {
            int row=-1;
            for(int i=0;i<stuTable.vec.size();i++)
            {
                row=((PAMSTable.ColorRowPair)stuTable.vec.elementAt(i)).row;
                String sidno = stuTable.getValueAt(row,5).toString();
                rows.add(sidno);
            }
    }
   /**
    * For each saved sidno, the first row holding that sidno is coloured red.
    */
   private void resetColoredRowsBySidno()
   {
            for(int i=0;i<rows.size();i++)
            {
                String sidno = rows.elementAt(i).toString();
                for(int j=0;j<stuTable.getRowCount();j++)
                {
                    String sidno1 = stuTable.getValueAt(j,5).toString();
                    if(sidno.equals(sidno1))
                    {
                        stuTable.setRowToColor(j,Color.red);
                        break;
                    }
                }
            }
    }

    }


    /**
     * Returns false only when today's date is before the first clstart found for the year,
     * district and school. A missing date or any failure leaves the default of true, in which case
     * clearSchedule copies records before deleting them.
     */
    boolean isAfterFirstDay(String inyrS, String indistS, String inschS)
    {
     boolean isAfterBool=true;
     try
     {

     if(inyrS==null) inyrS="";
     inyrS=inyrS.trim();

       if(indistS==null) indistS="";
       indistS=indistS.trim();

       if(inschS==null) inschS="";
       inschS=inschS.trim();



     //this block gets the current system date
     String tcurrDateS = "";
         try
         {
             Calendar cal = Calendar.getInstance(TimeZone.getDefault());
             // Today's date is always formatted MM/dd/yyyy.
             SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
             sdf.setTimeZone(TimeZone.getDefault());
             tcurrDateS = sdf.format(cal.getTime());
         }
         catch (Exception getcurdateerr)
         {
             getcurdateerr.printStackTrace();
         System.out.println("exception getcurdateerr is:  " + getcurdateerr);
         System.out.println("was trying to get current system date in method 'isAfterFirstDay'");
         }
         if(tcurrDateS==null) tcurrDateS="";
         tcurrDateS=tcurrDateS.trim();



     //begin - this block gets the first day of school and compares the first day of
         //school to the current system date


     PreparedStatement calPS=null;
         ResultSet calRS=null;
         boolean calFoundB=false;
         try
         {




             // Accepts a calendar row with cltype '10' whose school is this one, '700', blank or
             // null; only the first row returned is used.
             String calqS = "SELECT distinct clstart," +
       "clschool " +
       "from calendar where clyear = ? and cldistrict = ? and " +
       "(clschool = ? or clschool = '700' or clschool is null or clschool = '') and cltype = '10' ";
             calPS = dlink.prepareStatement(calqS, false);

         calPS.setString(1,inyrS);
         calPS.setString(2,indistS);
         calPS.setString(3,inschS);
         calRS = calPS.executeQuery();


         }
         catch (Exception getcalfday)
         {
         System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getcalfday is:  " + getcalfday.getMessage());
         }

     String calsdateS = "";
     try
         {
         if (calRS != null && calRS.first())
         {
             calsdateS = calRS.getString("clstart");
         if(calsdateS==null) calsdateS="";
         calsdateS=calsdateS.trim();

             String calschS= calRS.getString("clschool");
         if(calschS==null) calschS="";
         calschS=calschS.trim();

         }
         }
     catch(Exception getsdate)
     {
         System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getsdate is:  " + getsdate);
     }
         try
         {
         // If the query failed, calRS is null, and the exception from close is ignored.
         calRS.close();
             calRS=null;
         }
         catch(Exception closecalRS) { }

     //end of getting begin day from calendar table



     if(!(calsdateS.equals("")) &&
            !tcurrDateS.equals(""))
     {
         //begin - compare begin of schedule period to
         //current system date


         GregorianCalendar startC=null, currdateC=null;

         try
                 {

             // Each date is parsed first from positions 0-4, 5-7 and 8 onward as year, month and
             // day. If that fails, positions 6 onward, 0-2 and 3-5 are used for MM/dd/yyyy.
             // Today's date always has the second form, so the fallback reads it. Months are
             // reduced by one because GregorianCalendar counts them from zero.
             currdateC= new GregorianCalendar(Integer.parseInt(tcurrDateS.trim().substring(0,4)),
                   Integer.parseInt(tcurrDateS.trim().substring(5,7))-1,
                   Integer.parseInt(tcurrDateS.trim().substring(8)));
         }
                 catch (Exception createStartcalEx)
                 {
                 try
                         {

                     currdateC= new GregorianCalendar(Integer.parseInt(tcurrDateS.trim().substring(6)),
                           Integer.parseInt(tcurrDateS.trim().substring(0,2))-1,
                           Integer.parseInt(tcurrDateS.trim().substring(3,5)));
                 }
                 catch (Exception createcurrdate)
                 {
                                 System.out.println("isAfterFirstDay, exception createcurrdate is:  " + createcurrdate);
                 }
             }


         try
                 {

             startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(0,4)),
                   Integer.parseInt(calsdateS.trim().substring(5,7))-1,
                   Integer.parseInt(calsdateS.trim().substring(8)));
         }
                 catch (Exception createStartcalEx)
                 {
                 try
                         {

                     startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(6)),
                           Integer.parseInt(calsdateS.trim().substring(0,2))-1,
                           Integer.parseInt(calsdateS.trim().substring(3,5)));

                 }
                 catch (Exception createStartcalEx2)
                 {
                                 System.out.println("isAfterFirstDay, exception createStartcalEx2 is:  " + createStartcalEx2);
                 }
             }




         // If today's date could not be parsed, the null calendar throws here, and the outer catch
         // keeps the result true.
         if(currdateC.before(startC))  isAfterBool=false;


         //end of comparing begin of schedule period to current
         //system date

     }








     }
         catch(Exception afterfirst)
         {
             afterfirst.printStackTrace();
         }




         return isAfterBool;


    }

    /**
     * Refills the setup box's district combo from getDists for the selected year. It selects the
     * current district, or origDistrictS when that is blank, and reads the selection back into the
     * district field.
     */
    void refreshdistcombos(scSetupBox setupbox)
    {
        try
        {
            Vector distsV=getDists(setupbox);
            if(distsV==null) distsV=new Vector(1, 1);
            if(setupbox.districtComboBox!=null)
            {
                try { setupbox.districtComboBox.getCombo().removeAllItems(); }
                catch (Exception clearoldboxlist) { System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString()); }
            }

            String distnoS="";
            int tI=0;
            for(tI=0;tI<distsV.size();tI++)
            {
                distnoS=distsV.elementAt(tI).toString();
                if(distnoS==null) distnoS="";
                distnoS=distnoS.trim();
                if(distnoS.equals("")) continue;
                if(hasKP)
                {
                    if(!origDistrictS.equals("900"))
                    {
                        setupbox.districtComboBox.addItem(distnoS);
                    }
                    else
                    {
                        setupbox.districtComboBox.addItem(distnoS);
                    }
                }
                else { setupbox.districtComboBox.addItem(distnoS); }
            }

            try
            {
                if(!district.equals("")) setupbox.districtComboBox.setSelectedItem(district);
                else setupbox.districtComboBox.setSelectedItem(origDistrictS);
            }
            catch(Exception seldefnew)
            {
                System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());

            }
            // The entries added here have the form 'number name', and district is set from the
            // selected entry's text. getSchools keeps only the part before the first space.
            district=setupbox.districtComboBox.getSelectedItem().toString();
            if(district == null) district="";
            district=district.trim();

            setupbox.districtComboBox.repaint();
        }
        catch(Exception refredstbox) { refredstbox.printStackTrace(); }
    }


    /**
     * Refills the school combo from getSchools and sets the school field to the number part of the
     * selection. With origSchoolS '700', every school is listed and the '700' entry is chosen;
     * otherwise only the entry matching origSchoolS is listed and chosen.
     */
    void refreshschcombos(scSetupBox setupbox)
    {
        try
        {
            System.out.println();
            System.out.println("IN 'refreshschcombos':   origSchoolS is:  " + origSchoolS);
            Vector tschsV= new Vector(1,1);

            tschsV=getSchools(setupbox);
            if(tschsV==null) tschsV = new Vector(1,1);
            // An empty list gets one blank entry, which the loop then skips.
            if(tschsV.size()<1) tschsV.addElement("");

            if(setupbox.schoolComboBox!=null)
            {
                 try { setupbox.schoolComboBox.getCombo().removeAllItems(); }
                 catch (Exception clearoldboxlist) { System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString()); }
            }


            String schnonameS="";
            String schnoS="";
            String selschnonameS="";
            int spaceLocI=0;
            for(int tI=0;tI<tschsV.size();tI++)
            {
                schnonameS=tschsV.elementAt(tI).toString();
                if(schnonameS==null) schnonameS="";
                schnonameS=schnonameS.trim();
                schnoS=schnonameS;
                // The school number is the text before the first space, so '0123 NAME' gives
                // '0123'.
                spaceLocI=schnonameS.indexOf(" ",0);
                if(spaceLocI>-1) schnoS=schnoS.substring(0,spaceLocI);
                if(schnoS.equals("")) continue;
                if(origSchoolS.equals("700")||
                    (!origSchoolS.equals("700")&&schnoS.equals(origSchoolS)) )
                {
                    System.out.println();
                    System.out.println("IN 'refreshschcombos':   adding 'schnonameS':  " + schnonameS +
                               " to the school combobox...schnoS is:  " + schnoS);


                    setupbox.schoolComboBox.addItem(schnonameS);
                    if((origSchoolS.equals("700")&&schnoS.equals("700"))||
                        !origSchoolS.equals("700"))
                    {
                        selschnonameS=schnonameS;
                    }
                }
            }
            try
            {
                // With no entry chosen, the first item is selected. An empty combo throws, and the
                // catch only prints.
                if(!selschnonameS.equals("")) setComboValue(setupbox.schoolComboBox,selschnonameS);
                else setupbox.schoolComboBox.setSelectedIndex(0);
                school=setupbox.schoolComboBox.getSelectedItem().toString();
                if(school==null) school="";
                school=school.trim();
                spaceLocI=-1;
                spaceLocI=school.indexOf(" ",0);
                if(spaceLocI>-1) school=school.substring(0,spaceLocI);

            }
            catch(Exception seldefnew)
            {
                System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
            }

            setupbox.schoolComboBox.repaint();
        }
        catch(Exception refreschbox)
        {
            System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");
        }
    }
    /**
     * Returns a 'number name' entry for each distinct sponsor district, filtered by the year
     * selected in the box when one is set. With hasKP and an origDistrictS other than '900', only
     * that district is kept. A query failure shows a message and returns the entries gathered so
     * far.
     */
    Vector getDists(scSetupBox setupbox)
    {
    Vector distV= new Vector(1,1);
        try
        {

            String myyrS="";

            try
            {
                myyrS=setupbox.yearComboBox.getSelectedItem().toString();
            }
            catch(Exception getselyr)
            {
                getselyr.printStackTrace();

            }
            if(myyrS==null) myyrS="";
            myyrS=myyrS.trim();


        String queryS = "select distinct spdistrict from sponsor";
            if(!myyrS.equals("")) queryS += " where spyear=? ";
            queryS += "order by spdistrict";
            // The argument array matches the optional year placeholder: empty without a year, one
            // value with it.
            String[] queryArgs = myyrS.equals("") ? new String[0] : new String[] { myyrS };



            ResultSet distRS=null;
                try
                {
                    distRS=prepareQuery(queryS, queryArgs).executeQuery();
                }
                catch (Exception rsEx)
                {
                    new showDialog(setupbox.getContentPane(),
                                   "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                    System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                    System.out.println("queryS is: " + queryS);
                    return distV;
                }


                try
                {
                    if(distRS!=null && distRS.first())
                    {
                        do
                        {

                            String spdistnumS=distRS.getString("spdistrict");
                            if(spdistnumS==null) spdistnumS="";
                            spdistnumS=spdistnumS.trim();
                            String distnameS = scUtility.getDistrictName(spdistnumS);
              if (distnameS == null) distnameS = "";
              distnameS = distnameS.trim();
//Restrict the districts offered in the setup based on the security settings.
              if(hasKP)
              {
                  if(!origDistrictS.equals("900"))
                  {
                      if(spdistnumS.equals(origDistrictS))
                      {
                          distV.addElement(spdistnumS + " " + distnameS);
                      }
                  }
                  else
                  {
                      distV.addElement(spdistnumS + " " + distnameS);
                  }
              }
              else { distV.addElement(spdistnumS + " " + distnameS); }
                        }
                        while(distRS.next());
                    }
                }
                catch (Exception processRSEx)
                {
                    new showDialog(setupbox.getContentPane(),
                                   "Unable to get districts for selection.\nContact your system administrator !!!");
                    System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
                }
        }
        catch (Exception e)
        {
            new showDialog(setupbox.getContentPane(),
                           "Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");

        }
    return distV;
    }
    /**
     * Returns 'number name' entries from sponsor rows for the box's selected year and district.
     * Rows with a blank number or name are dropped. Unless origSchoolS is '700', only the row for
     * origSchoolS in origDistrictS is kept.
     */
    Vector getSchools(scSetupBox setupbox)
    {
        Vector schoolsV= new Vector(1,1);
        try
        {


            String yrS="";
            String distfS="";

            try
            {
                yrS=setupbox.yearComboBox.getSelectedItem().toString();
            }
            catch(Exception getselyr)
            {
                getselyr.printStackTrace();
            }

            try
            {
                distfS=setupbox.districtComboBox.getSelectedItem().toString();
            }
            catch(Exception getselfdist)
            {
                getselfdist.printStackTrace();
            }


            if(yrS==null) yrS="";
            yrS=yrS.trim();
            if(distfS==null) distfS="";
            distfS=distfS.trim();
            // The district combo's entry has the name after a space, so only the number before it
            // is used.
            if(distfS.indexOf(" ",0)>-1)
            {
                distfS=distfS.substring(0,distfS.indexOf(" ",0));
            }



        String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
        Vector queryArgsV = new Vector();
        // The WHERE clause is built from whichever filters are set: with only a district it reads
        // 'where spdistrict = ?', with both 'where spyear = ? and spdistrict = ?'. The argument
        // vector grows in the same order.
        if(!yrS.equals(""))
        {
            queryS+="where spyear = ? ";
            queryArgsV.addElement(yrS);
        }
        if(!distfS.equals(""))
        {
            if(queryS.contains("where")) queryS+="and ";
            else queryS+="where ";
            queryS+="spdistrict = ? ";
            queryArgsV.addElement(distfS);
        }
        queryS+=" order by spschool";

        ResultSet resSponsorRdbRS = null;

            String nextSchNumS="";
        String nextSchNameS="";
            String ndistS="";
            try
        {
        resSponsorRdbRS = 
                             prepareQuery(queryS, (String[]) queryArgsV.toArray(new String[0])).executeQuery();
            }
            catch (Exception rsEx)
            {
                new showDialog(setupbox.getContentPane(),
                               "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
            }
            try
            {
                if(resSponsorRdbRS!=null && resSponsorRdbRS.first() )
                {
                    do
                    {

                    ndistS=resSponsorRdbRS.getString("spdistrict");
                        if(ndistS==null) ndistS="";
                        ndistS=ndistS.trim();

                    nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if(nextSchNumS==null) nextSchNumS="";
                    nextSchNumS = nextSchNumS.trim();


                    nextSchNameS = resSponsorRdbRS.getString("spname");
                        if(nextSchNameS==null) nextSchNameS="";
                    nextSchNameS = nextSchNameS.trim();
                    if(nextSchNumS.equals("")||nextSchNameS.equals("")) continue;
                    if(origSchoolS.equals("700")||
                        (!origSchoolS.equals("700")&&(nextSchNumS.equals(origSchoolS))&&
                         ndistS.equals(origDistrictS))
                        )
                    {
                    schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
                    }
                    }
                    while(resSponsorRdbRS.next());
                }
            }
            catch (Exception processRSEx)
            {
                new showDialog(setupbox.getContentPane(),
                               "Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
        }
        catch (Exception e)
        {
            new showDialog(setupbox.getContentPane(),
                           "Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }

    return schoolsV;
    }


    /**
     * Selects the first item whose text before the first space equals setValueS, falling back to
     * index 0. Example: items '0100 A' and '0200 B' with '0200' select index 1. With '0300' the
     * scan runs past the end to 2, which is reset to 0.
     */
    void setComboValue(miscComboBox myCombo, String setValueS)
    {

        try
        {
            int nxtNdexI=-1;
            String tmpValS="";
            boolean matchFoundBool=false;
            if(setValueS==null) setValueS="";
            setValueS=setValueS.trim();
            do
            {
                nxtNdexI++;
                if(nxtNdexI< myCombo.getCombo().getItemCount())
                {
                    tmpValS=(String) myCombo.getCombo().getItemAt(nxtNdexI);
                    if(tmpValS==null) tmpValS="";
                    tmpValS=tmpValS.trim();
                    int spaceLocI=-1;
                    spaceLocI=tmpValS.indexOf(" ",0);
                    if(spaceLocI>-1) tmpValS=tmpValS.substring(0,spaceLocI);
                    if(tmpValS.equals(setValueS)) matchFoundBool=true;
                    else matchFoundBool=false;

                }
                else matchFoundBool=true;
            }
            while(!matchFoundBool);



            if(nxtNdexI< 0) nxtNdexI=0;
            if(nxtNdexI> myCombo.getCombo().getItemCount()-1) nxtNdexI=0;

            try { myCombo.setSelectedIndex(nxtNdexI); }
            catch (Exception setComboEx)
            {
                System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
                myCombo.setSelectedIndex(0);
            }
        }
        catch (Exception setComboEx)
        {
            try { myCombo.setSelectedIndex(0); }
            catch (Exception vendsetEx)
            {
                System.out.println("unable to correctly set the combo in the setup's combo box");
            }

        }
    }
    /**
     * Prepares sql through the DataLink and binds values as strings at positions 1 to n in array
     * order. The array must match the placeholders in number and order, and the caller executes
     * the returned statement.
     */
    private PreparedStatement prepareQuery(String sql, String[] values) throws SQLException
    {
        PreparedStatement ps = dlink.prepareStatement(sql, false);
        for (int i = 0; i < values.length; i++)
            ps.setString(i + 1, values[i]);
        return ps;
    }

    /**
     * Version text shown in the title that jbInit sets.
     */
    String getVersion()
    {
        return "v11.14.14.1 AC";
    }
}
