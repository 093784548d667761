/*
 * A modal dialog that looks for badly balanced course sections in one run's master schedule.
 * Construction builds the button bar and an empty white center. initTable then walks the chosen
 * schedule's records for the setup grade, groups consecutive records by course, and tracks the
 * least and most enrolled section in each group, using the count for each record's own group
 * number. When the spread exceeds ten, getFreePeriodForCourse searches for a period in which the
 * least enrolled section's course has no record in that group. The record is then collected and
 * reported on standard output together with that period.
 */
package pams.autosched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import pams.misc.TableSorter;
import pams.sched.scUtility;

public class LoadBalanceDialog extends JDialog {

  ////////////////////
  // class vars /////////
  ////////////////////
  public static final int HEIGHT = 500;
  public static final int WIDTH = 400;

  ////////////////////
  // ivars //////////// ////////////////////
  JScrollPane scroll_;
  JTable table_;
  TableSorter sort_;
  TableModel model_;

  JButton okButton_;
  JButton printButton_;

  /**
   * One-based run number from the caller; schedule lookups use run_ - 1.
   */
  int run_;
  JPanel center = new JPanel();
  Main main_;

  ////////////////////
  // ctor /////////
  ////////////////////
  public LoadBalanceDialog(Main main, int run) {
    // Owned by the main frame and modal.
    super(main.autoSchedFrame_,
          "Load Balancing Report", true);
    main_ = main;
    run_ = run;
    init();
    scUtility.resetUI();
  }

  /////////////////////
  // init /////////
  /////////////////////
  public void init() {

    /// buttons
    initButtons();

    // --------- layout
    Container c = getContentPane();
    // The buttons sit right-aligned in a 50-pixel strip along the bottom, and the center stays an
    // empty white panel.
    c.setLayout(new BorderLayout());
    JPanel temp =
        new JPanel(
            new FlowLayout(
                FlowLayout.RIGHT,
                5, 5));
    temp.add(okButton_);
    temp.add(printButton_);
    temp.setBorder(scUtility.toolbarBorder);
    c.add(temp, BorderLayout.SOUTH);
    temp.setPreferredSize(
        new Dimension(WIDTH, 50));
    setSize(WIDTH, HEIGHT);
    setLocation(200, 50);
    center.setBackground(Color.white);
    c.add(center, BorderLayout.CENTER);

    // table of sections which need switching
    initTable();
  }

  ////////////////////
  // initButtons /////
  ////////////////////
  private void initButtons() {
    okButton_ = new JButton("OK");
    okButton_
        .setToolTipText(
            "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = " +
            "\"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" +
            "Press to close the information box.");

    printButton_ = new JButton("Print");
    printButton_
        .setToolTipText(
            "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = " +
            "\"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" +
            "Press to print the report.");
  }

  ////////////////////
  // getSwitchPeriod ///
  ////////////////////
  private int getSwitchPeriod(
      MasterScheduleRecord rec) {

    // Delegates directly; a return of 0 means no free period was found.
    return getFreePeriodForCourse(
        rec);
  }

  ///////////////////////////
  // getFreePeriodForCourse ///
  ///////////////////////////
  private int getFreePeriodForCourse(
      MasterScheduleRecord rec) {
    // Same index rule as initTable: run 1 reads element 0, and a run below 1 or past the end of
    // the array throws.
    MasterSchedule mast =
        main_.masterSchedules[run_ - 1];
    Vector takenSlots = new Vector();

    // The parsed grade picks the period count: a result of exactly 4 gives 4 candidate periods,
    // and anything else gives 8.
    int numPeriods =
        main_.switches_
            .getNumberPeriods(
                scUtility
                    .parseInt(
                        rec.grade));

    CourseRecord crsRec =
        main_.courses_.getCourse(
            rec.course, rec.grade);
    int sems =
        scUtility
            .parseInt(crsRec.semesters);

    int ncp;
    if (numPeriods == 4) {
      int ngp = 4;
      ncp = 4;
    }
    else {
      ncp = 8;
      int ngp = 2;
    }

    // assume nothing taken
    for (int j = 1; j <= ncp; j++)
      takenSlots.add(rec._gp + "" + j);

    // Candidate slots are strings of the group number followed by the period, so group 2 with 4
    // periods gives 21, 22, 23 and 24.
    int size = mast.records.size();

    String oldCourse = "";
    int leastCount = 128;
    int mostCount = 0;
    int leastIndex = -1;
    int mostIndex = -1;

    int difference = 0;
    int lastGp = 0;
    String setupGrade =
        main_.setupDialog_.gdFrom_;
    int iSetupGrade =
        scUtility.parseInt(setupGrade);
    String course1 = rec.course;
    String corGrade1 = rec.grade;
    for (int i = 0; i < size; i++) {
      MasterScheduleRecord rec2 = ( MasterScheduleRecord ) mast.records.get(i);
      String course2 = rec2.course;
      String corGrade2 = rec2.grade;
      if (!course1
          .equalsIgnoreCase(course2))
        continue;
      if (!corGrade1
          .equalsIgnoreCase(corGrade2))
        continue;
      // A slot is removed only by records with the same course, grade and group number; course and
      // grade are matched ignoring case.
      if (rec._gp != rec2._gp)
        continue;
      int pd =
          scUtility
              .parseInt(rec2.period);
      int gp = rec2._gp;
      String slot = gp + "" + pd;
      // Removal is by value, so it drops the slot that record occupies; a period outside the
      // candidates removes nothing.
      takenSlots.remove(slot);
    }

    // The first remaining slot wins. For example, group 2 with 4 periods and matching records in
    // periods 1 and 3 leaves 22 and 24, and the second character of 22 gives period 2.
    if (takenSlots.size() > 0) {
      String slot =
          takenSlots.get(0).toString();
      String pd = "" + slot.charAt(1);
      int iPd =
          scUtility
              .parseInt(pd);
      return iPd;
    }

    // Every candidate period is occupied.
    return 0;
  }

  ////////////////////
  // initTable ////////
  ////////////////////
  private void initTable() {

    // Collects the least enrolled record of each course flagged as badly balanced.
    Vector sections = new Vector();

    // get the master schedule
    System.out.println(
        "1-------------------" +
        main_);
    MasterSchedule mast =
        main_.masterSchedules[run_ - 1];
    System.out.println(
        "2-------------------");
    try {

      int size = mast.records.size();

      String oldCourse = "";
      int leastCount = 128;
      int mostCount = 0;
      int leastIndex = -1;
      int mostIndex = -1;

      int difference = 0;
      int lastGp = 0;
      String setupGrade =
          main_.setupDialog_.gdFrom_;
      int iSetupGrade =
          scUtility.parseInt(setupGrade);

      for (int i = 0; i < size; i++) {
        MasterScheduleRecord rec = ( MasterScheduleRecord ) mast.records.get(i);
        String course = rec.course;
        String corGrade = rec.grade;
        int iGp = rec._gp;
        // Records without a group number are not counted.
        if (iGp < 1)
          continue;
        int iCorGrade =
            scUtility
                .parseInt(corGrade);
        if (iSetupGrade >= 9 &&
            iCorGrade < 9)
          continue;
        // Only courses whose parsed grade equals the setup dialog's starting grade are examined.
        if (iCorGrade != iSetupGrade)
          continue;
        // new course?
        if (!course
            .equalsIgnoreCase(oldCourse)) {

          // A change of course closes the previous group. Records form a group only when they are
          // consecutive, so the schedule must list each course's sections together.
          if ((leastIndex != -1) &&
              (mostIndex != -1)) {
            difference =
                mostCount -
                leastCount;
            // Example: group counts of 30 and 12 give a difference of 18, which flags the course;
            // a difference of exactly 10 does not.
            if (difference > 10) {
              MasterScheduleRecord recTemp = ( MasterScheduleRecord ) mast.records.get(leastIndex);
              int sp =
                  getSwitchPeriod(
                      recTemp);
              // Zero means no free period exists, so the record is not added to sections.
              if (sp == 0) {
                System.out.println(
                    "Continuing...");
                continue;
              }
              sections.add(recTemp);
              System.out
                  .println(
                      "Badly balanced " +
                      "course: " +
                      recTemp.course +
                      ", suggest " +
                      "switch to: " +
                      sp);
            } // end if difference

          } //end lid.

          // Resets the trackers so the new course's first record sets both least and most; because
          // 128 is the starting ceiling, counts of 128 or more never register as least.
          leastCount = 128;
          mostCount = 0;
          mostIndex = -1;
          leastIndex = -1;
          oldCourse = course;
        } //endif new crs.

        /**************** keep track of least
                                          and most
        *******************/
        lastGp = rec._gp;
        int count = 0;
        // Uses the count for the record's own group number; a group number above 4 leaves the
        // count at 0.
        switch (lastGp) {
                    case 1 :
                      count = rec.gp1;
                      break;
                    case 2 :
                      count = rec.gp2;
                      break;
                    case 3 :
                      count = rec.gp3;
                      break;
                    case 4 :
                      count = rec.gp4;
                      break;
                }
        // The strict comparisons keep the first record on ties. A group whose counts are all 0
        // never sets mostIndex, so it is never checked.
        if (count < leastCount) {
          leastCount = count;
          leastIndex = i;
        }
        if (count > mostCount) {
          mostCount = count;
          mostIndex = i;
        }

      } // end for

    } // end try  
    catch (Exception e) {
      // Any exception inside the loop is printed and swallowed, leaving the dialog with its empty
      // center.
      e.printStackTrace();
    }
  }
}
