/*
 * Turns the setup dialog's selections and free-text range fields into one codeList call on the
 * shared stLockerNo. It copies the combo selections onto the locker first, then derives the number
 * range, the letter range and the teacher text, using defaults for blank fields. The dialogs are
 * closed only after codeList returns. If parsing fails partway, the combo values already copied
 * stay on the locker.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Action listener that reads the range fields, calls codeList with them, then closes both setup
 * dialogs.
 */
class StLockerNoOkayListener implements ActionListener {
   /**
    * These fields hold the dialog controls passed in; the year, district and school combos are
    * read from the locker itself.
    */
   final JComboBox gradeTo;
   final JComboBox gradeFrom;
   final JTextField num;
   final JTextField numB;
   final JTextField teacher;
   final JTextField alp;
   final JTextField alpB;
   final stLockerNo locker;

   StLockerNoOkayListener(stLockerNo no, JComboBox gradeToBox, JComboBox gradeFromBox, JTextField numField, JTextField numBField, JTextField teacherField, JTextField alpField, JTextField alpBField) {
      this.locker = no;
      this.gradeTo = gradeToBox;
      this.gradeFrom = gradeFromBox;
      this.num = numField;
      this.numB = numBField;
      this.teacher = teacherField;
      this.alp = alpField;
      this.alpB = alpBField;
   }

   public void actionPerformed(ActionEvent e) {
      // Grades go through toString while the other combos are cast to String, so those combos must
      // hold String items.
      this.locker.gradeTO = this.gradeTo.getSelectedItem().toString();
      this.locker.gradeFROM = this.gradeFrom.getSelectedItem().toString();
      this.locker.schoolYear = (String)this.locker.year.getSelectedItem();
      this.locker.DistFROM = (String)this.locker.distFromC.getSelectedItem();
      this.locker.scTO = (String)this.locker.scToC.getSelectedItem();
      this.locker.scFROM = (String)this.locker.scFromC.getSelectedItem();
      // The number texts are not trimmed before parsing, so surrounding spaces count as
      // non-numeric input.
      String SnumS = this.num.getText().toString();
      String SnumFS = this.numB.getText().toString();
      String tea = this.teacher.getText().toString();
      tea = tea.trim();
      // Defaults when fields are blank: number range 0 to 100. A non-numeric entry makes parseInt
      // throw and stops the action before the dialogs close.
      int numS = 0;
      int numFS = 100;
      // Example: entries "5" and blank give the range 5 to 100; entries "5" and "20" give 5 to 20.
      if (!SnumS.equals("")) {
         numS = Integer.parseInt(SnumS);
         // The upper bound is read only when a lower bound was given, so an upper bound alone is
         // ignored and stays 100.
         if (!SnumFS.equals("")) {
            numFS = Integer.parseInt(SnumFS);
         }
      }

      // Letters are upper-cased before the first character is taken, so "b" and "B" give the same
      // bound.
      String SalpS = this.alp.getText().toString().toUpperCase();
      String SalpFS = this.alpB.getText().toString().toUpperCase();
      // '{' comes right after 'Z' in ASCII, so it serves as the value when no letter is given.
      char alpS = '{';
      char alpFS = '{';
      // A lower letter alone fills both bounds, so "c" alone gives the range C to C. An upper
      // letter with no lower one is ignored, and both bounds stay '{'.
      if (!SalpS.equals("")) {
         if (!SalpFS.equals("")) {
            // Only the first character counts, so "Smith" gives 'S'.
            alpFS = SalpFS.charAt(0);
            alpS = SalpS.charAt(0);
         } else {
            alpS = SalpS.charAt(0);
            alpFS = alpS;
         }
      }

      // The teacher text is trimmed before it is passed on.
      this.locker.codeList(numS, numFS, alpS, alpFS, tea);
      // setupDial2 is disposed before setupDial.
      this.locker.setupDial2.dispose();
      this.locker.setupDial.dispose();
   }
}
