/*
 * Builds and shows a window that tabulates staff counts for one district and school year, one row
 * per distinct obj+func code drawn from pesitpos. The code list is loaded first into listV. That
 * list then drives three things: the rows getData fills, the frozen row-header list beside the
 * table, and the click handlers. Each row's first 18 columns hold counts from SQL run against
 * personalinfo and pesitpos; the remaining 26 columns stay blank. Clicking a non-blank count runs
 * the matching SQL again to list record numbers and opens StaffMaster with them. Clicking a row
 * label shows the matching entry from the "pe_objfunc" manual list.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.misc.PAMSFrame;
import pams.misc.manualReader;

public class EvalTable2 extends JFrame{
  /**
   * Every query compares district with the first three characters of a site column. Every query
   * also binds year, as text, to schoolyr.
   */
  private String district;
  private String year;
  /**
   * Assigned once in the constructor by makeEvalTable; the click handler and the Print item read
   * it afterwards.
   */
  private JTable myTable = null;
  private JScrollPane tbScroll = null;
  /**
   * Holds the obj+func codes; element i labels table row i. getData, the row-header model,
   * displayDetail and PrintEval all index it by row, so it must not be reordered after the table
   * is built.
   */
  private Vector listV = null;
  /**
   * Assigned as a side effect of makeEvalTable rather than in the constructor, so it is null until
   * that method has run.
   */
  private JList rowHeader;
  JMenuBar mb;
  JMenuItem printItem;
  JMenuItem exportItem;
  /**
   * These are static, so each new window overwrites the size recorded by any earlier one.
   */
  private static int screenHeight;
  private static int screenWidth;
  /**
   * This colour is used for the content pane, the group header and the row header, and a darker
   * shade of it for the menu bar.
   */
  private Color SectionC = new Color(133,177,152);
  private Color RecordC = new Color(221,160,173);
  private Color DataC = new Color(232,240,235);
  private Color DataFieldC = new Color (255,255,240);
  private Color LabelC = new Color(208, 225, 215);
  private Color FuncC = new Color(153,145,135);
  private Color GoldC = new Color(250,251,206);
  private Color WhiteC = Color.white;
  /**
   * The green colours and LabelC, FuncC, RecordC, DataC and DataFieldC are not read by this
   * class's code; only SectionC, GoldC, WhiteC and purple are.
   */
  private Color lightGreenColor = new Color(204, 255, 204);
  private Color greenColor = new Color(102, 153, 153);
  /**
   * Background of both the table and its scroll pane.
   */
  private Color purple = new Color(149, 181, 234);


  /**
   * All database work happens here, on the calling thread, before the window appears: one query
   * for the codes plus 18 count queries per code. With 20 codes that is 1 + 360 queries before
   * setVisible is reached.
   */
  public EvalTable2(String district, String year) {
    this.district = district;
    this.year = year;

    //current screen size
    screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().
                 getHeight();
    screenWidth =  (int)Toolkit.getDefaultToolkit().getScreenSize().
                 getWidth();

    // The window spans the full screen width and is 30 pixels shorter than the screen height.
    setSize(screenWidth, screenHeight-30);

    Container container = getContentPane();
    container.setBackground(SectionC);
    container.setLayout(new BorderLayout(5,7));

    // This call must come before setRowHeaderView below, because it is what assigns rowHeader and
    // listV.
    myTable = makeEvalTable(district, year);
    myTable.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        // The click has already updated the selection, so the selected cell is the one that was
        // clicked.
        int row = myTable.getSelectedRow();
        int col = myTable.getSelectedColumn();

        // Zero counts become empty strings in getValue, and columns 18 onward are always blank. So
        // only cells with a non-zero count open a detail list.
        if (!myTable.getValueAt(row,col).toString().trim().equals(""))
          displayDetail(row, col);
      }

    });

    // The table uses AUTO_RESIZE_OFF, and its preferred widths add up to 4740 pixels. That is
    // wider than most screens, so a horizontal scrollbar is needed.
    tbScroll = new JScrollPane(myTable,
                               ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                               ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    tbScroll.setBackground(purple);
    // Putting the code list in the row-header viewport keeps the codes in view while the counts
    // scroll sideways.
    tbScroll.setRowHeaderView(rowHeader);
    container.add(tbScroll, BorderLayout.CENTER);

    container.setBackground(SectionC);
    String dateOut = getLDate();
    // The title joins the current date from getLDate with the fixed string from version().
    setTitle("EvalTable2: by every unique object function code "+ dateOut +
             "  Version:" + version() + "   MS");

    // setVisible is called last, so the window is shown only once the table, the row header and
    // the menus are all attached.
    setJMenuBar(makeMenuBar());
    setVisible(true);
  }

  /**
   * Builds two menus, Print and Export, each holding one item of the same name, in matching
   * colours and a bold 14-point font.
   */
  private JMenuBar makeMenuBar() {
       mb = new JMenuBar();
       mb.setBackground(SectionC.darker());
       mb.setForeground(Color.white);

       JMenu printM = new JMenu("Print");
       printM.setBackground(SectionC.darker());
       printM.setForeground(WhiteC);
       printM.setFont(new Font("Arial", Font.BOLD, 14));

       JMenu exportM = new JMenu("Export");
       exportM.setBackground(SectionC.darker());
       exportM.setForeground(WhiteC);
       exportM.setFont(new Font("Arial", Font.BOLD, 14));

       printItem = new JMenuItem("Print");
       printItem.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
           System.out.println("need to write a print routine");
           // PrintEval receives the same table and code list that are on screen, together with the
           // district and year, so a printout covers exactly the displayed rows.
           new PrintEval(myTable, listV, district, year);
         }

       }
        );
       exportItem = new JMenuItem("Export");

       printM.add(printItem);
       exportM.add(exportItem);

       mb.add(printM);
       mb.add(exportM);

       return mb;
  }

  private String version() {
    // A fixed string that is shown only in the window title.
    String ver = " 04.16.2004";
    return ver;
  }

  /**
   * Formats the current time with the pattern yyyy-MM-dd: a four-digit year, then two-digit month
   * and day, joined by hyphens.
   */
  private String getLDate() {
   SimpleDateFormat dateform = new SimpleDateFormat();
   String dateformat = "yyyy-MM-dd";
   String currdate = null;
   GregorianCalendar realDate = new GregorianCalendar();
   dateform.applyPattern(dateformat);
   currdate = dateform.format(realDate.getTime());

   return currdate;
  }

  /**
   * Builds the 44-column grouped table. The order of its steps matters: codes, then data, then
   * model, then the renderers, column groups and header, and finally the row header. Each step
   * depends on the one before it.
   */
  private JTable makeEvalTable(String district, String year) {
    // Column positions are fixed by this array. Indices 0–17 must match the order of the 18
    // queries in getA_C and the column branches in displayDetail. The "0-3"/"4+" pairs from index
    // 18 onward are the 13 two-column groups D through P.
    String[] headerS = {"No Degree", "Bachelor's", "Master's", "Master's + 30", "ED.S./Specialist",
                        "Ph.D./Ed.D", "0-3", "4+", "TAT", "PL", "OFAT", "TEP", "OP",
                        "PROF LEVEL", "STAND TCHNG", "VOC CERT", "ANCL CERT", "OTHER",
                        "0-3", "4+", "0-3", "4+", "0-3", "4+", "0-3", "4+",
                        "0-3", "4+", "0-3", "4+", "0-3", "4+", "0-3", "4+",
                        "0-3", "4+", "0-3", "4+", "0-3", "4+", "0-3", "4+",
                        "0-3", "4+"};
    Vector headerV = new Vector(1,1);
    // col is 44, and it serves as the column count for the model, the renderer loop and the blank
    // padding in getData.
    int col = headerS.length;

    int j;
    for (j =0; j < col; j++)
         headerV.addElement(headerS[j]);

    // Fills the shared listV that the data rows, the row header and the click handlers all index
    // by row.
    listV = getObj(district, year); //CALLED HERE ONLY
    System.out.println("!!!listV: " + listV);
    int row = listV.size();
    System.out.println("size of listV: " + row);

    // Each row vector has 18 count strings followed by 26 blanks, so its length equals col.
    Vector dataV = getData(district, year, row, col, listV);

    DefaultTableModel dm = new DefaultTableModel(row, col);
    // setDataVector replaces the empty row-by-col grid created just above. The column names come
    // from headerV.
    dm.setDataVector(dataV, headerV);
    // The overridden factory makes the table's header a GroupableTableHeader, which is what lets
    // the cast at gHeader succeed.
    JTable tb = new JTable(dm) {
          protected JTableHeader createDefaultTableHeader() {
            return new GroupableTableHeader(columnModel);
          }
     };

    tb.setBackground(purple);
    // With auto-resize off, the preferred widths set below are kept as they are and are not
    // squeezed to fit the viewport.
    tb.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    // Each column gets its own renderer because background colour and tooltip differ per column.
    DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[col];
    // Index j of this array is the tooltip for header column j, so its 44 entries must stay in the
    // same order as headerS.
    String[] tooltip = {"No Degree", "Bachelor's", "Master's", "Master's + 30", "ED.S./Specialist",
                        "Ph.D./Ed.D", "Yrs Experience in LEA in Position:0-3",
                        "Yrs Experience in LEA in Position: 4+", "Temporary Authority to Teach",
                        "Practitioner Teacher License", "Out-of_Field Authorization to Teach",
                        "Temporary Employment Permit", "Out-of_State Provisional",
                        "Professional Level Certificate, Levels 1, 2, 3", "Standard Teaching Certificates, Types C, B, A",
                        "Vocational Technical Certificate", "Ancillary Certificate", "OTHER: Foreign Associates, Foreign Lanugage Specialists (FLS), ROTC instructors, and other personnel for whom certification is not required",
                        "Number of Evaluatees Last Year: 0-3", "Number of Evaluatees Last Year: 4+",
                        "Number of Formal Evaluations Current Year: 0-3", "Number of Formal Evaluations Current Year: 4+",
                        "Number of Evaluatees Current Year: 0-3", "Number of Evaluatees Current Year: 4+",
                        "Number Evaluated as Satisfactory Current Year: 0-3", "Number Evaluated as Satisfactory Current Year: 4+",
                        "Number Needing Improvement Current Year: 0-3", "Number Needing Improvement Current Year: 4+",
                        "Number Evaluated as Unsatisfactory Current Year: 0-3", "Number Evaluated as Unsatisfactory Current Year: 4+",
                        "Number of Formal Grievances Filled Because of Evaluation Results Current Year: 0-3",
                        "Number of Formal Grievances Filled Because of Evaluation Results Current Year: 4+",
                        "Number of Full Borad Hearings Because of Evaluation Results Current Year: 0-3",
                        "Number of Full Borad Hearings Because of Evaluation Results Current Year: 4+",
                        "Number of Court Cases Because of Evaluation Results Current Year: 0-3",
                        "Number of Court Cases Because of Evaluation Results Current Year: 4+",
                        "Number Reinstated By Court Current Year: 0-3", "Number Reinstated By Court Current Year: 4+",
                        "Number Resigned Because of Evaluation Current Year: 0-3", "Number Resigned Because of Evaluation Current Year: 4+",
                        "Number Terminated Current Year: 0-3", "Number Terminated Current Year: 4+",
                        "Number Improved Current Year: 0-3", "Number Improved Current Year: 4+"};
    TableColumn tbc = null;
    // There are 44 widths in header order, summing to 4740 pixels: 1500 for the first 18 columns,
    // 1080 for the next 8 and 2160 for the last 18.
    int[] widthS = {80, 80, 80, 100, 120, 100, 140, 140,
                    50, 50, 50, 50, 50, 100, 100, 80, 80, 50,
                    120, 120, 140, 140, 140, 140, 140, 140,
                    120, 120, 120, 120, 120, 120, 120, 120,
                    120, 120, 120, 120, 120, 120, 120, 120,
                    120, 120};

    // The backgrounds alternate gold and white by group. Columns 0–5 are gold, 6–7 white, 8–11
    // gold, 12–14 white and 15–17 gold. After that each two-column pair alternates, so 18–19 are
    // white, 20–21 gold, and so on to 42–43, which are white.
    for (j = 0; j < col; j++) {
         tbc = tb.getColumnModel().getColumn(j);
         render[j] = new DefaultTableCellRenderer();
         //set bg color
         if (j < 6) render[j].setBackground(GoldC);
         else if (j < 8) render[j].setBackground(WhiteC);
         else if (j < 12) render[j].setBackground(GoldC);
         else if (j < 15) render[j].setBackground(WhiteC);
         else if (j < 18) render[j].setBackground(GoldC);
         else if (j < 20) render[j].setBackground(WhiteC);
         else if (j < 22) render[j].setBackground(GoldC);
         else if (j < 24) render[j].setBackground(WhiteC);
         else if (j < 26) render[j].setBackground(GoldC);
         else if (j < 28) render[j].setBackground(WhiteC);
         else if (j < 30) render[j].setBackground(GoldC);
         else if (j < 32) render[j].setBackground(WhiteC);
         else if (j < 34) render[j].setBackground(GoldC);
         else if (j < 36) render[j].setBackground(WhiteC);
         else if (j < 38) render[j].setBackground(GoldC);
         else if (j < 40) render[j].setBackground(WhiteC);
         else if (j < 42) render[j].setBackground(GoldC);
         else if (j < 44) render[j].setBackground(WhiteC);
         //set tooltip
         render[j].setToolTipText(tooltip[j]);
         // The renderer must be attached to the column for its colour and tooltip to take effect.
         tbc.setCellRenderer(render[j]);
         //set width
         tbc.setPreferredWidth(widthS[j]);
    }

    TableColumnModel cm = tb.getColumnModel();

    // colIndex advances through columns 0 to 43 in order. Each group takes the next block, so
    // group sizes must add up to 44: 6 for A, 2 for B, 10 for C and 2 each for D through P.
    ColumnGroup g_A = new ColumnGroup(null, "(A) Education Training(Degrees)");
    int colIndex = 0;
    int i;
    for (i = 0; i < 6; i++)
       g_A.add(cm.getColumn(colIndex++));
    ColumnGroup g_B = new ColumnGroup(null, "(B) Years Experience in LEA in Position");
    for (i = 0; i < 2; i++)
       g_B.add(cm.getColumn(colIndex++));
    // Group C nests two subgroups, Non-Standard for columns 8–11 and Standard for 12–14. It then
    // holds columns 15–17 directly.
    ColumnGroup g_C = new ColumnGroup(null, "(C) Number Employed by Certification Category");
    ColumnGroup g_C1 = new ColumnGroup(null, "Non-Standard");
       for (i = 0; i < 4; i++)
         g_C1.add(cm.getColumn(colIndex++));
    ColumnGroup g_C2 = new ColumnGroup(null, "Standard");
       for (i = 0; i < 3; i++)
         g_C2.add(cm.getColumn(colIndex++));
    g_C.add(g_C1);
    g_C.add(g_C2);
    for (i = 0; i < 3; i++)
      g_C.add(cm.getColumn(colIndex++));
    ColumnGroup g_D = new ColumnGroup(null, "(D) Number of Evaluatees Last Year");
    for (i = 0; i < 2; i++)
      g_D.add(cm.getColumn(colIndex++));
    ColumnGroup g_E = new ColumnGroup(null, "(E) Number of Evaluations Current Year");
    for (i = 0; i < 2; i++)
      g_E.add(cm.getColumn(colIndex++));
    ColumnGroup g_F = new ColumnGroup(null, "(F) Number of Evaluatees Current Year");
    for (i = 0; i < 2; i++)
      g_F.add(cm.getColumn(colIndex++));
    ColumnGroup g_G = new ColumnGroup(null, "(G) Number Evaluated as Satisfactory Current Year");
    for (i = 0; i < 2; i++)
      g_G.add(cm.getColumn(colIndex++));
    ColumnGroup g_H = new ColumnGroup(null, "(H) Number Needing Improvement Current Year");
    for (i = 0; i < 2; i++)
      g_H.add(cm.getColumn(colIndex++));
    ColumnGroup g_I = new ColumnGroup(null, "(I) Number Evaluated as Unsatisfactory Current Year");
    for (i = 0; i < 2; i++)
      g_I.add(cm.getColumn(colIndex++));
    ColumnGroup g_J = new ColumnGroup(null, "(J) Number of Formal Greivances Filed Bacause of Evaluation Results Current Year");
    for (i = 0; i < 2; i++)
      g_J.add(cm.getColumn(colIndex++));
    ColumnGroup g_K = new ColumnGroup(null, "(K) Number of Full Board Hearings Because of Evaluation Results Current Year");
    for (i = 0; i < 2; i++)
      g_K.add(cm.getColumn(colIndex++));
    ColumnGroup g_L= new ColumnGroup(null, "(L) Number of Court Cases Because of Evaluation Results Current Year");
    for (i = 0; i < 2; i++)
      g_L.add(cm.getColumn(colIndex++));
    ColumnGroup g_M = new ColumnGroup(null, "(M) Number Reinstated Because of Evaluation Current Year");
    for (i = 0; i < 2; i++)
      g_M.add(cm.getColumn(colIndex++));
    ColumnGroup g_N = new ColumnGroup(null, "(N) Number Resigned Because of Evaluation Results Current Year");
    for (i = 0; i < 2; i++)
      g_N.add(cm.getColumn(colIndex++));
    ColumnGroup g_O = new ColumnGroup(null, "(O) Number Terminated Current Year");
    for (i = 0; i < 2; i++)
      g_O.add(cm.getColumn(colIndex++));
    ColumnGroup g_P = new ColumnGroup(null, "(P) Number Improved Current Year");
    for (i = 0; i < 2; i++)
      g_P.add(cm.getColumn(colIndex++));

    // The cast relies on the createDefaultTableHeader override above.
    GroupableTableHeader gHeader = (GroupableTableHeader)tb.getTableHeader();
    gHeader.addColumnGroup(g_A);
    gHeader.addColumnGroup(g_B);
    gHeader.addColumnGroup(g_C);
    gHeader.addColumnGroup(g_D);
    gHeader.addColumnGroup(g_E);
    gHeader.addColumnGroup(g_F);
    gHeader.addColumnGroup(g_G);
    gHeader.addColumnGroup(g_H);
    gHeader.addColumnGroup(g_I);
    gHeader.addColumnGroup(g_J);
    gHeader.addColumnGroup(g_K);
    gHeader.addColumnGroup(g_L);
    gHeader.addColumnGroup(g_M);
    gHeader.addColumnGroup(g_N);
    gHeader.addColumnGroup(g_O);
    gHeader.addColumnGroup(g_P);

    gHeader.setBorder(new BevelBorder(BevelBorder.RAISED));
    gHeader.setBackground(SectionC);
    gHeader.setForeground(Color.white);
    gHeader.setFont(new Font("courier", Font.BOLD, 12));

    // The model reads listV on each call rather than copying it, so the row labels always reflect
    // the current contents of the list.
    ListModel lm = new AbstractListModel() {
      public int getSize () {
        return listV.size();
      }
      public Object getElementAt(int index) {
        return listV.get(index);
      }
    };

  rowHeader = new JList(lm);
  rowHeader.setFixedCellWidth(80);
  // Giving every label the table's row height keeps each code level with its table row.
  rowHeader.setFixedCellHeight(tb.getRowHeight());
  rowHeader.setCellRenderer(new RowHeaderRenderer(tb));
  rowHeader.setBackground(SectionC);
  rowHeader.setForeground(WhiteC);
  rowHeader.setBorder(new BevelBorder(BevelBorder.RAISED));

  // Clicking a code label shows that code's description from the manual.
  rowHeader.addMouseListener(new MouseAdapter() {
    public void mouseClicked(MouseEvent me) {
      System.out.println("Entering rowHeader listener");
      String obj = rowHeader.getSelectedValue().toString();
      showCat(obj);
    }
  });

  return tb;
  }

  private void displayDetail(int row, int col) {
    // The code splits at position 3, so obj is taken to be exactly three characters long. For
    // example, "1121100" gives obj "112" and func "1100".
    String objFunc = listV.get(row).toString().trim();
    String obj = objFunc.substring(0,3);
    String func = objFunc.substring(3);
    String SQL = "";
    String title = "";
    Connection conn = null;

    title = "Staff Master List with object function: " + objFunc;
    // Each branch uses the same WHERE clause as the count query in getA_C for that column, but
    // selects record numbers instead of a count. The list shown therefore matches the number that
    // was clicked.
    if(col == 0) {
      SQL = "select personalinfo.recnum from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and substr(pehighestedu, 1, 2) < '06' and substr(pesitpos.site, 1, 3) = ? ";
      title = title + " and no degreee";

    } else if (col == 1) {
      SQL = "select personalinfo.recnum from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '08-19' and substr(pesitpos.site, 1, 3) = ? ";
      title = title + " and Bachelor's degree";

    } else if (col == 2) {
      SQL = "select personalinfo.recnum from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '09-22' and substr(pesitpos.site, 1, 3) = ? ";
      title = title + " and Master's degree";

    } else if (col == 3) {
      SQL = "select personalinfo.recnum from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '10-22' and substr(pesitpos.site, 1, 3) = ? ";
      title = title + " and Master's + 30 ";

    } else if (col == 4) {
      SQL = "select personalinfo.recnum from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '11-23' and substr(pesitpos.site, 1, 3) = ? ";
      title = title + " and Ed.S./Specialist degree";

   } else if (col == 5) {
      SQL = "select personalinfo.recnum from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '12-25' and substr(pesitpos.site, 1, 3) = ? ";
      title = title + " and Ph.D./Ed.D degree";

   } else if (col == 6) {
      // The inner query counts each person's pesitpos rows for this code and district up to and
      // including the given year. A person with rows in three school years has count 3 and lands
      // in 0-3; one with five rows lands in 4+.
      SQL = "select ref from (";
      SQL = SQL + "select count(*) as count, ref from pesitpos where obj = ? and func = ?";
      SQL = SQL + " and substr(site, 1, 3) = ? and schoolyr <= ? group by ref order by count ) as temp where ";
      SQL = SQL + " count < '4'";
      title = title + " and less than 4 years' experience in this position";

   } else if (col == 7) {
      SQL = "select ref from (";
      SQL = SQL + "select count(*) as count, ref from pesitpos where obj = ? and func = ?";
      SQL = SQL + " and substr(site, 1, 3) = ? and schoolyr <= ? group by ref order by count ) as temp where ";
      SQL = SQL + " count > '3'";
      title = title + " and more than 3 years' in position experience";

   } else if (col == 8) {
      // distinct lists a person only once, even if they hold several matching pesitpos rows for
      // the year.
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'TA' or pecerttype = 'T2') and substr(site, 1, 3) = ? ";
      title = title + " and with TAT certificate";

   } else if (col == 9) {
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where substr(pecerttype, 1, 2) = 'PL' ) and substr(site, 1, 3) = ? ";
      title = title + " and with Practitioner Teacher License";

   } else if (col == 10) {
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'OF' or pecerttype = 'OF2' or pecerttype = 'O2') and substr(site, 1, 3) = ? ";
      title = title + " and with OFAT certificate";

   } else if (col == 11) {
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'TEP') and substr(site, 1, 3) = ? ";
      title = title + " and with temporary employment permit";

   } else if (col == 12) {
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'OP') and substr(site, 1, 3) = ? ";
      title = title + " and with out of state provisional cert";

   } else if (col == 13) {
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where substr(pecerttype, 1, 1) = 'L' ) and substr(site, 1, 3) = ? ";
      title = title + " and with profession level cert";

   } else if (col == 14) {
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'A' or pecerttype = 'B' or pecerttype = 'C') and substr(site, 1, 3) = ? ";
      title = title + " and with standard teaching cert";

   } else if (col == 15) {
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'VP' ) and substr(site, 1, 3) = ? ";
      title = title + " and with vocational technical cert";

   } else if (col == 16) {
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'AN' ) and substr(site, 1, 3) = ? ";
      title = title + " and with ancillary cert";

   } else if (col == 17) {
      // The "other" column takes every certificate type not claimed by columns 8 through 16, using
      // those same tests negated.
      SQL = "select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype != 'AN' and pecerttype != 'VP' ";
      SQL = SQL + " and pecerttype != 'TA' and pecerttype != 'T2' and substr(pecerttype, 1, 2) != 'PL' ";
      SQL = SQL + " and pecerttype != 'OF' and pecerttype != 'OF2' and pecerttype != 'O2' and pecerttype != 'TEP' ";
      SQL = SQL + " and pecerttype != 'OP' and substr(pecerttype, 1,1) != 'L' and pecerttype != 'A' ";
      SQL = SQL + " and pecerttype != 'B' and pecerttype != 'C'  ";
      SQL = SQL + " ) and substr(site, 1, 3) = ? ";
      title = title + " and with unclassified cert";

   } else {
     // Columns 18 and up have no query behind them, so a click there does nothing further.
     return;
   }

   // query parameters, in the order the placeholders appear above
   String[] params;
   // Parameter order follows the placeholders: degree queries bind year, obj, func, district, experience
   // queries bind obj, func, district, year, and certificate queries bind obj, func, year, district.
   if (col < 6)
     params = new String[] {year, obj, func, district};
   else if (col < 8)
     params = new String[] {obj, func, district, year};
   else
     params = new String[] {obj, func, year, district};

   try {
      conn = PAMSFrame.getConnection();
      ResultSet rs = runQuery(conn, SQL, params);

      Vector recV = new Vector(1,1);
      // beforeFirst needs the scrollable result set that runQuery requests.
      rs.beforeFirst();
      while(rs.next()){
         // Only the first column is read, holding record numbers from recnum or ref depending on
         // the branch. Each is trimmed before being passed on.
         recV.add(rs.getString(1).trim());
      }
      // The connection is closed once the IDs are copied into recV, before StaffMaster is built.
      conn.close();
      // The frame's cursor type is changed around the StaffMaster construction and set back to 0
      // afterwards.
      setCursor(3);
      // StaffMaster receives the built title and the list of IDs.
      StaffMaster sm = new StaffMaster(title, recV);
      setCursor(0);

    } catch (Exception ex) {
      // On any failure the SQL text is printed and an error dialog is shown; no list window opens.
      System.out.println("Error in SQL: " + SQL);
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
         "Exception: " + ex.getMessage(),
         "Error", JOptionPane.ERROR_MESSAGE);
    }

  }

  /**
   * Although the parameter is named obj, it receives the full obj+func label from the row header.
   */
  private void showCat(String obj) {
    manualReader boxLoader = new manualReader();
    // The lookup reloads "pe_objfunc" from manualReader on every click.
    Vector v = boxLoader.getVector("pe_objfunc");
    int size = v.size();
    for (int index = 0; index < size; index ++) {
      String temp = v.get(index).toString();
      // The search stops at the first entry that starts with the code. A shorter entry that is a
      // prefix of another would therefore match first if it appears earlier in the list.
      if (temp.startsWith(obj)) {
        JOptionPane.showMessageDialog(this,
           temp,
           "Personnel Category", JOptionPane.INFORMATION_MESSAGE);
        return;
      }
    }
    // This warning is reached only when no manual entry starts with the code.
    JOptionPane.showMessageDialog(this,
           "Undefined ObjFunc Code in the mannual.",
           "Undefined", JOptionPane.WARNING_MESSAGE);
    return;
  }

  /*
   one row per object function code: the 18 columns of parts A - C
   are counted, the remaining columns (D onwards) are left blank
  ***************************************************/
  private Vector getData(String district, String year, int row, int col, Vector listV) {
    // Builds one row per code, in listV order, so that table row i matches listV element i.
    Vector v = new Vector(1,1);
    String obj = "";
    for (int i = 0; i < row; i++) {
      Vector rowV = new Vector(1,1);
      obj = listV.get(i).toString().trim();
      // getA_C returns the 18 counts for columns A through C of this code.
      rowV = getA_C(district, year, obj);
      // The loop pads the row from index 18 up to col with empty strings. With col 44, that adds
      // 26 blanks.
      for (int j = 18; j < col; j++)
         rowV.addElement("");   //blank columns for D, E, F, etc.
      v.addElement(rowV);
    }
    return v;
  }


  /**
   * Runs 18 count queries on one connection, in the same order as the first 18 header columns.
   * Each query appends exactly one value to v.
   */
  private Vector getA_C(String district, String year, String objFunc) { //calculated part 1: column A through C
    Vector v = new Vector(1,1);
    String obj = objFunc.substring(0,3);
    // func is everything after the first three characters, so its length depends on the obj+func
    // label built in getObj.
    String func = objFunc.substring(3);
    String SQL = "";
    Connection conn = null;

    try {
      // A single connection serves all 18 queries and is closed after the last one.
      conn = PAMSFrame.getConnection();
      // number of employees with no degree
      SQL = "select count(*) from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and substr(pehighestedu, 1, 2) < '06' and substr(pesitpos.site, 1, 3) = ? ";
      // Degree columns bind year, obj, func, district; the highest education code is compared as text.
      ResultSet rs = runQuery(conn, SQL, year, obj, func, district);
      // This null / first() / else pattern recurs for every column. It appends the first column of
      // the first row through getValue, or an empty string when there is no row.
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees with Bachelor's degree
      SQL = "select count(*) from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '08-19' and substr(pesitpos.site, 1, 3) = ? ";
      rs = runQuery(conn, SQL, year, obj, func, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees with Master's degree
      SQL = "select count(*) from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '09-22' and substr(pesitpos.site, 1, 3) = ? ";
      rs = runQuery(conn, SQL, year, obj, func, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees with Master's + 30 degree
      SQL = "select count(*) from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '10-22' and substr(pesitpos.site, 1, 3) = ? ";
      rs = runQuery(conn, SQL, year, obj, func, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees with ED.S./Specialitst degree
      SQL = "select count(*) from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '11-23' and substr(pesitpos.site, 1, 3) = ? ";
      rs = runQuery(conn, SQL, year, obj, func, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees with Ph.D./Ed.D degree
      SQL = "select count(*) from personalinfo, pesitpos where schoolyr = ? ";
      SQL = SQL + " and obj = ? and func = ? and ref = personalinfo.recnum ";
      SQL = SQL + " and pehighestedu = '12-25' and substr(pesitpos.site, 1, 3) = ? ";
      rs = runQuery(conn, SQL, year, obj, func, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees who has less than 4 years experience in this position
      SQL = "select count(*) from (";
      SQL = SQL + "select count(*) as count, ref from pesitpos where obj = ? and func = ?";
      SQL = SQL + " and substr(site, 1, 3) = ? and schoolyr <= ? group by ref order by count ) as temp where ";
      SQL = SQL + " count < '4'";
      rs = runQuery(conn, SQL, obj, func, district, year);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees who has more than 3 years experience in this position
      SQL = "select count(*) from (";
      SQL = SQL + "select count(*) as count, ref from pesitpos where obj = ? and func = ?";
      SQL = SQL + " and substr(site, 1, 3) = ? and schoolyr <= ? group by ref order by count ) as temp where ";
      SQL = SQL + " count > '3'";
      rs = runQuery(conn, SQL, obj, func, district, year);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees with TAT certificate
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'TA' or pecerttype = 'T2') and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees with Practitioner Teacher Permit: PL
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where substr(pecerttype, 1, 2) = 'PL' ) and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // number of employees with Out of Field Teacher Permit
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'OF' or pecerttype = 'OF2' or pecerttype = 'O2') and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      //TEP
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'TEP') and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      //OP
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'OP') and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      //Profession Level Certificate
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where substr(pecerttype, 1, 1) = 'L' ) and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      //Standard Teaching Certificates
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'A' or pecerttype = 'B' or pecerttype = 'C') and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      //vocational technical certificate
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'VP' ) and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      //ancillary certificate
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype = 'AN' ) and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      //unclassified certificates
      SQL = "select count(*) from (select distinct ref from pesitpos where obj = ? ";
      SQL = SQL + " and func = ? and schoolyr = ? and ref in (";
      SQL = SQL + " select recnum from personalinfo where pecerttype != 'AN' and pecerttype != 'VP' ";
      SQL = SQL + " and pecerttype != 'TA' and pecerttype != 'T2' and substr(pecerttype, 1, 2) != 'PL' ";
      SQL = SQL + " and pecerttype != 'OF' and pecerttype != 'OF2' and pecerttype != 'O2' and pecerttype != 'TEP' ";
      SQL = SQL + " and pecerttype != 'OP' and substr(pecerttype, 1,1) != 'L' and pecerttype != 'A' ";
      SQL = SQL + " and pecerttype != 'B' and pecerttype != 'C'  ";
      SQL = SQL + " ) and substr(site, 1, 3) = ? ) as temp";
      rs = runQuery(conn, SQL, obj, func, year, district);
      if (rs == null) {
        v.add("");
      } else if (rs.first()){
         v.add(getValue(rs, 1));
      } else {
        v.add("");
      }

      // The connection is closed only on the success path.
      conn.close();

    } catch(Exception ex) {
      // If any query throws, the remaining queries are skipped, an error dialog is shown and the
      // SQL that was being built is printed.
      ex.printStackTrace();
      JOptionPane.showMessageDialog(this,
        "Exception: " + ex.getMessage(),
        "Error", JOptionPane.ERROR_MESSAGE);

      System.out.println("Error in getA_C: " + SQL);
    }

    return v;
  }

  /**
   * Reads column i as a trimmed string. Null becomes empty, and so does "0", so zero counts appear
   * as blank cells. That is why the click handler can skip them.
   */
  public String getValue(ResultSet rs, int i) {
    String temp = new String();
    try {
       // When reading fails, temp keeps the empty string it started with. The method still returns
       // that value after logging and showing the error.
       temp = rs.getString(i);
    }
     catch(Exception ex) {
       System.out.println("Error in getValue() method");
       try {
          System.out.println(rs.getMetaData().getColumnName(i));
       } catch (Exception ex1) {
          System.out.println("unable to get column name!");
          ex1.printStackTrace();
       }

       System.out.println("Exception: " + ex);
       JOptionPane.showMessageDialog(this,
            "Error in get Value: " + ex.getMessage(),
            "Error", JOptionPane.ERROR_MESSAGE);
    }

    if (temp == null) {
      temp = "";
    }
    temp = temp.trim();
    // For example, "0" becomes "", while " 12 " becomes "12".
    if (temp.equals("0")) {
      temp = "";
    }
    return temp;
  }


  /**
   * Returns the distinct obj+func labels for the year and district in sorted order. An empty
   * vector gives a table with no rows.
   */
  private Vector getObj(String district, String year) {
    Vector v = new Vector(1,1);
    // rpad pads obj to seven characters using func as the fill. For example, obj "112" with func
    // "1100" gives "1121100", which displayDetail and getA_C split back at position 3.
    String SQL = "select distinct rpad(obj, 7, func) as objfunc from pesitpos where schoolyr = ? ";
        // obj < '114' is a text comparison, so only codes that sort before "114" are kept.
        SQL = SQL + " and substr(site, 1, 3) = ? and obj < '114' order by objfunc";
        Connection conn = null;

        try {
            conn = PAMSFrame.getConnection();
            ResultSet rs = runQuery(conn, SQL, year, district);
            // beforeFirst relies on the scroll-insensitive result set requested in runQuery.
            rs.beforeFirst();
            while(rs.next()){
                // Each label is trimmed before being stored, so later substring calls see no
                // padding spaces.
                v.addElement(rs.getString(1).trim());
           }
        }
        catch (Exception ex) {
	    ex.printStackTrace();
           JOptionPane.showMessageDialog(this,
              "Exception: " + ex.getMessage(),
              "Error", JOptionPane.ERROR_MESSAGE);

           System.out.println("Error in getObj: " + SQL);
        }

    return v;
  }

  // runs a query with its values bound as parameters instead of pasted into the SQL text
  private ResultSet runQuery(Connection conn, String sql, String... params) throws SQLException {
    // A scroll-insensitive, read-only result set is requested so that callers can use beforeFirst
    // and first on it.
    PreparedStatement ps = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                 ResultSet.CONCUR_READ_ONLY);
    // JDBC parameter indexes start at 1, so params[0] binds to the first placeholder. Callers must
    // pass values in the order the placeholders appear in the SQL.
    for (int p = 0; p < params.length; p++)
      ps.setString(p + 1, params[p]);
    return ps.executeQuery();
  }
}
