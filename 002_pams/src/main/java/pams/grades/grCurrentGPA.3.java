package pams.grades;

import PamsCoreLib.grades.grQualityPoint;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.sched.scCourseRecord;
import java.awt.Color;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.ui.UIButton;

public class grCurrentGPA extends JDialog {

    private String excludeZero;
    private DataLink dLink;
    private PreparedStatement pstmt;
    private ResultSet strs;
    private ResultSet grrs;                             // Grade Recs cursor
    private ResultSet cors;                             // Course Info cursor
    JPanel[] panel;
    private JCheckBox selections[];
    public JCheckBox excludeBox;
    // SELECTION FIELDS
    private PAMSComboBox schoolYearC;
    private PAMSComboBox districtC;
    private JTextField schoolsTF;
    private String schoolYear;
    private String switchYear;
    private String schoolNumber;
    private String districtNumber;
    private String queryStr;
    private boolean includeIinGPA;
    private boolean noGPAonI;
    private UIButton viewrptButton;
    // progress bar stuff
    private JProgressBar pbar;
    private JLabel progressBarLabel;
    private PrintWriter errReport;
    private PrintWriter gpaReport;
    String lname, fname, sidno, mark, lowGrade, recnum;
    String honorcode, tmp_honorCode, gradeRecPeriod, gradeRecType;
    String course, fileName, hometea, semType, finType, stu_grade, cor_grade;
    String str_gpny;
    int grade, semesters, gpny, regrade;
    float alpqp, adj_alpqp;
    float credit, pWeight, totgp;
    private boolean hasCredits;
    private boolean hasSemesters;
    private boolean sched2x8, sched4x4, omitCourse, honorCourse;
    private boolean isSix, isNine, isFour, isEight;
    public boolean[] termsSelected;
    public boolean hasError;
    // master
    private Master master;
    // lookup buffers
    private HashMap switches, qualityPointMap;

    final void process(){

        // populate some fields
        schoolYear = schoolYearC.getSelectedItem().toString();
        switchYear = schoolYear;
        districtNumber = districtC.getSelectedItem().toString().trim();
        String SCHOOLS = schoolsTF.getText();

        // get options
        includeIinGPA = selections[1].isSelected();
        noGPAonI = selections[2].isSelected();

        // get error and gpa reports ready
        try{
            fileName = "gpaErrorReport.err";
            errReport = new PrintWriter(new FileWriter(fileName), true);
            errReport.println("YEAR: "+schoolYear+"    DISTRICT: "+districtNumber+"    SCHOOL: "+schoolNumber);
            fileName = "gpaCalculationReport.txt";
            gpaReport = new PrintWriter(new FileWriter(fileName), true);
            gpaReport.println("YEAR: "+schoolYear+"    DISTRICT: "+districtNumber+"    SCHOOL: "+schoolNumber);
        }
        catch(Exception e){
            this.showErrorDialog("PrintWriter", "Can't write to : "+fileName);
        }

        // locate students to process
        queryStr = "SELECT DISTINCT stsidno, stlname, stfname, stgrade, stschool, sthomeroom FROM stu0001 "
                + "WHERE styear = ? "
                + "AND stdistrict = ? "
                + "AND (stlcode is null or RTRIM(stlcode) = '') "
                + "AND stschool  in (" + StringUtil.formatCSV(SCHOOLS) + ") "
                + "ORDER BY stschool, stgrade, stlname, stfname";

        try{

            int count = 0;
            int max = 0;
            hasError = false;
            this.viewrptButton.setForeground(Color.black);

            // statement to process grades
            pstmt = dLink.prepareStatement(queryStr, false);
            pstmt.setString(1, schoolYear);
            pstmt.setString(2, districtNumber);

            strs = pstmt.executeQuery();

            if (strs.last()) { // have records
                max = strs.getRow();
                pbar.setMinimum(0);
                pbar.setMaximum(max);
                strs.beforeFirst(); //reset pointer

                // clear switch map
                switches = new HashMap();
                
                while (strs.next()){

                    // update progress bar
                    count++;
                    progressBarLabel.setText("Processing " + count + " of " + max + " students.");
                    panel[5].paint(panel[5].getGraphics());
                    pbar.setValue(count);
                    pbar.paint(pbar.getGraphics());
                    pbar.setStringPainted(true);

                    lowGrade = null;

                    // set some data
                    schoolNumber = strs.getString("stschool") != null ? strs.getString("stschool").trim() : "";
                    lname = strs.getString("stlname") != null ? strs.getString("stlname").trim() : "";
                    fname = strs.getString("stfname") != null ? strs.getString("stfname").trim() : "";
                    sidno = strs.getString("stsidno") != null ? strs.getString("stsidno").trim() : "";
                    grade = strs.getInt("stgrade");
                    stu_grade = strs.getString("stgrade") != null ? strs.getString("stgrade").trim() : "0";
                    hometea = strs.getString("sthomeroom") != null ? strs.getString("sthomeroom").trim() : "";

                    // zero values
                    zeroAccumulators();

                     // get the grade records
                    queryStr = "SELECT grrectype, grrecperiod, grmark, grtotgp, grgpny, grcorlocal, grades.recnum as rec, regrade, reschool "
                            + "FROM grades, resource "
                            + "WHERE reyear = ? and grschyear = ? "
                            + "AND redistrict = ? AND grdistrict = ? "
                            + "AND reschool = grschool AND resection = grsection "
                            + "AND grsidno = ? ";

                    pstmt = dLink.prepareStatement(queryStr, false);
                    pstmt.setString(1, schoolYear);
                    pstmt.setString(2, schoolYear);
                    pstmt.setString(3, districtNumber);
                    pstmt.setString(4, districtNumber);
                    pstmt.setString(5, sidno);

                    grrs = pstmt.executeQuery();

                    grrs.last();
                    if (grrs.last()){ // <== we have records

                        getSwitches();

                        // reset grade record cursor
                        grrs.beforeFirst();

                        // process each grade record
                        while (grrs.next()){

                            // set variables and compensate for possible null values from the table
                            mark = grrs.getString("grmark");
                            totgp = grrs.getFloat("grtotgp");
                            course = grrs.getString("grcorlocal");
                            recnum = grrs.getString("rec");
                            str_gpny = grrs.getString("grgpny");
                            gradeRecType = grrs.getString("grrectype");
                            gradeRecPeriod = grrs.getString("grrecperiod");
                            regrade = grrs.getInt("regrade");
                            String reschoolNumber = grrs.getString("reschool") != null ? grrs.getString("reschool").trim() : schoolNumber;
                            gradeRecType = gradeRecType != null ? gradeRecType.toUpperCase().trim() : "";
                            gradeRecPeriod = gradeRecPeriod != null ? gradeRecPeriod.trim() : "";
                            str_gpny = str_gpny != null ? str_gpny.trim() : "0";
                            gpny = Integer.parseInt(str_gpny);

                            // check to see if we want to process this one
                            if (excludeBox.isSelected()){
                                if (
                                    (isSix ? (gradeRecType.equals("P") & gradeRecPeriod.equals("1") & !termsSelected[0]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("2") & !termsSelected[1]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("3") & !termsSelected[2]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("1") & !termsSelected[3]
                                            || gradeRecType.equals("S") & gradeRecPeriod.equals("1") & !termsSelected[4]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("4") & !termsSelected[5]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("5") & !termsSelected[6]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("6") & !termsSelected[7]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("2") & !termsSelected[8]
                                            || gradeRecType.equals("S") & gradeRecPeriod.equals("2") & !termsSelected[9]
                                            || gradeRecType.equals("F") & gradeRecPeriod.equals("1") & !termsSelected[10])
                                        : (isNine ? (gradeRecType.equals("P") & gradeRecPeriod.equals("1") & !termsSelected[11]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("2") & !termsSelected[12]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("1") & !termsSelected[13]
                                            || gradeRecType.equals("S") & gradeRecPeriod.equals("1") & !termsSelected[14]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("4") & !termsSelected[15]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("5") & !termsSelected[16]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("2") & !termsSelected[17]
                                            || gradeRecType.equals("S") & gradeRecPeriod.equals("2") & !termsSelected[18]
                                            || gradeRecType.equals("F") & gradeRecPeriod.equals("1") & !termsSelected[19])
                                        : (isFour ? (gradeRecType.equals("P") & gradeRecPeriod.equals("1") & !termsSelected[20]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("1") & !termsSelected[21]
                                            || gradeRecType.equals("S") & str_gpny.equals("1") & !termsSelected[22]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("2") & !termsSelected[23]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("2") & !termsSelected[24]
                                            || gradeRecType.equals("S") & str_gpny.equals("2") & !termsSelected[25]
                                            || gradeRecType.equals("F") & str_gpny.equals("1") & !termsSelected[26]
                                            || gradeRecType.equals("F") & str_gpny.equals("2") & !termsSelected[26]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("3") & !termsSelected[27]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("3") & !termsSelected[28]
                                            || gradeRecType.equals("S") & str_gpny.equals("3") & !termsSelected[29]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("4") & !termsSelected[30]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("4") & !termsSelected[31]
                                            || gradeRecType.equals("S") & str_gpny.equals("4") & !termsSelected[32]
                                            || gradeRecType.equals("F") & str_gpny.equals("3") & !termsSelected[33]
                                            || gradeRecType.equals("F") & str_gpny.equals("4") & !termsSelected[33])
                                        : (!isEight || (gradeRecType.equals("P") & gradeRecPeriod.equals("1") & !termsSelected[34]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("2") & !termsSelected[35]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("1") & !termsSelected[36]
                                            || gradeRecType.equals("S") & str_gpny.equals("1") & !termsSelected[37]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("3") & !termsSelected[38]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("4") & !termsSelected[39]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("2") & !termsSelected[40]
                                            || gradeRecType.equals("S") & str_gpny.equals("2") & !termsSelected[41]
                                            || gradeRecType.equals("F") & str_gpny.equals("1") & !termsSelected[42]
                                            || gradeRecType.equals("F") & str_gpny.equals("2") & !termsSelected[42]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("5") & !termsSelected[43]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("6") & !termsSelected[44]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("3") & !termsSelected[45]
                                            || gradeRecType.equals("S") & str_gpny.equals("3") & !termsSelected[46]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("7") & !termsSelected[47]
                                            || gradeRecType.equals("P") & gradeRecPeriod.equals("8") & !termsSelected[48]
                                            || gradeRecType.equals("E") & gradeRecPeriod.equals("4") & !termsSelected[49]
                                            || gradeRecType.equals("S") & str_gpny.equals("4") & !termsSelected[50]
                                            || gradeRecType.equals("F") & str_gpny.equals("3") & !termsSelected[51]
                                            || gradeRecType.equals("F") & str_gpny.equals("4") & !termsSelected[51])))))) {
                                    continue;
                                }
                            }

                            // look up course for credits and semesters -- if no match is found, don't process.
                            hasCredits = false;
                            hasSemesters = false;
                            cor_grade = "";

                            scCourseRecord courseRecord = getCourse(course,districtNumber,reschoolNumber,regrade);

                            if(courseRecord != null){

                                // set vital course data
                                cor_grade = String.valueOf(courseRecord.getGrade());
                                credit = Float.parseFloat(courseRecord.getCredit());
                                String tempsem = courseRecord.getSemesters();
                                tempsem = tempsem != null ? tempsem.trim() : "2";
                                tempsem = !tempsem.equals("") ? tempsem.trim():"2";
                                semesters = Integer.parseInt(tempsem);

                                honorcode = courseRecord.getComments();
                                honorcode = honorcode != null ? honorcode.trim():" ";
                                omitCourse = false;
                                honorCourse = false;

                                // check comment codes for honors and omit flags
                                int honor = -1;
                                honor = honorcode.indexOf("H");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "H";}
                                honor = honorcode.indexOf("W");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "H";}
                                honor = honorcode.indexOf("7");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "H";}
                                honor = honorcode.indexOf("C");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "C";}
                                honor = honorcode.indexOf("V");
                                if(honor >= 0){honorCourse = true;tmp_honorCode = "V";}
                                honor = honorcode.indexOf("N");
                                if(honor >= 0){omitCourse = true;}

                                // test some things and adjust as necessary
                                if(semesters == 0 && credit == 1.0f){semesters = 2;}
                                else if(semesters == 0 && credit == 0.5){semesters = 1;}
                                else if(semesters == 0){semesters = 2;}

                                if (mark != null){

                                    // compensate for possible + - or other symbols
                                    mark = mark.toUpperCase();
                                    mark = mark.length() > 1 ? mark.substring(0,1).trim():mark.trim();

                                    // ignore course logic: ignore courses and entries with zero credits property
                                    if ((credit != 0.0f) || !excludeZero.equals("Y")){

                                        // other low letter logic:
                                        if (sched2x8){
                                            lowLetter2x8();
                                        }
                                        if (sched4x4){
                                            lowLetter4x4();
                                        }
                                    }

                                    // summary line: calculate values

                                    if(districtNumber.equals("304")){                                           // district specific: at least one credit, weighted by credit
                                        if(credit < 1.0f){credit = 1.0f;}
                                        pWeight = credit;
                                    } else {
                                        if(semType.equals("P") && (gradeRecType.equals("S") | selections[0].isSelected()) && credit > 0.0f)credit /= semesters;     // if semester credit course and port grade
                                        if((semType.equals("C") && (gradeRecType.equals("S") | selections[0].isSelected())
                                            || finType.equals("C") && (gradeRecType.equals("F") | selections[0].isSelected())) && credit > 0.0f){                  // if semester credit course port and cumulative grade
                                            credit = 1.0f;
                                        }
                                        if(semType.equals("A") && (gradeRecType.equals("S") | selections[0].isSelected())
                                            || finType.equals("A") && (gradeRecType.equals("F") | selections[0].isSelected())){                                    // if full credit course and port grade
                                            credit = 1.0f;
                                        }

                                        // pWeight is the credits when weighting is selected, otherwise 1
                                        pWeight = (selections[0].isSelected()) ? credit : 1.0f;
                                    }

                                    //now looking for semester courses that should be divided.
                                    if (gradeRecType.equals("F") & (credit > 0.5) & (semesters > 1)){
                                        checkForHalf();
                                    }

                                    // get quality point
                                    grQualityPoint qualityPoint = getQualityPoint(districtNumber, reschoolNumber, schoolYear, stu_grade, courseRecord, "");
                                    alpqp = (float) qualityPoint.getBasicQualityPoint(mark);
                                    adj_alpqp = (float) qualityPoint.getAdjustedQualityPoint(mark);

                                    // grade calculations
                                    calcBasicNumeric();
                                    calcBasicAlpha();
                                    calcNumericAdjusted();
                                    calcAlphaAdjusted();

                                } else { // matches: if (mark != null){

                                    if (mark == null){

                                        try{errReport.println(sidno+"  "+lname+"  "+fname+"   Grades Record Number "+recnum+"Has No Letter Grade");}catch(Exception ignore){}
                                        hasError = true;

                                    }

                                }

                            } else {  // ![if (courseRecord != null)]

                                // report to user
                                try{errReport.println(course + " Not In Course File for Grade "+regrade+" #"+sidno+" "+lname+", "+fname);}catch(Exception ignore){}

                                // for terminal
                                System.out.println(course + " Not In Course File for Grade "+regrade+" #"+sidno+" "+lname+", "+fname);

                                hasError = true;

                                // assume 0 semesters and 0 credits but keep going
                                semesters = 0;
                                credit = 0.0f;
                                omitCourse = false;
                                honorCourse = false;

                            }

                        } // while (grrs.next()){

                        // get low and high grade values.
                        getLowSemesterDetail();
                        getNumericSemesterDetail();
                        getAlphaSemesterDetail();

                        // get cumulative
                        getCumulative();

						if(districtNumber.equals("039")){
							if(schoolYear.equals("1011") & grade > 9){
								setAlphaGpaCap(4.0f);
							} else if(schoolYear.equals("1112") & grade > 10){
								setAlphaGpaCap(4.0f);
							} else if(schoolYear.equals("1213") & grade > 11){
								setAlphaGpaCap(4.0f);
							}
						}

                        // SAVE RECORD

                        saveRecords();

                    } //end if we have grrecs

                } // end of students

            } // end if there are students to process

            if (!strs.last()){
                this.showErrorDialog("No Students Found", "Make sure selection boxes are correct.");
            }

            this.showErrorDialog("Task Complete", "GPA Calculation Complete.");

            // flag errors found
            if(hasError == true){
                viewrptButton.setForeground(Color.red);
                this.showErrorDialog("Errors Updating Current Year GPAs Found!", "Click The Report Button Below To View Errors.");
            }

        }// end try
        catch (SQLException sqle) {
            sqle.printStackTrace();
            this.showErrorDialog("SQL Selection", "Error Processing Data Request\n"+sqle);
        } // end catch
        finally {
            if (strs != null){ try{ strs.close(); strs = null; }catch(Exception ignore){} }
            if (grrs != null){ try{ grrs.close(); grrs = null; }catch(Exception ignore){} }
            if (cors != null){ try{ cors.close(); cors = null; }catch(Exception ignore){} }
            if (pstmt != null){ try{ pstmt.close(); pstmt = null; }catch(Exception ignore){} }
        }

    }

    private grQualityPoint getQualityPoint(String district, String school, String year, String grade, scCourseRecord course, String cocomm) {

        // see if in the buffer
        grQualityPoint qp = (grQualityPoint) qualityPointMap.get(district + "|" + school + "|" + year + "|" + grade + "|" + course.getCocorlocal() + "|" + cocomm);
        if (qp == null) { // not in buffer, get info, then add
            HashMap param = new HashMap();
            param.put("district", district);
            param.put("school", school);
            param.put("year", year);
            param.put("grade", grade);
            param.put("course", course);
            param.put("codes", cocomm);
            // get details from database
            qp = new grQualityPoint(Master.getConnection(), param, master.getSA());
            // put in buffer
            qualityPointMap.put(district + "|" + school + "|" + year + "|" + grade + "|" + course.getCocorlocal() + "|" + cocomm, qp);
        }

        return qp;
        
    }

}
