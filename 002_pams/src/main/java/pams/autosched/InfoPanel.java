/*
 * A titled panel of six buttons, each of which opens a report or editor window over the schedule
 * data of the frame's main object. The constructor stores the frame before building the buttons,
 * because every handler reaches the data through autoSchedFrame_.main_. The panel registers itself
 * as the listener on every button, and actionPerformed routes each click by comparing the event
 * source against the stored button fields. Only the Reports handler asks for input first. It asks
 * for a run number, which selects the master schedule that the load balancing dialog examines.
 */
package pams.autosched;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import pams.resource.reMastEditor;
import pams.sched.scCorCatalog;
import pams.sched.scOneStu;
import pams.sched.scSmallSchedPrint;
import pams.sched.scStuSchedule;
import pams.sched.scUtility;

//////////////////////////////////////////////////////////////////////////////
public class InfoPanel extends MyPanel implements ActionListener {

  // pointers to other components in this user oriented display
  JButton loadButton;
  JButton masterButton;
  JButton courseButton;
  JButton condButton;
  JButton schedButton;
  JButton patButton;

  /**
   * Set before init runs; every handler reads main_ and its master_ through this frame.
   */
  AutoSchedFrame autoSchedFrame_;

  ////////////////////
  // ctor /////////
  ////////////////////
  public InfoPanel(AutoSchedFrame frame) {
    super("Information");
    autoSchedFrame_ = frame;
    init();
  }

  ////////////////////
  // reinit /////////
  ////////////////////
  public void reinit() {
  }

  ////////////////////
  // init /////////
  ////////////////////
  public void init() {
    initButtons();
  }

  /////////////////////
  // initButtons /////////
  /////////////////////
  private void initButtons() {
    // Three rows of two with 5-pixel gaps, so the six buttons fill the grid exactly.
    setLayout(new GridLayout(3, 2, 5, 5));

    loadButton = new JButton("Reports");
    loadButton.setToolTipText(
      "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = " +
      "\"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" +
      "Click to access load balance report.");
    loadButton.addActionListener(this);

    courseButton =
        new JButton("Course Catalog");
    courseButton
        .setToolTipText(
            "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = " +
            "\"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" +
            "Click to access Course Catalog.");
    // These first adds are superseded: adding a component that is already in this container moves
    // it to the end, so the final order comes from the add calls further down.
    add(courseButton);
    courseButton.addActionListener(this);

    masterButton =
        new JButton("Master Schedule");
    masterButton
        .setToolTipText(
            "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = " +
            "\"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" +
            "Click to access Master Schedule.");
    add(masterButton);
    masterButton.addActionListener(this);

    condButton = new JButton("Condensed Schedules");
    condButton
        .setToolTipText(
            "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = " +
            "\"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" +
            "Click to access condensed schedule report.");
    add(condButton);
    condButton.addActionListener(this);

    schedButton = new JButton("Standard Schedules");
    schedButton
        .setToolTipText(
            "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = " +
            "\"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" +
            "Click to access standard schedules.");
    add(schedButton);
    schedButton.addActionListener(this);

    patButton = new JButton("Pattern Board Scheduler");
    patButton
        .setToolTipText(
            "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = " +
            "\"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" +
            "Click to access Pattern Board Scheduler.");
    add(patButton);
    patButton.addActionListener(this);

    // The final order fills the grid row by row: Reports and Condensed Schedules, then Standard
    // Schedules and Pattern Board Scheduler, then Course Catalog and Master Schedule.
    add(loadButton);
    add(condButton);
    add(schedButton);
    add(patButton);

    add(courseButton);
    add(masterButton);
  }

  /////////////////////////
  // actionPerformed /////////
  /////////////////////////
  public void actionPerformed(ActionEvent e) {
    // Matches by reference identity against the button fields; an event from any other source is
    // ignored.
    Object cause = e.getSource();
    if (cause == loadButton) {
      loadButton_actionPerformed();
    } else if (cause == masterButton) {
      masterButton_actionPerformed();
    } else if (cause == courseButton) {
      courseButton_actionPerformed();
    } else if (cause == condButton) {
      condButton_actionPerformed();
    } else if (cause == schedButton) {
      schedButton_actionPerformed();
    } else if (cause == patButton) {
      patButton_actionPerformed();
    }
  }

  /////////////////////////
  // loadButton_ActionPerformed /////////
  /////////////////////////
  public void loadButton_actionPerformed() {
    System.out.println(
        "Load Balancing Button clicked. ");
    String msg = "Please enter the run number.";

    // The entered text is parsed by scUtility.parseInt and passed as the run. The dialog indexes
    // its master schedule array with run minus one, so entering 1 selects the first schedule.
    String text = scUtility.input(msg);
    int run = scUtility.parseInt(text);
    LoadBalanceDialog dlg =
        new LoadBalanceDialog(autoSchedFrame_.main_,
                              run);
    // The dialog is modal, so this call blocks until it is closed.
    dlg.show();
  }

  /////////////////////////
  // condButton_ActionPerformed /////////
  /////////////////////////
  public void condButton_actionPerformed() {
    System.out.println("Condensed Button clicked. ");
    // Each window opened by these handlers is given the same master_ object taken from main_.
    scSmallSchedPrint condensed =
        new scSmallSchedPrint(
            autoSchedFrame_.main_.master_);
    condensed.show();
  }

  /////////////////////////
  // masterButton actionPerformed /////////
  /////////////////////////
  public void masterButton_actionPerformed() {
    System.out.println(
        "Master Button clicked. ");
    reMastEditor masterEditor =
        new reMastEditor(
            autoSchedFrame_.main_.master_);
    masterEditor.show();
  }

  /////////////////////////
  // courseButton actionPerformed /////////
  /////////////////////////
  public void courseButton_actionPerformed() {
    System.out.println(
        "Course Button clicked. ");
    scCorCatalog catalog =
        new scCorCatalog(
            autoSchedFrame_.main_.master_);
    catalog.show();
  }

  /////////////////////////
  // schedButton actionPerformed /////////
  /////////////////////////
  public void schedButton_actionPerformed() {
    System.out.println("Sched Button clicked. ");
    scStuSchedule stuSchedule =
        new scStuSchedule(
            autoSchedFrame_.main_.master_);
    stuSchedule.show();
  }

  /////////////////////////
  // patButton actionPerformed /////////
  /////////////////////////
  public void patButton_actionPerformed() {
    System.out.println("Pat Button clicked. ");
    scOneStu student =
        new scOneStu(
            autoSchedFrame_.main_.master_);
    student.show();
  }
}
