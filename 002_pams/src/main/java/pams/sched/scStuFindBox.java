/*
 * Shows a modal dialog that lists the students of one year, school and district, lets the user
 * pick one with a mouse press, and returns that student's record number. getList builds and runs
 * the student query through DataLink and turns each new student id into a twelve-cell row.
 * setTable then wraps the rows in a miscTableHide model behind a TableSorter, and setColumns
 * styles each column, with tooltip text read from datatab. Because the dialog is modal,
 * setVisible(true) at the end of getList blocks until list_mouseClicked stores the choice and
 * hides the dialog. The constructors only store settings, so nothing appears until getList is
 * called.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscTableHide;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class scStuFindBox extends JDialog {
   /**
    * Stores the year, school and district that every query in getList is filtered by, and opens
    * its own DataLink on the given Master. The title gets the version string appended after a run
    * of spaces. With this constructor showRemote stays false, so only the school's own students
    * are listed.
    */
   public scStuFindBox(Master m, String title, String year, String school, String district) {
      this.currentReferral = "";
      this.currentSidno = "";
      this.activeOnly = true;
      this.FRAMESIZE = new Dimension(440, 250);
      this.kb = null;
      this.defc = new Cursor(Cursor.DEFAULT_CURSOR);
      this.waitc = new Cursor(Cursor.WAIT_CURSOR);
      this.dlink = null;
      this.sidno = "0";
      this.master = null;
      this.rs = null;
      this.rowV = new Vector(1, 1);
      this.curryear = "";
      this.schoolnum = "";
      this.schooldis = "";
      this.autoheaders = new Vector(1, 1);
      this.automodel = null;
      this.autosorter = null;
      this.autoTable = null;
      this.AutoScroll = null;
      this.lightBlueColor = new Color(204, 255, 255);
      this.yellowColor = new Color(250, 251, 206);
      this.lightGreenColor = new Color(204, 255, 204);
      this.showRemote = false;
      this.setModal(true);
      this.setTitle(title + "         " + this.getVersion());
      this.master = m;
      this.dlink = new DataLink(m);
      this.curryear = year;
      this.schoolnum = school;
      this.schooldis = district;
   }

   /**
    * Same setup as the five-argument constructor, except that showRemote is taken from the caller.
    * When it is true, getList also unions in students scheduled into remote sections.
    */
   public scStuFindBox(Master m, String title, String year, String school, String district, boolean showRemote) {
      this.currentReferral = "";
      this.currentSidno = "";
      this.activeOnly = true;
      this.FRAMESIZE = new Dimension(440, 250);
      this.kb = null;
      this.defc = new Cursor(Cursor.DEFAULT_CURSOR);
      this.waitc = new Cursor(Cursor.WAIT_CURSOR);
      this.dlink = null;
      this.sidno = "0";
      this.master = null;
      this.rs = null;
      this.rowV = new Vector(1, 1);
      this.curryear = "";
      this.schoolnum = "";
      this.schooldis = "";
      this.autoheaders = new Vector(1, 1);
      this.automodel = null;
      this.autosorter = null;
      this.autoTable = null;
      this.AutoScroll = null;
      this.lightBlueColor = new Color(204, 255, 255);
      this.yellowColor = new Color(250, 251, 206);
      this.lightGreenColor = new Color(204, 255, 204);
      this.showRemote = false;
      this.setModal(true);
      this.setTitle(title + "         " + this.getVersion());
      this.master = m;
      this.dlink = new DataLink(m);
      this.curryear = year;
      this.schoolnum = school;
      this.schooldis = district;
      this.showRemote = showRemote;
   }

   /**
    * Builds a PostgreSQL escape-string literal for splicing into SQL text. Backslashes are doubled
    * and single quotes are doubled, so O'Neil becomes E'O''Neil'. A null argument goes through
    * String.valueOf and becomes the literal E'null'.
    */
   private static String sqlLiteral(String value) {
      String text = String.valueOf(value);
      return "E'" + text.replace("\\", "\\\\").replace("'", "''") + "'";
   }

   /**
    * Reads a column of the current row of rs, trimmed. A null value (trim throws), an unknown
    * column or a cursor on no row all end in the catch, which yields "". getList relies on that ""
    * when the result set is empty.
    */
   private String getValue(String Field) {
      String Value = "";

      try {
         Value = this.rs.getString(Field).trim();
      } catch (Exception npe) {
         Value = "";
      }

      return Value;
   }

   /**
    * Fills rowV from the database, builds the table and shows the dialog. Because the dialog is
    * modal, the return happens only after it is hidden. The value returned is rec, which is 0 if
    * no row was ever picked.
    */
   public int getList() {
      String grquery = "";
      this.getConnection();
      // Today's date in the default time zone as MM/dd/yyyy, for example 03/07/2024. It is used as
      // the as-of date for the entry and leave date filters.
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      String asofdateS = sdf.format(cal.getTime());
      if (asofdateS.equals("")) {
         asofdateS = "";
      }

      asofdateS = asofdateS.trim();
      // DISTINCT ON keeps one row per name, id, district, school and year combination. PostgreSQL
      // keeps the first row of each group under the ORDER BY, whose leading columns match the
      // DISTINCT ON list.
      String stquery = "SELECT distinct on (stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear) stlname, stfname, stmidname, stold, stsidno, stgrade, sthomeroom, stedate, stecode, stldate, stlcode, stfloat8, stschool, stdistrict, styear, recnum FROM stu0001 ";
      // The first WHERE clause limits rows to the current year. The school and district conditions
      // and the date conditions are added to it below.
      String limit = "WHERE styear = " + sqlLiteral(this.curryear) + " ";
      String orderby = "order by stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear";
      if (this.showRemote) {
         limit = limit + grquery;
      }

      String yearLit = sqlLiteral(this.curryear);
      String schoolLit = sqlLiteral(this.schoolnum);
      String districtLit = sqlLiteral(this.schooldis);
      limit = limit + "and (stschool=" + schoolLit + " and " + "stdistrict=" + districtLit + ") ";
      // Each SELECT gets the same as-of-date filter, compared as an MM/dd/yyyy string; with
      // showRemote it is added before the union and again at the end of the second SELECT.
      String dateLimit = asofdateS.equals("") ? "" : "and (stedate is null or stedate<='" + asofdateS + "') and (stldate is null or stldate>'" + asofdateS + "') ";
      limit = limit + dateLimit;
      if (this.showRemote) {
         // The second SELECT picks students of the year who have no leave date and whose id
         // appears in schedprd rows joined to resource rows of another school in the district.
         // Those resource rows must name this school as revocschool, and the section must be one
         // that this school's resource rows flag reisremote. The first SELECT's school filter
         // would exclude these students.
         limit = limit + "union " + stquery + "where ( stldate is null and styear=" + yearLit + " and stsidno in (select distinct scsidno from schedprd,resource where scyear=reyear and reyear=" + yearLit + " and scdistrict=redistrict and redistrict=" + districtLit + " and scschool = reschool and revocdistrict=" + districtLit + " and revocschool = " + schoolLit + " and reschool != " + schoolLit + " and resection = scsec and resection in (select distinct resection from resource where reyear=" + yearLit + " and redistrict=" + districtLit + " and reschool = " + schoolLit + " and reisremote = true))) " + dateLimit;
      }

      // Final text: the first SELECT, its WHERE chain (and the union part, if any), then the ORDER
      // BY, which applies to the combined result.
      stquery = stquery + limit + grquery + orderby;

      try {
         this.rs = this.dlink.executeQuery(stquery, false);
         System.out.println(stquery);
         Vector tempV = new Vector(1, 1);
         String sidno = "";
         String lastsidno = "";

         // The loop reads the first row before testing next(). On an empty result, getValue
         // returns "" for stsidno, which matches the initial lastsidno, so no row is added.
         this.rs.first();
         do {
            // The check below only compares with the previous row. It drops consecutive rows for
            // the same id, such as one student in two schools. A row whose id is blank is never
            // added, because it matches the initial "".
            sidno = this.getValue("stsidno");
            // only the first row of each student id is listed
            if (!sidno.equals(lastsidno)) {
               lastsidno = sidno;
               tempV.addElement(this.getValue("stlname"));
               tempV.addElement(this.getValue("stfname"));
               tempV.addElement(this.getValue("stmidname"));
               tempV.addElement(sidno);
               tempV.addElement(this.getValue("stgrade"));
               tempV.addElement(this.getValue("sthomeroom"));
               tempV.addElement(this.getValue("stedate"));
               tempV.addElement(this.getValue("stecode"));
               tempV.addElement(this.getValue("stldate"));
               tempV.addElement(this.getValue("stlcode"));
               // stfloat8 is shown whole when longer than three characters. Shorter or missing
               // values display as N/A in the BLOCK column.
               String block = this.getValue("stfloat8");
               if (block.length() > 3) {
                  tempV.addElement(block.substring(0, block.length()));
               } else {
                  tempV.addElement("N/A");
               }

               // recnum is the twelfth cell, index 11, which list_mouseClicked parses into rec.
               // rowV is never cleared, so a second getList call would append the rows again.
               tempV.addElement(this.getValue("recnum"));
               this.rowV.addElement(tempV);
               tempV = new Vector(1, 1);
            }
         } while (this.rs.next());
      } catch (SQLException sqle) {
         String message = "SQL Error: " + sqle;
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

      // Twelve headers, one per cell added above. Their order must match the column indexes used
      // in setColumns and list_mouseClicked.
      this.setTable(this.rowV, "LAST NAME, FIRST NAME, MID NAME, SIDNO, GRD, HOMEROOM, ENTRY, CODE, LEAVE, CODE, BLOCK, RECORD");
      JPanel topPanel = new JPanel(new GridLayout(3, 9));
      // The keyboard panel is built against autoTable and autosorter. Both are still null if
      // setTable returned early because no rows were found.
      this.kb = new pams.misc.scKeyboard(topPanel, this.autoTable, this.autosorter, true, true, true, true, true, true, true);
      // 64 is the AWT window event mask, so window events are delivered to this dialog.
      this.enableEvents(64L);
      this.setRootPane(this.createRootPane());
      this.setRootPaneCheckingEnabled(true);
      Container c = this.getContentPane();
      c.setLayout(new BorderLayout());
      c.add(topPanel, "North");
      // With no rows, setTable never creates AutoScroll, so an empty scroll pane fills the center
      // instead.
      c.add(this.AutoScroll != null ? this.AutoScroll : new JScrollPane(), "Center");
      this.setSize(this.FRAMESIZE);
      this.setLocation(360, 300);
      // Blocks here, because the dialog is modal, until list_mouseClicked hides it or the user
      // closes it.
      this.setVisible(true);
      return this.rec;
   }

   /**
    * Runs on mouse press in the table. It records the selected student and hides the dialog, which
    * releases the blocked setVisible call in getList.
    */
   private void list_mouseClicked(MouseEvent e) {
      this.setCursor(this.waitc);
      int row = this.autoTable.getSelectedRow();
      // Column 3 holds stsidno and column 11 holds recnum, read through the sorter in view order,
      // so the clicked row's own values are used after sorting.
      this.sidno = this.autoTable.getValueAt(row, 3).toString();

      try {
         // If recnum is blank or not a number, the stack trace is printed and rec keeps its
         // earlier value (0 on a first pick).
         this.rec = Integer.parseInt(this.autoTable.getValueAt(row, 11).toString());
      } catch (Exception ex) {
         ex.printStackTrace();
      }

      System.out.println("recnum: " + this.rec);
      this.currentSidno = this.sidno;
      this.setVisible(false);
      this.setCursor(this.defc);
   }

   void getConnection() {
   }

   public void reset() {
   }

   /**
    * Splits the comma list into trimmed header names stored in autoheaders. StringTokenizer skips
    * empty tokens, so "A,,B" gives two headers, not three.
    */
   public void createAutoHeads(String HeaderArrayStr) {
      this.autoheaders = new Vector(1, 1);
      StringTokenizer str = new StringTokenizer(HeaderArrayStr, ",");
      int len = str.countTokens();

      for(int ii = 0; ii < len; ++ii) {
         String s = str.nextToken();
         if (MiscFunctions.isEmptyOrNull(s)) {
            s = "";
         } else {
            s = s.trim();
         }

         this.autoheaders.addElement(s);
      }

   }

   /**
    * Builds model, sorter, table and scroll pane from the row vectors. An empty list returns at
    * once and leaves every table field null. A NullPointerException anywhere in the setup is
    * caught and ignored, which leaves the table partly built.
    */
   private void setTable(Vector listVector, String schedHeadS) {
      int TableStartLeft = 0;
      int TableStartTop = 0;
      int TableWidth = 200;
      int TableHeight = 200;

      try {
         if (listVector.size() < 1) {
            return;
         }

         this.createAutoHeads(schedHeadS);
         this.automodel = new miscTableHide(listVector, this.autoheaders);
         // The sorter sits between the table and the model. Clicking a header sorts through the
         // listener added below.
         this.autosorter = new TableSorter(this.automodel);
         this.autoTable = new JTable(this.autosorter);
         this.autosorter.addMouseListenerToHeaderInTable(this.autoTable);
         this.autoTable.setSelectionBackground(this.lightBlueColor);
         this.autoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
         // Both scrollbars are always shown because auto resize is turned off below, so wide
         // columns scroll horizontally.
         this.AutoScroll = new JScrollPane(this.autoTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
         this.AutoScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
         this.autoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
         JTable resizeTable = this.autoTable;
         resizeTable = this.autoTable;
         resizeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
         this.autoTable.setFont(new Font("Times", Font.PLAIN, 10));
         this.setColumns(this.autoTable);
         // mousePressed, not mouseClicked, triggers the pick, so a single press on a row selects
         // that student.
         this.autoTable.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
               scStuFindBox.this.list_mouseClicked(me);
            }
         });
      } catch (NullPointerException npe) {
         ;
      }

   }

   /**
    * Gives each column index a fixed width, a read-only text editor, a background color, an
    * alignment and a tooltip. Columns 0 to 9 take their tooltip text from datatab, so each call
    * runs ten lookups.
    */
   private void setColumns(JTable tempTable) {
      TableColumn column = null;
      tempTable.setRowHeight(17);
      JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      // Whole-row selection only, matching the single-selection mode set in setTable.
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);
      int lastSize = tempTable.getColumnCount();

      for(int i = 0; i < lastSize; ++i) {
         column = tempTable.getColumnModel().getColumn(i);
         DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
         switch (i) {
            case 0:
               column.setPreferredWidth(90);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("LAST NAME:" + this.assignToolTip("stlname"));
               renderer.setBackground(this.yellowColor);
               renderer.setHorizontalAlignment(SwingConstants.LEFT);
               column.setCellRenderer(renderer);
               break;
            case 1:
               column.setPreferredWidth(90);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("FIRST NAME:" + this.assignToolTip("stfname"));
               renderer.setBackground(this.yellowColor);
               renderer.setHorizontalAlignment(SwingConstants.LEFT);
               column.setCellRenderer(renderer);
               break;
            case 2:
               column.setPreferredWidth(90);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("MID NAME:" + this.assignToolTip("stmidname"));
               renderer.setBackground(this.yellowColor);
               renderer.setHorizontalAlignment(SwingConstants.LEFT);
               column.setCellRenderer(renderer);
               break;
            case 3:
               column.setPreferredWidth(50);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("STUDENT ID:" + this.assignToolTip("stsidno"));
               renderer.setBackground(this.lightBlueColor);
               renderer.setHorizontalAlignment(SwingConstants.CENTER);
               column.setCellRenderer(renderer);
               break;
            case 4:
               column.setPreferredWidth(32);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("STUDENT GRADE:" + this.assignToolTip("stgrade"));
               renderer.setBackground(this.lightBlueColor);
               renderer.setHorizontalAlignment(SwingConstants.CENTER);
               column.setCellRenderer(renderer);
               break;
            case 5:
               column.setPreferredWidth(90);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Homeroom Teacher:" + this.assignToolTip("sthomeroom"));
               renderer.setBackground(this.lightGreenColor);
               renderer.setHorizontalAlignment(SwingConstants.LEFT);
               column.setCellRenderer(renderer);
               break;
            case 6:
               column.setPreferredWidth(90);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Entry Date:" + this.assignToolTip("stedate"));
               renderer.setBackground(this.lightBlueColor);
               renderer.setHorizontalAlignment(SwingConstants.CENTER);
               column.setCellRenderer(renderer);
               break;
            case 7:
               column.setPreferredWidth(40);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("ENTRY CODE:" + this.assignToolTip("stecode"));
               renderer.setBackground(this.lightBlueColor);
               renderer.setHorizontalAlignment(SwingConstants.CENTER);
               column.setCellRenderer(renderer);
               break;
            case 8:
               column.setPreferredWidth(90);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Leave Date:" + this.assignToolTip("stldate"));
               renderer.setBackground(this.lightBlueColor);
               renderer.setHorizontalAlignment(SwingConstants.CENTER);
               column.setCellRenderer(renderer);
               break;
            case 9:
               column.setPreferredWidth(40);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("LEAVE CODE:" + this.assignToolTip("stlcode"));
               renderer.setBackground(this.lightBlueColor);
               renderer.setHorizontalAlignment(SwingConstants.CENTER);
               column.setCellRenderer(renderer);
               break;
            case 10:
               column.setPreferredWidth(40);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("BLOCK NUMBER (N/A if not scheduled by block)");
               renderer.setBackground(this.lightGreenColor);
               renderer.setHorizontalAlignment(SwingConstants.CENTER);
               column.setCellRenderer(renderer);
               break;
            case 11:
               column.setPreferredWidth(70);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("STUDENT RECORD NUMBER");
               renderer.setBackground(this.lightGreenColor);
               renderer.setHorizontalAlignment(SwingConstants.CENTER);
               column.setCellRenderer(renderer);
               break;
            // Not reached with the twelve headers used by getList. A table with more columns would
            // get this generic styling.
            default:
               column.setPreferredWidth(40);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("UNDECIDED");
               renderer.setBackground(this.lightGreenColor);
               column.setCellRenderer(renderer);
         }
      }

   }

   /**
    * Looks up one datatab element and builds its description as desc1, then " " plus desc2, then "
    * - " plus element, skipping null parts. For example, "Last", "Name" and "stlname" give "Last
    * Name - stlname". A missing element gives "".
    */
   public String assignToolTip(String dtVarName) {
      String tt = "";
      String dtQuery = null;
      dtQuery = "select element,desc1,desc2 from datatab where element = " + sqlLiteral(dtVarName) + " limit 1";

      try {
         ResultSet dtrs = this.dlink.executeQuery(dtQuery, false);
         dtrs.first();
         // getRow is 0 when first() found no row, which returns an empty tooltip.
         int rows = dtrs.getRow();
         if (rows == 0) {
            return tt;
         }

         if (dtrs.getString("desc1") != null) {
            tt = dtrs.getString("desc1").trim();
         }

         if (dtrs.getString("desc2") != null) {
            tt = tt + " " + dtrs.getString("desc2").trim();
         }

         if (dtrs.getString("element") != null) {
            tt = tt + " - " + dtrs.getString("element").trim();
         }
      } catch (SQLException e) {
         String message = "SQL Error: " + e;
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }

      return tt;
   }

   /**
    * Static version string that the constructors append to the window title.
    */
   public static String Version() {
      return "01.11.11.1";
   }

   String getVersion() {
      return Version();
   }

   private boolean showRemote;
   public String currentReferral;
   /**
    * Set to the chosen student id when a row is picked. Callers can read it after getList returns.
    */
   public String currentSidno;
   public boolean activeOnly;
   private final Dimension FRAMESIZE;
   private pams.misc.scKeyboard kb;
   private Cursor defc;
   private Cursor waitc;
   private DataLink dlink;
   /**
    * Record number of the picked row, parsed from column 11. It is the value that getList returns.
    */
   private int rec;
   private String sidno;
   private Master master;
   private ResultSet rs;
   /**
    * One Vector of twelve strings per listed student, in header order.
    */
   private Vector rowV;
   private String curryear;
   private String schoolnum;
   private String schooldis;
   private Vector autoheaders;
   private miscTableHide automodel;
   private TableSorter autosorter;
   private JTable autoTable;
   private JScrollPane AutoScroll;
   private Color lightBlueColor;
   private Color yellowColor;
   private Color lightGreenColor;
}
