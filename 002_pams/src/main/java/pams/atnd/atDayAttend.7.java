package pams.atnd;
import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;

public class atDayAttend
{
  private String schoolNumberS = "", schoolNameS = "";
  private String schoolDistrictS = "";
  private String userYear = "";
  private String schoolPrincName = "";
  private Color greenColor = new Color(102,153,153);
  private Color blackColor = new Color(0,0,0);
  private String errormessage="";
  private String gradeF, gradeT, dateF="", dateT="";

  boolean alpha;
  boolean alphaGrade;
  boolean alphaHR;

  JFrame mainFrame;
  Choice yearC;
  JComboBox gradeFrom, gradeTo;
  private JPanel tablePanel, studentPanel;
  JTextField DateFromTF;
  JTextField DateToTF;
  JTextField SkipCodesTF, SkipCodesDTF;
  private Vector stutableheaders = new Vector(1,1);
  private Vector rows = new Vector(1,1);
  private Vector messsturows = new Vector(1,1);
  private Vector totallinedata;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private JTable stulistTable;
  JComboBox districtCombo, schoolCombo;
  private JScrollPane stutableScroll;
  private String comboTotalValue;
  private String skipCodeSelect;
  private String skipCodeSelect2;
  private String skipCodeSelect3;
  private String skipCodeSelect4;
  private String skipCodeSelect5;

  private int   ISSAmount=0, homeboundAmount = 0, tripAmount=0, OSSAmount=0, lunchAmount=0, tardyAmount=0;
  private int   totalActiveStudents, totalAbsentStudents, totalPresentStudents;
  private float AbsentPercent=0, PresentPercent=0, totalFloatAbsentStudents=0, totalFloatActiveStudents=0;
  private boolean samedateflag = false;
  private boolean daterangeflag = false;
  private String setupinfo;
  private String emailmsg = "";
  private String staticRunTime;
  private String iss = "", oss = "", trip = "", home = "", tardy = "", active = "", absent = "", present = "", absper = "", preper = "", lunch = "";
  String lastemailmsgS = "";
  private boolean[] columnsVisible;
  private atDayAttendmiscTableHide stulisttableModel = null;

  final void getDailyListTable()
  {
    userYear = yearC.getSelectedItem().trim();
    schoolDistrictS = ((String) districtCombo.getSelectedItem()).trim();
    schoolNumberS = ((String) schoolCombo.getSelectedItem()).trim().substring(0,3);
    System.out.println("School District "+schoolDistrictS);
    System.out.println("School Number "+schoolNumberS);
    getSponsor(schoolNumberS);
    gradeF = ((String) ((String) gradeFrom.getSelectedItem())).trim();
    gradeT = ((String) ((String) gradeTo.getSelectedItem())).trim();
    dateF = DateFromTF.getText();
    if (dateF == null) dateF = "";
    dateF = dateF.trim();
    dateT = DateToTF.getText();
    if (dateT == null) dateT = "";
    dateT = dateT.trim();
    if (dateF.equals(dateT)){
      samedateflag = true;
    }
    else {
      daterangeflag = true;
    }

    parseSkipCodes();
    parseSkipCodes2();

    getDate();
    setupinfo = "Year: "+userYear+" District: "+schoolDistrictS+" School: "+schoolNumberS+
      " Grades From:"+gradeF+" To:"+gradeT+" Dates From:"+dateF+" To:"+dateT+
      " Skip Codes (Message): " + SkipCodesDTF.getText().trim() +
      " Skip Codes (Daily List): " + SkipCodesTF.getText().trim() ;
    String reportQuery = "";
    String dateFQ = sqlLiteral(dateF);
    String dateTQ = sqlLiteral(dateT);

    // schools 650 and 700 are queried district-wide, all others by school number
    if (!schoolNumberS.equals("650") && !schoolNumberS.equals("700")){
    if (alpha && !alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + "attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stlname, stfname, stmidname";
    }
    if (!alpha && alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + " to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stgrade,stlname,stfname,stmidname";
    }
    if (!alpha && !alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stlname,stfname,stmidname";
    }
    if (!alpha && !alphaGrade && alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stdistrict = '" + schoolDistrictS.trim() + "'and stschool = '" + schoolNumberS.trim() + "' and ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY sthomeroom,stlname,stfname,stmidname";
    }
    }
    else
    {
    if (alpha && !alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
        reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
        reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
        reportQuery = reportQuery + " stu0001.styear = '" + userYear +"' AND stu0001.stsidno = attendance.atsidno AND attendance.atrecdate >= '" + dateFQ + "' AND ";
        reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
        reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') >= '" + gradeF + "' AND to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND  ";
        reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
        reportQuery = reportQuery + ""+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stlname, stfname, stmidname";
    }
    if (!alpha && alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stgrade,stlname,stfname,stmidname";
    }
    if (!alpha && !alphaGrade && !alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY stlname,stfname,stmidname";
    }
    if (!alpha && !alphaGrade && alphaHR) {
      reportQuery = "SELECT DISTINCT stlname,stfname,stmidname,stgrade,sthomeroom,stsidno,stschool,sthphone,sthphone1,sthphoneext,stghomeph,stghomeph1,stghomephext,";
      reportQuery = reportQuery + "atrecdate,atcocd,atcohr,atcomin,atcicd,atcihr,atcimin,atdrexcd,atdrposted,atcoe,atcie,atdrexcuse,atcoreason,atcireason,atdrexreason ";
      reportQuery = reportQuery + " FROM attendance, stu0001 WHERE stdistrict = '" + schoolDistrictS.trim() + "' AND stdistrict = atdistrict AND ";
      reportQuery = reportQuery + " stu0001.styear = '" + userYear + "' AND stu0001.stsidno = attendance.atsidno AND to_number(stu0001.stgrade,'00') >= '" +
                    gradeF + "' AND ";
      reportQuery = reportQuery + "to_number(stu0001.stgrade,'00') <= '" + gradeT + "' AND attendance.atrecdate >= '" + dateFQ + "' AND ";
      reportQuery = reportQuery + "(stu0001.stldate > '" + dateTQ + "' OR stldate is null) AND ";
      reportQuery = reportQuery + " attendance.atrecdate <= '" + dateTQ + "' "+skipCodeSelect+""+skipCodeSelect2+""+skipCodeSelect3+"";
      reportQuery = reportQuery + " "+skipCodeSelect4+""+skipCodeSelect5+" ORDER BY sthomeroom,stlname,stfname,stmidname";
    }
    }
    System.out.println("reportquery "+reportQuery);
    try {
      getMessageStuList();
      System.out.println("MessStuRows "+messsturows.size()+"  "+messsturows);
      ResultSet tmpRS = getqueryresultRS(reportQuery);
      if ((tmpRS == null) || (!tmpRS.first())) {
        errormessage = "No Students selected from File.";
          JOptionPane.showMessageDialog(null,errormessage,"Error",JOptionPane.ERROR_MESSAGE);
          return;
      }
      if (tmpRS.first()) {
        tmpRS.first();
        rows = new Vector(1,1);
        do {
          Vector rowdata = new Vector(1,1);
          String p1="", p2="", p3="", phone1="", gp1="", gp2="", gp3="", phone2="", ocd1="";
          String fname="", lname="", sidno="", grade="", ocd="", otime="", fn="", mn="", ln="";
          String stuname="", MessStuName="";
          String oreason = "", ireason = "", drreason = "";

          String schno = tmpRS.getString("stschool");
          if (schno == null)
              schno = "";
          else
              schno = schno.trim();

          fname = tmpRS.getString("stfname");
          if (fname == null)
              fname = "";
          else {
              fname = fname.trim();
            fn = (fname.length() > 1) ? fname.substring(0,1).toUpperCase()+fname.substring(1,fname.length()).toLowerCase() : fname.toUpperCase();
          }

          lname = tmpRS.getString("stlname");
          if (lname == null)
              lname = "";
          else {
              lname = lname.trim();
            ln = (lname.length() > 1) ? lname.substring(0,1).toUpperCase()+lname.substring(1,lname.length()).toLowerCase() : lname.toUpperCase();
          }
          stuname = lname + " " + fname;
          try {
            if (stuname.length() > 30)
              stuname = stuname.substring(0,30);
          }
          catch(Exception truncname){}
          MessStuName = fn + " " + mn + " " + ln;

          sidno = tmpRS.getString("stsidno");
          if (sidno == null)
              sidno = "";
          else
              sidno = sidno.trim();

          grade = tmpRS.getString("stgrade");
          if (grade == null)
              grade = "";
          else
              grade = grade.trim();

          String recdate = tmpRS.getString("atrecdate");
          if (recdate == null)
              recdate = "";
          else
              recdate = recdate.trim();

          ocd = tmpRS.getString("atcocd");
          if (ocd == null)
              ocd = "";
          else
              ocd = ocd.trim();

          String oe = tmpRS.getString("atcoe");
          if (oe == null)
              oe = "";
          else
              oe = oe.trim();
          ocd1 = ocd+" "+oe;

          String icd = tmpRS.getString("atcicd");
          if (icd == null)
              icd = "";
          else
              icd = icd.trim();

          String ie = tmpRS.getString("atcie");
          if (ie == null)
              ie = "";
          else
              ie = ie.trim();
          icd = icd+" "+ie;

          String ohr = tmpRS.getString("atcohr");
          if (ohr == null)
              ohr = "";
          else
              ohr = ohr.trim();

          String omin = tmpRS.getString("atcomin");
          if (omin == null)
              omin = "";
          else
              omin = omin.trim();
          otime = ohr+":"+omin;
          if (otime.equals(":")) otime = "";

          String ihr = tmpRS.getString("atcihr");
          if (ihr == null)
              ihr = "";
          else
              ihr = ihr.trim();

          String imin = tmpRS.getString("atcimin");
          if (imin == null)
              imin = "";
          else
              imin = imin.trim();
          String itime = ihr+":"+imin;
          if (itime.equals(":")) itime = "";

          String drdate = tmpRS.getString("atdrposted");
          if (drdate == null)
              drdate = "";
          else
              drdate = drdate.trim();

          String drcd = tmpRS.getString("atdrexcd");
          if (drcd == null)
              drcd = "";
          else
              drcd = drcd.trim();

          String dre = tmpRS.getString("atdrexcuse");
          if (dre == null)
              dre = "";
          else
              dre = dre.trim();
          drcd = drcd+" "+dre;

          p1 = tmpRS.getString("sthphone");
          if (p1 == null)
            p1 =  "";
          else
           p1 = p1.trim();
          phone1 = p1;
          phone1=phone1.trim();

          p2 = tmpRS.getString("sthphone1");
          if (p2 == null)
            p2 =  "";
          else
           p2 = p2.trim();
          phone1 = phone1+p2;
          phone1=phone1.trim();

          p3 = tmpRS.getString("sthphoneext");
          if (p3 == null)
            p3 =  "";
          else
           p3 = p3.trim();
          phone1 = phone1+p3;
          phone1=phone1.trim();

          gp1 = tmpRS.getString("stghomeph");
          if (gp1 == null)
            gp1 =  "";
          else
            gp1 = gp1.trim();
          phone2 = gp1;
          phone2=phone2.trim();

          gp2 = tmpRS.getString("stghomeph1");
          if (gp2 == null)
            gp2 =  "";
          else
            gp2 = gp2.trim();
          phone2 = phone2+gp2;
          phone2=phone2.trim();

          gp3 = tmpRS.getString("stghomephext");
          if (gp3 == null)
            gp3 =  "";
          else
            gp3 = gp3.trim();
          phone2 = phone2+gp3;
          phone2=phone2.trim();

          oreason = tmpRS.getString("atcoreason");
          if (oreason == null)
              oreason = "";
          else
              oreason = oreason.trim();

          if (oreason.indexOf("Note Needed") >= 0){
            oreason = "Note Needed";
          }

          if (oreason.indexOf("Checked") > -1 ) {
            try {
            int chklocI = oreason.indexOf("Checked",0);
            if (chklocI > -1) {
              String fpS = "";
              String spS = "";
              fpS = oreason.substring(0,chklocI);
              spS = oreason.substring(chklocI+7,oreason.length());
              oreason = fpS+spS;
              oreason = oreason.trim();
              if (!oreason.equals(""))
                oreason = oreason.substring(0,1).toUpperCase() +
                          oreason.substring(1,oreason.length());
            }
            }
            catch (Exception chgoreacheck){
              System.out.println("in getDailyListTable, exception 'chgoreacheck' is:  "+chgoreacheck.toString());
            }
          }
          if (oreason.indexOf("Received") > -1 ) {
            try {
            int chklocI = oreason.indexOf("Received",0);
            if (chklocI > -1) {
              String fpS = "";
              String spS = "";
              fpS = oreason.substring(0,chklocI);
              spS = oreason.substring(chklocI+8,oreason.length());
              oreason = fpS+spS;
              oreason = oreason.trim();
              if (!oreason.equals(""))
                oreason = oreason.substring(0,1).toUpperCase() +
                          oreason.substring(1,oreason.length());
            }
            }
            catch (Exception chgoreareceive){
              System.out.println("in getDailyListTable, exception 'chgoreareceive' is:  "+chgoreareceive.toString());
            }
          }
          try {
            if (oreason.length() > 18)
              oreason = oreason.substring(0,18);
          }
          catch(Exception truncorea) {}

          ireason = tmpRS.getString("atcireason");
          if (ireason == null)
              ireason = "";
          else
              ireason = ireason.trim();

          if (ireason.indexOf("Received note") >= 0){
            ireason = "Received Note";
          }
          if (ireason.indexOf("Checked") > -1 ) {
            try {
            int chklocI = ireason.indexOf("Checked",0);
            if (chklocI > -1) {
              String fpS = "";
              String spS = "";
              fpS = ireason.substring(0,chklocI);
              spS = ireason.substring(chklocI+7,ireason.length());
              ireason = fpS+spS;
              ireason = ireason.trim();
              if (!ireason.equals(""))
                ireason = ireason.substring(0,1).toUpperCase() +
                          ireason.substring(1,ireason.length());
            }
            }
            catch (Exception chgireacheck){
              System.out.println("in getDailyListTable, exception 'chgireacheck' is:  "+chgireacheck.toString());
            }
          }
          if (!ireason.equals("Received Note")) {
            if (ireason.indexOf("Received") > -1 ) {
              try {
              int chklocI = ireason.indexOf("Received",0);
              if (chklocI > -1) {
                String fpS = "";
                String spS = "";
                fpS = ireason.substring(0,chklocI);
                spS = ireason.substring(chklocI+8,ireason.length());
                ireason = fpS+spS;
                ireason = ireason.trim();
                if (!ireason.equals(""))
                  ireason = ireason.substring(0,1).toUpperCase() +
                            ireason.substring(1,ireason.length());
              }
              }
              catch (Exception chgireareceive){
                System.out.println("in getDailyListTable, exception 'chgireareceive' is:  "+chgireareceive.toString());
              }
            }
          }
          try {
            if (ireason.length() > 18)
              ireason = ireason.substring(0,18);
          }
          catch(Exception truncirea) {}

          drreason = tmpRS.getString("atdrexreason");
          if (drreason == null)
              drreason = "";
          else
              drreason = drreason.trim();
          try {
            if (drreason.length() > 18)
              drreason = drreason.substring(0,18);
          }
          catch(Exception truncdr) {}

          int matchcount = 0;
          for (int l=0; l<messsturows.size(); l++){
            String sn = "", sid="", gra="", recd="", oti="", oc="", iti="", ic="", dc="", dd="";
            String scno = "";
            Vector temp = new Vector(1,1);
            temp = (Vector) messsturows.elementAt(l);
            sn = (String) temp.elementAt(0);
            sid = (String) temp.elementAt(1);
            gra = (String) temp.elementAt(2);
            recd = (String) temp.elementAt(3);
            oti = (String) temp.elementAt(4);
            oc = (String) temp.elementAt(5);
            iti = (String) temp.elementAt(6);
            ic = (String) temp.elementAt(7);
            dc = (String) temp.elementAt(8);
            dd = (String) temp.elementAt(9);
            scno = (String) temp.elementAt(10);

            if (sid.equals(sidno) && gra.equals(grade) && recd.equals(recdate) && oti.equals(otime) && oc.equals(ocd1) && iti.equals(itime) && ic.equals(icd) && dc.equals(drcd) && dd.equals(drdate) && scno.equals(schno)) {
              matchcount++;
            }
          }
          if (matchcount > 0){
            rowdata.addElement(new Boolean(true));
          }
          else {
            rowdata.addElement(new Boolean(false));
          }
          rowdata.addElement(stuname); //stu name (last first)
          rowdata.addElement(sidno); //sidno
          rowdata.addElement(grade); //grade
          rowdata.addElement(recdate); //rec date
          rowdata.addElement(otime); //out time
          rowdata.addElement(ocd1); //out code/excuse
          rowdata.addElement(itime); //in time
          rowdata.addElement(icd); //in code/excuse
          rowdata.addElement(drcd); //excuse
          rowdata.addElement(drdate); //date excuse posted
          rowdata.addElement(oreason); //out reason
          rowdata.addElement(ireason); //in reason
          rowdata.addElement(drreason); //excuse reason
          rowdata.addElement(MessStuName); // messenger stu name first middle last
          rowdata.addElement(schno); // stu school number
          rowdata.addElement(lname); // stu last name
          rowdata.addElement(fname); // stu first name
          rowdata.addElement(phone1); // home phone
          rowdata.addElement(phone2); // guardian phone
          rowdata.addElement(ocd); // out code
          rows.addElement(rowdata);
        } while(tmpRS.next());
      }
      else {
        System.out.println("No records from setup query ");
      }
      try {
       getISSAmount();
       getOSSAmount();
       getHomeboundAmount();
       getTripAmount();
       getTardyAmount();
       getTotalActiveAmount();
       getTotalAbsentAmount();
       lunchAmount = (totalActiveStudents - totalAbsentStudents - tripAmount - homeboundAmount - OSSAmount - tardyAmount);
       totalPresentStudents = (totalActiveStudents - totalAbsentStudents - OSSAmount - tardyAmount);
       AbsentPercent = (((totalFloatAbsentStudents + OSSAmount)/totalFloatActiveStudents) * 100);
       PresentPercent = 100 - AbsentPercent;

       totallinedata = new Vector();
       iss = String.valueOf(ISSAmount);
       if (iss == null) iss = "";
       totallinedata.addElement(iss); // ISSAmount
       oss = String.valueOf(OSSAmount);
       if (oss == null) oss = "";
       totallinedata.addElement(oss); // OSSAmount
       trip = String.valueOf(tripAmount); // tripAmount
       if (trip == null) trip = "";
       totallinedata.addElement(trip);
       home = String.valueOf(homeboundAmount);
       if (home == null) home = "";
       totallinedata.addElement(home); // homeboundAmount
       tardy = String.valueOf(tardyAmount);
       if (tardy == null) tardy = "";
       totallinedata.addElement(tardy); // tardyAmount
       lunch = String.valueOf(lunchAmount);
       if (lunch == null) lunch = "";
       totallinedata.addElement(lunch); // lunchAmount
       active = String.valueOf(totalActiveStudents);
       if (active == null) active = "";
       totallinedata.addElement(active); // totalActiveStudents
       absent = String.valueOf(totalAbsentStudents);
       if (absent == null) absent = "";
       totallinedata.addElement(absent); // totalAbsentStudents
       present = String.valueOf(totalPresentStudents);
       if (present == null) present = "";
       totallinedata.addElement(present); // totalPresentStudents
       NumberFormat nf = NumberFormat.getInstance();
       nf.setMinimumFractionDigits(2);
       absper = nf.format(AbsentPercent);
       if (absper == null) absper = "";
       totallinedata.addElement(absper); // totalAbsentStudentsPercent
       preper = nf.format(PresentPercent);
       if (preper == null) preper = "";
       totallinedata.addElement(preper); // totalPresentStudentsPercent
       if (dateF == null) dateF = "";
       totallinedata.addElement(dateF); // dateFrom
       if (dateT == null) dateT = "";
       totallinedata.addElement(dateT); // dateTo
       staticRunTime = getTime();
      }
        catch (Exception e) { System.out.println("exception in gettotalline area"+e); }
          tablePanel.removeAll();
          stutableScroll.removeAll();
          setProgramTitle();
          Object [][]stulistobj = objArray.fixVector(rows,rows.size(),stutableheaders.size());
          stulisttableModel = new atDayAttendmiscTableHide(stulistobj,stutableheaders);
          TableSorter sorter = new TableSorter(stulisttableModel);
          stulistTable = new JTable(sorter);
          new ExcelAdapter(stulistTable);
          //start building message
          emailmsg = "";
          lastemailmsgS = "";
          emailmsg = "\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><html><font face=monospaced>";
          if (dateF.trim().equals(getDate().trim()) && dateT.trim().equals(getDate().trim())){
            emailmsg = emailmsg + "<center><table border=0 width=650><tr><td align=center><small><b>TOTAL ACTIVE</b></small></td><td align=center><small><b>ABSENT</b></small></td><td align=center><small><b>TRIP</b></small></td><td align=center><small><b>HOME</b></small></td><td align=center><small><b>OSS</b></small></td><td align=center><small><b>LUNCH</b></small></td><td align=center><small><b>ISS</b></small></td><td align=center><small><b>PRESENT AT: "+staticRunTime+"</b></small></td><td align=center><small><b>ABSENCE %</b></small></td><td align=center><small><b>PRESENT %</b></small></td></tr><tr bgcolor='#CCCCCC'><td align=center>"+active+"</td><td align=center>"+absent+"</td><td align=center>"+trip+"</td><td align=center>"+home+"</td><td align=center>"+oss+"</td><td align=center>"+lunch+"</td><td align=center>"+iss+"</td><td align=center>"+present+"</td><td align=center>"+absper+" </td><td align=center>"+preper+"</td></tr></table></center><br><br>";
          }
          else if (dateF.trim().equals(dateT.trim())) {
            emailmsg = emailmsg + "<center><table border=0 width=650><tr><td align=center><small><b>TOTAL ACTIVE</b></small></td><td align=center><small><b>ABSENT</b></small></td><td align=center><small><b>TRIP</b></small></td><td align=center><small><b>HOME</b></small></td><td align=center><small><b>OSS</b></small></td><td align=center><small><b>LUNCH</b></small></td><td align=center><small><b>ISS</b></small></td><td align=center><small><b>PRESENT AT: "+staticRunTime+"</b></small></td><td align=center><small><b>ABSENCE %</b></small></td><td align=center><small><b>PRESENT %</b></small></td></tr><tr bgcolor='#CCCCCC'><td align=center>"+active+"</td><td align=center>"+absent+"</td><td align=center>"+trip+"</td><td align=center>"+home+"</td><td align=center>"+oss+"</td><td align=center>"+lunch+"</td><td align=center>"+iss+"</td><td align=center>"+present+"</td><td align=center>"+absper+" </td><td align=center>"+preper+"</td></tr></table></center><br><br>";
          }
          else {
            emailmsg = emailmsg + "<center><table border=0 width=650><tr><td align=center><small><b>DATE SPAN:</b></small></td><td align=center><small><b>TOTAL</b></small></td></tr><tr><td align=center>"+dateF+" -  "+dateT+"</td><td align=center>"+String.valueOf(stulistTable.getRowCount())+"</td></tr></table></center><br><br>";
          }
          emailmsg = emailmsg + "<center><table border=0 width=650>" + getEmailVectorText(rows);
          lastemailmsgS = emailmsg;
          stulisttableModel.updateColumnsVisible(columnsVisible);
          ((AbstractTableModel) stulistTable.getModel()).fireTableStructureChanged();
          setColumnWidth();
          sorter.addMouseListenerToHeaderInTable(stulistTable);
          stutableScroll = new JScrollPane(stulistTable);
          stutableScroll.repaint();

          tablePanel.setBackground(greenColor);
          tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
          studentPanel = new JPanel(new GridLayout());
          stulistTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

          studentPanel.add(stutableScroll);

          JPanel SelectedPanel = new JPanel(new GridLayout(2,1,5,5));
          SelectedPanel.setPreferredSize(new Dimension(0,35));
          JPanel s1Panel = new JPanel();
          JPanel s2Panel = new JPanel();
          GridLayout gLayout1 = new GridLayout();
          GridLayout gLayout2 = new GridLayout();
          s1Panel.setLayout(gLayout1);
          s2Panel.setLayout(gLayout2);
          SelectedPanel.add(s1Panel,null);
          SelectedPanel.add(s2Panel,null);
          JPanel FooterPanel = new JPanel();

          tablePanel.add(SelectedPanel,BorderLayout.NORTH);
          tablePanel.add(studentPanel, BorderLayout.CENTER);
          tablePanel.add(FooterPanel, BorderLayout.SOUTH);
          JLabel SelectedL = new JLabel();
          SelectedL.setText("School: "+schoolNumberS+" "+schoolNameS+ "       Grades From: " +gradeF+ " To: "+gradeT);
          SelectedL.setForeground(blackColor);
          SelectedL.setHorizontalAlignment(JLabel.CENTER);
          s1Panel.add(SelectedL);
          String info = "";
          info = comboTotalValue;
          JLabel Selected2L = new JLabel();
          Selected2L.setText("Skipped Codes: "+info);
          Selected2L.setForeground(blackColor);
          Selected2L.setHorizontalAlignment(JLabel.CENTER);
          s1Panel.add(Selected2L);
          JLabel Selected3L = new JLabel();
          Selected3L.setText("School Principal: "+schoolPrincName+ "  Date From:  " +dateF+ " To: "+dateT);
          Selected3L.setForeground(blackColor);
          Selected3L.setHorizontalAlignment(JLabel.CENTER);
          s2Panel.add(Selected3L);

          tablePanel.repaint();
          tablePanel.revalidate();
          mainFrame.repaint();
          mainFrame.setVisible(true);
          tmpRS.close();
        }
        catch(Exception e){
          System.out.println("Exception in getDailyListTable "+e);
      }
  }

  private static String sqlLiteral(String value)
  {
    return (value == null) ? "" : value.replace("'", "''");
  }

}
