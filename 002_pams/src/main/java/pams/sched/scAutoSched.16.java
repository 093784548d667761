package pams.sched;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.JWindow;
import pams.Master;
import pams.misc.PAMSLabel;
import pams.misc.uGabProgress;

public class scAutoSched extends JFrame {

    private ResultSet CentralQuery = null;

    private Statement stmt = null;

    private Master master = null;

    public Color panelbg = new Color(102, 153, 153);

    private uGabProgress pBar;

    private JWindow progressFrame = null;

    private String schoolNumberS = "";

    private String schoolDistrictS = "";

    private int pass = 0;

    private String curStartGrade = "-1";

    private String curEndGrade = "12";

    private int semesterCount = 2;

    private Vector overloadedSidno = new Vector(1, 1);

    private Vector overloadedStu = new Vector(1, 1);

    private Vector overloadedCourse = new Vector(1, 1);

    private boolean scheduling = false;

    private JCheckBox CalendarCheck = new JCheckBox();

    private int SLOW = 2000;

    String name = "";

    private int abandoncount = 0;

    private int failedcount = 0;

    private int singlecount = 0;

    /**
     * Abandon Totals Frame
     */
    private JWindow sat = new JWindow();

    private ResultSet CentralQuery2 = null;

    /**
     * Show The Conflict Frame
     */
    private void showAbandonTotals() {

        sat = new JWindow(this);
        Container tempCon = sat.getContentPane();
        tempCon.setLayout(new GridLayout(5, 2));
        tempCon.setBackground(panelbg);

        PAMSLabel ConflictStatL = new PAMSLabel("Conflict Statistics", "", true, false);
        PAMSLabel AbandonsL = new PAMSLabel("   Most Abandons:" + mostConflict, "", true, false);
        PAMSLabel leastAbL = new PAMSLabel("   Least Abandons:" + leastConflict, "", true, false);
        PAMSLabel TotalAbandonL = new PAMSLabel("  Total Abandons:" + abandoncount, "", true, false);
        PAMSLabel totalMoves = new PAMSLabel("  Total Moves:" + movecount, "Moves", true, false);
        PAMSLabel messageLabel = new PAMSLabel("", "", true, false);

        PAMSLabel failAbL = new PAMSLabel("    Code Ab.S: " + singlecount, "Singleton Abandonments", true, false);
        PAMSLabel singAbL = new PAMSLabel("    Code Ab.F: " + failedcount, "Student Loop Trials Failed", true, false);
        PAMSLabel overlAbL = new PAMSLabel("    Code Ab.L: " + overloadedSidno.size(), "Students With Overloaded Courses Assigned", true, false);
        PAMSLabel overCAbL = new PAMSLabel("    Code Ab.O: " + overloadedCourse.size(), "Overloaded Courses", true, false);

        TotalAbandonL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        showConflicts();
                    }
                });
        AbandonsL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                    }
                });
        leastAbL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                    }
                });
        overlAbL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        Vector studentV = new Vector(1, 1);
                        int sidsize = overloadedSidno.size();
                        String sidno = "";
                        for (int z = 0; z < sidsize; z++) {
                            sidno = overloadedSidno.elementAt(z).toString().trim();
                            if (!gathered(studentV, sidno))
                                studentV.addElement(overloadedStu.elementAt(z));
                        }
                        scShowQuery scL = new scShowQuery(master, "STUDENTS WITH OVERLOADS", "NAME, GRD, SIDNO, COURSE", studentV);
                        scL.getList();
                        if (scL.currentValue.length() < 1) return;
                        ShowOverloadSid(scL.currentValue);
                    }
                });
        overCAbL.addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        Vector courseV = new Vector(1, 1);
                        courseV.addElement(overloadedCourse.elementAt(0));
                        int coursesize = overloadedCourse.size();
                        String sidno = "";
                        for (int z = 0; z < coursesize; z++) {
                            sidno = overloadedCourse.elementAt(z).toString().trim();
                            if (!gathered(courseV, sidno))
                                courseV.addElement(sidno);
                        }
                        scShowList scL = new scShowList(master, "OVERLOADED COURSES", "COURSE", courseV);
                        scL.getList();
                        if (scL.currentValue.length() < 1) return;
                        ShowOverloadCourse(scL.currentValue);
                    }
                });

        tempCon.add(ConflictStatL);
        tempCon.add(TotalAbandonL);
        tempCon.add(totalMoves);
        tempCon.add(failAbL);
        tempCon.add(AbandonsL);
        tempCon.add(singAbL);
        tempCon.add(leastAbL);
        tempCon.add(overlAbL);
        tempCon.add(messageLabel);
        tempCon.add(overCAbL);
        sat.setBounds(5, 429, 790, 101);
        sat.show();
    }

    private int movecount = 0;

    private void doAbandon(String course, String firstcourse, String group, String AType, String Description) {

        if (gathered(gatheredConflictV, course + ":" + sidno + ":" + Description))
            return;
        else
            gatheredConflictV.addElement(course + ":" + sidno + ":" + Description);

        updateResourceMap();
        CalendarCheck.setSelected(true);
        stuConfV.addElement(sidno);
        abandoncount++;
        if (AType.startsWith("F"))
            failedcount++;
        else if (AType.startsWith("S"))
            singlecount++;
        Vector conflictiV = new Vector(1, 1);
        conflictiV.addElement(name);
        conflictiV.addElement(grade);
        conflictiV.addElement(sidno);
        conflictiV.addElement(new Integer(pass));
        conflictiV.addElement(course);
        conflictiV.addElement(firstcourse);
        conflictiV.addElement(group);
        conflictiV.addElement("AB." + AType);
        conflictiV.addElement(getLTime());
        conflictiV.addElement(Description);
        ConflictsV.addElement(conflictiV);
        didAbandon = true;
    }

    private void doAbandon2(String course, String firstcourse, String group, String AType, String Description) {

        stuConfV.addElement(sidno);
        abandoncount++;
        if (AType.startsWith("F"))
            failedcount++;
        else if (AType.startsWith("S"))
            singlecount++;
        Vector conflictiV = new Vector(1, 1);
        conflictiV.addElement(name);
        conflictiV.addElement(grade);
        conflictiV.addElement(sidno);
        conflictiV.addElement(new Integer(pass));
        conflictiV.addElement(course);
        conflictiV.addElement(firstcourse);
        conflictiV.addElement(group);
        conflictiV.addElement("AB." + AType);
        conflictiV.addElement(getLTime());
        conflictiV.addElement(Description);
        ConflictsV.addElement(conflictiV);
        didAbandon = true;
    }

    private boolean didAbandon = false;

    private void doMove() {
    }

    private Vector requestV = new Vector(1, 1);

    private Vector IStatusV = new Vector(1, 1);

    private Vector ConflictsV = new Vector(1, 1);

    private boolean stopThread = false;

    String course = "";
    String sidno = "";
    String grade = "";

    private boolean pauseThread = false;

    // index of the spot whose students are being scheduled
    private int FoundSpot = -1;

    private JSlider slider = new JSlider(JSlider.VERTICAL, 0, 100, SLOW / 100);

    private Vector allSpottedV = new Vector(1, 1);

    private Vector allCoursedV = new Vector(1, 1);

    private Vector stuConfV = new Vector(1, 1);

    private String mostConflict = "";

    private String leastConflict = "";

    private int maxMSV = 0;

    private String dow = "";

    private String MScourse = "";

    private String MSpd = "";

    private String MSsec = "";

    private String MStea = "";

    private String MSrm = "";

    private String MSmax = "";

    private String MScur = "";

    private String MSsem = "";

    private String MSdow = "";

    private String CurrentYear = "";

    private PAMSLabel messageL =
            new PAMSLabel("STARTING AUTO SCHEDULING PROCESS", "This label displays events during auto scheduling", true, false);

    private int RequestsToSchedule = 0;
    private int outerCount = 0;
    private Vector MSV = new Vector(1, 1);
    private Vector gatheredConflictV = new Vector(1, 1);


    private class autoScheduleThread extends Thread {
        public void run() {
            loadRequestV();
            loadMSVVector();
            startAutoSchedule();
            ast = new autoScheduleThread();
        }
    }

    private autoScheduleThread ast = new autoScheduleThread();


    private class trueScheduleThread extends Thread {
        public void run() {
            trueSchedulingMethod();
            pBar.setValue(100);
            tst = new trueScheduleThread();
        }
    }

    private trueScheduleThread tst = new trueScheduleThread();

    private Vector allEnrolledStusV = new Vector(1, 1);
    private Vector enrolledStusV = new Vector(1, 1);
    private Vector schedSpotV = new Vector(1, 1);
    private Vector schedCoursesV = new Vector(1, 1);


    private void ScheduleStudents(int schedpass) {
        AutoYear = CurrentYear;
        AutoSchool = schoolNumberS;
        AutoDistrict = schoolDistrictS;

        showProgress();
        progressFrame.show();
        messageL.setText("Scheduling Using Pass:" + schedpass);
        progressFrame.repaint();
        trueSchedulePass = schedpass;
        pBar.setValue(0);
        try {
            tst.start();
        } catch (Exception exc) {
        }
        pauseThread = true;
        stopThread = true;
    }

    private int trueSchedulePass = 0;

    private void trueSchedulingMethod() {

        if (trueSchedulePass >= pass) {
            pauseThread = true;
            stopThread = true;
            allSpottedV.addElement(schedSpotV);
            schedSpotV = new Vector(1, 1);
            allCoursedV.addElement(schedCoursesV);
            schedCoursesV = new Vector(1, 1);
            allEnrolledStusV.addElement(enrolledStusV);
            enrolledStusV = new Vector(1, 1);
        }
        trueSchedulePass--;

        System.out.println("PASS:" + trueSchedulePass + " " + allEnrolledStusV.size() + " " + allCoursedV.size() + " " + allSpottedV.size());

        Vector stusByCo = new Vector(1, 1);
        Vector coByPass = new Vector(1, 1);
        Vector trueSpots = new Vector(1, 1);
        try {
            stusByCo = (Vector) allEnrolledStusV.elementAt(trueSchedulePass);
        }
        catch
                (ArrayIndexOutOfBoundsException aioobe) {
        }

        try {
            coByPass = (Vector) allCoursedV.elementAt(trueSchedulePass);
        }
        catch
                (ArrayIndexOutOfBoundsException aioobe) {
        }

        try {
            trueSpots = (Vector) allSpottedV.elementAt(trueSchedulePass);
        }
        catch
                (ArrayIndexOutOfBoundsException aioobe) {
        }
        insertedV2 = new Vector(1, 1);

        Vector coStusV = new Vector(1, 1);
        Vector coSpotsV = new Vector(1, 1);
        scheduling = false;
        pass++;

        String sidnoS = "";
        String sempd = "";
        String pd = "";
        String sem = "";
        String course = "";
        String section = "";

        String SelectS = "SELECT recourse, resection, reteacher, reroom  FROM resource WHERE reyear = '" + CurrentYear + "'";
        curStartGrade = curStartGrade.trim();
        String grd = curStartGrade;
        if (grd.startsWith("0"))
            grd = grd.substring(1, grd.length());
        int grad = Integer.parseInt(grd);
        if (grad < 9) {
            if (curStartGrade.startsWith("-"))
                SelectS = SelectS + " and (regrade = '-1' or regrade >= '00')";
            else
                SelectS = SelectS + " and regrade >= '" + curStartGrade + "'";
            SelectS = SelectS + " and regrade <= '" + curEndGrade + "'";
        } else
            SelectS = SelectS + " and regrade >= '09'";
        if (!schoolNumberS.equals("700"))
            SelectS = SelectS + " and reschool = '" + schoolNumberS + "'";
        if (schoolDistrictS.length() > 0)
            SelectS = SelectS + " and redistrict = '" + schoolDistrictS + "'";
        SelectS = SelectS + " ORDER BY recourse, resection";
        messageL.setText("Loading Master Schedule Courses To Schedule");
        Query(SelectS);
        System.out.println(SelectS);
        String semester = "";
        String teacher = "";
        String room = "";
        String trueSem = "";
        float total = 0;
        float count = 0;
        try {
            CentralQuery.last();
            total = CentralQuery.getRow();
            if (total < 1) return;
            CentralQuery.first();
            String lastsection = "";
            do {
                try {
                    count++;
                    pBar.setValue((int) (100 * count / total));
                    section = getValue("resection");
                    if (!section.equals(lastsection)) {
                        lastsection = section;
                        course = getValue("recourse");
                        if (gathered(coByPass, course + ":" + section)) {
                            teacher = getValue("reteacher");
                            room = getValue("reroom");
                            messageL.setText("Scheduling Using Pass:" + trueSchedulePass + " " + course + " " + section);
                            coStusV = (Vector) stusByCo.elementAt(FoundSpot);
                            coSpotsV = (Vector) trueSpots.elementAt(FoundSpot);

                            int stucount = coStusV.size();

                            for (int j = 0; j < stucount; j++) {
                                try {
                                    // spot format is semester:period:day:...
                                    sidnoS = coStusV.elementAt(j).toString().trim();
                                    sempd = coSpotsV.elementAt(j).toString().trim();
                                    int indexColon = sempd.indexOf(':', 0);
                                    sem = sempd.substring(0, indexColon);
                                    int indexColon2 = sempd.indexOf(':', indexColon + 1);
                                    int indexColon3 = sempd.indexOf(':', indexColon2 + 1);
                                    int indexColon4 = sempd.indexOf(':', indexColon3 + 1);
                                    pd = "0" + sempd.substring(indexColon + 1, indexColon2);
                                    if (pd.length() > 2)
                                        pd = pd.substring(1, 3);
                                    if (pd.equals("00"))
                                        pd = "07";
                                    dow = sempd.substring(indexColon2 + 1, indexColon3);
                                    if (semesterCount > 2) {
                                        if (sem.equals("1")) {
                                            sem = "3";
                                            if (pd.equals("05"))
                                                pd = "01";
                                            else if (pd.equals("06"))
                                                pd = "02";
                                            else if (pd.equals("07"))
                                                pd = "03";
                                            else if (pd.equals("08"))
                                                pd = "04";
                                            else sem = "1";
                                        } else if (sem.equals("2")) {
                                            sem = "4";
                                            if (pd.equals("05"))
                                                pd = "01";
                                            else if (pd.equals("06"))
                                                pd = "02";
                                            else if (pd.equals("07"))
                                                pd = "03";
                                            else if (pd.equals("08"))
                                                pd = "04";
                                            else sem = "2";
                                        }
                                    }
                                }
                                catch
                                        (StringIndexOutOfBoundsException sioobe) {
                                }
                                catch
                                        (NullPointerException npe) {
                                }
                                catch
                                        (Exception exc) {
                                    System.out.println(exc.getMessage());
                                }

                                schedStu(trueSchedulePass, course, section, teacher, room, Integer.parseInt(sem), pd, dow, sidnoS);

                            } // for loop ends
                        }
                    }
                }
                catch
                        (NullPointerException npe) {
                }
                catch
                        (Exception exc) {
                }
            }
            while (CentralQuery.next());
        }
        catch
                (SQLException sqle) {
        }
        catch
                (NullPointerException npe) {
        }
        catch
                (Exception exc) {
        }

    }

    private String AutoSchool = "";

    private String AutoYear = "";

    private String AutoDistrict = "";

    private void schedulingQuery(String Query) {
        try {
            schedRS = stmt.executeQuery(Query);
        }
        catch
                (SQLException e) {
            SQLException ex = e;
            while (ex != null) {
                String message3 = "schedulingQuery(line 4290): " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
            return;
        }
    }

    private ResultSet schedRS = null;

    private Vector insertedV2 = new Vector(1, 1);

    private void ShareOverloads() {

        String SelectS = "SELECT sclname, scfsname, scmidname, scsidno, sccor, scsec,  scgrdprd FROM schedprd WHERE scgrdprd IS NOT NULL and scyear = '" + AutoYear + "' ORDER BY scsec, sccor";
        Query(SelectS);
        try {
            CentralQuery.first();

            Vector savedFillV = new Vector(1, 1);
            Vector overFillV1 = new Vector(1, 1);
            Vector overFillV2 = new Vector(1, 1);
            Vector overFillV3 = new Vector(1, 1);
            Vector overFillV4 = new Vector(1, 1);

            int pos = 0;
            int classcount1 = 0;
            int classcount2 = 0;
            int classcount3 = 0;
            int classcount4 = 0;
            int transfercount1 = 0;
            int transfercount2 = 0;
            int transfercount3 = 0;
            int transfercount4 = 0;
            String course = "";
            String sec = "";
            String lastsec = "";
            String lastcourse = getValue("sccor");
            String spotters = "";
            String sidno = "";
            do {
                course = getValue("sccor");
                sec = getValue("scsec");
                if (!course.equals(lastcourse)) {
                    lastcourse = course;
                    // Save uncounted sidno:course on separate Vector

                    int gotSidno = overFillV1.size();
                    for (int i = 0; i < gotSidno; i++) {
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(overFillV1.elementAt(i));
                        rowV.addElement(lastcourse);
                        savedFillV.addElement(rowV);
                    }
                    gotSidno = overFillV2.size();
                    for (int i = 0; i < gotSidno; i++) {
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(overFillV2.elementAt(i));
                        rowV.addElement(lastcourse);
                        savedFillV.addElement(rowV);
                    }
                    gotSidno = overFillV3.size();
                    for (int i = 0; i < gotSidno; i++) {
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(overFillV3.elementAt(i));
                        rowV.addElement(lastcourse);
                        savedFillV.addElement(rowV);
                    }
                    gotSidno = overFillV4.size();
                    for (int i = 0; i < gotSidno; i++) {
                        Vector rowV = new Vector(1, 1);
                        rowV.addElement(overFillV4.elementAt(i));
                        rowV.addElement(lastcourse);
                        savedFillV.addElement(rowV);
                    }
                    transfercount1 = 0;
                    transfercount2 = 0;
                    transfercount3 = 0;
                    transfercount4 = 0;
                    overFillV1 = new Vector(1, 1);
                    overFillV2 = new Vector(1, 1);
                    overFillV3 = new Vector(1, 1);
                    overFillV4 = new Vector(1, 1);
                }

                try {
                    do {
                        lastsec = sec;
                        sec = getValue("scsec");
                        sidno = getValue("scsidno");
                        if (getValue("scgrdprd").equals("1")) {
                            classcount1++;
                            overFillV1.addElement(sidno);
                        } else if (getValue("scgrdprd").equals("2")) {
                            classcount2++;
                            overFillV2.addElement(sidno);
                        } else if (getValue("scgrdprd").equals("3")) {
                            classcount3++;
                            overFillV3.addElement(sidno);
                        } else if (getValue("scgrdprd").equals("4")) {
                            classcount4++;
                            overFillV4.addElement(sidno);
                        }
                    } while (lastsec.equals(sec) && CentralQuery.next());
                }
                catch
                        (SQLException sqle) {
                }

                SelectS = "SELECT remax, reperiod, resemester, resemester2, resemester3, resemester4  FROM resource WHERE resection = '" + sec + "' and reyear = '" + AutoYear + "'";
                Query2B(SelectS);
                try {
                    CentralQuery2.first();
                    int maxCount1 = 0;
                    int maxCount2 = 0;
                    int maxCount3 = 0;
                    int maxCount = 4;
                    int max = 33;

                    try {
                        max = Integer.parseInt(getValueB("remax"));
                    }
                    catch
                            (NumberFormatException nfe) {
                    }

                    if (getValueB("resemester").equalsIgnoreCase("Y")) {
                        if (classcount1 < max && transfercount1 > 0)
                            transfercount1 = solveOverFill(overFillV1, sec, transfercount1, 1);
                        else if (classcount1 > max)
                            transfercount1++;
                    }
                    if (getValueB("resemester2").equalsIgnoreCase("Y")) {
                        if (classcount2 < max && transfercount2 > 0)
                            transfercount2 = solveOverFill(overFillV2, sec, transfercount2, 2);
                        else if (classcount2 > max)
                            transfercount2++;
                    }
                    if (getValueB("resemester3").equalsIgnoreCase("Y")) {
                        if (classcount3 < max && transfercount3 > 0)
                            transfercount3 = solveOverFill(overFillV3, sec, transfercount3, 3);
                        else if (classcount3 > max)
                            transfercount3++;
                    }
                    if (getValueB("resemester4").equalsIgnoreCase("Y")) {
                        if (classcount4 < max && transfercount4 > 0)
                            transfercount4 = solveOverFill(overFillV4, sec, transfercount4, 4);
                        else if (classcount4 > max)
                            transfercount4++;

                    }

                }
                catch
                        (SQLException sqle) {
                }
            } while (CentralQuery.next());
        }
        catch (SQLException sqle) {
        }
        catch (Exception exc) {
        }
    }

}
