/*
 * Wraps the report's row and column vectors in a DefaultTableModel that keeps a reference to the
 * report. Every read goes through getValueAt, which always returns a String, so callers reading
 * counts back get text rather than numbers.
 */
package pams.personnel;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model for the breakdown grid; no cell can be edited.
 */
class HREthnicGenderSchoolBreakDownTableModel extends DefaultTableModel {
   final HREthnicGenderSchoolBreakDown outer;

   HREthnicGenderSchoolBreakDownTableModel(HREthnicGenderSchoolBreakDown down, Vector data, Vector columns) {
      super(data, columns);
      this.outer = down;
   }

   @Override
   public boolean isCellEditable(int row, int column) {
      return false;
   }

   // Zero counts and empty cells are shown blank.
   @Override
   public Object getValueAt(int row, int column) {
      // Null cell values throw on toString and are shown as empty strings rather than failing the
      // table render.
      try {
         String s = super.getValueAt(row, column).toString();
         // Only the exact text "0" is blanked; "0.0" or " 0" are shown as stored.
         return !s.equals("0")?s:"";
      } catch (NullPointerException e) {
         return "";
      }
   }
}
