/*
 * Shows a modal dialog that lists syllabus assignment rows in a read-only 13-column table, with
 * Print and Done buttons. The constructor turns the incoming row vector into a 2D array through
 * getSyllabus and wraps it in the inner table model. It then installs a grade-type combo editor
 * and a shared renderer, and packs and shows itself. Because the dialog is modal, setVisible does
 * not return until the dialog is closed. Print swaps the model's header to shorter names and
 * narrows the columns, hands the table to the report printer, then restores the screen header and
 * widths.
 */
package pams.grades;

import PamsCoreLib.grades.GradeType;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.misc.VOV2MDObjectArray;
import pams.misc.miscPrintJasperReport;

public class grMissAssigSyllabus extends javax.swing.JDialog implements ActionListener {
     /**
      * Combined with VERSION into the report footer text passed to the printer.
      */
     private String SOURCE = "grMissAssigSyllabus";
     private String VERSION = "12.12.11";
     /**
      * The button labels double as action commands, so actionPerformed matches on these same
      * fields and the two stay in step if the text changes.
      */
     private String printButtonName = "Print";
     private String doneButtonName = "Done";
     private JScrollPane jsp;
     private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
     private static final Color YELLOW = new Color(250, 251, 206);
     private static final Color LTGREEN = new Color(139, 229, 184);
     private JTable syllabusTable;
     private grSyllabusModel syllabusModel;
     /**
      * Holds the same array the model keeps as its data, so writes through setValueAt are visible
      * here too.
      */
     private Object[][] obj;
     /**
      * Scratch field reused by both width methods for the column being sized.
      */
     private TableColumn column;
     private grContext context;
     private String title;

     /**
      * The table is built from rows before any layout, and the constructor returns only after Done
      * closes the modal dialog.
      */
     public grMissAssigSyllabus(javax.swing.JFrame parent, grContext context, String title, Vector rows) throws Exception {
          super(parent, title, true);
          this.context = context;
          this.title = title;
          syllabusModel = new grSyllabusModel(getSyllabus(rows));
          syllabusTable = new JTable(syllabusModel);
          // With auto-resize off the screen widths keep their set sizes; the preferred widths
          // total 1350, wider than the 750 viewport, so the horizontal scrollbar scrolls.
          syllabusTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

          JComboBox gradeTypeChooser = new JComboBox(); // Set up the editor for the grade type cells.
          gradeTypeChooser.addItem(GradeType.ALPHA);
          gradeTypeChooser.addItem(GradeType.NUMERIC);
          gradeTypeChooser.addItem(GradeType.SNUALP);
          gradeTypeChooser.addItem(GradeType.SNUNUM);


          // The editor is chosen by class, so it applies only to columns whose first-row value is
          // a GradeType.
          syllabusTable.setDefaultEditor(GradeType.class, new DefaultCellEditor(gradeTypeChooser));
          // This renderer covers every column whose class has no more specific JTable default
          // renderer, such as String columns.
          syllabusTable.setDefaultRenderer(Object.class, new grAttributiveCellRenderer());
          jsp = new JScrollPane(syllabusTable);
          jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
          jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

          Box buttonBox = new Box(BoxLayout.X_AXIS);
          JButton printButton = new JButton(printButtonName);
          printButton.setBackground(LTGREEN);
          printButton.addActionListener(this);
          buttonBox.add(printButton);
          buttonBox.add(Box.createHorizontalStrut(2));

          JButton doneButton = new JButton(doneButtonName);
          doneButton.setBackground(LTGREEN);
          doneButton.addActionListener(this);
          buttonBox.add(doneButton);

          Container rootPane = this.getContentPane();
          // A vertical box stacks the scrolling table above the button row.
          rootPane.setLayout(new BoxLayout(rootPane, BoxLayout.Y_AXIS));
          rootPane.setBackground(YELLOW);
          rootPane.add(jsp);
          rootPane.add(buttonBox);
          this.pack();
          this.setVisible(true);
     }

     @Override
     public void pack() {
          // Widths are applied before super.pack so the layout uses them.
          setColumnWidth();

          // The viewport is fixed at 750 by 400 whatever the number of rows.
          jsp.setPreferredSize(new Dimension(750, 400));

          super.pack();
     }

     @Override
     public void actionPerformed(ActionEvent e) {
          // No action command is set on the buttons, so it equals the button text.
          String event = e.getActionCommand();

          if (event.equals(printButtonName)) {

               // rowPrint lists every row index, for example {0, 1, 2} for three rows, so the
               // whole table goes to the report.
               int totalRows = syllabusTable.getRowCount();
               int rowPrint[] = new int[totalRows];
               for (int currentRow = 0; currentRow < totalRows; currentRow++) {
                    rowPrint[currentRow] = currentRow;
               }

               String SUBHEADER = "For The " + context.getMarkingPeriodName();
               String LEFT1 = "Year: " + context.getYear() + " District: " + context.getDistrict();
               String LEFT2 = "School: " + context.getSchool() + "  " + context.getSchoolName();
               String LEFT3 = "";
               String RIGHT1 = "";
               String RIGHT2 = "";
               String RIGHT3 = "";

               // shorter column names for the printed report
               String[] header = {"PD", "Teacher", "Course Name", "Section", "Assignment", "Category", "Grade Type", "Max", "Bonus", "Wgt", "Assigned", "Due", "Description"};

               Vector headers = new Vector();
               for (int i = 0; i < header.length; i++) {
                    headers.addElement((Object) header[i]);
               }
               // From here getColumnName returns the short names, for example "Max" instead of
               // "Maximum" and "Wgt" instead of "Weight".
               syllabusModel.setHeader(headers);

               //now set the column widths for print
               setPrintColumnWidth();

               // The report reads the table while it carries the print header and widths;
               // restoring them has to wait until this call returns.
               new miscPrintJasperReport(this.syllabusTable,
                       1, title, SUBHEADER, LEFT1, LEFT2, LEFT3,
                       RIGHT1 + " " + RIGHT2, RIGHT3, // two fields on the right side
                       SOURCE + " v." + VERSION, "", "",
                       8, 7, 999999, rowPrint);
               //restore the screen column widths and header
               setColumnWidth();
               // These names must match the model's initial header so the screen view looks as it
               // did before printing.
               header = new String[]{"PD", "Teacher", "Course Name", "Section", "Assignment", "Category", "Grade Type", "Maximum", "Bonus", "Weight", "Assigned", "Due", "Description"};

               headers = new Vector();
               for (int i = 0; i < header.length; i++) {
                    headers.addElement((Object) header[i]);
               }
               syllabusModel.setHeader(headers);

          } else if (event.equals(doneButtonName)) {
               // Hiding and disposing the window lets the blocked constructor return.
               this.setVisible(false);
               this.dispose();
          }
     }

     /**
      * Arrays are indexed in header order and assume at least 13 columns; the Description column
      * may grow from 200 to 300, and most others are fixed or allowed a small range.
      */
     public void setColumnWidth() {
          int min[] = {40, 150, 150, 60, 150, 100, 100, 80, 80, 80, 80, 80, 200};
          int max[] = {40, 200, 200, 80, 200, 150, 150, 80, 80, 80, 80, 80, 300};
          int pref[] = {40, 150, 150, 60, 150, 100, 100, 80, 80, 80, 80, 80, 200};

          for (int i = 0; i < pref.length; i++) {
               column = syllabusTable.getColumnModel().getColumn(i);
               syllabusTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
               // Min and max are set before the preferred width, because setPreferredWidth clamps
               // into the current min and max range.
               column.setMinWidth(min[i]);
               column.setMaxWidth(max[i]);
               column.setPreferredWidth(pref[i]);
          }
     }
     //end setColumnWidth

     public void setPrintColumnWidth() {

          // Min, max and preferred are equal, so every column is pinned; the print widths total
          // 900 against 1350 on screen.
          int min[] = {20, 90, 90, 50, 120, 90, 90, 40, 40, 40, 65, 65, 100};
          int max[] = {20, 90, 90, 50, 120, 90, 90, 40, 40, 40, 65, 65, 100};
          int pref[] = {20, 90, 90, 50, 120, 90, 90, 40, 40, 40, 65, 65, 100};

          for (int i = 0; i < pref.length; i++) {
               column = syllabusTable.getColumnModel().getColumn(i);
               syllabusTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
               column.setMinWidth(min[i]);
               column.setMaxWidth(max[i]);
               column.setPreferredWidth(pref[i]);
          }
     }
     //end setPrintColumnWidth

     private Object[][] getSyllabus(Vector rows) {
          // Each row is fitted into 13 columns, giving one array row per vector element.
          obj = objArray.fixVector(rows, rows.size(), 13);
          return obj;
     }

     /**
      * Reads the year from characters 0 to 4, the month from 5 to 7 and the day from 8 to 10, so a
      * "YYYY-MM-DD" value becomes "MM/DD/YYYY". A null value gives "". A value too short for these
      * positions throws; the exception is caught, its message is printed, and "" is returned.
      */
     private String formatedDate(String value) {
          String dateString = "";
          String MM = "";
          String DD = "";
          String YYYY = "";

          if (value != null) {
               try {
                    value.trim();
                    MM = value.substring(5, 7);
                    if (MM.length() < 2) {
                         MM = "0" + MM;
                    }
                    DD = value.substring(8, 10);
                    if (DD.length() < 2) {
                         DD = "0" + DD;
                    }
                    YYYY = value.substring(0, 4);
                    dateString = MM + "/" + DD + "/" + YYYY;
               } catch (Exception e) {
                    System.out.println(e.getMessage());
               }
          }
          return dateString;
     }

     /**
      * Serves the shared array with a replaceable header vector; the header size sets the column
      * count.
      */
     private class grSyllabusModel extends AbstractTableModel {

          private String[] header = {"PD", "Teacher", "Course Name", "Section", "Assignment", "Category", "Grade Type", "Maximum", "Bonus", "Weight", "Assigned", "Due", "Description"};
          private Object[][] data = null;
          private Vector headers;

          public grSyllabusModel(Object[][] obj) {
               headers = new Vector();
               data = obj;

               for (int i = 0; i < header.length; i++) {
                    headers.addElement((Object) header[i]);
               }
          }

          public int getRowCount() {
               return data.length;
          }

          public int getColumnCount() {
               return headers.size();
          }

          public Object getValueAt(int row, int col) {
               // Null cells read as "", so renderers and getColumnClass never see null.
               return data[row][col] == null ? "" : data[row][col];
          }

          @Override
          public String getColumnName(int col) {
               return headers.elementAt(col).toString();
          }

          @Override
          public Class getColumnClass(int c) {
               // The column type comes from row 0's runtime class; a null there reads as "" and
               // gives String.
               return getValueAt(0, c).getClass();
          }

          @Override
          public boolean isCellEditable(int row, int col) {
               // No cell accepts user edits, so only code changes values through setValueAt.
               return false;
          }

          @Override
          public void setValueAt(Object value, int row, int col) {
               data[row][col] = value;
               fireTableCellUpdated(row, col);
          }

          public void setHeader(Vector header) {
               // Keeps the caller's vector itself, and the next getColumnName call reads it.
               headers = header;
          }
     }
}
