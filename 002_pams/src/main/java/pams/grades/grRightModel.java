/*
 * Single read-only "Final" column over an Object[][] of grFinalGrade cells. getValueAt shows each
 * grade's adjusted value, or an empty string for a null or non-grade cell. setValueAt writes a new
 * adjusted value, and commitGrades calls commit on each modified grade. Every cell takes the
 * final-grade attributes from the attribute manager.
 */
package pams.grades;

import java.awt.Color;

import javax.swing.table.AbstractTableModel;

import pams.misc.DisplayMessage;

public class grRightModel extends AbstractTableModel implements grCellAttributeModel {

  private Object[][] data=null;
  private grAttributeManager attributeManager;
  private grJGradebook gradebook;
  private DisplayMessage dspMsg;

  private static final Color GREEN = new Color(102,153,153);
  private static final Color YELLOW = new Color(250,251,206);

  public grRightModel(Object[][] obj, grAttributeManager attributeManager) {
    data=obj;
    this.attributeManager = attributeManager;
  }
  public int getRowCount() {
    return data.length;
  }
  public int getColumnCount()  {
    return 1;
  }
  public Object getValueAt(int row, int col) {
    try {
      grFinalGrade finalGrade = (grFinalGrade)data[row][col];
      return finalGrade.getAdjustedValue();
    } catch (NullPointerException npe) {
    } catch (ClassCastException cce) {
    }
    return "";
  }
  public String getColumnName(int col) {
    return "Final";
  }
  public Class getColumnClass(int c) {
    // Takes the class of row 0's value, so the model needs at least one row; a non-grade first
    // cell gives String.
    return getValueAt(0, c).getClass();
  }
  public boolean isCellEditable(int row, int col)  {
    return false;
      }
  public grFinalGrade getGrade(int row, int col) {
    return (grFinalGrade)data[row][col];
  }
  /**
   * The value must be a String and the cell a grFinalGrade, or the casts throw.
   */
  public void setValueAt(Object value, int row, int col) {
    grFinalGrade finalGrade = (grFinalGrade)data[row][col];
    finalGrade.setAdjustedValue((String)value);
    fireTableCellUpdated(row,col);
  }
  public void commitGrades() {
    int rows = getRowCount();    
    // A cell that is not a grFinalGrade ends the loop, so later rows are not committed.
    try {
      for (int r=0;r<rows;r++) {
        grFinalGrade finalGrade = (grFinalGrade)data[r][0];
        if (finalGrade.isModified) {
          finalGrade.commit();
        }
      }
    } catch (ClassCastException cce) {
    }    
  }
  public void setAttributeManager(grAttributeManager attributeManager) {
    this.attributeManager = attributeManager;
  }
  public grCellAttribute getAttributes(int row,int column) {
    return attributeManager.getFinalGrade();
  }

  public void addRow(Object[][] obj) {
    data=obj;
    fireTableDataChanged();
  }
  public void removeRow(Object[][] obj) {
    data=obj;
    fireTableDataChanged();
  }

}
