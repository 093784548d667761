package pams.sched;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import pams.misc.showDialog;

/**
 * Window that combines a student list (stumastTbl), a section list (resoTbl) and a per-student
 * schedule table (stuselTbl). The schedule table's rows are rebuilt from the other two.
 */
public class scLoadStuSchedules extends JFrame implements Runnable, Printable {
  private JTable stumastTbl, resoTbl, stuselTbl;
  private Vector resoheadersV;
  private showDialog myDialog;

  private Container thisPane;

  //***************************************************************************
  private void updateselectedtable(int stumastselectedRowI, int resoselectedRowI) {
    String tmpS, seleS, courseS, roomS,
        periodS,
        s1S, s2S, s3S, s4S, useSemeS,
        tmpsectS, sectS, crsgdS,
        nameS, stgdS, ethS, gendS, teaS, sidnoS,
        tmpsidnoS, tmpsemeS;
    int tmpcI, nheadI, pdI, nxtmschedI, nxtselI, nxtstuselI;
    boolean sectfoundB, blankrowBool;
    try {
      //put in table previous selections
      Vector tmpV = new Vector();
      Vector oldcolV = new Vector();
      // Copies existing schedule rows into tmpV first, so new rows are appended after them rather
      // than replacing them.
      for (tmpcI = 0; tmpcI < stuselTbl.getRowCount(); tmpcI++) {  //start with row 0
        oldcolV = new Vector(1, 1);
        String testnameS = "";
        blankrowBool = false;
        try {
          // Each pass tests row 0, not row tmpcI. A blank first row stops the copy, so no earlier
          // selections are kept.
          testnameS = stuselTbl.getModel().getValueAt(0, 0).toString();
          if (testnameS == null) {
            testnameS = "";
          }
          testnameS = testnameS.trim();
          if (testnameS.equals("")) {
            blankrowBool = true;  //blank first row: no previous rows to transfer
            break;
          }
        } catch (Exception testblankrowex) {
          System.out.println("exception testblankrowex is:  " + testblankrowex);
          myDialog = new showDialog(thisPane, "Problem checking for blank first row in\n" +
              "student's scheduled selected.\n\n" +
              "Unable to add previous rows.", true);
          // When the check fails, only this row is skipped and the loop goes on to the next row.
          blankrowBool = true;
        }
        if (! blankrowBool) {   //don't transfer previous stu selected if missing 1st row (deleted).
          // Copies cells in column order, so a kept row keeps the same layout as the rows built
          // below.
          for (nheadI = 0; nheadI < stuselTbl.getColumnCount(); nheadI++) {
            tmpS = stuselTbl.getModel().getValueAt(tmpcI, nheadI).toString();
            if (tmpS == null) {
              tmpS = "";
            }
            oldcolV.addElement(tmpS);
          }
          tmpV.addElement(oldcolV);
        }
      }
      //add selected class(es) for this student
      if (stumastselectedRowI > -1) {
        // In stumastTbl, column 0 is the selection mark, 1 the name, 2 the student id, and 3 to 5
        // the grade, ethnicity and gender.
        sidnoS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 2).toString();
        if (sidnoS == null) {
          sidnoS = "";
        }
        sidnoS = sidnoS.trim();
        // A student with a blank id gets no rows.
        if (!sidnoS.equals("")) {  //not blank
          //get name
          nameS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 1).toString();
          if (nameS == null) {
            nameS = "";
          }
          nameS = nameS.trim();
          //get stgd
          stgdS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 3).toString();
          if (stgdS == null) {
            stgdS = "";
          }
          stgdS = stgdS.trim();
          //get ethS
          ethS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 4).toString();
          if (ethS == null) {
            ethS = "";
          }
          ethS = ethS.trim();
          //get gendS
          gendS = stumastTbl.getModel().getValueAt(stumastselectedRowI, 5).toString();
          if (gendS == null) {
            gendS = "";
          }
          gendS = gendS.trim();
          //now get seleS and all other needed resourceschedule info to add row(s) to stuSelTable.
          for (nxtmschedI = 0; nxtmschedI < resoTbl.getRowCount(); nxtmschedI++) { //start with row 0
            // Section columns are found by header text, so renaming a header in resoheadersV
            // breaks the lookup. Only a cell equal to exactly "X", untrimmed, counts as selected.
            seleS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "S", resoTbl, resoheadersV)).toString();
            if (seleS == null) {
              seleS = "";
            }
            if (seleS.equals("X")) {
              //get sectS
              sectS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Section", resoTbl, resoheadersV)).toString();
              if (sectS == null) {
                sectS = "";
              }
              sectS = sectS.trim();
              // Sections with a blank section value are skipped.
              if (!sectS.equals("")) {  //not blank
                //get teaS
                teaS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Teacher", resoTbl, resoheadersV)).toString();
                if (teaS == null) {
                  teaS = "";
                }
                teaS = teaS.trim();
                //get courseS
                courseS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Course", resoTbl, resoheadersV)).toString();
                if (courseS == null) {
                  courseS = "";
                }
                courseS = courseS.trim();
                //get crsgdS
                crsgdS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Gd", resoTbl, resoheadersV)).toString();
                if (crsgdS == null) {
                  crsgdS = "";
                }
                crsgdS = crsgdS.trim();
                //get periodS
                periodS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Pd", resoTbl, resoheadersV)).toString();
                if (periodS == null) {
                  periodS = "";
                }
                periodS = periodS.trim();
                //get roomS
                roomS = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "Room", resoTbl, resoheadersV)).toString();
                if (roomS == null) {
                  roomS = "";
                }
                roomS = roomS.trim();
                //get s1S
                s1S = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "1", resoTbl, resoheadersV)).toString();
                if (s1S == null) {
                  s1S = "";
                }
                s1S = s1S.trim();
                //get s2S
                s2S = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "2", resoTbl, resoheadersV)).toString();
                if (s2S == null) {
                  s2S = "";
                }
                s2S = s2S.trim();
                //get s3S
                s3S = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "3", resoTbl, resoheadersV)).toString();
                if (s3S == null) {
                  s3S = "";
                }
                s3S = s3S.trim();
                //get s4S
                s4S = resoTbl.getModel().getValueAt(nxtmschedI, getColNumber(true, "4", resoTbl, resoheadersV)).toString();
                if (s4S == null) {
                  s4S = "";
                }
                s4S = s4S.trim();
                //get useSemeS from the first semester column marked Y
                useSemeS = "X";  //to catch errors
                if (s1S.equals("Y")) {
                  useSemeS = "1";
                } else if (s2S.equals("Y")) {
                  useSemeS = "2";
                } else if (s3S.equals("Y")) {
                  useSemeS = "3";
                } else if (s4S.equals("Y")) {
                  useSemeS = "4";
                }
                //check whether this section is already listed for this student and semester
                sectfoundB = false;
                // The duplicate check scans only rows already in stuselTbl, not rows added to tmpV
                // during this call. Column 1 is the id, 7 the section and 9 the semester, matching
                // the row layout built below.
                for (nxtselI = 0; nxtselI < stuselTbl.getRowCount(); nxtselI++) { //start with row 0
                  tmpsectS = stuselTbl.getModel().getValueAt(nxtselI, 7).toString();
                  if (tmpsectS == null) {
                    tmpsectS = "";
                  }
                  tmpsectS = tmpsectS.trim();
                  //get tmpsidnoS to see same as current student
                  tmpsidnoS = stuselTbl.getModel().getValueAt(nxtselI, 1).toString();
                  if (tmpsidnoS == null) tmpsidnoS = "";
                  tmpsidnoS = tmpsidnoS.trim();
                  //get tmpsemeS to see same as current semester
                  tmpsemeS = stuselTbl.getModel().getValueAt(nxtselI, 9).toString();
                  if (tmpsemeS == null) tmpsemeS = "";
                  tmpsemeS = tmpsemeS.trim();
                  if (tmpsidnoS.equals(sidnoS) &&
                      tmpsectS.equals(sectS) &&
                      tmpsemeS.equals(useSemeS)) {
                    sectfoundB = true;
                    // The first match blocks the whole section, for every semester, for this
                    // student.
                    break;  //found first instance and that's enough
                  }
                }
                if (!sectfoundB) {  //add section
                  // Builds one row per semester marked "Y", from 1 to 4. For example, "Y" in
                  // columns 2 and 4 gives two rows, with semester "2" and semester "4". The twelve
                  // columns are name, id, grade, ethnicity, gender, teacher, course, section,
                  // course grade, semester, period and room.
                  for (pdI = 1; pdI < 5; pdI++) {
                    // A fresh vector on every pass. A vector is only added to tmpV when its
                    // semester is marked, so unmarked passes are dropped.
                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(nameS);
                    colsV.addElement(sidnoS);
                    colsV.addElement(stgdS);
                    colsV.addElement(ethS);
                    colsV.addElement(gendS);
                    colsV.addElement(teaS);
                    colsV.addElement(courseS);
                    colsV.addElement(sectS);
                    colsV.addElement(crsgdS);
                    if (pdI == 1 && s1S.equals("Y")) {
                      colsV.addElement("1");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 2 && s2S.equals("Y")) {
                      colsV.addElement("2");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 3 && s3S.equals("Y")) {
                      colsV.addElement("3");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 4 && s4S.equals("Y")) {
                      colsV.addElement("4");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    }
                  }
                }
              }
            }
          }
        }
      } else
      //add selected students in section for this class (teacher-course-section)
      if (resoselectedRowI > -1) {
        //get sectS
        sectS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Section", resoTbl, resoheadersV)).toString();
        if (sectS == null) {
          sectS = "";
        }
        sectS = sectS.trim();
        // A blank section value adds nothing, but the earlier rows are still rebuilt below.
        if (!sectS.equals("")) {  //not blank
          //get teaS
          teaS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Teacher", resoTbl, resoheadersV)).toString();
          if (teaS == null) {
            teaS = "";
          }
          teaS = teaS.trim();
          //get courseS
          courseS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Course", resoTbl, resoheadersV)).toString();
          if (courseS == null) {
            courseS = "";
          }
          courseS = courseS.trim();
          //get crsgdS
          crsgdS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Gd", resoTbl, resoheadersV)).toString();
          if (crsgdS == null) {
            crsgdS = "";
          }
          crsgdS = crsgdS.trim();
          //get periodS
          periodS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Pd", resoTbl, resoheadersV)).toString();
          if (periodS == null) {
            periodS = "";
          }
          periodS = periodS.trim();
          //get roomS
          roomS = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "Room", resoTbl, resoheadersV)).toString();
          if (roomS == null) {
            roomS = "";
          }
          roomS = roomS.trim();
          //get s1S
          s1S = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "1", resoTbl, resoheadersV)).toString();
          if (s1S == null) {
            s1S = "";
          }
          s1S = s1S.trim();
          //get s2S
          s2S = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "2", resoTbl, resoheadersV)).toString();
          if (s2S == null) {
            s2S = "";
          }
          s2S = s2S.trim();
          //get s3S
          s3S = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "3", resoTbl, resoheadersV)).toString();
          if (s3S == null) {
            s3S = "";
          }
          s3S = s3S.trim();
          //get s4S
          s4S = resoTbl.getModel().getValueAt(resoselectedRowI, getColNumber(true, "4", resoTbl, resoheadersV)).toString();
          if (s4S == null) {
            s4S = "";
          }
          s4S = s4S.trim();
          //get useSemeS from the first semester column marked Y
          useSemeS = "X";  //to catch errors
          if (s1S.equals("Y")) {
            useSemeS = "1";
          } else if (s2S.equals("Y")) {
            useSemeS = "2";
          } else if (s3S.equals("Y")) {
            useSemeS = "3";
          } else if (s4S.equals("Y")) {
            useSemeS = "4";
          }
          for (nxtstuselI = 0; nxtstuselI < stumastTbl.getRowCount(); nxtstuselI++) { //start with row 0
            // Column 0 holds the selection mark. Only an exact "X" selects the student.
            seleS = stumastTbl.getModel().getValueAt(nxtstuselI, 0).toString();
            if (seleS == null) {
              seleS = "";
            }
            if (seleS.equals("X")) {
              //get sidnoS
              sidnoS = stumastTbl.getModel().getValueAt(nxtstuselI, 2).toString();
              if (sidnoS == null) {
                sidnoS = "";
              }
              sidnoS = sidnoS.trim();
              if (!sidnoS.equals("")) {  //not blank
                //get name
                nameS = stumastTbl.getModel().getValueAt(nxtstuselI, 1).toString();
                if (nameS == null) {
                  nameS = "";
                }
                nameS = nameS.trim();
                //get stgdS
                stgdS = stumastTbl.getModel().getValueAt(nxtstuselI, 3).toString();
                if (stgdS == null) {
                  stgdS = "";
                }
                stgdS = stgdS.trim();
                //get ethS
                ethS = stumastTbl.getModel().getValueAt(nxtstuselI, 4).toString();
                if (ethS == null) {
                  ethS = "";
                }
                ethS = ethS.trim();
                //get gendS
                gendS = stumastTbl.getModel().getValueAt(nxtstuselI, 5).toString();
                if (gendS == null) {
                  gendS = "";
                }
                gendS = gendS.trim();
                //check whether this section is already listed for this student and semester
                sectfoundB = false;
                // Same duplicate rule as the student branch: the check uses stuselTbl, the student
                // id, the section and the first "Y" semester.
                for (nxtselI = 0; nxtselI < stuselTbl.getRowCount(); nxtselI++) { //start with row 0
                  tmpsectS = stuselTbl.getModel().getValueAt(nxtselI, 7).toString();
                  if (tmpsectS == null) {
                    tmpsectS = "";
                  }
                  tmpsectS = tmpsectS.trim();
                  //get tmpsidnoS to see same as current student
                  tmpsidnoS = stuselTbl.getModel().getValueAt(nxtselI, 1).toString();
                  if (tmpsidnoS == null) tmpsidnoS = "";
                  tmpsidnoS = tmpsidnoS.trim();
                  //get tmpsemeS to see same as current semester
                  tmpsemeS = stuselTbl.getModel().getValueAt(nxtselI, 9).toString();
                  if (tmpsemeS == null) tmpsemeS = "";
                  tmpsemeS = tmpsemeS.trim();
                  if (tmpsidnoS.equals(sidnoS) &&
                      tmpsectS.equals(sectS) &&
                      tmpsemeS.equals(useSemeS)) {
                    sectfoundB = true;
                    break;  //found first instance and that's enough
                  }
                }
                if (!sectfoundB) {  //add section
                  // One row per "Y" semester, using the same twelve-column layout as the student
                  // branch.
                  for (pdI = 1; pdI < 5; pdI++) {  //add a row for each semester marked Y
                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(nameS);
                    colsV.addElement(sidnoS);
                    colsV.addElement(stgdS);
                    colsV.addElement(ethS);
                    colsV.addElement(gendS);
                    colsV.addElement(teaS);
                    colsV.addElement(courseS);
                    colsV.addElement(sectS);
                    colsV.addElement(crsgdS);
                    if (pdI == 1 && s1S.equals("Y")) {
                      colsV.addElement("1");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 2 && s2S.equals("Y")) {
                      colsV.addElement("2");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 3 && s3S.equals("Y")) {
                      colsV.addElement("3");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    } else if (pdI == 4 && s4S.equals("Y")) {
                      colsV.addElement("4");
                      colsV.addElement(periodS);
                      colsV.addElement(roomS);
                      tmpV.addElement(colsV);
                    }
                  }
                }
              }
            }
          }
        }
      }
      //replace stuselTbl with tmpV
      if (tmpV.size() > 0) {
        createStuSelTable(tmpV);
      }
    } //end of try
    catch (Exception updateseletblex) {
      System.out.println("exception updateseletblex is:  " + updateseletblex);
      myDialog = new showDialog(thisPane, "Problem found while creating the schedule", true);
    }
  }

  //***************************************************************************
  class progress extends JDialog {
    public JProgressBar bar;
    public Label label;
    Frame parentFr;

    /**
     * size becomes the bar maximum, and the bar starts at 0. begining is the first label text.
     */
    public progress(Frame parent, String head, int size, String begining) {
      // false makes the dialog non-modal, so the constructor returns after it is shown instead of
      // blocking the caller.
      super(parent, head, false);
      parentFr = parent;
      setBackground(Color.lightGray);
      GridBagLayout gb_lay = new GridBagLayout();
      GridBagConstraints gb_con = new GridBagConstraints();

      gb_con.weightx = 1.0d;
      gb_con.weighty = 1.0d;
      // gridx stays 0 and gridy is set to 1 before the bar is added, which stacks the bar under
      // the label in one column.
      gb_con.gridx = 0;
      // Horizontal fill stretches the bar to the dialog width.
      gb_con.fill = GridBagConstraints.HORIZONTAL;
      gb_con.anchor = GridBagConstraints.CENTER;

      getContentPane().setLayout(gb_lay);

      label = new Label(begining);

      label.setFont(new Font("Helvetica", Font.BOLD, 18));

      bar = new JProgressBar();
      bar.setMinimum(0);
      bar.setMaximum(size);
      bar.setValue(0);
      bar.setOrientation(JProgressBar.HORIZONTAL);

      gb_lay.setConstraints(label, gb_con);
      getContentPane().add(label);
      gb_con.gridy = 1;

      gb_lay.setConstraints(bar, gb_con);

      getContentPane().add(bar);

      // pack must come before centering, because the centering uses the packed size.
      pack();
      // center it
      int x = parent.getLocation().x + (parent.getSize().width / 2) - (getSize().width / 2);
      int y = parent.getLocation().y + (parent.getSize().height / 2) - (getSize().height / 2);
      setLocation(x, y);

      // Showing the dialog inside the constructor means it appears as soon as it is created.
      setVisible(true);
    }
  } //end of inner class progress

}
