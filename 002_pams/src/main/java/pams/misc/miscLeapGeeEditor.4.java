package pams.misc;
import java.awt.Color;
import java.awt.event.MouseListener;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class miscLeapGeeEditor extends JFrame implements MouseListener, TableModelListener {
  private static final Color RED = new Color(255,0,0);
  private static final Color YELLOW = new Color(250,251,206);
  private static final Color GRAY = new Color(204,204,204);
  private static final Color READING = new Color(255,231,198);
  private static final Color ELA = new Color(247,189,222);
  private static final Color MATH = new Color(198,239,247);
  private static final Color SCI = new Color(222,243,189);
  private static final Color SOC = new Color(255,198,165);
  private String schoolYearS = null;
  private JComboBox testTypeC = null;
  private JCheckBox highScore = null;
  private JTable listTable = null;
  private TableColumn column = null;
  private ReportModel tableModel = null;
  private Vector headers = null;
  protected TableCellRenderer tableCellRenderer = null;
  private boolean singleStudentOnly = false;

  public void setColumnWidth() {
    // With no test-type combo box the default is 1. No branch below matches 1, so the full default
    // arrays and the catch-all colour bands are used.
    int TEST_TYPE = testTypeC!=null ? testTypeC.getSelectedIndex() : 1;
    // Override for single students
    if (singleStudentOnly) {
      // Single-student mode always uses the type 0 layout, whatever the combo box shows, unless
      // high score is selected, since that is checked first.
      TEST_TYPE = 0;
    }
    int minArray[] =
      {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30, 30, 30,
       30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 90, 40, 80, 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40,
       80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 60};
    int maxArray[] =
      {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30, 30, 30,
       30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 90, 40, 80, 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40,
       80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 60};
    int prefArray[] =
      {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30, 30, 30,
       30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
       40, 40, 40, 40, 40, 40, 40, 90, 40, 80, 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40,
       80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40, 80, 60};
    // Button override for high score
    if (highScore.isSelected()) {
      // High score wins over every test type. Its layout is 21 columns and has no leading 30-wide
      // column, so index 2 is the 180-wide column rather than index 3.
      minArray =
      new int[] {30, 30, 180, 60, 75, 80, 70, 25, 30, 30, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40};
      maxArray =
      new int[] {30, 30, 180, 60, 75, 80, 70, 25, 30, 30, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40};
      prefArray =
      new int[] {30, 30, 180, 60, 75, 80, 70, 25, 30, 30, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40};
    }
    else if (TEST_TYPE==0) {
      // Type 0 is the widest layout. Column 134 here is the 80-wide Language column, and 135, 137,
      // 140, 143, 146 and 149 are the Level columns that get combo-box editors below.
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 60,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 90, 40, 80,
                 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40,
                 80, 40, 40, 80, 60};
      // The min, max and preferred arrays are identical in every branch, so each column gets a
      // fixed width. Any change must be made in all three arrays to keep min <= pref <= max.
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 60,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 90, 40, 80,
                 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40,
                 80, 40, 40, 80, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 60,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 90, 40, 80,
                 40, 40, 60, 80, 80, 35, 35, 35, 35, 35, 35, 35, 35, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80, 40, 40,
                 80, 40, 40, 80, 60};
    }
    else if (TEST_TYPE==3) {
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
    }
    else if (TEST_TYPE==4 | TEST_TYPE==12) {
      // Types 4 and 12 share one 15-entry layout. Type 12 adds a test-code editor on column 11.
      minArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25,40,40,40,
                 60};
      maxArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25,40,40,40,
                 60};
      prefArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25,40,40,40,
                 60};
    }
    else if (TEST_TYPE==5) {
      // Type 5 has 14 columns. Column 13 is the final 60-wide one.
      minArray =
      new int[] {30,30,30, 180, 60,75,80,70,25,40,25,40,40,
                 60};
      maxArray =
      new int[] {30,30,30, 180, 60,75,80,70,25,40,25,40,40,
                 60};
      prefArray =
      new int[] {30,30,30, 180, 60,75,80,70,25,40,25,40,40,
                 60};
    }
    else if (TEST_TYPE==6) {
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 40,
                 40, 40, 40, 40, 40, 40, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 40,
                 40, 40, 40, 40, 40, 40, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 90, 30, 30,
                 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30, 30, 40, 90, 30, 30, 30, 30,
                 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 40,
                 40, 40, 40, 40, 40, 40, 60};
    }
    else if(TEST_TYPE==7){
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
    }
    else if(TEST_TYPE==8){
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 40, 40, 40, 40, 40, 40, 40, 40, 40, 40,
                 40, 40, 40, 40, 60};
    }
    else if (TEST_TYPE==11) {
      // Type 11 has 28 columns. Column 11 is 90 wide and holds the course combo box set below.
      minArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25, 90,
                 40,80,40,40,60, 80,80,35,35,35, 35,35,35,35,35,
                 60};
      maxArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25, 90,
                 40,80,40,40,60, 80,80,35,35,35, 35,35,35,35,35,
                 60};
      prefArray =
      new int[] {30,30,30, 180, 60, 75,80,70,25, 40,25, 90,
                 40,80,40,40,60, 80,80,35,35,35, 35,35,35,35,35,
                 60};
    }
    else if (TEST_TYPE==13) {
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
                 35, 35, 35, 35, 35, 35, 35, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
                 35, 35, 35, 35, 35, 35, 35, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
                 35, 35, 35, 35, 35, 35, 35, 60};
    }
    else if (TEST_TYPE==14) {
      // Type 14 has 28 columns. Column 11 is the 80-wide Language column, and 12, 14, 17, 20, 23
      // and 26 are the 80-wide Level columns with editors below.
      minArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80,
                 40, 40, 80, 40, 40, 80, 60};
      maxArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80,
                 40, 40, 80, 40, 40, 80, 60};
      prefArray =
      new int[] {30, 30, 30, 180, 60, 75, 80, 70, 25, 40, 25, 80, 80, 40, 80, 40, 40, 80, 40, 40, 80,
                 40, 40, 80, 40, 40, 80, 60};
    }

    // Create Default Renderer with Column Background Colors
    ///////////////////////////////////////////////////////
    DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[headers.size()];
    // One renderer is built per header. Indexes beyond the last band in a branch keep the default
    // background, because each chain ends at a fixed bound such as x<81.
    for (int x=0; x<headers.size(); x++) {
      defaultRenderer[x] = new DefaultTableCellRenderer();
      if (highScore.isSelected() ) {
        // High-score colour bands follow the 21-column layout: 0-4 yellow, 5-9 gray, then two
        // columns each for reading, ELA, math, science and social studies.
        if (x<5)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<10)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<12)
          defaultRenderer[x].setBackground(READING);
        else if (x<14)
          defaultRenderer[x].setBackground(ELA);
        else if (x<16)
          defaultRenderer[x].setBackground(MATH);
        else if (x<18)
          defaultRenderer[x].setBackground(SCI);
        else if (x<20)
          defaultRenderer[x].setBackground(SOC);
        else if (x<81)
          defaultRenderer[x].setBackground(GRAY);
      }
      else if (TEST_TYPE==3 | TEST_TYPE==4) {
        // The `|` here is a non-short-circuit OR. That is harmless because both sides are plain
        // comparisons. Type 4 shares these bands with type 3 even though its width layout has only
        // 15 columns.
        if (x<1) {
          // In every non-high-score layout, column 0 is centred and red. Columns 1-6 are yellow
          // and 7-10 are gray, matching the shared 11-column prefix of the width arrays.
          defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
          defaultRenderer[x].setBackground(RED);
        }
        else if (x<7)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<11)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<14)
          defaultRenderer[x].setBackground(ELA);
        else if (x<18)
          defaultRenderer[x].setBackground(MATH);
        else if (x<21)
          defaultRenderer[x].setBackground(READING);
        else if (x<22)
          defaultRenderer[x].setBackground(SCI);
        else if (x<23)
          defaultRenderer[x].setBackground(SOC);
        else if (x<25)
          defaultRenderer[x].setBackground(ELA);
        else if (x<81)
          defaultRenderer[x].setBackground(GRAY);
      }
      else if (TEST_TYPE==13) {
        if (x<1) {
          defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
          defaultRenderer[x].setBackground(RED);
        }
        else if (x<7)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<11)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<15)
          defaultRenderer[x].setBackground(READING);
        else if (x<19)
          defaultRenderer[x].setBackground(ELA);
        else if (x<23)
          defaultRenderer[x].setBackground(MATH);
        else if (x<27)
          defaultRenderer[x].setBackground(SCI);
        else if (x<81)
          defaultRenderer[x].setBackground(GRAY);
      }
      else if (TEST_TYPE==11 | TEST_TYPE==14) {
        // Types 11 and 14 colour only the shared prefix. Columns from 11 onward keep the default
        // background.
        if (x<1) {
          defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
          defaultRenderer[x].setBackground(RED);
        }
        else if (x<7)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<11)
          defaultRenderer[x].setBackground(GRAY);
      }
      // All other test types
      else {
        // These bands cover types 0, 1, 5, 6, 7, 8 and 12. They only reach index 80, so higher
        // columns in the type 0 layout are uncoloured.
        if (x<1) {
          defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
          defaultRenderer[x].setBackground(RED);
        }
        else if (x<7)
          defaultRenderer[x].setBackground(YELLOW);
        else if (x<11)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<13)
          defaultRenderer[x].setBackground(READING);
        else if (x==13)
          defaultRenderer[x].setBackground(ELA);
        else if (x==14)
          defaultRenderer[x].setBackground(MATH);
        else if (x==15)
          defaultRenderer[x].setBackground(SCI);
        else if (x==16)
          defaultRenderer[x].setBackground(SOC);
        else if (x<25)
          defaultRenderer[x].setBackground(ELA);
        else if (x<33)
          defaultRenderer[x].setBackground(MATH);
        else if (x<40)
          defaultRenderer[x].setBackground(SCI);
        else if (x<46)
          defaultRenderer[x].setBackground(SOC);
        else if (x<49)
          defaultRenderer[x].setBackground(ELA);
        else if (x<53)
          defaultRenderer[x].setBackground(SCI);
        else if (x<57)
          defaultRenderer[x].setBackground(SOC);
        else if (x<61)
          defaultRenderer[x].setBackground(ELA);
        else if (x<65)
          defaultRenderer[x].setBackground(MATH);
        else if (x<69)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<70)
          defaultRenderer[x].setBackground(ELA);
        else if (x<71)
          defaultRenderer[x].setBackground(GRAY);
        else if (x<72)
          defaultRenderer[x].setBackground(MATH);
        else if (x<73)
          defaultRenderer[x].setBackground(SCI);
        else if (x<74)
          defaultRenderer[x].setBackground(SOC);
        else if (x<76)
          defaultRenderer[x].setBackground(ELA);
        else if (x<79)
          defaultRenderer[x].setBackground(MATH);
        else if (x<81)
          defaultRenderer[x].setBackground(GRAY);
      }

    } // ---- End of FOR Default Renderer ----

    // Set Column Widths
    /////////////////////////////////////////////////
    int columnCount = tableModel.getColumnCount();
    // Widths, renderers and editors are looked up by the model's column number from getNumber(j),
    // not by view position j. Every width array and the renderer array must therefore be long
    // enough for the highest number the model can return, or an ArrayIndexOutOfBoundsException
    // follows.
    for (int j=0; j<columnCount; j++) {
      // The combo-box checks below compare col, so an editor follows its logical column even when
      // getNumber maps it to a different view position.
      int col = tableModel.getNumber(j);
      column = listTable.getColumnModel().getColumn(j);

      // This runs once per column inside the loop, before that column's min and max are set. Its
      // effect on the final widths depends on the order of these calls.
      listTable.sizeColumnsToFit(0);

      column.setMinWidth(minArray[col]);
      column.setMaxWidth(maxArray[col]);
      column.setPreferredWidth(prefArray[col]);
      // defaultRenderer has headers.size() entries, so a col at or beyond the headers count fails
      // here even when the width arrays are long enough.
      column.setCellRenderer(defaultRenderer[col]);

      // Set Extra Combo Box editors for each column
      //////////////////////////////////////////////
      if (col==8)
        column.setCellEditor(new MyComboBoxEditor(getMonths()));
      // The year list is built from schoolYearS, which may still be null. What getYears does with
      // null is not shown here.
      if (col==9)
        column.setCellEditor(new MyComboBoxEditor(getYears(schoolYearS, 5, 10)));
      if (col==10)
        column.setCellEditor(new MyComboBoxEditor(getGrades()));
      //Test Code
      if (TEST_TYPE==12 & col==11)
        column.setCellEditor(new MyComboBoxEditor(getTestCodes()));
      // EOC Course drop-down box
      else if (TEST_TYPE==11 & col==11)
        column.setCellEditor(new MyComboBoxEditor(getEocCourses()));
      else if (TEST_TYPE==14) {
        if (col==11) // Language
          column.setCellEditor(new MyComboBoxEditor(getLanguage()));
        else if (col==12 | col==14 | col==17 | col==20 | col==23 | col==26) // Level
          column.setCellEditor(new MyComboBoxEditor(getEldaLevels()));
      }
      else if (TEST_TYPE==0) {
        if (col==134) // Language
          column.setCellEditor(new MyComboBoxEditor(getLanguage()));
        else if (col==135 | col==137 | col==140 | col==143 | col==146 | col==149) // Level
          column.setCellEditor(new MyComboBoxEditor(getEldaLevels()));
      }

      // The same header renderer is shared by every column. Tooltips are refreshed once, after all
      // columns are configured.
      column.setHeaderRenderer(tableCellRenderer);
    }
    updateHeaderTooltips();
  } // End of setColumnWidth()
}
