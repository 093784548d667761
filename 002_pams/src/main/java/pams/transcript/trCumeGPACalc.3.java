package pams.transcript;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.HashMap;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;

public class trCumeGPACalc extends JFrame implements MouseListener {

    private float alp_ui, alp_ur, alp_li, alp_lr;
    private float num_ui, num_ur, num_li, num_lr;

    private String updateList;
    private String valueString;
    private String columnString;
    private String fname;
    private String lname;
    private String midname;
    private int grade;

    private String sidno;
    private String currentCalcType, currentPostType;
    private String hometea;

    private boolean hasRecord;
    private String fullname;
    private int numStudents;
    private boolean keepProcessing;
    protected boolean doOneStudent;
    private boolean dlgShown;
    private String[] alpCalcArray;
    private String[] numCalcArray;
    private String[] isPostAlphaAry;
    private String[] rankMethodAry;
    private String[] rankCodeAry;
    private String[] tieAry;
    private String[] tieBreakAry;
    private boolean allowPart;
    private boolean halfTrick;
    boolean loadGradesOverride;

    private Master master;
    private String district;
    private String school;
    private String year;
    private String schoolStr;
    private int semCount;
    private boolean isPostAlpha;
    private String curRankMethod;
    private String curRankCode;

    private JProgressBar pbar;
    private JTextField txtAsOfDate;
    JCheckBox curGradeCheckBox;
    private JLabel statLabel;
    private JComboBox gradeCombo;
    private JLabel nameLabel;
    private JCheckBox halfBox;
    private ResultSet stu0001RS;
    private JCheckBox spedCheckBoxes[];
    private String minunits;
    private Thread t;
    private float swsHonorsCounter;
    private String dateCur;
    private DataLink dlink;
    private PreparedStatement gpaInfo;
    private String LoginS;
    private HashMap partialCredit;
    private HashMap schedType;

    // Calculate Class Ranks for Grade
    public void calcRank3() {

        int start = 0, end = 0;

        setRankMethodAry();

        String sGd = grade + "";

        if (sGd.equals("ALL")) {
            start = -1;
            end = 12;
        } else {
            int iGrade = parseInt(sGd);
            end = iGrade;
            start = iGrade;
        }

        int rank = 1;


        for (int a = start; a <= end; a++) {

            int gd = (a == -1) ? 13 : a;

            sGd = (gd < 10) ? "0" + gd : "" + gd;
            isPostAlpha = !isPostAlphaAry[gd].equals("N");
            boolean allowTie = !tieAry[gd].equals("N");
            curRankMethod = rankMethodAry[gd];
            String curTieBreakMethod = tieBreakAry[gd];
            String type = (isPostAlpha) ? "alp" : "num";

            String sql = "select " + curRankMethod +
                         ", gpsidno, stugpa.recnum, stold from stugpa, stu0001 where gpdistrict='" + district + "' ";

            // All schools
            if (!school.equals("700")) {
                sql += " and gpschool='" + school + "'";
            }
            sql += " and to_number(gpgrade,'00') ='" + sGd +
                   "' and stsidno = gpsidno and styear=gpyear";
            if (txtAsOfDate.getText().equals("")){
                txtAsOfDate.setText(dateCur);
            }
            String asOfDate = txtAsOfDate.getText();
            sql += " and (stldate >? or stldate is null)";

            sql += " and gpyear='" + year + "' order by " +
                   curRankMethod + " desc, " + curTieBreakMethod + " desc";
            debug(sql,6);
            ResultSet rs = null;

            int addon = 0;
            try {
                gpaInfo = dlink.prepareStatement(sql, false);
                gpaInfo.setString(1, asOfDate);
                rs = gpaInfo.executeQuery();
                if (rs.first()) {
                    rs.last();
                    int max = rs.getRow();
                    rs.first();

                    rank = 1;
                    String sGpa = "";
                    String oldGpa = "";
                    boolean decrement = false;

                    int counter = 0;

                    for (int i = 1; i <= max; i++) {

                        decrement = false;
                        int recnum = rs.getInt("recnum");
                        String sidno = rs.getString("gpsidno");

                        if (isSped(sidno)) {

                            String sql1 = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', " +
                                          "gprankdate = (SELECT CURRENT_DATE), gprankinclass=1111 where recnum=" +
                                          recnum;
                            dlink.executeUpdate(sql1, false);

                        } else if (hasLowCred(sidno)) {

                            String sql1 = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', " +
                                          "gprankdate = (SELECT CURRENT_DATE), gprankinclass=2222 where recnum=" +
                                          recnum;
                            dlink.executeUpdate(sql1, false);

                        } else {

                            counter++;
                            String sGd2 = "";

                            if (a == -1) {
                                sGd2 = "PRE K";
                            } else if (a == 0) {
                                sGd2 = "K";
                            } else {
                                sGd2 = "" + a;
                            }

                            float gpa = rs.getFloat(curRankMethod);
                            // convert to string. Prevents approximation errors when comparing floats directly
                            sGpa = new DecimalFormat("0.0000").format(gpa);
                            if (allowTie) {

                                if (!sGpa.equals(oldGpa)) {
                                    rank = counter;
                                    oldGpa = sGpa;
                                    addon = 0;
                                }
                            } else {
                                rank = counter;
                            }

                            String sql1 = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', gprankdate = (SELECT CURRENT_DATE), " +
                                          "gprankinclass ='" + rank + "' where recnum=" + recnum;
                            dlink.executeUpdate(sql1, false);
                        }
                        rs.next();
                    }
                }
            }catch (SQLException e) {
                debug("SQL err: " + sql + "\n" + e);
                e.printStackTrace();
            }
        }

        String sql = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', gprankdate = (SELECT CURRENT_DATE), gpfloat0='" + rank + "' where gpdistrict='" + district + "'";

        // All schools
        if (!school.equals("700")) {
            sql += " and gpschool='" + school + "' ";
        }
        sql += " and gpyear='" + year + "' and to_number(gpgrade,'00')='" +
               grade + "'";

        try {
            dlink.executeQuery(sql, false);
        } catch (SQLException e) {
            debug(e);
            e.printStackTrace();
        }

        /* mark students still left with a rank of 0 */
        sql = "update stugpa set gprankwho = '" + StringUtil.truncate(LoginS, 25) + "', gprankdate = (SELECT CURRENT_DATE), gprankinclass='3333' where gpdistrict='" + district + "'";
        if (!school.equals("700")) {
            sql += " and gpschool='" + school + "' ";
        }
        sql += " and gpyear='" + year + "' and to_number(gpgrade,'00')='" +
               grade + "' and gprankinclass='0'";

        try {
            dlink.executeQuery(sql, false);
        } catch (SQLException e) {
            debug(e);
            e.printStackTrace();
        }
    }

    public void calcGPA(JCheckBox[] spedCheckBoxes, String minunits) {
        this.spedCheckBoxes = spedCheckBoxes;
        this.minunits = minunits;
        calcGPA();
        if (!doOneStudent) {
            calcRank3();
        }
    }

    public void calcGPA() {

        String qry = "SELECT DISTINCT stsidno, stlname, stfname, stmidname, " +
                     "stgrade, stschool, sthomeroom from stu0001 where stdistrict = '" +
                     district + "' " + "and styear = '" + year + "' ";

        // All Schools
        if (!doOneStudent) {
            if (!gradeCombo.getSelectedItem().toString().equals("ALL")) {
                qry += " and stgrade='" +
                        gradeCombo.getSelectedItem().toString() + "' ";
            } else {
                qry += " and (to_number(stgrade,'00') >='09' and to_number(stgrade,'00') <='12')";
            }
        }
        // Do one student
        if (doOneStudent) {
            qry += " and stsidno='" + sidno + "' ";
        }
        if (txtAsOfDate.getText().equals("")){
            txtAsOfDate.setText(dateCur);
        }
        String asOfDate = txtAsOfDate.getText();
        if (!doOneStudent){
            qry += " and (stldate >? or stldate is null)";
        }
        // All schools
        if (!school.equals("700")) {
            qry += "and stschool  = '" + school + "'";
        }


        qry += " order by stgrade, stlname, stfname";

        try {
            gpaInfo = dlink.prepareStatement(qry, false);
            if (!doOneStudent) {
                gpaInfo.setString(1, asOfDate);
            }
            stu0001RS = gpaInfo.executeQuery();
            if (stu0001RS.first()) {
                // Figure out how many students are in rs
                stu0001RS.last();
                numStudents = stu0001RS.getRow();
                pbar.setMinimum(0);
                pbar.setMaximum(numStudents);

                int count = 0;

                if (stu0001RS.last()) {
                    stu0001RS.beforeFirst();
                    setCourseArray();
                    setCalcArray();
                    setAlphaNumAry();
                    setRankMethodAry();
                    partialCredit = new HashMap<>();
                    schedType = new HashMap<>();

                    while (stu0001RS.next()) {
                        dlgShown = false;
                        if (!keepProcessing) {
                            break;
                        }
                        zeroAccumulators();
                        count++;
                        pbar.setValue(count);
                        pbar.paint(pbar.getGraphics());
                        pbar.setStringPainted(true);

                        try {
                            lname = stu0001RS.getString("stlname").trim();
                        } catch (NullPointerException e) {
                            lname = "";
                        }
                        try {
                            fname = stu0001RS.getString("stfname").trim();
                        } catch (NullPointerException e) {
                            fname = "";
                        }
                        try {
                            midname = stu0001RS.getString("stmidname").trim();
                        } catch (NullPointerException e) {
                            midname = "";
                        }

                        fullname = lname + ", " + fname + " " + midname;
                        this.nameLabel.setText("  Name: " + fullname);
                        nameLabel.paint(nameLabel.getGraphics());

                        sidno = stu0001RS.getString("stsidno");
                        grade = stu0001RS.getInt("stgrade");
                        String sGrade = stu0001RS.getString("stgrade");
                        grade = (grade == -1) ? 13 : grade;

                        allowPart = allowPart(sGrade);

                        hometea = stu0001RS.getString("sthomeroom");
                        if (hometea != null) {
                            hometea = hometea.trim();
                        }

                        semCount = getSchedule(grade);
                        hasRecord = hasRecord(sidno);
                        String sGd2 = "";
                        sGd2 = "" + grade;
                        statLabel.setText("Current Grade: " + sGd2);

                        currentCalcType = alpCalcArray[grade];
                        currentPostType = isPostAlphaAry[grade];

                        if (currentCalcType.length() == 0) {
                            currentCalcType = numCalcArray[grade];
                        }

                        curRankCode = rankCodeAry[grade];

                        loadTranscriptRecords();
                        // Also load grades if the current grade box is checked or overridden
                        if (curGradeCheckBox.isSelected() || loadGradesOverride) {
                            loadGradeRecords();
                        }
                        matchRecords();
                        isPostAlpha = !isPostAlphaAry[grade].equals("N");

                        if (!doOneStudent) {
                            halfTrick = halfBox.isSelected();
                        }
                        setUnits();
                        check_ifAddOn(school, year, "12");
                        if (currentCalcType.equals("J")) {
                            calcBasicAlp(0, true);
                            calcBasicAlp(1, true);
                            alp_li = alp_ui;
                            alp_lr = alp_ur;
                        } else {
                            calcBasicAlp(0, false);
                            calcBasicAlp(1, false);
                            getTotalNumSem(sidno, school);
                            calcAdjustedAlp(0);
                            swsHonorsCounter = 0.0f;
                            calcAdjustedAlp(1);
                            swsHonorsCounter = 0.0f;
                        }
                        if (currentCalcType.equals("A")) {
                            calcBasicNum(0, true);
                            calcBasicNum(1, true);
                            num_li = num_ui;
                            num_lr = num_ur;
                        } else {
                            calcBasicNum(0, false);
                            calcBasicNum(1, false);
                            calcAdjustedNum(0);
                            calcAdjustedNum(1);
                        }
                        if(district.equals("039")){
                            if(year.equals("1011") & grade > 9){
                                alp_li = (alp_li > 4.00f) ? 4.00f : alp_li;
                                alp_lr = (alp_lr > 4.00f) ? 4.00f : alp_lr;
                            } else if(year.equals("1112") & grade > 10){
                                alp_li = (alp_li > 4.00f) ? 4.00f : alp_li;
                                alp_lr = (alp_lr > 4.00f) ? 4.00f : alp_lr;
                            } else if(year.equals("1213") & grade > 11){
                                alp_li = (alp_li > 4.00f) ? 4.00f : alp_li;
                                alp_lr = (alp_lr > 4.00f) ? 4.00f : alp_lr;
                            }
                        }
                        if (hasRecord) {
                            update();
                        } else {
                            insert();
                        }
                        // zero out all values
                        zeroAll();
                    } //end while
                } //end if last

                if (keepProcessing && !doOneStudent) {
                    this.info("Process Complete.");
                } else if (!doOneStudent) {
                    this.info("Process Cancelled.");
                }

                pbar.setValue(0);

            } //end if first
        } catch (SQLException e) {
            debug(e);
            e.printStackTrace();
        }

        // calc ranks
        if (!doOneStudent) {

            this.info("Press 'OK' to rank students.");

            String sGd = (grade < 10) ? "0" + grade : "" + grade;
            trRankReport t = new trRankReport(master, district, schoolStr, sGd);
            t.show();
        }
    }

    private void update() {

        buildUpdateList();

        String sql = "UPDATE stugpa set " + updateList + " where gpsidno = '" +
              sidno.trim() +
              "' and gpyear='" + year + "' and gpdistrict = '" + district +"' ";

        try {
            int n = 0;
            debug(sql,6);
            n = dlink.executeUpdate(sql, false);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void insert() {
        buildInsertList();
        buildInsertValues();

        String sql = "INSERT into stugpa (" + columnString + ") values (" +
              valueString + ")";

        try {
            dlink.executeUpdate(sql, false);
        } catch (SQLException e) {
            System.out.println("SQL error:2 " + sql + "\n" + e);
            e.printStackTrace();
        }

    }
}
