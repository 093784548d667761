/*
 * On a mouse press, fills the teacher field with the value that skipCodes leaves in SkipCodeNo. It
 * first copies the current grade, year, district and school selections onto the shared stLockerNo,
 * the same set the OK action copies. A press before OK therefore already changes those locker
 * fields, even if the dialog is later cancelled.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Mouse listener that refreshes the selection state on the locker and writes its SkipCodeNo into
 * the teacher field.
 */
class StLockerNoTeacherMouseListener extends MouseAdapter {
   /**
    * The grade combos and the teacher field come from the dialog; the year, district and school
    * combos are read from the locker.
    */
   final JComboBox gradeTo;
   final JComboBox gradeFrom;
   final JTextField teacher;
   final stLockerNo locker;

   StLockerNoTeacherMouseListener(stLockerNo no, JComboBox gradeToBox, JComboBox gradeFromBox, JTextField teacherField) {
      super();
      this.locker = no;
      this.gradeTo = gradeToBox;
      this.gradeFrom = gradeFromBox;
      this.teacher = teacherField;
   }

   public void mousePressed(MouseEvent e) {
      // Any failure, such as a combo box with no selection giving a null toString, is caught and
      // printed, so the teacher field keeps its old text.
      try {
         // Console trace that prints on every press, before any field is read.
         System.out.println("BOMB 0");
         this.locker.gradeTO = this.gradeTo.getSelectedItem().toString();
         this.locker.gradeFROM = this.gradeFrom.getSelectedItem().toString();
         this.locker.schoolYear = (String)this.locker.year.getSelectedItem();
         this.locker.DistFROM = (String)this.locker.distFromC.getSelectedItem();
         this.locker.scTO = (String)this.locker.scToC.getSelectedItem();
         this.locker.scFROM = (String)this.locker.scFromC.getSelectedItem();
         // All selections must be copied onto the locker first because skipCodes works from those
         // fields.
         this.locker.skipCodes();
         this.teacher.setText(this.locker.SkipCodeNo);
      } catch (Exception ex) {
         System.out.println("search box failure");
      }
   }
}
