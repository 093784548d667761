package pams.stumaster;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.ProgressMonitor;
import javax.swing.table.AbstractTableModel;
import pams.grades.grStatusBar;
import pams.grades.grStudent;
import pams.grades.grTableSorter;
import pams.misc.ComboMenuBar;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;
import pams.ui.UIButton;

public class stGradeVSAgeReportNew
    extends JFrame
    implements MouseListener, ActionListener {
  private static final Color BT_GREEN = new Color(139, 229, 184);
  private static final Color PINK = new Color(254, 82, 212);
  private ComboMenuBar hideB ;
  private ComboMenuBar studenthideB;
  
  private JMenu columnsMenu;
  private JMenu stucolumnsMenu;
  private UIButton setupB;
  private UIButton quitB;
  private UIButton helpB;
  private UIButton termsB;

  private UIButton printAllB ;
  private UIButton printSelB ;
  private UIButton studentquitB;
  private UIButton studenthelpB;
  private UIButton studenttermsB;
  private UIButton studentprintAllB;
  private UIButton studentprintSelB;


  private JTable mainTable = new JTable();
  private JTable stuTable = new JTable();
  private JTable schoolTable = new JTable();
  private JTable printSelTable = new JTable();
  private Vector newrows = new Vector(1, 1);
  private Vector newrows2 = new Vector(1, 1);
  private Vector data = new Vector(1, 1);
  JDialog studentFrame;
  Container thisPane;
  private String district = new String();
  private String schoolNumber = new String();
  private String startSch;
  private String endSch;

  String setupGradeFrom = new String();
  String setupGradeTo = new String();

  String asOfDate = new String();
  String loadAllStudentVectorSchool = new String();
  String loadAllStudentVectorGrade = new String();
  String popupSchoolName = new String();
  String schoolDistrict = new String();
  String SchoolYear = new String();

  private boolean[] columnsVisible;
  private boolean[] stucolumnsVisible;
  int newMaxAge = 0;
  private grStatusBar statusBar;
  private grTableSorter sorter;

  private static ProgressMonitor stuProgressMonitor;
  private JCheckBox jCheckActive;
  JCheckBox jCheckSPED;
  JCheckBox jCheckSkipSPED;
  private Thread stuThread = null;
  Date Date = new Date();

  void studentprintAllB_actionPerformed(ActionEvent e) {
    statusBar.setText("Please Wait, Loading Print Reporting Components...");

    Date currentDate = new Date(); //Get Current Date
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    asOfDate = sdf.format(currentDate);
    statusBar.setText("Please Wait, Formatting Report Heading Components...");

    String Grades = new String();
    Grades = setupGradeFrom + " to " + setupGradeTo;
    // An empty from-grade together with a to-grade of "999" is treated as the unbounded range and
    // printed as "All".
    if (setupGradeFrom.equals("") && setupGradeTo.equals("999")) {
      Grades = "All";
    }

    String Active = new String();
    String SPEDOnly = new String();
    String SkipSPED = new String();

    if (jCheckActive.isSelected()) {
      Active = "Yes";
    }
    else
    {
      Active = "No";
    }

    if (jCheckSPED.isSelected()) {
      SPEDOnly = "Yes";
    }
    else
    {
      SPEDOnly = "No";
    }

    if (jCheckSkipSPED.isSelected()) {
      SkipSPED = "Yes";
    }
    else
    {
      SkipSPED = "No";
    }

    String HEADER = "Over Age Student Report";
    String SUBHEADER = asOfDate;
    String HEADER_TOPLEFT = "District: "+ schoolDistrict;
    String HEADER_MIDDLELEFT = "School(s): "+ popupSchoolName;
    String HEADER_BOTTOMLEFT = "Grade: "+ Grades;
    String HEADER_MIDDLERIGHT = "stGradeVSAgeReportNew.java 04.01.11 QMP";
    String HEADER_BOTTOMRIGHT = "Age Factor: "+newMaxAge;
    String FOOTER_TOPLEFT = "School Year: "+SchoolYear;
    String FOOTER_BOTTOMLEFT = "Active Students: "+ Active+"     SPED Selected: "+SPEDOnly+"     Skip SPED Selected: "+SkipSPED;
    String FOOTER_TOPRIGHT = "";
    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    new miscPrintJasperReport(stuTable, 1, HEADER, SUBHEADER, HEADER_TOPLEFT, HEADER_MIDDLELEFT,
    HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT,
    FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT,
    FOOTER_TOPRIGHT);

    // The status bar is cleared and hidden only after the report object has been constructed.
    statusBar.setText(null);
    statusBar.setVisible(false);
  }
  void studentprintSelB_actionPerformed(ActionEvent e) {
    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    Date currentDate = new Date(); //Get Current Date
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    asOfDate = sdf.format(currentDate);

    // The selection table must be built before the report is created, since the report reads
    // printSelTable.
    makePrintSelectedJtable();
    statusBar.setText("Please Wait, Formatting Report Heading Components...");

    String HEADER = "Over Age Student Report";
    String SUBHEADER = asOfDate;
    String HEADER_TOPLEFT = popupSchoolName;
    String HEADER_MIDDLELEFT = district+schoolNumber;
    String HEADER_BOTTOMLEFT = "Grade: "+loadAllStudentVectorGrade;
    String HEADER_MIDDLERIGHT = "stGradeVSAgeReportNew.java 04.01.11 QMP";
    String HEADER_BOTTOMRIGHT = "";
    String FOOTER_TOPLEFT = "School Year; " + SchoolYear;
    String FOOTER_BOTTOMLEFT = "";
    String FOOTER_TOPRIGHT = "";
    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    new miscPrintJasperReport(printSelTable, 1, HEADER, SUBHEADER, HEADER_TOPLEFT, HEADER_MIDDLELEFT,
    HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT,
    FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT,
    FOOTER_TOPRIGHT);
    statusBar.setText(null);
    statusBar.setVisible(false);
  }

  public void mouseClicked(MouseEvent me) {
    if (me.getSource() == schoolTable) {
      startSch = "";
      endSch = "";
      newrows = new Vector();
      newrows2 = new Vector();
      int row = schoolTable.getSelectedRow();
      int colu = schoolTable.getSelectedColumn();
      Integer.toString(row);
      loadAllStudentVectorSchool = schoolTable.getValueAt(row, 0).toString().trim();
      System.out.println("the selected row school:  " +loadAllStudentVectorSchool);
      // startSch is always the first row's school. endSch is the row above the clicked one, or the
      // first row when row 0 is clicked.
      startSch = schoolTable.getValueAt(0,0).toString().trim();
      if (row >= 1) {
        endSch = schoolTable.getValueAt(row-1,0).toString().trim();
      }else {
        endSch = startSch;
      }
      System.out.println(" the start: "+ startSch + " and end: "+ endSch);
      // The column name is read before the grade-column check so it can be normalised below.
      loadAllStudentVectorGrade = schoolTable.getColumnName(colu);
      // Columns 0 and 1 are not grade levels, so a click there only prompts the user.
      if (colu == 0 || colu == 1) {
        new showDialog(thisPane, "Please Click On A Grade Level Column\n", true);
        return;
      }
      // Empty or zero cells have no students to list, so no load is started.
      if(schoolTable.getValueAt(row, colu).toString().equals("0") || schoolTable.getValueAt(row, colu).toString().equals("")) {
        new showDialog(thisPane, "Please Click On A Cell With A Value\n", true);
        return;
      }
      // Single-digit grades are zero-padded, e.g. "5" becomes "05". K becomes "00", so all grade
      // codes are two characters.
      if(loadAllStudentVectorGrade.length() < 2 && !loadAllStudentVectorGrade.equals("K")) {
        loadAllStudentVectorGrade = "0"+loadAllStudentVectorGrade;
      }
      if(loadAllStudentVectorGrade.equals("K")) {
        loadAllStudentVectorGrade = "00";
      }
      String selectingStudents = "Please wait...";
      String perComp = "0% complete";
      // A fresh monitor is made for each click, running from 0 to 100 percent.
      stuProgressMonitor = new ProgressMonitor(studentFrame, selectingStudents, perComp, 0,100);
      // loadAllStudentVector2 runs on its own thread while loadAllStudentVector runs on the event
      // thread. Both start from the cleared newrows and newrows2 vectors set above.
      stuThread = new Thread(){
        public void run() {
          loadAllStudentVector2();
        }
      };
      stuThread.start();
      loadAllStudentVector();
      createTableHeaders();
      createAndShowStudentGUI();
    }  // end me.getsource == schooltable
  }

  public void mouseReleased(MouseEvent e) {
    Object obj = e.getSource();
    if (obj == mainTable) {
      // sorter.modelIndex converts the view row to the model row, falling back to the view row
      // when it returns -1. Multi-row selections end the handler early.
      int selectedRow = sorter.modelIndex(mainTable.getSelectedRow());
      if (selectedRow == -1) selectedRow = mainTable.getSelectedRow();
      if (mainTable.getSelectedRowCount() > 1) return;
    }
  }

  public void mousePressed(MouseEvent me) {
    me.getSource();
  }

  public void mouseEntered(MouseEvent e) {
    Object obj = e.getSource();
    if (obj == setupB) {
      statusBar.setText("Displays The Application's Setup Options Screen.");
    }
    else if (obj == quitB) {
      statusBar.setText("Quits And Exits This Application.");
    }
    else if (obj == columnsMenu) {
      hideB.setBackground(PINK);
      columnsMenu.setBackground(PINK);
      statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");
    }
    else if (obj == printAllB) {
      statusBar.setText("Displays Print Preview Of All Rows In Table");
    } // end printallb
    else if (obj == printSelB) {
      statusBar.setText("Displays Print Preview Of All Rows Currently Selected In Table To Be Printed");
    }
    else if (obj == helpB) {
      statusBar.setText("Displays Application Specific Help.");
    }
    else if (obj == termsB) {
      statusBar.setText("Displays Terms Of Use.");
    }
    else if (obj == studentquitB) {
      statusBar.setText("Quits And Exits This Application.");
    }
    else if (obj == stucolumnsMenu) {
      studenthideB.setBackground(PINK);
      stucolumnsMenu.setBackground(PINK);
      statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");
    }
    else if (obj == studentprintAllB) {
      statusBar.setText("Displays Print Preview Of All Rows In Table");
    }
    else if (obj == studentprintSelB) {
      statusBar.setText("Displays Print Preview Of All Rows Currently Selected In Table To Be Printed");
    }
    else if (obj == studenthelpB) {
      statusBar.setText("Displays Application Specific Help.");
    }
    else if (obj == studenttermsB) {
      statusBar.setText("Displays Terms Of Use.");
    }
  }
  /**
   * Restores the green background that mouseEntered changed to pink for the two column menus.
   * Every other source just clears the status text.
   */
  public void mouseExited(MouseEvent e) {
    Object obj = e.getSource();
    if (obj == columnsMenu) {
      hideB.setBackground(BT_GREEN);
      columnsMenu.setBackground(BT_GREEN);
      statusBar.setText(null);
    }
    else if (obj == stucolumnsMenu) {
      studenthideB.setBackground(BT_GREEN);
      stucolumnsMenu.setBackground(BT_GREEN);
      statusBar.setText(null);
    }
    else {
      statusBar.setText(null);
    }
  }

  /**
   * This is the only ActionListener callback. Any action closes this frame and, if it is showing,
   * the student dialog too.
   */
  public void actionPerformed(ActionEvent e) {
    System.out.println("Closing stGradeVSAgeReport Program");
    setVisible(false);
    dispose();
    if (studentFrame != null) {
      if (studentFrame.isShowing()) {
        studentFrame.dispose();
      }
    }
  }
  class myTableModel extends AbstractTableModel {
	/**
	 * This shadows the outer stucolumnsVisible. Only this copy drives this model, and it is
	 * replaced wholesale by updatestuColumnsVisible.
	 */
	private boolean[] stucolumnsVisible;
    private Object[][] data = null;
    private Vector headers = null;

    public myTableModel(Object[][] obj, Vector head) {
      super();
      data = obj;
      headers = head;

      this.stucolumnsVisible = new boolean[headers.size()];
      for (int i=0; i < headers.size(); i++) {
        stucolumnsVisible[i] = true;
      }
    }

    /**
     * A null data array is reported as zero rows instead of throwing.
     */
    public int getRowCount() { 
      int rowlength = 0;
      try {
          rowlength = data.length;
      } catch(NullPointerException npe) {
          System.out.println("Ran into a null pointer exception in getRowCount()");
      }
      return rowlength;
    }

    /**
     * Maps a visible column index to its index in the full headers list by skipping hidden
     * columns, e.g. with column 2 hidden, visible col 3 maps to model index 4. Assumes
     * stucolumnsVisible has headers.size() entries and at least one visible column at or past col.
     */
    public int getNumber(int col) {
        int n = col;
        int i = 0;
        do {
            if (!stucolumnsVisible[i]) {
                n++;
            }
        } while ((++i < n) && (n < headers.size()));
        // The visibility test runs before the bound check, so if every column from n onward is
        // hidden this reads past the array and throws.
        while (!stucolumnsVisible[n] && (n < headers.size())) {
            n++;
        }
        return n;
    }   

    /**
     * The array is kept by reference, not copied, so later changes by the caller take effect on
     * the next access. The structure-changed event makes the table rebuild its columns.
     */
    public void updatestuColumnsVisible(boolean[] stucolumnsVisible) {
        this.stucolumnsVisible = stucolumnsVisible;
        fireTableStructureChanged();
    }
    
    public int getColumnCount() {
        int n = 0;
        for (int i=0; i < headers.size(); i++) {
            if (stucolumnsVisible[i]) {
                n++;
            }
        }
        return n;
    }

    public Object getValueAt(int row, int col) {
      // Model columns after index 7, excluding the last visible column count position, are
      // returned as Float so the sorter orders them numerically. The bounds must stay in step with
      // getColumnClass.
      if (getNumber(col) > 7 && getNumber(col) < getColumnCount()-1) { // numeric columns
      	  try { 
      	      return new Float (data[row][getNumber(col)].toString());
      	  } catch (NumberFormatException nfe) {
      	      System.out.println("Number Format Exception: " + nfe);
      	      nfe.printStackTrace();
      	      // Unparseable text in a numeric column shows as 0 rather than failing the render.
      	      return new Float("0");
      	  }
      }
      else {
        return data[row][getNumber(col)].toString();
      }
    }

    public Object getObjectValueAt(int row, int col) {
      if (getNumber(col) == 1) { // student name
        return (grStudent)data[row][getNumber(col)];
      }
      else {
        return data[row][getNumber(col)];
      }
    }
    public String getColumnName(int col) {
        return headers.elementAt(getNumber(col)).toString();
    }
    public Class getColumnClass(int c) {
        Class myClass = String.class;

	// Must use the same range as getValueAt, or the renderer gets a String for a Float column or
	// the reverse.
	if(getNumber(c) > 7 && getNumber(c) < getColumnCount()-1) { // numeric columns
	    myClass = Float.class;
	}

        return myClass;
    }

    public boolean isCellEditable(int row, int col) {
      return false;
    }
    public void setValueAt(Object value, int row, int col) {
      data[row][getNumber(col)] = value;
      fireTableCellUpdated(row, getNumber(col));
    }
  } // myTableModel
  class mySchoolTableModel extends AbstractTableModel {
	private boolean[] columnsVisible;
    private Object[][] data = null;
    private Vector schoolheaders = null;

    public mySchoolTableModel(Object[][] obj, Vector head) {
      super();
      data = obj;
      schoolheaders = head;

      this.columnsVisible = new boolean[schoolheaders.size()];
      for (int i=0; i < schoolheaders.size(); i++) {
        columnsVisible[i] = true;
      }
    }

    public int getRowCount() {
      int rowlength = 0;
      try {
          rowlength = data.length;
      } catch(NullPointerException npe) {
          System.out.println("Ran into a null pointer exception in getRowCount()");
      }
      return rowlength;
    }
    /**
     * Same visible-to-model index mapping as myTableModel.getNumber, over schoolheaders and
     * columnsVisible, e.g. with column 0 hidden, visible col 0 maps to model index 1.
     */
    public int getNumber(int col) {
        int n = col;
        int i = 0;
        do {
            if (!columnsVisible[i]) {
                n++;
            }
        } while ((++i < n) && (n < schoolheaders.size()));
        // The visibility check runs before the size check, so trailing hidden columns make this
        // index past the end of columnsVisible.
        while (!columnsVisible[n] && (n < schoolheaders.size())) {
            n++;
        }
        return n;
    }
    public void updateColumnsVisible(boolean[] columnsVisible) {
        this.columnsVisible = columnsVisible;
        fireTableStructureChanged();
    }

    public int getColumnCount() {
        int n = 0;
        for (int i=0; i < schoolheaders.size(); i++) {
            if (columnsVisible[i]) {
                n++;
            }
        }
        return n;
    }

    public Object getValueAt(int row, int col) {
      // Here the numeric range starts after index 15, but getColumnClass always reports String, so
      // these Floats are rendered and sorted as text.
      if (getNumber(col) > 15 && getNumber(col) < getColumnCount()-1) { // numeric columns
      	  try {
      	      return new Float (data[row][getNumber(col)].toString());
      	  } catch(NumberFormatException nfe) {
      	      System.out.println("Number Format Exception: " + nfe);
      	      nfe.printStackTrace();
      	      // This returns a String "0", unlike the Float returned by myTableModel in the same
      	      // case.
      	      return "0";
      	  }
      }
      else {
        return data[row][getNumber(col)].toString();
      }
    }

    public Object getObjectValueAt(int row, int col) {
      if (getNumber(col) == 1) { // student name
        return (grStudent)data[row][getNumber(col)];
      }
      else {
        return data[row][getNumber(col)];
      }
    }
    public String getColumnName(int col) {
        return schoolheaders.elementAt(getNumber(col)).toString();
    }
    public Class getColumnClass(int c) {
        Class myClass = String.class;
	    return myClass;
    }

    public boolean isCellEditable(int row, int col) {
      return false;
    }
    public void setValueAt(Object value, int row, int col) {
      data[row][getNumber(col)] = value;
      fireTableCellUpdated(row, getNumber(col));
    }
  } // schoolTableModel
}
