/*
 * Starts the auto scheduler from the setup dialog's choices. When the chosen year equals the
 * current year read through getCurrYear, it first shows a confirmation step. On a match it builds
 * an HTML warning and shows it in a RedBoxWindow. Its YES and NO buttons each get a listener built
 * from this object, so they can reach main and the saved position. On no match, main.begin runs
 * directly. Any exception along either path is printed, and nothing else happens.
 */
package pams.autosched;

import PamsCoreLib.misc.getCurrYear;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.Master;
import pams.misc.RedBoxWindow;

/**
 * This handles the start action. If the selected year matches the current school year, it first
 * asks for confirmation in a red box. Otherwise it starts immediately.
 */
class MainYesListener
    implements ActionListener {
  final Main main;
  final int xrb;
  final int yrb;

  MainYesListener(
      Main main, int xrb, int yrb) {
    this.main = main;
    this.xrb = xrb;
    this.yrb = yrb;
  }

  public void actionPerformed(
      ActionEvent e) {
    String msg;

    try {
      // Extract current school year.
      Master master_ = main.master_;
      // The current year is read from the database, and the comparison is an exact string match
      // against the trimmed value.
      getCurrYear cy =
          new getCurrYear(
              Master.getConnection());
      // Only the database value goes through scrub, while year_ is compared unchanged. Any
      // difference between the two strings skips the prompt and starts the run at once.
      String curryrS =
          StringUtil.scrub(cy.getDate());
      // year_ must be non-null, since equals is called on it. A null would throw, be caught by the
      // outer handler, and leave the scheduler unstarted.
      if (main.setupDialog_.year_
          .equals(curryrS)) {
        try {
          // The empty assignment is replaced at once by the full message below.
          msg =
              "";
          // The message is HTML text built from the setup dialog's district, school and year.
          // year_ appears twice, once in the header and once in the reschedule warning.
          msg =
              "<html><body>" +
              ":CURRENT YEAR SELECTED:" +
              "<br><br>" +
              "District: " +
              main.setupDialog_.district_ +
              "<br>" +
              "School: " +
              main.setupDialog_.school_ +
              "<br>" +
              "Year: " +
              main.setupDialog_.year_ +
              "<br><br>" +
              "<b>WARNING: You " +
              "selected to schedule " +
              "the CURRENT YEAR:" +
              "</b>" +
              "<br><br>" +
              "This will reschedule " +
              "all students for year " +
              main.setupDialog_.year_ +
              " " +
              "matching your criteria." +
              "<br><br>" +
              "Select 'NO' to show " +
              "the setup screen, or " +
              "'YES'" +
              "<br>" +
              "to start the auto scheduler.";

          // xrb and yrb fix the position of the confirmation box. The listeners receive this
          // closure so that they can reach main.
          RedBoxWindow contR =
              new RedBoxWindow(
                  main.autoSchedFrame_,
                  msg,
                  400,
                  350,
                  1,
                  xrb, yrb);
          // Both listeners are attached before show, so they are in place as soon as the box
          // becomes visible.
          contR.yesButton
              .addActionListener(
                  new ConfirmYesListener(
                      this));
          contR.noButton
              .addActionListener(
                  new ConfirmNoListener(
                      this));
          // The scheduler starts only from the YES listener. Closing the box in any other way does
          // nothing.
          contR.show();

        } catch (Exception ex) {
          // If building or showing the box throws, the trace is printed and nothing starts from
          // this path.
          ex.printStackTrace();
        }
      } else {
        // For a year that is not current, the run starts without any prompt.
        main.begin();
      }
    } catch (Exception ex) {
      // Any exception from the year lookup or the comparison is printed, and the action ends
      // without starting a run.
      ex.printStackTrace();
    }
  }
}
