package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.SchedulerDB.SchedulerDBListener;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

public class UsersSchedprdEditor extends JFrame implements Runnable,
    ActionListener,
    Serializable,
    SchedulerDBListener ,
    TableModelListener,
    TableColumnModelListener,
    MouseListener ,
    ListSelectionListener ,
    WindowListener
{
    //  When set, the next loss of focus on the student name box only resets
    //  this flag instead of looking the student up.
    private boolean ChartOff = false;

    private manualReader createCombo = new manualReader();
    private JPanel jPanel1 = new JPanel();
    private Color panelbg   = new Color( 102, 153, 153 );                //  Background color

    private PAMSLabel StuLastNameL = new PAMSLabel("Student Name", "", false, false, true);
    private PAMSLabel SidnoL       = new PAMSLabel("Sidno", "", false, false, true);
    private PAMSLabel GradePdL     = new PAMSLabel("Grade Pd", "", false, false, true);
    private PAMSLabel ClassPdL     = new PAMSLabel("Class Pd", "", false, false, true);
    private PAMSLabel RoomL        = new PAMSLabel("Room", "", false, false, true);
    private PAMSLabel SectionL     = new PAMSLabel("Section", "", false, false, true);
    private PAMSLabel CourseCodeL  = new PAMSLabel("Course Code", "", false, false, true);
    private PAMSLabel TeacherL     = new PAMSLabel("Teacher", "", false, false, true);
    private PAMSLabel GradeL       = new PAMSLabel("Grade", "", false, false, true);
    private PAMSLabel YearL        = new PAMSLabel("Year", "", false, false, true);
    private PAMSLabel DowL         = new PAMSLabel("Dow", "", false, false, true);
    private PAMSLabel SchedCourseL = new PAMSLabel("Course Name", "", false, false, true);
    private PAMSLabel SchTypeL     = new PAMSLabel("School Type", "", false, false, true);
    private PAMSLabel SchErrL      = new PAMSLabel("Sch Err", "", false, false, true);
    private PAMSLabel CourseCatL   = new PAMSLabel("Course Cat", "", false, false, true);
    private PAMSLabel Misc1L       = new PAMSLabel("Misc 1", "", false, false, true);
    private PAMSLabel Misc2L       = new PAMSLabel("Misc 2", "", false, false, true);
    private PAMSLabel Misc3L       = new PAMSLabel("Misc 3", "", false, false, true);
    private PAMSLabel PartL        = new PAMSLabel("Part", "", false, false, true);
    private PAMSLabel SchoolL      = new PAMSLabel("School", "", false, false, true);
    private PAMSLabel StaffNumL    = new PAMSLabel("Staff Num", "", false, false, true);
    private PAMSLabel SchedDateL   = new PAMSLabel("Sched Date", "", false, false, true);
    private PAMSLabel DropDateL    = new PAMSLabel("Drop Date", "", false, false, true);

    private String PrePreLastPrimaryLook = "";
    private String LastPrePrimaryLook = "";
    private String LastPrimaryLook = "";

    boolean enteredResourceTable = false;


    private JTextField SidnoT       = new JTextField();
    private JTextField ClassPdT   = new JTextField();
    private JTextField RoomT      = new JTextField();
    private JTextField SectionT   = new JTextField();
    private JTextField CourseCodeT  = new JTextField();
    private JTextField TeacherT   = new JTextField();
    private JTextField YearT       = new JTextField();
    private JTextField DowT        = new JTextField();
    private JTextField SchTypeT    = new JTextField();
    private JTextField SchErrT     = new JTextField();
    private JTextField CourseCatT  = new JTextField();
    private JTextField Misc1T      = new JTextField();
    private JTextField Misc2T      = new JTextField();
    private JTextField Misc3T      = new JTextField();
    private JTextField PartT       = new JTextField();
    private JTextField SchoolT     = new JTextField();
    private JTextField StaffNumT   = new JTextField();
    private JTextField SchedDateT  = new JTextField();
    private JTextField DropDateT   = new JTextField();

    private JTextField GradeT      = new JTextField();
    private JTextField SchedCourseT = new JTextField();


    private String TeacherOrderS = "reteacher";

    private String           Finder = "";

    private JTextField RecnumT = new JTextField();

    private JPanel titlePanel;
    private Container pane = null;
    private JComboBox stuNameC;
    private JComboBox GradePdC;
    private TeacherGridThread      TeachGridThread = new TeacherGridThread();
    private String myYearS = "";
    private String schoolNumberS = "";

    private JPanel southPanel = new JPanel(new BorderLayout());
    private String LIMITER = "";
    private boolean clearBool = false;

    private ResultSet myRS;
    private ResultSet myRS5;

    public static String PrimaryLook = "KEYNAME";

    private boolean justStarted = true;



    private void DoLayout() {


        jPanel1.setLayout(null);

        GradeT       .setBounds(150,100,23,21);

        ClassPdT     .setBounds(150,150,23,21);

        GradeL       .addMouseListener(this);
        RoomT        .setBounds(150,175,55,21);
        RoomL        .addMouseListener(this);
        SectionT     .setBounds(150,200,95,21);
        SectionL     .addMouseListener(this);
        CourseCodeT  .setBounds(150,225,75,21);
        CourseCodeL  .addMouseListener(this);
        SchTypeT     .setBounds(150,250,15,21);
        SchTypeL     .addMouseListener(this);
        SchedDateT   .setBounds(150,275,70,21);
        SchedDateL   .addMouseListener(this);
        SchoolT      .setBounds(150,300,70,21);
        GradeL       .setBounds(30,100,110,21);
        GradeL       .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        GradePdL     .setBounds(30,125,110,22);
        GradePdL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        ClassPdL     .setBounds(30,150,110,21);
        ClassPdL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        RoomL        .setBounds(30,175,110,21);
        RoomL        .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SectionL     .setBounds(30,200,110,21);
        SectionL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        CourseCodeL  .setBounds(30,225,110,21);
        CourseCodeL  .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchTypeL     .setBounds(30,250,110,21);
        SchTypeL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchedDateL   .setBounds(30,275,110,21);
        SchedDateL   .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchoolL      .setBounds(30,300,110,21);
        SchoolL      .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SidnoT       .setBounds(520,100,76,21);
        SidnoL       .addMouseListener(this);
        SchedCourseT .setBounds(520,125,147,21);
        SchedCourseL .addMouseListener(this);
        TeacherT     .setBounds(520,150,147,21);
        TeacherL     .addMouseListener(this);
        StaffNumT    .setBounds(520,175,80,21);
        DowT         .setBounds(520,200,70,21);
        DowL         .addMouseListener(this);
        PartT        .setBounds(520,225,15,21);
        PartL        .addMouseListener(this);
        CourseCatT   .setBounds(520,250,63,21);
        CourseCatL   .addMouseListener(this);
        SchErrT      .setBounds(520,275,23,21);
        SchErrL      .addMouseListener(this);
        DropDateT    .setBounds(520,300,70,21);
        DropDateL    .addMouseListener(this);
        YearT        .setBounds(520,325,35,21);

        SidnoL       .setBounds(410,100,110,21);
        SidnoL       .setFont(new Font("Sans-Serif", Font.BOLD, 16));

        SchedCourseL .setBorder(null);
        SchedCourseT.addMouseListener(
            new MouseListener() {
                //  Only the first click resumes the teacher grid thread.
                public void mouseClicked(MouseEvent me) {
                    if (enteredResourceTable == false) {
                        TeacherOrderS = "recourse";
                        enteredResourceTable = true;
                        TeachGridThread.resume();
                    }


                }
                public void mouseEntered(MouseEvent me) {
                }
                public void mouseExited(MouseEvent me) {
                }
                public void mousePressed(MouseEvent me) {
                }
                public void mouseReleased(MouseEvent me) {
                }
            }
        );
        TeacherT.addMouseListener(
            new MouseListener() {
                //  Only the first click resumes the teacher grid thread.
                public void mouseClicked(MouseEvent me) {
                    if (enteredResourceTable == false) {
                        TeacherOrderS = "reteacher";
                        enteredResourceTable = true;
                        TeachGridThread.resume();
                    }


                }
                public void mouseEntered(MouseEvent me) {
                }
                public void mouseExited(MouseEvent me) {
                }
                public void mousePressed(MouseEvent me) {
                }
                public void mouseReleased(MouseEvent me) {
                }
            }
        );


        SchedCourseL .setForeground(Color.black);
        SchedCourseL .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchedCourseL.setBounds(410,125,110,21);
        jPanel1      .add(SchedCourseL);

        TeacherL     .setBounds(410,150,110,21);
        TeacherL     .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        StaffNumL    .setBounds(410,175,110,21);
        StaffNumL    .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        DowL         .setBounds(410,200,110,21);
        DowL         .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        PartL        .setBounds(410,225,110,21);
        PartL        .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        CourseCatL   .setBounds(410,250,110,21);
        CourseCatL   .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        SchErrL      .setBounds(410,275,110,21);
        SchErrL      .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        DropDateL    .setBounds(410,300,110,21);
        DropDateL    .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        YearL        .setBounds(410,325,110,21);
        YearL        .setFont(new Font("Sans-Serif", Font.BOLD, 16));

        Misc1T       .setBounds(150,350,23,21);
        Misc1L       .addMouseListener(this);
        Misc2T       .setBounds(230,350,15,21);
        Misc2L       .addMouseListener(this);
        Misc3T       .setBounds(320,350,15,21);
        Misc3L       .addMouseListener(this);

        Misc1L       .setBounds(100,350,50,21);
        Misc2L       .setForeground(Color.black);
        Misc2L       .setBounds(180,350,50,21);
        Misc3L       .setBounds(270,350,50,21);
        Misc1L       .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        Misc2L       .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        Misc3L       .setFont(new Font("Sans-Serif", Font.BOLD, 16));

        StuLastNameL .setText("Student Name");
        StuLastNameL .setForeground(Color.blue);
        StuLastNameL .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        StuLastNameL .setBounds(110,50,110,22);
        StuLastNameL .addMouseListener(this);
        jPanel1      .add(StuLastNameL);

        stuNameC.setEditable(true);
        stuNameC.setBounds(220,50,320,25);
        stuNameC.setSelectedIndex(-1);
        stuNameC.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(stuNameC);
        stuNameC.setNextFocusableComponent(SidnoT);
        stuNameC.setToolTipText( assignToolTip("sclname") );
        FocusListener StudentListener = new FocusListener(){
            public void focusGained(FocusEvent fe) {
                StuLastNameL.setForeground(Color.blue);
                stuNameC_focusGained();
                PrePreLastPrimaryLook = LastPrePrimaryLook;
                LastPrePrimaryLook = LastPrimaryLook;
                LastPrimaryLook = PrimaryLook;

                Object actObj = stuNameC.getSelectedItem();
                if(actObj != null)
                    LIMITER = LIMITER + "and sclname >= '" + actObj.toString().trim();

                if (PrimaryLook.equals("KEYNAME") && LastPrimaryLook.equals("KEYNAME")){
                    LastPrimaryLook = LastPrePrimaryLook;
                }

                if (LastPrePrimaryLook.equals("KEYNAME")){
                    LastPrePrimaryLook = "";
                }
                PrimaryLook = "KEYNAME";
            }
            public void focusLost(FocusEvent fe) {

                PrimaryLook = "KEYNAME";
                if(ChartOff == false){
                    String CurrentS;
                    String Record;
                    String lookingS = null;
                    String FirstS;
                    int index_name;
                    int Second_name;

                    if (clearBool == false && justStarted == false){
                        try{
                            myRS5.first();
                            String tempS = RecnumT.getText();
                            if (tempS == null){
                                Record = myRS5.getString("Record");
                                RecnumT.setText(Record);
                            }
                            else if (tempS.trim().equals("")){
                                Record = myRS5.getString("Record");
                                RecnumT.setText(Record);
                            }
                            else{
                                FillQuery();
                                myRS.first();
                                lookingS = myRS.getString("sclname");
                            }
                        }
                        catch (SQLException sqle){
                        }
                        if(lookingS != null)    {
                            CurrentS = stuNameC.getSelectedItem().toString();
                            Finder = CurrentS;

                            if (CurrentS.trim().equals("")){
                                CurrentS = " ";
                            }else{
                                index_name = CurrentS.indexOf(" ",0);
                                FirstS = CurrentS.substring(0,index_name);
                                Second_name = CurrentS.indexOf(" ",index_name+1);
                                try{
                                    while (myRS.next() && !(lookingS.equals(FirstS)) ){
                                        try{
                                            lookingS = myRS.getString("sclname");
                                            lookingS = lookingS.trim();
                                        }
                                        catch(SQLException sqle){
                                        }
                                    }
                                    if (Second_name > 0){
                                        CurrentS = CurrentS.substring(index_name+1,Second_name);
                                    }
                                    else{
                                        CurrentS = CurrentS.substring(index_name+1,CurrentS.length());
                                    }
                                    lookingS = "";
                                    while (myRS.next() && !(lookingS.equals(CurrentS)) ){
                                        try{
                                            lookingS = myRS.getString("scfsname");
                                            lookingS = lookingS.trim();
                                        }
                                        catch(SQLException sqle){
                                        };
                                    }
                                }
                                catch (SQLException sqle){}
                                DisplayData();
                            }
                        }
                    }
                }
                else{
                    ChartOff = false;
                    stuNameC_focusLost();
                }
            }
        };
        registerComboFocusListener(stuNameC, StudentListener);
        stuNameC.setEditable(false);


        SidnoL.setText("Sidno");
        jPanel1.add(SidnoL);

        SidnoT.setEditable(true);
        SidnoT.setToolTipText( assignToolTip("scsidno") );
        SidnoT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(SidnoT);
        SidnoT.setNextFocusableComponent(SchedCourseT);

        GradeL.setText("Grade");
        jPanel1.add(GradeL);

        GradeT.setToolTipText( assignToolTip("scgrade") );
        GradeT.setEditable(false);
        GradeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(GradeT);

        SchedCourseT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        GradePdC = createCombo.getBox("grades");
        SchedCourseT.setToolTipText( assignToolTip("sccor") );
        jPanel1.add(SchedCourseT);
        SchedCourseT.setNextFocusableComponent(GradePdC);

        GradePdL.setText("Grading Prd");
        jPanel1.add(GradePdL);
        GradePdC = new PAMSComboBox();
        GradePdC.setFont( new Font( "Times", Font.PLAIN, 10 ) );
        GradePdC = createCombo.getBox("gradingperiods");
        GradePdL.addMouseListener(this);

        GradePdC.setSelectedIndex(-1);
        GradePdC.setBorder(new BevelBorder(BevelBorder.LOWERED));
        GradePdC.setBounds(150,125,180,23);
        jPanel1.add(GradePdC);
        GradePdC.setNextFocusableComponent(SchedDateT);
        FocusListener GradePeriodListener = new FocusListener(){

                public void focusGained(FocusEvent fe) {
                    PrePreLastPrimaryLook = LastPrePrimaryLook;
                    LastPrePrimaryLook = LastPrimaryLook;
                    LastPrimaryLook = PrimaryLook;
                    GradePdL.setForeground(Color.blue);
                    PrimaryLook = "scgrdprd";
                    Object actObj = GradePdC.getSelectedItem();
                    if(actObj != null)
                        LIMITER = LIMITER + "and scgrdpd >= '" + actObj.toString().trim();

                    String temps = GradePdC.getSelectedItem().toString();
                    if(temps != null && !temps.equals("")){
                        Finder = temps.substring(0,1);
                    }
                    if (PrePreLastPrimaryLook.equals(PrimaryLook)){
                        PrePreLastPrimaryLook = "";
                    }
                    if (LastPrePrimaryLook.equals(PrimaryLook)){
                        if (PrePreLastPrimaryLook.equals("")){
                            LastPrePrimaryLook = "";
                        }
                        else{
                            LastPrePrimaryLook = PrePreLastPrimaryLook;
                            PrePreLastPrimaryLook = "";
                        }
                    }
                    if (LastPrimaryLook.equals(PrimaryLook)){
                        if (LastPrePrimaryLook.equals("")){
                            LastPrimaryLook = "";
                        }
                        else{
                            LastPrimaryLook = LastPrePrimaryLook;
                            LastPrePrimaryLook = PrePreLastPrimaryLook;
                            PrePreLastPrimaryLook = "";
                        }
                    }
                }
                public void focusLost(FocusEvent fe) {

                }
            };
        TeacherL.setText("Teacher");
        jPanel1.add(TeacherL);

        TeacherT.setToolTipText( assignToolTip("sctea") );
        TeacherT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        TeacherT.setEditable(false);
        jPanel1.add(TeacherT);

        ClassPdL.setText("Class Prd");
        jPanel1.add(ClassPdL);
        ClassPdT.setToolTipText( assignToolTip("scclsprd") );
        ClassPdT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        ClassPdT.setEditable(false);
        ClassPdL.addMouseListener(this);
        jPanel1.add(ClassPdT);

        StaffNumL.setText("Staff Num");
        jPanel1.add(StaffNumL);
        StaffNumL.addMouseListener(this);
        StaffNumT.setToolTipText( assignToolTip("scstaffnum") );
        StaffNumT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        StaffNumT.setEditable(false);
        jPanel1.add(StaffNumT);

        RoomL.setText("Room");
        jPanel1.add(RoomL);
        RoomT.setToolTipText( assignToolTip("scroom") );
        RoomT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        RoomT.setEditable(false);
        jPanel1.add(RoomT);

        DowL.setText("Dow");
        jPanel1.add(DowL);
        DowT.setToolTipText( assignToolTip("scdow") );
        DowT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        DowT.setEditable(false);
        jPanel1.add(DowT);

        SectionL.setText("Section");
        jPanel1.add(SectionL);
        SectionT.setToolTipText( assignToolTip("scsec") );
        SectionT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        SectionT.setEditable(false);
        jPanel1.add(SectionT);

        PartL.setText("Part");
        jPanel1.add(PartL);
        PartT.setEditable(false);
        PartT.setToolTipText( assignToolTip("scpart") );
        PartT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(PartT);

        CourseCodeL.setText("Course Code");
        jPanel1.add(CourseCodeL);
        CourseCodeT.setToolTipText( assignToolTip("sccorcode") );
        CourseCodeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        CourseCodeT.setEditable(false);
        jPanel1.add(CourseCodeT);

        CourseCatL.setText("Course Cat");
        jPanel1.add(CourseCatL);
        CourseCatT.setToolTipText( assignToolTip("sccorcat") );
        CourseCatT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        CourseCatT.setEditable(false);
        jPanel1.add(CourseCatT);

        SchTypeL.setText("Sch Type");
        jPanel1.add(SchTypeL);
        SchTypeT.setEditable(false);
        SchTypeT.setToolTipText( assignToolTip("scschtype") );
        SchTypeT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(SchTypeT);

        SchErrL.setText("Sch Err");
        jPanel1.add(SchErrL);
        SchErrT.setEditable(false);
        SchErrT.setToolTipText( assignToolTip("scscherr") );
        SchErrT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(SchErrT);

        SchedDateL.setText("Sched Date");
        SchedDateT.setToolTipText( assignToolTip("scscheddate") );
        jPanel1.add(SchedDateL);
        SchedDateT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(SchedDateT);
        SchedDateT.setNextFocusableComponent(DropDateT);
        SchedDateL .setForeground(Color.black);
        SchedDateL .setBorder(null);
        SchedDateT.addMouseListener(
            new MouseListener() {
                public void mouseClicked(MouseEvent me) {
                }
                public void mouseEntered(MouseEvent me) {
                }
                public void mouseExited(MouseEvent me) {
                }
                public void mousePressed(MouseEvent me) {
                    SchedDateT_focusGained();
                }
                public void mouseReleased(MouseEvent me) {
                    SchedDateT_focusLost();
                }
            }
        );

        DropDateL.setText("Drop Date");
        DropDateL .setForeground(Color.black);
        DropDateL .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        jPanel1.add(DropDateL);
        DropDateT.addMouseListener(
            new MouseListener() {
                public void mouseClicked(MouseEvent me) {
                }
                public void mouseEntered(MouseEvent me) {
                }
                public void mouseExited(MouseEvent me) {
                }
                public void mousePressed(MouseEvent me) {
                    DropDateT_focusGained();
                }
                public void mouseReleased(MouseEvent me) {
                    DropDateT_focusLost();
                }
            }
        );
        DropDateT.setToolTipText( assignToolTip("scdropdate") );
        DropDateT.setBorder(null);
        jPanel1.add(DropDateT);
        DropDateL .setFont(new Font("Sans-Serif", Font.BOLD, 16));
        DropDateT.setNextFocusableComponent(Misc1T);
        SchedDateL.setToolTipText("Click for Schedule Date Calendar");
        DropDateL.setToolTipText("Click for Drop Date Calendar");

        SchoolL.setText("School");
        SchoolT.setToolTipText( assignToolTip("scschool") );
        jPanel1.add(SchoolL);
        SchoolT.setEditable(false);
        SchoolT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        SchoolT.setText(schoolNumberS);
        jPanel1.add(SchoolT);

        YearL.setText("Year");
        jPanel1.add(YearL);
        YearT.setEditable(false);
        YearT.setToolTipText( assignToolTip("scyear") );
        YearT.setBorder(new BevelBorder(BevelBorder.LOWERED));
        YearT.setText(myYearS);
        jPanel1.add(YearT);

        Misc1L.setText("Misc 1");
        jPanel1.add(Misc1L);
        Misc1T.setToolTipText( assignToolTip("scmisc1") );
        Misc1T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(Misc1T);
        Misc1T.setNextFocusableComponent(Misc2T);

        Misc2L.setText("Misc 2");
        jPanel1.add(Misc2L);
        Misc2T.setToolTipText( assignToolTip("scmisc2") );
        Misc2T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(Misc2T);
        Misc2T.setNextFocusableComponent(Misc3T);

        Misc3L.setText("Misc 3");
        jPanel1.add(Misc3L);
        Misc3T.setToolTipText( assignToolTip("scmisc3") );
        Misc3T.setBorder(new BevelBorder(BevelBorder.LOWERED));
        jPanel1.add(Misc3T);


        setTitlePanel();
        setButtonPanel();


        jPanel1.setBackground (panelbg);
        jPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));


        pane.add(jPanel1, BorderLayout.CENTER);
        pane.add(titlePanel, BorderLayout.NORTH);
        pane.add(southPanel, BorderLayout.SOUTH);


        //          Put the panel into view
        jPanel1.show();
        pane.show();
    }

}
