package pams.misc;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextArea;

import pams.Master;
import pams.sched.scUtility;

public class miscPrintSchedulesDesoto extends JDialog
{

    HashMap printInfoHM = new HashMap();

    boolean selectingTeamBoxBool   = false;
    JCheckBox teamorderCB          = new JCheckBox("");
    JComboBox teamsCombo           = new JComboBox();
    String teamS                   = "";

    PAMSComboBox fromSchoolC;
    PAMSComboBox toSchoolC;

    private Master master;
    private TimeCounter  printCopyCount = new TimeCounter(0, 60, false);
    private Color panelbg = new Color(102,153,153);
    public Color lightGreenColor  = new Color(204,255,204);
    private Color yellowColor = new Color(250,251,206);
    private ResultSet myRSLoad = null;
    private JTextArea messageArea = new JTextArea("");
    private JComboBox stuFromBoxC = new JComboBox();
    private JComboBox stuToBoxC   = new JComboBox();
    private JComboBox SidnosC   = new JComboBox();
    private PAMSComboBox fromDistrictC;
    private PAMSComboBox toDistrictC;
    private JDialog rangePrintOptions = new JDialog();

    private String StudentMessage = "";

    public String mainName       = "";
    private String mainHRoomTea  = "";

    private String advisor       = "";
    private String counselor     = "";

    public static String mainSID = "";
    public static String mainGrade = "";
    public static String mainSTATEID = "";

    private boolean OrderBeenFilled = false;
    private String printGrade  = "";
    private PAMSComboBox gradeC = createCombo.getBox("coursegrades");

    PAMSComboBox yearC;
    PAMSComboBox semeC;
    public String useSemeS = "02";
    String mainSeme = "02";
    String locknumS         = "";
    String lockcomboS       = "";
    String stuschS          = "";
    String studistS         = "";

    JCheckBox lockerinfoCB  = new JCheckBox("", false);
    PAMSLabel lockerLabel   = new PAMSLabel("LOCKER NUMBER/COMBINATION","", false,false);

    boolean printSpecEdB = true;
    boolean printLeaveB = false;
    boolean printBlankB = false;
    boolean printUnschedBool = false;

    JCheckBox SpecialEdCB   = new JCheckBox();
    JCheckBox BlanksCB      = new JCheckBox();
    JCheckBox LeaveCodesCB  = new JCheckBox();
    JCheckBox unschedCB     = new JCheckBox();

    boolean stuRecBlank1B = false;
    boolean stuRecBlank2B = false;
    boolean stuRecBlank3B = false;
    boolean stuRecBlank4B = false;
    boolean willsBoolean =false;

    JCheckBox HomeroomCB  = new JCheckBox();
    JCheckBox advisorCB   = new JCheckBox();

    String schoolYear = "";

    public void rangePrintOptions()
    {

        //first up, get the options
        getOptions(false);

        // A null grade from the calling screen is treated as "00" when the initial grade selection
        // is made.
        if(mainGrade == null){mainGrade = "00";}
        rangePrintOptions.setTitle("DESOTO Student Range Print Setup  (miscPrintSchedulesDesoto.java) " + getVersion());
        rangePrintOptions.getContentPane().setBackground(panelbg);
        rangePrintOptions.getContentPane().setLayout(null);
        rangePrintOptions.setBounds(1,5,550,590);

        PAMSLabel copyLabel = new PAMSLabel("NUMBER OF COPIES:","", false,false);
        // The copy count starts at one, with tens 0 and ones 1.
        printCopyCount.currentTextField.setText("   01");
        printCopyCount.MinuteCount = 1;
        printCopyCount.HourCount = 0;

        PAMSLabel gradeLabel = new PAMSLabel("GRADE TO PRINT:","", false, false);
        gradeC.setBackground(lightGreenColor);
        gradeC.setToolTipText("Select grade to print or ALL");
        printGrade = mainGrade;
        int nxtIndexI = 0;
        String testGdS = new String("");
        Vector tmpGdV = new Vector(1,1);
        tmpGdV.addElement("ALL");
        // The do/while reads index 0 even when the box is empty. getItemAt then returns null,
        // which is treated as empty, so "ALL" stays as the only choice.
        do
        {
            try
            {
                testGdS = (String)gradeC.getItemAt(nxtIndexI);
                if(testGdS == null){testGdS = "";}
                testGdS = testGdS.trim();
                if(!testGdS.equals(""))
                {
                    tmpGdV.addElement(testGdS);
                }
            }
            catch(Exception convAllGdEx)
            {
            }
            nxtIndexI ++;
        }
        while(nxtIndexI < gradeC.getItemCount());

        try
        {
            nxtIndexI = -1;
            testGdS = "";
            gradeC.removeAllItems();
            // The box is replaced instead of being refilled, so the "ALL" list is the one shown.
            // Any listener or reference attached to the old box before this point is lost, which
            // is why all setup happens afterwards.
            gradeC = new PAMSComboBox(tmpGdV);
            gradeC.setBackground(lightGreenColor);
            gradeC.setToolTipText("Select grade to print or ALL");
            gradeC.repaint();
            gradeC.revalidate();
        }
        catch(Exception updateGdCEx)
        {
        }

        PAMSLabel yearLabel = new PAMSLabel("Year:","", false, false);
        yearC = new PAMSComboBox();
        yearC.setToolTipText("Select year to print");
        yearC.addItem(" ");

        if(schoolYear == null){schoolYear = "";}
        schoolYear = schoolYear.trim();

        if(schoolYear.equals(""))
        {
            GetCurrYear gcy = null;
            try
            {
                gcy = new GetCurrYear();
                schoolYear = gcy.getDate();
            }
            catch(Exception getcurryrex)
            {
                 System.out.println("exception getcurryrex is:  " + getcurryrex);
            }
            if(schoolYear == null){schoolYear = "";}
            schoolYear = schoolYear.trim();
            gcy = null;
            if(schoolYear.equals("")){schoolYear = master.getSysYear();}
            if(schoolYear == null){schoolYear = "";}
            schoolYear = schoolYear.trim();
        }

        // An empty year turns into "0000". Its last two digits make the base year 2000, so the
        // year list then runs 9495 through 0102.
        if(schoolYear.equals("")){schoolYear = "0000";}
        Integer YearInt = new Integer(schoolYear);
        // The base year is built from "20" plus every character after the first two. For example,
        // a schoolYear of "2007" gives 2007. A value shorter than two characters makes substring
        // throw, and a non-numeric one makes new Integer throw. Neither is caught here.
        String initialYear = "20" + schoolYear.substring(2, schoolYear.length());

        Integer integer = YearInt;
        int getRange = Integer.parseInt(initialYear);

        // The list runs from five years before the base year to two years after it. Each item is
        // the previous year's last two digits followed by that year's last two digits, so a base
        // of 2007 gives 0102 through 0809.
        int earlyYear = getRange - 5;
        int lateYear     = getRange + 2;

        int nextYear = getRange+1;
        Integer LastYearInt = new Integer(earlyYear - 1);
        String firstYear = LastYearInt.toString();
        for(int i=earlyYear;i<(lateYear + 1);i++)
        {
            YearInt = new Integer(i);
            String secondYear = YearInt.toString();
            yearC.addItem(  firstYear.substring( (firstYear.length() - 2), firstYear.length() )+
                            secondYear.substring( (secondYear.length() - 2), secondYear.length() ) );
            firstYear = secondYear;
        }
        yearC.setBackground(lightGreenColor);

        // The attempt to select schoolYear only matches when it is stored in the same
        // four-character pair form as the list items, for example "0708". If it does not match,
        // the blank first item stays selected.
        try{yearC.setSelectedItem(schoolYear);}catch(Exception setYrEx){}


        yearC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Each change of year clears OrderBeenFilled, refreshes the teams under the guard
                // flag, and then reloads the students for the new year.
                OrderBeenFilled = false;
                String yearS = "";
                try{yearS = (String)yearC.getSelectedItem();}catch(Exception selYrEx){}
                if(yearS == null){yearS = "";}
                yearS = yearS.trim();
                // A blank year selection keeps the previous schoolYear and does not clear it.
                if(!yearS.equals("")){schoolYear = yearS;}
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;
                OrderBeenFilled = false;
                getStudents();
            }
        });


        PAMSLabel semeLabel = new PAMSLabel("SEME:","", false, false);

        Vector semeV = new Vector(1,1);
        semeV.addElement("02");
        semeV.addElement("04");
        semeC = new PAMSComboBox(semeV);
        semeC.setToolTipText("Select number of semesters you have");
        semeC.setBackground(lightGreenColor);

        useSemeS = mainSeme;
        try{semeC.setSelectedItem(useSemeS);}catch(Exception setSemeEx){}


        semeC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // SEME defaults to "02" when the selection is empty or cannot be read.
                String semeS = "02";
                useSemeS = "02";
                try{semeS = (String)semeC.getSelectedItem();}catch(Exception selYrEx){}
                if(semeS == null){semeS = "";}
                semeS = semeS.trim();
                if(!semeS.equals("")){useSemeS = semeS;}
            }
        });


        //Create first set of selectable menu components
        PAMSLabel fromDistrictL = new PAMSLabel("FROM DISTRICT: ","", false, false);
        PAMSLabel toDistrictL   = new PAMSLabel("TO DISTRICT: ","", false, false);
        fromDistrictC = loadDistrictComboBox();
        fromDistrictC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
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

                OrderBeenFilled = false;
                getStudents();
            }
        });


        PAMSLabel fromSchoolL   = new PAMSLabel("FROM SCHOOL: ","", false, false);
        PAMSLabel toSchoolL     = new PAMSLabel("TO SCHOOL: ","", false, false);

        fromSchoolC = loadSchoolComboBox();
        fromSchoolC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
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

                OrderBeenFilled = false;
                getStudents();
            }
        });


        //Next, put some selectable components in for the student
        PAMSLabel fromLabel = new PAMSLabel("FROM STUDENT: ","", false, false);
        PAMSLabel toLabel   = new PAMSLabel("TO STUDENT: ","", false, false);
        stuFromBoxC.setEditable(false);
        stuFromBoxC.setToolTipText("Select first student to print");

        stuToBoxC.setEditable(false);
        stuToBoxC.setToolTipText("Select ending student to print");

        stuFromBoxC.setBackground(lightGreenColor);
        stuToBoxC.setBackground(lightGreenColor);


        //Next, put some selectable components in for the order
        PAMSLabel orderLabel = new PAMSLabel("ORDER: ","", false, false);
        PAMSLabel HomeroomLabel   = new PAMSLabel("HOMEROOM","", false, false);
        PAMSLabel teamLabel   = new PAMSLabel("TEAMS","", false, false);
        PAMSLabel advisorLabel = new PAMSLabel("ADVISOR","", false, false);

        HomeroomCB.setToolTipText("Check to print ALL students by HOMEROOM TEACHER");
        advisorCB.setToolTipText("Check to print ALL students by ADVISOR");

        teamorderCB.setToolTipText("Check to print students by TEAM");
        teamorderCB.setBackground(panelbg);

        teamsCombo.setToolTipText("Select 'ALL' for all teams, Blank row for no teams, or a specific team");

        //Select the main grade in gradeC and keep it in printGrade
        try
        {
            gradeC.setSelectedItem(mainGrade);
            printGrade = mainGrade;
        }
        catch(Exception gradeSetEx)
        {
        }
        gradeC.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                OrderBeenFilled = false;
                String tmpGdS = (String)gradeC.getSelectedItem();
                if(tmpGdS == null){tmpGdS = "";}
                tmpGdS = tmpGdS.trim();
                if(!tmpGdS.equals("ALL"))
                {
                    if(!tmpGdS.equals(""))
                    {
                        try
                        {
                            // Grade items can carry a description after a space. Only the leading
                            // code is kept, so "09 NINTH" becomes "09". An empty selection becomes
                            // "ALL".
                            int spaceLocI = tmpGdS.indexOf(" ", 0);
                            if(spaceLocI > -1)
                            {
                                tmpGdS = tmpGdS.substring(0, spaceLocI);
                            }
                        }
                        catch(Exception getGdEx)
                        {
                            tmpGdS = "ALL";
                        }
                    }
                }
                if(tmpGdS == null){tmpGdS = "";}
                tmpGdS = tmpGdS.trim();
                if(tmpGdS.equals(""))
                {
                    tmpGdS = "ALL";
                }
                // selectingTeamBoxBool is set while the team box is rebuilt. This keeps the
                // teamsCombo listener from running a student reload for every item that gets
                // added.
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();

                // printGrade is set after the first getStudents call, so that call still uses the
                // old grade. The second call is the one that reflects the newly chosen grade.
                printGrade = tmpGdS;
                getStudents();
                return;
            }
        });


        HomeroomCB.setBackground(panelbg);
        // Homeroom, advisor and team ordering exclude one another. Checking one of them clears the
        // other two, and either checking or unchecking rebuilds the student list.
        HomeroomCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!HomeroomCB.isSelected())
                {
                    OrderBeenFilled = false;
                    getStudents();
                }
                else
                {
                    try
                    {
                        teamorderCB.setSelected(false);
                        advisorCB.setSelected(false);
                    }
                    catch(Exception deselteam)
                    {
                    }
                    OrderBeenFilled = false;
                    getStudents();
                }
                return;
            }
        });


        advisorCB.setBackground(panelbg);
        advisorCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!advisorCB.isSelected())
                {
                    OrderBeenFilled = false;
                    getStudents();
                }
                else
                {
                    try
                    {
                        teamorderCB.setSelected(false);
                        HomeroomCB.setSelected(false);
                    }
                    catch(Exception deselteam)
                    {
                    }
                    OrderBeenFilled = false;
                    getStudents();
                }
                return;
            }
        });

        teamorderCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                if(!teamorderCB.isSelected())
                {
                    OrderBeenFilled = false;
                    getStudents();
                }
                else
                {
                    try
                    {
                        HomeroomCB.setSelected(false);
                        advisorCB.setSelected(false);
                    }
                    catch(Exception deselteam)
                    {
                    }


                    //show the user some information about team selection
                    scUtility scu = new scUtility();
                    try
                    {
                        String msg = scu.readFile("[helpmiscPrintSchedulesTeamSelection]");
                        // The help screen is shown every time team ordering is turned on, before
                        // the team box and student list are rebuilt. If the help fails, only a
                        // message is shown, and processing goes on.
                        scu.showRedBox(this,msg,"Printing Students By Team  08/03/2006",500,425,true,true);
                    }
                    catch(Exception showseplaceredboxex)
                    {
                        System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
                        new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
                    }
                    scu = null;


                    try
                    {
                    selectingTeamBoxBool = true;
                    updateteamcombo();
                    selectingTeamBoxBool = false;

                    OrderBeenFilled = false;
                    getStudents();
                    }
                    catch(Exception procteamsel)
                    {
                        System.out.println("in 'teamorderCB.addActionListener', exception procteamsel is:  " + procteamsel.toString());
                    }

                }
                return;
            }
        });

        teamsCombo.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // This returns right away while the team box is being rebuilt in code, and it also
                // returns when team order is off. A blank selection does not reload anything.
                if(selectingTeamBoxBool){return;}
                if(!teamorderCB.isSelected()){return;}
                String selteamS = "";
                try
                {
                    selteamS = (String)teamsCombo.getSelectedItem().toString();
                    if(selteamS == null){selteamS = "";}
                    selteamS = selteamS.trim();
                }
                catch(Exception getselteam)
                {
                }
                if(!selteamS.equals(""))
                {
                    OrderBeenFilled = false;
                    getStudents();
                }
                return;
            }
        });


        //Next, put some selectable components in for the include
        PAMSLabel includeLabel = new PAMSLabel("INCLUDE: ","", false, false);
        PAMSLabel SpecialEdLabel = new PAMSLabel("SPECIAL EDUCATION STUDENTS","", false, false);
        PAMSLabel LeaveCodeLabel = new PAMSLabel("INCLUDE INACTIVE STUDENTS", "", false, false);
        PAMSLabel BlanksLabel = new PAMSLabel("BLANK STUDENT SCHEDULES","", false, false);
        PAMSLabel unschedLabel = new PAMSLabel("PRINT UNSCHEDULED REQUESTS","", false, false);

        SpecialEdCB.setBackground(panelbg);
        try{SpecialEdCB.setSelected(printSpecEdB);}catch(Exception specEx){}
        SpecialEdCB.setToolTipText("Check to include special ed students");
        SpecialEdCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();
                return;
            }
        });

        BlanksCB.setBackground(panelbg);
        try{BlanksCB.setSelected(printBlankB);}catch(Exception blankEx){}
        BlanksCB.setToolTipText("Check to include students with no schedule");

        LeaveCodesCB.setBackground(panelbg);
        try{LeaveCodesCB.setSelected(printLeaveB);}catch(Exception lcodeEx){}
        LeaveCodesCB.setToolTipText("Check to include inactive students");
        LeaveCodesCB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                selectingTeamBoxBool = true;
                updateteamcombo();
                selectingTeamBoxBool = false;

                OrderBeenFilled = false;
                getStudents();
                return;
            }
        });


        PAMSLabel messageLabel = new PAMSLabel("MESSAGE FOR STUDENT: (enter up to 6 lines)","", false, false);
        messageArea.setText("");
        messageArea.setWrapStyleWord(true);
        messageArea.setLineWrap(true);
        messageArea.setBackground(yellowColor);


        // setBounds the components in X,Y,width,height format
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

        orderLabel.setBounds(10, 180,120,17);

        HomeroomCB.setBounds(135,180,20,17);
        HomeroomLabel.setBounds(160,180,80,17);
        advisorCB.setBounds(135,200,20,17);
        advisorLabel.setBounds(160,200,80,17);
        teamorderCB.setBounds(245, 180,20,17);
        teamLabel.setBounds(270, 180,60,17);
        teamLabel.setBackground(panelbg);
        teamsCombo.setBounds(340,180,150,22);

        rangePrintOptions.getContentPane().add(orderLabel);
        rangePrintOptions.getContentPane().add(HomeroomCB);
        rangePrintOptions.getContentPane().add(HomeroomLabel);
        rangePrintOptions.getContentPane().add(teamorderCB);
        rangePrintOptions.getContentPane().add(teamLabel);
        rangePrintOptions.getContentPane().add(teamsCombo);
        rangePrintOptions.getContentPane().add(advisorLabel);
        rangePrintOptions.getContentPane().add(advisorCB);

        includeLabel.setBounds(10, 210,120,17);

        SpecialEdCB.setBounds(20,240,50,20);
        SpecialEdLabel.setBounds(70,240,450,17);

        LeaveCodesCB.setBounds(20,270,50,20);
        LeaveCodeLabel.setBounds(70,270,450,17);

        BlanksCB.setBounds(20,300,50,20);
        BlanksLabel.setBounds(70,300,450,17);

        unschedCB.setBounds(20,330,50,20);
        unschedLabel.setBounds(70,330,450,17);

        unschedCB.setBackground(panelbg);
        try{unschedCB.setSelected(printUnschedBool);}catch(Exception unschedEx){}
        unschedCB.setToolTipText("Check to include unscheduled requests on the student schedule");

                lockerLabel.setText("LOCKER NUMBER/COMBINATION");
                lockerLabel.setToolTipText("Select to print locker number and combination");

                lockerinfoCB.setToolTipText("Select to print locker number and combination");
                lockerinfoCB.setBackground(panelbg);
                lockerinfoCB.setBounds(20,360,50,20);
                lockerLabel.setBounds(70,360,450,17);

        rangePrintOptions.getContentPane().add(includeLabel);
        rangePrintOptions.getContentPane().add(SpecialEdCB);
        rangePrintOptions.getContentPane().add(SpecialEdLabel);
        rangePrintOptions.getContentPane().add(LeaveCodesCB);
        rangePrintOptions.getContentPane().add(LeaveCodeLabel);
        rangePrintOptions.getContentPane().add(BlanksCB);
        rangePrintOptions.getContentPane().add(BlanksLabel);
        rangePrintOptions.getContentPane().add(unschedCB);
        rangePrintOptions.getContentPane().add(unschedLabel);

        rangePrintOptions.getContentPane().add(lockerinfoCB);
        rangePrintOptions.getContentPane().add(lockerLabel);

        messageLabel.setBounds(15, 390,400,17);
        messageArea.setBounds(10, 410, 500, 100);

        rangePrintOptions.getContentPane().add(messageLabel);
        rangePrintOptions.getContentPane().add(messageArea);

        PAMSKeyButton tempButton = new PAMSKeyButton("PRINT","Print batch");
        PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel", "Do Not Print...  Return to Schedule");

        tempButton.setToolTipText("Click to print schedules");

        tempButton.setBounds(240,520,90,21);
        cancelButton.setBounds(350,520,90,21);

        cancelButton.setToolTipText("Click to exit");
        rangePrintOptions.getContentPane().add(tempButton);
        rangePrintOptions.getContentPane().add(cancelButton);

        rangePrintOptions.setVisible(true);

        // The PRINT listener is attached after the dialog is made visible. Its code can only run
        // once a click reaches it.
        willsBoolean = true;

        tempButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // The options are saved before printing and before cancelling, so the current
                // choices are kept either way.
                setOptions(false);

                StudentMessage = messageArea.getText();
                int CopyCount = 1;
                try
                {
                    // The copy counter holds two digits. HourCount is the tens digit and
                    // MinuteCount is the ones digit, so tens 1 and ones 2 give 12 copies. Each
                    // copy walks the whole from-to student range again.
                    CopyCount = (10 * printCopyCount.HourCount) + printCopyCount.MinuteCount;
                }
                catch(Exception getmulticnt)
                {
                    System.out.println("exception getmulticnt is:  " + getmulticnt);
                    CopyCount = 1;
                }
                int endCount = stuToBoxC.getSelectedIndex();
                // The copies loop wraps the whole student range, so with two copies the full range
                // prints once and then prints again. The copies are not collated per student.
                for(int p=0;p<CopyCount;p++)
                {
                    // The loop is a do/while, so the from-student is always processed at least
                    // once, even when the to-index is below the from-index.
                    int count = stuFromBoxC.getSelectedIndex();
                    String currentSidno = "";
                    do
                    {
                        try
                        {
                            // Each entry in the student boxes lines up one slot after the same
                            // student's entry in SidnosC, so the student at index count is read
                            // from count - 1. For example, from-index 3 reads SidnosC item 2.
                            // Adding an entry to either list without adding one to the other will
                            // make every student print the wrong SID.
                            currentSidno = (String)SidnosC.getItemAt(count - 1);
                        }
                        catch(Exception getSidnoEx)
                        {
                            System.out.println("in 'tempButton.addActionListener', exception getSidnoEx is:  " + getSidnoEx);
                            System.out.println(getSidnoEx.getMessage());
                        }
                        if(currentSidno == null){currentSidno = "";}
                        currentSidno = currentSidno.trim();


                        boolean use40gd4x4Bool = false;
                        String sdistS = "";
                        String sschS  = "";
                        try
                        {
                            // printInfoHM maps a SID to a Vector that holds the district at index
                            // 0 and the school at index 1. A missing or empty entry leaves both as
                            // empty strings, and they are passed on that way.
                            Vector sinfoV = (Vector)printInfoHM.get(currentSidno);
                            if((sinfoV != null) && sinfoV.size() > 0)
                            {
                                sdistS = sinfoV.elementAt(0).toString();
                                sschS  = sinfoV.elementAt(1).toString();
                            }
                        }
                        catch(Exception getstuhminfo)
                        {
                            getstuhminfo.printStackTrace();
                            System.out.println("exception getstuhminfo is:  " + getstuhminfo.toString());
                        }
                        if(sdistS == null){sdistS = "";}
                        sdistS = sdistS.trim();
                        if(sschS == null){sschS = "";}
                        sschS = sschS.trim();

                        HashMap gd40sectionsHM = getGd40Records(schoolYear, sdistS, sschS, currentSidno);
                        if((gd40sectionsHM != null) && (gd40sectionsHM.size() > 0))
                        {
                            use40gd4x4Bool = true;
                        }


                        // useSemeS is reloaded from the combo for every student. Without this, one
                        // student's forced 04 would carry over to every student printed after
                        // them.
                        try{useSemeS = (String)semeC.getSelectedItem().toString();}
                        catch(Exception getdefsem)
                        {
                            getdefsem.printStackTrace();
                            System.out.println("exception getdefsem is:  " + getdefsem.toString());
                        }

                        // When a student has any grade-40 section records, the 04 semester layout
                        // is forced for that student, whatever the SEME box says. This override
                        // only lasts until the next student, because useSemeS is read back from
                        // semeC on every pass.
                        if(use40gd4x4Bool){useSemeS = "04";}

                        boolean pass = LoadStudentData(currentSidno, use40gd4x4Bool, gd40sectionsHM, schoolYear, sdistS, sschS);
                        if(pass)
                        {
                            // These per-student fields are cleared before the result-set search. A
                            // SID that is not found then leaves empty values, rather than the
                            // previous student's homeroom, grade or locker data.
                            mainHRoomTea = "";
                            mainGrade = "";
                            locknumS         = "";
                            lockcomboS       = "";
                            stuschS          = "";
                            studistS         = "";
                            if(myRSLoad != null)
                            {
                                try
                                {
                                    myRSLoad.first();
                                    boolean notFoundBool = true;
                                    String tmpSidS = "";
                                    // This is a linear scan from the first row, and it stops at
                                    // the first row whose trimmed stsidno matches. If the same SID
                                    // appears on several rows, only the first one is used.
                                    do
                                    {
                                        tmpSidS = myRSLoad.getString("stsidno");
                                        if(tmpSidS == null){tmpSidS = "";}
                                        tmpSidS = tmpSidS.trim();
                                        if(tmpSidS.equals(currentSidno))
                                        {
                                            //found
                                            mainSID = currentSidno;
                                            if(mainSID == null){mainSID = "";}
                                            mainSID = mainSID.trim();
                                            notFoundBool = false;
                                            mainHRoomTea = myRSLoad.getString("sthomeroom");
                                            if(mainHRoomTea == null){mainHRoomTea = "";}
                                            mainHRoomTea = mainHRoomTea.trim();
                                            counselor  = myRSLoad.getString("stcounselor");
                                            advisor  = myRSLoad.getString("stadvisor");
                                            teamS   = myRSLoad.getString("stteam");
                                            mainGrade  = myRSLoad.getString("stgrade");
                                            if(mainGrade == null){mainGrade = "";}
                                            mainGrade = mainGrade.trim();
                                            locknumS         = myRSLoad.getString("stlockernum");
                                            if(locknumS == null){locknumS = "";}
                                            locknumS = locknumS.trim();
                                            lockcomboS       = myRSLoad.getString("stlockercombo");
                                            if(lockcomboS == null){lockcomboS = "";}
                                            lockcomboS = lockcomboS.trim();
                                            studistS         = myRSLoad.getString("stdistrict");
                                            if(studistS == null){studistS = "";}
                                            studistS = studistS.trim();
                                            stuschS          = myRSLoad.getString("stschool");
                                            if(stuschS == null){stuschS = "";}
                                            stuschS = stuschS.trim();
                                            mainSTATEID = myRSLoad.getString("ststateid");
                                            if(mainSTATEID == null){mainSTATEID = "";}
                                            mainSTATEID = mainSTATEID.trim();
                                            System.out.println("mainSTATEID = " + mainSTATEID);
                                        }
                                    }
                                    while(notFoundBool && myRSLoad.next());
                                }
                                catch(Exception hroomgdEx){}
                            }

                            try
                            {
                                mainName = (String)stuFromBoxC.getItemAt(count);
                                int linePosI = -1;
                                try
                                {
                                    // A student box entry is the name, then a "|", then other
                                    // text. Only the part before the first "|" is kept as the
                                    // printed name.
                                    linePosI = mainName.indexOf("|", 0);
                                    if(linePosI > -1){mainName = mainName.substring(0, linePosI);}
                                }
                                catch(Exception getmainNameEx)
                                {
                                }
                                if(mainName == null){mainName = "";}
                                mainName = mainName.trim();
                            }
                            catch(Exception getMainNameEx)
                            {
                                System.out.println("in 'tempButton.addActionListener', exception getMainNameEx is:  " + getMainNameEx);
                                System.out.println(getMainNameEx.getMessage());
                            }

                            // If blank schedules are requested, every student prints. Otherwise a
                            // student prints only when at least one of the semester record flags
                            // that the layout uses shows content: flags 1 and 2 for 02, and flags
                            // 1 to 4 for 04.
                            if(BlanksCB.isSelected())
                            {
                                printB_actionPerformed(ae);
                            }
                            else if(useSemeS.equals("02"))
                            {
                                if(!stuRecBlank1B || !stuRecBlank2B)
                                {
                                    printB_actionPerformed(ae);
                                }
                            }
                            else
                            {
                                if(!stuRecBlank1B || !stuRecBlank2B || !stuRecBlank3B || !stuRecBlank4B)
                                {
                                    printB_actionPerformed(ae);
                                }
                            }
                        }
                        count++;
                    }
                    while(count <= endCount);
                }
            }
        });

        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                setOptions(false);
                rangePrintOptions.dispose();
            }
        });

        // The message is loaded, and the student list filled, after the dialog and all its
        // listeners are in place.
        getMessage();

        getStudents();

    }

}
