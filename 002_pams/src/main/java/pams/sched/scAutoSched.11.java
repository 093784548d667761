package pams.sched;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSLabel;
import pams.misc.uGabProgress;

public class scAutoSched extends JFrame {

    private boolean pauseThread = false;
    private ResultSet CentralQuery = null;
    private ResultSet StudentQuery = null;
    private JTextField titleRefL = new JTextField();
    private uGabProgress pBar;
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private PAMSCheckBox remYes = new PAMSCheckBox("YES",
            "Clear Out All Previously Scheduled Items Before Starting Your Scheduling Pass", true, yellowColor, panelbg,
            lightBlueColor);

    private boolean resched = false;
    private boolean gp0 = false;
    private boolean gp1 = false;
    private boolean gp2 = false;
    private boolean gp3 = false;
    private boolean gp4 = false;
    private boolean gp5 = false;
    private boolean gp6 = false;
    private boolean gp7 = false;
    private boolean gp8 = false;
    private boolean gp9 = false;
    private int pass = 0;
    private String curStartGrade = "-1";
    private String curEndGrade = "12";
    private int maxLoop = 1;
    private boolean specialEd = false;
    private boolean coreOnly = false;
    private Vector overloadedSidno = new Vector<>(1, 1);
    private Vector overloadedStu = new Vector<>(1, 1);
    private Vector overloadedCourse = new Vector<>(1, 1);
    private Vector mastOverSidno = new Vector<>(1, 1);
    private Vector mastOverStu = new Vector<>(1, 1);
    private Vector mastOverCourse = new Vector<>(1, 1);

    private int FoundSpot = -1;
    private JCheckBox RequestCheck = new JCheckBox();
    private String lastsidno = "";
    private String lastgrade = "";
    private String half = "";
    private Vector stuRequestV = new Vector<>(1, 1);

    private Vector updatedV = new Vector<>(1, 1);
    String name = "";
    String sidno = "";
    String grade = "";
    String course = "";
    private int abandoncount = 0;
    private int failedcount = 0;
    private int singlecount = 0;
    private Vector stuConfV = new Vector<>(1, 1);
    private Vector gatheredConflictV = new Vector<>(1, 1);
    private String MSmax = "";
    private String MScur = "";
    private String CurrentYear = "";
    private PAMSLabel messageL = new PAMSLabel("STARTING AUTO SCHEDULING PROCESS",
            "This label displays events during auto scheduling", true, false);
    private int RequestsToSchedule = 0;
    private Vector requestV = new Vector<>(1, 1);
    private Vector MSV = new Vector<>(1, 1);
    private Vector IStatusV = new Vector<>(1, 1);
    private boolean stopThread = false;
    private Vector allEnrolledStusV = new Vector<>(1, 1);
    private Vector enrolledStusV = new Vector<>(1, 1);
    private Vector schedSpotV = new Vector<>(1, 1);
    private Vector schedCoursesV = new Vector<>(1, 1);

    private ResultSet CentralQuery2 = null;

    private void loadRequestV() {
        requestV = new Vector<>(500, 10);
        boolean gatherValue = false;
        messageL.setText("Loading Student Requests");
        String updateS = "UPDATE schedprd SET scclsprd = NULL, scsec = NULL, scgrdprd = NULL,  sctea = NULL, scclsrm = NULL WHERE scsidno = stu0001.stsidno and stu0001.stlcode IS NULL and stu0001.styear = '"
                + CurrentYear + "' and scyear = '" + CurrentYear + "'";
        String SelectS = "SELECT stlname, stfname, stsidno, stgrade, cocorlocal, cogdfrom, cocredit, cocomm, costd, cogroup,  cosemesters, coperiods, coprereq1, coprereq2, covoed, cocategory, schalfyear FROM stu0001, schedprd, courses  WHERE stsidno=scsidno and sccor = cocorlocal ";
        if (!schoolNumberS.equals("700")) {
            SelectS = SelectS + " and stschool = '" + schoolNumberS + "' and stdistrict = '" + schoolDistrictS + "'";
            updateS = updateS + " and scschool = '" + schoolNumberS + "' and scdistrict = '" + schoolDistrictS + "'";
        }
        SelectS = SelectS + " and styear = '" + CurrentYear + "' and scyear = '" + CurrentYear + "'";
        SelectS = SelectS + " and (costd = '*' or costd = ' ' or costd IS NULL or costd=stgender)";
        if (curStartGrade.startsWith("-")) {
            SelectS = SelectS + " and (stgrade = '-1' or stgrade >= '00')";
            updateS = updateS + " and (stu0001.stgrade = '-1' or stu0001.stgrade >= '00')";
        } else {
            SelectS = SelectS + " and stgrade >= '" + curStartGrade.trim() + "'";
            updateS = updateS + " and stu0001.stgrade >= '" + curStartGrade.trim() + "'";
        }
        SelectS = SelectS + " and stgrade <= '" + curEndGrade.trim() + "'";
        updateS = updateS + " and stu0001.stgrade <= '" + curEndGrade.trim() + "'";
        specialEd = false;
        if (specialEd) {
            SelectS = new StringBuilder().append(SelectS)
                    .append(" and (stspec0 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec1 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec2 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec3 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec4 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec5 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec6 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec7 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec8 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stspec9 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB'))")
                    .toString();
            updateS = new StringBuilder().append(updateS)
                    .append(" and (stu0001.stspec0 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec1 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec2 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec3 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec4 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec5 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec6 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec7 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec8 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB')")
                    .append(" and stu0001.stspec9 NOT IN ('SE1', 'SE2', 'SE', 'RC', 'RE', 'RI', 'RS', 'RA', 'GT', 'AS', 'HB'))")
                    .toString();
        }
        if (coreOnly && !gp0) {
            String list = buildCoreList();
            if (list.length() > 2) {
                list = list.substring(0, list.length() - 1);
                SelectS = SelectS + " and cogroup IN (" + list + ")";
            } else {
                SelectS = SelectS + " and cogroup IN ('1', '3', '4', '5')";
            }
        }
        SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno, cocorlocal";
        Query2(SelectS);
        float max = 0.0F;
        try {
            StudentQuery.last();
            RequestsToSchedule = StudentQuery.getRow();
            max = RequestsToSchedule;
            if (RequestsToSchedule < 1) {
                return;
            }
            Vector rowV = new Vector<>(1, 1);
            Vector stuCov = new Vector<>(1, 1);
            String horz = "";
            String vert = "";
            String credit = "";
            String course = "";
            String lastcourse = "";
            String grade = "";
            String lastgrade = "";
            String sidno = "";
            String lastsidno = "";
            RequestsToSchedule = 0;
            float current = 0.0F;
            if (remYes.isSelected()) {
                if (curStartGrade.equals(curEndGrade)) {
                    messageL.setText("ALL CURRENT SCHEDULES FOR GRADE " + curStartGrade
                            + " ARE CHANGING TO REQUEST STATUS");
                } else {
                    messageL.setText("ALL CURRENT SCHEDULES FOR SELECTED GRADES (" + curStartGrade.trim() + " - "
                            + curEndGrade.trim() + ") ARE CHANGING TO REQUEST STATUS");
                }
                pBar.setValue(5);
                Execute(updateS);
                messageL.setText("LOADING STUDENT SCHEDULES");
            }
            do {
                current += 1.0F;
                sidno = getValue2("stsidno");
                gatherValue = false;
                if (sidno.length() >= 1) {
                    int size = stuCov.size();
                    String temp = "";
                    sidno = sidno.trim();
                    for (int i = 0; i < size; i++) {
                        temp = stuCov.elementAt(i).toString().trim();
                        if (temp.equalsIgnoreCase(sidno)) {
                            FoundSpot = i;
                            gatherValue = true;
                        }
                    }
                }
                if (sidno.equals(lastsidno) || !sidno.equals(lastsidno) && !gatherValue) {
                    lastsidno = sidno;
                    stuCov.addElement(sidno);
                    if (stopThread) {
                        return;
                    }
                    pBar.setValue((int) (current * 100.0F / max));
                    course = getValue2("cocorlocal");
                    grade = getValue2("cogdfrom");
                    if (!sidno.equals(lastsidno)) {
                        lastgrade = "";
                        lastcourse = "";
                    }
                    boolean fixed = false;
                    if (!course.equalsIgnoreCase(lastcourse)) {
                        lastcourse = course;
                        if (!resched) {
                            SelectS = "SELECT scsidno FROM schedprd WHERE scgrdprd IS NOT NULL  and scsidno = '" + sidno
                                    + "' and sccor = '" + course + "' and scyear = '" + CurrentYear + "'";
                            Query2B(SelectS);
                            try {
                                CentralQuery2.last();
                                if (CentralQuery2.getRow() < 1) {
                                    fixed = true;
                                }
                            } catch (SQLException sqle) {} catch (NullPointerException npe) {} catch (Exception exc) {}
                        }
                        rowV.addElement(getValue2("stlname") + ", " + getValue2("stfname"));
                        rowV.addElement(getValue2("stgrade"));
                        rowV.addElement(sidno);
                        rowV.addElement(course);
                        if (fixed) {
                            rowV.addElement(grade + ":FIXED");
                        } else {
                            rowV.addElement(grade);
                        }
                        horz = getValue2("cosemesters");
                        vert = getValue2("coperiods");
                        credit = getValue2("cocredit");
                        messageL.setText(getValue2("stlname") + ", " + getValue2("stfname"));
                        try {
                            horz = String.valueOf((int) (2.0F * Float.parseFloat(credit)));
                        } catch (NumberFormatException nfe) {}
                        if (vert.length() < 1) {
                            vert = "1";
                        }
                        rowV.addElement(horz);
                        rowV.addElement(vert);
                        rowV.addElement(getValue2("cocomm"));
                        rowV.addElement(getValue2("costd"));
                        rowV.addElement(getValue2("coprereq1"));
                        String localMatch = getValue2("coprereq2");
                        rowV.addElement(localMatch);
                        rowV.addElement(getValue2("covoed"));
                        rowV.addElement(getValue2("cogroup"));
                        String half = getValue2("schalfyear");
                        if (half.equals("0")) {
                            half = "";
                        }
                        rowV.addElement(half);
                        requestV.addElement(rowV);
                        RequestsToSchedule++;
                        rowV = new Vector<>(10, 2);
                        lastgrade = grade;
                    }
                }
            } while (StudentQuery.previous());
            StudentQuery.close();
            StudentQuery = null;
        } catch (NullPointerException npe) {} catch (SQLException sqle) {}
        messageL.setText("REQUESTS HAVE BEEN LOADED");
        RequestCheck.setSelected(true);
    }

    private String buildCoreList() {
        String list = "";
        if (gp1) {
            list = list + "'1',";
        }
        if (gp2) {
            list = list + "'2',";
        }
        if (gp3) {
            list = list + "'3',";
        }
        if (gp4) {
            list = list + "'4',";
        }
        if (gp5) {
            list = list + "'5',";
        }
        if (gp6) {
            list = list + "'6',";
        }
        if (gp7) {
            list = list + "'7',";
        }
        if (gp8) {
            list = list + "'8',";
        }
        if (gp9) {
            list = list + "'9',";
        }
        return list;
    }

    private void clearVectors() {
        stuRequestV = new Vector<>(1, 1);
        gatheredConflictV = new Vector<>(1, 1);
        updatedV = new Vector<>(1, 1);
    }

    private int stuCount = 0;
    private int startNewStu = 0;
    private int SLOW = 2000;
    private int totalBar = 0;

    private void startAutoSchedule() {
        if (stopThread) {
            return;
        }
        if (requestV.size() < 1) {
            JOptionPane.showMessageDialog(this, "No Requests Were Found upon which to Auto Schedule", "REQUESTS ERROR",
                    1);
            showAutoSetup();
            return;
        }
        if (MSV.size() < 1) {
            JOptionPane.showMessageDialog(this, "No Master Schedule Records Were Found.", "Master Schedule Match Error",
                    1);
            showAutoSetup();
            return;
        }
        pass = 0;
        messageL.setText(name + " PASS:" + pass + " YR:" + CurrentYear + "   Beginning to Auto Schedule");
        stuCount = 0;
        doAutoSchedule();
        try {
            titleRefL.setText("COMPLETED PASSES");
            savePassResults();
            passStatusV = new Vector<>(1, 1);
            clickStatus = new Vector<>(1, 1);
            stuConfV = new Vector<>(1, 1);
            Vector statusV = new Vector<>(1, 1);
            statusV.addElement(new Integer(pass));
            statusV.addElement("CLICK TO SCHEDULE");
            statusV.addElement(new Integer(singlecount));
            singlecount = 0;
            statusV.addElement(new Integer(abandoncount));
            abandoncount = 0;
            statusV.addElement(new Integer(failedcount));
            failedcount = 0;
            getCourseStatus();
            statusV.addElement(new Integer(overloadedSidno.size()));
            statusV.addElement(new Integer(fullV.size()));
            statusV.addElement(new Integer(capV.size()));
            statusV.addElement(new Integer(emptyV.size()));
            statusV.addElement(new Integer(fewV.size()));
            statusV.addElement(getLTime());
            Vector tempStat = new Vector<>(1, 1);
            tempStat.addElement(fullV);
            tempStat.addElement(capV);
            tempStat.addElement(emptyV);
            tempStat.addElement(fewV);
            clickStatus2.addElement(tempStat);
            IStatusV.add(statusV);
            showStatus(IStatusV);
            mastOverSidno.addElement(overloadedSidno);
            mastOverStu.addElement(overloadedStu);
            mastOverCourse.addElement(overloadedCourse);
            overloadedSidno = new Vector<>(1, 1);
            overloadedStu = new Vector<>(1, 1);
            overloadedCourse = new Vector<>(1, 1);
            allSpottedV.addElement(schedSpotV);
            schedSpotV = new Vector<>(1, 1);
            allCoursedV.addElement(schedCoursesV);
            schedCoursesV = new Vector<>(1, 1);
            allEnrolledStusV.addElement(enrolledStusV);
            enrolledStusV = new Vector<>(1, 1);
            if (pass > maxLoop) {
                pauseThread = true;
                stopThread = true;
                return;
            }
        } catch (NullPointerException npe) {} catch (Exception exc) {}
        if (stopThread) {
            return;
        }
    }

    private Vector fullV = new Vector<>(1, 1);
    private Vector capV = new Vector<>(1, 1);
    private Vector fewV = new Vector<>(1, 1);
    private Vector emptyV = new Vector<>(1, 1);

    private void getCourseStatus() {
        fullV = new Vector<>(1, 1);
        capV = new Vector<>(1, 1);
        fewV = new Vector<>(1, 1);
        emptyV = new Vector<>(1, 1);
        int MSVsize = MSV.size();
        Vector spot = new Vector<>(1, 1);
        int oldPass = pass - 1;
        int max = 33;
        int total = 0;
        int firstload = 0;
        int secondload = 0;
        int thirdload = 0;
        int fourthload = 0;
        int cur = 0;
        int firstcount = 0;
        int secondcount = 0;
        int thirdcount = 0;
        int fourthcount = 0;
        for (int i = 0; i < MSVsize; i++) {
            spot = (Vector) MSV.elementAt(i);
            String SelectS = "SELECT remax, regp1, regp2, regp3, regp4 FROM resource WHERE recourse = '"
                    + MSV.elementAt(i).toString().trim() + "' and rechar9 = 'AUTOS" + oldPass + "'";
            Query(SelectS);
            try {
                CentralQuery.first();
                do {
                    MSmax = getValue("remax");
                    if (MSmax.length() > 1) {
                        try {
                            max = Integer.parseInt(MSmax);
                        } catch (NumberFormatException nfe) {
                            max = 0;
                        }
                    } else {
                        max = 0;
                    }
                } while (max == 0 && CentralQuery.next());
                firstcount = 0;
                secondcount = 0;
                thirdcount = 0;
                fourthcount = 0;
                cur = 0;
                CentralQuery.first();
                do {
                    MScur = getValue("regp1");
                    if (MScur.length() < 1) {
                        MScur = "0";
                    }
                    try {
                        firstcount = Integer.parseInt(MScur);
                    } catch (NumberFormatException nfe) {}
                    MScur = getValue("regp2");
                    if (MScur.length() < 1) {
                        MScur = "0";
                    }
                    try {
                        secondcount = Integer.parseInt(MScur);
                    } catch (NumberFormatException nfe) {}
                    MScur = getValue("regp3");
                    if (MScur.length() < 1) {
                        MScur = "0";
                    }
                    try {
                        thirdcount = Integer.parseInt(MScur);
                    } catch (NumberFormatException nfe) {}
                    MScur = getValue("regp4");
                    if (MScur.length() < 1) {
                        MScur = "0";
                    }
                    try {
                        fourthcount = Integer.parseInt(MScur);
                    } catch (NumberFormatException nfe) {}
                    cur = cur + firstcount + secondcount + thirdcount + fourthcount;
                } while (CentralQuery.next());
                if (cur == 0) {
                    emptyV.addElement(spot);
                } else if (cur < 10) {
                    fewV.addElement(spot);
                }
                if (cur > max) {
                    fullV.addElement(spot);
                } else if (cur == max) {
                    capV.addElement(spot);
                }
            } catch (Exception exc) {}
        }
    }

    private Vector clickStatus = new Vector<>(1, 1);
    private Vector clickStatus2 = new Vector<>(1, 1);

    private void showCurrentStatus() {
        Vector statusV = new Vector<>(1, 1);
        statusV.addElement(new Integer(pass));
        statusV.addElement("CLICK TO SCHEDULE");
        statusV.addElement(new Integer(singlecount));
        statusV.addElement(new Integer(abandoncount));
        statusV.addElement(new Integer(failedcount));
        statusV.addElement(new Integer(overloadedSidno.size()));
        getCourseStatus();
        statusV.addElement(new Integer(fullV.size()));
        statusV.addElement(new Integer(capV.size()));
        statusV.addElement(new Integer(emptyV.size()));
        statusV.addElement(new Integer(fewV.size()));
        statusV.addElement(getLTime());
        clickStatus.addElement(overloadedCourse);
        clickStatus.addElement(capV);
        clickStatus.addElement(emptyV);
        clickStatus.addElement(fewV);
        passStatusV.addElement(statusV);
        Vector tempStatus = appendVector(IStatusV, passStatusV);
        showStatus(tempStatus);
    }

    private Vector passStatusV = new Vector<>(1, 1);
    private Vector allSpottedV = new Vector<>(1, 1);
    private Vector allCoursedV = new Vector<>(1, 1);
    private Vector alreadyGatheredV = new Vector<>(1, 1);

    private void savePassResults() {
        try {
            PrintWriter printwrite = new PrintWriter(new FileWriter("txt/passSCAuto" + pass + ".txt"));
            printwrite.println(overloadedSidno);
            printwrite.println(overloadedStu);
            printwrite.println(overloadedCourse);
            printwrite.close();
        } catch (IOException ioe) {}
    }
}
