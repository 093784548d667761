/*
 * Opens a two-tab report window for OCR Tables 14 and 15 and fills the Table 14 tab. The
 * constructor runs init, which shows the frame and runs the setup dialog to collect district,
 * year, as-of date and database into fields. It then builds a FederalIndividualSchoolReportLogic
 * from those fields. createData14 walks each school key from that logic, and appendData14 turns
 * the school's pupil lists into per-course, per-sex counts that become rows of a span table. The
 * logic object is shared by these steps and released in dispose.
 */
package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.FederalIndividualSchoolReportLogic;
import pams.misc.MultiSpanCellTable;
import pams.sched.scUtility;
import pams.sped.seMisc;

/**
* Description: OCR Table 14 & 15
*/

public class OCRTableFourteenAndFifteen  extends JFrame
{
  private JTabbedPane tabPane;
  private MultiSpanCellTable tableFourteen;
  private MultiSpanCellTable tableFifteen;
  private TableModel modelFourteen;
  private TableModel modelFifteen;
  public static final String VERSION = "03.09.05.1 AC";
  private String district;
  private String school;
  private String year;
  private String asOf;
  private String db;
  private Date asOfDate;
  private Master master;
  private boolean hasKP;
  private static Vector HEAD_14 = new Vector();
  private static Vector HEAD_15 = new Vector();
  private FederalIndividualSchoolReportLogic logic;
  private boolean continu;

  public static final String MATH_CODE = "160300";
  public static final String SCI_CODE = "";

  /**
   * HEAD_14 gets 11 names, one per cell that appendData14 puts in each count row. HEAD_15 gets 10
   * names and feeds createModel15. Both vectors are static, so every window shares them.
   */
  static
  {
    String temp[] =
    {
      "AP Class",
      "Offered",
      "Sex",
      "Native American",
      "Asian",
      "Hispanic",
      "Black",
      "White",
      "Total",
      "IDEA",
      "LEP"
    };

    for (int i = 0; i < temp.length; i++)
      HEAD_14.add(temp[i]);

    temp = new String[]
    { "Type",
      "Sex",
      "Native American",
      "Asian",
      "Hispanic",
      "Black",
      "White",
      "Total",
      "IDEA",
      "LEP"
    };

    for (int i = 0; i < temp.length; i++)
      HEAD_15.add(temp[i]);

  }

/**
 * Constructor
 */
  public OCRTableFourteenAndFifteen(Master master)
  {
    this.master = master;
    try
    {
      init();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Closing the window goes through the overridden dispose, so the logic object is released
    // along with the frame.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        dispose();
      }
    });
  }
  
  /**
   * Releases the frame first, then clears continu and calls disposeNonStatic on the logic object.
   */
  public void dispose()
  {
    super.dispose();
    continu = false;
    // logic is null when the frame closes before setup built it.
    if (logic != null)
      logic.disposeNonStatic();
  }

  private void init() throws Exception
  {
    Container c = getContentPane();
    c.setLayout(new BorderLayout());
    setTitle("Table 14 & 15    v" + VERSION );
    setSize(800, 570);
    tabPane = new JTabbedPane();
    JPanel p14 = new JPanel(new BorderLayout());
    tabPane.add(p14, "Table 14");
    JPanel p15 = new JPanel();
    tabPane.add(p15, "Table 15");
    c.add(tabPane, BorderLayout.CENTER);
    // The frame is made visible before setup runs, so the setup dialog and the wait dialogs open
    // over a shown owner; the table fills in afterwards.
    show();
    // showSetup must finish before the logic is built, because district, year, asOfDate and db are
    // read from the fields it sets.
    showSetup();
    JDialog d = showWaitDialog();

    // This reads the master field, which the constructor assigns. Setup also receives that
    // same field.
    logic = new FederalIndividualSchoolReportLogic(
        master.getConnection(), district, school, year, asOfDate, db, this);

    Vector data = createData14();
    Vector tipsPV = new Vector();
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
    tipsPV.add("");
        int[] widths = {100, 20, 50, 50, 50, 50, 50,
                        50, 50, 50, 50, 50, 50, 50,
                        50};

    // Row colors alternate light green and white.
    Color[] colors = {    scUtility.lightGreen2,
                          Color.white,
                          scUtility.lightGreen2,
                          Color.white,
                          scUtility.lightGreen2,
                          Color.white,
                          scUtility.lightGreen2,
                          Color.white,
                          scUtility.lightGreen2,
                          Color.white,
                          scUtility.lightGreen2,
                          Color.white,
                          scUtility.lightGreen2,
                          Color.white,
                          scUtility.lightGreen2,
                          Color.white,
                          scUtility.lightGreen2,
                          Color.white,
                          scUtility.lightGreen2,
                          Color.white
                         };

    seMisc spedMisc = new seMisc();

    tableFourteen = spedMisc.makeSpanTable(data, HEAD_14, tipsPV, widths, colors, 1);

    JScrollPane scroll = new JScrollPane(tableFourteen);
    p14.add(scroll);

    // The wait dialog opened above stays up through logic construction and data building and is
    // closed only here. An exception from either step skips this line and ends in the
    // constructor's catch.
    d.dispose();
  }

  /**
   * A wait dialog is shown only while OCRSetup is constructed. Setup is then shown with its school
   * field hidden, and its choices are copied into fields after show returns.
   */
  private void showSetup()
  {
    JDialog d = showWaitDialog();
    OCRSetup s = new OCRSetup(this, "txt/ocr14-15.txt", hasKP, master);
    d.dispose();
    s.setSchoolVisible(false);
    s.show();
    district = s.getDistrict();
    year = s.getYear();
    try
    {
      asOfDate = s.getAsOfDateObject();
    }
    catch (ParseException e)
    {
      e.printStackTrace();
      asOfDate = new Date();
    }
    db = s.getDatabase();

  }


  /**
   * Resets continu, then appends a block of rows for each school key. An empty sponsor map yields
   * an empty data vector and so a table with headings only.
   */
  private Vector createData14() throws Exception
  {
    Vector data = new Vector();
    continu = true;
    TreeMap map = new TreeMap(logic.getSponMap());
    Iterator i = map.keySet().iterator();
    while (i.hasNext())
    {
      String school = (String) i.next();
      appendData14(data, school);
    }

    return data;
  }

  /**
   * Adds a one-cell "School: ..." heading row, then four count rows: Mathematics M, Mathematics F,
   * Science M, Science F. Counts come from three passes over pupil lists keyed by school,
   * ethnicity, sex and two flags. A pupil counts for a course only if hasCourse finds that
   * course's code for the pupil's stsidno.
   */
  private void appendData14(Vector data, String school) throws Exception
  {
    Vector schoolRow = new Vector();
    schoolRow.add("School: " + school);
    data.add(schoolRow);
    // Only ethnicity indexes 1 to 5 are filled, matching the five ethnicity columns; slot 0 is
    // never written or read.
    int ethnicCounts[][][] = new int[6][2][2]; // index: ethnicity indx, sex, table type(math/sci)
    int ideaCount[][] = new int[2][2];
    int lepCount[][] = new int[2][2];
    String courses[] = new String[]{"A. Mathematics", "B. Science"};
    String codes[] = new String[]{MATH_CODE, SCI_CODE};
    // Totals add only the pupils counted under ethnicities 1 to 5, so each total equals the sum of
    // its row's five ethnicity cells. For example, 3 Asian and 2 White male math pupils give a
    // male math total of 5.
    int ethnicTotal[][] = new int[2][2]; // sex, table type
    String sex[] = new String[]{"M", "F"};
    for (int m = 0; m < 2; m++)
    {
      for (int i = 1; i <= 5; i++)
      {
        for (int j = 0; j < 2; j++)
        {
          String gender = j == 0 ? "M" : "F";
          // Key fields are school, ethnicity number, sex and three "all" filters, e.g.
          // "S1.3.M.all.all.all".
          String key = school + "." + i + "." + gender + ".all.all.all";
          List l = logic.getPupilStatsList(key);
          int size = l.size();
          for (int k = 0; k < size; k++)
          {
            FederalIndividualSchoolReportLogic.Record rec =
              (FederalIndividualSchoolReportLogic.Record)l.get(k);
            if (logic.hasCourse(codes[m], school, rec.get("stsidno")))
            {
              ethnicCounts[i][j][m]++;
              ethnicTotal[j][m]++;
            }
          }
        }
      }
    }
    for (int m = 0; m < 2; m++)
    {
      for (int j = 0; j < 2; j++)
      {
        String gender = j == 0 ? "M" : "F";
        // With ethnicity "all" and the fifth field "true", this list holds the IDEA pupils of one
        // sex. They are counted regardless of ethnicity and not added to the totals.
        String key = school + ".all." + gender + ".all.true.all";
        List l = logic.getPupilStatsList(key);
        int size = l.size();
        for (int k = 0; k < size; k++)
        {
          FederalIndividualSchoolReportLogic.Record rec =
            (FederalIndividualSchoolReportLogic.Record)l.get(k);
          if (logic.hasCourse(codes[m], school, rec.get("stsidno")))
          {
            ideaCount[j][m]++;
          }
        }
      }
    }
    for (int m = 0; m < 2; m++)
    {
      for (int j = 0; j < 2; j++)
      {
        String gender = j == 0 ? "M" : "F";
        // Setting the sixth field to "true" selects the LEP pupils of one sex, which are counted
        // the same way.
        String key = school + ".all." + gender + ".all.all.true";
        List l = logic.getPupilStatsList(key);
        int size = l.size();
        for (int k = 0; k < size; k++)
        {
          FederalIndividualSchoolReportLogic.Record rec =
            (FederalIndividualSchoolReportLogic.Record)l.get(k);
          if (logic.hasCourse(codes[m], school, rec.get("stsidno")))
          {
            lepCount[j][m]++;
          }
        }
      }
    }

    // Emits rows course first, then sex. Each row has 11 cells to line up with HEAD_14: course
    // label, an empty Offered cell, sex, five ethnicity counts, total, IDEA and LEP.
    for (int k = 0; k < 2; k++)
    {
      for (int j = 0; j < 2; j++)
      {
        Vector row = new Vector();
        row.add(courses[k]);
        row.add("");
        row.add(sex[j]);
        for (int i = 1; i <= 5; i++)
        {
          row.add("" + ethnicCounts[i][j][k]);
        }
        row.add("" + ethnicTotal[j][k]);
        row.add("" + ideaCount[j][k]);
        row.add("" + lepCount[j][k]);
        data.add(row);
      }
    }

  }

  /**
   * Builds a DefaultTableModel with the Table 15 headings and no rows, and resets continu.
   */
  private TableModel createModel15()
  {
    continu = true;
    Vector data = new Vector();


    TableModel m = new DefaultTableModel(data, HEAD_15);
    return m;
  }

  /**
   * The dialog is non-modal, so this returns at once with the dialog still showing; the caller
   * must dispose it when its work is done.
   */
  private JDialog showWaitDialog()
  {
      JDialog d = new JDialog(this, "Information", false);
      d.getContentPane().setLayout(new FlowLayout());
      d.getContentPane().add(new JLabel("Please Wait..."));
      d.setSize(200, 80);
      d.setLocation(300, 260);
      d.setVisible(true);  
      return d; 
  }  
  
}
