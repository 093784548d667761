package pams.misc;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextArea;

import pams.Master;
import pams.sched.scUtility;

public class miscPrintDisasterStuSchedules extends JDialog {

    /**
     * While this is true, the team combo's listener returns at once.
     */
    boolean selectingTeamBoxBool = false;  // set while the team combo is being refilled

    // Range option variables
    //========================================================
    JCheckBox teamorderCB = new JCheckBox("", false);
    JComboBox teamsCombo = new JComboBox();
    String teamS = "";   // student's team
    PAMSComboBox fromSchoolC, toSchoolC;

    private Master master;

    /**
     * Two digits are kept separately: HourCount holds the tens digit and MinuteCount the units
     * digit of the copy count.
     */
    private TimeCounter printCopyCount=new TimeCounter(0,60,false);

    private Color panelbg = new Color(102, 153, 153);
    public  Color lightGreenColor=new Color(204, 255, 204);
    private Color yellowColor = new Color(250, 251, 206);

    private ResultSet myRSLoad=null;

    private boolean OrderBeenFilledBool=false;

    private boolean printSpecEdBool = true;
    private boolean printLeaveBool = false;
    private boolean printBlankBool = false;
    private boolean stuRecBlank1Bool=false;
            private boolean stuRecBlank2Bool=false;
            private boolean stuRecBlank3Bool=false;
            private boolean stuRecBlank4Bool=false;
    private boolean willsBoolean = false;
    private boolean prtCourseBool = false;    // print course name on student schedule

    private JTextArea messageArea = new JTextArea("");

     private JComboBox stuFromBoxC       = new JComboBox();
    private JComboBox stuToBoxC         = new JComboBox();
          private JComboBox SidnosC       = new JComboBox();

         private PAMSComboBox fromDistrictC, toDistrictC;

    private JDialog rangePrintOptions=new JDialog();
    private String StudentMessage = "";

    public  String mainName = "";
    private String mainHRoomTea = "";
    private String advisor = "";
    private String counselor = "";

        public static String mainSID = "";
        public static String mainGrade = "";
        public static String mainSTATEID = "";

      private String printGrade = "";
        private PAMSComboBox gradeC = createCombo.getBox("coursegrades");

      PAMSComboBox yearC, semeC;
        /**
         * This holds either "02" or "04", the number of semesters checked for blank records when
         * printing.
         */
        public String useSemeS="02";  // 02/04
        String mainSeme="02";

        String locknumS="";   // locker number
        String lockcomboS="";   // locker combination
        String stuschS="";   // school where student attends
        String studistS="";   // district where student attends


        JCheckBox lockerinfoCB = new JCheckBox("", false);
        PAMSLabel lockerLabel = new PAMSLabel("LOCKER NUMBER/COMBINATION", "", false, false);

      JCheckBox SpecialEdCB = new JCheckBox();
      JCheckBox BlanksCB = new JCheckBox();
        JCheckBox LeaveCodesCB = new JCheckBox();
        JCheckBox prtCourseCB = new JCheckBox();  // print course name on schedule
        JCheckBox HomeroomCB = new JCheckBox();

        String schoolYear="";


    // Builds and shows the student range print setup dialog
    public void showPrintOptions()
    {
        getOptions(false);
            getSpecCodes();

            if (mainGrade==null) { mainGrade="00"; }

        rangePrintOptions.setTitle("Student Range Print Setup  miscPrintDisasterStuSchedules.java "+getVersion());
        rangePrintOptions.getContentPane().setBackground(panelbg);
        rangePrintOptions.getContentPane().setLayout(null);
        rangePrintOptions.setBounds(1,5,550,590);

        rangePrintOptions.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                // Closing the window and pressing Cancel both call closeall, but only Cancel saves
                // the options first with setOptions.
                closeall();
                try {
                    rangePrintOptions.dispose();
                     rangePrintOptions = null;
                } catch(Exception closerngprt) { }
            }
        });

        PAMSLabel copyLabel = new PAMSLabel("NUMBER OF COPIES:", "", false, false);
        // These defaults stand for one copy. They are replaced below if the saved setup file can
        // be read.
        printCopyCount.currentTextField.setText("   01");
        printCopyCount.MinuteCount=1;
        printCopyCount.HourCount=0;

         PAMSLabel gradeLabel = new PAMSLabel("GRADE TO PRINT:", "", false, false);

        gradeC.setBackground(lightGreenColor);
        gradeC.setToolTipText("Select grade to print or ALL");

            printGrade = mainGrade;

            // Rebuild the grade combo with "ALL" included
            int nxtIndexI = 0;
            String testGdS = new String("");
            // Load vector with "ALL" followed by the non-blank grades of the grade combo
            Vector tmpGdV = new Vector(1,1);
            // insert "ALL" as first row
            tmpGdV.addElement("ALL");
            // The do-while reads index 0 even when the grade combo is empty. getItemAt then gives
            // null, which is turned into "" and skipped, so an empty combo yields a list holding
            // only "ALL".
            do
            {
                try
                {
                    testGdS = (String)(gradeC.getItemAt(nxtIndexI));
                    if (testGdS==null) { testGdS=""; }
                    testGdS=testGdS.trim();
                    if (!testGdS.equals("")) {
                        tmpGdV.addElement(testGdS);
                    }
                } catch (Exception convAllGdEx) { }
                nxtIndexI++;
            } while (nxtIndexI < gradeC.getItemCount());

            // update grade combo box
            try
            {
                nxtIndexI = -1;
                testGdS = "";
                // A new PAMSComboBox is built from the list, and the gradeC field is pointed at
                // it. Anything that captured the old gradeC keeps the emptied box, so this must
                // run before gradeC is placed on the pane and gets its listener.
                gradeC.removeAllItems();
                gradeC = new PAMSComboBox(tmpGdV);
                gradeC.setBackground(lightGreenColor);
                gradeC.setToolTipText("Select grade to print or ALL");
                gradeC.repaint();
                gradeC.revalidate();
            } catch (Exception updateGdCEx) { }


        PAMSLabel yearLabel = new PAMSLabel("Year:", "", false, false);
        yearC = new PAMSComboBox();
        yearC.setToolTipText("Select year to print");
        yearC.addItem(" ");  // blank

            if (schoolYear==null) { schoolYear=""; }
            schoolYear=schoolYear.trim();
            if (schoolYear.equals(""))
            {
                GetCurrYear gcy =null;
                try
                {
                    gcy = new GetCurrYear();
                    schoolYear=gcy.getDate();
                } catch (Exception getcurryrex) {  System.out.println("exception getcurryrex is:  "+getcurryrex);  }
                if (schoolYear==null) { schoolYear=""; }
                schoolYear=schoolYear.trim();
                gcy=null;

                if (schoolYear.equals(""))
                {
                    schoolYear=master.getSysYear();
                }
                if (schoolYear==null) { schoolYear=""; }
               schoolYear=schoolYear.trim();
            }
            // "0000" keeps the parse below from failing on an empty string. It gives a base year
            // of 2000 and a list running from 1995 to 2002.
            if (schoolYear.equals("")) { schoolYear = "0000"; }


        Integer YearInt = new Integer(schoolYear);
            // The first two digits are replaced with "20", so "1999" is read as 2099. A value
            // shorter than two characters makes substring throw here.
            String initialYear="20"+schoolYear.substring(2,schoolYear.length());

            // The list spans five years before and two years after the base year. For 2024, the
            // first entry pairs 2018 with 2019 as "1819" and the last is "2526".
            int getRange = Integer.parseInt(initialYear);
            int earlyYear = getRange-5;
             int lateYear = getRange+2;
            int nextYear = getRange+1;

            Integer LastYearInt = new Integer(earlyYear-1);
            String firstYear = LastYearInt.toString();

            // year entries are two-digit pairs, e.g. the years 2023 and 2024 give "2324"
            for( int i = earlyYear; i < lateYear+1; i++){

                YearInt = new Integer(i);
                 String  secondYear = YearInt.toString();

                // Each entry joins the last two digits of the previous year and of the current
                // year, so 2023 followed by 2024 gives "2324".
                yearC.addItem(firstYear.substring(firstYear.length() - 2, firstYear.length()) + secondYear.substring(secondYear.length() - 2, secondYear.length()));

                firstYear=secondYear;
            }
            yearC.setBackground(lightGreenColor);
            try {
                // schoolYear is selected as it stands, so this only matches when schoolYear
                // already has the four-character pair form of the entries. Otherwise the blank
                // first entry stays selected.
                yearC.setSelectedItem(schoolYear);
            } catch (Exception setYrEx) { }

            yearC.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    OrderBeenFilledBool=false;

                    String yearS="";
                    try {
                        yearS = (String)yearC.getSelectedItem();
                    } catch (Exception selYrEx) { }
                    // An empty selection, such as the blank first entry, leaves schoolYear
                    // unchanged instead of clearing it.
                    if (yearS==null) { yearS=""; }
                    yearS=yearS.trim();
                    if (!yearS.equals("")) {
                        schoolYear=yearS;
                    }
                    // Every range or filter change follows the same order: refill the team list
                    // with team events muted, mark the order as unfilled, then reload students.
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool=false;
                    getStudents();
                }
            });

        PAMSLabel semeLabel = new PAMSLabel("SEME:", "", false, false);
        Vector semeV = new Vector(1, 1);
        semeV.addElement("02");
        semeV.addElement("04");
        semeC = new PAMSComboBox(semeV);
        semeC.setToolTipText("Select number of semesters you have");
        semeC.setBackground(lightGreenColor);
        useSemeS=mainSeme;
        try {
            semeC.setSelectedItem(useSemeS);
        } catch (Exception setSemeEx) { }

        semeC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                String semeS="02";
                useSemeS="02";
                try {
                    semeS=(String)semeC.getSelectedItem();
                } catch (Exception selYrEx) { }
                if (semeS==null) { semeS=""; }
               semeS=semeS.trim();
                if (!semeS.equals("")) {
                    useSemeS=semeS;
                }
            }
        });

                PAMSLabel fromDistrictL  = new PAMSLabel("FROM DISTRICT: ","",false,false);
        PAMSLabel toDistrictL  = new PAMSLabel("TO DISTRICT: ","",false,false);
        fromDistrictC = loadDistrictComboBox();
        fromDistrictC.addActionListener(new ActionListener()
       {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;
                OrderBeenFilledBool=false;
                getStudents();
            }
        });
          fromDistrictC.setEditable(false);
        fromDistrictC.setToolTipText("Select first district to print");
        toDistrictC = loadDistrictComboBox();
        toDistrictC.setEditable(false);
          toDistrictC.setToolTipText("Select ending district to print");
        fromDistrictC.setBackground(lightGreenColor);
        toDistrictC.setBackground(lightGreenColor);
        toDistrictC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilledBool=false;
                getStudents();
            }
        });

        PAMSLabel fromSchoolL  = new PAMSLabel("FROM SCHOOL: ","",false,false);
        PAMSLabel toSchoolL  = new PAMSLabel("TO SCHOOL: ","",false,false);

        fromSchoolC = loadSchoolComboBox();
         fromSchoolC.addActionListener(new ActionListener()
       {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilledBool=false;
                getStudents();
            }
        });
        fromSchoolC.setEditable(false);
         fromSchoolC.setToolTipText("Select first school to print");
        toSchoolC = loadSchoolComboBox();
        toSchoolC.setEditable(false);
         toSchoolC.setToolTipText("Select ending school to print");
        fromSchoolC.setBackground(lightGreenColor);
        toSchoolC.setBackground(lightGreenColor);
        toSchoolC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilledBool=false;
                getStudents();
            }
        });

        PAMSLabel fromLabel  = new PAMSLabel("FROM STUDENT: ","",false,false);
        PAMSLabel toLabel  = new PAMSLabel("TO STUDENT: ","",false,false);

        stuFromBoxC.setEditable(false);
            stuFromBoxC.setToolTipText("Select first student to print");
        stuToBoxC.setEditable(false);
            stuToBoxC.setToolTipText("Select ending student to print");
       stuFromBoxC.setBackground(lightGreenColor);
        stuToBoxC.setBackground(lightGreenColor);

             PAMSLabel orderLabel = new PAMSLabel("ORDER: ","",false,false);
            PAMSLabel HomeroomLabel = new PAMSLabel("HOMEROOM","",false,false);
            HomeroomCB.setToolTipText("Check to print ALL students by HOMEROOM TEACHER");
            teamorderCB.setToolTipText("Check to print students by TEAM");
             teamorderCB.setBackground(panelbg);

            teamsCombo.setToolTipText("Select 'ALL' for all teams, Blank row for no teams, or a specific team");

          try {
            // This uses the full grade code from mainGrade, which was defaulted to "00" above when
            // null. If no entry matches it exactly, the combo keeps its first entry, "ALL".
            gradeC.setSelectedItem(mainGrade);
                printGrade = mainGrade;
          } catch (Exception gradeSetEx) {

          }
        gradeC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                OrderBeenFilledBool=false;

                    // keep only the grade code in front of the first space
                    String tmpGdS = (String)gradeC.getSelectedItem(); 
                    if (tmpGdS==null) { tmpGdS=""; }
                    tmpGdS=tmpGdS.trim();
                    if (!tmpGdS.equals("ALL") && (!tmpGdS.equals(""))) {
                        try {
                            int spaceLocI = tmpGdS.indexOf(" ", 0);
                            if (spaceLocI>-1) {
                                tmpGdS=tmpGdS.substring(0,spaceLocI);
                            }
                        } catch (Exception getGdEx) { tmpGdS="ALL"; }
                    }
                    if (tmpGdS==null) { tmpGdS=""; }
                    tmpGdS=tmpGdS.trim();
                    if (tmpGdS.equals("")) {
                        tmpGdS="ALL";
                    }

                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;
                OrderBeenFilledBool=false;
                // getStudents runs once before printGrade is updated and once after it, so only
                // the second pass sees the newly chosen grade.
                getStudents();
                      printGrade = tmpGdS;
                getStudents();
            }
        });


        HomeroomCB.setBackground(panelbg);

        HomeroomCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!HomeroomCB.isSelected())
                {
                    OrderBeenFilledBool = false;
                    getStudents();
                }
                else
                {
                        try {
                            // HOMEROOM and TEAM order exclude each other, so checking one clears
                            // the other.
                            teamorderCB.setSelected(false);
                            } catch (Exception deselteam) {}
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            }
        });

        // order by team
        teamorderCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!teamorderCB.isSelected())
                {
                    OrderBeenFilledBool = false;
                    getStudents();
                }
                else
                {
                    try {
                        HomeroomCB.setSelected(false);
                    } catch (Exception deselteam) {}

                // A help text is shown every time TEAM order is checked. A failure to read or show
                // it only logs and shows a short notice, and the team list is still refreshed.
                new scUtility();
                try
                {
                    String msg = scUtility.readFile("[helpmiscPrintSchedulesTeamSelection]");
                    scUtility.showRedBox(this,msg,"Printing Students By Team  08/03/2006",500,425,true,true);
                }
                catch (Exception showseplaceredboxex)
                {
                    System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
                    new showDialog(getContentPane(),"Unable to show the 'red box' help screen."  ,true);
                }

                try
                {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;

                    OrderBeenFilledBool = false;
                    getStudents();
                } catch (Exception procteamsel) { System.out.println("in 'teamorderCB.addActionListener', exception procteamsel is:  "+procteamsel.toString()); }
                }

            }
        });

        // team selection
        teamsCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // updateteamcombo is always wrapped by setting selectingTeamBoxBool, so the action
                // events fired while the team list is refilled are ignored here instead of
                // reloading students once per item.
                if (selectingTeamBoxBool) { return; }

                // A team pick only matters while ordering by team is on. An empty or blank
                // selection is ignored.
                if(!teamorderCB.isSelected()) { return; }


                String selteamS="";
                try {
                    // A null selection makes toString throw, and the catch leaves selteamS empty,
                    // which is then ignored.
                    selteamS = teamsCombo.getSelectedItem().toString();
                    if (selteamS == null) { selteamS = ""; }
                    selteamS = selteamS.trim();
                } catch (Exception getselteam) { }
                if (!selteamS.equals("")) {
                    OrderBeenFilledBool = false;
                    getStudents();
                }
            }
        });


          PAMSLabel includeLabel = new PAMSLabel("INCLUDE: ","",false,false);
            PAMSLabel SpecialEdLabel = new PAMSLabel("SPECIAL EDUCATION STUDENTS","",false,false);
            PAMSLabel LeaveCodeLabel = new PAMSLabel("INCLUDE INACTIVE STUDENTS","",false,false);
            PAMSLabel BlanksLabel = new PAMSLabel("BLANK STUDENT SCHEDULES","",false,false);
            PAMSLabel prtCourseLabel = new PAMSLabel("PRINT COURSE NAME","",false,false);   // print course name on schedule
            
            prtCourseCB.setBackground(panelbg);
            try {
                prtCourseCB.setSelected(prtCourseBool);  // print course name on schedule
            } catch (Exception prtcrsEx) { }

            prtCourseCB.setToolTipText("Check to print course name on schedules");
            prtCourseCB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    // print course name on schedule
                    try {
                        prtCourseBool = prtCourseCB.isSelected();
                    } catch(Exception setcoursenameprt) { System.out.println("in prtCourseCB action, exception 'setcoursenameprt' is:  "+setcoursenameprt.toString()); }
                }
            });


            SpecialEdCB.setBackground(panelbg);
             try {
                SpecialEdCB.setSelected(printSpecEdBool);
            } catch (Exception specEx) { }
            SpecialEdCB.setToolTipText("Check to include special ed students");
            SpecialEdCB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;
                    OrderBeenFilledBool=false;

                    getStudents();
                }
            });

            BlanksCB.setBackground(panelbg);
             try {
                BlanksCB.setSelected(printBlankBool);
            } catch (Exception blankEx) { }
            BlanksCB.setToolTipText("Check to include students with no schedule");


            LeaveCodesCB.setBackground(panelbg);
            try {
                LeaveCodesCB.setSelected(printLeaveBool);
            } catch (Exception lcodeEx) { }
            LeaveCodesCB.setToolTipText("Check to include inactive students");
            LeaveCodesCB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent ae)
                {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;

                    OrderBeenFilledBool=false;

                    getStudents();
                }
            });

            PAMSLabel messageLabel = new PAMSLabel("MESSAGE FOR STUDENT: (enter up to 6 lines)","",false,false);
            messageArea.setText("");
            messageArea.setWrapStyleWord(true);
            messageArea.setLineWrap(true);
            messageArea.setBackground(yellowColor);

            copyLabel.setBounds(10,60,200,17);
            printCopyCount.setBounds(20,90,100,25);

        rangePrintOptions.getContentPane().add(copyLabel);
        rangePrintOptions.getContentPane().add(printCopyCount);
            gradeLabel.setBounds(161,60,100,17);
            gradeC.setBounds(161,90,100,25);
            yearLabel.setBounds(291,60,100,17);
            yearC.setBounds(291,90,100,25);
            semeLabel.setBounds(411,60,100,17);
            semeC.setBounds(411,90,100,25);

        rangePrintOptions.getContentPane().add(gradeLabel);
        rangePrintOptions.getContentPane().add(gradeC);
        rangePrintOptions.getContentPane().add(yearLabel);
        rangePrintOptions.getContentPane().add(yearC);
        rangePrintOptions.getContentPane().add(semeLabel);
        rangePrintOptions.getContentPane().add(semeC);

             fromDistrictL.setBounds(10,10,100,20);
         fromDistrictC.setBounds(111,10,150,25);
        toDistrictL.setBounds(271,10,100,20);
         toDistrictC.setBounds(362,10,150,25);
        rangePrintOptions.getContentPane().add(fromDistrictL);
         rangePrintOptions.getContentPane().add(fromDistrictC);
         rangePrintOptions.getContentPane().add(toDistrictL);
         rangePrintOptions.getContentPane().add(toDistrictC);

             fromSchoolL.setBounds(10,30,100,20);
         fromSchoolC.setBounds(111,30,150,25);
        toSchoolL.setBounds(271,30,100,20);
         toSchoolC.setBounds(362,30,150,25);
        rangePrintOptions.getContentPane().add(fromSchoolL);
         rangePrintOptions.getContentPane().add(fromSchoolC);
         rangePrintOptions.getContentPane().add(toSchoolL);
         rangePrintOptions.getContentPane().add(toSchoolC);

             fromLabel.setBounds(10,120,100,20);
         stuFromBoxC.setBounds(111,120,350,25);
        toLabel.setBounds(10,150,100,20);
         stuToBoxC.setBounds(111,150,350,25);
        rangePrintOptions.getContentPane().add(fromLabel);
         rangePrintOptions.getContentPane().add(stuFromBoxC);
         rangePrintOptions.getContentPane().add(toLabel);
         rangePrintOptions.getContentPane().add(stuToBoxC);

                orderLabel.setBounds(10,180,120,17);
            HomeroomCB.setBounds(135,180,20,17);
            HomeroomLabel.setBounds(160,180,80,17);
            rangePrintOptions.getContentPane().add(orderLabel);
             rangePrintOptions.getContentPane().add(HomeroomCB);
            rangePrintOptions.getContentPane().add(HomeroomLabel);

            includeLabel.setBounds(10,210,120,17);
            int yincreI = 30;
            int ystartI = 240;

            // print course name on schedule
            prtCourseCB.setBounds(20,ystartI,50,20);
            prtCourseLabel.setBounds(70,ystartI,450,17);

            ystartI+=yincreI;
            SpecialEdCB.setBounds(20,ystartI,50,20);
            SpecialEdLabel.setBounds(70,ystartI,450,17);

            ystartI+=yincreI;
            LeaveCodesCB.setBounds(20,ystartI,50,20);
            LeaveCodeLabel.setBounds(70,ystartI,450,17);

            ystartI+=yincreI;
            BlanksCB.setBounds(20,ystartI,50,20);
            BlanksLabel.setBounds(70,ystartI,450,17);

                ystartI+=yincreI;  // locker area
                lockerLabel.setText("LOCKER NUMBER/COMBINATION");
                lockerLabel.setToolTipText("Select to print locker number and combination");
            lockerinfoCB.setToolTipText("Select to print locker number and combination");
            lockerinfoCB.setBounds(20,ystartI,50,20);
            lockerinfoCB.setBackground(panelbg);
            lockerLabel.setBounds(70,ystartI,450,17);
                ystartI+=yincreI;

            rangePrintOptions.getContentPane().add(prtCourseLabel);   // print course name on schedule
                rangePrintOptions.getContentPane().add(prtCourseCB);
            rangePrintOptions.getContentPane().add(includeLabel);
            rangePrintOptions.getContentPane().add(SpecialEdCB);
            rangePrintOptions.getContentPane().add(SpecialEdLabel);
            rangePrintOptions.getContentPane().add(LeaveCodesCB);
            rangePrintOptions.getContentPane().add(LeaveCodeLabel);
            rangePrintOptions.getContentPane().add(BlanksCB);
            rangePrintOptions.getContentPane().add(BlanksLabel);

                rangePrintOptions.getContentPane().add(lockerinfoCB);
                rangePrintOptions.getContentPane().add(lockerLabel);

            messageLabel.setBounds(15,ystartI,400,17);
                ystartI+=20;
            messageArea.setBounds(10,ystartI,500,100);
            rangePrintOptions.getContentPane().add(messageLabel);
            rangePrintOptions.getContentPane().add(messageArea);

        PAMSKeyButton  batchPrintButton = new PAMSKeyButton ("PRINT","Print batch");
        PAMSKeyButton  cancelButton = new PAMSKeyButton ("Cancel","Do Not Print...  Return to Schedule");

        batchPrintButton .setToolTipText("Click to print schedules");
        ystartI+=110;
            batchPrintButton .setBounds(240,ystartI,90,21);
        cancelButton.setBounds(350,ystartI,90,21);
        cancelButton.setToolTipText("Click to exit");

        rangePrintOptions.getContentPane().add(batchPrintButton );
        rangePrintOptions.getContentPane().add(cancelButton);
        // The dialog is shown before the PRINT and Cancel listeners are added and before the saved
        // copy count and message are loaded, so those steps finish after it is already visible.
        rangePrintOptions.show();
        willsBoolean = true;

        batchPrintButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
                    {
            setOptions(false);
            StudentMessage = messageArea.getText();

                // print schedules in range
                            int CopyCount = 1;
                            try {
                                // HourCount holds the tens digit and MinuteCount the units digit
                                // of the copy count, so HourCount 1 and MinuteCount 2 print 12
                                // copies.
                                CopyCount = printCopyCount.HourCount*10 + printCopyCount.MinuteCount;
                    } catch (Exception getmulticnt) {
                                System.out.println("exception getmulticnt is:  "+getmulticnt);
                                CopyCount = 1;
                            }

                    // endCount comes from the "to" combo's selected index. If nothing is selected
                    // it is -1, and the do-while still prints the "from" student once.
                    int endCount = stuToBoxC.getSelectedIndex();

                            for (int p=0; p<CopyCount; p++)
                            {
                                // count restarts at the "from" index for every copy, so each copy
                                // walks the full selected range.
                                int count = stuFromBoxC.getSelectedIndex();
                                String currentSidno = "";
                do {
                                    try {
                                        // SidnosC is read one index lower than stuFromBoxC at the
                                        // same count, so SidnosC entry count-1 holds the student
                                        // id for the name at count in stuFromBoxC. That offset
                                        // must be kept if either combo is refilled in a different
                                        // order.
                                        currentSidno = (String)(SidnosC.getItemAt(count-1));
                        } catch (Exception getSidnoEx) {
                                        System.out.println("in 'batchPrintButton.addActionListener', exception getSidnoEx is:  "+getSidnoEx.toString());
                                        System.out.println(getSidnoEx.getMessage());
                                    }
                                    if (currentSidno==null) { currentSidno=""; }
                                    currentSidno=currentSidno.trim();
                                    boolean pass=LoadStudentData(currentSidno);

                                        if (pass==true)
                                        {
                                            // get homeroom teacher and grade
                        mainHRoomTea="";
                        mainGrade="";
                                    locknumS="";   // locker number
                                    lockcomboS="";   // locker combination
                                    stuschS="";   // school where student attends
                                    studistS="";   // district where student attends


                                            if (myRSLoad!=null)
                                            {
                                                try
                                                {
                                                    // The result set is rewound and scanned until a
                                                    // row's stsidno matches the current id. If no row
                                                    // matches, the fields cleared above stay empty for
                                                    // this student.
                                                    myRSLoad.first();

                                                    boolean notFoundBool=true;
                                                    String tmpSidS = "";
                                                    do
                                                    {
                                                        tmpSidS = myRSLoad.getString("stsidno");
                                                        if (tmpSidS==null) { tmpSidS=""; }
                                                        tmpSidS=tmpSidS.trim();
                                                        if (tmpSidS.equals(currentSidno))
                                                        {

                                                            mainSID = currentSidno;
                                                            if (mainSID==null) { mainSID=""; }
                                                            mainSID=mainSID.trim();

                                                            notFoundBool=false;
                                                            mainHRoomTea = (myRSLoad.getString("sthomeroom"));   // homeroom teacher
                                mainSTATEID = (myRSLoad.getString("ststateid"));   // state id

                                                            if (mainHRoomTea==null) { mainHRoomTea=""; }
                                                            mainHRoomTea=mainHRoomTea.trim();

                                counselor = (myRSLoad.getString("stcounselor"));
                                                            advisor = (myRSLoad.getString("stadvisor"));
                                                            teamS = (myRSLoad.getString("stteam"));


                                                            mainGrade = (myRSLoad.getString("stgrade"));
                                                            if (mainGrade==null) { mainGrade=""; }
                                                            mainGrade=mainGrade.trim();

                                                            // set locker # and combination
                                                            locknumS = myRSLoad.getString("stlockernum");   // locker number
                                                            if (locknumS==null) { locknumS=""; }
                                                            locknumS = locknumS.trim();
                                                            lockcomboS = myRSLoad.getString("stlockercombo");   // locker combination
                                                            if (lockcomboS==null) { lockcomboS=""; }
                                                            lockcomboS = lockcomboS.trim();

                                                            // set student school and district
                                                            studistS = myRSLoad.getString("stdistrict");
                                                            if (studistS==null) { studistS=""; }
                                                            studistS = studistS.trim();
                                                            stuschS = myRSLoad.getString("stschool");
                                                            if (stuschS==null) { stuschS=""; }
                                                            stuschS = stuschS.trim();
                                // ststateid is read again here so it gets the same null-to-empty
                                // and trim handling as the other fields. The read above leaves it
                                // untrimmed.
                                mainSTATEID = myRSLoad.getString("ststateid");   // state id
                                                            if (mainSTATEID==null) { mainSTATEID=""; }
                                                            mainSTATEID=mainSTATEID.trim();

System.out.println("mainSTATEID = "+mainSTATEID);
                                                        }
                                                    } while (notFoundBool && myRSLoad.next());
                                                } catch (Exception hroomgdEx) { }
                                            }

                        try
                        {
                        mainName = (String)stuFromBoxC.getItemAt(count);

                                            int linePosI = -1;
                                            try {
                                                   // if the homeroom teacher is included, split it off
                                                linePosI = mainName.indexOf("|",0);
                                                if (linePosI>-1) {
                                                    mainName = mainName.substring(0, linePosI);
                                                }

                                            } catch (Exception getmainNameEx) { }


                                            if (mainName==null) { mainName=""; }
                                            mainName=mainName.trim();
                        } catch (Exception getMainNameEx) {
                            System.out.println("in 'batchPrintButton.addActionListener', exception getMainNameEx is:  "+getMainNameEx);
                            System.out.println(getMainNameEx.getMessage());
                        }

                                            // check "BLANK STUDENTS" before printing individual schedule
                        if(BlanksCB.isSelected())
                        {
                            printB_actionPerformed(ae);
                        }
                                                else
												{
                                                    // useSemeS is only ever set to "02" or to the
                                                    // selected entry of semeC, so every value other than
                                                    // "02" is handled as the four-semester case.
                                                    if (useSemeS.equals("02"))
                        {
                                                        if ((!stuRecBlank1Bool) || (!stuRecBlank2Bool))
                            {
                                printB_actionPerformed(ae);
                            }
                        }
                        else
                        {
                                                        if ((!stuRecBlank1Bool) || (!stuRecBlank2Bool) || (!stuRecBlank3Bool) || (!stuRecBlank4Bool))
                                                        {
                                                            printB_actionPerformed(ae);
                                                        }
                                                    }
                                                }
                                        } // pass == true

                                } while (++count<=endCount);

                            }  // for p
                    }
                });


        cancelButton .addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                    setOptions(false);
                    closeall();
                try {
                    rangePrintOptions.dispose();
                     rangePrintOptions = null;
                } catch(Exception closerngprt) { }
                }
        });

            // read the saved copy count, stored in front of the first '|'
            String FileName2="txt/miscSchedRangePrint.txt";
            try
            {
                FileInputStream inFile2=new FileInputStream(FileName2);
                int inBytes2=inFile2.available();
                byte[] inBuf2=new byte[inBytes2];
                inFile2.read(inBuf2,0,inBytes2);
                String formattedText2=new String(inBuf2);

                // If the file has no '|', indexOf returns -1 and substring throws, so the whole
                // read is skipped and the copy count stays at 01.
                int indexLine = formattedText2.indexOf('|',0);
                String count = formattedText2.substring(0,indexLine);
                // The last character of the saved count is the units digit and everything before
                // it is the tens, so "12" gives MinuteCount 2 and HourCount 1. A one-character
                // count leaves SecondCount empty, parseInt throws, and the catch keeps the
                // defaults of 01 set earlier.
                String FirstCount = count.substring(count.length()-1,count.length());
                String SecondCount = count.substring(0,count.length()-1);
                printCopyCount.currentTextField.setText(count);

                printCopyCount.MinuteCount = Integer.parseInt(FirstCount);
                printCopyCount.HourCount = Integer.parseInt(SecondCount);

                 inFile2.close();
            } catch(Exception exc){System.out.println("unable to access setup file1:  "+FileName2);}
        getMessage();
        getStudents();
    }



}
