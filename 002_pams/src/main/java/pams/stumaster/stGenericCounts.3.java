package pams.stumaster;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;

public class stGenericCounts extends JFrame {
  private String schoolYearS = ""; 
  private ResultSet CentralQuery = null;  
  private ResultSet CentralQuery2 = null; 
  private ResultSet CentralQuery3 = null; 
  private Vector rows = new Vector(1,1);
  private String asofDate2 = "";
  private String studentSchoolName = ""; 
  private String studentGrade = "";
  private String studentSchool = "";
  private String studentDistrict = ""; 
  private JComboBox scFromC = new JComboBox();
  private JComboBox scToC = new JComboBox();

  //for SPED usages
  private boolean jSped = false;  
 
  //==================================================
  private void loadinfo() {
    int myRowCount = 0;
    int mycount = 0;
    int r = 0;
    boolean goOn = false;
    boolean addStudent = false;
    Vector data2 = new Vector(1,1);
    String specValue = "";
    String stuGrade = "";
    String stuName = "";
    String stuNo = "";
    String SelectS = "";
    String SelectH = "";
    String fromSchool_2 = "";
    String toSchool_2 = "";
    String stuEDate = "";
    String stuECode = "";
    String stuLDate = "";
    String stuLCode = "";
    String specStr = "";
    String infoQuery = "";
    String stuSchool ="";
    String stuDistrict ="";
    String stuLunch = "";
    String stuEthnic = "";
    String stuGender = "";
    String stuHomeRm = "";
    String stuSSN = ""; 
    Object rowTotal = null;
    
    try {
      // An empty combo box returns null from getSelectedItem(), and toString() then throws; the
      // caught exception falls back to the widest range, "00000" to "99999".
      fromSchool_2 = scFromC.getSelectedItem().toString().trim();
    } catch (NullPointerException npe) {
      fromSchool_2 = "00000";
    }

    try {
      toSchool_2 = scToC.getSelectedItem().toString().trim();
    } catch (NullPointerException npe) {
      toSchool_2 = "99999";
    }

    // quotes in values are doubled so they stay inside the SQL literals
    fromSchool_2 = quoteSqlText(fromSchool_2);
    toSchool_2 = quoteSqlText(toSchool_2);
    String studentSchool = quoteSqlText(this.studentSchool);
    String studentDistrict = quoteSqlText(this.studentDistrict);
    String studentGrade = quoteSqlText(this.studentGrade);
    String schoolYearS = quoteSqlText(this.schoolYearS);
    String asofDate2 = quoteSqlText(this.asofDate2);
    
    rowTotal = null;  
    goOn = false;
    addStudent = false;
    //=============================================
    boolean seStudent = false;
    // "TOTALS:" switches from one school and district to the range from scFromC to scToC, and also
    // takes in students whose school or district has no sponsor row or is null, so unmatched
    // students are still counted.
    if (studentSchoolName.equals("TOTALS:")) {
      infoQuery = dynamicQuery +
      " AND ((stschool >= '" + fromSchool_2 +
      "' and stschool <= '" + toSchool_2 + "')" +
      " or ((NOT EXISTS" +
      " (SELECT spschool FROM sponsor WHERE spschool = stschool) or stschool IS NULL)" +
      " or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)" +
      " or stdistrict IS NULL))) and stgrade = '" + studentGrade + 
      "' and styear = '" + schoolYearS + "'" +
      " and ((stedate <= '" + asofDate2 + "' or stedate IS NULL) and (stldate >= '" + 
      asofDate2 + "'" + " or stldate IS NULL))" +
      " and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)" +
      " and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)" +
      " and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)" +
      " and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)" +
      " and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)" +
      " and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)" +
      " and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)" +
      " and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)" +
      " and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)" +
      " and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS " +
      "NULL)" +
      " and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)" +
      " ORDER BY stlname";
    } else {
      infoQuery = dynamicQuery +
      " AND stschool = '" + studentSchool + "'" +
      " and stdistrict = " + "'" + studentDistrict + "'" +
      " and stgrade = '" + studentGrade + "' " +
      "and styear = '" + schoolYearS + "'" +
      " and ((stedate <= '" + asofDate2 + "' or stedate IS NULL) and (stldate " +
      ">= '" + asofDate2 + "'" + " or stldate IS NULL))" +
      " and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)" +
      " and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)" +
      " and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)" +
      " and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)" +
      " and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)" +
      " and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)" +
      " and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)" +
      " and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)" +
      " and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)" +
      " and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)" +
      " and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)" +
      " ORDER BY stlname";
    }

    // The grade blocks below run after the default query and each overwrites infoQuery, so for
    // "35", "inf", "preK", "-1", "Other" and "TOT" the default filter is discarded; only one of
    // them can match a given grade.
    if (studentGrade.equals("35")) {
      if (jSped == true) {

        SelectH = "SELECT DISTINCT selname, sefname, FROM specialed " +
                  "WHERE seassesscode = '02' ORDER BY selname";
        if (studentSchoolName.equals("TOTALS:")) {
          infoQuery = dynamicQuery +
          " AND (stschool >= '" + fromSchool_2 +
          "' and stschool <= '" + toSchool_2 + "') " +
          "and styear = '" + schoolYearS + "' " +
          "and ((stedate <= '" + asofDate2 + "' or stedate IS NULL) and " +
          "(stldate >= '" + asofDate2 + "' or stldate IS NULL))" +
          " ORDER BY stlname";

        } else {

          infoQuery = dynamicQuery +
          " AND stschool = '" +
          studentSchool + "'" +
          " and stdistrict = " + "'" +
          studentDistrict + "' " +
          "and styear = " + "'" + schoolYearS + "'" +
          " and" +
          " ((stedate <= '" + asofDate2 + "' or stedate IS NULL) and " +
          "(stldate >= " + "'" + asofDate2 + "'" + " or stldate IS NULL))" +
          " ORDER BY stlname";
        }
      } else {
        if (studentSchoolName.equals("TOTALS:")) {
          infoQuery = dynamicQuery +
          " AND ((stschool >= '" + fromSchool_2 +
          "' and stschool <= '" + toSchool_2 + "')" +
          " or ((NOT EXISTS" +
          " (SELECT spschool FROM sponsor WHERE spschool = stschool) or stschool IS NULL)" +
          " or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)" +
          " or stdistrict IS NULL)))" +
          " and (stspec0 = 'SE' or stspec1 = 'SE' or stspec2 = 'SE'" +
          " or stspec3 = 'SE' or stspec4 = 'SE' or stspec5 = 'SE' or stspec6" +
          " = 'SE' or stspec7 = 'SE' or stspec8 = 'SE' or stspec9 = 'SE')" +
          " and styear = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "'" +
          " or stedate IS NULL) and" + " (stldate >= '" + asofDate2 +
          "' or stldate" +
          " IS NULL)) ORDER BY stlname";
        } else {

          infoQuery = dynamicQuery +
          " AND stschool = '" + studentSchool + "'" +
          " and stdistrict = " + "'" + studentDistrict + "' " +
          "and (stspec0 = 'SE' or stspec1 = 'SE' or stspec2" +
          " = 'SE' or stspec3 = 'SE' or stspec4 = 'SE' or stspec5 = 'SE' or"+
          " stspec6 = 'SE' or stspec7 = 'SE' or stspec8 = 'SE' or stspec9" +
          " = 'SE') and styear = '" +
          schoolYearS + "' and ((stedate <= '" + asofDate2 + "' " +
          "or stedate IS NULL) and (stldate >= " + "'" + asofDate2 + "'" +
          " or stldate IS NULL)) ORDER BY stlname";
        }
      }
    }

    if (studentGrade.equals("inf")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL)))" +
        " and (stspec0 = 'SE2'" +
        " or stspec1 = 'SE2' or stspec2 = 'SE2' or stspec3 = 'SE2' or stspec4"+
        " = 'SE2' or stspec5 = 'SE2' or stspec6 = 'SE2' or stspec7 = 'SE2'"+
        " or stspec8 = 'SE2' or stspec9 = 'SE2') and styear" +
        " = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "'" +
        " or stedate IS NULL) and (stldate" + " >= '" + asofDate2 + "' " +
        "or stldate IS NULL)) ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "' " +
        "and (stspec0 = 'SE2' or"+
        " stspec1 = 'SE2' or stspec2 = 'SE2' or stspec3 = 'SE2' or stspec4"+
        " = 'SE2' or stspec5 = 'SE2'" +
        " or stspec6 = 'SE2' or stspec7 = 'SE2'"+
        " or stspec8 = 'SE2' or stspec9 = 'SE2') and styear" +
        " = " + "'" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "' " +
        "or stedate IS NULL) and (stldate" + " >= '" + asofDate2 + "' " +
        "or stldate IS NULL)) " +
        "ORDER BY stlname";
      }
    }

    if (studentGrade.equals("preK")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL)))" +
        " and (stgrade = '-1' and ((stspec0 IS NULL and stspec1 IS NULL and" +
        " stspec2 IS NULL and stspec3 IS NULL and stspec4 IS NULL and stspec5"+
        " IS NULL and stspec6 IS NULL and stspec7 IS NULL and stspec8 IS NULL"+
        " and stspec9 IS NULL) or (stspec0 LIKE 'P%'" +
        " or stspec1 LIKE 'P%' or stspec2 LIKE 'P%' or stspec3 LIKE "+
        "'P%' or stspec4 LIKE 'P%' or stspec5 LIKE 'P%' or stspec6 " +
        "LIKE 'P%' or stspec7 LIKE 'P%' or stspec8 LIKE 'P%' or "+
        "stspec9 LIKE 'P%'))) and styear" +
        " = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "'" +
        " or stedate IS NULL) and" + " (stldate >= '" + asofDate2 + "' " +
        "or stldate" + " IS NULL)) ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "' " +
        "and (stgrade = '-1' and" +
        " ((stspec0 IS NULL and stspec1 IS NULL and stspec2 IS NULL and" +
        " stspec3 IS NULL and"+
        " stspec4 IS NULL and stspec5 IS NULL and stspec6 IS NULL and "+
        "stspec7 IS NULL and" + " stspec8 IS NULL and stspec9 IS NULL)" +
        " or (stspec0 LIKE 'P%' or stspec1 LIKE 'P%' or stspec2 LIKE "+
        "'P%' or stspec3 LIKE 'P%' or stspec4 LIKE 'P%' or stspec5 LIKE"+
        " 'P%' or stspec6 LIKE 'P%' or stspec7 LIKE 'P%' or stspec8 "+
        "LIKE 'P%' or stspec9 LIKE 'P%')))"+
        " and styear" +
        " = " + "'" + schoolYearS + "' and" + " ((stedate <= '" + asofDate2 +
        "' or stedate IS NULL)" + " and (stldate >= " + "'" + asofDate2 +
        "' or stldate" + " IS NULL)) " + "ORDER BY stlname";
      }
    }

    if (studentGrade.equals("-1")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL)))" +
        " and stgrade = '-1' and (stspec0" +
        " = 'SE1' or stspec1 = 'SE1' or stspec2 = 'SE1' or stspec3 = 'SE1' or"+
        " stspec4 = 'SE1' or stspec5 = 'SE1' or stspec6 = 'SE1' or stspec7"+
        " = 'SE1' or stspec8 = 'SE1' or stspec9 = 'SE1') and styear" +
        " = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "' "+
        "or stedate IS NULL) and (stldate >=" + " '" + asofDate2 +
        "' or stldate" + " IS NULL)) " +
        "ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "' " +
        "and stgrade = '-1' and (stspec0"+
        " = 'SE1' or stspec1 = 'SE1' or stspec2 = 'SE1' or stspec3 = 'SE1' or"+
        " stspec4 = 'SE1' or stspec5 = 'SE1' or stspec6 = 'SE1' or stspec7"+
        " = 'SE1' or stspec8 = 'SE1' or stspec9 = 'SE1') and styear" +
        " = " + "'" + schoolYearS + "' and" + " ((stedate <= '" + asofDate2 +
        "' or stedate IS NULL)" + " and (stldate >= " + "'" + asofDate2 +
        "' or stldate" + " IS NULL)) " + "ORDER BY stlname";
      }
    }
    
    if (studentGrade.equals("Other")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL)))" +
        " and (stgrade > '12' and stgrade != '35') and styear = '" + schoolYearS + 
        "' and ((stedate <= '" + asofDate2 + "'" +
        " or stedate IS NULL) and" + " (stldate >= '" + asofDate2 + "' or stldate IS" + 
        " NULL)) and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)" +
        " and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)" +
        " and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)" +
        " and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)" +
        " and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)" +
        " and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)" +
        " and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)" +
        " and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)" +
        " and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)" +
        " and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)" +
        " and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)" +
        " ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "' " +
        "and (stgrade >" + " '12' and stgrade != '35') and styear = " + "'" + schoolYearS + "'" + 
        " and ((stedate" + " <= '" + asofDate2 +
        "' or stedate IS NULL) and (stldate >= " + "'" + asofDate2 + "' or stldate IS NULL))" +
        " and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)" +
        " and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)" +
        " and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)" +
        " and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)" +
        " and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)" +
        " and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)" +
        " and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)" +
        " and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)" +
        " and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)" +
        " and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)" +
        " and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)" +
        " ORDER BY stlname";
      }
    }

    if (studentGrade.equals("TOT")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL))) " +
        " and styear = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "'" +
        " or stedate IS NULL) and" + " (stldate >= '" + asofDate2 + "' or stldate IS" + 
        " NULL))  ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "'" +
        " and styear = " + "'" + schoolYearS + "' and ((stedate" + " <= '" + asofDate2 +
        "' or stedate IS NULL) and (stldate >= " + "'" + asofDate2 + "' or stldate IS NULL)) " +
        " ORDER BY stlname";
      }
    }

    // rows is replaced, not cleared, so every call rebuilds the list from nothing and then adds
    // one total row at the end.
    rows = new Vector(1,1);
  

    Query(infoQuery); 

    // now fill the rows
    try {
      // If the result set is empty, first() returns false, yet the do loop below still runs once
      // and reads values from no current row; getValue's behaviour there decides what that pass
      // adds.
      if (CentralQuery.first() == true) {
        CentralQuery.first();
      } else {
      }
    } catch (java.sql.SQLException sqle) {
    }

    try {
      // The body runs before next() is checked, so the first row is processed without a call to
      // next(); moving the cursor with next() at the top would skip it.
      do{
        seStudent = false;
        addStudent = false;
        stuGrade = getValue("stgrade");
 
        // The SE scan runs only when jSped is false; with jSped true, seStudent starts false for
        // each row and is set only by the assessment lookup below.
        if (jSped == false) {
        // check sped
          for(r = 0; r< 10; r++) {
            specStr = "stspec" + Integer.toString(r);
            specValue = getValue(specStr);

            // Ten spec columns, stspec0 to stspec9, are checked; any one holding exactly "SE"
            // marks the student, and an empty value is skipped.
            if (!specValue.equals("")) {
              if (specValue.equals("SE")) {
                // student is a special education student
                seStudent = true;
              }
            }
          }
        }
        // student's name as "last, first"
        stuName = getValue("stlname") + ", " + getValue("stfname");
        stuNo = getValue("stsidno");
        stuEDate = getValue("stedate");
        stuECode = getValue("stecode");
        stuLDate = getValue("stldate");
        stuLCode = getValue("stlcode");
        stuSchool = getValue("stschool");
        stuDistrict = getValue("stdistrict");
        stuEthnic = getValue("stEthnic");
        stuGender = getValue("stgender");
        stuHomeRm = getValue("sthomeroom");
        stuLunch = getValue("stlunch");
        stuSSN = getValue("stssn");

        // With jSped on and grade "35", a student is listed only if the matching special education
        // row has assessment code "02"; only the first row of CentralQuery3 is checked.
        if (jSped == true && (studentGrade.equals("35"))) {

          // quotes in names are doubled so they stay inside the SQL literals
          SelectH = "SELECT DISTINCT selname, sefname,seassesscode " +
            "FROM specialed WHERE sedistrict = " + "'" + 
            getValue("stdistrict").replace("'", "''") + "'" + " and" + " selname = " + "'"
            + getValue("stlname").replace("'", "''") + "'" + " and sefname" + " = " +
            "'" + getValue("stfname").replace("'", "''") + "'" + " ORDER BY selname";
           DQuery(SelectH); // look up the student's special education record
           try {
             if (CentralQuery3.first() == true) {
               CentralQuery3.first();
             } else {
             }
           } catch (java.sql.SQLException sqle) {
           }
            if (getValue3("seassesscode").equals("02")) {
	      seStudent = true;
              addStudent = true;
	    }
        }

        // Outside grade "35", SE students are dropped from the list except in the "TOT" view,
        // where every student returned by the query is kept.
        if (studentGrade.equals("35") == false) {
          if (((seStudent == false) 
              || (studentGrade.equals("TOT")))) {
              data2 = new Vector(1,1);
          
              data2.addElement(stuDistrict);
              data2.addElement(stuSchool);
              data2.addElement(stuName);
              data2.addElement(stuNo);
              data2.addElement(stuGrade);
              data2.addElement(stuHomeRm);
              data2.addElement(stuEthnic);
              data2.addElement(stuGender);
              data2.addElement(stuECode); 
              data2.addElement(stuEDate);
              data2.addElement(stuLCode);
              data2.addElement(stuLDate); 
              data2.addElement(stuLunch); 
              data2.addElement(stuSSN); 

              rows.add(data2);
              myRowCount ++;
            }
        } else if (studentGrade.equals("35") == true) {
          if (jSped == true) {
            if (addStudent == true) {
              data2 = new Vector(1,1);
            
              data2.addElement(stuDistrict);
              data2.addElement(stuSchool);
              data2.addElement(stuName);
              data2.addElement(stuNo);
              data2.addElement(stuGrade);
              data2.addElement(stuHomeRm);
              data2.addElement(stuEthnic);
              data2.addElement(stuGender);
              data2.addElement(stuECode); 
              data2.addElement(stuEDate);
              data2.addElement(stuLCode);
              data2.addElement(stuLDate); 
              data2.addElement(stuLunch); 
              data2.addElement(stuSSN); 

              rows.add(data2);
              myRowCount ++;
            }
          } else if (jSped == false) {              
              data2 = new Vector(1,1);
            
              data2.addElement(stuDistrict);
              data2.addElement(stuSchool);
              data2.addElement(stuName);
              data2.addElement(stuNo);
              data2.addElement(stuGrade);
              data2.addElement(stuHomeRm);
              data2.addElement(stuEthnic);
              data2.addElement(stuGender);
              data2.addElement(stuECode); 
              data2.addElement(stuEDate);
              data2.addElement(stuLCode);
              data2.addElement(stuLDate); 
              data2.addElement(stuLunch); 
              data2.addElement(stuSSN); 

              rows.add(data2);
              myRowCount ++;
            }
        }

        // goOn is reset on every pass so the loop ends as soon as next() returns false; an
        // SQLException inside the loop also ends it, leaving the rows added so far.
        goOn = false;

        if (CentralQuery.next() == true) {
          goOn = true;
        } else {
        }
        
      } while (goOn);  
    } catch (java.sql.SQLException sqle) {
    }
 
    // The count includes only rows actually added, not every row the query returned, so it can be
    // smaller than the result size.
    rowTotal = new Integer(myRowCount);

    // The footer row has the same fourteen columns as a student row, with the total placed in the
    // student-number column.
    data2 = new Vector(1,1);
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement("TOTAL: ");
    data2.addElement(rowTotal.toString());
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");

    rows.add(data2);

    // All three result sets are closed together; a failure on the first close skips the rest
    // because they share one try.
    try {
      CentralQuery.close();
      CentralQuery2.close();
      CentralQuery3.close();
    } catch (java.sql.SQLException sqle) {
    }

  }
  //================================================
  private static String quoteSqlText(String value) {
    return value == null ? null : value.replace("'", "''");
  }
  //================================================
}
