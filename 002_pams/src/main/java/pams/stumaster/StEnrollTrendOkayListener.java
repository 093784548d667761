/*
 * Handles OK on the enrollment trend setup. It copies the grade, year, district, school, date and
 * ethnicity selections from the dialog controls into public fields of the owning stEnrollTrend,
 * then splits the ethnicity entry into a code and a race name. When install is set and Specialed
 * leaves nonFlag or spedFlag true, it builds an isSped checker for the end date on the master
 * connection. It then disposes the three setup dialogs and calls codeList. The constructor
 * supplies some controls; the year, ethnicity, end date and attendance controls are read from the
 * owner at press time.
 */
package pams.stumaster;

import PamsCoreLib.sped.isSped;

import javax.swing.JTextField;

/**
 * Copies the dialog selections into the owner's report fields, prepares the special-education
 * check if needed, closes the setup dialogs, and then builds the code list.
 */
class StEnrollTrendOkayListener implements java.awt.event.ActionListener {
  /**
   * These hold the setup dialog controls exactly as passed to the constructor. Each one is read
   * once per OK press and must be non-null.
   */
  final javax.swing.JComboBox gradeTo;
  final javax.swing.JComboBox gradeFrom;
  final java.awt.Choice distFromC;
  final java.awt.Choice distToC;
  final java.awt.Choice scToC;
  final java.awt.Choice scFromC;
  final JTextField dateFromC;
  final stEnrollTrend owner;

  StEnrollTrendOkayListener(stEnrollTrend o, javax.swing.JComboBox gradeToT,
                              javax.swing.JComboBox gradeFromT,
                              java.awt.Choice distFromT,
                              java.awt.Choice distToT,
                              java.awt.Choice scToT,
                              java.awt.Choice scFromT,
                              JTextField dateFromT) {
      owner = o;
      gradeTo = gradeToT;
      gradeFrom = gradeFromT;
      distFromC = distFromT;
      distToC = distToT;
      scToC= scToT;
      scFromC = scFromT;
      dateFromC = dateFromT;
  }

  public void actionPerformed(java.awt.event.ActionEvent e) {
      // Any of these combos with no selection makes getSelectedItem() return null, and toString()
      // then throws before any later field is set.
      owner.gradeTO = gradeTo.getSelectedItem().toString();
      owner.gradeFROM = gradeFrom.getSelectedItem().toString();
      owner.schoolYear = owner.year.getSelectedItem().toString();
      // An AWT Choice returns its selection as a String, so no toString is needed here. With
      // nothing selected it yields null, which is stored as it is.
      owner.DistFROM = distFromC.getSelectedItem();
      owner.DistTO = distToC.getSelectedItem();
      owner.scTO = scToC.getSelectedItem();
      owner.scFROM = scFromC.getSelectedItem();
      String enthnicS = owner.enthn.getSelectedItem().toString();
      // Both dates are kept as raw text. Only dateTO is ever parsed, and only when the sped
      // checker is built below.
      owner.dateFROM = dateFromC.getText();
      owner.dateTO = owner.dateToC.getText();
      // The attendance selections are read here, before the dialogs are disposed below, and handed
      // on to codeList.
      Object [] attd = owner.attdL.getSelectedValues();
      // Specialed() runs before the nonFlag/spedFlag test below, so that test sees whatever this
      // call leaves in the flags.
      owner.Specialed();
      // An empty ethnicity selection means no filter, so race stays "ALL" and an empty code goes
      // to codeList.
      owner.race = "ALL";
      // A non-empty entry is read as a one-character code, one separator, then the name: the name
      // from index 2 becomes race and the first character becomes the code. An entry shorter than
      // two characters throws here.
      if (!enthnicS.equals("")) {
          // For example, an entry "X Name" sets race to "Name" and leaves enthnicS as "X".
          owner.race = enthnicS.substring(2);
          enthnicS = enthnicS.substring(0,1).trim();
      }
      // The special-education checker is built only when install is set and either flag asks for
      // special-ed filtering, and it is built once per OK press.
      if ((owner.install) && ((owner.nonFlag) || (owner.spedFlag))) {
          try {
              java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
              String AsOfDate = owner.dateTO;
              java.util.Date testD = new java.util.Date();
              // An end date that is not in yyyy-MM-dd form falls back to the current moment
              // instead of stopping the report.
              try {
                  testD = sdf.parse(AsOfDate);
              } catch (Exception e3) {
                  testD = new java.util.Date();
              }
              // isSped gets the parsed end date and the master's connection. If building it
              // throws, the outer catch prints the error and CheckSped keeps its earlier value.
              owner.CheckSped = new isSped(testD,owner.master.getConnection());
              System.out.println("DO I GET THROUGH");
          } catch (Exception eu) {
              System.out.println("NO RETURN STMT: " + eu);
          }
      }
      // All three setup dialogs are closed before codeList runs, so the list is produced with no
      // setup dialog on screen.
      owner.setupDial.dispose();
      owner.setupDial2.dispose();
      owner.setupDial1.dispose();
      // enthnicS is now the one-character code, or empty when no ethnicity was chosen. attd holds
      // the attendance values selected before the dialogs closed.
      owner.codeList(enthnicS,attd);
  }
}
