/*
 * Builds a Swing window that counts discipline referrals and students for each SIS incident code,
 * for a chosen school year and the year before it, and shows them in a grid with totals,
 * percent-of-student-body rows and one row per unsafe-schools criterion letter. The constructor
 * checks access through secadd, fills the district, school and year lists from the sponsor table,
 * shows an empty grid and opens the setup dialog. Okay in that dialog runs either runQuery, which
 * counts every student, or runSPEDQuery, which keeps only students that miscIsJsped reports as
 * SPED. Both fill the same [code][action][year] arrays, turn them into row vectors and pass those
 * to setTablePanel. Clicking a count cell calls CellClick for a per-student list in its own
 * dialog, and Print fills a Jasper report from the table model currently shown.
 */
package pams.disc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFreeReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

/**
 * One frame holds all state; the combo boxes, AsOfDate and the two SPED checks are fields because
 * the setup dialog writes them and runQuery, runSPEDQuery and CellClick read them later.
 */
public class diUnsafeSchools extends JFrame
{
  /**
   * Every SQL statement in this class goes through this link's executeQuery(sql, false). The
   * constructor builds it from the Master before any list is filled.
   */
  private DataLink dlink = null;
  /**
   * Used only as the class whose resource loader finds the compiled Jasper report in PrintReport2.
   */
  private ResourceManager rm = new ResourceManager();
  
  /**
   * Black text on a grey-green background. The same panelColor is reused by the setup dialog, the
   * table panel and the cell-click dialog so they all match.
   */
  private Color labelColor = new Color (0,0,0), panelColor = new Color (102,153,153);
  /**
   * Pale yellow fill for the main button bar and its buttons.
   */
  private Color popupColor = new Color (250,251,206);
  private Master master = null;
  
  /**
   * Stays attached to the content pane for the life of the frame; setTablePanel empties and
   * refills it on every run, so a new table can be swapped in without rebuilding the window.
   */
  private JPanel tablePanel = new JPanel (new BorderLayout());
  
  /**
   * Twenty-one column names. Every row vector built for the grid must hold exactly this many cells
   * in this order: three label columns, then a current/prior pair for ISS, OSS and SIS1 to SIS7.
   * The mouse listener cuts a name at its first space, so "PY OSS" reaches CellClick as "OSS", the
   * same as "OSS".
   */
  private Vector headers = new Vector (Arrays.asList(new String[]{"C","U","SIS Incident",
      												              "ISS","PY ISS","OSS","PY OSS","SIS1","PY SIS1","SIS2","PY SIS2","SIS3","PY SIS3","SIS4","PY SIS4","SIS5","PY SIS5","SIS6","PY SIS6","SIS7","PY SIS7"}));
  /**
   * Replaced by setTablePanel on each run. The Print button and setColumnWidth read this field at
   * the moment they run, so they always act on the newest table.
   */
  private JTable listTable;
  /**
   * processDialog is replaced by every showProcessingMsg call, so each caller must dispose the old
   * one before asking for the next. redbox is set only by redBox.
   */
  private JDialog redbox, processDialog;
  /**
   * Reassigned together with processDialog, so it always belongs to the dialog currently shown.
   */
  private JProgressBar pbar;
  
  /**
   * DistrictC holds "All" or district numbers, SchoolC holds "All Schools" or "number name"
   * strings, and YearC holds sponsor years such as "0910". Readers keep only the text before the
   * first space, so "All Schools" becomes "All".
   */
  private JComboBox DistrictC = new JComboBox(), SchoolC = new JComboBox(), YearC = new JComboBox();
  /**
   * Only the index is read: 0 counts every enrolled student, and any higher index adds the October
   * 1st entry-date filter to the student body counts.
   */
  private JComboBox EnrollC = new JComboBox (new String[]{"Total Enrollment", "October 1st"});
  /**
   * A selection whose text starts with "All" runs runQuery and skips the SPED filter in CellClick.
   * Any other selection runs runSPEDQuery.
   */
  private JComboBox StudentC = new JComboBox (new String[]{"All Students", "Only SPED Students (Requires JSPED)"});
  
  /**
   * Empty text means the whole school year. A picked date replaces the August 1st end of the
   * reporting window in every query.
   */
  private AsOfDateField AsOfDate = new AsOfDateField();

  /**
   * Assigned only in runSPEDQuery, one for the selected year and one for the prior year. CellClick
   * uses them only when StudentC is not on an "All" choice; in that case runSPEDQuery has already
   * run and set them.
   */
  private miscIsJsped CYCheck = null, PYCheck = null;
  
  /**
   * The defaults are overwritten in the constructor from secadd. A school of "700" or empty, and a
   * district of "900" or empty, mean the lists and queries are not narrowed to one school or
   * district.
   */
  private String SecSchool = "700", SecDistrict = "";
  
  /**
   * Order matters: the permission check runs before any UI is built, panels must exist before the
   * table is placed in them, and the lists must be filled before the setup dialog shows them.
   */
  public diUnsafeSchools(Master m)
  {
    master = m;
    dlink = new DataLink(m);
    // secadd supplies the user's district, school and pass type for the "Discipline" area and this
    // report.
    secadd thisAdd = new secadd(m, "Discipline", "Discipline Unsafe Schools Report");
    SecDistrict = thisAdd.schoolDistrictS;
    SecSchool = thisAdd.schoolNumberS;
    String Permit = thisAdd.passType;
    // A pass type of "NA" ends construction here. The frame is disposed before it is ever sized or
    // shown, so no query runs.
    if( Permit.equals("NA") )
    {
      JOptionPane.showMessageDialog (this, "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
      this.dispose();
      return;
    }
    
    Toolkit tk = Toolkit.getDefaultToolkit();
    int screenHeight = (int) tk.getScreenSize().getHeight();
    int screenWidth = (int) tk.getScreenSize().getWidth();
    // Leaves room for a task bar by taking off one twenty-fifth of the height; for example 1000
    // pixels becomes 1000 - 40 = 960.
    screenHeight = screenHeight - (screenHeight/25);
    this.setSize (screenWidth, screenHeight);
    // Version() is static, so calling it through this returns the same fixed string for every
    // instance.
    this.setTitle ("Unsafe Schools Report Report  v"+this.Version());
    this.setBackground(panelColor);
    this.SetupPanels();
    this.GetConnection();
    // A null argument makes setTablePanel show one blank row, so the grid and its column layout
    // are visible before any query runs.
    this.setTablePanel(null);
    super.setVisible(true);
    // Opened after the frame is visible because GetSetupScreen positions the dialog from the
    // frame's size and location.
    this.GetSetupScreen();
  }
  
  /**
   * Fixed version tag shown in the window title.
   */
  public static String Version()
  {
    return  "02.23.10 MBL";
  }
  
  /**
   * Lays out the frame as a title bar at the top, the shared tablePanel in the centre and the
   * button bar at the bottom, and wires each button to its action.
   */
  private void SetupPanels()
  {
    JPanel titlePanel = new JPanel (new GridLayout(1, 1));
    titlePanel.setPreferredSize(new Dimension (0, 45));
    JLabel titleLabelL = new JLabel("JPAMS - Discipline - Unsafe Schools Report", JLabel.CENTER);
    titleLabelL.setForeground(labelColor);
    titlePanel.add(titleLabelL);
    titlePanel.setBackground(panelColor);
    //Button Panel----------------------------------------------------
    JPanel buttonPanel = new JPanel (new GridLayout(1, 7));
    buttonPanel.setPreferredSize(new Dimension (0, 25));
    buttonPanel.setBackground (popupColor);
    UIButton printB = new UIButton("Print");
    UIButton setupB = new UIButton("Setup");
    UIButton quitB = new UIButton("Quit");
    UIButton helpB = new UIButton("Help");
    UIButton termsB = new UIButton ("Terms of Use");
    printB.setBackground(popupColor);
    setupB.setBackground(popupColor);
    quitB.setBackground(popupColor);
    helpB.setBackground(popupColor);
    termsB.setBackground(popupColor);
    // Opens the help screen named for this report. The wait cursor covers the time the
    // ApplicationHelpScreen constructor takes, and the object is kept only for that side effect.
    helpB.addActionListener (new ActionListener(){
      public void actionPerformed (ActionEvent e){
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        ApplicationHelpScreen ahs = new ApplicationHelpScreen("helpdiUnsafeSchools");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }    // helpB action performed
    });
    // Same pattern as Help: constructing miscDoTerms shows the terms, with a wait cursor around
    // it.
    termsB.addActionListener (new ActionListener(){
      public void actionPerformed (ActionEvent e){
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        miscDoTerms termsUse = new miscDoTerms();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }    // termsB action performed
    });
    // Reads the listTable field when clicked, not when wired, so it prints whichever table the
    // latest run or the initial blank table put on screen.
    printB.addActionListener (new ActionListener(){
      public void actionPerformed (ActionEvent e){
        PrintReport2(listTable);
      }    // printB action performed
    });
    // Reopens the setup dialog so the user can change the filters and run the report again.
    setupB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        GetSetupScreen();
      }
    });
    // Disposes only this frame; dialogs it opened without a parent reference of their own are not
    // tracked here.
    quitB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    buttonPanel.add (new JLabel());
    buttonPanel.add (setupB);
    buttonPanel.add (printB);
    buttonPanel.add (helpB);
    buttonPanel.add (termsB);
    buttonPanel.add (quitB);
    buttonPanel.add (new JLabel());
    //-----------------------------------------------------------------
    //Content Pane----------------------------------------------------
    Container conPane = getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(panelColor);
    conPane.add(titlePanel, BorderLayout.NORTH);
    conPane.add(tablePanel, BorderLayout.CENTER);
    conPane.add(buttonPanel, BorderLayout.SOUTH);
    //-----------------------------------------------------------------
  }
  
  
  /**
   * Sets width limits, tooltip, alignment and background for each grid column. The arrays are
   * indexed by column position, so each must hold at least headers.size() entries. It must run
   * after a new listTable is built, because every new table starts with default renderers.
   */
  private void setColumnWidth()
  {
    // Three-way colour scheme: white for the label columns, green for ISS/OSS, blue for the SIS
    // hearing columns, with the lighter shade on each prior-year column.
    Color white = new Color(255,255,255), lightGreen = new Color(204, 255, 204);
    Color lighterGreen = new Color(224, 255, 224), lightBlue = new Color(204, 255, 255);
    Color lighterBlue = new Color(224, 255, 255);
    TableColumn column = null;
    String toolTip[] = new String[]{"SIS Incident Code","Unsafe Schools Criteria Section","SIS Incident Description",
                                    "Current Year - In-School Suspension (# Referrals / # Students)",
                                    "Previous Year  - In-School Suspension (# Referrals / # Students)",
                                    "Current Year - Out-of-School Suspension (# Referrals / # Students)",
                                    "Previous Year  - Out-of-School Suspension (# Referrals / # Students)",
                                    "Current Year - Hearing resulted in Return to Class (# Referrals / # Students)",
                                    "Previous Year  - Hearing resulted in Return to Class (# Referrals / # Students)",
                                    "Current Year - Hearing resulted in Suspension Out of School (# Referrals / # Students)",
                                    "Previous Year  - Hearing resulted in Suspension Out of School (# Referrals / # Students)",
                                    "Current Year - Hearing resulted in Expulsion Out of System (# Referrals / # Students)",
                                    "Previous Year  - Hearing resulted in Expulsion Out of System (# Referrals / # Students)",
                                    "Current Year - Hearing resulted in Suspension In School (# Referrals / # Students)",
                                    "Previous Year  - Hearing resulted in Suspension In School (# Referrals / # Students)",
                                    "Current Year - Hearing resulted in Expulsion In System (# Referrals / # Students)",
                                    "Previous Year  - Hearing resulted in Expulsion In System (# Referrals / # Students)",
                                    "Current Year - Hearing resulted in Alternate Site Suspension (# Referrals / # Students)",
                                    "Previous Year  - Hearing resulted in Alternate Site Suspension (# Referrals / # Students)",
                                    "Current Year - Hearing resulted in Alternate Site Expulsion (# Referrals / # Students)",
                                    "Previous Year  - Hearing resulted in Alternate Site Expulsion (# Referrals / # Students)"};
    // Entry j colours column j; the pattern alternates a darker current-year shade with a lighter
    // prior-year shade.
    Color[] bgcolor = new Color[]{white,white,white,lightGreen,lighterGreen,lightGreen,lighterGreen,lightBlue,lighterBlue,lightBlue,lighterBlue,lightBlue,lighterBlue,lightBlue,lighterBlue,lightBlue,lighterBlue,lightBlue,lighterBlue,lightBlue,lighterBlue};
    // The description column gets the widest range (45 to 350 pixels); each count column stays
    // between 40 and 80.
    int[] maxArray = new int[]{40,30,350,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80,80};
    int[] prefArray = new int[]{20,20,290,70,70,70,70,70,70,70,70,70,70,70,70,70,70,70,70,70,70};
    int[] minArray = new int[]{5,5,45,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40,40};
    int[] align = new int[]{DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.LEFT,
                            DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,
                            DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,
                            DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,
                            DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,
                            DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,
                            DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,};
    // Runs once per header, so adding a header without adding an entry to every array below throws
    // an index error here.
    for(int j = 0; j < headers.size(); j++)
    {
      column = listTable.getColumnModel().getColumn(j);
      column.setMinWidth(minArray[j]);
      column.setMaxWidth(maxArray[j]);
      column.setPreferredWidth(prefArray[j]);
      // A fresh renderer per column is needed because each carries its own tooltip, alignment and
      // colour; sharing one would give every column the last settings applied.
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText(toolTip[j]);
      renderer.setHorizontalAlignment(align[j]);
      renderer.setBackground(bgcolor[j]);
      column.setCellRenderer(renderer);
    }
  }

  /**
   * Refills SchoolC with the schools that have a sponsor row for the given year and district. It
   * is called whenever the district selection changes in the setup dialog.
   */
  private void updateSchools(String district, String year)
  {
    // Clearing first keeps stale schools from another district from staying in the list.
    SchoolC.removeAllItems();
    SchoolC.repaint();
    // DISTINCT ON is PostgreSQL syntax that keeps one row per school number, so each school
    // appears once even if it has several sponsor rows.
    String sql = "select distinct on (spschool) spschool,spname from sponsor where spyear ='" + year + "' and spdistrict='" + district + "'";
    // Interschool security: restrict to the user's school.
    if (!SecSchool.equals("700") && !SecSchool.equals(""))
    {
	sql += " and spschool = '" + SecSchool + "' ";
    }
    else
    {
	// "All Schools" is added first, and only for users not tied to one school, so it becomes the
	// default choice.
	SchoolC.addItem("All Schools");
    }
    // PostgreSQL requires the DISTINCT ON column to lead the ORDER BY, which is why the ordering
    // is on spschool.
    sql += " order by spschool";
    try
    {
      ResultSet tmpRS = dlink.executeQuery(sql,false);
      String School = "", SchoolName = "";
      // first() followed by do/while visits every row including the first. An empty result adds
      // nothing, leaving only "All Schools" or an empty list.
      if(tmpRS.first())
      {
        do
        {
          School = tmpRS.getString("spschool");
          School = (School != null) ? School.trim() : "";
          // Rows with a blank school number are skipped, so the list never holds an entry that
          // would turn into an empty school filter.
          if(!School.equals(""))
          {
            SchoolName = tmpRS.getString("spname");
            SchoolName = (SchoolName != null) ? SchoolName.trim() : "";
            SchoolC.addItem(School + " " + SchoolName);
          }
        } while (tmpRS.next());
      }
    }
    catch(Exception e)
    {
      // A failed query is logged with its SQL; the list keeps whatever was added before the
      // failure.
      System.out.println("<ERROR> Could not update school list: " + sql + "\n" + e.getMessage());
      e.printStackTrace();
    }
    SchoolC.repaint();
  }  // updateSchools(year)
  
  /**
   * Fills the district, school and year combo boxes once, at construction. Each of the three
   * queries has its own empty catch, so a failure in one leaves that list partly filled without
   * stopping the others.
   */
  private void GetConnection()
  {
    String QueryStr, District, School, Year, sqlDis;
    ResultSet tmpRS;
    try
    {
      sqlDis = "SELECT DISTINCT spdistrict FROM sponsor ";
      // Interschool security: restrict to the user's district.
      if (!SecDistrict.equals("900") && SecDistrict != null && !SecDistrict.equals(""))
      {
	DistrictC.addItem(SecDistrict);
	sqlDis += " and spdistrict='" + SecDistrict + "'";
      }
      else  // All
      {
	DistrictC.addItem("All");
      }
      // Ordering makes the district list ascending after the leading "All" or own-district entry.
      sqlDis += " ORDER BY spdistrict";
      tmpRS = dlink.executeQuery(sqlDis,false);
      if(tmpRS.first())
      {
        do
        {
          District = tmpRS.getString("spdistrict");
          District = (District != null) ? District.trim() : "";
          // Blank district values are skipped so no empty item can be chosen.
          if ( !District.equals("") )
            DistrictC.addItem(District);
        } while (tmpRS.next());
      }
    }
    catch(Exception e){}
    try
    {
      // Unlike updateSchools, this first fill is not limited to a year or district, so it lists
      // every school found in sponsor.
      QueryStr = "SELECT DISTINCT ON (spschool) spschool, spname FROM sponsor ";
      // Interschool security: restrict to the user's school.
      if (!SecSchool.equals("700") && !SecSchool.equals(""))
      {
	QueryStr += "WHERE spschool = '" + SecSchool + "' ";
      }
      else  // All
      {
	SchoolC.addItem("All Schools");
      }
      // ORDER BY is added here rather than in QueryStr so the optional school WHERE clause can be
      // appended first.
      tmpRS = dlink.executeQuery(QueryStr + "ORDER BY spschool",false);
      if(tmpRS.first())
      {
        do
        {
          School = tmpRS.getString("spschool");
          School = (School != null) ? School.trim() : "";
          // Blank school numbers are skipped, as in updateSchools.
          if ( !School.equals("") )
          {
            String SchoolName = tmpRS.getString("spname");
            SchoolName = (SchoolName != null) ? SchoolName.trim() : "";
            SchoolC.addItem(School + " " + SchoolName);
          }
        } while (tmpRS.next());
      }
    }
    catch(Exception e){}
    try
    {
      // No ORDER BY, so years appear in whatever order the database returns them.
      tmpRS = dlink.executeQuery("SELECT DISTINCT spyear FROM sponsor",false);
      if(tmpRS.first())
      {
        do
        {
          Year = tmpRS.getString("spyear");
          Year = (Year != null) ? Year.trim() : "";
          // Blank years are skipped because runQuery cuts substrings out of the year and needs at
          // least four characters.
          if ( !Year.equals("") )
            YearC.addItem(Year);
        } while (tmpRS.next());
      }
    }
    catch(Exception e){}
    
    GetCurrYear gcy = new GetCurrYear();
    // Picks the current school year if GetCurrYear's value is among the items. For a non-editable
    // combo box an item not in the list leaves the selection unchanged.
    YearC.setSelectedItem(gcy.getDate());
  }
  
  /**
   * Rebuilds the main grid from a vector of row vectors, each holding headers.size() cell values.
   * The table, its scroll pane, column settings and click listener are all new on each call, and
   * the old ones are removed from tablePanel.
   */
  private void setTablePanel(Vector rows)
  {
    tablePanel.removeAll();
    tablePanel.setBackground (panelColor);
    tablePanel.setBorder (new BevelBorder(BevelBorder.LOWERED));
    // With no data, one row of empty strings is made so the table still has a row and the column
    // layout can be applied.
    if ( rows == null )
    {
      Vector dummyv = new Vector (1, 1);
      for ( int ii = 0 ; ii < headers.size() ; ii++ )
        dummyv.addElement("");
      rows = new Vector (1, 1);
      rows.addElement (dummyv);
    }
    // Console trace of row and column counts; helps spot a row vector whose length does not match
    // the headers.
    System.out.println("LOOK HERE ROWS SIZE : " + rows.size());
    System.out.println("LOOK HERE headers SIZE : " + headers.size());
    // Assumes at least one row, which holds because the null case above always adds the blank row.
    Vector test = (Vector) rows.elementAt(0);
    System.out.println("LOOK HERE TEST SIZE : " + test.size());
    
    // miscTableHide is built from the row and header vectors and then wrapped in a plain JTable.
    miscTableHide listModel = new miscTableHide (rows, headers);
    listTable = new JTable(listModel);
    
    JScrollPane tableScroll = new JScrollPane(listTable);
    listTable.setPreferredScrollableViewportSize (new Dimension(700, 350));
    // Auto-resize is off so the widths set in setColumnWidth are kept and wide grids scroll
    // sideways instead of squeezing columns.
    listTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
    setColumnWidth();
    
    // Turns a click on a count cell into a detail list. The year, action and incident code come
    // from the grid itself rather than from the combo boxes.
    listTable.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked (MouseEvent me)
      {
	 int row = listTable.getSelectedRow();
	 int col = listTable.getSelectedColumn();
	 
	 // Row 0 is the "School Year" row and columns 0 to 2 are code, criterion and description, so
	 // only count cells from row 1 through row 31 open a detail list.
	 if(row>=1 && row<32 && col>2)
	 {
	    // Row 0 of each count column holds the year that column was counted for, so clicking a
	    // "PY" column passes the prior year.
	    String year = listTable.getValueAt(0,col).toString();
	    String colname = listTable.getColumnName(col);
	    // Removes the "PY " prefix; for example "PY SIS3" becomes "SIS3", which CellClick maps to
	    // disisaction 3.
	    if(colname.indexOf(" ")>=0) colname = colname.substring(colname.indexOf(" ")+1);
	    // Column 0 of the clicked row holds the two-character incident code used in CellClick's
	    // filter.
	    String code = listTable.getValueAt(row,0).toString();
	    CellClick(code,year,colname);
	 }
      }
    });
    
    
    //Content Pane----------------------------------------------------
    tablePanel.add (tableScroll, BorderLayout.CENTER);
    tablePanel.repaint();
    repaint();
    // Makes the frame visible again after the rebuild.
    super.show();
  }
  
  /**
   * Returns the school year before the one selected in YearC, as four digits with leading zeroes.
   * A year string is two two-digit years, so subtracting 101 lowers both halves by one.
   */
  private String PriorYear()
  {
    int Year = 0;
     // Make leading zeroes show up in the report.
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumIntegerDigits(4);
    nf.setMinimumIntegerDigits(4);
    nf.setMaximumFractionDigits(0);
    nf.setMinimumFractionDigits(0);
    nf.setGroupingUsed(false);
    try
    {
      String CurrYear = YearC.getSelectedItem().toString();
      Year = Integer.parseInt(CurrYear);
      // Years below 100 such as "0001" would go negative after subtracting, so 10000 is added
      // first: 1 + 10000 - 101 = 9900, and the four-digit format gives "9900".
      if(Year<100) Year += 10000;
      // Example: "0910" parses to 910, and 910 - 101 = 809, formatted as "0809". A parse failure
      // leaves Year at 0, which formats to "0000".
      Year -= 101;
    }
    catch(Exception e){e.printStackTrace();}
    System.out.println("Prior Year: "+nf.format(Year));
    return(nf.format(Year));
  }
  
  /**
   * Counts referrals and students for every incident code over nine action groups and two years,
   * then builds the grid rows. Each group has a current-year query and a prior-year query. Every
   * query adds one pair of numbers per incident into students/referrals at
   * [incident][group][year], where year 0 is the current year and 1 is the prior year.
   */
  private void runQuery()
  {
    // Progress dialog for the two student-body counts; the maximum of 3 covers their two steps.
    this.showProcessingMsg("Preparing Query...");
    pbar.setMaximum(3);
    manualReader manualLoader = new manualReader();
    
    String DistrictNumber = DistrictC.getSelectedItem().toString();
    String SchoolNumber = SchoolC.getSelectedItem().toString();
    String Year = YearC.getSelectedItem().toString();
    String PriorYear = PriorYear();
    
    // The manual list of SIS incident codes. Entry i becomes grid row i+1, and an incident number
    // read from the database is used directly as the index into the arrays below.
    Vector codes = manualLoader.getVector("sis_incident");
    
    Vector data=new Vector(1,1);
    Vector rows = new Vector (1,1);
    
    String incident, querystrSQL;
    int[] BodyCount = new int[2];
    ResultSet rs;
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    // Dimensions: incident code, action group (0 ISS, 1 OSS, 2 to 8 for disisaction 1 to 7) and
    // year (0 current, 1 prior), matching the header column pairs left to right.
    int[][][] students = new int[codes.size()][9][2];
    int[][][] referrals = new int[codes.size()][9][2];
    for(int i=0;i<codes.size();i++)
    {
      for(int j=0;j<9;j++)
      {
        for(int k=0;k<2;k++)
        {
          students[i][j][k] = 0;
          referrals[i][j][k] = 0;
        }
      }
    }
    
    // keep only the leading district and school numbers
    int index = 0;
    // Keeps only the leading number of each selection; "All" and the "All" left from "All Schools"
    // stay as "All" and switch off that filter below.
    index = DistrictNumber.indexOf(" ");
    if(index>0)
    {
      DistrictNumber = DistrictNumber.substring(0,index);
    }
    index = SchoolNumber.indexOf(" ");
    if(index>0)
    {
      SchoolNumber = SchoolNumber.substring(0,index);
    }
    
    // Without an as-of date the window ends on August 1st of the second year in the pair; for
    // "0910" that is "2010-08-01", and the start used later is "2009-08-01".
    String ThisYearEnd = "20" + Year.substring(2,4) + "-08-01";
    String PriorYearEnd = "20" + PriorYear.substring(2,4) + "-08-01";
    
    String tmpAOD = AsOfDate.getText();
    tmpAOD = (tmpAOD != null) ? tmpAOD.trim() : "";
    // A picked as-of date replaces the end of both windows, keeping the month and day from
    // AsOfDate.QueryMD.
    if ( !tmpAOD.equals("") )
    {
       String MDStr = AsOfDate.QueryMD;
       // Months August to December belong to the first calendar year of the school year, January
       // to July to the second. For "0910", 10-15 gives "2009-10-15" and 03-01 gives "2010-03-01".
       if (AsOfDate.Month >= 8)
       {
  	  ThisYearEnd = "20" + Year.substring(0,2) + "-" + MDStr;
  	  PriorYearEnd = "20" + PriorYear.substring(0,2) + "-" + MDStr;
       }
       else
       {
  	  ThisYearEnd = "20" + Year.substring(2,4) + "-" + MDStr;
  	  PriorYearEnd = "20" + PriorYear.substring(2,4) + "-" + MDStr;
       }
    }
    
    
    //GET STUDENT BODY COUNTS---------------------------------------------------
    pbar.setValue(1);
    processDialog.repaint();
    // Student body for the current year: distinct student ids in stu0001 for that year, narrowed
    // to the selected district and school.
    querystrSQL = "SELECT count(distinct stsidno) FROM stu0001 WHERE styear = '" + Year + "' ";
    // Now special case for All districts, All schools.
    if(!DistrictNumber.equalsIgnoreCase("ALL")){
      querystrSQL = querystrSQL + "AND stdistrict = '" + DistrictNumber + "' ";
    }
    if(!SchoolNumber.equalsIgnoreCase("ALL")){
      querystrSQL = querystrSQL + "AND stschool = '" + SchoolNumber + "' ";
    }
    // The October option also counts students with no entry date, and keeps only those whose entry
    // date is on or before October 1st of the first calendar year.
    if( EnrollC.getSelectedIndex() > 0 )   // october enrollment selected
    {
      querystrSQL += "AND (stedate IS NULL OR stedate <= '20" + Year.substring(0,2) + "-10-01') ";
    }
    try
    {
      rs = dlink.executeQuery(querystrSQL,false);
      if(rs.first())
      {
         // The unnamed count(...) column is read by PostgreSQL's default name "count". No row or a
         // failure leaves the body count at 0.
         BodyCount[0] = rs.getInt("count");
      }
      else
        BodyCount[0] = 0;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      BodyCount[0] = 0;
    }
    //2
    pbar.setValue(2);
    processDialog.repaint();
    // The same count for the prior year, used as the denominator of every prior-year percentage.
    querystrSQL = "SELECT count(distinct stsidno) FROM stu0001 WHERE styear = '" + PriorYear + "' ";
    if (!DistrictNumber.equalsIgnoreCase("ALL")){
      querystrSQL = querystrSQL + "AND stdistrict = '" + DistrictNumber + "' ";
    }
    if (!SchoolNumber.equalsIgnoreCase("ALL")){
      querystrSQL = querystrSQL + "AND stschool = '" + SchoolNumber + "' ";
    }
    if( EnrollC.getSelectedIndex() > 0 )   // october enrollment selected
    {
      querystrSQL += "AND (stedate IS NULL OR stedate <= '20" + PriorYear.substring(0,2) + "-10-01') ";
    }
    try
    {
      rs = dlink.executeQuery(querystrSQL,false);
      if(rs.first())
      {
         BodyCount[1] = rs.getInt("count");
      }
      else
        BodyCount[1] = 0;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      BodyCount[1] = 0;
    }
    //-------------------------------------------------------------------------
    this.processDialog.dispose();
    
    
    
    //current year iss's
    this.showProcessingMsg("Processing ISS's for " + Year);
    // Current-year ISS: per incident code it counts distinct referral records and distinct
    // students from August 1st of the first year through the window end. Rows always fall in that
    // one window, and the district and school filters are added only when not "All".
    querystrSQL = "SELECT disisincident, count(distinct recnum) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") ) {
      querystrSQL += "AND dischool = '" + SchoolNumber + "' ";
    }
    if( !DistrictNumber.equalsIgnoreCase("ALL") ){
      querystrSQL += "AND didistrict = '" + DistrictNumber + "' ";
    }
    // ISS condition: when dibus is Y or y, one of the four action columns must be '09'; otherwise
    // one must be '11'. A '10' in any of them always qualifies, whatever dibus holds.
    querystrSQL += "AND ((CASE WHEN dibus IN ('Y', 'y') ";
    querystrSQL += "THEN '09' IN (diadact1, diadact2, diadact3, diadact4) ";
    querystrSQL += "ELSE '11' IN (diadact1, diadact2, diadact3, diadact4) END) OR '10' IN (diadact1, diadact2, diadact3, diadact4)) ";
    querystrSQL += "GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      // Moving to the last row gives the row count for the progress bar; this needs a scrollable
      // result set from DataLink.
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        // Stepping back before the first row lets the while(next) loop visit row one as well.
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          // This code runs inside a button handler on the Swing event thread, so the bar is
          // painted directly; an ordinary repaint would not show until the whole report was done.
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            // A blank or non-numeric incident code is filed under index 0, the same slot as code
            // "00".
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // Plain assignment is enough because GROUP BY gives exactly one row per incident code in
          // this query.
          students[incNum][0][0] = rs.getInt("stus");
          referrals[incNum][0][0] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    this.processDialog.dispose();
    this.showProcessingMsg("Processing ISS's for " + PriorYear);
    // Prior-year ISS with the same conditions, using the prior year's start and end dates and
    // storing into year slot 1.
    querystrSQL = "SELECT disisincident, count(distinct recnum) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL += "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL += "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL += "AND ((CASE WHEN dibus IN ('Y', 'y') ";
    querystrSQL += "THEN '09' IN (diadact1, diadact2, diadact3, diadact4) ";
    querystrSQL += "ELSE '11' IN (diadact1, diadact2, diadact3, diadact4) END) OR '10' IN (diadact1, diadact2, diadact3, diadact4)) ";
    querystrSQL += "GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // Prior-year ISS counts go to group 0, year 1.
          students[incNum][0][1] = rs.getInt("stus");
          referrals[incNum][0][1] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    
    //current year oss's
    this.processDialog.dispose();
    this.showProcessingMsg("Processing OSS's for " + Year);
    // Current-year OSS. This query uses count(*), so every matching discipline row counts as a
    // referral, while ISS counted distinct recnum values.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    // OSS condition: with dibus Y or y one of the action columns must be '08', otherwise '09';
    // there is no always-qualifying code as in ISS.
    querystrSQL = querystrSQL + "AND (CASE WHEN dibus IN ('Y', 'y') ";
    querystrSQL = querystrSQL + "THEN '08' IN (diadact1, diadact2, diadact3, diadact4) ";
    querystrSQL = querystrSQL + "ELSE '09' IN (diadact1, diadact2, diadact3, diadact4) END) ";
    querystrSQL = querystrSQL + "GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // OSS counts go to group 1, year 0.
          students[incNum][1][0] = rs.getInt("stus");
          referrals[incNum][1][0] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing OSS's for " + PriorYear);
    // Prior-year OSS, stored in group 1, year 1.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND (CASE WHEN dibus IN ('Y', 'y') ";
    querystrSQL = querystrSQL + "THEN '08' IN (diadact1, diadact2, diadact3, diadact4) ";
    querystrSQL = querystrSQL + "ELSE '09' IN (diadact1, diadact2, diadact3, diadact4) END) ";
    querystrSQL = querystrSQL + "GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          students[incNum][1][1] = rs.getInt("stus");
          referrals[incNum][1][1] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Return to Class for " + Year);
    // From here on each pair of queries selects on a single disisaction value instead of the
    // action columns; value 1 goes to group 2, the SIS1 column.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='1' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 1, current year, group 2.
          students[incNum][2][0] = rs.getInt("stus");
          referrals[incNum][2][0] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Return to Class for " + PriorYear);
    // The prior-year twin of the disisaction 1 query.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='1' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 1, prior year, group 2.
          students[incNum][2][1] = rs.getInt("stus");
          referrals[incNum][2][1] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Out of School Expulsion for " + Year);
    // disisaction 2 goes to group 3, the SIS2 column pair.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='2' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 2, current year, group 3.
          students[incNum][3][0] = rs.getInt("stus");
          referrals[incNum][3][0] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Out of School Expulsion for " + PriorYear);
    // The prior-year twin of the disisaction 2 query.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='2' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 2, prior year, group 3.
          students[incNum][3][1] = rs.getInt("stus");
          referrals[incNum][3][1] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Expulsion Out of System for " + Year);
    // disisaction 3 goes to group 4, the SIS3 column pair.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='3' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 3, current year, group 4.
          students[incNum][4][0] = rs.getInt("stus");
          referrals[incNum][4][0] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Expulsion Out of System for " + PriorYear);
    // The prior-year twin of the disisaction 3 query.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='3' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 3, prior year, group 4.
          students[incNum][4][1] = rs.getInt("stus");
          referrals[incNum][4][1] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Suspension for " + Year);
    // disisaction 4 goes to group 5, the SIS4 column pair.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='4' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 4, current year, group 5.
          students[incNum][5][0] = rs.getInt("stus");
          referrals[incNum][5][0] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Suspension for " + PriorYear);
    // The prior-year twin of the disisaction 4 query.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='4' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 4, prior year, group 5.
          students[incNum][5][1] = rs.getInt("stus");
          referrals[incNum][5][1] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + Year);
    // disisaction 5 goes to group 6, the SIS5 column pair.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='5' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 5, current year, group 6.
          students[incNum][6][0] = rs.getInt("stus");
          referrals[incNum][6][0] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + PriorYear);
    // The prior-year twin of the disisaction 5 query.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='5' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 5, prior year, group 6.
          students[incNum][6][1] = rs.getInt("stus");
          referrals[incNum][6][1] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + Year);
    // disisaction 6 goes to group 7, the SIS6 column pair.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='6' GROUP BY disisincident";
    // Extra console print of the same SQL that the try block logs again.
    System.out.println("QUERY IS THIS : " + querystrSQL);
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 6, current year, group 7.
          students[incNum][7][0] = rs.getInt("stus");
          referrals[incNum][7][0] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + PriorYear);
    // The prior-year twin of the disisaction 6 query.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='6' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 6, prior year, group 7.
          students[incNum][7][1] = rs.getInt("stus");
          referrals[incNum][7][1] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + Year);
    // disisaction 7 goes to group 8, the last column pair, SIS7.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='7' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 7, current year, group 8.
          students[incNum][8][0] = rs.getInt("stus");
          referrals[incNum][8][0] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + PriorYear);
    // The prior-year twin of the disisaction 7 query.
    querystrSQL = "SELECT disisincident, count(*) as refs, count(distinct disidno) as stus FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='7' GROUP BY disisincident";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          incident = trimData(rs.getString("disisincident"));
          try
          {
            if ( incident.equals("") )
              incident = "0";
            incNum = Integer.parseInt( incident );
          }
          catch( Exception ex )
          {
            incNum = 0;
          }
          // disisaction 7, prior year, group 8.
          students[incNum][8][1] = rs.getInt("stus");
          referrals[incNum][8][1] = rs.getInt("refs");
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    this.processDialog.dispose();
    ///////////////////////////////////////////////////////////////////////////////
    
    data = new Vector (1, 1);
    // This first row becomes table row 0. The mouse listener reads the year of the clicked column
    // from it, so each value must sit above the column it labels: current year, then prior year,
    // nine times.
    data.add(" ");
    data.add(" ");
    data.add("School Year");
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    rows.add(data);
    
    
    
    // TotalRefs and TotalStus sum over all codes per [group][year]. Unsafes adds a criterion
    // index: 0 for A, 1 for B, 2 for C, 3 for anything else.
    int[][] TotalRefs = new int[9][2];
    int[][] TotalStus = new int[9][2];
    int[][][] Unsafes = new int[9][4][2];
    for(int j=0;j<9;j++)
    {
      for(int m=0;m<2;m++)
      {
        TotalRefs[j][m] = 0;
        TotalStus[j][m] = 0;
        for(int i=0;i<3;i++)
          Unsafes[j][i][m] = 0;
      }
    }
    // One grid row per manual code, in manual order, so grid row i+1 shows the counts stored at
    // index i.
    for(int i=0;i<codes.size();i++)
    {
      data=new Vector(1,1);
      String unsafeCode = "";
      try
      {
        // A manual entry is read by position: two-character code, criterion letter at index 3,
        // description from index 5. For a made-up entry "12 B Text" that gives "12", "B" and
        // "Text".
        String test = codes.elementAt(i).toString();
        test = test.substring(5);
        unsafeCode = codes.elementAt(i).toString().substring(3,4).trim();
        data.addElement(codes.elementAt(i).toString().substring(0,2).trim());
        data.addElement(unsafeCode);
        data.addElement(test);
      }
      catch(Exception blank)
      {
        data.addElement("00");
        data.addElement("X");
        data.addElement("Other - No Incident Code Selected");
      }
      for(int j=0;j<9;j++)
      {
        for(int k=0;k<2;k++)
        {
          // Each cell shows referrals then students; 7 referrals by 5 students shows "7/5".
          data.add(String.valueOf(referrals[i][j][k])+"/"+String.valueOf(students[i][j][k]));
          TotalStus[j][k] = TotalStus[j][k] + students[i][j][k];
          TotalRefs[j][k] = TotalRefs[j][k] + referrals[i][j][k];
          // Criterion totals add referrals, not students; an empty or unknown letter, including
          // the "X" placeholder, falls into the last bucket.
          if ( unsafeCode.equalsIgnoreCase("A") )
            Unsafes[j][0][k] = Unsafes[j][0][k] + referrals[i][j][k];
          else if ( unsafeCode.equalsIgnoreCase("B") )
            Unsafes[j][1][k] = Unsafes[j][1][k] + referrals[i][j][k];
          else if ( unsafeCode.equalsIgnoreCase("C") )
            Unsafes[j][2][k] = Unsafes[j][2][k] + referrals[i][j][k];
          else
            Unsafes[j][3][k] = Unsafes[j][3][k] + referrals[i][j][k];
        }
      }
      rows.add(data);
    }
    
    // Totals row, in the same "referrals/students" form as the code rows.
    data = new Vector(1,1);
    data.add("");
    data.add("");
    data.add("Totals:");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(String.valueOf(TotalRefs[j][i])+"/"+String.valueOf(TotalStus[j][i]));
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    // Students with at least one counted referral as a share of the body count for that year; 15
    // of 600 gives 15/600*100 = "2.50%". Students are summed per code, so a student counted under
    // two codes adds twice.
    data.add("Percent of Student Body:");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)TotalStus[j][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    // Repeats the current and prior body count under every column pair so each percentage row can
    // be checked against it.
    data.add("Student Body");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(String.valueOf(BodyCount[i]));
    rows.add(data);
    
    // Blank separator row of 21 cells, one per header.
    data = new Vector(1,1);
    for(int i = 0 ; i < 21 ; i++ )
      data.add("");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    // Criterion A referrals as a percentage of the body count; 6 referrals in a body of 600 gives
    // "1.00%". The label text carries the limit, and nothing in the code compares against it.
    data.add("Unsafe Schools Criteria A (Limit 1%)");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)Unsafes[j][0][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    // Same calculation for criterion B referrals.
    data.add("Unsafe Schools Criteria B (Limit 4%)");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)Unsafes[j][1][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    // Same calculation for criterion C referrals.
    data.add("Unsafe Schools Criteria C (Limit 6%)");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)Unsafes[j][2][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    // Referrals whose code has no A, B or C letter, as a percentage of the body count.
    data.add("Unsafe Schools - Does Not Meet Criteria (No Limit)");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)Unsafes[j][3][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    this.processDialog.dispose();
    // Replaces the grid. The progress dialog was disposed just before, so no dialog stays over the
    // table.
    setTablePanel( rows );
  }
  

  /**
   * Same report as runQuery, but each referral query groups by incident and student, and a row
   * counts only if miscIsJsped reports that student as SPED for the matching year. Student counts
   * therefore come from counting accepted rows, and referral counts from adding their per-student
   * totals, instead of from SQL aggregates.
   */
  private void runSPEDQuery()
  {
    this.showProcessingMsg("Preparing Query...");
    pbar.setMaximum(3);
    manualReader manualLoader = new manualReader();
    
    String DistrictNumber = DistrictC.getSelectedItem().toString();
    String SchoolNumber = SchoolC.getSelectedItem().toString();
    String Year = YearC.getSelectedItem().toString();
    String PriorYear = PriorYear();
    
    Vector codes = manualLoader.getVector("sis_incident");
    
    Vector data=new Vector(1,1);
    Vector rows = new Vector (1,1);
    
    String sidno, incident, querystrSQL;
    int[] BodyCount = new int[2];
    ResultSet rs;
    NumberFormat nf = NumberFormat.getInstance();
    nf.setMaximumFractionDigits(2);
    nf.setMinimumFractionDigits(2);
    int[][][] students = new int[codes.size()][9][2];
    int[][][] referrals = new int[codes.size()][9][2];
    for(int i=0;i<codes.size();i++)
    {
      for(int j=0;j<9;j++)
      {
        for(int k=0;k<2;k++)
        {
          students[i][j][k] = 0;
          referrals[i][j][k] = 0;
        }
      }
    }
    
    // keep only the leading district and school numbers
    int index = 0;
    index = DistrictNumber.indexOf(" ");
    if(index>0)
    {
      DistrictNumber = DistrictNumber.substring(0,index);
    }
    index = SchoolNumber.indexOf(" ");
    if(index>0)
    {
      SchoolNumber = SchoolNumber.substring(0,index);
    }
    
    String ThisYearEnd = "20" + Year.substring(2,4) + "-08-01";
    String PriorYearEnd = "20" + PriorYear.substring(2,4) + "-08-01";
    
    String tmpAOD = AsOfDate.getText();
    tmpAOD = (tmpAOD != null) ? tmpAOD.trim() : "";
    if ( !tmpAOD.equals("") )
    {
       String MDStr = AsOfDate.QueryMD;
       if (AsOfDate.Month >= 8)
       {
  	      ThisYearEnd = "20" + Year.substring(0,2) + "-" + MDStr;
  	      PriorYearEnd = "20" + PriorYear.substring(0,2) + "-" + MDStr;
       }
       else
       {
  	      ThisYearEnd = "20" + Year.substring(2,4) + "-" + MDStr;
  	      PriorYearEnd = "20" + PriorYear.substring(2,4) + "-" + MDStr;
       }
    }
    
    // A second connection, opened from the "DRIVER.INFO" settings and set read-only, exists only
    // so the miscIsJsped checks can run their own lookups.
    Connection con = new miscCoConnection("DRIVER.INFO").getConnection();
    try{ con.setReadOnly(true);}catch(Exception e){e.printStackTrace();}
    
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    try
    {
      // Each check is built for June 1st of the first calendar year of its school year (for "0910"
      // that is 06/01/2009), along with the year and school. If building fails, the fields keep
      // whatever they held before.
      this.CYCheck = new miscIsJsped(sdf.parse("06/01/20"+Year.substring(0,2)), con, Year, SchoolNumber, false);
      this.PYCheck = new miscIsJsped(sdf.parse("06/01/20"+PriorYear.substring(0,2)), con, PriorYear, SchoolNumber, false);
    }
    catch(Exception e){e.printStackTrace();}
    
    
    //GET STUDENT BODY COUNTS---------------------------------------------------
    pbar.setValue(1);
    processDialog.repaint();
    // Student body counts are built exactly as in runQuery, with no SPED filter, so the
    // percentages use the whole body as the denominator.
    querystrSQL = "SELECT count(distinct stsidno) FROM stu0001 WHERE styear = '" + Year + "' ";
    // Now special case for All districts, All schools.
    if(!DistrictNumber.equalsIgnoreCase("ALL")){
      querystrSQL = querystrSQL + "AND stdistrict = '" + DistrictNumber + "' ";
    }
    if(!SchoolNumber.equalsIgnoreCase("ALL")){
      querystrSQL = querystrSQL + "AND stschool = '" + SchoolNumber + "' ";
    }
    if( EnrollC.getSelectedIndex() > 0 )   // october enrollment selected
    {
      querystrSQL += "AND (stedate IS NULL OR stedate <= '20" + Year.substring(0,2) + "-10-01') ";
    }
    try
    {
      rs = dlink.executeQuery(querystrSQL,false);
      if(rs.first())
      {
         BodyCount[0] = rs.getInt("count");
      }
      else
        BodyCount[0] = 0;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      BodyCount[0] = 0;
    }
    //2
    pbar.setValue(2);
    processDialog.repaint();
    querystrSQL = "SELECT count(distinct stsidno) FROM stu0001 WHERE styear = '" + PriorYear + "' ";
    if (!DistrictNumber.equalsIgnoreCase("ALL")){
      querystrSQL = querystrSQL + "AND stdistrict = '" + DistrictNumber + "' ";
    }
    if (!SchoolNumber.equalsIgnoreCase("ALL")){
      querystrSQL = querystrSQL + "AND stschool = '" + SchoolNumber + "' ";
    }
    if( EnrollC.getSelectedIndex() > 0 )   // october enrollment selected
    {
      querystrSQL += "AND (stedate IS NULL OR stedate <= '20" + PriorYear.substring(0,2) + "-10-01') ";
    }
    try
    {
      rs = dlink.executeQuery(querystrSQL,false);
      if(rs.first())
      {
         BodyCount[1] = rs.getInt("count");
      }
      else
        BodyCount[1] = 0;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      BodyCount[1] = 0;
    }
    //-------------------------------------------------------------------------
    this.processDialog.dispose();
    
    
    
    
    
    //current year iss's
    this.showProcessingMsg("Processing ISS's for " + Year);
    // Current-year ISS per student: one row per incident code and student, with the number of
    // distinct referral records that student had.
    querystrSQL = "SELECT disisincident, disidno, count(distinct recnum) as refs FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") ) {
      querystrSQL += "AND dischool = '" + SchoolNumber + "' ";
    }
    if( !DistrictNumber.equalsIgnoreCase("ALL") ){
      querystrSQL += "AND didistrict = '" + DistrictNumber + "' ";
    }
    querystrSQL += "AND ((CASE WHEN dibus IN ('Y', 'y') ";
    querystrSQL += "THEN '09' IN (diadact1, diadact2, diadact3, diadact4) ";
    querystrSQL += "ELSE '11' IN (diadact1, diadact2, diadact3, diadact4) END) OR '10' IN (diadact1, diadact2, diadact3, diadact4)) ";
    // Grouping by student as well as incident lets the loop test each student against the SPED
    // check.
    querystrSQL += "GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          // Only students the current-year check accepts are counted; the rest still advance the
          // progress bar.
          if( CYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Each accepted row is one student, so the student count goes up by one and the
            // referral count grows by that student's total.
            students[incNum][0][0]++;
            referrals[incNum][0][0] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    this.processDialog.dispose();
    this.showProcessingMsg("Processing ISS's for " + PriorYear);
    // Prior-year ISS per student, with the same conditions and the prior-year window.
    querystrSQL = "SELECT disisincident, disidno, count(distinct recnum) as refs FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL += "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL += "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL += "AND ((CASE WHEN dibus IN ('Y', 'y') ";
    querystrSQL += "THEN '09' IN (diadact1, diadact2, diadact3, diadact4) ";
    querystrSQL += "ELSE '11' IN (diadact1, diadact2, diadact3, diadact4) END) OR '10' IN (diadact1, diadact2, diadact3, diadact4)) ";
    querystrSQL += "GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          // Prior-year rows are tested against the prior-year check, so a student's SPED status is
          // judged separately for each year.
          if( PYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            students[incNum][0][1]++;
            referrals[incNum][0][1] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    
    //current year oss's
    this.processDialog.dispose();
    this.showProcessingMsg("Processing OSS's for " + Year);
    // Current-year OSS per student; count(*) counts every matching row as a referral, as in
    // runQuery.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND (CASE WHEN dibus IN ('Y', 'y') ";
    querystrSQL = querystrSQL + "THEN '08' IN (diadact1, diadact2, diadact3, diadact4) ";
    querystrSQL = querystrSQL + "ELSE '09' IN (diadact1, diadact2, diadact3, diadact4) END) ";
    querystrSQL = querystrSQL + "GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( CYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 1, year 0: one more SPED student and that student's OSS referrals.
            students[incNum][1][0]++;
            referrals[incNum][1][0] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing OSS's for " + PriorYear);
    // Prior-year OSS per student.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND (CASE WHEN dibus IN ('Y', 'y') ";
    querystrSQL = querystrSQL + "THEN '08' IN (diadact1, diadact2, diadact3, diadact4) ";
    querystrSQL = querystrSQL + "ELSE '09' IN (diadact1, diadact2, diadact3, diadact4) END) ";
    querystrSQL = querystrSQL + "GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( PYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 1, year 1.
            students[incNum][1][1]++;
            referrals[incNum][1][1] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Return to Class for " + Year);
    // disisaction 1 per student, current year, into group 2.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='1' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( CYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 2, year 0.
            students[incNum][2][0]++;
            referrals[incNum][2][0] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Return to Class for " + PriorYear);
    // disisaction 1 per student, prior year.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='1' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( PYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 2, year 1.
            students[incNum][2][1]++;
            referrals[incNum][2][1] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Out of School Expulsion for " + Year);
    // disisaction 2 per student, current year, into group 3.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='2' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( CYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 3, year 0.
            students[incNum][3][0]++;
            referrals[incNum][3][0] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Out of School Expulsion for " + PriorYear);
    // disisaction 2 per student, prior year.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='2' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( PYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 3, year 1.
            students[incNum][3][1]++;
            referrals[incNum][3][1] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Expulsion Out of System for " + Year);
    // disisaction 3 per student, current year, into group 4.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='3' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( CYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 4, year 0.
            students[incNum][4][0]++;
            referrals[incNum][4][0] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - Expulsion Out of System for " + PriorYear);
    // disisaction 3 per student, prior year.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='3' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( PYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 4, year 1.
            students[incNum][4][1]++;
            referrals[incNum][4][1] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Suspension for " + Year);
    // disisaction 4 per student, current year, into group 5.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='4' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( CYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 5, year 0.
            students[incNum][5][0]++;
            referrals[incNum][5][0] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Suspension for " + PriorYear);
    // disisaction 4 per student, prior year.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='4' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( PYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 5, year 1.
            students[incNum][5][1]++;
            referrals[incNum][5][1] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + Year);
    // disisaction 5 per student, current year, into group 6.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='5' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( CYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 6, year 0.
            students[incNum][6][0]++;
            referrals[incNum][6][0] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + PriorYear);
    // disisaction 5 per student, prior year.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='5' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( PYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 6, year 1.
            students[incNum][6][1]++;
            referrals[incNum][6][1] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + Year);
    // disisaction 6 per student, current year, into group 7.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='6' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( CYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 7, year 0.
            students[incNum][7][0]++;
            referrals[incNum][7][0] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + PriorYear);
    // disisaction 6 per student, prior year.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='6' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( PYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 7, year 1.
            students[incNum][7][1]++;
            referrals[incNum][7][1] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + Year);
    // disisaction 7 per student, current year, into group 8.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='7' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( CYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 8, year 0.
            students[incNum][8][0]++;
            referrals[incNum][8][0] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    this.processDialog.dispose();
    this.showProcessingMsg("Processing Hearing - In School Expulsion for " + PriorYear);
    // disisaction 7 per student, prior year.
    querystrSQL = "SELECT disisincident, disidno, count(*) as refs FROM discipline WHERE dirdate >= '20" + PriorYear.substring(0,2) + "-08-01' AND dirdate <= '" + PriorYearEnd + "' ";
    if( !SchoolNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND dischool = '" + SchoolNumber + "' ";
    if( !DistrictNumber.equalsIgnoreCase("ALL") )
      querystrSQL = querystrSQL + "AND didistrict = '" + DistrictNumber + "' ";
    querystrSQL = querystrSQL + "AND disisaction='7' GROUP BY disisincident, disidno";
    try
    {
      System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      pbar.setMaximum( rs.getRow() );
      if(rs.first())
      {
        rs.beforeFirst();
        int incNum = 0;
        while(rs.next())
        {
          pbar.setValue( pbar.getValue()+1 );
          pbar.paint( pbar.getGraphics() );
          pbar.setStringPainted( true );
          
          sidno = trimData(rs.getString("disidno"));
          if( PYCheck.isSpedStudent(sidno) )
          {
            incident = trimData(rs.getString("disisincident"));
            try
            {
              if ( incident.equals("") )
                incident = "0";
              incNum = Integer.parseInt( incident );
            }
            catch( Exception ex )
            {
              incNum = 0;
            }
            // Group 8, year 1.
            students[incNum][8][1]++;
            referrals[incNum][8][1] += rs.getInt("refs");
          }
        }
        rs.close();
      }
    }
    catch(Exception a)
    {
      System.out.println("Error Processing Result Set "+a);
      a.printStackTrace();
    }
    //-------------------------------------------------------------------------
    
    this.processDialog.dispose();
    ///////////////////////////////////////////////////////////////////////////////
    
    data = new Vector (1, 1);
    // Year row, identical to runQuery's; the cell-click handler depends on it being row 0.
    data.add(" ");
    data.add(" ");
    data.add("School Year");
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    data.add(Year);
    data.add(PriorYear);
    rows.add(data);
    
    
    
    int[][] TotalRefs = new int[9][2];
    int[][] TotalStus = new int[9][2];
    int[][][] Unsafes = new int[9][4][2];
    for(int j=0;j<9;j++)
    {
      for(int m=0;m<2;m++)
      {
        TotalRefs[j][m] = 0;
        TotalStus[j][m] = 0;
        for(int i=0;i<3;i++)
          Unsafes[j][i][m] = 0;
      }
    }
    // From here the rows are built exactly as in runQuery, from the SPED-filtered arrays.
    for(int i=0;i<codes.size();i++)
    {
      data=new Vector(1,1);
      String unsafeCode = "";
      try
      {
        String test = codes.elementAt(i).toString();
        test = test.substring(5);
        unsafeCode = codes.elementAt(i).toString().substring(3,4).trim();
        data.addElement(codes.elementAt(i).toString().substring(0,2).trim());
        data.addElement(unsafeCode);
        data.addElement(test);
      }
      catch(Exception blank)
      {
        data.addElement("00");
        data.addElement("X");
        data.addElement("Other - No Incident Code Selected");
      }
      for(int j=0;j<9;j++)
      {
        for(int k=0;k<2;k++)
        {
          // "referrals/students" for SPED students only.
          data.add(String.valueOf(referrals[i][j][k])+"/"+String.valueOf(students[i][j][k]));
          TotalStus[j][k] = TotalStus[j][k] + students[i][j][k];
          TotalRefs[j][k] = TotalRefs[j][k] + referrals[i][j][k];
          if ( unsafeCode.equalsIgnoreCase("A") )
            Unsafes[j][0][k] = Unsafes[j][0][k] + referrals[i][j][k];
          else if ( unsafeCode.equalsIgnoreCase("B") )
            Unsafes[j][1][k] = Unsafes[j][1][k] + referrals[i][j][k];
          else if ( unsafeCode.equalsIgnoreCase("C") )
            Unsafes[j][2][k] = Unsafes[j][2][k] + referrals[i][j][k];
          else
            Unsafes[j][3][k] = Unsafes[j][3][k] + referrals[i][j][k];
        }
      }
      rows.add(data);
    }
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    data.add("Totals:");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(String.valueOf(TotalRefs[j][i])+"/"+String.valueOf(TotalStus[j][i]));
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    data.add("Percent of Student Body:");
    // SPED students with counted referrals as a percentage of the whole student body count.
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)TotalStus[j][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    data.add("Student Body");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(String.valueOf(BodyCount[i]));
    rows.add(data);
    
    data = new Vector(1,1);
    for(int i = 0 ; i < 19 ; i++ )
      data.add("");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    // Criterion percentages again use SPED referrals over the whole body count.
    data.add("Unsafe Schools Criteria A (Limit 1%)");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)Unsafes[j][0][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    data.add("Unsafe Schools Criteria B (Limit 4%)");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)Unsafes[j][1][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    data.add("Unsafe Schools Criteria C (Limit 6%)");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)Unsafes[j][2][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    data = new Vector(1,1);
    data.add("");
    data.add("");
    data.add("Unsafe Schools - Does Not Meet Criteria (No Limit)");
    for(int j=0;j<9;j++)
      for(int i=0;i<2;i++)
        data.add(nf.format(((float)Unsafes[j][3][i]/(float)BodyCount[i])*100)+"%");
    rows.add(data);
    
    this.processDialog.dispose();
    // Shows the SPED grid in place of the previous one.
    setTablePanel( rows );
  }

  
  
  /**
   * Builds and shows the setup dialog. It edits the frame's own combo boxes and AsOfDate field
   * directly, so choices made here stay when the dialog closes and are read by whichever query
   * Okay starts.
   */
  private void GetSetupScreen()
  {
    JDialog setupFrame = new JDialog(this);
    setupFrame.setTitle("Discipline Unsafe Schools Report Setup Options");
    setupFrame.setResizable(true);
    Container dConPane = setupFrame.getContentPane();
    dConPane.setLayout(new BorderLayout());
    dConPane.setBackground(panelColor);
    
    JPanel NorthP = new JPanel (new GridLayout(2,1));
    NorthP.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black),"District & School Selection"));
    NorthP.setBackground(panelColor);
    // Update schools for selected year when the district is changed.
    DistrictC.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
	// Passes the full selected text, such as "All", and the selected year straight to
	// updateSchools.
	updateSchools(DistrictC.getSelectedItem().toString() , YearC.getSelectedItem().toString());
      }
    });
    JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
    topPanel.setBackground(panelColor);
    topPanel.add(new JLabel("District"));
    topPanel.add(DistrictC);
    JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
    bottomPanel.setBackground (panelColor);
    bottomPanel.add(new JLabel("School"));
    bottomPanel.add(SchoolC);
    
    NorthP.add(topPanel);
    NorthP.add(bottomPanel);
    dConPane.add(NorthP, BorderLayout.NORTH);
    
    JPanel CenterP = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel CenterPa = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel CenterPb = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel CenterPc = new JPanel(new FlowLayout(FlowLayout.CENTER));
    CenterP.setBorder(BorderFactory.createTitledBorder (BorderFactory.createLineBorder(Color.black),"Report Setup"));
    CenterP.setBackground(panelColor);
    CenterPa.setOpaque(false);
    CenterPb.setOpaque(false);
    CenterPc.setOpaque(false);
    CenterPa.add (new JLabel("School Year "));
    CenterPa.add (YearC);
    CenterPa.add (new JLabel("Enrollment: "));
    CenterPa.add (EnrollC);
    CenterPb.add (new JLabel("Selection: "));
    CenterPb.add (StudentC);
    // Leaving the field blank keeps the August 1st window end.
    CenterPc.add (new JLabel("As Of Date (Or BLANK for whole year): "));
    CenterPc.add(AsOfDate);
    UIButton clearB = new UIButton("Clear");
    clearB.setBackground( panelColor );
    CenterPc.add(clearB);
    // Clears only the text; runQuery and CellClick check the text first, so the Month and QueryMD
    // left from an earlier pick are then ignored.
    clearB.addActionListener (new ActionListener(){
      public void actionPerformed (ActionEvent ae)
      {
        AsOfDate.setText("");
      }    // clearB actionPerformed
    });

    CenterP.add(CenterPa);
    CenterP.add(CenterPb);
    CenterP.add(CenterPc);
    dConPane.add(CenterP, BorderLayout.CENTER);
    
    JPanel setupBP = new JPanel();
    setupBP.setLayout(new GridLayout(1,4,10,10));
    setupBP.setBackground(panelColor);
    UIButton okayB = new UIButton("Okay");
    UIButton quitSetupB = new UIButton("Quit");
    okayB.setBackground(panelColor);
    quitSetupB.setBackground(panelColor);
    setupBP.add(new JLabel());
    setupBP.add(okayB);
    setupBP.add(quitSetupB);
    setupBP.add(new JLabel());
    dConPane.add(setupBP, BorderLayout.SOUTH);
    
    // The dialog is disposed before the query starts so it does not sit over the progress bar and
    // the new grid.
    okayB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        String Selected = StudentC.getSelectedItem().toString().trim();
        setupFrame.dispose();
        // Same "All" prefix test that CellClick uses, so the detail lists follow the same SPED
        // choice as the grid.
        if ( !Selected.startsWith("All") )
          runSPEDQuery();
        else
          runQuery();
      }
    });
    quitSetupB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setupFrame.dispose();
      }
    });
    // Places the dialog from the frame's size minus its location, offset by about its own width
    // and height, toward the lower right of the frame.
    int x = this.getWidth()-this.getX() - 430;
    int y = this.getHeight()-this.getY() - 320;
    setupFrame.setBounds (x,y,425,290);
    // Closing from the title bar does nothing; only Okay or Quit ends the dialog.
    setupFrame.setDefaultCloseOperation (JFrame.DO_NOTHING_ON_CLOSE);
    setupFrame.setVisible(true);
    setupFrame.toFront();
  }
  
  /**
   * Opens a new non-modal progress dialog titled with the step name. It overwrites processDialog
   * and pbar, so callers always dispose the previous dialog first and then work with the new bar.
   */
  private void showProcessingMsg(String title)
  {
    processDialog = new JDialog(this, title, false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout( new BorderLayout() );
    processDialog.setSize(300, 50);
    Dimension frmSize = this.getSize();
    // Centred horizontally on the frame; the vertical offset uses 100 rather than the dialog's
    // height of 50.
    processDialog.setLocation( (frmSize.width - 300) /2, (frmSize.height - 100) / 2);
    
    JPanel mainPanel = new JPanel( new BorderLayout() );
    tempCon.add(mainPanel, BorderLayout.CENTER);
    
    JPanel processPanel = new JPanel( new GridLayout(1,1) );
    pbar = new JProgressBar();
    pbar.setMinimum( 0 );
    // Placeholder range; every caller sets its own maximum from the step count or from a result
    // set's row count.
    pbar.setMaximum( 500 );
    JLabel processLabel = new JLabel();
    processLabel.setHorizontalTextPosition( processLabel.CENTER );
    processLabel.setHorizontalAlignment( processLabel.CENTER );
    processPanel.add( pbar );
    mainPanel.add(processPanel, BorderLayout.CENTER);
    
    processDialog.setResizable( false );
    processDialog.setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );
    processDialog.setVisible( true );
    processDialog.show();
  }
  
  /**
   * Turns a null database value into an empty string and trims everything else, so callers can
   * compare with equals("") safely.
   */
  private String trimData(String tmpData)
  {
    return (tmpData != null) ? tmpData.trim() : "";
  }
  
  /**
   * Formats a date as MM/dd/yyyy. A null date makes format throw, and the catch returns the empty
   * string instead.
   */
  private String trimDate(Date tmpDate)
  {
    String retString = "";
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    try{ retString = sdf.format(tmpDate); }
    catch(Exception e){}
    return retString;
  }
  
  
    /**
     * Read-only date field: a click hands the current text to GetADate, shows the result as MM/dd
     * and keeps the month and "MM-dd" form that the queries use.
     */
    private class AsOfDateField extends JTextField
    {
      /**
       * Calendar month 1 to 12 of the picked date, or 0 before any pick; queries compare it with 8
       * to choose the calendar year.
       */
      public int Month = 0;
      /**
       * Month and day in "MM-dd" form, joined to a year prefix to make the window end date.
       */
      public String QueryMD = "";
      public AsOfDateField()
      {
         super("",7);
         this.setHorizontalAlignment(CENTER);
         // Not editable, so the only way to set a date is the click path below, which always
         // writes QueryMD and Month together with the text.
         this.setEditable(false);
         this.setBackground(Color.white);

         addMouseListener(new MouseListener()
         {
            public void mouseClicked (MouseEvent me)
            {
               String curDateStr = getText();
               curDateStr = ( curDateStr != null ) ? curDateStr.trim() : null;
               String newDateStr = "";
               try
               {
                 // GetADate starts from the current text, and its UsersInputDate is then parsed as
                 // yyyy-MM-dd.
                 GetADate GAD = new GetADate ( curDateStr );
                 curDateStr = GAD.UsersInputDate;

                 SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
                 Date tmpDate = sdf.parse(curDateStr);
                 sdf.applyPattern("MM/dd");
                 curDateStr = sdf.format(tmpDate);
                 // QueryMD uses dashes so it can follow "20yy-" and form an SQL date literal such
                 // as "2010-03-01".
                 sdf.applyPattern("MM-dd");
                 QueryMD = sdf.format(tmpDate);

                 // Month is used for determining prior year or next year.
                 Calendar cal = Calendar.getInstance();
                 cal.setTime(tmpDate);
                 // Calendar.MONTH counts from 0, so 1 is added; March gives 3.
                 Month = cal.get(cal.MONTH) + 1;
               }
               catch( Exception e ){};
               setText(curDateStr);
            }
            public void mousePressed (MouseEvent me){}
            public void mouseReleased (MouseEvent me){}
            public void mouseEntered (MouseEvent me){}
            public void mouseExited (MouseEvent me){}
         }); // end of anonymous class.

      }
    }


    /**
     * Lists the referrals behind one grid cell. It rebuilds the WHERE clause for the given year,
     * action column and incident code, queries students with a master record and those without
     * one, filters by SPED status when the grid was a SPED run, and shows a printable table in a
     * non-modal dialog.
     */
    private void CellClick(String Code, String Year, String Action)
    {
	System.out.println("Code: "+Code+"  Year: "+Year+"  Action: "+Action);
	String Selected = StudentC.getSelectedItem().toString();
	Selected = ( Selected != null ) ? Selected.trim() : "";
	
	String SelYear = YearC.getSelectedItem().toString();
	SelYear = ( SelYear != null ) ? SelYear.trim() : "";
	
	// Window end computed as in runQuery, but from the year of the clicked column, so a prior-year
	// cell uses the prior year's window.
	String ThisYearEnd = "20" + Year.substring(2,4) + "-08-01";
	String tmpAOD = AsOfDate.getText();
	tmpAOD = (tmpAOD != null) ? tmpAOD.trim() : "";
	if ( !tmpAOD.equals("") )
	{
	    String MDStr = AsOfDate.QueryMD;
	    if (AsOfDate.Month >= 8)
	    {
		ThisYearEnd = "20" + Year.substring(0,2) + "-" + MDStr;
	    }
	    else
	    {
		ThisYearEnd = "20" + Year.substring(2,4) + "-" + MDStr;
	    }
	}

	// District and school come from the combo boxes as they are now, which match the grid only if
	// they have not changed since the run.
	String DistrictNumber = DistrictC.getSelectedItem().toString();
	String SchoolNumber = SchoolC.getSelectedItem().toString();
	int index = 0;
	index = DistrictNumber.indexOf(" ");
	if(index>0)
	{
	    DistrictNumber = DistrictNumber.substring(0,index);
	}
	index = SchoolNumber.indexOf(" ");
	if(index>0)
	{
	    SchoolNumber = SchoolNumber.substring(0,index);
	}
	String whereSQL = "";   // extra conditions appended to the where clause
	String dateSQL = "";
	if( !SchoolNumber.equalsIgnoreCase("ALL") ) {
	    whereSQL += "AND dischool = '" + SchoolNumber + "' ";
	}
	if( !DistrictNumber.equalsIgnoreCase("ALL") ){
	    whereSQL += "AND didistrict = '" + DistrictNumber + "' ";
	}
	// Each action name gets the same condition its grid column was counted with, plus the pair of
	// date columns to show as start and end. An action name not listed adds neither.
	if (Action.equals("ISS"))
	{
	    whereSQL += "AND ((CASE WHEN dibus IN ('Y', 'y') ";
	    whereSQL += "THEN '09' IN (diadact1, diadact2, diadact3, diadact4) ";
	    whereSQL += "ELSE '11' IN (diadact1, diadact2, diadact3, diadact4) END) OR '10' IN (diadact1, diadact2, diadact3, diadact4)) ";
	    dateSQL = "difromdate as sdate, ditodate as edate ";
	}
	else if (Action.equals("OSS"))
	{
	    whereSQL += "AND (CASE WHEN dibus IN ('Y', 'y') "+
		"THEN '08' IN (diadact1, diadact2, diadact3, diadact4) "+
		"ELSE '09' IN (diadact1, diadact2, diadact3, diadact4) END) ";
	    dateSQL = "diofromdate as sdate, diotodate as edate ";
	}
	else if (Action.equals("SIS1"))
	{
	    whereSQL += "AND disisaction='1' ";
	    dateSQL = "diexphdate as sdate, diexprdate as edate ";
	}
	else if (Action.equals("SIS2"))
	{
	    whereSQL += "AND disisaction='2' ";
	    dateSQL = "diexphdate as sdate, diexprdate as edate ";
	}
	else if (Action.equals("SIS3"))
	{
	    whereSQL += "AND disisaction='3' ";
	    dateSQL = "diexphdate as sdate, diexprdate as edate ";
	}
	else if (Action.equals("SIS4"))
	{
	    whereSQL += "AND disisaction='4' ";
	    dateSQL = "diexphdate as sdate, diexprdate as edate ";
	}
	else if (Action.equals("SIS5"))
	{
	    whereSQL += "AND disisaction='5' ";
	    dateSQL = "diexphdate as sdate, diexprdate as edate ";
	}
	else if (Action.equals("SIS6"))
	{
	    whereSQL += "AND disisaction='6' ";
	    dateSQL = "diexphdate as sdate, diexprdate as edate ";
	}
	else if (Action.equals("SIS7"))
	{
	    whereSQL += "AND disisaction='7' ";
	    dateSQL = "diexphdate as sdate, diexprdate as edate ";
	}

	// Restricts the list to the clicked row's incident code, compared as text.
	whereSQL += "AND disisincident = '" + Code + "' ";

	// Get union of students in master file, then those in discipline only.
	// Have to create 2 queries, then do a UNION of the two.
	String unionSQL = "SELECT DISTINCT ON (dischool, disidno, direfno) dischool, disidno, dilname, difname, direfno, dirdate, disisincident, "+dateSQL+" FROM discipline WHERE "+ // ThisYear
	    "dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' ";
	unionSQL += whereSQL;
	// First half: discipline rows joined to the current year's student master on district, school
	// and student id. DISTINCT ON keeps one row per school, student and referral number.
	String querystrSQL = "SELECT DISTINCT ON (stschool, stsidno, direfno) stschool, stsidno, stlname, stfname, direfno, dirdate, disisincident, "+dateSQL+" FROM discipline, stu0001 WHERE "+ 
	    "dirdate >= '20" + Year.substring(0,2) + "-08-01' AND dirdate <= '" + ThisYearEnd + "' "+
	    "AND styear = '" + Year + "' "+
	    "AND stdistrict = didistrict AND stschool = dischool AND stsidno = disidno " +
	    whereSQL + " UNION " + unionSQL + " "+
	    "AND 0 = (select count(*) FROM stu0001 WHERE styear='"+Year+"' "+
	    "AND stdistrict = didistrict AND stschool=dischool AND stsidno=disidno) ";
	// In a UNION the result takes its column names from the first SELECT, so ordering and the
	// getString calls below use the st names for rows from both halves.
	querystrSQL += "ORDER BY stschool, stsidno, direfno";
	this.showProcessingMsg("Getting records...");
	Vector data = new Vector (1, 1);
	Vector rows = new Vector (1, 1);
	Vector sidnos = new Vector (1, 1);
	
	int count = 0;

	try
	{
	    System.out.println("[ diUnsafeSchools.runQuery().Query ] " + querystrSQL );
	    ResultSet rs = dlink.executeQuery(querystrSQL, false);
	    rs.last();
	    pbar.setMaximum( rs.getRow() );
	    if(rs.first())
	    {
		do
		{
		  pbar.setValue( pbar.getValue()+1 );
		  pbar.paint( pbar.getGraphics() );
		  pbar.setStringPainted( true );
		  String sid = trimData(rs.getString("stsidno"));
		  // With an "All" selection every row is kept. Otherwise the clicked year picks the check:
		  // the selected year uses CYCheck and any other year uses PYCheck.
		  if ( Selected.startsWith("All") || (Year.equals(SelYear) ? CYCheck.isSpedStudent(sid) :PYCheck.isSpedStudent(sid)))
		  {
		    rows = new Vector (1,1);
		    rows.add(trimData(rs.getString("stschool")));
		    // Rows from the discipline-only half carry dilname and difname under these column
		    // names; only when both are blank does the placeholder text appear.
		    String name = trimData(trimData(rs.getString("stlname"))+" "+trimData(rs.getString("stfname")));
		    if(!name.equals(""))
		      rows.add(name);
		    else
		      rows.add("No StudentMaster Record");
		    rows.add(sid);
		    rows.add(trimData(rs.getString("direfno")));
		    rows.add(trimData(rs.getString("disisincident")));
		    rows.add(trimDate(rs.getDate("sdate")));
		    rows.add(trimDate(rs.getDate("edate")));
		    
		    data.add(rows);
		    count++;
		    
		    // Referrals are counted per row, while students are counted once per id, so 3
		    // referrals by 2 students gives "Referrals: 3" and "Stus: 2".
		    if(!sidnos.contains(sid))
		      sidnos.add(sid);
		  }
		}while(rs.next());
		rs.close();
		
		// Summary row with seven cells to match the detail headers.
		rows = new Vector (1,1);
		rows.add("");
		rows.add("Total:       Referrals: "+count);
		rows.add("Stus: "+sidnos.size());
		rows.add("");
		rows.add("");
		rows.add("");
		rows.add("");
		
		data.add(rows);
	    }
	    else
	    {
		// An empty result gives a single row saying no students were found, instead of an empty
		// table.
		rows = new Vector (1,1);
		rows.add("");
		rows.add("No students found!");
		rows.add("");
		rows.add("");
		rows.add("");
		rows.add("");
		rows.add("");
		
		data.add(rows);
	    }
	}
	catch(Exception a)
	{
	    // A query failure leaves data empty, so the dialog opens with no rows.
	    System.out.println("Error Processing Result Set "+a);
	    a.printStackTrace();
	}

	this.processDialog.dispose();
	//////////////////////// Table
	miscTableHide CCTModel = new miscTableHide(data,new Vector(Arrays.asList(new String[]{"Sch#","Name","Sid#","Ref#","Incident","Start Date","End Date"})));
	JTable CCTable = new JTable(CCTModel);
	JScrollPane CCScroll = new JScrollPane(CCTable);
	CCTable.setPreferredScrollableViewportSize(new Dimension (360, 400));
	CCTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	TableColumn column = null;
	String toolTip[] = new String[]{"School Number","Student's First and Last Name","Students ID Number",
                                        "Referral Number","SIS Incident Code","Start Date","End Date"};
	int[] maxArray = new int[]{40,350,80,80,80,80,80};
	int[] prefArray = new int[]{30,170,70,35,55,70,70};
	int[] minArray = new int[]{5,45,40,30,40,40,40};
	int[] align = new int[]{DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.LEFT,DefaultTableCellRenderer.CENTER,
                            DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,DefaultTableCellRenderer.CENTER,
                            DefaultTableCellRenderer.CENTER};
	// Same per-column renderer setup as setColumnWidth, without background colours.
	for(int j = 0; j < 7; j++)
    {
      column = CCTable.getColumnModel().getColumn(j);
      column.setMinWidth(minArray[j]);
      column.setMaxWidth(maxArray[j]);
      column.setPreferredWidth(prefArray[j]);
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText(toolTip[j]);
      renderer.setHorizontalAlignment(align[j]);
      column.setCellRenderer(renderer);
    }
    // Non-modal, so several detail lists can stay open next to the main grid.
    JDialog CCDialog = new JDialog(this, false);
    String title = Action+" students with code "+Code+" during "+Year;
    CCDialog.setTitle(title);
    CCDialog.setSize(530, 450);
    Container CCcon = CCDialog.getContentPane();
	CCcon.setLayout(new BorderLayout());
	CCcon.add(CCScroll,BorderLayout.CENTER);

	JPanel southP = new JPanel();
	southP.setLayout(new GridLayout(1,4,10,10));
	southP.setBackground(panelColor);
	PAMSButton CCPrintB = new PAMSButton("Print");
	PAMSButton CCCloseB = new PAMSButton("Close");
	southP.add(new JLabel());
	southP.add(CCPrintB);
	southP.add(CCCloseB);
	southP.add(new JLabel());
	CCcon.add(southP,BorderLayout.SOUTH);

	CCPrintB.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		// Prints the rows selected in the detail table, with the cell description as subtitle and
		// the current school selection in the header.
		new miscPrintFreeReport (CCTable, CCTable.getSelectedRows(), false, "Unsafe Schools Report", title, SchoolC.getSelectedItem().toString(),
					 "", "diUnsafeSchools", "", "", "", "");
	    }
	});
	CCCloseB.addActionListener(new ActionListener()
	{
	    public void actionPerformed(ActionEvent e)
	    {
		// Logs the dialog size before closing it.
		System.out.println("Size: "+CCDialog.getWidth()+" "+CCDialog.getHeight());
		CCDialog.dispose();
	    }
	});
	
	CCDialog.show();
	CCDialog.toFront();

    }


  /**
   * Shows a non-modal red dialog with fixed HTML help text about audit options.
   */
  private void redBox()
  {
    try
    {
      redbox = new JDialog(this, "FAQ Box", false);
      Container tempCon = redbox.getContentPane();
      tempCon.setBackground(Color.red);
      JEditorPane jta = new JEditorPane();
      jta.setContentType("text/html");
      jta.setEditable(false);
      jta.setOpaque(false);
      String text = 
        "<h1>Audit Options</h1><br><hr>"
      + "<b>Logins</b><br><i>This allows you to select specific logins.</i><br><br>"
      + "<b>Categories</b><br><i>This allows you to select specific program categories.</i><br><br>"
      + "<b>Programs</b><br><i>This allows you to select specific program names.</i><br><br>"
      + "<b>Permissions</b><br><i>This allows you to select specific permissions the "
      + "user had when attempting to access the program.</i><br><br>"
      + "<b>Hostnames</b><br><i>This allows you to select specific machine hostnames.</i><br><br>"
      + "<b>IP Addresses</b><br><i>This allows you to select specific machine ip addresses.</i><br><br>"
      + "<b>Messages</b><br><i>This allows you to select specific audit messages.</i><br><br>";
      jta.setText(text);
      tempCon.add(jta, BorderLayout.CENTER);
      redbox.setBounds(10,100,320,300);
      redbox.show();
    } // try
    catch (Exception setupEx) {setupEx.printStackTrace();}
  }
  
  
  /**
   * Fills the compiled unsafeSchools report from the model of the table passed in, with the
   * district/school text and the student selection as parameters, and opens it in a
   * UIJasperViewer.
   */
  private void PrintReport2(JTable Table)
  {
    try
    {
      // Loaded from the classpath through the ResourceManager's class; if the resource is missing
      // the stream is null and the fill call below fails into the catch.
      InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/unsafeSchools.jasper");
      
      Map parameters = new HashMap();
      parameters.put("district", DistrictC.getSelectedItem().toString() + "  School: " + SchoolC.getSelectedItem().toString());
      parameters.put("students", StudentC.getSelectedItem().toString());
      
      // JRTableModelDataSource reads report fields from the table model's columns, so the report's
      // fields must match the grid's column names.
      JasperPrint jasperPrint = JasperFillManager.fillReport(reportFile, parameters, new JRTableModelDataSource(Table.getModel()));
      
      UIJasperViewer uijv = new UIJasperViewer(jasperPrint, false);
      uijv.setVisible(true);
    }                                                     // try
    catch (Exception e)
    {
      System.out.println("[miscPrintJasperReport.Print()] Error creating report : " + e.getMessage());
      e.printStackTrace();
    }                                                     // catch
  }
}// the end of diUnsafeSchools
