package pams.health;
import java.awt.Color;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.sped.seMisc;
import pams.sped.uJackSlider;

//JFrame to display report
public class heReports extends JFrame {

   //jackslider navigator
   public uJackSlider jackBar;
   public boolean proceedB;
   protected String DISTRICT;
   private Color white;
   private Color lgtyellow;
   private Color aqua;
   private Color lgtgreen;
   private Master master;
   private DataLink dLink;
   private seMisc spedMisc;

   private int rowCount;
   private ResultSet rs;
   private Vector headerV;
   private Vector tipsV;
   private int[] widths;
   private Color[] colors;
   private Vector dataV;
   private JLabel jlblNumRecs;

   /**
    * Builds the rows for a three-date report. The cursor rs must already sit on its first row,
    * because the do-while reads a row before it calls next(). rowCount is the total row count,
    * used only for progress and the label.
    */
   private void tableDelinquent3(int yearsDue) {
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, DATE3, TOTAL";
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, DATE3, TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      // widths and colors each hold one entry per header in stHeaders (10 here), in the same
      // order. Keep all three in step when adding or removing a column.
      widths = new int[]{210, 56, 56, 56, 70, 140, 70, 70, 70, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, lgtyellow, lgtyellow, lgtyellow, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS, totalS, date1S, date2S, date3S;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";
      totalS = "0";
      date1S = "";
      date2S = "";
      date3S = "";
      String temp = "";
      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         do {
            processingI++;
            // Moves the progress bar every tenth row and on the last row, which keeps UI updates
            // cheap on large result sets.
            if (processingI % 10 == 0 || processingI == rowCount) {
               jackBar.setValue(processingI);
               jackBar.setStringPainted(true);
            }
            // proceedB is checked once per row, so clearing it stops the scan after the current
            // row. Rows already added are kept and are still counted in the label.
            if (!proceedB) {
               break;
            }
            nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                    makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));

            schoolS = makeString(rs.getString("stschool"));
            schoolS = makeString(spedMisc.schoolInits(schoolS));
            sidnoS = makeString(rs.getString("stsidno"));
            gradeS = makeString(rs.getString("stgrade"));
            teacherS = makeString(rs.getString("sthomeroom"));
            bdateS = makeString(rs.getString("stbirthdate"));
            // The three dates are read by column position (10 to 12), not by name, so they depend
            // on the select list's column order.
            date1S = makeString(rs.getString(10));
            date2S = makeString(rs.getString(11));
            date3S = makeString(rs.getString(12));

            // A null birthdate would throw here, because the date is used without a check.
            java.util.Date bdateD = rs.getDate("stbirthdate");
            int mm = bdateD.getMonth();
            int dd = bdateD.getDate();
            int yyyy = bdateD.getYear();

            // The due date starts as the current moment, and the birth month, year and day are
            // then copied onto it, so it keeps today's time of day. getYear counts from 1900. For
            // example, with a birthdate of 2015-03-10 and yearsDue 4, the result is 2019-03-10.
            java.util.Date year4Bdate = new java.util.Date();
            year4Bdate.setMonth(mm);
            year4Bdate.setYear(yyyy + yearsDue);
            year4Bdate.setDate(dd);

            java.util.Date todayD = new java.util.Date();

            //add record if a date is missing and the child is past the due age
            if (date1S.equals("") || date2S.equals("") || date3S.equals("")) {
               // A student is listed only when a dose date is blank and today is strictly later
               // than the due date. On the due date itself, the student is not listed yet.
               if (todayD.after(year4Bdate)) {
                  counter++;
                  // totalS carries the running count. Each row's TOTAL cell is its position in the
                  // list, and the last value becomes the record count shown in the label.
                  totalS = "" + counter;

                  //put default vals in row
                  Vector rowV = new Vector(1, 1);
                  rowV.addElement(nameS);
                  rowV.addElement(sidnoS);
                  rowV.addElement(schoolS);
                  rowV.addElement(gradeS);
                  rowV.addElement(bdateS);
                  rowV.addElement(teacherS);
                  rowV.addElement(date1S);
                  rowV.addElement(date2S);
                  rowV.addElement(date3S);
                  rowV.addElement(totalS);
                  dataV.addElement(rowV);
               }
            }
         } while (rs.next());

         // The result set is closed here, so the report cannot be built again from this rs without
         // a new query.
         rs.close();
         // rowCount counts the rows scanned, not the rows listed. When it is positive, the label
         // shows totalS, the number of listed students, which stays "0" if none matched.
         if(rowCount > 0) {
            jlblNumRecs.setText(" " + totalS + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }
      } catch(SQLException se) {
         String message = "SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }


   /**
    * Lists students with no immunization record in this district. It first copies every student
    * row, then runs one lookup per student and keeps only those the lookup does not find. Unlike
    * the other builders, this one builds the table itself at the end.
    */
   private void tableNoneOnFile() {

      System.out.println("In tableNoneonFile");
      String setupDistrict = DISTRICT;
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, TOTAL";
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      widths = new int[]{210, 70, 50, 50, 90, 140, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";

      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         // first() rewinds the cursor and returns false on an empty result, so no rows are read.
         // That requires a scrollable result set.
         if (rs.first()) {
            do {
               nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                       makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
               schoolS = makeString(rs.getString("stschool"));
               schoolS = makeString(spedMisc.schoolInits(schoolS));
               sidnoS = makeString(rs.getString("stsidno"));
               gradeS = makeString(rs.getString("stgrade"));
               teacherS = makeString(rs.getString("sthomeroom"));
               bdateS = makeString(rs.getString("stbirthdate"));

               Vector rowV = new Vector(1, 1);
               rowV.addElement(nameS);
               rowV.addElement(sidnoS);
               rowV.addElement(schoolS);
               rowV.addElement(gradeS);
               rowV.addElement(bdateS);
               rowV.addElement(teacherS);
               dataV.addElement(rowV);
            } while (rs.next());
         }
         counter = 0;
         Vector kidsWithNone = new Vector();

         //keep only students with no immunization record on file
         dLink = new DataLink(master);
         for (int i = 0; i < dataV.size(); i++) {
            Vector insideVec = new Vector();
            insideVec = (Vector) dataV.elementAt(i);
            // The student id and district are embedded as quoted literals. Backslashes are doubled
            // first, then single quotes are doubled, so an id like O'Neil stays inside the string.
            // "limit 1" is used because only the existence of a record matters.
            String immSelect = "SELECT recnum from immunizations where imsidno = '"
                    + makeString(insideVec.elementAt(1).toString()).replace("\\", "\\\\").replace("'", "''")
                    + "' and imdistrict = '" + String.valueOf(setupDistrict).replace("\\", "\\\\").replace("'", "''")
                    + "' limit 1";
            System.out.println(immSelect);
            ResultSet immRS = dLink.executeQuery(immSelect, true);
            // Any row found means the student has a record on file, so the student is dropped.
            if (immRS.first()) {
               //found the student, don't put into the list
               System.out.println("FOUND IMM SO NOT PUTTING IN LIST");
               immRS.close();
            } else {
               counter++;
               // Progress here advances only for students without a record. Because of that, the
               // bar can finish below dataV.size() when some students are found.
               processingI++;
               if (processingI % 10 == 0 || processingI == dataV.size()) {
                  jackBar.setValue(processingI);
                  jackBar.setStringPainted(true);
               }
               // When proceedB is false, the loop stops at the first student without a record, and
               // only the students gathered so far are shown.
               if (proceedB) {
                  Vector newVec = new Vector();
                  newVec.addElement(insideVec.elementAt(0).toString());
                  newVec.addElement(insideVec.elementAt(1).toString());
                  newVec.addElement(insideVec.elementAt(2).toString());
                  newVec.addElement(insideVec.elementAt(3).toString());
                  newVec.addElement(insideVec.elementAt(4).toString());
                  newVec.addElement(insideVec.elementAt(5).toString());
                  // The last column is the running count among kept students, so it is numbered 1,
                  // 2, 3 and so on in list order.
                  newVec.addElement(String.valueOf(counter));
                  kidsWithNone.addElement(newVec);
                  immRS.close();
               } else {
                  break;
               }
            }

         }

         dataV.clear();
         // dataV is replaced by the filtered list, so later table building sees only the students
         // without records.
         dataV = kidsWithNone;
         rs.close();
         if(counter > 0) {
            jlblNumRecs.setText(" " + counter + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }

      } catch(SQLException se) {
         String message = "Table DelinquentNoneOnFile - SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
     // This builder calls buildTable itself, with 22 as its argument, even after an SQL error, in
     // which case dataV may be partial.
     buildTable(22);
   }



   /**
    * Builds a report with one row per vaccine record. Dates pass through fixDate for display. A
    * row is listed when any of the first four dose dates is blank and the student is at least four
    * years old. Dose dates five and six are shown but not tested.
    */
   private void tableDelinquent4() {
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM,  VAC, DUE, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, TOTAL";
      // The tooltips spell out the short VAC and DUE headers. Each list must keep the same count
      // as widths and colors (15).
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, VACCINE, DATE VACCINE IS DUE, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6,  TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      widths = new int[]{210, 70, 50, 50, 90, 100, 50, 90, 90, 90, 90, 90, 90, 90, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS, totalS, vaccine, date1S, date2S, date3S, date4S, date5S, date6S, dueDate;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";
      totalS = "0";
      vaccine = "";
      date1S = "";
      date2S = "";
      date3S = "";
      date4S = "";
      date5S = "";
      date6S = "";
      dueDate = "";
      String temp = "";
      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         do {
            processingI++;
            if (processingI % 10 == 0 || processingI == rowCount) {
               jackBar.setValue(processingI);
               jackBar.setStringPainted(true);
            }
            if (!proceedB) {
               break;
            }
            nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                    makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
            schoolS = makeString(rs.getString("stschool"));
            schoolS = makeString(spedMisc.schoolInits(schoolS));
            sidnoS = makeString(rs.getString("stsidno"));
            gradeS = makeString(rs.getString("stgrade"));
            teacherS = makeString(rs.getString("sthomeroom"));
            // The displayed birthdate is reformatted by fixDate, while the comparison below uses
            // the SQL date from the same column.
            bdateS = fixDate(makeString(rs.getString("stbirthdate")));
            vaccine = makeString(rs.getString("imvaccinetype"));
            date1S = fixDate(makeString(rs.getString("imdate1")));
            date2S = fixDate(makeString(rs.getString("imdate2")));
            date3S = fixDate(makeString(rs.getString("imdate3")));
            date4S = fixDate(makeString(rs.getString("imdate4")));
            date5S = fixDate(makeString(rs.getString("imdate5")));
            date6S = fixDate(makeString(rs.getString("imdate6")));

            dueDate = fixDate(makeString(rs.getString("imdatedue")));

            java.util.Date bdateD = rs.getDate("stbirthdate");
            int mm = bdateD.getMonth();
            int dd = bdateD.getDate();
            int yyyy = bdateD.getYear();

            java.util.Date year4Bdate = new java.util.Date();
            year4Bdate.setMonth(mm);
            // The due age is fixed at four years past the birthdate.
            year4Bdate.setYear(yyyy + 4);
            year4Bdate.setDate(dd);

            java.util.Date todayD = new java.util.Date();
            //one of the first four dates is missing
            if (date1S.equals("") || date2S.equals("") || date3S.equals("") || date4S.equals("")) {
               //and the child is past the due age
               if (todayD.after(year4Bdate)) {
                  counter++;
                  totalS = "" + counter;

                  //put default vals in row
                  Vector rowV = new Vector(1, 1);
                  rowV.addElement(nameS);
                  rowV.addElement(sidnoS);
                  rowV.addElement(schoolS);
                  rowV.addElement(gradeS);
                  rowV.addElement(bdateS);
                  rowV.addElement(teacherS);
                  rowV.addElement(vaccine);
                  rowV.addElement(dueDate);
                  rowV.addElement(date1S);
                  rowV.addElement(date2S);
                  rowV.addElement(date3S);
                  rowV.addElement(date4S);
                  rowV.addElement(date5S);
                  rowV.addElement(date6S);
                  rowV.addElement(totalS);
                  dataV.addElement(rowV);
               }
            }
         } while (rs.next());

         rs.close();
         if(rowCount > 0) {
            jlblNumRecs.setText(" " + totalS + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }
      } catch(SQLException se) {
         String message = "Table Delinquent4() - SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }





   /**
    * Builds the six-date report. The dates are read by position, from column 10 to column 15, so
    * the select list must put them there.
    */
   private void tableDelinquent5() {
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, TOTAL";
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, DATE2, DATE3, DATE4, DATE5, DATE6, TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      widths = new int[]{210, 56, 56, 56, 70, 140, 70, 70, 70, 70, 70, 70, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, lgtyellow, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS, totalS, date1S, date2S, date3S, date4S, date5S, date6S;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";
      totalS = "0";
      date1S = "";
      date2S = "";
      date3S = "";
      date4S = "";
      date5S = "";
      date6S = "";
      String temp = "";
      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         do {
            processingI++;
            if (processingI % 10 == 0 || processingI == rowCount) {
               jackBar.setValue(processingI);
               jackBar.setStringPainted(true);
            }
            if (!proceedB) {
               break;
            }
            nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                    makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
            schoolS = makeString(rs.getString("stschool"));
            schoolS = makeString(spedMisc.schoolInits(schoolS));
            sidnoS = makeString(rs.getString("stsidno"));
            gradeS = makeString(rs.getString("stgrade"));
            teacherS = makeString(rs.getString("sthomeroom"));
            bdateS = makeString(rs.getString("stbirthdate"));

            date1S = makeString(rs.getString(10));
            date2S = makeString(rs.getString(11));
            date3S = makeString(rs.getString(12));
            date4S = makeString(rs.getString(13));
            date5S = makeString(rs.getString(14));
            date6S = makeString(rs.getString(15));
            // The date for the age test is read from column 14, the same position as date5S. When
            // that value is null, the due date stays at the current moment, so today is not after
            // it and the row is skipped.
            java.util.Date bdateD = rs.getDate(14);

            java.util.Date year4Bdate = new java.util.Date();
            java.util.Date todayD = new java.util.Date();
            if (bdateD != null) {
               int mm = bdateD.getMonth();
               int dd = bdateD.getDate();
               int yyyy = bdateD.getYear();

               year4Bdate.setMonth(mm);
               // Ten years are added to that date to form the threshold.
               year4Bdate.setYear(yyyy + 10);
               year4Bdate.setDate(dd);
            }

            // A row qualifies when date5S is filled in or date6S is blank, and only after the
            // threshold above has passed.
            if (!date5S.equals("") || date6S.equals("")) {
               if (todayD.after(year4Bdate)) {
                  counter++;
                  totalS = "" + counter;

                  //put default vals in row
                  Vector rowV = new Vector(1, 1);
                  rowV.addElement(nameS);
                  rowV.addElement(sidnoS);
                  rowV.addElement(schoolS);
                  rowV.addElement(gradeS);
                  rowV.addElement(bdateS);
                  rowV.addElement(teacherS);
                  //add all dates here
                  rowV.addElement(date1S);
                  rowV.addElement(date2S);
                  rowV.addElement(date3S);
                  rowV.addElement(date4S);
                  rowV.addElement(date5S);
                  rowV.addElement(date6S);
                  rowV.addElement(totalS);

                  dataV.addElement(rowV);
               }
            }
         } while (rs.next());

         rs.close();
         if(rowCount > 0) {
            jlblNumRecs.setText(" " + totalS + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }
      } catch(SQLException se) {
         String message = "SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }

   /**
    * Builds the single-date report. Column 10 holds the one dose date. A student is listed when
    * that date is blank and the fourth birthday has passed.
    */
   private void tableDelinquent2() {
      String measured = "";
      String str = "";
      int counter = 0;
      String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, TOTAL";
      String stTooltip = "STUDENT NAME, SIDNO, SCHOOL, GRADE, BIRTHDATE, HOMEROOM, DATE1, TOTAL";
      headerV = new Vector(1, 1);
      headerV = createTableHeaders(stHeaders, headerV);
      tipsV = new Vector(1, 1);
      tipsV = createTableHeaders(stTooltip, tipsV);
      widths = new int[]{210, 56, 56, 56, 70, 140, 70, 35};
      colors = new Color[]{lgtyellow, white, white, lgtgreen, white, aqua, lgtyellow, white};
      dataV = new Vector(1, 1);
      String nameS, sidnoS, schoolS, gradeS, teacherS, bdateS, totalS, date1S;
      nameS = "";
      sidnoS = "";
      schoolS = "";
      gradeS = "";
      teacherS = "";
      bdateS = "";
      totalS = "0";
      date1S = "";
      String temp = "";
      try {
         jlblNumRecs.setText("");
         int processingI = 0;
         do {
            processingI++;
            if (processingI % 10 == 0 || processingI == rowCount) {
               jackBar.setValue(processingI);
               jackBar.setStringPainted(true);
            }
            if (!proceedB) {
               break;
            }
            nameS = MiscFunctions.getFormattedName(rs.getString("stmidname"),
                    makeString(rs.getString("stlname")) + ",", rs.getString("stsuffix"), rs.getString("stfname"));
            schoolS = makeString(rs.getString("stschool"));
            schoolS = makeString(spedMisc.schoolInits(schoolS));
            sidnoS = makeString(rs.getString("stsidno"));
            gradeS = makeString(rs.getString("stgrade"));
            teacherS = makeString(rs.getString("sthomeroom"));
            bdateS = makeString(rs.getString("stbirthdate"));

            // The date is read by position, so column 10 of the query must be the dose date.
            date1S = makeString(rs.getString(10));

            java.util.Date bdateD = rs.getDate("stbirthdate");
            int mm = bdateD.getMonth();
            int dd = bdateD.getDate();
            int yyyy = bdateD.getYear();

            java.util.Date year4Bdate = new java.util.Date();
            year4Bdate.setMonth(mm);
            year4Bdate.setYear(yyyy + 4);
            year4Bdate.setDate(dd);

            java.util.Date todayD = new java.util.Date();

            //add record if the date is missing and the child is past the due age
            if (date1S.equals("")) {
               if (todayD.after(year4Bdate)) {
                  counter++;
                  totalS = "" + counter;

                  //put default vals in row
                  Vector rowV = new Vector(1, 1);
                  rowV.addElement(nameS);
                  rowV.addElement(sidnoS);
                  rowV.addElement(schoolS);
                  rowV.addElement(gradeS);
                  rowV.addElement(bdateS);
                  rowV.addElement(teacherS);
                  rowV.addElement(date1S);
                  rowV.addElement(totalS);
                  dataV.addElement(rowV);
               }
            }
         } while (rs.next());

         // As in the other builders, the label reports matches only when rows were scanned. The
         // table itself is built by the caller.
         rs.close();
         if(rowCount > 0) {
            jlblNumRecs.setText(" " + totalS + " Records Found");
         } else {
            jlblNumRecs.setText(" 0 Records Found");
         }
      } catch(SQLException se) {
         String message = "SQL Exception Immunization Report: " + se.getMessage();
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
   }
};
