/*
 * Backs an editable grade grid in which each row is one student. The last column holds a key into
 * studentMap, and each grade is found in gradeMap under the student's id, a hyphen and the column
 * header. Edits to grade columns go through the validator, show any messages it returns, and on
 * success are written both to the gradeRecord's adjusted value and to the grid. commitGrades
 * copies the adjusted values back into a row. studentMap and gradeMap are public and must be
 * filled before any grade lookup.
 */
package pams.grades;

import PamsCoreLib.grades.GradeManager;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.gradeRecord;
import com.belbetec.PamsDataTypes.Types.studentRecord;
import com.belbetec.PamsDataTypes.Util.grGradeValidator;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.table.AbstractTableModel;

class grListModel extends AbstractTableModel
{
  public grListModel(Object[][] obj,Vector head, GradeManager gradeManager, grGradeValidator gradeValidator)
  {
    data = obj;
    headers = head;
    this.gm = gradeManager;
    this.validator = gradeValidator;
  }

  public int getRowCount()
  {
     return data.length;
  }

  public int getColumnCount()
  {
    return headers.size();
  }

  public studentRecord getStudentAt(int row)
  {
    studentRecord student = (studentRecord) studentMap.get((String)(this.data[row][getColumnCount()-1]));
    return student;
  }


  public Object getValueAt(int row, int col)
  {
    return data[row][col];
  }

  public gradeRecord getGrade(int row, int col){
    studentRecord student = (studentRecord) studentMap.get((String)(this.data[row][getColumnCount()-1]));
    this.grade = (gradeRecord)gradeMap.get(student.getStsidno() + "-" +  this.getColumnName(col));
    return this.grade;

  }

  public Vector getGrades(int row){
    Vector grades = new Vector();
    // Grade columns run from 3 up to four before the end; with 20 columns that is 3 to 15. A
    // ClassCastException stops the scan and returns what was gathered so far.
    int cols = getColumnCount() - 4;
    try {
      studentRecord student = (studentRecord) studentMap.get((String)(this.data[row][getColumnCount()-1]));
      for (int c = 3; c < cols; c++) {
        grades.add((gradeRecord)gradeMap.get(student.getStsidno() + "-" +  this.getColumnName(c)));
      }
    } catch (ClassCastException cce) {
    }
    return grades;
  }

  public String getColumnName(int col)
  {
    return headers.elementAt(col).toString();
  }

  public Class getColumnClass(int c)
  {
    // The class comes from row 0, so each column is expected to hold one type in every row.
    return getValueAt(0,c).getClass();
  }

  public boolean isCellEditable(int row, int col)
  {
    boolean editable = true;
    // When isFour or isEight is set, the first selected term box in the order 1 to 4 decides.
    // Boxes 1 and 2 lock columns above 9, and boxes 3 and 4 lock columns below 10.
    if ((this.isFour | this.isEight) & this.termCheckBox1.isSelected() & col > 9)
      editable = false;
    else if ((this.isFour | this.isEight) & this.termCheckBox2.isSelected() & col > 9)
      editable = false;
    else if ((this.isFour | this.isEight) & this.termCheckBox3.isSelected() & col < 10)
      editable = false;
    else if ((this.isFour | this.isEight) & this.termCheckBox4.isSelected() & col < 10)
      editable = false;
    // These locks apply in every mode: the first three columns, the last two, and the whole grid
    // unless Permit is RW.
    if (col < 3) editable = false;
    if (col > this.getColumnCount() - 3) editable = false;
    if(!this.Permit.equals("RW")) editable = false;
    return editable;
  }

  public void setValueAt(Object value, int row, int col)
  {
    if (!this.Permit.equals("RW")) {
      grPostGrades.showPermissionDialog();
      return;
    }

    //If they are editing an assignment or skills grade
    if (col > 2 & col < this.getColumnCount() - 4) {
      // Messages are shown even for a valid grade. A valid value is rebuilt from the validator's
      // value, override and violation parts.
      validator.validateGrade(this.getColumnName(col), StringUtil.scrub(value.toString()));
      if (validator.isValidGrade()) {
        value = validator.getValue() + validator.getOverride() + validator.getViolation();
      }
      PamsData messagePD = validator.getMessage();

      try {
        messagePD.beforeFirst();

        while (messagePD.next()) {
          String title = messagePD.getString("title");
          String message = messagePD.getString("message");

          grPostGrades.showErrorDialog(title, message);
        }
      }
      catch (Exception e) {
        // A failure while reading the messages ends the edit without storing anything.
        grPostGrades.showErrorDialog("Grade Validation Error", "Failure in grPostGrades.applyDuplication(): \n"
                                     + e.getMessage());
        return;
      }
      if (!validator.isValidGrade()) return;
      this.grade = getGrade(row, col);
      this.grade.setAdjustedValue(value.toString());
      this.data[row][col] = value;
    }
    else this.data[row][col] = value;
    fireTableCellUpdated(row,col);
  }

  public void commitGrades(int r){
    int cols = this.getColumnCount() - 4;
    for (int c = 3; c < cols; c++){
      try{
      this.grade = getGrade(r, c);
      this.data[r][c] = this.grade.getAdjustedValue();
    } catch (ClassCastException cce){}
    }
    fireTableDataChanged();
  }

  public String Permit = "RW";
  public boolean isFour = false;
  public boolean isEight = false;
  public JCheckBox termCheckBox1;
  public JCheckBox termCheckBox2;
  public JCheckBox termCheckBox3;
  public JCheckBox termCheckBox4;
  public JCheckBox termCheckBox6;
  public JCheckBox termCheckBox7;

  /**
   * Scratch slot overwritten by each getGrade call; it keeps nothing between calls.
   */
  private gradeRecord grade;
  private Object[][] data = null;
  private Vector headers = null;
  public HashMap studentMap = null;
  public HashMap gradeMap = null;
  private GradeManager gm = null;
  private grGradeValidator validator = null;
}
